/*
 * Gson reads the profile reply into this holder. Each snake_case key inside data fills the field
 * named by its SerializedName, while the accessors use camelCase names. Frg_Profile reads Data to
 * fill its form and to cache name, avatar, wallet and gender in shared preferences. It also uses
 * Data to preselect the province and city spinners. Keys that are absent leave Java defaults: null
 * for the strings and 0 for the int fields.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of v1/user/show (and of v1/user/remove/devices): the signed-in user's profile in data.
 */
public class Ser_User_Show {

    /**
     * The whole profile sits under this one key; nothing else in the reply is mapped.
     */
    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("family")
        @Expose
        private String family;
        /**
         * Frg_Profile treats a null or empty avatar as no photo: it draws the placeholder and
         * hides the delete button.
         */
        @SerializedName("avatar")
        @Expose
        private String avatar;
        /**
         * Kept as text, not as a number; Frg_Profile stores it in shared preferences unchanged.
         */
        @SerializedName("wallet")
        @Expose
        private String wallet;
        @SerializedName("mobile")
        @Expose
        private String mobile;
        /**
         * Frg_Profile shows 0 as the man label and any other value as the woman label, which
         * matches the indices 0 and 1 of its gender chooser.
         */
        @SerializedName("gender")
        @Expose
        private int gender;
        /**
         * The user's own code, which the profile shows and lets the user copy or share.
         */
        @SerializedName("reagent_code")
        @Expose
        private String reagent_code;
        @SerializedName("national_code")
        @Expose
        private String national_code;
        @SerializedName("personal_id")
        @Expose
        private String personal_id;
        /**
         * Shown as received in the birthday field, and sent back from that field on submit unless
         * the date picker replaces it.
         */
        @SerializedName("date_of_birth")
        @Expose
        private String date_of_birth;
        @SerializedName("card_number")
        @Expose
        private String card_number;
        @SerializedName("shaba_number")
        @Expose
        private String shaba_number;
        @SerializedName("address")
        @Expose
        private String address;
        @SerializedName("postal_code")
        @Expose
        private String postal_code;
        /**
         * Both ids are matched against the id of each fetched province and city to pick the
         * spinner entries. An id that matches no entry, including the default 0 when the key is
         * absent, falls back to the first entry.
         */
        @SerializedName("province_id")
        @Expose
        private int province_id;
        @SerializedName("city_id")
        @Expose
        private int city_id;
        /**
         * Same rule as avatar: a null or empty value means no card, so the empty-card panel is
         * shown instead of the image.
         */
        @SerializedName("national_card")
        @Expose
        private String national_card;
        /**
         * Shown as its decimal text; a missing score shows 0.
         */
        @SerializedName("score")
        @Expose
        private int score;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getFamily() {
            return family;
        }

        public void setFamily(String family) {
            this.family = family;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getWallet() {
            return wallet;
        }

        public void setWallet(String wallet) {
            this.wallet = wallet;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getReagentCode() {
            return reagent_code;
        }

        public void setReagentCode(String reagent_code) {
            this.reagent_code = reagent_code;
        }

        public String getNationalCode() {
            return national_code;
        }

        public void setNationalCode(String national_code) {
            this.national_code = national_code;
        }

        public String getPersonalId() {
            return personal_id;
        }

        public void setPersonalId(String personal_id) {
            this.personal_id = personal_id;
        }

        public String getDateOfBirth() {
            return date_of_birth;
        }

        public void setDateOfBirth(String date_of_birth) {
            this.date_of_birth = date_of_birth;
        }

        public String getCardNumber() {
            return card_number;
        }

        public void setCardNumber(String card_number) {
            this.card_number = card_number;
        }

        public String getShabaNumber() {
            return shaba_number;
        }

        public void setShabaNumber(String shaba_number) {
            this.shaba_number = shaba_number;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getPostalCode() {
            return postal_code;
        }

        public void setPostalCode(String postal_code) {
            this.postal_code = postal_code;
        }

        public int getProvinceId() {
            return province_id;
        }

        public void setProvinceId(int province_id) {
            this.province_id = province_id;
        }

        public int getCityId() {
            return city_id;
        }

        public void setCityId(int city_id) {
            this.city_id = city_id;
        }

        public String getNationalCard() {
            return national_card;
        }

        public void setNationalCard(String national_card) {
            this.national_card = national_card;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }
    }
}
