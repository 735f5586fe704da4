package re;

import android.content.Context;
import android.text.InputType;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

/**
 * A dialog with one text box. The caller fills the fields, then a() shows it; the OK button hands
 * the box's text to k, the cancel button to l.
 */
public class a_2 {
    public final Context a;
    /** title */
    public String b;
    /** message above the box */
    public String c;
    /** OK button label */
    public String d;
    /** cancel button label */
    public String e;
    /** the dialog can be dismissed with back or a tap outside */
    public boolean f;
    /** the box takes several lines; one line when false */
    public boolean g;
    /** text the box starts with */
    public String h;
    /** input type of the box (1 is plain text) */
    public int i = InputType.TYPE_CLASS_TEXT;
    /** the starting text is selected, so typing replaces it */
    public boolean j;
    /** called with the text on OK */
    public b_2 k;
    /** called with the text on cancel */
    public b_2 l;

    public a_2(Context context) {
        this.a = context;
    }

    public void a() {
        EditText m = new EditText(a);
        m.setInputType(i);
        m.setSingleLine(!g);
        m.setText(h);
        m.setSelectAllOnFocus(j);
        AlertDialog dialog = new AlertDialog.Builder(a)
                .setTitle(b)
                .setMessage(c)
                .setView(m)
                .setCancelable(f)
                .setPositiveButton(d, (di, which) -> {
                    if (k != null) k.c(m.getText().toString());
                })
                .setNegativeButton(e, (di, which) -> {
                    if (l != null) l.c(m.getText().toString());
                })
                .create();
        dialog.show();
        m.requestFocus();
    }
}
