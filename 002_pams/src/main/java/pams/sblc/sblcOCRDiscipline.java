/*
 * Builds a window that shows per-school discipline tables for a chosen school year and turns them
 * into a printable report. The constructor may stop early on a permission check; otherwise it
 * assembles the frame and then opens a setup dialog. Pressing OK in that dialog runs FillTabs,
 * which adds one tab per school and stores that school's list and special-education tables in two
 * parallel vectors. The Print Report button runs buildReport, which copies those tables into one
 * combined table and hands it to a JFreeReport preview. Printing depends on the tabs and the two
 * vectors having been filled by the same FillTabs run.
 */
package pams.sblc;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.geom.Point2D;
import java.io.IOException;
import java.net.URL;
import java.sql.ResultSet;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.border.BevelBorder;
import javax.swing.table.TableColumn;

import org.jfree.report.ElementAlignment;
import org.jfree.report.JFreeReport;
import org.jfree.report.elementfactory.LabelElementFactory;
import org.jfree.report.modules.gui.base.PreviewFrame;
import org.jfree.report.modules.parser.base.ReportGenerator;
import org.jfree.ui.FloatDimension;
import org.jfree.ui.RefineryUtilities;
import org.jfree.xml.ElementDefinitionException;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.DavTimer;
import pams.misc.GetCurrYear;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSLabel;
import pams.misc.manualReader;
import pams.misc.miscDoTerms;
import pams.misc.secadd;
import pams.misc.stButton;
import pams.sped.seRedExport;

/**
 * Main report window; it owns the setup dialog, the tab pane and the table vectors that FillTabs
 * fills and buildReport reads.
 */
public class sblcOCRDiscipline extends javax.swing.JFrame
{
    // System Variables:
    private DataLink dlink = null;
    private Color labelColor = new Color(0, 0, 0);
    /**
     * Shared background for the frame, its panels and the setup dialog content.
     */
    private Color panelColor = new Color(102, 153, 153);
    private DavTimer davTimer;
    private JButton helpB;
    private JButton okayB;
    private JButton printB;
    private JButton quitB;
    private JButton quitSetupB;
    private JButton setupB;
    private JButton termsB;
    private JCheckBox useJSPED = new JCheckBox("Use JSPED?");
    /**
     * The setup dialog is created once with this frame as owner and reused: OK and Quit dispose
     * it, and the Setup button shows it again.
     */
    private JDialog setupFrame = new JDialog(this);
    /**
     * Content pane of the setup dialog, filled by setsetupFrame; its size is printed when the
     * dialog's Quit is pressed.
     */
    private Container dConPane = setupFrame.getContentPane();
    private JPanel southPanel;
    private JPanel tablePanel = new JPanel();
    private JPanel titlePanel;
    /**
     * Replaced by a new pane on every FillTabs run, so buildReport always counts the tabs of the
     * latest run.
     */
    private JTabbedPane tabbedPane = new JTabbedPane();
    private Master master = null;
    /**
     * Starts as an empty box and is replaced by the box from getYears in setsetupFrame; FillTabs
     * and buildReport both read the year selected there.
     */
    private PAMSComboBox setupYearC = new PAMSComboBox();
    /**
     * Set from GetCurrYear by getSysfile and set again by getYears; it stays "" if getSysfile
     * fails and getYears has not yet run.
     */
    private String schoolYear = "";
    private TableColumn column;
    private Toolkit tk = Toolkit.getDefaultToolkit();
    private boolean hasKP = false;
    
    /*
     * Screen Size variables.
     */
    private int screenHeight;

