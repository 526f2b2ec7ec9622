/*
 * Shows one product's forum as four swipeable pages with tabs, a join/leave control and a button
 * to start a conversation. onCreate reads the intent extras, injects the API interface, builds the
 * membership presenter and asks ForumPresenter for the page list. That list comes back later
 * through OnCreateFrags, which builds the pager. A page loads its list for product_uuid when it is
 * selected while its shared-preference flag is false, and a category picked in the filter dialog
 * reloads the page in view. Membership state is kept in isMember and memberCount; setMembership
 * and setMemberCount set it, and each successful toggle flips it locally.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumList;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.nshmura.recyclertablayout.RecyclerTabLayout;
import com.viewpagerindicator.PageIndicator;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.List;

import javax.inject.Inject;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Channel.Model.ChannelInfo;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumCreate.Act_Forum_Create;
import garvidor.companyapp.training.Base_Partion.Forum.Adapter.Adapter_ForumTab;
import garvidor.companyapp.training.Base_Partion.Forum.Adapter.ViewPager_Forum;
import garvidor.companyapp.training.Base_Partion.Forum.Dialog.Dialog_SelectCategory;
import garvidor.companyapp.training.Base_Partion.Forum.Fragment.Frg_Forum_First;
import garvidor.companyapp.training.Base_Partion.Forum.Fragment.Frg_Forum_Second;
import garvidor.companyapp.training.Base_Partion.Forum.Fragment.Frg_Forum_Third;
import garvidor.companyapp.training.Base_Partion.Forum.Model.ForumViewPagerModel;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.RtlViewPager.RtlViewPager;
import garvidor.companyapp.training.Membership.MembershipPresenter;
import garvidor.companyapp.training.Membership.MembershipView;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class Act_Forum extends AppCompatActivity implements  ForumView, MembershipView, UnauthorizedView {

    public RtlViewPager viewPager;
    public RecyclerTabLayout tabLayout;
    public TextView titleView;
    public TextView memberCountView;
    public ConstraintLayout membershipLayout;
    public TextView membershipButton;
    public View addConversationLayout;
    private Context contInst;
    private ClsSharedPreference sharedPreference;
    /**
     * Request code for the category picker started by iv_filter.
     */
    private final static int CATEGORY = 0b0001;
    private String type="firstpage";

    private ForumPresenter productsListPresenter;
    private String product_uuid;
    /**
     * Index of the page last reported by onPageSelected. It starts at 3 to match the default page
     * set in OnCreateFrags, because the listener is attached after that call and never reports the
     * initial page.
     */
    public int pageViewPager=3;
    private ViewPager_Forum adapter;
    @Inject  public RetrofitApiInterface retrofitApiInterface;
    private String p_uuid="";

    private MembershipPresenter membershipPresenter;
    /**
     * Local copy of the membership state; responseMembership inverts it after each successful
     * toggle.
     */
    private boolean isMember = false;
    private int memberCount = 0;
    /**
     * Stays empty until setMembership runs, so a toggle sent before that carries an empty
     * category.
     */
    private String membership_category_uuid = "";
    /**
     * These stay 0 until setSendMedia runs, and are forwarded as they are to the conversation
     * creation screen.
     */
    private int send_video, send_image, send_audio;

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so that its interceptors apply to the views
        // inflated by this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_forum);
        _bindViews();
        contInst = this;

        // Missing extras fall back to defaults: type keeps "firstpage", and product_uuid and title
        // become empty strings, so later string use never meets null.
        if (null != getIntent().getStringExtra("type")) {
            type = getIntent().getStringExtra("type");
        }
        product_uuid= getIntent().getStringExtra("product_uuid");
        if (null == product_uuid) {
            product_uuid = "";
        }
        String title = getIntent().getStringExtra("title");
        if (null == title) {
            title = "";
        }
        sharedPreference = new ClsSharedPreference(this.contInst);

        ((Global) getApplication()).getGitHubComponent().inject_forum(this);
        membershipPresenter = new MembershipPresenter(retrofitApiInterface, this, this);

        productsListPresenter = new ForumPresenter(this, contInst, product_uuid);
        // The page models arrive asynchronously on the main thread, so the pager is still empty
        // when onCreate returns.
        productsListPresenter.OnCreateOrders();

        // The title is shown after a fixed prefix; when no title is given, only the prefix is
        // shown.
        titleView.setText("گپ " + title);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 1 with data is handled. Cancelling the dialog returns RESULT_CANCELED
        // (0) and leaves the list unchanged. A result that reaches a re-created activity before
        // OnCreateFrags has built the pages finds no adapter and is dropped.
        if (resultCode == 1 && adapter != null) {
            if (null != data) {
                String category_uuid = data.getStringExtra("uuid");

                // The casts follow the page order built by ForumPresenter: pages 0 and 1 are
                // Frg_Forum_Third, page 2 is Frg_Forum_Second and page 3 is Frg_Forum_First.
                // Reordering that list without changing these casts raises ClassCastException.
                switch (viewPager.getCurrentItem()) {
                    case 0:
                        ((Frg_Forum_Third) adapter.getItem(pageViewPager)).initi_list(category_uuid);
                        break;
                    case 1:
                        ((Frg_Forum_Third) adapter.getItem(pageViewPager)).initi_list(category_uuid);
                        break;
                    case 2:
                        ((Frg_Forum_Second) adapter.getItem(pageViewPager)).initi_list(category_uuid);
                        break;
                    case 3:
                        ((Frg_Forum_First) adapter.getItem(pageViewPager)).initi_list(category_uuid);
                        break;
                }
            }
        }
    }

    public void back() {
        finish();
    }

    /**
     * The category chosen in this dialog comes back through onActivityResult.
     */
    public void iv_filter() {
        Intent intent = new Intent(contInst, Dialog_SelectCategory.class);
        startActivityForResult(intent, CATEGORY);
    }

    @Override
    public void OnCreateFrags(List<ForumViewPagerModel> forumViewPagerModels) {
        try {
            // All of the setup runs inside the try. Any exception is printed and swallowed, which
            // can leave the pager without an adapter, tabs or listener.
            adapter = new ViewPager_Forum(getSupportFragmentManager(), forumViewPagerModels);

            viewPager.setAdapter(adapter);
            // Clearing all four flags marks every page as not yet loaded, so the first selection
            // of each page after this call triggers initi_list.
            sharedPreference.setFrgForumFirst(false);
            sharedPreference.setFrgForumSecond(false);
            sharedPreference.setFrgForumThird(false);
            sharedPreference.setFrgForumFour(false);



            // Page 3 holds Frg_Forum_First. It is selected before the listener is attached, so
            // onPageSelected does not fire for it.
            viewPager.setCurrentItem(3);//default//

            tabLayout.setUpWithAdapter(new Adapter_ForumTab(this, viewPager));

            // Only onPageSelected does any work. The PageIndicator methods are empty, and this
            // object is used only as a page-change listener.
            viewPager.addOnPageChangeListener(new PageIndicator() {
                @Override
                public void setCurrentItem(int i) {

                }

                @Override
                public void notifyDataSetChanged() {

                }

                @Override
                public void setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {

                }

                @Override
                public void setViewPager(ViewPager viewPager, int i) {

                }

                @Override
                public void setViewPager(ViewPager viewPager) {

                }

                @Override
                public void onPageScrollStateChanged(int arg0) {
                }

                @Override
                public void onPageScrolled(int arg0, float arg1, int arg2) {
                }

                @Override
                public void onPageSelected(int position) {
                    pageViewPager=position;
                    // Each position has its own flag: 0 uses the Four flag, 1 the Third, 2 the
                    // Second and 3 the First. A page whose flag is already set is not reloaded.
                    // For example, swiping to position 2 while the Second flag is false calls
                    // initi_list(product_uuid) on Frg_Forum_Second.
                    switch (position) {
                        case 0:
                            if (!sharedPreference.getFrgForumFour()) {
                                ((Frg_Forum_Third) adapter.getItem(pageViewPager)).initi_list(product_uuid);
                            }
                            break;
                        case 1:
                            if (!sharedPreference.getFrgForumThird()) {
                                ((Frg_Forum_Third) adapter.getItem(pageViewPager)).initi_list(product_uuid);
                            }
                            break;
                        case 2:
                            if (!sharedPreference.getFrgForumSecond()) {
                                ((Frg_Forum_Second) adapter.getItem(pageViewPager)).initi_list(product_uuid);
                            }
                            break;
                        case 3:
                            if (!sharedPreference.getFrgForumFirst()) {
                                ((Frg_Forum_First) adapter.getItem(pageViewPager)).initi_list(product_uuid);
                            }
                            break;
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void _bindViews() {
        viewPager = (RtlViewPager) findViewById(R.id.view_pager);
        tabLayout = (RecyclerTabLayout) findViewById(R.id.recycler_tab_layout);
        titleView = (TextView) findViewById(R.id.tv_title);
        memberCountView = (TextView) findViewById(R.id.tv_count_member);
        ImageView iv_filter = (ImageView) findViewById(R.id.iv_filter);
        membershipLayout = (ConstraintLayout) findViewById(R.id.cl_membership);
        membershipButton = (TextView) findViewById(R.id.tv_membership);
        addConversationLayout = findViewById(R.id.cl_add_conversation);
        // These ids must match the cases in ActForumClickListener: 0 back, 1 filter, 2 add
        // conversation, 3 membership.
        findViewById(R.id.iv_back).setOnClickListener(new ActForumClickListener(this, 0));
        findViewById(R.id.iv_filter).setOnClickListener(new ActForumClickListener(this, 1));
        findViewById(R.id.tv_add_conversation).setOnClickListener(new ActForumClickListener(this, 2));
        findViewById(R.id.tv_membership).setOnClickListener(new ActForumClickListener(this, 3));
    }

    public void tv_add_conversation() {
        // A logged-in user opens the create screen with the product as its category and the media
        // values from setSendMedia. Anyone else gets the login dialog instead.
        if (sharedPreference.isLoggedIn()) {
            Intent intent = new Intent(contInst, Act_Forum_Create.class);
            intent.putExtra("category_uuid", product_uuid);
            intent.putExtra("send_video", send_video);
            intent.putExtra("send_image", send_image);
            intent.putExtra("send_audio", send_audio);
            contInst.startActivity(intent);
        }
        else {
            Global.showdialogin(contInst);
        }
    }

    public void tv_membership() {
        // The network check comes first, so an offline user sees the toast even when not logged
        // in.
        if (!Global.NetworkConnection()) {
            Toast.makeText(contInst, R.string.check_net, Toast.LENGTH_SHORT).show();
            return;
        }
        if (sharedPreference.isLoggedIn()) {
            membershipPresenter.toggleGroup(sharedPreference.get_api_token(), sharedPreference.get_uuid(), membership_category_uuid);
        } else {
            Global.showdialogin(contInst);
        }
    }

    @Override
    public final void onDestroy() {
        // The guard keeps destroy from throwing if the presenter was never assigned.
        if (null != membershipPresenter) {
            membershipPresenter.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void showWaitMembership() {
        // The button is disabled while the request is pending, so a second tap cannot send a
        // second toggle.
        membershipButton.setClickable(false);
    }

    @Override
    public void removeWaitMembership() {
        membershipButton.setClickable(true);
    }

    @Override
    public void onFailureMembership(String t) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void responseMembership(Ser_Status_Change ser_status_change) {
        // The new state is not read from the response; the local flag is inverted and the count
        // follows it. For example, 5 members and joining gives isMember true and a count of 6,
        // while leaving at a count of 0 leaves it at 0.
        isMember = !isMember;
        updateMembershipUi();
        if (isMember) {
            memberCount ++;
        } else if (memberCount > 0) {
            memberCount --;
        }
        updateMemberCountUi();
        // The server message is shown only when it is present and not empty.
        if (null != ser_status_change && null != ser_status_change.getMessage() && ser_status_change.getMessage().length() > 0) {
            Toast.makeText(contInst, ser_status_change.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    public void setMemberCount(int count) {
        memberCount = count;
        updateMemberCountUi();
    }

    /**
     * Makes the membership control visible and stores the category uuid that tv_membership sends.
     * channelInfo must not be null.
     */
    public void setMembership(ChannelInfo channelInfo, String uuid) {
        isMember = channelInfo.isIs_membership_user();
        membership_category_uuid = uuid;
        membershipLayout.setVisibility(View.VISIBLE);
        updateMembershipUi();
    }

    public void setSendMedia(Ser_Message ser_message) {
        send_video=ser_message.getSend_video();
        send_audio=ser_message.getSend_audio();
        send_image=ser_message.getSend_image();
    }

    @Override
    public void Responce_logout(Ser_Status_Change ser_status_change) {

    }

    @Override
    public void removeWait_logout() {
    }

    @Override
    public void showWait_logout() {

    }

    @Override
    public void onFailure_logout(String t) {

    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change status_change) {

    }

    /**
     * Clears the stored session and starts Splash in a new, cleared task, then finishes this
     * activity.
     */
    @Override
    public void SetLogOut() {
        sharedPreference.logoutUser();
        Intent intent = new Intent(this, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();
    }

    private void updateMemberCountUi() {
        memberCountView.setVisibility(View.VISIBLE);
        // A count of zero or less shows fixed no-member text instead of a number.
        if (memberCount > 0) {
            memberCountView.setText(memberCount + " عضو");
        } else {
            memberCountView.setText("بدون عضو");
        }
    }

    private void updateMembershipUi() {
        // A member sees the leave label on red and the add-conversation area. A non-member sees
        // the join label on green, with that area set to GONE so it takes no space.
        if(isMember) {
            membershipButton.setText("خروج از گروه");
            membershipButton.setBackgroundColor(getResources().getColor(R.color.red_c0392b));
            addConversationLayout.setVisibility(View.VISIBLE);
        } else {
            membershipButton.setText("عضویت در گروه");
            membershipButton.setBackgroundColor(getResources().getColor(R.color.green_049901));
            addConversationLayout.setVisibility(View.GONE);
        }
    }

}
