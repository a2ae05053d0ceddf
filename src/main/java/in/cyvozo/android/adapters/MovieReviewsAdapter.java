/*
 * Shows a movie's reviews in a RecyclerView as one flat list that mixes section labels and review
 * rows. Each row's kind comes from the type of its MovieReviewsData entry. getItemViewType passes
 * that type to onCreateViewHolder, which inflates the label layout for 100 and 102 and the review
 * layout for 101 and 103. onBindViewHolder then fills labels with the localized critic (100) or
 * user (102) heading and hands review rows to bindDataWithUi with a critic flag. Tapping a review
 * row sends that review's URL to the listener given at construction.
 */
package in.cyvozo.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pnikosis.materialishprogress.ProgressWheel;

import in.cyvozo.android.CyvozoApplication;
import in.cyvozo.android.R;
import in.cyvozo.android.model.MovieReviewsData;
import in.cyvozo.android.model.Review;
import in.cyvozo.android.util.UIUtils;
import in.cyvozo.android.view.JTCustomMediumTextView;
import in.cyvozo.android.view.JTCustomTextView;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public class MovieReviewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * May be null; the row click handler checks it before every call.
     */
    private final OnUserReviewClickListener onUserReviewClickListener;
    private final Context mContext;
    /**
     * The caller's list is kept by reference, so RecyclerView positions index straight into it and
     * the adapter sees any later changes the caller makes to it.
     */
    private final ArrayList<MovieReviewsData> movieReviewsDatas;
    private View mView;

    public MovieReviewsAdapter(ArrayList<MovieReviewsData> movieReviewsDatas, Context context, OnUserReviewClickListener userReviewClickListener) {
        this.movieReviewsDatas = movieReviewsDatas;
        this.mContext = context;
        this.onUserReviewClickListener = userReviewClickListener;
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Labels and review rows share a layout in pairs (100/102 and 101/103); any other type
        // leaves viewHolder null.
        switch (viewType) {
            case 100:
                view = inflater.inflate(R.layout.item_review_label, parent, false);
                viewHolder = new LabelViewHolder(view);
                break;
            case 102:
                view = inflater.inflate(R.layout.item_review_label, parent, false);
                viewHolder = new LabelViewHolder(view);
                break;
            case 101:
                view = inflater.inflate(R.layout.item_review, parent, false);
                viewHolder = new CriticsAndUserReviewsViewHolder(view);
                break;
            case 103:
                view = inflater.inflate(R.layout.item_review, parent, false);
                viewHolder = new CriticsAndUserReviewsViewHolder(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // The entry's type decides both the layout and the binding, so every entry must carry one
        // of the four types the switches handle.
        return movieReviewsDatas.get(position).getType();
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {

        // The holder's type is the value getItemViewType returned when this holder was created, so
        // it always matches the layout inflated for it.
        switch (holder.getItemViewType()) {
            case 100:
                ((LabelViewHolder) holder).labelTextView.setText(CyvozoApplication.languageString.getLangString("APPS_CRITIC_REVIEWS_TAB"));
                break;
            case 102:
                ((LabelViewHolder) holder).labelTextView.setText(CyvozoApplication.languageString.getLangString("APPS_USER_REVIEWS_TAB"));
                break;
            case 101:
                // 101 rows are critic reviews: the title joins author and source and the body
                // shows the headline.
                bindDataWithUi((CriticsAndUserReviewsViewHolder) holder, true);
                break;
            case 103:
                // 103 rows are user reviews: the title is the user name and the body is the
                // summary.
                bindDataWithUi((CriticsAndUserReviewsViewHolder) holder, false);
                break;
        }
    }

    /**
     * Reads the entry at the holder's current adapter position, not the position passed to
     * onBindViewHolder. The rating string is treated as a 0–5 score and divided by 5, so "3.5"
     * becomes 0.7 for the wheel's progress and for its color. A null rating becomes 0 and is shown
     * as "-". A rating that is not a number makes parseFloat throw NumberFormatException.
     */
    private void bindDataWithUi(CriticsAndUserReviewsViewHolder holder, boolean isCritics) {
                            MovieReviewsData data = movieReviewsDatas.get(holder.getAdapterPosition());
                            Review review = data.getReview();

                            String rating = review.getRating();
                            float scoreFloat = (Float.parseFloat(rating == null ? "0" : rating) / 5);

                            // The wheel is zeroed before it takes the new value, so a recycled
                            // holder starts from 0 rather than from the previous row's progress.
                            holder.ratingWheel.setProgress(0);
                            holder.ratingWheel.setProgress(scoreFloat);
                            // The bar color comes from the same 0–1 fraction, so the color tracks
                            // the score.
                            int color = UIUtils.getColor(scoreFloat, mContext);
            holder.ratingWheel.setBarColor(color);
                            holder.ratingWheel.setRimColor(mContext.getResources().getColor(R.color.review_rating_rim));
                            holder.ratingText.setText(rating == null ? "-" : review.getRating());

            if (isCritics) {
                // String concatenation prints a null author or source as the text "null".
                holder.reviewTitle.setText(review.getAuthor() + ", " + review.getSource());
            } else {
                holder.reviewTitle.setText(review.getUserName());
                            }
            holder.reviewMore.setText(isCritics ? review.getHeadline() : review.getSummary());
                            // The lambda captures this bind's review. Rebinding a recycled view
                            // replaces the click listener, so a tap always opens the URL of the
                            // review currently shown.
                            holder.itemView.setOnClickListener(v -> {
                                if (null != onUserReviewClickListener) {
                                    onUserReviewClickListener.onUserReviewClicked(review.getUrl());
                                }
                            });
                    }

    @Override
    public int getItemCount() {
        return movieReviewsDatas.size();
    }

    private class LabelViewHolder extends RecyclerView.ViewHolder {
        private final JTCustomMediumTextView labelTextView;

        LabelViewHolder(View itemView) {
            super(itemView);
            labelTextView = (JTCustomMediumTextView) itemView.findViewById(R.id.review_label);
        }
    }

    /**
     * Looks up the rating text, title, body text and rating wheel once for each inflated
     * item_review view.
     */
    private class CriticsAndUserReviewsViewHolder extends RecyclerView.ViewHolder {
        private final JTCustomMediumTextView ratingText;
        private final JTCustomTextView reviewTitle;
        private final JTCustomTextView reviewMore;
        private final ProgressWheel ratingWheel;

        CriticsAndUserReviewsViewHolder(View itemView) {
            super(itemView);
            mView = itemView;
            ratingText = (JTCustomMediumTextView) itemView.findViewById(R.id.ratingText);
            reviewTitle = (JTCustomTextView) itemView.findViewById(R.id.review_title);
            reviewMore = (JTCustomTextView) itemView.findViewById(R.id.review_more);
            ratingWheel = (ProgressWheel) itemView.findViewById(R.id.reviewRating);
        }
    }

    /**
     * Called with the URL of the review row that was tapped.
     */
    public interface OnUserReviewClickListener {
        void onUserReviewClicked(String url);
    }
}
