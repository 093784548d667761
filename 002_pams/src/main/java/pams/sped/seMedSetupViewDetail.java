/*
 * Shows a modal dialog where the user picks a district, school, school year, from/to dates,
 * provider and transmitted filter, and stores these choices as per-user preferences. When the
 * master's pk flag is Y, the constructor first runs an access check. It then sets the session
 * district, school and year, opens the preference store and builds the screen. The dialog is modal
 * and shown from inside the constructor, so construction does not return until OK or CANCEL
 * disposes it. The boxes are filled from the sponsor, medicaidservice and calendar tables through
 * a shared DataLink and Statement, and changing the district or year reloads the schools.
 * loadSetup puts saved preferences into the controls, falling back to defaults through saveNE. OK
 * writes the controls back to the preferences and to the public fields DISTRICT through PROVIDER.
 */
package pams.sped;

import PamsCoreLib.misc.miscPreferences;

import com.belbetec.PamsDataTypes.Util.StringUtil;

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
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.GraphPaperLayout;
import pams.misc.MiscFunctions;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSLabel;
import pams.misc.manualReader;
import pams.misc.secadd;
import pams.ui.UIButton;

public class seMedSetupViewDetail extends JDialog implements ActionListener, MouseListener, ListSelectionListener {
	/**
	 * Preference store keyed by district, school, login and program name; it is created in the
	 * constructor only when access is granted, then read by loadSetup and written by saveNE and
	 * saveSetup.
	 */
	miscPreferences pref;
    miscPreferences defaults;
    private final String TITLE = "View Detail Options";
    private final String PROGRAM = "seMedSetupViewDetail";
    private final String VERSION = "11.23.11";
    private Color YELLOW = new Color(250, 251, 206);
    private Color GREEN = new Color(102, 153, 153);
    private Color NOTSURE = new Color(102, 153, 153);
    private Font FONT12 = new Font("Courier New", Font.BOLD, 12);
    private Font FONT14 = new Font("Courier New", Font.BOLD, 14);
    private UIButton okButton = new UIButton("OK");
    private UIButton cancelButton = new UIButton("CANCEL");
    private BevelBorder RAISEDBORDER = new BevelBorder(BevelBorder.RAISED);
    private BevelBorder LOWEREDBORDER = new BevelBorder(BevelBorder.LOWERED);
    private EtchedBorder ETCHEDBORDER = new EtchedBorder(2);
    private EmptyBorder EMPTYBORDER = new EmptyBorder(25, 25, 25, 25);
    /**
     * Stays NOLOGIN unless the access check supplies a login, and it becomes part of the
     * preference key.
     */
    private String Login = "NOLOGIN";
    /**
     * Set when the access check ran; getDistricts then offers only the district that check
     * returned.
     */
    private boolean hasKP = false;
    private secadd thisAdd = null;
    /**
     * DISTRICT through PROVIDER hold the dialog's selections: session values at first, refilled
     * from preferences by loadSetup, and set from the controls when OK is pressed.
     */
    public String DISTRICT = "";
    public String SCHOOLNUM = "";
    public String SCHOOLNAME = "";
    public String YEAR = "";
    public String DATEF = "";
    public String DATET = "";
    public String TRANSMITTED = "";
    public String PROVIDER = "";
    /**
     * Access type from the access check; NA stops the constructor before any screen is built, and
     * RW is used when no check runs.
     */
    private String Permit = "";
    /**
     * Placeholders only; setScreenDisplay replaces each box with the one its loader builds, and
     * the listeners and loadSetup act on those replacements.
     */
    private JComboBox districtJCB = new JComboBox();
	private JComboBox schoolJCB = new JComboBox();
	private JComboBox yearJCB = new JComboBox();
	private JComboBox provJCB = new JComboBox();
	private JTextField dateFJTF = new JTextField();
	private JTextField dateTJTF = new JTextField();
	private JComboBox transmittedJCB = new JComboBox();
	private Master master;
    /**
     * Shared statement, replaced on every getStatement call; getDistricts, getSchools and
     * getProviders run their queries on it.
     */
    private Statement stmt;
    /**
     * Created on first need by getStatement, getDateF or getDateT, then reused for every later
     * query.
     */
    private DataLink dLink = null;

