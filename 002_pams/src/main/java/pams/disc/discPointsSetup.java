/*
 * Builds a hidden dialog that holds a calc value and an assign value, in points per day, for each
 * of six actions: Warning, Detention, ISS, OSS, Bus Suspension and Other. The constructor loads
 * all twelve fields from miscPreferences under discReports. Ok writes them back through
 * savePreferences and hides the dialog; Cancel only hides it. The constructor ends with
 * setVisible(false), so callers must show the dialog themselves. The getCalc, getAssign and Points
 * methods read the current field text each time they are called, not the stored preferences.
 */
package pams.disc;

import PamsCoreLib.misc.miscPreferences;

import com.belbetec.PamsDataTypes.Util.StringUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

import pams.ui.UIButton;

public class discPointsSetup extends JDialog {
	
	/**
	 * Calc and assign field pairs, one pair per action; they are null until the constructor
	 * creates them, and every getter dereferences them.
	 */
	private JTextField calcWarnT=null;
	private JTextField assignWarnT=null;
	private JTextField calcDetT=null;
	private JTextField assignDetT=null;
	private JTextField calcISST=null;
	private JTextField assignISST=null;
	private JTextField calcOSST=null;
	private JTextField assignOSST=null;
	private JTextField calcBusT=null;
	private JTextField assignBusT=null;
	private JTextField calcOtherT=null;
	private JTextField assignOtherT=null;
	
	/**
	 * Preference store from the caller; the constructor reads it and savePreferences writes to it.
	 */
	miscPreferences mp = null;
	
