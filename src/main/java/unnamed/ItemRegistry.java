/*
 * get scans a fixed array in order. The icon tiles and the animations are each loaded once, on
 * first use, from files under Texts.resourcePath().
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The items and animations of the game, made in code.
 */
public final class ItemRegistry {

   /**
    * Returned by get for any id that is not in items, so callers never receive null.
    */
   private static final Item empty = new Item(0, "", -1, 0, -1, new int[2], -1, 0);
   private static final Item[] items = {
      new LeveledItem(1, "Swordsman", new int[]{100, 0}, 3, 2),
      new LeveledItem(2, "Archer", new int[]{150, 20}, 4, 1),
      new Item(3, "Sharp blades", 1, 20, 1, new int[]{200, 0}, 5, 0),
      new Item(4, "Masonry", 1, 10, -2, new int[]{300, 10}, 6, 10)};
   private static TileSet icons;
   private static Animation[] animations;


   /**
    * Linear scan where the first match wins; an unknown id such as -1 gets the empty item.
    */
   public static Item get(int id) {
      for(int i = 0; i < items.length; i++) {
         if(items[i].id == id) {
            return items[i];
         }
      }

      return empty;
   }

   public static String nameOf(Item item) {
      // Example: Masonry has refId -2, so its own name is used, while an item with refId 1 would
      // show Swordsman.
      return item.refId >= 0 ? get(item.refId).name : item.name;
   }

   public static String statText(Item item) {
      // Example: stat 10 gives +10%.
      return "+" + item.stat + "%";
   }

   public static void drawIcon(Graphics g, int frame, int x, int y, int anchor) {
      if(icons == null) {
         // Tiles are 24 scaled units square, so with scale 2 each frame is a 48-pixel tile.
         icons = TileSet.load(Texts.resourcePath() + "/icons.png", 24 * Metrics.scale, 24 * Metrics.scale);
      }

      icons.drawTile(frame, x, y, 0, anchor, g);
   }

   /**
    * Animation 1 marks a tap on the map, animation 2 the arrival of a building slot.
    */
   public static Animation getAnimation(int id) {
      if(animations == null) {
         // Both animations share one image, one set of parts and one set of frames; they differ
         // only in their sequence.
         Image image = Images.load(Texts.resourcePath() + "/anim.png");
         AnimationPart[] parts = {new AnimationPart(0, 0, 0, 8, 8), new AnimationPart(1, 8, 0, 16, 16)};
         AnimationFrame[] frames = {new AnimationFrame(new byte[]{0}, new byte[]{-4}, new byte[]{-4}), new AnimationFrame(new byte[]{1}, new byte[]{-8}, new byte[]{-8})};
         // Each sequence entry is a frame index. Frame 0 shows the 8-pixel part offset by -4, and
         // frame 1 shows the 16-pixel part offset by -8, each by half its size.
         animations = new Animation[]{new Animation(image, parts, frames, new byte[]{0, 0, 1, 1, 0, 0, 1, 1}), new Animation(image, parts, frames, new byte[]{1, 1, 1, 0, 0, 0, 1, 1, 1, 0, 0, 0})};
      }

      // Ids are 1-based: 1 and 2 return an animation, while 0 or 3 return null.
      return id >= 1 && id <= animations.length ? animations[id - 1] : null;
   }
}
