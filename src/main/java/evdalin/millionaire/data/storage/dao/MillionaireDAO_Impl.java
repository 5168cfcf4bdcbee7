/*
 * Stores and reads the quiz rows of the `millionaire` table through a RoomDatabase, turning
 * Millionaire objects into bound SQL parameters and cursor rows back into Millionaire objects. The
 * constructor builds three statement adapters once: an insert that aborts on conflict, an insert
 * that replaces on conflict, and an update. Each write method runs its adapter inside its own
 * transaction, so a thrown error rolls the change back. The two read methods bind their query when
 * called but run it only when the returned Maybe is subscribed, and they read columns in the same
 * order the writers bind them.
 */
package evdalin.millionaire.data.storage.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import evdalin.millionaire.data.storage.entities.Millionaire;

@SuppressWarnings("unchecked")
public class MillionaireDAO_Impl implements MillionaireDAO {
  /**
   * Database that every adapter and query here is built on; each write method opens and closes its
   * own transaction on it.
   */
  private final RoomDatabase __db;

  /**
   * Used by saveItem: on a key or constraint conflict the insert aborts and throws, and the
   * existing row is left alone.
   */
  private final EntityInsertionAdapter __insertionAdapterOfMillionaire;

  /**
   * Used by saveAll: it has the same columns and binding as the adapter above, but a conflicting
   * row is replaced instead of aborting the insert.
   */
  private final EntityInsertionAdapter __insertionAdapterOfMillionaire_1;

