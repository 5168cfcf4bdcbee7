/*
 * Holds one user's profile in three forms. Room builds rows through the nine-argument constructor
 * and reads them back through the getters. Gson fills the private fields by their SerializedName
 * keys, and Parcel carries the same nine values in a fixed order. There are no setters, so a User
 * keeps the values it was built or parsed with.
 */
package evdalin.millionaire.data.storage.entities;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Row of the "user" table, also read from the server's JSON and sent in a Bundle as a Parcelable.
 * The JSON keys are the column names of DatabaseInfo.User.
 */
@Entity(tableName = "user")
public class User implements Parcelable
{
    /**
     * An id of 0 on insert lets the table assign the next one.
     */
    @PrimaryKey(autoGenerate = true)
    @SerializedName("id")
    @ColumnInfo(name = "id")
    private int id;

    @SerializedName("email")
    @ColumnInfo(name = "email")
    private String email;

    @SerializedName("password")
    @ColumnInfo(name = "password")
    private String password;

    @SerializedName("full_name")
    @ColumnInfo(name = "full_name")
    private String fullName;

    @SerializedName("address")
    @ColumnInfo(name = "address")
    private String address;

    @SerializedName("avatar")
    @ColumnInfo(name = "avatar")
    private String avatar;

    @SerializedName("birthday")
    @ColumnInfo(name = "birthday")
    private String birthday;

    @SerializedName("gender")
    @ColumnInfo(name = "gender")
    private String gender;

    @SerializedName("deviceID")
    @ColumnInfo(name = "deviceID")
    private String deviceID;

    /**
     * Room maps each column to the parameter with the same name as its field, so renaming a
     * parameter or field means renaming the other to match.
     */
    public User(int id, String email, String password, String fullName, String address, String avatar, String birthday, String gender, String deviceID) {
        this.id = id;
        this.email = email;
        this.password = password;
        this.fullName = fullName;
        this.address = address;
        this.avatar = avatar;
        this.birthday = birthday;
        this.gender = gender;
        this.deviceID = deviceID;
    }

    @Ignore
    public User() {
    }

    /**
     * Order must match writeToParcel: one int, then eight strings.
     */
    protected User(Parcel in) {
        // The fields are read in the exact order writeToParcel wrote them. Swapping two reads
        // would put one string's value into another field without any error.
        id = in.readInt();
        email = in.readString();
        password = in.readString();
        fullName = in.readString();
        address = in.readString();
        avatar = in.readString();
        birthday = in.readString();
        gender = in.readString();
        deviceID = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(email);
        dest.writeString(password);
        dest.writeString(fullName);
        dest.writeString(address);
        dest.writeString(avatar);
        dest.writeString(birthday);
        dest.writeString(gender);
        dest.writeString(deviceID);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    /**
     * Android looks this field up by the name CREATOR when a User is taken from a Parcel or
     * Bundle, so the name must not change.
     */
    public static final Parcelable.Creator<User> CREATOR = new Parcelable.Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }

    public String getPassword() {
        return password;
    }

    public String getFullName() {
        return fullName;
    }

    public String getAddress() {
        return address;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getGender() {
        return gender;
    }

    public String getDeviceID() {
        return deviceID;
    }
}
