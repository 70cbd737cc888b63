/*
 * Adapts a single Object held in target to many callback and writer roles, and each method casts
 * target to the one type it needs. The constructor therefore decides which methods can run, and a
 * call that meets a target of another type fails with ClassCastException. The protobuf methods
 * turn typed field writes into tag, varint and fixed-width calls on a CodedOutput. The session
 * methods check expiry and funnel into logSessionStart. The font methods score candidates with
 * selectBestMatch, then load them through a temporary file or TypefaceLoader. The rest forward
 * menu, ads, measurement, profile-install, lifecycle, connection and App Set calls to the matching
 * object.
 */
package app.profile;

import widget.WidgetCallback;
import widget.WidgetMenuPresenter;

import typeface.StyleGetter;
import typeface.TypefaceLoader;

import fonts.FontInfo;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.BadParcelableException;
import android.os.Build;
import android.os.Bundle;
import android.os.NetworkOnMainThreadException;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.util.JsonWriter;
import android.util.Log;
import android.util.Pair;

import androidx.fragment.app.ActivityHost;
import androidx.fragment.app.ReadyListener;
import androidx.fragment.app.HostedFragment;
import androidx.profileinstaller.ProfileInstallReceiver;

import async.TaskResult;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.internal.ads.FailedOutcome;
import com.google.android.gms.internal.ads.AdsTask;
import com.google.android.gms.internal.ads.FutureCallback;
import com.google.android.gms.internal.ads.PendingAdsTask;
import com.google.android.gms.internal.ads.SuccessOutcome;
import com.google.android.gms.internal.measurement.RegisterListenerJob;
import com.google.android.gms.internal.measurement.EventListenerWrapper;
import com.google.android.gms.internal.measurement.MeasurementClient;
import com.google.android.gms.internal.measurement.MessageLite;
import com.google.android.gms.internal.measurement.Schema;
import com.google.android.gms.internal.measurement.AbstractMessageLite;
import com.google.android.gms.internal.measurement.CodedOutput;
import com.google.protobuf.ByteString;
import com.google.protobuf.WireFormat;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;

import loader.LifecycleLoader;
import loader.NativeAdLoader;

import client.ClientCallback;
import client.ClientListener;
import client.ConnectionFailedHandler;
import client.RemoteClient;
import client.ServiceClient;

import menu.MenuCallback;
import menu.MenuModel;
import menu.SubMenuModel;

import request.Hashing;
import request.JsonWritable;

import analytics.AnalyticsHost;
import analytics.AnalyticsLogger;
import analytics.SessionPreferences;
import analytics.SessionTracker;

import compat.Api29Impl;
import compat.Api30Impl;
import compat.BaseImpl;

