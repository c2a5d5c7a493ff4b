/*
 * Holds an item's id, name, kind, category, reference id, cost pair, icon frame and stat. draw
 * paints the icon frame through ItemRegistry's shared tile set.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A game item; kind -1 is the empty item.
 */
public class Item {

   public int id;
   public String name;
   public int kind;
   public int category;
   /**
    * A value of 0 or more makes ItemRegistry.nameOf show the referenced item's name instead of
    * this one.
    */
   public int refId;
   public int[] cost;
   public int icon;
   public int stat;


   public Item(int id, String name, int kind, int category, int refId, int[] cost, int icon, int stat) {
      this.id = id;
      this.name = name;
      this.kind = kind;
      this.category = category;
      this.refId = refId;
      this.cost = cost;
      this.icon = icon;
      this.stat = stat;
   }

   public final void draw(Graphics g, int x, int y, int anchor) {
      ItemRegistry.drawIcon(g, this.icon, x, y, anchor);
   }
}
