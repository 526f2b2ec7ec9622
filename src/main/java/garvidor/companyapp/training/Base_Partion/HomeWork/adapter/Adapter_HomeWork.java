/*
 * Binds homework items into cards that show a title, an optional product title, a coloured status
 * and, for timed items, a live days/hours/minutes countdown. Tapping a card opens
 * Act_HomeWork_Single with the item's id and the adapter's product uuid. Each holder owns at most
 * one CountDownTimer, which is cancelled on rebind and on recycle so a reused card never shows
 * another item's clock. Ticks write the remaining time back into the item, so a later rebind
 * continues from there.
 */
package garvidor.companyapp.training.Base_Partion.HomeWork.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Adapters.AdapterClickListener;
import garvidor.companyapp.training.Base_Partion.HomeWork.Single.Act_HomeWork_Single;
import garvidor.companyapp.training.Base_Partion.HomeWork.model.Obj_HomeWork;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.RichText;
import garvidor.companyapp.training.R;

public class Adapter_HomeWork extends RecyclerView.Adapter<Adapter_HomeWork.ItemViewHolder> {

    private List<Obj_HomeWork> list_info;
    private Context continst;
    private ClsSharedPreference sharedPreference;
    private Dialog_Custom Dialog_CustomeInst;
    private String product_uuid;
    /**
     * These are compared with getStatusTimeQuiz(). Value 0 selects untilStartTime and value 1
     * selects untilEndTime as the timer's duration.
     */
    private int timeNotStart = 0;
    private int timeStarted = 1;
    private int timeEnd = 2;

    // Entry point used by the shared click listener
    public static void invokeItemClick(Adapter_HomeWork adapter, int position, View view) {
        adapter.openHomeWorkSingle(position, view);
    }

    public void clear() {
        list_info.clear();
    }

    /**
     * list_info stays null here, so setData must run before getItemCount or binding.
     */
    public Adapter_HomeWork(Context c, String product_uuid) {
        this.continst = c;
        this.product_uuid = product_uuid;
        sharedPreference = new ClsSharedPreference(c);
    }

