/*
 * Shows a list of Video objects in RecyclerView rows built from the album_card layout, each with
 * its title and a thumbnail that Picasso fetches from the YouTube image host using the video id. A
 * tap on the thumbnail or anywhere else on the row starts VideoActivity with the title in "Name"
 * and the id in "VedeoId". Both click handlers read the adapter's context and video list, which
 * the constructor sets.
 */
package baps.org.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import baps.org.R;
import baps.org.VideoActivity;
import baps.org.model.Video;

import com.squareup.picasso.Picasso;

import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoViewHolder> {
    private Context context;
    private List<Video> videos;

    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public TextView title, count;
        public ImageView thumbnail, overflow;

        public VideoViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            thumbnail = itemView.findViewById(R.id.thumbnail);
            // The thumbnail has its own listener because a clickable child view consumes the tap,
            // so the row's listener would not fire for it.
            thumbnail.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // NO_POSITION is returned while the row is being removed or rebound, so the
                    // tap is ignored rather than reading index -1.
                    int position = getAdapterPosition();

                    if (position != RecyclerView.NO_POSITION) {
                        Intent intent = new Intent(context, VideoActivity.class);
                        intent.putExtra("Name", videos.get(position).getTitle());
                        intent.putExtra("VedeoId", videos.get(position).getVideoId());
                        // NEW_TASK lets startActivity work when the stored context is not an
                        // Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                }
            });
            // Taps outside the thumbnail reach the row itself and start the same activity with the
            // same two extras.
            itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();

                    if (position != RecyclerView.NO_POSITION) {
                        Intent intent = new Intent(context, VideoActivity.class);
                        intent.putExtra("Name", videos.get(position).getTitle());
                        intent.putExtra("VedeoId", videos.get(position).getVideoId());
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                }
            });
        }

    }

    public VideoAdapter(Context context, List<Video> videos) {
        this.context = context;
        this.videos = videos;
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VideoViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.album_card, parent, false));
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, int position) {
        holder.title.setText(videos.get(position).getTitle());
        Picasso.with(context).load("https://img.youtube.com/vi/"+videos.get(position).getVideoId()+"/0.jpg").placeholder(R.drawable.load).into(holder.thumbnail);
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }
}