	public discPointsSetup(miscPreferences miscP) {
		
		// Keeps the dialog above other windows whenever it is shown.
		setAlwaysOnTop(true);

		mp = miscP;
		
		setTitle("Positive Behavior System Points Setup");
	
		Color lightGreen = new Color(204, 255, 204);
	    Color lightBlue = new Color(204, 255, 255);
	    Color lightRed = new Color(255, 153, 153);
	    
	    
	    JPanel aPanel = new JPanel(new GridLayout(1, 1));  	
	    	// The assign-over-calc rule described here is the one the Points methods apply.
	    	JTextArea notice = new JTextArea("Positive behavior points system. This table is used to default in a points value on the disciplinarian screen." +
	    				" The points value should be zero if the points value times the number of days is not used." +
	    				" It will use the assigned value if a value is present otherwise it will use the calc value as a default. " +
	    				"You should insert values in either the points value or assigned value. " +
	    				"If both assigned and points value columns are blank then no default will be issued. "+ 
	    				" You may override any default value by typing in the desired value on the Administrator screen.");
	    	notice.setWrapStyleWord(true);
	    	notice.setLineWrap(true);
	    	notice.setBackground(lightRed);
	    	notice.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(Color.black), "Please Note!", TitledBorder.CENTER, TitledBorder.BELOW_TOP));   
	    aPanel.add(notice);
	      
	    JPanel mainPanel = new JPanel (new BorderLayout());
	    mainPanel.setOpaque(false);
	   
	    
	    // 7 rows by 3 columns, filled row by row in add order: a header row, then one row per
	    // action holding the label, calc field and assign field. Adding out of this order would
	    // misalign the columns.
	    JPanel pointsPanel = new JPanel (new GridLayout(7,3));
	   
	    	JLabel actionL = new JLabel("Action");
	    	JLabel calcL = new JLabel("Calc Amount (Points per day)");
	    	JLabel assignL = new JLabel("Assign Amount (Points per day)");
	    	JLabel warningL = new JLabel("Warning");
	    	calcWarnT = new JTextField();
	    	assignWarnT = new JTextField();
	    	JLabel detL = new JLabel("Detention");
	    	calcDetT = new JTextField();
	    	assignDetT = new JTextField();
	    	JLabel issL = new JLabel("ISS");
	    	calcISST = new JTextField();
	    	assignISST = new JTextField();
	    	JLabel ossL = new JLabel("OSS");
	    	calcOSST = new JTextField();
	    	assignOSST = new JTextField();
	    	JLabel busL = new JLabel("Bus Suspension");
	    	calcBusT = new JTextField();
	    	assignBusT= new JTextField();
	    	JLabel otherL = new JLabel("Other");
	    	calcOtherT = new JTextField();
	    	assignOtherT = new JTextField();
	    	
	    	pointsPanel.add(actionL);
	    	pointsPanel.add(calcL);
	    	pointsPanel.add(assignL);
	    	pointsPanel.add(warningL);
	    	pointsPanel.add(calcWarnT);
	    	pointsPanel.add(assignWarnT);
	    	pointsPanel.add(detL);
	    	pointsPanel.add(calcDetT);
	    	pointsPanel.add(assignDetT);
	    	pointsPanel.add(issL);
	    	pointsPanel.add(calcISST);
	    	pointsPanel.add(assignISST);
	    	pointsPanel.add(ossL);
	    	pointsPanel.add(calcOSST);
	    	pointsPanel.add(assignOSST);
	    	pointsPanel.add(busL);
	    	pointsPanel.add(calcBusT);
	    	pointsPanel.add(assignBusT);
	    	pointsPanel.add(otherL);
	    	pointsPanel.add(calcOtherT);
	    	pointsPanel.add(assignOtherT);
	    	
	    JPanel buttonPanel = new JPanel (new FlowLayout(FlowLayout.CENTER));
	    buttonPanel.setOpaque(false);
	   
	    	// Saves, then hides; the fields keep their text, so later getter calls return the
	    	// saved values.
	    	UIButton ok = new UIButton(" Ok ");
	    	ok.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {
					
					savePreferences();
					setVisible(false);
				}});
	    	
	    	UIButton cancel = new UIButton("Cancel");
	    	cancel.setBackground(lightGreen);
	    	// Hides without saving, but typed text stays in the fields, so the getters return the
	    	// edited values while the preferences keep the old ones.
	    	cancel.addActionListener(new ActionListener() {
	    		
  			public void actionPerformed(ActionEvent e) {
  				
  				setVisible(false);
  			}});
	    
	    buttonPanel.add(ok);
	    buttonPanel.add(cancel);
	   
	    mainPanel.add (aPanel, BorderLayout.NORTH);
	    mainPanel.add (pointsPanel, BorderLayout.CENTER);
	    mainPanel.add (buttonPanel, BorderLayout.SOUTH);
	    this.getContentPane().add(mainPanel);
	    
	    //Get stored values if they exist and populate the fields
	    
	    try {
	    	// All twelve lookups share one try: if one throws, for instance because trim is called
	    	// on a null result, the fields after it stay empty and the stack trace is printed.
	    	String ptsWarnCalc = StringUtil.scrub(mp.getPreference("discReports", "ptsWarnCalc").trim());
	    	calcWarnT.setText(ptsWarnCalc);
	    	
	    	String ptsWarnAssign = StringUtil.scrub(mp.getPreference("discReports", "ptsWarnAssign").trim());
	    	assignWarnT.setText(ptsWarnAssign);
	    	
	    	String ptsDetCalc = StringUtil.scrub(mp.getPreference("discReports", "ptsDetCalc").trim());
	    	calcDetT.setText(ptsDetCalc);
	    	
	    	String ptsDetAssign = StringUtil.scrub(mp.getPreference("discReports", "ptsDetAssign").trim());
	    	assignDetT.setText(ptsDetAssign);
	    	
	    	String ptsISSCalc = StringUtil.scrub(mp.getPreference("discReports", "ptsISSCalc").trim());
	    	calcISST.setText(ptsISSCalc);
	    	
	    	String ptsISSAssign = StringUtil.scrub(mp.getPreference("discReports", "ptsISSAssign").trim());
	    	assignISST.setText(ptsISSAssign);

	    	String ptsOSSCalc = StringUtil.scrub(mp.getPreference("discReports", "ptsOSSCalc").trim());
	    	calcOSST.setText(ptsOSSCalc);
	    	
	    	String ptsOSSAssign = StringUtil.scrub(mp.getPreference("discReports", "ptsOSSAssign").trim());
	    	assignOSST.setText(ptsOSSAssign);
	    	
	    	String ptsBusCalc = StringUtil.scrub(mp.getPreference("discReports", "ptsBusCalc").trim());
	    	calcBusT.setText(ptsBusCalc);
	    	
	    	String ptsBusAssign = StringUtil.scrub(mp.getPreference("discReports", "ptsBusAssign").trim());
	    	assignBusT.setText(ptsBusAssign);
	    	
	    	String ptsOtherCalc = StringUtil.scrub(mp.getPreference("discReports", "ptsOtherCalc").trim());
	    	calcOtherT.setText(ptsOtherCalc);
	    	
	    	String ptsOtherAssign = StringUtil.scrub(mp.getPreference("discReports", "ptsOtherAssign").trim());
	    	assignOtherT.setText(ptsOtherAssign);
	    	
	    	
	    } catch (Exception e){
	    	e.printStackTrace();
	    }
	    
	    // Centers the 630x300 dialog: on a 1366x768 screen, x = 683 - 315 = 368 and y = 384 - 150
	    // = 234.
	    Toolkit tk=Toolkit.getDefaultToolkit();
	    Dimension screen=tk.getScreenSize();
	    this.setBounds((screen.width/2)-(630/2), (screen.height/2)-(300/2), 630, 300);
	  

	    // Built hidden; the caller must call setVisible(true) to show it.
	    this.setVisible(false);
	}
	
	/**
	 * Writes each field's text after StringUtil.scrub under the same keys the constructor reads.
	 * One try covers all twelve writes, so a failure skips the rest and prints the trace.
	 */
	private void savePreferences(){
		
		String tmp = "";

		 try {
			 mp.setPreference("discReports", "ptsWarnCalc", StringUtil.scrub(calcWarnT.getText()));
			 mp.setPreference("discReports", "ptsWarnAssign", StringUtil.scrub(assignWarnT.getText()));
			 mp.setPreference("discReports", "ptsDetCalc", StringUtil.scrub(calcDetT.getText()));
			 mp.setPreference("discReports", "ptsDetAssign", StringUtil.scrub(assignDetT.getText()));
			 mp.setPreference("discReports", "ptsISSCalc", StringUtil.scrub(calcISST.getText()));
			 mp.setPreference("discReports", "ptsISSAssign", StringUtil.scrub(assignISST.getText()));
			 mp.setPreference("discReports", "ptsOSSCalc", StringUtil.scrub(calcOSST.getText()));
			 mp.setPreference("discReports", "ptsOSSAssign", StringUtil.scrub(assignOSST.getText()));
			 mp.setPreference("discReports", "ptsBusCalc", StringUtil.scrub(calcBusT.getText()));
			 mp.setPreference("discReports", "ptsBusAssign", StringUtil.scrub(assignBusT.getText()));
			 mp.setPreference("discReports", "ptsOtherCalc", StringUtil.scrub(calcOtherT.getText()));
			 mp.setPreference("discReports", "ptsOtherAssign", StringUtil.scrub(assignOtherT.getText()));
			 
	    } catch (Exception e) {
	    	e.printStackTrace();
	    }
	}
	
	/**
	 * Returns 0 when the scrubbed text is blank; otherwise it parses the text, so non-numeric text
	 * throws NumberFormatException to the caller. Every getAssign and getCalc method below applies
	 * this same rule to its own field.
	 */
	public int getAssignBus () {
		
		if (StringUtil.scrub(assignBusT.getText()).equals("")) {
			return(0);
		}
		else return(Integer.parseInt(StringUtil.scrub(assignBusT.getText())));
				
	}
	
	public int getAssignDet () {
		
		if (StringUtil.scrub(assignDetT.getText()).equals("")) {
			return(0);
		}
		else return(Integer.parseInt(StringUtil.scrub(assignDetT.getText())));
				
	}
	
	public int getAssignISS () {
		
		if (StringUtil.scrub(assignISST.getText()).equals("")) {
			return(0);
		}
		else return(Integer.parseInt(StringUtil.scrub(assignISST.getText())));
				
	}
	
	public int getAssignOSS () {
		
		if (StringUtil.scrub(assignOSST.getText()).equals("")) {
			return(0);
		}
		else return(Integer.parseInt(StringUtil.scrub(assignOSST.getText())));
				
	}
	
	public int getAssignWarn () {
		
		if (StringUtil.scrub(assignWarnT.getText()).equals("")) {
			return(0);
		}
		else return(Integer.parseInt(StringUtil.scrub(assignWarnT.getText())));
				
	}
	
	/**
	 * Calc-column variant: blank gives 0, for example, and "7" gives 7.
	 */
	public int getCalcBus () {
		
		if (StringUtil.scrub(calcBusT.getText()).equals("")) {
			return(0);
		}
		else return(Integer.parseInt(StringUtil.scrub(calcBusT.getText())));
				
	}
	
	public int getCalcDet () {
		
		if (StringUtil.scrub(calcDetT.getText()).equals("")) {
			return(0);
		}
		else return(Integer.parseInt(StringUtil.scrub(calcDetT.getText())));
				
	}
	
	public int getCalcISS () {
		
		if (StringUtil.scrub(calcISST.getText()).equals("")) {
			return(0);
		}
		else return(Integer.parseInt(StringUtil.scrub(calcISST.getText())));
				
	}
	
	public int getCalcOSS () {
		
		if (StringUtil.scrub(calcOSST.getText()).equals("")) {
			return(0);
		}
		else return(Integer.parseInt(StringUtil.scrub(calcOSST.getText())));
				
	}
	
	public int getCalcWarn () {
		
		if (StringUtil.scrub(calcWarnT.getText()).equals("")) {
			return(0);
		}
		else return(Integer.parseInt(StringUtil.scrub(calcWarnT.getText())));
				
	}
	
	public int getCalcOther () {
		
		if (StringUtil.scrub(calcOtherT.getText()).equals("")) {
			return(0);
		}
		else return(Integer.parseInt(StringUtil.scrub(calcOtherT.getText())));
				
	}
	
	public int getAssignOther () {
		
		if (StringUtil.scrub(assignOtherT.getText()).equals("")) {
			return(0);
		}
		else return(Integer.parseInt(StringUtil.scrub(assignOtherT.getText())));
				
	}
	
	/**
	 * Assign wins when it is neither blank nor "0"; otherwise calc is used. Examples: calc "5"
	 * with assign "" gives 5; calc "5" with assign "0" gives 5; calc "" with assign "3" gives 3;
	 * both blank or "0" gives 0. The check is on the string, so assign "00" with calc "5" picks
	 * assign and returns 0.
	 */
	public int getWarnPoints () {
		
		if ((!StringUtil.scrub(calcWarnT.getText()).equals("") && !StringUtil.scrub(calcWarnT.getText()).equals("0")) || 
				(!StringUtil.scrub(assignWarnT.getText()).equals("") && !StringUtil.scrub(assignWarnT.getText()).equals("0"))) {
			if (!StringUtil.scrub(assignWarnT.getText()).equals("") && !StringUtil.scrub(assignWarnT.getText()).equals("0")
					) {
				return(getAssignWarn());
			}
			else {
				return(getCalcWarn());
			}
		}
		else {
			return(0);
		}
				
	}
	
