/*
 * Hosts an endless view pager of record detail pages and carries the options that pick the first
 * record. The static factories pack an id, a previous-screen ordinal and other options into the
 * arguments Bundle. onCreate reads them back and builds one EndlessFragmentAdapter over the child
 * fragment manager; its StreamSourceRequest captures those values and a ToggleFlags instance
 * shared with the pager. onViewCreated attaches that adapter each time a view is made,
 * onDestroyView detaches it, and onResume and onPause forward the resumed flag to it. Swiping is
 * switched off when the injected ConnectivityMonitor reports offline and switched back on by the
 * network and reload hooks.
 */
package app.details;

import app.analytics5.AnalyticsEvents2.ShowPageEvent.ShowOpenedFrom;
import app.catalog.RecordDetails;
import app.endless.EndlessFragmentAdapter;
import app.endless.ToggleFlags;
import app.util4.ConnectivityMonitor;
import app.util5.NullUtilsKt;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import dagger.hilt.android.AndroidEntryPoint;
import javax.inject.Inject;
import net.bravatec.livephish.views.endless_pager.EndlessViewPager;
import net.bravatec.multiband.R;
import androidx.annotation.Nullable;

@AndroidEntryPoint
public class RecordDetailsFragmentWrapper extends HiltFragmentBase {

  public static final String TAG = "d";
  public static final String ID_KEY = "id_key";
  public static final String FIRST_STRING_KEY = "first_string_key";
  private static final String START_PLAYING_ID_KEY = "start_playing_id_key";
  private static final String RECORD_DETAILS_KEY = "record_details_key";
  private static final String SECOND_STRING_KEY = "secong_string_key";
  private static final String THIRD_STRING_KEY = "third_string_key";
  private static final String IMAGE_URL_KEY = "image_url_key";
  private static final String PREVIOUS_SCREEN_KEY = "previous_screen_key";
  private static final String SECTION_KEY = "section_key";

  /**
   * Comes from the parcelled RecordDetails when present, otherwise from ID_KEY; it is null when
   * neither is set or there are no arguments.
   */
  private String recordId;
  private static final String NON_PERSONALIZED_RECOMMENDATION_KEY = "non_personalized_recommendation_key";
  private EndlessViewPager viewPager;
  /**
   * Marked non-null but only assigned in onCreate; it outlives each view and is reattached in
   * onViewCreated.
   */
  @NonNull
  private EndlessFragmentAdapter pagerAdapter;
  /**
   * The same instance is given to the adapter's request and to the pager, so both read and change
   * one swipe state.
   */
  @NonNull
  private ToggleFlags swipeStateController;
  private ShowOpenedFrom previousScreen;
  @Nullable private String section;
  private boolean nonPersonalizedRecommendation;
  /**
   * Package-visible rather than private so the members injector in this package can assign it; it
   * is filled during onAttach, before onViewCreated reads it.
   */
  @Inject
  ConnectivityMonitor connectivityMonitor;

  /**
   * A parcelled RecordDetails takes priority over ID_KEY for the record id.
   */
  private void readArguments(Bundle arguments) {
    RecordDetails recordDetails = arguments.getParcelable(RECORD_DETAILS_KEY);
    if (null != recordDetails) {
      recordId = recordDetails.getId();
    } else {
      recordId = arguments.getString(ID_KEY);
    }

    // The screen is stored as its enum ordinal and defaults to Undefined's ordinal when missing;
    // the stored value must be a valid index into values(), as it is for bundles written by these
    // factories.
    previousScreen = ShowOpenedFrom.values()[arguments.getInt(PREVIOUS_SCREEN_KEY, ShowOpenedFrom.Undefined.ordinal())];
    section = arguments.getString(SECTION_KEY);
    nonPersonalizedRecommendation = arguments.getBoolean(NON_PERSONALIZED_RECOMMENDATION_KEY);
  }

  public static RecordDetailsFragmentWrapper newInstanceWithDetails(
      String id,
      String first,
      String second,
      String third,
      String imageUrl,
      @NonNull ShowOpenedFrom previousScreen
  ) {
    // Stores the first, second and third strings and the image URL beside the id; no section is
    // set and the recommendation flag is absent, which readArguments reads as false.
    final RecordDetailsFragmentWrapper recordDetailsFragment = new RecordDetailsFragmentWrapper();
    final Bundle bundle = new Bundle();
    bundle.putString(ID_KEY, id);
    bundle.putString(FIRST_STRING_KEY, first);
    bundle.putString(SECOND_STRING_KEY, second);
    bundle.putString(THIRD_STRING_KEY, third);
    bundle.putString(IMAGE_URL_KEY, imageUrl);
    bundle.putInt(PREVIOUS_SCREEN_KEY, previousScreen.ordinal());
    recordDetailsFragment.setArguments(bundle);

    return recordDetailsFragment;
  }

