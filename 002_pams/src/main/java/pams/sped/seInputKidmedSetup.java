/*
 * Collects the year, district, school, billing group and a KIDMED-number flag for a billing input
 * run in a modal dialog. The constructor calls checkSecurity first, which fills the permission,
 * school, district and year fields. Only with "RW" permission does it open a statement and build
 * the screen. setScreenDisplay fills four combo boxes from queries and a generated year list, then
 * loadSetup restores earlier choices from a text file before the dialog shows and blocks. OK
 * copies the selections into the protected fields, sets CONTINUEB true and saves them to the file;
 * Cancel clears the fields and sets CONTINUEB false.
 */
package pams.sped;

import PamsCoreLib.misc.PamsColor;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.BevelBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.GraphPaperLayout;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSLabel;
import pams.misc.getSchool;
import pams.misc.secadd;
import pams.ui.UIButton;

public class seInputKidmedSetup extends JDialog implements ActionListener, MouseListener {

	private final String TITLE = "KIDMED Input Billing Setup";
	public Color lightC = new Color(232,240,235);
	private DataLink dLink = null;
	private Color NOTSURE = new Color(133,177,152);
	private Font FONT12 = new Font("Courier New", Font.BOLD, 12);
	private Font FONT14 = new Font("Courier New", Font.BOLD, 14);
	private BevelBorder RAISEDBORDER = new BevelBorder(BevelBorder.RAISED);
	private BevelBorder LOWEREDBORDER = new BevelBorder(BevelBorder.LOWERED);
	private EtchedBorder ETCHEDBORDER = new EtchedBorder(2);
	private EmptyBorder EMPTYBORDER = new EmptyBorder(25, 25, 25, 25);
	/**
	 * Set when master.pk is "Y"; getDistricts then offers only DISTRICT instead of every district
	 * in sponsor.
	 */
	private boolean hasKP = false;
	private secadd thisAdd = null;
	/**
	 * Results read by the caller after the dialog closes: set by checkSecurity, overwritten by
	 * getFromSetup on OK, cleared on Cancel (BILL only on OK).
	 */
	protected String DISTRICT = "";
	protected String SCHOOLNUM = "";
	protected String SCHOOLNAME = "";
	protected String YEAR = "";
	protected String Permit = "";
	protected String BILL = "";

	/**
	 * Tells the caller whether to go on; it stays false when permission is denied or Cancel is
	 * pressed, and only getFromSetup sets it true.
	 */
	public boolean CONTINUEB;
	public boolean perDatabase = true;
    public boolean kidmedNumber = false;

	/**
	 * Shared by getDistricts and getSchools, so getStatement must run before setScreenDisplay
	 * builds the combos.
	 */
	private Statement stmt;

	private PAMSComboBox schoolCmbo = null;
	private PAMSComboBox districtCmbo = null;
	private PAMSComboBox yearCmbo = null;
	private PAMSComboBox billCmbo = null;	

	private JRadioButton jrbKidmed;

	private Master m;

	private UIButton okButton = new UIButton("OK", "Press OK to run report");
	private UIButton cancelButton = new UIButton("CANCEL", "Press CANCEL to cancel");

	/**
	 * checkSecurity must run before getStatement and setScreenDisplay because hasKP, YEAR,
	 * SCHOOLNUM and DISTRICT feed the queries and combo contents; on a non-RW permit the
	 * constructor returns without ever showing this dialog.
	 */
	public seInputKidmedSetup(JDialog select, String title, Master master){

		super(select, title, true);

		try{

			m = master;

			setTitle(TITLE);

			checkSecurity(m);
			if(!"RW".equals(Permit)){
				CONTINUEB = false;
				return;
			}
			getStatement();
			setScreenDisplay();


		}catch(Exception ex){ex.printStackTrace();}
	}

	private void getConnection(){

		if(dLink == null)
			dLink = new DataLink(m);

	}

