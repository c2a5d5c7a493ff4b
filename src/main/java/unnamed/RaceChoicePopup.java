/*
 * A single shared modal popup. It shows a description panel, a title with a preview actor, and a
 * tile-framed list of MenuItems that can be scrolled. show fills it in and installs it as
 * GameCanvas.popup. handleInput turns keys and pointer drags into selection, drag scrolling and
 * flings. tick applies fling velocity, brakes overshoot and eases scroll toward targetScroll.
 * choose clears either the popup or every menu, as closeAll says, and then activates the selected
 * item. The left button calls choose and the right button closes the popup.
 */
package unnamed;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import main.GameCanvas;

public final class RaceChoicePopup extends Popup {
   private static RaceChoicePopup instance;
   private int previewId;
   private int left;
   private int top;
   private int width;
   private int height;
   private int listX;
   private int listY;
   private int listWidth;
   private int listHeight;
   private int rowHeight;
   private int selected;
   /**
    * Tiles of 20 by 20 scaled units stacked in one image column. paint uses tiles 0 to 7 for the
    * corners, edges and sides of the list frame.
    */
   public static TileSet frameTiles;
   private Vector items = new Vector();
   private String title;
   private String[] descriptionLines;
   /**
    * Runs parallel to items. true makes choose close every menu, and false closes only this popup.
    */
   private boolean[] closeAll;
   private int dragStartScroll = 0;
   /**
    * Pointer y and tick, sampled on every second tick of a drag. On release they are compared with
    * the pointer to detect a flick.
    */
   private int flickStartY;
   /**
    * Ticks left before a short tap turns into choose. 0 means nothing is pending.
    */
   private int closeDelay;
   private int lastPointerY;
   private boolean tracking = false;
   /**
    * Set when a press lands while a fling is still moving. It keeps that press from clearing
    * dragged in the hold check.
    */
   private boolean stoppedFling = false;
   private long pressTick;
   private long tick;
   private long flickTick;
   /**
    * Fling speed. Inside the range, scroll advances by a tenth of it each tick.
    */
   private int velocity;
   private int targetScroll;
   /**
    * paint draws at scroll, and the easing in tick moves scroll toward targetScroll. Both are
    * pixels down from the top of the list content.
    */
   private int scroll;
   /**
    * Sixteenths of a pixel carried between easing steps, kept to the low 4 bits.
    */
   private int scrollRemainder;
   private int scrollStep;
   private int maxScroll;


   static {
      try {
         frameTiles = new TileSet(Image.createImage(Texts.resourcePath() + "/race/popup/tile0.png"), 20 * Metrics.scale, 20 * Metrics.scale);
      } catch (IOException e) {
         e.printStackTrace();
      }

   }

   public static RaceChoicePopup getInstance() {
      return instance == null?(instance = new RaceChoicePopup()):instance;
   }

   public RaceChoicePopup() {
      this.width = 200 * Metrics.scale;
      this.height = 190 * Metrics.scale;
      this.left = (GameCanvas.screenWidth - this.width) / 2;
      this.top = (GameCanvas.screenHeight - this.height) / 2;
      this.listY = 70 * Metrics.scale;
      this.listWidth = 120 * Metrics.scale;
      this.listX = this.width - this.listWidth - 12 * Metrics.scale;
      this.rowHeight = 30 * Metrics.scale;
      // The list holds three rows plus 10 scaled units of padding above and below, matching the
      // 10-unit row origin used in paint and in the hit tests. At scale 1 this gives rowHeight 30
      // and listHeight 110.
      this.listHeight = this.rowHeight * 3 + 20 * Metrics.scale;
      this.leftButton = new MenuItem(Texts.selectLabel, 0, this);
      this.rightButton = new MenuItem(Texts.backLabel, 1, this);
   }

   public final void onButton(int id) {
      switch(id) {
      case 0:
         this.choose();
         return;
      case 1:
         GameCanvas.popup = null;
         return;
      default:
      }
   }

   /**
    * Resets selection, scroll, velocity and any pending tap. It must run before paint, because
    * descriptionLines is unset until then.
    */
   public final void show(Vector items, int previewId, String title, String description, boolean[] closeAll) {
      this.items = items;
      this.selected = this.closeDelay = this.velocity = this.scroll = this.targetScroll = 0;
      this.closeAll = closeAll;
      this.previewId = previewId;
      // Content height minus the visible height, which is the list height less its padding. At
      // scale 1, 5 items give 150 - 90 = 60. 3 items give 0, and fewer items are clamped to 0.
      this.maxScroll = items.size() * this.rowHeight - (this.listHeight - 20 * Metrics.scale);
      if(this.maxScroll < 0) {
         this.maxScroll = 0;
      }

      this.title = title;
      this.descriptionLines = GameCanvas.wrapFont.wrap(description, this.width - 50 * Metrics.scale);
      GameCanvas.popup = this;
   }

