/*
 * Hosts a two-page discussion screen: page 0 lists the user's own discussions (Frg_MyDiscuss) and
 * page 1 lists all discussions (Frg_AllDiscuss). onCreate binds views and creates
 * DiscussPresenter, and the page models are delivered through the Disscuss_View callback
 * OnCreateFrags. That callback builds the pager and loads each page's list the first time it is
 * selected, using two preference flags. onActivityResult reloads the user's own list when a result
 * with data returns while page 0 is showing.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Discuss;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.nshmura.recyclertablayout.RecyclerTabLayout;
import com.viewpagerindicator.PageIndicator;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Forum.Adapter.ViewPager_Forum;
import garvidor.companyapp.training.Base_Partion.Forum.Model.ForumViewPagerModel;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Discuss.Adapter.Adapter_DisscussTab;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Discuss.Frg_AllDiscuss;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Discuss.Frg_MyDiscuss;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.RtlViewPager.RtlViewPager;
import garvidor.companyapp.training.R;

public class Act_Discuss extends AppCompatActivity implements Disscuss_View {
    private Context contInst;
    private DiscussPresenter discussPresenter;
    private ClsSharedPreference sharedPreference;

    public TextView titleView;
    public RtlViewPager viewPager;
    public RecyclerTabLayout tabLayout;
   private ViewPager_Forum adapter;
    private String product_uuid;

    // Click entry point used by DiscussClickListener
    public static void clickBack(Act_Discuss discuss, View view) {
        discuss.onBackIconClicked(view);
    }

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discuss);

        _bindViews();
        contInst = this;

        /**Init Var*/
        sharedPreference = new ClsSharedPreference(this);

        discussPresenter = new DiscussPresenter(this,this);
        discussPresenter.OnCreateOrders();

        this.titleView.setText(R.string.user_quesion);
    }

    private void _bindViews() {
        this.tabLayout = (RecyclerTabLayout) findViewById(R.id.recycler_tab_layout);
        this.viewPager = (RtlViewPager) findViewById(R.id.viewpager);
        this.titleView = (TextView) findViewById(R.id.tv_title);
        // Index 0 in DiscussClickListener routes to clickBack, which ends up in back() and
        // finishes the activity.
        findViewById(R.id.iv_back).setOnClickListener(new DiscussClickListener(0, this));
    }

    private void onBackIconClicked(View v) {
        back();
    }
    /**
     * Both load flags are reset to false here, so after a rebuild each page reloads its list on
     * its next selection.
     */
    @Override
    public void OnCreateFrags(List<ForumViewPagerModel> listForumViewPagerModels) {

        adapter = new ViewPager_Forum(getSupportFragmentManager(), listForumViewPagerModels);
        viewPager.setAdapter(adapter);
        sharedPreference.set_frg_alldiscuss(false);
        sharedPreference.set_frg_mydiscuss(false);

        // Page 1 is selected before the change listener is added, so this initial selection does
        // not trigger a load through onPageSelected; pageViewPager already starts at 1 to match.
        viewPager.setCurrentItem(1);
        tabLayout.setUpWithAdapter(new Adapter_DisscussTab(Act_Discuss.this,viewPager ));

        // The anonymous PageIndicator is used only as a page-change listener; its indicator
        // methods are empty.
        viewPager.addOnPageChangeListener(new PageIndicator() {
            @Override
            public void setViewPager(ViewPager view) {

            }

            @Override
            public void setViewPager(ViewPager view, int initialPosition) {

            }

            @Override
            public void notifyDataSetChanged() {

            }

            @Override
            public void setCurrentItem(int item) {

            }

            @Override
            public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                pageViewPager=position;
                // The casts assume page 0 holds a Frg_MyDiscuss and page 1 a Frg_AllDiscuss; any
                // other order in the page models would throw ClassCastException.
                switch (position) {
                    case 0: {
                        // A false flag means the list is not marked loaded, so initi_list fills
                        // it.
                        if (!Act_Discuss.this.sharedPreference.get_frg_mydiscuss()) {
                        ((Frg_MyDiscuss)Act_Discuss.this.adapter.getItem(pageViewPager)).initi_list();
                        }
                        break;
                    }
                    case 1: {
                        if (!Act_Discuss.this.sharedPreference.get_frg_alldiscuss()) {
                            ((Frg_AllDiscuss)Act_Discuss.this.adapter.getItem(pageViewPager)).initi_list();
                        }
                        break;
                    }
                    default: {
                        break;
                    }
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
        });
    }

    public void back() {
        finish();
    }
    /**
     * Last selected page, starting at 1 to match the initial item; onActivityResult uses it to
     * fetch the fragment.
     */
    public int pageViewPager=1;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode and resultCode are ignored: any result carrying data refreshes the
        // own-discussions list, but only if page 0 is current; otherwise nothing reloads.
        if(data!=null){
            if(viewPager.getCurrentItem()==0)
                ((Frg_MyDiscuss)adapter.getItem(pageViewPager)).initi_list();
        }

    }
}
