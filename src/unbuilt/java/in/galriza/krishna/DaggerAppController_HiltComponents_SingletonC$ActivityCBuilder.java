/*
 * Holds the singleton and activity-retained components so that an activity component can later be
 * made from both of them; the retained component's activityComponentBuilder creates a new one on
 * each call.
 */
package in.galriza.krishna;

public final class DaggerAppController_HiltComponents_SingletonC$ActivityCBuilder {
  public final DaggerAppController_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  public final DaggerAppController_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

  public DaggerAppController_HiltComponents_SingletonC$ActivityCBuilder(
      DaggerAppController_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerAppController_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl) {
    // Both references are stored exactly as given, with no null check.
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
  }
}
