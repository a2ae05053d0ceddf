/*
 * Room database holder that lazily builds one shared instance per process, so every caller of
 * getInstance gets the same database.
 */
package `in`.cyvozo.android.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase

abstract class JTDataBase: RoomDatabase() {

    companion object {
        @Volatile private var instance:JTDataBase? =null
        /**
         * The volatile read skips locking once built, and the second null check inside
         * synchronized stops two threads from building it twice.
         */
        fun getInstance(context: Context): JTDataBase = instance?: synchronized(this) {
            instance?: buildDatabase(context).also {
                instance = it
            }
        }


        private  fun buildDatabase(context: Context) =
            Room.databaseBuilder(
                    context.applicationContext,
                    JTDataBase::class.java,
                    "CyvoZo-database.db"
            ).build()
    }


}
