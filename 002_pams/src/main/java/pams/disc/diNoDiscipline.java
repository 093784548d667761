/*
 * Builds a full-screen Swing window that lists the students in a chosen school year, district
 * range, school range and grade range who have no discipline record dated inside a chosen date
 * range. The constructor checks access, then jbInit lays out the frame, shows an empty table and
 * opens the modal setup dialog. Its Ok handler copies the dialog's choices into the shared range
 * fields (scFROM, DistTO, dateFROM, gradeTO and the rest), saves some of them as preferences and
 * calls codeList. codeList builds the SQL, getStus runs it, specialList turns the rows into table
 * rows with a progress dialog and a total, and createEditableTable rebuilds the sortable table
 * from them. The Setup button clears the table and repeats the dialog; Print sends the selected
 * rows to the portrait print class.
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
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.BevelBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.ExcelAdapter;
import pams.misc.GetADate;
import pams.misc.PAMSButton;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.manualReader;
import pams.misc.miscDoTerms;
import pams.misc.miscTableHide;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.sped.sePrintSPEDPortrait;

/**
 * The frame registers itself as a table model listener and as a mouse listener on its buttons, but
 * every listener method at the end of the class is empty, so those registrations cause no action.
 */
public class diNoDiscipline extends JFrame implements TableColumnModelListener,
    TableModelListener, MouseListener {
    /**
     * Created from the Master's connection in the constructor; getSite and getStus send their
     * queries through it, and District and Site pass it to SetupValue.
     */
    private PCLDataLink dlink = null;
    /**
     * Keeps this placeholder unless the access check in the constructor supplies a login, and is
     * then passed on when the preference object is built.
     */
    private String username = "NOLOGIN";
    private miscPreferences mp = null;
    JPanel contentPane;
    Master master;
    Frame thisFrame;
    Container thisPane;
    /**
     * Holds the six column titles that jbInit fills in. It is used both as the header list of
     * every table model and as the count of cells in each blank row.
     */
    Vector myTblHeadersV = new Vector(1,1);
    private manualReader manualLoader = new manualReader();
    int screenHeight;
    int screenWidth;
    /**
     * Filled from secadd only when the access check runs; otherwise both school fields stay empty
     * strings for the rest of the session.
     */
    String schoolNumberS = "";
    String schoolDistrictS = "";
    /**
     * Set to the access level from secadd, or to "RW" when no check runs. The value "NA" stops
     * construction in the constructor.
     */
    String Permit       = "";
    String codeName;
    PAMSButton helpB;
    PAMSButton printB;
    PAMSButton setupB;
    PAMSButton quitB;
    PAMSButton termsB;
    Vector code = new Vector(1,1);
    JComboBox enthn;
    JComboBox sped;
    Choice year;
    JTextField one1;
    JTextField two;
    JTextField three;
    JTextField four;
    JTextField five;
    JTextField six;
    JTextField seven;
    JTextField eight;
    JTextField nine;
    JTextField ten;
    Color greenColor = new Color (204,255,204);
    Color yellowColor = new Color (250,251, 206);
    Color panelbg = new Color(102, 153, 153);
    Color pinkColor = new Color (254,82,212);
    Color blueColor = new Color (204,255, 255);
    Color white = new Color(255, 255, 255);
    Color black = new Color(0, 0, 0);
    Color brightGreen = new Color(0, 204, 51);
    String SkipCodeNo;
    String asOfDate;
    String ethnicCode;
    String gradeTO;
    String gradeFROM;
    JTextField dateToC;
    String homeString;
    JPanel myProgNamePanel = new JPanel();
    JPanel myTablePanel = new JPanel(new BorderLayout());
    JPanel myButtonPanel = new JPanel();
    JPanel codePanel = new JPanel();
    JScrollPane myTblScroll = new JScrollPane();
    JScrollPane codeScroll = new JScrollPane();
    JTable myTable = new JTable();
    JTable codeTable = new JTable();
    String dateFromS;
    String dateToS;
    /**
     * The initial value is replaced by the Ok handler with the year chosen in the setup dialog
     * before any query is built.
     */
    String schoolYear = "0607";
        private boolean DEBUG = true;
        private boolean ALLOW_COLUMN_SELECTION = true;
        private boolean ALLOW_ROW_SELECTION = true;
        TableSorter tableSorter;
        TableModel model;
        boolean issFlag = true;
        boolean ossFlag = false;
        /**
         * The four range bounds below go into the BETWEEN-style comparisons in codeList. The Ok
         * handler sets them from the setup choices, and the item listeners also update them
         * whenever a selection changes.
         */
        String scFROM = "";
        String scTO = "";
        String DistTO = "";
        String DistFROM = "";
  /**
   * Both date bounds are passed into the SQL in codeList and shown in the print heading. dateTO
   * starts as today's date in setup; showDate can rewrite either one in MM/dd/yyyy form.
   */
  String dateTO;
  String dateFROM;
  String dateOut;
  JLabel processLabel;
  /**
   * This initial bar is never displayed; showProcessingMsg replaces it with a new bar inside the
   * progress dialog.
   */
  JProgressBar pbar = new JProgressBar();
  JDialog processDialog;
    JDialog setupDial;
    JDialog setupDial2;
    JPanel processPanel;
    JPanel processPanel2;
    showDialog myDialog;
    boolean sumFlag = false;
    JDialog setupDial1 = new JDialog();
    Vector districtVectorV;
    Vector siteVectorV;
        miscTableHide myTblModel;
        /**
         * Becomes true only when the access check ran. setup then narrows the district and school
         * choices to the user's own, unless the school number is "700".
         */
        private boolean hasKP = false;

  /**
   * When the Master's pk flag is "Y", secadd supplies the access level, the school, the district
   * and the login, and the school also becomes both school bounds. Otherwise full "RW" access is
   * assumed and the school fields stay empty. Any exception from building the preference object or
   * from jbInit is only printed, which can leave a partly built frame.
   */
  public diNoDiscipline(Master m) {
            thisFrame = this;
            thisPane = getContentPane();
                        master = m;
                        dlink = new PCLDataLink(master.getConnection());
                  // equalsIgnoreCase means the flag matches "y" as well as "Y".
                  if (m.pk.equalsIgnoreCase("Y")) {
                          hasKP = true;
                    secadd thisAdd = new secadd(m, "Discipline", "Students Without Referrals");
                    Permit = thisAdd.passType;
                    schoolNumberS = thisAdd.schoolNumberS;
                                scFROM = schoolNumberS;
                                scTO = scFROM;
                    schoolDistrictS = thisAdd.schoolDistrictS;
                                username = thisAdd.login;
                                // With "NA" access, a small message window is shown and the
                                // constructor returns before mp is created and before jbInit runs,
                                // so the frame itself is never laid out or shown.
                                if (Permit.equals("NA")) {
                                    JDialog messWindow = new JDialog();
                                    Container tempCon = messWindow.getContentPane();
                                    tempCon.setLayout(new GridLayout(1,1));
                                    tempCon.setBackground(panelbg);
                                    PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.", "", true, false);
                                    tempCon.add(WarningMessage);
                                    messWindow.addWindowListener(new DiNoDisciplineMessWindowListener(this));
                                    messWindow.setBounds(150, 250, 500, 50);
                                    messWindow.show();
                                    return;
                                }
                  } else {
                          Permit = "RW";
                        }
        try{
            // The preference object is keyed by the district, school and user found above. setup
            // reads it and the Ok handler writes to it, so it has to exist before jbInit.
            mp = new miscPreferences( schoolDistrictS, schoolNumberS, username, master.getConnection() );
            jbInit();
        }catch( Exception e ){
            e.printStackTrace();
        }
  }
  /**
   * The order of steps matters here. The headers must be in place before createBlankTable sizes
   * its rows from them. The frame is made visible before setup, and setup opens a modal dialog, so
   * jbInit (and so the constructor) does not return until that dialog is closed.
   */
  private void jbInit() throws Exception
  {
    screenHeight = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
    screenWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
                setSize (screenWidth,screenHeight);
        getContentPane().setBackground(panelbg);
    getContentPane().add(myProgNamePanel, BorderLayout.NORTH);
    getContentPane().add(myTablePanel, BorderLayout.CENTER);
    getContentPane().add(myButtonPanel, BorderLayout.SOUTH);
        // These six titles must match the six cells that specialList puts in each row and the six
        // settings arrays in setColumnSizes.
        String[] headers = {"Site","Last Name","First Name", "Sidno", "G", "Homeroom"};
                for (int i = 0; i<headers.length; i++) {
                        myTblHeadersV.addElement(headers[i]);
                }
        setButtons();
                myTablePanel.setBackground(panelbg);
        myTablePanel.setBorder ( new BevelBorder(BevelBorder.LOWERED));
        JLabel nameL = new JLabel("Students Without Referrals", SwingConstants.LEADING);
                nameL.setForeground(Color.red);
                myProgNamePanel.add(nameL);
                myProgNamePanel.setBackground(yellowColor);
        myButtonPanel.setBorder ( new BevelBorder(BevelBorder.RAISED));
        // At this point scFROM and scTO are equal: either both are the user's school or both are
        // empty. getSite therefore takes its lookup branch and falls back to the school number if
        // no name is found.
        String currentName = getSite();
        String dateOut = getLDate();
        setTitle("Students Without Referrals           " +
                        "Site: "+currentName + "       " +
                "Date: "+dateOut +
                "     Version:"+Version());
        myTablePanel.add(myTblScroll, BorderLayout.CENTER);
                myTablePanel.setBackground(panelbg);
        myTblScroll.getViewport().add(myTable,null);
    setVisible(true);
        // A two-row blank table is shown first, so that the window has a table even if the setup
        // dialog is cancelled.
        createBlankTable(0);
        setup();
    // This listener is attached only after the modal setup dialog has closed. It disposes the
    // frame on close, and it still works after showProcessingMsg switches the frame's default
    // close operation to do nothing.
    this.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        dispose();
      }
    });
  }
        /**
         * Only i == 0 does anything visible: it makes two rows with one empty string per header
         * and hands them to createEditableTable. For any other value the vectors are built and
         * then dropped, and the screen does not change. Exceptions are printed and the old table
         * stays.
         */
        void createBlankTable(int i) {
         try {
                 Vector colsV = new Vector(1,1);
                 Vector cols2V = new Vector(1,1);
                 Vector blankTableV = new Vector(1,1);
                 colsV = new Vector(1,1);
                 if (i == 0) {
                        for (int y = 0; y < myTblHeadersV.size(); y++) {
                                colsV.addElement("");
                                cols2V.addElement("");
                        }
                 }
                 blankTableV.addElement(colsV);
                 blankTableV.addElement(cols2V);
        if (i == 0) {
          createEditableTable(blankTableV);
        }
        } catch (Exception clearScnEx) {
          System.out.println("Error 34: in 'createBlankTable', Exception clearScnEx is:  "+clearScnEx);
        }
      }

    /**
     * Replaces the table completely rather than updating it. The old scroll pane is removed, a new
     * miscTableHide model wrapped in a TableSorter backs a new JTable, and the table is placed in
     * a new scroll pane. Because myTable is reassigned, the Print button's handler always reads
     * the table that is currently shown.
     */
    void createEditableTable(Vector tablesInfoV) {
      try {
        try {
                // On the first call the scroll pane is the one jbInit added. A failed removal is
                // ignored, because the panel is laid out again further down in any case.
                myTablePanel.remove(myTblScroll);
        }
        catch (Exception scrollRmEx) {
        }
        myTable.removeAll();
        myTablePanel.revalidate();
        myTablePanel.repaint();

        // tablesInfoV must be a Vector of row Vectors in header order. The header list is shared,
        // not rebuilt, so every table gets the same six columns.
        myTblModel = new miscTableHide(tablesInfoV, myTblHeadersV);
        tableSorter = new TableSorter(myTblModel);
        myTable = new JTable(tableSorter);

        myTable.getTableHeader().setReorderingAllowed(true);


        // The adapter is constructed against the new table and then not referenced again.
        ExcelAdapter ex = new ExcelAdapter(myTable);

        myTable.getSelectionModel().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        tableSorter.addMouseListenerToHeaderInTable( myTable );
        // Must run after myTable has been reassigned. Otherwise the renderers and widths would be
        // applied to the discarded table.
        setColumnSizes(0);
        String currentName = getSite();
        System.out.println(currentName);
        JLabel nameL = new JLabel("Student Without Referrals",SwingConstants.LEADING);
        dateOut = getLDate();
        myTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        nameL.setForeground(Color.red);
        myProgNamePanel.removeAll();
        myProgNamePanel.add(nameL);
        // Auto-resize was turned off just above, so the fixed widths from setColumnSizes are kept
        // and a horizontal scroll bar appears whenever the columns are wider than the view.
        myTblScroll = new JScrollPane(myTable,
                                                                ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
                                                                ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED );
        if (ALLOW_ROW_SELECTION) {
                model = myTable.getModel();
                // The listener goes on the sorter model returned by getModel, not on the inner
                // miscTableHide model.
                model.addTableModelListener(this); // the frame listens to the table model
                ListSelectionModel rowSM = myTable.getSelectionModel();
                // Both selection listeners ignore events while a selection is still adjusting, and
                // only print a console note when the selection becomes empty.
                rowSM.addListSelectionListener(new ListSelectionListener() {
                        public void valueChanged(ListSelectionEvent e) {
                                if (e.getValueIsAdjusting()) {
                                        return;
                                }
                                ListSelectionModel lsm = (ListSelectionModel)e.getSource();
                                if (lsm.isSelectionEmpty()) {
                                        System.out.println("No rows are selected.");
                                }
                        }
                });
        }
        if (ALLOW_COLUMN_SELECTION) { // true
                if (ALLOW_ROW_SELECTION) {
                        //We allow both row and column selection.
                }
                ListSelectionModel colSM =
                myTable.getColumnModel().getSelectionModel();
                colSM.addListSelectionListener(new ListSelectionListener() {
                        public void valueChanged(ListSelectionEvent e) {
                                if (e.getValueIsAdjusting()) {
                                        return;
                                }

                                ListSelectionModel lsm = (ListSelectionModel)e.getSource();
                                if (lsm.isSelectionEmpty()) {
                                System.out.println("No columns are selected.");
                                }
                        }
                });
        }

        if (DEBUG) {
             myTable.addMouseListener(new MouseAdapter() {
                 public void mouseClicked(MouseEvent e) {
                 }
               });
         }

      // Revalidate and repaint are needed because the panel's child was swapped after it was
      // already on screen.
      myTablePanel.add(myTblScroll, BorderLayout.CENTER);
          myTablePanel.revalidate();
          myTablePanel.repaint();

      }
      catch (Exception allEx) {
        System.out.println("in 'createScreensTable354', exception allEx is: "+allEx);
      }
    }

      /**
       * Gives each of the first six columns a colored renderer with a tooltip, plus minimum,
       * maximum and preferred widths, all taken by index from the arrays below. The code assumes
       * the model has at least six columns; with fewer, getColumn throws, and the exception is
       * only printed. The argument i is not read.
       */
      public void setColumnSizes(int i) {
        try {
            TableColumn column = null;
            int numCols = myTable.getModel().getColumnCount();
            myTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
          for (int ii = 0; ii < numCols; ii++) {
                column = myTable.getColumnModel().getColumn(ii);
                if (column == null) {return;}
                DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[6];
                // Only the first six colors are read, one per column, by the loop below.
                Color[] color = new Color[]{blueColor,greenColor,greenColor,blueColor, yellowColor, greenColor,
                                            yellowColor, blueColor};
                String[] toolTip = new String[]{"Site","Last Name", "First Name", "Student ID Number", "Grade", "Homeroom"};
               for (int x = 0; x < 6; x++) {
                   render[x] = new DefaultTableCellRenderer();
                    render[x].setBackground(color[x]);
                    render[x].setToolTipText(toolTip[x]);
                }
                        //associate the rendered (for color) with the column
                        int[] minArray = new int[]{10,10,10,20,20,20};
                        int[] maxArray = new int[]{100,200,200,200,200,200};
                        int[] preArray = new int[]{30,120,160,70,20,100};
                        // Worked example: for j = 1, the Last Name column gets the green renderer,
                        // a minimum width of 10, a maximum of 200, and a preferred and current
                        // width of 120. setWidth is called as well as setPreferredWidth so the
                        // width takes effect even though auto-resize is off.
                        for (int j = 0; j < 6; j++) {
                column = myTable.getColumnModel().getColumn(j);
                column.setCellRenderer(render[j]);
                                column.setMinWidth(minArray[j]);
                                column.setMaxWidth(maxArray[j]);
                column.setPreferredWidth(preArray[j]);
                                column.setWidth(preArray[j]);
                }
           }
        }
        catch (Exception e) {
                System.out.println("in setColumnSizes for myTable, Exception e is: "+e);
        }
      }

        /**
         * Builds and shows the modal setup dialog. Its rows are school year, district range,
         * school range, grade range, date range and the buttons. District and Site must run first,
         * because the choice lists are filled from the vectors they create. Only Ok leads to a
         * query. Cancel just closes the dialog and leaves whatever table is on screen.
         */
        void setup() throws IOException {
        try {
            // Passing true makes the dialog modal, so show() at the end blocks the caller until Ok
            // or Cancel disposes it.
            setupDial = new JDialog(this, "Setup Box", true);
            setupDial.setBackground(panelbg);
            Container tempCon = setupDial.getContentPane();
            tempCon.setBackground(panelbg);
                        tempCon.setLayout(new GridLayout(6,1));
            setupDial.setBackground(panelbg);
                        District();
                        Site();

                        JPanel panel1 = new JPanel();
                        panel1.setBackground(panelbg);
                JPanel panel2 = new JPanel();
                panel2.setBackground(panelbg);
                        JPanel panel3 = new JPanel();
                        panel3.setBackground(panelbg);
                        JPanel panel4 = new JPanel();
                        panel4.setBackground(panelbg);
                JPanel panel5 = new JPanel();
                panel5.setBackground(panelbg);
                JPanel panel7 = new JPanel();
                panel7.setBackground(panelbg);
                JPanel panel8 = new JPanel();
                panel8.setBackground(panelbg);
                        year = new Choice();
                        // Each school year is wrapped in a one-element Vector and later printed
                        // with toString, which gives "[X]" for a value X. Tokenizing on "[" leaves
                        // "X]", and tokenizing that on "]" leaves X, so the list shows the bare
                        // value.
                        Vector ye = manualLoader.getVector("schoolyear");
                        Vector reasons = new Vector (1,1);
                        for (int i = 0; i < ye.size(); i++) {
                                Vector holding = new Vector (1,1);
                                holding.add(ye.elementAt(i).toString());
                                reasons.add(holding);
                        }
                        for( int i = 0; i <= reasons.size()-1; i++ ) {
                        String d=reasons.elementAt(i).toString();
                        StringTokenizer str = new StringTokenizer(d,"[");
                        int len=str.countTokens();
                                if(len == 1|len == 2) {
                        d=str.nextToken();
                        StringTokenizer str2 = new StringTokenizer(d,"]");
                        if(len == 1) {
                        d=str2.nextToken();
                                }
                                }
                                year.add(d);
                        }

                // This preselection is overridden further down if a stored "year" preference
                // exists and matches an entry.
                year.select("0203");
                year.setBackground(yellowColor);

                        JLabel yeare = new JLabel("SCHOOL YEAR:            ");
            yeare.setForeground(yellowColor);
            panel8.add(yeare);
                        panel8.add(year);
                        panel8.add(new Label ("                                 "));


                Choice distFromC = new Choice ();
                distFromC.setBackground(yellowColor);
                Choice distToC = new Choice ();
                distToC.setBackground(yellowColor);
                int lenght;
                // The bound is size-1, so every district in the vector is added. A vector of size
                // one gives a bound of 0 and a single entry, and an empty vector adds nothing.
                if(districtVectorV.size() == 1) {
                        lenght = 0;
                }else{
                lenght = districtVectorV.size() - 1;}
                for (int i = 0; i <= lenght; i++) {
                        String d=districtVectorV.elementAt(i).toString();
                StringTokenizer str = new StringTokenizer(d,"[");
                int len=str.countTokens();
                if(len == 1|len == 2) {
                        d=str.nextToken();
                        StringTokenizer str2 = new StringTokenizer(d,"]");
                        if(len == 1) {
                        d=str2.nextToken();
                        }
                }
            distToC.add(d);
            distFromC.add(d);
            }

                Choice scFromC = new Choice ();
                scFromC.setBackground(yellowColor);
                Choice scToC = new Choice ();
                scToC.setBackground(yellowColor);
                // Every site of siteVectorV is added to the choices. The bracket stripping applies
                // only when there is a single token.
                for (int j = 0; j < siteVectorV.size(); j++) {

                // Site values are plain strings, so each normally tokenizes into one piece and
                // passes through unchanged.
                String p=siteVectorV.elementAt(j).toString();
                StringTokenizer str3 = new StringTokenizer(p,"[");
                int len=str3.countTokens();
                if(len == 1) {
                p=str3.nextToken();
                StringTokenizer str4 = new StringTokenizer(p,"]");
                if(len == 1) {
                p=str4.nextToken();
                }
                }

            scToC.add(p);
            scFromC.add(p);
                }
                // For a checked user, the four range choices are cut down to the user's own
                // district and school, so a query can only cover that one site. The number "700"
                // is left out of this narrowing and keeps the full lists.
                if (hasKP && !schoolNumberS.equals("700")) {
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
            // These four listeners keep the range fields in step while the user picks values. The
            // Ok handler reads the choices again anyway, so the final values come from the
            // selections at the moment Ok is pressed.
            scFromC.addItemListener( new ItemListener() {
                        public void itemStateChanged( ItemEvent e ) {
                                scFROM=e.getItem().toString();
                        }
                });
                scToC.addItemListener( new ItemListener() {
                        public void itemStateChanged( ItemEvent e ) {
                                scTO=e.getItem().toString();
                        }
                });
            distFromC.addItemListener( new ItemListener() {
                        public void itemStateChanged( ItemEvent e ) {
                                DistFROM=e.getItem().toString();
                        }
                });
                distToC.addItemListener( new ItemListener() {
                        public void itemStateChanged( ItemEvent e ) {
                                DistTO=e.getItem().toString();
                        }
                });
                JLabel dis = new JLabel("DISTRICT FROM:          ");
            dis.setForeground(yellowColor);
            panel3.add(dis);
                panel3.add(distFromC);
        JLabel to = new JLabel("     TO:     ");
          to.setForeground(yellowColor);
          panel3.add(to);
                panel3.add(distToC);
                panel3.add(new JLabel("      "));
                JLabel school = new JLabel("SCHOOL FROM:           ");
                school.setForeground(yellowColor);
                panel4.add(school);
                panel4.add(scFromC);
        JLabel to2 = new JLabel("     TO:     ");
        to2.setForeground(yellowColor);
        panel4.add(to2);
                        panel4.add(scToC);
                        panel4.add(new JLabel("      "));



                        JLabel grad = new JLabel("INCLUDE GRADES:      ");
            grad.setForeground(yellowColor);
            panel2.add(grad);
                        // The leading empty entry and "-1" are both choices. codeList treats a
                        // "-1" lower bound specially, and the default range is "-1" to "12".
                        String [] trans = {"","-1", "00", "01", "02", "03", "04", "05", "06",
                                                                                "07", "08", "09", "10", "11", "12"};
                        JComboBox gradeFrom = new JComboBox();
                        gradeFrom.setBackground(yellowColor);
                        for (int s = 0; s < trans.length; s++) {
                                gradeFrom.addItem(trans[s]);
                        }
                        gradeFrom.setSelectedItem("-1");
                        JComboBox gradeTo = new JComboBox();
                        for (int s = 0; s < trans.length; s++) {
                                gradeTo.addItem(trans[s]);;
                        }
                        gradeTo.setSelectedItem("12");
                        gradeTo.setBackground(yellowColor);
                        panel2.add(gradeFrom);
            JLabel to7 = new JLabel("     TO:    ");
            to7.setForeground(yellowColor);
            panel2.add(to7);
                        panel2.add(gradeTo);
                        panel2.add(new Label("   "));




            // The upper date always starts as today's date in MM/dd/yyyy form and is never stored
            // as a preference. The lower date gets a fixed default here, which a saved "dateFROM"
            // value replaces below.
            dateTO = getLDate();
            dateFROM = "2004-08-01";
            JLabel date= new JLabel("DATE FROM:     ");
            date.setForeground(yellowColor);
            JLabel todate= new JLabel("  TO:   ");
            todate.setForeground(yellowColor);
            panel5.add(date);
            dateToC = new JTextField();
            dateToC.setText(dateTO);
            dateToC.setBackground(yellowColor);
            // Pressing in either date field opens the date picker through showDate. The number 1
            // or 2 tells it which date field to update.
            dateToC.addMouseListener( new MouseAdapter() {
                        public void mousePressed(MouseEvent e) {
                                showDate(dateToC,1);
                        }
                });
            final JTextField dateFromC = new JTextField();
            dateFromC.setText(dateFROM);
            dateFromC.setBackground(yellowColor);
            dateFromC.addMouseListener( new MouseAdapter() {
                        public void mousePressed(MouseEvent e) {
                                showDate(dateFromC,2);
                        }
                });
            panel5.add(dateFromC);
            panel5.add(todate);
            panel5.add(dateToC);
            panel5.add(new JLabel("          "));
            JPanel southPanel = new JPanel();
            southPanel.setBackground(panelbg);
            // Stored values are selected only if they match an entry, because
            // Choice.select(String) leaves the selection unchanged for an unknown item. The first
            // exception skips all the remaining preference values, so the dialog then keeps its
            // defaults for those.
            try {
                                DistTO = mp.getPreference("diNoDiscipline", "distTO");
                                distToC.select(DistTO);
                                DistFROM = mp.getPreference("diNoDiscipline", "distFROM");
                                distFromC.select(DistFROM);
                                scTO = mp.getPreference("diNoDiscipline", "schTO");
                                scToC.select(scTO);
                scFROM = mp.getPreference("diNoDiscipline", "schFROM");
                                scFromC.select(scFROM);
                                    year.select(mp.getPreference("diNoDiscipline", "year"));
                                dateFROM = mp.getPreference("diNoDiscipline", "dateFROM");
                                dateFromC.setText(dateFROM);
                        }catch (Exception ie) {
                                System.out.println("File did not convert date right");
                        }
                    PAMSButton okay = new PAMSButton("Ok");
                    PAMSButton cancel = new PAMSButton("Cancel");
                        // The grade bounds are captured here only. They are not saved, so every
                        // new setup starts again from "-1" to "12".
                        okay.addActionListener(
                        new ActionListener() {
                // Reads every choice fresh at the moment Ok is pressed. This ensures codeList sees
                // the current selections even if no item event fired, for example when a
                // preference preselected the entry.
                public void actionPerformed(ActionEvent e) {
                                        gradeTO=gradeTo.getSelectedItem().toString();
                                gradeFROM = gradeFrom.getSelectedItem().toString();
                                        schoolYear = year.getSelectedItem().toString();
                                        DistFROM = distFromC.getSelectedItem();
                                        DistTO = distToC.getSelectedItem();
                                        scTO = scToC.getSelectedItem();
                                        scFROM = scFromC.getSelectedItem();
                                        dateFROM = dateFromC.getText();
                                        dateTO = dateToC.getText();
                                        try {
                                                mp.setPreference("diNoDiscipline", "distTO", DistTO);
                                mp.setPreference("diNoDiscipline", "distFROM", DistFROM);
                            mp.setPreference("diNoDiscipline", "schTO", scTO);
                                mp.setPreference("diNoDiscipline", "schFROM", scFROM);
                            mp.setPreference("diNoDiscipline", "year", schoolYear);
                            // The stored lower date is the text shown in the field. After the
                            // picker has been used, that text is in MM/dd/yyyy form, so that is
                            // the form that gets saved.
                            mp.setPreference("diNoDiscipline", "dateFROM", dateFromC.getText());
                        } catch(Exception ie) {
                                System.out.println("referral file not created");
                            }
                                        // The dialog is disposed before codeList, so the progress
                                        // dialog and the new table appear without the modal setup
                                        // window on top.
                                        setupDial.dispose();
                                        codeList();
                        }
                        }
                );
                cancel.addActionListener(
                                 new ActionListener() {
                                  public void actionPerformed(ActionEvent e) {
                                   setupDial.dispose();
                                  }
                                 }
                                );
                                southPanel.add(okay);
                        southPanel.add(cancel);
            tempCon.add(panel8);
            tempCon.add(panel3);
            tempCon.add(panel4);
                tempCon.add(panel2);
            tempCon.add(panel5);
                        tempCon.add(southPanel);
            tempCon.setBackground(panelbg);
            setupDial.setBounds(420, 150, 350, 250);
            // Blocks here until the dialog is closed, because the dialog is modal.
            setupDial.show();
        }
        catch (Exception setupEx) {
                // Any failure while building the dialog is printed and also shown in a message
                // dialog, and no query runs.
                System.out.println("in 'SetupDialog', exception setupEx is:  "
                +setupEx);
                System.out.println("Unable to show the setup dialog screen");
                myDialog = new showDialog(getContentPane(),
                "Unable to show the setup screen. \n 23Error: "+setupEx, true);
        }
                                                        }
      /**
       * For a single school, looks up its display name in the sponsor table using the school and
       * the lower district bound. If the lookup fails, returns no row or leaves the result null,
       * the school number is used instead. For a range, returns text such as "101 - 205" made from
       * the two bounds.
       */
      public String getSite() {
          ResultSet tmpRS = null;
        String query;

        String siteName;

        if (scFROM.equals(scTO)) {
      query = "Select spname from sponsor where spschool = '"+sqlText(scFROM)+"' and spdistrict = '"+sqlText(DistFROM)+"'";
        try {
          tmpRS = dlink.executeQuery(query,false);
        } catch (Exception io) {
        System.out.println(query);
        System.out.println("Error at : "+io);
        }
        try {
          // If executeQuery threw, tmpRS is still null. The call here then throws, and the catch
          // below falls back to the school number.
          if(tmpRS.first()) {
        siteName = tmpRS.getString("spname");
        siteName = siteName.trim();
          }
          else {
          siteName = scFROM;
          }
        } catch (Exception ei) {
           System.out.println("site name");
           siteName = scFROM;
        }
      }
      else {
       siteName = scFROM+" - "+scTO;
      }
      return siteName;
            }
            /**
             * Rebuilds districtVectorV from the "district" column of the rows returned by
             * SetupValue.getDistricts. The first check skips the loop when there are no rows, and
             * beforeFirst rewinds so that next() visits every row, including the first. Errors are
             * printed and can leave the vector partly filled.
             */
            public void District() {

        districtVectorV = new Vector();
        PamsData pd = new PamsData();
      pd = SetupValue.getDistricts( dlink, master.getSA() );

      try
       {
                  if ( pd.first() == true )
        {

        pd.beforeFirst();
        while ( pd.next() )
        {
          districtVectorV.add( pd.getString("district") );

        }
      }
     }   catch ( Exception e )
     {
    System.out.println( "error getting districts: " + e.toString() );
    e.printStackTrace();
     }

      }

        /**
         * Rebuilds siteVectorV from the "schools" column for the Master's current year and
         * district, using the same rewind-and-iterate pattern as District. Its error message says
         * "districts" as well.
         */
        public void Site() {

            siteVectorV = new Vector();
        PamsData pd = new PamsData();
      pd = SetupValue.getSchools( dlink, master.getSA(),master.getSA().getCurrentYear(), master.getSA().getDistrict() );
      try
       {
                  if ( pd.first() == true )
        {
        pd.beforeFirst();
        while ( pd.next() )
        {
          siteVectorV.add( pd.getString("schools") );
        }
      }
     }   catch ( Exception e )
     {
    System.out.println( "error getting districts: " + e.toString() );
    e.printStackTrace();
     }

      }


  /**
   * Turns a result set into a Vector of one-element row Vectors, each holding the trimmed
   * spdistrict value, with null read as an empty string. A null result set, or a failing first(),
   * gives an empty vector. Any later failure is printed, shown in a dialog, and returns the rows
   * collected so far.
   */
  Vector createDistrictList(ResultSet stusRS) {
    Vector returnV = new Vector(1,1);
        try {
                if (stusRS == null) {return returnV;}
                try {
                        stusRS.first();
                }
                catch (Exception convertFirstEx) {
                        System.out.println("Error 31: in 'createDistrictList', exception convertFirstEx is:  "
                        +convertFirstEx);
                return returnV;
        }
                if (stusRS.first()) {
                        do {
                                Vector colsV = new Vector(1,1);
                                String dist = stusRS.getString("spdistrict");
                                dist = ( dist != null ) ? dist.trim() : "";
                colsV = new Vector(1,1);
                colsV.addElement(dist);
                returnV.addElement(colsV);
                        } while (stusRS.next());
                }
        }
        catch (Exception convertRSEx) {
                System.out.println("Error 87: in 'createList', exception convertRSEx is:  "
                          +convertRSEx);
        myDialog = new showDialog(getContentPane(),
        "Unable to convert districts numbers. 4Error: "+convertRSEx, true);
        }
    return returnV;
  }

        /**
         * Works the same way as createDistrictList, but reads spschool. A null value becomes an
         * empty string before it is trimmed.
         */
        Vector createSiteList(ResultSet stusRS) {
    Vector returnV = new Vector(1,1);
        try {
                if (stusRS == null) {return returnV;}
                try {
                        stusRS.first();
                }
                catch (Exception convertFirstEx) {
                        System.out.println("Error 31: in 'createSiteList', exception convertFirstEx is:  "
                        +convertFirstEx);
                return returnV;
        }
                if (stusRS.first()) {
                        do {
                                Vector colsV = new Vector(1,1);
                                String site = stusRS.getString("spschool");
                                if (site == null) {
                                        site = "";
                                }
                                site = site.trim();
                colsV = new Vector(1,1);
                colsV.addElement(site);
                returnV.addElement(colsV);
                        } while (stusRS.next());
                }
        }
        catch (Exception convertRSEx) {
                System.out.println("Error 65: in 'createSiteList', exception convertRSEx is:  "+convertRSEx);
        myDialog = new showDialog(getContentPane(),
        "Unable to convert school numbers. 6Error: "+convertRSEx, true);
        }
    return returnV;
  }

  /**
   * Creates the five buttons and wires each one to an action listener. The frame is also added as
   * a mouse listener on each button, but its mouse methods are empty.
   */
  public void setButtons() {
        printB = new PAMSButton("           Print           ","Print the table");
        setupB = new PAMSButton("            Setup            ","Change setup options");
        quitB = new PAMSButton("            Quit            ", "Quit this program");
        helpB = new PAMSButton("            Help            ","Get help for this program");
    termsB = new PAMSButton("            Terms            ", "Display terms of use");
      myButtonPanel.add(printB);
        myButtonPanel.add(setupB);
        myButtonPanel.add(quitB);
        myButtonPanel.add(helpB);
    myButtonPanel.add(termsB);
        printB.addMouseListener(this);
        printB.addActionListener( new ActionListener(){public void actionPerformed(ActionEvent e){
                              // Only the selected rows are printed. The heading carries the
                              // current date range, which is the one from the last Ok, or from any
                              // edit made later through the date picker.
                              int[] rowPrint = myTable.getSelectedRows();
        new sePrintSPEDPortrait(myTable,rowPrint,false, "Students Without Referrals", "("+dateFROM+" - "+dateTO+")", "","", "diNoDiscipline", "",false);
        }});
        setupB.addMouseListener(this);
        setupB.addActionListener( new ActionListener(){
                         public void actionPerformed(ActionEvent e){
                                      // The table is cleared before the dialog opens. If the user
                                      // cancels, the screen is left showing the blank table rather
                                      // than the previous results.
                                      createBlankTable(0);
                                      try {
                                                setup();
                          } catch (Exception ioe) {
                                                System.out.println("CreateBlankTable Error: "+ioe);
                          }
                                }}
    );
          quitB.addMouseListener(this);
        quitB.addActionListener( new ActionListener(){public void actionPerformed(ActionEvent e){
        // Hides and disposes the frame directly, without asking for confirmation.
        thisFrame.setVisible(false);
                thisFrame.dispose();
            }});
        helpB.addMouseListener(this);
        helpB.addActionListener( new ActionListener(){public void actionPerformed(ActionEvent e){
          try {
                // The wait cursor covers the construction of the help screen. If that construction
                // throws, the catch shows an error dialog instead.
                setCursor(new Cursor(Cursor.WAIT_CURSOR));
                                new ApplicationHelpScreen("diNoDiscipline");
                                setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
          }
          catch (Exception helpEx) {
            myDialog = new showDialog(thisPane,
            "Unable to access the Help Manual.\n 24Error: "+helpEx, true);
            System.out.println
            ("Error 4: in 'helpB_actionPerformed', Exception helpEx is:  "+helpEx);
            System.out.println("Unable to show the help program");
          }
            }});
          termsB.addMouseListener(this);
      termsB.addActionListener( new ActionListener(){public void actionPerformed(ActionEvent e){
          try {
                setCursor(new Cursor(Cursor.WAIT_CURSOR));
        new miscDoTerms();
                setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
          }
          catch (Exception termsEx) {
            myDialog = new showDialog(thisPane,
            "Unable to load term contract. \n 25Error: "+
            termsEx, true);
            System.out.println
            ("Error 7: in 'termsB_actionPerformed', Exception termsEx is:  "+termsEx);
            System.out.println("Unable to run program 'miscDoTerms'");
          }
            }});
        myButtonPanel.setBackground(yellowColor);
        myButtonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
        myButtonPanel.setPreferredSize(new Dimension(screenWidth,50));
  }

        /**
         * Assembles the student query from the shared fields set in setup. sqlText doubles single
         * quotes in each value before it is placed in the quoted literals. The results go through
         * getStus and specialList, and the table is rebuilt even when nothing is found, in which
         * case it is empty.
         */
        private void codeList() {
         String query = "Select distinct stlname, stfname, stmidname, stgrade, ";
                 query += " stsidno, stschool, stdistrict, sthomeroom from stu0001 where styear ='";
                 query += sqlText(schoolYear)+"' and (stdistrict >= '"+sqlText(DistFROM)+"' and stdistrict <='";
                 query += sqlText(DistTO)+"' ) and (stschool >= '"+sqlText(scFROM)+"' and stschool <='"+sqlText(scTO)+"')";
                 // Students are excluded if their ID has any discipline row dated inside the
                 // range. Dates are compared as text in the form they hold: the lower date as
                 // saved, and the upper date from getLDate or the picker.
                 query += "and stsidno not in( select distinct disidno from discipline where ";
                 query += "dirdate >= '"+sqlText(dateFROM)+"' and dirdate <='"+sqlText(dateTO)+"') and";
         // A "-1" lower bound with a different upper bound keeps grade "-1" plus the grades from
         // "00" up to the upper bound, compared as text. For example, "-1" to "05" keeps "-1",
         // "00", "01" through "05". Any other pair is compared numerically after to_number, so
         // "03" to "08" keeps grades 3 through 8.
         if ( gradeFROM.equals( "-1" ) && !gradeTO.equals( "-1" ) )
           query += " (stgrade = '"+sqlText(gradeFROM)+"' or stgrade >='00' and stgrade <='"+sqlText(gradeTO)+"')";
         else query += " to_number(stgrade,'00') >= '"+sqlText(gradeFROM)+"' and to_number(stgrade, '00') <= '"
                            +sqlText(gradeTO)+"' ";
         // Keeps only students who are enrolled on the upper date: either no leave date or one
         // after it, and either no entry date or one on or before it.
         query += " and (stldate is null or stldate > '"+sqlText(dateTO)+"') and";
         query += " (stedate is null or stedate <= '"+sqlText(dateTO)+"')";
                 query += " order by stlname, stfname, stmidname, stsidno ";
                 // getStus returns null for no rows or an error. specialList then returns an empty
                 // vector, which becomes an empty table with no total row.
                 ResultSet tmpRS = getStus(query);
                 Vector list = specialList(tmpRS);
                 createEditableTable(list);
        }

        /**
         * Copies each student row into six cells in header order, with first and middle names
         * joined into one cell. A blank row and a "Total: " row then follow the students. A
         * progress dialog shows the count while the loop runs and is disposed when the loop
         * finishes.
         */
        private Vector specialList (ResultSet stusRS) {
                Vector returnV = new Vector(1,1);
                Vector colsV = new Vector(1,1);
        try {
                // A null result set skips all of the work, including the progress dialog and the
                // total row.
                if (stusRS != null) {
                        try {
                                stusRS.first();
                        }
                        catch (Exception convertFirstEx) {
                System.out.println("Error 38: in 'specialList', exception convertFirstEx is:  "
                +convertFirstEx);
                return returnV;
                        }
            showProcessingMsg();
            // Moving to the last row makes getRow return the row count, which becomes the progress
            // bar maximum. first() then returns to the start for the copy loop.
            stusRS.last();
            //after last record is set...you can get number of records in ResultSet
            int rows = stusRS.getRow();
            pbar.setMaximum(rows);
            int procCounter = 1;
            stusRS.first();
                        do {
                processLabel.setText(" Processing record "+procCounter+" of "+rows);
                processPanel2.repaint();
                pbar.setValue(procCounter);
                // The loop runs on the thread that called it, which is the Ok action listener, so
                // the panel is painted directly to show progress before the loop ends.
                processPanel.paint(processPanel.getGraphics());
                                pbar.setStringPainted(true);
                procCounter++;
                                colsV = new Vector(1,1);
                                colsV.addElement(getValue(stusRS, "stschool"));
                                colsV.addElement(getValue(stusRS, "stlname"));
                                colsV.addElement((getValue(stusRS, "stfname")+ " "+ getValue(stusRS, "stmidname")));
                                colsV.addElement(getValue(stusRS, "stsidno"));
                                colsV.addElement(getValue(stusRS, "stgrade"));
                                colsV.addElement(getValue(stusRS, "sthomeroom"));
                                returnV.addElement(colsV);
                        } while (stusRS.next());
                         processDialog.dispose();
                         colsV = new Vector(1,1);
            colsV.addElement("");
            colsV.addElement("");
            colsV.addElement("");
            colsV.addElement("");
            colsV.addElement("");
            colsV.addElement("");
            returnV.addElement(colsV);
            colsV = new Vector(1,1);
            colsV.addElement("");
            colsV.addElement("Total: ");
            // procCounter starts at 1 and is incremented once per row. With 3 rows it ends at 4,
            // so the total shows 3.
            colsV.addElement((String.valueOf(procCounter-1)));
            colsV.addElement("");
            colsV.addElement("");
            colsV.addElement("");
            returnV.addElement(colsV);
        }
        }
        catch (Exception convertRSEx) {
                System.out.println("Error 39: in 'specialList', exception convertRSEx is:  "+convertRSEx);
        }
        return returnV;
        }

    /**
     * Doubles every single quote so the value stays inside its quoted SQL literal. For example,
     * O'Neil becomes O''Neil. A null input returns null, and that null is then concatenated into
     * the query as the text "null".
     */
    private static String sqlText(String value) {
          return (value == null) ? null : value.replace("'", "''");
    }

    /**
     * Returns the trimmed column text. A null value, a missing column or any other read failure
     * all produce an empty string instead of an exception.
     */
    private String getValue(ResultSet rs, String line ) {
          try {
                  String temppy = rs.getString(line).trim();
                  return temppy;
          } catch (Exception e ) {
                  return "";
           }
    }

        /**
         * Opens a non-modal panel with a three-line explanation and then calls setup. Because
         * setup's dialog is modal, the explanation stays visible beside it until the user closes
         * it separately.
         */
        void instruction() throws IOException {
        try {
            setupDial2 = new JDialog(this, "FAQ Box", false);
            setupDial2.setBackground(panelbg);
            Container tempCon = setupDial2.getContentPane();
            tempCon.setBackground(panelbg);
            setupDial2.setBackground(panelbg);
                        JPanel panel9 = new JPanel();
                        panel9.setBackground(panelbg);
                        panel9.setLayout(new GridLayout(8,1));
            JLabel rules = new JLabel("YOU CAN CREATE A LIST OF STUDENTS HAVE   ");
                        JLabel rules1 = new JLabel("NOT HAD ANY REFERRALS POSTED FOR A ");
                        JLabel rules2 = new JLabel("SPECIFIC DATE RANGE.");

                        rules.setForeground(yellowColor);
                        rules1.setForeground(yellowColor);
                        rules2.setForeground(yellowColor);
                        panel9.add(rules);
                        panel9.add(rules1);
                        panel9.add(rules2);

                        tempCon.add(panel9, BorderLayout.CENTER);
                        tempCon.setBackground(panelbg);
                        setupDial2.setBounds(5, 150, 350, 260);
                        setupDial2.show();

                setup();

        }
        catch (Exception setupEx) {
                System.out.println("in 'instructionDialog', exception setupEx is:  "+setupEx);
                System.out.println("Unable to show the setup dialog screen");
                myDialog = new showDialog(getContentPane(),
                "Unable to show the instructions screen. \n 23Error: "+setupEx, true);
        }

        }





        /**
         * Opens the date picker seeded with the field's trimmed text. A picked value in yyyy-MM-dd
         * form is rewritten as MM/dd/yyyy. If it cannot be parsed, it is kept as returned,
         * including an empty string. The field is then updated, and the date selected by ss is
         * updated with it.
         */
        public void showDate(JTextField datetxt, int ss) {
                Date tmpDate;
                SimpleDateFormat sdf;
        //1. get the date from the InputDate obj
        String curDateStr = datetxt.getText();
        curDateStr = (curDateStr != null) ? curDateStr.trim() : "";
        // The picker's result is read right after construction through its UsersInputDate field.
        GetADate newDate = new GetADate(curDateStr);
        String newDateStr = newDate.UsersInputDate;
        newDateStr = (newDateStr != null) ? newDateStr.trim() : "";
        try {
                sdf = new SimpleDateFormat("yyyy-MM-dd");
                tmpDate = sdf.parse(newDateStr);
                sdf.applyPattern("MM/dd/yyyy");
                newDateStr = sdf.format(tmpDate);
        }catch (Exception e) {}
        datetxt.setText(newDateStr);
                // ss 1 updates dateTO and ss 2 updates dateFROM. Any other value only changes the
                // text field.
                if (ss == 1) {
                dateTO = newDateStr;
                }else if (ss == 2) {
                dateFROM = newDateStr;
                }
        }

    /**
     * Creates the non-modal progress dialog and sets the shared processDialog, processPanel,
     * processPanel2, processLabel and pbar fields that specialList updates. It must be called
     * before specialList touches any of them.
     */
    private void showProcessingMsg() {
        processDialog = new JDialog(this,"Records",false);
    Container tempCon = processDialog.getContentPane();
    tempCon.setLayout(new BorderLayout());
    processDialog.setSize(300, 100);
    Dimension frmSize = getSize();
    processDialog.setLocation((frmSize.width - 300) / 2, (frmSize.height - 100) / 2);
    JPanel mainPanel = new JPanel(new BorderLayout());
    tempCon.add(mainPanel, BorderLayout.CENTER);
    processPanel = new JPanel(new GridLayout(2,1));
    processPanel2 = new JPanel(new GridLayout(1,4));
    pbar = new JProgressBar();
    pbar.setMinimum(0);

    // The maximum of 500 is provisional; specialList sets it to the real row count.
    pbar.setMaximum(500);
    processLabel = new JLabel();
    processLabel.setHorizontalTextPosition(JLabel.CENTER);
    processLabel.setHorizontalAlignment(JLabel.CENTER);
    processPanel2.add(processLabel);
    processPanel.add(processPanel2);
    processPanel.add(pbar);
        mainPanel.add(processPanel, BorderLayout.CENTER);
    processDialog.setResizable(false);
    // setBounds replaces both the centered location and the size set above, so the dialog always
    // opens at a fixed position and size of 400 by 100.
    processDialog.setBounds(200, 300, 400, 100);
    // This changes the close behaviour of the frame, not of the dialog. The window listener added
    // in jbInit still disposes the frame when the user closes it.
    setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    processDialog.setVisible(true);
    processDialog.show();

    }


        //17. method to return current date
      private String getLDate() {
        SimpleDateFormat dateform = new SimpleDateFormat("MM/dd/yyyy");
        String currdate = null;
        GregorianCalendar realDate = new GregorianCalendar();
        currdate = dateform.format(realDate.getTime());
        return currdate;
  }

  /**
   * Returns a constant string that jbInit appends to the window title.
   */
  public static String Version(){
    return "09.04.08.02"+" KPS";
  }

        /**
         * Runs the query and returns its result set positioned on the first row, or null when
         * there are no rows or the query fails. The SQL text is printed in both cases. Error
         * dialogs are attached to setupDial's content pane, which exists because setup always runs
         * before this method.
         */
        private ResultSet getStus(String query) {
                ResultSet myRS = null;
                try {
                        String newQuery = query;
                try {
                        myRS = dlink.executeQuery(newQuery,false);
                        System.out.println("queryS is: "+newQuery);
                }
                catch (Exception rsEx) {
                        System.out.println("Error 9: in 'getStusRS', rsEx is: "+ rsEx);
                        System.out.println("queryS is: "+newQuery);
                        return null;
                }
                try {
                        // Testing first() leaves the cursor on row one, and specialList relies on
                        // that when its first() call succeeds immediately.
                        if (myRS.first()) {
                return myRS;
                        } else {
                                return null;
                        }
                }
                catch (Exception processRSEx) {
                        System.out.println(" Error 17: in 'getStus', exception processRSEx is:  "
                        +processRSEx);
                        // The message ends after "for:" with no criteria appended, and null is
                        // returned.
                        String msg = "ERROR - No records were found for:\n\n";
                        myDialog = new showDialog(setupDial.getContentPane(), msg, true);
                        return null;
                }
                }
                catch (Exception RSEx) {
                        System.out.println("in 'getStus', exception RSEx is:  "+RSEx);
                        myDialog = new showDialog(setupDial.getContentPane(),
                "Unable to complete query. \n 27Error: "+RSEx, true);
                        }
                return myRS;
        }
     /**
      * Loads a combo box from manualReader using the given code, then moves the blank entry to the
      * top and selects it. Any existing blank entry is removed first, so the box ends up with
      * exactly one blank, at index 0.
      */
     private JComboBox ComboLoader(String code) {
                JComboBox tempBox = new JComboBox();
                manualReader boxLoader = new manualReader ();
                tempBox = boxLoader.getBox(code);
                tempBox.removeItem("");
                tempBox.insertItemAt("",0);
                tempBox.setSelectedItem("");
                return tempBox;
        }

        /**
         * Empty implementations that exist to satisfy TableColumnModelListener, TableModelListener
         * and MouseListener. Events from the table model and the buttons reach these methods and
         * do nothing.
         */
        public void columnSelectionChanged(ListSelectionEvent e) {}
        public void columnMoved(TableColumnModelEvent e) {}
        public void columnRemoved(TableColumnModelEvent e) {}
        public void columnMarginChanged(ChangeEvent e) {}
        public void columnAdded(TableColumnModelEvent e) {}
        public void tableChanged(TableModelEvent e) {}
        public void mouseClicked(MouseEvent me) { }
        public void mouseReleased(MouseEvent me) { }
        public void mousePressed(MouseEvent me) { }
        public void mouseExited(MouseEvent me) { }
        public void mouseEntered(MouseEvent me) {}
}
