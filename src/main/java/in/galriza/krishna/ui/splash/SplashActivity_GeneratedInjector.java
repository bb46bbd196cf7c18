/*
 * Declares the single call that injects dependencies into a splash activity instance.
 */
package in.galriza.krishna.ui.splash;

public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
