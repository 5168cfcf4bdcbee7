/*
 * Stores one row of the device table: fifteen level strings and two user identifiers. The row
 * moves between JSON through Gson, the Room database and Android parcels. Room builds rows through
 * the full constructor and matches each parameter to a field by name. The no-argument constructor
 * serves other callers. The parcel constructor and writeToParcel share one fixed order of eighteen
 * values (int, fifteen strings, int, string), and both must stay in step.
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
 * Room maps this class to the table named device. Each column name below equals its field name and
 * its JSON key, so one name ties together the Java, SQL and JSON forms.
 */
@Entity(tableName = "device")
public class Device implements Parcelable
{
    /**
     * Room generates this key on insert when it is 0. A new Device built with 0 gets the next free
     * id, while any other value is stored as given and must not repeat an existing key.
     */
    @PrimaryKey(autoGenerate = true)
    @SerializedName("mUserMillionaireID")
    @ColumnInfo(name = "mUserMillionaireID")
    private int mUserMillionaireID;

    /**
     * The level values are strings with no format check in this class. Any text, including null,
     * is stored, serialized and parcelled unchanged.
     */
    @SerializedName("mUserMillionaireLevelOne")
    @ColumnInfo(name = "mUserMillionaireLevelOne")
    private String mUserMillionaireLevelOne;

    @SerializedName("mUserMillionaireLevelTwo")
    @ColumnInfo(name = "mUserMillionaireLevelTwo")
    private String mUserMillionaireLevelTwo;

    @SerializedName("mUserMillionaireLevelThree")
    @ColumnInfo(name = "mUserMillionaireLevelThree")
    private String mUserMillionaireLevelThree;

    @SerializedName("mUserMillionaireLevelFour")
    @ColumnInfo(name = "mUserMillionaireLevelFour")
    private String mUserMillionaireLevelFour;

    @SerializedName("mUserMillionaireLevelFive")
    @ColumnInfo(name = "mUserMillionaireLevelFive")
    private String mUserMillionaireLevelFive;

    @SerializedName("mUserMillionaireLevelSix")
    @ColumnInfo(name = "mUserMillionaireLevelSix")
    private String mUserMillionaireLevelSix;

    @SerializedName("mUserMillionaireLevelSeven")
    @ColumnInfo(name = "mUserMillionaireLevelSeven")
    private String mUserMillionaireLevelSeven;

    @SerializedName("mUserMillionaireLevelEight")
    @ColumnInfo(name = "mUserMillionaireLevelEight")
    private String mUserMillionaireLevelEight;

    @SerializedName("mUserMillionaireLevelNine")
    @ColumnInfo(name = "mUserMillionaireLevelNine")
    private String mUserMillionaireLevelNine;

    @SerializedName("mUserMillionaireLevelTen")
    @ColumnInfo(name = "mUserMillionaireLevelTen")
    private String mUserMillionaireLevelTen;

    @SerializedName("mUserMillionaireLevelEleven")
    @ColumnInfo(name = "mUserMillionaireLevelEleven")
    private String mUserMillionaireLevelEleven;

    @SerializedName("mUserMillionaireLevelTwelve")
    @ColumnInfo(name = "mUserMillionaireLevelTwelve")
    private String mUserMillionaireLevelTwelve;

    @SerializedName("mUserMillionaireLevelThirteen")
    @ColumnInfo(name = "mUserMillionaireLevelThirteen")
    private String mUserMillionaireLevelThirteen;

    @SerializedName("mUserMillionaireLevelFourteen")
    @ColumnInfo(name = "mUserMillionaireLevelFourteen")
    private String mUserMillionaireLevelFourteen;

    /**
     * The column name and JSON key use this exact spelling. Changing it changes both the table
     * schema and the JSON field that is read and written.
     */
    @SerializedName("mUserMillionaireLevelFifthteen")
    @ColumnInfo(name = "mUserMillionaireLevelFifthteen")
    private String mUserMillionaireLevelFifthteen;

    /**
     * A plain int column, unlike the generated key above. It stays 0 when an instance comes from
     * the no-argument constructor and nothing sets it.
     */
    @SerializedName("mUserID")
    @ColumnInfo(name = "mUserID")
    private int mUserID;

    /**
     * The device identifier is kept as a string and is not checked for format or length here.
     */
    @SerializedName("mUserDeviceID")
    @ColumnInfo(name = "mUserDeviceID")
    private String mUserDeviceID;

