/*
 * Keeps one cached ad per placement tag and decides when to fetch another. load() finds the
 * placement's remote config entry, then checks show and click limits kept in SharedPreferences,
 * cache age and user level before calling the subclass's requestAd. The load callbacks give
 * results back through onAdLoaded, or call requestAd again on failure. nextLoadIp hands out the
 * configured ids for at most two attempts per load. recordShow clears the cache and counts the
 * show, and reportRevenue sends each paid value to a backend reporter, analytics, a purchase
 * logger and Adjust. Shared state is loadedAd, loadTime, showOnLoad, retryCount and currentAd.
 */
package app.ads;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.util.Log;
import android.util.Size;
import android.util.SizeF;

import androidx.lifecycle.MutableLiveData;

import adsapi.AdValue;
import analytics.AnalyticsProvider;
import appevents.EventsLogger;
import appevents.EventsLoggerImpl;
import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.google.android.gms.internal.measurement.MeasurementClient;
import com.google.android.gms.internal.measurement.LogEventJob;
import com.bravilin.engine.base.EgApp;
import com.bravilin.engine.egAd.Ad;
import common.KeyValue;
import compat.BundleSizes;
import app.countdown.CountdownHelper;
import countdown.SuspendTask;
import coroutines.CoroutineLauncher;
import dispatchers.IoDispatcher;
import purchases.PurchaseLoggingConfig;
import safety.CrashShield;
import store.PrefsStore;
import app.main.UserPrefs;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Currency;
import java.util.List;
import java.util.Objects;

/**
 * 广告位基类，追踪广告状态、统计和上报
 */
public abstract class AdSlotBase {
    // 正在加载
    public boolean enabled;
    // 展示标志
    public boolean showOnLoad;
    // 当前广告配置
    public Ad currentAd;
    // 加载的广告对象 (可以是原始 AdMob 广告或 AppOpenAd 等)
    public Object loadedAd;
    // 重试计数
    public int retryCount = 0;
    // 加载地址
    public String loadIp = "";
    // 加载广告 ID
    public String loadAdId = "";
    // 加载完成的时间戳
    public long loadTime;
    // 标签，不要修改
    public final String tag;
    // 广告对象类型(AdMob)
    public final Class type;
    // 可观察的数值，初始为 0
    public final MutableLiveData<Long> status = new MutableLiveData<>(0L);

    /**
     * The tag is both the key that load matches against the remote ad list and part of the
     * per-placement Show and Click counter names in prefs.
     */
    public AdSlotBase(Class type, String tag) {
        this.tag = tag;
        this.type = type;
        // Keeps currentAd non-null from the start; load() sets the slot's configured entry before
        // its limit check.
        currentAd = new Ad(tag); // 避免为 null
    }

    /**
     * @return 是否已经缓存了广告对象
     */
    public final boolean isLoaded() {
        // Only checks that an ad is held: an ad older than 40 minutes still counts as loaded until
        // load or recordShow clears it.
        return loadedAd != null;
    }

    /**
     * 处理缓存广告
     */
    public final void load() {
        // 正在加载，返回
        if (enabled) return;
        // 获取当前广告，来自 remote配置的 ads 列表
        final String placement = this.tag;
        // The first entry whose tag matches wins, so later duplicates in the remote list are
        // ignored.
        final List<Ad> ads = AdConfig.INSTANCE.getAds();
        Ad found = null;
        for (Ad it : ads) {
            if (Objects.equals(it.getTag(), placement)) {
                found = it;
                break;
            }
        }
        Ad ad = found;
        // With no matching entry, a default Ad for this tag is used, so its limits, level and ids
        // come from that default.
        if (ad == null) ad = new Ad(placement);
        currentAd = ad;
        // 检查是否达到上限
        if (reachedLimit()) return;
        // 缓存超过 40 分钟时清空缓存
        if (loadedAd != null && System.currentTimeMillis() - loadTime > 40 * 60 * 1000) {
            // A stale ad is dropped but nothing is requested on this call. For example, an ad
            // loaded at minute 0 and checked at minute 41 is cleared, and only the next load call
            // goes on to request.
            loadTime = 0;
            loadedAd = null;
            return;
        }
        // 已经缓存了广告：加载即展示的直接返回，否则只有 CountdownHelper 允许时才继续
        if (loadedAd != null) {
            // An ad kept for show-on-load is never replaced here.
            if (showOnLoad) return;
            // With an ad already cached, a fresh request happens only while CountdownHelper is
            // enabled.
            if (!CountdownHelper.isEnabled()) return;
        }
        // Each load gives nextLoadIp a fresh budget of two attempts.
        retryCount = 0;
        // 检查用户 level 是否允许展示该 ad
        if (!UserPrefs.checkLevel(currentAd.getLevel())) return;
        // 可以展示调用
        requestAd();
    }

