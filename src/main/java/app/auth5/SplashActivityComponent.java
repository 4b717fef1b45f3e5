package app.auth5;

import net.bravatec.livephish.ui.activity.splash.SplashActivity;
import nr.e_2;

@lr.a_2(topLevelClass = SplashActivity.class)
@e_2
@vq.e_2(xq.a_2.class)
public interface SplashActivityComponent {
  /**
   * Fills the given splash activity's dependency fields; call before using them.
   */
  void inject(SplashActivity activity);
}
