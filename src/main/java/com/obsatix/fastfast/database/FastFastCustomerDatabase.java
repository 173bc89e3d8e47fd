/*
 * Opens the app's single Room database file, named FastFast-User, and hands out the
 * favourite-destination DAO from the instance that getDatabase returns.
 */
package com.obsatix.fastfast.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.obsatix.fastfast.database.dao.FavouriteDestinationDao;

public abstract class FastFastCustomerDatabase extends RoomDatabase {

    private static FastFastCustomerDatabase instance;

    /**
     * Return database
     *
     * @param context
     * @return Database
     */
    public static synchronized FastFastCustomerDatabase getDatabase(Context context) {
        // The method is synchronized on the class, so concurrent first calls build only one
        // instance; later calls return that instance and ignore their context.
        if (instance == null) {
            // With fallbackToDestructiveMigration, a version change that has no migration drops
            // and recreates the tables, discarding saved favourites, instead of failing to open.
            instance = Room.databaseBuilder(context,
                    FastFastCustomerDatabase.class,
                    "FastFast-User")
                    .fallbackToDestructiveMigration()
                    .build();
        }
        return instance;
    }

    /**
     * @return FavouriteDestinationDao
     */
    public abstract FavouriteDestinationDao getFavouriteDestinationDao();
}
