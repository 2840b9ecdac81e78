package app.prefs;

import app.datastore.edit.PreferencesState;
import basic.VoidResult;
import continuation.Resumable;
import coroutine.SuspendBlock;
import function.PairFunction;

/**
 * Edit block that only ever sets disable_rate_me to true. Nothing here clears it again.
 */
public final class SetDisableRateMe extends SuspendBlock implements PairFunction {
    public Object preferences;

    /**
     * The arity is whatever the caller passes, but create always builds copies with arity 2.
     */
    public SetDisableRateMe(int arity, Resumable completion) {
        super(arity, completion);
    }

    @Override
    public final Resumable create(Resumable completion, Object value) {
        SetDisableRateMe setDisableRateMe = new SetDisableRateMe(2, completion);
        setDisableRateMe.preferences = value;
        return setDisableRateMe;
    }

    @Override
    public final Object invoke(Object state, Object completion) {
        // The body never suspends, so this call returns the final VoidResult directly.
        return ((SetDisableRateMe) create((Resumable) completion, (PreferencesState) state)).invokeSuspend(VoidResult.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        com.bumptech.glide.d_2.I(result);
        ((PreferencesState) this.preferences).set(PreferenceKeys.disableRateMeKey, Boolean.TRUE);
        return VoidResult.INSTANCE;
    }
}
