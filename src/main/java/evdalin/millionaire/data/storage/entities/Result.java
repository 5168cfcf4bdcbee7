package evdalin.millionaire.data.storage.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One finished game as the server lists it, not a table. Sent in a Bundle as a Parcelable to the
 * result detail screen.
 */
public class Result implements Parcelable
{
    @SerializedName("id")
    private int id;

    @SerializedName("player_name")
    private String playerName;

    @SerializedName("player_avatar")
    private String playerAvatar;

    /**
     * Digits in a String, as the server sends them.
     */
    @SerializedName("player_score")
    private String playerScore;

    @SerializedName("game_time")
    private String gameTime;

    @SerializedName("game_question")
    private String gameQuestion;

    /**
     * Not in the JSON: the place in the sorted list, set by the app.
     */
    private int orderID;

    public Result() {
    }

    /**
     * Order must match writeToParcel: int, five strings, int.
     */
    protected Result(Parcel in) {
        id = in.readInt();
        playerName = in.readString();
        playerAvatar = in.readString();
        playerScore = in.readString();
        gameTime = in.readString();
        gameQuestion = in.readString();
        orderID = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(playerName);
        dest.writeString(playerAvatar);
        dest.writeString(playerScore);
        dest.writeString(gameTime);
        dest.writeString(gameQuestion);
        dest.writeInt(orderID);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
        @Override
        public Result createFromParcel(Parcel in) {
            return new Result(in);
        }

        @Override
        public Result[] newArray(int size) {
            return new Result[size];
        }
    };

    public String getPlayerName() {
        return playerName;
    }

    public String getPlayerAvatar() {
        return playerAvatar;
    }

    public String getPlayerScore() {
        return playerScore;
    }

    public String getGameTime() {
        return gameTime;
    }

    public String getGameQuestion() {
        return gameQuestion;
    }

    public int getOrderID() {
        return orderID;
    }

    public void setOrderID(int orderID) {
        this.orderID = orderID;
    }
}
