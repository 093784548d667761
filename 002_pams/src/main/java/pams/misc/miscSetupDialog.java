/*
 * Builds a modal setup dialog where the user picks a district, a school, a school year and a grade
 * or grade range. The district and school lists come from the sponsor table, and the year and
 * grade lists are generated. The constructor fills and lays out the controls, then calls loadSetup
 * to preselect values from a text file keyed by filename, district and school. OK runs
 * setVariables, which writes the choices into the caller's setupOptions array, saves them to the
 * same file through saveSetup and closes the dialog; Cancel only closes it. saveSetup and
 * loadSetup share one line order, so a change to one needs the same change in the other.
 */
package pams.misc;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextField;

import pams.Master;

public class miscSetupDialog extends JDialog 
{
	/**
	 * panelbg is the color given to the content pane and to the OK/Cancel row.
	 */
	private static final Color panelbg = new Color( 102, 153, 153);
	private static final Color yellowColor = new Color(250, 251, 206);
	private static final Color brightpanelbg = new Color(0,138, 138);
	private static final Color brightBlueColor = new Color( 104, 255, 255);
	private static final Color lightpanelbg = new Color(204,255, 204);
	private static final Color lightBlueColor = new Color(204, 255, 255); 
	private static final Color finalColor= new Color(195,180,150);
	private static final Color purpleColor = new Color( 254,82,212);
	private static final Color lightGreen = new Color(139,229,184);
	private static final Color lightGreen2 = new Color(230,255,232);
	private static final Color ltBlue = new Color(204, 255,255);
	private static final Color yellow = new Color(250,251,206);
	private static final Color ltGreen = new Color(204,255,204);
	private static final Color hiltBlue = new Color(0,155,255);
	private static final Color GREEN = new Color(102,153,153);
	private static final Color YELLOW = new Color(250,251,206);
	private static final Color LTGREEN = new Color(139,229,184);
	private static final Color PINK = new Color(254,82,212);

	private PAMSLabel schoolLabel       = new PAMSLabel("School:");
	private PAMSLabel districtLabel     = new PAMSLabel("District:");
	private PAMSLabel yearLabel         = new PAMSLabel("Year:");
	private PAMSLabel grade1Label       = new PAMSLabel("From Grade:");
	private PAMSLabel grade2Label       = new PAMSLabel("To:");
	public PAMSComboBox schoolCombo     = null;
	public PAMSComboBox districtCombo   = null;
	public PAMSComboBox yearCombo       = null;
	public PAMSComboBox grade1Combo     = null;
	public PAMSComboBox grade2Combo     = null;
	public JTextField gradCombo = new JTextField();

	private stButton okButton      = new stButton("OK");
	private stButton cancelButton  = new stButton("Cancel");

	private static final int SCREEN_HEIGHT = 600, SCREEN_WIDTH = 800;
	private String schoolSec = "", districtSec = "";
	/**
	 * The caller's array, filled in place by setVariables: index 0 district, 1 school number, 2
	 * year, 3 from grade, 4 to grade.
	 */
	private String[] setupOptions = null;
	private Master master = null;
	/**
	 * When true, the school list is narrowed to the school number reported by getSchool, unless
	 * that number is "700".
	 */
	private boolean hasKP = false;
	/**
	 * Prefix of the saved-setup file; with districtSec and schoolSec it forms the path
	 * txt/<filename><district><school>.txt.
	 */
	private String filename = "";
	/**
	 * When false, a single grade is offered and the "To:" label and combo are left off the layout.
	 */
	private boolean gradeTo = true;

