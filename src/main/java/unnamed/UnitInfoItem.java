/*
 * A menu cell for a unit. When the stored Item has kind -1, it stands for the entry unitIds[slot]
 * in ItemRegistry. An item whose kind is still -1 is neither drawn nor described. For the selected
 * slot, showInfo may pass the unit to CityScreen.inspect and then lists its name, cost, level and
 * the player's resources.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;
import main.GameMidlet;

final class UnitInfoItem extends MenuItem {
	private CityScreen city;
	private final Item unit;
	private final short[] unitIds;
	private final int slot;
	private final int mode;
	private final int flag;

	UnitInfoItem(CityScreen city, String label, Action action, Item unit,
			short[] unitIds, int slot, int mode, int flag) {
		super(label, action);
		this.city = city;
		this.unit = unit;
		this.unitIds = unitIds;
		this.slot = slot;
		this.mode = mode;
		this.flag = flag;
	}

	@Override
	public final void paint(Graphics g, int x, int y) {
		Item unit = this.unit;
		if (this.unit.kind == -1)
			unit = ItemRegistry.get(this.unitIds[this.slot]);

		if (unit.kind != -1)
			unit.draw(g, x + SlotPopup.cellSize / 2, y + SlotPopup.cellSize / 2, Graphics.HCENTER | Graphics.VCENTER);
	}

	@Override
	public final void showInfo() {
		if (this.slot == SlotPopup.selectedSlot) {
			Item unit = this.unit;
			if (this.unit.kind == -1)
				unit = ItemRegistry.get(this.unitIds[this.slot]);

			if (unit.kind != -1) {
				// Modes 14 to 30 inclusive also pass the unit to CityScreen.inspect before the
				// info lines are rebuilt.
				if (this.mode >= 14 && this.mode <= 30)
					CityScreen.inspect(unit);

				SlotPopup.clearInfo();
				SlotPopup.addInfo(unit.name);
				// The cost line is added only when flag is -1.
				if (this.flag == -1)
					SlotPopup.addInfo(GameCanvas.formatCost(unit.cost[0], unit.cost[1], false));

				if (unit instanceof LeveledItem)
					SlotPopup.addInfo(Texts.statLabels[0] + ((LeveledItem) unit).level);

				// Resource 0 goes through formatNumber, while resource 3 is printed as it is, with
				// a suffix.
				SlotPopup.addInfo(Texts.resourceLabel
						+ GameCanvas.formatNumber(GameMidlet.player.resources[0]));
				if (CityScreen.showSecondResource)
					SlotPopup.addInfo(Texts.secondResourceLabel
							+ GameMidlet.player.resources[3] + Texts.secondResourceSuffix());
			}
		}
	}
}
