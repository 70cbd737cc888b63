/*
 * Carries a placement as a value across a Parcel and compares placements by all three fields.
 */
package app.ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/** Where a requested ad goes: its format and size in dp. */
public final class AdPlacementInfo implements Parcelable {
    public static final Creator<AdPlacementInfo> CREATOR = new Creator<AdPlacementInfo>() {
        @Override
        public AdPlacementInfo createFromParcel(Parcel in) {
            // The read order of string, int, int mirrors writeToParcel; width and height would
            // swap silently if only one side changed.
            return new AdPlacementInfo(in.readString(), in.readInt(), in.readInt());
        }

        @Override
        public AdPlacementInfo[] newArray(int size) {
            return new AdPlacementInfo[size];
        }
    };

    public final String format;
    public final int width;
    public final int height;

    public AdPlacementInfo(String format, int width, int height) {
        this.format = format;
        this.width = width;
        this.height = height;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(format);
        dest.writeInt(width);
        dest.writeInt(height);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        // Objects.equals lets two null formats match; width and height must also be equal.
        return other instanceof AdPlacementInfo && Objects.equals(((AdPlacementInfo) other).format, format)
                && ((AdPlacementInfo) other).width == width && ((AdPlacementInfo) other).height == height;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so ("banner", 320, 50) built twice
        // gives equal objects with equal hashes, as hash-based collections require.
        return Objects.hash(format, width, height);
    }
}
