package pams.stumaster;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;

import pams.AppHelp.ApplicationHelpScreen;
import pams.misc.DataLink;
import pams.misc.DisplayMessage;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.miscDoTerms;
import pams.misc.showDialog;
import pams.misc.stButton;

public class stLaGearup extends JFrame implements TableColumnModelListener, TableModelListener,MouseListener,Runnable
{
    private DataLink dlink;
    boolean debugBool=false;
    boolean crsreaderrdispBool=false;
    boolean crsallreaderrdispBool=false;
    boolean schedprdreadBool=false;
    ResultSet schedprdRS=null;
    Frame thisFrame;
    Container thisPane;
    int screenWidth;
    String schoolNumberS;
	String userDistS;
	String schoolListS;
    String userYearS;
	String datatype;
    stButton setupB,quitB,termsB,printB,helpB;
    Color yellowColor;
    JPanel myButtonPanel;
	showDialog myDialog;
    Vector siteVectorV;
    Vector districtVectorV;
	JCheckBox springCB,fallCB,summerCB;

	/**
	 * The three season boxes behave like radio buttons: choosing one clears the other two and sets
	 * datatype to that season's name.
	 */
	private void fallCB_actionPerformed(ActionEvent e)
	{
       if(e.getSource() == fallCB)
       {
           fallCB.setSelected(true);
           springCB.setSelected(false);
           summerCB.setSelected(false);
           datatype="FALL";
       }
	}
	private void springCB_actionPerformed(ActionEvent e)
	{
       if(e.getSource() == springCB)
       {
           springCB.setSelected(true);
           fallCB.setSelected(false);
           summerCB.setSelected(false);
           datatype="SPRING"; 
       }
	}
	private void summerCB_actionPerformed(ActionEvent e)
	{
       if(e.getSource() == summerCB)
       {
           summerCB.setSelected(true);
           fallCB.setSelected(false);
           springCB.setSelected(false);
           datatype="SUMMER";
       }
	}
    /**
     * Rewrites the field text into MM/dd/yy or MM/dd/yyyy before parsing: 6 digits "010524"
     * becomes "01/05/24" and 8 digits "01052024" becomes "01/05/2024", and a 10-character value is
     * rebuilt from fixed positions 0-2, 3-5 and 6 on.
     */
    private void showDate(JTextField datetxt)
    {
        String curDateStr=datetxt.getText();
        if(curDateStr.length()==6)
        {
             String month=curDateStr.substring(0,2);             
             String day=curDateStr.substring(2,4);             
             String year=curDateStr.substring(4,6);             
             curDateStr=month+"/"+day+"/"+year;
        }
        // The length checks run in sequence, so a 6-digit value grows to 8 characters and is not
        // touched again, while an 8-digit value grows to 10 and is re-sliced by the next block,
        // with the same result.
        if(curDateStr.length()==8)
        {
             String month=curDateStr.substring(0,2);             
             String day=curDateStr.substring(2,4);             
             String year=curDateStr.substring(4,8);             
             curDateStr=month+"/"+day+"/"+year;
        }
        if(curDateStr.length()==10)
        {
             String month=curDateStr.substring(0,2);             
             String day=curDateStr.substring(3,5);             
             String year=curDateStr.substring(6);             
             curDateStr=month+"/"+day+"/"+year;
        }
        if (curDateStr!=null)
           curDateStr=curDateStr.trim();
	   SimpleDateFormat fromDateForm = new SimpleDateFormat("MM/dd/yyyy");
	   SimpleDateFormat toDateForm = new SimpleDateFormat("yyyy-MM-dd");
	   GetADate newDate = new GetADate(curDateStr);
	   String newDateStr=newDate.UsersInputDate;
	   if (newDateStr==null) newDateStr="";
	   FormatDate fd=new FormatDate(newDateStr);       
	   String formDateStr=fd.returnFormattedDate;
       String finDateStr=MiscFunctions.makeDate(formDateStr,"/",11,8,9);
	   datetxt.setText(finDateStr);
    }

