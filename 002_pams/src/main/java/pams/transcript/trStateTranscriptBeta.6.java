package pams.transcript;

import java.awt.Color;
import java.awt.Font;
import java.awt.print.Printable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;
import pams.misc.PAMSCheckBox;
import pams.misc.PAMSComboBox;
import pams.sched.scUtility;

public class trStateTranscriptBeta implements  Printable {
	
	//student info
	private String name = "Doe, John Richard";
	//path of the DOE export file for the current student
	private String doePath = "";
	private Connection con;
	private String sidno = "";
	
	trTranscriptWorkstation t = null;
	
	public final static Color lightGreen;
	
	static Color defualtColor;
	private boolean schoolCourseboolean = false;
	
	private int errorCount = 0;
	private Vector errorData;

	
	//connections
  private Statement swsStmt;


	/**
	 * Compares every pair of transcript rows that share a state course code (row[20]) and sets the
	 * Boolean flags at row[6], row[10] and row[14] to TRUE for the semester 1, semester 2 and
	 * final grades that should give way to a duplicate. Each grade (row[4], row[8], row[12]) is
	 * only considered while its flag still reads "false". Rows are changed in place and written
	 * back to t.orderedDisplayVector.
	 */
	public void find_duplicateGrades2(){
		
		int tSize = t.orderedDisplayVector.size();
		int skipCode = 0, groupCode = 0;
		String rowA_Course= "", rowB_Course = "", rowA_Code = "", rowB_Code = "";
		String rowA_S1 = "", rowB_S1 = "";
	    String rowA_S2 = "", rowB_S2 = "";
	    String rowA_F1 = "", rowB_F1 = "";
		// A grade counts as failing when it is a substring of this string, so "F", "F#", "F*" and
		// "I" all match.
		String FAILING = "F#F*F@I";
		String GROUPS = "12345";
		for (int rowIndexA = 0; rowIndexA < tSize; rowIndexA++){
			Object [] rowA = (Object [])(Object [])t.orderedDisplayVector.elementAt(rowIndexA);
			// If parsing fails, skipCode and groupCode keep the values from the previous row (0 on
			// the first row), so that row is filtered on stale codes.
			try{skipCode=Integer.parseInt(rowA[20].toString());
			groupCode=Integer.parseInt(rowA[1].toString());}
			catch(Exception e){
				System.out.println("error at find_duplicateGrades parsing int " + e);
			}
			//state codes 30302-30363 and course groups 0 and 6 are not checked
			if(!((skipCode > 30301)&(skipCode < 30364)) && !((groupCode == 0)|(groupCode == 6))){
				rowA_Course = rowA[2].toString().trim();
				rowA_Code = rowA[20].toString().trim();

				// An empty string means this grade is absent or already flagged, and every check
				// below treats it as "no grade".
				rowA_S1 = (rowA[6].toString().equalsIgnoreCase("false")?rowA[4].toString().trim():"");
				rowA_S2 = (rowA[10].toString().equalsIgnoreCase("false")?rowA[8].toString().trim():"");
				rowA_F1 = (rowA[14].toString().equalsIgnoreCase("false")?rowA[12].toString().trim():"");
				// Only rows after rowIndexA are visited, so each pair is compared once. A flag set
				// here is seen by later pairs only if they re-read the row.
				for(int rowIndexB = rowIndexA + 1; rowIndexB < tSize; rowIndexB++){
					Object [] rowB = (Object [])(Object [])t.orderedDisplayVector.elementAt(rowIndexB);
					rowB_Course = rowB[2].toString().trim();
					rowB_Code = rowB[20].toString().trim();

					rowB_S1 = (rowB[6].toString().equalsIgnoreCase("false")?rowB[4].toString().trim():"");
					rowB_S2 = (rowB[10].toString().equalsIgnoreCase("false")?rowB[8].toString().trim():"");
					rowB_F1 = (rowB[14].toString().equalsIgnoreCase("false")?rowB[12].toString().trim():"");
					// Rows whose state codes match but whose course names differ are still
					// reconciled below, after they are logged as a possible duplicate.
					if(rowB_Code.equals(rowA_Code)){
						if(!rowB_Course.equals(rowA_Course)){
							errorCount++;
							Vector row = new Vector();
							row.addElement(new Integer(errorCount));
							row.addElement(name);
							row.addElement(sidno);
							row.addElement("Poss Dup State Code: ");
							row.addElement(rowA_Course);
							errorData.addElement(row);
						}
						if(!rowA_S1.equals("") && !rowB_S1.equals("")){
							if((FAILING.indexOf(rowA_S1) >= 0) || (FAILING.indexOf(rowB_S1) >= 0)){							//Sem 1
								// Letter grades compare as strings, so the better grade sorts
								// lower. For example, if rowA has "C" and rowB has "A",
								// "A".compareTo("C") < 0 and rowA's semester 1 is flagged. Equal
								// grades flag rowA.
								if(rowB_S1.compareTo(rowA_S1) <= 0){
									rowA[6] = Boolean.TRUE;
								}
								else{
									rowB[6] = Boolean.TRUE;
								}
								if(!rowA_F1.equals("")){
									rowA[14] = Boolean.TRUE;
								}
								if(!rowB_F1.equals("")){
									rowB[14] = Boolean.TRUE;
								}
							}
							else if(((FAILING.indexOf(rowB_S2) > -1) | (rowB_S2.equals(""))) && (rowA_S2.equals(""))){
								// rowB's semester 2 flag becomes TRUE only when it holds a failing
								// grade, and FALSE when it is empty.
								rowB[10] = (rowB_S2.equals(""))?Boolean.FALSE:Boolean.TRUE;		//Sem2
								rowA[7] = rowA[3];
								rowA[3] = "";
								rowA[8] = rowA[4];
								rowA[4] = "";
								rowA[9] = rowA[5];
								rowA[5] = "";
								rowA[10] = rowA[6];
								rowA[6] = Boolean.FALSE;
								if(!rowA_F1.equals("")){
									rowA[14] = Boolean.TRUE;
								}
								if(!rowB_F1.equals("")){
									rowB[14] = Boolean.TRUE;
								}
							}
							else if(((FAILING.indexOf(rowA_S2) > -1) | (rowA_S2.equals(""))) && (rowB_S2.equals(""))){
								rowA[10] = (rowA_S2.equals("")?Boolean.FALSE:Boolean.TRUE);	//Sem2
								rowB[7] = rowB[3];
								rowB[3] = "";
								rowB[8] = rowB[4];
								rowB[4] = "";
								rowB[9] = rowB[5];
								rowB[5] = "";
								rowB[10] = rowB[6];
								rowB[6] = Boolean.FALSE;
								if(!rowA_F1.equals("")){
									rowA[14] = Boolean.TRUE;
								}
								if(!rowB_F1.equals("")){
									rowB[14] = Boolean.TRUE;
								}
							}
						}
						
						
						if(!rowA_S2.equals("") && !rowB_S2.equals("")){
							if((FAILING.indexOf(rowA_S2) >= 0) || (FAILING.indexOf(rowB_S2) >= 0)){							//Sem 2
								if(rowB_S2.compareTo(rowA_S2) <= 0 ){
									rowA[10] = Boolean.TRUE;
								}
								else{
									rowB[10] = Boolean.TRUE;
								}
								if(!rowA_F1.equals("")){
									rowA[14] = Boolean.TRUE;
								}
								if(!rowB_F1.equals("")){
									rowB[14] = Boolean.TRUE;
								}
							}
							else if(((FAILING.indexOf(rowB_S1) > -1) | (rowB_S1.equals(""))) && (rowA_S1.equals(""))){		//Sem1
								rowB[6] = (rowB_S1.equals(""))?Boolean.FALSE:Boolean.TRUE;
								rowA[3] = rowA[7];
								rowA[7] = "";
								rowA[4] = rowA[8];
								rowA[8] = "";
								rowA[5] = rowA[9];
								rowA[9] = "";
								rowA[6] = rowA[10];
								rowA[10] = Boolean.FALSE;
								if(!rowA_F1.equals("")){
									rowA[14] = Boolean.TRUE;
								}
								if(!rowB_F1.equals("")){
									rowB[14] = Boolean.TRUE;
								}
							}
							else if(((FAILING.indexOf(rowA_S1) > -1) | (rowA_S1.equals(""))) && (rowB_S1.equals(""))){
								rowA[6] = (rowA_S1.equals("")?Boolean.FALSE:Boolean.TRUE);		//Sem1
								rowB[3] = rowB[7];
								rowB[7] = "";
								rowB[4] = rowB[8];
								rowB[8] = "";
								rowB[5] = rowB[9];
								rowB[9] = "";
								rowB[6] = rowB[10];
								rowB[10] = Boolean.FALSE;
								if(!rowA_F1.equals("")){
									rowA[14] = Boolean.TRUE;
								}
								if(!rowB_F1.equals("")){
									rowB[14] = Boolean.TRUE;
								}
							}
						}
						if(!rowA_F1.equals("") && !rowB_F1.equals("")){
							if(rowB_F1.compareTo(rowA_F1) <= 0){												//Final
								rowA[14] = Boolean.TRUE;
							}
							else{
								rowB[14] = Boolean.TRUE;
							}
						}
						// When only one row has a final, that final is flagged only if it is
						// failing.
						if(!rowA_F1.equals("") && rowB_F1.equals("") && FAILING.indexOf(rowA_F1) > -1){	//Final
							rowA[14] = Boolean.TRUE;
						}
						if(rowA_F1.equals("") && !rowB_F1.equals("") && FAILING.indexOf(rowB_F1) > -1){	//Final
							rowB[14] = Boolean.TRUE;
						}
						// A row holding exactly one semester grade plus a final has its final
						// flagged, so the semester grade stands in for it.
						if(!rowA_S1.equals("") && rowA_S2.equals("") && !rowA_F1.equals("")){				//Final
							rowA[14] = Boolean.TRUE;
						}
						if(rowA_S1.equals("") && !rowA_S2.equals("") && !rowA_F1.equals("")){				//Final
							rowA[14] = Boolean.TRUE;
						}
						if(!rowB_S1.equals("") && rowB_S2.equals("") && !rowB_F1.equals("")){				//Final
							rowB[14] = Boolean.TRUE;
						}
						if(rowB_S1.equals("") && !rowB_S2.equals("") && !rowB_F1.equals("")){				//Final
							rowB[14] = Boolean.TRUE;
						}
						t.orderedDisplayVector.setElementAt(rowA, rowIndexA);
						t.orderedDisplayVector.setElementAt(rowB, rowIndexB);
					}
				}
			}
		}
	}

