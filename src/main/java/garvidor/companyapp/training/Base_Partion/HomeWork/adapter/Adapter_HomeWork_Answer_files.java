/*
 * Shows a homework answer's attached files as RecyclerView rows and opens a matching viewer when a
 * row's tvPlay button is tapped. onBindViewHolder reads each Obj_File's numeric type and picks the
 * icon, labels and click handler: 2 goes to onPlayVoiceClick, 1 to onPlayVideoClick, 3 to
 * onViewFileClick, 4 to onOpenDownloadClick and 0 to onShowPictureClick. Most handlers build the
 * target by prefixing the base file URL from ClsSharedPreference to the item's path. Voice
 * playback first checks whether PlayerService is running. If it is, a Dialog_Custom confirm is
 * shown, and its positive listener leads to onShowdialogPositive. Dialog_CustomeInst is the state
 * shared by showdialog and the two dialog callbacks.
 */
package garvidor.companyapp.training.Base_Partion.HomeWork.adapter;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garvidor.barexamlibrary.ui.view.fragment.DispatchClickListener;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_File;
import garvidor.companyapp.training.Base_Partion.Act_ShowPic_adpter;
import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Dialog.Dialog_Play_Voice;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Service.PlayerService;

/**
 * The list is held by reference, not copied, so changes made by the caller or by clear() show up
 * when rows are next bound.
 */
public class Adapter_HomeWork_Answer_files extends RecyclerView.Adapter<Adapter_HomeWork_Answer_files.ItemViewHolder> {

    private Context                continst;
    /**
     * Built once in the constructor. It supplies the base file URL and receives the voice link
     * before Dialog_Play_Voice is started.
     */
    private ClsSharedPreference    sharedPreference;
    /**
     * Assigned only in showdialog. onShowdialogPositive and onShowdialogCancel dismiss it, so they
     * expect the confirm dialog to have been shown first.
     */
    private Dialog_Custom          Dialog_CustomeInst;
    private List<Obj_File> filesList;

    @NonNull
    @Override
    public Adapter_HomeWork_Answer_files.ItemViewHolder onCreateViewHolder ( @NonNull ViewGroup parent,
                                                                             int viewType) {
        // Passing parent with attachToRoot false applies the parent's layout params without adding
        // the view; RecyclerView attaches it itself.
        View view = LayoutInflater.from ( continst ).inflate ( R.layout.item_homework_answer_files , parent , false );
        return new Adapter_HomeWork_Answer_files.ItemViewHolder ( view );
    }

