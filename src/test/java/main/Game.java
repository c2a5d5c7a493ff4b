package main;

import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Display;

import org.junit.Assert;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the MIDlet headless once for all tests and drives its canvas as a user does.
 */
final class Game {

   static GameCanvas canvas;


   static synchronized GameCanvas start() throws Exception {
      if(canvas == null) {
         Headless.main(new String[]{"--usesystemclassloader", "main.GameMidlet"});
         until(() -> MIDletBridge.getCurrentMIDlet() != null && Display.getDisplay(MIDletBridge.getCurrentMIDlet()).getCurrent() instanceof GameCanvas);
         canvas = (GameCanvas)Display.getDisplay(MIDletBridge.getCurrentMIDlet()).getCurrent();
      }

      return canvas;
   }

   static void until(BooleanSupplier condition) throws InterruptedException {
      for(int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
         Thread.sleep(25);
      }

      Assert.assertTrue("timed out", condition.getAsBoolean());
   }

   static void frames(int count) throws InterruptedException {
      Thread.sleep(count * 60L);
   }

   static void key(int keyCode) throws InterruptedException {
      canvas.keyPressed(keyCode);
      frames(3);
   }

   static void tap(int x, int y) throws InterruptedException {
      canvas.pointerPressed(x, y);
      canvas.pointerReleased(x, y);
      frames(3);
   }
}
