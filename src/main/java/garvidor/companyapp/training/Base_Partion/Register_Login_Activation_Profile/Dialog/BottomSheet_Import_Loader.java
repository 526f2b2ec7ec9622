/*
 * Inflates a two-choice sheet and wires each choice to pass the caller's tag onward, then closes
 * the sheet. It keeps no state beyond the tag read when the view is created.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import org.greenrobot.eventbus.EventBus;

import pl.aprilapps.easyphotopicker.EasyImage;

import garvidor.companyapp.training.Base_Partion.Main.Activity.EventModel;
import garvidor.companyapp.training.R;

/**
 * Bottom sheet that asks where an image comes from. The "type" argument is the caller's tag: the
 * camera choice posts it in an intent_camera event (the screen starts the capture), the gallery
 * choice opens EasyImage's picker with it, which hands it back in onImagePicked.
 */
public class BottomSheet_Import_Loader extends BottomSheetDialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottomsheet_import_loader, container, false);
        // If there are no arguments, or the bundle has no "type", the tag is 0, so a caller that
        // forgets to set one gets events tagged 0.
        final int type = getArguments() == null ? 0 : getArguments().getInt("type");
        view.findViewById(R.id.tv_camera).setOnClickListener(v -> {
            // Posted before dismiss. The default EventBus mode delivers to registered subscribers
            // on the clicking thread.
            EventBus.getDefault().post(new EventModel(EventModel.TYPE_MODEL.intent_camera, type));
            dismiss();
        });
        view.findViewById(R.id.tv_gallery).setOnClickListener(v -> {
            // The picker is started from the host activity, so its result arrives at the activity
            // and not at this fragment. requireActivity throws if the sheet is already detached.
            EasyImage.openGallery(requireActivity(), type);
            dismiss();
        });
        return view;
    }
}
