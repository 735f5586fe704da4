package binding;

import android.view.View;

import butterknife.internal.Utils;

/**
 * The view lookups of the cell bindings, through ButterKnife's.
 */
public final class BindingUtils {

    private BindingUtils() {
    }

    public static View findRequiredView(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    public static <T> T castView(View view, int id, String who, Class<T> cls) {
        return Utils.castView(view, id, who, cls);
    }
}
