/*
 * A single shared screen, and the one shown first. Each tick updates World, and paint draws World
 * before the Screen layer. The left button opens the city menu; the right button or key 5 opens
 * the city. A tap stores the point in map units, adds a marker sprite using animation 1 and moves
 * each BuildingSlot actor near it, while show resets them instead.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;

/**
 * The world map; a tap marks a point that the building slots walk to.
 */
public final class MapScreen extends Screen {

   private static MapScreen instance;


   public static MapScreen getInstance() {
      return instance == null ? (instance = new MapScreen()) : instance;
   }

   private MapScreen() {
      this.leftButton = new MenuItem(Texts.menuLabel, 0, this);
      this.rightButton = new MenuItem(Texts.cityLabel, 1, this);
   }

   public final void onButton(int id) {
      if(id == 0) {
         new CityMenu().open();
      } else {
         CityScreen.open();
      }
   }

   /**
    * Shown again after the city: the building slots are placed anew.
    */
   public final void show() {
      GameCanvas.currentScreen = this;
      // Clearing the popup drops any city popup that is still open.
      GameCanvas.popup = null;
      for(int i = 0; i < World.actors.size(); i++) {
         if(World.actors.elementAt(i) instanceof BuildingSlot) {
            ((BuildingSlot)World.actors.elementAt(i)).resetPosition();
         }
      }
   }

   public final void handleInput() {
      // The Screen handling runs first; key 5 then takes precedence over a tap in the same frame.
      super.handleInput();
      if(GameCanvas.isKeyPressed(5)) {
         CityScreen.open();
      } else if(GameCanvas.pointerPressed) {
         // Dividing by Metrics.scale turns screen pixels into map units: with scale 2, a tap at
         // 100,60 becomes 50,30.
         BuildingSlot.anchorPoint = new Point(GameCanvas.pointerX / Metrics.scale, GameCanvas.pointerY / Metrics.scale);
         AnimatedSprite marker = new AnimatedSprite();
         marker.animationId = 1;
         marker.layer = 1;
         marker.posX = BuildingSlot.anchorPoint.x;
         marker.posY = BuildingSlot.anchorPoint.y;
         World.layer1Sprites.addElement(marker);
         for(int i = 0; i < World.actors.size(); i++) {
            if(World.actors.elementAt(i) instanceof BuildingSlot) {
               ((BuildingSlot)World.actors.elementAt(i)).moveNear(BuildingSlot.anchorPoint);
            }
         }
      }
   }

   public final void tick() {
      World.update();
   }

   public final void paint(Graphics g) {
      World.draw(g);
      super.paint(g);
   }
}
