/*
 * Picks one job per type in call, casting receiver and argument to what that job expects, so a
 * type paired with the wrong objects fails with ClassCastException. The jobs include loading
 * stored measurement data and returning the app instance id when both consent sources allow
 * analytics storage. Others insert MyFile rows in a Room transaction, read a cached or freshly
 * built user agent, configure WebSettings, and join lists of futures into one result. Several jobs
 * block on futures, and types 10 and 12 wait at most a flag-configured number of seconds.
 */
package app.measurement;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;

import adutil.AdLog;
import adutil.AdRuntime;
import adutil.AdServices;
import adutil.FlagState;
import kotlin.Unit;
import client.ClientConfig;
import client.RequestParcel;
import com.prilanix.pdfreader.model.MyFile;
import com.google.android.gms.internal.ads.G4;
import com.google.android.gms.internal.ads.Gd;
import com.google.android.gms.internal.ads.Gv;
import com.google.android.gms.internal.ads.Id;
import com.google.android.gms.internal.ads.Jd;
import com.google.android.gms.internal.ads.K7;
import com.google.android.gms.internal.ads.Kd;
import com.google.android.gms.internal.ads.L4;
import com.google.android.gms.internal.ads.LA;
import com.google.android.gms.internal.ads.Mo;
import com.google.android.gms.internal.ads.Nl;
import com.google.android.gms.internal.ads.O4;
import com.google.android.gms.internal.ads.Ob;
import com.google.android.gms.internal.ads.Wq;
import com.google.android.gms.internal.ads.X4;
import com.google.android.gms.internal.ads.Yc;
import com.google.android.gms.internal.ads.Zz;
import com.google.android.gms.internal.ads.bd;
import com.google.android.gms.internal.ads.fc;
import com.google.android.gms.internal.ads.g4_2;
import com.google.android.gms.internal.ads.gc;
import com.google.android.gms.internal.ads.hc;
import com.google.android.gms.internal.ads.hm;
import com.google.android.gms.internal.ads.ic;
import com.google.android.gms.internal.ads.im;
import com.google.android.gms.internal.ads.jc;
import com.google.android.gms.internal.ads.mh;
import com.google.android.gms.internal.ads.mm;
import com.google.android.gms.internal.ads.mp;
import com.google.android.gms.internal.ads.nd;
import com.google.android.gms.internal.ads.nr;
import com.google.android.gms.internal.ads.o7;
import com.google.android.gms.internal.ads.om;
import com.google.android.gms.internal.ads.pl;
import com.google.android.gms.internal.ads.rA;
import com.google.android.gms.internal.ads.s7;
import com.google.android.gms.internal.ads.tq;
import com.google.android.gms.internal.ads.uC;
import com.google.android.gms.internal.ads.yA;
import concurrent.ObservableFuture;
import app.database.adapter.InsertAdapter;
import app.database.file.FileDao;
import androidx.room.RoomDatabase;
import signals.SignalService;
import signals.SignalSource;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.google.android.gms.common.internal.Preconditions;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONArray;
import org.json.JSONObject;

// Runs one of several deferred tasks, selected by type.
public final class TaskCallable implements Callable {
    public final int type;
    public final Object argument;
    public final Object receiver;

    public TaskCallable(Object receiver, int type, Object argument) {
        this.type = type;
        this.receiver = receiver;
        this.argument = argument;
    }

    /**
     * Under the buffer's lock, a caller that finds its boolean field false sets it, stores the
     * request and registers a listener; a caller that finds it true only reuses the stored
     * response.
     */
    private final Object fetchResponseStream() throws InterruptedException, ExecutionException, TimeoutException {
        Yc owner = (Yc) this.argument;
        fc request = (fc) this.receiver;
        Nl buffer = (Nl) owner.r;
        Object lock = buffer.p;
        Kd response;
        synchronized (lock) {
            if (buffer.q) {
                response = buffer.o;
            } else {
                buffer.q = true;
                buffer.s = request;
                buffer.t.n();
                Kd pending = buffer.o;
                G4 listener = new G4(buffer, 28);
                Id executor = Jd.f;
                pending.o.a(listener, executor);
                response = buffer.o;
            }
        }
        // The wait happens after the lock is released, so other callers are not held up by it.
        o7 timeoutFlag = s7.K4;
        // The limit is the integer flag value in seconds; for example, 10 makes get throw
        // TimeoutException after 10 seconds without a result.
        int intValue = ((Integer) ClientConfig.shared.flags.get(timeoutFlag)).intValue();
        return (InputStream) response.o.get(intValue, TimeUnit.SECONDS);
    }

