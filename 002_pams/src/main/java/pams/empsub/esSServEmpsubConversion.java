/*
 * Builds a Swing window that prepares an import of employee records from a text file into the
 * employee master: it checks the user's module permission, opens database connections, reads a
 * saved import path from a setup file, and lets the user pick the file, clear existing employee
 * rows or hand off the import. The constructor runs the permission check, opens a connection and
 * statement, then createScreen builds the layout and obtains the employee-master connection
 * through empsDB. The import path is shared by the pathT field, fullPathS and the setup file:
 * setOption loads it before the field is filled, and writeOptions saves the field's text after
 * each pick. The OK button passes the checked path, the school identifiers and the master
 * connection to esSServEmployeeImporter, while Clear Emps deletes the district's EMPSUB rows after
 * a confirmation.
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
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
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

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.ScrollPaneConstants;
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
import pams.misc.empsDB;
import pams.misc.miscButton;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.sched.scUtility;
import pams.sped.DBConnection;

//employee conversion using s'Server via the connection from jstaffdriver
public class esSServEmpsubConversion extends JFrame implements EventListener {
    
    /**
     * Text shown beside the "Location of Master Records" label; it stays "Unknown" when empsDB
     * supplies no location or fails.
     */
    String masterrecLocS = "Unknown";
    /**
     * Connection to the employee master taken from empsDB; when it is null, deletion falls back to
     * the statement nst on con.
     */
    Connection empmastConn = null;
    JLabel iplocL = new JLabel("                                   Location of Master Records:   ");
    JLabel iplocdescL = new JLabel();
    
    /**
     * Background shared by the frame and every panel.
     */
    Color panelbg = new Color(102, 153, 153);
    
    boolean firstEntryB = true;
    miscButton okB = new miscButton("OK");
    miscButton cancelB = new miscButton("Cancel");
    SysFile sysFile = null;
    DBConnection myConnection;
    Connection con;
    JPanel filePanel = new JPanel ();
    JPanel buttonPanel = new JPanel();
    showDialog myDialog;
    /**
     * Statement created on con in the constructor; deletion uses it when empmastConn is null, and
     * the window-closing handler closes it.
     */
    Statement nst = null;
    /**
     * Terms of Use dialog built by doTerms and hidden again by okButton_actionPerformed.
     */
    JDialog termsD = null;
    /* Terms */
    private static JFrame fm = null;
    private static JOptionPane opt = null;
    miscButton okButton = new miscButton("Ok");
    /**
     * School identifiers: the constructor may set them from secadd, createScreen then replaces
     * them with SysFile values and turns null into a trimmed empty string; they feed the title,
     * the importer and the delete query.
     */
    String schoolNumS = "000";
    String schoolDistS = "000";
    String schoolNameS = "Unknown School";
    /**
     * Fallback import path used whenever the setup file cannot be read or the typed path lacks the
     * expected file name.
     */
    String defaultPathS = "teacher.txt";
    String fileNameS = defaultPathS;
    String fullPathS = defaultPathS;
    /**
     * Setup file, relative to the working directory, holding one "path=..." line that setOption
     * reads and writeOptions rewrites.
     */
    final String PATH = "txt/sservemplconvsetup.txt";
    public Frame thisFrame; Container thisPane = null;
    JTextField pathT;
    boolean settingPathB = true;
    String oldOutPathS = "";
    boolean forceWriteB = false;
    Master master;
    //--[security implementation]---------
    boolean hasKP = false;
    String Permit = "";

    public esSServEmpsubConversion (Master m) {
        master = m;
        // When master.pk equals "Y" in any case, the module permission from secadd decides access;
        // otherwise the user gets full "RW" access with no check.
        if(master.pk.equalsIgnoreCase("Y")){
            hasKP = true;
            // read the permission bits for the module
            secadd thisAdd = new secadd(master,"Staff","Employee Conversion");
            Permit = thisAdd.passType;
            schoolNumS = thisAdd.schoolNumberS;
            schoolDistS = thisAdd.schoolDistrictS;
            // Any pass type other than "RW" shows a small "Permission Denied." window and returns
            // before createScreen runs, so the frame is never built or shown.
            if(!Permit.equals("RW")){
                JDialog messWindow = new JDialog();
                Container tempCon = messWindow.getContentPane();
                tempCon.setLayout(new GridLayout( 1,1));
                tempCon.setBackground(Color.lightGray);
                JLabel WarningMessage = new JLabel("Permission Denied.");
                tempCon.add(WarningMessage);
                messWindow.setBounds(150,250, 500,50);
                messWindow.show();
                return;
            }
        }else{
            Permit = "RW";
        }  
        //-------------------------------------
        thisFrame = this;
        thisPane = this.getContentPane();
        this.setBackground(panelbg);
        
        // A connection failure is only logged; con stays null and construction carries on.
        try {
            myConnection = new DBConnection ();
            con = myConnection.openDB();
        } catch (Exception conEx) { 
            System.out.println( "Exception is: " + conEx + " in 'constructor' of 'esSServEmpsubConversion'");
            System.out.println( "Unable to get school name and number");
        }
        
        // If con is null this call throws, the exception is caught and nst stays null, so deletion
        // can then succeed only through empmastConn.
        try {
            nst = con.createStatement();
        } catch (Exception nstEx) {
            System.out.println( "Exception is: " + nstEx + " in 'constructor' of 'esSServEmpsubConversion'");
            System.out.println( "Unable to create the statement 'nst', unable to get school name and number");
        }
        
        // The screen and the employee-master connection are set up before the help box is drawn
        // over the frame.
        this.createScreen();
        // help
        scUtility scu = new scUtility();
         try{
            // The bracketed key selects the help text, which is then shown in a 550 by 550 box.
            String msg = scUtility.readFile("[helpesSServEmpsubConversion]");
            scUtility.showRedBox(this,msg, "Convert Employees Into JStaff  10/28/2004",550,550,true,true);
         } catch (Exception showseplaceredboxex) {
               System.out.println( "exception showseplaceredboxex is:  " + showseplaceredboxex );
                new showDialog(thisPane,"Unable to show the 'red box' help screen.",true);
         }
         try{
               scu = null;
         } catch (Exception closescu) { }
        // pack after setVisible resizes the frame to its components' preferred sizes, replacing
        // the 750 by 300 size set in createScreen.
        this.setVisible(true);
        this.pack();
        
    }//end constructor
    
    void createScreen() {
        
        // A SysFile failure keeps whatever values the fields already had and reports the problem
        // in a modal dialog.
        try {
            SysFile sysFile = new SysFile(); 
            this.schoolDistS = sysFile.getDistrictNumber();
            this.schoolNumS = sysFile.getSchoolNumber();
            this.schoolNameS = sysFile.getSchoolName();
            sysFile = null;
        } catch (Exception getSchInfoEx) {
                System.out.println( "exception getSchInfoEx is:  "+ getSchInfoEx );
                myDialog = new showDialog (this.getContentPane(), "Unable to extract your school's information\nthrough the master.", true);
        }
        
        // Normalizing the three values to trimmed non-null strings keeps "null" text out of the
        // title and the delete query.
        if (this.schoolNumS == null) { this.schoolNumS = ""; }
        this.schoolNumS = this.schoolNumS.trim();
        if (this.schoolDistS == null) { this.schoolDistS = ""; }
        this.schoolDistS = this.schoolDistS.trim();
        if (this.schoolNameS == null) { this.schoolNameS = ""; }
        this.schoolNameS = this.schoolNameS.trim();

        getContentPane().setLayout(new BorderLayout());
        
        this.setTitle("Import Employees        Site : " + this.schoolNumS + " "  + this.schoolNameS + "                   Prog: esSServEmpsubConversion.java " + getVersion() );
         // get the connection
        try {
           // empsDB supplies both the master connection and its location text; if it throws,
           // empmastConn stays null and the label keeps "Unknown".
           empsDB empsdb = new empsDB(master);
            if (empsdb == null) {
                myDialog = new showDialog ( this.getContentPane(), "Unable to get connection to employee master\nrecords, empsdb is null",true);
                empmastConn = null;
            } else {
                empmastConn = empsdb.con;
                masterrecLocS = empsdb.iplocS;
                if (masterrecLocS==null){ masterrecLocS = "Unknown";}
                masterrecLocS = masterrecLocS.trim();
            }
        } catch (Exception getempsconnex) {
                System.out.println( "in 'esSServEmpsubConverion.java', exception getempsconnex is:  " +getempsconnex );
                myDialog = new showDialog ( this.getContentPane(), "Problem found while getting connection\nto employee master records from\nthe jstaffdriver file in empsdb",true);
        }
        
         iplocdescL.setText(masterrecLocS);
         iplocL.setForeground(Color.black);
         iplocdescL.setForeground(Color.black);
         iplocdescL.setToolTipText("Shows current location of employee master records - change location in employee master");
         iplocdescL.repaint();
         iplocdescL.revalidate();
        // get to set the file to be imported
        
        this.filePanel.setLayout(new FlowLayout());
        this.filePanel.setBackground(panelbg);
        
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
        JLabel descLabelL7 = new JLabel();
        pathLabel1.setText("Enter the path containing the file");
        pathLabel2.setText("for import:");
        descLabelL3.setText( "Click button labeled 'Clear Employees'");
        descLabelL4.setText( "to clear the employee master file.");
        descLabelL5.setText( "You may want to make a BACKUP of employee file");
        descLabelL6.setText( "before continuing.");
       
        JPanel descPanel = new JPanel();
        // The 11 grid rows match the 11 components added to descPanel further down, one per row in
        // the order added.
        descPanel.setLayout(new GridLayout(11, 1));
        
        pathLabel1.setBackground(this.panelbg);
        pathLabel2.setBackground(this.panelbg);
        descPanel.setBackground(this.panelbg);
        // OK runs the file-name check and the importer hand-off; the returned boolean is not used
        // here.
        this.okB.addActionListener(
            new ActionListener () {
                public void actionPerformed(ActionEvent e) {
                    fileSelected_actionPerformed(e); //call method to process the file
                }
            }
        );
        pathT = new JTextField();
        // setOption must run before setText so the field shows the saved path, or the default when
        // the setup file cannot be read.
        setOption();
        pathT.setText( this.fullPathS);
        // Any mouse press on the path field opens a file chooser instead of plain typing.
        pathT.addMouseListener(
            new MouseAdapter () {
                public void mousePressed( MouseEvent me ) {
                    JFileChooser chooser = new JFileChooser();
                    chooser.setDialogTitle("Import File");
                    // The preselected name is the one fileSelected_actionPerformed requires in the
                    // path.
                    chooser.setSelectedFile(new File("teacher.txt"));
                    chooser.setFileSelectionMode(JFileChooser.FILES_ONLY );
                    if (chooser.showSaveDialog(thisPane) == JFileChooser.APPROVE_OPTION) {
                        System.out.println("inside fo showSaveDialog");
                    }
                    // After the dialog closes, the chooser's selected file becomes fullPathS and
                    // the field text, and writeOptions saves it at once so the next session starts
                    // from it.
                    fileNameS = chooser.getSelectedFile().getPath();
                    if (fileNameS == null) { fileNameS = ""; }
                        fullPathS = fileNameS.trim();
                    pathT.setText(fullPathS);
                    writeOptions();
                    okB.requestFocus();
                }
            }
        );
        pathT.setBackground(new Color(240, 247, 193));
        pathT.setBorder(new BevelBorder(BevelBorder.LOWERED));
        
        JLabel pathSpacerL = new JLabel(" ");
        
        JPanel clearButtonPanel = new JPanel( new GridLayout(1,3) );
        JLabel clearSpacer1L = new JLabel("  ");
        JLabel clearSpacer2L = new JLabel("  ");
        JPanel ipPanel = new JPanel( new GridLayout(2, 2) );
        JLabel descSpacerL = new JLabel(" ");
        
        // delete existing employee record button
        final miscButton delBtn = new miscButton("Clear Emps");
        // delBtn is final so this listener can disable it; after a confirmed clear the button
        // stays off, so the delete runs at most once per window.
        delBtn.addActionListener(
            new ActionListener(){
                public void actionPerformed( ActionEvent e ) {
                    //call method to delete existing records
                    boolean confirmDeleteB = confirmDelete();
                    if ( confirmDeleteB ) {
                        delBtn_actionPerformed();                              
                        delBtn.setEnabled(false);  // locks button after emps are cleared
                    } else {
                        // A No, Cancel or failed confirmation deletes nothing and only warns that
                        // an import now would add duplicate employees.
                        myDialog = new showDialog(thisPane,"The employee master was NOT cleared\nIf you import now, you will have duplicate employees!!!" );
                    }
                }
            }
        );
        
        clearButtonPanel.setBackground( this.panelbg);
        clearButtonPanel.add(clearSpacer1L);
        clearButtonPanel.add(delBtn);
        clearButtonPanel.add(clearSpacer2L);
        
        ipPanel.setBackground( this.panelbg);
        ipPanel.add(new JLabel(""));
        ipPanel.add(new JLabel(""));
        ipPanel.add(iplocL);
        ipPanel.add(iplocdescL);
        
        descPanel.add( pathLabel1, null );
        descPanel.add( pathLabel2, null );
        descPanel.add( pathT );
        descPanel.add( pathSpacerL );
        descPanel.add( descLabelL3 , null );
        descPanel.add( descLabelL4 , null );
        descPanel.add( descLabelL5 , null );
        descPanel.add( descLabelL6 , null );
        descPanel.add( clearButtonPanel , null );
        descPanel.add( ipPanel, null );
        descPanel.add( descSpacerL );
        
        // close con of the form is closed
        this.addWindowListener(
            new WindowAdapter() {
                public void windowClosing( WindowEvent e ) {
                    try {
                        con.close();
                        nst.close();
                    } catch (Exception closeEx) {
                        System.out.println( "Unable to close - processing will continue");
                    }
                    thisFrame.setVisible(false);
                    thisFrame.dispose();
                }
            }
        );
        
        this.buttonPanel.setLayout(new FlowLayout());
        this.cancelB.addActionListener(
           new ActionListener() {
               public void actionPerformed ( ActionEvent e) {
                    cancelB_actionPerformed(e);
               }
           }
        );
        
        miscButton helpB = new miscButton("Help");
        // Help opens ApplicationHelpScreen with the same key used for the help box shown at
        // startup.
        helpB.addActionListener(
           new ActionListener() {
               public void actionPerformed ( ActionEvent e) {
                    helpB_actionPerformed(e);
               }
           }
        );
        
        miscButton termsB = new miscButton("Terms of Use");
        termsB.addActionListener(
           new ActionListener() {
               public void actionPerformed ( ActionEvent e) {
                    termsB_actionPerformed(e);
               }
           }
        );
        
         this.buttonPanel.setBackground(panelbg);
        this.buttonPanel.add(this.okB);
        this.buttonPanel.add(this.cancelB);
        this.buttonPanel.add(helpB);
        this.buttonPanel.add(termsB);
        
        this.okB.setBorder(new BevelBorder(BevelBorder.RAISED));
        this.cancelB.setBorder(new BevelBorder(BevelBorder.RAISED));
        helpB.setBorder(new BevelBorder(BevelBorder.RAISED));
        termsB.setBorder(new BevelBorder(BevelBorder.RAISED));
        
        this.getContentPane().add(descPanel, BorderLayout.NORTH);
        this.getContentPane().add(filePanel, BorderLayout.CENTER);
        this.getContentPane().add(buttonPanel, BorderLayout.SOUTH);
        
        this.setSize ( new Dimension( 750,300));
        this.cancelB.requestFocus();
    } //end createScreen
    
    String getVersion () {
        return ( "v08.06.11.1 MLM");
    }
    
    //method to show deletion confirmation dialog and return boolean true or false 
    boolean confirmDelete() {
        
        try {
           // The confirmation offers Yes, No and Cancel, but only Yes leads to a delete.
           int selectedValue = JOptionPane.showConfirmDialog(this,"Are you sure you want to clear the employee master file?",
                            "Prompt",JOptionPane.YES_NO_CANCEL_OPTION,JOptionPane.QUESTION_MESSAGE);
            // showConfirmDialog returns 0 for YES_OPTION; No (1), Cancel (2) and closing the
            // dialog (-1) all fall to default and give false.
            switch ( selectedValue ) {
                case 0:
                    return true;
                default:
                    return false;
            }  
        } catch (Exception delEx) {
            // Any exception from the dialog counts as a refusal, so the employee master is left
            // untouched.
            myDialog = new showDialog(getContentPane(),"Unable to show employee file deletion confirmation\ndialog, employee master was NOT cleared!!!");
            System.out.println( "Exception delEx is: " + delEx + " in method 'confirmDelete'");
            return false;
        }
        
    } //end confirmDelete
  
    void helpB_actionPerformed(ActionEvent e) {
        // The wait cursor covers only the construction of the help screen and is reset right
        // after.
        this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
        ApplicationHelpScreen ahs = new ApplicationHelpScreen("helpesSServEmpsubConversion");
        this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }
    
     /**
     *Code for Terms of Use.
     */
    void termsB_actionPerformed(ActionEvent e) {
        // doTerms returns null when the terms file is missing or unreadable, having already shown
        // its own error, so nothing more is shown then.
        termsD = doTerms();
        if (termsD != null) {
            termsD.setVisible(true);
            termsD.requestFocus();
        }
    }//end terms of use
    
    /**
     *Java Version of Terms of Use.
     */
    public JDialog doTerms() {
        
        FileReader fr = null;
        BufferedReader br = null;
        SimpleAttributeSet style = new SimpleAttributeSet();
        // Non-modal dialog whose owner is the static fm, which is null here.
        JDialog jd = new JDialog(fm, "Terms of Use", false);
        Container jp = jd.getContentPane();
        jp.setLayout(new BorderLayout(5, 5));
        
        JTextPane jtp = new JTextPane();
        Document doc = jtp.getDocument();
        jp.add(jtp);
        jtp.setEditable(false);
        jtp.setBorder(new BevelBorder(BevelBorder.LOWERED));
        
        try {
            // "terms" is resolved against the working directory; a missing file shows an error and
            // yields null.
            fr = new FileReader("terms");
        } catch (FileNotFoundException e) {
            opt = new JOptionPane("Terms of Use File NOT Found!", JOptionPane.ERROR_MESSAGE);
            JDialog msg = opt.createDialog(getContentPane(), "Error");
            msg.show();
            return null;
        }
        br = new BufferedReader(fr);
        String line;
        // Every line is appended with a newline in black 12-point text, building the document from
        // top to bottom.
        StyleConstants.setFontSize(style, 12);
        StyleConstants.setForeground(style, Color.black);
        
        try {
            // Inserting at doc.getLength() always appends at the end; an IOException shows an
            // error and drops the half-built dialog by returning null.
            while ((line = br.readLine()) != null) {
                doc.insertString(doc.getLength(), line + "\n", style);
            }
        } catch (BadLocationException be) {
        } catch (IOException e) {
            opt = new JOptionPane("Error reading Terms of Use File!", JOptionPane.ERROR_MESSAGE);
            JDialog msg = opt.createDialog(getContentPane(), "Error");
            msg.show();
            return null;
        }
        
        // Passing jtp to the scroll pane moves it from jp into the viewport, since a Swing
        // component has only one parent.
        JScrollPane jsp = new JScrollPane(jtp, ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
        jp.add(jsp, BorderLayout.CENTER);
        
        JPanel bp = new JPanel(new FlowLayout(FlowLayout.CENTER, 0, 0));
        bp.add(okButton);
        // okButton is a field, so every doTerms call adds one more listener to it; each one only
        // hides the current termsD.
        okButton.addActionListener(
            new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    okButton_actionPerformed(e);
                }
            }
        );
        jp.add(bp, BorderLayout.SOUTH);
        jd.setLocation(70, 70);
        jd.setSize(640, 480);
        return jd;
    }//end doTerms
    
    void okButton_actionPerformed(ActionEvent e) {
        try {
            // Any exception, such as termsD being null, is swallowed and the dialog simply stays
            // as it was.
            this.termsD.setVisible(false);
            this.requestFocus();
        } catch (Exception termsEx) {}
    }//end okButton_actionPerformed()////Terms
    
    void delBtn_actionPerformed() {
        //method to delete all current record in employee master file - called when Clear Emps button clicked
        String delSQL = "DELETE FROM EMPSUB ";
		if (schoolDistS.equals("058")){
			delSQL += " where eschar8 is null or (eschar8 is not null and  eschar8 <> '3001210') ";
		}
        if (delSQL.indexOf("where",0) > -1) {
                delSQL += " and esdistct = '"+schoolDistS+"' ";
        } else {
                delSQL += " where esdistct = '"+schoolDistS+"' ";
        }
        int execRetValI = 0;
        
        try {
            System.out.println("delSQL to delete records is:  " + delSQL);
            // With no master connection the constructor's statement on con is used; otherwise a
            // fresh statement is created on empmastConn.
            if (empmastConn==null) {
                System.out.println("using original connection to delete existing records");
                System.out.println("delSQL is:  " + delSQL);
                execRetValI = nst.executeUpdate(delSQL);
            } else {
                System.out.println("using 'empmastConn' connection to delete existing records");
                execRetValI = empmastConn.createStatement().executeUpdate(delSQL);
            }
            
            try {
                // Only a positive row count counts as success and returns with the window still
                // open; zero rows, for example a district with no employees, is reported as a
                // failure and the window closes.
                if (execRetValI > 0) {
                    myDialog = new showDialog(getContentPane(), "Successfully deleted ALL employee records\nYou may continue");
                    return;
                } else {
                    myDialog = new showDialog(getContentPane(), "Unsuccessful attempt to delete the employee records\nClosing program");
                    thisFrame.setVisible(false);
                    thisFrame.dispose();
                }
            } catch (Exception dialogEx) {
                System.out.println( "Exception dialogEx is: " + dialogEx + " - unable to show deletion dialog - closing program");
                thisFrame.setVisible(false);
                thisFrame.dispose();
            }
        } catch (Exception delAllEx) {
            myDialog = new showDialog(getContentPane(), "Unable to delete the employee records\nClosing program");
            System.out.println( "Exception delAllEx is: " + delAllEx + " - unable to delete any records");
            System.out.println( "deletion query is: " + delSQL);
        }        
        // Reached after a zero count, a failed dialog or a failed delete, so every path except
        // success ends with the frame disposed.
        thisFrame.setVisible(false);
        thisFrame.dispose();
    } //end delBtn_actionPerformed
    
