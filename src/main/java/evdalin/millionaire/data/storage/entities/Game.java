/*
 * Records one played game as a score, a time string, a question string and a player id, for the
 * Game table, for Gson and for parcels. JSON keys drop the m prefix (gameID), while columns keep
 * it (mGameID), so each field has two outside names. Room builds rows through the five-argument
 * constructor, whose parameter names match the fields. The parcel constructor and writeToParcel
 * share the order int, int, string, string, int.
 */
package evdalin.millionaire.data.storage.entities;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

@Entity(tableName = "Game")
public class Game implements Parcelable
{
    /**
     * Room generates this key on insert when it is 0. A nonzero value is stored as given.
     */
    @PrimaryKey(autoGenerate = true)
    @SerializedName("gameID")
    @ColumnInfo(name = "mGameID")
    private int mGameID;

    @SerializedName("gameScore")
    @ColumnInfo(name = "mGameScore")
    private int mGameScore;

    /**
     * The time is kept as free text that is never parsed or checked, so its format is whatever the
     * caller supplied.
     */
    @SerializedName("gameTime")
    @ColumnInfo(name = "mGameTime")
    private String mGameTime;

    @SerializedName("gameQuestion")
    @ColumnInfo(name = "mGameQuestion")
    private String mGameQuestion;

    /**
     * Links the game to a player only by value. No foreign key is declared, so Room does not check
     * the id against any table.
     */
    @SerializedName("playerID")
    @ColumnInfo(name = "mPlayerID")
    private int mPlayerID;

    public Game(int mGameID, int mGameScore, String mGameTime, String mGameQuestion, int mPlayerID) {
        this.mGameID = mGameID;
        this.mGameScore = mGameScore;
        this.mGameTime = mGameTime;
        this.mGameQuestion = mGameQuestion;
        this.mPlayerID = mPlayerID;
    }

    /**
     * Marked so Room ignores it. It leaves the three ints at 0 and the two strings at null.
     */
    @Ignore
    public Game() {
    }

    /**
     * Reads two ints, two strings, then an int. Changing any type or position here without the
     * same change in writeToParcel shifts every later field.
     */
    protected Game(Parcel in) {
        mGameID = in.readInt();
        mGameScore = in.readInt();
        mGameTime = in.readString();
        mGameQuestion = in.readString();
        mPlayerID = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in the same order the parcel constructor reads.
        dest.writeInt(mGameID);
        dest.writeInt(mGameScore);
        dest.writeString(mGameTime);
        dest.writeString(mGameQuestion);
        dest.writeInt(mPlayerID);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Game> CREATOR = new Parcelable.Creator<Game>() {
        @Override
        public Game createFromParcel(Parcel in) {
            return new Game(in);
        }

        @Override
        public Game[] newArray(int size) {
            return new Game[size];
        }
    };

    public static Creator<Game> getCREATOR() {
        return CREATOR;
    }

    public int getmGameID() {
        return mGameID;
    }

    public void setmGameID(int mGameID) {
        this.mGameID = mGameID;
    }

    public int getmGameScore() {
        return mGameScore;
    }

    public void setmGameScore(int mGameScore) {
        this.mGameScore = mGameScore;
    }

    public String getmGameTime() {
        return mGameTime;
    }

    public void setmGameTime(String mGameTime) {
        this.mGameTime = mGameTime;
    }

    public String getmGameQuestion() {
        return mGameQuestion;
    }

    public void setmGameQuestion(String mGameQuestion) {
        this.mGameQuestion = mGameQuestion;
    }

    public int getmPlayerID() {
        return mPlayerID;
    }

    public void setmPlayerID(int mPlayerID) {
        this.mPlayerID = mPlayerID;
    }
}
