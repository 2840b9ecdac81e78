/*
 * Coroutine exception handler that FileAdapter puts into the context of each thumbnail task.
 * handleException switches on index but the switch has no cases, so it returns without doing
 * anything whatever the index.
 */
package app.filelist;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

// Exceptions from thumbnail loading are ignored
public final class LoadErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
	public final int index;

	/**
	 * The key has to be CoroutineExceptionHandler.Key for coroutines to find this element as their
	 * handler; FileAdapter passes that key with index 0.
	 */
	public LoadErrorHandler(CoroutineContext.Key key, int index) {
		super(key);
		this.index = index;
	}

	private final void logError(CoroutineContext context, Throwable exception) {
	}

	private final void reportError(CoroutineContext context, Throwable exception) {
	}

	@Override
	public final void handleException(CoroutineContext context, Throwable exception) {
		switch(this.index) {
		}
	}
}
