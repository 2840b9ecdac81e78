/*
 * Defines a data-free UI event whose single shared instance is created at class load.
 */
package app.filelist;

public final class DismissPrompt extends UiEvent {
    public static final DismissPrompt INSTANCE;

    static {
        INSTANCE = new DismissPrompt();
    }
}
