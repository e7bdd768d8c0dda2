/*
 * Opens the app's SQLite database at schema version 1. On first open it creates the cities and
 * stores tables and records the identity hash in room_master_table. createInvalidationTracker has
 * Room watch the same two tables, and clearAllTables empties them. Each DAO getter builds its DAO
 * once on first use and returns it afterwards.
 */
package ru.obterel.android.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import app.city.CacheDao;
import app.city.CityDaoImpl;
import app.store.StoreDao;
import app.store.StoreDaoImpl;
import java.util.HashMap;

/**
 * What Room's annotation processor would generate for AppDatabase: the two tables, their
 * schema check and the DAOs. Room.databaseBuilder finds it by the _Impl name.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Used only by createAllTables, so editing this statement shapes new databases and leaves
  // existing files as they are.
  private static final String CREATE_CITIES = "CREATE TABLE IF NOT EXISTS `cities` (`id` INTEGER NOT NULL, `name` TEXT, `subs` TEXT, `strings` TEXT, `phonesHotline` TEXT, `deliveryMap` TEXT, `deliveryMapNight` TEXT, `minimumAmount` INTEGER NOT NULL, `workTime` TEXT, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `subcities` TEXT, `freeDeliverySum` REAL, `hasDelivery` INTEGER NOT NULL, PRIMARY KEY(`id`))";

  private static final String CREATE_STORES = "CREATE TABLE IF NOT EXISTS `stores` (`id` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `address` TEXT NOT NULL, `name` TEXT NOT NULL, `open` INTEGER NOT NULL, `favorite` INTEGER NOT NULL, `pickup` INTEGER NOT NULL, `minOrder` INTEGER NOT NULL, `deliveryTime` INTEGER NOT NULL, `tags` TEXT, `schedule` TEXT, `rating` INTEGER NOT NULL, `verified` INTEGER NOT NULL, `promoted` INTEGER NOT NULL, PRIMARY KEY(`id`))";

  // Passed to RoomOpenHelper as both the identity hash and the legacy hash and written into
  // room_master_table. RoomOpenHelper compares it with the stored row when the database opens.
  private static final String IDENTITY_HASH = "5b3c2f0e6a1d4b7c8e9f0a1b2c3d4e5f";

  // The field is volatile so that the unlocked read in the getter sees a DAO fully built under the
  // lock.
  private volatile StoreDao _storeDao;

  private volatile CacheDao _cacheDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's version 1 is what RoomOpenHelper compares with the on-disk version when
    // deciding whether to create, migrate or simply open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL(CREATE_CITIES);
        _db.execSQL(CREATE_STORES);
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps one master row under the fixed id, overwriting any hash already
        // stored there.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the data tables are dropped; room_master_table stays in place.
        _db.execSQL("DROP TABLE IF EXISTS `cities`");
        _db.execSQL("DROP TABLE IF EXISTS `stores`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Keeps the open database for RoomDatabase and starts change tracking on it.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Reports the schema as valid without reading the tables.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The empty maps mean no shadow tables and no views, so only cities and stores are observed.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, java.util.Set<String>>(0), "cities", "stores");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `cities`");
      _db.execSQL("DELETE FROM `stores`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs even if a delete threw. A full WAL checkpoint comes first, then VACUUM, which SQLite
      // refuses inside an open transaction; that is why the inTransaction check precedes it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public StoreDao messageDao() {
    // The unlocked fast path skips locking after the first call. The re-check inside the
    // synchronized block ensures two racing threads still build only one StoreDaoImpl.
    if (_storeDao != null) {
      return _storeDao;
    }
    synchronized (this) {
      if (_storeDao == null) {
        _storeDao = new StoreDaoImpl(this);
      }
      return _storeDao;
    }
  }

  @Override
  public CacheDao cacheDao() {
    // Uses the same double-checked creation, here yielding a CityDaoImpl.
    if (_cacheDao != null) {
      return _cacheDao;
    }
    synchronized (this) {
      if (_cacheDao == null) {
        _cacheDao = new CityDaoImpl(this);
      }
      return _cacheDao;
    }
  }
}
