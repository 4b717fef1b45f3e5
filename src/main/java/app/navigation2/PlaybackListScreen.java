/*
 * Describes a navigation screen that opens the record details fragment for an id, in one of two
 * modes. IdBuilder and PlayingBuilder collect the arguments and call private constructors that
 * record a Type2 value. createFragment later switches on that value to pick the matching
 * RecordDetailsFragmentWrapper factory. The screen key joins the class key, the id, the previous
 * screen's label and the personalization flag, and isTabRoot always reports true.
 */
package app.navigation2;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import androidx.annotation.Nullable;

import app.analytics5.AnalyticsEvents2;
import app.details.RecordDetailsFragmentWrapper;
import app.navigation.BaseFragmentScreen;

import screenkeys.ScreenKeys;

public class PlaybackListScreen extends BaseFragmentScreen<RecordDetailsFragmentWrapper> {

    /**
     * Set after the delegating constructor returns; the shared constructor only uses the id to
     * build the key.
     */
    private String id;
    /**
     * Stays false, and section stays null, for screens built by IdBuilder; only the Playing mode
     * passes these on to the fragment.
     */
    private boolean startPlaying;
    private String section;
    private final PlaybackListScreen.Type2 type;
    private final boolean isNonPersonalizedRecommendation;
    private final AnalyticsEvents2.ShowPageEvent.ShowOpenedFrom previousScreen;

    /**
     * Builds the Id mode, which carries only the id, the origin and the personalization flag.
     */
    public static class IdBuilder {
        private String id;
        private boolean nonPersonalized;
        private AnalyticsEvents2.ShowPageEvent.ShowOpenedFrom previousScreen;

        private IdBuilder() {}

        public static IdBuilder create() {
            return new IdBuilder();
        }

        /**
         * setPreviousScreen must be called first, because the shared constructor calls getLabel on
         * it and a null origin throws during build.
         */
        public PlaybackListScreen build() {
            return new PlaybackListScreen(this.id, this.previousScreen, this.nonPersonalized);
        }

        public IdBuilder setId(@NonNull String id) {
            this.id = id;
            return this;
        }

        public IdBuilder setNonPersonalized(boolean isNonPersonalizedRecommendation) {
            this.nonPersonalized = isNonPersonalizedRecommendation;
            return this;
        }

        public IdBuilder setPreviousScreen(@NonNull AnalyticsEvents2.ShowPageEvent.ShowOpenedFrom previousScreen) {
            this.previousScreen = previousScreen;
            return this;
        }
    }

    /**
     * Builds the Playing mode, which also carries whether to start playback and an optional
     * section.
     */
    public static class PlayingBuilder {
        private String id;
        private boolean startPlaying;
        private String section;
        private boolean nonPersonalized;
        private AnalyticsEvents2.ShowPageEvent.ShowOpenedFrom previousScreen;

        private PlayingBuilder() {}

        public static PlayingBuilder create() {
            return new PlayingBuilder();
        }

        /**
         * Unset fields keep their defaults, for example startPlaying false and section null, but
         * previousScreen still has to be set.
         */
        public PlaybackListScreen build() {
            return new PlaybackListScreen(this.id, this.startPlaying, this.previousScreen, this.section, this.nonPersonalized);
        }

        public PlayingBuilder setId(@NonNull String id) {
            this.id = id;
            return this;
        }

        public PlayingBuilder setNonPersonalized(boolean isNonPersonalizedRecommendation) {
            this.nonPersonalized = isNonPersonalizedRecommendation;
            return this;
        }

        public PlayingBuilder setPreviousScreen(@NonNull AnalyticsEvents2.ShowPageEvent.ShowOpenedFrom previousScreen) {
            this.previousScreen = previousScreen;
            return this;
        }

        public PlayingBuilder setSection(@Nullable String section) {
            this.section = section;
            return this;
        }

        public PlayingBuilder setStartPlaying(boolean startPlaying) {
            this.startPlaying = startPlaying;
            return this;
        }
    }

    private PlaybackListScreen(@NonNull String id, @NonNull AnalyticsEvents2.ShowPageEvent.ShowOpenedFrom previousScreen, boolean isNonPersonalizedRecommendation) {
        // Tags the screen as Id mode before the id is stored, since the shared constructor has no
        // id field to set.
        this(PlaybackListScreen.Type2.Id, previousScreen, id, isNonPersonalizedRecommendation);
        this.id = id;
    }

    private PlaybackListScreen(@NonNull String id, boolean startPlaying, @NonNull AnalyticsEvents2.ShowPageEvent.ShowOpenedFrom previousScreen, @Nullable String section, boolean isNonPersonalizedRecommendation) {
        // Tags the screen as Playing mode; the extra playback options are stored afterwards.
        this(PlaybackListScreen.Type2.Playing, previousScreen, id, isNonPersonalizedRecommendation);
        this.id = id;
        this.startPlaying = startPlaying;
        this.section = section;
    }

    private PlaybackListScreen(@NonNull PlaybackListScreen.Type2 type, @NonNull AnalyticsEvents2.ShowPageEvent.ShowOpenedFrom previousScreen, String id, boolean isNonPersonalizedRecommendation) {
        // Example: id "42", label "home" and flag false append "42homefalse" to the class key;
        // type, startPlaying and section are not part of the key, so an Id and a Playing screen
        // with equal id, origin and flag get the same key.
        super(ScreenKeys.keyOf(PlaybackListScreen.class) + id + previousScreen.getLabel() + isNonPersonalizedRecommendation);
        this.previousScreen = previousScreen;
        this.type = type;
        this.isNonPersonalizedRecommendation = isNonPersonalizedRecommendation;
    }

    @NonNull
    @Override
    public Fragment createFragment(@NonNull FragmentFactory factory) {
        RecordDetailsFragmentWrapper fragment;

        // Both constructor paths set one of the two Type2 values, so the default branch is reached
        // only if a value is added without a case here.
        switch (type) {
            case Id:
                fragment = RecordDetailsFragmentWrapper.newInstanceForId(id, previousScreen, isNonPersonalizedRecommendation);
                break;
            case Playing:
                fragment = RecordDetailsFragmentWrapper.newInstanceWithOptions(id, startPlaying, previousScreen, section, isNonPersonalizedRecommendation);
                break;
            default:
                throw new IllegalArgumentException("Not found type " + type.toString());
        }

        return fragment;
    }

    @Override
    public boolean isTabRoot() {
        return true;
    }

    /**
     * Chooses the fragment factory in createFragment; each value is set by exactly one builder's
     * constructor path.
     */
    private enum Type2 {
        Id,
        Playing
    }
}
