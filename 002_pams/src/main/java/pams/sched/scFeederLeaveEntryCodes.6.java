package pams.sched;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowListener;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.sql.Connection;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.Timer;
import javax.swing.border.BevelBorder;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import pams.misc.DavTimer;
import pams.misc.MyFileReader;
import pams.misc.PAMSComboBox;
import pams.misc.miscButton;
import pams.misc.showDialog;

public class scFeederLeaveEntryCodes extends JFrame implements WindowListener, KeyListener


{
   JTextField asofsetupT = new JTextField();

   String userLeaveDateS = "";

   String userlcodeS = "";

   JTextField ldateT = new JTextField();

   JComboBox leaveCB  = new JComboBox();

   boolean trueStop = false;
   DavTimer Timer;
   MyFileReader FileReader = new MyFileReader();

   JOptionPane opt = null;
   Container pane = null;
   showDialog myDialog;
   JDialog TermDialog = null;

   static JFrame fm = null;
   JPanel southPanel = new JPanel(new BorderLayout());
   miscButton butt1 = new miscButton("    CLOSE    ");

   JTextField ProcessT = new JTextField();
   int ProcessCount = 0;
   PAMSComboBox ExportYearC = new PAMSComboBox();
   PAMSComboBox ExportToYearC = new PAMSComboBox();
   PAMSComboBox ExportFromSchoolC = new PAMSComboBox();
   PAMSComboBox ExportGradeFromC = new PAMSComboBox();
   PAMSComboBox ExportGradeToC = new PAMSComboBox();

   JCheckBox MatchSIDCNo = new JCheckBox("NO");
   JCheckBox ClearBusNo = new JCheckBox("NO");

   Color yellowColor = new Color(250, 251, 206);
   Connection con;
   Connection con1;
   FileOutputStream initFile = null;
   DataOutputStream initStream = null;

   boolean iffirst = false;
   Timer timer;
   TrueThread OpThread = new TrueThread();
   int TrueErrorCount = 0;
   Statement stmt = null;
   Container thisPane;
   Vector stuInfoV = new Vector();
   Vector insertV = new Vector();

   public class  TrueThread extends Thread
   {
      public void run()
      {
         // CopyTable runs off the event thread, and TableFound decides whether the label shows the
         // final count or is cleared.
         CopyTable();
         if(TableFound) titleLabelL.setText("Completed Delivering Feeder Students: " + TrueErrorCount);
         else titleLabelL.setText("");
         titleLabelL.repaint();
         titleLabelL.revalidate();
         // Replaces the finished thread so isAlive checks and a later start see a fresh object.
         OpThread = new TrueThread();
      }
   }

   public String getGrade()
   {
      // getSelectedItem is dereferenced before the null check below, so an empty combo throws here
      // rather than showing the dialog.
      String Grade = ExportGradeFromC.getSelectedItem().toString();
      if(Grade == null)
      {
         JOptionPane.showMessageDialog(this,"Please Select a Grade From","Delivery Error",JOptionPane.INFORMATION_MESSAGE);
         return "";
      }
      if(Grade.trim().equals(""))
      {
         JOptionPane.showMessageDialog(this,"Please Select a Grade From","Delivery Error",JOptionPane.INFORMATION_MESSAGE);
         return "";
      }
      // The selected text must start with a number followed by a space; with no space indexOf
      // gives -1 and substring throws, and a non-numeric prefix makes new Integer throw
      // NumberFormatException.
      int space = Grade.indexOf(' ' , 0);
      Grade = Grade.substring(0,space).trim();
      Integer GradeObj = new Integer(Grade);
      // Parsing and reprinting drops leading zeros, so "007 ..." becomes "7" before padding.
      int lowGrade = GradeObj.parseInt(Grade);
      GradeObj = new Integer(lowGrade);
      Grade = GradeObj.toString();
      // Pads to two digits so grades compare as text in order, for example 7 becomes "07" while 12
      // stays "12".
      if(Grade.length() < 2)
         Grade = "0" + Grade;
      return Grade;
   }

