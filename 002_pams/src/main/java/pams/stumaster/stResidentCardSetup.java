/*
 * Shows a modal setup dialog that collects the filters for a pupil resident card report: year,
 * district, school, grade range, homeroom teacher, an as-of date and whether to print the SSN. A
 * constructor first settles the permission, the user's school and the year, then setScreenDisplay
 * builds combo boxes from sponsor and stu0001 queries through DataLink, restores saved preferences
 * and shows the dialog, which blocks until OK or Cancel disposes it. Year and school changes
 * rebuild the dependent combos in itemStateChanged, which shares the YEAR and schQuery fields. On
 * OK, getFromSetup copies the choices into the public fields and sets CONTINUEB; Cancel blanks
 * them and clears CONTINUEB.
 */
package pams.stumaster;

import PamsCoreLib.misc.miscPreferences;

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
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.GraphPaperLayout;
import pams.misc.MiscFunctions;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSLabel;
import pams.misc.getSchool;
import pams.misc.miscButton;
import pams.misc.miscRedExport;
import pams.misc.secadd;

/**
 * Acts as its own listener for OK and Cancel, the year and school combos and presses on the as-of
 * date field; callers read the results from its public fields once the modal dialog has closed.
 */
public class stResidentCardSetup extends JDialog implements ActionListener, MouseListener, ItemListener {
    /**
     * Mirrors the SSN radio button; its action listener in additemlisteners keeps it current.
     */
    public boolean printssnBool = false;
    
    private final String TITLE = "Pupil Resident Card";
    private final String PROGRAM = "stResidentCardSetup";
    private final String VERSION = "08.19.11KMP";
    private Color YELLOW = new Color(250,251,206);
    private Color GREEN = new Color(102,153,153);
    private Color NOTSURE = new Color(102,153,153);
    private Font FONT12 = new Font("Courier New",Font.BOLD,12);
    private Font FONT14 = new Font("Courier New",Font.BOLD,14);
    private BevelBorder RAISEDBORDER = new BevelBorder(0);
    private BevelBorder LOWEREDBORDER = new BevelBorder(1);
    private EtchedBorder ETCHEDBORDER = new EtchedBorder(2);
    private EmptyBorder EMPTYBORDER = new EmptyBorder(25,25,25,25);
    private boolean hasKP = false;
    private secadd thisAdd = null;
    /**
     * Permit holds the pass type from secadd, or "RW" when no key check applies; the other fields
     * are seeded by the security check, overwritten by getFromSetup and blanked on Cancel.
     */
    public String DISTRICT = "", SCHOOLNUM = "", SCHOOLNAME = "",
        YEAR = "",Permit = "", GRADEF = "",GRADET = "",HOMEROOM = "",
        ASOFDATE = "";
    /**
     * True only after OK; stays false when permission is refused or Cancel is pressed.
     */
    public boolean CONTINUEB;
    private PAMSComboBox schoolCmbo = null,districtCmbo = null,yearCmbo = null,gradeFCmbo = null,
        gradeTCmbo = null, homeroomCmbo = null;
    private JTextField asofdatefld = new JTextField("");
    JRadioButton printssnRB = new	JRadioButton("Print Student's SSN",false);

    /**
     * realDate is created once, so each getCurrentDate call adds to the same instant.
     */
    private GregorianCalendar realDate = new GregorianCalendar();
    private SimpleDateFormat dateform = new SimpleDateFormat();
    private String dateformat = "MM/dd/yyyy";
    private String currdate = null;
    private Master m;
    
    
    