	public miscSetupDialog(   Master m, 
			JFrame owner, 
			String[] setupOptions, 
			String filename,
			String districtSrc,
			String schoolSec,
			boolean hasKP,
			boolean gradeTo)
	{
		super(owner, "Setup");
		this.setupOptions        = setupOptions;
		Container c              = getContentPane();
		Vector sVector           = new Vector(1, 1);	
		this.hasKP               = hasKP;
		this.filename            = filename;
		this.gradeTo             = gradeTo;


		///// SCHOOL INFORMATION /////

		if ( !gradeTo )
			this.grade1Label.setText("Grade:");

		// Each row becomes a "number name" item such as "123 Lincoln"; setVariables and saveSetup
		// treat the first whitespace-separated token as the school number.
		String qry = "SELECT DISTINCT spname, spschool FROM sponsor"+
		" ORDER BY spname, spschool";

		try {
			Statement stmt = 
				master.getConnection().createStatement();      

			ResultSet rs = stmt.executeQuery(qry);
			String school = "";
			String name = "";
			// first() positions on row one so the do-while reads it before next() is tested.
			rs.first();
			getSchool gs = new getSchool();
			String tempSchool = gs.getSchoolNum();
			do {
				boolean skip = false;
				// A null column makes trim() throw NullPointerException, which is caught so that
				// row is skipped instead of added.
				try {
					school = rs.getString("spschool").trim();
				}
				catch (NullPointerException e) {
					skip = true;
				}
				try {
					name   = rs.getString("spname").trim();
				}
				catch (NullPointerException e) {
					skip = true;
				}
				// Example: with hasKP true and getSchool returning "412", a row for school "305"
				// is skipped; if getSchool returns "700", every school is kept.
				if ( (!tempSchool.equals("700")) && (!tempSchool.equals(school)) && (hasKP) ) {
					skip = true;
				}
				if (!skip) {
					sVector.addElement(school+" "+name);
				}
			} while (rs.next());
			rs.close();
		}
		catch (SQLException sqle) {
			// SQL failures are only printed, leaving the list with whatever rows were added before
			// the failure.
			System.out.println(sqle.getMessage());
		}

		schoolCombo = new PAMSComboBox(sVector);


		///// DISTRICT INFORMATION /////

		Vector dVector = new Vector(1, 1);

		// Districts are gathered the same way, with null values skipped; there is no ORDER BY, so
		// the list keeps the order the database returns.
		qry = "SELECT DISTINCT spdistrict FROM sponsor";

		try {
			Statement stmt = 
				master.getConnection().createStatement();      

			ResultSet rs = stmt.executeQuery(qry);
			rs.first();
			String dist = "";
			do {
				boolean skip = false;
				try	{
					dist = rs.getString("spdistrict").trim();
				}
				catch (NullPointerException e) {
					skip = true;
				}
				if (!skip) {
					dVector.addElement(dist);
				}
			} while (rs.next());
			rs.close();
		}
		catch (SQLException sqle){
			System.out.println(sqle.getMessage());
		}

		districtCombo = new PAMSComboBox(dVector);


		///// SCHOOL YEAR INFORMATION /////

		yearCombo = getYears();


		///  Grade Level Info  ///   

		grade1Combo = getValidGradeLevelsCombo();
		// Each grade combo gets its own list from the builder, so their selections are
		// independent.
		grade2Combo = getValidGradeLevelsCombo();    

		schoolLabel.setPreferredSize(new Dimension(50,15));
		districtLabel.setPreferredSize(new Dimension(52, 15));
		yearLabel.setPreferredSize(new Dimension(40,15));
		grade1Label.setPreferredSize(new Dimension(75,15));
		grade2Label.setPreferredSize(new Dimension(20, 15));

		yearCombo.setEditable(true);

		schoolCombo.setPreferredSize(new Dimension(140, 20));
		districtCombo.setPreferredSize(new Dimension(55, 20));
		yearCombo.setPreferredSize(new Dimension(60, 20));
		grade1Combo.setPreferredSize(new Dimension(47, 20));
		grade2Combo.setPreferredSize(new Dimension(47, 20));

		JPanel tmpPanel = new JPanel(new FlowLayout());
		tmpPanel.setOpaque(false);

		JPanel tmpPanel2 = new JPanel(new FlowLayout());
		// These 450-wide, zero-height panels fill whole rows in the FlowLayout, which keeps the
		// button row below the inputs.
		tmpPanel2.setPreferredSize(new Dimension(450, 0));
		tmpPanel2.setOpaque(false);

		JPanel tmpPanel3 = new JPanel(new FlowLayout());
		tmpPanel3.setPreferredSize(new Dimension(450, 0));
		tmpPanel3.setOpaque(false);

		JPanel tmpPanel4 = new JPanel(new GridLayout(1,2));
		tmpPanel4.setPreferredSize(new Dimension(450,25));
		tmpPanel4.setBorder(null);

		// Add each of the user inputs to main panel.
		c.setLayout(new FlowLayout());
		tmpPanel.setPreferredSize(new Dimension(445, 100));
		// Each Rectangle gives column, row, width and height in cells of the 7 by 4 grid, so the
		// school combo spans the right three columns of the first row.
		tmpPanel.setLayout(new GraphPaperLayout(new Dimension(7, 4)));
		tmpPanel.add(districtLabel, new Rectangle(0, 0, 1, 1));
		tmpPanel.add(districtCombo, new Rectangle(1, 0, 2, 1));    
		tmpPanel.add(schoolLabel, new Rectangle(3, 0, 1, 1));
		tmpPanel.add(schoolCombo, new Rectangle(4, 0, 3, 1));     
		tmpPanel.add(yearLabel, new Rectangle(0, 1, 1, 1));
		tmpPanel.add(yearCombo, new Rectangle(1, 1, 2, 1));
		tmpPanel.add(grade1Label, new Rectangle(0, 2, 2, 1));
		tmpPanel.add(grade1Combo, new Rectangle(2, 2, 2, 1));
		// With gradeTo false the to-grade combo still exists and is still read by setVariables and
		// saveSetup; it is only hidden.
		if ( gradeTo )
		{
			tmpPanel.add(grade2Label, new Rectangle(4, 2, 1, 1));
			tmpPanel.add(grade2Combo, new Rectangle(5, 2, 2, 1));
		}
		c.add(tmpPanel);
		c.add(tmpPanel2);
		c.add(tmpPanel3);

		tmpPanel4.setBackground(panelbg);
		tmpPanel4.add(okButton);
		tmpPanel4.add(cancelButton);
		c.add(tmpPanel4);
		c.setBackground(panelbg);

		// Position and size the dialog box.
		setSize(450, 180);
		setLocation( 335, 365 );
		setResizable(false);
		setModal(true);

		// add action on buttons.
		okButton.addActionListener(new ActionListener () {
			public void actionPerformed(ActionEvent e) {
				setVariables();
			}
		});

		// Cancel closes without calling setVariables, so setupOptions and the saved file keep
		// their earlier values.
		cancelButton.addActionListener(new ActionListener () {
			public void actionPerformed(ActionEvent e) {
				dispose();
			}
		});

		// These must be set before loadSetup runs, because it builds the file path from them.
		this.schoolSec    = schoolSec;
		this.districtSec  = districtSrc;

		loadSetup();        
	}


