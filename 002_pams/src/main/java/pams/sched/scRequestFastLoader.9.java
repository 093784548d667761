package pams.sched;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Vector;
import javax.swing.GroupLayout;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ToolTipManager;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.TableSorter;
import pams.misc.miscShowSelectionList;
import pams.misc.showDialog;
import pams.ui.UIButton;

public  class scRequestFastLoader extends JFrame 
{
	    JTable reqCodeSelTable = null;
            JComboBox yrCombo=null;   
            JComboBox distCombo=null;
            JComboBox schoolCombo=null;
           
            JDialog setupDial=null;
            
            DataLink dl = null;
          
          
            createfilesThread createfilesT = null;
            removefilesThread removefilesT = null;
            
            JDialog processDialog=null;
    	    JPanel processPanel = null;
    	    JPanel processPanel2 = null;	    
    	    JLabel processLabel = null;
            JProgressBar pbar=null;
            
            
	    
	    
            String schoolYearS = null;
	    String schoolDistrictS = null;
	    String schoolNumberS = null;
	    String schoolNameS = null;
	    
	    String origDistrictS = null;
            String origSchoolS = null;
            String PermitS = null;
            
	    
	   
            String saveYrS = null;
            String oldschS = null;
            
            String titleinfoS = null;
            
            String selclubsS = null;
            String selsportsS = null;
            String selteamsS = null;
            String selstugradesS = null;
            String selcrsgradesS = null;
            
            JTable stusTbl =null;
            JTable courseTbl = null;
            
            ResultSet stu0001RS = null;
            ResultSet coursesRS = null;
	    
	    boolean stu0001readBool = false;
	    boolean coursesreadBool = false;
	    boolean debugBool = false;
	    boolean gdfromerrshownBool = false;	   
	    boolean gdtoerrshownBool = false;
            boolean activeOnlyB = false;
            boolean hasKP=false;
	    
	    int screenWidth = 0;
    	    int screenHeight = 0;
	   
	    JRadioButton activeCB = null;
            JTextField asOfDateT = null;
           
            JTextField sportTF=null;
            JTextField clubTF=null;
            JTextField teamTF=null;
            JTextField stugdT=null;
            JTextField coursegdT=null;    
	    
	    ToolTipManager toolTipManager = null;
    	    Vector stuheadersV = null;
            Vector crsheadersV = null;
            
    	    Vector stuethV = null;
            
    	    schsturequestfastloadStuTblModel fasthroomloadStutblM = null;
    	    schsturequestefastloadCourseTblModel faststurequestloadCoursetblM = null;
    	    TableSorter sturequestfastloadStutableSorter = null;
    	    TableSorter sturequestfastloadCoursetableSorter = null;
            JScrollPane leftTableSP=null;
            JScrollPane rightTableSP=null;          
            JPanel leftTablePanel=null;
            JPanel rightTablePanel=null;
            JPanel courseTablePanel=null;
            JPanel courseselInfoPanel=null;
            JSplitPane splitPane=null;
            JCheckBox checkStuBlockChangeTo =null;
            JCheckBox checkCourseBlockChangeTo =null;
         
            Master master = null;    	
            Container thisPane = null;
    	    Color panelbg = null;
            Color yellowColor=null;
            Color greenColor=null;
            Color ltBlueC=null;
            JLabel mainscrnPanelInfoLabel=null;
            UIButton selallB = null;
            UIButton unselallB = null;            
            UIButton setupB=null;
            UIButton helpB=null;
            UIButton termsB=null;
            UIButton quitB=null;
            UIButton schedB=null;
            UIButton unschedB=null;
    	    showDialog myDialog = null;
            
            JPanel mainPanel=null;
            JPanel topPanel=null;
            JPanel botPanel=null;
           
