package pams.sched;
import java.awt.Color;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import pams.misc.PAMSLabel;
import pams.misc.miscButton;
import pams.misc.showDialog;

public class scCorReq extends JFrame implements Runnable
 {
	
	showDialog myDialog;
	private boolean Continue;
	private boolean CancelledOne;
	Container thisPane;

	String savestuYrS;
	String saveSchoolS;
	ResultSet prtstusRS;
	String myRptSchoolNameS;
	
	String BuildStuRequestHeader()
	 {
		String longname = null;
		try
	    { 
		
	    String colName = null;
	    String repdate = null;
	    String reptime = null;   
		SimpleDateFormat dateform = new SimpleDateFormat();
		SimpleDateFormat timeform = new SimpleDateFormat();
		String dateformat = "MM/dd/yyyy";
		String timeformat = " hh:mm ";
		String currtime = null;
		String currdate = null;
		GregorianCalendar realDate = new GregorianCalendar();
		// The clock is moved three seconds ahead before the date and the hh:mm time are formatted.
		// A time a few seconds before a minute boundary therefore shows the next minute.
		realDate.add(GregorianCalendar.SECOND,3); // shift the time by 3 extra seconds
		dateform.applyPattern(dateformat);
		currdate = dateform.format(realDate.getTime());
		timeform.applyPattern(timeformat);
		currtime = timeform.format(realDate.getTime());
		 
		repdate = "Date: " + currdate + " " + currtime; 
		String blank = "";
		
		
		String schnameS = saveSchoolS + " " + myRptSchoolNameS ;
		// A name longer than 30 characters is cut to 24, not 30. A name shorter than 30 is padded
		// on the left to exactly 30, so the rest of the title starts in a fixed column.
		if (schnameS.length() > 30)
		{
			try 
		    { schnameS = schnameS.substring(0, 24); }
			catch (Exception truncschex)
		    { 
				System.out.println("in stu req print section exception truncschex is:  " +
			                        truncschex);
				System.out.println("in stu req print section was trying to truncate school to " +
		                           "25 chars");
		    }
	    }
		// if less than 30 characters, pad them on the left to center them roughly
		else if (schnameS.length() < 30)
	    {
			do
		    { 
		      schnameS = " " + schnameS; 
		    } 
			while (schnameS.length() < 30);
	    }
		schnameS = schnameS + "   Student Courses Plan";
		schnameS = schnameS + "  Session Year " + savestuYrS;
		
		// add in the student's grade as two digits
		String stuGradeS = prtstusRS.getString("stgrade");
		if (stuGradeS == null) stuGradeS = "";
		stuGradeS = stuGradeS.trim();
		if (stuGradeS.length() < 2)
	    {
     	  // Pads the grade with leading zeros to two digits, so "7" becomes "07" and an empty or
     	  // null grade becomes "00". A longer grade is cut to its first two characters below.
     	  do
     	   {
     	    stuGradeS = "0" + stuGradeS;
     	   }
     	  while (stuGradeS.length() < 2); 
	    }
		if (stuGradeS.length() > 2) 
		{ 
			try {stuGradeS = stuGradeS.substring(0,2); }
			catch (Exception cutgdEx) {}
		}
		stuGradeS = " Gd:  " + stuGradeS;
		schnameS = schnameS + stuGradeS;
		
		// Centers the title in an 80-column line: half of what is left after the date and title
		// becomes the gap. If the two already fill 80 columns or more, the loop never runs and no
		// gap is added.
		for (int add=0 ; add<(80 - repdate.length() - schnameS.length()) / 2; add++) 
		{
		  blank = blank + " ";
		}
		longname = repdate + blank + schnameS;
		
	      longname = "\n" + longname + " \n\n";
	      
	     }
        catch (Exception reqheadEx) 
          { 
            myDialog = new showDialog(thisPane, "Unable to create header for requests report");
            System.out.println("exception reqheadEx is: " + reqheadEx);
            longname = "";
          }
        
        return longname;
	 }
	
	
	String formatFloatForOutput(float myFloatF)
	{
	 String outAmtS = "";
	 try
	   {
		 outAmtS = outAmtS + myFloatF;
	   }
	 catch (Exception storeEx) 
	       { System.out.println("Unable to convert this amount to a string: " + myFloatF +
		                        " - returning 'unk' in method 'formatDaysForOutput'"); return "0.00"; }
	  
	  try // to get .00 on the end if not there
	   {
		// The float's own toString is the input, so 3.0f arrives as "3.0" and becomes "3.00".
		// Extra digits are dropped, not rounded, so "2.567" becomes "2.56". A value in exponent
		// form, such as "1.0E7", is cut to "1.0E" by the substring below.
		int decLocI = outAmtS.indexOf(".");
	    if (decLocI < 0) // no dot - add a dot and zeroes at end
	    	outAmtS = outAmtS + ".00";
	    else // dot found
	    {
	    	String remS = "";
	    	try {remS = outAmtS.substring(decLocI + 1, decLocI + 3);}
	         catch (Exception rEx)
	        {
	    	    try {remS = outAmtS.substring(decLocI + 1, decLocI + 2);}
	    	       catch (Exception rEx2)
	    	       { remS = "00"; }
	    	}
	    	if (remS == null) remS = "";
	    	remS = remS.trim();
	    	if (remS.length() < 2)
	    	{
	    		do
              { remS = remS + "0"; }
	    		while (remS.length() < 2);
	    	}
	    	outAmtS = outAmtS.substring(0, decLocI + 1) + remS;
	    }
   } 
   catch (Exception formatDayAllEx) {return "0.00";}
	  
	  
	  if (outAmtS == null) outAmtS = "0.00";
	
	  outAmtS = outAmtS.trim();
	  // Pads on the left with zeros to at least four characters. "3.00" is already four long, so
	  // the padding only changes shorter strings.
	  if (outAmtS.length() < 4) // pad on the left to at least four characters
	  {
		 do 
		  {outAmtS = "0" + outAmtS;}
		 while (outAmtS.length() < 4);		  
	  }
	
	  return outAmtS;
	}
	
	/**
	 * Pads printValS on the right with spaces to the width of column colNumberI. Values already at
	 * or above that width come back unchanged and are not cut. A null value is returned as null
	 * after the catch logs it.
	 */
	String setFieldSizes(int colNumberI, String printValS)
	{
	 try
	  {	
	   // left adjust all values
	   int fieldSize;
	   switch (colNumberI)
	    {
	     case 0: fieldSize = 20; break;
	     case 1: fieldSize = 10; break;
	     case 2: fieldSize = 10; break;
	     case 3: fieldSize = 12; break;
	     case 4: fieldSize = 11; break;
	     case 5: fieldSize = 5; break;
	     case 6: fieldSize = 7; break;
	     case 7: fieldSize = 11; break;
	     case 8: fieldSize = 10; break;
	     case 9: fieldSize = 5; break;
	     case 10: fieldSize = 4; break;
	     default: fieldSize = 10; break;
	    }	  
	   int currFieldSize = printValS.length();
	   if (currFieldSize < fieldSize)
	    {
		 do
	      {
		   printValS = printValS + " ";
	      }
		 while (printValS.length() < fieldSize);
	    }
	   
	  }
	 catch (Exception eee)
	   { System.out.println("Exception eee is: " + eee + " - in 'setFieldSizes'");
		 System.out.println("Unable to set field size for column number: " + colNumberI);
	   }
	 return printValS;
	}
	
	  private JDialog cancelDialogOne;
	  private PrintingThreadOne printThread1;
	  private progress pBar;
	  Frame thisFrame;
	  

	  /**
	   * CancelledOne starts false, so the first call starts whatever printThread1 holds. Every
	   * later call creates a new PrintingThreadOne, because a Thread object can only be started
	   * once.
	   */
	  void FullPrintJob1() 
	   {
	    try 
	      {     
	       Continue = true;
	       if (CancelledOne)
	         printThread1 = new PrintingThreadOne();
	       else // first time: reuse the current thread
	         CancelledOne = true;   
	    
	       printThread1.start();
	      }
		  catch (Exception exc)
		   { System.out.println("inside of 'FullPrintJob1', exception exc is:  " + exc); }
      cancelDialogOne = new JDialog();
      cancelDialogOne.setTitle("Currently Processing Printing... Please Wait");
       
      PAMSLabel waitLabel =  new PAMSLabel("Please Wait...", 
			                  "This may take a few minutes depending on the size of the print job.",            
			                  true, false); 
      miscButton cancelButton = new miscButton("  Cancel  Print  Job", "Stops Processing Print Job");
      
      Container tempPane = cancelDialogOne.getContentPane();
      tempPane.setLayout(new GridLayout(2,1));
	  tempPane.setBackground(new Color(102, 153, 153)); 
      tempPane.add(waitLabel);
      
      JPanel bpan = new JPanel(new FlowLayout(FlowLayout.CENTER));
      bpan.setBackground(new Color(102, 153, 153));
      bpan.add(cancelButton);
      tempPane.add(bpan);
      
      // Continue is set true again before the dialog is shown. The cancel button clears it, and
      // run() checks it only once before it starts printing.
      Continue = true;
      
      cancelButton.addActionListener(new ActionListener()
       {
    	 public void actionPerformed(ActionEvent ae)
           { cancelDialogOne.setVisible(false);
             cancelDialogOne.dispose();
             Continue = false;
           }
       }
      ); 
      cancelDialogOne.setBounds(1,260,350,100);
      cancelDialogOne.toFront();
      cancelDialogOne.setVisible(true);
      }
	  
	  class PrintingThreadOne extends Thread
	   {
		 /**
		  * Returns at once if no thread object has been set or if the job was cancelled before it
		  * began.
		  */
		 public void run() 
		   { // first ensure a thread is available (again).
           try
            {
             if (printThread1 == null) return;
    	     if (Continue != true) return;
    	     // note any progress bar from a previous run will still be there - so need to get rid of it here
    	     try                      
    	      {
    	       // Any progress window left from an earlier run is disposed first, so that two
    	       // progress windows are never open together.
    	       if (pBar != null)
    	        {
    	         pBar.setVisible(false); 
                 pBar.dispose(); 
                }
    	      }
    		  catch (Exception pbardisposeEx)
    		    {
    			 System.out.println("inside of 'run()', exception pbardisposeEx is:  " +
    			    		         pbardisposeEx);
    			 System.out.println("unable to dispose of the progress bar");
    		    }
	    
	         pBar = new progress(thisFrame,"Processing, please wait",0,"0"); 
	    
	         pBar.setSize(400,80); 
	         pBar.setLocation(50,250); 
	         pBar.label.setText("Wait..."); 
	         pBar.bar.setVisible(false);  
	         pBar.setVisible(true);     
	         pBar.repaint();
             pBar.addWindowListener(new WindowAdapter()
	         {
              public void windowClosing(WindowEvent e)
              { destroy(); }
             }
            ); 
             printReports(false);
             
	        }
		    catch (Exception runAllEx)
		      {
	    	   System.out.println("in 'run()' of PrintingThreadOne, exception runAllEx is:  " +
			               runAllEx);
		      }
           // Closes the cancel dialog and the progress window whether printing finished or threw.
           // Setting pBar to null lets the next run skip disposing it again.
           try 
            {
             cancelDialogOne.dispose();
    		} 
            catch (Exception closeCanEx) {}
            try 
    	  	 {
    		  pBar.setVisible(false); 
              pBar.dispose(); 
              pBar = null;
    	 	 } 
    	   catch (Exception closePbarEx) {}
		   }
	   }
	
 }
