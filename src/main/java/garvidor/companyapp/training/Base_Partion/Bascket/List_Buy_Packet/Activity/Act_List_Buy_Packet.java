/*
 * Keeps the basket in the local table read through DbAdapter. Every onResume reloads the table
 * into listinfo, and the inner PacketAdapter shows those rows. Each change writes the table first
 * and then calls showBasket, which refreshes the list, the stored basket count, the empty state
 * and the total. next turns the rows into a JSON array, keeps it in packetData and sends it
 * through List_Buy_PacketPresenter, whose reply arrives in Response. A 401 reaches SetLogOut,
 * which logs out on the server, clears the stored user and restarts at Splash.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.List_Buy_Packet.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Activity.Act_CompeleteInfo;
import garvidor.companyapp.training.Base_Partion.Bascket.List_Buy_Packet.Model.Ser_Check_BascketList;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Obj_BascketList_Offline;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.BaseActivity;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.TView;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * The basket: the products the product page stored in the local basket table, with their counts
 * and the total. Counts change with plus and minus, a row can be removed. "Next" has the server
 * check the basket (v1/basket/check); when every item passes (status 1) the delivery step
 * (Act_CompeleteInfo) opens with the same JSON as "packetList_data".
 */
public class Act_List_Buy_Packet extends BaseActivity implements TView<Ser_Check_BascketList>, UnauthorizedView {

