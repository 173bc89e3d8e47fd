/*
 * Implements the database class on top of Room. createOpenHelper wires up a RoomOpenHelper
 * delegate that creates, drops, validates and opens the favourites table at schema version 1. When
 * the file is opened, onOpen stores the live connection and starts the invalidation tracker set up
 * by createInvalidationTracker, and only then runs user callbacks. clearAllTables empties the
 * table off the main thread, and getFavouriteDestinationDao lazily builds one DAO that all callers
 * share.
 */
package com.obsatix.fastfast.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.obsatix.fastfast.database.dao.FavouriteDestinationDao;
import com.obsatix.fastfast.database.dao.FavouriteDestinationDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FastFastCustomerDatabase_Impl extends FastFastCustomerDatabase {
  // volatile so that a thread reading it outside the lock in getFavouriteDestinationDao sees a
  // fully built DAO.
  private volatile FavouriteDestinationDao _favouriteDestinationDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 passed to Delegate is the schema version; with the builder's destructive fallback, a
    // different stored version leads to dropAllTables followed by createAllTables.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // ordering_id alone is the primary key, so two rows can't share an ordering ID even under
        // different customer tokens; postal code, coordinates and both expand flags are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_favourite_Destination` (`ordering_id` INTEGER NOT NULL, `customer_token_Key` TEXT, `attention_to` TEXT, `receiver_mobile` TEXT, `note` TEXT, `dest_address_display_name` TEXT, `dest_address` TEXT, `dest_unit_number` TEXT, `dest_postal_code` INTEGER NOT NULL, `dest_address_latitude` REAL NOT NULL, `dest_address_longitude` REAL NOT NULL, `isExpandForLayoutDeatils` INTEGER NOT NULL, `isExpandForView` INTEGER NOT NULL, PRIMARY KEY(`ordering_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id 42 keeps a single row in the master table; its hash must equal the identity
        // hash passed to RoomOpenHelper below, or opening fails Room's integrity check.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '93756967516d0ef38865f2a3de0813c8')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops the favourites table, so every saved favourite is lost; the mCallbacks are then
        // told the same database.
        _db.execSQL("DROP TABLE IF EXISTS `tbl_favourite_Destination`");
        // mCallbacks may be null when no callbacks were registered, so each loop is guarded.
        if (FastFastCustomerDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = FastFastCustomerDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            FastFastCustomerDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Runs once, after createAllTables, when the file is new, so registered callbacks see the
        // freshly created tables.
        if (FastFastCustomerDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = FastFastCustomerDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            FastFastCustomerDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored before the tracker is set up and callbacks run, so code they trigger
        // sees it.
        FastFastCustomerDatabase_Impl.this.mDatabase = _db;
        FastFastCustomerDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (FastFastCustomerDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = FastFastCustomerDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            FastFastCustomerDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes Room's FTS sync triggers before a migration runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected shape of the table; each Column gives the name, type, NOT NULL flag,
        // primary-key position (1 for ordering_id, 0 for the rest), default value and a source
        // flag.
        final HashMap<String, TableInfo.Column> _columnsTblFavouriteDestination = new HashMap<String, TableInfo.Column>(13);
        _columnsTblFavouriteDestination.put("ordering_id", new TableInfo.Column("ordering_id", "INTEGER", true, 1, null, 1));
        _columnsTblFavouriteDestination.put("customer_token_Key", new TableInfo.Column("customer_token_Key", "TEXT", false, 0, null, 1));
        _columnsTblFavouriteDestination.put("attention_to", new TableInfo.Column("attention_to", "TEXT", false, 0, null, 1));
        _columnsTblFavouriteDestination.put("receiver_mobile", new TableInfo.Column("receiver_mobile", "TEXT", false, 0, null, 1));
        _columnsTblFavouriteDestination.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, 1));
        _columnsTblFavouriteDestination.put("dest_address_display_name", new TableInfo.Column("dest_address_display_name", "TEXT", false, 0, null, 1));
        _columnsTblFavouriteDestination.put("dest_address", new TableInfo.Column("dest_address", "TEXT", false, 0, null, 1));
        _columnsTblFavouriteDestination.put("dest_unit_number", new TableInfo.Column("dest_unit_number", "TEXT", false, 0, null, 1));
        _columnsTblFavouriteDestination.put("dest_postal_code", new TableInfo.Column("dest_postal_code", "INTEGER", true, 0, null, 1));
        _columnsTblFavouriteDestination.put("dest_address_latitude", new TableInfo.Column("dest_address_latitude", "REAL", true, 0, null, 1));
        _columnsTblFavouriteDestination.put("dest_address_longitude", new TableInfo.Column("dest_address_longitude", "REAL", true, 0, null, 1));
        _columnsTblFavouriteDestination.put("isExpandForLayoutDeatils", new TableInfo.Column("isExpandForLayoutDeatils", "INTEGER", true, 0, null, 1));
        _columnsTblFavouriteDestination.put("isExpandForView", new TableInfo.Column("isExpandForView", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblFavouriteDestination = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblFavouriteDestination = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblFavouriteDestination = new TableInfo("tbl_favourite_Destination", _columnsTblFavouriteDestination, _foreignKeysTblFavouriteDestination, _indicesTblFavouriteDestination);
        // TableInfo.read inspects the table as it really exists in the file, so validation
        // compares the actual columns rather than trusting the stored version number.
        final TableInfo _existingTblFavouriteDestination = TableInfo.read(_db, "tbl_favourite_Destination");
        // Any difference in columns, foreign keys or indices fails validation; the message prints
        // the expected and found shapes side by side.
        if (! _infoTblFavouriteDestination.equals(_existingTblFavouriteDestination)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_favourite_Destination(com.obsatix.fastfast.database.entity.DestinationRecord).\n"
                  + " Expected:\n" + _infoTblFavouriteDestination + "\n"
                  + " Found:\n" + _existingTblFavouriteDestination);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "93756967516d0ef38865f2a3de0813c8", "4f144ccfa4b47ed570af90929fa27252");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only this table is watched; the two empty maps mean there are no FTS shadow tables or views
    // to map onto it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tbl_favourite_Destination");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since the delete and VACUUM below block on disk.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `tbl_favourite_Destination`");
      super.setTransactionSuccessful();
    } finally {
      // The finally block runs even if the delete failed, so the transaction is always ended, and
      // it is rolled back when it was never marked successful.
      super.endTransaction();
      // The full WAL checkpoint writes logged changes into the main file before VACUUM compacts
      // it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller still holds an
      // outer one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public FavouriteDestinationDao getFavouriteDestinationDao() {
    // This is the fast path, with no locking, once the DAO exists; the second null check inside
    // the lock stops two threads from each creating a DAO.
    if (_favouriteDestinationDao != null) {
      return _favouriteDestinationDao;
    } else {
      synchronized(this) {
        if(_favouriteDestinationDao == null) {
          _favouriteDestinationDao = new FavouriteDestinationDao_Impl(this);
        }
        return _favouriteDestinationDao;
      }
    }
  }
}
