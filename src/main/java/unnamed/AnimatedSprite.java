/*
 * A short-lived effect entity that plays an ItemRegistry animation once, one sequence step per
 * update, and then removes itself from the World list chosen by layer. It also removes itself when
 * the animation id has no animation. draw paints every part that the current frame lists, with all
 * sizes and offsets multiplied by Metrics.scale. A layer 0 sprite is first moved onto the actor
 * named by targetId, plus its offset, and is removed if that actor can no longer be found.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;

public final class AnimatedSprite extends Entity {

   public short animationId;
   public short offsetX;
   public short offsetY;
   public int targetId;
   public byte layer;
   /**
    * Index into animation.sequence. update removes the sprite as soon as it reaches the sequence
    * length.
    */
   private byte frame;


   public AnimatedSprite() {
      this.offsetX = 0;
      this.typeId = 6;
      this.frame = 0;
   }

   public final void update() {
      Animation animation;
      if((animation = ItemRegistry.getAnimation(this.animationId)) != null) {
         // Example: a sequence of 4 steps is drawn at frames 0 to 3, and the update that sets
         // frame to 4 removes the sprite.
         ++this.frame;
         if(this.frame < animation.sequence.length) {
            return;
         }
      }

      this.removeFromWorld();
   }

   public final void draw(Graphics g) {
      // Drawing is skipped only while GameCanvas.busyCount is positive and the map screen is the
      // current screen.
      if(GameCanvas.busyCount <= 0 || GameCanvas.currentScreen != MapScreen.getInstance()) {
         Animation animation;
         if((animation = ItemRegistry.getAnimation(this.animationId)) != null) {
            if(this.layer == 0) {
               // layer 0 sprites follow the actor they are attached to
               Actor target;
               if((target = World.findActor(this.targetId)) == null) {
                  this.removeFromWorld();
                  return;
               }

               this.posX = target.posX + this.offsetX;
               this.posY = target.posY + this.offsetY;
            }

            // The sequence maps a step to a frame. Each frame lists part ids with per-part
            // offsets, and the matching part is found by a linear search of animation.parts.
            AnimationFrame current = animation.frames[animation.sequence[this.frame]];
            for(int i = 0; i < current.offsetsX.length; i++) {
               byte partId = current.partIds[i];
               AnimationPart part = null;
               for(int j = 0; j < animation.parts.length; j++) {
                  if(animation.parts[j].id == partId) {
                     part = animation.parts[j];
                     break;
                  }
               }

               g.drawRegion(animation.image, part.srcX * Metrics.scale, part.srcY * Metrics.scale, part.width * Metrics.scale, part.height * Metrics.scale, 0,
                     this.posX * Metrics.scale + current.offsetsX[i] * Metrics.scale, this.posY * Metrics.scale + current.offsetsY[i] * Metrics.scale, 0);
            }
         }

      }
   }

   private void removeFromWorld() {
      switch(this.layer) {
      case 0:
         World.layer0Sprites.removeElement(this);
         return;
      case 1:
         World.layer1Sprites.removeElement(this);
         return;
      case 2:
         World.layer2Sprites.removeElement(this);
         return;
      case 3:
         World.layer3Sprites.removeElement(this);
      default:
      }
   }
}
