package pams.stumaster;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.DefaultCellEditor;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.BevelBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import pams.Master;
import pams.misc.DavTimer;
import pams.misc.MiscFunctions;
import pams.misc.PAMSButton;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;

public class stGenericCounts extends JFrame {

   private Master master = null;
   private String schoolYearS = "";
   private int loading = 0;
   private Dimension nrScreen = null;
   private Container nrPane = null;

   private PAMSLabel infoTitleLabelL;
   private PAMSLabel infoDateLabelL;
   private PAMSLabel infoTimeLabelL;

   private JPanel jinfoPanel1 = new JPanel();
   private JPanel infoTitlePanel = new JPanel();
   private JPanel nrTitlePanel = new JPanel();
   private JPanel nrSouthPanel = new JPanel(new FlowLayout());
   private JPanel jnrPanel1 = new JPanel();
   private DavTimer infoTimer;

   private Color yellowColor = new Color(250, 251, 206);
   private Color panelbg = new Color(102, 153, 153);
   private Color lightBlueColor = new Color(204, 255, 255);
   private Color lightGreenColor = new Color(204, 255, 204);

   private String infoArrayS = "Dist,Site,Name,ID,Gd,HmRmTch,Eth,Gend,ECd,EDate,LCd,LDate,LuCd,SSN";
   /* rows is the vector which will load all of the table information */
   private Vector rows = new Vector(1, 1);
   private Vector infoHeaders = new Vector(1, 1);
   private Vector aVector;
   private String[] infoArray = {"Dist", "Site", "Name", "ID", "Gd", "HmRmTch", "Eth", "Gend", "ECd", "EDate", "LCd",
           "LDate", "LuCd", "SSN"};

   private infoTableModel infoModel;

   private TableSorter infoSorter = null;
   private JTable infoTable = null;
   private JTable nrTable = null;

   private String infoTitle = "   Student Listings  ";
   private String AsofS = getLDate();
   private String asofDate2 = "";
   private String printString = "";
   private JDialog nrDial = new JDialog(this, " Students Receiving Services, Not Reported on SIS", false);
   private JTextField asofT = new JTextField();

   private boolean infoJustStarted = true;
   private VOV2MDObjectArray objArray = new VOV2MDObjectArray();

   private JScrollPane infoTableScroll = new JScrollPane();
   private stuPrintGenericNr printNr = null;

