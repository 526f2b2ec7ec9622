/*
 * Lets the user pick a message type (text, voice, PDF, ZIP or video), opens the matching compose
 * screen, then closes itself. Extras read in onCreate decide the mode: with is_support true, every
 * type opens Act_SendSupportMessage with question_uuid, and the PDF row is made visible. Otherwise
 * text, voice and video open Act_UploadMessage with webinar_uuid and type_product, while PDF and
 * ZIP do nothing. Each row's click travels through SelectTypeClickListener by index to a static
 * click method, then a private handler, then the public rl_* method.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Support.Send.Act_SendSupportMessage;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.UploadMessage.Act_UploadMessage;
import garvidor.companyapp.training.R;

public class Act_SelectType extends AppCompatActivity {
    private Context continst;
    /**
     * Holds the most recently created instance, set in onCreate and returned by getInstance; it is
     * null until the first onCreate.
     */
    public static Act_SelectType act_selectType;
    private boolean is_support;
    private String product_uuid, webinar_uuid, question_uuid;
    private int type_product;
    public TextView titleView;
    public TextView descriptionView;
    public View pdfLayout;

    // Click entry points used by SelectTypeClickListener
    public static void clickText(Act_SelectType type, View view) {
        type.onTextClicked(view);
    }

    public static void clickPdf(Act_SelectType type, View view) {
        type.onPdfClicked(view);
    }

    public static void clickBack(Act_SelectType type, View view) {
        type.onIvBackClicked(view);
    }

    public static void clickZip(Act_SelectType type, View view) {
        type.onZipClicked(view);
    }

    public static void clickVoice(Act_SelectType type, View view) {
        type.onVoiceClicked(view);
    }

    public static void clickVideo(Act_SelectType type, View view) {
        type.onVideoClicked(view);
    }

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_type);

        _bindViews();
        continst = this;
        act_selectType = this;

        // Default title; in support mode it is replaced below by a literal text.
        titleView.setText(R.string.send_message);

        Intent intent = getIntent();
         product_uuid = intent.getStringExtra("product_uuid");
         webinar_uuid = intent.getStringExtra("webinar_uuid");
         question_uuid = intent.getStringExtra("question_uuid");
         // Absent string extras leave the fields null, and they are forwarded as null;
         // type_product falls back to 0.
         type_product=intent.getIntExtra("type_product", 0);

        is_support = intent.getBooleanExtra("is_support", false);
        if(is_support){
            // Outside support mode the PDF row keeps whatever visibility the layout gives it.
            pdfLayout.setVisibility(View.VISIBLE);
            titleView.setText("ارسال پیام");
            descriptionView.setText("نوع پیام خود را مشخص کنید");
        }
    }
    private void _bindViews() {
       pdfLayout = findViewById(R.id.rl_pdf);
        View zipLayout = findViewById(R.id.rl_zip);
        titleView = (TextView) findViewById(R.id.tv_title);
        descriptionView = (TextView) findViewById(R.id.tvDes);
        // These indices must match SelectTypeClickListener: 0 text, 1 voice, 2 pdf, 3 zip, 4
        // video. Back uses 5, and any index outside 0 to 4 also lands on back.
        findViewById(R.id.rl_text).setOnClickListener(new SelectTypeClickListener(this, 0));
        findViewById(R.id.rl_voice).setOnClickListener(new SelectTypeClickListener(this, 1));
        findViewById(R.id.rl_pdf).setOnClickListener(new SelectTypeClickListener(this, 2));
        findViewById(R.id.rl_zip).setOnClickListener(new SelectTypeClickListener(this, 3));
        findViewById(R.id.rl_video).setOnClickListener(new SelectTypeClickListener(this, 4));
        findViewById(R.id.iv_back).setOnClickListener(new SelectTypeClickListener(this, 5));
    }

    public static Act_SelectType getInstance() {
        return act_selectType;
    }

    private void onTextClicked(View v) {
        rl_text();
    }

    private void onVoiceClicked(View v) {
        rl_voice();
    }

    private void onPdfClicked(View v) {
        rl_pdf();
    }

    private void onZipClicked(View v) {
        rl_zip();
    }

    private void onVideoClicked(View v) {
        rl_video();
    }

    private void onIvBackClicked(View v) {
        ivback();
    }

    /**
     * Example: with is_support false and type_product 2, the intent targets Act_UploadMessage
     * carrying webinar_uuid, type_product 2, type "text" and product_uuid. Calling finish() after
     * startActivity removes this picker from the back stack, so Back from the next screen skips
     * it.
     */
    public void rl_text() {
        Intent intent;

        if (is_support){
            intent = new Intent(continst, Act_SendSupportMessage.class);
            intent.putExtra("question_uuid",question_uuid);
        }
        else {
            intent = new Intent(continst, Act_UploadMessage.class);
            intent.putExtra("webinar_uuid",webinar_uuid);
            intent.putExtra("type_product",type_product);
        }
        intent.putExtra("type","text");
        intent.putExtra("product_uuid",product_uuid);
        startActivity(intent);
        finish();
    }

    /**
     * Only support mode sends PDFs; in the other mode a tap on this row starts nothing and the
     * picker stays open.
     */
    public void rl_pdf() {
        Intent intent;

        if (is_support){
            intent = new Intent(continst, Act_SendSupportMessage.class);
            intent.putExtra("question_uuid",question_uuid);
            intent.putExtra("type","pdf");
            intent.putExtra("product_uuid",product_uuid);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Same branching as rl_text, differing only in type "voice".
     */
    public void rl_voice() {
        Intent intent;

        if (is_support){
            intent = new Intent(continst, Act_SendSupportMessage.class);
            intent.putExtra("question_uuid",question_uuid);
        }
        else {
            intent = new Intent(continst, Act_UploadMessage.class);
            intent.putExtra("webinar_uuid",webinar_uuid);
            intent.putExtra("type_product",type_product);
        }
        intent.putExtra("type","voice");
        intent.putExtra("product_uuid",product_uuid);
        startActivity(intent);
        finish();
    }

    public void rl_video() {
        Intent intent;

        if (is_support){
            intent = new Intent(continst, Act_SendSupportMessage.class);
            intent.putExtra("question_uuid",question_uuid);
        }
        else {
            intent = new Intent(continst, Act_UploadMessage.class);
            intent.putExtra("webinar_uuid",webinar_uuid);
            intent.putExtra("type_product",type_product);
        }
        intent.putExtra("type","video");
        intent.putExtra("product_uuid",product_uuid);
        startActivity(intent);
        finish();
    }

    /**
     * Same rule as rl_pdf: ZIP is only sent in support mode.
     */
    public void rl_zip() {
        Intent intent;

        if (is_support){
            intent = new Intent(continst, Act_SendSupportMessage.class);
            intent.putExtra("question_uuid",question_uuid);
            intent.putExtra("type","zip");
            intent.putExtra("product_uuid",product_uuid);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Calling overridePendingTransition right after finish applies the scale animations to this
     * exit instead of the default transition.
     */
    public void ivback() {
        finish();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }
}
