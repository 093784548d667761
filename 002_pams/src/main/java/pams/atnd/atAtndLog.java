/*
 * Builds a full-screen attendance log window with a button bar and a non-modal setup dialog whose
 * district, school, year and teacher lists are filled from the database. The Master-based
 * constructor first settles permissions. When the pk flag is "Y", a secadd lookup supplies the
 * permit and the user's school and district, and an "NA" permit ends construction with only a
 * denial window shown. Otherwise jbInit builds both windows, fills the combo boxes in a fixed
 * order, and then the setup dialog is shown. Each combo-fill method calls get_Connection, which
 * replaces the shared stmt field before the method uses it.
 */
package pams.atnd;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.SetupValue;
import com.belbetec.PamsDataTypes.Util.StringUtil;

import com.belbetec.PamsDataTypes.Types.PamsData;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import pams.Master;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.secadd;

public class atAtndLog extends JFrame {
  JPanel jPanel1 = new JPanel();
  JButton cmdQuit = new JButton();
  JButton cmdTerms = new JButton();
  JButton cmdHelp = new JButton();
  JButton cmdPrint = new JButton();
  JButton cmdSetup = new JButton();
  GregorianCalendar dateToday;
  String dateYear;
  String dateMonth;
  String dateDay;
  String dateCur;
  /**
   * Owned by this frame and non-modal, so the main window stays usable while setup is open; Cancel
   * only hides it, so it keeps its selections for the next Setup click.
   */
  JDialog setupBox = new JDialog(this,"Attendance Log Setup",false);;
  JPanel jPanel2 = new JPanel();
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel3 = new JPanel();
  GridLayout gridLayout1 = new GridLayout();
  JButton cmdOk = new JButton();
  JButton cmdCancel = new JButton();
  JPanel jPanel4 = new JPanel();
  GridLayout gridLayout2 = new GridLayout();
  JLabel jLabel1 = new JLabel();
  JComboBox jComboDistrict = new JComboBox();
  JLabel jLabel2 = new JLabel();
  JComboBox jComboTeacher = new JComboBox();
  JLabel jLabel3 = new JLabel();
  JComboBox jComboSchool = new JComboBox();
  JLabel jLabel4 = new JLabel();
  JComboBox jComboClsPrd = new JComboBox();
  JLabel jLabel5 = new JLabel();
  JComboBox jComboYear = new JComboBox();
  JLabel jLabel6 = new JLabel();
  JComboBox jComboGrdPrd = new JComboBox();
  JLabel jLabel7 = new JLabel();
  JComboBox jComboGrade = new JComboBox();
  JLabel jLabel8 = new JLabel();
  JLabel jLabel9 = new JLabel();
  JLabel jLabel10 = new JLabel();
  JTextField txtAsOfDate = new JTextField();
  JLabel jLabel11 = new JLabel();
  JLabel jLabel12 = new JLabel();
  
	Master master;
	boolean hasKP = false;
	String Permit;
	/**
	 * Set only by the secadd lookup; it stays null when pk is not "Y", which makes the school and
	 * district combos load their lists from the database.
	 */
	String schoolNumberS;
	String schoolDistrictS;
  /**
   * Shared by every combo-fill method; get_Connection overwrites it on each call, and on a failed
   * call it keeps its earlier value, which is null before the first success.
   */
  Statement stmt; 
  
  //Construct the JFrame
  public atAtndLog() {
  }

  /**
   * The permission check must come before jbInit, because a denied user returns early and the
   * frame is never built or shown.
   */
  public atAtndLog(Master m){
  	master = m;
  	if (m.pk.equalsIgnoreCase("Y")){
			hasKP = true;	
			secadd thisAdd = new secadd(m,"Stu Master","Summer Schl StuMaster Creator");
			Permit = thisAdd.passType;
			schoolNumberS = thisAdd.schoolNumberS;
			schoolDistrictS = thisAdd.schoolDistrictS;
			if (Permit.equals("NA")){
		    JDialog messWindow = new JDialog();
		    Container tempCon = messWindow.getContentPane();
			  tempCon.setLayout(new GridLayout(1,1));
		    final PAMSLabel WarningMessage = new PAMSLabel("Permission Denied.","",true,false);
		    tempCon.add(WarningMessage);
		    messWindow.addWindowListener(
			    new WindowAdapter() {
			      public void windowClosing(WindowEvent we) {
			        // WindowAdapter has no dispose of its own, so this call goes to the enclosing
			        // atAtndLog frame, not to messWindow.
			        dispose();
			      } 
			    } 
			  );
			  messWindow.setBounds(150,250,500,50);
			  messWindow.show();
 	      // Returning here skips jbInit and setupBox.show, so nothing but the denial message
 	      // appears.
 	      return;
			}
  	}else{
			// Without the pk flag the user gets full "RW" access, and the school and district
			// fields stay null.
			Permit = "RW";
  	}
	  
	  //initialize dateToday and dateCur
		try {
	      jbInit();
	      setupBox.show();
	    }
	    catch(Exception e) {
	      e.printStackTrace();
	    }
  }

