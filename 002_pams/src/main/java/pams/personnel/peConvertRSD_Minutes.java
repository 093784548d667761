/*
 * Lets a permitted user choose a comma-separated conversion file and, on a background thread,
 * update each listed employee. For each data row it takes an SSN, a contract day count and annual
 * minutes. It finds the personalinfo record for that SSN, sets annual minutes on that person's
 * pesitpos rows for the contract year, and writes contract days and minutes per day to the pestaff
 * row. The constructor checks permission and loads the code lists and lookup maps, then getSetup
 * builds the screen. OK confirms and calls startconversion, which runs run on a new thread. run
 * shows a progress frame, processes the lines, closes that frame and calls stop, sharing
 * fullPathS, busy, myThread and the progress widgets across these steps.
 */
package pams.personnel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.GetCurrYear;
import pams.misc.PAMSLabel;
import pams.misc.manualReader;
import pams.misc.miscButton;
import pams.misc.miscDoTerms;
import pams.misc.miscStringTokenizer;
import pams.misc.secadd;
import pams.misc.showDialog;

//use this file to process the new minutes information for
//each contract in the pep live file
public class peConvertRSD_Minutes extends JFrame implements Runnable {


   /**
    * Code lists filled in the constructor from manualReader: ethnicV keeps the full per_race
    * entries, while certtypesV and highqV keep only the first token of each non-empty entry.
    */
   Vector ethnicV = new Vector(1,1); 
   Vector certtypesV = new Vector(1,1); 
   Vector highqV = new Vector(1,1);
   
   /**
    * rsdEthnicHM maps a race description to a digit that convertEthnic matches against the prefix
    * of ethnicV entries; rsdJpamsHighEduHM maps a two-letter degree abbreviation to a code written
    * like the type strings below.
    */
   HashMap rsdEthnicHM = new HashMap(); 
   HashMap rsdJpamsHighEduHM = new HashMap(); 

   /**
    * These type codes have the same values as the BA, MS/MA, M+, SP and PH entries of
    * rsdJpamsHighEduHM.
    */
   String bachtypeS = "08-19";   	
   String mastertypeS = "09-22";   	
   String plus30typeS = "10-22";   	
   String spectypeS = "11-23";   	
   String doctypeS = "12-25";   	
   /**
    * fullPathS starts as this default name under a fixed directory and is replaced when the user
    * picks a file or presses OK; run opens whatever it holds.
    */
   String defaultPathS = "RSD PEP LIVE DATA 10-24-07_COMMA_FILE_SAVE.csv";
   String fullPathS = "/home/jdoe/Projects/" + defaultPathS;

   String schoolNumberS = "";
   String schoolDistrictS = "";
   String schoolYearS = "";
   String Permit = "";
   String currDateS = "";
   /**
    * Both updates in run filter on schoolyr equal to this fixed year, not on schoolYearS.
    */
   String contractYearS = "2007";
   
   int recNumI = 0;
   boolean insBool = true;
   Connection con = null;

   JFrame importProcessDialog = null;
   JPanel importProcessPanel;
   JPanel importProcessPanel2;
   JLabel importProcessLabel;
   /**
    * busy stops showProgress from building a second progress frame; stop or closing the progress
    * frame sets it back to false.
    */
   boolean busy = false;
   /**
    * startconversion starts a thread only while this is null, and stop sets it back to null so a
    * later OK can start another run.
    */
   Thread myThread;

   miscButton okB = new miscButton("OK");
   miscButton cancelB = new miscButton("Cancel");

