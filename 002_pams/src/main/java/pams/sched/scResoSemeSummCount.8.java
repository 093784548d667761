package pams.sched;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.sql.ResultSet;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTable;
import javax.swing.RepaintManager;
import javax.swing.SwingConstants;
import pams.misc.DataLink;
import pams.misc.PAMSComboBox;
import pams.misc.showDialog;


public class scResoSemeSummCount extends JFrame implements Runnable, Printable	{
	
	DataLink dl = null;
	
	boolean printdetailBool = false;
	
	JTable distselTable = new JTable();
	
	Vector schoolsV;
	Vector districtsV;
	
	Thread myThread;
	
	JProgressBar pbar;
	ResultSet teasRS = null;
	Vector tmpV = new Vector(1, 1);
	
	JDialog processDialog = null;
	JPanel processPanel;
	JPanel processPanel2;
	JLabel processLabel;
	boolean hasKP = false;
	int screenWidth;
	int screenHeight;

	showDialog myDialog;
	JFrame thisFrame;
	Container thisPane;

	/******************************************************************/
	/* Setup Variables: */
	/******************************************************************/
	JPanel mainPanel = new JPanel();
	String schoolDistrictS = "";
	String saveYrS = "";
	String origSchoolS = "";
	String origDistrictS = "";
	
	JDialog setupDial;
	PAMSComboBox yrCombo;
	
	boolean resetAlreadyBool = false;
	
	Vector getYears()	{
		
		Vector yrsV = new Vector(1, 1);
		
		boolean useNextYrBool = false;

			// Only the first two characters of saveYrS are read, so it must start with two digits
			// or parseInt throws; nothing here catches that.
			int lastyr = Integer.parseInt(saveYrS.substring(0, 2));			//the current year
			// Years below 12 are shifted up by 100 so the arithmetic runs on one continuous scale;
			// e.g. "05" becomes 105, while 95 stays 95.
			if (lastyr < 12)						//assume anything greater than '11' is a 1900 year
				lastyr = lastyr + 100;

			// Starting two years back and looping four times yields the two prior school years,
			// the current one and the next one.
			lastyr = lastyr - 2;				//just go back 2 years
			for (int yrIdx = 0;yrIdx < 4;yrIdx++)	{
				// Wraps back to two digits after the century shift, e.g. 105 becomes 5, later
				// padded to "05".
				if (lastyr >= 100)
					lastyr = lastyr - 100;
				String stuyear = Integer.toString(lastyr);	
				int yearLen = stuyear.length();

				for (int padIdx = yearLen;padIdx < 2;padIdx++)	{
					stuyear = "0" + stuyear;		//pad to two digits (2 becomes '02')
				}

				int nextyr = lastyr + 1;          //the following year

				if (nextyr >= 100)
					nextyr = nextyr - 100;
				String stunyear = Integer.toString(nextyr);	

				yearLen = stunyear.length();					

				for (int padIdx = yearLen;padIdx < 2;padIdx++)		{
					stunyear = "0" + stunyear;     	//pad to two digits (2 becomes '02')
				}		

				// Each entry is the start year followed by the next year, e.g. 98 gives "9899" and
				// 99 gives "9900".
				stuyear = stuyear + stunyear;

				if (stuyear == null)
					stuyear = "";

				stuyear = stuyear.trim();

				yrsV.addElement(stuyear);
				lastyr = lastyr + 1;
			}		
			return yrsV;
	}
	
