/*
 * Runs one of three screen or event actions chosen by type, casting the generic Object fields to
 * what that action expects. Type 0 records or clears the current screen for a key. It does so on
 * the engine when Flags.SCREEN_FLAG is enabled in its config, and on the host's ScreenService
 * otherwise. Type 1 forwards the fields to EventDispatcher.dispatch, and any other type builds
 * screen_view parameters from a bundle and logs a screen view through ScreenService.
 */
package app.measurement;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.K3;
import com.google.android.gms.internal.measurement.L3_2;

public final class EventRunnable implements Runnable {
    /**
     * Any value other than 0 or 1 selects the screen-view logging branch.
     */
    public final int type;
    public final Object target;
    public final Object first;
    public final Object second;
    public final Object third;
    public final long value;

    public EventRunnable(Object target, Object first, Object second, Object third, long value, int type) {
        this.type = type;
        this.target = target;
        this.first = first;
        this.second = second;
        this.third = third;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                ((L3_2) K3.p.o.a()).getClass();
                if (((MeasurementServiceStub) this.target).engine.config().isEnabled(null, Flags.SCREEN_FLAG)) {
                    String str = (String) this.first;
                    // A null name means clear: the engine's screen is dropped only when no key is
                    // stored or the stored key matches; for example, stored "a" with key "b"
                    // changes nothing, while key "a" nulls the screen.
                    if (str == null) {
                        MeasurementEngine engine = ((MeasurementServiceStub) this.target).engine;
                        String key = (String) this.second;
                        engine.taskQueue().checkOnWorkerThread();
                        if (engine.screenKey == null || engine.screenKey.equals(key)) {
                            engine.screenKey = key;
                            engine.screen = null;
                            return;
                        }
                        return;
                    }
                    // A non-null name always replaces both the key and the screen, whatever key
                    // was stored before.
                    ScreenInfo screenInfo = new ScreenInfo(this.value, (String) this.third, str);
                    MeasurementEngine engine = ((MeasurementServiceStub) this.target).engine;
                    String key = (String) this.second;
                    engine.taskQueue().checkOnWorkerThread();
                    if (engine.screenKey != null) {
                        engine.screenKey.equals(key);
                    }
                    engine.screenKey = key;
                    engine.screen = screenInfo;
                    return;
                }
                String name = (String) this.first;
                // Without the flag, a null name hands the key to the service's clearScreen instead
                // of applying the engine-side match test above.
                if (name == null) {
                    ScreenService screenService = ((MeasurementServiceStub) this.target).engine.host.screenService;
                    MeasurementHost.checkService(screenService);
                    screenService.clearScreen((String) this.second);
                    return;
                }
                ScreenService screenService = ((MeasurementServiceStub) this.target).engine.host.screenService;
                MeasurementHost.checkService(screenService);
                String key = (String) this.second;
                screenService.verifyOnWorkerThread();
                // activeKey is read and written, and the screen set, under the service's monitor.
                synchronized (screenService) {
                    String activeKey = screenService.activeKey;
                    if (activeKey != null) {
                        activeKey.equals(key);
                    }
                    screenService.activeKey = key;
                    screenService.screen = new ScreenInfo(this.value, (String) this.third, name);
                }
                return;
            }
            // dispatch receives value, third, first, second, an order that differs from the field
            // order.
            case 1:
                ((EventDispatcher) this.target).dispatch(this.value, this.third, (String) this.first, (String) this.second);
                return;
            default: {
                // The keys are removed from the caller's own Bundle, not from a copy, so the
                // caller sees them gone afterwards.
                Bundle bundle = (Bundle) this.first;
                bundle.remove("screen_name");
                bundle.remove("screen_class");
                ScreenService screenService = (ScreenService) this.target;
                MeasurementUtils utils = ((MeasurementHost) screenService.host).utils;
                MeasurementHost.checkReady(utils);
                // buildParams gets the event name screen_view and the trimmed bundle; its result
                // goes to logScreenView together with both ScreenInfo fields and value.
                Bundle params = utils.buildParams(null, "screen_view", bundle, null, false);
                screenService.logScreenView((ScreenInfo) this.second, (ScreenInfo) this.third, this.value, true, params);
                return;
            }
        }
    }
}