/**
 * Set the values.
 */
 public void setOption() {
    // The default is set first so fullPathS holds a usable value if getValue throws.
    fullPathS = this.defaultPathS; // In case everything blows up
    try {
        // Reads the "path" key from the setup file; a null result means no usable value.
        fullPathS = MyFileReader.getValue( PATH, "path");
        if (fullPathS == null) { // Do NOT throw an exception, just handle this if null found
            myDialog = new showDialog( this.getContentPane(), "Unable to read in import file's path\nin 'setOption' of program 'esSServEmpsubConversion'." +
                                        "\nThe setup file:  " + PATH + ", may not exist." +
                                        "\nI will try to create it." +
                                        "\nI will open the file locator's dialog box to see" +
                                        "\nif you can locate the 'teacher.txt' file manually." ,true);
            // At this point pathT is still empty, because createScreen calls setOption before
            // filling the field, so writeOptions creates a setup file containing just "path=".
            this.oldOutPathS = "";
            forceWriteB = true;
            writeOptions();
            this.settingPathB = false;
            this.fullPathS = this.defaultPathS;
            this.okB.requestFocus();
        }
        // After the null branch fullPathS is the default, so the trim cannot meet null.
        fullPathS = fullPathS.trim();
        this.oldOutPathS=this.fullPathS;
    } catch (Exception myEx1) {
        // Any exception, for example an unreadable setup file, reverts to the default path after
        // telling the user.
        myDialog = new showDialog( this.getContentPane(),"Unable to read in import file's path\nin 'setOption' of program 'esSServEmpsubConversion'\nDefaulting to 'teacher.txt'."+ 
                                   "\nPossible problem with the file:  " + PATH  +
                                   "\nClick the path's box to see\nif you can locate the 'teacher.txt' file.");
        System.out.println( "Exception is myEx1: " + myEx1);
        System.out.println( "Needs to verify the file:  " + PATH);
        fullPathS = this.defaultPathS;
    }
      
 } //end setOption
    
