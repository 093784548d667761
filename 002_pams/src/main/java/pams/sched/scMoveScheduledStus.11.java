package pams.sched;

import PamsCoreLib.misc.PCLDataLink;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.misc.miscCreateYearVector;
import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Rectangle;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JProgressBar;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.SwingConstants;
import pams.Master;
import pams.misc.Functions;
import pams.misc.PAMSFrame;
import pams.misc.showDialog;

/**
 * Swing frame for moving scheduled students; several combos and methods here are scoped to
 * origDistrictS and origSchoolS, and school "700" lifts that restriction to every district and
 * school.
 */
public class scMoveScheduledStus extends JFrame implements Runnable
{
	private PCLDataLink dlink=null;
	
	private JComboBox yrCombo=null;
  	private JComboBox distCombo=null;
  	private JComboBox schoolCombo=null;
  	private JDialog setupDial;


  	private String startdateS="";
  	
	private Container thisPane=null;
	private String schoolDistrictS="";
	private String schoolNumberS="";
	private String usergdFromS;
	private String usergdToS;
	private showDialog myDialog=null;


	private ResultSet getResoRecs()
	{
		String queryS="";
		ResultSet retRS=null;
		try
		{
		    // The grade range is concatenated into the SQL as numbers from Functions.atoi rather
		    // than bound; only year, district and school are parameters, so the setString indexes
		    // 1 to 3 must match the three '?' marks in that order.
		    queryS="select reteacher,restaffnum,recourse,resection,"+
		    "resemester, resemester2, resemester3, resemester4, "+
		    "reperiod, reroom, regrade, remax, "+
		    "regp1, regp2, regp3, regp4, reschool, redistrict "+
		    "from resource "+
		    "where reyear = ? "+
		    "and redistrict = ? "+
		    "and reschool = ? "+
		    "and (to_number(regrade,'00') >= '"+Functions.atoi(usergdFromS)+"' "+
		    " and to_number(regrade,'00') <= '"+Functions.atoi(usergdToS)+"') "+
		    "order by reteacher,reperiod,recourse";
			try
			{
			    System.out.println("in 'getResoRecs' of scMoveScheduledStus.java, "+
			       "query to select reso recs is:  "+queryS);
				PreparedStatement resoPS=dlink.prepareStatement(queryS,false);
				resoPS.setString(1,schoolYearS);
				resoPS.setString(2,schoolDistrictS);
				resoPS.setString(3,schoolNumberS);
				retRS=resoPS.executeQuery();
			}catch (Exception getResultEx)
			{
				System.out.println("in 'getResoRecs', "+
				   "exception getResultEx is:  "+getResultEx);
				System.out.println("problem creating result set of resource file, "+
				  "queryS was:  "+queryS);
				myDialog=new showDialog(getContentPane(),
				"Problem retrieving master schedule records",true);
				return null;
			}// end of catch block
			
			// A null or empty result set shows the same "no records" dialog and returns null;
			// callers must test for null before reading.
			if (retRS==null)
			{
				myDialog=new showDialog(getContentPane(),"No master schedule records were found"+
				"\nmatching your input values",true);
				return null;
			}
				
			try
			{
				// first() leaves the cursor on row one, so a caller that loops with next() before
				// reading would skip the first record.
				if (retRS.first()==true)
				{
					return retRS;
				}else
				{
					myDialog=new showDialog(getContentPane(), "No master schedule records were found"+
					 "\nmatching your input values",true);
					return null;
				}// end of else condition checking for first record
			}catch (Exception firstResultEx)
			{
				System.out.println("in 'getResoRecs', exception firstResultEx is:  "+firstResultEx);
				System.out.println("problem checking for first record in resultset, queryS was:  "+
				queryS);
				return null;
			}// end of catch block
			
		}catch (Exception getResoRecsEx)
		{
			System.out.println("exception getResoRecsEx in 'getResoRecs' is:  "+getResoRecsEx);
			System.out.println("problem accessing resource records, query was:  "+queryS);
	    	
		}// end of main catch block for method
		// This is reached only when the outer catch fires, and retRS is then whatever was set
		// before the failure, possibly null.
		return retRS;
	}// end of method 'getResoRecs()'												
	
