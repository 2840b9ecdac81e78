package app.filelist;

/**
 * Event carrying a toast text. Equality and hash depend on msg alone.
 */
public final class ShowToast extends UiEvent {
    public final String msg;

    @Override    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowToast)) {
            return false;
        }
        final ShowToast other = (ShowToast) obj;
        if (!e4.i_2.a(this.msg, other.msg)) {
            return false;
        }
        return true;
    }

    @Override    public int hashCode() {
        // The constructor accepts a null msg, but hashCode then throws.
        return this.msg.hashCode();
    }

    @Override    public String toString() {
        return q0.a_2.o(
                new StringBuilder("ShowToast(msg="),
                this.msg,
                ")");
    }

    public ShowToast(final String msg) {
        super();
        this.msg = msg;
    }
}
