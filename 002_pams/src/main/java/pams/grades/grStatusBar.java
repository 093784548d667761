/*
 * Shows a message label in the center and a progress bar on the east edge; the bar starts hidden.
 * Callers drive determinate progress through setMinimum, setMaximum and setValue after showing the
 * bar with setVisible(true). They can instead call setIndeterminate(true), which starts a Swing
 * timer that cycles the bar under a "Loading..." caption until setIndeterminate(false) stops it.
 * The timer and progressTime are shared between that method and the timer's listener.
 */
package pams.grades;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.Timer;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;

import resource.ResourceManager;

//============================================================================================
// Small status bar at bottom of editor that is used for long processing tasks.
//============================================================================================
public class grStatusBar extends JPanel
{
 protected JProgressBar pbar ;
 protected Timer timer       ;
 private   ResourceManager rm = new ResourceManager();
 /**
  * Scaled to 20 pixels wide; a height of -1 keeps the image's aspect ratio. The icon sits beside
  * the message only while the progress bar is visible.
  */
 private   ImageIcon gears    = new ImageIcon(Toolkit.getDefaultToolkit().getImage(rm.getClass().getResource("/images/gears.gif")).getScaledInstance(20,-1,java.awt.Image.SCALE_REPLICATE));
 private   static final String defaultMessage             = "<html><B><I><FONT SIZE='+1' COLOR='blue'>ED</FONT><FONT COLOR='red'>GEAR</FONT></I><FONT COLOR='black'> - Software that Empowers Educators.</FONT></B></html>";
 private   JLabel statusBarMessage   = new JLabel(defaultMessage);
 private   int ONE_SECOND  = 100;
 private   int TEN_SECOND  = 1000;
 private   int progressTime;
 private   static final Color BLACK     = new Color(000,000,000);
 private   static final Color YELLOW    = new Color(250,251,206);
 private   static final Color BT_GREEN  = new Color(139,229,184); 

 //============================================================================================
 // builds and presets the progress bar area
 //============================================================================================
 public grStatusBar()
 {
  setLayout(new BorderLayout());

  // The panel and both inner panels use the same background so the strip reads as one band.
  setBackground(YELLOW);
  JPanel messagePanel = new JPanel(new GridLayout(1,1));
  JPanel progressPanel = new JPanel(new GridLayout(1,1));
  // Fixes the preferred height at 25 pixels.
  setPreferredSize(new Dimension(0,25));

  messagePanel.setBackground(YELLOW);
  progressPanel.setBackground(YELLOW);
  messagePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
  progressPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

  statusBarMessage.setForeground(BLACK);

  messagePanel.add(statusBarMessage);

  // These UIManager entries change defaults for every JProgressBar made afterwards, not just this
  // one, and they must run before the bar is built on the next lines for it to pick them up.
  UIManager.put("ProgressBar.selectionBackground", Color.black);
  UIManager.put("ProgressBar.selectionForeground", Color.white);
  UIManager.put("ProgressBar.foreground", Color.blue);
  UIManager.put("ProgressBar.background", YELLOW);

  pbar = new JProgressBar();
  pbar.setVisible(false);
  progressPanel.add(pbar);

  add(messagePanel, BorderLayout.CENTER);
  add(progressPanel, BorderLayout.EAST);
 }

 //============================================================================================
 // set the text of the status bar
 //============================================================================================
 public void setText(String value)
 {
  // A null value puts back the default message.
  if (value != null)
  {
   statusBarMessage.setText(value);
  }
  else
  {
   statusBarMessage.setText(defaultMessage);
  }

  // Paints at once through the current Graphics rather than queuing a repaint, so the new text
  // appears while the calling thread is still busy.
  paint(getGraphics());
 }

 //============================================================================================
 // set the min value of the progress bar
 //============================================================================================
 public void setMinimum(int value)
 {
  pbar.setMinimum(value);
 }

 //============================================================================================
 // set the max value of the progress bar
 //============================================================================================
 public void setMaximum(int value)
 {
  pbar.setMaximum(value);
 }

 //============================================================================================
 // set the visibility of the progress bar
 //============================================================================================
 public void setVisible(boolean value)
 {
  // Overrides JPanel.setVisible, so this call never hides the status bar itself; it only shows or
  // hides the progress bar and the gear icon.
  pbar.setVisible(value);
  statusBarMessage.setIcon(((value) ? gears : null));
 }

 //============================================================================================
 // set the current value of the progress bar
 //============================================================================================
 public void setValue(int value)
 {
  pbar.setValue(value);
  // Turns on the painted text inside the bar.
  pbar.setStringPainted(true);
 }

 //============================================================================================
 // turns progress bar into indeterminant status bar( for unknown transaction processing time)
 //============================================================================================
 public void setIndeterminate(boolean value)
 {
  setVisible(value);

  if (!value)
  {
   if (timer != null)
   {
    try
    {
     timer.stop();
     timer = null;
    }
    catch(Exception ignore) {}
   }
   // Clearing the custom string makes a string-painted bar show its percentage again instead of
   // "Loading...".
   pbar.setString(null);
  }
  else
  {
   // Starting at 100 means the first tick adds 5, reaches 105 and wraps to 0, so the animation
   // begins from an empty bar.
   progressTime = 100;
   pbar.setMinimum(0);
   pbar.setMaximum(100);
   pbar.setValue(progressTime);
   pbar.setString("Loading...");
   pbar.setStringPainted(true);
   pbar.setVisible(true);

   // Stops any earlier timer so that two listeners never advance progressTime together.
   if (timer != null) timer.stop();
   // Fires every 1000 milliseconds.
   timer = new Timer(TEN_SECOND, new ActionListener()
   {
    public void actionPerformed(ActionEvent evt)
    {
     progressTime += 5;
     // Works only because the count starts at 100 and steps by 5, so it hits 105 exactly. One
     // cycle runs 0, 5, … 100, which is 21 ticks, then wraps.
     if (progressTime == 105) progressTime = 0;
     pbar.setValue(progressTime);
     pbar.setStringPainted(true);

     try
     {
      // Repaints on each tick. Any exception, such as a missing Graphics, is swallowed so the
      // timer keeps running.
      paint(getGraphics());
     }
     catch(Exception e) {} 
    }
   });

   timer.start();
  }
 }
}
