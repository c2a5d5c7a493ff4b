/*
 * Holds one MIDP font. drawString sets the colour and font on every call, so earlier Graphics
 * settings do not leak in. wrap splits text at spaces into lines that fit a pixel width, measured
 * with the same font.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * A MIDP font drawn in black; anchor 0 is left, 2 is centred on x, the top at y.
 */
public final class GameFont {

   public Font font;


   public GameFont(Font font) {
      this.font = font;
   }

   public final void drawString(Graphics g, String text, int x, int y, int anchor) {
      g.setColor(0);
      g.setFont(this.font);
      // Any anchor other than 2 falls back to top-left.
      g.drawString(text, x, y, anchor == 2 ? Graphics.TOP | Graphics.HCENTER : Graphics.TOP | Graphics.LEFT);
   }

   public final String[] wrap(String text, int width) {
      Vector lines = new Vector();
      String line = "";
      int start = 0;
      while(start < text.length()) {
         // Each space ends a word, so two spaces in a row give an empty word, and the extra space
         // is kept in the line.
         int end = text.indexOf(' ', start);
         if(end < 0) {
            end = text.length();
         }

         String word = text.substring(start, end);
         String longer = line.length() == 0 ? word : line + " " + word;
         // A line that is still empty always takes the next word, so a word wider than width
         // becomes a line of its own that overflows.
         if(line.length() > 0 && this.font.stringWidth(longer) > width) {
            lines.addElement(line);
            line = word;
         } else {
            line = longer;
         }

         start = end + 1;
      }

      // Empty text gives zero lines.
      if(line.length() > 0) {
         lines.addElement(line);
      }

      String[] result = new String[lines.size()];
      lines.copyInto(result);
      return result;
   }
}