            JPanel mainscrnsetupPanel=null;
            JPanel mainButtonPanel=null;

/**
 * Sets widths and tool tips by model index, so the settings follow their columns even if the user
 * reorders them. Any failure is logged and the table keeps its default sizes.
 */
void setCodeSelSizesTips() 
    {
    	try 
    	{    		
    	    TableColumn column = null;
    	    int numCols = reqCodeSelTable.getModel().getColumnCount();
    	    reqCodeSelTable.sizeColumnsToFit(0);
            for(int ii=0; ii<numCols; ii++)
            {    	        	
            	column = reqCodeSelTable.getColumnModel().getColumn(ii);
            	// A fresh renderer is made for each column so each column gets its own tool tip
            	// text.
            	DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
            	if(column !=null)
            	{
            		// Column 0 has no tool tip and keeps the default renderer.
            		if(column.getModelIndex()==0)
            		{
            			column.setMinWidth(0);
                	    column.setMaxWidth(600);
                	    column.setPreferredWidth(40);
                	    column.setWidth(40);
            		}
            		else if(column.getModelIndex()==1)
            		{
            			column.setMinWidth(0);
                   	    column.setMaxWidth(600);
                   	    column.setPreferredWidth(60);
            		    column.setWidth(60); 
           		        renderer.setToolTipText("Special code from the manual");
           		        column.setCellRenderer(renderer);
            		}
            		else if(column.getModelIndex()==2)
            		{
                		column.setMinWidth(0);
                	    column.setMaxWidth(600);
                	    column.setPreferredWidth(250);
            		    column.setWidth(250); 
           		        renderer.setToolTipText("Description for this special code");
           		        column.setCellRenderer(renderer);
            		}   
            	}
            }
    	} 
    	catch (Exception e) 
    	{
    	    System.out.println("In 'setCodeSelSizesTips' Exception e is:'" + e.toString());
    	    System.out.println("Table's columns will NOT be sized");
    	}    			
    }

//class to get table model
    class corFastReqSpecCodesTblModel extends AbstractTableModel 
    {
    	Vector obj = new Vector(1,1);
    	Vector h = new Vector(1,1);
    	int numRowsI, numColsI;
    	
    	public corFastReqSpecCodesTblModel(Vector dataSource, Vector headers,int numTableRows, int numTableCols) 
    	{
                    obj = dataSource;
                    h = headers;
                    numRowsI=numTableRows;
                    numColsI=numTableCols;
    	}			

    	   public boolean isCellEditable(int row,int col)
           {
    		    return false;    		    
    	   }
    	
    	   public int getRowCount() 
    	   {
    	        // Row and column counts are fixed when the model is built and are not taken from
    	        // the data Vector, so they must match the data passed in or getValueAt will go out
    	        // of range.
    	        return numRowsI;
    	   }
    	    
    	   public int getColumnCount() 
    	   {
    	        return numColsI;
    	   }
    	    
    	   /**
    	    * Each row of obj is itself a Vector of cell values indexed by column.
    	    */
    	   public Object getValueAt(int row,int col) 
    	   {
    	      return ((Vector) obj.elementAt(row)).elementAt(col);
    	   }
    	  
    	  @Override
          public void setValueAt(Object tblObj, int myRowI, int myColI) 
    	  {
  		    // column 0 is the check box column
    		try 
    		{
                        Object tmpObj = null;

				tmpObj = tblObj;
				String tmpS = "";
				
    		    tmpS = "";
    		    if(tmpObj!=null)
    		        tmpS = tmpObj.toString();
    		    else
    		    	tmpS = "";
    		    if(tmpS==null)
    		    	tmpS = "";
    		    tmpS = tmpS.trim();
    		    if(myColI==0)
    		    {
    		    	// Column 0 holds the check box; any value other than the text "true",
    		    	// including null, is stored as false.
    		    	if(tmpS.equals("true")!=true)
    		    		tmpS = "false";
    		    	if(tmpS.equals("false"))
    		    		tmpObj = new Boolean(false);
    		    	else
    		    		tmpObj = new Boolean(true);
    		    }
    		    else
    		    	tmpObj = tmpS;

    		    Vector tmpV = new Vector(1,1);
    		    tmpV = (Vector) obj.elementAt(myRowI);
    		    tmpV.setElementAt(tmpObj, myColI);
    		    // The row Vector was changed in place, so this setElementAt puts the same object
    		    // back.
    		    obj.setElementAt(tmpV,myRowI);
                    try 
                    {
                                //Let the TableModel know that it has changed.
                                fireTableCellUpdated(myRowI, myColI);
                    } 
                    catch(Exception e)
                    {
                                System.out.println(e);
		                System.out.println("MSCHED CRITERIA SELECTION TABLE:  Exception in 'setValueAt' of 'miscPrintSelSchedules'. Unable to change table");
		                return;
                    }  	    	  
    	    	}
                catch(Exception setValueEx)
    			{
   					System.out.println("MSCHED CRITERIA SELECTION TABLE:  in method 'setValueAt' of model for table, exception setValueEx is:  " + setValueEx.toString());
    			}
        	
      }
    	  
