/*
 * Swing window that loads school-lunch codes from a fixed-width text file into the stu0001 student
 * table for one chosen year, school and district. On construction it connects, fills the year,
 * district and school boxes from the sponsor table, and shows Yes/No choices for clearing old
 * codes and printing a report. Pressing Ok runs startProcess on the event thread: it picks a file
 * and optionally blanks existing codes. It then matches each record's student id against stssn,
 * writes LU1, LU2 or LU3 for matches and collects the rest for the report. Every query writes its
 * result to the shared rs field, so each caller reads rs before issuing the next query.
 */
package pams.stumaster;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.sql.Connection;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.DisplayMessage;
import pams.misc.EmpFormPrinter;
import pams.misc.GetCurrYear;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSFrame;
import pams.misc.PamsColors;
import pams.misc.miscButton;

public class stPamsLunchImport extends JFrame implements ActionListener {
	public stPamsLunchImport(Master m) {
		master = m;
		jinit();
	}

	
	/**
	 * The connection has to be opened first and schoolYear set before getYears, getDistricts,
	 * getSchoolName and getSchools run, because all of them query through dlink filtered by that
	 * year.
	 */
	private void jinit() {
		getConnection();
		setSize(600,300);
		setLocation(100,150);
		Container container = getContentPane();
		container.setBackground(PamsColors.panelbg);
		
		JPanel mainP = new JPanel(new BorderLayout());
		JPanel westP = new JPanel(new GridLayout(7,1));
		JPanel centerP = new JPanel(new GridLayout(7,1));
		JPanel buttonP = new JPanel();
		JPanel yearP = new JPanel();
		JPanel schoolP = new JPanel();
		JPanel districtP = new JPanel();
		JPanel clearP = new JPanel();
		JPanel reportP = new JPanel();
		mainP.setOpaque(false);
		westP.setOpaque(false);
		centerP.setOpaque(false);
		buttonP.setOpaque(false);
		yearP.setOpaque(false);
		schoolP.setOpaque(false);
		districtP.setOpaque(false);
		clearP.setOpaque(false);
		reportP.setOpaque(false);
		clearY.setOpaque(false);
		clearN.setOpaque(false);
		reportY.setOpaque(false);
		reportN.setOpaque(false);
		
		JLabel yearL = new JLabel("Year");
		JLabel schoolL = new JLabel("School");
		JLabel districtL = new JLabel("District");
		JLabel clearL = new JLabel("Clear Lunch Codes prior to load?");
		JLabel reportL = new JLabel("Lunch report when finished?");
		JLabel progressL = new JLabel("Progress ");
		yearL.setForeground(PamsColors.gold);
		schoolL.setForeground(PamsColors.gold);
		districtL.setForeground(PamsColors.gold);
		clearL.setForeground(PamsColors.gold);
		reportL.setForeground(PamsColors.gold);
		progressL.setForeground(PamsColors.gold);
		
		mainP.add(westP,BorderLayout.WEST);
		mainP.add(centerP,BorderLayout.CENTER);
		mainP.add(buttonP,BorderLayout.SOUTH);
		westP.add(yearL);
		westP.add(schoolL);
		westP.add(districtL);
		westP.add(clearL);
		westP.add(reportL);
		westP.add(progressL);
		centerP.add(yearP);
		centerP.add(schoolP);
		centerP.add(districtP);
		centerP.add(clearP);
		centerP.add(reportP);
		centerP.add(jpb);
		schoolYear = gcy.getDate();
		yearB = getYears();
		districtB = getDistricts();
		schnumber = getSchoolNumber();
		// The title's school name is looked up with the first district in the box, which is the
		// user's own district unless the district is "900".
		schname = getSchoolName(districtB.getItemAt(0).toString(),schnumber);		
		String title = "Standard Pams Lunch Import       ";
		title += schnumber + " ";
		title += schname + "          ";
		title += getVersion();
		setTitle(title);
		
		schoolB = getSchools(schnumber);
		yearB.setPreferredSize(new Dimension(100,20));
		schoolB.setPreferredSize(new Dimension(100,20));
		districtB.setPreferredSize(new Dimension(100,20));
		yearP.add(yearB);
		schoolP.add(schoolB);
		districtP.add(districtB);
		clearP.add(clearY);
		clearP.add(clearN);
		reportP.add(reportY);
		reportP.add(reportN);
		
		yearP.add(yearB);
		buttonP.setBorder(BorderFactory.createRaisedBevelBorder());
		buttonP.add(okButton);
		buttonP.add(cancelButton);
		okButton.addActionListener(this);
		cancelButton.addActionListener(this);
		// Each group makes its Yes/No checkboxes behave like radio buttons, so only one answer per
		// question can be selected.
		ButtonGroup bg1 = new ButtonGroup();
		ButtonGroup bg2 = new ButtonGroup();
		ButtonGroup bg3 = new ButtonGroup();
		bg2.add(clearY);
		bg2.add(clearN);
		bg3.add(reportY);
		bg3.add(reportN);
		// By default existing lunch codes are kept and the unmatched-student report is produced.
		clearN.setSelected(true);
		reportY.setSelected(true);
		
		container.add(mainP);
		setVisible(true);
	}
	
