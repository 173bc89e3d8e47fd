/*
 * Carries out the favourite-destination queries against tbl_favourite_Destination, where a row is
 * found by ordering ID and customer token. insert, update, delete and deleteByToken follow the
 * same order: check the transaction state, take a reusable compiled statement, run it inside a
 * transaction and hand it back in a finally block. update, delete and deleteByToken bind their
 * parameters after taking the statement, while insert binds the record through its adapter.
 * getFavouriteDestination instead binds a pooled query, reads at most one row into a
 * DestinationRecord, and then closes the cursor and releases the query. All statements are built
 * once in the constructor around the shared RoomDatabase.
 */
package com.obsatix.fastfast.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obsatix.fastfast.database.entity.DestinationRecord;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FavouriteDestinationDao_Impl implements FavouriteDestinationDao {
  private final RoomDatabase database;

  // Writes whole records with INSERT OR REPLACE; because ordering_id is the primary key, inserting
  // ordering ID 7 under a second token replaces the first token's row instead of adding another.
  private final EntityInsertionAdapter<DestinationRecord> insertionAdapter;

  // Each shared statement compiles its SQL once and is reused between acquire and release; the
  // three fields differ only in their SQL.
  private final SharedSQLiteStatement updateAdapter;

  private final SharedSQLiteStatement deleteAdapter;

  private final SharedSQLiteStatement deleteByTokenAdapter;

  public FavouriteDestinationDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<DestinationRecord>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `tbl_favourite_Destination` (`ordering_id`,`customer_token_Key`,`attention_to`,`receiver_mobile`,`note`,`dest_address_display_name`,`dest_address`,`dest_unit_number`,`dest_postal_code`,`dest_address_latitude`,`dest_address_longitude`,`isExpandForLayoutDeatils`,`isExpandForView`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DestinationRecord value) {
        // Bind positions 1 to 13 follow the column list in createQuery one for one, so adding or
        // moving a column means changing both together.
        stmt.bindLong(1, value.getOrderingId());
        // Null strings are bound as SQL NULL, which the nullable TEXT columns accept.
        if (value.getCustomerTokenKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCustomerTokenKey());
        }
        if (value.getAttentionTo() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAttentionTo());
        }
        if (value.getReceiverMobile() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getReceiverMobile());
        }
        if (value.getNote() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNote());
        }
        if (value.getDestAddressDisplayName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDestAddressDisplayName());
        }
        if (value.getDestAddress() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDestAddress());
        }
        if (value.getDestUnitNumber() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDestUnitNumber());
        }
        // Primitive fields can't be null and go into the NOT NULL columns; the two expand flags
        // are stored as integers.
        stmt.bindLong(9, value.getDestPostalCode());
        stmt.bindDouble(10, value.getDestAddressLatitude());
        stmt.bindDouble(11, value.getDestAddressLongitude());
        stmt.bindLong(12, value.getIsExpandForLayoutDetails());
        stmt.bindLong(13, value.getIsExpandForView());
      }
    };
    this.updateAdapter = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Parameters 1 to 11 are the new values, and 12 and 13 are the ordering ID and token of
        // the row to change; neither key column is rewritten, and keys that match no row change
        // nothing and insert nothing.
        return "UPDATE tbl_favourite_Destination SET attention_to = ?, receiver_mobile = ?, note = ?, dest_address_display_name = ?, dest_address = ?, dest_unit_number = ?, dest_postal_code = ?, dest_address_latitude = ?, dest_address_longitude = ?, isExpandForLayoutDeatils = ?, isExpandForView = ? WHERE ordering_id = ? AND  customer_token_Key = ?";
      }
    };
    this.deleteAdapter = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM tbl_favourite_Destination WHERE ordering_id = ? AND customer_token_Key = ?";
      }
    };
    this.deleteByTokenAdapter = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Removes every favourite saved under the token, whatever its ordering ID.
        return "DELETE FROM tbl_favourite_Destination WHERE customer_token_Key = ?";
      }
    };
  }

  @Override
  public void insert(DestinationRecord record) {
    // Room throws here when this is called from within a suspending transaction, which these
    // blocking calls must not join.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped, so endTransaction rolls the
      // insert back.
      insertionAdapter.insert(record);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void update(int orderingID, String token_key, String attentionTo, String receiverMobile,
      String note, String displayName, String destinationAddress, String unitNumber, int postalCode,
      double latitude, double longitude, int expandForLayoutDetails, int expandForView) {
    database.assertNotSuspendingTransaction();
    // acquire hands back the cached statement when it is free and a new one when another call
    // holds it, so concurrent updates don't overwrite each other's bindings.
    final SupportSQLiteStatement _stmt = updateAdapter.acquire();
    if (attentionTo == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, attentionTo);
    }
    if (receiverMobile == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, receiverMobile);
    }
    if (note == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindString(3, note);
    }
    if (displayName == null) {
      _stmt.bindNull(4);
    } else {
      _stmt.bindString(4, displayName);
    }
    if (destinationAddress == null) {
      _stmt.bindNull(5);
    } else {
      _stmt.bindString(5, destinationAddress);
    }
    if (unitNumber == null) {
      _stmt.bindNull(6);
    } else {
      _stmt.bindString(6, unitNumber);
    }
    _stmt.bindLong(7, postalCode);
    _stmt.bindDouble(8, latitude);
    _stmt.bindDouble(9, longitude);
    _stmt.bindLong(10, expandForLayoutDetails);
    _stmt.bindLong(11, expandForView);
    _stmt.bindLong(12, orderingID);
    // A null token binds NULL, and NULL = NULL is not true in SQL, so with a null token the WHERE
    // clause matches no row.
    if (token_key == null) {
      _stmt.bindNull(13);
    } else {
      _stmt.bindString(13, token_key);
    }
    database.beginTransaction();
    try {
      // The count of changed rows is dropped, so callers can't tell whether a matching favourite
      // existed.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // Released in the finally block so the statement goes back to the cache even if execution
      // throws.
      updateAdapter.release(_stmt);
    }
  }

  @Override
  public void delete(int orderingID, String token_key) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteAdapter.acquire();
    _stmt.bindLong(1, orderingID);
    // Same null rule as update: with a null token, nothing is deleted.
    if (token_key == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, token_key);
    }
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteAdapter.release(_stmt);
    }
  }

  @Override
  public void deleteByToken(String token_key) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteByTokenAdapter.acquire();
    // A null token matches no row, since a comparison with NULL is never true.
    if (token_key == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, token_key);
    }
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteByTokenAdapter.release(_stmt);
    }
  }

  @Override
  public DestinationRecord getFavouriteDestination(int orderingID, String token_key) {
    final String _sql = "SELECT * FROM tbl_favourite_Destination WHERE ordering_id = ? AND customer_token_Key = ?";
    // Borrows a pooled query sized for two arguments; it goes back to the pool through release at
    // the end.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, orderingID);
    if (token_key == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, token_key);
    }
    database.assertNotSuspendingTransaction();
    // Called with false (the cursor is not copied) and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Columns are located by name, so the order of the SELECT * columns doesn't matter; a
      // missing column throws before any row is read.
      final int _cursorIndexOfOrderingId = CursorUtil.getColumnIndexOrThrow(_cursor, "ordering_id");
      final int _cursorIndexOfCustomerTokenKey = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_token_Key");
      final int _cursorIndexOfAttentionTo = CursorUtil.getColumnIndexOrThrow(_cursor, "attention_to");
      final int _cursorIndexOfReceiverMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "receiver_mobile");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
      final int _cursorIndexOfDestAddressDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "dest_address_display_name");
      final int _cursorIndexOfDestAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "dest_address");
      final int _cursorIndexOfDestUnitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "dest_unit_number");
      final int _cursorIndexOfDestPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "dest_postal_code");
      final int _cursorIndexOfDestAddressLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "dest_address_latitude");
      final int _cursorIndexOfDestAddressLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "dest_address_longitude");
      final int _cursorIndexOfIsExpandForLayoutDeatils = CursorUtil.getColumnIndexOrThrow(_cursor, "isExpandForLayoutDeatils");
      final int _cursorIndexOfIsExpandForView = CursorUtil.getColumnIndexOrThrow(_cursor, "isExpandForView");
      final DestinationRecord _result;
      // Only the first row is read; with ordering_id as the primary key, at most one row can
      // match, and no match gives null.
      if(_cursor.moveToFirst()) {
        _result = new DestinationRecord();
        _result.setOrderingId(_cursor.getInt(_cursorIndexOfOrderingId));
        // getString returns null for NULL columns, so absent text fields stay null on the record.
        _result.setCustomerTokenKey(_cursor.getString(_cursorIndexOfCustomerTokenKey));
        _result.setAttentionTo(_cursor.getString(_cursorIndexOfAttentionTo));
        _result.setReceiverMobile(_cursor.getString(_cursorIndexOfReceiverMobile));
        _result.setNote(_cursor.getString(_cursorIndexOfNote));
        _result.setDestAddressDisplayName(_cursor.getString(_cursorIndexOfDestAddressDisplayName));
        _result.setDestAddress(_cursor.getString(_cursorIndexOfDestAddress));
        _result.setDestUnitNumber(_cursor.getString(_cursorIndexOfDestUnitNumber));
        _result.setDestPostalCode(_cursor.getInt(_cursorIndexOfDestPostalCode));
        _result.setDestAddressLatitude(_cursor.getDouble(_cursorIndexOfDestAddressLatitude));
        _result.setDestAddressLongitude(_cursor.getDouble(_cursorIndexOfDestAddressLongitude));
        _result.setIsExpandForLayoutDetails(_cursor.getInt(_cursorIndexOfIsExpandForLayoutDeatils));
        _result.setIsExpandForView(_cursor.getInt(_cursorIndexOfIsExpandForView));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and then releasing the query in finally frees both even when reading a
      // column throws.
      _cursor.close();
      _statement.release();
    }
  }
}