    /**
     * 由 AdLoadCallback/AdRequestCallback 在广告加载成功时调用
     */
    public final void onAdLoaded(Object ad, String loadIp, String loadAdId, boolean showOnLoadFlag) {
        // Any earlier cached ad is replaced, and its age now counts from this moment.
        this.loadedAd = ad;
        this.showOnLoad = showOnLoadFlag;
        // The load timestamp is what the age check in load compares against.
        loadTime = System.currentTimeMillis();
        // Clearing the flag here lets the next load call pass its first check.
        enabled = false;
        this.loadAdId = loadAdId;
        this.loadIp = loadIp;
    }

    //回传广告收益
    public final void reportRevenue(AdValue config, String mediation){

        // Codes 0 to 3 map to names, and any other code becomes "Invalid". The same string goes to
        // analytics, the purchase event and the backend reporter.
        String precisionStr;
        switch (config.precisionType) {
            case 0:
                precisionStr ="UNKNOWN";
                break;
            case 1:
                precisionStr ="ESTIMATED";
                break;
            case 2:
                precisionStr ="PUBLISHER_PROVIDED";
                break;
            case 3:
                precisionStr ="PRECISE";
                break;
            default:
                precisionStr ="Invalid";
        }
        // The backend reporter gets raw micros. For example, valueMicros 2500 gives adRenue 2500.0
        // and revenue 0.0025.
        double adRenue = config.valueMicros;
        // The analytics events and the running total are in currency units, not micros.
        double revenue = config.valueMicros / 1_000_000.0;
        //异步执行上报任务
        BidResultReporter reporter = new BidResultReporter(
                adRenue,
                config,
                mediation,
                this,
                 precisionStr
        );
        // The reporter is handed to a coroutine on the IO dispatcher, and the analytics, purchase
        // and Adjust steps below are issued from this method.
        CoroutineLauncher.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(IoDispatcher.IO), null,
                new SuspendTask(reporter, null), 3);
        //上报 谷歌广告收益 事件
        Bundle bundle = new Bundle();
        bundle.putDouble("value", revenue);
        bundle.putString("currency", config.currencyCode);
        bundle.putString("precisionType", precisionStr);
        MeasurementClient measurement = AnalyticsProvider.getInstance().measurement;
        measurement.execute(new LogEventJob(measurement, null, "Ad_Impression_Revenue", bundle, false));
        //累计达到0.01 触发事件
        SharedPreferences prefs = PrefsStore.prefs;
        // Small values are summed until they reach 0.01. For example, a stored 0.006 plus 0.0025
        // is 0.0085, which is saved. Another 0.0025 makes about 0.011, which is sent as the total,
        // and the sum resets to 0 rather than keeping the part above 0.01.
        float gpts = prefs.getFloat("gpts", 0.0F) + (float) revenue;
        double total = gpts;
        SharedPreferences.Editor editor;
        if (total >= 0.01) {
            Bundle totalBundle = new Bundle();
            totalBundle.putDouble("value", total);
            totalBundle.putString("currency", config.currencyCode);
            measurement.execute(new LogEventJob(measurement, null, "Total_Ads_Revenue_001", totalBundle, false));
            editor = prefs.edit().putFloat("gpts", 0.0F);
        }else {
            editor = prefs.edit().putFloat("gpts", gpts);
        }
        // commit writes the prefs before returning, so the next call reads the updated sum.
        editor.commit();