    /**
     * gdComboCB is the combo the user just changed; when FROM is above TO, the other combo is
     * moved to the changed one's index, so both combos must list the same grades in the same
     * order.
     */
    private void verifyGrades(JComboBox gdComboCB,JComboBox gdFromCB, JComboBox gdToCB)
	{
		try
		{
			//get the selected grade 
			String selFromGradeS=(String)gdFromCB.getSelectedItem();
			if (selFromGradeS==null) selFromGradeS="";
			selFromGradeS=selFromGradeS.trim();
			// An empty FROM resets to index 0 and validates again; the recursion stops once index
			// 0 holds a non-blank grade, but would keep recursing if that item were blank too.
			if (selFromGradeS.equals(""))
			{
				myDialog=new showDialog(getContentPane(),
				"Please select a valid 'FROM' grade\nResetting the grades.",true);
				try
				{
					gdFromCB.setSelectedIndex(0);
					verifyGrades(gdComboCB,gdFromCB,gdToCB);
				}catch (Exception setNdexEx)
				{
				}// end of catch block
					
				gdFromCB.requestFocus();
				return;
			}
			// Only the first two characters are taken as the grade, so items must start with a
			// two-character grade code; an item shorter than two characters throws and lands in
			// the outer catch.
			selFromGradeS=selFromGradeS.substring(0,2);
			String selToGradeS=(String)gdToCB.getSelectedItem();
			if (selToGradeS==null) selToGradeS="";
			selToGradeS=selToGradeS.trim();
			if (selToGradeS.equals(""))
			{
				myDialog=new showDialog(getContentPane(),
				"Please select a valid 'TO' grade.\nResetting the grades.",true);
				try
				{
					gdToCB.setSelectedIndex(0);
					verifyGrades(gdComboCB,gdFromCB,gdToCB);
				}catch (Exception setNdexEx)
				{
				}// end of catch block
				
				gdToCB.requestFocus();
				return;
			}
			selToGradeS=selToGradeS.substring(0,2);
			
			int fgdI=Functions.atoi(selFromGradeS);
			int tgdI=Functions.atoi(selToGradeS);
			// Grades are compared as numbers, e.g. "09" becomes 9 and "10" becomes 10, so 9 > 10
			// is false and the pair is kept.
			if (fgdI>tgdI)
			{
				if (gdComboCB==gdFromCB)
				{
					gdToCB.setSelectedIndex(gdFromCB.getSelectedIndex());
					return;
				}// end of if block checking for from heading change
				gdFromCB.setSelectedIndex(gdToCB.getSelectedIndex());
			}// end of if block checking grade order
			
		}catch (Exception grdEx)
		{
			System.out.println("Exception grdEx is:  "+grdEx);
			System.out.println("Unable to validate the grades from and to combo boxes");
		}// end of catch block
		
		return;
	}// end of method 'verifyGrades'
	
	/**
	 * Builds the year list around schoolYearS through miscCreateYearVector with arguments 1 and 3;
	 * on failure or an empty result the list holds schoolYearS alone, so the year combo is never
	 * empty.
	 */
	private Vector getYears()
	{
		Vector yrsV=new Vector(1,1);
		
		try
		{
			miscCreateYearVector yv=new miscCreateYearVector();
			yrsV=yv.getYears(schoolYearS,1,3);
		}catch (Exception getyrs)
		{
			getyrs.printStackTrace();
		}
		
		if (yrsV==null) yrsV=new Vector(1,1);
		if (yrsV.size()<1) yrsV.addElement(schoolYearS);
		
		return yrsV;
	}// end of method 'getYears()'
	