	/**
	 * Returns before building anything unless the pass type is exactly "RW", which leaves
	 * CONTINUEB false. Otherwise the constructor does not return until the dialog closes, because
	 * setScreenDisplay ends with setVisible(true) on this modal dialog.
	 */
	public stResidentCardSetup(JDialog select, String title,Master master){
		super(select,title,true);
		System.out.println("setup stResidentCardSetup");
		try{
			m = master;
			this.setTitle(TITLE+ "                 "+PROGRAM + " " + VERSION);
			checkSecurity(m);  /////REQUIRED FOR PERMISSIONS
            if(!Permit.equals("RW")){
                CONTINUEB = false;
                return;
            }
            dlink = new DataLink(m);
            String login = "";
            if(thisAdd == null)login = "";
            else{if(thisAdd.login == null)login = "";
            }
            login = login.trim();
            // Preferences are scoped by district, school, login and report title, and they must
            // exist before setScreenDisplay because it calls loadSetup.
            miscP = new miscPreferences(DISTRICT,SCHOOLNUM,login,TITLE,m.getConnection());
			setScreenDisplay();
		}
		catch(Exception ex){
			ex.printStackTrace();
		}
	}

	/**
	 * Uses checkSecurity2, which blocks only a pass type of "NA", so read-only users also get the
	 * dialog. miscP is not created on this path, so loadSetup and saveSetup end in their catch
	 * blocks.
	 */
	public stResidentCardSetup(JFrame select, String title, Master master,String programS){
		setTitle(title);
		setModal(true);
		System.out.println("setup stResidentCardSetup");

		try{
			m = master;
			setTitle(title+ "                 "+programS + " " + VERSION);
			checkSecurity2(m,title);  /////REQUIRED FOR PERMISSIONS
            if(Permit.equals("NA")){
                CONTINUEB = false;
                return;
            }
            dlink = new DataLink(m);
            setScreenDisplay();
		}
		catch(Exception ex){
			ex.printStackTrace();
		}
	}

    /**
     * Turns a possibly null string into a trimmed, non-null value.
     */
    private String makeString(String temp){
        if(temp == null)temp = "";
        else temp = temp.trim();
        return temp;
    }
    
    
    /***************************************************
    ** additemlisteners
    **
    ** Registers the listeners for the year and school
    ** comboboxes and the SSN button.
    *****************************************************/
        
