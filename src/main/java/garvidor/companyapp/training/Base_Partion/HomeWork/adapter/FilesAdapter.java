/*
 * Lists the files picked for a homework submission. Each row shows the file name, an icon chosen
 * by type, a progress bar and upload/remove buttons whose visibility and labels follow the item's
 * UploadFile.Status. The static dispatch methods forward to onUploadClick and onRemoveClick. These
 * either pass the file to the hosting Act_SendHomeWork (uploadFile, stopUploading) or edit the
 * list directly. The list is kept by reference and exposed through getUploadFiles/setUploadFiles,
 * so status and percent changes made elsewhere appear when that row is next bound.
 */
package garvidor.companyapp.training.Base_Partion.HomeWork.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Course.Adapter.AdapterClickListener;
import garvidor.companyapp.training.Base_Partion.HomeWork.Send.Act_SendHomeWork;
import garvidor.companyapp.training.Base_Partion.HomeWork.model.UploadFile;
import garvidor.companyapp.training.R;

public class FilesAdapter extends RecyclerView.Adapter<FilesAdapter.FileViewHolder> {

    private List<UploadFile> uploadFiles;
    private Context          context;
    private Act_SendHomeWork activity;

    public FilesAdapter ( List<UploadFile> uploadFiles , Context context) {
        this.uploadFiles = uploadFiles;
        this.context = context;
        // The context must be an Act_SendHomeWork; any other Context fails this cast with
        // ClassCastException.
        activity = ( Act_SendHomeWork ) context;
    }

    // Static entry points called by the shared click listeners.
    public static void dispatchUploadClick(FilesAdapter host, UploadFile uploadFile, View v) {
        host.onUploadClick(uploadFile, v);
    }

    public static void dispatchRemoveClick(FilesAdapter host, UploadFile uploadFile, int position, View v) {
        host.onRemoveClick(uploadFile, position, v);
    }

    /**
     * While the file is UPLOADING, a tap only shows a toast, so the same file is not started
     * twice. Any other status asks the activity to upload it.
     */
    public void onUploadClick ( UploadFile uploadFile , View v){
        if (uploadFile.getStatus ()!= UploadFile.Status.UPLOADING){
            activity.uploadFile (uploadFile);
        }else {
            Toast.makeText ( context , "در حال آپلود, منتظر بمانید" , Toast.LENGTH_SHORT ).show ();
        }
    }

    /**
     * Stopping and removing share one button. An uploading file is handed to the activity to stop
     * and stays in the list; any other file is removed at once.
     */
    public void onRemoveClick ( UploadFile uploadFile , int position , View v){
        if (uploadFile.getStatus ()== UploadFile.Status.UPLOADING){
            activity.stopUploading (uploadFile);
        }else {
            uploadFiles.remove ( position );
            notifyItemRemoved ( position );
            // Example: with 3 items, removing position 1 leaves 2. notifyItemRemoved(1) is
            // followed by notifyItemRangeChanged(1, 2), which rebinds the rows from index 1 so
            // their listeners capture their new positions.
            notifyItemRangeChanged ( position , uploadFiles.size () );
        }
    }

