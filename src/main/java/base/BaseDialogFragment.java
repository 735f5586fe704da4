package base;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Base of the app's dialogs: a sheet that slides up from the bottom of the screen.
 */
public class BaseDialogFragment extends BottomSheetDialogFragment {
}
