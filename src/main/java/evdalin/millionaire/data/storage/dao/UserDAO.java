/*
 * Declares the data-access operations on User rows: insert, update, delete by email and lookup by
 * email; UserDAO_Impl carries them out.
 */
package evdalin.millionaire.data.storage.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import io.reactivex.Maybe;

import java.util.List;

import evdalin.millionaire.data.storage.entities.User;

@Dao
public interface UserDAO {

    @Insert
    long saveItem(final User userEntity);

    @Update
    int update(User... user);

    /**
     * Returns the number of rows deleted.
     */
    @Query("DELETE FROM user WHERE email = :email")
    int deleteUser(String email);

    @Query("SELECT * FROM user WHERE email = :email")
    Maybe<List<User>> getItem(String email);

}
