package app.di2;

import tq.Module;
import lr.OriginatingElement;
import mr.SingletonComponent;
import vq.InstallIn;

@Module(
    includes = {
        RepositoryModule.class
    }
)
@OriginatingElement(topLevelClass = RepositoryModule.class)
@InstallIn(SingletonComponent.class)
public final class MediaModuleThree {}
