/*
 * Two shared singleton events for hiding and showing the viewer controls; ViewerUiStateCollector
 * matches them through equals, which this class inherits.
 */
package app.pdf.viewer;

public final class ControlsVisibilityEvent extends ViewerEvent {
    public static final ControlsVisibilityEvent hideControls = new ControlsVisibilityEvent();
    public static final ControlsVisibilityEvent showControls = new ControlsVisibilityEvent();
}