/**
 * Process the OK button
 */
 boolean fileSelected_actionPerformed(ActionEvent e) {
		
    try {
        
        // The name check accepts only the exact spellings "teacher.txt" or "TEACHER.TXT" anywhere
        // in the text: "C:\data\teacher.txt" and "teacher.txt.bak" pass, while "Teacher.txt"
        // fails.
        String testfileS = this.pathT.getText();
        if (testfileS == null) { testfileS = ""; }
        testfileS = testfileS.trim();
        int testFileI = testfileS.indexOf("teacher.txt", 0);
        if ( testFileI < 0) { testFileI = testfileS.indexOf("TEACHER.TXT", 0); }
        if ( testFileI < 0) {
            myDialog = new showDialog( this.getContentPane(),"You need to select the file named 'teacher.txt'.\nClick in the yellow file box and locate this file,\nor click the 'Cancel' button to quit.",true);
            // On a failed check the default path is restored and false is returned, so nothing is
            // imported.
            this.fullPathS = this.defaultPathS;
            this.settingPathB = false;
            return false;
        }
        // The importer receives the field text checked above, and the employee
        // master connection, which may be null.
        this.fullPathS = testfileS;
        esSServEmployeeImporter esSServEmplImpt = new esSServEmployeeImporter(this.fullPathS, this.schoolNumS, this.schoolNameS, this.schoolDistS, this.empmastConn, master);
        // True means only that the importer was constructed without throwing.
        return true;
    } catch (Exception processEx) {
        // Any exception raised while constructing the importer is logged and reported to the
        // caller as false.
        System.out.println( "Unable to call the external class:  esSServEmployeeImporter");
        return false;
    }
 } //end fileSelected_actionPerformed