    @Override
    public final Object call() throws InterruptedException, ExecutionException, TimeoutException {
        boolean persist = false;
        Object result = null;
        switch (this.type) {
            case 0: {
                MeasurementServiceStub stub = (MeasurementServiceStub) this.receiver;
                // Readiness and store initialization are both checked before the query runs.
                stub.engine.verifyReady();
                MeasurementStore store = stub.engine.store;
                MeasurementEngine.checkInitialized(store);
                return store.loadForApp((String) this.argument);
            }
            case 1: {
                AppInfo appInfo = (AppInfo) this.argument;
                String str = appInfo.appId;
                Preconditions.checkNotNull(str);
                MeasurementEngine engine = (MeasurementEngine) this.receiver;
                ConsentState consentState = engine.getConsentState(str);
                ConsentType consentType = ConsentType.ANALYTICS_STORAGE;
                // Both the engine's stored consent and the settings string carried in appInfo must
                // grant analytics storage; for example, stored granted but appInfo denied logs a
                // warning and returns null.
                if (consentState.isGranted(consentType) && ConsentState.fromString(appInfo.consentSettings).isGranted(consentType)) {
                    result = engine.getAppMetadata(appInfo).getAppInstanceId();
                } else {
                    engine.logger().warning.log("Analytics storage consent denied. Returning null app instance id");
                }
                return result;
            }
            case 2: {
                FileDao dao = (FileDao) this.receiver;
                RoomDatabase database = dao.database;
                // One statement is bound and executed once per entity, and
                // setTransactionSuccessful runs only after every insert, so an exception from any
                // insert ends the transaction unmarked and rolls back the whole batch.
                database.beginTransaction();
                try {
                    InsertAdapter adapter = dao.insertAdapter;
                    ArrayList entities = (ArrayList) this.argument;
                    SupportSQLiteStatement statement = adapter.acquire();
                    try {
                        for (Object entity : entities) {
                            adapter.bind(statement, (MyFile) entity);
                            statement.execute();
                        }
                    } finally {
                        // The statement goes back to the adapter even when an insert throws.
                        adapter.release(statement);
                    }
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Context context = (Context) this.argument;
                Context fallbackContext = (Context) this.receiver;
                SharedPreferences sharedPreferences;
                // With a non-null argument, the value is read from that context's preferences and
                // never written back; only the receiver's own preferences are updated.
                if (context != null) {
                    AdLog.debug("Attempting to read user agent from Google Play Services.");
                    sharedPreferences = context.getSharedPreferences("admob_user_agent", 0);
                } else {
                    AdLog.debug("Attempting to read user agent from local cache.");
                    sharedPreferences = fallbackContext.getSharedPreferences("admob_user_agent", 0);
                    persist = true;
                }
                String string = sharedPreferences.getString("user_agent", "");
                // An empty or missing entry falls back to WebSettings; for example, with a null
                // argument and nothing cached, the fresh value is stored, and the next call reads
                // it from the cache.
                if (TextUtils.isEmpty(string)) {
                    AdLog.debug("Reading user agent from WebSettings");
                    string = WebSettings.getDefaultUserAgent(fallbackContext);
                    if (persist) {
                        sharedPreferences.edit().putString("user_agent", string).apply();
                        AdLog.debug("Persisting user agent.");
                    }
                }
                return string;
            }
            case 4: {
                AdServices services = AdRuntime.services;
                WebSettings webSettings = (WebSettings) this.argument;
                // The database path is placed under the receiver context's database directory with
                // a fixed file name.
                webSettings.setDatabasePath(((Context) this.receiver).getDatabasePath("com.google.android.gms.ads.db").getAbsolutePath());
                webSettings.setDatabaseEnabled(true);
                webSettings.setDomStorageEnabled(true);
                webSettings.setDisplayZoomControls(false);
                webSettings.setBuiltInZoomControls(true);
                webSettings.setSupportZoom(true);
                o7 zoomFlag = s7.B0;
                // Text zoom is pinned to 100 only when this flag is true; otherwise the WebView
                // default stays.
                if (((Boolean) ClientConfig.shared.flags.get(zoomFlag)).booleanValue()) {
                    webSettings.setTextZoom(100);
                }
                webSettings.setAllowContentAccess(false);
                return Boolean.TRUE;
            }
            case 5: {
                // The argument's Future is awaited first, so its failure escapes as
                // ExecutionException before any bytes are passed on.
                Future future = ((X4) this.argument).k;
                if (future != null) {
                    future.get();
                }
                Zz source = ((X4) this.argument).j;
                if (source != null) {
                    try {
                        // keeps the checked exception reachable for the catch below
                        if (false) {
                            throw (LA) null;
                        }
                        g4_2 lock = (g4_2) this.receiver;
                        // The bytes are handed over while the receiver's monitor is held; an LA or
                        // NullPointerException inside is swallowed, and the job still returns
                        // null.
                        synchronized (lock) {
                            yA sink = (g4_2) this.receiver;
                            byte[] bytes = source.e();
                            sink.a(bytes, bytes.length, rA.b);
                        }
                    } catch (LA | NullPointerException unused) {
                    }
                }
                return null;
            }
            case 6: {
                O4 cache = (O4) this.receiver;
                Context context = (Context) this.argument;
                jc entry = (jc) ((WeakHashMap) cache.p).get(context);
                ic signals;
                // The previous value is reused only while entry.a plus the K7 value is not yet
                // past; for example, 1000 + 500 < 1600 means a fresh build. The new result is
                // stored either way, and WeakHashMap lets the entry go once the Context is no
                // longer strongly held.
                if (entry == null || entry.a + ((Long) K7.a.s()).longValue() < System.currentTimeMillis()) {
                    signals = new hc(context).a();
                } else {
                    ic previous = entry.b;
                    signals = new hc(context, previous).a();
                }
                ((WeakHashMap) cache.p).put(context, new jc(signals));
                return signals;
            }
            case 7:
                return (String) ((bd) this.argument).g((Context) this.receiver, "getAppInstanceId");
            case 8: {
                mh builder = (mh) this.argument;
                // Blocks on two futures before building; the boolean passed on is true only when
                // both the config flag and the FlagState are set.
                Bundle bundle = (Bundle) ((Wq) this.receiver).q.get();
                String fromFuture = (String) ((ObservableFuture) ((uC) builder.h).f()).get();
                o7 q6Flag = s7.q6;
                boolean enabled = (Boolean) ClientConfig.shared.flags.get(q6Flag) && ((FlagState) builder.j).isSet();
                boolean flag = ((tq) builder.k).b();
                Gd gd = (Gd) builder.b;
                ApplicationInfo applicationInfo = (ApplicationInfo) builder.c;
                String firstString = (String) builder.d;
                ArrayList list = (ArrayList) builder.f;
                PackageInfo packageInfo = (PackageInfo) builder.g;
                String secondString = (String) builder.e;
                return new fc(bundle, gd, applicationInfo, firstString, list, packageInfo, fromFuture, secondString, null, null, enabled, flag);
            }
            case 9: {
                pl tracker = (pl) this.argument;
                tracker.e.b(Boolean.TRUE);
                nr status = (nr) this.receiver;
                status.b(true);
                tracker.p.b(status.l());
                return null;
            }
            case 10:
                return fetchResponseStream();
            case 11:
                return ((L4) this.argument).b.e((Context) this.receiver);
            case 12: {
                ObservableFuture future = ((Nl) ((Ob) this.argument).s).c((fc) this.receiver);
                o7 timeoutFlag = s7.K4;
                // This reads the same flag as fetchResponseStream, so both paths share one timeout
                // setting.
                long timeout = ((Integer) ClientConfig.shared.flags.get(timeoutFlag)).intValue();
                return (InputStream) ((Kd) future).o.get(timeout, TimeUnit.SECONDS);
            }
            case 13: {
                mm model = (mm) ((Wq) this.argument).q.get();
                JSONObject json = ((hm) ((Gv) this.receiver).o).b;
                return new im(model, json, ((hm) ((Gv) this.receiver).o).a);
            }
            case 14: {
                JSONObject json = (JSONObject) ((Wq) this.argument).q.get();
                gc gcValue = (gc) ((Wq) this.receiver).q.get();
                return new om(json, gcValue);
            }
            case 15: {
                // Futures are awaited in list order and null results are skipped. With no results
                // the job returns null rather than an empty payload; for example, three futures
                // with two nulls yield a one-element array.
                JSONArray array = new JSONArray();
                Iterator iterator = ((ArrayList) this.argument).iterator();
                while (iterator.hasNext()) {
                    Future future = (ObservableFuture) iterator.next();
                    if (((JSONObject) future.get()) != null) {
                        array.put(future.get());
                    }
                }
                if (array.length() != 0) {
                    return new Mo(array.toString(), 3, (Bundle) this.receiver);
                }
                return null;
            }
            case 16: {
                Iterator iterator = ((ArrayList) this.argument).iterator();
                while (iterator.hasNext()) {
                    // Each non-null result is applied to the receiver in list order, and that same
                    // receiver is returned.
                    mp processor = (mp) ((ObservableFuture) iterator.next()).get();
                    if (processor != null) {
                        processor.b(this.receiver);
                    }
                }
                return this.receiver;
            }
            case 17:
                return ((SignalSource) this.receiver).getClickSignals((String) this.argument);
            // Every type outside 0 to 17 lands here.
            default: {
                SignalService service = (SignalService) this.argument;
                Context context = service.context;
                nd request = (nd) this.receiver;
                String str = request.o;
                RequestParcel parcel = request.r;
                return service.collectSignals(context, str, request.p, request.q, parcel);
            }
        }
    }

    /**
     * Takes argument before receiver, the reverse of the other constructor, so the argument order
     * must match the constructor being called.
     */
    public TaskCallable(Object argument, Object receiver, int type, boolean marker) {
        this.type = type;
        this.argument = argument;
        this.receiver = receiver;
    }
}