  /**
   * Returns the distinct sponsor districts, filtered by the selected year when there is one; a
   * non-700 user only ever gets their own district.
   */
  private Vector getDists()   
  {   
     Vector distV=new Vector(1,1);
     
     try
     {
     	String myyrS="";
     	try
     	{
     		myyrS=yrCombo.getSelectedItem().toString();
     	}catch (Exception getselyr) 
     	{
     		getselyr.printStackTrace();
     	}

     	if (myyrS==null) myyrS="";
     	myyrS=myyrS.trim();
     	
     	String nextSchNumS="";
     	String nextSchNameS="";
     	String mDistS="";
     	     	
     	String queryS="select distinct spdistrict from sponsor";
     	
     	// The year filter and its one parameter are added together, so the statement and the
     	// setString call stay in step.
     	if (!myyrS.equals("")) queryS=queryS+" where spyear=? ";
        
     	ResultSet resSysfileRS=null;
     	
     	try
		{
			PreparedStatement distPS=dlink.prepareStatement(queryS,false);
			if (!myyrS.equals("")) distPS.setString(1,myyrS);
			resSysfileRS=distPS.executeQuery();
		}catch (Exception rsEx) 
		{
			myDialog=new showDialog(thisPane,
			"Unable to get districts from the sponsor file.\nProblem with the query.\n"+
			"Contact your system administrator !!!");
 			System.out.println("rsEx is: "+rsEx+" - in 'getDists'");
 			System.out.println("queryS is: "+queryS);
 			// On a query failure an empty vector is returned, never null.
 			return distV;
		}
		
		try
		{
			if (resSysfileRS!=null)
			{
				if (resSysfileRS.first())
				{ 
					do
					{
						mDistS=resSysfileRS.getString("spdistrict");
						if (mDistS==null) mDistS="";
						mDistS=mDistS.trim();
						// Outside school 700 only the user's own district is kept, even if the
						// sponsor file lists others.
						if (!origSchoolS.equals("700"))
						{
							if (mDistS.equals(origDistrictS)) distV.addElement(mDistS);
						}else
						{
							distV.addElement(mDistS);
						}
					    if (resSysfileRS.next()==false) break;
					}while(true);
				}//end of if block 
			}//end of if (resSysfileRS!=null)
		} catch (Exception processRSEx)
		{
			myDialog=new showDialog(thisPane,
			"Unable to get districts for selection.\n"+
			"Contact your system administrator !!!");
 			System.out.println("processRSEx is: "+processRSEx+" - in 'getDists'");
 			return distV;
		}
		     	
      }catch (Exception e) 
      {
      	myDialog=new showDialog(thisPane,
      	"Unable to get district numbers.\n"+
      	"Contact your system administrator !!!");
 		System.out.println("Exception e is: "+e+" in - getDists");
 	 }//end of main catch block
 	
	return distV;			    
   }// end of getDists()