    public RetrofitApiInterface apiInterface;
    public RecyclerView recyclerView;
    public TextView noItemText, titleText, totalPriceText, nextText;
    public View nextProgress;
    private List_Buy_PacketPresenter presenter;
    private ClsSharedPreference sharedPreference;
    private Context contInst;
    private DbAdapter dbAdapter;
    private Number_Formater_Aln number_formater_aln;
    /**
     * The single in-memory copy of the basket. PacketAdapter reads it directly, so it is final and
     * only cleared and refilled, never replaced.
     */
    private final List<Obj_BascketList_Offline> listinfo = new ArrayList<>();
    private final PacketAdapter adapter = new PacketAdapter();
    /**
     * The JSON sent by the last check, kept so that Response forwards exactly what the server
     * approved.
     */
    private String packetData;

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wraps the context with ViewPump so that inflated views pass through its interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_buy_packet);
        _bindViews();
        contInst = this;
        titleText.setText("سبد خرید");
        sharedPreference = new ClsSharedPreference(contInst);
        dbAdapter = new DbAdapter(contInst);
        number_formater_aln = new Number_Formater_Aln();
        ((Global) getApplication()).getGitHubComponent().inject_packet_list(this);
        // apiInterface is filled by the inject_packet_list call just above. The presenter is
        // therefore created only after it; earlier it would receive null.
        presenter = new List_Buy_PacketPresenter(apiInterface, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(contInst));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume, not only in onCreate, shows table changes made while this
        // screen was hidden.
        loadBasket();
    }

    @Override
    protected void onDestroy() {
        // Disposing before super stops pending check and logout callbacks from touching finished
        // views.
        presenter.onDestroy();
        super.onDestroy();
    }

    private void _bindViews() {
        recyclerView = findViewById(R.id.rv_list);
        noItemText = findViewById(R.id.tvNotItem);
        titleText = findViewById(R.id.tv_title);
        totalPriceText = findViewById(R.id.tv_total_price);
        nextText = findViewById(R.id.tv_next);
        nextProgress = findViewById(R.id.pb_next);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        nextText.setOnClickListener(v -> next());
    }

    private void loadBasket() {
        // Cleared first, so the list never doubles when the screen is resumed repeatedly.
        listinfo.clear();
        // The table is opened just for the read and closed at once, the same pattern every write
        // here uses.
        dbAdapter.open();
        listinfo.addAll(dbAdapter.SELECT_ITEM_BASCKETLIST());
        dbAdapter.close();
        showBasket();
    }

    private void showBasket() {
        adapter.notifyDataSetChanged();
        // Saves the number of rows, not the sum of item counts: two rows with counts 3 and 1 store
        // 2.
        sharedPreference.setcount_paket(listinfo.size());
        noItemText.setVisibility(listinfo.isEmpty() ? View.VISIBLE : View.GONE);
        nextText.setVisibility(listinfo.isEmpty() ? View.GONE : View.VISIBLE);
        long total = 0;
        for (Obj_BascketList_Offline item : listinfo) {
            // Price must be a plain integer string or parseLong throws. For example, price "25000"
            // with count 3 adds 75000.
            total += Long.parseLong(item.getPrice()) * item.getCount();
        }
        totalPriceText.setText(number_formater_aln.replaceEngToArb(Number_Formater_Aln.GetMoneyFormat(String.valueOf(total))) + " تومان");
    }

    private void changeCount(int pos, int delta) {
        Obj_BascketList_Offline item = listinfo.get(pos);
        // Counts never go below 1. Minus at count 1 does nothing, and a row is removed only
        // through the delete button.
        if (item.getCount() + delta < 1)
            return;
        item.setCount(item.getCount() + delta);
        dbAdapter.open();
        // The row is found by item_uuid. The in-memory item was already updated, so the list and
        // the table hold the same count.
        dbAdapter.UPDATE_BascketList(item.getItem_uuid(), item.getCount());
        dbAdapter.close();
        showBasket();
    }

    /**
     * The basket table can only be emptied as a whole, so the other rows are stored again.
     */
    private void removeItem(int pos) {
        // Removes the row from memory first; the rewrite below then stores the remaining rows in
        // their current order.
        listinfo.remove(pos);
        dbAdapter.open();
        dbAdapter.DELETE_ALL_BASCKETLIST();
        for (Obj_BascketList_Offline item : listinfo) {
            dbAdapter.INSERT_To_BascketList(item);
        }
        dbAdapter.close();
        showBasket();
    }

    /**
     * Same payload as the product page: [{shopProduct_uuid, attributes_uuid:[..], count}].
     */
    private JSONArray makeJsonArrayCheck(List<Obj_BascketList_Offline> list) {
        JSONArray jsonArray = new JSONArray();
        // A row whose attributes are not valid JSON, or lack attribute_uuid, is left out of the
        // array entirely, because put happens only at the end of the try.
        for (int i = 0; i < list.size(); i++) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("shopProduct_uuid", list.get(i).getUuid());
                List<String> attrList = new ArrayList<>();
                // Attributes are stored as a JSON array of objects and only each attribute_uuid is
                // sent, so [{"attribute_uuid":"a1","title":..}] becomes ["a1"].
                JSONArray attrJsonArray = new JSONArray(list.get(i).getAttributes());
                for (int j = 0; j < attrJsonArray.length(); j++) {
                    attrList.add(attrJsonArray.getJSONObject(j).getString("attribute_uuid"));
                }
                jsonObject.put("attributes_uuid", new JSONArray(attrList));
                jsonObject.put("count", list.get(i).getCount());
                jsonArray.put(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonArray;
    }

    private void next() {
        // The next button is hidden on an empty basket, but this guard also stops a check with
        // nothing to send.
        if (listinfo.isEmpty())
            return;
        if (Global.NetworkConnection()) {
            // Saved before the call, so Response, which runs later, uses the same payload.
            packetData = makeJsonArrayCheck(listinfo).toString();
            presenter.check_packet(sharedPreference.get_api_token(), sharedPreference.get_uuid(), packetData, this);
        } else {
            Toast.makeText(contInst, R.string.check_net, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showWait() {
        nextText.setVisibility(View.INVISIBLE);
        nextProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait() {
        nextText.setVisibility(View.VISIBLE);
        nextProgress.setVisibility(View.GONE);
    }

    @Override
    public void Response(Ser_Check_BascketList ser) {
        for (Ser_Check_BascketList.Obj_Check check : ser.getData()) {
            // One failing row stops the whole step. Only that row's title is shown, and the
            // delivery screen is not opened.
            if (check.getStatus() != 1) {
                Toast.makeText(contInst, "موجودی یا قیمت «" + check.getTitle() + "» تغییر کرده است", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        Intent intent = new Intent(contInst, Act_CompeleteInfo.class);
        intent.putExtra("packetList_data", packetData);
        // This path is always the non-installment purchase.
        intent.putExtra("is_installment_buy", false);
        startActivity(intent);
    }

    @Override
    public void onServerFailure(Ser_Check_BascketList ser) {
        // The reply body is not read; the same fixed message shows for every code other than 200
        // and 401.
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(String message) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void SetLogOut() {
        // Reads uuid and token before logoutUser runs, so the server logout gets the stored
        // values; device_os is sent as 0. The call is not awaited, and the logout callbacks below
        // are empty.
        presenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getAndroidDeviceId(), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        // NEW_TASK together with CLEAR_TASK drops every activity of the task, so back cannot
        // return to the basket.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();
    }

    @Override
    public void Responce_logout(Ser_Status_Change ser_status_change) {
    }

    @Override
    public void onFailure_logout(String message) {
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change ser_status_change) {
    }

    @Override
    public void removeWait_logout() {
    }

    @Override
    public void showWait_logout() {
    }

    /**
     * One basket row: image, title, chosen attributes, price, count with plus/minus, remove.
     */
    private class PacketAdapter extends RecyclerView.Adapter<PacketAdapter.ItemViewHolder> {

        class ItemViewHolder extends RecyclerView.ViewHolder {
            ImageView image, plus, minus, delete;
            TextView title, attributes, price, count;

            ItemViewHolder(View view) {
                super(view);
                image = view.findViewById(R.id.iv_image);
                title = view.findViewById(R.id.tv_title);
                attributes = view.findViewById(R.id.tv_attributes);
                price = view.findViewById(R.id.tv_price);
                count = view.findViewById(R.id.tv_count);
                plus = view.findViewById(R.id.iv_plus);
                minus = view.findViewById(R.id.iv_minus);
                delete = view.findViewById(R.id.iv_delete);
            }
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ItemViewHolder(LayoutInflater.from(contInst).inflate(R.layout.item_buy_packet, parent, false));
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {
            Obj_BascketList_Offline item = listinfo.get(position);
            holder.title.setText(item.getTitle());
            holder.price.setText(number_formater_aln.replaceEngToArb(Number_Formater_Aln.GetMoneyFormat(item.getPrice())) + " تومان");
            holder.count.setText(number_formater_aln.replaceEngToArb(String.valueOf(item.getCount())));
            StringBuilder attributes = new StringBuilder();
            try {
                JSONArray array = new JSONArray(item.getAttributes());
                for (int i = 0; i < array.length(); i++) {
                    // Pairs are joined with the separator, so attributes Color/Red and Size/L give
                    // "Color: Red، Size: L".
                    if (i > 0)
                        attributes.append("، ");
                    // optString gives an empty string for a missing title or description instead
                    // of throwing.
                    attributes.append(array.getJSONObject(i).optString("title")).append(": ")
                            .append(array.getJSONObject(i).optString("description"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            holder.attributes.setText(attributes.toString());
            Glide.with(contInst).load(item.getImage_path()).into(holder.image);
            // getAdapterPosition is read at click time rather than captured at bind time, so the
            // listener acts on the row's current position.
            holder.plus.setOnClickListener(v -> changeCount(holder.getAdapterPosition(), 1));
            holder.minus.setOnClickListener(v -> changeCount(holder.getAdapterPosition(), -1));
            holder.delete.setOnClickListener(v -> removeItem(holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return listinfo.size();
        }
    }
}
