/*
 * Renders a channel's message list in a RecyclerView, choosing one of six row layouts from the
 * type code of each message's attached file. For each row it binds the title, rich description,
 * pin mark, tag strip, view count, vote bar and comments button. Voice, pdf/zip and video rows
 * look for a local copy of the file and compare its length with the declared size to switch
 * between download, play, delete and save controls. Clicks forward votes to the onClick callback
 * set with setListener, open other activities, or start SaveFileAsync and SaveImageAsync, which
 * write into the public Download folder. setData must supply the list before the adapter is
 * attached, and the dialog and progress-dialog fields are shared by every row, so only the most
 * recent of each is held.
 */
package garvidor.companyapp.training.Base_Partion.Channel.Adapter;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import garvidor.companyapp.training.Base_Partion.Act_ShowPic_adpter;
import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelComment.Act_ChannelComment;
import garvidor.companyapp.training.Base_Partion.Channel.Dialog.Dialog_Downloading;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Carets;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Carets;
import garvidor.companyapp.training.Base_Partion.Pdfact;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Dialog.Dialog_Play_Voice;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Obj_Message;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.GridSpacingItemDecoration;
import garvidor.companyapp.training.Component.RichText;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Service.PlayerService;

public class Adapter_Single_Channel extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int DIALOG_DOWNLOAD_PROGRESS = 0;
    /**
     * View-type codes produced by getItemViewType and switched on in onCreateViewHolder; only
     * their distinctness matters. Adding a layout means adding a code here, a case there and a
     * branch in onBindViewHolder.
     */
    private static final int VIEW_TEXT_ITEM = 1;
    private static final int VIEW_PICTURE_ITEM = 2;
    private static final int VIEW_VIDEO_ITEM = 3;
    private static final int VIEW_VOICE_ITEM = 4;
    private static final int VIEW_DATE_ITEM = 5;
    private static final int VIEW_PDF_ITEM = 6;
    /**
     * Width in pixels supplied through setData. Voice and pdf rows make their download button a
     * square of screenWidth / 9, so a width of 1080 gives a 120 by 120 button, and a width left at
     * 0 collapses it.
     */
    public int screenWidth;
    /**
     * Set by dialog_stopservice just before it shows its dialog and read by that dialog's confirm
     * click, so it decides which player opens after the running audio is paused.
     */
    public String mediaType;
    /**
     * Set by setData and sent as the "channel_name" extra every time a row opens
     * Dialog_Downloading.
     */
    public String channelName;
    /**
     * Backing list held by reference, not copied: setData stores it, and getData and the vote
     * callback hand out the same object, so clear and removeItem change the caller's list too. It
     * stays null until setData runs, and getItemCount would throw before then.
     */
    private List<Obj_Message> listinfo;
    private Animation pulse;
    /**
     * Voice holder whose player was last started or last bound showing the pause icon;
     * setDataToLastPlayer redraws only this row while its position is still valid.
     */
    private ViewHolderVoice lastPlayerHolder;
    /**
     * One dialog slot shared by the stop-playback and delete confirmations. Each new dialog
     * replaces the reference, and the dismiss calls in the click handlers act on whichever dialog
     * was created last.
     */
    private Dialog_Custom Dialog_CustomeInst;
    /**
     * Progress dialog shared by SaveFileAsync and SaveImageAsync. Each task creates a new one in
     * onPreExecute, overwriting this field, and dismisses whatever the field holds in
     * onPostExecute.
     */
    private ProgressDialog mProgressDialog;

    private int id_post;

    /**
     * Receives every like and dislike click. It must be set through setListener before a vote
     * button is pressed, because the click methods call it without a null check.
     */
    private onClick listener;
    private int max_upload;
    private boolean vote_up = false, vote_down = false;
    /**
     * Reassigned on every bind of a non-date row, so these two fields only describe the last bound
     * row. Each row's nested RecyclerView keeps the adapter instance it was given at its own bind.
     */
    private Adapter_Carets adapter_carets;
    private List<Obj_Carets> carets;
    private String search = "";
    /**
     * Context used to inflate layouts, start activities and services, show toasts and dialogs, and
     * read resources.
     */
    private Context continst;
    /**
     * Local database helper; confirmDeleteFile opens it, deletes one file record and closes it
     * again for each deletion.
     */
    private DbAdapter dbAdapter;
    /**
     * Preference store. Its base file URL is prefixed to relative paths for Glide, and its link
     * name and link file entries are written just before a download or playback starts.
     */
    private ClsSharedPreference sharedPreference;

    /**
     * Creates the preference and database helpers once per adapter; the list, width and channel
     * name arrive later through setData.
     */
    public Adapter_Single_Channel(Context context) {
        this.continst = context;
        sharedPreference = new ClsSharedPreference(continst);
        dbAdapter = new DbAdapter(continst);
    }

    /**
     * Picks the layout from the message's file. A null path means a text post; otherwise type 0
     * gives picture, 1 video, 2 voice, 3 and 4 the pdf layout, and any other code the date layout.
     * A message with path "a.pdf" and type 3 binds as ViewHolderPdf, while a null path binds as
     * text whatever its type.
     */
    @Override
    public int getItemViewType(int position) {
        int result = 0;
        // getFile() is dereferenced before any null test, so every message, even a text one, must
        // carry a file object whose path is null when there is no attachment.
        if (listinfo.get(position).getFile().getPath() == null) {
            result = VIEW_TEXT_ITEM;
        } else {
            if (listinfo.get(position).getFile() != null && listinfo.get(position).getFile().getType() == 0) {//image
                result = VIEW_PICTURE_ITEM;
            } else if (listinfo.get(position).getFile().getType() == 1) {//video
                result = VIEW_VIDEO_ITEM;
            } else if (listinfo.get(position).getFile().getType() == 2) {//voice
                result = VIEW_VOICE_ITEM;
            } else if (listinfo.get(position).getFile().getType() == 3 || listinfo.get(position).getFile().getType() == 4) {//pdf, zip
                result = VIEW_PDF_ITEM;
            } else {
                result = VIEW_DATE_ITEM;
            }
        }
        return result;
    }

    /**
     * Inflates the layout for the code chosen by getItemViewType. attachToRoot is false because
     * RecyclerView adds the row to the parent itself, and an unknown code falls back to the text
     * layout.
     */
    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case VIEW_TEXT_ITEM:
                view = LayoutInflater.from(continst).inflate(R.layout.item_channel_text, parent, false);
                return new ViewHolderText(view);
            case VIEW_PICTURE_ITEM:
                view = LayoutInflater.from(continst).inflate(R.layout.item_channel_img, parent, false);
                return new ViewHolderPicture(view);
            case VIEW_VOICE_ITEM:
                view = LayoutInflater.from(continst).inflate(R.layout.item_channel_voice, parent, false);
                return new ViewHolderVoice(view);
            case VIEW_PDF_ITEM:
                view = LayoutInflater.from(continst).inflate(R.layout.item_channel_pdf, parent, false);
                return new ViewHolderPdf(view);
            case VIEW_VIDEO_ITEM:
                view = LayoutInflater.from(continst).inflate(R.layout.item_channel_video, parent, false);
                return new ViewHolderVideo(view);
            case VIEW_DATE_ITEM:
                view = LayoutInflater.from(continst).inflate(R.layout.item_channel_date, parent, false);
                return new ViewHolderDate(view);
            default:
                view = LayoutInflater.from(continst).inflate(R.layout.item_channel_text, parent, false);
                return new ViewHolderText(view);
        }
    }

    /**
     * Binds one row by testing the holder's class rather than the view-type code. Every branch
     * sets each visibility, colour and listener explicitly, because holders are recycled and would
     * otherwise keep the previous message's state. Listeners capture the bind-time position and
     * call listinfo.get(position) when clicked, so they act on whatever message sits at that index
     * at click time.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ViewHolderText) {
            ViewHolderText viewHolder = (ViewHolderText) holder;
            // A new tag adapter and list for this row; the fields are shared, so these assignments
            // only matter until the next bind.
            adapter_carets = new Adapter_Carets(continst, "file");
            carets = new ArrayList<>();
            viewHolder.rv_list.setHasFixedSize(true);
            viewHolder.rv_list.setNestedScrollingEnabled(true);
            // One span with HORIZONTAL orientation lays the tags out as a single scrolling line.
            viewHolder.rv_list.setLayoutManager(new Global.RtlGridLayoutManager(continst, 1, GridLayoutManager.HORIZONTAL, false));

            // Vote type 0 reaches onTextLikeClick and 1 reaches onTextDislikeClick, which call the
            // external listener with +1 or -1 and the matching button and progress view.
            viewHolder.rl_like.setOnClickListener(new TextVoteListener(this, position, viewHolder, 0));
            viewHolder.rl_dislike.setOnClickListener(new TextVoteListener(this, position, viewHolder, 1));

            // Tags are copied item by item into a fresh list, so the nested adapter does not hold
            // the message's own tag list.
            for (int i = 0; i < listinfo.get(position).getTags().size(); i++) {
                Obj_Carets carets_Child = listinfo.get(position).getTags().get(i);
                carets.add(carets_Child);
            }
            adapter_carets.setData(carets);
            viewHolder.rv_list.setAdapter(adapter_carets);

            // With no tags, both the strip and its separator are GONE and the card reserves no
            // space for them; any tag makes both VISIBLE again.
            if (carets.size() == 0) {
                viewHolder.rv_list.setVisibility(View.GONE);
                viewHolder.viewSeparator.setVisibility(View.GONE);
            } else {
                viewHolder.rv_list.setVisibility(View.VISIBLE);
                viewHolder.viewSeparator.setVisibility(View.VISIBLE);
            }

            // setContent parses the title as HTML and renders the description through RichText.
            setContent(viewHolder.tvTitle, viewHolder.tvContent, listinfo.get(position));
            setPin(viewHolder.ivPin, listinfo.get(position));
            viewHolder.tvTime.setText(listinfo.get(position).getTime() + "");
            viewHolder.tvView.setText(listinfo.get(position).getSeen_count() + "");

            // Comment status 1 shows the comments row and any other value hides it; the click
            // handler below checks the same flag again.
            if (listinfo.get(position).getDetail().getComment_status() == 1) {
                viewHolder.cl_show_comment.setVisibility(View.VISIBLE);
            } else {
                viewHolder.cl_show_comment.setVisibility(View.GONE);
            }

            // The post's vote mode decides the bar: 2 shows like and dislike, 1 shows like only
            // with dislike GONE, and any other value makes the whole bar INVISIBLE so it keeps its
            // space in the card.
            if (listinfo.get(position).getDetail().getVote_status() == 2) {
                viewHolder.tv_like.setText(listinfo.get(position).getLikes_count() + "");
                viewHolder.tv_dislike.setText(listinfo.get(position).getDisLikes_count() + "");
                viewHolder.rl_dislike.setVisibility(View.VISIBLE);
                viewHolder.rl_like.setVisibility(View.VISIBLE);
                viewHolder.llvote.setVisibility(View.VISIBLE);

                // The user's own vote colours the buttons: 1 shows the green like icon and green
                // count, -1 the red dislike icon and red count, anything else both grey. Each case
                // sets all four icons and both colours, so a recycled row never keeps another
                // message's highlight.
                if (listinfo.get(position).getVote_status() == 1) {//like
                    viewHolder.iv_like.setVisibility(View.INVISIBLE);
                    viewHolder.iv_like_green.setVisibility(View.VISIBLE);
                    viewHolder.tv_like.setTextColor(continst.getResources().getColor(R.color.green_389a3c));
                    viewHolder.iv_dislike_red.setVisibility(View.INVISIBLE);
                    viewHolder.iv_dislike.setVisibility(View.VISIBLE);
                    viewHolder.tv_dislike.setTextColor(continst.getResources().getColor(R.color.gray_a2a2a2));
                } else if (listinfo.get(position).getVote_status() == -1) {//dislike
                    viewHolder.iv_dislike_red.setVisibility(View.VISIBLE);
                    viewHolder.tv_dislike.setTextColor(continst.getResources().getColor(R.color.red_961406));
                    viewHolder.iv_dislike.setVisibility(View.INVISIBLE);
                    viewHolder.iv_like.setVisibility(View.VISIBLE);
                    viewHolder.iv_like_green.setVisibility(View.INVISIBLE);
                    viewHolder.tv_like.setTextColor(continst.getResources().getColor(R.color.gray_a2a2a2));
                } else {
                    viewHolder.iv_like.setVisibility(View.VISIBLE);
                    viewHolder.iv_like_green.setVisibility(View.INVISIBLE);
                    viewHolder.iv_dislike_red.setVisibility(View.INVISIBLE);
                    viewHolder.iv_dislike.setVisibility(View.VISIBLE);
                    viewHolder.tv_like.setTextColor(continst.getResources().getColor(R.color.gray_a2a2a2));
                    viewHolder.tv_dislike.setTextColor(continst.getResources().getColor(R.color.gray_a2a2a2));
                }
            } else if (listinfo.get(position).getDetail().getVote_status() == 1) {
                // In like-only mode the dislike count is still written into the hidden view, and
                // only the like icon and colour follow the user's vote; a -1 vote shows as the
                // grey, unselected like.
                viewHolder.tv_like.setText(listinfo.get(position).getLikes_count() + "");
                viewHolder.tv_dislike.setText(listinfo.get(position).getDisLikes_count() + "");
                viewHolder.rl_dislike.setVisibility(View.GONE);
                viewHolder.rl_like.setVisibility(View.VISIBLE);
                viewHolder.llvote.setVisibility(View.VISIBLE);
                if (listinfo.get(position).getVote_status() == 1) {//like
                    viewHolder.iv_like.setVisibility(View.INVISIBLE);
                    viewHolder.iv_like_green.setVisibility(View.VISIBLE);
                    viewHolder.tv_like.setTextColor(continst.getResources().getColor(R.color.green_389a3c));
                } else {
                    viewHolder.iv_like.setVisibility(View.VISIBLE);
                    viewHolder.iv_like_green.setVisibility(View.INVISIBLE);
                    viewHolder.tv_like.setTextColor(continst.getResources().getColor(R.color.gray_a2a2a2));
                }

            } else {
                // The bar becomes INVISIBLE while its counts and icons are left as the previous
                // bind set them.
                viewHolder.llvote.setVisibility(View.INVISIBLE);
            }

            // When comments are enabled at click time, opens Act_ChannelComment with the message
            // uuid as "messageTitle_uuid"; otherwise a short toast appears and nothing opens.
            viewHolder.rl_show_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listinfo.get(position).getDetail().getComment_status() == 1) {
                        Intent intent = new Intent(continst, Act_ChannelComment.class);
                        intent.putExtra("messageTitle_uuid", listinfo.get(position).getUuid());
                        continst.startActivity(intent);
                    } else {
                        Toast.makeText(continst, "لیست نظرات برای این پست غیر فعال می باشد.", Toast.LENGTH_SHORT).show();
                    }
                }
            });

        } else if (holder instanceof ViewHolderPicture) {
            // Picture row: the same tag, vote and comment rules as the text row, plus the image,
            // its full-screen viewer and a save button.
            ViewHolderPicture viewHolder = (ViewHolderPicture) holder;
            adapter_carets = new Adapter_Carets(continst, "file");
            carets = new ArrayList<>();
            viewHolder.rv_list.setHasFixedSize(true);
            viewHolder.rv_list.setNestedScrollingEnabled(true);
            viewHolder.rv_list.setLayoutManager(new Global.RtlGridLayoutManager(continst, 1, GridLayoutManager.HORIZONTAL, false));
            // a recycled holder already carries the decoration
            if (viewHolder.rv_list.getItemDecorationCount() == 0) {
                viewHolder.rv_list.addItemDecoration(new GridSpacingItemDecoration(2, 3, true));
            }

            // Vote type 0 and 1 reach onPictureLikeClick and onPictureDislikeClick, which pass +1
            // or -1 to the listener.
            viewHolder.rl_like.setOnClickListener(new PictureVoteListener(this, position, viewHolder, 0));
            viewHolder.rl_dislike.setOnClickListener(new PictureVoteListener(this, position, viewHolder, 1));

            for (int i = 0; i < listinfo.get(position).getTags().size(); i++) {
                Obj_Carets carets_Child = listinfo.get(position).getTags().get(i);
                carets.add(carets_Child);
            }
            adapter_carets.setData(carets);
            viewHolder.rv_list.setAdapter(adapter_carets);

            if (carets.size() == 0) {
                viewHolder.rv_list.setVisibility(View.GONE);
                viewHolder.viewSeparator.setVisibility(View.GONE);
            } else {
                viewHolder.rv_list.setVisibility(View.VISIBLE);
                viewHolder.viewSeparator.setVisibility(View.VISIBLE);
            }


            if (listinfo.get(position).getDetail().getComment_status() == 1) {
                viewHolder.cl_show_comment.setVisibility(View.VISIBLE);
            } else {
                viewHolder.cl_show_comment.setVisibility(View.GONE);
            }

            // Same vote-mode and own-vote rules as in the text row.
            if (listinfo.get(position).getDetail().getVote_status() == 2) {
                viewHolder.tv_like.setText(listinfo.get(position).getLikes_count() + "");
                viewHolder.tv_dislike.setText(listinfo.get(position).getDisLikes_count() + "");
                viewHolder.rl_dislike.setVisibility(View.VISIBLE);
                viewHolder.rl_like.setVisibility(View.VISIBLE);
                viewHolder.llvote.setVisibility(View.VISIBLE);

                if (listinfo.get(position).getVote_status() == 1) {//green
                    viewHolder.iv_like.setVisibility(View.INVISIBLE);
                    viewHolder.iv_like_green.setVisibility(View.VISIBLE);
                    viewHolder.tv_like.setTextColor(continst.getResources().getColor(R.color.green_389a3c));
                    viewHolder.iv_dislike_red.setVisibility(View.INVISIBLE);
                    viewHolder.iv_dislike.setVisibility(View.VISIBLE);
                    viewHolder.tv_dislike.setTextColor(continst.getResources().getColor(R.color.gray_a2a2a2));
                } else if (listinfo.get(position).getVote_status() == -1) {//red
                    viewHolder.iv_dislike_red.setVisibility(View.VISIBLE);
                    viewHolder.tv_dislike.setTextColor(continst.getResources().getColor(R.color.red_961406));
                    viewHolder.iv_dislike.setVisibility(View.INVISIBLE);
                    viewHolder.iv_like.setVisibility(View.VISIBLE);
                    viewHolder.iv_like_green.setVisibility(View.INVISIBLE);
                    viewHolder.tv_like.setTextColor(continst.getResources().getColor(R.color.gray_a2a2a2));
                } else {
                    viewHolder.iv_like.setVisibility(View.VISIBLE);
                    viewHolder.iv_like_green.setVisibility(View.INVISIBLE);
                    viewHolder.iv_dislike_red.setVisibility(View.INVISIBLE);
                    viewHolder.iv_dislike.setVisibility(View.VISIBLE);
                    viewHolder.tv_like.setTextColor(continst.getResources().getColor(R.color.gray_a2a2a2));
                    viewHolder.tv_dislike.setTextColor(continst.getResources().getColor(R.color.gray_a2a2a2));
                }
            } else if (listinfo.get(position).getDetail().getVote_status() == 1) {
                viewHolder.tv_like.setText(listinfo.get(position).getLikes_count() + "");
                viewHolder.tv_dislike.setText(listinfo.get(position).getDisLikes_count() + "");
                viewHolder.rl_dislike.setVisibility(View.GONE);
                viewHolder.rl_like.setVisibility(View.VISIBLE);
                viewHolder.llvote.setVisibility(View.VISIBLE);

                if (listinfo.get(position).getVote_status() == 1) {//green
                    viewHolder.iv_like.setVisibility(View.INVISIBLE);
                    viewHolder.iv_like_green.setVisibility(View.VISIBLE);
                    viewHolder.tv_like.setTextColor(continst.getResources().getColor(R.color.green_389a3c));
                } else {
                    viewHolder.iv_like.setVisibility(View.VISIBLE);
                    viewHolder.iv_like_green.setVisibility(View.INVISIBLE);
                    viewHolder.tv_like.setTextColor(continst.getResources().getColor(R.color.gray_a2a2a2));
                }

            } else {
                viewHolder.llvote.setVisibility(View.INVISIBLE);
            }

            viewHolder.rl_show_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listinfo.get(position).getDetail().getComment_status() == 1) {
                        Intent intent = new Intent(continst, Act_ChannelComment.class);
                        intent.putExtra("messageTitle_uuid", listinfo.get(position).getUuid());
                        continst.startActivity(intent);
                    } else {
                        Toast.makeText(continst, "لیست نظرات برای این پست غیر فعال می باشد.", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            setContent(viewHolder.tvTitle, viewHolder.tvContent, listinfo.get(position));
            setPin(viewHolder.ivPin, listinfo.get(position));
            viewHolder.tvTime.setText(listinfo.get(position).getTime());
            viewHolder.tvView.setText(listinfo.get(position).getSeen_count() + "");

            // The stored base URL plus the message's relative path forms the full image address.
            // thumbnail(0.1f) first shows a copy at a tenth of the size, dontAnimate drops the
            // fade from the placeholder, and DiskCacheStrategy.ALL keeps both the original and the
            // resized image on disk.
            Glide.with(continst).load(sharedPreference.get_file_url() + listinfo.get(position).getFile().getPath())
                    .placeholder(R.drawable.ic_placholder)
                    .dontAnimate()
                    .thumbnail(0.1f)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(viewHolder.ivImg);

            // Opens Act_ShowPic_adpter with a one-item list that holds the relative path, so the
            // viewer receives the path without the base address.
            viewHolder.rlImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<String> img = new ArrayList<>();
                    img.add(listinfo.get(position).getFile().getPath());
                    Intent intent = new Intent(continst, Act_ShowPic_adpter.class);
                    intent.putExtra("img_count", 1);
                    intent.putExtra("img_position", 1);
                    intent.putStringArrayListExtra("img_url", img);
                    continst.startActivity(intent);
                }
            });


            // The picture save button needs only file_save 1 and a non-empty path; no local file
            // is checked, because saveImageToPhone fetches the image through Glide.
            if ((listinfo.get(position).getFile_save() == 1) && (listinfo.get(position).getFile().getPath() != null) && (!listinfo.get(position).getFile().getPath().isEmpty())) {
                viewHolder.rlSave.setVisibility(View.VISIBLE);
            } else {
                viewHolder.rlSave.setVisibility(View.GONE);
            }


            // Code 2 routes through PositionClickListener to onPictureSaveClick and then to
            // saveImageToPhone.
            viewHolder.rlSave.setOnClickListener(new PositionClickListener(this, position, 2));


        } else if (holder instanceof ViewHolderVoice) {
            // Voice row: besides the shared parts, it sizes the download button, chooses download
            // or play from the local file, and wires the seekbar player.
            ViewHolderVoice viewHolder = (ViewHolderVoice) holder;
            adapter_carets = new Adapter_Carets(continst, "file");
            carets = new ArrayList<>();
            viewHolder.rv_list.setHasFixedSize(true);
            viewHolder.rv_list.setNestedScrollingEnabled(true);
            viewHolder.rv_list.setLayoutManager(new Global.RtlGridLayoutManager(continst, 1, GridLayoutManager.HORIZONTAL, false));

            // Vote type 0 and 1 reach onVoiceLikeClick and onVoiceDislikeClick.
            viewHolder.rl_like.setOnClickListener(new VoiceVoteListener(this, position, viewHolder, 0));
            viewHolder.rl_dislike.setOnClickListener(new VoiceVoteListener(this, position, viewHolder, 1));

            for (int i = 0; i < listinfo.get(position).getTags().size(); i++) {
                Obj_Carets carets_Child = listinfo.get(position).getTags().get(i);
                carets.add(carets_Child);
            }
            adapter_carets.setData(carets);
            viewHolder.rv_list.setAdapter(adapter_carets);

            if (carets.size() == 0) {
                viewHolder.rv_list.setVisibility(View.GONE);
                viewHolder.viewSeparator.setVisibility(View.GONE);
            } else {
                viewHolder.rv_list.setVisibility(View.VISIBLE);
                viewHolder.viewSeparator.setVisibility(View.VISIBLE);
            }

            // The download button becomes a square a ninth of the screen width supplied through
            // setData.
            ViewGroup.LayoutParams params = viewHolder.rlDl.getLayoutParams();
            params.width = screenWidth / 9;
            params.height = screenWidth / 9;
            viewHolder.rlDl.setLayoutParams(params);

            // The local copy is found by the name Global.namefileEncrtput makes from the path;
            // every lookup in this adapter passes -1 as the second argument of getFileByType.
            String name_file = Global.namefileEncrtput(listinfo.get(position).getFile().getPath());
            File file_load = Global.getProviderFindFile().getFileByType(name_file, -1);
            // A file counts as downloaded only when it exists and its length equals the declared
            // size, so a partial copy of 3,000,000 bytes out of a declared 5,242,880 still shows
            // the download icon. Integer.valueOf needs a decimal size string; anything else throws
            // NumberFormatException during binding.
            if (file_load != null && file_load.exists() && file_load.length() == Integer.valueOf(listinfo.get(position).getFile().getSize())) {
                viewHolder.rlDelete.setVisibility(View.VISIBLE);
                viewHolder.ivDownload.setVisibility(View.GONE);
                viewHolder.ivPlay.setVisibility(View.VISIBLE);
            } else {
                viewHolder.rlDelete.setVisibility(View.GONE);
                viewHolder.ivDownload.setVisibility(View.VISIBLE);
                viewHolder.ivPlay.setVisibility(View.GONE);
            }
            // Save appears only for a complete local copy whose message also has file_save 1;
            // either condition alone hides it.
            if ((file_load != null && file_load.exists() && file_load.length() == Integer.valueOf(listinfo.get(position).getFile().getSize())) && (listinfo.get(position).getFile_save() == 1)) {
                viewHolder.rlSave.setVisibility(View.VISIBLE);
            } else {
                viewHolder.rlSave.setVisibility(View.GONE);
            }

            // Code 0 reaches onVoiceSaveClick, which decrypts the local copy through saveToPhone.
            viewHolder.rlSave.setOnClickListener(new PositionClickListener(this, position, 0));
            // The delete click repeats the lookup at click time and only needs the file to exist,
            // not to match its size, before asking for confirmation.
            viewHolder.rlDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String name_file = Global.namefileEncrtput(listinfo.get(position).getFile().getPath());
                    File file_load = Global.getProviderFindFile().getFileByType(name_file, -1);
                    if (file_load != null && file_load.exists()) {
                        showdialog_delete(position, listinfo.get(position).getFile().getPath());
                    }
                }
            });
            setContent(viewHolder.tvTitle, viewHolder.tv_desc, listinfo.get(position));
            setPin(viewHolder.ivPin, listinfo.get(position));
            viewHolder.tvTime.setText(listinfo.get(position).getTime());
            viewHolder.tvView.setText(listinfo.get(position).getSeen_count() + "");
            // The declared size is formatted by Global.humanReadableByteCount and ends with a
            // slash, and the file's duration from getTime follows it in tvTime_File.
            viewHolder.tvSize.setText(Global.humanReadableByteCount(Integer.valueOf(listinfo.get(position).getFile().getSize()), false) + "/");
            viewHolder.tvTime_File.setText(listinfo.get(position).getFile().getTime() + "");
            if (listinfo.get(position).getDetail().getComment_status() == 1) {
                viewHolder.cl_show_comment.setVisibility(View.VISIBLE);
            } else {
                viewHolder.cl_show_comment.setVisibility(View.GONE);
            }
            if (listinfo.get(position).getDetail().getVote_status() == 2) {
                viewHolder.tv_like.setText(listinfo.get(position).getLikes_count() + "");
                viewHolder.tv_dislike.setText(listinfo.get(position).getDisLikes_count() + "");
                viewHolder.rl_dislike.setVisibility(View.VISIBLE);
                viewHolder.rl_like.setVisibility(View.VISIBLE);
                viewHolder.llvote.setVisibility(View.VISIBLE);

                if (listinfo.get(position).getVote_status() == 1) {//green
                    viewHolder.iv_like.setVisibility(View.INVISIBLE);
                    viewHolder.iv_like_green.setVisibility(View.VISIBLE);
                    viewHolder.tv_like.setTextColor(continst.getResources().getColor(R.color.green_389a3c));
                    viewHolder.iv_dislike_red.setVisibility(View.INVISIBLE);
                    viewHolder.iv_dislike.setVisibility(View.VISIBLE);
                    viewHolder.tv_dislike.setTextColor(continst.getResources().getColor(R.color.gray_a2a2a2));
                } else if (listinfo.get(position).getVote_status() == -1) {//red
                    viewHolder.iv_dislike_red.setVisibility(View.VISIBLE);
                    viewHolder.tv_dislike.setTextColor(continst.getResources().getColor(R.color.red_961406));
                    viewHolder.iv_dislike.setVisibility(View.INVISIBLE);
                    viewHolder.iv_like.setVisibility(View.VISIBLE);
                    viewHolder.iv_like_green.setVisibility(View.INVISIBLE);
                    viewHolder.tv_like.setTextColor(continst.getResources().getColor(R.color.gray_a2a2a2));
                } else {
                    viewHolder.iv_like.setVisibility(View.VISIBLE);
                    viewHolder.iv_like_green.setVisibility(View.INVISIBLE);
                    viewHolder.iv_dislike_red.setVisibility(View.INVISIBLE);
                    viewHolder.iv_dislike.setVisibility(View.VISIBLE);
                    viewHolder.tv_like.setTextColor(continst.getResources().getColor(R.color.gray_a2a2a2));
                    viewHolder.tv_dislike.setTextColor(continst.getResources().getColor(R.color.gray_a2a2a2));
                }
            } else if (listinfo.get(position).getDetail().getVote_status() == 1) {
                viewHolder.tv_like.setText(listinfo.get(position).getLikes_count() + "");
                viewHolder.tv_dislike.setText(listinfo.get(position).getDisLikes_count() + "");
                viewHolder.rl_dislike.setVisibility(View.GONE);
                viewHolder.rl_like.setVisibility(View.VISIBLE);
                viewHolder.llvote.setVisibility(View.VISIBLE);
                if (listinfo.get(position).getVote_status() == 1) {//green
                    viewHolder.iv_like.setVisibility(View.INVISIBLE);
                    viewHolder.iv_like_green.setVisibility(View.VISIBLE);
                    viewHolder.tv_like.setTextColor(continst.getResources().getColor(R.color.green_389a3c));
                } else {
                    viewHolder.iv_like.setVisibility(View.VISIBLE);
                    viewHolder.iv_like_green.setVisibility(View.INVISIBLE);
                    viewHolder.tv_like.setTextColor(continst.getResources().getColor(R.color.gray_a2a2a2));
                }
            } else {
                viewHolder.llvote.setVisibility(View.INVISIBLE);
            }
            viewHolder.rl_show_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listinfo.get(position).getDetail().getComment_status() == 1) {
                        Intent intent = new Intent(continst, Act_ChannelComment.class);
                        intent.putExtra("messageTitle_uuid", listinfo.get(position).getUuid());
                        continst.startActivity(intent);
                    } else {
                        Toast.makeText(continst, "لیست نظرات برای این پست غیر فعال می باشد.", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // Acts only while the download icon is showing. It needs a connection, stores the
            // encoded name and the path in preferences, then opens Dialog_Downloading with the
            // path, name, title and channel name; without a connection only a toast appears.
            viewHolder.llClickDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewHolder.ivDownload.getVisibility() == View.VISIBLE) {
                        if (Global.NetworkConnection()) {
                            sharedPreference.setLinkName(Global.namefileEncrtput(listinfo.get(position).getFile().getPath()));
                            sharedPreference.setLinkFile(listinfo.get(position).getFile().getPath());
                            Intent intent = new Intent(continst, Dialog_Downloading.class);
                            intent.putExtra("link", listinfo.get(position).getFile().getPath());
                            intent.putExtra("name_file", Global.namefileEncrtput(listinfo.get(position).getFile().getPath()));
                            intent.putExtra("text", listinfo.get(position).getTitle());
                            intent.putExtra("channel_name", channelName);
                            continst.startActivity(intent);
                        } else
                            Toast.makeText(continst, continst.getResources().getString(R.string.errorconnection), Toast.LENGTH_SHORT).show();
                    }
                }
            });
            // checkExistVoice shows the player strip when any local copy exists, and initPlayer
            // wires the play button and seekbar for this message.
            checkExistVoice(listinfo.get(position), viewHolder.llVoice);
            initPlayer(viewHolder, listinfo.get(position), viewHolder.ivPlay, viewHolder.tvTime_File, viewHolder.seekbar, viewHolder.vLoadingPlayer);
        } else if (holder instanceof ViewHolderPdf) {
            // Pdf row, also used for zip files: download or open controls, the size, and a rich
            // description whose embedded images can be clicked.
            ViewHolderPdf viewHolder = (ViewHolderPdf) holder;
            adapter_carets = new Adapter_Carets(continst, "file");
            carets = new ArrayList<>();
            viewHolder.rv_list.setHasFixedSize(true);
            viewHolder.rv_list.setNestedScrollingEnabled(true);
            viewHolder.rv_list.setLayoutManager(new Global.RtlGridLayoutManager(continst, 1, GridLayoutManager.HORIZONTAL, false));

            // Vote type 0 and 1 reach onPdfLikeClick and onPdfDislikeClick.
            viewHolder.rl_like.setOnClickListener(new PdfVoteListener(this, position, viewHolder, 0));
            viewHolder.rl_dislike.setOnClickListener(new PdfVoteListener(this, position, viewHolder, 1));

            setPin(viewHolder.ivPin, listinfo.get(position));

            for (int i = 0; i < listinfo.get(position).getTags().size(); i++) {
                Obj_Carets carets_Child = listinfo.get(position).getTags().get(i);
                carets.add(carets_Child);
            }
            adapter_carets.setData(carets);
            viewHolder.rv_list.setAdapter(adapter_carets);

            if (carets.size() == 0) {
                viewHolder.rv_list.setVisibility(View.GONE);
                viewHolder.viewSeparator.setVisibility(View.GONE);
            } else {
                viewHolder.rv_list.setVisibility(View.VISIBLE);
                viewHolder.viewSeparator.setVisibility(View.VISIBLE);
            }


            ViewGroup.LayoutParams params = viewHolder.rlDl.getLayoutParams();
            params.width = screenWidth / 9;
            params.height = screenWidth / 9;
            viewHolder.rlDl.setLayoutParams(params);

            String name_file = Global.namefileEncrtput(listinfo.get(position).getFile().getPath());
            File file_load = Global.getProviderFindFile().getFileByType(name_file, -1);
            // A complete local copy swaps the download icon for the open icon; these two
            // visibilities also decide what llClickDownload does below.
            if (file_load != null && file_load.exists() && file_load.length() == Integer.valueOf(listinfo.get(position).getFile().getSize())) {
                viewHolder.ivPlay.setVisibility(View.VISIBLE);
                viewHolder.ivDownload.setVisibility(View.GONE);
            } else {
                viewHolder.ivPlay.setVisibility(View.GONE);
                viewHolder.ivDownload.setVisibility(View.VISIBLE);
            }

            if ((file_load != null && file_load.exists() && file_load.length() == Integer.valueOf(listinfo.get(position).getFile().getSize())) && (listinfo.get(position).getFile_save() == 1)) {
                viewHolder.rlSave.setVisibility(View.VISIBLE);
            } else {
                viewHolder.rlSave.setVisibility(View.GONE);
            }

            // Code 1 matches none of PositionClickListener's named cases and falls through to its
            // default saveToPhone call.
            viewHolder.rlSave.setOnClickListener(new PositionClickListener(this, position, 1));
            viewHolder.tvTitle.setText(listinfo.get(position).getTitle());
            viewHolder.tvTime.setText(listinfo.get(position).getTime());
            // Images embedded in the description open the picture viewer at the clicked index,
            // while a URL containing the marker "ThisIsVideo" opens Act_VideoPlayer in "online"
            // mode with the marker removed from the URL.
            viewHolder.tv_desc.setRichText(listinfo.get(position).getDescription(), new RichText.OnRichTextImageClickListener() {
                @Override
                public void imageClicked(List<String> imageUrls, int clickedImgPosition) {
                    // The URLs are copied into an ArrayList because putStringArrayListExtra
                    // accepts only that type.
                    ArrayList<String> images = new ArrayList<>();
                    for (int i = 0; i < imageUrls.size(); i++) {
                        images.add(imageUrls.get(i));
                    }
                    if (imageUrls.get(clickedImgPosition).contains("ThisIsVideo")) {
                        Intent intent = new Intent(continst, Act_VideoPlayer.class);
                        intent.putExtra("file_name", imageUrls.get(clickedImgPosition).replace("ThisIsVideo", ""));
                        intent.putExtra("type", "online");
                        continst.startActivity(intent);
                    } else {
                        Intent intent = new Intent(continst, Act_ShowPic_adpter.class);
                        intent.putExtra("img_count", imageUrls.size());
                        intent.putExtra("img_position", clickedImgPosition);
                        intent.putStringArrayListExtra("img_url", images);
                        continst.startActivity(intent);
                    }


                }
            });
            viewHolder.tvView.setText(listinfo.get(position).getSeen_count() + "");
            viewHolder.tvSize.setText(Global.humanReadableByteCount(Integer.valueOf(listinfo.get(position).getFile().getSize()), false) + "/");

            if (listinfo.get(position).getDetail().getComment_status() == 1) {
                viewHolder.cl_show_comment.setVisibility(View.VISIBLE);
            } else {
                viewHolder.cl_show_comment.setVisibility(View.GONE);
            }
            if (listinfo.get(position).getDetail().getVote_status() == 2) {
                viewHolder.tv_like.setText(listinfo.get(position).getLikes_count() + "");
                viewHolder.tv_dislike.setText(listinfo.get(position).getDisLikes_count() + "");
                viewHolder.rl_dislike.setVisibility(View.VISIBLE);
                viewHolder.rl_like.setVisibility(View.VISIBLE);
                viewHolder.llvote.setVisibility(View.VISIBLE);
                if (listinfo.get(position).getVote_status() == 1) {//green
                    viewHolder.iv_like.setVisibility(View.INVISIBLE);
                    viewHolder.iv_like_green.setVisibility(View.VISIBLE);
                    viewHolder.tv_like.setTextColor(continst.getResources().getColor(R.color.green_389a3c));
                    viewHolder.iv_dislike_red.setVisibility(View.INVISIBLE);
                    viewHolder.iv_dislike.setVisibility(View.VISIBLE);
                    viewHolder.tv_dislike.setTextColor(continst.getResources().getColor(R.color.gray_a2a2a2));
                } else if (listinfo.get(position).getVote_status() == -1) {//red
                    viewHolder.iv_dislike_red.setVisibility(View.VISIBLE);
                    viewHolder.tv_dislike.setTextColor(continst.getResources().getColor(R.color.red_961406));
                    viewHolder.iv_dislike.setVisibility(View.INVISIBLE);
                    viewHolder.iv_like.setVisibility(View.VISIBLE);
                    viewHolder.iv_like_green.setVisibility(View.INVISIBLE);
                    viewHolder.tv_like.setTextColor(continst.getResources().getColor(R.color.gray_a2a2a2));
                } else {
                    viewHolder.iv_like.setVisibility(View.VISIBLE);
                    viewHolder.iv_like_green.setVisibility(View.INVISIBLE);
                    viewHolder.iv_dislike_red.setVisibility(View.INVISIBLE);
                    viewHolder.iv_dislike.setVisibility(View.VISIBLE);
                    viewHolder.tv_like.setTextColor(continst.getResources().getColor(R.color.gray_a2a2a2));
                    viewHolder.tv_dislike.setTextColor(continst.getResources().getColor(R.color.gray_a2a2a2));
                }
            } else if (listinfo.get(position).getDetail().getVote_status() == 1) {
                viewHolder.tv_like.setText(listinfo.get(position).getLikes_count() + "");
                viewHolder.tv_dislike.setText(listinfo.get(position).getDisLikes_count() + "");
                viewHolder.rl_dislike.setVisibility(View.GONE);
                viewHolder.rl_like.setVisibility(View.VISIBLE);
                viewHolder.llvote.setVisibility(View.VISIBLE);
                if (listinfo.get(position).getVote_status() == 1) {//green
                    viewHolder.iv_like.setVisibility(View.INVISIBLE);
                    viewHolder.iv_like_green.setVisibility(View.VISIBLE);
                    viewHolder.tv_like.setTextColor(continst.getResources().getColor(R.color.green_389a3c));
                } else {
                    viewHolder.iv_like.setVisibility(View.VISIBLE);
                    viewHolder.iv_like_green.setVisibility(View.INVISIBLE);
                    viewHolder.tv_like.setTextColor(continst.getResources().getColor(R.color.gray_a2a2a2));
                }
            } else {
                viewHolder.llvote.setVisibility(View.INVISIBLE);
            }
            viewHolder.rl_show_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listinfo.get(position).getDetail().getComment_status() == 1) {
                        Intent intent = new Intent(continst, Act_ChannelComment.class);
                        intent.putExtra("messageTitle_uuid", listinfo.get(position).getUuid());
                        continst.startActivity(intent);
                    } else {
                        Toast.makeText(continst, "لیست نظرات برای این پست غیر فعال می باشد.", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            // With the download icon showing, Dialog_Downloading opens directly, without the
            // network test or the preference writes that the voice and video rows perform. With
            // the open icon showing, type 4 goes to openZipExternally using file_load as found at
            // bind time, and any other type opens Pdfact with the encoded file name.
            viewHolder.llClickDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewHolder.ivDownload.getVisibility() == View.VISIBLE) {
                        Intent intent = new Intent(continst, Dialog_Downloading.class);
                        intent.putExtra("link", listinfo.get(position).getFile().getPath());
                        intent.putExtra("name_file", Global.namefileEncrtput(listinfo.get(position).getFile().getPath()));
                        intent.putExtra("text", listinfo.get(position).getTitle());
                        intent.putExtra("channel_name", channelName);
                        continst.startActivity(intent);
                    } else if (viewHolder.ivPlay.getVisibility() == View.VISIBLE) {
                        if (listinfo.get(position).getFile().getType() == 4) {//zip
                            openZipExternally(file_load);
                            return;
                        }
                        Intent intent = new Intent(continst, Pdfact.class);
                        intent.putExtra("file_path_pdf", Global.namefileEncrtput(listinfo.get(position).getFile().getPath()));
                        continst.startActivity(intent);
                    }
                }
            });
        } else if (holder instanceof ViewHolderVideo) {
            // Video row: shared parts, cover image, and download, play, delete and save controls
            // driven by the local file check.
            ViewHolderVideo viewHolder = (ViewHolderVideo) holder;
            adapter_carets = new Adapter_Carets(continst, "file");
            carets = new ArrayList<>();
            viewHolder.rv_list.setHasFixedSize(true);
            viewHolder.rv_list.setNestedScrollingEnabled(true);
            viewHolder.rv_list.setLayoutManager(new Global.RtlGridLayoutManager(continst, 1, GridLayoutManager.HORIZONTAL, false));
            // a recycled holder already carries the decoration
            if (viewHolder.rv_list.getItemDecorationCount() == 0) {
                viewHolder.rv_list.addItemDecoration(new GridSpacingItemDecoration(2, 3, true));
            }

            // Vote type 0 and 1 reach onVideoLikeClick and onVideoDislikeClick.
            viewHolder.rl_like.setOnClickListener(new VideoVoteListener(this, position, viewHolder, 0));
            viewHolder.rl_dislike.setOnClickListener(new VideoVoteListener(this, position, viewHolder, 1));

            for (int i = 0; i < listinfo.get(position).getTags().size(); i++) {
                Obj_Carets carets_Child = listinfo.get(position).getTags().get(i);
                carets.add(carets_Child);
            }
            adapter_carets.setData(carets);
            viewHolder.rv_list.setAdapter(adapter_carets);

            if (carets.size() == 0) {
                viewHolder.rv_list.setVisibility(View.GONE);
                viewHolder.viewSeparator.setVisibility(View.GONE);
            } else {
                viewHolder.rv_list.setVisibility(View.VISIBLE);
                viewHolder.viewSeparator.setVisibility(View.VISIBLE);
            }


            String name_file = Global.namefileEncrtput(listinfo.get(position).getFile().getPath());
            File file_load = Global.getProviderFindFile().getFileByType(name_file, -1);
            // Same completeness test as the voice row: the file exists and its length equals the
            // declared size.
            if (file_load != null && file_load.exists() && file_load.length() == Integer.valueOf(listinfo.get(position).getFile().getSize())) {
                viewHolder.iv_download.setVisibility(View.GONE);
                viewHolder.rlDelete.setVisibility(View.VISIBLE);
                viewHolder.iv_play.setVisibility(View.VISIBLE);
            } else {
                viewHolder.rlDelete.setVisibility(View.GONE);
                viewHolder.iv_play.setVisibility(View.GONE);
                viewHolder.iv_download.setVisibility(View.VISIBLE);
            }

            if ((file_load != null && file_load.exists() && file_load.length() == Integer.valueOf(listinfo.get(position).getFile().getSize())) && (listinfo.get(position).getFile_save() == 1)) {
                viewHolder.rlSave.setVisibility(View.VISIBLE);
            } else {
                viewHolder.rlSave.setVisibility(View.GONE);
            }


            // Code 3 reaches onVideoSaveClick, which decrypts the local copy through saveToPhone.
            viewHolder.rlSave.setOnClickListener(new PositionClickListener(this, position, 3));
            viewHolder.rlDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String name_file = Global.namefileEncrtput(listinfo.get(position).getFile().getPath());
                    File file_load = Global.getProviderFindFile().getFileByType(name_file, -1);
                    if (file_load != null && file_load.exists()) {
                        showdialog_delete(position, listinfo.get(position).getFile().getPath());
                    }
                }
            });
            setContent(viewHolder.tvTitle, viewHolder.tvContent, listinfo.get(position));
            setPin(viewHolder.ivPin, listinfo.get(position));
            viewHolder.tvTime.setText(listinfo.get(position).getTime());
            viewHolder.tvView.setText(listinfo.get(position).getSeen_count() + "");
            viewHolder.tvSize.setText(Global.humanReadableByteCount(Integer.valueOf(listinfo.get(position).getFile().getSize()), false));
            viewHolder.tvTime_File.setText(listinfo.get(position).getFile().getTime() + " , ");

            // The cover path, not the video path, is loaded, with the same Glide options as the
            // picture row.
            Glide.with(continst).load(sharedPreference.get_file_url() + listinfo.get(position).getFile().getCover())
                    .placeholder(R.drawable.ic_placholder)
                    .dontAnimate()
                    .thumbnail(0.1f)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(viewHolder.ivImg);
            if (listinfo.get(position).getDetail().getComment_status() == 1) {
                viewHolder.cl_show_comment.setVisibility(View.VISIBLE);
            } else {
                viewHolder.cl_show_comment.setVisibility(View.GONE);
            }
            if (listinfo.get(position).getDetail().getVote_status() == 2) {
                viewHolder.tv_like.setText(listinfo.get(position).getLikes_count() + "");
                viewHolder.tv_dislike.setText(listinfo.get(position).getDisLikes_count() + "");
                viewHolder.rl_dislike.setVisibility(View.VISIBLE);
                viewHolder.rl_like.setVisibility(View.VISIBLE);
                viewHolder.llvote.setVisibility(View.VISIBLE);
                if (listinfo.get(position).getVote_status() == 1) {//green
                    viewHolder.iv_like.setVisibility(View.INVISIBLE);
                    viewHolder.iv_like_green.setVisibility(View.VISIBLE);
                    viewHolder.tv_like.setTextColor(continst.getResources().getColor(R.color.green_389a3c));
                    viewHolder.iv_dislike_red.setVisibility(View.INVISIBLE);
                    viewHolder.iv_dislike.setVisibility(View.VISIBLE);
                    viewHolder.tv_dislike.setTextColor(continst.getResources().getColor(R.color.gray_a2a2a2));
                } else if (listinfo.get(position).getVote_status() == -1) {//red
                    viewHolder.iv_dislike_red.setVisibility(View.VISIBLE);
                    viewHolder.tv_dislike.setTextColor(continst.getResources().getColor(R.color.red_961406));
                    viewHolder.iv_dislike.setVisibility(View.INVISIBLE);
                    viewHolder.iv_like.setVisibility(View.VISIBLE);
                    viewHolder.iv_like_green.setVisibility(View.INVISIBLE);
                    viewHolder.tv_like.setTextColor(continst.getResources().getColor(R.color.gray_a2a2a2));
                } else {
                    viewHolder.iv_like.setVisibility(View.VISIBLE);
                    viewHolder.iv_like_green.setVisibility(View.INVISIBLE);
                    viewHolder.iv_dislike_red.setVisibility(View.INVISIBLE);
                    viewHolder.iv_dislike.setVisibility(View.VISIBLE);
                    viewHolder.tv_like.setTextColor(continst.getResources().getColor(R.color.gray_a2a2a2));
                    viewHolder.tv_dislike.setTextColor(continst.getResources().getColor(R.color.gray_a2a2a2));
                }
            } else if (listinfo.get(position).getDetail().getVote_status() == 1) {
                viewHolder.tv_like.setText(listinfo.get(position).getLikes_count() + "");
                viewHolder.tv_dislike.setText(listinfo.get(position).getDisLikes_count() + "");
                viewHolder.rl_dislike.setVisibility(View.GONE);
                viewHolder.rl_like.setVisibility(View.VISIBLE);
                viewHolder.llvote.setVisibility(View.VISIBLE);
                if (listinfo.get(position).getVote_status() == 1) {//green
                    viewHolder.iv_like.setVisibility(View.INVISIBLE);
                    viewHolder.iv_like_green.setVisibility(View.VISIBLE);
                    viewHolder.tv_like.setTextColor(continst.getResources().getColor(R.color.green_389a3c));
                } else {
                    viewHolder.iv_like.setVisibility(View.VISIBLE);
                    viewHolder.iv_like_green.setVisibility(View.INVISIBLE);
                    viewHolder.tv_like.setTextColor(continst.getResources().getColor(R.color.gray_a2a2a2));
                }
            } else {
                viewHolder.llvote.setVisibility(View.INVISIBLE);
            }

            viewHolder.rl_show_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listinfo.get(position).getDetail().getComment_status() == 1) {
                        Intent intent = new Intent(continst, Act_ChannelComment.class);
                        intent.putExtra("messageTitle_uuid", listinfo.get(position).getUuid());
                        continst.startActivity(intent);
                    } else {
                        Toast.makeText(continst, "لیست نظرات برای این پست غیر فعال می باشد.", Toast.LENGTH_SHORT).show();
                    }
                }
            });


            // Download button: it needs a connection, stores the encoded name and path in
            // preferences, then opens Dialog_Downloading; offline it only shows a toast.
            viewHolder.iv_download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Global.NetworkConnection()) {
                        sharedPreference.setLinkName(Global.namefileEncrtput(listinfo.get(position).getFile().getPath()));
                        sharedPreference.setLinkFile(listinfo.get(position).getFile().getPath());
                        Intent intent = new Intent(continst, Dialog_Downloading.class);
                        intent.putExtra("link", listinfo.get(position).getFile().getPath());
                        intent.putExtra("name_file", Global.namefileEncrtput(listinfo.get(position).getFile().getPath()));
                        intent.putExtra("text", listinfo.get(position).getTitle());
                        intent.putExtra("channel_name", channelName);
                        continst.startActivity(intent);
                    } else
                        Toast.makeText(continst, continst.getResources().getString(R.string.errorconnection), Toast.LENGTH_SHORT).show();


                }
            });
            // Stores the name and path as link entries. If PlayerService is running and
            // Global.isplaying is set, dialog_stopservice with type "video" first asks whether to
            // stop the audio; otherwise Act_VideoPlayer opens at once in "channel" mode with the
            // encoded name.
            viewHolder.iv_play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sharedPreference.setLinkName(Global.namefileEncrtput(listinfo.get(position).getFile().getPath()));
                    sharedPreference.setLinkVoiceComment(listinfo.get(position).getFile().getPath());
                    if (isMyServiceRunning(PlayerService.class) && Global.isplaying) {
                        dialog_stopservice(position, "video", Global.namefileEncrtput(listinfo.get(position).getFile().getPath()));
                    } else {
                        Intent intent1 = new Intent(continst, Act_VideoPlayer.class);
                        intent1.putExtra("file_name", Global.namefileEncrtput(listinfo.get(position).getFile().getPath()));
                        intent1.putExtra("type", "channel");
                        continst.startActivity(intent1);
                    }
                }
            });


            // Tapping the cover plays when the bind-time file_load is complete and otherwise
            // downloads, combining the play and download buttons' logic. The file is not looked up
            // again at click time.
            viewHolder.cl_shadow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (file_load != null && file_load.exists() && file_load.length() == Integer.valueOf(listinfo.get(position).getFile().getSize())) {

                        sharedPreference.setLinkName(Global.namefileEncrtput(listinfo.get(position).getFile().getPath()));
                        sharedPreference.setLinkVoiceComment(listinfo.get(position).getFile().getPath());
                        if (isMyServiceRunning(PlayerService.class) && Global.isplaying) {
                            dialog_stopservice(position, "video", Global.namefileEncrtput(listinfo.get(position).getFile().getPath()));
                        } else {
                            Intent intent1 = new Intent(continst, Act_VideoPlayer.class);
                            intent1.putExtra("file_name", Global.namefileEncrtput(listinfo.get(position).getFile().getPath()));
                            intent1.putExtra("type", "channel");
                            continst.startActivity(intent1);
                        }
                    } else {
                        if (Global.NetworkConnection()) {
                            sharedPreference.setLinkName(Global.namefileEncrtput(listinfo.get(position).getFile().getPath()));
                            sharedPreference.setLinkFile(listinfo.get(position).getFile().getPath());
                            Intent intent = new Intent(continst, Dialog_Downloading.class);
                            intent.putExtra("link", listinfo.get(position).getFile().getPath());
                            intent.putExtra("name_file", Global.namefileEncrtput(listinfo.get(position).getFile().getPath()));
                            intent.putExtra("text", listinfo.get(position).getTitle());
                            intent.putExtra("channel_name", channelName);
                            continst.startActivity(intent);
                        } else {
                            Toast.makeText(continst, continst.getResources().getString(R.string.errorconnection), Toast.LENGTH_SHORT).show();
                        }
                    }

                }
            });
        } else if (holder instanceof ViewHolderDate) {
            // Date rows show only the message title and get no listeners.
            ViewHolderDate viewHolder = (ViewHolderDate) holder;
            viewHolder.tvTitle.setText(listinfo.get(position).getTitle());
        }

    }

    @Override
    public int getItemCount() {
        // Counts the shared list directly, so it throws if setData has not run.
        return listinfo.size();
    }

    /**
     * Empties the shared list without notifying the RecyclerView; until a notify call follows, the
     * view still draws positions that no longer exist.
     */
    public void clear() {
        listinfo.clear();
    }

    /**
     * Removes the message at pos from the shared list; a pos outside 0 to size - 1 throws
     * IndexOutOfBoundsException from List.remove.
     */
    public void removeItem(int pos) {
        listinfo.remove(pos);
        notifyDataSetChanged();
        notifyItemRemoved(pos);
    }

    /**
     * Returns the live list, so the caller's changes show up in the adapter on the next bind.
     */
    public List<Obj_Message> getData() {
        return listinfo;
    }

    /**
     * Stores the list by reference together with the width and channel name. It does not notify,
     * so the caller triggers the first layout or a refresh.
     */
    public void setData(List<Obj_Message> list, int _screenWidth, String _channelName) {
        this.listinfo = list;
        screenWidth = _screenWidth;
        channelName = _channelName;
    }

    /**
     * Splits milliseconds into hours, minutes and seconds, each zero-padded to two digits.
     * 3,725,000 ms gives 1 h, 2 min, 5 s and "01:02:05"; hours wrap at 24, so 90,000,000 ms (25
     * hours) prints "01:00:00". On an exception the result is "-".
     */
    @SuppressLint("DefaultLocale")
    public static String convertMillisecondsToTimeFormated(long milliseconds) {
        try {
            long seconds = (milliseconds / 1000) % 60;
            long minutes = (milliseconds / (1000 * 60)) % 60;
            long hours = (milliseconds / (1000 * 60 * 60)) % 24;

            return String.format("%02d:%02d:%02d", hours, minutes, seconds);
        } catch (Exception e) {
            return "-";
        }
    }

    /**
     * Shows the layout when the message has a non-empty path and a local file with that encoded
     * name exists, whatever its length; otherwise it hides the layout.
     */
    private void checkExistVoice(Obj_Message item, LinearLayout qLinear) {
        boolean isExist = false;
        if (item.getFile().getPath() != null && item.getFile().getPath().length() > 0) {
            File file = Global.getProviderFindFile().getFileByType(Global.namefileEncrtput(item.getFile().getPath()), -1);
            if (file != null && file.exists())
                isExist = true;
            else
                isExist = false;
        } else {
            isExist = false;
        }
        if (isExist)
            qLinear.setVisibility(View.VISIBLE);
        else
            qLinear.setVisibility(View.GONE);

    }

    /**
     * Remembers the requested media type, then shows a confirm dialog. Confirm dismisses it, sends
     * the pause action to PlayerService if that service is running, and opens the matching player:
     * "voice" opens Dialog_Play_Voice for chat, "video_online" opens Act_VideoPlayer with the base
     * URL plus the name, and "video" opens it in "channel" mode with the local name. Cancel only
     * dismisses, leaving playback running.
     */
    private void dialog_stopservice(int position, String type, String name_file) {
        mediaType = type;
        Dialog_CustomeInst = new Dialog_Custom(continst, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
                if (isMyServiceRunning(PlayerService.class)) {
                    Intent intent = new Intent(continst, PlayerService.class);
                    // The running check before this call keeps startService from launching the
                    // service only to deliver a pause action.
                    intent.setAction("garvidor.company.training.component.action.pause_channel");
                    continst.startService(intent);
                }
                if (mediaType.equals("voice")) {
                    Intent intent = new Intent(continst, Dialog_Play_Voice.class);
                    intent.putExtra("type_voice", "chat");
                    continst.startActivity(intent);
                } else if (mediaType.equals("video_online")) {
                    Intent intent = new Intent(continst, Act_VideoPlayer.class);
                    intent.putExtra("file_name", sharedPreference.get_file_url() + name_file);
                    intent.putExtra("type", "online");
                    continst.startActivity(intent);
                } else if (mediaType.equals("video")) {
                    Intent intent = new Intent(continst, Act_VideoPlayer.class);
                    intent.putExtra("file_name", name_file);
                    intent.putExtra("type", "channel");
                    continst.startActivity(intent);
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
            }
        });
        Dialog_CustomeInst.setTitle("توقف پخش");
        Dialog_CustomeInst.setMessag("پخش فایل صوتی متوقف شود؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setCancelText("نه،ادامه بده");
        Dialog_CustomeInst.show();
    }

    /**
     * Compares the fully qualified class name with each entry from
     * ActivityManager.getRunningServices; Integer.MAX_VALUE asks for every entry the system will
     * return.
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
     * Refreshes a voice row's player controls from the message's playback fields. The play click
     * and icons are set only when a local copy exists. A loading state, or a path equal to
     * "offline", shows the spinner instead of play. isShowIconPause shows pause with the current
     * time and records the holder as lastPlayerHolder; otherwise play shows with the total
     * duration. The seekbar listener and progress are set either way.
     */
    private void initPlayer(ViewHolderVoice viewHolder, Obj_Message item, ImageView ivPlay, TextView tvTime, SeekBar seekbar, View vLoadingPlayer) {
        String name_f = Global.namefileEncrtput(item.getFile().getPath());
        File file = Global.getProviderFindFile().getFileByType(name_f, -1);
        if (file != null && file.exists()) {
            ivPlay.setOnClickListener(new PlayerClickListener(item, viewHolder, seekbar));

            if (item.getFile().isLoadingPlayer() || (item.getFile().getPath() != null && item.getFile().getPath().equals("offline"))) {
                vLoadingPlayer.setVisibility(View.VISIBLE);
                ivPlay.setVisibility(View.INVISIBLE);
            } else {
                vLoadingPlayer.setVisibility(View.GONE);
                ivPlay.setVisibility(View.VISIBLE);
            }
            if (item.getFile().isShowIconPause()) {
                lastPlayerHolder = viewHolder;
                ivPlay.setImageDrawable(continst.getResources().getDrawable(R.drawable.ic_pause));
                tvTime.setText("" + Global.getTimeFileForamated(item.getFile().getCurrentTime()));
            } else {
                ivPlay.setImageDrawable(continst.getResources().getDrawable(R.drawable.ic_play));
                tvTime.setText(item.getFile().getTime());
            }
        }
        // Only user drags are forwarded, so the setProgress call below does not echo back into
        // seekToPlayer.
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser)
                    Global.getPlayerProvider(continst).seekToPlayer(progress, item.getFile().getPath());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // A null duration gives 0 and an unparsable one gives -1 from getMillisecondsTime; both
        // fail the totalMs > 0 test and reset the bar to 0.
        int totalMs = item.getFile().getTime() != null ? getMillisecondsTime(item.getFile().getTime()) : 0;
        if (totalMs > 0) {
            // Progress is a percentage of the total: a duration of "00:02:30" (150,000 ms) and a
            // currentTime of 75,000 show 50. The product currentTime * 100 is int arithmetic, so
            // it stays exact only while currentTime is at most 21,474,836.
            seekbar.setProgress((item.getFile().getCurrentTime() * 100) / totalMs);
        } else {
            seekbar.setProgress(0);
        }

    }

    /**
     * Parses "HH:MM:SS" into milliseconds: "01:02:05" gives 5,000 + 120,000 + 3,600,000 =
     * 3,725,000. Fewer than three parts, as in "02:30", or a non-numeric part throws inside the
     * try and returns -1; parts after the third are ignored.
     */
    public static int getMillisecondsTime(String timeString) {
        try {

            String[] units = timeString.split(":"); //will break the string up into an array

            int hours = Integer.parseInt(units[0]); //first element
            int minutes = Integer.parseInt(units[1]); //second element
            int second = Integer.parseInt(units[2]); //next element
            return second * 1000 + minutes * 60 * 1000 + hours * 60 * 60 * 1000; //add up our values
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Maps 0 to left, 1 to centre and every other value to right alignment of a RichText.
     */
    private void setAlign(RichText richText, int align) {
        if (align == 0)
            richText.setTextAlign(Paint.Align.LEFT);
        else if (align == 1)
            richText.setTextAlign(Paint.Align.CENTER);
        else
            richText.setTextAlign(Paint.Align.RIGHT);
    }

    /**
     * The same 0, 1, other mapping, applied as gravity on a CustomTextView.
     */
    private void setAlignTitle(CustomTextView textView, int align) {
        if (align == 0)
            textView.setGravity(Gravity.LEFT);
        else if (align == 1)
            textView.setGravity(Gravity.CENTER);
        else
            textView.setGravity(Gravity.RIGHT);
    }

    /**
     * Shared by the text, picture, voice and video rows; the pdf row sets its title as plain text
     * instead. The title goes through Html.fromHtml, so markup in it is rendered rather than
     * shown.
     */
    private void setContent(TextView tvTitle, RichText tvContent, Obj_Message item) {
        String title = item.getTitle();
        String description = item.getDescription();
        tvTitle.setText(Html.fromHtml(title));
        tvContent.setRichText("" + description, continst);
    }

    /**
     * The pin mark appears only for is_pin 1; any other value removes it from the layout.
     */
    private void setPin(ImageView ivPin, Obj_Message item) {
        if (item.getIs_pin() == 1)
            ivPin.setVisibility(View.VISIBLE);
        else
            ivPin.setVisibility(View.GONE);
    }


    /**
     * Date row: only the title is kept, and the other lookups in _bindViews are local variables
     * that are not stored.
     */
    public class ViewHolderDate extends RecyclerView.ViewHolder {
        public TextView tvTitle;

        public ViewHolderDate(@NonNull View v) {
            super(v);
            _bindViews(v);
        }

        private void _bindViews(View view) {
            tvTitle = (TextView) view.findViewById(R.id.tvTitle);
            RecyclerView rv_list = (RecyclerView) view.findViewById(R.id.rv_list);
            View v = view.findViewById(R.id.view);
        }
    }

    /**
     * Views of a text post. progress_like and progress_dislike are handed to the vote listener
     * together with the button that was pressed.
     */
    public class ViewHolderText extends RecyclerView.ViewHolder {
        public TextView tvTitle;
        public RichText tvContent;
        public TextView tvView;
        public TextView rl_show_comment;
        public ConstraintLayout cl_show_comment;
        public TextView tvTime;
        public TextView tv_like;
        public ImageView iv_like;
        public ImageView iv_like_green;
        public RelativeLayout rl_like;
        public AVLoadingIndicatorView progress_like;
        public TextView tv_dislike;
        public ImageView iv_dislike;
        public ImageView iv_dislike_red;
        public RelativeLayout rl_dislike;
        public AVLoadingIndicatorView progress_dislike;
        public ConstraintLayout llvote;
        public View viewSeparator;
        public RecyclerView rv_list;
        public ImageView ivPin;

        public ViewHolderText(@NonNull View v) {
            super(v);
            _bindViews(v);
        }

        /**
         * Looks up every view once per holder, so onBindViewHolder never calls findViewById. Each
         * id must exist in the inflated layout with the cast type, or a ClassCastException or
         * later NullPointerException follows.
         */
        private void _bindViews(View view) {
            tvTitle = (TextView) view.findViewById(R.id.tvTitle);
            tvContent = (RichText) view.findViewById(R.id.tvContent);
            tvView = (TextView) view.findViewById(R.id.tvView);
            rl_show_comment = (TextView) view.findViewById(R.id.rl_show_comment);
            cl_show_comment = (ConstraintLayout) view.findViewById(R.id.cl_show_comment);
            tvTime = (TextView) view.findViewById(R.id.tvTime);
            tv_like = (TextView) view.findViewById(R.id.tv_like);
            iv_like = (ImageView) view.findViewById(R.id.iv_like);
            iv_like_green = (ImageView) view.findViewById(R.id.iv_like_green);
            rl_like = (RelativeLayout) view.findViewById(R.id.rl_like);
            progress_like = (AVLoadingIndicatorView) view.findViewById(R.id.progress_like);
            tv_dislike = (TextView) view.findViewById(R.id.tv_dislike);
            iv_dislike = (ImageView) view.findViewById(R.id.iv_dislike);
            iv_dislike_red = (ImageView) view.findViewById(R.id.iv_dislike_red);
            rl_dislike = (RelativeLayout) view.findViewById(R.id.rl_dislike);
            progress_dislike = (AVLoadingIndicatorView) view.findViewById(R.id.progress_dislike);
            llvote = (ConstraintLayout) view.findViewById(R.id.llvote);
            viewSeparator = view.findViewById(R.id.view);
            rv_list = (RecyclerView) view.findViewById(R.id.rv_list);
            CardView ll = (CardView) view.findViewById(R.id.rlItem);
            ivPin = (ImageView) view.findViewById(R.id.ivPin);
        }
    }

    /**
     * Picture row views; rlImg is the tap target for the full-screen viewer and rlSave is the save
     * button.
     */
    public class ViewHolderPicture extends RecyclerView.ViewHolder {
        public ImageView ivImg;
        public RelativeLayout rlImg;
        public RichText tvContent;
        public TextView tvTitle;
        public TextView tvView;
        public TextView rl_show_comment;
        public ConstraintLayout cl_show_comment;
        public TextView tvTime;
        public TextView tv_like;
        public ImageView iv_like;
        public ImageView iv_like_green;
        public RelativeLayout rl_like;
        public AVLoadingIndicatorView progress_like;
        public TextView tv_dislike;
        public ImageView iv_dislike;
        public ImageView iv_dislike_red;
        public RelativeLayout rl_dislike;
        public AVLoadingIndicatorView progress_dislike;
        public ConstraintLayout llvote;
        public View viewSeparator;
        public RecyclerView rv_list;
        public ImageView ivPin;
        public View rlSave;

        public ViewHolderPicture(@NonNull View v) {
            super(v);
            _bindViews(v);
        }

        private void _bindViews(View view) {
            ivImg = (ImageView) view.findViewById(R.id.ivImg);
            rlImg = (RelativeLayout) view.findViewById(R.id.rlImg);
            tvContent = (RichText) view.findViewById(R.id.tvContent);
            tvTitle = (TextView) view.findViewById(R.id.tvTitle);
            tvView = (TextView) view.findViewById(R.id.tvView);
            rl_show_comment = (TextView) view.findViewById(R.id.rl_show_comment);
            cl_show_comment = (ConstraintLayout) view.findViewById(R.id.cl_show_comment);
            tvTime = (TextView) view.findViewById(R.id.tvTime);
            tv_like = (TextView) view.findViewById(R.id.tv_like);
            iv_like = (ImageView) view.findViewById(R.id.iv_like);
            iv_like_green = (ImageView) view.findViewById(R.id.iv_like_green);
            rl_like = (RelativeLayout) view.findViewById(R.id.rl_like);
            progress_like = (AVLoadingIndicatorView) view.findViewById(R.id.progress_like);
            tv_dislike = (TextView) view.findViewById(R.id.tv_dislike);
            iv_dislike = (ImageView) view.findViewById(R.id.iv_dislike);
            iv_dislike_red = (ImageView) view.findViewById(R.id.iv_dislike_red);
            rl_dislike = (RelativeLayout) view.findViewById(R.id.rl_dislike);
            progress_dislike = (AVLoadingIndicatorView) view.findViewById(R.id.progress_dislike);
            llvote = (ConstraintLayout) view.findViewById(R.id.llvote);
            viewSeparator = view.findViewById(R.id.view);
            rv_list = (RecyclerView) view.findViewById(R.id.rv_list);
            CardView ll = (CardView) view.findViewById(R.id.rlItem);
            ivPin = (ImageView) view.findViewById(R.id.ivPin);
            rlSave = view.findViewById(R.id.rlSave);
        }
    }

    /**
     * Video row views; cl_shadow is the tap area over the cover, and iv_play and iv_download are
     * layouts rather than images.
     */
    public class ViewHolderVideo extends RecyclerView.ViewHolder {
        public ConstraintLayout cl_shadow;
        public ImageView ivImg;
        public TextView tvTime_File;
        public TextView tvSize;
        public TextView tvTitle;
        public RichText tvContent;
        public TextView tvView;
        public TextView rl_show_comment;
        public ConstraintLayout cl_show_comment;
        public TextView tvTime;
        public TextView tv_like;
        public ImageView iv_like;
        public RelativeLayout iv_play;
        public RelativeLayout iv_download;
        public ImageView iv_like_green;
        public RelativeLayout rl_like;
        public AVLoadingIndicatorView progress_like;
        public TextView tv_dislike;
        public ImageView iv_dislike;
        public ImageView iv_dislike_red;
        public RelativeLayout rl_dislike;
        public AVLoadingIndicatorView progress_dislike;
        public ConstraintLayout llvote;
        public View viewSeparator;
        public RecyclerView rv_list;
        public View rlDelete;
        public View rlSave;
        public ImageView ivPin;

        public ViewHolderVideo(@NonNull View v) {
            super(v);
            _bindViews(v);
        }

        private void _bindViews(View view) {
            cl_shadow = (ConstraintLayout) view.findViewById(R.id.cl_shadow);
            ivImg = (ImageView) view.findViewById(R.id.ivImg);
            RelativeLayout rlImg = (RelativeLayout) view.findViewById(R.id.rlImg);
            tvTime_File = (TextView) view.findViewById(R.id.tvTime_File);
            tvSize = (TextView) view.findViewById(R.id.tvSize);
            tvTitle = (TextView) view.findViewById(R.id.tvTitle);
            tvContent = (RichText) view.findViewById(R.id.tvContent);
            tvView = (TextView) view.findViewById(R.id.tvView);
            rl_show_comment = (TextView) view.findViewById(R.id.rl_show_comment);
            cl_show_comment = (ConstraintLayout) view.findViewById(R.id.cl_show_comment);
            tvTime = (TextView) view.findViewById(R.id.tvTime);
            tv_like = (TextView) view.findViewById(R.id.tv_like);
            iv_like = (ImageView) view.findViewById(R.id.iv_like);
            iv_play = (RelativeLayout) view.findViewById(R.id.iv_play);
            iv_download = (RelativeLayout) view.findViewById(R.id.iv_download);
            iv_like_green = (ImageView) view.findViewById(R.id.iv_like_green);
            rl_like = (RelativeLayout) view.findViewById(R.id.rl_like);
            progress_like = (AVLoadingIndicatorView) view.findViewById(R.id.progress_like);
            tv_dislike = (TextView) view.findViewById(R.id.tv_dislike);
            iv_dislike = (ImageView) view.findViewById(R.id.iv_dislike);
            iv_dislike_red = (ImageView) view.findViewById(R.id.iv_dislike_red);
            rl_dislike = (RelativeLayout) view.findViewById(R.id.rl_dislike);
            progress_dislike = (AVLoadingIndicatorView) view.findViewById(R.id.progress_dislike);
            llvote = (ConstraintLayout) view.findViewById(R.id.llvote);
            viewSeparator = view.findViewById(R.id.view);
            rv_list = (RecyclerView) view.findViewById(R.id.rv_list);
            CardView ll = (CardView) view.findViewById(R.id.rlItem);
            rlDelete = view.findViewById(R.id.rlDelete);
            rlSave = view.findViewById(R.id.rlSave);
            ivPin = (ImageView) view.findViewById(R.id.ivPin);
        }
    }

    /**
     * Voice row views, including the player strip llVoice, the seekbar, and the loading view that
     * replaces the play icon.
     */
    public class ViewHolderVoice extends RecyclerView.ViewHolder {
        public TextView tvTitle;
        public ImageView ivDownload;
        public ImageView ivPlay;
        public RelativeLayout rlDl;
        public TextView tvSize;
        public ConstraintLayout llClickDownload;
        public TextView tvView;
        public TextView rl_show_comment;
        public RichText tv_desc;
        public ConstraintLayout cl_show_comment;
        public TextView tvTime;
        public TextView tv_like;
        public ImageView iv_like;
        public ImageView iv_like_green;
        public RelativeLayout rl_like;
        public AVLoadingIndicatorView progress_like;
        public TextView tv_dislike;
        public ImageView iv_dislike;
        public ImageView iv_dislike_red;
        public RelativeLayout rl_dislike;
        public AVLoadingIndicatorView progress_dislike;
        public ConstraintLayout llvote;
        public View viewSeparator;
        public RecyclerView rv_list;
        public View rlDelete;
        public View rlSave;
        public LinearLayout llVoice;
        public TextView tvTime_File;
        public SeekBar seekbar;
        public View vLoadingPlayer;
        public ImageView ivPin;

        public ViewHolderVoice(@NonNull View v) {
            super(v);
            _bindViews(v);
        }

        private void _bindViews(View view) {
            tvTitle = (TextView) view.findViewById(R.id.tvTitle);
            ivDownload = (ImageView) view.findViewById(R.id.ivDownload);
            ivPlay = (ImageView) view.findViewById(R.id.ivPlay);
            rlDl = (RelativeLayout) view.findViewById(R.id.rlDl);
            tvSize = (TextView) view.findViewById(R.id.tvSize);
            llClickDownload = (ConstraintLayout) view.findViewById(R.id.llClickDownload);
            tvView = (TextView) view.findViewById(R.id.tvView);
            rl_show_comment = (TextView) view.findViewById(R.id.rl_show_comment);
            tv_desc = (RichText) view.findViewById(R.id.tv_desc);
            cl_show_comment = (ConstraintLayout) view.findViewById(R.id.cl_show_comment);
            tvTime = (TextView) view.findViewById(R.id.tvTime);
            tv_like = (TextView) view.findViewById(R.id.tv_like);
            iv_like = (ImageView) view.findViewById(R.id.iv_like);
            iv_like_green = (ImageView) view.findViewById(R.id.iv_like_green);
            rl_like = (RelativeLayout) view.findViewById(R.id.rl_like);
            progress_like = (AVLoadingIndicatorView) view.findViewById(R.id.progress_like);
            tv_dislike = (TextView) view.findViewById(R.id.tv_dislike);
            iv_dislike = (ImageView) view.findViewById(R.id.iv_dislike);
            iv_dislike_red = (ImageView) view.findViewById(R.id.iv_dislike_red);
            rl_dislike = (RelativeLayout) view.findViewById(R.id.rl_dislike);
            progress_dislike = (AVLoadingIndicatorView) view.findViewById(R.id.progress_dislike);
            llvote = (ConstraintLayout) view.findViewById(R.id.llvote);
            viewSeparator = view.findViewById(R.id.view);
            rv_list = (RecyclerView) view.findViewById(R.id.rv_list);
            CardView ll = (CardView) view.findViewById(R.id.rlItem);
            rlDelete = view.findViewById(R.id.rlDelete);
            rlSave = view.findViewById(R.id.rlSave);
            llVoice = (LinearLayout) view.findViewById(R.id.llVoice);
            ImageView ivPlayVoice = (ImageView) view.findViewById(R.id.ivPlayVoice);
            tvTime_File = (TextView) view.findViewById(R.id.tvTime_File);
            seekbar = (SeekBar) view.findViewById(R.id.seekbar);
            vLoadingPlayer = view.findViewById(R.id.vLoadingPlayer);
            ivPin = (ImageView) view.findViewById(R.id.ivPin);
        }
    }

    /**
     * Pdf and zip row views; its text fields are CustomTextView, and tv_desc is the RichText whose
     * image clicks are handled in onBindViewHolder.
     */
    public class ViewHolderPdf extends RecyclerView.ViewHolder {
        public CustomTextView tvTitle;
        public ImageView ivDownload;
        public ImageView ivPlay;
        public RelativeLayout rlDl;
        public View rlSave;
        public CustomTextView tvSize;
        public ConstraintLayout llClickDownload;
        public CustomTextView tvView;
        public CustomTextView rl_show_comment;
        public RichText tv_desc;
        public ConstraintLayout cl_show_comment;
        public CustomTextView tvTime;
        public CustomTextView tv_like;
        public ImageView iv_like;
        public ImageView iv_like_green;
        public RelativeLayout rl_like;
        public AVLoadingIndicatorView progress_like;
        public CustomTextView tv_dislike;
        public ImageView iv_dislike;
        public ImageView iv_dislike_red;
        public RelativeLayout rl_dislike;
        public AVLoadingIndicatorView progress_dislike;
        public ConstraintLayout llvote;
        public View viewSeparator;
        public RecyclerView rv_list;
        public ImageView ivPin;

        public ViewHolderPdf(@NonNull View v) {
            super(v);
            _bindViews(v);
        }

        private void _bindViews(View view) {
            tvTitle = (CustomTextView) view.findViewById(R.id.tvTitle);
            ivDownload = (ImageView) view.findViewById(R.id.ivDownload);
            ivPlay = (ImageView) view.findViewById(R.id.ivPlay);
            rlDl = (RelativeLayout) view.findViewById(R.id.rlDl);
            rlSave = view.findViewById(R.id.rlSave);
            tvSize = (CustomTextView) view.findViewById(R.id.tvSize);
            llClickDownload = (ConstraintLayout) view.findViewById(R.id.llClickDownload);
            tvView = (CustomTextView) view.findViewById(R.id.tvView);
            rl_show_comment = (CustomTextView) view.findViewById(R.id.rl_show_comment);
            tv_desc = (RichText) view.findViewById(R.id.tv_desc);
            cl_show_comment = (ConstraintLayout) view.findViewById(R.id.cl_show_comment);
            tvTime = (CustomTextView) view.findViewById(R.id.tvTime);
            tv_like = (CustomTextView) view.findViewById(R.id.tv_like);
            iv_like = (ImageView) view.findViewById(R.id.iv_like);
            iv_like_green = (ImageView) view.findViewById(R.id.iv_like_green);
            rl_like = (RelativeLayout) view.findViewById(R.id.rl_like);
            progress_like = (AVLoadingIndicatorView) view.findViewById(R.id.progress_like);
            tv_dislike = (CustomTextView) view.findViewById(R.id.tv_dislike);
            iv_dislike = (ImageView) view.findViewById(R.id.iv_dislike);
            iv_dislike_red = (ImageView) view.findViewById(R.id.iv_dislike_red);
            rl_dislike = (RelativeLayout) view.findViewById(R.id.rl_dislike);
            progress_dislike = (AVLoadingIndicatorView) view.findViewById(R.id.progress_dislike);
            llvote = (ConstraintLayout) view.findViewById(R.id.llvote);
            viewSeparator = view.findViewById(R.id.view);
            rv_list = (RecyclerView) view.findViewById(R.id.rv_list);
            CardView mainview = (CardView) view.findViewById(R.id.rlItem);
            ivPin = (ImageView) view.findViewById(R.id.ivPin);
        }
    }

    /**
     * Vote callback: it receives the position, the whole list, the pressed button layout, its
     * progress view, and +1 for like or -1 for dislike. The adapter changes neither counts nor
     * vote state itself; they are redrawn from the list on the next bind.
     */
    public interface onClick {
        void OnclickLikeDislike(int position, List<Obj_Message> listinfo, RelativeLayout ll, AVLoadingIndicatorView progress, int like_dislike);
    }

    /**
     * Replaces any previous vote callback; rows already bound call the new one, since the click
     * methods read the field at click time.
     */
    public void setListener(onClick listener) {
        this.listener = listener;
    }

    /**
     * Redraws only the remembered voice row while its holder still has a layout position,
     * re-running initPlayer with the message now at that position. Without a holder, or once it
     * has left the layout, the whole list is refreshed.
     */
    public void setDataToLastPlayer() {
        int pos = lastPlayerHolder != null ? lastPlayerHolder.getLayoutPosition() : RecyclerView.NO_POSITION;
        if (pos != RecyclerView.NO_POSITION) {
            Obj_Message item = listinfo.get(pos);
            initPlayer(lastPlayerHolder, item, lastPlayerHolder.ivPlay, lastPlayerHolder.tvTime_File, lastPlayerHolder.seekbar, lastPlayerHolder.vLoadingPlayer);
            Log.i("TAGTAGTAG", "setDataToLastPlayer: " + listinfo.get(pos).getFile().getCurrentTime());
        } else
            notifyDataSetChanged();
    }

    /**
     * click play voice
     */
    private class PlayerClickListener implements View.OnClickListener {
        /**
         * Keeps the message, holder and seekbar captured when initPlayer ran, so a click acts on
         * the message bound at that time.
         */
        private final ViewHolderVoice holder;
        private final Obj_Message item;
        private final SeekBar seekBar;

        public PlayerClickListener(Obj_Message item, ViewHolderVoice holder, SeekBar seekBar) {
            this.item = item;
            this.holder = holder;
            this.seekBar = seekBar;
        }

        @Override
        public void onClick(View view) {
            onInitPlayerSeekClick(item, holder, seekBar, view);
        }
    }

    /**
     * Stores the link name and path in preferences, remembers the holder as lastPlayerHolder,
     * starts playback of the path, then passes the message uuid to the player. The seekbar
     * listener is then set again with the same forwarding of user drags to seekToPlayer.
     */
    private void onInitPlayerSeekClick(Obj_Message item, ViewHolderVoice holder, SeekBar seekBar, View view) {
        sharedPreference.setLinkName(Global.namefileEncrtput(item.getFile().getPath()));
        sharedPreference.setLinkVoiceComment(item.getFile().getPath());
        lastPlayerHolder = holder;
        Global.getPlayerProvider(continst).startPlaying(item.getFile().getPath());
        Global.getPlayerProvider(continst).setMessageId(item.getUuid());

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser)
                    Global.getPlayerProvider(continst).seekToPlayer(progress, item.getFile().getPath());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }


    /**
     * click like and dislike text
     */


    private void onTextLikeClick(int position, ViewHolderText viewHolder, View view) {
        // Like passes +1 with the like button and its progress view; the listener must already be
        // set.
        listener.OnclickLikeDislike(position, listinfo, viewHolder.rl_like, viewHolder.progress_like, 1);
    }

    private void onTextDislikeClick(int position, ViewHolderText viewHolder, View view) {
        // Dislike passes -1 with the dislike button and its progress view.
        listener.OnclickLikeDislike(position, listinfo, viewHolder.rl_dislike, viewHolder.progress_dislike, -1);
    }

    /**
     * click pdf like and dislike
     */
    private void onPdfLikeClick(int position, ViewHolderPdf viewHolder, View view) {
        // Pdf and zip rows follow the same +1 contract with their own like views.
        listener.OnclickLikeDislike(position, listinfo, viewHolder.rl_like, viewHolder.progress_like, 1);
    }

    private void onPdfDislikeClick(int position, ViewHolderPdf viewHolder, View view) {
        // The -1 case for pdf and zip rows.
        listener.OnclickLikeDislike(position, listinfo, viewHolder.rl_dislike, viewHolder.progress_dislike, -1);
    }

    /**
     * click image like and dislike
     */

    private void onPictureLikeClick(int position, ViewHolderPicture viewHolder, View view) {
        // Picture rows follow the same +1 contract with their own like views.
        listener.OnclickLikeDislike(position, listinfo, viewHolder.rl_like, viewHolder.progress_like, 1);
    }

    private void onPictureDislikeClick(int position, ViewHolderPicture viewHolder, View view) {
        // The -1 case for picture rows.
        listener.OnclickLikeDislike(position, listinfo, viewHolder.rl_dislike, viewHolder.progress_dislike, -1);
    }

    /**
     * click video like and dislike
     */

    private void onVideoLikeClick(int position, ViewHolderVideo viewHolder, View view) {
        // Video rows follow the same +1 contract with their own like views.
        listener.OnclickLikeDislike(position, listinfo, viewHolder.rl_like, viewHolder.progress_like, 1);
    }

    private void onVideoDislikeClick(int position, ViewHolderVideo viewHolder, View view) {
        // The -1 case for video rows.
        listener.OnclickLikeDislike(position, listinfo, viewHolder.rl_dislike, viewHolder.progress_dislike, -1);
    }

    /**
     * click voice like and dislike
     */
    private void onVoiceLikeClick(int position, ViewHolderVoice viewHolder, View view) {
        // Voice rows follow the same +1 contract with their own like views.
        listener.OnclickLikeDislike(position, listinfo, viewHolder.rl_like, viewHolder.progress_like, 1);
    }

    private void onVoiceDislikeClick(int position, ViewHolderVoice viewHolder, View view) {
        // The -1 case for voice rows.
        listener.OnclickLikeDislike(position, listinfo, viewHolder.rl_dislike, viewHolder.progress_dislike, -1);
    }

    //********************************* save file ********************************

    private void onVideoSaveClick(int position, View view) {
        // Video and voice saves both decrypt the downloaded copy through saveToPhone; only
        // pictures are fetched again through Glide.
        saveToPhone(position);
    }

    private void onVoiceSaveClick(int position, View view) {
        // Same decrypting path as the video save.
        saveToPhone(position);
    }

    private void onPictureSaveClick(int position, View view) {
        // Picture saves go to the network download in saveImageToPhone.
        saveImageToPhone(position);
    }

    /**
     * Reads the path now, so the confirm click deletes the file of the message that was at this
     * position when the dialog opened. OK goes to confirmDeleteFile and cancel to
     * onDeleteCancelClick; both callers also pass the path as name_file.
     */
    private void showdialog_delete(int position, String name_file) {
        String filePath = listinfo.get(position).getFile().getPath();
        Dialog_CustomeInst = new Dialog_Custom(continst, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDeleteFile(filePath, name_file, position, v);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDeleteCancelClick(v);
            }
        });
        Dialog_CustomeInst.setTitle("حذف فایل");
        Dialog_CustomeInst.setMessag("آیا مایل به حذف فایل هستید؟");
        Dialog_CustomeInst.setOkText("بلی ");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.show();

    }

    // Static entry points called by the shared click listeners.
    public static void onItemClick(Adapter_Single_Channel host, View v) {
        // Dismisses whichever dialog host last stored in Dialog_CustomeInst and changes nothing
        // else.
        host.onDeleteCancelClick(v);
    }

    private void onDeleteCancelClick(View view) {
        Dialog_CustomeInst.dismiss();
    }

    /**
     * The dialog closes first, and checkStop receives the path before the file is touched. The
     * local copy is then deleted, with a toast only when File.delete succeeds, and the database
     * record for name_file is removed even when no file was found. Finally the message gets status
     * -1 and the whole list is refreshed, so the row's controls are rebuilt from the file check.
     */
    private void confirmDeleteFile(String filePath, String name_file, int position, View view) {


        Dialog_CustomeInst.dismiss();
        Global.getPlayerProvider(continst).checkStop(filePath);
        File file = Global.getProviderFindFile().getFileByType(Global.namefileEncrtput(filePath), -1);
        if (file != null && file.exists()) {
            if (file.delete()) {
                Toast.makeText(continst, "فایل حذف شد", Toast.LENGTH_SHORT).show();
            }
        }
        // The database is opened just for this delete and closed right after it.
        dbAdapter.open();
        dbAdapter.DELETE_BYID_File(name_file);
        dbAdapter.close();
        listinfo.get(position).setStatus(-1);
        notifyDataSetChanged();

    }

    /**
     * Opens a zip archive in another app, and a missing file only shows a toast. On Android 7 and
     * later the file is shared as a FileProvider content URI, because handing a file URI to
     * another app there throws FileUriExposedException; FLAG_GRANT_READ_URI_PERMISSION lets the
     * receiver read it. Any failure to start, such as no app for "application/zip", ends in a
     * toast.
     */
    private void openZipExternally(File zipFile) {
        if (zipFile == null || !zipFile.exists()) {
            Toast.makeText(continst, "فایل یافت نشد", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(continst,
                        "garvidor.companyapp.sample.provider", zipFile);
            } else {
                uri = Uri.fromFile(zipFile);
            }
            Intent intent = new Intent(Intent.ACTION_VIEW)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    .setDataAndType(uri, "application/zip");
            continst.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(continst, "برنامه\u200cای برای باز کردن این فایل یافت نشد", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Saves a downloaded media file by decrypting it into Download. A null or empty path returns
     * silently, and a missing or empty local copy shows a toast asking for a download first. The
     * test is length > 0, not the declared size, so a partial download is passed on too. The path,
     * key number, type and title go to SaveFileAsync.
     */
    private void saveToPhone(int position) {
        Obj_Message message = listinfo.get(position);
        String filePath = message.getFile().getPath();
        if (filePath == null || filePath.isEmpty()) return;
        File myFile = Global.getProviderFindFile()
                .getFileByType(Global.namefileEncrtput(filePath), -1);
        if (myFile == null || !myFile.exists() || myFile.length() == 0) {
            Toast.makeText(continst, "ابتدا فایل را دانلود کنید", Toast.LENGTH_SHORT).show();
            return;
        }
        new SaveFileAsync(filePath,
                message.getFile().getKeyNumber(),
                message.getFile().getType(),
                message.getTitle()).execute();
    }

    /**
     * Saves a picture from the network. An empty path returns, and no connection shows a toast;
     * otherwise the base URL is prefixed, and SaveImageAsync gets the full URL, the title for the
     * name, and the raw path for the extension.
     */
    private void saveImageToPhone(int position) {
        String path = listinfo.get(position).getFile().getPath();
        String url = path;
        if (url == null || url.isEmpty()) return;
        if (!Global.NetworkConnection()) {
            Toast.makeText(continst, continst.getResources().getString(R.string.errorconnection), Toast.LENGTH_SHORT).show();
            return;
        }
        url = sharedPreference.get_file_url() + url;
        new SaveImageAsync(url, listinfo.get(position).getTitle(), path).execute();
    }

    /**
     * Static nested listener holding an explicit adapter reference. Vote type 0 means like and any
     * other value dislike, with the position and holder fixed at bind time.
     */
    private static class TextVoteListener implements View.OnClickListener {
        private final Adapter_Single_Channel adapter;
        private int position;
        private ViewHolderText viewHolder;
        private int voteType;

        public TextVoteListener(Adapter_Single_Channel adapter, int position, ViewHolderText viewHolder, int voteType) {
            super();
            this.adapter = adapter;
            this.position = position;
            this.viewHolder = viewHolder;
            this.voteType = voteType;
        }

        @Override
        public void onClick(View v) {
            if (voteType == 0) {
                adapter.onTextLikeClick(position, viewHolder, v);
            } else {
                adapter.onTextDislikeClick(position, viewHolder, v);
            }
        }
    }

    /**
     * Same shape as TextVoteListener, for picture rows.
     */
    private static class PictureVoteListener implements View.OnClickListener {
        private final Adapter_Single_Channel adapter;
        private int position;
        private ViewHolderPicture viewHolder;
        private int voteType;

        public PictureVoteListener(Adapter_Single_Channel adapter, int position, ViewHolderPicture viewHolder, int voteType) {
            super();
            this.adapter = adapter;
            this.position = position;
            this.viewHolder = viewHolder;
            this.voteType = voteType;
        }

        @Override
        public void onClick(View v) {
            if (voteType == 0) {
                adapter.onPictureLikeClick(position, viewHolder, v);
            } else {
                adapter.onPictureDislikeClick(position, viewHolder, v);
            }
        }
    }

    /**
     * Same shape as TextVoteListener, for pdf and zip rows.
     */
    private static class PdfVoteListener implements View.OnClickListener {
        private final Adapter_Single_Channel adapter;
        private int position;
        private ViewHolderPdf viewHolder;
        private int voteType;

        public PdfVoteListener(Adapter_Single_Channel adapter, int position, ViewHolderPdf viewHolder, int voteType) {
            super();
            this.adapter = adapter;
            this.position = position;
            this.viewHolder = viewHolder;
            this.voteType = voteType;
        }

        @Override
        public void onClick(View v) {
            if (voteType == 0) {
                adapter.onPdfLikeClick(position, viewHolder, v);
            } else {
                adapter.onPdfDislikeClick(position, viewHolder, v);
            }
        }
    }

    /**
     * Same shape as TextVoteListener, for video rows.
     */
    private static class VideoVoteListener implements View.OnClickListener {
        private final Adapter_Single_Channel adapter;
        private int position;
        private ViewHolderVideo viewHolder;
        private int voteType;

        public VideoVoteListener(Adapter_Single_Channel adapter, int position, ViewHolderVideo viewHolder, int voteType) {
            super();
            this.adapter = adapter;
            this.position = position;
            this.viewHolder = viewHolder;
            this.voteType = voteType;
        }

        @Override
        public void onClick(View v) {
            if (voteType == 0) {
                adapter.onVideoLikeClick(position, viewHolder, v);
            } else {
                adapter.onVideoDislikeClick(position, viewHolder, v);
            }
        }
    }



    /**
     * Same shape as TextVoteListener, for voice rows.
     */
    private static class VoiceVoteListener implements View.OnClickListener {
        private final Adapter_Single_Channel adapter;
        private int position;
        private ViewHolderVoice viewHolder;
        private int voteType;

        public VoiceVoteListener(Adapter_Single_Channel adapter, int position, ViewHolderVoice viewHolder, int voteType) {
            super();
            this.adapter = adapter;
            this.position = position;
            this.viewHolder = viewHolder;
            this.voteType = voteType;
        }

        @Override
        public void onClick(View v) {
            if (voteType == 0) {
                adapter.onVoiceLikeClick(position, viewHolder, v);
            } else {
                adapter.onVoiceDislikeClick(position, viewHolder, v);
            }
        }
    }


    /**
     * Routes save clicks by a code set at bind time: 2 is the picture row, 3 the video row, 0 the
     * voice row, and any other value, such as the pdf row's 1, calls saveToPhone directly. Only
     * code 2 leads to a network download; every other code decrypts the local copy.
     */
    private static class PositionClickListener implements View.OnClickListener {
        private final Adapter_Single_Channel adapter;
        private int position;
        private int viewType;

        public PositionClickListener(Adapter_Single_Channel adapter, int position, int viewType) {
            super();
            this.adapter = adapter;
            this.position = position;
            this.viewType = viewType;
        }

        @Override
        public void onClick(View v) {
            if (viewType == 2) {
                adapter.onPictureSaveClick(position, v);
            } else if (viewType == 3) {
                adapter.onVideoSaveClick(position, v);
            } else if (viewType == 0) {
                adapter.onVoiceSaveClick(position, v);
            } else {
                adapter.saveToPhone(position);
            }
        }
    }

    /**
     * Background task that decrypts a downloaded file into the public Download folder.
     * - Extension from the file type
     * - Optional title for the base file name (sanitized)
     * - Streams with a buffer and reports % progress
     */
    public class SaveFileAsync extends AsyncTask<Void, String, Boolean> {



        /**
         * Absolute output path, set only after the copy completes and read by onPostExecute for
         * the media scan.
         */
        private String savedPath;
        /**
         * The file's relative path; the local encrypted copy is found from it through
         * Global.namefileEncrtput.
         */
        private final String token;
        /**
         * Passed to Global.getkf to obtain the key text for this file.
         */
        private final int keyNumber;
        private final int fileType;   // 1=video,2=voice,3=pdf,4=zip, else image
        private final String title;   // optional for readable naming

        public SaveFileAsync(String token, int keyNumber, int fileType, String title) {
            this.token = token;
            this.keyNumber = keyNumber;
            this.fileType = fileType;
            this.title = title;
        }

        /**
         * Runs on the UI thread before the background work. It shows a horizontal, non-cancelable
         * dialog with max 100, so the published percentages can be set on it directly.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mProgressDialog = new ProgressDialog(continst);
            mProgressDialog.setMessage("در حال ذخیره\u200cی فایل ...");
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            mProgressDialog.setMax(100);
            mProgressDialog.setCancelable(false);
            mProgressDialog.show();
        }

        /**
         * Returns false without writing anything when the local copy is missing or empty.
         */
        @Override
        protected Boolean doInBackground(Void... voids) {
            File myFile = Global.getProviderFindFile()
                    .getFileByType(Global.namefileEncrtput(token), -1);

            if (myFile == null || !myFile.exists() || myFile.length() == 0) return false;

            // Ensure the Download dir exists
            File downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            // The mkdirs result is ignored; if the folder still does not exist, opening the output
            // stream throws and the catch returns false.
            if (downloadsDir != null && !downloadsDir.exists()) {
                //noinspection ResultOfMethodCallIgnored
                downloadsDir.mkdirs();
            }

            // A file of the same name already in Download is overwritten, because FileOutputStream
            // truncates it.
            String outName = buildFileName();
            File myFileSave = new File(downloadsDir, outName);

            CipherInputStream cis = null;
            InputStream ins = null;
            OutputStream os = null;
            try {
                ins = new FileInputStream(myFile);
                os = new FileOutputStream(myFileSave);

                // IV + cipher setup
                IvParameterSpec ivSpec = new IvParameterSpec("0000000000000000".getBytes());
                // The key bytes are the text from Global.getkf encoded with the platform charset.
                // AES accepts only 16, 24 or 32 key bytes; any other length makes cipher.init
                // throw, which the catch turns into false.
                SecretKeySpec keySpec = new SecretKeySpec(Global.getkf(keyNumber).getBytes(), "AES");
                // CTR mode without padding yields exactly one output byte per input byte, which is
                // why the encrypted file's length can serve as the total for the progress
                // percentage.
                Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
                cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);

                // Decryption happens while reading: each read returns the plaintext for the next
                // stretch of the file.
                cis = new CipherInputStream(ins, cipher);

                // Stream with buffer + simple % progress if we know length
                long total = myFile.length();
                long done = 0;
                // 1 << 20 is 1,048,576 bytes.
                byte[] buffer = new byte[1 << 20]; // 1MB
                int read;
                while ((read = cis.read(buffer)) != -1) {
                    done += read;
                    if (total > 0) {
                        // done * 100 is long arithmetic, so large files do not overflow; after 3
                        // MB of a 12 MB file it publishes "25". One update is published per chunk
                        // read.
                        int pct = (int) (done * 100 / total);
                        publishProgress(String.valueOf(pct));
                    }
                    os.write(buffer, 0, read);
                }
                os.flush();

                // Recorded only after the last write and flush, so onPostExecute never scans an
                // unfinished path.
                savedPath = myFileSave.getAbsolutePath();
                return true;

            } catch (Exception e) {
                // Clean partial on failure
                try {
                    //noinspection ResultOfMethodCallIgnored
                    if (myFileSave.exists()) myFileSave.delete();
                } catch (Exception ignore) {
                }
                // Any failure, such as a bad key, an unreadable file or a full disk, ends here
                // after the partial output has been removed.
                return false;
            } finally {
                try {
                    // Closing the CipherInputStream also closes the FileInputStream it wraps; each
                    // close has its own guard, so one failing close does not skip the other.
                    if (cis != null) cis.close();
                } catch (Exception ignore) {
                }
                try {
                    if (os != null) os.close();
                } catch (Exception ignore) {
                }
            }
        }

        @Override
        protected void onProgressUpdate(String... values) {
            // Ignores updates when the dialog is missing or no value was sent; a value that is not
            // a number is dropped too.
            if (mProgressDialog == null || values.length == 0) return;
            try {
                mProgressDialog.setProgress(Integer.parseInt(values[0]));
            } catch (NumberFormatException ignore) {
            }
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // Dismisses the dialog only while it is still showing, and result is null-checked
            // before unboxing. The media scan lets gallery and file apps see the new file.
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }

            if (result != null && result) {
                try {
                    MediaScannerConnection.scanFile(continst, new String[]{savedPath}, null, null);
                } catch (Exception ignore) {
                }
                Toast.makeText(continst, "فایل در پوشه\u200cی Download ذخیره شد", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(continst, "خطا در ذخیره\u200cی فایل", Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * Build a file name with an extension based on fileType.
         * Uses 'title' if provided (sanitized) else falls back to "channel_file"
         */
        private String buildFileName() {
            // Extension by file type: 0 gives .jpeg, 1 .mp4, 2 .mp3, 3 .pdf, 4 .zip, and any other
            // code .jpeg.
            String ext;
            switch (fileType) {
                case 0: ext = ".jpeg"; break;
                case 1: ext = ".mp4"; break;
                case 2: ext = ".mp3"; break;
                case 3: ext = ".pdf"; break;
                case 4: ext = ".zip"; break;
                default: ext = ".jpeg"; break;
            }
            // Backslash, slash, colon, asterisk, question mark, double quote, angle brackets, bar,
            // CR and LF become underscores before trimming, so a title "Part 1: Intro" with type 3
            // gives "Part 1_ Intro.pdf".
            String base = (title == null) ? "" : title.replaceAll("[\\\\/:*?\"<>|\\r\\n]", "_").trim();
            // The base is cut to 80 characters, and a null or empty title falls back to
            // "channel_file".
            if (base.length() > 80) base = base.substring(0, 80);
            if (base.isEmpty()) base = "channel_file";
            return base + ext;
        }
    }

    /**
     * Downloads an image via Glide to a local file, then copies it to the public Download folder.
     */
    public class SaveImageAsync extends AsyncTask<Void, Void, Boolean> {


        /**
         * Set only after a successful copy; read by onPostExecute for the media scan.
         */
        private String savedPath;
        /**
         * Full URL: the stored base address followed by the relative path.
         */
        private final String url;
        private final String title;    // optional
        private final String srcPath;  // to infer extension

        public SaveImageAsync(String url, String title, String srcPath) {
            this.url = url;
            this.title = title;
            this.srcPath = srcPath;
        }

        @Override
        protected void onPreExecute() {
            // Uses the same shared dialog field as SaveFileAsync but sets no style or max, so it
            // shows ProgressDialog's default indeterminate spinner.
            super.onPreExecute();
            mProgressDialog = new ProgressDialog(continst);
            mProgressDialog.setMessage("در حال ذخیره\u200cی تصویر ...");
            mProgressDialog.setCancelable(false);
            mProgressDialog.show();
        }

        /**
         * Copies the picture bytes unchanged, without any decryption.
         */
        @Override
        protected Boolean doInBackground(Void... voids) {
            FileInputStream in = null;
            FileOutputStream out = null;

            try {
                // Let Glide give us a local File
                File cacheFile = Glide.with(continst.getApplicationContext())
                        .asFile()
                        .load(url)
                        .submit()
                        .get(); // blocking call

                // submit().get() blocks until Glide has the file in its cache, which is allowed
                // here because doInBackground runs off the main thread. The application context
                // keeps the request free of any activity lifecycle, and a failed load throws into
                // the catch.
                if (cacheFile == null || !cacheFile.exists()) return false;

                // Prepare destination in Download
                File downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                // As in SaveFileAsync, the mkdirs result is ignored, and a folder that still does
                // not exist makes the output stream throw.
                if (downloadsDir != null && !downloadsDir.exists()) downloadsDir.mkdirs();

                // An existing file of the same name in Download is overwritten by the
                // FileOutputStream below.
                String outName = buildImageName();
                File myFileSave = new File(downloadsDir, outName);

                in = new FileInputStream(cacheFile);
                out = new FileOutputStream(myFileSave);

                byte[] buf = new byte[1 << 20]; // 1MB buffer
                int n;
                // Plain copy in 1 MB chunks with no progress updates, which matches the spinner
                // dialog.
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                }
                out.flush();

                savedPath = myFileSave.getAbsolutePath();
                return true;

            } catch (Exception e) {
                // Any failure, from the Glide request to the copy, returns false.
                return false;
            } finally {
                try { if (in != null) in.close(); } catch (Exception ignore) {}
                try { if (out != null) out.close(); } catch (Exception ignore) {}
            }
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // Same ending as SaveFileAsync: dismiss the dialog if still showing, scan the saved
            // file, and show a success or error toast.
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            if (result != null && result) {
                try {
                    MediaScannerConnection.scanFile(continst, new String[]{savedPath}, null, null);
                } catch (Exception ignore) {}
                Toast.makeText(continst, "تصویر در پوشه\u200cی Download ذخیره شد", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(continst, "خطا در ذخیره\u200cی تصویر", Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * Build file name with extension from URL/path (fallback .jpg)
         */
        private String buildImageName() {
            // try to get extension from URL/path
            String guess = ".jpg";
            // The extension comes from the source path. A query string is dropped, and the text
            // from the last dot is lower-cased and kept only if it is a dot plus 1 to 4 letters or
            // digits. "img/a.PNG?x=1" gives ".png"; "dir.v2/photo" yields ".v2/photo", which fails
            // the check and keeps ".jpg"; a trailing dot fails the length test.
            if (srcPath != null) {
                int q = srcPath.indexOf('?');
                String clean = (q >= 0) ? srcPath.substring(0, q) : srcPath;
                int dot = clean.lastIndexOf('.');
                if (dot >= 0 && dot < clean.length() - 1) {
                    String ext = clean.substring(dot).toLowerCase();
                    // basic sanity check
                    if (ext.matches("\\.[a-z0-9]{1,4}")) guess = ext;
                }
            }
            // Same sanitizing and 80-character cut as buildFileName, with "channel_image" as the
            // fallback base.
            String base = (title == null) ? "" : title.replaceAll("[\\\\/:*?\"<>|\\r\\n]", "_").trim();
            if (base.length() > 80) base = base.substring(0, 80);
            if (base.isEmpty()) base = "channel_image";
            return base + guess;
        }
    }

}