    /**
     * Returns the sponsor name for the current year, district and school, or "" if there is no row
     * or the lookup fails.
     */
    public String getSite()
    {
		ResultSet tmpRS=null;
	String query="Select spname from sponsor where spyear=? "
		+ "and spdistrict=? and spschool = ?";

    String siteName="";
		try
		{
		 PreparedStatement sitePS = dlink.prepareStatement(query,false);
		 sitePS.setString(1,userYearS);
		 sitePS.setString(2,userDistS);
		 sitePS.setString(3,schoolNumberS);
		 tmpRS = sitePS.executeQuery();
		}
		catch(Exception io)
		{
			System.out.println(query);
            System.out.println("Error at : "+io);
		}
	    try
	    {	                        
			// If the query threw, tmpRS is null and the resulting exception is caught below,
			// giving "".
			boolean foundIt=tmpRS.first();
			if(foundIt)
			{
		     siteName=tmpRS.getString("spname");
			 siteName.trim();
			}
			else siteName="";
		}
		catch(Exception ei)
		{
			siteName="";
		}
		return siteName;
    }
	public void District()
	{
	  String queryS="select distinct spdistrict from sponsor";
	  ResultSet tmpRS = getStus(queryS);
	  districtVectorV = createDistrictList(tmpRS);
	}
    public void Site()
    {
	 String queryS="select distinct spschool from sponsor";
	 ResultSet tmpRS = getStus(queryS);
	 siteVectorV = createSiteList(tmpRS);
    }
    /**
     * Collects trimmed, non-blank district numbers as plain strings; on any read error it returns
     * what was gathered so far.
     */
    Vector createDistrictList(ResultSet stusRS)
    {
        Vector returnV=new Vector(); 
        try
        {
            if (stusRS!=null)
            {
	            try
	            {
		            stusRS.first();
                }
	            catch(Exception convertFirstEx)
	            {
	                System.out.println(("Error 31: in 'createDistrictList', exception convertFirstEx is:  "+convertFirstEx));
	                return returnV;
                }
  	            if(stusRS.first()==false)
                {
                  return returnV;
                }
                // first() was used only to test for rows, so the cursor is moved back before the
                // while loop, or the first district would be skipped.
                stusRS.beforeFirst();
	            while(stusRS.next()) //start adding the records to the list
	            {       
  		            Vector row = new Vector(1,1);
  		            String dist=(String)stusRS.getString("spdistrict");
  		            if(dist==null) dist="";
					dist = dist.trim();
  		            if(!(dist.equals("")))
  		               returnV.addElement(dist);
        		    
	            }//end while ok
            }
        }
        catch(Exception convertRSEx)
        {
            System.out.println(("Error 87: in 'createList', exception convertRSEx is:  "+convertRSEx));
            myDialog=new showDialog(getContentPane(),"Unable to convert districts numbers. 4Error: "+convertRSEx,true);
        }
		System.out.println(returnV);
        return returnV;
    }
    /**
     * Unlike the district list, each site is wrapped in its own one-element Vector, and blank
     * sites are kept as "".
     */
    Vector createSiteList(ResultSet stusRS)
    {
        Vector returnV=new Vector(1,1); 
        try
        {
            if (stusRS == null) return returnV;
            try
            {
                boolean hasRecords=stusRS.first();		
            }
	        catch(Exception convertFirstEx)
	        {
	            System.out.println(("Error 31: in 'createSiteList', exception convertFirstEx is:  "+convertFirstEx));
	            return returnV;
            }
            boolean hasRecords=stusRS.first();		
	        if(hasRecords)
	        {
		      // The loop starts on the row first() moved to and reads it before calling next(), so
		      // no row is skipped.
		      for(;;) 
		      {
		       Vector colsV = new Vector(1,1);
		       String site=(String)stusRS.getString("spschool");
		       if(site==null) site="";
			   site = site.trim();
			   colsV = new Vector(1,1);
			   colsV.addElement(site); 
			   returnV.addElement(colsV);
		       if (stusRS != null)
			   {
		        if (!(stusRS.next())) break;
		       }
              }//end for loop
        	 }//end if hasrows
       }
       catch(Exception convertRSEx)
       {
            System.out.println(("Error 65: in 'createSiteList', exception convertRSEx is:  "+convertRSEx));
            myDialog=new showDialog(getContentPane(),"Unable to convert school numbers. 6Error: "+convertRSEx,true);
       }
        return returnV;
    }
    
