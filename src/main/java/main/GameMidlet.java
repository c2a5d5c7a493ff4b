/*
 * On the first startApp this creates the shared player and takes the server URL from the
 * Server-URL application property, with a local socket as the default. It then shows the game
 * canvas and starts the canvas loop on its own thread.
 */
package main;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import unnamed.Network;
import unnamed.Player;

public class GameMidlet extends MIDlet {

   public static Player player;
   private GameCanvas canvas;


   protected void startApp() {
      // startApp can run again after a pause; the null check keeps a single canvas and a single
      // loop thread.
      if(this.canvas == null) {
         player = new Player();
         String url = this.getAppProperty("Server-URL");
         Network.url = url == null ? "socket://localhost:7700" : url;
         this.canvas = new GameCanvas();
         Display.getDisplay(this).setCurrent(this.canvas);
         new Thread(this.canvas).start();
      }
   }

   protected void pauseApp() {
   }

   protected void destroyApp(boolean unconditional) {
   }
}
