/*
 * Binds a song row section: a FrameLayout root around one required title text view. Both inflate
 * overloads end in bind, which throws with the id's resource name when songTitle is absent, so a
 * returned binding always has it set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.annotation.Nullable;
import app.binding.ViewBinding;
import app.binding.ViewFinder;
import net.bravatec.multiband.R;

public final class SongRowSectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView songTitle;

  private SongRowSectionBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView songTitle) {
    this.rootView = rootView;
    this.songTitle = songTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SongRowSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SongRowSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so parent only supplies layout params. The addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.song_row_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SongRowSectionBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.songTitle;
      AppCompatTextView songTitle = ViewFinder.findChildViewById(rootView, id);
      if (songTitle == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or this cast throws ClassCastException.
      return new SongRowSectionBinding((FrameLayout) rootView, songTitle);
    }
    // Reached only when songTitle is absent, so id always holds R.id.songTitle here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
