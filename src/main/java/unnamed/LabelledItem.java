/*
 * A menu cell that draws the icon frames[index] centred in a SlotPopup cell. When info is enabled
 * and its index is the selected slot, it replaces the info lines with labels[index].
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

final class LabelledItem extends MenuItem {
	private final short[] frames;
	private final int index;
	private final String[] labels;

	LabelledItem(CityScreen city, String label, Action action, short[] frames,
			int index, String[] labels) {
		super(label, action);
		this.frames = frames;
		this.index = index;
		this.labels = labels;
	}

	@Override
	public final void paint(Graphics g, int x, int y) {
		ItemRegistry.drawIcon(g, frames[index], x + SlotPopup.cellSize / 2, y + SlotPopup.cellSize / 2, Graphics.HCENTER | Graphics.VCENTER);
	}

	@Override
	public final void showInfo() {
		if (SlotPopup.infoEnabled && index == SlotPopup.selectedSlot) {
			SlotPopup.clearInfo();
			SlotPopup.addInfo(labels[index]);
		}
	}
}
