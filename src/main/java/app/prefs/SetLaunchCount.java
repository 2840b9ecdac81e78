package app.prefs;

import app.datastore.edit.PreferencesState;
import basic.VoidResult;
import continuation.Resumable;
import coroutine.SuspendBlock;
import function.PairFunction;

/**
 * Edit block that writes a launch count exactly as given. It does no incrementing or range check,
 * so the caller supplies the next value.
 */
public final class SetLaunchCount extends SuspendBlock implements PairFunction {
    public final int count;
    public Object preferences;

    public SetLaunchCount(int count, Resumable completion) {
        super(2, completion);
        this.count = count;
    }

    @Override
    public final Resumable create(Resumable completion, Object value) {
        SetLaunchCount setLaunchCount = new SetLaunchCount(this.count, completion);
        setLaunchCount.preferences = value;
        return setLaunchCount;
    }

    @Override
    public final Object invoke(Object state, Object completion) {
        // The body never suspends, so this call returns the final VoidResult directly.
        return ((SetLaunchCount) create((Resumable) completion, (PreferencesState) state)).invokeSuspend(VoidResult.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        com.bumptech.glide.d_2.I(result);
        ((PreferencesState) this.preferences).set(PreferenceKeys.launchCountKey, new Integer(this.count));
        return VoidResult.INSTANCE;
    }
}
