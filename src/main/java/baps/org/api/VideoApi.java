package baps.org.api;

import baps.org.model.VideoResponse;

import c.b.f;
import c.b.x;
import c.m;

/**
 * Builds a single VideoService on first use; there is no locking, so concurrent first calls may
 * each build one.
 */
public class VideoApi {
    public static VideoService getService() {
        if (videoService == null) {
            videoService = new m.a_2()
                    .a("http://media-service.example/yt_php/")
                    .a(c.a.a.a_2.a())
                    .a()
                    .a(VideoService.class);
        }
        return videoService;
    }

    public static VideoService videoService;

    public interface VideoService {
        /**
         * Callers pass the complete request URL for each call.
         */
        @f
        c.b_2<VideoResponse> getVideoList(@x String url);
    }
}
