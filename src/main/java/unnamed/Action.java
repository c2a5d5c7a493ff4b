/*
 * A callback with no arguments, run by menu items and the confirm dialog.
 */
package unnamed;

public interface Action {

   public abstract void run();
}
