/*
 * Carries an ad load failure across a Parcel as an immutable value.
 */
package app.ads.client;

import android.os.Parcel;
import android.os.Parcelable;

/** Why an ad failed to load: code, message and error domain. */
public final class AdErrorParcel implements Parcelable {
    public static final Creator<AdErrorParcel> CREATOR = new Creator<AdErrorParcel>() {
        @Override
        public AdErrorParcel createFromParcel(Parcel in) {
            // Reads in the order writeToParcel writes, an int and then two strings; changing one
            // order without the other mixes up message and domain.
            return new AdErrorParcel(in.readInt(), in.readString(), in.readString());
        }

        @Override
        public AdErrorParcel[] newArray(int size) {
            return new AdErrorParcel[size];
        }
    };

    public final int code;
    public final String message;
    public final String domain;

    public AdErrorParcel(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(message);
        dest.writeString(domain);
    }

    @Override
    public int describeContents() {
        // Zero, because the parcel holds no file descriptors.
        return 0;
    }
}
