/*
 * Base for map objects: a type id and a position, plus the update and draw steps every subclass
 * must supply.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public abstract class Entity {

   public int typeId;
   public int posX;
   public int posY;


   public abstract void update();

   public abstract void draw(Graphics g);
}
