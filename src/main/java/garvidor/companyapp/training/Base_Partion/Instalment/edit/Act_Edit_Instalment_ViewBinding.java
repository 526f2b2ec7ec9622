/*
 * Binds the Act_Edit_Instalment layout into that activity's fields and forwards clicks from four
 * views to its handlers, following ButterKnife's Unbinder contract. The constructor resolves each
 * required view by id under a root view. The matching unbind nulls those fields and detaches the
 * listeners, which are tracked in private fields for that purpose.
 */
package garvidor.companyapp.training.Base_Partion.Instalment.edit;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

public class Act_Edit_Instalment_ViewBinding implements Unbinder {
  private Act_Edit_Instalment target;

  private View tvNextView;

  private View tvAllTryconnectionView;

  private View tvRetryView;

  private View ivBackView;

  @UiThread
  public Act_Edit_Instalment_ViewBinding(Act_Edit_Instalment target) {
    // Searches from the window's decor view, so the content view must already be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_Edit_Instalment_ViewBinding(final Act_Edit_Instalment target, View source) {
    this.target = target;

    View view;
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    // The view with id tvNext serves as both the tvSubmit field and the source of the tvSubmit
    // click handler, and it is also kept in tvNextView for unbinding.
    view = Utils.findRequiredView(source, R.id.tvNext, "field 'tvSubmit' and method 'tvSubmit'");
    target.tvSubmit = view;
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvSubmit();
      }
    });
    // avLoading and rlRoot are resolved from the ids pb_payment and root without a class check, so
    // they accept any view type.
    target.avLoading = Utils.findRequiredView(source, R.id.pb_payment, "field 'avLoading'");
    target.rlRoot = Utils.findRequiredView(source, R.id.root, "field 'rlRoot'");
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.llMain = Utils.findRequiredView(source, R.id.llMain, "field 'llMain'");
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'tvAll_tryconnection'");
    tvAllTryconnectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on, so the handler can tell the try-connection view from the
        // retry view below, which shares this method.
        target.tvAll_tryconnection(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRetry, "method 'tvAll_tryconnection'");
    tvRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvAll_tryconnection(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'iv_back'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.iv_back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_Edit_Instalment target = this.target;
    // Throws on a repeated call, because the tracked views would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlNoWifi = null;
    target.rlRetry = null;
    target.rlLoading = null;
    target.tvSubmit = null;
    target.avLoading = null;
    target.rlRoot = null;
    target.rvList = null;
    target.llMain = null;

    // Detaching the listeners breaks the chain from these views to the activity captured by each
    // listener.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    tvAllTryconnectionView.setOnClickListener(null);
    tvAllTryconnectionView = null;
    tvRetryView.setOnClickListener(null);
    tvRetryView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