    	  /**
    	   * Reporting Boolean for column 0 makes JTable draw and edit that column as a check box.
    	   */
    	  public Class getColumnClass(int col) 
    	  {
    	           Class returnClass = String.class;
    	           if(col==0)
    	               returnClass = java.lang.Boolean.class;
    	           return returnClass;
    	  }
    	  
          public String getColumnName(int col) 
          {
              // A header missing at this index throws rather than returning an empty name.
              String s = (String) h.get(col);
              if(s==null)
                  s = "";
              s = s.trim();
              return s; 
          }
    	  
    }

    
    /**
     * Returns the non-blank districts from sponsor, filtered by the selected year when one is
     * chosen. On failure it shows a dialog and returns whatever has been collected.
     */
    Vector getDists()
    {    	
    	
    	Vector distV = new Vector(1,1);
    	try
    	{
            String myyrS = "";
    		try
    		{
    		    // With no year selected getSelectedItem() returns null, toString() throws, and the
    		    // empty default stays in place, so the query runs without a year filter.
    		    myyrS = yrCombo.getSelectedItem().toString();
    		}
    		catch(Exception getselyr)
    		{
    		}
    		if(myyrS==null)
    			myyrS = "";
    		myyrS = myyrS.trim();
    		String nextSchNumS = "";
    		String nextSchNameS = "";
    		String mDistS = "";
    		String queryS = "select distinct spdistrict from sponsor";
    		if(myyrS.equals("")!=true)
    		    queryS = queryS + " where spyear='" + myyrS.replace("'", "''") + "' ";
    		ResultSet resSysfileRS = null;
            try
            {

                resSysfileRS = dl.executeQuery(queryS,false);
            }
            catch(Exception rsEx)
            {    	 
            	myDialog = new showDialog(thisPane,"Unable to get districts from the sponsor file.\nProblem with the query.\nContact your system administrator !!!");
                System.out.println("rsEx is: " + rsEx + " - in 'getDists'");
                System.out.println("queryS is: " + queryS);
                return distV;
            }
            
            try
            {
                // first() followed by a do/while over next() visits every row including the first;
                // an empty result adds nothing and an empty Vector is returned.
                if (resSysfileRS!=null && resSysfileRS.first()) 
                {
                   do
                   {
                	    mDistS = resSysfileRS.getString("spdistrict");
                	    if(mDistS==null)
                	    	mDistS = "";
                	    mDistS = mDistS.trim();
                	    if(mDistS.equals("")!=true)
                	    {
                	    	// with hasKP set, only district 900 sees every district
                	    	if(hasKP)
                	    	{
                	    		// When hasKP is set, a user whose original district is not 900
                	    		// sees only their own district; district 900 and all users without
                	    		// hasKP see every non-blank district returned.
                	    		if(origDistrictS.equals("900")!=true)
                	    		{
                	    			if(mDistS.equals(origDistrictS)==true)
                	    			   distV.addElement(mDistS);
                	    		}
                	    		else
                	    		    distV.addElement(mDistS);
                	    	}
                	    	else
                	           distV.addElement(mDistS);
                	   }
                   } while (resSysfileRS.next());
                }
            }
            catch(Exception processRSEx)
            {
            	myDialog = new showDialog(thisPane,"Unable to get districts for selection.\nContact your system administrator !!!");
                System.out.println("processRSEx is: " + processRSEx + " - in 'getDists'");
            }
    	}
    	catch(Exception e)
    	{
    		myDialog = new showDialog(thisPane,"Unable to get district numbers.\nContact your system administrator !!!");
    		System.out.println("Exception e is: " + e + " in - getDists");
    	}	
	    return distV;	
    }
    
     
    /**
     * Returns the school numbers from sponsor for the selected year and district, ordered by
     * school. Error dialogs are attached to setupDial, so it must exist before this is called.
     */
    Vector getSchools()
    {    	
    	Vector schoolsV = new Vector(1,1);
    	try
    	{
    	        String yrS = "";
    	        String distfS = "";
    	    	try
    	    	{
    	    	    // Both combo reads fall back to empty strings when nothing is selected, which
    	    	    // drops that filter from the query.
    	    	    yrS = yrCombo.getSelectedItem().toString();
    	    	}
    	    	catch(Exception getselyr)
    	    	{
    	    		
    	    	}  
    	    	try
    	    	{
    	    	    distfS = distCombo.getSelectedItem().toString();
    	    	}
    	    	catch(Exception getselfdist)
    	    	{
    	    		
    	    	}    	    	
    	    	if(yrS==null)
    	    		yrS ="";
    	    	yrS = yrS.trim();
    	    	if(distfS==null)
    	    		distfS ="";
    	    	distfS = distfS.trim();
    	    	String queryS = "select distinct spdistrict,spschool,spname from sponsor ";
    	    	if(yrS.equals("")!=true)
    	    	    queryS = queryS + "where spyear = '" + yrS.replace("'", "''") + "' ";
    	    	if(distfS.equals("")!=true)
    	    	{
    	    	    // The year clause is optional, so the district clause opens with "where" or
    	    	    // joins with "and" depending on whether a where clause was already added.
    	    	    if(queryS.contains("where")==true)
    	    	        queryS = queryS + "and ";
    	    	    else
    	    	    	queryS = queryS + "where ";
    	    	 	// Quotes are doubled for the same reason as the year value.
    	    	 	queryS = queryS + "spdistrict = '" + distfS.replace("'", "''") + "' ";
    	    	}
    	    	queryS = queryS + " order by spschool" ;
            ResultSet resSponsorRdbRS = null;        
            String nextSchNumS = "";
	        	String ndistS = "";
	    		try
	    	    {
	    	    	resSponsorRdbRS = dl.executeQuery(queryS,false);
	    	    }
	    	    catch(Exception rsEx)
	    	    {  
	    	    	myDialog = new showDialog(setupDial.getContentPane(),"Unable to get school from sponsor file.\nProblem with the query.\nContact your system administrator !!!");	    	        	
	    	        System.out.println("rsEx is: " + rsEx + " - in 'getSchools'");
	    	        System.out.println("queryS is: " + queryS);
	    	        return schoolsV;
	    	    }	    	    
	    	    try
	    		{    	    	  
	    	        if (resSponsorRdbRS!=null && resSponsorRdbRS.first()) 
	    			{
	    	           do
	    			   {                
	                		ndistS = resSponsorRdbRS.getString("spdistrict");
	                		if(ndistS==null)
	                			ndistS = "";
	                		ndistS = ndistS.trim();
	                		nextSchNumS = resSponsorRdbRS.getString("spschool");
	                		if(nextSchNumS==null)
	                			nextSchNumS = "";
	                		nextSchNumS = nextSchNumS.trim();
	                		if(nextSchNumS.equals("")!=true)
	                        {
	            	             // School 700 as the original school lists every school returned;
	            	             // any other original school lists only a row whose school number
	            	             // equals it. A null origSchoolS throws here and the outer catch
	            	             // shows a dialog with whatever was collected so far.
	            	             if(origSchoolS.equals("700")||(origSchoolS.equals("700")!=true && nextSchNumS.equals(origSchoolS)) )
	            	            	 schoolsV.addElement(nextSchNumS);
	      		            }
	    		            	
	                   } while (resSponsorRdbRS.next());

	                }
				}
				catch(Exception processRSEx)
				{
	    		        myDialog = new showDialog(setupDial.getContentPane(),"Unable to get schools for selection.\nContact your system administrator !!!");
	    		        System.out.println("processRSEx is: " + processRSEx + " - in 'getSchools'");
				}			
	        }
	        catch(Exception e)
	        {
	    	   myDialog = new showDialog(setupDial.getContentPane(),"Unable to get school numbers.\nContact your system administrator !!!");
	    	   System.out.println("Exception e is: " + e + " in - getSchools");
	        }	
	        return schoolsV;
    }
    