    /** Creates a new instance of seMedSetupViewDetail */
    seMedSetupViewDetail(Master m) {
    	this.master = m;
    	// Modal, so making the dialog visible blocks until it is disposed; doOK and doCancel clear
    	// modality before disposing.
    	setModal(true);
    	
    	// check security ... can the user apply this specific add?
        if (this.master.pk.equalsIgnoreCase("Y")) {
        	hasKP = true;
            // ENSURE THAT THE USER HAS PERMISSION TO LAUNCH THIS MODULE //
            thisAdd = new secadd(this.master, "Medicaid", "View Detailed Billing");
            Permit = thisAdd.passType;
            SCHOOLNUM = thisAdd.schoolNumberS;
            DISTRICT = thisAdd.schoolDistrictS;
            Login = thisAdd.login;
            System.out.println("J-->CheckSecurity(): SCHOOLNUM = " + SCHOOLNUM + " and DISTRICT = " + DISTRICT + "\n");

            // THE USER DOES NOT HAVE SECURITY ACCESS TO THIS PROGRAM //
            if (Permit.equals("NA")) {
                // A denied user gets a separate message window and the constructor returns, so no
                // preferences are opened and this dialog is never shown.
                JDialog messWindow = new JDialog();
                Container tempCon = messWindow.getContentPane();
                tempCon.setLayout(new GridLayout(1, 1));
                tempCon.setBackground(Color.lightGray);
                PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.", "", true, false);
                tempCon.add(WarningMessage);
                messWindow.addWindowListener(new SeMedSetupViewDetailMessageWindowListener(this, messWindow));
                messWindow.setBounds(150, 250, 500, 50);
                messWindow.setVisible(true);
                return;
            }
            // END OF NO SECURITY ACCESS //
        }// END OF SECURITY CHECK

    	else {
        	Permit = "RW";
        	// The YEAR taken here is replaced below by getCurrentYear before the screen is built.
        	DISTRICT = this.master.getSA().getDistrict();
            SCHOOLNUM = this.master.getSA().getSchool();
            YEAR = this.master.getSA().getCurrentYear();
        }
    	// Order matters: the DataLink must exist before the preference store and the screen query,
    	// and YEAR must be set before setScreenDisplay because getDateF and getDateT filter the
    	// calendar by it.
    	getStatement();
        // When no access check ran, the store is keyed with the default login NOLOGIN.
        pref = new miscPreferences(DISTRICT, SCHOOLNUM, Login, PROGRAM, master.getConnection());
        pref.checkTable();
        YEAR = getCurrentYear();
        setScreenDisplay();
    }
    // End of Constructor

   private JComboBox getYears(){
    	
    	// Builds the editable year box from the schoolyear list that manualReader loads; each
    	// entry is wrapped in a one-element Vector, whose text carries brackets that are stripped
    	// below.
    	manualReader manualLoader = new manualReader();
        JComboBox tempBox = new PAMSComboBox();
   		Vector ye = manualLoader.getVector("schoolyear");

        Vector reasons = new Vector(1,1);    
        for(int i=0; i<ye.size(); i++){
            Vector holding = new Vector(1,1);holding.add((ye.elementAt(i)).toString());
            reasons.add(holding);
        }
        for(int i=0;i<=reasons.size()-1;i++){
        	String d = reasons.elementAt(i).toString();
            // Splitting [2324] on [ gives one token, 2324], and splitting that on ] gives 2324. An
            // entry holding its own [ yields two tokens, and only the text before that inner [ is
            // kept.
            StringTokenizer str = new StringTokenizer(d, "[");
            int len = str.countTokens();
            if(len == 1 || len == 2){
                      d = str.nextToken();
                      StringTokenizer str2 = new StringTokenizer(d, "]");
                      if (len == 1){
                          d = str2.nextToken();
                      }
             }
             tempBox.addItem(d);
       }
       
    	PAMSComboBox tempBox2 = new PAMSComboBox();
        int num = tempBox.getItemCount();
        num = num-1;
        // Copies from the last entry down to index 1, so the years appear in reverse order and the
        // entry at index 0 is not copied.
        for (int a= num;a>0;a=a-1){
            tempBox.setSelectedIndex(a);
            tempBox2.addItem(tempBox.getSelectedItem());
        }
        // Preselects the session YEAR; because the box is editable, a year missing from the list
        // can still be typed.
        tempBox2.setSelectedItem(YEAR);
        tempBox2.setEditable(true);
        return tempBox2;
    }
    