/**
 * Same selection for the detention pair: calc "2" with assign "4" gives 4.
 */
public int getDetPoints () {
		
		if ((!StringUtil.scrub(calcDetT.getText()).equals("") && !StringUtil.scrub(calcDetT.getText()).equals("0")) || 
				(!StringUtil.scrub(assignDetT.getText()).equals("") && !StringUtil.scrub(assignDetT.getText()).equals("0"))) {
			if (!StringUtil.scrub(assignDetT.getText()).equals("") && !StringUtil.scrub(assignDetT.getText()).equals("0")
					) {
				return(getAssignDet());
			}
			else {
				return(getCalcDet());
			}
		}
		else {
			return(0);
		}
				
	}
/**
 * Same selection for ISS: calc "3" with assign blank falls back to calc and gives 3.
 */
public int getISSPoints () {
	
	if ((!StringUtil.scrub(calcISST.getText()).equals("") && !StringUtil.scrub(calcISST.getText()).equals("0")) || 
			(!StringUtil.scrub(assignISST.getText()).equals("") && !StringUtil.scrub(assignISST.getText()).equals("0"))) {
		if (!StringUtil.scrub(assignISST.getText()).equals("") && !StringUtil.scrub(assignISST.getText()).equals("0")
				) {
			return(getAssignISS());
		}
		else {
			return(getCalcISS());
		}
	}
	else {
		return(0);
	}
			
}

