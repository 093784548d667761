/*
 * Runs a Swing tool that reads a text export with one employee per line and fields separated by
 * percent signs, then writes education and certification data into the personalinfo, peeducation
 * and pecerthis tables. The constructor checks permission, getSetup builds the window and
 * setOption restores the saved choices. The OK button starts a worker thread whose run method
 * loads the file into textHolderTA with openFile, opens database connections with setconnections,
 * and passes each line from LoadTeachers to processTeacherLine. Every statement goes through
 * mycoconn or mylocalconn, picked by the Destination radio buttons, and the OVERWRITE checkbox
 * chooses between replacing stored values and filling only blank ones. The path and location
 * choices are kept in a small key=value file written by writeOptions.
 */
package pams.empsub.vermilConversion;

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
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.Fix2000;
import pams.misc.GetCurrYear;
import pams.misc.MyFileReader;
import pams.misc.PAMSLabel;
import pams.misc.miGetSponsorIps;
import pams.misc.miscButton;
import pams.misc.miscDoTerms;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.sched.scUtility;

/**
 * The frame and the Runnable are the same object, so the worker thread reads the same radio
 * buttons and checkboxes the user set, and per-run state such as the connections, the record count
 * and the loaded text lives in these fields. The widgets must stay alive until run ends, because
 * processTeacherLine checks personcoipRB and overwriteCB while it handles every line and also
 * calls every insert helper.
 */
public class esVermilCertEduConversion extends JFrame implements Runnable {

  /**
   * Degree type codes for the five degree slots, in the order the loops below use: slot 0 bs/ba, 1
   * ms/ma, 2 plus 30, 3 specialist, 4 doctoral. They are written to peeducation.degreetype on
   * insert and compared with that column when looking for an existing row. Changing a value here
   * leaves rows stored under the old value unmatched, so the next run inserts new rows for them.
   */
  String bachtypeS = "08-19";
  String mastertypeS = "09-22";
  String plus30typeS = "10-22";
  String spectypeS = "11-23";
  String doctypeS = "12-25";

  /**
   * Count of non-blank input lines handed to processTeacherLine. LoadTeachers resets it to zero,
   * and the progress label and the final dialog show it. It counts lines read, not rows written,
   * so a line whose employee is not found still adds one.
   */
  int recNumI = 0;

  /**
   * Opened lazily. run calls setconnections only when the connection for the selected destination
   * is still null, so later runs in the same window reuse these objects.
   */
  Connection mycoconn = null;
  Connection mylocalconn = null;
  /**
   * Trimmed, never null after the constructor. setconnections passes them on to look up the
   * sponsor addresses, and schoolDistrictS also fills the pedistrict parameter of every
   * personalinfo lookup and update.
   */
  String schoolNumberS = "";
  String schoolDistrictS = "";
  String schoolYearS = "";

  /**
   * The Origination buttons are only saved by writeOptions and restored by setOption. No statement
   * in this class reads them to pick a connection.
   */
  JRadioButton empsubcoipRB = new JRadioButton("Central Office", true);
  JRadioButton empsublocalRB = new JRadioButton("Local", false);
  ButtonGroup empsubipbuttonG = new ButtonGroup();
  /**
   * The Destination buttons decide, for every prepared statement below, whether mycoconn (Central
   * Office) or mylocalconn (Local) is used. They also decide which connection run checks before it
   * calls setconnections.
   */
  JRadioButton personcoipRB = new JRadioButton("Central Office", true);
  JRadioButton personlocalRB = new JRadioButton("Local", false);
  ButtonGroup personipbuttonG = new ButtonGroup();

  /**
   * Holds the whole text of the import file between openFile and LoadTeachers. The text area is
   * never added to a panel; it only carries the string from one method to the other.
   */
  JTextArea textHolderTA = new JTextArea();
  boolean insBool = true;
  Connection con = null;

  /**
   * Progress window parts, built by showProgress and disposed by LoadTeachers or stop.
   * LoadTeachers writes the record count into importProcessLabel.
   */
  JFrame importProcessDialog = null;
  JPanel importProcessPanel;
  JPanel importProcessPanel2;
  JLabel importProcessLabel;

  /**
   * Guards showProgress so only one progress window is built per run. It is cleared by stop or by
   * closing the progress window, which lets the next run build a new one.
   */
  boolean busy = false;
  Thread myThread;

  /**
   * Both checkboxes go into upoverBG, so exactly one stays selected and they act like radio
   * buttons. Only overwriteCB is tested during processing, so UPDATE simply means OVERWRITE is not
   * selected.
   */
  JCheckBox updateCB = new JCheckBox("UPDATE", false);
  JCheckBox overwriteCB = new JCheckBox("OVERWRITE", true);
  ButtonGroup upoverBG = new ButtonGroup();

  miscButton okB = new miscButton("OK");
  miscButton cancelB = new miscButton("Cancel");

  /**
   * A reference to this frame for the anonymous listeners. The Cancel listener sets it to null
   * after disposing the window.
   */
  JFrame thisFrame;
  Container thisPane;
  Master master;
  /**
   * Set in the constructor. Permit holds the pass type from secadd, or "RW" when permission
   * checking is off.
   */
  boolean hasKP = false;
  String Permit = "";
  
  Color panelbg = new Color(102, 153, 153);
	JPanel mainP = new JPanel(new GridLayout(1,1));
	JPanel midP = new JPanel(new GridLayout(4,1));
  JPanel botP = new JPanel();
  JPanel buttonP = new JPanel();
  JPanel filelocP = new JPanel();
  JPanel uptypeP = new JPanel();
  JPanel reclocP = new JPanel();
  JPanel recloctopP = new JPanel();
  JPanel reclocbotP = new JPanel();

  JTextField pathT = new JTextField();

  /**
   * Fallback path used when the options file has no "path" value. fileNameS and fullPathS start
   * from it and are replaced when the user picks a file.
   */
  String defaultPathS = "teacher.txt";
  String fileNameS = defaultPathS;
  String fullPathS = defaultPathS;
  /**
   * Options file, resolved against the process working directory because the path is relative.
   * writeOptions replaces it completely each time, and setOption reads the keys path, empsubloc
   * and hrloc from it.
   */
  final String PATH = "txt/esvermilcerteduconversion.txt";

  /**
   * Set by setOption to the path loaded from the options file. Nothing else in the class reads it.
   */
  String oldOutPathS = "";

