/*
 * Binds webinar rows and opens the single-webinar screen for a tapped row. Each row shows the
 * title, teacher, start date and a Glide image loaded from the stored file base URL plus the
 * item's image path. Data arrives through setData as a list reference that WebinarActivity keeps
 * appending to. Each row's click is wrapped in an AdapterClickListener holding the bound position.
 * onWebinarClick checks the stored login state before it builds any Intent, so only a logged-in
 * user leaves this screen.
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
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

import webinar.model.Obj_Webinar;
import webinar.single.WebinarSingleActivity;

/**
 * Rows of the webinar list; a tap opens the webinar, or asks to log in first.
 */
public class WebinarAdapter extends RecyclerView.Adapter<WebinarAdapter.ViewHolder> {

    private final Context continst;
    private final ClsSharedPreference sharedPreference;
    /**
     * Empty until setData, so no rows are drawn before the first response arrives.
     */
    private List<Obj_Webinar> listinfo = new ArrayList<>();

    public WebinarAdapter(Context continst) {
        this.continst = continst;
        this.sharedPreference = new ClsSharedPreference(continst);
    }

    /**
     * Sends no notification; the caller attaches the adapter or calls notifyDataSetChanged
     * afterwards.
     */
    public void setData(List<Obj_Webinar> listinfo) {
        this.listinfo = listinfo;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_webinar, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Obj_Webinar item = listinfo.get(position);
        holder.titleText.setText(item.getTitle());
        holder.teacherText.setText(item.getTeacher());
        holder.dateText.setText(item.getStart_date());
        // The base URL and the relative image path are joined by plain string concatenation, and
        // the placeholder drawable shows while the image loads.
        Glide.with(continst).load(sharedPreference.get_file_url() + item.getImage())
                .placeholder(R.drawable.ic_placholder).into(holder.imageView);
        holder.itemView.setOnClickListener(new AdapterClickListener(position, 22, this));
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    public static void onWebinarClick(WebinarAdapter adapter, int position, View v) {
        // A logged-out user gets the login dialog, and the method returns before any navigation.
        if (!adapter.sharedPreference.isLoggedIn()) {
            Global.showdialogin(adapter.continst);
            return;
        }
        Intent intent = new Intent(adapter.continst, WebinarSingleActivity.class);
        // The webinar's own uuid is passed under the product_uuid key, the only extra this launch
        // sets.
        intent.putExtra("product_uuid", adapter.listinfo.get(position).getUuid());
        adapter.continst.startActivity(intent);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView titleText;
        TextView teacherText;
        TextView dateText;

        ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_image);
            titleText = itemView.findViewById(R.id.tv_title);
            teacherText = itemView.findViewById(R.id.tv_teacher);
            dateText = itemView.findViewById(R.id.tv_date);
        }
    }
}