    private int screenWidth = 0;
    private miscDoTerms showTerms;
    /**
     * Entry i holds the list table for tab i and SpedTableVector entry i holds that tab's
     * special-education table; both are rebuilt in the same loop as the tabs.
     */
    private Vector ListTableVector;
    private Vector SpedTableVector;
    
    
    /**
     * Runs the permission check first, then builds the frame in a fixed order. The title and
     * button panels must exist before setConPane adds them. The setup dialog opens last, after the
     * frame is visible, so it shows above the frame.
     */
    public sblcOCRDiscipline(Master m)
    {
        master = m;
        dlink = new DataLink(m);
        // permission check
        if(m.pk.equalsIgnoreCase("Y"))
        {
          hasKP = true;
          secadd thisAdd = new secadd(m, "Discipline", "Civil Rights Discipline");
          String Permit = thisAdd.passType;
          // A pass type of "NA" shows a message window and returns before any part of the frame is
          // built, so the report screen never becomes visible.
          if (Permit.equals("NA"))
          {
            final JDialog messWindow = new JDialog();
            Container tempCon = messWindow.getContentPane();
            tempCon.setLayout(new GridLayout(1,1));
            tempCon.setBackground(Color.lightGray);
            PAMSLabel WarningMessage =new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.", "", true, false);
            tempCon.add(WarningMessage);
            messWindow.addWindowListener(new WindowAdapter()
            {
                public void windowClosing(WindowEvent we)
                {
                  dispose();
                }
            });        
            messWindow.setBounds(150,250,500,50);
            messWindow.show();
            return;        
          }
        }
        
        getSysfile();
        setScreenSize();
        setProgramTitle();
        setBackground(panelColor);
        setTitlePanel();
        setButtonPanel();
        setConPane();
        setVisible(true);
        setsetupFrame();
    }
    
