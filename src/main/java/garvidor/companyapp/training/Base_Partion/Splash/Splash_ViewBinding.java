/*
 * Attaches the splash screen's layouts, version text, image, video player, picture container and
 * progress indicator to fields of a Splash. It makes both the try-connection text and the retry
 * text call clicktvAll_tryconnection with no argument. The constructor runs on the UI thread
 * against the activity's decor view or a given root. unbind clears nine fields and two listeners
 * and throws if it is repeated.
 */
package garvidor.companyapp.training.Base_Partion.Splash;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import garvidor.companyapp.training.R;

public class Splash_ViewBinding implements Unbinder {
  private Splash target;

  private View tvAllTryconnectionView;
  private View tvRetryView;

  @UiThread
  public Splash_ViewBinding(Splash target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Splash_ViewBinding(final Splash target, View source) {
    this.target = target;

    View view;
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    // The id cl_main is stored in the field clmain, and the view must be a LinearLayout or the
    // cast throws.
    target.clmain = Utils.findRequiredViewAsType(source, R.id.cl_main, "field 'clmain'", LinearLayout.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    // The id iv_ic_splash is likewise stored as ic_splash, and the description string names the
    // field so that a failure points to it.
    target.ic_splash = Utils.findRequiredViewAsType(source, R.id.iv_ic_splash, "field 'ic_splash'", ImageView.class);
    target.video_player = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'video_player'", VideoView.class);
    // clPicture is kept as a plain View with no type check, so any view with that id is accepted.
    target.clPicture = Utils.findRequiredView(source, R.id.clPicture, "field 'clPicture'");
    target.pb_submit = Utils.findRequiredViewAsType(source, R.id.pb_submit, "field 'pb_submit'", AVLoadingIndicatorView.class);
    // These two handlers pass nothing, so clicktvAll_tryconnection cannot tell which text was
    // tapped and acts the same for both.
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'clicktvAll_tryconnection'");
    tvAllTryconnectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktvAll_tryconnection();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRetry, "method 'clicktvAll_tryconnection'");
    tvRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktvAll_tryconnection();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Splash target = this.target;
    // Guards against a second unbind: target is cleared just below, so this check fails on any
    // later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlNoWifi = null;
    target.clmain = null;
    target.rlRetry = null;
    target.rlLoading = null;
    target.tv_version = null;
    target.ic_splash = null;
    target.video_player = null;
    target.clPicture = null;
    target.pb_submit = null;

    // Detaching the two listeners drops their references to the Splash activity, which they hold
    // through the captured target.
    tvAllTryconnectionView.setOnClickListener(null);
    tvAllTryconnectionView = null;
    tvRetryView.setOnClickListener(null);
    tvRetryView = null;
  }
}
