/*
 * Renders a Popup inline as a banner. It inflates the same layout Dialog_Popup uses into a
 * caller-supplied FrameLayout, replacing earlier content, and wires submit and close to hide the
 * container instead of finishing an activity. Submit repeats Dialog_Popup's steps: analytics
 * event, a preference record chosen by from, then the link action. The static onSubmitClick and
 * onCloseClick restate those handlers with all state passed as parameters; showPopup itself uses
 * its own lambdas.
 */
package garvidor.companyapp.training.Base_Partion.Main.Dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import ir.dorravo.analytics.MetrixAnalytics;

import java.util.HashMap;

import garvidor.companyapp.training.Base_Partion.Main.Activity.LinkIntentProvider;
import garvidor.companyapp.training.Base_Partion.Main.Model.Popup;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;

public class PopupBannerUtils {

    /**
     * نمایش بنر پاپ‌آپ در یک FrameLayout
     * @param context کانتکست اکتیویتی
     * @param container FrameLayout محل نمایش بنر
     * @param popup داده‌های پاپ‌آپ
     * @param from منبع فراخوانی ("main" یا "message")
     */
    public static void showPopup(Context context, FrameLayout container, Popup popup, String from) {
        // With a null container or popup nothing changes, including the container's visibility.
        if (container == null || popup == null) return;

        container.setVisibility(View.VISIBLE); // نمایش کانتینر
        // Cleared first so that repeated calls leave one banner rather than a stack.
        container.removeAllViews(); // پاک کردن محتوای قبلی
        // Inflated with attachToRoot false so it takes the container's layout params; it is added
        // only at the end, after all wiring.
        View popupView = LayoutInflater.from(context).inflate(R.layout.activity_dialog_popup, container, false);

        View imageCard = popupView.findViewById(R.id.cv_image);
        ImageView thumbnailImage = popupView.findViewById(R.id.imgThumbnail);
        TextView descriptionText = popupView.findViewById(R.id.txtDescription);
        TextView submitButton = popupView.findViewById(R.id.tv_submit);
        ImageView closeButton = popupView.findViewById(R.id.ivClose);

        // Built once per call and captured by the submit lambda.
        ClsSharedPreference sharedPreference = new ClsSharedPreference(context);

        descriptionText.setText(popup.getDescription());
        submitButton.setText(popup.getButtonText());

        // The cover value itself is checked here, and the thumbnail is hidden together with its
        // card.
        if (popup.getFile() != null && popup.getFile().getCover() != null) {
            imageCard.setVisibility(View.VISIBLE);
            thumbnailImage.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(sharedPreference.get_file_url() + popup.getFile().getCover())
                    .placeholder(R.drawable.ic_placholder_large)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(thumbnailImage);
        } else {
            imageCard.setVisibility(View.GONE);
            thumbnailImage.setVisibility(View.GONE);
        }

        // کلیک دکمه ثبت
        submitButton.setOnClickListener(v -> {
            HashMap<String, Object> params = new HashMap<>();
            params.put("title", popup.getTitle());
            MetrixAnalytics.newEvent("poiqi", params);

            if (from != null && from.equals("main")) {
                sharedPreference.set_popup_Updated_at(popup.getUpdated_at());
            } else if (from != null && from.equals("message")) {
                sharedPreference.set_popup2_message_id(popup.getMessage_id());
            }

            new LinkIntentProvider(context).link_intent(popup.getActionType(), popup.getActionValue());
            // Hidden, not removed: the view stays inside the container until the next showPopup
            // clears it.
            container.setVisibility(View.GONE); // بستن بنر بعد از کلیک
        });

        // اگر پاپ‌آپ الزامی (is_force) بود، دکمه بستن مخفی می‌شود
        if (popup.isIs_force()) {
            // With the button gone, submit is the only in-banner way to hide the container; the
            // close listener below is still set.
            closeButton.setVisibility(View.GONE);
        }
        closeButton.setOnClickListener(v -> container.setVisibility(View.GONE));

        container.addView(popupView); // اضافه کردن ویو به کانتینر
    }

    // کلیک دکمه ثبت
    public static void onSubmitClick(Popup popup, String from, ClsSharedPreference sharedPreference, Context context, FrameLayout container, View submitButton) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("title", popup.getTitle());
        MetrixAnalytics.newEvent("poiqi", params);

        if (from != null && from.equals("main")) {
            sharedPreference.set_popup_Updated_at(popup.getUpdated_at());
        } else if (from != null && from.equals("message")) {
            sharedPreference.set_popup2_message_id(popup.getMessage_id());
        }

        new LinkIntentProvider(context).link_intent(popup.getActionType(), popup.getActionValue());
        container.setVisibility(View.GONE); // بستن بنر بعد از کلیک
    }

    // کلیک دکمه بستن
    public static void onCloseClick(View closeButton, FrameLayout container) {
        container.setVisibility(View.GONE); // بستن بنر
    }
}
