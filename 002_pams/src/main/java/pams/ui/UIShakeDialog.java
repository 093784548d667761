/*
 * Shakes a Swing dialog from side to side. startShake records where the dialog sits and starts a
 * Swing timer. Each tick of the timer moves the dialog horizontally along a sine wave around that
 * point. stopShake halts the timer and puts the dialog back. Every instance shares the four static
 * settings.
 */
package pams.ui;

import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;
import javax.swing.Timer;

public class UIShakeDialog {
    /**
     * These are static, so a setter changes the behaviour of every dialog. The timer tick reads
     * distance, cycle and duration each time, so changes to them apply even in the middle of a
     * shake. The update interval is read only when the timer is created.
     */
    private static int SHAKE_DISTANCE = 10; 
    private static int SHAKE_DURATION = 1000;
    private static int SHAKE_UPDATE = 5;
    private static double SHAKE_CYCLE = 50.0f;

    public static double getSHAKE_CYCLE() {
        return SHAKE_CYCLE;
    }

    public static void setSHAKE_CYCLE(double SHAKE_CYCLE) {
        UIShakeDialog.SHAKE_CYCLE = SHAKE_CYCLE;
    }

    public static int getSHAKE_DISTANCE() {
        return SHAKE_DISTANCE;
    }

    public static void setSHAKE_DISTANCE(int SHAKE_DISTANCE) {
        UIShakeDialog.SHAKE_DISTANCE = SHAKE_DISTANCE;
    }

    public static int getSHAKE_DURATION() {
        return SHAKE_DURATION;
    }

    public static void setSHAKE_DURATION(int SHAKE_DURATION) {
        UIShakeDialog.SHAKE_DURATION = SHAKE_DURATION;
    }

    public static int getSHAKE_UPDATE() {
        return SHAKE_UPDATE;
    }

    public static void setSHAKE_UPDATE(int SHAKE_UPDATE) {
        UIShakeDialog.SHAKE_UPDATE = SHAKE_UPDATE;
    }
    private Point naturalLocation;
    private JDialog _dialog;
    private long startTime;
    private javax.swing.Timer shakeTimer;
    private final double HALF_PI = Math.PI / 2;
    private final double TWO_PI = 2 * Math.PI;

    public UIShakeDialog(JDialog dialog) {
        this._dialog = dialog;
    }

    public JDialog get_dialog() {
        return _dialog;
    }
    

    public void startShake() {

        // Captured before the timer starts so stopShake can restore the exact position; calling
        // startShake again while shaking first stops the running shake and restores the position.
        if (shakeTimer != null && shakeTimer.isRunning()) {
            stopShake();
        }
        naturalLocation = this._dialog.getLocation();
        startTime = System.currentTimeMillis();

        shakeTimer = new javax.swing.Timer(SHAKE_UPDATE, new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                long elapsed = (System.currentTimeMillis() - startTime);
                // Fraction of the current cycle. For example, 62 ms elapsed with a 50 ms cycle
                // gives 12 / 50 = 0.24.
                double waveOffset = (elapsed % SHAKE_CYCLE) / SHAKE_CYCLE;
                double angle = waveOffset * TWO_PI;
                // Continuing the example, 0.24 * 2π ≈ 1.51 rad and sin ≈ 0.998. Times 10 that is ≈
                // 9.98, so a dialog at x = 100 moves to 109 after the int cast truncates.
                int shakenX = (int) ((Math.sin(angle) * SHAKE_DISTANCE) + naturalLocation.x);

                _dialog.setLocation(shakenX, naturalLocation.y);
                _dialog.repaint();

                // The duration is checked after the move, so stopShake's restore replaces the last
                // offset straight away.
                if (elapsed >= SHAKE_DURATION) {
                    stopShake();
                }
            }
        });


        shakeTimer.start();
    }

    /**
     * Requires an earlier startShake, which creates the timer and records naturalLocation.
     */
    public void stopShake() {
        shakeTimer.stop();
        _dialog.setLocation(naturalLocation);
        _dialog.repaint();
    }
}
