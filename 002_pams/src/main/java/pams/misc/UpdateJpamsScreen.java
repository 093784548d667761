/*
 * Shows a centered Swing window with one editor row per school in the sponsor table for the
 * current year, where a user sets a location and per-weekday check, two time, ask and auto values.
 * Construction looks up the connection first, then builds the school rows from the query, then
 * lays out the buttons and status bar. Save writes every row to the updatejpams table, and Copy
 * pushes the first row's settings onto all other rows in the window only. The ujss array, filled
 * once by loadSchoolScreens, is the shared state that the save and copy handlers walk.
 */
package pams.misc;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import pams.AppHelp.ApplicationHelpScreen;

/**
 * The frame lays out with a title bar at the north, the scrollable school rows in the center, and
 * a south panel holding the button row above a one-line status label.
 */
public class UpdateJpamsScreen extends JFrame{
	JPanel mainP = new JPanel();
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel northP = new JPanel();
	JLabel titleL = new JLabel();
	JScrollPane schoolScrollP = new JScrollPane();
	/**
	 * Taken from PAMSFrame in getConnection, it is used directly by the save handler for prepared
	 * statements and transaction control, while dlink wraps it for the school query.
	 */
	Connection con = null;
	DataLink dlink = null;
	/**
	 * Holds one row editor per school in the order the sponsor query returned them (by spschool).
	 * Index 0 is the source row for Copy, and Save writes entries in array order.
	 */
	UpdateJpamsSchoolScreen[] ujss = null;
	JPanel jPanel1 = new JPanel();
	JPanel buttonP = new JPanel();
	BorderLayout borderLayout2 = new BorderLayout();
	miscButton saveB = new miscButton("Save","Click to Save All Records",73,21,"images/bluebutton.jpg","images/bluebuttondown.jpg");
    miscButton copyB = new miscButton("Copy","Copy First School setups to all schools.",73,21,"images/bluebutton.jpg","images/bluebuttondown.jpg");
    miscButton cancelB = new miscButton("Cancel","Exit out of Update JPams Setup Screen without saving",73,21,"images/bluebutton.jpg","images/bluebuttondown.jpg");
	JPanel statusP = new JPanel();
	JLabel statusL = new JLabel();
	BorderLayout borderLayout3 = new BorderLayout();
	miscButton helpB = new miscButton("Help","Help with Update Jpams Setup",73,21,
	"images/bluebutton.jpg",
	"images/bluebuttondown.jpg");
	
	
	/**
	 * Any exception from jbInit is only printed, so a failure partway through leaves a frame that
	 * may be partly built and not shown.
	 */
	public UpdateJpamsScreen() {		
	try {		
		jbInit();
	} catch(Exception e) {
		e.printStackTrace();
	}		
}
/**Component initialization*/
private void jbInit() throws Exception	{
	// getConnection must run before loadSchoolScreens, because the school query goes through
	// dlink. If the connection lookup fails, its error is shown, dlink stays null, and the later
	// query fails into its own error dialog.
	getConnection();
	buildTable();
	setTitle("Update JPams Setup Screen                     UpdateJpamsScreen "+getVersion());
	mainP.setLayout(borderLayout1);
	titleL.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 24));
	titleL.setForeground(Color.white);
	titleL.setText("Update JPams Setup Screen");
	northP.setBorder(BorderFactory.createRaisedBevelBorder());
	northP.setBackground(new Color(15, 132, 152));
	jPanel1.setLayout(borderLayout2);
	saveB.setPreferredSize(new Dimension(73, 27));
	saveB.setText("Save");
	// Each button forwards clicks and mouse enter and exit events to the named handler methods
	// below. The enter and exit handlers drive the hint text in the status label.
	saveB.addActionListener(new java.awt.event.ActionListener() {
		public void actionPerformed(ActionEvent e) {
			saveB_actionPerformed(e);
		}
	});
	saveB.addMouseListener(new java.awt.event.MouseAdapter() {
		public void mouseEntered(MouseEvent e) {
			saveB_mouseEntered(e);
		}
		public void mouseExited(MouseEvent e) {
			saveB_mouseExited(e);
		}
	});
	copyB.setPreferredSize(new Dimension(73, 27));
	copyB.setText("Copy");
	copyB.addActionListener(new java.awt.event.ActionListener() {
		public void actionPerformed(ActionEvent e) {
			copyB_actionPerformed(e);
		}
	});
	copyB.addMouseListener(new java.awt.event.MouseAdapter() {
		public void mouseEntered(MouseEvent e) {
			copyB_mouseEntered(e);
		}
		public void mouseExited(MouseEvent e) {
			copyB_mouseExited(e);
		}
	});
	cancelB.setText("Cancel");
	cancelB.addActionListener(new java.awt.event.ActionListener() {
		public void actionPerformed(ActionEvent e) {
			cancelB_actionPerformed(e);
		}
	});
	cancelB.addMouseListener(new java.awt.event.MouseAdapter() {
		public void mouseEntered(MouseEvent e) {
			cancelB_mouseEntered(e);
		}
	});
	cancelB.addMouseListener(new java.awt.event.MouseAdapter() {
		public void mouseExited(MouseEvent e) {
			cancelB_mouseExited(e);
		}
	});
	statusP.setLayout(borderLayout3);
	statusL.setBackground(new Color(32, 152, 105));
	statusL.setForeground(Color.white);
	statusL.setText(" ");
	statusP.setBackground(new Color(15, 132, 152));
	statusP.setBorder(BorderFactory.createEtchedBorder());
	helpB.setText("Help");
	helpB.addActionListener(new java.awt.event.ActionListener() {
		public void actionPerformed(ActionEvent e) {
			helpB_actionPerformed(e);
		}
	});

	getContentPane().add(mainP, java.awt.BorderLayout.CENTER);
	// The school rows are loaded before the scroll pane is added, so the viewport already holds
	// the grid of rows when the frame is laid out.
	loadSchoolScreens();
	mainP.add(schoolScrollP,java.awt.BorderLayout.CENTER);
	mainP.add(jPanel1, java.awt.BorderLayout.SOUTH);
	jPanel1.add(buttonP, java.awt.BorderLayout.CENTER);
	buttonP.setBackground(PamsColors.butter);
	buttonP.add(saveB, null);
	buttonP.add(copyB, null);
	buttonP.add(cancelB, null);
	buttonP.add(helpB,null);
	jPanel1.add(statusP, java.awt.BorderLayout.SOUTH);
	statusP.add(statusL, java.awt.BorderLayout.CENTER);
	getContentPane().add(northP, java.awt.BorderLayout.NORTH);
	northP.add(titleL, null);
	this.setSize(600,400);
	// The origin places the 600x400 window at the middle of the screen. On a 1280x1024 screen, x
	// is (1280-600)/2 = 340 and y is (1024-400)/2 = 312.
	int screenheight = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
	int screenwidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
	//center the window on the screen
	int centerwidth = (screenwidth - 600)/2;
	int centerheight = (screenheight - 400)/2;
	setLocation(centerwidth,centerheight);
	this.setVisible(true);
}

