/*
 * Room data-access interface for the device table: reads all rows or those matching one device ID,
 * inserts lists or single rows, and rewrites a whole row keyed by mUserMillionaireID. Room
 * generates the SQL bindings, mapping each :name placeholder to the same-named method parameter.
 */
package evdalin.millionaire.data.storage.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import io.reactivex.Maybe;

import java.util.List;

import evdalin.millionaire.data.storage.entities.Device;

import static android.arch.persistence.room.OnConflictStrategy.REPLACE;

@Dao
public interface DeviceDAO {
    /**
     * Wrapped in an RxJava Maybe, so the rows are read only when a caller subscribes.
     */
    @Query("SELECT * FROM device")
    Maybe<List<Device>> getAll();

    /**
     * Returns a list because nothing here makes mUserDeviceID unique, so several rows may match
     * one device ID.
     */
    @Query("SELECT * FROM device WHERE mUserDeviceID = :mUserDeviceID")
    Maybe<List<Device>> getDeviceFromDB(String mUserDeviceID);

    /**
     * REPLACE deletes any existing row that conflicts on a key or unique constraint and inserts
     * the new one, so re-saving a device overwrites it rather than failing.
     */
    @Insert(onConflict = REPLACE)
    void saveAll(List<Device> devices);

    /**
     * Uses Room's default ABORT conflict strategy, so inserting a row whose key already exists
     * throws instead of replacing it; the returned long is the new row's row ID.
     */
    @Insert
    public long saveItem(Device device);

    /**
     * Overwrites all fifteen level columns plus mUserID and mUserDeviceID in one statement, so
     * callers must pass every current value, not only the changed ones. The returned int is the
     * number of rows updated, 0 when no row has that mUserMillionaireID.
     */
    @Query("UPDATE device SET " +
            "mUserMillionaireLevelOne=:mUserMillionaireLevelOne," +
            "mUserMillionaireLevelTwo=:mUserMillionaireLevelTwo," +
            "mUserMillionaireLevelThree=:mUserMillionaireLevelThree," +
            "mUserMillionaireLevelFour=:mUserMillionaireLevelFour," +
            "mUserMillionaireLevelFive=:mUserMillionaireLevelFive," +
            "mUserMillionaireLevelSix=:mUserMillionaireLevelSix," +
            "mUserMillionaireLevelSeven=:mUserMillionaireLevelSeven," +
            "mUserMillionaireLevelEight=:mUserMillionaireLevelEight," +
            "mUserMillionaireLevelNine=:mUserMillionaireLevelNine," +
            "mUserMillionaireLevelTen=:mUserMillionaireLevelTen," +
            "mUserMillionaireLevelEleven=:mUserMillionaireLevelEleven," +
            "mUserMillionaireLevelTwelve=:mUserMillionaireLevelTwelve," +
            "mUserMillionaireLevelThirteen=:mUserMillionaireLevelThirteen," +
            "mUserMillionaireLevelFourteen=:mUserMillionaireLevelFourteen," +
            "mUserMillionaireLevelFifthteen=:mUserMillionaireLevelFifthteen," +
            "mUserID=:mUserID," +
            "mUserDeviceID=:mUserDeviceID WHERE mUserMillionaireID = :mUserMillionaireID")
    public int update(int mUserMillionaireID,
                      String mUserMillionaireLevelOne,
                      String mUserMillionaireLevelTwo,
                      String mUserMillionaireLevelThree,
                      String mUserMillionaireLevelFour,
                      String mUserMillionaireLevelFive,
                      String mUserMillionaireLevelSix,
                      String mUserMillionaireLevelSeven,
                      String mUserMillionaireLevelEight,
                      String mUserMillionaireLevelNine,

                      String mUserMillionaireLevelTen,
                      String mUserMillionaireLevelEleven,
                      String mUserMillionaireLevelTwelve,
                      String mUserMillionaireLevelThirteen,
                      String mUserMillionaireLevelFourteen,
                      String mUserMillionaireLevelFifthteen,
                      int mUserID,
                      String mUserDeviceID);
}