  //Main method
  public static void main(String[] args) {
    (new atAtndLog()).show();
  }

  //Component initialization
  private void jbInit()  throws Exception  {
  	//initialize system date information
    dateToday = new GregorianCalendar();
  	GregorianCalendar today = dateToday;
	  dateYear = String.valueOf(today.get(Calendar.YEAR));
	  // Calendar.MONTH counts from zero, so month index 1 becomes "2" and is then padded to "02",
	  // keeping dateCur in a fixed yyyy-MM-dd width.
	  dateMonth = String.valueOf(today.get(Calendar.MONTH) + 1);
	  if(dateMonth.length() < 2) { dateMonth = "0" + dateMonth; }
	  dateDay = String.valueOf(today.get(Calendar.DATE));
	  if(dateDay.length() < 2) { dateDay = "0" + dateDay; }
  	dateCur = dateYear + "-" + dateMonth + "-" + dateDay;
  	
    setTitle("Attendance Log          " + dateCur + 
    			   "          Version:  " + "2011-08-01     QRT");
  	
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    // The frame takes the full screen width and the screen height minus 35 pixels; the same 35
    // reappears in the dialog placement below.
    setSize(screenSize.width,screenSize.height-35);
    getContentPane().setBackground(new Color(102, 153, 153));
    jPanel1.setBackground(new Color(250, 251, 206));
    cmdQuit.setText("Quit");
    cmdQuit.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        cmdQuit_actionPerformed(e);
      }
    });
    cmdTerms.setText("Terms");
    cmdHelp.setText("Help");
    cmdPrint.setText("Print");
    cmdSetup.setText("Setup");
    cmdSetup.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        cmdSetup_actionPerformed(e);
      }
    });
    
//------------------begin Setup dialog box------------------------------//
    setupBox.getContentPane().setBackground(new Color(102, 153, 153));
    jPanel2.setBackground(new Color(102, 153, 153));
    jPanel2.setLayout(borderLayout1);
    jPanel3.setBackground(new Color(102, 153, 153));
    jPanel3.setLayout(gridLayout1);
    gridLayout1.setColumns(2);
    cmdOk.setText("OK");
    cmdCancel.setText("Cancel");
    cmdCancel.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        cmdCancel_actionPerformed(e);
      }
    });
    jPanel4.setBackground(new Color(102, 153, 153));
    jPanel4.setLayout(gridLayout2);
    // The 5 by 4 grid gives 20 cells, filled row by row in the order added below. Seven label and
    // combo pairs take 14 cells, and the as-of label, its text field and four empty labels take
    // the other 6.
    gridLayout2.setRows(5);
    gridLayout2.setColumns(4);
    jLabel1.setForeground(new Color(250, 251, 206));
    jLabel1.setText("District");
    jLabel2.setForeground(new Color(250, 251, 206));
    jLabel2.setText("Teacher");
    jLabel3.setForeground(new Color(250, 251, 206));
    jLabel3.setText("School");
    jLabel4.setForeground(new Color(250, 251, 206));
    jLabel4.setText("Class Period");
    jLabel5.setForeground(new Color(250, 251, 206));
    jLabel5.setText("Year");
    jLabel6.setForeground(new Color(250, 251, 206));
    jLabel6.setText("Grade Period");
    jLabel7.setForeground(new Color(250, 251, 206));
    jLabel7.setText("Grade");
    jLabel10.setForeground(new Color(250, 251, 206));
    jLabel10.setText("AsOf Date");