/**
 * Queries the current year's sponsors, then builds one UpdateJpamsSchoolScreen per row, stacked
 * one per line in a GridLayout inside the scroll pane.
 */
private void loadSchoolScreens(){
	// The year string from GetCurrYear is placed into the spyear filter, so only sponsors of that
	// year become rows.
	GetCurrYear gcy = new GetCurrYear();
	String year = gcy.getDate();
	String select = "select spname,spschool,spdistrict from sponsor where " +
		"spyear = '"+year+"' order by spschool";
	try{
		ResultSet rs = dlink.executeQuery(select,false);
		// Jumping to the last row and reading its number gives the row count, which sizes both
		// ujss and the grid. The cursor is then reset before the first row so that the while loop
		// reads every row. This requires the result set to allow moving backwards.
		rs.last();
		int rows = rs.getRow();
		ujss = new UpdateJpamsSchoolScreen[rows];
		rs.beforeFirst();
		int count = 0;
		// With zero sponsors the count is 0: ujss becomes an empty array and GridLayout(0,1) is
		// still valid, so the window opens with no rows.
		JPanel scrollPanel = new JPanel(new GridLayout(rows,1));
		while(rs.next()){
			String school = "";
			String name = "";
			String district = "";
			school = rs.getString("spschool");
			name = rs.getString("spname");
			district = rs.getString("spdistrict");
			// Null columns become empty strings and all three values are trimmed, so each row
			// editor always gets non-null text without padding from fixed-width CHAR columns.
			if(school==null)school = "";
			if(name==null) name="";
			if(district==null)district="";
			school = school.trim();
			name = name.trim();
			district = district.trim();
			ujss[count] = new UpdateJpamsSchoolScreen(school,name,district);
			scrollPanel.add(ujss[count]);
			count++;
		}
		schoolScrollP.getViewport().add(scrollPanel);
		schoolScrollP.getViewport().setAutoscrolls(true);
	}catch(Exception e){
		displayError(e);
	}
}

