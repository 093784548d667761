/*
 * Reads four input files and removes schedule records that resolved conflicts no longer need. The
 * files are a pipe-delimited student schedule, a fixed-width master schedule, a fixed-width
 * teacher file and a resolved conflicts file. The frame collects the four paths and a year code,
 * and keeps the paths in a small text options file between runs. OK starts
 * scconvPantimationUpResoConfThread, which loads teachers and sections into vectors, reads
 * resource, student and calendar rows for the year and district, and then walks the schedule file
 * one line at a time. Deletes from schedprd and schedulechange share one connection and are
 * committed once after the last line, or rolled back if the progress window is closed or a delete
 * fails. A second worker, pconvertreschedThread, can then recount section loads per semester into
 * the resource table, while both workers share state with the frame through fields such as busy,
 * stoploadupThread, curryrS and districtS.
 */
package pams.sched;

import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import pams.Master;
import pams.misc.GetCurrYear;
import pams.misc.secadd;
import pams.misc.uGabProgress;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;
import pams.AppHelp.ApplicationHelpScreen;
import pams.misc.miscButton;
import pams.misc.miscDoTerms;
import pams.misc.showDialog;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.LineNumberReader;
import java.io.PrintWriter;
import java.io.BufferedReader;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import pams.misc.DisplayMessage;
import pams.misc.Functions;
import pams.misc.PAMSFrame;
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import javax.swing.JSlider;
import pams.misc.PAMSButton;

/**
 * Setup window for the resolved-conflicts update. Its two inner thread classes read this frame's
 * text boxes, flags and year and district fields directly instead of receiving copies, so a value
 * changed on the frame while a worker runs is seen by that worker on its next read.
 */
public class scConvertPantimationUpdateResolvedConflicts extends JFrame {

	/**
	 * Application context handed in by the caller. It supplies the district and the pk permission
	 * flag, and it is passed on to secadd, scCheckExistingSchedRec and scShowQuery, so it must be
	 * non-null before the constructor's first use of it.
	 */
	Master master;
	/**
	 * Self reference for use inside anonymous listeners, where this would name the listener
	 * instead. The closing paths set it to null after dispose, so the frame must not be reached
	 * through it again after that point.
	 */
	JFrame thisFrame;
	/**
	 * Content pane used as the parent of every showDialog and file chooser, so those messages are
	 * placed relative to this window. A worker thread shows its dialogs here too, so messages
	 * appear over this frame even though they are raised off the event thread.
	 */
	Container thisPane;
	/**
	 * Access level for the screen. It starts as NA, becomes RW when pk is not Y, and otherwise
	 * takes the level returned by secadd. Any level other than RW makes the constructor return
	 * before the frame is shown.
	 */
	String Permit = "NA";
	/**
	 * Set to true only when the constructor takes the pk equals Y permission path.
	 */
	boolean hasKP = false;
	
	/**
	 * Load-count worker. A Thread object can be started only once, so the conversion builds a new
	 * instance before each start instead of starting this initial one a second time.
	 */
	pconvertreschedThread pconvresoupThr = new pconvertreschedThread();
	
	/**
	 * School numbers the recount walks in order. The recount offer after a conversion appears only
	 * when this holds at least one element. closeAll sets it to null, and pconvertreschedThread
	 * returns at once when it finds null.
	 */
	Vector schoolschgV = new Vector<>(1, 1);
	
	/**
	 * Stop request for the recount worker. Closing its progress frame sets it. The worker checks
	 * it before each school, each section and each semester, and sets it itself on every error
	 * exit and on normal completion.
	 */
	boolean stoploadupThread = false;
	
	/**
	 * Progress bar of the recount window, built by showresoUpProgress. During a school the worker
	 * sets it to the percent of that school's sections already visited, and on every exit it sets
	 * it to 100 before disposing the frame.
	 */
	uGabProgress pBar = null;
	/**
	 * Recount progress window. It may still be null when closeAll runs, so every dispose of it
	 * sits in its own try.
	 */
	JFrame progressFrame = null;
	
    	
	/**
	 * Today's date in MM/dd/yyyy form, built in the constructor. getYears reads its last two year
	 * digits when no four-character year code is known. The recount binds it so that students with
	 * a leave date on or before today are left out of the counts.
	 */
	String currDateS = "";	
	boolean coursereadBool = false;
	/**
	 * Result set that closeAll tries to close; any failure there, including a null value, is
	 * ignored.
	 */
	ResultSet coursesRS = null;
	/**
	 * Year selector. It is editable, so a year code the user types is accepted as well as one of
	 * the four generated codes.
	 */
	JComboBox yrCombo;
	
	/**
	 * District number shared by the frame and both workers. The OK handler pads it with zeros to
	 * three characters before any run starts, so every query compares it in that padded form, for
	 * example 007.
	 */
	String districtS = "";
	/**
	 * Year code bound into every query. It starts as the value from GetCurrYear and is replaced by
	 * the selected or typed year box value when OK is pressed.
	 */
	String curryrS = "";
	/**
	 * Stays blank in this class and is handed to scShowQuery when the end-of-run report is shown.
	 */
	String schoolNumberS = "";
	
	
	
	/**
	 * Conversion worker. The OK handler replaces it with a new instance for every run, because a
	 * started Thread cannot be restarted. Every exit path of run sets this field to null.
	 */
	scconvPantimationUpResoConfThread scconvPantUpResoConfThread = new scconvPantimationUpResoConfThread();
	/**
	 * Conversion progress window, created by showProgress. Some exit paths of the conversion run
	 * before it exists, so each dispose of it sits in a try that only logs the failure.
	 */
	JFrame importProcessDialog = null;
	/**
	 * Panels and label inside the conversion progress window. The main loop writes the record
	 * number into the label and repaints these panels for each schedule line.
	 */
	JPanel importProcessPanel;
	JPanel importProcessPanel2;
	JLabel importProcessLabel;
	
	
	/**
	 * Run flag shared by showProgress and the conversion loop. showProgress sets it to true,
	 * closing the progress window sets it to false, and the loop rolls back and stops when it
	 * finds it false at the top of a record.
	 */
	boolean busy = false;
		

	/**
	 * Options file holding four lines in a fixed order: master schedule, student schedule, teacher
	 * and conflicts paths. setOption reads in that order and writeOptions writes in that order, so
	 * any change to one must be made to the other.
	 */
	String PATH = "txt/scConvertPantimationUpdateResolvedConflicts.txt";
	
	/**
	 * Current line of the student schedule file. At end of file readLine returns null, and
	 * StringBuffer.append turns a null String into the four letters null, which is what the
	 * end-of-data tests look for.
	 */
	StringBuffer scheduleimportFile = new StringBuffer();
	
    /**
     * Holds only the first line of the conflicts file, used to test that the file has data. The
     * per-record marking-period lookup opens the file again by path each time.
     */
    StringBuffer conflictsimportFile = new StringBuffer();

   /**
    * Fallback for the master schedule path when the options file has no line for it; the three
    * defaults below play the same part for the other paths.
    */
   String defaultMSchedPathS = "master_sched.txt";
	
   String defaultStuSchedPathS = "schd_courses.txt";
	
   String defaultTeaPathS = "teacher.txt";
   
   String defaultConflictPathS = "schd_conflicts";
	
   /**
    * Current paths, set from the options file and from the file choosers. The conversion thread
    * does not read them; it opens whatever is in the text boxes.
    */
   String mSchedFullPathS = defaultMSchedPathS;
	
   String stuSchedFullPathS = defaultStuSchedPathS;
	
   String teaFullPathS = defaultTeaPathS;
   
   String conflictFullPathS = defaultConflictPathS;
   
      
   /**
    * Path boxes. A mouse press in one opens a file chooser. Their text is what writeOptions saves
    * and what the conversion thread opens, so the boxes are the source of truth for the paths.
    */
   JTextField mschedpathT = new JTextField();
	
   JTextField schedulepathT = new JTextField();
	
   JTextField teapathT = new JTextField();
   
   JTextField conflictsT = new JTextField();
   
      
   /**
    * Main grid of the setup screen. getSetup replaces this instance with a six-row grid before
    * adding it to the content pane.
    */
   JPanel mainP = new JPanel();
	
   /**
    * Titled panels, one per path box, stacked by getSetup in the order master, student, teacher,
    * conflicts.
    */
   JPanel schedulefilelocPanel = new JPanel();
	
   JPanel mschedfilelocPanel = new JPanel();
	
   JPanel teafilelocPanel = new JPanel();
   
   JPanel conflictsPanel = new JPanel();
   
   
	
   /**
    * Holds the year label and the year box.
    */
   JPanel yrinputPanel = new JPanel();
	
   /**
    * Holds the OK, Cancel, Help and Terms buttons as the sixth grid row.
    */
   JPanel buttonP = new JPanel();
    
    	
    Color GoldC = new Color(250, 251, 206);	
		
    /**
     * Color of the panel border titles and of the year label.
     */
    Color ltBlueC = new Color(200, 250, 250);
	
    /**
     * Font of the panel border titles.
     */
    Font efont = new Font("Times", Font.BOLD, 12);
    
