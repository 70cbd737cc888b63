/*
 * Holds one ad request as public final fields and writes it to an Android Parcel in SafeParcel
 * form. The constructor puts empty values in place of three nullable inputs, and hashCode relies
 * on that. Equality is layered: equalsFields compares everything except resolvedAdConfig and
 * expirationTime, equals adds expirationTime, and hashCode is built from that same set.
 * writeToParcel emits fields 1 to 26 inside one object header, using writeFieldHeader for
 * fixed-size values and SafeParcelWriter for the rest, while CREATOR builds instances from a
 * parcel.
 */
package app.ads.client;

import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import creator.ParcelCreator;
import parcel.BaseParcelable;
import util.BundleUtils;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import java.util.Objects;

public final class AdRequestParcel extends BaseParcelable {
  public static final Parcelable.Creator<AdRequestParcel> CREATOR =
      new ParcelCreator(20);

  public final int versionCode;
  public final long timestamp;
  public final Bundle extras;
  public final int requestType;
  public final List keywords;
  public final boolean isDesignedForFamilies;
  public final int maxAdCount;
  public final boolean isBackgroundRequest;
  public final String contentUrl;
  public final AdPlacementInfo adPlacementInfo;
  public final Location location;
  public final String publisherId;
  public final Bundle mediationExtras;
  public final Bundle pluginExtras;
  public final List neighboringContentUrls;
  public final String adUnitId;
  public final String requestAgent;
  public final boolean isPersonalized;
  public final ResolvedAdConfig resolvedAdConfig;
  public final int refreshInterval;
  public final String category;
  public final List blockedCategories;
  public final int orientation;
  public final String mediatorName;
  public final int minimumLoadDelay;
  public final long expirationTime;

  /**
   * Parameters run in the same order as the field ids 1 to 26 used by writeToParcel; extras,
   * mediationExtras and blockedCategories get empty defaults below, and every other argument is
   * stored as given, null included.
   */
  public AdRequestParcel(int versionCode, long timestamp, Bundle extras, int requestType, List keywords,
                         boolean isDesignedForFamilies, int maxAdCount, boolean isBackgroundRequest, String contentUrl,
                         AdPlacementInfo adPlacementInfo, Location location, String publisherId, Bundle mediationExtras,
                          Bundle pluginExtras, List neighboringContentUrls, String adUnitId, String requestAgent,
                          boolean isPersonalized, ResolvedAdConfig resolvedAdConfig, int refreshInterval, String category,
                          List blockedCategories, int orientation, String mediatorName, int minimumLoadDelay,
                          long expirationTime) {
    this.versionCode = versionCode;
    this.timestamp = timestamp;
    // A null extras becomes an empty Bundle, so hashCode can call extras.keySet() without a null
    // check; mediationExtras follows the same rule.
    this.extras = extras != null ? extras : new Bundle();
    this.requestType = requestType;
    this.keywords = keywords;
    this.isDesignedForFamilies = isDesignedForFamilies;
    this.maxAdCount = maxAdCount;
    this.isBackgroundRequest = isBackgroundRequest;
    this.contentUrl = contentUrl;
    this.adPlacementInfo = adPlacementInfo;
    this.location = location;
    this.publisherId = publisherId;
    this.mediationExtras = mediationExtras != null ? mediationExtras : new Bundle();
    // pluginExtras is kept as passed and may be null, which is why hashCode guards it before
    // taking keySet.
    this.pluginExtras = pluginExtras;
    this.neighboringContentUrls = neighboringContentUrls;
    this.adUnitId = adUnitId;
    this.requestAgent = requestAgent;
    this.isPersonalized = isPersonalized;
    this.resolvedAdConfig = resolvedAdConfig;
    this.refreshInterval = refreshInterval;
    this.category = category;
    // A null list becomes an empty ArrayList, so a request built with null blockedCategories
    // equals one built with an empty list.
    this.blockedCategories = blockedCategories != null ? blockedCategories
        : new ArrayList();
    this.orientation = orientation;
    this.mediatorName = mediatorName;
    this.minimumLoadDelay = minimumLoadDelay;
    this.expirationTime = expirationTime;
  }

  // Compares every field except resolvedAdConfig and expirationTime.
  public final boolean equalsFields(Object object) {
    if (!(object instanceof AdRequestParcel)) {
      return false;
    }
    AdRequestParcel other = (AdRequestParcel)object;
    // Bundles go through BundleUtils.areBundlesEqual, while the other reference fields use
    // Objects.equals, where two nulls match and one null against a value does not.
    return versionCode == other.versionCode && timestamp == other.timestamp
        && BundleUtils.areBundlesEqual(extras, other.extras)
        && requestType == other.requestType && Objects.equals(keywords, other.keywords)
        && isDesignedForFamilies == other.isDesignedForFamilies
        && maxAdCount == other.maxAdCount
        && isBackgroundRequest == other.isBackgroundRequest
        && Objects.equals(contentUrl, other.contentUrl)
        && Objects.equals(adPlacementInfo, other.adPlacementInfo)
        && Objects.equals(location, other.location)
        && Objects.equals(publisherId, other.publisherId)
        && BundleUtils.areBundlesEqual(mediationExtras, other.mediationExtras)
        && BundleUtils.areBundlesEqual(pluginExtras, other.pluginExtras)
        && Objects.equals(neighboringContentUrls, other.neighboringContentUrls)
        && Objects.equals(adUnitId, other.adUnitId)
        && Objects.equals(requestAgent, other.requestAgent)
        && isPersonalized == other.isPersonalized && refreshInterval == other.refreshInterval
        && Objects.equals(category, other.category)
        && Objects.equals(blockedCategories, other.blockedCategories)
        && orientation == other.orientation
        && Objects.equals(mediatorName, other.mediatorName)
        && minimumLoadDelay == other.minimumLoadDelay;
  }

