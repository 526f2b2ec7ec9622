/*
 * Shows the details of one instalment request and its list of checks, loaded from the server by
 * the request uuid passed in the launching intent. onCreate binds the views, reads that uuid,
 * fills retrofitApi through the application's injection component, builds the presenter and then
 * calls initi to request the data. The presenter reports back through the InstalmentSingleView
 * callbacks: the loading, retry and no-network overlays are toggled around the request, and
 * Response fills the texts, decides whether editing is offered and hands the checks to the
 * adapter. The layout's back, try-connection and retry buttons go through
 * InstalmentSingleClickListener.
 */
package garvidor.companyapp.training.Base_Partion.Instalment.single;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Instalment.edit.Act_Edit_Instalment;
import garvidor.companyapp.training.Base_Partion.Instalment.model.Obj_Check;
import garvidor.companyapp.training.Base_Partion.Instalment.model.Ser_Instalment_Single;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.Component.RichText;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;

public class Act_InstalmentSingle extends AppCompatActivity implements InstalmentSingleView {

    /**
     * Public so the members injector can assign it directly; it stays null until the injection
     * call in onCreate.
     */
    public RetrofitApiInterface retrofitApi;

    /**
     * Full-screen overlays: showWait shows only the loading one, removeWait hides all three,
     * failures show the retry one and initi shows the no-network one when offline.
     */
    public View noWifiView;
    public View retryView;
    public View loadingView;

    public TextView titleProductText;
    public TextView trainNameText;
    public TextView cashAmountText;
    public TextView instalmentAmountText;
    public TextView dateBuyText;
    public RichText descriptionText;
    public TextView statusText;
    public TextView editText;
    public RecyclerView listView;

    private InstalmentSinglePresenter toolsPresenter;
    private ClsSharedPreference sharedPreference;
    private Context contInst;
    /**
     * Set from the "installment_uuid" intent extra in onCreate; getStringExtra gives null when the
     * extra is absent, and the value is passed to the presenter unchanged.
     */
    private String installment_uuid = "";
    private Adapter_Instalment_check adapter_instalment_check;
    private LinearLayoutManager mLayoutManager;


    /**
     * Only grows: Response appends the received checks, and the adapter is given this same list
     * object.
     */
    private List<Obj_Check> listinfo;


    // Entry point used by the shared ClickDispatcher.
    public static void handleEditClick(Act_InstalmentSingle activity, Ser_Instalment_Single ser_instalment_single, View view) {
        activity.handleEditClick(ser_instalment_single, view);
    }

