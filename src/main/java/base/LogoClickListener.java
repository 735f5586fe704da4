/*
 * Posts a new RefreshEvent on EventBus's default bus; every subscriber registered for it there
 * receives it.
 */
package base;

import android.view.View;

import org.greenrobot.eventbus.EventBus;

import events.RefreshEvent;

/**
 * The toolbar logo, shown on the home tab only: the home feed loads again.
 */
public final class LogoClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        EventBus.getDefault().post(new RefreshEvent());
    }
}
