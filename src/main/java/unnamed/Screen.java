/*
 * Base screen with two optional soft buttons: handleInput activates the left or right MenuItem for
 * two key codes, and paint draws a bar carrying their labels.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;

public abstract class Screen {

   public MenuItem leftButton;
   public MenuItem rightButton;


   public void handleInput() {
      if(GameCanvas.isKeyPressed(10) && this.leftButton != null) {
         this.leftButton.activate();
      } else if(GameCanvas.isKeyPressed(11) && this.rightButton != null) {
         this.rightButton.activate();
      }
   }

   public void tick() {
   }

   public void paint(Graphics g) {
      // Clears any translation and clip left by earlier drawing, so the bar is placed against the
      // full screen.
      g.translate(-g.getTranslateX(), -g.getTranslateY());
      g.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
      GameCanvas.drawBar(g, this.leftButton == null ? null : this.leftButton.label, this.rightButton == null ? null : this.rightButton.label);
   }

   public void onButton(int id) {
   }
}
