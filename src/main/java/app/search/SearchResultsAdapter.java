package app.search;

import app.catalog.SearchEntry;
import app.catalog.SearchResult;

import app.analytics5.AnalyticsEvents2;
import fragments2.BaseFragment;
import app.browsing.SearchResultsContainersFragment;
import app.navigation2.ArtistScreens;
import app.navigation2.Screens;
import app.navigation3.AppRouter;
import calendar2.FragmentActions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.LinkedList;

import net.bravatec.multiband.R;

public class SearchResultsAdapter extends BaseAdapter implements se.emilsjolander.stickylistheaders.StickyListHeadersAdapter, SectionIndexer {
    protected Context                   context;
    protected LayoutInflater            inflater;
    private   ArrayList<SearchResult>   songs;
    private   ArrayList<SearchResult>   artists;
    private   ArrayList<SearchResult>   locations;
    private   ArrayList<SearchResult>   dates;
    private   ArrayList<SearchResult>   albumTitles;
    private   ArrayList<SearchResult>   allItems;
    private   int[]                     sectionPositions;
    private   String[]                  sectionLabels;
    private   SearchResultsAdapter.OnResultClickListener callback;
    private   int                       count;
    private final SearchResultsContainersFragment fragment;

    public interface OnResultClickListener {
        void onResultClicked(@NonNull final SearchResult result);
    }

    /**
     * For subclasses: the fragment stays null and no result lists or sections are set up here.
     */
    public SearchResultsAdapter() {
        super();

        this.fragment = null;
    }

    /**
     * All five lists must be non-null, since their sizes are read right away.
     */
    public SearchResultsAdapter(final Context context, final SearchResultsContainersFragment fragment,
                                final ArrayList<SearchResult> songs,
                                final ArrayList<SearchResult> artists,
                                final ArrayList<SearchResult> locations,
                                final ArrayList<SearchResult> dates,
                                final ArrayList<SearchResult> albumTitles,
                                final SearchResultsAdapter.OnResultClickListener callback) {
        super();

        this.context  = context;
        this.fragment = fragment;
        this.inflater  = LayoutInflater.from(this.context);
        this.songs = songs;
        this.artists = artists;
        this.locations = locations;
        this.dates = dates;
        this.albumTitles = albumTitles;
        this.callback = callback;

        this.allItems = new ArrayList<>(songs.size() + artists.size() + locations.size() + dates.size() + albumTitles.size());
        // Artists go first, then songs, locations, dates and album titles, the same order the
        // section positions and labels are built in, so row indexes line up with sections.
        this.allItems.addAll(artists);
        this.allItems.addAll(this.songs);
        this.allItems.addAll(locations);
        this.allItems.addAll(dates);
        this.allItems.addAll(albumTitles);

        // Counts only result rows, never header rows, so it always equals allItems.size().
        this.count = songs.size() + artists.size() + locations.size() + dates.size() + albumTitles.size();
    
        // These must run after the lists and context are assigned, since both methods read those
        // fields.
        this.sectionPositions = computeSectionPositions();
        this.sectionLabels = computeSectionLabels();
    }

    /**
     * The caller must pass a non-empty list; only the artist of the first entry is used.
     */
    private static void postAlbumSearch(
        @NonNull final ArrayList<SearchEntry> inner,
        @NonNull final SearchResult result,
        @NonNull final AppRouter appRouter)
    {
        final String artistId = inner.get(0).getArtistId();
        final ArtistScreens.ArtistPageScreen next = new ArtistScreens.ArtistPageScreen(
            artistId, result.getTitle(), AnalyticsEvents2.ArtistPageEvent.PreviousScreen.Search, false
        );

        appRouter.forward(next);
    }

    private static void postPlaybackRequest(
            @NonNull final SearchResult result, @NonNull final AppRouter appRouter)
    {
        final Screens.SearchResultsScreen next = new Screens.SearchResultsScreen(
                result.getTitle(), result.getSearchResults()
        );

        appRouter.forward(next);
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        // A ViewHolder keeps references to children views to avoid unnecessary calls
        // to findViewById() on each row.
        HeaderViewHolder holder;

        // When convertView is not null, we can reuse it directly, there is no need
        // to re-inflate it. We only inflate a new View when the convertView supplied
        // by ListView is null.
        if (convertView == null) {
            holder = new HeaderViewHolder();

            // Inflate a new view from our XML.
            convertView = this.inflater.inflate(R.layout.search_list_header_item, parent, false);

            // When the header view is inflated, we must cast it to a TextView.
            holder.headerView = (TextView)convertView;
            // Reuse the same view handle for quick access in the next call.
            convertView.setTag(holder);
        } else {
            // The convertView is not null. Fetch the ViewHolder from the View tag and use it.
            holder = (HeaderViewHolder)convertView.getTag();
        }

        // Update the value of the header
        String headerLabel = "";
        // With no sections there is no label to look up, so the header is left blank.
        if (this.sectionLabels.length > 0) {
            headerLabel = this.sectionLabels[getSectionForPosition(position)];
        }
        holder.headerView.setText(headerLabel);
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        // 0 is first section
        int currentSection = 0;
        for (int section : this.sectionPositions) {
            if (position < section) {
                return currentSection - 1;
            }
            ++currentSection;
        }
        return this.sectionPositions.length - 1;
    }

