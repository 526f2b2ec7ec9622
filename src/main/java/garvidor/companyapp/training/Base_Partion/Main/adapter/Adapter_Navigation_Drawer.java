/*
 * Backs a navigation drawer list in which each row shows an icon and a title and can expand to
 * show a nested list of sub-items. Callers must call setData and setListener before the list is
 * shown, because getItemCount reads the list directly and clicks call the listener directly. Each
 * bind builds a fresh Adapter_Navigation_Drawer_Sub_Item with its own layout manager and registers
 * this adapter as its listener. Sub-item clicks therefore come back through OnclickListener here
 * and reach the same outer listener as the sign-out row. Expanded state is stored on each
 * Obj_Navigation_Drawer_Item, so a recycled row is restored from the model and not from the view.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Navigation_Drawer_Item;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

public class Adapter_Navigation_Drawer extends RecyclerView.Adapter<Adapter_Navigation_Drawer.ViewHolder> implements Adapter_Navigation_Drawer_Sub_Item.OnclickListener {
    private List<Obj_Navigation_Drawer_Item> items;
    private Context context;
    private OnclickListener listener;
    /**
     * Replaced on every bind, so it holds only the sub-item adapter of the row bound last; each
     * row's RecyclerView keeps its own instance.
     */
    private Adapter_Navigation_Drawer_Sub_Item adapter;
    private ClsSharedPreference sharedPreference;
    private Global.RtlGridLayoutManager layoutManager;

    /**
     * Single callback for both the sign-out row and forwarded sub-item clicks; it receives either
     * the sign-out string resource or whatever name the sub-item adapter passes.
     */
    public interface OnclickListener {
        void OnclickListener(String name);
    }
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // The arrow and the ExpandableLayout are set from the model's flag, so a reused holder
        // does not keep another row's expanded or collapsed state.
        if (getData().get(position).isExpand()) {
            holder.subItemsRecycler.setVisibility(View.VISIBLE);
            holder.expandImage.setImageResource(R.drawable.ic_arrow_drop_up_black_24dp);
            holder.expandableLayout.expand();
        } else {
            holder.subItemsRecycler.setVisibility(View.GONE);
            holder.expandImage.setImageResource(R.drawable.ic_arrow_drop_down_black_24dp);
            holder.expandableLayout.collapse();
        }
        // Rows with no sub-items get no arrow at all, which overrides the image chosen just above.
        if (getData().get(position).getSubItems().size()==0){
            holder.expandImage.setImageDrawable(null);
        }
        layoutManager=new Global.RtlGridLayoutManager(context,1,GridLayoutManager.VERTICAL,false);
        holder.subItemsRecycler.setLayoutManager(layoutManager);
        // A new sub-adapter on each bind keeps every row's nested list independent; setting this
        // adapter as its listener routes its clicks through OnclickListener below.
        adapter=new Adapter_Navigation_Drawer_Sub_Item(context);
        adapter.setListener(Adapter_Navigation_Drawer.this);
        sharedPreference=new ClsSharedPreference(context);

        holder.iconImage.setImageResource(getData().get(position).getIcone());
        holder.titleView.setText(getData().get(position).getTitle());
        holder.subItemsRecycler.setVisibility(View.VISIBLE);
        // Reads items directly instead of through getData; both refer to the same list.
        adapter.setData(items.get(position).getSubItems());
        holder.subItemsRecycler.setAdapter(adapter);

        holder.mainItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sign-out row is recognised by comparing its title with the string resource,
                // so the model's title must equal that resource text; this row never toggles.
                if (getData().get(position).getTitle().equals(context.getResources().getString(R.string.sign_out))) {
                    listener.OnclickListener(context.getResources().getString(R.string.sign_out));
                } else {
                    // Toggling flips both the ExpandableLayout and the model flag, so a later
                    // rebind shows the same state; rows with zero sub-items get no arrow in either
                    // direction. The position used here is the one captured when the row was
                    // bound.
                    if (!getData().get(position).isExpand()) {
                        holder.expandableLayout.expand();
                        getData().get(position).setExpand(true);
                        if (getData().get(position).getSubItems().size()==0) {
                            holder.expandImage.setImageDrawable(null);
                        } else {
                            holder.expandImage.setImageResource(R.drawable.ic_arrow_drop_up_black_24dp);
                        }
                    } else {
                        holder.expandableLayout.collapse();
                        getData().get(position).setExpand(false);
                        if (getData().get(position).getSubItems().size()==0) {
                            holder.expandImage.setImageDrawable(null);
                        } else {
                            holder.expandImage.setImageResource(R.drawable.ic_arrow_drop_down_black_24dp);
                        }
                    }
                }
            }
        });
    }

    /**
     * Receives sub-item clicks and passes the name unchanged to the drawer's listener; this throws
     * NullPointerException if setListener was never called.
     */
    @Override
    public void OnclickListener(String name) {
        listener.OnclickListener(name);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_navigation_drawer, parent, false);
        return new ViewHolder(itemView, listener);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconImage;
        public ImageView expandImage;
        public CustomTextView titleView;
        public RecyclerView subItemsRecycler;
        public RelativeLayout mainItemLayout;
        public ExpandableLayout expandableLayout;
        public final OnclickListener clickListener;

        public ViewHolder(@NonNull final View itemView, OnclickListener onclickListener) {
            super(itemView);
            _bindViews(itemView);
            clickListener = onclickListener;
        }

        private void _bindViews(View itemView) {
            iconImage = (ImageView) itemView.findViewById(R.id.iv_icone);
            expandImage = (ImageView) itemView.findViewById(R.id.iv_expand);
            titleView = (CustomTextView) itemView.findViewById(R.id.tvTitle);
            mainItemLayout = (RelativeLayout) itemView.findViewById(R.id.rl_main_item);
            subItemsRecycler = (RecyclerView) itemView.findViewById(R.id.rv_navigation_drawer_subItem);
            expandableLayout = (ExpandableLayout) itemView.findViewById(R.id.expandable_layout);
        }
    }

    public Adapter_Navigation_Drawer(Context context) {
        this.context = context;
    }

    public List<Obj_Navigation_Drawer_Item> getData() {
        return items;
    }

    public void setData(List<Obj_Navigation_Drawer_Item> items) {
        this.items = items;
    }

    public void setListener(OnclickListener listener) {
        this.listener = listener;
    }

}
