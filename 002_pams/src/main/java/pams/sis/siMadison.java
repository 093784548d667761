/*
 * Updates lunch codes in the student master table STU0001 from a text file of student records and
 * shows the selected students in a sortable table. The frame holds the selection (district,
 * school, year, file name) set through the setters, and school "700" switches every query to all
 * schools of the district. updateTable loads current students (no leave date) into allStudents and
 * the table, and getLeaveDates loads those that have one; importData needs both before it can sort
 * each active file record into students or invalidStudents. updateLunchCodes then writes each
 * accepted student's code in one transaction, while messages and studentsCompleted record the
 * progress that getPercentageDone reports.
 */
package pams.sis;

import PamsCoreLib.misc.miscPreferences;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.ProgressMonitorInputStream;
import javax.swing.SwingUtilities;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.PAMSFrame;
import pams.misc.TableSorter;
import pams.misc.secadd;

/**
 * Imports a lunch code file, compares its students against the
 * student master (STU0001) and updates their lunch codes,
 * showing the students in a table.
 */



public class siMadison extends JFrame implements MouseListener{
	private Master m = null;
	DataLink dlink = null;
	miscPreferences Preference;
	private siSQLdebug sqlConnection = null;
	
	public String filename = "";
	public String year = "";
	public String district = "";
	public String school = "";
	/**
	 * Active file records that matched allStudents, each kept once; filled by importData and
	 * walked by updateLunchCodes.
	 */
	public Vector students = null;
	/**
	 * Active file records rejected by importData as duplicates or unmatched; these are written to
	 * log.err.
	 */
	public Vector invalidStudents = null;
	/**
	 * Rebuilt by updateTable from rows with no leave date; importData, isValidStudent and
	 * updateLunchCodes need it loaded first.
	 */
	public Vector allStudents = null; //this contains all students from SIS
	
	/**
	 * Index of the next student updateLunchCodes will process; getPercentageDone divides it by
	 * students.size().
	 */
	private int studentsCompleted = 0;
	private mdDialogTable table = null;
	
	private PreparedStatement blankStatement = null;
	/**
	 * Updates one student's STLUNCH, with parameters in order lunch code, district, year, SSN;
	 * updateLunchCodes uses its connection to group the updates into one transaction.
	 */
	public PreparedStatement individualBlank = null;
	
	//a flag so that we know if we're in all mode
	// 700 was entered in the combox for school
	public boolean isAll = false;
	

	public mdGeneralTableModel gtm = null; 
	public boolean newMessage = false;
	
	
	/**
	 * Progress lines; importData adds three, and getPercentageDone reports zero until at least
	 * three are present.
	 */
	public Vector messages;
	/**
	 * Students with a leave date, loaded by getLeaveDates; importData writes lunch codes for file
	 * records found here but not in allStudents.
	 */
	public Vector leaveDates;
	
	public boolean isDone = false;
	/**
	 * Only read for printing; updateLunchCodes reports students.size() minus this count as free
	 * lunch recipients.
	 */
	public int noFreeLunch = 0;
	
	/**
	 * Set by setErrorDialog and shown by the toolkit-wide right-click listener below.
	 */
	public mdErrorDialog err = null;
	public String version= "";
	
