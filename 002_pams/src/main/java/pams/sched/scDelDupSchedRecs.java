/*
 * Shows a fixed-size window where the user picks a school year, district and school, then deletes
 * duplicate rows from the schedprd table for that choice. The constructor reads the user's
 * defaults from Master, applies key-permission limits, and fills the three combo boxes from the
 * sponsor table through the shared DataLink dl. run() executes on a worker thread created by
 * start(): it selects the matching schedule rows in sorted order, walks them once behind a
 * progress dialog, and deletes any row whose fields equal those of the row just before it, by
 * recnum. stop() disposes the progress dialog and drops the thread reference, and closeAll() nulls
 * the fields when the window is closed. origschS is set during setup and later limits which
 * schools every school list may offer.
 */
package pams.sched;

import PamsCoreLib.misc.miscCreateYearVector;
import PamsCoreLib.sched.scGetSchedulingYear;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.ResultSet;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.border.BevelBorder;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.GetCurrYear;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSLabel;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.ui.UIButton;

/**
 * A JFrame that is also the Runnable run by its own worker thread, so the delete pass can work
 * while the window stays on screen.
 */
public class scDelDupSchedRecs extends JFrame implements Runnable
  {
    /**
     * Every query and delete goes through this link; it stays null if the DataLink constructor
     * throws, and later queries then fail inside their own try blocks.
     */
    DataLink dl = null;
    showDialog myDialog;
    JPanel mainPanel = new JPanel();
    JLabel jLabel1 = new JLabel();
    PAMSComboBox yearjComboBox1;
    JLabel jLabel2 = new JLabel();
	PAMSComboBox districtjComboBox1;
    JLabel jLabel3 = new JLabel();
    PAMSComboBox schooljComboBox1;
    UIButton okB = new UIButton();
    UIButton cancelB = new UIButton();
    UIButton helpB = new UIButton();
    UIButton termsB = new UIButton();
    JLabel jLabel4 = new JLabel();
    JFrame thisFrame;
    Color panelbg = new Color(102,153,153);
    String schoolNumberS = "";
    String schoolDistrictS = "";
    String schoolYear = "";
    String origdistS = "";
    String origschS = "";
    Master master;
    /**
     * Holds the result of the last LocalQuery1 call; getDistricts reads it right after issuing its
     * query, so the two must be called in that order.
     */
    ResultSet CentralQuery;
    /**
     * Replaced on every start() and cleared by stop() and closeAll().
     */
    Thread myThread;
    /**
     * Created fresh in run() for each delete pass and disposed at its end or by stop().
     */
    progress pBar;
    /**
     * Static, so the key-permission flag and access level are shared by every instance of this
     * window; the shown code only ever sets hasKP to true.
     */
    public static boolean hasKP = false;
    public static String Permit = "";
    
    public scDelDupSchedRecs(Master m)
      {
        try
          {
            master = m;
			
			try
			{
				// Built before jbInit, because jbInit fills the district and school lists through
				// this link.
				dl = new DataLink(master);
			}
			
			catch(Exception setdl)
			{
				setdl.printStackTrace();
			}
            
            // Failures inside jbInit are mostly caught there, so the window is still shown, sized
            // and titled below even if part of the setup failed.
            jbInit();
          }
        catch(Exception e)
          {
            e.printStackTrace();
          }
        setVisible(true);
        setSize(new Dimension(600,250));
        setResizable(false);
        setTitle("Delete Duplicate Schedule Records" + "     Prog:  scDelDupSchedRecs.java    " + getVersion());
        // Kept so the anonymous listeners below, and run(), can reach the frame; the closing
        // handler sets it to null after disposing.
        thisFrame = this;
        
        // start the window listener
        addWindowListener(new WindowAdapter()
          {
            public void windowClosing(WindowEvent we)
              {
                // Fields are nulled before the frame is disposed, so any later use of the combo
                // boxes sees null.
                closeAll();
                thisFrame.setVisible(false);
                thisFrame.dispose();
                thisFrame = null;
              }
          });
      }
    
    /**
     * Reads the user's defaults, applies key permission, then builds and lays out all controls
     * with absolute bounds; the order matters because the school list depends on origschS and
     * schoolYear set earlier.
     */
    private void jbInit() throws Exception
      {
        try
          {
            // set background color
            this.getContentPane().setBackground(panelbg);
            
            schoolNumberS = master.getSchool();
            
            if (schoolNumberS == null)
              {
                schoolNumberS = "";
              }
            
            schoolNumberS = schoolNumberS.trim();
            
            schoolDistrictS = master.getDistrict();
            
            if (schoolDistrictS == null)
              {
                schoolDistrictS = "";
              }
            
            schoolDistrictS = schoolDistrictS.trim();
            
            // The first year guess comes from GetCurrYear; it is replaced by the scheduling year
            // when that lookup succeeds.
            GetCurrYear gc = new GetCurrYear();
            
            schoolYear = gc.getDate();
            
            gc = null;
            
            if (schoolYear == null)
              {
                schoolYear = "";
              }
            
            schoolYear = schoolYear.trim();
            
            // Saved so that a failing scheduling-year lookup falls back to the GetCurrYear value
            // rather than to null.
            String saveyrS = schoolYear;
            
            try
              {
                scGetSchedulingYear sy = new scGetSchedulingYear( Master.getConnection() );
                
                schoolYear = sy.getSchoolYear();
                
                sy = null;
              }
            
            catch( Exception getyr )
              {
                schoolYear = saveyrS;
                
                getyr.printStackTrace();
              }
            
            if (schoolYear == null)
              {
                schoolYear = "";
              }
            
            schoolYear = schoolYear.trim();
            
            if (schoolNumberS == null)
              {
                schoolNumberS = "";
              }
            
            schoolNumberS = schoolNumberS.trim();
            
            // if needed perform key permission routine
            if (master.pk.equalsIgnoreCase("Y"))
              {
                hasKP = true;
                
                // The secadd object supplies both the access level and the user's district and
                // school, which replace the values read from Master.
                secadd thisAdd =  new secadd
                (
                master,
                "Schedule",
                "Delete duplicate schedules"
                );
                
                Permit = thisAdd.passType;
                
                // get the folks district and school in case they are different within key tables
                schoolNumberS = thisAdd.schoolNumberS;
                schoolDistrictS = thisAdd.schoolDistrictS;
                
                // if not approved to view or revise records then exit
                if (!Permit.equals("RW"))
                  {
                    JDialog messWindow = new JDialog();
                    Container tempCon = messWindow.getContentPane();
                    tempCon.setLayout(new GridLayout(1,1));
                    tempCon.setBackground(panelbg);
                    // show the returned message
                    PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.","",true, false);
                    tempCon.add(WarningMessage);
                    messWindow.addWindowListener(new ScDelDupSchedRecsMessWindowListener(this));
                    
                    // set the size of the message window
                    messWindow.setBounds(150,250,500,50);
                    // display the message window
                    messWindow.setVisible(true);
                    return;
                  }
              }
            // if key permission is not required
            else
              {
                // With key permission off, the user is treated as having read-write access.
                Permit = "RW";
              }
            
            // secadd may hand back null values, so the school and district are cleaned again after
            // the permission step.
            if (schoolNumberS == null)
              {
                schoolNumberS = "";
              }
            
            schoolNumberS = schoolNumberS.trim();
            
            if (schoolDistrictS == null)
              {
                schoolDistrictS = "";
              }
            
            schoolDistrictS = schoolDistrictS.trim();

            // origdistS and origschS must be set before getSponsorSchoolsByDist runs below; if
            // origschS were still empty, no school would equal it and the school list would come
            // back empty.
            origdistS = schoolDistrictS;
            origschS = schoolNumberS;
            
            // set label descriptions for drop-down boxes
            jLabel1.setText("Year");
            jLabel2.setText("District");
            jLabel3.setText("School");
            
            // set other button info
            okB.setToolTipText("Click to fix schedule file");
            okB.setBackground(panelbg);
            okB.setBorder(new BevelBorder(BevelBorder.RAISED));
            okB.setText("OK");
            cancelB.setText("CANCEL");
            cancelB.setBackground(panelbg);
            cancelB.setBorder(new BevelBorder(BevelBorder.RAISED));
            
            // add an action listener to the 'cancel' button
            cancelB.addActionListener(new ScDelDupSchedRecsCancelListener(this));
            
            // add an action listener for button
            okB.addActionListener(new ScDelDupSchedRecsOkListener(this));
            
            // help info
            helpB.setText("Help");
            helpB.setBackground(panelbg);
            helpB.setToolTipText("Click to show help for this program");
            helpB.setBorder(new BevelBorder(BevelBorder.RAISED));
            helpB.addActionListener(new ScDelDupSchedRecsHelpListener(this));
            
            // show terms of use
            termsB.setText("Terms");
            termsB.setBackground(panelbg);
            termsB.setToolTipText("Click to show JPAMS terms of use");
            termsB.setBorder(new BevelBorder(BevelBorder.RAISED));
            termsB.addActionListener(new ScDelDupSchedRecsTermsListener(this));
            
            // The year box is filled first because the school list is built from schoolYear.
            yearjComboBox1 = new PAMSComboBox(getYears());
            yearjComboBox1.setBorder(new BevelBorder(BevelBorder.RAISED));
            districtjComboBox1 = new PAMSComboBox(getDistricts());
            districtjComboBox1.setBorder(new BevelBorder(BevelBorder.RAISED));

            // Under key permission the district box is locked to the user's district unless that
            // district is "900".
            if (hasKP)
              {
                if (!origdistS.equals("900"))
                  {
                    try
                      {
                        districtjComboBox1.setEnabled(false);
                      }
                    catch (Exception dis)
                      {
				    	dis.printStackTrace();
                      }
                  }
              }
			
			// new PAMSComboBox
			schooljComboBox1 = new PAMSComboBox(getSponsorSchoolsByDist(schoolYear, schoolDistrictS));
			
			schooljComboBox1.setBorder(new BevelBorder(BevelBorder.RAISED));
			
            // Under key permission the school box is locked unless the user's own school is "700".
            if (hasKP)
              {
                if (!origschS.equals("700"))
                  {
                    try
                      {
                        schooljComboBox1.setEnabled(false);
                      }
                    catch (Exception dis)
                      {
				    	dis.printStackTrace();
                      }
                  }
              }
            
            yearjComboBox1.setToolTipText("Select Year");
            districtjComboBox1.setToolTipText("Select District");
            schooljComboBox1.setToolTipText("Select School");
            
            // A null layout means every control below is placed only by its setBounds rectangle.
            mainPanel.setLayout(null);
            mainPanel.setBackground(panelbg);
            
            jLabel4.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 14));
            jLabel4.setToolTipText("");
            jLabel4.setText("Delete Duplicate Schedule Records");
            
            this.getContentPane().add(mainPanel, BorderLayout.CENTER);
            okB.setBounds(new Rectangle(59, 150, 100, 20));
            mainPanel.add(okB, null);
            cancelB.setBounds(new Rectangle(175, 150, 100, 20));
            mainPanel.add(cancelB, null);
            helpB.setBounds(new Rectangle(300, 150, 100, 20));
            mainPanel.add(helpB, null);
            termsB.setBounds(new Rectangle(420, 150, 100, 20));
            mainPanel.add(termsB, null);
            jLabel4.setBounds(new Rectangle(190, 15, 250, 17));
            mainPanel.add(jLabel4, null);
            
            jLabel1.setBounds(new Rectangle(29, 79, 100, 17));
            mainPanel.add(jLabel1, null);
            yearjComboBox1.setBounds(new Rectangle(59, 79, 60, 22));
            mainPanel.add(yearjComboBox1, null);
            jLabel2.setBounds(new Rectangle(145, 79, 100, 17));
            mainPanel.add(jLabel2, null);
            districtjComboBox1.setBounds(new Rectangle(190, 79, 70, 22));
            mainPanel.add(districtjComboBox1, null);
            jLabel3.setBounds(new Rectangle(270, 79, 100, 17));
            mainPanel.add(jLabel3, null);
            schooljComboBox1.setBounds(new Rectangle(320, 79, 200, 22));
            mainPanel.add(schooljComboBox1, null);
            
            // The default selections are made before the year and district listeners are attached,
            // so setting them here triggers no listener.
            yearjComboBox1.setSelectedItem(schoolYear);
            districtjComboBox1.setSelectedItem(schoolDistrictS);
            schooljComboBox1.setSelectedItem(schoolNumberS);
            
            // Only year and district changes get listeners; the school box has none.
            yearjComboBox1.addActionListener(new ScDelDupSchedRecsYearListener(this));
            
            districtjComboBox1.addActionListener(new ScDelDupSchedRecsDistrictListener(this));

          }
        catch (Exception init)
          {
            init.printStackTrace();
          }
      }

    /**
     * Builds the year choices around schoolYear and always returns at least one entry: a null or
     * empty vector from miscCreateYearVector is replaced by a vector holding schoolYear alone.
     */
    private Vector getYears()
      {
        Vector yearV = new Vector(1,1);
        
        try
          {
            miscCreateYearVector yv = new miscCreateYearVector();
            
            yearV = yv.getYears(schoolYear,2,5);
          }
        catch (Exception getyrs)
          {
            getyrs.printStackTrace();
          }
        
        // if empty then reinitialize and add current year
        if (yearV == null)
          {
            yearV = new Vector(1,1);
          }
          
        // if size is below 1 then add current year
        if (yearV.size() < 1)
          {
            yearV.add(schoolYear);
          }
        
        // return result
        return yearV;
      }
    
    /**
     * Returns a blank first entry followed by each distinct non-blank district in the sponsor
     * table; if the query fails, the list holds only the blank entry.
     */
    private Vector getDistricts()
      {
        // create a new vector
        Vector distVector = new Vector(1,1);
        
        try
          {
            // get the districts from the sponsor table
            distVector.addElement("   ");
            
            String SelectGrades = "SELECT DISTINCT spdistrict FROM sponsor ORDER BY spdistrict";
            
            // The query result lands in CentralQuery, which this method reads next.
            LocalQuery1(SelectGrades);
			
			try
			{
				// A failed positioning is only logged; the loop below still reads once, and a
				// failed read makes that value "" and skips it.
				CentralQuery.first();
			}
			
			catch(Exception sqle)
			{
				System.out.println("in 'getDistrict()', exception sqle is:  " + sqle);
				System.out.println("could not go to first record in sponsor select query");
			}
            
          	String value = "";
          	
            // Trace: if the query failed and CentralQuery is null, first() and getString throw and
            // are caught, value becomes "", and the next() call throws to the outer catch, leaving
            // only the blank entry.
            do
              {
              	try
              	{
                	try
                  	{
              			value = CentralQuery.getString("spdistrict");
				   	}
              			
              		catch(NullPointerException npe)
              		{
                  		value = "";
					}
                          
                }
                        
              	catch (Exception sqle)
              	{
				    value = "";
              	}
                        
              	if (value == null)
              	{
                   	value = "";
              	}
                        
              	value = value.trim();
                        
              	// Blank districts are skipped, so only the first entry is blank.
              	if (!value.equals(""))
              	{
                  	distVector.addElement(value);
				}
              }
              
              while ((CentralQuery.next()));
          }
        
        catch (Exception exc)
          {
            System.out.println("in 'getDistricts()', exception exc is:  " + exc);
          }
        
        // return result
        return distVector;
      }
    
    /**
     * Repopulate the select school combobox.
     * <p>
     * @param   myyrS               The year used to repopulate the combobox.
     *          mydistS
     *          defaultSchS
     */
    void refreshschcombo(String myyrS,String mydistS,String defaultSchS)
      {
        try
          {
            if (myyrS == null)
              {
                myyrS = "";
              }
            
            myyrS = myyrS.trim();
            
            if (mydistS == null)
              {
                mydistS = "";
              }

            mydistS = mydistS.trim();
            
            if (defaultSchS == null)
              {
                defaultSchS = "";
              }
              
            defaultSchS = defaultSchS.trim();
            
            Vector tschsV = new Vector(1,1);
            
            tschsV = getSponsorSchoolsByDist(myyrS,mydistS);
            
            // Ensures a non-null vector; a lone "" entry is later skipped by the blank check, so
            // the box can still end up empty.
            if (tschsV == null)
              {
                tschsV = new Vector(1,1);
              }
            
            if (tschsV.size() < 1)
              {
                tschsV.addElement("");
              }
            
            // The box is null before jbInit builds it, after a permission denial, or after
            // closeAll, so the refresh is skipped in those cases.
            if (schooljComboBox1 == null)
              {
                System.out.println("in method 'refreshschcombo', unable to refresh");
                System.out.println("the combobox b/c it is null");
                return;
              }
            
            try
              {
                // Old items are removed first so the new list fully replaces them rather than
                // appending.
                schooljComboBox1.removeAllItems();
              }
            
            catch(Exception clearoldboxlist)
              {
                System.out.println("in method 'refreshschcombo()', exception clearoldboxlist is:  " + clearoldboxlist.toString());
                
                System.out.println("was trying to remove all school combobox list items");
              }

           // add each non-blank school number to the combo box
            for (int tI = 0; tI < tschsV.size(); tI++)
              {
                // get the next school number
                String schnoS = tschsV.elementAt(tI).toString();
                
                if (schnoS == null)
                  {
                    schnoS = "";
                  }
                
                schnoS = schnoS.trim();
                
                // add the school number to the drop-down combo box
                if (!schnoS.equals(""))
                  {
                    schooljComboBox1.addItem(schnoS);
                  }
              }
            
            // if the default schools is passed then select it
            try
              {
                if (!defaultSchS.equals(""))
                  {
                    // setSelectedItem with a school that is not in the list leaves the current
                    // selection as it was.
                    schooljComboBox1.setSelectedItem(defaultSchS);
                  }
                else
                  {
                    // On an empty box index 0 is out of range and Swing throws, which the catch
                    // below only logs.
                    schooljComboBox1.setSelectedIndex(0);
                  }
              }
              
            catch (Exception seldefnewgd)
              {
                System.out.println("in method 'refreshschcombo(), exception seldefnewgd is:  " + seldefnewgd.toString());
              }
            
            // manipulate combo box
            schooljComboBox1.repaint();
            schooljComboBox1.revalidate();
          }
          
        catch (Exception refreshgdboxes)
          {
            System.out.println("in method 'refreshschcombo', exception refreshgdboxes is:  " + refreshgdboxes.toString());
            System.out.println("was trying to fresh the school box since the user");
            System.out.println("changed the year or district");
          }
      }
    
    /**
     * Get the school numbers from the sponsor table for the given year and district.
     * <p>
     * @param   inyrS           The school year to use for the selection.
     *          indistS
     * @return  A vector of school numbers from the sponsor table.
     */
    Vector getSponsorSchoolsByDist(String inyrS,String indistS)
      {
        // Builds a DISTINCT query on the sponsor table, filtered by district and year when given,
        // and returns the trimmed non-blank school numbers in spschool order, limited by origschS.
        Vector schoolsV = new Vector(1,1);
        
        try
          {
            if (inyrS == null)
              {
                inyrS = "";
              }
            
            inyrS = inyrS.trim();
            
            if (indistS == null)
              {
                indistS = "";
              }
            
            indistS = indistS.trim();
            
            String queryS = "select distinct spschool from sponsor ";
            
		  	// if the district number is available then add it to the query
            if (!indistS.equals(""))
              {
                queryS += " where spdistrict='" + indistS + "' ";
              }
              
            // if the year is available then add it to the query
            if (!inyrS.equals(""))
              {
                // if query uses a 'where' clause then add the year with 'and'
                if (queryS.indexOf("where",0) > -1)
                  {
                    queryS += " and spyear = '" + inyrS + "' ";
                  }
                
                // else if there is no where clause then use the 'where' clause
                else
                  {
                    queryS += " where spyear = '" + inyrS + "' ";
                  }
              }
            
            // add an order clause to ensure the data comes back in the correct order
            queryS += " order by spschool";
			
			queryS = queryS.trim();
			
			System.out.println("query to select schools by district from sponsor:  " + queryS);
            
			ResultSet resSponsorRdbRS = null;
			
			try
			{
				resSponsorRdbRS = dl.executeQuery(queryS,false);
			}
			
			catch(Exception rsEx)
			{
				System.out.println("rsEx is: " + rsEx + " - in 'getSponsorSchoolsByDist'");
				System.out.println("queryS is: " + queryS);
				// A failed query returns the empty vector, so callers get an empty list rather
				// than null.
				return schoolsV;
			}
			
			if(resSponsorRdbRS != null)
			{
				// first() returns false for an empty result, which also leaves the vector empty.
				if((resSponsorRdbRS.first()))
				{
					try
					{
						Vector yrsV = new Vector(1,1);
						
						do
							{
								// get the current school number for the current result set row
								String nextSchNumS = resSponsorRdbRS.getString("spschool");
								
								if (nextSchNumS == null)
								{
									nextSchNumS = "";
								}
								
								nextSchNumS = nextSchNumS.trim();
								
								// if the school number is not blank then add it to the vector,
								// limited to the user's own school unless that school is 700
								if (!nextSchNumS.equals(""))
								{
									// Example: with origschS "12" and rows "10", "12", "15", only
									// "12" is kept; with origschS "700" all three are kept.
									if(!origschS.equals("700"))
									{
										if(origschS.equals(nextSchNumS))
										{
											schoolsV.addElement(nextSchNumS);
										}
									}
									else
									{
										schoolsV.addElement(nextSchNumS);
									}
									
								}
							}
							
							while((resSponsorRdbRS.next()));
					}
					
					catch(Exception processRSEx)
					{
						// A read failure part-way keeps the schools gathered so far and also shows
						// an error dialog.
						new showDialog(getContentPane(),"Unable to get schools for selection.\nContact your system administrator !!!");
						System.out.println("processRSEx is: " + processRSEx + " - in 'getSponsorSchoolsByDist'");
					}
				}
			}
          }
          
        catch (Exception e)
          {
            new showDialog(getContentPane(),"Unable to get school numbers.\nContact your system administrator !!!");
            System.out.println ("Exception e is: " + e + " in - getSponsorSchoolsByDist");
          }
          
        // return result
        return schoolsV;
      }

	// local query method
   void LocalQuery1 (String Query)
       {
	     try
	       {
		 CentralQuery = dl.executeQuery(Query,false);
         }
       
	     catch (Exception ex)
	       {
		 System.out.println("in 'LocalQuery1', exception ex is:  " + ex);
		 System.out.println("problem processing query 'Query':  " + Query);
          }
       }

    /**
     * Action to take if 'cancel' button pressed.
     * <p>
     * @param e
     */
    void cancelB_actionPerformed(ActionEvent e)
      {
        // closeAll runs first and thisFrame is cleared before the frame hides and disposes,
        // matching the window-closing handler.
        closeAll();
        thisFrame = null;
        setVisible(false);
        dispose();
      }
    
    /**
     * The delete pass: reads and checks the three selections, asks for confirmation, selects the
     * schedule rows, counts them, then scans them deleting each one equal to the row before it;
     * every path ends with stop().
     */
    public void run()
      {
        try
          {
            // get the selected school number
            int spaceLocI = -1;
            
            // An empty box has no selected item, so toString throws and the outer catch reports
            // that the deletion could not finish.
            String schoolNumS = schooljComboBox1.getSelectedItem().toString();
            
            if (schoolNumS == null)
              {
                schoolNumS = "";
              }
            
            schoolNumS = schoolNumS.trim();
            
            // Only the text before the first space is kept, so an entry such as "12 Main" becomes
            // "12".
            spaceLocI = schoolNumS.indexOf(" ",0);
            
            if (spaceLocI > -1)
              {
                try
                  {
                    schoolNumS = schoolNumS.substring(0,spaceLocI);
                    schoolNumS = schoolNumS.trim();
                  }
                
                catch (Exception getSchEx)
                  {
                    System.out.println("in 'run()', exception getSchEx is:  " + getSchEx);
                    schoolNumS = "";
                  }
              }
            
            // get the selected district number
            String districtS = districtjComboBox1.getSelectedItem().toString();
            
            if (districtS == null)
              {
                districtS = "";
              }
            
            districtS = districtS.trim();
            
            spaceLocI = -1;
            
            if (spaceLocI > -1)
              {
                try
                  {
                    districtS = districtS.substring(0,spaceLocI);
                    districtS = districtS.trim();
                  }
                
                catch (Exception getDistEx)
                  {
                    System.out.println("in 'run()', exception getDistEx is:  " + getDistEx);
                    districtS = "";
                  }
              }
            
            // get the selected school year
            String schoolYrS = yearjComboBox1.getSelectedItem().toString();
            
            if (schoolYrS == null)
              {
                schoolYrS = "";
              }
            
            schoolYrS = schoolYrS.trim();
            
            spaceLocI = -1;
            
            if (spaceLocI > -1)
              {
                try
                  {
                    schoolYrS = schoolYrS.substring(0,spaceLocI);
                    schoolYrS = schoolYrS.trim();
                  }
                
                catch (Exception getSchYrEx)
                  {
                    System.out.println("in 'run()', exception getSchYrEx is:  " + getSchYrEx);
                    schoolYrS = "";
                  }
              }
            
            // if any blanks then don't do anything
            if (schoolYrS.equals("") || (districtS.equals("")) || schoolNumS.equals(""))
              {
                myDialog = new showDialog(getContentPane(),"You must select a NON-BLANK value for all fields\n\nNo records were deleted",true);
                return;
              }
            
            // issue warning
            String confMsg = "";
            
            confMsg += "Are you sure you wish to delete duplicates for:\n\n";
            confMsg += "Year:  " + schoolYrS;
            confMsg += "\nDistrict:  " + districtS;
            confMsg += "\nSchool:    " + schoolNumS;
            
            // Only OK returns 0; cancel or closing the confirmation returns another value and
            // deletes nothing.
            int confI = JOptionPane.showConfirmDialog(thisFrame, confMsg, "Delete Confirmation", JOptionPane.OK_CANCEL_OPTION);
            
            if (confI != 0)
              {
                myDialog = new showDialog(thisFrame.getContentPane(),"No schedules records were deleted",true);
                stop();
                return;
              }
            
            // get all student sections
            String seleQueryS = "select recnum,scsidno,scsec,scgrdprd,scclsprd,scclsrm,sctea,sccor ";
            seleQueryS += "from schedprd where scyear = '" + schoolYrS + "' ";
            seleQueryS += "and scdistrict = '" + districtS + "' ";
            seleQueryS += "and scschool = '" + schoolNumS + "' ";
            seleQueryS += "order by scsidno,scsec,scgrdprd,scclsprd,scclsrm ";
            System.out.println("seleQueryS is:  " + seleQueryS);

            // get the results of the query selecting all schedule records
            ResultSet schedRS = dl.executeQuery(seleQueryS,false);
            
            if (schedRS == null)
              {
                String msg = "";
                msg += "No schedule records were found for:\n\n";
                msg += "Year:  " + schoolYear;
                msg += "\nDistrict:  " + schoolDistrictS;
                msg += "\nSchool:    " + schoolNumberS;
						
                myDialog = new showDialog(getContentPane(),msg,true);
                stop();
                return;
              }
            
            // check to determine if any records were indeed selected for this selection
            try
              {
                // first() returning false means the selection matched no rows, so nothing is
                // deleted.
                if (!schedRS.first())
					{
                        myDialog = new showDialog(getContentPane(),"No schedule records were selected for your input\n\nNo schedule records were deleted",true);
                        stop();
                        return;
                    }
              }
            
            catch (Exception goFirstSchedEx)
              {
                System.out.println("in 'run()', exception goFirstSchedEx is:  " + goFirstSchedEx);
                System.out.println("unable to check for a single record in results of schedule fetch query");
                myDialog = new showDialog(getContentPane(),"Unable to check for schedule records\n\nNo records were deleted.",true);
                stop();
                return;
              }

            String lastSidS = "";
            String lastSecS = "";
            String lastGpdS = "";
            String lastPdS = "";
            String lastRmS = "";
            String lastTeaS = "";
            String lastCorS = "";
            String sidS = "";
            String secS = "";
            String gpdS = "";
            String pdS = "";
            String rmS = "";
            String recnumS = "";
			String teaS = "";
			String corS = "";
            
            int recnumI = 0;
            int delResultsI = 0;
            int numDeletedI = 0;
            int currRecI = 0;
            int totalSchedRecsI = 0;
            
            // get total number of schedule records selected
            try
              {
                // Counting moves the cursor past the last row, so the delete pass must rewind with
                // first() again before it starts.
                schedRS.first();
                
                do{
                    totalSchedRecsI++;
                  }
                
                  while ((schedRS.next()));
              }
            
            catch (Exception ttlCntEx)
              {
                System.out.println("Exception ttlCntEx is:  " + ttlCntEx);
                System.out.println("Unable to get the total number of schedule records selected");
                totalSchedRecsI = 0;
              }
            
            // create the progress bar sized to the number of records selected
            pBar = new progress(thisFrame, "Processing  " + String.valueOf(totalSchedRecsI) + "  schedule records for year:  " + schoolYear,totalSchedRecsI,"0");
            pBar.setVisible(true);
            pBar.repaint();
            
            // add a window listener
            pBar.addWindowListener
            (
              new WindowAdapter()
                  {
                    public void windowClosing(WindowEvent e)
                      {
                        stop();
                      }
                  }
            );
            
            // find duplicates and remove them
            // reset the schedule result set to the first record ...
            try
              {
                schedRS.first();
              }
            
            catch (Exception goFirstEx)
              {
                System.out.println("Exception goFirstEx is:  " + goFirstEx);
                System.out.println("Unable to go to the first schedule record selected");
                stop();
                return;
              }
            
            // loop through all records
            do
                {
                    // increment current record
                    currRecI++;
                    
                    // update progress bar
                    try
                      {
                        // The bar value is the 1-based position of the row being checked.
                        pBar.bar.setValue(currRecI);
                        pBar.label.setText("Current Record:  " + String.valueOf(currRecI));
                        pBar.repaint();
                      }
                    
                    catch (Exception pbarEx)
                      {
                        System.out.println("Exception pbarEx is:  " + pbarEx);
                        System.out.println("Unable to continually update the progress bar");
                      }
                    
                    // check for last values and current values being duplicates
                    try
                      {
						// get the corresponding course number for the current
						// schedule record ...
						corS = schedRS.getString("sccor");
						
						if(corS == null)
						{
							corS = "";
						}
						
						corS = corS.trim();
						
						// get the teacher id for the current schedule record ...
                        teaS = schedRS.getString("sctea");
                        
                        if (teaS == null)
                          {
                            teaS = "";
                          }
                        
                        teaS = teaS.trim();
                        
                        // get the student id for the current schedule record ...
                        sidS = schedRS.getString("scsidno");
                        
                        if (sidS == null)
                          {
                            sidS = "";
                          }
                        
                        sidS = sidS.trim();
                        
                        // get the section for the current schedule record ...
                        secS = schedRS.getString("scsec");
                        
                        if (secS == null)
                          {
                            secS = "";
                          }
                        
                        secS = secS.trim();
                        
                        // get the grade period for the current schedule record ...
                        gpdS = schedRS.getString("scgrdprd");
                        
                        if (gpdS == null)
                          {
                            gpdS = "";
                          }
                        
                        gpdS = gpdS.trim();
                        
                        // get the period for the current schedule record ...
                        pdS = schedRS.getString("scclsprd");
                        
                        if (pdS == null)
                          {
                            pdS = "";
                          }
                        
                        pdS = pdS.trim();
                        
                        // get the room number for the current schedule record ...
                        rmS = schedRS.getString("scclsrm");
                        
                        if (rmS == null)
                          {
                            rmS = "";
                          }
                        
                        rmS = rmS.trim();
                        
                        // test for duplicates
                        if (!corS.equals("") && !sidS.equals("") && !secS.equals("") && 
							!gpdS.equals("") && !pdS.equals("") && !teaS.equals("") &&
							corS.equals(lastCorS) && sidS.equals(lastSidS) &&
							secS.equals(lastSecS) && gpdS.equals(lastGpdS) &&
							pdS.equals(lastPdS) && rmS.equals(lastRmS) &&
							teaS.equals(lastTeaS))
                          {
                            // get the record number for the current record
                            try
                              {
                                // recnum selects the single row to delete, so the first row of
                                // each identical run is kept and only later copies are removed.
                                recnumI = schedRS.getInt("recnum");
                              }
                            
                            // set to 0 value if an exception occurs
                            catch (Exception getRecnumEx)
                              {
                                System.out.println("in 'run()', exception getRecnumEx is:  " + getRecnumEx.toString());
                                recnumI = 0;
                              }
                            
                            // if we got a valid record number then delete the duplicate contained in the current record
                            if (recnumI > 0)
                              {
                                try
                                  {
                                    delResultsI = dl.executeUpdate("delete from schedprd where recnum = " + recnumI,false);
                                    
                                    // The tally grows for every delete call that returns normally;
                                    // the row count it returns does not change the tally.
                                    numDeletedI++;
                                  }
                                  
                                catch (Exception deleSqlEx)
                                  {
                                    System.out.println("in 'run()', exception deleSqlEx is:  " + deleSqlEx);
                                    System.out.println("could not delete schedprd record number:  " + recnumI);
                                  }
                              }
                          }
                        
                        // remember the current values for the next comparison
                        lastCorS = corS;
                        lastSidS = sidS;
                        lastSecS = secS;
                        lastGpdS = gpdS;
                        lastPdS = pdS;
                        lastRmS = rmS;
                        lastTeaS = teaS;
                      }
                  
                    catch (Exception getResultsValuesEx)
                      {
                        System.out.println("in 'run()', exception getResultsValuesEx is: " + getResultsValuesEx);
                      }
                  }
                
                while ((schedRS.next()));

            // stop the progress bar
            try
              {
                // The progress dialog is disposed here on the normal path; stop() below disposes
                // it again, which changes nothing further.
                pBar.setVisible(false);
                pBar.dispose();
              }
            
            catch (Exception pbarRemoveEx)
              {
                System.out.println("unable to dispose of pBar at end of delete routine");
              }
            
            // close the result set
            try
              {
                schedRS.close();
              }
            
            catch (Exception closeRSEx)
              {
                System.out.println("in 'run()', exception closeRSEx is:  " + closeRSEx);
                System.out.println("unable to close schedRS");
              }
            
            // issue dialog regarding number of records deleted
            myDialog = new showDialog(getContentPane(),"Number of schedule records deleted:  " + numDeletedI,true);
          }
        
        catch (Exception deleAllEx)
          {
            System.out.println("in 'run()', exception deleAllEx is:  " + deleAllEx);
            myDialog = new showDialog(getContentPane(),"Unable to complete deletion of all duplicates",true);
          }

            // stop the thread
            stop();
       }
    
    /**
     * Each call makes a new worker thread running run() on this frame; the previous reference is
     * replaced without waiting for that thread.
     */
    public void start()
      {
        try
          {
            myThread = null;
            myThread = new Thread(this);
            myThread.start();
          }
        
        catch (Exception threadStartEx)
          {
            System.out.println("in 'start()', exception threadStartEx is:  " + threadStartEx);
          }
      }
    
    /**
     * Releases the progress dialog and clears the thread reference; clearing the reference does
     * not end a running thread, so run() ends only by returning.
     */
    public void stop()
      {
        try
          {
            if (pBar != null)
              {
                try
                  {
                    pBar.setVisible(false);
                    pBar.dispose();
                  }
                
                catch (Exception pbardisposeEx)
                  {
                    System.out.println("inside of 'stop()', exception pbardisposeEx is:  " + pbardisposeEx);
                    System.out.println("unable to dispose of the progress bar");
                  }
              }
            
            if (myThread != null)
              {
                myThread = null;
              }
          }
        
        catch (Exception threadStopEx)
          {
            System.out.println("in 'stop()', exception threadStopEx is:  " + threadStopEx);
            System.out.println("possible that the thread is still active");
          }
      }
    
    /**
     * A non-modal dialog, so the frame stays usable while the worker updates the bar and label it
     * exposes.
     */
    class progress extends JDialog
      {
        public JProgressBar bar;
        public Label label;
        Frame parentFr;
        
        /**
         * size sets the bar's maximum and begining is the label's first text; the parent frame
         * must be non-null, since it is used to center the dialog.
         */
        public progress(Frame parent, String head, int size, String begining)
          {
            super(parent, head, false);
            
            parentFr = parent;
            
            setBackground(java.awt.Color.lightGray);
            GridBagLayout gb_lay = new GridBagLayout();
            GridBagConstraints gb_con = new GridBagConstraints();
            
            // Both cells use column 0 and fill the width; the label takes the first row and gridy
            // 1 puts the bar below it.
            gb_con.weightx = 1.0;
            gb_con.weighty = 1.0;
            gb_con.gridx = 0;
            gb_con.fill = GridBagConstraints.HORIZONTAL;
            gb_con.anchor = GridBagConstraints.CENTER;
            this.getContentPane().setLayout(gb_lay);
            
            label = new Label(begining);
            label.setFont(new Font("Helvetica", Font.BOLD, 18));
            
            bar = new JProgressBar();
            bar.setMinimum(0);
            bar.setMaximum(size);
            bar.setValue(0);
            bar.setOrientation(JProgressBar.HORIZONTAL);
            
            gb_lay.setConstraints(label, gb_con);
            this.getContentPane().add(label);
            
            gb_con.gridy = 1;
            gb_lay.setConstraints(bar, gb_con);
            this.getContentPane().add(bar);
            
            // now show as much information as needed ...
            pack();
            
            // set size here
            setSize(getPreferredSize().width + 100,getPreferredSize().height + 20);
            
            // position the dialog here
            int x = parent.getLocation().x + parent.getSize().width/2 - getSize().width/2;
            int y = parent.getLocation().y + parent.getSize().height/2 - getSize().height/2;
            
            setLocation(x,y);
            
            // set visible
            setVisible(true);
          }
      }
    
    /**
     * Returns the fixed version text that the constructor appends to the window title.
     */
    String getVersion()
      {
        String versionS = "v07.28.11.1 MLM";
          
        return (versionS);
      }
    
    /**
     * Nulls the controls and shared fields when the window closes; origdistS and origschS are left
     * as they are, and code that runs afterward sees null for the combo boxes and master.
     */
    void closeAll()
      {
        try
          {
            // set all objects to null at close
            panelbg = null;
            myDialog = null;
            mainPanel = null;
            jLabel1 = null;
            yearjComboBox1 = null;
            jLabel2 = null;
            districtjComboBox1 = null;
            jLabel3 = null;
            schooljComboBox1 = null;
            okB = null;
            cancelB = null;
            helpB = null;
            termsB = null;
            jLabel4 = null;
            schoolNumberS = null;
            schoolDistrictS = null;
            schoolYear = null;
            master = null;
            CentralQuery = null;
            myThread = null;
            pBar = null;
          }
        catch (Exception closeAllEx)
          {
            System.out.println("Unable to remove all controls up close");
          }
      }
    
  }
