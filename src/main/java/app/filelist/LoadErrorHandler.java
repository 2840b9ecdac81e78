package app.filelist;

// Exceptions from thumbnail loading are ignored
public final class LoadErrorHandler extends V3.a_2 implements m4.u_2 {
	public final int index;

	public LoadErrorHandler(V3.h key, int index) {
		this.index = index;
		super(key);
	}

	private final void logError(V3.i_2 context, Throwable exception) {
	}

	private final void reportError(V3.i_2 context, Throwable exception) {
	}

	/**
	 * The switch has no cases, so every exception is dropped whatever index holds.
	 */
	@Override
	public final void l(V3.i_2 context, Throwable exception) {
		switch(this.index) {
		}
	}
}
