/*
 * Runs the game on one thread. The constructor sizes the screen, builds the fonts and line
 * metrics, sets up World and starts on the map screen. The input callbacks are synchronized on the
 * canvas and only fill the next* buffers. Each pass of run copies those buffers into the public
 * per-frame fields, hands input to the dialog, the popup or the current screen, then ticks,
 * repaints and sleeps. Screens and popups read and change the static fields directly, so the
 * canvas is shared state for the whole game, including the confirm dialog, the busy overlay and
 * the soft-key bar.
 */
package main;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import unnamed.Action;
import unnamed.FrameRenderer;
import unnamed.GameFont;
import unnamed.MapScreen;
import unnamed.Metrics;
import unnamed.Popup;
import unnamed.RenderCallbacks;
import unnamed.Screen;
import unnamed.Texts;
import unnamed.World;

/**
 * Full screen canvas running the game loop: input, tick, repaint, about 20 frames a second.
 */
public class GameCanvas extends Canvas implements Runnable {

   public static int screenWidth;
   public static int screenHeight;
   /**
    * Count of pending waits. While it is above zero, input is dropped and paint shows the status
    * over a dimmed screen; showWaiting adds one and closeMenus sets it straight back to 0.
    */
   public static int busyCount;
   public static Screen currentScreen;
   public static Popup popup;
   public static GameFont font;
   public static GameFont smallFont;
   public static GameFont wrapFont;
   public static RenderCallbacks frameRenderer;
   /**
    * Input for the current frame, copied from the next* buffers at the start of each loop pass;
    * screens read these fields rather than the callbacks.
    */
   public static boolean pointerPressed;
   public static boolean pointerReleased;
   public static boolean pointerDragged;
   /**
    * Where the pointer went down off the bar; pointerX and pointerY then follow it through drags
    * and the release.
    */
   public static int pressX;
   public static int pressY;
   public static int pointerX;
   public static int pointerY;
   /**
    * Indexed by key codes 0 to 11 from keyPressed; keys holds this frame's presses, and nextKeys
    * collects presses until the next frame.
    */
   private static boolean[] keys = new boolean[12];
   private static boolean[] nextKeys = new boolean[12];
   private static boolean nextPressed;
   private static boolean nextReleased;
   private static boolean nextDragged;
   /**
    * Set on each press and kept until the next one, so the drag and release of a bar tap are
    * ignored.
    */
   private static boolean barTap;
   /**
    * True from a press off the bar until any release.
    */
   private static boolean pointerDown;
   private static String status = "";
   private static String dialogText;
   /**
    * Non-null means a confirmation dialog is open; dialogText is only read while it is.
    */
   private static Action dialogAction;


   public GameCanvas() {
      // Full screen mode is set before the size is read, because getWidth and getHeight can change
      // with it.
      this.setFullScreenMode(true);
      screenWidth = this.getWidth();
      screenHeight = this.getHeight();
      font = new GameFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
      smallFont = new GameFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
      // The same object as smallFont, so dialog lines are spaced by smallLineHeight.
      wrapFont = smallFont;
      Metrics.lineHeight = font.font.getHeight();
      Metrics.smallLineHeight = smallFont.font.getHeight();
      frameRenderer = new FrameRenderer();
      World.init();
      currentScreen = MapScreen.getInstance();
   }

   public void run() {
      while(true) {
         long start = System.currentTimeMillis();
         // Takes the same lock as the synchronized input callbacks, so an event cannot arrive
         // between the copy and the clear and be lost.
         synchronized(this) {
            for(int i = 0; i < keys.length; i++) {
               keys[i] = nextKeys[i];
               nextKeys[i] = false;
            }

            pointerPressed = nextPressed;
            pointerReleased = nextReleased;
            // Stays true on every frame the pointer is held, not only on frames that had a move
            // event.
            pointerDragged = nextDragged || pointerDown;
            nextPressed = nextReleased = nextDragged = false;
         }

         // While busy, this frame's input is dropped, but screens still tick and paint. Otherwise
         // a dialog takes input first, then the popup, then the screen, so only one of them
         // handles each frame.
         if(busyCount <= 0) {
            if(dialogAction != null) {
               if(isKeyPressed(5) || isKeyPressed(10)) {
                  // Key 5 or the left soft key confirms. run does not clear dialogAction, so the
                  // dialog stays open until closeDialog or closeMenus is called.
                  dialogAction.run();
               } else if(isKeyPressed(11)) {
                  closeDialog();
               }
            } else if(popup != null) {
               popup.handleInput();
            } else {
               currentScreen.handleInput();
            }
         }

         // The screen keeps ticking under a popup or dialog.
         currentScreen.tick();
         if(popup != null) {
            popup.tick();
         }

         this.repaint();
         // serviceRepaints blocks until paint has run, so drawing finishes within this frame.
         this.serviceRepaints();
         try {
            // Aims for a 50 ms frame but always sleeps at least 10 ms: 30 ms of work gives a 20 ms
            // sleep, and 45 ms or more gives 10 ms.
            Thread.sleep(Math.max(10L, 50L - (System.currentTimeMillis() - start)));
         } catch(InterruptedException e) {
            return;
         }
      }
   }

