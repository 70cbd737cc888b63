/*
 * Checks that ProtoWriterAdapter acts as a protobuf field writer and, depending on the constructor
 * argument it gets, as several other helpers. Those roles are font matching, starting analytics
 * sessions, registering event listeners, handling connection results, the app-set id binder call,
 * profile-install results, menu callbacks, activity-result registry lookup, request-body JSON,
 * task outcomes and lifecycle forwarding. The wire-format test writes every field kind through the
 * adapter into one CodedOutputStream. It then reads the bytes back tag by tag with the field
 * helper, so the fields must be read in the order they were written. The other tests build the
 * object the adapter wraps, call it, and check what that object saw or recorded.
 */
package app.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.util.JsonWriter;

import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.ActivityResultRegistryOwner;
import androidx.fragment.app.ActivityHost;
import androidx.fragment.app.HostedFragment;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.test.core.app.ApplicationProvider;

import com.bravilin.engine.R;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.ads.FailedOutcome;
import com.google.android.gms.internal.ads.AdsTask;
import com.google.android.gms.internal.ads.SuccessOutcome;
import com.google.android.gms.internal.measurement.MeasurementClient;
import com.google.android.gms.internal.measurement.Schema;
import com.google.android.gms.internal.measurement.AbstractMessageLite;
import com.google.android.gms.internal.measurement.CodedOutput;
import com.google.android.gms.internal.measurement.LogEventJob;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBroadcastPendingResult;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import analytics.AnalyticsHost;
import analytics.AnalyticsLogger;
import analytics.SessionPreferences;
import analytics.SessionTracker;
import appset.AppSetCallbackBinder;
import appset.AppSetClient;
import appset.AppSetServiceProxy;
import async.TaskResult;
import client.ServiceClient;
import events.MeasurementEventListener;
import fontres.FontFamilyEntry;
import fontres.FontFileEntry;
import fonts.FontInfo;
import loader.LifecycleLoader;
import menu.MenuCallback;
import menu.MenuModel;
import menu.SubMenuModel;
import tasks.PendingTask;
import tasks.SuccessListener;
import widget.WidgetMenuPresenter;

@RunWith(RobolectricTestRunner.class)
public class ProtoWriterAdapterTest {
    /** A message with one int32 field, 1. */
    static final class Sample extends AbstractMessageLite {
        final int value;

        Sample(int value) {
            this.value = value;
        }
    }

    /**
     * Minimal Schema that lets writeMessage and writeGroup serialize a Sample; the size must match
     * exactly what writeTo emits, because the length prefix of a nested message comes from
     * getSerializedSize.
     */
    static final Schema SAMPLE_SCHEMA = new Schema() {
        @Override
        public int getSerializedSize(Object message) {
            // For 300 this is 3 bytes: one tag byte for field 1 plus a two-byte varint, since 300
            // is above 127.
            return CodedOutputStream.computeInt32Size(1, ((Sample) message).value);
        }

        @Override
        public void writeTo(Object message, ProtoWriterAdapter writer) {
            writer.writeInt32(1, ((Sample) message).value);
        }
    };