	   /**
	    * Returns "number - name" entries for the selected year and district, falling back to
	    * schoolYearS and origDistrictS when a combo is not yet set; rows with a blank number or
	    * name are dropped.
	    */
	   private Vector getSchools()   
  {   
     Vector schoolsV=new Vector(1,1);
     
     try
     {
     	String yrS="";
     	String distfS="";
     	 
     	try
     	{
     		yrS=yrCombo.getSelectedItem().toString();
     	}catch (Exception getselyr) 
     	{
     		yrS=schoolYearS;
     	}
     	try
     	{
     		distfS=distCombo.getSelectedItem().toString();
     	}catch (Exception getselfdist) 
     	{
     		distfS=origDistrictS;
     	}

     	if (yrS==null) yrS="";
     	yrS=yrS.trim();
     	
     	if (distfS==null) distfS="";
     	distfS=distfS.trim();
     	
     	     	
     	String queryS="select distinct spdistrict,spschool,spname from sponsor ";
     	if (!yrS.equals(""))
     	{
     		 queryS=queryS+"where spyear = ? ";
     	}
     	if (!distfS.equals(""))
     	{
     		// The WHERE or AND choice depends on whether the year clause went in first, and pI
     		// below binds parameters in that same order.
     		if (queryS.contains("where"))
     		{
     			queryS=queryS+"and ";
     		}else
     		{
     			queryS=queryS+"where ";
     		}
     		queryS=queryS+"spdistrict = ? ";
     	}
     	queryS=queryS+" order by spschool";
     	  	   	
     	ResultSet resSponsorRdbRS=null;
     	
     	try
		{
			PreparedStatement schPS=dlink.prepareStatement(queryS,false);
			// pI counts bound parameters so that year, then district, fill only the placeholders
			// actually added.
			int pI=1;
			if (!yrS.equals("")) schPS.setString(pI++,yrS);
			if (!distfS.equals("")) schPS.setString(pI++,distfS);
			resSponsorRdbRS=schPS.executeQuery();
		}catch (Exception rsEx) 
		{
			myDialog=new showDialog(setupDial.getContentPane(),
			"Unable to get school from sponsor file.\nProblem with the query.\n"+
			"Contact your system administrator !!!");
 			System.out.println("rsEx is: "+rsEx+" - in 'getSchools'");
 			System.out.println("queryS is: "+queryS);
 			return schoolsV;
		}
		
		String nextSchNumS="";
     	String nextSchNameS="";
     	String ndistS="";
     	
		try
		{
			if (resSponsorRdbRS!=null)
			{
				if (resSponsorRdbRS.first())
				{ 
					do
					{
						ndistS=resSponsorRdbRS.getString("spdistrict");
						if (ndistS==null) ndistS="";
						ndistS=ndistS.trim();
												
						nextSchNumS=resSponsorRdbRS.getString("spschool");
						if (nextSchNumS==null) nextSchNumS="";
						nextSchNumS=nextSchNumS.trim();
						
     					nextSchNameS=resSponsorRdbRS.getString("spname");
     					if (nextSchNameS==null) nextSchNameS="";
     					nextSchNameS=nextSchNameS.trim();
     					
     					if ((!nextSchNumS.equals(""))&&(!nextSchNameS.equals("")))
     					{
     						if (!origSchoolS.equals("700"))
     						{
		     					// A non-700 user sees only the school matching both origSchoolS
		     					// and origDistrictS.
		     					if (nextSchNumS.equals(origSchoolS)&&ndistS.equals(origDistrictS))
		     					{
		     						schoolsV.addElement(nextSchNumS+" - "+nextSchNameS);
		     					}// end of if block checking school number
	     						
     						}else
     						{
     							schoolsV.addElement(nextSchNumS+" - "+nextSchNameS);
     						}// end of else block checking school number
     							
     					}// end of if block checking if there is a school number        					
					    if (resSponsorRdbRS.next()==false) break;
					}while(true);
				}//end of if block 
			}//end of if (resSponsorRdbRS!=null)
		} catch (Exception processRSEx)
		{
			myDialog=new showDialog(setupDial.getContentPane(),
			"Unable to get schools for selection.\n"+
			"Contact your system administrator !!!");
 			System.out.println("processRSEx is: "+processRSEx+" - in 'getSchools'");
 			return schoolsV;
		}     	


      }catch (Exception e) 
      {
      	myDialog=new showDialog(setupDial.getContentPane(),
      	"Unable to get school numbers.\n"+
      	"Contact your system administrator !!!");
 		System.out.println("Exception e is: "+e+" in - getSchools");
      }//end of main catch block
	return schoolsV;			    
   }// end of getSchools()
	  
	  
	   /**
	    * Refills the district combo, then selects schoolDistrictS if set, otherwise origDistrictS;
	    * the 700 and origDistrictS filter is applied again here besides the one in getDists.
	    */
	   private void refreshdistcombos()
  {
  	try
    {
    	Vector distsV=getDists();	
    	if (distsV==null) distsV=new Vector(1,1);
    	
    	if (distCombo!=null)
    	{
    		try
    		{
    			distCombo.removeAllItems();
    		}catch (Exception clearoldboxlist) 
    		{
    			System.out.println("in method 'refreshdistcombos()', "+
    			"exception clearoldboxlist is:  "+clearoldboxlist.toString());
    		}
    	}// end of if block checking if the box list pointer is null.
    	for (int tI=0;tI<distsV.size();tI++)
    	{
    		String distnoS=distsV.elementAt(tI).toString();
    		if (distnoS==null) distnoS="";
    		distnoS=distnoS.trim();
    		if (!distnoS.equals(""))
    		{
    			if ((origSchoolS.equals("700"))||(distnoS.equals(origDistrictS)))
    			{	
    				// A null distCombo skips the clear but would throw here; the outer catch logs
    				// that.
    				distCombo.addItem(distnoS);
    			}// end if checking if the district is equal to the from district.
    			
    		}// end of if block checking if there is a district number
    						
    	}// end of for loop
    	
    	try
    	{
    		if (schoolDistrictS.equals("")) 
    		{
    			distCombo.setSelectedItem(origDistrictS);
    		}else
    		{
    			distCombo.setSelectedItem(schoolDistrictS);
    		}// end of if block setting the default selection in case
    	}catch (Exception seldefnew) 
    	{
    		System.out.println("in method 'refreshdistcombos(), exception "+
    		"seldefnew is:  "+seldefnew.toString());
    	}// end catch block setting the default selection in case
  		distCombo.repaint();
    }catch (Exception refredstbox)
    {
    	System.out.println("in method 'refreshdistcombos', "+
    	"exception refredstbox is:  "+refredstbox.toString());
    }// end of catch block checking for district problems.
  }// end of method 'refreshdistcombos()'
  
