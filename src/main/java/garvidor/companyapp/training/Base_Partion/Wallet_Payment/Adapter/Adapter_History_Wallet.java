/*
 * Binds wallet history entries into a RecyclerView table. Each row shows a running row number, the
 * payment type name, a money-formatted price and the date. The list is held by reference and
 * replaced whole through setData.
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

import garvidor.companyapp.training.Base_Partion.Wallet_Payment.Model.Obj_History_Wallet;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.R;

public class Adapter_History_Wallet  extends RecyclerView.Adapter<Adapter_History_Wallet.ItemViewHolder> {


    /**
     * Starts empty, so getItemCount is 0 before data arrives. It must never be set to null, since
     * getItemCount calls size() on it.
     */
    private List<Obj_History_Wallet> listinfo;
    private Context continst;
    private Number_Formater_Aln number_formater_aln;

    /**
     * Returns the live list, so changes made through it show up at the next bind.
     */
    public List<Obj_History_Wallet> getData() {
        return listinfo;
    }

    /**
     * Only swaps the reference; the caller must notify the adapter afterwards for the RecyclerView
     * to redraw.
     */
    public void setData(List<Obj_History_Wallet> list) {
        this.listinfo = list;
    }

    public Adapter_History_Wallet(Context ctx) {
        this.continst = ctx;
        listinfo = new ArrayList<>();
        number_formater_aln = new Number_Formater_Aln();
    }


    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(continst).inflate(R.layout.item_table_history_wallet, parent, false);
        return new ItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {

        holder.date.setText(listinfo.get(position).getDate());
        holder.price.setText(number_formater_aln.GetMoneyFormat(listinfo.get(position).getPrice()));
        // Row numbers are 1-based: position 0 shows "1", position 4 shows "5".
        holder.rowNumber.setText(String.valueOf(position + 1));
        holder.typePayment.setText(listinfo.get(position).getName_value());
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        public TextView rowNumber;
        public TextView price;
        public TextView typePayment;
        public TextView date;

        public ItemViewHolder(View itemView) {
            super(itemView);
            _bindViews(itemView);
        }

        /**
         * Looks up the four cells once per holder, so binding only sets text.
         */
        private void _bindViews(View itemView) {

            rowNumber = (TextView) itemView.findViewById(R.id.tv_row_table);

            typePayment = (TextView) itemView.findViewById(R.id.tv_type_payment);

            price = (TextView) itemView.findViewById(R.id.tv_price);

            date = (TextView) itemView.findViewById(R.id.tv_date);
        }
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }
}