    @Override
    @NonNull
    public Adapter_HomeWork.ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(continst);
        View view = inflater.inflate(R.layout.item_homework, parent, false);
        Adapter_HomeWork.ItemViewHolder holder = new Adapter_HomeWork.ItemViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, final int position) {
        ItemViewHolder mHolder = (ItemViewHolder) holder;
        mHolder.r.setOnClickListener(new AdapterClickListener(position, 5, this));
        mHolder.s.setText(list_info.get(position).getTitle());
        if (list_info.get(position).getProduct_title() != null) {
            mHolder.t.setText(list_info.get(position).getProduct_title());
            mHolder.t.setVisibility(View.VISIBLE);
        } else {
            mHolder.t.setVisibility(View.GONE);
        }
        mHolder.u.setText(list_info.get(position).getStatus_message());
        // Color.parseColor throws IllegalArgumentException for a string it cannot read; for
        // example "#FF0000" works but "FF0000" without the hash does not.
        mHolder.u.setTextColor(Color.parseColor(list_info.get(position).getStatus_color()));

        Obj_HomeWork data = list_info.get(position);

        // Stop any timer left from the item this holder showed before; otherwise its ticks would
        // keep writing into these views.
        if (mHolder.q != null) {
            mHolder.q.cancel();
        }
        // A value of 1 hides the countdown block. Otherwise a timer runs only while the matching
        // remaining time is non-zero; for example, status 0 with untilStartTime 0 hides the clock.
        if (data.getOptional_end_date() != 1) {
            if (data.getStatusTimeQuiz() == timeNotStart && data.getUntilStartTime() != 0) {
                onResponseTimer(mHolder, position, data.getUntilStartTime());
            } else if (data.getStatusTimeQuiz() == timeStarted && data.getUntilEndTime() != 0) {
                onResponseTimer(mHolder, position, data.getUntilEndTime());
            } else {
                mHolder.y.setVisibility(View.GONE);
            }

        } else {
            mHolder.y.setVisibility(View.GONE);
        }

        // getMessageTimeQuiz must be non-null; an empty string hides the message line.
        if (!data.getMessageTimeQuiz().isEmpty()) {
            mHolder.z.setVisibility(View.VISIBLE);
            mHolder.z.setText(data.getMessageTimeQuiz());

        } else {
            mHolder.z.setVisibility(View.GONE);
        }


    }

    private void openHomeWorkSingle(int position, View v) {
        Intent oi = new Intent(continst, Act_HomeWork_Single.class);
        // Only the homework id and the adapter-wide product uuid travel in the intent.
        oi.putExtra("homework_uuid", list_info.get(position).getId());
        oi.putExtra("product_uuid", product_uuid);
        continst.startActivity(oi);
    }

    /**
     * A zero duration only hides the countdown block. Otherwise any previous timer on this holder
     * is cancelled and a new one ticks every second for TimeStart milliseconds.
     */
    private void onResponseTimer(final Adapter_HomeWork.ItemViewHolder holder, final int position, long TimeStart) {
        if (TimeStart == 0) {
            holder.y.setVisibility(View.GONE);
        } else {
            if (holder.q != null) {
                holder.q.cancel();
            }
            holder.y.setVisibility(View.VISIBLE);
            holder.q = new CountDownTimer(TimeStart, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Saving the remaining time into the model lets a rebind resume the countdown
                    // instead of starting again from the original value.
                    if (list_info.get(position).getStatusTimeQuiz() == timeNotStart) {
                        list_info.get(position).setUntilStartTime(millisUntilFinished);
                    } else if (list_info.get(position).getStatusTimeQuiz() == timeStarted) {
                        list_info.get(position).setUntilEndTime(millisUntilFinished);
                    }
                    // Example: 90,061,000 ms gives toDays 1, toHours 25 minus 24 = 1, and
                    // toMinutes 1501 minus 25*60 = 1, so the card shows 1, 01, 01. Seconds are not
                    // displayed.
                    String day = String.format("%01d", TimeUnit.MILLISECONDS.toDays(millisUntilFinished));
                    String hour = String.format("%02d", TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
                            - TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(millisUntilFinished)));

                    String min = String.format("%02d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                            - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)));

                    holder.v.setText(day);
                    holder.w.setText(hour);
                    holder.x.setText(min);


                }

                @Override
                public void onFinish() {
                    // At zero the clock reads 0/00/00 and the status-time message is hidden; the
                    // item itself is not changed.
                    holder.v.setText("0");
                    holder.w.setText("00");
                    holder.x.setText("00");
                    holder.z.setVisibility(View.GONE);
                }
            }.start();
        }


    }

    @Override
    public void onViewRecycled(@NonNull Adapter_HomeWork.ItemViewHolder holder) {
        super.onViewRecycled(holder);
        // Cancelling here stops a detached holder's timer from ticking against its old position.
        if (holder.q != null) {
            holder.q.cancel();
        }
    }

    public List<Obj_HomeWork> getData() {
        return this.list_info;
    }

    @Override
    public int getItemCount() {

        return list_info.size();

    }

    /**
     * The list is kept by reference, so clear() and getData() act on the caller's own list.
     */
    public void setData(List<Obj_HomeWork> l) {
        this.list_info = l;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public CardView r;
        public TextView s;
        public TextView t;
        public TextView u;
        public View y;
        public TextView v;
        public TextView w;
        public TextView x;
        public TextView z;
        /**
         * The countdown bound to this card, or null if none has run yet.
         */
        public CountDownTimer q;


        public ItemViewHolder(@NonNull View view) {
            super(view);
            _bindViews(view);
        }

        private void _bindViews(View view) {
            r = (CardView) view.findViewById(R.id.cvItem);
            s = (TextView) view.findViewById(R.id.tvTitle);
            t = (TextView) view.findViewById(R.id.tvProduct);
            u = (TextView) view.findViewById(R.id.tvStatus);
            v = (TextView) view.findViewById(R.id.tvCounterRoz);
            w = (TextView) view.findViewById(R.id.tvCounterHours);
            x = (TextView) view.findViewById(R.id.tvCounterMin);
            TextView tvCounterSec = (TextView) view.findViewById(R.id.tvCounterSec);
            RichText tvContent = (RichText) view.findViewById(R.id.tvContent);
            y = (View) view.findViewById(R.id.llCountDowner);
            z = (TextView) view.findViewById(R.id.tvStatusTime);


        }
    }


}
