package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnection;

/**
 * The connection to the game's server, opened on the first send: each packet goes out as its
 * type, the payload length as a short, then the payload.
 */
public final class Connection {

   public boolean connected;
   private DataOutputStream out;


   /**
    * Synchronized so packets from the game and queue threads don't mix on the stream.
    */
   public synchronized void send(Packet packet) {
      try {
         if(!this.connected) {
            // Network.url is read only when a connection opens, so a later change waits for the
            // next reconnect.
            this.out = ((StreamConnection)Connector.open(Network.url)).openDataOutputStream();
            this.connected = true;
         }

         byte[] data = packet.payload.toByteArray();
         this.out.writeByte(packet.type);
         // The length goes out as 16 bits, so a payload must stay under 65536 bytes.
         this.out.writeShort(data.length);
         this.out.write(data);
         this.out.flush();
      } catch(IOException e) {
         e.printStackTrace();
         // The next send reconnects; this packet is not sent again.
         this.connected = false;
      }
   }
}
