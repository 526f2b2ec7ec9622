/*
 * Fills the title, description and time of the Obj_Message given to setMessage into
 * fragment_single_post_hashtag each time the view is created.
 */
package garvidor.companyapp.training.Base_Partion.Hashtag.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Obj_Message;
import garvidor.companyapp.training.R;

/**
 * A hashtag post with no file: its title, text and time. setMessage must run before the fragment
 * is shown.
 */
public class Fragment_SingleTextPostHashtag extends Fragment {
    public TextView titleView;
    public TextView descriptionView;
    public TextView timeView;
    /**
     * Read only in onCreateView, so a message set later shows only when the view is created again.
     */
    private Obj_Message message;

    public void setMessage(Obj_Message message) {
        this.message = message;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_single_post_hashtag, container, false);
        _bindViews(view);
        titleView.setText(message.getTitle());
        // Uses getDescription, the full text, where the list rows use getSummary.
        descriptionView.setText(message.getDescription());
        timeView.setText(message.getTime());
        return view;
    }

    private void _bindViews(View view) {
        titleView = view.findViewById(R.id.tv_title);
        descriptionView = view.findViewById(R.id.tv_description);
        timeView = view.findViewById(R.id.tv_time);
    }
}