  public static RecordDetailsFragmentWrapper newInstanceForId(
      String id,
      @NonNull ShowOpenedFrom previousScreen,
      boolean nonPersonalizedRecommendation
  ) {

    // Delegates with auto-play off and no section.
    return newInstanceWithOptions(id, false, previousScreen, null, nonPersonalizedRecommendation);
  }

  public static RecordDetailsFragmentWrapper newInstanceWithOptions(
      String id,
      boolean playIfNotPlaying,
      @NonNull ShowOpenedFrom previousScreen,
      @Nullable String section,
      boolean nonPersonalizedRecommendation
  ) {
    // Writes every option, including START_PLAYING_ID_KEY and a section that may be null.
    final RecordDetailsFragmentWrapper recordDetailsFragment = new RecordDetailsFragmentWrapper();
    final Bundle bundle = new Bundle();
    bundle.putString(ID_KEY, id);
    bundle.putBoolean(START_PLAYING_ID_KEY, playIfNotPlaying);
    bundle.putInt(PREVIOUS_SCREEN_KEY, previousScreen.ordinal());
    bundle.putString(SECTION_KEY, section);
    bundle.putBoolean(NON_PERSONALIZED_RECOMMENDATION_KEY, nonPersonalizedRecommendation);
    recordDetailsFragment.setArguments(bundle);

    return recordDetailsFragment;
  }

  /**
   * Both hooks re-enable swiping that onViewCreated turned off while offline; they expect
   * viewPager to be set, so a view must exist.
   */
  @Override
  protected void onNetworkAvailable() {
    super.onNetworkAvailable();
    viewPager.setPageChangingEnabled(true);
  }

  @Override
  protected void reloadContent() {
    super.reloadContent();
    viewPager.setPageChangingEnabled(true);
  }

  @Override
  protected void resetViews() {

  }

  public Fragment getCurrentFragment() {
    return pagerAdapter.getPrimaryFragment();
  }

  public ShowOpenedFrom getPreviousScreen() {
    return previousScreen;
  }

  @Nullable
  public String getSection() {
    return section;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Arguments must be read before the adapter is built, because StreamSourceRequest takes the
    // values at construction; with no arguments every field keeps its default, for example
    // recordId null and the recommendation flag false.
    NullUtilsKt.ifNotNull(getArguments(), this::readArguments);

    swipeStateController = new ToggleFlags();
    // Pages are child fragments of this one, so their lifecycle follows this fragment's.
    pagerAdapter = new EndlessFragmentAdapter(getChildFragmentManager(),
        new StreamSourceRequest(
            recordId,
            swipeStateController,
            previousScreen,
            section,
            nonPersonalizedRecommendation,
            getChildFragmentManager().getFragmentFactory()
        ));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.show_album_fragment_wrapper, container, false);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Unhooking the adapter and dropping the pager releases the old view, while the adapter
    // created in onCreate stays for the next view.
    viewPager.setAdapter(null);
    viewPager.removeAllViews();
    viewPager = null;
  }

  @Override
  public void onPause() {
    super.onPause();
    // Keeps the adapter's resumed state in step with this fragment's.
    pagerAdapter.setResumed(false);
  }

  @Override
  public void onResume() {
    super.onResume();
    pagerAdapter.setResumed(true);
  }

  /**
   * Empty and without a super call, so nothing is written to outState from here.
   */
  @Override
  public void onSaveInstanceState(Bundle outState) {
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    viewPager = view.findViewById(R.id.view_pager);
    viewPager.setSwipeStateController(swipeStateController);
    viewPager.setAdapter(pagerAdapter);

    // Only the offline case is handled here; when online, swiping keeps whatever state the pager
    // already has.
    if (!connectivityMonitor.isOnline()) {
      viewPager.setPageChangingEnabled(false);
    }
    // Turns off automatic view state saving for both the root view and the pager, so no saved view
    // state is restored into them.
    view.setSaveEnabled(false);
    viewPager.setSaveEnabled(false);
  }
}
