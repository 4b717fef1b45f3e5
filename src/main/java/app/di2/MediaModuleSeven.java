package app.di2;

import tq.Module;
import lr.OriginatingElement;
import vq.InstallIn;
import xq.c_2;

/**
 * Declares no bindings; it only brings ChapterModule into c_2.
 */
@Module(
    includes = {
        ChapterModule.class
    }
)
@OriginatingElement(topLevelClass = ChapterModule.class)
@InstallIn(c_2.class)
public final class MediaModuleSeven {}
