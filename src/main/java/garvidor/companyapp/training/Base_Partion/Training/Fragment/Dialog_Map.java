/*
 * Activity that shows the dialog_map layout, reads two string extras from the intent that started
 * it, and goes back when the back icon is tapped; its base context is wrapped by ViewPump.
 */
package garvidor.companyapp.training.Base_Partion.Training.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Discuss.DiscussClickListener;
import garvidor.companyapp.training.R;

public class Dialog_Map extends AppCompatActivity {


    /**
     * Both are null when the starting intent carries no extra under that key.
     */
    private String lat, longData;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_map);
        // Has to run after setContentView, otherwise findViewById finds no iv_back and the
        // listener call throws.
        _bindViews();



        lat     = getIntent().getStringExtra("lat"     );
        longData    = getIntent().getStringExtra("longData");
        





    }


    private void _bindViews() {

        ((View) findViewById(R.id.iv_back)).setOnClickListener(new DiscussClickListener(18, this));
    }


    public void iv_back() {
        onBackPressed();
    }

    // Entry point for DiscussClickListener.
    public static void forwardBindClick(Dialog_Map dialog, View view) {
        dialog.iv_back();
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

}
