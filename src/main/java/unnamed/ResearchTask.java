/*
 * One research slot: the item being researched, a remaining count and a note that may be null.
 */
package unnamed;

public final class ResearchTask {

   public int itemId;
   public int remaining;
   public String note;


   public ResearchTask(int itemId, int remaining, String note) {
      this.itemId = itemId;
      this.remaining = remaining;
      this.note = note;
   }
}
