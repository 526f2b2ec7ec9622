/*
 * Binds the homework upload screen's fields and its three click targets from a root view. The
 * window's decor view is the root by default. The submit text is both a field and a click target,
 * so a single lookup serves both. unbind nulls the six bound fields, detaches the three listeners,
 * and may run only once.
 */
package garvidor.companyapp.training.Base_Partion.HomeWork.Send;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import garvidor.companyapp.training.R;

public class Act_SendHomeWork_ViewBinding implements Unbinder {
  private Act_SendHomeWork target;

  private View tvSubmitView;

  private View tvAddFileView;

  private View ivBackView;

  @UiThread
  public Act_SendHomeWork_ViewBinding(Act_SendHomeWork target) {
    // The decor view contains the layout only after the activity has set its content, and the
    // required lookups need that.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_SendHomeWork_ViewBinding(final Act_SendHomeWork target, View source) {
    this.target = target;

    target.tv_progress_percentage = Utils.findRequiredViewAsType(source, R.id.tv_progress_percentage, "field 'tv_progress_percentage'", TextView.class);
    // The lookup uses the id et_description_upload_question, not an id named after the field. It
    // throws if that view is missing or is not an EditText.
    target.et_description = Utils.findRequiredViewAsType(source, R.id.et_description_upload_question, "field 'et_description'", EditText.class);
    View view;
    // The view is looked up once and then cast for the field. The same instance gets the listener,
    // which is why the message names both the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'rlSubmit'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // rlSubmit receives no view. Debouncing drops a second tap that comes right after the
        // first.
        target.rlSubmit();
      }
    });
    target.tv_size_file = Utils.findRequiredViewAsType(source, R.id.tv_size_file, "field 'tv_size_file'", TextView.class);
    target.AVLoading = Utils.findRequiredViewAsType(source, R.id.AVLoading, "field 'AVLoading'", AVLoadingIndicatorView.class);
    target.filesRecyclerView = Utils.findRequiredViewAsType(source, R.id.files_recycler_view, "field 'filesRecyclerView'", RecyclerView.class);
    // The local view variable is reused for each clickable view. Each instance is also saved to
    // its own field before the next lookup overwrites the variable.
    view = Utils.findRequiredView(source, R.id.tvAddFile, "method 'tvAddFile'");
    tvAddFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAddFile(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'iv_back'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_SendHomeWork target = this.target;
    // Because this.target is nulled right after the check, a second call throws instead of
    // reaching the listener views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_progress_percentage = null;
    target.et_description = null;
    target.tv_submit = null;
    target.tv_size_file = null;
    target.AVLoading = null;
    target.filesRecyclerView = null;

    // These listeners capture the activity, and detaching them before dropping the references
    // stops the views from holding on to it.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvAddFileView.setOnClickListener(null);
    tvAddFileView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
