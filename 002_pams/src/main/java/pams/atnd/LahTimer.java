/*
 * A thread that each second advances its own calendar by one second and shows it in a label,
 * formatted with the current pattern. The time is counted on from its start rather than re-read
 * from the clock, so it can drift by whatever each loop takes beyond the sleep. An interrupt is
 * printed and the loop goes on.
 */
package pams.atnd;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.swing.JLabel;

public class LahTimer extends Thread {

    public LahTimer(JLabel time_label){
	time = time_label;
    }
    
    public void run()
    {
      while(true)
      {
         adjustTime();
         try { sleep(1000); } //speed of thread
         catch(InterruptedException e) 
            { System.out.println("Time Increment Interrupted."); }
      }
    }

    private void adjustTime(){
	if (realDate==null){
	    realDate = new GregorianCalendar();
	    // The first tick shows the start time plus 3 seconds: 2 here and 1 below.
	    realDate.add(Calendar.SECOND, 2); //adjust off of time
	}
	
	realDate.add(Calendar.SECOND, 1);
	dateform.applyPattern(timeformat);
	time.setText(dateform.format(realDate.getTime()));	
    }
    
    public void setTimeFormat(String format){ timeformat = format; }

    GregorianCalendar realDate = null;
    long longtime = 0;
    SimpleDateFormat dateform = new SimpleDateFormat();
    /**
     * The default pattern shows, for example, " 14:05 07 PM "; setTimeFormat takes effect on the
     * next tick.
     */
    String timeformat = " HH:mm ss aa ";
    JLabel time = null;
}