	/**
	 * Builds the frame around a placeholder table, prepares the single-student lunch update and
	 * opens mdCustomDialog with this frame and the stored preferences.
	 */
	public siMadison(Master master) {
		super();
		m = master;
		dlink = new DataLink(m);
		ResultSet rs = null;
		Vector v = null;
		secadd thisAdd = new secadd(m,"SIS","Madison District Special Version"); 
		String login = thisAdd.login;
		// These locals hide the fields of the same name and only scope the preferences object.
		String district = thisAdd.schoolDistrictS;
		String school = thisAdd.schoolNumberS;
		
		Preference = new miscPreferences(district,school,login,"siMadison",m.getConnection());
		Preference.checkTable();
		
		leaveDates = new Vector(0,1);
		messages = new Vector(0,1);
		
		filename = "";
		year = "";
		district = "";
		school = "";
		
		String[] columns = {" ", " ", " "};
		
		sqlConnection = new siSQLdebug(false,PAMSFrame.getConnection());
		
		try{
			
			// If preparing fails the exception is dropped and individualBlank stays null.
			individualBlank = dlink.prepareStatement("UPDATE STU0001 "+
			"SET STLUNCH = ? "+ 
			"WHERE STDISTRICT = ? "+
			"AND STYEAR = ? AND STSSN = ?;",false);
			
		}catch(SQLException sqe){
		}
		
		
		//placeholder table until the data is loaded
		gtm = new mdGeneralTableModel(columns,50,3);
		TableSorter sorter = new TableSorter(gtm);
		table = new mdDialogTable(sorter);
		
		sorter.addMouseListenerToHeaderInTable(table);
		
		//setup table to not be too big
		Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
		// Keeps the table viewport 20 pixels shorter than the screen.
		d.setSize(d.width, d.height - 20);	
		table.setPreferredScrollableViewportSize(d);
		table.addMouseListener(this);
		this.addMouseListener(this);
		
		//a single right click anywhere shows the error dialog
		Toolkit.getDefaultToolkit().addAWTEventListener(
			 new AWTEventListener(){
			 	// Registered on the default toolkit, so clicks in any window of the application
			 	// reach it, not just this frame; nothing is shown until err has been set.
			 	public void eventDispatched(AWTEvent e){
			 		if(e.getID() == MouseEvent.MOUSE_CLICKED){
			 			MouseEvent me = (MouseEvent)e;
			 			
			 			if(me.getClickCount() == 1){
			 				if(SwingUtilities.isRightMouseButton(me)){
			 					if(err != null){
			 						err.setVisible(true);
			 						System.out.println("foo");
			 					}
			 				}
			 				}
			 			}
			 		}
			 	}
			 	, AWTEvent.MOUSE_EVENT_MASK
			 );
		
		JScrollPane scrollPane = new JScrollPane(table);
		scrollPane.addMouseListener(this);

		//add to dialog
		getContentPane().add(scrollPane,BorderLayout.CENTER);
		
		setSize(d);
		
		
		version = "07.21.05.2 RM";
		setTitle(version);
		setVisible(true);
		// pack replaces the size set above with the layout's preferred size.
		pack();
		

		new mdCustomDialog(this,Preference);
		// Closing only hides the frame, so the loaded lists and table remain.
		addWindowListener(new WindowAdapter(){
			public void windowClosing(WindowEvent e){
				setVisible(false);
			} 
		});
	}
	
	/**
	 * Appends to leaveDates each student of the selection whose STLDATE is set; each call adds to
	 * the vector without clearing it.
	 */
	public void getLeaveDates(){
		Vector tmp = null;
		String query = "select distinct stfname, stmidname ,stlname, stssn, stlunch "+
		"from stu0001 where stdistrict=? and stschool=? and styear=?" +
		" and stldate is not null;";
		
		
		if(isAll){
			query = 
				"select distinct stschool,stfname, stmidname ,stlname, stssn, stlunch "+
				"from stu0001 where stdistrict = ? and styear=?" +
				" and stldate is not null;";
		}
					
		try{
			PreparedStatement ps = dlink.prepareStatement(query,false);
			// param counts placeholders: school takes position 2 only outside all mode, so year
			// lands at 3 or at 2.
			int param = 1;
			ps.setString(param++, district);
			if(!isAll){
				ps.setString(param++, school);
			}
			ps.setString(param, year);
			ResultSet rs = ps.executeQuery();
			System.out.println("secondary query = "+query);
			tmp = siSQLdebug.grabData(rs);
			// Index 0 of the grabData result is not turned into a student; rows start at 1, as in
			// updateTable.
			for(int i = 1;i < tmp.size(); i++){
				Vector tmpV = (Vector)tmp.get(i);
				// In all mode each row has STSCHOOL before the name columns, so the mode is passed
				// along with the row.
				mdStudent tmp1 = new mdStudent(tmpV,this.school,this.isAll,this);
				leaveDates.add(tmp1);
			}
			System.out.println("Added " + leaveDates.size() + 
			" students with non-null leave dates.");
		}catch(SQLException sqe){
			// A query failure is only printed, and leaveDates keeps what it had.
			sqe.printStackTrace();
		}
		
		return;
	}
	