//------------------begin Setup dialog box initialization  ------------------------------//
    initialize_jComboDistrict();
    initialize_jComboSchool();
    initialize_jComboYear();
    initialize_jComboTeacher();
//------------------begin Setup dialog box layout  ------------------------------//
    
    this.getContentPane().add(jPanel1, BorderLayout.SOUTH);
    jPanel1.add(cmdSetup, null);
    jPanel1.add(cmdPrint, null);
    jPanel1.add(cmdHelp, null);
    jPanel1.add(cmdTerms, null);
    jPanel1.add(cmdQuit, null);
    
    setupBox.getContentPane().add(jPanel2, BorderLayout.CENTER);
    jPanel2.add(jPanel3, BorderLayout.SOUTH);
    jPanel3.add(cmdOk, null);
    jPanel3.add(cmdCancel, null);
    jPanel2.add(jPanel4, BorderLayout.CENTER);
    jPanel4.add(jLabel1, null);
    jPanel4.add(jComboDistrict, null);
    jPanel4.add(jLabel2, null);
    jPanel4.add(jComboTeacher, null);
    jPanel4.add(jLabel3, null);
    jPanel4.add(jComboSchool, null);
    jPanel4.add(jLabel4, null);
    jPanel4.add(jComboClsPrd, null);
    jPanel4.add(jLabel5, null);
    jPanel4.add(jComboYear, null);
    jPanel4.add(jLabel6, null);
    jPanel4.add(jComboGrdPrd, null);
    jPanel4.add(jLabel7, null);
    // The list is fixed: "-1" first, then "00" to "12" with two-digit zero padding.
    jComboGrade.addItem("-1");
    jComboGrade.addItem("00");
    jComboGrade.addItem("01");
    jComboGrade.addItem("02");
    jComboGrade.addItem("03");
    jComboGrade.addItem("04");
    jComboGrade.addItem("05");
    jComboGrade.addItem("06");
    jComboGrade.addItem("07");
    jComboGrade.addItem("08");
    jComboGrade.addItem("09");
    jComboGrade.addItem("10");
    jComboGrade.addItem("11");
    jComboGrade.addItem("12");
    jPanel4.add(jComboGrade, null);
    jPanel4.add(jLabel8, null);
    jPanel4.add(jLabel9, null);
    jPanel4.add(jLabel10, null);
    jPanel4.add(txtAsOfDate, null);
    jPanel4.add(jLabel11, null);
    jPanel4.add(jLabel12, null);
    
    setupBox.setSize(new Dimension(430,180));
    // This puts the dialog at the bottom-right corner. Its 430 width is subtracted exactly, and
    // 215 is its 180 height plus the 35-pixel strip; on a 1280x1024 screen that gives (850, 809).
    setupBox.setLocation(screenSize.width - 430,screenSize.height - 215);
    
  }
//--------------------------begin Setup Events----------------------------------//
  void cmdQuit_actionPerformed(ActionEvent e) {
    this.dispose();
  }
  void cmdCancel_actionPerformed(ActionEvent e) {
    // Hiding rather than disposing keeps the combo boxes filled and their selections for the next
    // show.
    setupBox.hide();
  }
  void cmdSetup_actionPerformed(ActionEvent e) {
    setupBox.show();
  }
//--------------------------end Setup Events----------------------------------//

//--------------------------begin Setup initialize comboboxes Methods----------------------------------//
  void get_Connection() {
    try {
      // This gets a new Statement from the connection held by PAMSFrame. The callers only use it
      // to reach that connection through stmt.getConnection().
      stmt = PAMSFrame.getConnection().createStatement();
    }
    catch(SQLException e) {
      String message = "SQL Error:  " + e;
      // A failure is reported to the user but not rethrown, so the calling method goes on with
      // whatever stmt already held.
      JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
    }
  }
