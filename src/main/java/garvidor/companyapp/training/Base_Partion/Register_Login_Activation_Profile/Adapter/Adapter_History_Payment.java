/*
 * Shows wallet payment history as table rows in a RecyclerView, one row per Obj_History_Wallet
 * with its date, product, authority, price and a row number. The list starts empty and is replaced
 * through setData. Rows are bound by position from whatever list the adapter holds at that moment.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Adapter;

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

public class Adapter_History_Payment extends RecyclerView.Adapter<Adapter_History_Payment.ItemViewHolder> {

    private Context continst;
    private List<Obj_History_Wallet> listinfo;
    private Number_Formater_Aln number_formater_aln;

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int i) {
        holder.time.setText(listinfo.get(i).getDate());
        holder.title.setText(listinfo.get(i).getProduct());
        // Concatenating with "" turns the authority into text whatever its type, so setText always
        // receives a CharSequence.
        holder.trackingCode.setText(listinfo.get(i).getAuthority() + "");
        holder.price.setText(Number_Formater_Aln.GetMoneyFormat(listinfo.get(i).getPrice()));
        // Row numbers start at 1, so position 0 shows "1", and the number is passed through
        // replaceEngToArb before display.
        holder.rowNumber.setText(number_formater_aln.replaceEngToArb("" + (i + 1)));
    }


    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View v = LayoutInflater.from(continst).inflate(R.layout.item_table_mypayment, parent, false);
        ItemViewHolder vh = new ItemViewHolder(v);
        return vh;
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }


    public Adapter_History_Payment(Context cnt) {
        this.continst = cnt;
        listinfo = new ArrayList<>();
        number_formater_aln = new Number_Formater_Aln();
    }

    /**
     * Returns the held list itself, so changes made through it alter what the adapter shows.
     */
    public List<Obj_History_Wallet> getData() {
        return listinfo;
    }

    /**
     * Swaps the list reference without notifying the adapter, so rows on screen update only after
     * the caller invokes a notify method.
     */
    public void setData(List<Obj_History_Wallet> listinfo) {
        this.listinfo = listinfo;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        public TextView rowNumber, title, trackingCode, price, time;

        public ItemViewHolder(View view) {
            super(view);
            _bindViews(view);
        }

        private void _bindViews(View view) {
            rowNumber = (TextView) view.findViewById(R.id.tv_row_item);
            title = (TextView) view.findViewById(R.id.tv_title_item);
            trackingCode = (TextView) view.findViewById(R.id.tv_trackingcode_item);
            price = (TextView) view.findViewById(R.id.tv_price_item);
            time = (TextView) view.findViewById(R.id.tv_time_item);
        }
    }
}
