package player.widget;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

import net.bravatec.player_widget.PlaybackWidgetProvider;

/**
 * PlaybackWidgetBase casts the application component to this type to inject the widget provider.
 */
@OriginatingElement(topLevelClass = PlaybackWidgetProvider.class)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface WidgetInjector {

    void inject(PlaybackWidgetProvider widget);
}
