/*
 * Shows one webinar and lets the user act on it. onCreate binds the views, injects the Retrofit
 * interface, builds the presenter and requests the details. Response stores them in webinar, which
 * the bookmark, action and comments handlers then read. The action button branches on price and
 * event_place: it buys through a ticket (asking for an Instagram id first when needed), reports
 * the webinar as disabled, or fetches a login url and offers it. A static instance field lets
 * other screens reach the live activity, and SetLogOut logs out through the presenter and the
 * preferences, then restarts from Splash.
 */
package webinar.single;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.dialog.listeners.DialogClickListener;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelSingle.TouchDispatchListener;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment.Dialog_Codeoff;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_Favorite_Store;
import garvidor.companyapp.training.Component.BaseActivity;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.TView;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

import webinar.Dialog_SelectType;
import webinar.UserComment.Act_UserComments;
import webinar.adapter.WebinarSuggestionAdapter;
import webinar.adapter.WebinarTicketAdapter;
import webinar.model.Obj_Webinar;
import webinar.model.Obj_WebinarSingle;
import webinar.model.SerWebinarSingle;
import webinar.model.Ser_GetLoginUrlWebinar;

/**
 * One webinar (extra product_uuid): details, bookmark, tickets, buying a ticket (with the buyer's
 * Instagram id when the webinar is held on Instagram), entering it once bought, users' comments
 * and suggested webinars. The payment screens finish and reopen it through getInstance().
 */
public class WebinarSingleActivity extends BaseActivity implements TView<SerWebinarSingle>, UnauthorizedView {

    // Values of MyConstants.webinar_2 (price and eventPlace) this screen branches on.
    private static final int PRICE_BUYABLE = 1;
    /**
     * Any price other than PRICE_BUYABLE or PRICE_DISABLED means the webinar can be entered, so
     * onActionClick falls through to enterWebinar.
     */
    private static final int PRICE_DISABLED = -1;
    /**
     * Only an event_place equal to this asks for an Instagram id; every other place goes straight
     * to payment.
     */
    private static final int PLACE_INSTAGRAM = 0;

    /**
     * Set in onCreate and cleared in onDestroy only while it still points at this activity, so a
     * newer screen created before this one is destroyed keeps its reference.
     */
    private static WebinarSingleActivity instance;

    /**
     * Must not be private: WebinarSingleActivity_MembersInjector assigns it directly, and it holds
     * a value only after the inject call in onCreate.
     */
    @Inject
    public RetrofitApiInterface retrofitApiInterface;
    private WebinarSinglePresenter webinarSinglePresenter;
    private ClsSharedPreference sharedPreference;
    private Context continst;
    private String product_uuid;
    /**
     * Null until the first Response, so the click handlers return early while the details are
     * loading.
     */
    private Obj_WebinarSingle webinar;
    private WebinarTicketAdapter ticketAdapter;
    private WebinarSuggestionAdapter suggestionAdapter;
    /**
     * One list shared by reference with suggestionAdapter and the touch listener; Response refills
     * it in place so both keep seeing the current items.
     */
    private List<Obj_Webinar> suggestions = new ArrayList<>();
    public RelativeLayout mainLayout, noWifiLayout, loadingLayout, retryLayout;
    public TextView titleText;
    public ImageView imageView;
    public ImageView favoriteIcon;
    public TextView webinarTitleText;
    public TextView teacherText;
    public TextView dateText;
    public TextView descriptionText;
    public TextView actionText;
    public RecyclerView ticketRecyclerView;
    public RecyclerView suggestionRecyclerView;

