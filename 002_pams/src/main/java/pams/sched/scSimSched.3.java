package pams.sched;
import PamsCoreLib.misc.PCLDataLink;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.TableColumn;
import pams.Master;
import pams.misc.TableSorter;

public class scSimSched extends JFrame {
	
	PCLDataLink dlink;
	
	private JPanel patPanel;
	private JScrollPane stuScroll;
	
	private JTable[] patTables;
	
	private String[][] requestArray;//course of each pattern table row, by row of table
	private String[][][] patStringArray;// holder for pattern data
	private String[][] stuStringArray;// holder for student info
	
	private defTableModel stuDtm;
	private JTable stuTable;
	
	private Master master;
	private String sidno;
	private String stuGrade;
	protected String schoolNumber, currentYear, schoolDistrict;
	
	private int semCount;
	private int prdCount;
	private TableSorter sorter1;
	
	private Vector courseVector;
	private Vector resourceVector;
	private Vector undoResourceVector;
	
	private String gradeFrom, gradeTo;
	
	boolean applied;

	/**
	 * Clears both resource lists first, so the grids show only the courses now in courseVector.
	 */
	private void loadResources(){
		//loads resources for every course in the course vector
		loadResources(true);
	}

	private void loadResources(boolean clearVectors){
		Vector order = new Vector(1, 1);
		if (clearVectors){
			this.resourceVector.clear();
			this.undoResourceVector.clear();
		}

		Course tempCourse = new Course();

		for (int i=0; i<this.courseVector.size(); i++){
			tempCourse = (Course)this.courseVector.elementAt(i);
			loadOneResource(tempCourse.cocorlocal, tempCourse.scsec, tempCourse.scgrdprd, tempCourse.cosemesters, tempCourse.scclsprd);
			}
	}
	
