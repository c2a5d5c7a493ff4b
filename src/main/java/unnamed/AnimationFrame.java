/*
 * Parallel arrays: entry i places part partIds[i] at offsetsX[i], offsetsY[i], each a byte from
 * -128 to 127.
 */
package unnamed;

public final class AnimationFrame {

   public byte[] partIds;
   public byte[] offsetsX;
   public byte[] offsetsY;


   public AnimationFrame(byte[] partIds, byte[] offsetsX, byte[] offsetsY) {
      this.partIds = partIds;
      this.offsetsX = offsetsX;
      this.offsetsY = offsetsY;
   }
}
