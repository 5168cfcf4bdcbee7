/*
 * Holds two version strings that Gson reads from JSON and that Android components pass to each
 * other as a Parcelable. The parcel constructor reads the fields in the same order that
 * writeToParcel writes them, so the two must change together.
 */
package evdalin.millionaire.data.storage.entities;

import android.arch.persistence.room.Ignore;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Configure implements Parcelable
{
    @SerializedName("android-min-version")
    @Expose
    private String minimumVersion;

    @Expose
    @SerializedName("android-latest-version")
    private String newestVersion;

    /**
     * Room skips this constructor when it picks how to build instances, which leaves the
     * no-argument one.
     */
    @Ignore
    public Configure(String minimumVersion, String newestVersion) {
        this.minimumVersion = minimumVersion;
        this.newestVersion = newestVersion;
    }

    public Configure() {
    }

    public String getMinimumVersion() {
        return minimumVersion;
    }

    public void setMinimumVersion(String minimumVersion) {
        this.minimumVersion = minimumVersion;
    }

    public String getNewestVersion() {
        return newestVersion;
    }

    public void setNewestVersion(String newestVersion) {
        this.newestVersion = newestVersion;
    }

    /**
     * Reads minimum, then newest. Swapping these two reads would put each value into the other
     * field.
     */
    protected Configure(Parcel in) {
        minimumVersion = in.readString();
        newestVersion = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(minimumVersion);
        dest.writeString(newestVersion);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Configure> CREATOR = new Parcelable.Creator<Configure>() {
        @Override
        public Configure createFromParcel(Parcel in) {
            return new Configure(in);
        }

        @Override
        public Configure[] newArray(int size) {
            return new Configure[size];
        }
    };

    public static Creator<Configure> getCREATOR() {
        return CREATOR;
    }
}
