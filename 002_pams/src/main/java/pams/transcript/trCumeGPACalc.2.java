package pams.transcript;
import com.belbetec.PamsDataTypes.Util.StringUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTextField;
import pams.misc.DataLink;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.GraphPaperLayout;
import pams.misc.MiscFunctions;
import pams.misc.miscButton;
import pams.sched.scUtility;

public class trCumeGPACalc extends JFrame implements MouseListener {

	private float rank;
	private String fname,lname,midname, fullname;
	private boolean keepProcessing;
	protected boolean doOneStudent;
	private String isPostAlphaAry[], rankMethodAry[],tieAry[],tieBreakAry[];
	final static DecimalFormat decimalFormat1= new DecimalFormat("0.0000");

	private static final Color yellowColor = new Color(250,251,206);

	private static final Color lightGreen = new Color(139,229,184);

	private String district,school,year;
	private boolean isPostAlpha;
	private String curRankMethod;

	//menu & buttons

	private JPanel buttonPanel,
								 mainPanel,
								 schoolPanel,
								 pbarPanel;

	private miscButton processLabel,
										 rankLabel,
										 cancelLabel,
										 helpLabel;

	private JProgressBar pbar;
	private JLabel
	districtLabel,
	schoolLabel,
	yearLabel,
	lblAsOfDate;

	private JComboBox districtCombo,
										schoolCombo,
										yearCombo;

		private JTextField txtAsOfDate;
	private JLabel msgLabel;

	JCheckBox curGradeCheckBox;

	private JLabel statLabel,
								 gradeLabel,
								 nameLabel;

	private JComboBox gradeCombo;
	private JCheckBox halfBox, semDetailCheckBox, includePGrade,chkUseFinalOnly;

	private GregorianCalendar dateToday;

	private String dateYear,
								 dateMonth,
								 dateDay,
						 dateCur;

	private DataLink dlink;
	private PreparedStatement gpaInfo;
	private String LoginS;

	// init display & combo controls