   public final void tick() {
      // A tap sets this to 5, so choose fires on the fifth tick after the release.
      if(this.closeDelay > 0) {
         --this.closeDelay;
         if(this.closeDelay == 0) {
            this.choose();
         }
      }

      // a fling slows down, harder once it runs past either end of the list
      if(this.velocity != 0) {
         // Past either end, velocity loses a quarter and scroll moves by a twentieth of it. The
         // fling stops once velocity / 10 is at most 1. For example, 200 becomes 150 and moves
         // scroll by 7.
         if(this.scroll < 0 || this.scroll > this.maxScroll) {
            this.velocity -= this.velocity / 4;
            this.scroll += this.velocity / 20;
            if(this.velocity / 10 <= 1) {
               this.velocity = 0;
            }
         }

         // Overshoot is capped at half the list height past either end, where the fling stops. The
         // later line sets targetScroll to scroll, so the pull back to the end comes from the
         // at-rest branches on the next tick.
         if(this.scroll < 0) {
            if(this.scroll < -this.listHeight / 2) {
               this.scroll = -this.listHeight / 2;
               this.targetScroll = 0;
               this.velocity = 0;
            }
         } else if(this.scroll > this.maxScroll) {
            if(this.scroll > this.maxScroll + this.listHeight / 2) {
               this.scroll = this.maxScroll + this.listHeight / 2;
               this.targetScroll = this.maxScroll;
               this.velocity = 0;
            }
         } else {
            this.scroll += this.velocity / 10;
         }

         // During a fling, targetScroll tracks scroll, so the easing step below does nothing.
         this.targetScroll = this.scroll;
         // Velocity decays by a tenth each tick and becomes 0 once its magnitude is under 10. For
         // example, 100 goes to 90, 81, 73 and so on.
         this.velocity -= this.velocity / 10;
         if(this.velocity / 10 == 0) {
            this.velocity = 0;
         }
      } else if(this.scroll < 0) {
         this.targetScroll = 0;
      } else if(this.scroll > this.maxScroll) {
         this.targetScroll = this.maxScroll;
      }

      // ease towards the target in 1/16 steps, keeping the remainder
      if(this.scroll != this.targetScroll) {
         // Subtraction binds before the shift, so this is the gap times 4, in sixteenths. Each
         // tick therefore moves about a quarter of the gap: a gap of 40 with no remainder moves
         // scroll by 10.
         this.scrollStep = this.targetScroll - this.scroll << 2;
         this.scrollRemainder += this.scrollStep;
         this.scroll += this.scrollRemainder >> 4;
         // The mask keeps 0 to 15 even for negative sums, so small gaps still close. A gap of 1
         // adds 4 per tick and moves scroll on the fourth tick.
         this.scrollRemainder &= 0xf;
      }

   }

