/*
 * Builds the SQLite open helper for the Room database JTDataBase, whose schema is one table,
 * foodEntity, keyed by a text id. createOpenHelper wraps a RoomOpenHelper delegate that creates,
 * drops, validates and opens that schema at version 1, then passes the resulting callback to the
 * open-helper factory from the configuration. clearAllTables empties foodEntity inside a
 * transaction and then compacts the file. createInvalidationTracker registers foodEntity so
 * observers are told about writes to it.
 */
package in.cyvozo.android.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class JTDataBase_Impl extends JTDataBase {
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate is built for schema version 1. The same identity string is passed to
    // RoomOpenHelper below and written into room_master_table in createAllTables. RoomOpenHelper
    // checks the stored value when the database opens, so the two literals must stay equal.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column types, NOT NULL flags and the single-column primary key here must match
        // onValidateSchema exactly, or validation fails on open. The enable flag and
        // totalAmountInPaise are stored as INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `foodEntity` (`image` TEXT NOT NULL, `code` TEXT NOT NULL, `description` TEXT NOT NULL, `priceCardId` TEXT NOT NULL, `type` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `enable` INTEGER NOT NULL, `name` TEXT NOT NULL, `totalAmountInPaise` INTEGER NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps one master row with this id, so running creation again
        // overwrites the stored hash instead of adding a second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd9db45fd255accbda625deab2d49f6c1')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only foodEntity exists, so dropping it clears the schema before the
        // destructive-migration callbacks run. mCallbacks is null when no callbacks were
        // registered, hence the guard here and in onCreate and onOpen.
        _db.execSQL("DROP TABLE IF EXISTS `foodEntity`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is assigned before the invalidation tracker is initialised and before user
        // onOpen callbacks run, so both work against the opened database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Runs before migration steps and removes FTS synchronisation triggers so they do not
        // interfere while tables are altered.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // This is the expected layout, sized for the ten columns. Every column is NOT NULL. Only
        // id has primary-key position 1; the others have 0. No foreign keys or indices are
        // expected (the empty sets below).
        final HashMap<String, TableInfo.Column> _columnsFoodEntity = new HashMap<String, TableInfo.Column>(10);
        _columnsFoodEntity.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFoodEntity.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFoodEntity.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFoodEntity.put("priceCardId", new TableInfo.Column("priceCardId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFoodEntity.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFoodEntity.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFoodEntity.put("enable", new TableInfo.Column("enable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFoodEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFoodEntity.put("totalAmountInPaise", new TableInfo.Column("totalAmountInPaise", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFoodEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFoodEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFoodEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFoodEntity = new TableInfo("foodEntity", _columnsFoodEntity, _foreignKeysFoodEntity, _indicesFoodEntity);
        // TableInfo.read describes the live table. A missing table or any differing column makes
        // equals fail, and the invalid result carries both descriptions, which RoomOpenHelper
        // reports as an error when opening.
        final TableInfo _existingFoodEntity = TableInfo.read(_db, "foodEntity");
        if (! _infoFoodEntity.equals(_existingFoodEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "foodEntity(in.cyvozo.android.db.entity.FoodEntity).\n"
                  + " Expected:\n" + _infoFoodEntity + "\n"
                  + " Found:\n" + _existingFoodEntity);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d9db45fd255accbda625deab2d49f6c1", "8f99bdf34108461cffbe5aab733da726");
    // The file name comes from configuration.name. The factory in the configuration decides which
    // SQLite implementation backs the helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the configuration allows main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `foodEntity`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally so a failed DELETE still closes the transaction, which then
      // rolls back because it was not marked successful.
      super.endTransaction();
      // The full WAL checkpoint moves pending pages into the main file before VACUUM. The cursor
      // is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when this call was nested in an
      // outer transaction still open.
      if (!super.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The maps are empty because there are no FTS shadow tables and no views, so foodEntity is the
    // only observed table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "foodEntity");
  }
}
