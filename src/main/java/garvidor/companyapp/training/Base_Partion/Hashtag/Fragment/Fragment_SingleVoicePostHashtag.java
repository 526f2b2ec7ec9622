/*
 * Fills the voice post's title, description and time. A tap on the play icon starts
 * Dialog_Play_Voice for the message's file. The file address is not put in the intent: it is
 * stored in ClsSharedPreference first, and only then is the player started with the "chat" voice
 * type.
 */
package garvidor.companyapp.training.Base_Partion.Hashtag.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Dialog.Dialog_Play_Voice;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Obj_Message;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;

/**
 * A hashtag post with a voice file (type 2): its title, text and time, and a play button that
 * opens the voice player on the file. setMessage must run before the fragment is shown.
 */
public class Fragment_SingleVoicePostHashtag extends Fragment {
    public TextView titleView;
    public TextView descriptionView;
    public TextView timeView;
    private Obj_Message message;

    public void setMessage(Obj_Message message) {
        this.message = message;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_single_post_hashtag_voice, container, false);
        _bindViews(view);
        titleView.setText(message.getTitle());
        descriptionView.setText(message.getDescription());
        timeView.setText(message.getTime());
        // The preference object is made on each tap, so it always uses the activity the fragment
        // is attached to at that moment.
        view.findViewById(R.id.iv_play).setOnClickListener(v -> {
            ClsSharedPreference sharedPreference = new ClsSharedPreference(requireActivity());
            // Stored before startActivity, so the link is already in place when the player starts.
            // A second tap overwrites it with the same address.
            sharedPreference.setLinkVoiceComment(sharedPreference.get_file_url() + message.getFile().getPath());
            Intent intent = new Intent(requireActivity(), Dialog_Play_Voice.class);
            intent.putExtra("type_voice", "chat");
            startActivity(intent);
        });
        return view;
    }

    private void _bindViews(View view) {
        titleView = view.findViewById(R.id.tv_title);
        descriptionView = view.findViewById(R.id.tv_description);
        timeView = view.findViewById(R.id.tv_time);
    }
}