    /**
     * Returns a box starting with ALL and then each distinct provider from medicaidservice as
     * last, first, for the session DISTRICT or, when that is blank, the district selected in
     * districtJCB, so districtJCB must be filled before this runs.
     */
    private JComboBox getProviders() {
    	String distOpt = "";

        if(! DISTRICT.equals(""))
        	distOpt = "where mcservdistrict = '"+quoteLiteral(DISTRICT)+"' ";
        else
	       	{
        		String dist = StringUtil.scrub((String) districtJCB.getSelectedItem());
        		distOpt = "where mcservdistrict = '"+quoteLiteral(dist)+"' ";
	       	}
    	
    	Vector vec = new Vector(1,1);
    	vec.addElement("ALL");
    	
    	String last;
        String first;
    	String select = 
            "SELECT DISTINCT "+
	        "mcprovlname, mcprovfname " +
	        "FROM medicaidservice "+
	        					distOpt +
	        "order by mcprovlname, mcprovfname";
    		
        // On an SQL error the message is printed and the box keeps the rows read so far, always at
        // least ALL.
        getStatement(); 
    	try {
    		ResultSet rs = stmt.executeQuery(select);
    		
    		if (rs.first()) {
                do {
                  last = rs.getString("mcprovlname").trim();
                  first = rs.getString("mcprovfname").trim();
                  // Both names are trimmed before joining, so a last name X with trailing spaces
                  // and a first name Y give X, Y.
                  vec.addElement(last+", "+first);
                } while (rs.next());
            }

    		rs.close();
      }
      catch (SQLException sqle) {
          System.out.println("SQLException: " + sqle.getMessage());
      }
    	
    	return new JComboBox(vec);
    }


    /**
     * Get a vector of data to display in a JComboBox, and return the box
     */
    private JComboBox getDistricts() {
        Vector districtVector = new Vector(1, 1);
        String selectDistricts =
                "SELECT DISTINCT spdistrict FROM sponsor order by spdistrict";

        getStatement();
        try {
            // Without the access check every distinct spdistrict in sponsor is offered, trimmed
            // and sorted; with it, only the session district is offered.
            if(!hasKP){
	            ResultSet districtsRS = stmt.executeQuery(selectDistricts);
	            if (districtsRS.first()) {
	                String dist = "";
	                do {
	                    dist = districtsRS.getString("spdistrict").trim();
	                    districtVector.addElement(dist);
	                } while (districtsRS.next());
	            }
	            districtsRS.close();
            }
            else{
            	districtVector.addElement(DISTRICT);
            }
        } catch (SQLException sqle) {
            System.out.println("SQLException: " + sqle.getMessage());
        }
        return new JComboBox(districtVector);
    }
    
    /**
     * Builds the first school list for a district: ALL, then number and name for each sponsor
     * school, with null columns shown as blank; unlike ReloadSchools it does not filter by year.
     */
    private JComboBox getSchools(String district) {
        getStatement();
        JComboBox tempBox = new JComboBox();
        String schSelect = "";
        tempBox.addItem("ALL");
        
        // A session school of 700 or blank leaves the list unfiltered by school; any other value
        // limits it to that one school.
        if(!(SCHOOLNUM.equals("700")) && !(SCHOOLNUM.equals("")))
	        	schSelect = " AND spschool = '"+quoteLiteral(SCHOOLNUM)+"'";
        
        String selectSchools = "SELECT DISTINCT spschool,spname FROM sponsor WHERE spschool IS NOT NULL"+schSelect+
        		" and spdistrict = '"+quoteLiteral(district)+"' ORDER BY spschool";
        
        try {
            ResultSet schoolsRS = stmt.executeQuery(selectSchools);
            if (schoolsRS.first()) {
                do {
                	 String schoolNum = (schoolsRS.getString("spschool") != null) ?
                             schoolsRS.getString("spschool").trim():"";
                     String schoolName = (schoolsRS.getString("spname") != null) ?
                             schoolsRS.getString("spname").trim():"";
                     tempBox.addItem(schoolNum + " " + schoolName);

                } while (schoolsRS.next());
            }
        } catch (SQLException sqle) {
            System.out.println("SQLException: " + sqle);
        }
        return tempBox;
    }

