/*
 * Shows the tag from the launching intent as the title and hosts four fragments in a ViewPager2
 * that only the tab row can switch. The static instance points at the most recently created
 * activity until that same activity is destroyed.
 */
package garvidor.companyapp.training.Base_Partion.Hashtag.Activity.Single_Hashtag;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Hashtag.Fragment.HashtagChannel.Frg_Hashtag_channel;
import garvidor.companyapp.training.Base_Partion.Hashtag.Fragment.HashtagFile.Frg_Hashtag_File;
import garvidor.companyapp.training.Base_Partion.Hashtag.Fragment.HashtagForum.Frg_Hashtag_Forum;
import garvidor.companyapp.training.Base_Partion.Hashtag.Fragment.HashtagTrain.Frg_Hashtag_Train;
import garvidor.companyapp.training.Base_Partion.Main.adapter.ViewPagerFragmentAdapter;
import garvidor.companyapp.training.Base_Partion.Search.adapter.Adapter_SearchTab;
import garvidor.companyapp.training.Component.BaseActivity;
import garvidor.companyapp.training.R;

/**
 * The page of one tag (extra "caret", from a tag chip): one tab each for the trainings, files,
 * channel posts and forum threads carrying it. Only one instance is kept: a chip finishes the
 * previous one through getInstance().
 */
public class Act_List_hashtag extends BaseActivity {
    private static Act_List_hashtag instance;
    public TextView titleView;
    public RecyclerView tabsRecycler;
    public ViewPager2 viewPager;

    public static Act_List_hashtag getInstance() {
        return instance;
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wrapping the base context with ViewPump lets its interceptors act on every view this
        // activity inflates. It must happen here, before any inflation.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_hashtag);
        instance = this;
        _bindViews();
        // With no "caret" extra, getStringExtra returns null and the title reads "#null". The
        // fragments read the same extra.
        titleView.setText("#" + getIntent().getStringExtra("caret"));

        ViewPagerFragmentAdapter pagerAdapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(), getLifecycle());
        // Page order matters: tab position i is passed straight to setCurrentItem, so these four
        // pages must stay in the same order as the four titles below.
        pagerAdapter.addFrag(new Frg_Hashtag_Train());
        pagerAdapter.addFrag(new Frg_Hashtag_File());
        pagerAdapter.addFrag(new Frg_Hashtag_channel());
        pagerAdapter.addFrag(new Frg_Hashtag_Forum());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setUserInputEnabled(false);

        List<String> titles = new ArrayList<>(Arrays.asList("دوره\u200cها", "فایل\u200cها", "کانال\u200cها", "گپ"));
        // false jumps straight to the page. Swiping is off, so the tabs are the only way to change
        // pages.
        Adapter_SearchTab tabAdapter = new Adapter_SearchTab(this, titles, position -> viewPager.setCurrentItem(position, false));
        // reverseLayout true lays the tabs out from the right, so the first title sits at the
        // right edge.
        tabsRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true));
        tabsRecycler.setAdapter(tabAdapter);
    }

    private void _bindViews() {
        titleView = findViewById(R.id.tv_title);
        tabsRecycler = findViewById(R.id.rvTabs);
        viewPager = findViewById(R.id.vpHashtag);
        findViewById(R.id.iv_back).setOnClickListener(view -> onBackClick(this, view));
    }

    public static void onBackClick(Act_List_hashtag activity, View view) {
        activity.finish();
    }

    @Override
    protected void onDestroy() {
        // Only the activity that is still the current instance clears it. An older activity
        // destroyed after a newer one has started must not wipe the newer reference.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
