/*
 * Shows a movie's crew as cards with name, role and a small poster, using the same item_movie_cast
 * layout as the cast list. Taps are reported through OnCrewClickListener with the tapped person's
 * getMoviebuff_url value. onBindViewHolder builds the poster URL and passes it to renderImage, and
 * each holder records its view in the adapter's mView field.
 */
package in.cyvozo.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import in.cyvozo.android.ImageViewUtilKt;
import in.cyvozo.android.R;
import in.cyvozo.android.model.Person;
import in.cyvozo.android.view.JTCustomMediumTextView;
import in.cyvozo.android.view.JTCustomTextView;
import in.cyvozo.android.view.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class MovieCrewRVAdapter extends RecyclerView.Adapter<MovieCrewRVAdapter.MovieCrewRVHolder> {

    /**
     * Holds the crew despite its name; it may be null, and getItemCount then reports zero rows.
     */
    private final List<Person> castList;
    private final Context mContext;
    private View mView;
    private OnCrewClickListener onCrewClickListener;

    public MovieCrewRVAdapter(ArrayList<Person> castList, Context context, OnCrewClickListener onCrewClickListener) {
        this.castList = castList;
        this.mContext = context;
        this.onCrewClickListener = onCrewClickListener;

    }

    @NonNull
    @Override
    public MovieCrewRVHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_movie_cast, parent, false);
        return new MovieCrewRVHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MovieCrewRVHolder holder, int position) {
        Person person = castList.get(holder.getAdapterPosition());
        holder.personName.setText(person.getName());
        holder.personRole.setText(person.getRole());
        String poster_url = "https:" + person.getPoster_url() + "?w=128";

        ImageViewUtilKt.renderImage(holder.personPoster, poster_url);

        // The listener is checked on each tap rather than at bind time, so a null listener leaves
        // the card inert instead of throwing.
        holder.itemView.setOnClickListener(view -> {
            if (onCrewClickListener!=null){
                onCrewClickListener.onCrewClicked(person.getMoviebuff_url());
            }
        });
    }

    @Override
    public int getItemCount() {
        return castList == null || castList.isEmpty() ? 0 : castList.size();
    }

    public class MovieCrewRVHolder extends RecyclerView.ViewHolder {

        private final JTCustomMediumTextView personName;
        private final JTCustomTextView personRole;
        private final RoundedImageView personPoster;

        public MovieCrewRVHolder(View view) {
            super(view);

            personName = view.findViewById(R.id.personName);
            personRole = view.findViewById(R.id.personRole);
            personPoster = view.findViewById(R.id.displayPic);

            // Assigns the outer adapter's mView, which ends up pointing at the most recently
            // created holder view.
            mView = view;
        }
    }

    /**
     * Receives the tapped crew member's getMoviebuff_url value as it is.
     */
    public interface OnCrewClickListener {
        void onCrewClicked(String link);
    }
}