/**
 * Fills con and dlink, which both the loader and the save handler rely on.
 */
private void getConnection() {
	try{
		con = PAMSFrame.getConnection();
		dlink = new DataLink(con);
   }catch(Exception e){
      displayError(e);
   }
}

/**
 * Prints the stack trace to the console and shows the exception's toString text in a modal error
 * dialog.
 */
private void displayError(Exception e){
	e.printStackTrace();
	JOptionPane.showMessageDialog(this,e+"","Error",JOptionPane.ERROR_MESSAGE);
}

/**
 * The mouse handlers put a hint for the button under the pointer into the status label.
 */
void saveB_mouseEntered(MouseEvent e) {
	statusL.setText("Save All Records.");
}


void saveB_mouseExited(MouseEvent e) {
	// The label is reset to a single space rather than empty text, so it still holds a line of
	// text and keeps its height in the status bar.
	statusL.setText(" ");
}

void copyB_mouseEntered(MouseEvent e) {
	statusL.setText("Copy First School Settings to All Schools.");
}

void copyB_mouseExited(MouseEvent e) {
	statusL.setText(" ");
}

void cancelB_mouseEntered(MouseEvent e) {
	statusL.setText("Exit Update JPams Setup");
}

void cancelB_mouseExited(MouseEvent e) {
	statusL.setText(" ");
}

/**
 * For each school row, in array order, replaces that school's saved record. It deletes any row
 * with the same ujschool and ujdistrict, then inserts the 38 current values, both within one
 * transaction.
 */