	public void setErrorDialog(mdErrorDialog e){
		this.err = e;
	}
	
	public void mousePressed(MouseEvent e){}
	public void mouseReleased(MouseEvent e){}
	public void mouseEntered(MouseEvent e){}
	public void mouseExited(MouseEvent e){}
	
	public void mouseClicked(MouseEvent e){}
	
	
	
	/**
	 * Example: with 180 students and 45 completed, 45 / 180 * 100 = 25. Dividing 0 by an empty
	 * students list gives NaN, which the int cast turns into 0.
	 */
	public int getPercentageDone(){
		if(messages.size() < 3)
			return 0;
		
		float foo = studentsCompleted;
		float tmp = (foo / (float)students.size());
		tmp = tmp * 100;
		return (int) tmp;
	}
	/**
	 * this function imports data from specified filename,
	 * and puts them into students vector.
	 * rejected students are written to log.err.
	 */
	
	public void importData(){		
		// Needs allStudents from updateTable and leaveDates from getLeaveDates; with allStudents
		// null the first active record throws the NullPointerException caught below, which ends
		// the read.
		messages.add("Importing Data from " + filename);
		BufferedReader br = null;
		
		PrintWriter pr = null;
		students = new Vector(0,1);
		invalidStudents = new Vector(0,1);
		
		String tmp = null;
		boolean isFirst = true;
		
		int i = 0; //total valid + active
		int k = 0; //total invalid + active
		int j = 0; //total inactive students
		int tot = 0; //total students seen
		
		try{
			// ProgressMonitorInputStream shows a progress monitor over this frame while the file
			// is read.
			br = new BufferedReader(new InputStreamReader(
					new ProgressMonitorInputStream(this,
							"Reading " + filename, 
							new FileInputStream(filename))
			));
			
			while((tmp = br.readLine()) != null){
				mdStudent foo = null;
				// Each line becomes one mdStudent; contains and indexOf below use mdStudent's own
				// equality.
				foo = new mdStudent(tmp,this);

				//the student had a valid record and is "Active"
				if(foo.isActiveAndCurrent && isValidStudent(foo) && !students.contains(foo)){
					students.add(foo);
					i++;
				
				//an possible error occurred
				}else if(foo.isActiveAndCurrent){
					// Reached by active records that either repeat an accepted student or are
					// missing from allStudents.
					if(students.contains(foo)){
						//a duplicate was found
						invalidStudents.add(foo);
						
						int index = students.indexOf(foo);
						mdStudent tmp1 = (mdStudent)students.get(index);
						
						System.out.println("Dup!"+ foo + " vs " + tmp1 );
						
						// The same last name as the accepted record counts as a duplicate record;
						// a different last name is reported as a duplicate SSN.
						if(tmp1.lastName.trim().equalsIgnoreCase(foo.lastName.trim())){
							foo.error += "Duplicate Record!";
						}else{
							foo.error += "Duplicate SSN found!";
						}
					
					//we haven't seen foo nor is it a valid student. 
					}else if (!allStudents.contains(foo)
							&& leaveDates.contains(foo)){
						foo.updateLunchCode(year,district);
						System.out.print(".");
						
					}else if(!foo.error.equals("")){
							foo.error += ", No match in Student Master";
					}else{
							foo.error = "No match in Student Master";
							invalidStudents.add(foo);
					}
					
					
				//case of foo being inactive	
				}else{
					// Inactive or non-current records are only counted.
					j++;
				}
				tot++;
			}
				
		}catch(FileNotFoundException fnf){
			System.out.println(fnf);
		}catch(IOException io){
			System.out.println(io);
		}catch(NullPointerException n){
			n.printStackTrace();
		}
		
		try{
			// log.err in the working directory is recreated on every import, with one numbered
			// line per rejected student.
			pr = new PrintWriter(new FileWriter("log.err"));
			pr.println("School | Grade |First Name | Last Name | SSN | Lunch Code | Error");
			
			for(int q = 0; q < invalidStudents.size(); q++){
				mdStudent bar = (mdStudent)invalidStudents.get(q);
				pr.println(((q+1) + ". ") + " " + bar.firstName + " " + bar.lastName + " " +
						 bar.ssn + " " + bar.lunchCode+" "+bar.error);
				pr.flush();
			}
		}catch(Exception e){
		}
		
		
		// These two lines bring the message count to three, which getPercentageDone waits for.
		messages.add("Total active students read : " + students.size());
		messages.add("Active students not updated : " + invalidStudents.size());
		System.out.println("Total students in file : " + tot);
		System.out.println("Total valid, active students : " + students.size());
		System.out.println("Total students who were rejected : " + invalidStudents.size());
		
	}
	
