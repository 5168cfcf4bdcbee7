/*
 * Implements the Room database over three tables: `millionaire`, `device` and `user`. Room calls
 * createOpenHelper to build the open helper. Its delegate creates every table on a new file,
 * checks each table against the declared schema after migrations, and on every open stores the
 * connection and starts change tracking before any registered callbacks run. clearAllTables
 * empties the three tables in one transaction. The three getters each build their DAO on first
 * use, passing it this database.
 */
package evdalin.millionaire.data;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

import evdalin.millionaire.data.storage.dao.DeviceDAO;
import evdalin.millionaire.data.storage.dao.DeviceDAO_Impl;
import evdalin.millionaire.data.storage.dao.MillionaireDAO;
import evdalin.millionaire.data.storage.dao.MillionaireDAO_Impl;
import evdalin.millionaire.data.storage.dao.UserDAO;
import evdalin.millionaire.data.storage.dao.UserDAO_Impl;

/**
 * Room implementation of AppDatabase. The tables follow the entities' columns in declaration
 * order; the `user` table is written exactly as RoomModule.MIGRATION_3_5 creates it, so a new file
 * and a migrated one have the same schema. The identity hash is the MD5 of the three CREATE TABLE
 * statements below, in this order; it must change whenever one of them does.
 */
@SuppressWarnings("unchecked")
public class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so that a thread reading the field outside the lock sees the DAO fully built. It is
   * null until getMillionaireDAO is first called.
   */
  private volatile MillionaireDAO _millionaireDAO;

  private volatile DeviceDAO _deviceDAO;

  private volatile UserDAO _userDAO;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper compares the version given to the Delegate and the identity hash passed as
    // its last argument with what the file has stored. The version decides whether migrations run,
    // and a hash that differs makes opening fail.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(DatabaseInfo.DB_VERSION) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Question rows. The id is assigned by SQLite, and the level and update columns are NOT
        // NULL because they come from primitive ints.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `millionaire` (`millionaireID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `millionaireQuestion` TEXT, `millionaireAnswera` TEXT, `millionaireAnswerb` TEXT, `millionaireAnswerc` TEXT, `millionaireAnswerd` TEXT, `millionaireResult` TEXT, `millionaireLanguage` TEXT, `millionaireLevel` INTEGER NOT NULL, `millionaireUpdate` INTEGER NOT NULL)");
        // The device table has 18 columns. The key is assigned by SQLite, the fifteen level
        // columns and the device id may be null, and mUserID is NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `device` (`mUserMillionaireID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mUserMillionaireLevelOne` TEXT, `mUserMillionaireLevelTwo` TEXT, `mUserMillionaireLevelThree` TEXT, `mUserMillionaireLevelFour` TEXT, `mUserMillionaireLevelFive` TEXT, `mUserMillionaireLevelSix` TEXT, `mUserMillionaireLevelSeven` TEXT, `mUserMillionaireLevelEight` TEXT, `mUserMillionaireLevelNine` TEXT, `mUserMillionaireLevelTen` TEXT, `mUserMillionaireLevelEleven` TEXT, `mUserMillionaireLevelTwelve` TEXT, `mUserMillionaireLevelThirteen` TEXT, `mUserMillionaireLevelFourteen` TEXT, `mUserMillionaireLevelFifthteen` TEXT, `mUserID` INTEGER NOT NULL, `mUserDeviceID` TEXT)");
        // Same columns and key as MIGRATION_3_5. Without AUTOINCREMENT the id is still the rowid,
        // so the DAO's nullif(?, 0) lets SQLite pick it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`id` INTEGER NOT NULL, `email` TEXT, `password` TEXT, `full_name` TEXT, `address` TEXT, `avatar` TEXT, `birthday` TEXT, `gender` TEXT, `deviceID` TEXT, PRIMARY KEY(`id`))");
        // This is where the identity hash is kept, so that later opens can check the file against
        // this schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with a fixed id keeps a single row. Running createAllTables again
        // overwrites that row instead of adding a second one.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"80830b8ae8252cafddd250c4786b30b7\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the entity tables are dropped. room_master_table survives, and the next
        // createAllTables rewrites its row.
        _db.execSQL("DROP TABLE IF EXISTS `millionaire`");
        _db.execSQL("DROP TABLE IF EXISTS `device`");
        _db.execSQL("DROP TABLE IF EXISTS `user`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when no callback was added to the database builder, so the loop is
        // skipped.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored before tracker setup and callbacks, so that they and later DAO
        // calls all use this open database.
        mDatabase = _db;
        // Sets up the invalidation tracker on this connection, so that later writes to the three
        // tracked tables reach their observers.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      /**
       * Runs after the migrations: every table must then read back exactly as declared here
       * (names, types, NOT NULL, primary key), or opening the database fails.
       */
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // The capacity 10 matches the column count. Each Column takes a name, a type, a NOT NULL
        // flag and a primary-key position, where 0 means not part of the key. For example,
        // millionaireID is INTEGER, NOT NULL and position 1, meaning the first and only key
        // column.
        final HashMap<String, TableInfo.Column> _columnsMillionaire = new HashMap<String, TableInfo.Column>(10);
        _columnsMillionaire.put("millionaireID", new TableInfo.Column("millionaireID", "INTEGER", true, 1));
        _columnsMillionaire.put("millionaireQuestion", new TableInfo.Column("millionaireQuestion", "TEXT", false, 0));
        _columnsMillionaire.put("millionaireAnswera", new TableInfo.Column("millionaireAnswera", "TEXT", false, 0));
        _columnsMillionaire.put("millionaireAnswerb", new TableInfo.Column("millionaireAnswerb", "TEXT", false, 0));
        _columnsMillionaire.put("millionaireAnswerc", new TableInfo.Column("millionaireAnswerc", "TEXT", false, 0));
        _columnsMillionaire.put("millionaireAnswerd", new TableInfo.Column("millionaireAnswerd", "TEXT", false, 0));
        _columnsMillionaire.put("millionaireResult", new TableInfo.Column("millionaireResult", "TEXT", false, 0));
        _columnsMillionaire.put("millionaireLanguage", new TableInfo.Column("millionaireLanguage", "TEXT", false, 0));
        _columnsMillionaire.put("millionaireLevel", new TableInfo.Column("millionaireLevel", "INTEGER", true, 0));
        _columnsMillionaire.put("millionaireUpdate", new TableInfo.Column("millionaireUpdate", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMillionaire = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMillionaire = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMillionaire = new TableInfo("millionaire", _columnsMillionaire, _foreignKeysMillionaire, _indicesMillionaire);
        final TableInfo _existingMillionaire = TableInfo.read(_db, "millionaire");
        // The comparison covers columns, foreign keys and indices. A migrated table with a missing
        // column, a different type or a changed NOT NULL flag stops the open here, and the message
        // shows the expected and found schemas.
        if (! _infoMillionaire.equals(_existingMillionaire)) {
          throw new IllegalStateException("Migration didn't properly handle millionaire(evdalin.millionaire.data.storage.entities.Millionaire).\n"
                  + " Expected:\n" + _infoMillionaire + "\n"
                  + " Found:\n" + _existingMillionaire);
        }
        // The capacity 18 matches the device columns declared in createAllTables. Only the key and
        // mUserID are NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsDevice = new HashMap<String, TableInfo.Column>(18);
        _columnsDevice.put("mUserMillionaireID", new TableInfo.Column("mUserMillionaireID", "INTEGER", true, 1));
        _columnsDevice.put("mUserMillionaireLevelOne", new TableInfo.Column("mUserMillionaireLevelOne", "TEXT", false, 0));
        _columnsDevice.put("mUserMillionaireLevelTwo", new TableInfo.Column("mUserMillionaireLevelTwo", "TEXT", false, 0));
        _columnsDevice.put("mUserMillionaireLevelThree", new TableInfo.Column("mUserMillionaireLevelThree", "TEXT", false, 0));
        _columnsDevice.put("mUserMillionaireLevelFour", new TableInfo.Column("mUserMillionaireLevelFour", "TEXT", false, 0));
        _columnsDevice.put("mUserMillionaireLevelFive", new TableInfo.Column("mUserMillionaireLevelFive", "TEXT", false, 0));
        _columnsDevice.put("mUserMillionaireLevelSix", new TableInfo.Column("mUserMillionaireLevelSix", "TEXT", false, 0));
        _columnsDevice.put("mUserMillionaireLevelSeven", new TableInfo.Column("mUserMillionaireLevelSeven", "TEXT", false, 0));
        _columnsDevice.put("mUserMillionaireLevelEight", new TableInfo.Column("mUserMillionaireLevelEight", "TEXT", false, 0));
        _columnsDevice.put("mUserMillionaireLevelNine", new TableInfo.Column("mUserMillionaireLevelNine", "TEXT", false, 0));
        _columnsDevice.put("mUserMillionaireLevelTen", new TableInfo.Column("mUserMillionaireLevelTen", "TEXT", false, 0));
        _columnsDevice.put("mUserMillionaireLevelEleven", new TableInfo.Column("mUserMillionaireLevelEleven", "TEXT", false, 0));
        _columnsDevice.put("mUserMillionaireLevelTwelve", new TableInfo.Column("mUserMillionaireLevelTwelve", "TEXT", false, 0));
        _columnsDevice.put("mUserMillionaireLevelThirteen", new TableInfo.Column("mUserMillionaireLevelThirteen", "TEXT", false, 0));
        _columnsDevice.put("mUserMillionaireLevelFourteen", new TableInfo.Column("mUserMillionaireLevelFourteen", "TEXT", false, 0));
        _columnsDevice.put("mUserMillionaireLevelFifthteen", new TableInfo.Column("mUserMillionaireLevelFifthteen", "TEXT", false, 0));
        _columnsDevice.put("mUserID", new TableInfo.Column("mUserID", "INTEGER", true, 0));
        _columnsDevice.put("mUserDeviceID", new TableInfo.Column("mUserDeviceID", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDevice = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDevice = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDevice = new TableInfo("device", _columnsDevice, _foreignKeysDevice, _indicesDevice);
        final TableInfo _existingDevice = TableInfo.read(_db, "device");
        if (! _infoDevice.equals(_existingDevice)) {
          throw new IllegalStateException("Migration didn't properly handle device(evdalin.millionaire.data.storage.entities.Device).\n"
                  + " Expected:\n" + _infoDevice + "\n"
                  + " Found:\n" + _existingDevice);
        }
        // The capacity 9 matches the user columns. Only id is NOT NULL, and it is the single key
        // column at position 1.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(9);
        _columnsUser.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsUser.put("email", new TableInfo.Column("email", "TEXT", false, 0));
        _columnsUser.put("password", new TableInfo.Column("password", "TEXT", false, 0));
        _columnsUser.put("full_name", new TableInfo.Column("full_name", "TEXT", false, 0));
        _columnsUser.put("address", new TableInfo.Column("address", "TEXT", false, 0));
        _columnsUser.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0));
        _columnsUser.put("birthday", new TableInfo.Column("birthday", "TEXT", false, 0));
        _columnsUser.put("gender", new TableInfo.Column("gender", "TEXT", false, 0));
        _columnsUser.put("deviceID", new TableInfo.Column("deviceID", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
        final TableInfo _existingUser = TableInfo.read(_db, "user");
        if (! _infoUser.equals(_existingUser)) {
          throw new IllegalStateException("Migration didn't properly handle user(evdalin.millionaire.data.storage.entities.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
      }
    }, "80830b8ae8252cafddd250c4786b30b7");
    // The file name comes from the Room builder. A null name, as an in-memory builder gives, opens
    // a database that lives only in memory.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The configuration supplies the factory, so the SQLite layer can be swapped without changing
    // this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // These names must match the tables created above, because observers and DAO queries name
    // their tables by these strings.
    return new InvalidationTracker(this, "millionaire","device","user");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three deletes share one transaction, so a failure in any of them leaves every table as
      // it was.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `millionaire`");
      _db.execSQL("DELETE FROM `device`");
      _db.execSQL("DELETE FROM `user`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM run only after the transaction has ended, because VACUUM cannot
      // run inside one. The inTransaction check skips VACUUM when the caller still holds an outer
      // transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Each DAO is made on first use and kept; the double check under the lock makes concurrent
   * first calls share one instance.
   */
  @Override
  public MillionaireDAO getMillionaireDAO() {
    if (_millionaireDAO != null) {
      return _millionaireDAO;
    } else {
      synchronized(this) {
        if(_millionaireDAO == null) {
          // The lock is on the database object, which all three getters share. First calls for
          // different DAOs therefore wait on each other briefly, but each DAO is still created
          // only once.
          _millionaireDAO = new MillionaireDAO_Impl(this);
        }
        return _millionaireDAO;
      }
    }
  }

  @Override
  public DeviceDAO getDeviceDAO() {
    // This follows the same create-once pattern as getMillionaireDAO, and uses the same lock.
    if (_deviceDAO != null) {
      return _deviceDAO;
    } else {
      synchronized(this) {
        if(_deviceDAO == null) {
          _deviceDAO = new DeviceDAO_Impl(this);
        }
        return _deviceDAO;
      }
    }
  }

  @Override
  public UserDAO getUserDAO() {
    // This also follows the create-once pattern, and it is the single UserDAO instance that every
    // caller shares.
    if (_userDAO != null) {
      return _userDAO;
    } else {
      synchronized(this) {
        if(_userDAO == null) {
          _userDAO = new UserDAO_Impl(this);
        }
        return _userDAO;
      }
    }
  }
}