	Vector getDists()	{
		
		Vector distV = new Vector(1, 1);
		try	{
			
			String tyrS = "";
			String mDistS = "";
						
			try {
				tyrS = yrCombo.getSelectedItem().toString();	
			} catch(Exception getyr)	{
				
			}
			if (tyrS == null)
				tyrS = "";
			tyrS = tyrS.trim();
			// An empty or unreadable combo selection falls back to the saved current year.
			if (tyrS.equals(""))	{
				tyrS = saveYrS;
			}
					
			// Single quotes are doubled so a quote in the year cannot end the SQL string literal.
			String queryS = "select distinct spdistrict from sponsor where spyear='" + tyrS.replace("'", "''") + "' order by spdistrict";

			ResultSet distRS = null;
			try {
				distRS = dl.executeQuery(queryS, false);	
			} catch(Exception rsEx)					{
				myDialog = new showDialog(thisPane, "Unable to get districts from the sponsor file\n"
					+ "Problem with the query.\nContact your system administrator !!!");
				
				System.out.println("rsEx is: " + rsEx + " - in 'getDists'");
				System.out.println("queryS is: " + queryS);
				return distV;	
			}
			
			try {
							
				if ((distRS != null) && (distRS.first()))	{
					do {
						mDistS = distRS.getString("spdistrict");
						if (mDistS == null)
							mDistS = "";
						mDistS = mDistS.trim();
				
						// School 700 sees every district; any other school only sees its own
						// district.
						if (origSchoolS.equals("700") || (! origSchoolS.equals("700") && (mDistS.equals(origDistrictS))))	{
							distV.addElement(mDistS);
						}	
						
					} while  (distRS.next());
						
				}	else {
					myDialog = new showDialog(getContentPane(), "No districts were found in the sponsor file for year: " + tyrS, true);
				}
				
			} catch(Exception processRSEx)	{
				myDialog = new showDialog(thisPane, "Unable to get districts for selection.\n"
							+ "Contact your system administrator !!!");
				System.out.println("processRSEx is: " + processRSEx + " - in 'getDists'");
			}
		}	catch(Exception e)	{
				myDialog = new showDialog(thisPane, "Unable to get district numbers.\n"
					+ "Contact your system administrator !!!");
				System.out.println("Exception e is: " + e + " in - getDists");
		}
		return distV;
	}
	