        //以购买事件上报收益
        double valueInUSD = revenue;
        EgApp app = EgApp.instance();
        EventsLogger logger = new EventsLogger(app);
        // Building from the decimal string keeps the amount as printed, for example 0.0025, and
        // not the binary expansion of the double.
        BigDecimal amount = new BigDecimal(String.valueOf(valueInUSD));
        // Currency.getInstance throws IllegalArgumentException for a code that is not a known ISO
        // 4217 currency, and then the purchase and Adjust steps below do not run.
        Currency currency = Currency.getInstance(config.currencyCode);
        KeyValue[] pairs = {new KeyValue("precisionType", precisionStr)};
        Bundle parameters = new Bundle(1);
        // The one pair is put into the bundle by its runtime type. The value here is the precision
        // string, and the CharSequence check comes before the Serializable one, so putCharSequence
        // takes it.
        KeyValue pair = pairs[0];
        String key = (String) pair.key;
        Object value = pair.value;
        if (value == null) {
            parameters.putString(key, null);
        } else if (value instanceof Boolean) {
            parameters.putBoolean(key, (Boolean) value);
        } else if (value instanceof Byte) {
            parameters.putByte(key, ((Number) value).byteValue());
        } else if (value instanceof Character) {
            parameters.putChar(key, (Character) value);
        } else if (value instanceof Double) {
            parameters.putDouble(key, ((Number) value).doubleValue());
        } else if (value instanceof Float) {
            parameters.putFloat(key, ((Number) value).floatValue());
        } else if (value instanceof Integer) {
            parameters.putInt(key, ((Number) value).intValue());
        } else if (value instanceof Long) {
            parameters.putLong(key, ((Number) value).longValue());
        } else if (value instanceof Short) {
            parameters.putShort(key, ((Number) value).shortValue());
        } else if (value instanceof Bundle) {
            parameters.putBundle(key, (Bundle) value);
        } else if (value instanceof CharSequence) {
            parameters.putCharSequence(key, (CharSequence) value);
        } else if (value instanceof Parcelable) {
            parameters.putParcelable(key, (Parcelable) value);
        } else if (value instanceof boolean[]) {
            parameters.putBooleanArray(key, (boolean[]) value);
        } else if (value instanceof byte[]) {
            parameters.putByteArray(key, (byte[]) value);
        } else if (value instanceof char[]) {
            parameters.putCharArray(key, (char[]) value);
        } else if (value instanceof double[]) {
            parameters.putDoubleArray(key, (double[]) value);
        } else if (value instanceof float[]) {
            parameters.putFloatArray(key, (float[]) value);
        } else if (value instanceof int[]) {
            parameters.putIntArray(key, (int[]) value);
        } else if (value instanceof long[]) {
            parameters.putLongArray(key, (long[]) value);
        } else if (value instanceof short[]) {
            parameters.putShortArray(key, (short[]) value);
        } else if (value instanceof Object[]) {
            // Object arrays are sorted by element type. Parcelable, String and CharSequence arrays
            // get typed puts, other Serializable arrays are stored whole, and anything else
            // throws.
            Class componentType = value.getClass().getComponentType();
            if (Parcelable.class.isAssignableFrom(componentType)) {
                parameters.putParcelableArray(key, (Parcelable[]) value);
            } else if (String.class.isAssignableFrom(componentType)) {
                parameters.putStringArray(key, (String[]) value);
            } else if (CharSequence.class.isAssignableFrom(componentType)) {
                parameters.putCharSequenceArray(key, (CharSequence[]) value);
            } else {
                if (!Serializable.class.isAssignableFrom(componentType)) {
                    String canonicalName = componentType.getCanonicalName();
                    throw new IllegalArgumentException("Illegal value array type " + canonicalName + " for key \"" + key
                            + "\"");
                }
                parameters.putSerializable(key, (Serializable) value);
            }
        } else if (!(value instanceof Serializable)) {
            if (value instanceof IBinder) {
                parameters.putBinder(key, (IBinder) value);
            } else if (value instanceof Size) {
                BundleSizes.putSize(parameters, key, (Size) value);
            } else {
                if (!(value instanceof SizeF)) {
                    String canonicalName = value.getClass().getCanonicalName();
                    throw new IllegalArgumentException("Illegal value type " + canonicalName + " for key \"" + key + "\"");
                }
                BundleSizes.putSizeF(parameters, key, (SizeF) value);
            }
        } else {
            parameters.putSerializable(key, (Serializable) value);
        }
        EventsLoggerImpl loggerImpl = logger.loggerImpl;
        // The purchase is skipped while CrashShield has flagged this logger. Any throwable from
        // logging goes to CrashShield and does not leave reportRevenue.
        if (!CrashShield.isObjectCrashing(loggerImpl)) {
            try {
                // The warning is only logged, and the purchase event below is still sent.
                if (PurchaseLoggingConfig.isImplicitLoggingEnabled()) {
                    Log.w(EventsLoggerImpl.TAG,
                            "You are logging purchase events while auto-logging of in-app purchase is enabled in the SDK. Make sure you don't log duplicate events");
                }
                loggerImpl.logPurchase(amount, currency, parameters, false);
            } catch (Throwable e) {
                CrashShield.handleThrowable(loggerImpl, e);
            }
        }

