package app.filelist;

/**
 * Base of the one-off events MainViewModel sends to MainFragment through its event channel.
 */
public abstract class UiEvent {
}
