package unnamed;

public final class Commands extends NetworkSender {

   private static Commands instance;


   /**
    * Created on the first call and reused after that.
    */
   public static Commands getInstance() {
      return instance == null ? (instance = new Commands()) : instance;
   }

   /**
    * Packet type 5: the two values, then the index of the chosen option.
    */
   public final void choose(int firstValue, int secondValue, int optionIndex) {
      // The fields go out in this order, so the receiver must read them in the same order.
      this.open((byte)5);
      this.writeInt(firstValue);
      this.writeInt(secondValue);
      this.writeByte(optionIndex);
      this.flush();
   }
}
