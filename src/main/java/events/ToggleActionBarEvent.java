package events;

/**
 * Posted when a photo in the photo viewer is tapped; the viewer shows or hides its top bar.
 */
public class ToggleActionBarEvent {
}
