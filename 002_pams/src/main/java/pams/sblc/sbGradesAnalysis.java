/*
 * A Swing window that shows grade distributions as a table and a 3D bar chart. The constructor
 * builds the widgets and opens a setup dialog. The setup dialog's eight values create an
 * sbGradesAnalysisLogic, which supplies the table rows, the column header and a 45-value total
 * vector. Each course radio button reloads the rows and totals for one subject, resets the table
 * model and redraws the chart. The chart dialog's buttons switch between a current-year view and a
 * three-year view built from the same totals, without a new query. The print dialog sends the
 * on-screen rows, or a table rebuilt from the chart dataset, to miscPrintJasperReport. The course
 * and print handlers depend on sbgalogic, totalVector and jasperTable, so a setup run has to
 * succeed before they are used.
 */
package pams.sblc;

import PamsCoreLib.misc.manReader;
import PamsCoreLib.sblc.sbGradesAnalysisLogic;
import PamsCoreLib.sblc.sbGradesAnalysisSetupLogic;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DecimalFormat;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.CategoryLabelPositions;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.labels.CategoryItemLabelGenerator;
import org.jfree.chart.labels.StandardCategoryItemLabelGenerator;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.renderer.category.CategoryItemRenderer;
import org.jfree.data.category.CategoryDataset;
import org.jfree.data.category.DefaultCategoryDataset;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintJasperReport;

/**
 * Main frame that owns the chart dialog and the progress box, plus a print-options dialog with no
 * owner. The button handlers run on the event thread and call the logic object synchronously, so
 * the window is not repainted while a load is running. The only exception is the progress box,
 * which the course handlers paint by hand.
 */
public class sbGradesAnalysis extends JFrame implements ActionListener{
    // define data members
    Master master = null;
    private DataLink dlink = null;
    
    /**
     * Replaced by each setup run that completes, and null before the first one. The course-button
     * handlers dereference it, so they only work after a setup has been run.
     */
    sbGradesAnalysisLogic sbgalogic = null;
    /**
     * Created in the constructor after the first showSetup returns. It receives the mr field, not
     * the manReader that showSetup creates locally.
     */
    sbGradesAnalysisSetupLogic sbgs = null;
    sbGradesAnalysisSetupDialog setupDialog = null;

    // Chart Classes
    private DefaultCategoryDataset bardataset = null;
    
    // Manual Reader
    manReader mr = null;


    // Declare Threading-Related Members
    private Thread sidThread = null;
    /**
     * Set to true when showSetup starts a load and to false by the Quit handler; in this class the
     * flag is only ever written.
     */
    private boolean threadOpen = true;

    
    /**
     * The district and school bounds are copied from setup elements 0 to 3; they appear in the
     * printout header text.
     */
    String districtFrom = new String(); String districtTo = new String();
    String schoolFrom = new String(); String schoolTo = new String();
    /**
     * year is copied from setup element 4 and must parse as an int for createChartData; for
     * example "0809" parses to 809.
     */
    String year = new String();     String year0 = new String();
    String ethnic = new String();   String gender = new String();
    String clubs = new String();    String group = new String();
    
    /**
     * Rows of the visible table, replaced on every load; the table printout is built from these
     * same rows and the header below.
     */
    Vector tVector = new Vector();
    /**
     * Column names from the logic object. The tooltip loop in showSetup indexes a 16-entry array
     * by this size, so a header longer than 16 entries throws there.
     */
    Vector hVector = new Vector();
    /**
     * Holds at least 45 numeric values in three blocks of 15 (current year, year before last, last
     * year). Each block is Sem. 1 A–F, then Sem. 2 A–F, then Final A–F.
     */
    Vector totalVector = new Vector();

    private Toolkit tk;
    private int ScreenWidth = 0;
    private int ScreenHeight = 0;
    
    private String PROGRAM = "sbGradesAnalysis";
    private String chartTitle = new String();
    private String yAxisLabel = new String();
    private String xAxisLabel = new String();
    
    /**
     * Stays 0 until showSetup sets it to ALL; with 0, createChartData matches neither branch and
     * returns an empty dataset.
     */
    private int chartBreakdown = 0;
    private static int ALL = 1;
    private static int YEARCOMPARE = 2;
    /**
     * The chartPrintButtonAction mapping reads chartType to choose the report type passed to the
     * printer.
     */
    private static int BARCHART = 0;
    private static int PIECHART = 1;
    private static int LINECHART = 2;
    private int chartType = BARCHART;
    /**
     * Rebuilt from the chart dataset by every build_chart call and used by the chart printout; it
     * is null until the first chart has been drawn.
     */
    private JTable jasperTable;
    
    /**
     * Owned by this frame and non-modal (the false argument), so setVisible(true) returns at once
     * and the load that follows runs while the box is showing.
     */
    JDialog progressBox = new JDialog(this, "Progress", false);
    JPanel processPanel = new JPanel();
    JPanel processPanel2 = new JPanel();
    JProgressBar jProgressBar1 = new JProgressBar();
    JLabel progresslbl = new JLabel();
    private int increment = 0;
    private Timer atimer;
    public static final int ONE_SECOND = 100;
    private static String scroll = "..................Gathering Student Information..................";
    

    /** Creates new form sbGradesAnalysis */
    public sbGradesAnalysis(Master m) {
        // Order matters here. initComponents must run before showSetup, because showSetup fills
        // jTable1 and chartPanel and shows chartDialog. jbinit runs after the first load, so its
        // 800x600 size replaces the packed size. The radio buttons only become mutually exclusive
        // once they are added to the group at the end.
        master = m;
        dlink = new DataLink(master);
        initComponents();
        this.setVisible(true);
        showSetup();
        jbinit();
        sbgs = new sbGradesAnalysisSetupLogic(master.getConnection(), mr);
        buttonGroup1.add(allButton);
        buttonGroup1.add(englishButton);
        buttonGroup1.add(mathButton);
        buttonGroup1.add(scienceButton);
        buttonGroup1.add(socialScienceButton);
    }

    /**
     * Colors the table's scroll pane and records the screen size. It then sets the frame to
     * 800x600 and raises the chart dialog over it.
     */
    public void jbinit() {
        // define settings
        gradesTable.setBackground(new Color(116, 171, 171));
        
        tk = Toolkit.getDefaultToolkit();
        ScreenHeight = (int)tk.getScreenSize().getHeight();
        ScreenWidth = (int)tk.getScreenSize().getWidth();
        setSize(800, 600);
        
        chartDialog.toFront();
    }
    
    /**
     * Prints the command of any event sent here to standard output. The widgets in initComponents
     * are wired to their own anonymous listeners instead.
     */
    public void actionPerformed(ActionEvent e) {
        System.out.println("<EVENT> " + e.getActionCommand());
       
    }
    
