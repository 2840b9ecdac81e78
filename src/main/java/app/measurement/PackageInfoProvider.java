/*
 * Wraps a Context for PackageManager lookups and for a check of whether the calling process is an
 * instant app. It also serves as a Glide ModelLoaderFactory whose build returns a ContextLoader
 * configured by mode.
 */
package app.measurement;

import android.app.Service;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;

import com.google.android.gms.common.wrappers.InstantApps;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import loading.ContextLoader;
import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.common.internal.Preconditions;

public final class PackageInfoProvider implements ModelLoaderFactory {
    public final int mode;
    public final Context context;

    public PackageInfoProvider(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    /**
     * Both lookups let PackageManager.NameNotFoundException escape when the package is not
     * installed.
     */
    public ApplicationInfo queryApplicationInfo(int flags, String pkgName) throws PackageManager.NameNotFoundException {
        PackageManager manager = this.context.getPackageManager();
        return manager.getApplicationInfo(pkgName, flags);
    }

    public PackageInfo queryPackageInfo(int flags, String pkgName) throws PackageManager.NameNotFoundException {
        PackageManager manager = this.context.getPackageManager();
        return manager.getPackageInfo(pkgName, flags);
    }

    public boolean isCallerInstantApp() {
        // A caller from another process is judged by its own package name, using isInstantApp from
        // Android O on; before O, or when the uid has no name, the result is false, and a call
        // from this process checks this app itself.
        if (Binder.getCallingUid() != android.os.Process.myUid()) {
            String nameForUid;
            if (PlatformVersion.isAtLeastO() && (nameForUid = this.context.getPackageManager().getNameForUid(Binder.getCallingUid())) != null) {
                PackageManager manager = this.context.getPackageManager();
                return manager.isInstantApp(nameForUid);
            }
            return false;
        } else {
            return InstantApps.isInstantApp(this.context);
        }
    }

    @Override
    public ModelLoader build(MultiModelLoaderFactory request) {
        // Mode 3 builds a ContextLoader with 0 and any other mode builds one with 2; the Service
        // constructor sets mode 0, so it yields 2.
        switch (this.mode) {
            case 3:
                return new ContextLoader(this.context, 0);
            default:
                return new ContextLoader(this.context, 2);
        }
    }

    @Override
    public void teardown() {
    }

    /**
     * Keeps the application context rather than the Service itself, and checkNotNull throws if
     * either is null.
     */
    public PackageInfoProvider(Service service) {
        this.mode = 0;
        Preconditions.checkNotNull(service);
        Context applicationContext = service.getApplicationContext();
        Preconditions.checkNotNull(applicationContext);
        this.context = applicationContext;
    }
}
