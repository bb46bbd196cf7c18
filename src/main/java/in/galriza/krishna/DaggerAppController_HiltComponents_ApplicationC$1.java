package in.galriza.krishna;

/**
 * Marker type of the component constructors' last parameter; only null is passed.
 */
final class DaggerAppController_HiltComponents_ApplicationC$1 {
  private DaggerAppController_HiltComponents_ApplicationC$1() {
  }
}