    /**
     * Rebuilds bardataset from totalVector according to chartBreakdown. The same dataset is both
     * the chart's data and the source of the printable chart table.
     */
    public CategoryDataset createChartData() {
        bardataset = new DefaultCategoryDataset();
        
        // The two earlier year labels come from subtracting 101 per year from the year code. For
        // example, "0809" gives 809, so yr2 = 708 ("0708") and yr1 = 607 ("0607"). A year that
        // does not parse as an int throws NumberFormatException here.
        int yr = Integer.parseInt(year);
        int yr2 = yr-101;
        int yr1 = yr-202;
        // Zeros are prepended up to four characters, as in 708 -> "0708"; four-digit values are
        // left as they are.
        String year1 = String.format("%04d", yr1);
        String year2 = String.format("%04d", yr2);
        
        // Current Year values
        double s1apercent = Double.parseDouble(totalVector.elementAt(0).toString());
        double s1bpercent = Double.parseDouble(totalVector.elementAt(1).toString());
        double s1cpercent = Double.parseDouble(totalVector.elementAt(2).toString());
        double s1dpercent = Double.parseDouble(totalVector.elementAt(3).toString());
        double s1fpercent = Double.parseDouble(totalVector.elementAt(4).toString());
        double s2apercent = Double.parseDouble(totalVector.elementAt(5).toString());
        double s2bpercent = Double.parseDouble(totalVector.elementAt(6).toString());
        double s2cpercent = Double.parseDouble(totalVector.elementAt(7).toString());
        double s2dpercent = Double.parseDouble(totalVector.elementAt(8).toString());
        double s2fpercent = Double.parseDouble(totalVector.elementAt(9).toString());
        double f1apercent = Double.parseDouble(totalVector.elementAt(10).toString());
        double f1bpercent = Double.parseDouble(totalVector.elementAt(11).toString());
        double f1cpercent = Double.parseDouble(totalVector.elementAt(12).toString());
        double f1dpercent = Double.parseDouble(totalVector.elementAt(13).toString());
        double f1fpercent = Double.parseDouble(totalVector.elementAt(14).toString());
        
        // Year Before Last Values
        double s1apercenty1 = Double.parseDouble(totalVector.elementAt(15).toString());
        double s1bpercenty1 = Double.parseDouble(totalVector.elementAt(16).toString());
        double s1cpercenty1 = Double.parseDouble(totalVector.elementAt(17).toString());
        double s1dpercenty1 = Double.parseDouble(totalVector.elementAt(18).toString());
        double s1fpercenty1 = Double.parseDouble(totalVector.elementAt(19).toString());
        double s2apercenty1 = Double.parseDouble(totalVector.elementAt(20).toString());
        double s2bpercenty1 = Double.parseDouble(totalVector.elementAt(21).toString());
        double s2cpercenty1 = Double.parseDouble(totalVector.elementAt(22).toString());
        double s2dpercenty1 = Double.parseDouble(totalVector.elementAt(23).toString());
        double s2fpercenty1 = Double.parseDouble(totalVector.elementAt(24).toString());
        double f1apercenty1 = Double.parseDouble(totalVector.elementAt(25).toString());
        double f1bpercenty1 = Double.parseDouble(totalVector.elementAt(26).toString());
        double f1cpercenty1 = Double.parseDouble(totalVector.elementAt(27).toString());
        double f1dpercenty1 = Double.parseDouble(totalVector.elementAt(28).toString());
        double f1fpercenty1 = Double.parseDouble(totalVector.elementAt(29).toString());

        // Last Year Values
        double s1apercenty2 = Double.parseDouble(totalVector.elementAt(30).toString());
        double s1bpercenty2 = Double.parseDouble(totalVector.elementAt(31).toString());
        double s1cpercenty2 = Double.parseDouble(totalVector.elementAt(32).toString());
        double s1dpercenty2 = Double.parseDouble(totalVector.elementAt(33).toString());
        double s1fpercenty2 = Double.parseDouble(totalVector.elementAt(34).toString());
        double s2apercenty2 = Double.parseDouble(totalVector.elementAt(35).toString());
        double s2bpercenty2 = Double.parseDouble(totalVector.elementAt(36).toString());
        double s2cpercenty2 = Double.parseDouble(totalVector.elementAt(37).toString());
        double s2dpercenty2 = Double.parseDouble(totalVector.elementAt(38).toString());
        double s2fpercenty2 = Double.parseDouble(totalVector.elementAt(39).toString());
        double f1apercenty2 = Double.parseDouble(totalVector.elementAt(40).toString());
        double f1bpercenty2 = Double.parseDouble(totalVector.elementAt(41).toString());
        double f1cpercenty2 = Double.parseDouble(totalVector.elementAt(42).toString());
        double f1dpercenty2 = Double.parseDouble(totalVector.elementAt(43).toString());
        double f1fpercenty2 = Double.parseDouble(totalVector.elementAt(44).toString());


        // Current-year view: grades are the series and marking periods are the categories. That
        // gives 5 × 3 = 15 cells, drawn as three clusters (Sem. 1, Sem. 2, Final) of five bars A
        // to F.
        if(chartBreakdown==ALL){
            bardataset.addValue(s1apercent, "A", "Sem. 1");
            bardataset.addValue(s1bpercent, "B", "Sem. 1");
            bardataset.addValue(s1cpercent, "C", "Sem. 1");
            bardataset.addValue(s1dpercent, "D", "Sem. 1");
            bardataset.addValue(s1fpercent, "F", "Sem. 1");
            bardataset.addValue(s2apercent, "A", "Sem. 2");
            bardataset.addValue(s2bpercent, "B", "Sem. 2");
            bardataset.addValue(s2cpercent, "C", "Sem. 2");
            bardataset.addValue(s2dpercent, "D", "Sem. 2");
            bardataset.addValue(s2fpercent, "F", "Sem. 2");
            bardataset.addValue(f1apercent, "A", "Final");
            bardataset.addValue(f1bpercent, "B", "Final");
            bardataset.addValue(f1cpercent, "C", "Final");
            bardataset.addValue(f1dpercent, "D", "Final");
            bardataset.addValue(f1fpercent, "F", "Final");
        }
        // Three-year view: the year labels are the series and each period/grade pair is a
        // category, giving 15 clusters of three bars (45 cells). The dataset keeps keys in the
        // order they are first added, so the oldest year, year1, is the first series and the
        // legend reads oldest to newest.
        if(chartBreakdown==YEARCOMPARE){
            bardataset.addValue(s1apercenty1, year1, "Sem. 1 A");
            bardataset.addValue(s1apercenty2, year2, "Sem. 1 A");
            bardataset.addValue(s1apercent, year, "Sem. 1 A");
            bardataset.addValue(s1bpercenty1, year1, "Sem. 1 B");
            bardataset.addValue(s1bpercenty2, year2, "Sem. 1 B");
            bardataset.addValue(s1bpercent, year, "Sem. 1 B");
            bardataset.addValue(s1cpercenty1, year1, "Sem. 1 C");
            bardataset.addValue(s1cpercenty2, year2, "Sem. 1 C");
            bardataset.addValue(s1cpercent, year, "Sem. 1 C");
            bardataset.addValue(s1dpercenty1, year1, "Sem. 1 D");
            bardataset.addValue(s1dpercenty2, year2, "Sem. 1 D");
            bardataset.addValue(s1dpercent, year, "Sem. 1 D");
            bardataset.addValue(s1fpercenty1, year1, "Sem. 1 F");
            bardataset.addValue(s1fpercenty2, year2, "Sem. 1 F");
            bardataset.addValue(s1fpercent, year, "Sem. 1 F");
            bardataset.addValue(s2apercenty1, year1, "Sem. 2 A");
            bardataset.addValue(s2apercenty2, year2, "Sem. 2 A");
            bardataset.addValue(s2apercent, year, "Sem. 2 A");
            bardataset.addValue(s2bpercenty1, year1, "Sem. 2 B");
            bardataset.addValue(s2bpercenty2, year2, "Sem. 2 B");
            bardataset.addValue(s2bpercent, year, "Sem. 2 B");
            bardataset.addValue(s2cpercenty1, year1, "Sem. 2 C");
            bardataset.addValue(s2cpercenty2, year2, "Sem. 2 C");
            bardataset.addValue(s2cpercent, year, "Sem. 2 C");
            bardataset.addValue(s2dpercenty1, year1, "Sem. 2 D");
            bardataset.addValue(s2dpercenty2, year2, "Sem. 2 D");
            bardataset.addValue(s2dpercent, year, "Sem. 2 D");
            bardataset.addValue(s2fpercenty1, year1, "Sem. 2 F");
            bardataset.addValue(s2fpercenty2, year2, "Sem. 2 F");
            bardataset.addValue(s2fpercent, year, "Sem. 2 F");
            bardataset.addValue(f1apercenty1, year1, "Final A");
            bardataset.addValue(f1apercenty2, year2, "Final A");
            bardataset.addValue(f1apercent, year, "Final A");
            bardataset.addValue(f1bpercenty1, year1, "Final B");
            bardataset.addValue(f1bpercenty2, year2, "Final B");
            bardataset.addValue(f1bpercent, year, "Final B");
            bardataset.addValue(f1cpercenty1, year1, "Final C");
            bardataset.addValue(f1cpercenty2, year2, "Final C");
            bardataset.addValue(f1cpercent, year, "Final C");
            bardataset.addValue(f1dpercenty1, year1, "Final D");
            bardataset.addValue(f1dpercenty2, year2, "Final D");
            bardataset.addValue(f1dpercent, year, "Final D");
            bardataset.addValue(f1fpercenty1, year1, "Final F");
            bardataset.addValue(f1fpercenty2, year2, "Final F");
            bardataset.addValue(f1fpercent, year, "Final F");
        }
        
        // The result is also left in the bardataset field, which build_chart passes to
        // dataset2Table right after the chart is created.
        return bardataset;
    }
    