    public void setButtons()
    {   
        helpB=new stButton("Help","Get help for this program");
        printB=new stButton("Print","Print the table");
        setupB=new stButton("Setup","Change setup options");
        quitB=new stButton("Quit","Quit this program");
        termsB=new stButton("Terms","Display terms of use");

        myButtonPanel.add(setupB);
        myButtonPanel.add(quitB);
        myButtonPanel.add(termsB);
        myButtonPanel.add(printB);
        myButtonPanel.add(helpB);
        helpB.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {   
	            try
	            {
                 setCursor(new Cursor(Cursor.WAIT_CURSOR));
                 ApplicationHelpScreen helpScreen=new ApplicationHelpScreen("helpstLaGearup");
                 setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                }
 		        catch(Exception helpEx)
    		    {
	                System.out.println(("in 'helpB action', exception helpEx is:  "+helpEx.toString()));
	                System.out.println(("Unable to show the help program"));
                    new showDialog(thisPane,"Unable to process the help system",true);    						            
	            }
            }
        });

        setupB.addMouseListener(this);
        setupB.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {   
                  // The table is blanked before setup runs, so it stays empty if setup throws.
                  createBlankTable(0,thisPane);
              	  try
                	{
             		  setup();
                 	}catch(Exception ioe)
                	{System.out.println("CreateBlankTable Error: "+ioe);}
            }//end actionPerformed
        });
        printB.addMouseListener(this);
        printB.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {   
            	try
            	{
                 printscreen();
            	}catch(Exception ioe)
            	{System.out.println("CreateBlankTable Error: "+ioe);}
            }
        });        
        quitB.addMouseListener(this);
        quitB.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {   
	      		// Resources are closed before the frame is hidden and disposed.
	      		closeall();    
				thisFrame.setVisible(false);				        
				thisFrame=null;
				dispose();
            }
        });
        termsB.addMouseListener(this);
        termsB.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {   
	            try
	            {
                 setCursor(new Cursor(Cursor.WAIT_CURSOR));
		         miscDoTerms termsDialog=new miscDoTerms();
                 setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                }
 		        catch(Exception termsEx)
    		    {
                    myDialog=new showDialog(thisPane, "Unable to load term contract. \n 25Error: "+termsEx.toString(),true);    						                        	
	                System.out.println(("Error 7: in 'termsB_actionPerformed', Exception termsEx is:  "+termsEx));
	                System.out.println(("Unable to run program 'miscDoTerms'"));
	            }
            }
        });
        myButtonPanel.setBackground(yellowColor);
        myButtonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
        myButtonPanel.setPreferredSize(new Dimension(screenWidth,50));
    }
			
    public String getCoursesInfo(String stuName,String sidno,String gd,String inschedtypeS,String insemeS)
    {
		  String courses = "";
		  String query = "";
          // Defaults assume two semesters with six grading periods; schedule type "4" switches to
          // four of each, which changes which scgrdprd values count as semester 1 or 2.
          String tnosemS="2";
		  String tnogpS="6";
		  if(inschedtypeS.equals("4"))
          {
            tnosemS="4";
            tnogpS="4";
          }          
          // the schedule records are read only once and reused for later students
    	  if(schedprdreadBool==false)
    	  {
			String[] schoolIdsS=splitSchoolList(schoolListS);
			StringBuilder placeholders=new StringBuilder();
			for(int i=0;i<schoolIdsS.length;i++)
			{
			  if(i>0) placeholders.append(",");
			  placeholders.append("?");
			}
			// The school list is bound one value per placeholder, so the IN clause has exactly as
			// many "?" as splitSchoolList returned; an empty list yields "in ()", which the
			// database will reject.
			query="select distinct sccor,scgrdprd,scclsprd,scsidno from schedprd where "+
			"scyear=? and "+
			"scdistrict=? and "+
			"scschool in ("+placeholders.toString()+ ") ";
			// With four grading periods, semester 1 means periods 1 and 2 and semester 2 means
			// periods 3 and 4; with two, each semester is the period of the same number. Any other
			// semester value adds no period filter beyond the school list.
			if(insemeS.equals("1"))
            {
		    if(tnosemS.equals("2"))
		      query=query+"and (scgrdprd is not null and scgrdprd <> '' and to_number(scgrdprd,'00')=1) ";
		    else
		      query=query+"and (scgrdprd is not null and scgrdprd <> '' and (to_number(scgrdprd,'00')=1 or to_number(scgrdprd,'00')=2)) ";
            }
            else if(insemeS.equals("ALL"))
            {
		    query=query+"and (scgrdprd is not null and scgrdprd <> '') ";
            }
            else if (insemeS.equals("2"))
            {
		    if(tnosemS.equals("2"))
		      query=query+"and (scgrdprd is not null and scgrdprd <> '' and to_number(scgrdprd,'00')=2) ";
		    else
		      query=query+"and (scgrdprd is not null and scgrdprd <> '' and (to_number(scgrdprd,'00')=3 or to_number(scgrdprd,'00')=4)) ";
		    }
			// This ordering is what lets the per-student scan stop early.
			query=query+" order by scsidno,scgrdprd,scclsprd";
            schedprdRS=null;
			PreparedStatement tmpPS=null;
            DisplayMessage dm=new DisplayMessage("Selecting the student schedule records, please wait...");
            try
            {
                // The flag is set before the query runs, so a failed query is not retried on later
                // calls and schedprdRS stays null, making every later call return "".
                schedprdreadBool=true;
    			tmpPS = dlink.prepareStatement(query,false);
    			tmpPS.setString(1,userYearS);
    			tmpPS.setString(2,userDistS);
    			for(int i=0;i<schoolIdsS.length;i++)
    			  tmpPS.setString(3+i,schoolIdsS[i]);
		        if(debugBool)
				System.out.println("query to get course enrollment is:  "+tmpPS.toString());
                schedprdRS = tmpPS.executeQuery();
            }
            catch(Exception readcrsenroll)
            {
              try{dm.setVisible(false);dm=null;}catch(Exception u){}
              System.out.println("in method 'getCoursesInfo', exception 'readcrsenroll' is:  "+readcrsenroll.toString());
              // The error dialog is shown only once per frame, however many students fail.
              if(crsreaderrdispBool==false)
                myDialog=new showDialog(getContentPane(),"Problem found while reading the course enrollment records\n"+
                 "from the student schedule file.\n\nERROR:\n\n"+readcrsenroll.toString(),true);
              crsreaderrdispBool=true;
            }
              try{dm.setVisible(false);dm=null;}catch(Exception u){}
          }//end if reading the schedprd data
          Vector row = new Vector(1,1);
 	      try
	      {
		    if(schedprdRS==null)
		    {
		      return "";
		    }
  	        // first() rewinds the shared result set so each student scan starts from the top; the
  	        // result set must be scrollable for this to work.
  	        if(schedprdRS.first()==false)
  	        {
              return "";
            }
            boolean sidnofoundBool=false;
            do
            {
              String sidnoS=(String)schedprdRS.getString("scsidno");
              if(sidnoS==null) sidnoS="";
			  sidnoS=sidnoS.trim();
			  // Rows are ordered by scsidno, so once this student's rows have been seen, the first
			  // row with a different id ends the scan; a student with no rows still walks the
			  // whole result set.
			  if (sidnoS.equals(sidno))//the rows are sorted by sidno, so this student's rows follow each other
			  {
			    sidnofoundBool=true;
                String temp=(String)schedprdRS.getString("sccor");
                if(temp==null || temp=="") temp = "";
                temp=temp.trim();
                String temp2=(String)schedprdRS.getString("scgrdprd");
                if(temp2==null||temp2=="")temp2 = "";
                temp2=temp2.trim();
			    String tempgrade = get_cor_grades(userYearS, sidnoS,temp,temp2);
			    //add summer grades
			    if(summerCB.isSelected())
			    {
			      // Each course is written as " course:period ; ", with the grade added as a third
			      // field only when summer is selected, e.g. " ENG1:01:A ; ".
			      courses = courses + " " + temp +":"+temp2+":"+tempgrade+ " ; ";
			    }
			    else
			      courses = courses + " " + temp +":"+temp2+ " ; ";

			  } //if((sidnoS.equals(sidno)))
			  else if(sidnofoundBool) break;
		    }while ((schedprdRS!=null) &&  schedprdRS.next());
		  } //end try
		  catch(Exception convertRSEx)
		  {
              System.out.println("in getcourseinfo exception is:  "+convertRSEx.toString());
              if(crsallreaderrdispBool==false)
                myDialog=new showDialog(getContentPane(),"*** Problem found while reading the course enrollment records\n"+
                "from the student schedule file. ***\n\nERROR:\n\n"+convertRSEx.toString(),true);
              crsallreaderrdispBool=true;
          }
		  if (courses==null) courses="";
		  return courses;
	}
	/**
	 * Splits a comma-separated school list, trims each entry and strips surrounding single quotes,
	 * turning doubled quotes inside them into one, e.g. "'01','0''2'" gives ["01","0'2"].
	 */
	private String[] splitSchoolList(String listS)
	{
		if(listS==null) return new String[0];
		String[] parts=listS.split(",");
		for(int i=0;i<parts.length;i++)
		{
			String s=parts[i].trim();
			if(s.length()>=2 && s.startsWith("'") && s.endsWith("'"))
				s=s.substring(1,s.length()-1).replace("''","'");
			parts[i]=s;
		}
		return parts;
	}
	/**
	 * Returns the upper-cased mark of the first grade row for this course and period, or "" if
	 * there is none or the query fails. Rows are sorted by grrectype descending, so an 'S' row is
	 * taken before an 'F' row.
	 */
	private String get_cor_grades(String YEAR, String SIDNO,String COURSE, String RECPERIOD){
		String grades = "";
		String sql = "select grmark,grrectype,grrecperiod from grades"
			+" where grschyear =?"
			+" and grsidno =?"
			+" and grdistrict = ? and grcorlocal =?"
			+" and grrecperiod =? and (grrectype ='S' or grrectype"
			+" ='" +"F') order by grrectype desc";
		try	{
			PreparedStatement gradesPS = dlink.prepareStatement(sql,false);
			gradesPS.setString(1,YEAR);
			gradesPS.setString(2,SIDNO);
			gradesPS.setString(3,userDistS);
			gradesPS.setString(4,COURSE);
			gradesPS.setString(5,RECPERIOD);
			ResultSet rs = gradesPS.executeQuery();
			if(rs.first()){
				// String.valueOf turns a null mark into the text "null", which the next check maps
				// back to "".
				grades = String.valueOf(rs.getString("grmark")).trim();
				if(grades.equals("null"))
					grades = "";
				grades=grades.toUpperCase();
			}
		} catch(SQLException sqle){
			System.out.println("error at get_cor_grades " + sqle);
		}
		return grades;
	}
}
