/*
 * Supplies a lazily built, shared Retrofit service for video lists, with Gson decoding the JSON
 * into a VideoResponse. The client is created while videoService is null and is reused after that.
 */
package baps.org.api;

import baps.org.model.VideoResponse;

import retrofit2.http.GET;
import retrofit2.http.Url;
import retrofit2.Retrofit;
import retrofit2.Call;
import retrofit2.converter.gson.GsonConverterFactory;

public class VideoApi {
    public static VideoService getService() {
        if (videoService == null) {
            videoService = new Retrofit.Builder()
                    .baseUrl("http://media-service.example/yt_php/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(VideoService.class);
        }
        return videoService;
    }

    public static VideoService videoService;

    public interface VideoService {
        /**
         * The caller supplies the full or relative address on each request, and Retrofit resolves
         * it against the fixed base URL.
         */
        @GET
        Call<VideoResponse> getVideoList(@Url String url);
    }
}
