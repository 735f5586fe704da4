/*
 * Builds an AlertDialog around a new EditText each time show() runs, set up from the public fields
 * as they stand at that moment. Fields changed after show() therefore don't touch the open dialog.
 * Both buttons read the box's current text and pass it to their callback only if one is set.
 */
package re;

import android.content.Context;
import android.text.InputType;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

/**
 * A dialog with one text box. The caller fills the fields, then show() shows it; the OK button
 * hands the box's text to onOk, the cancel button to onCancel.
 */
public class TextInputDialog {
    public final Context context;
    public String title;
    /** message above the box */
    public String message;
    public String okLabel;
    public String cancelLabel;
    /** the dialog can be dismissed with back or a tap outside */
    public boolean cancelable;
    /** the box takes several lines; one line when false */
    public boolean multiLine;
    /** text the box starts with */
    public String text;
    /**
     * Android InputType flags for the box, plain text by default.
     */
    public int inputType = InputType.TYPE_CLASS_TEXT;
    /** the starting text is selected, so typing replaces it */
    public boolean selectAll;
    public TextCallback onOk;
    public TextCallback onCancel;

    public TextInputDialog(Context context) {
        this.context = context;
    }

    public void show() {
        EditText box = new EditText(context);
        box.setInputType(inputType);
        box.setSingleLine(!multiLine);
        box.setText(text);
        box.setSelectAllOnFocus(selectAll);
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setView(box)
                .setCancelable(cancelable)
                .setPositiveButton(okLabel, (di, which) -> {
                    // With onOk null the tap still closes the dialog, since AlertDialog buttons
                    // dismiss it after their click.
                    if (onOk != null) onOk.onText(box.getText().toString());
                })
                .setNegativeButton(cancelLabel, (di, which) -> {
                    if (onCancel != null) onCancel.onText(box.getText().toString());
                })
                .create();
        dialog.show();
        // Focuses the box once the dialog is up, which is when selectAll takes effect if it is
        // set.
        box.requestFocus();
    }
}
