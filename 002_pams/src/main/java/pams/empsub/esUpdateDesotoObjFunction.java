/*
 * Imports an employee text file and writes one value per line into the empsub table. Clicking the
 * yellow box opens a file chooser whose pick fills the box. OK confirms the choice and then calls
 * startconversion, which runs openFile and then buildARecord. openFile loads the whole file into
 * textHolderTA. buildARecord scans that text line by line, keeps two comma-counted columns and
 * passes the result to processTeacherLine. processTeacherLine splits it into ssnS and objfunctS
 * and updates eschar8 for the rows whose esssn matches. fullPathS and textHolderTA are shared
 * between these steps, so openFile must succeed before buildARecord has anything to scan.
 */
package pams.empsub;

import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.sql.PreparedStatement;
import java.util.Vector;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DisplayMessage;
import pams.misc.PAMSFrame;
import pams.misc.miscButton;
import pams.misc.miscDoTerms;
import pams.misc.showDialog;

public class esUpdateDesotoObjFunction extends JFrame
{
  int maxlenI = 99;
  String schoolNumberS = "";
  String schoolDistrictS = "";
  String schoolYearS = "";
  /**
   * Used only as a text buffer: openFile stores the file contents here and buildARecord reads them
   * back.
   */
  JTextArea textHolderTA = new JTextArea();
  JFrame thisFrame;
  Container thisPane;
  Master master;
  boolean hasKP = false;
  String Permit = "";
  Color panelbg = new Color(102,153,153);
  JPanel mainP = new JPanel(new GridLayout(1,1));
  JPanel midP = new JPanel(new GridLayout (2,1));
  JPanel botP = new JPanel();
  JPanel buttonP = new JPanel();
  JPanel filelocP = new JPanel();
  miscButton okB = new miscButton("OK");
  miscButton cancelB = new miscButton("Cancel");
  JTextField pathT = new JTextField();

  String defaultPathS = "";

  String fileNameS = defaultPathS;
  /**
   * The path openFile reads; the chooser sets it, and the OK handler overwrites it with whatever
   * the box holds.
   */
  String fullPathS = defaultPathS;
  final String PATH = "";
  String oldOutPathS = "";

  public esUpdateDesotoObjFunction(Master m)
  {

    master = m;
    thisFrame = this;

    //get the school and district
    schoolDistrictS = master.getDistrict();
    // A null district or school becomes empty so that the following trim cannot throw.
    if (schoolDistrictS == null)
    { schoolDistrictS = ""; }
    schoolDistrictS = schoolDistrictS.trim();

    schoolNumberS = master.getSchool();
    if (schoolNumberS == null)
    { schoolNumberS = ""; }
    schoolNumberS = schoolNumberS.trim();

    // Builds and shows the window, so the frame is already visible when the constructor returns.
    getSetup();
  }

