/*
 * Wraps one JSON string so it can cross a Parcel; the text is not parsed here.
 */
package app.ads.client;

import android.os.Parcel;
import android.os.Parcelable;

/** The server's resolved settings for a request, as JSON text. */
public final class ResolvedAdConfig implements Parcelable {
    public static final Creator<ResolvedAdConfig> CREATOR = new Creator<ResolvedAdConfig>() {
        @Override
        public ResolvedAdConfig createFromParcel(Parcel in) {
            // Reads back the single string that writeToParcel writes; Parcel strings may be null,
            // so json can be null after the round trip.
            return new ResolvedAdConfig(in.readString());
        }

        @Override
        public ResolvedAdConfig[] newArray(int size) {
            return new ResolvedAdConfig[size];
        }
    };

    public final String json;

    public ResolvedAdConfig(String json) {
        this.json = json;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(json);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
