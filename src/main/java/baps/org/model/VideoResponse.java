package baps.org.model;

import java.util.List;

/**
 * Holds the video list response.
 */
public class VideoResponse {
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("msg")
    private String msg;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("item")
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
