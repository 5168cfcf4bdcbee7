package evdalin.millionaire.data;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.RoomDatabase;

import evdalin.millionaire.data.storage.dao.DeviceDAO;
import evdalin.millionaire.data.storage.dao.MillionaireDAO;
import evdalin.millionaire.data.storage.dao.UserDAO;
import evdalin.millionaire.data.storage.entities.Device;
import evdalin.millionaire.data.storage.entities.Millionaire;
import evdalin.millionaire.data.storage.entities.User;

/**
 * The local database. Room.databaseBuilder loads its implementation by name, AppDatabase_Impl in
 * this package, which builds the tables of these entities and hands out one DAO of each kind.
 */
@Database(entities = {Millionaire.class, Device.class, User.class}, version = DatabaseInfo.DB_VERSION)
public abstract class AppDatabase extends RoomDatabase {

    public abstract MillionaireDAO getMillionaireDAO();

    public abstract DeviceDAO getDeviceDAO();

    public abstract UserDAO getUserDAO();
}
