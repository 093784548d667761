/*
 * Runs a non-modal countdown dialog whose worker thread ticks once a second and plays sound files
 * named in a properties file. The constructor reads `grCountdownTimer.properties` from the working
 * directory. Its `start` entry sets the initial time; if the entry is absent, the time is five
 * minutes. Go and Restart start `run` on a new thread only when none is running, Pause and Set
 * interrupt it, and Close stops it before disposing. `currentTime` and `running` are written both
 * by the event thread and by the worker thread.
 */
package pams.grades;

import java.applet.Applet;
import java.applet.AudioClip;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileInputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.Properties;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import pams.misc.miscButton;

/**
 * An audible countdown timer.  Initial time is set by editing grCountdownTimer.properties.
 */
public class grCountdownTimer extends JDialog implements ActionListener, Runnable
   {
   private static String TITLE = "JPAMS Audible Countdown Timer";
   private static String VERSION = "05.02.05JM";

   private Container          rootPane;

   miscButton buttonSet     = new miscButton("Set");
   miscButton buttonRestart    = new miscButton("Restart");
   miscButton buttonPause     = new miscButton("Pause");
   miscButton buttonGo   = new miscButton("Go");
   miscButton buttonExit = new miscButton("Close");
   JLabel labelTime = new JLabel("0:00:00", JLabel.CENTER);

   Dimension dialogSize  = new Dimension(500,200);
   
   /**
    * `timerValue` is the reset value in seconds. `currentTime` is the remaining seconds, which
    * `run` counts down.
    */
   int timerValue;
   int currentTime;
   
   /**
    * Pads each time field to at least two digits, so 5 becomes "05".
    */
   DecimalFormat df = new DecimalFormat("00");
   
   /**
    * Set true when `run` starts and false when it ends; Go and Restart check it so that only one
    * worker is started at a time.
    */
   boolean running = false;
   
   /**
    * Current worker thread; replaced each time Go or Restart starts a new one.
    */
   Thread t = null;
   
   Properties props;

   public grCountdownTimer(JFrame parent)
      {
      super(parent, TITLE + " " + VERSION, false);
      rootPane = getContentPane();
      rootPane.setLayout(new BorderLayout());
      rootPane.setBackground(Color.black);
      rootPane.setForeground(Color.white);

      JPanel buttons = new JPanel();
      buttons.add(buttonSet);
      buttons.add(buttonGo);
      buttons.add(buttonRestart);
      buttons.add(buttonPause);
      buttons.add(buttonExit);
      
      buttonSet.addActionListener(this);
      buttonRestart.addActionListener(this);
      buttonPause.addActionListener(this);
      buttonGo.addActionListener(this);
      buttonExit.addActionListener(this);
      
      buttonSet.setBackground(Color.black);
      buttonRestart.setBackground(Color.black);
      buttonPause.setBackground(Color.black);
      buttonGo.setBackground(Color.black);
      buttonExit.setBackground(Color.black);
      
      rootPane.add(buttons, BorderLayout.SOUTH);
      
      labelTime.setFont(new Font("SanSerif", Font.BOLD, 100));
      labelTime.setBackground(Color.black);
      labelTime.setForeground(Color.orange);

      rootPane.add(labelTime, BorderLayout.CENTER);

      //
      // load properties
      //
      props = loadProperties("grCountdownTimer.properties");
      String timerString = null;
      // `props` is null when the file cannot be opened or read, so no start value or sounds are
      // available.
      if (props != null) timerString = props.getProperty("start");

      if (timerString != null)
         {
         timerValue = parseTimeValue(timerString);
         currentTime = timerValue;
         }
      else { timerValue = 5*60; currentTime = 5*60; }
      
      displayTime(timerValue);      
      
      //
      // finalize
      //
      setSize(dialogSize);
      Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
      if (dialogSize.height > screenSize.height)
         {
         dialogSize.height = screenSize.height;
         }
      if (dialogSize.width > screenSize.width)
         {
         dialogSize.width = screenSize.width;
         }
      // Centres the dialog using the size clamped to the screen. For example, a 1280x1024 screen
      // with a 500x200 dialog gives (390, 412).
      Point dialogLocation = new Point(
         (screenSize.width - dialogSize.width) / 2,  
         (screenSize.height - dialogSize.height) / 2);

      setLocation(dialogLocation);
      show();

      }

   /**
    * Splits seconds into hours, minutes and seconds. For example, 3725 gives 1 h, (3725-3600)/60 =
    * 2 min and 5 s, shown as "01:02:05".
    */
   private void displayTime(int time)
      {
      int hours = time / 3600;
      int minutes = (time-(hours*3600)) / 60;
      int seconds = time-(hours*3600)-(minutes*60);
      labelTime.setText(df.format(hours) + ":" + df.format(minutes) + ":" + df.format(seconds));
      }

   private void getNewTime()
      {
      String timeString = 
         JOptionPane.showInputDialog( 
            this,
            "Enter new time (HH:MM:SS or MM:SS or MM):",
            "Set Time",
            JOptionPane.PLAIN_MESSAGE );
      
      // A null result means the user cancelled the input, so the current time is kept.
      if (timeString != null)
         {
         timerValue = parseTimeValue(timeString);
         currentTime = timerValue;
         displayTime(currentTime);
         }   
      }
      
   /**
    * Converts text to seconds according to the number of colons: "1:02:05" gives 3600+120+5 =
    * 3725, "2:30" gives 150, and a bare "7" is read as minutes and gives 420. Parts are not
    * trimmed, and any part that `Integer.parseInt` rejects throws `NumberFormatException` out of
    * this method.
    */
   private int parseTimeValue(String timeString)
      {
      String firstString = null;
      String secondString = null;
      String thirdString = null;
      int firstIndex = timeString.indexOf(":");
      int secondIndex = -1;
      if (firstIndex != -1)
         secondIndex = timeString.indexOf(":", firstIndex+1);
      
      int timerValue;
      
      if (secondIndex != -1)
         {
         firstString = timeString.substring(0,firstIndex);
         secondString = timeString.substring(firstIndex+1,secondIndex);
         thirdString = timeString.substring(secondIndex+1);
         timerValue = (Integer.parseInt(firstString) * 3600) +
            (Integer.parseInt(secondString) * 60) +
            (Integer.parseInt(thirdString));
         }
      else if (firstIndex != -1)
         {
         firstString = timeString.substring(0,firstIndex);
         secondString = timeString.substring(firstIndex+1);
         timerValue = (Integer.parseInt(firstString) * 60) +
            (Integer.parseInt(secondString));
         }
      else
         {
         timerValue = Integer.parseInt(timeString) * 60;
         }
      return timerValue;
      }
      
   /**
    * Each tick sleeps first, then shows `currentTime`, plays the sound under `time.<seconds>` and
    * decrements. Starting from 2, it shows 2, 1 and 0 at one, two and three seconds, then the loop
    * ends at -1.
    */
   public void run()
      {
      String key;
      running = true;
      while (currentTime > -1)
         {
         try {
            Thread.sleep(1000);
            }
         catch (InterruptedException a) {break;} //exit loop
            
         displayTime(currentTime);
         key = "time." + currentTime;
         play(key);
         currentTime--;
         }
      // Only a full countdown reaches -1. It then plays the `alarm` sound and resets the display
      // to `timerValue`.
      if (currentTime < 0)
         {
         play("alarm");
         currentTime = timerValue;   
         displayTime(currentTime);
         }
      running = false;
      }
   
   private void pause()
      {
      // Interrupts only a running worker; `run` then stops and keeps the remaining time.
      if (running) { t.interrupt(); }
      }
   
   /**
    * Looks up the key in the properties. A missing key plays nothing; otherwise the trimmed value
    * is treated as a file path and played through a `file:` URL `AudioClip`.
    */
   private void play(String key)
      {
      try    {
         String soundFile = null;
         if (props != null) soundFile = (String)props.get(key);
         if (soundFile != null)
            {
            soundFile = soundFile.trim();
            AudioClip clip = Applet.newAudioClip(new URL("file:"+soundFile));
            clip.play();
            }
         }
      catch (MalformedURLException a)    {handleException(a);}
      }

   /**
    * Returns null, after printing the stack trace, if the file cannot be opened or loaded;
    * otherwise it returns the loaded entries.
    */
   private Properties loadProperties(String propertiesFile)
      {
      Properties props = new Properties();
      if (propertiesFile == null) return null;
      FileInputStream pIn;
      try {pIn = new FileInputStream(propertiesFile);}
      catch (Exception e) {handleException(e); return null;}
      
      try {
         props.load(pIn);
         pIn.close();
         return props;
         }
      catch (Exception e) {handleException(e); return null;}
      }
      
   public void actionPerformed(ActionEvent e)
      {
      Object source = e.getSource();
      if (source == buttonExit)
         {
         if (running)
            {
            // Zeroes the remaining time and interrupts the worker so that its loop stops before
            // the dialog is disposed.
            currentTime = 0;
            t.interrupt();            
            }
         dispose();
         }
      else if (source == buttonGo)
         {
         if (!running)
            {
            t = new Thread(this);
            t.start();
            }
         }
      else if (source == buttonSet)
         {
         // Stops any running countdown before prompting; the new time only takes effect when Go is
         // pressed.
         pause();
         getNewTime();   
         }
      else if (source == buttonRestart)
         {
         // Resets the remaining time. A worker that is already running simply continues from the
         // reset value.
         currentTime = timerValue;
         if (!running)
            {   
            t = new Thread(this);
            t.start();
            }
         }
      else if (source == buttonPause)
         {
         pause();
         }
      }
   
   public void handleException(Exception e) 
      {
      e.printStackTrace();
      }
   }
