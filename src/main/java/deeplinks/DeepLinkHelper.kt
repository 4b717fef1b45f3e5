/*
 * Routes incoming links through a fixed, ordered chain of link commands that is built once when
 * the helper is constructed. Each link is first lowercased into a new Uri and then offered to the
 * commands in list order. canHandle asks each command's matches method, while handle asks each
 * command's handleUri method. The analytics tracker is used only while the chain is built and is
 * not kept as a field.
 */
package deeplinks

import android.net.Uri
import app.analytics4.AnalyticsTracker
import app.deeplink.command.ArtistBrowseLinkCommand
import app.deeplink.command.ArtistLinkCommand
import app.deeplink.command.EventCommand
import app.deeplink.command.ExclusiveLivestreamsCommand
import app.deeplink.command.BriteNexCommand
import app.deeplink.command.FeaturedArtistsCommand
import app.deeplink.command.FollowArtistsListCommand
import app.deeplink.command.FollowedArtistsCommand
import app.deeplink.command.HomeCommand
import app.deeplink.command.BrimeRexCommand
import app.deeplink.command.MostPopularShowsCommand
import app.deeplink.command.MyLibraryCommand
import app.deeplink.command.MyWebcastsCommand
import app.deeplink.command.NewFromFavoritesLinkCommand
import app.deeplink.command.PlaylistLinkCommand
import app.deeplink.command.PlaylistsLinkCommand
import app.deeplink.command.RadioLinkCommand
import app.deeplink.command.RecentlyAddedCommand
import app.deeplink.command.RecentlyAddedVideosCommand
import app.deeplink.command.SettingsLinkCommand
import app.deeplink.command.ShowLinkCommand
import app.deeplink.command.Sony360ShowsCommand
import app.deeplink.command.Sony360ShowsLinkCommand
import app.deeplink.command.SubscriptionPlansCommand
import app.deeplink.command.SxmWelcomeLinkCommand
import app.deeplink.command.TvLinkCommand
import app.deeplink.command.UniversalLinkCommand
import app.deeplink.command.UpcomingWebcastsCommand
import app.deeplink.command.VideoCommand
import app.deeplink.command.WatchEvdaZoCommand
import app.deeplink.command.WeeklyArchivesCommand
import app.britenia.api.BriteNiaService
import renmefen.RenmeFenProvider
import actions.DeepLinkActionHandler
import subscription.SubscriptionProvider
import java.util.Collections
import java.util.Locale

class DeepLinkHelper(
    private val repository: DeepLinkActionHandler,
    private val loader: DeeplinkContentLoader,
    private val userStore: RenmeFenProvider,
    private val playerHelper: BriteNiaService,
    private val analyticsInterface: SubscriptionProvider,
    analytics4: AnalyticsTracker
) {

    /**
     * This runs during construction, after the constructor properties have been assigned, so
     * createHandlers can already read repository, loader, userStore, playerHelper and
     * analyticsInterface.
     */
    private val handlers = createHandlers(analytics4)

    /**
     * A command's position in the list sets its precedence: if two commands would accept the same
     * link, the one added earlier wins in both canHandle and handle, so inserting or reordering
     * entries changes which command runs.
     */
    private fun createHandlers(analytics4: AnalyticsTracker): List<UniversalLinkCommand> {
        val result = mutableListOf<UniversalLinkCommand>()
        result.add(ArtistLinkCommand(repository, analytics4))
        result.add(FeaturedArtistsCommand(repository, analytics4))
        result.add(WeeklyArchivesCommand(repository, analytics4, analyticsInterface))
        result.add(MyLibraryCommand(repository, analytics4))
        result.add(MyWebcastsCommand(repository, analytics4))
        result.add(TvLinkCommand(repository, analytics4))
        result.add(PlaylistsLinkCommand(repository, analytics4))
        result.add(SettingsLinkCommand(repository, analytics4))
        result.add(UpcomingWebcastsCommand(repository, analytics4, loader))
        result.add(VideoCommand(repository, analytics4))
        result.add(RadioLinkCommand(repository, analytics4))
        result.add(SubscriptionPlansCommand(repository, analytics4, analyticsInterface))
        result.add(ExclusiveLivestreamsCommand(repository, analytics4, userStore))
        result.add(PlaylistLinkCommand(repository))
        result.add(ShowLinkCommand(repository, loader, analytics4))
        result.add(EventCommand(repository, loader, analytics4))
        result.add(RecentlyAddedCommand(repository, analytics4, userStore))
        result.add(MostPopularShowsCommand(repository, analytics4))
        result.add(Sony360ShowsLinkCommand(repository, analytics4, userStore))
        result.add(BrimeRexCommand(repository, analytics4))
        result.add(HomeCommand(repository))
        result.add(NewFromFavoritesLinkCommand(repository, analytics4, playerHelper))
        result.add(FollowedArtistsCommand(repository, analytics4))
        result.add(FollowArtistsListCommand(repository, analytics4))
        result.add(WatchEvdaZoCommand(repository))
        result.add(Sony360ShowsCommand(repository, analytics4, userStore))
        result.add(RecentlyAddedVideosCommand(repository, analytics4))
        result.add(BriteNexCommand(repository, analytics4, analyticsInterface))
        result.add(ArtistBrowseLinkCommand(repository, analytics4))
        result.add(SxmWelcomeLinkCommand(repository, userStore))
        // The list is wrapped read-only, so the chain cannot be changed after construction.
        return Collections.unmodifiableList(result)
    }

    /**
     * Returns false for a null link; otherwise it returns true as soon as any command's matches
     * accepts the lowercased link, and no command's handleUri is called.
     */
    fun canHandle(src: Uri?): Boolean {
        // The whole link is lowercased, path and query included, so a segment such as "ABC"
        // reaches the commands as "abc".
        val uri = normalizeUri(src) ?: return false
        return handlers.find { it.matches(uri) }?.let { true } ?: false
    }

    // Stops at the first handler that accepts the link.
    fun handle(src: Uri?) {
        // A null link is dropped without any command being consulted.
        val uri = normalizeUri(src) ?: return
        // The command that is found is thrown away, because only the effect of handleUri matters;
        // if every command returns false, nothing happens and no error is reported.
        handlers.find { it.handleUri(uri) }
    }

    // Lowercases the whole link so that matching ignores case.
    private fun normalizeUri(uri: Uri?) = uri?.let { Uri.parse(it.toString().lowercase(Locale.ROOT)) }
}
