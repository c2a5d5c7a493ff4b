/*
 * Asks the player to confirm options[optionIndex]. The confirm dialog is given a ChoiceAction that
 * carries the same two values and index and makes the choice when it runs.
 */
package unnamed;

import main.GameCanvas;

final class OptionAction implements Action {
	private final String[] options;
	private final int optionIndex;
	private final int firstValue;
	private final int secondValue;

	OptionAction(CityScreen city, String[] options, int optionIndex, int firstValue,
			int secondValue) {
		this.options = options;
		this.optionIndex = optionIndex;
		this.firstValue = firstValue;
		this.secondValue = secondValue;
	}

	public final void run() {
		GameCanvas.confirm(this.options[this.optionIndex],
				new ChoiceAction(this, this.firstValue, this.secondValue,
						this.optionIndex));
	}
}
