/*
 * Shows the categories that the service returns for this app's package name. The list field is
 * handed to the adapter once in onCreate, and the asynchronous response callback later fills it in
 * place, so the adapter and the request share that one list. Rows appear only when the response's
 * success field equals "1". Otherwise the server's message is toasted. A missing body ends in the
 * same generic toast as a network failure.
 */
package baps.org;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import baps.org.adapter.CategoryAdapter;
import baps.org.api.CategoryApi;
import baps.org.model.Category;
import baps.org.model.CategoryResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists this app's categories; a tap opens the videos of that category.
 */
public class CategoryActivity extends AppCompatActivity {
    /**
     * Shared with the adapter by reference and filled in place, never replaced, which is why
     * notifyDataSetChanged alone is enough to show the new rows.
     */
    private final List<Category> categories = new ArrayList<>();
    private CategoryAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CategoryAdapter(this, categories);
        recyclerView.setAdapter(adapter);

        // relative to the service's base URL
        CategoryApi.getService().getCategoryList("category_list.php?app=" + getPackageName())
                .enqueue(new Callback<CategoryResponse>() {
                    @Override
                    public void onResponse(Call<CategoryResponse> call, Response<CategoryResponse> response) {
                        CategoryResponse body = response.body();
                        if (body == null) {
                            // A null body, as Retrofit gives for a non-2xx status, reuses the
                            // failure path with a null Throwable; onFailure ignores both
                            // arguments, so only the generic toast shows.
                            onFailure(call, null);
                        } else if (!"1".equals(body.getSuccess())) {
                            // Any success value other than the string "1", null included, shows
                            // the server's message and leaves the list empty.
                            Toast.makeText(CategoryActivity.this, body.getMessage(), Toast.LENGTH_SHORT).show();
                        } else {
                            // Appends to the shared list; the request is made once per onCreate,
                            // so one activity instance receives a single answer.
                            categories.addAll(body.getCategory());
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(Call<CategoryResponse> call, Throwable t) {
                        Toast.makeText(CategoryActivity.this, "Could not load categories", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
