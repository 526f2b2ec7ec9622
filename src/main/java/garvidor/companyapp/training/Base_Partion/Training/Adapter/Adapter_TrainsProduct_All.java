/*
 * RecyclerView adapter that shows training or shop items as cards with an image, titles, a price
 * label and an optional progress bar. setData must supply the list before the RecyclerView asks
 * for the item count. Each bind rebuilds the whole card from one Obj_Data. The constructor's type
 * decides which parent title is shown and where a tap leads: "train" items open homework, quiz or
 * training screens according to typePage, and any other type opens the shop product page. The
 * image URL is built from the file base URL stored in ClsSharedPreference plus the item's image
 * path.
 */
package garvidor.companyapp.training.Base_Partion.Training.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.Base_Partion.HomeWork.Act_HomeWork;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.quiz.Act_QuizPassed;
import garvidor.companyapp.training.Base_Partion.SingleProduct.Activity.Act_ShopProductSingle;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single_Percent.Act_Training_Single_Percent;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.R;

public class Adapter_TrainsProduct_All extends RecyclerView.Adapter<Adapter_TrainsProduct_All.Viewholder> {
    private Context context;
    private List<Obj_Data> listinfo;
    /**
     * Compared to "train". Must be non-null, because equals is called on it before the
     * null-checked branch below.
     */
    private String type;
    /**
     * Holds the current row's price while it is being bound; it carries no state between rows.
     */
    private String price;
    /**
     * Read only for train items, where "homework" and "quiz" pick the target screen; it must be
     * non-null in that case.
     */
    private String typePage;
    private Number_Formater_Aln number_formater_aln;
    private ClsSharedPreference sharedPreference;


