package re;

/**
 * Callback of the text input dialog a_2: receives the text in the box when its button is tapped.
 */
public interface b_2 {
    void c(String text);
}
