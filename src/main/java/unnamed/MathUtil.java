/*
 * random(n) gives a value from 0 to n-1, and 0 instead of an exception when n is zero or less.
 */
package unnamed;

import java.util.Random;

public final class MathUtil {

   private static Random random = new Random();


   public static int random(int n) {
      return n <= 0 ? 0 : random.nextInt(n);
   }

   public static int abs(int value) {
      return value < 0 ? -value : value;
   }
}
