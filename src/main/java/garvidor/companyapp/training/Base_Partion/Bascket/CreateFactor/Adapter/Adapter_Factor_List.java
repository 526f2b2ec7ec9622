/*
 * Binds Obj_Basket_List rows to R.layout.item_factor_list, loading each product image with Glide
 * and formatting digits through one Number_Formater_Aln. setData replaces the list that
 * getItemCount and onBindViewHolder read by position.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.CreateFactor.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Bascket.List_Buy_Packet.Model.Obj_Basket_List;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.R;

/**
 * Rows of the invoice: each basket row's product, count and unit price.
 * The unit price is the discount price when the product has a discount percent.
 */
public class Adapter_Factor_List extends RecyclerView.Adapter<Adapter_Factor_List.ItemViewHolder> {

    private final Context continst;
    private final Number_Formater_Aln number_formater_aln = new Number_Formater_Aln();
    /**
     * Starts empty, so the adapter can be attached before data arrives; getItemCount is then 0.
     */
    private List<Obj_Basket_List> listinfo = new ArrayList<>();

    public Adapter_Factor_List(Context context) {
        this.continst = context;
    }

    public void setData(List<Obj_Basket_List> list) {
        // Keeps the caller's list itself and does not notify, so the caller must call
        // notifyDataSetChanged afterwards. A null list makes getItemCount throw.
        this.listinfo = list;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView title, count, price;

        public ItemViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.iv_image);
            title = view.findViewById(R.id.tv_title);
            count = view.findViewById(R.id.tv_count);
            price = view.findViewById(R.id.tv_price);
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(continst).inflate(R.layout.item_factor_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        Obj_Basket_List item = listinfo.get(position);
        Obj_Basket_List.ShopProduct product = item.getShopProduct();
        holder.title.setText(product.getTitle());
        holder.count.setText(number_formater_aln.replaceEngToArb(item.getCount() + " عدد"));
        // Any nonzero percent picks the discount price. With percent 10, price "100000" and
        // discount price "90000", the row shows 90000; with percent 0 it shows 100000.
        String price = product.getDiscountPercent() != 0 ? product.getDiscountPrice() : product.getPrice();
        // The price string is grouped by GetMoneyFormat first, then passed to replaceEngToArb, and
        // the currency word is appended.
        holder.price.setText(number_formater_aln.replaceEngToArb(Number_Formater_Aln.GetMoneyFormat(price)) + " تومان");
        // Glide cancels any earlier load into the same ImageView, so a recycled holder does not
        // keep showing the previous row's image.
        Glide.with(continst).load(product.getImagePath()).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }
}