	public void setVariables() 
	{        
		setupOptions[0] = (String)districtCombo.getSelectedItem();
		// Only the first token of the school item is kept, so "123 Lincoln" stores "123" in
		// setupOptions[1].
		StringTokenizer st = new StringTokenizer((String)schoolCombo.getSelectedItem());
		setupOptions[2] = (String)yearCombo.getSelectedItem();
		setupOptions[1] = st.nextToken();
		setupOptions[3] = grade1Combo.getSelectedItem().toString();
		setupOptions[4] = grade2Combo.getSelectedItem().toString();

		// The save runs before dispose, so the file holds the same values just written into
		// setupOptions.
		saveSetup();
		dispose();
	}


	///// SAVE SETUP (WRITE TO FILE) /////

	public void saveSetup()
	{
		FileWriter fw = null;
		BufferedWriter bw = null;

		String schoolDistrict = districtCombo.getSelectedItem().toString();
		String school = schoolCombo.getSelectedItem().toString();
		String schoolNumber = "";
		String schoolName = "";
		StringTokenizer tempTk = new StringTokenizer(school);
		// The item is split into its number and its remaining tokens, which are rejoined with
		// single spaces and a trailing space; "123 Lincoln High" gives "Lincoln High ".
		schoolNumber = tempTk.nextToken();
		do {
			schoolName = schoolName + tempTk.nextToken() + ' ';
		} while (tempTk.hasMoreTokens());

		try {
			// This is the same path loadSetup reads; FileWriter replaces any existing file.
			fw = new FileWriter("txt/"+filename+districtSec+schoolSec+".txt");
		}
		catch (IOException e) {
			System.out.println("Cannot create file");
			return;
		}
		bw = new BufferedWriter(fw);

		try {
			// The line order is district, school, year, from grade, to grade, then a blank line;
			// loadSetup reads the first five lines in this order.
			bw.write(schoolDistrict);
			bw.newLine();
			bw.write(schoolNumber + " " + schoolName);
			bw.newLine();
			bw.write(yearCombo.getSelectedItem().toString());
			bw.newLine();
			bw.write(grade1Combo.getSelectedItem().toString());
			bw.newLine();
			bw.write(grade2Combo.getSelectedItem().toString());
			bw.newLine();
			bw.newLine();
			bw.flush();
		}
		catch (IOException e) {
			System.out.println("IO Exception");
		}
	}