  void getSetup()
  {
    try
    {
      pathT.setPreferredSize(new Dimension(300,20));
      pathT.addMouseListener(
        new MouseAdapter ()
        {
          // The picked path is copied into the box only when the dialog is approved.
          public void mousePressed(MouseEvent me)
          {
              JFileChooser chooser = new JFileChooser();
              chooser.setDialogTitle("Import File");
              chooser.setSelectedFile(new File(defaultPathS));
              chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
              // A save dialog is used, so a file that does not exist can be picked; the missing
              // file is only caught when openFile creates its FileReader.
              int returnVal = chooser.showSaveDialog(thisPane);
              if (returnVal == JFileChooser.APPROVE_OPTION)
              {
                 //i.e. clicked OK
                 System.out.println("inside fo showSaveDialog");
              }
              else
              { return; }
              // Reached only on approval, because every other result returns above without
              // touching the box.
              fileNameS = chooser.getSelectedFile().getPath();
              if (fileNameS == null)
              { fileNameS = ""; }
              fullPathS = fileNameS.trim();

              pathT.setText(fullPathS );
            }
          }
        );
      pathT.setBackground(new Color(240,247,193));
      pathT.setBorder(new BevelBorder(1));
      pathT.setToolTipText("Click to select the location of the import conversion file");
      midP.setBorder(new BevelBorder(1));
      midP.add(filelocP);
      filelocP.setBorder(new TitledBorder("Conversion File Location - Click inside of the yellow box to select the conversion file"));
      filelocP.add(pathT);


      miscButton helpB = new miscButton("Help");
      miscButton termsB = new miscButton("Terms");


      okB.setToolTipText("Click to start the conversion");
      cancelB.setToolTipText("Click to quit this program");
      helpB.setToolTipText("Click to show help for this program");
      termsB.setToolTipText("Click to show JPAMS terms of use file");




      okB.addActionListener
      (
        new ActionListener()
        {
           public void actionPerformed(ActionEvent e)
           {
             try
             {
               // The box text is read instead of fullPathS, so a path typed by hand is used just
               // like one picked in the chooser.
               String tpathS = pathT.getText();
               if (tpathS == null)
               { tpathS = ""; }
               tpathS = tpathS.trim();
               if (tpathS.equals(""))
               {
                 new showDialog(thisPane,
                   "You must select the location of the\n" +
                     "file.\n\n" +
                     "Please click inside the yellow box\n" +
                     "and select the location of the file.\n"
                   , true);
                 return;
               }

               //get the pathname
               fullPathS = tpathS;

               //now, verify the import, if they OK...start the conversion
               String mmsgS =
                 "Are you sure you want to convert the\n" +
                 "information?\n\n";

               // Any answer other than OK, including closing the dialog, stops here and no rows
               // are changed.
               int n = JOptionPane.showConfirmDialog(thisPane, mmsgS, "CONVERSION",
                 JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);

               if (n != JOptionPane.OK_OPTION)
               {
                 new showDialog(thisPane,
                   "No records were changed.", true);
                 return;
               }

               //okay, now run the conversion
               startconversion();

             }
             catch(Exception okbuttonerr)
             {
               System.out.println("in ok button action, exception okbuttonerr is:  " +  okbuttonerr);
               new showDialog(thisPane,
                 "Unable to perform the conversion.\n\n" +
                 "ERROR:\n\n" +
                 okbuttonerr.toString(), true);
               return;
             }
           }
        }
      );

      helpB.addActionListener
      (
        new ActionListener()
        {
          public void actionPerformed(ActionEvent e)
          {
            try
            {
              setCursor (new Cursor(Cursor.WAIT_CURSOR));
              new ApplicationHelpScreen("helpesUpdateDesotoObjFunction");
              setCursor (new Cursor(Cursor.DEFAULT_CURSOR));
            }
            catch (Exception helpEx)
            {
              new showDialog(thisPane, "Unable to process the help system", true);
              System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  " +  helpEx);
              System.out.println("Unable to show the help program");
              return;
            }
          }
        }
      );

      termsB.addActionListener
      ( 
        new ActionListener()
        {
          public void actionPerformed(ActionEvent e)
          {
            try
            {
              setCursor (new Cursor(Cursor.WAIT_CURSOR));
              new miscDoTerms();
              setCursor (new Cursor(Cursor.DEFAULT_CURSOR));
            }
            catch (Exception termsEx)
            {
              new showDialog(thisPane, "Unable to process the terms", true);
              System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " +  termsEx);
              System.out.println("Unable to run program 'miscDoTerms'");
              return;
            }
          }
        }
      );

      cancelB.addActionListener
      (
        new ActionListener()
        {
          public void actionPerformed(ActionEvent e)
          {
            // The same handler closes the window after a successful run, because startconversion
            // clicks this button.
            thisFrame.setVisible(false);
            thisFrame.dispose();
            thisFrame = null;
          }
        }
      );




      //build the main screen
      buttonP.setBorder(new BevelBorder(1));
      buttonP.add(okB);
      buttonP.add(cancelB);
      buttonP.add(helpB);
      buttonP.add(termsB);

      botP.add(buttonP);


      // mainP holds midP, whose two grid rows are the file-location panel on top and the button
      // panel below.
      getContentPane().add(mainP);
      mainP.add(midP);

      midP.add(botP);


      this.getContentPane().setBackground(panelbg);
      midP.setBackground(panelbg);
      botP.setBackground(panelbg);
      filelocP.setBackground(panelbg);

      // The title ends with the fixed string from getVersion.
      setTitle("Convert Course Records from Text File  " + getVersion());
      setSize(770,400);
      setLocation(20,50);
      setVisible(true);
    }
    catch(Exception showsetupscrn)
    {
      System.out.println("exception showsetupscrn is:  " + showsetupscrn);
      new showDialog(thisPane,
        "Unable to show the setup screen.\n\n" +
        "ERROR:\n\n" +
        showsetupscrn.toString(), true);
      return;
    }
  }

