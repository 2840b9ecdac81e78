/*
 * Stores a captured int as the launch count in a MutablePreferences, overwriting any earlier
 * value. It is a two-argument suspend lambda in the shape of a DataStore edit transform.
 */
package app.prefs;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SetLaunchCount extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int count;
    public Object preferences;

    public SetLaunchCount(int count, Continuation completion) {
        super(2, completion);
        this.count = count;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        SetLaunchCount setLaunchCount = new SetLaunchCount(this.count, completion);
        setLaunchCount.preferences = value;
        return setLaunchCount;
    }

    @Override
    public final Object invoke(Object state, Object completion) {
        return ((SetLaunchCount) create((MutablePreferences) state, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The count is written as given, with no increment here; a caller wanting a running total
        // must read the old value and pass the sum in.
        kotlin.ResultKt.throwOnFailure(result);
        ((MutablePreferences) this.preferences).set(PreferenceKeys.launchCountKey, new Integer(this.count));
        return Unit.INSTANCE;
    }
}
