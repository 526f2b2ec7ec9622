/*
 * Form for adding or editing a delivery address. Province and city spinners are filled through
 * AddNewAddressPresenter, and the address is saved when the user submits. Choosing a province
 * loads that province's cities. provinceId and city_id hold the current choice, and in edit mode
 * they also drive which spinner row is preselected. A 401 from any call comes back through
 * SetLogOut, which logs the user out and returns to Splash.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.Add_new_address.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Bascket.Add_new_address.Model.Ser_Provinces_City;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.BaseActivity;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.TView;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Address form: province, city, address text and postal code, saved with v1/user/address. With
 * the extra "type" = "edit" it edits the address given by "communication_uuid" and starts from the
 * extras "address", "postal_code", "provinceId" and "city_id" (as Adapter_Address_List sends them);
 * otherwise it adds a new address.
 */
public class Act_add_new_address extends BaseActivity implements UnauthorizedView {

    public RetrofitApiInterface apiInterface;
    public Spinner provinceSpinner, citySpinner;
    public EditText addressInput, postalCodeInput;
    public TextView titleText, submitText;
    public View submitProgress;
    private AddNewAddressPresenter presenter;
    private ClsSharedPreference sharedPreference;
    private Context contInst;
    private final List<Ser_Provinces_City.Data> provinces = new ArrayList<>();
    private final List<Ser_Provinces_City.Data> cities = new ArrayList<>();
    /**
     * Stays empty for a new address; in edit mode it holds the address being changed and is sent
     * with the save.
     */
    private String communication_uuid = "";
    /**
     * Zero means nothing chosen yet; submit refuses to save while city_id is zero.
     */
    private int provinceId, city_id;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_address);
        _bindViews();
        contInst = this;
        sharedPreference = new ClsSharedPreference(contInst);
        Intent intent = getIntent();
        // In edit mode the form is pre-filled from the extras, and missing int extras default to
        // 0.
        if ("edit".equals(intent.getStringExtra("type"))) {
            titleText.setText("ویرایش آدرس");
            communication_uuid = intent.getStringExtra("communication_uuid");
            addressInput.setText(intent.getStringExtra("address"));
            postalCodeInput.setText(intent.getStringExtra("postal_code"));
            provinceId = intent.getIntExtra("provinceId", 0);
            city_id = intent.getIntExtra("city_id", 0);
        } else {
            titleText.setText("افزودن آدرس جدید");
        }
        ((Global) getApplication()).getGitHubComponent().inject_new_address(this);
        presenter = new AddNewAddressPresenter(apiInterface, this);
        // Setting the province adapter fires this listener for the preselected row. The city is
        // reset only when the province really changes, so in edit mode the incoming city_id
        // survives. Example: provinceId 5 and city_id 12 arrive, the row for 5 is selected, 12 is
        // kept, the cities of 5 load, and the city with id 12 is preselected.
        provinceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (provinces.get(position).getId() != provinceId) {
                    provinceId = provinces.get(position).getId();
                    city_id = 0;
                }
                loadCities();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Also fires when the city adapter is set, so city_id takes the preselected city, or the
        // first city if the old id was not found.
        citySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                city_id = cities.get(position).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Starts the chain: provinces, then the province listener, then cities.
        loadProvinces();
    }

    @Override
    protected void onDestroy() {
        // Disposes pending requests so no callback reaches the view after it is destroyed.
        presenter.onDestroy();
        super.onDestroy();
    }

    private void _bindViews() {
        provinceSpinner = findViewById(R.id.sp_province);
        citySpinner = findViewById(R.id.sp_city);
        addressInput = findViewById(R.id.et_address);
        postalCodeInput = findViewById(R.id.et_postal_code);
        titleText = findViewById(R.id.tv_title);
        submitText = findViewById(R.id.tv_submit);
        submitProgress = findViewById(R.id.pb_submit);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        submitText.setOnClickListener(v -> submit());
    }

    private void loadProvinces() {
        // Only the province load checks connectivity; loadCities runs without this check.
        if (!Global.NetworkConnection()) {
            Toast.makeText(contInst, R.string.check_net, Toast.LENGTH_SHORT).show();
            return;
        }
        presenter.getProvinces(new ListView(provinces, provinceSpinner) {
            @Override
            int selectedId() {
                return provinceId;
            }
        });
    }

    private void loadCities() {
        presenter.getCities(provinceId, new ListView(cities, citySpinner) {
            @Override
            int selectedId() {
                return city_id;
            }
        });
    }

    /**
     * Input is trimmed before validation, so an address of only spaces counts as empty.
     */
    private void submit() {
        String address = addressInput.getText().toString().trim();
        String postal_code = postalCodeInput.getText().toString().trim();
        if (city_id == 0 || address.length() == 0 || postal_code.length() == 0) {
            Toast.makeText(contInst, "لطفا همه موارد را وارد کنید", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!Global.NetworkConnection()) {
            Toast.makeText(contInst, R.string.check_net, Toast.LENGTH_SHORT).show();
            return;
        }
        // The stored token and uuid identify the user. An empty communication_uuid makes this a
        // new address rather than an edit.
        presenter.set_address(sharedPreference.get_api_token(), sharedPreference.get_uuid(), communication_uuid,
                address, postal_code, city_id, new TView<Ser_Status_Change>() {
                    @Override
                    public void showWait() {
                        submitText.setVisibility(View.INVISIBLE);
                        submitProgress.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void removeWait() {
                        submitText.setVisibility(View.VISIBLE);
                        submitProgress.setVisibility(View.GONE);
                    }

                    @Override
                    public void Response(Ser_Status_Change ser) {
                        // Only a status of true closes the form; otherwise the server's message is
                        // shown and the form stays open.
                        if (ser.isStatus()) {
                            Toast.makeText(contInst, "ثبت گردید", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(contInst, ser.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onServerFailure(Ser_Status_Change ser) {
                        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(String message) {
                        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Fills a spinner with provinces or cities and selects the one already chosen, if any.
     */
    private abstract class ListView implements TView<Ser_Provinces_City> {
        private final List<Ser_Provinces_City.Data> list;
        private final Spinner spinner;

        ListView(List<Ser_Provinces_City.Data> list, Spinner spinner) {
            this.list = list;
            this.spinner = spinner;
        }

        abstract int selectedId();

        @Override
        public void showWait() {
        }

        @Override
        public void removeWait() {
        }

        @Override
        public void Response(Ser_Provinces_City ser) {
            // The list is refilled before setAdapter, because setting the adapter triggers
            // onItemSelected, which indexes into this list.
            list.clear();
            list.addAll(ser.getData());
            List<String> names = new ArrayList<>();
            // If no row matches selectedId, for example when it is 0, the first row stays
            // selected.
            int selected = 0;
            for (int i = 0; i < list.size(); i++) {
                names.add(list.get(i).getName());
                if (list.get(i).getId() == selectedId())
                    selected = i;
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<>(contInst, android.R.layout.simple_spinner_item, names);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(adapter);
            // An empty list gets no selection, so the item listener does not run and the current
            // ids are left as they are.
            if (!list.isEmpty())
                spinner.setSelection(selected);
        }

        @Override
        public void onServerFailure(Ser_Provinces_City ser) {
            Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onFailure(String message) {
            Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Called by the presenter on a 401. The logout request reads uuid and token before logoutUser
     * runs, and the task flags clear the back stack so Splash becomes the only screen.
     */
    @Override
    public void SetLogOut() {
        presenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getAndroidDeviceId(), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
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
}