    @Test
    public void everyFieldIsWrittenWithItsWireTypeAndReadsBack() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream output = CodedOutputStream.newInstance(bytes);
        // The adapter is taken from a CodedOutput built on the stream, so everything it writes
        // lands in the buffer that is later flushed into the byte array.
        ProtoWriterAdapter writer = new CodedOutput(output).wrapper;
        // A negative int32 is written as a sign-extended varint, so readInt32 must give back -5
        // and not a large unsigned value.
        writer.writeInt32(1, -5);
        writer.writeUInt32(2, 7);
        // sint32 uses zigzag encoding, so -3 goes on the wire as 5 and readSInt32 maps it back.
        writer.writeSInt32(3, -3);
        writer.writeFixed32(4, 9);
        writer.writeInt64(5, -6L);
        writer.writeUInt64(6, 8L);
        writer.writeSInt64(7, -2L);
        writer.writeFixed64(8, 10L);
        writer.writeSFixed64(9, -11L);
        writer.writeDouble(10, 1.5);
        writer.writeFloat(11, 2.5f);
        writer.writeBool(12, true);
        // Read back below as field 13 with a varint wire type, so a tag is expected before the
        // enum value.
        writer.writeEnumNoTag(13, 2);
        writer.writeLazyMessage(14, ByteString.copyFromUtf8("hi"));
        // Fields between writeStartGroup and endGroup with the same number 15 form one group; the
        // inner field 1 is read between the START_GROUP and END_GROUP tags.
        writer.writeStartGroup(15);
        writer.writeInt32(1, 4);
        writer.endGroup(15);
        // A nested message is written length-delimited and read back as a byte array that is
        // parsed on its own.
        writer.writeMessage(16, SAMPLE_SCHEMA, new Sample(300));
        // writeGroup frames the schema output with start and end group tags for field 17 instead
        // of a length prefix.
        writer.writeGroup(17, SAMPLE_SCHEMA, new Sample(6));
        // CodedOutputStream buffers internally, so without flush the byte array would be short and
        // the read-back would fail.
        output.flush();

