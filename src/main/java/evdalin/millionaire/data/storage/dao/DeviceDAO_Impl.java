/*
 * Stores and reads Device rows in the device table through Room's support classes, and returns
 * query results as RxJava Maybe lists. The constructor builds two insertion adapters that bind the
 * same eighteen columns in the same order but handle conflicts differently: abort for saveItem and
 * replace for saveAll. It also builds one shared UPDATE statement, which update uses. Every write
 * runs inside a transaction on the shared database, is committed only after
 * setTransactionSuccessful, and is ended in finally. The two reads bind their arguments at once
 * but run the SELECT only when the returned Maybe is subscribed, then map each cursor row to a
 * Device by column name.
 */
package evdalin.millionaire.data.storage.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import evdalin.millionaire.data.storage.entities.Device;

/**
 * The adapter fields are declared with raw types, so passing a Device or a List of them into their
 * insert methods is an unchecked call; the annotation silences that warning for the whole class.
 */
@SuppressWarnings("unchecked")
public class DeviceDAO_Impl implements DeviceDAO {
  /**
   * The single database handle shared by all three statement holders and both queries; every
   * transaction begun here must be ended on the same handle.
   */
  private final RoomDatabase __db;

  /**
   * Insertion adapter that aborts on a constraint conflict; only saveItem uses it.
   */
  private final EntityInsertionAdapter __insertionAdapterOfDevice;

  /**
   * Insertion adapter that replaces the conflicting row; only saveAll uses it.
   */
  private final EntityInsertionAdapter __insertionAdapterOfDevice_1;

