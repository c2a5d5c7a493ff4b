/*
 * A Screen subtype that adds one public flag, dragged.
 */
package unnamed;

public abstract class Popup extends Screen {

   public boolean dragged;
}
