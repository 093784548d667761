package pams.sched;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ToolTipManager;
import javax.swing.border.BevelBorder;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.PAMSLabel;
import pams.misc.miscDoTerms;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.ui.UIButton;

/**
 * Swing frame for choosing students and assigning them to an alternate schedule. The screen is
 * built by createScreen, and checkSecurity decides whether the user may run it at all.
 */
public class scAlternateStuScheduler extends JFrame implements Runnable
{
	/* variable declarations */
	ToolTipManager toolTipManager;
	JCheckBox activeCB;
	String Permit,schoolNumberS,schoolDistrictS,lognameS,userYearS,userasofdateS,userGradeS,userToGradeS;
	String schoolNameS,semmsgS,cpmsgS;
	Master master;
	showDialog myDialog;
	boolean hasKP;
	
	secadd thisAdd;

	Color panelbg;
  	Color yellowColor;
  	Color greenColor;

  	JLabel topinfoL;
	JTable stusTbl;

	JPanel stuSelTablePanel,mainsetupPanel;
	JScrollPane stuTableSP;

	int screenWidth,screenHeight;
	
	Vector mystustableheadersV,selSidnosV,mymschedcrittableheadersV;
	
	UIButton assignB;

	/**
	 * Builds the layout and wires every button. The fields topinfoL, stuSelTablePanel, stuTableSP,
	 * stusTbl, panelbg and the colors must already be set before this runs. If any of them is
	 * null, the outer catch reports it as a school info problem and the frame stays partly built.
	 */
	void createScreen()
	{
 		try
		{
			// These tooltip delays apply to the shared ToolTipManager, so they affect every
			// tooltip in the application, not only this frame. The values are in milliseconds: 2 s
			// before showing, 15 s on screen, 3 s reshow window.
			toolTipManager.setInitialDelay(2000);
			toolTipManager.setDismissDelay(15000); // milliseconds
			toolTipManager.setReshowDelay(3000);
			// Heavyweight popups let tooltips draw over heavyweight components and outside the
			// frame.
			toolTipManager.setLightWeightPopupEnabled(false);

			try
			{
				assignB = null;
			}
			catch(Exception nullassignb) {}

			assignB = new UIButton("ASSIGN","Assign students to an alternate schedule");
			assignB.setBackground(panelbg);
			// ASSIGN starts disabled. Nothing in this method enables it, so something else must
			// turn it on once students are loaded.
			assignB.setEnabled(false);

			UIButton selallB = new UIButton("SELALL","Select all students");
			UIButton deselStusB = new UIButton("DE-SEL","Remove all student selections");
			UIButton setupB = new UIButton("SETUP","Change your setup options");
			UIButton helpB = new UIButton("HELP","Get help for this program");
			UIButton termsB = new UIButton("TERMS","Show the terms of use screen");
			UIButton quitB = new UIButton("QUIT","Quit this program");

			selallB.setBackground(panelbg);
			deselStusB.setBackground(panelbg);
			setupB.setBackground(panelbg);
			helpB.setBackground(panelbg);
			termsB.setBackground(panelbg);
			quitB.setBackground(panelbg);

			JPanel mainPanel = new JPanel();
			mainPanel.setLayout(new BorderLayout());
			getContentPane().add(mainPanel);
			getContentPane().setBackground(panelbg);

			JPanel topPanel = new JPanel();
			JPanel botPanel = new JPanel();
			// One row of seven cells, one for each button added below. Adding an eighth button
			// without changing the column count makes GridLayout add columns on its own.
			JPanel mainbuttonPanel = new JPanel(new GridLayout(1,7));
			mainbuttonPanel.add(assignB, null);
			mainbuttonPanel.add(selallB, null);
			mainbuttonPanel.add(deselStusB, null);
			mainbuttonPanel.add(setupB, null);
			mainbuttonPanel.add(helpB, null);
			mainbuttonPanel.add(termsB, null);
			mainbuttonPanel.add(quitB, null);
			mainbuttonPanel.setBackground(panelbg);
			botPanel.add(mainbuttonPanel,null);

			mainsetupPanel = new JPanel();
			mainsetupPanel.setBackground(panelbg);
			topPanel.add(mainsetupPanel,null);
			topinfoL.setForeground(Color.black);
			mainsetupPanel.add(topinfoL);

			// The header names are looked up by name through gettablecolnumbyheadname. Renaming
			// "SEL" or "SIDNO" breaks the assign loop. SEL must also stay the first column,
			// because select all and deselect all write to column 0 directly.
			mystustableheadersV = new Vector(1,1);
			mystustableheadersV.addElement("SEL");
			mystustableheadersV.addElement("NAME");
			mystustableheadersV.addElement("SIDNO");
			mystustableheadersV.addElement("GD");
			mystustableheadersV.addElement("G");
			mystustableheadersV.addElement("HOMEROOM");
			mystustableheadersV.addElement("LNAME");
			mystustableheadersV.addElement("FNAME");
			mystustableheadersV.addElement("MIDNAME");

			mymschedcrittableheadersV = new Vector(1,1);
			mymschedcrittableheadersV.addElement("ACCEPT STUS");
			mymschedcrittableheadersV.addElement("LOCK STUS");
			mymschedcrittableheadersV.addElement("SECTION");
			mymschedcrittableheadersV.addElement("TEA");
			mymschedcrittableheadersV.addElement("COURSE");
			mymschedcrittableheadersV.addElement("GD");
			mymschedcrittableheadersV.addElement("CP");
			mymschedcrittableheadersV.addElement("S1");
			mymschedcrittableheadersV.addElement("S2");
			mymschedcrittableheadersV.addElement("S3");
			mymschedcrittableheadersV.addElement("S4");
			mymschedcrittableheadersV.addElement("GRP");
			mymschedcrittableheadersV.addElement("MAX");
			mymschedcrittableheadersV.addElement("C1");
			mymschedcrittableheadersV.addElement("C2");
			mymschedcrittableheadersV.addElement("C3");
			mymschedcrittableheadersV.addElement("C4");
 
    		stuSelTablePanel.add(stuTableSP,null);
    		// The table is placed in the scroll pane's viewport before createblankstutable fills
    		// it.
    		stuTableSP.getViewport().add(stusTbl,null);
			createblankstutable();

			mainPanel.add(topPanel,BorderLayout.NORTH);
			mainPanel.add(stuSelTablePanel,BorderLayout.CENTER);
			mainPanel.add(botPanel,BorderLayout.SOUTH);
			mainPanel.setBackground(panelbg);
			topPanel.setBackground(panelbg);
			stuSelTablePanel.setBackground(greenColor);
			botPanel.setBackground(yellowColor);
			topPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
			stuSelTablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
			botPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

			// The frame fills the screen width and leaves 30 px at the bottom, for example 1080
			// high gives 1050. It is shown before the title and the listeners are set.
			screenHeight = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
			screenWidth  = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();
			setSize(screenWidth, screenHeight - 30);
			setVisible(true);
			setTitle("STUDENT ALTERNATE SCHEDULER   Site: " + schoolNumberS + " " + schoolDistrictS + " " + schoolNameS + "  scAlternateStuScheduler.java " + getVersion());

			assignB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent ae)
				{
					try
					{
						// The list is rebuilt on every click, so earlier selections never carry
						// over.
						selSidnosV = new Vector(1,1);
						
						String schedmsgS = "Are you sure you want to create an alternate\nschedule for all selected students ?\n\n" +
							   "Year:  " + userYearS + "\n" +
							   "District:  " + schoolDistrictS + "\n" +
							   "School:  " + schoolNumberS + "\n" +
							   "Student grade range:  " + userGradeS + " TO " + userToGradeS + "\n";
							   
						// An "as of" date is shown only when the active box is ticked and a date
						// was entered. Otherwise the confirmation says both active and inactive
						// students.
						if (activeCB.isSelected() && ! userasofdateS.equals(""))
						{
							schedmsgS += "Active students as of:  " + userasofdateS + "\n";
						}
						else
						{
							schedmsgS += "Active AND Inactive students\n";
						}

						schedmsgS += "Semester(s):  " + semmsgS + "\n";
						schedmsgS += "\nClass period(s):\n\n " + cpmsgS + "\n";
						
						int n = JOptionPane.showConfirmDialog(scAlternateStuScheduler.this,
							schedmsgS,
							"Alternate Scheduling Verification",
							JOptionPane.YES_NO_OPTION);

						// showConfirmDialog returns 0 for YES_OPTION. Closing the dialog returns
						// -1, and that takes the "no records" branch.
						if (n == 0) // Yes
						{
	  						for (int sI = 0; sI < stusTbl.getModel().getRowCount(); sI++)
	  						{
								// The cell is compared as the text "true", so it must hold a
								// Boolean or the string "true". A null cell throws at toString
								// before the null check runs, and the outer catch reports it.
								String selS = stusTbl.getModel().getValueAt(sI, gettablecolnumbyheadname("SEL",stusTbl)).toString(); // getModel() returns the model used to hold the table data
								if (selS == null) {selS = "";}
								selS = selS.trim();

								String tsidnoS = stusTbl.getModel().getValueAt(sI, gettablecolnumbyheadname("SIDNO",stusTbl)).toString(); // getModel() returns the model used to hold the table data
								if (tsidnoS == null) {tsidnoS = "";}
								tsidnoS = tsidnoS.trim();
								// Duplicate SIDNOs are added only once, so a student listed twice
								// is scheduled once.
								if (selS.equals("true") && ! selSidnosV.contains(tsidnoS)) { selSidnosV.addElement(tsidnoS); }
			  				}

							// Scheduling starts only when at least one row was selected.
							if (selSidnosV != null && selSidnosV.size() > 0)
							{
	  							startscheduling();
							}
							else
							{
								myDialog = new showDialog(getContentPane(),"No students were found selected to schedule\n",true);
							}
						}
						else
						{
							myDialog = new showDialog(getContentPane(),"NO ALTERNATE SCHEDULE RECORDS WERE CREATED",true);
						}
					}
					catch(Exception startassignmentserr)
					{
						startassignmentserr.printStackTrace();
						System.out.println("exception startassignmentserr is:  " + startassignmentserr.toString());
						String dispMsgS = "Problem starting the alternate schedule assignment routine.\n\nERROR:\n\n";
						myDialog = new showDialog(getContentPane(),dispMsgS + startassignmentserr.toString(),true);
					}
				}// end method
			});// end addActionListener

			selallB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent ae)
				{
					try
					{
						if (stusTbl.getModel().getRowCount() > 0)
						{
							int mrowI = 0;

	  						for (mrowI = 0; mrowI < stusTbl.getModel().getRowCount(); mrowI++)
	  						{
								// Writes to column 0 on the assumption that it is SEL, and fires
								// per-cell model updates.
								stusTbl.getModel().setValueAt(new Boolean(true), mrowI, 0); // getModel() returns the model used to hold the table data
							}
							stusTbl.repaint();
							stusTbl.revalidate();
						}
					}
					catch(Exception selallerr)
					{
						selallerr.printStackTrace();
						System.out.println("exception selallerr is:  " + selallerr.toString());
						String dispMsgS = "Problem selecting all students.\n\nERROR:\n\n";
						myDialog = new showDialog(getContentPane(),dispMsgS + selallerr.toString(),true);
					}
				}// end method
			});// end addActionListener

			deselStusB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent ae)
				{
					try
					{
						if (stusTbl.getModel().getRowCount() > 0)
						{
							int mrowI = 0;

	  						for (mrowI = 0; mrowI < stusTbl.getModel().getRowCount(); mrowI++)
	  						{
								stusTbl.getModel().setValueAt(new Boolean(false), mrowI, 0); // getModel() returns the model used to hold the table data
							}
							stusTbl.repaint();
							stusTbl.revalidate();
						}
					}
					catch(Exception unselallerr)
					{
						unselallerr.printStackTrace();
						System.out.println("exception unselallerr is:  " + unselallerr.toString());
						String dispMsgS = "Problem de-selecting all students.\n\nERROR:\n\n";
						myDialog = new showDialog(getContentPane(),dispMsgS + unselallerr.toString(),true);
					}
				}// end method
			});// end addActionListener

			setupB.addActionListener(new ActionListener() 
			{
				public void actionPerformed(ActionEvent e)
				{
					// The table is cleared before setup, so any rows and selections are lost when
					// the options change.
					createblankstutable();
					getSetup();
				}
			});

			helpB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					try
					{
						// The cursor goes back to default only if the help screen is created
						// without an exception. On failure it stays as the wait cursor.
						setCursor(new Cursor(Cursor.WAIT_CURSOR));
						new ApplicationHelpScreen("helpscAlternateStuScheduler");
						setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	     			}
    				catch(Exception helpEx)
    				{
   						helpEx.printStackTrace();
						System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx.toString());
						System.out.println("Unable to show the help program");
						myDialog = new showDialog(getContentPane(),"Unable to process the help system",true);
    				}
				}
			});

			termsB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					try
					{
						setCursor(new Cursor(Cursor.WAIT_CURSOR));
						new miscDoTerms();
						setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	     			}
					catch(Exception termsEx)
    				{
   						termsEx.printStackTrace();
						System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx.toString());
						System.out.println("Unable to run program 'miscDoTerms'");
						new showDialog(getContentPane(),"Unable to process the terms",true);
    				}
				}
			});

			quitB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					try
					{
						// Resources are closed before the frame is hidden and disposed. If
						// closeall throws, the frame stays open.
						closeall();
	   	    			setVisible(false);
	   	    			dispose();
					}
					catch(Exception quitbacterr)
					{
						quitbacterr.printStackTrace();
						System.out.println("in quitB action, exception 'quitbacterr' is:  " + quitbacterr.toString());
					}
				}
			});

		} // end of try
		catch(Exception createscreenerr)
		{
			createscreenerr.printStackTrace();
			System.out.println("in method 'createScreen()' of scAlternateStuScheduler.java, exception 'createscreenerr' is:  " + createscreenerr.toString());
			myDialog = new showDialog(getContentPane(),"Problem found while fetching school info\nfrom the 'master'.\n\nERROR:  " + createscreenerr.toString(),true);
		}
	} // end createScreen

	/**
	 * Returns false when the user is denied or the security lookup fails. The caller is expected
	 * to stop on false.
	 */
	boolean checkSecurity()
	{
		try
		{
			// These are first values from master. When the "pk" flag is Y, they are overwritten by
			// the secadd lookup below.
			schoolNumberS = master.getSchool(); // get the school number of the calling school
			schoolDistrictS = master.getDistrict(); // get the district number
		}
		catch(Exception getmastinfoex)
		{
			getmastinfoex.printStackTrace();
			System.out.println("in method 'checkSecurity' of program 'scAlternateStuScheduler.java', exception getmastinfoex is:  " + getmastinfoex.toString());
			System.out.println("tried to read in school and district from from the 'master' class.");
		}

		try
		{
			// When pk is anything other than Y, the permission check is skipped and full
			// read/write access is granted.
			if (master.pk.equalsIgnoreCase("Y"))
			{
				hasKP = true;
				thisAdd = new secadd(master,"Schedule","Student Alternate Scheduler"); // look up this user's permission for this program
				Permit			= thisAdd.passType;
				schoolNumberS	= thisAdd.schoolNumberS;
				schoolDistrictS	= thisAdd.schoolDistrictS;
				lognameS		= thisAdd.login;
			
				// Only exactly "RW" may continue. A null Permit also fails, because the comparison
				// is written the null-safe way round.
				if (! "RW".equals(Permit))
				{
			 		JDialog messWindow = new JDialog();
			 		Container tempCon  = messWindow.getContentPane();
			 		tempCon.setLayout(new GridLayout(1,1));
			 		tempCon.setBackground(panelbg);

			 		PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.","",true,false);
			 		tempCon.add(WarningMessage);
			 		// The denial message is a small undecorated dialog with a fixed position and
			 		// size. It stays open after false is returned.
			 		messWindow.setBounds(150,250,500,50);
			 		messWindow.setVisible(true);
			 		return false;
				}
			}
			else
			{
				Permit = "RW";
			}

			// Null values become empty strings so later string building and comparisons never see
			// null.
			schoolNumberS = (schoolNumberS != null) ? schoolNumberS.trim() : "";
			schoolDistrictS = (schoolDistrictS != null) ? schoolDistrictS.trim() : "";
			
			lognameS = (lognameS != null) ? lognameS.trim() : "";
		} // end of try
		catch(Exception testsecurity)
		{
			testsecurity.printStackTrace();
			System.out.println("in method 'checkSecurity' of scAlternateStuScheduler.java, exception 'testsecurity' is:  " + testsecurity.toString());
			myDialog = new showDialog(getContentPane(),"Problem in security module, program will not continue..\n\nERROR:  " + testsecurity.toString(),true);
			return false;
		}
		return true;
	}
}
