/*
 * Renders at most three named entries from a list supplied through setData, styled by the fixed
 * type string given to the constructor. onBindViewHolder styles each row, renames the third entry
 * in "all" mode, and attaches a DistrictClick that remembers the bound position. A click opens one
 * of two list screens, but only when ClsSharedPreference reports a logged-in user; otherwise
 * showdialogin offers a route to the login screen. The preference object is assigned during
 * binding, so it already exists when any row can be clicked.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Hashtag.Activity.All_hashtag.Act_List_All_Caters;
import garvidor.companyapp.training.Base_Partion.Hashtag.Activity.Single_Hashtag.Act_List_hashtag;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Carets;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

public class Adapter_Carets extends RecyclerView.Adapter<Adapter_Carets.ItemViewHolder> {


    private Obj_Carets obj_tag;
    private List<Obj_Carets> listinfo;
    private Context continst;
    /**
     * Reassigned on every bind; DistrictClick reads it, and since a click can only come from a
     * bound row it is set by then.
     */
    public ClsSharedPreference sharedPreference;
    private Dialog_Custom Dialog_CustomeInst;
    /**
     * Fixed display mode: "all" changes sizing, the third label and the position-2 click, "file"
     * changes only colours, and any other value keeps the layout's default look.
     */
    public final String type;
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public RelativeLayout clickLayout ,rootLayout;

        public ItemViewHolder(View itemView) {
            super(itemView);

            try {
                _bindViews(itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private void _bindViews(View view) {
            nameView = view.findViewById(R.id.tv_name);
            clickLayout = view.findViewById(R.id.cl_Recruitment_click);
            rootLayout = view.findViewById(R.id.root);
        }

    }

    public Adapter_Carets(Context getcontinst,String type) {
        super();
        continst = getcontinst;
        this.type=type;
    }

    /**
     * Click handler holding the adapter position captured at bind time; that position indexes
     * listinfo when the click arrives.
     */
    public class DistrictClick implements View.OnClickListener {
        private int position;
        public DistrictClick(int position) {
            this.position = position;
        }
        @Override
        public void onClick(View v) {
            // In "all" mode the third item is the "more" entry
            if (position == 2 && type.equals("all")) {
                if (sharedPreference.isLoggedIn()) {
                    // This branch opens the full list screen with no extras and never reads
                    // listinfo.
                    Intent intent = new Intent(continst, Act_List_All_Caters.class);
                    continst.startActivity(intent);
                } else {
                    showdialogin();
                }
            } else {
                if (sharedPreference.isLoggedIn()) {
                    Intent intent = new Intent(continst, Act_List_hashtag.class);
                    // The entry's name travels to the list screen under the "caret" key.
                    intent.putExtra("caret", listinfo.get(position).getName());
                    continst.startActivity(intent);
                    // Right after requesting the new screen, finishes whatever instance
                    // getInstance reports, if any.
                    if (Act_List_hashtag.getInstance() != null) {
                        Act_List_hashtag.getInstance().finish();
                    }
                } else{
                    showdialogin();
                }
            }
        }

    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        LayoutInflater inflater = LayoutInflater.from(continst);
        return new ItemViewHolder(inflater.inflate(R.layout.item_carets, parent, false));
    }

    /**
     * Builds a new two-button dialog on each call: the first listener dismisses it and starts
     * Act_Login, the second only dismisses it. Title, message and button labels are fixed strings.
     */
    private void showdialogin() {
        Dialog_CustomeInst = new Dialog_Custom(continst, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
                Intent mIntent = new Intent(continst, Act_Login.class);
                continst.startActivity(mIntent);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
            }
        });
        Dialog_CustomeInst.setTitle("حساب کاربری");
        Dialog_CustomeInst.setMessag("برای استفاده ابتدا وارد حساب کاربری شوید");
        Dialog_CustomeInst.setOkText("بلی ادامه می دهم");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.show();
    }


    public List<Obj_Carets> getData() {
        return listinfo;
    }

    @Override
    public int getItemCount() {
        // Caps the row count at three: a list of 5 shows rows 0 to 2, a list of 2 shows both.
        // setData must run first, because a null list throws here.
        if(listinfo.size()>2)
            return 3;
        else
            return listinfo.size();
    }
    public void setData(List<Obj_Carets> listinfo) {
        this.listinfo = listinfo;
    }


    /**
     * Gives the name view a third of Global's screen size minus 38 dp of spacing: if 1080 is
     * returned and 38 dp converts to 114 px, the width is (1080 - 114) / 3 = 322 px. Text is
     * limited to two lines with small vertical padding.
     */
    public void setViewItem(ItemViewHolder holder) {

        ViewGroup.LayoutParams params = holder.nameView.getLayoutParams();
        params.width = ((Global.getSizeScreen(continst) - Global.converDpToPixel(38,continst))/3);
        holder.nameView.setLayoutParams(params);
        holder.nameView.setMaxLines(2);
        holder.nameView.setPadding(0,(int) continst.getResources().getDimension(R.dimen.padding_small),0,(int) continst.getResources().getDimension(R.dimen.padding_small));

    }
    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {

        sharedPreference = new ClsSharedPreference(continst);

        if(type.equals("all")){
            setViewItem(holder);

            // Overwrites the name on the third model object itself, so the list returned by
            // getData carries the fixed label too. This matches the position-2 branch in
            // DistrictClick.
            if(listinfo.size()>2)
                listinfo.get(2).setName("بیشتر");
        }else if(type.equals("file")){

            // Styling depends only on the final type, so every recycled holder gets the same look.
            holder.nameView.setTextColor(continst.getResources().getColor(R.color.gray_c0c0c0));
            holder.rootLayout.setBackground(continst.getResources().getDrawable(R.drawable.bg_shape_carets_file));

        }
        holder.nameView.setText(listinfo.get(position).getName());
        holder.clickLayout.setOnClickListener(new DistrictClick(position));
        }

}