	Vector getSchools()	{
		
		Vector schoolsV = new Vector(1, 1);
		
		try	{
			
			String userYrS = "";
			String userDistS = "";
						
			try {
				userYrS = yrCombo.getSelectedItem().toString();	
			} catch(Exception getyr)	{
				
			}
			if (userYrS == null)
				userYrS = "";
			userYrS = userYrS.trim();
			if (userYrS.equals(""))	
				userYrS = saveYrS;	
			
			try {
				// Only the first row whose check column reads "true" is used; later checked rows
				// are ignored.
				for (int dI = 0;dI < distselTable.getModel().getRowCount();dI++)	{
					String dselS = distselTable.getModel().getValueAt(dI, 0).toString();
					if (dselS == null) 	{
						dselS = "";
					}
					dselS = dselS.trim();
					
					if (dselS.equals("true"))	{
						userDistS = distselTable.getModel().getValueAt(dI, 1).toString();
						break;
					}
				}
			}	catch(Exception getseldist)	{
				
			}
			if (userDistS == null)
				userDistS = "";
			userDistS = userDistS.trim();
			// With no district checked, the query is limited to the user's own district.
			if (userDistS.equals(""))	{
				userDistS = origDistrictS;
			}
			
			//PULL THE SCHOOL LIST FROM THE SPONSOR TABLE (SCHOOL 700 SEES ALL SCHOOLS)
				
			String queryS = "select distinct spschool,spname,spdistrict from sponsor ";

			// The "where"/"and" choice below depends on whether the year clause was added first.
			if (! userYrS.equals(""))
				queryS = queryS + "where spyear = '" + userYrS.replace("'", "''") + "' ";
			
			if  (! userDistS.equals(""))	{
				if (queryS.indexOf("where", 0) > -1)
					queryS = queryS + "and spdistrict='" + userDistS.replace("'", "''") + "' ";
				else
					queryS = queryS + "where spdistrict='" + userDistS.replace("'", "''") + "' ";
			}
							
			queryS = queryS + " order by spdistrict,spschool";
			
			queryS = queryS.trim();
		
			System.out.println("query to select schools from sponsor:  " + queryS);

			ResultSet resSponsorRdbRS = null;
			try {
				resSponsorRdbRS = dl.executeQuery(queryS, false);	
			} catch(Exception rsEx)					{
				System.out.println("rsEx is: " + rsEx + " - in 'getSchools'");
				System.out.println("queryS is: " + queryS);
				myDialog = new showDialog(getContentPane(), "Unable to get school from sponsor file.\n"
					+ "Problem with the query.\nContact your system administrator !!!");
				return schoolsV;	
			}
			
			if ((resSponsorRdbRS == null) || (! resSponsorRdbRS.first()))	{
			
				myDialog = new showDialog(getContentPane(), "No schools were found in the sponsor file for\n\n"
					+ "YEAR: " + userYrS + "\n"
					+ "DIST:  " + userDistS, true);
				return schoolsV;
			}
			try {
				
				do {
					
					String nextSchNumS = resSponsorRdbRS.getString("spschool");
					if (nextSchNumS == null)
						nextSchNumS = "";
					nextSchNumS = nextSchNumS.trim();
					
					String nextSchNameS = resSponsorRdbRS.getString("spname");
					if (nextSchNameS == null)
						nextSchNameS = "";
					nextSchNameS = nextSchNameS.trim();
					
					if (! nextSchNumS.equals(""))	{
						// Rows are kept only for school 700 or for the user's own school; rows
						// with a blank school number are always skipped.
						if (origSchoolS.equals("700") || (! origSchoolS.equals("700") && (nextSchNumS.equals(origSchoolS))))	{
							// Each entry is a two-element Vector: school number, then school name.
							Vector colsV = new Vector(1, 1);
							colsV.addElement(nextSchNumS);
							colsV.addElement(nextSchNameS);
							schoolsV.addElement(colsV);
							colsV = null;
						}
					}
							
				} while  (resSponsorRdbRS.next());
							
		} catch(Exception processRSEx)	{
			myDialog = new showDialog(getContentPane(), "Unable to get schools for selection.\n"
						+ "Contact your system administrator !!!");
			System.out.println("processRSEx is: " + processRSEx + " - in 'getSchools'");
		}
	} catch(Exception e)	{
		myDialog = new showDialog(getContentPane(), "Unable to get school numbers.\n"
			+ "Contact your system administrator !!!");
		System.out.println("Exception e is: " + e + " in - getSchools");
	}

		return schoolsV;
	}
	
	void setComboValue(PAMSComboBox myCombo, String setValueS)	{
		try {
			int nxtNdexI = -1;
			String tmpValS = "";
			boolean matchFoundBool = false;
			// A do-while loop, so the index starts at -1 and is incremented before use; the loop
			// also stops when the list runs out.
			do {
				nxtNdexI++;
				if (nxtNdexI < myCombo.getItemCount())	{
					tmpValS = (String) myCombo.getItemAt(nxtNdexI);
					if (tmpValS == null)
						tmpValS = "";
					tmpValS = tmpValS.trim();
						
					int spaceLocI = -1;
					spaceLocI = tmpValS.indexOf(" ", 0);
					// Combo items are compared only up to the first space, so "123 Some Name"
					// matches "123".
					if (spaceLocI > -1)
						tmpValS = tmpValS.substring(0, spaceLocI);
					if (tmpValS.equals(setValueS))
						matchFoundBool = true;
				} else {
					matchFoundBool = true;
				}
		
			} while (! matchFoundBool);
			if (nxtNdexI < 0)
				nxtNdexI = 0;
			// When no item matched, the index ends one past the last item and falls back to the
			// first entry.
			if (nxtNdexI > (myCombo.getItemCount() - 1))
				nxtNdexI = 0;
			try {
				myCombo.setSelectedIndex(nxtNdexI);
			} catch(Exception setComboEx)		{
				System.out.println("setting combo error nxtNdexI is:  " + nxtNdexI);
				myCombo.setSelectedIndex(0);
			}
		} catch(Exception setComboEx)	{
			try {
				myCombo.setSelectedIndex(0);
			} catch(Exception vendsetEx)	{
				System.out.println("unable to correctly set the combo in the setup's combo box");
			}
		}
	}
	
