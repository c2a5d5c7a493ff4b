/*
 * Loads an image from the application resources. If createImage throws an IOException, it prints
 * the path and returns null, so callers can get null.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Image;

public final class Images {

   public static Image load(String path) {
      try {
         return Image.createImage(path);
      } catch(IOException e) {
         System.out.println("cannot load " + path);
         return null;
      }
   }
}
