package base;

import android.view.View;

import com.melroto.ui.activities.CommentsActivity;

import utils.PrefUtils;

/**
 * The comments screen's name (kind 0): asks for the commenter name, saves it and shows it.
 */
public final class ValueChangedClickListener implements View.OnClickListener {
    public final CommentsActivity activity;
    public final int kind;

    public ValueChangedClickListener(CommentsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                re.a_2 dialog = new re.a_2(activity);
                dialog.b = "Yorumcu isminiz";
                dialog.c = "Yorumlarda görünmesini istediğiniz isminizi giriniz.";
                dialog.d = "Değiştir";
                dialog.e = "Vazgeç";
                dialog.f = true;
                dialog.h = activity.myNameView.getText().toString();
                dialog.j = true;
                dialog.k = text -> {
                    // Blank names are ignored; the trimmed name is stored and shown.
                    if (!text.trim().isEmpty()) {
                        PrefUtils.saveUserName(activity, text.trim());
                        activity.myNameView.setText(text.trim());
                    }
                };
                dialog.a();
                break;
        }
    }
}