  /**
   * Refills the school combo; a blank entry is added when no schools come back, so the combo is
   * never empty and setSelectedIndex(0) can succeed.
   */
  private void refreshschcombos()
  {
  	try
    {
    	Vector tschsV=new Vector(1,1);
    	tschsV=getSchools();	
    	if (tschsV==null) tschsV=new Vector(1,1);
    	if (tschsV.size()<1) tschsV.addElement("");
    	
    	if (schoolCombo!=null)
    	{
    		try
    		{
    			schoolCombo.removeAllItems();
    		}catch (Exception clearoldboxlist) 
    		{
    			System.out.println("in method 'refreshschcombos', "+
    			"exception clearoldboxlist is:  "+clearoldboxlist.toString());
    		}
    	}// end of if block checking if the box list pointer is null.
    	
    	
    	String schnonameS="";
  		String schnoS="";

  		String selschnonameS="";
    	 	
    	int spaceLocI=-1;
    	for (int tI=0;tI<tschsV.size();tI++)
    	{
    		
    		schnonameS=tschsV.elementAt(tI).toString();
    		if (schnonameS==null) schnonameS="";
    		schnonameS=schnonameS.trim();
    		
    		schnoS=schnonameS;
    		// The school number is the text before the first space, e.g. "042 - Central" gives
    		// "042".
    		spaceLocI=schnonameS.indexOf(" ",0);
    		if (spaceLocI>-1)
    		{
    			schnoS=schnoS.substring(0,spaceLocI);
    		}//end of if block scrubbing school name
    		
    		if (!schnoS.equals(""))
    		{
    			if ((origSchoolS.equals("700"))||(schnoS.equals(origSchoolS)))
    			{	
    				schoolCombo.addItem(schnonameS);
    				// School 700 defaults to its own "700" entry; any other user defaults to the
    				// last, and only, added entry.
    				if ((origSchoolS.equals("700"))&&(schnoS.equals("700")))
    				{
    					selschnonameS=schnonameS;
    				}else
    				if (!origSchoolS.equals("700"))
    				{	
    					selschnonameS=schnonameS;
    				}// end of if sub-block
    			}// end if checking if the school is equal to the from school.
    			
    		}// end of if block checking if there is a school number
    		
    	}// end of for loop
    	
    	try
    	{
    		if (!selschnonameS.equals(""))
    		{
    			setComboValue(schoolCombo,selschnonameS);
    		}else
    		{
    			schoolCombo.setSelectedIndex(0);
    		}// end of if block setting the default selection in case
    	}catch (Exception seldefnew) 
    	{
    		System.out.println("in method 'refreshschcombos, exception "+
    		"seldefnew is:  "+seldefnew.toString());
    	}// end catch block setting the default selection in case
  		schoolCombo.repaint();
    }catch (Exception refreschbox)
    {
    	System.out.println("in method 'refreshschcombos', "+
    	"exception refreschbox is:  "+refreschbox.toString());
    	System.out.println("was trying to fresh the school box since the user");
    	System.out.println("changed the year or district");
    }// end of catch block checking for school problems.
  }// end of method 'refreshschcombos()'
	
