package pams.sched;

import com.belbetec.PamsDataTypes.Util.StringUtil;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.ResultSet;
import java.util.Vector;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import pams.misc.Functions;
import pams.misc.PAMSLabel;
import pams.misc.showDialog;
import pams.ui.UIButton;

public class scMoveScheduledStus extends JFrame implements Runnable
{
	   // Class Variables

	   private boolean firstSetBool;

	   private String schoolDistrictS;
	   private String schoolNumberS;
	   private String usergdFromS;
	   private String usergdToS;
	   private String schoolYearS;
	   private String saveYrS;

	   private String currDateS;
	   private String startdateS;

	   private JComboBox yrCombo;
	   private JComboBox distCombo;
	   private JComboBox schoolCombo;

	   private String origSchoolS;
	   private String origDistrictS;
	   private boolean hasKP;

	   private showDialog myDialog;

	   private Color panelbg;
	   private Color ltGreen;

	   private JDialog setupDial;

	   private Container thisPane;
	   JFrame thisFrame;

	   private JTextField startdateT;
	   
	   //Creates a screen for user set up

	   private void getSetup() 
	   {
	      // Builds and shows the modal setup dialog for year, district, school, schedule start
	      // date and grade range. The fields it fills are read back only when Ok is pressed.
	      setupDial = new JDialog(this);
	      try
	      {
	         setupDial.setTitle("Move Scheduled Students Setup");            
	         // Stays true while the combos are built and preselected, so the grade listeners
	         // ignore the selection events fired during setup. It is cleared just before the
	         // dialog is shown.
	         firstSetBool = true;

	         PAMSLabel yearLabel = new PAMSLabel("   Year");
	         yrCombo = new JComboBox<String>(getYears());
	         yrCombo.setToolTipText("Select year for records to use");
	         yrCombo.setEditable(true);
	         yrCombo.setPreferredSize(new Dimension(100, 22));
	         try
	         {
	            // An empty current year falls back to saveYrS. An unset (null) value throws here,
	            // is logged, and leaves the first list entry selected.
	            if (schoolYearS.equals(""))
	            {
	               yrCombo.setSelectedItem(saveYrS);
	            }
	            else
	            {
	               yrCombo.setSelectedItem(schoolYearS);
	            }
	         }
	         catch (Exception setYearCEx)
	         {
	            System.out.println("exception setYearCEx is:  " + setYearCEx);
	         } 
	         
	         PAMSLabel distLabel = new PAMSLabel("   Dist");
	         distCombo = new JComboBox<String>(getDists());
	         distCombo.setEditable(true);
	         distCombo.setPreferredSize(new Dimension(100, 22));
	         distCombo.setToolTipText("select district number");
	         try
	         {
	            // An empty district falls back to the original district. The school box below does
	            // the same with the original school.
	            if (schoolDistrictS.equals(""))
	            {
	               distCombo.setSelectedItem(origDistrictS);
	            }
	            else
	            {
	               distCombo.setSelectedItem(schoolDistrictS);
	            }
	         }
	         catch (Exception setdistEx)
	         {
	            System.out.println("exception setdistEx is:  " + setdistEx);
	         } 
	         try
	         {
	            distCombo.setEnabled(true);
	            if (hasKP == true)
	            {
	               // With hasKP set, the district box is locked unless the original district is
	               // "700". It also stays enabled when the list is empty, so the user can still
	               // type a value.
	               if ((origDistrictS.equals("700") == false) && (distCombo.getItemCount() > 0))
	               {
	                  distCombo.setEnabled(false);	                  
	               }
	            }
	         }
	         catch (Exception enabledistbox)
	         {
	            System.out.println("exception enabledistbox is:  " + enabledistbox.toString());
	         } 

	         PAMSLabel schoolLabel = new PAMSLabel("   School");
	         schoolCombo = new JComboBox<String>(getSchools());
	         schoolCombo.setUI(new mvschedstusSteppedComboBoxUI(150));
	         schoolCombo.setEditable(true);
	         schoolCombo.setPreferredSize(new Dimension(150, 22));
	         schoolCombo.setToolTipText("select school number");
	         try
	         {
	            if (schoolNumberS.equals(""))
	            {
	               schoolCombo.setSelectedItem(origSchoolS);
	            }
	            else
	            {
	               schoolCombo.setSelectedItem(schoolNumberS);
	            }
	         }
	         catch(Exception setschEx)
	         {
	            System.out.println("exception setschEx is:  " + setschEx);
	         }	         
	         try
	         {
	            schoolCombo.setEnabled(true);
	            if (hasKP == true)
	            {
	               // Same lock rule as the district box, applied to the original school.
	               if ((origSchoolS.equals("700") == false) && (schoolCombo.getItemCount() > 0))
	               {
	                  schoolCombo.setEnabled(false);	                  
	               }
	            }
	         }
	         catch (Exception enableschbox)
	         {
	            System.out.println("exception enableschbox is:  " + enableschbox.toString());
	         }

	         JLabel startdateLabel = new JLabel("Sched Start Date:");
	         startdateT = new JTextField();
	         startdateT.setToolTipText("Click to change the default `schedule start date`");
	         // A start date that was already set is kept. Otherwise the date from
	         // checkcurrvsstartdate is used, and today's date when that comes back blank.
	         if ( startdateS.equals("") == false)
	         {
	            startdateT.setText(startdateS);
	         }
	         else
	         {
	            String newdateS = StringUtil.scrub(checkcurrvsstartdate());
	            if (newdateS.equals(""))
	            {
	               startdateT.setText(currDateS);
	            }
	            else
	            {
	               startdateT.setText(newdateS);
	            }
	            // Stores the computed default so the start date is never blank when Ok reads it
	            // back.
	            startdateS = StringUtil.scrub(startdateT.getText());
	         }
	         startdateT.addMouseListener(new MouseAdapter()
	         {
	            public void mousePressed(MouseEvent e) 
	            {
	               showDate(startdateT, thisPane);
	            }
	         });
	         
	         // The grade choices run from "-1" to "12", then "99". The zero-padded text keeps them
	         // matching the stored grade strings.
	         Vector<String> gradesV = new Vector<String>();
	         try
	         {
	            gradesV.addElement("-1");
	            gradesV.addElement("00");
	            gradesV.addElement("01");
	            gradesV.addElement("02");
	            gradesV.addElement("03");
	            gradesV.addElement("04");
	            gradesV.addElement("05");
	            gradesV.addElement("06");
	            gradesV.addElement("07");
	            gradesV.addElement("08");
	            gradesV.addElement("09");
	            gradesV.addElement("10");
	            gradesV.addElement("11");
	            gradesV.addElement("12");
	            gradesV.addElement("99");
	         }
	         catch (Exception buildGradesEx)
	         {
	        	 System.out.println("exception buildGradesEx is:  " + buildGradesEx);
	        	 System.out.println("will not populate grades boxes with list values");
	        	 // These defaults take in the full range from the first grade entry to the last.
	        	 usergdFromS = "-1";
	        	 usergdToS  = "99";
	         }
	         
	         JComboBox<String> gdFromC = new JComboBox<String>(gradesV);
	         gdFromC.setEditable(true);
	         gdFromC.setPreferredSize(new Dimension(80, 22));
	         JComboBox<String> gdToC = new JComboBox<String>(gradesV);
	         gdToC.setEditable(true);
	         gdToC.setPreferredSize(new Dimension(80, 22));
	         
	         try
	         {
	        	 // No saved grade selects the first entry, "-1", as the lower bound.
	        	 if (usergdFromS.equals(""))
	        	 {
	        		 gdFromC.setSelectedIndex(0);
	        	 }
	        	 else
	        	 {
	        		 gdFromC.setSelectedItem(usergdFromS);
	        	 }
	         }
	         catch (Exception setgradeFCBEx)
	         {
	        	 System.out.println("exception setgradeFCBEx is:  " + setgradeFCBEx);
	        	 System.out.println("unable to select default FROM grade");
	         }
	         try
	         {
	        	 if (usergdToS.equals(""))
	        	 {
	        		 // No saved grade selects the last entry, "99", as the upper bound.
	        		 gdToC.setSelectedIndex(gdToC.getItemCount() - 1);
	        	 }
	        	 else
	        	 {
	        		 gdToC.setSelectedItem(usergdToS);
	        	 }
	         }
	         catch (Exception setgradeTCBEx)
	         {
	        	 System.out.println("exception setgradeTCBEx is:  " + setgradeTCBEx);
	        	 System.out.println("unable to select default TO grade");
	         }
	          gdFromC.setToolTipText("lowest master schedule grade to use");
	          gdFromC.addActionListener(new ActionListener()
	          {
	             public void actionPerformed(ActionEvent e)
	             {
	                if (!firstSetBool)
	                {
	                	// Passes the combo that changed, so verifyGrades knows which end of the
	                	// range the user moved.
	                	verifyGrades(gdFromC, gdFromC, gdToC);
	                	String mygdS = (String)gdFromC.getSelectedItem();
	                	 if (mygdS == null)
	                	 {
	                		 mygdS = "";
	                	 }
	                	 mygdS = mygdS.trim();
	                	 // Kept trimmed, with a null selection stored as "", so later empty checks
	                	 // stay valid.
	                	 usergdFromS = mygdS;
	                }
	            }
	         });
	          
	          gdToC.setToolTipText("largest master schedule grade to use");
	          gdToC.addActionListener(new ActionListener()
	          {
	             public void actionPerformed(ActionEvent e)
	             {
	                if (!firstSetBool)
	                {
	                	verifyGrades(gdToC, gdFromC, gdToC);
	                	String mygdS = (String)gdToC.getSelectedItem();
	                	 if (mygdS == null)
	                	 {
	                		 mygdS = "";
	                	 }
	                	 mygdS = mygdS.trim();
	                	 usergdToS = mygdS;
	                }
	            }
	         });
	          
	         JPanel setupPanel = new JPanel();
	         setupPanel.setLayout(new GridLayout(6, 1));
	         JPanel panel1 = new JPanel(new GridLayout(2, 2));
	         JPanel panel2 = new JPanel(new GridLayout(2, 2));
	         JPanel panel3 = new JPanel(new GridLayout(2, 2));
	         JPanel startdateP = new JPanel(new GridLayout(2, 2));
	         JPanel panel4 = new JPanel(new GridLayout(2, 2));
	         JPanel setupbuttonPanel = new JPanel();
	         
	         panel1.setBorder(new BevelBorder(BevelBorder.LOWERED));
	         panel2.setBorder(new BevelBorder(BevelBorder.LOWERED));
	         panel3.setBorder(new BevelBorder(BevelBorder.LOWERED));
	         startdateP.setBorder(new BevelBorder(BevelBorder.LOWERED));
	         panel4.setBorder(new BevelBorder(BevelBorder.LOWERED));
	         setupbuttonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
	        
	         setupPanel.add(panel1);
	         setupPanel.add(panel2);
	         setupPanel.add(panel3);
	         setupPanel.add(startdateP);
	         setupPanel.add(panel4);
	         setupPanel.add(setupbuttonPanel);
	         setupDial.getContentPane().add(setupPanel);
	         panel1.add(yearLabel);
	         panel1.add(yrCombo);
	         panel1.add(new JLabel(""));
	         panel1.add(new JLabel(""));
	         panel2.add(distLabel);
	         panel2.add(distCombo);
	         panel2.add(new JLabel(""));
	         panel2.add(new JLabel(""));
	         panel3.add(schoolLabel);
	         panel3.add(schoolCombo);
	         panel3.add(new JLabel(""));
	         panel3.add(new JLabel(""));
	         startdateP.add(startdateLabel);
	         startdateP.add(startdateT);
	         startdateP.add(new JLabel(""));
	         startdateP.add(new JLabel(""));
	         PAMSLabel gradeFLabel = new PAMSLabel("MSched Grade From");
	         PAMSLabel gradeTLabel = new PAMSLabel("MSched Grade To");
	         panel4.add(gradeFLabel);
	         panel4.add(gdFromC);
	         panel4.add(gradeTLabel);
	         panel4.add(gdToC);
	         UIButton okButton = new UIButton("    Ok     ", "Save settings and continue");
	         UIButton cancelButton = new UIButton("  Cancel  ", "Cancel settings and close");
	         okButton.setBackground(panelbg);
	         cancelButton.setBackground(panelbg);
	         setupbuttonPanel.add(okButton);
	         setupbuttonPanel.add(cancelButton);

	         // LISTENERS START HERE
	         
				yrCombo.addActionListener(new ActionListener()
				{
					public void actionPerformed(ActionEvent evt)
					{
						try
						{
							refreshdistcombos();
							refreshschcombos();
						}
						catch (Exception reselcombos)
						{
							reselcombos.printStackTrace();
						}
					} 
				});

				distCombo.addActionListener(new ActionListener()
				{
					public void actionPerformed(ActionEvent evt)
					{
						try
						{
							refreshschcombos();
						}
						catch (Exception reselcombos)
						{
							reselcombos.printStackTrace();
						}
					} 
				});

	         okButton.addActionListener(new ActionListener()
	         {
	        	 public void actionPerformed(ActionEvent e)
	        	 {
	        		 boolean allOkB = true;
	        		 try
	        		 {
	        			 // Each value keeps only the text before the first space, so a label such
	        			 // as "042 Central High" is stored as "042". A missing selection throws
	        			 // here and is reported by the catch below.
	        			 schoolYearS = yrCombo.getSelectedItem().toString();
	        			 if (schoolYearS == null)
	        			 {
	        				 schoolYearS = "";
	        			 }
	        			 schoolYearS = schoolYearS.trim();
	        			 int spaceLocI = -1;
	        			 spaceLocI = schoolYearS.indexOf(" ", 0);
	        			 if (spaceLocI > -1)
	        			 {
	        				 schoolYearS = schoolYearS.substring(0, spaceLocI);
	        			 }
	        			 
	        			 schoolDistrictS = distCombo.getSelectedItem().toString();
	        			 if (schoolDistrictS == null)
	        			 {
	        				 schoolDistrictS = "";
	        			 }
	        			 schoolDistrictS = schoolDistrictS.trim();
	        			 spaceLocI = schoolDistrictS.indexOf(" ", 0);
	        			 if (spaceLocI > -1)
	        			 {
	        				 schoolDistrictS = schoolDistrictS.substring(0, spaceLocI);
	        			 }

	        			 schoolNumberS = schoolCombo.getSelectedItem().toString();
	        			 if (schoolNumberS == null)
	        			 {
	        				 schoolNumberS = "";
	        			 }
	        			 schoolNumberS = schoolNumberS.trim();
	        			 spaceLocI = schoolNumberS.indexOf(" ", 0);
	        			 if (spaceLocI > -1)
	        			 {
	        				 schoolNumberS = schoolNumberS.substring(0, spaceLocI);
	        			 }

	        			 // start date info
	        			 startdateS = StringUtil.scrub(startdateT.getText());

	        			 // process grades, make sure from <= to
       				 usergdFromS = gdFromC.getSelectedItem().toString();
       				 usergdToS = gdToC.getSelectedItem().toString();
	        			 if (usergdFromS == null)
	        			 {
	        				 usergdFromS = "";
	        			 }
	        			 usergdFromS = usergdFromS.trim();
	        			 spaceLocI = -1;
	        			 spaceLocI = usergdFromS.indexOf(" ", 0);
	        			 if (spaceLocI > -1)
	        			 {
	        				 usergdFromS = usergdFromS.substring(0, spaceLocI);
	        			 }
	        			 
	        			 if (usergdToS == null)
	        			 {
	        				 usergdToS = "";
	        			 }
	        			 usergdToS = usergdToS.trim();
 	        			 spaceLocI = -1;
	        			 spaceLocI = usergdToS.indexOf(" ", 0);
	        			 if (spaceLocI > -1)
	        			 {
	        				 usergdToS = usergdToS.substring(0, spaceLocI);
	        			 }

		        		 // Grades are compared as numbers through Functions.atoi, not as strings,
		        		 // and a reversed range is swapped. For example, from "08" and to "03" are
		        		 // stored as from "03", to "08".
		        		 if (Functions.atoi(usergdFromS) > Functions.atoi(usergdToS))
		        		 {
		        			 String tmpGdFromS = usergdFromS;
		        			 if (tmpGdFromS == null)
		        			 {
		        				 tmpGdFromS = "";
		        			 }
		        			 tmpGdFromS = tmpGdFromS.trim();
		        			 usergdFromS = usergdToS;
		        			 usergdToS = tmpGdFromS;
		        		 }
	        			
	        		 }
	        		 catch (Exception storeSetupEx)
	        		 {
	        			 System.out.println("exception storeSetupEx is:  " + storeSetupEx);
	        			 // Any failure while reading the boxes, such as a box with no selection,
	        			 // ends up here. allOkB then stays false and the dialog remains open.
	        			 myDialog = new showDialog(getContentPane(), "Unable to validate the setup\nMake sure you have NO empty setup boxes", true);
	        			 allOkB = false;
	        		 }
	        		 
	                 if (allOkB)
	                 {
	        			 // Every setup value must be non-blank before records are fetched.
	        			 // Otherwise the dialog stays open and a message is shown.
	        			 if ((schoolYearS.equals("") == false) && (schoolDistrictS.equals("") == false) && (schoolNumberS.equals("") == false) && (usergdFromS.equals("") == false) && (usergdFromS.equals("") == false) && (usergdToS.equals("") == false))
	        			 {
	        				 // The dialog is closed before the query runs, so the result tables
	        				 // are built after the modal dialog has returned.
	        				 setupDial.setVisible(false);
	        				 setupDial.dispose();
	        				 // get records
	        				 ResultSet resoRS = getResoRecs();
	        				 if (resoRS != null)
	        				 {
	        					 Vector resoV = new Vector(1, 1);
	        					 resoV = createResoVector(resoRS);
	        					 if (resoV != null)
	        					 {
	        						 try
	        						 {
	        							 // The from and to tables are filled only when at least
	        							 // one record was converted. Both get the same row vector.
	        							 if (resoV.size() > 0)
	        							 {
	        								 // places the records in the from and to tables on screen
	        								 createFromScreensTable(resoV);
	        								 createToScreensTable(resoV);
	        							 }
	        						 }
	        						 catch (Exception setupOkBEx)
	        						 {
		        						 System.out.println("exception 'setupOkBEx' is:  " + setupOkBEx);
		        						 System.out.println("was trying to place new resource records on screen, checking size may have failed");
	        						 }
	        					 }
	        				 }
	        				 try
	        				 {
	        					 // Any error while closing is ignored, so a failed close cannot
	        					 // affect the tables already built.
	        					 resoRS.close();
	        				 }
	        				 catch (Exception cloRSEx)
	        				 {}
	        				 resoRS = null;
	        			 }
	        			 else
	        			 {
	        				 myDialog = new showDialog(getContentPane(), "You must select non-blank values for all setup except ethnic codes", true);
	        				 allOkB = false;
	        			 }
	        		 }
	        	 } 
	         }); // end of ok action listener
	         cancelButton.addActionListener(new ActionListener()
	         {
	            public void actionPerformed(ActionEvent e)
	            {
	               // Cancel closes the dialog without reading any box, so the stored setup values
	               // are left as they were.
	               setupDial.setVisible(false);
	               setupDial.dispose();
	            } 
	         }); // end of cancel button
	         // LISTENERS END HERE
	         
	         setupPanel.setBackground(ltGreen);
	         panel1.setBackground(ltGreen);
	         panel2.setBackground(ltGreen);
	         panel3.setBackground(ltGreen);
	         startdateP.setBackground(ltGreen);
	         panel4.setBackground(ltGreen);
	         setupbuttonPanel.setBackground(panelbg);

	         // Must stay after every setSelectedItem/setSelectedIndex call above. Clearing it
	         // earlier would let the grade listeners run verifyGrades and overwrite the saved
	         // grades while the defaults are still being applied.
	         firstSetBool = false;
	         setupDial.setLocation(430, 200);
	         setupDial.setSize(320, 300);
	         // The dialog is modal, so setVisible(true) blocks until Ok or Cancel disposes it.
	         setupDial.setModal(true);
	         setupDial.setVisible(true);
	         setupDial.requestFocus();

	      }
	      catch (Exception getSetupAllEx)
	      {
	         System.out.println("in 'getSetup()', exception getSetupAllEx is:  " + getSetupAllEx);
	         System.out.println("unable to show the setup screen");
	         myDialog = new showDialog(thisFrame, "Unable to show the setup dialog", true);
	      }
	   }
		/**
		 * Turns the master schedule result set into table rows. Each row holds a Boolean false
		 * first, then eighteen column strings in a fixed order, from teacher through district. The
		 * table columns depend on this order.
		 */
		private Vector createResoVector(ResultSet myresoRS)
		{
			Vector returnV = new Vector(1, 1);
			try
			{
				String mynameS, myidS, mycourseS, mysectionS, mys1S, mys2S, mys3S, mys4S, mypdS, myrmS, mygdS, mymaxS, myload1S, myload2S, myload3S, myload4S, myschS, mydistS;
				try
				{
					// Moves back to the first row, which needs a result set that allows scrolling.
					// The do/while below then reads the current row before advancing.
					myresoRS.first();
					mynameS = ""; myidS = ""; mycourseS = ""; mysectionS = ""; mys1S = ""; mys2S = ""; mys3S = ""; mys4S = ""; mypdS = ""; myrmS = "";
					mygdS = ""; mymaxS = ""; myload1S = ""; myload2S = ""; myload3S = ""; myload4S = ""; myschS = ""; mydistS = "";
				}
				catch (Exception getFirstResVecEx)
				{
					System.out.println("in 'createResoVector', exception getFirstResVecEx is:  " + getFirstResVecEx);
					myDialog = new showDialog(getContentPane(), "Unable to get first mast sched record\nto place on screen", true);
					// Returns an empty vector when the cursor cannot be placed, so the caller's
					// size check skips building the tables.
					return returnV;
				}
				do
				{
					mynameS = myresoRS.getString("reteacher");
					myidS = myresoRS.getString("restaffnum");
					mycourseS = myresoRS.getString("recourse");
					mysectionS = myresoRS.getString("resection");
					mys1S = myresoRS.getString("resemester");
					mys2S = myresoRS.getString("resemester2");
					mys3S = myresoRS.getString("resemester3");
					mys4S = myresoRS.getString("resemester4");
					mypdS = myresoRS.getString("reperiod");
					myrmS = myresoRS.getString("reroom");
					mygdS = myresoRS.getString("regrade");
					mymaxS = myresoRS.getString("remax");
					myload1S = myresoRS.getString("regp1");
					myload2S = myresoRS.getString("regp2");
					myload3S = myresoRS.getString ("regp3");
					myload4S = myresoRS.getString ("regp4");
					myschS = myresoRS.getString ("reschool");
					mydistS = myresoRS.getString ("redistrict");
					Vector colsV = new Vector(1, 1);
					// Unchecked selection flag for the row's first table column.
					colsV.addElement(new Boolean(false));
					colsV.addElement(mynameS);
					colsV.addElement(myidS);
					colsV.addElement(mycourseS);
					colsV.addElement(mysectionS);
					colsV.addElement(mys1S);
					colsV.addElement(mys2S);
					colsV.addElement(mys3S);
					colsV.addElement(mys4S);
					colsV.addElement(mypdS);
					colsV.addElement(myrmS);
					colsV.addElement(mygdS);
					colsV.addElement(mymaxS);
					colsV.addElement(myload1S);
					colsV.addElement(myload2S);
					colsV.addElement(myload3S);
					colsV.addElement(myload4S);
					colsV.addElement(myschS);
					colsV.addElement(mydistS);
					returnV.addElement(colsV);
				}
				while (myresoRS.next());
			}
			catch (Exception createVEx)
			{
				System.out.println("in 'createResoVector', exception 'createVEx' is:  " + createVEx);
				System.out.println("unable to convert resource recs to vector");
				myDialog = new showDialog(getContentPane(), "Unable to show the master schedule records\nInvalid conversion", true);
			}
			// On a failure part way through, the rows read before it are still returned.
			return returnV;
		}
}
