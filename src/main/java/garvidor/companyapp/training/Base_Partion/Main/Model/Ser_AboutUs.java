/*
 * A two-level Gson wrapper: the top-level about_us object holds communication and social_networks,
 * and each is parsed into its own model. A reader calls getAboutUs first, then getCommunication or
 * getSocialNetworks.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of Get_AboutUS: the contact details and the social network links of the contact page.
 */
public class Ser_AboutUs {
    /**
     * This is null when the reply has no about_us, so chained getters need a null check here
     * first.
     */
    @SerializedName("about_us")
    @Expose
    private AboutUs aboutUs;

    public AboutUs getAboutUs() {
        return aboutUs;
    }

    public void setAboutUs(AboutUs aboutUs) {
        this.aboutUs = aboutUs;
    }

    /**
     * Because the class is static, an instance needs no enclosing Ser_AboutUs, and Gson can create
     * it on its own.
     */
    public static class AboutUs {
        @SerializedName("communication")
        @Expose
        private Obj_Communication communication;
        @SerializedName("social_networks")
        @Expose
        private Obj_SocialNetworks socialNetworks;

        public Obj_Communication getCommunication() {
            return communication;
        }

        public void setCommunication(Obj_Communication communication) {
            this.communication = communication;
        }

        public Obj_SocialNetworks getSocialNetworks() {
            return socialNetworks;
        }

        public void setSocialNetworks(Obj_SocialNetworks socialNetworks) {
            this.socialNetworks = socialNetworks;
        }
    }
}
