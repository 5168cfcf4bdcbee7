/*
 * Holds one row of the millionaire table: a question string, four answer strings, a result string,
 * a language string, a level int and an update int. Room persists the fields and Gson reads them
 * from JSON. The same fields move between Android components as a Parcelable. writeToParcel emits
 * them in declaration order, and the Parcel constructor, reached through CREATOR, reads them back
 * in that exact order. Room builds rows with the ten-argument constructor, while the no-argument
 * one is for code that fills the object through setters.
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
 * Column names and JSON keys are spelled exactly like the field names. Renaming a field therefore
 * leaves the table and the JSON format unchanged unless the annotations are edited too.
 */
@Entity(tableName = "millionaire")
public class Millionaire implements Parcelable  {

    /**
     * With autoGenerate on an int key, Room treats 0 as unset on insert and assigns the next row
     * id. Any nonzero value is inserted as given.
     */
    @ColumnInfo(name = "millionaireID")
    @SerializedName("millionaireID")
    @PrimaryKey(autoGenerate = true)
    private int millionaireID;

    @ColumnInfo(name = "millionaireQuestion")
    @SerializedName("millionaireQuestion")
    private String millionaireQuestion;

    @ColumnInfo(name = "millionaireAnswera")
    @SerializedName("millionaireAnswera")
    private String millionaireAnswera;

    @ColumnInfo(name = "millionaireAnswerb")
    @SerializedName("millionaireAnswerb")
    private String millionaireAnswerb;

    @ColumnInfo(name = "millionaireAnswerc")
    @SerializedName("millionaireAnswerc")
    private String millionaireAnswerc;

    @ColumnInfo(name = "millionaireAnswerd")
    @SerializedName("millionaireAnswerd")
    private String millionaireAnswerd;

    @ColumnInfo(name = "millionaireResult")
    @SerializedName("millionaireResult")
    private String millionaireResult;

    @ColumnInfo(name = "millionaireLanguage")
    @SerializedName("millionaireLanguage")
    private String millionaireLanguage;

    @ColumnInfo(name = "millionaireLevel")
    @SerializedName("millionaireLevel")
    private int millionaireLevel;

    @ColumnInfo(name = "millionaireUpdate")
    @SerializedName("millionaireUpdate")
    private int millionaireUpdate;

    /**
     * Room uses this constructor to build objects from rows. Its parameter names match the fields,
     * so Room can map each column to an argument. Passing 0 as the ID lets the database assign one
     * on insert.
     */
    public Millionaire(int millionaireID, String millionaireQuestion, String millionaireAnswera, String millionaireAnswerb,
                       String millionaireAnswerc, String millionaireAnswerd, String millionaireResult, String millionaireLanguage, int millionaireLevel, int millionaireUpdate) {
        this.millionaireID = millionaireID;
        this.millionaireQuestion = millionaireQuestion;
        this.millionaireAnswera = millionaireAnswera;
        this.millionaireAnswerb = millionaireAnswerb;
        this.millionaireAnswerc = millionaireAnswerc;
        this.millionaireAnswerd = millionaireAnswerd;
        this.millionaireResult = millionaireResult;
        this.millionaireLanguage = millionaireLanguage;
        this.millionaireLevel = millionaireLevel;
        this.millionaireUpdate = millionaireUpdate;
    }

    @Ignore
    public Millionaire() {
    }

    /**
     * Reads must follow writeToParcel exactly: one int, seven strings, then two ints. Dropping a
     * single string read would put answer a's text into millionaireQuestion. Every later field
     * would shift as well, and the level and update ints would come from the wrong positions.
     */
    protected Millionaire(Parcel in) {
        millionaireID = in.readInt();
        millionaireQuestion = in.readString();
        millionaireAnswera = in.readString();
        millionaireAnswerb = in.readString();
        millionaireAnswerc = in.readString();
        millionaireAnswerd = in.readString();
        millionaireResult = in.readString();
        millionaireLanguage = in.readString();
        millionaireLevel = in.readInt();
        millionaireUpdate = in.readInt();
    }

    /**
     * Android finds this public static field by name to rebuild instances from a Parcel. newArray
     * only allocates an empty array of the requested size.
     */
    public static final Creator<Millionaire> CREATOR = new Creator<Millionaire>() {
        @Override
        public Millionaire createFromParcel(Parcel in) {
            return new Millionaire(in);
        }

        @Override
        public Millionaire[] newArray(int size) {
            return new Millionaire[size];
        }
    };

    public static Creator<Millionaire> getCREATOR() {
        return CREATOR;
    }

    /**
     * Returns 0 because no file descriptors are written to the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument does not change the output. The sequence of int, seven strings and two
     * ints must stay in step with the Parcel constructor above.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.millionaireID);
        parcel.writeString(this.millionaireQuestion);
        parcel.writeString(this.millionaireAnswera);
        parcel.writeString(this.millionaireAnswerb);
        parcel.writeString(this.millionaireAnswerc);
        parcel.writeString(this.millionaireAnswerd);
        parcel.writeString(this.millionaireResult);
        parcel.writeString(this.millionaireLanguage);
        parcel.writeInt(this.millionaireLevel);
        parcel.writeInt(this.millionaireUpdate);
    }

    public int getMillionaireID() {
        return millionaireID;
    }

    /**
     * A nonzero ID set here is kept as the key if the object is later inserted; only 0 leaves the
     * key to auto-generation.
     */
    public void setMillionaireID(int millionaireID) {
        this.millionaireID = millionaireID;
    }

    public String getMillionaireQuestion() {
        return millionaireQuestion;
    }

    public void setMillionaireQuestion(String millionaireQuestion) {
        this.millionaireQuestion = millionaireQuestion;
    }

    public String getMillionaireAnswera() {
        return millionaireAnswera;
    }

    public void setMillionaireAnswera(String millionaireAnswera) {
        this.millionaireAnswera = millionaireAnswera;
    }

    public String getMillionaireAnswerb() {
        return millionaireAnswerb;
    }

    public void setMillionaireAnswerb(String millionaireAnswerb) {
        this.millionaireAnswerb = millionaireAnswerb;
    }

    public String getMillionaireAnswerc() {
        return millionaireAnswerc;
    }

    public void setMillionaireAnswerc(String millionaireAnswerc) {
        this.millionaireAnswerc = millionaireAnswerc;
    }

    public String getMillionaireAnswerd() {
        return millionaireAnswerd;
    }

    public void setMillionaireAnswerd(String millionaireAnswerd) {
        this.millionaireAnswerd = millionaireAnswerd;
    }

    public String getMillionaireResult() {
        return millionaireResult;
    }

    public void setMillionaireResult(String millionaireResult) {
        this.millionaireResult = millionaireResult;
    }

    public String getMillionaireLanguage() {
        return millionaireLanguage;
    }

    public void setMillionaireLanguage(String millionaireLanguage) {
        this.millionaireLanguage = millionaireLanguage;
    }

    public int getMillionaireLevel() {
        return millionaireLevel;
    }

    public void setMillionaireLevel(int millionaireLevel) {
        this.millionaireLevel = millionaireLevel;
    }

    public int getMillionaireUpdate() {
        return millionaireUpdate;
    }

    public void setMillionaireUpdate(int millionaireUpdate) {
        this.millionaireUpdate = millionaireUpdate;
    }
}
