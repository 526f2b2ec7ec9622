/*
 * A Gson model whose five string fields map one to one onto the JSON keys in @SerializedName. Only
 * about_us is renamed, to aboutUs, and the accessors only pass values through.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the contact part of the about-us reply; phone holds the numbers separated by
 * commas.
 */
public class Obj_Communication {
    /**
     * The key is the same about_us that Ser_AboutUs uses one level up, but at this level it holds
     * text rather than an object.
     */
    @SerializedName("about_us")
    @Expose
    private String aboutUs;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("location")
    @Expose
    private String location;
    /**
     * The numbers are kept as one string. Splitting them on commas, for example "a,b" into two
     * numbers, is left to whoever reads this model.
     */
    @SerializedName("phone")
    @Expose
    private String phone;

    public String getAboutUs() {
        return aboutUs;
    }

    public void setAboutUs(String aboutUs) {
        this.aboutUs = aboutUs;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
