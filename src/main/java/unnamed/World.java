/*
 * Static map state. init sizes the map in 24-unit cells from the screen and places the camp, the
 * hero and three BuildingSlots, each with a layer-0 sprite tied to its id. update and draw visit
 * the actors first, then layers 0 to 3. Each list is walked from its last element to its first, so
 * an entity can remove itself during its own call without another being skipped.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;

/**
 * The map: the camp, the actors on it and four layers of sprites, in cells of 24.
 */
public final class World {

   public static final int heroId = 1;
   public static int mapWidth;
   public static int mapHeight;
   public static Vector actors = new Vector();
   public static Vector layer0Sprites = new Vector();
   public static Vector layer1Sprites = new Vector();
   public static Vector layer2Sprites = new Vector();
   public static Vector layer3Sprites = new Vector();
   /**
    * Holds the same Vector objects as the four fields, so elements added to a field are seen here;
    * reassigning a field would break that link.
    */
   private static final Vector[] layers = {layer0Sprites, layer1Sprites, layer2Sprites, layer3Sprites};


   public static void init() {
      // Map size in cells uses the scaled cell; e.g. width 240 at scale 1 gives 10 columns.
      mapWidth = GameCanvas.screenWidth / (24 * Metrics.scale);
      mapHeight = GameCanvas.screenHeight / (24 * Metrics.scale);
      Camp.x = 0;
      Camp.y = 1;
      Camp.width = 3;
      Camp.height = 3;
      Figure hero = new Figure();
      hero.id = heroId;
      hero.kind = 7;
      // Positions are unscaled: the camp at 0,1 with size 3 puts the hero at x 36 and y 116, just
      // below the camp.
      hero.posX = (Camp.x + Camp.width / 2) * 24 + 12;
      hero.posY = (Camp.y + Camp.height) * 24 + 20;
      actors.addElement(hero);
      for(int i = 0; i < 3; i++) {
         // Slot ids follow heroId, so they are 2, 3 and 4.
         BuildingSlot slot = new BuildingSlot(heroId + 1 + i, (byte)i, (byte)0);
         slot.resetPosition();
         actors.addElement(slot);
         AnimatedSprite sprite = new AnimatedSprite();
         sprite.animationId = 2;
         sprite.targetId = slot.id;
         layer0Sprites.addElement(sprite);
      }
   }

   public static Figure findActor(int id) {
      for(int i = 0; i < actors.size(); i++) {
         Figure actor = (Figure)actors.elementAt(i);
         if(actor.id == id) {
            return actor;
         }
      }

      return null;
   }

   /**
    * Outside the camp's cells and inside the map. The x >= 0 and y >= 0 tests are needed because
    * -10/24 truncates to column 0; e.g. (30,30) is column 1, row 1 in the camp, so it is not
    * walkable.
    */
   public static boolean isWalkable(int x, int y) {
      int column = x / 24;
      int row = y / 24;
      return x >= 0 && y >= 0 && column < mapWidth && row < mapHeight
            && (column < Camp.x || column >= Camp.x + Camp.width || row < Camp.y || row >= Camp.y + Camp.height);
   }

   public static void update() {
      for(int i = actors.size() - 1; i >= 0; i--) {
         ((Entity)actors.elementAt(i)).update();
      }

      for(int layer = 0; layer < layers.length; layer++) {
         for(int i = layers[layer].size() - 1; i >= 0; i--) {
            ((Entity)layers[layer].elementAt(i)).update();
         }
      }
   }

   public static void draw(Graphics g) {
      int scale = Metrics.scale;
      DrawUtil.fillRect(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight, 5933626, g);
      // The camp is drawn in scaled pixels over the background, while actor positions stay in
      // 24-unit cells.
      DrawUtil.fillRect(Camp.x * 24 * scale, Camp.y * 24 * scale, Camp.width * 24 * scale, Camp.height * 24 * scale, 10123850, g);
      // Actors are drawn before the layers, so layer sprites appear over them.
      for(int i = actors.size() - 1; i >= 0; i--) {
         ((Entity)actors.elementAt(i)).draw(g);
      }

      for(int layer = 0; layer < layers.length; layer++) {
         for(int i = layers[layer].size() - 1; i >= 0; i--) {
            ((Entity)layers[layer].elementAt(i)).draw(g);
         }
      }
   }
}
