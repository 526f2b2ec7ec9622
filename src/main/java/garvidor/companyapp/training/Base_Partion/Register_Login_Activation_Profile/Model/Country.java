/*
 * A plain holder whose fields both start null. CountriesListAdapter splits value again on every
 * use, so a value without a comma gives only a code and never matches the device country.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model;

/**
 * One entry of the country picker: value is the raw "code,ISO" entry of R.array.CountryCodes and
 * name is the country's display name.
 */
public class Country {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
