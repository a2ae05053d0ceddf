/*
 * Grid adapter that inflates a supplied item layout for each MetaData option and shows a
 * sentence-cased title and an optional upper-case subtitle. Row views are reused through the
 * ArrayAdapter convertView pattern. A ViewHolder stored as the view's tag caches the labels, and
 * colours and background are applied only when a view is first inflated.
 */
package in.cyvozo.android.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import in.cyvozo.android.Constants;
import in.cyvozo.android.R;
import in.cyvozo.android.model.MetaData;
import in.cyvozo.android.util.AndroidUtils;
import in.cyvozo.android.view.BATheatreGridItemDrawable;
import in.cyvozo.android.view.JTCustomTextView;

import java.util.ArrayList;

/**
 * Grid adapter to show booking assistant options
 *
 */
public class BookingAssistantGridAdapter extends ArrayAdapter<MetaData> {
    /**
     * Used to get the inflater service in getView.
     */
    private final Context mContext;
    private final ArrayList<MetaData> options;
    private boolean itemClickable = false;

    /**
     * Layout inflated for every cell, in place of the resource ArrayAdapter would use.
     */
    private int mItemLayout;

    public BookingAssistantGridAdapter(Context context, ArrayList<MetaData> options,
                                       int resource, boolean itemClickable) {

        // Passes 0 as the resource because getView inflates mItemLayout itself and never falls
        // back to ArrayAdapter's own view creation.
        super(context, 0, options);
        this.mContext = context;
        this.options = options;
        this.itemClickable = itemClickable;
        mItemLayout = resource;

    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0, so ids cannot tell options apart.
        return 0;
    }

    /**
     * Needed for setBackgroundDrawable, which is deprecated.
     */
    @SuppressWarnings("deprecation")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final ViewHolder holder;

        if (convertView == null) {

            // Inflate layout xml file once
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(mItemLayout, parent, false);
            // Each new cell gets its own background drawable instance.
            convertView.setBackgroundDrawable(new BATheatreGridItemDrawable());

            // Initialize holder and store references to views
            holder = new ViewHolder();
            holder.titleLabel = convertView.findViewById(R.id.title_label);
            holder.titleLabel.setTag(options.get(position).getObjectId());
            // Text colours come from the shared app config, so they follow whatever colour states
            // that config defines.
            ColorStateList buttonText = Constants.config.getColors()
                    .getGridTextColors();
            holder.titleLabel.setTextColor(buttonText);
            holder.subTitleLabel = convertView.findViewById(R.id.subtitle_label);
            holder.subTitleLabel.setTextColor(buttonText);

            convertView.setTag(holder);
        } else {
            // Retrieve references to holder
            holder = (ViewHolder) convertView.getTag();
        }

        MetaData model = getItem(position);

        holder.titleLabel.setAllCaps(false);
        // Case is forced off and the text is sentence-cased, so display case does not depend on
        // how the title was stored.
        holder.titleLabel.setText(AndroidUtils.sentenseCase(model.getTitle()));
        // Visibility is set on both paths, so a reused cell hides a subtitle left over from an
        // earlier option.
        if (model.getSubTitle() != null) {
            holder.subTitleLabel.setVisibility(View.VISIBLE);
            holder.subTitleLabel.setText(model.getSubTitle());
            holder.subTitleLabel.setAllCaps(true);
        } else {
            holder.subTitleLabel.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Stored as the convertView tag, which lets reused views skip the findViewById calls.
     */
    static class ViewHolder {
        JTCustomTextView titleLabel, subTitleLabel;
    }

}
