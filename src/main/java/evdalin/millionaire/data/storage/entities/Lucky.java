/*
 * Holds one lucky record, a point string tied to a player id, as a row of the lucky table, a Gson
 * object and a parcel. The JSON key playerID feeds the column mLuckyPlayerID, and Game uses the
 * same key for its own player field. The parcel constructor and writeToParcel share the order int,
 * string, int.
 */
package evdalin.millionaire.data.storage.entities;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

@Entity(tableName = "lucky")
public class Lucky implements Parcelable
{
    /**
     * Room generates this key on insert when it is 0. A nonzero value is stored as given.
     */
    @PrimaryKey(autoGenerate = true)
    @SerializedName("luckyID")
    @ColumnInfo(name = "mLuckyID")
    private int mLuckyID;

    /**
     * Points are a string, not a number, so comparing or adding them needs parsing first. A null
     * value passes through the parcel and storage as null.
     */
    @SerializedName("luckyPoint")
    @ColumnInfo(name = "mLuckyPoint")
    private String mLuckyPoint;

    /**
     * The JSON key and the column name differ here, so renaming one does not rename the other.
     */
    @SerializedName("playerID")
    @ColumnInfo(name = "mLuckyPlayerID")
    private int mLuckyPlayerID;

    public Lucky(int mLuckyID, String mLuckyPoint, int mLuckyPlayerID) {
        this.mLuckyID = mLuckyID;
        this.mLuckyPoint = mLuckyPoint;
        this.mLuckyPlayerID = mLuckyPlayerID;
    }

    @Ignore
    public Lucky() {
    }

    /**
     * Reads an int, a string, then an int, matching writeToParcel position for position.
     */
    protected Lucky(Parcel in) {
        mLuckyID = in.readInt();
        mLuckyPoint = in.readString();
        mLuckyPlayerID = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in the order the parcel constructor reads.
        dest.writeInt(mLuckyID);
        dest.writeString(mLuckyPoint);
        dest.writeInt(mLuckyPlayerID);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Lucky> CREATOR = new Parcelable.Creator<Lucky>() {
        @Override
        public Lucky createFromParcel(Parcel in) {
            return new Lucky(in);
        }

        @Override
        public Lucky[] newArray(int size) {
            return new Lucky[size];
        }
    };

    public static Creator<Lucky> getCREATOR() {
        return CREATOR;
    }

    public int getmLuckyID() {
        return mLuckyID;
    }

    public void setmLuckyID(int mLuckyID) {
        this.mLuckyID = mLuckyID;
    }

    public String getmLuckyPoint() {
        return mLuckyPoint;
    }

    public void setmLuckyPoint(String mLuckyPoint) {
        this.mLuckyPoint = mLuckyPoint;
    }

    /**
     * Returns the player link, which is 0 if it was never set.
     */
    public int getmLuckyPlayerID() {
        return mLuckyPlayerID;
    }

    public void setmLuckyPlayerID(int mLuckyPlayerID) {
        this.mLuckyPlayerID = mLuckyPlayerID;
    }
}