/**
 * Write the values.
 */
 public void writeOptions() {
    
    // The field text is saved, not fullPathS, so callers must update pathT first, as the chooser
    // handler does.
    FileWriter fw = null;
    BufferedWriter bw = null;
    try {
        // FileWriter replaces any existing setup file; if it cannot be created, for example when
        // the txt directory is missing, the failure is logged and no dialog appears.
        fw = new FileWriter( PATH );
    } catch (IOException e) {
        System.out.println( "Cannot create the file: " + PATH + ", in 'setOptions'");
        return;
    }   
    bw = new BufferedWriter(fw);
    try {
        String myPathS = this.pathT.getText();
        if (myPathS == null) { myPathS = ""; }
        myPathS = myPathS.trim();
        // The file ends up with the single line "path=" plus the trimmed text and no line
        // terminator, which setOption reads back through the "path" key.
        bw.write("path="+myPathS);
        bw.flush();
    } catch (IOException e) {
		System.out.println( "IO Exception e is: "+e);
		System.out.println( "Unable to write setup to file:  " + PATH);
        myDialog = new showDialog( this.getContentPane(),"Unable to create the setup's output file,\ncontact your tech coordinator",true);
    }
 } //end writeOptions
 
  //Cancel button of Import GUI
  void cancelB_actionPerformed(ActionEvent e) {    
       // dispose() fires no windowClosing event, so the handler that closes con and nst runs only
       // when the window's own close control is used.
       thisFrame.setVisible(false);
       thisFrame.dispose();
  } //end cancelB_actionPerformed

} //end class
