package pams.sched;

import PamsCoreLib.misc.PCLDataLink;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import pams.misc.showDialog;

public class scVocationalEducationMFPCounts extends JFrame
{
	PCLDataLink dlink;
	String schoolYearS;
	JDialog processDialog;
	JPanel processPanel,processPanel2;
	JLabel processLabel;
	JProgressBar pbar;
	int screenWidth,screenHeight;
	
	
	
	// get the vector of sponsor districts
	Vector getDists(Container inpane)
	{
		Vector distV = new Vector(1,1);
		try
		{
			String queryS = "select distinct spdistrict from sponsor order by spdistrict";
			ResultSet resSysfileRS = null;
			try
			{
				resSysfileRS = dlink.executeQuery(queryS,false);
			}
			catch (Exception rsEx)
			{
				System.out.println("in method 'getDists', exception rsEx is: " + rsEx.toString());
				new showDialog(inpane,"Unable to get districts from the sponsor file.\nProblem with the query.\nContact your system administrator !!!\n\nERROR:\n\n" + rsEx.toString());
				return distV;
			}

			//process the resultset, skipping empty districts
			try
			{
				// first() needs a scrollable result set; an empty result returns an empty vector
				// with no message, unlike getSchools.
				if (resSysfileRS != null && resSysfileRS.first())
				{
					do 
					{
					    String mDistS = resSysfileRS.getString("spdistrict");
						if (mDistS == null)
							mDistS = "";
						mDistS = mDistS.trim();
						// Blank or null districts are dropped, so the returned vector never holds
						// an empty string.
						if (!mDistS.equals(""))
						{
						    distV.addElement(mDistS); //add the sponsor district

						}
					} while (resSysfileRS.next());
				}	
			}
			catch (Exception processRSEx)
			{
				System.out.println("in method 'getDists', exception processRSEx is: " + processRSEx.toString());
				new showDialog(inpane,"Unable to get districts for selection from the sysfile.\n\nContact your system administrator !!!\n\nERROR:\n\n" + processRSEx.toString());
			}
		}
		catch (Exception edist)
		{
			System.out.println("in method 'getDists', exception edist is: " + edist.toString());
			new showDialog(inpane,"Unable to get district numbers.\nContact your system administrator !!!\n\nERROR:\n\n" + edist.toString());
		}
		return distV;	
	}		
					
	// get the vector of sponsor schools
	Vector getSchools(String inyrS,String indistS,Container incont)
	{
		Vector returnschV = new Vector(1,1);
		PreparedStatement sPS = null;
		ResultSet sRS = null;
		try
		{
			String schS = "SELECT distinct spschool,spname FROM sponsor where spyear=? and spdistrict=? ORDER BY spschool";
			sPS = dlink.prepareStatement(schS,false);
			sPS.setString(1,inyrS);
			sPS.setString(2,indistS);
			sRS = sPS.executeQuery();				
		}
		catch (Exception fetchsponsschoolserr)
		{
			System.out.println("in method 'getSchools', exception fetchsponsschoolserr is: " + fetchsponsschoolserr.toString());
			new showDialog(incont,"Unable to create a list of school numbers from the sponsor file.\nContact your system administrator !!!\n\nERROR:\n\n" + fetchsponsschoolserr.toString());
			return returnschV;	
		}
		try
		{
			// When nothing is returned, the user is told no schools were found and an empty vector
			// is returned.
			if (sRS != null && sRS.first())
			{
				do
				{
					String schS = sRS.getString("spschool");
					String spnameS = sRS.getString("spname");
					if (schS == null)
						schS = "";
					schS = schS.trim();
					if (spnameS == null)
						spnameS = "";
					spnameS = spnameS.trim();
					// Rows with a blank school number are skipped even if they carry a name; each
					// kept row becomes a two-element vector of school number then name.
					if (!schS.equals(""))
					{
						Vector cV = new Vector(1,1);
						cV.addElement(schS);
						cV.addElement(spnameS);
						returnschV.addElement(cV);
						cV = null;
					}

				} while (sRS.next());
			}
			else
			{
				new showDialog(incont,"No school numbers were found\n" + 
									  "in the sponsor file for:\n\n" + 
									  "Year:  " + inyrS + "\n" +
									  "District:  " + indistS + "\n",true);
			}
			// Closed only on the success path; if row processing throws, the result set and
			// statement are left open.
			sRS.close();
			sRS = null;
		}
		catch (Exception createschvecerr)
		{
			System.out.println("in method 'getSchools', exception createschvecerr is: " + createschvecerr.toString());
			new showDialog(incont,"Unable to create a list of school numbers from the sponsor file.\nContact your system administrator !!!\n\nERROR:\n\n" + createschvecerr.toString());	
		}	
		return returnschV;
	}