  /**
   * A false result from openFile needs no message here, since openFile has already shown its own
   * dialog before returning false.
   */
  public void startconversion()
  {
    try
    {
      //start the teacher import
      boolean fileOpenedOkB = false;

      try
      { fileOpenedOkB = openFile(); }
      catch(Exception openEx)
      {
        System.out.println("Exception is: " + openEx +
          ", in 'okB_actionPerformed' of 'esSServEmployeeImporter' - can't open the file");
        new showDialog(thisPane, "Unable to open the file\nNo teachers will be updated");
        return;
      }

      if (fileOpenedOkB == true)
      {
        boolean teachLoadedOkB = buildARecord();
        if (teachLoadedOkB)
        {
          new showDialog(thisPane,
            "Finished updating the records.\n\n" +
            "Click 'OK' to close this program.\n",true);
          // Closes the window through the Cancel handler once every line has been handled.
          cancelB.doClick();
        }
        else
        {
          // Reached when buildARecord returns false, either because the loaded text was empty or
          // because scanning threw an exception.
          new showDialog(thisPane,
            "Problem found while converting the information.\n\n",true);
        }
      }
    }
    catch(Exception runconversionerr)
    {
      System.out.println("exception runconversionerr is:  " + runconversionerr);
      new showDialog(thisPane,
        "Problem converting the employees' information.\n\n" +
        "ERROR:\n\n" +
        runconversionerr.toString(), true);
      return;
    }

  }

  /**
   * Returns true once the loaded text has been scanned, even if some lines were rejected or their
   * updates failed, because those failures are only printed in processTeacherLine.
   */
  boolean buildARecord()
  {
    try
    {
      DisplayMessage dm = new DisplayMessage("Updating the records, please wait...");
      dm.setVisible(true);

      String helpTextS = textHolderTA.getText();
      if (helpTextS == null)
      { helpTextS = ""; }

      int helpTextSizeI = helpTextS.length();
      // Empty text skips the scan and falls through to return false.
      if (!helpTextS.equals("") & (helpTextSizeI > 0))
      {
        int nextIndex = 0;
        String wholeLineS = "";
        String wholeFieldS = "";
        int commacntI = 0;
        int quotecntI = 0;
        do
        {
          char nextChar = helpTextS.charAt(nextIndex);
          if ((nextChar != '\n') & (nextChar != '\r') & (nextIndex <= helpTextSizeI))
          {
            // Quotes are counted across the whole line and are never reset inside it.
            if (nextChar == '"')
            { ++quotecntI; }
            // A comma is counted only after at least two double quotes have appeared earlier in
            // the same line. In the line "A",x,y the comma after "A" makes the count 1.
            if ((nextChar == ',') && (quotecntI > 1))
            { ++commacntI; }

            //keep only the characters of the two wanted columns
            if ((commacntI == 53) || (commacntI == 55))
            {
              if (nextChar != ',')
              {
                wholeLineS = wholeLineS + nextChar;
              }
            }
          }

          // With \r\n endings the \n arrives while wholeLineS is already empty, so no second call
          // is made for it. Counters reset at every line break.
          if ((nextChar == '\n') || (nextChar == '\r'))
          {
            if (!wholeLineS.equals(""))
            {
              System.out.println("wholeline is:  " + wholeLineS);
              System.out.println("wholeline len is:  " + wholeLineS.length());
              processTeacherLine(wholeLineS);
            }
            wholeLineS = "";
            commacntI = 0;
            quotecntI = 0;
          }
        }
        while (++nextIndex < helpTextSizeI);
        // Handles a last line that has no line break after it.
        if (!wholeLineS.equals(""))
        { processTeacherLine(wholeLineS); }
        try { dm.setVisible(false); dm = null; }
        catch(Exception closedm) {  }
        return true;
      }
      // Only reached for empty text, so false is returned.
      try { dm.setVisible(false); dm = null; }
      catch(Exception closedm) {  }
    }
    catch(Exception allEx)
    {
      System.out.println("Exception is: " + allEx + ", in 'esUpdateDesotoObjFunction'" +
        " of 'esVermilCertEduConversion.java'");
      new showDialog(thisPane,
        "Problem converting the employees.\n\n" +
        "ERROR:\n\n" +
        allEx.toString(), true);
    }
    return false;
  }

