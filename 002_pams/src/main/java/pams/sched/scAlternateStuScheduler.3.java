package pams.sched;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.TableColumn;
import pams.Master;
import pams.misc.Functions;
import pams.misc.showDialog;
import pams.ui.UIButton;

public class scAlternateStuScheduler extends JFrame implements Runnable
{
	JCheckBox schedsem1CB;
	JCheckBox schedsem2CB;
	JCheckBox schedsem3CB;
	JCheckBox schedsem4CB;
	JCheckBox activeCB;
	JCheckBox replaceCB;
	JCheckBox overloadCB;
	Vector selectedCpsV;
	String schoolNumberS;
	String schoolDistrictS; 
	String userYearS;
	String origSchoolS;
	String userasofdateS;
	String userGradeS;
	String userToGradeS;	
	String schoolYearS;
	String currdateS;
	String semmsgS;
	String cpmsgS;
	Master master;
	showDialog myDialog;
	Thread myThread;
	Color panelbg;
	JComboBox yearC;
	JComboBox schoolC;
	JComboBox districtC;
	JComboBox gradeC;
	JComboBox gradeToC;
	String toplabelS;
	JLabel topinfoL;
	JLabel gradeLabel;	
	JLabel gradeToLabel;	
	JTextField asofsetupT;
	int screenWidth;
	int screenHeight;
	

