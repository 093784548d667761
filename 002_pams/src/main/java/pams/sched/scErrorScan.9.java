package pams.sched;

import PamsCoreLib.misc.PCLGetSchoolName;
import PamsCoreLib.misc.miscPreferences;
import java.awt.Color;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.PreparedStatement;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.AbstractTableModel;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.data.JRTableModelDataSource;
import net.sf.jasperreports.engine.fill.JRFileVirtualizer;
import net.sf.jasperreports.view.JasperViewer;

import pams.Master;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.PAMSFrame;
import pams.misc.VOV2MDObjectArray;
import pams.misc.secadd;
import pams.misc.showDialog;

import resource.ResourceManager;

public class scErrorScan extends JFrame implements ActionListener, MouseListener, AdjustmentListener {


	// course type filters used by the printed report
	JRadioButton singleRB = new JRadioButton("Singletons", false);
	JRadioButton doubleRB = new JRadioButton("Doubletons", false);
	
		

	miscPreferences mp = null;

	boolean debugBool = true;
	Vector courseSidnosV = new Vector(1, 1);

	private String errorPath = "/";

	String teamAllConstS = "ALL MASTER SCHEDULE RECORDS";
	// team names
	Vector teamnamesV = null;
	// array of column headers
	Vector teamHeadersV = new Vector(1, 1);
	// table model
	scErrorScanTeamModel teamModel = null;
	// team table
	JTable teamTable = null;
	// team scroll
	JScrollPane teamScroll = null;
	// team panel
	JPanel teamPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
	JPanel tableselPanel = new JPanel(new GridLayout(1,2));
	
	String usertgrpsS = "1,3,5";
	InitConflictThread icThread = null;
	
	// JTextField
	
	JTextField critValueT = new JTextField("      ");
	String mycriticalValS = "";

	// core category table
	Vector coreCatsV = null;
	scErrorScanTGrpModel cgModel = null;
	JTable coreCatTable = null;
	JScrollPane groupScroll = null;
	JPanel tgrpPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
	VOV2MDObjectArray objArray = new VOV2MDObjectArray();
	boolean wasSetupScrnActiveBool = false;
	JComboBox stugdFromCB = null;
	JComboBox stugdToCB = null;
	String userstugdFromS = "-1";
	String userstugdToS = "12";
	String userasofdateS = "";
	JCheckBox activeCB = new JCheckBox("Active Only", true);
	JTextField asofsetupT = new JTextField();
	
	// --- top course table ---
	
	// table data
	Object [] topCorHeadArray;
	Vector corData = new Vector(1, 1);
	Vector topCorHead = new Vector(1, 1);
	Vector topCorData = new Vector(1, 1);
	
	// --- initial common variables ---
	
	// setup box
	private scSetupBox setupDlg;
	private String district;
	private String school;
	private String year;
	private String Permit;
	private secadd thisAdd;
	private boolean hasKP;
	private boolean processAlt;
	private boolean cancelFromSetup = true;
	private boolean isProcessing = false;
	private int critVal = 0;
	// --- end of initial common variables ---
	
	// --- constraints for main button pane ---
	
	// button panel north
	private JPanel buttonPanel = new JPanel(new GridLayout(1, 6));
		
	private scUtility.scButton setupButton = new scUtility.scButton("SETUP","Click to access setup.", scUtility.panelbg);
	private scUtility.scButton quitButton = new scUtility.scButton("QUIT","Click to exit program.", scUtility.panelbg);
	private scUtility.scButton processButton = new scUtility.scButton("PROCESS","Click to begin calculation.", scUtility.panelbg);

	// file
	private scUtility.scButton loadButton = new scUtility.scButton("OPEN", "Click to load a stored matrix", scUtility.panelbg);
	private scUtility.scButton saveButton = new scUtility.scButton("SAVE", "Click to save the current matrix.", scUtility.panelbg);
		
