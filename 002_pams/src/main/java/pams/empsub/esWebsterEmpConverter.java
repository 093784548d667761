/*
 * Runs a Swing window that sets up an employee import: the user picks a file whose path must
 * contain "teacher.txt", may first clear the EMPSUB table, and then hands the path and the school
 * details to esWebsterEmpImporter. The constructor opens a database connection and one shared
 * statement, then builds the screen. createScreen reads school data from Master and loads the
 * remembered path through setOption, which reads the setup file that writeOptions rewrites after
 * each file choice. Focus landing on the path box opens a file chooser, gated by the settingPathB
 * toggle. Cancel and window closing end the JVM.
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
import java.sql.Connection;
import java.sql.Statement;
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
import pams.misc.MyFileReader;
import pams.misc.SysFile;
import pams.misc.showDialog;
import pams.sped.DBConnection;

/**
 * Implements FocusListener so that focus arriving on the path box can open the file chooser;
 * EventListener is a marker interface and adds no methods.
 */
public class esWebsterEmpConverter extends JFrame
              implements EventListener, FocusListener {

  JButton okB, cancelB;
  SysFile sysFile = null;
  DBConnection myConnection;
  Connection con;
  JPanel filePanel = new JPanel();
  JPanel buttonPanel = new JPanel();
  showDialog myDialog;
  /**
   * Shared statement created in the constructor, used by delBtn_actionPerformed for the delete and
   * closed when the window closes; if the connection could not be opened it stays null.
   */
  Statement nst = null;
  Container mainScreenC;
  /**
   * Set by termsB_actionPerformed and read by okButton_actionPerformed to hide the dialog again.
   */
  JDialog termsD = null;
  private static JFrame fm = null;
  private static JOptionPane opt = null;
  /**
   * OK button placed inside the Terms of Use dialog built by doTerms.
   */
  JButton okButton = new JButton("Ok");
  //*****************************************************
  String schoolNumS = "000";
  String schoolDistS = "000";
  String schoolNameS = "Unknown School";            
  /**
   * Fallback path used when the setup file cannot be read or the box does not name teacher.txt.
   */
  String defaultPathS = "teacher.txt";
  String fileNameS = defaultPathS;
  String fullPathS = defaultPathS;
  /**
   * Relative setup file holding one "path=..." line; writeOptions writes it and setOption reads it
   * back by the key "path".
   */
  final String PATH = "txt/sservemplconvsetup.txt";
  public Frame thisFrame;
  Container thisPane = null;
  JTextField pathT;
  /**
   * Flipped on each focus gain of pathT: while true, the next focus gain only sets it to false,
   * and while false, the next focus gain opens the chooser. This skips the focus gain caused when
   * the chooser closes and focus returns to the box.
   */
  boolean settingPathB = true;
  String oldOutPathS = "";
  boolean forceWriteB = false;
  //****************************************************
  Master master;
  boolean hasKP = false;
  String Permit = "";
  Color panelbg = new Color(102, 153, 153);
  //****************************************************

  public esWebsterEmpConverter() {
    //****************************************************
    master = new Master();
    master.setVisible(false);
    //****************************************************
    thisFrame = this;
    thisPane = getContentPane();
   // Connection failures are only logged, so con stays null; the createStatement call below then
   // throws, and nst stays null too.
   try {
      myConnection = new DBConnection();
      con = myConnection.openDB();
    } catch (Exception conEx) {
      System.out.println("Exception is: " +
                          conEx +
                          " in 'constructor' of 'esWebsterEmpConverter'");
      System.out.println("Unable to get school name and number");
    }
    try {
      nst = con.createStatement();
    } catch (Exception nstEx) {
      System.out.println("Exception is: " +
                          nstEx +
                          " in 'constructor' of 'esWebsterEmpConverter'");
      System.out.println("Unable to create the statement 'nst', unable to get school name and number");
    }
    // Used as the parent of the "NOT cleared" warning shown by the delete button's listener.
    mainScreenC = this.getContentPane();
    createScreen();
    setVisible(true);
    // pack runs after createScreen's setSize, so the window ends at its preferred size rather than
    // 750x300.
    pack();
  }// End constructor
  
  void createScreen() {
    //*****************
    try {
      schoolDistS = master.getDistrict();
      schoolNumS = master.getSchool();
      schoolNameS = master.getSchoolName();
    } catch (Exception getSchInfoEx) {
    	myDialog = new showDialog(getContentPane(), "Unable to extract your school's information.", true);
    }
    // Nulls are turned into empty strings so that the trim calls and the title concatenation below
    // cannot fail.
    if(schoolNumS == null) {
      schoolNumS = "";
    }
    schoolNumS = schoolNumS.trim();
    if(schoolDistS == null) {
      schoolDistS = "";
    }
    schoolDistS = schoolDistS.trim();
    if(schoolNameS == null) {
      schoolNameS = "";
    }
    schoolNameS = schoolNameS.trim();
    //*****************        
    getContentPane().setLayout(new BorderLayout());
    this.setTitle("Import Employees  " + getVersion() + "  ABC");
    this.setTitle("Import Employees        Site : " + schoolNumS + " " + schoolNameS + "                   Prog: esWebsterEmpImporter vers. 1.0.1  ABC");     
    filePanel.setLayout(new FlowLayout());
    JLabel pathLabel1 = new JLabel();
    pathLabel1.setHorizontalAlignment(JLabel.CENTER);
    JLabel pathLabel2 = new JLabel();
    pathLabel2.setHorizontalAlignment(JLabel.CENTER);
    JLabel descLabelL3 = new JLabel();
    descLabelL3.setHorizontalAlignment(JLabel.CENTER);
    JLabel descLabelL4 = new JLabel();
    descLabelL4.setHorizontalAlignment(JLabel.CENTER);
    JLabel descLabelL5 = new JLabel();
    descLabelL5.setHorizontalAlignment(JLabel.CENTER);
    JLabel descLabelL6 = new JLabel();
    descLabelL6.setHorizontalAlignment(JLabel.CENTER);
    JLabel filler = new JLabel();
    //-------------------------------------------- start setup
    pathLabel1.setText("Enter the path containing the file");
    pathLabel2.setText("for import:");
    descLabelL3.setText("Click button labeled 'Clear Employees'");
    descLabelL4.setText("to clear the employee master file.");
    descLabelL5.setText("You may want to make a BACKUP of employee file");
    descLabelL6.setText("before continuing.");
    // Ten rows in one column, matching the ten components added to descPanel below.
    GridLayout gridLayout1 = new GridLayout();
    gridLayout1.setRows(10);
    gridLayout1.setColumns(1);
    JPanel descPanel = new JPanel();
    descPanel.setLayout(gridLayout1);
    okB = new JButton("OK");
    okB.addActionListener(new ActionListener()  {
      public void actionPerformed(ActionEvent e) {
        fileSelected_actionPerformed(e);
      }
    });
    pathT = new JTextField();
    //********* set the default path **************
    setOption();
    pathT.setText(fullPathS);
    // The box is used as a trigger: focus on it runs focusGained, which opens the file chooser.
    pathT.addFocusListener(this);
    //*********************************************
    pathT.setBackground(new Color(240, 247, 193));
    pathT.setBorder(new BevelBorder(BevelBorder.LOWERED));
    JLabel pathSpacerL = new JLabel(" ");
    JPanel clearButtonPanel = new JPanel();
    clearButtonPanel.setLayout(new GridLayout(1, 3));
    JLabel clearSpacer1L = new JLabel("  ");
    JLabel clearSpacer2L = new JLabel("  ");
    JLabel descSpacerL = new JLabel(" "); 
    JButton delBtn = new JButton("Clear Employees");
    delBtn.setHorizontalAlignment(SwingConstants.CENTER);
    delBtn.setBorder(new BevelBorder(BevelBorder.RAISED));
    // Clearing runs only after an explicit Yes. delBtn_actionPerformed ends the JVM on failure, so
    // when it returns the delete succeeded and the button is disabled for the rest of the session.
    delBtn.addActionListener(new ActionListener()  {
      public void actionPerformed(ActionEvent e) {
        boolean confirmDeleteB = confirmDelete();
        if(confirmDeleteB == true) {
          delBtn_actionPerformed();
          delBtn.setEnabled(false);
        } else {
          myDialog = new showDialog(mainScreenC, "The employee master was NOT cleared\nIf you import now, you will have duplicate employees!!!");
        }          
      }// end action performed
    });// end add action listener                        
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
    // Closes the connection and the statement; any exception is only logged before the JVM exits.
    this.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        try {
          con.close();        
          nst.close();          
        } catch (Exception closeEx) {
          System.out.println("Unable to close - processing will continue");
        }        
        System.exit(0);
      }
    });
    buttonPanel.setLayout(new FlowLayout());
    cancelB = new JButton("Cancel");
    cancelB.addActionListener(new ActionListener()  {
      public void actionPerformed(ActionEvent e) {
        cancelB_actionPerformed(e);
      }
    });
     JButton helpB = new JButton("Help");
     helpB.addActionListener(new ActionListener()  {
      public void actionPerformed(ActionEvent e) {
        helpB_actionPerformed(e);
      }
    });
    JButton termsB = new JButton("Terms of Use");
    termsB.addActionListener(new ActionListener()  {
      public void actionPerformed(ActionEvent e) {
        termsB_actionPerformed(e);
      }
    });
    buttonPanel.add(okB);
    buttonPanel.add(cancelB);
    buttonPanel.add(helpB);
    buttonPanel.add(termsB);
    okB.setBorder(new BevelBorder(BevelBorder.RAISED));
    cancelB.setBorder(new BevelBorder(BevelBorder.RAISED));
    helpB.setBorder(new BevelBorder(BevelBorder.RAISED));
    termsB.setBorder(new BevelBorder(BevelBorder.RAISED));
    getContentPane().add(descPanel, BorderLayout.NORTH);
    getContentPane().add(filePanel, BorderLayout.CENTER);
    getContentPane().add(buttonPanel, BorderLayout.SOUTH);
    this.setSize(new Dimension(750, 300));
    cancelB.requestFocus();
  }

  /**
   * Returns true only for Yes; No, Cancel and closing the dialog all fall to the default branch
   * and return false. If the dialog itself throws, an error is shown and false is returned, so
   * nothing is deleted.
   */
  boolean confirmDelete() {
    try {
      int selectedValue = JOptionPane.showConfirmDialog(this,
                                  "Are you sure you want to clear the employee master file?",
                                  "Prompt",
                                  JOptionPane.YES_NO_CANCEL_OPTION,
                                  JOptionPane.QUESTION_MESSAGE);
      switch(selectedValue) {
        case JOptionPane.YES_OPTION : return true ;
        default : return false;
      }
    } catch (Exception delEx) {
        myDialog = new showDialog(getContentPane(), "Unable to show employee file deletion confirmation\ndialog, employee master was NOT cleared!!!");       
        System.out.println("Exception delEx is: " + delEx + " in method 'confirmDelete'");
        return false;                 
    }                           
  }

  /**
   * Used only in the first setTitle call of createScreen.
   */
  String getVersion() {
        return "v0824021011";
  }

  /**
   * The wait cursor is shown while the help screen is constructed, then reset.
   */
  void helpB_actionPerformed(ActionEvent e) {
    this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
    new ApplicationHelpScreen("helpesEmployeeImporter");
    this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));  
  }
  
  void termsB_actionPerformed(ActionEvent e) {
    termsD = doTerms();
    // doTerms returns null after reporting a missing or unreadable terms file
    if (termsD == null) {
      return;
    }
    termsD.setVisible(true);
    termsD.requestFocus();
  }
  
  /**
   * Reads the file "terms" from the working directory line by line into a read-only text pane and
   * returns a non-modal dialog that is not yet shown. After showing an error message it returns
   * null if the file is missing or a read fails, so callers must check for null.
   */
  public JDialog doTerms() {

    FileReader fr = null;
    BufferedReader br = null;
    SimpleAttributeSet style = new SimpleAttributeSet();
    // create a new dialog that is non-modal, the user can continue using app. 
    JDialog jd = new JDialog(fm, "Terms of Use", false);
    Container jp = jd.getContentPane();
    jp.setLayout(new BorderLayout(5, 5));
    JTextPane jtp = new JTextPane();
    Document doc = jtp.getDocument();
    jp.add(jtp);
    jtp.setEditable(false);
    jtp.setBorder(new BevelBorder(BevelBorder.LOWERED));

    // read the terms of use from the disk 
    try {
      fr = new FileReader("terms");
    } catch (FileNotFoundException e) {
      opt = new JOptionPane("Terms of Use File NOT Found!", JOptionPane.ERROR_MESSAGE);
      JDialog  msg = opt.createDialog(this.getContentPane(), "Error");
      msg.show();
      return null;
    }
    br = new BufferedReader(fr);
    StyleConstants.setFontSize(style, 12);
    StyleConstants.setForeground(style, Color.black);
    String line;
    try {
      while((line = br.readLine()) != null) {
        // readLine strips line endings, so a newline is added back, and each line is appended at
        // the current end of the document.
        doc.insertString(doc.getLength(), line + "\n", style);
      }
    } catch (BadLocationException be) {
    } catch (IOException e) {
      opt = new JOptionPane("Error reading Terms of Use File!", JOptionPane.ERROR_MESSAGE);
      JDialog  msg = opt.createDialog(this.getContentPane(), "Error");
      msg.show();
      return null;
    }
    // Wrapping the text pane in the scroll pane moves it there, since a Swing component has one
    // parent; the scroll pane then takes the centre.
    JScrollPane jsp = new JScrollPane(jtp,
                    JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
                    JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);  
    jp.add(jsp, BorderLayout.CENTER);

    JPanel bp = new JPanel(new FlowLayout(FlowLayout.CENTER, 0, 0));
    bp.add(okButton);
    okButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        okButton_actionPerformed(e);
      }
    });
    jp.add(bp, BorderLayout.SOUTH);
    
    jd.setLocation(70, 70);
    jd.setSize(640, 480);
    return jd;
    
  }
  
  /**
   * Only hides the dialog; doTerms builds a new one on the next click. Any exception, for instance
   * while termsD is still null, is ignored.
   */
  void okButton_actionPerformed(ActionEvent e) {
    try {
      termsD.setVisible(false);
      this.requestFocus();
    } catch (Exception termsEx) {
      //continue
    }
  }
  
  /**
   * Deletes every row of EMPSUB through the shared statement. executeUpdate returns the affected
   * row count, so an empty table (0 rows) still counts as success, and a negative count ends the
   * program. Any exception during the delete, including a null statement, shows a message and
   * exits the JVM.
   */
  void delBtn_actionPerformed() {
    String delSQL = "DELETE FROM EMPSUB";
    int execRetValI = 0;
    try {
      execRetValI = nst.executeUpdate(delSQL);
      try {
        // executeUpdate returns the number of deleted rows
        if (execRetValI >= 0) {
          myDialog = new showDialog(
                        getContentPane(),
                        "Successfully deleted ALL employee records\nYou may continue");
        } else {
          myDialog = new showDialog(
                        getContentPane(),
                        "Unsuccessful attempt to delete the employee records\nClosing program");
          System.exit(0);
        }                
      } catch (Exception dialogEx) {
        System.out.println("Exception dialogEx is: " + dialogEx +
                           " - unable to show deletion dialog - closing program");
        System.exit(0);        
      }        
    } catch (Exception delAllEx) {
      myDialog = new showDialog(getContentPane(), "Unable to delete the employee records\nClosing program"); 
      System.out.println("Exception delAllEx is: " + delAllEx +
                            " - unable to delete any records");
      System.out.println("deletion query is: " + delSQL);
      System.exit(0);
    }
  }

  /**
   * Trace: settingPathB starts true, so the first focus gain on the box sets it false; the next
   * one opens the chooser and sets it true again. When the chooser closes, that true value absorbs
   * the focus gain it causes.
   */
  public void focusGained(FocusEvent e) {
    try {
      Object obj = e.getSource();
      if(obj == pathT) {
        if(settingPathB == true) {
          // need to process a second focusGained, this one is just a result of the dialog
          // box ok or cancel button being pressed
          settingPathB = false;
        } else {
          settingPathB = true;
          JFileChooser chooser = new JFileChooser();
          chooser.setDialogTitle("Import File");
          // set the defaults
          chooser.setSelectedFile(new File(
            "teacher.txt"));
          chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
          int returnValI = chooser.showSaveDialog(this.getContentPane());
          // The chosen path below is used only when the user approved the dialog.
          if (returnValI == JFileChooser.APPROVE_OPTION) {
            System.out.println("inside fo showSaveDialog");
          } else {
            okB.requestFocus();
            return;
          }
          fileNameS = chooser.getSelectedFile().getPath();
          if(fileNameS == null) {
            fileNameS = "";
          }
          fullPathS = fileNameS.trim();
          pathT.setText(fullPathS);
          // call the method to write the setup file
          writeOptions();
          okB.requestFocus();
        }
      }
    } catch (Exception focGainEx) {
      System.out.println("Exception focGainEx is:  " + focGainEx);
      System.out.println("Unable to process focus gained event to show the file dialog");   
    }
  }

  public void focusLost(FocusEvent e) {
  }

  /**
   * Loads the remembered import path. If the setup key is missing, it warns, recreates the setup
   * file and sets up focus so the chooser opens. Any exception falls back to teacher.txt.
   */
  public void setOption() {
    // try to read the setup file
    // use the defaultPathS default if not able to read from the setup file
    fullPathS = defaultPathS;
    try {
      // createScreen calls this before pathT is given any text, so a writeOptions call here stores
      // the box's text at that moment.
      fullPathS = MyFileReader.getValue(PATH, "path");
      if (fullPathS == null) {
        myDialog = new showDialog(getContentPane(),
                                  "Unable to read in import file's path\nin 'setOption' of program 'esWebsterEmpConverter'.\nThe setup file:  " +
                                  PATH +
                                  ", may not exist.\nI will try to create it.\nI will open the file locator's dialog box to see\nif you can locate the 'teacher.txt' file manually.",
                                  true);
        // write the setup file and move the focus to the path box so that
        // the focusGained event shows the file locator dialog
        oldOutPathS = "";
        forceWriteB = true;
        writeOptions();
        // settingPathB false plus the focus move from OK to the path box makes the resulting
        // focusGained open the chooser straight away.
        settingPathB = false;
        // Reset here because fullPathS is null at this point and is trimmed just below.
        fullPathS = defaultPathS;
        okB.requestFocus();
        pathT.requestFocus();
      }
      fullPathS = fullPathS.trim();
      oldOutPathS = fullPathS;
    } catch (Exception myEx1) {
      myDialog = new showDialog(getContentPane(), 
                          "Unable to read in import file's path\nin 'setOption' of program 'esWebsterEmpConverter'\nDefaulting to 'teacher.txt'.\nPossible problem with the file:  " + PATH + "\nClick the path's box to see\nif you can locate the 'teacher.txt' file.");
      System.out.println("Exception is myEx1: " + myEx1);
      System.out.println("Needs to verify the file:  " + PATH);      
      fullPathS = defaultPathS;
    }
  }
  
  /**
   * The box only has to contain "teacher.txt" somewhere in its text. The importer then gets
   * the trimmed box text, which is also stored in fullPathS. Returns true only
   * when the importer was constructed.
   */
  boolean fileSelected_actionPerformed(ActionEvent e) {
    try {
      // The match is a case-sensitive substring test: "C:\data\teacher.txt.bak" passes, while
      // "C:\data\TEACHER.TXT" gives -1 and is rejected.
      int testFileI = pathT.getText().trim().indexOf("teacher.txt" , 0);
      if(testFileI < 0) {
        myDialog = new showDialog(this.getContentPane(), "You need to select the file named 'teacher.txt'.\nClick in the yellow file box and locate this file,\nor click the 'Cancel' button to quit.", true);
        fullPathS = defaultPathS;
        // With settingPathB false, the next click in the box opens the chooser directly.
        settingPathB = false;
        return false;
      } else {
        fullPathS = pathT.getText().trim();
        // The importer gets the school values gathered in createScreen; this window stays open.
        new esWebsterEmpImporter(fullPathS, schoolNumS, schoolNameS, schoolDistS);
        return true;
      }
    } catch (Exception processEx) {
      System.out.println("Unable to call the external class:  esWebsterEmpImporter");
      return false;
    }
  }

  /**
   * Overwrites the setup file with the single line "path=<trimmed box text>", with no trailing
   * newline, so setOption can read it back later. If the file cannot be opened it is only logged
   * and nothing is written; flush pushes the buffered line to the file.
   */
  public void writeOptions() {
  /*
   *
   * Write the import selection file and path to disk
   */
    FileWriter fw = null;
    BufferedWriter bw = null;
    try {
      fw = new FileWriter(PATH);
    } catch (IOException e) {
      System.out.println(
          "Cannot create the file: " + PATH + ", in 'setOptions'");
      return;
    }
    bw = new BufferedWriter(fw);
    try {
      String myPathS = "";
      myPathS = pathT.getText();
      if (myPathS == null) {
        myPathS = "";
      }
      myPathS = myPathS.trim();
      bw.write("path=" + myPathS);
      bw.flush();
    } catch (IOException e) {
      System.out.println("IO Exception e is: " + e);
      System.out.println("Unable to write setup to file:  " + PATH);
      myDialog = new showDialog(getContentPane(), "Unable to create the setup's output file,\ncontact your tech coordinator", true);
    }
  }   

/**
 * Ends the JVM directly.
 */
void cancelB_actionPerformed(ActionEvent e) {
    System.exit(0);
  }

  /**
   * Entry point: constructing the frame opens the database, builds the screen and shows it.
   */
  public static void main(String[] args) {
    new esWebsterEmpConverter();
  }  
  
}// end class
