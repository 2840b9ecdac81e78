/*
 * Defines a data-free UI event with one shared instance created at class load.
 */
package app.filelist;

public final class ClearSelection extends UiEvent {
    public static final ClearSelection INSTANCE;

    static {
        INSTANCE = new ClearSelection();
    }
}
