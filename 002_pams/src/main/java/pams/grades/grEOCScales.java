/*
 * Provides a Swing window for viewing and editing end-of-course conversion scales, which are rows
 * of scale-score low and high ranges, each with a district score and grade, for one year, district
 * and course. The constructor first compares the clock with a fixed lock date and then runs
 * checkSecurity. Only when both pass does init build the title, table and button panels;
 * setButtonPanel ends by restoring the last saved selection and loading the table. A shared
 * setupMap carries permit, site, login, year, district, code and course between the widgets and
 * every grEOCScalesLogic call, and it also holds the parameters for updates, copies and deletes. A
 * cell edit that passes validation in tableChanged is written back to the database at once, and
 * the chosen district, code and course are saved through miscPreferences.
 */
package pams.grades;

import PamsCoreLib.grades.grEOCScalesLogic;
import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.PamsColor;
import PamsCoreLib.misc.SetupValue;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.misc.miscPreferences;

import com.belbetec.PamsDataTypes.Types.PamsData;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JViewport;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import pams.Master;
import pams.misc.AttributiveCellRenderer;
import pams.misc.GetCurrYear;
import pams.misc.PAMSLabel;
import pams.misc.VOV2MDObjectArray;
import pams.misc.miscDoTerms;
import pams.misc.miscHelpBox;
import pams.misc.miscPrintJasperReport;
import pams.misc.secadd;
import pams.ui.UIButton;
import pams.ui.UIListPicker;

import resource.ResourceManager;

/**
 * A top-level frame that is its own MouseListener, so the buttons can show status-bar hints, and
 * its own TableModelListener, so each cell edit can be checked and saved.
 */
public class grEOCScales extends JFrame implements MouseListener,TableModelListener
{
    private static final boolean DEBUG = false;
    
    /**
     * Assigned by checkSecurity before init runs. init, the combo-box builders and every
     * scalesLogic call read its connection and SA object, so checkSecurity must run first.
     */
    private Master master = null;
    private PCLDataLink pcldLink;
    private miscPreferences prefs;
    private ResourceManager rm;
    private grEOCScalesLogic scalesLogic;
    /**
     * Shared parameter map. checkSecurity fills permit, school, district, login, profile and
     * userid. The UI adds year, code and course. tableChanged adds column1 to column4 and record,
     * and copyB adds newyear, newcode and newcourse before calling scalesLogic.
     */
    private HashMap setupMap = new HashMap();
    
    /**
     * Both values are set in setScreenSize. screenWidth also sets the side borders of the table
     * panel in setTablePanel.
     */
    private int screenHeight,screenWidth = 0;
    
    //panels
    private grTitlePanel titlePanel;
    /**
     * Created only once and kept, because setConPane adds this exact panel to the content pane;
     * loadTable later empties it and refills it on each reload.
     */
    private JPanel tablePanel = null;
    private JPanel southPanel;
    private grStatusBar statusBar;
    private miscDoTerms showTerms;
    
    //wtPanel
    private JComboBox yearCB;
    private JComboBox districtCB;
    /**
     * Both text fields are created when the field is declared, so setButtonPanel can attach picker
     * listeners to them. They are read-only and are filled only by the course picker or by the
     * saved preferences.
     */
    private JTextField courseT = new JTextField();
    private JTextField corcodeT = new JTextField();
    /**
     * Last-saved selection. loadLastRan reads these values under the keys districtCBS, corcodeTS
     * and courseTS, and saveSetup writes them back under the same key names.
     */
    private String districtCBS = "";
    private String corcodeTS = "";
    private String courseTS = "";
    
    //button panels
    
    private UIButton newB;
    private UIButton copyB;
    private UIButton deleteB;
    private UIButton printB;
    private UIButton closeB;
    private UIButton helpB;
    private UIButton termsB;

    //tabble setup
    private grTableSorter sorter;
    private grJTableHeaderToolTips jthtt;
    /**
     * The header's default renderer, captured in loadTable and applied again to every column in
     * setColumnWidth.
     */
    protected TableCellRenderer tableCellRenderer;
    private JViewport jvp;
    /**
     * setCursor switches to the wait cursor around the help and course-code actions and back to
     * the default cursor afterwards.
     */
    private Cursor dCURSOR = new Cursor(Cursor.DEFAULT_CURSOR);
    private Cursor wCURSOR = new Cursor(Cursor.WAIT_CURSOR);
    private JScrollPane tableScroll;
    private JTable listTable;
    private grEOCScalesModel tableModel;
    /**
     * One converter instance that every loadTable call reuses to turn PamsData rows into an
     * Object[][] for the model.
     */
    private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
    /**
     * Scratch reference that setColumnWidth reuses while it walks the columns.
     */
    private TableColumn column;
    private Toolkit tk = Toolkit.getDefaultToolkit();

    //constructor
    public grEOCScales(Master m)
    {
        // The lock-date constant is parsed with a fixed pattern and an English locale, so the
        // result does not depend on the default locale.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd",Locale.ENGLISH);
        Date dsLockDate = new Date();        
        
        try
        {
            dsLockDate = df.parse("2016-07-01");
        }
        catch(Exception e)
        {
        
        }
    
        // the screen is disabled once the lock date has passed
        if(dsLockDate.before(new Date()))
        {
            // Shows a notice dialog instead of the frame. The return below skips checkSecurity and
            // init, so on this path no panels, setup values or data link are created.
            JDialog messWindow = new JDialog();
            messWindow.setTitle("PERMISSIONS BLOCK");
            
            messWindow.setBounds(150,250,500,100);
            messWindow.addWindowListener(new WindowAdapter()
            {
                public void windowClosing(WindowEvent we)
                {
                    dispose();
                }
            });
            
            PAMSLabel WarningMessage = new PAMSLabel("EOC Conversion Scales has been disabled.");
            PAMSLabel WarningMessage2 = new PAMSLabel("Please use the new EOC Scales in JCampus.");
            WarningMessage.setForeground(PamsColor.YELLOW);
            WarningMessage2.setForeground(PamsColor.YELLOW);
            Container tempCon = messWindow.getContentPane();
            
            tempCon.setLayout(new GridLayout(2,1));
            tempCon.setBackground(PamsColor.DK_PANEL);
            tempCon.add(WarningMessage);
            tempCon.add(WarningMessage2);
            messWindow.setVisible(true);
            
            return;
        }        
    
        // checkSecurity fills master and setupMap, which init needs. If it returns false, it has
        // already shown a denial window, and the frame is never built.
        if(!checkSecurity(m))
            return;
        
        init();
        
        // Closing the window through its title bar runs cleanup but not saveSetup; only the Close
        // button also saves the selection.
        addWindowListener(new WindowAdapter()
        {
            public void windowOpened(WindowEvent we)
            {
            }
            
            public void windowIconified(WindowEvent we)
            {
            }     
            
            public void windowClosing(WindowEvent we)
            {
                cleanup();
            }
        });
    }//end constructor
    