  /**
   * School and district first come from master. If permission checking is on, the values returned
   * by secadd replace them. They are trimmed before getSetup, so setconnections and the district
   * parameter of every query see clean values.
   */
  public esVermilCertEduConversion(Master m) {

    master = m;
    thisPane = getContentPane();
    thisFrame = this;
    schoolNumberS = master.getSchool();
    schoolDistrictS = master.getDistrict();

    // The current school year string, with null turned into empty. setconnections passes it to
    // miGetSponsorIps when it looks up connection addresses.
    GetCurrYear gcy = new GetCurrYear();
    schoolYearS = gcy.getDate();
    gcy = null;
    if (schoolYearS == null) { schoolYearS = ""; }
    schoolYearS = schoolYearS.trim();

    // Closing the window saves the options first, because closeAll sets pathT and other widgets to
    // null, and writeOptions reads pathT and the radio buttons.
    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        writeOptions();
        closeAll();
        thisFrame.setVisible(false);
        thisFrame.dispose();
      }
    });

    // When master.pk is "Y", the user's rights and school come from secadd. Any pass type other
    // than "RW" opens a denial window and returns before getSetup, so this frame is never filled
    // or shown; closing the denial window disposes it.
    if (master.pk.equalsIgnoreCase("Y")) {

      hasKP = true;

      //this program uses the 'secadd'program
      secadd thisAdd = new secadd(master, "Staff",
          "Vermilion Emp Educ/Cert Conversion");
      Permit = thisAdd.passType;
      schoolDistrictS = thisAdd.schoolDistrictS;
      schoolNumberS = thisAdd.schoolNumberS;

      if (!Permit.equals("RW")) {
        final JDialog messWindow = new JDialog();
        Container tempCon = messWindow.getContentPane();
        tempCon.setLayout(new GridLayout(1, 1));
        tempCon.setBackground(panelbg);
        PAMSLabel WarningMessage = new
            PAMSLabel("Permission Denied. If You Feel This Is Incorrect, "+
                  "Please Contact Administrator.", "", true, false);
        tempCon.add(WarningMessage);
        messWindow.addWindowListener(new WindowAdapter() {
          public void windowClosing(WindowEvent we) {
            thisFrame.setVisible(false);
            thisFrame.dispose();
          }
        });
        messWindow.setBounds(150, 250, 500, 50);
        messWindow.show();
        return;
      }

    }
    else { Permit = "RW"; }

    if (!Permit.equals("RW")) {
      new showDialog(thisPane,
          "You are NOT permitted to convert the employees", true);
      setVisible(false);
      dispose();
    }

    // Both values can come back from secadd, so they are guarded again against null and trimmed
    // before getSetup runs.
    if (schoolNumberS == null) { schoolNumberS = ""; }
    schoolNumberS = schoolNumberS.trim();
    if (schoolDistrictS == null) { schoolDistrictS = ""; }
    schoolDistrictS = schoolDistrictS.trim();

    // getSetup builds and shows the main window. The help box below therefore opens on top of an
    // already visible window.
    getSetup();

    scUtility scu = new scUtility();

    try {

      // The help text is looked up by its bracketed key and shown in a box. A failure only prints
      // a message and shows a dialog; the tool stays usable.
      String msg = scUtility.readFile("[helpesVermilCertEduConversion]");
      scUtility.showRedBox(esVermilCertEduConversion.this, msg,
	   				"Vermilion Emp Educ/Cert Conversion  03/11/2004", 600, 400, true, true);

    }
    catch (Exception showseplaceredboxex) {
      System.out.println("exception showseplaceredboxex is:  " +
          showseplaceredboxex);
      new showDialog(thisFrame.getContentPane(),
          "Unable to show the 'red box' help screen.", true);
    }
    try { scu = null; } catch (Exception closescu) { }

  }

  /**
   * Returned text is added to the window title by getSetup.
   */
  String getVersion() {
    return "v08.06.11.1 ABC";
  }

  /**
   * Builds and shows the whole window. setOption runs first, so the path field and radio buttons
   * carry the saved values before they are laid out. Any exception during setup prints a message
   * and shows a dialog, and the window may then be left partly built.
   */
  void getSetup() {

    try {

      // Must come before the widgets are added, so the saved path is already in pathT when the
      // window appears.
      setOption();

      pathT.setPreferredSize(new Dimension(300,20));
      // A mouse press on the yellow path field opens a file chooser instead of relying only on
      // typing. The chooser starts at teacher.txt and lets the user select files only.
      pathT.addMouseListener( new MouseAdapter() {
        public void mousePressed( MouseEvent me ) {
          JFileChooser chooser = new JFileChooser();
          chooser.setDialogTitle("Import File");
          chooser.setSelectedFile(new File("teacher.txt"));
          chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
          if (chooser.showSaveDialog(thisPane) ==
              JFileChooser.APPROVE_OPTION) {
            System.out.println("inside fo showSaveDialog");
          }

          // The selected file is read after the dialog closes, whichever button closed it. A null
          // path becomes empty, and the trimmed result goes into both fullPathS and the field.
          fileNameS = chooser.getSelectedFile().getPath();
          if (fileNameS == null) { fileNameS = ""; }
          fullPathS = fileNameS.trim();
          pathT.setText(fullPathS);

          // The chosen path is saved at once, so it survives even if the conversion later stops
          // with an error.
          writeOptions();
        } // end of mousepressed

      });
      pathT.setBackground(new Color(240, 247, 193));
      pathT.setBorder(new BevelBorder(BevelBorder.LOWERED));

				// HTML tooltips. Swing renders text that starts with the html tag as markup, which
				// lets the br tags break the lines.
				String updatetipS =
		        "<html><body>Select conversion type - UPDATE:<br><br> Select UPDATE to insert new<br>" +
		        "information ONLY, ie. does not<br>overwrite any existing information.<br></body></html>";
				String overwritetipS =
		        "<html><body>Select conversion type - OVERWRITE:<br><br> Select OVERWRITE to replace any<br>" +
		        "existing information with the<br>conversion record's information.<br></body></html>";

			  pathT.setToolTipText("Click to select the location of the import conversion file");
			  updateCB.setToolTipText(updatetipS);
			  overwriteCB.setToolTipText(overwritetipS);

        // The group makes the two checkboxes mutually exclusive. OVERWRITE is selected by default
        // because its constructor argument is true.
        upoverBG.add(updateCB);
        upoverBG.add(overwriteCB);

        empsubcoipRB.setToolTipText("select if old employee records located at central office");
        empsublocalRB.setToolTipText("select if old employee records located on your local server");
        empsubcoipRB.setBackground(panelbg);
        empsublocalRB.setBackground(panelbg);
        // Each pair of location buttons has its own group, so the origination and destination
        // choices are made separately.
        empsubipbuttonG.add(empsubcoipRB); empsubipbuttonG.add(empsublocalRB);

        personcoipRB.setToolTipText("select if Human Resource records located at central office");
        personlocalRB.setToolTipText("select if Human Resource records located on your local server");
        personcoipRB.setBackground(panelbg);
        personlocalRB.setBackground(panelbg);
        personipbuttonG.add(personcoipRB); personipbuttonG.add(personlocalRB);

        // Origination buttons go in the top sub-panel and Destination buttons in the bottom one;
        // both sit inside reclocP.
        recloctopP.add(empsubcoipRB); recloctopP.add(empsublocalRB);
        recloctopP.setBorder(new TitledBorder("Origination Location"));
        recloctopP.setBackground(panelbg);
        reclocbotP.add(personcoipRB); reclocbotP.add(personlocalRB);
        reclocbotP.setBorder(new TitledBorder("Destination Location"));
        reclocbotP.setBackground(panelbg);

        reclocP.setBorder(new TitledBorder("Record Location - IP Addresses Used Comes From The Sponsor File"));
        reclocP.add(recloctopP); reclocP.add(reclocbotP);

        midP.setBorder(new BevelBorder(BevelBorder.LOWERED));
        // midP is a 4-row grid: the file location, the conversion type, the record locations, and
        // the button bar, which is added at the end of getSetup.
        midP.add(filelocP); midP.add(uptypeP); midP.add(reclocP);
        filelocP.setBorder(new TitledBorder("Conversion File Location - Click inside of the yellow box to select the conversion file"));
        filelocP.add(pathT);
        uptypeP.add(updateCB); uptypeP.add(overwriteCB);
        uptypeP.setBorder(new TitledBorder("Select Conversion Type"));

        miscButton helpB = new miscButton("Help");
        miscButton termsB = new miscButton("Terms");

          okB.setToolTipText("Click to start the conversion");
          cancelB.setToolTipText("Click to quit this program");
          helpB.setToolTipText("Click to show help for this program");
          termsB.setToolTipText("Click to show JPAMS terms of use file");

        // Checks that a path was entered, asks for confirmation, and then starts the worker
        // thread. Any exception here is shown in a dialog and no thread is started.
        okB.addActionListener( new ActionListener() {
          public void actionPerformed(ActionEvent e) {
            try {

              String tpathS = pathT.getText();
              if (tpathS == null) { tpathS = ""; }
              tpathS = tpathS.trim();
              // A blank path stops here with instructions and writes nothing.
              if (tpathS.equals("")) {
                new showDialog(thisPane,
                    "You must select the location of the\n" +
                    "'teacher.txt' conversion file.\n\n" +
                    "Please click inside the yellow box\n" +
                    "and select the location of the file.\n", true);
                return;
              }
              // The field text, not the earlier chooser result, becomes fullPathS. A path typed
              // straight into the field is therefore honored too.
              fullPathS = tpathS;

              String mmsgS = "Are you sure you want to convert the\n" +
                  "education/certification information\n" +
                  "to the Human Resources system?\n\n";

              // JOptionPane.OK_OPTION and YES_OPTION are both 0, so pressing OK passes the check
              // below. Cancel or closing the dialog gives a different value, and the tool reports
              // that nothing changed.
              int n = JOptionPane.showConfirmDialog(thisPane, mmsgS,
                  "Vermilion Conversion Verification",
                  JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);

              if (n != JOptionPane.YES_OPTION) {
                new showDialog(thisPane, "No records were changed.", true);
                return;
              }

              // Returns at once. The conversion runs on the thread started here, not on the event
              // thread.
              startconversion();
            } // end of try block
            catch (Exception okbuttonerr) {
              System.out.println("in ok button action, exception okbuttonerr is:  " +
                  okbuttonerr);
              new showDialog(thisPane,
                  "Unable to perform the conversion.\n\n" +
                  "ERROR:\n\n" + okbuttonerr.toString(), true);
            }
          }
        });

        // Shows the wait cursor while the help screen is created and restores the default cursor
        // afterwards. A failure only prints a message and shows a dialog.
        helpB.addActionListener( new ActionListener() {
          public void actionPerformed(ActionEvent e) {
            try {
              setCursor(new Cursor(Cursor.WAIT_CURSOR));
              new ApplicationHelpScreen("helpesVermilCertEduConversion");
              setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

            }
            catch (Exception helpEx) {
              new showDialog(thisPane, "Unable to process the help system", true);
              System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  " +
                  helpEx);
              System.out.println("Unable to show the help program");
            }
          }
        }); // end of help button actionlistener

        // Same pattern as the help button, but it opens the terms screen through miscDoTerms.
        termsB.addActionListener( new ActionListener() {
          public void actionPerformed(ActionEvent e) {
            try {
              setCursor(new Cursor(Cursor.WAIT_CURSOR));
              new miscDoTerms();
              setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            }
            catch (Exception termsEx) {
              new showDialog(thisPane, "Unable to process the terms", true);
              System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " +
                  termsEx);
              System.out.println("Unable to run program 'miscDoTerms'");
            }
          }
        }); // end of terms button actionlistener

        // Same order as the window-closing listener: save the options while the widgets still
        // exist, then release them, then dispose. run also clicks this button after a successful
        // conversion, so the tool closes the same way.
        cancelB.addActionListener( new ActionListener() {
          public void actionPerformed(ActionEvent e) {
            writeOptions();
            closeAll();
            thisFrame.setVisible(false);
            thisFrame.dispose();
            thisFrame = null;
          }
        });

        // Button bar with OK, Cancel, Help and Terms. It is wrapped in botP so it keeps its
        // natural size inside the grid row.
        buttonP.setBorder(new BevelBorder(BevelBorder.LOWERED));
        buttonP.add(okB); buttonP.add(cancelB);
        buttonP.add(helpB); buttonP.add(termsB);

        botP.add(buttonP);

        // The content pane holds mainP, a 1x1 grid, which holds midP. botP becomes the fourth row
        // of midP.
        getContentPane().add(mainP);
        mainP.add(midP); midP.add(botP);

				getContentPane().setBackground(panelbg);
				midP.setBackground(panelbg); botP.setBackground(panelbg);
        updateCB.setBackground(panelbg); overwriteCB.setBackground(panelbg);
        filelocP.setBackground(panelbg); uptypeP.setBackground(panelbg);
        reclocP.setBackground(panelbg);

        // The title includes getVersion. The fixed size and position place the window near the
        // top-left of the screen.
        setTitle("VERMILION Convert Education/Certification Info to Human Resources" +
		             "  esVermilCertEduConversion.java  " + getVersion());
        setSize(770, 400);
        setLocation(20, 50);
        setVisible(true);

    }
    catch (Exception showsetupscrn) {
      System.out.println("exception showsetupscrn is:  " +
          showsetupscrn);
      new showDialog(thisPane, "Unable to show the setup screen.\n\n" +
          "ERROR:\n\n" + showsetupscrn.toString(), true);
    }
  }

  /**
   * Restores the saved path and the two location choices from the options file. Missing keys fall
   * back to defaults: the default file name for the path, and "co" for both locations. Any
   * exception shows a dialog and clears the path, so the user has to pick the file again.
   */
  public void setOption() {

    fullPathS = defaultPathS;
		try {

		  String empslocS = "";
			String hrlocS = "";

			// Reads the value stored under "path", the key that writeOptions writes on its first
			// line.
			fullPathS = MyFileReader.getValue(PATH, "path");
			if (fullPathS == null) { fullPathS = defaultPathS; }
			fullPathS = fullPathS.trim();
			if (fullPathS == null) {

				new showDialog(thisPane, "Unable to read in import file's path\n" +
					  "in 'setOption' of program 'esVermilCertEduConversion'.\n\n" +
						"The setup file:  " + PATH + ", may not exist.\n\n" +
						"I will try to create it.\n\n" +
						"Please click in the yellow box to locate the\n" +
						"import conversion file 'teacher.txt'.", true);

			  oldOutPathS = "";
				pathT.setText(""); writeOptions(); fullPathS = "";
			}
			fullPathS = fullPathS.trim();
			// The loaded path is shown in the yellow field and remembered in oldOutPathS.
			pathT.setText(fullPathS); oldOutPathS = fullPathS;


			// Only the exact value "co" selects Central Office. Any other stored text selects
			// Local, and a missing key defaults to "co".
			empslocS = MyFileReader.getValue(PATH, "empsubloc");
			if (empslocS == null) { empslocS = "co"; }
			empslocS = empslocS.trim();

			try {

			  if (empslocS.equals("co")) { empsubcoipRB.setSelected(true); }
				else { empsublocalRB.setSelected(true); }

			}
			catch (Exception setdefemploc) {
				System.out.println("exception setdefemploc is:  " +
						setdefemploc);
			}

      // Same rule for the Destination buttons. This choice decides which connection every
      // statement in the conversion uses.
      hrlocS = MyFileReader.getValue(PATH, "hrloc");
			if (hrlocS == null) { hrlocS = "co"; }
			hrlocS = hrlocS.trim();

			try {

			  if (hrlocS.equals("co")) { personcoipRB.setSelected(true); }
				else { personlocalRB.setSelected(true); }

			}
			catch (Exception setdefhrloc) {
				System.out.println("exception setdefhrloc is:  " +
						setdefhrloc);
			}

    }
    catch (Exception myEx1) {
      // Reached when reading the options file throws. The path is cleared, so the user must click
      // the field and choose the file.
      new showDialog(thisPane,
          "Unable to read in import file's path\n" +
          "in 'setOption' of program 'esVermilCertEduConversion.java'\n\n" +
          "Possible problem with the file:  " + PATH + "\n" +
          "Click the path's box to see\n" +
          "if you can locate the 'teacher.txt' file.", true);
      System.out.println("Exception is myEx1: " + myEx1);
      System.out.println("Needs to verify the file:  " + PATH);
      fullPathS = ""; pathT.setText("");
    }
  } // end of method setOption

  /**
   * Replaces the options file with three key=value lines, for example path=teacher.txt,
   * empsubloc=co, hrloc=local. The values are taken from the widgets, not from fields, so it must
   * be called while pathT and the radio buttons still exist, that is, before closeAll.
   */
  public void writeOptions() {

    try {

      FileWriter fw = null;
      BufferedWriter bw = null;

      try {
        // If the file cannot be created, for example because the txt folder does not exist under
        // the working directory, the method only prints a message and returns. No dialog is shown.
        fw = new FileWriter(PATH);
      }
      catch (IOException e) {
        System.out.println("Cannot create the file: " + PATH + ", in 'writeOptions()'");
        return;
      }

      bw = new BufferedWriter(fw);

      try {

        // The field text is trimmed before saving, so surrounding spaces are not carried into the
        // next session.
        String myPathS = pathT.getText();
				if (myPathS == null) { myPathS = ""; }
				myPathS = myPathS.trim();
        bw.write("path=" + myPathS);
        bw.newLine();

				String empslocS = "";

				// Each radio pair is stored as "co" or "local". setOption turns any value other
				// than "co" back into Local.
				if (empsubcoipRB.isSelected()) { empslocS = "co"; }
				else { empslocS = "local"; }
				bw.write("empsubloc=" + empslocS);
				bw.newLine();

				String hrlocS = "";

				if (personcoipRB.isSelected()) { hrlocS = "co"; }
				else { hrlocS = "local"; }
				bw.write("hrloc=" + hrlocS);
				bw.newLine();

        // The buffered lines reach the FileWriter only when flushed. A write failure shows a
        // dialog telling the user to contact the tech coordinator.
        bw.flush();
      }
      catch (IOException e) {
        System.out.println("IO Exception e is: " + e);
        System.out.println("Unable to write setup to file:  " + PATH);
        new showDialog(thisPane,
            "Unable to create the setup's output file,\n" +
              "contact your tech coordinator", true);
      }
    }
    catch (Exception wroptoinserr) {
      System.out.println("exception wroptoinserr is:  " +
          wroptoinserr);
    }
  } // end of method to 'writeOptions'

  /**
   * Sets the widgets and string fields to null so the frame keeps no references to them. After
   * this call, writeOptions or any listener that touches pathT, the checkboxes or the panels would
   * throw NullPointerException, so it is always the last step before dispose.
   */
  void closeAll() {

    try {

      textHolderTA = null;
      importProcessDialog = null;
      importProcessPanel = null;
      importProcessPanel2 = null;
      importProcessLabel = null;
      myThread = null;
      updateCB = null;
      overwriteCB = null;
      upoverBG = null;
      myThread = null;
      okB = null;
      cancelB = null;
      thisPane = null;
      Permit = null;
      panelbg = null;
      mainP = null;
      midP = null;
      botP = null;
      buttonP = null;
      pathT = null;
      defaultPathS = null;
      fileNameS = null;
      fullPathS = null;
      oldOutPathS = null;

    }
    catch (Exception closeallex) {}
  }

  /**
   * Builds a small separate frame with one centered label that LoadTeachers updates for each
   * record. The busy flag makes repeated calls within one run do nothing.
   */
  void showProgress() {

    try {

      // run calls this before LoadTeachers calls it again. Because busy is already true at the
      // second call, no second window is built.
      if (!busy) {
        busy = true;
        importProcessDialog = new JFrame("Converting Employees");

        // Closing the progress window clears busy and disposes it. The conversion thread keeps
        // running.
        importProcessDialog.addWindowListener( new WindowAdapter() {
          public void windowClosing(WindowEvent we) {
            busy = false;
            System.out.println("in progress close");
            importProcessDialog.dispose();
          }
        });

        //setting layout for frame
        Container tempCon = importProcessDialog.getContentPane();
        tempCon.setLayout(new BorderLayout());
        //setting size
        importProcessDialog.setSize(400, 100);
        importProcessDialog.setLocation(275, 195);

        //putting main panel in frame
        JPanel mainPanel = new JPanel(new BorderLayout());
        tempCon.add(mainPanel, BorderLayout.CENTER);

        //this panel contains a label and the import message
        importProcessPanel = new JPanel(new GridLayout(2, 1));
        importProcessPanel2 = new JPanel(new GridLayout(1, 4));
        importProcessLabel = new JLabel();
        importProcessLabel.setHorizontalTextPosition(SwingConstants.CENTER);
        importProcessLabel.setHorizontalAlignment(SwingConstants.CENTER);
        importProcessPanel2.add(importProcessLabel);
        importProcessPanel.add(importProcessPanel2);

        //adding the import panel to the main panel
        mainPanel.add(importProcessPanel, BorderLayout.CENTER);
	      importProcessDialog.setResizable(false);
        // This unqualified call sets the close operation of the conversion frame itself, not of
        // the progress window. Its own windowClosing listener still runs and disposes it
        // explicitly.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        importProcessDialog.setVisible(true);
	      importProcessDialog.show();
      }
    }
    catch (Exception showprogresserr) {
      System.out.println("exception showprogresserr is:  " +
          showprogresserr);
    }
  } // end of method to 'showProgress'

  /**
   * Reads the whole file named by fullPathS into textHolderTA and returns true. Every failure
   * prints a message, shows a dialog and returns false, so run skips the conversion and nothing is
   * written.
   */
  private boolean openFile() {

    try {

      File file; int size, chars_read;
      FileReader in;
      char[] data;

      try {
        // Creating a File object does not touch the disk. A missing file only shows up when the
        // FileReader is opened below.
        file = new File(fullPathS);
      }
      catch (Exception fileEx) {
        System.out.println("Exception is: " + fileEx +
            ", in 'openFile' of 'emVermilEmployeeImporter' - " +
            "can't open the import file: " +
            fullPathS);
        new showDialog(thisPane,
            "Unable to open the IMPORT file: " + fullPathS + "\n" +
            "No employees will be updated");
        return false;
      }
      // The byte length sizes the buffer. For single-byte encodings and UTF-8, the number of
      // decoded chars never exceeds the number of bytes, so the array is large enough. A missing
      // file gives length 0, and the FileReader then throws an IOException.
      size = (int) file.length();
      chars_read = 0;
      try {
        in = new FileReader(file);
      }
      catch (IOException createReaderEx) {
        System.out.println("Exception is: " + createReaderEx +
            ", in 'openFile' of 'emVermilEmployeeImporter' - " +
            "can't read teacher file: " + fullPathS);
        new showDialog(thisPane,
            "Unable to read file: " + file + "\n" +
            "Please check to see if this file exists!!!");
        return false;
      }

      try {
        data = new char[size];
        // Each read appends at chars_read and asks only for the space that is left. The loop ends
        // when the reader reports no more ready input.
        while (in.ready()) {
          chars_read += in.read(data, chars_read, size - chars_read);
        }
      }
      catch (Exception readEx) {
        System.out.println("Exception is: " + readEx +
            ", unable to read in the data from the text file - critical");
        new showDialog(thisPane,
            "Unable to convert the import file: " + fullPathS + "\n\n" +
            "ERROR:\n\n" + readEx.toString(), true);
        return false;
      }

      try {
        in.close();
      }
      catch (Exception closeEx) {
        System.out.println("Exception is: " + closeEx +
            ", unable to close the FileReader - not critical");
      }

      // Only the chars actually read are used. If the file decoded to fewer chars than its byte
      // length, no trailing empty chars reach LoadTeachers.
      textHolderTA.setText(new String(data, 0, chars_read));

      return true;

    }
    catch (Exception e) {
      System.out.println("in method 'openFile()', exception e is:  " + e);
      new showDialog(thisPane,
          "Problem opening the import text file.\n\n" +
          "ERROR:\n\n" + e.toString(), true);
    }
    return false;
  } // end of openFile method

  /**
   * A second thread is started only when myThread is null. Repeated OK clicks during a run
   * therefore do nothing until stop clears the reference.
   */
  public void startconversion() {
    try {
      if (myThread == null) {
        myThread = new Thread(this);
        myThread.start();
      }
    }
    catch (Exception startconverr) {
      System.out.println("exception startconverr is:  " +
          startconverr);
      new showDialog(thisPane,
          "Problem starting the conversion.\n\n" +
          "ERROR:\n\n" + startconverr.toString(), true);
    }
  } // end of method to 'startconversion'

  /**
   * Clears the thread reference without interrupting the thread, resets busy and disposes the
   * progress window. If the window is already null, the NullPointerException is caught here and
   * only printed.
   */
  public void stop() {

    try {

      if (myThread != null) {
        myThread = null;
      }
      busy = false;
      System.out.println("stopping thread, closing progress dialog");
      importProcessDialog.dispose();
      importProcessDialog = null;

    }
    catch (Exception stopconvthreaderr) {
      System.out.println("in method 'stop()', exception stopconvthreaderr is:  " +
          stopconvthreaderr);
    }
  } // end of method to stop

  /**
   * Worker-thread body: opens the progress window, loads the file, makes sure the chosen
   * connection exists, processes every line, then reports the count. On success it closes the
   * whole tool through the Cancel button. On failure the main window stays open so the user can
   * retry.
   */
  public void run() {

    try {

      showProgress(); //starting progress dialog

      boolean teachLoadedOkB = false;
      boolean fileOpenedOkB = false;

      // openFile catches its own errors and returns false, so this catch only covers exceptions it
      // does not handle.
      try { fileOpenedOkB = openFile(); } //opening the import file
      catch (Exception openEx) {
        System.out.println("Exception is: " + openEx +
            ", in 'okB_actionPerformed' of " +
            "'esSServEmployeeImporter' - can't open the teacher.txt file");
        new showDialog(thisPane,
            "Unable to open the teacher text file\n" +
            "No teachers will be imported");
        return;
      }

      // setconnections opens both connections, but it is called only when the one for the selected
      // destination is still null.
      if (fileOpenedOkB) {

				//first check to see if should set the connections if not already set
				if (personcoipRB.isSelected()) {
			      if (mycoconn == null) { setconnections(); }
			  }
			  else {
			    if (mylocalconn == null) { setconnections(); }
			  }

        // LoadTeachers returns false only for an empty file or an exception outside
        // processTeacherLine. Errors inside a line are caught per line and do not change this
        // result.
        teachLoadedOkB = LoadTeachers();

        if (teachLoadedOkB) {
	          new showDialog(thisPane,
                   "Finished converting the employee records.\n\n" +
	                 "Number records processed:  " + recNumI + "\n\n" +
	                 "Click 'OK' to close this program.\n", true);

	          // stop closes the progress window, and the simulated Cancel click saves the options,
	          // releases the widgets and disposes the frame, in the same order as a manual cancel.
	          stop();
            cancelB.doClick();
        }
        else {
          // The record count tells the user how far the conversion got before the problem.
          new showDialog(thisPane,
              "Problem found while converting the information.\n\n" +
              "Number records processed:  " + recNumI + "\n",
              true);
        }
      }
      stop();
    }
    catch (Exception runconversionerr) {
      System.out.println("exception runconversionerr is:  " +
          runconversionerr);
      new showDialog(thisPane,
          "Problem converting the employees' information.\n\n" +
          "ERROR:\n\n" + runconversionerr.toString(), true);
    }
  } // end of method 'run()'

  /**
   * Splits textHolderTA into lines on CR and LF and passes each non-blank line, with its running
   * number, to processTeacherLine. Example: "a\r\nb" gives "a" at the CR, an empty line at the LF
   * that is skipped, and "b" after the loop, so recNumI ends at 2. It returns true once all lines
   * are handed over, and false when the text is empty or an outer exception occurs.
   */
  boolean LoadTeachers() {

    try {

      String helpTextS = textHolderTA.getText();
      if (helpTextS == null) { helpTextS = ""; }
      int helpTextSizeI = helpTextS.length();
      // An empty file returns false before charAt(0) is reached, and run then shows the problem
      // dialog.
      if (helpTextS.equals("") | helpTextSizeI <= 0) { return false; }

      int nextIndex = 0;
      recNumI = 0;
      String wholeLineS = "";
      String wholeFieldS = "";

      // busy is already set by run, so this call builds nothing new. It matters only if
      // LoadTeachers is called on its own.
      showProgress(); //starting progress dialog

      do {

        char nextChar =
            helpTextS.charAt(nextIndex);

        // Any char other than CR or LF is added to the current line; CR or LF ends the line.
        if ( (nextChar != '\n' & nextChar != '\r') & nextIndex <= helpTextSizeI) {
          wholeLineS += nextChar;
        } //end of if
        else {
          // A CR LF pair produces an empty line between the two chars. It is skipped here, so it
          // is neither counted nor processed.
          if (!wholeLineS.equals("")) {
	          ++recNumI;
	          // paint is called directly on the panel's Graphics, so the new count is drawn right
	          // away from the worker thread instead of waiting for a queued repaint.
	          importProcessLabel.setText("Processing import file record " + recNumI);
	          importProcessPanel2.repaint();
	          importProcessPanel.paint(importProcessPanel.getGraphics());
            processTeacherLine(wholeLineS, recNumI);
          }
          wholeLineS = "";
        }

      } while (++nextIndex < helpTextSizeI);

      //last line when the file does not end with a line break
      if (!wholeLineS.equals("")) {
        // Handles the final line when the text does not end with CR or LF. Without this step, that
        // last employee would be lost.
        ++recNumI;
        importProcessLabel.setText("Processing import file record " + recNumI);
        importProcessPanel2.repaint();
        importProcessPanel.paint(importProcessPanel.getGraphics());
        processTeacherLine(wholeLineS, recNumI);
      }

      try {
        // The progress window is closed here on the normal path. run's later call to stop then
        // finds it null, and stop's catch handles that.
        importProcessDialog.setVisible(false);
        importProcessDialog.dispose();
        importProcessDialog = null;
      }
      catch (Exception closeprogressex) {
        System.out.println("exception closeprogressex is:  " +
            closeprogressex);
      }

      // Returns true even if some lines failed, because processTeacherLine reports its own errors
      // and does not throw.
      return true;
		}
		catch (Exception allEx) {
  		System.out.println("Exception is: " + allEx +
      ", in 'LoadTeachers' of " +
      "'esVermilCertEduConversion.java'");
  		new showDialog(thisPane,
      "Problem converting the employees.\n\n" +
      "ERROR:\n\n" + allEx.toString(), true);
    }
    return false;
  } //###end of method to load teachers from the import file

  /**
   * Parses one line into fields numbered from 0 and, once field 65 is stored, updates the database
   * for that employee. Nothing is written unless the line contains at least 66 delimited fields
   * and a personalinfo row matches its SSN and the current district. Any exception is printed and
   * the next line continues; rows written before the exception stay written, because no
   * transaction is used.
   */
  void processTeacherLine(String lineOfTextS, int currRecNumI) {

    try {

      String fullEmpNameS = "";
      String empLastNameS = "";
      String empFirstNameS = "";
      String empMidNameS = "";
      String ssnS = "";
      String certHolderS = "";
      String permCertTypeS = "";
      String certNumS = "";
      String certsuffixS = "";
      String highestDegS = "";
      String bsbaS = "";
      String msmaS = "";
      String plus30S = "";
      String spedS = "";
      String phdeddS = "";
      String certArea1 = "";
      String certArea2 = "";
      String certArea3 = "";
      String certArea4 = "";
      String certArea5 = "";
      String certArea6 = "";
      String certArea7 = "";
      String certArea8 = "";
      String certArea9 = "";
      String certArea10 = "";
      String majorBaS = "";
      String majorMaS = "";
      String majorPlus30S = "";
      String majorSpS = "";
      String majorEddS = "";
      String yearBaS = "";
      String yearMaS = "";
      String yearPlus30S = "";
      String yearSpS = "";
      String yearEddS = "";
      String deptEmplNumS = "";
      String distSchS = "";
      String distS = "";
      String schoolNumS = "";
      String myDistS = "";
      String empclassS = "";
      String origEmployeeCodeS = "";
      String functS = "";
      String objS = "";
      String employeeCodeS = "";
      String certytype1S = "";
      String certnum1S = "";
      String cidate1S = "";
      String certytype2S = "";
      String certnum2S = "";
      String cidate2S = "";
      String certytype3S = "";
      String certnum3S = "";
      String cidate3S = "";
      float hrsWeekF = 0;

      boolean dobValid = false;
      boolean date1stEmplValid = false;
      boolean date1stTermValid = false;
      boolean datefirstReemplValid = false;
      boolean datesecondTermValid = false;
      boolean datesecondReemplValid = false;
      boolean datethirdTermValid = false;
      boolean dateevalDateValid = false;
      boolean hrsWeekNull = false;

      Date dobD = null;
      Date date1stEmplD = null;
      Date date1stTermD = null;
      Date date1stReemplD = null;
      Date datesecondTermD = null;
      Date datesecondReemplD = null;
      Date datethirdTermD = null;
      Date dateevalD = null;

      String tempCheckS = "";

      String npa = "";
      String npx = "";

      // The line is trimmed, so a trailing quote or percent sign becomes the last char that closes
      // the final field.
      String recordS = lineOfTextS;
      if (recordS == null) { recordS = ""; }
      recordS = recordS.trim();
      String singleFieldS = "";
      int percentLocI = 0;
      int lastPosI = 0;
      // textRecLenI bounds the char scan. Setting nextIndex to it after the database work ends the
      // scan for this line.
      int textRecLenI = recordS.length();
      int fieldCounterI = 0;

      boolean isInEmpFileB = false;

      // A line that is empty after trimming skips the whole scan and writes nothing.
      Vector ssnVect = new Vector(1, 1);
      if (!recordS.equals("")) {

        percentLocI = recordS.indexOf("%", lastPosI);

        // Walks the line one char at a time, collecting chars into singleFieldS until a percent
        // sign ends a field.
        for (int nextIndex = 0; nextIndex < textRecLenI; ++nextIndex) {

          char nextChar =
              recordS.charAt(nextIndex);

          // Quotes and line breaks are never added to a field. Only a percent sign, or a quote
          // that is the last char of the line, closes the field.
          if ( (nextChar == '"') | (nextChar == '%') |
              (nextChar == '\n') | (nextChar == '\r') ) {

            // Example: "Doe, Jo"%"123" gives field 0 = Doe, Jo at the percent sign and field 1 =
            // 123 at the closing quote, the last char. A final field that is not followed by a
            // quote or percent sign is collected but never closed, so its value is not stored.
            if ( (nextChar == '%') | (nextIndex == (textRecLenI - 1)) ) {

              //
              //setting values for fields
              //
              switch (fieldCounterI) {

                // Field 0, "last, first middle". Example: "Doe, John A" gives last Doe, first John
                // and middle A. Without a comma the whole text becomes the last name and the first
                // and middle names stay blank.
                case 0:
                  //employee's full name is "last, first", get these out
                  fullEmpNameS = singleFieldS;
                  if (fullEmpNameS == null) { fullEmpNameS = ""; }
                  fullEmpNameS = fullEmpNameS.trim();
                  int commaPosI = fullEmpNameS.indexOf(",", 0);
                  if (commaPosI > -1) {
                    try {
                      empLastNameS = fullEmpNameS.substring(0, commaPosI);
                      if (empLastNameS == null) { empLastNameS = ""; }
                      empLastNameS = empLastNameS.trim();
                      empFirstNameS = fullEmpNameS.substring(commaPosI + 1,
                          fullEmpNameS.length());
                      if (empFirstNameS == null) { empFirstNameS = ""; }
                      empFirstNameS = empFirstNameS.trim();
                      //also want to check the middle name
                      int spclocI = empFirstNameS.indexOf(" ", 0);
                      if (spclocI > -1) {
                        try {
                          empMidNameS = empFirstNameS.substring(spclocI + 1,
                            empFirstNameS.length()); //get mid name
                          if (empMidNameS == null) { empMidNameS = ""; }
                          empMidNameS = empMidNameS.trim();
                          empFirstNameS = empFirstNameS.substring(0, spclocI);
                          if (empFirstNameS == null) { empFirstNameS = ""; }
                          empFirstNameS = empFirstNameS.trim();
                        }
                        catch (Exception getmidname) { empMidNameS = ""; }

                      }
                      else { empMidNameS = ""; }

                    } // end of try block
                    catch (Exception nameEx) {
                      empLastNameS = "";
                      empFirstNameS = "";
                      empMidNameS = "";
                    }
                  } // endof if
                  else {
                    empLastNameS = fullEmpNameS;
                    empFirstNameS = "";
                    empMidNameS = "";
                  }
                  break;

                // Field 1, the SSN, with every hyphen removed. Example: "123-45-6789" collects
                // "123", then "45", and ends with rest "6789", giving "123456789". A leading
                // hyphen is dropped without adding anything, so "-12" becomes "12".
                case 1: //SSN
                  ssnS = singleFieldS;

                  boolean hyphenExistsB = true;
                  if (ssnS.indexOf("-", 0) > -1) {
                    //if ssn has hyphens, this will take out all of them
                    String ssnFirstPartS = "";
                    String ssnRestS = ssnS;
                    String newSsnS = "";
                    int newHyphenLocI = ssnS.indexOf("-", 0);
                    hyphenExistsB = true;
                    // Each pass appends the text before the next hyphen to newSsnS and keeps the
                    // text after it in ssnRestS. The loop stops once ssnRestS has no hyphen left.
                    do {
                      if (newHyphenLocI > 0) {
                        ssnFirstPartS = ssnRestS.substring(0, newHyphenLocI);
                        ssnRestS = ssnRestS.substring(newHyphenLocI+1, ssnRestS.length());
                      }
                      else {
                        ssnFirstPartS = "";
                        ssnRestS = ssnRestS.substring(1, ssnRestS.length());
                      }
                      newHyphenLocI = ssnRestS.indexOf("-", 0);
                      if (newHyphenLocI < 0) { hyphenExistsB = false; }
                      newSsnS += ssnFirstPartS;
                    }
                    while (hyphenExistsB);
                    // The leftover text after the last hyphen is added to the collected parts to
                    // form the final value.
                    if (!newSsnS.equals("")) { ssnS = newSsnS + ssnRestS; }
                    else { ssnS = ssnFirstPartS + ssnRestS; }

                  }
                  if (ssnS == null) { ssnS = ""; }
                  ssnS = ssnS.trim();
                  break;

                // Field 15 holds "type number suffix" separated by spaces. Example: "P 12345 X"
                // gives type P, number 12345 and suffix X, while "P 12345" leaves the suffix
                // blank. Without any space, all three stay blank, so the personalinfo certificate
                // columns are not touched.
                case 15: //cert #
                  certHolderS = singleFieldS;
                  //make sure there's a space before trying to take out fields
                  int hyphenLocI = certHolderS.indexOf(" ", 0);
                  try {
                    if (hyphenLocI > -1) {
                      permCertTypeS = certHolderS.substring(0, hyphenLocI);
                      certNumS = certHolderS.substring(hyphenLocI + 1,
                          certHolderS.length()); //split out cert #
                      //now split out the cert suffix
                      int spcloc2I = -1;
                      try {
                        // Only the first space after the number separates the suffix, so a suffix
                        // may itself contain spaces.
                        spcloc2I = certNumS.indexOf(" ", 0);
                        if (spcloc2I > -1) {
                          certsuffixS = certNumS.substring(spcloc2I + 1,
                              certNumS.length());
                          certNumS = certNumS.substring(0, spcloc2I);
                        }
                        else { certsuffixS = ""; }
                      } //end of try block splitting cert suffix
                      catch (Exception getcertsuffix) {
                        System.out.println("exception getcertsuffix is:  " +
                            getcertsuffix);
                      }
                    } //end of 'if hyphenLoc > -1'
                    else {
                      permCertTypeS = "";
                      certNumS = "";
                      certsuffixS = "";
                    }
                  } // end of try block
                  catch (Exception holdEx) {
                    permCertTypeS = "";
                    certNumS = "";
                  }
                  break;

                // Field 17 is stored as given and written to pehighestedu when not blank.
                case 17: //highest degree earned
                  highestDegS = singleFieldS;
                  if (highestDegS == null) { highestDegS = ""; }
                  highestDegS = highestDegS.trim();
                  break;

                // Fields 18 to 22 act as flags: a non-blank value tells the education logic to
                // look for or create the matching degree slot.
                case 18: //bs/ba
                  bsbaS = singleFieldS;
                  if (bsbaS == null) { bsbaS = ""; }
                  bsbaS = bsbaS.trim();
                  break;

                case 19: //ms/ma
                  msmaS = singleFieldS;
                  if (msmaS == null) { msmaS = ""; }
                  msmaS = msmaS.trim();
                  break;

                case 20: //plus 30
                  plus30S = singleFieldS;
                  if (plus30S == null) { plus30S = ""; }
                  plus30S = plus30S.trim();
                  break;

                case 21: //sped or sp
                  spedS = singleFieldS;
                  if (spedS == null) { spedS = ""; }
                  spedS = spedS.trim();
                  break;

                case 22: //phd or edd
                  phdeddS = singleFieldS;
                  if (phdeddS == null) { phdeddS = ""; }
                  phdeddS = phdeddS.trim();
                  break;

                // Fields 23 to 32 are up to ten certification areas. They are joined with commas
                // for personalinfo, and the first three also go into the matching pecerthis rows.
                // Fields not listed in this switch are read past and ignored.
                case 23:
                  certArea1 = singleFieldS;
                  if (certArea1 == null) { certArea1 = ""; }
                  certArea1 = certArea1.trim();
                  break;

                case 24:
                  certArea2 = singleFieldS;
                  if (certArea2 == null) { certArea2 = ""; }
                  certArea2 = certArea2.trim();
                  break;

                case 25:
                  certArea3 = singleFieldS;
                  if (certArea3 == null) { certArea3 = ""; }
                  certArea3 = certArea3.trim();
                  break;

                case 26:
                  certArea4 = singleFieldS;
                  if (certArea4 == null) { certArea4 = ""; }
                  certArea4 = certArea4.trim();
                  break;

                case 27:
                  certArea5 = singleFieldS;
                  if (certArea5 == null) { certArea5 = ""; }
                  certArea5 = certArea5.trim();
                  break;

                case 28:
                  certArea6 = singleFieldS;
                  if (certArea6 == null) { certArea6 = ""; }
                  certArea6 = certArea6.trim();
                  break;

                case 29:
                  certArea7 = singleFieldS;
                  if (certArea7 == null) { certArea7 = ""; }
                  certArea7 = certArea7.trim();
                  break;

                case 30:
                  certArea8 = singleFieldS;
                  if (certArea8 == null) { certArea8 = ""; }
                  certArea8 = certArea8.trim();
                  break;

                case 31:
                  certArea9 = singleFieldS;
                  if (certArea9 == null) { certArea9 = ""; }
                  certArea9 = certArea9.trim();
                  break;

                case 32:
                  certArea10 = singleFieldS;
                  if (certArea10 == null) { certArea10 = ""; }
                  certArea10 = certArea10.trim();
                  break;

                // Fields 36 to 40 are the major text for each degree slot. The insert and update
                // statements store it in the instname column.
                case 36:
                  majorBaS = singleFieldS;
                  if (majorBaS == null) { majorBaS = ""; }
                  majorBaS = majorBaS.trim();
                  break;

                case 37:
                  majorMaS = singleFieldS;
                  if (majorMaS == null) { majorMaS = ""; }
                  majorMaS = majorMaS.trim();
                  break;

                case 38:
                  majorPlus30S = singleFieldS;
                  if (majorPlus30S == null) { majorPlus30S = ""; }
                  majorPlus30S = majorPlus30S.trim();
                  break;

                case 39:
                  majorSpS = singleFieldS;
                  if (majorSpS == null) { majorSpS = ""; }
                  majorSpS = majorSpS.trim();
                  break;

                case 40:
                  majorEddS = singleFieldS;
                  if (majorEddS == null) { majorEddS = ""; }
                  majorEddS = majorEddS.trim();
                  break;

                // Fields 41 to 45 are degree years. A one-digit year is left-padded, so "5"
                // becomes "05", before being passed to Fix2000.centuryReturn. Later steps prefix
                // "01/01/" only when the result has exactly four chars. An exception empties the
                // year, which blocks inserts for that slot.
                case 41:
                  yearBaS = singleFieldS;
                  if (yearBaS == null) { yearBaS = ""; }
                  yearBaS = yearBaS.trim();
                  if (!yearBaS.equals("")) {
	                  if (yearBaS.length() < 2) {
		                  do { yearBaS = "0" + yearBaS;
				                } while (yearBaS.length() < 2);
	                  }
	                  try { yearBaS = Fix2000.centuryReturn(yearBaS, 3); }
	                  catch (Exception yearEx) { yearBaS = ""; }
                  }
                  break;

                case 42:
                  yearMaS = singleFieldS;
                  if (yearMaS == null) { yearMaS = ""; }
                  yearMaS = yearMaS.trim();
                  if (!yearMaS.equals("")) {
                  if (yearMaS.length() < 2) {
	                  do { yearMaS = "0" + yearMaS;
			                } while (yearMaS.length() < 2);
                  }
                  try { yearMaS = Fix2000.centuryReturn(yearMaS, 3); }
                  catch (Exception yearEx) { yearMaS = ""; }
                  }
                  break;

                case 43:
                  yearPlus30S = singleFieldS;
                  if (yearPlus30S == null) { yearPlus30S = ""; }
                  yearPlus30S = yearPlus30S.trim();
                  if (!yearPlus30S.equals("")) {
                  if (yearPlus30S.length() < 2) {
	                  do { yearPlus30S = "0" + yearPlus30S;
			                } while (yearPlus30S.length() < 2);
                  }
                  try { yearPlus30S = Fix2000.centuryReturn(yearPlus30S, 3); }
                  catch (Exception yearEx) { yearPlus30S = ""; }
                  }
                  break;

                case 44:
                  yearSpS = singleFieldS;
                  if (yearSpS == null) { yearSpS = ""; }
                  yearSpS = yearSpS.trim();
                  if (!yearSpS.equals("")) {
                  if (yearSpS.length() < 2) {
	                  do { yearSpS = "0" + yearSpS;
			                } while (yearSpS.length() < 2);
                  }
                  try { yearSpS = Fix2000.centuryReturn(yearSpS, 3); }
                  catch (Exception yearEx) { yearSpS = ""; }
                  }
                  break;

                case 45:
                  yearEddS = singleFieldS;
                  if (yearEddS == null) { yearEddS = ""; }
                  yearEddS = yearEddS.trim();
                  if (!yearEddS.equals("")) {
	                  if (yearEddS.length() < 2) {
		                  do { yearEddS = "0" + yearEddS;
				                } while (yearEddS.length() < 2);
	                  }
	                  try { yearEddS = Fix2000.centuryReturn(yearEddS, 3); }
	                  catch (Exception yearEx) { yearEddS = ""; }
                  }
                  break;

                // Field 53. When the SSN from field 1 has exactly 9 digits, this value is replaced
                // by its last six, so "123456789" gives "456789". This relies on field 1 being
                // parsed before field 53, which the left-to-right scan guarantees.
                case 53: //old ssa id 6 digit
                  deptEmplNumS = singleFieldS;
                  if (deptEmplNumS == null) { deptEmplNumS = ""; }
                  deptEmplNumS = deptEmplNumS.trim();
                  //check to see if have a ssn
                  String tmpssnS = ssnS;
                  if (tmpssnS == null) { tmpssnS = ""; }
                  tmpssnS = tmpssnS.trim();
                  if (!tmpssnS.equals("")) {
                    String tmpsixS = "";
                    try {
                      if (tmpssnS.length() == 9) {
                        tmpsixS = tmpssnS.substring(3, 9);
                        deptEmplNumS = tmpsixS;
                      }

                    }
                    catch (Exception setupssnidEx) {
                      System.out.println("in 'processTeacherLine', exception setupssnidEx is:  " +
                          setupssnidEx);
                    }
                  }
                  break;

                // Field 54. A 6-char value splits into 3-char district and school parts, so
                // "123456" gives "123" and "456". Any other length sets distS to myDistS, which is
                // empty, and clears the school part. The district lookups below use
                // schoolDistrictS, not distS.
                case 54://district/school number
                  try {
                    distSchS = singleFieldS;
                    if (distSchS == null) { distSchS = ""; }
                    distSchS = distSchS.trim();
                    int distSchLenI = distSchS.length();
                    if (distSchLenI == 6) {
                      distS = distSchS.substring(0, 3);
                      schoolNumS = distSchS.substring(3, distSchLenI);
                    }
                    else {
                      distS = myDistS;
                      schoolNumS = "";
                    }
                  }
                  catch (Exception schEx) {
                    distS = myDistS;
                    schoolNumS = "";
                  }
                  break;

                // Field 55. Its first three chars are split off as objS and the rest as functS
                // once the whole line is read.
                case 55: //employee class
                  empclassS = singleFieldS;
                  if (empclassS == null) { empclassS = ""; }
                  empclassS = empclassS.trim();
                  break;

                // Field 56: only the first char is kept, and any char outside A, C, D, J, L, N, O,
                // P, R, S, T becomes "O". An empty field makes substring throw, which also yields
                // "O".
                case 56: //original employee code
                  origEmployeeCodeS = singleFieldS;
                  if (origEmployeeCodeS == null) { origEmployeeCodeS = ""; }
                  origEmployeeCodeS = origEmployeeCodeS.trim();
                  try {
	                  String singleCodeS = origEmployeeCodeS.substring(0, 1);
	                  if (singleCodeS == null) { singleCodeS = ""; }
	                  singleCodeS = singleCodeS.trim();
	                  origEmployeeCodeS = singleCodeS;
			            origEmployeeCodeS = origEmployeeCodeS.trim();
			            if (!origEmployeeCodeS.equals("A") &
					          !origEmployeeCodeS.equals("C") & !origEmployeeCodeS.equals("D") &
					          !origEmployeeCodeS.equals("J") & !origEmployeeCodeS.equals("L") &
					          !origEmployeeCodeS.equals("N") & !origEmployeeCodeS.equals("O") &
					          !origEmployeeCodeS.equals("P") & !origEmployeeCodeS.equals("R") &
					          !origEmployeeCodeS.equals("S") & !origEmployeeCodeS.equals("T")) {
					          origEmployeeCodeS = "O";
			            }
                  }
                  catch (Exception convEx) { origEmployeeCodeS = "O"; }
                  break;

                // Fields 57 to 65 hold up to three existing certificates as type, number and issue
                // date triples. They are matched against pecerthis rows by number and date.
                case 57: //teacher perm cert code - existing
                  certytype1S = singleFieldS;
                  if (certytype1S == null) { certytype1S = ""; }
                  certytype1S = certytype1S.trim();
                  break;

                case 58: //teacher cert # - existing
                  certnum1S = singleFieldS;
                  if (certnum1S == null) { certnum1S = ""; }
                  certnum1S = certnum1S.trim();
                  break;

                // An 8-char date in yyyymmdd form becomes yyyy-mm-dd. A month of "00" turns the
                // whole date into the "0000-00-00" marker, which the code below treats as no date.
                // Dates of any other length pass through unchanged.
                case 59: //issue date of cert
                  cidate1S = singleFieldS;
                  if (cidate1S == null) { cidate1S = ""; }
                  cidate1S = cidate1S.trim();
                  if (cidate1S.length() == 8) {
	                  String yrS = cidate1S.substring(0, 4);
	                  String monS = cidate1S.substring(4, 6);
	                  String dayS = cidate1S.substring(6, cidate1S.length());
	                  if (!monS.equals("00")) {
		                  cidate1S = yrS + "-" + monS + "-" + dayS;
	                  }
	                  else { cidate1S = "0000-00-00"; }
	                  cidate1S = cidate1S.trim();
                  }
                  break;

                case 60: //teacher perm cert code - existing 2
                  certytype2S = singleFieldS;
                  if (certytype2S == null) { certytype2S = ""; }
                  certytype2S = certytype2S.trim();
                  break;

                case 61: //teacher cert # - existing 2
                  certnum2S = singleFieldS;
                  if (certnum2S == null) { certnum2S = ""; }
                  certnum2S = certnum2S.trim();
                  break;

                case 62: //issue date of cert 2
                  cidate2S = singleFieldS;
                  if (cidate2S == null) { cidate2S = ""; }
                  cidate2S = cidate2S.trim();
                  if (cidate2S.length() == 8) {
	                  String yrS = cidate2S.substring(0, 4);
	                  String monS = cidate2S.substring(4, 6);
	                  String dayS = cidate2S.substring(6, cidate2S.length());
	                  if (!monS.equals("00")) {
		                  cidate2S = yrS + "-" + monS + "-" + dayS;
	                  }
	                  else { cidate2S = "0000-00-00"; }
	                  cidate2S = cidate2S.trim();
                  }
                  break;

                case 63: //teacher perm cert code - existing 3
                  certytype3S = singleFieldS;
                  if (certytype3S == null) { certytype3S = ""; }
                  certytype3S = certytype3S.trim();
                  break;

                case 64: //teacher cert # - existing 3
                  certnum3S = singleFieldS;
                  if (certnum3S == null) { certnum3S = ""; }
                  certnum3S = certnum3S.trim();
                  break;

                case 65: //issue date of cert 3
                  cidate3S = singleFieldS;
                  if (cidate3S == null) { cidate3S = ""; }
                  cidate3S = cidate3S.trim();
                  if (cidate3S.length() == 8) {
	                  String yrS = cidate3S.substring(0, 4);
	                  String monS = cidate3S.substring(4, 6);
	                  String dayS = cidate3S.substring(6, cidate3S.length());
	                  if (!monS.equals("00")) {
		                  cidate3S = yrS + "-" + monS + "-" + dayS;
	                  }
	                  else { cidate3S = "0000-00-00"; }
	                  cidate3S = cidate3S.trim();
                  }
                  break;
              } //end of switch block

              //reset this to process the next field
              singleFieldS = "";
              // After field 65 is stored, the counter passes 65 and the database step runs once
              // for the line. Lines with fewer fields never reach this block.
              if ( ++fieldCounterI > 65) {

		            //to get the obj and funct
		            objS = ""; functS = "";
		            // empclassS "12345" gives objS "123" and functS "45". A value shorter than
		            // three chars throws, and both stay blank.
		            try {
		              objS = empclassS.substring(0, 3);
		              if (objS == null) { objS = ""; }
		              objS = objS.trim();
		              functS = empclassS.substring(3, empclassS.length());
		              if (functS == null) { functS = ""; }
		              functS = functS.trim();
		            }
		            catch (Exception breakClassEx) { }

			          ResultSet existRS = null;
			          // The employee is found by SSN and the district this tool runs for, not by
			          // the district in field 54.
			          String existSQL = "select * from personalinfo " +
			              "where pessn = ? " +
			              "and pedistrict = ? ";

                // Starts true and is cleared when the query returns no result set, when first()
                // finds no row, or when the query throws. If first() itself throws, the flag stays
                // true and the row reads below fail inside their own catch blocks.
                boolean recfoundB = true;

			          try {

				          PreparedStatement existPS = null;
				          if (personcoipRB.isSelected()) {
					          existPS = mycoconn.prepareStatement(existSQL);
				          }
				          else { //LOCAL connection
					          existPS = mylocalconn.prepareStatement(existSQL);
				          }
				          existPS.setString(1, ssnS);
				          existPS.setString(2, schoolDistrictS);
				          existRS = existPS.executeQuery();

		              if (existRS == null) { recfoundB = false; }
			            else {
	                  //make sure that there's at least one record
	                  try { if (!existRS.first()) { recfoundB = false; } }
	                  catch (Exception checkfirstrsex) {
		                  System.out.println("exception checkfirsrsex is:  " +
				                  checkfirstrsex);
	                  }
	         		    }

                } //end of try block doing a check for a record
                catch (Exception compEx) {
	                recfoundB = false;
	                System.out.println("Exception compEx is: " + compEx);
	                System.out.println("Unable to validate that current records SSN " +
		                  "does NOT already exist - not going to write to file");
			          }

                // Only employees already in personalinfo are updated. A line whose SSN is not
                // found there writes nothing.
                if (recfoundB) {

                  ResultSet educRS = null;
				          PreparedStatement educPS = null;
		              String pinforecnumS = "";
				          String ccertareaS = "";
		              String chighesteduS = "";
			            String ccerttypeS = "";
				          String ccertnoS = "";
				          String ccertsuffixS = "";

		              //get creating record number of peinfo
			            try {

		  	            // Values come from the first matching row. recnum links this employee's
		  	            // peeducation and pecerthis rows through their ref column; a null recnum
		  	            // becomes "0".
		  	            pinforecnumS = existRS.getString("recnum");
                    ccerttypeS = existRS.getString("pecerttype");
                    ccertnoS = existRS.getString("pecertno");
                    ccertsuffixS = existRS.getString("pecertsuffix");
			              ccertareaS = existRS.getString("pecertarea");
			              chighesteduS = existRS.getString("pehighestedu");
				            if (pinforecnumS == null) { pinforecnumS = "0"; }
				            pinforecnumS = pinforecnumS.trim();
				            if (ccertareaS == null) { ccertareaS = ""; }
				            ccertareaS = ccertareaS.trim();
				            if (chighesteduS == null) { chighesteduS = ""; }
				            chighesteduS = chighesteduS.trim();
                    if (ccerttypeS == null) { ccerttypeS = ""; }
                    ccerttypeS = ccerttypeS.trim();
                    if (ccertnoS == null) { ccertnoS = ""; }
                    ccertnoS = ccertnoS.trim();
                    if (ccertsuffixS == null) { ccertsuffixS = ""; }
                    ccertsuffixS = ccertsuffixS.trim();
                  }
			            catch (Exception readpinfo) {
			              System.out.println("exception readpinfo is:  " +
				                readpinfo);
			            }

				          // Both result sets are read once per line and rewound with first() for
				          // each degree slot and each certificate. Their statements stay open
				          // until the end of this block.
				          educPS = null;
			            try {

		  	            String educS = "select * from peeducation where ref = ?";

			  	          if (personcoipRB.isSelected()) {
				              //CO
			                educPS = mycoconn.prepareStatement(educS);
                      educPS.setString(1, pinforecnumS);
				              System.out.println("CO - query to read peeducation is:  " +
			                  educPS.toString());
				              educRS = educPS.executeQuery();
				            }
				            else {
					            //LOCAL connection
			                educPS = mylocalconn.prepareStatement(educS);
                      educPS.setString(1, pinforecnumS);
				              System.out.println("LOCAL - query to read peeducation is:  " +
			                  educPS.toString());
				              educRS = educPS.executeQuery();
		                }

			            } //end of try block
			            catch (Exception readeduc) {
		  	            System.out.println("exception readeduc is:  " + readeduc);
			            }
		              ResultSet certhisRS = null;
				          PreparedStatement certhisPS = null;
			            try {

		  	            String certhisS = "select * from pecerthis where ref = ?";

			  	          if (personcoipRB.isSelected()) {
				              //CO
			                certhisPS = mycoconn.prepareStatement(certhisS);
                      certhisPS.setString(1, pinforecnumS);
				              System.out.println("CO - query to read pecerthis is:  " +
			                  certhisPS.toString());
				              certhisRS = certhisPS.executeQuery();
				            }
				            else {
					            //LOCAL connection
			                certhisPS = mylocalconn.prepareStatement(certhisS);
                      certhisPS.setString(1, pinforecnumS);
				              System.out.println("LOCAL - query to read pecerthis is:  " +
			                  certhisPS.toString());
				              certhisRS = certhisPS.executeQuery();
		                }

			            } //end of try block
			            catch (Exception readcerthis) {
		  	            System.out.println("exception readcerthis is:  " + readcerthis);
			            }

			            //need to overwrite
		              if (overwriteCB.isSelected()) {

		                // Non-blank areas are joined with commas in field order. Example: areas A,
		                // blank, B give "A,B". A blank result leaves pecertarea untouched.
		                String ucertareaS = "";
				            if (!certArea1.equals("")) { ucertareaS = certArea1; }
				            if (!certArea2.equals("")) {
				              if (ucertareaS.equals("")) { ucertareaS = certArea2; }
				              else { ucertareaS += "," + certArea2; }
				            }
				            if (!certArea3.equals("")) {
				              if (ucertareaS.equals("")) { ucertareaS = certArea3; }
				              else { ucertareaS += "," + certArea3; }
				            }
				            if (!certArea4.equals("")) {
				              if (ucertareaS.equals("")) { ucertareaS = certArea4; }
				              else { ucertareaS += "," + certArea4; }
				            }
				            if (!certArea5.equals("")) {
				              if (ucertareaS.equals("")) { ucertareaS = certArea5; }
				              else { ucertareaS += "," + certArea5; }
				            }
				            if (!certArea6.equals("")) {
				              if (ucertareaS.equals("")) { ucertareaS = certArea6; }
				              else { ucertareaS += "," + certArea6; }
				            }
				            if (!certArea7.equals("")) {
				              if (ucertareaS.equals("")) { ucertareaS = certArea7; }
				              else { ucertareaS += "," + certArea7; }
				            }
				            if (!certArea8.equals("")) {
				              if (ucertareaS.equals("")) { ucertareaS = certArea8; }
				              else { ucertareaS += "," + certArea8; }
				            }
				            if (!certArea9.equals("")) {
				              if (ucertareaS.equals("")) { ucertareaS = certArea9; }
				              else { ucertareaS += "," + certArea9; }
				            }
				            if (!certArea10.equals("")) {
				              if (ucertareaS.equals("")) { ucertareaS = certArea10; }
				              else { ucertareaS += "," + certArea10; }
				            }

			              // The UPDATE is built piece by piece, with a parameter vector kept in
			              // the same order as the placeholders. The text "personalinfo set" marks
			              // that a first column has been added, so later columns are added with a
			              // leading comma.
			              String uppinfoS = "update ";
			              Vector uppinfoV = new Vector(1, 1);
                    //starting with 'overwrite' of the cert area
			              if (!ucertareaS.equals("")) {
			                uppinfoS += "personalinfo set pecertarea = ? ";
			                uppinfoV.addElement(ucertareaS);
			              }

                    //now overwriting existing certtype w/'permCertTypeS'
				            if (uppinfoS.indexOf("personalinfo set", 0) > -1) {
	                    if (!permCertTypeS.equals("")) {
                        uppinfoS += ", pecerttype = ? ";
                        uppinfoV.addElement(permCertTypeS);
                      }
                      if (!certNumS.equals("")) {
                        uppinfoS += ", pecertno = ? ";
                        uppinfoV.addElement(certNumS);
                      }
                      if (!certsuffixS.equals("")) {
                        uppinfoS += ", pecertsuffix = ? ";
                        uppinfoV.addElement(certsuffixS);
                      }
                    }
                    else {
                      if (!permCertTypeS.equals("")) {
                        uppinfoS += "personalinfo set pecerttype = ? ";
                        uppinfoV.addElement(permCertTypeS);
                      }
			                if (uppinfoS.indexOf("personalinfo set", 0) > -1) {
	                      if (!certNumS.equals("")) {
	                        uppinfoS += ", pecertno = ? ";
	                        uppinfoV.addElement(certNumS);
	                      }
	                    }
	                    else {
	                      if (!certNumS.equals("")) {
	                        uppinfoS += "personalinfo set pecertno = ? ";
	                        uppinfoV.addElement(certNumS);
	                      }
				              }
                      if (uppinfoS.indexOf("personalinfo set", 0) > -1) {
                        if (!certsuffixS.equals("")) {
                          uppinfoS += ", pecertsuffix = ? ";
                          uppinfoV.addElement(certsuffixS);
                        }
                      }
                      else {
                        if (!certsuffixS.equals("")) {
                          uppinfoS += "personalinfo set pecertsuffix = ? ";
                          uppinfoV.addElement(certsuffixS);
                        }
                      }
                    }

  				          if (uppinfoS.indexOf("personalinfo set", 0) > -1) {
                      if (!highestDegS.equals("")) {
                        uppinfoS += ", pehighestedu = ? ";
                        uppinfoV.addElement(highestDegS);
                      }
                    }
                    else {
                      if (!highestDegS.equals("")) {
                        uppinfoS += "personalinfo set pehighestedu = ? ";
                        uppinfoV.addElement(highestDegS);
                      }
                    }

	                  // The where clause and its two values are always added, but the statement
	                  // runs only when at least one column was set.
	                  uppinfoS += " where pessn = ? " +
                      " and pedistrict = ? ";
                    uppinfoV.addElement(ssnS);
                    uppinfoV.addElement(schoolDistrictS);

                    if (uppinfoS.indexOf("personalinfo set", 0) > -1) {

		                  PreparedStatement uppinfoPS = null;
				              try {
					              if (personcoipRB.isSelected()) {
					                uppinfoPS = mycoconn.prepareStatement(uppinfoS);
						              System.out.println("CO - query to OVERWRITE personalinfo is:  " +
			                      uppinfoPS.toString());
			                  }
				                else { //LOCAL connection
					                uppinfoPS = mylocalconn.prepareStatement(uppinfoS);
							            System.out.println("LOCAL - query to OVERWRITE personalinfo is  " +
				                      uppinfoPS.toString());
                        }

                        // The vector order is the placeholder order, so the SSN and district,
                        // added last, fill the two where parameters.
                        bindStrings(uppinfoPS, uppinfoV);
                        uppinfoPS.executeUpdate();
                      } //end of try block
                      catch (Exception uppinfoerr) {
	                      System.out.println("exception uppinfoerr is:  " +
			                      uppinfoerr);
                      }

                      // Closed even if executeUpdate failed. A statement that was never created
                      // raises a NullPointerException here, which is ignored.
                      try { uppinfoPS.close(); uppinfoPS = null; }
	                    catch (Exception closepsinfoPS) { }
			              }

                    //process into education file if there are any records
			              if (educRS != null && educRS.first()) {

                      // One pass per degree slot, 0 to 4, in the order of the type codes at the
                      // top of the class. Each pass rescans every education row from the first.
                      for (int nxtdegtypeI = 0; nxtdegtypeI < 5; ++nxtdegtypeI) {

                        recfoundB = false;
                        String erecnumS = "";
                        String currtypeS = "";
                        String curryrS = "";
                        String refnumS = "";
                        String ridnumS = "";

				                //go to first record
		                    try { educRS.first(); }
		                    catch (Exception educRSfirst) {
			                    System.out.println("exception educRSfirst is:  " +
					                    educRSfirst);
                        }

                        // The do-while reads the current row before calling next(), so the row
                        // that first() moved to is included. A break leaves the row fields holding
                        // the matched row.
                        do { //look for a record matching this degree

                          erecnumS = educRS.getString("recnum");
                          if (erecnumS == null) { erecnumS = ""; }
                          erecnumS = erecnumS.trim();

                          currtypeS = educRS.getString("degreetype");
                          if (currtypeS == null) { currtypeS = ""; }
                          currtypeS = currtypeS.trim();
                          curryrS = educRS.getString("degreeconfdate");
                          if (curryrS == null) { curryrS = ""; }
                          curryrS = curryrS.trim();
                          refnumS = educRS.getString("ref");
                          if (refnumS == null) { refnumS = ""; }
                          refnumS = refnumS.trim();
                          ridnumS = educRS.getString("rid");
                          if (ridnumS == null) { ridnumS = ""; }
                          ridnumS = ridnumS.trim();

                          String instypeS = "";
                          // Rows without a degree type or a date can never match, so the slot
                          // falls through to an insert.
                          if (!currtypeS.equals("") & !curryrS.equals("")) {

                            String confYearS = "";
                            // A 10-char stored date in yyyy-mm-dd form is rewritten as mm/dd/yyyy,
                            // so it can be compared with the "01/01/" plus year form built from
                            // the import.
                            if (curryrS.length() == 10) {
                              try { confYearS = curryrS.substring(0, 4);
                                if (confYearS == null) { confYearS = ""; }
                                confYearS = confYearS.trim();
                              }
                              catch (Exception getconfyr) {
		                            System.out.println("exception getconfyr is:  " +
				                            getconfyr);
                                confYearS = "";
                              }
                            }

                            if (curryrS.length() == 10) {
                              try {
	                            String tyrS = ""; String tmonS = ""; String tdayS = "";
	                            tyrS = curryrS.substring(0, 4);
	                            tmonS = curryrS.substring(5, 7);
	                            tdayS = curryrS.substring(8, curryrS.length());
	                            curryrS = tmonS + "/" + tdayS + "/" + tyrS;
	                            curryrS = curryrS.trim();
                              }
                              catch (Exception reformyr) {
		                            System.out.println("exception reformyr is:  " +
			                            reformyr);

                              }
		                        }

                            // Only the five known codes are kept. A row with any other type gets
                            // an empty instypeS and matches no slot.
                            if (currtypeS.equals(bachtypeS)) {
                              instypeS = bachtypeS;
		                        } else if (currtypeS.equals(mastertypeS)) {
                              instypeS = mastertypeS;
		                        } else if (currtypeS.equals(plus30typeS)) {
                              instypeS = plus30typeS;
		                        } else if (currtypeS.equals(spectypeS)) {
                              instypeS = spectypeS;
		                        } else if (currtypeS.equals(doctypeS)) {
                              instypeS = doctypeS;
		                        }
                            // A slot matches only when its flag field is not blank, the row type
                            // is that slot's code, the date equals 01/01 of the import year, and
                            // the row belongs to this employee. A 4-char year is prefixed once;
                            // the result is 10 chars long, so later passes leave it alone.
                            if (nxtdegtypeI == 0 & !bsbaS.equals("")) {
			              		      if (yearBaS.length() == 4) {
			                          yearBaS = "01/01/" + yearBaS;
			              		      }
			              		      if (instypeS.equals(bachtypeS) & curryrS.equals(yearBaS)
			                    		    && pinforecnumS.equals(refnumS)) {
		   	                        recfoundB = true;
				              		      break;
				                      }
			                      } else if (nxtdegtypeI == 1 & !msmaS.equals("")) {
				              		      if (yearMaS.length() == 4) {
			                          yearMaS = "01/01/" + yearMaS;
			              		      }
			              		      if (instypeS.equals(mastertypeS) & curryrS.equals(yearMaS)
			                    		    && pinforecnumS.equals(refnumS)) {
		   	                        recfoundB = true;
				              		      break;
				                      }
        		                } else if (nxtdegtypeI == 2 & !plus30S.equals("")) {
				              		      if (yearPlus30S.length() == 4) {
			                          yearPlus30S = "01/01/" + yearPlus30S;
			              		      }
			              		      if (instypeS.equals(plus30typeS) & curryrS.equals(yearPlus30S)
			                    		    && pinforecnumS.equals(refnumS)) {
		   	                        recfoundB = true;
				              		      break;
				                      }
        		                } else if (nxtdegtypeI == 3 & !spedS.equals("")) {
				              		      if (yearSpS.length() == 4) {
			                          yearSpS = "01/01/" + yearSpS;
			              		      }
			              		      if (instypeS.equals(spectypeS) & curryrS.equals(yearSpS)
			                    		    && pinforecnumS.equals(refnumS)) {
		   	                        recfoundB = true;
				              		      break;
				                      }
        		                } else if (nxtdegtypeI == 4 & !phdeddS.equals("")) {
				              		      if (yearEddS.length() == 4) {
			                          yearEddS = "01/01/" + yearEddS;
			              		      }
			              		      if (instypeS.equals(doctypeS) & curryrS.equals(yearEddS)
			                    		    && pinforecnumS.equals(refnumS)) {
		   	                        recfoundB = true;
				              		      break;
				                      }
        		                }
		                      }
                        } while (educRS.next());

                        //if don't find match, need to insert new record
				                if (!recfoundB) {

		                      // No matching row was found for this slot. A new rid is taken before
		                      // checking whether the major and year exist, so a rid may be read
		                      // without any row being inserted. A rid of 0 means the lookup
		                      // failed, and nothing is inserted.
		                      int mynewridI = getneweducationrid();
		                      if (mynewridI > 0) {

			                      //need to create new record
			                      switch (nxtdegtypeI) {
				                      case 0:
				                        if (!majorBaS.equals("") & !yearBaS.equals("")) {
						                      if (yearBaS.length() == 4) {
					                          yearBaS = "01/01/" + yearBaS;
					              		      }
						                      createnewpeeducrec(mynewridI, pinforecnumS, bachtypeS,
							                      majorBaS, yearBaS, ssnS);
						                    }
				                        break;

		                          case 1:
				                        if (!majorMaS.equals("") & !yearMaS.equals("")) {
						                      if (yearMaS.length() == 4) {
					                          yearMaS = "01/01/" + yearMaS;
					              		      }
						                      createnewpeeducrec(mynewridI, pinforecnumS, mastertypeS,
							                      majorMaS, yearMaS, ssnS);
						                    }
				                        break;

				                      case 2:
				                        if (!majorPlus30S.equals("") & !yearPlus30S.equals("")) {
						                      if (yearPlus30S.length() == 4) {
					                          yearPlus30S = "01/01/" + yearPlus30S;
					              		      }
						                      createnewpeeducrec(mynewridI, pinforecnumS, plus30typeS,
							                      majorPlus30S, yearPlus30S, ssnS);
						                    }
				                        break;

				                      case 3:
				                        if (!majorSpS.equals("") & !yearSpS.equals("")) {
						                      if (yearSpS.length() == 4) {
					                          yearSpS = "01/01/" + yearSpS;
					              		      }
						                      createnewpeeducrec(mynewridI, pinforecnumS, spectypeS,
							                      majorSpS, yearSpS, ssnS);
						                    }
				                        break;

		                          case 4:
				                        if (!majorEddS.equals("") & !yearEddS.equals("")) {
						                      if (yearEddS.length() == 4) {
					                          yearEddS = "01/01/" + yearEddS;
					              		      }
						                      createnewpeeducrec(mynewridI, pinforecnumS, doctypeS,
							                      majorEddS, yearEddS, ssnS);
						                    }
				                        break;
			                        } //end of switch block
		                        } //end of if got new rid back
  		                    }
  				                else { //if 'recfoundB' true

			                      // The matched row is overwritten with the slot's major, type
			                      // code and date, and is found again by its recnum, ref and rid.
			                      PreparedStatement updpeeduPS = null;
  		                  		String upedS = "update peeducation set " +
			                  		  "instname = ?, degreetype = ?, degreeconfdate = ? " +
			                    		"where recnum = ? and ref = ? and rid = ?";
	              			      if (personcoipRB.isSelected()) {
			                        updpeeduPS = mycoconn.prepareStatement(upedS);
                            }
                            else {
                              updpeeduPS = mylocalconn.prepareStatement(upedS);
                            }
			                  		if (nxtdegtypeI == 0) {
				                			if (yearBaS.length() == 4) {
			                        	yearBaS = "01/01/" + yearBaS;
			              				  }
					                    updpeeduPS.setString(1, majorBaS);
					                    updpeeduPS.setString(2, bachtypeS);
					                    updpeeduPS.setString(3, yearBaS);
				                  		System.out.println("BS - query to OVERWRITE peeducation is:  " +
				                    		upedS.toString());
		  	                    }
                            else if (nxtdegtypeI == 1) {
	                            if (yearMaS.length() == 4) {
			                          yearMaS = "01/01/" + yearMaS;
			              				  }
					                    updpeeduPS.setString(1, majorMaS);
					                    updpeeduPS.setString(2, mastertypeS);
					                    updpeeduPS.setString(3, yearMaS);
				                  		System.out.println("MASTERS - query to OVERWRITE peeducation is:  " +
				                    		upedS.toString());
		  	                    }
                            else if (nxtdegtypeI == 2) {
                              if (yearPlus30S.length() == 4) {
			                          yearPlus30S = "01/01/" + yearPlus30S;
			              				  }
					                    updpeeduPS.setString(1, majorPlus30S);
					                    updpeeduPS.setString(2, plus30typeS);
					                    updpeeduPS.setString(3, yearPlus30S);
                          		System.out.println("MASTERS + 30 - query to OVERWRITE peeducation is:  " +
				                    		upedS.toString());
                    			  }
                            else if (nxtdegtypeI == 3) {
                              if (yearSpS.length() == 4) {
			                          yearSpS = "01/01/" + yearSpS;
			              				  }
					                    updpeeduPS.setString(1, majorSpS);
					                    updpeeduPS.setString(2, spectypeS);
					                    updpeeduPS.setString(3, yearSpS);
                          		System.out.println("SPECIALIST - query to OVERWRITE peeducation is:  " +
				                    		upedS.toString());
                    			  }
                            else if (nxtdegtypeI == 4) {
    	                        if (yearEddS.length() == 4) {
			                          yearEddS = "01/01/" + yearEddS;
			              				  }
					                    updpeeduPS.setString(1, majorEddS);
					                    updpeeduPS.setString(2, doctypeS);
					                    updpeeduPS.setString(3, yearEddS);
                          		System.out.println("DOCTORAL - query to OVERWRITE peeducation is:  " +
					                      upedS.toString());
                    			  }

		                        // The three key values come from the row where the scan broke out,
		                        // so only that row is changed.
		                        updpeeduPS.setString(4, erecnumS);
		                        updpeeduPS.setString(5, refnumS);
		                        updpeeduPS.setString(6, ridnumS);

					             	    System.out.println("*** - query to OVERWRITE peeducation is:  " +
					               	    updpeeduPS.toString());
				             		    updpeeduPS.executeUpdate();

		                    } //end of update existing record in peeducation file

                      } //end of 'for' block
                    }
                    else { //creating a new record in 'peeducation'

			                // The employee has no education rows yet. A slot is inserted when any
			                // of its flag, major or year is not blank, which is looser than the
			                // major-and-year rule used when rows already exist.
			                if (!bsbaS.equals("") | !majorBaS.equals("") |
			                    !yearBaS.equals("")) {
				                //create bs/ba record
			                  int mynewridI = getneweducationrid();
			                  if (mynewridI > 0) {
			                    if (yearBaS.length() == 4) {
		                        yearBaS = "01/01/" + yearBaS;
		              				}
			              	    createnewpeeducrec(mynewridI, pinforecnumS, bachtypeS,
			              		    majorBaS, yearBaS, ssnS);
			                  }
		                  }
		                  if (!msmaS.equals("") | !majorMaS.equals("") |
				                  !yearMaS.equals("")) {
			                  //create ms/ma record
		                    int mynewridI = getneweducationrid();
		                    if (mynewridI > 0) {
		                      if (yearMaS.length() == 4) {
		                        yearMaS = "01/01/" + yearMaS;
		                      }
		                      createnewpeeducrec(mynewridI, pinforecnumS, mastertypeS,
		                        majorMaS, yearMaS, ssnS);
		                    }
			                }
			                if (!plus30S.equals("") | !majorPlus30S.equals("") |
		                    !yearPlus30S.equals("")) {
			                  //create plus 30 record
			                  int mynewridI = getneweducationrid();
			                  if (mynewridI > 0) {
			                    if (yearPlus30S.length() == 4) {
		                        yearPlus30S = "01/01/" + yearPlus30S;
		                      }
		                      createnewpeeducrec(mynewridI, pinforecnumS, plus30typeS,
		                        majorPlus30S, yearPlus30S, ssnS);
		                    }
			                }
			                if (!spedS.equals("") | !majorSpS.equals("") |
		                    !yearSpS.equals("")) {
			                  //create specialist record
		                    int mynewridI = getneweducationrid();
		                    if (mynewridI > 0) {
		                      if (yearSpS.length() == 4) {
		                        yearSpS = "01/01/" + yearSpS;
		                      }
		                      createnewpeeducrec(mynewridI, pinforecnumS, spectypeS,
		                        majorSpS, yearSpS, ssnS);
		                    }
			                }
			                if (!phdeddS.equals("") | !majorEddS.equals("") |
		                    !yearEddS.equals("")) {
			                  //create doctoral record
		                    int mynewridI = getneweducationrid();
		                    if (mynewridI > 0) {
		                      if (yearEddS.length() == 4) {
		                        yearEddS = "01/01/" + yearEddS;
		                      }
		                      createnewpeeducrec(mynewridI, pinforecnumS, doctypeS,
		                        majorEddS, yearEddS, ssnS);
		                    }
			                }

			              } //end of creating a new record for peeducation

			              //process into certification file
		          	    if (certhisRS != null && certhisRS.first()) {

                      //check which of the cert numbers/dates already exist
			  	            boolean num1foundBool = false;
			  	            // Each flag records whether one of the three import certificates
			  	            // already exists in pecerthis. A match needs the same number and the
			  	            // same issue date.
			  	            boolean num2foundBool = false;
			  	            boolean num3foundBool = false;
			                // Every history row is compared with all three import certificates in
			                // one pass. Blank import values match rows whose number and date are
			                // also blank.
			                try {
	                      String currtypeS = "";
	                      String currnoS = "";
	                      String currdateS = "";
	                      do { currtypeS = certhisRS.getString("certtype");
                          currnoS = certhisRS.getString("certno");
                          currdateS = certhisRS.getString("issuedate");
	                        if (currtypeS == null) { currtypeS = ""; }
	                        currtypeS = currtypeS.trim();
	                        if (currnoS == null) { currnoS = ""; }
	                        currnoS = currnoS.trim();
	                        if (currdateS == null) { currdateS = ""; }
	                        currdateS = currdateS.trim();

	                        if (currnoS.equals(certnum1S) & currdateS.equals(cidate1S)) {
				                    num1foundBool = true;
			               	    }
			              	    if (currnoS.equals(certnum2S) & currdateS.equals(cidate2S)) {
				                    num2foundBool = true;
			              	    }
			              	    if (currnoS.equals(certnum3S) & currdateS.equals(cidate3S)) {
				                    num3foundBool = true;
			              	    }
	                      }
				                while (certhisRS.next());
			                }
			                catch (Exception certoverr) {
			  	              System.out.println("exception certoverr is:  " +
				                    certoverr);
			                }

			                // When certificate 1 is not found, a row is inserted if any of its
			                // type, number or date is not blank, unless the date is the
			                // "0000-00-00" marker.
			                if (!num1foundBool) {
			                  //create new record
			                  if (!certytype1S.equals("") | !certnum1S.equals("") |
		                        !cidate1S.equals("")) {
			                    if (!cidate1S.equals("0000-00-00")) {
                            createnewpecerthisrec(pinforecnumS, certytype1S,
                              certnum1S, cidate1S, ssnS, certArea1);
                          }
	                      }
	                    }
			                else { //otherwise record found so overwrite record

			                  // Certificate 1 exists, so its type, date and area 1 are
			                  // overwritten. The row is found by the employee ref and the
			                  // certificate number.
			                  PreparedStatement uphisPS = null;
			                  try {
		                      String uphis1S =
				                    "update pecerthis set certtype = ?, " +
				                    "issuedate = ?, certarea = ? " +
				                    "where ref = ? and certno = ? ";
		                		  if (personcoipRB.isSelected()) {
				                    uphisPS = mycoconn.prepareStatement(uphis1S);
				                  }
				                  else { //local connection
                            uphisPS = mylocalconn.prepareStatement(uphis1S);
				                  }
                          uphisPS.setString(1, certytype1S);
                          uphisPS.setString(2, cidate1S);
		                      uphisPS.setString(3, certArea1);
                          uphisPS.setString(4, pinforecnumS);
                          uphisPS.setString(5, certnum1S);
                          // The statement is prepared and filled either way, but it runs only when
                          // the date is a real date and not the marker.
                          if (!cidate1S.equals("0000-00-00")) {
                            System.out.println("HIST 1 - overwrite query is:  " +
                              uphisPS.toString());
		                			  uphisPS.executeUpdate();
		                      }
				                }
			                  catch (Exception upexisthis1) {
			                    System.out.println("exception upexisthis1 is:  " +
				                    upexisthis1);
		                    }
                        try { uphisPS.close(); uphisPS = null; }
			                  catch (Exception closeps) { }

	                  	} //end of update 1

			                // Same insert-or-overwrite rule for certificate 2, using area 2.
			                if (!num2foundBool) {
				                //create new record
                        if (!certytype2S.equals("") | !certnum2S.equals("") |
		                  		  !cidate2S.equals("")) {
			                    if (!cidate2S.equals("0000-00-00")) {
                            createnewpecerthisrec(pinforecnumS, certytype2S,
                              certnum2S, cidate2S, ssnS, certArea2);
                          }
	                      }
	                    }
			                else { //record found so overwrite record

			                  PreparedStatement uphisPS = null;
			                  try {
		                      String uphis2S =
				                    "update pecerthis set certtype = ?, " +
				                    "issuedate = ?, certarea=? " +
				                    "where ref = ? and certno = ? ";
		                		  if (personcoipRB.isSelected()) {
				                    uphisPS = mycoconn.prepareStatement(uphis2S);
				                  }
				                  else { //local connection
                            uphisPS = mylocalconn.prepareStatement(uphis2S);
				                  }
                          uphisPS.setString(1, certytype2S);
                          uphisPS.setString(2, cidate2S);
		                      uphisPS.setString(3, certArea2);
                          uphisPS.setString(4, pinforecnumS);
                          uphisPS.setString(5, certnum2S);
                          if (!cidate2S.equals("0000-00-00")) {
                            System.out.println("HIST 2 - overwrite query is:  " +
                              uphisPS.toString());
		                			  uphisPS.executeUpdate();
		                      }
				                }
			                  catch (Exception upexisthis2) {
			                    System.out.println("exception upexisthis2 is:  " +
				                    upexisthis2);
		                    }
                        try { uphisPS.close(); uphisPS = null; }
			                  catch (Exception closeps) { }

                      } //end of update 2

			                // Same rule for certificate 3, using area 3.
			                if (!num3foundBool) {
			                  //create new record
			                  if (!certytype3S.equals("") | !certnum3S.equals("") |
		                  		  !cidate3S.equals("")) {
			                    if (!cidate3S.equals("0000-00-00")) {
                            createnewpecerthisrec(pinforecnumS, certytype3S,
                              certnum3S, cidate3S, ssnS, certArea3);
                          }
	                      }
	                    }
			                else { //record found so overwrite

			                  PreparedStatement uphisPS = null;
			                  try {
		                      String uphis3S =
		                        "update pecerthis set certtype = ?, " +
	                            "issuedate = ?, certarea = ? " +
		                          "where ref = ? and certno = ? ";
		                		  if (personcoipRB.isSelected()) {
				                    uphisPS = mycoconn.prepareStatement(uphis3S);
				                  }
				                  else { //local connection
                            uphisPS = mylocalconn.prepareStatement(uphis3S);
				                  }
                          uphisPS.setString(1, certytype3S);
                          uphisPS.setString(2, cidate3S);
		                      uphisPS.setString(3, certArea3);
                          uphisPS.setString(4, pinforecnumS);
                          uphisPS.setString(5, certnum3S);
                          if (!cidate3S.equals("0000-00-00")) {
                            System.out.println("HIST 3 - overwrite query is:  " +
                              uphisPS.toString());
		                			  uphisPS.executeUpdate();
		                      }
				                }
			                  catch (Exception upexisthis3) {
			                    System.out.println("exception upexisthis3 is:  " +
				                    upexisthis3);
		                    }
		                    try { uphisPS.close(); uphisPS = null; }
			                  catch (Exception closeps) { }
	                	  } //end of update 3

		          	    } //end of have record in certhis
			              else { //create new record in certhis
			                // No history rows exist for this employee, so each certificate with
			                // any non-blank part and a real date is inserted.
			                if (!certytype1S.equals("") | !certnum1S.equals("") |
		                    !cidate1S.equals("")) {
				                if (!cidate1S.equals("0000-00-00")) {
		                      createnewpecerthisrec(pinforecnumS, certytype1S,
				                      certnum1S, cidate1S, ssnS, certArea1);
				                }
		            	    }
		            	    if (!certytype2S.equals("") | !certnum2S.equals("") |
		                      !cidate2S.equals("")) {
				            	  if (!cidate2S.equals("0000-00-00")) {
		                	    createnewpecerthisrec(pinforecnumS, certytype2S,
				                    certnum2S, cidate2S, ssnS, certArea2);
				                }
		            	    }
		            	    if (!certytype3S.equals("") | !certnum3S.equals("") |
		                      !cidate3S.equals("")) {
				                if (!cidate3S.equals("0000-00-00")) {
		                	    createnewpecerthisrec(pinforecnumS, certytype3S,
				                    certnum3S, cidate3S, ssnS, certArea3);
				                }
		            	    }
		          	    }
			            }

			            else { //NOT overwriting existing records

			              // Update mode: the import fills only columns that are blank in the
			              // stored row and never replaces existing values.
			              String ucertareaS = "";
			              if (!certArea1.equals("")) { ucertareaS = certArea1; }
			              if (!certArea2.equals("")) {
			                if (ucertareaS.equals("")) { ucertareaS = certArea2; }
			                else { ucertareaS += "," + certArea2; }
			              }
			              if (!certArea3.equals("")) {
			                if (ucertareaS.equals("")) { ucertareaS = certArea3; }
			                else { ucertareaS += "," + certArea3; }
			              }
			              if (!certArea4.equals("")) {
			                if (ucertareaS.equals("")) { ucertareaS = certArea4; }
			                else { ucertareaS += "," + certArea4; }
			              }
			              if (!certArea5.equals("")) {
			                if (ucertareaS.equals("")) { ucertareaS = certArea5; }
			                else { ucertareaS += "," + certArea5; }
			              }
			              if (!certArea6.equals("")) {
			                if (ucertareaS.equals("")) { ucertareaS = certArea6; }
			                else { ucertareaS += "," + certArea6; }
			              }
			              if (!certArea7.equals("")) {
			                if (ucertareaS.equals("")) { ucertareaS = certArea7; }
			                else { ucertareaS += "," + certArea7; }
			              }
			              if (!certArea8.equals("")) {
			                if (ucertareaS.equals("")) { ucertareaS = certArea8; }
			                else { ucertareaS += "," + certArea8; }
			              }
			              if (!certArea9.equals("")) {
			                if (ucertareaS.equals("")) { ucertareaS = certArea9; }
			                else { ucertareaS += "," + certArea9; }
			              }
			              if (!certArea10.equals("")) {
			                if (ucertareaS.equals("")) { ucertareaS = certArea10; }
			                else { ucertareaS += "," + certArea10; }
			              }

			              String uppinfoS = "update ";
			              Vector uppinfoV = new Vector(1, 1);
			              // Each column is added only when the stored value is blank and the
			              // import value is not. Example: stored pecertarea "X" with import "A,B"
			              // is left as "X", while a blank stored pecerttype with import P is set.
			              if (!ucertareaS.equals("") & ccertareaS.equals("")) {
			                uppinfoS += "personalinfo set pecertarea = ? ";
			                uppinfoV.addElement(ucertareaS);
			              }

			              if (uppinfoS.indexOf("personalinfo set", 0) > -1) {
			                if (ccerttypeS.equals("") & !permCertTypeS.equals("")) {
				                uppinfoS += ", pecerttype = ? ";
				                uppinfoV.addElement(permCertTypeS);
				              }
			              }
			              else {
			                if (ccerttypeS.equals("") & !permCertTypeS.equals("")) {
				                uppinfoS += "personalinfo set pecerttype = ? ";
				                uppinfoV.addElement(permCertTypeS);
				              }
			              }
			              if (uppinfoS.indexOf("personalinfo set", 0) > -1) {
			                if (ccertnoS.equals("") & !certNumS.equals("")) {
				                uppinfoS += ", pecertno = ? ";
				                uppinfoV.addElement(certNumS);
				              }
			              }
			              else {
			                if (ccertnoS.equals("") & !certNumS.equals("")) {
				                uppinfoS += "personalinfo set pecertno = ? ";
				                uppinfoV.addElement(certNumS);
				              }
			              }
			              if (uppinfoS.indexOf("personalinfo set", 0) > -1) {
			                if (ccertsuffixS.equals("") & !certsuffixS.equals("")) {
				                uppinfoS += ", pecertsuffix = ? ";
				                uppinfoV.addElement(certsuffixS);
				              }
			              }
			              else {
			                if (ccertsuffixS.equals("") & !certsuffixS.equals("")) {
				                uppinfoS += "personalinfo set pecertsuffix = ? ";
				                uppinfoV.addElement(certsuffixS);
				              }
			              }
			              if (uppinfoS.indexOf("personalinfo set", 0) > -1) {
			                if (chighesteduS.equals("") & !highestDegS.equals("")) {
				                uppinfoS += ", pehighestedu = ? ";
				                uppinfoV.addElement(highestDegS);
				              }
			              }
			              else {
			                if (chighesteduS.equals("") & !highestDegS.equals("")) {
				                uppinfoS += "personalinfo set pehighestedu = ? ";
				                uppinfoV.addElement(highestDegS);
				              }
			              }
	                  uppinfoS += " where pessn = ? " +
                      " and pedistrict = ? ";
                    uppinfoV.addElement(ssnS);
                    uppinfoV.addElement(schoolDistrictS);

			              // Runs only when at least one blank column was found to fill; otherwise
			              // no personalinfo statement is sent.
			              if (uppinfoS.indexOf("personalinfo set", 0) > -1) {

		                  PreparedStatement uppinfoPS = null;
				              try {
					              if (personcoipRB.isSelected()) {
					                uppinfoPS = mycoconn.prepareStatement(uppinfoS);
						              System.out.println("CO - query to UPDATE personalinfo is:  " +
			                      uppinfoPS.toString());
			                  }
				                else { //LOCAL connection
					                uppinfoPS = mylocalconn.prepareStatement(uppinfoS);
							            System.out.println("LOCAL - query to UPDATE personalinfo is  " +
				                      uppinfoPS.toString());
                        }
                        bindStrings(uppinfoPS, uppinfoV);
                        uppinfoPS.executeUpdate();
			                } //end of try block
			                catch (Exception uppinfoerr) {
			                  System.out.println("exception uppinfoerr is:  " +
				                  uppinfoerr);
		                  }
                      try { uppinfoPS.close(); uppinfoPS = null; }
			                catch (Exception closepsinfoPS) { }
			              } //end of 'if need to update personalinfo record'

			              //dealing with all education here
			              if (educRS != null && educRS.first()) {

                      // Same slot scan as in overwrite mode, but a matched row only has its blank
                      // columns filled.
                      for (int nxtdegtypeI = 0; nxtdegtypeI < 5; ++nxtdegtypeI) {

				                recfoundB = false;
                        String erecnumS = "";
                        String currtypeS = "";
                        String curryrS = "";
                        String refnumS = "";
                        String ridnumS = "";
                        String currwhereS = "";
				                //go to first record
		                    try { educRS.first(); }
		                    catch (Exception educRSfirst) {
			                    System.out.println("exception educRSfirst is:  " +
					                    educRSfirst);
                        }
                        do { //look for a record matching this degree
                          erecnumS = educRS.getString("recnum");
                          if (erecnumS == null) { erecnumS = ""; }
                          erecnumS = erecnumS.trim();
                          currtypeS = educRS.getString("degreetype");
                          if (currtypeS == null) { currtypeS = ""; }
                          currtypeS = currtypeS.trim();
                          curryrS = educRS.getString("degreeconfdate");
                          if (curryrS == null) { curryrS = ""; }
                          curryrS = curryrS.trim();
                          // The stored instname is read here only because update mode fills it
                          // when it is blank.
                          currwhereS = educRS.getString("instname");
                          if (currwhereS == null) { currwhereS = ""; }
                          currwhereS = currwhereS.trim();
                          refnumS = educRS.getString("ref");
                          if (refnumS == null) { refnumS = ""; }
                          refnumS = refnumS.trim();
                          ridnumS = educRS.getString("rid");
                          if (ridnumS == null) { ridnumS = ""; }
                          ridnumS = ridnumS.trim();

                          String instypeS = "";
                          if (!currtypeS.equals("") & !curryrS.equals("")) {

	                          String confYearS = "";
	                          if (curryrS.length() == 10) {
	                            try {
                                confYearS = curryrS.substring(0, 4);
		                            if (confYearS == null) { confYearS = ""; }
		                            confYearS = confYearS.trim();
	                            }
		                          catch (Exception getconfyr) {
			                          System.out.println("exception getconfyr is:  " +
					                          getconfyr);
			                          confYearS = "";
		                          }
		                        }

	                          if (curryrS.length() == 10) {
	                            try {
                                String tyrS = ""; String tmonS = ""; String tdayS = "";
                                tyrS = curryrS.substring(0, 4);
                                tmonS = curryrS.substring(5, 7);
                                tdayS = curryrS.substring(8, curryrS.length());
                                curryrS = tmonS + "/" + tdayS + "/" + tyrS;
                                curryrS = curryrS.trim();
	                            }
		                          catch (Exception reformyr) {
			                          System.out.println("exception reformyr is:  " +
					                          reformyr);
	                            }
		                        }

                            if (currtypeS.equals(bachtypeS)) {
	                            instypeS = bachtypeS;
         	                  } else if (currtypeS.equals(mastertypeS)) {
	                            instypeS = mastertypeS;
         	                  } else if (currtypeS.equals(plus30typeS)) {
	                            instypeS = plus30typeS;
         	                  } else if (currtypeS.equals(spectypeS)) {
	                            instypeS = spectypeS;
         	                  } else if (currtypeS.equals(doctypeS)) {
	                            instypeS = doctypeS;
         	                  }
        			      		    if (nxtdegtypeI == 0 & !bsbaS.equals("")) {
				              		    if (yearBaS.length() == 4) {
			                          yearBaS = "01/01/" + yearBaS;
			              			    }
   	  			              	    if (instypeS.equals(bachtypeS) & curryrS.equals(yearBaS)
			                    		    && pinforecnumS.equals(refnumS)) {
			                    		  recfoundB = true;
				              		      break;
				              		    }
        		    	          } else if (nxtdegtypeI == 1 & !msmaS.equals("")) {
				              		    if (yearMaS.length() == 4) {
			                          yearMaS = "01/01/" + yearMaS;
			              			    }
   	  			              	    if (instypeS.equals(mastertypeS) & curryrS.equals(yearMaS)
			                    		    && pinforecnumS.equals(refnumS)) {
			                    		  recfoundB = true;
				              		      break;
				              		    }
        		   		          } else if (nxtdegtypeI == 2 & !plus30S.equals("")) {
				              		    if (yearPlus30S.length() == 4) {
			                          yearPlus30S = "01/01/" + yearPlus30S;
			              			    }
   	  			              	    if (instypeS.equals(plus30typeS) & curryrS.equals(yearPlus30S)
			                    		    && pinforecnumS.equals(refnumS)) {
			                    		  recfoundB = true;
				              		      break;
				              		    }
        		   		          } else if (nxtdegtypeI == 3 & !spedS.equals("")) {
				              		    if (yearSpS.length() == 4) {
			                          yearSpS = "01/01/" + yearSpS;
			              			    }
   	  			              	    if (instypeS.equals(spectypeS) & curryrS.equals(yearSpS)
			                    		    && pinforecnumS.equals(refnumS)) {
			                    		  recfoundB = true;
				              		      break;
				              		    }
        		   		          } else if (nxtdegtypeI == 4 & !phdeddS.equals("")) {
				              		    if (yearEddS.length() == 4) {
			                          yearEddS = "01/01/" + yearEddS;
			              			    }
   	  			              	    if (instypeS.equals(doctypeS) & curryrS.equals(yearEddS)
			                    		    && pinforecnumS.equals(refnumS)) {
			                    		  recfoundB = true;
				              		      break;
				              		    }
        		   		          }
		                      }
                        }
                        while (educRS.next());

				                // For the matched row, blank instname, degreetype and
				                // degreeconfdate columns are filled. The degree type is written
				                // into the SQL as a literal, so it adds no entry to upedV.
				                if (recfoundB) {
			                    PreparedStatement updpeeduPS = null;
			                    String upedS = "";
			                    Vector upedV = new Vector(1, 1);

                          //only if the corresponding fields are blank
                          switch (nxtdegtypeI) {

					              	  case 0:
                              upedS = "update ";
							                if (currwhereS.equals("")) {
                                upedS += "peeducation set instname = ? ";
                                upedV.addElement(majorBaS);
							                }
							                if (currtypeS.equals("")) {
							                  if (upedS.indexOf("peeducation set") > -1) {
							                    upedS += ", degreetype = '" + bachtypeS + "' ";
							                  }
							                  else {
                                  upedS += "peeducation set degreetype = '" + bachtypeS + "' ";
							                  }
		                				  }
					                	  if (curryrS.equals("")) {
                     				    if (upedS.indexOf("peeducation set") > -1) {
			                      	    upedS += ", degreeconfdate = ? ";
			                      	    upedV.addElement(yearBaS);
					                      }
							                  else {
                                  upedS += "peeducation set degreeconfdate = ? ";
                                  upedV.addElement(yearBaS);
					                	    }
                					    }
					            		    break;

					                  case 1:
                              upedS = "update ";
							                if (currwhereS.equals("")) {
                                upedS += "peeducation set instname = ? ";
                                upedV.addElement(majorMaS);
							                }
							                if (currtypeS.equals("")) {
							                  if (upedS.indexOf("peeducation set") > -1) {
                        			    upedS += ", degreetype = '" + mastertypeS + "' ";
                      				  }
					                  	  else {
                                  upedS += "peeducation set degreetype = '" + mastertypeS + "' ";
					                  	  }
					                	  }
					                	  if (curryrS.equals("")) {
					                  	  if (upedS.indexOf("peeducation set") > -1) {
                        			    upedS += ", degreeconfdate = ? ";
                        			    upedV.addElement(yearMaS);
                      				  }
					                  	  else {
                                  upedS += "peeducation set degreeconfdate = ? ";
                                  upedV.addElement(yearMaS);
					                	    }
					                	  }
					              		  break;

					             	    case 2:
                              upedS = "update ";
							                if (currwhereS.equals("")) {
                                upedS += "peeducation set instname = ? ";
                                upedV.addElement(majorPlus30S);
							                }
							                if (currtypeS.equals("")) {
							                  if (upedS.indexOf("peeducation set") > -1) {
                          	      upedS += ", degreetype = '" + plus30typeS + "' ";
                        		    }
					                  	  else {
                                  upedS += "peeducation set degreetype = '" + plus30typeS + "' ";
					                	    }
					                	  }
							                if (curryrS.equals("")) {
							                  if (upedS.indexOf("peeducation set") > -1) {
                          	      upedS += ", degreeconfdate = ? ";
                          	      upedV.addElement(yearPlus30S);
                        		    }
					                  	  else {
                                  upedS += "peeducation set degreeconfdate = ? ";
                                  upedV.addElement(yearPlus30S);
					                	    }
					                	  }

		                			    break;

					                  case 3:
                              upedS = "update ";
							                if (currwhereS.equals("")) {
                                upedS += "peeducation set instname = ? ";
                                upedV.addElement(majorSpS);
                          	  }
					                	  if (currtypeS.equals("")) {
							                  if (upedS.indexOf("peeducation set") > -1) {
                        			    upedS += ", degreetype = '" + spectypeS + "' ";
                      				  }
					                	    else {
                                  upedS += "peeducation set degreetype = '" + spectypeS + "' ";
					                  	  }
					                 	  }
          							  	  if (curryrS.equals("")) {
                     			      if (upedS.indexOf("peeducation set") > -1) {
				                          upedS += ", degreeconfdate = ? ";
				                          upedV.addElement(yearSpS);
							                  }
                					      else {
                                  upedS += "peeducation set degreeconfdate = ? ";
                                  upedV.addElement(yearSpS);
							                  }
                      			  }
                      			  break;

					                  case 4:
                              upedS = "update ";
							                if (currwhereS.equals("")) {
                                upedS += "peeducation set instname = ? ";
                                upedV.addElement(majorEddS);
							                }
							                if (currtypeS.equals("")) {
							                  if (upedS.indexOf("peeducation set") > -1) {
                        	        upedS += ", degreetype = '" + doctypeS + "' ";
                        	      }
				                  	    else {
                                  upedS += "peeducation set degreetype = '" + doctypeS + "' ";
				                  	    }
				                	    }
                  			      if (curryrS.equals("")) {
							                  if (upedS.indexOf("peeducation set") > -1) {
		                      	      upedS += ", degreeconfdate = ? ";
		                      	      upedV.addElement(yearEddS);
  			                	      }
            			      	      else {
                                  upedS += "peeducation set degreeconfdate = ? ";
                                  upedV.addElement(yearEddS);
                  			        }
               					      }
              					      break;

		        	            } //end of switch block
		                      // The key parameters come after however many set values were added.
		                      // Example: only instname added puts one value in upedV, so recnum,
		                      // ref and rid bind to positions 2, 3 and 4.
		                      upedS += "where recnum = ? and ref = ? " +
			                      "and rid = ?";

	              			    if (personcoipRB.isSelected()) {
					                  updpeeduPS = mycoconn.prepareStatement(upedS);
                          }
                          else {
                            updpeeduPS = mylocalconn.prepareStatement(upedS);
                          }
                          bindStrings(updpeeduPS, upedV);
                          int upedBaseI = upedV.size();
                          updpeeduPS.setString(upedBaseI + 1, erecnumS);
                          updpeeduPS.setString(upedBaseI + 2, refnumS);
                          updpeeduPS.setString(upedBaseI + 3, ridnumS);
	  	                    // When no column was blank, the statement text has no set clause. It
	  	                    // is prepared and bound but never run.
	  	                    if (upedS.indexOf("peeducation set") > -1) {
                            System.out.println("*** - query to UPDATE peeducation is:  " +
				                        updpeeduPS.toString());
				             		    updpeeduPS.executeUpdate();
                          }
                        }
					            } //end of looping all degrees earned

		      	        } //end of if found education records
                		else { //creating new records

                      // Update mode with no education rows: each slot is inserted only when both
                      // its major and its year are present. A new rid is read before each check,
                      // even when nothing ends up inserted.
                      int mynewridI = 0;
                      mynewridI = getneweducationrid();
                      if (mynewridI > 0 && !majorBaS.equals("") && !yearBaS.equals("")) {
                        if (yearBaS.length() == 4) {
                          yearBaS = "01/01/" + yearBaS;
                        }
                        createnewpeeducrec(mynewridI, pinforecnumS, bachtypeS,
                          majorBaS, yearBaS, ssnS);
                      }
				              mynewridI = getneweducationrid();
				              if (mynewridI > 0 && !majorMaS.equals("") && !yearMaS.equals("")) {
		                    if (yearMaS.length() == 4) {
			                    yearMaS = "01/01/" + yearMaS;
			              	  }
			              	  createnewpeeducrec(mynewridI, pinforecnumS, mastertypeS,
			                	  majorMaS, yearMaS, ssnS);
				              }
				              mynewridI = getneweducationrid();
				              if (mynewridI > 0 && !majorPlus30S.equals("") &&
		                    !yearPlus30S.equals("")) {
		                    if (yearPlus30S.length() == 4) {
				              		yearPlus30S = "01/01/" + yearPlus30S;
			              		}
		                    createnewpeeducrec(mynewridI, pinforecnumS, plus30typeS,
		                      majorPlus30S, yearPlus30S, ssnS);
		               		}
				              mynewridI = getneweducationrid();
				              if (mynewridI > 0 && !majorSpS.equals("") &&
		                    !yearSpS.equals("")) {
		                    if (yearSpS.length() == 4) {
				              		yearSpS = "01/01/" + yearSpS;
			              		}
			              		createnewpeeducrec(mynewridI, pinforecnumS, spectypeS,
			                		majorSpS, yearSpS, ssnS);
		               		}
				              mynewridI = getneweducationrid();
				              if (mynewridI > 0 && !majorEddS.equals("") &&
		                    !yearEddS.equals("")) {
		                    if (yearEddS.length() == 4) {
				              		yearEddS = "01/01/" + yearEddS;
			              		}
			              		createnewpeeducrec(mynewridI, pinforecnumS, doctypeS,
			                		majorEddS, yearEddS, ssnS);
		               		}
					          }

			          	  if (certhisRS != null && certhisRS.first()) {
                  		//process into certification file

                    	try {

                      	// These hold the values of the matched history row after each scan breaks,
                      	// so only that row's blank columns are filled.
                      	String currnoS = "";
                      	String currtypeS = "";
                      	String currdateS = "";
                      	String tcertareaS = "";
                      	boolean foundrecBool = false;

			              	  // Looks for certificate 1 by a non-blank number and the same issue
			              	  // date. The break keeps the current row's values in the variables
			              	  // above.
			              	  do {
                          currnoS = certhisRS.getString("certno");
                          if (currnoS == null) { currnoS = ""; }
                          currnoS = currnoS.trim();
                          currtypeS = certhisRS.getString("certtype");
                          if (currtypeS == null) { currtypeS = ""; }
                          currtypeS = currtypeS.trim();
                          currdateS = certhisRS.getString("issuedate");
                          if (currdateS == null) { currdateS = ""; }
                          currdateS = currdateS.trim();
                          tcertareaS = certhisRS.getString("certarea");
                          if (tcertareaS == null) { tcertareaS = ""; }
                          tcertareaS = tcertareaS.trim();

			                    //is first cert value
			              	    if (!currnoS.equals("") & currnoS.equals(certnum1S)
                              & currdateS.equals(cidate1S)) {
           	                  foundrecBool = true;
                           	  break;
				              	    }
     	                  } while (certhisRS.next());

                        //not found so create new one
		              	    if (!foundrecBool) {

				              	  // Not found: the certificate is inserted when any part is given
				              	  // and the date is not the "0000-00-00" marker.
				              	  if ( (!certytype1S.equals("") | !certnum1S.equals("") |
		                                 !cidate1S.equals("")) ) {
				              			if (!cidate1S.equals("0000-00-00")) {
		                          createnewpecerthisrec(pinforecnumS, certytype1S,
                                certnum1S, cidate1S, ssnS, certArea1);
                            }
	                    	  }

	                      }
	                      //otherwise record found so fill in blank fields
	                      else {

                          // Found: blank type, issue date and area are filled from the import, and
                          // the marker date is never written.
                          String uphisS = "update ";
                          Vector uphisV = new Vector(1, 1);
				              	  if (currtypeS.equals("") & !certytype1S.equals("")) {
				              	    uphisS +=	"pecerthis set certtype = ? ";
				              	    uphisV.addElement(certytype1S);
                          }
                          if (currdateS.equals("") & !cidate1S.equals("")) {
                            if (!cidate1S.equals("0000-00-00")) {
		                          if (uphisS.indexOf("pecerthis set") > -1) {
		                            uphisS +=	", issuedate = ? ";
		                            uphisV.addElement(cidate1S);
                              }
                              else {
				              	        uphisS +=	"pecerthis set issuedate = ? ";
				              	        uphisV.addElement(cidate1S);
                              }
                            }
			              	    }
			              	    if (tcertareaS.equals("") & !certArea1.equals("")) {
		                        if (uphisS.indexOf("pecerthis set") > -1) {
		          	              uphisS +=	", certarea = ? ";
		          	              uphisV.addElement(certArea1);
                            }
                            else {
				              	      uphisS +=	"pecerthis set certarea = ? ";
				              	      uphisV.addElement(certArea1);
                            }
			              	    }

	              			    // The update runs only if at least one blank column was found. It
	              			    // targets the row by employee ref and certificate number.
	              			    if (uphisS.indexOf("pecerthis set") > -1) {
   	                		    uphisS += " where ref = ? " +
                              " and certno = ? ";
                            uphisV.addElement(pinforecnumS);
                            uphisV.addElement(certnum1S);
                            uphisS = uphisS.trim();

				              	    PreparedStatement uphisPS = null;
	              				    if (personcoipRB.isSelected()) {
					                    uphisPS = mycoconn.prepareStatement(uphisS);
				                    }
  				                  else {
					                    uphisPS = mylocalconn.prepareStatement(uphisS);
				                    }
                            bindStrings(uphisPS, uphisV);

				                    System.out.println("query to UPDATE existing pecerthis rec is:  " +
							                    uphisPS.toString());
                      	    uphisPS.executeUpdate();

		              			    try { uphisPS.close(); uphisPS = null; }
			                      catch (Exception closeps) { }
                  		    }

			              	  }

			              	  //find second cert number
                        currnoS = "";
                        currtypeS = "";
                        currdateS = "";
					              foundrecBool = false;
                        // Rewinds before looking for certificate 2, because the previous scan may
                        // have stopped at a matched row or reached the end.
                        certhisRS.first();
					              do {
					                currnoS = certhisRS.getString("certno");
					                if (currnoS == null) { currnoS = ""; }
					                currnoS = currnoS.trim();
		                      currtypeS = certhisRS.getString("certtype");
		                      if (currtypeS == null) { currtypeS = ""; }
		                      currtypeS = currtypeS.trim();
		                      currdateS = certhisRS.getString("issuedate");
		                      if (currdateS == null) { currdateS = ""; }
		                      currdateS = currdateS.trim();
		                      tcertareaS = certhisRS.getString("certarea");
		                      if (tcertareaS == null) { tcertareaS = ""; }
		                      tcertareaS = tcertareaS.trim();

					                //is second cert value
			              	    if (!currnoS.equals("") & currnoS.equals(certnum2S)
			              	  	    & currdateS.equals(cidate2S)) {
     	              	      foundrecBool = true;
     	              	      break;
				              	  }
     	            	    } while (certhisRS.next());

		              	    // Same insert-or-fill rule for certificate 2, using area 2.
		              	    if (!foundrecBool) {

				              	  if ( (!certytype2S.equals("") | !certnum2S.equals("") |
		                                 !cidate2S.equals("")) ) {
				              			if (!cidate2S.equals("0000-00-00")) {
		     	              	    createnewpecerthisrec(pinforecnumS, certytype2S,
															certnum2S, cidate2S, ssnS, certArea2);
											      }
			              	  	}
		              	    }
	              	  	  //otherwise record found so fill in blank fields
		              	    else {

                          String uphisS = "update ";
                          Vector uphisV = new Vector(1, 1);
				              	  if (currtypeS.equals("") & !certytype2S.equals("")) {
				              	    uphisS +=	"pecerthis set certtype = ? ";
				              	    uphisV.addElement(certytype2S);
                          }
                          if (currdateS.equals("") & !cidate2S.equals("")) {
                            if (!cidate2S.equals("0000-00-00")) {
		                          if (uphisS.indexOf("pecerthis set") > -1) {
		                            uphisS +=	", issuedate = ? ";
		                            uphisV.addElement(cidate2S);
                              }
                              else {
				              	        uphisS +=	"pecerthis set issuedate = ? ";
				              	        uphisV.addElement(cidate2S);
                              }
                            }
			              	    }
			              	    if (tcertareaS.equals("") & !certArea2.equals("")) {
		                        if (uphisS.indexOf("pecerthis set") > -1) {
		          	              uphisS +=	", certarea = ? ";
		          	              uphisV.addElement(certArea2);
                            }
                            else {
				              	      uphisS +=	"pecerthis set certarea = ? ";
				              	      uphisV.addElement(certArea2);
                            }
			              	    }

	              			    if (uphisS.indexOf("pecerthis set") > -1) {
   	                		    uphisS += " where ref = ? " +
                              " and certno = ? ";
                            uphisV.addElement(pinforecnumS);
                            uphisV.addElement(certnum2S);
                            uphisS = uphisS.trim();

				              	    PreparedStatement uphisPS = null;
	              				    if (personcoipRB.isSelected()) {
					                    uphisPS = mycoconn.prepareStatement(uphisS);
				                    }
  				                  else {
					                    uphisPS = mylocalconn.prepareStatement(uphisS);
				                    }
                            bindStrings(uphisPS, uphisV);

				                    System.out.println("query to UPDATE existing pecerthis rec is:  " +
							                    uphisPS.toString());
                      	    uphisPS.executeUpdate();

		              			    try { uphisPS.close(); uphisPS = null; }
			                      catch (Exception closeps) { }
                  		    }
			              	  }

				          		  //find third cert number
                        currnoS = "";
                        currtypeS = "";
                        currdateS = "";
			              		foundrecBool = false;
                        // Rewinds again for certificate 3.
                        certhisRS.first();

				          		  do {
	                    	  currnoS = certhisRS.getString("certno");
	                    	  if (currnoS == null) { currnoS = ""; }
	                    	  currnoS = currnoS.trim();
	                    	  currtypeS = certhisRS.getString("certtype");
	                    	  if (currtypeS == null) { currtypeS = ""; }
	                    	  currtypeS = currtypeS.trim();
	                    	  currdateS = certhisRS.getString("issuedate");
	                    	  if (currdateS == null) { currdateS = ""; }
	                    	  currdateS = currdateS.trim();
	                    	  tcertareaS = certhisRS.getString("certarea");
	                    	  if (tcertareaS == null) { tcertareaS = ""; }
	                    	  tcertareaS = tcertareaS.trim();

				          			  //compare to third cert value
			              		  if (!currnoS.equals("") & currnoS.equals(certnum3S)
			              			    & currdateS.equals(cidate3S)) {
     	              		    foundrecBool = true;
     	              		    break;
				              		}
     	            			} while (certhisRS.next());

				              	// Same insert-or-fill rule for certificate 3, using area 3.
				              	if (!foundrecBool) {

				              		if ( (!certytype3S.equals("") | !certnum3S.equals("") |
		                                 !cidate3S.equals("")) ) {

				              			if (!cidate3S.equals("0000-00-00")) {
			     	              		createnewpecerthisrec(pinforecnumS, certytype3S,
							          				certnum3S, cidate3S, ssnS, certArea3);
											      }
	     			        	  }
		              			}
		              			//otherwise record found so fill in blank fields
		              			else {

                          String uphisS = "update ";
                          Vector uphisV = new Vector(1, 1);
				              	  if (currtypeS.equals("") & !certytype3S.equals("")) {
				              	    uphisS +=	"pecerthis set certtype = ? ";
				              	    uphisV.addElement(certytype3S);
                          }
                          if (currdateS.equals("") & !cidate3S.equals("")) {
                            if (!cidate3S.equals("0000-00-00")) {
		                          if (uphisS.indexOf("pecerthis set") > -1) {
		                            uphisS +=	", issuedate = ? ";
		                            uphisV.addElement(cidate3S);
                              }
                              else {
				              	        uphisS +=	"pecerthis set issuedate = ? ";
				              	        uphisV.addElement(cidate3S);
                              }
                            }
			              	    }
			              	    if (tcertareaS.equals("") & !certArea3.equals("")) {
		                        if (uphisS.indexOf("pecerthis set") > -1) {
		          	              uphisS +=	", certarea = ? ";
		          	              uphisV.addElement(certArea3);
                            }
                            else {
				              	      uphisS +=	"pecerthis set certarea = ? ";
				              	      uphisV.addElement(certArea3);
                            }
			              	    }

	              			    if (uphisS.indexOf("pecerthis set") > -1) {
   	                		    uphisS += " where ref = ? " +
                              " and certno = ? ";
                            uphisV.addElement(pinforecnumS);
                            uphisV.addElement(certnum3S);
                            uphisS = uphisS.trim();

				              	    PreparedStatement uphisPS = null;
	              				    if (personcoipRB.isSelected()) {
					                    uphisPS = mycoconn.prepareStatement(uphisS);
				                    }
  				                  else {
					                    uphisPS = mylocalconn.prepareStatement(uphisS);
				                    }
                            bindStrings(uphisPS, uphisV);

				                    System.out.println("query to UPDATE existing pecerthis rec is:  " +
							                    uphisPS.toString());
                      	    uphisPS.executeUpdate();

		              			    try { uphisPS.close(); uphisPS = null; }
			                      catch (Exception closeps) { }
                  		    }
			              		}
		              		} catch (Exception updatechis) {System.out.println("exception updatechis is:  " + updatechis); }

				          	} else {
				            	// Update mode with no history rows: each certificate with any part
				            	// given and a real date is inserted.
				            	if ( (!certytype1S.equals("") | !certnum1S.equals("") |
		                                 !cidate1S.equals("")) ) {
				              	if (!cidate1S.equals("0000-00-00")) {
		                  		createnewpecerthisrec(pinforecnumS, certytype1S,
				                  		certnum1S, cidate1S, ssnS, certArea1);
				              	}
		            			}
		            			if ( (!certytype2S.equals("") | !certnum2S.equals("") |
		                                 !cidate2S.equals("")) ) {
				            		if (!cidate2S.equals("0000-00-00")) {
		                			createnewpecerthisrec(pinforecnumS, certytype2S,
				                			certnum2S, cidate2S, ssnS, certArea2);
				              	}
		            			}
		            			if ( (!certytype3S.equals("") | !certnum3S.equals("") |
		                                 !cidate3S.equals("")) ) {
				            		if (!cidate3S.equals("0000-00-00")) {
		                			createnewpecerthisrec(pinforecnumS, certytype3S,
				                			certnum3S, cidate3S, ssnS, certArea3);
				              	}
		            			}
		          		  } //end of if-else block
	        	  	  } //end of if-else for overwriting

                  // Closing a statement closes its result set, so both are closed only here, after
                  // educRS and certhisRS have been read.
                  try { educPS.close(); educPS = null; }
		              catch (Exception closeedups) { }
                  try { certhisPS.close(); certhisPS = null; }
		              catch (Exception closeecerthis) { }

			          } //end of if record found

                //stop looking at the rest of the line
                nextIndex = textRecLenI;
		          } //end of if field counter
  	        } //end of if statement for determining when to process
          }
          else { //if checking each individual letter

  	        // Any char that is not a delimiter is kept except the single quote. For example, Day's
  	        // is stored as Days.
  	        tempCheckS = ""; tempCheckS += nextChar;
  	        if (!tempCheckS.equals("'")) { singleFieldS += nextChar; }

          }
			  } //end of looking at each individual character

      }
	  } //end of try block
    catch (Exception procEx) {
      // Catches everything for the line, so one bad record never stops LoadTeachers from reading
      // the next line.
      System.out.println("Exception is: " + procEx + " in 'processTeacherLine' of " +
          "'emVermilEmployeeImporter'");
    }
  } //###end of method to process the teacher line

  /**
   * Binds the values to placeholders 1, 2 and so on in vector order. Every element must be a
   * String, or the cast throws ClassCastException.
   */
  private void bindStrings(PreparedStatement ps, Vector values)
      throws java.sql.SQLException {
    for (int i = 0; i < values.size(); ++i) {
      ps.setString(i + 1, (String) values.elementAt(i));
    }
  }


