package unnamed;

import javax.microedition.lcdui.Image;

/**
 * Frames built from parts of one image, played in the order of sequence.
 */
public final class Animation {

   public Image image;
   public AnimationPart[] parts;
   public AnimationFrame[] frames;
   /**
    * Indexes into frames, one per step: {0, 0, 1, 1} shows frame 0 twice, then frame 1 twice.
    */
   public byte[] sequence;


   public Animation(Image image, AnimationPart[] parts, AnimationFrame[] frames, byte[] sequence) {
      this.image = image;
      this.parts = parts;
      this.frames = frames;
      this.sequence = sequence;
   }
}
