/*
 * Binds a StoryPlayerActivity's description text, more-text and button labels, loading and point
 * views, video view and its containers. It routes taps on ivPoint and ivClose to methods of the
 * same names: ivPoint is both stored and clickable, while ivClose is only clickable. Construction
 * happens on the UI thread after the layout is inflated. unbind then nulls nine fields and both
 * listeners, once only.
 */
package garvidor.companyapp.training.Base_Partion.Story.Activity;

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

import garvidor.companyapp.training.Component.RichText;
import garvidor.companyapp.training.R;

public class StoryPlayerActivity_ViewBinding implements Unbinder {
  private StoryPlayerActivity target;

  private View ivPointView;
  private View ivCloseView;

  @UiThread
  public StoryPlayerActivity_ViewBinding(StoryPlayerActivity target) {
    // This form with no root argument searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoryPlayerActivity_ViewBinding(final StoryPlayerActivity target, View source) {
    this.target = target;

    View view;
    // The cast fails with IllegalStateException if the layout puts a view that is not a RichText
    // under rtDes.
    target.rtDes = Utils.findRequiredViewAsType(source, R.id.rtDes, "field 'rtDes'", RichText.class);
    target.tvDesMore = Utils.findRequiredViewAsType(source, R.id.tvDesMore, "field 'tvDesMore'", TextView.class);
    target.tvButtonText = Utils.findRequiredViewAsType(source, R.id.tvButtonText, "field 'tvButtonText'", TextView.class);
    // llDes and loadingPoint are kept as plain Views, so their actual layout type is not checked.
    target.llDes = Utils.findRequiredView(source, R.id.llDes, "field 'llDes'");
    target.loadingPoint = Utils.findRequiredView(source, R.id.loadingPoint, "field 'loadingPoint'");
    // The view is looked up once for both the field and the click handler, then cast to ImageView
    // for the field.
    view = Utils.findRequiredView(source, R.id.ivPoint, "field 'ivPoint' and method 'ivPoint'");
    target.ivPoint = Utils.castView(view, R.id.ivPoint, "field 'ivPoint'", ImageView.class);
    ivPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivPoint();
      }
    });
    // The id video_view is stored in the field videoplay.
    target.videoplay = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoplay'", VideoView.class);
    target.rl_video = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rl_video'", RelativeLayout.class);
    target.ll_load_video = Utils.findRequiredViewAsType(source, R.id.ll_load_video, "field 'll_load_video'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'ivClose'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoryPlayerActivity target = this.target;
    // A second unbind throws here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rtDes = null;
    target.tvDesMore = null;
    target.tvButtonText = null;
    target.llDes = null;
    target.loadingPoint = null;
    target.ivPoint = null;
    target.videoplay = null;
    target.rl_video = null;
    target.ll_load_video = null;

    // ivPoint's listener is removed through ivPointView, since target.ivPoint was already cleared
    // above.
    ivPointView.setOnClickListener(null);
    ivPointView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
