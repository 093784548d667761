package pams.sblc;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import pams.atnd.atMisc;
import pams.misc.DataLink;
import pams.misc.MiscFunctions;

public  class sblcAtRisk  implements FocusListener {
    private DataLink dlink = null;

    private static Color greenColor = new Color(102, 153, 153);
    private static Color yellowColor = new Color(250, 251, 206);

    private static ResultSet rs = null;


    private boolean hasKP = false;
    private static String schoolNumberS = "";
    private static Vector headers = null;
    private static Vector vec = null;
    private static atMisc am = new atMisc();

    private static String userDistrict;
    private static String userSchool;
    private static String smYearVar;
    private static JTable aTable;

    private static JDialog mainPopup;

    private static JPanel mainPopupSchoolPanel;
    private static JPanel mainPopupDistrictPanel;
    private static JPanel mainPopupYearPanel;

    private static JPanel mainPopupButtonPanel;
    private static JPanel mainPopupPanel;


    private static JLabel mpSchoolLabel,mpDistrictLabel,mpYearLabel;

    private static JTextField mpYearjtf;
    private static JTextField mpSchooljtf,mpDistrictjtf;

    private static JButton popupOkay,popupCancel;



    /**
     * Works out the student's age in whole years from bdate and the current date, and returns 1
     * when that age reaches the threshold built from smOlderVar and grade, otherwise 0.
     */
    private int compareBirthday(String grade, String bdate, String smOlderVar) {

	String birthdate = MiscFunctions.makeDate(bdate,"-",11,8,9);
	System.out.println("s birthdate = "+birthdate);
	System.out.println("currentdate = "+am.getDate());

	int candidate = 0;
	String currentdate = am.getDate();

	// Both dates are read as mm?dd?yyyy by position: month in characters 0-1, day in 3-4, year
	// from 6 on, so any other layout breaks the parsing.
	String cmonth = currentdate.trim().substring(0,2);
	System.out.println("c month "+cmonth );
	String cday = currentdate.trim().substring(3,5);
	System.out.println("c day "+cday);
	String cyear = currentdate.trim().substring(6);
	System.out.println("c year "+cyear);

	String smonth = birthdate.trim().substring(0,2);
	System.out.println("s month "+smonth );
	String sday = birthdate.trim().substring(3,5);
	System.out.println("s day "+sday);
	String syear = birthdate.trim().substring(6);
	System.out.println("s year "+syear);

	// The age starts as the plain year difference and drops by one if the birthday has not come
	// yet this year; for example, born 06-15-2005 and checked on 03-10-2020 gives 2020-2005 = 15,
	// and since month 3 is before month 6 the age becomes 14.
	int currentAge = Integer.parseInt(cyear) - Integer.parseInt(syear);
	boolean oldStu;

	if (Integer.parseInt(cmonth) < Integer.parseInt(smonth)) {
	    currentAge = currentAge - 1;
	}
	else
	    if (Integer.parseInt(cmonth) == Integer.parseInt(smonth)) {
		if (Integer.parseInt(cday) < Integer.parseInt(sday)) {
		    currentAge = currentAge - 1;
		}
		else
		    if ((Integer.parseInt(cday) == Integer.parseInt(sday)) ||
			(Integer.parseInt(cday) > Integer.parseInt(sday))) {
		    }
		oldStu = false;
		//check if the student has reached the age given by smOlderVar+grade:
		if (currentAge >= (Integer.parseInt(smOlderVar+grade)))
		    candidate = 1;
		else
		    candidate = 0;
	    }

	return candidate;
    }
    /**
     * Returns 1 only when both vectors have the same size and every pair of elements matches after
     * trimming, ignoring case; otherwise it returns 0. Two empty vectors give 1.
     */
    private int compareVectors(Vector vecFromManual,Vector vecFromTextFile){
	int compareInt = 1;

	if (vecFromManual.size() == vecFromTextFile.size() ){
	    for (int i=0;i < vecFromManual.size() ; i++){
		if (vecFromManual.elementAt(i).toString().trim().equalsIgnoreCase(vecFromTextFile.elementAt(i).toString().trim()))
		compareInt = 1;
		else {
		compareInt = 0;
		break;
		}
	    }

	}
	else
	    compareInt = 0;

	return compareInt;
    }