	//setters/getters for attributes
	public void setYear(String y){
	    System.out.println("updated year to " + y);
		year = y;
	}
	
	public void setDistrict(String d){
		System.out.println("updated district to " + d);
		district = d;
	}
	
	public void setSchool(String s){
		System.out.println("updated school to " + s);
		isAll = false;
		// School code 700 selects every school of the district; any other value clears all mode.
		if(s.equals("700")){
			isAll = true;
		}
		System.out.println("isAll = " + isAll);
		school = s;
	}
	
	public void setFilename(String f){
		System.out.println("updated filename to " + f);
		filename = f;
	}
	
	/**
	 * this function checks to see if s is a valid student,
	 * i.e. one of the students loaded from the sis database
	 */
	
	public boolean isValidStudent(mdStudent s){
		boolean ret = false;
		// Membership is by mdStudent equality against allStudents, which must already be loaded.
		ret = allStudents.contains(s);
		return ret;
	}
	
	/**
	 * runs an sql query to reset the lunch code to '   '
	 * in the stu0001 records of the selected district, year
	 * and (unless in all mode) school.
	 */
	public void blankEntries(){
		// The STLUNCH <> '   ' condition leaves rows that are already blank untouched, so the
		// printed count covers only rows changed.
		int i = 0;
		messages.add("Blanking students in database...");
		
	    PreparedStatement blankStatement = null;
	    try{
	        if(!isAll){
			    blankStatement = dlink.prepareStatement(
				"UPDATE STU0001 SET STLUNCH = '   ' WHERE " +
				"STDISTRICT = ? AND STSCHOOL = ? AND STYEAR = ?" +
				" AND STLUNCH <> '   ';",false);
			    blankStatement.setString(1, district);
			    blankStatement.setString(2, school);
			    blankStatement.setString(3, year);
	            
	        }else{
			    blankStatement = dlink.prepareStatement(
				"UPDATE STU0001 SET STLUNCH = '   ' WHERE " +
				"STDISTRICT = ? AND STYEAR = ?" +
				" AND STLUNCH <> '   ';",false);
			    blankStatement.setString(1, district);
			    blankStatement.setString(2, year);
	    }
	        
	        System.out.println("Foo!, blankStatement = " + blankStatement);
	        i = blankStatement.executeUpdate();
	        System.out.println("Executing update...updated " + i + " rows.");
	    }catch(SQLException sql){
	        // On failure only the message is printed and no row count is reported.
	        System.out.println(sql);
	    }	
	}
	
