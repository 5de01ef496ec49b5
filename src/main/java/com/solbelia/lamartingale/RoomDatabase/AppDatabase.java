/*
 * Creates one shared Room database for the app and exposes its note DAO.
 */
package com.solbelia.lamartingale.RoomDatabase;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {
    public abstract NoteDao noteDao();
    private static final String DB_NAME = "la_martingale_db";
    private static AppDatabase databaseInstance;
    /**
     * Synchronized so concurrent first calls build only one database, and the application context
     * keeps the singleton from holding an activity.
     */
    public static synchronized AppDatabase getInstance(Context context) {
        if (databaseInstance == null) {
            databaseInstance = Room.databaseBuilder(context.getApplicationContext(),
                            AppDatabase.class, DB_NAME)
                    .fallbackToDestructiveMigration() // destroy old table on version change
                    .build();
        }
        return databaseInstance;
    }
}
