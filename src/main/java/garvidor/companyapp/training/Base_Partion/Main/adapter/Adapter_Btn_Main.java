/*
 * Shows the main screen's buttons in a RecyclerView and routes each tap. Rows use one of two
 * layouts, chosen by Frg_Home per position, and each row's height is scaled from the screen size.
 * A tap first checks whether the item needs a login. If the user is not logged in, a dialog is
 * shown whose confirm action opens Act_Login. Otherwise the tap shows a toast for "soon" items,
 * starts the dictionary or quiz library, or launches the item's own Intent. setData must run
 * before the list is laid out, because the list and both library objects come only from it.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garvidor.barexamlibrary.utils.application.AppQuiz;
import com.garvidor.barexamlibrary.utils.option.Option;

import ir.welnevo.dictionarymodule.utils.application.AppDictionary;
import ir.welnevo.dictionarymodule.utils.option.OptionDic;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Btn;
import garvidor.companyapp.training.Base_Partion.Main.fragment.Frg_Home;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

public class Adapter_Btn_Main extends RecyclerView.Adapter<Adapter_Btn_Main.ViewHolder> {
    /**
     * Stays null until setData is called, so getItemCount and binding depend on that call.
     */
    private List<Obj_Btn> listinfo;
    private Context continst;
/**
 * Supplies the login check plus the URLs, token, uuid and study-field key passed to the quiz and
 * dictionary launchers.
 */
private ClsSharedPreference sharedPreference;
    private AppDictionary appDictionary;
    private AppQuiz appQuiz;

    /**
     * Kept as a field so both dialog buttons and invokeLoginClick can dismiss the same instance;
     * each showdialogin replaces it.
     */
    private Dialog_Custom Dialog_CustomeInst;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view;
        // Type 2 comes from getItemViewType when Frg_Home marks the position as horizontal.
        if(viewType == 2){
            view = LayoutInflater.from(continst).inflate(R.layout.item_btn_horizental, viewGroup, false);
        }else{
            view = LayoutInflater.from(continst).inflate(R.layout.item_btn, viewGroup, false);
        }


        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        ViewGroup.LayoutParams parms = viewHolder.item.getLayoutParams();
        // Uses integer maths. For example, if getSizeScreen returns 1080 and the dimension is
        // 168px, the height is 360 - 56 = 304.
        parms.height = Global.getSizeScreen(continst) / 3 - (int) continst.getResources().getDimension(R.dimen._56mdp) / 3;
        viewHolder.item.setLayoutParams(parms);
        viewHolder.title.setText(listinfo.get(position).title);
        // A bgcolor of 0 means no tint is applied, so the drawable's own colour shows.
        if(listinfo.get(position).bgcolor !=0 ){
            viewHolder.background.setColorFilter(listinfo.get(position).bgcolor);
        }

        viewHolder.icon.setImageDrawable(listinfo.get(position).icon);
        // The listener captures the position at bind time, and onBindClick reads listinfo at that
        // index when tapped.
        viewHolder.clickArea.setOnClickListener(view -> invokeBindClick(this, position, view));

        viewHolder.badge.setVisibility(listinfo.get(position).hasBadge? View.VISIBLE : View.GONE);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public View badge;
        public ImageView icon;
        public ImageView background;
        public TextView title;
        public View item;
        public View clickArea;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            _bindViews(itemView);

        }
        private void _bindViews(View itemView) {
            badge =  itemView.findViewById(R.id.vBadge);
            icon = (ImageView) itemView.findViewById(R.id.ivIcon);
            background = (ImageView) itemView.findViewById(R.id.ivBg);
            title = (TextView) itemView.findViewById(R.id.tvTitle);
            item = itemView.findViewById(R.id.llItem);
            clickArea = itemView.findViewById(R.id.llOnClick);
        }
    }

    /**
     * Only the context and preferences are set here; the data and the library objects arrive later
     * through setData.
     */
    public Adapter_Btn_Main(Context context) {
        continst = context;
        sharedPreference = new ClsSharedPreference(continst);
    }

    private void showdialogin(Context context) {
        // Confirm goes to invokeLoginClick, which closes the dialog and opens login; cancel only
        // dismisses it.
        Dialog_CustomeInst = new Dialog_Custom(continst, v -> invokeLoginClick(this, context, v), v -> Dialog_CustomeInst.dismiss());
        Dialog_CustomeInst.setTitle("حساب کاربری");
        Dialog_CustomeInst.setMessag("برای استفاده ابتدا وارد حساب کاربری شوید");
        Dialog_CustomeInst.setOkText("بلی ادامه می دهم");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.show();
    }

    /**
     * Builds the Intent with the adapter's stored context but starts it through the context that
     * was passed in.
     */
    public static void invokeLoginClick(Adapter_Btn_Main adapter, Context context, View view) {
        adapter.Dialog_CustomeInst.dismiss();
        context.startActivity(new Intent(adapter.continst, Act_Login.class));
    }

    public List<Obj_Btn> getData() {
        return listinfo;
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    // 2: horizontal item layout, 1: regular item layout
    @Override
    public int getItemViewType(int position) {

        if( Frg_Home.isHorizentalView(position)) return 2;
        return 1;
    }

    /**
     * Stores the caller's list reference as it is, so the adapter shows whatever that list holds.
     */
    public void setData(List<Obj_Btn> data, AppDictionary appDictionary, AppQuiz appQuiz) {
        listinfo = data;
        this.appDictionary = appDictionary;
        this.appQuiz = appQuiz;

    }

    public static void invokeBindClick(Adapter_Btn_Main adapter, int position, View view) {
        adapter.onBindClick(position, view);
    }

    private void onBindClick(int position, View view) {
        // Login gating is checked first, so a "soon" item that also needs a login shows the dialog
        // rather than the toast.
        if (listinfo.get(position).forceLogin && !sharedPreference.isLoggedIn()) {
            showdialogin(continst);
        } else {
            if (listinfo.get(position).soon) {
                Toast.makeText(continst, "بزودی", Toast.LENGTH_SHORT).show();
            }else{
                // The "type" extra chooses a library launch over a plain startActivity. The null
                // check keeps equals from running on a missing extra.
                if(listinfo.get(position).intent.getStringExtra("type")!= null && listinfo.get(position).intent.getStringExtra("type").equals("dictionary")){
                    appDictionary.init(continst);
                    // The cast requires the adapter's context to be an Activity, and init runs
                    // before start.
                    OptionDic.start((Activity) continst,sharedPreference.getBaseUrlDictionary(),"YOUR_DICTIONARY_APP_ID",20);
                }
                else if(listinfo.get(position).intent.getStringExtra("type")!= null && listinfo.get(position).intent.getStringExtra("type").equals("quiz")){
                    appQuiz.init(continst);
                    // The quiz library receives the stored API URL, token, uuid and study-field
                    // key.
                    Option.start((Activity) continst,sharedPreference.getApiUrl(),sharedPreference.get_api_token(),sharedPreference.get_uuid(),"",sharedPreference.getUserStudyFieldKey(), 1);
                }else{
                    // Items with no recognised type just start their own Intent.
                    continst.startActivity(listinfo.get(position).intent);
                }
            }

        }

    }
}
