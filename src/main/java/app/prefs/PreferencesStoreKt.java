package app.prefs;

import contexts.ContextOps;
import dispatch.TaskDispatcher;
import jobs.Dispatch;
import jobs.JobHandle;
import jobs.Scopes;
import reflection.PropertyHandle;
import runtime.CallableRef;
import runtime.PropertyRef;
import runtime.ReflectionHub;
import scopes.BoundScope;
import storedelegate.MigrationsProvider;
import storedelegate.StoreDelegate;

public abstract class PreferencesStoreKt {
    public static final StoreDelegate storeScope;
    public static final PropertyHandle[] properties;

    // Sets up the Context.dataStore property and its delegate, run on the IO dispatcher with a supervisor job.
    static {
        PropertyRef dataStoreProperty = new PropertyRef(CallableRef.NO_RECEIVER, PreferencesStoreKt.class, "dataStore", "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;");
        // The getClass() calls here and below act as null checks. A null value throws
        // NullPointerException during class initialization.
        ReflectionHub.factory.getClass();
        properties = new PropertyHandle[]{dataStoreProperty};
        MigrationsProvider migrations = MigrationsProvider.INSTANCE;
        TaskDispatcher ioDispatcher = Dispatch.io;
        // A supervisor job keeps one failed child from cancelling the other work in this scope.
        JobHandle job = Scopes.supervisorJob();
        ioDispatcher.getClass();
        BoundScope coroutineScope = Scopes.scopeOf(ContextOps.combine(ioDispatcher, job));
        // Created once per process when the class initializes, so all callers share this scope.
        storeScope = new StoreDelegate(migrations, coroutineScope);
    }
}
