/*
 * Gives every attached item view one shared click listener, then maps a click to that view's
 * adapter position for a single ItemClickListener. Create it with addTo, then set the listener.
 * Clicks that arrive while no listener is set are dropped.
 */
package baps.org;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Reports taps on a RecyclerView's items by adapter position: each item view gets a click
 * listener as it is attached.
 */
public class RecyclerItemClickHelper {
    private final RecyclerView recyclerView;
    private ItemClickListener itemClickListener;

    /**
     * One instance serves every row; the row is told apart by the clicked view, not by a per-row
     * listener.
     */
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = recyclerView.getChildAdapterPosition(v);
            // NO_POSITION means the view's adapter position is unknown, for example after a data
            // change and before the next layout; such taps are ignored rather than passed on as
            // -1.
            if (itemClickListener != null && position != RecyclerView.NO_POSITION) {
                itemClickListener.onItemClicked(recyclerView, position, v);
            }
        }
    };

    private RecyclerItemClickHelper(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnChildAttachStateChangeListener(
                new RecyclerView.OnChildAttachStateChangeListener() {
                    @Override
                    public void onChildViewAttachedToWindow(View view) {
                        // Replaces any click listener the row already had; a recycled row that
                        // attaches again just gets the same listener again.
                        view.setOnClickListener(clickListener);
                    }

                    @Override
                    public void onChildViewDetachedFromWindow(View view) {
                    }
                });
    }

    /**
     * Each call registers another attach listener on the RecyclerView, so a list is meant to get
     * one helper.
     */
    public static RecyclerItemClickHelper addTo(RecyclerView recyclerView) {
        return new RecyclerItemClickHelper(recyclerView);
    }

    public RecyclerItemClickHelper setOnItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
        return this;
    }

    public interface ItemClickListener {
        void onItemClicked(RecyclerView recyclerView, int position, View v);
    }
}
