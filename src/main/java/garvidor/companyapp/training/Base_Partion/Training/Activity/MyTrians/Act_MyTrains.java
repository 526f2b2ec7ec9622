/*
 * Hosts the trainings list screen. onCreate inflates a layout that has a title bar and a frame
 * container, sets the title, and places a new Frg_MyTrains into that frame through the support
 * fragment manager. The back icon ends the activity through back().
 */
package garvidor.companyapp.training.Base_Partion.Training.Activity.MyTrians;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import garvidor.companyapp.training.R;

public class Act_MyTrains extends AppCompatActivity {

    private    Frg_MyTrains                  fra_myTrains;
    //***************************************************** binding view*********************************
   public  TextView title;

    private void _bindViews()
    {
        title            = (TextView)   findViewById(R.id.tv_title);
        // A click on the back icon goes to onBackClicked, then back(), which finishes the
        // activity.
        findViewById(R.id.iv_back).setOnClickListener(this::onBackClicked);
    }


    //********************************************************************************************************************

    private FragmentManager                 fragmentManager;
    private Context                         context;

    @Override
    public final void attachBaseContext(Context newBase) {
        // The base context is wrapped with ViewPump here, before any view is inflated, so views
        // inflated by this activity go through its interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    //********************************************************************************************************************
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_framlayout);
        _bindViews();
        //---------------------------
        context = this;
        title.setText(R.string.my_train);
        fragmentManager=getSupportFragmentManager();
        fra_myTrains =new Frg_MyTrains();

        // replace swaps out whatever fragment currently sits in fl_view for the new list fragment.
        fragmentManager.beginTransaction().replace(R.id.fl_view,fra_myTrains).commit();
    }

    //********************************************************************************************************************
    private void onBackClicked(View v) { back();}
    /**
     * This static overload forwards to the instance's private click handler, so code outside the
     * class can trigger the same back path.
     */
    public static void onBackClicked(Act_MyTrains a, View v) { a.onBackClicked(v); }


    public void back() {
        finish();
    }


}