   /**
    * Opens the dialog of students receiving services who are not reported, sets up its table,
    * chooses a layout by screen size, and wires up the print and close buttons.
    */
   private void createNrScreen() {

      PAMSButton nrPrintB = new PAMSButton("   PRINT   ", "Click To Print the Information");
      PAMSButton nrCloseB = new PAMSButton("   CLOSE   ", "Click To Close this Window");
      nrPane = nrDial.getContentPane();
      nrPane.setLayout(new BorderLayout(0, 0));
      nrPane.setBackground(panelbg);
      nrDial.setBackground(panelbg);
      // The table is sized before the dialog is shown. The panels are added to nrPane afterwards,
      // while the dialog is already visible.
      nrSetTable(0, 50, 530, 180);
      nrDial.setBounds(100, 100, 605, 350);
      nrDial.show();

      setnrTitlePanel();
      jnrPanel1.setLayout(null);
      // Update and check if there is any info to fill the table
      UpdatenrTable();
      nrSouthPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
      nrSouthPanel.setBackground(yellowColor);

      double nrScreenHeight = 0;
      double nrScreenWidth = 0;

      Toolkit tknr = Toolkit.getDefaultToolkit();
      nrScreen = tknr.getScreenSize();
      // Sizing the main frame to the screen minus 30 pixels of height leaves room for a taskbar.
      this.setSize((int) nrScreen.width, (int) nrScreen.height - 30);
      nrScreenHeight = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
      nrScreenWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();

      JPanel allnrPanel = new JPanel(new BorderLayout());

      // This is the main nr panel consisting of the JDialog,the main counts table
      // the title and buttons
      nrSouthPanel.add(nrPrintB);
      nrSouthPanel.add(nrCloseB);
      // Screens of at least 800 by 600 place the panels straight into the dialog. Smaller screens
      // wrap them in a scroll pane so the buttons can still be reached.
      if ((nrScreenHeight >= 600) && (nrScreenWidth >= 800)) {
         nrPane.add(jnrPanel1, BorderLayout.CENTER);
         nrPane.add(nrTitlePanel, BorderLayout.NORTH);
         nrPane.add(nrSouthPanel, BorderLayout.SOUTH);
      } else {
         allnrPanel.add(nrTitlePanel, BorderLayout.NORTH);
         allnrPanel.add(jnrPanel1, BorderLayout.CENTER);
         allnrPanel.add(nrSouthPanel, BorderLayout.SOUTH);
         JScrollPane nrScreenScroll = new JScrollPane();
         nrScreenScroll.setBackground(panelbg);
         nrScreenScroll.getViewport().add(allnrPanel);
         nrPane.add(nrScreenScroll, BorderLayout.CENTER);
      }

      setVisible(true);

      // The closing handler is empty, so closing behaviour is whatever default close operation the
      // frame has.
      addWindowListener(new WindowAdapter() {
         public void windowClosing(WindowEvent we) {
         }
      });

      nrPrintB.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent ae) {
            // Each click builds a new print object from the current nrTable, aVector and
            // printString, and printNr keeps only the latest one.
            printNr = new stuPrintGenericNr(stGenericCounts.this.master, asofDate2,
                    schoolYearS, nrTable, aVector, printString);

         }
      });

      nrCloseB.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            // Only the dialog is disposed here; the main frame stays open.
            nrDial.dispose();
         }
      });
   }

   // Reloads the table data according to the current loading mode,
   // then rebuilds the table and the layout.
   private void UpdateinfoTable() {
      // On the first pass nothing is loaded; infoSetTable below sees infoJustStarted and builds
      // the blank table, then clears the flag.
      if (infoJustStarted) {

      } else {
         // Old components are removed first because infoSetTable and infoBuildLayout add a new
         // scroll pane and new labels each time, and without this they would pile up in the panel.
         jinfoPanel1.removeAll();
         infoTableScroll.removeAll();
         try {
            // loading picks the data source: 0 is loadinfo, 1 is loadnrinfo, 3 is loadOutRange.
            // Any other value leaves rows as it was and redisplays it.
            switch (loading) {
               case 0:
                  loadinfo();
                  break;
               case 1:
                  loadnrinfo();
                  break;
               case 3:
                  loadOutRange();
                  break;
            }
         } catch (NullPointerException npe) {
         }
      }
      infoSetTable(0, 50, 785, 250);
      infoBuildLayout();
   }

   private void infoBuildLayout() {

      //Build top label
      PAMSLabel yearLabel = new PAMSLabel("SESSION: ", "The school year", true, false);
      JTextField yearT = new JTextField();
      yearT.setBackground(panelbg);
      yearT.setFont(new Font("Times", Font.PLAIN, 12));
      yearT.setForeground(yellowColor);
      yearT.setBorder(null);
      yearT.setEditable(false);

      PAMSLabel AsOfDate = new PAMSLabel("As of Date:  ", "List as of this Date", true, false);
      // asofT is replaced on every layout rebuild; its old text is carried over, but it is then
      // set to AsofS anyway.
      String asOfS = asofT.getText().trim();
      asofT = new JTextField(asOfS);
      asofT.setEditable(false);
      asofT.setBackground(yellowColor);
      // The field is read-only, so a click only points the user to the Setup button for changing
      // the date.
      asofT.addMouseListener(new MouseAdapter() {
         public void mousePressed(MouseEvent me) {
            JOptionPane.showMessageDialog(stGenericCounts.this, "Change Date through Setup Button",
                    "Alert", JOptionPane.INFORMATION_MESSAGE);
         }
      });

      //Set locations
      yearLabel.setBounds(10, 10, 60, 19);
      yearT.setBounds(70, 10, 100, 19);
      AsOfDate.setBounds(250, 10, 70, 19);
      asofT.setBounds(320, 10, 100, 19);
      asofT.setText(AsofS);
      yearT.setText(schoolYearS);

      jinfoPanel1.setBackground(panelbg);
      jinfoPanel1.add(yearLabel);
      jinfoPanel1.add(yearT);
      jinfoPanel1.add(AsOfDate);
      jinfoPanel1.add(asofT);
   }

   /**
    * Splits infoArrayS on commas and appends each trimmed name to infoHeaders. It does not clear
    * the vector first, so callers must run it only once.
    */
   public void createinfoTableHeaders() {
      StringTokenizer str = new StringTokenizer(infoArrayS, ",");
      int len = str.countTokens();
      String s;
      for (int ii = 0; ii < len; ii++) {
         s = (String) str.nextToken();
         if (MiscFunctions.isEmptyOrNull(s))
            s = "";
         else
            s = s.trim();
         infoHeaders.addElement(s);
      }
   }

   /**
    * Builds the scroll pane, table, column setup and header listener into jinfoPanel1 at the given
    * bounds. The first call shows one blank row so the headers and column widths appear before any
    * data is loaded; later calls rebuild the model from rows.
    */
   void infoSetTable(int TableStartLeft, int TableStartTop, int TableWidth, int TableHeight) {
      if (infoJustStarted) {
         infoJustStarted = false;
         // Headers are created only on this first pass, because each call to
         // createinfoTableHeaders appends to infoHeaders again and would double the column count.
         createinfoTableHeaders();
         int numCols = infoHeaders.size();
         Vector dummyv = new Vector(1, 1);
         int maxcols = numCols - 1;
         for (int ii = 0; ii < numCols; ii++) {
            dummyv.addElement("");
         }
         Vector temprows = new Vector(1, 1);
         temprows.addElement(dummyv);
         // One row of empty strings gives the table a single blank line with the full 14 columns,
         // for example 1 row by 14 columns.
         Object[][] obj = VOV2MDObjectArray.fixVector(temprows, temprows.size(), infoHeaders.size());
         infoModel = new infoTableModel(obj, infoHeaders);
         infoSorter = new TableSorter(infoModel);
         infoTable = new JTable(infoSorter);
      } else {
         // Every reload rebuilds the model, sorter and JTable from scratch, so listeners and
         // selection settings must be added again here, not once.
         Object[][] obj = VOV2MDObjectArray.fixVector(rows, rows.size(), infoHeaders.size());
         infoModel = new infoTableModel(obj, infoHeaders);
         infoSorter = new TableSorter(infoModel);
         infoTable = new JTable(infoSorter);
         // Header click sorting and single selection are only turned on once real data is shown;
         // the blank startup table gets neither.
         infoSorter.addMouseListenerToHeaderInTable(infoTable);
         infoTable.setSelectionBackground(lightBlueColor);
         infoTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      }

      infoTableScroll = new JScrollPane(infoTable,
              JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
      infoTableScroll.setBounds(TableStartLeft, TableStartTop, TableWidth, TableHeight);

      infoTable.setPreferredScrollableViewportSize(new Dimension(TableWidth, TableHeight));
      infoTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      infoTable.setFont(new Font("Times", Font.PLAIN, 10));
      setinfoColumns(infoTable);
      // A double click on a header sends the view back to the first row, since sorting through the
      // header can leave the viewport part way down the list.
      infoTable.getTableHeader().addMouseListener(new MouseAdapter() {
         public void mousePressed(MouseEvent me) {
            if (me.getClickCount() > 1) {
               infoTableScroll.getVerticalScrollBar().setValue(0);
               scrollRowToTop(0);
            }
         }
      });
      jinfoPanel1.add(infoTableScroll);
   }

   /**
    * Column indexes here follow infoArray, which must keep the same order and length as
    * infoArrayS; getColumn would fail if the model had fewer than infoArray.length columns.
    */
   public void setinfoColumns(JTable tempTable) {
      TableColumn column = null;

      tempTable.setRowHeight(17);
      // One read-only text field is shared as the editor for every column, so no cell can be
      // edited.
      final JTextField UneditableTextField = new JTextField();
      UneditableTextField.setEditable(false);
      tempTable.setCellSelectionEnabled(false);
      tempTable.setRowSelectionAllowed(true);

      // Widths use a few base sizes; for example column 0 gets thin + 2 = 30 and Name gets
      // extrawide + 10 = 130.
      int lastSize = infoArray.length;
      int thin = 28;
      int small = 43;
      int normal = 60;
      int wide = 65;
      int extrawide = 120;

      // A new renderer is made for each column, because a shared one would share the same
      // background and tooltip across all columns.
      for (int i = 0; i < lastSize; i++) {
         column = tempTable.getColumnModel().getColumn(i);
         DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
         switch (i) {
            case 0:

               column.setPreferredWidth(thin + 2);
               column.setCellEditor(new DefaultCellEditor(UneditableTextField));
               renderer.setToolTipText("District Number" + assignToolTip("stdistrict"));
               renderer.setBackground(lightBlueColor);
               column.setCellRenderer(renderer);
               break;
            case 1:
               column.setPreferredWidth(thin + 2);
               column.setCellEditor(new DefaultCellEditor(UneditableTextField));
               renderer.setToolTipText("Site Number" + assignToolTip("stschool"));
               renderer.setBackground(lightBlueColor);
               column.setCellRenderer(renderer);
               break;
            case 2:
               column.setPreferredWidth(extrawide + 10);
               column.setCellEditor(new DefaultCellEditor(UneditableTextField));

               renderer.setToolTipText("Student Name stlname and stfname");
               renderer.setBackground(yellowColor);
               column.setCellRenderer(renderer);
               break;

            case 3:
               column.setPreferredWidth(wide);
               column.setCellEditor(new DefaultCellEditor(UneditableTextField));
               renderer.setToolTipText("Student Id" + assignToolTip("stsidno"));
               renderer.setBackground(yellowColor);
               column.setCellRenderer(renderer);
               break;
            case 4:
               column.setCellEditor(new DefaultCellEditor(UneditableTextField));
               column.setPreferredWidth(thin);
               renderer.setBackground(lightGreenColor);
               renderer.setToolTipText("Students Grade" + assignToolTip("stgrade"));
               column.setCellRenderer(renderer);
               break;
            case 5:
               column.setPreferredWidth(extrawide);
               column.setCellEditor(new DefaultCellEditor(UneditableTextField));
               renderer.setToolTipText("HomeRoomTeacher" + assignToolTip("sthomeroom"));
               renderer.setBackground(lightGreenColor);
               column.setCellRenderer(renderer);
               break;
            case 6:
               column.setPreferredWidth(thin + 6);
               column.setCellEditor(new DefaultCellEditor(UneditableTextField));
               renderer.setToolTipText("Student's Ethnicity" + assignToolTip("stethnic"));
               renderer.setBackground(lightBlueColor);
               column.setCellRenderer(renderer);
               break;
            case 7:
               column.setPreferredWidth(thin + 6);
               column.setCellEditor(new DefaultCellEditor(UneditableTextField));
               renderer.setToolTipText("Student's Gender" + assignToolTip("stgender"));
               renderer.setBackground(lightBlueColor);
               column.setCellRenderer(renderer);
               break;
            case 8:
               column.setPreferredWidth(thin + 6);
               column.setCellEditor(new DefaultCellEditor(UneditableTextField));
               renderer.setToolTipText("Student Entry Code" + assignToolTip("stecode"));
               renderer.setBackground(yellowColor);
               column.setCellRenderer(renderer);
               break;
            case 9:
               column.setPreferredWidth(wide);
               column.setCellEditor(new DefaultCellEditor(UneditableTextField));
               renderer.setToolTipText("Student Entry Date" + assignToolTip("stedate"));
               renderer.setBackground(yellowColor);
               column.setCellRenderer(renderer);
               break;
            case 10:
               column.setPreferredWidth(thin + 6);
               column.setCellEditor(new DefaultCellEditor(UneditableTextField));
               renderer.setToolTipText("Student Leave Code" + assignToolTip("stlcode"));
               renderer.setBackground(yellowColor);
               column.setCellRenderer(renderer);
               break;
            case 11:
               column.setPreferredWidth(wide);
               column.setCellEditor(new DefaultCellEditor(UneditableTextField));
               renderer.setToolTipText("Student Leave Date" + assignToolTip("stldate"));
               renderer.setBackground(yellowColor);
               column.setCellRenderer(renderer);
               break;
            case 12:
               column.setPreferredWidth(thin + 6);
               column.setCellEditor(new DefaultCellEditor(UneditableTextField));
               renderer.setToolTipText("Student's Lunch Code" + assignToolTip("stlunch"));
               renderer.setBackground(lightBlueColor);
               column.setCellRenderer(renderer);
               break;
            case 13:
               column.setPreferredWidth(wide);
               column.setCellEditor(new DefaultCellEditor(UneditableTextField));
               renderer.setToolTipText("Student's Social Security Number" + assignToolTip("stssn"));
               renderer.setBackground(lightGreenColor);
               column.setCellRenderer(renderer);
               break;
         }
      }
   }

   /**
    * Builds the title bar, with the title in the center and the date and time on the east side,
    * and starts the timer that updates those labels.
    */
   public void setinfoTitlePanel() {
      // Build the panel
      infoTitlePanel = new JPanel(new BorderLayout());
      //Build the center label

      PAMSLabel infoTitleLabelL1 = new PAMSLabel(infoTitle, 20, "", false, false, Color.red, panelbg);
      infoTitleLabelL = new PAMSLabel("", 12, "", false, false, yellowColor, panelbg);

      //Build date and time panels
      JPanel infoDateTimePanel = new JPanel(new GridLayout(2, 1));
      JPanel infoTitlePanel2 = new JPanel(new GridLayout(1, 2));
      infoTitlePanel2.setBackground(panelbg);
      infoTitlePanel2.add(infoTitleLabelL1);
      // Build the labels
      infoDateLabelL = new PAMSLabel("", "", false, false);
      infoTimeLabelL = new PAMSLabel("", "", false, false);
      // The timer is given the date and time labels to update, so both must exist before it is
      // built, and it is started only after the panel is assembled.
      infoTimer = new DavTimer(infoDateLabelL, infoTimeLabelL);
      // Place the labels on the panel
      infoDateTimePanel.add(infoDateLabelL);
      JPanel infoDoublePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
      infoDoublePanel.setBackground(panelbg);
      infoDoublePanel.add(infoTimeLabelL);
      infoDateTimePanel.add(infoDoublePanel);
      // Set background colors for panels
      infoTitlePanel.setBackground(panelbg);
      infoDateTimePanel.setBackground(panelbg);
      infoTitlePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
      infoTitlePanel.add(infoTitlePanel2, BorderLayout.CENTER);
      infoTitlePanel.add(infoDateTimePanel, BorderLayout.EAST);
      infoTimer.start();
   }

}
