/*
 * Fills a RecyclerView with checks, each row showing the holder name, formatted amount, check
 * number, date and a thumbnail of the attached file. setData must supply the list before the
 * adapter is attached, since getItemCount and binding read it directly. Thumbnails are loaded with
 * Glide from the stored file-URL prefix plus each check's relative path. Tapping a thumbnail opens
 * the picture viewer activity with a one-element list holding that check's path.
 */
package garvidor.companyapp.training.Base_Partion.Instalment.single;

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
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Act_ShowPic_adpter;
import garvidor.companyapp.training.Base_Partion.Instalment.model.Obj_Check;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.R;

public class Adapter_Instalment_check extends RecyclerView.Adapter<Adapter_Instalment_check.ViewHolder> {


    /**
     * Used for inflating rows, Glide requests, reading shared preferences and starting the viewer
     * activity.
     */
    private Context continst;
    private ClsSharedPreference sharedPreference;
    /**
     * Null until setData is called; the activity sets it before attaching the adapter, so
     * getItemCount does not see null.
     */
    private List<Obj_Check> listinfo;


    /**
     * Opens the viewer with the relative path only, without the file URL prefix that
     * onBindViewHolder adds.
     */
    // Entry point used by the shared AdapterClickListener.
    public static void handleImageClick(Adapter_Instalment_check adapter, int position, View view) {
        adapter.handleImageClick(position, view);
    }

    /**
     * The position is the one captured when the row was bound.
     */
    private void handleImageClick(int position, View view) {
        gotoSingle(listinfo.get(position).getFile().getPath());
    }


    public Adapter_Instalment_check(Context context) {
        this.continst = context;
        sharedPreference = new ClsSharedPreference(continst);
    }


    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(continst).inflate(R.layout.item_instalment_check_show, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder aaiInfoFormHolder, int i) {
        // The full URL is the stored file_url prefix followed by the check's relative path; a
        // placeholder shows while loading, both original and transformed images are cached on
        // disk, and the image appears without a fade.
        Glide.with(continst)
                .load(sharedPreference.get_file_url() + listinfo.get(i).getFile().getPath())
                .placeholder(R.drawable.ic_placholder_large)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .into(aaiInfoFormHolder.imageView);
        // An empty path hides the whole image card, so no thumbnail is shown or tapped for checks
        // without a file.
        aaiInfoFormHolder.showImageCard.setVisibility(listinfo.get(i).getFile().getPath().length() > 0 ? View.VISIBLE : View.GONE);
        aaiInfoFormHolder.nameText.setText(listinfo.get(i).getCheck_holder_name());
        // The amount is formatted as money text and inserted before the toman unit.
        aaiInfoFormHolder.priceText.setText(String.format("%s تومان", Number_Formater_Aln.GetMoneyFormat(listinfo.get(i).getCheck_amount())));
        aaiInfoFormHolder.numberText.setText(listinfo.get(i).getCheck_number());
        aaiInfoFormHolder.dateText.setText(listinfo.get(i).getDate());
        // The lambda keeps the bind-time index i, so the tap opens the file of the check this row
        // was last bound to.
        aaiInfoFormHolder.imageView.setOnClickListener(s -> handleImageClick(i, s));

    }

    /**
     * The viewer is given a count of 1, start position 0 and a list holding just this path.
     */
    private void gotoSingle(String url) {
        Intent intent = new Intent(continst, Act_ShowPic_adpter.class);
        intent.putExtra("img_count", 1);
        intent.putExtra("img_position", 0);
        ArrayList<String> imgUrls = new ArrayList<>();
        imgUrls.add(url);
        intent.putStringArrayListExtra("img_url", imgUrls);
        continst.startActivity(intent);
    }


    @Override
    public int getItemCount() {
        return listinfo.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView priceText;
        public TextView numberText;
        public TextView dateText;
        public ImageView imageView;
        public View showImageCard;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            _bindViews(itemView);
        }


        private void _bindViews(View view) {
            this.nameText = (TextView) view.findViewById(R.id.tvName);
            this.priceText = (TextView) view.findViewById(R.id.tvPrice);
            this.numberText = (TextView) view.findViewById(R.id.tvNumber);
            this.dateText = (TextView) view.findViewById(R.id.tvDate);
            view.findViewById(R.id.cvItem);
            this.showImageCard = (View) view.findViewById(R.id.cvShowImage);
            this.imageView = (ImageView) view.findViewById(R.id.ivImage);
        }
    }


    public void setData(List<Obj_Check> Object) {
        // Keeps the caller's list object itself, so later changes to that list show on the next
        // bind.
        this.listinfo = Object;
    }


    public List<Obj_Check> getData() {
        return listinfo;
    }


    public interface OnclickListener {
        void OnclickLike(int pos, List<Obj_Check> list);
    }
}
