package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A figure on the map, drawn as the icon frame of its kind standing on its position.
 */
public class Figure extends Actor {

   public byte kind;
   public int offsetY;


   public void update() {
   }

   public void draw(Graphics g) {
      // Map units become pixels here through Metrics.scale.
      this.drawAt(g, this.posX * Metrics.scale, this.posY * Metrics.scale, true);
   }

   public final void drawAt(Graphics g, int x, int y, boolean shadow) {
      if(shadow) {
         g.setColor(2105376);
         // An ellipse 18 by 6 units centred under the feet; at scale 2 it is 36 by 12 px.
         g.fillArc(x - 9 * Metrics.scale, y - 3 * Metrics.scale, 18 * Metrics.scale, 6 * Metrics.scale, 0, 360);
      }

      // kind selects the icon frame.
      ItemRegistry.drawIcon(g, this.kind, x, y, Graphics.BOTTOM | Graphics.HCENTER);
   }
}
