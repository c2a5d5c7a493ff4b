/*
 * A menu cell for a ResearchTask. paint draws the item being researched with a progress bar under
 * it. When info is on and this is the selected slot, showInfo lists the progress, the item name
 * with a category prefix, an optional note, and then either stat text or a level.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

final class ResearchProgressButton extends MenuItem {

   private final ResearchTask research;
   private final int slotIndex;
   private final int displayMode;


   ResearchProgressButton(CityScreen screen, String label, Action action, ResearchTask research, int slotIndex, int displayMode) {
      super(label, action);
      this.research = research;
      this.slotIndex = slotIndex;
      this.displayMode = displayMode;
   }

   public final void paint(Graphics g, int x, int y) {
      Item item = ItemRegistry.get(this.research.itemId);
      item.draw(g, x + SlotPopup.cellSize / 2, y + SlotPopup.cellSize / 2, Graphics.HCENTER | Graphics.VCENTER);
      DrawUtil.fillRect(x + 3, y + SlotPopup.cellSize - 3 * Metrics.scale, SlotPopup.cellSize - 5, 2 * Metrics.scale, 1, g);
      // The bar's background spans cellSize - 5, and the foreground shrinks with remaining. For
      // example, cellSize 40 and remaining 30 give 35 - 30 * 35 / 100 = 25 pixels.
      DrawUtil.fillRect(x + 3, y + SlotPopup.cellSize - 3 * Metrics.scale, SlotPopup.cellSize - 5 - this.research.remaining * (SlotPopup.cellSize - 5) / 100, 2 * Metrics.scale, 11907085, g);
   }

   public final void showInfo() {
      if(SlotPopup.infoEnabled && this.slotIndex == SlotPopup.selectedSlot) {
         Item item = ItemRegistry.get(this.research.itemId);
         SlotPopup.clearInfo();
         // Progress is shown as 100 - remaining, so remaining is the percentage still to go.
         SlotPopup.addInfo(Texts.progressLabel + (100 - this.research.remaining) + "%");
         String prefix = "";
         // Categories 20 and 10 get their own name prefix, and any other category gets none.
         if(item.category == 20) {
            prefix = Texts.categoryPrefix20;
         } else if(item.category == 10) {
            prefix = Texts.categoryPrefix10;
         }

         SlotPopup.addInfo(prefix + ItemRegistry.nameOf(item));
         if(this.research.note != null && !this.research.note.equals("")) {
            SlotPopup.addInfo(this.research.note);
         }

         // Mode 0 shows stat text. Any other mode shows a level, which is left out when refId is
         // -2.
         if(this.displayMode == 0) {
            SlotPopup.addInfo(Texts.statLabels[2] + ": " + ItemRegistry.statText(item));
         } else {
            byte level;
            if(item.refId != -2) {
               // a non-negative reference points at the item that carries the level
               if(item.refId >= 0) {
                  level = ((LeveledItem)ItemRegistry.get(item.refId)).level;
               } else {
                  // A negative refId other than -2 means the item itself carries the level.
                  level = ((LeveledItem)item).level;
               }

               SlotPopup.addInfo(Texts.statLabels[2] + ": " + level);
            }

         }
      }
   }
}
