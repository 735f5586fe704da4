/*
 * One-method callback that takes the box's text as a String.
 */
package re;

/**
 * Callback of a TextInputDialog: receives the text in the box when its button is tapped.
 */
public interface TextCallback {
    void onText(String text);
}
