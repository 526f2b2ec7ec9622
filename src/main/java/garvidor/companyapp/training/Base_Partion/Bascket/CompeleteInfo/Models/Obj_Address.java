/*
 * Gson model of one saved address from the delivery-information reply. @SerializedName maps the
 * snake_case JSON keys to the camelCase fields, and @Expose marks every field for both reading and
 * writing.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A saved address of the user, one row of the address picker; checked is set on the device.
 */
public class Obj_Address {

    @SerializedName("uuid")
    @Expose
    private String uuid;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("postal_code")
    @Expose
    private String postalCode;
    /**
     * city_id and province_id are primitive ints, so a missing or null key leaves them at 0.
     */
    @SerializedName("city_id")
    @Expose
    private int cityId;
    @SerializedName("province_id")
    @Expose
    private int provinceId;
    /**
     * This field is also mapped from JSON, so a value sent by the server is read too. When the key
     * is absent it stays false, the default for a boolean field.
     */
    @SerializedName("checked")
    @Expose
    private boolean checked;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
