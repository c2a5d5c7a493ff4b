/*
 * Each update calls think, which saves the old position into lastX/lastY and moves toward target.
 * The first time the walker really moves while in spawnState, its state advances by one.
 */
package unnamed;

/**
 * A figure that steps toward its target, two units a tick.
 */
public class Walker extends Figure {

   public static int spawnState = 0;
   public int state;
   public int stateTimer;
   public Point target;
   public int lastX;
   public int lastY;


   public Walker(int x, int y, int id, byte kind) {
      this.posX = this.lastX = x;
      this.posY = this.lastY = y;
      this.id = id;
      this.kind = kind;
   }

   public void think() {
      if(this.target != null) {
         this.lastX = this.posX;
         this.lastY = this.posY;
         // The move is clamped per axis, so a target 5 right and 1 down moves 2 and 1.
         this.posX += Math.max(-2, Math.min(2, this.target.x - this.posX));
         this.posY += Math.max(-2, Math.min(2, this.target.y - this.posY));
         if(this.state == spawnState && (this.posX != this.lastX || this.posY != this.lastY)) {
            this.state = spawnState + 1;
         }
      }
   }

   public final void wander() {
      // Jumps straight to a random point near the current position, so position equals target and
      // think() then makes no move.
      this.target = new Point(this.posX - 48 + MathUtil.random(97), this.posY - 48 + MathUtil.random(97));
      this.posX = this.target.x;
      this.posY = this.target.y;
   }

   public void update() {
      this.think();
   }
}