/**
 * Same selection for OSS; when both columns are "0" the outer test fails and 0 is returned without
 * parsing.
 */
public int getOSSPoints () {
	
	if ((!StringUtil.scrub(calcOSST.getText()).equals("") && !StringUtil.scrub(calcOSST.getText()).equals("0")) || 
			(!StringUtil.scrub(assignOSST.getText()).equals("") && !StringUtil.scrub(assignOSST.getText()).equals("0"))) {
		if (!StringUtil.scrub(assignOSST.getText()).equals("") && !StringUtil.scrub(assignOSST.getText()).equals("0")
				) {
			return(getAssignOSS());
		}
		else {
			return(getCalcOSS());
		}
	}
	else {
		return(0);
	}
			
}

/**
 * Same selection for the bus pair; if calc is "abc" and assign is blank, the outer test passes and
 * getCalcBus throws when it parses.
 */
public int getBusPoints () {
	
	if ((!StringUtil.scrub(calcBusT.getText()).equals("") && !StringUtil.scrub(calcBusT.getText()).equals("0")) || 
			(!StringUtil.scrub(assignBusT.getText()).equals("") && !StringUtil.scrub(assignBusT.getText()).equals("0"))) {
		if (!StringUtil.scrub(assignBusT.getText()).equals("") && !StringUtil.scrub(assignBusT.getText()).equals("0")
				) {
			return(getAssignBus());
		}
		else {
			return(getCalcBus());
		}
	}
	else {
		return(0);
	}
			
}

/**
 * Same selection for Other: calc "1" with assign "0" falls back to calc and gives 1.
 */
public int getOtherPoints () {
	
	if ((!StringUtil.scrub(calcOtherT.getText()).equals("") && !StringUtil.scrub(calcOtherT.getText()).equals("0")) || 
			(!StringUtil.scrub(assignOtherT.getText()).equals("") && !StringUtil.scrub(assignOtherT.getText()).equals("0"))) {
		if (!StringUtil.scrub(assignOtherT.getText()).equals("") && !StringUtil.scrub(assignOtherT.getText()).equals("0")
				) {
			return(getAssignOther());
		}
		else {
			return(getCalcOther());
		}
	}
	else {
		return(0);
	}
			
}

}