    /**
     * Each non-empty list adds its start row. For example, with 3 artists and 5 songs, the
     * sections start at 0 and at 0 + 3 = 3.
     */
    protected int[] computeSectionPositions() {
        final LinkedList<Integer> positions = new LinkedList<Integer>();
        int position = 0;
        if (this.artists != null && ! this.artists.isEmpty()) {
            positions.add(0);
            position = position + this.artists.size();
        }
        if (this.songs != null && ! this.songs.isEmpty()) {
            positions.add(position);
            position = position + this.songs.size();
        }
        if (this.locations != null && ! this.locations.isEmpty()) {
            positions.add(position);
            position = position + this.locations.size();
        }
        if (this.dates != null && ! this.dates.isEmpty()) {
            positions.add(position);
            position = position + this.dates.size();
        }
        if (this.albumTitles != null && ! this.albumTitles.isEmpty()) {
            positions.add(position);
        }
        final int[] outPositions = new int[positions.size()];
        for (int i = 0; i < positions.size(); ++i) {
            outPositions[i] = positions.get(i);
        }
        return outPositions;
    }

    /**
     * Labels are added under the same emptiness checks and in the same order as the positions, so
     * label i names section i.
     */
    protected String[] computeSectionLabels() {
        final LinkedList<String> labels = new LinkedList<>();
        if (this.artists != null && ! this.artists.isEmpty()) {
            labels.add(this.context.getString(R.string.artists));
        }
        if (this.songs != null && ! this.songs.isEmpty()) {
            labels.add(this.context.getString(R.string.songs));
        }
        if (this.locations != null && ! this.locations.isEmpty()) {
            labels.add(this.context.getString(R.string.locations));
        }
        if (this.dates != null && ! this.dates.isEmpty()) {
            labels.add(this.context.getString(R.string.performance_dates));
        }
        if (this.albumTitles != null && ! this.albumTitles.isEmpty()) {
            labels.add(this.context.getString(R.string.album_titles));
        }
        final String[] outLabels = new String[labels.size()];
        for (int i = 0; i < labels.size(); ++i) {
            outLabels[i] = labels.get(i);
        }
        return outLabels;
    }

    @Override
    public int getCount() {
        return this.count;
    }

    /**
     * Always null; clicks and binding read allItems directly.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getPositionForSection(int section) {
        // Out-of-range section indexes are clamped to the nearest valid one.
        if (section >= this.sectionPositions.length) {
            section = this.sectionPositions.length - 1;
        } else if (section < 0) {
            section = 0;
        }
        return this.sectionPositions[section];
    }

    @Override
    public int getSectionForPosition(int position) {
        int index = 0;
        int lastIndex = 0;
        // With starts {0, 3}, position 2 stops at the second start (2 < 3) and gives section 0;
        // position 5 runs past every start and gives the last section, 1. With no sections it
        // returns 0.
        for (int section : this.sectionPositions) {
            if (position < section) {
                return index > 0 ? index - 1 : lastIndex;
            }
            ++index;
        }
        return this.sectionPositions.length > 0 ? this.sectionPositions.length - 1 : lastIndex;
    }

    @Override
    public Object[] getSections() {
        return sectionLabels;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A ViewHolder keeps references to children views to avoid unnecessary calls
        // to findViewById() on each row.
        ResultViewHolder holder;

        // When convertView is not null, we can reuse it directly, there is no need
        // to re-inflate it. We only inflate a new View when the convertView supplied
        // by ListView is null.
        if (convertView == null) {
            holder = new ResultViewHolder();

            // Inflate a new view from our XML.
            convertView = this.inflater.inflate(R.layout.search_results_containers_item, parent, false);

            // When the row view is inflated, we walk the view tree to initialize
            // each of the views for this row and store it in the ViewHolder.
            holder.titleView = (TextView) convertView.findViewById(com.appsflyer.R.id.title);
            // Reuse the same view handle for quick access in the next call.
            convertView.setTag(holder);
        } else {
            // The convertView is not null. Fetch the ViewHolder from the View tag and use it.
            holder = (ResultViewHolder)convertView.getTag();
        }

        // Now that we have the ViewHolder, whether recycled from the Android view framework
        // or inflated from our parent layout, we can update each of the views appropriately
        final SearchResult searchResult = this.allItems.get(position);
        holder.titleView.setText(searchResult.getTitle());

        // Call the click handler, which services the event.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClicked(position);
            }
        });
        
        return convertView;
    }

    protected void onItemClicked(int position) {
        SearchResult searchResult = this.allItems.get(position);
        // A type 1 result with no entries routes nowhere, but the click callback below still
        // fires.
        if(searchResult.getMatchType() == 1) {
            // Match type 1 opens the track list for the artist of its first entry
            final ArrayList<SearchEntry> inner = searchResult.getSearchResults();

            if(! inner.isEmpty()) {
                FragmentActions.withRouter(this.fragment, appRouter -> {
                    postAlbumSearch(inner, searchResult, appRouter);
                });
            }
        } else {
            // The fragment is null when the no-arg constructor was used, so hiding the keyboard is
            // skipped then.
            final BaseFragment frag = this.fragment;

            if (frag != null) {
                frag.hideKeyboard();
            }

            FragmentActions.withRouter(this.fragment, appRouter -> {
                postPlaybackRequest(searchResult, appRouter);
            });
        }

        // Runs for every click after the routing request, whichever branch was taken.
        if (this.callback != null) {
            this.callback.onResultClicked(searchResult);
        }
    }

    class HeaderViewHolder {
        TextView headerView;
    }

    class ResultViewHolder {
        TextView titleView;
    }

    /**
     * Empty exactly when there are no result rows; header rows are never counted.
     */
    @Override
    public boolean isEmpty() {
        return getCount() == 0;
    }
}
