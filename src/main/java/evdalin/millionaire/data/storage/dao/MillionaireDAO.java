/*
 * Declares the access methods for millionaire rows: a single insert returning the new row ID, a
 * bulk insert that replaces conflicts, lazy Maybe-list reads of all rows or one level, and entity
 * updates.
 */
package evdalin.millionaire.data.storage.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import io.reactivex.Maybe;

import java.util.List;

import evdalin.millionaire.data.storage.entities.Millionaire;

@Dao
public interface MillionaireDAO {

    @Insert
    long saveItem(Millionaire obj);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveAll(List<Millionaire> objects);

    @Query("SELECT * FROM millionaire")
    Maybe<List<Millionaire>> getAll();

    /**
     * Returns only the rows whose millionaireLevel equals id; none match gives an empty list.
     */
    @Query("SELECT * FROM millionaire WHERE millionaireLevel = :id")
    Maybe<List<Millionaire>> getQuestionFromDB(int id);

    @Update
    int update(Millionaire... obj);
}
