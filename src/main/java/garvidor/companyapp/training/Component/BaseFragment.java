/*
 * Gives fragments the same EventBus lifetime as the activity base, tied to the fragment's onCreate
 * and onDestroy.
 */
package garvidor.companyapp.training.Component;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The screens' common fragment: it is on the EventBus from onCreate to onDestroy, so a fragment
 * overrides onMessageEvent to get the events (EventModel) other screens post.
 */
public class BaseFragment extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration outlives the view, which is destroyed before onDestroy, so an override that
        // touches views must check that they still exist. The empty subscriber keeps register from
        // throwing for a fragment with no @Subscribe method.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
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
