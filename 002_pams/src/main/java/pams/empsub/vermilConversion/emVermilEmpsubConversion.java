/*
 * Presents a setup window for converting employees into the EMPSUB table and hands the import
 * itself to emVermilEmployeeImporter. When master.pk is "Y" the constructor first checks access
 * through secadd. It then opens the central-office connection, creates the shared Statement nst,
 * reads the site banner and number from sysfile for the title, and builds the window in
 * createScreen. From the window the user can clear EMPSUB with a confirmed DELETE on nst, choose
 * insert-only mode, start the import from txt/teacher.txt, or open the help and terms-of-use
 * screens. The connection and statement stay open for the frame's life until its window-closing
 * listener closes them.
 */
package pams.empsub.vermilConversion;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.EventListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.PAMSLabel;
import pams.misc.SysFile;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.sped.DBConnection;

public class emVermilEmpsubConversion extends JFrame implements EventListener
{
  /**
   * Not in a ButtonGroup, so each click toggles it; its state becomes the insert-only flag passed
   * to the importer.
   */
  JRadioButton insertRB = new JRadioButton("Insert ONLY", true);
  /**
   * Self reference for the anonymous listeners that must hide and dispose this frame.
   */
  JFrame thisFrame;

  Master master;

  JButton okB;
  JButton cancelB;

  SysFile sysFile = null;
  DBConnection myConnection;
  Connection con;
  JPanel filePanel = new JPanel();
  JPanel buttonPanel = new JPanel();
  showDialog myDialog;
  String mySchoolName = "";
  String mySchoolNumber = "";
  /**
   * One statement shared by the sysfile query in the constructor and the DELETE in
   * delBtn_actionPerformed; closed by the window-closing listener.
   */
  Statement nst = null;
  Container mainScreenC;

  /**
   * Most recent terms dialog, hidden by okButton_actionPerformed.
   */
  JDialog termsD = null;
  /**
   * Static, so shared by all instances; fm is passed as the owner of each terms dialog.
   */
  private static JFrame fm = null;
  private static JOptionPane opt = null;
  /**
   * One button instance reused by every terms dialog that doTerms builds.
   */
  JButton okButton = new JButton("Ok");

  boolean hasKP = false;
  String Permit="";
  Color panelbg = new Color(102,153,153);

  /**
   * Builds and shows the frame when the user has RW access or when access checks are off because
   * pk is not "Y". Each setup step catches and reports its own failure with a dialog before the
   * next step runs.
   */
  public emVermilEmpsubConversion(Master m)
  {
    this.master = m;
    thisFrame = this;
    if (this.master.pk.equalsIgnoreCase("Y"))
    {
        hasKP = true;
        secadd thisAdd = new secadd(this.master,"Staff","Vermilion Employee Conversion");
        Permit = thisAdd.passType;

        // Anything other than "RW" shows a message window and returns before the screen is built,
        // so this frame is never shown; closing the message disposes it.
        if (!Permit.equals("RW"))   // has no permission to create records
        {
            //Permission denied
            JDialog messWindow = new JDialog();
            Container tempCon = messWindow.getContentPane();
            tempCon.setLayout(new GridLayout(1,1));
            tempCon.setBackground(panelbg);

            PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.","",true,false);
            tempCon.add(WarningMessage);

            messWindow.addWindowListener(new WindowAdapter()
            {
                public void windowClosing(WindowEvent we)
                {
                    thisFrame.setVisible(false);
                    thisFrame.dispose();
                }
            });

            messWindow.setBounds(150,250,500,50);
            messWindow.show();
            return;
        }

    }
    else
    {
        // With key checks off, every user gets full access.
        Permit = "RW";
    }

    if (!Permit.equals("RW"))   // has no permission to create any records
    {
        myDialog = new showDialog ( getContentPane(), "You are NOT permitted to convert the employees", true );
        setVisible(false);
        dispose();
    }

    try
    {
        con = Master.getCOConnection();
    }
    catch (Exception conEx)
    {
        System.out.println("Exception is: " + conEx + " in 'constructor' of 'VermilEmpsubConversion'");
        System.out.println("Unable to get school name and number");
        myDialog = new showDialog ( getContentPane(), "Problem creating central office connection", true );
    }
    try
    {
        nst = con.createStatement();
    }
    catch (Exception nstEx)
    {
        System.out.println("Exception is: " + nstEx + " in 'constructor' of 'VermilEmpsubConversion'");
        System.out.println("Unable to create the statement 'nst', unable to get school name and number");
        myDialog = new showDialog ( getContentPane(), "Problem creating statement", true );
    }
    ResultSet myRS = null;
    try
    {
        // Only the first sysfile row is used; if there is none or the read fails, name and number
        // stay empty strings in the title.
        myRS = nst.executeQuery("select sybanner, syschool from sysfile limit 1");
    }
    catch (Exception execEx)
    {
        System.out.println("Exception is: " + execEx + " in 'constructor' of 'VermilEmpsubConversion'");
        myDialog = new showDialog ( getContentPane(), "Problem selecting sysfile records", true );
    }
    try
    {
        if (myRS.first())
        {
            mySchoolName = myRS.getString("sybanner");
            if (mySchoolName == null)
            {
                mySchoolName = "";
            }
            mySchoolName = mySchoolName.trim();
            mySchoolNumber = myRS.getString("syschool");
            if (mySchoolNumber == null)
            {
                mySchoolNumber = "";
            }
            mySchoolNumber = mySchoolNumber.trim();
        }
    }
    catch (Exception firstEx)
    {
    }
    try
    {
        myRS.close();
    }
    catch (Exception closeEx)
    {
        System.out.println("Unable to close result set - processing will continue");
    }
    mainScreenC = this.getContentPane();
    createScreen();
    // pack() runs after createScreen has set a 750 by 300 size and shown the frame, so the frame
    // ends at the layout's preferred size.
    pack();
  }