    /**
     * Refills schoolJCB for a year and a district, falling back to the session DISTRICT when the
     * district is blank; it queries through the DataLink rather than the shared statement.
     */
    private void ReloadSchools(String year, String district) {
    	String distOpt = ""; 
    	if (!district.equals(""))
        	distOpt = "and spdistrict = '"+quoteLiteral(district)+"' ";
	     else
	        	distOpt = "and spdistrict = '"+quoteLiteral(DISTRICT)+"' ";
        
        String schSelect = "";
        
        if(!(SCHOOLNUM.equals("700")) && !(SCHOOLNUM.equals("")))
	        	schSelect = " AND spschool = '"+quoteLiteral(SCHOOLNUM)+"' ";
        
        // the year box is editable, so quotes in the typed value are escaped
        String selectSchools = "SELECT DISTINCT spschool,spname FROM sponsor WHERE spschool IS NOT NULL AND " +
	    "spyear = '"+String.valueOf(year).replace("'", "''")+"' "+distOpt+schSelect+		
                "ORDER BY spschool";                        
        try {
            ResultSet schoolsRS = dLink.executeQuery(selectSchools, true);
            if (schoolsRS.first()) {
                // The box is cleared only when rows come back; when none match, the old entries
                // stay and the session school is appended after them.
                schoolJCB.removeAllItems();
                schoolJCB.addItem("ALL");
                do {
                    String schoolNum = (schoolsRS.getString("spschool") != null) ?
                        schoolsRS.getString("spschool").trim():"";
                    String schoolName = (schoolsRS.getString("spname") != null) ?
                        schoolsRS.getString("spname").trim():"";
                    schoolJCB.addItem(schoolNum + " " + schoolName);
                } while (schoolsRS.next());
            }
            else {
                schoolJCB.addItem(SCHOOLNUM + " " + SCHOOLNAME);
            }
        } catch(Exception exception) {
            // On failure the error is printed and the box keeps whatever entries it held at that
            // point.
            System.out.println("Error trying to reload the school combobox: " + exception.getLocalizedMessage());
            exception.printStackTrace();
        }
    }
    
