/*
 * A rectangle of the animation image, given by its source corner and size. The id is cast to a
 * byte, so a value of 128 is stored as -128.
 */
package unnamed;

public final class AnimationPart {

   public byte id;
   public int srcX;
   public int srcY;
   public int width;
   public int height;


   public AnimationPart(int id, int srcX, int srcY, int width, int height) {
      this.id = (byte)id;
      this.srcX = srcX;
      this.srcY = srcY;
      this.width = width;
      this.height = height;
   }
}