    /**
     * The edit screen is opened only when the response carries at least one check, and it receives
     * the uuid from the response data rather than installment_uuid; otherwise a short toast says
     * there is nothing to edit.
     */
    private void handleEditClick(Ser_Instalment_Single ser_instalment_single, View view) {
        if (ser_instalment_single.getData().getList().size() > 0) {
            gotoEdit(ser_instalment_single.getData().getUuid());
        } else {
            Toast.makeText(contInst, "چک یا سفته برای ویرایش وجود ندارد", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Retry and try-connection both simply run initi again, which shows the matching overlay or
     * starts a new request.
     */
    public void handleRetryClick(View view) {
        tvAll_tryconnection();
    }


    public void handleBackClick(View view) {
        back();
    }


    public void handleTryConnectionClick(View view) {
        tvAll_tryconnection();
    }


    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }


    private void _bindViews() {
        this.noWifiView = (View) findViewById(R.id.rlNoWifi);
        this.retryView = (View) findViewById(R.id.rlRetry);
        this.loadingView = (View) findViewById(R.id.rlLoading);
        this.titleProductText = (TextView) findViewById(R.id.tvTitleProduct);
        this.trainNameText = (TextView) findViewById(R.id.tvNameTrain);
        this.cashAmountText = (TextView) findViewById(R.id.tvAmountCash);
        this.instalmentAmountText = (TextView) findViewById(R.id.tvAmountInstalment);
        this.dateBuyText = (TextView) findViewById(R.id.tvDateBuy);
        this.descriptionText = (RichText) findViewById(R.id.tvDes);
        this.statusText = (TextView) findViewById(R.id.tvStatus);
        this.editText = (TextView) findViewById(R.id.tvEdit);
        this.listView = (RecyclerView) findViewById(R.id.rvList);


        // The index selects the handler in InstalmentSingleClickListener: 0 is back, 1 is try
        // connection and 2 falls to the retry branch.
        findViewById(R.id.iv_back).setOnClickListener(new InstalmentSingleClickListener(this, 0));
        findViewById(R.id.tvAll_tryconnection).setOnClickListener(new InstalmentSingleClickListener(this, 1));
        findViewById(R.id.tvRetry).setOnClickListener(new InstalmentSingleClickListener(this, 2));
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_instalment_single);
        _bindViews();
        this.contInst = this;
        this.installment_uuid = getIntent().getStringExtra("installment_uuid");
        this.sharedPreference = new ClsSharedPreference(this.contInst);
        ((Global) this.getApplication()).getGitHubComponent().inject_instalment_single(this);
        this.toolsPresenter = new InstalmentSinglePresenter(this.retrofitApi, this);
        // The adapter and its list must exist before initi, since a Response callback appends to
        // listinfo and sets the adapter.
        this.createadapter();
        this.initi();
    }

    private void createadapter() {
        listinfo = new ArrayList();
        // The adapter is only attached to the RecyclerView later, in Response, after its data has
        // been set.
        adapter_instalment_check = new Adapter_Instalment_check(contInst);

        mLayoutManager = new LinearLayoutManager(contInst);
        listView.setLayoutManager(mLayoutManager);
        listView.setHasFixedSize(true);
        // Keeps the list out of nested scrolling, so it does not run its own nested scroll against
        // the surrounding layout.
        listView.setNestedScrollingEnabled(false);
    }

    private void gotoEdit(String installment_request_uuid) {
        Intent intent = new Intent(contInst, Act_Edit_Instalment.class);
        intent.putExtra("installment_request_uuid", installment_request_uuid);
        startActivity(intent);
        // Closing this screen after launching the edit screen removes it from the back stack, so
        // leaving the edit screen does not return to the old details.
        finish();
    }


    public void back() {
        this.finish();
    }


    @Override
    public void showWait() {
        // 8 is View.GONE and 0 is View.VISIBLE, so only the loading overlay is left showing.
        this.noWifiView.setVisibility(8);
        this.retryView.setVisibility(8);
        this.loadingView.setVisibility(0);
    }


    @Override
    public void removeWait() {
        this.loadingView.setVisibility(8);
        this.noWifiView.setVisibility(8);
        this.retryView.setVisibility(8);
    }


    @Override
    public void onFailure(String failureResponse) {
        // 0 is Toast.LENGTH_SHORT; the presenter has already called removeWait, so the retry
        // overlay is the only one shown.
        Toast.makeText(this.contInst, R.string.errorserver, 0).show();
        this.retryView.setVisibility(0);
    }


    @Override
    public void onServerFailure(Ser_Instalment_Single response) {
        // Reached for any HTTP code other than 200; the response argument is not read here.
        Toast.makeText(this.contInst, R.string.error_server_Failure, 0).show();
        this.retryView.setVisibility(0);
    }


    public void tvAll_tryconnection() {
        this.initi();
    }


    private void initi() {
        // When offline no request is made and only the no-network overlay is shown; its
        // try-connection button calls this method again.
        if (Global.NetworkConnection()) {
            this.toolsPresenter.getSingle(this.sharedPreference.get_uuid(), this.sharedPreference.get_api_token(), this.installment_uuid, 0);
        } else {
            this.noWifiView.setVisibility(0);
        }
    }


    @Override
    public void Response(Ser_Instalment_Single response) {
        // The limit is stored only when the server sends a non-empty value, which is parsed as an
        // integer before being saved to shared preferences.
        if (response.getData().getMax_upload_size().length() > 0) {
            sharedPreference.set_max_size_upload(Integer.parseInt(response.getData().getMax_upload_size()));
        }
        titleProductText.setText(response.getData().getType().equals("product") ? "نام دوره" : "نام محصول");
        trainNameText.setText(response.getData().getProduct_name());
        // Both amounts are formatted as money text and then given the toman unit suffix.
        cashAmountText.setText(Number_Formater_Aln.GetMoneyFormat(String.valueOf(response.getData().getProduct_price())) + " تومان");
        instalmentAmountText.setText(Number_Formater_Aln.GetMoneyFormat(String.valueOf(response.getData().getEarnest_money())) + " تومان");
        dateBuyText.setText(response.getData().getCreated_at());
        statusText.setText(response.getData().getStatus());
        // The rich-text description is shown only for a non-null, non-empty value and hidden
        // otherwise.
        if (response.getData().getDescription() != null && response.getData().getDescription().length() > 0) {
            descriptionText.setRichText(response.getData().getDescription(), contInst);
            descriptionText.setVisibility(View.VISIBLE);
        } else {
            descriptionText.setVisibility(View.GONE);
        }
        // Color.parseColor throws IllegalArgumentException for a string it cannot read; the
        // exception is caught, so the status keeps its layout colour.
        try {
            statusText.setTextColor(Color.parseColor(response.getData().getStatus_color()));
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
        // Editing is offered only when status_show_edit is exactly 1, and the click handler
        // captures this response to check its list size later.
        if (response.getData().getStatus_show_edit() == 1) {
            editText.setVisibility(View.VISIBLE);
            editText.setOnClickListener(s -> handleEditClick(response, s));
        } else {
            editText.setVisibility(View.GONE);
        }
        // The adapter keeps a reference to listinfo rather than a copy, so it shows what has been
        // appended here.
        listinfo.addAll(response.getData().getList());
        adapter_instalment_check.setData(listinfo);
        listView.setAdapter(adapter_instalment_check);
    }

    @Override
    protected void onDestroy() {
        // Disposing first means a request still in flight cannot call the view callbacks after the
        // activity is torn down.
        toolsPresenter.onDestroy();
        super.onDestroy();
    }


}