    /********************************************************************************************/
	/* Get Program Version														    			*/
	/********************************************************************************************/
    public String getVersion()
	{
		// Appears in the title bar and as the top-right footer of the printed report.
		String version = "01.23.15";
		
		return (version);	
	}
    /********************************************************************************************/
	/* Get Category																    			*/
	/********************************************************************************************/
	private String getCategory()
	{
		// The category and program name together identify this screen to secadd in checkSecurity.
		String category= "Grades";
		
		return (category);	
	}
	/********************************************************************************************/
	/* Get Program																	    		*/
	/********************************************************************************************/
	private String getProgram()
	{
		// The program name also appears in the title bar, the title panel and the help box.
		String program = "EOC Conversion Scales";
		
		return (program);	
	}
	/********************************************************************************************/
	/* Get Source																	    		*/
	/********************************************************************************************/
	private String getSource()
	{
		// The source name sets the scope of the stored preferences in init and loadLastRan, and it
		// is shown in the title bar.
		String source = "grEOCScales";
		
		return (source);	
	}
    /********************************************************************************************/
	/* Get Setup Map														    					*/
	/********************************************************************************************/
    private HashMap getSetupMap()
    {
        // Every read and write of the shared parameter map goes through this accessor.
        return this.setupMap;
    }
    
    /********************************************************************************************/
	/* Init																	    					*/
	/********************************************************************************************/
    private void init()
    {
        // Precondition: checkSecurity has already put district, school and login into setupMap. If
        // any of those keys were missing, the toString calls below would throw.
        pcldLink = new PCLDataLink(master.getConnection());
        prefs = new miscPreferences(getSetupMap().get("district").toString(),getSetupMap().get("school").toString(),getSetupMap().get("login").toString(),getSource(),pcldLink);  
        rm = new ResourceManager();
        
        // The order matters. setScreenSize sets screenWidth, which setTablePanel needs for its
        // borders. setButtonPanel ends in loadLastRan and then loadTable, which need titlePanel
        // and tablePanel to exist. setConPane then places all three panels.
        setScreenSize();        
        setTitlePanel();   
        setTablePanel();
        setButtonPanel();  
        setConPane();
        setVisible(true);
        
    }//end init
    
    /********************************************************************************************/
	/* Set Screen Size                                                                        	*/
	/********************************************************************************************/
    public void setScreenSize()
    {
        // The height is reduced by one twenty-fifth using integer division. For example, a height
        // of 1080 becomes 1080 - 43 = 1037.
        screenHeight = (int) tk.getScreenSize().getHeight();
        screenWidth = (int) tk.getScreenSize().getWidth();
        screenHeight -= (screenHeight/25);
        setSize(screenWidth,screenHeight);
        // The icon is loaded as a classpath resource through the ResourceManager class.
        setIconImage(tk.getImage(rm.getClass().getResource("/images/gears_f09.gif")));
        // The title joins the district and school with no separator, followed by the source name
        // and version.
        setTitle(getProgram()+"                           Site:"+getSetupMap().get("district").toString()+getSetupMap().get("school").toString()+"          "+getSource()+" v"+getVersion());
    }
    
    /********************************************************************************************/
	/* Set Title Panel                                                                           	*/
	/********************************************************************************************/
    public void setTitlePanel()
    {
        // Title B and title C start empty; loadTable fills them once a course code is known.
        titlePanel = new grTitlePanel("/images/belbetec-lower.png");         
        titlePanel.setTitleA("<html><em><b><font size='5'>"+getProgram()+"</font></b></em></html>");
        titlePanel.setTitleB("");
        titlePanel.setTitleC("");
    }// end titlePanel
    
    /********************************************************************************************/
	/* Set Table Basics Panel                                                                             	*/
	/********************************************************************************************/
    private void setTablePanel()
    {
        // The null check keeps one panel across calls, so the copy already in the content pane
        // stays valid.
        if(tablePanel == null)
            tablePanel = new JPanel(new BorderLayout());
        
        // The side insets centre the table area. For example, with a screen width of 1920, each
        // side gets 960 - 180 = 780 pixels, which leaves 360 pixels between the borders.
        EmptyBorder eb = new EmptyBorder(5,(screenWidth/2) - 180,5,(screenWidth/2) - 180);
		BevelBorder bb = new BevelBorder(BevelBorder.LOWERED);
		tablePanel.setBorder(new CompoundBorder(eb,bb));        
        tablePanel.setBackground(PamsColor.DK_PANEL);
    }
    
    /********************************************************************************************/
	/* Set Load Table Panel                                                                      	*/
	/********************************************************************************************/    
    public void loadTable(boolean isNew)
    {
        // Copies the current year, district and code into setupMap before the query reads them.
        // saveSetup runs only when a code is chosen, so an empty code field never overwrites the
        // stored preferences.
        getSetupMap().put("year",yearCB.getSelectedItem().toString());
        getSetupMap().put("district",districtCB.getSelectedItem().toString());
        getSetupMap().put("code",corcodeT.getText());
        
        if(!corcodeT.getText().isEmpty())
            saveSetup();
        
        // Removes the previous scroll pane. Each call then builds a new model, sorter, table and
        // header.
        tablePanel.removeAll();
        
        // isNew chooses getNewScales, which supplies an unsaved layout, or getScales, which loads
        // the stored rows. Both calls receive the same connection, setupMap and SA object.
        PamsData pd = (isNew) ? scalesLogic.getNewScales(master.getConnection(), getSetupMap(), master.getSA()) : scalesLogic.getScales(master.getConnection(), getSetupMap(), master.getSA());        
        VOV2MDObjectArray objArray = this.objArray;
        // Sizes the array as the row count by the header count taken from the PamsData result.
        Object[][] obj = objArray.fixVector(pd.get_ROWS(),pd.getRowCount(),pd.getHeaderCount());

        tableModel = new grEOCScalesModel(obj,pd.get_HEADER());
        // Cells are editable only when the permit is "RW". String.valueOf turns a missing permit
        // into the text "null" instead of throwing.
        tableModel.setTableEditable((String.valueOf(getSetupMap().get("permit")).equals("RW")));
        // Registering this frame makes every cell edit reach tableChanged for range checks and the
        // database update.
        tableModel.addTableModelListener(this);
        sorter = new grTableSorter(tableModel);
        listTable = new JTable(sorter);        
        listTable.putClientProperty ("terminateEditOnFocusLost", Boolean.TRUE);
        listTable.setCellSelectionEnabled(true);
         
        // The tooltip header replaces the table's default header before it is passed to the
        // sorter, so the sorter works with the header that is actually shown.
        jthtt = new grJTableHeaderToolTips(listTable.getColumnModel());
        jthtt.setToolTips(loadHeaderTooltips());
        listTable.setTableHeader(jthtt);
        JTableHeader tableHeader = listTable.getTableHeader();
        sorter.setTableHeader(tableHeader);
        
        TableColumnModel tcm = listTable.getColumnModel();
        TableColumn tc = null;
        // Every column uses the header's own default renderer; setColumnWidth applies it again
        // after setting widths.
        tableCellRenderer = sorter.getTableHeader().getDefaultRenderer();
        int count = tcm.getColumnCount();
        for (int i=0;i < count;i++)
        {
            tc = tcm.getColumn(i);
            tc.setHeaderRenderer(tableCellRenderer);
        }
     
        // This default renderer applies only where a column has no renderer of its own.
        // setColumnWidth gives all five columns their own renderers, which take precedence.
        listTable.setDefaultRenderer(Object.class,new AttributiveCellRenderer());
        
        // Turning auto-resize off keeps the fixed 60-pixel widths set in setColumnWidth and lets
        // the scroll pane scroll horizontally.
        listTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        listTable.addMouseListener(this);
        tableScroll = new JScrollPane(listTable);
        // The row header viewport shows row numbers beside the table.
        jvp = new JViewport();
        jvp.setView(new grRowNumberColumnHeader(listTable));
        tableScroll.setRowHeader(jvp);
        tableScroll.repaint();
        tableScroll.getViewport().setPreferredSize(new Dimension(600,300));
        setColumnWidth();
        
        tableScroll.setBackground(PamsColor.GREEN);
        tablePanel.add(tableScroll);
        // validate and repaint are needed when a new table replaces the old one while the frame is
        // already showing.
        validate();
        repaint();
        tablePanel.repaint();
        
        // The header is new on each load, so adding one listener per call does not stack listeners
        // on the same header.
        addHeaderListener();
        
        // Each key below falls back to an empty string when it is missing, because calling
        // toString on a null value throws inside the try block.
        String year = "";
        String district = "";
        String code = "";
        String course = "";
        
        // set the year
        try
        {
            year = getSetupMap().get("year").toString();
        }
        catch (Exception e)
        {
            year = "";
        }

        // set the district
        try
        {
            district = getSetupMap().get("district").toString();
        }
        catch (Exception e)
        {
            district = "";
        }        
        
        // set the code
        try
        {
            code = getSetupMap().get("code").toString();
        }
        catch (Exception e)
        {
            code = "";
        }
        
        // set the course
        try
        {
            course = getSetupMap().get("course").toString();
        }
        catch (Exception e)
        {
            course = "";
        }

        // With a code selected, title C shows year, district, course and code; otherwise it
        // prompts the user to choose a course.
        if(!code.isEmpty())
        {
            titlePanel.setTitleB("for");
            titlePanel.setTitleC("Year: "+year+" District: "+district+" Course: "+course+" ( "+code+" )");
        }
        else
        {
            titlePanel.setTitleB("");
            titlePanel.setTitleC("Please Select A Course Scale To View");
        }
    }//end loadTable
    