  /**
   * Used by update; it finds the row to change by its millionaireID.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfMillionaire;

  /**
   * Only stores the database and builds the adapters; no SQL runs until one of the methods below
   * is called.
   */
  public MillionaireDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMillionaire = new EntityInsertionAdapter<Millionaire>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an ID of 0 into NULL, so a new object with ID 0 gets a key chosen by
        // SQLite when millionaireID is the integer primary key, while a non-zero ID is written as
        // given.
        return "INSERT OR ABORT INTO `millionaire`(`millionaireID`,`millionaireQuestion`,`millionaireAnswera`,`millionaireAnswerb`,`millionaireAnswerc`,`millionaireAnswerd`,`millionaireResult`,`millionaireLanguage`,`millionaireLevel`,`millionaireUpdate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Millionaire value) {
        // Placeholders are bound by position, so this order must match the column list in
        // createQuery: 1 ID, 2 question, 3 to 6 the four answers, 7 result, 8 language, 9 level,
        // 10 update.
        stmt.bindLong(1, value.getMillionaireID());
        // A null string is bound as SQL NULL because bindString does not accept null; the same
        // check repeats for each text column.
        if (value.getMillionaireQuestion() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMillionaireQuestion());
        }
        if (value.getMillionaireAnswera() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMillionaireAnswera());
        }
        if (value.getMillionaireAnswerb() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMillionaireAnswerb());
        }
        if (value.getMillionaireAnswerc() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMillionaireAnswerc());
        }
        if (value.getMillionaireAnswerd() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMillionaireAnswerd());
        }
        if (value.getMillionaireResult() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMillionaireResult());
        }
        if (value.getMillionaireLanguage() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMillionaireLanguage());
        }
        // Level and update are ints, so they are widened to long and bound with no null check.
        stmt.bindLong(9, value.getMillionaireLevel());
        stmt.bindLong(10, value.getMillionaireUpdate());
      }
    };
    this.__insertionAdapterOfMillionaire_1 = new EntityInsertionAdapter<Millionaire>(__db) {
      @Override
      public String createQuery() {
        // This is the same statement as the abort insert except for OR REPLACE: a row holding the
        // same key or a clashing unique value is deleted and the new row is written.
        return "INSERT OR REPLACE INTO `millionaire`(`millionaireID`,`millionaireQuestion`,`millionaireAnswera`,`millionaireAnswerb`,`millionaireAnswerc`,`millionaireAnswerd`,`millionaireResult`,`millionaireLanguage`,`millionaireLevel`,`millionaireUpdate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Millionaire value) {
        // The binding order is identical to the abort adapter, so both adapters must stay in step
        // with the column list.
        stmt.bindLong(1, value.getMillionaireID());
        if (value.getMillionaireQuestion() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMillionaireQuestion());
        }
        if (value.getMillionaireAnswera() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMillionaireAnswera());
        }
        if (value.getMillionaireAnswerb() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMillionaireAnswerb());
        }
        if (value.getMillionaireAnswerc() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMillionaireAnswerc());
        }
        if (value.getMillionaireAnswerd() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMillionaireAnswerd());
        }
        if (value.getMillionaireResult() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMillionaireResult());
        }
        if (value.getMillionaireLanguage() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMillionaireLanguage());
        }
        stmt.bindLong(9, value.getMillionaireLevel());
        stmt.bindLong(10, value.getMillionaireUpdate());
      }
    };
    this.__updateAdapterOfMillionaire = new EntityDeletionOrUpdateAdapter<Millionaire>(__db) {
      @Override
      public String createQuery() {
        // Every column, the ID included, is set again, and the row is located by the trailing
        // WHERE millionaireID = ?.
        return "UPDATE OR ABORT `millionaire` SET `millionaireID` = ?,`millionaireQuestion` = ?,`millionaireAnswera` = ?,`millionaireAnswerb` = ?,`millionaireAnswerc` = ?,`millionaireAnswerd` = ?,`millionaireResult` = ?,`millionaireLanguage` = ?,`millionaireLevel` = ?,`millionaireUpdate` = ? WHERE `millionaireID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Millionaire value) {
        // Position 1 writes the ID back into the row, and positions 2 to 10 follow the insert
        // binding.
        stmt.bindLong(1, value.getMillionaireID());
        if (value.getMillionaireQuestion() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMillionaireQuestion());
        }
        if (value.getMillionaireAnswera() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMillionaireAnswera());
        }
        if (value.getMillionaireAnswerb() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMillionaireAnswerb());
        }
        if (value.getMillionaireAnswerc() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMillionaireAnswerc());
        }
        if (value.getMillionaireAnswerd() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMillionaireAnswerd());
        }
        if (value.getMillionaireResult() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMillionaireResult());
        }
        if (value.getMillionaireLanguage() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMillionaireLanguage());
        }
        stmt.bindLong(9, value.getMillionaireLevel());
        stmt.bindLong(10, value.getMillionaireUpdate());
        // Position 11 is the WHERE key; binding the same ID as position 1 keeps the ID itself
        // unchanged. For example, an object with ID 7 updates only the row whose millionaireID is
        // 7, and changes nothing if no such row exists.
        stmt.bindLong(11, value.getMillionaireID());
      }
    };
  }

  @Override
  public long saveItem(final Millionaire question) {
    // The steps run in the order begin, mark successful, end: if the insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the insert back.
    __db.beginTransaction();
    try {
      // Returns the row ID of the inserted row, for example the key SQLite picked when the
      // object's ID was 0.
      long _result = __insertionAdapterOfMillionaire.insertAndReturnId(question);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveAll(final List<Millionaire> question) {
    // All rows go in through one transaction, so a row that fails undoes the whole list, and an
    // empty list commits with no change.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMillionaire_1.insert(question);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final Millionaire... question) {
    __db.beginTransaction();
    try {
      int _total = 0;
      // handleMultiple runs the update once per object and returns the number of rows changed; an
      // object whose ID matches no row adds 0 to the total.
      _total += __updateAdapterOfMillionaire.handleMultiple(question);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Maybe<List<Millionaire>> getAll() {
    final String _sql = "SELECT * FROM millionaire";
    // Acquired with zero arguments because this SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Nothing runs until subscription, and each subscription runs call again on the same query
    // object, on the subscribing thread unless a scheduler is applied.
    return Maybe.fromCallable(new Callable<List<Millionaire>>() {
      @Override
      public List<Millionaire> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up by name once, before the loop; a missing column makes
          // getColumnIndexOrThrow throw IllegalArgumentException.
          final int _cursorIndexOfMillionaireID = _cursor.getColumnIndexOrThrow("millionaireID");
          final int _cursorIndexOfMillionaireQuestion = _cursor.getColumnIndexOrThrow("millionaireQuestion");
          final int _cursorIndexOfMillionaireAnswera = _cursor.getColumnIndexOrThrow("millionaireAnswera");
          final int _cursorIndexOfMillionaireAnswerb = _cursor.getColumnIndexOrThrow("millionaireAnswerb");
          final int _cursorIndexOfMillionaireAnswerc = _cursor.getColumnIndexOrThrow("millionaireAnswerc");
          final int _cursorIndexOfMillionaireAnswerd = _cursor.getColumnIndexOrThrow("millionaireAnswerd");
          final int _cursorIndexOfMillionaireResult = _cursor.getColumnIndexOrThrow("millionaireResult");
          final int _cursorIndexOfMillionaireLanguage = _cursor.getColumnIndexOrThrow("millionaireLanguage");
          final int _cursorIndexOfMillionaireLevel = _cursor.getColumnIndexOrThrow("millionaireLevel");
          final int _cursorIndexOfMillionaireUpdate = _cursor.getColumnIndexOrThrow("millionaireUpdate");
          // Sized to the row count so the list does not grow while it is filled.
          final List<Millionaire> _result = new ArrayList<Millionaire>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Millionaire _item;
            final int _tmpMillionaireID;
            // The ID, level and update values are read as int; a text column holding NULL comes
            // back as a null String.
            _tmpMillionaireID = _cursor.getInt(_cursorIndexOfMillionaireID);
            final String _tmpMillionaireQuestion;
            _tmpMillionaireQuestion = _cursor.getString(_cursorIndexOfMillionaireQuestion);
            final String _tmpMillionaireAnswera;
            _tmpMillionaireAnswera = _cursor.getString(_cursorIndexOfMillionaireAnswera);
            final String _tmpMillionaireAnswerb;
            _tmpMillionaireAnswerb = _cursor.getString(_cursorIndexOfMillionaireAnswerb);
            final String _tmpMillionaireAnswerc;
            _tmpMillionaireAnswerc = _cursor.getString(_cursorIndexOfMillionaireAnswerc);
            final String _tmpMillionaireAnswerd;
            _tmpMillionaireAnswerd = _cursor.getString(_cursorIndexOfMillionaireAnswerd);
            final String _tmpMillionaireResult;
            _tmpMillionaireResult = _cursor.getString(_cursorIndexOfMillionaireResult);
            final String _tmpMillionaireLanguage;
            _tmpMillionaireLanguage = _cursor.getString(_cursorIndexOfMillionaireLanguage);
            final int _tmpMillionaireLevel;
            _tmpMillionaireLevel = _cursor.getInt(_cursorIndexOfMillionaireLevel);
            final int _tmpMillionaireUpdate;
            _tmpMillionaireUpdate = _cursor.getInt(_cursorIndexOfMillionaireUpdate);
            // Arguments must follow the Millionaire constructor order: ID, question, answers a to
            // d, result, language, level, update.
            _item = new Millionaire(_tmpMillionaireID,_tmpMillionaireQuestion,_tmpMillionaireAnswera,_tmpMillionaireAnswerb,_tmpMillionaireAnswerc,_tmpMillionaireAnswerd,_tmpMillionaireResult,_tmpMillionaireLanguage,_tmpMillionaireLevel,_tmpMillionaireUpdate);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is freed even when mapping a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<List<Millionaire>> getQuestionFromDB(final int level) {
    final String _sql = "SELECT * FROM millionaire WHERE millionaireLevel = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Level is bound when this method is called, not at subscription, so later subscriptions still
    // use this value.
    _statement.bindLong(_argIndex, level);
    return Maybe.fromCallable(new Callable<List<Millionaire>>() {
      @Override
      public List<Millionaire> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfMillionaireID = _cursor.getColumnIndexOrThrow("millionaireID");
          final int _cursorIndexOfMillionaireQuestion = _cursor.getColumnIndexOrThrow("millionaireQuestion");
          final int _cursorIndexOfMillionaireAnswera = _cursor.getColumnIndexOrThrow("millionaireAnswera");
          final int _cursorIndexOfMillionaireAnswerb = _cursor.getColumnIndexOrThrow("millionaireAnswerb");
          final int _cursorIndexOfMillionaireAnswerc = _cursor.getColumnIndexOrThrow("millionaireAnswerc");
          final int _cursorIndexOfMillionaireAnswerd = _cursor.getColumnIndexOrThrow("millionaireAnswerd");
          final int _cursorIndexOfMillionaireResult = _cursor.getColumnIndexOrThrow("millionaireResult");
          final int _cursorIndexOfMillionaireLanguage = _cursor.getColumnIndexOrThrow("millionaireLanguage");
          final int _cursorIndexOfMillionaireLevel = _cursor.getColumnIndexOrThrow("millionaireLevel");
          final int _cursorIndexOfMillionaireUpdate = _cursor.getColumnIndexOrThrow("millionaireUpdate");
          final List<Millionaire> _result = new ArrayList<Millionaire>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Millionaire _item;
            final int _tmpMillionaireID;
            _tmpMillionaireID = _cursor.getInt(_cursorIndexOfMillionaireID);
            final String _tmpMillionaireQuestion;
            _tmpMillionaireQuestion = _cursor.getString(_cursorIndexOfMillionaireQuestion);
            final String _tmpMillionaireAnswera;
            _tmpMillionaireAnswera = _cursor.getString(_cursorIndexOfMillionaireAnswera);
            final String _tmpMillionaireAnswerb;
            _tmpMillionaireAnswerb = _cursor.getString(_cursorIndexOfMillionaireAnswerb);
            final String _tmpMillionaireAnswerc;
            _tmpMillionaireAnswerc = _cursor.getString(_cursorIndexOfMillionaireAnswerc);
            final String _tmpMillionaireAnswerd;
            _tmpMillionaireAnswerd = _cursor.getString(_cursorIndexOfMillionaireAnswerd);
            final String _tmpMillionaireResult;
            _tmpMillionaireResult = _cursor.getString(_cursorIndexOfMillionaireResult);
            final String _tmpMillionaireLanguage;
            _tmpMillionaireLanguage = _cursor.getString(_cursorIndexOfMillionaireLanguage);
            final int _tmpMillionaireLevel;
            _tmpMillionaireLevel = _cursor.getInt(_cursorIndexOfMillionaireLevel);
            final int _tmpMillionaireUpdate;
            _tmpMillionaireUpdate = _cursor.getInt(_cursorIndexOfMillionaireUpdate);
            _item = new Millionaire(_tmpMillionaireID,_tmpMillionaireQuestion,_tmpMillionaireAnswera,_tmpMillionaireAnswerb,_tmpMillionaireAnswerc,_tmpMillionaireAnswerd,_tmpMillionaireResult,_tmpMillionaireLanguage,_tmpMillionaireLevel,_tmpMillionaireUpdate);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