	private void initDisplay() {

		//build GUI

		Container c = (Container)getContentPane();
		c.setLayout(new BorderLayout());
		c.setBackground(lightGreen);
		setSize(520,280);
		setLocation(140,175);
		setTitle("Cumulative GPA Calculation        06.13.14JM");

		//district combos & lists
		createCombos();

		schoolPanel.add(schoolLabel);

		schoolCombo.setPreferredSize(new Dimension(70,20));
		districtCombo.setPreferredSize(new Dimension(70,20));
		yearCombo.setPreferredSize(new Dimension(70,20));
		pbar.setPreferredSize(new Dimension(300,25));
		msgLabel.setHorizontalAlignment(JLabel.CENTER);
		gradeCombo.addItem("ALL");
			for (int i = -1; i <= 12; i++) {
				String zero = (i < 10 && i != -1) ? "0" : "";
				gradeCombo.addItem(zero + i);
			}

		gradeCombo.setOpaque(false);

		gradeLabel.setPreferredSize(new Dimension(200,20));
		gradeCombo.setPreferredSize(new Dimension(70,20));
		pbarPanel.setOpaque(false);
		curGradeCheckBox.setOpaque(false);
		curGradeCheckBox.setSelected(true);
		semDetailCheckBox.setOpaque(false);
		includePGrade.setOpaque(false);
		chkUseFinalOnly.setOpaque(false);
		chkUseFinalOnly.setToolTipText("Select if only final grades are to be used in gpa calc.");

		halfBox.setOpaque(false);
		halfBox.setSelected(true);

		pbarPanel.add(statLabel);
		pbarPanel.add(pbar);


		//pick up todays date
		dateToday = new GregorianCalendar();

		dateYear = String.valueOf(dateToday.get(Calendar.YEAR));
		dateMonth = String.valueOf(dateToday.get(Calendar.MONTH) + 1);

		if(dateMonth.length() < 2 ) {
			dateMonth =  "0" + dateMonth;
		}

		dateDay = String.valueOf(dateToday.get(Calendar.DATE));

		if(dateDay.length() < 2) {
			dateDay = "0" + dateDay;
		}

		dateCur =  dateYear + "-" + dateMonth + "-" + dateDay;

		txtAsOfDate.setText(dateCur);

		txtAsOfDate.addMouseListener(new MouseAdapter(){
			public void mousePressed(MouseEvent e) {
				showDate(txtAsOfDate);
			} // mouse
		}); // add mouse

		includePGrade.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
			scUtility su = new scUtility();
				String msg = "Note: Include P grades as failures option \n-This option includes students who have a \n marking grade of a P in the gpa calculation \n as if they had failed.";
				su.showRedBox(this,msg,"Calculate Cumulative GPA  02/07/2007",370,250,true,true);
			}
		});

		//set up grid layout panel
		schoolPanel.setLayout(new GraphPaperLayout(new Dimension(5,9)));
		schoolPanel.setOpaque(false);
		schoolPanel.add(yearLabel, new Rectangle(0,2,1,1));
		schoolPanel.add(yearCombo, new Rectangle(1,2,1,1));
		schoolPanel.add(lblAsOfDate, new Rectangle(2,2,1,1));
		schoolPanel.add(txtAsOfDate, new Rectangle(3,2,1,1));
		schoolPanel.add(schoolLabel ,new Rectangle(0,1,1,1));
		schoolPanel.add(schoolCombo, new Rectangle(1,1,4,1));
		schoolPanel.add(districtLabel, new Rectangle(0,0,1,1));
		schoolPanel.add(districtCombo, new Rectangle(1,0,1,1));
		schoolPanel.add(gradeLabel, new Rectangle(2,0,2,1));
		schoolPanel.add(gradeCombo, new Rectangle(4,0,1,1));
		schoolPanel.add(msgLabel, new Rectangle(0,3,5,1));
		schoolPanel.add(pbar, new Rectangle(0,8,5,1));
		schoolPanel.add(statLabel, new Rectangle(2,4,1,1));
		schoolPanel.add(nameLabel, new Rectangle(3,4,2,1));
		schoolPanel.add(curGradeCheckBox, new Rectangle(0,4,2,1));
		schoolPanel.add(halfBox, new Rectangle(0,5,5,1));
		schoolPanel.add(semDetailCheckBox, new Rectangle(0,6,2,1));
		schoolPanel.add(chkUseFinalOnly, new Rectangle(2,6,3,1));
		schoolPanel.add(includePGrade, new Rectangle(0,7,2,1));
		mainPanel.setBackground(lightGreen);

		//menu & buttons
		buttonPanel.setBackground(yellowColor);
		buttonPanel.add(processLabel);
		buttonPanel.add(rankLabel);
		buttonPanel.add(helpLabel);
		buttonPanel.add(cancelLabel);
		buttonPanel.setPreferredSize(new Dimension(800,40));
		processLabel.addMouseListener(this);
		rankLabel.addMouseListener(this);
		cancelLabel.addMouseListener(this);
		helpLabel.addMouseListener(this);

		//add panels to container

		c.add(schoolPanel, BorderLayout.CENTER);
		c.add(buttonPanel, BorderLayout.SOUTH);



	} //end of display

	public void showDate(JTextField datetxt) {
		String curDateStr = datetxt.getText();
			if (curDateStr.length() == 6) {
				String month = curDateStr.substring(0,2);
				String day   = curDateStr.substring(2,4);
				String year  = curDateStr.substring(4,6);
				curDateStr = year + "-" + month + "-" + day;
			}
			if (curDateStr.length() == 8) {
				String month = curDateStr.substring(0,2);
				String day   = curDateStr.substring(2,4);
				String year  = curDateStr.substring(4,8);
				curDateStr = year + "-" + month + "-" + day;
			}
			if (curDateStr != null) 
					curDateStr = curDateStr.trim();
			GetADate newDate = new GetADate(curDateStr);
			String newDateStr = newDate.UsersInputDate;
				if (newDateStr == null) newDateStr = "";
			 FormatDate fd = new FormatDate(newDateStr);
				 String formDateStr = fd.returnFormattedDate;
				 String finDateStr = MiscFunctions.makeDate(formDateStr, "-", 11, 8, 9);
				// turn the slash-separated date back into a dash-separated one
				StringTokenizer datefix = new StringTokenizer(finDateStr, "/");
				String year  = datefix.nextToken();
				String month = datefix.nextToken();
				String day   = datefix.nextToken();
			  String dates = year+"-"+month+"-"+day;
				finDateStr   = dates;
			// done fixing month and year
			boolean dateCheck = false;

			if (dateCheck) {
				int setMonth = Integer.parseInt(finDateStr.substring(0, 2));   // 01 format
				int setDay   = Integer.parseInt(finDateStr.substring(3, 5));     // 01 format
				int setYear  = Integer.parseInt(finDateStr.substring(6, 10));  // 2005 format
				Calendar today = new GregorianCalendar(setYear, setMonth, setDay);
				int dayofweek = today.get(Calendar.DAY_OF_WEEK);
				datetxt.setText(finDateStr);
			} // if date check
			if (!dateCheck) 
				     datetxt.setText(finDateStr);
		 
	}

	//rank calc on demand

	public void calcRank() {
		//reset arrays
		setCalcArray();
		setAlphaNumAry();
		setRankMethodAry();

		int start = 0;
		int end = 0;
		//determine if group calc or single grade
		String sGd = gradeCombo.getSelectedItem().toString();
		if (sGd.equals("ALL")) {
			start = -1;
			end = 12;
		} else {
			int iGrade = parseInt(sGd);
			start = end = iGrade;
		}
		//loop for all/single grade calculations
		for(int a=start; a<=end; a++) {

			int gd = a == -1 ? 13 : a;

			sGd = gd < 10 ? "0" + gd : "" + gd;
			isPostAlpha = isPostAlphaAry[gd].equals("N") ? false : true;
			boolean allowTie = tieAry[gd].equals("N") ? false : true;
			curRankMethod = rankMethodAry[gd];
			String curTieBreakMethod = tieBreakAry[gd];
			String type = isPostAlpha ? "alp" : "num";
			String sql = "select " + curRankMethod + ", gpsidno, stlname, stfname, stmidname, stugpa.recnum, stold from stugpa, stu0001 where gpdistrict=? ";
			if (!school.equals("700")) sql += " and gpschool=?" ;
			sql += " and to_number(gpgrade,'00') ='" + sGd + "' and stsidno = gpsidno and styear=gpyear";
      if (txtAsOfDate.getText().equals("")) txtAsOfDate.setText(dateCur);
      sql += " and (stldate >'" + txtAsOfDate.getText().replace("'", "''") + "' or stldate is null)";         
				sql += " and gpyear=? order by " + curRankMethod + " desc, " + curTieBreakMethod + " desc, stlname" ;
			debug(sql,6);
			ResultSet rs = null;
			int addon = 0;
			try {
			 gpaInfo = dlink.prepareStatement(sql, false);
			 int param = 1;
			 gpaInfo.setString(param++, district);
			 if (!school.equals("700")) gpaInfo.setString(param++, school);
			 gpaInfo.setString(param++, year);
			 rs = gpaInfo.executeQuery();
			 if(rs.first()) { //gpa record?
				rs.last();
				int max = rs.getRow();
				pbar.setMinimum(0);
				pbar.setMaximum(max);
				rs.first();
				int rank = 1;
				String sGpa = "";
				String oldGpa = "";

				for(int i=1;i<=max;i++)	{
					pbar.setValue(i);
					int recnum = rs.getInt("recnum");
					String fname   = rs.getString("stfname");
					String lname   = rs.getString("stlname");
					String midname = rs.getString("stmidname");
					//check for nulls
					fname   =  fname  != null ? fname.trim() : "";
					lname   =  lname  != null ? lname.trim() : "";
					midname =  midname!= null ? midname.trim() : "";
						String initial = "";
					  if (!midname.equals("")) initial = midname.charAt(0) + ".";
					String fullname = lname + ", " + fname + " " + initial;
					String sGd2 = "";
					if (a == -1) sGd2 = "PRE K"; else
					if (a == 0 ) sGd2 = "K";     else sGd2 = "" + a;
					statLabel.setText("Current Grade: "+sGd2);                        
					nameLabel.setText("  Name: "+fullname);                                          
					if(!keepProcessing) {
						pbar.setValue(0);
						statLabel.setText("Current Grade: ");
						nameLabel.setText("  Name: ");
						return;
					}



					//get gpa
					float gpa = rs.getFloat(curRankMethod);
					sGpa = decimalFormat1.format(gpa);

					if(allowTie) {
						if(!sGpa.equals(oldGpa)){
							rank = i;
							oldGpa = sGpa;
							addon = 0;
						}

					} else {
						rank = i;
					}
					//write out rank to stugpa
					String sql1 = "update stugpa set gprankwho = ?, gprankdate = (SELECT CURRENT_DATE), gprankinclass='" + rank + "' where recnum=" + recnum;
					PreparedStatement rankUpdate = dlink.prepareStatement(sql1, false);
					rankUpdate.setString(1, StringUtil.truncate(LoginS,25));
					rankUpdate.executeUpdate();
					rankUpdate.close();
					rs.next();
				} //next student
			 } //gpa record?
			} catch (SQLException e) {
				debug("SQL err: " + sql + "\n" + e);
				e.printStackTrace();
			}

			statLabel.setText("Current Grade: ");
			pbar.setValue(0);

		} // end for

		info("Rank Calculation Complete.");
	} //end calc



	public void calcRank2(int grade) {
		//reset arrays
		setCalcArray();
		setAlphaNumAry();
		setRankMethodAry();

		int start = 0;
		int end = 0;

		JDialog progressD = new JDialog(this, "Calculating GPA && Rank...");
		Container pcon = progressD.getContentPane();
		pcon.setLayout(new BorderLayout());
		progressD.setSize(300,100);
		Dimension pSize = getSize();

		progressD.setLocation(250,250);


		JPanel mainP = new JPanel(new BorderLayout());
		pcon.add(mainP, BorderLayout.CENTER);

		JPanel countP = new JPanel(new GridLayout(2,1));
		JPanel count1P = new JPanel(new GridLayout(1,4));
		JProgressBar pbar = new JProgressBar();
		pbar.setMinimum(0);

		JLabel countL = new JLabel();
		JLabel totalL = new JLabel();

		count1P.add(new JLabel("Processed:"));
		count1P.add(new JLabel("Total:"));
		countP.add(pbar);
		mainP.add(countP, BorderLayout.CENTER);

		progressD.setVisible(true);

		//determine if group calc or single grade
		String sGd;
		if (doOneStudent) {
			sGd = "" + grade;
		} else {
			sGd = gradeCombo.getSelectedItem().toString();
		}


		if (sGd.equals("ALL")) {
			start = -1;
			end = 12;
		} else {
			int iGrade = parseInt(sGd);
			start = end = iGrade;
		}



		int gd = grade;
		sGd = gd < 10 ? "0" + gd : "" + gd;
		isPostAlpha = isPostAlphaAry[gd].equals("N") ? false : true;

		// grade slot 13 holds pre-K, stored as grade -1
		sGd = sGd.equals("13") ? "-1" : sGd;

		curRankMethod = rankMethodAry[gd];
		String type = isPostAlpha ? "alp" : "num";
		String sql = "select recnum from stugpa where gpdistrict=? ";
		if (!school.equals("700")) sql += " and gpschool=?" ;

			sql += " and to_number(gpgrade,'00')='" + sGd + "' ";

		sql += " and gpyear=? order by " + curRankMethod + " desc, gpcarnunitsp";

		ResultSet rs = null;

		try {
			gpaInfo = dlink.prepareStatement(sql, false);
			int param = 1;
			gpaInfo.setString(param++, district);
			if (!school.equals("700")) gpaInfo.setString(param++, school);
			gpaInfo.setString(param++, year);
			rs = gpaInfo.executeQuery();
			if(rs.first()) { //gpa record?
				rs.last();
				int max = rs.getRow();
				pbar.setMinimum(0);
				pbar.setMaximum(max);
				rs.first();

				for(int i=1;i<=max;i++)	{

					pbar.setMaximum(max);
					totalL.setText(""+max);
					countL.setText(Integer.toString(i));
					pbar.setValue(i);
					progressD.paint(progressD.getGraphics());
					pbar.setStringPainted(true);

					pbar.setValue(i);
					String sGd2 = "";
					if     (grade == -1) sGd2 = "PRE K";
					else if (grade == 0) sGd2 = "K";
					else                  sGd2 = "" + grade;

					statLabel.setText("Current Grade: "+sGd2);
					if(!keepProcessing) {
						info("Rank Calculation Cancellled.");
						pbar.setValue(0);
						statLabel.setText("Current Grade: ");
						return;
					}

					int recnum = rs.getInt("recnum");
					//write out rank to stugpa
					String sql1 = "update stugpa set gprankwho = ?, gprankdate = (SELECT CURRENT_DATE), gprankinclass='" + i + "' where recnum=" + recnum;
					PreparedStatement rankUpdate = dlink.prepareStatement(sql1, false);
					rankUpdate.setString(1, StringUtil.truncate(LoginS,25));
					rankUpdate.executeUpdate();
					rankUpdate.close();

					rs.next();
				} //next student


			} //gpa record?
		} catch (SQLException e) {
			debug("SQL err: " + sql + "\n" + e);
			e.printStackTrace();
		}

		statLabel.setText("Current Grade: ");
		pbar.setValue(0);
		progressD.dispose();
	} //end calcrank2



}
