/*
 * Builds a Swing window that counts discipline referrals per incident code for a chosen district,
 * school, grade and date range, and lets the user drill into, chart and print those counts. The
 * setup dialog copies its selections into shared filter fields and saves them as preferences.
 * codeList then runs the main query, specialList folds the rows into the summary table, and
 * createBar opens a chart built from that table. Selecting a count cell runs a narrower query and
 * opens a modal detail dialog filled by detailList or detailList2. The filter fields, graphType
 * and the current myTable are read by every later step, so setup's Ok handler must run before any
 * query, chart or print action gives meaningful output.
 */
package pams.disc;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.SetupValue;
import PamsCoreLib.misc.miscPreferences;

import com.belbetec.PamsDataTypes.Types.PamsData;

import java.awt.BorderLayout;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.sql.ResultSet;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.BevelBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.data.category.DefaultCategoryDataset;
import org.jfree.data.general.DefaultPieDataset;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.ExcelAdapter;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.PAMSButton;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.manualReader;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintJasperReport;
import pams.misc.miscSpedStats;
import pams.misc.miscTableHide;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.stumaster.stPrintDetailB;

/**
 * Main report frame. It holds one summary table (myTable) that is rebuilt after every setup, one
 * detail panel reused by both drill-down dialogs, and at most one live chart dialog (setupDial2
 * for bars, setupDial3 for pies).
 */
public class diSISIncident extends JFrame
{
	/**
	 * Every query in this window goes through this link, which is built from the shared Master
	 * connection in the constructor.
	 */
	private PCLDataLink dlink = null;
    /**
     * Stays NOLOGIN unless secadd supplies a login that is not blank and not the text null. It is
     * passed to miscPreferences, so saved setup values are kept under this name.
     */
    private String username = "NOLOGIN";
    private miscPreferences mp = null;
    /**
     * School year choice built in setup. Its selected item becomes schoolYear when Ok is pressed.
     */
    private Choice year;
	private Color blueColor = new Color(204, 255, 255);
	private Color greenColor = new Color (204,255,204);
	private Color panelbg = new Color(102, 153, 153);
	private Color pinkColor = new Color(254, 82, 212);
	private Color yellowColor = new Color(250, 251, 206);

	/**
	 * Progress dialog and its parts are created fresh by showProcessingMsg. They are valid only
	 * after that call, which every list loop makes before touching them.
	 */
	private JDialog processDialog;
	private JLabel processLabel;
	private JList discL;
	private JPanel processPanel;
	private JPanel processPanel2;
	private JProgressBar pbar = new JProgressBar();
	/**
	 * Created eagerly so that setup's Ok handler can dispose it without a null check, even before
	 * any detail dialog has been shown.
	 */
	private JDialog setupDial1 = new JDialog();

	private JPanel myButtonPanel = new JPanel();
	private JPanel myDetailPanel = new JPanel();
	private JPanel myProgNamePanel = new JPanel();
	private JPanel myTablePanel = new JPanel();
	private JScrollPane myDetScroll = new JScrollPane();
	private JScrollPane myTblScroll = new JScrollPane();
	/**
	 * Detail table, replaced by a new JTable every time createDetailTable or createDetailTable2
	 * runs.
	 */
	private JTable myDetail = new JTable();
	/**
	 * Summary table, replaced by a new JTable in createEditableTable. Listeners and column
	 * settings therefore have to be attached again after each rebuild.
	 */
	private JTable myTable = new JTable();
	private JTextField dateToC;
	private JTextField eight;

	private Master master;
	private PAMSButton helpB, printB, quitB, setupB, termsB;
	/**
	 * Filter bounds set by setup's Ok handler or restored from preferences. The queries compare
	 * them as strings, so each value is used exactly as the choice lists show it.
	 */
	private String DistFROM = "";
	private String DistTO = "";
	private String Permit = "";
	private String scFROM = "";
	private String scTO = "";
	private String schoolDistrictS = "";
	private String schoolNumberS = "";
	/**
	 * Overwritten from the year choice when Ok is pressed, so this initial value only matters if a
	 * query runs before setup completes.
	 */
	private String schoolYear = "0203";
	/**
	 * Chart title built by createBar or createPie. It is reused as the title line of every printed
	 * report.
	 */
	private String title = "";

	private TableModel model;
	private TableSorter tableSorter;
	private Object[] disc;
	/**
	 * Rebuilt by each chart build alongside printV and titleV, one single-element row per charted
	 * code.
	 */
	private Vector codeV = new Vector(1,1), districtVectorV, siteVectorV;
	/**
	 * myTblHeadersV holds the six summary headers added in jbInit. createEditableTable renames
	 * some of them in place, so it must keep at least four elements.
	 */
	private Vector myDetHeadersV, myTblHeadersV = new Vector(1,1), printV = new Vector(1,1), titleV = new Vector(1,1);
	/**
	 * jspedB mirrors the JSPED check box and spedB the SPED radio button. Together they pick which
	 * SPED filter the list loops apply.
	 */
	private boolean jspedB = false;
	private boolean jspedCode;
	private boolean spedB = false;

	/**
	 * True after createPie and false after createBar. The print handler reads it to choose the
	 * chart report type and its header count.
	 */
	private boolean typeFlag = false;
	/**
	 * Chart dialog bounds. Resize toggles them between the small set here and a large set, and
	 * setup resets them to the small set.
	 */
	private int graphH = 350;
	private int graphL = 440;
	/**
	 * Selects the charted column: 1 is # Ref, 2 is # Stu, 3 is Avg and 4 is % Stu.
	 */
	private int graphType = 1;
	private int graphX = 410;
	private int graphY = 70;
	/**
	 * Last non-empty selection in myTable. It is reused when a selection event arrives with an
	 * empty selection.
	 */
	private int pColu = 0;
	private int pRow = 0;
	/**
	 * Cell whose detail dialog was opened last. detailTab and detailTab2 compare against it to
	 * skip reopening the same cell.
	 */
	private int pastColu = 0;
	private int pastRow = 0;
	private int screenHeight;
	private int screenWidth;

	/**
	 * Created in setup's Ok handler only when both SPED and JSPED are chosen. That is the only
	 * combination in which the list loops call it.
	 */
	private miscSpedStats myJsped;
	private miscTableHide myDetModel;
	private miscTableHide myTblModel;
	private showDialog myDialog;

	private ChartPanel chartP;
	
	/**
	 * Set from Master's pk flag. When true, the secadd permission is enforced and non-700 users
	 * are limited to their own district and school.
	 */
	private boolean hasKP = false;
	private manualReader manualLoader = new manualReader();

    /**
     * setupDial2 and setupDial3 stay null until the first bar or pie chart is built. For that
     * reason every dispose call on them is wrapped in a try.
     */
    private JDialog setupDial, setupDial2, setupDial3;
	/**
	 * dateFROM and dateTO hold MM/dd/yyyy text. setup defaults them to the school calendar start
	 * and today, and showDate overwrites them when a date field is clicked.
	 */
	private String dateFROM, dateTO, dateOut;
	private String gradeFROM, gradeTO;

