/*
 * Binds Obj_Data rows to item_user_result views, showing a title, a description and an image that
 * Glide loads from the stored file-URL prefix joined with the row's image path. The rows are
 * whatever list setData last received, held by reference, so a caller that changes that list must
 * notify the adapter or set it again. Each picture gets an AdapterClickListener built with its
 * position and this adapter. onUserResultClick opens Act_ShowPic_adpter for that single image.
 */
package webinar.UsersResults;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.Base_Partion.Act_ShowPic_adpter;
import garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Adapters.AdapterClickListener;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;

/**
 * Users' results or comments: a picture with its title and text; a tap shows the picture full
 * screen.
 */
public class Adapter_UsersResults extends RecyclerView.Adapter<Adapter_UsersResults.ViewHolder> {

    private final Context continst;
    private final ClsSharedPreference sharedPreference;
    /**
     * The list starts empty, so getItemCount is 0 before the first setData.
     */
    private List<Obj_Data> listinfo = new ArrayList<>();

    public Adapter_UsersResults(Context continst) {
        this.continst = continst;
        this.sharedPreference = new ClsSharedPreference(continst);
    }

    public void setData(List<Obj_Data> listinfo) {
        // Stores the reference without copying it or notifying, so the caller decides when the
        // view refreshes.
        this.listinfo = listinfo;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_result, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.titleText.setText(listinfo.get(position).getTitle());
        holder.descriptionText.setText(listinfo.get(position).getDescription());
        // The prefix and path are joined with no separator: prefix "files/" and image "a.jpg" load
        // "files/a.jpg". The placeholder shows until the image arrives.
        Glide.with(continst).load(sharedPreference.get_file_url() + listinfo.get(position).getImage())
                .placeholder(R.drawable.ic_placholder_large).into(holder.imageView);
        // A new listener is created on every bind, carrying the position at bind time.
        holder.imageView.setOnClickListener(new AdapterClickListener(position, 20, this));
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    public static void onUserResultClick(Adapter_UsersResults adapter, int position, View v) {
        ArrayList<String> links = new ArrayList<>();
        // Only the row's raw image path goes to the viewer, without the file-URL prefix used for
        // the thumbnail.
        links.add(adapter.listinfo.get(position).getImage());
        Intent intent = new Intent(adapter.continst, Act_ShowPic_adpter.class);
        intent.putExtra("img_count", 1);
        intent.putExtra("img_position", 1);
        intent.putStringArrayListExtra("img_url", links);
        adapter.continst.startActivity(intent);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView titleText;
        TextView descriptionText;

        ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_image);
            titleText = itemView.findViewById(R.id.tv_title);
            descriptionText = itemView.findViewById(R.id.tv_description);
        }
    }
}
