/*
 * Keeps the description string and pushes it into the TextView whenever both exist. setDecription
 * stores the text and shows it at once if the view is built. onCreateView applies the stored text,
 * so a call made before the view exists is not lost.
 */
package garvidor.companyapp.training.Base_Partion.Channel.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import garvidor.companyapp.training.Component.BaseFragment;
import garvidor.companyapp.training.R;

/**
 * The channel's description, shown over the channel screen when its header is tapped. The text is
 * set before or after the view exists; the view shows the latest one.
 */
public class Frg_ChannelBio extends BaseFragment {

    public TextView descriptionText;
    private String description = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_channel_bio, container, false);
        descriptionText = (TextView) view.findViewById(R.id.tv_description);
        descriptionText.setText(description);
        return view;
    }

    public void setDecription(String description) {
        // A null is stored as an empty string.
        this.description = description == null ? "" : description;
        if (descriptionText != null) {
            descriptionText.setText(this.description);
        }
    }
}
