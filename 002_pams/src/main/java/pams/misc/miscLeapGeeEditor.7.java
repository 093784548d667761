package pams.misc;

import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.misc.isInCodeStore;
import PamsCoreLib.stumaster.stStudentRecord;
import java.awt.event.MouseListener;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.event.TableModelListener;

import pams.Master;
import pams.grades.grStatusBar;
import pams.grades.grTestType;

public class miscLeapGeeEditor extends JFrame implements MouseListener,  TableModelListener
{


    private grStatusBar statusBar;
	private JDialog setupFrame;
    private JComboBox districtC;
	private JComboBox gradeFromC;
	private JComboBox gradeToC;
	private JComboBox genderC;
	private JComboBox orderC;
	private JComboBox testTypeC;
	private JComboBox ethnicC;
	private JComboBox teaFromC;
	private JComboBox teaToC;
	private JComboBox setupYearC;
	private JTextField asofdateT;
	private JTextField mySchoolsTextField;
	private  JCheckBox highScore;
	
	
   
    private Vector rows;
    private Vector headers;
    private DataLink dLink;

    
    private boolean singleStudentOnly;



    isInCodeStore inClubs;
    isInCodeStore inSports;
	
	String club;
	String sport;



    public void getAllStudentData()
    {
    	Vector params = new Vector(1,1);
    	String queryString = "SELECT * FROM STU0001 WHERE STYEAR = ? " +
    						 "AND to_number(STDISTRICT,'000000') = ? ";
    	params.addElement(setupYearC.getSelectedItem().toString());
    	params.addElement(districtC.getSelectedItem().toString());
    	// "700" in the schools field means every school, so no STSCHOOL filter is added.
    	if(!(mySchoolsTextField.getText().equals("700")))
    	{
    	// Each comma-separated school becomes its own ? mark and bind value, so a list of "101,
    	// 102" yields "IN(?,?)" with values "101" and "102".
    	queryString = queryString + "AND STSCHOOL IN(" + schoolPlaceholders(mySchoolsTextField.getText(), params) + ") ";
    	}
		queryString = queryString + "AND to_number(STGRADE,'00') >= ? " +
   						 "AND to_number(STGRADE,'00') <= ? " +
   						 "AND (STLDATE > ? OR STLDATE IS NULL) " +
   						 "AND (stecode != 'PP' AND stecode != 'NR' AND stecode != 'EV' or stecode is null) ";
		params.addElement(gradeFromC.getSelectedItem().toString());
		params.addElement(gradeToC.getSelectedItem().toString());
		params.addElement(asofdateT.getText());
   		if(genderC.getSelectedItem().equals("Female Only"))
	    	queryString = queryString + "AND stgender = 'F' ";
		else if (genderC.getSelectedItem().equals("Male Only"))
	    	queryString = queryString + "AND stgender = 'M' ";
	    
    	
    	
		String s = (String) ethnicC.getSelectedItem().toString();
	    // The first two characters of the ethnic choice are the code; an entry starting with "In"
	    // means no ethnic filter. A choice shorter than two characters throws here.
	    String sub = s.substring(0,2);
	    sub = sub.trim();
	
	    club = "";
	    sport = "";
	    
		// Bind values are appended to params in the same order their ? marks appear in the SQL, so
		// every branch that adds a mark must add its value right then.
		if (!sub.equals("In"))
		{
			queryString = queryString + "AND stethnic = ? ";
			params.addElement(sub);
		}
    	
	
    	if (orderC.getSelectedItem().toString().equals("Homeroom Order"))
    	{
    		
    		// A blank "from" value also lets students with no homeroom through, since '' sorts
    		// below any homeroom and the plain range would drop nulls.
    		if(teaFromC.getSelectedItem().toString().equals(""))
    			queryString = queryString + "AND ((sthomeroom >= ? " +
   						         "AND sthomeroom <= ? )" +
   						         " or sthomeroom is null or sthomeroom = '') ";
    		else
    			queryString = queryString + "AND sthomeroom >= ? " +
   						         "AND sthomeroom <= ? ";
    		params.addElement(teaFromC.getSelectedItem().toString());
    		params.addElement(teaToC.getSelectedItem().toString());
    	} 
    	else if (orderC.getSelectedItem().toString().equals("Counselor Order"))
    	{    		
    		if(teaFromC.getSelectedItem().toString().equals(""))
    			queryString = queryString + "AND ((stcounselor >= ? " +
   						         "AND stcounselor <= ? )" +
   						         " or stcounselor is null or stcounselor = '') ";
    		else
    			queryString = queryString + "AND stcounselor >= ? " +
   						         "AND stcounselor <= ? ";
    		params.addElement(teaFromC.getSelectedItem().toString());
    		params.addElement(teaToC.getSelectedItem().toString());
    	} 
    	else if (orderC.getSelectedItem().toString().equals("Club/Sport"))
    	{
	    	// Under Club/Sport the from and thru boxes hold a club and a sport, not a range; only
	    	// their first three characters, trimmed, are kept as codes. A non-empty value shorter
	    	// than three characters throws here.
	    	String teaFromSetup = (String) (teaFromC.getSelectedItem().toString());
			String teaThruSetup = (String) (teaToC.getSelectedItem().toString());
		

			if (!teaFromSetup.equals(""))
			{
		    	club = teaFromSetup.substring(0,3);
		    	club = club.trim();
		    }
			
			if (!teaThruSetup.equals(""))
			{
		    	sport = teaThruSetup.substring(0,3);
		    	sport = sport.trim();
		    }
    	}
			

    	       	 
        if (orderC.getSelectedItem().toString().equals("Alpha Order"))
    	{
    		queryString = queryString + "ORDER BY stlname, stfname, stmidname";
    	} 
        else if (orderC.getSelectedItem().toString().equals("Grade Order"))
    	{
    		queryString = queryString + "ORDER BY to_number(stgrade,'00'), stlname, stfname, stmidname";
    	} 
        else if (orderC.getSelectedItem().toString().equals("Homeroom Order"))
    	{
    		queryString = queryString + "ORDER BY sthomeroom, stlname, stfname, stmidname";
    	} 
        else if (orderC.getSelectedItem().toString().equals("Counselor Order"))
    	{
    		queryString = queryString + "ORDER BY stcounselor, stlname, stfname, stmidname";
    	}
    	else
    	{
    		queryString = queryString + "ORDER BY stlname, stfname, stmidname";
    	}
		
		
		String district = districtC.getSelectedItem().toString();


		// If the as-of date does not parse, the trace is printed and the current date is used for
		// the club and sport lookups.
		Date asofDate = new Date();
		
		try
		{
			SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
			String tempD = asofdateT.getText();
			asofDate = sdf.parse(tempD);
			
		}
		catch(Exception pars)
		{
				pars.printStackTrace();
		}
				

		
		// The code is wrapped in single quotes before it goes to isInCodeStore.
		if (!(club.equals("")))
		{
			club = "'" + club + "'";
			inClubs = new isInCodeStore(asofDate, Master.getConnection(),district, "CLUBS" ,club);
			
			
		}
		if (!(sport.equals("")))
		{
		    sport = "'" + sport + "'";
		    inSports = new isInCodeStore(asofDate, Master.getConnection(), district, "SPORTS" , sport);
		    
		    	
		}
	
    	
        getTestData(queryString, params);
    }