   public String getGradeTo()
   {
      String Grade = ExportGradeToC.getSelectedItem().toString();
      // Same rules as getGrade, applied to the upper end of the grade range.
      if(Grade == null || Grade.length() < 1)
      {
         JOptionPane.showMessageDialog(this,"Please Select a Grade From","Delivery Error",JOptionPane.INFORMATION_MESSAGE);
         return "";
      }
      if(Grade.trim().equals(""))
      {
         JOptionPane.showMessageDialog(this,"Please Select a Grade From","Delivery Error",JOptionPane.INFORMATION_MESSAGE);
         return "";
      }
      // As in getGrade, the text before the first space must be an integer, for example "9 Ninth"
      // gives "09".
      int space = Grade.indexOf(' ' , 0);
      Grade = Grade.substring(0,space).trim();
      Integer GradeObj = new Integer(Grade);
      int highGrade = GradeObj.parseInt(Grade);
      GradeObj = new Integer(highGrade);
      Grade = GradeObj.toString();
      if(Grade.length() < 2)
         Grade = "0" + Grade;
      return Grade;
   }

   public void setButtonPanel()
   {
      int mark=0;
      Color popupColor = yellowColor;
      JPanel space1Panel = new JPanel();
      JPanel space2Panel = new JPanel();
      JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
      space1Panel.setBackground(popupColor);
      buttonPanel.setBackground(popupColor);
      space2Panel.setBackground(popupColor);

      southPanel.add(space1Panel,"North");
      southPanel.add(space2Panel,"South");
      southPanel.add(buttonPanel,"Center");

      JLabel timelabel = new JLabel();
      JLabel ScrollLabel = new JLabel();
      miscButton QuitB = new miscButton("Quit","Quit this program  Ctrl-Q");
      miscButton delivB = new miscButton("Delivered","Delivered Student List");
      miscButton helpB = new miscButton("Help","Review Help From Online Manual");
      miscButton TermsB = new miscButton("Terms","Display JCAMPUS Terms of Use");
      miscButton PrtRptB = new miscButton("Prt Rpt","Print Processing Statistics");
      miscButton ProceedB = new miscButton("Proceed","Start Processing");
      miscButton UndoB = new miscButton("Undo","Remove Records Marked with DMERG0203(i.e.DMERG+year) in stchar6: can be run before or after processing");

      QuitB.addActionListener(new ActionListener(){
         public void actionPerformed(ActionEvent ae)
         {
            // Each stop is wrapped separately so a null or already stopped timer does not prevent
            // the save and shutdown steps that follow.
            try{Timer.stoprun();}catch(Exception exc){}
            try{timer.stop();}catch (Exception stoptimer){}
            timer = null;
            // Set before closing connections so any code polling this flag can stop early.
            trueStop = true;


            try // save last use settings
            {
	    		// The settings are written as UTF-16 chars separated by "*", ten fields in a fixed
	    		// order; whatever reads this file must split them in the same order and decode the
	    		// same char width.
	    		initFile = new FileOutputStream("txt/scFeederLeaveEntryCodes");
	    		initStream = new DataOutputStream(initFile);
				initStream.writeChars(ExportYearC.getSelectedItem().toString());
				initStream.writeChars("*" + ExportToYearC.getSelectedItem().toString());
	 			initStream.writeChars("*" + ExportFromSchoolC.getSelectedItem().toString());
	    		// Fixed placeholder fields keep the later fields at the same positions in the "*"
	    		// list.
	    		initStream.writeChars("*999");
 				initStream.writeChars("*" + ExportGradeFromC.getSelectedItem().toString());
	    		initStream.writeChars("*" + ExportGradeToC.getSelectedItem().toString());
	    		initStream.writeChars("*PSC");
	    		initStream.writeChars("*true");
                initStream.writeChars("*" + MatchSIDCNo.isSelected());
                initStream.writeChars("*" + ClearBusNo.isSelected());
	    		initStream.close();
            }
            catch(Exception exitingexc)
            {System.out.println("exception exitingexc is:  " + exitingexc);}


            closeall();
            // Both connections are closed in one try, so if con.close throws, con1 is left open.
            try{con.close();con1.close();} catch (Exception exc){}
            removeAll();

            try
            {
               // Only a running copy thread is stopped; otherwise the frame is just disposed.
               if(OpThread.isAlive())
               {

                  try
                  {
                     OpThread.destroy();
                     OpThread = null;

                  }catch(Exception tde)
                  {
                     OpThread.destroy();
                     OpThread = null;
                  }
               }
            }catch(Exception tde){}
            dispose();
            OpThread = null;
         }
      });
      // Today's date in the default zone, formatted MM/dd/yyyy, for example 03/07/2024, is the
      // leave date unless the user already chose one.
      Calendar cal = Calendar.getInstance(TimeZone.getDefault());
	  SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
	  sdf.setTimeZone(TimeZone.getDefault());
	  String currDateS = sdf.format(cal.getTime());
	  //user can change date before form is exited.
	  currDateS = currDateS.trim();
	  try
	  {
          // A leave date kept from an earlier setup is shown again instead of today's.
          if(userLeaveDateS.equals(""))
		  {
			ldateT.setText(currDateS);
			userLeaveDateS = currDateS;
		  }
		  else ldateT.setText(userLeaveDateS);
      }
	  catch(Exception setAsOfDateEx)
	  {
		 System.out.println("exception setAsOfDateEx is:  " + setAsOfDateEx);
		 System.out.println("unable to set leave date text field with today's date");
	  }

      ldateT.addMouseListener(new MouseAdapter(){
         public void mousePressed(MouseEvent me){
             try
             {
		           showDate(ldateT, thisPane);

		           // Reread after the picker so the stored leave date matches what the field now
		           // shows, trimmed and never null.
		           userLeaveDateS = ldateT.getText();
		           if(userLeaveDateS == null) userLeaveDateS = "";
		           userLeaveDateS = userLeaveDateS.trim();
         	 }catch(Exception ldateboxaction){
         	 	System.out.println("exception ldateboxaction is:  "+ldateboxaction.toString());
         	 	ldateboxaction.printStackTrace();
         	 }
         	}
      });
      ProcessT.setText("0");
      ProcessT.addMouseListener(new MouseAdapter(){
         public void mousePressed(MouseEvent me){
             ListCurrentTransfer();
         }
      });
      delivB.addActionListener(new ActionListener(){
         public void actionPerformed(ActionEvent ae){
            ListCurrentTransfer();
         }
      });
      ProceedB.addActionListener(new ActionListener(){
         public void actionPerformed(ActionEvent ae){

            try
            {
         	    // Counters are reset on every run so the totals shown describe only this run.
         	    ProcessT.setText("0");
         	    ProcessCount = 0;
         	    TrueErrorCount = 0;
         	    // Marks the start of a new run before the thread begins.
         	    iffirst = true;

			    String tasofdateS = "";
 			    try
			    {
		 		  tasofdateS = asofsetupT.getText();
			    }catch(Exception parseasofdateerr){
				   System.out.println("exception parseasofdateerr is:  "+parseasofdateerr.toString());
                   myDialog = new showDialog(thisPane, "Problem determining your as of date.\n\nERROR:\n\n"+
                                  parseasofdateerr.toString(), true);
			    }
			    if(tasofdateS == null) tasofdateS = "";
		 	    tasofdateS = tasofdateS.trim();

		 	    // Processing needs an as-of date; returning here leaves the timer and thread
		 	    // untouched.
		 	    if(tasofdateS.equals(""))
		        {
		           myDialog = new showDialog(thisPane, "You MUST select an 'AS OF DATE'", true);
		           return;
		        }

				   try
		           {
				 	  userlcodeS = leaveCB.getSelectedItem().toString();
					  if(userlcodeS == null) userlcodeS = "";
					  userlcodeS = userlcodeS.trim();

					  // A blank leave code also stops the run before any work starts.
					  if(userlcodeS.equals(""))
			          {
			             myDialog = new showDialog(thisPane, "You must select a leave code", true);
		       		     return;
			          }
        		   }catch(Exception getlcodeerr){
				   	  System.out.println("exception getlcodeerr is:  "+getlcodeerr.toString());
		           }


	   			  // Lists from the previous run are emptied so records are not carried into this
	   			  // one.
	   			  if(stuInfoV != null) stuInfoV.removeAllElements();
	    		  if(insertV != null) insertV.removeAllElements();
			}catch(Exception removeolditemsex){
				System.out.println("exception removeolditemsex is:  "+removeolditemsex);
		    }


            String fschS = "";
            String fyrS = "";
            String tyrS = "";

            try{ fschS = ExportFromSchoolC.getSelectedItem().toString();}catch(Exception getval1){}
            if(fschS == null) fschS = "";
            fschS = fschS.trim();

            try{ fyrS = ExportYearC.getSelectedItem().toString();}catch(Exception getval1){}
            if(fyrS == null) fyrS = "";
            fyrS = fyrS.trim();

            try{ tyrS = ExportToYearC.getSelectedItem().toString();}catch(Exception getval1){}
            if(tyrS == null) tyrS = "";
            tyrS = tyrS.trim();

            // All three of from-school, from-year and to-year must be set, or nothing starts.
            if( fschS.equals("") || fyrS.equals("") || tyrS.equals("") )
            {
               String tmsgS = "Please select valid years and schools.\n";
               myDialog = new showDialog(thisPane, tmsgS, true);
               return;
            }

            // The 700 ms timer is started before the thread so progress updates begin as soon as
            // copying does.
            timer = new Timer(700, new TimerListener());
            timer.start();

            try
            {
               // A new thread object is made on each run because a finished Thread cannot be
               // started again.
               OpThread = new TrueThread();
	       OpThread.start();
            }catch(Exception exc)
            {
 	 	       System.out.println("exception exc in proceedB click is:  "+exc);
	        }
         }
      });
      UndoB.addActionListener(new ActionListener(){
         public void actionPerformed(ActionEvent ae){
            Object[] UndoOptions = {"YES","Within Grade/From School Ranges","NO"};
            int opt = JOptionPane.showOptionDialog(scFeederLeaveEntryCodes.this,"Delete All Previously Merged Records.  NOTE: You must rerun your transfer feeder process to obtain a new student feeder set.","Undo Options",-1,javax.swing.JOptionPane.QUESTION_MESSAGE ,null,UndoOptions,UndoOptions[0]);
            // Closing the dialog cancels; choosing NO (index 2) also does nothing.
            if(opt == JOptionPane.CLOSED_OPTION) return;
            if(opt == 0) // undo all merged records
            {
               // The statement is cleared so the undo routine works without one left over from an
               // earlier run.
               stmt = null;
               UndoCopy();
            }
            else if(opt == 1) // undo only within the selected grade/school ranges
            {
               stmt = null;
               UndoGrade();
            }
         }
      });
      helpB.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
               doHelpDialog();
            }
     });
      PrtRptB.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
               BuildHeader();
            }
      });
      TermsB.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent ae){
                TermDialog = doTerms();
                if(TermDialog != null) TermDialog.show();
            }
      });
      buttonPanel.add(QuitB);

      buttonPanel.add(helpB);
      buttonPanel.add(TermsB);
      buttonPanel.add(ProceedB);
      buttonPanel.add(UndoB);
	}
    /**
     * Builds a read-only dialog showing the text file "terms" one line at a time; returns null
     * after showing an error when the file is missing or unreadable.
     */
    public JDialog doTerms()
    {
        FileReader fr = null;
        BufferedReader br = null;
        SimpleAttributeSet style = new SimpleAttributeSet();
        JDialog jd = new JDialog(fm, "Terms of Use", false);
        Container jp = jd.getContentPane();
        jp.setLayout(new BorderLayout(5, 5));
        JTextPane jtp = new JTextPane();
        Document doc = jtp.getDocument();
        jp.add(jtp);
        jtp.setEditable(false);
        jtp.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.LOWERED));
        try
        {
            fr = new FileReader("terms");
        } catch(FileNotFoundException e)
        {
            opt = new JOptionPane("Terms of Use File NOT Found!",
                                   JOptionPane.ERROR_MESSAGE);
            JDialog msg = opt.createDialog(pane, "Error");
            msg.show();
            return null;
        }
        br = new BufferedReader(fr);
        StyleConstants.setFontSize(style, 12);
        StyleConstants.setForeground(style, Color.black);
        try
        {
            // Each line gets a newline appended because readLine strips line endings.
            for(String line=null;  (line = br.readLine()) != null; )
            {
                doc.insertString(doc.getLength(), line + "\n", style);
            }
        } catch(BadLocationException be)
        {} catch(IOException e)
        {
            opt = new JOptionPane("Error reading Terms of Use File!",
                                   JOptionPane.ERROR_MESSAGE);
            JDialog msg = opt.createDialog(pane, "Error");
            msg.show();
            return null;
        }
        // The text pane is placed in a scroll pane so long terms can scroll vertically; horizontal
        // scrolling is turned off.
        JScrollPane jsp = new JScrollPane(jtp,
                                      JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
                                      JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        jp.add(jsp, BorderLayout.CENTER);
        JPanel bp = new JPanel(new FlowLayout(FlowLayout.CENTER, 0, 0));
        bp.add(butt1);
        // A new listener is added to the shared button on every call, so after several openings
        // one click runs the close handler several times.
        butt1.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e)
            {
                butt1_actionPerformed(e);
            }
        });
        jp.add(bp, BorderLayout.SOUTH);
        jd.setLocation(70,70);
        jd.setSize(640,480);
        return jd;
    }
    
    /**
     * Disposes the terms dialog and returns focus to this frame; TermDialog must be set before the
     * button is pressed.
     */
    void butt1_actionPerformed(ActionEvent e)
    {
        TermDialog.dispose();
        requestFocus();

    } 
}
