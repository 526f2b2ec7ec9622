/*
 * Shows the user profile as a swipeable pager whose pages ProfilePresenter builds and returns
 * through the Profile_View callback OnCreateFrags. It also turns photo picks into upload events
 * posted on EventBus. An intent_camera event in onMessageEvent creates a MediaStore entry, keeps
 * its Uri in imageUri and opens the camera. onActivityResult then turns that Uri into a file,
 * checks its size and posts upload_image_profile or upload_national_card. Selecting a page calls
 * that fragment's setup method unless its flag in ClsSharedPreference is set, and OnCreateFrags
 * clears all four flags first.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Activity;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.nshmura.recyclertablayout.RecyclerTabLayout;
import com.viewpagerindicator.PageIndicator;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;

import garvidor.companyapp.training.Base_Partion.Forum.Adapter.ViewPager_Forum;
import garvidor.companyapp.training.Base_Partion.Forum.Model.ForumViewPagerModel;
import garvidor.companyapp.training.Base_Partion.Main.Activity.EventModel;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Discuss.Frg_MyDiscuss;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.MyPayments.Frg_MyPayments;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.Profile.Adapter.Adapter_ProfileTab;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.Profile.Frg_Profile;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.quiz.Frg_Quiz_Passed;
import garvidor.companyapp.training.Component.BaseActivity;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.FileUtils;
import garvidor.companyapp.training.Component.RtlViewPager.RtlViewPager;
import garvidor.companyapp.training.R;

public class Act_Profile_with_fragment extends BaseActivity implements Profile_View {
    private ViewPager_Forum adapter;
    private ProfilePresenter profilePresenter;

    public RecyclerTabLayout tabLayout;
    public RtlViewPager viewPager;
    public TextView titleView;
    private Frg_Profile frg_profile;
    /**
     * Request codes for the camera launched in onMessageEvent: 122 for the profile picture, 123
     * for the national card. They differ from the 1451/1452 values carried in events and EasyImage
     * types.
     */
    public static final int PICTURE_RESULT = 122;
    public static final int PICTURE_RESULT_National_card = 123;
    /**
     * Assigned this in onCreate and used as the Context inside callbacks, so it is null until
     * onCreate has run.
     */
    public Act_Profile_with_fragment activity;
    /**
     * Content Uri the camera writes its photo to. It is set just before launch and read in
     * onActivityResult, so it must survive recreation of the activity while the camera app is in
     * front.
     */
    private Uri imageUri;
    private ClsSharedPreference sharedPreference;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one onCreate reads back, or a camera result after recreation
        // would find imageUri null.
        outState.putParcelable("imageUri", imageUri);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // EasyImage sees every result first. Its callback routes picks by type: 1451 goes to the
        // profile picture, 1452 to the national card, and any other type posts nothing.
        EasyImage.handleActivityResult(requestCode, resultCode, data, this, new DefaultCallback() {
            @Override
            public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
                //Some error handling
                e.printStackTrace();
            }

            @Override
            public void onCanceled(EasyImage.ImageSource source, int type) {
                //Cancel handling, you might wanna remove taken photo if it was canceled

                if (source == EasyImage.ImageSource.CAMERA) {
                    // A canceled camera shot may still have left a file, so it is looked up and
                    // deleted to avoid leaving orphan images.
                    File photoFile = EasyImage.lastlyTakenButCanceledPhoto(activity);
                    if (photoFile != null) photoFile.delete();
                }
            }

            @Override
            public void onImagePicked(File imageFile, EasyImage.ImageSource source, int type) {

                // Size is in kilobytes using 1000 as the divisor, e.g. 2,500,000 bytes gives 2500.
                // The test is strictly below get_max_size_upload, so a file exactly at the limit
                // gets the toast instead of an upload.
                long file_size = imageFile.length() / 1000;

                if (file_size < sharedPreference.get_max_size_upload()) {
                    if (type == 1451) {

                        EventBus.getDefault().post(new EventModel(EventModel.TYPE_MODEL.upload_image_profile, imageFile));
                    } else if (type == 1452) {

                        EventBus.getDefault().post(new EventModel(EventModel.TYPE_MODEL.upload_national_card, imageFile));

                    }
                } else
                    Toast.makeText(activity, R.string.max_size_error, Toast.LENGTH_SHORT).show();
            }

        });

        // Results of the camera started in onMessageEvent land here and run after the EasyImage
        // call. They depend on imageUri holding the Uri set before launch, or restored in
        // onCreate.
        if (requestCode == PICTURE_RESULT && resultCode == RESULT_OK) {
            // FileUtils.getFile turns the MediaStore content Uri into a File so its length can be
            // checked and the file posted.
            File imageFile = FileUtils.getFile(activity, imageUri);

            long file_size = imageFile.length() / 1000;

            // Same kilobyte test as the EasyImage path: the upload event is posted only when the
            // size is below the limit, otherwise a toast is shown.
            if ( file_size < sharedPreference.get_max_size_upload()) {

                EventBus.getDefault().post(new EventModel(EventModel.TYPE_MODEL.upload_image_profile, imageFile));
                return;
            } else
                Toast.makeText(activity, R.string.max_size_error, Toast.LENGTH_SHORT).show();

        } else if (requestCode == PICTURE_RESULT_National_card && resultCode == RESULT_OK) {
            // Same flow as the profile-picture branch, but the event type is upload_national_card.
            File imageFile = FileUtils.getFile(activity, imageUri);

            long file_size = imageFile.length() / 1000;

            if (file_size < sharedPreference.get_max_size_upload()) {

                EventBus.getDefault().post(new EventModel(EventModel.TYPE_MODEL.upload_national_card, imageFile));
                return;
            } else
                Toast.makeText(activity, R.string.max_size_error, Toast.LENGTH_SHORT).show();

        }
    }


    private void _bindViews() {
        tabLayout = (RecyclerTabLayout) findViewById(R.id.recycler_tab_layout);
        viewPager = (RtlViewPager) findViewById(R.id.viewpager);
        titleView = (TextView) findViewById(R.id.tv_title);
        // The back arrow goes through back(), which finishes the activity.
        findViewById(R.id.iv_back).setOnClickListener(v -> {
            back(v);
        });
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored before anything can read it, so a camera result delivered after recreation
        // still finds its target Uri.
        if (savedInstanceState != null) imageUri = savedInstanceState.getParcelable("imageUri");

        setContentView(R.layout.act_profile);

        _bindViews();
        activity = this;
        // sharedPreference must exist before the presenter runs, because OnCreateFrags and the
        // image callbacks read and write its flags and size limit.
        sharedPreference = new ClsSharedPreference(activity);

        profilePresenter = new ProfilePresenter(this, activity);
        // The tab list comes back through OnCreateFrags, delivered on the main thread by the
        // presenter's observeOn.
        profilePresenter.OnCreateOrders();

    }

    @Override
    public void OnCreateFrags(List<ForumViewPagerModel> forumViewPagerModels) {
        // Each model pairs a tab title with a fragment instance created by the presenter. The
        // casts in onPageSelected act on these same instances via adapter.getItem.
        adapter = new ViewPager_Forum(getSupportFragmentManager(), forumViewPagerModels);
        viewPager.setAdapter(adapter);

        // Clearing every page flag means the first time each page is selected, onPageSelected
        // calls its setup method.
        sharedPreference.set_frg_mypayment(false);
        sharedPreference.set_frg_mydiscuss(false);
        sharedPreference.set_frg_profile(false);
        sharedPreference.set_frg_quiz_passed(false);

        // The page count is passed as the index, e.g. 4 when the discussions tab is present. The
        // title is set directly to the profile string because the page listener is attached only
        // afterwards.
        viewPager.setCurrentItem(adapter.getCount());
        // A limit of 4 covers the at most four tabs the presenter builds, so created pages are
        // kept rather than destroyed while swiping.
        viewPager.setOffscreenPageLimit(4);
        titleView.setText(R.string.user_profie);

        // Initialize recyclerview tablayout
        tabLayout.setUpWithAdapter(new Adapter_ProfileTab(this, viewPager));

        // PageIndicator is used only as a page-change listener, and onPageSelected is its only
        // method with a body.
        viewPager.addOnPageChangeListener(new PageIndicator() {
            @Override
            public void setViewPager(ViewPager viewPager) {

            }

            @Override
            public void setViewPager(ViewPager viewPager, int i) {

            }

            @Override
            public void setCurrentItem(int i) {

            }

            @Override
            public void setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {

            }

            @Override
            public void notifyDataSetChanged() {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int i) {

                // Each branch checks the page's fragment type, calls its setup method only while
                // its flag is false, and sets the matching title. Pages of other types change
                // nothing.
                if (adapter.getItem(i) instanceof Frg_MyPayments) {

                    if (!sharedPreference.get_frg_mypayment())
                        ((Frg_MyPayments) adapter.getItem(i)).InitList();

                    titleView.setText(R.string.mypayment);
                } else if (adapter.getItem(i) instanceof Frg_MyDiscuss) {

                    if (!sharedPreference.get_frg_mydiscuss())
                        ((Frg_MyDiscuss) adapter.getItem(i)).initi_list();

                    ((Frg_MyDiscuss) adapter.getItem(i)).cl_add_conversation.setVisibility(View.GONE);

                    titleView.setText(R.string.mydiscuss);
                } else if (adapter.getItem(i) instanceof Frg_Profile) {

                    if (!sharedPreference.get_frg_profile())
                        ((Frg_Profile) adapter.getItem(i)).getInfo();

                    titleView.setText(R.string.user_profie);
                } else if (adapter.getItem(i) instanceof Frg_Quiz_Passed) {

                    if (!sharedPreference.get_frg_quiz_passed())
                        ((Frg_Quiz_Passed) adapter.getItem(i)).InitList();

                    titleView.setText(R.string.quiz_passed);
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(Object o) {

        if (o instanceof EventModel) {
            if (((EventModel) o).getType() == EventModel.TYPE_MODEL.intent_camera) {

                int request_code = (int) ((EventModel) o).getObject();

                if (request_code == 1451) {

                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Images.Media.TITLE, "MyPicture");
                    values.put(MediaStore.Images.Media.DESCRIPTION, "Photo taken on " + System.currentTimeMillis());

                    // Inserting a MediaStore row gives a content Uri for the camera to write into.
                    // It is stored before the launch so the result handler can find the photo.
                    imageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    startActivityForResult(intent, Act_Profile_with_fragment.PICTURE_RESULT);
                } else if (request_code == 1452) {

                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Images.Media.TITLE, "MyPicture");
                    values.put(MediaStore.Images.Media.DESCRIPTION, "Photo taken on " + System.currentTimeMillis());

                    imageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    // The national-card request code sends the result to the
                    // PICTURE_RESULT_National_card branch of onActivityResult.
                    startActivityForResult(intent, Act_Profile_with_fragment.PICTURE_RESULT_National_card);
                }

            }
        }


    }

    /**
     * Back arrow entry of the shared DiscussClickListener (mode 7).
     */
    public static void bindViewsBackClick(Act_Profile_with_fragment activity, View view) {
        activity.back(view);
    }

    public void back(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Disposes the presenter's subscription before teardown, so no OnCreateFrags call arrives
        // after the activity is destroyed.
        profilePresenter.onDestroy();
        super.onDestroy();
    }
}