    /**
     * Shared background for the content pane, every panel and the permission-denied dialog.
     */
    Color panelbg = new Color(102, 153, 153);

	
	/**
	 * Builds and shows the setup frame. The order matters. The district and permission are settled
	 * first, so a denied user never sees the frame. The year and date are worked out next, because
	 * getSetup needs both to build the year list.
	 */
	public scConvertPantimationUpdateResolvedConflicts(Master m) {
		master = m;
		thisFrame = this;
		thisPane = this.getContentPane();
				
		// A failure here leaves districtS blank, which later makes the OK handler ask the user to
		// type one.
		try {
			districtS = master.getDistrict();		
		} catch (Exception getdistnumerr) {
			System.out.println("exception getdistnumerr is:  " + getdistnumerr.toString());
			System.out.println("was trying to get the district number from the master");
			
			
		}
		
				
				
		// With pk set to Y, the district from secadd replaces the one from master. Otherwise the
		// user gets RW access without any check.
		if(master.pk.equalsIgnoreCase("Y")) {
			hasKP = true;
			secadd thisAdd = new secadd(m,"Maintenance", "Update Pantimation Resolved Conflicts");
			Permit = thisAdd.passType;
			districtS = thisAdd.schoolDistrictS;
			
			// Any level other than RW shows a small denial dialog and returns before setVisible
			// and getSetup. The frame object then exists but is never shown or filled.
			if(!Permit.equals("RW")) {
				JDialog messWindow = new JDialog();
				Container tempCon = messWindow.getContentPane();
				tempCon.setLayout(new GridLayout(1,1));
				tempCon.setBackground(panelbg);
				JLabel WarningMessage = new JLabel("Permission Denied.");
				tempCon.add(WarningMessage);				
				messWindow.setBounds(150,250,500,50);
				messWindow.show();
				return;				
			}			
			
		} else {				
				Permit = "RW";	
		}
		
		// Normalizes the district to a trimmed, non-null value, so later equals tests and the
		// three-character padding can rely on it.
		if(districtS == null) districtS = "";
		districtS = districtS.trim();
		
		// Closing by the title bar clears the fields through closeAll and then disposes. Unlike
		// Cancel, this path does not save the path boxes to the options file first, so paths only
		// typed into the boxes are lost.
		this.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				closeAll();
				thisFrame.setVisible(false);
				thisFrame.dispose();
				thisFrame = null;				
			}
		});
		
		
		//Getting the current year data...
		GetCurrYear gc = new GetCurrYear();
		// The current year code becomes the preselected year and the base of the generated year
		// list. A failure is only logged and leaves the code blank.
		try {
			curryrS = gc.getDate();
		} catch (Exception getcurryr) {
			System.out.println("exception curryrS is:  " + curryrS.toString());
		}
		gc = null;
		
		if (curryrS == null) curryrS = "";
		curryrS = curryrS.trim();
		
		// Builds today's date in MM/dd/yyyy form. getYears relies on this ten-character form when
		// it takes characters 8 and 9 as the two-digit year.
		Calendar cal = Calendar.getInstance(TimeZone.getDefault()); 
		SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
		sdf.setTimeZone(TimeZone.getDefault());		
		currDateS = sdf.format(cal.getTime());
		
		if(currDateS.equals("")) currDateS = "";
		currDateS = currDateS.trim();
		
		
		// The fixed tag returned by getVersion is appended to the window title.
		setTitle("UPDATE PANTIMATION RESOLVED CONFLICTS   scConvertPantimationUpdateResolvedConflicts  "+getVersion());
		setSize(575, 475);
		setLocation(50, 100);	
		setVisible(true);
		thisFrame.toFront();
		// Builds the screen last, after curryrS and currDateS are known, since getYears reads
		// both.
		getSetup();	
		
	}
	
  /**
   * Lays out the setup screen and wires its handlers. setOption runs after the path boxes are
   * placed, so it can write the stored paths into them. Any failure shows one dialog and can leave
   * the screen partly built.
   */
  void getSetup() {
    try {
      // setup the screen, until user is ready to build the records.
      mainP = new JPanel(new GridLayout(6, 1));
      getContentPane().add(mainP);
      // Each path panel gets a titled border naming the file it locates; the box inside it is what
      // the handlers read.
      schedulefilelocPanel.setBorder(new TitledBorder(null,
          "Pantimation Student Schedule Conversion File Location", TitledBorder.DEFAULT_JUSTIFICATION,
          TitledBorder.DEFAULT_POSITION, efont, ltBlueC));
      mschedfilelocPanel.setBorder(new TitledBorder(null,
          "Pantimation Master Schedule Conversion File Location", TitledBorder.DEFAULT_JUSTIFICATION,
          TitledBorder.DEFAULT_POSITION, efont, ltBlueC));
      teafilelocPanel.setBorder(
          new TitledBorder(null, "Pantimation Teacher Conversion File Location (for tea names/ids)",
              TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, efont, ltBlueC));
      conflictsPanel.setBorder(
          new TitledBorder(null, "Pantimation Resolved Conflicts Conversion File Location",
              TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, efont, ltBlueC));
      schedulefilelocPanel.add(schedulepathT);
      mschedfilelocPanel.add(mschedpathT);
      teafilelocPanel.add(teapathT);
      conflictsPanel.add(conflictsT);
      // getYears returns an empty list, not null, when it cannot find a base year. The null test
      // below is kept as a guard.
      Vector tyrsV = new Vector(1, 1);
      tyrsV = getYears();
      // see if we have any years to display.
      if (tyrsV == null || tyrsV.size() < 1) {
        if (tyrsV == null) {
          tyrsV = new Vector(1, 1);
        }
        // we have no years, just add a blank line
        tyrsV.addElement("");
      }
      // A one-item list holding only a blank still builds a usable box, in which the user can type
      // a year.
      yrCombo = new JComboBox(tyrsV);
      // release the local reference to the year list
      tyrsV = null;
      yrCombo.setEditable(true);
      // Preselects the current year code. Because the box is editable, setSelectedItem shows the
      // value even when it is not one of the generated entries.
      if (!curryrS.equals("")) {
        try {
          yrCombo.setSelectedItem(curryrS);
        } catch (Exception selyrerr) {
          System.out.println("exception selyrerr is:  " + selyrerr.toString());
        }
      }
      // Label placed to the left of the year box in the fifth grid row.
      JLabel yrL = new JLabel("Select/Enter Year to Schedule:  ");
      yrL.setFont(new Font("Times", Font.BOLD, 14));
      yrL.setForeground(ltBlueC);
      yrinputPanel.add(yrL);
      yrinputPanel.add(yrCombo);
      mainP.add(mschedfilelocPanel);
      mainP.add(schedulefilelocPanel);
      mainP.add(teafilelocPanel);
      mainP.add(conflictsPanel);
      // Five of the six grid rows are filled here. The sixth, the button panel, is added after its
      // handlers are wired. The options file is read at this point to fill the path boxes.
      mainP.add(yrinputPanel);
      // check and see if we have any default file locations
      setOption();
      mschedpathT.setPreferredSize(new Dimension(500, 25));
      // A press anywhere in the master schedule box opens a chooser. An approved choice replaces
      // the box text and is saved to the options file at once. A cancelled dialog leaves the box
      // unchanged.
      mschedpathT.addMouseListener(new MouseAdapter() {
        public void mousePressed(MouseEvent me) {
          // A new chooser is built on each press with an empty preset file and files-only
          // selection, so the user always starts with no name filled in.
          JFileChooser chooser = new JFileChooser();
          chooser.setDialogTitle("Pantimation Master Schedule File Location");
          chooser.setSelectedFile(new File(""));
          chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
          // A cancelled dialog returns without changing the path.
          if (chooser.showSaveDialog(thisPane) == JFileChooser.APPROVE_OPTION) {
            System.out.println("inside fo showSaveDialog");
          } else {
            return;
          }
          String fileNameS;
          fileNameS = defaultMSchedPathS;
          fileNameS = chooser.getSelectedFile().getPath();
          if (fileNameS == null) {
            fileNameS = "";
          }
          // The trimmed path becomes both the current-path field and the box text before
          // writeOptions saves all four boxes, so the file reflects the new choice immediately.
          mSchedFullPathS = fileNameS.trim();
          mschedpathT.setText(mSchedFullPathS);
          // try to update the options file with the new location
          writeOptions();
        }
      });
      // Pale yellow boxes are the ones the warning dialogs tell the user to click.
      mschedpathT.setBackground(new Color(240, 247, 193));
      mschedpathT.setBorder(new BevelBorder(BevelBorder.LOWERED));
      mschedpathT.setToolTipText("Click to select the location of the MASTER SCHEDULE conversion file");
      schedulepathT.setPreferredSize(new Dimension(500, 25));
      // Same chooser pattern for the student schedule file, which the conversion reads as its
      // pipe-delimited record source.
      schedulepathT.addMouseListener(new MouseAdapter() {
        public void mousePressed(MouseEvent me) {
          JFileChooser chooser = new JFileChooser();
          chooser.setDialogTitle("Import Pantimation Student Schedule File Location");
          chooser.setSelectedFile(new File(""));
          chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
          if (chooser.showSaveDialog(thisPane) == JFileChooser.APPROVE_OPTION) {
            System.out.println("inside fo showSaveDialog");
          } else {
            return;
          }
          String fileNameS;
          fileNameS = defaultStuSchedPathS;
          fileNameS = chooser.getSelectedFile().getPath();
          if (fileNameS == null) {
            fileNameS = "";
          }
          stuSchedFullPathS = fileNameS.trim();
          schedulepathT.setText(stuSchedFullPathS);
          // try to update the options file with the new location
          writeOptions();
        }
      });
      schedulepathT.setBackground(new Color(240, 247, 193));
      schedulepathT.setBorder(new BevelBorder(BevelBorder.LOWERED));
      schedulepathT.setToolTipText("Click to select the location of the STUDENT SCHEDULE conversion file");
      teapathT.setPreferredSize(new Dimension(500, 25));
      // Same chooser pattern for the fixed-width teacher file. Its rows turn master schedule staff
      // numbers into teacher names and ids.
      teapathT.addMouseListener(new MouseAdapter() {
        public void mousePressed(MouseEvent me) {
          JFileChooser chooser = new JFileChooser();
          chooser.setDialogTitle("Pantimation Teacher File Location");
          chooser.setSelectedFile(new File(""));
          chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
          if (chooser.showSaveDialog(thisPane) == JFileChooser.APPROVE_OPTION) {
            System.out.println("inside fo showSaveDialog");
          } else {
            return;
          }
          String fileNameS;
          fileNameS = defaultTeaPathS;
          fileNameS = chooser.getSelectedFile().getPath();
          if (fileNameS == null) {
            fileNameS = "";
          }
          teaFullPathS = fileNameS.trim();
          teapathT.setText(teaFullPathS);
          // try to update the options file with the new location
          writeOptions();
        }
      });
      teapathT.setBackground(new Color(240, 247, 193));
      teapathT.setBorder(new BevelBorder(BevelBorder.LOWERED));
      teapathT.setToolTipText("Click to select the location of the TEACHER conversion file");
      conflictsT.setPreferredSize(new Dimension(500, 25));
      // Same chooser pattern for the resolved conflicts file. Its path is also passed to
      // scConvertPantimationGetRConflicts for every matched record.
      conflictsT.addMouseListener(new MouseAdapter() {
        public void mousePressed(MouseEvent me) {
          JFileChooser chooser = new JFileChooser();
          chooser.setDialogTitle("Pantimation Conflicts File Location");
          chooser.setSelectedFile(new File(""));
          chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
          if (chooser.showSaveDialog(thisPane) == JFileChooser.APPROVE_OPTION) {
            System.out.println("inside fo showSaveDialog");
          } else {
            return;
          }
          String fileNameS;
          fileNameS = defaultConflictPathS;
          fileNameS = chooser.getSelectedFile().getPath();
          if (fileNameS == null) {
            fileNameS = "";
          }
          conflictFullPathS = fileNameS.trim();
          conflictsT.setText(conflictFullPathS);
          // try to update the options file with the new location
          writeOptions();
        }
      });
      conflictsT.setBackground(new Color(240, 247, 193));
      conflictsT.setBorder(new BevelBorder(BevelBorder.LOWERED));
      conflictsT.setToolTipText("Click to select the location of the CONFLICTS conversion file");
      // buttons panel
      miscButton helpB = new miscButton("Help");
      miscButton termsB = new miscButton("Terms");
      // OK runs the checks and starts the conversion thread. Cancel saves and closes. Help and
      // Terms only open their own screens.
      miscButton okB = new miscButton("OK");
      miscButton cancelB = new miscButton("Cancel");
      okB.setToolTipText("Click to start the conversion");
      cancelB.setToolTipText("Click to quit this program");
      helpB.setToolTipText("Click to show help for this program");
      termsB.setToolTipText("Click to show JPAMS terms of use file");
      // Checks the inputs in a fixed order before starting: student schedule path, master schedule
      // path, teacher path, conflicts path, district, year, and then an OK or Cancel confirmation.
      // Each failed check returns without starting anything. Only the teacher check lets the
      // handler continue.
      okB.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          try {
            String stuschedpathS = schedulepathT.getText();
            if (stuschedpathS == null) {
              stuschedpathS = "";
            }
            stuschedpathS = stuschedpathS.trim();
            // The dialog is headed WARNING, but the handler then returns, so a blank student
            // schedule path blocks the run.
            if (stuschedpathS.equals("")) {
              new showDialog(thisPane,
                  "WARNING:\n\nYou did not select the location of the\nstudent schedule conversion file.\n\n" + "Please click inside the yellow box\n"
                      + "and select the location of the file.\n\n" + "This may be necessary to create master\n"
                      + "schedule records, if the section has\n"
                      + "multiple grade levels.",
                  true);
              // have the user select a file, before continuing
              return;
            }
            // name of the file to process
            String tpathS = mschedpathT.getText();
            if (tpathS == null) {
              tpathS = "";
            }
            tpathS = tpathS.trim();
            // A blank master schedule path stops the handler; the file itself is only tested for
            // existence later, by the thread.
            if (tpathS.equals("")) {
              new showDialog(thisPane,
                  "You must select the location of the\n" + "master schedule conversion file.\n\n" + "Please click inside the yellow box\n"
                      + "and select the location of the file.\n",
                  true);
              return;
            }
            // name of the file to process
            String teafilepathS = teapathT.getText();
            if (teafilepathS == null) {
              teafilepathS = "";
            }
            // A blank teacher path passes this check, but the conversion thread aborts later when
            // the file does not exist.
            teafilepathS = teafilepathS.trim();
            if (teafilepathS.equals("")) {
              // only a warning, the conversion goes on without it
              new showDialog(thisPane,
                  "WARNING:\n\nYou did not select the location of the\n" + "teacher conversion file.\n\n" + "Please click inside the yellow box\n"
                      + "and select the location of the file.",
                  true);
            }
            // name of the file to process
            String conflictfilepathS = conflictsT.getText();
            if (conflictfilepathS == null) {
              conflictfilepathS = "";
            }
            conflictfilepathS = conflictfilepathS.trim();
            // A blank conflicts path stops the handler.
            if (conflictfilepathS.equals("")) {
              new showDialog(thisPane,
                  "You did not select the location of the\n" + "resolved conflicts conversion file.\n\n" + "Please click inside the yellow box\n"
                      + "and select the location of the file.",
                  true);
              return;
            }
            // With no district known, the input box is shown again until a non-blank value is
            // typed. Cancel returns null, which becomes blank and repeats the prompt, so the user
            // cannot leave the loop without entering something.
            if (districtS.equals("")) {
              boolean distokBool = false;
              do {
                String dmsgS = "No District Number Found - Type One In";
                String dtitleS = "District Number Error";
                // The dialog's parent is the outer frame, named explicitly because this code runs
                // inside an anonymous listener.
                districtS = JOptionPane.showInputDialog(scConvertPantimationUpdateResolvedConflicts.this, dmsgS, dtitleS, JOptionPane.ERROR_MESSAGE);
                if (districtS == null) {
                  districtS = "";
                }
                districtS = districtS.trim();
                if (!districtS.equals("")) {
                  distokBool = true;
                }
              } while (distokBool == false);
            } // end of if districtS equals blank
            // pull the current default district number and try to pad it
            if (districtS == null) {
              districtS = "";
            }
            districtS = districtS.trim();
            if (districtS.equals("")) {
              new showDialog(thisPane,
                  "No default district number found.  You will need to manually update\n" + "the records district number after the conversion completes.", true);
            } else {
              try {
                // pad the district number with leading zeros to 3 characters
                if (districtS.length() < 3) {
                  // Left-pads the district with zeros to three characters, for example 7 becomes
                  // 007 and 45 becomes 045. Values of three or more characters are kept as they
                  // are.
                  do {
                    districtS = "0" + districtS;
                  } while (districtS.length() < 3);
                }
              } catch (Exception zdist) {
              } // end of try for padding the district number.
            } // end of else if a default district found
            try {
              // The selected item is either a list entry or typed text. A null selection throws
              // here, and the handler stops with a dialog.
              curryrS = yrCombo.getSelectedItem().toString();
            } catch (Exception getyrfrombox) {
              System.out.println("exception getyrfrombox is:  " + getyrfrombox.toString());
              new showDialog(thisPane, "Problem reading your selected year from\n" + "the year input box on the setup screen.\n\n" + "Contact JPAMS", true);
              return;
            } // end of try to pull the years search information
            if (curryrS == null) {
              curryrS = "";
            }
            curryrS = curryrS.trim();
            // A blank year, such as the blank entry added when no list could be built, stops the
            // handler.
            if (curryrS.equals("")) {
              new showDialog(thisPane, "No year was found.  You need to select or enter\n" + "a year on the setup screen.", true);
              return;
            } // end of if no year selected
            // Copies the checked paths into the current-path fields. The conversion thread itself
            // reads the text boxes again when it starts.
            mSchedFullPathS = tpathS;
            stuSchedFullPathS = stuschedpathS;
            teaFullPathS = teafilepathS;
            // The confirmation names the exact year and padded district that every query of the
            // run will use.
            String mmsgS = "Are you sure you want to UPDATE the Pantimation student schedule resolved conflicts for:\n" + "Year:  " + curryrS + "  and District:  " + districtS + "?";
            int n = JOptionPane.showConfirmDialog(thisPane, mmsgS, "PANTIMATION STUDENT SCHEDULE RESOLVED CONFLICTS UPDATE",
                JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
            // Any answer other than OK, including closing the dialog, leaves the data untouched.
            if (n != JOptionPane.OK_OPTION) {
              new showDialog(thisPane, "No records were changed.", true);
              return;
            }
            // now build a separate thread and run the conversion.
            try {
              // A fresh thread object is built for each run, because a Thread can be started only
              // once. The handler returns at once, and the work continues in the background.
              scconvPantUpResoConfThread = new scconvPantimationUpResoConfThread();
              scconvPantUpResoConfThread.start();
            } catch (Exception startzthread) {
              System.out.println("exception startzthread is:  " + startzthread.toString());
            } // end of try/catch to build and run a secondary thread
          } catch (Exception okbuttonerr) {
            // Catches anything thrown by the checks above. The message names the error, and no
            // thread is started.
            System.out.println("in ok button action, exception okbuttonerr is:  " + okbuttonerr);
            new showDialog(thisPane, "Unable to perform the conversion.\n\n" + "ERROR:\n\n" + okbuttonerr.toString(), true);
          } // end of try/catch for the ok button
        } // end of action performed for the okB button.
      });
      // Shows a wait cursor while the help screen object is constructed, then restores the default
      // cursor. The local reference is dropped at once.
      helpB.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e) {
          try {
            // show hour glass cursor
            setCursor(new Cursor(Cursor.WAIT_CURSOR));
            // build the help screen
            ApplicationHelpScreen ahs = new ApplicationHelpScreen("helpscConvertPantimationUpdateResolvedConflicts");
            ahs = null;
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
          } catch (Exception helpEx) {
            new showDialog(thisPane, "Unable to process the help system", true);
            System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx);
            System.out.println("Unable to show the help program");
          }
        }
      });
      // Same pattern for the terms screen, built by constructing miscDoTerms.
      termsB.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e) {
          try {
            // show hour glass cursor
            setCursor(new Cursor(Cursor.WAIT_CURSOR));
            // run the program.
            miscDoTerms doterms = new miscDoTerms();
            doterms = null;
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
          } catch (Exception termsEx) {
            new showDialog(thisPane, "Unable to process the terms", true);
            System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
            System.out.println("Unable to run program 'miscDoTerms'");
          }
        } // end of void
      });
      // Cancel saves the four path boxes before closeAll sets them to null. With the calls
      // reversed, writeOptions would read null boxes and nothing would be saved.
      cancelB.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          // if they exit the program, save the last value they used to the
          // options file.
          writeOptions();
          closeAll();
          // now close this frame
          thisFrame.setVisible(false);
          // free up program/memory resources
          thisFrame.dispose();
          thisFrame = null;
        } // end of void
      });
      // The buttons form the sixth and last grid row.
      buttonP.setBorder(new BevelBorder(BevelBorder.LOWERED));
      buttonP.add(okB);
      buttonP.add(cancelB);
      buttonP.add(helpB);
      buttonP.add(termsB);
      mainP.add(buttonP);
      // set the background colors
      getContentPane().setBackground(panelbg);
      mainP.setBackground(panelbg);
      mschedfilelocPanel.setBackground(panelbg);
      schedulefilelocPanel.setBackground(panelbg);
      teafilelocPanel.setBackground(panelbg);
      conflictsPanel.setBackground(panelbg);
      yrinputPanel.setBackground(panelbg);
      buttonP.setBackground(panelbg);
    } catch (Exception showsetupscrn) {
      // Any failure during layout shows the error. The screen may then lack some panels or
      // handlers.
      System.out.println("exception showsetupscrn is:  " + showsetupscrn);
      new showDialog(thisPane, "Unable to show the setup screen.\n\n" + "ERROR:\n\n" + showsetupscrn.toString(), true);
    } // end of try/catch for the setup screen
  }

  /**
   * Builds four consecutive four-digit year codes: two digits for a starting year, then two for
   * the next year. Example: curryrS 0506 gives base 5, which is raised to 105, lowered to 103, and
   * yields 0304, 0405, 0506 and 0607. A base below 1 returns an empty list.
   */
  Vector getYears() {
    Vector yrsV = new Vector(1,1);
    try {
      int lastyr = 0;
      // A four-character year code supplies the base from its first half.
      if (!(curryrS == null ||
            curryrS.equals("") ||
            curryrS.length() != 4) ) {
        lastyr = Integer.parseInt(curryrS.substring(0, 2));
      } // if (curryrS.length() == 4)
      else if (currDateS.length() == 10) {
        lastyr = Integer.parseInt(currDateS.substring(8, 10));
        lastyr--;
      } // if valid date
      // A base of 0 or less, for example when neither source gave a usable year, returns the empty
      // list, and getSetup then adds a single blank entry.
      if (lastyr < 1)
        return yrsV;
      // Bases below 12 get 100 added, so that subtracting 2 cannot go negative; the loop strips
      // the 100 again. With base 23 nothing is added, and the loop yields 2122, 2223, 2324 and
      // 2425.
      if (lastyr < 12)
        lastyr += 100;
      // Starts two years before the base, so the list holds two earlier codes, the base code and
      // one later code.
      lastyr -= 2;
      for (int a=0; a<4; a++) {
        // Removes the 100 offset again, so each value is a two-digit year.
        if (lastyr >= 100)
          lastyr -= 100;
        String stuyear = Integer.toString(lastyr);
        // make sure two places starting with zero if necessary
        int yearLen = stuyear.length();
        // Pads single-digit years with a zero, so 3 becomes 03.
        for (int b=yearLen; b<2; b++)
          stuyear = "0" + stuyear;
        int nextyr = lastyr + 1;
        // 99 is followed by 00, so a start year of 99 gives the code 9900.
        if (nextyr >= 100)
          nextyr -= 100;
        String stunyear = Integer.toString(nextyr);
        // make sure two places starting with zero if necessary
        yearLen = stunyear.length();
        for (int b=yearLen; b<2; b++)
          stunyear = "0" + stunyear;
        stuyear = stuyear + stunyear;

        if (stuyear == null)
          stuyear = "";
        stuyear = stuyear.trim();
        yrsV.addElement(stuyear);
        lastyr++;
      } // for a through 3
      return yrsV;
    } catch (Exception getyearserr) {
      System.out.println("in method 'getYears()'," +
                         " exception getyearserr is:  " + getyearserr);
      new showDialog(getContentPane(),
                     "Problem generating list of years to use." +
                     "\n\nERROR:\n\n" +
                     getyearserr.toString(), true);
    } // catch
    return yrsV;
  } // getYears method

	/**
	 * Fills the current paths and the four boxes from the options file, one path per line. If the
	 * file cannot be opened, it borrows the first three paths from the master schedule conversion
	 * setup file, fills any blanks with defaults, and writes a new options file. The error is
	 * reported unless its text says the file was not found.
	 */
	public void setOption() {
		try {
      // Defaults are set first, so any path left unread by an exception still has a value.
      mSchedFullPathS = defaultMSchedPathS;
      stuSchedFullPathS = defaultStuSchedPathS;
      teaFullPathS = defaultTeaPathS;
      conflictFullPathS = defaultConflictPathS;

			// FileReader throws when the file is missing, which sends control to the catch below
			// before any line is read.
			FileReader inFile = new FileReader(new File(PATH));
			LineNumberReader inStream = new LineNumberReader(inFile);
			// readLine returns null past the last line, so a short file gets defaults for its
			// missing lines. A blank line, by contrast, gives a blank path.
			mSchedFullPathS = inStream.readLine();
			if (mSchedFullPathS == null)
				mSchedFullPathS = defaultMSchedPathS;
			mSchedFullPathS = mSchedFullPathS.trim();
			stuSchedFullPathS = inStream.readLine();
			if (stuSchedFullPathS == null)
				stuSchedFullPathS = defaultStuSchedPathS;
			stuSchedFullPathS = stuSchedFullPathS.trim();
			teaFullPathS = inStream.readLine();
			if (teaFullPathS == null)
				teaFullPathS = defaultTeaPathS;
			teaFullPathS = teaFullPathS.trim();
			conflictFullPathS = inStream.readLine();
			if (conflictFullPathS == null)
				conflictFullPathS = defaultConflictPathS;
			conflictFullPathS = conflictFullPathS.trim();

			// CLOSE FILES //////////////////////////////////////////////////////////
			try {
				inStream.close();
				inFile.close();
			}
			catch (Exception closeinput) {
				// here to ignore errors
			}

			if (conflictFullPathS == null) {
				new showDialog(thisPane,
						"Unable to read in conflicts import file's path" +
						"\nin 'setOption' of program 'scConvertPantimationUpdateResolvedConflicts'.\n\n" +
						"The setup file:  " + PATH +
						", may not exist.\n\n" +
						"I will try to create it.\n\n" +
						"Please click in the yellow box to locate the\n" +
						"import file.", true);
				mSchedFullPathS = defaultMSchedPathS;
				stuSchedFullPathS = defaultStuSchedPathS;
				teaFullPathS = defaultTeaPathS;
				conflictFullPathS = defaultConflictPathS;
				mschedpathT.setText(mSchedFullPathS);
				schedulepathT.setText(stuSchedFullPathS);
				teapathT.setText(teaFullPathS);
				conflictsT.setText(conflictFullPathS);
				writeOptions();
			} // if conflictFullPathS not found
			// Copies the loaded paths into the boxes. writeOptions later saves the box text, so
			// the boxes are what carries a path from one run to the next.
			mSchedFullPathS = mSchedFullPathS.trim();
			mschedpathT.setText(mSchedFullPathS);
			stuSchedFullPathS = stuSchedFullPathS.trim();
			schedulepathT.setText(stuSchedFullPathS);
			teaFullPathS = teaFullPathS.trim();
			teapathT.setText(teaFullPathS);
			conflictFullPathS = conflictFullPathS.trim();
			conflictsT.setText(conflictFullPathS);
		} // try
		catch (Exception myEx1) {
			System.out.println("Exception is myEx1: " + myEx1.toString());
			System.out.println("Needs to verify the file:  " + PATH);

			mSchedFullPathS = "";
			stuSchedFullPathS = "";
			teaFullPathS = "";
			// get the path of the import file
			// from the master schedule setup
			try {
				// The master schedule conversion setup file is read in the same line order for its
				// first three paths. The conflicts path has no counterpart there, so it keeps the
				// value it had before the exception.
				FileReader mschedFile = new FileReader(new File("txt/scConvertPantimationMasterScheduleSetup.txt"));
				LineNumberReader mschedStream = new LineNumberReader(mschedFile);
				mSchedFullPathS = mschedStream.readLine();
				if (mSchedFullPathS == null)
					mSchedFullPathS = "";
				mSchedFullPathS = mSchedFullPathS.trim();
				stuSchedFullPathS = mschedStream.readLine();
				if (stuSchedFullPathS == null)
					stuSchedFullPathS = "";
				stuSchedFullPathS = stuSchedFullPathS.trim();
				teaFullPathS = mschedStream.readLine();
				if (teaFullPathS == null)
					teaFullPathS = "";
				teaFullPathS = teaFullPathS.trim();
				try {
					// Only the LineNumberReader is closed, which also closes the FileReader it
					// wraps.
					mschedStream.close();
				}
				catch (Exception closemsched) {
					// here to ignore errors
				}
			} // try getting setup information in master schedule conversion
			// catch for reading master schedule setup information
			catch (Exception getmschedsetup) {
				// A missing or unreadable master schedule setup file is only logged. The blank
				// tests below then fill every path with its default.
				System.out.println("exception getmschedsetup is:  " + getmschedsetup.toString());
				System.out.println("  was trying to get the setup information stored");
				System.out.println("  for the master schedule conversion setup file");
			} // catch for reading master schedule setup information
			// if cannot get import file path, fill in with the defaults
			if (mSchedFullPathS == null)
				mSchedFullPathS = "";
			// Each path is trimmed, and a blank one falls back to its default. A path can
			// therefore be blank here only if its default is blank.
			mSchedFullPathS = mSchedFullPathS.trim();
			if (mSchedFullPathS.equals(""))
				mSchedFullPathS = defaultMSchedPathS;
			if (stuSchedFullPathS == null)
				stuSchedFullPathS = "";
			stuSchedFullPathS = stuSchedFullPathS.trim();
			if (stuSchedFullPathS.equals(""))
				stuSchedFullPathS = defaultStuSchedPathS;
			if (teaFullPathS == null)
				teaFullPathS = "";
			teaFullPathS = teaFullPathS.trim();
			if (teaFullPathS.equals(""))
				teaFullPathS = defaultTeaPathS;
			if (conflictFullPathS == null)
				conflictFullPathS = "";
			conflictFullPathS = conflictFullPathS.trim();
			if (conflictFullPathS.equals(""))
				conflictFullPathS = defaultConflictPathS;

			mschedpathT.setText(mSchedFullPathS);
			schedulepathT.setText(stuSchedFullPathS);
			teapathT.setText(teaFullPathS);
			conflictsT.setText(conflictFullPathS);
			// Writes the recovered paths, so the next start finds an options file.
			writeOptions();

			// show message to user only if the reason for
			// the fail is not that the file does not exist
			String terrS = myEx1.toString();
			if (terrS == null)
				terrS = "";
			terrS = terrS.trim();
			// The dialog is skipped when the exception text contains the system's file-not-found
			// wording, so a first run opens without a message. Any other failure shows a dialog,
			// and so does a not-found error worded differently by the system.
			if (terrS.indexOf("The system cannot find the file specified", 0) < 0) {
				new showDialog(thisPane,
						"Unable to read in import file's path" +
						"\nin 'setOption' of program 'scConvertPantimationUpdateResolvedConflicts.java'" +
						"\n\nPossible problem with the file:  " + PATH + "\n" +
						"Click the path's box " + "to see\n" +
						"if you can locate the import file." +
						"\n\nERROR:\n\n" + myEx1.toString(), true);
			}
		} // catch
	} // setOption() function

	/**
	 * Saves the current text of the four path boxes to the options file, one per line in the order
	 * setOption reads, each trimmed and with null saved as blank. Opening the file for writing
	 * replaces its old content. A failure to open is only logged; a failure while writing shows a
	 * dialog.
	 */
	void writeOptions() {
		try {
			// OPEN FILE //////////////////////////////////////////////////////////
			PrintWriter printwrite = new PrintWriter (new FileWriter(PATH) );

			try {
				// write the content and close the file ///////////////////////////
				// each path text field's value goes on its own line
				String myPathS = mschedpathT.getText();
				if (myPathS == null)
					myPathS = "";
				myPathS = myPathS.trim();

				// PrintWriter does not throw on write errors, so the inner catch mostly sees
				// failures reading the boxes, such as a box already set to null by closeAll.
				printwrite.println(myPathS);

				myPathS = schedulepathT.getText();
				if (myPathS == null)
					myPathS = "";
				myPathS = myPathS.trim();

				printwrite.println(myPathS);

				myPathS = teapathT.getText();
				if (myPathS == null)
					myPathS = "";
				myPathS = myPathS.trim();

				printwrite.println(myPathS);

				myPathS = conflictsT.getText();
				if (myPathS == null)
					myPathS = "";
				myPathS = myPathS.trim();

				// Conflicts path last, as the fourth line; setOption reads it fourth.
				printwrite.println(myPathS);

				// Closing flushes the four lines to disk. Before this point the file may still be
				// empty.
				printwrite.close();
				printwrite = null;
			} // inner try
			// catch for writing to output setup file
			catch (Exception writeerr) {
				System.out.println("in method 'writeOptions()', exception writeerr is: " + writeerr.toString());
				System.out.println("Unable to write setup to file:  " + PATH);
				new showDialog(thisPane, "Unable to create the setup's output file," +
				    "\ncontact your tech coordinator", true);
			} // catch for writing to setup file
		} // outer try
		// catch for opening the setup file
		catch (Exception wroptoinserr) {
			// Opening failures reach only the log; the user sees no message.
			System.out.println("exception wroptoinserr is:  " + wroptoinserr.toString());
		} // catch for opening the setup file
	} // writeOptions() function

   /**
    * Runs the conversion off the event thread. It checks and reads the input files in a fixed
    * order, loads the teacher and master schedule data, reads resource, student and calendar rows,
    * and then processes each schedule line. Every early exit closes what it opened so far, clears
    * the worker field and shows one dialog.
    */
   class scconvPantimationUpResoConfThread extends Thread
   {
      public void run()
      {
         try
         {
            // The conflicts path is read straight from its text box, not from conflictFullPathS,
            // and the file must exist.
            String confpathS = conflictsT.getText();
            if (confpathS == null)
               confpathS = "";
            confpathS = confpathS.trim();
            File confdefaultFile = new File(confpathS);
            if (!confdefaultFile.exists())
            {
               // Clears the worker field before the abort dialog. The thread itself ends when run
               // returns.
               scconvPantUpResoConfThread = null;
               new showDialog(thisPane,"Unable to find the Pantimation resolved conflicts file"+
                                       "\nyou selected for import."+
                                       "\n\nAborting the conversion."+
                                       "\n\nYour file is:  "+
                                       confpathS,true);
               return;
            }
            FileReader confinput = new FileReader(confdefaultFile);
            BufferedReader confinput2 = new BufferedReader(confinput);
            conflictsimportFile = new StringBuffer();
            // Only the first line is read here, to test for an empty file.
            conflictsimportFile.append(confinput2.readLine());

            // check for no info in the resolved conflicts file.
            boolean confnorecsBool = false;
            String confnulltest1S = "";
            try
            {
               // End-of-data test used throughout the thread. A null read becomes the text null,
               // which is caught below, and an empty line makes this substring throw. Either case
               // counts as no data, and so does any real line shorter than four characters, which
               // also throws.
               confnulltest1S = conflictsimportFile.substring(0,4);
            }
            catch (Exception testendoffile)
            {
               System.out.println("exception testendoffile is:  "+testendoffile.toString());
               confnorecsBool = true;
            }
            if (!confnorecsBool)
            {
               if (confnulltest1S == null)
                  confnulltest1S = "";
               confnulltest1S = confnulltest1S.trim();
               if (confnulltest1S.equals("null"))
               {
                  confnorecsBool = true;
               }
            }

            // An empty conflicts file closes both of its readers and aborts before any other file
            // is opened.
            if (conflictsimportFile == null || conflictsimportFile.length() < 1 ||
                confnorecsBool)
            {
               scconvPantUpResoConfThread = null;
               confdefaultFile = null;
               try
               {
                  confinput.close();
                  confinput = null;
               }
               catch (Exception closeinput) { }
               try
               {
                  confinput2.close();
                  confinput2 = null;
               }
               catch (Exception closeinput) { }
               try
               {
                  conflictsimportFile = null;
               }
               catch (Exception closescheduleimportFile) { }
               new showDialog(thisPane,"No information was found in the Pantimation resolved"+
                                       "\nconflicts file you selected for import."+
                                       "\n\nAborting the conversion."+
                                       "\n\nYour file is:  "+
                                       confpathS,true);
               return;
            }

            String path = schedulepathT.getText();
            if (path == null)
               path = "";
            path = path.trim();
            // The student schedule file must exist. Its first line is kept in scheduleimportFile
            // and becomes the first record the main loop processes.
            File defaultFile = new File(path);
            if (!defaultFile.exists())
            {
               conflictsimportFile = null;
               scconvPantUpResoConfThread = null;
               confdefaultFile = null;
               try
               {
                  confinput.close();
                  confinput = null;
               }
               catch (Exception closeinput) { }
               try
               {
                  confinput2.close();
                  confinput2 = null;
               }
               catch (Exception closeinput) { }
               scconvPantUpResoConfThread = null;
               new showDialog(thisPane,"Unable to find the Pantimation student schedule file"+
                                       "\nyou selected for import."+
                                       "\n\nAborting the conversion."+
                                       "\n\nYour file is:  "+
                                       path,true);
               return;
            }
            FileReader input = new FileReader(defaultFile);
            BufferedReader input2 = new BufferedReader(input);
            scheduleimportFile = new StringBuffer();
            // This first line is not read again. The main loop processes it first and reads the
            // next line only at the bottom of each pass.
            scheduleimportFile.append(input2.readLine());

            // check for no info in the schedule file.
            boolean norecsBool = false;
            String nulltest1S = "";
            try
            {
               nulltest1S = scheduleimportFile.substring(0,4);
            }
            catch (Exception testendoffile)
            {
               System.out.println("exception testendoffile is:  "+testendoffile.toString());
               norecsBool = true;
            }
            if (!norecsBool)
            {
               if (nulltest1S == null)
                  nulltest1S = "";
               nulltest1S = nulltest1S.trim();
               if (nulltest1S.equals("null"))
               {
                  norecsBool = true;
               }
            }

            // With no schedule data, both the schedule readers and the conflicts readers are
            // closed before the abort dialog.
            if (scheduleimportFile == null || scheduleimportFile.length() < 1 ||
                norecsBool)
            {
               scconvPantUpResoConfThread = null;
               defaultFile = null;
               try
               {
                  input.close();
                  input = null;
               }
               catch (Exception closeinput) { }
               try
               {
                  input2.close();
                  input2 = null;
               }
               catch (Exception closeinput) { }
               try
               {
                  scheduleimportFile = null;
               }
               catch (Exception closescheduleimportFile) { }
               conflictsimportFile = null;
               scconvPantUpResoConfThread = null;
               confdefaultFile = null;
               try
               {
                  confinput.close();
                  confinput = null;
               }
               catch (Exception closeinput) { }
               try
               {
                  confinput2.close();
                  confinput2 = null;
               }
               catch (Exception closeinput) { }
               new showDialog(thisPane,"No information was found in the Pantimation student"+
                                        "\nschedule file you selected for import."+
                                       "\n\nAborting the conversion."+
                                       "\n\nYour file is:  "+
                                       path,true);
               return;
            }

            // now - store the teacher conversions.
            String teapath = teapathT.getText();
            if (teapath == null)
               teapath = "";
            teapath = teapath.trim();
            File teaFile = new File(teapath);
            boolean teafilefoundBool = true;
            // A missing teacher file aborts the run, even though the OK handler only warned about
            // a blank teacher path. All readers opened so far are closed first.
            if (!teaFile.exists())
            {
               try
               {
                  importProcessDialog.setVisible(false);
                  importProcessDialog.dispose();
                  importProcessDialog = null;
               }
               catch (Exception closeprogressex2)
               {
                  System.out.println("exception closeprogressex2 is:  "+closeprogressex2);
               }
               scconvPantUpResoConfThread = null;
               teaFile = null;
               defaultFile = null;
               try
               {
                  input.close();
                  input = null;
               }
               catch (Exception closeinput) { }
               try
               {
                  input2.close();
                  input2 = null;
               }
               catch (Exception closeinput) { }
               try
               {
                  scheduleimportFile = null;
               }
               catch (Exception closescheduleimportFile) { }
               conflictsimportFile = null;
               scconvPantUpResoConfThread = null;
               confdefaultFile = null;
               try
               {
                  confinput.close();
                  confinput = null;
               }
               catch (Exception closeinput) { }
               try
               {
                  confinput2.close();
                  confinput2 = null;
               }
               catch (Exception closeinput) { }
               new showDialog(thisPane,"Unable to find the teacher conversion file"+
                                       "\nyou selected for import on the setup screen."+
                                       "\n\nYour file is:  "+
                                       teapath+"\n\n"+
                                       "This file may be required if the program is\n"+
                                       "unable to find a section number match, and needs\n"+
                                       "to try to map the schedule record a new section.\n\n"+
                                       "Aborting the conversion.",true);
               return;
            }
            // Each DisplayMessage is a wait notice, shown while one file or query is read and
            // hidden right after it.
            DisplayMessage dm = new DisplayMessage("Selecting your teacher file, please wait...");
            dm.setVisible(true);

            // Stored teachers, one small vector each. The master schedule lookup scans this whole
            // list for every master schedule line.
            Vector teasV = new Vector(1,1);
            if (teafilefoundBool)
            {
               StringBuffer teaimportFile = new StringBuffer();
               FileReader teaFR = null;
               BufferedReader teaBR = null;

               try
               {
                  String teanameS = "";
                  String teanumS = "";
                  String teassnS = "";
                  String teaschS = "";
   
                  teaFR = new FileReader(teaFile);
                  teaBR = new BufferedReader(teaFR);
                  // The first line is read before the loop. Each pass parses the line held in
                  // teaimportFile, then reads the next line into a fresh buffer and stops on the
                  // end-of-data test.
                  teaimportFile.append(teaBR.readLine());
                  boolean teasfoundBool = true;
                  do
                  {
                     teanumS = "";
                     teanameS = "";
                     teassnS = "";
                     teaschS = "";
                     try
                     {
                        // school number is part of the key.
                        teaschS = teaimportFile.substring(0,10);
                     }
                     catch (Exception getteaschnum)
                     {
                        System.out.println("exception getteaschnum is:  "+getteaschnum.toString());
                     }
                     // pad the school number to 3 digits.
                     if (teaschS == null)
                        teaschS = "";
                     teaschS = teaschS.trim();
                     try
                     {
                        // Pads the school to three characters, so 5 becomes 005, to match the
                        // padded school numbers of the master schedule file.
                        if (teaschS.length() < 3)
                        {
                           do
                           {
                              teaschS = "0"+teaschS;

                           }
                           while (teaschS.length() < 3);
                        }
                     }
                     catch (Exception addztotsch)
                     {
                        System.out.println("exception addztotsch is:  "+addztotsch.toString());
                     }

                     try
                     {
                        // Teacher number. After trimming, it is compared with the staff number cut
                        // from characters 41 to 51 of a master schedule line.
                        teanumS = teaimportFile.substring(10,20);
                     }
                     catch (Exception gettesnum1)
                     {
                        System.out.println("exception gettesnum1 is:  "+gettesnum1.toString());
                     }
                     if (teanumS == null)
                        teanumS = "";
                     teanumS = teanumS.trim();
                     try
                     {
                        teanameS = teaimportFile.substring(20,35);
                     }
                     catch (Exception getteaname)
                     {
                        System.out.println("exception getteaname is:  "+getteaname.toString());
                     }
                     if (teanameS == null)
                        teanameS = "";
                     teanameS = teanameS.trim();
                     try
                     {
                        // Nine-character id. When all nine characters are present, the master
                        // schedule lookup keeps only its last six as the staff number.
                        teassnS = teaimportFile.substring(99,108);
                     }
                     catch (Exception getteassn)
                     {
                        System.out.println("exception getteassn is:  "+getteassn.toString());
                     }
                     if (teassnS == null)
                        teassnS = "";
                     teassnS = teassnS.trim();

                     // Only teachers with both a number and a name are kept. Each entry holds
                     // number, name, id and school at indexes 0 to 3, which the master schedule
                     // lookup reads by position.
                     if (!teanumS.equals("") && !teanameS.equals(""))
                     {
                        Vector cV = new Vector(1,1);
                        cV.addElement(teanumS);
                        cV.addElement(teanameS);
                        cV.addElement(teassnS);
                        cV.addElement(teaschS);
                        teasV.addElement(cV);
                        cV = null;
                     }
                     // The loop continues only while a next line was read and that line passes the
                     // end-of-data test; a read error also ends it.
                     teasfoundBool = true;
                     teaimportFile = new StringBuffer();
                     try
                     {
                        teaimportFile.append(teaBR.readLine());
                     }
                     catch (Exception readnextline)
                     {
                        System.out.println("exception readnextline is:  "+readnextline);
                        teasfoundBool = false;
                     }
                     if (teasfoundBool)
                     {
                        // make sure not end of file.
                        String nulltestS = "";
                        try
                        {
                           nulltestS = teaimportFile.substring(0,4);
                        }
                        catch (Exception testendoffile)
                        {
                           System.out.println("exception testendoffile is:  "+testendoffile.toString());
                           teasfoundBool = false;
                        }
                        if (teasfoundBool)
                        {
                           if (nulltestS == null)
                              nulltestS = "";
                           nulltestS = nulltestS.trim();
                           if (nulltestS.equals("null"))
                           {
                              teasfoundBool = false;
                           }
                           else if (teaimportFile == null || teaimportFile.length() < 1)
                           {
                              teasfoundBool = false;
                           }
                        }
                     }
                  }
                  while (teasfoundBool);
               }
               catch (Exception buildteavect)
               {
                  // An unexpected failure while parsing keeps the teachers already stored. The
                  // empty-list check below decides whether the run goes on.
                  System.out.println("exception buildteavect is:  "+buildteavect.toString());
               }
               // The teacher readers are closed here on both the normal path and the failure path.
               teaimportFile = null;
               try
               {
                  teaFR.close();
                  teaFR = null;
               }
               catch (Exception closeteaFR) { }
               try
               {
                  teaBR.close();
                  teaBR = null;
               }
               catch (Exception closeteaBR) { }
            }
            try
            {
               // Hides the teacher wait notice before the next check, so an abort dialog does not
               // appear behind it.
               dm.setVisible(false);
               dm = null;
            }
            catch (Exception closedm) { }
            try
            {
               teaFile = null;
            }
            catch (Exception closeteaFile) { }
            // must have teachers to work.
            if (teasV == null || teasV.size() < 1)
            {
               try
               {
                  importProcessDialog.setVisible(false);
                  importProcessDialog.dispose();
                  importProcessDialog = null;
               }
               catch (Exception closeprogressex2)
               {
                  System.out.println("exception closeprogressex2 is:  "+closeprogressex2);
               }
               scconvPantUpResoConfThread = null;
               defaultFile = null;
               try
               {
                  input.close();
                  input = null;
               }
               catch (Exception closeinput) { }
               try
               {
                  input2.close();
                  input2 = null;
               }
               catch (Exception closeinput) { }
               try
               {
                  scheduleimportFile = null;
               }
               catch (Exception closescheduleimportFile) { }
               conflictsimportFile = null;
               scconvPantUpResoConfThread = null;
               confdefaultFile = null;
               try
               {
                  confinput.close();
                  confinput = null;
               }
               catch (Exception closeinput) { }
               try
               {
                  confinput2.close();
                  confinput2 = null;
               }
               catch (Exception closeinput) { }
               new showDialog(thisPane,"No teacher records were stored from the"+
                                       "\nfile you selected on the setup screen."+
                                       "\n\nYour file is:  "+
                                       teapath+"\n\n"+
                                       "Aborting the conversion.",true);
               return;
            }

            // build the master schedule records from the Pantimation file.
            dm = new DisplayMessage("Selecting your master schedule file, please wait...");
            dm.setVisible(true);

            String mschedpath = mschedpathT.getText();
            if (mschedpath == null)
               mschedpath = "";
            mschedpath = mschedpath.trim();
            // The master schedule file must exist. It is read line by line into mschedV.
            File mscheddefaultFile = new File(mschedpath);
            if (!mscheddefaultFile.exists())
            {
               try
               {
                  dm.setVisible(false);
                  dm = null;
               }
               catch (Exception closedm) { }
               try
               {
                  importProcessDialog.setVisible(false);
                  importProcessDialog.dispose();
                  importProcessDialog = null;
               }
               catch (Exception closeprogressex2)
               {
                  System.out.println("exception closeprogressex2 is:  "+closeprogressex2);
               }
               scconvPantUpResoConfThread = null;
               defaultFile = null;
               mscheddefaultFile = null;
               try
               {
                  input.close();
                  input = null;
               }
               catch (Exception closeinput) { }
               try
               {
                  input2.close();
                  input2 = null;
               }
               catch (Exception closeinput) { }
               try
               {
                  scheduleimportFile = null;
               }
               catch (Exception closescheduleimportFile) { }
               conflictsimportFile = null;
               scconvPantUpResoConfThread = null;
               confdefaultFile = null;
               try
               {
                  confinput.close();
                  confinput = null;
               }
               catch (Exception closeinput) { }
               try
               {
                  confinput2.close();
                  confinput2 = null;
               }
               catch (Exception closeinput) { }

               new showDialog(thisPane,"Unable to find the master schedule conversion"+
                                       "\nfile you selected for import on the setup screen."+
                                       "\n\nYour file is:  "+
                                       mschedpath+"\n\n"+
                                       "Aborting the conversion.",true);
               return;
            }

            Vector mschedV = new Vector(1,1);
            FileReader mschedFR = new FileReader(mscheddefaultFile);
            BufferedReader mschedBR = new BufferedReader(mschedFR);
            StringBuffer mschedimportFile = new StringBuffer();
            // Same first-line read and end-of-data test as the other files.
            mschedimportFile.append(mschedBR.readLine());

            // check for no info in the master schedule file.
            norecsBool = false;
            nulltest1S = "";
            try
            {
               nulltest1S = mschedimportFile.substring(0,4);
            }
            catch (Exception testendoffile)
            {
               System.out.println("exception testendoffile is:  "+testendoffile.toString());
               norecsBool = true;
            }
            if (!norecsBool)
            {
               if (nulltest1S == null)
                  nulltest1S = "";
               nulltest1S = nulltest1S.trim();
               if (nulltest1S.equals("null"))
               {
                  norecsBool = true;
               }
            }

            // Only a first line that passes the end-of-data test enters the parsing loop.
            // Otherwise the else branch below aborts the run.
            if (mschedimportFile != null && mschedimportFile.length() >= 1 && !norecsBool)
            {
               try
               {
                  boolean mschedinfoFoundBool = true;
                  do
                  {
                     String locnumS = ""; // same as crslocalnum on schedule record.
                     String schnumS = "";
                     String sectionS = "";
                     String coursenameS = "";
                     String staffnumS = "";
                     String roomS = "";
                     String clsperiodS = "";
                     String staffnameS = "";
                     // semesters for split year.
                     String tos1S = "";
                     String tos2S = "";
                     String tos3S = "";
                     String tos4S = "";
                     String mp1S = "";
                     String mp2S = "";
                     String mp3S = "";
                     String mp4S = "";
                     String mp5S = "";
                     String mp6S = "";
                     String mp7S = "";
                     String mp8S = "";
                     String mp9S = "";

                     // Fixed-width layout of a master schedule line, as start index and length:
                     // school 0 and 10, course code 10 and 6, section 16 and 5, course name 26 and
                     // 15, staff number 41 and 11, room 114 and 5, period 135 and 3, and nine
                     // one-character marking-period flags at 156 to 164.
                     int schnumndxI = 0;
                     int sectionndxI = 16;
                     int coursenamendxI = 26;
                     int staffnumndxI = 41;
                     int roomndxI = 114;
                     int clsperiodndxI = 135;
                     int coursecodendxI = 10;
                     int mp1ndxI = 156;
                     int mp2ndxI = 157;
                     int mp3ndxI = 158;
                     int mp4ndxI = 159;
                     int mp5ndxI = 160;
                     int mp6ndxI = 161;
                     int mp7ndxI = 162;
                     int mp8ndxI = 163;
                     int mp9ndxI = 164;
                     int schnumlenI = 10;
                     int sectionlenI = 5;
                     int coursenamelenI = 15;
                     int staffnumlenI = 11;
                     int roomlenI = 5;
                     int clsperiodlenI = 3;
                     int coursecodelenI = 6;
                     int markingpdlenI = 1;

                     try
                     {
                        // get course code.
                        locnumS = mschedimportFile.substring(coursecodendxI,coursecodendxI+coursecodelenI);
                     }
                     catch (Exception getlocnum)
                     {
                        System.out.println("exception getlocnum is:  "+getlocnum.toString());
                     }
                     if (locnumS == null)
                        locnumS = "";
                     locnumS = locnumS.trim();

                     try
                     {
                        schnumS = mschedimportFile.substring(schnumndxI,schnumndxI+schnumlenI);
                     }
                     catch (Exception getschnum)
                     {
                        System.out.println("exception mschedgetschnum is:  "+getschnum.toString());
                     }
                     if (schnumS == null)
                        schnumS = "";
                     schnumS = schnumS.trim();
                     try
                     {
                        // Padded to three characters like every other school number, so 12 becomes
                        // 012.
                        if (schnumS.length() < 3)
                        {
                           do
                           {
                              schnumS = "0"+schnumS;

                           }
                           while (schnumS.length() < 3);
                        }
                     }
                     catch (Exception addztosch)
                     {
                        System.out.println("exception addztosch msched is:  "+addztosch.toString());
                     }

                     try
                     {
                        sectionS = mschedimportFile.substring(sectionndxI,sectionndxI+sectionlenI);
                     }
                     catch (Exception getmschedsection)
                     {
                        System.out.println("exception getmschedsection is:  "+getmschedsection.toString());
                     }
                     if (sectionS == null)
                        sectionS = "";
                     sectionS = sectionS.trim();
                     try
                     {
                        coursenameS = mschedimportFile.substring(coursenamendxI,coursenamendxI+coursenamelenI);
                     }
                     catch (Exception getmschedcoursename)
                     {
                        System.out.println("exception getmschedcoursename is:  "+getmschedcoursename.toString());
                     }
                     if (coursenameS == null)
                        coursenameS = "";
                     coursenameS = coursenameS.trim();
                     try
                     {
                        staffnumS = mschedimportFile.substring(staffnumndxI,staffnumndxI+staffnumlenI);
                     }
                     catch (Exception getstaffnum)
                     {
                        System.out.println("exception getstaffnum is:  "+getstaffnum.toString());
                     }
                     if (staffnumS == null)
                        staffnumS = "";
                     staffnumS = staffnumS.trim();
                     // Each marking-period flag is expected to be Y or N. A line too short to hold
                     // a flag leaves it blank, which fails every Y and N test below, so the line
                     // falls through to the both-semesters default.
                     try
                     {
                        mp1S = mschedimportFile.substring(mp1ndxI,mp1ndxI+markingpdlenI);
                     }
                     catch (Exception getmp1)
                     {
                        System.out.println("exception getmp1 is:  "+getmp1.toString());
                     }
                     if (mp1S == null)
                        mp1S = "";
                     mp1S = mp1S.trim();
                     try
                     {
                        mp2S = mschedimportFile.substring(mp2ndxI,mp2ndxI+markingpdlenI);
                     }
                     catch (Exception getmp2)
                     {
                        System.out.println("exception getmp2 is:  "+getmp2.toString());
                     }
                     if (mp2S == null)
                        mp2S = "";
                     mp2S = mp2S.trim();
                     try
                     {
                        mp3S = mschedimportFile.substring(mp3ndxI,mp3ndxI+markingpdlenI);
                     }
                     catch (Exception getmp3)
                     {
                        System.out.println("exception getmp3 is:  "+getmp3.toString());
                     }
                     if (mp3S == null)
                        mp3S = "";
                     mp3S = mp3S.trim();
                     try
                     {
                        mp4S = mschedimportFile.substring(mp4ndxI,mp4ndxI+markingpdlenI);
                     }
                     catch (Exception getmp4)
                     {
                        System.out.println("exception getmp4 is:  "+getmp4.toString());
                     }
                     if (mp4S == null)
                        mp4S = "";
                     mp4S = mp4S.trim();
                     try
                     {
                        mp5S = mschedimportFile.substring(mp5ndxI,mp5ndxI+markingpdlenI);
                     }
                     catch (Exception getmp5)
                     {
                        System.out.println("exception getmp5 is:  "+getmp5.toString());
                     }
                     if (mp5S == null)
                        mp5S = "";
                     mp5S = mp5S.trim();
                     try
                     {
                        mp6S = mschedimportFile.substring(mp6ndxI,mp6ndxI+markingpdlenI);
                     }
                     catch (Exception getmp6)
                     {
                        System.out.println("exception getmp6 is:  "+getmp6.toString());
                     }
                     if (mp6S == null)
                        mp6S = "";
                     mp6S = mp6S.trim();
                     try
                     {
                        mp7S = mschedimportFile.substring(mp7ndxI,mp7ndxI+markingpdlenI);
                     }
                     catch (Exception getmp7)
                     {
                        System.out.println("exception getmp7 is:  "+getmp7.toString());
                     }
                     if (mp7S == null)
                        mp7S = "";
                     mp7S = mp7S.trim();
                     try
                     {
                        mp8S = mschedimportFile.substring(mp8ndxI,mp8ndxI+markingpdlenI);
                     }
                     catch (Exception getmp8)
                     {
                        System.out.println("exception getmp8 is:  "+getmp8.toString());
                     }
                     if (mp8S == null)
                        mp8S = "";
                     mp8S = mp8S.trim();
                     try
                     {
                        mp9S = mschedimportFile.substring(mp9ndxI,mp9ndxI+markingpdlenI);
                     }
                     catch (Exception getmp9)
                     {
                        System.out.println("exception getmp9 is:  "+getmp9.toString());
                     }
                     if (mp9S == null)
                        mp9S = "";
                     mp9S = mp9S.trim();

                     // tos1S and tos2S mark the first and second semester of the section. tos3S
                     // and tos4S stay N for every line.
                     tos1S = "N";
                     tos2S = "N";
                     tos3S = "N";
                     tos4S = "N";

                     // build tos1S and tos2S from marking periods.
                     if (mp1S.equals("Y") && mp2S.equals("Y") && mp3S.equals("Y") && mp4S.equals("Y") &&
                         mp5S.equals("N") && mp6S.equals("N") && mp7S.equals("N") && mp8S.equals("N"))
                     {
                        tos1S = "Y";
                     }
                     else if (mp5S.equals("Y") && mp6S.equals("Y") && mp7S.equals("Y") && mp8S.equals("Y") &&
                              mp1S.equals("N") && mp2S.equals("N") && mp3S.equals("N") && mp4S.equals("N"))
                     {
                        tos2S = "Y";
                     }
                     else if (mp1S.equals("Y") && mp2S.equals("Y") && mp3S.equals("Y") && mp4S.equals("Y") &&
                              mp5S.equals("Y") && mp6S.equals("Y") && mp7S.equals("Y") && mp8S.equals("Y"))
                     {
                        tos1S = "Y";
                        tos2S = "Y";
                     }
                     else if (mp1S.equals("Y") && mp2S.equals("Y") && mp3S.equals("Y") && mp4S.equals("N") &&
                              mp5S.equals("N") && mp6S.equals("N") && mp7S.equals("N") && mp8S.equals("N"))
                     {
                        tos1S = "Y";
                     }
                     else if (mp4S.equals("Y") && mp5S.equals("Y") && mp6S.equals("Y") && mp1S.equals("N") &&
                              mp2S.equals("N") && mp3S.equals("N") && mp7S.equals("N") && mp8S.equals("N"))
                     {
                        tos2S = "Y";
                     }
                     else if (mp1S.equals("Y") && mp2S.equals("Y") && mp3S.equals("Y") && mp4S.equals("Y") &&
                              mp5S.equals("Y") && mp6S.equals("Y") && mp7S.equals("N") && mp8S.equals("N"))
                     {
                        tos1S = "Y";
                        tos2S = "Y";
                     }
                     else if (mp1S.equals("Y") && mp2S.equals("Y") && mp3S.equals("N") && mp4S.equals("N") &&
                              mp5S.equals("N") && mp6S.equals("N") && mp7S.equals("N") && mp8S.equals("N"))
                     {
                        tos1S = "Y";
                     }
                     else if (mp3S.equals("Y") && mp4S.equals("Y") && mp1S.equals("N") && mp2S.equals("N") &&
                              mp5S.equals("N") && mp6S.equals("N") && mp7S.equals("N") && mp8S.equals("N"))
                     {
                        tos1S = "N";
                     }
                     else if (mp5S.equals("Y") && mp6S.equals("Y") && mp1S.equals("N") && mp2S.equals("N") &&
                              mp3S.equals("N") && mp4S.equals("N") && mp7S.equals("N") && mp8S.equals("N"))
                     {
                        tos2S = "Y";
                     }
                     else if (mp7S.equals("Y") && mp8S.equals("Y") && mp1S.equals("N") && mp2S.equals("N") &&
                              mp3S.equals("N") && mp4S.equals("N") && mp5S.equals("N") && mp6S.equals("N"))
                     {
                        tos2S = "Y";
                     }
                     else
                     {
                        tos1S = "Y";
                        tos2S = "Y";
                     }

                     // Normalizes each flag to exactly Y or N, the form the resource semester
                     // flags are compared against.
                     if (!tos1S.equals("Y"))
                        tos1S = "N";
                     if (!tos2S.equals("Y"))
                        tos2S = "N";
                     if (!tos3S.equals("Y"))
                        tos3S = "N";
                     if (!tos4S.equals("Y"))
                        tos4S = "N";

                     // look up the teacher by staff number and school number, and take
                     // the teacher name and the staff number from the teacher file.
                     try
                     {
                        if (teasV != null && teasV.size() > 0)
                        {
                           for (int tnxI=0; tnxI<teasV.size(); tnxI++)
                           {
                              Vector ntV = new Vector(1,1);
                              ntV = (Vector)teasV.elementAt(tnxI);

                              // Each entry is read by position: number, name, id, school. toString
                              // on a null element would throw, and that is caught by the catch
                              // around this lookup.
                              String cteanumS = ntV.elementAt(0).toString();
                              if (cteanumS == null)
                                 cteanumS = "";
                              cteanumS = cteanumS.trim();

                              String ctnameS = ntV.elementAt(1).toString();
                              if (ctnameS == null)
                                 ctnameS = "";
                              ctnameS = ctnameS.trim();

                              String ctssnS = ntV.elementAt(2).toString();
                              if (ctssnS == null)
                                 ctssnS = "";
                              ctssnS = ctssnS.trim();

                              String teaschnumS = ntV.elementAt(3).toString();
                              if (teaschnumS == null)
                                 teaschnumS = "";
                              teaschnumS = teaschnumS.trim();

                              // A match needs a non-blank teacher number equal to the line's staff
                              // number and the same padded school; the first match wins. Without a
                              // match, staffnameS stays blank, and the resource search then needs
                              // a blank teacher column.
                              if (!cteanumS.equals("") && cteanumS.equals(staffnumS) && teaschnumS.equals(schnumS))
                              {
                                 staffnameS = ctnameS;
                                 // if have a 9 digit id, drop the first 3 digits
                                 // so can look up the resource record.
                                 // EG: if have "112345678", pull off the 112, and
                                 //     now have "345678".
                                 try
                                 {
                                    if (!ctssnS.equals("") && ctssnS.length() == 9)
                                    {
                                       staffnumS = ctssnS.substring(3,ctssnS.length());
                                    }
                                 }
                                 catch (Exception convid)
                                 {
                                    System.out.println("exception convid is:  "+convid.toString());
                                 }
                                 break;
                              }

                           }
                        }
                     }
                     catch (Exception buildstaffnumerr)
                     {
                        System.out.println("exception buildstaffnumerr is:  "+buildstaffnumerr.toString());
                     }

                     try
                     {
                        // Room, characters 114 to 118. It is stored with the section, but the
                        // resource row's own room is what the delete uses.
                        roomS = mschedimportFile.substring(roomndxI,roomndxI+roomlenI);
                     }
                     catch (Exception getroom)
                     {
                        System.out.println("exception getroom is:  "+getroom.toString());
                     }
                     if (roomS == null)
                        roomS = "";
                     roomS = roomS.trim();

                     try
                     {
                        clsperiodS = mschedimportFile.substring(clsperiodndxI,clsperiodndxI+clsperiodlenI);
                     }
                     catch (Exception getclsperiod)
                     {
                        System.out.println("exception getclsperiod is:  "+getclsperiod.toString());
                     }
                     // A blank or missing period becomes 0, so the numeric test below turns it
                     // into 99.
                     if (clsperiodS == null)
                        clsperiodS = "0";
                     clsperiodS = clsperiodS.trim();
                     if (clsperiodS.equals(""))
                        clsperiodS = "0";
                     // make sure any non-numeric periods are set to 99.
                     try
                     {
                        // A positive period below 10 gets a leading zero, so 7 becomes 07 while 12
                        // stays 12. Any value that atoi does not turn into a positive number
                        // becomes 99.
                        int cpI = Functions.atoi(clsperiodS);
                        if (!clsperiodS.equals("") && cpI > 0)
                        {
                           if (clsperiodS.length() < 2)
                           {
                              clsperiodS = "0"+clsperiodS;
                           }
                        }
                        else
                        {
                           clsperiodS = "99";
                        }
                     }
                     catch (Exception fixcperr)
                     {
                        System.out.println("exception fixcperr is:  "+fixcperr.toString());
                     }

                     try
                     {
                        // Index order of each stored section: 0 school, 1 section, 2 course name,
                        // 3 staff number, 4 room, 5 period, 6 staff name, 7 course code, 8 to 11
                        // the four semester flags. The schedule loop reads these by position, so
                        // the order must not change.
                        Vector mcV = new Vector(1,1);
                        mcV.addElement(schnumS);
                        mcV.addElement(sectionS);
                        mcV.addElement(coursenameS);
                        mcV.addElement(staffnumS);
                        mcV.addElement(roomS);
                        mcV.addElement(clsperiodS);
                        mcV.addElement(staffnameS);
                        mcV.addElement(locnumS);
                        mcV.addElement(tos1S);
                        mcV.addElement(tos2S);
                        mcV.addElement(tos3S);
                        mcV.addElement(tos4S);
                        mschedV.addElement(mcV);
                        mcV = null;
                     }
                     catch (Exception insmschedrecintovector)
                     {
                        System.out.println("exception insmschedrecintovector is:  "+insmschedrecintovector.toString());
                     }

                     // Same end-of-data test as the first line; a read error also ends the loop.
                     mschedinfoFoundBool = true;
                     mschedimportFile = new StringBuffer();
                     try
                     {
                        mschedimportFile.append(mschedBR.readLine());
                     }
                     catch (Exception readnextmschedline)
                     {
                        System.out.println("exception readnextmschedline is:  "+readnextmschedline.toString());
                        mschedinfoFoundBool = false;
                     }
                     if (mschedinfoFoundBool)
                     {
                        // make sure not end of file.
                        String nulltestS = "";
                        try
                        {
                           nulltestS = mschedimportFile.substring(0,4);
                        }
                        catch (Exception testmschedendoffile)
                        {
                           System.out.println("exception testmschedendoffile is:  "+testmschedendoffile.toString());
                           mschedinfoFoundBool = false;
                        }
                        if (mschedinfoFoundBool)
                        {
                           if (nulltestS == null)
                              nulltestS = "";
                           nulltestS = nulltestS.trim();
                           if (nulltestS.equals("null"))
                           {
                              mschedinfoFoundBool = false;
                           }
                           else if (mschedimportFile == null || mschedimportFile.length() < 1)
                           {
                              mschedinfoFoundBool = false;
                           }
                        }
                     }
                  }
                  while (mschedinfoFoundBool);
               }
               catch (Exception storepantmsched)
               {
                  // An unexpected failure while storing sections aborts the run after closing
                  // every reader opened so far, including the master schedule readers.
                  System.out.println("exception storepantmsched is:  "+storepantmsched.toString());
                  try
                  {
                     dm.setVisible(false);
                     dm = null;
                  }
                  catch (Exception closedm) { }
                  try
                  {
                     importProcessDialog.setVisible(false);
                     importProcessDialog.dispose();
                     importProcessDialog = null;
                  }
                  catch (Exception closeprogressex2)
                  {
                     System.out.println("exception closeprogressex2 is:  "+closeprogressex2);
                  }
                  scconvPantUpResoConfThread = null;
                  defaultFile = null;
                  mscheddefaultFile = null;
                  mschedpath = null;
                  try
                  {
                     input.close();
                     input = null;
                  }
                  catch (Exception closeinput) { }
                  try
                  {
                     input2.close();
                     input2 = null;
                  }
                  catch (Exception closeinput) { }
                  try
                  {
                     scheduleimportFile = null;
                  }
                  catch (Exception closescheduleimportFile) { }
                  try
                  {
                     mschedFR.close();
                     mschedFR = null;
                  }
                  catch (Exception closemschedFR) { }
                  try
                  {
                     mschedBR.close();
                     mschedBR = null;
                  }
                  catch (Exception closemschedBR) { }
                  conflictsimportFile = null;
                  scconvPantUpResoConfThread = null;
                  confdefaultFile = null;
                  try
                  {
                     confinput.close();
                     confinput = null;
                  }
                  catch (Exception closeinput) { }
                  try
                  {
                     confinput2.close();
                     confinput2 = null;
                  }
                  catch (Exception closeinput) { }

                  new showDialog(thisPane,"Problem storing the Pantimation master schedule records."+
                                          "\n\nERROR:\n\n"+
                                          storepantmsched.toString()+
                                          "\n\nAborting the conversion.",true);
                  return;
               }
            }
            else
            {
               // Reached when the first master schedule line fails the end-of-data test. All
               // readers are closed and the run aborts.
               try
               {
                  dm.setVisible(false);
                  dm = null;
               }
               catch (Exception closedm) { }
               try
               {
                  importProcessDialog.setVisible(false);
                  importProcessDialog.dispose();
                  importProcessDialog = null;
               }
               catch (Exception closeprogressex2)
               {
                  System.out.println("exception closeprogressex2 is:  "+closeprogressex2);
               }
               scconvPantUpResoConfThread = null;
               defaultFile = null;
               mscheddefaultFile = null;
               mschedpath = null;
               try
               {
                  input.close();
                  input = null;
               }
               catch (Exception closeinput) { }
               try
               {
                  input2.close();
                  input2 = null;
               }
               catch (Exception closeinput) { }
               try
               {
                  scheduleimportFile = null;
               }
               catch (Exception closescheduleimportFile) { }
               try
               {
                  mschedFR.close();
                  mschedFR = null;
               }
               catch (Exception closemschedFR) { }
               try
               {
                  mschedBR.close();
                  mschedBR = null;
               }
               catch (Exception closemschedBR) { }
               conflictsimportFile = null;
               scconvPantUpResoConfThread = null;
               confdefaultFile = null;
               try
               {
                  confinput.close();
                  confinput = null;
               }
               catch (Exception closeinput) { }
               try
               {
                  confinput2.close();
                  confinput2 = null;
               }
               catch (Exception closeinput) { }
               new showDialog(thisPane,"No information was found in the master schedule"+
                                       "\nfile you selected for import."+
                                       "\n\nYour file is:  "+
                                       defaultFile,true);
               return;
            }
            // Normal path: the wait notice is hidden and the master schedule readers are closed
            // once every line is stored.
            try
            {
               dm.setVisible(false);
               dm = null;
            }
            catch (Exception closedm) { }
            mschedpath = null;
            mscheddefaultFile = null;
            try
            {
               mschedFR.close();
               mschedFR = null;
            }
            catch (Exception closemschedFR) { }
            try
            {
               mschedBR.close();
               mschedBR = null;
            }
            catch (Exception closemschedBR) { }

            // we must have master schedule records.
            if (mschedV == null || mschedV.size() < 1)
            {
               try
               {
                  importProcessDialog.setVisible(false);
                  importProcessDialog.dispose();
                  importProcessDialog = null;
               }
               catch (Exception closeprogressex2)
               {
                  System.out.println("exception closeprogressex2 is:  "+closeprogressex2);
               }
               scconvPantUpResoConfThread = null;
               defaultFile = null;
               mscheddefaultFile = null;
               mschedpath = null;
               try
               {
                  input.close();
                  input = null;
               }
               catch (Exception closeinput) { }
               try
               {
                  input2.close();
                  input2 = null;
               }
               catch (Exception closeinput) { }
               try
               {
                  scheduleimportFile = null;
               }
               catch (Exception closescheduleimportFile) { }
               conflictsimportFile = null;
               scconvPantUpResoConfThread = null;
               confdefaultFile = null;
               try
               {
                  confinput.close();
                  confinput = null;
               }
               catch (Exception closeinput) { }
               try
               {
                  confinput2.close();
                  confinput2 = null;
               }
               catch (Exception closeinput) { }

               new showDialog(thisPane,"No Pantimation master schedule records were stored"+
                                       "\nin memory to be used to identify changed sections"+
                                       "\nfor the student schedule records."+
                                       "\n\nAborting the conversion.",true);
               return;
            }

            // now - can read in resource and student file and look for matches.
            dm = new DisplayMessage("Selecting the JPAMS master schedule records, please wait...");
            dm.setVisible(true);

            boolean exitbcofresoBool = false;
            String exitmsgS = "";
            ResultSet resoRS = null;
            PreparedStatement resoPS = null;
            try
            {
               // Loads every resource row for the year and district once. Each schedule record
               // rescans this result set from its first row, so the cursor must support first().
               String resoS = "select recnum, recourse, reperiod, reroom, " +
                              "regrade, resection, reteacher, restaffnum, " +
                              "reschool, resemester, resemester2, resemester3, resemester4, " +
                              "remon, retue, rewed, rethu, refri, resat from resource where " +
                              "reyear = ? and redistrict = ? ";
               resoPS = pams.Master.getConnection().prepareStatement(resoS);
               resoPS.setString(1,curryrS);
               resoPS.setString(2,districtS);
               // Logs the bound query for tracing.
               System.out.println("query to fetch resource records is:  "+resoPS.toString());
               resoRS = resoPS.executeQuery();
            }
            catch (Exception readinresoerr)
            {
               try
               {
                  dm.setVisible(false);
                  dm = null;
               }
               catch (Exception closedm) { }
               // A failed query sets the abort flag and its message. The run stops at the abort
               // check below, after the cleanup steps.
               exitbcofresoBool = true;
               System.out.println("exception readinresoerr is:  "+readinresoerr.toString());
               exitmsgS = "Problem reading in the JPAMS master schedule records for:"+
                          "\n\nYear:  "+curryrS+"\n"+
                          "District:  "+districtS+"\n\n"+
                          "ERROR:\n\n"+
                          readinresoerr.toString()+"\n\n"+
                          "Aborting the conversion.";
            }
            try
            {
               // The statement is closed here only when no result set came back. Otherwise it
               // stays open until after the main loop, because closing a statement also closes its
               // result set.
               if (resoRS == null)
               {
                  resoPS.close();
                  resoPS = null;
               }
            }
            catch (Exception closeresoPS) { }

            try
            { 
               dm.setVisible(false);
               dm = null;
            }
            catch (Exception closedm) { }
            try
            {
               // An empty result also aborts, since first() returns false when there are no rows.
               if (!exitbcofresoBool && (resoRS == null || !resoRS.first()))
               {
                  exitbcofresoBool = true;
                  exitmsgS = "No master schedule records were found for:"+
                             "\n\nYear:  "+curryrS+"\n"+
                             "District:  "+districtS+"\n"+
                             "Aborting the conversion.";

               }
            }
            catch (Exception testforreso)
            {
               exitbcofresoBool = true;
               System.out.println("exception testforreso is:  "+testforreso.toString());
               exitmsgS = "Problem checking for the JPAMS master schedule records for:"+
                          "\n\nYear:  "+curryrS+"\n"+
                          "District:  "+districtS+"\n\n"+
                          "ERROR:\n\n"+
                          testforreso.toString()+"\n\n"+
                          "Aborting the conversion.";
            }

            // Every abort branch from here on also closes the result sets already opened.
            if (exitbcofresoBool)
            {
               try
               {
                  importProcessDialog.setVisible(false);
                  importProcessDialog.dispose();
                  importProcessDialog = null;
               }
               catch (Exception closeprogressex2)
               {
                  System.out.println("exception closeprogressex2 is:  "+closeprogressex2);
               }
               scconvPantUpResoConfThread = null;
               defaultFile = null;
               mscheddefaultFile = null;
               mschedpath = null;
               try
               {
                  resoRS.close();
                  resoRS = null;
               }
               catch (Exception closeresoRS) { }
               try
               {
                  input.close();
                  input = null;
               }
               catch (Exception closeinput) { }
               try
               {
                  input2.close();
                  input2 = null;
               }
               catch (Exception closeinput) { }
               try
               {
                  scheduleimportFile = null;
               }
               catch (Exception closescheduleimportFile) { }
               conflictsimportFile = null;
               scconvPantUpResoConfThread = null;
               confdefaultFile = null;
               try
               {
                  confinput.close();
                  confinput = null;
               }
               catch (Exception closeinput) { }
               try
               {
                  confinput2.close();
                  confinput2 = null;
               }
               catch (Exception closeinput) { }
               new showDialog(thisPane,exitmsgS,true);
               return;
            }
  
            // Wait notice for the student master query, hidden once the query returns or fails.
            dm = new DisplayMessage("Selecting the JPAMS student master records, please wait...");
            dm.setVisible(true);

            boolean exitbcofstuBool = false;
            exitmsgS = "";
            ResultSet stuRS = null;
            PreparedStatement stuPS = null;
            try
            {
               // Loads the student master rows for the year and district. The schedule loop finds
               // a student by padded school and nine-digit ssn.
               String stuS = "select stsidno, stlname, stfname, " +
                             "stmidname, stssn, stschool, " +
                             "stgrade from stu0001 where " +
                             "styear = ? and stdistrict = ? ";
               stuPS = pams.Master.getConnection().prepareStatement(stuS);
               stuPS.setString(1,curryrS);
               stuPS.setString(2,districtS);
               System.out.println("query to fetch student records is:  "+stuPS.toString());
               stuRS = stuPS.executeQuery();
            }
            catch (Exception readinstuerr)
            {
               try
               {
                  dm.setVisible(false);
                  dm = null;
               }
               catch (Exception closedm) { }
               exitbcofstuBool = true;
               System.out.println("exception readinstuerr is:  "+readinstuerr.toString());
               exitmsgS = "Problem reading in the JPAMS student records for:"+
                          "\n\nYear:  "+curryrS+"\n"+
                          "District:  "+districtS+"\n\n"+
                          "ERROR:\n\n"+
                          readinstuerr.toString()+"\n\n"+
                          "Aborting the conversion.";
            }

            try
            {
               dm.setVisible(false);
               dm = null;
            }
            catch (Exception closedm) { }
            try
            {
               // As with the resource query, the statement stays open while its rows are still
               // needed.
               if (stuRS == null)
               {
                  stuPS.close();
                  stuPS = null;
               }
            }
            catch (Exception closeresoPS) { }
            try
            {
               // No student rows for the year and district aborts the run.
               if (!exitbcofstuBool && (stuRS == null || !stuRS.first()))
               {
                  exitbcofstuBool = true;
                  exitmsgS = "No student records were found for:"+
                             "\n\nYear:  "+curryrS+"\n"+
                             "District:  "+districtS+"\n"+
                             "Aborting the conversion.";

               }
            }
            catch (Exception testforstu)
            {
               exitbcofstuBool = true;
               System.out.println("exception testforstu is:  "+testforstu.toString());
               exitmsgS = "Problem checking for the JPAMS student master records for:"+
                          "\n\nYear:  "+curryrS+"\n"+
                          "District:  "+districtS+"\n\n"+
                          "ERROR:\n\n"+
                          testforstu.toString()+"\n\n"+
                          "Aborting the conversion.";
            }

            // Closes both result sets and every file reader before the abort dialog.
            if (exitbcofstuBool)
            {
               try
               {
                  importProcessDialog.setVisible(false);
                  importProcessDialog.dispose();
                  importProcessDialog = null;
               }
               catch (Exception closeprogressex2)
               {
                  System.out.println("exception closeprogressex2 is:  "+closeprogressex2);
               }
               scconvPantUpResoConfThread = null;
               defaultFile = null;
               mscheddefaultFile = null;
               mschedpath = null;
               try
               {
                  resoRS.close();
                  resoRS = null;
               }
               catch (Exception closeresoRS) { }

               try
               {
                  stuRS.close();
                  stuRS = null;
               }
               catch (Exception closestuRS) { }

               try
               {
                  input.close();
                  input = null;
               }
               catch (Exception closeinput) { }
               try
               {
                  input2.close();
                  input2 = null;
               }
               catch (Exception closeinput) { }
               try
               {
                  scheduleimportFile = null;
               }
               catch (Exception closescheduleimportFile) { }
               conflictsimportFile = null;
               scconvPantUpResoConfThread = null;
               confdefaultFile = null;
               try
               {
                  confinput.close();
                  confinput = null;
               }
               catch (Exception closeinput) { }
               try
               {
                  confinput2.close();
                  confinput2 = null;
               }
               catch (Exception closeinput) { }
               new showDialog(thisPane,exitmsgS,true);
               return;
            }

            Connection stuschedconn = null;
            try
            {
               stuschedconn = pams.Master.getConnection();
               // Autocommit is turned off so the schedprd deletes and schedulechange writes made
               // in the loop are committed together after the last line. A failed delete or a
               // stop from the progress window rolls them back instead.
               stuschedconn.setAutoCommit(false);
            }
            catch (Exception buildconn)
            {
               // Without the update connection nothing can be written, so the run stops before the
               // main loop.
               System.out.println("Exception buildconn is: "+buildconn.toString());
               try
               {
                  importProcessDialog.setVisible(false);
                  importProcessDialog.dispose();
                  importProcessDialog = null;
               }
               catch (Exception closeprogressex2)
               {
                  System.out.println("exception closeprogressex2 is:  "+closeprogressex2);
               }
               scconvPantUpResoConfThread = null;
               defaultFile = null;
               try
               {
                  resoRS.close();
                  resoRS = null;
               }
               catch (Exception closersoRS) { }
               try
               {
                  stuRS.close();
                  stuRS = null;
               }
               catch (Exception closestuRS) { }

               try
               {
                  input.close();
                  input = null;
               }
               catch (Exception closeinput) { }
               try
               {
                  input2.close();
                  input2 = null;
               }
               catch (Exception closeinput) { }
               try
               {
                  scheduleimportFile = null;
               }
               catch (Exception closescheduleimportFile) { }
               conflictsimportFile = null;
               scconvPantUpResoConfThread = null;
               confdefaultFile = null;
               try
               {
                  confinput.close();
                  confinput = null;
               }
               catch (Exception closeinput) { }
               try
               {
                  confinput2.close();
                  confinput2 = null;
               }
               catch (Exception closeinput) { }
               new showDialog(thisPane,"Unable to build a connection to the server."+
                                       "\n\nStopping the update.",true);
               return;
            }


            // read in the calendar records for the first day of school.
            dm = new DisplayMessage("Selecting the JPAMS calendar records, please wait...");
            // Wait notice for the calendar query.
            dm.setVisible(true);
            PreparedStatement calPS = null;
            ResultSet calRS = null;
            try
            {
               // Calendar rows of type 10 give each school's start date, ordered by school. A
               // failed query is only logged: calRS stays null, no start date is found, and every
               // record then counts as on or after the first day.
               String calqS = "SELECT distinct clstart,clschool from calendar where " +
                              "clyear = ? and cldistrict = ? and cltype = '10' order by clschool";
               calPS = PAMSFrame.getConnection().prepareStatement(calqS);
               calPS.setString(1,curryrS);
               calPS.setString(2,districtS);
               System.out.println("query to readin calendar records for 'schedulechange' if necessary is:  "+calPS.toString());
               calRS = calPS.executeQuery();
            }
            catch (Exception getcalfday)
            {
               System.out.println("exception getcalfday is:  "+getcalfday.getMessage());
               System.out.println("was trying to read in calendar records for year:  "+curryrS);
               System.out.println("and district:  "+districtS);
            }
            try
            {
               dm.setVisible(false);
               dm = null;
            }
            catch (Exception closedm) { }
            try
            {
               // The calendar statement is closed at once only when the query failed. Otherwise it
               // stays open for the loop.
               if (calRS == null)
               {
                  calPS.close();
                  calPS = null;
               }
            }
            catch (Exception closecalPS) { }


            // Counters for the final dialog: schedprd deletes that removed at least one row, and
            // schedulechange delete calls that ran without error.
            int schedprdrecsDeletedI = 0;
            int schedchgrecsDeletedI = 0;
            int recNumI = 0;
            // busy is cleared first because showProgress builds its window only when busy is
            // false. Building the window sets busy back to true.
            busy = false;
            showProgress("Importing the Pantimation Student Schedule Resolved Conflicts Table");
            boolean infoFoundBool = true;
            boolean deletemadeBool = false;
            // Lists shown in the end-of-run report, which appears only when notscheduledV holds
            // rows.
            Vector notscheduledV = new Vector(1,1);
            Vector stussnerrorV = new Vector(1,1);
            do
            {
               // Checked at the top of every record. Closing the progress window sets busy to
               // false, and the run then rolls back every change made so far and stops.
               if (busy == false)
               {
                  rollbackQuietly(stuschedconn);
                  try
                  {
                     importProcessDialog.setVisible(false);
                     importProcessDialog.dispose();
                     importProcessDialog = null;
                  }
                  catch (Exception closeprogressex2)
                  {
                     System.out.println("exception closeprogressex2 is:  "+closeprogressex2);
                  }
                  scconvPantUpResoConfThread = null;
                  defaultFile = null;
                  try
                  {
                     resoRS.close();
                     resoRS = null;
                  }
                  catch (Exception closersoRS) { }
                  try
                  {
                     stuRS.close();
                     stuRS = null;
                  }
                  catch (Exception closestuRS) { }
                  try
                  {
                     input.close();
                     input = null;
                  }
                  catch (Exception closeinput) { }
                  try
                  {
                     input2.close();
                     input2 = null;
                  }
                  catch (Exception closeinput) { }
                  try
                  {
                     scheduleimportFile = null;
                  }
                  catch (Exception closescheduleimportFile) { }
                  conflictsimportFile = null;
                  scconvPantUpResoConfThread = null;
                  confdefaultFile = null;
                  try
                  {
                     confinput.close();
                     confinput = null;
                  }
                  catch (Exception closeinput) { }
                  try
                  {
                     confinput2.close();
                     confinput2 = null;
                  }
                  catch (Exception closeinput) { }
                  new showDialog(thisPane,"The conversion has been prematurely stopped !",true);
                  return;
               }
               // One-based record number, shown in the progress label and in invalid-record log
               // lines.
               recNumI++;

               if (scheduleimportFile != null && !scheduleimportFile.equals(""))
               {
                  // Shows the running record number. The direct paint call draws the panel at once
                  // from this worker thread.
                  importProcessLabel.setText("Converting import file record "+recNumI);
                  importProcessPanel2.repaint();
                  importProcessPanel.paint(importProcessPanel.getGraphics());

                  /////////////////////////////////////////////
                  // ok - get info on the schedule record.
                  /////////////////////////////////////////////
                  String schedschnumS = "";
                  String stussnS = "";
                  String schedcrslocalnumS = "";
                  String schedsectionS = "";
                  String schedsessionS = "";
                  String schedstatusS = "";
                  String schedadddateS = "";
                  String scheddropdateS = "";

                  String schedrecS = "";
                  int reclenI = scheduleimportFile.length();
                  schedrecS = scheduleimportFile.substring(0,reclenI);
                  int numdimiI = 0;
                  // Schedule lines are pipe-delimited: school, ssn, local course number, section,
                  // session, status, add date, drop date, then fields that are not read.
                  // StringTokenizer treats neighbouring pipes as one delimiter, so an empty field
                  // shifts every later field one place to the left.
                  StringTokenizer str = new StringTokenizer(schedrecS,"|");
                  numdimiI = str.countTokens();

                  boolean validrecBool = false;
                  try
                  {
                     // A line with fewer than two tokens is passed over entirely. With six tokens,
                     // for example, the add and drop dates stay blank.
                     if (numdimiI > 1)
                     {
                        for (int delicntI=0; delicntI<numdimiI; delicntI++)
                        {
                           if (delicntI == 0) // school number.
                           {
                              schedschnumS = str.nextToken();
                              if (schedschnumS == null)
                                 schedschnumS = "";
                              schedschnumS = schedschnumS.trim();
                              // Padded to three digits like the other files, so 12 becomes 012.
                              if (schedschnumS.length() < 3)
                              {
                                 do
                                 {
                                    schedschnumS = "0"+schedschnumS;

                                 }
                                 while (schedschnumS.length() < 3);
                              }
                           }
                           else if (delicntI == 1) // student ssn.
                           {
                              stussnS = str.nextToken();
                              if (stussnS == null)
                                 stussnS = "";
                              stussnS = stussnS.trim();
                              // resize if necessary.
                              if (!stussnS.equals(""))
                              {
                                 // The ssn is left-padded to nine digits, so 123 becomes
                                 // 000000123, to match the padded stssn values. A blank ssn stays
                                 // blank.
                                 if (stussnS.length() < 9)
                                 {
                                    do
                                    {
                                       stussnS = "0"+stussnS;
                        
                                    }
                                    while (stussnS.length() < 9);
                                 }
                              }
                           }
                           else if (delicntI == 2) // localcoursenum.
                           {
                              schedcrslocalnumS = str.nextToken();
                              if (schedcrslocalnumS == null)
                                 schedcrslocalnumS = "";
                              schedcrslocalnumS = schedcrslocalnumS.trim();
                           }
                           else if (delicntI == 3) // section number.
                           {
                              schedsectionS = str.nextToken();
                              if (schedsectionS == null)
                                 schedsectionS = "";
                              schedsectionS = schedsectionS.trim();
                           }
                           else if (delicntI == 4) // session.
                           {
                              schedsessionS = str.nextToken();
                              if (schedsessionS == null)
                                 schedsessionS = "";
                              schedsessionS = schedsessionS.trim();
                           }
                           else if (delicntI == 5) // status.
                           {
                              schedstatusS = str.nextToken();
                              if (schedstatusS == null)
                                 schedstatusS = "";
                              schedstatusS = schedstatusS.trim();
                           }
                           else if (delicntI == 6) // add date.
                           {
                              schedadddateS = str.nextToken();
                              if (schedadddateS == null)
                                 schedadddateS = "";
                              schedadddateS = schedadddateS.trim();
                           }
                           else if (delicntI == 7) // drop date.
                           {
                              scheddropdateS = str.nextToken();
                              if (scheddropdateS == null)
                                 scheddropdateS = "";
                              scheddropdateS = scheddropdateS.trim();
                              // Stops after the drop date; any later fields are not read.
                              break;
                           }
                           else
                           {
                              str.nextToken();
                           }
                        }
                     
                        boolean addschedrecBool = false;
                     
                        ////////////////////////////
                        // now - validate info
                        ////////////////////////////
                        boolean yrokBool = true;
                        boolean invalidschedrecBool = false;

                        // Only status R records are processed. Example: 12|123|101|4|1|R|<add
                        // date>| gives school 012, ssn 000000123, course 101 and section 4. Any
                        // other status leaves addschedrecBool false, and the record changes
                        // nothing.
                        if (schedstatusS.equals("R"))
                        {
                           // must have school num, stu ssn, section num, sched date, and local num.
                           if (schedschnumS.equals("") || stussnS.equals("") ||
                               schedsectionS.equals("") || schedadddateS.equals("") ||
                               schedcrslocalnumS.equals(""))
                           {
                              invalidschedrecBool = true;
                              System.out.println("****");
                              System.out.println("**** Found an invalid sched record.");
                              System.out.println("****   There is no school num or stu ssn");
                              System.out.println("****   or section number or scheduledate");
                              System.out.println("****   Was on sched file number:  "+
                                                 recNumI);
                              System.out.println("****   ADD THIS RECORD TO ERROR VECTOR");
                              System.out.println("****");
                           }
                           else
                           {
                              // have all necessary fields.
                              addschedrecBool = true;
                           }
                        }
                        // Per-record outcome flags, reset for every line.
                        boolean recdeletedBool = false;
                        boolean inserterrBool = false;
                        boolean mschedreaderrBool = false;
                        boolean inorigmschedBool = false;
                        boolean instumastBool = false;
                        boolean schedrecnotinmschedBool = false;
                        boolean copiedtoschedchgBool = false;
                        boolean recdroppedBool = false;
                        Vector adderrV = new Vector(1,1);
                        if (addschedrecBool)
                        {
                           // check if the add date is on or after the first day of school.
                           boolean isafterfirstdayBool = true;
                                               
                           // get first day of school for school from calendar DB.
                           if (!schedadddateS.equals(""))
                           {
                              String calsdateS = "";
                              try
                              {
                                 // Scans the calendar rows from the first each time. It takes the
                                 // first row whose school is blank, equals this record's school,
                                 // or is 700, in the query's school order.
                                 if (calRS != null && calRS.first())
                                 {
                                    do
                                    {
                                       String calschS = calRS.getString("clschool");
                                       if (calschS == null)
                                          calschS = "";
                                       calschS = calschS.trim();
                                       if (!calschS.equals("") && calschS.length() < 3)
                                       {
                                          do
                                          {
                                             calschS = "0"+calschS;

                                          }
                                          while (calschS.length() < 3);
                                       }
                                       // also accept school number '700'.
                                       if (calschS.equals("") ||
                                           calschS.equals(schedschnumS) ||
                                           calschS.equals("700"))
                                       {
                                          calsdateS = calRS.getString("clstart");
                                          if (calsdateS == null)
                                             calsdateS = "";
                                          calsdateS = calsdateS.trim();
                                          break;
                                       }

                                    } while (calRS.next());
                                 }
                              }
                              catch (Exception getcalfirstday)
                              {
                                 System.out.println("exception getcalfirstday is:  "+getcalfirstday.toString());
                                 System.out.println("was trying to get first day of school for school: "+schedschnumS);
                              }
                              if (!calsdateS.equals(""))
                              {
                                 GregorianCalendar startC = null;
                                 GregorianCalendar schedstartdateC = null;

                                 // get GC for schedule start date, as yyyy-mm-dd or mm/dd/yyyy.
                                 try
                                 {
                                    // The yyyy-mm-dd form is tried first: year from characters 0
                                    // to 3, month from 5 and 6, day from character 8 on. One is
                                    // subtracted from the month because GregorianCalendar months
                                    // start at 0.
                                    schedstartdateC = new GregorianCalendar(Integer.parseInt(schedadddateS.trim().substring(0,4)),
                                                                            (Integer.parseInt(schedadddateS.trim().substring(5,7))-1),
                                                                            Integer.parseInt(schedadddateS.trim().substring(8)));
                                 }
                                 catch (Exception createschcalEx)
                                 {
                                    try
                                    {
                                       // Fallback for mm/dd/yyyy: year from character 6 on, month
                                       // from characters 0 and 1, day from 3 and 4.
                                       schedstartdateC = new GregorianCalendar(Integer.parseInt(schedadddateS.trim().substring(6)),
                                                                               (Integer.parseInt(schedadddateS.trim().substring(0,2))-1),
                                                                               Integer.parseInt(schedadddateS.trim().substring(3,5)));
                                    }
                                    catch (Exception createschstartdate)
                                    {
                                       System.out.println("createschedulechangedbase, exception createschstartdate is:  "+createschstartdate.toString());
                                    }
                                 }

                                 // get GC for the school start date.
                                 try
                                 {
                                    // The school start date from the calendar is parsed with the
                                    // same two forms in the same order.
                                    startC = new GregorianCalendar(Integer.parseInt(calsdateS.trim().substring(0,4)),
                                                                  (Integer.parseInt(calsdateS.trim().substring(5,7))-1),
                                                                  Integer.parseInt(calsdateS.trim().substring(8)));
                                 }
                                 catch (Exception createStartcalEx)
                                 {
                                    try
                                    {
                                       startC = new GregorianCalendar(Integer.parseInt(calsdateS.trim().substring(6)),
                                                                     (Integer.parseInt(calsdateS.trim().substring(0,2))-1),
                                                                     Integer.parseInt(calsdateS.trim().substring(3,5)));
                                    }
                                    catch (Exception createstartcal)
                                    {
                                       System.out.println("exception createstartcal is:  "+createstartcal.toString());
                                    }
                                 }
                                 // If the add date parses in neither form, this call on a null
                                 // calendar throws, and the outer catch skips the rest of the
                                 // record. If only the school date fails, before returns false for
                                 // null, and the record counts as on or after the first day.
                                 if (schedstartdateC.before(startC))
                                 {
                                    isafterfirstdayBool = false;
                                 }
                              }
                           }
                           // Any non-blank drop date marks the record as dropped.
                           if (!scheddropdateS.equals(""))
                           {
                              recdroppedBool = true;
                           }
                           // Records that were not dropped always go on. A dropped record goes on
                           // only if it was added on or after the first day of school.
                           if (!recdroppedBool || (recdroppedBool && isafterfirstdayBool))
                           {
                              String stschS = "";
                              String stssnS = "";
                              String stsidnoS = "";
                              String stlnameS = "";
                              String stfnameS = "";
                              String stmnameS = "";
                              String stgradeS = "";
                              // find the student on the student master by school number and ssn.
                              try
                              {
                                 // Linear scan of the student rows from the first, once per
                                 // record. The first row with the same padded school and ssn
                                 // supplies id, names and grade.
                                 if (stuRS != null && stuRS.first())
                                 {
                                    do
                                    {
                                       stschS = stuRS.getString("stschool");
                                       if (stschS == null)
                                          stschS = "";
                                       stschS = stschS.trim();
                                       // add a zero to school num if necessary.
                                       if (!stschS.equals("") && stschS.length() < 3)
                                       {
                                          do
                                          {
                                             stschS = "0"+stschS;

                                          }
                                          while (stschS.length() < 3);
                                       }
                                       if (stschS.equals(schedschnumS))
                                       {
                                          stssnS = stuRS.getString("stssn");
                                          if (stssnS == null)
                                             stssnS = "";
                                          stssnS = stssnS.trim();
                                          // resize if necessary.
                                          if (!stssnS.equals(""))
                                          {
                                             if (stssnS.length() < 9)
                                             {
                                                do
                                                {
                                                   stssnS = "0"+stssnS;
                                    
                                                }
                                                while (stssnS.length() < 9);
                                             }
                                          }
                                          // A blank ssn never matches. When no student matches,
                                          // id, names and grade stay blank and are still bound in
                                          // the lookups below.
                                          if (!stssnS.equals("") && stssnS.equals(stussnS))
                                          {
                                             instumastBool = true;
                                             stlnameS = stuRS.getString("stlname");
                                             stfnameS = stuRS.getString("stfname");
                                             stmnameS = stuRS.getString("stmidname");
                                             stsidnoS = stuRS.getString("stsidno");
                                             stgradeS = stuRS.getString("stgrade");
                                             if (stlnameS == null)
                                                stlnameS = "";
                                             stlnameS = stlnameS.trim();
                                             if (stfnameS == null)
                                                stfnameS = "";
                                             stfnameS = stfnameS.trim();
                                             if (stmnameS == null)
                                                stmnameS = "";
                                             stmnameS = stmnameS.trim();
                                             if (stsidnoS == null)
                                                stsidnoS = "";
                                             stsidnoS = stsidnoS.trim();
                                             if (stgradeS == null)
                                                stgradeS = "";
                                             stgradeS = stgradeS.trim();
                                             break;
                                          }
                                       }

                                    } while (stuRS.next());
                                 }
                              }
                              catch (Exception locsturecerr)
                              {
                                 System.out.println("exception locsturecerr is:  "+locsturecerr.toString());
                                 System.out.println("was trying to find student in stuRS");
                              }
                              // find the record in the master schedule vector by school
                              // number, local course number and section number.
                              String origschnumS = "";
                              String origsectionS = "";
                              String origcoursenameS = "";
                              String origstaffnumS = "";
                              String origroomS = "";
                              String origclsperiodS = "";
                              String origstaffnameS = "";
                              String origlocalnumS = "";
                              String os1S = "";
                              String os2S = "";
                              String os3S = "";
                              String os4S = "";
                              for (int nxtmsI=0; nxtmsI<mschedV.size(); nxtmsI++)
                              {
                                 try
                                 {
                                    Vector mcV = new Vector(1,1);
                                    mcV = (Vector)mschedV.elementAt(nxtmsI);

                                    origschnumS = mcV.elementAt(0).toString();
                                    if (origschnumS == null)
                                       origschnumS = "";
                                    origschnumS = origschnumS.trim();
                                    if (!origschnumS.equals("") && origschnumS.length() < 3)
                                    {
                                       do
                                       {
                                          origschnumS = "0"+origschnumS;

                                       }
                                       while (origschnumS.length() < 3);
                                    }
                                    // Matching is nested: school first, then course code at index
                                    // 7, then section at index 1. The first section that passes
                                    // all three tests is used.
                                    if (origschnumS.equals(schedschnumS))
                                    {
                                       origlocalnumS = mcV.elementAt(7).toString();
                                       if (origlocalnumS == null)
                                          origlocalnumS = "";
                                       origlocalnumS = origlocalnumS.trim();
                                       if (origlocalnumS.equals(schedcrslocalnumS))
                                       {
                                          origsectionS = mcV.elementAt(1).toString();
                                          if (origsectionS == null)
                                             origsectionS = "";
                                          origsectionS = origsectionS.trim();
                                          if (origsectionS.equals(schedsectionS))
                                          {
                                             os1S = mcV.elementAt(8).toString();
                                             if (os1S == null)
                                                os1S = "";
                                             os1S = os1S.trim();
                                             // Semester flags are normalized to Y or N so they
                                             // compare equal to the normalized resource flags.
                                             if (!os1S.equals("Y"))
                                                os1S = "N";

                                             os2S = mcV.elementAt(9).toString();
                                             if (os2S == null)
                                                os2S = "";
                                             os2S = os2S.trim();
                                             if (!os2S.equals("Y"))
                                                os2S = "N";

                                             os3S = mcV.elementAt(10).toString();
                                             if (os3S == null)
                                                os3S = "";
                                             os3S = os3S.trim();
                                             if (!os3S.equals("Y"))
                                                os3S = "N";

                                             os4S = mcV.elementAt(11).toString();
                                             if (os4S == null)
                                                os4S = "";
                                             os4S = os4S.trim();
                                             if (!os4S.equals("Y"))
                                                os4S = "N";

                                             // The course name, staff name and period kept here
                                             // are what the resource search compares against.
                                             origcoursenameS = mcV.elementAt(2).toString();
                                             origstaffnumS = mcV.elementAt(3).toString();
                                             origroomS = mcV.elementAt(4).toString();
                                             origclsperiodS = mcV.elementAt(5).toString();
                                             origstaffnameS = mcV.elementAt(6).toString();
                                             if (origcoursenameS == null)
                                                origcoursenameS = "";
                                             origcoursenameS = origcoursenameS.trim();
                                             if (origstaffnumS == null)
                                                origstaffnumS = "";
                                             origstaffnumS = origstaffnumS.trim();
                                             if (origroomS == null)
                                                origroomS = "";
                                             origroomS = origroomS.trim();
                                             if (origclsperiodS == null)
                                                origclsperiodS = "";
                                             origclsperiodS = origclsperiodS.trim();
                                             if (origstaffnameS == null)
                                                origstaffnameS = "";
                                             origstaffnameS = origstaffnameS.trim();
                                             inorigmschedBool = true;
                                             break;
                                          }
                                       }
                                    }
                                 }
                                 catch (Exception getorigsectioninfo)
                                 {
                                    System.out.println("exception getorigsectioninfo is:  "+getorigsectioninfo.toString());
                                 }
                              }

                              // Only records found among the master schedule sections go on to the
                              // resource search.
                              if (inorigmschedBool)
                              {
                                 try
                                 {
                                    // A resource result with no rows sets mschedreaderrBool, and
                                    // the record changes nothing.
                                    if (resoRS != null && resoRS.first())
                                    {
                                       boolean sectfoundBool = false;
                                       String resorecnumS = "";
                                       String resocourseS = "";
                                       String resoperiodS = "";
                                       String resoroomS = "";
                                       String resogradeS = "";
                                       String resosectS = "";
                                       String resoteaS = "";
                                       String resostaffnumS = "";
                                       String resoschoolS = "";
                                       // split year semesters.
                                       String resosem1S = "";
                                       String resosem2S = "";
                                       String resosem3S = "";
                                       String resosem4S = "";
                                       String redowS = "";
                                       // Counts passes over the resource rows. At most two passes
                                       // run, and the second only when the first finds nothing.
                                       int loopcntrI = 0;
                                       int stugdI = -10;
                                       try
                                       {
                                          // If atoi throws, stugdI stays -10. That value is not
                                          // above 8, and it equals only a resource grade also left
                                          // at -10.
                                          stugdI = Functions.atoi(stgradeS);
                                       }
                                       catch (Exception convstugd)
                                       {
                                          System.out.println("exception convstugd is:  "+convstugd.toString());
                                          System.out.println("tried to convert 'stgradeS' student grade to int:  "+stgradeS);
                                       }
                                       boolean notdoneBool = true;
                                       do
                                       {
                                          loopcntrI++;
                                          // first pass matches on section, school, teacher, course and
                                          // semesters; the second pass drops the section and requires
                                          // a matching period.
                                          try
                                          {
                                             // Each pass restarts from the first resource row.
                                             if (resoRS.first())
                                             {
                                                do
                                                {
                                                   resorecnumS = "";
                                                   resocourseS = "";
                                                   resoperiodS = "";
                                                   resoroomS = "";
                                                   resogradeS = "";
                                                   resosectS = "";
                                                   resoteaS = "";
                                                   resostaffnumS = "";
                                                   resoschoolS = "";
                                                   resosem1S = "";
                                                   resosem2S = "";
                                                   resosem3S = "";
                                                   resosem4S = "";
                                                   redowS = "";

                                                   resosectS = resoRS.getString("resection");
                                                   if (resosectS == null)
                                                      resosectS = "";
                                                   resosectS = resosectS.trim();

                                                   resoschoolS = resoRS.getString("reschool");
                                                   if (resoschoolS == null)
                                                      resoschoolS = "";
                                                   resoschoolS = resoschoolS.trim();
                                                   // make sure school number is the same
                                                   // length as the one from the conversion file.
                                                   if (!resoschoolS.equals("") && resoschoolS.length() < 3)
                                                   {
                                                      do
                                                      {
                                                         resoschoolS = "0"+resoschoolS;

                                                      }
                                                      while (resoschoolS.length() < 3);
                                                   }

                                                   resoteaS = resoRS.getString("reteacher");
                                                   if (resoteaS == null)
                                                      resoteaS = "";
                                                   resoteaS = resoteaS.trim();

                                                   resocourseS = resoRS.getString("recourse");
                                                   if (resocourseS == null)
                                                      resocourseS = "";
                                                   resocourseS = resocourseS.trim();

                                                   resogradeS = resoRS.getString("regrade");
                                                   if (resogradeS == null)
                                                      resogradeS = "";
                                                   resogradeS = resogradeS.trim();

                                                   resoperiodS = resoRS.getString("reperiod");
                                                   if (resoperiodS == null)
                                                      resoperiodS = "";
                                                   resoperiodS = resoperiodS.trim();

                                                   resosem1S = resoRS.getString("resemester");
                                                   if (resosem1S == null)
                                                      resosem1S = "";
                                                   resosem1S = resosem1S.trim();
                                                   // Semester flags from the resource row are
                                                   // normalized the same way as the master schedule
                                                   // flags.
                                                   if (!resosem1S.equals("Y"))
                                                      resosem1S = "N";

                                                   resosem2S = resoRS.getString("resemester2");
                                                   if (resosem2S == null)
                                                      resosem2S = "";
                                                   resosem2S = resosem2S.trim();
                                                   if (!resosem2S.equals("Y"))
                                                      resosem2S = "N";

                                                   resosem3S = resoRS.getString("resemester3");
                                                   if (resosem3S == null)
                                                      resosem3S = "";
                                                   resosem3S = resosem3S.trim();
                                                   if (!resosem3S.equals("Y"))
                                                      resosem3S = "N";

                                                   resosem4S = resoRS.getString("resemester4");
                                                   if (resosem4S == null)
                                                      resosem4S = "";
                                                   resosem4S = resosem4S.trim();
                                                   if (!resosem4S.equals("Y"))
                                                   {
                                                      resosem4S = "N";
                                                   }

                                                   // Same -10 fallback as the student grade when the
                                                   // resource grade cannot be converted.
                                                   int resogdI = -10;
                                                   try
                                                   {
                                                      resogdI = Functions.atoi(resogradeS);
                                                   }
                                                   catch (Exception convresogd)
                                                   {
                                                      System.out.println("exception convresogd is:  "+convresogd.toString());
                                                      System.out.println("tried to convert 'resogradeS' resource grade to int:  "+resogradeS);
                                                      System.out.println("resource section was:  "+resosectS);
                                                   }
                                                   if (loopcntrI < 2)
                                                   {
                                                      // First pass: section, school, teacher, course name
                                                      // and all four semester flags must match. The
                                                      // teacher column is compared with the staff name
                                                      // from the teacher file, not with a staff number.
                                                      if (resosectS.equals(origsectionS) &&
                                                          resoschoolS.equals(origschnumS) &&
                                                          resoteaS.equals(origstaffnameS) && // used name
                                                          resocourseS.equals(origcoursenameS) &&
                                                          os1S.equals(resosem1S) &&
                                                          os2S.equals(resosem2S) &&
                                                          os3S.equals(resosem3S) &&
                                                          os4S.equals(resosem4S))
                                                      {
                                                         boolean contBool = false;
                                                         if (!origclsperiodS.equals("") && resoperiodS.equals(origclsperiodS))
                                                         {
                                                            contBool = true;
                                                         }
                                                         else
                                                         {
                                                            // just ignore the period.
                                                            contBool = true;
                                                         }
                                                         if (contBool)
                                                         {
                                                            // above grade 8 any grade matches, otherwise
                                                            // the section grade must match the student's grade.
                                                            if (stugdI > 8)
                                                            {
                                                               sectfoundBool = true;
                                                            }
                                                            else if (resogdI == stugdI)
                                                            {
                                                               sectfoundBool = true;
                                                            }
                                                         }
                                                      }
                                                   }
                                                   else
                                                   {
                                                      // here, match school number, teacher name, course and semesters.
                                                      if (resoschoolS.equals(origschnumS) &&
                                                          resoteaS.equals(origstaffnameS) &&
                                                          resocourseS.equals(origcoursenameS) &&
                                                          os1S.equals(resosem1S) &&
                                                          os2S.equals(resosem2S) &&
                                                          os3S.equals(resosem3S) &&
                                                          os4S.equals(resosem4S))
                                                      {
                                                         boolean contBool = false;
                                                         // Second pass: a blank master schedule period can
                                                         // never match, so sections without a period can be
                                                         // found only on the first pass.
                                                         if (!origclsperiodS.equals("") && resoperiodS.equals(origclsperiodS))
                                                         {
                                                            contBool = true;
                                                         }
                                                         if (contBool)
                                                         {
                                                            // above grade 8 any grade matches, otherwise
                                                            // the section grade must match the student's grade.
                                                            if (stugdI > 8)
                                                            {
                                                               sectfoundBool = true;
                                                            }
                                                            else if (resogdI == stugdI)
                                                            {
                                                               sectfoundBool = true;
                                                            }
                                                         }
                                                      }
                                                   }
                                                   // The first matching row supplies the record number,
                                                   // room and staff number, and ends both the row scan
                                                   // and the pass loop.
                                                   if (sectfoundBool)
                                                   {
                                                      // get recnum, room and staff num, and exit the loop.
                                                      resorecnumS = resoRS.getString("recnum");
                                                      if (resorecnumS == null)
                                                         resorecnumS = "";
                                                      resorecnumS = resorecnumS.trim();

                                                      resoroomS = resoRS.getString("reroom");
                                                      if (resoroomS == null)
                                                         resoroomS = "";
                                                      resoroomS = resoroomS.trim();

                                                      resostaffnumS = resoRS.getString("restaffnum");
                                                      if (resostaffnumS == null)
                                                         resostaffnumS = "";
                                                      resostaffnumS = resostaffnumS.trim();

                                                      notdoneBool = false;
                                                      break;
                                                   }
                                                } while (resoRS.next());
                                             }
                                          }
                                          catch (Exception resetfirstreso)
                                          {
                                             System.out.println("exception resetfirstreso is:  "+resetfirstreso.toString());
                                             System.out.println("was trying to reset to top of resource");
                                          }
                                          // Stops after the second pass even when no section was
                                          // found.
                                          if (loopcntrI > 1)
                                             notdoneBool = false;
                                       }
                                       while (notdoneBool);
                                       
                                       // With no matching resource section the record is marked as
                                       // not matched, and nothing is changed for it.
                                       if (sectfoundBool)
                                       {
                                          // get the marking periods of the resolved conflict
                                          // for this student and section.
                                          Vector mympV = new Vector(1,1);
                                          boolean hasmpsBool = false;
                                          String rcmp1S = "";
                                          String rcmp2S = "";
                                          String rcmp3S = "";
                                          String rcmp4S = "";
                                          String rcmp5S = "";
                                          String rcmp6S = "";
                                          String rcmp7S = "";
                                          String rcmp8S = "";
                                          String rcmp9S = "";
                                          String rctos1S = "";
                                          String rctos2S = "";
                                          String rctos3S = "";
                                          String rctos4S = "";
                                          try
                                          {
                                             // Asks scConvertPantimationGetRConflicts for this
                                             // student's marking periods in this school, course
                                             // and section, reading the conflicts file by path.
                                             // Only the first returned vector is used, read as
                                             // nine flags.
                                             scConvertPantimationGetRConflicts pgrc = new scConvertPantimationGetRConflicts(schedschnumS,stussnS,
                                                                                                                            schedcrslocalnumS,
                                                                                                                            schedsectionS,
                                                                                                                            confpathS,true,districtS);
                                             mympV = pgrc.getmarkingperiods();
                                             if (mympV == null)
                                                mympV = new Vector(1,1);
                                             if (mympV.size() > 0)
                                             {
                                                Vector mV = new Vector(1,1);
                                                mV = (Vector)mympV.elementAt(0);

                                                rcmp1S = mV.elementAt(0).toString();
                                                rcmp2S = mV.elementAt(1).toString();
                                                rcmp3S = mV.elementAt(2).toString();
                                                rcmp4S = mV.elementAt(3).toString();
                                                rcmp5S = mV.elementAt(4).toString();
                                                rcmp6S = mV.elementAt(5).toString();
                                                rcmp7S = mV.elementAt(6).toString();
                                                rcmp8S = mV.elementAt(7).toString();
                                                rcmp9S = mV.elementAt(8).toString();
                                                if (rcmp1S == null)
                                                   rcmp1S = "";
                                                rcmp1S = rcmp1S.trim();
                                                if (rcmp2S == null)
                                                   rcmp2S = "";
                                                rcmp2S = rcmp2S.trim();
                                                if (rcmp3S == null)
                                                   rcmp3S = "";
                                                rcmp3S = rcmp3S.trim();
                                                if (rcmp4S == null)
                                                   rcmp4S = "";
                                                rcmp4S = rcmp4S.trim();
                                                if (rcmp5S == null)
                                                   rcmp5S = "";
                                                rcmp5S = rcmp5S.trim();
                                                if (rcmp6S == null)
                                                   rcmp6S = "";
                                                rcmp6S = rcmp6S.trim();
                                                if (rcmp7S == null)
                                                   rcmp7S = "";
                                                rcmp7S = rcmp7S.trim();
                                                if (rcmp8S == null)
                                                   rcmp8S = "";
                                                rcmp8S = rcmp8S.trim();
                                                if (rcmp9S == null)
                                                   rcmp9S = "";
                                                rcmp9S = rcmp9S.trim();

                                                // use the marking periods to set the RC tos1S and tos2S values.
                                                if (rcmp1S.equals("Y") && rcmp2S.equals("Y") && rcmp3S.equals("Y") && rcmp4S.equals("Y") &&
                                                    rcmp5S.equals("N") && rcmp6S.equals("N") && rcmp7S.equals("N") && rcmp8S.equals("N") && rcmp9S.equals("N"))
                                                {
                                                   rctos1S = "Y";
                                                   rctos2S = "Y";
                                                }
                                                else if (rcmp5S.equals("Y") && rcmp6S.equals("Y") && rcmp7S.equals("Y") && rcmp8S.equals("Y") &&
                                                         rcmp1S.equals("N") && rcmp2S.equals("N") && rcmp3S.equals("N") && rcmp4S.equals("N") && rcmp9S.equals("N"))
                                                {
                                                   rctos1S = "Y";
                                                   rctos2S = "Y";
                                                }
                                                else if (rcmp1S.equals("Y") && rcmp2S.equals("Y") && rcmp3S.equals("Y") && rcmp4S.equals("Y") &&
                                                         rcmp5S.equals("Y") && rcmp6S.equals("Y") && rcmp7S.equals("Y") && rcmp8S.equals("Y") && rcmp9S.equals("N"))
                                                {
                                                   rctos1S = "Y";
                                                   rctos2S = "Y";
                                                }
                                                else if (rcmp1S.equals("Y") && rcmp2S.equals("Y") && rcmp3S.equals("Y") && rcmp4S.equals("N") &&
                                                         rcmp5S.equals("N") && rcmp6S.equals("N") && rcmp7S.equals("N") && rcmp8S.equals("N") && rcmp9S.equals("N"))
                                                {
                                                   rctos1S = "Y";
                                                }
                                                else if (rcmp4S.equals("Y") && rcmp5S.equals("Y") && rcmp6S.equals("Y") &&
                                                         rcmp1S.equals("N") && rcmp2S.equals("N") && rcmp3S.equals("N") &&
                                                         rcmp7S.equals("N") && rcmp8S.equals("N") && rcmp9S.equals("N"))
                                                {
                                                   rctos2S = "Y";
                                                }
                                                else if (rcmp1S.equals("Y") && rcmp2S.equals("Y") && rcmp3S.equals("Y") && rcmp4S.equals("Y") &&
                                                    rcmp5S.equals("Y") && rcmp6S.equals("Y") && rcmp7S.equals("N") && rcmp8S.equals("N") && rcmp9S.equals("N"))
                                                {
                                                   rctos1S = "Y";
                                                   rctos2S = "Y";
                                                }
                                                else if (rcmp1S.equals("Y") && rcmp2S.equals("Y") && rcmp3S.equals("N") && rcmp4S.equals("N") &&
                                                         rcmp5S.equals("N") && rcmp6S.equals("N") && rcmp7S.equals("N") && rcmp8S.equals("N") && rcmp9S.equals("N"))
                                                {
                                                   rctos1S = "Y";
                                                   rctos2S = "N";
                                                }
                                                else if (rcmp3S.equals("Y") && rcmp4S.equals("Y") &&
                                                         rcmp1S.equals("N") && rcmp2S.equals("N") &&
                                                         rcmp5S.equals("N") && rcmp6S.equals("N") &&
                                                         rcmp7S.equals("N") && rcmp8S.equals("N") && rcmp9S.equals("N"))
                                                {
                                                   rctos1S = "N";
                                                   rctos2S = "Y";
                                                }
                                                else if (rcmp5S.equals("Y") && rcmp6S.equals("Y") &&
                                                         rcmp1S.equals("N") && rcmp2S.equals("N") &&
                                                         rcmp3S.equals("N") && rcmp4S.equals("N") &&
                                                         rcmp7S.equals("N") && rcmp8S.equals("N") && rcmp9S.equals("N"))
                                                {
                                                   rctos1S = "Y";
                                                   rctos2S = "Y";
                                                }
                                                else if (rcmp7S.equals("Y") && rcmp8S.equals("Y") &&
                                                         rcmp1S.equals("N") && rcmp2S.equals("N") &&
                                                         rcmp3S.equals("N") && rcmp4S.equals("N") &&
                                                         rcmp5S.equals("N") && rcmp6S.equals("N") && rcmp9S.equals("N"))
                                                {
                                                   rctos1S = "Y";
                                                   rctos2S = "Y";
                                                }
                                                else
                                                {
                                                   rctos1S = "Y";
                                                   rctos2S = "Y";
                                                }

                                                if (!rctos1S.equals("Y"))
                                                   rctos1S = "N";
                                                if (!rctos2S.equals("Y"))
                                                   rctos2S = "N";
                                                if (!rctos3S.equals("Y"))
                                                   rctos3S = "N";
                                                if (!rctos4S.equals("Y"))
                                                   rctos4S = "N";
                                                // At least one semester is Y in every branch above,
                                                // so any non-empty result from the lookup sets
                                                // hasmpsBool.
                                                if (rctos1S.equals("Y") || rctos2S.equals("Y") || rctos3S.equals("Y") || rctos4S.equals("Y"))
                                                {
                                                   hasmpsBool = true;
                                                }
                                             }
                                          }
                                          catch (Exception getresolvedconflictsmperiods)
                                          {
                                             // A failed lookup is only logged; hasmpsBool stays
                                             // false, and the record changes nothing.
                                             System.out.println("exception getresolvedconflictsmperiods is:  "+getresolvedconflictsmperiods.toString());
                                          }

                                          if (hasmpsBool)
                                          {
                                             // if only one of tos1S and tos2S is 'Y', the
                                             // record for the other semester is deleted.
                                             String delsemeS = "";
                                             boolean deleBool = false;
                                             // Example: first-only gives delsemeS 2, so this
                                             // section's semester 2 record is targeted. With both
                                             // semesters Y nothing is targeted.
                                             if (rctos1S.equals("Y") && !rctos2S.equals("Y"))
                                             {
                                                delsemeS = "2";
                                                deleBool = true;
                                             }
                                             else if (!rctos1S.equals("Y") && rctos2S.equals("Y"))
                                             {
                                                delsemeS = "1";
                                                deleBool = true;
                                             }
                                             if (!delsemeS.equals(""))
                                             {
                                                String grdprdS = delsemeS;
                                                if (deleBool)
                                                {
                                                   // Active records are removed from schedprd. Dropped
                                                   // records are handled in schedulechange in the
                                                   // branch below.
                                                   if (!recdroppedBool)
                                                   {
                                                      boolean inschedBool = false;
                                                      try
                                                      {
                                                         // The existence check is built from the resource
                                                         // row's values and the targeted semester in grdprdS.
                                                         // Its last argument is false here and true in the
                                                         // dropped branch.
                                                         scCheckExistingSchedRec cr = new scCheckExistingSchedRec(master,curryrS,districtS,
                                                                                                                  resoschoolS,
                                                                                                                  stsidnoS,
                                                                                                                  resocourseS,
                                                                                                                  resogradeS,
                                                                                                                  false,false,false,
                                                                                                                  resosectS,
                                                                                                                  grdprdS,
                                                                                                                  resoperiodS,
                                                                                                                  false);
                                                         if (cr != null)
                                                            inschedBool = cr.checkexisting();
                                                      }
                                                      catch (Exception checkexist1)
                                                      {
                                                         System.out.println("exception checkexist1 in 'scConvertPantimationUpdateResolvedConflicts.java' is:  "+checkexist1);
                                                      }
                                                      // Only a record the check found is deleted. When the
                                                      // check fails or finds nothing, the record is still
                                                      // marked as handled.
                                                      if (inschedBool)
                                                      {
                                                         // delete the schedule record for the dropped semester.
                                                         PreparedStatement inschedPS = null;
                                                         try
                                                         {
                                                            // The schedprd row is matched on year, district,
                                                            // school, semester, period, room, section, course,
                                                            // teacher, grade, student id, the three names, staff
                                                            // number and change start date. The SQL uses = ? or
                                                            // is null under the same test that decides whether
                                                            // parameter 16 is bound, so placeholders and
                                                            // bindings always agree.
                                                            String insschedS = "delete from schedprd where scyear = ? and scdistrict = ? and scschool = ? and scgrdprd = ? and scclsprd = ? and scclsrm = ? and scsec = ? and sccor = ? and sctea = ? and scgrade = ? and scsidno = ? and sclname = ? and scfsname = ? and scmidname = ? and scstaffnum= ? and scchangestartdate " + ((isafterfirstdayBool && !schedadddateS.equals("")) ? "= ? " : "is null ");
                                                            inschedPS = stuschedconn.prepareStatement(insschedS);
                                                            inschedPS.setString(1,curryrS);
                                                            inschedPS.setString(2,districtS);
                                                            inschedPS.setString(3,resoschoolS);
                                                            inschedPS.setString(4,grdprdS);
                                                            inschedPS.setString(5,resoperiodS);
                                                            inschedPS.setString(6,resoroomS);
                                                            inschedPS.setString(7,resosectS);
                                                            inschedPS.setString(8,resocourseS);
                                                            inschedPS.setString(9,resoteaS);
                                                            inschedPS.setString(10,resogradeS);
                                                            inschedPS.setString(11,stsidnoS);
                                                            inschedPS.setString(12,stlnameS);
                                                            inschedPS.setString(13,stfnameS);
                                                            inschedPS.setString(14,stmnameS);
                                                            inschedPS.setString(15,resostaffnumS);
                                                            // The change start date is bound to the add date
                                                            // only when that date is on or after the school
                                                            // start; otherwise the query matches a null start date.
                                                            if (isafterfirstdayBool && !schedadddateS.equals(""))
                                                            {
                                                               inschedPS.setString(16,schedadddateS);
                                                            }
                                                            System.out.println("query to delete conflict SCHEDPRD record is:  "+inschedPS.toString());
                                                            // Only a delete that removed at least one row is
                                                            // counted and marks the run as having changed data.
                                                            if (inschedPS.executeUpdate() > 0)
                                                            {
                                                               schedprdrecsDeletedI++;
                                                               deletemadeBool = true;
                                                            }
                                                            recdeletedBool = true;
                                                         }
                                                         catch (Exception insnewschedrecerr)
                                                         {
                                                            // A failed delete ends the whole run. Every reader
                                                            // and result set is closed, and the uncommitted
                                                            // changes are rolled back.
                                                            System.out.println("exception insnewschedrecerr is:  "+insnewschedrecerr.toString());
                                                            System.out.println("was unable to create new sched record");
                                                            try
                                                            {
                                                               importProcessDialog.setVisible(false);
                                                               importProcessDialog.dispose();
                                                               importProcessDialog = null;
                                                            }
                                                            catch (Exception closeprogressex2)
                                                            {
                                                               System.out.println("exception closeprogressex2 is:  "+closeprogressex2);
                                                            }
                                                            scconvPantUpResoConfThread = null;
                                                            defaultFile = null;
                                                            try
                                                            {
                                                               resoRS.close();
                                                               resoRS = null;
                                                            }
                                                            catch (Exception closersoRS) { }
                                                            try
                                                            {
                                                               stuRS.close();
                                                               stuRS = null;
                                                            }
                                                            catch (Exception closestuRS) { }
                                                            try
                                                            {
                                                               input.close();
                                                               input = null;
                                                            }
                                                            catch (Exception closeinput) { }
                                                            try
                                                            {
                                                               input2.close();
                                                               input2 = null;
                                                            }
                                                            catch (Exception closeinput) { }
                                                            try
                                                            {
                                                               scheduleimportFile = null;
                                                            }
                                                            catch (Exception closescheduleimportFile) { }
                                                            conflictsimportFile = null;
                                                            scconvPantUpResoConfThread = null;
                                                            confdefaultFile = null;
                                                            try
                                                            {
                                                               confinput.close();
                                                               confinput = null;
                                                            }
                                                            catch (Exception closeinput) { }
                                                            try
                                                            {
                                                               confinput2.close();
                                                               confinput2 = null;
                                                            }
                                                            catch (Exception closeinput) { }
                                                            rollbackQuietly(stuschedconn);
                                                            new showDialog(thisPane,"Unable to create a new schedule file record."+
                                                                                    "\n\nERROR:\n\n"+
                                                                                    insnewschedrecerr.toString()+
                                                                                    "\n\nStopping the update.",true);
                                                            // Returning here skips the commit at the end of the
                                                            // run; the deletes already made on stuschedconn
                                                            // were rolled back above.
                                                            return;
                                                         }
                                                      }
                                                      recdeletedBool = true;
                                                   }
                                                   else
                                                   {
                                                      // dropped record - check the schedule change records.
                                                      boolean inschedBool = false;
                                                      try
                                                      {
                                                         scCheckExistingSchedRec cr = new scCheckExistingSchedRec(master,curryrS,districtS,
                                                                                                                  resoschoolS,
                                                                                                                  stsidnoS,
                                                                                                                  resocourseS,
                                                                                                                  resogradeS,
                                                                                                                  false,false,false,
                                                                                                                  resosectS,
                                                                                                                  grdprdS,
                                                                                                                  resoperiodS,
                                                                                                                  true);
                                                         if (cr != null)
                                                            inschedBool = cr.checkexisting();
                                                      }
                                                      catch (Exception checkexist1chg)
                                                      {
                                                         System.out.println("exception checkexist1chg in 'scConvertPantimationUpdateResolvedConflicts.java' is:  "+checkexist1chg.toString());
                                                      }
                                                      // Only a schedule change record the check found is
                                                      // deleted; when none is found, the record is just
                                                      // marked as handled.
                                                      if (inschedBool)
                                                      {
                                                         if (isafterfirstdayBool)
                                                         {
                                                            // Values are packed in the index order
                                                            // writetoschedchange reads: 0 semester, 1 period, 2
                                                            // room, 3 section, 4 course, 5 teacher, 6 grade, 7
                                                            // redo flag (blank), 8 year, 9 school, 10 district,
                                                            // 11 student id, 12 to 14 names, 15 staff number, 16
                                                            // add date, 17 drop date, 18 the user-change text.
                                                            Vector scV = new Vector(1,1);
                                                            scV.addElement(grdprdS);
                                                            scV.addElement(resoperiodS);
                                                            scV.addElement(resoroomS);
                                                            scV.addElement(resosectS);
                                                            scV.addElement(resocourseS);
                                                            scV.addElement(resoteaS);
                                                            scV.addElement(resogradeS);
                                                            scV.addElement(redowS);
                                                            scV.addElement(curryrS);
                                                            scV.addElement(resoschoolS);
                                                            scV.addElement(districtS);
                                                            scV.addElement(stsidnoS);
                                                            scV.addElement(stlnameS);
                                                            scV.addElement(stfnameS);
                                                            scV.addElement(stmnameS);
                                                            scV.addElement(resostaffnumS);
                                                            scV.addElement(schedadddateS);
                                                            scV.addElement(scheddropdateS);
                                                            // The user-change text includes today's date, and
                                                            // writetoschedchange matches on it, so only
                                                            // schedulechange rows written with this same text
                                                            // can be removed.
                                                            scV.addElement("Pantimation Conversion on:  "+currDateS);
                                                            // The delete runs on stuschedconn, so it belongs to
                                                            // the same uncommitted batch as the schedprd
                                                            // deletes.
                                                            copiedtoschedchgBool = writetoschedchange(scV,stuschedconn);
                                                            if (copiedtoschedchgBool)
                                                            {
                                                               schedchgrecsDeletedI++;
                                                               deletemadeBool = true;
                                                            }
                                                         }
                                                      }
                                                      else
                                                      {
                                                         recdeletedBool = true;
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                       else
                                       {
                                          schedrecnotinmschedBool = true;
                                       }
                                    }
                                    else
                                    {
                                       mschedreaderrBool = true;
                                    }
                                 }
                                 catch (Exception addaschedrecerr)
                                 {
                                    // A failure during the resource search or its follow-up is
                                    // logged, and the loop moves on to the next line. Changes
                                    // already made stay pending.
                                    inserterrBool = true;
                                    System.out.println("exception addaschedrecerr is:  "+addaschedrecerr.toString());              
                                 }

                              }
                           }
                        }
                        if (!recdeletedBool && yrokBool)
                        {
                           String adderrmsgS = "";
                        }
                     }
                  }
                  catch (Exception getschedrecinfo)
                  {
                     // A failure while splitting or checking the line skips only that record.
                     System.out.println("exception getschedrecinfo is:  "+getschedrecinfo.toString());
                  }
               }

               // Reads the next line at the bottom, so the first line, read before the loop, is
               // processed exactly once.
               infoFoundBool = true;
               scheduleimportFile = new StringBuffer();
               try
               {
                  scheduleimportFile.append(input2.readLine());
               }
               catch (Exception readnextline)
               {
                  System.out.println("exception readnextline is:  "+readnextline);
                  infoFoundBool = false;
               }
               if (infoFoundBool)
               {
                  // make sure not end of file.
                  String nulltestS = "";
                  try
                  {
                     // Same end-of-data test as before the loop. An empty line therefore ends the
                     // run even if more lines follow it.
                     nulltestS = scheduleimportFile.substring(0,4);
                  }
                  catch (Exception testendoffile)
                  {
                     System.out.println("exception testendoffile is:  "+testendoffile.toString());
                     infoFoundBool = false;
                  }
                  if (infoFoundBool)
                  {
                     if (nulltestS == null)
                        nulltestS = "";
                     nulltestS = nulltestS.trim();
                     if (nulltestS.equals("null"))
                     {
                        infoFoundBool = false;
                     }
                     else if (scheduleimportFile == null || scheduleimportFile.length() < 1)
                     {
                        infoFoundBool = false;
                     }
                  }
               }
            }
            while (infoFoundBool);

            // Result sets are closed before their statements. Each close sits in its own try, and
            // failures are ignored.
            try
            {
               resoRS.close();
               resoRS = null;
            }
            catch (Exception closeresoRS) { }
            try
            {
               stuRS.close();
               stuRS = null;
            }
            catch (Exception closestuRS) { }
            try
            {
               calRS.close();
               calRS = null;
            }
            catch (Exception closecalRS) { }
            try
            {
               resoPS.close();
               resoPS = null;
            }
            catch (Exception closeresoPS) { }
            try
            {
               stuPS.close();
               stuPS = null;
            }
            catch (Exception closestuPS) { }
            try
            {
               calPS.close();
               calPS = null;
            }
            catch (Exception closecalPS) { }

            try
            {
               // One commit covers every change made in the loop. Autocommit is then restored on
               // the connection; a failed commit is rolled back.
               stuschedconn.commit();
               stuschedconn.setAutoCommit(true);
            }
            catch (Exception commitinserts)
            {
               // A failed commit rolls everything back and resets the counters, so the final
               // dialog reports no changes.
               System.out.println("exception commitinserts is:  "+commitinserts.toString());
               rollbackQuietly(stuschedconn);
               deletemadeBool = false;
               schedprdrecsDeletedI = 0;
               schedchgrecsDeletedI = 0;
               new showDialog(thisPane,"Problem commiting inserting the new records."+
                                       "\n\nERROR:\n\n"+
                                       commitinserts.toString(),true);
            }
            // A change was counted only when a schedprd delete removed a row or a schedulechange
            // delete ran. Otherwise the user is told nothing changed.
            if (deletemadeBool)
            {
               try
               {
                  System.out.println("COMMITTED THE INSERTS PERFORMED");
               }
               catch (Exception commitinserts)
               {
                  System.out.println("exception commitinserts is:  "+commitinserts.toString());
                  new showDialog(thisPane,"Problem commiting inserting the new records."+
                                          "\n\nERROR:\n\n"+
                                          commitinserts.toString(),true);
               }
            }
            else
            {
               new showDialog(thisPane,"Program did NOT insert any new student schedule records.",true);
            }
            // The progress window is closed only after the commit, so closing it at this point can
            // no longer cancel the run.
            try
            {
               importProcessDialog.setVisible(false);
               importProcessDialog.dispose();
               importProcessDialog = null;
            }
            catch (Exception closeprogressex)
            {
               System.out.println("exception closeprogressex is:  "+closeprogressex);
            }
 
            try
            {
               // The report runs only when notscheduledV has rows. A summary row with the
               // stussnerrorV count and six blanks is put first, giving seven columns to match the
               // seven widths and colors below.
               if (notscheduledV != null && notscheduledV.size() > 0)
               {
                  try
                  {
                     String nfcntS = "";
                     int nfcntI = notscheduledV.size();
                     nfcntS += nfcntI;
                     if (nfcntS == null)
                        nfcntS = "0";
                     nfcntS = nfcntS.trim();
                     if (nfcntS.equals(""))
                        nfcntS = "0";

                     int ssnerrorsI = 0;
                     String ssnerrorsS = "";
                     if (stussnerrorV != null && stussnerrorV.size() > 0)
                     {
                        try
                        {
                           ssnerrorsI = stussnerrorV.size();
                        }
                        catch (Exception getssnerrcnt)
                        {
                           System.out.println("exception getssnerrcnt is:  "+getssnerrcnt.toString());
                        }
                     }
                     ssnerrorsS += ssnerrorsI;
                     if (ssnerrorsS == null)
                        ssnerrorsS = "";
                     ssnerrorsS = ssnerrorsS.trim();
                     String ssnerrrowS = "Number of stu ssns not in stumaster:  "+ssnerrorsS;
                     Vector serV = new Vector(1,1);
                     serV.addElement(ssnerrrowS);
                     serV.addElement("");
                     serV.addElement("");
                     serV.addElement("");
                     serV.addElement("");
                     serV.addElement("");
                     serV.addElement("");
                     notscheduledV.insertElementAt(serV,0);
                     serV = null;

                     // Layout and columns are set on scShowQuery fields before showListAndPrint.
                     // columnwidths, printwidths and colors each give one value per column.
                     scShowQuery sq = new scShowQuery(master,"Records listed (" + nfcntS + "):  ",
                            "PANTIMATION CONVERSION (" + nfcntS + " rows) FOR DIST:  "+districtS+
                            ", SCH, STUID, LOCAL, ORIG SECT, ADD DATE, "+
                            "DROP DATE",notscheduledV,true,true);
                     sq.left = 5;
                     sq.height = 400;
                     sq.width = 780;
                     sq.top = 50;
                     sq.reccol = 0;
                     sq.schoolNumberS = schoolNumberS;
                     sq.schoolDistrictS = districtS;
                     sq.columnwidths = new int [] {350,30,60,70,80,80,80};
                     sq.printwidths = new int [] {70,4,10,7,13,11,10};
                     Color ltBlue = new Color(204,255,255);
                     Color ltGreen = new Color(204,255,204);
                     sq.colors = new Color[] {ltBlue,ltGreen,ltGreen,ltGreen,ltGreen,ltGreen,ltGreen};
                     sq.showListAndPrint();
                     try
                     {
                        sq.setVisible(false);
                        sq.dispose();
                        sq = null;
                     }
                     catch (Exception closeshowq)
                     {
                        System.out.println("exception closeshowq is:  "+closeshowq.toString());
                     }
                  }
                  catch (Exception showunconvertederr)
                  {
                     System.out.println("exception showunconvertederr is:  "+showunconvertederr.toString());
                  }
               }
               notscheduledV = null;
            }
            catch (Exception showerrscreen)
            {
               System.out.println("exception showerrscreen is:  "+showerrscreen.toString());
            }

            try
            {
               scconvPantUpResoConfThread = null;
            }
            catch (Exception stopthreaderr)
            {
               System.out.println("exception stopthreaderr is:  "+stopthreaderr.toString());
            }
            // The figures come from the two counters; after a failed commit both are 0.
            new showDialog(thisPane,"Finished importing the Pantimation student schedule records."+
                                    "\n\nNumber of schedule records created:  "+schedprdrecsDeletedI+".\n"+
                                    "Number of schedulechange records created:  "+schedchgrecsDeletedI+
                                    "\n\nSchedulechange records are created when a schedule record is"+
                                    "\nfound to have been dropped, and the record`s start date is"+
                                    "\nafter the start of school.  Some records may have been dropped"+
                                    "\nbut not written to the schedulechange file - these records have"+
                                    "\na start date prior to the school`s start date."+
                                    "\n\nYou should now re-initialize the master schedule load counts."+
                                    "\n\n",true);
            // The recount is offered only after a change and only when schoolschgV holds schools.
            // YES, which returns 0, starts a fresh pconvertreschedThread.
            if (deletemadeBool)
            {
               // only offer to update the counts if something was changed.
               if (schoolschgV != null && schoolschgV.size() > 0)
               {
                  String tmsgS = "Select 'YES' to update the master schedule semester"+
                                 "\nload counts for all school`s which had a schedule"+
                                 "\nrecord created, or select 'NO' to skip updating the"+
                                 "\ncounts.";
                  int n = JOptionPane.showConfirmDialog(scConvertPantimationUpdateResolvedConflicts.this,tmsgS,"UPDATE MASTER SCHEDULE COUNTS",JOptionPane.YES_NO_OPTION);
                  if (n == 0)
                  {
                     try
                     {
                        pconvresoupThr = null;
                        pconvresoupThr = new pconvertreschedThread();
                        pconvresoupThr.start();
                     }
                     catch (Exception stresoupthread)
                     {
                        System.out.println("in 'reschedB action', exception stresoupthread is:  "+stresoupthread.toString());
                        System.out.println("was trying to start the thread pconvertreschedThread()");

                        new showDialog(thisPane,"Problem starting the method to update the master schedule"+
                                                "\nload counts."+
                                                "\n\nERROR:\n\n"+
                                                stresoupthread.toString()+"\n\n"+
                                                "You should re-initialize the load counts in the master"+
                                                "\nschedule editor program for all schools.\n\n"+
                                                "Click the button labeled 'INIT' in the editor to update"+
                                                "\nthe counts.",true);
                     }
                  }
               }
            }
            return;
         }
         catch (Exception insertAll)
         {
            // Any failure not caught further in, such as an I/O error while reading a file, closes
            // the progress window and reports the error to the user.
            try
            {
               importProcessDialog.setVisible(false);
               importProcessDialog.dispose();
               importProcessDialog = null;
            }
            catch (Exception closeprogressex)
            {
               System.out.println("exception closeprogressex is:  "+closeprogressex);
            }
            scconvPantUpResoConfThread = null;
            System.out.println("exception insertAll in 'scconvPantimationUpResoConfThread()' is:  "+insertAll);
            new showDialog(thisPane,"Problem converting the Pantimation student schedule records into the"+
                                    "\nJPAMS schedule database.\n\nERROR:\n\n"+insertAll.toString(),true);
            return;
         }
      }
   }

    /*
     * Removes a schedule change record from the schedulechange table,
     * using the values held in the given row vector.
     */
    boolean writetoschedchange(Vector writevalsV,
        Connection instuschedconn) {
        // Reads nineteen positional values, trims them, and deletes the matching schedulechange
        // row on the caller's connection, so the delete stays inside the caller's transaction. It
        // returns true once executeUpdate has run and false on any exception.
        try {
            // Only an empty or null vector is rejected here. Any vector with fewer than 19
            // elements throws when an index past its end is read. A null element throws on
            // toString(). Both exceptions reach the outer catch, so the method returns false.
            if (((writevalsV == null))
                || ((writevalsV.size() < 1))) {
                return false;
            }
            // Index 0 is the semester number, 1 or 2, chosen by the caller.
            String grdprdS = writevalsV.elementAt(0).toString();
            if (grdprdS == null) { grdprdS = ""; }
            grdprdS = grdprdS.trim();

            String resoperiodS = writevalsV.elementAt(1).toString();
            if (resoperiodS == null) { resoperiodS = ""; }
            resoperiodS = resoperiodS.trim();

            String resoroomS = writevalsV.elementAt(2).toString();
            if (resoroomS == null) { resoroomS = ""; }
            resoroomS = resoroomS.trim();

            String resosectS = writevalsV.elementAt(3).toString();
            if (resosectS == null) { resosectS = ""; }
            resosectS = resosectS.trim();

            String resocourseS = writevalsV.elementAt(4).toString();
            if (resocourseS == null) { resocourseS = ""; }
            resocourseS = resocourseS.trim();

            String resoteaS = writevalsV.elementAt(5).toString();
            if (resoteaS == null) { resoteaS = ""; }
            resoteaS = resoteaS.trim();

            String resogradeS = writevalsV.elementAt(6).toString();
            if (resogradeS == null) { resogradeS = ""; }
            resogradeS = resogradeS.trim();

            // Element 8 is read into a local that shadows the field curryrS, so the field is never
            // changed here. Element 7 is never read.
            String curryrS = writevalsV.elementAt(8).toString();
            if (curryrS == null) { curryrS = ""; }
            curryrS = curryrS.trim();

            String resoschoolS = writevalsV.elementAt(9).toString();
            if (resoschoolS == null) { resoschoolS = ""; }
            resoschoolS = resoschoolS.trim();

            // Index 10 is the district, bound as parameter 2; the district field of the frame is
            // not read here.
            String tdistictS = writevalsV.elementAt(10).toString();
            if (tdistictS == null) { tdistictS = ""; }
            tdistictS = tdistictS.trim();

            String stsidnoS = writevalsV.elementAt(11).toString();
            if (stsidnoS == null) { stsidnoS = ""; }
            stsidnoS = stsidnoS.trim();

            String stlnameS = writevalsV.elementAt(12).toString();
            if (stlnameS == null) { stlnameS = ""; }
            stlnameS = stlnameS.trim();

            String stfnameS = writevalsV.elementAt(13).toString();
            if (stfnameS == null) { stfnameS = ""; }
            stfnameS = stfnameS.trim();

            String stmnameS = writevalsV.elementAt(14).toString();
            if (stmnameS == null) { stmnameS = ""; }
            stmnameS = stmnameS.trim();

            String resostaffnumS = writevalsV.elementAt(15).toString();
            if (resostaffnumS == null) { resostaffnumS = ""; }
            resostaffnumS = resostaffnumS.trim();

            String schedadddateS = writevalsV.elementAt(16).toString();
            if (schedadddateS == null) { schedadddateS = ""; }
            schedadddateS = schedadddateS.trim();

            String scheddropdateS = writevalsV.elementAt(17).toString();
            if (scheddropdateS == null) { scheddropdateS = ""; }
            scheddropdateS = scheddropdateS.trim();
            
            String userchangeS = writevalsV.elementAt(18).toString();
            if (userchangeS == null) { userchangeS = ""; }
            userchangeS = userchangeS.trim();

            // The local copies hold every value, so the vector reference is no longer needed.
            writevalsV = null;
            PreparedStatement inschedPS = null;
            // Every column is compared with =, including the user-change text and both dates.
            String insschedS = "delete from schedulechange "
                + "where scyear = ? and scdistrict = ? and "
                + "scschool = ? and scgrdprd = ? "
                + "and scclsprd = ? and scclsrm = ? "
                + "and scsec = ? and sccor = ? and sctea = ? "
                + "and scgrade = ? and scsidno = ? and sclname = ? "
                + "and scfsname = ? and scmidname = ? "
                + "and scstaffnum= ? and scuserchange = ? "
                + "and scchangestartdate = ? and scchangedropdate = ?";

            inschedPS = instuschedconn.prepareStatement(insschedS);
            inschedPS.setString(1, curryrS);
            inschedPS.setString(2, tdistictS);
            inschedPS.setString(3, resoschoolS);
            inschedPS.setString(4, grdprdS);
            inschedPS.setString(5, resoperiodS);
            inschedPS.setString(6, resoroomS);
            inschedPS.setString(7, resosectS);
            inschedPS.setString(8, resocourseS);
            inschedPS.setString(9, resoteaS);
            inschedPS.setString(10, resogradeS);
            inschedPS.setString(11, stsidnoS);
            inschedPS.setString(12, stlnameS);
            inschedPS.setString(13, stfnameS);
            inschedPS.setString(14, stmnameS);
            inschedPS.setString(15, resostaffnumS);
            inschedPS.setString(16, userchangeS); 
            // A blank add or drop date is bound as null, not as an empty string.
            if (!(schedadddateS.equals(""))) {
                inschedPS.setString(17, schedadddateS);        
            } else {
                inschedPS.setString(17, null);
            }
            if (!(scheddropdateS.equals(""))) {
                inschedPS.setString(18, scheddropdateS);
            } else {
                inschedPS.setString(18, null);
            }
            System.out.println("in method 'writetoschedchange', "
                + "query to DELETE schedulechange record is:  "
                + inschedPS.toString());
            // The row count is not checked, so a delete that matched no row still returns true and
            // is counted by the caller.
            inschedPS.executeUpdate();
            /* close the statement                             */
            try {
                inschedPS.close();
                inschedPS = null;
            } catch (Exception closeinschedPS) {
            }
            return true;
        } catch (Exception insschchgrec) {
            // Any failure, including a missing vector element, is logged and reported to the
            // caller as false.
            System.out.println("in method 'writetoschedchange', "
                + "exception insschchgrec is:  " + insschchgrec);
            return false;
        }
    }

	/*
	 * Background worker that recounts scheduled students per section and writes
	 * the load counts back to the resource table, school by school, while
	 * updating a progress bar and reporting errors.
	 */
	private class pconvertreschedThread extends Thread
	{
		/**
		 * For each school in schoolschgV it lists the distinct sections. For every section and
		 * semester 1 to 4 it counts schedprd rows of students still enrolled and writes the count
		 * into regp1 to regp4 of the resource rows. A database error stops the whole recount with
		 * a dialog naming the school.
		 */
		public void run()
		{
			String umsgS = "";
			boolean errorBool = false;

			try
			{
				// closeAll sets schoolschgV to null, so a recount started after the window closed
				// ends at once.
				if (schoolschgV == null)
				{
					pconvresoupThr = null;
					stoploadupThread = true;
					return;
				}

				// The progress frame is built before the first school, and its closing handler is
				// what sets the stop flag.
				showresoUpProgress();
				// Schools whose pass ended without errorBool set. The stop and completion messages
				// list them.
				Vector schoolsDoneV = new Vector(1,1);
				String schdoneS = "";

				for (int nschI=0; nschI<schoolschgV.size(); nschI++)
				{
					errorBool = false;

					// A stop request between schools closes the progress frame and lists the
					// schools already finished, so the user knows which counts still need
					// rebuilding.
					if (stoploadupThread)
					{
						try {
							pBar.setValue(100);
							progressFrame.dispose();
						}
						catch (Exception closeresoprogframe) { }

						pconvresoupThr = null;
						String schsdoneS = "";
						if ((schoolsDoneV != null)&&
							(schoolsDoneV.size() > 0))
						{
							for (int sdI=0; sdI<schoolsDoneV.size(); sdI++)
							{
								String sdS = schoolsDoneV.elementAt(sdI).toString();
								if (sdS == null) sdS = "";
								sdS = sdS.trim();
								if (!sdS.equals(""))
								{
									if (!schsdoneS.equals(""))
										schsdoneS += ", " + sdS;
									else schsdoneS += sdS;
								}
							}
						}

						String emsgS = "The master schedule load count update was\n" +
							"prematurely stopped by the user.\n\n" +
							"You should re-initialize the load counts in\n" +
							"the master schedule editor program for schools\n" +
							"not completed (see below).  Click the button\n" +
							"labeled 'INIT' in the editor to update the counts.";

						if (!schsdoneS.equals(""))
							emsgS += "\n\nSchools completed were:  " + schsdoneS;
						else emsgS += "\n\nNo schools were completed.";

						new showDialog(getContentPane(), emsgS, true);
						return;
					}

					String cschS = schoolschgV.elementAt(nschI).toString();
					if (cschS == null) cschS = "";
					cschS = cschS.trim();

					pBar.setOtherValue(1000);
					// The bar restarts at 0 for each school, and the frame title names the school.
					pBar.setValue(0);
					progressFrame.setTitle("Initializing load counts for school:  " + cschS);

					try {
						ResultSet rRS = null;
						PreparedStatement rPS = null;

						try {
							// Distinct section numbers of one school; each is then counted per
							// semester.
							String rS = "select distinct resection from resource where reyear = ? and " +
								"redistrict = ? and reschool = ? ";
							rPS = Master.getConnection().prepareStatement(rS);
							rPS.setString(1, curryrS);
							rPS.setString(2, districtS);
							rPS.setString(3, cschS);
							rRS = rPS.executeQuery();
						}
						catch (Exception seresoerr)
						{
							// A failed section query stops the whole recount, not just this
							// school.
							try {
								pBar.setValue(100);
								progressFrame.dispose();
							}
							catch (Exception closeresoprogframe) { }

							pconvresoupThr = null;
							stoploadupThread = true;

							try {
								rPS.close();
								rPS = null;
							}
							catch (Exception closerPS) { }

							System.out.println("exception seresoerr is:  " + seresoerr.toString());
							System.out.println("was trying to select master schedule records");
							System.out.println("for year:  " + curryrS + ", district:  " + districtS +
								", school:  " + cschS);
							new showDialog(getContentPane(), "Problem found while selecting the master schedule records " +
								"for:\n\nYear:  " + curryrS + "\nDistrict:  " + districtS + "\nSchool:  " + cschS +
								"\n\nERROR:\n\n" + seresoerr.toString() + "\n\nYou should re-initialize the load " +
								"counts in\nthe master schedule editor program for this\nschool.  Click the button " +
								"labeled 'INIT' in\nthe editor to update the counts.", true);
							return;
						}

						try {
							rPS.close();
							rPS = null;
						}
						catch (Exception closerPS) { }

						try {
							// A school with no resource rows skips the counting and is still added
							// to schoolsDoneV when no error occurred.
							if ((rRS != null)&&
								(rRS.first()))
							{
								int ttlcountI = 0;
								int lastspotI = 0;
								int currrecI = 0;

								try {
									// last() followed by getRow() gives the number of sections,
									// used for the percent. With 12 sections, for example, the bar
									// reaches 25 after the third.
									rRS.last();
									ttlcountI = rRS.getRow();
									rRS.first();
								}
								catch (Exception getttlresorec)
								{
									System.out.println("exception getttlresorec is:  " + getttlresorec.toString());
								}

								do
								{
									currrecI += 1;

									try {
										// Integer percent of sections visited. If the row count
										// could not be read, ttlcountI is 0, the division throws,
										// and only the bar update is skipped.
										int barlocI = ((currrecI * 100)/ttlcountI);
										pBar.setValue(barlocI);

										// Repaints only when the percent moved forward, which
										// limits redraws to at most one per percent step.
										if (barlocI > lastspotI)
										{
											pBar.paint(pBar.getGraphics());
										}
										lastspotI = barlocI;
									}
									catch (Exception upresoloadpbar)
									{
										System.out.println("exception upresoloadpbar is:  " + upresoloadpbar.toString());
									}

									// A stop request between sections ends the recount with the
									// same message as between schools.
									if (stoploadupThread)
									{
										try {
											pBar.setValue(100);
											progressFrame.dispose();
										}
										catch (Exception closeresoprogframe) { }

										pconvresoupThr = null;
										String schsdoneS = "";
										if ((schoolsDoneV != null)&&
											(schoolsDoneV.size() > 0))
										{
											for (int sdI=0; sdI<schoolsDoneV.size(); sdI++)
											{
												String sdS = schoolsDoneV.elementAt(sdI).toString();
												if (sdS == null) sdS = "";
												sdS = sdS.trim();
												if (!sdS.equals(""))
												{
													if (!schsdoneS.equals(""))
														schsdoneS += ", " + sdS;
													else schsdoneS += sdS;
												}
											}
										}

										String emsgS = "The master schedule load count update was\n" +
											"prematurely stopped by the user.\n\n" +
											"You should re-initialize the load counts in\n" +
											"the master schedule editor program for schools\n" +
											"not completed (see below).  Click the button\n" +
											"labeled 'INIT' in the editor to update the counts.";

										if (!schsdoneS.equals(""))
											emsgS += "\n\nSchools completed were:  " + schsdoneS;
										else emsgS += "\n\nNo schools were completed.";

										new showDialog(getContentPane(), emsgS, true);
										return;
									}

									String csectS = rRS.getString("resection");
									if (csectS == null) csectS = "";
									csectS = csectS.trim();

									// A blank section number is skipped without counting.
									if (!csectS.equals(""))
									{
										// Every section is counted for semesters 1 to 4. semeI is
										// both the scgrdprd value and the column suffix, so
										// semester 3 writes regp3.
										for (int semeI=1; semeI<5; semeI++)
										{
											// Stop requests are also honoured between semesters of
											// one section, so up to three of its four columns may
											// already hold new counts.
											if (stoploadupThread)
											{
												try {
													pBar.setValue(100);
													progressFrame.dispose();
												}
												catch (Exception closeresoprogframe) { }

												pconvresoupThr = null;
												String schsdoneS = "";
												if ((schoolsDoneV != null)&&
													(schoolsDoneV.size() > 0))
												{
													for (int sdI=0; sdI<schoolsDoneV.size(); sdI++)
													{
														String sdS = schoolsDoneV.elementAt(sdI).toString();
														if (sdS == null) sdS = "";
														sdS = sdS.trim();
														if (!sdS.equals(""))
														{
															if (!schsdoneS.equals(""))
																schsdoneS += ", " + sdS;
															else schsdoneS += sdS;
														}
													}
												}

												String emsgS = "The master schedule load count update was\n" +
													"prematurely stopped by the user.\n\n" +
													"You should re-initialize the load counts in\n" +
													"the master schedule editor program for schools\n" +
													"not completed (see below).  Click the button\n" +
													"labeled 'INIT' in the editor to update the counts.";

												if (!schsdoneS.equals(""))
													emsgS += "\n\nSchools completed were:  " + schsdoneS;
												else emsgS += "\n\nNo schools were completed.";

												new showDialog(getContentPane(), emsgS, true);
												return;
											}

											java.sql.ResultSet schedRS = null;
											java.sql.PreparedStatement schedPS = null;
											try {
												String semeS = "";
												semeS += semeI;

												// Counts schedprd rows of this school, section and
												// semester whose student is in stu0001 for the same
												// year, district and school, with no leave date or,
												// when today's date is known, a leave date after
												// today.
												String loadS = "select count(scsidno) as cnt from schedprd where " +
													"scyear=? and scdistrict=? and " +
													"scschool=? and scsec=? and scgrdprd=? and " +
													"scsidno in (select distinct stsidno from stu0001 where styear=? and " +
													"stdistrict=? and stschool=? and (stldate is null ";

												// The extra placeholder is added only when currDateS
												// is set, and parameter 9 is bound under the same
												// test, so the two stay in step.
												if (!currDateS.equals(""))
													loadS += " or stldate > ? ";

												loadS += "))";

												schedPS = Master.getConnection().prepareStatement(loadS);
												schedPS.setString(1, curryrS);
												schedPS.setString(2, districtS);
												schedPS.setString(3, cschS);
												schedPS.setString(4, csectS);
												schedPS.setString(5, semeS);
												schedPS.setString(6, curryrS);
												schedPS.setString(7, districtS);
												schedPS.setString(8, cschS);
												if (!currDateS.equals(""))
													schedPS.setString(9, currDateS);

												System.out.println("*** --> a query to count sched recs:  " + schedPS.toString());
												schedRS = schedPS.executeQuery();
												if ((schedRS != null)&&
													(schedRS.first()))
												{
													// count always returns one row, so cnt is read from
													// the first row. A zero count is still written,
													// which clears an old load.
													String cntS = schedRS.getString("cnt");
													if (cntS == null) cntS = "";
													cntS = cntS.trim();

													if (!cntS.equals(""))
													{
														int newcntI = -10;
														try {
															newcntI = Functions.atoi(cntS);
														}
														catch (Exception convcnt)
														{
															System.out.println("in method 'updateloadcounts', exception " +
																"convcnt is:  " + convcnt.toString());
															System.out.println("was converting found count to an int");
															errorBool = true;
														}

														// A count that could not be converted stays -10 and
														// is not written.
														if (newcntI > -1)
														{
															java.sql.PreparedStatement upresoPS = null;
															// The column name is built from the semester number
															// only, so it is always one of regp1 to regp4.
															String fieldS = "regp" + semeS;
															try {
																// Updates every resource row of the school and
																// section, so sections sharing a number within a
																// school all receive the same count.
																String upS = "update resource set " + fieldS + "=? where reyear = ? and " +
																	"redistrict = ? and reschool = ? and resection = ?";
																upresoPS = Master.getConnection().prepareStatement(upS);
																upresoPS.setInt(1, newcntI);
																upresoPS.setString(2, curryrS);
																upresoPS.setString(3, districtS);
																upresoPS.setString(4, cschS);
																upresoPS.setString(5, csectS);
																System.out.println("in method 'updateloadcounts', sql to update is:  " +
																	upresoPS.toString());
																upresoPS.executeUpdate();

																// Records the school after a successful update. It
																// is added to schoolsDoneV at the end of the
																// school's pass if errorBool is still false.
																schdoneS = cschS;
															}
															catch (Exception changeresocnterr)
															{
																// A failed update stops the whole recount and tells
																// the user to rebuild the counts for this school.
																try {
																	pBar.setValue(100);
																	progressFrame.dispose();
																}
																catch (Exception closeresoprogframe) { }

																stoploadupThread = true;
																pconvresoupThr = null;

																try {
																	upresoPS.close();
																	upresoPS = null;
																}
																catch (Exception closeupresoPS) { }

																try {
																	schedRS.close();
																	schedRS = null;
																}
																catch (Exception closeschedRS) { }

																try {
																	schedPS.close();
																	schedPS = null;
																}
																catch (Exception closeschedPS) { }

																System.out.println("in method 'updateloadcounts', exception " +
																	"changeresocnterr is:  " + changeresocnterr.toString());
																System.out.println("was trying to change load count for a section");
																new showDialog(getContentPane(), "Problem found while processing " +
																	"the master schedule records for:\n\nYear:  " + curryrS + "\n" +
																	"District:  " + districtS + "\n" +
																	"School:  " + cschS + "\n\nERROR:\n\n" +
																	changeresocnterr.toString() + "\n\n" +
																	"You should re-initialize the load counts in\n" +
																	"the master schedule editor program for this\n" +
																	"school.  Click the button labeled 'INIT' in\n" +
																	"the editor to update the counts.", true);
																return;
															}

															try {
																upresoPS.close();
																upresoPS = null;
															}
															catch (Exception closeupresoPS) { }
														}
													}
												}
											}
											catch (Exception perfldupdate)
											{
												// A failed count query also stops the whole recount,
												// not just this section.
												try {
													pBar.setValue(100);
													progressFrame.dispose();
												}
												catch (Exception closeresoprogframe) { }

												stoploadupThread = true;
												pconvresoupThr = null;

												try {
													schedRS.close();
													schedRS = null;
												}
												catch (Exception closeschedRS) { }

												try {
													schedPS.close();
													schedPS = null;
												}
												catch (Exception closeschedPS) { }

												System.out.println("exception perfldupdate is:  " + perfldupdate.toString());
												System.out.println("was trying to zero out counts for all sections");
												System.out.println("for year:  " + curryrS + ", district:  " + districtS +
													", school:  " + cschS);
												new showDialog(getContentPane(), "Problem found while processing the " +
													"master schedule records for:\n\nYear:  " + curryrS + "\n" +
													"District:  " + districtS + "\nSchool:  " + cschS +
													"\n\nERROR:\n\n" + perfldupdate.toString() + "\n\nYou should " +
													"re-initialize the load counts in\nthe master schedule editor " +
													"program for this\nschool.  Click the button labeled 'INIT' in\n" +
													"the editor to update the counts.", true);
												return;
											}

											try {
												schedRS.close();
												schedRS = null;
											}
											catch (Exception closeschedRS) { }

											try {
												schedPS.close();
												schedPS = null;
											}
											catch (Exception closeschedPS) { }

										}
									}
								} while (rRS.next());
							}
						}
						catch (Exception upschcnt)
						{
							// Any other failure while walking the sections ends the recount in the
							// same way.
							try {
								pBar.setValue(100);
								progressFrame.dispose();
							}
							catch (Exception closeresoprogframe) { }

							stoploadupThread = true;
							pconvresoupThr = null;
							System.out.println("exception upschcnt is:  " + upschcnt.toString());
							System.out.println("was trying to set the counts for all sections");
							System.out.println("for year:  " + curryrS + ", district:  " + districtS +
								", school:  " + cschS);
							new showDialog(getContentPane(), "Problem found while updating the master schedule " +
								"records for:\n\nYear:  " + curryrS + "\nDistrict:  " + districtS + "\nSchool:  " + cschS +
								"\n\nERROR:\n\n" + upschcnt.toString() + "\n\nYou should re-initialize the load " +
								"counts in\nthe master schedule editor program for this\nschool.  Click the button " +
								"labeled 'INIT' in\nthe editor to update the counts.", true);
							return;
						}

						try {
							rRS.close();
							rRS = null;
						}
						catch (Exception closerRS) { }
					}
					catch (Exception cntasch)
					{
						// Unlike the inner failures, this one marks only the school as not done
						// and moves on to the next school.
						System.out.println("exception cntasch is:  " + cntasch.toString());
						new showDialog(getContentPane(), "Problem found while updating the load counts.\n\n" +
							"ERROR:\n\n" + cntasch.toString() + "\n\nYou can re-initialize the load counts in\n" +
							"the master schedule editor program.  Click\nthe button labeled 'INIT' in the editor to\n" +
							"update the counts.", true);
						errorBool = true;
					}

					if (!errorBool)
						schoolsDoneV.addElement(schdoneS);
				}

				// Marks the recount as finished; the same flag doubles as the stop request.
				stoploadupThread = true;
				try {
					pBar.setValue(100);
					progressFrame.dispose();
				}
				catch (Exception closeresoprogframe) { }

				// Builds the comma-separated list of finished schools in the order they were
				// processed, skipping blank entries.
				String schsdoneS = "";
				if ((schoolsDoneV != null)&&
					(schoolsDoneV.size() > 0))
				{
					for (int sdI=0; sdI<schoolsDoneV.size(); sdI++)
					{
						String sdS = schoolsDoneV.elementAt(sdI).toString();
						if (sdS == null) sdS = "";
						sdS = sdS.trim();
						if (!sdS.equals(""))
						{
							if (!schsdoneS.equals(""))
								schsdoneS += ", " + sdS;
							else schsdoneS += sdS;
						}
					}
				}

				String emsgS = "The master schedule load count update is\n" +
					"complete.\n\n";

				if (!schsdoneS.equals(""))
					emsgS += "\n\nSchools completed were:  " + schsdoneS;
				else emsgS += "\n\nNo schools were completed.";

				new showDialog(getContentPane(), emsgS, true);
			}
			catch (Exception updateloadcountsallerr)
			{
				// A failure outside the per-school handling closes the frame and reports it.
				try {
					pBar.setValue(100);
					progressFrame.dispose();
				}
				catch (Exception closeresoprogframe) { }

				System.out.println("in method 'updateloadcounts', exception updateloadcountsallerr is:  " +
					updateloadcountsallerr.toString());
				new showDialog(getContentPane(), "Problem updating the load counts.\n\nERROR:\n\n" +
					updateloadcountsallerr.toString() + "\n\nYou can re-initialize the load counts in\n" +
					"the master schedule editor program.  Click\nthe button labeled 'INIT' in the editor to\n" +
					"update the counts.", true);
			}

			// Reached after normal completion and after the outer catch. The early returns set
			// these fields themselves.
			stoploadupThread = true;
			pconvresoupThr = null;
		}
	}

	/**
	 * Builds and shows the recount progress frame, with pBar as its only content. Closing the
	 * frame sets stoploadupThread, which the recount checks before each school, section and
	 * semester. Failures are only logged, and pBar or progressFrame may then be null for the
	 * worker's try-wrapped calls.
	 */
	private void showresoUpProgress() {
		try {


			// A new frame is built for each recount, replacing any earlier reference.
			progressFrame = new JFrame();
			// The close box is the stop control; windowClosing only sets the flag, and the worker
			// disposes the frame when it next checks.
			progressFrame.addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent e) {
					System.out.println("in method 'showresoUpProgress', windowclosing event called for 'progressFrame'");
					stoploadupThread = true;
				}
			});
			pBar = new uGabProgress(3);
			progressFrame.setTitle("Please Wait... Initializing Class Counts");
			// The frame is placed and sized as a single-row bar.
			progressFrame.setBounds(250, 200, 525, 60);

			//Create panel for buttons (not added to the frame)
			JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));

			//Buttons
			PAMSButton stopButton = new PAMSButton("CANCEL", "");
			PAMSButton continueButton = new PAMSButton("CONTINUE WITHOUT PROGRESS BAR", "");

			stopButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					stoploadupThread = true;
				}//end actionperformed
			});

			continueButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					progressFrame.dispose();
				}//end actionperformed
			});



			// The bar fills the whole content pane through a one-by-one grid.
			Container pBarCon = progressFrame.getContentPane();
			pBarCon.add(pBar);

			//set layout
			pBarCon.setLayout(new GridLayout(1, 1));

			pBarCon.setVisible(false);

			JSlider sl1 = new JSlider();
			JSlider sl2 = new JSlider();

			sl1.addMouseListener(new MouseAdapter() {
				public void mouseReleased(MouseEvent e) {
					pBar.setOtherValue(sl1.getValue());

				}//end mouserelease
			});//end addmouselistener

			sl2.addMouseListener(new MouseAdapter() {
				public void mouseReleased(MouseEvent e) {
					pBar.setValue(sl2.getValue());

				}//end mouserelease
			});//end addmouselistener

			pBar.setTypeColor(2);
			progressFrame.show();
		}
		catch(Exception showprogresserr) {
			System.out.println("in method 'showresoUpProgress', exception showprogresserr is:  " + showprogresserr.toString());
		}

	}//end showresoUpProgress

	/**
	 * Opens the conversion progress window once per run. It does nothing while busy is true;
	 * otherwise it sets busy and builds a frame whose label the conversion loop updates with the
	 * record number. Closing that window sets busy to false, which the loop treats as a stop
	 * request.
	 */
	void showProgress(String framemsgS) {
		try {
			if(busy == false) {
				// A null title becomes IN PROGRESS.
				if(framemsgS == null) {
					framemsgS = "IN PROGRESS";
				}//end if
				framemsgS = framemsgS.trim();
				// busy is set before the window is built, so a second call during construction
				// does nothing.
				busy = true;
				importProcessDialog = new JFrame(framemsgS);
				// Closing the window clears busy. The conversion loop sees this at the next
				// record, rolls back and stops.
				importProcessDialog.addWindowListener(new WindowAdapter(){
					public void windowClosing(WindowEvent we) {
						busy = false;
						System.out.println("in progress close");
						importProcessDialog.dispose();
					}});
				Container tempCon = importProcessDialog.getContentPane();
				tempCon.setLayout(new BorderLayout());
				importProcessDialog.setSize(400,100);
				importProcessDialog.setLocation(275, 195);
				JPanel mainPanel = new JPanel(new BorderLayout());
				tempCon.add(mainPanel, BorderLayout.CENTER );
				// A two-row grid whose first row holds the label panel.
				importProcessPanel = new JPanel(new GridLayout(2,1));
				importProcessPanel2 = new JPanel(new GridLayout(1,4));
				importProcessLabel = new JLabel();
				importProcessLabel.setHorizontalTextPosition(JLabel.CENTER);
				importProcessLabel.setHorizontalAlignment(JLabel.CENTER);
				importProcessPanel2.add(importProcessLabel);
				importProcessPanel.add(importProcessPanel2);
				mainPanel.add(importProcessPanel, BorderLayout.CENTER );
				importProcessDialog.setResizable(false);
				// The main frame's default hide-on-close is turned off while a run shows progress;
				// its own closing listener still runs.
				this.setDefaultCloseOperation(this.DO_NOTHING_ON_CLOSE);
				importProcessDialog.setVisible(true);
				importProcessDialog.show();
			}//end if
		}//end try
		catch(Exception showprogerr) {
			System.out.println("in showProgress() method, exception showprogerr is:  " + showprogerr.toString());
		}//end catch
	}//end method showProgress

	/**
	 * Drops the references held by the frame before disposal, setting most fields, including the
	 * path boxes, year box, district and year, to null. Code that reads these fields after this
	 * point throws, so Cancel saves the options before calling it, and both callers dispose right
	 * after.
	 */
	void closeAll() {
		try {
			System.out.println("in method 'closeAll()'");


			pconvresoupThr = null;
			scconvPantUpResoConfThread = null;
			conflictsimportFile = null;
			schoolschgV = null;
			try {
				// The recount frame and bar may never have been created. Each close sits in its
				// own try, so a null one does not stop the rest.
				progressFrame.setVisible(false);
				progressFrame.dispose();
				progressFrame = null;
			}//end try
			catch(Exception removepframe) {
			}//end catch

			try {
				pBar.setVisible(false);
				pBar = null;
			}//end try
			catch(Exception removepbar) {
			}//end catch
			currDateS = null;
			yrCombo = null;
			districtS = null;
			curryrS = null;
			schoolNumberS = null;
			pconvresoupThr = null;
			importProcessDialog = null;
			importProcessPanel = null;
			importProcessPanel2 = null;
			importProcessLabel = null;
			// With PATH set to null, writeOptions can no longer save until a new frame is built.
			PATH = null;
			mschedpathT = null;
			schedulepathT = null;
			teapathT = null;
			conflictsT = null;
			scheduleimportFile = null;

			GoldC = null;
			ltBlueC = null;
			efont = null;
			mainP = null;
			buttonP = null;
			panelbg = null;
			defaultMSchedPathS = null;
			defaultStuSchedPathS = null;
			defaultTeaPathS = null;
			mSchedFullPathS = null;
			stuSchedFullPathS = null;
			teaFullPathS = null;
			defaultConflictPathS = null;
			conflictFullPathS = null;
			mschedfilelocPanel = null;
			schedulefilelocPanel = null;
			teafilelocPanel = null;
			conflictsPanel = null;
			// Closing a null or already closed result set is ignored.
			try {
				coursesRS.close();
				coursesRS = null;
			}//end trY
			catch(Exception closecoursesRS) {
			}//end catch
		}//end try
		catch(Exception closeallcontrols) {
			System.out.println("in method 'closeAll()', exception closeallcontrols is:  " + closeallcontrols.toString());

		}//end catch
	}//end closeAll

	/**
	 * Rolls back the connection and then restores autocommit, ignoring any failure. If the
	 * rollback fails, autocommit is left as it was.
	 */
	private static void rollbackQuietly(Connection c) {
		// Used on every conversion path that abandons pending deletes: a stop from the progress
		// window, a failed schedprd delete and a failed commit.
		try { c.rollback(); c.setAutoCommit(true); } catch (Exception e) { }
	}

	/**
	 * Returns the fixed tag the constructor appends to the frame title.
	 */
	String getVersion() {
		return "v0421051730 QRS";

	}//end getVersion method
}// end of scConvertPantimationUpdateResolvedConflicts class
