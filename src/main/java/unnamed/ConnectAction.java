/*
 * Sends request type 4 with the stored address through RequestQueue. Before sending, it shows a
 * connecting status and the waiting screen when the connection is down, and otherwise closes the
 * menus.
 */
package unnamed;

import main.GameCanvas;

final class ConnectAction implements Action {
	private final String address;

	ConnectAction(CityMenu city, String address) {
		this.address = address;
	}

	@Override
	public final void run() {
		if (!Network.getConnection().connected) {
			GameCanvas.setStatus(Texts.connectingText);
			GameCanvas.showWaiting();
		} else
			GameCanvas.closeMenus();

		RequestQueue.getInstance().send((byte) 4, this.address);
	}
}
