/*
 * Writes a captured boolean under the always-screen-on key of a MutablePreferences. It is a
 * two-argument suspend lambda taking the preferences and a continuation, the shape a DataStore
 * edit transform has.
 */
package app.prefs;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SetAlwaysScreenOn extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean enabled;
    public Object preferences;

    public SetAlwaysScreenOn(boolean enabled, Continuation completion) {
        super(2, completion);
        this.enabled = enabled;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each call gets a new instance holding the same flag and the given preferences.
        // invokeSuspend reads preferences, and the constructor leaves that field null.
        SetAlwaysScreenOn setAlwaysScreenOn = new SetAlwaysScreenOn(this.enabled, completion);
        setAlwaysScreenOn.preferences = value;
        return setAlwaysScreenOn;
    }

    @Override
    public final Object invoke(Object state, Object completion) {
        return ((SetAlwaysScreenOn) create((MutablePreferences) state, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        ((MutablePreferences) this.preferences).set(PreferenceKeys.alwaysScreenOnKey, Boolean.valueOf(this.enabled));
        return Unit.INSTANCE;
    }
}
