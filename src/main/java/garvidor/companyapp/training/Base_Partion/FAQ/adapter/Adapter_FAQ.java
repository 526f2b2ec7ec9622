/*
 * Binds a list of FAQ entries into expandable RecyclerView rows, each with a rich-text title, an
 * answer and an optional attachment. The expanded flag lives on each Obj_FAQ, so recycled rows
 * reopen in the state the user left them. setType picks which attachment card is visible from the
 * file type. Stored file paths are encrypted: decrypte_link decodes them with base64 and AES/CBC,
 * and the result is usually prefixed with the file URL kept in ClsSharedPreference. Row clicks go
 * through FaqClickListener and AdapterClickListener into the dispatch methods, which open the
 * video player, the image viewer or the voice dialog. The voice path first checks whether
 * PlayerService is already running. setData must be called before the list is shown, since
 * getItemCount and binding read listinfo directly.
 */
package garvidor.companyapp.training.Base_Partion.FAQ.adapter;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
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

import faq_click.FaqClickListener;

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

import net.cachapa.expandablelayout.ExpandableLayout;

import rm.com.audiowave.AudioWaveView;

import garvidor.companyapp.training.Base_Partion.Act_ShowPic_adpter;
import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.Course.Adapter.AdapterClickListener;
import garvidor.companyapp.training.Base_Partion.FAQ.model.Obj_FAQ;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Dialog.Dialog_Play_Voice;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.RichText;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Service.PlayerService;

public class Adapter_FAQ extends RecyclerView.Adapter<Adapter_FAQ.ViewHolder> {

    /**
     * A fixed sample array is given to every row's wave view. The waveform drawn is therefore the
     * same for every voice item and is not read from the audio.
     */
    private final byte[] data = {
            10, 50, 100, 50, 10, 50, 100, 50, 10, 50, 100, 50, 10, 50, 100, 50,
            10, 50, 100, 50, 10, 50, 100, 50, 10, 50, 100, 50, 10, 50, 100, 50,
            10, 50, 100, 50, 10, 50, 100, 50, 10, 50, 100, 50, 10, 50, 100, 50,
            10};
    private Context continst;
    private List<Obj_FAQ> listinfo;
    private ClsSharedPreference sharedPreference;

    // Entry points used by the click listener classes to reach the private handlers
    public static void invokeStopVoice(Adapter_FAQ faq, int position, View view) {
        faq.dispatchStopVoice(position, view);
    }

    public static void invokeOpenVideo(Adapter_FAQ faq, int position, View view) {
        faq.dispatchOpenVideo(position, view);
    }

    public static void invokePlayVoice(Adapter_FAQ faq, int position, View view) {
        faq.dispatchPlayVoice(position, view);
    }

    public static void invokeShowImage(Adapter_FAQ faq, int position, View view) {
        faq.dispatchShowImage(position, view);
    }

    public static void invokeDismiss(Adapter_FAQ faq, View view) {
        faq.dispatchDismiss(view);
    }