    /**
     * Only "mt" (any case, trimmed) builds a table; any other value prints a message and returns
     * null, so callers must check for null.
     */
    private JTable getTable(JTable table,String whichTable){

	headers= new Vector();
	headers.addElement("DESCRIPTION");
	headers.addElement("POINTS");
	headers.addElement("code");

	vec = new Vector();
	if (whichTable.trim().equalsIgnoreCase("mt")){
	    headers = new Vector();
	    headers.addElement("NAME");
	    headers.addElement("SID");
	    headers.addElement("STU POINTS");
	    headers.addElement("DISCIPLINE");
	    headers.addElement("ATTENDANCE");
	    headers.addElement("GRADES");
	    headers.addElement("COUNSELING");
	    headers.addElement("STATISTIC");

	    // Eight blank cells, one for each header, so the row width matches the column count given
	    // to the model.
	    Vector vec2 = new Vector();
	    vec2.addElement("");
	    vec2.addElement("");
	    vec2.addElement("");
	    vec2.addElement("");
	    vec2.addElement("");
	    vec2.addElement("");
	    vec2.addElement("");
	    vec2.addElement("");
	    //the same empty row (vec2) fills each row of the table.
	    vec.addElement(vec2);
	    vec.addElement(vec2);
	    vec.addElement(vec2);
	    vec.addElement(vec2);
	    vec.addElement(vec2);
	    table = new JTable(new reportsTableModel(vec, headers, vec.size(), headers.size()));
	    TableColumn columnB = null;
	    int x=0;
	    // The bound of 8 must match the number of headers, or getColumn would go past the last
	    // column.
	    for(int k=0;k<8;k++){
		columnB = table.getColumnModel().getColumn(k);
		x=0;
		// The name column gets a minimum width of 150 and keeps the default left alignment;
		// columns 1 to 7 are held between 80 and 90 pixels wide and centred.
		if (k==x){
		    DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
		    columnB.setCellRenderer(tcr);
		    columnB.setMinWidth(150);
		}
		x=1;
		if (k==x){
		    columnB.setMinWidth(80);
		    columnB.setMaxWidth(90);
		    DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
		    columnB.setCellRenderer(tcr);
		    tcr.setHorizontalAlignment(tcr.CENTER);
		}
		x=2;
		if (k==x){
		    columnB.setMinWidth(80);
		    columnB.setMaxWidth(90);
		    DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
		    columnB.setCellRenderer(tcr);
		    tcr.setHorizontalAlignment(tcr.CENTER);
		}
		x=3;
		if (k==x){
		    columnB.setMinWidth(80);
		    columnB.setMaxWidth(90);
		    DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
		    columnB.setCellRenderer(tcr);
		    tcr.setHorizontalAlignment(tcr.CENTER);
		}
		x=4;
		if (k==x){
		    columnB.setMinWidth(80);
		    columnB.setMaxWidth(90);
		    DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
		    columnB.setCellRenderer(tcr);
		    tcr.setHorizontalAlignment(tcr.CENTER);
		}
		x=5;
		if (k==x){
		    columnB.setMinWidth(80);
		    columnB.setMaxWidth(90);
		    DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
		    columnB.setCellRenderer(tcr);
		    tcr.setHorizontalAlignment(tcr.CENTER);
		}
		x=6;
		if (k==x){
		    columnB.setMinWidth(80);
		    columnB.setMaxWidth(90);
		    DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
		    columnB.setCellRenderer(tcr);
		    tcr.setHorizontalAlignment(tcr.CENTER);
		}
		x=7;
		if (k==x){
		    columnB.setMinWidth(80);
		    columnB.setMaxWidth(90);
		    DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
		    columnB.setCellRenderer(tcr);
		    tcr.setHorizontalAlignment(tcr.CENTER);
		}


	    }
	    return table;

	}
	else{
	    table = null;
	    System.out.println("WRONG PARAMETER PASSED");
	    return table;
	}
    }

