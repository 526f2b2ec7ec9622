/*
 * Shows a window-sized dialog whose text comes from the launching intent, with a button that sends
 * a repeat access request for a product and an icon that closes it. onCreate binds the views, has
 * the application component inject the Retrofit interface, builds Dialog_End_Of_Access_Presenter
 * from it, and then fills the views from the intent. Clicks reach submitClick or closeClick
 * through ClickDispatcher. The TView callbacks passed to the presenter swap the button for a
 * loading view, show a toast with the outcome, and close the screen on success.
 */
package garvidor.companyapp.training.Base_Partion.Training.Dialog;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import garvidor.companyapp.training.BaseModel.Ser_Submit;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.TView;

public class Dialog_End_Of_Access extends AppCompatActivity {
    private Context contInst;
    public TextView txtDescription;
    public TextView tv_Submit;
    private Dialog_End_Of_Access_Presenter presenter;
    public RetrofitApiInterface retrofitApiInterface;
    private ClsSharedPreference sharedPreference;
    public View vLoading;
    public View ivClose;
    private String product_uuid;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog_popup);
        // Full width but only as tall as its content, so the activity sits like a dialog over the
        // screen.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Touches outside the window do not finish it.
        setFinishOnTouchOutside(false);
        contInst = this;
        _bindViews();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
        sharedPreference = new ClsSharedPreference(contInst);
        ((Global) getApplication()).getGitHubComponent().inject_dialog_end_of_access(this);
        presenter = new Dialog_End_Of_Access_Presenter(retrofitApiInterface);
        // Runs after _bindViews because it writes to the bound text views.
        initAction();
    }


    private void _bindViews() {
        txtDescription = (findViewById(R.id.txtDescription));
       tv_Submit=findViewById(R.id.tv_submit);
        ivClose = findViewById(R.id.ivClose);
        vLoading=findViewById(R.id.vLoading);


        findViewById(R.id.ivClose)
                .setOnClickListener(new ClickDispatcher(this , 1));

    }




    private void initAction() {
        String title=getIntent().getStringExtra("title");
        // Kept for initSubmit; it is null if the launching intent did not set this extra.
        product_uuid=getIntent().getStringExtra("product_uuid");
        txtDescription.setText(title);
        tv_Submit.setText("درخواست مجدد دسترسی");
            tv_Submit.setOnClickListener(new ClickDispatcher(this , 0));



    }
    private void initSubmit() {

        // With no connection, nothing is sent and no message is shown.
        if (Global.NetworkConnection()) {
            // The token and user id are read from shared preferences at click time; the literal 0
            // is passed as the presenter's id argument.
            presenter.setRequsetAccessAgain(sharedPreference.get_api_token(),
                    sharedPreference.get_uuid(), product_uuid,0, new TView<Ser_Submit>() {
                        @Override
                        public void showWait() {
                            tv_Submit.setVisibility(View.INVISIBLE);
                            vLoading.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void removeWait() {
                            tv_Submit.setVisibility(View.VISIBLE);
                            vLoading.setVisibility(View.GONE);
                        }

                        @Override
                        public void onFailure(String msg) {
                            Toast.makeText(getContInst(Dialog_End_Of_Access.this), R.string.errorserver, Toast.LENGTH_SHORT).show();

                        }

                        @Override
                        public void onServerFailure(Ser_Submit response) {
                            Toast.makeText(getContInst(Dialog_End_Of_Access.this), R.string.error_server_Failure, Toast.LENGTH_SHORT).show();

                        }

                        @Override
                        public void Response(Ser_Submit response) {
                          Toast.makeText(getContInst(Dialog_End_Of_Access.this), ""+response.getMessage(), Toast.LENGTH_SHORT).show();
                          // Finishing on success means the request cannot be sent twice from the
                          // same screen after it succeeds.
                          finish();
                        }
                    });

        }
    }


    void closeClick(View view) {
        ivClose();
    }

    public void ivClose() {
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    void submitClick(View view) {
        initSubmit();
    }


    /**
     * Returns the context saved in onCreate, which is the activity itself; the anonymous callbacks
     * use it for their toasts.
     */
    public static Context getContInst(Dialog_End_Of_Access dialog_end_of_requset_access) {
        return dialog_end_of_requset_access.contInst;
    }

    @Override
    protected void onDestroy() {
        // Disposed before super.onDestroy, so a reply that arrives later does not show a toast or
        // call finish on a destroyed activity.
        presenter.onDestroy();
        super.onDestroy();
    }
}
