/*
 * Binds a list of Obj_InstalmentList items into item_instalment rows of a RecyclerView, with one
 * ViewHolder holding each row's views. Clicks on a row's details text or its card go through
 * AdapterClickListener into the static entry points, then into onDetailsClicked or onCardClicked.
 * Both handlers start Act_InstalmentSingle with the item's uuid. The list is supplied through
 * setData and read directly by binding, counting and click handling.
 */
package garvidor.companyapp.training.Base_Partion.Instalment.list;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Instalment.model.Obj_InstalmentList;
import garvidor.companyapp.training.Base_Partion.Instalment.single.Act_InstalmentSingle;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.R;

public class Adapter_Instalment extends RecyclerView.Adapter<Adapter_Instalment.ViewHolder> {

    private Context continst;
	/**
	 * Stays null until setData is called, and getItemCount dereferences it, so setData must run
	 * before the adapter is attached or asked for its count.
	 */
	private List<Obj_InstalmentList> listinfo;
    

    public Adapter_Instalment(Context contactus) {

        this.continst = contactus;
    }

    // Entry points used by AdapterClickListener
    public static void onDetailsClick(Adapter_Instalment adapter, int position, View view) {
        adapter.onDetailsClicked(position, view);
    }

    public static void onCardClick(Adapter_Instalment adapter, int position, View view) {
        adapter.onCardClicked(position, view);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        public View cardView;
        public TextView detailsView, statusText, productName,amountCash, instalmentAmount, dateBuy ,productTitle;


        public ViewHolder(@NonNull View view) {
            super(view);
            _bindViews(view);
        }

        private void _bindViews(View itemView) {

            productName=itemView.findViewById(R.id.tvNameTrain);
            amountCash=itemView.findViewById(R.id.tvAmountCash);
            instalmentAmount=itemView.findViewById(R.id.tvAmountInstalment);
            dateBuy=itemView.findViewById(R.id.tvDateBuy);
            statusText=itemView.findViewById(R.id.tvStatus);
            detailsView=itemView.findViewById(R.id.tvDetails);
            productTitle=itemView.findViewById(R.id.tvTitleProduct);
            cardView=itemView.findViewById(R.id.cvItem);

        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(continst)
                .inflate(R.layout.item_instalment, parent, false);
        
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

		// Picks the first label when type equals "product" and the second for any other value; a
		// null type throws NullPointerException here, because equals is called on it.
		holder.productTitle.setText(listinfo.get(position).getType().equals("product")?"نام دوره":"نام محصول");
        holder.productName.setText(listinfo.get(position).getProduct_name());
        // String.valueOf passes a non-null price through unchanged and turns a null price into the
        // text "null" before formatting.
        holder.amountCash.setText(Number_Formater_Aln.GetMoneyFormat(String.valueOf(listinfo.get(position).getProduct_price()))+" تومان");
        holder.instalmentAmount.setText(Number_Formater_Aln.GetMoneyFormat(String.valueOf(listinfo.get(position).getEarnest_money()))+" تومان");
        holder.dateBuy.setText(listinfo.get(position).getCreated_at());
        holder.statusText.setText(listinfo.get(position).getStatus());
        // Color.parseColor throws for a null or unparseable string; the catch swallows it, so the
        // text keeps whatever color the recycled view last had.
        try {
            holder.statusText.setTextColor(Color.parseColor(listinfo.get(position).getStatus_color()));
        }catch (Exception e){
            e.printStackTrace();
        }


        // Each bind creates new listeners that capture this position; index 0 marks the details
        // text and 1 marks the whole card.
        holder.detailsView.setOnClickListener(new AdapterClickListener(this,position,0));

        holder.cardView.setOnClickListener(new AdapterClickListener(this,position,1));

    }

    /**
     * The uuid travels under the "installment_uuid" extra, and startActivity runs on the Context
     * given to the constructor.
     */
    private void gotoSingle(String uuid){
        Intent intent=new Intent(continst, Act_InstalmentSingle.class);
        intent.putExtra("installment_uuid",uuid);
        continst.startActivity(intent);
    }

    private void onDetailsClicked(int position, View v){
        gotoSingle(listinfo.get(position).getUuid());
    }

    /**
     * Same result as onDetailsClicked; the View argument is not used by either handler.
     */
    private void onCardClicked(int position, View v){
        gotoSingle(listinfo.get(position).getUuid());
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    /**
     * Returns the held list itself, so changes made through it also change what the adapter binds.
     */
    public List<Obj_InstalmentList> getData(){
        return listinfo;
    }
        
    /**
     * Only swaps the reference and does not notify observers; a caller that replaces data on a
     * shown list must also call a notify method.
     */
    public void setData(List<Obj_InstalmentList> list){
        listinfo=list;
    }

    public interface OnclickListener {
        void OnclickLike(int position, List<Obj_InstalmentList> listInfo);
    }
}
