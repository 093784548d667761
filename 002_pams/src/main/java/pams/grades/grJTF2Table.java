/*
 * Fills the CCMANUAL table with one row for each grade-level-expectation reference found in
 * curriculum topics. The constructor creates a DataLink, a grCurriculumReader and a
 * grUpdatePDF2Courses, then calls updateTable. updateTable walks each ArrayPreK_8 row, its units
 * and each unit's topics through the reader, and inserts a row for each reference together with
 * the matching description.
 */
package pams.grades;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.StringTokenizer;
import java.util.Vector;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.MiscFunctions;

/*
 * Program to create/update CCMANUAL table from JTF
 */
public class grJTF2Table{

	private static final String CATEGORY = "Grades";
	private static final String PROGRAM = "Update JTF To GLE Table";
	private static final String SOURCE = "grJTF2Table";
	private static final String VERSION = "03.28.08JM";
	private static final boolean DEBUG = false;

	private Master master = null;
	private grCurriculumReader cReader;
	private DataLink dLink;

	private PreparedStatement pstmt = null;
	private ResultSet rs = null;
	
	/**
	 * Each row supplies, in order, the values for CCFILE, CCGRADE, CCAREA, CCSTATECODE and CCNAME;
	 * its first value also keys every reader lookup.
	 */
	private String[][] ArrayPreK_8 = {
		{"6898", "4", "1", "", "Grade 4"},
	};

	private Connection con = null;

	/**
   	* Connects to the database and fills the CCMANUAL table.
   	*/
  	public grJTF2Table(Master master){

		this.master = master;
		System.out.println(PROGRAM);
		System.out.println(grJTF2Table.SOURCE + " " + grJTF2Table.VERSION);

		//connect to database
		this.dLink = new DataLink(master);

		this.cReader = new grCurriculumReader(master);

		new grUpdatePDF2Courses(master, false);

		System.out.println("Updating CCMANUAL Table...");
		this.updateTable();
  	}
	
	/**
	 * <P> Returns the version.
	 * 
	 * @return	String containing text of version
	 */
	public String getVersion() {

		return grJTF2Table.VERSION;

	}

	
	/**
     * Updates coursecode table with jtf
     */
	public void updateTable(){

		try{
		
		    // One statement is reused for every insert. The outer loops set parameters 1 to 9 once
		    // per row, unit and topic, and the innermost loop fills 10 and 11 before each
		    // executeUpdate.
		    pstmt = this.dLink.prepareStatement(
		        "INSERT INTO CCMANUAL (CCFILE,CCGRADE,CCAREA,CCSTATECODE,CCNAME,CCUNIT,CCUNITDESC,CCACTIVITY,CCACTIVITYDESC,CCGLE,CCGLEDESC)" +
		        " VALUES (?,?,?,?,?,?,?,?,?,?,?)", false);
			
			int max = 0;
			int unitcount = 0;
			int topiccount = 0;
			int glecount = 0;
			Vector units = null;
			Vector topics = null;
			Vector gles = null;
			StringTokenizer st = null;
			String p = "";
			//iterate through selection
			max = ArrayPreK_8.length;
			for(int i = 0; i < max; i++){
			    pstmt.setString(1,ArrayPreK_8[i][0]);
			    pstmt.setString(2,ArrayPreK_8[i][1]);
			    pstmt.setString(3,ArrayPreK_8[i][2]);
			    pstmt.setString(4,ArrayPreK_8[i][3]);
			    pstmt.setString(5,ArrayPreK_8[i][4]);
				//get units
				units = this.cReader.getUnits(ArrayPreK_8[i][0],1);
				unitcount = units.size();
				for(int j = 0; j < unitcount; j++){
				    // Unit and topic numbers are 1-based positions in the vectors the reader
				    // returns.
				    pstmt.setString(6,String.valueOf(j + 1));
				    pstmt.setString(7,units.elementAt(j).toString());
					topics = this.cReader.getTopics(ArrayPreK_8[i][0],units.elementAt(j).toString(),1);
					gles = this.cReader.getUnitGLEs(ArrayPreK_8[i][0],units.elementAt(j).toString(),1);
					topiccount = topics.size();
					glecount = gles.size();
					for(int k = 0; k < topiccount; k++){
					    pstmt.setString(8,String.valueOf(k + 1));
					    pstmt.setString(9,topics.elementAt(k).toString());
						p = topics.elementAt(k).toString();
						//check for GLE reference
						if(p.indexOf("(") > -1){
							p = p.substring(p.indexOf("(") + 1,p.indexOf(")"));
							p = p.replaceAll("GLEs","");
							p = p.replaceAll("GLE","");
							p = p.replaceAll(":","");
							p = p.replaceAll("and", ",");
							p = p.trim();
						}
						st = new StringTokenizer(p,",");
						int tokcount = st.countTokens();
						// Each reference becomes one inserted row, so a topic that yields no
						// tokens inserts nothing.
						for(int l = 0; l < tokcount; l++){
							//set GLE number
							String gleRef = st.nextToken();
							if(MiscFunctions.isEmptyOrNull(gleRef)){
								gleRef = "";
							}else{
								gleRef = gleRef.trim();
							}
							//check vector
							String g = "";
							pstmt.setString(10,gleRef);
							// Takes the first GLE whose text starts with the reference followed by
							// '. ', so reference 5 matches '5. ...' but not '15. ...'. Setting ii
							// to glecount ends the search, and a miss leaves g empty.
							for(int ii = 0; ii < glecount; ii++){
							    g = gles.elementAt(ii).toString();
								if(g.startsWith(gleRef + ". ")){
									ii = glecount;
								}else{
									g = "";
								}
							}
							// matching GLE description, or empty when none matched
							pstmt.setString(11,g);
							System.out.println(pstmt.toString());
							pstmt.executeUpdate();
						}
					}
				}
			}
		}catch(SQLException e){
		    // An SQL error stops the whole update, and the finally block closes the statement
		    // either way.
		    e.printStackTrace();
		}finally{
		    if (null != pstmt) {
		        try {
		            pstmt.close();
		            pstmt = null;
		        } catch (Exception ignored ) {	}
		    }
		}
		
	}

}
