/*
 * Holds the DropAnimationView attribute id array, filled once when the class loads.
 */
package in.galriza.krishna;

public final class R$styleable {
    public static final int[] DropAnimationView;

    static {
        DropAnimationView = new int[] { 2130968970, 2130969097, 2130969101, 2130969151, 2130969158, 2130969344, 2130969345 };
    }
}
