/*
 * Renders the tab strip over a ViewPager whose adapter must be a ViewPager_Forum. The tab count
 * and each title come from that pager adapter, and each tab is half the screen wide. Tapping a tab
 * moves the pager to that tab's position. On every bind, the item at the layout's current
 * indicator position is drawn as selected (primary text color, transparent background, marker view
 * shown) and every other item as unselected.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Discuss.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.nshmura.recyclertablayout.RecyclerTabLayout;

import garvidor.companyapp.training.Base_Partion.Forum.Adapter.ViewPager_Forum;
import garvidor.companyapp.training.R;

public class Adapter_DisscussTab extends RecyclerTabLayout.Adapter<Adapter_DisscussTab.ViewHolder> {

    private Context context;
    private ViewPager_Forum mAdapater;


    @Override
    public void onBindViewHolder (@NonNull ViewHolder holder, int position){
        holder.BindData(position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder (@NonNull ViewGroup parent, int viewType){
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tablayout_forum, parent, false));
    }

    public Adapter_DisscussTab(Context context, ViewPager viewPager){
        super(viewPager);
        // The cast runs once, here, so the pager's adapter must already be a ViewPager_Forum
        // before this constructor is called. Any other adapter type throws ClassCastException, and
        // a null adapter makes getItemCount fail later.
        mAdapater = (ViewPager_Forum) viewPager.getAdapter();
        this.context = context;
    }

    @Override
    public int getItemCount(){
        return mAdapater.getCount();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        public TextView titleView;
        public ConstraintLayout itemLayout;
        public View commentView;

        public ViewHolder (View itemView){
            super(itemView);

            _bindViews(itemView);

        }

        private void _bindViews (View itemView){
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            itemLayout = (ConstraintLayout) itemView.findViewById(R.id.cl_item);
            commentView = (View) itemView.findViewById(R.id.view_comment);
        }

        // Click entry point used by DiscussClickListener (index 1).
        public static void onItemClick(ViewHolder holder, View view) {
            holder.selectTab(view);
        }

        private void selectTab (View view){
            // getAdapterPosition is read at click time instead of capturing the bound position, so
            // the target stays correct if items shift after binding.
            getViewPager().setCurrentItem(getAdapterPosition());
        }


        public void BindData(int position){
            // Each tab gets half the display width, so two tabs fill one screen; a 1080 px wide
            // display gives 540 px tabs.
            int width = context.getResources().getDisplayMetrics().widthPixels / 2;
            itemView.setLayoutParams(new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));

            titleView.setText(mAdapater.getPageTitle(position));

            // Compares the holder's adapter position with the layout's indicator position, so the
            // highlight only moves when items are rebound after the page changes.
            if (getAdapterPosition() == getCurrentIndicatorPosition()) {
                titleView.setText(mAdapater.getPageTitle(position));

                titleView.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                itemLayout.setBackgroundColor(context.getResources().getColor(R.color.color_transparent));
                commentView.setVisibility(View.VISIBLE);
            }
            else
            {
                titleView.setText(mAdapater.getPageTitle(position));
                titleView.setTextColor(context.getResources().getColor(R.color.gray_aaaaaa));
                itemLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
                commentView.setVisibility(View.GONE);

            }
            itemView.setOnClickListener(view -> selectTab(view));
        }
    }
}
