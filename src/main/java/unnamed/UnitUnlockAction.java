/*
 * Sends a unit request for unitId with -1 as the second argument, then activates the right button
 * of SlotPopup.
 */
package unnamed;

final class UnitUnlockAction implements Action {

   private final short unitId;


   UnitUnlockAction(CityScreen screen, short unitId) {
      this.unitId = unitId;
   }

   public final void run() {
      RequestQueue.getInstance().sendUnitRequest(this.unitId, -1);
      SlotPopup.getInstance().rightButton.activate();
   }
}
