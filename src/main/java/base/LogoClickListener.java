package base;

import android.view.View;

import org.greenrobot.eventbus.EventBus;

import events.RefreshEvent;

/**
 * The toolbar logo: the open list (home, my page) loads again.
 */
public final class LogoClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        EventBus.getDefault().post(new RefreshEvent());
    }
}