	public String getVersion() {
		return "08.17.11 RM";
	}
	
	private String getSchoolName(String district,String school) {
		// Ordering by recnum and then reading rs.last() takes the name from the sponsor row with
		// the highest recnum when several match. On any exception the error is shown and an empty
		// name is returned.
		String query = "SELECT spname from sponsor where spdistrict = '"+sqlQuote(district)+"' ";
		query += "and spyear = '"+sqlQuote(schoolYear)+"'";
		query += " and spschool = '"+sqlQuote(school)+"' order by recnum";
		runQuery(query);
		String name = "";
		try {
			rs.last();
			name = rs.getString("spname");
			if(name==null)name="";
		}
		catch(Exception e) {
			e.printStackTrace();
			displayError("Error: "+e);
		}
		return(name.trim());
	}
	
	private String getSchoolNumber() {
		return(master.getSA().getSchool());
	}
	
	private JComboBox getSchools(String school) {
		String query = "select distinct spschool from sponsor where spdistrict = '"+sqlQuote(master.getSA().getDistrict())+"' ";
		query += "and spyear = '"+sqlQuote(schoolYear)+"'";
		// District "900" replaces the query so that every school with a sponsor row for the year
		// is listed, regardless of district.
		if(master.getSA().getDistrict().equals("900"))query = "select distinct spschool from sponsor where spyear = '"+sqlQuote(schoolYear)+"'";
		runQuery(query);
		JComboBox tempBox = new JComboBox();
		try {
			while(rs.next()) {
				String item=rs.getString("spschool");
				if(item==null)item="";
				tempBox.addItem(item);
			}
		}
		catch(Exception e) {
			e.printStackTrace();
			displayError("Error: "+e);
		}
		tempBox.setSelectedItem(school);
		return(tempBox);
	}
	
	private JComboBox getDistricts() {
		JComboBox tempBox = new JComboBox();
		// Only district "900" gets a list of every district for the year; any other user sees just
		// their own district.
		if(master.getSA().getDistrict().equals("900")) {
			String query = "select distinct spdistrict from sponsor where spyear = '"+sqlQuote(schoolYear)+"'";
			runQuery(query);
			try {
				while(rs.next()) {
					String item=rs.getString("spdistrict");
					if(item==null)item="";
					tempBox.addItem(item);
				}
			}
			catch(Exception e) {
				e.printStackTrace();
				displayError("Error: "+e);
			}
		}
		else {
			tempBox.addItem(master.getSA().getDistrict());
		}
		return(tempBox);
	}

	private void runQuery(String query ) {
		try {
			// The result replaces the shared rs field, so a caller must finish reading rs before
			// the next runQuery or it loses those rows.
			rs = dlink.executeQuery(query,false);
		}
		catch(Exception e) {
			e.printStackTrace();
			displayError("Error:" + e);
			System.out.println("Error in Query: "+query);
		}
	}
	
	
	private void displayError(String message) {
		JOptionPane.showMessageDialog(this,message,"Error",JOptionPane.ERROR_MESSAGE);
	}
	