   JFrame thisFrame;
   Container thisPane;
	Master master;
   boolean hasKP = false;
   Color panelbg = new Color(102, 153, 153);
   JPanel mainP = new JPanel(new GridLayout(1, 1));
   JPanel midP = new JPanel(new GridLayout(4, 1));
   JPanel botP = new JPanel();
   JPanel buttonP = new JPanel();
   JPanel filelocP = new JPanel();
   JTextField pathT = new JTextField();

public peConvertRSD_Minutes(Master m) {
	
   try {
		master = m;
      thisPane = getContentPane();
      thisFrame = this;

      // School, district and year are normalized to trimmed, non-null strings further down, after
      // the permission check.
      this.schoolNumberS = master.getSchool();
      this.schoolDistrictS = master.getDistrict();
      GetCurrYear gcy = new GetCurrYear(); 
      this.schoolYearS = gcy.getDate();
      gcy = null;


      //enables closebutton in toobar
      addWindowListener( new WindowAdapter() {
         public void windowClosing(WindowEvent e) {

            closeall();
            thisFrame.setVisible(false);
            thisFrame.dispose();
         }
      });

      // The permission check runs only when master.pk is "Y"; with any other value the screen is
      // built without it.
      if (master.pk.equalsIgnoreCase("Y")) {

         hasKP = true;

         secadd thisAdd = new secadd(master, "Testing", "RSD Emp Minutes Conversion");
         Permit = thisAdd.passType;
         // Any pass type other than "RW" shows a denial window and returns before getSetup, so no
         // conversion screen is built; closing that message window disposes this frame.
         if (!Permit.equals("RW")) {

            JDialog messWindow = new JDialog();
            Container tempCon = messWindow.getContentPane();
            tempCon.setLayout(new GridLayout(1,1));
            tempCon.setBackground(panelbg);
				PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.", "", true, false);
            tempCon.add(WarningMessage);

            messWindow.addWindowListener( new WindowAdapter() {
               public void windowClosing(WindowEvent we) {

                  thisFrame.setVisible(false);
                  thisFrame.dispose();
               }
            });
            messWindow.setBounds(150,250, 500,50);
            messWindow.show();
            return;
         }
      }

      if (this.schoolNumberS == null) { this.schoolNumberS = ""; }
      this.schoolNumberS = this.schoolNumberS.trim();
      if (this.schoolDistrictS == null) { this.schoolDistrictS = ""; }
      this.schoolDistrictS = this.schoolDistrictS.trim();
      if (this.schoolYearS == null) { this.schoolYearS = ""; }
      this.schoolYearS = this.schoolYearS.trim();

      //get the current date
      Calendar cal = Calendar.getInstance( TimeZone.getDefault() );
      SimpleDateFormat sdf = new SimpleDateFormat( "MM/dd/yyyy" );
      sdf.setTimeZone(TimeZone.getDefault());
      this.currDateS = sdf.format(cal.getTime());
      this.currDateS = this.currDateS.trim();

      manualReader mr = new manualReader();
      this.ethnicV = mr.getVector("per_race");
      Vector tmpcerttypesV = mr.getVector("per_certType");
      Vector tmphighqV = mr.getVector("per_HQArea");

      // A null list from the reader is treated as empty, so the loop simply adds nothing.
      if (tmphighqV == null) { tmphighqV = new Vector(1,1); }
      for (int tI = 0; tI < tmphighqV.size(); tI++) {
         String hqcdS = tmphighqV.elementAt(tI).toString();
         if (hqcdS == null) { hqcdS = ""; }
         hqcdS = hqcdS.trim();
         if (!hqcdS.equals("")) {
            //keep only the code (first token) of each entry
            miscStringTokenizer ttok = new miscStringTokenizer(hqcdS, " ");
            // The first space-separated token is the code; for example, an entry "AB Some Area"
            // adds "AB", and entries that are blank or have an empty first token are skipped.
            String cdS = ttok.nextToken();
            if (cdS == null) { cdS = ""; }
            cdS = cdS.trim();
            if (!cdS.equals("")) { this.highqV.addElement(cdS); }
         }

      }
      mr = null;

      if (tmpcerttypesV == null) { tmpcerttypesV = new Vector(1,1); }
      for (int tI = 0; tI < tmpcerttypesV.size(); tI++) {
         String typeS = tmpcerttypesV.elementAt(tI).toString();
         if (typeS == null) { typeS = ""; }
         typeS = typeS.trim();
         if (!typeS.equals("")) {
            //keep only the code (first token) of each entry
            miscStringTokenizer ttok = new miscStringTokenizer(typeS, " ");
            String cdS = ttok.nextToken();
            if (cdS == null) { cdS = ""; }
            cdS = cdS.trim();
            if (!cdS.equals("")) { this.certtypesV.addElement(cdS); }
         }
      }
      tmpcerttypesV = null;

      // Both "Asian" and "Native Hawaiian or Other Pacific Islander" map to "2", so convertEthnic
      // returns the same code for either.
      this.rsdEthnicHM = new HashMap();
      this.rsdEthnicHM.put("American Indian or Alaskan Native", String.valueOf("1"));
      this.rsdEthnicHM.put("Asian", String.valueOf("2"));
      this.rsdEthnicHM.put("Native Hawaiian or Other Pacific Islander", String.valueOf("2"));
      this.rsdEthnicHM.put("Black or African American", String.valueOf("3"));
      this.rsdEthnicHM.put("Hispanic", String.valueOf("4"));
      this.rsdEthnicHM.put("White", String.valueOf("5"));

      // "NI" and "0" map to an empty string, meaning no education code for those values.
      this.rsdJpamsHighEduHM = new HashMap();
      this.rsdJpamsHighEduHM.put("HS", "02-10");
      this.rsdJpamsHighEduHM.put("BA", "08-19");
      this.rsdJpamsHighEduHM.put("M+", "10-22");
      this.rsdJpamsHighEduHM.put("MS", "09-22");
      this.rsdJpamsHighEduHM.put("MA", "09-22");
      this.rsdJpamsHighEduHM.put("SP", "11-23");
      this.rsdJpamsHighEduHM.put("PH", "12-25");
      this.rsdJpamsHighEduHM.put("AP", "06-18");
      this.rsdJpamsHighEduHM.put("AS", "06-18");
      this.rsdJpamsHighEduHM.put("NI", "");
      this.rsdJpamsHighEduHM.put("0", "");


      // Reached only when the permission check passed or was skipped; builds and shows the
      // conversion screen.
      getSetup();

   } catch (Exception consterr) {

      consterr.printStackTrace();
      System.out.println("in constructor, exception consterr is:  " + consterr.toString() );
      new showDialog(this.thisPane, "Problem 'constructing' the program.\n\nERROR:\n\n" + consterr.toString() );
   }
}
//---------------------------------------------------------------------------------------
void getSetup() {

   try {

      pathT.setPreferredSize(new Dimension(550, 20));
      pathT.setText(this.fullPathS);
      // A mouse press in the yellow field opens a chooser preset to the current path; after it
      // closes, the selected file's trimmed path replaces fullPathS and the field text.
      pathT.addMouseListener(new MouseAdapter() {
         public void mousePressed(MouseEvent me) {

             JFileChooser chooser = new JFileChooser();
             chooser.setDialogTitle("Import File");
             chooser.setSelectedFile(new File(fullPathS));
             chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);

             // The save dialog is used here only as a file picker; nothing is written to the
             // chosen file.
             if (chooser.showSaveDialog(thisPane) == JFileChooser.APPROVE_OPTION) {
                System.out.println("inside fo showSaveDialog");
             }

             fullPathS = chooser.getSelectedFile().getPath();

             if (fullPathS == null) { fullPathS = ""; }
             fullPathS = fullPathS.trim();

             pathT.setText(fullPathS);
         }
      });
      pathT.setBackground( new Color(240, 247, 193) );
      pathT.setBorder( new BevelBorder(BevelBorder.LOWERED) );
      pathT.setToolTipText("Click to select the location of the import conversion file");


      this.midP.setBorder( new BevelBorder(BevelBorder.LOWERED) );
      this.midP.add(this.filelocP);
      this.filelocP.setBorder( new TitledBorder("Conversion File Location - Click inside of the yellow box to select the conversion file") );
      this.filelocP.add(this.pathT);

      miscButton helpB = new miscButton("Help");
      miscButton termsB = new miscButton("Terms");

      this.okB.setToolTipText("Click to start the conversion");
      this.cancelB.setToolTipText("Click to quit this program");
      helpB.setToolTipText("Click to show help for this program");
      termsB.setToolTipText("Click to show JPAMS terms of use file");

      // OK reads the field text again, so a path typed by hand is also used; an empty path stops
      // with a message, and a declined confirmation reports that no records changed.
      this.okB.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            try {

               String tpathS = pathT.getText();
               if (tpathS == null) { tpathS = ""; }
               tpathS = tpathS.trim();

               if (tpathS.equals("")) {

                  new showDialog(thisPane, "You must select the location of the\nimport conversion file.\n\nPlease click inside the yellow box\nand select the location of the file.\n", true);
                  return;
               }

               // This assignment is what makes run open the path shown in the field.
               fullPathS = tpathS;

               String mmsgS = "Are you sure you want to convert the\ninformation for the RSD employees\nto the Human Resources system?\n\n";

               int n = JOptionPane.showConfirmDialog(thisPane,
                                           mmsgS,
                                           "RSD Conversion Verification",
                                           JOptionPane.OK_CANCEL_OPTION,
                                           JOptionPane.QUESTION_MESSAGE);

               if(n != JOptionPane.OK_OPTION) {

                  new showDialog(thisPane, "No records were changed.", true);
                  return;

               } else {

                  // startconversion returns at once after starting the thread, so the event thread
                  // stays free to paint the progress frame.
                  startconversion();
               }

            } catch (Exception okbuttonerr) {

               System.out.println("in ok button action, exception okbuttonerr is:  " + okbuttonerr);
               new showDialog(thisPane, "Unable to perform the conversion.\n\nERROR:\n\n" + okbuttonerr.toString(), true);
            }
         }
      });

		helpB.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            try {

               setCursor( new Cursor(Cursor.WAIT_CURSOR) );

               // The help screen is opened by constructing it with this topic name; the cursor
               // returns to default right after.
               ApplicationHelpScreen helpsc = new ApplicationHelpScreen("helppeConvertRSD_DemoContracts");

               setCursor( new Cursor(Cursor.DEFAULT_CURSOR) );

            } catch (Exception helpEx) {

               new showDialog(thisPane, "Unable to process the help system", true);
               System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx);
               System.out.println("Unable to show the help program");

            }
         }
      });

		termsB.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            try {

               setCursor( new Cursor(Cursor.WAIT_CURSOR) );

               // Constructing miscDoTerms is all that is needed to show the terms.
               miscDoTerms terms = new miscDoTerms();

               setCursor( new Cursor(Cursor.DEFAULT_CURSOR) );

            } catch (Exception termsEx) {

               new showDialog(thisPane, "Unable to process the terms", true);
               System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
               System.out.println("Unable to run program 'miscDoTerms'");

            }
         }
      });

		// Cancel and the window-close listener both call closeall, hide and dispose the frame,
		// then set thisFrame to null.
		this.cancelB.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {

            closeall();
            thisFrame.setVisible(false);
            thisFrame.dispose();
            thisFrame = null;
         }
      });

		this.addWindowListener(new WindowAdapter() {
         public void windowClosing(WindowEvent e) {

            closeall();
            thisFrame.setVisible(false);
            thisFrame.dispose();
            thisFrame = null;
         }
      });

		this.buttonP.setBorder( new BevelBorder(BevelBorder.LOWERED) );
      this.buttonP.add(this.okB);
      this.buttonP.add(this.cancelB);
      this.buttonP.add(helpB);
      this.buttonP.add(termsB);

      this.botP.add(this.buttonP);

      // mainP (one cell) holds midP (four rows): filelocP with the path field is the first row and
      // botP with the buttons the second, leaving two rows empty.
      getContentPane().add(this.mainP);
      this.mainP.add(this.midP);
      this.midP.add(this.botP);


      //-----------------------Set the background of all showing panels so that they look nice together
      getContentPane().setBackground(panelbg);
      this.midP.setBackground(panelbg);
      this.botP.setBackground(panelbg);
      this.filelocP.setBackground(panelbg);

      // The title includes the text from getVersion.
      this.setTitle("RSD Employee Info Conversion to Human Resources  peConvertRSD_Minutes.java  " + this.getVersion());
      this.setSize(770, 400);
      this.setLocation(20, 50);
      this.setVisible(true);

   } catch (Exception showsetupscrn) {

      showsetupscrn.printStackTrace();

      System.out.println("exception showsetupscrn is:  " + showsetupscrn.toString() );
      new showDialog(this.thisPane, "Unable to show the setup screen.\n\nERROR:\n\n" + showsetupscrn.toString(), true );
   }
}
//---------------------------------------------------------------------
//begin conversion threaded section
public void startconversion() {

   try {

      // A second OK press while myThread is still set does nothing, so only one conversion runs at
      // a time.
      if (this.myThread == null) {

         this.myThread = new Thread(this);
         this.myThread.start();
      }

   } catch (Exception startconverr) {

      startconverr.printStackTrace();
      System.out.println("exception startconverr is:  " + startconverr);
      new showDialog(thisPane, "Problem starting the conversion.\n\nERROR:\n\n" + startconverr.toString(), true );
   }
}
//---------------------------------------------------------------------
public void stop() {

   try {

      // Setting myThread to null lets startconversion start a new thread on the next OK.
      if (myThread != null) { myThread = null; }
      this.busy = false;
      System.out.println("stopping thread, closing progress dialog");
      // run normally disposes and nulls importProcessDialog before calling stop, so in that case
      // this line throws and the catch below only logs it.
      importProcessDialog.dispose();
      importProcessDialog = null;

   } catch (Exception stopconvthreaderr) {

      System.out.println("in method 'stop()', exception stopconvthreaderr is:  " + stopconvthreaderr.toString() );

   }
}
//---------------------------------------------------------------------
//read each line of the conversion file and, for the matching employee,
//update the annual minutes on the contracts and the contract days and
//minutes per day on the staff record
public void run() {

   try {

      // The progress frame is built on this worker thread before the file is opened.
      showProgress();

      System.out.println("ABOUT TO READ IN FILE FOR DEMOGRAPHIC FILE LOCATION:  " + this.fullPathS);

      // If opening the file fails, demoReadOkBool becomes false, no rows are processed, and the
      // only report is console output.
      boolean demoReadOkBool = true;
      BufferedReader br = null;
      try {

         FileReader fr = new FileReader(this.fullPathS);
         br = new BufferedReader(fr);
         fr=null;

      } catch (FileNotFoundException fnfe) {

         demoReadOkBool = false;
         try { br.close(); br = null; } catch (Exception closebr) {  }
         System.out.println("in method 'run', exception 'fnfe' is:  " + fnfe.toString());
         System.out.println("path for demo data (fullPathS) is:  " + this.fullPathS);

      } catch (Exception getdemofileer) {

         demoReadOkBool = false;
         System.out.println("in method 'run', exception 'getdemofileer' is:  " + getdemofileer.toString());
         System.out.println("path for demo data (fullPathS) is:  " + this.fullPathS);
      }

      //load the current comma file into the database
      if (demoReadOkBool) {

         System.out.println("JUST READIN FILE FROM LOCATION:  " + this.fullPathS);

         String line = "";
         int linenumberI = 0;

         //skip the header line
         line = br.readLine();

         while( (line = br.readLine()) != null) {

            // linenumberI counts data rows from 1, not including the header, and is shown in the
            // progress label.
            linenumberI++;
            System.out.println("PROCESSING CONVERSION FILE LINE NUMBER:  " + linenumberI);

            try {
               // Errors while updating the progress label are ignored so they never stop the
               // conversion.
               importProcessLabel.setText("Processing import file record " + linenumberI);
               importProcessPanel2.repaint();
               importProcessPanel.paint(importProcessPanel.getGraphics());
            } catch (Exception upprog) { }

            // Only the first three comma-separated fields are read, in the order SSN, contract day
            // count, annual minutes; later columns are ignored.
            miscStringTokenizer inputTokenizer = new miscStringTokenizer(line, ",");


           String ssnS = inputTokenizer.nextToken();

           String contractdaycntS = inputTokenizer.nextToken();
           String annualminS = inputTokenizer.nextToken();
           String pinforecnumS = "";

           if (ssnS == null) { ssnS = ""; }
           ssnS = ssnS.trim();
           // Rows with an empty SSN are skipped without any database work.
           if (ssnS.equals("")) { continue; }

           // The SSN is cleaned by trimParseValues, then its hyphens are removed so it matches
           // pessn; for example "111-22-3333" becomes "111223333".
           ssnS = trimParseValues(ssnS);
           if (!ssnS.equals("")) {
              try {
                 ssnS = ssnS.replaceAll("-", "");
              } catch (Exception removessnhyphens) {
                 removessnhyphens.printStackTrace();
                 System.out.println("exception 'removessnhyphens' is:  " + removessnhyphens.toString());
              }
           }
           contractdaycntS = trimParseValues(contractdaycntS);
           annualminS = trimParseValues(annualminS);

           // Only the first personalinfo row returned for the SSN is used; its recnum is the key
           // for both updates below.
           String sqlS = "select recnum from personalinfo where pessn=?";
           PreparedStatement tPS = master.getConnection().prepareStatement(sqlS);
           tPS.setString(1, ssnS);
           ResultSet tRS = tPS.executeQuery();
           if (tRS != null) {
            if (tRS.first()) {
              pinforecnumS = tRS.getString("recnum");
              if (pinforecnumS == null) { pinforecnumS = ""; }
              pinforecnumS = pinforecnumS.trim();
              if (!pinforecnumS.equals("")) {

                 //add the annual minutes to the contract records that
                 //do not have any annual minutes yet (0 or empty)
                 try {
                    // Empty or "0" annual minutes skip this update. Otherwise only this person's
                    // rows for contractYearS whose annualminutes is 0 or null are set, so running
                    // the same file again leaves minutes already set unchanged.
                    if ((!annualminS.equals(""))&&(!annualminS.equals("0"))) {
                       sqlS = "update pesitpos set annualminutes=? where ref=? and schoolyr=? and (annualminutes=0 or annualminutes is null)";
                       PreparedStatement upPS = master.getConnection().prepareStatement(sqlS);
                       upPS.setString(1, annualminS);
                       upPS.setString(2, pinforecnumS);
                       upPS.setString(3, this.contractYearS);
                       upPS.executeUpdate();
                    }
                 } catch (Exception upcontracts) {
                    upcontracts.printStackTrace();
                    System.out.println("exception upcontracts is:  " + upcontracts.toString() );
                    System.out.println("was trying to update the contracts with annual minutes");
                 }

                 //update the employees contract day and minutes per day
                 try {
                    // minperdayI stays 0 and daysS stays empty when the day count has no space;
                    // the staff row is still updated with those values.
                    int minperdayI = 0;
                    String daysS = "";

                    try {
                      //the contract days will come in 180 days, 0 hours, need to
                      //strip off a substring to get the approprate number of days
                      if (contractdaycntS.indexOf(" ", 0) > -1) {
                        // For example, "180 days, 0 hours" gives daysS "180", and annual minutes
                        // "72000" give 72000 / 180 = 400 minutes per day. Integer division drops
                        // any remainder, so "72100" also gives 400.
                        daysS = contractdaycntS.substring(0, contractdaycntS.indexOf(" ", 0));
                        if ((!daysS.equals(""))&&(!daysS.equals("0"))&&(!annualminS.equals(""))) {
                          // Non-numeric minutes or days throw NumberFormatException, which the
                          // catch below logs; minperdayI then stays 0, while daysS keeps the cut
                          // value.
                          minperdayI = Integer.parseInt(annualminS) / Integer.parseInt(daysS);
                        }
                      }
                    } catch (Exception calcdaymins) {
                      calcdaymins.printStackTrace();
                      System.out.println("exception calcdaymins is:  " + calcdaymins.toString());
                    }
                    if (daysS == null) { daysS = ""; }
                    daysS = daysS.trim();
                    //three digit day counts get two trailing digits appended
                    if (daysS.length() == 3) { daysS = daysS + "00"; }

                      // Updates every pestaff row for this person and contractYearS, even when the
                      // annual-minutes update above was skipped.
                      sqlS = "update pestaff set contractday=?, minute=? where personalrec=? and schoolyr=?";
                      tPS = master.getConnection().prepareStatement(sqlS);
                      tPS.setString(1, daysS);
                      tPS.setInt(2, minperdayI);
                      tPS.setString(3, pinforecnumS);
                      tPS.setString(4, this.contractYearS);
                      tPS.executeUpdate();

                 } catch (Exception uppestaffday) {
                    uppestaffday.printStackTrace();
                    System.out.println("exception uppestaffday is:  " + uppestaffday.toString() );
                 }
              }
            }
         }
        }
      }

      //put this one in a try also
      try {
         importProcessDialog.setVisible(false);
         importProcessDialog.dispose();
         importProcessDialog = null;
      } catch (Exception closeprogressex) {
         System.out.println("exception closeprogressex is:  " + closeprogressex);
      }

   } catch (Exception runexc) {

      runexc.printStackTrace();
      System.out.println("in method 'run()', exception runexc is:  " + runexc.toString() );
      new showDialog(this.thisPane, "Problem converting the employees (RUN METHOD)\n\nERROR:\n\n" + runexc.toString() );
   }

   // stop runs after both success and failure, resetting busy and myThread.
   stop();
}
//---------------------------------------------------------------------------------------
void createnewpecerthisrec(String pinforecnumS, String ctypeS, String cnoS, String cdateS, String ssnS, String careaS) {

   try {

      if (ssnS == null) { ssnS = ""; }
      ssnS = ssnS.trim();

      if (pinforecnumS == null) { pinforecnumS = ""; }
      pinforecnumS = pinforecnumS.trim();
      // Without a personalinfo record number, nothing is inserted, and only a console message
      // naming the SSN is printed.
      if (pinforecnumS.equals("")) {
         System.out.println("in method 'createnewpecerthisrec', record number");
         System.out.println("passed in 'pinforecnumS' is empty, no pecerthis");
         System.out.println("record will be created for ssn:  " + ssnS);
         return;
      }

      if (ctypeS == null) { ctypeS = ""; }
      ctypeS = ctypeS.trim();

      if (cnoS == null) { cnoS = ""; }
      cnoS = cnoS.trim();

      if (cdateS == null) { cdateS = ""; }
      cdateS = cdateS.trim();

      if (careaS == null) { careaS = ""; }
      careaS = careaS.trim();

      String testS = "select recnum from pecerthis where ref=? and certtype=? and certno=?";
      PreparedStatement tPS = master.getConnection().prepareStatement(testS);
      tPS.setString(1, pinforecnumS);
      tPS.setString(2, ctypeS);
      tPS.setString(3, cnoS);
      ResultSet tRS = tPS.executeQuery();
      tPS = null;

      // A matching row means the certification is already recorded, so nothing is inserted.
      if ((tRS != null)&&(tRS.first())) {
           //already exists, no need to add record
      } else {

           try {
             String eduS = "insert into pecerthis (ref, certtype, certno, issuedate, certsuffix, certarea) values (?,?,?,?,?,?)";
             PreparedStatement edPS = master.getConnection().prepareStatement(eduS);
             edPS.setString(1, pinforecnumS);
             edPS.setString(2, ctypeS);
             edPS.setString(3, cnoS);
             // issuedate is set to SQL null and certsuffix to an empty string, whatever cdateS
             // holds.
             edPS.setString(4, null);
             edPS.setString(5, "");
             edPS.setString(6, careaS);
             edPS.executeUpdate();
             edPS = null;

           } catch (Exception insrecex) {
             insrecex.printStackTrace();
             System.out.println("in method 'createnewpecerthisrec', exception insrecex is:  " + insrecex.toString());

             String msgS = "Problem creating a new\ncertification history record for:\n\n" +
                           "SSN:  " + ssnS + "\n" +
                           "Type:  " + ctypeS + "\n" +
                           "Number:  " + cnoS + "\n" +
                           "Issue Date:  " + cdateS + "\n" +
                           "Cert Area:  " + careaS + "\n\n";

                     // When the driver's message contains "duplicate key", a sentence is appended
                     // explaining that type and number must be unique.
                     if (insrecex.toString().indexOf("duplicate key") > -1) {
                        msgS = msgS + "Can not have duplicate records with same\n" +
                              "certification number and type.\n\n";
                     }

                     msgS = msgS + "ERROR:\n\n" + insrecex;
          }
      }

   } catch (Exception crnewpeeducrec) {
      System.out.println("in 'createnewpecerthisrec', exception crnewpeeducrec is:  " + crnewpeeducrec );
      new showDialog(this.thisPane, "Problem creating a record in the\ncertification history file for\nSSN:  " + ssnS + "\n\nERROR:\n\n" + crnewpeeducrec, true);
   }
}
//---------------------------------------------------------------------------------------
String convertEthnic(String inethnicS) {

   try {

      if (inethnicS == null) { inethnicS = ""; }
      inethnicS = inethnicS.trim();
      if (inethnicS.equals("")) { return ""; }

      String ethnicS = (String)this.rsdEthnicHM.get(inethnicS);

      if (ethnicS == null) { ethnicS = ""; }
      ethnicS = ethnicS.trim();
      // A description not in rsdEthnicHM returns an empty string.
      if (ethnicS.equals("")) { return ""; }

      for (int i = 0; i < this.ethnicV.size(); i++) {
         // A non-blank entry with no "-" or no space makes substring throw, and the catch then
         // returns an empty string for the whole call, not just that entry.
         if (!this.ethnicV.get(i).toString().trim().equals("")) {
            if (this.ethnicV.get(i).toString().substring(0, this.ethnicV.get(i).toString().indexOf("-")).equals(ethnicS)) {
               return this.ethnicV.get(i).toString().substring(0, this.ethnicV.get(i).toString().indexOf(" "));
            }
         }
      }

      return "";

   } catch (Exception convethnic) {

      System.out.println("in method 'convertEthnic', exception 'convethnic' is:  " + convethnic.toString() );
      return "";
   }
}
//---------------------------------------------------------------------------------------------
//use this method to replace single quotes and remove
//double quotes, asterisks and ampersands
String trimParseValues(String inS) {

   // Null becomes empty and the value is trimmed; a non-empty value then has each single quote
   // replaced by a backtick, so "O'Neil" becomes "O`Neil". Double quotes, asterisks and ampersands
   // are then removed through pePersonnelFunctions, one character at a time.
   String rS = inS;

   try {

      if (rS == null) { rS = ""; }
      rS = rS.trim();

      if (!rS.equals("")) {
         pePersonnelFunctions pef = new pePersonnelFunctions();
         //replace single quotei
         rS = rS.replace('\'', '`');
         //remover double quotes
         rS = pef.removeAllUnwantedCharacters(rS, "\"");
         //remove asterisk
         rS = pef.removeAllUnwantedCharacters(rS, "*");
         //remove ampersand
         rS = pef.removeAllUnwantedCharacters(rS, "&");
      }

   } catch (Exception nulltrim) {

      // On an exception, the value returned is whatever rS held when it was thrown.
      nulltrim.printStackTrace();
      System.out.println("exception runnulltrimexc is:  " + nulltrim.toString() );
   }

   return rS;
}
//----------------------------------------------------------------------------------------------
void showProgress() {

  try {

     // While busy is true, no second progress frame is built; stop or closing this frame resets
     // it.
     if (busy == false) {

         busy = true;

         importProcessDialog = new JFrame("Converting Employees");

         // Closing the progress frame only clears busy and disposes it; the conversion thread
         // keeps processing rows.
         importProcessDialog.addWindowListener( new WindowAdapter() {
            public void windowClosing(WindowEvent we) {

               busy = false;
               System.out.println("in progress close");
               importProcessDialog.dispose();
            }
         });


         Container tempCon = importProcessDialog.getContentPane();
         tempCon.setLayout(new BorderLayout());
         importProcessDialog.setSize(400,100);
         importProcessDialog.setLocation(275,195);

         JPanel mainPanel = new JPanel(new BorderLayout());
         tempCon.add(mainPanel, BorderLayout.CENTER);

         importProcessPanel = new JPanel(new GridLayout(2,1));
         importProcessPanel2 = new JPanel(new GridLayout(1,4));

         importProcessLabel = new JLabel();
         importProcessLabel.setHorizontalTextPosition(SwingConstants.CENTER);
         importProcessLabel.setHorizontalAlignment(SwingConstants.CENTER);
         importProcessPanel2.add(importProcessLabel);

         importProcessPanel.add(importProcessPanel2);

         mainPanel.add(importProcessPanel, BorderLayout.CENTER);

         importProcessDialog.setResizable(false);

         // This call sets the close operation of the main frame, not of the progress frame; the
         // main frame's closing listeners still run and dispose it.
         setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
         importProcessDialog.setVisible(true);
         importProcessDialog.show();
      }

   } catch (Exception showprogresserr) {

      System.out.println("exception showprogresserr is:  " + showprogresserr);
   }
}
//----------------------------------------------------------------------------------------------
void closeall() {
}
//----------------------------------------------------------------------------------------------
String getVersion() {
   // The returned text appears in the window title set in getSetup.
   return "v10.31.07.1 JQD";
}
}
