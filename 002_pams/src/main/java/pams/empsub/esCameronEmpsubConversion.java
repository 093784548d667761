/*
 * Builds a Swing window that lets a user clear the EMPSUB table and then hand an import file path
 * to esCameronEmployeeImporter. The constructor creates a hidden Master and a DataLink, then
 * createScreen reads the school district, number and name, loads the saved import path through
 * setOption and lays out the path box and buttons. The path is kept in a one-line setup file under
 * the key path; setOption reads it and writeOptions rewrites it from the text box. Focus gains on
 * the path box flip settingPathB, so only every other gain opens the file chooser. Cancel, closing
 * the window and every delete outcome except success end the JVM through System.exit.
 */
package pams.empsub;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.EventListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.MyFileReader;
import pams.misc.SysFile;
import pams.misc.showDialog;

public class esCameronEmpsubConversion extends JFrame implements EventListener, FocusListener 
 {
  /**
   * Stays null if the DataLink constructor throws; delBtn_actionPerformed's call on it then lands
   * in its outer catch and the program exits.
   */
  DataLink dl = null;
  JButton okB;
  JButton cancelB;
  SysFile sysFile = null;
  JPanel filePanel = new JPanel();
  JPanel buttonPanel = new JPanel();
  showDialog myDialog;
  Container mainScreenC;
  JDialog termsD = null;
  private static JFrame fm = null;
  private static JOptionPane opt = null;
  /**
   * One Ok button reused by every dialog doTerms builds; its handler hides whichever dialog termsD
   * refers to at the time.
   */
  JButton okButton = new JButton("Ok");
  // defaults if the school's information can't be read
  String schoolNumS = "000";  // School Code
  String schoolDistS = "000";  // School District Code
  String schoolNameS = "Unknown School";  // School Name
  /**
   * Name the import path must contain; also the starting path and the fallback whenever the setup
   * file can't be read.
   */
  String defaultPathS = "teacher.txt";
  String fileNameS = defaultPathS;
  String fullPathS = defaultPathS;
  /**
   * Relative setup file holding a single line of the form path=<import path>, read by setOption
   * and rewritten by writeOptions.
   */
  final String PATH = "txt/camemplconvsetup.txt";
  public Frame thisFrame;
  Container thisPane = null;
  JTextField pathT;
  /**
   * True means the next focus gain on pathT is swallowed and flips this to false; false means the
   * next gain opens the chooser and flips it back to true. Starting true keeps the first focus
   * gain from opening the chooser.
   */
  boolean settingPathB = true;
  String oldOutPathS = "";
  boolean forceWriteB = false;
  Master master;
  boolean hasKP = false;
  String Permit = "";
  Color panelbg = new Color(102,153,153);
  
  // Constructor
  public esCameronEmpsubConversion() 
   {
    // Master is used only to supply the school details and to build the DataLink, so it stays
    // hidden.
    master = new Master();
    master.setVisible(false);
    try
    {
    // A failure here is only printed; the window still opens with dl left null.
    dl = new DataLink(master);
    }
   catch(Exception setdl){setdl.printStackTrace();}//end of catch
    thisFrame = this;
    thisPane = this.getContentPane();
    mainScreenC = this.getContentPane();
    createScreen();
    setVisible(true);
    // pack after setVisible resizes the frame to its preferred size, replacing the 750x300 size
    // set in createScreen.
    pack();
   } // end Constructor
    
  void createScreen() // created once
   {
    
    // A throw keeps the field defaults for the values not yet read: if getSchool throws, the
    // district already holds Master's value while the number and name stay "000" and "Unknown
    // School".
    try
     {
      schoolDistS = master.getDistrict();
      schoolNumS = master.getSchool();
      schoolNameS = master.getSchoolName();      
     }
    catch(Exception getSchInfoEx)
     {
      myDialog = new showDialog(getContentPane(), "Unable to extract your school's information.", true);
     } // end catch
    
    // Null values from Master become empty strings so trim and the title concatenation cannot
    // throw.
    if(schoolNumS == null) schoolNumS = "";
    schoolNumS = schoolNumS.trim();
    if(schoolDistS == null) schoolDistS = "";
    schoolDistS = schoolDistS.trim();
    if(schoolNameS == null) schoolNameS = "";
    schoolNameS = schoolNameS.trim();

    getContentPane().setLayout(new BorderLayout());
    setTitle("Import Employees        Site : " + schoolNumS + " " +
      schoolNameS + "         esCameronEmpsubConversion v07.29.08.1  XYZ");

    filePanel.setLayout(new FlowLayout());
    JLabel pathLabel1 = new JLabel();
    pathLabel1.setHorizontalAlignment(SwingConstants.CENTER);
    JLabel pathLabel2 = new JLabel();
    pathLabel2.setHorizontalAlignment(SwingConstants.CENTER);
    JLabel descLabelL3 = new JLabel();
    descLabelL3.setHorizontalAlignment(SwingConstants.CENTER);
    JLabel descLabelL4 = new JLabel();
    descLabelL4.setHorizontalAlignment(SwingConstants.CENTER);
    JLabel descLabelL5 = new JLabel();
    descLabelL5.setHorizontalAlignment(SwingConstants.CENTER);
    JLabel descLabelL6 = new JLabel();
    descLabelL6.setHorizontalAlignment(SwingConstants.CENTER);
    new JLabel();
    pathLabel1.setText("Enter the path containing the file");
    pathLabel2.setText("for import:");
    descLabelL3.setText("Click button labeled 'Clear Employees'");
    descLabelL4.setText("to clear the employee master file.");
    descLabelL5.setText("You may want to make a BACKUP of employee file");
    descLabelL6.setText("before continuing.");
    // Ten rows in one column; exactly ten components are added to descPanel below, one per row.
    GridLayout gridLayout1= new GridLayout();
    gridLayout1.setRows(10);
    gridLayout1.setColumns(1);
    JPanel descPanel = new JPanel();
    descPanel.setLayout(gridLayout1);
    okB = new JButton("OK");
    okB.addActionListener(new  ActionListener
     () { public void actionPerformed(ActionEvent e) 
     {
      fileSelected_actionPerformed(e);
     } });
    pathT = new JTextField();
    // Must run after pathT and okB exist, because setOption may call writeOptions, which reads
    // pathT, and requests focus on both; it must also run before setText, since it sets fullPathS.
    setOption();
    pathT.setText(fullPathS);
    // focusGained on this frame decides, through settingPathB, whether a click into the box opens
    // the file chooser.
    pathT.addFocusListener(this);
    pathT.setBackground(new Color(240,247,193));
    pathT.setBorder(new BevelBorder(BevelBorder.LOWERED));

    JLabel pathSpacerL = new JLabel(" ");

    JPanel clearButtonPanel = new JPanel();
    clearButtonPanel.setLayout(new GridLayout(1,3));
    JLabel clearSpacer1L = new JLabel("  ");
    JLabel clearSpacer2L = new JLabel("  ");
    JLabel descSpacerL = new JLabel(" ");
    // Declared final so the anonymous listener below can disable it after a successful clear.
    final  JButton delBtn = new JButton("Clear Employees");
    delBtn.setHorizontalAlignment(SwingConstants.CENTER);
    delBtn.setBorder(new BevelBorder(BevelBorder.RAISED));
    // clear out employee master
    delBtn.addActionListener(new ActionListener() 
     {
      public void actionPerformed(ActionEvent e) 
      {
       // show confirmation dialog, return boolean true if confirmed
       boolean confirmDeleteB = confirmDelete();
      
       // if user selected 'Yes', go ahead and delete the records
       if(confirmDeleteB )
        {
         // On success this returns normally; on any failure it calls System.exit, so the disable
         // below runs only after a successful delete.
         delBtn_actionPerformed();
         // don't allow them to do again
         delBtn.setEnabled(false);
        }
       //if user selected something other than 'Yes', this will return false, so record is not cleared
       else
        {
         // Declining leaves the table intact and only warns; the button stays enabled so the user
         // can try again.
         myDialog = new showDialog(mainScreenC,
          "The employee master was NOT cleared\n" +
           "If you import now, you will have duplicate employees!!!");
        }
      } } );
      clearButtonPanel.add(clearSpacer1L);
      clearButtonPanel.add(delBtn);
      clearButtonPanel.add(clearSpacer2L);

    descPanel.add(pathLabel1, null);
    descPanel.add(pathLabel2, null);
    descPanel.add(pathT);
    descPanel.add(pathSpacerL);
    descPanel.add(descLabelL3, null);
    descPanel.add(descLabelL4, null);
    descPanel.add(descLabelL5, null);
    descPanel.add(descLabelL6, null);
    descPanel.add(clearButtonPanel, null);
    descPanel.add(descSpacerL);
    addWindowListener(new WindowAdapter()
     {
      public void windowClosing(WindowEvent e)
       {
         // Closing the window ends the whole JVM, not just this frame.
         System.exit(0);
       } });
    buttonPanel.setLayout(new FlowLayout());
    cancelB = new JButton("Cancel");
    cancelB.addActionListener(new ActionListener() 
     {
      public void actionPerformed(ActionEvent e) 
      {
       cancelB_actionPerformed(e);
      } }); 
   // help button
    JButton helpB = new JButton("Help");
    helpB.addActionListener(new ActionListener() { public void actionPerformed(ActionEvent e) { helpB_actionPerformed(e); } } );
   // terms button
    JButton termsB = new JButton("Terms of Use");
    termsB.addActionListener(new ActionListener() { public void actionPerformed(ActionEvent e) { termsB_actionPerformed(e); } } );

    buttonPanel.add(okB);
    buttonPanel.add(cancelB);
    buttonPanel.add(helpB);
    buttonPanel.add(termsB);
    okB.setBorder(new BevelBorder(BevelBorder.RAISED));
    cancelB.setBorder(new BevelBorder(BevelBorder.RAISED));
    helpB.setBorder(new BevelBorder(BevelBorder.RAISED));
    termsB.setBorder(new BevelBorder(BevelBorder.RAISED));
    getContentPane().add(descPanel, BorderLayout.NORTH);
    getContentPane().add( filePanel, BorderLayout.CENTER);
    getContentPane().add( buttonPanel, BorderLayout.SOUTH);
    setSize(new Dimension(750, 300));
    cancelB.requestFocus();
   } // end createScreen
   
  // call up method to ask if they're sure they want to delete
  // the employee table's records
  boolean confirmDelete()
   {
    try
     {
      // Only YES_OPTION returns true; No, Cancel and closing the dialog all fall through to the
      // final return false.
      int selectedValue  = JOptionPane.showConfirmDialog(this,
      "Are you sure you want to clear the employee master file?", "Prompt", JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
      switch (selectedValue) 
       {
        // if they answered yes, return boolean 'true'
        case JOptionPane.YES_OPTION:
        return true;
       } // end switch selectedValue 
     }
    catch(Exception delEx)
     {
      // If the dialog itself fails, the method still returns false, so nothing is deleted.
      myDialog = new showDialog(getContentPane(),
       "Unable to show employee file deletion confirmation\ndialog, employee master was NOT cleared!!!");
      System.out.println("Exception delEx is: " + delEx + " in method 'confirmDelete'");
     }
    // as long as the selectedValue was not 'yes' the method will reach this line
    return false;
   } // end confirmDelete method

 void helpB_actionPerformed(ActionEvent e)
  {
   // The wait cursor covers only the construction of the help screen.
   this.setCursor(new Cursor(Cursor.WAIT_CURSOR) );
   new ApplicationHelpScreen("helpesCameronEmpsubConversion");
   this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR) );
  } // end helpB_actionPerformed

 // show the terms of use
 void termsB_actionPerformed(ActionEvent e) 
  {
   termsD = doTerms();
   // doTerms returns null when the terms file can't be read
   if(termsD == null) return;
   termsD.setVisible(true);
   termsD.requestFocus();
  } // end termsB_actionPerformed

 /**
  * Builds, but does not show, a non-modal 640x480 dialog filled with the text of the file named
  * terms in the working directory, one line per readLine with a newline added back. On a missing
  * file or a read error it shows an error box and returns null, which termsB_actionPerformed
  * treats as nothing to show.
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
   jtp.setBorder(new BevelBorder(BevelBorder.LOWERED));
   try 
   {
    fr = new FileReader("terms");
   } 
   catch (FileNotFoundException e) 
   {
    opt = new JOptionPane( "Terms of Use File NOT Found!", JOptionPane.ERROR_MESSAGE );
    JDialog msg = opt.createDialog( this.getContentPane(), "Error" );
    msg.setVisible( true );
    return null; 
   }
   br = new BufferedReader(fr);
   StyleConstants.setFontSize(style, 12);
   StyleConstants.setForeground(style, Color.black);
   try 
   {
    String line;
    while ((line = br.readLine()) != null) 
    {
     // Inserting at the current document length keeps the lines in file order.
     doc.insertString(doc.getLength(), line + "\n", style);
    } // end while
   } 
   catch (BadLocationException be) 
   {
   } 
   catch (IOException e) 
   {
    opt = new JOptionPane( "Error reading Terms of Use File!", JOptionPane.ERROR_MESSAGE );
    JDialog msg = opt.createDialog( this.getContentPane(), "Error" );
    msg.setVisible( true );
    return null;
   }
   // Wrapping jtp in the scroll pane moves it out of jp, so only the scroll pane ends up in the
   // centre region.
   JScrollPane jsp = new JScrollPane(jtp,
   JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
   jp.add(jsp, BorderLayout.CENTER);
   JPanel bp = new JPanel(new FlowLayout(FlowLayout.CENTER, 0, 0));
   bp.add(okButton);
   // Each call to doTerms adds one more listener to the shared okButton; every one of them calls
   // okButton_actionPerformed, which hides the current termsD.
   okButton.addActionListener(new ActionListener()
    {
     public void actionPerformed(ActionEvent e) 
     {
      okButton_actionPerformed(e);
     }
    });
   jp.add(bp, BorderLayout.SOUTH);
   jd.setLocation(70,70);
   jd.setSize(640,480);
   return jd;
  }// end doTerms()

  void okButton_actionPerformed(ActionEvent e) 
   {
    try
     {
      // Any exception here, such as termsD being null, is ignored.
      termsD.setVisible(false);
      this.requestFocus();        
     }
    catch(Exception termsEx)
     {
     }
   }// end okButton_actionPerformed

  // reset employee table to 0 records
  void delBtn_actionPerformed() 
   {
    // Removes every row from EMPSUB with no condition.
    String delSQL = "DELETE FROM EMPSUB";
    int execRetValI = 0; // 1 = delete succeeded
    try
     {
      // Only a return value of 1 counts as success; any other value shows the failure message and
      // ends the program.
      execRetValI = dl.executeUpdate(delSQL, true);
      try
       {
        // clear
        if(execRetValI == 1)
         {
           myDialog = new showDialog(this.getContentPane(), "Successfully deleted ALL employee records\nYou may continue");
           return;
         }
        else
         {
           myDialog = new showDialog(this.getContentPane(), "Unsuccessful attempt to delete the employee records\nClosing program");
           System.exit(0);
         }
       }
      catch(Exception dialogEx)
       {
        System.out.println("Exception dialogEx is: " + dialogEx + " - unable to show deletion dialog - closing program");
        System.exit(0);
       } // end catch
     }
    catch(Exception delAllEx)
     {
       myDialog = new showDialog(this.getContentPane(), "Unable to delete the employee records\nClosing program");
      System.out.println("Exception delAllEx is: " + delAllEx + " - unable to delete any records");
      System.out.println("deletion query is: " + delSQL);
     } // end catch
     // Reached only when executeUpdate throws, since the inner branches either return or exit
     // themselves.
     System.exit(0);
   } // end delBtn_actionPerformed()

   // file dialog box
   public void focusGained(FocusEvent e) 
    {
    try
     {
      Object obj = e.getSource();
      // Only the path box triggers the chooser; focus on other components is ignored.
      if(obj == pathT)
       {
        // they just pulled file dialog box back up,
        // toggle value, leave file name/path original
        // and return
        if(settingPathB) 
         {
          settingPathB = false;
          return;
         } // end if
        // otherwise 
        // set to true, show file dialog box 
        else
         {       
          settingPathB = true;
          // The chooser starts on teacher.txt and accepts files only, not directories.
          JFileChooser chooser = new JFileChooser();
          chooser.setDialogTitle("Import File");
          chooser.setSelectedFile(new File("teacher.txt"));
          chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
          if (chooser.showSaveDialog(getContentPane() ) == JFileChooser.APPROVE_OPTION) 
           {
            System.out.println("inside fo showSaveDialog");
           }
          // The selected file is read after the dialog closes whichever button was pressed;
          // approval only adds the console message.
          fileNameS = chooser.getSelectedFile().getPath();
          if(fileNameS == null) fileNameS = "";
          fullPathS = fileNameS.trim();
          pathT.setText(fullPathS );
          // Saving right away makes the chosen path the starting value on the next run.
          writeOptions();
          // Moving focus to OK means the next return of focus to pathT is the one swallowed by
          // settingPathB being true.
          okB.requestFocus();
         } // end else
       } // end if
     }
    catch(Exception focGainEx)
     {
      System.out.println("Exception focGainEx is:  " + focGainEx);
      System.out.println("Unable to process focus gained event to show the file dialog");
     } 
   } // end method focus gained

   public void focusLost(FocusEvent e) {}
   
   // read in setup values from the proper text file,
   // creates the file if doesn't exist
   public void setOption()
    {
      fullPathS = defaultPathS;
      try
       {
        // A null result is handled as the setup file or its path key being absent.
        fullPathS = MyFileReader.getValue(PATH, "path"); 
        if(fullPathS == null)
         {
          myDialog = new showDialog(this.getContentPane(),
           "Unable to read in import file's path\n" +
           "in 'setOption' of program 'esCameronEmpsubConversion'.\n" +
              "The setup file:  " + PATH +
              ", may not exist.\n" +
                "I will try to create it.\n" +
           "I will open the file locator's dialog box to see\n" +
           "if you can locate the '" + defaultPathS + "' file manually.", true);

           // writeOptions records pathT's current text, which is still empty when called from
           // createScreen, creating the setup file.
           oldOutPathS = "";
           forceWriteB = true;
           writeOptions();
           // With settingPathB false, the focus request on pathT below lets its next focus gain
           // open the chooser so the user can locate the file.
           settingPathB = false;
           fullPathS = defaultPathS;
           okB.requestFocus();
           pathT.requestFocus();
         } 
        // Runs for both branches: the read value, or defaultPathS when the read returned null.
        fullPathS = fullPathS.trim();
        oldOutPathS = fullPathS;
       }
      catch(Exception myEx1)
       {
         myDialog = new showDialog(this.getContentPane(), "Unable to read in import file's path\n" +
         "in 'setOption' of program 'esCameronEmpsubConversion'\n" +
         "Defaulting to '" + defaultPathS + "'.\n" +
         "Possible problem with the file:  " + PATH +
         "\nClick the path's box to see\n" +
         "if you can locate the '" + defaultPathS + "' file.");
        System.out.println("Exception is myEx1: " + myEx1);
        System.out.println("Needs to verify the file:  " + PATH);
        // Any other exception, including a failure inside writeOptions, falls back to the default
        // name.
        fullPathS = defaultPathS;
       }
     return;
   } // end setOption

   // they clicked ok button in screen after selecting
   // the path of file through the file dialog box
   boolean fileSelected_actionPerformed(ActionEvent e) 
    {
     try
      {
       // Accepts any path containing teacher.txt anywhere, so both /data/teacher.txt and
       // /data/teacher.txt.bak pass, while /data/staff.txt is rejected.
       int testFileI = pathT.getText().trim().indexOf("teacher.txt", 0);
       if(testFileI < 0)
        {
         myDialog = new showDialog(this.getContentPane(),
           "You need to select the file named 'teacher.txt'.\nClick in the yellow file box and locate this file,\n"+
           "or click the 'Cancel' button to quit.", true);		
         fullPathS = defaultPathS;
         // A rejected path resets fullPathS and lets the next focus gain open the chooser.
         settingPathB = false;
         return false;
        }
       // The importer receives fullPathS, taken from the text currently in the box.
       fullPathS = pathT.getText().trim();
       // The importer gets the trimmed path plus the school values read in createScreen; returning
       // true only means it was constructed without throwing.
       new esCameronEmployeeImporter(fullPathS, schoolNumS, schoolNameS, schoolDistS);
       return true;
      } // end try
     catch(Exception processEx)
      {
        // Any exception from the importer's constructor ends up here and yields false.
        System.out.println("Unable to call the external class:  esCameronEmpsubConversion");
      }
      return false;
    } // end fileSelected_actionPerformed

   // write setup value to proper text file,
   // create the file if it doesn't exist
   public void writeOptions()
    {

      FileWriter fw = null;
      BufferedWriter bw = null;

      try
       {
         // FileWriter truncates PATH, so the file holds only the single path= line written below,
         // or nothing if that write fails.
         fw = new FileWriter( PATH );
       }
      catch (IOException e)
       {
         System.out.println("Cannot create the file: " + PATH + ", in 'setOptions'");
         return;
       }
      bw = new BufferedWriter(fw);
      // write out the current path from the path box
      String myPathS = pathT.getText();
      // Null from getText becomes empty, which writes the line path= with no value.
      if(myPathS == null) myPathS = "";
      myPathS = myPathS.trim();
      try
       {
         bw.write("path=" +  myPathS);
         // Flushing pushes the line from the buffer to the file.
         bw.flush();
       }
      catch(IOException e)
       {
        System.out.println("IO Exception e is: " + e);
        System.out.println("Unable to write setup to file:  " + PATH);
        myDialog = new showDialog(this.getContentPane(),
        "Unable to create the setup's output file,\n" +
        "contact your tech coordinator", true);
       }
      return;
    } // end writeOptions()


  void cancelB_actionPerformed(ActionEvent e) 
   {
    // Cancel ends the JVM without saving anything further.
    System.exit(0);
   } // end cancelB_actionPerformed
      
  public static void main(String[] args) 
   {
    // The constructor builds and shows the whole window; main does nothing else.
    new esCameronEmpsubConversion();
   } // end main

 } // end esCameronEmpsubConversion
