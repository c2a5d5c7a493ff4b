/*
 * An entity that also carries a numeric id.
 */
package unnamed;

public abstract class Actor extends Entity {

   public int id;
}