	//use this to calculate quality points per letter grade
	public String award_qualityPts(String myDistrict, String mySchool, String myYear, String letterGrade, String HonorCode){
		String gpaMethod = "";
		String sql = "select swtralphonor from switches where swdistrict = ?";
		sql = sql + " and swschool = ? and swyear = ?";
		sql = sql + " and swrectype ='13' and swtrgdthru ='12'";
		
	    get_Connection();
	    
		try{
			PreparedStatement ps = prepareSwsStatement(sql);
			ps.setString(1, myDistrict);
			ps.setString(2, mySchool);
			ps.setString(3, myYear);
			ResultSet rs = ps.executeQuery();
			if (rs.first()){
				rs.beforeFirst();
				rs.first();
  			    // Only the first row is read. The scrollable result set from prepareSwsStatement
  			    // is what allows first() and beforeFirst().
  			    gpaMethod = String.valueOf(rs.getString("swtralphonor")).trim();
  			    if(gpaMethod.equals("null")) gpaMethod = "J";
  			    rs.close();
  			    ps.close();
  			    swsStmt.close();
			}
			else{
				gpaMethod = "J";
				rs.close();
				ps.close();
				swsStmt.close();
			}
		}catch(SQLException sqle){
			System.out.println("award_qualityPts "+sqle);
		}

		int value = 0;
		String qualityP = "";
		
		// Only the first character is graded, so "B+" scores the same as "B".
		if(letterGrade.length() > 1){
			letterGrade = letterGrade.substring(0,1);
		}		
		
		
		
		if(letterGrade.equals("A") || letterGrade.equals("a")){
			value = value + 400;
		}
		if(letterGrade.equals("B") || letterGrade.equals("b")){
			value = value + 300;
		}
		if(letterGrade.equals("C") || letterGrade.equals("c")){
			value = value + 200;
		}
		if(letterGrade.equals("D") || letterGrade.equals("d")){
			value = value + 100;
		}
		// The honors bonus applies only under method "L" and only to a passing letter. For
		// example, a "B" with honor code "H" gives 300 + 100 = 400.
		if(HonorCode.equals("H") && gpaMethod.equals("L")){
			if(value > 0){
				value = value + 100;
			}
		}
		qualityP = String.valueOf(value).trim();
		
		if(qualityP.length() < 3){
			for(int i = qualityP.length(); i < 3; i++){
				qualityP = qualityP + "0";
			}
		}
		
		return qualityP;
	}
	

