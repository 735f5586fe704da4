/*
 * Immutable carrier of a search; the query arrives trimmed from SearchEditorActionListener.
 */
package events;

/**
 * A search typed in a search row. submit asks the open search list to reload; handled tells the
 * main screen that a list took it, so it opens no search screen of its own.
 */
public class SearchEvent {
    public final String query;
    public final boolean submit;
    public final boolean handled;

    /**
     * That poster passes searchFocused for both submit and handled, so the two always match there.
     */
    public SearchEvent(String query, boolean submit, boolean handled) {
        this.query = query;
        this.submit = submit;
        this.handled = handled;
    }
}
