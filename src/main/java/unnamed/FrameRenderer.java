/*
 * Supplies the rendering hooks for GameCanvas, which makes one instance and calls drawFrame for
 * its confirm dialog. drawFrame fills the box and then outlines it with nested rectangles, each
 * inset by one more pixel. Every other hook returns at once, and getState returns 0.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * Draws the frames of the popups; no screen calls the other hooks, so their bodies are empty.
 */
public final class FrameRenderer implements RenderCallbacks {

   public final void drawPanel(Graphics g, int x, int y, int w, int h, PanelStyle part, boolean tiled) {
   }

   public final void drawBox(Graphics g, int x, int y, int w, int h, int radius, int color, int fill) {
   }

   public final void drawComplex(Graphics g, int x, int y, int w, int h, int columns, int rows, int cellSize, int selected, int scroll, int color, int fill, int[] values, int[] icons, String emptyText) {
   }

   public final void drawStatus(Graphics g, MenuItem player, MenuItem system, MenuItem nav) {
   }

   public final void drawRect(Graphics g, int x, int y, int w, int h) {
   }

   public final void refresh() {
   }

   public final void dismiss() {
   }

   public final void drawHighlight(Graphics g, CitySlot city) {
   }

   public final void drawEntity(Graphics g, CitySlot city) {
   }

   public final void drawSelection(Graphics g, CitySlot city) {
   }

   public final void drawEntityState(Graphics g, CitySlot city, boolean onKey) {
   }

   public final void drawBackground(Graphics g) {
   }

   public final void clear() {
   }

   /**
    * Always 0; no field of this class holds any state.
    */
   public final int getState() {
      return 0;
   }

   public final void setListener(CityMenu listener) {
   }

   public final void drawArrow(Graphics g, int x, int y, int size, boolean tiled) {
   }

   public final void drawFrame(Graphics g, int x, int y, int w, int h, int thickness) {
      // The fill comes first so the outlines drawn after it stay visible.
      DrawUtil.fillRect(x, y, w, h, 15259824, g);
      g.setColor(6307872);
      // The loop is inclusive, so thickness 0 still draws one outline. Each drawRect covers width
      // + 1 pixels, hence the -1: with thickness 2 and w 100, the outlines are 99, 97 and 95 wide
      // at x, x+1 and x+2, a band three pixels deep.
      for(int i = 0; i <= thickness; i++) {
         g.drawRect(x + i, y + i, w - 1 - 2 * i, h - 1 - 2 * i);
      }
   }

   public final void drawShadow(Graphics g, int x, int y, int w, int h) {
   }

   public final void drawGrid(Graphics g, int x, int y, int w, int h, int radius) {
   }

   public final void drawText(Graphics g, String label, int x, int y, int anchor) {
   }

   public final void drawLine(Graphics g, int x, int y, int w, int h) {
   }

   public final void setTheme(int theme) {
   }

   public final void drawSlot(Graphics g, int x, int y, int w, int h, int cellSize, int rows, int columns, int margin, String label, int state, int color) {
   }

   public final void drawIcons(Graphics g, int x, int y, int count, boolean highlight, int maxValue, int[] icons) {
   }

   public final void drawForeground(Graphics g) {
   }

   public final void drawCursor(Graphics g, int x, int y) {
   }

   public final void drawHeader(Graphics g, String title, String subtitle, String action) {
   }

   public final void setMode(int mode) {
   }

   public final void onShow() {
   }

   public final void onClose() {
   }

   public final void layout() {
   }

   public final void invalidate() {
   }

   public final void drawBar(Graphics g, int x, int y, int w, int h) {
   }

   public final void reset() {
   }

   public final void bind(MenuItem items, MenuItem navBar, MenuItem systemBar) {
   }

   public final void drawOverlay(Graphics g) {
   }

   public final void drawItems(Graphics g, MenuItem items, MenuItem navBar, MenuItem systemBar) {
   }

   public final void drawMarker(Graphics g, int x, int y, int w, int h) {
   }

   public final void drawToggle(Graphics g, int x, int y, int w, int h) {
   }

   public final void drawNumber(Graphics g, int x, int y, int w, int h) {
   }

   public final void drawList(Graphics g, Vector list, int x, int y) {
   }

   public final void drawBadge(Graphics g, int x, int y, int w, int h) {
   }
}