    /********************************************************************************************/
	/* Add Header Listener                                                                      	*/
	/********************************************************************************************/    
    public void addHeaderListener()
    {
        // Pressing a column header selects that whole column, which works together with the cell
        // selection enabled in loadTable.
        listTable.getTableHeader().addMouseListener( new MouseAdapter() 
        {                      
            public void mousePressed(MouseEvent event) 
            {
                JTableHeader header = (JTableHeader) event.getSource();                    
                int index = header.columnAtPoint(event.getPoint());
                index = listTable.convertColumnIndexToModel(index);
                listTable.setColumnSelectionInterval( index, index );  
            }
        });    
    }//end addHeaderListener
    
    /********************************************************************************************/
	/* Load Tool Tips                                                                           */
	/********************************************************************************************/
	private String[] loadHeaderTooltips() 
	{
		// The five tooltips follow the column order that setColumnWidth and tableChanged rely on:
		// index 0 is the scale low range, 1 the high range, 2 the district score, 3 the district
		// grade and 4 the record number.
		String[] tmp = {
                        "<html><em><b><FONT SIZE='+2'>S</FONT></b>cale Score Low Range</em></html>",
                        "<html><em><b><FONT SIZE='+2'>S</FONT></b>cale Score High Range</em></html>",
                        "<html><em><b><FONT SIZE='+2'>D</FONT></b>istrict Score</em></html>",
                        "<html><em><b><FONT SIZE='+2'>D</FONT></b>istrict Grade</em></html>",
                        "<html><em><b><FONT SIZE='+2'>R</FONT></b>ecord Number</em></html>",
						 };

		return tmp;
	}//end loadHeaderTooltips