	/**
	 * Writes each accepted student's lunch code and mirrors it into the table, advancing
	 * studentsCompleted so getPercentageDone can report progress.
	 */
	public void updateLunchCodes(){
		messages.add("Updating lunch Codes!");
		
		// the column in the table that corresponds to lunch codes 
		int column = 4;
		// All mode puts School first, so LCode moves from column 4 to 5, matching updateTable's
		// headings.
		if(isAll){
			column++;
		}
		
		//begin a transaction so the individual updates
		//are committed together
		Connection c = null;
		try{
			// Turning off auto-commit on the connection individualBlank was prepared on keeps the
			// per-student updates uncommitted until the commit below.
			c = individualBlank.getConnection();
			//we want to do multiple updates then commit
			c.setAutoCommit(false);
		}catch(SQLException sqe){
			sqe.printStackTrace();
		}

		
		studentsCompleted = 0;
	    while(studentsCompleted < students.size()){
	    	mdStudent s = (mdStudent) students.get(studentsCompleted);
	    	
	    	//param1 = lunch cd
	    	//param2 = school district
	    	//param3 = year
	    	//param4 = ssn
	    	
	    	boolean tmp = s.updateLunchCode(year,district);
	    	
	    	if(!tmp){
	    		System.out.println("Um..something went wrong.");
	    	}
	    	
	    	//update the table
	    	gtm.setLunchCode(allStudents.indexOf(s), column, s.lunchCode);
	    	
	    	studentsCompleted++;
	    }
		try{
			//now commit our changes to the database
			c.commit();
			// Auto-commit is restored after the commit so later statements on the same connection
			// commit on their own.
			c.setAutoCommit(true);
		}catch(SQLException sqe){
			sqe.printStackTrace();
		}
	    
	    System.out.println("Total size of active students : " + students.size());
	    System.out.println("Total of those who have been denied free lunch: " + noFreeLunch);
	    // For example, 180 active students with 30 denied prints 150.
	    System.out.println("Total free lunch recipients : " + (students.size() - noFreeLunch));
	}
	
	/**
	 * Reloads the current students (STLDATE null) for the selection, replaces the frame's table
	 * with them and rebuilds allStudents from the same rows.
	 */
	public void updateTable(){
	        ResultSet rs = null;
	        allStudents = null;
	        Vector v = null;
	        
	        messages.add("Displaying table...");
	        String query = "select distinct stfname, stmidname ,stlname, stssn, stlunch "+
			"from stu0001 where stdistrict=? and stschool=? and styear=?" +
			 " and stldate is null;";
			 if(isAll){
				query = 
				"select distinct stschool,stfname, stmidname ,stlname, stssn, stlunch "+
				"from stu0001 where stdistrict = ? and styear=?" +
				" and stldate is null;";
			 }
			 
			 String[] columnHeadings;
			 if(!isAll){
			 	columnHeadings = new String[5];
			 	columnHeadings[0] = "Student First Name";
			 	columnHeadings[1] = "Student Middle Name";
			 	columnHeadings[2] = "Last Name";
			 	columnHeadings[3] = "Student ID";
			 	columnHeadings[4] = "LCode";
			 }else{
		 		columnHeadings = new String[6];
			 	columnHeadings[0] = "School";
			 	columnHeadings[1] = "First Name";
			 	columnHeadings[2] = "Middle Name";
			 	columnHeadings[3] = "Last Name";
			 	columnHeadings[4] = "Student ID Number";
			 	columnHeadings[5] = "LCode";
			 }  
			 
	        try {
	        	
	            PreparedStatement ps = dlink.prepareStatement(query,false);
	            int param = 1;
	            ps.setString(param++, district);
	            if(!isAll){
	            	ps.setString(param++, school);
	            }
	            ps.setString(param, year);
	            rs = ps.executeQuery();
	            v = siSQLdebug.grabData(rs);
	            // The old scroll pane is removed before the new one is added, so only one table is
	            // shown.
	            getContentPane().removeAll();
	            gtm = new mdGeneralTableModel(v,columnHeadings);
	            TableSorter sorter = new TableSorter(gtm);
	            table = new mdDialogTable(sorter); 
	            
	            sorter.addMouseListenerToHeaderInTable(table);  
	            
	            //setup table to not be too big
	            Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
	            d.setSize(d.width - 20, d.height - 20);	
	            table.setPreferredScrollableViewportSize(d);
	            JScrollPane scrollPane = new JScrollPane(table);

	            //add to dialog
	            getContentPane().add(scrollPane,BorderLayout.CENTER);
	            show();
	        }catch (SQLException sqe) {
	            System.out.println(sqe);
	        }

	        
	        //set allStudents
	        allStudents = new Vector(0,1);
	        // Rows start at 1; allStudents follows the query's row order, and updateLunchCodes
	        // uses that order as table row indexes.
	        for(int i = 1;i < v.size();i++){
	            Vector foo = (Vector)v.get(i);
	            allStudents.add(new mdStudent(foo,this.school,this.isAll,this));
	        }
	}
	public String getFilename(){
		return this.filename;
	}
}