    /**
     * Rebuilds the district combo from getDists() and selects the first entry.
     */
    void refreshdistcombos()
	{
		try
		{
                    Vector distsV = getDists();
                    if(distsV==null)
                    	distsV = new Vector(1,1);
    		    if(distCombo!=null)
    		    {
                        try
                        {
                            distCombo.removeAllItems();
                        }
                        catch(Exception clearoldboxlist)
                        {
                        	System.out.println("in method 'refreshdistcombos()', exception clearoldboxlist is:  " + clearoldboxlist.toString());
                        }
                    }                        
                    int tI = 0;
                    for(tI=0;tI<distsV.size();tI++)
                    {
                    	String distnoS = distsV.elementAt(tI).toString();
                    	if(distnoS==null)
                    		distnoS = "";
                    	distnoS = distnoS.trim();
                    	if(distnoS.equals("")!=true)
                    	{ 
                    	    // If distCombo is null, this throws on the first district and the
                    	    // outer catch logs it, leaving the combo unfilled.
                    	    distCombo.addItem(distnoS); 
                    	}
                    } 
    		    try
    		    {
    		        // setSelectedIndex(0) throws when the combo has no items; that is caught here
    		        // so repaint still runs.
    		        distCombo.setSelectedIndex(0);
    		    }
    		    catch(Exception seldefnew)
    		    {
    		    	System.out.println("in method 'refreshdistcombos(), exception seldefnew is:  " + seldefnew.toString());
    		    }

    		    distCombo.repaint();
    		}
    		catch(Exception refredstbox)
    		{
    		    System.out.println("in method 'refreshdistcombos', exception refredstbox is:  " + refredstbox.toString());  
    		}
	}

