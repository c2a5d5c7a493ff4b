/*
 * Has no members; FrameRenderer.drawPanel takes it as a parameter.
 */
package unnamed;

public class PanelStyle {
}
