/*
 * Lists offline trainings in a RecyclerView, one row per Obj_Data set through setData. Each bind
 * asks DbAdapter for the downloaded courses of that training and the stored user uuid, shows how
 * many there are, and loads the training image with Glide from the stored file base url. A click
 * on a row runs checkAccessUser. If access is allowed, it opens Act_Offline_Course with the
 * training uuid and name; otherwise it shows the access message kept in ClsSharedPreference.
 */
package garvidor.companyapp.training.Base_Partion.Offline.Adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Component.ItemViewHelpers;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.Base_Partion.Offline.Act_Offline_Course;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.R;

public class Adapter_Offline_Train extends RecyclerView.Adapter<Adapter_Offline_Train.ItemViewHolder> {

    private Context continst;
    private List<Obj_Data> listinfo;
    private ClsSharedPreference sharedPreference;
    private DbAdapter dbAdapter;
    /**
     * Set again on each bind, so only the courses of the row bound last remain here.
     */
    private List<Obj_Data> obj_courses;


    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {

        setSize(holder);

        obj_courses = new ArrayList<>();

        // The database is opened only for this query and closed straight after it, so no
        // connection outlives the bind.
        dbAdapter.open();
        obj_courses = dbAdapter.SELECT_LISTCourse(listinfo.get(position).getUuid(), sharedPreference.get_uuid());
        dbAdapter.close();

        holder.titleView.setText(listinfo.get(position).getTitle());

        // image url is built on the stored file base url
        RequestManager manager = Glide.with(continst);
        // The image url starts from the stored base url, and loadItemImage builds the request from
        // the item. The request is cached on disk with all strategies, rounded with 30, given a
        // placeholder and shown without animation.
        StringBuilder builder = new StringBuilder().append(sharedPreference.get_file_url());
        ((RequestBuilder) ((RequestBuilder) ItemViewHelpers.withRoundedCorners(30,
                (RequestBuilder) ItemViewHelpers.loadItemImage(listinfo.get(position), builder, manager).diskCacheStrategy(DiskCacheStrategy.ALL))
                .placeholder(R.drawable.ic_placholder)).dontAnimate()).into(holder.imageView);

        // Shows the number of courses found for this training and user, which is zero when none
        // are stored.
        holder.countView.setText("تعداد فصل دانلود شده : " + obj_courses.size());

        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time, so both the access check and the extras
                // refer to the item this holder was bound to.
                if (checkAccessUser(listinfo.get(position).getUuid())) {
                    Intent go = new Intent(continst, Act_Offline_Course.class);
                    go.putExtra("uuid_training", listinfo.get(position).getUuid());
                    go.putExtra("train_name", listinfo.get(position).getTitle());
                    continst.startActivity(go);
                } else {
                    // The stored message is parsed as HTML and joined to an empty string so the
                    // toast gets a plain String.
                    Toast.makeText(continst, "" + Html.fromHtml(sharedPreference.getMessageAccessToTrainsDownload()), Toast.LENGTH_SHORT).show();

                }

            }
        });
    }



    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(continst)
                .inflate(R.layout.item_offline_favfile, parent, false);

        return new ItemViewHolder(itemView);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout itemLayout;
        public TextView titleView, countView;
        public ImageView imageView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            try {
                // A failure here is printed and not rethrown, so views after the failing lookup
                // may stay null when the row is bound.
                _bindViews(itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private void _bindViews(View v) {
            titleView = v.findViewById(R.id.tv_title);
            imageView = v.findViewById(R.id.iv_image);
            itemLayout = v.findViewById(R.id.rl_Item);
            countView = v.findViewById(R.id.tv_count);

        }
    }

    /**
     * Keeps the context for inflating, Glide, the database and navigation, while listinfo stays
     * null until setData is called.
     */
    public Adapter_Offline_Train(Context continst, int activityTrainOffline) {
        this.continst = continst;
        this.dbAdapter = new DbAdapter(continst);
        sharedPreference = new ClsSharedPreference(continst);
    }

    /**
     * Empties the list in place without notifying the RecyclerView, so the caller must refresh it;
     * the list returned by getData is the same object.
     */
    public void clear() {
        listinfo.clear();
    }

    public List<Obj_Data> getData() {
        return listinfo;
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    /**
     * Stores the list by reference without copying it, so the caller and the adapter share it, and
     * no refresh is triggered.
     */
    public void setData(List<Obj_Data> data) {
        listinfo = data;
    }

    /**
     * Height is a quarter and width a third of the Global.getSizeScreen value; for 1080 that gives
     * a height of 270 and a width of 360.
     */
    public void setSize(ItemViewHolder holder) {
        ViewGroup.LayoutParams para1_logo = holder.imageView.getLayoutParams();
        para1_logo.height = Global.getSizeScreen(continst) / 4;
        para1_logo.width = Global.getSizeScreen(continst) / 3;
        holder.imageView.setLayoutParams(para1_logo);
    }

    // shared trains are only open to users with an active subscription
    private boolean checkAccessUser(String uuid) {
        // A subscribed user passes at once. Otherwise the uuid is compared with each stored shared
        // train: a match returns false, and no match falls through to true. For example, with no
        // subscription and shared trains a and b, uuid b is refused and uuid c is allowed.
        boolean subs_status = sharedPreference.isSubscriptionStatus();
        if (!subs_status) {
            List<String> sharedTrains = sharedPreference.getAllSharedTrains();
            for (int i = 0; i < sharedTrains.size(); i++) {
                if (uuid.equals(sharedTrains.get(i))) {
                    if (!subs_status) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

}