    /**
     * Rebuilds the school combo from getSchools() after the year or district changes.
     */
    void refreshschcombos()
	{
		try
		{
			Vector tschsV = new Vector(1,1);
			tschsV = getSchools();
			if(tschsV==null)
				tschsV = new Vector(1,1);
			// A blank placeholder keeps the list non-empty, but blank entries are skipped when
			// filling the combo, so the combo still ends up empty and setSelectedIndex(0) throws
			// into the catch below.
			if(tschsV.size()<1)
				tschsV.addElement("");
    		if(schoolCombo!=null)
    		{
                try
                {    			
    			    schoolCombo.removeAllItems();
                }
                catch(Exception clearoldboxlist)
                {
                	System.out.println("in method 'refreshschcombos', exception clearoldboxlist is:  " + clearoldboxlist.toString());
                }
    		}
    		int tI = 0;
            for(tI=0;tI<tschsV.size();tI++)
            {
        	    String schnoS = tschsV.elementAt(tI).toString();		
        	    if(schnoS==null)
        		    schnoS = "";
        	    schnoS = schnoS.trim();	
        	    if(schnoS.equals("")!=true)
        	    {     	
            		// As with the district combo, a null schoolCombo ends the refresh in the outer
            		// catch.
            		schoolCombo.addItem(schnoS);
            	}
            }
            try
            {
                schoolCombo.setSelectedIndex(0);
            }
            catch(Exception seldefnew)
            {
            	System.out.println("in method 'refreshschcombos, exception seldefnew is:  " + seldefnew.toString());
            }
            
    		schoolCombo.repaint();
    		}
    		catch(Exception refreschbox)
    		{
                System.out.println("in method 'refreshschcombos', exception refreschbox is:  " + refreschbox.toString());
                System.out.println("was trying to fresh the school box since the user");
                System.out.println("changed the year or district");
    		}
	}
 
    	
    /**
     * Fills the text field found under "textfield" with the entries chosen in a selection list,
     * joined by the "delimiter" entry. Missing strings become empty, and missing vectors become
     * empty vectors.
     */
    void displayMiscShowSelectionList(HashMap controlsHM) 
        {	 
            try
            {
                 //get the textfield
                 JTextField testTF = (JTextField) controlsHM.get("textfield");
                 if(testTF==null)
                	 return;
                 //get all the control variables
                 String dialogTitleS = (String) controlsHM.get("dialogtitle");
                 String delimiterS = (String) controlsHM.get("delimiter");
                 String miscdialTitleS = (String) controlsHM.get("miscdialtitle");
                 String selrowsHeaderS = (String) controlsHM.get("selrowsheader");
                 
                 if(dialogTitleS==null)
                	 dialogTitleS = "";
                 dialogTitleS = dialogTitleS.trim();
                 
                 if(delimiterS==null)
                	 delimiterS = "";
                 delimiterS = delimiterS.trim();
                 
                 if(miscdialTitleS==null)
                	 miscdialTitleS = "";
                 miscdialTitleS = miscdialTitleS.trim();
                 
                 if(selrowsHeaderS==null)
                	 selrowsHeaderS = "";
                 selrowsHeaderS = selrowsHeaderS.trim();
                 
                 Vector headersV = (Vector) controlsHM.get("headersvector");
                 Vector dataV = (Vector) controlsHM.get("datavector");
                 Vector widthsV = (Vector) controlsHM.get("widthvector");
                 Vector pwidthsV = (Vector) controlsHM.get("pwwidthsvector");
                 Vector selrowsV = (Vector) controlsHM.get("selrowsvector");
                 
                 if(headersV==null)
                	 headersV = new Vector(1,1);
                 if(dataV==null)
                	 dataV = new Vector(1,1);
                 if(widthsV==null)
                 	 widthsV = new Vector(1,1);
                 if(pwidthsV==null)
                	 pwidthsV = new Vector(1,1);
                 if(selrowsV==null)
                	 selrowsV = new Vector(1,1);
                 
                 // Without headers or data there is nothing to choose from, so the field is left
                 // unchanged.
                 if(headersV.size()<1)
                	 return;
                 if(dataV.size()<1)
                	 return;
                 
                 // A missing "dialwidth" or "dialheight" key, or a value that is not a number,
                 // throws here and is caught by the outer catch, so no dialog is shown. Only
                 // negative values fall back to 500; zero is passed through as given.
                 int dialwidthI = Integer.parseInt((controlsHM.get("dialwidth").toString()));
                 int dialheightI = Integer.parseInt((controlsHM.get("dialheight").toString()));
                 
                 if(dialwidthI<0)
                	 dialwidthI = 500;
                 if(dialheightI<0)
                	 dialheightI = 500;
                 
                 // A missing "singlemode" entry parses as false, which gives multiple selection.
                 boolean singleSelBool = Boolean.parseBoolean((String) controlsHM.get("singlemode"));
                 
                 JDialog myDialog = new JDialog();
                 myDialog.setTitle(dialogTitleS);
                 myDialog.setAlwaysOnTop(true);
                 myDialog.setMinimumSize(new java.awt.Dimension(200,400));
           
                 javax.swing.GroupLayout myDialogLayout = new javax.swing.GroupLayout(myDialog.getContentPane());
                 myDialog.getContentPane().setLayout(myDialogLayout);  
                 myDialogLayout.setHorizontalGroup(myDialogLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGap(0, 400, Short.MAX_VALUE));
                 myDialogLayout.setVerticalGroup(myDialogLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGap(0, 300, Short.MAX_VALUE));
                 
                 // The selected entries are read right after this constructor returns.
                 miscShowSelectionList msl = new miscShowSelectionList(master,myDialog,singleSelBool,dataV,miscdialTitleS,headersV,widthsV,pwidthsV,delimiterS,selrowsV,selrowsHeaderS,dialwidthI,dialheightI);
        	     Vector selectedV = msl.getVector();
                     if(selectedV==null)
                         selectedV = new Vector(1,1);
                
                     String selectedS = "";
		     for(int sI=0;sI<selectedV.size();sI++)
		     {
		         // Blank selections are skipped so the result has no empty entries between
		         // delimiters. For example, with "," as the delimiter, "A", "", "B" becomes "A,B".
		         String valueS = selectedV.elementAt(sI).toString();
		         if(valueS==null)
		        	valueS = "";
		         valueS = valueS.trim();
		         if(valueS.equals("")!=true)
		         {
			         if(selectedS.equals(""))
					    selectedS = valueS;
				     else
				    	selectedS = selectedS + delimiterS + valueS;
		         }   
                     }
		     if(selectedS==null)
		    	 selectedS = "";
		     selectedS = selectedS.trim();
		     // Choosing nothing is written to the field as "ALL".
		     if(selectedS.equals(""))
		    	 selectedS = "ALL";
		     testTF.setText(selectedS);
			 try
			 {
				myDialog.dispose();
				myDialog = null;
			 }
			 catch(Exception closeschd)
			 {
				closeschd.printStackTrace();
			 } 
		}
		catch(Exception showlist)
		{     
			showlist.printStackTrace();
		}
	}
	
