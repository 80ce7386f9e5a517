package baps.org.model;

import java.util.List;

/**
 * Holds the video list response.
 */
public class VideoResponse {
    @com.google.a.a.a_2
    @com.google.a.a.c_2(a = "msg")
    private String msg;
    @com.google.a.a.a_2
    @com.google.a.a.c_2(a = "item")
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
