package app.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import net.bravatec.multiband.R;

/**
 * Shows a flat list of strings as one section under a single header, using the same header and row
 * layouts as the base adapter.
 */
public class StringListAdapter extends SearchResultsAdapter {
    private final List<String>              items;
    private final String                    header;
    private       OnItemSelectedListener    listener;

    public interface OnItemSelectedListener {
        void onItemSelected(final String item);
    }

    /**
     * Items may be null; getCount then reports 0 and no rows are drawn.
     */
    public StringListAdapter(final Context context, final String header, final List<String> items) {
        // The no-arg base constructor leaves the fragment null and builds no result lists, so this
        // class sets the inherited context and inflater itself.
        super();
        this.context  = context;
        this.inflater  = LayoutInflater.from(this.context);
        this.header = header;
        this.items = items;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        // A ViewHolder keeps references to children views to avoid unnecessary calls
        // to findViewById() on each row.
        SearchResultsAdapter.HeaderViewHolder holder;

        // When convertView is not null, we can reuse it directly, there is no need
        // to re-inflate it. We only inflate a new View when the convertView supplied
        // by ListView is null.
        if (convertView == null) {
            holder = new SearchResultsAdapter.HeaderViewHolder();

            // Inflate a new view from our XML.
            convertView = this.inflater.inflate(R.layout.search_list_header_item, parent, false);

            // When the header view is inflated, we must cast it to a TextView.
            holder.headerView = (TextView)convertView;
            // Reuse the same view handle for quick access in the next call.
            convertView.setTag(holder);
        } else {
            // The convertView is not null. Fetch the ViewHolder from the View tag and use it.
            holder = (SearchResultsAdapter.HeaderViewHolder)convertView.getTag();
        }

        // Update the value of the header
        holder.headerView.setText(this.header);
        return convertView;
    }

    /**
     * Every row belongs to the single section, so this is always 0.
     */
    @Override
    public long getHeaderId(int position) {
        // Every item is in the same section
        return 0;
    }

    @Override
    protected int[] computeSectionPositions() {
        // One section starting at the first row, matching the single header label.
        final int[] positions = new int[1];
        positions[0] = 0;
        return positions;
    }

    @Override
    protected String[] computeSectionLabels() {
        // The only label is the header, kept in the same slot as getSections so index 0 names the
        // one section.
        final String[] labels = new String[1];
        labels[0] = this.header;
        return labels;
    }

    @Override
    public int getCount() {
        return this.items == null ? 0 : this.items.size();
    }

    /**
     * Returns an empty string, not null, for a position past the end or when there is no list, so
     * the listener gets "" in those cases.
     */
    @Override
    public Object getItem(int position) {
        if (this.items != null && this.items.size() > position) {
            return this.items.get(position);
        }
        return "";
    }

    @Override
    public Object[] getSections() {
        final Object[] sections = new Object[1];
        sections[0] = this.header;
        return sections;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A ViewHolder keeps references to children views to avoid unnecessary calls
        // to findViewById() on each row.
        SearchResultsAdapter.ResultViewHolder holder;

        // When convertView is not null, we can reuse it directly, there is no need
        // to re-inflate it. We only inflate a new View when the convertView supplied
        // by ListView is null.
        if (convertView == null) {
            holder = new SearchResultsAdapter.ResultViewHolder();

            // Inflate a new view from our XML.
            convertView = this.inflater.inflate(R.layout.search_results_containers_item, parent, false);

            // When the row view is inflated, we walk the view tree to initialize
            // each of the views for this row and store it in the ViewHolder.
            holder.titleView = (TextView) convertView.findViewById(com.appsflyer.R.id.title);
            // Reuse the same view handle for quick access in the next call.
            convertView.setTag(holder);
        } else {
            // The convertView is not null. Fetch the ViewHolder from the View tag and use it.
            holder = (SearchResultsAdapter.ResultViewHolder)convertView.getTag();
        }

        // Now that we have the ViewHolder, whether recycled from the Android view framework
        // or inflated from our parent layout, we can update each of the views appropriately
        holder.titleView.setText(this.items.get(position));

        // Call the click handler, which services the event.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClicked(position);
            }
        });
        return convertView;
    }

    @Override
    protected void onItemClicked(int position) {
        // Overrides the base handler, so clicks never route to another screen; they only report
        // the string, and do nothing while no listener is set.
        if (this.listener != null) {
            this.listener.onItemSelected((String) getItem(position));
        }
    }

    /**
     * Replaces any earlier listener; passing null stops click reports.
     */
    public void setListener(final OnItemSelectedListener listener) {
        this.listener = listener;
    }

}