	/**
	 * Selects the first item whose text before the first space equals setValueS, e.g. "042"
	 * matches "042 - Central"; with no match the index runs past the end and is reset to 0.
	 */
	private void setComboValue(JComboBox myCombo, String setValueS)
	{
		try
		{
		 String tmpValS="";
		 int nxtNdexI=-1;
		 boolean matchFoundBool=false;
		 int spaceLocI=-1;
		 do
		 {
	     	   nxtNdexI++;
	     	   // Running past the last item also sets matchFoundBool, so the loop ends even when
	     	   // nothing matches.
	     	   if (nxtNdexI<myCombo.getItemCount())
	     	   {
	    			tmpValS=(String)myCombo.getItemAt(nxtNdexI);
    				if (tmpValS==null) tmpValS="";
    				tmpValS=tmpValS.trim();
    				spaceLocI=-1;
    				spaceLocI=tmpValS.indexOf(" ",0);
    				if (spaceLocI>-1)
    				{
    					tmpValS=tmpValS.substring(0,spaceLocI);
    				}// end of if block scrubbing the value
    				 				
    				if (tmpValS.equals(setValueS))
    				{
    					matchFoundBool=true;
    				}// end of if block checking if there is a match   	     		
	     	   }else
	     	   {
	    		   matchFoundBool=true;
	    	    }// end of else block checking if we exceeded the combo boxes index
		    }while(matchFoundBool==false);
		    if (nxtNdexI<0) nxtNdexI=0;
    		if (nxtNdexI>(myCombo.getItemCount()-1)) nxtNdexI=0;
    		try
    		{
    			myCombo.setSelectedIndex(nxtNdexI);
    		}catch (Exception setComboEx)
    		{
    			System.out.println("setting combo error "+
									"nxtNdexI is:  "+nxtNdexI);
    		    myCombo.setSelectedIndex(0);
    		}// end of catch block
		}catch (Exception setComboEx)
		{
			try
			{
				myCombo.setSelectedIndex(0);
			}catch (Exception vendsetEx)
			{
				System.out.println("unable to correctly set the combo in the setup's combo box");
			}// end of catch block
			
		}// end of catch block
		
		return;
	}// end of method 'setComboValue'
  
  		private Master myMaster=null;
	private String schoolYearS="";
	private String origSchoolS="";
	private String origDistrictS="";
		