    public void onBindViewHolder ( @NonNull Adapter_HomeWork_Answer_files.ItemViewHolder holder , int position) {
        if (filesList.get ( position )!=null){

            // tvPlay text and tvTimeFile visibility are set back to the layout's before the type
            // branches, which change them only for types 0, 3 and 4.
            holder.tvTimeFile.setVisibility ( View.VISIBLE );
            holder.tvPlay.setText ( (CharSequence) holder.tvPlay.getTag () );
            // In every branch an empty path hides the icon and clears both labels, but the click
            // handler is still wired. A type outside 0 to 4 matches no branch and keeps only the
            // reset above.
            if (filesList.get ( position ).getType ()==2){

                if (filesList.get ( position ).getPath ().equals ( "" )){
                    holder.ivIcon.setVisibility ( View.GONE );
                    holder.tvTypeFile.setText ( "" );
                    holder.tvTimeFile.setText ( "" );
                } else {
                    holder.ivIcon.setVisibility ( View.VISIBLE );
                    holder.ivIcon.setImageResource ( R.drawable.ic_voice_file );
                    holder.tvTypeFile.setText ( "فایل صوتی" );
                    holder.tvTimeFile.setText ( "مدت: "+filesList.get ( position ).getTime () );
                }

                // The lambda captures the position at bind time, and the handler uses that index
                // to look up filesList.
                holder.tvPlay.setOnClickListener ( view -> onPlayVoiceClick ( position , view ) );

            } else if (filesList.get ( position ).getType ()==1){

                if (filesList.get ( position ).getPath ().equals ( "" )){
                    holder.ivIcon.setVisibility ( View.GONE );
                    holder.tvTypeFile.setText ( "" );
                    holder.tvTimeFile.setText ( "" );
                } else {
                    holder.ivIcon.setVisibility ( View.VISIBLE );
                    holder.ivIcon.setImageResource ( R.drawable.ic_cinema );
                    holder.tvTypeFile.setText ( "فایل ویدئویی" );
                    holder.tvTimeFile.setText ( "مدت: "+filesList.get ( position ).getTime () );
                }

                holder.tvPlay.setOnClickListener ( view -> onPlayVideoClick ( position , view ) );

            } else if (filesList.get ( position ).getType ()==3){

                if (filesList.get ( position ).getPath ().equals ( "" )){
                    holder.ivIcon.setVisibility ( View.GONE );
                    holder.tvTypeFile.setText ( "" );
                    holder.tvTimeFile.setText ( "" );
                } else {
                    holder.ivIcon.setVisibility ( View.VISIBLE );
                    holder.ivIcon.setImageResource ( R.drawable.ic_pdf_white_18dp );
                    holder.tvTypeFile.setText ( "فایل متنی" );
                    holder.tvPlay.setText ( "نمایش " );
                    holder.tvTimeFile.setText ( "" );
                    holder.tvTimeFile.setVisibility ( View.GONE );
                }
                holder.tvPlay.setOnClickListener ( view -> onViewFileClick ( position , view ) );

            } else if (filesList.get ( position ).getType ()==4){

                if (filesList.get ( position ).getPath ().equals ( "" )){
                    holder.ivIcon.setVisibility ( View.GONE );
                    holder.tvTypeFile.setText ( "" );
                    holder.tvTimeFile.setText ( "" );
                } else {
                    holder.ivIcon.setVisibility ( View.VISIBLE );
                    holder.ivIcon.setImageResource ( R.drawable.ic_zip );
                    holder.tvTypeFile.setText ( "فایل فشرده" );
                    holder.tvPlay.setText ( "دانلود " );
                    holder.tvTimeFile.setText ( "" );
                    holder.tvTimeFile.setVisibility ( View.GONE );
                }

                holder.tvPlay.setOnClickListener ( view -> onOpenDownloadClick ( position , view ) );

            } else if (filesList.get ( position ).getType ()==0){
                // A null path for type 0 returns before any label or listener is set. The row is
                // left with tvTimeFile visible and tvPlay showing the layout text restored above.
                if (filesList.get ( position ).getPath ()==null){
                    return;
                }

                if (filesList.get ( position ).getPath ().equals ( "" )){
                    holder.ivIcon.setVisibility ( View.GONE );
                    holder.tvTypeFile.setText ( "" );
                    holder.tvTimeFile.setText ( "" );
                } else {
                    holder.ivIcon.setVisibility ( View.VISIBLE );
                    holder.ivIcon.setImageResource ( R.drawable.ic_photo );
                    holder.tvTypeFile.setText ( "فایل تصویری" );
                    holder.tvPlay.setText ( "نمایش تصویر" );
                    holder.tvTimeFile.setText ( "" );
                    holder.tvTimeFile.setVisibility ( View.GONE );
                }

                holder.tvPlay.setOnClickListener ( view -> onShowPictureClick ( position , view ) );
            }

        }
    }

    public int getItemCount () {
        return filesList.size ();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        public TextView  tvTypeFile;
        public ImageView ivIcon;
        public TextView  tvTimeFile;
        public TextView  tvPlay;

        public ItemViewHolder ( @NonNull View itemView) {
            super ( itemView );
            _bindViews ( itemView );

        }

        private void _bindViews ( View v) {
            tvTypeFile = v.findViewById ( R.id.tvTypeFile );
            tvTimeFile = v.findViewById ( R.id.tvTimeFile );
            ivIcon = v.findViewById ( R.id.ivIcon );
            tvPlay = v.findViewById ( R.id.tvPlay );
            // Captured once per holder, before any bind changes the text, so the tag always holds
            // the layout's text as it was inflated.
            tvPlay.setTag ( tvPlay.getText () );
        }
    }

    /**
     * Context must be able to start activities and services and answer getSystemService, because
     * every handler depends on it.
     */
    public Adapter_HomeWork_Answer_files (Context context , List<Obj_File> list) {
        continst = context;
        filesList = list;
        sharedPreference = new ClsSharedPreference ( continst );
    }

