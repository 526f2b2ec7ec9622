/*
 * Binds an instalment payment-method activity to its layout. It fills the activity's fields for
 * the status panels, price texts, list and loading views. It also routes clicks on four views to
 * the submit, reconnect and back handlers. The bound activity and the clicked views are held until
 * unbind. Unbind clears the fields and listeners and refuses a second call.
 */
package garvidor.companyapp.training.Base_Partion.Instalment.payment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.companyapp.training.Component.RichText;
import garvidor.companyapp.training.R;

public class Act_Instalment_method_single_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind. Unbind uses its null value as the already-cleared marker.
     */
    private Act_Instalment_method_single target;

    private View view7f0a06e6;
    private View view7f0a068c;
    private View view7f0a0708;
    private View view7f0a02e3;

    @UiThread
    public Act_Instalment_method_single_ViewBinding(Act_Instalment_method_single target) {
        // The lookup root is the whole window, so the activity's content must be set before this
        // binding is made.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Act_Instalment_method_single_ViewBinding(final Act_Instalment_method_single target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws IllegalStateException if the id is missing under source, or
        // if the view is not of the requested class. A mismatched layout fails here rather than at
        // first use.
        target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
        target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
        target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
        // The view with id tvNext serves as both the tvSubmit field and the submit click target,
        // so one lookup covers both roles.
        view = Utils.findRequiredView(source, R.id.tvNext, "field 'tvSubmit' and method 'tvSubmit'");
        target.tvSubmit = view;
        view7f0a06e6 = view;
        // The debouncing listener drops taps that arrive before the previous click's reset has run
        // on the main thread, so a fast double tap submits once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.tvSubmit();
            }
        });
        // Stored as plain Views without a cast, so any view type under these ids binds.
        target.avLoading = Utils.findRequiredView(source, R.id.pb_payment, "field 'avLoading'");
        target.rlRoot = Utils.findRequiredView(source, R.id.root, "field 'rlRoot'");
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
        target.tvExPrice = Utils.findRequiredViewAsType(source, R.id.tvExPrice, "field 'tvExPrice'", TextView.class);
        target.tvPriceInstalment = Utils.findRequiredViewAsType(source, R.id.tvPriceInstalment, "field 'tvPriceInstalment'", TextView.class);
        // This field is a RichText rather than a TextView, so the layout's view at this id must be
        // that class or the typed lookup throws.
        target.tvTextInstalment = Utils.findRequiredViewAsType(source, R.id.tvTextInstalment, "field 'tvTextInstalment'", RichText.class);
        target.tvTitlePrice = Utils.findRequiredViewAsType(source, R.id.tvTitlePrice, "field 'tvTitlePrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'tvAll_tryconnection'");
        view7f0a068c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                // The clicked view is passed on, so the shared handler can tell the try-connection
                // button from the retry button.
                target.tvAll_tryconnection(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvRetry, "method 'tvAll_tryconnection'");
        view7f0a0708 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.tvAll_tryconnection(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'iv_back'");
        view7f0a02e3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.iv_back();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Act_Instalment_method_single target = this.target;
        // Calling unbind twice fails fast instead of touching fields that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlNoWifi = null;
        target.rlRetry = null;
        target.rlLoading = null;
        target.tvSubmit = null;
        target.avLoading = null;
        target.rlRoot = null;
        target.rvList = null;
        target.tvPrice = null;
        target.tvExPrice = null;
        target.tvPriceInstalment = null;
        target.tvTextInstalment = null;
        target.tvTitlePrice = null;

        // The anonymous listeners hold the activity through the captured target. Detaching them
        // breaks that link so the views no longer keep the activity alive.
        view7f0a06e6.setOnClickListener(null);
        view7f0a06e6 = null;
        view7f0a068c.setOnClickListener(null);
        view7f0a068c = null;
        view7f0a0708.setOnClickListener(null);
        view7f0a0708 = null;
        view7f0a02e3.setOnClickListener(null);
        view7f0a02e3 = null;
    }
}
