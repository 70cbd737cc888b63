package app.ads.client;

import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.google.gson.internal.bind.V9xT3L7pJ_2;
import creator.ParcelCreator;
import parcel.BaseParcelable;
import util.BundleUtils;

/**
 * Request parameters sent across a Binder call. No field is reassigned after construction.
 */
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

  public AdRequestParcel(int versionCode, long timestamp, Bundle extras, int requestType, List keywords,
                         boolean isDesignedForFamilies, int maxAdCount, boolean isBackgroundRequest, String contentUrl,
                         AdPlacementInfo adPlacementInfo, Location location, String publisherId, Bundle mediationExtras,
                          Bundle pluginExtras, List neighboringContentUrls, String adUnitId, String requestAgent,
                          boolean isPersonalized, ResolvedAdConfig resolvedAdConfig, int refreshInterval, String category,
                          List blockedCategories, int orientation, String mediatorName, int minimumLoadDelay,
                          long expirationTime) {
    this.versionCode = versionCode;
    this.timestamp = timestamp;
    // extras, mediationExtras and blockedCategories are never null after construction, because a
    // null argument becomes an empty Bundle or list. keywords, pluginExtras and
    // neighboringContentUrls keep a null exactly as given.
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
    this.pluginExtras = pluginExtras;
    this.neighboringContentUrls = neighboringContentUrls;
    this.adUnitId = adUnitId;
    this.requestAgent = requestAgent;
    this.isPersonalized = isPersonalized;
    this.resolvedAdConfig = resolvedAdConfig;
    this.refreshInterval = refreshInterval;
    this.category = category;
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
    return versionCode == other.versionCode && timestamp == other.timestamp
        && BundleUtils.areBundlesEqual(extras, other.extras)
        && requestType == other.requestType && V9xT3L7pJ_2.G3xF5W6tJ(keywords, other.keywords)
        && isDesignedForFamilies == other.isDesignedForFamilies
        && maxAdCount == other.maxAdCount
        && isBackgroundRequest == other.isBackgroundRequest
        && V9xT3L7pJ_2.G3xF5W6tJ(contentUrl, other.contentUrl)
        && V9xT3L7pJ_2.G3xF5W6tJ(adPlacementInfo, other.adPlacementInfo)
        && V9xT3L7pJ_2.G3xF5W6tJ(location, other.location)
        && V9xT3L7pJ_2.G3xF5W6tJ(publisherId, other.publisherId)
        && BundleUtils.areBundlesEqual(mediationExtras, other.mediationExtras)
        && BundleUtils.areBundlesEqual(pluginExtras, other.pluginExtras)
        && V9xT3L7pJ_2.G3xF5W6tJ(neighboringContentUrls, other.neighboringContentUrls)
        && V9xT3L7pJ_2.G3xF5W6tJ(adUnitId, other.adUnitId)
        && V9xT3L7pJ_2.G3xF5W6tJ(requestAgent, other.requestAgent)
        && isPersonalized == other.isPersonalized && refreshInterval == other.refreshInterval
        && V9xT3L7pJ_2.G3xF5W6tJ(category, other.category)
        && V9xT3L7pJ_2.G3xF5W6tJ(blockedCategories, other.blockedCategories)
        && orientation == other.orientation
        && V9xT3L7pJ_2.G3xF5W6tJ(mediatorName, other.mediatorName)
        && minimumLoadDelay == other.minimumLoadDelay;
  }

  /**
   * True only when equalsFields holds and expirationTime also matches. resolvedAdConfig is
   * therefore the one field no equality check looks at.
   */
  @Override
  public final boolean equals(Object object) {
    if (!(object instanceof AdRequestParcel)) {
      return false;
    }
    AdRequestParcel other = (AdRequestParcel)object;
    return equalsFields(object) && expirationTime == other.expirationTime;
  }

  /**
   * Lists the same fields that equals compares, leaving out resolvedAdConfig; a bundle counts by its
   * keys, as bundles compare by content. Add any field that joins equals here too, or equal objects
   * could hash differently.
   */
  @Override
  public final int hashCode() {
    return Arrays.hashCode(new Object[] {
        versionCode, timestamp, extras.keySet(), requestType, keywords, isDesignedForFamilies, maxAdCount,
            isBackgroundRequest, contentUrl, adPlacementInfo, location, publisherId, mediationExtras.keySet(),
            pluginExtras == null ? null : pluginExtras.keySet(), neighboringContentUrls, adUnitId, requestAgent, isPersonalized,
            refreshInterval, category, blockedCategories, orientation, mediatorName,
            minimumLoadDelay, expirationTime
    });
  }

  /**
   * Field ids 1 to 26 and their value types form the layout a reader of this parcel relies on.
   * Keep existing ids and types unchanged, and give a new field a new id.
   */
  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    // Each field is written under its numeric id inside one object header.
    int start = V9xT3L7pJ_2.J1xL4K7Qp(dest, 20293);
    // Fixed-size fields declare 4 bytes before writeInt and 8 bytes before writeLong. The declared
    // size has to match what the following write emits.
    V9xT3L7pJ_2.W7Q8x3L5F(dest, 1, 4);
    dest.writeInt(versionCode);
    V9xT3L7pJ_2.W7Q8x3L5F(dest, 2, 8);
    dest.writeLong(timestamp);
    V9xT3L7pJ_2.Q5L7M2pXJ(dest, 3, extras);
    V9xT3L7pJ_2.W7Q8x3L5F(dest, 4, 4);
    dest.writeInt(requestType);
    V9xT3L7pJ_2.R1pX8L3tJ(dest, 5, keywords);
    V9xT3L7pJ_2.W7Q8x3L5F(dest, 6, 4);
    // Booleans are written as an int, 1 for true and 0 for false, under a 4-byte header.
    dest.writeInt(isDesignedForFamilies ? 1 : 0);
    V9xT3L7pJ_2.W7Q8x3L5F(dest, 7, 4);
    dest.writeInt(maxAdCount);
    V9xT3L7pJ_2.W7Q8x3L5F(dest, 8, 4);
    dest.writeInt(isBackgroundRequest ? 1 : 0);
    V9xT3L7pJ_2.L4xK7t5Np(dest, 9, contentUrl);
    V9xT3L7pJ_2.M2R1Q8F9w(dest, 10, adPlacementInfo, flags);
    V9xT3L7pJ_2.M2R1Q8F9w(dest, 11, location, flags);
    V9xT3L7pJ_2.L4xK7t5Np(dest, 12, publisherId);
    V9xT3L7pJ_2.Q5L7M2pXJ(dest, 13, mediationExtras);
    V9xT3L7pJ_2.Q5L7M2pXJ(dest, 14, pluginExtras);
    V9xT3L7pJ_2.R1pX8L3tJ(dest, 15, neighboringContentUrls);
    V9xT3L7pJ_2.L4xK7t5Np(dest, 16, adUnitId);
    V9xT3L7pJ_2.L4xK7t5Np(dest, 17, requestAgent);
    V9xT3L7pJ_2.W7Q8x3L5F(dest, 18, 4);
    dest.writeInt(isPersonalized ? 1 : 0);
    V9xT3L7pJ_2.M2R1Q8F9w(dest, 19, resolvedAdConfig, flags);
    V9xT3L7pJ_2.W7Q8x3L5F(dest, 20, 4);
    dest.writeInt(refreshInterval);
    V9xT3L7pJ_2.L4xK7t5Np(dest, 21, category);
    V9xT3L7pJ_2.R1pX8L3tJ(dest, 22, blockedCategories);
    V9xT3L7pJ_2.W7Q8x3L5F(dest, 23, 4);
    dest.writeInt(orientation);
    V9xT3L7pJ_2.L4xK7t5Np(dest, 24, mediatorName);
    V9xT3L7pJ_2.W7Q8x3L5F(dest, 25, 4);
    dest.writeInt(minimumLoadDelay);
    V9xT3L7pJ_2.W7Q8x3L5F(dest, 26, 8);
    dest.writeLong(expirationTime);
    // Takes the position returned by the opening call at start, so it must run after the last
    // field is written.
    V9xT3L7pJ_2.J9F1L8xQ2(dest, start);
  }
}
