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

public class scConvertPantimationUpdateResolvedConflicts extends JFrame {

	Master master;
	JFrame thisFrame;
	Container thisPane;
	String Permit = "NA";
	boolean hasKP = false;
	
	pconvertreschedThread pconvresoupThr = new pconvertreschedThread();
	
	Vector schoolschgV = new Vector<>(1, 1);
	
	boolean stoploadupThread = false;
	
	uGabProgress pBar = null;
	JFrame progressFrame = null;
	
    	
	String currDateS = "";	
	boolean coursereadBool = false;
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
	
	
	boolean busy = false;
		

	String PATH = "txt/scConvertPantimationUpdateResolvedConflicts.txt";
	
	StringBuffer scheduleimportFile = new StringBuffer();
	
    StringBuffer conflictsimportFile = new StringBuffer();

   String defaultMSchedPathS = "master_sched.txt";
	
   String defaultStuSchedPathS = "schd_courses.txt";
	
   String defaultTeaPathS = "teacher.txt";
   
   String defaultConflictPathS = "schd_conflicts";
	
   String mSchedFullPathS = defaultMSchedPathS;
	
   String stuSchedFullPathS = defaultStuSchedPathS;
	
   String teaFullPathS = defaultTeaPathS;
   
   String conflictFullPathS = defaultConflictPathS;
   
      
   JTextField mschedpathT = new JTextField();
	
   JTextField schedulepathT = new JTextField();
	
   JTextField teapathT = new JTextField();
   
   JTextField conflictsT = new JTextField();
   
      
   JPanel mainP = new JPanel();
	
   JPanel schedulefilelocPanel = new JPanel();
	
   JPanel mschedfilelocPanel = new JPanel();
	
   JPanel teafilelocPanel = new JPanel();
   
   JPanel conflictsPanel = new JPanel();
   
   
	
   JPanel yrinputPanel = new JPanel();
	
   JPanel buttonP = new JPanel();
    
    	
    Color GoldC = new Color(250, 251, 206);	
		
    Color ltBlueC = new Color(200, 250, 250);
	
    Font efont = new Font("Times", Font.BOLD, 12);
    
    Color panelbg = new Color(102, 153, 153);

	
	public scConvertPantimationUpdateResolvedConflicts(Master m) {
		master = m;
		thisFrame = this;
		thisPane = this.getContentPane();
				
		try {
			districtS = master.getDistrict();		
		} catch (Exception getdistnumerr) {
			System.out.println("exception getdistnumerr is:  " + getdistnumerr.toString());
			System.out.println("was trying to get the district number from the master");
			
			
		}
		
				
				
		// Only when the master's pk flag is "Y" is access checked through secadd; otherwise Permit
		// is forced to "RW" and the district stays as read from the master.
		if(master.pk.equalsIgnoreCase("Y")) {
			hasKP = true;
			secadd thisAdd = new secadd(m,"Maintenance", "Update Pantimation Resolved Conflicts");
			Permit = thisAdd.passType;
			// The district from the permission check replaces the one read from
			// master.getDistrict() above.
			districtS = thisAdd.schoolDistrictS;
			
			// Any permission other than "RW" shows a denial dialog and returns before the window
			// listener, title, size or setup are applied, so the frame is left unshown and
			// unconfigured.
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
		
		// Both district sources can yield null, so it is normalised to a trimmed, possibly empty
		// string before use.
		if(districtS == null) districtS = "";
		districtS = districtS.trim();
		
		this.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				// closeAll() runs before dispose so work started from this frame is stopped first;
				// thisFrame is then cleared and must not be used after closing.
				closeAll();
				thisFrame.setVisible(false);
				thisFrame.dispose();
				thisFrame = null;				
			}
		});
		
		
		//Getting the current year data...
		GetCurrYear gc = new GetCurrYear();
		try {
			curryrS = gc.getDate();
		} catch (Exception getcurryr) {
			// If getDate() throws, curryrS keeps its initial empty string, so this message prints
			// an empty value rather than the exception.
			System.out.println("exception curryrS is:  " + curryrS.toString());
		}
		gc = null;
		
		// The year is trimmed and defaults to empty so later code can compare it without a null
		// check.
		if (curryrS == null) curryrS = "";
		curryrS = curryrS.trim();
		
		Calendar cal = Calendar.getInstance(TimeZone.getDefault()); 
		// The date is formatted in the default time zone, for example "03/07/2024" with two-digit
		// month and day.
		SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
		sdf.setTimeZone(TimeZone.getDefault());		
		currDateS = sdf.format(cal.getTime());
		
		if(currDateS.equals("")) currDateS = "";
		currDateS = currDateS.trim();
		
		
		setTitle("UPDATE PANTIMATION RESOLVED CONFLICTS   scConvertPantimationUpdateResolvedConflicts  "+getVersion());
		setSize(575, 475);
		setLocation(50, 100);	
		setVisible(true);
		thisFrame.toFront();
		// getSetup() runs only after the frame is visible, so it builds into a window already on
		// screen.
		getSetup();	
		
	}
	
}// end of scConvertPantimationUpdateResolvedConflicts class