	/**
	 * Returns "" when no current (stold <> 'Y') row exists, because getString on the empty result
	 * throws and the exception is caught.
	 */
	public String get_gradeLevel(String myDistrict, String mySchool, String myYear, String mySidno){
		String value = "";
		
		// School "700" searches the whole district, so the school placeholder is left out. idx
		// keeps the parameter positions aligned either way.
		boolean bySchool = !mySchool.equals("700");
		String sql = "select stgrade from stu0001 where stdistrict = ?";
		if(bySchool){
			sql = sql + " and stschool = ?";
		}
		sql = sql + " and styear = ?";
		sql = sql + " and stsidno = ? and stold <>'Y'";
		
	    get_Connection();
	    
		try{
			PreparedStatement ps = prepareSwsStatement(sql);
			int idx = 1;
			ps.setString(idx++, myDistrict);
			if(bySchool){
				ps.setString(idx++, mySchool);
			}
			ps.setString(idx++, myYear);
			ps.setString(idx++, mySidno);
			ResultSet rs = ps.executeQuery();
			rs.first();
			value = String.valueOf(rs.getString("stgrade")).trim();
			rs.close();
			ps.close();
			swsStmt.close();
		}catch(SQLException sqle){
			System.out.println("get_gradeLevel "+sqle);
		}
			
		return value;
	}

	
	/**
	 * Looks up the state description in coursestate first, then in courses, and falls back to
	 * localName when both are missing or blank.
	 */
	public String getCoursesStateDes(String localName, String code){
		String des = "";
		
		String sql = "select cocorstate from coursestate where cocode = ?";
	    get_Connection();
	    
		try{
			PreparedStatement ps = prepareSwsStatement(sql);
			ps.setString(1, code);
			ResultSet rs = ps.executeQuery();
			
			if(rs.first()){
				rs.beforeFirst();
				rs.first();
				des = String.valueOf(rs.getString("cocorstate")).trim();
				if(des.equals("null")){
					des = "";
				}
				rs.close();
				ps.close();
				swsStmt.close();
			}
			else{
				rs.close();
				ps.close();
				sql = "select cocorstate from courses where cocorcode = ?";
				ps = prepareSwsStatement(sql);
				ps.setString(1, code);
				rs = ps.executeQuery();
				
				if(rs.first()){
					rs.beforeFirst();
					rs.first();
  			    	des = String.valueOf(rs.getString("cocorstate")).trim();
  			    	if(des.equals("null")){
  			    		des = "";
  			    	}
  			    	rs.close();
  			    	ps.close();
  			    	swsStmt.close();
				}
				else{
					rs.close();
					ps.close();
					swsStmt.close();
				}
				
			}
			
		}catch(SQLException sqle){
			System.out.println("getCoursesStateDes "+sqle);
		}
		
		if(des.equals("")){
			des = localName;
		}
		
		return des;
	}


