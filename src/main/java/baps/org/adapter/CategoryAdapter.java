/*
 * Binds a list of Category objects to RecyclerView rows built from the category_card layout,
 * showing each category's name and id. Tapping a row opens MainActivity with that category's
 * keyword in the "category" extra. The click handler reads the adapter's context and list fields,
 * which the constructor sets.
 */
package baps.org.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import baps.org.MainActivity;
import baps.org.R;
import baps.org.model.Category;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {
    private Context context;
    private List<Category> categories;

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public TextView cat_name, cat_id;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            cat_name = itemView.findViewById(R.id.cat_name);
            cat_id = itemView.findViewById(R.id.cat_id);

            itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // While a row is being removed or the data is changing, getAdapterPosition
                    // returns NO_POSITION, so the tap is ignored rather than indexing the list
                    // with -1.
                    int position = getAdapterPosition();

                    if (position != RecyclerView.NO_POSITION) {
                        Intent intent = new Intent(context, MainActivity.class);
                        intent.putExtra("category", categories.get(position).getKeyword());
                        // NEW_TASK lets startActivity work when the stored context is not an
                        // Activity, such as an application context.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                }
            });
        }

    }

    /**
     * The list is kept by reference, not copied, so the caller's later changes reach the adapter
     * once it is notified of them.
     */
    public CategoryAdapter(Context context, List<Category> categories) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.category_card, parent, false));
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        holder.cat_name.setText(categories.get(position).getCategoryName());
        // getId returns a String, so setText shows it as text rather than looking it up as a
        // string resource id.
        holder.cat_id.setText(categories.get(position).getId());
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }
}