    private void additemlisteners(){
        // Registered after loadSetup has run, so restoring the saved selections fires no item
        // events.
        yearCmbo.addItemListener(this);
        schoolCmbo.addItemListener(this);
        printssnRB.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
				try{	
					// miscRedExport is opened with this dialog only when the button becomes
					// selected; deselecting just clears printssnBool.
					printssnBool = printssnRB.isSelected();
					if(printssnRB.isSelected())
						new miscRedExport(stResidentCardSetup.this);
				}catch(Exception ssnaction){ssnaction.printStackTrace();}
            }
        });
    }

    /**
     * SQL fragment appended to the homeroom query. Empty means no school filter. checkSecurity
     * sets it to the user's school when that is not 700, and each school selection rebuilds it.
     */
    private String schQuery = "";
    
	/**
	 * A JComboBox fires DESELECTED for the old item and SELECTED for the new one; only SELECTED is
	 * handled, so each change rebuilds the combos once.
	 */
	public void itemStateChanged(ItemEvent e) {
		int one = e.getStateChange();
        if(one !=ItemEvent.SELECTED){
        }
        else{
            if(e.getSource() == yearCmbo){
                System.out.println("year change");
                YEAR = makeString(yearCmbo.getSelectedItem().toString());
                // The homeroom list depends on YEAR, so it is rebuilt into the same grid cell and
                // keeps the school filter already in schQuery.
                centerPanel.remove(homeroomCmbo);
                homeroomCmbo = getHomeroom(schQuery);
                centerPanel.add(homeroomCmbo,new Rectangle(3,6,4,1));
                // The school box is also rebuilt because the schools come from the sponsor rows
                // for the selected year. The new box is given this item listener here, since
                // additemlisteners runs only once.
                centerPanel.remove(schoolCmbo);
                schoolCmbo = getSchools();
                schoolCmbo.addItemListener(this);
                centerPanel.add(schoolCmbo,new Rectangle(3,3,4,1));
                centerPanel.repaint();
                centerPanel.revalidate();
            }
            else if(e.getSource() == schoolCmbo){
                System.out.println("school change");
                schQuery = "";
                // Items look like "123 Lincoln"; the first four characters, trimmed, give "123".
                // School 700 or an empty choice leaves schQuery empty, which lists homerooms for
                // every school.
                String schChoice = makeString(schoolCmbo.getSelectedItem().toString());
                int len = schChoice.length();
                if(len > 4){
                    schChoice = makeString(schChoice.substring(0,4));
                }
                if(!schChoice.equals("700") && !schChoice.equals(""))schQuery = " AND stschool = '"+ schChoice + "' ";
                centerPanel.remove(homeroomCmbo);
                homeroomCmbo = getHomeroom(schQuery);
                centerPanel.add(homeroomCmbo,new Rectangle(3,6,4,1));
                centerPanel.repaint();
                centerPanel.revalidate();
            }
        }
       
	}

	/**
	 * The empty handlers satisfy MouseListener; only mousePressed does any work.
	 */
	public void mouseClicked(MouseEvent me) {
	}

	public void mouseReleased(MouseEvent me) {
	}

	/**
	 * Any press on the as-of date field runs showDate on that field.
	 */
	public void mousePressed(MouseEvent me) {
		Object obj = me.getSource();
		if(obj==asofdatefld){
			showDate(asofdatefld);
		}
	}
	public void mouseExited(MouseEvent ev){
	}
	public void mouseEntered(MouseEvent me) {
	}

	/**
	 * Users with pk "Y" take the pass type, school and district from secadd for the STU MASTER
	 * module; everyone else gets "RW" plus the school and district from getSchool. School 700 gets
	 * no stschool filter in schQuery.
	 */
	private void checkSecurity(Master master){
	    getSchool gs = new getSchool();
        if(master.pk.equalsIgnoreCase("Y")){
			hasKP = true;
			thisAdd = new secadd(master,"STU MASTER", "Pupil Resident Card");
			Permit = thisAdd.passType;
			SCHOOLNUM = thisAdd.schoolNumberS;
			DISTRICT = thisAdd.schoolDistrictS;
            SCHOOLNAME = gs.getSchoolName(SCHOOLNUM);
            System.out.println("SCHOOLNUM = "+SCHOOLNUM);
            if(!SCHOOLNUM.equals("700"))schQuery = " and stschool='"+SCHOOLNUM+"' ";
    		// On refusal a separate message window is shown and YEAR is left unset; the
    		// constructor then returns on the same Permit test.
    		if(!Permit.equals("RW")){
    			JDialog messWindow = new JDialog();
    			messWindow.setTitle("PERMISSIONS BLOCK");
    			messWindow.setBounds(150,250,500,50);
    			messWindow.addWindowListener(new WindowAdapter(){
    				public void windowClosing(WindowEvent we){
    					// WindowAdapter has no dispose, so this call resolves to the enclosing
    					// dialog: closing the message window disposes this setup dialog.
    					dispose();
    				}
    			});
    			PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. Please see your Administrator if you feel this is incorrect.");
    			WarningMessage.setForeground(YELLOW);
    			Container tempCon = messWindow.getContentPane();
    			tempCon.setLayout(new GridLayout(1,1));
    			tempCon.setBackground(NOTSURE);
    			tempCon.add(WarningMessage);
    			messWindow.show();
    			return;
            }
		}
		else{
			Permit = "RW";
            SCHOOLNUM = gs.getSchoolNum();
            DISTRICT = gs.getDistNum();
            SCHOOLNAME = gs.getSchoolName(SCHOOLNUM);
            System.out.println("SCHOOLNUM = "+SCHOOLNUM);
            if(!SCHOOLNUM.equals("700"))schQuery = " and stschool='"+SCHOOLNUM+"' ";
		}
        // Reached only when permission is granted; YEAR seeds getYears and the first school and
        // homeroom queries.
        GetCurrYear gcy = new GetCurrYear();
        YEAR = gcy.getDate();
	}

	/**
	 * Works like checkSecurity, but checks the "Health" module under the caller's title, blocks
	 * only "NA" and leaves schQuery unset.
	 */
	private void checkSecurity2(Master master,String titleS){
	       getSchool gs = new getSchool();
	        if(master.pk.equalsIgnoreCase("Y")){
				hasKP = true;
				thisAdd = new secadd(master,"Health", titleS);
				Permit = thisAdd.passType;
				SCHOOLNUM = thisAdd.schoolNumberS;
				DISTRICT = thisAdd.schoolDistrictS;
	            SCHOOLNAME = gs.getSchoolName(SCHOOLNUM);
	            System.out.println("Permit = "+Permit);
	    		if(Permit.equals("NA")){
	    			JDialog messWindow = new JDialog();
	    			messWindow.setTitle("PERMISSIONS BLOCK");
	    			messWindow.setBounds(150,250,500,50);
	    			messWindow.addWindowListener(new WindowAdapter(){
	    				public void windowClosing(WindowEvent we){
	    					dispose();
	    				}
	    			});
	    			PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. Please see your Administrator if you feel this is incorrect.");
	    			WarningMessage.setForeground(YELLOW);
	    			Container tempCon = messWindow.getContentPane();
	    			tempCon.setLayout(new GridLayout(1,1));
	    			tempCon.setBackground(NOTSURE);
	    			tempCon.add(WarningMessage);
	    			messWindow.show();
	    			return;
	            }
			}
			else{
				Permit = "RW";
	            SCHOOLNUM = gs.getSchoolNum();
	            DISTRICT = gs.getDistNum();
	            SCHOOLNAME = gs.getSchoolName(SCHOOLNUM);
			}
	        GetCurrYear gcy = new GetCurrYear();
	        YEAR = gcy.getDate();
	}

	/**************************************************
	** showDate.
	***************************************************/

	public void showDate(JTextField datetxt){
		// The new date is built in three steps: GetADate supplies the user's entry, FormatDate
		// reformats it, and MiscFunctions.makeDate builds the final text with "/". An error in
		// either of the first two steps is shown and that step's result stays empty, so the chain
		// goes on with an empty string.
		String curDateStr = datetxt.getText();
		if(curDateStr != null)curDateStr = curDateStr.trim();
		String newDateStr = "";
		try {
			GetADate newDate =  new GetADate(curDateStr);
			newDateStr = newDate.UsersInputDate;
		}
		catch (Exception e) {
			JOptionPane.showMessageDialog(null, e,
			"Error", JOptionPane.ERROR_MESSAGE);
		}
		if(newDateStr == null) newDateStr = "";
		String formDateStr = "";
		try{
			FormatDate fd = new FormatDate(newDateStr);
			formDateStr = fd.returnFormattedDate;
		}
		catch (Exception e) {
			JOptionPane.showMessageDialog(null, e,
			"Error", JOptionPane.ERROR_MESSAGE);
		}
		String finDateStr = MiscFunctions.makeDate(formDateStr,"/",11,8,9);
		datetxt.setText(finDateStr);
	}

    /**
     * Each call moves the shared realDate three seconds further, so repeated calls drift. Only the
     * date part is returned in MM/dd/yyyy, so at 23:59:58 the added seconds already yield the next
     * day.
     */
    public String getCurrentDate(){
        realDate.add(realDate.SECOND,3);
        dateform.applyPattern(dateformat);
        currdate = dateform.format(realDate.getTime());
        return currdate;
    }

	public void setScreenDisplay(){
		System.out.println("do i get to setScreenDisplay?");
//*******************************************
//get the size of the screen and set the parts
//as relative to it.
//*******************************************
		Toolkit tk = Toolkit.getDefaultToolkit();
		Dimension screen = tk.getScreenSize();
		this.setSize(500,300);
		// Centers the 500x300 dialog; on a 1280x1024 screen the corner lands at (390,362).
		this.setLocation((screen.width-this.getWidth())/2,(screen.height-this.getHeight())/2);

		PAMSLabel yearLbl = new PAMSLabel("Year:");
		yearLbl.setPreferredSize(new Dimension(40,15));
		PAMSLabel schoolLbl = new PAMSLabel("School:");
		schoolLbl.setPreferredSize(new Dimension(70,15));
		PAMSLabel districtLbl = new PAMSLabel("District:");
		districtLbl.setPreferredSize(new Dimension(72,15));
		PAMSLabel gradeFLbl = new PAMSLabel("Grade From:");
		gradeFLbl.setPreferredSize(new Dimension(70,15));
		PAMSLabel gradeTLbl = new PAMSLabel("Grade Thru:");
		gradeTLbl.setPreferredSize(new Dimension(72,15));
		PAMSLabel homeroomLbl = new PAMSLabel("Homeroom Teacher:");
		homeroomLbl.setPreferredSize(new Dimension(72,15));
		PAMSLabel asofdateLbl = new PAMSLabel("As Of Date:");
		homeroomLbl.setPreferredSize(new Dimension(72,15));
		
		// Build order matters: getYears needs YEAR, getSchools needs SCHOOLNUM and YEAR, and
		// getHomeroom uses the schQuery left by the security check.
		yearCmbo = getYears();
		yearCmbo.setPreferredSize(new Dimension(60,20));
		yearCmbo.setToolTipText("This Year ONLY");
		schoolCmbo = getSchools();
		schoolCmbo.setPreferredSize(new Dimension(180,20));
		schoolCmbo.setToolTipText("This School ONLY");
		districtCmbo = getDistricts();
		districtCmbo.setPreferredSize(new Dimension(75,20));
		districtCmbo.setToolTipText("This District ONLY");
		gradeFCmbo = getGrades();
		gradeFCmbo.setPreferredSize(new Dimension(75,20));
		gradeFCmbo.setToolTipText("From This Grade");
		gradeTCmbo = getGrades();
		gradeTCmbo.setPreferredSize(new Dimension(75,20));
		gradeTCmbo.setToolTipText("Thru This Grade");
		homeroomCmbo = getHomeroom(schQuery);
		homeroomCmbo.setPreferredSize(new Dimension(75,20));
		homeroomCmbo.setToolTipText("This Homeroom Teacher ONLY");
		asofdatefld.setText(getCurrentDate());
		asofdatefld.addMouseListener(this);
		asofdatefld.setToolTipText("Active Students Before This Date ONLY");
		printssnRB.setToolTipText("Select to print student's ssn on the resident card");
		printssnRB.setBackground(GREEN);


		// The FlowLayout is replaced by a GraphPaperLayout on a 9x9 grid. Each row pairs a label
		// at x 1 with its field at x 3, and itemStateChanged reuses the same Rectangles when it
		// swaps combos, so these positions must stay in step.
		centerPanel = new JPanel(new FlowLayout());
		centerPanel.setOpaque(false);
		centerPanel.setLayout(new GraphPaperLayout(new Dimension(9,9)));
		centerPanel.add(yearLbl,new Rectangle(1,1,2,1));
		centerPanel.add(yearCmbo,new Rectangle(3,1,4,1));
		centerPanel.add(districtLbl,new Rectangle(1,2,2,1));
		centerPanel.add(districtCmbo,new Rectangle(3,2,4,1));
		centerPanel.add(schoolLbl,new Rectangle(1,3,2,1));
		centerPanel.add(schoolCmbo,new Rectangle(3,3,4,1));
		centerPanel.add(gradeFLbl,new Rectangle(1,4,2,1));
		centerPanel.add(gradeFCmbo,new Rectangle(3,4,4,1));
		centerPanel.add(gradeTLbl,new Rectangle(1,5,2,1));
		centerPanel.add(gradeTCmbo,new Rectangle(3,5,4,1));
		centerPanel.add(homeroomLbl,new Rectangle(1,6,2,1));
		centerPanel.add(homeroomCmbo,new Rectangle(3,6,4,1));
		centerPanel.add(asofdateLbl,new Rectangle(1,7,2,1));
		centerPanel.add(asofdatefld,new Rectangle(3,7,4,1));
		centerPanel.add(printssnRB,new Rectangle(3,8,4,1));
	
		JPanel buttonPanel = new JPanel(new FlowLayout());
		buttonPanel.setBackground(YELLOW);
		buttonPanel.setBorder(RAISEDBORDER);
		buttonPanel.add(okButton);
		buttonPanel.add(cancelButton);

		Container cntnr = getContentPane();
		cntnr.setLayout(new BorderLayout());
		cntnr.setBackground(this.GREEN);
		cntnr.add("Center",centerPanel);
		cntnr.add("South",buttonPanel);

        // Saved preferences are applied before the listeners are added and before the dialog is
        // shown; loadSetup describes the effect.
        loadSetup();


		additemlisteners();

		okButton.setMnemonic('o');
		okButton.addActionListener(this);
		cancelButton.addActionListener(this);
        // Blocks here until OK or Cancel disposes the modal dialog.
        setVisible(true);
	}

    /*********************************************************
    **    getDistricts
    **
    ** executes the DistrictQuery in order to get a
    ** list of the districts from the sponsor file.
    **
    *********************************************************/

    // Create the districts combo box
	private PAMSComboBox getDistricts(){
		// The query runs for every user, but users with pk "Y" only see their own DISTRICT. A null
		// district throws NullPointerException on trim and is skipped.
		Vector districtVector = new Vector(1,1);
		ResultSet districtsRS = null;
        String selectDistricts = "SELECT DISTINCT spdistrict FROM sponsor order by spdistrict";
        try{
            	districtsRS = dlink.executeQuery(selectDistricts,false);
            	// first() moves to the first row, and the do-while reads that row before it calls
            	// next.
            	districtsRS.first();
            	String dist = "";
				if(!hasKP){
            		do{
                		boolean skip = false;
                		try{
                    		dist = districtsRS.getString("spdistrict").trim();
                		}
                		catch(NullPointerException e){skip = true;}
                		if(!skip)districtVector.addElement(dist);
            		}while(districtsRS.next());
				}
				else{
					districtVector.addElement(DISTRICT);
				}
            	districtsRS.close();
        	}
			catch (SQLException sqle){
				System.out.println("SQLException: " + sqle.getMessage());
			}
		return new PAMSComboBox(districtVector);
	}

    // Create the homeroom combo box
	private PAMSComboBox getHomeroom(String schQuery){
		System.out.println("schQuery = "+schQuery);
		Vector homeroomVector = new Vector(1,1);
		
        // the year combo is editable, so quotes in the year are escaped
        String selectHomeroom = "SELECT DISTINCT sthomeroom FROM stu0001 WHERE styear = '" +
            YEAR.replace("'", "''") + "' " + schQuery + "order by sthomeroom";
		ResultSet homeroomRS;
		try{
            	// With YEAR "2324" and schQuery " AND stschool = '123' " the text reads "... WHERE
            	// styear = '2324'  AND stschool = '123' order by sthomeroom"; schQuery must begin
            	// and end with a space for this joining to hold.
            	homeroomRS = dlink.executeQuery(selectHomeroom,false);
			System.out.println(selectHomeroom);
	
            	homeroomRS.beforeFirst();
                String homeS = "";
                homeroomVector.addElement("ALL TEACHERS");
            	while(homeroomRS.next()){
                    homeS = homeroomRS.getString("sthomeroom");
                    if(homeS != null){
                    	homeS = homeS.trim();
                    	homeroomVector.addElement(homeS);
                    }
        	    }
            	homeroomRS.close();
        	}
			catch (SQLException sqle){
				System.out.println("SQLException: " + sqle.getMessage());
			}
		return new PAMSComboBox(homeroomVector);
	}
    
    /*******************************************
    **    getSchools
    **
    ** executes the SchoolQuery in order to get a
    ** list of the schools from the sponsor file.
    ** and puts the result in the PAMSComboBox.
    **
    *******************************************/

    // Create the schools combo box.
	private PAMSComboBox getSchools(){
		PAMSComboBox tempBox = new PAMSComboBox();

        String selectSchools = "SELECT DISTINCT spschool,spname FROM sponsor WHERE spdistrict = '"+
            m.getSA().getDistrict()+"' and spschool IS NOT NULL AND spyear = '"+YEAR.replace("'", "''")+"' "+
            "ORDER BY spschool";
		if (m.getSA().getDistrict().equals("900")) {
        	selectSchools = "SELECT DISTINCT spschool,spname FROM sponsor WHERE spschool IS NOT NULL "+
							"AND spyear = '"+YEAR.replace("'", "''")+"' " + "ORDER BY spschool";
		}
		try {
			ResultSet schoolsRS = dlink.executeQuery(selectSchools,false);
			System.out.println(selectSchools);

			schoolsRS.first();
			if(SCHOOLNUM.equals("700")){
				do {
					String schoolNum = schoolsRS.getString("spschool") != null ? schoolsRS.getString("spschool").trim() : "";
					String schoolName = schoolsRS.getString("spname") != null ? schoolsRS.getString("spname").trim() : "";
					// Items are joined as number, space, name; itemStateChanged and getFromSetup
					// split them back apart by position.
					tempBox.addItem(schoolNum+" "+schoolName);
				} while(schoolsRS.next());
			}
			else{
				tempBox.addItem(SCHOOLNUM+" "+SCHOOLNAME);
			}
		}
		catch (SQLException sqle) {
			System.out.println("SQLException: " + sqle);
		}
		return tempBox;
	}
	
	// Create the year combo box.
	
	private PAMSComboBox getYears(){
		PAMSComboBox tempBox = new PAMSComboBox();
		int nextyr;
		String stuyear;
		String stunyear;
		// YEAR's first two digits are the start year. For "2324", 23 - 12 = 11, and the loop
		// builds "1112" up to "2526". Start years under 12 are raised by 100 first so they wrap:
		// "0506" gives 93, producing "9394", …, "9900", "0001", …, "0708".
		int lastyr = Integer.parseInt(YEAR.substring(0,2));
		if(lastyr < 12) lastyr = lastyr + 100;
		lastyr = lastyr - 12;
		for(int a = 0; a < 15; a++){
			if(lastyr >= 100) lastyr = lastyr - 100;
			stuyear = Integer.toString(lastyr);
			int yearLen = stuyear.length();
			// Left-pads each half to two digits, so 5 becomes "05".
			for(int b = yearLen; b < 2; b++){
				stuyear = "0"+stuyear;
			}
			nextyr = lastyr + 1;
			if(nextyr >= 100) nextyr = nextyr - 100;
			stunyear = Integer.toString(nextyr);
			yearLen = stunyear.length();
			for(int b = yearLen; b < 2; b++){
				stunyear = "0"+stunyear;
			}
			stuyear = stuyear+stunyear;
			tempBox.addItem(stuyear);
			lastyr++;
		}
		PAMSComboBox tempBox2 = new PAMSComboBox();
		int num = tempBox.getItemCount();
		num--;
		// Copies in reverse from the last index down to 1, so the list runs newest first and index
		// 0, the oldest year, is not copied. That leaves 14 entries, "2526" down to "1213" for
		// YEAR "2324".
		for(int a = num; a > 0; a--){
			tempBox.setSelectedIndex(a);
			tempBox2.addItem(tempBox.getSelectedItem());
		}
		tempBox2.setSelectedItem(YEAR);
		// Editable, so YEAR can become any text the user types.
		tempBox2.setEditable(true);
		return tempBox2;
	}

    // Create the grades combo box.
    private PAMSComboBox getGrades(){
		// Fourteen entries: "-1", then "00" to "09", then "10" to "12"; the same list serves both
		// grade bounds.
		Vector gradeVector = new Vector(14,1);
		String grade = "";
		try {
			gradeVector.addElement("-1");
			for (int i = 0; i < 10; i++) {
				grade = "0" + i;
				gradeVector.addElement(grade);
			}
			gradeVector.addElement("10");
			gradeVector.addElement("11");
			gradeVector.addElement("12");
		}
		catch (NullPointerException e) {
		}
		return new PAMSComboBox(gradeVector);
	}

    miscPreferences miscP = null;
    
    /**
     * Runs after getFromSetup on OK, so year, district and school come from the fields just read
     * from the combos, while grades and homeroom are read from the combos directly.
     */
    public void saveSetup(){
        try{
            miscP.setPreference("year",YEAR);
            miscP.setPreference("district",DISTRICT);
            miscP.setPreference("school",SCHOOLNUM);
            miscP.setPreference("gradefrom",gradeFCmbo.getSelectedItem().toString());
            miscP.setPreference("gradeto",gradeTCmbo.getSelectedItem().toString());
            miscP.setPreference("homeroom",homeroomCmbo.getSelectedItem().toString());
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }
    
    /**
     * The listeners are added later, so selecting the saved year fires no item event: YEAR and the
     * homeroom list stay as built for the current year, and the saved homeroom is matched against
     * that list. Any failure, including a null miscP, is silently ignored.
     */
    public void loadSetup(){
        try{
            yearCmbo.setSelectedItem(miscP.getPreference("year"));
            // DISTRICT is restored only as a field, and getFromSetup later overwrites it from the
            // combo. SCHOOLNUM keeps the user's school, which getSchools needs on a year change.
            DISTRICT = miscP.getPreference("district");
            gradeFCmbo.setSelectedItem(miscP.getPreference("gradefrom"));
            gradeTCmbo.setSelectedItem(miscP.getPreference("gradeto"));
            homeroomCmbo.setSelectedItem(miscP.getPreference("homeroom")); 
        }
        catch(Exception e){
        }
    }
    
	/**
	 * Only OK and Cancel use this listener, so any other source is treated as Cancel. Both paths
	 * dispose the dialog, which releases the setVisible call in setScreenDisplay.
	 */
	public void actionPerformed(ActionEvent e){
		Object obj = e.getSource();
		if(obj.equals(okButton)){
			System.out.println("ok action performed");
			getFromSetup();
            saveSetup();

			this.setModal(false);
			this.dispose();
		}
		else{
			System.out.println("cancel action performed");
			YEAR = "";
			SCHOOLNUM = "";
			SCHOOLNAME = "";
			DISTRICT = "";
			GRADEF = "";
			GRADET = "";
			HOMEROOM = "";
			ASOFDATE = "";
			CONTINUEB = false;
			this.setModal(false);
			this.dispose();
		}
	}


    public void getFromSetup(){
        YEAR = yearCmbo.getSelectedItem().toString().trim();
        // Expects each school item to start with a three-character number and a space: "123
        // Lincoln" gives SCHOOLNUM "123" and SCHOOLNAME "Lincoln". HOMEROOM and ASOFDATE are not
        // trimmed, and HOMEROOM may be "ALL TEACHERS".
        SCHOOLNUM = schoolCmbo.getSelectedItem().toString().substring(0,3).trim();
        SCHOOLNAME = schoolCmbo.getSelectedItem().toString().substring(4).trim();
        DISTRICT = districtCmbo.getSelectedItem().toString().trim();
        GRADEF = gradeFCmbo.getSelectedItem().toString().trim();
        GRADET = gradeTCmbo.getSelectedItem().toString().trim();
        HOMEROOM = homeroomCmbo.getSelectedItem().toString();
        ASOFDATE = asofdatefld.getText().toString();
        CONTINUEB = true;
        System.out.println(YEAR+", "+SCHOOLNUM+", "+SCHOOLNAME+", "+DISTRICT+
            ", "+GRADEF+", "+GRADET+", "+HOMEROOM+", "+ASOFDATE+", "+CONTINUEB);
    }


    /**
     * Created by the constructors after the permission check; every combo builder queries through
     * it.
     */
    DataLink dlink = null;
    /**
     * OK runs getFromSetup and then saveSetup; setScreenDisplay wires both buttons.
     */
    private miscButton okButton = new miscButton("OK", "Press OK to run report"),
        cancelButton = new miscButton("CANCEL", "Press CANCEL to cancel");

    /**
     * Holds the form grid; itemStateChanged swaps combos in and out of it.
     */
    private JPanel centerPanel;


	/**
	 * Modal message boxes with no parent window.
	 */
	public void showErrorDlg(String msg){
		JOptionPane.showMessageDialog(null,msg,
		"Error", JOptionPane.ERROR_MESSAGE);
	}
	public void showWarningDlg(String msg){
		JOptionPane.showMessageDialog(null,msg,
		"Warning", JOptionPane.WARNING_MESSAGE);
	}

}