/**
 * Inserts one peeducation row for an employee. whereS fills instname, which callers pass the major
 * text. Errors are shown in a dialog that names the SSN, and the progress window is then brought
 * to the front again.
 */
void createnewpeeducrec(int mynewridI, String pinforecnumS, String degearnedS,
    String whereS, String yearS, String ssnS) {

  try {

    if (ssnS == null) ssnS = "";
    ssnS = ssnS.trim();

    if (pinforecnumS == null) pinforecnumS = "";

    pinforecnumS = pinforecnumS.trim();

    // An empty ref is only logged. The insert is still attempted with an empty ref.
    if (pinforecnumS.equals("")) {

      System.out.println("in method 'createnewpeeducrec', record number");
      System.out.println("passed in 'pinforecnumS' is empty, no peeducation");
      System.out.println("record will be created for ssn:  " + ssnS);
    }

    if (degearnedS == null) { degearnedS = ""; }
    degearnedS = degearnedS.trim();
    if (whereS == null) { whereS = ""; }
    whereS = whereS.trim();
    if (yearS == null) { yearS = ""; }
    yearS = yearS.trim();

    PreparedStatement edPS = null;
    try {

      String eduS = "insert into peeducation " +
          "(ref, rid, instname, degreetype, degreeconfdate) values (?,?,?,?,?)";

      if (personcoipRB.isSelected()) {
        //CO
        edPS = mycoconn.prepareStatement(eduS);
      }
      else {
        //LOCAL connection
        edPS = mylocalconn.prepareStatement(eduS);
      }
      edPS.setString(1, pinforecnumS);
      // The rid comes from getneweducationrid, and callers pass only values above 0.
      edPS.setInt(2, mynewridI);
      edPS.setString(3, whereS);
      edPS.setString(4, degearnedS);
      edPS.setString(5, yearS);
      edPS.executeUpdate();

    } //end of try block
    catch (Exception insrecex) {
      System.out.println("in method 'createnewpeeducrec', exception insrecex is:  " +
          insrecex);
      new showDialog(thisPane,
          "Problem creating a new education record for ssn:  " + ssnS +
          "\n\n" + "ERROR:\n\n" + insrecex, true);
      // The error dialog can cover the progress window, so the progress window is moved back to
      // the front.
      try { importProcessDialog.toFront(); }
      catch (Exception movetofront1) {
        System.out.println("exception movetofront1 is:  " +
            movetofront1);
      }
    }

    // Closed on both success and failure. A statement that was never prepared gives a
    // NullPointerException that is ignored.
    try { edPS.close(); edPS = null; }
    catch (Exception closeedps) { }

  }
  catch (Exception crnewpeeducrec) {
    System.out.println("in 'createnewpeeducrec', exception crnewpeeducrec is:  " +
        crnewpeeducrec);
    new showDialog(thisPane,
        "Problem creating a record in the education file.\n" +
        "for SSN:  " + ssnS + "\n\n" +
        "ERROR:\n\n" + crnewpeeducrec, true);
  }

} //###end of method 'createnewpeeducrec' to create a record in peeducation


