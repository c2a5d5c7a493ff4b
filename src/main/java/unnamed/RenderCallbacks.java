/*
 * Declares drawing and lifecycle callbacks, with no implementation in this file. Every draw method
 * takes the Graphics to paint on. Many also take an x, y, width and height rectangle, while others
 * take CitySlot or MenuItem objects, a Vector, or only a position. refresh, dismiss, clear,
 * onShow, onClose, layout, invalidate and reset take no arguments. bind and the setters for
 * listener, theme and mode take no Graphics. getState is the only method that returns a value.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public interface RenderCallbacks {

	public abstract void drawPanel(Graphics g, int x, int y, int w, int h,
			PanelStyle part, boolean tiled);

	public abstract void drawBox(Graphics g, int x, int y, int w, int h,
			int radius, int color, int fill);

	/**
	 * Takes a grid layout as columns, rows and cellSize, plus selected and scroll positions, the
	 * parallel values and icons arrays, and emptyText.
	 */
	public abstract void drawComplex(Graphics g, int x, int y, int w, int h,
			int columns, int rows, int cellSize, int selected, int scroll,
			int color, int fill, int[] values, int[] icons, String emptyText);

	/**
	 * drawStatus takes its three MenuItems in the order player, system, nav. bind and drawItems
	 * take items, navBar, systemBar, so implementers should match these by name, not by position.
	 */
	public abstract void drawStatus(Graphics g, MenuItem player, MenuItem system, MenuItem nav);

	public abstract void drawRect(Graphics g, int x, int y, int w, int h);

	public abstract void refresh();

	public abstract void dismiss();

	public abstract void drawHighlight(Graphics g, CitySlot city);

	public abstract void drawEntity(Graphics g, CitySlot city);

	public abstract void drawSelection(Graphics g, CitySlot city);

	public abstract void drawEntityState(Graphics g, CitySlot city, boolean onKey);

	public abstract void drawBackground(Graphics g);

	public abstract void clear();

	public abstract int getState();

	public abstract void setListener(CityMenu listener);

	public abstract void drawArrow(Graphics g, int x, int y, int size,
			boolean tiled);

	public abstract void drawFrame(Graphics g, int x, int y, int w, int h,
			int thickness);

	public abstract void drawShadow(Graphics g, int x, int y, int w, int h);

	public abstract void drawGrid(Graphics g, int x, int y, int w, int h,
			int radius);

	public abstract void drawText(Graphics g, String label, int x, int y,
			int anchor);

	public abstract void drawLine(Graphics g, int x, int y, int w, int h);

	public abstract void setTheme(int theme);

	/**
	 * rows comes before columns here, the reverse of drawComplex.
	 */
	public abstract void drawSlot(Graphics g, int x, int y, int w, int h,
			int cellSize, int rows, int columns, int margin, String label,
			int state, int color);

	public abstract void drawIcons(Graphics g, int x, int y, int count,
			boolean highlight, int maxValue, int[] icons);

	public abstract void drawForeground(Graphics g);

	public abstract void drawCursor(Graphics g, int x, int y);

	public abstract void drawHeader(Graphics g, String title,
			String subtitle, String action);

	public abstract void setMode(int mode);

	public abstract void onShow();

	public abstract void onClose();

	public abstract void layout();

	public abstract void invalidate();

	public abstract void drawBar(Graphics g, int x, int y, int w, int h);

	public abstract void reset();

	public abstract void bind(MenuItem items, MenuItem navBar, MenuItem systemBar);

	public abstract void drawOverlay(Graphics g);

	public abstract void drawItems(Graphics g, MenuItem items, MenuItem navBar,
			MenuItem systemBar);

	public abstract void drawMarker(Graphics g, int x, int y, int w, int h);

	public abstract void drawToggle(Graphics g, int x, int y, int w, int h);

	public abstract void drawNumber(Graphics g, int x, int y, int w, int h);

	public abstract void drawList(Graphics g, Vector list, int x, int y);

	public abstract void drawBadge(Graphics g, int x, int y, int w, int h);
}
