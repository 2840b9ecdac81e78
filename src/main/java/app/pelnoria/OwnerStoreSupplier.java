package app.pelnoria;

import androidx.lifecycle.m0_2;
import androidx.lifecycle.n0_2;
import androidx.lifecycle.s_2;

import e4.i_2;
import e4.j_2;
import d4.a_2;

/**
 * For kinds 0 to 7, source must be an S3.c_2 whose getValue() returns an n0_2, otherwise the casts
 * throw. The value is read anew on every g() call and is not cached in this class.
 */
public final class OwnerStoreSupplier extends j_2 implements a_2 {

    // Even kinds supply the lazy owner's store, odd kinds its default extras; any other kind returns the source itself.
    public final int kind;
    public final Object source;

    public OwnerStoreSupplier(Object source, int kind) {
        super(0);
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object g() {
        s_2 factoryOwner;
        // extras starts null so that an owner that is not an s_2 falls through to the j0.a_2.b
        // default below.
        j0.b_2 extras = null;
        switch (this.kind) {
            case 0:
                m0_2 store = ((n0_2) ((S3.c_2) this.source).getValue()).g();
                i_2.d(store, "owner.viewModelStore");
                return store;
            case 1:
                n0_2 owner = (n0_2) ((S3.c_2) this.source).getValue();
                if (owner instanceof s_2) {
                    factoryOwner = (s_2) owner;
                } else {
                    factoryOwner = null;
                }
                if (factoryOwner != null) {
                    extras = factoryOwner.f();
                }
                // The owner may not be an s_2, or its f() may return null. Either way, the same
                // j0.a_2.b default is returned.
                if (extras == null) {
                    return j0.a_2.b;
                }
                return extras;
            case 2:
                m0_2 store2 = ((n0_2) ((S3.c_2) this.source).getValue()).g();
                i_2.d(store2, "owner.viewModelStore");
                return store2;
            case 3:
                n0_2 owner2 = (n0_2) ((S3.c_2) this.source).getValue();
                if (owner2 instanceof s_2) {
                    factoryOwner = (s_2) owner2;
                } else {
                    factoryOwner = null;
                }
                if (factoryOwner != null) {
                    extras = factoryOwner.f();
                }
                if (extras == null) {
                    return j0.a_2.b;
                }
                return extras;
            case 4:
                m0_2 viewModelStore = ((n0_2) ((S3.c_2) this.source).getValue()).g();
                i_2.d(viewModelStore, "owner.viewModelStore");
                return viewModelStore;
            case 5:
                n0_2 owner3 = (n0_2) ((S3.c_2) this.source).getValue();
                if (owner3 instanceof s_2) {
                    factoryOwner = (s_2) owner3;
                } else {
                    factoryOwner = null;
                }
                if (factoryOwner != null) {
                    extras = factoryOwner.f();
                }
                if (extras == null) {
                    return j0.a_2.b;
                }
                return extras;
            case 6:
                m0_2 viewModelStore2 = ((n0_2) ((S3.c_2) this.source).getValue()).g();
                i_2.d(viewModelStore2, "owner.viewModelStore");
                return viewModelStore2;
            case 7:
                n0_2 owner4 = (n0_2) ((S3.c_2) this.source).getValue();
                if (owner4 instanceof s_2) {
                    factoryOwner = (s_2) owner4;
                } else {
                    factoryOwner = null;
                }
                if (factoryOwner != null) {
                    extras = factoryOwner.f();
                }
                if (extras == null) {
                    return j0.a_2.b;
                }
                return extras;
            // Kinds above 7 or below 0 make g() a constant supplier that returns source unchanged.
            default:
                return this.source;
        }
    }
}