/**
 * Inserts one pecerthis row for an employee with type, number, issue date and area. Callers skip
 * it for the "0000-00-00" marker date.
 */
void createnewpecerthisrec(String pinforecnumS, String ctypeS,
    String cnoS, String cdateS, String ssnS, String careaS) {

  try {

    if (ssnS == null) ssnS = "";
    ssnS = ssnS.trim();

    if (pinforecnumS == null) pinforecnumS = "";

    pinforecnumS = pinforecnumS.trim();

    // As with education rows, an empty ref is only logged, and the insert still runs.
    if (pinforecnumS.equals("")) {
      System.out.println("in method 'createnewpecerthisrec', record number");
      System.out.println("passed in 'pinforecnumS' is empty, no pecerthis");
      System.out.println("record will be created for ssn:  " + ssnS);
    }
    if (ctypeS == null) { ctypeS = ""; }
    ctypeS = ctypeS.trim();
    if (cnoS == null) { cnoS = ""; }
    cnoS = cnoS.trim();
    if (cdateS == null) { cdateS = ""; }
    cdateS = cdateS.trim();
    if (careaS == null) { careaS = ""; }
    careaS = careaS.trim();

    PreparedStatement edPS = null;
    try {

      String eduS = "insert into pecerthis (ref, certtype, " +
                  "certno, issuedate, certsuffix, certarea) values (?,?,?,?,?,?)";

      if (personcoipRB.isSelected()) {
        //CO
        edPS = mycoconn.prepareStatement(eduS);
      }
      else {
        //LOCAL connection
        edPS = mylocalconn.prepareStatement(eduS);
      }
      edPS.setString(1, pinforecnumS);
      edPS.setString(2, ctypeS);
      edPS.setString(3, cnoS);
      edPS.setString(4, cdateS);
      // The suffix column is always written as empty; the suffix parsed from field 15 goes only to
      // personalinfo.
      edPS.setString(5, "");
      edPS.setString(6, careaS);

      edPS.executeUpdate();

    } //end of try block
      catch (Exception insrecex) {
        System.out.println("in method 'createnewpecerthisrec', exception insrecex is:  " +
          insrecex);
        String msgS = "Problem creating a new\ncertification history record for:\n\n" +
            "SSN:  " + ssnS + "\n" +
            "Type:  " + ctypeS + "\n" +
            "Number:  " + cnoS + "\n" +
            "Issue Date:  " + cdateS + "\n" +
            "Cert Area:  " + careaS + "\n\n";
        // When the driver's message contains "duplicate key", the dialog adds a plain explanation
        // before the raw error text.
        if (insrecex.toString().indexOf("duplicate key") > -1) {
          msgS += "Can not have duplicate records with same\n" +
          "certification number and type.\n\n";
        }
        msgS += "ERROR:\n\n" + insrecex;
        new showDialog(thisPane, msgS, true);
        try { importProcessDialog.toFront(); }
        catch (Exception movetofront2) {
          System.out.println("exception movetofront2 is:  " +
              movetofront2);
        }
      }

      try { edPS.close(); edPS = null; }
      catch (Exception closeedps) { }

    } //end of try block
    catch (Exception crnewpeeducrec) {
      System.out.println("in 'createnewpecerthisrec', exception crnewpeeducrec is:  " +
        crnewpeeducrec);
      new showDialog(thisPane,  "Problem creating a record in the\n" +
          "certification history file for\n" +
          "SSN:  " + ssnS + "\n\n" +
          "ERROR:\n\n" + crnewpeeducrec, true);
    }

}; // end of method to create a record in pecerthis


