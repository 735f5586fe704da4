/*
 * Click handler that starts an activity chosen by kind. Only kind 1 is handled, starting
 * PrayActivity from the given Context, and any other kind makes the click do nothing.
 */
package shortcut;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.melroto.ui.activities.PrayActivity;

/**
 * A shortcut on the home cells; kind picks the screen it opens (1: prayer times).
 */
public final class TypedClickListener implements View.OnClickListener {
    public final Context context;
    public final int kind;

    public TypedClickListener(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1:
                context.startActivity(new Intent(context, PrayActivity.class));
                break;
        }
    }
}
