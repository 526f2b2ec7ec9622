/*
 * Puts four result pages in a ViewPager2 under a tab strip, and sends the trimmed text of the
 * search box to all four pages at once. The pages are added in the same order as the tab titles,
 * and tapping a tab moves the pager to the page at that position without animation. Each page
 * keeps its own results, so switching tabs shows whatever that page has already loaded.
 */
package garvidor.companyapp.training.Base_Partion.Search.SearchList;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Main.adapter.ViewPagerFragmentAdapter;
import garvidor.companyapp.training.Base_Partion.Search.Fragment.Frg_Fasl;
import garvidor.companyapp.training.Base_Partion.Search.Fragment.Frg_File;
import garvidor.companyapp.training.Base_Partion.Search.Fragment.Frg_Product;
import garvidor.companyapp.training.Base_Partion.Search.Fragment.Frg_Train;
import garvidor.companyapp.training.Base_Partion.Search.adapter.Adapter_SearchTab;
import garvidor.companyapp.training.Component.BaseActivity;
import garvidor.companyapp.training.R;

/**
 * The search screen (Act_Main's search icon): a text box and one page per kind of result
 * (trainings, files, chapters, shop products). The search button or the keyboard's search key
 * runs the text on every page; a tab shows its page.
 */
public class Act_Search extends BaseActivity {
    public EditText searchText;
    public RecyclerView tabsRecycler;
    public ViewPager2 viewPager;
    private Adapter_SearchTab tabAdapter;
    private Frg_Train frgTrain;
    private Frg_File frgFile;
    private Frg_Fasl frgFasl;
    private Frg_Product frgProduct;

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wrapping the base context with ViewPump lets its interceptors act on every view this
        // activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        _bindViews();

        frgTrain = Frg_Train.newInstance();
        frgFile = Frg_File.newInstance();
        frgFasl = Frg_Fasl.newInstance();
        frgProduct = Frg_Product.newInstance();
        ViewPagerFragmentAdapter pagerAdapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(), getLifecycle());
        pagerAdapter.addFrag(frgTrain);
        pagerAdapter.addFrag(frgFile);
        pagerAdapter.addFrag(frgFasl);
        pagerAdapter.addFrag(frgProduct);
        viewPager.setAdapter(pagerAdapter);
        // A limit of 4 keeps all four pages created and kept alive. search() relies on this,
        // because it calls every fragment, including pages never shown.
        viewPager.setOffscreenPageLimit(4);
        // With swiping off, the page changes only through a tab, so the page shown always matches
        // the highlighted tab.
        viewPager.setUserInputEnabled(false);

        // The titles must keep the order in which the fragments were added above, because a tab's
        // position is used directly as the page index.
        List<String> titles = new ArrayList<>(Arrays.asList("دوره‌ها", "فایل‌ها", "فصل‌ها", "محصولات"));
        tabAdapter = new Adapter_SearchTab(this, titles, position -> viewPager.setCurrentItem(position, false));
        // reverseLayout lays the tabs out from the opposite edge, so the first title sits where a
        // normal horizontal list would put its last one.
        tabsRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true));
        tabsRecycler.setAdapter(tabAdapter);

        searchText.setOnEditorActionListener((v, actionId, event) -> {
            // IME actions usually come with a null event, hence the null check; a hardware Enter
            // key arrives as a key event instead. Returning true consumes the action.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                search();
                return true;
            }
            return false;
        });
    }

    private void _bindViews() {
        searchText = findViewById(R.id.edtSearch);
        tabsRecycler = findViewById(R.id.rvTabs);
        viewPager = findViewById(R.id.vpSearch);
        findViewById(R.id.iv_back).setOnClickListener(view -> dispatchClick(this, view));
        findViewById(R.id.ivSearch).setOnClickListener(view -> dispatchClick(this, view));
    }

    /**
     * Any view other than the back button runs the search; that is how the ivSearch button is
     * handled.
     */
    public static void dispatchClick(Act_Search activity, View view) {
        if (view.getId() == R.id.iv_back) {
            activity.finish();
        } else {
            activity.search();
        }
    }

    private void search() {
        // Trimming turns a text of only spaces into an empty one, and an empty text simply clears
        // every page.
        String text = searchText.getText().toString().trim();
        frgTrain.search(text);
        frgFile.search(text);
        frgFasl.search(text);
        frgProduct.search(text);
    }
}
