/*
 * Four fixed integer constants, numbered zero through three in declaration order.
 */
package sasuke.thunderou.skirt;

public class BR {
  public static final int _all = 0;

  public static final int adapter = 1;

  public static final int cringe = 2;

  public static final int cringeItem = 3;
}