  /**
   * Each line is handled on its own: failures are printed and never thrown, so one bad line does
   * not stop the rest of the file.
   */
  void processTeacherLine(String lineOfTextS)
  {
    try
    {
      String recordS = lineOfTextS;
      String singleFieldS = "";
      int percentLocI = 0;
      int lastPosI = 0;
      int recordLenI = recordS.length();
      int fieldCounterI = 0;
      boolean isInEmpFileB = false;
      Vector delimitedStrings = new Vector(1,1);
      String ssnS = "";
    String objfunctS = "";


      if (!recordS.equals(""))
      {
        System.out.println("recordS len is:  " + recordS.length());
        try
        {
          try
          {
            //get the ssn
            if (recordS.length() == 16)
            {
              ssnS = recordS.substring(0, 9);
              objfunctS = recordS.substring(9, recordS.length());
              if (ssnS == null)
              { ssnS = ""; }
              ssnS = ssnS.trim();

              if (objfunctS == null)
              { objfunctS = ""; }
              objfunctS = objfunctS.trim();
            }
            else
            {
              System.out.println("found an incorrect ssn + objfunct length");

              System.out.println("incorrect length is:  " + recordS.length() + ", value was:  " + recordS);
            }
          }
          catch(Exception fetchflds)
          {
            System.out.println("exception fetchflds is:  " + fetchflds);
          }
        }
        catch(Exception getstuff)
        {
          System.out.println("exception getstuff is:  " + getstuff);
        }


        // Trimming can leave either part empty, for example a 9-character part made only of
        // spaces, and then no update is run.
        if (!ssnS.equals("") & !objfunctS.equals(""))
        {
          PreparedStatement ps = null;
          try
          {
            // Updates eschar8 on every row with this esssn. A line that matches no row changes
            // nothing and is not reported.
            String insS = "update empsub set eschar8 = ? " +
              "where esssn = ? ";
            ps = PAMSFrame.getConnection().prepareStatement(insS);
            ps.setString(1, objfunctS);
            ps.setString(2, ssnS);
            System.out.println("converting:  " + ps.toString());
            ps.executeUpdate();
          }
          catch(Exception insnew)
          {
            System.out.println("exception insnew is:  " + insnew);
          }
          // The close sits in its own try, so the exception thrown when ps is still null, because
          // prepareStatement failed, is ignored.
          try { ps.close(); ps = null; }
          catch(Exception closeps) {  }
        }
      }

    }
    catch(Exception procEx)
    {
      System.out.println("Exception is: " + procEx + " in 'processTeacherLine' of" +
        " 'emVermilEmployeeImporter'");
    }
  }

  /**
   * Reads the whole file at fullPathS into textHolderTA. It returns true on success; on each
   * failure it shows a dialog and returns false.
   */
  private boolean openFile()
  {
    try {
    File file;
    //open the file for reading
    try
    { file = new File(fullPathS); }

    catch(Exception fileEx)
    {
      System.out.println("Exception is: " + fileEx +
        ", in 'openFile' of 'emVermilEmployeeImporter' - " +
        "can't open the import file: " + fullPathS);
      new showDialog(thisPane, "Unable to open the IMPORT file: " + fullPathS + "\n" +
                                     "No employees will be updated");
      return false;
    }

    // The file length in bytes sets the size of the char buffer, with a cast to int.
    int size = (int)file.length();

    // A missing or unreadable file makes the FileReader constructor throw an IOException, which
    // ends the method with false.
    int chars_read = 0;
    FileReader in = null;
    try
    { in = new FileReader(file); }

    catch(IOException createReaderEx)
    {
      System.out.println("Exception is: " + createReaderEx +
        ", in 'openFile' of 'emVermilEmployeeImporter' - can't read teacher file: " + fullPathS);
      new showDialog(thisPane,
        "Unable to read file: " + file + "\n" +
        "Please check to see if this file exists!!!");
      return false;
    }


    char[] data;

    try
    {
      data = new char[size];
      // Reads repeatedly while the reader reports ready, and chars_read moves the offset forward
      // after each read so that later reads append to the buffer.
      while (in.ready())
      { chars_read += in.read(data, chars_read, size - chars_read); }
    }

    catch(Exception readEx)
    {
      System.out.println("Exception is: " + readEx +
        ", unable to read in the data from the text file - critical");
      new showDialog(thisPane,
        "Unable to convert the import file: " + fullPathS + "\n\n" +
        "ERROR:\n\n" +
        readEx.toString(), true);
      return false;
    }

    //now, close
    try
    { in.close(); }

    catch(Exception closeEx)
    {
      System.out.println("Exception is: " + closeEx + ", unable to close the FileReader - not critical");
    }

    // Only the chars_read characters actually read are stored, not the whole buffer.
    textHolderTA.setText(new String(data, 0, chars_read));

    return true;
	  }
	  	  catch(Exception e)
	  {
    System.out.println("in method 'openFile()', exception e is:  " + e);
    new showDialog(thisPane,
      "Problem opening the import text file.\n\n" +
      "ERROR:\n\n" +
      e.toString(), true);
    return false;
	  }
  }

  /**
   * A fixed string that is appended to the window title.
   */
  String getVersion()
  {
    return "v0525041630 XYZ";
  }

}
