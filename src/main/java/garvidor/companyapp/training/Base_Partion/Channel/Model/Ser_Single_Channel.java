/*
 * Maps the JSON of one channel (title, description, uuid, meta, file, user count, latest-update
 * text, posts and a nested ChannelInfo) into fields through Gson annotations. Callers read and
 * replace each field through getters and setters that do no checks. @Expose matters only when the
 * Gson instance is built to exclude fields without it; @SerializedName fixes the JSON key no
 * matter what the Java field is called.
 */
package garvidor.companyapp.training.Base_Partion.Channel.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_File;
import garvidor.companyapp.training.BaseModel.Obj_Meta;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Obj_Message;

public class Ser_Single_Channel
{
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("meta")
    @Expose
    private Obj_Meta meta;
    @SerializedName("file")
    @Expose
    private Obj_File file;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("uuid")
    @Expose
    private String uuid;
    @SerializedName("user_count")
    @Expose
    private String userCount;
    @SerializedName("now")
    @Expose
    private String last_update_message;
    @SerializedName("posts")
    @Expose
    private List<Obj_Message> posts = null;
    @SerializedName("information")
    @Expose
    private ChannelInfo information;

    public String getDescription()
    {
        return description;
    }

    public Obj_File getFile()
    {
        return file;
    }

    public ChannelInfo getInformation()
    {
        return information;
    }

    public String getLast_update_message()
    {
        return last_update_message;
    }

    public Obj_Meta getMeta()
    {
        return meta;
    }

    public List<Obj_Message> getPosts()
    {
        return posts;
    }

    public String getTitle()
    {
        return title;
    }

    public String getUserCount()
    {
        return userCount;
    }

    public String getUuid()
    {
        return uuid;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public void setFile(Obj_File file)
    {
        this.file = file;
    }

    public void setLast_update_message(String last_update_message)
    {
        this.last_update_message = last_update_message;
    }

    public void setMeta(Obj_Meta meta)
    {
        this.meta = meta;
    }

    public void setPosts(List<Obj_Message> posts)
    {
        this.posts = posts;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public void setUserCount(String userCount)
    {
        this.userCount = userCount;
    }

    public void setUuid(String uuid)
    {
        this.uuid = uuid;
    }
}
