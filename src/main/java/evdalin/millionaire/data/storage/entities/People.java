/*
 * Stores one row of the people table: an id, a name string, a logo string and an update int, with
 * the same key names for Room and Gson as the field names. Instances cross Android components as
 * Parcelables. writeToParcel writes int, string, string, int, and the Parcel constructor, obtained
 * through CREATOR, reads that same sequence back.
 */
package evdalin.millionaire.data.storage.entities;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

@Entity(tableName = "people")
public class People implements Parcelable {

    /**
     * Room auto-generates this key when the inserted value is 0. The m prefix is part of both the
     * column name and the JSON key, while the getters and setters drop it.
     */
    @ColumnInfo(name = "mPeopleID")
    @SerializedName("mPeopleID")
    @PrimaryKey(autoGenerate = true)
    private int mPeopleID;

    @ColumnInfo(name = "mPeopleName")
    @SerializedName("mPeopleName")
    private String mPeopleName;

    @ColumnInfo(name = "mPeopleLogo")
    @SerializedName("mPeopleLogo")
    private String mPeopleLogo;

    @ColumnInfo(name = "mPeopleUpdate")
    @SerializedName("mPeopleUpdate")
    private int mPeopleUpdate;

    public People(int mPeopleID, String mPeopleName, String mPeopleLogo, int mPeopleUpdate) {
        this.mPeopleID = mPeopleID;
        this.mPeopleName = mPeopleName;
        this.mPeopleLogo = mPeopleLogo;
        this.mPeopleUpdate = mPeopleUpdate;
    }

    /**
     * Ignored by Room, so rows are always built through the four-argument constructor.
     */
    @Ignore
    public People() {
    }

    /**
     * Read order must mirror writeToParcel. Swapping the name and logo reads would silently
     * exchange the two values, since both are strings.
     */
    protected People(Parcel in) {
        mPeopleID = in.readInt();
        mPeopleName = in.readString();
        mPeopleLogo = in.readString();
        mPeopleUpdate = in.readInt();
    }

    public static final Creator<People> CREATOR = new Creator<People>() {
        @Override
        public People createFromParcel(Parcel in) {
            return new People(in);
        }

        @Override
        public People[] newArray(int size) {
            return new People[size];
        }
    };

    public static Creator<People> getCREATOR() {
        return CREATOR;
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.mPeopleID);
        parcel.writeString(this.mPeopleName);
        parcel.writeString(this.mPeopleLogo);
        parcel.writeInt(this.mPeopleUpdate);
    }

    public int getPeopleID() {
        return mPeopleID;
    }

    public void setPeopleID(int mPeopleID) {
        this.mPeopleID = mPeopleID;
    }

    public String getPeopleName() {
        return mPeopleName;
    }

    public void setPeopleName(String mPeopleName) {
        this.mPeopleName = mPeopleName;
    }

    public String getPeopleLogo() {
        return mPeopleLogo;
    }

    public void setPeopleLogo(String mPeopleLogo) {
        this.mPeopleLogo = mPeopleLogo;
    }

    public int getPeopleUpdate() {
        return mPeopleUpdate;
    }

    public void setPeopleUpdate(int mPeopleUpdate) {
        this.mPeopleUpdate = mPeopleUpdate;
    }
}
