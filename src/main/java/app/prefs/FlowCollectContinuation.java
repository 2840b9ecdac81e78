package app.prefs;

import continuation.Resumable;
import coroutine.BaseContinuation;
import store.StoreFlow;

public final class FlowCollectContinuation extends BaseContinuation {
    public Object result;
    public int label;
    public final StoreFlow flow;

    public FlowCollectContinuation(StoreFlow flow, Resumable completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stored before re-entry so the resumed collect call can read the value delivered by the
        // previous suspension.
        this.result = result;
        // Sign bit marks the call as a resumption before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
