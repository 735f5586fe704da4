/*
 * Empty event type; subscribers react to its posting alone, with no data.
 */
package events;

public class PageViewEvent {
}