/**
 * Reads every rid in peeducation in ascending order and returns the last plus one. Example:
 * highest rid 41 gives 42. An empty table gives 1, and any failure returns 0, which callers treat
 * as a reason to skip the insert. Each call runs the query again, so two inserts in a row get
 * consecutive values.
 */
int getneweducationrid() {

    try {

      ResultSet ridRS = null;
      PreparedStatement eduPS = null;

      int newridI = 1;
      try {

        String ridselS = "select rid from peeducation order by rid";

        if (personcoipRB.isSelected()) {
          eduPS = mycoconn.prepareStatement(ridselS);
        }
        else {
          eduPS = mylocalconn.prepareStatement(ridselS);
        }

        System.out.println("in 'getneweducationrid()', query 'ridselS' to get last peemp rid is:  " +
          ridselS);
        ridRS = eduPS.executeQuery();

        ridselS = null;

      } //end of try block selecting the rids from peeducation
      catch (Exception getnewRidex) {
        System.out.println("in 'getneweducationrid()', exception getnewRidex is:  " +
          getnewRidex);
        new showDialog(thisPane,
            "Problem selecting 'rid' from education file." +
            "\n\n" + "ERROR:\n\n" + getnewRidex, true);
        return 0;
      }

      try {

        // last() needs a result set that can move to its final row. If it throws, the catch below
        // returns 0.
        if (ridRS != null && ridRS.last()) {
          newridI = ridRS.getInt("rid");
          ++newridI;

          try { ridRS.close(); ridRS = null; }
          catch (Exception closeridRS) { }

          try { eduPS.close(); eduPS = null; }
          catch (Exception closeedups) { }

          return newridI;
        }
        else {
          try { ridRS.close(); ridRS = null; }
          catch (Exception closeridRS) { }

          try { eduPS.close(); eduPS = null; }
          catch (Exception closeedups) { }

          // No rows in peeducation, so numbering starts at 1.
          return 1;
        }

      }
      catch (Exception createnewrid) {
        System.out.println("in 'getneweducationrid()', exception createnewrid is:  " +
          createnewrid);

        try { ridRS.close(); ridRS = null; }
        catch (Exception closeridRS) { }

        try { eduPS.close(); eduPS = null; }
        catch (Exception closeedups) { }

        return 0;
      }
    }
    catch (Exception genneweducrid) {
      System.out.println("in 'getneweducationrid()', exception genneweducrid is:  " +
        genneweducrid);
      new showDialog(thisPane, "Problem generating a new 'rid' for the\neducation file." +
        "\n\n" + "ERROR:\n\n" + genneweducrid, true);
      return 0;
    }

  } //end of method to generate a new 'rid' for a new education record


  /**
   * Opens a central office connection and a local connection through miGetSponsorIps, closing any
   * existing ones first. When the school number is 700, the local connection is the same object as
   * the central office one. It then warns if the connection the Destination buttons point to is
   * still null.
   */
  void setconnections() {

    try {

	  	if (schoolDistrictS == null) { schoolDistrictS = ""; }
      schoolDistrictS = schoolDistrictS.trim();
  	  if (schoolNumberS == null) { schoolNumberS = ""; }
      schoolNumberS = schoolNumberS.trim();
  	  if (schoolYearS == null) { schoolYearS = ""; }
      schoolYearS = schoolYearS.trim();

      miGetSponsorIps getips = new miGetSponsorIps(master, schoolNumberS,
        schoolYearS, schoolDistrictS);

      // Closing a null connection throws NullPointerException, which is ignored, so the first call
      // goes straight on to opening new connections.
      try { mycoconn.close(); mycoconn = null; }
      catch (Exception closecoconnex) { }

      try { mylocalconn.close(); mylocalconn = null; }
      catch (Exception closelocalconnex) { }

      // The first flag asks for the central office connection and the second call asks for the
      // local one. Each result is read from the matching field of getips.
      getips.getIPConnection(true, false);
      mycoconn = getips.ipcoconn;
      // School number 700 reuses the central office connection for local work instead of opening a
      // second one.
      if (schoolNumberS.equals("700")) {
        System.out.println("using central office connection for local connection b/c school number is 700 in method 'setconnections()'");
        mylocalconn = getips.ipcoconn;
      }
      else {
        getips.getIPConnection(false, true);
        System.out.println("using local connection for current school number:  " +
          schoolNumberS);
        mylocalconn = getips.iplocalconn;
      }

      getips = null;

    }
    catch (Exception getempconnsex) {
      System.out.println("in setconnections(), exception getempconnsex is:  " +
          getempconnsex);
      new showDialog(thisPane, "Problem connecting for employee information\n\n" +
          "ERROR:\n\n" + getempconnsex, true);
    }

    // Only the connection the user selected is checked. If it is null, every statement for this
    // run would fail, so the user is warned here.
    if (personcoipRB.isSelected()) {
  	  if (mycoconn == null) {
      	new showDialog(getContentPane(), "Problem creating a CENTRAL OFFICE " +
          "connection.\n\nNo Records will be available to update.\n", true);
    	}
  	}

    else {
  	  if (mylocalconn == null) {
      	new showDialog(getContentPane(), "Problem creating a LOCAL " +
          "connection.\n\nNo Records will be available to update.\n", true);
		  }
  	}

  }

}
