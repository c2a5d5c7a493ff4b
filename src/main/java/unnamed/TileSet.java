/*
 * Draws fixed-size tiles cut from one image. tileCount is the number of tile rows the image height
 * holds. drawTile and drawTileUnchecked take an index that selects a row in the first column,
 * while drawCell and drawCellAnchored take a column and row in a grid.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class TileSet {

   public int tileWidth;
   public int tileHeight;
   public int tileCount;
   public Image image;


   public TileSet(Image image, int tileWidth, int tileHeight) {
      this.image = image;
      this.tileWidth = tileWidth;
      this.tileHeight = tileHeight;
      // Integer division drops a partial tile. For example, a 170-pixel-high image with 20-pixel
      // tiles gives 8.
      this.tileCount = image.getHeight() / tileHeight;
   }

   public static TileSet load(String path, int tileWidth, int tileHeight) {
      return new TileSet(Images.load(path), tileWidth, tileHeight);
   }

   public final void drawTile(int index, int x, int y, int transform, int anchor, Graphics g) {
      // Indices outside 0 to tileCount - 1 draw nothing.
      if(index >= 0 && index < this.tileCount) {
         g.drawRegion(this.image, 0, index * this.tileHeight, this.tileWidth, this.tileHeight, transform, x, y, anchor);
      }

   }

   /**
    * No range check is done, and the anchor is fixed at 0, which Graphics treats as top-left.
    */
   public final void drawTileUnchecked(int index, int x, int y, int transform, Graphics g) {
      g.drawRegion(this.image, 0, index * this.tileHeight, this.tileWidth, this.tileHeight, transform, x, y, 0);
   }

   public final void drawCell(int column, int row, int x, int y, Graphics g) {
      // Only column is range-checked, and the check is against tileCount. row is passed through
      // unchanged.
      if(column >= 0 && column < this.tileCount) {
         g.drawRegion(this.image, column * this.tileWidth, row * this.tileHeight, this.tileWidth, this.tileHeight, 0, x, y, 0);
      }

   }

   public final void drawCellAnchored(int column, int row, int x, int y, int anchor, Graphics g) {
      if(column >= 0 && column < this.tileCount) {
         g.drawRegion(this.image, column * this.tileWidth, row * this.tileHeight, this.tileWidth, this.tileHeight, 0, x, y, anchor);
      }

   }
}