    public static WebinarSingleActivity getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before _bindViews, or every findViewById would return null.
        setContentView(R.layout.activity_webinar_single);
        instance = this;
        continst = this;
        _bindViews();
        sharedPreference = new ClsSharedPreference(continst);
        ((Global) getApplication()).getGitHubComponent().inject_webinar_single(this);
        webinarSinglePresenter = new WebinarSinglePresenter(retrofitApiInterface, this, continst, this);
        product_uuid = getIntent().getStringExtra("product_uuid");
        // A missing extra becomes an empty string, so requests never carry a null uuid.
        if (product_uuid == null)
            product_uuid = "";
        titleText.setText(R.string.webinar);
        ticketAdapter = new WebinarTicketAdapter(continst);
        ticketRecyclerView.setLayoutManager(new LinearLayoutManager(continst));
        ticketRecyclerView.setAdapter(ticketAdapter);
        suggestionAdapter = new WebinarSuggestionAdapter(continst);
        suggestionAdapter.setData(suggestions);
        // Horizontal with reverseLayout true, so the first suggestion is laid out at the row's end
        // edge instead of its start.
        suggestionRecyclerView.setLayoutManager(new LinearLayoutManager(continst, LinearLayoutManager.HORIZONTAL, true));
        suggestionRecyclerView.setAdapter(suggestionAdapter);
        suggestionRecyclerView.setOnTouchListener(new TouchDispatchListener(this, suggestions, 8));
        // The first load runs last, once the adapters and the presenter exist for its callbacks to
        // use.
        getData();
    }

    private void _bindViews() {
        mainLayout = findViewById(R.id.rlMain);
        noWifiLayout = findViewById(R.id.rlNoWifi);
        loadingLayout = findViewById(R.id.rlLoading);
        retryLayout = findViewById(R.id.rlRetry);
        titleText = findViewById(R.id.tv_title);
        imageView = findViewById(R.id.iv_image);
        favoriteIcon = findViewById(R.id.iv_favorite);
        webinarTitleText = findViewById(R.id.tv_webinar_title);
        teacherText = findViewById(R.id.tv_teacher);
        dateText = findViewById(R.id.tv_date);
        descriptionText = findViewById(R.id.tv_description);
        actionText = findViewById(R.id.tv_action);
        ticketRecyclerView = findViewById(R.id.rv_tickets);
        suggestionRecyclerView = findViewById(R.id.rv_suggestions);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // Both the no-network and the retry buttons repeat the whole load.
        findViewById(R.id.tvAll_tryconnection).setOnClickListener(v -> getData());
        findViewById(R.id.tvRetry).setOnClickListener(v -> getData());
        favoriteIcon.setOnClickListener(v -> onFavoriteClick());
        actionText.setOnClickListener(v -> onActionClick());
        findViewById(R.id.tv_comments).setOnClickListener(v -> onCommentsClick());
    }

    private void getData() {
        // Without a connection no request is made and only the no-network layout is shown; nothing
        // else changes until one of its buttons calls getData again.
        if (Global.NetworkConnection())
            webinarSinglePresenter.Get_List(sharedPreference.get_api_token(), sharedPreference.get_uuid(), product_uuid, 0, 0, 0);
        else
            noWifiLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void Response(SerWebinarSingle response) {
        // The data is assumed present; the later handlers read this stored webinar, not the
        // response.
        webinar = response.getData();
        webinarTitleText.setText(webinar.getTitle());
        teacherText.setText(webinar.getTeacher());
        dateText.setText(webinar.getStart_date());
        descriptionText.setText(webinar.getDescription());
        // The image field is appended to the file base url stored in preferences, and the
        // placeholder shows while the picture loads.
        Glide.with(continst).load(sharedPreference.get_file_url() + webinar.getImage())
                .placeholder(R.drawable.ic_placholder_large).into(imageView);
        showFavorite();
        if (webinar.getPrice() == PRICE_BUYABLE) {
            actionText.setText(R.string.buy_webinar);
            // With no tickets list the adapter keeps whatever it held before, yet the list is
            // still refreshed and shown.
            if (webinar.getTickets() != null)
                ticketAdapter.setData(webinar.getTickets());
            ticketAdapter.notifyDataSetChanged();
            ticketRecyclerView.setVisibility(View.VISIBLE);
        } else {
            // Only -1 reads as disabled; every other price that is not buyable, such as 0, reads
            // as enter.
            actionText.setText(webinar.getPrice() == PRICE_DISABLED ? R.string.webinar_disabled : R.string.enter_webinar);
            ticketRecyclerView.setVisibility(View.GONE);
        }
        suggestions.clear();
        // A null suggestions key leaves the row empty after the clear.
        if (webinar.getSuggestions() != null)
            suggestions.addAll(webinar.getSuggestions());
        suggestionAdapter.notifyDataSetChanged();
    }

    private void showFavorite() {
        // Only 1 shows the red icon; 0 or any other value shows the gray one.
        favoriteIcon.setImageResource(webinar.getFavorite() == 1 ? R.drawable.ic_fav_red_24dp : R.drawable.ic_fav_gray_24dp);
    }

    private void onFavoriteClick() {
        if (webinar == null)
            return;
        // Sends the opposite state: a favorite of 1 sends 0, and anything else sends 1.
        final int value = webinar.getFavorite() == 1 ? 0 : 1;
        webinarSinglePresenter.set_favotite(sharedPreference.get_api_token(), sharedPreference.get_uuid(), product_uuid, value, 0, new TView<Ser_Favorite_Store>() {
            @Override
            public void showWait() {
                // Disabling the icon during the request keeps a second tap from sending the same
                // toggle twice.
                favoriteIcon.setEnabled(false);
            }

            @Override
            public void removeWait() {
                favoriteIcon.setEnabled(true);
            }

            @Override
            public void Response(Ser_Favorite_Store ser_favorite_store) {
                // The local state and the icon change only when the server reports success; a
                // false status leaves both as they were, with no message.
                if (ser_favorite_store.isStatus()) {
                    webinar.setFavorite(value);
                    showFavorite();
                }
            }

            @Override
            public void onServerFailure(Ser_Favorite_Store ser_favorite_store) {
                Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(String appErrorMessage) {
                Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void onActionClick() {
        if (webinar == null)
            return;
        // Trace: price -1 gives the disabled toast; price 1 with no tickets gives it too; price 1
        // with event_place 0 opens the Instagram dialog; price 1 at any other place pays with no
        // Instagram id; any other price enters the webinar.
        if (webinar.getPrice() == PRICE_DISABLED) {
            Toast.makeText(continst, R.string.webinar_disabled, Toast.LENGTH_SHORT).show();
        } else if (webinar.getPrice() == PRICE_BUYABLE) {
            // Guards goToPayment, which indexes the ticket list by the selected position.
            if (ticketAdapter.getItemCount() == 0) {
                Toast.makeText(continst, R.string.webinar_disabled, Toast.LENGTH_SHORT).show();
            } else if (webinar.getEvent_place() == PLACE_INSTAGRAM) {
                showInstagramDialog(ticketAdapter.getSelected());
            } else {
                goToPayment(ticketAdapter.getSelected(), "");
            }
        } else {
            enterWebinar();
        }
    }

    /**
     * A webinar held on Instagram needs the buyer's Instagram id before paying.
     */
    private void showInstagramDialog(int ticketPosition) {
        // The submit listener gets this activity, the input, the ticket position and the dialog,
        // so the chosen ticket is kept until the id is entered.
        Dialog dialog = new Dialog(continst);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_instagram_id);
        EditText input = dialog.findViewById(R.id.et_instagram);
        dialog.findViewById(R.id.tv_submit).setOnClickListener(new garvidor.companyapp.training.Base_Partion.Main.Dialog.DialogClickListener(this, input, ticketPosition, dialog, continst));
        dialog.findViewById(R.id.iv_close).setOnClickListener(new DialogClickListener(dialog, 3));
        dialog.show();
    }

    public static void onDialogSubmitClick(WebinarSingleActivity activity, EditText input, Integer ticketPosition, Dialog dialog, Context context, View view) {
        // Trimmed first, so an id made only of spaces counts as empty.
        String id_instagram = input.getText().toString().trim();
        if (id_instagram.length() == 0) {
            // The dialog stays open so the user can type an id and submit again.
            Toast.makeText(context, R.string.enter_instagram_id, Toast.LENGTH_SHORT).show();
            return;
        }
        // Dismissed before the payment screen starts, so it is not still showing when the user
        // comes back.
        dialog.dismiss();
        activity.goToPayment(ticketPosition, id_instagram);
    }

    public static void onDialogButtonClick(Dialog dialog, View view) {
        dialog.dismiss();
    }

    private void goToPayment(int ticketPosition, String id_instagram) {
        Intent intent = new Intent(continst, Dialog_Codeoff.class);
        intent.putExtra("type_param", "webinar");
        intent.putExtra("webinar_uuid", product_uuid);
        // ticketPosition must be a valid index into the adapter's data; onActionClick calls here
        // only after checking that the list is not empty.
        intent.putExtra("price_uuid", ticketAdapter.getData().get(ticketPosition).getUuid());
        intent.putExtra("price", ticketAdapter.getData().get(ticketPosition).getPrice());
        // Carries the trimmed id from the dialog, or the empty value that onActionClick passes for
        // other places.
        intent.putExtra("id_instagram", id_instagram);
        startActivity(intent);
    }

    private void enterWebinar() {
        webinarSinglePresenter.getLoginUrlWebinar(sharedPreference.get_api_token(), sharedPreference.get_uuid(), product_uuid, new TView<Ser_GetLoginUrlWebinar>() {
            @Override
            public void showWait() {
                // The action button stays disabled while the request runs, so repeated taps do not
                // ask for several urls.
                actionText.setEnabled(false);
            }

            @Override
            public void removeWait() {
                actionText.setEnabled(true);
            }

            @Override
            public void Response(Ser_GetLoginUrlWebinar ser) {
                // Dialog_SelectType gets the url and the webinar's title; webinar is set by then,
                // because the button reaches enterWebinar only after Response.
                if (ser.isStatus() && ser.getUrl() != null)
                    new Dialog_SelectType(continst, ser.getUrl(), webinar.getTitle()).show();
                else
                    Toast.makeText(continst, "" + ser.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onServerFailure(Ser_GetLoginUrlWebinar ser) {
                Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(String appErrorMessage) {
                Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void onCommentsClick() {
        Intent intent = new Intent(continst, Act_UserComments.class);
        // The comments screen receives only the webinar's uuid and loads the comments itself.
        intent.putExtra("webinar_uuid", product_uuid);
        startActivity(intent);
    }

    /**
     * Keeps a swipe on the horizontal suggestion row from being taken by the page's scroll view.
     */
    public static boolean handleTouch(WebinarSingleActivity activity, List items, View v, MotionEvent event) {
        // While the list has items, the parent is told not to take this gesture, so a sideways
        // drag scrolls the row; returning false still lets the RecyclerView handle the event.
        if (items != null && items.size() != 0)
            v.getParent().requestDisallowInterceptTouchEvent(true);
        return false;
    }

    @Override
    public void showWait() {
        // Every state layout, the no-network and retry ones included, is hidden before loading, so
        // a retry starts from a plain loading screen.
        noWifiLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
        mainLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait() {
        // showWait already hid the retry and no-network layouts, so only the main layout comes
        // back.
        loadingLayout.setVisibility(View.GONE);
        mainLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        // The retry layout shows over whatever else is visible; its button calls getData.
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(SerWebinarSingle response) {
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void SetLogOut() {
        // The logout request is built from the stored uuid and token before logoutUser is called.
        webinarSinglePresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getAndroidDeviceId(), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent i = new Intent(continst, Splash.class);
        // NEW_TASK together with CLEAR_TASK drops every activity in the task, so back cannot
        // return to screens of the logged-out session.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        finish();
    }

    /**
     * Logout results are ignored: the preferences have already been logged out and this activity
     * is finishing.
     */
    @Override
    public void Responce_logout(Ser_Status_Change ser_status_change) {
    }

    @Override
    public void onFailure_logout(String appErrorMessage) {
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change ser_status_change) {
    }

    @Override
    public void removeWait_logout() {
    }

    @Override
    public void showWait_logout() {
    }

    @Override
    protected void onDestroy() {
        webinarSinglePresenter.onDestroy();
        if (instance == this)
            instance = null;
        super.onDestroy();
    }
}
