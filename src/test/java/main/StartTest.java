package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import unnamed.BuildingSlot;
import unnamed.MapScreen;
import unnamed.World;

public class StartTest {

   @Test
   public void startsOnTheMapWithTheHeroAndThreeSlots() throws Exception {
      Game.start();
      assertSame(MapScreen.getInstance(), GameCanvas.currentScreen);
      assertNotNull(World.findActor(World.heroId));
      int slots = 0;
      for(int i = 0; i < World.actors.size(); i++) {
         if(World.actors.elementAt(i) instanceof BuildingSlot) {
            ++slots;
         }
      }

      assertEquals(3, slots);
   }
}
