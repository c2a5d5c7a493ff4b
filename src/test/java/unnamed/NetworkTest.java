/*
 * Tests of connecting to a city: the waiting counter, the connect packet the test server receives,
 * and recovery when no server answers.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.io.DataInputStream;
import java.net.ServerSocket;

import org.junit.Before;
import org.junit.Test;

import main.Game;
import main.GameCanvas;

public class NetworkTest {

   @Before
   public void start() throws Exception {
      Game.start();
   }

   private static void assertConnect(String address) throws Exception {
      DataInputStream packet = Game.packet();
      assertEquals(4, packet.readByte());
      // writeUTF adds a 2-byte length, so an ASCII address of n characters gives a payload of 2 +
      // n.
      assertEquals(2 + address.length(), packet.readShort());
      assertEquals(address, packet.readUTF());
   }

   @Test
   public void cityMenuConnectsWaitingOnlyWhileNotConnected() throws Exception {
      Connection connection = Network.getConnection();
      // Marks the connection disconnected while holding its monitor, so code that locks the same
      // connection waits until the block ends. Meanwhile busyCount stays at 1 and the popup stays
      // closed.
      synchronized(connection) {
         connection.connected = false;
         Game.key(-6);
         assertSame(RaceChoicePopup.getInstance(), GameCanvas.popup);
         Game.key(-6);
         assertEquals(1, GameCanvas.busyCount);
         assertNull(GameCanvas.popup);
      }

      Game.until(() -> GameCanvas.busyCount == 0);
      assertConnect("city:1");
      Game.key(-6);
      Game.key('8');
      Game.key(-6);
      // Once connected, a second city sends its packet without raising busyCount.
      assertEquals(0, GameCanvas.busyCount);
      assertConnect("city:2");
   }

   @Test
   public void unreachableServerEndsTheWaitingAndTheGameGoesOn() throws Exception {
      // A port that has just been closed gives an address with no listener.
      ServerSocket closed = new ServerSocket(0);
      closed.close();
      Network.getConnection().connected = false;
      Network.url = "socket://localhost:" + closed.getLocalPort();
      try {
         Game.key(-6);
         Game.key(-6);
         Game.until(() -> GameCanvas.busyCount == 0);
         assertFalse(Network.getConnection().connected);
         Game.key('5');
         assertSame(SlotPopup.getInstance(), GameCanvas.popup);
      } finally {
         // Restored in finally, so later tests still reach the test server.
         Network.url = Game.serverUrl;
      }
   }
}