	/**
	 * True only when the coursestate row for this code has "ELECTIVE" in its description. A SQL
	 * error also yields false.
	 */
	public boolean check_CourseElect(String sCode){
		boolean value = false;
		
		String sql = "select cocorstate from coursestate where cocode = ?";
		sql = sql + " and cocorstate like '%ELECTIVE%'";
	    get_Connection();
	    
		try{
			PreparedStatement ps = prepareSwsStatement(sql);
			ps.setString(1, sCode);
			ResultSet rs = ps.executeQuery();
			
			if(rs.first()){
				value = true;
				rs.close();
				ps.close();
				swsStmt.close();
			}
			else{
				value = false;
				rs.close();
				ps.close();
				swsStmt.close();
			}
		}catch(SQLException sqle){
			System.out.println("check_CourseElect "+sqle);
		}
		
		return value;
	}
	
	/**
	 * The new statement copies swsStmt's result set type and concurrency, so callers can rely on
	 * first(), last() and beforeFirst().
	 */
	private PreparedStatement prepareSwsStatement(String sql) throws SQLException{
		return swsStmt.getConnection().prepareStatement(sql,
				swsStmt.getResultSetType(), swsStmt.getResultSetConcurrency());
	}
	
	public void setCourseLocation(boolean schoolCourse){
		schoolCourseboolean = schoolCourse;
	}
	
