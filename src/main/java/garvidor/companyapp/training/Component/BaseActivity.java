/*
 * Registers each screen with the default EventBus for its whole life and gives it a do-nothing
 * subscriber that subclasses override.
 */
package garvidor.companyapp.training.Component;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The screens' common activity: it is on the EventBus from onCreate to onDestroy, so a screen
 * overrides onMessageEvent to get the events (EventModel) other screens post, also while it is
 * behind another screen.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called after super so the activity is set up first. register throws for a class with no
        // @Subscribe method, which the empty onMessageEvent below prevents.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Every posted event; does nothing here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {
    }
}
