/*
 * Builds the Room library database under a fixed file name, registering the schema migrations and
 * an open callback in one builder chain.
 */
package app.injection

import android.content.Context
import androidx.room.Room
import app.gamedb.DatabaseMigrations
import app.gamedb.GameSearchDao
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase

/** Builds the library database (AppInjector id 5) with its migrations 7 to 11 and the FTS set-up. */
object DatabaseFactory {
    /**
     * This is Room's file name for the database, so changing it makes the app open a new, empty
     * database.
     */
    const val DATABASE_NAME = "retrograde"

    /**
     * Room applies the registered migrations step by step on first open. No destructive fallback
     * is set, so a stored version with no path to the current schema makes opening fail.
     */
    @JvmStatic
    fun provide(context: Context): RetrogradeDatabase =
        Room.databaseBuilder(context, RetrogradeDatabase::class.java, DATABASE_NAME)
            .addMigrations(
                GameSearchDao.FtsMigration.INSTANCE,
                DatabaseMigrations.MIGRATION_8_9,
                DatabaseMigrations.MIGRATION_9_10,
                DatabaseMigrations.MIGRATION_10_11,
            )
            .addCallback(GameSearchDao.FtsOpenCallback.INSTANCE)
            .build()
}