	// get a vector of school years, from five years before the selection year
	//to two years after it, preceded by a blank entry
	Vector getYears()
	{
		Vector yearV = new Vector(1,1);
		Integer YearInt = null;
		try 
		{
			/* get the initial year */
			YearInt = new Integer(schoolYearS);
			// Keeps only the characters from index 2 on and prefixes "20", so a year string of at
			// least two digits is assumed; a non-numeric or too-short value is caught below and
			// yields a single-entry vector holding "".
			String initialYear = "20" + schoolYearS.substring(2,schoolYearS.length());

			/* initialize the range of years */
			int getRange = Integer.parseInt(initialYear);
			int earlyYear = getRange - 5;
			int lateYear = getRange + 2;

			int nextYear = getRange + 1;
			Integer next = new Integer(nextYear);
			Integer next1 = new Integer(nextYear + 1);

			/* add a blank entry first */
			yearV.addElement("  ");
			// Seeds the pairing with the year before the earliest one, so the first entry covers
			// earlyYear-1 to earlyYear.
			Integer LastYearInt = new Integer(earlyYear - 1);
			String firstYear = LastYearInt.toString();

			// Each entry joins the last two digits of the previous year and of year i, e.g. with a
			// base of 2010 the first entry is "0405" and the last is "1112", giving eight entries
			// after the blank.
			for (int i = earlyYear; i < lateYear + 1; i++) 
			{
				/* create a year string to push into the vector */
				YearInt = new Integer(i);
				String secondYear = YearInt.toString();

				yearV.addElement(firstYear.substring(firstYear.length()-2,firstYear.length()) + 
								secondYear.substring(secondYear.length()-2,secondYear.length()));
				firstYear = secondYear;
			}
		}
		catch (Exception yrerr)
		{
			yearV.addElement("");
		}
		return yearV;
	}

	/* this method closes the progress dialog and sets all of its controls to null */
	public void stopselection()
	{
		try
		{
			
			closeprogobjects();
		}
		catch (Exception threadStopEx)
		{
			System.out.println("in 'stopselection()', exception threadStopEx is:  " + threadStopEx);
			System.out.println("possible that the thread is still active");
		}
    }
	
	void closeprogobjects()
	{
		try
		{
			// Every field is checked for null so this can be called repeatedly, including before
			// any dialog has been created.
			if (processDialog != null)
			{
				processDialog.setVisible(false);
				processDialog.dispose();
				processDialog = null;
			}
			if (processPanel != null)
			{
				processPanel.setVisible(false);
				processPanel = null;
			}	
			if (processPanel2!= null)
			{
				processPanel2.setVisible(false);
				processPanel2 = null;
			}
			if (pbar != null)
			{
				pbar.setVisible(false);
				pbar = null;
			}
			if (processLabel != null)
			{
				processLabel.setVisible(false);
				processLabel = null;
			}
		}
		catch (Exception closeprog)
		{
			System.out.println("exception closeprog is:  " + closeprog);
		}
	
	}
	
	
	
	/*this method shows the process bar while the selection is working */
	void showProcessingMsg()
	{
		try
		{	
			// Tears down any earlier progress dialog first so only one is showing and the fields
			// point at the new components.
			closeprogobjects();
			// Non-modal, so this call returns at once and the caller's work can run while the
			// dialog is up.
			processDialog = new JDialog(this, "Computing results...please wait",false); 
			processDialog.addWindowListener(
			new WindowAdapter()
			{
				public void windowClosing(WindowEvent e)
				{
					System.out.println("INSIDE OF WINDOW CLOSING FOR PROGRESS DIALOG");
					// Closing the progress dialog only disposes the progress components; it does
					// not interrupt any running work.
					stopselection();
				}
			}
			);
			Container tempCon = processDialog.getContentPane();
			tempCon.setLayout(new BorderLayout());
			JPanel mainPanel = new JPanel(new BorderLayout());
			tempCon.add(mainPanel,"Center");			
			//create the progressbar dialog and center it            
			processPanel = new JPanel(new GridLayout(2,1));
			processPanel.setBackground(new Color(102,153,153));
			processPanel2 = new JPanel(new GridLayout(1,4));
			processPanel2.setBackground(new Color(102,153,153));
			pbar = new JProgressBar();
			pbar.setMinimum(0);
			// The bar runs from 0 to 500; callers setting progress values must stay within this
			// range.
			pbar.setMaximum(500);
			processLabel = new JLabel();
			processLabel.setBackground(new Color(102,153,153));
			processLabel.setHorizontalTextPosition(JLabel.CENTER);
			processLabel.setHorizontalAlignment(JLabel.CENTER); 
			processPanel2.add(processLabel);
			processPanel.add(processPanel2);
			processPanel.add(pbar);
		
			mainPanel.add(processPanel,"Center");
		
			processDialog.setResizable(false);
			int wI = 400;
			int hI = 75;
			// Centers the 400 by 75 dialog on the screen, which depends on screenWidth and
			// screenHeight having been set beforehand; left at zero, the dialog ends up off the
			// top-left corner.
			processDialog.setBounds(screenWidth/2-wI/2,screenHeight/2-hI/2,wI,hI);
			// Applies to this frame, not the dialog, so the main window ignores its close button
			// while processing.
			setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
			processDialog.setVisible(true);
		}
		catch (Exception showprogress)
		{
			System.out.println("in method showProcessingMsg, exception showprogressex is:  " + showprogress.toString());
		}
    }
	
}
