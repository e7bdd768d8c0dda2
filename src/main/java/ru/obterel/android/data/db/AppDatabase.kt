/*
 * Abstract Room database that hands out the StoreDao and CacheDao accessors.
 */
package ru.obterel.android.data.db

import androidx.room.RoomDatabase
import app.city.CacheDao
import app.store.StoreDao

abstract class AppDatabase: RoomDatabase() {
    abstract fun messageDao(): StoreDao
    abstract fun cacheDao(): CacheDao

    companion object
}