void saveB_actionPerformed(ActionEvent e) {
	int rows = ujss.length;
	try{
		for(int a=0; a<rows; a++){
			String school = ujss[a].getSchool();
			String district = ujss[a].getDistrict();
			String location = ujss[a].getJarLocation();
			String sunCheck = ujss[a].getSunCheck();
			String sunTime1 = ujss[a].getSunTime1();
			String sunTime2 = ujss[a].getSunTime2();
			String sunAsk = ujss[a].getSunAsk();
			String sunAuto = ujss[a].getSunAuto();
			String monCheck = ujss[a].getMonCheck();
			String monTime1 = ujss[a].getMonTime1();
			String monTime2 = ujss[a].getMonTime2();
			String monAsk = ujss[a].getMonAsk();
			String monAuto = ujss[a].getMonAuto();
			String tueCheck = ujss[a].getTueCheck();
			String tueTime1 = ujss[a].getTueTime1();
			String tueTime2 = ujss[a].getTueTime2();
			String tueAsk = ujss[a].getTueAsk();
			String tueAuto = ujss[a].getTueAuto();
			String wedCheck = ujss[a].getWedCheck();
			String wedTime1 = ujss[a].getWedTime1();
			String wedTime2 = ujss[a].getWedTime2();
			String wedAsk = ujss[a].getWedAsk();
			String wedAuto = ujss[a].getWedAuto();
			String thuCheck = ujss[a].getThuCheck();
			String thuTime1 = ujss[a].getThuTime1();
			String thuTime2 = ujss[a].getThuTime2();
			String thuAsk = ujss[a].getThuAsk();
			String thuAuto = ujss[a].getThuAuto();
			String friCheck = ujss[a].getFriCheck();
			String friTime1 = ujss[a].getFriTime1();
			String friTime2 = ujss[a].getFriTime2();
			String friAsk = ujss[a].getFriAsk();
			String friAuto = ujss[a].getFriAuto();
			String satCheck = ujss[a].getSatCheck();
			String satTime1 = ujss[a].getSatTime1();
			String satTime2 = ujss[a].getSatTime2();
			String satAsk = ujss[a].getSatAsk();
			String satAuto = ujss[a].getSatAuto();
			//settime for null if needed
			if(sunTime1.equals(""))sunTime1 = null;
		if(sunTime2.equals(""))sunTime2 = null;
		if(monTime1.equals(""))monTime1 = null;
		if(monTime2.equals(""))monTime2 = null;
		if(tueTime1.equals(""))tueTime1 = null;
		if(tueTime2.equals(""))tueTime2 = null;
		if(wedTime1.equals(""))wedTime1 = null;
		if(wedTime2.equals(""))wedTime2 = null;
		if(thuTime1.equals(""))thuTime1 = null;
		if(thuTime2.equals(""))thuTime2 = null;
		if(friTime1.equals(""))friTime1 = null;
		if(friTime2.equals(""))friTime2 = null;
		if(satTime1.equals(""))satTime1 = null;
		if(satTime2.equals(""))satTime2 = null;
		String elements = "ujschool,ujdistrict,ujlocation,ujsuncheck," +
		"ujsuntime1,ujsuntime2,ujsunask,ujsunauto,ujmoncheck,ujmontime1," +
		"ujmontime2,ujmonask,ujmonauto,ujtuecheck,ujtuetime1,ujtuetime2," +
		"ujtueask,ujtueauto,ujwedcheck,ujwedtime1,ujwedtime2,ujwedask," +
		"ujwedauto,ujthucheck,ujthutime1,ujthutime2,ujthuask,ujthuauto," +
		"ujfricheck,ujfritime1,ujfritime2,ujfriask,ujfriauto,ujsatcheck," +
		"ujsattime1,ujsattime2,ujsatask,ujsatauto";
		String marks = "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, " +
		"?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?," +
		" ?, ?, ?, ?, ?, ?";

		// The column list and the 38 placeholders must stay in the same order as the setString
		// indexes below. For example, index 5 is ujsuntime1 and index 38 is ujsatauto.
		String insertsql = "INSERT INTO updatejpams (" + elements + ") VALUES ( " + marks + " )";
		PreparedStatement pstmt = con.prepareStatement(insertsql);

			pstmt.setString(1,school);
			pstmt.setString(2,district);
			pstmt.setString(3,location);
			pstmt.setString(4,sunCheck);
			pstmt.setString(5,sunTime1);
			pstmt.setString(6,sunTime2);
			pstmt.setString(7,sunAsk);
			pstmt.setString(8,sunAuto);
			pstmt.setString(9,monCheck);
			pstmt.setString(10,monTime1);
			pstmt.setString(11,monTime2);
			pstmt.setString(12,monAsk);
			pstmt.setString(13,monAuto);
			pstmt.setString(14,tueCheck);
			pstmt.setString(15,tueTime1);
			pstmt.setString(16,tueTime2);
			pstmt.setString(17,tueAsk);
			pstmt.setString(18,tueAuto);
			pstmt.setString(19,wedCheck);
			pstmt.setString(20,wedTime1);
			pstmt.setString(21,wedTime2);
			pstmt.setString(22,wedAsk);
			pstmt.setString(23,wedAuto);
			pstmt.setString(24,thuCheck);
			pstmt.setString(25,thuTime1);
			pstmt.setString(26,thuTime2);
			pstmt.setString(27,thuAsk);
			pstmt.setString(28,thuAuto);
			pstmt.setString(29,friCheck);
			pstmt.setString(30,friTime1);
			pstmt.setString(31,friTime2);
			pstmt.setString(32,friAsk);
			pstmt.setString(33,friAuto);
			pstmt.setString(34,satCheck);
			pstmt.setString(35,satTime1);
			pstmt.setString(36,satTime2);
			pstmt.setString(37,satAsk);
			pstmt.setString(38,satAuto);
			String delStr = "delete from updatejpams where ujschool = ? " +
			"and ujdistrict = ?";
			// The delete is bound to the same school and district as the insert, so a school ends
			// up with one record after each save, not one more per click.
			PreparedStatement delStmt = con.prepareStatement(delStr);
			delStmt.setString(1,school);
			delStmt.setString(2,district);
			System.out.println(delStr.toString());
			System.out.println(pstmt.toString());
			 // Auto-commit is switched off so that the delete and insert commit together or roll
			 // back together. The finally block restores the connection's earlier mode, because
			 // that connection is obtained from PAMSFrame.
			 boolean autoCommit = con.getAutoCommit();
			 con.setAutoCommit(false);
			 try{
				 delStmt.executeUpdate();
				 pstmt.executeUpdate();
				 con.commit();
			 }catch(Exception saveError){
				 // After a rollback the error is rethrown, so the outer catch shows it and the
				 // loop stops. Schools earlier in the array stay committed and later ones are not
				 // written.
				 con.rollback();
				 throw saveError;
			 }finally{
				 con.setAutoCommit(autoCommit);
			 }
		}
		// Reached only when every school row saved. With an empty ujss the loop does nothing and
		// this message still appears.
		JOptionPane.showMessageDialog(this,"All Records Saved.","Saved.",JOptionPane.INFORMATION_MESSAGE);
	}catch(Exception errore){
		displayError(errore);
	}
}

/**
 * Closes the window without writing anything, so edits not yet saved are discarded.
 */