	// help
	private scUtility.scButton helpButton = new scUtility.scButton("HELP", "Click to access help.", scUtility.panelbg);
	private scUtility.scButton termsButton = new scUtility.scButton("TERMS", "Click to access product terms.", scUtility.panelbg);
	private scUtility.scButton printButton = new scUtility.scButton("PRINT", "Click to print a report.", scUtility.panelbg);

	
	// menu bar
	private JMenuBar menuBar = new JMenuBar();
	// menu items
	private JMenu fileMenu = new JMenu("File");
	private JMenu helpMenu = new JMenu("Help");
	// menu items
	private JMenuItem openMenu = new JMenuItem("Open");
	private JMenuItem saveMenu = new JMenuItem("Save");
	private JMenuItem quitMenu = new JMenuItem("Quit");
	private JMenuItem helpTopMenu = new JMenuItem("Help Topics");
	private JMenuItem termsMenu = new JMenuItem("Terms");
	private JMenuItem aboutMenu = new JMenuItem("About");

	// --- end of constraints for main button pane ---
	
	
	// --- constraints for tabbed pane of information ---
	
	// tabbed pane
	private JTabbedPane reportTabbedPane = new JTabbedPane();
	
	// conflict matrix, totals pane
	private JPanel conflictMatrixPanel = new JPanel();

	// --- course table ---
	
