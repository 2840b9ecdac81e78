package app.prefs;

import app.datastore.edit.PreferencesState;
import basic.VoidResult;
import continuation.Resumable;
import coroutine.SuspendBlock;
import function.PairFunction;

/**
 * Edit block that sets the antialiasing flag in the preferences being edited. Arity 2 matches the
 * state and completion pair taken by invoke.
 */
public final class SetAntiAliasing extends SuspendBlock implements PairFunction {
    public final boolean enabled;
    public Object preferences;

    public SetAntiAliasing(boolean enabled, Resumable completion) {
        super(2, completion);
        this.enabled = enabled;
    }

    @Override
    public final Resumable create(Resumable completion, Object value) {
        // Each edit gets a fresh copy holding the same flag but bound to that edit's state.
        SetAntiAliasing setAntiAliasing = new SetAntiAliasing(this.enabled, completion);
        setAntiAliasing.preferences = value;
        return setAntiAliasing;
    }

    @Override
    public final Object invoke(Object state, Object completion) {
        // The body never suspends, so this call returns the final VoidResult directly.
        return ((SetAntiAliasing) create((Resumable) completion, (PreferencesState) state)).invokeSuspend(VoidResult.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        com.bumptech.glide.d_2.I(result);
        ((PreferencesState) this.preferences).set(PreferenceKeys.antiAliasingKey, Boolean.valueOf(this.enabled));
        return VoidResult.INSTANCE;
    }
}