        CodedInputStream in = CodedInputStream.newInstance(bytes.toByteArray());
        assertEquals(-5, field(in, 1, WireFormat.WIRETYPE_VARINT).readInt32());
        assertEquals(7, field(in, 2, WireFormat.WIRETYPE_VARINT).readUInt32());
        assertEquals(-3, field(in, 3, WireFormat.WIRETYPE_VARINT).readSInt32());
        assertEquals(9, field(in, 4, WireFormat.WIRETYPE_FIXED32).readFixed32());
        assertEquals(-6L, field(in, 5, WireFormat.WIRETYPE_VARINT).readInt64());
        assertEquals(8L, field(in, 6, WireFormat.WIRETYPE_VARINT).readUInt64());
        assertEquals(-2L, field(in, 7, WireFormat.WIRETYPE_VARINT).readSInt64());
        assertEquals(10L, field(in, 8, WireFormat.WIRETYPE_FIXED64).readFixed64());
        assertEquals(-11L, field(in, 9, WireFormat.WIRETYPE_FIXED64).readSFixed64());
        assertEquals(1.5, field(in, 10, WireFormat.WIRETYPE_FIXED64).readDouble(), 0);
        assertEquals(2.5f, field(in, 11, WireFormat.WIRETYPE_FIXED32).readFloat(), 0);
        assertTrue(field(in, 12, WireFormat.WIRETYPE_VARINT).readBool());
        assertEquals(2, field(in, 13, WireFormat.WIRETYPE_VARINT).readEnum());
        assertEquals("hi", field(in, 14, WireFormat.WIRETYPE_LENGTH_DELIMITED).readStringRequireUtf8());
        field(in, 15, WireFormat.WIRETYPE_START_GROUP);
        assertEquals(4, field(in, 1, WireFormat.WIRETYPE_VARINT).readInt32());
        field(in, 15, WireFormat.WIRETYPE_END_GROUP);
        CodedInputStream message = CodedInputStream.newInstance(
                field(in, 16, WireFormat.WIRETYPE_LENGTH_DELIMITED).readByteArray());
        assertEquals(300, field(message, 1, WireFormat.WIRETYPE_VARINT).readInt32());
        field(in, 17, WireFormat.WIRETYPE_START_GROUP);
        assertEquals(6, field(in, 1, WireFormat.WIRETYPE_VARINT).readInt32());
        field(in, 17, WireFormat.WIRETYPE_END_GROUP);
        // Proves the adapter wrote nothing beyond the listed fields.
        assertTrue(in.isAtEnd());
    }

    /**
     * Reads the next tag and asserts both its field number and its wire type, then returns the
     * same stream so the value read can be chained.
     */
    private static CodedInputStream field(CodedInputStream in, int number, int wireType) throws Exception {
        int tag = in.readTag();
        assertEquals(number, WireFormat.getTagFieldNumber(tag));
        assertEquals(wireType, WireFormat.getTagWireType(tag));
        return in;
    }

    @Test
    public void fontsTheBestMatchAndTypefacesFromFilesStreamsAndFamilies() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        // Weight 400 non-italic, 700 italic and 300 italic entries give the matcher one clear best
        // choice for each requested style.
        FontFileEntry regular = new FontFileEntry("r.ttf", 400, false, R.mipmap.ic_launcher);
        FontFileEntry boldItalic = new FontFileEntry("bi.ttf", 700, true, R.mipmap.ic_launcher);
        FontFileEntry light = new FontFileEntry("l.ttf", 300, true, R.mipmap.ic_launcher);
        ProtoWriterAdapter fonts = new ProtoWriterAdapter(5);
        // Style 3 selects the 700-weight italic entry over the regular one.
        assertSame(boldItalic, ProtoWriterAdapter.selectBestMatch(new Object[] {regular, boldItalic}, 3,
                new handlers.FamilyStyleHandler(5, fonts)));
        // Style 0 selects the 400 non-italic entry even though a lighter italic entry comes first.
        assertSame(regular, ProtoWriterAdapter.selectBestMatch(new Object[] {light, regular, boldItalic}, 0,
                new handlers.FamilyStyleHandler(5, fonts)));
        // An empty candidate array yields null rather than an exception.
        assertNull(ProtoWriterAdapter.selectBestMatch(new Object[0], 1, new handlers.FamilyStyleHandler(5, fonts)));

        assertNotNull(fonts.createFromFontFile(context, context.getResources(), R.mipmap.ic_launcher, "r.ttf", 0));
        assertNotNull(fonts.createFromFamily(context, new FontFamilyEntry(new FontFileEntry[] {regular, boldItalic}),
                context.getResources(), 1));

        // A small font file in the cache directory gives the FontInfo entries a real file Uri to
        // open.
        File file = new File(context.getCacheDir(), "font.ttf");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[] {0, 1, 0, 0});
        }
        FontInfo thin = new FontInfo(Uri.fromFile(file), 100, false);
        FontInfo bold = new FontInfo(Uri.fromFile(file), 700, false);
        // Style 1 prefers the 700-weight font over the 100-weight one.
        assertSame(bold, fonts.findBestFont(1, new FontInfo[] {thin, bold}));
        assertNotNull(fonts.createTypeface(context, new FontInfo[] {thin, bold}, 1));
        // createTypeface returns null both for no candidates and for a candidate whose file does
        // not exist.
        assertNull(fonts.createTypeface(context, new FontInfo[0], 0));
        assertNull(fonts.createTypeface(context, new FontInfo[] {new FontInfo(Uri.fromFile(new File(file, "missing")), 400, false)}, 0));
    }

    @Test
    public void anExpiredForegroundSessionStartsWithItsEvents() throws Exception {
        AnalyticsHost host = new AnalyticsHost("app", new AnalyticsLogger(3));
        // Session timeout of 30 minutes, that is 1,800,000 ms, which decides whether a later start
        // counts as a new session.
        SessionPreferences preferences = new SessionPreferences(30 * 60 * 1000L);
        preferences.ffr.set("referrer");
        SessionTracker tracker = new SessionTracker(host, preferences);
        // Wrapping the tracker makes the adapter act as its session-start handler.
        ProtoWriterAdapter session = new ProtoWriterAdapter((Object) tracker);
        // At 12,345,678 ms the first start logs _sid, _s and _ssr in that order. The session id is
        // the time in whole seconds, 12,345.
        onWorker(() -> session.handleSessionStart(true, 12_345_678L));
        List<Object[]> logged = tracker.getEventLogger().logged;
        assertEquals("_sid", logged.get(0)[2]);
        assertEquals(12_345L, logged.get(0)[3]);
        assertEquals("_s", logged.get(1)[2]);
        assertEquals("_ssr", logged.get(2)[2]);
        assertEquals(12_345L, preferences.sessionId.get());
        assertFalse(preferences.startNewSession.get());

        // One minute later is within the 30-minute timeout, so no events are added.
        onWorker(() -> session.handleSessionStart(true, 12_345_678L + 60_000L));
        assertEquals(3, logged.size());
        // Two hours later the session has expired, but with the host disabled nothing is logged.
        // startNewSession stays true and the handler's expired count reaches 2.
        host.enabled = false;
        onWorker(() -> session.handleSessionStart(true, 12_345_678L + 2 * 60 * 60 * 1000L));
        assertEquals(3, logged.size());
        assertTrue(preferences.startNewSession.get());
        assertEquals(2, tracker.getSessionHandler().expired);

        host.enabled = true;
        // Clearing the last activity time and the flag makes checkForegroundSession treat the
        // foreground session as expired and log three more events.
        preferences.lastActivityTime.set(0L);
        preferences.startNewSession.set(false);
        onWorker(session::checkForegroundSession);
        assertEquals(6, logged.size());
        assertEquals("_s", logged.get(4)[2]);
        assertFalse(preferences.startNewSession.get());
    }

    /**
     * Runs the work on a separate thread and waits for it. Exceptions thrown there would not fail
     * the test on their own, so they are captured and rethrown as AssertionError.
     */
    private static void onWorker(Runnable work) throws Exception {
        Throwable[] failure = new Throwable[1];
        Thread worker = new Thread(() -> {
            try {
                work.run();
            } catch (Throwable e) {
                failure[0] = e;
            }
        });
        worker.start();
        worker.join();
        if (failure[0] != null) {
            throw new AssertionError(failure[0]);
        }
    }

    @Test
    public void eventListenersAreRegisteredOnceAndHearTheEvents() {
        MeasurementClient measurement = new MeasurementClient();
        List<String> heard = new ArrayList<>();
        MeasurementEventListener listener = (origin, name, params, timestamp) -> heard.add(name);
        ProtoWriterAdapter registrar = new ProtoWriterAdapter((Object) measurement);
        registrar.addEventListener(listener);
        // The same listener added twice is kept only once.
        registrar.addEventListener(listener);
        assertEquals(1, measurement.eventListeners.size());
        // Running a log-event job on the client delivers the event name to the registered
        // listener.
        measurement.execute(new LogEventJob(measurement, null, "tap", new Bundle(), true));
        assertEquals(List.of("tap"), heard);

        // hasPendingInstall is true only for the host with an empty app name and logger level 3;
        // changing either value makes it false.
        assertTrue(new ProtoWriterAdapter((Object) new AnalyticsHost("", new AnalyticsLogger(3))).hasPendingInstall());
        assertFalse(new ProtoWriterAdapter((Object) new AnalyticsHost("", new AnalyticsLogger(4))).hasPendingInstall());
        assertFalse(new ProtoWriterAdapter((Object) new AnalyticsHost("app", new AnalyticsLogger(3))).hasPendingInstall());
    }

    @Test
    public void aConnectionResultRequestsTheServiceOrReportsTheFailure() {
        List<ConnectionResult> failures = new ArrayList<>();
        ServiceClient client = new ServiceClient(failures::add);
        // A successful result makes the client send one request; a failed one sends none and hands
        // the result to the failure listener.
        new ProtoWriterAdapter((Object) client).onConnectionResult(new ConnectionResult(ConnectionResult.SUCCESS));
        assertEquals(1, client.requests.size());
        new ProtoWriterAdapter((Object) client).onConnectionResult(new ConnectionResult(ConnectionResult.SERVICE_MISSING));
        assertEquals(1, client.requests.size());
        assertEquals(ConnectionResult.SERVICE_MISSING, failures.get(0).getErrorCode());
    }

    @Test
    public void theAppSetIdIsAskedForOverTheBinder() {
        // Fake service side of the app-set binder call: it checks the interface token, a leading 1
        // and a well-formed safe-parcel object. It then calls back the binder it was given with
        // code 1, status 0 and the id, and replies without an exception.
        Binder service = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("com.google.android.gms.appset.internal.IAppSetService");
                assertEquals(1, data.readInt());
                SafeParcelReader.ensureAtEnd(data, SafeParcelReader.validateObjectHeader(data));
                Parcel answer = Parcel.obtain();
                answer.writeInterfaceToken(AppSetCallbackBinder.DESCRIPTOR);
                answer.writeInt(0);
                answer.writeString("set-42");
                try {
                    data.readStrongBinder().transact(1, answer, null, 0);
                } catch (android.os.RemoteException e) {
                    throw new AssertionError(e);
                }
                reply.writeNoException();
                return true;
            }
        };
        PendingTask task = new PendingTask();
        List<Object> ids = new ArrayList<>();
        // The listener runs through Runnable::run, so the id is recorded on the calling thread
        // before sendAppSetIdRequest returns.
        task.listenerQueue.add(new SuccessListener(Runnable::run, ids::add));
        new ProtoWriterAdapter().sendAppSetIdRequest(new AppSetClient(new AppSetServiceProxy(service)), task);
        assertEquals(Collections.singletonList("set-42"), ids);
    }

    @Test
    public void theRestDiagnosticsMenusRegistryLoggingFuturesAndForwarders() throws Exception {
        ProfileInstallReceiver receiver = new ProfileInstallReceiver();
        // The receiver needs a pending broadcast result before its result code can be set.
        receiver.setPendingResult(ReflectionHelpers.callStaticMethod(ShadowBroadcastPendingResult.class, "create",
                ReflectionHelpers.ClassParameter.from(int.class, 0),
                ReflectionHelpers.ClassParameter.from(String.class, null),
                ReflectionHelpers.ClassParameter.from(Bundle.class, null),
                ReflectionHelpers.ClassParameter.from(boolean.class, true)));
        // Install result 1 becomes the receiver's result code.
        new ProtoWriterAdapter((Object) receiver).onInstallResult(1, null);
        assertEquals(1, receiver.getResultCode());
        // Result 7 with an exception logs RESULT_IO_EXCEPTION as the ProfileInstaller tag's second
        // log entry.
        new ProtoWriterAdapter((Object) receiver).onInstallResult(7, new java.io.IOException("disk"));
        assertEquals("RESULT_IO_EXCEPTION", ShadowLog.getLogsForTag("ProfileInstaller").get(1).msg);

        Context context = ApplicationProvider.getApplicationContext();
        MenuModel root = new MenuModel(context);
        SubMenuModel sub = new SubMenuModel(root, root.add("item"));
        List<Object> told = new ArrayList<>();
        MenuCallback callback = new MenuCallback() {
            @Override
            public void onFragmentChanged(MenuModel menu, boolean allClosing) {
                told.add(menu);
            }

            @Override
            public boolean shouldAddToBackStack(MenuModel subMenu) {
                return true;
            }
        };
        // The presenter passes onFragmentChanged straight to the callback. For the root menu
        // shouldAddToBackStack is false without asking the callback, and for a submenu the
        // callback's true is returned.
        ProtoWriterAdapter presenter = new ProtoWriterAdapter((Object) new WidgetMenuPresenter(root, callback));
        presenter.onFragmentChanged(sub, true);
        assertEquals(List.of(sub), told);
        assertFalse(presenter.shouldAddToBackStack(root));
        assertTrue(presenter.shouldAddToBackStack(sub));

        ActivityResultRegistry registry = new ActivityResultRegistry() {
            @Override
            public <I, O> void onLaunch(int requestCode, androidx.activity.result.contract.ActivityResultContract<I, O> contract,
                                        I input, androidx.core.app.ActivityOptionsCompat options) {
            }
        };
        // A host that is itself an ActivityResultRegistryOwner, used to check that its registry is
        // the one picked.
        class OwnerHost extends ActivityHost implements ActivityResultRegistryOwner {
            OwnerHost() {
                super(registry);
            }

            @Override
            public ActivityResultRegistry getActivityResultRegistry() {
                return activityResultRegistry;
            }
        }
        // When the fragment's host owns a registry, apply returns that registry.
        assertSame(registry, new ProtoWriterAdapter((Object) new HostedFragment(new OwnerHost(), null)).apply(null));
        ActivityResultRegistry other = new ActivityResultRegistry() {
            @Override
            public <I, O> void onLaunch(int requestCode, androidx.activity.result.contract.ActivityResultContract<I, O> contract,
                                        I input, androidx.core.app.ActivityOptionsCompat options) {
            }
        };
        // With a plain host first and a second host holding another registry, apply returns that
        // other registry.
        assertSame(other, new ProtoWriterAdapter((Object) new HostedFragment(new ActivityHost(registry),
                new ActivityHost(other))).apply(null));

        // A three-byte request is written inline under body.
        assertEquals("AQID", body(new byte[] {1, 2, 3}).getString("body").trim());
        // A 10,000-byte request is not written inline; only a 32-character bodydigest and the
        // bodylength of 10,000 are written.
        JSONObject large = body(new byte[10_000]);
        assertFalse(large.has("body"));
        assertEquals(32, large.getString("bodydigest").length());
        assertEquals(10_000, large.getInt("bodylength"));

        AdsTask done = new AdsTask();
        // onSuccess stores the task result as a SuccessOutcome, and onFailure stores the exception
        // message as a FailedOutcome.
        new ProtoWriterAdapter((Object) done).onSuccess(new TaskResult("ok"));
        assertEquals("ok", ((SuccessOutcome) done.outcome).result.value);
        AdsTask failed = new AdsTask();
        new ProtoWriterAdapter((Object) failed).onFailure(new IllegalStateException("boom"));
        assertEquals("boom", ((FailedOutcome) failed.outcome).message);

        List<String> forwarded = new ArrayList<>();
        // The adapter passes onTrimMemory with its level, onPause and onReady to the wrapped
        // listeners in call order.
        ProtoWriterAdapter forwarder = new ProtoWriterAdapter((Object) new LifecycleLoader() {
            @Override
            public void onTrimMemory(int level) {
                forwarded.add("trim " + level);
            }

            @Override
            public void onPause() {
                forwarded.add("pause");
            }
        });
        forwarder.onTrimMemory(20);
        forwarder.onPause();
        new ProtoWriterAdapter((Object) (androidx.fragment.app.ReadyListener) () -> forwarded.add("ready")).onReady();
        assertEquals(List.of("trim 20", "pause", "ready"), forwarded);
        // The int constructor picks what get returns: 7 yields an Api30Impl and 5 yields a
        // ConcurrentHashMap.
        assertTrue(new ProtoWriterAdapter(7).get() instanceof compat.Api30Impl);
        assertTrue(new ProtoWriterAdapter(5).get() instanceof ConcurrentHashMap);
    }

    /**
     * Writes the request's params through the adapter inside a JSON object and parses back the
     * params object for checking.
     */
    private static JSONObject body(byte[] request) throws Exception {
        StringWriter text = new StringWriter();
        JsonWriter writer = new JsonWriter(text);
        writer.beginObject();
        new ProtoWriterAdapter((Object) request).writeParams(writer);
        writer.endObject();
        writer.close();
        return new JSONObject(text.toString()).getJSONObject("params");
    }
}