	private PAMSComboBox getYears() {
		PAMSComboBox tempBox = new PAMSComboBox();
		// The first two characters of schoolYear must be digits. Example: "1415" gives 14, which
		// is not below 12, so lastyr starts at 2 and the loop yields "0203" through "1617". For
		// "1112", 11 becomes 111 and then 99, giving "9900", "0001" … "1314".
		int lastyr = Integer.parseInt(schoolYear.substring(0,2));
		if(lastyr<12)lastyr+=100;
		lastyr-=12;
		for(int a=0;a<15;a++) {
		
			// Years wrap modulo 100 so that a start such as 99 continues as 00 and 01, and each
			// half is zero-padded to two digits.
			if(lastyr>=100)lastyr-=100;
			String stuyear = Integer.toString(lastyr);
			int yearLen = stuyear.length();
			for(int b=yearLen;b<2;b++) {
			 	stuyear = "0" + stuyear;
			}
			int nextyr = lastyr+1;
			if(nextyr>=100)nextyr-=100;
			String stunyear = Integer.toString(nextyr);
			yearLen = stunyear.length();
			for(int b =yearLen;b<2;b++) {
				stunyear = "0"+stunyear;
			}
			stuyear = stuyear + stunyear;
			tempBox.addItem(stuyear);
			lastyr = lastyr +1;
		}
		// list the years newest first (the oldest one is left out)
		PAMSComboBox tempBox2 = new PAMSComboBox();
		int num = tempBox.getItemCount();
		num--;
		// Walking from the last index down to 1 reverses the list and skips index 0, leaving 14
		// entries from current+2 down to current-11.
		for(int a=num;a>0;a--) {
			tempBox.setSelectedIndex(a);
			tempBox2.addItem(tempBox.getSelectedItem());
		}
		// The current school year is preselected.
		tempBox2.setSelectedItem(schoolYear);
		return(tempBox2);
	}
	
	
	private void getConnection() {
		try {
			con = PAMSFrame.getConnection();
			dlink = new DataLink(con);
		}
		catch(Exception e) {
			e.printStackTrace();
			displayError("Error: "+e);
		}
	}
	
	private String sqlQuote(String value) {
		// Single quotes are doubled so a value like O'Neil stays inside the quoted SQL literal as
		// O''Neil.
		if(value==null)return null;
		return value.replace("'","''");
	}
	
