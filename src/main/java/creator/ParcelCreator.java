/*
 * Rebuilds an AdRequestParcel from a safe-parcel stream. It reads the object header to learn where
 * the object ends, then reads field headers until that position. Each field id goes to the reader
 * for its type. Every field starts at zero, false or null, so an absent field keeps that value.
 * After the loop, the parcel must sit exactly at the object's end, and all values go to the
 * AdRequestParcel constructor in id order.
 */
package creator;

import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.List;

import app.ads.client.AdPlacementInfo;
import app.ads.client.AdRequestParcel;
import app.ads.client.ResolvedAdConfig;

/**
 * Reads safe parcels back (kind 20: an AdRequestParcel). Fields come by id, in any order; an
 * unknown id is skipped, a missing one keeps its default.
 */
public final class ParcelCreator implements Parcelable.Creator<AdRequestParcel> {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public AdRequestParcel createFromParcel(Parcel parcel) {
        // Returns the data position where this object's fields end, and leaves the parcel at the
        // first field header.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // These defaults survive for any field the parcel leaves out; for example, a parcel with
        // only ids 1 and 16 yields a request whose other twenty-four values are zero, false or
        // null.
        int versionCode = 0;
        long timestamp = 0L;
        Bundle extras = null;
        int requestType = 0;
        List keywords = null;
        boolean isDesignedForFamilies = false;
        int maxAdCount = 0;
        boolean isBackgroundRequest = false;
        String contentUrl = null;
        AdPlacementInfo adPlacementInfo = null;
        Location location = null;
        String publisherId = null;
        Bundle mediationExtras = null;
        Bundle pluginExtras = null;
        List neighboringContentUrls = null;
        String adUnitId = null;
        String requestAgent = null;
        boolean isPersonalized = false;
        ResolvedAdConfig resolvedAdConfig = null;
        int refreshInterval = 0;
        String category = null;
        List blockedCategories = null;
        int orientation = 0;
        String mediatorName = null;
        int minimumLoadDelay = 0;
        long expirationTime = 0L;
        // Field order in the parcel does not matter, and a repeated id simply overwrites the
        // earlier value.
        while (parcel.dataPosition() < end) {
            // The header packs the field id with the field's size, which the typed readers use to
            // consume exactly that field.
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                // Field ids 1 to 26 map one to one onto the constructor's parameters in the same
                // order, so a new field needs a case, a default and a constructor argument.
                case 1: versionCode = SafeParcelReader.readInt(parcel, header); break;
                case 2: timestamp = SafeParcelReader.readLong(parcel, header); break;
                case 3: extras = SafeParcelReader.createBundle(parcel, header); break;
                case 4: requestType = SafeParcelReader.readInt(parcel, header); break;
                case 5: keywords = SafeParcelReader.createStringList(parcel, header); break;
                case 6: isDesignedForFamilies = SafeParcelReader.readBoolean(parcel, header); break;
                case 7: maxAdCount = SafeParcelReader.readInt(parcel, header); break;
                case 8: isBackgroundRequest = SafeParcelReader.readBoolean(parcel, header); break;
                case 9: contentUrl = SafeParcelReader.createString(parcel, header); break;
                // Nested parcelables are read through their own CREATOR, which defines their
                // format.
                case 10: adPlacementInfo = SafeParcelReader.createParcelable(parcel, header, AdPlacementInfo.CREATOR); break;
                case 11: location = SafeParcelReader.createParcelable(parcel, header, Location.CREATOR); break;
                case 12: publisherId = SafeParcelReader.createString(parcel, header); break;
                case 13: mediationExtras = SafeParcelReader.createBundle(parcel, header); break;
                case 14: pluginExtras = SafeParcelReader.createBundle(parcel, header); break;
                case 15: neighboringContentUrls = SafeParcelReader.createStringList(parcel, header); break;
                case 16: adUnitId = SafeParcelReader.createString(parcel, header); break;
                case 17: requestAgent = SafeParcelReader.createString(parcel, header); break;
                case 18: isPersonalized = SafeParcelReader.readBoolean(parcel, header); break;
                case 19: resolvedAdConfig = SafeParcelReader.createParcelable(parcel, header, ResolvedAdConfig.CREATOR); break;
                case 20: refreshInterval = SafeParcelReader.readInt(parcel, header); break;
                case 21: category = SafeParcelReader.createString(parcel, header); break;
                case 22: blockedCategories = SafeParcelReader.createStringList(parcel, header); break;
                case 23: orientation = SafeParcelReader.readInt(parcel, header); break;
                case 24: mediatorName = SafeParcelReader.createString(parcel, header); break;
                case 25: minimumLoadDelay = SafeParcelReader.readInt(parcel, header); break;
                case 26: expirationTime = SafeParcelReader.readLong(parcel, header); break;
                // Ids outside 1 to 26 are jumped over by the size in their header, so parsing
                // resumes at the next field.
                default: SafeParcelReader.skipUnknownField(parcel, header); break;
            }
        }
        // The loop stops at or past the end; this throws if the last field ran beyond it,
        // rejecting a malformed parcel.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new AdRequestParcel(versionCode, timestamp, extras, requestType, keywords, isDesignedForFamilies,
                maxAdCount, isBackgroundRequest, contentUrl, adPlacementInfo, location, publisherId, mediationExtras,
                pluginExtras, neighboringContentUrls, adUnitId, requestAgent, isPersonalized, resolvedAdConfig,
                refreshInterval, category, blockedCategories, orientation, mediatorName, minimumLoadDelay,
                expirationTime);
    }

    @Override
    public AdRequestParcel[] newArray(int size) {
        // The array starts filled with nulls, as Parcelable.Creator expects for typed arrays.
        return new AdRequestParcel[size];
    }
}
