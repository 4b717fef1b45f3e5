/*
 * Hilt installs this entry point in FragmentComponent, so the fragment component implements it and
 * the base fragment can cast generatedComponent() to it.
 */
package app.subscription.mailing;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/** Entry point through which BaseSubscriptionMailingFragment injects the mailing-list fragment. */
@OriginatingElement(topLevelClass = SubscriptionMailingFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SubscriptionMailingFragmentInjector {
    void inject(SubscriptionMailingFragment fragment);
}
