/*
 * Holds a channel's slider items and membership state, which Gson fills from the JSON keys slider,
 * is_membership_user and count_membership and which callers read or replace through plain getters
 * and setters.
 */
package garvidor.companyapp.training.Base_Partion.Channel.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Slider;

public class ChannelInfo
{
    @SerializedName("slider")
    @Expose
    private List<Obj_Slider> slider;

    @SerializedName("is_membership_user")
    @Expose
    private boolean is_membership_user;

    @SerializedName("count_membership")
    @Expose
    private int count_membership;

    public int getCount_membership()
    {
        return count_membership;
    }

    public List<Obj_Slider> getSlider()
    {
        return slider;
    }

    public boolean isIs_membership_user()
    {
        return is_membership_user;
    }

    public void setCount_membership(int count_membership)
    {
        this.count_membership = count_membership;
    }

    public void setIs_membership_user(boolean is_membership_user)
    {
        this.is_membership_user = is_membership_user;
    }

    public void setSlider(List<Obj_Slider> slider)
    {
        this.slider = slider;
    }


}