	void getSetup()
	{
		try
		{	
			selectedCpsV = new Vector(1,1);
			scUtility scu = new scUtility();			
			topinfoL.setText(toplabelS);
			
			JDialog setupDialog = new JDialog(this,"Setup For Student Alternate Scheduler",true);
			
			JPanel setupPanel = new JPanel(new BorderLayout());
			setupDialog.getContentPane().add(setupPanel);	
			setupDialog.setSize(new Dimension(270,430));
			// Places the dialog near the bottom-right corner, 20 pixels from the right edge and 50
			// from the bottom; the help box is then placed to its left.
			setupDialog.setLocation((screenWidth - setupDialog.getWidth() - 20),(screenHeight - setupDialog.getHeight() - 50));
			
			JLabel yearLabel = new JLabel("Year:");
			Vector yrsV = getYears(setupDialog.getContentPane());			
			yearC = new JComboBox(yrsV);
			yearC.setToolTipText("Select year to process");
			yearC.setEditable(true);
			yearC.setPreferredSize(new Dimension(100,25));	

			try
			{
				yearC.setSelectedItem(userYearS);
			}
			catch(Exception setyrerr)
			{
				setyrerr.printStackTrace();
				System.out.println("exception setyrerr is:  " + setyrerr);
			}		

			JLabel distLabel = new JLabel("District:");
			Vector distsV = getDists();		
			districtC = new JComboBox(distsV);
			districtC.setToolTipText("Select district to process");
			districtC.setEditable(false);
			districtC.setPreferredSize(new Dimension(100,25));

			try 
			{
				districtC.setSelectedItem(schoolDistrictS);
			}
			catch(Exception setdisterr)
			{
				setdisterr.printStackTrace();
				System.out.println("exception setdisterr is:  " + setdisterr.toString());
			}		

			// test for empty district list
			boolean disterrBool = true;
			boolean scherrBool = true;

			try
			{
				int distlistcntI = districtC.getItemCount();

				if(distlistcntI > 0)
				{
					disterrBool = false;
				}				
			}
			catch(Exception testfordists)
			{
				testfordists.printStackTrace();
				System.out.println("exception testfordists is:  " + testfordists.toString());
			}			

			districtC.setEnabled(true);			

			// Outside school 700 the district combo is locked only when it has entries, so an
			// empty list stays enabled and never blocks the user.
			if( !(origSchoolS.equals("700")) )
			{
				// only school 700 may change a loaded district list
				if(!disterrBool)
				{
					districtC.setEnabled(false);
				}	
			}		

			JLabel schoolLabel = new JLabel("School:");
			Vector schoolsV = getmyschools();
			schoolC = new JComboBox(schoolsV);
			schoolC.setToolTipText("Select school number to process");
			
			try
			{				
				schoolC.setSelectedItem(schoolNumberS);
			}
			catch(Exception setscherr)
			{
				setscherr.printStackTrace();
				System.out.println("exception setscherr is:  " + setscherr);
			}			

			schoolC.setEditable(false);
			schoolC.setPreferredSize(new Dimension(300,25));

			// test for empty school list
			try
			{
				int schlistcntI = schoolC.getItemCount();

				if(schlistcntI > 0)
				{
					scherrBool = false;
				}				
			}
			catch(Exception testforschs)
			{
				testforschs.printStackTrace();
				System.out.println("exception testforschs is:  " + testforschs.toString());
			}				

			schoolC.setEnabled(true);

			// Same rule as the district combo: a non-700 login is locked to a non-empty school
			// list, and an empty list is left enabled.
			if( !(origSchoolS.equals("700")) )
			{
				// only school 700 may change a loaded school list
				if( !scherrBool )
				{
					schoolC.setEnabled(false);
				}	
			}						

			Vector gradesV = new Vector(1,1);

			// get the sponsor's grade range			
			scGetSponsorGrades sg = new scGetSponsorGrades(master);
			gradesV = sg.getsponsorgrades(schoolYearS,schoolDistrictS,schoolNumberS);
			sg = null;

			// When the sponsor has no grade range, the full list from "-1" through "12" plus "99"
			// is used so both grade combos are never empty.
			if(gradesV == null || gradesV.size() < 1)
			{
				if(gradesV == null)
				{
					gradesV = new Vector(1,1);
				}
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
			
			// Both grade combos share the same Vector; clearing gradesV afterwards only drops this
			// reference, not the list the combos use.
			gradeC = new JComboBox(gradesV);
			gradeC.setPreferredSize(new Dimension(50,22));
			gradeC.setEditable(true);
			gradeC.setToolTipText("select starting student grade");

			try				
			{
				// An empty saved grade falls back to the first entry in the list, which is "-1"
				// when the default list is used.
				if(!(userGradeS.equals("")))
				{
					gradeC.setSelectedItem(userGradeS);
				}	
				else
				{
					gradeC.setSelectedIndex(0);	
				}
			}
			catch(Exception setfgd)
			{

				setfgd.printStackTrace();
				System.out.println("exception setfgd is:  " + setfgd.toString());
			}			

			gradeToC = new JComboBox(gradesV);
			gradeToC.setPreferredSize(new Dimension(50,22));
			gradeToC.setEditable(true);
			gradeToC.setToolTipText("select ending student grade");

			try				
			{
				if(!(userToGradeS.equals("")))
				{
					gradeToC.setSelectedItem(userToGradeS);
				}	
				else
				{
					gradeToC.setSelectedIndex(0);
				}
			}
			catch(Exception settgd)
			{
				settgd.printStackTrace();
				System.out.println("exception settgd is:  " + settgd.toString());
			}							
			gradesV = null;

			yearC.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					try
					{
						userYearS = yearC.getSelectedItem().toString();
						if(userYearS == null)
						{
							userYearS = "";
						}
						userYearS = userYearS.trim();
						if(userYearS.equals(""))
						{
							new showDialog(scAlternateStuScheduler.this.getContentPane(),"You MUST select a valid year",true);
							return;
						}   
						String tdistS = districtC.getSelectedItem().toString();
						if(tdistS == null)
						{
							tdistS = "";
						}
						tdistS = tdistS.trim();								
						String tschnumS = schoolC.getSelectedItem().toString();
                            			if(tschnumS == null)
						{
							tschnumS = "";
						}
						tschnumS = tschnumS.trim();	   
						refreshdistcombos();   // district combo
						refreshschcombos();   // school combo
						refreshgdcombos(userYearS,tdistS,tschnumS,gradeC);
						refreshgdcombos(userYearS,tdistS,tschnumS,gradeToC);
					}
					catch(Exception getnewyrex)
					{
						getnewyrex.printStackTrace();
						System.out.println("exception getnewyrex is:  " + getnewyrex);
					}
				}
			}
			);