   protected void paint(Graphics g) {
      currentScreen.paint(g);
      if(popup != null) {
         popup.paint(g);
      }

      // The dialog is drawn after the screen and popup, and the busy overlay after the dialog, so
      // each lies over what came before.
      if(dialogAction != null) {
         drawDimmer(g);
         String[] lines = wrapFont.wrap(dialogText, screenWidth - 40);
         // Example: three lines with smallLineHeight 12 give a height of 56. The frame is centred
         // vertically, and the text starts 10 pixels inside it, wrapped to 20 pixels less than the
         // frame width.
         int height = lines.length * Metrics.smallLineHeight + 20;
         frameRenderer.drawFrame(g, 10, (screenHeight - height) / 2, screenWidth - 20, height, 2);
         for(int i = 0; i < lines.length; i++) {
            wrapFont.drawString(g, lines[i], screenWidth / 2, (screenHeight - height) / 2 + 10 + i * Metrics.smallLineHeight, 2);
         }

         drawBar(g, Texts.yesLabel, Texts.noLabel);
      }

      if(busyCount > 0) {
         drawDimmer(g);
         font.drawString(g, status, screenWidth / 2, screenHeight / 2, 2);
      }
   }

   protected synchronized void keyPressed(int keyCode) {
      // Digit keys map to 0 to 9. Key codes -6 and -7 map to 10 and 11, the same codes a tap on
      // the left or right half of the bar gives; any other key is tried as a game action below.
      int code = keyCode >= KEY_NUM0 && keyCode <= KEY_NUM9 ? keyCode - KEY_NUM0 : keyCode == -6 ? 10 : keyCode == -7 ? 11 : -1;
      if(code < 0) {
         // Directions take the keypad digits 2, 8, 4 and 6, and FIRE takes 5; any other key is
         // ignored.
         switch(this.getGameAction(keyCode)) {
         case UP:
            code = 2;
            break;
         case DOWN:
            code = 8;
            break;
         case LEFT:
            code = 4;
            break;
         case RIGHT:
            code = 6;
            break;
         case FIRE:
            code = 5;
         }
      }

      if(code >= 0) {
         // Only the press is recorded, so a code is true for just one frame per press.
         nextKeys[code] = true;
      }
   }

   /**
    * A press on the bottom bar is the soft key of that half; its drag and release go nowhere.
    * Elsewhere pointerDragged is raised on each frame the pointer is down, from the press on.
    */
   protected synchronized void pointerPressed(int x, int y) {
      barTap = y >= screenHeight - barHeight();
      if(barTap) {
         nextKeys[x < screenWidth / 2 ? 10 : 11] = true;
      } else {
         pressX = pointerX = x;
         pressY = pointerY = y;
         nextPressed = nextDragged = pointerDown = true;
      }
   }

   protected synchronized void pointerDragged(int x, int y) {
      if(!barTap) {
         pointerX = x;
         pointerY = y;
         nextDragged = true;
      }
   }

   protected synchronized void pointerReleased(int x, int y) {
      // Cleared even for a bar tap, so any release ends the held-drag flag.
      pointerDown = false;
      if(!barTap) {
         pointerX = x;
         pointerY = y;
         nextReleased = true;
      }
   }

   public static boolean isKeyPressed(int code) {
      // code must be between 0 and 11.
      return keys[code];
   }

   public static boolean isPointerIn(int x, int y, int w, int h) {
      // Half-open: a pointer exactly at x + w or y + h counts as outside.
      return pointerX >= x && pointerX < x + w && pointerY >= y && pointerY < y + h;
   }

   public static int dragDistance() {
      // Vertical only; positive when the pointer has moved down since the press.
      return pointerY - pressY;
   }

   public static void confirm(String text, Action action) {
      dialogText = text;
      dialogAction = action;
   }

   public static void closeDialog() {
      dialogAction = null;
   }

   public static void setStatus(String text) {
      status = text;
   }

   public static void showWaiting() {
      ++busyCount;
   }

   public static void closeMenus() {
      popup = null;
      dialogAction = null;
      // Drops busyCount to 0 however many waits were started.
      busyCount = 0;
   }

   public static void drawDimmer(Graphics g) {
      g.setColor(0);
      // Black lines on even rows only leave the odd rows showing, which dims the whole screen by
      // half.
      for(int y = 0; y < screenHeight; y += 2) {
         g.drawLine(0, y, screenWidth, y);
      }
   }

   private static int barHeight() {
      // One bold line of text plus 2 pixels above and 2 below it.
      return Metrics.lineHeight + 4;
   }

   /**
    * The bottom bar with the labels of the left and right soft keys.
    */
   public static void drawBar(Graphics g, String left, String right) {
      int top = screenHeight - barHeight();
      g.setColor(13684944);
      g.fillRect(0, top, screenWidth, barHeight());
      if(left != null) {
         font.drawString(g, left, 4, top + 2, 0);
      }

      if(right != null) {
         // The right label ends 4 pixels from the right edge, mirroring the left margin.
         font.drawString(g, right, screenWidth - 4 - font.font.stringWidth(right), top + 2, 0);
      }
   }

   public static String formatNumber(int value) {
      String digits = String.valueOf(Math.abs(value));
      StringBuffer text = new StringBuffer();
      for(int i = 0; i < digits.length(); i++) {
         // A comma goes before digit i when a multiple of three digits remains: for 1234567,
         // commas go before i=1 and i=4, giving 1,234,567.
         if(i > 0 && (digits.length() - i) % 3 == 0) {
            text.append(',');
         }

         text.append(digits.charAt(i));
      }

      // The sign is added after grouping, so -1500 gives -1,500.
      return value < 0 ? "-" + text : text.toString();
   }

   public static String formatCost(int first, int second, boolean always) {
      StringBuffer text = new StringBuffer(Texts.costLabel).append(formatNumber(first));
      // Example: (200, 0, false) gives the cost label and 200, while (300, 10, false) also appends
      // + 10.
      if(second != 0 || always) {
         text.append(" + ").append(formatNumber(second));
      }

      return text.toString();
   }
}