    /**
     * Linear scan of the services reported by ActivityManager, comparing fully qualified class
     * names. It returns true on the first match and false if the list has none.
     */
    private boolean isMyServiceRunning ( Class<?> serviceClass ) {
        ActivityManager manager = ( ActivityManager ) continst.getSystemService ( Context.ACTIVITY_SERVICE );
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices ( Integer.MAX_VALUE )) {
            if (serviceClass.getName ().equals ( service.service.getClassName () )) {
                return true;
            }
        }
        return false;
    }

    /**
     * When no PlayerService is running, the full link is stored and then the player screen opens.
     * For example, base "B/" and path "a.mp3" give "B/a.mp3". Otherwise the user is asked to stop
     * the running player first.
     */
    void onPlayVoiceClick(int position,View v){
        if (!isMyServiceRunning ( PlayerService.class )){

            Intent dialogIntent = new Intent ( continst , Dialog_Play_Voice.class );
            // The link is saved before startActivity so that it is already in the preferences when
            // Dialog_Play_Voice is launched.
            sharedPreference.setLinkVoiceComment ( sharedPreference.get_file_url () + filesList.get ( position ).getPath () );
            continst.startActivity ( dialogIntent );

        }else {
            showdialog ( position );
        }
    }

    void onPlayVideoClick(int position,View v){
        Intent intent = new Intent ( continst , Act_VideoPlayer.class );
        // "file_name" carries the complete URL, not the bare path, and "type" is the fixed value
        // "online".
        intent.putExtra ( "file_name" , sharedPreference.get_file_url () + filesList.get ( position ).getPath () );
        intent.putExtra ( "type" , "online" );
        continst.startActivity ( intent );
    }

    void onViewFileClick(int position,View v){
        // Another installed app is chosen for the URI. If none can handle it, startActivity throws
        // ActivityNotFoundException.
        Intent intent1 = new Intent ( Intent.ACTION_VIEW , Uri.parse ( sharedPreference.get_file_url () + filesList.get ( position ).getPath () ) );
        continst.startActivity ( intent1 );
    }

    void onOpenDownloadClick(int position,View v){
        // Builds the same ACTION_VIEW intent as onViewFileClick; only the row's label differs
        // between the two types.
        Intent intent2 = new Intent ( Intent.ACTION_VIEW , Uri.parse ( sharedPreference.get_file_url () + filesList.get ( position ).getPath () ) );
        continst.startActivity ( intent2 );
    }

    void onShowPictureClick(int position,View v){
        // Opens a one-image gallery: count 1, starting at index 0.
        Intent intent3 = new Intent ( continst , Act_ShowPic_adpter.class );
        intent3.putExtra ( "img_count" , 1 );
        intent3.putExtra ( "img_position" , 0 );
        ArrayList<String> img_url = new ArrayList<> ();
        // The raw path goes into the list without the base URL prefix that the other handlers add.
        img_url.add ( filesList.get ( position ).getPath () );
        intent3.putStringArrayListExtra ( "img_url" , img_url );

        continst.startActivity ( intent3 );
    }

    /**
     * Reached from the confirm dialog's positive button. The service is checked again because it
     * may have stopped while the dialog was open. Only if it is still running is the stop action
     * sent and the player opened with this row's link; otherwise nothing is opened.
     */
    void onShowdialogPositive(int position,View v){
        Dialog_CustomeInst.dismiss ();
        if (isMyServiceRunning ( PlayerService.class )){

            Intent intent = new Intent ( continst , PlayerService.class );
            intent
                    .setAction ( "garvidor.company.training.component.action.stopservicep" );
            // startService delivers this intent and its action to the running PlayerService's
            // onStartCommand before the new player screen is started.
            continst.startService ( intent );

            Intent dialogIntent = new Intent ( continst , Dialog_Play_Voice.class );
            sharedPreference.setLinkVoiceComment ( sharedPreference.get_file_url () + filesList.get ( position ).getPath () );
            continst.startActivity ( dialogIntent );

        }

    }

    // Static entry points called by the shared click listeners.
    public static void onItemClick(Adapter_HomeWork_Answer_files host, View v) {
        host.onShowdialogCancel(v);
    }

    public void onShowdialogCancel(View v){
        // Requires showdialog to have run earlier, since Dialog_CustomeInst is set nowhere else.
        Dialog_CustomeInst.dismiss ();
    }

    private void showdialog ( int position) {

        // The positive listener uses action 5, which falls to AnswerFileClickListener's default
        // branch and calls onShowdialogPositive for this position.
        Dialog_CustomeInst = new Dialog_Custom ( continst , new AnswerFileClickListener ( this,position, 5 ),  new DispatchClickListener ( 20,this ) );
        Dialog_CustomeInst.setMessag ( "برای پخش صوت ابتدا بایستی به صورت کامل پخش کننده فایل را ببندید \u060C آیا مایل به بستن پخش کننده فایل میباشید؟" );
        Dialog_CustomeInst.setOkText ( "بلی" );
        Dialog_CustomeInst.setTitle ( "بستن پخش کننده فایل" );
        Dialog_CustomeInst.setCancelText ( "فعلا نه" );
        Dialog_CustomeInst.show ();
    }

    /**
     * Empties the caller's own list, because it is shared. No change notification is sent here.
     */
    public void clear() {
        filesList.clear ( );
    }
}