	public void mouseEntered(MouseEvent event){}
	public void mouseExited(MouseEvent event){}
	public void mouseReleased(MouseEvent event){}
	public void mousePressed(MouseEvent event){}
	public void mouseDragged(MouseEvent event){}
	public void mouseClicked(MouseEvent event){}


	/**
	 * With master.pk "Y", permission, school and district come from secadd for the Medicaid input
	 * area, and a non-RW permit shows a separate message window and returns before YEAR is set.
	 * Otherwise access is full and school and district come from getSchool.
	 */
	private void checkSecurity(Master master){
		getSchool gs = new getSchool();

		if(master.pk.equalsIgnoreCase("Y")){

			hasKP = true;
			thisAdd = new secadd(master, "Medicaid", "Medicaid Input Billing");
			Permit = thisAdd.passType;
			SCHOOLNUM = thisAdd.schoolNumberS;
			DISTRICT = thisAdd.schoolDistrictS;
			SCHOOLNAME = gs.getSchoolName(SCHOOLNUM);

			if(!Permit.equals("RW")) {
				
				final JDialog messWindow = new JDialog();
				messWindow.setTitle("PERMISSIONS BLOCK");
				messWindow.setBounds(150,250,500,50);
				messWindow.addWindowListener( new WindowAdapter() {
					public void windowClosing( WindowEvent we ) {
					dispose();
					}
				});
				PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. Please see your " +
										 "Administrator if you feel this is incorrect.");
				WarningMessage.setForeground(PamsColor.LT_BLUE);
				Container tempCon = messWindow.getContentPane();
				tempCon.setLayout(new GridLayout(1,1));
				tempCon.setBackground(NOTSURE);
				tempCon.add(WarningMessage);
				messWindow.show();
				return;
		    }
		}else{
			Permit = "RW";
            SCHOOLNUM = gs.getSchoolNum();
            DISTRICT = gs.getDistNum();
			SCHOOLNAME = gs.getSchoolName(SCHOOLNUM);
		}