    /**
     * Creates a 3D vertical bar chart from createChartData and styles its axes and bar labels. It
     * places the chart in chartPanel, replacing any earlier chart, then shows and raises the
     * non-modal chart dialog.
     */
    public void build_chart(){
    // defined string values of labels
        yAxisLabel = "Percentage";
        xAxisLabel = "by Marking Period";
        
        System.out.println("<ChartTitle> " + chartTitle);
        // createChartData runs while this call's arguments are evaluated, so bardataset already
        // holds the new values when dataset2Table reads it on the next statement. The flags turn
        // on the legend and tooltips and leave URLs off.
        JFreeChart chart = ChartFactory.createBarChart3D(
        chartTitle, xAxisLabel, yAxisLabel, createChartData(), PlotOrientation.VERTICAL, true, true, false);
        
        // Refreshed on every build, so a chart printout always matches the chart most recently
        // drawn, in either view.
        jasperTable = dataset2Table(bardataset);
        
        final CategoryPlot plot = (CategoryPlot)chart.getPlot();
        final CategoryAxis domainAxis = plot.getDomainAxis();
        // Category labels are tilted up by π/6 (30 degrees) so that long names such as "Sem. 1 A"
        // in the three-year view do not overlap.
        domainAxis.setCategoryLabelPositions(CategoryLabelPositions.createUpRotationLabelPositions(Math.PI / 6.0));
        
        domainAxis.setLabelFont(new Font("Times New Roman",Font.BOLD,14));
        domainAxis.setTickLabelFont(new Font("Times New Roman",Font.BOLD,12));
        ValueAxis rangeAxis = plot.getRangeAxis();
        rangeAxis.setLabelFont(new Font("Times New Roman",Font.BOLD,14));
        rangeAxis.setTickLabelFont(new Font("Times New Roman",Font.BOLD,12));
        
        final CategoryItemRenderer render = plot.getRenderer();
        // "{2}" labels each bar with its value, formatted to at least three digits. For example,
        // 45.2 shows as "045" and 7.6 rounds to "008".
        final CategoryItemLabelGenerator generator = new StandardCategoryItemLabelGenerator("{2}", new DecimalFormat("000"));
        render.setItemLabelGenerator(generator);
        render.setItemLabelsVisible(true);
        render.setItemLabelFont(new Font("Times New Roman",Font.BOLD,18));
        
    // defined panel to hold the chart
        ChartPanel chartP = new ChartPanel(chart, false);

        
    // clears the panel
        if(chartPanel.getComponentCount() > 1){
            // Index 0 is courseButtonPanel, the first component added to chartPanel in
            // initComponents, so index 1 is the chart from the previous build. Removing it keeps a
            // single chart in the CENTER position.
            chartPanel.remove(1);
        }
    
    // adds the panel
        chartPanel.add(chartP, BorderLayout.CENTER);

        // The dialog's top-left corner is placed 150 px left of and 400 px above the screen
        // center; on a 1920x1080 screen that is (810, 140).
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();

        chartDialog.setLocation(screenSize.width/2 - 150, screenSize.height/2 - 400);
        // Non-modal, so build_chart returns right away and the caller can hide the progress box
        // while the chart stays open.
        chartDialog.setModal(false);
        chartDialog.setVisible(true);
        chartDialog.toFront();
    
    }
    

