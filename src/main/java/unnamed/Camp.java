package unnamed;

/**
 * The player's camp on the map, in cells of 24.
 */
public final class Camp {

   /**
    * All four stay zero until something sets them.
    */
   public static int x;
   public static int y;
   public static int width;
   public static int height;
}
