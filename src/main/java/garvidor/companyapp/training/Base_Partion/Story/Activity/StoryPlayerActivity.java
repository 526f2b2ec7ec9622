/*
 * Plays one category of stories full screen. The category list arrives serialized in the intent
 * along with a position, and each story of that category is shown in turn under a
 * StoriesProgressView. setData gives the progress view one duration per story, then setItemStory
 * shows the item at counter. An image starts the timer when Glide finishes loading it, and a video
 * starts it when the VideoView is prepared. The progress view's onNext, onPrev and onComplete
 * callbacks move counter within the category or reopen this activity on a neighbouring category.
 * Each story shown is saved to the watched list in shared preferences, and likes go through
 * VotePresenter, whose Responce updates the rate and posts the list on EventBus.
 */
package garvidor.companyapp.training.Base_Partion.Story.Activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.shts.android.storiesprogressview.StoriesProgressView;

import org.greenrobot.eventbus.EventBus;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Obj_Category;
import garvidor.companyapp.training.Base_Partion.Main.Activity.EventModel;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Story;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Story.Dialog.VotePresenter;
import garvidor.companyapp.training.Base_Partion.Story.Dialog.VoteView;
import garvidor.companyapp.training.Base_Partion.Story.ObjCategoryStory;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.RichText;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Service.PlayerService;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class StoryPlayerActivity extends AppCompatActivity implements StoriesProgressView.StoriesListener, VoteView, UnauthorizedView {
    public RetrofitApiInterface retrofitApiInterface;
    public RichText descriptionText;
    public TextView tvDesMore;
    public TextView tvButton;
    public View llDes;
    public View loadingPoint;
    public ImageView ivPoint;
    public VideoView videoView;
    public RelativeLayout rlVideo;
    public LinearLayout llLoadVideo;
    /**
     * onResume skips its resume logic on the first call after onCreate, because the progress view
     * is first started by the image or video loading, not by onResume.
     */
    public boolean firstResume = true;
    private StoriesProgressView storiesProgressView;
    private ImageView ivImage, ivImageCategory;
    private TextView tvTitle, tvTime;
    /**
     * Index of the current story in list_story(); the static handlers and StoryPlayerImageListener
     * read it, so it must stay a valid index whenever they run.
     */
    private int counter = 0;
    private ObjCategoryStory categoryStoryList;
    private VotePresenter votePresenter;
    /**
     * Index into categoryStoryList; obj_category and list_story resolve through it, so changing it
     * changes which stories every method sees.
     */
    private int position_category;
    /**
     * True while the description is expanded; onMoreClicked flips it.
     */
    private boolean isTextViewClicked;
    private Context contInst;
    private ClsSharedPreference sharedPreference;
    /**
     * Time of the last touch down, compared on touch up to tell a hold from a tap.
     */
    private long pressTime = 0L;

    /**
     * The static helpers take the activity as an argument so listener and runnable classes can
     * reach its private state. getLineCount only reflects laid-out text, so this is meaningful
     * once the description has been measured; setItemStory first lifts the line limit so the count
     * covers the whole text. Five lines collapse to three and show the more link, and two lines
     * stay fully visible with the link hidden.
     */
    public static void updateDescriptionLines(StoryPlayerActivity storyPlayerActivity) {
        if (storyPlayerActivity.descriptionText.getLineCount() > 3) {
            storyPlayerActivity.tvDesMore.setVisibility(View.VISIBLE);
            storyPlayerActivity.descriptionText.setMaxLines(3);
        } else {
            storyPlayerActivity.tvDesMore.setVisibility(View.GONE);
            storyPlayerActivity.descriptionText.setMaxLines(Integer.MAX_VALUE);
        }
        storyPlayerActivity.tvDesMore.setOnClickListener(new StoryPlayerClickListener(storyPlayerActivity, 1));
    }

    public static void onCloseClicked(StoryPlayerActivity storyPlayerActivity, View view) {
        storyPlayerActivity.ivClose();
    }

    public static void resumeStories(StoryPlayerActivity storyPlayerActivity) {
        storyPlayerActivity.storiesProgressView.resume();
    }

    public static void onSkipClicked(StoryPlayerActivity storyPlayerActivity, View view) {
        storyPlayerActivity.storiesProgressView.skip();
    }

    public static void pauseStories(StoryPlayerActivity storyPlayerActivity) {
        storyPlayerActivity.storiesProgressView.pause();
    }

    public static void onActionClicked(StoryPlayerActivity storyPlayerActivity, View view) {
        // Opens the current story's action from its action type, target and action uuid; counter
        // must index an existing story or get throws.
        Global.IntentMain(storyPlayerActivity.contInst, 0, storyPlayerActivity.list_story().get(storyPlayerActivity.counter).getActionType(), storyPlayerActivity.list_story().get(storyPlayerActivity.counter).getTarget(), storyPlayerActivity.list_story().get(storyPlayerActivity.counter).getActionUuid(), "");
    }

    /**
     * Toggles between three lines and unlimited lines, switching the link between its two labels
     * to match.
     */
    public static void onMoreClicked(StoryPlayerActivity storyPlayerActivity, View view) {
        TextView textView;
        String str;
        if (storyPlayerActivity.isTextViewClicked) {
            storyPlayerActivity.descriptionText.setMaxLines(3);
            storyPlayerActivity.isTextViewClicked = false;
            textView = storyPlayerActivity.tvDesMore;
            str = "نمایش بیشتر";
        } else {
            storyPlayerActivity.descriptionText.setMaxLines(Integer.MAX_VALUE);
            storyPlayerActivity.isTextViewClicked = true;
            textView = storyPlayerActivity.tvDesMore;
            str = "بستن";
        }
        textView.setText(str);
    }

    public static void onReverseClicked(StoryPlayerActivity storyPlayerActivity, View view) {
        storyPlayerActivity.storiesProgressView.reverse();
    }

    public static void onPointClicked(StoryPlayerActivity storyPlayerActivity, View view) {
        storyPlayerActivity.ivPoint();
    }

    public StoriesProgressView getStoriesProgressView() {
        return this.storiesProgressView;
    }

    public int getCounter() {
        return this.counter;
    }

    /**
     * Returns true without checking below API 23 or when the context or array is null; otherwise
     * it returns false at the first permission not granted. An empty array yields true, so no
     * request is made.
     */
    public static boolean hasPermissions(Context context, String... strArr) {
        if (Build.VERSION.SDK_INT >= 23 && context != null && strArr != null) {
            for (String str : strArr) {
                if (ContextCompat.checkSelfPermission(context, str) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Must run before setView, which attaches touch and prepared listeners to videoView found
     * here.
     */
    private void _bindViews() {
        this.descriptionText = findViewById(R.id.rtDes);
        this.tvDesMore = findViewById(R.id.tvDesMore);
        this.tvButton = findViewById(R.id.tvButtonText);
        this.llDes = findViewById(R.id.llDes);
        this.loadingPoint = findViewById(R.id.loadingPoint);
        this.ivPoint = findViewById(R.id.ivPoint);
        this.videoView = findViewById(R.id.video_view);
        this.rlVideo = findViewById(R.id.rl_video);
        this.llLoadVideo = findViewById(R.id.ll_load_video);

        findViewById(R.id.ivClose).setOnClickListener(new StoryPlayerClickListener(this, 4));
        findViewById(R.id.ivPoint).setOnClickListener(new StoryPlayerClickListener(this, 5));
    }

    private boolean isMyServiceRunning(Class<?> serviceClass) {
        // Matches running services by fully qualified class name.
        for (ActivityManager.RunningServiceInfo service : ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE)).getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * First checks every watched category for this story's uuid; if it is found anywhere, nothing
     * is written. Otherwise the story is appended to the watched entry with the current category's
     * uuid, or a new entry is added. For example, if A holds s1, showing s2 of A gives A: s1, s2,
     * and showing t1 of B adds B holding only t1. The whole list is then saved again.
     */
    private void seenStory(Obj_Story obj_story) {
        boolean z;
        boolean z2 = false;
        List<Obj_Category> listStoryWatch = sharedPreference.getListStoryWatch();
        boolean z3 = false;
        for (int i = 0; i < listStoryWatch.size(); i++) {
            for (int i2 = 0; i2 < listStoryWatch.get(i).getStories().size(); i2++) {
                if (obj_story.getUuid().equals(listStoryWatch.get(i).getStories().get(i2).getUuid())) {
                    z3 = true;
                }
            }
        }
        if (!z3) {
            int i3 = 0;
            while (true) {
                if (i3 >= listStoryWatch.size()) {
                    z = false;
                    break;
                } else if (listStoryWatch.get(i3).getUuid().equals(obj_category().getUuid())) {
                    z = true;
                    break;
                } else {
                    i3++;
                }
            }
            // The first loop only tells whether the category exists; this loop finds it again to
            // append, and sets z2 so the new-entry branch is skipped.
            if (z) {
                int i4 = 0;
                while (true) {
                    if (i4 < listStoryWatch.size()) {
                        if (listStoryWatch.get(i4).getUuid().equals(obj_category().getUuid())) {
                            listStoryWatch.get(i4).getStories().add(obj_story);
                            z2 = true;
                            break;
                        }
                        i4++;
                    } else {
                        break;
                    }
                }
            }
            if (!z2) {
                // The clone's stories are replaced so the saved entry lists only watched stories,
                // not the category's full list.
                Obj_Category obj_categoryClone = (Obj_Category) obj_category().clone();
                ArrayList<Obj_Story> arrayList = new ArrayList<>();
                obj_categoryClone.setStories(new ArrayList<>());
                arrayList.add(obj_story);
                obj_categoryClone.setStories(arrayList);
                listStoryWatch.add(obj_categoryClone);
            }
            ObjCategoryStory objCategoryStory = new ObjCategoryStory();
            objCategoryStory.setListCategoryStory(listStoryWatch);
            this.sharedPreference.setListStoryWatch(objCategoryStory);
        }
    }

    /**
     * Destroys any earlier progress state, loads the category avatar, shows the current item, then
     * sets the durations. getTime is read as seconds and parseLong throws on non-numeric text. An
     * image with "5" gets 5000 ms, a video with "20" gets 24000 ms, and a video with "10" gets
     * 10000 ms.
     */
    private void setData() {
        this.storiesProgressView.destroy();
        // Skips the Glide load once the activity is finishing.
        if (!((Activity) this.contInst).isFinishing()) {
            Glide.with(this.contInst).load(this.sharedPreference.get_file_url() + obj_category().getImage()).placeholder(R.drawable.ic_placholder).circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(this.ivImageCategory);
        }
        setItemStory();
        long[] jArr = new long[0];
        // Copying an empty array to the story count gives a zero-filled array of that length, one
        // slot per story.
        long[] jCopyOf = Arrays.copyOf(jArr, list_story().size());
        for (int i = 0; i < list_story().size(); i++) {
            if (list_story().get(i).getFile().getType() == 1) {
                long jParseLong = Long.parseLong(list_story().get(i).getFile().getTime());
                long jParseLong2 = Long.parseLong(list_story().get(i).getFile().getTime());
                // videos longer than 15 seconds get 4 extra seconds for loading
                if (jParseLong > 15) {
                    jCopyOf[i] = (jParseLong2 + 4) * 1000;
                } else {
                    jCopyOf[i] = jParseLong2 * 1000;
                }
            } else {
                jCopyOf[i] = Long.parseLong(list_story().get(i).getFile().getTime()) * 1000;
            }
        }
        // Durations are indexed like counter, so segment i times story i.
        this.storiesProgressView.setStoriesCountWithDurations(jCopyOf);
        this.storiesProgressView.setStoriesListener(this);
        list_story().get(this.counter).getFile().getType();
    }

    /**
     * Renders the story at counter. When counter equals the list size it steps back one, so
     * counter may be at most size on entry.
     */
    private void setItemStory() {
        int i = this.counter;
        if (i >= list_story().size()) {
            this.counter--;
        }
        // For a video story, sends PlayerService its pause action if the service is running,
        // before this video plays.
        if (list_story().get(this.counter).getFile().getType() == 1 && isMyServiceRunning(PlayerService.class)) {
            Intent intent = new Intent(this.contInst, (Class<?>) PlayerService.class);
            intent.setAction("garvidor.company.training.component.action.pause");
            startService(intent);
        }
        seenStory(list_story().get(this.counter));
        // Type 0 is an image whose listener starts the timer once loaded. Type 1 is a video played
        // through the proxy URL from Global, with the timer paused until the prepared listener
        // starts it. Any other type updates neither view.
        if (list_story().get(this.counter).getFile().getType() == 0) {
            if (!((Activity) this.contInst).isFinishing()) {
                Glide.with(this).load(this.sharedPreference.get_file_url() + list_story().get(this.counter).getFile().getPath()).listener(new StoryPlayerImageListener(this)).into(this.ivImage);
            }
            this.llLoadVideo.setVisibility(View.GONE);
            this.rlVideo.setVisibility(View.GONE);
            this.ivImage.setVisibility(View.VISIBLE);
        } else if (list_story().get(this.counter).getFile().getType() == 1) {
            new android.os.Handler().postDelayed(new StoryPlayerRunnable(0, this), 50L);
            String proxyUrl = Global.getProxy(this.contInst).getProxyUrl(this.sharedPreference.get_file_url() + list_story().get(this.counter).getFile().getPath());
            this.videoView.setVideoPath(proxyUrl);
            this.videoView.requestFocus();
            this.videoView.start();
            // Keeps the segment from advancing while the video buffers; onPrepared in setView
            // starts it.
            this.storiesProgressView.pause();
            this.llLoadVideo.setVisibility(View.VISIBLE);
            this.rlVideo.setVisibility(View.VISIBLE);
            this.ivImage.setVisibility(View.GONE);
        }
        // A rate of 5 shows the red heart and anything else the outline; Responce applies the same
        // rule after a vote.
        if (list_story().get(this.counter).getRate().intValue() == 5) {
            this.ivPoint.setImageDrawable(getResources().getDrawable(R.drawable.ic_heart_like_red_18dp));
        } else {
            this.ivPoint.setImageDrawable(getResources().getDrawable(R.drawable.ic_heart_dislike_outline_18dp));
        }
        this.tvTitle.setText(list_story().get(this.counter).getTitle());
        this.tvTime.setText("" + list_story().get(this.counter).getCreatedAt());
        this.tvButton.setOnClickListener(new StoryPlayerClickListener(this, 0));
        // An empty title hides the title view.
        if (list_story().get(this.counter).getTitle().length() == 0) {
            this.tvTitle.setVisibility(View.GONE);
        } else {
            this.tvTitle.setVisibility(View.VISIBLE);
        }
        // Descriptions shorter than two characters hide the block. Otherwise the line limit and
        // label are reset before the text is set, so a line count taken after layout covers the
        // full text.
        if (list_story().get(this.counter).getDescription().length() < 2) {
            this.llDes.setVisibility(View.GONE);
        } else {
            this.descriptionText.setMaxLines(Integer.MAX_VALUE);
            this.tvDesMore.setText("نمایش بیشتر");
            this.llDes.setVisibility(View.VISIBLE);
            this.descriptionText.setRichText(list_story().get(this.counter).getDescription(), this.contInst);
            this.descriptionText.post(new StoryPlayerRunnable(1, this));
        }
        // Null or empty button text hides the action button and clears it.
        if (list_story().get(this.counter).getText_btn() == null || list_story().get(this.counter).getText_btn().isEmpty()) {
            this.tvButton.setVisibility(View.GONE);
            this.tvButton.setText("");
        } else {
            this.tvButton.setVisibility(View.VISIBLE);
            this.tvButton.setText("" + list_story().get(this.counter).getText_btn());
        }
    }

    /**
     * Reverse and skip areas get both a click listener and the hold-to-pause touch listener. The
     * prepared listener hides the loader and starts the progress view at counter, so a video's
     * segment runs from when playback can begin.
     */
    private void setView() {
        this.storiesProgressView = findViewById(R.id.stories);
        this.ivImage = findViewById(R.id.iv_image);
        this.ivImageCategory = findViewById(R.id.ivImageCategory);
        this.tvTitle = findViewById(R.id.tvTitle);
        this.tvTime = findViewById(R.id.tvTime);
        View viewFindViewById = findViewById(R.id.reverse);
        viewFindViewById.setOnClickListener(new StoryPlayerClickListener(this, 2));
        View viewFindViewById2 = findViewById(R.id.skip);
        viewFindViewById2.setOnClickListener(new StoryPlayerClickListener(this, 3));
        viewFindViewById2.setOnTouchListener(this.onTouchListener);
        viewFindViewById.setOnTouchListener(this.onTouchListener);
        this.videoView.setOnTouchListener(this.onTouchListener);

        this.videoView.setOnPreparedListener(mediaPlayer -> {
            this.llLoadVideo.setVisibility(View.GONE);
            this.storiesProgressView.startStories(this.counter);
            new android.os.Handler().postDelayed(new StoryPlayerRunnable(2, this), 50L);
        });
    }

    /**
     * i is the story index that ivPoint passed as counter to SetVote. On success the new rate is
     * stored on that story inside categoryStoryList and the whole list is posted so other screens
     * can refresh; a failed status shows the server message.
     */
    @Override
    public void Responce(Ser_Status_Change ser_status_change, int i) {
        if (ser_status_change.getStatus()) {
            obj_category().getStories().get(i).setRate(ser_status_change.getRate());
            EventBus.getDefault().post(new EventModel(EventModel.TYPE_MODEL.update_story_list, this.categoryStoryList.getListCategoryStory()));
            if (ser_status_change.getRate() == 5) {
                this.ivPoint.setImageDrawable(getResources().getDrawable(R.drawable.ic_heart_like_red_18dp));
            } else {
                this.ivPoint.setImageDrawable(getResources().getDrawable(R.drawable.ic_heart_dislike_outline_18dp));
            }
        } else {
            Toast.makeText(this.contInst, "" + ser_status_change.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onServerFailure(Ser_Status_Change ser_status_change) {
        Toast.makeText(this.contInst, getResources().getString(R.string.error_server_Failure), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(String str) {
        Toast.makeText(this.contInst, getResources().getString(R.string.errorserver), Toast.LENGTH_SHORT).show();
    }

    /**
     * Asks the server to log out, then restarts at Splash and finishes right away without waiting
     * for the result.
     */
    @Override
    public void SetLogOut() {
        this.votePresenter.Logout(this.sharedPreference.get_uuid(), this.sharedPreference.get_api_token(), Global.getDeviceId(this.contInst), Global.getMacAddr(), 0);
        Intent intent = new Intent(this, (Class<?>) Splash.class);
        intent.setFlags(268468228);
        startActivity(intent);
        finish();
    }

    /**
     * Success, server failure and network failure of the logout all clear the stored user and open
     * Splash the same way.
     */
    @Override
    public void Responce_logout(Ser_Status_Change ser_status_change) {
        this.sharedPreference.logoutUser();
        Intent intent = new Intent(this.contInst, (Class<?>) Splash.class);
        intent.setFlags(268468224);
        this.contInst.startActivity(intent);
        Toast.makeText(this.contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change ser_status_change) {
        this.sharedPreference.logoutUser();
        Intent intent = new Intent(this.contInst, (Class<?>) Splash.class);
        intent.setFlags(268468224);
        this.contInst.startActivity(intent);
        Toast.makeText(this.contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure_logout(String str) {
        this.sharedPreference.logoutUser();
        Intent intent = new Intent(this.contInst, (Class<?>) Splash.class);
        intent.setFlags(268468224);
        this.contInst.startActivity(intent);
        Toast.makeText(this.contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    public void ivClose() {
        onBackPressed();
    }

    /**
     * Not logged in shows a long toast. Logged in but offline returns with no feedback. Otherwise
     * it sends a vote of 5, or 0 when the story is already rated 5.
     */
    public void ivPoint() {
        String str;
        if (!this.sharedPreference.isLoggedIn()) {
            str = "ابتدا وارد حساب کاربری شوید";
        } else {
            if (Global.NetworkConnection()) {
                int intValue = list_story().get(this.counter).getRate().intValue();
                // toggles the like: a rate of 5 is taken back to 0
                int i = 5;
                if (intValue == 5) {
                    i = 0;
                }
                this.votePresenter.SetVote(this.sharedPreference.get_uuid(), this.sharedPreference.get_api_token(), list_story().get(this.counter).getUuid(), "", i, this.counter, 0);
                return;
            }
            return;
        }
        Toast.makeText(this.contInst, str, 1).show();
    }

    /**
     * Called after the last segment. If a later category exists, a new instance of this activity
     * is opened on it with the list serialized again; either way this instance finishes.
     */
    @Override
    public void onComplete() {
        int i = this.position_category;
        if (i < this.categoryStoryList.getListCategoryStory().size() - 1) {
            int i2 = i + 1;
            this.position_category = i2;
            Intent intent = new Intent(this.contInst, (Class<?>) StoryPlayerActivity.class);
            intent.putExtra("category_list", Global.convertObjToString(this.categoryStoryList));
            intent.putExtra("position_category", i2);
            startActivity(intent);
        }
        finish();
    }

    /**
     * Stops the current video first so it doesn't keep playing under the next item. For counter 2
     * and five stories, i is 1, the test passes and counter becomes 3 before setItemStory shows
     * it.
     */
    @Override
    public void onNext() {
        VideoView videoView = this.videoView;
        if (videoView != null) {
            videoView.stopPlayback();
        }
        int i = this.counter - 1;
        if (i <= list_story().size()) {
            counter = i + 2;
            setItemStory();
        } else {
            int i2 = position_category;
            if (i2 < categoryStoryList.getListCategoryStory().size() - 1) {
                int i3 = i2 + 1;
                position_category = i3;
                Intent intent = new Intent(contInst, StoryPlayerActivity.class);
                intent.putExtra("category_list", Global.convertObjToString(categoryStoryList));
                intent.putExtra("position_category", i3);
                startActivity(intent);
                finish();
            }
        }
    }

    /**
     * Within the category it moves counter back one. From the first story it opens the previous
     * category with action "prev", so onCreate starts at that category's last story. In the first
     * category nothing moves.
     */
    @Override
    public void onPrev() {
        VideoView videoView = this.videoView;
        if (videoView != null) {
            videoView.stopPlayback();
        }
        int i = this.counter - 1;
        if (i >= 0) {
            this.counter = i;
            setItemStory();
        } else {
            int i2 = this.position_category;
            if (i2 > 0) {
                int i3 = i2 - 1;
                this.position_category = i3;
                Intent intent = new Intent(this.contInst, (Class<?>) StoryPlayerActivity.class);
                intent.putExtra("category_list", Global.convertObjToString(this.categoryStoryList));
                intent.putExtra("position_category", i3);
                intent.putExtra("action", "prev");
                startActivity(intent);
                finish();
            }
        }
    }

    public List<Obj_Story> list_story() {
        return obj_category().getStories();
    }

    /**
     * Throws if position_category is outside the list; every story lookup goes through here.
     */
    public Obj_Category obj_category() {
        return (Obj_Category) this.categoryStoryList.getListCategoryStory().get(this.position_category);
    }

    @Override
    public void showWait_logout() {

    }

    @Override
    public void removeWait_logout() {

    }

    /**
     * Views are bound, the intent is read and injection runs before VotePresenter is built from
     * retrofitApiInterface. setView then setData run only when the category has stories.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().addFlags(1024);
        setContentView(R.layout.activity_story_player);
        _bindViews();
        this.contInst = this;
        this.sharedPreference = new ClsSharedPreference(this);
        this.categoryStoryList = (ObjCategoryStory) Global.convertStringToObj(getIntent().getStringExtra("category_list"), ObjCategoryStory.class);
        this.position_category = getIntent().getIntExtra("position_category", 0);
        String stringExtra = getIntent().getStringExtra("action");
        ((Global) getApplication()).getGitHubComponent().inject_story(this);
        this.votePresenter = new VotePresenter(this.retrofitApiInterface, this, this);
        // When checkNotNeedPermissionStorage is true the array is emptied, which hasPermissions
        // reports as granted, so no request is made.
        String[] strArr = {"android.permission.WAKE_LOCK"};
        if (Global.checkNotNeedPermissionStorage())
            strArr = new String[0];
        if (!hasPermissions(this, strArr))
            ActivityCompat.requestPermissions(this, strArr, 1);
        // A null list finishes and returns. An empty list finishes too, and the method ends
        // without calling setView or setData.
        if (list_story() == null) {
            Toast.makeText(this.contInst, "data null", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        if (list_story().size() == 0) {
            Toast.makeText(this.contInst, "آیتمی برای نمایش وجود ندارد", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            // coming back from the next category starts at its last story
            if (stringExtra != null && stringExtra.equals("prev")) {
                this.counter = list_story().size() - 1;
            }
            setView();
            setData();
        }
    }

    @Override
    public final void onDestroy() {
        // Null when onCreate finished early before setView ran.
        if (this.storiesProgressView != null) {
            this.storiesProgressView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Resumes the timer after the first resume; for a video it also restarts playback if it
        // isn't playing.
        if (!this.firstResume) {
            if (list_story().get(this.counter).getFile().getType() == 1) {
                VideoView videoView = this.videoView;
                if (videoView != null) {
                    this.storiesProgressView.resume();
                    if (!videoView.isPlaying()) {
                        videoView.start();
                    }
                }
            } else {
                this.storiesProgressView.resume();
            }
        }
        this.firstResume = false;
    }

    // holding down pauses the story; a press longer than 500 ms consumes the click
    private final View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            int action = motionEvent.getAction();

            // Action 0 is ACTION_DOWN: it pauses the timer and any playing video, and returns
            // false so the click can still fire.
            if (action == 0) {
                pressTime = System.currentTimeMillis();
                storiesProgressView.pause();
                if (videoView != null && videoView.isPlaying()) {
                    videoView.pause();
                }
                return false;
            }

            // Only ACTION_UP continues; every other action returns false and changes nothing.
            if (action != 1) return false;
            long currentTimeMillis = System.currentTimeMillis() - pressTime;
            storiesProgressView.resume();
            if (videoView != null && !videoView.isPlaying()) {
                videoView.start();
            }
            // An 800 ms hold returns true and suppresses the skip or reverse click; a 200 ms tap
            // returns false and the click runs.
            return 500L < currentTimeMillis;
        }
    };

    @Override
    public void showWait() {
        this.loadingPoint.setVisibility(View.VISIBLE);
        this.ivPoint.setVisibility(View.INVISIBLE);
    }

    @Override
    public void removeWait() {
        this.loadingPoint.setVisibility(View.INVISIBLE);
        this.ivPoint.setVisibility(View.VISIBLE);
    }
}
