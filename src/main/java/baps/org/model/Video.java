package baps.org.model;

/**
 * Holds one video; videoId is used both to open the player and to build the thumbnail URL.
 */
public class Video {
    @com.google.a.a.a_2
    @com.google.a.a.c_2(a = "title")
    private String title;

    @com.google.a.a.a_2
    @com.google.a.a.c_2(a = "videoId")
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
