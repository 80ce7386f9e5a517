/*
 * Builds one shared Retrofit client for category requests, with Gson turning the JSON reply into a
 * CategoryResponse. getService decodes the base address on each call and stores it in baseUrl. The
 * client is built only while categoryService is still null, and later calls return that same
 * instance.
 */
package baps.org.api;

import android.util.Base64;

import baps.org.model.CategoryResponse;

import retrofit2.http.GET;
import retrofit2.http.Url;
import retrofit2.Retrofit;
import retrofit2.Call;
import retrofit2.converter.gson.GsonConverterFactory;

public class CategoryApi {
    static String baseUrl;

    public static CategoryService getService() {
        // The base URL is kept Base64-encoded and decoded on every call
        byte[] data = Base64.decode("aHR0cDovL3ZlZGl0aHViLmNvbS95dF9waHAv", Base64.DEFAULT);
        baseUrl = new String(data);
        // Only the first build uses the decoded address; once the client exists, later decodes do
        // not change it.
        if (categoryService == null) {
            categoryService = new Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create()).build().create(CategoryService.class);
        }
        return categoryService;
    }

    public static CategoryService categoryService;

    public interface CategoryService {
        @GET
        Call<CategoryResponse> getCategoryList(@Url String url);
    }
}
