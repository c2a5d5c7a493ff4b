/*
 * Shared sizes: scale converts map units to pixels, and GameCanvas sets both line heights from its
 * fonts.
 */
package unnamed;

public final class Metrics {

   public static int scale = 1;
   public static int lineHeight;
   public static int smallLineHeight;
}