    /**
     * Room's chosen constructor. Its parameter names match the field names exactly, which is how
     * Room pairs each column with an argument, so renaming a parameter breaks that pairing. Each
     * argument is stored as given, with no null or range checks.
     */
    public Device(int mUserMillionaireID, String mUserMillionaireLevelOne, String mUserMillionaireLevelTwo, String mUserMillionaireLevelThree, String mUserMillionaireLevelFour, String mUserMillionaireLevelFive, String mUserMillionaireLevelSix, String mUserMillionaireLevelSeven, String mUserMillionaireLevelEight, String mUserMillionaireLevelNine, String mUserMillionaireLevelTen, String mUserMillionaireLevelEleven, String mUserMillionaireLevelTwelve, String mUserMillionaireLevelThirteen, String mUserMillionaireLevelFourteen, String mUserMillionaireLevelFifthteen, int mUserID, String mUserDeviceID) {
        this.mUserMillionaireID = mUserMillionaireID;
        this.mUserMillionaireLevelOne = mUserMillionaireLevelOne;
        this.mUserMillionaireLevelTwo = mUserMillionaireLevelTwo;
        this.mUserMillionaireLevelThree = mUserMillionaireLevelThree;
        this.mUserMillionaireLevelFour = mUserMillionaireLevelFour;
        this.mUserMillionaireLevelFive = mUserMillionaireLevelFive;
        this.mUserMillionaireLevelSix = mUserMillionaireLevelSix;
        this.mUserMillionaireLevelSeven = mUserMillionaireLevelSeven;
        this.mUserMillionaireLevelEight = mUserMillionaireLevelEight;
        this.mUserMillionaireLevelNine = mUserMillionaireLevelNine;
        this.mUserMillionaireLevelTen = mUserMillionaireLevelTen;
        this.mUserMillionaireLevelEleven = mUserMillionaireLevelEleven;
        this.mUserMillionaireLevelTwelve = mUserMillionaireLevelTwelve;
        this.mUserMillionaireLevelThirteen = mUserMillionaireLevelThirteen;
        this.mUserMillionaireLevelFourteen = mUserMillionaireLevelFourteen;
        this.mUserMillionaireLevelFifthteen = mUserMillionaireLevelFifthteen;
        this.mUserID = mUserID;
        this.mUserDeviceID = mUserDeviceID;
    }

    /**
     * Marked so Room does not use it. It leaves both ints at 0 and all sixteen strings at null,
     * for callers and setters to fill in.
     */
    @Ignore
    public Device() {

    }

    /**
     * Rebuilds a Device from a parcel made by writeToParcel. It reads the id, then the fifteen
     * levels from One to Fifthteen, then the user id and device id. Each read must match the type
     * and position of its write. For example, reading mUserID before the levels would consume data
     * meant for the first level string and shift every later field.
     */
    protected Device(Parcel in) {
        mUserMillionaireID = in.readInt();
        mUserMillionaireLevelOne = in.readString();
        mUserMillionaireLevelTwo = in.readString();
        mUserMillionaireLevelThree = in.readString();
        mUserMillionaireLevelFour = in.readString();
        mUserMillionaireLevelFive = in.readString();
        mUserMillionaireLevelSix = in.readString();
        mUserMillionaireLevelSeven = in.readString();
        mUserMillionaireLevelEight = in.readString();
        mUserMillionaireLevelNine = in.readString();
        mUserMillionaireLevelTen = in.readString();
        mUserMillionaireLevelEleven = in.readString();
        mUserMillionaireLevelTwelve = in.readString();
        mUserMillionaireLevelThirteen = in.readString();
        mUserMillionaireLevelFourteen = in.readString();
        mUserMillionaireLevelFifthteen = in.readString();
        mUserID = in.readInt();
        mUserDeviceID = in.readString();
    }



    /**
     * Writes the eighteen fields in exactly the order the parcel constructor reads them. The flags
     * argument goes unused because every field is an int or a String.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mUserMillionaireID);
        dest.writeString(mUserMillionaireLevelOne);
        dest.writeString(mUserMillionaireLevelTwo);
        dest.writeString(mUserMillionaireLevelThree);
        dest.writeString(mUserMillionaireLevelFour);
        dest.writeString(mUserMillionaireLevelFive);
        dest.writeString(mUserMillionaireLevelSix);
        dest.writeString(mUserMillionaireLevelSeven);
        dest.writeString(mUserMillionaireLevelEight);
        dest.writeString(mUserMillionaireLevelNine);
        dest.writeString(mUserMillionaireLevelTen);
        dest.writeString(mUserMillionaireLevelEleven);
        dest.writeString(mUserMillionaireLevelTwelve);
        dest.writeString(mUserMillionaireLevelThirteen);
        dest.writeString(mUserMillionaireLevelFourteen);
        dest.writeString(mUserMillionaireLevelFifthteen);
        dest.writeInt(mUserID);
        dest.writeString(mUserDeviceID);
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this public static field by the name CREATOR to unparcel a Device, so its name
     * and modifiers must stay as they are.
     */
    public static final Parcelable.Creator<Device> CREATOR = new Parcelable.Creator<Device>() {
        @Override
        public Device createFromParcel(Parcel in) {
            // Delegates to the protected parcel constructor, the only place here that reads a
            // Device back from a parcel.
            return new Device(in);
        }

        @Override
        public Device[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new Device[size];
        }
    };

    public static Creator<Device> getCREATOR() {
        // Returns the same CREATOR instance, for code that reaches it through a getter instead of
        // the field.
        return CREATOR;
    }

    public int getUserMillionaireID() {
        // Returns the key, which stays 0 on an instance built with the no-argument constructor
        // until a caller sets it.
        return mUserMillionaireID;
    }

