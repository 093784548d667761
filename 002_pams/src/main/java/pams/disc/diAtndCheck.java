/*
 * Checks one student's attendance for suspension records across a date range and lets the user fix
 * it. The constructor parses the dates, caps the end, opens the data links, then Process walks
 * each instructional day and builds one table row per attendance record, or a New row when a day
 * has none. DisplayData shows those rows in a dialog; on Ok, UpdateTable deletes or inserts
 * records for each row whose Fix? box is ticked, using the student name and default start time
 * loaded by GetInfo. MODE picks which code counts as the wanted suspension record.
 */
package pams.disc;

import PamsCoreLib.atnd.atndUtil;
import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.miscJPAMSUtils;

import com.belbetec.PamsDataTypes.Types.PamsData;
import com.belbetec.PamsDataTypes.Types.secAdd;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.GetInstructionalDay;
import pams.misc.PAMSFrame;
import pams.misc.miscTableHide;

public class diAtndCheck {
	
	public String sVersion = "01.25.12 XYZ";

	/**
	 * Values for MODE; in Process a mode other than OSS or ISS matches no code, and NewRecord
	 * writes the ISS values for any mode other than OSS.
	 */
	public static final int ISS=1;
	public static final int OSS=2;
	public static final int EXP=3;

	private String District;
	private String School;
	private String StuID;
	private Date SDate;
	private Date EDate;
	private String FName="";
	private String MidName="";
	private String LName="";
	private String Suffix="";
	/**
	 * Default check-out hour and minute for new records, replaced by GetInfo when the calendar
	 * holds a day begin time.
	 */
	private String Hour="08";
	private String Min="00";
	private Statement stmt;
	private JTable listTable;
	private int MODE=0;
	private DataLink dlink=null;
	private miscJPAMSUtils miscUtils=null;
	
	//Master passed in by the caller, used for the security info
	private Master master = null;

	//constructor taking the Master object
	public diAtndCheck(Master m, String  DistrictNo,String SchoolNo,String SIDNo, String StartDate, String EndDate, int mode){
		master = m;
		
		District=DistrictNo;
		School=SchoolNo;
		StuID=SIDNo;
		SDate=ConvertDate(StartDate);
		EDate=ConvertDate(EndDate);
		MODE = mode;
		
		//check records up to tomorrow at most
		Calendar cal = Calendar.getInstance();
		// Process caps the end again at the current moment; because each day starts at midnight
		// and the loop needs current strictly before end, today is still included, while the day a
		// parsed EDate names is excluded.
		cal.add(Calendar.DATE, 1);
		Date today = cal.getTime();
		
		if (today.before(EDate)){
			EDate = today;
		}
		
		// The links must exist before Process, which queries through dlink.
		BuildConnection();
		
		Vector data = Process();
		
		// No dialog is shown when the range holds no instructional day.
		if(!data.isEmpty()){
			DisplayData(data);
		}
	}   

	//constructor without the Master object
	public diAtndCheck(String  DistrictNo,String SchoolNo,String SIDNo, String StartDate, String EndDate, int mode){
		// Same steps as the constructor above, but master stays null.
		District=DistrictNo;
		School=SchoolNo;
		StuID=SIDNo;
		SDate=ConvertDate(StartDate);
		EDate=ConvertDate(EndDate);
		MODE = mode;
		
		//check records up to tomorrow at most
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.DATE, 1);
		Date today = cal.getTime();
		
		if (today.before(EDate)){
			EDate = today;
		}
		
		BuildConnection();
		
		Vector data = Process();
		
