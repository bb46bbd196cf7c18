/*
 * Declares the one call a component uses to inject dependencies into a PlayerFragment.
 */
package in.galriza.krishna.ui.home.player;

public interface PlayerFragment_GeneratedInjector {
  void injectPlayerFragment(PlayerFragment playerFragment);
}