    public Adapter_TrainsProduct_All(Context context, String type,String typePage) {
        this.context = context;
        this.type = type;
        this.sharedPreference = new ClsSharedPreference(context);
        this.typePage = typePage;

    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Viewholder(LayoutInflater.from(context).inflate(R.layout.item_trains_alltrains,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder holder, int position) {
        // Hides the progress section only for negative percents. A percent of 0 still shows it,
        // and a percent of 45 shows "%45" with the bar at 45.
        if (listinfo.get(position).getPercent() > -1){
            holder.presentLayout.setVisibility(View.VISIBLE);
            holder.middleView.setVisibility(View.VISIBLE);
            holder.presentText.setText("%" + listinfo.get(position).getPercent());
            holder.progressBar.setProgress(listinfo.get(position).getPercent());
        }else {
            holder.presentLayout.setVisibility(View.GONE);
            holder.middleView.setVisibility(View.GONE);
        }
        number_formater_aln = new Number_Formater_Aln();
        Glide.with(context).load(sharedPreference.get_file_url()+listinfo.get(position).getImage())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_placholder)
                .dontAnimate()
                .into(holder.image);
        ViewGroup.LayoutParams layoutParams = holder.image.getLayoutParams();
        layoutParams.width = Global.getSizeScreen(context)/3;
        // The image gets a third of the screen size as width and a quarter as height, so every
        // card's image has the same fixed proportions.
        layoutParams.height = Global.getSizeScreen(context)/4;
        holder.image.setLayoutParams(layoutParams);
        holder.title.setText(listinfo.get(position).getTitle());

        price = listinfo.get(position).getPrice();
        // A missing price is treated as code "-3", which hides the price label just like "-1".
        if (price == null){price = "-3";}
        // Both price views are reset before the switch because holders are recycled; otherwise a
        // row could keep an earlier row's visibility.
        holder.price.setVisibility(View.VISIBLE);
        holder.displayPrice.setVisibility(View.GONE);
        // Special codes map to fixed Persian labels ("-2", "-4", "0") or a hidden label ("-1",
        // "-3"). Any other string is formatted as money.
        switch (price){
            case "-1":
                holder.price.setVisibility(View.GONE);
                break;
            case "-2":
                holder.price.setText("ثبت نام شده");
                break;
            case "-3":
                holder.price.setVisibility(View.GONE);
                break;
            case "-4":
                holder.price.setText("اشتراکی");
                break;
            case "0":
                holder.price.setText("رایگان");
                break;
            default:
                // With a discount, the main label shows discount_price, and the original price
                // appears struck through in displayPrice. Each amount passes through
                // GetMoneyFormat, then replaceEngToArb, and gets " تومان" appended.
                if (listinfo.get(position).getDiscount_percent() > 0){
                    holder.price.setText(number_formater_aln.replaceEngToArb(Number_Formater_Aln.GetMoneyFormat(listinfo.get(position).getDiscount_price()))+ " تومان");
                    holder.displayPrice.setVisibility(View.VISIBLE);
                    holder.displayPrice.setText(number_formater_aln.replaceEngToArb(Number_Formater_Aln.GetMoneyFormat(listinfo.get(position).getPrice()))+ " تومان");
                    holder.displayPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                }
                else {
                    holder.price.setText(number_formater_aln.replaceEngToArb(Number_Formater_Aln.GetMoneyFormat(listinfo.get(position).getPrice()))+ " تومان");
                }
                break;
        }

        if (type.equals("train")){
            // For train items this block decides displayPrice last and overrides the discount
            // branch. An ex_price of one character or less, such as "0", leaves the struck-through
            // line hidden even for a discounted item.
            if (listinfo.get(position).getEx_price() != null && listinfo.get(position).getEx_price().length() > 1){
                holder.displayPrice.setVisibility(View.VISIBLE);
                holder.displayPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                holder.displayPrice.setText(number_formater_aln.replaceEngToArb(Number_Formater_Aln.GetMoneyFormat(listinfo.get(position).getEx_price()))+ " تومان");
            }
            else {
                holder.displayPrice.setVisibility(View.GONE);
            }
        }


        //Click CardView
        if(type != null && type.equals("train")) {

            // Train cards show the parent title, while other cards show the category title.
            holder.parentTitle.setText(listinfo.get(position).getParent_title());
            holder.card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent;
                    // The listener uses the position from this bind to read the list when tapped.
                    // The list must still hold that index at tap time.
                    if(typePage.equals("homework")) {
                        intent = new Intent(context, Act_HomeWork.class);
                        intent.putExtra("product_uuid", listinfo.get(position).getUuid());
                        intent.putExtra("type", "show_my_homework");

                    } else if (typePage.equals("quiz")) {
                        intent = new Intent(context, Act_QuizPassed.class);
                        intent.putExtra("product_uuid",listinfo.get(position).getUuid());
                    }else {
                        // A stored preference flag chooses between two training detail screens.
                        // Both receive the same product_uuid extra.
                        if (sharedPreference.get_Percent_Active()){
                            intent = new Intent(context, Act_Training_Single_Percent.class);
                        }else {
                            intent = new Intent(context, Act_Training_Single.class);
                        }
                        intent.putExtra("product_uuid",listinfo.get(position).getUuid());
                    }
                    context.startActivity(intent);

                }
            });
        }
        else {
            holder.parentTitle.setText(listinfo.get(position).getCategory_title());
            holder.card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Non-train items always open the shop product page with the item's uuid.
                    Intent intent = new Intent(context , Act_ShopProductSingle.class);
                    intent.putExtra("product_uuid",listinfo.get(position).getUuid());
                    context.startActivity(intent);

                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // Throws if setData has not been called yet, since listinfo starts as null.
        return listinfo.size();
    }
    public void setData(List<Obj_Data> data){
        // Keeps the caller's list object itself, so later changes to that list show up here once
        // the adapter is notified.
        this.listinfo = data;
    }

    public List<Obj_Data> getData(){
        return listinfo;
    }

    public void clear(){
        // Empties the shared list in place, which also empties the list the caller passed to
        // setData. The RecyclerView is not notified here.
        this.listinfo.clear();
    }

    public class Viewholder extends RecyclerView.ViewHolder {
        public CardView card ;
        public ImageView image;
        public TextView title;
        public TextView parentTitle;
        public TextView price;
        public TextView displayPrice;
        public LinearLayout presentLayout;
        public TextView presentText;
        public ProgressBar progressBar;
        public View middleView;

        public Viewholder(@NonNull View itemView) {
            super(itemView);
            _bindViews(itemView);

        }

        private void _bindViews( View itemView) {
            image = (ImageView)itemView.findViewById(R.id.iv_item_trains_AllTrains);
            title = (TextView)itemView.findViewById(R.id.tv_title_item_trains_allTrains);
            parentTitle = (TextView)itemView.findViewById(R.id.tv_parentTitle_item_trains_allTrains);
            price = (TextView)itemView.findViewById(R.id.tv_price_item_trains_allTrains);
            displayPrice = (TextView)itemView.findViewById(R.id.tv_display_price);
            card = itemView.findViewById(R.id.cl_item);
            presentLayout = itemView.findViewById(R.id.ll_present);
            presentText = itemView.findViewById(R.id.tv_present);
            progressBar = itemView.findViewById(R.id.progressbar);
            middleView = itemView.findViewById(R.id.viewMiddle);

        }

    }
}
