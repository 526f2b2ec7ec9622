/*
 * Shows webinar categories in a RecyclerView, one row per category with a title, a Glide image and
 * a pin mark. The image URL is the stored file base URL followed by the item's image path. The
 * owning screen passes its list in through setData and keeps that same list, so items it adds
 * appear once it notifies the adapter. Each row's click is wrapped in an AdapterClickListener that
 * holds the bound position. onCategoryWebinarClick turns a position into a WebinarActivity launch
 * for that category.
 */
package webinar.adapter;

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

import garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Adapters.AdapterClickListener;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Obj_Category;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;

import webinar.list.WebinarActivity;

/**
 * The categories of a webinar section; a tap opens the webinars of that category.
 */
public class Adapter_CategoryWebinar extends RecyclerView.Adapter<Adapter_CategoryWebinar.ViewHolder> {

    private final Context continst;
    private final ClsSharedPreference sharedPreference;
    /**
     * Starts as an empty list so getItemCount returns 0 before setData is first called.
     */
    private List<Obj_Category> listinfo = new ArrayList<>();

    public Adapter_CategoryWebinar(Context continst) {
        this.continst = continst;
        this.sharedPreference = new ClsSharedPreference(continst);
    }

    /**
     * Keeps the caller's reference and sends no notification; WebinarCategoryActivity then calls
     * setAdapter for page 1 or notifyDataSetChanged for later pages.
     */
    public void setData(List<Obj_Category> listinfo) {
        this.listinfo = listinfo;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_webinar, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.titleText.setText(listinfo.get(position).getTitle());
        Glide.with(continst).load(sharedPreference.get_file_url() + listinfo.get(position).getImage())
                .placeholder(R.drawable.ic_placholder_large).into(holder.imageView);
        // Only an is_pin of exactly 1 shows the pin. Every other value sets GONE, which also
        // clears a pin left on a recycled row.
        holder.pinView.setVisibility(listinfo.get(position).getIs_pin() == 1 ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new AdapterClickListener(position, 21, this));
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    public static void onCategoryWebinarClick(Adapter_CategoryWebinar adapter, int position, View v) {
        Intent intent = new Intent(adapter.continst, WebinarActivity.class);
        // product_uuid is sent as an empty string, so the list screen filters by category_uuid
        // alone.
        intent.putExtra("category_uuid", adapter.listinfo.get(position).getUuid());
        intent.putExtra("product_uuid", "");
        adapter.continst.startActivity(intent);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView titleText;
        View pinView;

        ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_image_background);
            titleText = itemView.findViewById(R.id.tv_title);
            pinView = itemView.findViewById(R.id.iv_pin);
        }
    }
}