  /**
   * One UPDATE statement shared across update calls; each call must acquire it and release it, so
   * that concurrent callers do not overwrite each other's bound arguments.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  /**
   * Creates the statement holders once per DAO, and every later call reuses them; no SQL runs
   * against the database here.
   */
  public DeviceDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDevice = new EntityInsertionAdapter<Device>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes the placeholder indexes that bind must follow: ID at 1, the
        // fifteen level strings at 2 to 16, mUserID at 17 and mUserDeviceID at 18. nullif(?, 0)
        // turns a bound ID of 0 into NULL, so a Device whose ID is still 0 does not insert a
        // literal 0 into that column; ID 7 binds 7, and ID 0 binds NULL.
        return "INSERT OR ABORT INTO `device`(`mUserMillionaireID`,`mUserMillionaireLevelOne`,`mUserMillionaireLevelTwo`,`mUserMillionaireLevelThree`,`mUserMillionaireLevelFour`,`mUserMillionaireLevelFive`,`mUserMillionaireLevelSix`,`mUserMillionaireLevelSeven`,`mUserMillionaireLevelEight`,`mUserMillionaireLevelNine`,`mUserMillionaireLevelTen`,`mUserMillionaireLevelEleven`,`mUserMillionaireLevelTwelve`,`mUserMillionaireLevelThirteen`,`mUserMillionaireLevelFourteen`,`mUserMillionaireLevelFifthteen`,`mUserID`,`mUserDeviceID`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Device value) {
        // The ID is a primitive and cannot be null, so it is bound straight as a long; the nullif
        // in the SQL is what handles the 0 case.
        stmt.bindLong(1, value.getUserMillionaireID());
        // Each level string may be null, so each one is checked and bound as SQL NULL or as text.
        // The same pattern repeats for indexes 2 through 16, one getter per index, and a getter
        // swapped with another would store a value in the wrong column.
        if (value.getUserMillionaireLevelOne() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserMillionaireLevelOne());
        }
        if (value.getUserMillionaireLevelTwo() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserMillionaireLevelTwo());
        }
        if (value.getUserMillionaireLevelThree() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserMillionaireLevelThree());
        }
        if (value.getUserMillionaireLevelFour() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUserMillionaireLevelFour());
        }
        if (value.getUserMillionaireLevelFive() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUserMillionaireLevelFive());
        }
        if (value.getUserMillionaireLevelSix() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUserMillionaireLevelSix());
        }
        if (value.getUserMillionaireLevelSeven() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUserMillionaireLevelSeven());
        }
        if (value.getUserMillionaireLevelEight() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUserMillionaireLevelEight());
        }
        if (value.getUserMillionaireLevelNine() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUserMillionaireLevelNine());
        }
        if (value.getUserMillionaireLevelTen() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUserMillionaireLevelTen());
        }
        if (value.getUserMillionaireLevelEleven() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUserMillionaireLevelEleven());
        }
        if (value.getUserMillionaireLevelTwelve() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUserMillionaireLevelTwelve());
        }
        if (value.getUserMillionaireLevelThirteen() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getUserMillionaireLevelThirteen());
        }
        if (value.getUserMillionaireLevelFourteen() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getUserMillionaireLevelFourteen());
        }
        if (value.getUserMillionaireLevelFifthteen() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getUserMillionaireLevelFifthteen());
        }
        // mUserID is bound as a long with no null check, because its getter's value is a primitive
        // and is bound straight.
        stmt.bindLong(17, value.getUserID());
        // The device ID string is nullable like the level strings; a row stored with NULL here can
        // never be matched by getDeviceFromDB, since SQL equality with NULL is never true.
        if (value.getUserDeviceID() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getUserDeviceID());
        }
      }
    };
    // Binds exactly as the first adapter does; only the conflict clause in its SQL differs, so any
    // column change must be applied to both adapters identically.
    this.__insertionAdapterOfDevice_1 = new EntityInsertionAdapter<Device>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that collides on a unique or primary key is deleted and the new
        // row is written in its place, instead of the statement failing.
        return "INSERT OR REPLACE INTO `device`(`mUserMillionaireID`,`mUserMillionaireLevelOne`,`mUserMillionaireLevelTwo`,`mUserMillionaireLevelThree`,`mUserMillionaireLevelFour`,`mUserMillionaireLevelFive`,`mUserMillionaireLevelSix`,`mUserMillionaireLevelSeven`,`mUserMillionaireLevelEight`,`mUserMillionaireLevelNine`,`mUserMillionaireLevelTen`,`mUserMillionaireLevelEleven`,`mUserMillionaireLevelTwelve`,`mUserMillionaireLevelThirteen`,`mUserMillionaireLevelFourteen`,`mUserMillionaireLevelFifthteen`,`mUserID`,`mUserDeviceID`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Device value) {
        // The bind order here must stay identical to the first adapter's bind and to the column
        // list above it.
        stmt.bindLong(1, value.getUserMillionaireID());
        if (value.getUserMillionaireLevelOne() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserMillionaireLevelOne());
        }
        if (value.getUserMillionaireLevelTwo() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserMillionaireLevelTwo());
        }
        if (value.getUserMillionaireLevelThree() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserMillionaireLevelThree());
        }
        if (value.getUserMillionaireLevelFour() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUserMillionaireLevelFour());
        }
        if (value.getUserMillionaireLevelFive() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUserMillionaireLevelFive());
        }
        if (value.getUserMillionaireLevelSix() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUserMillionaireLevelSix());
        }
        if (value.getUserMillionaireLevelSeven() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUserMillionaireLevelSeven());
        }
        if (value.getUserMillionaireLevelEight() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUserMillionaireLevelEight());
        }
        if (value.getUserMillionaireLevelNine() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUserMillionaireLevelNine());
        }
        if (value.getUserMillionaireLevelTen() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUserMillionaireLevelTen());
        }
        if (value.getUserMillionaireLevelEleven() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUserMillionaireLevelEleven());
        }
        if (value.getUserMillionaireLevelTwelve() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUserMillionaireLevelTwelve());
        }
        if (value.getUserMillionaireLevelThirteen() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getUserMillionaireLevelThirteen());
        }
        if (value.getUserMillionaireLevelFourteen() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getUserMillionaireLevelFourteen());
        }
        if (value.getUserMillionaireLevelFifthteen() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getUserMillionaireLevelFifthteen());
        }
        stmt.bindLong(17, value.getUserID());
        if (value.getUserDeviceID() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getUserDeviceID());
        }
      }
    };
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Unlike the inserts, the ID is the last placeholder here (index 18, in the WHERE clause),
        // while the seventeen SET columns take indexes 1 to 17; update binds in this order, not in
        // the insert order.
        final String _query = "UPDATE device SET mUserMillionaireLevelOne=?,mUserMillionaireLevelTwo=?,mUserMillionaireLevelThree=?,mUserMillionaireLevelFour=?,mUserMillionaireLevelFive=?,mUserMillionaireLevelSix=?,mUserMillionaireLevelSeven=?,mUserMillionaireLevelEight=?,mUserMillionaireLevelNine=?,mUserMillionaireLevelTen=?,mUserMillionaireLevelEleven=?,mUserMillionaireLevelTwelve=?,mUserMillionaireLevelThirteen=?,mUserMillionaireLevelFourteen=?,mUserMillionaireLevelFifthteen=?,mUserID=?,mUserDeviceID=? WHERE mUserMillionaireID = ?";
        return _query;
      }
    };
  }

  /**
   * Inserts one Device and returns the row ID of the new row. If the insert hits a constraint
   * conflict, OR ABORT makes it throw, setTransactionSuccessful is skipped, and endTransaction
   * rolls back, so the exception reaches the caller and nothing is returned.
   */
  @Override
  public long saveItem(Device device) {
    __db.beginTransaction();
    try {
      // insertAndReturnId binds the Device through the abort adapter's bind and executes the
      // insert; an ID of 0 becomes NULL via nullif, leaving the returned row ID to come from the
      // database.
      long _result = __insertionAdapterOfDevice.insertAndReturnId(device);
      // Must come after the insert and before endTransaction; without it, endTransaction treats
      // the transaction as failed and rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs whether or not the insert threw, so the transaction is always closed; it commits only
      // if it was marked successful.
      __db.endTransaction();
    }
  }

  /**
   * Writes the whole list in one transaction through the replace adapter, so either every row is
   * written or, if any insert throws, all rows from this call are rolled back. An empty list
   * commits a transaction that changed nothing.
   */
  @Override
  public void saveAll(List<Device> devices) {
    __db.beginTransaction();
    try {
      // Conflicting rows are replaced rather than rejected; two Devices in the list with the same
      // key leave only the later one stored.
      __insertionAdapterOfDevice_1.insert(devices);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites every non-ID column of the row whose mUserMillionaireID matches, and returns how
   * many rows changed. For example, calling it with ID 5 when no row has ID 5 changes nothing and
   * returns 0. Null strings are stored as NULL, so passing null clears that column rather than
   * leaving it unchanged.
   */
  @Override
  public int update(int mUserMillionaireID, String mUserMillionaireLevelOne, String mUserMillionaireLevelTwo, String mUserMillionaireLevelThree,
      String mUserMillionaireLevelFour, String mUserMillionaireLevelFive, String mUserMillionaireLevelSix, String mUserMillionaireLevelSeven,
      String mUserMillionaireLevelEight, String mUserMillionaireLevelNine, String mUserMillionaireLevelTen,
      String mUserMillionaireLevelEleven, String mUserMillionaireLevelTwelve, String mUserMillionaireLevelThirteen,
      String mUserMillionaireLevelFourteen, String mUserMillionaireLevelFifthteen, int mUserID, String mUserDeviceID) {
    // The shared statement is taken before the transaction begins, and it is handed back in the
    // finally block below even if binding or execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    __db.beginTransaction();
    try {
      // The indexes match the placeholders in the UPDATE text: levels at 1 to 15, mUserID at 16,
      // device ID at 17 and the WHERE ID at 18.
      int _argIndex = 1;
      if (mUserMillionaireLevelOne == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, mUserMillionaireLevelOne);
      }
      _argIndex = 2;
      if (mUserMillionaireLevelTwo == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, mUserMillionaireLevelTwo);
      }
      _argIndex = 3;
      if (mUserMillionaireLevelThree == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, mUserMillionaireLevelThree);
      }
      _argIndex = 4;
      if (mUserMillionaireLevelFour == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, mUserMillionaireLevelFour);
      }
      _argIndex = 5;
      if (mUserMillionaireLevelFive == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, mUserMillionaireLevelFive);
      }
      _argIndex = 6;
      if (mUserMillionaireLevelSix == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, mUserMillionaireLevelSix);
      }
      _argIndex = 7;
      if (mUserMillionaireLevelSeven == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, mUserMillionaireLevelSeven);
      }
      _argIndex = 8;
      if (mUserMillionaireLevelEight == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, mUserMillionaireLevelEight);
      }
      _argIndex = 9;
      if (mUserMillionaireLevelNine == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, mUserMillionaireLevelNine);
      }
      _argIndex = 10;
      if (mUserMillionaireLevelTen == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, mUserMillionaireLevelTen);
      }
      _argIndex = 11;
      if (mUserMillionaireLevelEleven == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, mUserMillionaireLevelEleven);
      }
      _argIndex = 12;
      if (mUserMillionaireLevelTwelve == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, mUserMillionaireLevelTwelve);
      }
      _argIndex = 13;
      if (mUserMillionaireLevelThirteen == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, mUserMillionaireLevelThirteen);
      }
      _argIndex = 14;
      if (mUserMillionaireLevelFourteen == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, mUserMillionaireLevelFourteen);
      }
      _argIndex = 15;
      if (mUserMillionaireLevelFifthteen == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, mUserMillionaireLevelFifthteen);
      }
      // mUserID is an int, so it is bound directly as a long with no null branch.
      _argIndex = 16;
      _stmt.bindLong(_argIndex, mUserID);
      _argIndex = 17;
      if (mUserDeviceID == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, mUserDeviceID);
      }
      // The last placeholder is the WHERE key; binding it at another index would update the wrong
      // rows or none.
      _argIndex = 18;
      _stmt.bindLong(_argIndex, mUserMillionaireID);
      // executeUpdateDelete returns the number of rows the UPDATE changed, which becomes update's
      // return value.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // The statement is released only after the transaction is ended, so the next caller that
      // acquires it gets a statement that is no longer in use.
      __preparedStmtOfUpdate.release(_stmt);
    }
  }

  /**
   * Reads every row of the device table; the SELECT runs only when the returned Maybe is
   * subscribed, not when getAll is called.
   */
  @Override
  public Maybe<List<Device>> getAll() {
    final String _sql = "SELECT * FROM device";
    // Zero bind arguments, because the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // fromCallable runs call() on each subscription, so every subscriber queries the table afresh.
    // An empty table yields a successful Maybe holding an empty list, not an empty Maybe, and any
    // exception inside call() is delivered as an error.
    return Maybe.fromCallable(new Callable<List<Device>>() {
      @Override
      public List<Device> call() throws Exception {
        // The query runs on the subscribing thread; the cursor is closed in finally after all rows
        // are read.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up once by name before the loop; a missing column throws,
          // which fails the Maybe with an error.
          final int _cursorIndexOfUserMillionaireID = _cursor.getColumnIndexOrThrow("mUserMillionaireID");
          final int _cursorIndexOfUserMillionaireLevelOne = _cursor.getColumnIndexOrThrow("mUserMillionaireLevelOne");
          final int _cursorIndexOfUserMillionaireLevelTwo = _cursor.getColumnIndexOrThrow("mUserMillionaireLevelTwo");
          final int _cursorIndexOfUserMillionaireLevelThree = _cursor.getColumnIndexOrThrow("mUserMillionaireLevelThree");
          final int _cursorIndexOfUserMillionaireLevelFour = _cursor.getColumnIndexOrThrow("mUserMillionaireLevelFour");
          final int _cursorIndexOfUserMillionaireLevelFive = _cursor.getColumnIndexOrThrow("mUserMillionaireLevelFive");
          final int _cursorIndexOfUserMillionaireLevelSix = _cursor.getColumnIndexOrThrow("mUserMillionaireLevelSix");
          final int _cursorIndexOfUserMillionaireLevelSeven = _cursor.getColumnIndexOrThrow("mUserMillionaireLevelSeven");
          final int _cursorIndexOfUserMillionaireLevelEight = _cursor.getColumnIndexOrThrow("mUserMillionaireLevelEight");
          final int _cursorIndexOfUserMillionaireLevelNine = _cursor.getColumnIndexOrThrow("mUserMillionaireLevelNine");
          final int _cursorIndexOfUserMillionaireLevelTen = _cursor.getColumnIndexOrThrow("mUserMillionaireLevelTen");
          final int _cursorIndexOfUserMillionaireLevelEleven = _cursor.getColumnIndexOrThrow("mUserMillionaireLevelEleven");
          final int _cursorIndexOfUserMillionaireLevelTwelve = _cursor.getColumnIndexOrThrow("mUserMillionaireLevelTwelve");
          final int _cursorIndexOfUserMillionaireLevelThirteen = _cursor.getColumnIndexOrThrow("mUserMillionaireLevelThirteen");
          final int _cursorIndexOfUserMillionaireLevelFourteen = _cursor.getColumnIndexOrThrow("mUserMillionaireLevelFourteen");
          final int _cursorIndexOfUserMillionaireLevelFifthteen = _cursor.getColumnIndexOrThrow("mUserMillionaireLevelFifthteen");
          final int _cursorIndexOfUserID = _cursor.getColumnIndexOrThrow("mUserID");
          final int _cursorIndexOfUserDeviceID = _cursor.getColumnIndexOrThrow("mUserDeviceID");
          // Presizes the result to the row count so that adding rows does not grow the list.
          final List<Device> _result = new ArrayList<Device>(_cursor.getCount());
          // moveToNext starts before the first row and returns false at the end, so zero rows skip
          // the loop and return the empty list.
          while(_cursor.moveToNext()) {
            final Device _item;
            final int _tmpUserMillionaireID;
            // The ID and mUserID are read as ints; the other sixteen columns are read as strings,
            // with SQL NULL read as null.
            _tmpUserMillionaireID = _cursor.getInt(_cursorIndexOfUserMillionaireID);
            final String _tmpUserMillionaireLevelOne;
            _tmpUserMillionaireLevelOne = _cursor.getString(_cursorIndexOfUserMillionaireLevelOne);
            final String _tmpUserMillionaireLevelTwo;
            _tmpUserMillionaireLevelTwo = _cursor.getString(_cursorIndexOfUserMillionaireLevelTwo);
            final String _tmpUserMillionaireLevelThree;
            _tmpUserMillionaireLevelThree = _cursor.getString(_cursorIndexOfUserMillionaireLevelThree);
            final String _tmpUserMillionaireLevelFour;
            _tmpUserMillionaireLevelFour = _cursor.getString(_cursorIndexOfUserMillionaireLevelFour);
            final String _tmpUserMillionaireLevelFive;
            _tmpUserMillionaireLevelFive = _cursor.getString(_cursorIndexOfUserMillionaireLevelFive);
            final String _tmpUserMillionaireLevelSix;
            _tmpUserMillionaireLevelSix = _cursor.getString(_cursorIndexOfUserMillionaireLevelSix);
            final String _tmpUserMillionaireLevelSeven;
            _tmpUserMillionaireLevelSeven = _cursor.getString(_cursorIndexOfUserMillionaireLevelSeven);
            final String _tmpUserMillionaireLevelEight;
            _tmpUserMillionaireLevelEight = _cursor.getString(_cursorIndexOfUserMillionaireLevelEight);
            final String _tmpUserMillionaireLevelNine;
            _tmpUserMillionaireLevelNine = _cursor.getString(_cursorIndexOfUserMillionaireLevelNine);
            final String _tmpUserMillionaireLevelTen;
            _tmpUserMillionaireLevelTen = _cursor.getString(_cursorIndexOfUserMillionaireLevelTen);
            final String _tmpUserMillionaireLevelEleven;
            _tmpUserMillionaireLevelEleven = _cursor.getString(_cursorIndexOfUserMillionaireLevelEleven);
            final String _tmpUserMillionaireLevelTwelve;
            _tmpUserMillionaireLevelTwelve = _cursor.getString(_cursorIndexOfUserMillionaireLevelTwelve);
            final String _tmpUserMillionaireLevelThirteen;
            _tmpUserMillionaireLevelThirteen = _cursor.getString(_cursorIndexOfUserMillionaireLevelThirteen);
            final String _tmpUserMillionaireLevelFourteen;
            _tmpUserMillionaireLevelFourteen = _cursor.getString(_cursorIndexOfUserMillionaireLevelFourteen);
            final String _tmpUserMillionaireLevelFifthteen;
            _tmpUserMillionaireLevelFifthteen = _cursor.getString(_cursorIndexOfUserMillionaireLevelFifthteen);
            final int _tmpUserID;
            _tmpUserID = _cursor.getInt(_cursorIndexOfUserID);
            final String _tmpUserDeviceID;
            _tmpUserDeviceID = _cursor.getString(_cursorIndexOfUserDeviceID);
            // Argument order must match the Device constructor's parameter order; the values are
            // passed by position, so swapping two level values would silently exchange them.
            _item = new Device(_tmpUserMillionaireID,_tmpUserMillionaireLevelOne,_tmpUserMillionaireLevelTwo,_tmpUserMillionaireLevelThree,_tmpUserMillionaireLevelFour,_tmpUserMillionaireLevelFive,_tmpUserMillionaireLevelSix,_tmpUserMillionaireLevelSeven,_tmpUserMillionaireLevelEight,_tmpUserMillionaireLevelNine,_tmpUserMillionaireLevelTen,_tmpUserMillionaireLevelEleven,_tmpUserMillionaireLevelTwelve,_tmpUserMillionaireLevelThirteen,_tmpUserMillionaireLevelFourteen,_tmpUserMillionaireLevelFifthteen,_tmpUserID,_tmpUserDeviceID);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes the cursor on both success and exception, so no cursor outlives a single call.
          _cursor.close();
        }
      }

      // The query object is returned to the pool only when this callable is garbage-collected,
      // which keeps it bound and reusable for every resubscription until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Reads the rows whose mUserDeviceID equals deviceID, returning them as a lazily run Maybe list
   * in the same form as getAll.
   */
  @Override
  public Maybe<List<Device>> getDeviceFromDB(String deviceID) {
    final String _sql = "SELECT * FROM device WHERE mUserDeviceID = ?";
    // One bind argument, matching the single placeholder in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument is bound now, at call time, not at subscription. A null deviceID binds NULL,
    // and mUserDeviceID = NULL is never true in SQL, so a null ID always yields an empty list.
    if (deviceID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceID);
    }
    // As in getAll, the query runs once per subscription, and no matching rows gives a successful
    // empty list.
    return Maybe.fromCallable(new Callable<List<Device>>() {
      @Override
      public List<Device> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfUserMillionaireID = _cursor.getColumnIndexOrThrow("mUserMillionaireID");
          final int _cursorIndexOfUserMillionaireLevelOne = _cursor.getColumnIndexOrThrow("mUserMillionaireLevelOne");
          final int _cursorIndexOfUserMillionaireLevelTwo = _cursor.getColumnIndexOrThrow("mUserMillionaireLevelTwo");
          final int _cursorIndexOfUserMillionaireLevelThree = _cursor.getColumnIndexOrThrow("mUserMillionaireLevelThree");
          final int _cursorIndexOfUserMillionaireLevelFour = _cursor.getColumnIndexOrThrow("mUserMillionaireLevelFour");
          final int _cursorIndexOfUserMillionaireLevelFive = _cursor.getColumnIndexOrThrow("mUserMillionaireLevelFive");
          final int _cursorIndexOfUserMillionaireLevelSix = _cursor.getColumnIndexOrThrow("mUserMillionaireLevelSix");
          final int _cursorIndexOfUserMillionaireLevelSeven = _cursor.getColumnIndexOrThrow("mUserMillionaireLevelSeven");
          final int _cursorIndexOfUserMillionaireLevelEight = _cursor.getColumnIndexOrThrow("mUserMillionaireLevelEight");
          final int _cursorIndexOfUserMillionaireLevelNine = _cursor.getColumnIndexOrThrow("mUserMillionaireLevelNine");
          final int _cursorIndexOfUserMillionaireLevelTen = _cursor.getColumnIndexOrThrow("mUserMillionaireLevelTen");
          final int _cursorIndexOfUserMillionaireLevelEleven = _cursor.getColumnIndexOrThrow("mUserMillionaireLevelEleven");
          final int _cursorIndexOfUserMillionaireLevelTwelve = _cursor.getColumnIndexOrThrow("mUserMillionaireLevelTwelve");
          final int _cursorIndexOfUserMillionaireLevelThirteen = _cursor.getColumnIndexOrThrow("mUserMillionaireLevelThirteen");
          final int _cursorIndexOfUserMillionaireLevelFourteen = _cursor.getColumnIndexOrThrow("mUserMillionaireLevelFourteen");
          final int _cursorIndexOfUserMillionaireLevelFifthteen = _cursor.getColumnIndexOrThrow("mUserMillionaireLevelFifthteen");
          final int _cursorIndexOfUserID = _cursor.getColumnIndexOrThrow("mUserID");
          final int _cursorIndexOfUserDeviceID = _cursor.getColumnIndexOrThrow("mUserDeviceID");
          // Presizes the list to the number of matching rows.
          final List<Device> _result = new ArrayList<Device>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Device _item;
            final int _tmpUserMillionaireID;
            _tmpUserMillionaireID = _cursor.getInt(_cursorIndexOfUserMillionaireID);
            final String _tmpUserMillionaireLevelOne;
            _tmpUserMillionaireLevelOne = _cursor.getString(_cursorIndexOfUserMillionaireLevelOne);
            final String _tmpUserMillionaireLevelTwo;
            _tmpUserMillionaireLevelTwo = _cursor.getString(_cursorIndexOfUserMillionaireLevelTwo);
            final String _tmpUserMillionaireLevelThree;
            _tmpUserMillionaireLevelThree = _cursor.getString(_cursorIndexOfUserMillionaireLevelThree);
            final String _tmpUserMillionaireLevelFour;
            _tmpUserMillionaireLevelFour = _cursor.getString(_cursorIndexOfUserMillionaireLevelFour);
            final String _tmpUserMillionaireLevelFive;
            _tmpUserMillionaireLevelFive = _cursor.getString(_cursorIndexOfUserMillionaireLevelFive);
            final String _tmpUserMillionaireLevelSix;
            _tmpUserMillionaireLevelSix = _cursor.getString(_cursorIndexOfUserMillionaireLevelSix);
            final String _tmpUserMillionaireLevelSeven;
            _tmpUserMillionaireLevelSeven = _cursor.getString(_cursorIndexOfUserMillionaireLevelSeven);
            final String _tmpUserMillionaireLevelEight;
            _tmpUserMillionaireLevelEight = _cursor.getString(_cursorIndexOfUserMillionaireLevelEight);
            final String _tmpUserMillionaireLevelNine;
            _tmpUserMillionaireLevelNine = _cursor.getString(_cursorIndexOfUserMillionaireLevelNine);
            final String _tmpUserMillionaireLevelTen;
            _tmpUserMillionaireLevelTen = _cursor.getString(_cursorIndexOfUserMillionaireLevelTen);
            final String _tmpUserMillionaireLevelEleven;
            _tmpUserMillionaireLevelEleven = _cursor.getString(_cursorIndexOfUserMillionaireLevelEleven);
            final String _tmpUserMillionaireLevelTwelve;
            _tmpUserMillionaireLevelTwelve = _cursor.getString(_cursorIndexOfUserMillionaireLevelTwelve);
            final String _tmpUserMillionaireLevelThirteen;
            _tmpUserMillionaireLevelThirteen = _cursor.getString(_cursorIndexOfUserMillionaireLevelThirteen);
            final String _tmpUserMillionaireLevelFourteen;
            _tmpUserMillionaireLevelFourteen = _cursor.getString(_cursorIndexOfUserMillionaireLevelFourteen);
            final String _tmpUserMillionaireLevelFifthteen;
            _tmpUserMillionaireLevelFifthteen = _cursor.getString(_cursorIndexOfUserMillionaireLevelFifthteen);
            final int _tmpUserID;
            _tmpUserID = _cursor.getInt(_cursorIndexOfUserID);
            final String _tmpUserDeviceID;
            _tmpUserDeviceID = _cursor.getString(_cursorIndexOfUserDeviceID);
            // Builds each Device in the same positional order as in getAll; both mappings must
            // change together if the entity changes.
            _item = new Device(_tmpUserMillionaireID,_tmpUserMillionaireLevelOne,_tmpUserMillionaireLevelTwo,_tmpUserMillionaireLevelThree,_tmpUserMillionaireLevelFour,_tmpUserMillionaireLevelFive,_tmpUserMillionaireLevelSix,_tmpUserMillionaireLevelSeven,_tmpUserMillionaireLevelEight,_tmpUserMillionaireLevelNine,_tmpUserMillionaireLevelTen,_tmpUserMillionaireLevelEleven,_tmpUserMillionaireLevelTwelve,_tmpUserMillionaireLevelThirteen,_tmpUserMillionaireLevelFourteen,_tmpUserMillionaireLevelFifthteen,_tmpUserID,_tmpUserDeviceID);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even if mapping a row throws.
          _cursor.close();
        }
      }

      // The bound query is released only when this callable is collected, so resubscribing reuses
      // the same bound device ID.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
