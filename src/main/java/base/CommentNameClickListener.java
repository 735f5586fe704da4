/*
 * Lets the user change the name shown with their comments. A text dialog opens prefilled with the
 * current name, and on OK the trimmed name is saved and put back on the screen.
 */
package base;

import android.view.View;

import com.melroto.ui.activities.CommentsActivity;

import re.TextInputDialog;
import utils.PrefUtils;

/**
 * The comments screen's name (kind 0): asks for the commenter name, saves it and shows it.
 */
public final class CommentNameClickListener implements View.OnClickListener {
    public final CommentsActivity activity;
    public final int kind;

    public CommentNameClickListener(CommentsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Only kind 0 opens the dialog; other kinds ignore the tap.
        switch (kind) {
            case 0:
                TextInputDialog dialog = new TextInputDialog(activity);
                dialog.title = "Yorumcu isminiz";
                dialog.message = "Yorumlarda görünmesini istediğiniz isminizi giriniz.";
                dialog.okLabel = "Değiştir";
                dialog.cancelLabel = "Vazgeç";
                dialog.cancelable = true;
                // Starts from the name now on screen, so pressing OK without edits stores that
                // same name again.
                dialog.text = activity.myNameView.getText().toString();
                dialog.selectAll = true;
                dialog.onOk = text -> {
                    // Blank names are ignored; the trimmed name is stored and shown.
                    if (!text.trim().isEmpty()) {
                        // The name is saved before it is shown, trimmed both times, so the screen
                        // and the store hold the same text.
                        PrefUtils.saveUserName(activity, text.trim());
                        activity.myNameView.setText(text.trim());
                    }
                };
                dialog.show();
                break;
        }
    }
}