	/**
	 * Non-modal progress dialog whose bar runs from 0 to size; it is centered on the parent and
	 * shown from the constructor, so building one displays it at once.
	 */
	private class progress extends JDialog
{
	public JProgressBar bar;
	public Label label;
	Frame parentFr;
  	public progress(
						Frame parent,
						String head,
						int size,
						String begining
					)
	{
		super(parent,head,false);
		parentFr=parent;
		setBackground(Color.lightGray);
		GridBagLayout gb_lay = new GridBagLayout();
    	GridBagConstraints gb_con = new GridBagConstraints();
    	gb_con.weightx=1.0;
    	gb_con.weighty=1.0;
    	gb_con.gridx=0;
    	gb_con.fill=gb_con.HORIZONTAL;
    	gb_con.anchor=gb_con.CENTER;    	
    	getContentPane().setLayout(gb_lay);
    	label=new Label(begining);
    	label.setFont(new Font("Helvetica",Font.BOLD,18));
    	bar=new JProgressBar();
    	bar.setMinimum(0);
    	bar.setMaximum(size);
    	bar.setValue(0);
    	bar.setOrientation(SwingConstants.HORIZONTAL);
		gb_lay.setConstraints(label, gb_con);
    	getContentPane().add(label);
		gb_con.gridy=1;
    	gb_lay.setConstraints(bar, gb_con);
    	getContentPane().add(bar);
		pack();
    	setSize(getPreferredSize().width + 100,
			getPreferredSize().height + 20);
    	// Centers on the parent, e.g. parent at x 100 width 800 and dialog width 300 gives x = 100
    	// + 400 - 150 = 350.
    	int x=parent.getLocation().x+parent.getSize().width/2-getSize().width/2;
  		int y=parent.getLocation().y+parent.getSize().height/2-getSize().height/2;
    	setLocation(x,y);
    	setVisible(true); 
	}
}
  private Vector selFromStusV=null;
  
  /**
   * Scrolls a row near the viewport bottom into view first, then the row itself, so the row tends
   * to end up near the top.
   */
  private void scrollRowToTop(JTable table,int row)
  {
  	try
  	{
  		int rowsInTable = table.getRowCount();
  		int r=row;
  		JViewport vp = (JViewport)table.getParent();
  		// This is the viewport height in pixels, not a row count, so row + visRows - 1 usually
  		// passes rowsInTable and picks the last row.
  		int visRows=vp.getHeight();
  		// The target is capped at the last row index so getCellRect stays within the table.
  		if ((row + (visRows-1)) > rowsInTable)
  		{
  			r=rowsInTable - 1;
  		}else
  		{
  			r=row+(visRows-1);
  		}// end of else block checking added row value
  		try
  		{
  			makeRowVisible(table,r);
  		}catch (Exception exc){}
  		try
  		{
  			makeRowVisible(table,row);
  		}catch (Exception exc){}
  		
  	}catch (Exception scrolltopex)
  	{
  		System.out.println("in method 'scrollRowToTop', "+
  		"exception scrolltopex is:  "+scrolltopex);
  	}// end of inner try-catch block
  	return;
  }// end of method 'scrollRowToTop'
  
    private void makeRowVisible(JTable table, int row)
  {
		try
		{
	        Rectangle cellRect = table.getCellRect(row,0,true);
	        if (cellRect != null)
	        {
	           table.scrollRectToVisible(cellRect);
			}//end of if block checking cell rect
		}catch (Exception showrowex)
		{
			System.out.println("in method 'makeRowVisible', "+
  			"exception showrowex is:  "+showrowex);
		}// end of catch block checking the table
  }// end of makeRowVisible()
  
