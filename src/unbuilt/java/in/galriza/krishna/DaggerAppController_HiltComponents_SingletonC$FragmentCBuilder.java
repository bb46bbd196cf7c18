/*
 * Collects the component levels a fragment component needs and keeps only the singleton and
 * activity references; the retained component passed in is not stored.
 */
package in.galriza.krishna;

public final class DaggerAppController_HiltComponents_SingletonC$FragmentCBuilder {
  public final DaggerAppController_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  public final DaggerAppController_HiltComponents_SingletonC$ActivityCImpl activityCImpl;

  public DaggerAppController_HiltComponents_SingletonC$FragmentCBuilder(
      DaggerAppController_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerAppController_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      DaggerAppController_HiltComponents_SingletonC$ActivityCImpl activityCImpl) {
    this.singletonCImpl = singletonCImpl;
    this.activityCImpl = activityCImpl;
  }
}