        //上报 Adjust 广告收益
        AdjustAdRevenue adRevenue = new AdjustAdRevenue("admob_sdk");


        // Uses the same converted amount as the purchase and analytics events; only the backend
        // event gets the raw micros.
        adRevenue.setRevenue(valueInUSD, config.currencyCode);
        // The mediation string passed by the caller is reported as the ad network.
        adRevenue.setAdRevenueNetwork( mediation);
        Adjust.trackAdRevenue(adRevenue);
    }

    /**
     * 返回下一次加载使用的广告 ID；未配置或已重试两次时返回 null
     */
    public final String nextLoadIp() {
        // Missing or empty ids return null without using up a retry.
        CharSequence ids = currentAd.getIds();
        if (ids == null || ids.length() == 0) return null;
        // Returns the same ids at most twice per load: retryCount goes 0 to 1, then 1 to 2, and
        // the third call returns null.
        if (retryCount < 2) {
            retryCount++;
            return currentAd.getIds();
        }
        return null;
    }

    /**
     * @return 当前广告有没有达到展示、点击上限
     * 达到最高展示或点击，当前广告无法在显示
     */
    public final boolean reachedLimit() {
        // Any one of four counters at its limit blocks the slot: the global show and click totals
        // and this tag's Show and Click counts. They are read from prefs under AdConfig's key
        // prefix.
        final Ad ad = this.currentAd;
        SharedPreferences prefs = PrefsStore.prefs;
        int allShow = prefs.getInt(AdConfig.keyPrefix() + "allShow", 0);
        int allClick = prefs.getInt(AdConfig.keyPrefix() + "allClick", 0);

        int show = prefs.getInt(AdConfig.keyPrefix() + ad.getTag() + "Show", 0);
        int click = prefs.getInt(AdConfig.keyPrefix() + ad.getTag() + "Click", 0);

        // The >= comparison means that with a display limit of 3, the third recorded show is the
        // one that blocks further loads.
        return allShow >= AdConfig.INSTANCE.getDisplay() || allClick >= AdConfig.INSTANCE.getClick() ||
                show >= ad.getDisplay() || click >= ad.getClick();
    }

    /**
     * SharedPreferences 记录展示
     */
    public final void recordShow() {
        // 清空缓存对象，使得重新加载
        loadedAd = null;
        // The cache is cleared first so that the load below does not return early because an ad
        // is still held.
        showOnLoad = false;
        // Resetting loadTime together with loadedAd means an age check only ever sees the time of
        // the current cached ad.
        loadTime = 0L;
        final String placement = this.tag;
        SharedPreferences prefs = PrefsStore.prefs;
        int allShow = prefs.getInt(AdConfig.keyPrefix() + "allShow", 0);
        int placementShow = prefs.getInt(AdConfig.keyPrefix() + placement + "Show", 0);

        // Both counters are written in one commit, so the global and per-placement counts move
        // together.
        prefs.edit()
                .putInt(AdConfig.keyPrefix() + "allShow", allShow + 1)
                .putInt(AdConfig.keyPrefix() + placement + "Show", placementShow + 1)
                .commit();
        // This load runs after the counters are incremented, so its limit check counts this show.
        if (Objects.equals(placement, "N_HOME") || Objects.equals(placement, "N_DIALOG")) {
            // 这两个广告位展示后立即准备下一个
            load();
        }

    }

    /**
     * 请求一次广告
     */
    public abstract void requestAd();


}
