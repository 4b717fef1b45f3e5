package app.di2;

import dagger.Module;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

/**
 * Declares no bindings; it only brings ChapterModule into FragmentComponent.
 */
@Module(
    includes = {
        ChapterModule.class
    }
)
@OriginatingElement(topLevelClass = ChapterModule.class)
@InstallIn(FragmentComponent.class)
public final class ChapterModuleWrapper {}