	String getVersion()	{
		return "v08.03.11.1 XYZ";
	}
	
    public void print()	{
	  PrinterJob printJob    = PrinterJob.getPrinterJob();
	  PageFormat myPF = new PageFormat();
	  myPF.setOrientation(PageFormat.PORTRAIT);
	  printJob.setPrintable(this, myPF);
        try {
          printJob.print();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
	/**
	 * Only page 0 exists; the print system stops asking once NO_SUCH_PAGE is returned.
	 */
	@Override
	public int print(Graphics g, PageFormat pf, int pi) throws PrinterException	{
		if (pi >= 1)		{
			return Printable.NO_SUCH_PAGE;
		}
		//draw the frame
		g.setClip(42,36,594 - 6,760 - 6);
		// Double buffering is switched off around drawing because Swing would otherwise paint into
		// an offscreen buffer rather than the printer Graphics.
		disableDoubleBuffering(this); //we need to disable double buffering before printing and ensure that it is re-enabled after printing
		// printdetailBool chooses between the summary and the detail layout.
		if (! printdetailBool)
			drawShapes((Graphics2D)g);
		else
			drawDetailShapes((Graphics2D)g);
		enableDoubleBuffering(this); //re-enable double buffering
		return Printable.PAGE_EXISTS;          
	}

	public static void disableDoubleBuffering(Component c) 	{
		RepaintManager currentManager = RepaintManager.currentManager(c);
		currentManager.setDoubleBufferingEnabled(false);
	}

	public static void enableDoubleBuffering(Component c) 	{
		RepaintManager currentManager = RepaintManager.currentManager(c);
		currentManager.setDoubleBufferingEnabled(true);
	}
	
	/**
	 * Each component is hidden and its field set to null so a later showProcessingMsg starts
	 * fresh; calling this twice does nothing extra.
	 */
	void closeprogobjects()	{
		try {
			if (processDialog != null)	{
					processDialog.setVisible(false);
					processDialog.dispose();
					processDialog = null;	
			}
			if (processPanel != null)	{
					processPanel.setVisible(false);
					processPanel = null;	
			}
			if (processPanel2 != null)	{
					processPanel2.setVisible(false);
					processPanel2 = null;	
			}
			if  (pbar != null)		{	
					pbar.setVisible(false);
					pbar = null;
			}
			if  (processLabel != null)		{	
					processLabel.setVisible(false);
					processLabel = null;
			}
		} catch(Exception closeprog)	{
			System.out.println("exception closeprog is:  " + closeprog);	
		}
	}
	
	void showProcessingMsg()		{
		
		try {

			// Clears any earlier progress dialog first so only one is ever on screen.
			closeprogobjects();
			
			// The dialog is modeless so the frame stays usable while the worker thread runs.
			processDialog = new JDialog(this, "Computing results...please wait", false);
			processDialog.addWindowListener(
				new WindowAdapter()	{
					@Override
					public void windowClosing(WindowEvent e)	{
						System.out.println("INSIDE OF WINDOW CLOSING FOR PROGRESS DIALOG");
						stopselection();		
					}
				}
			);
			
			Container tempCon = processDialog.getContentPane();
			tempCon.setLayout(new BorderLayout());
			JPanel mainPanel = new JPanel(new BorderLayout());
			tempCon.add(mainPanel, BorderLayout.CENTER);
			processPanel = new JPanel(new GridLayout(2, 1));
			processPanel2 = new JPanel(new GridLayout(1, 4));
			pbar = new JProgressBar();
			pbar.setMinimum(0);
			// The bar's range is 0 to 500.
			pbar.setMaximum(500);
			processLabel = new JLabel();
			processLabel.setHorizontalTextPosition(SwingConstants.CENTER);
			processLabel.setHorizontalAlignment(SwingConstants.CENTER);
			processPanel2.add(processLabel);
			processPanel.add(processPanel2);
			processPanel.add(pbar);
			
			mainPanel.add(processPanel, BorderLayout.CENTER);
			
			processDialog.setResizable(false);
			processDialog.setBounds(screenWidth - 600,screenHeight - 400,400,75);
			// This sets the close behavior of the main frame, not the dialog, so the frame ignores
			// its close button while processing.
			setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
			processDialog.setVisible(true);
			processDialog.setVisible(true);
		} catch(Exception showprogress)		{
			System.out.println("in method showProcessingMsg, exception showprogressex is:  " + showprogress);
		}
	}
	
	public void startselection()	{
		
	    try {
			// Setting the field to null only drops the reference; any earlier thread keeps running
			// alongside the new one.
			if (myThread != null)		{
				try {
					myThread = null;
				} catch(Exception stopoldthreadex)					{
					
				}
			}
			myThread = new Thread(this);
			myThread.start();
	    } catch(Exception threadStartEx)	{
			System.out.println("in 'start()', exception threadStartEx is:  " + threadStartEx);
	    }
	}
	
	public void stopselection()	{
		try {
			closeprogobjects();	 
			myThread = null;	 
		} catch(Exception threadStopEx)	{
			System.out.println("in 'stopselection()', exception threadStopEx is:  " + threadStopEx);
			System.out.println("possible that the thread is still active");
		}
	}

	@Override
	public void run()	{

		try {

			// Runs on the worker thread; setupDial must already exist or this throws and is
			// reported in the dialog below.
			tmpV = createTeasVector(teasRS, setupDial.getContentPane(), false);
			
			// Both a null result and an empty Vector produce a blank table.
			if (tmpV != null)	{
				if (tmpV.size() > 0)	{
					createScreensTable(tmpV);
					// resetAlreadyBool is cleared only after a table with rows was built.
					resetAlreadyBool = false;
				} else {
					//nothing selected, go with a blank table
					createBlankTable();
				}
			} else	{
				createBlankTable();
			}
			
		} catch(Exception selandprocex)	{
			System.out.println("exception selandprocex is:  " + selandprocex);
			new showDialog(thisFrame.getContentPane(), 
				"Problem processing.\n\nERROR:\n\n" + selandprocex, true);
		}
		// Always runs after processing, success or failure, so the progress dialog is always
		// closed.
		stopselection();	     
		
		return;
	}
	
	//**************************************************************************************************************************************************************
	void createDistseltable()	{
		
		try {

			Vector tmptableV = new Vector(1, 1);
			
			for (int y = 0;y < districtsV.size();y++)		{
				
				String tdistS = districtsV.elementAt(y).toString();
				
				if (tdistS == null)
					tdistS = "";
				
				tdistS = tdistS.trim();
				// A blank district entry falls back to schoolDistrictS.
				if (tdistS.equals(""))
					tdistS = schoolDistrictS;	
				
				if (tdistS == null)
					tdistS = "";
				
				tdistS = tdistS.trim();
				
				if (! tdistS.equals(""))	{
					
					// With hasKP set, only the user's own district is listed; otherwise every
					// district is.
					if (! hasKP || tdistS.equals(origDistrictS))	{
						
						Vector inscolsV = new Vector(1, 1);
						boolean selitBool = false;
						
						// The user's own district starts out checked, which getSchools later reads
						// as the chosen district.
						if (tdistS.equals(origDistrictS))
							selitBool = true;
						
						inscolsV.addElement(new Boolean(selitBool));
						inscolsV.addElement(tdistS);
						tmptableV.addElement(inscolsV);

					}
				}
			}
			
			createScreensDistSelTable(tmptableV);
			
			//GET THE SCHOOLS, IF ANY
			schoolsV = getSchools();
			
		} catch(Exception clearScnEx)	{
			System.out.println("in 'createdistseltable()', Exception clearScnEx is:  " + clearScnEx);
		}
	}

}  //END MAIN CLASS