	/**
	 * The state is taken from the last sysfile row, and a NULL state is treated as "LA". Any state
	 * other than LA or MS returns "".
	 */
	public String capitol_search(){
	  	String sql = "select systate from sysfile";
	  	
	  	String state = "";
	  	String name = "";
	  	
 	    get_Connection();
	  	
  	    try{
  	    	
			ResultSet rs = swsStmt.executeQuery(sql);
			
			// If sysfile is empty, getString throws, state stays "" and the method returns "".
			rs.last();
			
			state = String.valueOf(rs.getString("systate")).trim();
			
			if(state.equals("null")){
				state = "LA";
			}
			
			rs.close();
						
		}catch(SQLException sqle){
			System.out.println("state_search "+sqle);
		}
  	    
  	    if(state.equals("LA")){
  	    	name = "BATON ROUGE, LOUISIANA";
  	    }
  	    else if(state.equals("MS")){
  	    	name = "JACKSON, MISSISSIPPI";
  	    }
  	    
  	    return name;
	}
	
	//adds missing section/change columns to the transcpt and grades tables
  	public void checkTable(){ 

  		String testSQL ="select trsection from transcpt limit 1";
  		Statement stmt = null;
  		ResultSet testRS = null;
  		try{
  			// This one statement is reused for all three transcpt probes and any ALTERs they
  			// trigger. If createStatement fails, stmt stays null and later calls on it fail.
  			stmt = con.createStatement();
  			testRS = stmt.executeQuery(testSQL);
  			testRS.close();
  			testRS = null;
  		}
  		catch(SQLException e){
  			System.out.println(e.getMessage());
  			if(e.toString().indexOf("trsection") >= 0){
  	  			try{
      				stmt.execute("alter table transcpt add column trsection CHAR(12)");
      				}
      			catch(SQLException sqle){sqle.printStackTrace();}
  			}
  			else{
  				System.out.println(e.getMessage());
  			}
  		}
  		
  		
  		testSQL ="select trchangedate from transcpt limit 1";
  		try{
  			testRS = stmt.executeQuery(testSQL);
  			testRS.close();
  			testRS = null;
  		}
  		catch(SQLException e){
  			System.out.println(e.getMessage());
  			if(e.toString().indexOf("trchangedate") >= 0){
  	  			try{
      				stmt.execute("alter table transcpt add column trchangedate DATE");
      				}
      			catch(SQLException sqle){sqle.printStackTrace();}
  			}
  			else{
  				System.out.println(e.getMessage());
  			}
  		}

  		
  		testSQL ="select trchangewho from transcpt limit 1";
  		try{
  			testRS = stmt.executeQuery(testSQL);
  			testRS.close();
  			testRS = null;
  		}
  		catch(SQLException e){
  			System.out.println(e.getMessage());
  			if(e.toString().indexOf("trchangewho") >= 0){
  	  			try{
      				stmt.execute("alter table transcpt add column trchangewho CHAR(25)");
      				}
      			catch(SQLException sqle){sqle.printStackTrace();}
  			}
  			else{
  				System.out.println(e.getMessage());
  			}
  		}
  		
	  		
  		try{
  			stmt.close();
  		}
  		catch(SQLException e){}
  		
  		// A fresh statement is needed here because the one used for transcpt was closed just
  		// above.
  		testSQL ="select grsection from grades limit 1";
  		try{
  			stmt = con.createStatement();
  			testRS = stmt.executeQuery(testSQL);
  			testRS.close();
  			testRS = null;
  		}
  		catch(SQLException e){
  			System.out.println(e.getMessage());
  			if(e.toString().indexOf("grsection") >= 0){
  	  			try{
      				stmt.execute("alter table grades add column grsection CHAR(12)");
      				}
      			catch(SQLException sqle){sqle.printStackTrace();}
  			}
  			else{
  				System.out.println(e.getMessage());
  			}
  		}
  		
  		testSQL ="select grchangedate from grades limit 1";
  		try{
  			testRS = stmt.executeQuery(testSQL);
  			testRS.close();
  			testRS = null;
  		}
  		catch(SQLException e){
  			System.out.println(e.getMessage());
  			if(e.toString().indexOf("grchangedate") >= 0){
  	  			try{
      				stmt.execute("alter table grades add column grchangedate DATE");
      				}
      			catch(SQLException sqle){sqle.printStackTrace();}
  			}
  			else{
  				System.out.println(e.getMessage());
  			}
  		}

  		
  		testSQL ="select grchangewho from grades limit 1";
  		try{
  			testRS = stmt.executeQuery(testSQL);
  			testRS.close();
  			testRS = null;
  		}
  		catch(SQLException e){
  			System.out.println(e.getMessage());
  			if(e.toString().indexOf("grchangewho") >= 0){
  	  			try{
      				stmt.execute("alter table grades add column grchangewho CHAR(25)");
      				}
      			catch(SQLException sqle){sqle.printStackTrace();}
  			}
  			else{
  				System.out.println(e.getMessage());
  			}
  		}
  		
  		try{
  			stmt.close();
  		}
  		catch(SQLException e){}
  		

    } 		
	
	
	