void cancelB_actionPerformed(ActionEvent e) {
	this.dispose();
}

/**
 * Copies the first school's location, times and check, ask and auto settings onto rows 1 through
 * n-1 in the window only. Nothing reaches the database until Save is clicked.
 */
void copyB_actionPerformed(ActionEvent e) {
	int rows = ujss.length;
	// With a single row the loop body never runs, because it starts at index 1.
	if(rows>=1){
		for(int a = 1; a<rows; a++){
			ujss[a].setJarLocation(ujss[0].getJarLocation());
			//check and set the check boxes
			if(ujss[0].getSunCheck().equals("T")){ujss[a].setSunCheck(true);}
			if(ujss[0].getMonCheck().equals("T")){ujss[a].setMonCheck(true);}
			if(ujss[0].getTueCheck().equals("T")){ujss[a].setTueCheck(true);}
			if(ujss[0].getWedCheck().equals("T")){ujss[a].setWedCheck(true);}
			if(ujss[0].getThuCheck().equals("T")){ujss[a].setThuCheck(true);}
			if(ujss[0].getFriCheck().equals("T")){ujss[a].setFriCheck(true);}
			if(ujss[0].getSatCheck().equals("T")){ujss[a].setSatCheck(true);}
			if(ujss[0].getSunCheck().equals("F")){ujss[a].setSunCheck(false);}
			if(ujss[0].getMonCheck().equals("F")){ujss[a].setMonCheck(false);}
			if(ujss[0].getTueCheck().equals("F")){ujss[a].setTueCheck(false);}
			if(ujss[0].getWedCheck().equals("F")){ujss[a].setWedCheck(false);}
			if(ujss[0].getThuCheck().equals("F")){ujss[a].setThuCheck(false);}
			if(ujss[0].getFriCheck().equals("F")){ujss[a].setFriCheck(false);}
			if(ujss[0].getSatCheck().equals("F")){ujss[a].setSatCheck(false);}
			//set the time1 boxes
			ujss[a].setSunTime1(ujss[0].getSunTime1());
			ujss[a].setMonTime1(ujss[0].getMonTime1());
			ujss[a].setTueTime1(ujss[0].getTueTime1());
			ujss[a].setWedTime1(ujss[0].getWedTime1());
			ujss[a].setThuTime1(ujss[0].getThuTime1());
			ujss[a].setFriTime1(ujss[0].getFriTime1());
			ujss[a].setSatTime1(ujss[0].getSatTime1());
			//set the time2 boxes;
			ujss[a].setSunTime2(ujss[0].getSunTime2());
			ujss[a].setMonTime2(ujss[0].getMonTime2());
			ujss[a].setTueTime2(ujss[0].getTueTime2());
			ujss[a].setWedTime2(ujss[0].getWedTime2());
			ujss[a].setThuTime2(ujss[0].getThuTime2());
			ujss[a].setFriTime2(ujss[0].getFriTime2());
			ujss[a].setSatTime2(ujss[0].getSatTime2());
			//set the Ask check boxes;
			if(ujss[0].getSunAsk().equals("T")){ujss[a].setSunAsk(true);}
			if(ujss[0].getMonAsk().equals("T")){ujss[a].setMonAsk(true);}
			if(ujss[0].getTueAsk().equals("T")){ujss[a].setTueAsk(true);}
			if(ujss[0].getWedAsk().equals("T")){ujss[a].setWedAsk(true);}
			if(ujss[0].getThuAsk().equals("T")){ujss[a].setThuAsk(true);}
			if(ujss[0].getFriAsk().equals("T")){ujss[a].setFriAsk(true);}
			if(ujss[0].getSatAsk().equals("T")){ujss[a].setSatAsk(true);}
			if(ujss[0].getSunAsk().equals("F")){ujss[a].setSunAsk(false);}
			if(ujss[0].getMonAsk().equals("F")){ujss[a].setMonAsk(false);}
			if(ujss[0].getTueAsk().equals("F")){ujss[a].setTueAsk(false);}
			if(ujss[0].getWedAsk().equals("F")){ujss[a].setWedAsk(false);}
			if(ujss[0].getThuAsk().equals("F")){ujss[a].setThuAsk(false);}
			if(ujss[0].getFriAsk().equals("F")){ujss[a].setFriAsk(false);}
			if(ujss[0].getSatAsk().equals("F")){ujss[a].setSatAsk(false);}
			//set the auto check boxes;
			if(ujss[0].getSunAuto().equals("T")){ujss[a].setSunAuto(true);}
			if(ujss[0].getMonAuto().equals("T")){ujss[a].setMonAuto(true);}
			if(ujss[0].getTueAuto().equals("T")){ujss[a].setTueAuto(true);}
			if(ujss[0].getWedAuto().equals("T")){ujss[a].setWedAuto(true);}
			if(ujss[0].getThuAuto().equals("T")){ujss[a].setThuAuto(true);}
			if(ujss[0].getFriAuto().equals("T")){ujss[a].setFriAuto(true);}
			if(ujss[0].getSatAuto().equals("T")){ujss[a].setSatAuto(true);}
			if(ujss[0].getSunAuto().equals("F")){ujss[a].setSunAuto(false);}
			if(ujss[0].getMonAuto().equals("F")){ujss[a].setMonAuto(false);}
			if(ujss[0].getTueAuto().equals("F")){ujss[a].setTueAuto(false);}
			if(ujss[0].getWedAuto().equals("F")){ujss[a].setWedAuto(false);}
			if(ujss[0].getThuAuto().equals("F")){ujss[a].setThuAuto(false);}
			if(ujss[0].getFriAuto().equals("F")){ujss[a].setFriAuto(false);}
			if(ujss[0].getSatAuto().equals("F")){ujss[a].setSatAuto(false);}
		}
	}
}