	private void startProcess() {
		int matched = 0;
		int notmatched = 0;
		jpb.setStringPainted(true);
		JFileChooser jfc = new JFileChooser();
		// If the dialog is cancelled or closed, the selection is cleared so the null check below
		// ends the import with nothing changed.
		if (jfc.showOpenDialog(this) != JFileChooser.APPROVE_OPTION) jfc.setSelectedFile(null);
		File file = jfc.getSelectedFile();
		if(file==null)return;
		// This runs on the event thread, so the window is repainted by hand here and inside the
		// loop to show the progress bar.
		paint(getGraphics());
		if(clearY.isSelected()) {
			DisplayMessage dm = new DisplayMessage("Clearing Lunch Codes");
			// Clearing sets stlunch to null only for the selected year, school and district,
			// before any new codes are written.
			String clearSql = "update stu0001 set stlunch=null where styear='"+sqlQuote(yearB.getSelectedItem().toString().trim())+"' and ";
			clearSql += "stschool = '"+sqlQuote(schoolB.getSelectedItem().toString().trim())+"' and ";
			clearSql += "stdistrict = '"+sqlQuote(districtB.getSelectedItem().toString().trim())+"'";
			updateQuery(clearSql);
			dm.dispose();
			dm = null;
		}
		try {
			FileReader fr = new FileReader(file);
			BufferedReader br = new BufferedReader(fr);
			String line;
			int lines=0;
			// The file is read twice: once to count lines for the progress bar maximum, then again
			// from the start to process them.
			line = br.readLine();
			// First pass only counts lines to size the progress bar.
			while(line!=null) {
				lines++;
				line = br.readLine();
			}
			jpb.setMaximum(lines);
			br.close();
			fr.close();
			fr = new FileReader(file);
			br = new BufferedReader(fr);
			line = br.readLine();
			int count = 0;
			// Lines shorter than 76 characters are skipped.
			while(line!=null) {
				// Short lines do not advance count, so when any are present the progress bar stops
				// below its maximum.
				if(line.length()<76) {
					line = br.readLine();
					continue;
				}
				// fixed-width record: only the student id, lunch code and names are used
				String schnum = line.substring(0,9);
				// Characters 9 to 17 hold the student id that is compared with stssn. The other
				// fields are cut out but not written anywhere.
				String ssim = line.substring(9,18);
				String grade = line.substring(18,21);
				String dobim = line.substring(21,23);
				String socsecnum = line.substring(23,33);
				String male = line.substring(33,34);
				String alt_bldg = line.substring(34,35);
				
				// The single character at position 35 carries the lunch code.
				String free = line.substring(35,36);
				
				
				String lname = line.substring(36,56);
				String fname = line.substring(56,76);
				String ssSql = "select stssn from stu0001 where styear = '"+sqlQuote((String)yearB.getSelectedItem())+"' ";
				ssSql = ssSql +"and stssn = '"+sqlQuote(ssim)+"' ";
				ssSql = ssSql+"and stschool = '"+sqlQuote((String)schoolB.getSelectedItem())+"' ";
				ssSql = ssSql+"and stdistrict = '"+sqlQuote((String)districtB.getSelectedItem())+"' ";
				runQuery(ssSql);
				if(free==null)free="";
				// "1" maps to LU1 and "2" to LU2. Every other character, including a blank, maps
				// to LU3.
				if(free.equals("1")) {
					free = "LU1";
				}
				else if(free.equals("2")) {
					free = "LU2";
				}
				else {
					free = "LU3";
				}
				// A student counts as matched when the lookup returned at least one row. For an
				// empty result first() finds no row and getRow() is 0.
				rs.first();
				if(rs.getRow()>0) {
					String updateSql = "update stu0001 set stlunch='"+free+"' where ";
					updateSql += "styear = '"+sqlQuote(yearB.getSelectedItem().toString().trim())+"' and ";
					updateSql += "stssn = '"+sqlQuote(ssim)+"' and ";
					updateSql += "stschool = '"+sqlQuote(schoolB.getSelectedItem().toString().trim())+"' and ";
					updateSql += "stdistrict = '"+sqlQuote(districtB.getSelectedItem().toString().trim())+"'";
					updateQuery(updateSql);
					matched++;
				}
				else {
					// Unmatched records are stored as consecutive triples (last name, first name,
					// id); buildMessage relies on this order.
					dataV.addElement(lname);
					dataV.addElement(fname);
					dataV.addElement(ssim);
					notmatched++;
				}
				count++;
				jpb.setValue(count);
				paint(getGraphics());
				line = br.readLine();
			}
			if(reportY.isSelected()) {
				String header = buildHeader();
				String message = buildMessage(header);
				String layout = "0";
				try {
					EmpFormPrinter prtr = new EmpFormPrinter(message,layout,header);
				}
				catch(Exception excp) {
					displayError("An error occured while trying to print \nError: "+excp);
				}
			}
			Thread.sleep(500);
		}
		catch(Exception e) {
			displayError("Error: "+e);
			e.printStackTrace();
		}
		
		// The summary is shown and the window closed even when an exception stopped the import
		// partway, so the counts cover only the records processed.
		String message = "Import Complete.\n";
		message = message + "Records Matched: " + matched + "\n";
		message = message + "Records Not Matched: " + notmatched;
		JOptionPane.showMessageDialog(this,message,"Completed.",JOptionPane.INFORMATION_MESSAGE);
		dispose();
	}
	
