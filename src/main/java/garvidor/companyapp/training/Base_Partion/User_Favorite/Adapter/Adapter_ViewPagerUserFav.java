/*
 * Draws one tab cell per page of the pager's adapter, takes each cell's title from that adapter,
 * and splits the screen width evenly between the cells. RecyclerTabLayout tracks the indicator
 * position. onBindViewHolder compares each position with it to pick the selected or plain look,
 * and a tap on a cell moves the pager to that position.
 */
package garvidor.companyapp.training.Base_Partion.User_Favorite.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.nshmura.recyclertablayout.RecyclerTabLayout;

import garvidor.companyapp.training.Base_Partion.User_Favorite.Activity.Act_User_Favorite;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.RtlViewPager.RtlViewPager;
import garvidor.companyapp.training.R;

/**
 * Tab strip of the favourites screen over its pager (whose adapter is an Adapter_UserFavoriteTab);
 * the current tab is highlighted and a tap shows its page.
 */
public class Adapter_ViewPagerUserFav extends RecyclerTabLayout.Adapter<Adapter_ViewPagerUserFav.ViewHolder> {
    private final Act_User_Favorite activity;
    private final Adapter_UserFavoriteTab mAdapter;

    public Adapter_ViewPagerUserFav(RtlViewPager viewPager, Act_User_Favorite activity) {
        super(viewPager);
        this.activity = activity;
        // The pager's adapter must already be set, and must be an Adapter_UserFavoriteTab, before
        // this tab adapter is built, because counts and titles are read from it.
        mAdapter = (Adapter_UserFavoriteTab) mViewPager.getAdapter();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tablayout_userfav, parent, false);
        return new ViewHolder(v, this);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each cell gets the screen width divided by the page count. For example, a width of 1080
        // with 3 tabs gives 360 each; integer division drops any remainder.
        holder.itemView.setLayoutParams(new ViewGroup.LayoutParams(Global.getSizeScreen(activity) / mAdapter.getCount(), ViewGroup.LayoutParams.MATCH_PARENT));
        holder.title.setText(mAdapter.getPageTitle(position));
        // The selected cell gets primary-coloured text on a transparent background with
        // view_comment shown. Every other cell is reset to grey on white, which matters because
        // holders are reused.
        if (position == getCurrentIndicatorPosition()) {
            holder.title.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
            holder.container.setBackgroundColor(activity.getResources().getColor(R.color.color_transparent));
            holder.commentView.setVisibility(View.VISIBLE);
        } else {
            holder.title.setTextColor(activity.getResources().getColor(R.color.gray_aaaaaa));
            holder.container.setBackgroundColor(activity.getResources().getColor(R.color.white));
            holder.commentView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mAdapter.getCount();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public View commentView;
        public ConstraintLayout container;
        private final Adapter_ViewPagerUserFav adapter;

        public ViewHolder(View v, Adapter_ViewPagerUserFav adapter) {
            super(v);
            this.adapter = adapter;
            _bindViews(v);
            // The position is read from the holder when the tap happens, so a cell reused for
            // another position still moves the pager to the right page.
            v.setOnClickListener(view -> onItemClick(this, view));
        }

        private void _bindViews(View view) {
            title = view.findViewById(R.id.tv_title);
            container = view.findViewById(R.id.cl_item);
            commentView = view.findViewById(R.id.view_comment);
        }

        public static void onItemClick(ViewHolder holder, View view) {
            holder.adapter.getViewPager().setCurrentItem(holder.getAdapterPosition());
        }
    }
}
