/*
 * Shows the offline files of one course in five tabs: image, text, audio, video and all. onCreate
 * reads the course uuid and name from the intent, and initiTab then builds the pager and tabs.
 * setupViewPager adds the five fragments in tab order, gives each the course uuid and a type code,
 * attaches the pager adapter and opens the last tab. The tabs, their icons and their fonts are
 * then built from that adapter. Selecting a tab calls that fragment's initList, so its list is
 * reloaded each time the tab is chosen.
 */
package garvidor.companyapp.training.Base_Partion.Offline;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.garvidor.barexamlibrary.ui.view.fragment.DispatchClickListener;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import garvidor.companyapp.training.Base_Partion.Offline.Adapter.Item_ViewPager_File;
import garvidor.companyapp.training.Base_Partion.Offline.Fragment.Frg_File_All_Offline;
import garvidor.companyapp.training.Base_Partion.Offline.Fragment.Frg_File_Image_Offline;
import garvidor.companyapp.training.Base_Partion.Offline.Fragment.Frg_File_Pdf_Offline;
import garvidor.companyapp.training.Base_Partion.Offline.Fragment.Frg_File_Video_Offline;
import garvidor.companyapp.training.Base_Partion.Offline.Fragment.Frg_File_Voice_Offline;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;

public class Act_Offline_File extends AppCompatActivity {
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public String courseName;
    /**
     * Each fragment is created once with the activity. The pager, the type setup and the page
     * listener must all use the same instance.
     */
    public final Frg_File_All_Offline allFragment = new Frg_File_All_Offline();
    public final Frg_File_Video_Offline videoFragment = new Frg_File_Video_Offline();
    public final Frg_File_Image_Offline imageFragment = new Frg_File_Image_Offline();
    public final Frg_File_Voice_Offline voiceFragment = new Frg_File_Voice_Offline();
    public final Frg_File_Pdf_Offline pdfFragment = new Frg_File_Pdf_Offline();
    public TextView titleView;
    private String uuid_course;
    private ClsSharedPreference sharedPreference;
    /**
     * Indexed by tab position: 0 image, 1 pdf, 2 headphones, 3 video camera, 4 all. This matches
     * the order in which setupViewPager adds the fragments.
     */
    private int tabIcons[] = {
            R.drawable.ic_baseline_image_24
            , R.drawable.ic_pdf_white_18dp
            , R.drawable.ic_headphones_with_music_note_white_18dp,
            R.drawable.ic_video_camera_outline_18dp
            , R.drawable.ic_all_gray_18dp};

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_file);
        _bindViews();
        sharedPreference = new ClsSharedPreference(this);

        Intent intent = getIntent();

        uuid_course = intent.getStringExtra("uuid_course");
        courseName = intent.getStringExtra("course_name");


        titleView.setText(courseName + "");

        initiTab();
    }

    private void _bindViews() {
        tabLayout = findViewById(R.id.tablayout);
        viewPager = findViewById(R.id.viewpager);
        titleView = (TextView) findViewById(R.id.tv_title);

        findViewById(R.id.iv_back).setOnClickListener(
                new DispatchClickListener(
                        27,this));

    }


    private void initiTab() {
        // The adapter must be on the pager before setupWithViewPager, which builds the tabs from
        // its pages and titles. setupTabIcons and setCustomFont need those tabs to exist.
        setupViewPager(viewPager);
        tabLayout.setupWithViewPager(viewPager);
        setupTabIcons();

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

                // The cases follow the tab order from setupViewPager. The jump to index 4 in
                // setupViewPager happens before this listener is attached, so the first tab shown
                // does not pass through here.
                switch (i) {
                    case 0:
                        imageFragment.initList();
                        break;
                    case 1:
                        pdfFragment.initList();
                        break;
                    case 2:
                        voiceFragment.initList();
                        break;
                    case 3:
                        videoFragment.initList();
                        break;
                    case 4:
                        allFragment.initList();
                        break;
                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        setCustomFont();
    }

    private void setupTabIcons() {
        // getTabAt returns null for an index with no tab, so this depends on exactly five pages
        // having been added.
        tabLayout.getTabAt(0).setIcon(tabIcons[0]);
        tabLayout.getTabAt(1).setIcon(tabIcons[1]);
        tabLayout.getTabAt(2).setIcon(tabIcons[2]);
        tabLayout.getTabAt(3).setIcon(tabIcons[3]);
        tabLayout.getTabAt(4).setIcon(tabIcons[4]);
    }

    private void setupViewPager(ViewPager viewPager) {
        Item_ViewPager_File adapter = new Item_ViewPager_File(getSupportFragmentManager());


        adapter.addFragmentWithTitle(imageFragment, "عکس");
        adapter.addFragmentWithTitle(pdfFragment, "متنی");
        adapter.addFragmentWithTitle(voiceFragment, "صوتی");
        adapter.addFragmentWithTitle(videoFragment, "تصویری");
        adapter.addFragmentWithTitle(allFragment, "همه");

        // Type codes are image 0, video 1, voice 2 and pdf 3. The all fragment gets only the
        // course uuid.
        pdfFragment.getId_type_course(uuid_course, 3, Act_Offline_File.this);
        voiceFragment.getId_type_course(uuid_course, 2, Act_Offline_File.this);
        videoFragment.getId_type_course(uuid_course, 1, Act_Offline_File.this);
        imageFragment.getId_type_course(uuid_course, 0, Act_Offline_File.this);
        allFragment.getId_type_course(uuid_course, Act_Offline_File.this);

        viewPager.setAdapter(adapter);

        // Three pages are kept on each side, so opening on index 4 keeps pages 1 through 3 alive,
        // while page 0 may be destroyed and rebuilt.
        viewPager.setOffscreenPageLimit(3);
        // The indicator height is in pixels. Selected and unselected text are both white, so only
        // the indicator marks the selected tab.
        tabLayout.setSelectedTabIndicatorHeight(4);
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.white));
        tabLayout.setTabTextColors(
                getResources().getColor(R.color.white),
                getResources().getColor(R.color.white));
        // Opens on the all tab, the last of the five.
        viewPager.setCurrentItem(4);
    }


    /**
     * Walks the TabLayout's first child, the strip that holds one view per tab, and sets the yekan
     * asset font at 12 sp on each TextView inside a tab. This must run after the tabs are created,
     * and it depends on that internal TabLayout view structure. A new Typeface is loaded for each
     * label.
     */
    public void setCustomFont() {
        ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildCount; i++) {
                View tabViewChild = vgTab.getChildAt(i);
                if (tabViewChild instanceof TextView) {
                    Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/yekan.ttf");
                    ((TextView) tabViewChild).setTypeface(typeface);
                    ((TextView) tabViewChild).setTextSize(12);
                }
            }
        }
    }

    public static void onBackClick(Act_Offline_File act_offline_file, View view) {
        act_offline_file.backClicked(view);
    }

    private void backClicked(View view) {
        onClickBack(view);
    }

    // Fa: [ اکشن برگشت ] - En: [ Back ] 
    public void onClickBack(View v) {
        finish();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }


    /**
     * System back uses the same scale animation as the back icon.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }
}