    /**
     * Builds every control, lays them out, runs loadSetup to load saved preferences into the
     * controls, and shows the dialog; the district box is built first because the school and
     * provider boxes read its selection.
     */
    private void setScreenDisplay() {
    	System.out.println("in Set Screen Display");
    	
	    	JLabel districtLbl = new JLabel(" DISTRICT");
	    	districtLbl.setForeground(Color.black);
	    	districtLbl.setPreferredSize(new Dimension(4,1));
	    	
	    	JLabel schoolLbl = new JLabel(" SCHOOL");
	    	schoolLbl.setForeground(Color.black);
	    	schoolLbl.setPreferredSize(new Dimension(4,1));
	    	
	    	JLabel yearLbl = new JLabel(" YEAR");
	    	yearLbl.setForeground(Color.black);
	    	yearLbl.setPreferredSize(new Dimension(4,1));
	    	
	    	JLabel dateFLbl = new JLabel(" DATE FROM");
	    	dateFLbl.setForeground(Color.black);
	    	dateFLbl.setPreferredSize(new Dimension(4,1));
	    	
	    	JLabel dateTLbl = new JLabel(" DATE TO");
	    	dateTLbl.setForeground(Color.black);
	    	dateTLbl.setPreferredSize(new Dimension(4,1));
	    	
	    	JLabel transmittedLbl = new JLabel(" SHOW");
	    	transmittedLbl.setForeground(Color.black);
	    	transmittedLbl.setPreferredSize(new Dimension(4,1));
	
	    	JLabel provLbl = new JLabel(" PROVIDER");
	    	provLbl.setForeground(Color.black);
	    	provLbl.setPreferredSize(new Dimension(4,1));
	    	
	    	//////////////////////////////////////////
	    	// COMBO BOX FOR THE DISTRICTS          //
		    //////////////////////////////////////////
	    	districtJCB = new JComboBox();
	    	districtJCB.setPreferredSize(new Dimension(4,1));
		    		districtJCB = getDistricts();
		    	
		    //////////////////////////////////////////
	    	// COMBO BOX FOR THE SCHOOLS            //
		    //////////////////////////////////////////////
	    	schoolJCB = new JComboBox();
	    		// Uses the district the new box selects by default, which is its first entry,
	    		// trimmed by makeString.
	    		schoolJCB = getSchools(makeString(districtJCB.getSelectedItem().toString()));
		    
	  	  //////////////////////////////////////////
	  		// COMBO BOX FOR THE YEARS              //
	  	    //////////////////////////////////////////////
			yearJCB = new JComboBox();
			yearJCB = getYears();
	
			// The from and to fields start with the calendar start and end dates for YEAR and the
			// session district.
			dateFJTF = new JTextField(getDateF());
	  			dateFJTF.setPreferredSize(new Dimension(4,1));
	  			dateFJTF.addMouseListener(new MouseAdapter() {
	  				public void mousePressed(MouseEvent me){
	  					// A double click replaces the text with showDate of the stored DATEF
	  					// value, not of the text currently in the field; the to field below does
	  					// the same with DATET.
	  					if(me.getClickCount()>1){
	  					dateFJTF.setText(showDate(DATEF));
	  					}
	  				}
	  			});
	  		
	  		dateTJTF = new JTextField(getDateT());
			dateTJTF.addMouseListener(new MouseAdapter() {
				public void mousePressed(MouseEvent me){
					if(me.getClickCount()>1){
					dateTJTF.setText(showDate(DATET));
					}
				}
			});
	  		
	  		// Fixed choices; the selected text becomes the transmitted preference, and loadSetup
	  		// later reselects it by that text.
	  		transmittedJCB = new JComboBox();
	  		transmittedJCB.addItem("ALL");
	  		transmittedJCB.addItem("TRANSMITTED");
	  		transmittedJCB.addItem("NOT-TRANSMITTED");
	  		
	  		provJCB = new JComboBox();
	  		provJCB = getProviders();
	  		
		//////////////////////////////////////////
		// ADD LISTENERS TO THE COMBO BOXES     //
	    //////////////////////////////////////////
			yearJCB.addActionListener(new ActionListener(){
	            // Both listeners reload the schools for the current year and district; they are
	            // attached before loadSetup runs, so the selections loadSetup makes also fire a
	            // reload.
	            public void actionPerformed(ActionEvent ae) {
	            	ReloadSchools(StringUtil.scrub((String)yearJCB.getSelectedItem()),StringUtil.scrub((String)districtJCB.getSelectedItem()));
	            }
	        });
	
	    	districtJCB.addActionListener(new ActionListener(){
	            public void actionPerformed(ActionEvent ae) {
	            	ReloadSchools(StringUtil.scrub((String)yearJCB.getSelectedItem()),StringUtil.scrub((String)districtJCB.getSelectedItem()));
	            }
	        });
			
		//////////////////////////////////////////
		// ADD THE SCREEN COMPONENTS TO A PANEL //
	    //////////////////////////////////////////
			JPanel centerPanel = new JPanel();
			centerPanel.setOpaque(false);
			// A grid of 9 columns by 7 rows: one row per setting, with labels at column 0 and
			// inputs at column 6.
			centerPanel.setLayout(new GraphPaperLayout(new Dimension(9,7)));
			
			centerPanel.add(districtLbl, new Rectangle(0, 0, 4, 1));
			centerPanel.add(districtJCB, new Rectangle(6, 0, 4, 1));
			centerPanel.add(schoolLbl, new Rectangle(0, 1, 4, 1));
			centerPanel.add(schoolJCB, new Rectangle(6, 1, 4, 1));
			centerPanel.add(yearLbl, new Rectangle(0, 2, 4, 1));
			centerPanel.add(yearJCB, new Rectangle(6, 2, 4, 1));
			centerPanel.add(dateFLbl, new Rectangle(0, 3, 4, 1));
			centerPanel.add(dateFJTF, new Rectangle(6, 3, 4, 1));
			centerPanel.add(dateTLbl, new Rectangle(0, 4, 4, 1));
			centerPanel.add(dateTJTF, new Rectangle(6, 4, 4, 1));
			centerPanel.add(provLbl, new Rectangle(0, 5, 4, 1));
			centerPanel.add(provJCB, new Rectangle(6, 5, 4, 1));
			centerPanel.add(transmittedLbl, new Rectangle(0, 6, 4, 1));
			centerPanel.add(transmittedJCB, new Rectangle(6, 6, 4, 1));

		//////////////////////////////////////////////
		// ADD A BUTTON PANEL TO THE MESSAGE WINDOW //
    	//////////////////////////////////////////////
    	JPanel buttonPanel = new JPanel(new FlowLayout());
        buttonPanel.setBackground(YELLOW);
        buttonPanel.setBorder(RAISEDBORDER);
        buttonPanel.add(okButton);
        buttonPanel.add(cancelButton);
        
		//////////////////////////////////////////////////
		// SET THE SCREEN DISPLAY FROM MISC PREFERENCES //
		/////////////////////////////////////////////////
    	loadSetup();
    	
    	//////////////////////////////
        // SET THE BUTTON MNEMONICS //
        //////////////////////////////
        okButton.setMnemonic('o');
        cancelButton.setMnemonic('c');

        ///////////////////////////////////////////
        // ADD ACTIONLISTENERS FOR THE MNEMONICS //
        ///////////////////////////////////////////
        okButton.addActionListener(new ActionListener(){
	        public void actionPerformed(ActionEvent ae) {
	    	doOK();
	        }
	    });
        
        // Any key typed while OK has focus counts as OK, and CANCEL below behaves the same way,
        // besides the o and c mnemonics.
        okButton.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent ke) {
                doOK();
            }
        });
        
        cancelButton .addActionListener(new ActionListener(){
	        public void actionPerformed(ActionEvent ae) {
	    	doCancel();
	        }
	    });
        
        cancelButton.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent ke) {
                doCancel();
            }
        });
        
        Toolkit tk = Toolkit.getDefaultToolkit();
        Dimension screen = tk.getScreenSize();
        
	    Container cntnr = this.getContentPane();
	    cntnr.setLayout(new BorderLayout());
	    cntnr.setBackground(GREEN);

	    cntnr.add("Center", centerPanel);
	    cntnr.add("South", buttonPanel);
	    
	    setSize(300, 200);
	    // Centers the 300 by 200 dialog, e.g. at 810, 440 on a 1920 by 1080 screen.
	    setLocation((screen.width-this.getWidth())/2, (screen.height-this.getHeight())/2);
	    setTitle(PROGRAM + " " + VERSION + " " + TITLE);
	    setVisible(true);
    }
    
    /**
     * Closes without saving, so the preferences and the public fields keep what loadSetup set.
     */
    public void doCancel(){
    	setModal(false);
    	this.dispose();
    }
    
    /**
     * Saves to the preferences and the public fields before disposing, so both hold the chosen
     * values once the dialog closes.
     */
    public void doOK(){
    	saveSetup();
    	setModal(false);
    	this.dispose();
    }
    
    /**
     * Trims the input, passes it through GetADate and then FormatDate, and shapes the result with
     * MiscFunctions.makeDate; when a step throws, it shows an error dialog and the next step gets
     * an empty string.
     */
    public String showDate(String dateString){
        String newDateStr = "";
        String formDateStr = "";
        String finDateStr = "";
        String curDateStr = dateString;
        if (curDateStr!=null)
        {
            curDateStr = curDateStr.trim();
        }

        try
        {
            GetADate newDate = new GetADate(curDateStr);
            newDateStr = newDate.UsersInputDate;
        }
        catch (Exception e)
        {
            String message = "Could not find class GetADate";
            JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
        }
        if(newDateStr == null)
            newDateStr = "";

        try
        {
            FormatDate fd = new FormatDate(newDateStr);
            formDateStr = fd.returnFormattedDate;
        }
        catch (Exception e){
            String message = "Could not find class FormatDate";
            JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
        }

        finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);

        return finDateStr;
      }

    /**
     * Reads clstart from the calendar row for YEAR with cltype 10, limited to the session district
     * when one is set; it returns the first row's trimmed value, or an empty string when there is
     * no row, the value is null or the query fails.
     */
    private String getDateF() {
    	String datefS = "";
    	
    	String distOpt = ""; 
    	if (!DISTRICT.equals("")){
    		distOpt = " and cldistrict = '"+quoteLiteral(DISTRICT)+"' ";
    	}
    	
    	try {
    		String startstmt = "SELECT clstart FROM calendar WHERE clyear='"+quoteLiteral(YEAR)+"'"+distOpt+
                          " and cltype='10'";
    		System.out.println(startstmt);
    		if(dLink == null){
        		dLink = new DataLink(master);
        	}
    		ResultSet datefRS = dLink.executeQuery(startstmt, true);
    		if (datefRS.first()){
                datefS = (datefRS.getString("clstart") != null) ?
                    datefRS.getString("clstart").trim():"";
            }
    		datefRS.close();
    	}
    	catch(Exception e){
    		e.printStackTrace();
    	}
    	return datefS;
    }
    
    /**
     * Same lookup as getDateF, but for clend, which fills the DATE TO field.
     */
    private String getDateT() {
    	String datetS = "";
    	String distOpt = "";
    	if (!DISTRICT.equals(""))
    		distOpt = " and cldistrict = '"+quoteLiteral(DISTRICT)+"' "; 

    	try {
    		if(dLink == null){
        		dLink = new DataLink(master);
        	}

    		String startstmt = "SELECT clend FROM calendar WHERE clyear='"+quoteLiteral(YEAR)+"'"+distOpt+
                          " and cltype='10'";
    		ResultSet datetRS = dLink.executeQuery(startstmt, true);
    		if (datetRS.first()){
                datetS = (datetRS.getString("clend") != null) ?
                    datetRS.getString("clend").trim():"";
            }
    		datetRS.close();
    	}
    	catch(Exception e){
    		e.printStackTrace();
    	}
    	
    	return datetS;
    }
    
    private void checkSecurity() {
    }// END OF CHECK SECURITY

    /**
     * Doubles each single quote so the value can sit inside a quoted SQL literal, e.g. O'K becomes
     * O''K; String.valueOf turns null into the text null.
     */
    private String quoteLiteral(String value) {
        return String.valueOf(value).replace("'", "''");
    }
    
    /**
     * Null becomes an empty string, and any other text is trimmed, e.g. " 12 " becomes "12".
     */
    private String makeString(String temp) {
    if (temp == null) {
        temp = "";
    }
    else if (temp.length() == 0) {
        temp = "";
    }
    else {
        temp = temp.trim();
    }
    return temp;
}

    /**
     * Writes default preferences (session district and school, current school year, today for both
     * dates, ALL for the filters), then shows them in the existing boxes and public fields.
     */
    public void saveNE(){
        // Used as loadSetup's fallback; DATET is copied from DATEF, so both dates equal today, and
        // an exception partway through leaves the later preferences and controls unchanged.
        try{
            pref.setPreference("district", makeString(DISTRICT));
            pref.setPreference("school", makeString(SCHOOLNUM));
            pref.setPreference("year", getCurrentYear());
            pref.setPreference("dateF", getToday());
            pref.setPreference("dateT", getToday());
            pref.setPreference("transmitted","ALL");
            pref.setPreference("provider","ALL");
            districtJCB.setSelectedItem(makeString(DISTRICT));
            schoolJCB.setSelectedItem(makeString(SCHOOLNUM));
            YEAR = getCurrentYear();
            yearJCB.setSelectedItem(YEAR);
            DATEF = getToday();
            DATET = DATEF;
            dateFJTF.setText(DATEF);
            dateTJTF.setText(DATET);
            TRANSMITTED = "ALL";
            PROVIDER = "ALL";
            transmittedJCB.setSelectedItem(TRANSMITTED);
            provJCB.setSelectedItem(PROVIDER);
        }catch(Exception e){
            System.out.println("Cannot set values in Non Existent");e.printStackTrace();
        }
    }
    /**
     * Writes the seven controls to the preferences, then copies the same trimmed values into the
     * public fields, even if a write failed; the school stored is the whole number and name text
     * of the selected entry.
     */
    public void saveSetup(){
        try{
            pref.setPreference("district", makeString(districtJCB.getSelectedItem().toString()));
            pref.setPreference("school",   makeString(schoolJCB.getSelectedItem().toString()));
            pref.setPreference("year",   makeString(yearJCB.getSelectedItem().toString()));
            pref.setPreference("dateF", makeString(dateFJTF.getText().toString()));
            pref.setPreference("dateT", makeString(dateTJTF.getText().toString()));
            pref.setPreference("transmitted", makeString(transmittedJCB.getSelectedItem().toString()));
            pref.setPreference("provider", makeString(provJCB.getSelectedItem().toString()));

        }catch(Exception e){
            System.out.println("Cannot set values from setup box." + e);e.printStackTrace();
        }

        DISTRICT = makeString(districtJCB.getSelectedItem().toString());
        SCHOOLNUM = makeString(schoolJCB.getSelectedItem().toString());
        YEAR = makeString(yearJCB.getSelectedItem().toString());
        DATEF = makeString(dateFJTF.getText().toString());
        DATET = makeString(dateTJTF.getText().toString());
        TRANSMITTED = makeString(transmittedJCB.getSelectedItem().toString());
        PROVIDER = makeString(provJCB.getSelectedItem().toString());      
    }    
    
    /**
     * If any preference read throws, defaults are written and shown on the screen through
     * saveNE.
     */
    public void loadSetup(){
        new GetCurrYear();
        // Each preference is pushed into its control and later read again into the public fields;
        // a null preference makes trim throw, which lands in the catch and writes defaults through
        // saveNE.
        try{
            String line = "";
            if (line != null) { line = pref.getPreference("district");} else{line = "";}
            districtJCB.setSelectedItem(line.trim());

            if (line != null) { line = pref.getPreference("school");} else{line = "";}
            schoolJCB.setSelectedItem(line.trim());

            if (line != null) { line = pref.getPreference("year");} else{line = getCurrentYear() ;}
            yearJCB.setSelectedItem(line.trim());

            if (line != null) { line = pref.getPreference("dateF");} else{line = getToday() ;}
            dateFJTF.setText(line.trim());

            if (line != null) { line = pref.getPreference("dateT");} else{line = getToday() ;}
            dateTJTF.setText(line.trim());
            
            if (line != null) { line = pref.getPreference("transmitted");} else{line = "ALL" ;}
            transmittedJCB.setSelectedItem(line.trim());
            
            if (line != null) { line = pref.getPreference("provider");} else{line = "ALL" ;}
            provJCB.setSelectedItem(line.trim());
            
            DISTRICT = pref.getPreference("district");
            SCHOOLNUM = pref.getPreference("school");
            YEAR = pref.getPreference("year");
            DATEF = pref.getPreference("dateF");
            DATET = pref.getPreference("dateT");
            TRANSMITTED = pref.getPreference("transmitted");
            PROVIDER = pref.getPreference("provider");
        } catch (Exception ioe) {
            System.out.println("Problem reading in the preferences. They may need to be set.");ioe.printStackTrace();
            saveNE();
        }
    }
    
    /**
     * Returns today as MM/dd/yyyy, with month and day padded to two digits, e.g. month 3 and day 5
     * give 03/05/ followed by the four-digit year.
     */
    private String getToday() {
        String returnDay = "";
        Calendar date = Calendar.getInstance();
        int Month = date.get(Calendar.MONTH) + 1;
        int Day = date.get(Calendar.DAY_OF_MONTH);
        int Year = date.get(Calendar.YEAR);
        String stringDay = String.valueOf(Day);
        String stringMonth = String.valueOf(Month);
        if (Day < 10) {
			stringDay = "0" + String.valueOf(Day);
		}
        if (stringMonth.length() < 2) {
			stringMonth = "0" +
					String.valueOf(Month);
		}
        return returnDay = stringMonth + "/" + stringDay + "/" + Year;
}
    
    /**
     * Builds a four-digit school-year code from the last two digits of the year: before July it is
     * the prior year then the current one, and from July on the current year then the next, e.g.
     * year digits 24 give 2324 in March and 2425 in September.
     */
    private String getCurrentYear() {
    String curDate = getToday();
    System.out.println("current date = " + curDate);
    NumberFormat nf = NumberFormat.getInstance();
    nf.setMinimumIntegerDigits(2);
    String yearVal = "";
    String monthVal = String.valueOf(nf.format(Integer.parseInt(curDate.trim().substring(3, 5))));


    // The month is characters 0 and 1 of MM/dd/yyyy, and substring(8) is the last two year digits;
    // the two-digit minimum keeps 5 as 05.
    if (Integer.parseInt(curDate.trim().substring(0, 2)) < 7) {
        yearVal = String.valueOf(nf.format(Integer.parseInt(curDate.trim().substring(8)) - 1));
    }
    else {
        yearVal = String.valueOf(nf.format(Integer.parseInt(curDate.trim().substring(8)) + 1));
    }

    // For year digits 99 from July on, 99 + 1 formats as 100 and becomes 00, giving 9900.
    if (yearVal.trim().equals("100"))
            yearVal = "00";

    String curYear = "";
    if (Integer.parseInt(curDate.trim().substring(0, 2)) < 7) {
         curYear = yearVal + "" + curDate.trim().substring(8);

    }
    else {
         curYear = curDate.trim().substring(8) + "" + yearVal;
    }
    return curYear;
}
    
    /**
     * Creates the DataLink on first use and a new statement on every call, replacing stmt; if
     * creation fails, the error is printed and stmt keeps its earlier value.
     */
    public void getStatement(){
        if (dLink == null)
        	dLink = new DataLink(master);
		try { stmt = dLink.createCoStatement(); }
        catch (SQLException e) { System.out.println("Error Creating Statement!\n" + e); }
    }
    
	public void actionPerformed(ActionEvent e) {
		throw new UnsupportedOperationException("Not supported yet.");
	}
	public void mouseClicked(MouseEvent e) {
		throw new UnsupportedOperationException("Not supported yet.");
	}
	public void mousePressed(MouseEvent e) {
		throw new UnsupportedOperationException("Not supported yet.");
	}
	public void mouseReleased(MouseEvent e) {
		throw new UnsupportedOperationException("Not supported yet.");
	}
	public void mouseEntered(MouseEvent e) {
		throw new UnsupportedOperationException("Not supported yet.");
	}
	public void mouseExited(MouseEvent e) {
		throw new UnsupportedOperationException("Not supported yet.");
	}
	public void valueChanged(ListSelectionEvent e) {
		throw new UnsupportedOperationException("Not supported yet.");
	}

    
}
