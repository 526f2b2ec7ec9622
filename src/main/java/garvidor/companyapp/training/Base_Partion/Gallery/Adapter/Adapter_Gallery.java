/*
 * Binds gallery posts to recycled list rows. Each row shows the like and comment counts, the
 * latest comment, rich text and one media block chosen by the post's file type. Media paths arrive
 * encrypted. decrypte_link turns them into relative paths, and most callers prefix these with the
 * stored file base URL before loading them with Glide or starting the video, image or voice
 * screens. Row taps go through GalleryClickListener objects, which reach the private handlers via
 * the static call methods. Voice playback first checks whether PlayerService is running; if it is,
 * a Dialog_Custom asks the user to stop it.
 */
package garvidor.companyapp.training.Base_Partion.Gallery.Adapter;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.garvidor.barexamlibrary.ui.view.fragment.DispatchClickListener;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import rm.com.audiowave.AudioWaveView;

import garvidor.companyapp.training.Base_Partion.Act_ShowPic_adpter;
import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.Gallery.Single.Act_GallerySingle;
import garvidor.companyapp.training.Base_Partion.Gallery.models.Obj_GalleryList;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Dialog.Dialog_Play_Voice;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.RichText;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Service.PlayerService;

public class Adapter_Gallery extends RecyclerView.Adapter<Adapter_Gallery.ViewHolder> {

    /**
     * A fixed sample handed to every row's AudioWaveView on each bind, so every row draws the same
     * wave whatever the voice file holds.
     */
    private final byte[] data = {10, 50, 100, 50, 10, 50, 100, 50
            , 10, 50, 100, 50, 10, 50, 100, 50
            , 10, 50, 100, 50, 10, 50, 100, 50
            , 10, 50, 100, 50, 10, 50, 100, 50
            , 10, 50, 100, 50, 10, 50, 100, 50
            , 10, 50, 100, 50, 10, 50, 100, 50, 10};
    /**
     * Used to inflate rows, start activities and services, run Glide and look up ActivityManager.
     * Activities are started without FLAG_ACTIVITY_NEW_TASK, so this should be an Activity
     * context.
     */
    private Context continst;
    /**
     * Null until setData is called; getItemCount and onBindViewHolder read it directly and would
     * throw before then.
     */
    private List<Obj_GalleryList> listinfo;
    /**
     * Optional. When null, a tap on the like icon opens the post screen instead of reporting the
     * like.
     */
    private OnclickListener listener;
    /**
     * Set only by setSingleItem and never cleared; it hides the comment views on every later bind.
     */
    private boolean singleItem = false;
    /**
     * Holds the dialog most recently built by showdialog. onStopVoiceClick and onDialogCancelClick
     * dismiss it, so they rely on showdialog having run first.
     */
    private Dialog_Custom Dialog_CustomeInst;
    private ClsSharedPreference sharedPreference;
    /**
     * Cached once so that each bind can pick the filled or empty like drawable.
     */
    private final Resources resData;

    // Entry points used by the click listener classes
    public static void callVoiceClick(Adapter_Gallery gallery, int position, View view) {
        gallery.onVoiceClick(position, view);
    }

    public static void callLikeClick(Adapter_Gallery gallery, int position, View view) {
        gallery.onLikeClick(position, view);
    }

    public static void callDialogCancelClick(Adapter_Gallery gallery, View view) {
        gallery.onDialogCancelClick(view);
    }

    public static void callVideoClick(Adapter_Gallery gallery, int position, View view) {
        gallery.onVideoClick(position, view);
    }

    public static void callImageClick(Adapter_Gallery gallery, int position, View view) {
        gallery.onImageClick(position, view);
    }

    public static void callStopVoiceClick(Adapter_Gallery gallery, int position, View view) {
        gallery.onStopVoiceClick(position, view);
    }