   public final void handleInput() {
      super.handleInput();
      ++this.tick;
      boolean moved = false;
      // Keys 2 and 8 move the selection up and down and wrap at both ends.
      if(GameCanvas.isKeyPressed(2)) {
         --this.selected;
         if(this.selected < 0) {
            this.selected = this.items.size() - 1;
         }

         moved = true;
      } else if(GameCanvas.isKeyPressed(8)) {
         ++this.selected;
         if(this.selected >= this.items.size()) {
            this.selected = 0;
         }

         moved = true;
      }

      if(GameCanvas.pointerPressed) {
         this.lastPointerY = GameCanvas.pressY;
         this.stoppedFling = false;
         // A press inside the list consumes the event and starts tracking from the current target.
         // If a fling is moving, the press is marked in stoppedFling.
         if(GameCanvas.isPointerIn(this.left + this.listX, this.top + this.listY, this.listWidth, this.listHeight)) {
            if(this.velocity != 0) {
               this.stoppedFling = true;
            }

            GameCanvas.pointerPressed = false;
            this.dragStartScroll = this.targetScroll;
            this.pressTick = this.tick;
            this.tracking = true;
         }
      }

      if(this.tracking) {
         // Pointer movement since the previous call. It is positive when the pointer moves up,
         // which scrolls the content forward.
         int delta = this.lastPointerY - GameCanvas.pointerY;
         this.lastPointerY = GameCanvas.pointerY;
         long held = this.tick - this.pressTick;
         if(GameCanvas.pointerDragged) {
            // Resampling the flick origin every second tick means the release measures only the
            // most recent movement.
            if(this.tick % 2L == 0L) {
               this.flickStartY = GameCanvas.pointerY;
               this.flickTick = this.tick;
            }

            this.velocity = 0;
            // Small moves reselect the row under the pointer with row = (targetScroll + pointerY -
            // listTop) / rowHeight. For example, targetScroll 30, a pointer 25 below listTop and
            // rowHeight 30 give row 1.
            if(Math.abs(delta) < 10 * Metrics.scale) {
               int listTop = this.top + this.listY + 10 * Metrics.scale;
               int row;
               if((row = (this.targetScroll + GameCanvas.pointerY - listTop) / this.rowHeight) >= 0 && row < this.items.size()) {
                  this.selected = row;
               }
            }

            // dragged hides the highlight in paint. It is set after 10 scaled units of drag. It is
            // cleared when the press is held 4 to 7 ticks over a valid row, unless that press
            // stopped a fling.
            if(MathUtil.abs(GameCanvas.dragDistance()) >= 10 * Metrics.scale) {
               this.dragged = true;
            } else if(held > 3L && held < 8L) {
               int listTop = this.top + this.listY + 10 * Metrics.scale;
               int row;
               if((row = (this.targetScroll + GameCanvas.pointerY - listTop) / this.rowHeight) >= 0 && row < this.items.size() && !this.stoppedFling) {
                  this.dragged = false;
               }
            }

            if(this.targetScroll >= 0 && this.targetScroll <= this.maxScroll) {
               // Scroll follows half of the pointer movement and is applied at once, with no
               // easing.
               this.targetScroll = this.dragStartScroll + delta / 2;
               this.dragStartScroll = this.targetScroll;
            } else {
               this.targetScroll = this.dragStartScroll + delta / 2;
               this.dragStartScroll = this.targetScroll;
            }

            this.scroll = this.targetScroll;
         }

         if(GameCanvas.pointerReleased && GameCanvas.isPointerIn(this.left, this.top, this.width, this.height)) {
            this.stoppedFling = false;
            int elapsed = (int)(this.tick - this.flickTick);
            int distance;
            // A flick needs more than 40 pixels since the last sample, fewer than 10 ticks, and
            // scroll strictly inside the range. For example, 60 pixels over 2 ticks gives velocity
            // 300.
            if(MathUtil.abs(distance = this.flickStartY - GameCanvas.pointerY) > 40 && elapsed < 10 && this.targetScroll > 0 && this.targetScroll < this.maxScroll) {
               this.velocity = distance / elapsed * 10;
            }

            this.flickTick = -1L;
            // A release that barely moved counts as a tap. Within 4 ticks of the press it
            // schedules choose through closeDelay. A longer tap chooses at once if no drag was
            // registered.
            if(Math.abs(delta) < 10 * Metrics.scale) {
               if(held <= 4L) {
                  this.dragged = false;
                  this.closeDelay = 5;
               } else if(!this.dragged) {
                  this.choose();
               }
            }

            this.tracking = false;
            GameCanvas.pointerReleased = false;
         }
      } else if(GameCanvas.pointerReleased && !GameCanvas.isPointerIn(this.left, this.top, this.width, this.height)) {
         GameCanvas.pointerReleased = false;
         GameCanvas.popup = null;
      }

      if(moved) {
         // Keyboard moves centre the selected row and clamp to the scroll range. At scale 1, row 4
         // gives 120 - 55 + 15 = 80, which is then capped by maxScroll.
         this.targetScroll = this.selected * this.rowHeight - this.listHeight / 2 + this.rowHeight / 2;
         if(this.targetScroll > this.maxScroll) {
            this.targetScroll = this.maxScroll;
         } else if(this.targetScroll < 0) {
            this.targetScroll = 0;
         }
      }

   }

   private void choose() {
      // selected indexes both closeAll and items, so closeAll needs at least items.size() entries.
      if(!this.closeAll[this.selected]) {
         GameCanvas.popup = null;
      } else {
         GameCanvas.closeMenus();
      }

      MenuItem item = (MenuItem)this.items.elementAt(this.selected);
      item.activate();
   }

