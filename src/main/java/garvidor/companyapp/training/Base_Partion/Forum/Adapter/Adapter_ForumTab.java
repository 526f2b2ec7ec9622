/*
 * Supplies the tab views for a RecyclerTabLayout bound to the forum's RtlViewPager. Tab count and
 * titles come from the pager's ViewPager_Forum adapter, so the pager must already hold that
 * adapter when this one is built. Each bind sizes the tab to an equal share of the screen width
 * and styles it by whether it sits at the current indicator position. It also wires a click that
 * moves the pager to that tab.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garvidor.barexamlibrary.ui.view.fragment.DispatchClickListener;
import com.nshmura.recyclertablayout.RecyclerTabLayout;

import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumList.Act_Forum;
import garvidor.companyapp.training.Component.RtlViewPager.RtlViewPager;
import garvidor.companyapp.training.R;

/**
 * Tab strip of the forum pager (Act_Forum). The pager's adapter must be a ViewPager_Forum; the
 * four tabs share the screen width and the selected one is coloured and underlined.
 */
public class Adapter_ForumTab extends RecyclerTabLayout.Adapter<Adapter_ForumTab.ViewHolder> {

    private final Act_Forum context;
    private final ViewPager_Forum mAdapater;

    public Adapter_ForumTab(Act_Forum context, RtlViewPager viewPager) {
        super(viewPager);
        // The cast throws ClassCastException if the pager holds another adapter type. The adapter
        // must also be set before this constructor runs, because getItemCount and the titles read
        // from it.
        mAdapater = (ViewPager_Forum) viewPager.getAdapter();
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tablayout_forum, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.BindData(position);
    }

    @Override
    public int getItemCount() {
        // The tab count always equals the page count of the pager adapter.
        return mAdapater.getCount();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public ConstraintLayout itemLayout;
        public View commentView;

        public ViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            itemLayout = (ConstraintLayout) itemView.findViewById(R.id.cl_item);
            commentView = (View) itemView.findViewById(R.id.view_comment);
        }

        // Click entry point used by DispatchClickListener (index 13).
        public static void onItemClick(ViewHolder holder, View view) {
            // Uses the holder's live adapter position, so the pager switches to the tab that was
            // actually tapped.
            holder.getViewPagerOfTabs().setCurrentItem(holder.getAdapterPosition());
        }

        private androidx.viewpager.widget.ViewPager getViewPagerOfTabs() {
            return getViewPager();
        }

        public void BindData(int position) {
            // Integer division, and getItemCount here is the outer adapter's. Example: a
            // 1080-pixel screen with 4 tabs gives each tab 270 pixels; any remainder pixels are
            // left unused.
            int width = context.getResources().getDisplayMetrics().widthPixels / getItemCount();
            itemView.setLayoutParams(new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
            titleView.setText(mAdapater.getPageTitle(position));
            // The selected tab gets the primary text colour, a transparent background and a
            // visible underline view. Every other tab gets grey text on white, with the underline
            // removed from layout.
            if (getAdapterPosition() == getCurrentIndicatorPosition()) {
                titleView.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                itemLayout.setBackgroundColor(context.getResources().getColor(R.color.color_transparent));
                commentView.setVisibility(View.VISIBLE);
            } else {
                titleView.setTextColor(context.getResources().getColor(R.color.gray_aaaaaa));
                itemLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
                commentView.setVisibility(View.GONE);
            }
            itemView.setOnClickListener(new DispatchClickListener(13, this));
        }
    }
}
