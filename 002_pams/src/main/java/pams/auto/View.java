/*
 * Animates an applet by requesting a repaint every 50 ms from a shared timer, stopping when the
 * applet is destroyed; each paint loads testing.gif from the code base and draws it at full size
 * and scaled to 30 by 40.
 */
package pams.auto;

import java.applet.Applet;
import java.awt.Graphics;
import java.awt.Image;
import java.net.URL;
import java.util.Timer;
import java.util.TimerTask;

public class View extends Applet {

    Image my_gif;
    URL base;
    Timer t = new Timer();


    class Task extends TimerTask {
        public void run() {

            System.out.println("-*-");
            repaint();
            // A new Task is scheduled because a TimerTask instance cannot be scheduled twice,
            // which gives the 50 ms repaint loop.
            t.schedule(new Task(), 50);
        }
    }

    public void init() {

        t.schedule(new Task(), 50);

    }

    public void destroy() {
        // Cancelling the shared timer ends the chain of rescheduled tasks.
        t.cancel();
    }

    public void paint(Graphics g) {
        System.out.println("-");
        my_gif = getImage(getCodeBase(), "testing.gif");
        g.drawImage(my_gif, 20, 20, this);
        g.drawImage(my_gif, 20, 140, 30, 40, this);
    }

}
