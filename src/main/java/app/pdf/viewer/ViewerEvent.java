package app.pdf.viewer;

/**
 * Base of the events the viewer sends through ViewerViewModel.events to ViewerUiStateCollector.
 */
public abstract class ViewerEvent {
}
