/*
 * Binds a single-instalment detail activity to its layout. It fills fields for the status panels,
 * the product, price, date, description, status and edit texts, and a list. It also wires back and
 * two reconnect buttons to the activity's handlers. The clicked views are kept so that unbind can
 * detach their listeners. Unbind nulls every field it set and throws if called again.
 */
package garvidor.companyapp.training.Base_Partion.Instalment.single;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.companyapp.training.Component.RichText;
import garvidor.companyapp.training.R;

public class Act_InstalmentSingle_ViewBinding implements Unbinder {
    /**
     * Non-null while bound. Unbind sets it to null, and a later call detects that.
     */
    private Act_InstalmentSingle target;

    private View view7f0a02e3;
    private View view7f0a068c;
    private View view7f0a0708;

    @UiThread
    public Act_InstalmentSingle_ViewBinding(Act_InstalmentSingle target) {
        // Looks up views under the window's decor view, so the activity must have set its content
        // first or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Act_InstalmentSingle_ViewBinding(final Act_InstalmentSingle target, View source) {
        this.target = target;

        View view;
        // These three panels are bound as plain Views with no cast, so any view type at these ids
        // is accepted.
        target.rlNoWifi = Utils.findRequiredView(source, R.id.rlNoWifi, "field 'rlNoWifi'");
        target.rlRetry = Utils.findRequiredView(source, R.id.rlRetry, "field 'rlRetry'");
        target.rlLoading = Utils.findRequiredView(source, R.id.rlLoading, "field 'rlLoading'");
        // The typed lookups throw IllegalStateException when the id is missing or the view is not
        // the given class. The tvDes field needs a RichText.
        target.tvTitleProduct = Utils.findRequiredViewAsType(source, R.id.tvTitleProduct, "field 'tvTitleProduct'", TextView.class);
        target.tvNameTrain = Utils.findRequiredViewAsType(source, R.id.tvNameTrain, "field 'tvNameTrain'", TextView.class);
        target.tvAmountCash = Utils.findRequiredViewAsType(source, R.id.tvAmountCash, "field 'tvAmountCash'", TextView.class);
        target.tvAmountInstalment = Utils.findRequiredViewAsType(source, R.id.tvAmountInstalment, "field 'tvAmountInstalment'", TextView.class);
        target.tvDateBuy = Utils.findRequiredViewAsType(source, R.id.tvDateBuy, "field 'tvDateBuy'", TextView.class);
        target.tvDes = Utils.findRequiredViewAsType(source, R.id.tvDes, "field 'tvDes'", RichText.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
        target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tvEdit, "field 'tvEdit'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
        view7f0a02e3 = view;
        // With the debouncing listener, repeated taps before the pending click is reset on the
        // main thread run back only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'tvAll_tryconnection'");
        view7f0a068c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.tvAll_tryconnection();
            }
        });
        // The retry button reuses the try-connection handler, which here takes no argument, so
        // both buttons trigger the same action.
        view = Utils.findRequiredView(source, R.id.tvRetry, "method 'tvAll_tryconnection'");
        view7f0a0708 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.tvAll_tryconnection();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Act_InstalmentSingle target = this.target;
        // A second unbind throws instead of repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlNoWifi = null;
        target.rlRetry = null;
        target.rlLoading = null;
        target.tvTitleProduct = null;
        target.tvNameTrain = null;
        target.tvAmountCash = null;
        target.tvAmountInstalment = null;
        target.tvDateBuy = null;
        target.tvDes = null;
        target.tvStatus = null;
        target.tvEdit = null;
        target.rvList = null;

        // Removing the listeners drops their captured reference to the activity, so these views
        // cannot keep it in memory after unbind.
        view7f0a02e3.setOnClickListener(null);
        view7f0a02e3 = null;
        view7f0a068c.setOnClickListener(null);
        view7f0a068c = null;
        view7f0a0708.setOnClickListener(null);
        view7f0a0708 = null;
    }
}
