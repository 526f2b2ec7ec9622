/*
 * Shows a swipeable full-screen gallery of the images passed in the intent, with a "page / total"
 * counter and an optional title. onCreate reads the extras and installs ImagesAdapter. It then
 * moves the pager to the requested page and keeps the counter in step through a page-change
 * listener. Each page is an ImageView that Glide fills, and fullUrl decides whether a path needs
 * the file-server prefix from ClsSharedPreference.
 */
package garvidor.companyapp.training.Base_Partion;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;

import garvidor.companyapp.training.Component.BaseActivity;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;

/**
 * Full-screen image gallery. Extras: "img_url" the images, either full URLs or paths on the file
 * server; "img_position" the page to open (clamped to the list); "file_name" an optional title.
 */
public class Act_ShowPic_adpter extends BaseActivity {
    private Context contInst;
    private ClsSharedPreference sharedPreference;
    private ArrayList<String> imageUrls;
    public ViewPager imagesPager;
    public TextView countView;
    public TextView titleView;

    /**
     * Static entry used by the back button's click listener; the view argument is not used.
     */
    public static void onBackClick(Act_ShowPic_adpter instance, View view) {
        instance.finish();
    }

    private void _bindViews() {
        imagesPager = (ViewPager) findViewById(R.id.vp_images);
        countView = (TextView) findViewById(R.id.tv_count);
        titleView = (TextView) findViewById(R.id.tv_title);
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackClick(this, v));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_pic);
        _bindViews();
        contInst = this;
        sharedPreference = new ClsSharedPreference(this);

        // A missing extra becomes an empty list, so getCount and showCount always have a list to
        // read.
        imageUrls = getIntent().getStringArrayListExtra("img_url");
        if (imageUrls == null) {
            imageUrls = new ArrayList<>();
        }
        if (getIntent().getStringExtra("file_name") != null) {
            titleView.setText(getIntent().getStringExtra("file_name"));
        }
        // The adapter must be set before setCurrentItem, because ViewPager ignores the position
        // when it has no adapter and clamps it to the adapter's range, e.g. "img_position" 7 with
        // 3 images opens page 2 and shows "3 / 3".
        imagesPager.setAdapter(new ImagesAdapter());
        imagesPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showCount(position);
            }
        });
        imagesPager.setCurrentItem(getIntent().getIntExtra("img_position", 0));
        // Staying on page 0 is no page change, so onPageSelected would not fire; reading
        // getCurrentItem also yields the clamped position rather than the raw extra.
        showCount(imagesPager.getCurrentItem());
    }

    private void showCount(int position) {
        countView.setText((position + 1) + " / " + imageUrls.size());
    }

    /**
     * A path without a scheme is on the file server.
     */
    private String fullUrl(String url) {
        // The scheme match is case-sensitive and nothing is added between the parts, e.g.
        // "img/a.jpg" becomes get_file_url() + "img/a.jpg".
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        return sharedPreference.get_file_url() + url;
    }

    /**
     * Each page is a new ImageView that also serves as the page's key object, which is why
     * isViewFromObject compares by identity.
     */
    private class ImagesAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imageUrls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(contInst);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Glide loads asynchronously, shows the placeholder until the image arrives, and
            // caches on disk so pages revisited after destroyItem reload from the cache.
            Glide.with(contInst)
                    .load(fullUrl(imageUrls.get(position)))
                    .placeholder(R.drawable.ic_placholder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // ViewPager keeps only pages near the current one, so views for far pages are removed
            // here and rebuilt by instantiateItem when needed.
            container.removeView((View) object);
        }
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump intercept view inflation for this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
