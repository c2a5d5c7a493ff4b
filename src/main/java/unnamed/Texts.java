/*
 * Keeps the display strings as public non-final statics, which any code can reassign. Two helpers
 * build strings from the current scale and player state.
 */
package unnamed;

import main.GameMidlet;

public final class Texts {

   public static String connectingText = "Connecting...";
   public static String selectLabel = "Select";
   public static String backLabel = "Back";
   public static String menuLabel = "Menu";
   public static String cityLabel = "City";
   public static String buildingsLabel = "Buildings";
   public static String yesLabel = "Yes";
   public static String noLabel = "No";
   public static String costLabel = "Cost: ";
   public static String progressLabel = "Progress: ";
   public static String categoryPrefix20 = "Upgrade: ";
   public static String categoryPrefix10 = "Research: ";
   public static String[] statLabels = {"Level ", "Attack", "Value"};
   public static String resourceLabel = "Gold: ";
   public static String secondResourceLabel = "Gems: ";
   /**
    * Indexed in parallel with buildingIcons; both hold three entries.
    */
   public static String[] buildingNames = {"Research", "Barracks", "Council"};
   public static short[] buildingIcons = {0, 1, 2};
   public static String[] raceNames = {"Humans", "Elves", "Dwarves"};
   public static String[] researchOptions = {"Finish this research now?"};
   public static String councilTitle = "Races";
   public static String councilText = "Choose the race of your people.";
   public static String citiesTitle = "Cities";
   public static String citiesText = "Choose a city to travel to.";


   public static String resourcePath() {
      // e.g. scale 2 gives "/x2".
      return "/x" + Metrics.scale;
   }

   public static String secondResourceSuffix() {
      // Reads GameMidlet.player at call time, so a player must exist; with resources[4] = 50 it
      // returns "/50".
      return "/" + GameMidlet.player.resources[4];
   }
}
