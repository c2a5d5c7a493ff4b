/*
 * A Walker that is placed at random points east of the camp. Each instance adds one to the static
 * count. In spawnState, resetPosition picks such a point directly. Otherwise it takes the target
 * chosen by wander, replaces it with a random point when that spot is not walkable, and jumps
 * there at once.
 */
package unnamed;

public final class BuildingSlot extends Walker {

   public static int count = 0;
   public static Point anchorPoint;


   public BuildingSlot(int id, byte kind, byte variant) {
      super(0, 0, id, kind);
      this.state = 0;
      this.stateTimer = 0;
      ++count;
   }

   public final void resetPosition() {
      this.target = new Point();
      if(this.state == spawnState) {
         this.posX = this.lastX = this.target.x = (Camp.width + 3) * 24 + randomOffsetX();
         this.posY = this.lastY = this.target.y = 72 + (MathUtil.random(24) << 2);
      } else {
         this.wander();
         if(!World.isWalkable(this.posX, this.posY)) {
            this.target = new Point((Camp.width + 3) * 24 + randomOffsetX(), 72 + (MathUtil.random(24) << 2));
         }

         this.posX = this.lastX = this.target.x;
         this.posY = this.lastY = this.target.y;
      }
   }

   private static int randomOffsetX() {
      int range = World.mapWidth - Camp.x - Camp.width - 5;
      // The random offset is a multiple of 4 over range * 6 steps, where range is the map width
      // left after the camp plus 5.
      return MathUtil.random(range * 6) << 2;
   }

   public final void moveNear(Point point) {
      this.target = new Point(point.x - 48 + randomOffsetX(), point.y - 48 + (MathUtil.random(24) << 2));
   }

   public final void think() {
      super.think();
   }
}
