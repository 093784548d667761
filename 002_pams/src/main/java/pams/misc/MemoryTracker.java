package pams.misc;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

import pams.misc.command.Command;
import pams.misc.command.CommandMenuBar;
import pams.misc.command.CommandModel;

public class MemoryTracker
    extends JFrame {

  // Tracks the current value
  long totalMemory_ = Runtime.getRuntime().totalMemory();
  /**
   * 300-pixel-high graph of total and used heap, repainted about six times a second.
   */
  long freeMemory_ = 0;
  int increment = 1;

  int peak = 0;
  SimpleDateFormat sdf = new SimpleDateFormat("hh:mm ss");

  // Used to calculate the Y coordinates of the pixels.
  private static final int X = 60;
  private static final int Y = 60;
  int peakVal = 0;
  private static final int PIXEL_HEIGHT = 300;
  private static final int TIMER_RATE = 10000;
  private static final int PIXEL_WIDTH = 300;
  private static final long ONE_MB = 1048576;

  // The max memory that can be tracked
  private static int MAX_MB = 70;
  /**
   * Memory that fills the full 300 pixels: 70 MB, so each pixel is 73400320 / 300 = 244667 bytes
   * (yIncrement_).
   */
  private static final long MAX = ONE_MB * MAX_MB;

  String peakTime = ""; //records the time peak memory value occurred

  /**
   * Large start value so the first sample always becomes the peak; a smaller y means higher
   * memory.
   */
  private int barPeak = 100000; //marks the position of the peak
  private static final Color MAIN_LINE_COLOR = Color.green;
  private static final Color MAX_LINE_COLOR = Color.white;
  private static final Color BACKGROUND_COLOR = Color.black;
  private static final Color TOTAL_LINE_COLOR = Color.red;
  private static final Color PEAK_LINE_COLOR = Color.white;
  private static final Color GRID_LINE_COLOR = new Color(40, 180, 40);

  // The memory Uses as max incremented by PIXEL_HEIGHT
  int yIncrement_ = (int) (MAX / PIXEL_HEIGHT);

  // Used to repaint the screen.
  private Timer timer = new Timer();

  private static final int NUM_X_POINTS = 60;
  private static final int[] XPOS = new int[NUM_X_POINTS];

  private static final int BAR_WIDTH = 5;
  private static final int BAR_SPACING = 2;
  private static final int MIDDLE_BAR = BAR_SPACING;

  private static final String VERSION = "v" + "01.16" + ".04.1 AC";

  Vector totalQueue = new Vector(NUM_X_POINTS);
  Vector freeQueue = new Vector(NUM_X_POINTS);

  static {
    // Column x positions: 60, 65, 70 up to 355 for the 60 samples.
    XPOS[0] = X;
    for (int i = 1; i < NUM_X_POINTS; ++i) {
      XPOS[i] = XPOS[i - 1] + (BAR_WIDTH);
    }
  }

  public MemoryTracker() {
    initGui();
    setTitle("Memory Usage Tracker    " + VERSION);
    // Runs every 166 ms, not at TIMER_RATE; repaint is thread-safe, so scheduling it from the
    // Timer thread is allowed.
    timer.scheduleAtFixedRate(new PaintTask(), 0, 166);
    addPropertyChangeListener(new PropertyChangeListener() {

      public void propertyChange(PropertyChangeEvent e) {
        System.out.println(e.getPropertyName() + ": "
            + e.getOldValue() + " --> "
            + e.getNewValue());
      }
    });

  }

  /**
   * Cancels the timer so it stops repainting a disposed frame.
   */
  public void dispose() {
    super.dispose();
    timer.cancel();
  }

  public void initGui() {
    Container contentPane = getContentPane();
    contentPane.setLayout(new BorderLayout());
    JButton gc = new JButton("GC");
    gc.setToolTipText("Memory Garbage Collection");
    JButton reset = new JButton("Reset Peak");
    reset.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        barPeak = 1000000;
      }
    });
    reset.setToolTipText("Reset the peak");
    gc.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        System.gc();
      }
    });

    JPanel buttons = new JPanel(new GridLayout());
    buttons.add(gc);
    buttons.add(reset);
    contentPane.add(buttons, BorderLayout.SOUTH);

    JPanel graphPanel = new JPanel() {

      public void paint(Graphics g) {
        super.paint(g);
        paintPanel(g);
      }
    };

    graphPanel.setBackground(BACKGROUND_COLOR);
    contentPane.add(graphPanel, BorderLayout.CENTER);

    setSize(400, 500);
    setLocation(200, 100);
    Vector menu = new Vector();

    Command command0 = new Command("Help", "1", "About",
                                   "Click to access system information.",
                                   null,
                                   new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        System.out.println("About clicked");
        AboutDialogBox aboutDialog = new AboutDialogBox(MemoryTracker.this, "JPams", "Memory Usage Tracker", "MemoryTracker.java " + VERSION);
        aboutDialog.setLocation(100, 100);

        aboutDialog.show();
      }
    });

    CommandModel commandModel = new CommandModel();
    commandModel.add(command0);
    CommandMenuBar menuBar = new CommandMenuBar(commandModel);
    setJMenuBar(menuBar);
  }

  public void paintPanel(Graphics g) {
    Graphics2D g2d = (Graphics2D) g;
    // draw the grid like images
    g2d.setColor(GRID_LINE_COLOR);
    // Baseline y of 360 (Y + PIXEL_HEIGHT), where 0 MB is drawn.
    int xLinePos = 60 + PIXEL_HEIGHT;//beginning point for text string "0"
    g2d.drawLine(X, Y, X, xLinePos);
    g2d.drawLine(X, xLinePos, X + NUM_X_POINTS * BAR_WIDTH - BAR_WIDTH, xLinePos);
    for (int i = 0; i < NUM_X_POINTS; ++i) {
      int x = XPOS[i];
      g2d.drawLine(x, Y, x, xLinePos);
    }
    int tempInc = 5; //makes the difference between rows
    int startY = xLinePos;
    for (int i = 0; i < NUM_X_POINTS; ++i) {
      g2d.drawLine(X, startY, X + NUM_X_POINTS * BAR_WIDTH - BAR_WIDTH, startY);
      startY -= tempInc;
    }

    g2d.drawLine(X, startY, X + NUM_X_POINTS * BAR_WIDTH - BAR_WIDTH, startY);

    // paint the total
    g2d.setColor(TOTAL_LINE_COLOR);
    totalMemory_ = Runtime.getRuntime().totalMemory();
    // The cast applies to totalMemory_ before division, so heaps over 2 GB overflow the int.
    totalQueue.add(new Integer( (int) totalMemory_ / yIncrement_));
    //draws the max MB label
    g2d.drawString(MAX_MB + " MB", X - 50, Y + 10);
    //draws the 0 MB label
    g2d.drawString("0   MB", X - 50, xLinePos);
    //draws the total red line
    int[] xpoints = new int[NUM_X_POINTS + 1];
    int[] ypoints = new int[NUM_X_POINTS + 1];
    // Slots without a sample stay 0 and are not drawn, because only size - 1 points are passed to
    // drawPolyline.
    for (int i = 0; i < NUM_X_POINTS; ++i) {
      Integer value = null;
      try {
        value = (Integer) totalQueue.get(i);
      }
      catch (ArrayIndexOutOfBoundsException aioobe) {
      }
      if (value != null) {
        int pixelValue = value.intValue();
        int barY = Y + PIXEL_HEIGHT - pixelValue;
        int barHeight = xLinePos - barY;
        xpoints[i] = XPOS[i];//xPOS has a width of 5
        ypoints[i] = barY;
      }
    }
    //^^red line

    g2d.setColor(TOTAL_LINE_COLOR);
    g2d.drawPolyline(xpoints, ypoints, totalQueue.size() - 1);

    // Keeps the queue at most 61 samples, dropping the oldest once it grows past 60.
    if (totalQueue.size() > 60) {
      totalQueue.remove(0);
    }

    //higher up the line is, the more data there is

    xLinePos = 60 + PIXEL_HEIGHT; //beginning point for text string "0"

    // paint the used
    freeMemory_ = Runtime.getRuntime().freeMemory();
    freeQueue.add(new Integer( (int) (totalMemory_ - freeMemory_) /
                              yIncrement_));
    ypoints = new int[NUM_X_POINTS]; //X points will have 60 points, Y points will have 60 points
    xpoints = new int[NUM_X_POINTS];
    int curVal = 0;
    int cur = 0;
    int pixelValue = 0;
    for (int i = 0; i < NUM_X_POINTS; ++i) {
      Integer value = null;
      try {
        value = (Integer) freeQueue.get(i);
      }
      catch (ArrayIndexOutOfBoundsException aioobe) {
      }
      if (value != null) {
        // After the loop, pixelValue and cur hold the newest sample, used for the peak and the
        // current marker.
        pixelValue = cur = value.intValue(); //pixelValue will equal last value
        int barY = Y + PIXEL_HEIGHT - pixelValue;
        //the last pixelValue is used to get the peak
        int barHeight = xLinePos - barY;
        xpoints[i] = XPOS[i];//xPOS has a width of 5
        ypoints[i] = barY;
      }
    }

    // Peak is tracked in screen pixels, so it updates only when the newest sample rises by at
    // least one pixel.
    if (Y + PIXEL_HEIGHT - pixelValue < barPeak) {
      barPeak = Y + PIXEL_HEIGHT - pixelValue;
      //gives the peak point of function
      peak = pixelValue;
      peakVal = (int) (totalMemory_ - freeMemory_);

      peakTime = sdf.format(new Date());

    }

    //draw the green line
    g2d.setColor(MAIN_LINE_COLOR);
    g2d.drawPolyline(xpoints, ypoints, freeQueue.size() - 1);

    if (freeQueue.size() > 60) {
      freeQueue.remove(0);
    }

    g2d.setColor(TOTAL_LINE_COLOR);
    g2d.drawString("Total Available", X + 40, 350 + 60);
    g2d.setColor(MAIN_LINE_COLOR);
    g2d.drawString("Used", X + 180, 350 + 60);
    curVal = (int) (totalMemory_ - freeMemory_);
    int barY = Y + PIXEL_HEIGHT - cur;
    g2d.setColor(MAIN_LINE_COLOR);
    //green line
    g2d.drawLine(X - 20, barY, X + 10, barY);
    if (freeQueue.size() > 60) {
      freeQueue.remove(0);
    }
    //draws the green line to the left

    g2d.drawString( (curVal / ONE_MB) + "", X - 40, barY + 5);
    //draws numeric value, far left

    g2d.setColor(PEAK_LINE_COLOR);
    g2d.drawLine(X - 10, barPeak, X + 10, barPeak);

    if (freeQueue.size() > 60) {
      freeQueue.remove(0);
    }

    // peakVal also follows the current value in bytes, so the label can rise between pixel-level
    // peak updates.
    if (curVal > peakVal) {
      peakVal = curVal;
    }
//peak value is updated with each cycle

    g2d.drawString( (peakVal / ONE_MB) + "", X - 25, barPeak + 5);

    //draws the time string
    String curTime = sdf.format(new Date());
    g2d.drawString("Peak Time: " + peakTime + "            Current Time: " +
                   curTime, X, Y + 320);
  }

  // Calls the paintPanel() method to repaint the screen.
  class PaintTask
      extends TimerTask {
    public void run() {
      repaint();
    }
  }
}
