/*
 * Shows one row per cheque or note in a list of Obj_Check items: a title with a one-based number,
 * a due date, a formatted amount, two editable fields and an image slot with upload progress.
 * Edits are written straight back into the list items through TextWatchers that find their item by
 * the view's tag, so getData returns the same list with the user's input. Tapping the image, or
 * its empty placeholder, passes the item and its position to the listener set by onClickListener.
 * Each row's image area is drawn from the item's file uuid, file path, percent and loading flag.
 * setData and onClickListener must be called before the rows are shown or tapped.
 */
package garvidor.companyapp.training.Base_Partion.Instalment.payment;

import CustomView.CircleProgressBar;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Instalment.model.Obj_Check;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.TViewItem;

public class Adapter_Instalment_check_create extends RecyclerView.Adapter<Adapter_Instalment_check_create.ViewHolder> {
    /**
     * Kept by reference, not copied; setData must run before the RecyclerView calls getItemCount,
     * which dereferences it.
     */
    private List<Obj_Check> listinfo;
    private TViewItem<Obj_Check> onClickItem;

    private Context context;
    /**
     * Supplies the base URL put in front of each item's file path.
     */
    private ClsSharedPreference sharedPreference;

    public Adapter_Instalment_check_create(Context mContext) {
        context = mContext;
        sharedPreference = new ClsSharedPreference(context);

    }


    /**
     * Returns the live list, including any text typed into the rows.
     */
    public List<Obj_Check> getData() {
        return listinfo;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView titleText;
        public TextView dateText;
        public TextView priceText;
        public EditText checkNumberEdit;
        public EditText ownerNameEdit;

        public View filledImageLayout;
        public ImageView imageView;
        public TextView percentText;
        public CircleProgressBar progressBar;
        public View emptyImageLayout;

        public ViewHolder(@NonNull View view) {
            super(view);
            _bindViews(view);

            // The tag holds the position of the row currently bound, so typing is ignored until
            // the first bind. Each keystroke replaces the item's check number with the whole
            // current text.
            checkNumberEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (checkNumberEdit.getTag() != null)

                        listinfo.get((Integer) checkNumberEdit.getTag()).setCheck_number(s.toString());

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            // Same tag pattern as above, storing the holder name field.
            ownerNameEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (ownerNameEdit.getTag() != null)
                        listinfo.get((Integer) ownerNameEdit.getTag()).setCheck_holder_name(s.toString());

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

        }

        private void _bindViews(View view) {
            titleText = (TextView) view.findViewById(R.id.tvTitleCheck);
            dateText = (TextView) view.findViewById(R.id.tvDate);
            priceText = (TextView) view.findViewById(R.id.tvPriceCheck);
            checkNumberEdit = (EditText) view.findViewById(R.id.edtCheckNumber);
            ownerNameEdit = (EditText) view.findViewById(R.id.edtOwnerCheck);

            filledImageLayout = (View) view.findViewById(R.id.llFillImage);
            imageView = (ImageView) view.findViewById(R.id.ivImage);
            emptyImageLayout = (View) view.findViewById(R.id.llEmptyImage);
            // itemView is the view passed to super, so this searches the same layout as the other
            // lookups.
            percentText = itemView.findViewById(R.id.tvPercentImage);
            progressBar = (CircleProgressBar) view.findViewById(R.id.progressImage);


        }


    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_instalment_check_create, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {


        // The number is position plus one, so position 0 shows 1.
        holder.titleText.setText("چک یا سفته " + (position + 1));
        holder.dateText.setText(listinfo.get(position).getDate());
        // The amount is formatted by Number_Formater_Aln and followed by a currency word.
        holder.priceText.setText(Number_Formater_Aln.GetMoneyFormat(listinfo.get(position).getCheck_amount()) + " تومان");

        // The tag must be set before setText, because setText fires the watcher, which then writes
        // the value back into this same item. With the order reversed, a recycled holder would
        // write this row's text into the item of the row it showed before.
        holder.checkNumberEdit.setTag(position);
        holder.checkNumberEdit.setText(listinfo.get(position).getCheck_number());

        holder.ownerNameEdit.setTag(position);
        holder.ownerNameEdit.setText(listinfo.get(position).getCheck_holder_name());

        // Holders are recycled, so both layouts are reset to the empty state before the item can
        // change it.
        holder.filledImageLayout.setVisibility(View.GONE);
        holder.emptyImageLayout.setVisibility(View.VISIBLE);
        // A non-null file uuid switches to the filled layout; the picture itself loads only when a
        // file object is also present.
        if(listinfo.get(position).getFile_uuid()!=null){
            holder.emptyImageLayout.setVisibility(View.GONE);
            holder.filledImageLayout.setVisibility(View.VISIBLE);



            if (listinfo.get(position).getFile() != null) {
                String url = sharedPreference.get_file_url() +
                        listinfo.get(position).getFile().getPath();
                // Disk and memory caches are both skipped, so a file replaced under the same URL
                // is fetched again rather than shown from a stale copy.
                Glide.with(context)
                        .load(url)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .placeholder(R.drawable.transparent)
                        .dontAnimate()
                        .into(holder.imageView);


            } else
                holder.imageView.setImageDrawable(null);
        }
        // Both lambdas capture the position of this bind, so a row that moves without being
        // rebound reports its old position.
        holder.emptyImageLayout.setOnClickListener(v -> uploadImage(position));
        holder.imageView.setOnClickListener(v -> uploadImage(position));


        // percent drives both the circular bar and the text, so 35 shows as 35%; both stay hidden
        // unless the item's upload-loading flag is set.
        holder.progressBar.setProgress(listinfo.get(position).getPercent());
        holder.percentText.setText(listinfo.get(position).getPercent() + "%");
        if (listinfo.get(position).isLoadingUplaod()) {
            holder.progressBar.setVisibility(View.VISIBLE);
            holder.percentText.setVisibility(View.VISIBLE);
        } else {
            holder.progressBar.setVisibility(View.GONE);
            holder.percentText.setVisibility(View.GONE);
        }


    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    public void setData(List<Obj_Check> list) {
        // Only swaps the reference; the caller must notify the adapter for the rows to refresh.
        this.listinfo = list;
    }

    public void onClickListener(TViewItem<Obj_Check> listener) {
        onClickItem = listener;
    }

    public void uploadImage(int position) {
        // onClickListener must have been called first; the listener receives the item at that
        // position together with the position itself.
        onClickItem.onClick(listinfo.get(position), position);
    }



}