import install.InstallCallback;
import provider.ValueProvider;
import function.MapFunction;
import lifecycle.LifecycleListener;
import events.MeasurementEventListener;
import files.FontFiles;
import handlers.FamilyStyleHandler;
import dispatch.FontStyleDispatcher;
import fontres.FontFamilyEntry;
import fontres.FontFileEntry;
import appset.AppSetCallbackBinder;
import appset.AppSetClient;
import appset.AppSetServiceProxy;
import tasks.PendingTask;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class ProtoWriterAdapter
        implements MenuCallback, WidgetCallback, InstallCallback, ValueProvider, MapFunction, JsonWritable, FutureCallback, ClientListener, ClientCallback, NativeAdLoader, LifecycleListener {

    public static volatile ProtoWriterAdapter instance;

    /**
     * Shared by every method and cast anew on each call, so its runtime type must match the
     * methods actually used; createFromFamily, for example, needs the ConcurrentHashMap that kind
     * 5 creates.
     */
    public Object target;

    // kind selects what target starts out holding
    public ProtoWriterAdapter(int kind) {
        // Kind 5 gives a ConcurrentHashMap. Kind 7 gives an implementation picked by SDK level:
        // Api30Impl from R, Api29Impl on Q, BaseImpl below Q. Kind 16 leaves the field at its
        // default null, and kind 17 sets null explicitly. Any other kind gives a HashSet.
        if (kind != 5) {
            if (kind != 7) {
                if (kind != 16) {
                    if (kind != 17) {
                        target = new HashSet<>();
                        return;
                    }
                    target = null;
                    return;
                }
                return;
            }
            int sdk = Build.VERSION.SDK_INT;
            target = sdk >= Build.VERSION_CODES.R ? new Api30Impl() : sdk >= Build.VERSION_CODES.Q ? new Api29Impl() : new BaseImpl();
            return;
        }
        target = new ConcurrentHashMap<>();
    }

    public ProtoWriterAdapter(Object object) {
        this.target = object;
    }


    public ProtoWriterAdapter() {
    }

    @Override
    public Object get() {
        return target;
    }

    @Override
    public void onSuccess(Object result) {
        // The task lock is held while completing, so this completion cannot interleave with
        // onFailure's completion of the same task.
        PendingAdsTask task = (AdsTask) target;
        TaskResult taskResult = (TaskResult) result;
        synchronized (task) {
            task.complete(new SuccessOutcome(6, taskResult));
        }
    }

    public void endGroup(int fieldNumber) {
        ((CodedOutput) target).writeTag(fieldNumber, WireFormat.WIRETYPE_END_GROUP);
    }

    /**
     * Zigzag encoding maps signed values to small unsigned ones before the varint write: 0→0,
     * -1→1, 1→2, -2→3, because the arithmetic shift by 63 yields all ones for negatives and zero
     * otherwise.
     */
    public void writeSInt64(int fieldNumber, long n) {
        ((CodedOutput) target).writeUInt64(fieldNumber, (n << 1) ^ (n >> 63));
    }

    public void checkForegroundSession() {
        ((SessionTracker) target).checkOnWorkerThread();
        SessionPreferences preferences = ((SessionTracker) target).getPreferences();
        ((SessionTracker) target).getClock().getClass();

        // Nothing happens unless the stored session has expired at the current wall-clock time.
        // After expiry the new-session flag is set even if the app turns out not to be in the
        // foreground.
        if (preferences.isSessionExpired(System.currentTimeMillis())) {
            ((SessionTracker) target).getPreferences().startNewSession.set(true);
            ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(info);

            // An importance of exactly 100 is the case this code logs as foreground. Only then is
            // the session started immediately, with the current time.
            if (info.importance == 100) {
                ((SessionTracker) target).getLogger().debug.log("Detected application was in foreground");
                ((SessionTracker) target).getClock().getClass();
                logSessionStart(System.currentTimeMillis());
            }
        }
    }

    @Override
    public void onConnectionResult(ConnectionResult connectionResult) {
        int statusCode = connectionResult.getErrorCode();
        // Error code 0 means the connection succeeded, so the service request goes out with its
        // stored parameters. Any other code goes to the failure listener, or is dropped when none
        // is set.
        if (statusCode == 0) {
            ServiceClient socketClient = (ServiceClient) target;
            socketClient.requestService(null, socketClient.getRequestParams());
        } else {
            ConnectionFailedHandler failedListener = ((ServiceClient) target).failedListener;
            if (failedListener != null) {
                failedListener.onConnectionFailed(connectionResult);
            }
        }
    }

    @Override
    public void logCompressedDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    public void writeMessage(int fieldNumber, Schema schema, Object value) {
        CodedOutput output = (CodedOutput) target;
        MessageLite message = (MessageLite) value;

        // The size must be written before the body, so the schema computes it first.
        output.writeTag(fieldNumber, WireFormat.WIRETYPE_LENGTH_DELIMITED);
        // The length is computed from the schema before anything is written, giving the layout
        // tag, varint length, then message body.
        output.writeUInt32NoTag(((AbstractMessageLite) message).getSerializedSize(schema));
        schema.writeTo(message, output.wrapper);
    }

    public void writeUInt64(int fieldNumber, long value) {
        ((CodedOutput) target).writeUInt64(fieldNumber, value);
    }

    /**
     * The same zigzag mapping as writeSInt64, using a shift by 31 for 32-bit values, so -3 is
     * encoded as 5.
     */
    public void writeSInt32(int fieldNumber, int value) {
        ((CodedOutput) target).writeUInt32(fieldNumber, (value << 1) ^ (value >> 31));
    }

    public void writeLazyMessage(int fieldNumber, ByteString value) {
        CodedOutput output = (CodedOutput) target;
        output.writeTag(fieldNumber, WireFormat.WIRETYPE_LENGTH_DELIMITED);
        // The value is already serialized, so no schema is needed. Only the length-delimited tag
        // is written before the bytes.
        output.writeBytesNoTag(value);
    }

    public static Object selectBestMatch(Object[] array, int test, StyleGetter getter) {
        boolean bold = (test & Typeface.BOLD) != 0;
        boolean italic = (test & Typeface.ITALIC) != 0;

        Object bestAttrList = null;
        int bestDelta = Integer.MAX_VALUE;
        // Bold requests target weight 700 and non-bold requests 400. The italic bit is compared
        // separately below.
        int targetWeight = bold ? 700 : 400;

        for (Object attrList : array) {
            int weight = getter.getWeight(attrList);
            boolean italicMismatch = getter.isItalic(attrList) != italic;
            // Weight distance is doubled, so even a one-unit weight gap (cost 2) outweighs an
            // italic mismatch (cost 1). For a bold, upright request, a 700 italic entry scores 1
            // and beats a 600 upright entry, which scores 200.
            final int delta = Math.abs(weight - targetWeight) * 2 + (italicMismatch ? 1 : 0);

            // The strict comparison keeps the earliest entry on ties. An empty array leaves the
            // result null.
            if (bestAttrList == null || bestDelta > delta) {
                bestAttrList = attrList;
                bestDelta = delta;
            }
        }

        return bestAttrList;
    }

    @Override
    public void writeParams(JsonWriter writer) throws IOException {
        writer.name("params").beginObject();

        byte[] requestBytes = (byte[]) target;

        final int requestBytesLength = requestBytes.length;
        // Flag 0 is Base64.DEFAULT, which includes line breaks in the output.
        String requestBase64Payload = Base64.encodeToString(requestBytes, 0);

        // Bodies under 10000 raw bytes are embedded as Base64. Larger ones are replaced by an MD5
        // digest of the Base64 text, and the digest field is omitted if hashing returns null.
        // bodylength always carries the raw byte count, for example 12000 for a 12000-byte array,
        // regardless of which branch ran.
        if (requestBytesLength < 10000) {
            writer.name("body").value(requestBase64Payload);
        } else {
            String hash = Hashing.digest(requestBase64Payload, "MD5");

            if (hash != null) {
                writer.name("bodydigest").value(hash);
            }
        }

        writer.name("bodylength").value(requestBytesLength);
        writer.endObject();
    }

    /**
     * A signed int64 goes out as the unsigned varint of its two's-complement bits, so negative
     * values take the full ten varint bytes.
     */
    public void writeInt64(int fieldNumber, long value) {
        ((CodedOutput) target).writeUInt64(fieldNumber, value);
    }

    public void writeInt32(int fieldNumber, int value) {
        ((CodedOutput) target).writeInt32(fieldNumber, value);
    }

    public void writeFixed32(int fieldNumber, int value) {
        ((CodedOutput) target).writeFixed32(fieldNumber, value);
    }

    public void addEventListener(MeasurementEventListener listener) {
        MeasurementClient measurement = (MeasurementClient) target;
        EventListenerWrapper wrapper;

        // Duplicate detection and insertion happen under one lock on the listener list, so two
        // threads adding the same listener produce only one entry.
        synchronized (measurement.eventListeners) {
            for (int i = 0; i < measurement.eventListeners.size(); ++i) {
                if (listener.equals(((Pair) measurement.eventListeners.get(i)).first)) {
                    Log.w(measurement.logTag, "OnEventListener already registered.");
                    return;
                }
            }

            wrapper = new EventListenerWrapper(listener);
            measurement.eventListeners.add(new Pair(listener, wrapper));
        }

        // The direct registration runs outside the lock. When the service is absent, or the call
        // throws one of the listed exceptions, registration falls through to a RegisterListenerJob
        // run by the client instead. After a successful direct call the method returns, so no job
        // is queued.
        if (measurement.service != null) {
            try {
                measurement.service.registerOnMeasurementEventListener(wrapper);
                return;
            } catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException |
                     UnsupportedOperationException e) {
                Log.w(measurement.logTag, "Failed to register event listener on calling thread. Trying again on the dynamite thread.");
            }
        }

        measurement.execute(new RegisterListenerJob(measurement, wrapper, 2));
    }

    @Override
    public void onInstallResult(int resultCode, Object response) {
        String resultCodeString = "";
        switch (resultCode) {
            case 1:
                resultCodeString = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                resultCodeString = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                resultCodeString = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                resultCodeString = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                resultCodeString = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                resultCodeString = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                resultCodeString = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                resultCodeString = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                resultCodeString = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                resultCodeString = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
        }

        // Codes 6, 7 and 8 are logged as errors, and response must then be a Throwable for the
        // cast. Codes outside the switch, such as 9, log an empty string at debug level.
        if (resultCode != 6 && resultCode != 7 && resultCode != 8) {
            Log.d("ProfileInstaller", resultCodeString);
        } else {
            Log.e("ProfileInstaller", resultCodeString, (Throwable) response);
        }

        ((ProfileInstallReceiver) target).setResultCode(resultCode);
    }

    @Override
    public void onReady() {
        ((ReadyListener) target).onReady();
    }

    public void logSessionStart(long timeMillis) {
        ((SessionTracker) target).checkOnWorkerThread();
        // When the host is disabled, the method returns before anything is recorded, including
        // lastActivityTime.
        if (!((AnalyticsHost) ((SessionTracker) target).host).isEnabled()) {
            return;
        }
        ((SessionTracker) target).getPreferences().lastActivityTime.set(timeMillis);
        ((SessionTracker) target).getClock().getClass();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        AnalyticsLogger logger = ((SessionTracker) target).getLogger();
        Long l = elapsedRealtime;
        logger.debug.logValue(l, "Session started, time");
        // The session id is the start time in whole seconds, truncated: 5000123 ms gives 5000. The
        // same value becomes the _sid user property, the stored session id and the _sid parameter
        // of the _s event.
        Long valueOf = timeMillis / 1000;
        ((SessionTracker) target).getEventLogger().setUserProperty("auto", "_sid", valueOf, timeMillis);
        SessionPreferences preferences = ((SessionTracker) target).getPreferences();
        long longValue = valueOf.longValue();
        preferences.sessionId.set(longValue);
        ((SessionTracker) target).getPreferences().startNewSession.set(false);
        Bundle bundle = new Bundle();
        bundle.putLong("_sid", longValue);
        ((SessionTracker) target).getEventLogger().logEvent(timeMillis, bundle, "auto", "_s");
        String ffr = ((SessionTracker) target).getPreferences().ffr.get();
        // A second event, _ssr, is logged only when a stored ffr value exists, and it carries that
        // value as _ffr.
        if (TextUtils.isEmpty(ffr)) {
            return;
        }
        Bundle bundle2 = new Bundle();
        bundle2.putString("_ffr", ffr);
        ((SessionTracker) target).getEventLogger().logEvent(timeMillis, bundle2, "auto", "_ssr");
    }

    @Override
    public void onFragmentChanged(MenuModel f, boolean r) {
        // Any sub-menu change closes the whole root menu, passing false, before the presenter's
        // callback, if present, hears of it.
        if (f instanceof SubMenuModel) {
            f.getRootMenu().close(false);
        }

        MenuCallback callback = ((WidgetMenuPresenter) target).callback;
        if (callback != null) {
            callback.onFragmentChanged(f, r);
        }

    }

    @Override
    public void onFailure(Throwable error) {
        AdsTask task = (AdsTask) target;
        synchronized (task) {
            task.complete(new FailedOutcome(error.getMessage(), 7, 0));
        }
    }

    @Override
    public Object apply(Object input) {
        HostedFragment fragment = (HostedFragment) target;
        ActivityHost host;
        // The registry comes from the host's activity when the host owns a result registry.
        // Otherwise it comes from requireActivity on the fragment.
        return (host = fragment.host) instanceof androidx.activity.result.ActivityResultRegistryOwner
                ? host.activity.activityResultRegistry
                : fragment.requireActivity().activityResultRegistry;
    }

    public void writeDouble(int fieldNumber, double value) {
        CodedOutput output = (CodedOutput) target;
        // Raw bits keep NaN payloads as they are, unlike doubleToLongBits, which would collapse
        // every NaN to one canonical pattern.
        long doubleToLongBits = Double.doubleToRawLongBits(value);
        output.writeFixed64(fieldNumber, doubleToLongBits);
    }

    @Override
    public void onTrimMemory(int level) {
        LifecycleLoader loader = (LifecycleLoader) target;
        loader.onTrimMemory(level);
    }

    public Typeface createTypeface(Context context, FontInfo[] fonts, int fontWeight) {
        final int length = fonts.length;
        // An empty font list returns null before any selection or I/O.
        if (length < 1) {
            return null;
        }
        FontInfo bestFont = findBestFont(fontWeight, fonts);

        InputStream inputStream = null;
        try {
            // The chosen font's URI is opened through the content resolver and copied to a
            // temporary file by createFromStream. An IOException yields null, and the stream is
            // closed in the finally block whichever way the method exits.
            inputStream = context.getContentResolver().openInputStream(bestFont.uri);
            return createFromStream(context, inputStream);
        } catch (IOException ignored) {
            return null;
        } finally {
            FontFiles.closeQuietly(inputStream);
        }
    }

    public void writeBool(int fieldNumber, boolean value) {
        CodedOutput output = (CodedOutput) target;
        // Varint tag followed by a single byte, 1 or 0.
        output.writeTag(fieldNumber, WireFormat.WIRETYPE_VARINT);
        byte b = value ? (byte) 1 : 0;
        output.write(b);
    }

    public void writeUInt32(int fieldNumber, int value) {
        ((CodedOutput) target).writeUInt32(fieldNumber, value);
    }

    public void writeFixed64(int fieldNumber, long value) {
        ((CodedOutput) target).writeFixed64(fieldNumber, value);
    }

    public void writeStartGroup(int fieldNumber) {
        ((CodedOutput) target).writeTag(fieldNumber, WireFormat.WIRETYPE_START_GROUP);
    }

    public Typeface createFromFamily(Context context, FontFamilyEntry family, Resources resources, int style) {

        // The handler supplies weight and italic values of the family entries to selectBestMatch,
        // which picks the entry closest to the requested style bits.
        FamilyStyleHandler instructions = new FamilyStyleHandler(5, this);

        final FontFileEntry entry = (FontFileEntry) selectBestMatch(family.entries, style, instructions);

        if (entry == null) {
            return null;
        }
        int resourceId = entry.resourceId;
        String fileName = entry.fileName;

        Typeface font = TypefaceLoader.impl.createFromFontFile(context, resources, resourceId, fileName, style);
        if (font != null) {
            // A successfully loaded font is cached under a key built from the resources, id, file
            // name, a 0 and the style.
            String key = TypefaceLoader.createResourceKey(resources, resourceId, fileName, 0, style);
            TypefaceLoader.cache.put(key, font);
        }

        long key = 0L;
        if (font != null) {
            try {
                // The native handle is read by reflection from Typeface's native_instance field.
                // If the field is missing or inaccessible, the error is logged and the key stays
                // 0.
                Field field = Typeface.class.getDeclaredField("native_instance");
                field.setAccessible(true);
                key = ((Number) field.get(font)).longValue();
            } catch (NoSuchFieldException | IllegalAccessException e) {
                Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", e);
            }
        }
        // Only a non-zero handle is mapped back to its family in the target map. A failed load or
        // failed reflection leaves the map unchanged, while the font, possibly null, is still
        // returned.
        if (key != 0L) {
            ((ConcurrentHashMap) target).put(key, family);
        }
        return font;
    }

    public Typeface createFromFontFile(Context context, Resources resources, int id, String path, int style) {
        File cachedFontFile = FontFiles.getTempFile(context);
        if (cachedFontFile == null) {
            // failed to create dir
            return null;
        }
        Typeface typeface;
        try {
            // A failed copy returns null. The finally block still deletes the temporary file on
            // that path, as on every other.
            if (!FontFiles.copyResourceToFile(cachedFontFile, resources, id)) {
                return null;
            }

            // The typeface is built before finally runs, because the backing file is deleted on
            // success too.
            typeface = Typeface.createFromFile(cachedFontFile.getPath());
        } catch (RuntimeException e) {
            // failed to create typeface
            return null;
        } finally {
            cachedFontFile.delete();
        }
        return typeface;
    }

    public void writeGroup(int fieldNumber, Schema schema, Object value) {
        CodedOutput output = (CodedOutput) target;
        MessageLite message = (MessageLite) value;

        // A group has no length prefix. It is framed by a start tag and an end tag carrying the
        // same field number.
        output.writeTag(fieldNumber, WireFormat.WIRETYPE_START_GROUP);
        schema.writeTo(message, output.wrapper);
        output.writeTag(fieldNumber, WireFormat.WIRETYPE_END_GROUP);
    }

    public void writeEnumNoTag(int fieldNumber, int value) {
        ((CodedOutput) target).writeInt32(fieldNumber, value);
    }

    public FontInfo findBestFont(int fontWeight, FontInfo fonts[]) {
        // fontWeight is handed over as the style argument, so selectBestMatch tests it only
        // against the BOLD and ITALIC bits.
        FontInfo findBestFont = (FontInfo) selectBestMatch(fonts, fontWeight, new FontStyleDispatcher(6, this));
        return findBestFont;
    }

    @Override
    public boolean shouldAddToBackStack(MenuModel f) {
        WidgetMenuPresenter presenter = (WidgetMenuPresenter) target;
        // The root menu itself is never added to the back stack. For other menus the decision
        // belongs to the callback, and the answer is false when none is set.
        if (f == presenter.menu) {
            return false;
        }
        // fails fast on a sub menu without an item
        ((SubMenuModel) f).item.getClass();
        MenuCallback callback = ((WidgetMenuPresenter) target).callback;
        return callback != null && callback.shouldAddToBackStack(f);
    }

    public Typeface createFromStream(Context context, InputStream stream) {
        File cachedFontFile = FontFiles.getTempFile(context);
        if (cachedFontFile == null) {
            // failed to create dir
            return null;
        }
        Typeface typeface;
        try {
            // The stream is copied in full to a temporary file because the typeface is created
            // from a file path. A failed copy returns null.
            if (!FontFiles.copyStreamToFile(cachedFontFile, stream)) {
                return null;
            }

            // Any RuntimeException from loading yields null. The temporary file is deleted in
            // every case, after the typeface has been built.
            typeface = Typeface.createFromFile(cachedFontFile.getPath());
        } catch (RuntimeException e) {
            // failed to create typeface
            return null;
        } finally {
            cachedFontFile.delete();
        }
        return typeface;
    }

    public void writeFloat(int fieldNumber, float value) {
        CodedOutput output = (CodedOutput) target;
        // Raw bits preserve NaN payloads, matching writeDouble, and the result goes out as a fixed
        // 32-bit field.
        int floatToIntBits = Float.floatToRawIntBits(value);

        output.writeFixed32(fieldNumber, floatToIntBits);
    }

    public void writeInt32Field(int fieldNumber, int value) {
        ((CodedOutput) target).writeUInt32(fieldNumber, value);
    }

    public void handleSessionStart(boolean flag, long timeMillis) {
        ((SessionTracker) target).checkOnWorkerThread();
        ((SessionTracker) target).checkState();
        // Expiry is checked against the previous lastActivityTime before it is overwritten with
        // timeMillis. Reversing these steps would make a session never appear expired.
        if (((SessionTracker) target).getPreferences().isSessionExpired(timeMillis)) {
            ((SessionTracker) target).getPreferences().startNewSession.set(true);
            ((SessionTracker) target).getSessionHandler().onSessionExpired();
        }
        ((SessionTracker) target).getPreferences().lastActivityTime.set(timeMillis);
        // The flag may have been set by this call's expiry check or by an earlier one, such as
        // checkForegroundSession, that did not start a session.
        if (((SessionTracker) target).getPreferences().startNewSession.get()) {
            logSessionStart(timeMillis);
        }
    }

    @Override
    public void onPause() {
        ((LifecycleLoader) target).onPause();
    }

    public boolean hasPendingInstall() {
        // Returns true only when appId is empty and the logger accepts the debug level.
        if (TextUtils.isEmpty(((AnalyticsHost) target).appId)) {
            AnalyticsLogger logger = ((AnalyticsHost) target).logger;
            AnalyticsHost.checkInitialized(logger);
            if (logger.isLoggable(Log.DEBUG)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void sendAppSetIdRequest(RemoteClient client, Object callback) {
        try {
            final AppSetClient appsClient = (AppSetClient) client;
            final PendingTask appSetIdCallback = (PendingTask) callback;

            final AppSetServiceProxy service = (AppSetServiceProxy) appsClient.getService();
            AppSetCallbackBinder callbackBinder = new AppSetCallbackBinder(appSetIdCallback);
            Parcel request = Parcel.obtain();
            // The request parcel holds the interface token, an int 1, an object header with
            // nothing written between its begin and finish, and then the callback binder that
            // receives the result.
            request.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetService");
            request.writeInt(1);
            SafeParcelWriter.finishObjectHeader(request, SafeParcelWriter.beginObjectHeader(request));
            request.writeStrongBinder(callbackBinder);
            Parcel reply = Parcel.obtain();

            try {
                // Transaction code 1 runs with flags 0, a blocking call. readException rethrows
                // any exception the remote side wrote into the reply.
                service.remote.transact(1, request, reply, 0);

                reply.readException();
            } finally {
                // Both parcels go back to the pool even when the transaction or readException
                // throws.
                request.recycle();
                reply.recycle();
            }
        } catch (Throwable e) {
            // Any Throwable, checked or not, leaves unchanged through sneakyThrow. The throw
            // keyword is there only for the compiler, since sneakyThrow never returns.
            throw sneakyThrow(e);
        }
    }

    public void writeSFixed64(int fieldNumber, long value) {
        ((CodedOutput) target).writeFixed64(fieldNumber, value);
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no checked-exception check applies and the
        // original Throwable propagates as is.
        throw (T) thrown;
    }

}
