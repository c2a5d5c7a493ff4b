/*
 * An item with kind 0, category 0, no reference (refId -1) and stat 0, plus a level stored as a
 * byte.
 */
package unnamed;

public final class LeveledItem extends Item {

   public byte level;


   public LeveledItem(int id, String name, int[] cost, int icon, int level) {
      super(id, name, 0, 0, -1, cost, icon, 0);
      this.level = (byte)level;
   }
}
