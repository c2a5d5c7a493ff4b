/*
 * Builds one item per city, pairing each name with the address at the same index. It shows them in
 * the choice popup with every close flag set to true.
 */
package unnamed;

import java.util.Vector;

import main.GameMidlet;

/**
 * The player's cities in the choice popup; choosing one connects to it.
 */
public final class CityMenu {

   public final void open() {
      Player player = GameMidlet.player;
      Vector items = new Vector();
      // cityAddresses is read at each index of cityNames, so it must be at least as long.
      boolean[] closeAll = new boolean[player.cityNames.length];
      for(int i = 0; i < player.cityNames.length; i++) {
         items.addElement(new MenuItem(player.cityNames[i], new ConnectAction(this, player.cityAddresses[i])));
         closeAll[i] = true;
      }

      RaceChoicePopup.getInstance().show(items, World.heroId, Texts.citiesTitle, Texts.citiesText, closeAll);
   }
}