	///// LOAD SETUP (READ FROM FILE) /////

	public void loadSetup()
	{
		FileReader fr = null;
		BufferedReader br = null;
		try {
			fr = new FileReader("txt/"+filename+districtSec+schoolSec+".txt");
		}
		catch (FileNotFoundException e) {
			// A missing file leaves every combo at its default selection.
			return;
		}
		br = new BufferedReader(fr);

		try {
			String schoolNumber = "";
			String schoolName = "";
			districtCombo.setSelectedItem(br.readLine());
			// The whole saved "number name " line lands in schoolNumber while schoolName stays
			// empty, and trim() drops the trailing space so the text matches the combo item.
			schoolNumber = br.readLine();
			yearCombo.setSelectedItem(br.readLine());
			grade1Combo.setSelectedItem(br.readLine());
			grade2Combo.setSelectedItem(br.readLine());
			schoolCombo.setSelectedItem((schoolNumber+" "+schoolName).trim());
		}
		catch (IOException e) {
			System.out.println("IO Exception");
		}
	}


	private PAMSComboBox getYears()
	{
		PAMSComboBox tempBox = new PAMSComboBox();
		GetCurrYear getCurrYear = new GetCurrYear();
		String currentYear = getCurrYear.getDate();
		// Only the first two characters of getDate are used, as a two-digit year.
		int lastyr = Integer.parseInt(currentYear.substring(0,2));

		//  Start 12 years back from the current two-digit year.
		if ( lastyr < 12 )
		{
			// Adding 100 before subtracting keeps the start non-negative; a current "05" gives 105
			// - 12 = 93.
			lastyr+=100;
		}
		lastyr-=12;

		String stuyear;
		String stunyear;

		for (int i=0; i<15; i++)
		{

			//  Wrap two-digit years past 99 back to 00.
			if (lastyr >= 100)
			{
				lastyr-=100;
			}
			stuyear = Integer.toString(lastyr);

			int y = stuyear.length();

			// Single digits are left-padded, so 7 becomes "07"; each item joins a year with the
			// next one, so 99 gives "9900".
			for ( int k = y; k < 2; k++ )
			{
				stuyear = "0"+stuyear;
			}

			int nextyr = lastyr+1;

			if (nextyr >= 100)
			{
				nextyr-=100;
			}

			stunyear = Integer.toString(nextyr);

			y = stunyear.length();

			for (int p = y; p < 2; p++)
			{
				stunyear = "0"+stunyear;
			}

			stuyear = stuyear+stunyear;
			tempBox.addItem(stuyear);
			lastyr++;

		}
		PAMSComboBox tempBox2 = new PAMSComboBox();
		int num = tempBox.getItemCount();
		num--;
		// The copy runs in reverse so the newest item comes first; j stops at 1, so for "05" the
		// list runs from "0708" down to "9495" and item 0, "9394", is not copied.
		for (int j=num; j>0; j--)
		{
			tempBox.setSelectedIndex(j);
			tempBox2.addItem(tempBox.getSelectedItem());
		}
		// The current year is preselected only if getDate's full text equals one of the generated
		// items.
		tempBox2.setSelectedItem(currentYear);
		return tempBox2;
	}//end of getYears method.


	protected PAMSComboBox getValidGradeLevelsCombo()
	{
		PAMSComboBox jc = new PAMSComboBox();
		// This yields 14 items: "-1", then "00" to "09" zero-padded, then "10", "11" and "12"; -1
		// is kept out of the padding so it isn't written as "0-1".
		for (int i = -1; i <= 12; i++)
		{
			int gd = i;
			if ( gd < 10 & gd != -1)
				jc.addItem("0" + gd);
			else
				jc.addItem( "" + gd );
		}

		return jc;
	}      

}//end of miscSetupDialog class.
