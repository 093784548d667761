package pams.misc;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.swing.JLabel;

public class DavTimer extends Thread
{
  GregorianCalendar  realDate = null;
  long	longtime = 0;
  SimpleDateFormat	dateform = new SimpleDateFormat();
  String dateformat = " EEE, MMM d, yyyy"; // example "yy-mm-dd hh:mm ss z";
  String timeformat = " hh:mm ss aa "; // example "yy-mm-dd hh:mm ss z";
  JLabel date, time;

  /**
   * Once stoprun() clears this flag, the loop ends after the current sleep finishes.
   */
  boolean contrun = true;

  public DavTimer(JLabel date_label, JLabel time_label)
  {
    date = date_label;
    time = time_label;
  }

  public void stoprun() { contrun = false;  }

  @Override
  public void run()
  {
    while(contrun)  
    {
      adjustTime();

    try 
    {
      // The shown time moves forward by counting these one-second ticks. The system clock is read
      // only on the first tick.
      sleep(1000);
    } catch (InterruptedException e) {System.out.println("Someone interrupted time increment.");}

    }
  }

  private void adjustTime()
  {

// The first tick adds 3 seconds in total, 2 here and 1 below.
if(realDate == null)  //will only do this method first time through
{
  realDate = new GregorianCalendar();  // once to start things off
  realDate.add(Calendar.SECOND, 2);    // the rest takes care of itself by incrementing
}

 realDate.add(Calendar.SECOND, 1);   // the rest takes care of itself by incrementing

 // One formatter serves both labels, so the pattern is switched before each use.
 dateform.applyPattern(dateformat);
 date.setText(dateform.format(realDate.getTime()));
    
 dateform.applyPattern(timeformat);
 time.setText(dateform.format(realDate.getTime()));


  }

  public void setDateFormat(String format) { dateformat = format; }

  public void setTimeFormat(String format) { timeformat = format; }

}
