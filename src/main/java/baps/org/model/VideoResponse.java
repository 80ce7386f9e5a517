/*
 * Wraps the video reply, with the videos under the "item" key and status text under "msg".
 */
package baps.org.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VideoResponse {
    @Expose
    @SerializedName("msg")
    private String msg;
    /**
     * If the reply has no "item" key, this stays null. Check it before passing it to VideoAdapter,
     * whose getItemCount calls size().
     */
    @Expose
    @SerializedName("item")
    private List<Video> item = null;

    public List<Video> getItem() {
        return item;
    }

    public String getMsg() {
        return msg;
    }

    public void setItem(List<Video> item) {
        this.item = item;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

}