    /**
     * Setting a nonzero id before an insert makes Room store that value instead of generating one.
     */
    public void setUserMillionaireID(int mUserMillionaireID) {
        this.mUserMillionaireID = mUserMillionaireID;
    }

    /**
     * Each level getter and setter pair reads or replaces one string as it is. No setter copies,
     * trims or validates its argument.
     */
    public String getUserMillionaireLevelOne() {
        return mUserMillionaireLevelOne;
    }

    public void setUserMillionaireLevelOne(String mUserMillionaireLevelOne) {
        this.mUserMillionaireLevelOne = mUserMillionaireLevelOne;
    }

    public String getUserMillionaireLevelTwo() {
        return mUserMillionaireLevelTwo;
    }

    public void setUserMillionaireLevelTwo(String mUserMillionaireLevelTwo) {
        this.mUserMillionaireLevelTwo = mUserMillionaireLevelTwo;
    }

    public String getUserMillionaireLevelThree() {
        return mUserMillionaireLevelThree;
    }

    public void setUserMillionaireLevelThree(String mUserMillionaireLevelThree) {
        this.mUserMillionaireLevelThree = mUserMillionaireLevelThree;
    }

    public String getUserMillionaireLevelFour() {
        return mUserMillionaireLevelFour;
    }

    public void setUserMillionaireLevelFour(String mUserMillionaireLevelFour) {
        this.mUserMillionaireLevelFour = mUserMillionaireLevelFour;
    }

    public String getUserMillionaireLevelFive() {
        return mUserMillionaireLevelFive;
    }

    public void setUserMillionaireLevelFive(String mUserMillionaireLevelFive) {
        this.mUserMillionaireLevelFive = mUserMillionaireLevelFive;
    }

    public String getUserMillionaireLevelSix() {
        return mUserMillionaireLevelSix;
    }

    public void setUserMillionaireLevelSix(String mUserMillionaireLevelSix) {
        this.mUserMillionaireLevelSix = mUserMillionaireLevelSix;
    }

    public String getUserMillionaireLevelSeven() {
        return mUserMillionaireLevelSeven;
    }

    public void setUserMillionaireLevelSeven(String mUserMillionaireLevelSeven) {
        this.mUserMillionaireLevelSeven = mUserMillionaireLevelSeven;
    }

    public String getUserMillionaireLevelEight() {
        return mUserMillionaireLevelEight;
    }

    public void setUserMillionaireLevelEight(String mUserMillionaireLevelEight) {
        this.mUserMillionaireLevelEight = mUserMillionaireLevelEight;
    }

    public String getUserMillionaireLevelNine() {
        return mUserMillionaireLevelNine;
    }

    public void setUserMillionaireLevelNine(String mUserMillionaireLevelNine) {
        this.mUserMillionaireLevelNine = mUserMillionaireLevelNine;
    }

    public String getUserMillionaireLevelTen() {
        return mUserMillionaireLevelTen;
    }

    public void setUserMillionaireLevelTen(String mUserMillionaireLevelTen) {
        this.mUserMillionaireLevelTen = mUserMillionaireLevelTen;
    }

    public String getUserMillionaireLevelEleven() {
        return mUserMillionaireLevelEleven;
    }

    public void setUserMillionaireLevelEleven(String mUserMillionaireLevelEleven) {
        this.mUserMillionaireLevelEleven = mUserMillionaireLevelEleven;
    }

    public String getUserMillionaireLevelTwelve() {
        return mUserMillionaireLevelTwelve;
    }

    public void setUserMillionaireLevelTwelve(String mUserMillionaireLevelTwelve) {
        this.mUserMillionaireLevelTwelve = mUserMillionaireLevelTwelve;
    }

    public String getUserMillionaireLevelThirteen() {
        return mUserMillionaireLevelThirteen;
    }

    public void setUserMillionaireLevelThirteen(String mUserMillionaireLevelThirteen) {
        this.mUserMillionaireLevelThirteen = mUserMillionaireLevelThirteen;
    }

    public String getUserMillionaireLevelFourteen() {
        return mUserMillionaireLevelFourteen;
    }

    public void setUserMillionaireLevelFourteen(String mUserMillionaireLevelFourteen) {
        this.mUserMillionaireLevelFourteen = mUserMillionaireLevelFourteen;
    }

    /**
     * The accessor names carry the same Fifthteen spelling as the field, so callers must use them
     * as written.
     */
    public String getUserMillionaireLevelFifthteen() {
        return mUserMillionaireLevelFifthteen;
    }

    public void setUserMillionaireLevelFifthteen(String mUserMillionaireLevelFifthteen) {
        this.mUserMillionaireLevelFifthteen = mUserMillionaireLevelFifthteen;
    }

    /**
     * Returns the user id column, which has no link to any other table declared in this class.
     */
    public int getUserID() {
        return mUserID;
    }

    public void setUserID(int mUserID) {
        this.mUserID = mUserID;
    }

    public String getUserDeviceID() {
        return mUserDeviceID;
    }

    /**
     * Replaces the device id string unchanged, including with null.
     */
    public void setUserDeviceID(String mUserDeviceID) {
        this.mUserDeviceID = mUserDeviceID;
    }
}