    /**
     * Looks up the views of one inflated item_gallery row once, so that later binds of the
     * recycled row reuse the same references.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView likeCountText;
        public TextView commentCountText;
        public TextView commentText;
        public TextView commentAuthorText;
        public ImageView likeImage;
        public RichText description;
        public AudioWaveView waveView;
        public ImageView commentImage;
        public View likeLoadingView;
        public View commentLayout;
        public LinearLayout playVoiceLayout;
        public View playVideoCard;
        public ImageView videoImage;
        public View showImageCard;
        public ImageView image;
        public TextView voiceTimeText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            _bindViews(itemView);

        }

        /**
         * Every id must exist in item_gallery. A missing one leaves its field null, and the first
         * bind that touches it throws.
         */
        private void _bindViews(View itemView) {

            waveView = (AudioWaveView) itemView.findViewById(R.id.wave);

            playVoiceLayout = (LinearLayout) itemView.findViewById(R.id.llPlayVoice);

            videoImage = (ImageView) itemView.findViewById(R.id.ivVideo);

            commentImage = (ImageView) itemView.findViewById(R.id.ivComment);

            playVideoCard = (View) itemView.findViewById(R.id.cvPlayVideo);

            showImageCard = (View) itemView.findViewById(R.id.cvShowImage);

            voiceTimeText = (TextView) itemView.findViewById(R.id.tvTimeVoice);

            image = (ImageView) itemView.findViewById(R.id.ivImage);

            likeCountText = (TextView) itemView.findViewById(R.id.tvCountLike);

            likeImage = (ImageView) itemView.findViewById(R.id.ivLike);

            description = (RichText) itemView.findViewById(R.id.rtDes);

            commentCountText = (TextView) itemView.findViewById(R.id.tvCountComment);

            commentAuthorText = (TextView) itemView.findViewById(R.id.tvNameComment);

            commentText = (TextView) itemView.findViewById(R.id.tvTextComment);

            commentLayout = (View) itemView.findViewById(R.id.llComment);

            likeLoadingView = (View) itemView.findViewById(R.id.AVLLoading);

        }

    }


    public Adapter_Gallery(Context continst) {

        this.continst = continst;
        sharedPreference = new ClsSharedPreference(continst);
        resData = continst.getResources();
    }

    @Override
    @NonNull
    public Adapter_Gallery.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView adds the row itself; passing the parent
        // still gives the row the right layout params.
        View itemView = LayoutInflater.from(continst).inflate(R.layout.item_gallery, viewGroup, false);
        return new Adapter_Gallery.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull Adapter_Gallery.ViewHolder viewHolder, final int position) {

        // The likes string is shown as it is. A null value renders as empty text and the count
        // stays visible, since only a non-null empty string hides it.
        viewHolder.likeCountText.setText(listinfo.get(position).getLikes());

        // Visibility is reset before each check because rows are recycled. For example, a row that
        // hid the count for a post with "" likes is later rebound for a post with "5" likes;
        // without this reset the count would stay hidden.
        viewHolder.likeCountText.setVisibility(View.VISIBLE);

        if (listinfo.get(position).getLikes() != null) {
            if (listinfo.get(position).getLikes().length() == 0) {
                viewHolder.likeCountText.setVisibility(View.GONE);
            }
        }
        // While the item's like request is flagged as loading, the spinner takes the place of the
        // like icon so the icon cannot be tapped again.
        if(listinfo.get(position).isLikeLoading()){
            viewHolder.likeLoadingView.setVisibility(View.VISIBLE);
            viewHolder.likeImage.setVisibility(View.GONE);
        }else{
            viewHolder.likeLoadingView.setVisibility(View.GONE);
            viewHolder.likeImage.setVisibility(View.VISIBLE);
        }
        // The listener keeps the position from bind time and reads listinfo only when tapped, so
        // the list must not change order without a rebind.
        viewHolder.likeImage.setOnClickListener(new GalleryClickListener(this, position, 0));


        viewHolder.commentCountText.setText(listinfo.get(position).getComments());

        viewHolder.commentCountText.setVisibility(View.VISIBLE);

        if (listinfo.get(position).getComments().length() == 0) {
            viewHolder.commentCountText.setVisibility(View.GONE);
        }
        // The comment count and the comment icon both open the post screen for this item's uuid.
        viewHolder.commentCountText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoComment(listinfo.get(position).getUuid());
            }
        });
        viewHolder.commentImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoComment(listinfo.get(position).getUuid());
            }
        });
        // The author and the comment text follow the same pattern as the counts: they are shown
        // first, then hidden when their string is empty.
        viewHolder.commentAuthorText.setText(listinfo.get(position).getLast_comment().getAuthor());

        viewHolder.commentAuthorText.setVisibility(View.VISIBLE);

        if (listinfo.get(position).getLast_comment().getAuthor().length() == 0) {
            viewHolder.commentAuthorText.setVisibility(View.GONE);
        }

        viewHolder.commentText.setText(listinfo.get(position).getLast_comment().getDescription());

        viewHolder.commentText.setVisibility(View.VISIBLE);

        if (listinfo.get(position).getLast_comment().getDescription().length() == 0) {
            viewHolder.commentText.setVisibility(View.GONE);
        }


        if (listinfo.get(position).getLiked()) {
            viewHolder.likeImage.setImageDrawable(resData.getDrawable(R.drawable.ic_like_fill));
        } else {
            viewHolder.likeImage.setImageDrawable(resData.getDrawable(R.drawable.ic_like));
        }

        // A null description is replaced by "" so that text from the post this recycled row last
        // showed is cleared.
        if (listinfo.get(position).getDescription() != null) {
            viewHolder.description.setRichText(listinfo.get(position).getDescription(), continst);
        } else {
            viewHolder.description.setRichText("", continst);
        }
        viewHolder.waveView.setScaledData(data);

        // Runs after the shared fields so that the media block and its listeners are set for this
        // position.
        setType(position, viewHolder);

        // This must stay after the visibility resets above; otherwise they would show the comment
        // views again in single-item mode.
        if (singleItem) {
            viewHolder.commentLayout.setVisibility(View.GONE);
            viewHolder.commentImage.setVisibility(View.GONE);
            viewHolder.commentAuthorText.setVisibility(View.GONE);
            viewHolder.commentText.setVisibility(View.GONE);
        }

    }

    /**
     * Opens Act_GallerySingle and passes the post's uuid under the "post_uuid" extra.
     */
    private void gotoComment(String postUuid) {
        Intent intent = new Intent(continst, Act_GallerySingle.class);
        intent.putExtra("post_uuid", postUuid);
        continst.startActivity(intent);
    }

    /**
     * Scans the services reported by ActivityManager and matches the given class by its fully
     * qualified name.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {

        ActivityManager manager = (ActivityManager) continst.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * With no listener, the tap opens the post screen. Otherwise the listener receives the
     * position and the adapter's whole list.
     */
    private void onLikeClick(int position, View v) {
        if(listener==null) {
            gotoComment(listinfo.get(position).getUuid());
        }else{
            listener.OnclickLike(position,listinfo);
        }

    }


    private void onVideoClick(int position, View view) {
        Intent intent = new Intent(continst, Act_VideoPlayer.class);

        try {
            // The video URL is the stored base URL plus the decrypted path. If decryption throws,
            // the stack trace is printed and no player starts.
            intent.putExtra("file_name", sharedPreference.get_file_url() + decrypte_link(listinfo.get(position).getFile().getPath()));
            intent.putExtra("type", "online");
            continst.startActivity(intent);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        }
    }

    private void onImageClick(int position, View v) {

        try {
            ArrayList<String> links = new ArrayList<>();
            // Unlike the video and voice handlers, the image viewer gets the decrypted path
            // without the base URL prefix.
            links.add(decrypte_link(listinfo.get(position).getFile().getPath()));
            Intent intent = new Intent(continst, Act_ShowPic_adpter.class);
            // The viewer receives a one-element list, with the count and the position both set to
            // 1.
            intent.putExtra("img_count", 1);
            intent.putExtra("img_position", 1);
            intent.putStringArrayListExtra("img_url", links);
            continst.startActivity(intent);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        }
    }

    private void onVoiceClick(int position, View view) {

        // Only one player may run. If PlayerService is already active, the user is asked to stop
        // it instead of a second player starting.
        if (!isMyServiceRunning(PlayerService.class)) {
            Intent intent = new Intent(continst, Dialog_Play_Voice.class);
            try {
                // The voice link goes into shared preferences rather than an intent extra, and it
                // is written before Dialog_Play_Voice starts.
                sharedPreference.setLinkVoiceComment(sharedPreference.get_file_url() + decrypte_link(listinfo.get(position).getFile().getPath()));
                continst.startActivity(intent);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (NoSuchPaddingException e) {
                e.printStackTrace();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (InvalidAlgorithmParameterException e) {
                e.printStackTrace();
            } catch (InvalidKeyException e) {
                e.printStackTrace();
            } catch (BadPaddingException e) {
                e.printStackTrace();
            } catch (IllegalBlockSizeException e) {
                e.printStackTrace();
            }
        } else {
            showdialog(position);
        }

    }

    /**
     * Reached from the dialog's confirm button. If the service stopped in the meantime, only the
     * dialog is dismissed.
     */
    private void onStopVoiceClick(int position, View v) {
        Dialog_CustomeInst.dismiss();
        if (isMyServiceRunning(PlayerService.class)) {

            Intent stopIntent = new Intent(continst, PlayerService.class);
            // startService delivers this action to the running PlayerService; the voice dialog is
            // then opened the same way as in onVoiceClick.
            stopIntent.setAction("garvidor.company.training.component.action.stopservicep");
            continst.startService(stopIntent);

            Intent intent = new Intent(continst, Dialog_Play_Voice.class);
            try {
                sharedPreference.setLinkVoiceComment(sharedPreference.get_file_url() + decrypte_link(listinfo.get(position).getFile().getPath()));
                continst.startActivity(intent);
            } catch (UnsupportedEncodingException | NoSuchPaddingException | NoSuchAlgorithmException | InvalidAlgorithmParameterException | InvalidKeyException | BadPaddingException | IllegalBlockSizeException e) {
                e.printStackTrace();
            }
        }
    }

    private void onDialogCancelClick(View v) {
        Dialog_CustomeInst.dismiss();
    }

    /**
     * Builds a new dialog on each call and replaces the field. The confirm listener carries the
     * position so the stop handler can open that post's voice. Cancel goes through
     * DispatchClickListener.
     */
    private void showdialog(int position) {
        Dialog_CustomeInst = new Dialog_Custom(continst, new GalleryClickListener(this, position, 1), new DispatchClickListener(16, this));
        Dialog_CustomeInst.setMessag("برای پخش صوت ابتدا بایستی به صورت کامل پخش کننده فایل را ببندید ، آیا مایل به بستن پخش کننده فایل میباشید؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setTitle("بستن پخش کننده فایل");
        Dialog_CustomeInst.setCancelText("فعلا نه");
        Dialog_CustomeInst.show();
    }

    /**
     * Base64-decodes the path and decrypts it with AES/CBC/PKCS5Padding, using the key from
     * Global.getkt(0). Zero bytes are then trimmed and the result is decoded as UTF-8. Every
     * checked exception passes to the caller, and each caller catches them and only logs.
     */
    public String decrypte_link(String path) throws UnsupportedEncodingException, NoSuchPaddingException, NoSuchAlgorithmException, InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {

        byte[] encryptedByte = path.getBytes();
        byte[] job = Global.getkt(0).getBytes();
        IvParameterSpec iv = new IvParameterSpec("0000000000000000".getBytes());
        SecretKeySpec keySpec = new SecretKeySpec(job, "AES");

        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");

        cipher.init(Cipher.DECRYPT_MODE, keySpec, iv);
        byte[] bytess = cipher.doFinal(Base64.decode(encryptedByte, Base64.DEFAULT));


        // Counts every zero byte in the plaintext and drops that many bytes from the end. For
        // example, the 9 bytes "a/b.jpg" plus two zeros give a count of 2, leaving "a/b.jpg". With
        // no zeros, the array is used unchanged.
        byte[] newBytes = bytess;
        if (bytess.length > 0) {
            int zeroCount = 0;
            for (int i = bytess.length - 1; i >= 0; i--) {
                if (bytess[i] == 0) {
                    zeroCount++;
                }
            }

            if (zeroCount > 0) {
                newBytes = new byte[bytess.length - zeroCount];
                System.arraycopy(bytess, 0, newBytes, 0, bytess.length - zeroCount);
            }
        }
        String new_path = new String(newBytes, "UTF-8");
        return new_path;
    }

    /**
     * Returns the adapter's own list rather than a copy, so changes made through it affect the
     * rows.
     */
    public List<Obj_GalleryList> getData() {
        return listinfo;
    }

    /**
     * Throws if setData has not yet supplied a list.
     */
    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    /**
     * Only swaps the reference and notifies nothing, so the caller must call a notify method to
     * redraw.
     */
    public void setData(List<Obj_GalleryList> data) {
        listinfo = data;
    }

    public void setListener(OnclickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the tapped position along with the full list, so the implementer can look up or
     * update the item itself.
     */
    public interface OnclickListener {
        void OnclickLike(int id, List<Obj_GalleryList> listinfo);
    }

    /**
     * Affects only later binds; rows already on screen keep their comment views until they are
     * rebound.
     */
    public void setSingleItem() {
        singleItem = true;
    }

    /**
     * Shows one media block by file type: 1 is video, 2 is voice, and 0 with a non-null path is an
     * image. Any other case hides all three.
     */
    public void setType(int position, ViewHolder viewHolder) {

        // The video cover is loaded from the base URL plus the cover value, without decryption.
        if (listinfo.get(position).getFile().getType() == 1) {
            viewHolder.playVideoCard.setVisibility(View.VISIBLE);
            viewHolder.playVoiceLayout.setVisibility(View.GONE);
            viewHolder.showImageCard.setVisibility(View.GONE);
            Glide.with(continst)
                    .load(sharedPreference.get_file_url() + listinfo.get(position).getFile().getCover())
                    .placeholder(R.drawable.ic_placholder_large)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate().into(viewHolder.videoImage);

        } else if (listinfo.get(position).getFile().getType() == 2) {
            viewHolder.playVoiceLayout.setVisibility(View.VISIBLE);
            viewHolder.playVideoCard.setVisibility(View.GONE);
            viewHolder.showImageCard.setVisibility(View.GONE);
            // The voice length is shown as its raw value, with no formatting.
            viewHolder.voiceTimeText.setText("" + listinfo.get(position).getFile().getTime());

        } else if (listinfo.get(position).getFile().getType() == 0 && listinfo.get(position).getFile().getPath() != null) {
            // Reached only for type 0 with a path; type 0 with a null path falls to the last
            // branch and shows no media.
            viewHolder.playVoiceLayout.setVisibility(View.GONE);
            viewHolder.playVideoCard.setVisibility(View.GONE);
            viewHolder.showImageCard.setVisibility(View.VISIBLE);
            String link = "";
            try {
                link = sharedPreference.get_file_url() + decrypte_link(listinfo.get(position).getFile().getPath());
                Glide.with(continst)
                        .load(link)
                        .placeholder(R.drawable.ic_placholder_large)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .dontAnimate().into(viewHolder.image);
            } catch (UnsupportedEncodingException | InvalidAlgorithmParameterException | NoSuchPaddingException | NoSuchAlgorithmException | InvalidKeyException | BadPaddingException | IllegalBlockSizeException e) {
                // A decryption failure is only logged, and no Glide load is started for this bind.
                e.printStackTrace();
            }

        } else {
            viewHolder.playVoiceLayout.setVisibility(View.GONE);
            viewHolder.playVideoCard.setVisibility(View.GONE);
            viewHolder.showImageCard.setVisibility(View.GONE);
        }
        // Listeners are set on all three blocks whatever the type; the hidden blocks simply
        // receive no taps. Each bind replaces the listeners from the previous bind.
        viewHolder.playVideoCard.setOnClickListener(new GalleryClickListener(this, position, 2));
        viewHolder.showImageCard.setOnClickListener(new GalleryClickListener(this, position, 3));
        viewHolder.playVoiceLayout.setOnClickListener(new GalleryClickListener(this, position, 4));

    }

}