		YEAR = gs.getCurrYear();

	}

	/**
	 * On SQLException an error dialog is shown and stmt is left as it was, so the combo queries
	 * that follow run without a fresh statement.
	 */
	public void getStatement(){

		if(dLink == null)
			dLink = new DataLink(m);

		try{
			stmt = dLink.createCoStatement();
		}
		catch(SQLException e){
			showErrorDlg("Error Creating Statement!\n" + e);}
	}

	public void setScreenDisplay(){

System.out.println("do i get to setScreenDisplay?");

		Toolkit tk = Toolkit.getDefaultToolkit();
		Dimension screen = tk.getScreenSize();

		setSize(400, 300);
		// Centers the 400x300 dialog, e.g. on a 1280x1024 screen: ((1280-400)/2, (1024-300)/2) =
		// (440, 362).
		setLocation((screen.width - getWidth()) / 2, ((screen.height - getHeight()) / 2));

		PAMSLabel yearLbl = new PAMSLabel("Year:");
			yearLbl.setPreferredSize(new Dimension(40, 15));
		PAMSLabel schoolLbl = new PAMSLabel("School:");
			schoolLbl.setPreferredSize(new Dimension(70, 15));
		PAMSLabel districtLbl = new PAMSLabel("District:");
			districtLbl.setPreferredSize(new Dimension(72, 15));
		PAMSLabel billLbl = new PAMSLabel("Billing Group:");
			billLbl.setPreferredSize(new Dimension(70, 15));

		// getYears parses the first two characters of YEAR, so YEAR must start with two digits
		// here.
		yearCmbo = getYears();
			yearCmbo.setPreferredSize(new Dimension(60, 20));
			yearCmbo.setToolTipText("This Year ONLY");
		schoolCmbo = getSchools();
			schoolCmbo.setPreferredSize(new Dimension(180, 20));
			schoolCmbo.setToolTipText("This School ONLY");
		districtCmbo = getDistricts();
			districtCmbo.setPreferredSize(new Dimension(75, 20));
			districtCmbo.setToolTipText("This District ONLY");
        billCmbo = getBillingGroup();
			billCmbo.setPreferredSize(new Dimension(60, 20));
			billCmbo.setToolTipText("This Billing Group ONLY");

		jrbKidmed = new JRadioButton();
			jrbKidmed.addMouseListener(this);
			jrbKidmed.setText("Use Kidmed Number");
			jrbKidmed.setToolTipText("Check to use KIDMED number instead of the medicaid provider number");
			jrbKidmed.setForeground(Color.black);
			jrbKidmed.setBackground(lightC);

		JPanel centerPanel = new JPanel(new FlowLayout());
			centerPanel.setOpaque(false);
			centerPanel.setLayout(new GraphPaperLayout(new Dimension(8, 8)));
			centerPanel.add(yearLbl, new Rectangle(1, 1, 2, 1));
			centerPanel.add(yearCmbo, new Rectangle(3, 1, 4, 1));
			centerPanel.add(districtLbl, new Rectangle(1, 2, 2, 1));
			centerPanel.add(districtCmbo, new Rectangle(3, 2, 4, 1));
			centerPanel.add(schoolLbl, new Rectangle(1, 3, 2, 1));
			centerPanel.add(schoolCmbo, new Rectangle(3, 3, 4, 1));
			centerPanel.add(billLbl, new Rectangle(1, 4, 2, 1));
			centerPanel.add(billCmbo, new Rectangle(3, 4, 4, 1));
			centerPanel.add(jrbKidmed, new Rectangle(1, 6, 6, 1));

		JPanel buttonPanel = new JPanel(new FlowLayout());
			buttonPanel.setBackground(PamsColor.LT_BLUE);
			buttonPanel.setBorder(RAISEDBORDER);
			buttonPanel.add(okButton);
			buttonPanel.add(cancelButton);

		Container cntnr = getContentPane();
		cntnr.setLayout(new BorderLayout());
		cntnr.setBackground(PamsColor.LT_BLUE);
		cntnr.add("Center", centerPanel);
		cntnr.add("South", buttonPanel);


		// Runs after every combo and the radio button exist, because it selects items in them; a
		// missing file just leaves the defaults chosen above.
		loadSetup();

		okButton.setMnemonic('o');
		okButton.addActionListener(this);
		cancelButton.addActionListener(this);
		okButton.setPreferredSize(new Dimension(110, 25));
		cancelButton.setPreferredSize(new Dimension(110, 25));
 
		// The dialog is modal, so this call blocks until OK or Cancel disposes it.
		setVisible(true);
	}

  /**
   * Without hasKP every distinct district is listed trimmed, and a NULL district makes trim throw
   * so that row is skipped. With hasKP only DISTRICT is listed. An empty table makes the first
   * getString fail, and the SQLException is caught, leaving an empty list.
   */
  private PAMSComboBox getDistricts() {
    Vector districtVector = new Vector(1, 1);
	String selectDistricts = "SELECT DISTINCT spdistrict FROM sponsor order by spdistrict";

    try {
      ResultSet districtsRS = stmt.executeQuery(selectDistricts);
      districtsRS.first();
      String dist = "";
      boolean skip = false;

      if (!hasKP) {

        do {
			skip = false;

			try{
				dist = districtsRS.getString("spdistrict").trim();
			}catch(NullPointerException e){skip = true;}

			if(!skip)
				districtVector.addElement(dist);
        } while (districtsRS.next());
	
      } else {

		districtVector.addElement(DISTRICT);
      }

      districtsRS.close();
    } catch (SQLException sqle) {
        System.out.println("SQLException: " + sqle.getMessage());
	}

    return new PAMSComboBox(districtVector);
  }


    /**
     * Items are "number name" strings, which getFromSetup later splits by character position. Only
     * schools with a sponsor row for YEAR are queried.
     */
    private PAMSComboBox getSchools(){
	    PAMSComboBox tempBox = new PAMSComboBox();

		String selectSchools = "SELECT DISTINCT spschool,spname FROM sponsor "+
						   "WHERE spschool IS NOT NULL AND spyear = '"+YEAR+"' "+
						   "ORDER BY spschool";

		try{

			ResultSet schoolsRS = stmt.executeQuery(selectSchools);
			boolean hasSchools = schoolsRS.first();

			// School "700" sees every school that has a sponsor row for YEAR. Any other school,
			// or school "700" when no such row exists, sees only its own entry.
			if(SCHOOLNUM.equals("700") && hasSchools){

				do{
					// NULL columns become empty strings so the item text is still built.
					String schoolNum = (schoolsRS.getString("spschool") != null) ?
									schoolsRS.getString("spschool").trim() : "";

					String schoolName = (schoolsRS.getString("spname") != null) ?
									schoolsRS.getString("spname").trim() : "";

					tempBox.addItem(schoolNum+" "+schoolName);

				}while(schoolsRS.next());

			}else{tempBox.addItem(SCHOOLNUM+" "+SCHOOLNAME);}

		}catch(SQLException sqle){System.out.println("SQLException: "+sqle);}

	return tempBox;
	}

	/**
	 * Builds fifteen four-digit codes "yyYY" starting twelve years before YEAR's first two digits,
	 * wrapping at 100, then copies them newest first. Example YEAR "0910": 9 becomes 109, minus 12
	 * is 97, giving "9798", "9899", "9900", "0001" … "1112". The copy loop stops at index 1, so
	 * the returned box holds fourteen codes, "1112" down to "9899", with "0910" selected.
	 */
	private PAMSComboBox getYears(){

		PAMSComboBox tempBox = new PAMSComboBox();
		int lastyr = Integer.parseInt(YEAR.substring(0, 2));

		// Adding 100 keeps the subtraction non-negative, e.g. 9 -> 109 -> 97, and the >= 100
		// checks below bring later values back into 0..99.
		if(lastyr < 12)
			lastyr += 100;

		lastyr -= 12;
		for (int i = 0;i < 15;i++) {
			if(lastyr >= 100)
				lastyr -= 100;

			String stuyear = Integer.toString(lastyr);
			int yearLen = stuyear.length();

			// Zero-pads to two digits, e.g. 7 -> "07".
			for(int j = yearLen;j < 2;j++)
				stuyear = "0" + stuyear;

			int nextyr = lastyr + 1;
			if(nextyr >= 100)
				nextyr -= 100;

			String stunyear = Integer.toString(nextyr);
			yearLen = stunyear.length ();

			for(int j = yearLen;j < 2;j++)
				stunyear = "0" + stunyear;

			stuyear = stuyear + stunyear;
			tempBox.addItem(stuyear);

			lastyr++;
		}

		PAMSComboBox tempBox2 = new PAMSComboBox();

  		int num = tempBox.getItemCount();
  		num--;

  		for ( int i = num; i > 0 ; i--){

	  		tempBox.setSelectedIndex(i);
	  			tempBox2.addItem( tempBox.getSelectedItem() );

  		} // end of for

  		tempBox2.setSelectedItem(YEAR);
  		// Editable, so a year outside the generated range can still be typed.
  		tempBox2.setEditable(true);

		return tempBox2;
	}

	/**
	 * Lists each distinct billing group and selects the highest. If the table is empty, "1" is
	 * offered. Then, if the highest group already sent plus one is above the highest group, that
	 * number is added and selected. Example: groups 1, 2 and 3, all sent, give max 3 and sent max
	 * 3, so "4" is added and chosen; if only 1 and 2 were sent, 3 stays selected.
	 */
	private PAMSComboBox getBillingGroup(){

		PAMSComboBox tempBox = new PAMSComboBox();
		String selectBill = "SELECT DISTINCT mcbillno FROM medicaid";

		try{

			if(dLink == null)
				getConnection();

			ResultSet billRS = dLink.executeQuery(selectBill,true);
			String billGroupS;
			int testCounter = 0;
			billRS.beforeFirst();

			while(billRS.next()){

				billGroupS = makeString(billRS.getString(1));
				System.out.println("billGroupS => "+billGroupS);
				tempBox.addItem(billGroupS);
				testCounter++;
			}

			System.out.println("testCounter = "+testCounter);

			//get the max number so that we can put it in here

			String billQuery = "SELECT max(mcbillno) from medicaid";

			if(dLink == null)
				getConnection();

			ResultSet groupRs = dLink.executeQuery(billQuery,true);
			groupRs.last();
			// max() over an empty table is SQL NULL, which getInt reads as 0.
			int maxBill = groupRs.getInt(1);
			String maxBillS = ""+maxBill;
			tempBox.setSelectedItem(maxBillS);

			// No groups were listed, so "1" is offered and the box made editable for another
			// number.
			if(testCounter == 0){ //it's empty
				billGroupS = "1";
				tempBox.addItem(billGroupS);
				tempBox.setEditable(true);
				tempBox.setSelectedItem(billGroupS);
			}//end if

			// offer a group one higher than the highest one already sent

	billQuery = "SELECT max(mcbillno) FROM medicaid WHERE mcsent = 'Y'";

			if(dLink == null)
				getConnection();

			groupRs = dLink.executeQuery(billQuery,true);
			groupRs.beforeFirst();

			while(groupRs.next()){

				String testMax = makeString(groupRs.getString(1));
				// A NULL maximum (no row has mcsent 'Y') becomes "" and is skipped.
				if(!testMax.equals("")){
					int maxNum = groupRs.getInt(1);
					maxNum++;
					if(maxNum > maxBill){
        	                			String newGroupS = ""+maxNum;
     		                     		tempBox.addItem(newGroupS);
                                		tempBox.setSelectedItem(newGroupS);
                        				System.out.println("newGroupS = "+newGroupS);
						System.out.println("maxNum = "+maxNum);
					}//end if
  				}//end if
			} //end while
			groupRs.close();

		}catch(SQLException sqle){System.out.println("SQLException: "+sqle);
		}catch(Exception e){System.out.println("Exception: "+e);
				    e.printStackTrace();}

	return tempBox;
	}

	/**
	 * Maps null to "" and trims anything else, so callers can compare with "" without null checks.
	 */
	private String makeString(String temp){

		if (temp == null)
			temp = "";
		else
			temp = temp.trim();

	return temp;
	}


	/**
	 * Writes five lines in the order loadSetup reads them: year, district, "number name", billing
	 * group, and "true"/"false" for the KIDMED button. It uses the fields, so getFromSetup must
	 * run first.
	 */
	public void saveSetup() {
		FileWriter fw = null;
		BufferedWriter bw = null;
		String textFile = "txt/seInputMedicaidSetup.txt";

		try {
			fw = new FileWriter(textFile);
			bw = new BufferedWriter(fw);

			String tempSave = "";

			tempSave = YEAR;
			bw.write(tempSave);
			bw.newLine();

			tempSave = DISTRICT;
			bw.write(tempSave);
			bw.newLine();

			tempSave = SCHOOLNUM +" "+SCHOOLNAME;
			bw.write(tempSave);
			bw.newLine();

			tempSave = BILL;
			bw.write(tempSave);
			bw.newLine();

			//now KidmedNumber

			boolean kidmed = jrbKidmed.isSelected();
			String tempSave2 = kidmed +"";
			bw.write(tempSave2);
			bw.newLine();

			// Pushes buffered text into fw, which the finally block closes before bw.
			bw.flush();

		}catch (IOException ioe){
			System.out.println("IOException: " + ioe);
			showWarningDlg("Unable to create file, IOException");

		}finally{

			try{
				if (fw != null) fw.close();
				fw = null;
				if (bw != null) bw.close();
				bw = null;
				textFile = null;
			}catch(IOException ioe){
				System.out.println("IOException: " + ioe);
			}

		}//end of finally bracket

	} //end of saveSetup

	/**
	 * Reads the file saveSetup writes and selects each trimmed line in the matching combo.
	 */
	public void loadSetup(){

		FileReader fr = null;
		BufferedReader br = null;
		String textFile = "txt/seInputMedicaidSetup.txt";

		try{
			fr = new FileReader(textFile);
			br = new BufferedReader(fr);
		}catch(FileNotFoundException fnfe){
			System.out.println("FileNotFoundException: " + fnfe);
			return;
	}

		try{
			String line = "";

			// The null test looks at the previous line's value; at end of file readLine returns
			// null, trim throws, and the general Exception handler stops loading, leaving the
			// remaining controls as they are.
			line = (line != null ? br.readLine().trim() : "");
			yearCmbo.setSelectedItem(line);

			line = (line != null ? br.readLine().trim() : "");
			districtCmbo.setSelectedItem(line);

			line = (line != null ? br.readLine().trim() : "");
			schoolCmbo.setSelectedItem(line);

			// the billing group line is read but not applied
			line = (line != null ? br.readLine().trim() : "");
			line = (line != null ? br.readLine().trim() : "");

			// A blank or "true" last line selects the KIDMED button; any other text clears it.
			if(line.equals("") || line.equals("true"))
				jrbKidmed.setSelected(true);
			else
				jrbKidmed.setSelected(false);

		}catch(IOException ioe){
			System.out.println("IOException: " + ioe);
		}catch(Exception e){
			System.out.println("Exception: " + e);
		}finally{

			try{
				if(fr != null)fr.close();
				fr = null;
				if(br != null)br.close();
				br = null;
				textFile = null;
			}catch(IOException ioe){
				System.out.println("IOException: " + ioe);
			}
		}//end of finally bracket

	} //end of loadSetup

	/**
	 * Any source other than okButton, in practice cancelButton, is handled as Cancel.
	 */
	public void actionPerformed(ActionEvent e){

		Object obj = e.getSource();

		if(obj.equals(okButton)){

			System.out.println("ok action performed");

			// Must precede saveSetup, which writes the fields this fills.
			getFromSetup();
			saveSetup();
			setModal(false);
			dispose();

		}else{

			System.out.println("cancel action performed");

			YEAR = "";
			SCHOOLNUM = "";
			SCHOOLNAME = "";
			DISTRICT = "";
			CONTINUEB = false;
			setModal(false);
			dispose();

		}//end else
	}

	public void getFromSetup(){
		YEAR = yearCmbo.getSelectedItem().toString().trim();
		// Splits the school item by position, assuming a three-character number, e.g. "123
		// Example" -> "123" and "Example"; an item shorter than four characters makes substring(4)
		// throw.
		SCHOOLNUM = schoolCmbo.getSelectedItem().toString().substring(0,3).trim();
		SCHOOLNAME = schoolCmbo.getSelectedItem().toString().substring(4).trim();
		DISTRICT = districtCmbo.getSelectedItem().toString().trim();
		BILL = billCmbo.getSelectedItem().toString().trim();
		if(jrbKidmed.isSelected())
			kidmedNumber = true;
		else
			kidmedNumber = false;
		CONTINUEB = true;

		System.out.println(YEAR+", "+SCHOOLNUM+", "+SCHOOLNAME+", "+DISTRICT+", "+CONTINUEB+", "+perDatabase+", "+kidmedNumber);
	}


	public void showErrorDlg(String msg){
		JOptionPane.showMessageDialog(null, msg, "Error", JOptionPane.ERROR_MESSAGE);
	}

	public void showWarningDlg(String msg){
		JOptionPane.showMessageDialog(null, msg, "Warning", JOptionPane.WARNING_MESSAGE);
	}

}
