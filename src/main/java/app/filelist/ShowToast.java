/*
 * Defines a UI event that carries a message string. Its equality, hash and text form all come from
 * that message.
 */
package app.filelist;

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
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.msg, other.msg)) {
            return false;
        }
        return true;
    }

    @Override    public int hashCode() {
        return this.msg.hashCode();
    }

    @Override    public String toString() {
        // Example: the message Saved gives the text ShowToast(msg=Saved).
        return new StringBuilder("ShowToast(msg=").append(
                this.msg).append(
                ")").toString();
    }

    public ShowToast(final String msg) {
        super();
        this.msg = msg;
    }
}