  /**
   * Places the description and clear controls at the top, filePanel in the center and the action
   * buttons at the bottom, then shows the frame.
   */
  void createScreen()
  {
    this.getContentPane().setLayout(new BorderLayout());
    this.setTitle("Import Employees        Site : " + mySchoolNumber + " " + mySchoolName + "                   Prog: emVermilEmpsubConversion " + getVersion());
    filePanel.setLayout(new FlowLayout());
    JLabel descLabelL2 = new JLabel();
    descLabelL2.setHorizontalAlignment(SwingConstants.CENTER);
    JLabel descLabelL3 = new JLabel();
    descLabelL3.setHorizontalAlignment(SwingConstants.CENTER);
    JLabel descLabelL4 = new JLabel();
    descLabelL4.setHorizontalAlignment(SwingConstants.CENTER);
    JLabel descLabelL5 = new JLabel();
    descLabelL5.setHorizontalAlignment(SwingConstants.CENTER);
    JLabel descLabelL6 = new JLabel();
    descLabelL6.setHorizontalAlignment(SwingConstants.CENTER);
    JLabel descLabelL7 = new JLabel();

    descLabelL2.setText("Click OK to continue, or Cancel to exit.");
    descLabelL3.setText("Click button labeled 'Clear Employees'");
    descLabelL4.setText("to clear the employee master file.");
    descLabelL5.setText("You may want to make a BACKUP of employee file");
    descLabelL6.setText("before continuing.");
    GridLayout gridLayout1 = new GridLayout();
    gridLayout1.setRows(6);
    gridLayout1.setColumns(1);
    JPanel descPanel = new JPanel();
    // Six rows: four text labels, the clear and insert controls, then the OK prompt.
    descPanel.setLayout(gridLayout1);

    // Two rows of three cells put the delete button and the insert-only radio button in the middle
    // column between blank labels.
    JPanel clearButtonPanel = new JPanel(new GridLayout(2,3));
    JLabel clearSpacer1L = new JLabel("  ");
    JLabel clearSpacer2L = new JLabel("  ");

    insertRB.setToolTipText("Select to insert new records only for this run - DON'T DELETE EXISTING");


    final JButton delBtn = new JButton("Clear Employees");                // delete possible existing before processing
    delBtn.setHorizontalAlignment(SwingConstants.CENTER);
    delBtn.setBorder(new javax.swing.border.BevelBorder(BevelBorder.RAISED));
    delBtn.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        // Deletion needs an explicit Yes, and the button is then disabled so the table is not
        // cleared twice in one session. Any other answer leaves the data and warns that importing
        // would duplicate employees.
        boolean confirmDeleteB = confirmDelete();
        if (confirmDeleteB)
        {
            delBtn_actionPerformed();
            delBtn.setEnabled(false);
        }
        else
        {
            myDialog = new showDialog ( mainScreenC, "The employee master was NOT cleared\nIf you import now, you will have duplicate employees!!!" );
        }
      }
    });
    delBtn.setToolTipText("Click to DELETE ALL existing employee master records");
    clearButtonPanel.add(clearSpacer1L);
    clearButtonPanel.add(delBtn);
    clearButtonPanel.add(clearSpacer2L);
    clearButtonPanel.add(new JLabel(""));
    clearButtonPanel.add(insertRB);
    clearButtonPanel.add(new JLabel(""));

    descPanel.add(descLabelL3, null);
    descPanel.add(descLabelL4, null);
    descPanel.add(descLabelL5, null);
    descPanel.add(descLabelL6, null);
    descPanel.add(clearButtonPanel, null);
    descPanel.add(descLabelL2, null);

    this.addWindowListener(new java.awt.event.WindowAdapter()
    {
      // If con.close throws, nst.close is skipped; either failure only prints a message.
      public void windowClosing(WindowEvent e)
      {
        try
        {
            con.close();
            nst.close();
        }
        catch (Exception closeEx)
        {
            System.out.println("Unable to close - processing will continue");
        }
      }
    });
    buttonPanel.setLayout(new FlowLayout());
    okB = new JButton("OK");
    okB.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // Starts the import with the current insert-only setting.
        fileSelected_actionPerformed(e);
      }
    });
    cancelB = new JButton("Cancel");
    cancelB.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        cancelB_actionPerformed(e);
      }
    });

    JButton helpB = new JButton("Help");
    helpB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                helpB_actionPerformed(e);
            }
    });

    JButton termsB = new JButton("Terms of Use");
    termsB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                termsB_actionPerformed(e);
            }
    });

    buttonPanel.add(okB);
    buttonPanel.add(cancelB);
    buttonPanel.add(helpB);
    buttonPanel.add(termsB);

    okB.setBorder(new javax.swing.border.BevelBorder(BevelBorder.RAISED));
    cancelB.setBorder(new javax.swing.border.BevelBorder(BevelBorder.RAISED));
    helpB.setBorder(new javax.swing.border.BevelBorder(BevelBorder.RAISED));
    termsB.setBorder(new javax.swing.border.BevelBorder(BevelBorder.RAISED));

    this.getContentPane().add(descPanel, BorderLayout.NORTH);
    this.getContentPane().add(filePanel, BorderLayout.CENTER);
    this.getContentPane().add(buttonPanel, BorderLayout.SOUTH);

    this.setSize(new Dimension(750, 300));
    this.setVisible(true);
  }

    /**
     * Version tag shown in the window title.
     */
    String getVersion (){
    return "v0725031415 MLM";
    }

    /**
     * Returns true only for YES_OPTION (0); No, Cancel, closing the prompt, or an exception that
     * stops it from showing all return false.
     */
    boolean confirmDelete()
    {
        try
        {
            int selectedValue = JOptionPane.showConfirmDialog(this, "Are you sure you want to clear the employee master file?", "Prompt", JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
            switch (selectedValue)
            {
              case 0:
                return true;
            }
        }
        catch (Exception delEx)
        {
          myDialog = new showDialog ( getContentPane(), "Unable to show employee file deletion confirmation\ndialog, employee master was NOT cleared!!!" );
          System.out.println("Exception delEx is: " + delEx + " in method 'confirmDelete'");
        }
        return false;
    }

    void helpB_actionPerformed(ActionEvent e) {
      // The wait cursor covers the time the help screen takes to construct.
      this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
      ApplicationHelpScreen myScreen = new ApplicationHelpScreen("helpemVermilEmpsubConversion");
      this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * Builds a new terms dialog on every click and shows it only if it could be built.
     */
    void termsB_actionPerformed(ActionEvent e)
    {
      termsD = doTerms();
      // doTerms returns null when the terms file can't be read
      if (termsD != null)
      {
        termsD.setVisible(true);
        termsD.requestFocus();
      }
    }
    /**
     * Loads the file named terms from the working directory into a read-only text pane inside a
     * non-modal dialog owned by fm. Shows an error and returns null when the file is missing or
     * unreadable; otherwise returns the dialog unshown, and the caller makes it visible.
     */
    public JDialog doTerms ()
    {
        // Open the terms of use file and input it into a scrollpane
        FileReader fr = null;
        BufferedReader br = null;
        SimpleAttributeSet style = new SimpleAttributeSet();

        JDialog jd = new JDialog(fm, "Terms of Use", false);
        Container jp = jd.getContentPane();
        jp.setLayout(new BorderLayout(5,5));
        JTextPane jtp = new JTextPane();
        Document doc = jtp.getDocument();

        // Added here, then moved into the scroll pane below, since a Swing component has only one
        // parent; the scroll pane is what finally sits in the center.
        jp.add(jtp);
        jtp.setEditable(false);
        jtp.setBorder(new BevelBorder(BevelBorder.LOWERED));

        try
        {
            fr = new FileReader("terms");
        }
        catch (FileNotFoundException e)
        {
            opt = new JOptionPane ("Terms of Use File NOT Found!", JOptionPane.ERROR_MESSAGE);
            JDialog msg=opt.createDialog(this.getContentPane(), "Error");
            msg.show();
            return null;
        }

        br = new BufferedReader(fr);

        StyleConstants.setFontSize(style, 12);
        StyleConstants.setForeground(style, Color.black);

        // A BadLocationException ends reading early but still returns the dialog with the lines
        // inserted so far.
        try
        {
            String line;
            while ((line = br.readLine()) != null)
            {
                // Each line is appended at the current end of the document in the 12-point black
                // style.
                doc.insertString(doc.getLength(), line + "\n", style);
            }
        }
        catch (BadLocationException be)
        {
        }
        catch (IOException e)
        {
            opt = new JOptionPane ("Error reading Terms of Use File!", JOptionPane.ERROR_MESSAGE);
            JDialog msg=opt.createDialog(this.getContentPane(), "Error");
            msg.show();
            return null;
        }

        JScrollPane jsp = new JScrollPane(jtp, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
        jp.add(jsp, BorderLayout.CENTER);

        JPanel bp = new JPanel (new FlowLayout(FlowLayout.CENTER, 0, 0));
        bp.add(okButton);
        // Each call adds another listener to the shared okButton, so after several openings one
        // click runs the hide handler several times; hiding an already hidden dialog changes
        // nothing further.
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
    } // end of doTerms

/**
 * Hides the current terms dialog and returns focus to this frame; any exception, such as from a
 * null termsD, is ignored.
 */
void okButton_actionPerformed(ActionEvent e)
{
    try
    {
        termsD.setVisible(false);
        this.requestFocus();
    }
    catch (Exception termsEx)
    {
    }
}

  /**
   * Removes every EMPSUB row through the shared statement. executeUpdate returns the row count, so
   * any completed delete, even of zero rows, takes the success branch.
   */
  void delBtn_actionPerformed()
  {
    int execRetValI = 0;
    String delSQL = "DELETE FROM EMPSUB";

    try
    {
      execRetValI = nst.executeUpdate(delSQL);
      try
      {
        // executeUpdate returns the number of deleted rows
        if (execRetValI >= 0)
        {
            myDialog = new showDialog ( getContentPane(), "Successfully deleted ALL employee records\nYou may continue" );
        }
        else
        {
            myDialog = new showDialog ( getContentPane(), "Unsuccessful attempt to delete the employee records\nClosing program" );
        }
      }
      catch (Exception dialogEx)
      {
        System.out.println("Exception dialogEx is: " + dialogEx + " - unable to show deletion dialog - closing program");
      }
    }
    catch (Exception delAllEx)
    {
      myDialog = new showDialog ( getContentPane(), "Unable to delete the employee records\nClosing program" );
      System.out.println("Exception delAllEx is: " + delAllEx + " - unable to delete any records");
      System.out.println("deletion query is: " + delSQL);
    }

  }

    /**
     * Pass the import file to the processing class
    **/
    private void fileSelected_actionPerformed(ActionEvent e)
    {
        boolean insertonlyBool = true;
        // Selected means insert only; cleared passes false.
        if (!insertRB.isSelected())
        {
            insertonlyBool = false;
        }
        // The site number and name come from the sysfile row read in the constructor, so they are
        // empty strings when that read found nothing.
        emVermilEmployeeImporter impProc = new emVermilEmployeeImporter("txt/teacher.txt", mySchoolNumber, mySchoolName, insertonlyBool, master);
    }

    /**
     * dispose fires windowClosed, not windowClosing, so the listener that closes con and nst does
     * not run on this path.
     */
    void cancelB_actionPerformed(ActionEvent e)
    {
        setVisible(false);
        dispose();
    }

}