		if(!data.isEmpty()){
			DisplayData(data);
		}
	}

	/**
	 * Builds a four-digit school year label from SDate, with years starting in August: 03/15/2024
	 * gives 2324, and 09/01/2024 gives 2425.
	 */
	private String GetYear(){
		String RetYear = "";

		SimpleDateFormat gysdf = new SimpleDateFormat("yy");
		Calendar check = Calendar.getInstance();
		check.setTime(SDate);

		if (check.get(Calendar.MONTH) < Calendar.AUGUST){
			check.add(Calendar.YEAR, -1);
		}

		RetYear = gysdf.format(check.getTime());

		check.add(Calendar.YEAR, 1);

		RetYear = RetYear + gysdf.format(check.getTime());

		return RetYear;
	}

	private Vector Process(){
		Vector rows = new Vector(1,1);

		SimpleDateFormat dbf = new SimpleDateFormat("yyyy-MM-dd");

		Calendar current = Calendar.getInstance();
		current.setTime(SDate);

		Calendar end = Calendar.getInstance();
		end.setTime(EDate);
		
		//Set to today if the end date is past today's date.
		Calendar today = Calendar.getInstance();
		if (today.before(end)){
			end = today;
		}

		ResultSet rs = null;
		boolean HasRecords = false;

		// Each value is quoted through EscapeSql; the per-day date filter and the ORDER BY are
		// appended inside the loop.
		String QueryStr = "SELECT * FROM attendance WHERE atdistrict = '"+ EscapeSql(District) +"' ";
		QueryStr += "AND atschool = '"+ EscapeSql(School) +"' ";
		QueryStr += "AND atsidno = '"+ EscapeSql(StuID) +"' ";
		String OrderBy = "ORDER BY atrecdate, atcohr, atcomin";

		GetInstructionalDay gid = new GetInstructionalDay();

		String Year = GetYear();

		try{
			while (current.before(end)){
				// checkDay returning 0 marks an instructional day; other days produce no row at
				// all.
				if (gid.checkDay(current.getTime(), School, District, Year) == 0){ //if it is an instr day
					rs = dlink.executeQuery(QueryStr + " AND atrecdate = '"+ dbf.format(current.getTime()) +"' "+ OrderBy, false);

					if (rs != null && rs.first()){
						do {
							Vector cols = new Vector(1,1);

							String code = TrimData(rs.getString("atcocd"));
							// The first record of a day is Ok (Fix? unticked) when it already
							// carries the mode's code and Change otherwise; every later record
							// that day is Delete, so when all are fixed one record per day
							// remains.
							if ((MODE == OSS && code.equals("09")) || (MODE == ISS && code.equals("03"))) {
								if (!HasRecords){
									cols.add(new Boolean(false));
									cols.add("Ok");
									HasRecords=true;
								}
								else{
									cols.add(new Boolean(true));
									cols.add("Delete");
								}
							}
							else {
								if (!HasRecords){
									cols.add(new Boolean(true));
									cols.add("Change");
									HasRecords=true;
								}
								else{
									cols.add(new Boolean(true));
									cols.add("Delete");
								}
							}
		
		
							cols.add(FormatDate(rs.getDate("atrecdate")));
		
							//CO time
							String time = TrimData(rs.getString("atcohr"))+":"+TrimData(rs.getString("atcomin"));
		
							// When both parts are null or blank they trim to empty, leaving only
							// the colon, which is shown as an empty cell.
							if (!time.equals(":")){
								cols.add(time);
							}
							else{
								cols.add("");
							}
		
							cols.add(code +" "+ TrimData(rs.getString("atcoe")));
							cols.add(TrimData(rs.getString("atcoreason")));
		
							//CI time
							time = TrimData(rs.getString("atcihr"))+":"+TrimData(rs.getString("atcimin"));
		
							if (!time.equals(":")){
								cols.add(time);
							}
							else{
								cols.add("");
							}
		
							cols.add(TrimData(rs.getString("atcicd")) +" "+ TrimData(rs.getString("atcie")));
							cols.add(TrimData(rs.getString("atcireason")));
							// Column 9, which UpdateTable reads back to delete the record.
							cols.add(TrimData(rs.getString("recnum")));
		
							rows.add(cols);
						} while (rs.next());
					}
					else {
						// A day without records gets a ticked New row padded to ten values like a
						// record row, so column positions still match the headers.
						Vector cols = new Vector(1,1);

						cols.add(new Boolean(true));
						cols.add("New");
						cols.add(FormatDate(current.getTime()));
						cols.add("");
						cols.add("");
						cols.add("");
						cols.add("");
						cols.add("");
						cols.add("");
						cols.add("");
						//there is no recnum
						rows.add(cols);
					}
				}
				// Reset per day, so the Ok or Change choice applies to the first record of each
				// day.
				HasRecords=false;
				current.add(Calendar.DATE, 1);
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}

		return rows;
	}

	private void DisplayData(final Vector rows){
		//for table
		Color white = new Color(255,255,255);
		Color lightGreen = new Color(204,255,204);
		Color lightBlue = new Color(204,255,255);
		Color lightRed = new Color(255,204,204);
		// These arrays are indexed by column position and must have at least as many entries as
		// headers, since the loop below reads each at index j.
		Color bgcolor[] = {white, lightRed, white, lightBlue, lightBlue, lightBlue, lightGreen, lightGreen, lightGreen, white};

		int maxArray[] = {40, 80, 80, 80, 80, 200, 80, 80, 200, 105};
		int prefArray[] = {25, 70, 70, 50, 40, 150, 50, 40, 150, 5};
		int minArray[] = {5, 40, 40, 40, 40, 40, 40, 40, 40, 5};

		final Vector headers = new Vector(Arrays.asList(new String[]
		                                                           {"Fix?", "Type", "Date", "CO Time", "Code", "Reason", "CI Time", "Code", "Reason", "Recnum"}));

		JDialog jd=new JDialog();
		jd.setTitle("Attendance Conflict Check v"+ sVersion);
		Container con=jd.getContentPane();
		con.setLayout(new BorderLayout());
		JPanel p_North=new JPanel(new GridLayout(1,1));

		//code to show only some columns.
		miscTableHide tableModel = new miscTableHide(rows, headers);

		listTable=new JTable(tableModel);

		// A press on column 0 flips the Fix? value between true and false by comparing its text
		// with false.
		listTable.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent me){
				int col = listTable.getSelectedColumn();
				int row = listTable.getSelectedRow();

				if (col == 0) {
					if (listTable.getValueAt(row,col).toString().equals("false")) {
						listTable.setValueAt(new Boolean(true),row,col);
					}
					else {
						listTable.setValueAt(new Boolean(false),row,col);
					}
				}

			}
		});

		JScrollPane tableScroll=new JScrollPane(listTable);
		listTable.setPreferredScrollableViewportSize(new Dimension(400, 200));

		listTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

		for (int j = 0; j < headers.size(); j++){
			//set the max and preferred widths for each individual cell.
			TableColumn column = listTable.getColumnModel().getColumn(j);
			column.setMinWidth(minArray[j]);
			column.setMaxWidth(maxArray[j]);
			column.setPreferredWidth(prefArray[j]);
			DefaultTableCellRenderer renderer=new DefaultTableCellRenderer();

			if (j == 5 || j == 9) {
				renderer.setHorizontalAlignment(SwingConstants.LEFT);
			}
			else {
				renderer.setHorizontalAlignment(SwingConstants.CENTER);
			}

			renderer.setBackground(bgcolor[j]);

			// Column 0 keeps the table's default renderer, so the alignment and color prepared for
			// it go unused.
			if (j != 0){
				column.setCellRenderer(renderer);
			}
		}

		p_North.add(tableScroll);

		con.add(p_North,BorderLayout.NORTH);

		//Legend at the bottom of the screen explaining the row types.
		JPanel p_South = new JPanel();
		p_South.setBackground(lightGreen);
		p_South.setLayout(new FlowLayout(FlowLayout.CENTER));

		JPanel jpExplain = new JPanel();
		jpExplain.setBackground(lightGreen);
		jpExplain.setLayout(new GridLayout(4,1));
		jpExplain.setBorder(BorderFactory.createTitledBorder("TYPE LEGEND"));
		jpExplain.setSize(200,150);

		String sSpacer = "";
		// Pads to twenty spaces so the spacer panel takes some width beside the legend.
		while(sSpacer.length() < 20){sSpacer += " ";}
		JLabel jlSpacer = new JLabel(sSpacer);
		JPanel jpSpacer = new JPanel();
		jpSpacer.setBackground(lightGreen);
		jpSpacer.setSize(100,150);
		jpSpacer.add(jlSpacer);


		String sLegend1 = "OK : no change";
		String sLegend2 = "NEW : add attendance record";
		String sLegend3 = "DELETE : remove attendance record";

		int nLength = 50;
		// Centers the first legend line in 50 characters: it is 14 long, so 18 spaces go on each
		// side.
		int nCharlen1 = (nLength - sLegend1.length()) / 2;
		int nCharlen2 = nLength - sLegend1.length() - nCharlen1;
		String sCharlen1 = "";
		String sCharlen2 = "";

		for (int i = 0; i < nCharlen1; i++){
			sCharlen1 += " ";
		}
		for (int i = 0; i < nCharlen2; i++){
			sCharlen2 += " ";
		}


		sLegend1 = sCharlen1 + sLegend1 + sCharlen2;

		JLabel jlExplain1 = new JLabel(sLegend1, SwingConstants.CENTER);
		JLabel jlExplain2 = new JLabel(sLegend2, SwingConstants.CENTER);
		JLabel jlExplain3 = new JLabel(sLegend3, SwingConstants.CENTER);

		jpExplain.add(jlExplain1);
		jpExplain.add(jlExplain2);
		jpExplain.add(jlExplain3);

		p_South.add(jpExplain, null);
		p_South.add(jpSpacer, null);

		JButton b_Ok=new JButton("Ok");

		b_Ok.addActionListener(new ActionListener(){

			public void actionPerformed(ActionEvent ae){
				// The table is read before the dialog is disposed, while listTable still holds the
				// user's choices.
				UpdateTable();
				jd.dispose();
			}
		});

		p_South.add(b_Ok);
		JButton b_Cancel=new JButton("Cancel");

		b_Cancel.addActionListener(new ActionListener(){

			public void actionPerformed(ActionEvent ae){
				System.out.println("W: "+jd.getWidth() + " H: " + jd.getHeight());
				jd.dispose();
			}
		});

		p_South.add(b_Cancel);

		con.add(p_South, BorderLayout.SOUTH);

		jd.setSize(610,375);
		// The dialog is modeless, so the constructor returns while it is open and all changes
		// happen later from the Ok handler.
		jd.show();
	}

	private String TrimData(final String data){
		String RetData = "";

		// A null value becomes an empty string, so callers can compare and concatenate without
		// null checks.
		RetData = (data != null)?data.trim():"";

		return RetData;
	}

	//doubles single quotes so the value can be placed inside a SQL string literal
	private String EscapeSql(final String data){
		// Doubling quotes keeps a value such as a'b inside the literal as a''b; a null input stays
		// null and is concatenated into the query as the text null.
		return (data != null)?data.replace("'", "''"):null;
	}

	/**
	 * A null date makes format throw; the exception is printed and an empty string returned.
	 */
	private String FormatDate(final Date day_to_format){
		String RetDate = "";
		SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");

		try{
			RetDate = sdf.format(day_to_format);
		}
		catch (Exception e) {
			e.printStackTrace();
		}

		return RetDate;
	}

	private void BuildConnection()
	{
		try {
			// Both helpers share the frame's connection; if this fails they stay null and later
			// queries fail inside their own catch blocks.
			dlink = new DataLink(PAMSFrame.getConnection());
			miscUtils = new miscJPAMSUtils(PAMSFrame.getConnection());
		}
		catch(Exception e){
			e.printStackTrace();
		}
	}

	private Date ConvertDate(final String ConvertDate){
		Date RetDate = null;
		SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");

		try{
			// A slash after the first character selects MM/dd/yyyy, otherwise yyyy-MM-dd is tried;
			// unparsable or null input is printed and null returned.
			if (ConvertDate.indexOf("/") > 0){
				RetDate = sdf.parse(ConvertDate);
			}
			else {
				sdf.applyPattern("yyyy-MM-dd");
				RetDate = sdf.parse(ConvertDate);
			}
		}
		catch (Exception e){
			e.printStackTrace();
		}

		return RetDate;
	}
	
	private void UpdateTable(){
		try{
			//get the student and program info
			GetInfo();

			// Rows are read through the view by column position 0 (Fix?), 1 (type), 2 (date) and 9 (recnum),
			// so the column order must stay as in the headers.
			int rows = listTable.getRowCount();
			
			//The common methods to delete and add the attendance changes are used
			PCLDataLink dLink = new PCLDataLink(dlink.getCon());
			
			// Without a Master, a fresh secAdd is used for the delete calls and the summary email.
			secAdd sa = master == null ? new secAdd() : master.getSA();
			
			// Only Delete rows thread their result into resultPD; Change rows pass null and drop
			// the returned value, so only Delete rows feed what sendDeleteEmail receives.
			PamsData resultPD = null;
			HashMap param = new HashMap();
			param.put("year", GetYear());
			param.put("district", this.District);
			param.put("program", "JPAMS Attendance Conflict Check");
			
			for (int i = 0; i < rows; i++){
				// Each row has its own catch, so a failure on one row does not stop the rest.
				try{
					// Ok rows start unticked and are skipped; a ticked Ok row matches none of the
					// actions below and does nothing.
					if (listTable.getValueAt(i, 0).toString().equals("false")) {
						continue;
					}
					String action = listTable.getValueAt(i, 1).toString();
					// The date is the MM/dd/yyyy text built by FormatDate and is inserted as
					// written.
					String day = listTable.getValueAt(i, 2).toString();
					String recnum = listTable.getValueAt(i, 9).toString();
					
					if (action.equalsIgnoreCase("Delete")){
						resultPD = atndUtil.deleteAtndRecPD(dLink, resultPD, recnum, sa);
					}
					else if (action.equalsIgnoreCase("Change")){
						atndUtil.deleteAtndRecPD(dLink, null, recnum, sa);
						NewRecord(day);
					}
					else if (action.equalsIgnoreCase("New")){
						NewRecord(day);
					}
				}
				catch (Exception e){
					e.printStackTrace();
				}
			}
			
			param.put("resultPD", resultPD);
			// Sent once after the loop, even when no row was deleted and resultPD is still null.
			atndUtil.sendDeleteEmail(dLink.getConnection(), param, sa);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void GetInfo(){
		String year = GetYear();

		//Get Student Information
		try {
			// Takes the newest student row by stedate; if none is found, the name fields keep
			// their empty defaults.
			ResultSet rs = dlink.executeQuery("SELECT stfname, stmidname, stlname, stsuffix FROM stu0001 WHERE stsidno = '"+ EscapeSql(StuID) +"' and stdistrict = '"+ EscapeSql(District) +"' ORDER BY stedate DESC LIMIT 1", false);

			if(rs != null && rs.first()){
				FName = TrimData(rs.getString("stfname"));
				MidName = TrimData(rs.getString("stmidname"));
				LName = TrimData(rs.getString("stlname"));
				Suffix = TrimData(rs.getString("stsuffix"));
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}

		//Get Default Program Time
		try {
			// Splits cldaybeginstime into hour and minute with substr; when both listed schools
			// have a row, ordering by clschool with limit 1 keeps the one whose school sorts
			// first.
			String QueryStr = "SELECT substr(cldaybeginstime, 0, 3) as hr, substr(cldaybeginstime, 4, 6) as min FROM calendar WHERE clyear='"+ year +"' ";
			QueryStr += "AND clschool IN ('"+ EscapeSql(School) +"','700') ";
			QueryStr += "AND cldistrict = '"+ EscapeSql(District) +"' ";
			QueryStr += "AND cltype='10' ";
			QueryStr += "AND cldaybeginstime IS NOT NULL ";
			QueryStr += "AND btrim(cldaybeginstime) <> '' order by clschool limit 1";

			ResultSet rs = dlink.executeQuery(QueryStr, false);

			if(rs != null && rs.first()){

				// If no row matches, Hour and Min keep their 08 and 00 defaults.
				Hour = TrimData(rs.getString("hr"));
				Min = TrimData(rs.getString("min"));

			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void DeleteRecord(String RECNUM){
		try {
			dlink.executeUpdate("DELETE FROM attendance WHERE recnum = '"+ EscapeSql(RECNUM) +"' ", false);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void NewRecord(String DATE){
		String Code="";
		String Ex = "S";
		String Reason = "";

		// OSS writes code 09 with S in atcoe; any other mode writes 03 with P.
		if(MODE == OSS){
			Code = "09";
			Reason = "Out of School Suspension";
		}
		else{
			Code = "03";
			Reason = "In School Suspension";
			Ex = "P";
		}

		String tempStuID = StuID;
		String tempHour = Hour;
		String tempMin = Min;
		String tempCode = Code;
		String tempEx = Ex;
		String tempReason = Reason;
		String tempSchool = School;
		String tempDistrict = District;
		String tempLName = LName;
		String tempFName = FName;
		String tempMidName = MidName;
		String tempSuffix = Suffix;

		// Each value goes through miscUtils.trimData with the width given, e.g. 9 for the student
		// id and 25 per name part; this runs outside the try below, so a failure here reaches the
		// per-row catch in UpdateTable.
		tempStuID = miscUtils.trimData(tempStuID, 9);
		tempHour = miscUtils.trimData(tempHour, 2);
		tempMin = miscUtils.trimData(tempMin, 2);
		tempCode = miscUtils.trimData(tempCode, 2);
		tempEx = miscUtils.trimData(tempEx, 1);
		tempReason = miscUtils.trimData(tempReason, 40);
		tempSchool = miscUtils.trimData(tempSchool, 9);
		tempDistrict = miscUtils.trimData(tempDistrict, 6);
		tempLName = miscUtils.trimData(tempLName, 25);
		tempFName = miscUtils.trimData(tempFName, 25);
		tempMidName = miscUtils.trimData(tempMidName, 25);
		tempSuffix = miscUtils.trimData(tempSuffix, 5);


		try {
			// atchar0 is stamped with the fixed text diAtndChec on each inserted row, and
			// atrecdate receives the date text as passed in.
			String QueryStr = "INSERT INTO attendance (atrecdate, atsidno, atcohr, atcomin, "+
			"atcocd, atcoe, atcoreason, atschool, atdistrict, atchar0, atlname, atfname, "+
			"atmidname, atsuffix) "+
			"VALUES ('"+ EscapeSql(DATE) +"', '"+ EscapeSql(tempStuID) +"', '"+ EscapeSql(tempHour) +"', '"+ EscapeSql(tempMin) +"', "+
			"'"+ EscapeSql(tempCode) +"', '"+ EscapeSql(tempEx) +"', '"+ EscapeSql(tempReason) +"', '"+ EscapeSql(tempSchool) +"', "+
			"'"+ EscapeSql(tempDistrict) +"', 'diAtndChec', '"+ EscapeSql(tempLName) +"', '"+ EscapeSql(tempFName) +"', "+
			"'"+ EscapeSql(tempMidName) +"', '"+ EscapeSql(tempSuffix) +"') ";

			System.out.println("Query: "+ QueryStr);
			dlink.executeUpdate(QueryStr, false);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
}
