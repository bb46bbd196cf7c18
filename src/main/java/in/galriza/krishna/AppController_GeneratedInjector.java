/*
 * Contract that a component implements to inject dependencies into an AppController instance.
 */
package in.galriza.krishna;

public interface AppController_GeneratedInjector {
  void injectAppController(AppController appController);
}