//--------------------------------------------------------------------------------------------------------------//
  public void initialize_jComboDistrict(){
      // A user tied to a district other than "700" is offered only that district. A null, empty or
      // "700" value loads every district that SetupValue returns for the session.
      if ((schoolDistrictS != null && !schoolDistrictS.equals("")) && !(schoolDistrictS.equals("700"))){
  			jComboDistrict.addItem (schoolDistrictS);
	    }else{
		    get_Connection();
		    try{
		      PCLDataLink dlink = new PCLDataLink(stmt.getConnection());
		      PamsData distPD = SetupValue.getDistricts(dlink,master.getSA());
		      distPD.beforeFirst();
		      while (distPD.next()) {
		      	jComboDistrict.addItem (distPD.getString("district"));
		      }
		    }catch(Exception e){
		      System.err.println (e);
		    }
	    }
  }
//--------------------------------------------------------------------------------------------------------------//
  public void initialize_jComboSchool(){
      // As with the district, a known school other than "700" is the only choice; otherwise the
      // list comes from the database.
      if ((schoolNumberS != null && schoolNumberS != "") && !(schoolNumberS.equals("700"))) {
  			jComboSchool.addItem (schoolNumberS);
	    }else{
	    	try{
			    get_Connection();
			    PCLDataLink dlink = new PCLDataLink(stmt.getConnection());
					String year = StringUtil.scrub((String)jComboYear.getSelectedItem());
					// An empty scrubbed selection falls back to the session's current year, and
					// the district below falls back the same way, so the query always gets both
					// values.
					year = year.equals("") ? master.getSA().getCurrentYear() : year;
					String district = StringUtil.scrub((String)jComboDistrict.getSelectedItem());
					district = district.equals("") ? master.getSA().getDistrict() : district;
		      PamsData schPD = SetupValue.getSchools(dlink,master.getSA(),year,district);
		      schPD.beforeFirst();
		      while (schPD.next()) {
						// School names are trimmed before display, so values padded in the
						// database do not carry trailing spaces into the combo.
						jComboSchool.addItem(schPD.getString("schools").trim());
		      }
			  }catch (Exception e) {
			    System.err.println (e);
			  }
		  }
  }
//--------------------------------------------------------------------------------------------------------------//
  public void initialize_jComboYear(){
		get_Connection();
		  try {
		    PCLDataLink dlink = new PCLDataLink(stmt.getConnection());
		    PamsData yearPD = SetupValue.getYears(dlink);
			  yearPD.beforeFirst();
			  while (yearPD.next()) {
			  	jComboYear.addItem (yearPD.getString("spyear"));
			  }
		  }catch (Exception e) {
			 System.err.println (e);
		  }

  }
//--------------------------------------------------------------------------------------------------------------//
  public void initialize_jComboTeacher(){
    String dist = null;
    boolean filterDistrict = false;
    // The teacher query is built in pieces. With district "12" it becomes "select distinct sctea
    // from schedprd where scdistrict = ?  order by sctea", and with session district "900" the
    // where clause is left out, so teachers from all districts are listed.
    String sql = "select distinct sctea from schedprd ";
    if (!master.getSA().getDistrict().equals("900")){
      // The session district is only a fallback: the combo's selected district overwrites it, and
      // if reading the combo throws, the exception is swallowed and the session value stays.
      dist = 	StringUtil.scrub(master.getSA().getDistrict());
      try{
      	dist = 	StringUtil.scrub((String)jComboDistrict.getSelectedItem());
      }catch (Exception e){
      }
      // The district goes in as a bound parameter, set through ps.setString below, and is not
      // spliced into the SQL text.
      sql = sql + "where scdistrict = ? ";
      filterDistrict = true;
    }
		sql += " order by sctea";

  	get_Connection();
		try {
			PreparedStatement ps = stmt.getConnection().prepareStatement(sql);
			if (filterDistrict) {
				// Parameter 1 is bound only when the where clause was added, keeping the
				// placeholder count and the bindings in step.
				ps.setString(1, dist);
			}
			ResultSet rs = ps.executeQuery();
			rs.beforeFirst();
			while(rs.next()){
				// Teacher codes are trimmed like school names. DISTINCT runs on the untrimmed
				// values, so two codes that differ only in padding would each appear.
				jComboTeacher.addItem(rs.getString("sctea").trim());
			}
			rs.close();
		} catch (SQLException sqle) {
			// Errors go to standard output and leave the teacher combo with whatever rows were
			// added before the failure.
			System.out.println("initialize_jComboTeacher " + sqle);
		}
	}
//--------------------------------------------------------------------------------------------------------------//

}