  @Override
  public final boolean equals(Object object) {
    // Needed before the cast below, which would otherwise throw ClassCastException for a different
    // type.
    if (!(object instanceof AdRequestParcel)) {
      return false;
    }
    AdRequestParcel other = (AdRequestParcel)object;
    // Two requests that differ only in expirationTime pass equalsFields but fail here; ones
    // differing only in resolvedAdConfig pass both.
    return equalsFields(object) && expirationTime == other.expirationTime;
  }

  /**
   * Lists the same fields that equals compares, leaving out resolvedAdConfig; a bundle counts by its
   * keys, as bundles compare by content. Add any field that joins equals here too, or equal objects
   * could hash differently.
   */
  @Override
  public final int hashCode() {
    // Primitives are boxed into the array and Arrays.hashCode folds the elements as 31 * h +
    // element hash starting from 1, with null elements counting as 0, so null keywords or location
    // need no guard.
    return Arrays.hashCode(new Object[] {
        versionCode, timestamp, extras.keySet(), requestType, keywords, isDesignedForFamilies, maxAdCount,
            isBackgroundRequest, contentUrl, adPlacementInfo, location, publisherId, mediationExtras.keySet(),
            pluginExtras == null ? null : pluginExtras.keySet(), neighboringContentUrls, adUnitId, requestAgent, isPersonalized,
            refreshInterval, category, blockedCategories, orientation, mediatorName,
            minimumLoadDelay, expirationTime
    });
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    // Each field is written under its numeric id inside one object header.
    int start = SafeParcelWriter.beginObjectHeader(dest);
    // Fixed-size values get a header from writeFieldHeader followed by the raw value, 4 bytes for
    // int and boolean and 8 for long; for field 2 the header is (8 << 16) | 2 = 524290.
    writeFieldHeader(dest, 1, 4);
    dest.writeInt(versionCode);
    writeFieldHeader(dest, 2, 8);
    dest.writeLong(timestamp);
    // Variable-size fields go through SafeParcelWriter with false as the last argument, so a null
    // value such as a missing contentUrl writes no field at all.
    SafeParcelWriter.writeBundle(dest, 3, extras, false);
    writeFieldHeader(dest, 4, 4);
    dest.writeInt(requestType);
    SafeParcelWriter.writeStringList(dest, 5, keywords, false);
    writeFieldHeader(dest, 6, 4);
    // Booleans travel as a 4-byte int, 1 for true and 0 for false.
    dest.writeInt(isDesignedForFamilies ? 1 : 0);
    writeFieldHeader(dest, 7, 4);
    dest.writeInt(maxAdCount);
    writeFieldHeader(dest, 8, 4);
    dest.writeInt(isBackgroundRequest ? 1 : 0);
    SafeParcelWriter.writeString(dest, 9, contentUrl, false);
    SafeParcelWriter.writeParcelable(dest, 10, adPlacementInfo, flags, false);
    SafeParcelWriter.writeParcelable(dest, 11, location, flags, false);
    SafeParcelWriter.writeString(dest, 12, publisherId, false);
    SafeParcelWriter.writeBundle(dest, 13, mediationExtras, false);
    SafeParcelWriter.writeBundle(dest, 14, pluginExtras, false);
    SafeParcelWriter.writeStringList(dest, 15, neighboringContentUrls, false);
    SafeParcelWriter.writeString(dest, 16, adUnitId, false);
    SafeParcelWriter.writeString(dest, 17, requestAgent, false);
    writeFieldHeader(dest, 18, 4);
    dest.writeInt(isPersonalized ? 1 : 0);
    // Written as field 19 even though equality and hashing leave resolvedAdConfig out, so two
    // equal requests can still produce different parcels.
    SafeParcelWriter.writeParcelable(dest, 19, resolvedAdConfig, flags, false);
    writeFieldHeader(dest, 20, 4);
    dest.writeInt(refreshInterval);
    SafeParcelWriter.writeString(dest, 21, category, false);
    SafeParcelWriter.writeStringList(dest, 22, blockedCategories, false);
    writeFieldHeader(dest, 23, 4);
    dest.writeInt(orientation);
    SafeParcelWriter.writeString(dest, 24, mediatorName, false);
    writeFieldHeader(dest, 25, 4);
    dest.writeInt(minimumLoadDelay);
    writeFieldHeader(dest, 26, 8);
    dest.writeLong(expirationTime);
    // Must come after the last field: it closes the header opened at start so the recorded object
    // length covers fields 1 to 26, and anything written afterwards lies outside the object.
    SafeParcelWriter.finishObjectHeader(dest, start);
  }

  /** Header of a fixed-size field: the size in the high half, the field id in the low half. */
  private static void writeFieldHeader(Parcel parcel, int id, int size) {
    // Example: id 25 with size 4 gives (4 << 16) | 25 = 262169; the id must stay below 65536, or
    // it would spill into the size bits.
    parcel.writeInt((size << 16) | id);
  }
}
