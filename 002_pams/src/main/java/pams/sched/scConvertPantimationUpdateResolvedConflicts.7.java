package pams.sched;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.ResultSet;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTextField;
import pams.misc.PAMSButton;
import pams.misc.uGabProgress;

/**
 * Frame for converting Pantimation data and updating resolved conflicts. It keeps two progress
 * windows: showresoUpProgress builds progressFrame with a bar, and showProgress builds a titled
 * message window. closeAll releases both.
 */
public class scConvertPantimationUpdateResolvedConflicts extends JFrame {

	pconvertreschedThread pconvresoupThr = new pconvertreschedThread();
	Vector schoolschgV = new Vector(1,1);
	/**
	 * Set to true when the progress window is closed or CANCEL is pressed. Nothing in this class
	 * sets it back to false, so one cancel stays in effect until something else resets it.
	 */
	boolean stoploadupThread = false;
	uGabProgress pBar = null;
	JFrame progressFrame = null;
	String currDateS = "";
	ResultSet coursesRS = null;
	JComboBox yrCombo;
	String districtS = "";
	String curryrS = "";
	String schoolNumberS = "";
	scconvPantimationUpResoConfThread scconvPantUpResoConfThread = new scconvPantimationUpResoConfThread();
	JFrame importProcessDialog = null;
	JPanel importProcessPanel;
	JPanel importProcessPanel2;
	JLabel importProcessLabel;
	/**
	 * Guards showProgress. While it is true, further calls open no second window. Only closing
	 * that window resets it.
	 */
	boolean busy = false;
	String PATH = "txt/scConvertPantimationUpdateResolvedConflicts.txt";
	StringBuffer scheduleimportFile = new StringBuffer();
	StringBuffer conflictsimportFile = new StringBuffer();
	String defaultMSchedPathS = "master_sched.txt";
	String defaultStuSchedPathS = "schd_courses.txt";
	String defaultTeaPathS = "teacher.txt";
	String defaultConflictPathS = "schd_conflicts";
	/**
	 * Each full path starts out equal to its default file name.
	 */
	String mSchedFullPathS=defaultMSchedPathS;
	String stuSchedFullPathS=defaultStuSchedPathS;
	String teaFullPathS=defaultTeaPathS;
	String conflictFullPathS=defaultConflictPathS;
	JTextField mschedpathT = new JTextField();
	JTextField schedulepathT = new JTextField();
	JTextField teapathT = new JTextField();
	JTextField conflictsT = new JTextField();
	JPanel mainP = new JPanel();
	JPanel schedulefilelocPanel = new JPanel(); 
	JPanel mschedfilelocPanel = new JPanel(); 
	JPanel teafilelocPanel = new JPanel(); 
	JPanel conflictsPanel = new JPanel();
	JPanel buttonP = new JPanel();
	Color GoldC = new Color(250, 251, 206);
	Color ltBlueC = new Color(200, 250, 250);
	Font efont = new Font("Times", Font.BOLD, 12);

	Color panelbg = new Color(102, 153, 153);

	/**
	 * Closing this window counts as a cancel. CONTINUE only disposes the frame and leaves
	 * stoploadupThread unchanged, so the work keeps running without a visible bar.
	 */
	private void showresoUpProgress() {
		try {


			progressFrame = new JFrame();
			progressFrame.addWindowListener(new WindowAdapter() {
				// Window close and CANCEL both signal the stop in the same way.
				public void windowClosing(WindowEvent e) {
					System.out.println("in method 'showresoUpProgress', windowclosing event called for 'progressFrame'");
					stoploadupThread = true;
				}
			});
			pBar = new uGabProgress(3);
			progressFrame.setTitle("Please Wait... Initializing Class Counts");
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
					// This hides the progress display only. It does not ask the work to stop.
					progressFrame.dispose();
				}//end actionperformed
			});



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
	 * Opens a small titled window unless one is already open. A null message becomes "IN
	 * PROGRESS". The text is trimmed, so "  Loading " becomes the title "Loading".
	 */
	void showProgress(String framemsgS) {
		try {
			if(busy == false) {
				if(framemsgS == null) {
					framemsgS = "IN PROGRESS";
				}//end if
				framemsgS = framemsgS.trim();
				// Set before the window is built, so a failure later in the build still leaves
				// busy true until that window is closed.
				busy = true;
				importProcessDialog = new JFrame(framemsgS);
				importProcessDialog.addWindowListener(new WindowAdapter(){
					public void windowClosing(WindowEvent we) {
						// Clearing busy here is what lets the next showProgress call open a window
						// again.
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
				importProcessPanel = new JPanel(new GridLayout(2,1));
				importProcessPanel2 = new JPanel(new GridLayout(1,4));
				importProcessLabel = new JLabel();
				importProcessLabel.setHorizontalTextPosition(JLabel.CENTER);
				importProcessLabel.setHorizontalAlignment(JLabel.CENTER);
				importProcessPanel2.add(importProcessLabel);
				importProcessPanel.add(importProcessPanel2);
				mainPanel.add(importProcessPanel, BorderLayout.CENTER );
				importProcessDialog.setResizable(false);
				// This applies to the main frame, not the progress window. From here on, the main
				// frame ignores its close button.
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
	 * Drops references to threads, windows, paths and the result set. After this call, most fields
	 * are null, so other methods that use them will throw and only print the error.
	 */
	void closeAll() {
		try {
			System.out.println("in method 'closeAll()'");


			pconvresoupThr = null;
			scconvPantUpResoConfThread = null;
			conflictsimportFile = null;
			schoolschgV = null;
			// Each release has its own try, so a null or already disposed progressFrame, pBar or
			// coursesRS does not stop the remaining steps.
			try {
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
			try {
				// coursesRS may still be null at this point. The empty catch absorbs that case.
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
	 * Fixed build tag string. It is not derived from any state of the frame.
	 */
	String getVersion() {
		return "v0421051730 QRS";

	}//end getVersion method

}// end scConvertPantimationUpdateResolvedConflicts class
