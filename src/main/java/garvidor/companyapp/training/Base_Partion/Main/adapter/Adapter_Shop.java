/*
 * Renders product cards either as placeholders when the type is "offline" or as real products with
 * title, category, price, discount and a rounded image loaded through Glide.
 * ItemViewHelpers.loadItemImage builds the image request from each item and the file base URL kept
 * in ClsSharedPreference. Tapping a real product opens Act_ShopProductSingle with the product
 * uuid. setData must run before the adapter is attached, because getItemCount reads the list
 * without a null check.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import garvidor.companyapp.training.Component.ItemViewHelpers;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.Base_Partion.SingleProduct.Activity.Act_ShopProductSingle;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.R;

public class Adapter_Shop extends RecyclerView.Adapter<Adapter_Shop.ViewHolder> {
    private Context continst;
    private List<Obj_Data> listinfo;
    public final String type;
    public final Number_Formater_Aln formatter;
    private ClsSharedPreference sharedPreference;
    /**
     * Shared across binds; it holds the price of the row bound last and is read only within that
     * same bind.
     */
    private String price;

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The image is sized from the screen value: if Global.getSizeScreen returns 1080, the
        // image is 360 wide and 270 high, with integer division dropping any remainder.
        ViewGroup.LayoutParams params = holder.image.getLayoutParams();
        params.width = Global.getSizeScreen(continst) / 3;
        params.height = Global.getSizeScreen(continst) / 4;
        holder.image.setLayoutParams(params);

        // Offline rows show only the placeholder image. Title and category are INVISIBLE, not
        // GONE, so the card keeps its size. No click listener is attached in this branch.
        if (type.equals("offline")) {
            ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ItemViewHelpers.withRoundedCorners(30, Glide.with(continst).load(R.drawable.ic_placholder)
                    .placeholder(R.drawable.ic_placholder))).diskCacheStrategy(DiskCacheStrategy.ALL))
                    .dontAnimate()).into(holder.image);
            holder.titleView.setVisibility(View.INVISIBLE);
            holder.categoryView.setVisibility(View.INVISIBLE);
        } else {
            holder.titleView.setText(getData().get(position).getTitle());
            holder.categoryView.setText(getData().get(position).getCategory_title());
            price = getData().get(position).getPrice();
            // With a positive discount_percent, discountPriceView shows the original price struck
            // through and priceView shows the discounted price, each formatted and given the
            // currency suffix; a percent of 20 reads "20%".
            if (getData().get(position).getDiscount_percent() > 0) {
                holder.discountPercentView.setVisibility(View.VISIBLE);
                holder.discountPriceView.setVisibility(View.VISIBLE);
                holder.discountIcon.setVisibility(View.VISIBLE);
                holder.discountPriceView.setText(formatter.replaceEngToArb(Number_Formater_Aln.GetMoneyFormat(getData().get(position).getPrice())) + " تومان");
                // setPaintFlags replaces every paint flag with strike-through alone; other flags
                // on this view are cleared.
                holder.discountPriceView.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                holder.priceView.setText(formatter.replaceEngToArb(Number_Formater_Aln.GetMoneyFormat(getData().get(position).getDiscount_price())) + " تومان");
                holder.discountPercentView.setText(getData().get(position).getDiscount_percent() + "%");
            } else {
                holder.discountPercentView.setVisibility(View.GONE);
                holder.discountPriceView.setVisibility(View.INVISIBLE);
                holder.discountIcon.setVisibility(View.GONE);
                // The match is on the exact string "0": that price gets a fixed label in place of
                // an amount, while "0.0" or "00" falls through to the formatted default.
                switch (price) {
                    case "0":
                        holder.priceView.setText("رایگان");
                        break;
                    default:
                        holder.priceView.setText(formatter.replaceEngToArb(Number_Formater_Aln.GetMoneyFormat(getData().get(position).getPrice())) + " تومان");
                }
            }

            ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ItemViewHelpers.withRoundedCorners(30, (RequestBuilder) ItemViewHelpers.loadItemImage(getData().get(position),
                    new StringBuilder().append(sharedPreference.get_file_url()), Glide.with(continst))
                    .placeholder(R.drawable.ic_placholder))).diskCacheStrategy(DiskCacheStrategy.ALL))
                    .dontAnimate()).into(holder.image);

            // A click opens the single-product screen, passing the uuid under "product_uuid".
            // After the start request is made, whatever instance Act_ShopProductSingle.getInstance
            // returns at that moment is finished.
            holder.clickableLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final Intent intent = new Intent(continst, Act_ShopProductSingle.class);
                    intent.putExtra("product_uuid", getData().get(position).getUuid());
                    continst.startActivity(intent);
                    if (Act_ShopProductSingle.getInstance() != null) {
                        Act_ShopProductSingle.getInstance().finish();
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return getData().size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(continst).inflate(R.layout.item_shop_main, parent, false);
        return new ViewHolder(itemView);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView titleView;
        public TextView priceView;
        public TextView discountPriceView;
        public TextView categoryView;
        public TextView discountPercentView;
        public ImageView discountIcon;
        public ConstraintLayout clickableLayout;

        public ViewHolder(@NonNull final View itemView) {
            super(itemView);
            _bindViews(itemView);
        }

        private void _bindViews(View itemView) {
            image = (ImageView) itemView.findViewById(R.id.iv_image);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            priceView = (TextView) itemView.findViewById(R.id.tv_price);
            discountPriceView = (TextView) itemView.findViewById(R.id.tv_price_discount);
            categoryView = (TextView) itemView.findViewById(R.id.tv_category);
            discountPercentView = (TextView) itemView.findViewById(R.id.tv_takhfif);
            discountIcon = (ImageView) itemView.findViewById(R.id.iv_discount);
            ConstraintLayout layout = (ConstraintLayout) itemView.findViewById(R.id.cl_Item);
            clickableLayout = (ConstraintLayout) itemView.findViewById(R.id.layout_clickable);
        }
    }

    /**
     * The formatter and ClsSharedPreference are built once here and reused by every bind; type is
     * compared with "offline" on each bind.
     */
    public Adapter_Shop(Context context, String type) {
        this.continst = context;
        this.type = type;
        this.formatter = new Number_Formater_Aln();
        sharedPreference = new ClsSharedPreference(context);
    }

    public List<Obj_Data> getData() {
        return listinfo;
    }

    public void setData(List<Obj_Data> listinfo) {
        this.listinfo = listinfo;
    }
}
