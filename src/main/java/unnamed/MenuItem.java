/*
 * A labelled entry with two ways to act. activate runs its Action if it has one; otherwise it
 * passes its id to the owning screen's onButton.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public class MenuItem {

   public String label;
   private Action action;
   /**
    * Only read when action is null.
    */
   private int id;
   private Screen owner;


   public MenuItem(String label, Action action) {
      this.label = label;
      this.action = action;
   }

   public MenuItem(String label, int id, Screen owner) {
      this.label = label;
      this.id = id;
      this.owner = owner;
   }

   public void activate() {
      if(this.action != null) {
         this.action.run();
      } else {
         this.owner.onButton(this.id);
      }
   }

   public void paint(Graphics g, int x, int y) {
   }

   public void showInfo() {
   }
}