    /**
     * Creates and lays out the frame, the chart dialog and the print dialog with fixed GroupLayout
     * sizes. It connects each button to the private handler below. It ends with pack, whose size
     * jbinit later overrides.
     */
    private void initComponents() {
        buttonGroup1 = new javax.swing.ButtonGroup();
        chartDialog = new javax.swing.JDialog(this, "Grades Analysis Chart", false);
        chartPanel = new javax.swing.JPanel();
        courseButtonPanel = new javax.swing.JPanel();
        englishButton = new javax.swing.JRadioButton();
        mathButton = new javax.swing.JRadioButton();
        scienceButton = new javax.swing.JRadioButton();
        socialScienceButton = new javax.swing.JRadioButton();
        allButton = new javax.swing.JRadioButton();
        chartButtonPanel = new javax.swing.JPanel();
        compareButton = new javax.swing.JButton();
        curYearButton = new javax.swing.JButton();
        resizeButton = new javax.swing.JButton();
        printDialog = new javax.swing.JDialog();
        printPanel = new javax.swing.JPanel();
        tablePrintButton = new javax.swing.JButton();
        chartPrintButton = new javax.swing.JButton();
        bothPrintButton = new javax.swing.JButton();
        jPanel1 = new javax.swing.JPanel();
        // The scroll pane is built before jTable1 is assigned, so it starts with no view; the
        // setViewportView call further down is what puts the table into it.
        gradesTable = new javax.swing.JScrollPane(jTable1);
        // A placeholder 4 × 16 model whose 16 headings match the tooltip and print-width arrays;
        // showSetup replaces it with the logic's model.
        jTable1 = new javax.swing.JTable(
            new javax.swing.table.DefaultTableModel(
                new Object [][] {
                    {null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null},
                    {null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null},
                    {null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null},
                    {null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null},

                },
                new String [] {
                    "Site", "S1 A", "S1 B", "S1 C", "S1 D", "S1 F", "S2 A", "S2 B", "S2 C", "S2 D", "S2 F", "F1 A", "F1 B", "F1 C", "F1 D", "F1 F"
                }
            )
        );
        buttonPanel = new javax.swing.JPanel();
        setupButton = new javax.swing.JButton();
        termsButton = new javax.swing.JButton();
        quitButton = new javax.swing.JButton();
        printDialogButton = new javax.swing.JButton();
        helpButton = new javax.swing.JButton();

        // The title-bar close button does nothing. The dialog leaves the screen only through
        // dispose, which Quit calls, and which the year buttons call before build_chart shows the
        // dialog again.
        chartDialog.setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        chartDialog.setLocationByPlatform(true);
        // 680 × 530 is also the size resizeButtonAction restores, and that method tests for a
        // width of exactly 680 to decide which way to toggle.
        chartDialog.setMinimumSize(new java.awt.Dimension(680, 530));

        chartPanel.setBackground(new java.awt.Color(116, 171, 171));
        chartPanel.setFocusable(false);
        chartPanel.setName("Grades Analysis Graph");
        chartPanel.setRequestFocusEnabled(false);
        // BorderLayout: the course buttons sit in SOUTH, and build_chart puts each new chart in
        // CENTER.
        chartPanel.setLayout(new java.awt.BorderLayout());

        courseButtonPanel.setBackground(new java.awt.Color(116, 171, 171));

        englishButton.setBackground(new java.awt.Color(116, 171, 171));
        englishButton.setText("English");
        englishButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                englishButtonActionPerformed(evt);
            }
        });

        mathButton.setBackground(new java.awt.Color(116, 171, 171));
        mathButton.setText("Math");
        mathButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mathButtonActionPerformed(evt);
            }
        });

        scienceButton.setBackground(new java.awt.Color(116, 171, 171));
        scienceButton.setText("Science");
        scienceButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                scienceButtonActionPerformed(evt);
            }
        });

        socialScienceButton.setBackground(new java.awt.Color(116, 171, 171));
        socialScienceButton.setText("Social Science");
        socialScienceButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                socialScienceButtonActionPerformed(evt);
            }
        });

        allButton.setBackground(new java.awt.Color(116, 171, 171));
        allButton.setText("All");
        allButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                allButtonActionPerformed(evt);
            }
        });

        GroupLayout courseButtonPanelLayout = new GroupLayout(courseButtonPanel);
        courseButtonPanel.setLayout(courseButtonPanelLayout);
        courseButtonPanelLayout.setHorizontalGroup(
            courseButtonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(courseButtonPanelLayout.createSequentialGroup()
                .addGap(69, 69, 69)
                .addComponent(allButton, GroupLayout.DEFAULT_SIZE, 39, Short.MAX_VALUE)
                .addGap(18, 18, 18)
                .addComponent(englishButton, GroupLayout.DEFAULT_SIZE, 66, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(mathButton, GroupLayout.DEFAULT_SIZE, 52, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(scienceButton, GroupLayout.DEFAULT_SIZE, 71, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(socialScienceButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(140, 140, 140))
        );
        courseButtonPanelLayout.setVerticalGroup(
            courseButtonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(courseButtonPanelLayout.createSequentialGroup()
                .addGroup(courseButtonPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(mathButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(scienceButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(socialScienceButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(englishButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(allButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );

        // Added first, so it stays at component index 0; build_chart relies on this when it
        // removes the old chart at index 1.
        chartPanel.add(courseButtonPanel, java.awt.BorderLayout.SOUTH);

        chartButtonPanel.setBackground(new java.awt.Color(116, 171, 171));

        compareButton.setText("3 Year");
        compareButton.setFocusCycleRoot(true);
        compareButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                compareButtonAction(evt);
            }
        });

        curYearButton.setText("Current Year");
        curYearButton.setFocusCycleRoot(true);
        curYearButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                curYearButtonAction(evt);
            }
        });

        resizeButton.setText("Resize");
        resizeButton.setFocusCycleRoot(true);
        resizeButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                resizeButtonAction(evt);
            }
        });

        GroupLayout chartButtonPanelLayout = new GroupLayout(chartButtonPanel);
        chartButtonPanel.setLayout(chartButtonPanelLayout);
        chartButtonPanelLayout.setHorizontalGroup(
            chartButtonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(chartButtonPanelLayout.createSequentialGroup()
                .addGap(105, 105, 105)
                .addComponent(resizeButton, GroupLayout.DEFAULT_SIZE, 110, Short.MAX_VALUE)
                .addGap(27, 27, 27)
                .addComponent(compareButton, GroupLayout.DEFAULT_SIZE, 110, Short.MAX_VALUE)
                .addGap(31, 31, 31)
                .addComponent(curYearButton, GroupLayout.DEFAULT_SIZE, 110, Short.MAX_VALUE)
                .addGap(104, 104, 104))
        );
        chartButtonPanelLayout.setVerticalGroup(
            chartButtonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, chartButtonPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(chartButtonPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(curYearButton, GroupLayout.DEFAULT_SIZE, 37, Short.MAX_VALUE)
                    .addComponent(compareButton, GroupLayout.DEFAULT_SIZE, 37, Short.MAX_VALUE)
                    .addComponent(resizeButton, GroupLayout.DEFAULT_SIZE, 37, Short.MAX_VALUE))
                .addGap(20, 20, 20))
        );

        // Chart panel on top, taking the extra height; the fixed-height row of year and resize
        // buttons sits below it.
        GroupLayout chartDialogLayout = new GroupLayout(chartDialog.getContentPane());
        chartDialog.getContentPane().setLayout(chartDialogLayout);
        chartDialogLayout.setHorizontalGroup(
            chartDialogLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(chartButtonPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(chartPanel, GroupLayout.DEFAULT_SIZE, 597, Short.MAX_VALUE)
        );
        chartDialogLayout.setVerticalGroup(
            chartDialogLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, chartDialogLayout.createSequentialGroup()
                .addComponent(chartPanel, GroupLayout.DEFAULT_SIZE, 425, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(chartButtonPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );

        // Created with no owner, so it is independent of this frame. Every print handler hides it
        // before printing.
        printDialog.setTitle("sbGradesAnalysis Print Options");
        printDialog.setMinimumSize(new java.awt.Dimension(410, 90));

        printPanel.setBackground(new java.awt.Color(116, 171, 171));
        printPanel.setMinimumSize(new java.awt.Dimension(150, 50));

        tablePrintButton.setText("Print Table");
        tablePrintButton.setFocusCycleRoot(true);
        tablePrintButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                tablePrintButtonAction(evt);
            }
        });

        chartPrintButton.setText("Print Chart");
        chartPrintButton.setFocusCycleRoot(true);
        chartPrintButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chartPrintButtonAction(evt);
            }
        });

        bothPrintButton.setText("Print Both");
        bothPrintButton.setFocusCycleRoot(true);
        bothPrintButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bothPrintButtonAction(evt);
            }
        });

        GroupLayout printPanelLayout = new GroupLayout(printPanel);
        printPanel.setLayout(printPanelLayout);
        printPanelLayout.setHorizontalGroup(
            printPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(printPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(tablePrintButton, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(chartPrintButton, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(bothPrintButton, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(13, Short.MAX_VALUE))
        );
        printPanelLayout.setVerticalGroup(
            printPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(printPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(printPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(tablePrintButton, GroupLayout.PREFERRED_SIZE, 37, GroupLayout.PREFERRED_SIZE)
                    .addComponent(chartPrintButton, GroupLayout.PREFERRED_SIZE, 37, GroupLayout.PREFERRED_SIZE)
                    .addComponent(bothPrintButton, GroupLayout.PREFERRED_SIZE, 37, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        GroupLayout printDialogLayout = new GroupLayout(printDialog.getContentPane());
        printDialog.getContentPane().setLayout(printDialogLayout);
        printDialogLayout.setHorizontalGroup(
            printDialogLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(printPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        printDialogLayout.setVerticalGroup(
            printDialogLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(printPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );

        // Closing the frame with the window button only disposes it; the Quit handler also clears
        // the thread reference and disposes the chart dialog explicitly.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle(get_version());
        setBackground(new java.awt.Color(116, 171, 171));
        setForeground(new java.awt.Color(116, 171, 171));
        setName("Grades Analysis");
        jPanel1.setBackground(new java.awt.Color(116, 171, 171));
        jPanel1.setPreferredSize(new java.awt.Dimension(800, 600));

        // Replaces the constructor's placeholder model with one of the same shape. The real data
        // arrives only when showSetup completes.
        jTable1.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null},
                {null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null},
                {null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null},
                {null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null}
            },
            new String [] {
                "Site", "S1 A", "S1 B", "S1 C", "S1 D", "S1 F", "S2 A", "S2 B", "S2 C", "S2 D", "S2 F", "F1 A", "F1 B", "F1 C", "F1 D", "F1 F"
            }
        ));
        // Installs jTable1 in the scroll pane that was created before the table existed.
        gradesTable.setViewportView(jTable1);

        buttonPanel.setBackground(new java.awt.Color(116, 171, 171));
        buttonPanel.setDoubleBuffered(false);
        buttonPanel.setFocusCycleRoot(true);
        buttonPanel.setNextFocusableComponent(setupButton);
        setupButton.setText("Setup");
        setupButton.setFocusCycleRoot(true);
        setupButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                setupButtonAction(evt);
            }
        });

        termsButton.setText("Terms");
        termsButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                termsButtonActionPerformed(evt);
            }
        });

        quitButton.setText("Quit");
        quitButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                quitButtonActionPerformed(evt);
            }
        });

        printDialogButton.setText("Print");
        printDialogButton.setFocusCycleRoot(true);
        printDialogButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                printDialogButtonAction(evt);
            }
        });

        helpButton.setText("Help");
        helpButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                helpButtonActionPerformed(evt);
            }
        });

        GroupLayout buttonPanelLayout = new GroupLayout(buttonPanel);
        buttonPanel.setLayout(buttonPanelLayout);
        buttonPanelLayout.setHorizontalGroup(
            buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, buttonPanelLayout.createSequentialGroup()
                .addContainerGap(117, Short.MAX_VALUE)
                .addComponent(setupButton, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(printDialogButton, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(termsButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(helpButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(quitButton)
                .addGap(106, 106, 106))
        );

        // Help, Quit, Setup and Terms share a width, and the vertical linkSize below gives them a
        // shared height. Print is not linked and uses its own fixed 110 × 37 size.
        buttonPanelLayout.linkSize(SwingConstants.HORIZONTAL, new Component[] {helpButton, quitButton, setupButton, termsButton});

        buttonPanelLayout.setVerticalGroup(
            buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, buttonPanelLayout.createSequentialGroup()
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(helpButton)
                    .addComponent(termsButton)
                    .addComponent(quitButton)
                    .addComponent(printDialogButton, GroupLayout.PREFERRED_SIZE, 37, GroupLayout.PREFERRED_SIZE)
                    .addComponent(setupButton, GroupLayout.PREFERRED_SIZE, 37, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );

        buttonPanelLayout.linkSize(SwingConstants.VERTICAL, new Component[] {helpButton, quitButton, setupButton, termsButton});

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(buttonPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addComponent(gradesTable, GroupLayout.PREFERRED_SIZE, 639, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(158, Short.MAX_VALUE))
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addComponent(gradesTable, GroupLayout.PREFERRED_SIZE, 507, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(buttonPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, 797, GroupLayout.PREFERRED_SIZE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, 574, Short.MAX_VALUE)
        );

        // pack sizes the frame from these layouts. jbinit later fixes the frame at 800x600
        // regardless.
        pack();
    }

    /**
     * Clears threadOpen and drops the thread reference, if one exists, before disposing the frame
     * and the chart dialog. The chart dialog needs its own dispose, because its close button is
     * disabled.
     */
    private void quitButtonActionPerformed(ActionEvent evt) {
        if(sidThread != null){
            threadOpen = false;
            sidThread = null;
        }
        this.dispose();
        chartDialog.dispose();
    }

    /**
     * Builds the progress box contents and shows it. Each call adds a fresh panel and replaces the
     * progresslbl and jProgressBar1 fields, so the course handlers relabel the most recently
     * created widgets.
     */
    public void showProcessingMsg() {
        Container tempCon = progressBox.getContentPane();
        tempCon.setLayout(new BorderLayout());
        progressBox.setSize(300, 100);
        JPanel mainPanel = new JPanel(new BorderLayout());
        tempCon.add(mainPanel, BorderLayout.CENTER);
        processPanel = new JPanel(new GridLayout(2, 1));
        processPanel2 = new JPanel(new GridLayout(1, 4));
        jProgressBar1 = new JProgressBar();
        jProgressBar1.setMinimum(0);
        // While indeterminate, the bar animates without marking a position, so the 0–500 range is
        // not shown.
        jProgressBar1.setMaximum(500);
        progresslbl = new JLabel();
        progresslbl.setText(" Processing Total Grades Data ");
        jProgressBar1.setString("Gathering Total Grades");
        jProgressBar1.setIndeterminate(true);
        progresslbl.setHorizontalTextPosition(SwingConstants.CENTER);
        progresslbl.setHorizontalAlignment(SwingConstants.CENTER);
        processPanel2.add(progresslbl);
        processPanel.add(processPanel2);
        processPanel.add(jProgressBar1);
        mainPanel.add(processPanel, BorderLayout.CENTER);
        progressBox.setResizable(false);
        // setBounds overrides the earlier setSize, leaving a 400 × 100 box at (200, 300).
        progressBox.setBounds(200, 300, 400, 100);
        progressBox.setVisible(true);
    }

    // this method shows the setup pop up that collects bounding parameters from user.
    private void showSetup() {
        // The local mr shadows the field and is passed to both the setup dialog and the logic
        // object built below.
        manReader mr = new manReader();
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        sbGradesAnalysisSetupDialog sbgd = new sbGradesAnalysisSetupDialog(this, false, master.getConnection(), mr);
        // Places the setup dialog near the bottom-right; on 1920x1080 that is (1246, 780).
        sbgd.setLocation(screenSize.width - 674, screenSize.height - 300);
        sbgd.setVisible(true);
        // getRun is read as soon as setVisible returns. False leaves the method early, so the
        // previous table, chart and logic object stay in place.
        boolean runokay = sbgd.getRun();
        System.out.println("runokay : " + runokay);

        if (!runokay) {
            System.out.println("runokay " + runokay);
            return;
        }
        
        // The setup vector must have at least eight elements: 0 to 7 go to the logic constructor,
        // and 0 to 4 are also kept in fields.
        Vector setup = sbgd.setupV();
        sbgd.dispose();

        threadOpen = true;
        sidThread = new SbGradesAnalysisBuildChartThread(this);
        // The progress box is shown before the logic object loads its data and is hidden again
        // after build_chart finishes.
        showProcessingMsg();
        // executes the process of compiling, filtering and displaying data based on user inputs.
        sbgalogic = new sbGradesAnalysisLogic(master.getConnection(), mr,
                setup.elementAt(0).toString(),
                setup.elementAt(1).toString(),
                setup.elementAt(2).toString(),
                setup.elementAt(3).toString(),
                setup.elementAt(4).toString(),
                setup.elementAt(5).toString(),
                setup.elementAt(6).toString(),
                setup.elementAt(7).toString(),
                group);
        // Only the bounds and the year are kept; they feed the print headers and createChartData.
        districtFrom = setup.elementAt(0).toString();
        districtTo = setup.elementAt(1).toString();
        schoolFrom = setup.elementAt(2).toString();
        schoolTo = setup.elementAt(3).toString();
        year = setup.elementAt(4).toString();
        // Every setup run returns the chart to the current-year view, even if the three-year view
        // was showing.
        chartBreakdown = ALL;
        
    // pulls the data from the logic
        tVector = sbgalogic.getTableVector();
        // The new model's column count equals hVector's size, which the renderer loop below relies
        // on.
        hVector = sbgalogic.createHeaderVector();
        totalVector = sbgalogic.totalPercent();
        chartTitle = "Percentage of all grades issued";
        
    // Table Settings
        DefaultTableModel myTableModel = new DefaultTableModel(tVector, hVector);
        jTable1.setModel(myTableModel);
        TableColumn column = null;
        // renders cells with tool tip
        DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[hVector.size()];
        // One tooltip per column in header order, 16 entries; the loop indexes it by the header
        // size.
        String[] toolTip = {"School", "Semester 1 A", "Semester 1 B", "Semester 1 C",
            "Semester 1 D", "Semester 1 F", "Semester 2 A", "Semester 2 B", "Semester 2 C",
            "Semester 2 D", "Semester 2 F", "Final 1 A", "Final 1 B", "Final 1 C",
            "Final 1 D", "Final 1 F"};
        // Gives each column its own renderer carrying its tooltip. Only this method installs them;
        // the course handlers' setModel calls rebuild the columns with default renderers.
        for (int y = 0; y < hVector.size(); y++) {
            column = jTable1.getColumnModel().getColumn(y);

            render[y] = new DefaultTableCellRenderer();
            render[y].setToolTipText(toolTip[y]);
            column.setCellRenderer(render[y]);
        }

        // Draws the chart from the totalVector just loaded, using the ALL view set above.
        build_chart();
        chartDialog.toFront();
        progressBox.setVisible(false);

    }
    private void helpButtonActionPerformed(ActionEvent evt) {
    }

    /**
     * Shows a wait cursor while the terms helper is constructed. If the constructor throws, the
     * empty catch skips the reset and the wait cursor stays.
     */
    private void termsButtonActionPerformed(ActionEvent evt) {
        try{
            setCursor(new Cursor(Cursor.WAIT_CURSOR));
            miscDoTerms termsEx = new miscDoTerms();
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }catch(Exception termsEx){
        
        }
    }

    /**
     * Loads English rows and totals and redraws, keeping the current chartBreakdown; if the
     * three-year view is active, the new chart is three-year too.
     */
    private void englishButtonActionPerformed(ActionEvent evt) {
    // shows progress dialog box
        progressBox.setVisible(true);
        chartTitle = "Percentage of English grades issued";
        progresslbl.setText(" Processing English Grades Data ");
        jProgressBar1.setString("Gathering English Grades");
        progressBox.toFront();
        // Paints the box synchronously so the new label shows before the logic calls tie up the
        // event thread; a normal repaint request would not run until the handler returns.
        progressBox.paint(progressBox.getGraphics());
        jProgressBar1.setStringPainted(true);
        jProgressBar1.setIndeterminate(true);

        // In each load handler totalPercent is read last, after the subject's rows. The chart's
        // values come from it, not from the table rows.
        hVector = sbgalogic.createHeaderVector();
        tVector = sbgalogic.getEnglishVector();
        totalVector = sbgalogic.totalPercent();
        DefaultTableModel myTableModel = new DefaultTableModel(tVector, hVector);
        jTable1.setModel(myTableModel);

        // Also rebuilds jasperTable, so a chart printout afterwards shows English values.
        build_chart();
        chartDialog.toFront();
        progressBox.setVisible(false);
    }

    /**
     * Reloads the all-courses rows and totals, the same calls showSetup makes, but without
     * reinstalling the tooltip renderers.
     */
    private void allButtonActionPerformed(ActionEvent evt) {
        progressBox.setVisible(true);
        chartTitle = "Percentage of all grades issued";
        progresslbl.setText(" Processing Total Grades Data ");
        jProgressBar1.setString("Gathering Total Grades");
        progressBox.paint(progressBox.getGraphics());
        progressBox.toFront();
        jProgressBar1.setStringPainted(true);

        tVector = sbgalogic.getTableVector();
        hVector = sbgalogic.createHeaderVector();
        totalVector = sbgalogic.totalPercent();
        DefaultTableModel myTableModel = new DefaultTableModel(tVector, hVector);
        jTable1.setModel(myTableModel);
        build_chart();
        chartDialog.toFront();
        progressBox.setVisible(false);
    }

    /**
     * Same sequence as the English handler, with the logic's math rows and a Math title.
     */
    private void mathButtonActionPerformed(ActionEvent evt) {
        progressBox.setVisible(true);
        chartTitle = "Percentage of Math grades issued";
        progresslbl.setText(" Processing Math Grades Data ");
        jProgressBar1.setString("Gathering Math Grades");
        progressBox.paint(progressBox.getGraphics());
        progressBox.toFront();
        jProgressBar1.setStringPainted(true);

        tVector = sbgalogic.getMathVector();
        hVector = sbgalogic.createHeaderVector();
        totalVector = sbgalogic.totalPercent();
        DefaultTableModel myTableModel = new DefaultTableModel(tVector, hVector);
        jTable1.setModel(myTableModel);
        build_chart();
        chartDialog.toFront();
        progressBox.setVisible(false);
    }

    /**
     * Same sequence, with the science rows and a Science title.
     */
    private void scienceButtonActionPerformed(ActionEvent evt) {
        progressBox.setVisible(true);
        chartTitle = "Percentage of Science grades issued";
        progresslbl.setText(" Processing Science Grades Data ");
        jProgressBar1.setString("Gathering Science Grades");
        progressBox.toFront();
        progressBox.paint(progressBox.getGraphics());
        jProgressBar1.setStringPainted(true);

        tVector = sbgalogic.getScienceVector();
        hVector = sbgalogic.createHeaderVector();
        totalVector = sbgalogic.totalPercent();
        DefaultTableModel myTableModel = new DefaultTableModel(tVector, hVector);
        jTable1.setModel(myTableModel);
        build_chart();
        chartDialog.toFront();
        progressBox.setVisible(false);
    }

    /**
     * Same sequence, with the social science rows and a Social Science title.
     */
    private void socialScienceButtonActionPerformed(ActionEvent evt) {
        progressBox.setVisible(true);
        chartTitle = "Percentage of Social Science grades issued";
        progresslbl.setText(" Processing Social Science Grades Data ");
        jProgressBar1.setString("Gathering Social Science Grades");
        progressBox.toFront();
        progressBox.paint(progressBox.getGraphics());
        jProgressBar1.setStringPainted(true);

        tVector = sbgalogic.getSocialScienceVector();
        hVector = sbgalogic.createHeaderVector();
        totalVector = sbgalogic.totalPercent();
        DefaultTableModel myTableModel = new DefaultTableModel(tVector, hVector);
        jTable1.setModel(myTableModel);
        build_chart();
        chartDialog.toFront();
        progressBox.setVisible(false);
    }

    /**
     * Reruns the setup dialog; cancelling it keeps the current data and chart.
     */
    private void setupButtonAction(ActionEvent evt) {
        System.out.println("<Setup>");
        showSetup();
    }

    /**
     * Hides the print dialog and prints the full current rows (tVector and hVector), with
     * district, school and year text built from the setup fields.
     */
    private void tablePrintButtonAction(ActionEvent evt) {
        printDialog.setVisible(false);
        int[] rowPrint = jTable1.getSelectedRows();
        boolean row = true;
        int lastCount = jTable1.getSelectedRowCount();
        if (rowPrint.length == 0) {
            for (int i = 0; i < lastCount; i++) {
                rowPrint[i] = i;
            }
            row = false;
        }

        String title = "GRADES ANALYSIS";
        String schoolName = "";
        String left1 = "Dist: " + districtFrom + "  TO: " + districtTo;
        String left2 = "Year: " + year;
        String left3 = "School: " + schoolFrom + "  TO:" + schoolTo;
        String right1 = "";
        String right2 = "";
        String right3 = "";
        String ver = get_version();

        // A separate table over the current rows and header, so the print column widths do not
        // change the on-screen table.
        DefaultTableModel myModel = new DefaultTableModel(tVector, hVector);
        JTable printTable = new JTable(myModel);
        // The Site column gets 70–100 px and each of the 15 grade columns 40–50 px; the preferred
        // width is set to each maximum.
        int[] minArray = {70, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40};
        int[] maxArray = {100, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50};
        TableColumn column = null;

        // Fixed at 16 columns to match the arrays, so a header with fewer than 16 columns throws
        // here.
        for (int i = 0; i < 16; i++) {
            column = printTable.getColumnModel().getColumn(i);
            column.setMinWidth(minArray[i]);
            column.setMaxWidth(maxArray[i]);
            column.setPreferredWidth(maxArray[i]);

        }
        // Report type 1, with the title, the program name and the first two header lines; the two
        // trailing numbers are passed as 9.
        miscPrintJasperReport printJasper = new miscPrintJasperReport(printTable, 1, title, "", PROGRAM + " " + "", left1,
                left2, "", "", "", "", "", 9, 9);
    }
    
    // method to convert our chart data back to a table for reporting
    private JTable dataset2Table(DefaultCategoryDataset bardataset) {
        // The rows are series keys and the columns are category keys. The output has one table row
        // per cell: 15 in the current-year view, 45 in the three-year view, and 0 for an empty
        // dataset.
        int rowNumber = bardataset.getRowCount();
        int columnNumber = bardataset.getColumnCount();
        
// Create a simple header for the printout
        Vector header = new Vector();
        header.addElement("Chart_Value");
        header.addElement("Chart_Label");
        header.addElement("Chart_Tag");
        Vector TableV = new Vector();
        Vector VectorV;

        // set values based on rows & columns
        for (int a = 0; a < rowNumber; a++){
            for (int b = 0; b < columnNumber; b++){
                VectorV = new Vector();
                // The value is truncated toward zero, so 45.9 prints as "45", while the chart
                // label for the same bar rounds it to "046".
                double value = bardataset.getValue(a,b).doubleValue();
                int ivalue = (int)value;
                VectorV.addElement(Integer.toString(ivalue));
                VectorV.addElement(bardataset.getRowKey(a).toString());
                VectorV.addElement(bardataset.getColumnKey(b).toString());
                TableV.addElement(VectorV);
            }
        }
        
        // Rows run series by series; in the current-year view the first three are (A, Sem. 1), (A,
        // Sem. 2) and (A, Final).
        JTable dataTable = new JTable(TableV, header);
        return dataTable;
        

    }

    /**
     * Hides the print dialog and prints jasperTable, the table derived from the chart currently
     * drawn, under chartTitle.
     */
    private void chartPrintButtonAction(ActionEvent evt) {
        printDialog.setVisible(false);
        String title = "Grades, Attendance, Discipline Trends";
        int printType = 1;
        String subheader = chartTitle;
        String topleft1 = "Dist: " + districtFrom;
        String topleft2 = "School: " + schoolFrom + " To " + schoolTo;
        String topleft3 = "Year: " + year;
        String topright2 = get_version();
        String topright3 = "";
        String bottomleft1 = "";
        String bottomleft2 = "";
        String bottomright1 = "";
        if(chartType == LINECHART){
            printType = 5;
        }
        else if(chartType == BARCHART) {
            printType = 4;
        }
        else if(chartType == PIECHART) {
            printType = 3;
        }
        miscPrintJasperReport printJasper = new miscPrintJasperReport(jasperTable, printType, title, subheader,
                topleft1, topleft2, topleft3, topright2, topright3, bottomleft1, bottomleft2, bottomright1, 7, 7);
    }
    
    /**
     * Switches to the three-year view using the totals already loaded, with no new query. It
     * disposes the dialog and lets build_chart show it again with the new chart.
     */
    private void compareButtonAction(ActionEvent evt) {
        chartBreakdown = YEARCOMPARE;
        chartDialog.dispose();
        build_chart();
    }

    /**
     * Switches back to the current-year view in the same way.
     */
    private void curYearButtonAction(ActionEvent evt) {
        chartBreakdown = ALL;
        chartDialog.dispose();
        build_chart();
    }

    /**
     * Toggles between near-full-screen and the 680 × 530 minimum. On 1920x1080 the large bounds
     * are 1910 × 1045 at (0, 0), and the small ones are 680 × 530 at (1240, 50). Any width other
     * than exactly 680, including one set by dragging, counts as large and returns the dialog to
     * the small size.
     */
    private void resizeButtonAction(ActionEvent evt) {
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        if(chartDialog.getWidth() == 680) {
            chartDialog.setBounds(0, 0, screenSize.width - 10, screenSize.height - 35);
        }
        else {
            chartDialog.setBounds(screenSize.width - 680, 50, 680, 530);
        }
        chartDialog.repaint();
        chartDialog.validate();
    }

    /**
     * Centers the print dialog's corner 150 px left of and 50 px above the screen center, e.g.
     * (810, 490) on 1920x1080.
     */
    private void printDialogButtonAction(ActionEvent evt) {
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        printDialog.setLocation(screenSize.width / 2 - 150, screenSize.height / 2 - 50);
        printDialog.setVisible(true);
        printDialog.toFront();
    }

    /**
     * Prints the chart table first, then the on-screen rows; each call hides the print dialog
     * itself.
     */
    private void bothPrintButtonAction(ActionEvent evt) {
        chartPrintButtonAction(evt);
        tablePrintButtonAction(evt);
    }

   /**
    * The same string appears as the frame title and in the chart printout header.
    */
   private String get_version(){
        String version = "sbGradesAnalysis v.08.12.08  QRS";
        return version;
    }
    
    
    public static void main(String args[]) {
        EventQueue.invokeLater(new Runnable() {        
            public void run() {
            }
        });
    }
    
    private javax.swing.JRadioButton allButton;
    private javax.swing.JButton bothPrintButton;
    private javax.swing.ButtonGroup buttonGroup1;
    private javax.swing.JPanel buttonPanel;
    private javax.swing.JPanel chartButtonPanel;
    private javax.swing.JDialog chartDialog;
    private javax.swing.JPanel chartPanel;
    private javax.swing.JButton chartPrintButton;
    private javax.swing.JButton compareButton;
    private javax.swing.JPanel courseButtonPanel;
    private javax.swing.JButton curYearButton;
    private javax.swing.JRadioButton englishButton;
    private javax.swing.JScrollPane gradesTable;
    private javax.swing.JButton helpButton;
    private javax.swing.JPanel jPanel1;
    /**
     * The on-screen table; the load handlers and showSetup give it a new model on every load, and
     * gradesTable is its scroll pane.
     */
    private javax.swing.JTable jTable1;
    private javax.swing.JRadioButton mathButton;
    private javax.swing.JDialog printDialog;
    private javax.swing.JButton printDialogButton;
    private javax.swing.JPanel printPanel;
    private javax.swing.JButton quitButton;
    private javax.swing.JButton resizeButton;
    private javax.swing.JRadioButton scienceButton;
    private javax.swing.JButton setupButton;
    private javax.swing.JRadioButton socialScienceButton;
    private javax.swing.JButton tablePrintButton;
    private javax.swing.JButton termsButton;
}