    /**
     * Lays the five buttons into a seven-cell single-row grid with an empty label at each end, so
     * the buttons sit centred with a gap of 10 pixels between cells.
     */
    private void setButtonPanel()
    {
        southPanel = new JPanel(new GridLayout(1, 7, 10, 10));
        southPanel.setBackground(panelColor);
        setupB = new stButton("Setup");
        setupB.setMnemonic('s');
        printB = new stButton("Print Report");
        printB.setMnemonic('p');
        quitB = new stButton("Quit");
        quitB.setMnemonic('q');
        helpB = new stButton("Help");
        helpB.setMnemonic('h');
        termsB = new stButton("Terms of Use");
        termsB.setMnemonic('t');
        setupB.setBorder(new BevelBorder(BevelBorder.RAISED));
        printB.setBorder(new BevelBorder(BevelBorder.RAISED));
        quitB.setBorder(new BevelBorder(BevelBorder.RAISED));
        helpB.setBorder(new BevelBorder(BevelBorder.RAISED));
        termsB.setBorder(new BevelBorder(BevelBorder.RAISED));
        // Printing uses whatever the last FillTabs run left in the tab pane and the vectors.
        // Before any OK, the tab count is zero and the report has no rows.
        printB.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                buildReport();
            }
            
            

        });
        helpB.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                setCursor(new Cursor(Cursor.WAIT_CURSOR));
                ApplicationHelpScreen HelpScreen = new ApplicationHelpScreen("helpsblcOCRDiscipline");
                setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            }
            
            

        });
        termsB.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                setCursor(new Cursor(Cursor.WAIT_CURSOR));
                showTerms = new miscDoTerms();
                setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            }
        

        });
        // Shows the same setup dialog again, so the year and checkbox keep their last values for
        // the next OK.
        setupB.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                setupFrame.show();
            }
        

        });
        quitB.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                dispose();
            }
        

        });
        southPanel.add(new JLabel(), null);
        southPanel.add(setupB, null);
        southPanel.add(printB, null);
        southPanel.add(helpB, null);
        southPanel.add(termsB, null);
        southPanel.add(quitB, null);
        southPanel.add(new JLabel(), null);
    }
    
    /**
     * Places the title at the top, the tab area in the centre and the buttons at the bottom. The
     * title and button panels must already exist, so this runs after setTitlePanel and
     * setButtonPanel.
     */
    private void setConPane()
    {
        Container conPane = null;
        conPane = this.getContentPane();
        conPane.setLayout(new BorderLayout());
        conPane.setBackground(panelColor);
        conPane.add(titlePanel, BorderLayout.NORTH);
        conPane.add(tablePanel, BorderLayout.CENTER);
        conPane.add(southPanel, BorderLayout.SOUTH);
    }
    
    private void setProgramTitle()
    {
        setTitle("Discipline Civil Rights Report             Site:" + master.getSchool() + " " + master.getSchoolName() + "        sblcOCRDiscipline " + "v" + Version());
        
    }
    
    /**
     * Fills the screen width and trims one twenty-fifth off the height. For example, a height of
     * 1000 becomes 1000 - 40 = 960.
     */
    private void setScreenSize()
    {
        screenHeight = (int) tk.getScreenSize().getHeight();
        screenWidth = (int) tk.getScreenSize().getWidth();
        screenHeight -= screenHeight / 25;
        setSize(screenWidth, screenHeight);
    }
    
    /**
     * Any failure is only printed, and schoolYear then stays "" until getYears reads the year
     * again.
     */
    private void getSysfile()
    {
        try
        {
            GetCurrYear getCurYear = new GetCurrYear();
            schoolYear = getCurYear.getDate();
        }
        catch(Exception e)
        {
            System.out.println("Error creating statement.");
        }
    }
    
    /**
     * Rebuilds the centre area from scratch for the year chosen in setup. It gets the list of
     * school codes, then asks one sblcOCRDiscTab for each school's panel and tables.
     */
    private void FillTabs()
    {
        tablePanel.removeAll();
        tablePanel.setLayout(new BorderLayout());
        String Year = (String) setupYearC.getSelectedItem();
        Vector Schools = new Vector(1, 1);
        tabbedPane = new JTabbedPane();
        tablePanel.add(tabbedPane, BorderLayout.CENTER);
        // With master school "700", the tabs cover every distinct sponsor school for that year
        // except 700, in code order. Any other school gets a single tab for itself. If the query
        // fails, the list stays empty and no tabs are added.
        if(master.getSchool().equals("700"))
        {
            try
            {
                ResultSet tabRS = dlink.executeQuery("SELECT DISTINCT spschool FROM sponsor WHERE spyear='" + Year + "' AND spschool <> '700' ORDER BY spschool", false);
                if(tabRS.first())
                {
                    do
                    {
                        Schools.addElement(tabRS.getString("spschool"));
                    }
                    while(tabRS.next());
                }
            }
            catch(Exception tpset)
            {
                System.out.println("Error!" + tpset);
                tpset.printStackTrace();
            }
        }
        else
        {
            Schools.addElement(master.getSchool());
        }
        ListTableVector = new Vector(1, 1);
        SpedTableVector = new Vector(1, 1);
        // One tab builder serves every school. It is created with the chosen year and the JSPED
        // checkbox state at the moment OK was pressed.
        sblcOCRDiscTab Tab = new sblcOCRDiscTab(master, Year, useJSPED.isSelected());
        for(int i = 0; i < Schools.size(); i++)
        {
            String School = Schools.get(i).toString();
            School = School != null ? School.trim() : "";
            // The list and special-education tables are read right after getSchool for the same
            // school, so entry i of each vector lines up with tab i. buildReport relies on that
            // order.
            JPanel TabPanel = Tab.getSchool(School);
            tabbedPane.add(School, TabPanel);
            ListTableVector.add(Tab.getListTable());
            SpedTableVector.add(Tab.getSpedTable());
            // Paints at once inside the loop, so each tab shows up while the rest are still being
            // built in this same listener call.
            paint(getGraphics());
        }
    }
    
    /**
     * The title text sits in the centre and a date and time label pair sits on the right. DavTimer
     * is given both labels and started only once the panel is assembled.
     */
    private void setTitlePanel()
    {
        titlePanel = new JPanel(new BorderLayout());
        JLabel titleLabelL = new JLabel();
        titleLabelL.setForeground(labelColor);
        JPanel tradeMarkPanel = new JPanel(new FlowLayout());
        JPanel dateTimePanel = new JPanel(new FlowLayout());
        titleLabelL.setText("JCampus - OCR Discipline Report");
        titleLabelL.setHorizontalTextPosition(JLabel.CENTER);
        tradeMarkPanel.add(titleLabelL);
        JLabel DateLabelL = new JLabel();
        DateLabelL.setForeground(labelColor);
        JLabel TimeLabelL = new JLabel();
        TimeLabelL.setForeground(labelColor);
        davTimer = new DavTimer(DateLabelL, TimeLabelL);
        dateTimePanel.add(DateLabelL);
        dateTimePanel.add(TimeLabelL);
        dateTimePanel.setBackground(panelColor);
        tradeMarkPanel.setBackground(panelColor);
        titlePanel.setBackground(panelColor);
        titlePanel.add(tradeMarkPanel, BorderLayout.CENTER);
        titlePanel.add(dateTimePanel, BorderLayout.EAST);
        davTimer.start();
    }
    
    public static String Version()
    {
        return "08.13.08 KPS";
    }
    
    /**
     * Lays the dialog out as four stacked rows: year choice, which schools will run, the JSPED
     * checkbox, and the OK and Quit buttons.
     */
    private void setsetupFrame()
    {
        setupFrame.setTitle("OCR Discipline Setup Options");
        setupFrame.setResizable(true);
        JPanel jPanelYear = new JPanel();
        JPanel jPanel3 = new JPanel();
        JPanel jPanel5 = new JPanel();
        JPanel jPanel11 = new JPanel(new FlowLayout());
        dConPane.setLayout(new GridLayout(4, 1));
        dConPane.setBackground(panelColor);
        jPanelYear.setOpaque(false);
        jPanel3.setOpaque(false);
        jPanel5.setOpaque(false);
        jPanel11.setOpaque(false);
        dConPane.add(jPanelYear, null);
        JLabel grYearL = new JLabel("School Year");
        grYearL.setForeground(labelColor);
        grYearL.setHorizontalAlignment(JLabel.LEFT);
        // Swaps in the freshly built year box; the field is reassigned, so FillTabs and
        // buildReport read this box and not the empty one from the field initializer.
        setupYearC = getYears();
        jPanelYear.add(grYearL, null);
        jPanelYear.add(setupYearC, null);
        dConPane.add(jPanel3, null);
        String runFor = "Running for ";
        // The label mirrors FillTabs: for "700" it announces all schools, otherwise the one
        // school's number and name.
        if(master.getSchool().equals("700"))
        {
            runFor = runFor + "All Schools";
        }
        else
        {
            runFor = runFor + "School #" + master.getSchool() + ", " + master.getSchoolName();
        }
        JLabel SchoolL = new JLabel(runFor);
        SchoolL.setForeground(labelColor);
        SchoolL.setHorizontalAlignment(JLabel.CENTER);
        jPanel3.add(SchoolL, null);
        dConPane.add(jPanel5, null);
        useJSPED.setOpaque(false);
        jPanel5.add(useJSPED);
        dConPane.add(jPanel11, null);
        okayB = new JButton("      OK      ");
        okayB.addActionListener(new ActionListener()
        {
            // Closes the dialog first, then loads the tabs for the chosen year and JSPED setting.
            public void actionPerformed(ActionEvent e)
            {
                setupFrame.dispose();
                FillTabs();
            }
        

        });
        okayB.setBorder(new BevelBorder(BevelBorder.RAISED));
        
        quitSetupB = new JButton("     Quit     ");
        quitSetupB.addActionListener(new ActionListener()
        {
            // Closes the dialog without loading. Any tabs from an earlier OK stay as they were.
            public void actionPerformed(ActionEvent e)
            {
                System.out.println("Width: " + dConPane.getWidth() + " Height: " + dConPane.getHeight());
                setupFrame.dispose();
            }
        
        });
        quitSetupB.setBorder(new BevelBorder(BevelBorder.RAISED));
        jPanel11.add(okayB, null);
        jPanel11.add(quitSetupB, null);
        setupFrame.setBounds(390, 75, 400, 160);
        setupFrame.show();
        setupFrame.toFront();
    }
    
    /**
     * Builds fifteen four-character school-year items, each made of two two-digit years. It starts
     * twelve years before the year in the first two characters of schoolYear and wraps past 99 to
     * 00. For example, with leading digits "08": 8 is below 12, so it becomes 108, and 108 - 12 =
     * 96. The items then run "9697", "9798", "9899", "9900", "0001" and on up to "1011".
     */
    private PAMSComboBox getYears()
    {
        PAMSComboBox tempBox = new PAMSComboBox();
        GetCurrYear getCurrYear =new GetCurrYear();
        schoolYear = getCurrYear.getDate();
        int lastyr = Integer.parseInt(schoolYear.substring(0, 2));
        // Adding 100 keeps the subtraction of 12 from going negative for two-digit years below 12;
        // the wrap test inside the loop later takes the 100 back off.
        if(lastyr < 12)
        {
            lastyr += 100;
        }
        lastyr -= 12;
        int yearspast = 15;
        for(int a = 0; a < yearspast; a++)
        {
            if(lastyr >= 100)
            {
                lastyr -= 100;
            }
            String stuyear = Integer.toString(lastyr);
            int yearLen = stuyear.length();
            // add leading zero
            for(int b = yearLen; b < 2; b++)
            {
                stuyear = "0" + stuyear;
            }
            int nextyr = lastyr + 1;
            if(nextyr >= 100)
            {
                nextyr -= 100;
            }
            String stunyear = Integer.toString(nextyr);
            yearLen = stunyear.length();
            // add leading zero
            for(int b = yearLen; b < 2; b++)
            {
                stunyear = "0" + stunyear;
            }
            stuyear = stuyear + stunyear;
            tempBox.addItem(stuyear);
            lastyr += 1;
        }
        // The current year is selected only if schoolYear equals one of the generated
        // four-character items; otherwise the box keeps its default selection.
        tempBox.setSelectedItem(schoolYear);
        return tempBox;
    }
    
    /**
     * Turns a district code into its description from the "districts" list, for the report
     * watermark. The code is zero-padded to three characters (for example "5" becomes "005")
     * before matching.
     */
    private String translateCode(String code)
    {
        manualReader createCombo = new manualReader();
        if(code.length() < 3)
        {
            for(int ix = code.length(); ix < 3; ix++)
            {
                code = "0" + code;
            }
        }
        String codeDesc = "";
        PAMSComboBox matchCombo = createCombo.getBox("districts");
        int size = matchCombo.getItemCount();
        // The loop ends at the first entry starting with the code, because setting l to size stops
        // it. If nothing matches, codeDesc stays "".
        for(int l = 0; l < size; l++)
        {
            if(matchCombo.getItemAt(l).toString().startsWith(code))
            {
                codeDesc = matchCombo.getItemAt(l).toString();
                l = size;
            }
        }
        // trim white spaces from right & left
        codeDesc = codeDesc.trim();
        // Drops everything up to and including the first space, so an entry with a leading code
        // keeps only the text after it. An entry with no space is returned whole after trimming.
        int spaceSpot = codeDesc.indexOf(' ', 0);
        if(spaceSpot > 0)
        {
            if(codeDesc.length() > spaceSpot)
            {
                codeDesc = codeDesc.substring(spaceSpot + 1, codeDesc.length());
            }
        }
        return codeDesc;
    }
    
    /**
     * Loads the report layout from the given template through JFreeReport's shared
     * ReportGenerator; parse and I/O failures go back to buildReport's catch.
     */
    private JFreeReport parseReport(URL templateURL) throws IOException, ElementDefinitionException
    {
        ReportGenerator generator = ReportGenerator.getInstance();
        return generator.parseReport(templateURL);
    }
    
    /**
     * Builds one combined table of eight rows per tab and sixteen named columns, fills it from the
     * stored tables, and opens it in a report preview with the district name added.
     */
    private void buildReport()
    {
        // These header strings become the column names of the JTable's model, and that model is
        // what the report receives as its data.
        Vector headers = new Vector(1, 1);
        headers.add("Number of Students");
        headers.add("Sex");
        headers.add("American Indian");
        headers.add("Asian");
        headers.add("Hispanic");
        headers.add("Black");
        headers.add("White");
        headers.add("TOTAL");
        headers.add("LEP");
        headers.add("School");
        headers.add("Corp1");
        headers.add("Corp2");
        headers.add("NCess1");
        headers.add("NCess2");
        headers.add("Cess1");
        headers.add("Cess2");
        // eight blank rows per school tab
        Vector temprows = new Vector(1, 1);
        Vector dummyv = new Vector(1, 1);
        // All rows start as empty strings, so cells that are never copied show blank. With three
        // tabs this makes 24 rows.
        for(int hh = 0; hh < (8 * tabbedPane.getTabCount()); hh++)
        {
            dummyv = new Vector(1, 1);
            for(int ii = 0; ii < headers.size(); ii++)
            {
                dummyv.addElement("");
            }
            temprows.addElement(dummyv);
        }
        JTable model = new JTable(temprows, headers);
        for(int i = 0; i < tabbedPane.getTabCount(); i++)
        {
            String SchoolName = "";
            try
            {
                String Year = (String) setupYearC.getSelectedItem();
                // Looks up the name for this tab's school code and the chosen year; the newest
                // record wins because of the descending order. If the lookup fails, the name stays
                // "".
                ResultSet tabRS = dlink.executeQuery("SELECT spname FROM sponsor WHERE spyear='" + Year + "' AND spschool = '" + tabbedPane.getTitleAt(i) + "' ORDER BY recnum DESC", false);
                if(tabRS.first())
                {
                    SchoolName = tabRS.getString("spname").trim();
                }
            }
            catch(Exception sne)
            {}
            JTable temp = (JTable) ListTableVector.get(i);
            JTable sped = (JTable) SpedTableVector.get(i);
            // Tab i fills model rows 8i to 8i+7. For example, tab index 1, row 3 lands on model
            // row 11.
            for(int row = 0; row < 8; row++)
            {
                // assume columns match by layout
                for(int col = 0; col < 9; col++)
                {
                    // Columns 0 to 8 are copied straight across from the tab's list table, so that
                    // table needs at least eight rows and nine columns.
                    model.setValueAt(temp.getValueAt(row, col), row + 8 * i, col);
                }
                // school
                model.setValueAt(SchoolName, row + 8 * i, 9);
                // corp1
                model.setValueAt(sped.getValueAt(0, 1), row + 8 * i, 10);
                // corp2
                model.setValueAt(sped.getValueAt(0, 2), row + 8 * i, 11);
                // ncess1
                model.setValueAt(sped.getValueAt(1, 1), row + 8 * i, 12);
                // ncess2
                model.setValueAt(sped.getValueAt(1, 2), row + 8 * i, 13);
                // cess1
                model.setValueAt(sped.getValueAt(2, 1), row + 8 * i, 14);
                // cess2
                model.setValueAt(sped.getValueAt(2, 2), row + 8 * i, 15);
            }
        }
        try
        {
            // The file URL is relative, so the template is looked up under commtxt in the working
            // directory. A failure anywhere in this block is printed and no preview opens.
            JFreeReport report = parseReport(new URL("file:commtxt/sblcOCRDiscipline.xml"));
            report.setData(model.getModel());
            LabelElementFactory advFactoryS = new LabelElementFactory();
            // Puts the district description at a fixed spot, 70 points across and 1 down, as a
            // left-aligned label at least 300 by 12, in the report watermark.
            advFactoryS.setAbsolutePosition(new Point2D.Float(70, 1));
            advFactoryS.setMinimumSize(new FloatDimension(300, 12));
            advFactoryS.setHorizontalAlignment(ElementAlignment.LEFT);
            advFactoryS.setText(translateCode(master.getDistrict()));
            advFactoryS.setFontSize(new Integer(11));
            report.getWatermark().addElement(advFactoryS.createElement());
            final PreviewFrame frame = new PreviewFrame(report);
            frame.getBase().setLargeIconsEnabled(true);
            frame.getBase().setToolbarFloatable(false);
            frame.pack();
            RefineryUtilities.positionFrameRandomly(frame);
            frame.setVisible(true);
            frame.requestFocus();
            // Extra listeners go on items 0, 2, 3, 4 and 5 of the preview's first menu. Each one
            // opens a seRedExport dialog, and when that dialog's proceedB is false it disables the
            // named action found in the first item's action map.
            frame.getJMenuBar().getMenu(0).getItem(0).addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent ae)
                {
                    System.out.println("action pdf = " + ae.getSource());
                    seRedExport redBox = new seRedExport(frame);
                    if(redBox.proceedB == false)
                    {
                        frame.getJMenuBar().getMenu(0).getItem(0).getActionMap().get("Save As PDF...").setEnabled(false);
                    }
                }
            });
            
            frame.getJMenuBar().getMenu(0).getItem(2).addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent ae)
                {
                    System.out.println("action excel = " + ae.getSource());
                    seRedExport redBox = new seRedExport(frame);
                    if(redBox.proceedB == false)
                    {
                        frame.getJMenuBar().getMenu(0).getItem(0).getActionMap().get("Export to Excel...").setEnabled(false);
                    }
                }
            });
            frame.getJMenuBar().getMenu(0).getItem(3).addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent ae)
                {
                    System.out.println("action html = " + ae.getSource());
                    seRedExport redBox = new seRedExport(frame);
                    if(redBox.proceedB == false)
                    {
                        frame.getJMenuBar().getMenu(0).getItem(0).getActionMap().get("Export to HTML...").setEnabled(false);
                    }
                }
            });
            frame.getJMenuBar().getMenu(0).getItem(4).addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent ae)
                {
                    System.out.println("action csv = " + ae.getSource());
                    seRedExport redBox = new seRedExport(frame);
                    if(redBox.proceedB == false)
                    {
                        frame.getJMenuBar().getMenu(0).getItem(0).getActionMap().get("Export to CSV...").setEnabled(false);
                    }
                }
            });
            frame.getJMenuBar().getMenu(0).getItem(5).addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent ae)
                {
                    System.out.println("action text = " + ae.getSource());
                    seRedExport redBox = new seRedExport(frame);
                    if(redBox.proceedB == false)
                    {
                        frame.getJMenuBar().getMenu(0).getItem(0).getActionMap().get("Save as text file...").setEnabled(false);
                    }
                }
            });
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        System.gc();
    }
}