	private String buildHeader() {
		SimpleDateFormat dateform = new SimpleDateFormat();
		SimpleDateFormat timeform = new SimpleDateFormat();
		String dateformat="MM/dd/yyyy";
		String timeformat= " hh:mm ";
		String currtime=null;
		String currdate=null;
		GregorianCalendar realDate = new GregorianCalendar();
		// The report timestamp is the current time plus three seconds, with the date as MM/dd/yyyy
		// and the time in 12-hour hh:mm.
		realDate.add(GregorianCalendar.SECOND,3);
		dateform.applyPattern(dateformat);
		currdate=dateform.format(realDate.getTime());
		timeform.applyPattern(timeformat);
		currtime=timeform.format(realDate.getTime());
		String repdate = "Date:"+currdate+" "+currtime;
		String blank = "";
		String schoolname = schname.trim();
		schoolname = schoolname + "  Site # "+schnumber;
		String longname = repdate + "   " + schoolname;
		String header = "\n"+longname+"\n";
		header+="               Report of students unable to find match in JPAMS\n\n";
		// These column widths of 24 and 10 characters match the pad widths used for each row in
		// buildMessage.
		header+="Student Name            |";
		header+="SSN       |";
		header+="\n";
		header+="------------------------|";
		header+="----------|";
		header+="\n";
		return(header);
	}
	
	private String buildMessage(String header) {
		StringBuffer sb = new StringBuffer();
		sb.append(header);
		// Steps through dataV three entries at a time, following the triples added for unmatched
		// records.
		for(int a=0;a<dataV.size();a+=3) {
			String lname = dataV.elementAt(a).toString().trim();
			String fname = dataV.elementAt(a+1).toString().trim();
			String ssan = dataV.elementAt(a+2).toString().trim();
			String fullname = lname + " " + fname;
			// Example: last name "SMITH" and first name "JO*" give "SMITH JO " before padding to
			// 24 characters.
			fullname = fullname.replace('*',' ');
			System.out.println("fullname = "+fullname);
			fullname = pad(fullname,24);
			ssan = pad(ssan,10);
			sb.append(fullname+"|"+ssan+"|");
			sb.append("\n");
		}
		System.out.println(sb.toString());
		return(sb.toString());
	}
	
	/**
	 * Pads with spaces or truncates to exactly spaces characters, treating null as empty;
	 * pad("123456789",10) gives "123456789 " and pad("12345678901",10) gives "1234567890".
	 */
	private String pad(String str,int spaces) {
		if(str==null)str="";
		int len = str.length();
		for(int a=len;a<spaces;a++) {
			str +=" ";
		}
		if(str.length()>spaces)str = str.substring(0,spaces);
		return(str);
    	}
    	
    	
	private void updateQuery(String query ) {
		try {
			dlink.executeUpdate(query,false);
		}
		catch(Exception e) {
			displayError("Error: "+e);
			e.printStackTrace();
		}
	}

	
	public void actionPerformed(ActionEvent e) {
		// The whole import runs inside this handler, so the window does not respond until
		// startProcess finishes and disposes it.
		if(e.getSource()==okButton) {
			startProcess();
		}
		
		if(e.getSource()==cancelButton) {
			dispose();
		}
	}
	
	String schnumber = null;
	String schname = null;
	miscButton okButton = new miscButton("Ok");
	miscButton cancelButton = new miscButton("Cancel");
	JCheckBox crlfY = new JCheckBox("Yes");
	JCheckBox crlfN = new JCheckBox("No");
	JCheckBox clearY = new JCheckBox("Yes");
	JCheckBox clearN = new JCheckBox("No");
	JCheckBox reportY = new JCheckBox("Yes");
	JCheckBox reportN = new JCheckBox("No");
	JComboBox yearB = new JComboBox();
	JComboBox schoolB = new JComboBox();
	JComboBox districtB = new JComboBox();
	JProgressBar jpb = new JProgressBar();
	GetCurrYear gcy = new GetCurrYear();
	/**
	 * Current school year from GetCurrYear; used to filter sponsor queries and to build the year
	 * list.
	 */
	String schoolYear = null;
	Master master = null;
	Connection con = null;
	DataLink dlink = null;
	/**
	 * Result of the most recent runQuery, shared by all the lookup methods.
	 */
	ResultSet rs;
	/**
	 * Flat list of unmatched records stored as last name, first name, id triples.
	 */
	Vector dataV = new Vector();

}
