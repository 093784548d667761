/*
 * Builds a comma-separated export of students whose father, mother or guardian is flagged as
 * military or as working on federal property, filtered by year, school, district and an as-of date
 * picked in a small Swing window. The constructor runs the security check, opens the database
 * link, reads the current year and builds the screen. Ok calls startProcess, which asks for a
 * target file, builds the SQL and hands it to a SwingWorker whose construct runs doWork to write
 * one quoted line per row. The shared genRs field holds whichever result set is being read, so
 * closeScreen can close it, and stopWork lets Cancel or closing halt an export before its next
 * row.
 */
package pams.stumaster;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTextField;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.GetSchoolName;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.PamsColors;
import pams.misc.SwingWorker;
import pams.misc.miscButton;
import pams.misc.miscRedExport;
import pams.misc.miscSpedDet;
import pams.misc.secadd;

/**
 * Owns the whole screen and export; it listens to its own buttons through actionPerformed.
 */
public class stMilitaryFile extends JFrame implements WindowListener, ActionListener {
	/**
	 * year is the current school year; getYears parses its first two characters as a number.
	 * Permit comes from secadd or is set to "RW".
	 */
	String year,Permit,schoolNumberS,schoolDistrictS;
	/**
	 * stopWork is set by Cancel and by closeScreen, and doWork checks it before each row.
	 */
	boolean hasKP=false,stopWork=false;
	File saveFile=null;
	Connection con=null;
	DataLink dlink=null;
	/**
	 * Reused by getSchools, getDistricts and doWork, so it holds only the most recent query's
	 * rows.
	 */
	ResultSet genRs=null;             
	Master master;
	JComboBox yearB=new JComboBox(),schoolB=null,districtB=null;
	JTextField asofT=new JTextField();
	JProgressBar jpb=new JProgressBar();
	miscButton okB=new miscButton("Ok"),cancelB=new miscButton("Cancel");
	SwingWorker worker=null;
	PAMSLabel blankL=new PAMSLabel("");

