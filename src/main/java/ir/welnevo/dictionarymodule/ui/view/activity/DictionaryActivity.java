/*
 * Inflates the container layout and puts the dictionary screen fragment into it.
 */
package ir.welnevo.dictionarymodule.ui.view.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import ir.welnevo.dictionarymodule.R;
import ir.welnevo.dictionarymodule.ui.view.fragment.DashBoardFragment;

/**
 * Hosts the dictionary that OptionDic.start opens.
 */
public class DictionaryActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dictionary);
        // This runs only on a fresh start. After recreation the fragment manager restores the old
        // fragment, and replacing it here would throw away that restored instance and its state.
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.dictionary_container, new DashBoardFragment())
                    .commit();
    }
}
