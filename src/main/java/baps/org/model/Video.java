/*
 * Holds one video entry read from JSON: a title and a "videoId" key, which is camelCase here,
 * unlike Category's snake_case keys. VideoAdapter uses the id to build the thumbnail address and
 * sends it as the "VedeoId" extra.
 */
package baps.org.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Video {
    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("videoId")
    private String videoId;

    public String getTitle() {
        return title;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

}
