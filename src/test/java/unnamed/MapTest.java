/*
 * Tests of the map: the starting actors, where BuildingSlots are placed by MapScreen.show and
 * where they walk, and how AnimatedSprites leave their layers. Positions are checked in unscaled
 * 24-unit cells.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;

import main.Game;
import main.GameCanvas;

public class MapTest {

   @Before
   public void start() throws Exception {
      Game.start();
   }

   /**
    * Collects the BuildingSlots among the actors, keeping their order.
    */
   private static Vector slots() {
      Vector slots = new Vector();
      for(int i = 0; i < World.actors.size(); i++) {
         if(World.actors.elementAt(i) instanceof BuildingSlot) {
            slots.addElement(World.actors.elementAt(i));
         }
      }

      return slots;
   }

   @Test
   public void startsOnTheMapWithTheHeroAndThreeSlots() {
      assertSame(MapScreen.getInstance(), GameCanvas.currentScreen);
      assertEquals(7, World.findActor(World.heroId).kind);
      assertEquals(3, slots().size());
   }

   @Test
   public void slotsSpawnRightOfTheCampWanderBackOnTheMapAndWalkToATap() throws Exception {
      Vector slots = slots();
      // The expected spawn band starts 3 cells right of the camp, (3+3)*24 = 144, and is as wide
      // as the map right of the camp less 5 cells, but never under 1.
      int left = (Camp.width + 3) * 24;
      int range = Math.max(1, (World.mapWidth - Camp.x - Camp.width - 5) * 24);
      for(int i = 0; i < slots.size(); i++) {
         ((BuildingSlot)slots.elementAt(i)).state = Walker.spawnState;
      }

      // With slots in spawnState, show() must place them on multiples of 4, with y between 72 and
      // 167, which is 3 to 7 cells.
      MapScreen.getInstance().show();
      for(int i = 0; i < slots.size(); i++) {
         BuildingSlot slot = (BuildingSlot)slots.elementAt(i);
         assertTrue(slot.posX >= left && slot.posX < left + range && slot.posX % 4 == 0);
         assertTrue(slot.posY >= 72 && slot.posY < 168 && slot.posY % 4 == 0);
      }

      // Placement is random, so 20 rounds of show() past spawnState make a non-walkable pick more
      // likely to show.
      for(int round = 0; round < 20; round++) {
         for(int i = 0; i < slots.size(); i++) {
            ((BuildingSlot)slots.elementAt(i)).state = Walker.spawnState + 1;
         }

         MapScreen.getInstance().show();
         for(int i = 0; i < slots.size(); i++) {
            BuildingSlot slot = (BuildingSlot)slots.elementAt(i);
            assertTrue(World.isWalkable(slot.posX, slot.posY));
         }
      }

      // The tap sets the shared anchorPoint. The first slot must be nearer its target after 10
      // frames, with a target within 48 units of the tap.
      Game.tap(40, 150);
      assertEquals(40, BuildingSlot.anchorPoint.x);
      BuildingSlot slot = (BuildingSlot)slots.elementAt(0);
      int distance = Math.abs(slot.target.x - slot.posX) + Math.abs(slot.target.y - slot.posY);
      Game.frames(10);
      assertTrue(Math.abs(slot.target.x - slot.posX) + Math.abs(slot.target.y - slot.posY) < distance);
      assertTrue(slot.target.x >= 40 - 48 && slot.target.y >= 150 - 48 && slot.target.y < 150 + 48);
   }

   @Test
   public void animationsPlayOnceAndLeaveTheirLayers() throws Exception {
      // Waits for the layer-0 sprites that init created to finish.
      Game.until(() -> World.layer0Sprites.isEmpty());
      Game.tap(60, 100);
      // A tap adds a marker sprite to layer 1 at the tap's x.
      AnimatedSprite marker = (AnimatedSprite)World.layer1Sprites.lastElement();
      assertEquals(60, marker.posX);
      Game.until(() -> World.layer1Sprites.isEmpty());

      BuildingSlot slot = (BuildingSlot)slots().elementAt(0);
      AnimatedSprite follower = new AnimatedSprite();
      follower.animationId = 2;
      follower.targetId = slot.id;
      follower.offsetY = 5;
      AnimatedSprite orphan = new AnimatedSprite();
      orphan.animationId = 2;
      orphan.targetId = 99;
      World.layer0Sprites.addElement(orphan);
      World.layer0Sprites.addElement(follower);
      // Drawing copies the target actor's position plus offsetY.
      follower.draw(Image.createImage(200, 200).getGraphics());
      assertEquals(slot.posY + 5, follower.posY);
      // A sprite whose target id matches no actor removes itself from its layer when drawn.
      orphan.draw(Image.createImage(200, 200).getGraphics());
      assertFalse(World.layer0Sprites.contains(orphan));

      // An unknown animation id on layer 2 must still leave layer 2.
      AnimatedSprite missing = new AnimatedSprite();
      missing.animationId = 99;
      missing.layer = 2;
      World.layer2Sprites.addElement(missing);
      Game.until(() -> World.layer2Sprites.isEmpty());
   }
}