	/**
	 * Reads permission and site from secadd. With the pk flag set, a pass type of NA shows a
	 * denial window and returns before any UI is built. Otherwise it builds the preferences store
	 * and calls jbInit, which shows the window and the setup dialog.
	 */
	public diSISIncident(Master parent)
	{
		master = parent;

    	dlink = new PCLDataLink(Master.getConnection());
    	// Only an exact Y (ignoring case) turns on the permission check; any other value grants
    	// read-write below.
    	if (parent.pk.equalsIgnoreCase("Y"))
    	{
        	hasKP = true;
    	}
		// secadd supplies the pass type, the login and the user's own district and school, all of
		// which later steps read.
		secadd thisAdd = new secadd(parent, "Discipline", "Discipline SIS Incident Report");

        Permit = thisAdd.passType;
		schoolNumberS = thisAdd.schoolNumberS;
		schoolDistrictS = thisAdd.schoolDistrictS;
        // A login stored as the literal text null is treated the same as a missing one.
        if (thisAdd.login != null && !thisAdd.login.equals("null") && !thisAdd.login.trim().equals("") )
        {
          username = thisAdd.login;
        }
      if (hasKP)
      {
        // The denial window is the only thing shown; returning here leaves mp null and never calls
        // jbInit.
        if (Permit.equals("NA"))
        {
            JDialog messWindow = new JDialog();
	        Container tempCon = messWindow.getContentPane();
    	    tempCon.setLayout(new GridLayout(1, 1));
	        tempCon.setBackground(panelbg);
    	    PAMSLabel WarningMessage = new PAMSLabel
                         ("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.",
                         "", true, false);
	        tempCon.add(WarningMessage);
    	    messWindow.addWindowListener(new DiSISIncidentMessWindowListener(this));
                messWindow.setBounds(150, 250, 500, 50);
                messWindow.show();
          return;
        }
      }
      else
          Permit = "RW";


        try
        {
        	// Preferences are scoped to district, school and user, so each user reopens with their
        	// last filters.
        	mp = new miscPreferences(schoolDistrictS,schoolNumberS, username, Master.getConnection());
            jbInit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }


	/**
	 * Builds the five bottom buttons and wires their handlers. It reads screenWidth for the panel
	 * size, so jbInit must compute the screen size before calling it.
	 */
	private void setButtons()
	{
		printB = new PAMSButton("           Print           ", "Print the table");
		setupB = new PAMSButton("            Setup            ", "Change setup options");
		quitB = new PAMSButton("            Quit            ", "Quit this program");
		helpB = new PAMSButton("            Help            ", "Get help for this program");
		termsB = new PAMSButton("            Terms            ", "Display terms of use");
		myButtonPanel.add(printB);
		myButtonPanel.add(setupB);
		myButtonPanel.add(quitB);
		myButtonPanel.add(helpB);
		myButtonPanel.add(termsB);

		printB.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
	        // The dialog returns 0, 1 or 2 for the three options, or -1 if it is closed. A closed
	        // dialog matches no branch below, so nothing prints.
	        Object[] options = {"Table", "Chart", "Table & Chart"};
	        int response = JOptionPane.showOptionDialog(null,
  	            "Which Reports will you like to print?",
		        "Printing Options",
		    	JOptionPane.YES_NO_CANCEL_OPTION,
				JOptionPane.QUESTION_MESSAGE,
				null,
				options,
				options[2]);
				// Prepare vectors
                Vector printVector = new Vector(1,1);
                // Chart rows pair the description in column 1 with the value column chosen by
                // graphType. For example, graphType 2 takes # Stu from column 3.
                Vector chartVector = new Vector(1,1);
                // Covers every table row, including the trailing Total Student Body row from
                // specialList.
                for (int i =0; i < myTable.getRowCount(); i++)
                {
                	Vector rowV = new Vector();
                	Vector chartRowV = new Vector(1,1);
                	// Copies the cells by header count, so the printed table has exactly the six
                	// summary columns.
                	for (int j =0; j < myTblHeadersV.size(); j++)
                	{
                		rowV.addElement(myTable.getValueAt(i,j));
                	}
                	//Fill chart vector
                	if (graphType == 1)
                	{
                	  // A cell that does not parse still yields a row: the label already added
                	  // stays and a 0 is appended. The Total row, whose value cells are a single
                	  // space, ends up this way.
                	  try
                	  {
                  		chartRowV.addElement(myTable.getValueAt(i,1));
                  		chartRowV.addElement(Integer.valueOf((String)myTable.getValueAt(i,2)));
                 	  }
                	  catch(Exception ex)
                	  {
                  		chartRowV.addElement(Integer.valueOf("0"));
                	  }
                	}
                	// graphType 1 also reaches this chain, but matches none of its branches, so
                	// each row is filled only once.
                	if (graphType == 2)
                	{
                	  try
                	  {
                  		chartRowV.addElement(myTable.getValueAt(i,1));
                  		chartRowV.addElement(Integer.valueOf((String)myTable.getValueAt(i,3)));
                 	  }
                	  catch(Exception ex)
                	  {
                  		chartRowV.addElement(Integer.valueOf("0"));
                	  }
                	}
                	else if (graphType == 3)
                	{
                	  try
                	  {
                  		chartRowV.addElement(myTable.getValueAt(i,1));
                  		chartRowV.addElement(Double.valueOf((String)myTable.getValueAt(i,4)));
                 	   }
                	  catch(Exception ex)
                	  {
                  		// Avg and % Stu are formatted with two decimals, which is why types 3 and
                  		// 4 parse them as Double.
                  		chartRowV.addElement(Integer.valueOf("0"));
                	  }
                	}
                	else if (graphType == 4)
                	{
                	  try
                	  {
                  		chartRowV.addElement(myTable.getValueAt(i,1));
                  		chartRowV.addElement(Double.valueOf((String)myTable.getValueAt(i,5)));
                 	   }
                	  catch(Exception ex)
                	  {
                 	  }
                	}
                 	// Table rows are always kept, while chart rows are dropped only when nothing
                 	// at all was added.
                 	printVector.addElement(rowV);
                	System.out.println("ADDING : " + chartRowV + " GRAPH TYPE : " + graphType);
                	if (chartRowV.size() >= 1)   		chartVector.addElement(chartRowV);
                }
				// Table only: report type 2 with the description column widened to 200 and the
				// others given a 40 pixel minimum.
				if(response == 0)
				{
                    JTable printTable = new JTable(printVector, myTblHeadersV);
                    int colWidth = 40;
					System.out.println("title :" + title);
		             for(int i = 0; i<myTblHeadersV.size(); i++)
        		     {
            		   if(i == 1)
						printTable.getColumnModel().getColumn(i).
							setMinWidth(200);
            		   else
						printTable.getColumnModel().getColumn(i).
							setMinWidth(colWidth);
		             }
		             // Arguments carry the report name, chart title, site, grade range, date range
		             // and a footer with the program version. The remaining blanks and 10, 10 are
		             // passed through unchanged.
		             new miscPrintJasperReport
						(printTable, 2,"Frequency Report", title, getSite(),  "Grade " + gradeFROM + " to " + gradeTO, dateFROM + " thru " + dateTO,"", "diSISIncident " + Version(),
	                    "", "", "", 10, 10);
				}
				else if (response == 1)
				{
					// Create header vector
					Vector chartHeaders = new Vector();
					// Type 3 with two columns is used when the pie was shown last. Otherwise type
					// 4 is used with an extra Chart_Tag header.
					int type = 3;
					chartHeaders.add("Chart_Label");
		            chartHeaders.add("Chart_Value");
					if (!typeFlag)
					{
						type = 4;
						chartHeaders.add("Chart_Tag");
					}
		            // Format values
		            Vector newPrintV = (Vector)chartVector.clone();
                    // Decimal values are cut to whole numbers before printing, for example 2.75
                    // prints as 2. Vector.clone is shallow, so these row vectors are the same
                    // objects held in chartVector.
                    for (int i =0; i < newPrintV.size(); i++)
                	{
                		Vector rowV = (Vector)newPrintV.get(i);
                    	for (int j =0; j < rowV.size(); j++)
                		{
                			String value = rowV.get(j).toString();
                  	  		// Only text containing a dot is converted. A value that fails to parse
                  	  		// is logged and left as it was.
                  	  		if (value.contains("."))
                	  		{
                	  			try
                      	  		{
                      	  			Float flValue = Float.valueOf(value);
	                      			int intValue = flValue.intValue();
                      				rowV.set(j,""+intValue);
                      	  		}
                      	  		catch(Exception el)
                	  			{
                		  			System.out.println("Warning [" + value + "] - " + el.getMessage());
                      	  		}

                	  		}
                		 }
                	}
					// The chart-only report gets a blank grade line and the site one argument
					// later than in the other calls.
					JTable chartTable = new JTable(newPrintV, chartHeaders);
		            new miscPrintJasperReport
						(chartTable, type, "Frequency Report",title, "", getSite(), dateFROM + " thru " + dateTO, "", "diSISIncident " + Version(),"","","", 10,10);
				}
				else if (response == 2)
				{
                    // Table and chart: prints the same table report as option 0, then the chart
                    // report from the unconverted chartVector.
                    JTable printTable = new JTable(printVector, myTblHeadersV);
                    int colWidth = 40;
					System.out.println("title :" + title);
		             for(int i = 0; i<myTblHeadersV.size(); i++)
        		     {
            		   if(i == 1)
						printTable.getColumnModel().getColumn(i).
							setMinWidth(200);
            		   else
						printTable.getColumnModel().getColumn(i).
							setMinWidth(colWidth);
		             }
		             new miscPrintJasperReport
						(printTable, 2,"Frequency Report", title, getSite(),  "Grade " + gradeFROM + " to " + gradeTO, dateFROM + " thru " + dateTO,"", "diSISIncident " + Version(),
	                    "", "", "", 10, 10);
					// Create header vector
					Vector chartHeaders = new Vector();
					int type = 3;
					chartHeaders.add("Chart_Label");
		            chartHeaders.add("Chart_Value");
					if (!typeFlag)
					{
						type = 4;
						chartHeaders.add("Chart_Tag");
					}
					// Unlike the chart-only branch, decimal values are not truncated here.
					JTable chartTable = new JTable(chartVector, chartHeaders);
		            new miscPrintJasperReport
						(chartTable, type, "Frequency Report",title, getSite(), "Grade " + gradeFROM + " to " + gradeTO, dateFROM + " thru " + dateTO, "", "diSISIncident " + Version(),"","","", 10,10);
				}
			}
		});
		// Clears the table to blank rows, closes any open chart dialog and reopens the setup
		// dialog. A new query runs only when that dialog's Ok is pressed.
		setupB.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				createBlankTable(0);
				try
				{
					// Either chart dialog may still be null if no chart has been built yet, so
					// each dispose is guarded.
					setupDial2.dispose();
				}
				catch(Exception io){}
				try
				{
					setupDial3.dispose();
				}
				catch(Exception io){}
				try
				{
					setup();
				}
				catch(Exception ioe)
				{
					System.out.println("CreateBlankTable Error: " + ioe);
				}
			}
		});
		// Hides and releases only this frame; the rest of the application is left running.
		quitB.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				hide();dispose();
			}
		});
		helpB.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				try
				{
					// The wait cursor is reset only on success. If the help screen throws, the
					// cursor stays as the wait cursor.
					setCursor(new Cursor(Cursor.WAIT_CURSOR));
					new ApplicationHelpScreen("diSISIncident");
					setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
				}
				catch (Exception helpEx)
				{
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
				catch (Exception termsEx)
				{
				}
			}
		});
		myButtonPanel.setBackground(yellowColor);
		myButtonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
		// Uses the screen width computed in jbInit so the button strip spans the full frame.
		myButtonPanel.setPreferredSize(new Dimension(screenWidth, 50));
	}


	/**
	 * Styles the six summary columns by index. Each array has one entry per column, in the header
	 * order set in jbInit: Code, Incident Description, # Ref, # Stu, Avg and % Stu.
	 */
	private void setColumnSizes()
	{
	    System.out.println("Going into setColumnSizes...");
		try
		{
			TableColumn column = null;
			// Turns off auto-fit so the widths set below are the ones shown.
			myTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
            Color[] color = {blueColor, blueColor, greenColor, greenColor, yellowColor, yellowColor};
            String[] toolTip = {"Incident Code", "Incident Desciption", "Referral Count", "Student Count",
            	"Average Referrals by Student", "Percentage of Students"};
            int[] just = {SwingConstants.CENTER, SwingConstants.LEFT, SwingConstants.CENTER, SwingConstants.CENTER,
                SwingConstants.RIGHT, SwingConstants.RIGHT};
            int[] minArray = {10, 10, 10, 20, 25, 20};
            int[] maxArray = {100, 300, 200, 200, 200, 200};
            int[] preArray = {40, 190, 40,40, 40,40};
            // Fixed at six, so a table with fewer columns throws partway through the loop. The
            // catch only logs, leaving the remaining columns with default styling.
            for(int j = 0; j < 6; j++)
            {
                DefaultTableCellRenderer render = new DefaultTableCellRenderer();
                render.setBackground(color[j]);
                render.setToolTipText(toolTip[j]);
                render.setHorizontalAlignment(just[j]);
                column = myTable.getColumnModel().getColumn(j);
                column.setCellRenderer(render);
                column.setMinWidth(minArray[j]);
                column.setMaxWidth(maxArray[j]);
                column.setPreferredWidth(preArray[j]);
                column.setWidth(preArray[j]);
            }
		}
		catch (Exception e)
		{
			System.out.println("in setColumnSizes for myTable, Exception e is: " + e);
		}
	}

	/**
	 * Styles the student detail table. The colu passed by detailTab decides whether the fourth
	 * Refno column exists.
	 */
	private void setColumnSizes2(int colu)
	{
	    System.out.println("Going into setColumnSizes2...");
		try
		{
			TableColumn column = null;
			int LEN = 0;
			// A # Stu drill-down (colu 3) has no Refno column. Styling four columns there would
			// index past the model, so only three are styled.
			if(colu ==3)
				LEN =3;
			else
				LEN = 4;
			myDetail.getModel().getColumnCount();
			myDetail.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
            Color[] color = {blueColor, blueColor, greenColor, greenColor,};
            String[] toolTip = {"School Number", "Sidno Number", "Student Name", "RefNo"};
            int[] just = {SwingConstants.CENTER, SwingConstants.CENTER, SwingConstants.LEFT, SwingConstants.CENTER};
            int[] minArray = {10, 10, 10, 20};
            int[] maxArray = {100, 300, 200, 200};
            int[] preArray = {40, 60, 190, 40};
            for(int j = 0; j < LEN; j++)
            {
                DefaultTableCellRenderer render = new DefaultTableCellRenderer();
                render.setBackground(color[j]);
                render.setToolTipText(toolTip[j]);
                render.setHorizontalAlignment(just[j]);
                column = myDetail.getColumnModel().getColumn(j);
                column.setCellRenderer(render);
                column.setMinWidth(minArray[j]);
                column.setMaxWidth(maxArray[j]);
                column.setPreferredWidth(preArray[j]);
                column.setWidth(preArray[j]);
            }
		}
		catch (Exception e)
		{
			System.out.println("in setColumnSizes2 for myTable, Exception e is: " + e);
		}
	}

	/**
	 * Styles the four columns of the incident-by-group detail built by createDetailTable2.
	 */
	private void setColumnSizes3()
	{
    	System.out.println("Going into setColumnSizes3...");
		try
		{
			TableColumn column = null;
			myDetail.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
            Color[] color = {blueColor, blueColor, greenColor, greenColor,};
            String[] toolTip = {"Action", "White Student", "Black Students", "Other Students"};
            int[] just = {SwingConstants.LEFT, SwingConstants.CENTER, SwingConstants.CENTER, SwingConstants.CENTER};
            int[] minArray = {10, 10, 10, 20};
            int[] maxArray = {200, 300, 200, 200};
            int[] preArray = {200, 50, 50, 50};
            for(int j = 0; j < 4; j++)
            {
                DefaultTableCellRenderer render = new DefaultTableCellRenderer();
                render.setBackground(color[j]);
                render.setToolTipText(toolTip[j]);
                render.setHorizontalAlignment(just[j]);
                column = myDetail.getColumnModel().getColumn(j);
                column.setCellRenderer(render);
                column.setMinWidth(minArray[j]);
                column.setMaxWidth(maxArray[j]);
                column.setPreferredWidth(preArray[j]);
                column.setWidth(preArray[j]);
            }
		}
		catch (Exception e)
		{
			System.out.println("in setColumnSizes3 for myTable, Exception e is: " + e);
		}
	}

	/**
	 * Returns the start date of the current school year from the calendar table, as MM/dd/yyyy. If
	 * no row is found or the query fails, it falls back to today's date.
	 */
	private String getFDate()
	{
        GetCurrYear curryear = new GetCurrYear();
        String now = curryear.getDate();
		Date firstD = new Date();
		// Matches calendar rows for the user's district and for the user's school, school 700, a
		// null school or an empty school. The rows are ordered by clschool.
		String query = "Select clstart from calendar where cltype like '10' and clyear like '" + now + "' and " +
						"cldistrict = '" + schoolDistrictS + "' and (" +
						"(clschool = '" + schoolNumberS + "') OR " +
						"(clschool = '700') OR " +
						"(clschool IS NULL) OR " +
						"(clschool = '')) order by clschool";
		try
		{
			ResultSet calrs = dlink.executeQuery(query, false);
			// Only the first row after ordering is used; any other matches are ignored.
			if ( calrs.first() )
			{
    			firstD = calrs.getDate("clstart");
    		}
		}
		catch( Exception e )
		{
			String message = "Could not open table 'calendar' to get school calendar.\n" +
							"Quit application and notify database administrator.";
			System.out.println( message );
			JOptionPane.showMessageDialog(this,message,"Error",JOptionPane.ERROR_MESSAGE);
		}
		// Formats whichever date was kept: the calendar start, or the new Date() set above.
		SimpleDateFormat dateform = new SimpleDateFormat("MM/dd/yyyy");
		return dateform.format(firstD);
	}

	/**
	 * Today's date as MM/dd/yyyy. It is used for the default end date and the title bar.
	 */
	private String getLDate()
	{
		SimpleDateFormat dateform = new SimpleDateFormat("MM/dd/yyyy");
		GregorianCalendar realDate = new GregorianCalendar();
		return dateform.format(realDate.getTime());
	}

	/**
	 * Returns a display name for the selected school range. A single school is looked up in
	 * sponsor; a range returns both ends joined by a dash.
	 */
	private String getSite()
	{
		ResultSet tmpRS = null;
		String siteName;
		// Only a single-school selection, with equal from and to values, gets a name lookup.
		if(scFROM.equals(scTO))
		{
			String query = "Select spname from sponsor where spschool = '"+ scFROM + "' and spdistrict = '"+DistFROM+"'";
			try
			{
				tmpRS = dlink.executeQuery(query, false);
			}
			catch(Exception io)
			{
				System.out.println(query);
				System.out.println("Error at : " +  io);
			}
			try
			{
				// If the query failed, tmpRS is still null, and the exception caught here makes
				// the school number the name. An empty result gives the same fallback.
				if (tmpRS.first()) siteName = makeString(tmpRS.getString("spname"));
				else siteName = scFROM;
			}
			catch(Exception ei)
			{
				siteName = scFROM;
			}
		}
		else
		{
			// A range such as 101 to 205 yields 101 - 205 with no lookup.
			siteName = scFROM+ " - "+scTO;
		}
		return siteName;
	}

	/**
	 * Runs a query and returns its result set already positioned on the first row. It returns null
	 * when there are no rows or the query throws, so every caller must check for null.
	 */
	private ResultSet getStus(String query)
	{
		ResultSet myRS = null;
		try
		{
					String newQuery=query;
					try
					{
						System.out.println("[ diSISIncident.getStus.Query ] "+newQuery);
						myRS=dlink.executeQuery(newQuery,false);
						// first() both tests for rows and leaves the cursor on row one. Callers
						// rely on that position or call first() again.
						if(myRS.first())
							{}
						else
							myRS = null;
					}
					catch(Exception rsEx)
					{
						System.out.println("Error 9: in 'getStusRS', rsEx is: "+rsEx);
						myRS = null;
					}
		}
		catch(Exception RSEx)
		{
			System.out.println("in 'getStus', exception RSEx is:  "+RSEx);
            myDialog = new showDialog(setupDial.getContentPane(),
	          "Unable to complete query. \n 27Error: "+RSEx, true);
		}
		return myRS;
	}

	/**
	 * Loads a combo box from manualReader by code and makes sure exactly one blank entry sits at
	 * the top and is selected.
	 */
	private JComboBox ComboLoader(String code)
	{
		JComboBox tempBox = new JComboBox();                    //house temp combo boxes
		manualReader boxLoader = new manualReader();
		tempBox = boxLoader.getBox(code);
		// Removing the blank before inserting it keeps a list that already had one from showing
		// two.
		tempBox.removeItem("");
		tempBox.insertItemAt("",0);
		tempBox.setSelectedItem("");
		return tempBox;
	}
	/**
	 * Fills districtVectorV with every district that master's SA object allows. On failure the
	 * vector is left partly filled.
	 */
	private void District()
	{
		districtVectorV = new Vector();                    //house all districts
		PamsData pd = new PamsData();
		pd = SetupValue.getDistricts(dlink, master.getSA() );
		try
		{
			// first() tests for rows, and beforeFirst() then rewinds so the while loop's next()
			// starts on the first row.
			if ( pd.first() )
			{
				pd.beforeFirst();
				while ( pd.next() )
				{
					districtVectorV.add( pd.getString("district") );
				}
			}
		}
		catch( Exception e )
		{
		    System.out.println( "error getting districts: " + e.toString() );
			e.printStackTrace();
		}
	}

	/**
	 * Fills siteVectorV with the schools of the SA object's current year and district, using the
	 * same rewind pattern as District.
	 */
	private void Site()
	{
		siteVectorV = new Vector();                    //house all schools
		PamsData pd = new PamsData();
		pd = SetupValue.getSchools(dlink, master.getSA(), master.getSA().getCurrentYear(), master.getSA().getDistrict() );
		try
		{
			if ( pd.first() )
			{
				pd.beforeFirst();
				while ( pd.next() )
				{
					siteVectorV.add( pd.getString("schools") );
				}
			}
		}
		catch( Exception e )
		{
		    System.out.println( "error getting districts: " + e.toString() );
			e.printStackTrace();
		}
	}

	/**
	 * Shown in the title bar and in every printed report footer.
	 */
	public static String Version()
	{
		return "04.05.11.02 MBL";
	}



	/**
	 * Builds the main referral query from the filter fields, folds the rows into the summary table
	 * through specialList, then opens the bar chart. It runs only from setup's Ok handler.
	 */
	private void codeList()
	{
	    System.out.println("Going into codeList...");

			String query = "SELECT DISTINCT stsidno, stlname, stfname, stmidname, stschool, direfno, disisincident ";// I
			// The ten stspec columns are selected only for the SPED without JSPED case, which is
			// the only case in which the list loops read them.
			if (spedB && !jspedB)
				query += " ,stspec0, stspec1, stspec2, stspec3, stspec4, stspec5, stspec6, stspec7, stspec8, stspec9 ";
			// Joins discipline to stu0001 on student, district and school for the chosen year. A
			// student counts only if their entry and leave dates bracket the referral date, with
			// null meaning open-ended.
			query += "FROM discipline, stu0001 " +
						 "WHERE (didistrict >= '" + DistFROM + "' " + "and didistrict <='" + DistTO + "') " + // D
						 "AND (dischool >= '" + scFROM + "' " + "and dischool <='" + scTO + "') " + // S
						 "AND (dirdate >= '" + dateFROM + "' " + "and dirdate <='" + dateTO + "') " + // T
						 "AND styear = '"+schoolYear
						 + "' AND stsidno = disidno AND stdistrict = didistrict AND stschool = dischool " + // II
						 "AND (stldate >= dirdate OR stldate is null) AND (stedate <= dirdate or stedate is null) ";

		// When the low grade is -1 and the high grade is not, -1 is matched exactly and the
		// remaining grades by the range 00 to gradeTO. Otherwise a plain string range is used.
		if (gradeFROM.equals("-1") && !gradeTO.equals("-1"))			// G
		{
			query += "AND (digrade = '" + gradeFROM + "' OR digrade >='00' and digrade <='" + gradeTO + "') ";
		}
		else
		{
			query += "AND (digrade >='" + gradeFROM + "' AND digrade <= '" + gradeTO + "') ";
		}
		// Sorting by student is not relied on by specialList, which aggregates by incident code.
		query += "ORDER BY stlname, stfname, stmidname, stschool, direfno ";
		System.out.println("HERE IS THER QUERY : " + query);
		// A null result from getStus leaves specialList with an empty vector. createEditableTable
		// then shows an empty table and createBar draws an empty chart.
		ResultSet tmpRS = getStus(query);
		Vector list = specialList(tmpRS);
		createEditableTable(list);
		createBar();
	}

   	/**
   	 * Returns true when a trimmed stspec value is one of the listed codes. Null is treated as
   	 * empty and never matches.
   	 */
   	private boolean compareSpec(String data)
   	{
   		boolean result = false;
   		if ( data == null )
   			data = "";
   		data = data.trim();
		if ( data.equals("SE") || data.equals("GT") ||
		     data.equals("HB") || data.equals("RA") ||
		     data.equals("RC") || data.equals("RC") ||
		     data.equals("RE") || data.equals("RI") ||
		     data.equals("RS") )
   		{
	     		result=true;
   		}
   		else
   			result = false;
   		return result;
   	}

	/**
	 * Draws a 3D bar chart of the column picked by graphType from the current summary table, in a
	 * non-modal dialog. Its buttons switch to the pie, change the measure or toggle the size, each
	 * rebuilding the dialog.
	 */
	private void createBar()
	{
		// Marks the bar as the last chart shown, so Print picks the four-column chart report.
		typeFlag = false;
		float total = 0;
		int colu = 0;
		float max = 0;
		// Reset the global
		printV = null;
		// Rebuilt from scratch on every chart so entries from a previous chart do not carry over.
		codeV = null;
		titleV = null;
		printV = new Vector(1,1);
		codeV = new Vector(1,1);
		titleV = new Vector(1,1);

		String tag = "Incident Codes";
		DefaultCategoryDataset dataset = new DefaultCategoryDataset();
		String yaxisS = "";
		try
		{
		    // Maps the measure to a column. For example, graphType 3 charts Avg from column 4
		    // under the title Frequency of Students by Incident Codes.
		    if (graphType == 1)
			{
				yaxisS = "Number of Referrals";
				title = yaxisS + " by " + tag;
				colu = 2;
			}
		    else if (graphType == 2)
			{
				yaxisS = "Number of Students";
				title = yaxisS + " by " + tag;
				colu = 3;
			}
			else if (graphType == 3)
			{
				yaxisS = "Frequency of Students";
				title = yaxisS + " by " + tag;
				colu = 4;
			}
			else if (graphType == 4)
			{
				yaxisS = "Percentage of Students";
				title = yaxisS + " by " + tag;
				colu = 5;
			}

			// set up dialog box and canvas to attach chart to
			setupDial2 = new JDialog(this,title,false);
			setupDial2.setBackground(panelbg);
			Container tempCon=setupDial2.getContentPane();
			tempCon.setBackground(panelbg);
			setupDial2.setBackground(panelbg);
			// Stops one row short because the last row is the Total Student Body line. Its value
			// cells are a single space, which Float.parseFloat would reject.
			for(int i = 0; i < (myTable.getRowCount()-1); i++)
      		{
    			String hot = (myTable.getValueAt(i, colu)).toString().trim();
    			float test = Float.parseFloat(hot);
    			total = total + test;
    			int maxWholeValue = 0;
    			try
    			{
                  	  // Takes the whole part of the text before any dot. For example, 1.50 gives
                  	  // 1, and text without a dot is parsed whole.
                  	  StringTokenizer numTok = new StringTokenizer(String.valueOf(hot),".");
        		  String linS = numTok.nextToken();
        		  maxWholeValue = Integer.parseInt(linS);
                }
                catch(Exception ste){}
    			// max moves to one above any larger whole value. For values 3, 7 and 2 it goes 0
    			// to 4 to 8 and stays there, so the first print row holds 8.
    			if ( maxWholeValue > max )
    				max = maxWholeValue+1;
      		}
			//first print row holds the chart's maximum
  			Box box = new Box(BoxLayout.Y_AXIS);
  			Vector colsV = new Vector(1,1);
  			// max is a float, so its text ends in .0. Cutting at the dot stores 8.0 as 8.
  			String elem = ""+max;
  			int index = elem.indexOf(".");
  			if (index > 0)
  			{
  				elem = elem.substring(0,index);
			}
  			colsV.addElement(elem);
  			printV.addElement(colsV);
  			// Uses the same bound as the max loop, so the Total row is neither charted nor
  			// printed.
  			for(int i = 0; i < (myTable.getRowCount()-1); i++)
  			{
  				String code = ((myTable.getValueAt(i, 0)).toString()+" ");
  				String hot = (myTable.getValueAt(i, colu)).toString().trim();
  				float value = Float.parseFloat(hot);
  				// Each code is its own series within one shared category, so the bars stand side
  				// by side and the legend names the codes.
  				dataset.addValue(value, "Code "+code, tag);

				//Creating print information for table
	  			colsV = new Vector(1,1);
	  			colsV.addElement(String.valueOf(value));
	  			printV.addElement(colsV);
	  			Vector cols2V = new Vector(1,1);
	  			cols2V.addElement(code);
	  			codeV.addElement(cols2V);
	  			Vector cols3V = new Vector(1,1);
				cols3V.addElement(myTable.getValueAt(i,2).toString().trim());
				titleV.addElement(cols3V);
  			}
  			// The arguments after the orientation turn on the legend and tooltips and leave URLs
  			// off.
  			JFreeChart chart = ChartFactory.createBarChart3D(title, tag, yaxisS , dataset,PlotOrientation.VERTICAL,true,true,false);
  			chartP = new ChartPanel(chart);
  			box.add(chartP);

  			//set up and add buttons
  			PAMSButton okay = new PAMSButton("Pie");
			// Switching to the pie closes this dialog first, so only one chart dialog is open at a
			// time.
			okay.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
			  	{
					setupDial2.dispose();
	  	    			createPie();
				}
			});
  			PAMSButton g1 = new PAMSButton("Ref");
			// Each measure button sets graphType before rebuilding. Print then reads the same
			// measure the chart shows.
			g1.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
			        {
					graphType=1;
			    	setupDial2.dispose();
			    	createBar();
			     	}
			});
			PAMSButton g2 = new PAMSButton("Stu");
			g2.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
			        {
					graphType=2;
			    	setupDial2.dispose();
					createBar();
			     	}
			});
			PAMSButton g3 = new PAMSButton("Freq");
			g3.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					graphType=3;
		    		setupDial2.dispose();
					createBar();
		     	}
			});
			PAMSButton g4 = new PAMSButton("%");
			g4.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
			        {
					graphType=4;
			    	setupDial2.dispose();
			    	createBar();
			     	}
			});
			PAMSButton g7 = new PAMSButton("Resize");
			g7.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
			  	{
					System.out.println("hil : "+setupDial2.getHeight());
					// A dialog under 500 pixels tall grows to the large bounds; anything taller
					// returns to the small defaults. The new bounds apply because createBar reads
					// them when it rebuilds.
					if(setupDial2.getHeight()<500)
					{
						setupDial2.dispose();
						graphX = 10;
						graphY = 10;
						graphL = 780;
						graphH = 550;
						createBar();
						setupDial2.repaint();
					}
					else
					{
						setupDial2.dispose();
						graphX = 410;
						graphY = 70;
						graphL = 440;
						graphH = 350;
						createBar();
					}
  				}
			});

			JPanel southPanel=new JPanel();
			southPanel.setBackground(panelbg);
			southPanel.add(okay);
			southPanel.add(g1);
			southPanel.add(g2);
			southPanel.add(g3);
			southPanel.add(g4);
			southPanel.add(g7);

			tempCon.add(box,"Center");
			tempCon.add(southPanel,"South");

			// Uses the shared bounds, so a resized chart keeps its size across measure changes
			// until setup resets it.
			setupDial2.setBounds(graphX,graphY,graphL,graphH);
			setupDial2.show();
		}
		catch(Exception io)
      	{
            System.out.println("in 'GraphDialog2', exception setupEx is:  "+io);
            System.out.println("Unable to show the graph dialog screen");
            myDialog = new showDialog(getContentPane(),
              "Unable to show the graph screen. \n 27Error: "+io, true);
        }
    }

	/**
	 * With i equal to 0, replaces the summary table with two rows of empty cells, one per header.
	 * Any other value builds the rows but changes nothing on screen.
	 */
	private void createBlankTable(int i)
	{
		try
		{
	    	//resets the y-Scroller and myTable
	    	Vector colsV = new Vector(1,1);
	    	Vector cols2V = new Vector(1,1);
	    	Vector blankTableV = new Vector(1,1);
			//setup variable info for myTables
	    	colsV=new Vector(1,1);
	    	// Cells are added only for i equal to 0. Other values leave both row vectors empty.
	    	if(i == 0)
	    	{
	    		for(int y = 0; y <  myTblHeadersV.size(); y++)
	    		{
	    			colsV.addElement("");
	    			cols2V.addElement("");
	    		}
	    	}
			blankTableV.addElement(colsV);
			blankTableV.addElement(cols2V);
			if(i == 0)
				createEditableTable(blankTableV);
		}
		catch(Exception clearScnEx)
		{
			System.out.println("Error 34: in 'createBlankTable', Exception clearScnEx is:  "+clearScnEx);
		}
	}

	/**
	 * Rebuilds the student detail table from tablesInfoV inside myDetailPanel. colu 3 gives three
	 * headers, and any other value gives four, adding Refno.
	 */
	private void createDetailTable(Vector tablesInfoV, int colu)
	{
	    System.out.println("Going into createDetailTable...");
		try
		{
			// The first call happens before any detail scroll pane was added, so a failed remove
			// is ignored.
			try
			{
				myDetailPanel.remove(myDetScroll);
				myDetail.removeAll();
			}
			catch(Exception scrollRmEx){}
		   String[] headers2={"Site","Sidno","Student Name","Refno"};
		   myDetHeadersV = null;
		   myDetHeadersV=new Vector(1,1);
		   // Must agree with setColumnSizes2 and with the row width from detailList for the same
		   // colu.
		   if(colu == 3)
		   {
			for (int i=0; i<3; i++)
				myDetHeadersV.addElement(headers2[i]);

		   }
		   else
		   {
			for (int i=0; i<headers2.length; i++)
				myDetHeadersV.addElement(headers2[i]);
		   }
		   myDetailPanel.revalidate();
		   myDetailPanel.repaint();
		   // Wrapping the model in TableSorter lets header clicks sort, once the listener below is
		   // attached to the new table.
		   myDetModel = new miscTableHide(tablesInfoV, myDetHeadersV);
		   tableSorter = new TableSorter(myDetModel);
		   myDetail = new JTable(tableSorter);
		   myDetail.getTableHeader().setReorderingAllowed(true);
		   myDetail.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
		   tableSorter.addMouseListenerToHeaderInTable(myDetail);

		   setColumnSizes2(colu);
			myDetail.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			//place in a scrollpane
			myDetScroll = new JScrollPane(myDetail,
			ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
			ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		   myDetail.setPreferredScrollableViewportSize(new Dimension(470,200));
		// The narrower three-column student list gets a smaller viewport than the four-column
		// referral list.
		if(colu == 3)
		{
		   myDetail.setPreferredScrollableViewportSize(new Dimension(300,200));
		}
		   myDetail.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	  	   model=myDetail.getModel();
		   myDetailPanel.add(myDetScroll);
		   myDetailPanel.revalidate();
		   myDetailPanel.repaint();
        }
        catch(Exception allEx)
        {
            System.out.println("in 'createScreensTable344', exception allEx is: "+allEx);
        }
    }


	/**
	 * Rebuilds myDetailPanel with a four-column table of per-incident counts split into the W, B
	 * and O columns, from rows made by detailList2.
	 */
	private void createDetailTable2(Vector tablesInfoV)
	{
	    System.out.println("Going into createDetailTable2...");
		try
		{
			try
			{
				myDetailPanel.remove(myDetScroll);
				myDetail.removeAll();
			}
			catch(Exception scrollRmEx){}
		   String[] headers2={"Incident","W","B", "O"};
		   String[] headers3={"Action","W","B", "O"};
		   myDetHeadersV = null;
		   myDetHeadersV=new Vector(1,1);
		   // Uses the Action header set, so the first column is labelled Action while its cells
		   // hold incident descriptions.
		   for (int i=0; i<headers3.length; i++)
			myDetHeadersV.addElement(headers3[i]);
		   myDetailPanel.revalidate();
		   myDetailPanel.repaint();
		   myDetModel = new miscTableHide(tablesInfoV, myDetHeadersV);
		   tableSorter = new TableSorter(myDetModel);
		   myDetail = new JTable(tableSorter);
		   myDetail.getTableHeader().setReorderingAllowed(true);
		   myDetail.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
		   tableSorter.addMouseListenerToHeaderInTable(myDetail);

		   setColumnSizes3();
				// Turn off auto-resizing so that we can set column sizes programmatically
		   myDetail.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		   // Add the table to the screen
		   myDetScroll = new JScrollPane(myDetail,
				ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
				ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		   myDetail.setPreferredScrollableViewportSize(new Dimension(350,400));
		   myDetail.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	  	   model=myDetail.getModel();
		   myDetailPanel.add(myDetScroll);
		   myDetailPanel.revalidate();
		   myDetailPanel.repaint();
        }
        catch(Exception allEx)
        {
            System.out.println("in 'createScreensTable344', exception allEx is: "+allEx);
        }
    }
    /**
     * Turns a result set of spdistrict values into one-column rows, trimmed and null-safe. A null
     * or empty result gives an empty vector.
     */
    private Vector createDistrictList(ResultSet stusRS)
	{
		Vector returnV=new Vector(1,1);
   		try
		{
			if (stusRS!=null)
			{
				try
				{
					if(stusRS.first())
					{}
					else
						return returnV;
				}
				catch(Exception convertFirstEx)
				{
					System.out.println("Error 31: in 'createDistrictList', exception convertFirstEx is:  "+convertFirstEx);
					return returnV;
                }
				// do-while, because first() has already placed the cursor on a valid row.
				do
                {
        	        Vector colsV=new Vector(1,1);
             	    String dist = makeString(stusRS.getString("spdistrict"));
					colsV.addElement(dist);
					returnV.addElement(colsV);
                }
                while(stusRS.next());
			}
		}
   	    catch(Exception convertRSEx)
		{
			System.out.println("Error 87: in 'createList', exception convertRSEx is:  "+convertRSEx);
			myDialog = new showDialog(getContentPane(),
				"Unable to convert districts numbers. 4Error: "+convertRSEx, true);
            return returnV;
        }
        return returnV;
	}

	/**
	 * Replaces the summary table with a sortable table of tablesInfoV. It restyles the columns,
	 * updates the title bar and installs the selection listener that opens the drill-down dialogs.
	 */
	private void createEditableTable(Vector tablesInfoV)
	{
		System.out.println("Going into createEditableTable...");
		try
		{
			// On the first call no scroll pane has been added yet, so a failed remove is ignored.
			try
			{
				myTablePanel.remove(myTblScroll);
			}
			catch(Exception scrollRmEx){}
			myTable.removeAll();
			myTablePanel.revalidate();
			myTablePanel.repaint();
			// Renames three headers in place. This needs the six-element header vector from
			// jbInit; a shorter vector throws, and the whole rebuild is abandoned.
			myTblHeadersV.setElementAt("Incident Codes", 1);
			myTblHeadersV.setElementAt("Code", 0);
			myTblHeadersV.setElementAt("# Stu", 3);
		// miscTableHide receives the same header vector, so the renamed titles show in the new
		// table.
		myTblModel = new miscTableHide(tablesInfoV, myTblHeadersV);
        tableSorter = new TableSorter(myTblModel);
        // A new JTable is created, so the old selection listener is left behind with the old
        // table. The one added below is the only one active.
        myTable = new JTable(tableSorter);
		myTable.getTableHeader().setReorderingAllowed(true);
		myTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
		tableSorter.addMouseListenerToHeaderInTable(myTable);
		setColumnSizes();

		// updates the title bar and title of the report here
		String currentName = getSite();

		System.out.println( currentName );

		JLabel nameL = new JLabel("Discipline Count by Primary Incident Code", JLabel.LEADING);
    	// Shows the resolved site name and today's date in the frame's title bar.
    	setTitle("Frequency Report                   Site: " +
			currentName + "             Date: " + getLDate() + "           Version:" + Version());

		// Turn off auto-resizing so that we can set column sizes programmatically
		myTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		nameL.setForeground(Color.red);
		myProgNamePanel.removeAll();
		myProgNamePanel.repaint();
		myProgNamePanel.revalidate();
		myProgNamePanel.add(nameL);
		//place in a scrollpane
		myTblScroll = new JScrollPane(myTable,
			ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
			ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		myTable.setPreferredScrollableViewportSize(new Dimension(390,450));
		myTable.setRowSelectionAllowed(true);
		// Attached to the new table each time, since the previous table was discarded.
		new ExcelAdapter(myTable);
		model=myTable.getModel();
		ListSelectionModel rowSM = myTable.getSelectionModel();

		// Maps the clicked column to a drill-down. # Ref and # Stu open a student list, the
		// description opens a count split by the stethnic value, and Code, Avg and % Stu do
		// nothing.
		rowSM.addListSelectionListener(new ListSelectionListener ()
		{
			public void valueChanged(ListSelectionEvent e)
			{
				//Ignore extra messages.
				if (e.getValueIsAdjusting()) return;

				ListSelectionModel lsm = (ListSelectionModel) e.getSource();
				int colu;
				int row;
				// Closing a detail dialog clears the selection, which fires an event with no
				// selection. Reusing the stored pColu and pRow makes that event match pastColu and
				// pastRow, so detailTab resets instead of reopening.
				if (lsm.isSelectionEmpty())
				{
					System.out.println("No columns are selected.");
					colu = pColu;
					row = pRow;
				}
				else
				{
					colu = myTable.getSelectedColumn();
					row = myTable.getSelectedRow();
					pColu = colu;
					pRow = row;
				}
				String query = "";
				// Column 2 (# Ref) lists one row per referral with its reference number. Column 3
				// (# Stu) lists distinct students.
				if(colu ==2 || colu ==3)
				{
					String zero = myTable.getValueAt(row,0).toString().trim();
					String incidentStr = "";
					// Code 00 is the row for referrals with no incident code, so it matches NULL
					// rather than the literal 00.
					if (zero.equals("00"))
						incidentStr = " and disisincident is NULL ";
					else
						incidentStr = " and disisincident = '" + zero + "' ";
					// The # Stu query leaves out direfno, so DISTINCT collapses a student's
					// several referrals into one row.
					if(colu ==3)
						query = "Select distinct stsidno, stlname, stfname, stmidname, stschool "; // S
					else // colu == 2
						query = "Select distinct stsidno, stlname, stfname, stmidname, stschool, direfno "; // F

					if(colu ==2)
						query += ", disisincident ";			// I
					// SPED columns are needed only when detailList has to test stspec0 to stspec9.
					if (spedB && !jspedB)
						query += " ,stspec0, stspec1, stspec2, stspec3, stspec4, stspec5, stspec6, stspec7, stspec8, stspec9";
					query +=	" from stu0001, discipline where " + 		// W
								"stsidno = disidno and " +
								"(didistrict >= '";
					query += DistFROM  + "' and didistrict <='" + DistTO + "' ) "; // D
					query += "and (dischool >= '" + scFROM + "' and dischool <='" + scTO + "') "; // S
					query += "and dischool = stschool ";
					query += "and dirdate >= '" + dateFROM + "' and dirdate <='" + dateTO + "' and"; // T
					query += " (stldate >= dirdate or stldate is null) and (stedate <= dirdate or stedate is null) and";	// U
					query += " styear = '"+schoolYear+"' and " ;   									// II
					// Repeats codeList's grade rule so the drill-down covers the same students as
					// the summary count.
					if (gradeFROM.equals("-1") && !gradeTO.equals("-1"))							// G
					{
						query += " (digrade = '" + gradeFROM +
								 "' or digrade >='00' and digrade <='" + gradeTO + "')";
					}
					else
					{
						query += " digrade >='" + gradeFROM + "' and digrade <= '" + gradeTO + "' ";// Continuation of G
	    			}
	    			query += incidentStr + " ORDER BY stlname, stfname, stmidname, stschool ";
					if(colu ==2)
						query  += ", direfno ";

					// Runs the query even on a repeated click; detailTab then decides whether to
					// show a dialog.
					ResultSet temp = getStus(query);
					// Call method to create another screen to show
					try
					{
						detailTab(temp, row, colu);
					}
					catch(Exception io)
					{
						System.out.println("Can not run detail.");
					}
				}
				else if(colu ==1)
				{
					// Uses the same NULL rule for code 00 as the count columns above.
					String zero = myTable.getValueAt(row,0).toString().trim();
					String incidentStr = "";
					if (zero.equals("00"))
						incidentStr = " and disisincident is NULL ";
					else
						incidentStr = " and disisincident = '" + zero + "' ";
					// Returns stethnic per referral, and detailList2 tallies the rows into W, B
					// and O counts.
					query = "Select stsidno, stethnic,  direfno, disisincident ";
					if (spedB && !jspedB)
						query += " ,stspec0, stspec1, stspec2, stspec3, stspec4, stspec5, stspec6, stspec7, stspec8, stspec9";
					query += " from stu0001, discipline where " +
						"stsidno = disidno and (didistrict >= '" +
						DistFROM  + "' and didistrict <='" + DistTO + "' ) " +
						"and (dischool >= '" + scFROM + "' and dischool <='" + scTO + "') " +
						"and dischool = stschool " +
						"and dirdate >= '" + dateFROM + "' and dirdate <='" + dateTO + "' and" +
						" (stldate >= dirdate or stldate is null) and (stedate <= dirdate or stedate is null) and" +
						" styear = '" + schoolYear + "' and ";
					if (gradeFROM.equals("-1") && !gradeTO.equals("-1"))
						query += " (digrade = '" + gradeFROM + "' or digrade >='00' and digrade <='" + gradeTO + "')";
					else
						query += " digrade >='" + gradeFROM + "' and digrade <= '" + gradeTO + "' ";
	    				query += incidentStr +"ORDER BY stlname, stfname, stmidname, stschool ";

					// A null result makes detailList2 return an empty vector, so the dialog opens
					// with an empty table.
					ResultSet temp = getStus(query);
					// Call method to create another screen to show
					try
					{
						detailTab2(temp, row, colu);
					}
					catch(Exception io)
					{
						System.out.println("Can not run detail.");
					}
				}
			}
			});
			myTablePanel.add(myTblScroll);
			myTablePanel.revalidate();
			myTablePanel.repaint();
		}
		catch (Exception allEx)
		{
			System.out.println("in 'createScreensTable354', exception allEx is: " + allEx);
		}
	}

	/**
	 * Draws a pie of the column picked by graphType in its own non-modal dialog. Only codes whose
	 * value is above zero get slices, and the buttons mirror createBar's controls.
	 */
	private void createPie()
	{
		try
		{

			// Marks the pie as the last chart shown, so Print picks the two-column chart report.
			typeFlag = true;
			// set up dialog box and canvas to attach chart to
			setupDial3 = new JDialog(this,"Frequency Pie Chart",false);
			setupDial3.setBackground(panelbg);
			Container tempCon=setupDial3.getContentPane();
			tempCon.setBackground(panelbg);
			setupDial3.setBackground(panelbg);
			//resets printing array
			printV = null;
			codeV = null;
			titleV = null;
			printV = new Vector(1,1);
			codeV = new Vector(1,1);
			titleV = new Vector(1,1);

			int total = 0;
			int max = 0;
			int colu = 0;
			String tag = "Incident Codes";
			DefaultPieDataset dataset = new DefaultPieDataset();
			String yaxisS = "";
			if (graphType == 1)
			{
				yaxisS = "Number of Referrals";
				title = yaxisS + " by " + tag;
				colu = 2;
			}
		    else if (graphType == 2)
			{
				yaxisS = "Number of Students";
				title = yaxisS + " by " + tag;
				colu = 3;
			}
			else if (graphType == 3)
			{
				yaxisS = "Frequency of Students";
				title = yaxisS + " by " + tag;
				colu = 4;
			}
			else if (graphType == 4)
			{
				yaxisS = "Percentage of Students";
				title = yaxisS + " by " + tag;
				colu = 5;
			}
			// Skips the Total Student Body row, as in createBar. The values are scaled by 100 into
			// integers, so a value of 1.50 adds 150 to total.
			for(int i = 0; i < (myTable.getRowCount()-1); i++)
			{
				String hot = (myTable.getValueAt(i, colu)).toString().trim();
				float test = Float.parseFloat(hot);
				// The cast truncates, so 0.004 becomes 0 and is later left out of the slices.
				int value = (int)(test*100);
				total = total + value;
				if ( value > max)
					max = value;
			}
			//first print row holds the chart's total
			Box box = new Box(BoxLayout.Y_AXIS);
  			// The first print row holds the summed scaled total rather than a maximum.
  			Vector colsV = new Vector(1,1);
  			colsV.addElement(String.valueOf(total));
  			printV.addElement(colsV);
  			for(int i = 0; i < (myTable.getRowCount()-1); i++)
  			{
  				String code = ((myTable.getValueAt(i, 0)).toString()+" ");
  				String hot = (myTable.getValueAt(i, colu)).toString().trim();
  				// now convert to integer
  				float valueF = Float.parseFloat(hot);
  				int value = (int)(valueF*100);
  				// Zero-valued codes are left out of both the dataset and the print rows, so an
  				// empty code adds no zero-width slice.
  				if(value > 0)
  				{
  					//Creating print information for table
		  			colsV = new Vector(1,1);
		  			colsV.addElement(String.valueOf(value));
		  			printV.addElement(colsV);
  					Vector cols2V = new Vector(1,1);
  					cols2V.addElement(code);
  					codeV.addElement(cols2V);
    				Vector cols3V = new Vector(1,1);
					cols3V.addElement(myTable.getValueAt(i,1).toString());
					titleV.addElement(cols3V);
					// The slice itself uses the unscaled float, so JFreeChart computes the shares
					// from the original values.
					dataset.setValue("Code "+code,valueF);
				}
  			}
			// Legend and tooltips are on and URLs off, matching the bar chart.
			JFreeChart chart = ChartFactory.createPieChart(title,   dataset, true, true, false);
    		chartP = new ChartPanel(chart);
    		box.add(chartP);
  			// Switching to the bar view closes this dialog before createBar builds its own.
  			PAMSButton okay = new PAMSButton("Bar");
			okay.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
		        {
          			setupDial3.dispose();
					createBar();
			 	}
			});
  			PAMSButton g1 = new PAMSButton("Ref");
			g1.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
			        {
					graphType=1;
			    	setupDial3.dispose();
			    	createPie();
			     	}
			});
			PAMSButton g2 = new PAMSButton("Stu");
			g2.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
			        {
					graphType=2;
			    	setupDial3.dispose();
			    	createPie();
			     	}
			});
			PAMSButton g3 = new PAMSButton("Freq");
			g3.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
			        {
					graphType=3;
			    	setupDial3.dispose();
			    	createPie();
			     	}
			});
			PAMSButton g4 = new PAMSButton("Prec");
			g4.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
			     {
					graphType=4;
			    	setupDial3.dispose();
			    	createPie();
			    }
			});
			PAMSButton g7 = new PAMSButton("Resize");
			g7.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
			     {
					System.out.println("hil : "+setupDial3.getHeight());
					if(setupDial3.getHeight()<500)
					{
						setupDial3.dispose();
						graphX = 10;
						graphY = 10;
						graphL = 780;
						graphH = 550;
						createPie();
						setupDial3.repaint();
					}
					else
					{
						setupDial3.dispose();
						graphX = 410;
						graphY = 70;
						graphL = 440;
						graphH = 350;
						createPie();
					}
		      		}
			});
			JPanel southPanel=new JPanel();
			southPanel.setBackground(panelbg);
			southPanel.add(okay);
			southPanel.add(g1);
			southPanel.add(g2);
			southPanel.add(g3);
			southPanel.add(g4);
			southPanel.add(g7);
			tempCon.add(box,"Center");
			tempCon.add(southPanel,"South");
			setupDial3.setBounds(graphX,graphY,graphL,graphH);
			setupDial3.show();
      	}
      	catch(Exception io)
      	{
            System.out.println("in 'GraphDialog', exception setupEx is:  "+io);
            System.out.println("Unable to show the graph dialog screen");
            myDialog = new showDialog(getContentPane(),
              "Unable to show the graph screen. \n 27Error: "+io, true);
        }
    }

    /**
     * Turns a result set of spschool values into one-column rows, with null read as empty. An
     * empty or null result gives an empty vector.
     */
    private Vector createSiteList(ResultSet stusRS)
	{
		Vector returnV=new Vector(1,1);
   		try
		{
			if (stusRS!=null)
			{
				try
				{
					if(stusRS.first())
					{}
					else
						return returnV;
				}
				catch(Exception convertFirstEx)
				{
					System.out.println("Error 31: in 'createSiteList', exception convertFirstEx is:  "+convertFirstEx);
					return returnV;
                }
				do
                {
        	        Vector colsV=new Vector(1,1);
					String site = stusRS.getString("spschool");
					// Null is read as empty and other values are trimmed, the same as makeString
					// does.
					if(site != null)
						site = site.trim();
					else
						site = "";
					colsV.addElement(site);
					returnV.addElement(colsV);
                }
                while(stusRS.next());
			}
		}
   	    catch(Exception convertRSEx)
		{
			System.out.println("Error 65: in 'createSiteList', exception convertRSEx is:  "+convertRSEx);
			myDialog = new showDialog(getContentPane(),
				"Unable to convert school numbers. 6Error: "+convertRSEx, true);
            return returnV;
        }
        return returnV;
	}


    /**
     * Turns drill-down rows into detail rows (school, sidno, name, and refno when colu is 2),
     * applying the SPED filter. It ends with a blank row and a Total row counting the rows added.
     */
    private Vector detailList(ResultSet stusRS, int colu)
    {
	    System.out.println("Going into detailList...");
        Vector returnV=new Vector(1,1);
        try
        {
			if (stusRS!=null)
            {
				try
				{
				      if(stusRS.first())
                    	{}
				      else
                    		return returnV;
				}
				catch(Exception convertFirstEx)
                {
                      System.out.println("Error 38: in 'specialList', exception convertFirstEx is:  "+convertFirstEx);
                      return returnV;
                }
                // A progress dialog is shown while rows are read and disposed after the loop.
                showProcessingMsg();
                // Counting rows by jumping to the last one requires a scrollable result set. The
                // cursor is then moved back to the first row.
                stusRS.last();
                int rows = stusRS.getRow();
                int count = 0;
                pbar.setMaximum(rows);
                int procCounter = 1;
				stusRS.first();
                do
                {
	                processLabel.setText( " Processing record " + procCounter + " of " + rows );
					processPanel2.repaint();
	                pbar.setValue( procCounter );
    	            // Painting directly makes the progress visible while this loop still holds the
    	            // event thread, where a queued repaint would wait until the loop ends.
    	            processPanel.paint(processPanel.getGraphics() );
					pbar.setStringPainted(true);
					procCounter++;
                	Vector colsV = new Vector(1,1);
					String school = makeString(stusRS.getString("stschool"));
					String last = makeString(stusRS.getString("stlname"));
					String first = makeString(stusRS.getString("stfname"));
					String mid = makeString(stusRS.getString("stmidname"));
					// Shortens a middle name to its initial, so Ann becomes A. A one-letter middle
					// name stays as it is.
					if(mid.length() >1)
						mid = mid.substring(0, 1) + ".";
					String sidno = makeString(stusRS.getString("stsidno"));
					String ref="";
					if(colu == 2)
						ref = makeString(stusRS.getString("direfno"));
					// With SPED off, every row is added. With SPED and JSPED, miscSpedStats
					// decides per student. With SPED alone, a row is added only if one of stspec0
					// to stspec9 matches compareSpec.
					boolean ADD = false;
					boolean spedF = false;
					if (!spedB)
						ADD=true;
					else if (jspedB && spedB)
					{
						jspedCode=myJsped.isSpedStudent(sidno);
						if(jspedCode)
							ADD = true;
					}
					else  //not J Sped
					{
						// This branch runs only for SPED without JSPED, the only case in which the
						// stspec columns were selected. Reading them otherwise would fail.
						String spec0 = makeString(stusRS.getString("stspec0"));
						if (compareSpec(spec0))
							spedF = true;
						spec0 = makeString(stusRS.getString("stspec1"));
						if (compareSpec(spec0))
							spedF = true;
						spec0 = makeString(stusRS.getString("stspec2"));
						if (compareSpec(spec0))
							spedF = true;
						spec0 = makeString(stusRS.getString("stspec3"));
						if (compareSpec(spec0))
							spedF = true;
						spec0 = makeString(stusRS.getString("stspec4"));
						if (compareSpec(spec0))
							spedF = true;
						spec0 = makeString(stusRS.getString("stspec5"));
						if (compareSpec(spec0))
							spedF = true;
						spec0 = makeString(stusRS.getString("stspec6"));
						if (compareSpec(spec0))
							spedF = true;
						spec0 = makeString(stusRS.getString("stspec7"));
						if (compareSpec(spec0))
							spedF = true;
						spec0 = makeString(stusRS.getString("stspec8"));
						if (compareSpec(spec0))
							spedF = true;
						spec0 = makeString(stusRS.getString("stspec9"));
						if (compareSpec(spec0))
							spedF = true;
					}
					// These two checks run after the branches above and can only set ADD to true,
					// never clear it.
					if (!spedB && !jspedB && !spedF)
						ADD=true;
					if(spedB && !jspedB && spedF)
						ADD = true;
					 if(ADD)
					 {
					 	count++;
					 	colsV=new Vector(1,1);
					 	colsV.addElement(school);
					 	colsV.addElement(sidno);
					 	colsV.addElement(last + " " + first + " " + mid);
					 	if(colu == 2)
					 		colsV.addElement(ref);
						returnV.addElement(colsV);
					}
				}
				while(stusRS.next());
				processDialog.dispose();
				// Adds a blank separator row sized to the column count for this colu.
				Vector colsV = new Vector(1,1);
				colsV.addElement("");
				colsV.addElement("");
				colsV.addElement("");
				if(colu == 2)
					colsV.addElement("");
				returnV.addElement(colsV);
				colsV = new Vector(1,1);
				colsV.addElement("");
				// Places the count under the Student Name column. For example, five matching rows
				// show Total: 5.
				colsV.addElement("Total: ");
				colsV.addElement(String.valueOf(count));
				if(colu == 2)
				{
					colsV.addElement("");
					colsV.addElement("");
					colsV.addElement("");
				}
				returnV.addElement(colsV);
            }
        }
        catch(Exception convertRSEx)
        {
            System.out.println("Error 39: in 'specialList', exception convertRSEx is:  "+convertRSEx);
            myDialog = new showDialog(getContentPane(),
                "Unable to convert list information. 3Error: "+convertRSEx, true);
            return returnV;
        }
        return returnV;
    }

    /**
     * Tallies drill-down rows by incident code and stethnic into three counter arrays. It returns
     * one row per code from 1 to 16, then an Other row. The SPED filter is the same as in
     * detailList.
     */
    private Vector detailList2(ResultSet stusRS)
    {
	    System.out.println("Going into detailList2...");
        Vector returnV=new Vector(1,1);
        try
        {
			if (stusRS!=null)
            {
				try
				{
				      if(stusRS.first())
                    	{}
				      else
                    		return returnV;
				}
				catch(Exception convertFirstEx)
                {
                      System.out.println("Error 38: in 'listList2', exception convertFirstEx is:  "+convertFirstEx);
                      return returnV;
                }

				// Index 0 collects every code outside 1 to 16, and indexes 1 to 16 map one-to-one
				// to incident codes.
				int key = 17;
				int[] W1 = new int[key];
				int[] B1 = new int[key];
				int[] O1 = new int[key];
                showProcessingMsg();
                stusRS.last();
                int rows = stusRS.getRow();
                pbar.setMaximum(rows);
                int procCounter = 1;
				stusRS.first();

                do
                {
	                processLabel.setText( " Processing record " + procCounter + " of " + rows );
					processPanel2.repaint();
	                pbar.setValue( procCounter );
    	            processPanel.paint(processPanel.getGraphics() );
					pbar.setStringPainted(true);
					procCounter++;
				System.out.println("BOMB 2");
					String ethnic = makeString(stusRS.getString("stethnic"));
					String act = makeString(stusRS.getString("disisincident"));

					// A missing incident code is tallied as 0, which lands in the Other row.
					if(act.equals(""))
						act = "0";
					String sidno = makeString(stusRS.getString("stsidno"));
					boolean ADD = false;
					boolean spedF = false;
					if (!spedB)
						ADD=true;
					else if (jspedB && spedB)
					{
						jspedCode=myJsped.isSpedStudent(sidno);
						if(jspedCode)
							ADD = true;
					}
					else  //not J Sped
					{
						String spec0 = makeString(stusRS.getString("stspec0"));
						if (compareSpec(spec0))
							spedF = true;
						spec0 = makeString(stusRS.getString("stspec1"));
						if (compareSpec(spec0))
							spedF = true;
						spec0 = makeString(stusRS.getString("stspec2"));
						if (compareSpec(spec0))
							spedF = true;
						spec0 = makeString(stusRS.getString("stspec3"));
						if (compareSpec(spec0))
							spedF = true;
						spec0 = makeString(stusRS.getString("stspec4"));
						if (compareSpec(spec0))
							spedF = true;
						spec0 = makeString(stusRS.getString("stspec5"));
						if (compareSpec(spec0))
							spedF = true;
						spec0 = makeString(stusRS.getString("stspec6"));
						if (compareSpec(spec0))
							spedF = true;
						spec0 = makeString(stusRS.getString("stspec7"));
						if (compareSpec(spec0))
							spedF = true;
						spec0 = makeString(stusRS.getString("stspec8"));
						if (compareSpec(spec0))
							spedF = true;
						spec0 = makeString(stusRS.getString("stspec9"));
						if (compareSpec(spec0))
							spedF = true;
					}
					if (!spedB && !jspedB && !spedF)
						ADD=true;
					if(spedB && !jspedB && spedF)
						ADD = true;
					 // A non-numeric incident code throws here, ending the loop, and the outer
					 // catch returns the rows built so far, which is none.
					 int act2 = Integer.parseInt(act);
					 if(ADD)
					 {
					 	// Code 5, for example, with stethnic 1 increments B1[5]. Any code from 17
					 	// upward goes to index 0.
					 	if(act2 > 0 && act2 < 17)
					 	{
					 		// Only the exact values 0 and 1 get their own columns; any other
					 		// stethnic value, empty included, is counted under O.
					 		if(ethnic.equals("0"))
					 			W1[act2]++;
					 		else if(ethnic.equals("1"))
					 			B1[act2]++;
					 		else
					 			O1[act2]++;
					 	}
					 	else
					 	{
					 		if(ethnic.equals("0"))
					 			W1[0]++;
					 		else if(ethnic.equals("1"))
					 			B1[0]++;
					 		else
					 			O1[0]++;
					 	}
					 }
			 	}
				while(stusRS.next());
				processDialog.dispose();
				Vector colsV = new Vector(1,1);

                // Row labels come from the sis_incident list by position, so entry i must describe
                // code i.
                Vector actV=manualLoader.getVector("sis_incident");
                for(int i = 1; i < 17; i++)
                {
                	colsV = new Vector(1,1);
                	colsV.addElement(actV.elementAt(i));
                	// A count of zero is shown as a blank cell rather than 0.
                	if(W1[i] == 0)
                		colsV.addElement(""); else
                		colsV.addElement(String.valueOf(W1[i]));
                	if(B1[i] == 0)
                		colsV.addElement(""); else
                		colsV.addElement(String.valueOf(B1[i]));
                	if(O1[i] == 0)
                		colsV.addElement(""); else
                		colsV.addElement(String.valueOf(O1[i]));
					returnV.addElement(colsV);
                }
                // Always added last, even when all its counts are zero.
                colsV = new Vector(1,1);
                colsV.addElement("Other");
                if(W1[0] == 0)
                	colsV.addElement(""); else
                	colsV.addElement(String.valueOf(W1[0]));
                if(B1[0] == 0)
                	colsV.addElement(""); else
                	colsV.addElement(String.valueOf(B1[0]));
                if(O1[0] == 0)
                	colsV.addElement(""); else
                	colsV.addElement(String.valueOf(O1[0]));
                returnV.addElement(colsV);
            }
        }
        catch(Exception convertRSEx)
        {
            System.out.println("Error 39: in 'specialList', exception convertRSEx is:  "+convertRSEx);
            myDialog = new showDialog(getContentPane(),
                "Unable to convert list information. 3Error: "+convertRSEx, true);
            return returnV;
        }
        return returnV;
    }

	/**
	 * Opens a modal student list for the clicked # Ref or # Stu cell. A repeat of the last opened
	 * cell only clears the stored cell, which is how the event fired by closing the dialog is
	 * absorbed.
	 */
	private void detailTab(ResultSet temp, int row, int colu) throws IOException
	{
   	    System.out.println("Going into detailTab...");
		try
		{
	   		// Same cell selected again: reset instead of opening another detail screen
			if (row==pastRow && colu==pastColu)
			{
				// Resetting to 0, 0 means a later click on the same cell opens again, as long as
				// it is not cell 0, 0.
				pastRow = 0;
				pastColu = 0;
			}
			else
			{
				// The rows are built before the dialog exists, so the progress dialog appears on
				// its own first.
				Vector codes=detailList(temp, colu);
				pastRow = row;
				pastColu = colu;
				// The incident description becomes the subtitle of the printed detail.
				String subtitle = myTable.getValueAt(row,1).toString();
				// Create a new screen to show the additional detail
				setupDial1 = new JDialog(this, "Detail Report", true);
				setupDial1.setBackground(panelbg);
				Container tempCon=setupDial1.getContentPane();
				tempCon.setBackground(panelbg);
				tempCon.setLayout(new BorderLayout());
				setupDial1.setBackground(panelbg);
				// The shared detail panel is emptied here and refilled by createDetailTable before
				// it is placed in the new dialog.
				myDetailPanel.removeAll();
				createDetailTable(codes, colu);
				myDetailPanel.setBackground(panelbg);
				JPanel southPanel=new JPanel();
				tempCon.add(myDetailPanel,BorderLayout.CENTER);
				PAMSButton okay = new PAMSButton("  Close  ", "Close window", greenColor, pinkColor);
				okay.addActionListener(new ActionListener()
				{
					public void actionPerformed(ActionEvent io)
					{
						// Clearing the selection after disposal fires the empty-selection event
						// that detailTab absorbs through pastRow and pastColu.
						setupDial1.dispose();
						myTable.clearSelection();
						myTable.repaint();
					}
				});
				PAMSButton print = new PAMSButton("  Print  ", "Print window", greenColor, pinkColor);
				print.addActionListener(new ActionListener()
				{
					public void actionPerformed(ActionEvent io)
					{
						String ref = "Referral";
						if(colu == 3)
							ref = "Student";
						String nameL = "Discipline "+ref+" Count by Primary Incident Code";
							new stPrintDetailB(myDetail,myDetHeadersV, getSite(),nameL,subtitle );

					}
				});
				southPanel.add(okay);
				southPanel.add(print);
				tempCon.add(southPanel,BorderLayout.SOUTH);
				JLabel blankLabel = new JLabel("     ");
				blankLabel.setBackground(panelbg);
				tempCon.setBackground(panelbg);
				southPanel.setBackground(panelbg);
				// show() on this modal dialog blocks until Close disposes it.
				setupDial1.setBounds(170,20,530,300);
				setupDial1.show();
			}
		}
		catch(Exception setupEx)
      	{
            System.out.println("in 'detailCode', exception setupEx is:  "+setupEx);
            System.out.println("Unable to show the skip code dialog screen");
            myDialog = new showDialog(getContentPane(),
              "Unable to show the detail code screen. \n 23Error: "+setupEx, true);
        }
    }

	/**
	 * Same flow as detailTab for the description column, using detailList2 and createDetailTable2
	 * in a taller dialog.
	 */
	private void detailTab2(ResultSet temp, int row, int colu) throws IOException
	{
   	    System.out.println("Going into detailTab2...");
		try
		{
	   		// Same cell selected again: reset instead of opening another detail screen
			if (row==pastRow && colu==pastColu)
			{
				pastRow = 0;
				pastColu = 0;
			}
			else
			{
				// The counts come only from the query result; row and colu are used just for the
				// repeat check and the print subtitle.
				Vector codes=detailList2(temp);
				pastRow = row;
				pastColu = colu;
				// Create a new screen to show the additional detail
				setupDial1 = new JDialog(this, "Detail Report", true);
				setupDial1.setBackground(panelbg);
				Container tempCon=setupDial1.getContentPane();
				tempCon.setBackground(panelbg);
				tempCon.setLayout(new BorderLayout());
				setupDial1.setBackground(panelbg);
				myDetailPanel.removeAll();
				createDetailTable2(codes);
				myDetailPanel.setBackground(panelbg);
				JPanel southPanel=new JPanel();
				tempCon.add(myDetailPanel,BorderLayout.CENTER);
				PAMSButton okay = new PAMSButton("  Close  ", "Close window", greenColor, pinkColor);
				okay.addActionListener(new ActionListener()
				{
					public void actionPerformed(ActionEvent io)
					{
						setupDial1.dispose();
						myTable.clearSelection();
						myTable.repaint();
					}
				});
				PAMSButton print = new PAMSButton("  Print  ", "Print window", greenColor, pinkColor);
				print.addActionListener(new ActionListener()
				{
					public void actionPerformed(ActionEvent io)
					{
						String ref = "Referral";
						if(colu == 3)
							ref = "Student";
						// Reads the description when Print is pressed; the modal dialog keeps
						// myTable's rows unchanged while it is open.
						String subtitle = myTable.getValueAt(row,1).toString();
						String nameL = "Discipline "+ref+" Count by Primary Incident Code";
							new stPrintDetailB(myDetail,myDetHeadersV, getSite(),nameL,subtitle );

					}
				});
				southPanel.add(okay);
				southPanel.add(print);
				tempCon.add(southPanel,BorderLayout.SOUTH);
				JLabel blankLabel = new JLabel("     ");
				blankLabel.setBackground(panelbg);
				tempCon.setBackground(panelbg);
				southPanel.setBackground(panelbg);
				setupDial1.setBounds(120,20,500,500);
				setupDial1.show();
			}
		}
		catch(Exception setupEx)
      	{
            System.out.println("in 'detailCode', exception setupEx is:  "+setupEx);
            System.out.println("Unable to show the skip code dialog screen");
            myDialog = new showDialog(getContentPane(),
              "Unable to show the detail code screen. \n 23Error: "+setupEx, true);
        }
    }

	/**
	 * Sizes the frame to the screen, lays out the header, table and button areas, then shows the
	 * frame with a blank table and opens the setup dialog. Closing the window disposes the frame.
	 */
	private void jbInit() throws Exception
	{
        // The screen size must be known before setButtons, which reads screenWidth.
        screenHeight = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
        screenWidth = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();
		setSize(screenWidth, screenHeight);
		getContentPane().setBackground(panelbg);

		// The table panel sits in WEST, so the table keeps its preferred width instead of
		// stretching across the frame.
		getContentPane().add(myProgNamePanel, BorderLayout.NORTH);
		getContentPane().add(myTablePanel, BorderLayout.WEST);
		getContentPane().add(myButtonPanel, BorderLayout.SOUTH);

		// Getting the column headers into a Vector
		String[] headers={"Code","Incident Description","# Ref", "# Stu", "Avg", "% Stu"};
		// Six headers are required: setColumnSizes styles six columns and createEditableTable
		// renames indexes 0, 1 and 3.
		for (int i=0; i<headers.length; i++)
		{
			myTblHeadersV.addElement(headers[i]);
		}
		setButtons();
		myTablePanel.setBackground(panelbg);
		myTablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

		JLabel nameL = new JLabel("Frequency Report", JLabel.LEADING);
		nameL.setForeground(Color.red);
		myProgNamePanel.add(nameL);
		myProgNamePanel.setBackground(yellowColor);
		myButtonPanel.setBorder(new BevelBorder(BevelBorder.RAISED));

		// updates the title bar and title of the report here
		String dateOut = getLDate();
		String currentName = "TESTING";

	    dateOut = getLDate();
    	setTitle("Frequency Report                   Site: " +
			currentName + "           Date: " + dateOut + "           Version:" + Version());

		myTablePanel.add(myTblScroll, null);
 		myTablePanel.setBackground(panelbg);
  		myTblScroll.getViewport().add(myTable, null);
		// The frame is shown before the blank table and setup dialog are built, so the setup
		// dialog opens on top of it.
		setVisible(true);

		// Blank rows come from the header count filled in above, so the headers must be added
		// first.
		createBlankTable(0);
		setup();
		// Closing this frame disposes only this window.
		this.addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent e)
			{
				diSISIncident.this.dispose();
			}
		} );
	}

	// null-safe trim
	private String makeString(String temp)
	{
			temp = (temp != null ? temp.trim() : "");
		return temp;
	}

	/**
	 * Builds and shows the non-modal setup dialog. Filters are restored from preferences, and Ok
	 * copies them into the fields, saves them and runs codeList. Cancel just closes the setup,
	 * detail and bar chart dialogs.
	 */
	private void setup() throws IOException
	{
		try
		{
			// Each setup returns the chart to its small default bounds.
			graphX = 410;
			graphY = 70;
			graphL = 440;
			graphH = 350;
			setupDial = new JDialog(this, "Setup Box", false);
			setupDial.setBackground(panelbg);
			Container tempCon =setupDial.getContentPane();
			tempCon.setBackground(panelbg);
			tempCon.setLayout(new GridLayout(8, 1));
			setupDial.setBackground(panelbg);
			// Both lists are reloaded on every setup, so the choices always reflect the current
			// data.
			District();
			Site();
			JPanel panel1 = new JPanel();
			panel1.setBackground(panelbg);
			panel1.setLayout(new FlowLayout(FlowLayout.LEFT));
    		JPanel panel2 = new JPanel();				//holds the grade boxes
			panel2.setBackground(panelbg);
			panel2.setLayout(new FlowLayout(FlowLayout.LEFT));
    		JPanel panel3 = new JPanel();				//holds the district box
			panel3.setBackground(panelbg);
			panel3.setLayout(new FlowLayout(FlowLayout.LEFT));
    		JPanel panel4 = new JPanel();				//holds the site box
			panel4.setBackground(panelbg);
			panel4.setLayout(new FlowLayout(FlowLayout.LEFT));
    		JPanel panel5 = new JPanel();				//holds the date boxes
			panel5.setBackground(panelbg);
			panel5.setLayout(new FlowLayout(FlowLayout.LEFT));
    		JPanel panel7 = new JPanel();
			panel7.setBackground(panelbg);
			panel7.setLayout(new FlowLayout(FlowLayout.LEFT));
    		JPanel panel8 = new JPanel();                         //holds the school year box
			panel8.setBackground(panelbg);
			panel8.setLayout(new FlowLayout(FlowLayout.LEFT));
			JPanel panel9 = new JPanel();                         //holds the sped filter
			panel9.setBackground(panelbg);
			panel9.setLayout(new FlowLayout(FlowLayout.LEFT));
			JPanel panel10 = new JPanel();                         //holds the jsped check box
			panel10.setBackground(panelbg);
			panel10.setLayout(new FlowLayout(FlowLayout.LEFT));
			JPanel panel11 = new JPanel();
			panel11.setBackground(panelbg);
			panel11.setLayout(new FlowLayout(FlowLayout.LEFT));

			// set up the school year dropdown
			year = new Choice();
			// Each entry is wrapped in a one-element Vector, so its toString has the form [X]. The
			// bracket stripping below turns that back into X.
			Vector yearsV = manualLoader.getVector("schoolyear");
        	Vector reasons = new Vector(1,1);
			for(int i = 0; i < yearsV.size(); i++)
				{
                		Vector holding=new Vector(1,1);
                		holding.add(yearsV.elementAt(i).toString());
                		reasons.add(holding);
			}
        	for(int i=0; i<=reasons.size()-1; i++)
        	{
        	        String d=reasons.elementAt(i).toString();
    				// For a value like [X], splitting on the open bracket leaves one token, X],
    				// and splitting that on the close bracket leaves X. Text without brackets
    				// passes through unchanged.
    				StringTokenizer tokOpen = new StringTokenizer(d, "[");
               		int len = tokOpen.countTokens();
               		if(len == 1  || len == 2)
               		{
         					d = tokOpen.nextToken();
                    			StringTokenizer tokClose = new StringTokenizer(d, "]");
                    			if(len == 1)
                         			d = tokClose.nextToken();
               		}
                	year.add(d);
        	}
    		// Preselects this year. A year restored from preferences later in setup overrides it.
    		year.select("0405");
    		year.setBackground(yellowColor);
    		JLabel yeare = new JLabel("SCHOOL YEAR:");
    		yeare.setForeground(yellowColor);
    		yeare.setPreferredSize(new Dimension(110, 15));
    		panel8.add(yeare);
    		panel8.add(year);

			Choice distFromC=new Choice();
			distFromC.setBackground(yellowColor);
			Choice distToC=new Choice();
			distToC.setBackground(yellowColor);
			for (int i=0; i<districtVectorV.size(); i++)
			{
					String d = districtVectorV.elementAt(i).toString();
					StringTokenizer tokOpen = new StringTokenizer(d, "[");
					int len = tokOpen.countTokens();
					if(len == 1  || len == 2)
					{
							d = tokOpen.nextToken();
							StringTokenizer tokClose = new StringTokenizer(d, "]");
							if(len == 1)
									d = tokClose.nextToken();
					}
					distToC.add(d);
					distFromC.add(d);
			}

			Choice scFromC=new Choice();
			scFromC.setBackground(yellowColor);
			Choice scToC=new Choice();
			scToC.setBackground(yellowColor);
			for (int j=0; j<siteVectorV.size(); j++)
			{
					String p = siteVectorV.elementAt(j).toString();
					// Only a value that splits into one token is stripped, so site entries whose
					// text splits into two tokens are shown unchanged.
					StringTokenizer tokOpenSite = new StringTokenizer(p, "[");
					int len = tokOpenSite.countTokens();
					if(len == 1)
					{
							p = tokOpenSite.nextToken();
							StringTokenizer tokCloseSite = new StringTokenizer(p, "]");
							if(len == 1)
									p = tokCloseSite.nextToken();
					}
					scToC.add(p);
					scFromC.add(p);
			}
			// A restricted user outside school 700 sees only their own district and school in all
			// four lists, with no range to choose.
			if (hasKP && !schoolNumberS.equals("700"))
			{
				distToC.removeAll();
				distFromC.removeAll();
				scToC.removeAll();
				scFromC.removeAll();
				distToC.add(schoolDistrictS);
				distToC.select(schoolDistrictS);
				distFromC.add(schoolDistrictS);
				distFromC.select(schoolDistrictS);
				scToC.add(schoolNumberS);
				scToC.select(schoolNumberS);
				scFromC.add(schoolNumberS);
				scFromC.select(schoolNumberS);
			}
			JLabel dis = new JLabel("DISTRICT:");
			dis.setForeground(yellowColor);
			dis.setPreferredSize(new Dimension(110, 15));
			panel3.add(dis);
			panel3.add(distFromC);
			JLabel to = new JLabel("  TO:  ");
			to.setPreferredSize(new Dimension(40, 15));
			to.setForeground(yellowColor);
			panel3.add(to);
			panel3.add(distToC);

			JLabel school = new JLabel("SCHOOL:");
			school.setForeground(yellowColor);
			school.setPreferredSize(new Dimension(110, 15));
			panel4.add(school);
			panel4.add(scFromC);
			JLabel to2 = new JLabel("  TO:  ");
			to2.setForeground(yellowColor);
			to2.setPreferredSize(new Dimension(40, 15));
			panel4.add(to2);
			panel4.add(scToC);
			panel4.add(new JLabel("      "));

			JLabel grad  = new JLabel("INCLUDE GRADES:");
			grad.setPreferredSize(new Dimension(110, 15));
			grad.setForeground(yellowColor);
			panel2.add(grad);

			// -1 sorts ahead of 00 in the list. gradeFROM left at -1 makes the queries use the
			// exact-match-plus-range grade rule.
			String[] trans = {"","-1","00","01","02","03","04","05","06","07","08","09","10","11","12"};
			JComboBox gradeFrom = new JComboBox();
			gradeFrom.setBackground(yellowColor);
			for(int s = 0; s < trans.length; s++)
				gradeFrom.addItem(trans[s]);
			// Default range is -1 through 12. Grade choices are not restored from preferences.
			gradeFrom.setSelectedItem("-1");
			JComboBox gradeTo = new JComboBox();
			for(int s = 0; s < trans.length; s++)
				gradeTo.addItem(trans[s]);
			gradeTo.setSelectedItem("12");
			gradeTo.setBackground(yellowColor);
			panel2.add(gradeFrom);
			JLabel to7 = new JLabel("  TO:  ");
			to7.setForeground(yellowColor);
			to7.setPreferredSize(new Dimension(40, 15));
			panel2.add(to7);
			panel2.add(gradeTo);

			// Keeps dates chosen in an earlier setup; only missing ones get the calendar start and
			// today.
			if (dateTO == null || dateTO.equals(""))
				dateTO=getLDate();
			if (dateFROM == null || dateFROM.equals(""))
				dateFROM=getFDate();
			JLabel date = new JLabel("DATE RANGE: ");
			date.setForeground(yellowColor);
			date.setPreferredSize( new Dimension(110, 15 ));
			JLabel todate = new JLabel("  TO:  ");
			todate.setForeground(yellowColor);
			todate.setPreferredSize(new Dimension(40, 15));

			panel5.add(date);
			dateToC=new JTextField(dateTO);
			dateToC.setBackground(yellowColor);
			// Clicking a date field opens the date picker, which writes the result back to the
			// field and to dateTO or dateFROM.
			dateToC.addMouseListener(new MouseAdapter()
			{
				public void mousePressed( MouseEvent e )
				{
					showDate(dateToC,1);
				}
			});
			final JTextField dateFromC= new JTextField(dateFROM);
			dateFromC.setBackground(yellowColor);
			dateFromC.addMouseListener(new MouseAdapter()
			{
				public void mousePressed( MouseEvent e )
				{
					showDate(dateFromC,2);
				}
			});
			panel5.add(dateFromC);
			panel5.add(todate);
			panel5.add(dateToC);

  		    //***********CHECK BOXES***********
			JRadioButton sped = new JRadioButton("SPED  ", false);
			sped.setBackground(panelbg);
			JRadioButton none = new JRadioButton("NON-SPED   ", false);
			none.setBackground(panelbg);
			JRadioButton all = new JRadioButton("ALL   ", true);
			all.setBackground(panelbg);

			// The group keeps the SPED, NON-SPED and ALL buttons mutually exclusive. Only the SPED
			// button is read in Ok; NON-SPED and ALL both leave spedB false.
			ButtonGroup bg1 = new ButtonGroup();
			bg1.add(sped);
			bg1.add(none);
			bg1.add(all);

    		PAMSLabel shw = new PAMSLabel("SHOW :   ");
    		shw.setForeground(yellowColor);
    		shw.setPreferredSize(new Dimension(60, 15));
    			panel9.add(shw);
    			panel9.add(all);
    			panel9.add(none);
    			panel9.add(sped);

			// Read on Ok. It changes the SPED filter only when the SPED button is also chosen.
			JCheckBox jsped = new JCheckBox("JSPED INSTALLED  ");
			jsped.setForeground(Color.red);
			jsped.setBackground(panelbg);
    			panel10.add(jsped);

			JPanel southPanel=new JPanel();
			southPanel.setBackground(panelbg);

			try
			{
				// Each restore depends on the one before it, so the first failing getPreference or
				// select skips the rest. The lists then keep their defaults.
				DistTO=mp.getPreference("diSISIncident","distTO");
				distToC.select(DistTO);
				DistFROM=mp.getPreference("diSISIncident","distFROM");
				distFromC.select(DistFROM);
				scTO=mp.getPreference("diSISIncident","schTO");
				scToC.select(scTO);
				scFROM=mp.getPreference("diSISIncident","schFROM");
				scFromC.select(scFROM);
				year.select(mp.getPreference("diSISIncident","year"));
				// Only dateFROM is restored; dateTO keeps today or the date picked earlier.
				dateFROM=mp.getPreference("diSISIncident","dateFROM");
				dateFromC.setText(dateFROM);
				String temp="";
        			// A stored Y ticks the JSPED box; any other value leaves it clear.
        			temp = mp.getPreference("diSISIncident","useSPED");
        			if (temp.equals("Y"))
          				jsped.setSelected(true);
			}
			catch(Exception ie)
			{
				System.out.println("File did not convert date right");
			}
			PAMSButton okay = new PAMSButton("Ok");
			PAMSButton cancel = new PAMSButton("Cancel");
			// Captures every selection into the shared fields before any query runs, so codeList
			// and all later drill-downs see the same filters.
			okay.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					// Reset first so a prior SPED run does not carry over when the SPED button is
					// no longer selected.
					spedB = false;
					gradeTO=gradeTo.getSelectedItem().toString();
					gradeFROM=gradeFrom.getSelectedItem().toString();
					schoolYear = year.getSelectedItem().toString();
					DistFROM=distFromC.getSelectedItem();
					DistTO=distToC.getSelectedItem();
					scTO=scToC.getSelectedItem();
					scFROM=scFromC.getSelectedItem();
					jspedB = jsped.isSelected();
					spedB = sped.isSelected();
					// miscSpedStats is needed only in this combination. If its creation fails,
					// myJsped stays as before and the list loops may fail when they call it.
					if(jspedB && spedB)
					{
						try
						{
							myJsped = new miscSpedStats(dlink.createStatement(),dateTO,schoolYear);
    			   		}
						catch(Exception eu){}
					}
					// dateTO is not saved, matching the restore code, which leaves it out too.
					try
					{
					mp.setPreference("diSISIncident","distTO",DistTO);
					mp.setPreference("diSISIncident","distFROM",DistFROM);
					mp.setPreference("diSISIncident","schTO",scTO);
					mp.setPreference("diSISIncident","schFROM",scFROM);
					mp.setPreference("diSISIncident","year",schoolYear);
					mp.setPreference("diSISIncident","dateFROM",dateFROM);
        				if(jspedB)
        					mp.setPreference("diSISIncident","useSPED","Y");
        				else
							mp.setPreference("diSISIncident","useSPED","N");
					}
					catch(Exception ie)
					{
						System.out.println("referral file not created");
					}
					// The bar chart dialog may still be null at this point, so its dispose is
					// guarded. setupDial1 is never null, because it is created with the field.
					setupDial.dispose();
					try
					{
						setupDial2.dispose();
					}
					catch(Exception sd2e){}
					setupDial1.dispose();
					// Runs the query and builds the table and chart on the event thread. The
					// window does not respond to input until the aggregation finishes.
					codeList();
				}
			});
			// Leaves the blank table from the Setup button in place, since no query is run.
			cancel.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					try
					{
						setupDial.dispose();
				  	}
					catch(Exception ale){}
					try
					{
						setupDial1.dispose();
				  	}
					catch(Exception ale){}
					try
					{
						setupDial2.dispose();
			  	 	}
					catch(Exception ale){}
				}
			});
			southPanel.add(okay);
			southPanel.add(cancel);

			// Eight rows fill the 8-by-1 grid set above, in display order.
			tempCon.add(panel8);
				tempCon.add(panel3);
				tempCon.add(panel4);
		   		tempCon.add(panel2);
		   		tempCon.add(panel5);
		   			tempCon.add(panel9);
		   			tempCon.add(panel10);
				tempCon.add(southPanel);

			tempCon.setBackground(panelbg);
			setupDial.setBounds(420, 150, 350, 275);

			setupDial.show();
		}
		catch(Exception setupEx)
		{
				System.out.println("in 'SetupDialog', exception setupEx is:  "+setupEx);
				System.out.println("Unable to show the setup dialog screen");
				myDialog = new showDialog(getContentPane(),
					"Unable to show the setup screen. \n 23Error: "+setupEx, true);
		}
	}

	/**
	 * Normalizes the field text to a slashed date, passes it to GetADate and stores the returned
	 * yyyy-MM-dd as MM/dd/yyyy. ss 1 updates dateTO and ss 2 updates dateFROM.
	 */
	private void showDate(JTextField datetxt, int ss)
	{
    	String curDateStr = datetxt.getText();
		// Six digits MMddyy become MM/dd/yy, and eight digits with no slash MMddyyyy become
		// MM/dd/yyyy. Anything else is passed on unchanged.
		if ( curDateStr.length() == 6 )
		{
    		String month = curDateStr.substring(0,2);
    		String day = curDateStr.substring(2,4);
    		String year = curDateStr.substring(4,6);
    		curDateStr = month + "/" + day + "/" + year;
		}
	    else if ( curDateStr.length() == 8 && curDateStr.indexOf("/") < 0)
	    {
	    	String month = curDateStr.substring(0,2);
	    	String day = curDateStr.substring(2,4);
		    String year = curDateStr.substring(4,8);
		    curDateStr = month + "/" + day + "/" + year;
	    }
	    if ( curDateStr != null )
	    	curDateStr = curDateStr.trim();
	    System.out.println( "GetADate: " + curDateStr );
    	// The picker is seeded with the current text and its chosen date is read back from
    	// UsersInputDate.
    	GetADate newDate = new GetADate( curDateStr );
    	String newDateStr = newDate.UsersInputDate;
	    try
	    {
      		// A result that does not parse as yyyy-MM-dd clears the field and sets the stored date
      		// to empty.
      		SimpleDateFormat sdf = new SimpleDateFormat( "yyyy-MM-dd" );
      		Date tmpdate = sdf.parse( newDateStr );
      		sdf.applyPattern("MM/dd/yyyy");
      		newDateStr = sdf.format( tmpdate );
		}
		catch( Exception e )
		{
			newDateStr = "";
		}
		System.out.println( "newDateStr: " + newDateStr );
    	datetxt.setText( newDateStr );
    	// Any other ss value updates only the text field.
    	if(ss == 1)
    		dateTO = newDateStr;
    	else if(ss == 2)
    		dateFROM = newDateStr;
	}

	/**
	 * Creates and shows a non-modal progress dialog with a label and a bar. The caller's loop
	 * updates and disposes it.
	 */
	private void showProcessingMsg() {
		// Non-modal, so the caller's loop goes on running after show() returns.
		processDialog = new JDialog(this, "Records",false);
		Container tempCon = processDialog.getContentPane();
		tempCon.setLayout(new BorderLayout());
		processDialog.setSize(300, 100);
		Dimension frmSize = getSize();
		// This centred location is overridden by the setBounds call further down.
		processDialog.setLocation((frmSize.width - 300)/2,(frmSize.height - 100)/2);
		JPanel mainPanel = new JPanel(new BorderLayout());
		tempCon.add(mainPanel, BorderLayout.CENTER);
		processPanel = new JPanel(new GridLayout(2, 1));
		processPanel2 = new JPanel(new GridLayout(1, 4));

		pbar = new JProgressBar();
		pbar.setMinimum(0);
		// Set the initial size to 500 until we can get an initial count of the students loaded.
		pbar.setMaximum(500);
		processLabel = new JLabel();
		processLabel.setHorizontalTextPosition(SwingConstants.CENTER);
		processLabel.setHorizontalAlignment(SwingConstants.CENTER);
		processPanel2.add(processLabel);
		processPanel.add(processPanel2);
		processPanel.add(pbar);
		mainPanel.add(processPanel, BorderLayout.CENTER);
		processDialog.setResizable(false);
  		// Sets the final position and size of the progress dialog.
  		processDialog.setBounds(200, 300, 400, 100);
  		// Applies to this frame, not the dialog. Closing the frame still works through the
  		// windowClosing listener added in jbInit.
  		setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		processDialog.setVisible(true);
		processDialog.show();
	}

    /**
     * Folds the main query rows into one summary row per sis_incident code: code, description,
     * referral count, distinct student count, referrals per student and percent of the student
     * body. A Total Student Body row is added last.
     */
    private Vector specialList(ResultSet stusRS)
    {
	    System.out.println("Going into specialList...");
        Vector returnV=new Vector(1,1);
        try
        {
			if (stusRS!=null)
            {
				try
				{
				      if(stusRS.first())
                    	{}
				    else
                    		return returnV;
				}
				catch(Exception convertFirstEx)
                {
                      System.out.println("Error 38: in 'specialList', exception convertFirstEx is:  "+convertFirstEx);
                      return returnV;
                }
                // If the count query fails, stuBody stays 0 and every % Stu value shows 0.00.
                int stuBody = 0;
                try
                {
                	// This will get the student body count
                  	String query = "Select count(distinct stsidno) from stu0001 WHERE styear ='" + schoolYear +
                			  "' AND (stdistrict >= '" + DistFROM + "' AND stdistrict <='" + DistTO + "') " +
							  "AND (stschool >= '" + scFROM + "' AND stschool <='" + scTO + "') ";
	    			// Repeats the referral grade rule against stgrade, so the body counted matches
	    			// the same grades.
	    			if (gradeFROM.equals("-1") && !gradeTO.equals("-1"))
						query += "AND (stgrade = '" + gradeFROM + "' OR stgrade >='00' AND stgrade <= '" + gradeTO + "') ";
					else
						query += "AND (stgrade >='" + gradeFROM + "' AND stgrade <= '" + gradeTO + "') ";
					// The body is the set of students active on dateTO, with null dates
					// open-ended. It is a snapshot on that one day, not across the whole range.
					query += "AND (stldate IS NULL OR stldate >= '" + dateTO + "') " +
                		 	 "AND (stedate IS NULL OR stedate <= '" + dateTO + "')";
					ResultSet temp = getStus(query);
                	if(temp.first())
                		stuBody= temp.getInt("count");
                } catch (Exception e) { }
                // Get the code list here
                Vector codes=manualLoader.getVector("sis_incident");
                int[] referrals=new int[codes.size()];
                int[] student=new int[codes.size()];
                Vector[] sids=new Vector[codes.size()];
                String sidno="";
                String incident = "";
                int incNum = 0;
                // Each code gets its own set of sidnos, so a student is counted once per code but
                // may be counted under several codes.
                for(int i=0; i<codes.size(); i++)
                {
                	referrals[i]=0;
                	student[i]=0;
                	sids[i]=new Vector(1,1);
                }

                // The bar maximum is the row count found by moving to the last row. The cursor
                // then returns to the first row for the loop.
                showProcessingMsg();
                stusRS.last();
                pbar.setMaximum(stusRS.getRow());
                stusRS.first();
                do
                {
					// The label is written before the increment, so the first record reads
					// Processing record 0 of N.
					processLabel.setText( " Processing record " + pbar.getValue() + " of " + pbar.getMaximum() );
					processPanel2.repaint();
	                pbar.setValue( pbar.getValue()+1);
    	            processPanel.paint(processPanel.getGraphics() );
					pbar.setStringPainted(true);
					incident = makeString(stusRS.getString("disisincident"));
					sidno = makeString(stusRS.getString("stsidno"));
					try
					{
					// A missing code becomes 0, which is the Other row.
					if (incident.equals("")) incident = "0";
					incNum = Integer.parseInt(incident);
					// Codes outside the list or not numeric also go to row 0. For example, 99
					// against a 17-entry list is counted as 0.
					if(incNum < 0 || incNum >= codes.size()) incNum = 0;
					}
					catch(Exception ex)
					{
						incNum = 0;
					}
					boolean ADD = false;
					boolean spedF = false;
					if (!spedB)
						ADD=true;
					else if (jspedB && spedB)
					{
						jspedCode=myJsped.isSpedStudent(sidno);

						if(jspedCode)
							ADD = true;
					}
					else  //not J Sped
					{
						String spec0 = makeString(stusRS.getString("stspec0"));
						if (compareSpec(spec0))
							spedF = true;
						spec0 = makeString(stusRS.getString("stspec1"));
						if (compareSpec(spec0))
							spedF = true;
						spec0 = makeString(stusRS.getString("stspec2"));
						if (compareSpec(spec0))
							spedF = true;
						spec0 = makeString(stusRS.getString("stspec3"));
						if (compareSpec(spec0))
							spedF = true;
						spec0 = makeString(stusRS.getString("stspec4"));
						if (compareSpec(spec0))
							spedF = true;
						spec0 = makeString(stusRS.getString("stspec5"));
						if (compareSpec(spec0))
							spedF = true;
						spec0 = makeString(stusRS.getString("stspec6"));
						if (compareSpec(spec0))
							spedF = true;
						spec0 = makeString(stusRS.getString("stspec7"));
						if (compareSpec(spec0))
							spedF = true;
						spec0 = makeString(stusRS.getString("stspec8"));
						if (compareSpec(spec0))
							spedF = true;
						spec0 = makeString(stusRS.getString("stspec9"));
						if (compareSpec(spec0))
							spedF = true;
					}
					if (!spedB && !jspedB && !spedF)
						ADD=true;
					if(spedB && !jspedB && spedF)
					{
						ADD = true;
					}
					// The SPED rules match detailList: all rows with SPED off, miscSpedStats with
					// JSPED, and the stspec codes otherwise.
					if(ADD)
					{
                		referrals[incNum]++;
					// The referral count rises on every row, while the student count rises only on
					// a sidno's first referral for that code.
					if(!sids[incNum].contains(sidno))
					{
                			student[incNum]++;
                			sids[incNum].add(sidno);
            		  	 }
				}
			  	}
				while(stusRS.next());
				processDialog.dispose();
				// Emits one row per list entry, zero counts included, so the table always has one
				// row per code.
				for(int i=0; i<codes.size(); i++)
				{
					Vector colsV = new Vector(1,1);
					try
					{
						// The first three characters, trimmed, become the code and the rest the
						// description. An entry shorter than three characters throws and is shown
						// as 00 Other.
						String test = codes.elementAt(i).toString();
						test = test.substring(3);
						colsV.addElement(codes.elementAt(i).toString().substring(0,3).trim());
						colsV.addElement(test);
					}
					catch(Exception blank)
					{
						colsV.addElement("00");
						colsV.addElement("Other");
					}
					colsV.addElement(String.valueOf(referrals[i]));
					colsV.addElement(String.valueOf(student[i]));
					NumberFormat nf = NumberFormat.getInstance() ;
					nf.setMinimumFractionDigits(2);
					nf.setMaximumFractionDigits(2);
					float testnum = 0;
					try
					{
         			       	// Avg is referrals divided by students with two decimals. For example,
         			       	// 6 referrals from 4 students gives 1.50, and a code with no students
         			       	// gives 0.00.
         			       	if(student[i] != 0)
							testnum = ((float) referrals[i]/student[i]);
                   			}
					catch(Exception dvz)
					{
						testnum = 0;
					}
					colsV.addElement(nf.format(testnum));
					testnum = 0;
					try
					{
						// % Stu is students over the body times 100. For example, 4 students out
						// of 200 gives 2.00.
						if(stuBody != 0)
							testnum = ((float) student[i]/stuBody)*100;
                   			}
					catch(Exception dvz)
					{
						testnum = 0;
					}

					colsV.addElement(nf.format(testnum));
					returnV.addElement(colsV);
				}

				// The total sits in the description column, and its other cells are single spaces.
				// createBar and createPie stop before this last row because a space does not parse
				// as a number.
				Vector colsV = new Vector(1,1);
				colsV.addElement(" ");
				colsV.addElement("Total Student Body           "+String.valueOf(stuBody));
				colsV.addElement(" ");
				colsV.addElement(" ");
				colsV.addElement(" ");
				colsV.addElement(" ");
				returnV.addElement(colsV);
            }
        }
        catch(Exception convertRSEx)
        {
			convertRSEx.printStackTrace();
        }
        return returnV;
    }

}
