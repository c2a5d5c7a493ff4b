/*
 * Has no fields or methods; FrameRenderer's entity hooks take it as a parameter.
 */
package unnamed;

public class CitySlot {
}
