/*
 * Shows a post's picture or video cover with Glide and picks the tap action from the file type.
 * Type 1 is the only video case; every other type is handled as a picture. Every address is the
 * stored file URL base from ClsSharedPreference followed by a path from the message.
 */
package garvidor.companyapp.training.Base_Partion.Hashtag.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

import garvidor.companyapp.training.Base_Partion.Act_ShowPic_adpter;
import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Obj_Message;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;

/**
 * A hashtag post with a picture (file type 0) or a video (type 1): the picture or the video's
 * cover, its title, text and time. A tap opens the picture viewer or plays the video online.
 * setMessage must run before the fragment is shown.
 */
public class Fragment_SingleVideoAndImagePostHashtag extends Fragment {
    public ImageView image;
    public ImageView playIcon;
    public TextView titleView;
    public TextView descriptionView;
    public TextView timeView;
    private Obj_Message message;
    private ClsSharedPreference sharedPreference;

    public void setMessage(Obj_Message message) {
        this.message = message;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_single_post_hashtag_media, container, false);
        _bindViews(view);
        // requireActivity needs the fragment to be attached when its view is created. The same
        // preference object also serves the tap handler.
        sharedPreference = new ClsSharedPreference(requireActivity());
        titleView.setText(message.getTitle());
        descriptionView.setText(message.getDescription());
        timeView.setText(message.getTime());
        // Computed once per view. The tap handler captures this value, so a later setMessage does
        // not change it for the current view.
        final boolean isVideo = message.getFile().getType() == 1;
        playIcon.setVisibility(isVideo ? View.VISIBLE : View.GONE);
        // A video shows its cover and a picture shows itself: type 1 loads the base plus
        // getImage(), while type 0 loads the base plus getFile().getPath().
        Glide.with(this).load(sharedPreference.get_file_url() + (isVideo ? message.getImage() : message.getFile().getPath()))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_placholder_large).into(image);
        image.setOnClickListener(v -> {
            Intent intent;
            if (isVideo) {
                intent = new Intent(requireActivity(), Act_VideoPlayer.class);
                // The player gets the video file path, not the cover, and "online" is the mode
                // passed to it.
                intent.putExtra("file_name", sharedPreference.get_file_url() + message.getFile().getPath());
                intent.putExtra("type", "online");
            } else {
                ArrayList<String> images = new ArrayList<>();
                images.add(sharedPreference.get_file_url() + message.getFile().getPath());
                intent = new Intent(requireActivity(), Act_ShowPic_adpter.class);
                // A one-picture list, so img_count is 1 and img_position 0 opens the viewer on
                // that picture.
                intent.putExtra("img_count", images.size());
                intent.putExtra("img_position", 0);
                intent.putStringArrayListExtra("img_url", images);
            }
            startActivity(intent);
        });
        return view;
    }

    private void _bindViews(View view) {
        image = view.findViewById(R.id.iv_image);
        playIcon = view.findViewById(R.id.iv_play);
        titleView = view.findViewById(R.id.tv_title);
        descriptionView = view.findViewById(R.id.tv_description);
        timeView = view.findViewById(R.id.tv_time);
    }
}
