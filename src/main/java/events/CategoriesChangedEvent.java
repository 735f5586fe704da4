/*
 * Empty event type; posting it is the whole signal, with no fields.
 */
package events;

public class CategoriesChangedEvent {
}
