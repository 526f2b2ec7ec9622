/*
 * Shows a contact screen: it requests about-us data when the device is online, then fills phone,
 * email, Telegram, address, about text and social icons from the reply, and each tap launches an
 * intent built from the stored values. onCreate binds views, injects apiInterface and builds
 * ContactPresenter. init then calls getAboutUs, and results come back through the ContactView
 * callbacks (showWait, removeWait, Response, onFailure, onServerFailure). Response copies the
 * reply into private String fields, which setUpRecyclerView, onSetText and every click handler
 * read. Until Response runs, those fields, socialNetwork and communication are null.
 */
package garvidor.companyapp.training.Base_Partion.Contact.ContactUS;

import javax.inject.Inject;

import androidx.appcompat.app.AppCompatActivity;

import garvidor.companyapp.training.R;

/**
 * The activity is its own ContactView, so the presenter's callbacks land here and change the views
 * bound in _bindViews. The public view fields are assigned only by _bindViews, so they are null
 * before onCreate has called it.
 */
public class Act_contact extends AppCompatActivity implements ContactView {
    public android.view.View addressDivider;
    public android.view.View addressLayout;
    public android.widget.TextView addressText;
    @Inject
    public garvidor.companyapp.training.Network.RetrofitApiInterface apiInterface;
    public androidx.constraintlayout.widget.ConstraintLayout callLayout;
    /**
     * HTML about text from the reply's communication block, passed to ProviderWebView in
     * onSetText. When it is null, the whole about section is hidden.
     */
    private java.lang.String about_us;
    /**
     * Self-reference set in onCreate and used as the Context for toasts, package lookups and
     * startActivity in the click helpers. It is null before onCreate runs.
     */
    public garvidor.companyapp.training.Base_Partion.Contact.ContactUS.Act_contact activity;
    /**
     * Created in setUpRecyclerView, each time it is called, and fed the parsed phoneNumbers list.
     */
    private garvidor.companyapp.training.Base_Partion.Contact.Adapter_PhoneNumber adapter_phoneNumber;
    private java.lang.String aparat;
    public android.widget.ImageView aparatIcon;
    public android.widget.TextView aboutText;
    public android.view.View bachelorAparatIcon;
    public android.view.View bachelorInstagramIcon;
    public android.view.View bachelorTelegramIcon;
    public android.view.View bachelorWhatsappIcon;
    /**
     * Built in onCreate from activity. llChat reads the login flag, chat base URL and uuid from
     * it.
     */
    private garvidor.companyapp.training.Component.ClsSharedPreference clsSharedPreference;
    /**
     * Set only in Response. clLocation reads its location and onSetText reads its address.
     */
    private garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Communication communication;
    /**
     * Created in onCreate and released in onDestroy. init asks it for the about-us data.
     */
    private garvidor.companyapp.training.Base_Partion.Contact.ContactUS.ContactPresenter contactPresenter;
    public android.view.View electricalAparatIcon;
    public android.view.View electricalInstagramIcon;
    public android.view.View electricalTelegramIcon;
    public android.view.View electricalWhatsappIcon;
    private java.lang.String email;
    public android.view.View emailDivider;
    public androidx.constraintlayout.widget.ConstraintLayout emailLayout;
    public android.view.View engineeringAparatIcon;
    public android.view.View engineeringInstagramIcon;
    public android.view.View engineeringTelegramIcon;
    public android.view.View engineeringWhatsappIcon;
    public android.widget.ImageView facebookIcon;
    private java.lang.String facebook;
    public android.widget.ImageView instaIcon;
    private java.lang.String instagram;
    private androidx.recyclerview.widget.LinearLayoutManager layoutManager;
    public android.view.View locationLayout;
    public android.widget.RelativeLayout loadingPanel;
    public android.widget.LinearLayout loadingLayout;
    public androidx.constraintlayout.widget.ConstraintLayout mainLayout;
    public garvidor.companyapp.training.Component.RichText mailText;
    public android.widget.RelativeLayout noWifiLayout;
    public garvidor.companyapp.training.Component.CustomTextView phoneNumbersText;
    public androidx.recyclerview.widget.RecyclerView phoneRecyclerView;
    public android.view.View phoneDivider;
    public android.widget.RelativeLayout retryLayout;
    public android.widget.ImageView siteIcon;
    private java.lang.String site;
    /**
     * Set only in Response. It supplies the three numbered sets of handles used by the ivAparatN,
     * ivInstagramN, ivTelegramN and ivWhatsappN handlers and checked at the end of onSetText.
     */
    private garvidor.companyapp.training.Base_Partion.Main.Model.Obj_SocialNetworks socialNetwork;
    public android.widget.ImageView telegramIcon;
    public android.view.View telegramDivider;
    public androidx.constraintlayout.widget.ConstraintLayout telegramLayout;
    public garvidor.companyapp.training.Component.RichText telegramText;
    /**
     * Channel handle that fills the Telegram row and is opened by cl_telegram. It is separate from
     * telgram, which backs the Telegram icon.
     */
    private java.lang.String telegram_channel;
    /**
     * Telegram handle for the iv_telegram_us icon, opened through clickTelegram as a t.me link.
     */
    private java.lang.String telgram;
    public android.widget.TextView titleText;
    private java.lang.String twitter;
    public android.widget.ImageView twitterIcon;
    private java.lang.String whatsapp;
    public android.widget.ImageView whatsappIcon;
    public android.widget.TextView versionText;
    public android.widget.ImageView youtubeIcon;
    private java.lang.String youtube;
    /**
     * Rendered through ProviderWebView when about_us is present. Otherwise it is hidden in
     * onSetText.
     */
    public android.webkit.WebView aboutWebView;


