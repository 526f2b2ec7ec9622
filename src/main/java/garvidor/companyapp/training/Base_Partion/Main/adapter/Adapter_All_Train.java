/*
 * Product cards for a RecyclerView. Every bind first sizes the image from Global.getSizeScreen. It
 * then either shows a local drawable with hidden texts (offline), or fills the title, price text,
 * remote cover and click. The constructor fixes type and percentActive and builds the preference
 * reader and number formatter once for all rows.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single_Percent.Act_Training_Single_Percent;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.R;

/**
 * The home row of trainings. With type "offline" each image path holds a drawable id (the
 * placeholder), the texts are hidden and cards take no clicks; otherwise a card opens the
 * training, on the percent page when percentActive is set.
 */
public class Adapter_All_Train extends RecyclerView.Adapter<Adapter_All_Train.ViewHolder> {
    private final FragmentActivity continst;
    private final String type;
    private final boolean percentActive;
    private final ClsSharedPreference sharedPreference;
    private final Number_Formater_Aln formatter;
    /**
     * This is null until setData runs, and getItemCount reads its size, so setData must come
     * first. setData calls no notify, so the caller refreshes the list.
     */
    private List<Obj_Data> listinfo;

    public Adapter_All_Train(FragmentActivity context, String type, boolean percentActive) {
        this.continst = context;
        this.type = type;
        this.percentActive = percentActive;
        this.sharedPreference = new ClsSharedPreference(context);
        this.formatter = new Number_Formater_Aln();
    }

    public void setData(List<Obj_Data> listinfo) {
        this.listinfo = listinfo;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(continst).inflate(R.layout.item_train_main, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        ViewGroup.LayoutParams params = holder.image.getLayoutParams();
        // Example: if getSizeScreen returns 1080, the image becomes 360 wide and 270 high. Integer
        // division drops any remainder.
        params.width = Global.getSizeScreen(continst) / 3;
        params.height = Global.getSizeScreen(continst) / 4;
        // The size is set on every bind, so recycled holders get it as well.
        holder.image.setLayoutParams(params);
        if (type.equals("offline")) {
            // Because type is fixed for the whole adapter, offline rows never get a click
            // listener. A non-numeric image path makes parseInt throw NumberFormatException.
            Glide.with(continst).load(Integer.parseInt(listinfo.get(position).getImagePath())).into(holder.image);
            // INVISIBLE rather than GONE, so the card keeps its usual size.
            holder.titleView.setVisibility(View.INVISIBLE);
            holder.priceView.setVisibility(View.INVISIBLE);
            return;
        }
        holder.titleView.setText(listinfo.get(position).getTitle());
        String price = listinfo.get(position).getPrice();
        // The price view is reset to visible first, because a recycled holder may still be
        // INVISIBLE from an earlier row that showed no price.
        holder.priceView.setVisibility(View.VISIBLE);
        // The same price codes as the training lists: "0" free, "-2" registered, "-4" shared;
        // -1, -3 and a missing price show no price.
        if (price == null || price.equals("-1") || price.equals("-3")) {
            holder.priceView.setVisibility(View.INVISIBLE);
        } else if (price.equals("0")) {
            holder.priceView.setText("رایگان");
        } else if (price.equals("-2")) {
            holder.priceView.setText("ثبت نام شده");
        } else if (price.equals("-4")) {
            holder.priceView.setText("اشتراکی");
        } else {
            // Any other string is treated as an amount. It goes through GetMoneyFormat, then
            // replaceEngToArb, and the currency word is appended after it.
            holder.priceView.setText(formatter.replaceEngToArb(Number_Formater_Aln.GetMoneyFormat(price)) + " تومان");
        }
        // The remote cover loads after the texts are set, and the placeholder stays until Glide
        // finishes.
        Glide.with(continst).load(sharedPreference.get_file_url() + listinfo.get(position).getImagePath())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_placholder_large).into(holder.image);
        holder.itemView.setOnClickListener(v -> {
            // percentActive is fixed for the adapter, so every card in one row opens the same
            // screen. Only the product uuid travels with the intent.
            Intent intent = new Intent(continst, percentActive ? Act_Training_Single_Percent.class : Act_Training_Single.class);
            // The list is read when the click happens, so the uuid comes from whatever list
            // setData last set.
            intent.putExtra("product_uuid", listinfo.get(position).getUuid());
            continst.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView titleView;
        public TextView priceView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            _bindViews(itemView);
        }

        private void _bindViews(View itemView) {
            image = (ImageView) itemView.findViewById(R.id.iv_image);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            priceView = (TextView) itemView.findViewById(R.id.tv_price);
        }
    }
}