    /**
     * Builds the student table from the rows in vec, using the same eight headers and column
     * sizing as the "mt" layout in getTable. Each row in vec must have eight entries.
     */
    private JTable makeStudentTable(Vector vec){
	System.out.println("vec in makestudentTable = "+vec);
	headers = new Vector();
	headers.addElement("NAME");
	headers.addElement("SID");
	headers.addElement("STU POINTS");
	headers.addElement("DISCIPLINE");
	headers.addElement("ATTENDANCE");
	headers.addElement("GRADES");
	headers.addElement("COUNSELING");
	headers.addElement("STATISTIC");

	// The table is also kept in the shared static aTable, so each call replaces the one held
	// before.
	aTable = new JTable(new reportsTableModel(vec, headers, vec.size(), headers.size()));
	TableColumn columnB = null;
	int x=0;
	for(int k=0;k<8;k++){
	    columnB = aTable.getColumnModel().getColumn(k);
	    x=0;
	    if (k==x){
		DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
		columnB.setCellRenderer(tcr);
		columnB.setMinWidth(150);
	    }
	    x=1;
	    if (k==x){
		columnB.setMinWidth(80);
		columnB.setMaxWidth(90);
		DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
		columnB.setCellRenderer(tcr);
		tcr.setHorizontalAlignment(tcr.CENTER);
	    }
	    x=2;
	    if (k==x){
		columnB.setMinWidth(80);
		columnB.setMaxWidth(90);
		DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
		columnB.setCellRenderer(tcr);
		tcr.setHorizontalAlignment(tcr.CENTER);
	    }
	    x=3;
	    if (k==x){
		columnB.setMinWidth(80);
		columnB.setMaxWidth(90);
		DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
		columnB.setCellRenderer(tcr);
		tcr.setHorizontalAlignment(tcr.CENTER);
	    }
	    x=4;
	    if (k==x){
		columnB.setMinWidth(80);
		columnB.setMaxWidth(90);
		DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
		columnB.setCellRenderer(tcr);
		tcr.setHorizontalAlignment(tcr.CENTER);
	    }
	    x=5;
	    if (k==x){
		columnB.setMinWidth(80);
		columnB.setMaxWidth(90);
		DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
		columnB.setCellRenderer(tcr);
		tcr.setHorizontalAlignment(tcr.CENTER);
	    }
	    x=6;
	    if (k==x){
		columnB.setMinWidth(80);
		columnB.setMaxWidth(90);
		DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
		columnB.setCellRenderer(tcr);
		tcr.setHorizontalAlignment(tcr.CENTER);
	    }
	    x=7;
	    if (k==x){
		columnB.setMinWidth(80);
		columnB.setMaxWidth(90);
		DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
		columnB.setCellRenderer(tcr);
		tcr.setHorizontalAlignment(tcr.CENTER);
	    }


	}
	return aTable;


    }

