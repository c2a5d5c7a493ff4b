/*
 * A single shared instance is created on the first open. Each open recomputes showSecondResource,
 * makes the city the current screen and lists the buildings in the slot popup. Choosing a building
 * leads to run, which builds that building's rows from the player's state. The left button relists
 * the buildings and the right button goes back to the map.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;
import main.GameMidlet;

/**
 * The city: its buildings open in the slot popup, and each building shows its own slots.
 */
public final class CityScreen extends Screen implements Action {

   /**
    * True when the player holds more than zero of resource index 3; recomputed on each open.
    */
   public static boolean showSecondResource;
   private static CityScreen instance;
   /**
    * Static, so it survives closing and reopening the city; while it is null, paint draws no item.
    */
   private static Item inspected;


   public static void open() {
      if(instance == null) {
         instance = new CityScreen();
      }

      showSecondResource = GameMidlet.player.resources[3] > 0;
      GameCanvas.currentScreen = instance;
      instance.showBuildings();
   }

   public static void inspect(Item item) {
      inspected = item;
   }

   private CityScreen() {
      this.leftButton = new MenuItem(Texts.buildingsLabel, 0, this);
      this.rightButton = new MenuItem(Texts.backLabel, 1, this);
   }

   private void showBuildings() {
      Vector items = new Vector();
      for(int i = 0; i < Texts.buildingNames.length; i++) {
         items.addElement(new LabelledItem(this, Texts.buildingNames[i], this, Texts.buildingIcons, i, Texts.buildingNames));
      }

      SlotPopup.getInstance().show(items);
   }

   /**
    * Id 0 is the left button built in the constructor; any other id is treated as the right
    * button.
    */
   public final void onButton(int id) {
      if(id == 0) {
         this.showBuildings();
      } else {
         MapScreen.getInstance().show();
      }
   }

   /**
    * Opens the building at the selected slot: research, barracks or council.
    */
   public final void run() {
      Player player = GameMidlet.player;
      Vector items = new Vector();
      switch(SlotPopup.selectedSlot) {
      case 0:
         // One row per research task. The last argument is 1 only for items of category 20; in the
         // registry that is Sharp blades, and an unknown id gets the empty item, which has
         // category 0.
         for(int slot = 0; slot < player.research.length; slot++) {
            ResearchTask task = player.research[slot];
            Item item = ItemRegistry.get(task.itemId);
            items.addElement(new ResearchProgressButton(this, item.name, new OptionAction(this, Texts.researchOptions, 0, task.itemId, slot), task, slot, item.category == 20 ? 1 : 0));
         }

         SlotPopup.getInstance().show(items);
         return;
      case 1:
         for(int slot = 0; slot < player.unitIds.length; slot++) {
            // One row per unit slot. Each row gets the registry's empty item, since no item has id
            // -1, along with the whole unitIds array and its slot index.
            items.addElement(new UnitInfoItem(this, "", new UnitUnlockAction(this, player.unitIds[slot]), ItemRegistry.get(-1), player.unitIds, slot, 14, -1));
         }

         SlotPopup.getInstance().show(items);
         return;
      default:
         for(int i = 0; i < Texts.raceNames.length; i++) {
            // Each race option carries its index i. Unlike the city list, the close flags passed
            // below are a fresh array, so every flag is false.
            items.addElement(new MenuItem(Texts.raceNames[i], new OptionAction(this, Texts.raceNames, i, 1, 0)));
         }

         RaceChoicePopup.getInstance().show(items, World.heroId, Texts.councilTitle, Texts.councilText, new boolean[Texts.raceNames.length]);
      }
   }

   public final void paint(Graphics g) {
      DrawUtil.fillRect(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight, 13151875, g);
      if(inspected != null) {
         // Leaves room for two text lines plus 32 scaled units at the bottom. With height 320,
         // lineHeight 16 and scale 1, y is 256; the icon's bottom sits on y and the name starts at
         // y, just below it.
         int y = GameCanvas.screenHeight - Metrics.lineHeight * 2 - 32 * Metrics.scale;
         inspected.draw(g, GameCanvas.screenWidth / 2, y, Graphics.BOTTOM | Graphics.HCENTER);
         GameCanvas.font.drawString(g, inspected.name, GameCanvas.screenWidth / 2, y, 2);
      }

      // Called last so whatever Screen draws lies over the background and the item.
      super.paint(g);
   }
}
