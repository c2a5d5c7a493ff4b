/*
 * Lays a Vector of MenuItems out as a grid of square cells, with as many columns as the screen
 * width allows, and lists text lines for the selection under the grid. show() computes the layout,
 * makes this the canvas popup and selects cell 0. Each selection change empties the shared info
 * list and asks every item to showInfo again, so items add their own lines through addInfo. Keys
 * or a tap move the selection. Select activates the item in the selected cell, and Back clears the
 * popup.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;

/**
 * A framed grid of item cells with info lines for the selected one below.
 */
public final class SlotPopup extends Popup {

   public static int cellSize = 45 * Metrics.scale;
   public static boolean infoEnabled = true;
   public static int selectedSlot;
   private static SlotPopup instance;
   /**
    * Static, so items can add lines without holding the popup; select() empties it before the
    * items refill it.
    */
   static Vector info = new Vector();
   private Vector items = new Vector();
   private int columns;
   private int left;
   private int top;
   private int width;


   public static SlotPopup getInstance() {
      return instance == null ? (instance = new SlotPopup()) : instance;
   }

   /**
    * Button ids 0 and 1 come back through onButton, where 0 means Select and anything else means
    * Back.
    */
   private SlotPopup() {
      this.leftButton = new MenuItem(Texts.selectLabel, 0, this);
      this.rightButton = new MenuItem(Texts.backLabel, 1, this);
   }

   public static void clearInfo() {
      info.removeAllElements();
   }

   public static void addInfo(String text) {
      info.addElement(text);
   }

   public final void show(Vector items) {
      this.items = items;
      // At least one column fits in the width less a 20-unit margin; e.g. scale 1 and width 240
      // give (240-20)/45 = 4 columns, width 4*45+10 = 190 and left (240-190)/2 = 25.
      this.columns = Math.max(1, (GameCanvas.screenWidth - 20 * Metrics.scale) / cellSize);
      this.width = this.columns * cellSize + 10 * Metrics.scale;
      this.left = (GameCanvas.screenWidth - this.width) / 2;
      this.top = 10 * Metrics.scale;
      GameCanvas.popup = this;
      this.select(0);
   }

   private void select(int slot) {
      selectedSlot = slot;
      clearInfo();
      for(int i = 0; i < this.items.size(); i++) {
         ((MenuItem)this.items.elementAt(i)).showInfo();
      }
   }

   public final void onButton(int id) {
      if(id == 0) {
         ((MenuItem)this.items.elementAt(selectedSlot)).activate();
      } else {
         GameCanvas.popup = null;
      }
   }

   /**
    * Runs the base soft-button check first; then at most one key or a tap is read per call, in
    * this order.
    */
   public final void handleInput() {
      super.handleInput();
      int slot = selectedSlot;
      if(GameCanvas.isKeyPressed(4)) {
         --slot;
      } else if(GameCanvas.isKeyPressed(6)) {
         ++slot;
      } else if(GameCanvas.isKeyPressed(2)) {
         slot -= this.columns;
      } else if(GameCanvas.isKeyPressed(8)) {
         slot += this.columns;
      } else if(GameCanvas.isKeyPressed(5)) {
         this.onButton(0);
         return;
      } else if(GameCanvas.pointerPressed) {
         // Maps the tap to a cell inside the 5-unit inner margin; e.g. left 25, scale 1, x 80
         // gives (80-25-5)/45 = 1.
         int column = (GameCanvas.pressX - this.left - 5 * Metrics.scale) / cellSize;
         int row = (GameCanvas.pressY - this.top - 5 * Metrics.scale) / cellSize;
         int cell = row * this.columns + column;
         // Division truncates toward zero, so a tap just left of or above the grid would give
         // column or row 0; the explicit margin checks reject it.
         if(GameCanvas.pressX < this.left + 5 * Metrics.scale || GameCanvas.pressY < this.top + 5 * Metrics.scale || column >= this.columns || cell >= this.items.size()) {
            return;
         }

         // The first tap on a cell selects it, and a tap on the already selected cell acts as
         // Select.
         if(cell == selectedSlot) {
            this.onButton(0);
            return;
         }

         slot = cell;
      }

      // Moves past either end are dropped, not wrapped. Because slot is a linear index, moving
      // right from the last column lands on the next row's first cell.
      if(slot != selectedSlot && slot >= 0 && slot < this.items.size()) {
         this.select(slot);
      }
   }

   public final void paint(Graphics g) {
      GameCanvas.drawDimmer(g);
      // Rows are rounded up; e.g. 5 items in 4 columns make 2 rows.
      int rows = (this.items.size() + this.columns - 1) / this.columns;
      int gridHeight = rows * cellSize;
      // The frame height reserves room for five info lines under the grid.
      GameCanvas.frameRenderer.drawFrame(g, this.left, this.top, this.width, gridHeight + 15 * Metrics.scale + 5 * Metrics.smallLineHeight, 2);
      for(int i = 0; i < this.items.size(); i++) {
         int x = this.left + 5 * Metrics.scale + i % this.columns * cellSize;
         int y = this.top + 5 * Metrics.scale + i / this.columns * cellSize;
         if(i == selectedSlot) {
            DrawUtil.fillRect(x, y, cellSize, cellSize, 10543802, g);
         }

         ((MenuItem)this.items.elementAt(i)).paint(g, x, y);
      }

      for(int i = 0; i < info.size(); i++) {
         GameCanvas.smallFont.drawString(g, (String)info.elementAt(i), this.left + 8 * Metrics.scale, this.top + 10 * Metrics.scale + gridHeight + i * Metrics.smallLineHeight, 0);
      }

      // Called last, so the button bar is drawn over the popup with translation and clip reset.
      super.paint(g);
   }
}
