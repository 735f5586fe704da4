package com.melroto.ui.activities;

/**
 * Used as the name dialog's onCancel callback; it discards the text.
 */
public final class EmptyNameCallback implements re.TextCallback {
    @Override
    public final void onText(String text) {
    }
}
