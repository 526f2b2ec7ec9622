/*
 * Hosts a payment screen as a view pager whose pages Dialog_Codeoff_Presenter builds and returns
 * through OnCreateFrags. onCreate binds the views, sets a fixed title, starts the presenter, and
 * hides the tab strip. The activity also receives EasyImage results. A picked file under the size
 * limit from shared preferences is posted on the EventBus, a larger one triggers a toast, and a
 * canceled camera photo is deleted.
 */
package garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.nshmura.recyclertablayout.RecyclerTabLayout;
import com.viewpagerindicator.PageIndicator;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;

import garvidor.companyapp.training.Base_Partion.Forum.Adapter.ViewPager_Forum;
import garvidor.companyapp.training.Base_Partion.Forum.Model.ForumViewPagerModel;
import garvidor.companyapp.training.Base_Partion.Main.Activity.EventModel;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Discuss.Adapter.Adapter_DisscussTab;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Discuss.DiscussClickListener;
import garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment.Fragment.Fragment_Cash_Payment;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.RtlViewPager.RtlViewPager;
import garvidor.companyapp.training.R;

public class Dialog_Codeoff extends AppCompatActivity implements Dialog_Codeoff_View {
    public RecyclerTabLayout tabLayout;
    public RtlViewPager viewPager;
    private Dialog_Codeoff_Presenter codeOffPresenter;
    private ViewPager_Forum adapter;
    public TextView titleView;
    /**
     * Index of the selected page; it starts at 1 to match setCurrentItem(1) in OnCreateFrags and
     * is updated in onPageSelected.
     */
    public int pageViewPager = 1;
    private Context contInst;
    private ClsSharedPreference sharedPreference;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discuss);
        // Bound before the title is set below, since titleView is null until then.
        _bindViews();
        contInst = this;
        sharedPreference = new ClsSharedPreference(this);
        titleView.setText("پرداخت");
        /*  create Presenter ************/
        codeOffPresenter = new Dialog_Codeoff_Presenter(this, this);
        codeOffPresenter.OnCreateOrders();
        // Hidden here even though OnCreateFrags later attaches a tab adapter to it; that callback
        // arrives asynchronously, after onCreate returns.
        tabLayout.setVisibility(View.GONE);
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so that view inflation passes through its
        // interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    private void _bindViews() {
        tabLayout = findViewById(R.id.recycler_tab_layout);
        viewPager = findViewById(R.id.viewpager);
        titleView = findViewById(R.id.tv_title);

        findViewById(R.id.iv_back)
                .setOnClickListener(new DiscussClickListener(17, this));
    }

    public void backClick(View view) {
        back();
    }

    // Entry point used by DiscussClickListener (action 17).
    public static void onBackClick(Dialog_Codeoff dialog_codeoff, View view) {
        dialog_codeoff.backClick(view);
    }

    @Override
    public void OnCreateFrags(List<ForumViewPagerModel> fragmentList) {
        // The presenter calls this on the main thread; the adapter is kept so onPageSelected and
        // getAdapter can read its fragment list.
        adapter = new ViewPager_Forum(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(1);
        tabLayout.setUpWithAdapter(new Adapter_DisscussTab(Dialog_Codeoff.this,viewPager));
        // The anonymous PageIndicator serves only as a page-change listener; only onPageSelected
        // has a body.
        viewPager.addOnPageChangeListener(new PageIndicator() {
            @Override
            public void setViewPager(ViewPager view) {

            }

            @Override
            public void setViewPager(ViewPager view, int initialPosition) {

            }

            @Override
            public void setCurrentItem(int item) {

            }

            @Override
            public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {

            }

            @Override
            public void notifyDataSetChanged() {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The position indexes the adapter's fragment list, so it has to stay within that
                // list's size.
                pageViewPager = position;
                boolean ff = adapter.getFragmentList().get(pageViewPager).getFragment()
                        instanceof Fragment_Cash_Payment;


            }


        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        EasyImage.handleActivityResult(requestCode, resultCode, data, this, new DefaultCallback() {
            @Override
            public void onImagePicked(File imageFile, EasyImage.ImageSource source, int type) {

                // File length in bytes is divided by 1000 with integer division, so 2,345,678
                // bytes gives 2345, which is then compared to the stored upload limit.
                long length_file = imageFile.length() / 1000;
                // The test is strictly less than, so a file exactly at the limit gets the size
                // toast.
                if (length_file < sharedPreference.get_max_size_upload()) {
                    // Only a picker result of type 1453 is forwarded; results of other types under
                    // the limit are dropped with no message.
                    if (type == 1453) {
                        // Posted to the default EventBus so that any subscriber registered for
                        // EventModel can handle the file.
                        EventBus.getDefault().post(new EventModel(EventModel.TYPE_MODEL.upload_check_instalment, imageFile));
                    }


                } else {
                    Toast.makeText(getContInst(Dialog_Codeoff.this), R.string.max_size_error, Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {

                // Picker errors are only logged; the user sees no message.
                e.printStackTrace();
            }

            @Override
            public void onCanceled(EasyImage.ImageSource source, int type) {
                // remove the taken photo if the camera capture was canceled
                if (source == EasyImage.ImageSource.CAMERA) {
                    // The null check below covers the case where no leftover camera photo exists.
                    File photoFile = EasyImage.lastlyTakenButCanceledPhoto(getContInst(Dialog_Codeoff.this));
                    if (photoFile != null) photoFile.delete();
                }
            }
        });
    }

    public void back() {
        finish();
    }

    /**
     * These static accessors let other classes read the private fields of a given instance.
     */
    public static ClsSharedPreference getSharedPreference(Dialog_Codeoff dialog_codeoff) {
        return dialog_codeoff.sharedPreference;
    }

    public static ViewPager_Forum getAdapter(Dialog_Codeoff dialog_codeoff) {
        return dialog_codeoff.adapter;
    }

    public static Context getContInst(Dialog_Codeoff dialog_codeoff) {
        return dialog_codeoff.contInst;
    }

    @Override
    protected void onDestroy() {
        // Disposed before super.onDestroy, so a pending page-list emission is not delivered to a
        // destroyed activity.
        codeOffPresenter.onDestroy();
        super.onDestroy();
    }
}
