/*
 * Sets the disable-rate-me key in a MutablePreferences to true, as a suspend lambda over the
 * preferences and a continuation. Unlike the other setters it captures no value, so running it can
 * only turn the flag on.
 */
package app.prefs;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SetDisableRateMe extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object preferences;

    public SetDisableRateMe(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Arity is fixed at 2 here, whatever the first constructor call was given, matching the
        // two arguments invoke takes.
        SetDisableRateMe setDisableRateMe = new SetDisableRateMe(2, completion);
        setDisableRateMe.preferences = value;
        return setDisableRateMe;
    }

    @Override
    public final Object invoke(Object state, Object completion) {
        return ((SetDisableRateMe) create((MutablePreferences) state, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        ((MutablePreferences) this.preferences).set(PreferenceKeys.disableRateMeKey, Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
