/*
 * Describes one level, with an id, a name, a logo string and a money string, stored in the level
 * table. It is read from JSON whose keys equal the field names and is passed between components in
 * parcels. Room uses the four-argument constructor and pairs its parameters with fields by name.
 * Money is kept as a string, so any arithmetic on it needs parsing by the caller.
 */
package evdalin.millionaire.data.storage.entities;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

@Entity(tableName = "level")
public class Level implements Parcelable
{
    /**
     * Room generates this key on insert when it is 0. A nonzero value is stored as given.
     */
    @PrimaryKey(autoGenerate = true)
    @SerializedName("mLevelID")
    @ColumnInfo(name = "mLevelID")
    private int mLevelID;

    @SerializedName("mLevelName")
    @ColumnInfo(name = "mLevelName")
    private String mLevelName;

    /**
     * Stored and returned unchanged as text. Nothing in this class resolves or checks it.
     */
    @SerializedName("mLevelLogo")
    @ColumnInfo(name = "mLevelLogo")
    private String mLevelLogo;

    @SerializedName("mLevelMoney")
    @ColumnInfo(name = "mLevelMoney")
    private String mLevelMoney;

    public Level(int mLevelID, String mLevelName, String mLevelLogo, String mLevelMoney) {
        this.mLevelID = mLevelID;
        this.mLevelName = mLevelName;
        this.mLevelLogo = mLevelLogo;
        this.mLevelMoney = mLevelMoney;
    }

    /**
     * Marked so Room ignores it. The id starts at 0 and the three strings start at null.
     */
    @Ignore
    public Level() {
    }

    public int getmLevelID() {
        return mLevelID;
    }

    public String getLevelName() {
        return mLevelName;
    }

    public String getLevelLogo() {
        return mLevelLogo;
    }

    /**
     * The setters for id, name and logo keep the m prefix, while setLevelMoney drops it. Callers
     * must use the names as written.
     */
    public void setmLevelID(int mLevelID) {
        this.mLevelID = mLevelID;
    }

    public void setmLevelName(String mLevelName) {
        this.mLevelName = mLevelName;
    }

    public void setmLevelLogo(String mLevelLogo) {
        this.mLevelLogo = mLevelLogo;
    }

    public String getLevelMoney() {
        return mLevelMoney;
    }

    public void setLevelMoney(String mLevelMoney) {
        this.mLevelMoney = mLevelMoney;
    }

    /**
     * Reads id, name, logo, money in that order. writeToParcel appears after describeContents in
     * this class but must write the same sequence.
     */
    protected Level(Parcel in) {
        mLevelID = in.readInt();
        mLevelName = in.readString();
        mLevelLogo = in.readString();
        mLevelMoney = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in the order the parcel constructor reads.
        dest.writeInt(mLevelID);
        dest.writeString(mLevelName);
        dest.writeString(mLevelLogo);
        dest.writeString(mLevelMoney);
    }

    public static final Parcelable.Creator<Level> CREATOR = new Parcelable.Creator<Level>() {
        @Override
        public Level createFromParcel(Parcel in) {
            return new Level(in);
        }

        @Override
        public Level[] newArray(int size) {
            return new Level[size];
        }
    };

    public static Creator<Level> getCREATOR() {
        return CREATOR;
    }
}
