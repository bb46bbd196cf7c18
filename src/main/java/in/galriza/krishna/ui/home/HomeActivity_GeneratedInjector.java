/*
 * Declares the one call a component uses to inject dependencies into a HomeActivity.
 */
package in.galriza.krishna.ui.home;

public interface HomeActivity_GeneratedInjector {
  void injectHomeActivity(HomeActivity homeActivity);
}
