/*
 * Holds the server URL, which GameMidlet overwrites at start, and creates one shared Connection on
 * the first request.
 */
package unnamed;

public final class Network {

   public static String url = "socket://localhost:7700";
   private static Connection connection;


   public static Connection getConnection() {
      return connection == null ? (connection = new Connection()) : connection;
   }
}
