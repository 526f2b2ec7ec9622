/*
 * Shows a PDF in a PDFViewPager, picking the file from intent extras: "file_path_pdf" resolved
 * with type -1, else "file_path_warranty" with type 3, else the fixed name "namePdfFile.pdf" with
 * type 3. A page counter and previous/next buttons follow the pager's scroll position, and the
 * buttons move the pager with arrowScroll. FLAG_SECURE keeps the window out of screenshots. On
 * every resume, pause and destroy, the fixed-name file is deleted, and the adapter is closed on
 * destroy.
 */
package garvidor.companyapp.training.Base_Partion;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import es.voghdev.pdfviewpager.library.PDFViewPager;
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.File;

import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

public class Pdfact
        extends AppCompatActivity {


    public PDFPagerAdapter pdfAdapter;
    public TextView pageCountView, preButton, nextButton, titleView;
    public PDFViewPager pdfViewPager;


    private void _bindViews() {

        pageCountView = (TextView) findViewById(R.id.tv_count_page);
        preButton = (TextView) findViewById(R.id.tv_pre_page);
        nextButton = (TextView) findViewById(R.id.tv_next_page);
        titleView = (TextView) findViewById(R.id.tv_title);
        pdfViewPager = (PDFViewPager) findViewById(R.id.pdfViewPager);

        // The three views share PdfClickListener and differ only by the codes 0, 1 and 2.
        findViewById(R.id.iv_back).setOnClickListener(new PdfClickListener(this, 0));
        findViewById(R.id.tv_pre_page).setOnClickListener(new PdfClickListener(this, 1));
        findViewById(R.id.tv_next_page).setOnClickListener(new PdfClickListener(this, 2));
    }


    public static void invokeBackClick(Pdfact instance, View view){
        instance.backClick(view);
    }

    public static void invokePreClick(Pdfact instance, View view){
        instance.previousClick(view);
    }

    public static void invokeNextClick(Pdfact instance, View view){
        instance.nextClick(view);
    }

// Method
private void delete() {
    // Always targets the fixed name with type 3, whatever file was opened; a null or missing file
    // is skipped, and the result of delete is ignored.
    File filePdfOut = Global.getProviderFindFile().getFileByType("namePdfFile.pdf", 3);
    if (filePdfOut != null && filePdfOut.exists()) {
        filePdfOut.delete();
    }
}

    private void backClick(View view) {
        onClickBack(view);
    }

    private void previousClick(View view) {
        tv_pre_page(view);
    }

    private void nextClick(View view) {
        tv_next_page(view);
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    public void onClickBack(View v) {
        finish();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdfact);
        _bindViews();

        // FLAG_SECURE keeps the rendered pages out of screenshots and screen recordings.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);


        titleView.setText("نمایش فایل متنی");

        // The first extra that is present wins, so when both are given the warranty path is
        // ignored.
        if(getIntent().getStringExtra("file_path_pdf")!=null) {
            File filePdfOut = Global.getProviderFindFile()
                    .getFileByType(getIntent().getStringExtra("file_path_pdf"),-1);
            pdfAdapter = new PDFPagerAdapter(this, filePdfOut.getPath());
        }
        else if(getIntent().getStringExtra("file_path_warranty")!=null){
            File file_warranty = Global.getProviderFindFile()
                    .getFileByType(getIntent().getStringExtra("file_path_warranty"), 3);
            pdfAdapter = new PDFPagerAdapter(this, file_warranty.getPath());
        }
        else {
            File filePdfOut = Global.getProviderFindFile().getFileByType("namePdfFile.pdf", 3);
            pdfAdapter = new PDFPagerAdapter(this, filePdfOut.getPath());
        }

        pdfViewPager.setAdapter(pdfAdapter);

        pdfViewPager.setOnPageChangeListener(new Pdfact.PageChangeListener());
        // Sets the initial "1 / N" text, since onPageScrolled has not fired yet; the buttons keep
        // their layout visibility until the first scroll.
        changepagepre(0);

    }



    public class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        /**
         * arg0 is the position of the leftmost visible page; with 5 pages at index 4 it shows "5 /
         * 5", shows previous and hides next, and with 1 page both buttons are hidden.
         */
        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

            pageCountView.setText((arg0 + 1) + " / " + pdfAdapter.getCount());
            if (arg0 == 0) {
                preButton.setVisibility(View.INVISIBLE);
            } else {
                preButton.setVisibility(View.VISIBLE);
            }
            if (arg0 + 1 == pdfAdapter.getCount()) {
                nextButton.setVisibility(View.INVISIBLE);
            } else {
                nextButton.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageSelected(int arg0) {

        }
    }

    public void tv_next_page(View v) {
        // arrowScroll with FOCUS_RIGHT moves the pager one page forward; at the last page there is
        // nothing to move to.
        pdfViewPager.arrowScroll(PDFViewPager.FOCUS_RIGHT);
    }

    public void tv_pre_page(View v) {
        pdfViewPager.arrowScroll(PDFViewPager.FOCUS_LEFT);
    }

    /**
     * Only acts for position 0; any other value leaves the counter unchanged.
     */
    public void changepagepre(int arg0) {

        if (arg0 == 0) {
            pageCountView.setText((arg0 + 1) + " / " + pdfAdapter.getCount());
        }

    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Closes the adapter and clears the field, so the null check stops a second close from
        // running.
        if (pdfAdapter != null) {
            pdfAdapter.close();
            pdfAdapter = null;
        }
        delete();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // onCreate runs before the first onResume, so the adapter is already built from its path
        // when this first delete happens.
        delete();
    }

    @Override
    public void onPause() {
        super.onPause();
        delete();
    }

}
