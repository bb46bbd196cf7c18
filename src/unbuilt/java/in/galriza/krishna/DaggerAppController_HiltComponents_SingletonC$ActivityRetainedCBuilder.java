/*
 * Keeps the singleton component so that an activity-retained component can be built on top of it;
 * it stores only that one reference.
 */
package in.galriza.krishna;

public final class DaggerAppController_HiltComponents_SingletonC$ActivityRetainedCBuilder {
  public final DaggerAppController_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  public DaggerAppController_HiltComponents_SingletonC$ActivityRetainedCBuilder(DaggerAppController_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    this.singletonCImpl = singletonCImpl;
  }
}
