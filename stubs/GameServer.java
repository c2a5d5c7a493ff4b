/*
 * Stand-in for the game's server, for trying the game on one machine. It accepts connections on
 * the port it is given and prints each packet it gets: the type, then the payload in hex and as
 * printable text. It answers nothing.
 * Run: java stubs/GameServer.java 7700
 */
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

public class GameServer {

   public static void main(String[] args) throws IOException {
      ServerSocket server = new ServerSocket(Integer.parseInt(args[0]));
      System.out.println("listening on port " + args[0]);
      while(true) {
         Socket socket = server.accept();
         new Thread(() -> read(socket)).start();
      }
   }

   private static void read(Socket socket) {
      System.out.println("connected: " + socket.getRemoteSocketAddress());
      try(DataInputStream in = new DataInputStream(socket.getInputStream())) {
         while(true) {
            int type = in.readUnsignedByte();
            byte[] payload = new byte[in.readUnsignedShort()];
            in.readFully(payload);
            StringBuilder hex = new StringBuilder();
            StringBuilder text = new StringBuilder();
            for(byte b : payload) {
               hex.append(String.format("%02x ", b));
               text.append(b >= 32 && b < 127 ? (char)b : '.');
            }

            System.out.println("packet type " + type + ", " + payload.length + " bytes: " + hex + "| " + text);
         }
      } catch(EOFException e) {
         System.out.println("closed: " + socket.getRemoteSocketAddress());
      } catch(IOException e) {
         System.out.println("closed: " + e);
      }
   }
}
