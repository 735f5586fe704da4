package com.melroto.ui.activities;

/**
 * Used as the name dialog's l callback; it discards the text.
 */
public final class EmptyNameCallback implements re.b_2 {
    @Override
    public final void c(String text) {
    }
}
