/*
 * A confirmed dialog choice. run passes the two stored values and the option index to
 * Commands.choose and then closes the dialog.
 */
package unnamed;

import main.GameCanvas;

final class ChoiceAction implements Action {
	private final int firstValue;
	private final int secondValue;
	private final int optionIndex;

	ChoiceAction(OptionAction option, int firstValue, int secondValue, int optionIndex) {
		this.firstValue = firstValue;
		this.secondValue = secondValue;
		this.optionIndex = optionIndex;
	}

	@Override
	public final void run() {
		Commands.getInstance().choose(this.firstValue, this.secondValue, this.optionIndex);
		GameCanvas.closeDialog();
	}
}