	// course table
	private JTable courseTable = new JTable();
	// scroll pane
	private JScrollPane courseScroll = new JScrollPane(courseTable, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
	
	// --- top course table ---
	
	// top courses table
	private JTable topCorTable = null;
	// scroll pane
	private JScrollPane topCorScroll = new JScrollPane(topCorTable, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
	private JScrollBar scrollBar = topCorScroll.getVerticalScrollBar();	
	private JScrollBar scrollBar2 = courseScroll.getVerticalScrollBar();	
	
	// --- end of top course table ---
	
	// --- end of constraints for tabbed pane of information ---
	
	// --- column widths, colors and tool tips ---
	// top courses
	private int topCorWidths[] = new int[5];
	// course
	private int courseWidths[] = { 150, 50 };

	private Color topCorColors[] = new Color[5];
	private Color courseColors[] = { Color.white, scUtility.ltBlue };

	private String topCorToolTips[] = new String[3];
	private String courseToolTips[] = { "Course name", "State Course Code" };
	
	private PreparedStatement getIntersectPS = null;
	
	// requested courses
	private Vector otherCoursesRequested = new Vector();
	
	private Master master;
	
	// schedTypes
	private String schedTypes[];
	
	private MouseEvent topCorMouseEvent;
	
	public static int MAX_COURSES = 1500;

	// --------------- end of common variables --------------

	void showDate(JTextField datetxt, Container inpane)
    {
        String curDateStr = datetxt.getText();
        try
        {
            // Six digits are read as MMDDYY and eight as MMDDYYYY; any other length is passed on
            // unchanged. For example, "091714" becomes "09/17/14".
            if (curDateStr.length() == 6)
            {
                String month = curDateStr.substring(0, 2);
                String day = curDateStr.substring(2, 4);
                String year = curDateStr.substring(4, 6);
                curDateStr = month + "/" + day + "/" + year;
            }

            if (curDateStr.length() == 8)
            {
                String month = curDateStr.substring(0, 2);
                String day = curDateStr.substring(2, 4);
                String year = curDateStr.substring(4, 8);
                curDateStr = month + "/" + day + "/" + year;
            }
            // curDateStr comes from getText(), so it is trimmed here before parsing.
            if (curDateStr != null)
            {
                curDateStr = curDateStr.trim();
            }

            GetADate newDate = new GetADate(curDateStr);
            String newDateStr = newDate.UsersInputDate;
            // A date that GetADate cannot produce becomes an empty string, which is then formatted
            // and written back into the field.
            if (newDateStr == null)
            {
                newDateStr = "";
            }
            FormatDate fd = new FormatDate(newDateStr);
            String formDateStr = fd.returnFormattedDate;
            String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);
            datetxt.setText(finDateStr);
        }
        catch (Exception showgetasofdateerr)
        {
            System.out.println("exception showgetasofdateerr is:  " + showgetasofdateerr.toString());
            // A parsing failure is always logged, and a dialog is shown only when a parent
            // container is given.
            if (inpane != null)
            {
                try
                {
                    showDialog sd = new showDialog(inpane, "Unable to show the date dialog", true);
                    sd = null;
                }
                catch (Exception showasofdateerrdia)
                {
                }
            }
        }
    }

	// table model
	class scErrorScanTGrpModel extends AbstractTableModel
	{
		/**
		 * The list data is copied into a fixed two-dimensional array with one column per header,
		 * so the header count sets the column count.
		 */
		public scErrorScanTGrpModel(Vector listVector, Vector head)
		{
			// fixVector is static
			data = objArray.fixVector(listVector, listVector.size(), head.size());
			headers = head;
	    }
		public int getRowCount()
		{
			int rowlength = 0;
			try
			{
				rowlength = data.length;
			}
			catch (Exception npe)
			{
				System.out.println("Ran into an exception in getRowCount() in table model 'scErrorScanTGrpModel'");
			}
			return rowlength;
		}
		public int getColumnCount()
		{
			return headers.size();
		}
		public Object getValueAt(int row, int col)
		{
			// Index checks use <=, so an index equal to the size still reaches the array access.
			if (row <= getRowCount() && col <= getColumnCount())
			{
			   	Object value = data[row][col];
			  	return value;
			}
			else
			{
				return "";
			}
		}
		public String getColumnName(int col)
		{
			String s = (String)headers.get(col);
			if (MiscFunctions.isEmptyOrNull(s))
			{
				s = "";
			}
			return s;
		}
		/**
		 * The column class comes from row 0, so this needs at least one row whose cell in that
		 * column is not null.
		 */
		public Class getColumnClass(int c) {return getValueAt(0, c).getClass();}
		public boolean isCellEditable(int row, int col) {return false;}
		public void setValueAt(Object value, int row, int col)
		{
			if (row <= getRowCount() && col <= getColumnCount())
			{
				data[row][col] = value;
				fireTableCellUpdated(row, col);
			}
		}
		private Object data[][] = null;
		private Vector headers = null;
	}
	
	
	// table model
	class scErrorScanTeamModel extends AbstractTableModel
	{
		/**
		 * This has the same layout as the category model: the data is fixed into a rows-by-headers
		 * array when the model is built.
		 */
		public scErrorScanTeamModel(Vector listVector, Vector head)
		{
			// fixVector is static
			data = objArray.fixVector(listVector, listVector.size(), head.size());
			headers = head;
	    }
		public int getRowCount()
		{
			int rowlength = 0;
			try
			{
				rowlength = data.length;
			}
			catch (Exception npe)
			{
				System.out.println("Ran into an exception in getRowCount() in table model 'scErrorScanTeamModel'");
			}
			return rowlength;
		}
		public int getColumnCount()
		{
			return headers.size();
		}
		public Object getValueAt(int row, int col)
		{
			if (row <= getRowCount() && col <= getColumnCount())
			{
			   	Object value = data[row][col];
			  	return value;
			}
			else
			{
				return "";
			}
		}
		public String getColumnName(int col)
		{
			String s = (String)headers.get(col);
			if (MiscFunctions.isEmptyOrNull(s))
			{
				s = "";
			}
			return s;
		}
		public Class getColumnClass(int c) {return getValueAt(0, c).getClass();}
		public boolean isCellEditable(int row, int col) {return false;}
		public void setValueAt(Object value, int row, int col)
		{
			if (row <= getRowCount() && col <= getColumnCount())
			{
				data[row][col] = value;
				fireTableCellUpdated(row, col);
			}
		}
		private Object data[][] = null;
		private Vector headers = null;
	}


	// clean up
	void closeall()
	{
		try
		{
			debugBool = false;
			courseSidnosV = null;
			icThread = null;
			usertgrpsS = null;
			teamAllConstS = null;
			teamnamesV = null;
			teamHeadersV = null;
			teamModel = null;
			teamTable = null;
			teamScroll = null;
			teamPanel = null;
			tableselPanel = null;
			critValueT = null;
			mycriticalValS = null;
			activeCB = null;
			asofsetupT = null;
			setupDlg = null;
			district = null;
			school = null;
			year = null;
			Permit = null;
			thisAdd = null;
			hasKP = false;
			processAlt = false;
			cancelFromSetup = true;
			critVal = 0;
			buttonPanel = null;
			setupButton = null;
			quitButton = null;
			processButton = null;
			loadButton = null;
			saveButton = null;
			helpButton = null;
			termsButton = null;
			printButton = null;
			menuBar = null;
			fileMenu = null;
			helpMenu = null;
			openMenu = null;
			saveMenu = null;
			quitMenu = null;
			helpTopMenu = null;
			termsMenu = null;
			aboutMenu = null;
			topCorHeadArray = null;
			corData = null;
			topCorHead = null;
			topCorData = null;
			reportTabbedPane = null;
			conflictMatrixPanel = null;
			courseTable = null;
			courseScroll = null;
			topCorTable = null;
			topCorScroll = null;
			scrollBar = null;
			scrollBar2 = null;
			topCorWidths = null;
			courseWidths = null;
			topCorColors = null;
			courseColors = null;
			topCorToolTips = null;
			courseToolTips = null;
			getIntersectPS = null;
			otherCoursesRequested = null;
			master = null;
			schedTypes = null;
			topCorMouseEvent = null;
			errorPath = null;
			// MAX_COURSES is static, so it is set back to its default for every instance instead
			// of being nulled.
			MAX_COURSES = 1500;
			coreCatsV = null;
			cgModel = null;
			coreCatTable = null;
			groupScroll = null;
			tgrpPanel = null;
			objArray = null;
			wasSetupScrnActiveBool = false;
			stugdFromCB = null;
			stugdToCB = null;
			userstugdFromS = null;
			userstugdToS = null;
			userasofdateS = null;
			isProcessing = false;
 		} 
		catch (Exception closeallerr)
		{
			System.out.println("in method 'closeall', exception 'closeallerr' is:  " + closeallerr.toString());
		}
	}
	
	
	// initialize instances of MiscPreferences
	void initMiscPreferences(String inlognameS, String indistS, String inschS, Master inmaster)
	{
		try
		{
			// The preferences object is built only once; later calls change nothing even when the
			// arguments are different.
			if (mp == null)
			{
				if (inlognameS == null)
				{
					inlognameS = "";
				}
				inlognameS = inlognameS.trim();
				if (indistS == null)
				{
					indistS = "";
				}
				indistS = indistS.trim();
				if (inschS == null)
				{
					inschS = "";
				}
				inschS = inschS.trim();

				// An empty login name is replaced by a label chosen from the school code, with
				// "700" mapped to central office.
				if (inlognameS.equals(""))
				{
					if (inschS.equals("700"))
					{
						// central office 
						inlognameS = "CENTRAL OFFICE";
					}
					else
					{
						// not central office = local school
						inlognameS = "LOCAL SCHOOL LOGIN";
					}
				}
				
				// The login name is cut to 25 characters before it is passed to miscPreferences.
				if (inlognameS.length() > 25)
				{
					try
					{
						inlognameS = inlognameS.substring(0, 25);
					}
					catch (Exception trunclog)
					{
					}
				}
				
				mp = new miscPreferences(indistS, inschS, inlognameS, Master.getConnection());
				mp.checkTable();
			}
		}
		catch (Exception initmp)
		{
			initmp.printStackTrace();
		}
	}


	
	void printGrid()
	{
		try
		{
			new Vector(1, 1);
			new Vector(1, 1);
			Vector printVectorV = new Vector(1, 1);
			Vector rptheadersV = new Vector(1, 1);
			Vector defaultV = new Vector(1, 1);

			rptheadersV.addElement("coursename");
			rptheadersV.addElement("coursecode");
			rptheadersV.addElement("cnt");
			rptheadersV.addElement("coursename1");
			rptheadersV.addElement("coursecode1");
			rptheadersV.addElement("cnt1");
			rptheadersV.addElement("coursename2");
			rptheadersV.addElement("coursecode2");
			rptheadersV.addElement("cnt2");
			rptheadersV.addElement("coursename3");
			rptheadersV.addElement("coursecode3");
			rptheadersV.addElement("cnt3");

			for (int rI=0; rI<rptheadersV.size(); rI++)
			{
				defaultV.addElement("");
			}


			HashMap cHM = new HashMap();

			// The map is keyed by trimmed course code, so when two rows share a code the later
			// row's name wins.
			for (int rI=0; rI<courseTable.getModel().getRowCount(); rI++)
			{
				String cnameS = courseTable.getModel().getValueAt(rI, 0).toString();
				String codeS = courseTable.getModel().getValueAt(rI, 1).toString();

				if (cnameS == null)
				{
					cnameS = "";
				}
				cnameS = cnameS.trim();
				if (codeS == null)
				{
					codeS = "";
				}
				codeS = codeS.trim();
				cHM.put(codeS, cnameS);
			}

			int maxcolcntI = 3;
			int coursecntI = 0;
			Vector colsV = new Vector(1, 1);

			// Each topCorTable row becomes one or more report rows: the course's own name, code
			// and count fill slots 0-2, and up to three other courses with a non-blank count fill
			// slots 3-11.
			for (int rI=0; rI<topCorTable.getModel().getRowCount(); rI++)
			{
				coursecntI = 0;
				colsV = (Vector) defaultV.clone();
				
				// The course name and code come from courseTable at the same row index rI as
				// topCorTable, so both tables are assumed to list the same courses in the same row
				// order and courseTable must have at least as many rows.
				String mcourseS = courseTable.getModel().getValueAt(rI, 0).toString();
				String mcodeS = courseTable.getModel().getValueAt(rI, 1).toString();
				// The diagonal cell (rI, rI) holds the count for the course itself; the
				// off-diagonal cells in the same row hold its counts against each other course.
				String mcntS = topCorTable.getModel().getValueAt(rI, rI).toString();

				if (mcourseS == null)
				{
					mcourseS = "";
				}
				mcourseS = mcourseS.trim();
				if (mcodeS == null)
				{
					mcodeS = "";
				}
				mcodeS = mcodeS.trim();
				if (mcntS == null)
				{
					mcntS = "";
				}
				mcntS = mcntS.trim();

				colsV.setElementAt(mcourseS, 0);	// coursename
				colsV.setElementAt(mcodeS, 1);	// coursecode
				colsV.setElementAt(mcntS, 2);	// cnt

				for (int hI=0; hI<topCorTable.getColumnCount(); hI++)
				{
					// The diagonal column is skipped because it is already printed as the course's
					// own count in slots 0-2.
					if (hI != rI)
					{
						// After three other courses have been placed, a fresh row is started with
						// slots 0-2 blank, so continuation rows show only the extra courses. For
						// example, seven matching courses give three report rows holding 3, 3 and
						// 1 of them.
						if (coursecntI >= 3)
						{
							colsV = (Vector) defaultV.clone();
							colsV.setElementAt("", 0);
							colsV.setElementAt("", 1);
							colsV.setElementAt("", 2);
							coursecntI = 0;
						}

						String codeS = topCorTable.getModel().getColumnName(hI);
						String cntS = topCorTable.getModel().getValueAt(rI, hI).toString();

						if (codeS == null)
						{
							codeS = "";
						}
						codeS = codeS.trim();
						if (cntS == null)
						{
							cntS = "";
						}
						cntS = cntS.trim();

						// A blank count means no pairing worth listing, so that column is left out
						// and does not use up a slot.
						if (!cntS.equals(""))
						{
							String coursenameS = "";
							// The other course's name is looked up by its code, which is taken
							// from the column header, in the code-to-name map built from
							// courseTable; an unknown code prints with an empty name.
							if (cHM.containsKey(codeS))
							{
								coursenameS = cHM.get(codeS).toString();
							}
							if (coursenameS == null)
							{
								coursenameS = "";
							}
							coursenameS = coursenameS.trim();


							if (coursecntI == 0)
							{
								colsV.setElementAt(coursenameS, 3);
								colsV.setElementAt(codeS, 4);
								colsV.setElementAt(cntS, 5);
							}
							else if (coursecntI == 1)
							{
								colsV.setElementAt(coursenameS, 6);
								colsV.setElementAt(codeS, 7);
								colsV.setElementAt(cntS, 8);
							}
							else if (coursecntI == 2)
							{
								colsV.setElementAt(coursenameS, 9);
								colsV.setElementAt(codeS, 10);
								colsV.setElementAt(cntS, 11);
							}


							coursecntI++;
						}

						// A row is flushed when three slots are filled or the last column is
						// reached. Setting colsV to null afterwards stops the checks after the
						// loop from adding the same row a second time.
						if (coursecntI >= 3 || hI == topCorTable.getColumnCount() - 1)
						{
							if (coursecntI > 0)
							{
								printVectorV.addElement((Vector) colsV.clone());
							}
							else
							{
								// On the last column with no other courses placed, the row is
								// still kept when slot 0 holds a course name, so a course without
								// pairings still appears once.
								if (coursecntI < 1 && hI == topCorTable.getColumnCount() - 1 && colsV.elementAt(0).toString() != null && colsV.elementAt(0).toString().trim().length() > 0)
								{
									printVectorV.addElement((Vector) colsV.clone());									
								}
							}
							colsV = null;
						}
					}
				}
				// This catches a row left open when the loop ended without a flush, for example
				// when the last column is the skipped diagonal.
				if (colsV != null && colsV.size() > 0)
				{
					printVectorV.addElement((Vector) colsV.clone());
					colsV = null;
				}

				
			}
			
			if (colsV != null && colsV.size() > 0)
			{
				printVectorV.addElement((Vector) colsV.clone());
				colsV = null;
			}					

			if (printVectorV != null && printVectorV.size() > 0)
			{
								
				// A trailing row with a null first cell is added after the data rows only when
				// there is data; the report template receives it together with the real rows.
				colsV = (Vector) defaultV.clone();
				colsV.setElementAt(null, 0);
				printVectorV.addElement((Vector) colsV.clone());
				colsV = null;


				HashMap jasperHM = new HashMap();
				jasperHM.put("REPORT_CONNECTION", PAMSFrame.getConnection());

				// look up the school name for the report header
				String schoolNameS = "";
				
				try
				{
					// The school name is only used for the header, so a failed lookup is printed
					// and the report continues with an empty name.
					Master master = this.master;
					PCLGetSchoolName gsn = new PCLGetSchoolName(master.getConnection());
					schoolNameS = gsn.GetSchoolName(year, school, district);
					gsn = null;
				}
				catch (Exception getschname)
				{
					getschname.printStackTrace();
				}

				if (schoolNameS == null)
				{
					schoolNameS = "";
				}
				schoolNameS = schoolNameS.trim();
				String coursetypeS = "All Courses";
				// The caption reads "All Courses" unless a filter button is selected, and reads
				// "Sing, Doub" when both are selected.
				if (singleRB.isSelected() || doubleRB.isSelected())
				{
					coursetypeS = "";
					if (singleRB.isSelected())
					{
						coursetypeS = "Singletons";
					}

					if (doubleRB.isSelected())
					{
						if (coursetypeS.equals(""))
						{
							coursetypeS = "Doubletons";
						}
						else
						{
							coursetypeS = "Sing, Doub";
						}
					}

					
				}

				// The file virtualizer lets JasperReports page the filled report out to disk,
				// which keeps memory bounded for large matrices.
				JRFileVirtualizer virtualizer = new JRFileVirtualizer(2);
				jasperHM.put("REPORT_VIRTUALIZER", virtualizer);
				jasperHM.put("SUBREPORT_DIR", "jasper/");

				jasperHM.put("sessionyear", year);
				jasperHM.put("schoolinfo", school + " " + schoolNameS);
				jasperHM.put("coursetype", coursetypeS);


				JTable requestTable = new JTable(printVectorV, rptheadersV);
				ResourceManager rm = new ResourceManager();
				// The compiled report is loaded from the classpath, so it must be packaged under
				// /jasper/; the data source field names are the twelve header strings above.
				JasperPrint print = JasperFillManager.fillReport(rm.getClass().getResourceAsStream("/jasper/scRequestMatrix.jasper"), jasperHM, new JRTableModelDataSource(requestTable.getModel()));
				JasperViewer.viewReport(print, false);
			}
			else
			{
				showDialog md = new showDialog(this.getContentPane(), "No records were found to print", true);
				md = null;
			}
			colsV = null;
		}
		catch (Exception printrpt)
		{
			printrpt.printStackTrace();
			showDialog md = new showDialog(this.getContentPane(), "Problem previewing/printing the schedules.\n\nERROR:\n\n" + printrpt.getMessage(), true);
			md = null;
		}
	}

		
	// current version of this program
	String getVersion()
	{
		String cvers = "v09.17.14.1 AC";
		return cvers;
	}

}