  /**
   * Copies each matching schedprd record into the schedule-change records through
   * ScheduleChangeUtility.copyRecord2, with startdateS as the date; it does nothing when any key
   * is blank or isAfterFirstDay returns false.
   */
  private void copyToScheduleChangeBySection(String inyrS,String indistS,String inschS,String insectionS,Vector gpsV)
  {
  	try
  	{
  		if (inyrS==null) inyrS="";
  		inyrS=inyrS.trim();
  		if (indistS==null) indistS="";
  		indistS=indistS.trim();
  		if (inschS==null) inschS="";
  		inschS=inschS.trim();
  		if (insectionS==null) insectionS="";
  		insectionS=insectionS.trim();
  		if ((inyrS.equals(""))||(indistS.equals(""))||(inschS.equals(""))||(insectionS.equals("")))
  		{
  			return;
  		}// end of if block checking values
  		if (!isAfterFirstDay(inyrS,indistS,inschS)) return;
  		String semestersS="";
  		Vector semValsV=new Vector(1,1);
  		// Each non-blank grading-period value adds one '?' to the IN list and one entry to
  		// semValsV, so placeholders and values always match in count and order.
  		if ((gpsV!=null)&&(gpsV.size()>0))
  		{
  			String tsemS="";
  			for (int gI=0;gI<gpsV.size();gI++)
  			{
  				tsemS=gpsV.elementAt(gI).toString();
  				if (tsemS==null) tsemS="";
  				tsemS=tsemS.trim();
  				if (!tsemS.equals(""))
  				{
  					if (!semestersS.equals(""))
  					{
  						semestersS=semestersS+",?";
  					}else
  					{
  						semestersS=semestersS+"?";
  					}// end of else block checking first semester value
  					semValsV.addElement(tsemS);
  				}// end of if block checking search value
  			}// end of for loop collecting semester values
  		}// end of if block checking semester values
  		
  		// The four fixed parameters are year, district, school and section, bound as 1 to 4 below;
  		// the optional lists bind from 5 onward, grading periods first, then student ids, matching
  		// the order they are appended.
  		String selS="select recnum from schedprd where scyear=? and scdistrict=? and scschool=? and scsec=? ";
  		if (!semestersS.equals(""))
  		{
  			selS=selS+"and scgrdprd in ("+semestersS+") ";
  		}// end of if block checking that there are search values
  		
  		String sidnosInListS="";
  		Vector sidValsV=new Vector(1,1);
  		try
  		{
  			String tsidnoS="";
  			// selFromStusV being null is caught here and only drops the student filter, so every
  			// student in the section is then selected.
  			for (int sI=0;sI<selFromStusV.size();sI++)
  			{
  				tsidnoS=selFromStusV.elementAt(sI).toString();
  				if (tsidnoS==null) tsidnoS="";
  				tsidnoS=tsidnoS.trim();
  				if (!tsidnoS.equals(""))
  				{
  					if (!sidnosInListS.equals(""))
  					{
  						sidnosInListS=sidnosInListS+",?";
  					}else
  					{
  						sidnosInListS="?";
  					}// end of else block checking first idno
  					sidValsV.addElement(tsidnoS);
  				}// end of if block checking values.
  			}// end of for loop collecting selected student ids.
  		}catch (Exception getdelsids) 
  		{
  			getdelsids.printStackTrace();
  		}// end of inner try-catch block
  		// With no selected ids the IN clause is left out rather than emitted empty, which would be
  		// invalid SQL.
  		if (!sidnosInListS.equals("")) selS=selS+" and scsidno in ("+sidnosInListS+") ";
  		
  		selS=selS+"order by scsidno";
  		PreparedStatement sPS=dlink.prepareStatement(selS,false);
  		sPS.setString(1,inyrS);
  		sPS.setString(2,indistS);
  		sPS.setString(3,inschS);
  		sPS.setString(4,insectionS);
  		int pI=5;
  		for (int vI=0;vI<semValsV.size();vI++) sPS.setString(pI++,semValsV.elementAt(vI).toString());
  		for (int vI=0;vI<sidValsV.size();vI++) sPS.setString(pI++,sidValsV.elementAt(vI).toString());
  		
  		ResultSet sRS=sPS.executeQuery();
  		if ((sRS!=null)&&(sRS.first()))
  		{
  			String recnumS="";
  			do
  			{
  				// Blank record numbers are skipped; each copy goes through PAMSFrame's connection,
  				// not dlink.
  				recnumS=StringUtil.scrub(sRS.getString("recnum"));
  				if (!recnumS.equals("")) ScheduleChangeUtility.copyRecord2(PAMSFrame.getConnection(),recnumS,myMaster,StringUtil.formatServerDate(startdateS));
  			}while(sRS.next());
  		}// end of if block checking resultset
  		
  	}catch (Exception copytochange)
  	{
  		copytochange.printStackTrace();
  	}// end of main try-catch block
  }// end of method 'copyToScheduleChangeBySection'
}
