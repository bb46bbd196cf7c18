/*
 * Compares, indexes and lists Status values held as ints numbered from 1.
 */
package com.google.android.datatransport.runtime.backends;

// Helpers for enum constants represented as ints, where 0 stands for null.
public final class BackendResponse$Status$EnumUnboxingSharedUtility {
  /**
   * Only thisVal is null-checked, so a zero otherVal just yields false.
   */
  public static boolean equals(int thisVal, int otherVal) {
    if (thisVal == 0) {
      throw new NullPointerException();
    }
    return thisVal == otherVal;
  }

  public static int ordinal(int thisVal) {
    if (thisVal == 0) {
      throw new NullPointerException();
    }
    // Values start at 1, so value 3 gives ordinal 2.
    return thisVal - 1;
  }

  public static final int[] $VALUES = { 1, 2, 3, 4, 5 };

  public static int[] values(int length) {
    int[] values = new int[length];
    // A length above 5 makes arraycopy throw IndexOutOfBoundsException.
    System.arraycopy($VALUES, 0, values, 0, length);
    return values;
  }
}