 /**
  * Drops the references this frame holds. It does not dispose windows or close result sets, and it
  * sets debugBool and activeOnlyB to true instead of resetting them to their starting values.
  */
 void closeall()
 {
	try
	{   
                selclubsS = null;
                selsportsS = null;;
                selteamsS = null;
                selstugradesS = null;
                selcrsgradesS = null;
                
                coursegdT = null;
                sportTF = null;
                clubTF = null;
                teamTF = null;
                stugdT = null;
                
                removefilesT = null;
                createfilesT = null;
                processDialog = null;
    	        processPanel2 = null;
            	processLabel = null;
                pbar = null;
    	        processPanel = null;
    	    
                schoolYearS = null;
   	        schoolDistrictS = null;
   	        schoolNumberS = null;
   	        schoolNameS = null;
   	        origDistrictS = null;
           	origSchoolS = null;
           	PermitS = null;
   	 	    
                saveYrS = null;
                oldschS = null;
           
                titleinfoS = null;
	        stusTbl =null;
    	        courseTbl = null;
            
    	        stu0001RS = null;
    	        coursesRS = null;
	    
	        stu0001readBool = false;
	        coursesreadBool = false;
	        debugBool = true;
	        gdfromerrshownBool = false;	   
	        gdtoerrshownBool = false;
                activeOnlyB = true;
            
     	    screenWidth = 0;
    	        screenHeight = 0;
	   
	        activeCB = null;
                asOfDateT = null;
	    
	        toolTipManager = null;
    	        stuheadersV = null;
    	        crsheadersV = null;
                stuethV = null;
            
    	        fasthroomloadStutblM = null;
    	        faststurequestloadCoursetblM = null;
    	        sturequestfastloadStutableSorter = null;
    	        sturequestfastloadCoursetableSorter = null;
                leftTableSP=null;
                rightTableSP=null;	         
                courseTablePanel = null;	         
                courseselInfoPanel = null;
                leftTablePanel=null;
                rightTablePanel=null;
                splitPane=null;
                checkStuBlockChangeTo =null;
                checkCourseBlockChangeTo =null;
         
                master = null;    	
                thisPane = null;
                panelbg = null;
                yellowColor=null;
                greenColor=null;
                ltBlueC=null;
                mainscrnPanelInfoLabel=null;
                selallB = null;
                unselallB = null;               
                setupB=null;
                helpB=null;
                termsB=null;
                quitB=null;
            
                schedB=null;
                unschedB=null;
                myDialog = null;

                mainPanel=null;
                topPanel=null;
                botPanel=null;
                mainButtonPanel=null;
            
            
                mainscrnsetupPanel=null;
                
	}
	catch(Exception closeallerr)
	{
		System.out.println("in method 'closeall()', exceptin 'closeallerr' is:  " + closeallerr.toString());
	}
 }

 String getVersion()
 {
	 return("v08.07.2014 BES");
 }
}
