/*
 * Connects an instalment-list activity to its layout. The constructor finds each required view
 * under a root view and stores it in the activity's fields. It also wires three clickable views to
 * the activity's back and reconnect handlers. Those clicked views are kept here so that unbind can
 * detach their listeners. Unbind may run only once, and afterwards every view field it set on the
 * activity is null.
 */
package garvidor.companyapp.training.Base_Partion.Instalment.list;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

public class Act_InstalmentList_ViewBinding implements Unbinder {
    /**
     * Holds the activity from construction until unbind. Unbind then sets it to null and uses that
     * null to detect a second call.
     */
    private Act_InstalmentList target;

    /**
     * The clickable views are kept only so that unbind can remove their listeners.
     */
    private View view7f0a02e3;
    private View view7f0a068c;
    private View view7f0a0708;

    @UiThread
    public Act_InstalmentList_ViewBinding(Act_InstalmentList target) {
        // This searches the window's decor view, so the activity's content view must already be
        // set. Otherwise the first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Act_InstalmentList_ViewBinding(final Act_InstalmentList target, View source) {
        this.target = target;

        View view;
        // A required lookup throws IllegalStateException when the id is absent under source. The
        // typed form also throws when the view has a different class. A layout missing any of
        // these ids therefore fails at bind time.
        target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
        target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
        target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", RelativeLayout.class);
        target.tvNoitem = Utils.findRequiredViewAsType(source, R.id.tvNoitem, "field 'tvNoitem'", TextView.class);
        // Kept as a plain View with no cast, so any view type with this id is accepted.
        target.pv_loadingbt = Utils.findRequiredView(source, R.id.pv_loadingbt, "field 'pv_loadingbt'");
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'iv_back'");
        view7f0a02e3 = view;
        // The debouncing listener ignores further taps until the pending click has been reset on
        // the main thread, so a quick double tap on back runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.iv_back();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'clicktvAll_tryconnection'");
        view7f0a068c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.clicktvAll_tryconnection();
            }
        });
        // The retry button and the try-connection button call the same handler, so both error
        // panels share one recovery path.
        view = Utils.findRequiredView(source, R.id.tvRetry, "method 'clicktvAll_tryconnection'");
        view7f0a0708 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.clicktvAll_tryconnection();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Act_InstalmentList target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlLoading = null;
        target.rlNoWifi = null;
        target.rlRetry = null;
        target.rvList = null;
        target.tv_title = null;
        target.rlMain = null;
        target.tvNoitem = null;
        target.pv_loadingbt = null;

        // Each listener captures target. Clearing them stops these views from keeping the activity
        // reachable after unbind.
        view7f0a02e3.setOnClickListener(null);
        view7f0a02e3 = null;
        view7f0a068c.setOnClickListener(null);
        view7f0a068c = null;
        view7f0a0708.setOnClickListener(null);
        view7f0a0708 = null;
    }
}
