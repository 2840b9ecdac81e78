package app.prefs;

import android.content.Context;

import androidx.datastore.core.DataMigration;
import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.PreferenceDataStoreDelegateKt;
import androidx.datastore.preferences.core.Preferences;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

public abstract class PreferencesStoreKt {
    public static final ReadOnlyProperty<Context, DataStore<Preferences>> storeScope;
    public static final KProperty[] properties;

    // Sets up the Context.dataStore property and its delegate, run on the IO dispatcher with a supervisor job.
    static {
        PropertyReference1Impl dataStoreProperty = new PropertyReference1Impl(CallableReference.NO_RECEIVER, PreferencesStoreKt.class, "dataStore", "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1);
        // The getClass() calls here and below act as null checks. A null value throws
        // NullPointerException during class initialization.
        properties = new KProperty[]{Reflection.property1(dataStoreProperty)};
        Function1<Context, List<DataMigration<Preferences>>> migrations = context -> Collections.emptyList();
        CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
        // A supervisor job keeps one failed child from cancelling the other work in this scope.
        Job job = SupervisorKt.SupervisorJob(null);
        CoroutineScope coroutineScope = CoroutineScopeKt.CoroutineScope(ioDispatcher.plus(job));
        // Created once per process when the class initializes, so all callers share this scope.
        // The store file name "settings" must stay the same, or values saved earlier are not found.
        storeScope = PreferenceDataStoreDelegateKt.preferencesDataStore("settings", null, migrations, coroutineScope);
    }

    // The Context.dataStore getter: one DataStore per process, whichever Context asks.
    public static final DataStore<Preferences> getDataStore(Context context) {
        return storeScope.getValue(context, properties[0]);
    }
}