   public final void paint(Graphics g) {
      GameCanvas.drawDimmer(g);
      GameCanvas.frameRenderer.drawFrame(g, this.left, this.top, this.width, this.height, 0);
      g.translate(this.left, this.top);
      // The description panel is an outer rectangle with an inset rectangle inside it, in
      // coordinates translated to the box.
      g.setColor(695195);
      g.fillRect(12 * Metrics.scale, 12 * Metrics.scale, this.width - 24 * Metrics.scale, 50 * Metrics.scale);
      g.setColor(12648440);
      g.fillRect(15 * Metrics.scale, 15 * Metrics.scale, this.width - 30 * Metrics.scale, 44 * Metrics.scale);

      for(int row = 0; row < this.descriptionLines.length; ++row) {
         // The lines are centred around 37 scaled units from the top, the middle of the 50-unit
         // panel that starts at 12.
         GameCanvas.smallFont.drawString(g, this.descriptionLines[row], 20 * Metrics.scale, 12 * Metrics.scale + 25 * Metrics.scale - this.descriptionLines.length * Metrics.smallLineHeight / 2 + row * Metrics.smallLineHeight, 0);
      }

      // The preview actor is looked up by id on every paint. The title and the actor are centred
      // in the space left of the list.
      Figure preview = World.findActor(this.previewId);
      GameCanvas.font.drawString(g, this.title, this.listX / 2, this.listY + this.listHeight / 2 - Metrics.lineHeight - 20 * Metrics.scale, 2);
      preview.drawAt(g, this.listX / 2, this.listY + this.listHeight / 2 + preview.offsetY, true);

      // frame around the list: corner, edge and centre tiles
      frameTiles.drawTileUnchecked(0, this.listX, this.listY, 0, g);
      frameTiles.drawTileUnchecked(2, this.listX + this.listWidth - frameTiles.tileWidth, this.listY, 0, g);
      frameTiles.drawTileUnchecked(5, this.listX, this.listY + this.listHeight - frameTiles.tileHeight, 0, g);
      frameTiles.drawTileUnchecked(7, this.listX + this.listWidth - frameTiles.tileWidth, this.listY + this.listHeight - frameTiles.tileHeight, 0, g);
      // The loop fills edge tiles starting from the second slot. The two calls after it place one
      // more tile flush against the far corner, covering any gap when the width is not a multiple
      // of the tile width.
      for(int i = 0; i < (this.listWidth - (frameTiles.tileWidth << 1)) / frameTiles.tileWidth; i++) {
         frameTiles.drawTileUnchecked(1, this.listX + (i + 1) * frameTiles.tileWidth, this.listY, 0, g);
         frameTiles.drawTileUnchecked(6, this.listX + (i + 1) * frameTiles.tileWidth, this.listY + this.listHeight - frameTiles.tileHeight, 0, g);
      }

      frameTiles.drawTileUnchecked(1, this.listX + this.listWidth - (frameTiles.tileWidth << 1), this.listY, 0, g);
      frameTiles.drawTileUnchecked(6, this.listX + this.listWidth - (frameTiles.tileWidth << 1), this.listY + this.listHeight - frameTiles.tileHeight, 0, g);
      // Example: listHeight 110 with 20-unit tiles gives (110 - 40) / 20 = 3 side tiles covering
      // 20 to 80. The extra tile at 70 covers the rest up to the bottom corner.
      for(int i = 0; i < (this.listHeight - (frameTiles.tileHeight << 1)) / frameTiles.tileHeight; i++) {
         frameTiles.drawTileUnchecked(3, this.listX, this.listY + (i + 1) * frameTiles.tileHeight, 0, g);
         frameTiles.drawTileUnchecked(4, this.listX + this.listWidth - frameTiles.tileWidth, this.listY + (i + 1) * frameTiles.tileHeight, 0, g);
      }

      frameTiles.drawTileUnchecked(3, this.listX, this.listY + this.listHeight - (frameTiles.tileHeight << 1), 0, g);
      frameTiles.drawTileUnchecked(4, this.listX + this.listWidth - frameTiles.tileWidth, this.listY + this.listHeight - (frameTiles.tileHeight << 1), 0, g);
      g.setColor(4441283);
      g.fillRect(this.listX + frameTiles.tileWidth, this.listY + frameTiles.tileHeight, this.listWidth - (frameTiles.tileWidth << 1), this.listHeight - (frameTiles.tileHeight << 1));

      // Clips to the list and shifts by -scroll, so rows use fixed offsets and only the origin
      // moves.
      g.translate(this.listX, this.listY);
      g.setClip(0, 0, this.listWidth, this.listHeight);
      g.translate(0, -this.scroll);

      for(int row = 0; row < this.items.size(); ++row) {
         MenuItem item = (MenuItem)this.items.elementAt(row);
         // The highlight is hidden while dragged is set.
         if(row == this.selected && !this.dragged) {
            g.setColor(10543802);
            g.fillRect(4 * Metrics.scale, 10 * Metrics.scale + row * this.rowHeight, this.listWidth - 8 * Metrics.scale, this.rowHeight);
         }

         GameCanvas.font.drawString(g, item.label, 10 * Metrics.scale, 10 * Metrics.scale + row * this.rowHeight + this.rowHeight / 2 - Metrics.lineHeight / 2, 0);
      }

      super.paint(g);
   }
}