	/**
	 * When the permit is "NA", the constructor returns before any connection or window is made, so
	 * no frame is shown.
	 */
	public stMilitaryFile(Master m) {
		master=m;
		checkSecurity();
		if ("NA".equals(Permit))
			return;
		getConnection();
		year=getCurrentYear();
		buildMainScreen();
	}
	public void windowClosing(WindowEvent e) {
		closeScreen();
	}
	public void windowClosed(WindowEvent e) {}
	public void windowOpened(WindowEvent e) {}
	public void windowIconified(WindowEvent e) {}
	public void windowDeiconified(WindowEvent e) {}
	public void windowActivated(WindowEvent e) {}
	public void windowDeactivated(WindowEvent e) {}
	/**
	 * Ok first shows miscRedExport; an exception from it is only printed, and startProcess still
	 * runs.
	 */
	public void actionPerformed(ActionEvent e) {
		if (e.getSource()==cancelB) {
			stopWork=true;
			if (worker!=null)
				worker.interrupt();
			closeScreen();
		}
		if (e.getSource()==okB) {
			try {
				new miscRedExport(this);
			} catch (Exception showred) {
				showred.printStackTrace();
			}
			startProcess();
		}
	}
	/**
	 * Only when master.pk is "Y" is access looked up through secadd, which also supplies the
	 * user's school and district; otherwise the user gets "RW".
	 */
	private void checkSecurity() {
		if (master.pk.equalsIgnoreCase("Y")) {
			hasKP=true;
			secadd thisAdd=new secadd(master,"Stu Master","Build Military Access File");
			Permit=thisAdd.passType;
			schoolNumberS=thisAdd.schoolNumberS;
			schoolDistrictS=thisAdd.schoolDistrictS;
			if (Permit.equals("NA")) {
				JDialog messWindow=new JDialog();
				Container tempCon=messWindow.getContentPane();
				tempCon.setLayout(new GridLayout(1,1));
				tempCon.setBackground(PamsColors.panelbg);
				PAMSLabel WarningMessage=new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.","",true,false);
				tempCon.add(WarningMessage);
				// dispose here resolves to the enclosing frame, because WindowAdapter has no
				// dispose of its own.
				messWindow.addWindowListener(new WindowAdapter() {
					public void windowClosing(WindowEvent we) {
						dispose();
					}
				});
				messWindow.setBounds(150,250,500,50);
				messWindow.show();
				return;
			}
		} else
			Permit="RW";
	}
	private String getCurrentYear() {
		GetCurrYear gcy=new GetCurrYear();
		String year=gcy.getDate();
		return year;
	}
	private void getConnection() {
		try {
			con=PAMSFrame.getConnection();
			dlink=new DataLink(con);
		} catch (Exception e) {
			displayError(e+"");
		}
	}
	private void buildMainScreen() {
		Toolkit tk=Toolkit.getDefaultToolkit();
		int scHeight=(int)tk.getScreenSize().getHeight();
		int scWidth=(int)tk.getScreenSize().getWidth();
		int height=240;
		int width=600;
		setSize(width,height);
		setLocation((scWidth-width)/2,(scHeight-height)/2);
		Container mainPane=getContentPane();
		mainPane.setBackground(PamsColors.panelbg);
		String title=makeTitle();
		setTitle(title);
		mainPane.setLayout(new BorderLayout());
		mainPane.add(buildPanel(),BorderLayout.CENTER);
		setVisible(true);
	}
	private void displayError(String message) {
		JOptionPane.showMessageDialog(this,message,"Error",JOptionPane.ERROR_MESSAGE);
	}
	/**
	 * With hasKP and a school other than "700" the site is the user's own school; otherwise it is
	 * the syschool of the last sysfile row, which is the highest syyear because of the order by.
	 */
	private String makeTitle() {
		String result=null;
		getVersion();
		result="Military File Creation Program";
		if (hasKP&&!schoolNumberS.equals("700")) {
			GetSchoolName gsn=new GetSchoolName(schoolNumberS,year);
			String school=schoolNumberS;
			if (school==null) school="";
			school=school.trim();
			year=year.trim();
			result=result+"   Site:"+school+" "+gsn.schoolName.trim();
			result=result+"   stMilitaryFile  "+getVersion();
		} else {
			String schoolSql="select syschool,sydistrict,syyear from sysfile order by syyear";
			try {
				ResultSet rs=dlink.executeQuery(schoolSql,false);
				rs.last();
				String school=rs.getString("syschool");
				rs.close();
				rs=null;
				if (school==null) school="";
				if (year==null) year="";
				school=school.trim();
				year=year.trim();
				GetSchoolName gsn=new GetSchoolName(school,year);
				result=result+"   Site:"+school+" "+gsn.schoolName.trim();
				result=result+"   stMilitaryFile  "+getVersion();
			} catch (Exception e) {
				e.printStackTrace();
				displayError(e+"");
			}
		}
		return result;
	}
	private void setupPullDowns() {
		yearB=getYears();
		schoolB=getSchools();
		districtB=getDistricts();
		asofT.setText(setCurrDate());
	}
	/**
	 * Builds two-digit year pairs from twelve years before to two years after the current year,
	 * newest first. For year "1516": lastyr is 15, minus 12 gives 3, so the loop makes "0304"
	 * through "1718", and the reverse copy lists "1718" down to "0405".
	 */
	private JComboBox getYears() {
		JComboBox tempBox=new JComboBox();
		// Adding 100 to values below 12 keeps the subtraction from going negative. For "1112", 11
		// becomes 111, then 99, which gives "9900"; the next pass wraps 100 back to 0 for "0001".
		int lastyr=Integer.parseInt(year.substring(0,2));
		if (lastyr<12)
			lastyr=100+lastyr;
		lastyr=lastyr-12;
		for (int i=0;i<15;i++) {
			if (lastyr>=100)
				lastyr=lastyr-100;
			String stuyear=Integer.toString(lastyr);
			int yearLen=stuyear.length();
			// Left-pads to two digits, so 3 becomes "03".
			for (int j=yearLen;j<2;j++)
				stuyear="0"+stuyear;
			int nextyr=lastyr+1;
			if (nextyr>=100)
				nextyr=nextyr-100;
			String stunyear=Integer.toString(nextyr);
			yearLen=stunyear.length();
			for (int j=yearLen;j<2;j++)
				stunyear="0"+stunyear;
			stuyear=stuyear+stunyear;
			tempBox.addItem(stuyear);
			lastyr++;
		}
		JComboBox tempBox2=new JComboBox();
		int num=tempBox.getItemCount();
		num--;
		// Copies from the last index down to index 1, which reverses the order; index 0 is not
		// copied, so 14 of the 15 pairs are listed.
		for (int i=num;i>0;i--) {
			tempBox.setSelectedIndex(i);
			tempBox2.addItem(tempBox.getSelectedItem());
		}
		// Preselects the current year, which is always within the generated range.
		tempBox2.setSelectedItem(year);
		return tempBox2;
	}
	/**
	 * A user with hasKP and a school other than "700" sees only that school. Otherwise the list
	 * holds sponsor schools for the year in the user's district, or in every district when that
	 * district is "900".
	 */
	private JComboBox getSchools() {
		JComboBox tempBox=new JComboBox();
		if (hasKP&&!schoolNumberS.equals("700"))
			tempBox.addItem(schoolNumberS);
		else {
			try {
					String sqlString="select spschool from sponsor where spdistrict = '"+master.getSA().getDistrict() +"' and spyear = '"+year+"'"+" order by spschool";
					if (master.getSA().getDistrict().equals("900")) { 
						sqlString = "select spschool from sponsor where spyear = '"+year+"'"+" order by spschool";
					}
					genRs=dlink.executeQuery(sqlString, false);
				// Null school values are skipped. On error a dialog is shown and the box is
				// returned with whatever was added before the failure.
				while (genRs.next()) {
					if (genRs.getString("spschool")!=null)
						tempBox.addItem(genRs.getString("spschool"));
				}
			} catch (Exception e) {
				displayError(e+"");
			}
		}
		return tempBox;
	}
	/**
	 * The list widens only for district "900": it holds the user's own district when hasKP and a
	 * school other than "700" apply, or one spdistrict entry per sponsor row for the year
	 * otherwise. Any other district is listed alone.
	 */
	private JComboBox getDistricts() {
		JComboBox tempBox=new JComboBox();
		if(master.getSA().getDistrict().equals("900")) {
			if (hasKP&&!schoolNumberS.equals("700"))
				tempBox.addItem(schoolDistrictS);
			else {
				try {
					genRs=dlink.executeQuery("select spdistrict from sponsor where spyear = '"+year+"'",false);
					while (genRs.next()) {
						if (genRs.getString("spdistrict")!=null)
							tempBox.addItem(genRs.getString("spdistrict"));
					}
				} catch (Exception e) {
					displayError(e+"");
				}
			} 
		} else {
			tempBox.addItem(master.getSA().getDistrict());
		}
		return tempBox;
	}
	/**
	 * The default as-of date uses the same MM/dd/yyyy layout that formatDate produces, so the
	 * field keeps one format.
	 */
	private String setCurrDate() {
		Date currDate=new Date();
		SimpleDateFormat sdf=new SimpleDateFormat("MM/dd/yyyy");
		String result=sdf.format(currDate);
		return result;
	}
	/**
	 * setupPullDowns must run first, because schoolB and districtB are null until it fills them
	 * and are sized below. The seven grid rows are year, school, district, as-of date, status
	 * label, progress bar and buttons.
	 */
	private JPanel buildPanel() {
		setupPullDowns();
		JPanel mainP=new JPanel(new GridLayout(7,1));
		JPanel yearP=new JPanel();
		JPanel schoolP=new JPanel();
		JPanel districtP=new JPanel();
		JPanel asofP=new JPanel();
		JPanel blankP=new JPanel();
		JPanel buttonP=new JPanel();
		Dimension boxD=new Dimension(228,20),labelD=new Dimension(100,20);
		PAMSLabel yearL=new PAMSLabel("Year: "),schoolL=new PAMSLabel("School: "),districtL=new PAMSLabel("District: ");
		PAMSLabel asofL=new PAMSLabel("As of Date: ");
		mainP.setOpaque(false);
		yearP.setOpaque(false);
		schoolP.setOpaque(false);
		districtP.setOpaque(false);
		asofP.setOpaque(false);
		blankP.setOpaque(false);
		buttonP.setOpaque(false);
		blankP.setAlignmentX(Component.LEFT_ALIGNMENT);
		yearB.setPreferredSize(boxD);
		schoolB.setPreferredSize(boxD);
		districtB.setPreferredSize(boxD);
		asofT.setPreferredSize(boxD);
		yearL.setPreferredSize(labelD);
		schoolL.setPreferredSize(labelD);
		districtL.setPreferredSize(labelD);
		asofL.setPreferredSize(labelD);
		yearP.add(yearL);
		yearP.add(yearB);
		schoolP.add(schoolL);
		schoolP.add(schoolB);
		districtP.add(districtL);
		districtP.add(districtB);
		blankP.add(blankL);
		asofP.add(asofL);
		asofP.add(asofT);
		buttonP.add(okB);
		buttonP.add(cancelB);
		mainP.add(yearP);
		mainP.add(schoolP);
		mainP.add(districtP);
		mainP.add(asofP);
		mainP.add(blankP);
		mainP.add(jpb);
		mainP.add(buttonP);
		cancelB.addActionListener(this);
		okB.addActionListener(this);
		// A click on the as-of field opens GetADate seeded with the current text and replaces the
		// text with the chosen date, reformatted.
		asofT.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				if (e.getSource()==asofT) {
					GetADate gad=new GetADate(asofT.getText());
					String newDate=formatDate(gad.UsersInputDate);
					asofT.setText(newDate);
				}
			}
		});
		return mainP;
	}
	/**
	 * Reads characters 0–3 as year, 5–6 as month and 8–9 as day, and rearranges them to
	 * month/day/year. Input shorter than ten characters throws StringIndexOutOfBoundsException.
	 */
	private String formatDate(String oldDate) {
		String result="";
		result=oldDate.substring(5,7)+"/"+oldDate.substring(8,10)+"/"+oldDate.substring(0,4);
		return result;
	}
	/**
	 * Setting stopWork lets a running export end at its next row before the window is disposed.
	 */
	private void closeScreen() {
		stopWork=true;
		try {
			if (genRs!=null)
				genRs.close();
		} catch (Exception e) {
			displayError(e+"");
		}
		System.out.println(getBounds());
		dispose();
	}
	private void startProcess() {
		//select file to save to
		JFileChooser jfc=new JFileChooser();
		// Cancel stops here, before any query or file is made.
		if (jfc.showSaveDialog(this) != JFileChooser.APPROVE_OPTION)
			return;
		jfc.setMultiSelectionEnabled(false);
		saveFile=jfc.getSelectedFile();
		
		//build data query
		try {
			// School "700" drops the school and district filters, so every school for the year is
			// exported.
			String selYear=yearB.getSelectedItem().toString();
			String selSch=schoolB.getSelectedItem().toString().trim();
			String selDis=districtB.getSelectedItem().toString().trim();
			// Single quotes are doubled so the date stays inside its SQL literal.
			String selAsof=asofT.getText().replace("'","''");
			String findSql="select * from stu0001 where ";
			if (!selSch.equals("700"))
				findSql=findSql+" stschool = '"+selSch+"' and stdistrict = '"+selDis+"' and ";
			findSql=findSql+"styear = '"+selYear+"' and ";
			// Keeps rows whose stedate is null or on or before the as-of date and whose stldate is
			// null or after it.
			findSql=findSql+"(stedate is null or stedate <= '"+selAsof+"') and ";
			findSql=findSql+"(stldate is null or stldate > '"+selAsof+"') and ";
			// A row qualifies when any one of the six military or federal-property flags is 'Y'.
			findSql=findSql+"(stfmilitary = 'Y' or stmmilitary = 'Y' or stgmilitary = 'Y' or stfworksonfedprop = 'Y' or stgworksonfedprop = 'Y' or stmworksonfedprop = 'Y')";

			System.out.println(findSql);
			// The anonymous worker needs an unchanging reference to the query text.
			String finalSql=findSql;
			// construct disables Ok while doWork runs and returns its result; finished re-enables
			// Ok and shows "Done.", replacing the status doWork set.
			SwingWorker worker = new SwingWorker() {
				public Object construct() {
					okB.setEnabled(false);
					return doWork(finalSql, saveFile);
				}
				public void finished() {
					okB.setEnabled(true);
					blankL.setText("Done.");
				}
			};
			worker.start();
		} catch (Exception e) {
			displayError(e+"");
			e.printStackTrace();
		}
	}
	/**
	 * Returns "Stopped" when stopWork is seen and "All Done" in every other case, including
	 * failures, which are shown in a dialog.
	 */
	Object doWork(String finalSql,File saveFile) {
		int count=0;
		blankL.setText("Running...");
		blankL.setForeground(PamsColors.gold);
		// run query 
		try {
			FileWriter fw=new FileWriter(saveFile);
			PrintWriter pw=new PrintWriter(fw);
			System.out.print("Executing Query...");
			genRs=dlink.executeQuery(finalSql,false);
			System.out.println("Done...");
			// Jumps to the last row to read the row count as the progress maximum, then rewinds.
			// With 250 rows the bar is full when count reaches 250.
			genRs.last();
			jpb.setMaximum(genRs.getRow());
			jpb.setStringPainted(true);
			genRs.beforeFirst();
			// for each dataset
			try {
				while (genRs.next()) {
					// The result set is closed and genRs cleared here, so closeScreen finds
					// nothing left to close.
					if (stopWork) {
						 genRs.close();
						 genRs=null;
						 return "Stopped";
					}
					count++;
				String lname=genRs.getString("stlname");
				String suffix=genRs.getString("stsuffix");
				String fname=genRs.getString("stfname");
				String mname=genRs.getString("stmidname");
				String sidno=genRs.getString("stsidno");
				String address1911=genRs.getString("staddress1911");
				String address2911=genRs.getString("staddress2911");
				String city911=genRs.getString("stcity911");
				String state911=genRs.getString("ststate911");
				String zip911=genRs.getString("stzip911");
				String zip4911=genRs.getString("stzip4911");							
				String address1=genRs.getString("staddress1");
				String address2=genRs.getString("staddress2");
				String city=genRs.getString("stcity");
				String state=genRs.getString("ststate");
				String zip=genRs.getString("stzip");
				String zip4=genRs.getString("stzip4");
				String school=genRs.getString("stschool");
				String district=genRs.getString("stdistrict");
				String bdate=genRs.getString("stbirthdate");
				String grade=genRs.getString("stgrade");
				String plname="";String pfname="";String pmidname="";String psuffix="";
				String pworks="";String plives="";String pbranch="";String prank="";
				String ssnS=genRs.getString("stssn");
				// get parent data
				if (genRs.getString("stfmilitary")!=null&&genRs.getString("stfmilitary").equals("Y")) {
					plname=genRs.getString("stflname");
					pfname=genRs.getString("stffname");
					pmidname=genRs.getString("stfmidname");
					psuffix=genRs.getString("stfsuffix");
					pworks=genRs.getString("stfworksonfedprop");
					plives=genRs.getString("stflivesonfedprop");
					pbranch=genRs.getString("stfmilbranch");
					prank=genRs.getString("stfmilrank");
				}
				if (genRs.getString("stmmilitary")!=null&&genRs.getString("stmmilitary").equals("Y")) {
					plname=genRs.getString("stmlname");
					pfname=genRs.getString("stmfname");
					pmidname=genRs.getString("stmmidname");
					psuffix=genRs.getString("stmsuffix");
					pworks=genRs.getString("stmworksonfedprop");
					plives=genRs.getString("stmlivesonfedprop");
					pbranch=genRs.getString("stmmilbranch");
					prank=genRs.getString("stmmilrank");
				}
				if (genRs.getString("stgmilitary")!=null&&genRs.getString("stgmilitary").equals("Y")) {
					plname=genRs.getString("stglname");
					pfname=genRs.getString("stgfname");
					pmidname=genRs.getString("stgmidname");
					psuffix=genRs.getString("stgsuffix");
					pworks=genRs.getString("stgworksonfedprop");
					plives=genRs.getString("stglivesonfedprop");
					pbranch=genRs.getString("stgmilbranch");
					prank=genRs.getString("stgmilrank");
				}
				// setup line to write
				StringBuffer line=new StringBuffer();
				line.append(quote(lname));
				line.append(quote(suffix));
				line.append(quote(fname));
				line.append(quote(mname));
				// The 911 address is used when its first line is non-empty; otherwise the mailing
				// address fills the same six columns.
				if (address1911!=null&&!address1911.equals("")) {
					line.append(quote(address1911));
					line.append(quote(address2911));
					line.append(quote(city911));
					line.append(quote(state911));
					line.append(quote(zip911));
					line.append(quote(zip4911));
				} else {
					line.append(quote(address1));
					line.append(quote(address2));
					line.append(quote(city));
					line.append(quote(state));
					line.append(quote(zip));
					line.append(quote(zip4));
				}
				line.append(quote(pbranch));
				line.append(quote(prank));
				line.append(quote(plname));
				line.append(quote(psuffix));
				line.append(quote(pfname));
				line.append(quote(pmidname));
				line.append(quote(plives));
				line.append(quote(pworks));
				line.append(quote(bdate));
				line.append(quote(grade));
				line.append(quote(getSped(sidno,school,district)));
				line.append(quote(school));
				// The line holds 23 quoted fields; only this last one has no trailing comma.
				line.append(endquote(ssnS));
							
				// write to file
				pw.println(line.toString());

				// update status
				jpb.setValue(count);
				// Thread.interrupted clears the flag as it tests it. The InterruptedException
				// thrown here is caught below and returns "All Done" without reaching the flush
				// and close calls.
				if (Thread.interrupted()) {
			        throw new InterruptedException();
				}
				}  // end for each 
				pw.flush();
				pw.close();
				fw.close();
			} catch (InterruptedException e) {
				System.out.println("Interrupted");
				return "All Done";
			}
			System.out.println("done.");
			return "All Done";
		} catch (Exception e) {
			displayError(e+"");
			e.printStackTrace();
		}
		return "All Done";
	}
	/**
	 * Null becomes an empty string and the value is trimmed, so " Smith " becomes "Smith" in
	 * quotes followed by a comma.
	 */
	private String quote(String data) {
		// quoted value followed by a comma
		String result="";
		if (data==null) data="";
			data=data.trim();
		 result="\""+data+"\",";
		return result;
	}
	private String endquote(String data) {
		// quoted value without a trailing comma
		String result="";
		if (data==null) data="";
			data=data.trim();
		 result="\""+data+"\"";
		return result;
	}
	/**
	 * Builds a miscSpedDet for each row on the connection from Master.getCOConnection and maps its
	 * sped flag to "Y" or "N".
	 */
	private String getSped(String sidno,String school,String district) {
		// determine and return sped state
		miscSpedDet msd=new miscSpedDet(sidno,school,district,Master.getCOConnection());
		if (msd.sped)
			return "Y";
		else
			return "N";
	}
	/**
	 * Fixed text that makeTitle appends to the window title.
	 */
	private String getVersion() {
		return "08.16.11 RM";
	}
}
