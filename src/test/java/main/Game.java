/*
 * start() does its setup only on the first call in the JVM. It opens a ServerSocket on a free
 * local port and gives each accepted connection a reader thread that queues whole packets. It then
 * starts the MIDlet headless, waits for its GameCanvas and points Network.url at that server.
 * Every call also closes menus, shows the map and empties the queue, so each test sees only its
 * own packets. The input helpers call the canvas handlers directly and then sleep so the game loop
 * can react.
 */
package main;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Display;

import org.junit.Assert;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import unnamed.MapScreen;
import unnamed.Network;

/**
 * Starts the MIDlet headless once for all tests, with a server of the test's own, and drives the
 * canvas as a user does.
 */
public final class Game {

   public static String serverUrl;
   private static GameCanvas canvas;
   private static BlockingQueue<byte[]> packets = new LinkedBlockingQueue<byte[]>();


   public static synchronized void start() throws Exception {
      if(canvas == null) {
         // Port 0 lets the system choose a free port.
         ServerSocket server = new ServerSocket(0);
         new Thread(() -> {
            while(true) {
               try {
                  Socket socket = server.accept();
                  new Thread(() -> read(socket)).start();
               } catch(Exception e) {
                  // Ends the accept loop when accept throws.
                  return;
               }
            }
         }).start();
         Headless.main(new String[]{"--usesystemclassloader", "main.GameMidlet"});
         until(() -> MIDletBridge.getCurrentMIDlet() != null && Display.getDisplay(MIDletBridge.getCurrentMIDlet()).getCurrent() instanceof GameCanvas);
         canvas = (GameCanvas)Display.getDisplay(MIDletBridge.getCurrentMIDlet()).getCurrent();
         // serverUrl keeps this address so tests that change Network.url can restore it.
         Network.url = serverUrl = "socket://localhost:" + server.getLocalPort();
      }

      GameCanvas.closeMenus();
      MapScreen.getInstance().show();
      packets.clear();
   }

   private static void read(Socket socket) {
      try {
         DataInputStream in = new DataInputStream(socket.getInputStream());
         while(true) {
            byte[] packet = new byte[3];
            in.readFully(packet);
            // The header is a type byte and a big-endian unsigned 16-bit payload length; e.g.
            // bytes 1, 0x01, 0x02 give 3 + 258 = 261 bytes.
            byte[] whole = new byte[3 + ((packet[1] & 255) << 8 | packet[2] & 255)];
            System.arraycopy(packet, 0, whole, 0, 3);
            in.readFully(whole, 3, whole.length - 3);
            // The header stays in the queued array, so readers of packet() read the type and
            // length first.
            packets.add(whole);
         }
      } catch(Exception e) {
      }
   }

   /**
    * The next packet that arrived: type, payload length, payload.
    */
   public static DataInputStream packet() throws InterruptedException {
      // Waits up to 5 seconds, and a missing packet fails the test.
      byte[] packet = packets.poll(5, TimeUnit.SECONDS);
      Assert.assertNotNull("no packet", packet);
      return new DataInputStream(new ByteArrayInputStream(packet));
   }

   public static void until(BooleanSupplier condition) throws InterruptedException {
      // Polls up to 200 times at 25 ms, about 5 seconds, then asserts once more.
      for(int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
         Thread.sleep(25);
      }

      Assert.assertTrue("timed out", condition.getAsBoolean());
   }

   public static void frames(int count) throws InterruptedException {
      // Sleeps count × 60 ms and does not count real frames.
      Thread.sleep(count * 60L);
   }

   public static void key(int keyCode) throws InterruptedException {
      canvas.keyPressed(keyCode);
      frames(3);
   }

   public static void tap(int x, int y) throws InterruptedException {
      canvas.pointerPressed(x, y);
      canvas.pointerReleased(x, y);
      frames(3);
   }

   /**
    * A tap and a key that the same frame reads.
    */
   public static void tap(int x, int y, int keyCode) throws InterruptedException {
      // Delivers all three events while holding the canvas monitor, so code that locks the canvas
      // cannot run between them.
      synchronized(canvas) {
         canvas.pointerPressed(x, y);
         canvas.pointerReleased(x, y);
         canvas.keyPressed(keyCode);
      }

      frames(3);
   }
}
