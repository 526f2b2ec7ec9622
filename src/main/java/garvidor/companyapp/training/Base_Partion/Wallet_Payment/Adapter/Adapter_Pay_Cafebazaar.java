/*
 * Shows store wallet products as table rows, each with a row number, title, money-formatted price
 * and a pay button. A pay tap becomes an Interface_T callback carrying the row's position and
 * item. The tap travels from the pay button through AdapterClickListener, onItemClick and
 * handleItemClick to the listener given to setClick. A per-item loading flag swaps the button for
 * a progress view, and one adapter-wide flag shows or hides the pay area on every row.
 */
package garvidor.companyapp.training.Base_Partion.Wallet_Payment.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Adapters.AdapterClickListener;
import garvidor.companyapp.training.Base_Partion.Wallet_Payment.Model.Obj_Pay_Cafebazaar;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.R;

import webinar.model.Interface_T;

public class Adapter_Pay_Cafebazaar extends RecyclerView.Adapter<Adapter_Pay_Cafebazaar.ItemViewHolder> {

    private List<Obj_Pay_Cafebazaar> listinfo;
    private Context continst;
    private Number_Formater_Aln number_formater_aln;
    /**
     * Applies to all rows at once. It starts false, so pay areas stay hidden until
     * setBuyAvailable(true) is called and the rows are rebound.
     */
    private boolean isBuyAvailable = false;

    public void setBuyAvailable(boolean buyAvailable) {
        isBuyAvailable = buyAvailable;
    }

    public List<Obj_Pay_Cafebazaar> getData() {
        return listinfo;
    }

    /**
     * Replaces the list reference only. Notify the adapter afterwards, and never pass null, as
     * getItemCount calls size() on it.
     */
    public void setData(List<Obj_Pay_Cafebazaar> list) {
        this.listinfo = list;
    }

    public Adapter_Pay_Cafebazaar(Context ctx) {
        this.continst = ctx;
        listinfo = new ArrayList<>();
        number_formater_aln = new Number_Formater_Aln();
    }


    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(continst).inflate(R.layout.item_pay_cafebazaar, parent, false);
        return new ItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        holder.price.setText(number_formater_aln.GetMoneyFormat(listinfo.get(position).getPrice()));
        holder.rowNumber.setText(String.valueOf(position + 1));
        holder.productTitle.setText(listinfo.get(position).getTitle());
        if (isBuyAvailable)
            holder.payLayout.setVisibility(View.VISIBLE);
        else
            holder.payLayout.setVisibility(View.GONE);
        // case 19 of the shared listener forwards to onItemClick
        holder.payButton.setOnClickListener(new AdapterClickListener(position, 19, this));
        // While the item is loading, the button becomes INVISIBLE rather than GONE, so it keeps
        // its space in the layout while the progress view shows.
        if (listinfo.get(position).isLoading()) {
            holder.progress.setVisibility(View.VISIBLE);
            holder.payButton.setVisibility(View.INVISIBLE);
        } else {
            holder.progress.setVisibility(View.INVISIBLE);
            holder.payButton.setVisibility(View.VISIBLE);
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        public TextView rowNumber;
        public TextView price;
        public TextView productTitle;
        public TextView payButton;
        public View payLayout;
        public View progress;

        public ItemViewHolder(View itemView) {
            super(itemView);
            _bindViews(itemView);
        }

        private void _bindViews(View itemView) {

            rowNumber = (TextView) itemView.findViewById(R.id.tv_row_table);
            productTitle = itemView.findViewById(R.id.tvProduct);
            price = (TextView) itemView.findViewById(R.id.tv_price);
            payButton = itemView.findViewById(R.id.tvPay);
            progress = itemView.findViewById(R.id.progress);
            payLayout = itemView.findViewById(R.id.rlPay);
        }
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    /**
     * Must be set through setClick before any pay tap, since handleItemClick calls it without a
     * null check.
     */
    private Interface_T<Obj_Pay_Cafebazaar> clickListener;

    public void setClick(Interface_T<Obj_Pay_Cafebazaar> click) {
        this.clickListener = click;
    }

    // entry point used by the shared click listener
    public static void onItemClick(Adapter_Pay_Cafebazaar adapter, int position, View view) {
        adapter.handleItemClick(position, view);
    }

    /**
     * The position is the one captured when the row was bound. If the list changes without a
     * rebind, the wrong item is sent or the index falls out of range.
     */
    private void handleItemClick(int position,View view) {

        clickListener.onClick(position,listinfo.get(position));

    }


}
