/*
 * Writes and reads the `user` table through a RoomDatabase, turning User objects into bound SQL
 * parameters and cursor rows back into User objects. The constructor builds an insert adapter that
 * aborts on conflict, an update adapter and a reusable delete statement. Each write method wraps
 * its statement in a transaction, so a thrown error rolls the change back. getItem binds the email
 * when it is called but runs its query only when the returned Maybe is subscribed.
 */
package evdalin.millionaire.data.storage.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import evdalin.millionaire.data.storage.entities.User;

@SuppressWarnings("unchecked")
public class UserDAO_Impl implements UserDAO {
  /**
   * Database that every adapter and statement here is built on; each call opens its own
   * transaction on it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfUser;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfUser;

  /**
   * Shared delete-by-email statement, acquired before and released after each deleteUser call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteUser;

  public UserDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so a new User with id 0 gets a key chosen by SQLite
        // when id is the integer primary key; on a conflict the insert aborts and throws.
        return "INSERT OR ABORT INTO `user`(`id`,`email`,`password`,`full_name`,`address`,`avatar`,`birthday`,`gender`,`deviceID`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        // Binding positions follow the column list: 1 id, 2 email, 3 password, 4 full_name, 5
        // address, 6 avatar, 7 birthday, 8 gender, 9 deviceID; null text is bound as SQL NULL.
        stmt.bindLong(1, value.getId());
        if (value.getEmail() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEmail());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPassword());
        }
        if (value.getFullName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFullName());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAddress());
        }
        if (value.getAvatar() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAvatar());
        }
        if (value.getBirthday() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBirthday());
        }
        if (value.getGender() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getGender());
        }
        if (value.getDeviceID() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDeviceID());
        }
      }
    };
    this.__updateAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // Rewrites every column and finds the row through the final id placeholder.
        return "UPDATE OR ABORT `user` SET `id` = ?,`email` = ?,`password` = ?,`full_name` = ?,`address` = ?,`avatar` = ?,`birthday` = ?,`gender` = ?,`deviceID` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        stmt.bindLong(1, value.getId());
        if (value.getEmail() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEmail());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPassword());
        }
        if (value.getFullName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFullName());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAddress());
        }
        if (value.getAvatar() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAvatar());
        }
        if (value.getBirthday() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBirthday());
        }
        if (value.getGender() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getGender());
        }
        if (value.getDeviceID() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDeviceID());
        }
        // Position 10 is the WHERE key and repeats the id bound at position 1, so a User with id 4
        // changes only row 4 and its id stays 4.
        stmt.bindLong(10, value.getId());
      }
    };
    this.__preparedStmtOfDeleteUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user WHERE email = ?";
        return _query;
      }
    };
  }

  @Override
  public long saveItem(final User userEntity) {
    __db.beginTransaction();
    try {
      // Returns the row ID of the inserted user; if the insert throws, setTransactionSuccessful is
      // skipped and endTransaction rolls the insert back.
      long _result = __insertionAdapterOfUser.insertAndReturnId(userEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final User... user) {
    __db.beginTransaction();
    try {
      int _total = 0;
      // The total is the number of rows changed across all the given users; a user whose id
      // matches no row adds 0.
      _total += __updateAdapterOfUser.handleMultiple(user);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteUser(final String email) {
    // The statement is acquired before the transaction and released in finally after the
    // transaction ends, so it is handed back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUser.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null email binds NULL, and because email = NULL is never true in SQL, this deletes no
      // rows and returns 0.
      if (email == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, email);
      }
      // Returns the number of rows removed, which is more than one if several rows share the
      // email.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteUser.release(_stmt);
    }
  }

  @Override
  public Maybe<List<User>> getItem(final String email) {
    final String _sql = "SELECT * FROM user WHERE email = ?";
    // The email is bound here, when the method is called; the query itself runs only on
    // subscription.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (email == null) {
      // As in deleteUser, a null email matches no row, so the Maybe then emits an empty list.
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, email);
    }
    return Maybe.fromCallable(new Callable<List<User>>() {
      @Override
      public List<User> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // A missing column makes getColumnIndexOrThrow throw IllegalArgumentException before any
          // row is read.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
          final int _cursorIndexOfPassword = _cursor.getColumnIndexOrThrow("password");
          final int _cursorIndexOfFullName = _cursor.getColumnIndexOrThrow("full_name");
          final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
          final int _cursorIndexOfAvatar = _cursor.getColumnIndexOrThrow("avatar");
          final int _cursorIndexOfBirthday = _cursor.getColumnIndexOrThrow("birthday");
          final int _cursorIndexOfGender = _cursor.getColumnIndexOrThrow("gender");
          final int _cursorIndexOfDeviceID = _cursor.getColumnIndexOrThrow("deviceID");
          final List<User> _result = new ArrayList<User>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final User _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            final String _tmpPassword;
            _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            final String _tmpFullName;
            _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            final String _tmpAvatar;
            _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            final String _tmpBirthday;
            _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
            final String _tmpGender;
            _tmpGender = _cursor.getString(_cursorIndexOfGender);
            final String _tmpDeviceID;
            _tmpDeviceID = _cursor.getString(_cursorIndexOfDeviceID);
            // Arguments follow the User constructor order, which matches the order the writers
            // bind.
            _item = new User(_tmpId,_tmpEmail,_tmpPassword,_tmpFullName,_tmpAddress,_tmpAvatar,_tmpBirthday,_tmpGender,_tmpDeviceID);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is freed even if mapping a row fails.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query object is released when the callable is garbage-collected, not after the first
        // run, so a later subscription can reuse it.
        _statement.release();
      }
    });
  }
}