/**
 * The statement text lays out the updatejpams columns that Save fills. Each weekday has a
 * one-character check, two five-character times, and one-character ask and auto flags. These sit
 * beside a six-character school and district, a 255-character location, and ten CHAR(10) and ten
 * float8 columns that Save does not write.
 */
private void buildTable(){
	try{
		String table = "create table updatejpams (recnum SERIAL PRIMARY KEY," +
		"ujschool CHAR (6),ujdistrict CHAR (6),ujlocation CHAR (255)," +
		"ujsuncheck CHAR (1),ujsuntime1 CHAR (5),ujsuntime2 CHAR (5)," +
		"ujsunask CHAR (1),ujsunauto CHAR (1),ujmoncheck CHAR (1)," +
		"ujmontime1 CHAR (5),ujmontime2 CHAR (5),ujmonask CHAR (1)," +
		"ujmonauto CHAR (1),ujtuecheck CHAR (1),ujtuetime1 CHAR (5)," +
		"ujtuetime2 CHAR (5),ujtueask CHAR (1),ujtueauto CHAR (1)," +
		"ujwedcheck CHAR (1),ujwedtime1 CHAR (5),ujwedtime2 CHAR (5)," +
		"ujwedask CHAR (1),ujwedauto CHAR (1),ujthucheck CHAR (1)," +
		"ujthutime1 CHAR (5),ujthutime2 CHAR (5),ujthuask CHAR (1)," +
		"ujthuauto CHAR (1),ujfricheck CHAR (1),ujfritime1 CHAR (5)," +
		"ujfritime2 CHAR (5),ujfriask CHAR (1),ujfriauto CHAR (1)," +
		"ujsatcheck CHAR (1),ujsattime1 CHAR (5),ujsattime2 CHAR (5)," +
		"ujsatask CHAR (1),ujsatauto CHAR (1)," +
		"ujchar0 CHAR(10),ujchar1 CHAR(10),ujchar2 CHAR(10)," +
		"ujchar3 CHAR(10),ujchar4 CHAR(10),ujchar5 CHAR(10)," +
		"ujchar6 CHAR(10),ujchar7 CHAR(10),ujchar8 CHAR(10)," +
		"ujchar9 CHAR(10),ujfloat0 float8,ujfloat1 float8," +
		"ujfloat2 float8,ujfloat3 float8,ujfloat4 float8," +
		"ujfloat5 float8,ujfloat6 float8,ujfloat7 float8," +
		"ujfloat8 float8,ujfloat9 float8)";
	}catch(Exception e){

		}
}
/**
 * The returned text is appended to the window title set in jbInit.
 */
public String getVersion(){
	return "09.18.03.1 RM";
}

/**
 * A "Retrieving Help" message and a wait cursor stay up while the help screen for the key
 * "helpupdatejpamsscreen" is built. Both are cleared once its constructor returns.
 */
void helpB_actionPerformed(ActionEvent e) {
	//set cursor
	DisplayMessage helpM = new DisplayMessage("Retrieving Help");
	setCursor(new Cursor(Cursor.WAIT_CURSOR));
	new ApplicationHelpScreen("helpupdatejpamsscreen");
	setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	helpM.dispose();
}

}
