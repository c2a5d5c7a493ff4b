/*
 * Fills a rectangle in one colour and leaves that colour set on the Graphics.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class DrawUtil {

   public static void fillRect(int x, int y, int w, int h, int color, Graphics g) {
      g.setColor(color);
      g.fillRect(x, y, w, h);
   }
}