    public static void invokeToggleExpand(Adapter_FAQ faq, ViewHolder holder, int position, View view) {
        faq.dispatchToggleExpand(holder, position, view);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        holder.titleRichText.setRichText(listinfo.get(position).getTitle(), continst);
        // A null description is bound as an empty string, so a recycled holder does not keep the
        // answer text of the row it showed before.
        if (listinfo.get(position).getDescription() != null)
            holder.answerRichText.setRichText(listinfo.get(position).getDescription(), continst);
        else
            holder.answerRichText.setRichText("", continst);


        // The arrow listener gets the holder as well as the position, because dispatchToggleExpand
        // reads and changes that holder's views directly.
        holder.arrowImage.setOnClickListener(new AdapterClickListener(this, holder, position, 3));
        // The layout is set from the model flag on every bind, so expanded rows stay expanded
        // after scrolling and reuse.
        if (listinfo.get(position).isExpand()) {
            holder.arrowImage.setImageDrawable(continst.getResources().getDrawable(R.drawable.ic_arrow_drop_up_black_24dp));
            holder.expandableLayout.setExpanded(true);
        } else {
            holder.arrowImage.setImageDrawable(continst.getResources().getDrawable(R.drawable.ic_arrow_drop_down_black_24dp));
            holder.expandableLayout.setExpanded(false);
        }

        holder.waveView.setScaledData(data);
        setType(position, holder);
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(continst).inflate(R.layout.item_faq, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Only the context and preferences are set here; listinfo stays null until setData is called.
     */
    public Adapter_FAQ(Context c) {
        this.continst = c;
        sharedPreference = new ClsSharedPreference(continst);
    }


    /**
     * Finds a service by comparing the given class name with each entry ActivityManager reports as
     * running. It returns false if none matches, including when the list is empty.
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


    private void showdialog(final int position) {
        // This is the only place Dialog_CustomeInst is assigned. OK is wired to FaqClickListener
        // code 0 for this position, and cancel goes through DispatchClickListener code 9. The
        // dismiss calls in dispatchStopVoice and dispatchDismiss rely on this having run first.
        Dialog_CustomeInst = new Dialog_Custom(continst, new FaqClickListener(this, position, 0), new DispatchClickListener(9, this));
        Dialog_CustomeInst.setMessag("برای پخش صوت ابتدا بایستی به صورت کامل پخش کننده فایل را ببندید ، آیا مایل به بستن پخش کننده فایل میباشید؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setTitle("بستن پخش کننده فایل");
        Dialog_CustomeInst.setCancelText("فعلا نه");
        Dialog_CustomeInst.show();
    }

    /**
     * The input is treated as base64 text. It is decoded and then decrypted with
     * AES/CBC/PKCS5Padding, using the bytes of Global.getkt(0) as the key and a fixed 16-character
     * IV. Any cipher or encoding failure is thrown to the caller; every caller here catches it and
     * only prints the stack trace.
     */
    public String decrypte_link(String input_hash) throws UnsupportedEncodingException, NoSuchPaddingException, NoSuchAlgorithmException, InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {

        IvParameterSpec ivSpec;
        SecretKeySpec newKey;
        Cipher cipher;

        String iv = "0000000000000000";
        byte[] input = input_hash.getBytes();
        byte[] key = Global.getkt(0).getBytes();
        ivSpec = new IvParameterSpec(iv.getBytes());
        newKey = new SecretKeySpec(key, "AES");
        cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, newKey, ivSpec);
        byte[] dec = cipher.doFinal(Base64.decode(input, 0));


        byte[] resurlt = dec;

        // Drop as many bytes from the end as there are zero bytes in the result
        if (resurlt.length > 0) {
            int count = 0;
            // Every zero byte in the whole array is counted, wherever it sits, and that many bytes
            // are cut from the end. For example, a 10-byte result ending in two zero bytes becomes
            // its first 8 bytes.
            for (int ii = resurlt.length - 1; ii >= 0; ii--) {
                if (resurlt[ii] == 0)
                    count++;
            }

            if (count > 0) {
                byte[] output = new byte[resurlt.length - count];
                System.arraycopy(resurlt, 0, output, 0, resurlt.length - count);
                resurlt = output;
            }

        }


        // The remaining bytes are read as UTF-8; an empty result gives an empty string.
        return new String(resurlt, "UTF-8");

    }


    /**
     * Holds the row views, found once when the holder is created and reused on each bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public RichText titleRichText;
        public RichText answerRichText;
        public AudioWaveView waveView;
        public LinearLayout voiceLayout;
        public ImageView videoImage;
        public View playVideoCard;
        public View showImageCard;
        public TextView voiceTimeText;
        public ImageView image;
        public ImageView arrowImage;
        public ExpandableLayout expandableLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            _bindViews(itemView);
        }

        private void _bindViews(View itemView) {
            titleRichText = itemView.findViewById(R.id.rtTitle);
            answerRichText = itemView.findViewById(R.id.rtAnswer);
            waveView = itemView.findViewById(R.id.wave);
            voiceLayout = itemView.findViewById(R.id.llPlayVoice);
            videoImage = itemView.findViewById(R.id.ivVideo);
            playVideoCard = itemView.findViewById(R.id.cvPlayVideo);
            showImageCard = itemView.findViewById(R.id.cvShowImage);
            voiceTimeText = itemView.findViewById(R.id.tvTimeVoice);
            image = itemView.findViewById(R.id.ivImage);
            arrowImage = itemView.findViewById(R.id.ivArrow);
            expandableLayout = itemView.findViewById(R.id.expandableLayout);
        }
    }


    /**
     * The decision follows the holder's current layout state, not the model. The model is written
     * as well, so the next bind shows the same state.
     */
    private void dispatchToggleExpand(ViewHolder holder, int position, View view) {
        if (holder.expandableLayout.isExpanded()) {
            listinfo.get(position).setExpand(false);
            holder.arrowImage.setImageDrawable(continst.getResources().getDrawable(R.drawable.ic_arrow_drop_down_black_24dp));
            holder.expandableLayout.setExpanded(false);
        } else {
            listinfo.get(position).setExpand(true);
            holder.arrowImage.setImageDrawable(continst.getResources().getDrawable(R.drawable.ic_arrow_drop_up_black_24dp));
            holder.expandableLayout.setExpanded(true);
        }
    }

    private void dispatchOpenVideo(int position, View view) {
        Intent intent = new Intent(continst, Act_VideoPlayer.class);
        try {
            // The video player receives the file URL from preferences joined to the decrypted
            // path, with type "online". If decryption fails, no activity is started.
            intent.putExtra("file_name", sharedPreference.get_file_url() + decrypte_link(listinfo.get(position).getFile().getPath()));
            intent.putExtra("type", "online");
            continst.startActivity(intent);
        } catch (UnsupportedEncodingException | NoSuchPaddingException | NoSuchAlgorithmException | InvalidAlgorithmParameterException | InvalidKeyException | BadPaddingException | IllegalBlockSizeException e) {
            e.printStackTrace();
        }
    }

    private void dispatchShowImage(int position, View view) {
        try {
            ArrayList<String> imagelist = new ArrayList<>();
            // Only the decrypted path, with no file-URL prefix, is placed in a one-item list for
            // the image viewer, along with a count of 1 and a position of 1.
            imagelist.add(decrypte_link(listinfo.get(position).getFile().getPath()));
            Intent intent = new Intent(continst, Act_ShowPic_adpter.class);
            intent.putExtra("img_count", 1);
            intent.putExtra("img_position", 1);
            intent.putStringArrayListExtra("img_url", imagelist);
            continst.startActivity(intent);
        } catch (UnsupportedEncodingException | NoSuchPaddingException | NoSuchAlgorithmException | InvalidAlgorithmParameterException | InvalidKeyException | BadPaddingException | IllegalBlockSizeException e) {
            e.printStackTrace();
        }

    }

    private void dispatchPlayVoice(int position, View view) {
        // If PlayerService is not running, the full voice link is stored in preferences for
        // Dialog_Play_Voice to read, and that dialog is opened. Otherwise the user is first asked
        // through showdialog.
        if (!isMyServiceRunning(PlayerService.class)) {
            Intent i = new Intent(continst, Dialog_Play_Voice.class);
            try {
                sharedPreference.setLinkVoiceComment(sharedPreference.get_file_url() + decrypte_link(listinfo.get(position).getFile().getPath()));
                continst.startActivity(i);
            } catch (UnsupportedEncodingException | NoSuchPaddingException | NoSuchAlgorithmException | InvalidAlgorithmParameterException | InvalidKeyException | BadPaddingException | IllegalBlockSizeException e) {
                e.printStackTrace();
            }
        } else {
            showdialog(position);
        }
    }

    private void dispatchStopVoice(int position, View view) {
        // This assumes showdialog has already created Dialog_CustomeInst; without it this line
        // throws a NullPointerException.
        Dialog_CustomeInst.dismiss();

        if (isMyServiceRunning(PlayerService.class)) {
            Intent mServiceIntent = new Intent(continst, PlayerService.class);
            // PlayerService is sent the stop action as a startService command before the voice
            // dialog opens with the new link. If the service has already stopped, the dialog is
            // closed and nothing else happens.
            mServiceIntent.setAction("garvidor.company.training.component.action.stopservicep");
            continst.startService(mServiceIntent);

            Intent i = new Intent(continst, Dialog_Play_Voice.class);
            try {
                sharedPreference.setLinkVoiceComment(sharedPreference.get_file_url() + decrypte_link(listinfo.get(position).getFile().getPath()));
                continst.startActivity(i);
            } catch (UnsupportedEncodingException | NoSuchPaddingException | NoSuchAlgorithmException | InvalidAlgorithmParameterException | InvalidKeyException | BadPaddingException | IllegalBlockSizeException e) {
                e.printStackTrace();
            }
        }
    }

    private void dispatchDismiss(View view) {
        Dialog_CustomeInst.dismiss();
    }


    /**
     * This is the last dialog built by showdialog; it is shared by all rows and replaced on each
     * call.
     */
    private Dialog_Custom Dialog_CustomeInst;

    public List<Obj_FAQ> getData() {
        return listinfo;
    }

    @Override
    public int getItemCount() {
        // This throws if setData has not been called, because listinfo is still null.
        return listinfo.size();
    }

    /**
     * The list is stored by reference, and notifyDataSetChanged is not called here; the caller has
     * to refresh the adapter after replacing data.
     */
    public void setData(List<Obj_FAQ> list) {
        this.listinfo = list;
    }


    public void setType(final int position, final ViewHolder holder) {

        // getFile() must be non-null for every item. Type 1 shows the video card with its cover, 2
        // shows the voice row, and 0 with a non-null path shows the image card. Anything else,
        // including type 0 with a null path, hides all three.
        if (listinfo.get(position).getFile().getType() == 1) {
            holder.playVideoCard.setVisibility(View.VISIBLE);
            holder.voiceLayout.setVisibility(View.GONE);
            holder.showImageCard.setVisibility(View.GONE);
            // The cover path is used as stored and is not passed through decrypte_link, unlike the
            // image and voice paths.
            Glide.with(continst).load(sharedPreference.get_file_url() + listinfo.get(position).getFile().getCover())
                    .placeholder(R.drawable.ic_placholder_large)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .into(holder.videoImage);

        } else if (listinfo.get(position).getFile().getType() == 2) {
            holder.voiceLayout.setVisibility(View.VISIBLE);
            holder.playVideoCard.setVisibility(View.GONE);
            holder.showImageCard.setVisibility(View.GONE);
            // The time value is turned into text by string concatenation, for example 125 becomes
            // "125", with no formatting.
            holder.voiceTimeText.setText("" + listinfo.get(position).getFile().getTime());
        } else if (listinfo.get(position).getFile().getType() == 0 && listinfo.get(position).getFile().getPath() != null) {
            holder.voiceLayout.setVisibility(View.GONE);
            holder.playVideoCard.setVisibility(View.GONE);
            holder.showImageCard.setVisibility(View.VISIBLE);
            try {
                // If decryption throws, the image card stays visible but no image is loaded into
                // it.
                Glide.with(continst).load(sharedPreference.get_file_url() + decrypte_link(listinfo.get(position).getFile().getPath()))
                        .placeholder(R.drawable.ic_placholder_large)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .dontAnimate()
                        .into(holder.image);
            } catch (UnsupportedEncodingException | InvalidAlgorithmParameterException | NoSuchPaddingException | NoSuchAlgorithmException | InvalidKeyException | BadPaddingException | IllegalBlockSizeException e) {
                e.printStackTrace();
            }
        } else {
            holder.voiceLayout.setVisibility(View.GONE);
            holder.playVideoCard.setVisibility(View.GONE);
            holder.showImageCard.setVisibility(View.GONE);
        }

        // All three listeners are attached on every bind, even to hidden cards. Codes 1, 2 and 3
        // stand for video, image and voice, with the current position captured.
        holder.playVideoCard.setOnClickListener(new FaqClickListener(this, position, 1));
        holder.showImageCard.setOnClickListener(new FaqClickListener(this, position, 2));
        holder.voiceLayout.setOnClickListener(new FaqClickListener(this, position, 3));
    }


}
