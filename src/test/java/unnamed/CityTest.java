/*
 * UI tests of the city popups. Before each test the map is shown and '5' is pressed, which the
 * first test checks opens the SlotPopup. Tests press keys, compare SlotPopup.info line by line,
 * and decode packets that the test server received.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.io.DataInputStream;
import java.util.Arrays;
import java.util.Vector;

import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;

import main.Game;
import main.GameCanvas;

public class CityTest {

   @Before
   public void openCity() throws Exception {
      Game.start();
      Game.key('5');
   }

   private static void assertInfo(String... lines) {
      // List equality checks order and content, so a missing, extra or reordered line fails.
      assertEquals(Arrays.asList(lines), SlotPopup.info);
   }

   /**
    * Type 5 with a 9-byte payload: two ints and one byte, 4 + 4 + 1.
    */
   private static void assertChoice(int firstValue, int secondValue, int optionIndex) throws Exception {
      DataInputStream packet = Game.packet();
      assertEquals(5, packet.readByte());
      assertEquals(9, packet.readShort());
      assertEquals(firstValue, packet.readInt());
      assertEquals(secondValue, packet.readInt());
      assertEquals(optionIndex, packet.readByte());
   }

   @Test
   public void buildingsShowTheSelectedName() throws Exception {
      assertSame(SlotPopup.getInstance(), GameCanvas.popup);
      assertInfo("Research");
      Game.key('6');
      assertInfo("Barracks");
   }

   @Test
   public void researchShowsProgressNameNoteAndStat() throws Exception {
      Game.key('5');
      assertInfo("Progress: 60%", "Upgrade: Swordsman", "The smith is at work.", "Value: 2");
      Game.key('6');
      assertInfo("Progress: 30%", "Research: Masonry", "Value: +10%");

      // Paints a button for a new task into a 45×45 image and reads the 40 pixels of row 42
      // starting at x 3; the fill is expected to change between pixels 23 and 24.
      Image image = Image.createImage(45, 45);
      new ResearchProgressButton(null, "", null, new ResearchTask(4, 40, null), 0, 0).paint(image.getGraphics(), 0, 0);
      int[] bar = new int[40];
      image.getRGB(bar, 0, 40, 3, 42, 40, 1);
      // The alpha byte is masked off, because getRGB returns ARGB.
      assertEquals(11907085, bar[23] & 0xffffff);
      assertEquals(1, bar[24] & 0xffffff);
   }

   @Test
   public void researchLevelComesFromTheOwnItemOrNone() throws Exception {
      // Calls showInfo directly on new buttons, without a selection change in the popup.
      new ResearchProgressButton(null, "", null, new ResearchTask(2, 0, null), 0, 1).showInfo();
      assertInfo("Progress: 100%", "Archer", "Value: 1");
      new ResearchProgressButton(null, "", null, new ResearchTask(4, 100, ""), 0, 1).showInfo();
      assertInfo("Progress: 0%", "Research: Masonry");
   }

   @Test
   public void unitsListTheirInfoAndTheEmptySlotNothing() throws Exception {
      Game.key('6');
      Game.key('5');
      assertInfo("Swordsman", "Cost: 100", "Level 2", "Gold: 1,500", "Gems: 5/50");
      Game.key('6');
      assertInfo("Archer", "Cost: 150 + 20", "Level 1", "Gold: 1,500", "Gems: 5/50");
      Game.key('6');
      assertInfo();
   }

   @Test
   public void unlockSendsTheUnitAndClosesThePopup() throws Exception {
      Game.key('6');
      Game.key('5');
      Game.key('5');
      DataInputStream packet = Game.packet();
      assertEquals(6, packet.readByte());
      // A 6-byte payload holds a short and an int, 2 + 4.
      assertEquals(6, packet.readShort());
      assertEquals(1, packet.readShort());
      assertEquals(-1, packet.readInt());
      assertNull(GameCanvas.popup);
   }

   @Test
   public void optionSendsOnYesAndNothingOnNo() throws Exception {
      Game.key('5');
      Game.key('5');
      // Only one choice packet may arrive. The first round is left with -7, so the next packet
      // must come from the second round.
      Game.key(-7);
      Game.key('6');
      Game.key('5');
      Game.key('5');
      assertChoice(4, 1, 0);
   }

   @Test
   public void racePopupWrapsWithKeysAndChoosesByKeyOrTap() throws Exception {
      Game.key('6');
      Game.key('6');
      Game.key('5');
      assertSame(RaceChoicePopup.getInstance(), GameCanvas.popup);
      // '2' on the first row wraps to the last, so the choice sent carries index 2.
      Game.key('2');
      Game.key(-6);
      assertNull(GameCanvas.popup);
      Game.key('5');
      assertChoice(1, 0, 2);

      Game.key(-6);
      Game.key('6');
      Game.key('6');
      Game.key('5');
      // The y is the middle of the second row, index 1, in the layout this arithmetic assumes: a
      // 190-high popup centred, rows 30 high starting 80 below its top.
      Game.tap(GameCanvas.screenWidth / 2, (GameCanvas.screenHeight - 190) / 2 + 70 + 10 + 30 + 15);
      Game.frames(6);
      Game.key('5');
      assertChoice(1, 0, 1);
   }

   @Test
   public void reopenedChoiceStartsAtTheFirstRowWithNoTapPending() throws Exception {
      Game.key('6');
      Game.key('6');
      Game.key('5');
      // Taps the third row and presses -7 in the same frame, then resets. The reopened choice must
      // send the first row, "city:1", with no tap left over.
      Game.tap(GameCanvas.screenWidth / 2, (GameCanvas.screenHeight - 190) / 2 + 70 + 10 + 60 + 15, -7);
      Game.start();
      Game.key(-6);
      Game.frames(6);
      assertSame(RaceChoicePopup.getInstance(), GameCanvas.popup);
      Game.key(-6);
      DataInputStream packet = Game.packet();
      assertEquals(4, packet.readByte());
      // Payload 8 is writeUTF's 2-byte length plus the 6 characters of "city:1".
      assertEquals(8, packet.readShort());
      assertEquals("city:1", packet.readUTF());
   }

   @Test
   public void choiceClosesAllMenusOnlyWhenAsked() {
      // busyCount rises with showWaiting. A choice with false leaves it at 1, and one with true
      // closes all menus, bringing it to 0 and clearing the popup.
      Vector items = new Vector();
      items.addElement(new MenuItem("", () -> {}));
      RaceChoicePopup popup = RaceChoicePopup.getInstance();
      popup.show(items, World.heroId, "", "", new boolean[]{false});
      GameCanvas.showWaiting();
      popup.onButton(0);
      assertEquals(1, GameCanvas.busyCount);
      popup.show(items, World.heroId, "", "", new boolean[]{true});
      popup.onButton(0);
      assertEquals(0, GameCanvas.busyCount);
      assertNull(GameCanvas.popup);
   }
}
