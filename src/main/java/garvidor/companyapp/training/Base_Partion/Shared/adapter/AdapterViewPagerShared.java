/*
 * Draws the tab strip for a ViewPager backed by AdapterSharedTab, with one equal-width tab per
 * page and the tab at the indicator position highlighted. Titles and count come from the pager's
 * adapter, which is read once in the constructor. The pager must already have its adapter set, and
 * that adapter must be of this type. Tapping a tab moves the pager to that page.
 */
package garvidor.companyapp.training.Base_Partion.Shared.adapter;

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

import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

public class AdapterViewPagerShared extends RecyclerTabLayout.Adapter<AdapterViewPagerShared.ViewHolder> {
    private Context context;

    private AdapterSharedTab mAdapter;



    public AdapterViewPagerShared(ViewPager viewPager, Context context) {
        super(viewPager);
        this.context = context;
        // mViewPager is the pager passed to the superclass constructor. A different adapter type
        // makes this cast throw.
        mAdapter = (AdapterSharedTab) mViewPager.getAdapter();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tablayout_userfav, parent, false);
        return new ViewHolder(v);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each tab's width is Global.getSizeScreen divided by the page count, with the remainder
        // dropped. For example, 1080 with 3 pages gives 360 per tab. With no pages, nothing is
        // bound, so the divisor is never zero.
        holder.itemView.setLayoutParams(new ViewGroup.LayoutParams(Global.getSizeScreen(context) / mAdapter.getCount(), ViewGroup.LayoutParams.MATCH_PARENT));
        holder.bindData(position);
    }


    @Override
    public int getItemCount() {
        return mAdapter.getCount();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public View commentView;
        public ConstraintLayout container;

        public ViewHolder(View v) {
            super(v);
            _bindViews(v);
        }


        private void _bindViews(View view) {
            title = view.findViewById(R.id.tv_title);
            container = view.findViewById(R.id.cl_item);
            commentView = view.findViewById(R.id.view_comment);
        }


        public void bindData(int pos) {
            title.setText(mAdapter.getPageTitle(pos));
            // Both branches set all three properties, so a recycled tab never keeps the other
            // tab's highlight.
            if (getAdapterPosition() == getCurrentIndicatorPosition()) {
                title.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                container.setBackgroundColor(context.getResources().getColor(R.color.color_transparent));
                commentView.setVisibility(View.VISIBLE);
            } else {
                title.setTextColor(context.getResources().getColor(R.color.gray_aaaaaa));
                container.setBackgroundColor(context.getResources().getColor(R.color.white));
                commentView.setVisibility(View.GONE);
            }
            // The click reads the adapter position at click time, not the pos given at binding.
            itemView.setOnClickListener(v -> selectCurrentPage(v));
        }


        /**
         * A static helper that forwards a click to the holder's page selection.
         */
        public static void onItemClick(ViewHolder holder, View v) {
            holder.selectCurrentPage(v);
        }

        private void selectCurrentPage(View v) {
            // Switches the pager to this tab's page; the shared pager comes from getViewPager.
            getViewPager().setCurrentItem(getAdapterPosition());
        }
    }

}