	private boolean loadOneResource(String cocorlocal, String scsec, String scgrdprd, String cosemesters, String scclsprd){
		String recourse = cocorlocal.trim(), reperiod = "", reroom = "", regrade = "";
		String resection = "", resemester, resemester2, resemester3, resemester4;
		String reteacher = "", reyear = this.currentYear, redistrict = this.schoolDistrict, reschool = this.schoolNumber;
		String remon = "", retue = "", rewed = "", rethu = "", refri = "", resat = "";
		int regp1, regp2, regp3, regp4;
		boolean sched;
		ResultSet rs = null;
		ResourceRecord resRec = null;
		ResourceRecord undoResRec = null;

			String qry = "select resection, reperiod, reteacher, resemester, resemester2, resemester3,resemester4,regp1,regp2,regp3,regp4,recourse,regrade,reyear,reroom,remon, retue, rewed, rethu, refri, resat from resource ";
			qry += "where recourse=? and reyear=?";
			qry += " and reschool=? and redistrict=?";
			
			qry += " order by recourse";
			System.out.println("1:" + qry);
		try {
			// A scrollable result set is needed because rs.first() is called; a forward-only set
			// would not allow it.
			PreparedStatement ps = this.dlink.getConnection().prepareStatement(qry, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			ps.setString(1, recourse);
			ps.setString(2, this.currentYear);
			ps.setString(3, this.schoolNumber);
			ps.setString(4, this.schoolDistrict);
			rs = ps.executeQuery();
			// Rows are read with do/while from the first row, so the loop body runs once before
			// rs.next() is checked.
			rs.first();
			do{
				reperiod = "";
				resemester = "N";
				resemester2 = "N";
				resemester3 = "N";
				resemester4 = "N";
				remon = "";
				retue = "";
				rewed = "";
				rethu = "";
				refri = "";
				resat = "";
				regp1 = 0;
				regp2 = 0;
				regp3 = 0;
				regp4 = 0;
				
				// A row with no section stops loading for this course: the method returns false
				// and skips any later rows.
				try{
					resection = rs.getString(1).trim();
				}catch(NullPointerException e){
					System.out.println("Unable to load resource entries.");
					return false;
				}
				
				reperiod = rs.getString(2).trim();
				
				// Optional columns keep their defaults ("N" for semester flags, "" for teacher)
				// when the column is null, because trim() then throws and the catch leaves the
				// value alone.
				try{
					reteacher = rs.getString(3).trim();
				}catch(NullPointerException e){/*no action*/}
				
				try{
					resemester = rs.getString(4).trim();
				}catch(NullPointerException e){/*no action*/}
				
				try{
					resemester2 = rs.getString(5).trim();
				}catch(NullPointerException e){/*no action*/}
				
				try{
					resemester3 = rs.getString(6).trim();
				}catch(NullPointerException e){/*no action*/}
				
				try{
					resemester4 = rs.getString(7).trim();
				}catch(NullPointerException e){/*no action*/}
				
				// getInt returns 0 for a SQL NULL, so regp1 to regp4 read as 0 when the column is
				// empty.
				try{
					regp1 = rs.getInt(8);
				}catch(NullPointerException e){/*no action*/}
				
				try{
					regp2 = rs.getInt(9);
				}catch(NullPointerException e){/*no action*/}
				
				try{
					regp3 = rs.getInt(10);
				}catch(NullPointerException e){/*no action*/}
				
				try{
					regp4 = rs.getInt(11);
				}catch(NullPointerException e){/*no action*/}
				
				
				
					regrade = rs.getString(13).trim();
					reyear = rs.getString(14).trim();
					reroom = rs.getString(15).trim();
					remon = StringUtil.scrub(rs.getString("remon"));
					retue = StringUtil.scrub(rs.getString("retue"));
					rewed = StringUtil.scrub(rs.getString("rewed"));
					rethu = StringUtil.scrub(rs.getString("rethu"));
					refri = StringUtil.scrub(rs.getString("refri"));
					resat = StringUtil.scrub(rs.getString("resat"));
					
					// sched starts true only when this row's section is the student's section. It
					// is not reset between the semester blocks below, so a value set in one block
					// carries into the next record built from this row.
					sched = false;
					if (scsec.equals(resection)){//check if this section is sched for student
						sched = true;
					}
					int firstGp = 1;
					// When cosemesters is "1", each active grading period gets its own record with
					// only that period's flag set to Y. firstGp (1 to 4) records which period the
					// record stands for.
					if (cosemesters.equals("1")){
						if (resemester.equals("Y")){
							if (!scgrdprd.equals("1")){
								sched = false;//if scheduled grading period does not = gp matching semester then don't try to sched
							}else{
								if (scclsprd.equals(reperiod)){//make sure is scheduled to this preiod
									sched = true;
								}
							}
							resRec = new ResourceRecord(recourse, reperiod, reroom, regrade, resection, reteacher, resemester, "N", "N", "N", reyear, this.schoolDistrict, regp1, regp2, regp3, regp4, sched, 1, cosemesters, reschool, remon, retue, rewed, rethu, refri, resat);
							// recInresourceVec keeps duplicate records out of resourceVector, so
							// loading the same course twice adds nothing new.
							if (!recInresourceVec(resRec, this.resourceVector)){
								this.resourceVector.add(resRec);
							}
							
						}//end sem1-----------------------------------------------------
						
						if (resemester2.equals("Y")){
							if (!scgrdprd.equals("2")){
								sched = false;//if scheduled grading period does not = gp matching semester then don't try to sched
							}
							else{
								if (scclsprd.equals(reperiod)){//make sure is scheduled to this preiod
									sched = true;
								}
							}
							resRec = new ResourceRecord(recourse, reperiod, reroom, regrade, resection, reteacher, "N", resemester2, "N", "N", reyear, this.schoolDistrict, regp1, regp2, regp3, regp4, sched, 2, cosemesters, reschool, remon, retue, rewed, rethu, refri, resat);
							if (!recInresourceVec(resRec, this.resourceVector)){
								this.resourceVector.add(resRec);
							}
						}//end sem2------------------------------------------
						
						if (resemester3.equals("Y")){
							if (!scgrdprd.equals("3")){
								sched = false;//if scheduled grading period does not = gp matching semester then don't try to sched
							}
							else{
								if (scclsprd.equals(reperiod)){//make sure is scheduled to this preiod
									sched = true;
								}
							}
							resRec = new ResourceRecord(recourse, reperiod, reroom, regrade, resection, reteacher, "N", "N", resemester3, "N", reyear, this.schoolDistrict, regp1, regp2, regp3, regp4, sched, 3, cosemesters, reschool, remon, retue, rewed, rethu, refri, resat);
							if (!recInresourceVec(resRec, this.resourceVector)){
								this.resourceVector.add(resRec);
							}
						}//end sem3-------------------------------------------------------
						
						if (resemester4.equals("Y")){
							if (!scgrdprd.equals("4")){
								sched = false;//if scheduled grading period does not = gp matching semester then don't try to sched
							}
							else{
								if (scclsprd.equals(reperiod)){//make sure is scheduled to this preiod
									sched = true;
								}
							}
							resRec = new ResourceRecord(recourse, reperiod, reroom, regrade, resection, reteacher, "N", "N", "N", resemester4, reyear, this.schoolDistrict, regp1, regp2, regp3, regp4, sched, 4, cosemesters, reschool, remon, retue, rewed, rethu, refri, resat);
							if (!recInresourceVec(resRec, this.resourceVector)){
								this.resourceVector.add(resRec);
							}
						}//end sem4--------------------------------------------------------------------
					}else{//each record covers two grading periods
						if (resemester.equals("Y")){
							if (!scgrdprd.equals("1")){
								sched = false;//if scheduled grading period does not = gp matching semester then don't try to sched
							}
							else{
								if (scclsprd.equals(reperiod)){//make sure is scheduled to this preiod
									sched = true;
								}
							}
							resRec = new ResourceRecord(recourse, reperiod, reroom, regrade, resection, reteacher, resemester, resemester, "N", "N", reyear, this.schoolDistrict, regp1, regp2, regp3, regp4, sched, 1, cosemesters, reschool, remon, retue, rewed, rethu, refri, resat);
							if (!recInresourceVec(resRec, this.resourceVector)){
								this.resourceVector.add(resRec);
							}
						}
						
						if (resemester3.equals("Y")){
							if (!scgrdprd.equals("3")){
								sched = false;//if scheduled grading period does not = gp matching semester then don't try to sched
							}
							else{
								if (scclsprd.equals(reperiod)){//make sure is scheduled to this preiod
									sched = true;
								}
							}
							resRec = new ResourceRecord(recourse, reperiod, reroom, regrade, resection, reteacher, "N", "N", resemester3, resemester3, reyear, this.schoolDistrict, regp1, regp2, regp3, regp4, sched, 3, cosemesters, reschool, remon, retue, rewed, rethu, refri, resat);
							if (!recInresourceVec(resRec, this.resourceVector)){
								this.resourceVector.add(resRec);
							}
						}
					}
			}while(rs.next());
			
			// The undo copy is rebuilt only after applied is set, so it reflects the resources as
			// just reloaded.
			if (this.applied){
				createUndoVector();	
			}
			
			try {
				rs.close();
				rs = null;
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (SQLException e) {
			JOptionPane.showMessageDialog(master, "Unable to load resource entries.", "Error", JOptionPane.ERROR_MESSAGE);
			System.out.println("Unable to load resource entries.");
			return false;
		}
		return true;
	}//--------------------------------------------------------------------
	
	private void initStudentsTable(){
		String sqlString = "";
		
		try{
			ResultSet genericResult = null;
			this.schoolNumber = this.schoolNumber.trim();
			this.schoolDistrict = this.schoolDistrict.trim();
			sqlString = "select distinct stlname, stfname, stgrade, stsidno, stedate, stldate  from stu0001 where styear=?";
			// A lower grade of "-1" or "-01" means no lower bound. The query then binds one grade
			// parameter instead of two, and the p++ numbering below shifts to match.
			boolean allGrades = this.gradeFrom.equals("-1") || this.gradeFrom.equals("-01");
			if (allGrades){
				sqlString += " and to_number(stgrade,'00') <= cast(? as numeric) ";
			} else {
				sqlString += " and to_number(stgrade,'00') >= cast(? as numeric) and to_number(stgrade,'00') <= cast(? as numeric) ";
			}
			sqlString += " and stschool=? and stdistrict=?";
			
			// Only students enrolled as of today are listed: entry date not after today, and leave
			// date absent or after today.
			sqlString += " and ((stedate is null or stedate<=current_date) and (stldate is null or stldate>current_date)) ";
			// With stedate desc, the latest enrollment of a student comes first. The usedV check
			// keeps only that first row for each SIDNO.
			sqlString += " order by stlname, stfname, stgrade, stsidno, stedate desc, stldate desc";
			int stuCor = 0;
			int i = 0;
			genericResult = null;
			try {
				PreparedStatement ps = this.dlink.getConnection().prepareStatement(sqlString, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
				int p = 1;
				ps.setString(p++, this.currentYear);
				if (!allGrades){
					ps.setString(p++, this.gradeFrom);
				}
				ps.setString(p++, this.gradeTo);
				ps.setString(p++, this.schoolNumber);
				ps.setString(p++, this.schoolDistrict);
				genericResult = ps.executeQuery();
				// The row count sizes the array, with a minimum of 1 so the table model is never
				// built from a zero-row array. Rows skipped as duplicates or blank SIDNOs leave
				// trailing entries null.
				genericResult.last();
				stuCor = genericResult.getRow();
				if (stuCor == 0) {stuCor = 1;}
				genericResult.first();
				this.stuStringArray = new String[stuCor][4];
				Vector headV = new Vector(4, 1);
				headV.add("Last Name");
				headV.add("First Name");
				headV.add("GD");
				headV.add("SIDNO");
		
				String sidnoS = "", gd = "";
				Vector usedV = new Vector(1, 1);
				do {
					sidnoS = "";
					try {
						sidnoS = StringUtil.scrub(genericResult.getString(4));
					}
					catch(Exception e) {
						e.printStackTrace();
					}
		
					// Rows with a blank SIDNO are skipped entirely and take no array slot.
					if (!sidnoS.equals("") && !usedV.contains(sidnoS)) {
						usedV.addElement(sidnoS);
						try {
							gd = StringUtil.scrub(genericResult.getString(3));
						} catch (NullPointerException npe) { /*no action*/}
						
						try {
							if (!gd.equals("")) {
								if (gd.length() < 1) {gd = "0" + gd;}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
		
						try {
							this.stuStringArray[i][0] = genericResult.getString(1).trim();
						} catch (NullPointerException npe) {
							this.stuStringArray[i][0] = "";
						}
		
						try {
							this.stuStringArray[i][1] = genericResult.getString(2).trim();
						} catch (NullPointerException npe) {
							this.stuStringArray[i][1] = "";
						}
		
						try {
							this.stuStringArray[i][2] = gd.trim();
						} catch (NullPointerException npe) {
							this.stuStringArray[i][2] = "";
						}
		
						try {
							this.stuStringArray[i][3] = sidnoS;
						} catch (NullPointerException npe) {
							this.stuStringArray[i][3] = "";
						}
						i++;
					}//end if
				} while (genericResult.next());
				usedV = null;
				genericResult.close();
				genericResult = null;
				
				this.stuDtm = new defTableModel(stuStringArray, headV);
				this.sorter1 = new TableSorter(this.stuDtm);
				this.stuTable = new JTable(this.sorter1);
				this.sorter1.addMouseListenerToHeaderInTable(this.stuTable);
			
				this.initStuTableListeners();
			
				TableColumn column = this.stuTable.getColumnModel().getColumn(3);
				column.setPreferredWidth(40);
				column = this.stuTable.getColumnModel().getColumn(1);
				column.setPreferredWidth(80);
				column = this.stuTable.getColumnModel().getColumn(2);
				column = this.stuTable.getColumnModel().getColumn(0);
				column.setPreferredWidth(80);
				// The old scroll pane is removed before the new one is added at the same grid cell
				// (1,4), so the panel never holds two student tables.
				this.patPanel.remove(this.stuScroll);
				this.stuScroll = new JScrollPane(this.stuTable);
				this.patPanel.add(this.stuScroll, new GridBagConstraints(1, 4, 1, 1, 1.0, 1.0
					,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
			} catch (SQLException e) {
				System.out.println(e.getMessage());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}//end init students---------------------------------------------------
	
		
	private void initCoursesTableListeners(){
		
	}//end init course listeners--------------------------------------------
	
	private void initStuTableListeners(){
		try{
			this.stuTable.addMouseListener(new MouseAdapter(){
			public void mousePressed(MouseEvent e){
				/**
				 * doubleclick loads student and displays courses
				 */
				if (e.getClickCount()==2) {
					System.out.println("Student Table pressed");
					// With no selected row, sidno stays "" and loadStudent is still called with
					// it.
					int row = stuTable.getSelectedRow();
					String sidno = "";
					if (row >= 0) {
						sidno = ((String)stuTable.getValueAt(row, 3)).trim();
					}
					
					// Order matters: the student's courses must be loaded before the undo copy is
					// made and before the course table is rebuilt from them.
					String oldGrade = stuGrade;
					//set global
					scSimSched.this.sidno = sidno;
					//load courses ----------------------------------------------------------
					loadStudent(sidno);
					//refresh sheet---------------------------------------------------------
					createUndoVector();
					initCoursesTable();
					
				}
			}
		});
		//--------end students table
		} catch (Exception e){
			e.printStackTrace();
		}
	}//init student listeners--------------------------------------------------
							
	/**
	 * Builds the per-semester pattern grids from resourceVector. Cell [semester][row][period-1]
	 * collects one " A:load" or " S:load" entry per section. For example, two sections in period 3
	 * might give " A:25 S:30".
	 */
	private void setupPatternTables(){
		try{
			Vector sectInfoV = null;
			ResourceRecord resRec = null;
			String recourse = "";
			int requestNumber = 0;
			
			// Reuses the existing arrays: all cells and course names are blanked rather than
			// reallocated.
			this.initPatStringArray(false);
			
			// Only semCount 2 or 4 fills the grids; any other value leaves them blank.
			if (this.semCount == 4 || this.semCount == 2){//if found to be semesters
				for (int i=0; i<resourceVector.size(); i++){
					resRec = (ResourceRecord)resourceVector.elementAt(i);
					
					int row = 0;
					// Rows are given out in order of first appearance of a course. This relies on
					// resourceVector holding each course's records together; a course that
					// reappears later reuses its row through the search below. For example,
					// records for A, A, B go to rows 0, 0, 1.
					if (recourse.equals(resRec.recourse)){//find out which row the records goes in
						//go through request array to find right row
						for (int j=0; j<this.requestArray.length; j++){
							if (this.requestArray[j][0].equals(recourse)){
								row = j;
								break;
							}
						}
					}else{
						recourse = resRec.recourse;
						// requestArray has 30 rows, so a 31st course throws here; the outer catch
						// then skips the grid refresh.
						this.requestArray[requestNumber][0] = recourse;
						row = requestNumber;
						requestNumber++;
					}
					
					int load = 0;
					
					//each size of array equals 1 semester
					//----set semester 1-----------------------
					
					int reperiod = 1;
					try{
						reperiod = Integer.parseInt(resRec.reperiod);
					}catch(NumberFormatException nfe){
						System.out.println(resRec.recourse + ":" + resRec.resection +" is not scheduled for any periods.");
						// A non-numeric period is rewritten to "99" on the record itself, and -1
						// keeps the section out of every grid.
						resRec.reperiod = "99";
						reperiod = -1;
					}
					
					String avail = " A:";//marks an available section
					// Periods outside 1..prdCount are dropped so reperiod-1 stays a valid column
					// index.
					if (reperiod <= this.prdCount && reperiod >= 1) {//make sure within period limits
						
						if (resRec.sched) {
							avail = " S:";//mark if scheduled for student)
						}
						
						if (resRec.resemester.equals("Y")) {//check to make sure section is active for semester
							load = resRec.regp1;
							// firstGp 0 or a first-half period (1 or 2) uses the scheduled marker;
							// a record first seen in the second half shows as available in the
							// first-half grids.
							if (resRec.firstGp == 1 || resRec.firstGp == 2 || resRec.firstGp == 0) {
								this.patStringArray[0][row][reperiod-1] += (avail + load);
							}
							else {
								this.patStringArray[0][row][reperiod-1] += (" A:" + load);
							}
							
						}
						
						// For a single-period course first seen in period 1, the scheduled marker
						// applies to grid 0 only, and grid 1 shows it as available.
						if (resRec.firstGp == 1 && resRec.cosemesters.equals("1")){//if first seen in grp prd 1
							avail = " A:";//reinit to available
						}
						
						//set marker on proper available prd
							
						if (resRec.resemester2.equals("Y")) {//check to make sure section is active for semester
							load = resRec.regp2;
							if (resRec.firstGp == 1 || resRec.firstGp == 2 || resRec.firstGp == 0) {
								this.patStringArray[1][row][reperiod-1] += (avail + load);
							}
							else {
								this.patStringArray[1][row][reperiod-1] += (" A:" + load);
							}
							
						}
						
						//----semesters 3 and 4 -----------------------------------
						if (this.semCount == 4) {
							
							if (resRec.resemester3.equals("Y")) {//check to make sure section is active for semester
								load = resRec.regp3;//semester 3 uses grp 3 and 4
								if (resRec.firstGp == 3 || resRec.firstGp == 4 || resRec.firstGp == 0) {
									this.patStringArray[2][row][reperiod-1] += (avail + load);
								}
								else {
									this.patStringArray[2][row][reperiod-1] += (" A:" + load);
								}
								
							}
							
							// Same reset for records first seen in period 3: only grid 2 can show
							// " S:".
							if (resRec.firstGp == 3 && resRec.cosemesters.equals("1")){//if first seen in grp prd 3
								avail = " A:";//reinit to available
							}
							
							//set marker on proper available prd
							
							if (resRec.resemester4.equals("Y")) {//check to make sure section is active for semester
								load = resRec.regp4;//sem 4 uses grp 3 and 4
								if (resRec.firstGp == 3 || resRec.firstGp == 4 || resRec.firstGp == 0) {
									this.patStringArray[3][row][reperiod-1] += (avail + load);
								}
								else {
									this.patStringArray[3][row][reperiod-1] += (" A:" + load);
								}
								
							}
						}
					}//end if within period limits
				}//end resVector for
			}
							
			this.refreshGrids();

			}catch(Exception e){
				e.printStackTrace();
			}
	}//end setupPattern-----------------------------------------------------------------------------------------
	
	private void clearAll(boolean clrVectors){
		//clear all entries of this student
		String del = "delete from schedprd where scsidno=? and scyear=? and scdistrict = ? and scschool=?";
		int rows = 0;
		try {
			PreparedStatement ps = this.dlink.getConnection().prepareStatement(del);
			ps.setString(1, this.sidno);
			ps.setString(2, this.currentYear);
			ps.setString(3, this.schoolDistrict);
			ps.setString(4, this.schoolNumber);
			rows = ps.executeUpdate();
			ps.close();
			this.dlink.getConnection().commit();
		} catch (SQLException sqle) {
		}
		System.out.println("cleared " + rows + " rows.");
		ResourceRecord resRec = null;
		
		// With clrVectors, the course and resource lists are emptied and the grids redrawn blank.
		// undoResourceVector is left as it was.
		if (clrVectors) {
			this.courseVector.clear();
			this.resourceVector.clear();
			this.setupPatternTables();
		}
	}
	
	private void refreshGrids(){
		// There are semCount+1 pattern tables, matching the first dimension of patStringArray.
		for (int i=0; i<this.semCount + 1; i++){
			this.patTables[i].repaint();
		}
	}//end refresh grids------------------------------------------
				
	/**
	 * Grids are (semCount+1) x 30 course rows x prdCount periods. With createNewInstance false,
	 * the existing array must already have at least these sizes.
	 */
	private void initPatStringArray(boolean createNewInstance){
		if (createNewInstance){this.patStringArray = new String[this.semCount + 1][30][this.prdCount];
		};
		
		for (int i=0; i<this.semCount+1; i++){
			for (int j=0; j<30; j++){
				for (int k=0; k< this.prdCount; k++){
					this.patStringArray[i][j][k] = "";
				}
			}
		}
		// requestArray is created once with 30 rows, one course name per row, and is blanked on
		// every call.
		if (this.requestArray == null){
			this.requestArray = new String[30][1];
		}
		for (int i=0; i<30; i++){
			this.requestArray[i][0] = "";
		}
	}
								

	/**
	 * The first inner vector sets the column count, so vec must be non-empty and every row at
	 * least that wide. An empty vec throws at elementAt(0).
	 */
	private String[][] formatVectorToStrArry(Vector vec){
		int x = vec.size();
		int y = ((Vector)vec.elementAt(0)).size();
		String[][] tempS = new String[x][y];
		for (int i=0; i<x; i++){
			for (int j=0; j<y; j++){
				tempS[i][j] = (String)((Vector)vec.elementAt(i)).elementAt(j);
				}
			}
		return tempS;
	}
	
	/**
	 * Always returns null; both arguments are unused.
	 */
	private Vector getSections(String course, String cocredit){
		Vector scVec = null;
		
		return scVec;
	}
																		
}