    /**
     * Wraps the base context with ViewPump so that layout inflation passes through its
     * interceptors. The wrap has to happen here, before onCreate inflates activity_contact.
     */
    @Override
    public final void attachBaseContext(android.content.Context newBase) {
        super.attachBaseContext(io.github.inflationx.viewpump.ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Wired to the back arrow in _bindViews. It simply closes this screen.
     */
    public void back() {
        finish();
    }

    /**
     * Opens the location string from the reply with ACTION_VIEW. Any exception is swallowed, for
     * example when no installed app handles the URI, so in that case the tap does nothing.
     */
    public void clLocation() {
        try {
            android.content.Intent i = new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(communication.getLocation()));
            startActivity(i);
        } catch (java.lang.Exception e) {
        }
    }

    /**
     * phone is set by Response, and until then the tap does nothing. The dial intent only
     * pre-fills the full comma-separated string and never places the call.
     */
    public void cl_call() {
        if (phone != null && phone.length() != 0) {
            android.content.Intent i = new android.content.Intent(android.content.Intent.ACTION_DIAL);
            i.setData(android.net.Uri.parse("tel:" + phone));
            startActivity(i);
        }
    }

    /**
     * Opens a chooser for a plain-text send intent addressed to the single stored email, with an
     * empty subject and body. Nothing happens while email is null or empty.
     */
    public void cl_email() {
        if (email != null && email.length() != 0) {
            android.content.Intent i = new android.content.Intent(android.content.Intent.ACTION_SEND);
            i.setType("text/plain");
            // EXTRA_EMAIL expects an array of recipients, so the single address is wrapped in a
            // one-element array.
            i.putExtra(android.content.Intent.EXTRA_EMAIL, new java.lang.String[]{email});
            i.putExtra(android.content.Intent.EXTRA_SUBJECT, "");
            i.putExtra(android.content.Intent.EXTRA_TEXT, "");
            try {
                // The chooser lets the user pick a mail app. When none can take the intent,
                // ActivityNotFoundException is caught and a short toast is shown instead.
                startActivity(android.content.Intent.createChooser(i, "Send mail..."));
            } catch (android.content.ActivityNotFoundException ex) {
                android.widget.Toast.makeText(activity, "ایمیل وجود ندارد", android.widget.Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void cl_telegram() {
        if (telegram_channel != null && telegram_channel.length() != 0) {
            android.content.Intent i = new android.content.Intent(android.content.Intent.ACTION_VIEW);
            i.setData(android.net.Uri.parse("http://telegram.me/" + telegram_channel));
            // Pinning the package makes startActivity throw ActivityNotFoundException when that
            // app is not installed, which triggers the fallback below.
            i.setPackage("org.telegram.messenger");
            try {
                startActivity(i);
            } catch (android.content.ActivityNotFoundException ex) {
                android.content.Intent goToBrowse = new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("http://telegram.me/" + telegram_channel));
                startActivity(goToBrowse);
            }
        } else {
            android.widget.Toast.makeText(this, "فعلا در دسترس نمی باشد", android.widget.Toast.LENGTH_SHORT).show();
        }
    }

    public void clickAparat(java.lang.String Parat) {

        android.net.Uri uri = android.net.Uri.parse(Parat);
        android.content.Intent likeIng = new android.content.Intent(android.content.Intent.ACTION_VIEW, uri);
        likeIng.setPackage("com.sabaidea.aparat");
        try {
            activity.startActivity(likeIng);
        } catch (android.content.ActivityNotFoundException e) {
            try {
                // Only values without the host are prefixed. The leading slash check keeps the
                // result from having a double slash between the host and the path.
                if (!Parat.contains("www.aparat.com")) {
                    if (Parat.startsWith("/")) {
                        Parat = "https://www.aparat.com".concat(Parat);
                    } else {
                        Parat = "https://www.aparat.com/".concat(Parat);
                    }
                }

                android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW,
                        android.net.Uri.parse(Parat));
                activity.startActivity(intent);
            } catch (java.lang.Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    public void clickInstagram(java.lang.String insta_id) {
        android.content.Intent likeIng = new android.content.Intent(android.content.Intent.ACTION_VIEW);
        android.net.Uri uri = android.net.Uri.parse("http://instagram.com/" + insta_id);
        likeIng = new android.content.Intent(android.content.Intent.ACTION_VIEW, uri);
        likeIng.setPackage("com.instagram.android");
        try {
            activity.startActivity(likeIng);
        } catch (android.content.ActivityNotFoundException e) {
            activity.startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW,
                    android.net.Uri.parse("http://instagram.com/" + insta_id)));
        }
    }


    public void clickTelegram(java.lang.String telegram_id) {

        if (telegram_id.length() != 0) {
            android.content.Intent i = new android.content.Intent(android.content.Intent.ACTION_VIEW);
            i.setData(android.net.Uri.parse("https://t.me/".concat(telegram_id)));
            try {
                startActivity(i);
            } catch (android.content.ActivityNotFoundException ex) {
                android.content.Intent goToBrowse = new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("https://t.me/".concat(telegram_id)));
                startActivity(goToBrowse);
            }

        } else {
            android.widget.Toast.makeText(this, "فعلا در دسترس نمی باشد", android.widget.Toast.LENGTH_SHORT).show();
        }
    }

    public void clickWhatsapp(@androidx.annotation.Nullable java.lang.String link) {

        java.lang.String text = "https://api.whatsapp.com/send?phone=" + link;

        try {
            // getPackageInfo throws NameNotFoundException when com.whatsapp is not installed. The
            // flow then skips to the toast and no intent is started.
            activity.getPackageManager().getPackageInfo("com.whatsapp", android.content.pm.PackageManager.GET_ACTIVITIES);
            android.content.Intent i = new android.content.Intent(android.content.Intent.ACTION_VIEW);
            i.setData(android.net.Uri.parse(text));
            activity.startActivity(i);
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            android.widget.Toast.makeText(
                    activity,
                    activity.getResources().getString(R.string.whats_app_app_not_installed_in_your_phone),
                    android.widget.Toast.LENGTH_SHORT
            ).show();

        }
    }

    /**
     * The numbered handlers map a suffix to one set of socialNetwork getters: 1 uses the
     * engineering getters, 2 the bachelor getters and 3 the electrical getters. This matches the
     * icon fields bound to ivAparat1 to ivAparat3 and the similar ids in _bindViews.
     */
    public void ivAparat1() {
        clickAparat(socialNetwork.getEngineering_aparat());
    }

    public void ivAparat2() {
        clickAparat(socialNetwork.getBachelor_aparat());
    }

    public void ivAparat3() {
        clickAparat(socialNetwork.getElectrical_aparat());
    }

    /**
     * Same suffix mapping as the Aparat handlers, routed through clickInstagram.
     */
    public void ivInstagram1() {
        clickInstagram(socialNetwork.getEngineering_instagram());
    }

    public void ivInstagram2() {
        clickInstagram(socialNetwork.getBachelor_instagram());
    }

    public void ivInstagram3() {
        clickInstagram(socialNetwork.getElectrical_instagram());
    }

    /**
     * Same suffix mapping, routed through clickTelegram, which shows the unavailable toast for an
     * empty handle.
     */
    public void ivTelegram1() {
        clickTelegram(socialNetwork.getEngineering_telegram());
    }

    public void ivTelegram2() {
        clickTelegram(socialNetwork.getBachelor_telegram());
    }

    public void ivTelegram3() {
        clickTelegram(socialNetwork.getElectrical_telegram());
    }

    /**
     * Same suffix mapping, routed through clickWhatsapp, which first checks that WhatsApp is
     * installed.
     */
    public void ivWhatsapp1() {
        clickWhatsapp(socialNetwork.getEngineering_whatsapp());
    }

    public void ivWhatsapp2() {
        clickWhatsapp(socialNetwork.getBachelor_whatsapp());
    }

    public void ivWhatsapp3() {
        clickWhatsapp(socialNetwork.getElectrical_whatsapp());
    }

    /**
     * Main Aparat icon. It uses the top-level aparat value, not the numbered sets.
     */
    public void iv_aparat() {
        clickAparat(aparat);
    }

    public void iv_facebook() {
        try {
            startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW,
                    android.net.Uri.parse("https://facebook.com/" + facebook)));
        } catch (java.lang.Exception e) {
            startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("https://facebook.com/" + facebook)));
        }
    }

    public void iv_insta() {
        clickInstagram(instagram);
    }

    /**
     * The website value is used as a complete URI with no prefix. Any exception, including
     * ActivityNotFoundException, is swallowed.
     */
    public void iv_site() {
        try {
            startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW,
                    android.net.Uri.parse(site)));
        } catch (java.lang.Exception e) {
        }
    }

    public void iv_telegram_us() {
        clickTelegram(telgram);
    }

    public void iv_tweiter() {
        try {
            startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW,
                    android.net.Uri.parse("https://twitter.com/" + twitter)));
        } catch (java.lang.Exception e) {
            startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("https://twitter.com/" + twitter)));
        }
    }

    public void iv_whatsapp() {
        clickWhatsapp(whatsapp);
    }

    /**
     * Works like clickAparat, but for the stored youtube value. It tries the YouTube app first and
     * otherwise builds a web URL.
     */
    public void iv_youtube() {
        android.net.Uri uri = android.net.Uri.parse(youtube);

        android.content.Intent likeIng = new android.content.Intent(android.content.Intent.ACTION_VIEW, uri);
        likeIng.setPackage("com.google.android.youtube");

        try {
            activity.startActivity(likeIng);
        } catch (android.content.ActivityNotFoundException e) {
            try {
                java.lang.String id = "";
                if (youtube.contains("www.youtube.com")) id = youtube;
                else if (youtube.startsWith("/")) id = "https://www.youtube.com" + youtube;
                else id = "https://www.youtube.com/" + youtube;

                android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW,
                        android.net.Uri.parse(id));
                activity.startActivity(intent);

            } catch (java.lang.Exception e1) {
                e1.printStackTrace();
            }

        }
    }

    /**
     * Opens the chat page only for a logged-in user. The URL is the stored chat base URL, a slash,
     * then the stored uuid. A user who is not logged in gets no response to the tap.
     */
    public void llChat() {
        if (clsSharedPreference.isLoggedIn()) {
            java.lang.String url = clsSharedPreference.get_Rey_Chat_Url() + "/" + clsSharedPreference.get_uuid();
            startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW,
                    android.net.Uri.parse(url)));
        }
    }

    /**
     * Raw comma-separated phone string from the reply. cl_call dials it whole, while
     * setUpRecyclerView splits it for display.
     */
    private java.lang.String phone;
    /**
     * Created empty in onCreate and appended to by setUpRecyclerView. The adapter receives this
     * same list.
     */
    private java.util.List<java.lang.String> phoneNumbers;

    /**
     * The order matters. The layout must be set before _bindViews can find views. Injection must
     * happen before the presenter is built with apiInterface. activity must be assigned before
     * ClsSharedPreference is created from it. init runs last, because its callbacks change views
     * that must already be bound.
     */
    @Override
    public final void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_contact);
        _bindViews();
        ((garvidor.companyapp.training.Component.Global) getApplication()).getGitHubComponent().inject_about_us(this);

        activity = this;

        // The title is fixed for this screen and is set before any data arrives.
        titleText.setText(R.string.about_contact_us);

        phoneNumbers = new java.util.ArrayList<>();
        clsSharedPreference = new garvidor.companyapp.training.Component.ClsSharedPreference(activity);
        // The presenter is handed this activity twice, along with the injected API interface.
        contactPresenter = new garvidor.companyapp.training.Base_Partion.Contact.ContactUS.ContactPresenter(apiInterface, this, this);
        versionText.setText("V 1.0.71_b 71");
        // Starts the first load. Later loads happen only through tvAll_tryconnection.
        init();
    }

    /**
     * Global.NetworkConnection() decides the path. When online, the about-us request starts and
     * the no-connection panel is hidden. When offline, only that panel is shown and nothing is
     * requested. The retry buttons call this method again.
     */
    private void init() {
        if (garvidor.companyapp.training.Component.Global.NetworkConnection()) {
            contactPresenter.getAboutUs();
            noWifiLayout.setVisibility(android.view.View.GONE);
        } else {
            noWifiLayout.setVisibility(android.view.View.VISIBLE);
        }
    }

    /**
     * Copies every field the screen uses out of the reply, then builds the phone list and finally
     * sets visibility and text. onSetText dereferences communication and socialNetwork, so both
     * must be assigned before it runs.
     */
    @Override
    public void Response(garvidor.companyapp.training.Base_Partion.Main.Model.Ser_AboutUs ser_aboutUs) {
        socialNetwork = ser_aboutUs.getAboutUs().getSocialNetworks();
        communication = ser_aboutUs.getAboutUs().getCommunication();
        phone = ser_aboutUs.getAboutUs().getCommunication().getPhone();
        telgram = ser_aboutUs.getAboutUs().getSocialNetworks().getTelegram();
        instagram = ser_aboutUs.getAboutUs().getSocialNetworks().getInstagram();
        youtube = ser_aboutUs.getAboutUs().getSocialNetworks().getYoutube();
        aparat = ser_aboutUs.getAboutUs().getSocialNetworks().getAparat();
        whatsapp = ser_aboutUs.getAboutUs().getSocialNetworks().getWhatsapp();
        site = ser_aboutUs.getAboutUs().getSocialNetworks().getWebsite();
        twitter = ser_aboutUs.getAboutUs().getSocialNetworks().getTwitter();
        facebook = ser_aboutUs.getAboutUs().getSocialNetworks().getFacebook();
        email = ser_aboutUs.getAboutUs().getCommunication().getEmail();
        telegram_channel = ser_aboutUs.getAboutUs().getSocialNetworks().getTelegramChannel();
        about_us = ser_aboutUs.getAboutUs().getCommunication().getAboutUs();

        // The phone list is built before onSetText, so the call row state is set first.
        setUpRecyclerView(phone);
        onSetText();
    }

    /**
     * The message argument is not shown. The user gets the generic server error toast, the main
     * content is hidden and the retry panel is shown.
     */
    @Override
    public void onFailure(java.lang.String message) {
        retryLayout.setVisibility(android.view.View.VISIBLE);
        mainLayout.setVisibility(android.view.View.GONE);
        android.widget.Toast.makeText(activity, R.string.errorserver, android.widget.Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(android.view.View.VISIBLE);
    }

    /**
     * Shows the retry panel and a server-failure toast. The visibility of mainLayout is left as it
     * was.
     */
    @Override
    public void onServerFailure(garvidor.companyapp.training.Base_Partion.Main.Model.Ser_AboutUs ser_aboutUs) {
        android.widget.Toast.makeText(activity, R.string.error_server_Failure, android.widget.Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(android.view.View.VISIBLE);
    }

    /**
     * Maps each optional field to its row or icon. The HTML, address and numbered-set checks
     * further down each follow their own rule.
     */
    private void onSetText() {
        // A value is shown only when it is non-null, non-empty and not the literal HTML entity
        // "&nbsp;". The server can send that entity as a placeholder for an empty field.
        if (instagram != null && !instagram.isEmpty() && !instagram.equals("&nbsp;")) {
            instaIcon.setVisibility(android.view.View.VISIBLE);
        } else {
            instaIcon.setVisibility(android.view.View.GONE);
        }
        if (youtube != null && !youtube.isEmpty() && !youtube.equals("&nbsp;")) {
            youtubeIcon.setVisibility(android.view.View.VISIBLE);
        } else {
            youtubeIcon.setVisibility(android.view.View.GONE);
        }
        if (aparat != null && !aparat.isEmpty() && !aparat.equals("&nbsp;")) {
            aparatIcon.setVisibility(android.view.View.VISIBLE);
        } else {
            aparatIcon.setVisibility(android.view.View.GONE);
        }
        if (whatsapp != null && !whatsapp.isEmpty() && !whatsapp.equals("&nbsp;")) {
            whatsappIcon.setVisibility(android.view.View.VISIBLE);
        } else {
            whatsappIcon.setVisibility(android.view.View.GONE);
        }
        if (site != null && !site.isEmpty() && !site.equals("&nbsp;")) {
            siteIcon.setVisibility(android.view.View.VISIBLE);
        } else {
            siteIcon.setVisibility(android.view.View.GONE);
        }
        if (telgram != null && !telgram.isEmpty() && !telgram.equals("&nbsp;")) {
            telegramIcon.setVisibility(android.view.View.VISIBLE);
        } else {
            telegramIcon.setVisibility(android.view.View.GONE);
        }
        if (facebook != null && !facebook.isEmpty() && !facebook.equals("&nbsp;")) {
            facebookIcon.setVisibility(android.view.View.VISIBLE);
        } else {
            facebookIcon.setVisibility(android.view.View.GONE);
        }
        if (twitter != null && !twitter.isEmpty() && !twitter.equals("&nbsp;")) {
            twitterIcon.setVisibility(android.view.View.VISIBLE);
        } else {
            twitterIcon.setVisibility(android.view.View.GONE);
        }
        if (email != null && !email.isEmpty() && !email.equals("&nbsp;")) {
            emailLayout.setVisibility(android.view.View.VISIBLE);
            emailDivider.setVisibility(android.view.View.VISIBLE);
            // The email text is set only when the row is shown. A hidden row keeps whatever text
            // the layout had.
            mailText.setText(email);
        } else {
            emailLayout.setVisibility(android.view.View.GONE);
            emailDivider.setVisibility(android.view.View.GONE);
        }
        if (telegram_channel != null && !telegram_channel.isEmpty() && !telegram_channel.equals("&nbsp;")) {
            telegramLayout.setVisibility(android.view.View.VISIBLE);
            telegramDivider.setVisibility(android.view.View.VISIBLE);
            telegramText.setText(telegram_channel);
        } else {
            telegramLayout.setVisibility(android.view.View.GONE);
            telegramDivider.setVisibility(android.view.View.GONE);
        }

        if (telegram_channel != null && !telegram_channel.isEmpty() && !telegram_channel.equals("&nbsp;")) {
            telegramLayout.setVisibility(android.view.View.VISIBLE);
            telegramDivider.setVisibility(android.view.View.VISIBLE);
            telegramText.setText(telegram_channel);
        } else {
            telegramLayout.setVisibility(android.view.View.GONE);
            telegramDivider.setVisibility(android.view.View.GONE);
        }
        if (telegram_channel != null && !telegram_channel.isEmpty() && !telegram_channel.equals("&nbsp;")) {
            telegramLayout.setVisibility(android.view.View.VISIBLE);
            telegramDivider.setVisibility(android.view.View.VISIBLE);
            telegramText.setText(telegram_channel);
        } else {
            telegramLayout.setVisibility(android.view.View.GONE);
            telegramDivider.setVisibility(android.view.View.GONE);
        }


        // A non-null about_us is handed to a new ProviderWebView with the gray style, the web view
        // and the loading layout. The instance is not assigned to anything.
        if (about_us != null) {
            new garvidor.companyapp.training.Base_Partion.Blog.BlogSingle.ProviderWebView(
                    activity,
                    garvidor.companyapp.training.Base_Partion.Blog.BlogSingle.ProviderWebView.TypeUse.Gray_f7f7f7,
                    aboutWebView,
                    about_us,
                    loadingLayout
            );
        } else {
            // With no about text, the web view, its loader and the heading above it are all hidden
            // together.
            aboutWebView.setVisibility(android.view.View.GONE);
            loadingLayout.setVisibility(android.view.View.GONE);
            aboutText.setVisibility(android.view.View.GONE);
        }


        // The address row is hidden only when the address is null or empty. Unlike the social
        // fields, "&nbsp;" is not filtered here.
        if (communication.getAddress() != null && !communication.getAddress().isEmpty()) {
            addressText.setText("" + communication.getAddress());
        } else {
            addressDivider.setVisibility(android.view.View.GONE);
            addressLayout.setVisibility(android.view.View.GONE);
        }

        // The location row follows the address check, not the location value that clLocation
        // opens.
        if (communication.getAddress() == null || communication.getAddress().isEmpty()
        ) {
            locationLayout.setVisibility(android.view.View.GONE);
        }

        // The numbered-set icons are only ever hidden here, never made visible. Only null or empty
        // values count as missing, so the "&nbsp;" placeholder is not filtered for these icons.
        if (socialNetwork.getEngineering_telegram() == null || socialNetwork.getEngineering_telegram().isEmpty()) {
            engineeringTelegramIcon.setVisibility(android.view.View.GONE);
        }
        if (socialNetwork.getEngineering_instagram() == null || socialNetwork.getEngineering_instagram().isEmpty()) {
            engineeringInstagramIcon.setVisibility(android.view.View.GONE);
        }
        if (socialNetwork.getEngineering_whatsapp() == null || socialNetwork.getEngineering_whatsapp().isEmpty()) {
            engineeringWhatsappIcon.setVisibility(android.view.View.GONE);
        }
        if (socialNetwork.getEngineering_aparat() == null || socialNetwork.getEngineering_aparat().isEmpty()) {
            engineeringAparatIcon.setVisibility(android.view.View.GONE);
        }
        if (socialNetwork.getBachelor_telegram() == null || socialNetwork.getBachelor_telegram().isEmpty()) {
            bachelorTelegramIcon.setVisibility(android.view.View.GONE);
        }
        if (socialNetwork.getBachelor_instagram() == null || socialNetwork.getBachelor_instagram().isEmpty()) {
            bachelorInstagramIcon.setVisibility(android.view.View.GONE);
        }
        if (socialNetwork.getBachelor_whatsapp() == null || socialNetwork.getBachelor_whatsapp().isEmpty()) {
            bachelorWhatsappIcon.setVisibility(android.view.View.GONE);
        }
        if (socialNetwork.getBachelor_aparat() == null || socialNetwork.getBachelor_aparat().isEmpty()) {
            bachelorAparatIcon.setVisibility(android.view.View.GONE);
        }
        if (socialNetwork.getElectrical_telegram() == null || socialNetwork.getElectrical_telegram().isEmpty()) {
            electricalTelegramIcon.setVisibility(android.view.View.GONE);
        }
        if (socialNetwork.getElectrical_instagram() == null || socialNetwork.getElectrical_instagram().isEmpty()) {
            electricalInstagramIcon.setVisibility(android.view.View.GONE);
        }
        if (socialNetwork.getElectrical_whatsapp() == null || socialNetwork.getElectrical_whatsapp().isEmpty()) {
            electricalWhatsappIcon.setVisibility(android.view.View.GONE);
        }
        if (socialNetwork.getElectrical_aparat() == null || socialNetwork.getElectrical_aparat().isEmpty()) {
            electricalAparatIcon.setVisibility(android.view.View.GONE);
        }
    }

    /**
     * Splits the string on commas into phoneNumbers. For example, "111,222": at i=3 the comma adds
     * "111" and j becomes 4, then at the last index i=6 substring(4,7) adds "222". Entries are not
     * trimmed, so "111, 222" yields " 222". A trailing comma, as in "111,", also adds an empty
     * final entry.
     */
    private void setUpRecyclerView(java.lang.String phone) {
        if (phone.trim().length() > 0) {
            // split the comma-separated phone list
            int j = 0;
            for (int i = 0; i < phone.length(); i++) {
                if (phone.charAt(i) == ',') {
                    phoneNumbers.add(phone.substring(j, i));
                    j = i + 1;
                }
                // On the last character the rest of the string from j is added. Because the outer
                // check guarantees at least one character, this branch runs at least once.
                if (i == phone.length() - 1) {
                    phoneNumbers.add(phone.substring(j, i + 1));
                }
            }
            if (phoneNumbers.size() == 0) {
                callLayout.setVisibility(android.view.View.GONE);
                phoneDivider.setVisibility(android.view.View.GONE);
            } else if (phoneNumbers.size() > 1) {
                // When there is more than one number, the label is changed to the plural text. A
                // single number keeps the layout's own label.
                phoneNumbersText.setText("شماره های تماس:");
            }

            // The numbers are shown as a simple vertical list in their original order.
            layoutManager = new androidx.recyclerview.widget.LinearLayoutManager(this, androidx.recyclerview.widget.RecyclerView.VERTICAL, false);
            phoneRecyclerView.setLayoutManager(layoutManager);

            // A new adapter is created for each call and given this activity, then filled with the
            // list parsed above.
            adapter_phoneNumber = new garvidor.companyapp.training.Base_Partion.Contact.Adapter_PhoneNumber(this);
            phoneRecyclerView.setAdapter(adapter_phoneNumber);

            adapter_phoneNumber.setData(phoneNumbers);
        } else {
            // A phone string that is empty or only whitespace hides the call row and its divider.
            callLayout.setVisibility(android.view.View.GONE);
            phoneDivider.setVisibility(android.view.View.GONE);
        }
    }

    /**
     * Final state after loading: only the main content is visible. The loading, no-connection and
     * retry panels are all hidden.
     */
    @Override
    public void removeWait() {
        mainLayout.setVisibility(android.view.View.VISIBLE);
        loadingPanel.setVisibility(android.view.View.GONE);
        noWifiLayout.setVisibility(android.view.View.GONE);
        retryLayout.setVisibility(android.view.View.GONE);
    }

    /**
     * Loading state: only the loading panel is visible, and the main content and the error panels
     * are hidden.
     */
    @Override
    public void showWait() {
        mainLayout.setVisibility(android.view.View.GONE);
        loadingPanel.setVisibility(android.view.View.VISIBLE);
        noWifiLayout.setVisibility(android.view.View.GONE);
        retryLayout.setVisibility(android.view.View.GONE);
    }

    /**
     * Shared by the no-connection and retry buttons. The clicked view is ignored, and the network
     * check and request are simply run again.
     */
    public void tvAll_tryconnection(android.view.View view) {
        init();
    }

    /**
     * Looks up every view in activity_contact and casts it to its field type, so an id with a
     * different widget type would fail here with ClassCastException. It then attaches click
     * listeners that each forward to the handler method of the same name.
     */
    private void _bindViews() {
        aboutText = (android.widget.TextView) findViewById(R.id.tv_about);
        instaIcon = (android.widget.ImageView) findViewById(R.id.iv_insta);
        twitterIcon = (android.widget.ImageView) findViewById(R.id.iv_tweiter);
        facebookIcon = (android.widget.ImageView) findViewById(R.id.iv_facebook);
        telegramIcon = (android.widget.ImageView) findViewById(R.id.iv_telegram_us);
        phoneRecyclerView = (androidx.recyclerview.widget.RecyclerView) findViewById(R.id.rv_phone);
        telegramText = (garvidor.companyapp.training.Component.RichText) findViewById(R.id.tv_telegram);
        mailText = (garvidor.companyapp.training.Component.RichText) findViewById(R.id.tv_mail);
        titleText = (android.widget.TextView) findViewById(R.id.tv_title);
        phoneNumbersText = (garvidor.companyapp.training.Component.CustomTextView) findViewById(R.id.tv_phoneNumbers);
        emailLayout = (androidx.constraintlayout.widget.ConstraintLayout) findViewById(R.id.cl_email);
        telegramLayout = (androidx.constraintlayout.widget.ConstraintLayout) findViewById(R.id.cl_telegram);
        callLayout = (androidx.constraintlayout.widget.ConstraintLayout) findViewById(R.id.cl_call);
        mainLayout = (androidx.constraintlayout.widget.ConstraintLayout) findViewById(R.id.cl_main);
        noWifiLayout = (android.widget.RelativeLayout) findViewById(R.id.rlNoWifi);
        loadingPanel = (android.widget.RelativeLayout) findViewById(R.id.rlLoading);
        retryLayout = (android.widget.RelativeLayout) findViewById(R.id.rlRetry);
        telegramDivider = (android.view.View) findViewById(R.id.v_telegram);
        emailDivider = (android.view.View) findViewById(R.id.v_email);
        versionText = (android.widget.TextView) findViewById(R.id.tv_version);
        phoneDivider = (android.view.View) findViewById(R.id.view_phone);
        aboutWebView = (android.webkit.WebView) findViewById(R.id.webView);
        loadingLayout = (android.widget.LinearLayout) findViewById(R.id.llLoading);
        youtubeIcon = (android.widget.ImageView) findViewById(R.id.iv_youtube);
        aparatIcon = (android.widget.ImageView) findViewById(R.id.iv_aparat);
        whatsappIcon = (android.widget.ImageView) findViewById(R.id.iv_whatsapp);
        siteIcon = (android.widget.ImageView) findViewById(R.id.iv_site);
        locationLayout = (android.view.View) findViewById(R.id.clLocation);
        addressLayout = (android.view.View) findViewById(R.id.cl_address);
        addressDivider = (android.view.View) findViewById(R.id.v_address);
        addressText = (android.widget.TextView) findViewById(R.id.tv_address);
        engineeringTelegramIcon = (android.view.View) findViewById(R.id.ivTelegram1);
        engineeringInstagramIcon = (android.view.View) findViewById(R.id.ivInstagram1);
        engineeringAparatIcon = (android.view.View) findViewById(R.id.ivAparat1);
        engineeringWhatsappIcon = (android.view.View) findViewById(R.id.ivWhatsapp1);
        bachelorTelegramIcon = (android.view.View) findViewById(R.id.ivTelegram2);
        bachelorInstagramIcon = (android.view.View) findViewById(R.id.ivInstagram2);
        bachelorAparatIcon = (android.view.View) findViewById(R.id.ivAparat2);
        bachelorWhatsappIcon = (android.view.View) findViewById(R.id.ivWhatsapp2);
        electricalTelegramIcon = (android.view.View) findViewById(R.id.ivTelegram3);
        electricalInstagramIcon = (android.view.View) findViewById(R.id.ivInstagram3);
        electricalAparatIcon = (android.view.View) findViewById(R.id.ivAparat3);
        electricalWhatsappIcon = (android.view.View) findViewById(R.id.ivWhatsapp3);
        // Each listener below only forwards the click to its handler method. This keeps the
        // handlers callable without a View argument, apart from tvAll_tryconnection.
        findViewById(R.id.iv_back).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                back();
            }
        });
        findViewById(R.id.tvAll_tryconnection).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                tvAll_tryconnection(view);
            }
        });
        findViewById(R.id.tvRetry).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                tvAll_tryconnection(view);
            }
        });
        // The call row is bound here, but cl_call does nothing until Response has stored a
        // non-empty phone string.
        findViewById(R.id.cl_call).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                cl_call();
            }
        });
        findViewById(R.id.llChat).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                llChat();
            }
        });
        findViewById(R.id.cl_telegram).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                cl_telegram();
            }
        });
        findViewById(R.id.cl_email).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                cl_email();
            }
        });
        findViewById(R.id.iv_facebook).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                iv_facebook();
            }
        });
        findViewById(R.id.iv_site).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                iv_site();
            }
        });
        findViewById(R.id.iv_whatsapp).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                iv_whatsapp();
            }
        });
        findViewById(R.id.ivWhatsapp1).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                ivWhatsapp1();
            }
        });
        findViewById(R.id.ivWhatsapp2).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                ivWhatsapp2();
            }
        });
        findViewById(R.id.ivWhatsapp3).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                ivWhatsapp3();
            }
        });
        findViewById(R.id.iv_tweiter).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                iv_tweiter();
            }
        });
        // The location row opens communication's location through clLocation, even though its
        // visibility is set from the address.
        findViewById(R.id.clLocation).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                clLocation();
            }
        });
        findViewById(R.id.iv_insta).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                iv_insta();
            }
        });
        findViewById(R.id.ivInstagram1).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                ivInstagram1();
            }
        });
        findViewById(R.id.ivInstagram2).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                ivInstagram2();
            }
        });
        findViewById(R.id.ivInstagram3).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                ivInstagram3();
            }
        });
        findViewById(R.id.iv_telegram_us).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                iv_telegram_us();
            }
        });
        findViewById(R.id.ivTelegram1).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                ivTelegram1();
            }
        });
        findViewById(R.id.ivTelegram2).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                ivTelegram2();
            }
        });
        findViewById(R.id.ivTelegram3).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                ivTelegram3();
            }
        });
        findViewById(R.id.iv_youtube).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                iv_youtube();
            }
        });
        findViewById(R.id.iv_aparat).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                iv_aparat();
            }
        });
        findViewById(R.id.ivAparat1).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                ivAparat1();
            }
        });
        findViewById(R.id.ivAparat2).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                ivAparat2();
            }
        });
        findViewById(R.id.ivAparat3).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                ivAparat3();
            }
        });
    }

    /**
     * The presenter is released before the activity's own teardown in super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        contactPresenter.onDestroy();
        super.onDestroy();
    }
}
