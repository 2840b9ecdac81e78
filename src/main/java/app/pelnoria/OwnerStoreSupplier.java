package app.pelnoria;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * For kinds 0 to 7, source must be a Lazy whose getValue() returns a ViewModelStoreOwner, otherwise the
 * casts throw. The value is read anew on every supply() call and is not cached in this class.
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
        return supply();
    }

    public final Object supply() {
        HasDefaultViewModelProviderFactory factoryOwner;
        // extras starts null so that an owner that is not a HasDefaultViewModelProviderFactory falls
        // through to the CreationExtras.Empty default below.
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
                // The owner may not be a HasDefaultViewModelProviderFactory, or its
                // getDefaultViewModelCreationExtras() may return null. Either way, the same
                // CreationExtras.Empty default is returned.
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
            // Kinds above 7 or below 0 make supply() a constant supplier that returns source unchanged.
            default:
                return this.source;
        }
    }
}
