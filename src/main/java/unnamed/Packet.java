package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

/**
 * One message: a type and the payload written to output().
 */
public final class Packet {

   byte type;
   ByteArrayOutputStream payload = new ByteArrayOutputStream();
   /**
    * Writes go into payload; reset empties it so the packet can be reused with the same type.
    */
   private DataOutputStream output = new DataOutputStream(this.payload);


   public Packet(byte type) {
      this.type = type;
   }

   public final DataOutputStream output() {
      return this.output;
   }

   public final void reset() {
      this.payload.reset();
   }
}
