/*
 * Gives RecyclerTabLayout one title cell for each page of the profile pager. Titles and the count
 * are read from the pager's ViewPager_Forum adapter. The cell at the indicator position is colored
 * primary and the others gray. Each cell's click listener leads back to its ViewHolder, which
 * moves the pager.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.Profile.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nshmura.recyclertablayout.RecyclerTabLayout;

import garvidor.companyapp.training.Base_Partion.Forum.Adapter.ViewPager_Forum;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Discuss.DiscussClickListener;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Activity.Act_Profile_with_fragment;
import garvidor.companyapp.training.Component.RtlViewPager.RtlViewPager;
import garvidor.companyapp.training.R;

/**
 * Tab strip of the profile screen; titles come from the pager's ViewPager_Forum and a tap
 * (DiscussClickListener mode 8) moves the pager to that tab.
 */
public class Adapter_ProfileTab extends RecyclerTabLayout.Adapter<Adapter_ProfileTab.ViewHolder> {

    private final Act_Profile_with_fragment activity;
    private final ViewPager_Forum mAdapater;

    public Adapter_ProfileTab(Act_Profile_with_fragment activity, RtlViewPager viewPager) {
        super(viewPager);
        this.activity = activity;
        // The pager must already have a ViewPager_Forum adapter when this adapter is built. Any
        // other adapter type fails this cast, and a missing adapter leaves mAdapater null for the
        // later calls.
        this.mAdapater = (ViewPager_Forum) getViewPager().getAdapter();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tablayout_forum, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.title.setText(mAdapater.getPageTitle(position));
        if (position == getCurrentIndicatorPosition()) {
            holder.title.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
        } else {
            holder.title.setTextColor(activity.getResources().getColor(R.color.gray_aaaaaa));
        }
        // Each bind sets a fresh listener holding this holder, so a recycled cell acts on its new
        // position.
        holder.itemView.setOnClickListener(new DiscussClickListener(8, holder));
    }

    @Override
    public int getItemCount() {
        // One tab for each pager page, so tab position i selects page i.
        return mAdapater.getCount();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        private final Adapter_ProfileTab adapter;

        public ViewHolder(Adapter_ProfileTab adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            title = itemView.findViewById(R.id.tv_title);
        }

        /**
         * A static entry that a click listener can call with the holder it was given; it only
         * forwards to select.
         */
        public static void onItemClick(ViewHolder holder, View view) {
            holder.select();
        }

        private void select() {
            // getAdapterPosition gives the cell's position at the time of the click, not the
            // position it had when it was bound.
            adapter.getViewPager().setCurrentItem(getAdapterPosition());
        }
    }
}
