/*
 * Binds a list of order records to rows of a RecyclerView, one row per record. Each row shows the
 * order code, total, time and date, and address, and the order's status picks the row's status
 * label, its side-bar background and where a tap leads. setData must run before the RecyclerView
 * first asks for getItemCount, since the list field starts out null. A tap starts one of two
 * activities with the order's uuid as an extra.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.Order_List.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Bascket.CreateFactor.Activity.Act_CreateFactor;
import garvidor.companyapp.training.Base_Partion.Bascket.Order_List.models.Obj_DatumOrderList;
import garvidor.companyapp.training.Base_Partion.Bascket.Single_Order.Act_Single_order;
import garvidor.companyapp.training.R;

public class Adapter_OrderList extends RecyclerView.Adapter<Adapter_OrderList.ItemViewHolder> {
    /**
     * Holds the caller's list by reference, with no copy made. Changes the caller makes to that
     * list, and clear() here, act on the same object.
     */
    private List<Obj_DatumOrderList> listinfo;
    /**
     * Used both to load drawables and to start activities. A Context that is not an Activity needs
     * FLAG_ACTIVITY_NEW_TASK for startActivity, which is not set here.
     */
    private Context continst;

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_list, parent, false);

        return new ItemViewHolder(view);
    }

    @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables"})
    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, final int position) {

        Obj_DatumOrderList ordr_list_model = listinfo.get(position);

        // getStatus returns an Integer that the switch unboxes, so a null status throws here. A
        // status outside the six cases sets nothing, so a recycled holder keeps the label and
        // background from its last bind.
        switch (ordr_list_model.getStatus()) {
            case -1:
                holder.statusView.setText("رد شده");
                holder.sideStatusView.setBackground(continst.getResources().getDrawable(R.drawable.bg_btn_purple_order));
                break;
            case 0:
                holder.statusView.setText("در حال بررسی");
                holder.sideStatusView.setBackground(continst.getResources().getDrawable(R.drawable.bg_btn_orange_order));
                break;
            case 1:
                holder.statusView.setText("تایید شده");
                holder.sideStatusView.setBackground(continst.getResources().getDrawable(R.drawable.bg_btn_green_order));
                break;
            case 2:
                holder.statusView.setText("در حال ارسال");
                holder.sideStatusView.setBackground(continst.getResources().getDrawable(R.drawable.bg_btn_blue));
                break;
            case 3:
                holder.statusView.setText("پرداخت اقساطی");
                holder.sideStatusView.setBackground(continst.getResources().getDrawable(R.drawable.bg_btn_blue));
                break;
            case -2:
                holder.statusView.setText("پرداخت نشده");
                holder.sideStatusView.setBackground(continst.getResources().getDrawable(R.drawable.bg_btn_orange_order));
                break;
        }

        // Joins the two raw strings with a comma and no space, so a time of "10:30" and a
        // createdAt of "X" show as "10:30,X".
        holder.dateView.setText(ordr_list_model.getTime() + "," + ordr_list_model.getCreatedAt());
        // Dereferences the nested address object, so an order without an address throws.
        holder.addressView.setText(ordr_list_model.getAddress().getAddress());
        // The total string is shown as received, with a fixed currency suffix after one space.
        holder.priceView.setText(ordr_list_model.getTotal() + " تومان");
        holder.orderCodeView.setText(ordr_list_model.getFactorNumber());

        int status = ordr_list_model.getStatus();
        // Status -2 opens the factor-creation screen and every other status opens the single-order
        // screen. The click listener is replaced on each bind, so a recycled row never keeps the
        // previous order's route.
        holder.itemLayout.setOnClickListener(status == -2 ? v -> openCreateFactor(position, v) : v -> openSingleOrder(position, v));

    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    public Adapter_OrderList(Context continst) {
        this.continst = continst;
    }

    /**
     * Looks up the order again by position when tapped and passes its uuid, with fixed markers for
     * the page it came from and for the basket flag.
     */
    private void openCreateFactor(int position, View v) {
        Intent intent = new Intent(continst, Act_CreateFactor.class);
        intent.putExtra("order_uuid", listinfo.get(position).getUuid());
        intent.putExtra("lastpage_type", "order_list");
        intent.putExtra("dont_remove_basket", 1);

        continst.startActivity(intent);
    }

    /**
     * Passes only the order uuid, under the key "uuid".
     */
    private void openSingleOrder(int position, View v) {
        Intent intent = new Intent(continst, Act_Single_order.class);
        intent.putExtra("uuid", listinfo.get(position).getUuid());

        continst.startActivity(intent);
    }

    /**
     * Only replaces the reference and sends no notify call. The caller must call
     * notifyDataSetChanged or a similar method for the rows to update.
     */
    public void setData(List<Obj_DatumOrderList> listinfo) {
        this.listinfo = listinfo;
    }

    /**
     * Empties the shared list in place, which also empties the caller's list. It throws if setData
     * has not run yet and, again, sends no notify call.
     */
    public void clear() {
        listinfo.clear();
    }

    public List<Obj_DatumOrderList> getData() {
        return listinfo;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView orderCodeView;
        public TextView priceView;
        public TextView dateView;
        public TextView addressView;
        public TextView statusView;
        public ConstraintLayout itemLayout;
        public View sideStatusView;

        public ItemViewHolder(View view) {
            super(view);
            // A failed lookup is printed and swallowed. Any field not yet assigned then stays
            // null, and the first bind that uses it throws instead.
            try {
                _bindViews(view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private void _bindViews(View itemView) {
            orderCodeView = itemView.findViewById(R.id.ordercode);
            priceView = itemView.findViewById(R.id.tv_price);
            dateView = itemView.findViewById(R.id.tv_date);
            addressView = itemView.findViewById(R.id.tv_address);
            statusView = itemView.findViewById(R.id.tv_status_my_order_item);
            ImageView iv_backMyOdrerAIem = itemView.findViewById(R.id.iv_back);
            itemLayout = itemView.findViewById(R.id.cl_item);
            sideStatusView = itemView.findViewById(R.id.v_side_status_my_order);

        }
    }

}