    /****************************************************************************************/
	/*	Set Button Panel                                                                    */
	/****************************************************************************************/
	public void setButtonPanel()
	{
		// The south panel is 85 pixels tall, with the status bar at the bottom and the two-row
		// grid of controls above it.
		southPanel = new JPanel(new BorderLayout());
        southPanel.setPreferredSize(new Dimension(0,85));
        southPanel.setBackground(PamsColor.YELLOW);
        
        statusBar = new grStatusBar();        
        
        JPanel buttonPanel = new JPanel(new GridLayout(2,1,5,5));
        // The top grid has nine cells: four label-and-field pairs plus an empty filler label. The
        // bottom grid has one cell for each of the seven buttons.
        JPanel buttonPanelTop = new JPanel(new GridLayout(1,9,5,5));
        JPanel buttonPanelBtm = new JPanel(new GridLayout(1,7,5,5));
        
        buttonPanel.setSize(new Dimension(0,60));
        buttonPanel.setBackground(PamsColor.YELLOW);;
        buttonPanelTop.setSize(new Dimension(0,25));
        buttonPanelTop.setBackground(PamsColor.YELLOW);
        buttonPanelBtm.setSize(new Dimension(0,25));
        buttonPanelBtm.setBackground(PamsColor.YELLOW);
        
        buttonPanel.add(buttonPanelTop);
        buttonPanel.add(buttonPanelBtm);
        
        southPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
        southPanel.add(statusBar,BorderLayout.SOUTH);
        southPanel.add(buttonPanel,BorderLayout.NORTH);

        JLabel YearL = new JLabel("Year:");
        YearL.setForeground(PamsColor.BLACK);
        YearL.setHorizontalAlignment(SwingConstants.RIGHT);    
        // The year box is editable, so a typed year that is not in the list can also be chosen.
        // Any change reloads the table for that year.
        yearCB = getYears();
        yearCB.setEditable(true);
        yearCB.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                loadTable(false);
            }
        });
        
        JLabel DistrictL = new JLabel("District:");
        DistrictL.setForeground(PamsColor.BLACK);
        DistrictL.setHorizontalAlignment(SwingConstants.RIGHT); 
        // Changing the district also reloads the table at once.
        districtCB = getDistricts();
        districtCB.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                loadTable(false);
            }
        });
        
        JLabel CodeL = new JLabel("Code:");
        CodeL.setForeground(PamsColor.BLACK);
        CodeL.setHorizontalAlignment(SwingConstants.RIGHT);
        // Clicking the code field opens the course picker built from scalesLogic.getCourses. The
        // chosen code and description go into both setupMap and the two fields, and the table then
        // reloads. The course field below does the same.
        corcodeT.addMouseListener(new MouseAdapter()
        {
            public void mousePressed(MouseEvent me)
            {
                PamsData data = scalesLogic.getCourses(master.getConnection(), getSetupMap(), master.getSA());                
                
                UIListPicker lp = new UIListPicker(grEOCScales.this,"Course Selection",data,true);
                getSetupMap().put("code",lp.getString());
                getSetupMap().put("course",lp.getDescString());
                corcodeT.setText(lp.getString());
                courseT.setText(lp.getDescString());
                
                loadTable(false);
            }
        });
        
        // Read-only, so the picker or the saved preferences are the only ways to set the code.
        corcodeT.setEditable(false);
        
        JLabel CourseL = new JLabel("Course:");
        CourseL.setForeground(PamsColor.BLACK);        
        CourseL.setHorizontalAlignment(SwingConstants.RIGHT);
        courseT.addMouseListener(new MouseAdapter()
        {
            public void mousePressed(MouseEvent me)
            {
                PamsData data = scalesLogic.getCourses(master.getConnection(), getSetupMap(), master.getSA());        
                
                UIListPicker lp = new UIListPicker(grEOCScales.this,"Course Selection",data,true);
                getSetupMap().put("code",lp.getString());
                getSetupMap().put("course",lp.getDescString());
                corcodeT.setText(lp.getString());
                courseT.setText(lp.getDescString());
                
                loadTable(false);
            }
        });        
        courseT.setEditable(false);

		
        newB = new UIButton("New");
        copyB = new UIButton("Copy");
        deleteB = new UIButton("Delete");
        printB = new UIButton("Print");
        closeB = new UIButton("Close");
        helpB = new UIButton("Help");
        termsB = new UIButton("Terms");
        
        // Without "RW" permission, New, Copy and Delete are disabled and greyed out; Print, Close,
        // Help and Terms stay available.
        if(!String.valueOf(getSetupMap().get("permit")).equals("RW"))
        {
            newB.setEnabled(false);
            newB.setColor(PamsColor.BLACK);
            newB.setForeground(PamsColor.BUTTON_GRAY);
            copyB.setEnabled(false);
            copyB.setColor(PamsColor.BLACK);
            copyB.setForeground(PamsColor.BUTTON_GRAY);
            deleteB.setEnabled(false);
            deleteB.setColor(PamsColor.BLACK);
            deleteB.setForeground(PamsColor.BUTTON_GRAY);
        }
        
        // Registering the frame as mouse listener lets mouseEntered and mouseExited show and clear
        // each button's hint.
        newB.addMouseListener(this);
        copyB.addMouseListener(this);
        deleteB.addMouseListener(this);
        printB.addMouseListener(this); 
		closeB.addMouseListener(this);		
		helpB.addMouseListener(this);
		termsB.addMouseListener(this);
        
        newB.addActionListener(new java.awt.event.ActionListener() { public void actionPerformed(ActionEvent e) { newB_actionPerformed(e); } });
        copyB.addActionListener(new java.awt.event.ActionListener() { public void actionPerformed(ActionEvent e) { copyB_actionPerformed(e); } });
        deleteB.addActionListener(new java.awt.event.ActionListener() { public void actionPerformed(ActionEvent e) { deleteB_actionPerformed(e); } });
        printB.addActionListener(new java.awt.event.ActionListener() { public void actionPerformed(ActionEvent e) { printB_actionPerformed(e); } });    
        closeB.addActionListener(new java.awt.event.ActionListener() { public void actionPerformed(ActionEvent e) { closeB_actionPerformed(e); } });			
        helpB.addActionListener(new java.awt.event.ActionListener() { public void actionPerformed(ActionEvent e) { helpB_actionPerformed(e); } });
        termsB.addActionListener(new java.awt.event.ActionListener() { public void actionPerformed(ActionEvent e) { termsB_actionPerformed(e); } });

        buttonPanelTop.add(YearL,null);
        buttonPanelTop.add(yearCB,null);
        buttonPanelTop.add(DistrictL,null);
        buttonPanelTop.add(districtCB,null);
        buttonPanelTop.add(CodeL,null); 
        buttonPanelTop.add(corcodeT,null);
        buttonPanelTop.add(CourseL,null);
        buttonPanelTop.add(courseT,null);
        buttonPanelTop.add(new JLabel(),null);
        
        buttonPanelBtm.add(newB,null);
        buttonPanelBtm.add(copyB,null);
        buttonPanelBtm.add(deleteB,null);
        buttonPanelBtm.add(printB,null);
        buttonPanelBtm.add(closeB,null);
        buttonPanelBtm.add(helpB,null);
        buttonPanelBtm.add(termsB,null);        
        
        // Must run last, because it writes into districtCB, corcodeT and courseT, which are
        // created above, and it ends by calling loadTable.
        loadLastRan();
	}
    
    private JComboBox getYears()
    {
        JComboBox tmpBox = new JComboBox();

        GetCurrYear getCurrYear = new GetCurrYear();
        // The default year is the first four characters of the date text from GetCurrYear. If the
        // year query fails, the box holds only that value.
        String schoolYear = StringUtil.truncate(getCurrYear.getDate(), 4);
        
        try 
        {
            SetupValue sv = new SetupValue();
            PamsData years = sv.getYears(new PCLDataLink(master.getConnection()));
            Vector yearV = new Vector();
            
            years.beforeFirst();
            
            while(years.next())
            {
                // Only the first column of each year row is used as a combo-box item.
                yearV.add(years.getRow().elementAt(0));
            }

            tmpBox = new JComboBox(yearV);
            tmpBox.setSelectedItem(schoolYear);

        }
        catch (Exception e)
        {
            e.printStackTrace();
            tmpBox.addItem(schoolYear);
            tmpBox.setSelectedItem(schoolYear);
        }
        
        return tmpBox;
    }
    
    private JComboBox getDistricts()
    {
        JComboBox tmpBox = new JComboBox();

        try 
        {
            SetupValue sv = new SetupValue();
            PamsData districts = sv.getDistricts(new PCLDataLink(master.getConnection()),master.userSec);
            Vector districtsV = new Vector();
            
            districts.beforeFirst();
            
            while(districts.next())
            {
                districtsV.add(districts.getRow().elementAt(0));
            }

            tmpBox = new JComboBox(districtsV);
            
            // Example trace: a user whose district is "900" gets the district from setupMap if one
            // is set. If that value is also "900", or no district is set, the first list entry is
            // selected. Any other district is selected directly.
            String tmpDistrict = master.userSec.getDistrict();
            
            if(tmpDistrict.equals("900"))
            {        
                tmpDistrict = (getSetupMap().get("district") != null) ? getSetupMap().get("district").toString() : tmpDistrict;            
                
                if(tmpDistrict.equals("900"))
                    tmpBox.setSelectedIndex(0);
                else
                    tmpBox.setSelectedItem(tmpDistrict);            
            }
            else
                tmpBox.setSelectedItem(tmpDistrict);
                
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // If the query fails, the box falls back to the single district from setupMap, which
            // checkSecurity sets on both of its paths.
            tmpBox.addItem(getSetupMap().get("district").toString());
            tmpBox.setSelectedItem(getSetupMap().get("district").toString());
        }
        
        return tmpBox;
    }
    
    /********************************************************************************************/
	/* Set ConPane                                                                              */
	/********************************************************************************************/
    public void setConPane()
    {
        Container conPane = null;
        conPane = getContentPane();	
		conPane.setLayout(new BorderLayout()); 
		// Title on top, table in the centre, and controls and status bar at the bottom, all in a
		// BorderLayout.
		conPane.setBackground(PamsColor.DK_GREEN);
        conPane.add(titlePanel,BorderLayout.NORTH);
        conPane.add(tablePanel,BorderLayout.CENTER);
        conPane.add(southPanel,BorderLayout.SOUTH);
    }//end setConPane
    /****************************************************************************************/
	/*  Load Last Ran																		*/
	/****************************************************************************************/
	public void loadLastRan()
	{

		try
		{
			// Reads every preference stored under this screen's source name. Only the three known
			// keys are used, and null values become empty strings before trimming.
			ResultSet rs = prefs.getAllPreference(getSource());

			while(rs.next())
			{
				String keyCode = (rs.getString(1) != null) ? rs.getString(1).trim() : "";
				String keyValue = (rs.getString(2) != null) ? rs.getString(2).trim() : "";
				
				if(keyCode.equals("districtCBS"))
					districtCBS = keyValue;
				else if(keyCode.equals("corcodeTS"))
					corcodeTS = keyValue;
				else if(keyCode.equals("courseTS"))
					courseTS = keyValue;
            }
		}
		catch (SQLException sqle)
		{
			sqle.printStackTrace();
		}
        
        try
        {
            // Each saved value is applied only when it is not empty, so a first run keeps the
            // defaults from getDistricts and empty code and course fields.
            if(!(districtCBS.isEmpty()))
            {
                districtCB.setSelectedItem(districtCBS);
                getSetupMap().put("district",districtCBS);
            }
            
            if(!(corcodeTS.isEmpty()))
            {
                corcodeT.setText(corcodeTS);
                getSetupMap().put("code",corcodeTS);
            }
            
            if(!(courseTS.isEmpty()))
            {
                courseT.setText(courseTS);
                getSetupMap().put("course",courseTS);
            }
        }
        catch(NullPointerException e)
        {
            e.printStackTrace();
        }

        // Loads the table whether or not any preference was found; with no code, the title shows
        // the prompt to choose a course.
        loadTable(false);
	}//end loadLastRan
	/****************************************************************************************/
	/*  Save Setup																			*/
	/****************************************************************************************/
	public void saveSetup()
	{
		try
		{
            // The course comes from setupMap rather than courseT, so it matches what the picker or
            // loadLastRan last stored.
            districtCBS = (String) districtCB.getSelectedItem();
            prefs.setPreference("districtCBS",districtCBS);
            
            corcodeTS = corcodeT.getText();
            prefs.setPreference("corcodeTS",corcodeTS);
            
            courseTS = (getSetupMap().get("course") != null) ? getSetupMap().get("course").toString() : "";
            prefs.setPreference("courseTS",courseTS);
		}
		catch (Exception e)
		{
			// Any failure while saving is only printed, and the screen keeps working.
			System.out.println("grEOCScales.saveSetup() Exception: "+e.getMessage());
		}
	}//end saveSetup
	/****************************************************************************************/
	/*  Incoming Mouse and Button Events													*/
	/****************************************************************************************/
	public void mouseClicked(MouseEvent me)
    {}
	
	public void mouseExited(MouseEvent me)
	{
		// Clearing the status text pairs with mouseEntered, so a hint is shown only while the
		// pointer is over a button.
		statusBar.setText(null);
	}//end mouseExited

	public void mouseReleased(MouseEvent e)
    {}
	
	public void mousePressed(MouseEvent me)
    {}
	
    
	public void mouseEntered(MouseEvent e)
	{
		// Matches the event source by identity against each button; sources other than the seven
		// buttons leave the status bar unchanged.
		Object obj = e.getSource();
		
		if(obj == newB)
			statusBar.setText("Create A New Conversion Scale For A Selected Course.");
        else if(obj == copyB)
			statusBar.setText("Copy The Current Scales To Another Course.");
        else if(obj == deleteB)
			statusBar.setText("Delete The Current Scales For The Selected Course.");
        else if(obj == printB)
			statusBar.setText("Print The Current Scales To Jasper Viewer.");
		else if(obj == closeB)
			statusBar.setText("Quits And Exits This Application.");
		else if(obj == helpB)
			statusBar.setText("Displays Application Specific Help.");
		else if(obj == termsB)
			statusBar.setText("Displays Terms Of Use.");
	}//end mouseEntered
	
    /********************************************************************************************/
	/* Table Changed											                                */
	/********************************************************************************************/
    @Override
    public void tableChanged(TableModelEvent e) 
    {
        // Structure and whole-table events carry -1 as the row or column. Those events return at
        // once, so the fireTableDataChanged call after printing does not trigger validation or a
        // save.
        int row = e.getFirstRow();
        int col = e.getColumn();
        
        if((row<0) | (col<0))
            return;
        
        //capture fired event for validation
        String cellValue = tableModel.getValueAt(row, col).toString();
        
        try
        {
            // Every edited cell must be an integer from 600 to 800. For example, 550 shows an
            // error and the cell is set to "600", and 812 is set to "800". In both cases the
            // method returns before saving.
            int validator = Integer.parseInt(cellValue);

            if(validator < 600)
            {
                showErrorDialog("Invalid Input","The Posted Range Value Of \'"+validator+"\' Is Lower "+
                                                "\nThan The Minimum Low Range Value Of \'600\'."+
                                                "\n\nPlease Validate And Try Again.");
                                                
                tableModel.setValueAt("600",row,col);
                return;
                
            }
            else if(validator > 800)
            {
                showErrorDialog("Invalid Input","The Posted Range Value Of \'"+validator+"\' Is Higher "+
                                                "\nThan The Maximum High Range Value Of \'800\'."+
                                                "\n\nPlease Validate And Try Again.");
                tableModel.setValueAt("800",row,col);
                return;
            }
            
        }
        catch (NumberFormatException nfe)
        {
            showErrorDialog("Invalid Input","The Posted Value Of \'"+cellValue+"\' Is Invalid."+
                                            "\n\nPlease Validate And Try Again.");
            // A value that is not a number is replaced with the cell's previous value from
            // getOldValue, and nothing is saved.
            tableModel.setValueAt(tableModel.getOldValue(row,col),row,col);
            return;
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        
        // Row 0 is compared with 800. Each later row is compared with the low value of the row
        // above. For example, if row 1 has low 750 and row 2 is given low 760, a warning appears;
        // these warnings do not stop the save below.
        int prevLow = (row > 0) ? Integer.parseInt(tableModel.getValueAt((row-1), 0).toString()) : 800;
        int prevHigh = (row > 0) ? Integer.parseInt(tableModel.getValueAt((row-1), 1).toString()) : 800;
        
        int currLow = Integer.parseInt(tableModel.getValueAt((row), 0).toString());
        int currHigh = Integer.parseInt(tableModel.getValueAt((row), 1).toString());
        
        if(currLow > prevLow)
            showErrorDialog("Invalid Input","The Posted Low Range Value Of \'"+currLow+"\' Is Higher "+
                                            "\nThan The Previous Low Range Value Of \'"+prevLow+"\'."+
                                            "\n\nPlease Validate And Try Again.");
        
        // This check compares the high value of the current row with the low value of the row
        // above.
        if(currHigh > prevLow)
            showErrorDialog("Invalid Input","The Posted High Range Value Of \'"+currHigh+"\' Is Higher "+
                                            "\nThan The Previous Low Range Value Of \'"+prevLow+"\'."+
                                            "\n\nPlease Validate And Try Again.");
        
        //update the Database Record
        getSetupMap().put("column1",tableModel.getValueAt(row, 0).toString());
        getSetupMap().put("column2",tableModel.getValueAt(row, 1).toString());
        getSetupMap().put("column3",tableModel.getValueAt(row, 2).toString());
        getSetupMap().put("column4",tableModel.getValueAt(row, 3).toString());
        getSetupMap().put("record",tableModel.getValueAt(row, 4).toString());
        
        // updateDataSet receives the whole row through the column1 to column4 and record keys and
        // returns a record number.
        String record = scalesLogic.updateDataSet(master.getConnection(), getSetupMap(), master.getSA());
        // The returned record number is written into the row's record column. For the low-column
        // edit that follows, setting row 2's low to 700 makes row 3's high "699" when row 3
        // exists.
        tableModel.setRecnumValue(record,row);
        
        // this takes current low range cell and subtracts 1 to become next high range
        if((col == 0) && ((row+1) < tableModel.getRowCount()))
            tableModel.setValueAt(String.valueOf(currLow-1),(row+1),1);

    }//end tableChanged
    
    /********************************************************************************************/
	/* Set Column Width                                                                           	*/
	/********************************************************************************************/    
    public void setColumnWidth()
    {
		// All five columns are fixed at 60 pixels by equal minimum, maximum and preferred widths.
		// The arrays hold five entries for column indexes 0 to 4, so the model is expected to have
		// no more than five columns.
		int columnCount = tableModel.getColumnCount();	
        int[] minArray = {60,60,60,60,60};
        int[] maxArray = {60,60,60,60,60};
        int[] prefArray = {60,60,60,60,60};        
        
        // The two range columns are yellow, the score and grade columns white, and the record
        // column grey.
        Color BACKGROUND[] =  {PamsColor.YELLOW,
                               PamsColor.YELLOW,
                               PamsColor.WHITE,
                               PamsColor.WHITE,
                               PamsColor.BUTTON_GRAY};            
   		
		DefaultTableCellRenderer[] defaultRenderer = new DefaultTableCellRenderer[columnCount];	
		for(int x=0; x<columnCount; x++)
		{
			defaultRenderer[x] = new DefaultTableCellRenderer();
			defaultRenderer[x].setBackground(BACKGROUND[x]);
			
            // The grade column at index 3 is centred; every other column is right-aligned.
            if(x == 3)
                defaultRenderer[x].setHorizontalAlignment(SwingConstants.CENTER);
            else
                defaultRenderer[x].setHorizontalAlignment(SwingConstants.RIGHT);
		}

		for(int col=0; col<columnCount; col++)
		{
			column = listTable.getColumnModel().getColumn(col);
			// Called with AUTO_RESIZE_OFF, so it leaves the fixed widths set on the next lines
			// unchanged.
			listTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
			column.setMinWidth(minArray[col]);
			column.setMaxWidth(maxArray[col]);
			column.setPreferredWidth(prefArray[col]);
			// This per-column renderer takes precedence over the AttributiveCellRenderer that
			// loadTable sets as the table default.
			column.setCellRenderer(defaultRenderer[col]);
            column.setHeaderRenderer(tableCellRenderer);     
		}        
    }//end setColumnWidth
    
    /********************************************************************************************/
	/* Course Code Action Performed                                                                         	*/
	/********************************************************************************************/
    void corcodeT_actionPerformed()
    {
        setCursor(wCURSOR);

        // Stores the current selection and always saves it, but reloads the table only when a
        // course code is present.
        getSetupMap().put("year",yearCB.getSelectedItem().toString());
        getSetupMap().put("district",districtCB.getSelectedItem().toString());
        getSetupMap().put("code",corcodeT.getText());
        
        saveSetup();
        
        if(!corcodeT.getText().isEmpty())
            loadTable(false);
            
        setCursor(dCURSOR);
        
    }//end corcodeT_actionPerformed
    
    /********************************************************************************************/
	/* New Button Action Performed                                                                         	*/
	/********************************************************************************************/
    void newB_actionPerformed(ActionEvent e)
    {
        // New first asks for a course through the picker and stores the choice in setupMap and the
        // fields before checking for existing scales.
        PamsData data = scalesLogic.getCourses(master.getConnection(), getSetupMap(), master.getSA());        
        
        UIListPicker lp = new UIListPicker(grEOCScales.this,"Course Selection",data,true);
        getSetupMap().put("code",lp.getString());
        getSetupMap().put("course",lp.getDescString());
        corcodeT.setText(lp.getString());
        courseT.setText(lp.getDescString());
        
        PamsData pd = scalesLogic.getScales(master.getConnection(), getSetupMap(), master.getSA());
        
        // A result with more than one row counts as an existing scale, so the user is told and
        // shown the current rows. With zero or one row, loadTable(true) loads a new layout from
        // getNewScales.
        if(pd.getRowCount() > 1)
        {
            String year = "";
            String district = "";
            String code = "";
            String course = "";
        
            // set the year
            try
            {
                year = getSetupMap().get("year").toString();
            }
            catch (Exception ex)
            {
                year = "";
            }

            // set the district
            try
            {
                district = getSetupMap().get("district").toString();
            }
            catch (Exception ex)
            {
                district = "";
            }        
            
            // set the code
            try
            {
                code = getSetupMap().get("code").toString();
            }
            catch (Exception ex)
            {
                code = "";
            }
            
            // set the course
            try
            {
                course = getSetupMap().get("course").toString();
            }
            catch (Exception ex)
            {
                course = "";
            }
            
            titlePanel.setTitleB("for");
            titlePanel.setTitleC("Year: "+year+" District: "+district+" Course: "+course+" ( "+code+" )");
            // The same title text appears twice, once as the course that already exists and once
            // as the course now being shown.
            showInfoDialog("Conversion Scales Already Exists For:\n"+
                           titlePanel.getTitleC()+"\n\nDisplaying Current Scales For:\n"+
                           titlePanel.getTitleC());
                           
            loadTable(false);
        }
        else
            loadTable(true);

    }//end newB_actionPerformed
    
    /********************************************************************************************/
	/* Copy Button Action Performed                                                                         	*/
	/********************************************************************************************/    
    void copyB_actionPerformed(ActionEvent e)
    {
        // More than one table row counts as a loaded scale to copy from; otherwise the error below
        // is shown.
        if(listTable.getRowCount() > 1)
        {        
            // The source year, code and course are captured here so setupMap and the fields can be
            // restored after a cancel or a declined overwrite.
            String oldYear = getSetupMap().get("year").toString();
            String oldCode = getSetupMap().get("code").toString();
            String oldCourse = getSetupMap().get("course").toString();
                
            PamsData data = scalesLogic.getCourses(master.getConnection(), getSetupMap(), master.getSA());        
            
            UIListPicker lp = new UIListPicker(grEOCScales.this,"Course Selection",data,true);      
            String newCode = lp.getString();
            String newCourse = lp.getDescString();
            String newYear = null;
            
            Object[] possibilities = new Object[yearCB.getItemCount()];
            
            for(int i=0;i<possibilities.length;i++)
            {
                possibilities[i] = yearCB.getItemAt(i);
            }

            // The year list is taken from the year box, with the source year preselected. The
            // dialog returns null when cancelled.
            newYear = (String)JOptionPane.showInputDialog(
                    this,
                    "About To Copy The Conversion Scales For:\n"+
                    "Year: "+oldYear+" Course: "+oldCourse+" ( "+oldCode+" )"+
                    "\n\nTo Course: "+newCourse+" ( "+newCode+" )."+
                    "\n\nPlease Verify The School Year To Copy To"+
                    "\nAnd Press Okay To Continue."+
                    "\nElse Choose Cancel To Abort This Copy.",
                    "Copy Scales",
                    JOptionPane.PLAIN_MESSAGE,
                    null,
                    possibilities,
                    oldYear);
            
            if((newYear != null) && (newYear.length() > 0))
            {
                getSetupMap().put("year",newYear);
                getSetupMap().put("code",newCode);
                getSetupMap().put("course",newCourse);
            
                // All three comparisons are evaluated. The copy is refused only when year, course
                // and code all match the source, and in that case setupMap already holds values
                // equal to the old ones.
                if((oldYear.equals(newYear) & (oldCourse.equals(newCourse) & (oldCode.equals(newCode)))))
                {
                    showErrorDialog("Already Exist!",
                        "You Cannot Copy To This Same Scale."+
                        "\nEither The Year Or The Course Must Be Different."+
                        "\nIf You Wish To Copy A Conversion Scale, "+
                        "\nPlease Select It And Try Again."
                    );
                    
                    return;
                }
                
                // setupMap now holds the target year, code and course, so this query checks
                // whether the target already has scales, using the same more-than-one-row rule.
                PamsData pd = scalesLogic.getScales(master.getConnection(), getSetupMap(), master.getSA());
                
                if(pd.getRowCount() > 1)
                {
                
                    String year = "";
                    String district = "";
                    String code = "";
                    String course = "";
                
                    // set the year
                    try
                    {
                        year = getSetupMap().get("year").toString();
                    }
                    catch (Exception ex)
                    {
                        year = "";
                    }
                
                    // set the district
                    try
                    {
                        district = getSetupMap().get("district").toString();
                    }
                    catch (Exception ex)
                    {
                        district = "";
                    }        
                    
                    // set the code
                    try
                    {
                        code = getSetupMap().get("code").toString();
                    }
                    catch (Exception ex)
                    {
                        code = "";
                    }
                    
                    // set the course
                    try
                    {
                        course = getSetupMap().get("course").toString();
                    }
                    catch (Exception ex)
                    {
                        course = "";
                    }
								
                    int response = JOptionPane.showConfirmDialog(this,
                            "Conversion Scales Already Exists For:\n"+
                            "Year: "+year+" District: "+district+" Course: "+course+" ( "+code+" )"+
                            "\n\nDo You Really Want To Overwrite The Conversion Scales For:\n"+
                            "Year: "+year+" District: "+district+" Course: "+course+" ( "+code+" )"+
                            "\n\nAnd Replace With Scales From:\n"+
                            "Year: "+oldYear+" District: "+district+" Course: "+oldCourse+" ( "+oldCode+" ) ?",
                            "Replacing Scales?",
                            JOptionPane.YES_NO_OPTION,
                            JOptionPane.WARNING_MESSAGE
                    );
                    
                    if(response == JOptionPane.YES_OPTION)
                    {
                        //delete any data for the current year and course being copied to
                        scalesLogic.deleteRecords(master.getConnection(), getSetupMap(), master.getSA());                    
                        
                        //set back the old year and course to get the collection to copy
                        getSetupMap().put("year",oldYear);
                        getSetupMap().put("code",oldCode);
                        getSetupMap().put("course",oldCourse);
                        getSetupMap().put("newyear",newYear);
                        getSetupMap().put("newcode",newCode);
                        getSetupMap().put("newcourse",newCourse);
                        
                        scalesLogic.copyScales(master.getConnection(), getSetupMap(), master.getSA());
                        
                        //refresh the table to show the data that was just copied
                        getSetupMap().put("year",newYear);
                        getSetupMap().put("code",newCode);
                        getSetupMap().put("course",newCourse);
                        yearCB.setSelectedItem(newYear);
                        corcodeT.setText(newCode);
                        courseT.setText(newCourse);
                        
                        loadTable(false);
                    }
                    else
                    {
                        // When the overwrite is declined, the source selection is restored in both
                        // setupMap and the widgets, and no data changes.
                        getSetupMap().put("year",oldYear);
                        getSetupMap().put("code",oldCode);
                        getSetupMap().put("course",oldCourse);
                        yearCB.setSelectedItem(oldYear);
                        corcodeT.setText(oldCode);
                        courseT.setText(oldCourse);
                    }
                }
                else
                {
                    //set back the old year and course to get the collection to copy
                    getSetupMap().put("year",oldYear);
                    // The target has no scales, so the copy runs without deleting anything first.
                    getSetupMap().put("code",oldCode);
                    getSetupMap().put("course",oldCourse);
                    getSetupMap().put("newyear",newYear);
                    getSetupMap().put("newcode",newCode);
                    getSetupMap().put("newcourse",newCourse);
                
                    scalesLogic.copyScales(master.getConnection(), getSetupMap(), master.getSA());
                    
                    //refresh the table to show the data that was just copied
                    getSetupMap().put("year",newYear);
                    getSetupMap().put("code",newCode);
                    getSetupMap().put("course",newCourse);
                    yearCB.setSelectedItem(newYear);
                    corcodeT.setText(newCode);
                    courseT.setText(newCourse);
                    
                    loadTable(false);
                }
            }
            else
            {
                // When the year dialog is cancelled or returns an empty year, the source selection
                // is put back unchanged.
                getSetupMap().put("year",oldYear);
                getSetupMap().put("code",oldCode);
                getSetupMap().put("course",oldCourse);
                yearCB.setSelectedItem(oldYear);
                corcodeT.setText(oldCode);
                courseT.setText(oldCourse);
            }
        }
        else
        {
            showErrorDialog("Copy Scales?",
                            "There Is No Scale Selected To Copy.\nIf You Wish To Copy A Conversion Scale, \nPlease Select It And Try Again.");
        }
    }//end copyB_actionPerformed
    
    /********************************************************************************************/
	/* Delete Button Action Performed                                                                         	*/
	/********************************************************************************************/
    void deleteB_actionPerformed(ActionEvent e)
    {
        // The year for the message is read from the box; the deletion itself uses whatever year,
        // code and course setupMap holds.
        String year =  String.valueOf(yearCB.getSelectedItem());
        
        // A record number of "0" in the first row is taken to mean the scale has not been saved,
        // so there is nothing to delete.
        if(!listTable.getValueAt(0, 4).toString().equals("0"))
        {
            int response = JOptionPane.showConfirmDialog(this,
                "Do You Really Want To Delete The "+year+" Conversion Scales"+
                "\nFor ( "+corcodeT.getText()+" ) "+courseT.getText()+
                "?","Deleting Scales?",JOptionPane.YES_NO_OPTION,JOptionPane.WARNING_MESSAGE);
            
            if(response == JOptionPane.YES_OPTION)
            {
                //delete the scales for the current year and course
                scalesLogic.deleteRecords(master.getConnection(), getSetupMap(), master.getSA());
                // Reloads the table after the delete so it shows the scale's state after the
                // deletion.
                loadTable(false);
            }
        }
        else
        {
            showErrorDialog("Deleting Scales?",
                            "There Is No Scale Selected To Delete."+
                            "\nIf You Wish To Delete A Conversion Scale, \nPlease Select It And Try Again."
            );
        }        
    }//end deleteB_actionPerformed
    
    /********************************************************************************************/
	/* Print Button Action Performed                                                                         	*/
	/********************************************************************************************/
    void printB_actionPerformed(ActionEvent e)
    {
		// The selected view rows are passed to the report as rowPrint.
		int[] rowPrint = listTable.getSelectedRows();
        boolean row = true;
		int lastCount = listTable.getSelectedRowCount();

		if(rowPrint.length == 0)
		{
			for(int i=0;i<lastCount;i++)
			{
				rowPrint[i]=i;
			}
			row=false;
		}
		
		int REPORT_TYPE = 2;
		String HEADER = "END OF COURSE CONVERSION SCALES";
		// The report's subheader and left-hand header lines are built from setupMap, so they match
		// the selection the table was loaded with.
		String SUBHEADER = getSetupMap().get("course").toString()+" ( "+getSetupMap().get("code").toString()+" )";
		String HEADER_TOPLEFT = "Dist: "+getSetupMap().get("district").toString();
		String HEADER_MIDDLELEFT = "Year: "+getSetupMap().get("year").toString();
		String HEADER_BOTTOMLEFT = "";
		String HEADER_MIDDLERIGHT = "";
		String HEADER_BOTTOMRIGHT = "";
		String FOOTER_TOPLEFT = "";
		String FOOTER_BOTTOMLEFT = "";
		String FOOTER_TOPRIGHT = getVersion();		

		// The model's headers are switched to the print header vector while the report is built
		// and switched back afterwards. fireTableDataChanged then refreshes the table, and
		// tableChanged ignores that event because its column is -1.
		tableModel.setHeader(scalesLogic.getPrintHeaderVector()); 
		
		new miscPrintJasperReport(	listTable, REPORT_TYPE, HEADER, SUBHEADER, 
									HEADER_TOPLEFT,HEADER_MIDDLELEFT, HEADER_BOTTOMLEFT, HEADER_MIDDLERIGHT, 
									HEADER_BOTTOMRIGHT,	FOOTER_TOPLEFT, FOOTER_TOPRIGHT, FOOTER_BOTTOMLEFT, 
									7, 7, 999999, rowPrint);
									
		tableModel.setHeader(scalesLogic.getHeaderVector());
		tableModel.fireTableDataChanged();
	}//end printB_actionPerformed
	/****************************************************************************************/
	/*	ClosePerformed																		*/
	/****************************************************************************************/
	void closeB_actionPerformed(ActionEvent e)
	{
        // Saves the selection before cleanup and dispose, unlike closing from the title bar.
        saveSetup();
		cleanup();
		dispose();
	}//end closeB_actionPerformed
	/****************************************************************************************/
	/*	Help Performed																		*/
	/****************************************************************************************/
	void helpB_actionPerformed(ActionEvent e)
	{
        setCursor(wCURSOR);
        statusBar.setText("Please Wait, Loading Help Components...");
        
        // The help box receives the program name, a section tag and a help file name.
        new miscHelpBox(grEOCScales.this, getProgram(), "[helpgrEOCScales]", "grEOCScales.txt", true);
		statusBar.setText(null);
		setCursor(dCURSOR);
	}//end helpB_actionPerformed
	/****************************************************************************************/
	/*	Terms Performed																		*/
	/****************************************************************************************/
	void termsB_actionPerformed(ActionEvent e)
	{
        setCursor(wCURSOR);
        statusBar.setText("Please Wait, Loading Terms Of Use Components...");
        
        // The terms window is kept in showTerms so cleanup can dispose it when the screen closes.
        showTerms = new miscDoTerms();
		statusBar.setText(null);
		setCursor(dCURSOR);
	}//end termsB_actionPerformed
	/****************************************************************************************/
	/*	ShowPermissionDialog																*/
	/****************************************************************************************/
	public static void showPermissionDialog()
    {
            // A static dialog with no parent window; it is not called by the code in this class.
            JOptionPane.showMessageDialog(null,"Permission Denied. Please See Your Administrator If You Feel this is Incorrect.","PERMISSIONS BLOCK",JOptionPane.INFORMATION_MESSAGE);
    }//end showPermissionDialog
    
    private void showErrorDialog(String title,String message)
    {
        // Error dialogs are parented to this frame, while the information and wait dialogs below
        // use no parent.
        JOptionPane.showMessageDialog(grEOCScales.this,message,title,JOptionPane.ERROR_MESSAGE);
    }//end showErrorDialog 
	/****************************************************************************************/
	/*	Show Information Dialog			                            						*/
	/****************************************************************************************/
	public void showInfoDialog(String msg)
    {
            JOptionPane.showMessageDialog(null,msg,"Information",JOptionPane.INFORMATION_MESSAGE);
    }//end showInfoDialog
	/****************************************************************************************/
	/*	Show Wait Dialog			                            								*/
	/****************************************************************************************/
	public int showWaitDialog(String msg)
    {
            // Returns the OK or Cancel option constant that JOptionPane reports for the button the
            // user pressed.
            int result = JOptionPane.showConfirmDialog(null,msg,"Please Wait",JOptionPane.OK_CANCEL_OPTION,JOptionPane.INFORMATION_MESSAGE);

            return result;
    }//end showWaitDialog
	/****************************************************************************************/
	/*	Cleanup																				*/
	/****************************************************************************************/
 	public void cleanup()
	{
		// The null checks let cleanup run on paths where the title panel or the terms window was
		// never created.
		if(titlePanel != null)
		titlePanel.cleanup();
        
        if(showTerms != null)
        showTerms.dispose();
	}//end cleanup
	/****************************************************************************************/
	/*	Security																			*/
	/****************************************************************************************/
	private boolean checkSecurity(Master m)
	{
		// master is stored before any check, so it is set even when access is then denied.
		master = m;
        
        // When master.pk is "Y", permissions and site come from a secadd lookup for this category
        // and program. Otherwise the user gets "RW" with master's district and school and the
        // login "NOLOGIN".
        if((master.pk).equalsIgnoreCase("Y"))
		{
            secadd thisAdd = new secadd(master,getCategory(),getProgram());
            
            // The pass type goes both to the SA object passed to every scalesLogic call and to the
            // "permit" key that loadTable and setButtonPanel read.
            master.getSA().setPassType(thisAdd.passType);
            getSetupMap().put("permit",thisAdd.passType);
            getSetupMap().put("school",thisAdd.schoolNumberS);
            getSetupMap().put("district",thisAdd.schoolDistrictS);
            getSetupMap().put("login",thisAdd.login);
            getSetupMap().put("profile",thisAdd.useProfile);
            getSetupMap().put("userid",thisAdd.userID);

            // A pass type of "NA" shows the denial window and returns false, so the constructor
            // never calls init.
            if((thisAdd.passType).equals("NA"))// deny access
            {
                JDialog messWindow = new JDialog();
                messWindow.setTitle("PERMISSIONS BLOCK");
                Container tempCon = messWindow.getContentPane();
                tempCon.setLayout(new GridLayout(1,1));
                tempCon.setBackground(PamsColor.DK_PANEL);
                PAMSLabel WarningMessage = new PAMSLabel("Permission Denied.   Please See Your Administrator If You Feel this is Incorrect.");
                WarningMessage.setForeground(PamsColor.YELLOW);
                tempCon.add(WarningMessage);
                messWindow.addWindowListener(new WindowAdapter()
                {
                	public void windowClosing(WindowEvent we)
                	{
                            // Closing the denial window runs cleanup, which skips titlePanel.
                            // titlePanel is never built on this path.
                            cleanup();
                            dispose();
                	}
                }
                );
                messWindow.setBounds(150,250,500,50);
                messWindow.setVisible(true);
                return false;
            }
		}
		else
        {
            // Without that lookup, the same six setupMap keys are filled with fixed values, so
            // init and the later code find every key they read.
            master.getSA().setPassType("RW");
            getSetupMap().put("district",master.getDistrict());
            getSetupMap().put("school",master.getSchool());
            getSetupMap().put("permit","RW");
            getSetupMap().put("login","NOLOGIN");
            getSetupMap().put("profile","");
            getSetupMap().put("userid","");
        }
        
		return true;
	}//end checkSecurity

}//end grEOCScales
