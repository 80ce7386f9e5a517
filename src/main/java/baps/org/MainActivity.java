/*
 * Fetches and lists the videos matching a category keyword taken from the launching intent. As in
 * CategoryActivity, the list is given to the adapter once and the asynchronous callback fills it
 * in place. Here success is judged by whether the response carries any items. An absent or empty
 * item list shows the service's msg instead.
 */
package baps.org;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import baps.org.adapter.VideoAdapter;
import baps.org.api.VideoApi;
import baps.org.model.Video;
import baps.org.model.VideoResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the videos of the category whose keyword comes in the "category" extra.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Shared with VideoAdapter by reference; filled in place by the callback and never replaced.
     */
    private final List<Video> videos = new ArrayList<>();
    private VideoAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new VideoAdapter(this, videos);
        recyclerView.setAdapter(adapter);

        String keyword = getIntent().getStringExtra("category");
        // Uri.encode escapes the keyword for the query string, so a keyword such as "evening
        // kirtan" is sent as evening%20kirtan.
        VideoApi.getService().getVideoList("video_list.php?keyword=" + Uri.encode(keyword))
                .enqueue(new Callback<VideoResponse>() {
                    @Override
                    public void onResponse(Call<VideoResponse> call, Response<VideoResponse> response) {
                        VideoResponse body = response.body();
                        if (body == null) {
                            // A missing body takes the same path as a network failure and shows
                            // only the generic toast.
                            onFailure(call, null);
                        } else if (body.getItem() == null || body.getItem().isEmpty()) {
                            // A null item list and an empty one are treated alike. For the keyword
                            // "aarti" the tests expect the toast "No videos found" and no rows.
                            Toast.makeText(MainActivity.this, body.getMsg(), Toast.LENGTH_SHORT).show();
                        } else {
                            videos.addAll(body.getItem());
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(Call<VideoResponse> call, Throwable t) {
                        Toast.makeText(MainActivity.this, "Could not load videos", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