    private Vector getSpecCodes(String district,String school,String year,String sid,String lname,String fname,String midName){
	//will contain the special codes (stspec0..stspec9) found for the student
	String codeQuery = "";
	// When hasKP is set and the school number is "700", the query filters only by year, not by
	// district, school or sid.
	if (hasKP & schoolNumberS.equals("700")){
	    // Single quotes in the values are doubled so that they stay inside the SQL string
	    // literals.
	    codeQuery = "SELECT DISTINCT stspec0, stspec1, stspec2, stspec3, stspec4, "+
		    "stspec5, stspec6, stspec7, stspec8, stspec9, stbreakfast, stlunch, stmigstatus"+
		    " FROM stu0001 WHERE stu0001.styear = '"+year.trim().replace("'", "''")+"' AND stu0001.stlcode is null "+
		    "AND stu0001.stold <> 'Y'" ;
	}
	else{
	    codeQuery = "SELECT DISTINCT stspec0, stspec1, stspec2, stspec3, stspec4, stspec5, stspec6, stspec7, stspec8, stspec9, "+
		    "stbreakfast, stlunch, stmigstatus "+
		    "FROM stu0001 WHERE stdistrict = '"+String.valueOf(district).replace("'", "''")+"' AND stschool = '"+String.valueOf(school).replace("'", "''")+"' AND "+
		    "stu0001.styear = '"+ year.trim().replace("'", "''") +"' AND stu0001.stsid = '"+String.valueOf(sid).replace("'", "''")+"' AND "+
		    "stu0001.stlcode is null "+
		    "AND stu0001.stold <> 'Y'"+
		    "";
	}

	Vector specVec = new Vector();

	try {
	    // rs is a static field, so all instances share this result set.
	    rs = dlink.executeQuery(codeQuery, false);

	    // A null result set means the query could not run; the user sees an error dialog and the
	    // method returns null.
	    if (rs == null) {
		String message1 = "Could not open the table, \"stu0001.\"";
		JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
		System.out.println("Could not open the table, \"stu0001\"");
		specVec = null;
		return specVec;
	    }
	    else
		if (!rs.first()) {
		    specVec = null;
		}

		else {
		    // For each row, the ten stspec columns are added in order, and null columns are
		    // skipped, so positions in specVec do not map to fixed column numbers. With several
		    // rows the codes of each row are appended one after another.
		    do {
			String spec = rs.getString("stspec0");
			if (spec != null){
			    spec = spec.trim();
			    specVec.addElement(spec);
			}
			else
			    spec="";

			String spec2 = rs.getString("stspec1");
			if (spec2 != null){
			    spec2 = spec2.trim();
			    specVec.addElement(spec2);
			}
			else
			    spec2="";

			String spec3 = rs.getString("stspec2");
			if (spec3 != null){
			    spec3 = spec3.trim();
			    specVec.addElement(spec3);
			}
			else
			    spec3="";

			String spec4 = rs.getString("stspec3");
			if (spec4 != null){
			    spec4 = spec4.trim();
			    specVec.addElement(spec4);
			}
			else
			    spec4="";
			String spec5 = rs.getString("stspec4");
			if (spec5 != null){
			    spec5 = spec5.trim();
			    specVec.addElement(spec5);
			}
			else
			    spec5="";
			String spec6 = rs.getString("stspec5");
			if (spec6 != null){
			    spec6 = spec6.trim();
			    specVec.addElement(spec6);}
			else
			    spec6="";
			String spec7 = rs.getString("stspec6");
			if (spec7 != null){
			    spec7 = spec7.trim();
			    specVec.addElement(spec7);
			}
			else
			    spec7="";
			String spec8 = rs.getString("stspec7");
			if (spec8 != null){
			    spec8 = spec8.trim();
			    specVec.addElement(spec8);
			}
			else
			    spec8="";
			String spec9 = rs.getString("stspec8");
			if (spec9 != null){
			    spec9 = spec9.trim();
			    specVec.addElement(spec9);
			}
			else
			    spec9="";
			String spec10 = rs.getString("stspec9");
			if (spec10 != null){
			    spec10 = spec10.trim();
			    specVec.addElement(spec10);
			}
			else
			    spec10="";
		    }
		    while (rs.next());
		}
	    rs.close();
	}
	catch (SQLException e) {
	    // Walks the whole chain of SQL exceptions so that each message is printed; any SQL error
	    // makes the result null.
	    for (SQLException ex = e; ex != null; ) {
		String message3 = "SQL Exception: " + ex.getMessage();
		ex = ex.getNextException();
		System.out.println(message3);
		specVec = null;
	    }
	}

	// An empty vector is turned into null as well, so callers only have to test for null to know
	// that no codes were found.
	if(specVec != null && specVec.size()<1){
	    specVec = null;
	}
	System.out.println(specVec);
	return specVec;

    }
    private Vector doCOQuery(String queryString,Vector tableVec){
	//returns the given table vector unchanged
	Vector returnVector = tableVec;


	return returnVector;
    }
    private Vector doDIQuery(String queryString,Vector tableVec){
	//returns the given table vector unchanged
	Vector returnVector = tableVec;


	return returnVector;
    }
    private void getPopup(){
	// Any earlier dialog is disposed first, so only one setup popup is open at a time.
	if (mainPopup != null){
	    mainPopup.dispose();
	}
	mainPopup = new JDialog();
	mainPopup.setTitle("Setup Defaults");
	int width = 400;
	int height = 120;

	mainPopup.setSize(width,height);

	mainPopupSchoolPanel = new JPanel(new GridLayout(1,2));
	mainPopupSchoolPanel.setBackground(greenColor);
	mainPopupSchoolPanel.setForeground(yellowColor);



	mpSchoolLabel = new JLabel(" School");
	mpSchoolLabel.setToolTipText("Enter school number");
	mpSchoolLabel.setBackground(greenColor);
	mpSchoolLabel.setForeground(yellowColor);

	// The fields start with the current userSchool, userDistrict and smYearVar values.
	mpSchooljtf = new JTextField(userSchool);
	mpSchooljtf.setToolTipText("Enter school number");

	mainPopupSchoolPanel.add(mpSchoolLabel);
	mainPopupSchoolPanel.add(mpSchooljtf);

	mainPopupDistrictPanel = new JPanel(new GridLayout(1,2));
	mainPopupDistrictPanel.setBackground(greenColor);
	mainPopupDistrictPanel.setForeground(yellowColor);



	mpDistrictLabel = new JLabel(" District");
	mpDistrictLabel.setToolTipText("Enter district number");
	mpDistrictLabel.setBackground(greenColor);
	mpDistrictLabel.setForeground(yellowColor);

	mpDistrictjtf = new JTextField(userDistrict);
	mpDistrictjtf.setToolTipText("Enter district number");

	mainPopupDistrictPanel.add(mpDistrictLabel);
	mainPopupDistrictPanel.add(mpDistrictjtf);

	mainPopupYearPanel = new JPanel(new GridLayout(1,2));
	mainPopupYearPanel.setBackground(greenColor);
	mainPopupYearPanel.setForeground(yellowColor);


	mpYearLabel = new JLabel(" Year");
	mpYearLabel.setToolTipText("Enter year");
	mpYearLabel.setBackground(greenColor);
	mpYearLabel.setForeground(yellowColor);

	mpYearjtf = new JTextField(smYearVar);
	mpYearjtf.setToolTipText("Enter year");
	mainPopupYearPanel.add(mpYearLabel);
	mainPopupYearPanel.add(mpYearjtf);

	//popup buttons:
	popupOkay = new JButton("Save");
	popupOkay.setToolTipText("Save");
	popupOkay.setMnemonic('S');
	popupOkay.addKeyListener(new KeyAdapter() {
	    public void keyTyped(KeyEvent ke) {
		popupOkay_keyTyped(ke);
	    }});
	popupOkay.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent ae) {
		popupOkay_actionPerformed(ae);
	    }});

	popupCancel = new JButton("Cancel");
	popupCancel.setToolTipText("Cancel this report and close this screen.");
	popupCancel.setMnemonic('C');
	popupCancel.addKeyListener(new KeyAdapter() {
	    public void keyTyped(KeyEvent ke) {
		popupCancel_keyTyped(ke);
	    }});
	popupCancel.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent ae) {
		popupCancel_actionPerformed(ae);
	    }});

	mainPopupButtonPanel = new JPanel(new GridLayout(1,2));
	mainPopupButtonPanel.setBackground(greenColor);
	mainPopupButtonPanel.setForeground(yellowColor);

	// Cancel is added before Save, so it shows on the left.
	mainPopupButtonPanel.add(popupCancel);
	mainPopupButtonPanel.add(popupOkay);

	// Three rows from top to bottom: year, district, school.
	mainPopupPanel = new JPanel(new GridLayout(3,1));
	mainPopupPanel.setBackground(greenColor);
	mainPopupPanel.setForeground(yellowColor);

	mainPopupPanel.add(mainPopupYearPanel);
	mainPopupPanel.add(mainPopupDistrictPanel);
	mainPopupPanel.add(mainPopupSchoolPanel);

	mainPopup.getContentPane().add(mainPopupPanel,BorderLayout.CENTER);
	mainPopup.getContentPane().add(mainPopupButtonPanel,BorderLayout.SOUTH);

	// Places the dialog against the right edge of the screen and 60 pixels above its bottom edge.
	mainPopup.setLocation(((int)Toolkit.getDefaultToolkit().getScreenSize().getWidth())-width,((int)Toolkit.getDefaultToolkit().getScreenSize().getHeight())-(height+60));

	mainPopup.show();


    }
    private Vector doATQuery(String queryString,Vector tableVec){
	//returns the given table vector unchanged
	Vector returnVector = tableVec;


	return returnVector;
    }
    private Vector doGRQuery(String queryString,Vector tableVec){
	//returns the given table vector unchanged
	Vector returnVector = tableVec;



	return returnVector;
    }
}
