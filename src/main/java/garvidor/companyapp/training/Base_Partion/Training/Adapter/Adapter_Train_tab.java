/*
 * Tab strip adapter for a RecyclerTabLayout whose tabs mirror the pages of a ViewPager. The
 * constructor takes the pager's ViewPager_Forum adapter, which supplies both the tab count and
 * each tab's title. Each bound tab is sized to a third of a reduced screen size and coloured by
 * whether it is the current indicator position. Clicking a tab moves the pager to that tab's
 * position.
 */
package garvidor.companyapp.training.Base_Partion.Training.Adapter;

import android.content.Context;
import android.util.TypedValue;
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
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

public class Adapter_Train_tab extends RecyclerTabLayout.Adapter<Adapter_Train_tab.ViewHolder> {

    private Context context;
    /**
     * Set once in the constructor. The pager must already have a ViewPager_Forum adapter, or the
     * cast fails; with no adapter this stays null and getItemCount throws.
     */
    private ViewPager_Forum mAdapater;
    public Adapter_Train_tab(Context context, ViewPager viewpager) {
        super(viewpager);
        this.context=context;
        this.mAdapater = (ViewPager_Forum) getViewPager().getAdapter();

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tablayout_forum,parent,false));
    }

    @Override
    public  void  onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.BindData(position);
        // Takes Global.getSizeScreen minus 44dp in pixels. For example, a size of 1080 at density
        // 3 gives 1080 - 132 = 948, so each tab is 316 wide. About three tabs therefore fit in
        // view at once.
        int size_screen= Global.getSizeScreen(context)- (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44,context.getResources().getDisplayMetrics());
        ViewGroup.LayoutParams layoutParams = holder.itemLayout.getLayoutParams();
        layoutParams.width = size_screen / 3;
        holder.itemLayout.setLayoutParams(layoutParams);


    }

    @Override
    public int getItemCount() {
        // Tab count follows the pager's page count, so both stay in step only while the pager
        // adapter is unchanged.
        return mAdapater.getCount();
    }

    public class ViewHolder  extends RecyclerView.ViewHolder {
        public TextView title;
        public View commentView;
        public ConstraintLayout itemLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            _bindViews(itemView);
        }

        private void _bindViews( View itemView) {
            title = (TextView) itemView.findViewById(R.id.tv_title);
            itemLayout = itemView.findViewById(R.id.cl_item);
            commentView = itemView.findViewById(R.id.view_comment);
        }

        // Entry point for DiscussClickListener.
        public static void dispatchClick(ViewHolder holder, View v) {
            holder.onItemClick(v);
        }

        private void onItemClick(View v) {

            // The pager page is chosen by the holder's current adapter position, which matches the
            // tab index because tabs and pages share one count.
            getViewPager().setCurrentItem(getAdapterPosition());
        }

        public void BindData(int position){
            this.title.setText(mAdapater.getPageTitle(position));
            // getCurrentIndicatorPosition comes from RecyclerTabLayout.Adapter and marks the
            // selected tab; only that tab gets the primary colour.
            if(getAdapterPosition() == getCurrentIndicatorPosition()) {
                title.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            } else {
                // Non-selected tabs get gray text, a white background and a hidden comment view.
                title.setTextColor(context.getResources().getColor(R.color.gray_aaaaaa));
                itemLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
                commentView.setVisibility(View.GONE);
            }

            // The listener is set again on every bind; each one replaces the previous one.
            itemView.setOnClickListener( v -> onItemClick(v));
        }

    }
}
