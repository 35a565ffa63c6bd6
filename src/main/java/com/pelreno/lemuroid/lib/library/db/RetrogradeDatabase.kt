/*
 * Declares the Room database's DAO accessors, and Room generates the abstract ones. gameSearchDao
 * wraps the generated internal search DAO in a fresh GameSearchDao on every call.
 */
package com.pelreno.lemuroid.lib.library.db

import androidx.room.RoomDatabase
import app.gamedb.DataFileDao
import app.gamedb.GameDao
import app.gamedb.GameSearchDao
import app.gamedb.RewardGrantDao
import app.gamedb.ScannedGameFileDao

abstract class RetrogradeDatabase : RoomDatabase() {
    abstract fun gameDao(): GameDao

    fun gameSearchDao() = GameSearchDao(gameSearchInternalDao())

    abstract fun gameSearchInternalDao(): GameSearchDao.GameSearchInternalDao

    abstract fun scannedGameFileDao(): ScannedGameFileDao

    abstract fun dataFileDao(): DataFileDao

    abstract fun rewardGrantDao(): RewardGrantDao

    companion object
}