    /**
     * Adds one bind value per school to params as a side effect; callers must call it exactly
     * where the returned marks are placed in the SQL.
     */
    private String schoolPlaceholders(String schools, Vector params)
    {
    	String[] list = schools.split(",");
    	StringBuffer marks = new StringBuffer();
    	for (int i = 0; i < list.length; i++)
    	{
    		if (i > 0)
    			marks.append(",");
    		marks.append("?");
    		params.addElement(list[i].trim());
    	}
    	return marks.toString();
    }

    /**
     * Runs a query that takes no bind values.
     */
    public void getTestData(String sqlQuery)
	{
    	getTestData(sqlQuery, new Vector(1,1));
	}

    private void getTestData(String sqlQuery, Vector params)
	{
    	
		try
		{
			PreparedStatement pstmt = dLink.prepareStatement(sqlQuery,true);
			// Every bind value is set as a string, so grade and district comparisons rely on the
			// database converting them.
			for (int p = 0; p < params.size(); p++)
				pstmt.setString(p + 1, params.get(p).toString());
			ResultSet rs = pstmt.executeQuery();			

			// Moving to the last row both tests for an empty result and makes getRow give the
			// total count for the progress bar; beforeFirst later rewinds for the real pass.
			if (!rs.last())
			{
				// No Data Found In Our Search
				// Display An Error Message And Return To The Search Criteria
				showErrorDialog("No Students Located","No Students Were Located Matching Search Criteria.\nPlease Check Your Setup Criteria And Try Again.");
				// In single-student mode there is no setup dialog to return to.
				if (!singleStudentOnly)
					setupFrame.setVisible(true);
				return;
			}

			rows = new Vector(1,1);
			Vector data = new Vector(1,1);

        	// create the top row for the headings
        	
            int TEST_TYPE = (singleStudentOnly?0:testTypeC.getSelectedIndex());
            
        	if (highScore.isSelected())
        		createHighHeaders(TEST_TYPE);
        	else
        		createHeaders(TEST_TYPE);
			
			
        	// The leading "D" row, filled from the first student's district and school, is built
        	// only for multi-student, non-high-score output.
        	if(!singleStudentOnly & !highScore.isSelected())
        	{
        		// create an empty row
				stStudentRecord student = new stStudentRecord(rs);
				for(int ii=0;ii<headers.size();ii++)
				{
				 	// These test types get plain blank cells; the others get typed empty values in
				 	// the level and achievement columns.
				 	if(!(TEST_TYPE==0 || TEST_TYPE==1 || TEST_TYPE==2 || TEST_TYPE==6 || TEST_TYPE==9 || TEST_TYPE==10 || TEST_TYPE==11))
		    		{
                        if (ii==0)
                        	data.addElement("D");
                        else if (ii==1)
                        	data.addElement(student.getDistrict());
                        else if (ii==2)
                        	data.addElement(student.getSchool());
                        else if (ii==7)
                        	data.add(grTestType.parseValue("00"));
                        else
                        	data.addElement("");
		    		}
		    		else
		    		{
                        String head = headers.get(ii).toString();

                        if (ii==0)
                        	data.addElement("D");
                        else if (ii==1)
                        	data.addElement(student.getDistrict());
                        else if (ii==2)
                        	data.addElement(student.getSchool());
                        else if (ii==7)
                        	data.add(grTestType.parseValue("00"));
                        else if (head.equals("REA \nLevel"))
                            data.add(ReadingType.parseValue(""));
                        else if (head.equals("EOC \nLevel"))
                            data.add(EOCType.parseValue(""));
                        else if ((TEST_TYPE != 11) && (ii >= 13 && ii <= 16))
                            data.add(AchievementType.parseValue(""));
                        else if (TEST_TYPE==11 && ii == 13)
                            data.add(EOCType.parseValue(""));
		    			else
			        		data.addElement("");
		        	}
				}
				rows.addElement(data);
        	}
        	

			/* LOOP THROUGH THE STUDENTS */
        	int count =0;
        	int totalCount = rs.getRow();
			
			statusBar.setMinimum(count);
			statusBar.setMaximum(totalCount);
			statusBar.setValue(count);
			statusBar.setVisible(true);
			statusBar.setText("Processing " + count + " of " + totalCount);
			
			rs.beforeFirst();
			
			while(rs.next())
			{
				count++;
				statusBar.setText("Processing " + count + " of " + totalCount);
				statusBar.setValue(count);
			
				stStudentRecord student = new stStudentRecord(rs);
				
				boolean use = true;
				
				String sidno = StringUtil.scrub(rs.getString("stsidno"));
				
				// A student is kept only if found in every store that was built; an empty club or
				// sport code skips that check.
				if (!(club.equals("")))
				{
					if (inClubs.isInCodeStore(sidno) == false)
					{
						use = false;
					}
					
				}
				
				if (!(sport.equals("")))
				{
					if (inSports.isInCodeStore(sidno) == false)
					{
						use = false;
					}
				}
					
				
				if (use == true) // the student passes the selected club and sport filters
				{
		    	    
					//Process A Single Student
					if (highScore.isSelected())
						buildHighRows(TEST_TYPE,student);
					else
						buildRows(TEST_TYPE,student);
				}
    		}
			
			// On an SQLException this close is skipped and the table is still loaded from whatever
			// rows were built.
			rs.close();
			rs = null;
			pstmt.close();
			pstmt = null;
		}
		catch(SQLException e)
		{
			System.out.println("SQL Exception: " + e);
		}

		loadTable();
		statusBar.setText(null);
		statusBar.setVisible(false);
	}


    

	
}