    @Override
    public void onBindViewHolder ( @NonNull FilesAdapter.FileViewHolder holder , int position) {
        UploadFile uploadFile = uploadFiles.get ( position );
        // Holders are recycled and each status changes only some of these views, so every view is
        // reset to the PENDING-like default first.
        holder.removeView.setVisibility ( View.VISIBLE );
        holder.progressBar.setVisibility ( View.GONE );
        holder.uploadView.setVisibility ( View.VISIBLE );
        holder.fileNameView.setVisibility ( View.VISIBLE );
        holder.removeView.setText ("حذف");
        holder.uploadView.setText ("آپلود فایل");
        switch (uploadFile.getStatus ()) {
            case PENDING:
                // A pending item with no URI has its name row hidden.
                if (uploadFile.getFileUri ()==null){
                    holder.fileNameView.setVisibility ( View.GONE );
                    holder.removeView.setText ("حذف");
                }

                break;
            case FAILED:
                holder.uploadView.setText ("آپلود مجدد" );
                break;
            case UPLOADING:
                holder.progressBar.setVisibility ( View.VISIBLE );
                holder.removeView.setText ( "توقف" );
                holder.uploadView.setText ( "در\u200cحال آپلود" );
                break;
            case COMPLETED:
                holder.uploadView.setVisibility ( View.GONE );
                break;
        }
        holder.fileNameView.setText ( uploadFile.getFileName () );
        // A new listener is built on every bind with the current item and position; onRemoveClick
        // relies on that position matching the list.
        holder.removeView.setOnClickListener ( new AdapterClickListener(this,uploadFile,position,7));
        // ProgressBar clamps the value to its range, so a percent outside 0 to max shows as the
        // nearest end.
        holder.progressBar.setProgress ( uploadFile.getPercent () );
        holder.uploadView.setOnClickListener ( new CustomView.ClickDispatcher ( 12, this , uploadFile ) );

        // The default icon is set on every bind and replaced below only when the type string
        // matches.
        Drawable drawable = context.getResources ().getDrawable(R.drawable.ic_upload_file_gray_42dp);
        holder.fileIcon.setImageDrawable (   drawable);

        // Substring checks run in order and the first match wins. For example, "video/mp4" takes
        // the video icon, "audio/mpeg" the voice icon and "application/zip" the zip icon. A type
        // matching none keeps the default icon.
        if (uploadFile.getTypeFile ()!=null) {
            if (uploadFile.getTypeFile ().contains("image")) {
                holder.fileIcon.setImageDrawable ( context.getResources ().getDrawable ( R.drawable.ic_baseline_image_24 ) );
                holder.fileIcon.setColorFilter( context.getResources ().getColor ( R.color.red_d84126 ), PorterDuff.Mode.SRC_IN);
            } else if (uploadFile.getTypeFile ().contains("video")) {
                Drawable drawable1 = context.getResources ().getDrawable(R.drawable.ic_added_file);
                holder.fileIcon.setImageDrawable (   drawable1);
            }else if (uploadFile.getTypeFile ().contains("pdf")) {
                holder.fileIcon.setImageDrawable ( context.getResources ().getDrawable ( R.drawable.ic_pdf_white_18dp ) );
                holder.fileIcon.setColorFilter( context.getResources ().getColor ( R.color.red_d84126 ), PorterDuff.Mode.SRC_IN);
            } else if (uploadFile.getTypeFile ().contains("voice")||uploadFile.getTypeFile ().contains("audio")||uploadFile.getTypeFile ().contains("mp3")) {
                Drawable drawable1 = context.getResources ().getDrawable(R.drawable.ic_addedvoice_file);
                holder.fileIcon.setImageDrawable (   drawable1);
            }else if (uploadFile.getTypeFile ().contains("zip")) {
                Drawable drawable1 = context.getResources ().getDrawable(R.drawable.ic_zip);
                holder.fileIcon.setImageDrawable (   drawable1);
                holder.fileIcon.setColorFilter( context.getResources ().getColor ( R.color.red_d84126 ), PorterDuff.Mode.SRC_IN);
            }
        }

    }

    @NonNull
    @Override
    public FileViewHolder onCreateViewHolder ( @NonNull ViewGroup parent , int viewType) {
        View view = LayoutInflater.from ( context ).inflate ( R.layout.item_uploader , parent , false );
        return new FileViewHolder ( view );
    }

    @Override
    public int getItemCount () {
        return uploadFiles.size ();
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<UploadFile> getUploadFiles () {
        return uploadFiles;
    }

    /**
     * Swaps the list reference only. The caller must trigger a notify call for the rows to redraw.
     */
    public void setUploadFiles ( List<UploadFile> uploadFiles) {
        this.uploadFiles = uploadFiles;
    }

    /**
     * Looks up the row's five views once, when the holder is created, so binding does no lookups.
     */
    public static class FileViewHolder extends RecyclerView.ViewHolder {

        public final ProgressBar   progressBar;
        public final TextView      fileNameView;
        public final ImageView     fileIcon;
        public final TextView      uploadView;
        public final TextView      removeView;

        public FileViewHolder ( @NonNull View itemView) {
            super ( itemView );
            progressBar = itemView.findViewById ( R.id.progressBar );
            fileNameView = itemView.findViewById ( R.id.tvFile );
            fileIcon = itemView.findViewById ( R.id.ivFile );
            uploadView = itemView.findViewById ( R.id.tvUpload );
            removeView = itemView.findViewById ( R.id.tvRemove );
        }
    }
}
