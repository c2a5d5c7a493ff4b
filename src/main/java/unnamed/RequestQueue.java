/*
 * Callers add requests under the instance lock and notify. A single worker thread, started with
 * the instance, waits while the queue is empty and takes requests first in, first out. It writes
 * each request outside the lock, so callers are not blocked while it sends. A request is either a
 * type and a UTF string, or type 6 with a short and an int.
 */
package unnamed;

import java.util.Vector;

import main.GameCanvas;

/**
 * Sends queued requests on its own thread; once the queue is empty it ends a waiting screen.
 */
public final class RequestQueue extends NetworkSender implements Runnable {

   private static RequestQueue instance;
   private Vector queue = new Vector();


   /**
    * Synchronized so two first callers cannot create two instances and two threads.
    */
   public static synchronized RequestQueue getInstance() {
      if(instance == null) {
         instance = new RequestQueue();
         new Thread(instance).start();
      }

      return instance;
   }

   public final synchronized void send(byte type, String text) {
      this.queue.addElement(new Object[]{new Byte(type), text});
      this.notify();
   }

   /**
    * Packet type 6: the unit id as a short, then the value.
    */
   public final synchronized void sendUnitRequest(short id, int value) {
      this.queue.addElement(new Object[]{new Byte((byte)6), new Short(id), new Integer(value)});
      this.notify();
   }

   public final void run() {
      while(true) {
         Object[] request;
         synchronized(this) {
            while(this.queue.isEmpty()) {
               // Reached only after the previous request has been flushed, so the waiting screen
               // closes once the last queued request is sent. closeMenus also drops any popup and
               // dialog.
               if(GameCanvas.busyCount > 0) {
                  GameCanvas.closeMenus();
               }

               try {
                  this.wait();
               } catch(InterruptedException e) {
                  return;
               }
            }

            request = (Object[])this.queue.elementAt(0);
            this.queue.removeElementAt(0);
         }

         this.open(((Byte)request[0]).byteValue());
         // The array length tells the two request shapes apart.
         if(request.length == 2) {
            this.writeUTF((String)request[1]);
         } else {
            this.writeShort(((Short)request[1]).shortValue());
            this.writeInt(((Integer)request[2]).intValue());
         }

         this.flush();
      }
   }
}
