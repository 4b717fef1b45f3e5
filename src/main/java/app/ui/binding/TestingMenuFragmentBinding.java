/*
 * Binds the testing menu layout, rooted at a ConstraintLayout, to its two spinners, action
 * buttons, content container, navbar, debug switches and warnings text. inflate creates the root
 * and hands it to bind. bind resolves twelve children by id in declaration order and builds the
 * binding only if all are present. The first missing id stops the search and is reported in a
 * NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.livephish.views.MultilineNavbar;
import net.bravatec.multiband.R;

public final class TestingMenuFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Spinner catalogSpinner;

  @NonNull
  public final Spinner chromecastSpinner;

  @NonNull
  public final Button clearConfigs;

  /**
   * Found through an id from a library's R class rather than the app's, so the layout's container
   * must carry that same id value.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final MultilineNavbar navbar;

  @NonNull
  public final Button openAndroidAuto;

  @NonNull
  public final Button saveBtn;

  /**
   * Resolved from the snake_case id switch_livestreams_reset_start_date, while the neighbouring
   * switchLivestreamsTestData id is camelCase; search the layout with the exact id.
   */
  @NonNull
  public final SwitchCompat switchLivestreamsResetStartDate;

  @NonNull
  public final SwitchCompat switchLivestreamsTestData;

  /**
   * Backed by the id switch_video_debug; switchVideoDebugAllTracks likewise maps to
   * switch_video_debug_all_tracks.
   */
  @NonNull
  public final SwitchCompat switchVideoDebug;

  @NonNull
  public final SwitchCompat switchVideoDebugAllTracks;

  @NonNull
  public final TextView warnings;

  /**
   * Private: instances come only from bind, which supplies every argument after confirming it is
   * non-null.
   */
  private TestingMenuFragmentBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final Spinner catalogSpinner, @NonNull final Spinner chromecastSpinner,
      @NonNull final Button clearConfigs, @NonNull final LinearLayout content,
      @NonNull final MultilineNavbar navbar, @NonNull final Button openAndroidAuto,
      @NonNull final Button saveBtn, @NonNull final SwitchCompat switchLivestreamsResetStartDate,
      @NonNull final SwitchCompat switchLivestreamsTestData,
      @NonNull final SwitchCompat switchVideoDebug,
      @NonNull final SwitchCompat switchVideoDebugAllTracks, @NonNull final TextView warnings) {
    this.rootView = rootView;
    this.catalogSpinner = catalogSpinner;
    this.chromecastSpinner = chromecastSpinner;
    this.clearConfigs = clearConfigs;
    this.content = content;
    this.navbar = navbar;
    this.openAndroidAuto = openAndroidAuto;
    this.saveBtn = saveBtn;
    this.switchLivestreamsResetStartDate = switchLivestreamsResetStartDate;
    this.switchLivestreamsTestData = switchLivestreamsTestData;
    this.switchVideoDebug = switchVideoDebug;
    this.switchVideoDebugAllTracks = switchVideoDebugAllTracks;
    this.warnings = warnings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestingMenuFragmentBinding inflate(@NonNull final LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached and the inflater does not apply its
    // own layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestingMenuFragmentBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Always inflated without attaching, so the result is the ConstraintLayout root that bind
    // casts; a parent, if given, only supplies layout params.
    final View root = inflater.inflate(R.layout.testing_menu_fragment, parent, false);
    // attachToParent true with a null parent fails on this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestingMenuFragmentBinding bind(@NonNull final View rootView) {
    int id;
    // Twelve nested checks share one exit: id is updated before each search, so the break leaves
    // it holding the id of the first view that came back null.
    missingId: {
      id = R.id.catalogSpinner;
      final Spinner catalogSpinner = ViewBindings.findChildViewById(rootView, R.id.catalogSpinner);
      if (catalogSpinner != null) {
        id = R.id.chromecastSpinner;
        final Spinner chromecastSpinner = ViewBindings.findChildViewById(rootView, R.id.chromecastSpinner);
        if (chromecastSpinner != null) {
          id = R.id.clearConfigs;
          final Button clearConfigs = ViewBindings.findChildViewById(rootView, R.id.clearConfigs);
          if (clearConfigs != null) {
            id = com.appsflyer.R.id.content;
            final LinearLayout content = ViewBindings.findChildViewById(rootView, com.appsflyer.R.id.content);
            if (content != null) {
              id = R.id.navbar;
              final MultilineNavbar navbar = ViewBindings.findChildViewById(rootView, R.id.navbar);
              if (navbar != null) {
                id = R.id.openAndroidAuto;
                final Button openAndroidAuto = ViewBindings.findChildViewById(rootView, R.id.openAndroidAuto);
                if (openAndroidAuto != null) {
                  id = R.id.saveBtn;
                  final Button saveBtn = ViewBindings.findChildViewById(rootView, R.id.saveBtn);
                  if (saveBtn != null) {
                    id = R.id.switch_livestreams_reset_start_date;
                    final SwitchCompat switchLivestreamsResetStartDate = ViewBindings.findChildViewById(rootView, R.id.switch_livestreams_reset_start_date);
                    if (switchLivestreamsResetStartDate != null) {
                      id = R.id.switchLivestreamsTestData;
                      final SwitchCompat switchLivestreamsTestData = ViewBindings.findChildViewById(rootView, R.id.switchLivestreamsTestData);
                      if (switchLivestreamsTestData != null) {
                        id = R.id.switch_video_debug;
                        final SwitchCompat switchVideoDebug = ViewBindings.findChildViewById(rootView, R.id.switch_video_debug);
                        if (switchVideoDebug != null) {
                          id = R.id.switch_video_debug_all_tracks;
                          final SwitchCompat switchVideoDebugAllTracks = ViewBindings.findChildViewById(rootView, R.id.switch_video_debug_all_tracks);
                          if (switchVideoDebugAllTracks != null) {
                            id = R.id.warnings;
                            final TextView warnings = ViewBindings.findChildViewById(rootView, R.id.warnings);
                            if (warnings != null) {
                              // The root is cast only at this point, after all twelve lookups, so
                              // a root of the wrong type passes every search and then throws
                              // ClassCastException.
                              return new TestingMenuFragmentBinding((ConstraintLayout) rootView, catalogSpinner, chromecastSpinner, clearConfigs, content, navbar, openAndroidAuto, saveBtn, switchLivestreamsResetStartDate, switchLivestreamsTestData, switchVideoDebug, switchVideoDebugAllTracks, warnings);
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
      break missingId;
    }
    // Example: if every view through saveBtn exists but switch_livestreams_reset_start_date does
    // not, id equals R.id.switch_livestreams_reset_start_date, and its full resource name is
    // appended to the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