	class SetupDialog extends JFrame {
	  	
	  	
		protected JLabel schoolLabel = new JLabel("School:");
      	protected JLabel districtLabel = new JLabel("District:");
      	protected JLabel yearLabel = new JLabel("Year:");
      	protected JLabel grade1Label = new JLabel("From Grade:");
      	protected JLabel grade2Label = new JLabel("To:");
      	protected JLabel gradLabel = new JLabel("Graduation Date:");
      	protected JLabel gpaLabel = new JLabel("GPA Type:");
      	protected JTextField gradText = new JTextField();
      	public PAMSComboBox schoolCombo = null;
      	public PAMSComboBox districtCombo = null;
      	public PAMSComboBox yearCombo = null;
      	public PAMSComboBox grade1Combo = null;
      	public PAMSComboBox grade2Combo = null;
      	public PAMSComboBox gpaCombo = null;
      	/**
      	 * Every option box starts checked.
      	 */
      	public PAMSCheckBox printGraphics = new PAMSCheckBox("Print Graphics","Select to pring optional graphic lines on transcript",true,defualtColor,lightGreen,Color.black);
      	protected PAMSCheckBox replaceBox = new PAMSCheckBox("Count replaced courses in GPA", "Select to include all grades within GPA",true,defualtColor,lightGreen,Color.black);
      	protected PAMSCheckBox showF = new PAMSCheckBox("Show F's","Select to show F's on transcript",true,defualtColor,lightGreen,Color.black);
      	protected PAMSCheckBox showOnlyFinal = new PAMSCheckBox("Show Final Only" , "Select to show only final grades.  Semesters will be shown if no final is  available",true,defualtColor,lightGreen,Color.black);
      	protected PAMSCheckBox showCurrent = new PAMSCheckBox("Show/Transmit current year grades", "Shows current year grades on transcript",true,defualtColor,lightGreen,Color.black);
      	protected PAMSCheckBox showRank = new PAMSCheckBox("Show rank","Shows student rank on printed transcript.",true,defualtColor,lightGreen,Color.black);
      	protected PAMSCheckBox chkPeParts = new PAMSCheckBox("Assign part number by course code for PE (group 6)",
      			"Select to assign part numbers to PE courses by course code rather than by course name",true,defualtColor,lightGreen,Color.black);
      	protected PAMSCheckBox chkAllGroups = new PAMSCheckBox("Assign part number by cor code only for all cor grps",
      			"Select to assign part numbers to all courses by course code rather than by course name",true,defualtColor,lightGreen,Color.black);
      	private Font font = new Font("Dialog", Font.BOLD, 10);
      	private scUtility.scButton okButton = new scUtility.scButton("PRINT MULTIPLE","Prints all  transcripts withing the specified grade range",font);
      	private scUtility.scButton printButton = new scUtility.scButton("PRINT STUDENT","Prints an individual student transcript",font);
      	private scUtility.scButton doeButton = new scUtility.scButton("DOE","Creates a file to be sent to DOE electronically of all transcripts within grade range",font);
      	private scUtility.scButton helpButton = new scUtility.scButton("HELP","Read help file concerning this program.",font);
      	private scUtility.scButton cancelButton = new scUtility.scButton("CLOSE","Close the program",font);
      	private scUtility.scButton stateButton = new scUtility.scButton("STS DOCs","Open official state STS documentation.",font);
      	private scUtility.scButton selectButton = new scUtility.scButton("SELECT STUDENTS","From this menu you can select individual students to print/transmit.  Press Print multiple or DOE after hitting 'OK'",font);

      	
		
		/**
		 * Starts null and is never assigned within the code shown.
		 */
		protected trStateTranscriptBeta sc = null; 
			
		
  }

}
