/*
 * Click handler that ignores the clicked view and always starts CitiesActivity from the Context it
 * was built with.
 */
package weather;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.melroto.ui.activities.CitiesActivity;

/**
 * The city of the weather cell: opens the city choice.
 */
public final class CityClickListener implements View.OnClickListener {
    public final Context context;

    public CityClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        context.startActivity(new Intent(context, CitiesActivity.class));
    }
}
