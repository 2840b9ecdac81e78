package app.pelnoria;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * For kinds 0 to 7, source must be an S3.c_2 whose getValue() returns an n0_2, otherwise the casts
 * throw. The value is read anew on every g() call and is not cached in this class.
 */
public final class OwnerStoreSupplier extends Lambda implements Function0 {

    // Even kinds supply the lazy owner's store, odd kinds its default extras; any other kind returns the source itself.
    public final int kind;
    public final Object source;

    public OwnerStoreSupplier(Object source, int kind) {
        super(0);
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        return g();
    }

    public final Object g() {
        HasDefaultViewModelProviderFactory factoryOwner;
        // extras starts null so that an owner that is not an s_2 falls through to the j0.a_2.b
        // default below.
        androidx.lifecycle.viewmodel.CreationExtras extras = null;
        switch (this.kind) {
            case 0:
                ViewModelStore store = ((ViewModelStoreOwner) ((kotlin.Lazy) this.source).getValue()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(store, "owner.viewModelStore");
                return store;
            case 1:
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((kotlin.Lazy) this.source).getValue();
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                } else {
                    factoryOwner = null;
                }
                if (factoryOwner != null) {
                    extras = factoryOwner.getDefaultViewModelCreationExtras();
                }
                // The owner may not be an s_2, or its f() may return null. Either way, the same
                // j0.a_2.b default is returned.
                if (extras == null) {
                    return androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
                }
                return extras;
            case 2:
                ViewModelStore store2 = ((ViewModelStoreOwner) ((kotlin.Lazy) this.source).getValue()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(store2, "owner.viewModelStore");
                return store2;
            case 3:
                ViewModelStoreOwner owner2 = (ViewModelStoreOwner) ((kotlin.Lazy) this.source).getValue();
                if (owner2 instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) owner2;
                } else {
                    factoryOwner = null;
                }
                if (factoryOwner != null) {
                    extras = factoryOwner.getDefaultViewModelCreationExtras();
                }
                if (extras == null) {
                    return androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
                }
                return extras;
            case 4:
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) ((kotlin.Lazy) this.source).getValue()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "owner.viewModelStore");
                return viewModelStore;
            case 5:
                ViewModelStoreOwner owner3 = (ViewModelStoreOwner) ((kotlin.Lazy) this.source).getValue();
                if (owner3 instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) owner3;
                } else {
                    factoryOwner = null;
                }
                if (factoryOwner != null) {
                    extras = factoryOwner.getDefaultViewModelCreationExtras();
                }
                if (extras == null) {
                    return androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
                }
                return extras;
            case 6:
                ViewModelStore viewModelStore2 = ((ViewModelStoreOwner) ((kotlin.Lazy) this.source).getValue()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore2, "owner.viewModelStore");
                return viewModelStore2;
            case 7:
                ViewModelStoreOwner owner4 = (ViewModelStoreOwner) ((kotlin.Lazy) this.source).getValue();
                if (owner4 instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) owner4;
                } else {
                    factoryOwner = null;
                }
                if (factoryOwner != null) {
                    extras = factoryOwner.getDefaultViewModelCreationExtras();
                }
                if (extras == null) {
                    return androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
                }
                return extras;
            // Kinds above 7 or below 0 make g() a constant supplier that returns source unchanged.
            default:
                return this.source;
        }
    }
}