			districtC.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					try
					{
						schoolDistrictS = districtC.getSelectedItem().toString();
                                    		if(schoolDistrictS == null)
						{
							schoolDistrictS = "";
						}
						schoolDistrictS = schoolDistrictS.trim();
	                            		if(schoolDistrictS.equals(""))
						{
							new showDialog(scAlternateStuScheduler.this.getContentPane(),"You MUST select a valid district number",true);
							return;
						}   
						String tyrS = yearC.getSelectedItem().toString();
                                   		if(tyrS == null)
						{
							tyrS = "";
						}
						tyrS = tyrS.trim();								
						String tschnumS = schoolC.getSelectedItem().toString();
                            			if(tschnumS == null)
						{
							tschnumS = "";
						}
						tschnumS = tschnumS.trim();	     
						refreshschcombos();
						refreshgdcombos(tyrS,schoolDistrictS,tschnumS,gradeC);
						refreshgdcombos(tyrS,schoolDistrictS,tschnumS,gradeToC);
					}
					catch(Exception getnewdistex)
					{
						getnewdistex.printStackTrace();
						System.out.println("exception getnewdistex is:  " + getnewdistex);
					}
				}
			}
			);

			schoolC.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					try
					{
						// Only the text before the first space is kept, so an entry like "123 Some
						// School" yields "123"; this is done before the blank check, so an entry
						// that starts with a space after trimming cannot occur.
						schoolNumberS = schoolC.getSelectedItem().toString();
                            			if(schoolNumberS == null)
						{
							schoolNumberS = "";
						}
						schoolNumberS = schoolNumberS.trim();
						// sch#
	                            		int spclocI = -1;
						spclocI = schoolNumberS.indexOf(" ",0);	

						if(spclocI > -1)
						{
							schoolNumberS = schoolNumberS.substring(0,spclocI);
						}	

	                            		if(schoolNumberS.equals(""))
						{
							new showDialog(scAlternateStuScheduler.this.getContentPane(),"You MUST select a valid school number",true);
							return;
						}   
						String tyrS = yearC.getSelectedItem().toString();
                                   		if(tyrS == null)
						{
							tyrS = "";
						}
						tyrS = tyrS.trim();								
						String tdistS = districtC.getSelectedItem().toString();
                            			if(tdistS == null)
						{
							tdistS = "";
						}
						tdistS = tdistS.trim();		
						refreshgdcombos(tyrS,tdistS,schoolNumberS,gradeC);
						refreshgdcombos(tyrS,tdistS,schoolNumberS,gradeToC);
					}
					catch(Exception getnewschex)
					{
						getnewschex.printStackTrace();
						System.out.println("exception getnewschex is:  " + getnewschex);
					}
				}
			}
			);

			gradeC.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					try
					{
						String gdfS = gradeC.getSelectedItem().toString();
						if(gdfS == null)
						{
							gdfS = "";
						}	
						gdfS = gdfS.trim();

						String gdtS = gradeToC.getSelectedItem().toString();
						if(gdtS == null)
						{
							gdtS = "";
						}	
						gdtS = gdtS.trim();

						try
						{
							// Keeps from <= to by moving the other combo to the same grade; atoi
							// decides the order, so "09" and "9" count as equal. Any parse or
							// selection error is ignored and the pair is left as it is.
							if(Functions.atoi(gdfS) > Functions.atoi(gdtS))
							{
								// reset grade to
								try
								{
									gradeToC.setSelectedItem(gdfS);
								}
								catch(Exception resetgdtoex)
								{
									//do nothing
								}
								return;		
							}	
						}
						catch(Exception checkgdfromex)					
						{
							// do nothing
							return;
						}
					}
					catch(Exception gradecactionerr)
					{
						// do nothing
						return;
					}
				}
			}
			);		

			gradeToC.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					try
					{
						String gradeTS = gradeToC.getSelectedItem().toString();
						if(gradeTS == null)
						{
							gradeTS = "";
						}	
						gradeTS = gradeTS.trim();

						String gradeFS = gradeC.getSelectedItem().toString();
						if(gradeFS == null)
						{
							gradeFS = "";
						}	
						gradeFS = gradeFS.trim();

						try
						{
							// This mirrors the from-grade listener: lowering "to" below "from"
							// drags "from" down to match. Setting the other combo fires its own
							// listener, but the values are then equal and it stops there.
							if(Functions.atoi(gradeTS) < Functions.atoi(gradeFS))
							{
								try
								{
									// reset gradeFROM	
									gradeC.setSelectedItem(gradeTS);	
								}	
								catch(Exception resetgdfromex)
								{
									//do nothing
								}
								return;
							}	
						}	
						catch(Exception checkgdtoex)	
						{
							// do nothing
							return;
						}
					}
					catch(Exception gradeTOcactionerr)
					{
						// do nothing
						return;
					}
				}
			}
			);							

			activeCB = new JCheckBox("Active Only",true);
			String activecbtipS = "<html><body>ACTIVE ONLY:<br><br> Select this option to process ONLY<br>active students.  The date in the<br>box to the right of this check box<br>will be used to determine the active<br>`as of date`.<br><br>Unselect this option to process<br>active and inactive students.<br></body></html>";
			activeCB.setToolTipText(activecbtipS);

			asofsetupT = new JTextField();
			asofsetupT.setToolTipText("Click to change the active `as of date`");
			activeCB.setBackground(panelbg);				
			replaceCB = new JCheckBox("Replace ONLY Selected Stus Alt Sched",true);
			String replacetipS = "<html><body>Replace ONLY Selected Stus Alt Sched:<br><br>Select this option to clear existing<br>alternate schedules ONLY for students<br>selected to alternate schedule.<br><br>If you do NOT select this option, ALL<br>alternate schedules will be deleted<br>for the selected year, district, and<br>school.<br></body></html>";
			replaceCB.setToolTipText(replacetipS);
			replaceCB.setBackground(panelbg);

			overloadCB = new JCheckBox("Allow All Overloads",true);
			String overtipS = "<html><body>Allow All Overloads:<br><br>Select this option to schedule students<br>to sections, over the max value set in<br>the master schedule.<br><br>This will help ensure that all students<br>are scheduled to an alternate teacher.<br><br></body></html>";
			overloadCB.setToolTipText(overtipS);
			overloadCB.setBackground(panelbg);

			currdateS = "";
			SimpleDateFormat dateform = new SimpleDateFormat();
			String dateformat = "MM/dd/yyyy";	
		
			GregorianCalendar realDate = new GregorianCalendar();
			dateform.applyPattern(dateformat);			
        		currdateS = dateform.format(realDate.getTime());

			// A saved as-of date wins over today; otherwise today's date in MM/dd/yyyy becomes
			// both the field text and userasofdateS.
			if(!(userasofdateS.equals("")))
			{		
				asofsetupT.setText(userasofdateS);	
			}
			else
			{
				asofsetupT.setText(currdateS);
				userasofdateS = asofsetupT.getText();
				if(userasofdateS == null)
				{
					userasofdateS  = "";
				}

				userasofdateS = userasofdateS.trim();     
			}

			asofsetupT.addMouseListener(new MouseAdapter()
			{
				public void mousePressed(MouseEvent e)
				{					
					showDate(asofsetupT,setupDialog.getContentPane());
				}
			}
			);			
			 
			JPanel panel1 = new JPanel(new GridLayout(1,1));
			JPanel clspdReplacePanel = new JPanel(new BorderLayout());
			JPanel setuptop1P = new JPanel(new GridLayout(8,2));
			JPanel setbuttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
			JPanel clspdPanel = new JPanel(new GridLayout(1,1));
			JPanel clspdButtonpanel = new JPanel(new FlowLayout(FlowLayout.CENTER));

			schedsem1CB.setToolTipText("Select to schedule semester 1");
			schedsem2CB.setToolTipText("Select to schedule semester 2");
			schedsem3CB.setToolTipText("Select to schedule semester 3");
			schedsem4CB.setToolTipText("Select to schedule semester 4");

			schedsem1CB.setBackground(panelbg);
			schedsem2CB.setBackground(panelbg);
			schedsem3CB.setBackground(panelbg);
			schedsem4CB.setBackground(panelbg);	

			setupPanel.add(panel1,BorderLayout.NORTH);
			setupPanel.add(clspdReplacePanel,BorderLayout.CENTER);

			setupPanel.add(setbuttonPanel,BorderLayout.SOUTH);
			setbuttonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

			panel1.setBackground(panelbg); 
			clspdReplacePanel.setBackground(panelbg);
			clspdPanel.setBackground(panelbg);
			setuptop1P.setBackground(panelbg);	
			clspdButtonpanel.setBackground(panelbg);
			setuptop1P.setBorder(new BevelBorder(BevelBorder.LOWERED));
			 
			clspdPanel.setBorder(new TitledBorder(null,"Select Class Period(s) To Schedule",TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION,new Font("Times", Font.BOLD, 12),Color.black));

			setuptop1P.add(yearLabel);
			setuptop1P.add(yearC);
			setuptop1P.add(distLabel);
			setuptop1P.add(districtC);
			setuptop1P.add(schoolLabel);
			setuptop1P.add(schoolC);
			setuptop1P.add(gradeLabel);
			setuptop1P.add(gradeC);
			setuptop1P.add(gradeToLabel);
			setuptop1P.add(gradeToC);
			setuptop1P.add(activeCB);
			setuptop1P.add(asofsetupT);
			setuptop1P.add(schedsem1CB);
			setuptop1P.add(schedsem2CB);
			setuptop1P.add(schedsem3CB);
			setuptop1P.add(schedsem4CB);

			panel1.add(setuptop1P);
			
			JPanel overrepPanel = new JPanel(new BorderLayout());
			overrepPanel.setBackground(panelbg);			
			overrepPanel.add(overloadCB,BorderLayout.NORTH);
			overrepPanel.add(replaceCB,BorderLayout.CENTER);

			clspdReplacePanel.add(overrepPanel,BorderLayout.NORTH);
			clspdReplacePanel.add(clspdPanel,BorderLayout.CENTER);
			clspdReplacePanel.add(clspdButtonpanel,BorderLayout.SOUTH);

			UIButton selallcpB = new UIButton("SELALL","Select all class periods");
			UIButton deselcpB = new UIButton("DE-SEL","Remove all class period selections");
			selallcpB.setBackground(panelbg);
			deselcpB.setBackground(panelbg);
			clspdButtonpanel.add(selallcpB);
			clspdButtonpanel.add(deselcpB);

			// show the possible class periods
			Vector clspdHeadersV = buildClassPeriods();	
			Vector clspdPeriodsV = new Vector(1,1);
			Vector cV = new Vector(1,1);

			for(int cI=0;cI<clspdHeadersV.size();cI++)
			{
				// Every period starts unselected, so OK with no clicks on SELALL or cells is
				// refused by the empty-selection check below.
				cV.addElement(new Boolean(false));
			}	

			clspdPeriodsV.addElement(cV);
			cV = null;

			// The row and column counts passed here must match clspdPeriodsV (one row) and
			// clspdHeadersV, because the OK handler reads row 0 across clspdHeadersV.size()
			// columns.
			stAltSchedClspdSelModel aSetupSchSelModel = new stAltSchedClspdSelModel(clspdPeriodsV,clspdHeadersV,clspdPeriodsV.size(),clspdHeadersV.size());
			final JTable clspdTbl = new JTable(aSetupSchSelModel);
			JScrollPane clspdSP = new JScrollPane(clspdTbl,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			clspdPanel.add(clspdSP,null);

			clspdSP.getViewport().add(clspdTbl, null);
			clspdTbl.setCellSelectionEnabled(true);
			clspdTbl.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
		
			clspdTbl.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);	
			
			clspdSP.setBackground(panelbg);	

			// At this point the panel has not been laid out, so getWidth() may still be 0; the
			// table width then comes from the fixed column widths set below.
			clspdTbl.setPreferredScrollableViewportSize(new Dimension(clspdReplacePanel.getWidth(), 50));
			
			TableColumn column = null;				
			int cellwidthI = 20;

			for(int i=0;i<clspdHeadersV.size();i++)
			{
				column = clspdTbl.getColumnModel().getColumn(i);	

				if(column != null)
				{
					column.setMinWidth(0);
					column.setMaxWidth(300);
					column.setPreferredWidth(cellwidthI);
					column.setWidth(cellwidthI);	
				}	
			}	
			
			clspdTbl.addMouseListener(new MouseAdapter()
			{ 
				public void mousePressed(MouseEvent e)
				{
					try
					{
						// The table allows single-interval cell selection, so this toggles the
						// cell under the press rather than using the editor; nothing changes until
						// a row and column are both selected.
						int selRowI = clspdTbl.getSelectedRow();
     						int selColI = clspdTbl.getSelectedColumn();

						if(selRowI > -1 && selColI > -1)
						{
							// The model holds Boolean values, so toString() gives "true" or
							// "false"; any value other than "false" is treated as selected and
							// flipped to false.
							String tmpS = clspdTbl.getModel().getValueAt(selRowI,selColI).toString();
       						 	if(tmpS == null)
							{
								tmpS = "";
							}    
       						 	tmpS = tmpS.trim();		

		              				if(tmpS.trim().equals("false"))
							{	 
								// must be false
								clspdTbl.getModel().setValueAt(new Boolean(true), selRowI,selColI);
        	    					}
				  			else
        		      				{	
			       					clspdTbl.getModel().setValueAt(new Boolean(false), selRowI, selColI);	      
        		      				}	  
						}
					}
					catch(Exception valChEx)
					{
						valChEx.printStackTrace();
						System.out.println("in 'valueChanged' for clspdTbl, Exception valChEx is:  " + valChEx.toString());	
						System.out.println("unable to toggle the class period sel column");
						new showDialog(setupDialog.getContentPane(),"Problem toggling your class period selection.\n\nERROR:\n\n"+ valChEx.toString(),true);
					}		
				}	
			}
			);		

			selallcpB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent ae)
				{
					try
					{
						if(clspdTbl.getModel().getRowCount() > 0)
						{
							for(int mrowI = 0;mrowI<clspdTbl.getModel().getRowCount();mrowI++)
							{
								for(int mcolI=0;mcolI<clspdTbl.getModel().getColumnCount();mcolI++)
								{
									clspdTbl.getModel().setValueAt(new Boolean(true), mrowI, mcolI);
								}	
							}	

							clspdTbl.repaint();
							clspdTbl.revalidate();
						}	
					}
					catch(Exception selallerr)
					{
						selallerr.printStackTrace();
						System.out.println("exception selallerr is:  " + selallerr.toString());
						myDialog = new showDialog(getContentPane(),"Problem selecting all class periods.\n\nERROR:\n\n" +  selallerr.toString(),true);
					}	
				} 
			}
			);

			deselcpB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent ae)
				{
					try
					{
						if(clspdTbl.getModel().getRowCount() > 0)
						{
							for(int mrowI = 0;mrowI<clspdTbl.getModel().getRowCount();mrowI++)
							{
								for(int mcolI=0;mcolI<clspdTbl.getModel().getColumnCount();mcolI++)
								{
									clspdTbl.getModel().setValueAt(new Boolean(false), mrowI, mcolI);
								}	
							}	

							clspdTbl.repaint();
							clspdTbl.revalidate();
						}	
					}
					catch(Exception unselallerr)
					{
						unselallerr.printStackTrace();
						System.out.println("exception unselallerr is:  " + unselallerr.toString());
						myDialog = new showDialog(getContentPane(),"Problem de-selecting all class periods.\n\nERROR:\n\n" +  unselallerr.toString(),true);
					}	
				} 
			}
			);			
			
			UIButton okButton = new UIButton("Ok","Save settings and close");
			UIButton cancelButton = new UIButton("Cancel","Cancel settings");
			okButton.setBackground(panelbg);
			cancelButton.setBackground(panelbg);

			setbuttonPanel.add(okButton);
			setbuttonPanel.add(cancelButton);	
			
			okButton.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					try
					{
						String replaceMsgS = "";
						String overloadmsgS = "";
						int spaceLocI = -1;
						String contsetupS = "";
						boolean activeBool = false;
						 
						// Dropping the reference does not stop a running thread; it only lets a
						// new run be started later.
						if(myThread != null)
						{
							myThread = null;
						}

						closeprogobjects();
						semmsgS = "";
						cpmsgS = "";
				
						// At least one semester is required; semmsgS lists the chosen ones in
						// order, for example "1, 3".
						if( !(schedsem1CB.isSelected()) && !(schedsem2CB.isSelected()) && !(schedsem3CB.isSelected()) && !(schedsem4CB.isSelected()))
						{
							new showDialog(setupDialog.getContentPane(),"Please select semester(s) to schedule",true);
							return;
						}	

						if(schedsem1CB.isSelected())
						{
							semmsgS = "1";
						}

						if(schedsem2CB.isSelected())
						{
							if(semmsgS.equals(""))
							{
								semmsgS = "2";
							}
							else
							{
								semmsgS = semmsgS + ", 2";
							}		
						}

						if(schedsem3CB.isSelected())
						{
							if(semmsgS.equals(""))
							{
								semmsgS = "3";
							}
							else
							{
								semmsgS = semmsgS + ", 3";
							}		
						}

						if(schedsem4CB.isSelected())
						{
							if(semmsgS.equals(""))
							{
								semmsgS = "4";
							}
							else
							{
								semmsgS = semmsgS + ", 4";
							}		
						}					

						// test for selected class periods
						selectedCpsV = new Vector(1,1);
						int cpcntrI = 0;
						int cI = 0;

						try
						{
							// Only row 0 of the period table is read, since the model is built
							// with exactly one row of Boolean flags, one per header from
							// buildClassPeriods(); column index cI maps to period cI+1.
							for(cI=0;cI<clspdHeadersV.size();cI++)
							{
								String selvalS = clspdTbl.getModel().getValueAt(0,cI).toString();
								if(selvalS == null)
								{
									selvalS = "";
								}	
								selvalS = selvalS.trim();

					        		if(selvalS.equals("true"))
								{
									String scpS = (String.valueOf(cI+1));
									if(scpS == null)
									{
										scpS = "";
									}	
									scpS = scpS.trim();

									if(scpS.length() < 2)
									{
										// pad to 2 chars
										scpS = "0"+scpS;	
									}

									selectedCpsV.addElement(scpS);	
									cpcntrI++;
									// cpmsgS is only for the confirmation text. cpcntrI restarts
									// at 0 after every eighth period so a newline is added after
									// each group of eight; when the counter has just restarted,
									// the next entry is joined with a space instead of a comma.
									if(cpmsgS.equals(""))
									{
										cpmsgS = scpS;
									}	
									else
									{
										if(cpcntrI > 1)
										{
											cpmsgS = cpmsgS + ", " + scpS;	
										}
										else
										{		
											cpmsgS = cpmsgS + " " + scpS;	
										}
	
										if(cpcntrI == 8)
										{
											cpmsgS = cpmsgS +"\n";	
										}							 
									}
									if(cpcntrI == 8)
									{
										cpcntrI = 0;
									}	
								}
							}
						}
					 	catch(Exception getselcol)
                            			{		
		      						getselcol.printStackTrace();
        	            				new showDialog(setupDialog.getContentPane(),"Unable to test for selected class periods.\n\nERROR:\n\n"+ getselcol.toString(),true);
							return;	
						}	

						if(selectedCpsV.size() < 1) 
						{
							// none
							new showDialog(setupDialog.getContentPane(),"Please select class periods(s) to schedule",true);
							return;						 
						}	
						
						// Year, district and school entries may carry a description after a space;
						// only the leading code is kept before the blank checks.
						userYearS = yearC.getSelectedItem().toString();

						spaceLocI = -1;
						spaceLocI = userYearS.indexOf(" ",0);

						if(spaceLocI > -1)
						{
							// keep the text before the first space
							userYearS = userYearS.substring(0,spaceLocI);  				     
						}   
						
						schoolDistrictS = districtC.getSelectedItem().toString();
                            			spaceLocI = -1;
						spaceLocI = schoolDistrictS.indexOf(" ",0);	
						
						if(spaceLocI > -1)
						{
							// keep the text before the first space
							schoolDistrictS = schoolDistrictS.substring(0,spaceLocI);  				     
						}      
	
						schoolNumberS = schoolC.getSelectedItem().toString();
                            			spaceLocI = -1;
						spaceLocI = schoolNumberS.indexOf(" ",0);	

						if(spaceLocI > -1)
						{
							// keep the text before the first space
							schoolNumberS = schoolNumberS.substring(0,spaceLocI);  				     
						}      	

						userGradeS = gradeC.getSelectedItem().toString();
						userToGradeS = gradeToC.getSelectedItem().toString();
														
						userasofdateS = asofsetupT.getText();
						
						if(userYearS == null)
                  				{
							userYearS = "";
						}
						
						userYearS = userYearS.trim();
	
						if(schoolDistrictS == null)
                  				{
							schoolDistrictS = "";
						}
						
						schoolDistrictS = schoolDistrictS.trim();

						if(schoolNumberS == null)
                  				{
							schoolNumberS = "";
						}
						
						schoolNumberS = schoolNumberS.trim()	;

						if(userGradeS == null)
                  				{
							userGradeS = "";
						}
						
						userGradeS = userGradeS.trim();	

						if(userToGradeS == null)
						{	
							userToGradeS = "";
						}
						
						userToGradeS = userToGradeS.trim();	

						if(userasofdateS == null)
                  				{
							userasofdateS = "";
						}
						
						userasofdateS = userasofdateS.trim();											

						// The as-of date is left out of this check. A blank date only turns off
						// active-only filtering below, so students are then processed as active
						// and inactive.
						if(userYearS.equals("") || schoolDistrictS.equals("") || schoolNumberS.equals("") || userGradeS.equals("") || userToGradeS.equals(""))
						{
							new showDialog(setupDialog.getContentPane(),"You must select non-blank values for all setup",true);
							return;
						}   

						replaceMsgS = "Replace ONLY Selected Student's Alternate Schedule:  ";

						if(replaceCB.isSelected())
						{
							replaceMsgS = replaceMsgS + "YES";
						}	
						else
						{
							replaceMsgS = replaceMsgS + "NO";
						}	

						overloadmsgS = "Overload The Master Schedule Sections:  ";

						if(overloadCB.isSelected())
						{
							overloadmsgS = overloadmsgS + "YES";
						}
						else
						{
							overloadmsgS = overloadmsgS + "NO";
						}						

						contsetupS = "Continue with the following setup ?\n\nYear:  "+userYearS+"\n" + "District:  "+schoolDistrictS+"\n" +
						"School:  "+schoolNumberS+"\n" + "Student grade range:  "+userGradeS+" TO " + userToGradeS+"\n";

						// Active-only takes effect only when a date is present; with the box
						// checked and no date, the summary says both active and inactive students.
						if(activeCB.isSelected() && (!(userasofdateS.equals(""))))
						{
							activeBool = true;
						}

						if(activeBool)
						{
							contsetupS = contsetupS + "Active students as of:  " + userasofdateS + "\n";		
						}
						else
						{	
							contsetupS = contsetupS + "Active AND Inactive students\n";		
						}

						contsetupS = contsetupS + "Semester(s):  "+semmsgS+"\n" + "\nClass period(s):\n\n "+cpmsgS+"\n\n" +
						replaceMsgS +"\n\n"+overloadmsgS + "\n\n";

						int n = 0;

						n = JOptionPane.showConfirmDialog(scAlternateStuScheduler.this,contsetupS,"Alternate Scheduling Verification",JOptionPane.YES_NO_OPTION);
					
						if(n == JOptionPane.YES_OPTION)
						{
						
							// The help box is closed before the dialog is disposed, so it does not
							// outlive the setup screen; errors from closing it are ignored on
							// purpose.
							try
                                               		{
								scUtility.closeAll();
                         				}
							catch(Exception closeredbox)
							{
							}					
                        
                         				topinfoL.setText(toplabelS+ " FOR YEAR:  "+userYearS+" DST:  "+schoolDistrictS+"  SCH:  "+schoolNumberS);
							setupDialog.setVisible(false);
							setupDialog.dispose();
							// This is called after dispose, so the content pane passed here
							// belongs to a dialog that is no longer shown.
							getUserMschedCriteria(setupDialog.getContentPane());
						}
					}
					catch(Exception storeSetupEx)
					{
						storeSetupEx.printStackTrace();
						System.out.println("exception storeSetupEx is:  " + storeSetupEx.toString());
					} 
				}	
			}
			);			

			cancelButton.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					try
					{
						scUtility.closeAll();
                         		}
					catch(Exception closeredbox)
					{
					}					

					setupDialog.setVisible(false);
					setupDialog.dispose();
					
				}	
			}
			);							
			
			setupPanel.setBackground(panelbg);
			panel1.setBackground(panelbg); 
			setbuttonPanel.setBackground(panelbg);
			setupDialog.setBackground(panelbg);

			try
			{
				String msg = scUtility.readFile("[helpscAlternateStuScheduler]");          
        			scUtility.manualsetredBoxBool = true;  	
				// The help box sits to the left of the setup dialog and fills the space between
				// them: its width is screen width minus dialog width minus 40. For example, 1280 −
				// 270 − 40 = 970, with x at the dialog's x minus 970.
				int redwidthI = screenWidth - setupDialog.getWidth() - 40;
				scUtility.xposI = setupDialog.getX() - redwidthI;
                		scUtility.yposI = setupDialog.getY();
       				scUtility.showRedBox(setupDialog,msg,"Student Alternate Scheduler 09/02/2006",redwidthI,setupDialog.getHeight(),false,true);
			}
			catch(Exception showseplaceredboxex)
			{
				showseplaceredboxex.printStackTrace();
				System.out.println("exception showseplaceredboxex is:  " + showseplaceredboxex.toString());
				new showDialog(getContentPane(), "Unable to show the 'red box' help screen.", true);
			}		

			// The dialog is modal, so getSetup does not return until OK or Cancel disposes it; all
			// listeners must be attached before this point.
			setupDialog.setModal(true);
			setupDialog.requestFocus();
			setupDialog.setVisible(true);

		}
		catch(Exception getSetupAllEx)
		{
			getSetupAllEx.printStackTrace();
			System.out.println("in 'getSetup()', exception getSetupAllEx is:  " + getSetupAllEx.toString());	
			System.out.println("unable to show the setup screen");
			new showDialog(getContentPane(), "Unable to show the setup dialog.\n\nERROR:\n\n" + getSetupAllEx.toString(), true);
		}		
	}	
}
