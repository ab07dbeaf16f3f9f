/*
 * Declares the Room database with three DAO accessors and one process-wide instance, which is
 * built the first time it is read.
 */
package com.poly.lite.data.local.db

import androidx.room.RoomDatabase
import app.msg.BlockUserRepository
import msg.OrderDao
import app.msg.OrderStore
import app.session.AppSession
import androidx.room.Room

abstract class UserDatabase : RoomDatabase() {
    abstract fun userDao(): BlockUserRepository
    abstract fun messageDao(): OrderStore
    abstract fun callDao(): OrderDao

    companion object {
        /**
         * Built lazily on first read, from the application context, as a database named "user";
         * later reads return the same object.
         */
        val instance: UserDatabase by lazy {
            Room.databaseBuilder(
                AppSession.getAppContext(), UserDatabase::class.java, "user"
            ).build()
        }
    }
}
