/*
 * Loads a fixed-width lunch file, matches its rows to student rows in stu0001 for a chosen year,
 * district and school, writes lunch codes and lunch IDs back, and shows what happened in sortable
 * tables. The setup dialog collects the choices and file path, saves them as preferences, and
 * starts a worker thread that runs readLunchFile, then performUpdate, then loads the table models.
 * readLunchFile fills lunchFile_hmp keyed by ID. performUpdate matches those keys first against
 * stssn and then against stsidno for students still without a free or reduced code, removing each
 * matched key so that the leftovers feed the suggestion and no-match tables. The worker, the
 * progress timer, the print dialog and the status label share the run flag, the scroll text, the
 * data vectors and the unique-ID vectors.
 */
package pams.sis;

import PamsCoreLib.misc.miscPreferences;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.border.EmptyBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.TableSorter;
import pams.misc.miscPrintFromTable;
import pams.misc.secadd;

/**
 * The frame holds two cards, updated results and errors, above a button row and a status line; it
 * also listens to its own buttons for clicks and hover colouring.
 */
public class siBonAppetitX_2 extends JFrame implements ActionListener, MouseListener {
   private Master master = null;
   DataLink dlink = null;
   /**
    * Per-user preference store built in the constructor from the login, district and school;
    * setupDialog reads and writes the Year, District, School and File entries through it so the
    * last choices come back next time.
    */
   miscPreferences Preference;	
   /**
    * CardLayout switches final_jp between the "updated" and "errors" cards; the View Errors / View
    * Updates button flips between them.
    */
   private CardLayout theLayout = new CardLayout();
   private JPanel final_jp = new JPanel(theLayout);
   /**
    * Each key is the trimmed text of columns 116-128 of a lunch line, or "tmp: n" when that field
    * is blank. performUpdate removes keys as students match them, so after a run the map holds
    * only lunch rows no student matched.
    */
   private HashMap lunchFile_hmp = new HashMap(2500,.70F);//<student ID, {last name (first word), first name, LEA, grade, lunch code, lunch ID, last name}>
   private JTable LU1_tbl, LU2_tbl, other_tbl, onlySocials_tbl, noMatch_tbl, dups_tbl, suggest_tbl;
   private boolean debug = false;
   private String SET_UP_PATH = "jpams/siBonAppetitX_2Setup.txt";
   /**
    * Filled from preferences in setData and from the combo boxes on Begin. They feed the SQL
    * filters and the print headers. A school value that starts with "All" means no school filter
    * is added.
    */
   private String theDistrict = "", theSchool = "", theYear = "", thePath = "";

   //colors
   private Color panelColor = new Color(102,153,153);
   private Color yellowColor = new Color(250,251,206);
   private Color mediumGreen = new Color(108,255,146);
   private Color darkBlue = new Color(149,181,234);
   private Color lightGreenColor = new Color(204,255,204);
   
   //data
   private Vector lunchHeadings = new Vector(new ArrayList(Arrays.asList("Lunch ID","Social",
                                                                   "Sidno","Last Name","First Name",
                                                                   "SIS School","SIS Grade",
                                                                   "Lunch LEA","Lunch Grade","Lunch Code","Message")));
   private Vector onlySSNHeadings = new Vector(new ArrayList(Arrays.asList("Lunch ID","Student ID",
                                                                     "SIS L Name","Lunch L Name","Lunch F Name",
                                                                     "SIS School","SIS Grade",
                                                                     "Lunch LEA","Lunch Grade","Lunch Code","Message")));
   private Vector noMatchHeadings = new Vector(new ArrayList(Arrays.asList("Lunch File Number","Student ID","Student Name",
                                                                     "Lunch School","Lunch Grade","Lunch Code")));
   private Vector suggestHeadings = new Vector(new ArrayList(Arrays.asList("Unmatched ID","Suggested ID","Name Matched",
                                                                     "Lunch School","Student School",
                                                                     "Lunch Grade","Student Grade","Lunch File Number")));
   /**
    * Each *_data vector holds the row vectors for one table. A run builds fresh vectors and
    * assigns them to these fields, and the models keep showing the old rows until setupDialog.run
    * passes the new ones to setDataVector.
    */
   private Vector LU1_data = new Vector(500,100);
   private TableSorter LU1_sorter;
   private Vector LU2_data = new Vector(500,100);
   private TableSorter LU2_sorter;
   private Vector other_data = new Vector(500,100);
   private TableSorter other_sorter;
   private Vector onlySocials_data = new Vector(500,100);
   private TableSorter onlySocials_sorter;
   private Vector noMatch_data = new Vector(500,100);
   private TableSorter noMatch_sorter;
   private Vector suggest_data = new Vector(500,100);
   private TableSorter suggest_sorter;
   private Vector dups_data = new Vector(500,100);
   private TableSorter dups_sorter;
   
   
   //labels
   private JLabel LU1_lbl = new JLabel("Student Master Records Updated with LU1",SwingConstants.CENTER);
   private JLabel LU2_lbl = new JLabel("Student Master Records Updated with LU2",SwingConstants.CENTER);
   private JLabel other_lbl = new JLabel("Matched Student Master Records Not Updated",SwingConstants.CENTER);
   private JLabel onlySocials_lbl = new JLabel("Matched only ID",SwingConstants.CENTER);
   private JLabel noMatch_lbl = new JLabel("Lunch Records without Suggested Student Master Matches",SwingConstants.CENTER);
   private JLabel suggest_lbl = new JLabel("Lunch Records with Suggested Student Master Matches",SwingConstants.CENTER);
   private JLabel dups_lbl = new JLabel("",SwingConstants.CENTER);
   /**
    * The ~~ placeholders stay until a run finishes and setupDialog.run writes the real counts.
    */
   private JLabel status_lbl = new JLabel("Free (LU1): ~~  Reduced (LU2): ~~ Other (Paid): ~~ Matched ID Only: ~~. TOTAL: Updated ~~ Unique Student ID's.",SwingConstants.CENTER);
   
   //buttons
   private String[] names = new String[]{"View Errors","Print","Setup","Quit"};
   /**
    * Button labels double as action commands, so actionPerformed matches on these exact strings.
    */
   private JButton[] buttons_array = new JButton[names.length];
   private Dimension dim = new Dimension(135,25);
   
   //setup dialog
   setupDialog two = null;
   
   //other
   private Font font = new Font("arial", Font.BOLD, 16);
   private DefaultTableCellRenderer renderYellowColor = new DefaultTableCellRenderer();
   private DefaultTableCellRenderer renderYellowLite = new DefaultTableCellRenderer();
   private DefaultTableModel LU1_model, LU2_model, other_model, onlySocials_model, noMatch_model, dups_model, suggest_model;
   /**
    * Text that the progress bar scrolls through. The worker thread reassigns it as each phase
    * starts, and the timer reads 15-character windows starting at offsets 0 to 47, so every value
    * put here must be at least 62 characters long.
    */
   private static String scroll = "- - - - - - - - - - - Reading Input File - - - - - - - - - - -";
   /**
    * Shared stop flag. Begin sets it before the worker starts. Stop, closeAction, a failed file
    * read, a failed first query, or the timer after the worker ends clear it. The worker loops
    * check it on each row.
    */
   private boolean run = false;
   private PrintPopUp printPop = null;
   /**
    * One thread per printed report. Each is kept so that a report is not started again while its
    * previous print is still alive.
    */
   private Thread LU1_thread = null, LU2_thread = null, summary_thread = null, other_thread = null, 
                  partial_thread = null, onlySocials_thread = null, noMatch_thread = null, dups_thread = null, 
                  suggest_thread = null;
   /**
    * readRows counts the lunch lines kept, not skipped, and also numbers the "tmp: n" keys. dupSSN
    * counts lines whose ID was already in the map.
    */
   private int readRows = 0, dupSSN = 0;
   /**
    * Unique-ID lists: several student rows can share one ID, so these hold each ID once while the
    * *_data tables hold one row per student record. Their sizes feed the status label and the
    * print footers.
    */
   private Vector LU1_vtr = new Vector(500,250), LU2_vtr = new Vector(500,250), other_vtr = new Vector(500,250), 
                  onlySSN_vtr = new Vector(500,250);

   /**
    * The constructor registers the app with secadd and uses the login, district and school it
    * returns to open the preference store, which checkTable prepares. It then builds the UI, packs
    * it, and centres the window after capping it to the screen.
    */
   public siBonAppetitX_2(Master m){
      this.master = m;
      setTitle(getVersion());
      dlink = new DataLink(this.master);
      //add this app to secadd
      secadd thisAdd = new secadd(m,"SIS","Bon-Appetit X_2");
      String login = thisAdd.login;
      String district = thisAdd.schoolDistrictS;
      String school = thisAdd.schoolNumberS;
      Preference = new miscPreferences(district, school, login, "siBonAppetitX_2", master.getConnection());
      Preference.checkTable();
      addWindowListener(new SiBonAppetitX2WindowListener(this));
      init();
      pack();
      Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
      Dimension e = this.getSize();   
      // The window is capped to 95% of the screen width and 90% of its height; on a 1920x1080
      // screen the limits are 1824 by 972, and the window is centred with the leftover space.
      if(e.width > d.width*.95) e.width = (int)(d.width*.95);
      if(e.height > d.height*.9) e.height = (int)(d.height*.9);
      this.setBounds((d.width - e.width)/2, (d.height - e.height)/2, e.width, e.height);
      this.setVisible(true);
   }//end constructor
   
   /**
    * Drops the data link and disposes the setup dialog if one exists. Clearing run makes a worker
    * still reading or updating stop at its next loop check.
    */
   final void closeAction(){
      try {
         if(this.dlink != null) this.dlink = null;
      }catch(Exception e){}
      if(two != null) {
         two.setVisible(false);
         two.dispose();
      }
      this.run = false;
   }
   
   /**
    * Builds the button row and status line in the south. The "updated" card holds the LU1, LU2 and
    * Other tabs. The "errors" card holds the ID-only, no-match, suggested and duplicate tabs. Each
    * tab wraps a DefaultTableModel in a TableSorter whose header listener sorts on click.
    */
   private void init(){
      renderYellowColor.setBackground(yellowColor);
      renderYellowLite.setBackground(lightGreenColor);
      final_jp.setBackground(panelColor);
      final_jp.setBorder(BorderFactory.createEmptyBorder(5,20,5,20));
      getContentPane().setBackground(panelColor);
      getContentPane().setLayout(new BorderLayout());
      JPanel south_pnl = new JPanel(new BorderLayout());
         south_pnl.setBackground(panelColor);
         
         JPanel status_pnl = new JPanel(new FlowLayout(FlowLayout.CENTER,15,5));
            status_pnl.setBackground(yellowColor);
            status_pnl.setBorder(BorderFactory.createLoweredBevelBorder());
            status_pnl.add(status_lbl);
         
         JPanel button_pnl = new JPanel(new FlowLayout(FlowLayout.CENTER,35,15));
            button_pnl.setBackground(panelColor);
            for(int i = 0; i < buttons_array.length; i++){
               buttons_array[i] = new JButton(names[i]);
               buttons_array[i].setBackground(mediumGreen);
               buttons_array[i].setFocusPainted(false);
               buttons_array[i].setPreferredSize(dim);
               buttons_array[i].addActionListener(this);
               buttons_array[i].addMouseListener(this);
               button_pnl.add(buttons_array[i]);
            }//end button for loop
            south_pnl.add(button_pnl,"Center");
         
         south_pnl.add(status_pnl,"South");
      
         
         JTabbedPane updated_tab = new JTabbedPane();
         updated_tab.setBackground(panelColor);
            JPanel LU1_pnl = new JPanel(new BorderLayout());
               LU1_pnl.setBackground(panelColor);
               // One blank row gives setTable something to measure, so the LU1 columns get widths
               // from their headings. The other tables start with no rows, and setTable leaves
               // their columns at default widths.
               LU1_data.add(new Vector(new ArrayList(Arrays.asList("","","","","","","","","","","")))); 
               LU1_model = new DefaultTableModel(LU1_data,lunchHeadings);   
               LU1_sorter = new TableSorter(LU1_model);
               LU1_tbl = new JTable(LU1_sorter);
                  LU1_tbl.getTableHeader().setBackground(yellowColor);
               JScrollPane LU1_sp = new JScrollPane(LU1_tbl);
                  LU1_sp.setBackground(panelColor);
                  LU1_sp.getViewport().setBackground(panelColor);
                  LU1_sp.setBorder(BorderFactory.createEmptyBorder(10,20,10,20));
               LU1_pnl.add(LU1_sp,"Center");
               LU1_sorter.addMouseListenerToHeaderInTable(LU1_tbl);
               LU1_lbl.setFont(font);
               LU1_lbl.setForeground(yellowColor);
               LU1_pnl.add(LU1_lbl, "North");
               setTable(LU1_tbl);
            updated_tab.add("LU1 (Free Lunch)",LU1_pnl);
            updated_tab.setBackgroundAt(0,yellowColor);
           JPanel LU2_pnl = new JPanel(new BorderLayout());
               LU2_pnl.setBackground(panelColor);
               LU2_model = new DefaultTableModel(LU2_data,lunchHeadings);   
               LU2_sorter = new TableSorter(LU2_model);
               LU2_tbl = new JTable(LU2_sorter);  
                  LU2_tbl.getTableHeader().setBackground(yellowColor);
               JScrollPane LU2_sp = new JScrollPane(LU2_tbl);
                  LU2_sp.setBackground(panelColor);
                  LU2_sp.getViewport().setBackground(panelColor);
                  LU2_sp.setBorder(BorderFactory.createEmptyBorder(10,20,10,20));
               LU2_pnl.add(LU2_sp,"Center");
               LU2_sorter.addMouseListenerToHeaderInTable(LU2_tbl); 
               LU2_lbl.setFont(font);
               LU2_lbl.setForeground(yellowColor);
               LU2_pnl.add(LU2_lbl, "North");
               setTable(LU2_tbl);
            updated_tab.addTab("LU2 (Reduced Lunch)",LU2_pnl);
            updated_tab.setBackgroundAt(1,yellowColor);
         
          other_model = new DefaultTableModel(other_data,lunchHeadings); 
          other_sorter = new TableSorter(other_model); 
          JPanel other_pnl = new JPanel(new BorderLayout());
            other_pnl.setBackground(panelColor);
            other_tbl = new JTable(other_sorter);
               other_tbl.getTableHeader().setBackground(yellowColor);               
            JScrollPane other_sp = new JScrollPane(other_tbl);
               other_sp.setBackground(panelColor);
               other_sp.setBorder(BorderFactory.createEmptyBorder(10,20,10,20));
               other_sp.getViewport().setBackground(panelColor);
            other_pnl.add(other_sp,"Center");
            other_sorter.addMouseListenerToHeaderInTable(other_tbl);
            other_lbl.setFont(font);
            other_lbl.setForeground(yellowColor);
            other_pnl.add(other_lbl, "North");
         updated_tab.addTab("Other (Paid)",other_pnl);
         updated_tab.setBackgroundAt(2,yellowColor);
            setTable(other_tbl);
            
      // "updated" and "errors" are the card names that actionPerformed passes to theLayout.show.
      final_jp.add("updated",updated_tab);
      
      JTabbedPane missed_tab = new JTabbedPane();
         missed_tab.setBackground(panelColor);
       
          JPanel onlySocials_pnl = new JPanel(new BorderLayout());
             onlySocials_pnl.setBackground(panelColor);
             onlySocials_model = new DefaultTableModel(onlySocials_data,onlySSNHeadings);
             onlySocials_sorter= new TableSorter(onlySocials_model);
             onlySocials_tbl = new JTable(onlySocials_sorter);
               onlySocials_tbl.getTableHeader().setBackground(yellowColor);
             JScrollPane onlySocials_sp = new JScrollPane(onlySocials_tbl);
               onlySocials_sp.setBackground(panelColor);
               onlySocials_sp.setBorder(BorderFactory.createEmptyBorder(10,20,10,20));
               onlySocials_sp.getViewport().setBackground(panelColor);            
             onlySocials_sorter.addMouseListenerToHeaderInTable(onlySocials_tbl);
             onlySocials_lbl.setFont(font);
             onlySocials_lbl.setForeground(yellowColor);
             setTable(onlySocials_tbl);
             onlySocials_pnl.add(onlySocials_lbl, "North");
             onlySocials_pnl.add(onlySocials_sp,"Center");
          missed_tab.addTab("Only ID's Matched",onlySocials_pnl);
          missed_tab.setBackgroundAt(0,yellowColor);

          JPanel noMatch_pnl = new JPanel(new BorderLayout());
             noMatch_pnl.setBackground(panelColor);
             noMatch_model = new DefaultTableModel(noMatch_data, noMatchHeadings);
             noMatch_sorter= new TableSorter(noMatch_model);
             noMatch_tbl = new JTable(noMatch_sorter);
                noMatch_tbl.getTableHeader().setBackground(yellowColor); 
             JScrollPane noMatch_sp = new JScrollPane(noMatch_tbl);
                noMatch_sp.setBackground(panelColor);
                noMatch_sp.setBorder(BorderFactory.createEmptyBorder(10,20,10,20));
                noMatch_sp.getViewport().setBackground(panelColor);
             noMatch_sorter.addMouseListenerToHeaderInTable(noMatch_tbl);   
             noMatch_lbl.setFont(font);
             noMatch_lbl.setForeground(yellowColor);  setTable(noMatch_tbl);
             noMatch_pnl.add(noMatch_lbl, "North");
             noMatch_pnl.add(noMatch_sp, "Center");
          missed_tab.addTab("Unmatched - No Suggested Student Master Matches",noMatch_pnl);
          missed_tab.setBackgroundAt(1,yellowColor);
      final_jp.add("errors",missed_tab);         
          
          JPanel suggest_pnl = new JPanel(new BorderLayout());
             suggest_pnl.setBackground(panelColor);
             suggest_model = new DefaultTableModel(suggest_data, suggestHeadings);
             suggest_sorter = new TableSorter(suggest_model);
             suggest_tbl = new JTable(suggest_sorter);
               suggest_tbl.getTableHeader().setBackground(yellowColor);  
             JScrollPane suggest_sp = new JScrollPane(suggest_tbl);
                suggest_sp.setBackground(panelColor);
                suggest_sp.setBorder(BorderFactory.createEmptyBorder(10,20,10,20));
                suggest_sp.getViewport().setBackground(panelColor);
             suggest_sorter.addMouseListenerToHeaderInTable(suggest_tbl);   
             suggest_lbl.setFont(font);
             suggest_lbl.setForeground(yellowColor);  setTable(suggest_tbl);
             suggest_pnl.add(suggest_lbl,"North");
             suggest_pnl.add(suggest_sp,"Center");
          missed_tab.addTab("Unmatched - Suggested Student Master Matches",suggest_pnl);
          missed_tab.setBackgroundAt(2,yellowColor);                 
          
          JPanel dups_pnl = new JPanel(new BorderLayout());
             dups_pnl.setBackground(panelColor);
             dups_model = new DefaultTableModel(dups_data,noMatchHeadings);
             dups_sorter = new TableSorter(dups_model);
             dups_tbl = new JTable(dups_sorter);
               dups_tbl.getTableHeader().setBackground(yellowColor);  
             JScrollPane dups_sp = new JScrollPane(dups_tbl);
                dups_sp.setBackground(panelColor);
                dups_sp.setBorder(BorderFactory.createEmptyBorder(10,20,10,20));
                dups_sp.getViewport().setBackground(panelColor);
             dups_sorter.addMouseListenerToHeaderInTable(dups_tbl);   
             dups_lbl.setFont(font);
             dups_lbl.setForeground(yellowColor);  setTable(dups_tbl);
             dups_pnl.add(dups_lbl,"North");
             dups_pnl.add(dups_sp,"Center");
          missed_tab.addTab("ID's Duplicated in Lunch File",dups_pnl);
          missed_tab.setBackgroundAt(3,yellowColor);                
      final_jp.add("errors", missed_tab);      
         
      getContentPane().add(final_jp,"Center");
      getContentPane().add(south_pnl,"South");
   }//end init()
   
   /**
    * This listener is added only to the buttons in buttons_array, so the cast to JButton holds;
    * entering turns a button blue and leaving restores green.
    */
   public void mouseEntered(MouseEvent e){
      JButton tmp = (JButton)e.getComponent();
      tmp.setBackground(darkBlue);
   }
   public void mouseExited(MouseEvent e){
      JButton tmp = (JButton)e.getComponent();
      tmp.setBackground(mediumGreen);
   }
   public void mouseReleased(MouseEvent e){}
   public void mousePressed(MouseEvent e){}
   public void mouseClicked(MouseEvent e){}
   
   /**
    * The first two branches swap the same button between View Errors and View Updates by changing
    * both its text and its action command, so the next click takes the other branch.
    */
   public void actionPerformed(ActionEvent e){
      String command = e.getActionCommand();
      if(command.equals("View Errors")){
         ((JButton)e.getSource()).setActionCommand("View Updates");
         ((JButton)e.getSource()).setText("View Updates");
         theLayout.show(final_jp, "errors");
      }else if(command.equals("View Updates")){
         ((JButton)e.getSource()).setActionCommand("View Errors");
         ((JButton)e.getSource()).setText("View Errors");
         theLayout.show(final_jp, "updated");
      }else if(command.startsWith("Print")){
         // The print dialog shows itself when constructed, so the first press creates it and later
         // presses only make it visible again.
         if(printPop == null) printPop = new PrintPopUp(this);
         else printPop.setVisible(true);
      }else if(command.equals("Quit")){
         setVisible(false);
         dispose();
      }else if(command.equals("Setup")){
         //the dialog shows itself when created
         if(two == null) two = new setupDialog(this);
         else two.setVisible(true);
      }
   }//end actionPerformed()
   /**
    * Sets fixed column widths from content: for each column, it takes the widest of the heading
    * and the first ten cells, adds twice the column margin, and scales by 1.3. For example, a
    * 60-pixel heading, an 80-pixel widest cell and a margin of 1 give 82, then 106. Even columns
    * get the yellow renderer, odd ones the light green.
    */
   private void setTable(JTable atable){ 
      // With auto-resize off, the preferred widths set below are kept and the scroll pane scrolls
      // horizontally instead of squeezing columns.
      atable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      atable.setCellSelectionEnabled(false);
      atable.setFont(new Font("arial", Font.PLAIN, 10));
      FontMetrics metrics = atable.getFontMetrics(atable.getFont());
      TableColumn tc = null;
      for(int i = 0; i < atable.getModel().getColumnCount(); i++){
         // A table with no rows is left without widths or renderers, and the loop stops at the
         // first column.
         if(atable.getModel().getRowCount() < 1) {
            atable.setAutoCreateColumnsFromModel(true);
            break;
         }
         int width = 0, width2 = 0; 
         // Only the first ten rows are measured so large tables size quickly; a longer value
         // further down can be cut off.
         for(int j = 0; j < (atable.getModel().getRowCount() < 10 ? atable.getModel().getRowCount():10); j++){
            if(atable.getModel().getValueAt(j,i) != null)
              width = (int)metrics.getStringBounds(atable.getModel().getValueAt(j,i).toString(),getGraphics()).getWidth() + 2*atable.getColumnModel().getColumnMargin();
            if((metrics.getStringBounds(atable.getModel().getColumnName(i),getGraphics()).getWidth()+2*atable.getColumnModel().getColumnMargin()) > width)
               width = (int)(metrics.getStringBounds(atable.getModel().getColumnName(i),getGraphics()).getWidth() + 2*atable.getColumnModel().getColumnMargin());
            if(width2 < width)
               width2 = width;
         }//end for loop
         tc = atable.getColumnModel().getColumn(i);
         tc.setPreferredWidth((int)(width2*1.3));
         if(i%2 == 0) tc.setCellRenderer(renderYellowColor);
         else tc.setCellRenderer(renderYellowLite);         
      }//end set Columns for loop
   }//end setTable()

   /**
    * Non-modal dialog listing the reports as check boxes. Each chosen report is printed on its own
    * thread from the current table model, using the run's year, district, school and unique-ID
    * counts in its header and footer.
    */
   private class PrintPopUp extends JDialog implements ActionListener, MouseListener {
      /**
       * These strings are both the check box labels and the action commands that actionPerformed
       * compares against, so a change here must be matched there.
       */
      private String[] names_array = {"Free and Reduced Student List","Lunch File Matches set as Paid",
                                      "Lunch Records that only matched Student ID","Unmatched - without Suggested Student Master Matches",
                                      "Unmatched - with Suggested Student Master Matches","ID's Duplicated in Lunch File"};
      private JCheckBox[] checkBox_array = new JCheckBox[names_array.length];
      private String[] buttonNames = {"Print Selected Reports","Return"};
      private JButton[] button_array = new JButton[buttonNames.length];
      private Dimension dim = new Dimension(165,25);
      private Color lightGreenColor = new Color(204,255,204);
      private Color greenColor = new Color(215,227,227);
      private Color darkBlue = new Color(149,181,234);
      
      public PrintPopUp(Component owner){
         super((JFrame)owner,"Select Print Jobs",false);
         // The window close box does nothing; only Return hides the dialog, and the main frame
         // reuses the same instance.
         setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
         init();
         init();
         pack();
         setResizable(false);
         setLocationRelativeTo((JFrame)owner);
         setVisible(true);
      }
      private void init(){
         getContentPane().setLayout(new BorderLayout());
         getContentPane().setBackground(greenColor);
         JPanel checkBox_pnl = new JPanel();
            checkBox_pnl.setBackground(greenColor);
            checkBox_pnl.setBorder(new EmptyBorder(15,55,5,15));
            checkBox_pnl.setLayout(new BoxLayout(checkBox_pnl, BoxLayout.Y_AXIS));
            for(int i = 0; i < checkBox_array.length; i++){
               checkBox_array[i] = new JCheckBox(names_array[i]);
               checkBox_array[i].setBackground(greenColor);
               checkBox_array[i].setFocusPainted(false);
               checkBox_array[i].setActionCommand(names_array[i]);
               checkBox_array[i].addActionListener(this);
               checkBox_array[i].setAlignmentX(Component.LEFT_ALIGNMENT);
               checkBox_pnl.add(checkBox_array[i]);
            }//end for loop         
         getContentPane().add(checkBox_pnl,"Center");
         JPanel button_pnl = new JPanel(new FlowLayout(FlowLayout.CENTER,25,15));
            button_pnl.setBackground(greenColor);
            for(int i = 0; i < buttonNames.length; i++){
               button_array[i] = new JButton(buttonNames[i]);
               button_array[i].setActionCommand(buttonNames[i]);
               button_array[i].setFocusPainted(false);
               button_array[i].setBackground(lightGreenColor);
               button_array[i].setPreferredSize(dim);
               button_array[i].addActionListener(this);
               button_array[i].addMouseListener(this);
               button_pnl.add(button_array[i]);
            }
         getContentPane().add(button_pnl,"South");
      }//end init()
      /**
       * For each ticked box, a report starts only when its table has rows and its earlier print
       * thread is absent or finished. The Free and Reduced box can start two reports, LU1 and LU2.
       */
      public void actionPerformed(ActionEvent e){
         String command = e.getActionCommand();
         if(command.equals("Return")){
            setVisible(false);
         }else if(command.equals("Print Selected Reports")){
            boolean print = false;
            // Today's date is formatted as MM/dd/yyyy and passed to each print job.
            SimpleDateFormat displayf = new SimpleDateFormat("MM/dd/yyyy");
            for(int i = 0; i < checkBox_array.length; i++){
               if(checkBox_array[i].isSelected()){
                  if(checkBox_array[i].getActionCommand().equals("Free and Reduced Student List")){
                     if((LU1_thread == null || !LU1_thread.isAlive()) && LU1_model.getRowCount() > 0){
                        print = true;
                        // The footer counts both the table rows and the unique IDs from LU1_vtr.
                        // The sorter's current sort column is passed along with the model.
                        LU1_thread = new Thread(new miscPrintFromTable(LU1_model, displayf.format(new Date()), 
                                                                                                                          theYear, "District: "+theDistrict,
                                                                                                                          "Free Lunch (LU1) Student List","School(s): "+theSchool,
                                                                                                                          LU1_data.size()+" Records, "+LU1_vtr.size()+" Unique Socials Updated.",
                                                                                                                          LU1_sorter.getSortColNum(),"LANDSCAPE"));
                        LU1_thread.start();
                     }
                     if((LU2_thread == null || !LU2_thread.isAlive()) && LU2_model.getRowCount() > 0){
                        print = true;
                        LU2_thread = new Thread(new miscPrintFromTable(LU2_model, displayf.format(new Date()), 
                                                                                                                          theYear, "District: "+theDistrict,
                                                                                                                          "Reduced Lunch (LU2) Student List","School(s): "+theSchool,
                                                                                                                          LU2_data.size()+" Records, "+LU2_vtr.size()+" Unique Socials Updated.",
                                                                                                                          LU2_sorter.getSortColNum(),"LANDSCAPE"));
                        LU2_thread.start();
                     }
                  }
                  if(checkBox_array[i].getActionCommand().equals("Lunch File Matches set as Paid") && (other_thread == null || !other_thread.isAlive()) && (other_model.getRowCount() > 0)){
                        print = true;
                        other_thread = new Thread(new miscPrintFromTable(other_model, displayf.format(new Date()), 
                                                                                                                          theYear, "District: "+theDistrict,
                                                                                                                          "Other (Paid) Student List from Lunch File","School(s): "+theSchool,
                                                                                                                          other_data.size()+" Records, "+other_vtr.size()+" Unique Socials set as Paid.",
                                                                                                                          other_sorter.getSortColNum(),"LANDSCAPE"));
                        other_thread.start();
                  }
                  if(checkBox_array[i].getActionCommand().equals("ID's Duplicated in Lunch File") && (dups_thread == null || !dups_thread.isAlive()) && (dups_model.getRowCount() > 0)){
                        print = true;
                        dups_thread = new Thread(new miscPrintFromTable(dups_model, displayf.format(new Date()), 
                                                                                                                          theYear, "District: "+theDistrict,
                                                                                                                          "Socials Duplicated within Lunch File.","School(s): "+theSchool,
                                                                                                                          dups_data.size()+" duplicated Socials in Lunch File.",
                                                                                                                          dups_sorter.getSortColNum(),"LANDSCAPE"));
                        dups_thread.start();
                  }
                  if(checkBox_array[i].getActionCommand().equals("Lunch Records that only matched Student ID") && (onlySocials_thread == null || !onlySocials_thread.isAlive()) && (onlySocials_model.getRowCount() > 0)){
                        print = true;
                        onlySocials_thread = new Thread(new miscPrintFromTable(onlySocials_model, displayf.format(new Date()), 
                                                                                                                          theYear, "District: "+theDistrict,
                                                                                                                          "Only ID's Matched Student List.","School(s): "+theSchool,
                                                                                                                          onlySocials_data.size()+" Records, "+onlySSN_vtr.size()+" unique ID's updated.",
                                                                                                                          onlySocials_sorter.getSortColNum(),"LANDSCAPE"));
                        onlySocials_thread.start();
                  }
                  if(checkBox_array[i].getActionCommand().equals("Unmatched - without Suggested Student Master Matches") && (noMatch_thread == null || !noMatch_thread.isAlive()) && (noMatch_model.getRowCount() > 0)){
                        print = true;
                        noMatch_thread = new Thread(new miscPrintFromTable(noMatch_model, displayf.format(new Date()), 
                                                                                                                          theYear, "District: "+theDistrict,
                                                                                                                          "Unmatched - without Suggested Student Master Matches","School(s): "+theSchool,
                                                                                                                          noMatch_data.size()+" Lunch File Records.",
                                                                                                                          noMatch_sorter.getSortColNum(),"LANDSCAPE"));
                        noMatch_thread.start();
                  }
                  if(checkBox_array[i].getActionCommand().equals("Summary Page")){
                     System.out.println("Summary");
                     print = false;
                  }
                  if(checkBox_array[i].getActionCommand().equals("Unmatched - with Suggested Student Master Matches") && (suggest_thread == null || !suggest_thread.isAlive()) && (suggest_model.getRowCount() > 0)){
                        print = true;
                        suggest_thread = new Thread(new miscPrintFromTable(suggest_model, displayf.format(new Date()),
                                                                                                                          theYear, "District: "+theDistrict,
                                                                                                                          "Suggested Matches for Unmatched Lunch Records","School(s): "+theSchool,
                                                                                                                          suggest_data.size()+" Records",
                                                                                                                          suggest_sorter.getSortColNum(),"LANDSCAPE"));
                        suggest_thread.start();
                  }
               }              
            }//end checkbox_for loop
            // The dialog hides only if at least one print thread started; otherwise it stays open
            // so the user can change the selection.
            if(print) setVisible(false);   
         }//end if(command.equals("Print Selected Reports
      }
      public void mouseClicked(MouseEvent e){ }
      public void mousePressed(MouseEvent e){ }
      public void mouseReleased(MouseEvent e){ }
      /**
       * Mouse events are checked with instanceof before the cast, although only the two buttons
       * register this listener.
       */
      public void mouseEntered(MouseEvent e){
         if(e.getComponent() instanceof JButton){
            JButton btn = (JButton)e.getComponent();
            btn.setBackground(darkBlue);
         }
      }
      public void mouseExited(MouseEvent e){
         if(e.getComponent() instanceof JButton){
            JButton btn = (JButton)e.getComponent();
            btn.setBackground(lightGreenColor);
         }
      }
   }
   
   /**
    * Opens a file chooser and returns the chosen file, or null on cancel. The existence and
    * readability checks only print a message, and the file is returned either way.
    */
   private File getPath(){
      File tmp = null;
      JFileChooser jfc = new JFileChooser();
      jfc.setFileSelectionMode(JFileChooser.FILES_ONLY);
      int ret = jfc.showOpenDialog(this);
      if(ret == JFileChooser.APPROVE_OPTION)
         tmp = jfc.getSelectedFile();
      if(tmp == null)
         return null;
      if(!tmp.exists())
         System.out.println("File doesn't exist.");
      if(!tmp.canRead())
         System.out.println("File is read protected.");
      else 
         System.out.println("File is there.");
      return tmp;
   }
   
   /**
    * Probes stu0001 for the stlunchid column. Any successful query returns true, with or without a
    * row. An SQLException is taken to mean the column is missing, and the code tries to add it as
    * char(12).
    */
   private boolean checkForLunchIDcolumn(){
      //check for lunchID column
      ResultSet check = null;
      try {
          check = dlink.executeQuery("select stlunchid from stu0001 limit 1", false);
          if(check.next()) return true;
          check.close();
          return true;
      }catch(SQLException e){
          // This dialog is modal, so the calling worker thread waits here until OK is pressed.
          new MyDialog(siBonAppetitX_2.this,"No Student Lunch Code Column","There was no Student Lunch Code Column.\nProgram will add this column to Student Master Records.",true);
          try {
            dlink.execute("alter table stu0001 add column stlunchid char(12)", false);
            if(check != null) check.close();
          }catch(SQLException ex){
            System.err.println("Error checking for stlunchid column: "+e);
          }
          // False is returned even when the ALTER succeeded, so performUpdate stops this run; a
          // later run finds the column and continues.
          return false;
      }      
   }
   /**
    * Reads the file at thePath line by line into lunchFile_hmp. It keeps the first line for each
    * ID and records later lines with the same ID in dups_data. Counters, the map and the noMatch
    * and dups vectors are reset first, so each run starts clean.
    */
   private void readLunchFile(){
      try {
         FileReader fr = new FileReader(thePath);
         BufferedReader br = new BufferedReader(fr);
         String line = "";
         readRows = 0; dupSSN = 0; 
         lunchFile_hmp.clear();
         // New vectors are created rather than cleared because the table models still hold the old
         // ones until run swaps them in.
         noMatch_data = new Vector(500,100); dups_data = new Vector(500,100);
         StringBuffer key1 = new StringBuffer(12);
         int rows = 0;
         dupSSN = 0;
         // run is checked on every line, so Stop ends reading early and whatever was read so far
         // stays in the map.
         while((line = br.readLine()) != null && run){
            rows++;
            // Lines that are blank or shorter than 69 characters are skipped. Any longer line
            // shorter than 128 characters is padded with spaces, because fields are cut up to
            // column 128.
            if(line.trim().equals("") || line.length() < 69) continue;
            while(line.length() < 128) line += " ";
            // Lines with D in column 102 are skipped before being counted, so they get no key, no
            // tmp number, and no duplicate entry.
            if(line.substring(102,103).equalsIgnoreCase("D")){
               continue;
            }
            readRows++;
            // delete with an end past the length clears the whole buffer, because
            // StringBuffer.delete caps the end at the current length.
            key1.delete(0,key1.toString().length()+1);
            // A blank ID gets a unique key from the kept-line count; for example, the seventh kept
            // line becomes "tmp: 7", so blank IDs never collide as duplicates.
            if(line.substring(116,128).trim().equals("")) key1.append("tmp: "+Integer.toString(readRows));
            else key1.append(line.substring(116,128).trim());
            if(!lunchFile_hmp.containsKey(key1.toString().trim())){
               // The stored array holds seven values. Index 0 is the first word of columns 20-34,
               // so "DE LA CRUZ" gives "DE". Index 1 is columns 34-45 in upper case. Index 2 is
               // columns 0-4 padded on the left and cut to the last three characters, so "12"
               // becomes "012" and "1234" becomes "234". Index 3 is columns 4-6 with a single
               // character prefixed by 0, so "5" becomes "05". Index 4 is column 52, index 5 is
               // columns 13-19, and index 6 is all of columns 20-34.
               lunchFile_hmp.put(key1.toString().trim(), new String[]{(line.substring(20,34).trim().indexOf(" ") > 0 ? line.substring(20,34).trim().substring(0,line.substring(20,34).trim().indexOf(" ")) : line.substring(20,34).trim()).trim().toUpperCase(),
                              line.substring(34,45).trim().toUpperCase(),("0000"+line.substring(0,4).trim()).substring(("0000"+line.substring(0,4).trim()).length()-3,("0000"+line.substring(0,4).trim()).length()),
                              (line.substring(4,6).trim().length() < 2 ? "0"+line.substring(4,6).trim() : line.substring(4,6).trim()), line.substring(52,53).trim(), line.substring(13,19).trim(),
                              line.substring(20,34).trim().toUpperCase()});
            }else{//duplicate ID within the lunch file
               // The duplicate row shows this line's columns 0-4, names and ID next to the first
               // stored entry's last-name word, first name and lunch ID, so the two records can be
               // compared.
               dupSSN++;
               dups_data.add(new Vector(new ArrayList(Arrays.asList(line.substring(0,4).trim(), key1.toString().trim(), line.substring(20,34).trim().toUpperCase(), line.substring(34,45).trim().toUpperCase(), ((String[])lunchFile_hmp.get(key1.toString().trim()))[0], ((String[])lunchFile_hmp.get(key1.toString().trim()))[1], ((String[])lunchFile_hmp.get(key1.toString().trim()))[5], "Duplicate Social Lunch Record"))));
            }
         }
         br.close();
         fr.close();  
         System.out.println("total lines read from file: "+rows +", readRows: "+readRows+", dups: "+dupSSN);
      }//end try
      catch(IOException e){
         // A read failure clears run, so setupDialog.run skips performUpdate and leaves the tables
         // as they were.
         System.out.println("FileReader failed");
         run = false;
      }
   }//end readFile()
   
   /**
    * Matches lunch map keys against students in the chosen scope and writes stlunch and stlunchid.
    * The first pass matches on stssn over all students. The second pass matches on stsidno, only
    * for students still without LU1 or LU2. The updates commit only if every row succeeded and the
    * run was not stopped. The leftover map entries are then matched by name to build the
    * suggestion and no-match tables.
    */
   private void performUpdate(){
      // If the column check fails, the method returns before any student data is read or changed.
      if(!checkForLunchIDcolumn()){
         new MyDialog(this,"Alter stu0001 table error","Unable to add the Lunch ID column to the Student Master.\nNotify your administrator",false);
         return;
      }
      // Phase messages in scroll are what the progress bar shows while this method works.
      siBonAppetitX_2.scroll = "- - - - - - - - - - Reading Student Master - - - - - - - - - -";
      ResultSet rs = null;
      String schoolPart = "";
      // Fresh vectors for this run's results; noMatch_data and dups_data were already replaced by
      // readLunchFile.
      this.LU1_data = new Vector(500,100); this.LU2_data = new Vector(500,100); 
      this.other_data = new Vector(500,100); this.onlySocials_data = new Vector(500,100); 
      this.suggest_data = new Vector(500,100);

      this.LU1_vtr.clear(); this.LU2_vtr.clear(); 
      this.other_vtr.clear(); this.onlySSN_vtr.clear();
      StringBuffer lastSSN = new StringBuffer(9);
      StringBuffer matchType = new StringBuffer(25);
      // When a single school is chosen, a prefix LIKE filter on stschool is added both to the
      // selects and to the clearing update.
      if(!theSchool.startsWith("All"))
         schoolPart = "and stschool like '"+sqlText(theSchool)+"%' ";
      if(!run) return;
      try {
         // Ordering by ssn keeps all student rows with the same ID next to each other, which the
         // key-change removal below relies on. lname is the first word of stlname, to match index
         // 0 of the map entry. full is school followed by grade, for leaMatches.
         rs = dlink.executeQuery( "select case when position( ' ' IN btrim(stlname) ) > 1 then btrim(substr( btrim(stlname), 1, position( ' ' IN btrim(stlname) ) ) ) else btrim(stlname) end as lname, "+
                               "btrim(stfname) as fname, btrim(stdistrict) as district, btrim(stschool) as school, "+  //0-3
                               "btrim(stgrade) as grade, btrim(stlname) as lname_all, btrim(stssn) as ssn, btrim(stsidno) as sidno, "+ //4-7
                               "recnum, btrim(stschool) || btrim(stgrade) as full from stu0001 where styear = '"+sqlText(theYear)+"' and stssn is not null "+
                               "and btrim(stssn) != '' and btrim(stlname) != '' and stgrade is not null and btrim(stgrade) != '' "+
                               "and stschool is not null and btrim(stschool) != '' "+
                               "and stdistrict like '"+sqlText(theDistrict)+"%' "+schoolPart+
                               " order by ssn ", false);           
      }catch(SQLException e){ System.err.println("SQL Error: "+e); run = false; }
      if(!run) return;
      //clear any current lunch codes
      siBonAppetitX_2.scroll = "- - - - - - - - - - -Removing Lunch Codes- - - - - - - - - - -";  
      try {         
         boolean allOK = true;
         // One prepared update is reused for every matched row: the code, the lunch ID, then the
         // recnum of that student row.
         PreparedStatement pstmt = dlink.prepareStatement("update stu0001 set stlunch = ?, stlunchid = ? where recnum = ? ", false);
         // Before new codes are written, every LU1 or LU2 code in the chosen year, district and
         // school is blanked. Students not in the file therefore lose a free or reduced code, and
         // other stlunch values are left alone.
         dlink.executeUpdate("update stu0001 set stlunch = '', stlunchid = '' where styear = '"+sqlText(theYear)+"' "+schoolPart+" and stdistrict like '"+sqlText(theDistrict)+"%' and stlunch in ( 'LU1','LU2' ) ",false);
         //proceed with update
         siBonAppetitX_2.scroll = "- - - - - - - - - - Updating Student Master - - - - - - - - - -";
         // The first ID is read and the cursor rewound, so lastSSN starts equal to the first row.
         // beforeFirst needs a scrollable result set.
         if(rs.next() && run) lastSSN.append(rs.getString("ssn"));
         rs.beforeFirst();
         while(rs.next() && run){
            matchType.delete(0,matchType.toString().length()+1);
            // When the ID changes, the previous ID is removed from the map. All student rows
            // sharing that ID were handled first, but the second pass and the suggestions can no
            // longer reuse it.
            if(!rs.getString("ssn").equals(lastSSN.toString())){
               //previous ID is done, drop it from the lunch map
               if(lunchFile_hmp.containsKey(lastSSN.toString())) lunchFile_hmp.remove(lastSSN.toString());
               lastSSN.delete(0,lastSSN.toString().length()+1);
               lastSSN.append(rs.getString("ssn"));
            }
            // Last name and LEA only choose the label in the table's Message column. A row whose
            // last name differs is still updated below, and it is also listed in the ID-only
            // table.
            if(lunchFile_hmp.containsKey(lastSSN.toString())){//check for last name
               // Full Match needs both the last-name word and the LEA plus grade to agree. Partial
               // Match has the name but not the LEA plus grade.
               if(lastNameMatches(lastSSN.toString().trim(), rs.getString("lname"))){
                  if(leaMatches(lastSSN.toString().trim(), rs.getString("full")))
                     matchType.append("Full Match");
                  else 
                     matchType.append("Partial Match");
               }else{
                  matchType.append("Only Social Matches");
                  if(!onlySSN_vtr.contains(lastSSN.toString().trim())) onlySSN_vtr.add(lastSSN.toString().trim());
                  onlySocials_data.add(new Vector(new ArrayList(Arrays.asList(
                                                                    getLunchID(lastSSN.toString().trim()), 
                                                                    lastSSN.toString().trim(), 
                                                                    rs.getString("lname").replace('`',(char)39), 
                                                                    ((String[])lunchFile_hmp.get(lastSSN.toString().trim()))[6], 
                                                                    ((String[])lunchFile_hmp.get(lastSSN.toString().trim()))[1], 
                                                                    rs.getString("school"), 
                                                                    rs.getString("grade"), 
                                                                    ((String[])lunchFile_hmp.get(lastSSN.toString().trim()))[2], 
                                                                    ((String[])lunchFile_hmp.get(lastSSN.toString().trim()))[3], 
                                                                    ((String[])lunchFile_hmp.get(lastSSN.toString().trim()))[4], 
                                                                    "Only Social Matches")
                                                     )));
               }//end last name match
                  // getLunchType maps the file's code to case 1 (LU1), case 2 (LU2), or case 3
                  // (neither).
                  switch(getLunchType(lastSSN.toString().trim())){
                     case 1: pstmt.setString(1,"LU1"); 
                             pstmt.setString(2,getLunchID(lastSSN.toString().trim()));
                             pstmt.setString(3,rs.getString("recnum"));
                             if(!LU1_vtr.contains(lastSSN.toString().trim()))
                                LU1_vtr.add(lastSSN.toString().trim());
                             LU1_data.add(new Vector(new ArrayList(Arrays.asList(getLunchID(lastSSN.toString().trim()),
                                                                   rs.getString("ssn"),rs.getString("sidno"),
                                                                   rs.getString("lname_all").replace('`',(char)39),rs.getString("fname").replace('`',(char)39),
                                                                   rs.getString("school"),rs.getString("grade"),
                                                                   ((String[])lunchFile_hmp.get(lastSSN.toString().trim()))[2], 
                                                                   ((String[])lunchFile_hmp.get(lastSSN.toString().trim()))[3],
                                                                   "LU1",matchType.toString().trim()))));
                                                                   break;
                     case 2: pstmt.setString(1,"LU2"); 
                             pstmt.setString(2,getLunchID(lastSSN.toString().trim()));
                             pstmt.setString(3,rs.getString("recnum"));
                             if(!LU2_vtr.contains(lastSSN.toString().trim()))
                                LU2_vtr.add(lastSSN.toString().trim());
                             LU2_data.add(new Vector(new ArrayList(Arrays.asList(getLunchID(lastSSN.toString().trim()),
                                                                   rs.getString("ssn"),rs.getString("sidno"),
                                                                   rs.getString("lname_all").replace('`',(char)39),rs.getString("fname").replace('`',(char)39),
                                                                   rs.getString("school"),rs.getString("grade"),
                                                                   ((String[])lunchFile_hmp.get(lastSSN.toString().trim()))[2], 
                                                                   ((String[])lunchFile_hmp.get(lastSSN.toString().trim()))[3],"LU2",
                                                                   matchType.toString().trim()))));
                                                                   break;
                     // A case-3 row gets an empty stlunch, but its stlunchid is still set, and it
                     // goes to the Other table with the raw file code in the Lunch Code column.
                     case 3: pstmt.setString(1,""); 
                             pstmt.setString(2,getLunchID(lastSSN.toString().trim()));
                             pstmt.setString(3,rs.getString("recnum"));
                             if(!other_vtr.contains(lastSSN.toString().trim()))
                                other_vtr.add(lastSSN.toString().trim());
                             other_data.add(new Vector(new ArrayList(Arrays.asList(getLunchID(lastSSN.toString().trim()),
                                                                   rs.getString("ssn"),rs.getString("sidno"),
                                                                   rs.getString("lname_all").replace('`',(char)39),rs.getString("fname").replace('`',(char)39),
                                                                   rs.getString("school"),rs.getString("grade"),
                                                                   ((String[])lunchFile_hmp.get(lastSSN.toString().trim()))[2], 
                                                                   ((String[])lunchFile_hmp.get(lastSSN.toString().trim()))[3],
                                                                   ((String[])lunchFile_hmp.get(lastSSN.toString().trim()))[4],
                                                                   matchType.toString().trim()))));
                                                                   break;
                     default: System.out.println("Error determining lunch code.");
                  }
                  // A failed row update is logged and marks allOK false, which turns the final
                  // commit into a rollback of the whole run.
                  try {
                     pstmt.executeUpdate();
                  }catch(SQLException e2){
                     System.err.println("SQL Update Error: "+e2);
                     allOK = false;       
               }               
            }//end equal ssn
         }//end while loop
         // The loop ends without a key change for the last ID, so it is removed here.
         if(lunchFile_hmp.containsKey(lastSSN.toString())) lunchFile_hmp.remove(lastSSN.toString());
         
         //students not yet coded, matched by sidno
         try{
            // The second query, which performUpdate also reuses for suggestions, selects students
            // in scope whose stlunch is not LU1 or LU2 after the clear and the first pass. It is
            // ordered by sidno so rows with the same sidno are adjacent.
            rs = dlink.executeQuery( "select case when position( ' ' IN btrim(stlname) ) > 1 then btrim(substr( btrim(stlname), 1, position( ' ' IN btrim(stlname) ) ) ) else btrim(stlname) end as lname, "+
                               "case when stfname is null then '' else btrim(stfname) end as fname, btrim(stdistrict) as district, btrim(stschool) as school, "+  //0-3
                               "btrim(stgrade) as grade, btrim(stlname) as lname_all, btrim(stssn) as ssn, btrim(stsidno) as sidno, "+ //4-7
                               "recnum, btrim(stschool) || btrim(stgrade) as full from stu0001 where styear = '"+sqlText(theYear)+"' and stssn is not null "+
                               "and btrim(stssn) != '' and btrim(stlname) != '' and stgrade is not null and btrim(stgrade) != '' "+
                               "and stschool is not null and btrim(stschool) != '' "+
                               "and stdistrict like '"+sqlText(theDistrict)+"%' "+schoolPart+" and "+
                               "( stlunch not in ('LU1','LU2') or btrim(stlunch) = '' or stlunch is null )"+
                               "order by sidno ",false);  
          }catch(SQLException e){ System.err.println("SQL Error: "+e); }
          
         // A stop during the first pass or the second query rolls back every update made so far
         // and ends the run.
         if(!run){ dlink.execute("rollback", false); pstmt.close(); rs.close(); return; }
         // lastSSN now holds sidno values; the tracking and removal work as in the first pass,
         // only on a different column.
         lastSSN.delete(0,lastSSN.toString().length()+1);
           if(rs.next() && run) lastSSN.append(rs.getString("sidno"));
           rs.beforeFirst();
           while(rs.next() && run){
              matchType.delete(0,matchType.toString().length()+1);
              if(!rs.getString("sidno").equals(lastSSN.toString())){
                 //previous ID is done, drop it from the lunch map
                 if(lunchFile_hmp.containsKey(lastSSN.toString())) lunchFile_hmp.remove(lastSSN.toString());
                 lastSSN.delete(0,lastSSN.toString().length()+1);
                 lastSSN.append(rs.getString("sidno"));
              }
              if(lunchFile_hmp.containsKey(lastSSN.toString().trim())){//check for last name
                 if(lastNameMatches(lastSSN.toString().trim(), rs.getString("lname"))){
                    if(leaMatches(lastSSN.toString().trim(), rs.getString("full"))){
                       matchType.append("Full Match");
                    }else{
                      matchType.append("Partial Match");
                    }
                 }
                 else {
                    matchType.append("Only Sidno Matches");
                    if(!onlySSN_vtr.contains(lastSSN.toString().trim())) onlySSN_vtr.add(lastSSN.toString().trim());
                    onlySocials_data.add(new Vector(new ArrayList(Arrays.asList(getLunchID(lastSSN.toString().trim()), lastSSN.toString().trim(), rs.getString("lname").replace('`',(char)39), ((String[])lunchFile_hmp.get(lastSSN.toString().trim()))[6], ((String[])lunchFile_hmp.get(lastSSN.toString().trim()))[1], rs.getString("school"), rs.getString("grade"), ((String[])lunchFile_hmp.get(lastSSN.toString().trim()))[2],((String[])lunchFile_hmp.get(lastSSN.toString().trim()))[3],((String[])lunchFile_hmp.get(lastSSN.toString().trim()))[4],"Only Sidno Matches"))));
                 }//end last name match
                  switch(getLunchType(lastSSN.toString().trim())){
                     case 1: pstmt.setString(1,"LU1"); 
                             pstmt.setString(2,getLunchID(lastSSN.toString().trim()));
                             pstmt.setString(3,rs.getString("recnum"));
                             if(!LU1_vtr.contains(lastSSN.toString().trim()))
                                LU1_vtr.add(lastSSN.toString().trim());
                             LU1_data.add(new Vector(new ArrayList(Arrays.asList(getLunchID(lastSSN.toString().trim()),
                                                                   rs.getString("ssn"),rs.getString("sidno"),
                                                                   rs.getString("lname_all").replace('`',(char)39),rs.getString("fname").replace('`',(char)39),
                                                                   rs.getString("school"),rs.getString("grade"),
                                                                   ((String[])lunchFile_hmp.get(lastSSN.toString().trim()))[2], 
                                                                   ((String[])lunchFile_hmp.get(lastSSN.toString().trim()))[3],
                                                                   "LU1",matchType.toString().trim()))));
                                                                   break;
                     case 2: pstmt.setString(1,"LU2"); 
                             pstmt.setString(2,getLunchID(lastSSN.toString().trim()));
                             pstmt.setString(3,rs.getString("recnum"));
                             if(!LU2_vtr.contains(lastSSN.toString().trim()))
                                LU2_vtr.add(lastSSN.toString().trim());
                             LU2_data.add(new Vector(new ArrayList(Arrays.asList(getLunchID(lastSSN.toString().trim()),
                                                                   rs.getString("ssn"),rs.getString("sidno"),
                                                                   rs.getString("lname_all").replace('`',(char)39),rs.getString("fname").replace('`',(char)39),
                                                                   rs.getString("school"),rs.getString("grade"),
                                                                   ((String[])lunchFile_hmp.get(lastSSN.toString().trim()))[2], 
                                                                   ((String[])lunchFile_hmp.get(lastSSN.toString().trim()))[3],
                                                                   "LU2",matchType.toString().trim()))));
                                                                   break;
                     case 3: pstmt.setString(1,""); 
                             pstmt.setString(2,getLunchID(lastSSN.toString().trim()));
                             pstmt.setString(3,rs.getString("recnum"));
                             if(!other_vtr.contains(lastSSN.toString().trim()))
                                other_vtr.add(lastSSN.toString().trim());
                             other_data.add(new Vector(new ArrayList(Arrays.asList(getLunchID(lastSSN.toString().trim()),
                                                                   rs.getString("ssn"),rs.getString("sidno"),
                                                                   rs.getString("lname_all").replace('`',(char)39),rs.getString("fname").replace('`',(char)39),
                                                                   rs.getString("school"),rs.getString("grade"),
                                                                   ((String[])lunchFile_hmp.get(lastSSN.toString().trim()))[2], 
                                                                   ((String[])lunchFile_hmp.get(lastSSN.toString().trim()))[3],
                                                                   ((String[])lunchFile_hmp.get(lastSSN.toString().trim()))[4],
                                                                   matchType.toString().trim()))));
                                                                   break;
                     default: System.out.println("Error determining lunch code.");
                  }
                  try {
                     pstmt.executeUpdate();
                  }catch(SQLException e2){
                     System.err.println("SQL Update Error: "+e2);
                     allOK = false;       
               }
            }
            }//end while rs.next()
            // Commit only when no row update failed and the run was not stopped; otherwise
            // everything since the clear is rolled back.
            if(allOK && run) dlink.execute("commit", false);
            else dlink.execute("rollback", false);
            pstmt.close();
      }catch(SQLException e){ System.err.println("SQL Error: "+e); }
      // Removes the last sidno key left over from the second pass.
      if(lunchFile_hmp.containsKey(lastSSN.toString())) 
         lunchFile_hmp.remove(lastSSN.toString());
      //look for possible matches
      HashMap lastNamePossibles_hmp = new HashMap(lunchFile_hmp.size(),.7F);
      Iterator it = lunchFile_hmp.keySet().iterator();
      while(it.hasNext()){
        String key = it.next().toString().trim();
        //<"last name, first name", {LEA, grade, lunch file key, lunch ID}>
        lastNamePossibles_hmp.put(((String[])lunchFile_hmp.get(key))[6]+", "+((String[])lunchFile_hmp.get(key))[1], new String[]{((String[])lunchFile_hmp.get(key))[2],
                            ((String[])lunchFile_hmp.get(key))[3],key,((String[])lunchFile_hmp.get(key))[5]});
                           }//end while it.hasNext()
      // Phase text for the progress bar; performUpdate is about to build the suggestion and
      // no-match rows.
      siBonAppetitX_2.scroll = "- - - - - - - - - - - Finalizing Tables - - - - - - - - - - - -";
      Vector foundNames_vtr = new Vector(lastNamePossibles_hmp.size(),1);
      try {
        // The second-pass result set is scanned again, so only students without a free or reduced
        // code can be suggested. Their first last-name word and first name are compared with the
        // keys built above.
        rs.beforeFirst();
        while(rs.next()){
              // Every student with a matching name adds a suggestion row, so one lunch entry can
              // get several suggested IDs; its name is noted so it is left out of the no-match
              // list.
              if(lastNamePossibles_hmp.containsKey(rs.getString("lname")+", "+rs.getString("fname"))){
                 if(!foundNames_vtr.contains(rs.getString("lname")+", "+rs.getString("fname")))
                    foundNames_vtr.add(rs.getString("lname")+", "+rs.getString("fname"));
                 String key = rs.getString("lname")+", "+rs.getString("fname");
                 suggest_data.add(new Vector(new ArrayList(Arrays.asList(((String[])lastNamePossibles_hmp.get(key))[2],
                                                                rs.getString("ssn"),key,
                                                                ((String[])lastNamePossibles_hmp.get(key))[0],
                                                                rs.getString("school"),
                                                                ((String[])lastNamePossibles_hmp.get(key))[1],
                                                                rs.getString("grade"),((String[])lastNamePossibles_hmp.get(key))[3]))));
              }
            }//end while(rs.next())
            //clean the HashMap of found possible matches
         for(int i = 0; i < foundNames_vtr.size(); i++)
            lastNamePossibles_hmp.remove(foundNames_vtr.get(i));
         foundNames_vtr.clear();
         // Names that no student matched remain, and each becomes a no-match row built from its
         // lunch map entry through the stored key.
         Iterator it1 = lastNamePossibles_hmp.keySet().iterator();
         while(it1.hasNext()){
            String key = ((String[])lastNamePossibles_hmp.get(it1.next()))[2];
            noMatch_data.add(new Vector(new ArrayList(Arrays.asList(((String[])lunchFile_hmp.get(key))[5],key,
                                     ((String[])lunchFile_hmp.get(key))[6]+", "+((String[])lunchFile_hmp.get(key))[1],
                                     ((String[])lunchFile_hmp.get(key))[2],((String[])lunchFile_hmp.get(key))[3],
                                     ((String[])lunchFile_hmp.get(key))[4],"No StuMaster Matches"))));
         }// end while(it1.hasNext())
      }catch(SQLException e){System.err.println("Error looking for possible matches: "+e);} 
      // Closing rs ends use of the second-pass result set, which the matching and suggestion loops
      // shared.
      try{
         rs.close();
      }catch(SQLException e){System.err.println("Error closing resultset: "+e);}   
   }
   //doubles single quotes for use inside an SQL string literal
   private String sqlText(String s){
      return s == null ? null : s.replace("'", "''");
   }
   //last name matches
   private boolean lastNameMatches(String SSN, String Lname){
      // Compares the stored first last-name word with the student's, ignoring case, after turning
      // backticks into apostrophes on both sides; for example, O`NEIL and O'Neil match. The ID
      // must already be in the map.
      return ((String[])lunchFile_hmp.get(SSN.trim()))[0].replace('`',(char)39).equalsIgnoreCase(Lname.trim().replace('`',(char)39));
   }
   //lea codes match
   private boolean leaMatches(String SSN, String LEA){
      // Joins the lunch LEA and grade and compares them exactly with the school-plus-grade text.
      // For example, "012" and "05" give "01205", which must equal stschool||stgrade.
      return (((String[])lunchFile_hmp.get(SSN.trim()))[2]+((String[])lunchFile_hmp.get(SSN.trim()))[3]).equals(LEA.trim());
   }
   //identify lunch
   private int getLunchType(String SSN){
      // Codes 1 and 2 give 1 (LU1), codes 3 and 5 give 2 (LU2), and anything else, including a
      // blank, gives 3. No code produces the default branch in the callers.
      if(((String[])lunchFile_hmp.get(SSN))[4].equalsIgnoreCase("1") || ((String[])lunchFile_hmp.get(SSN))[4].equalsIgnoreCase("2")) return 1;//LU1
      if(((String[])lunchFile_hmp.get(SSN))[4].equalsIgnoreCase("3") || ((String[])lunchFile_hmp.get(SSN))[4].equalsIgnoreCase("5")) return 2;//LU2
      return 3;     
   }
   private String getLunchID(String SSN){
      // The lunch ID is index 5, taken from columns 13-19 of the line; the ID must be in the map.
      return ((String[])lunchFile_hmp.get(SSN.trim()))[5];   
   }
   
    /**
     * Message dialog that sizes itself to its text and shows itself in the constructor. When modal
     * is true, the caller waits until OK is pressed.
     */
    private class MyDialog extends JDialog {
      private JButton ok_btn = new JButton("OK"); 
      private Object theOwner;      
      public MyDialog(JDialog owner, String title, String message, boolean modal){
         super(owner,title,modal);
         theOwner = owner;
         init(message);
      }
      public MyDialog(JFrame owner, String title, String message, boolean modal){
         super(owner,title,modal);
         theOwner = owner;
         init(message);
      }
      private void init(String theMessage){
         setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
         String message_str = "";
         if(theMessage != null) message_str = theMessage;
         getContentPane().setLayout(new BorderLayout());
         getContentPane().setBackground(panelColor);
         StringTokenizer tk = new StringTokenizer(message_str,"\n");
         FontMetrics fontMetrics = this.getFontMetrics(new Font("Dialog", Font.BOLD,15)); 
         // The height starts at 22 and grows by 22 for each line, and the width is the widest line
         // in pixels plus 50; a two-line message is therefore 66 pixels high.
         int rows = 22, columns = 0;
         while(tk.hasMoreTokens()){
            rows += 22;
            String line = tk.nextToken().toString().trim();
            if(columns < fontMetrics.stringWidth(line))
               columns = fontMetrics.stringWidth(line);
         }//end while tokensMore
         JTextArea message_txt = new JTextArea(message_str);
            message_txt.setPreferredSize(new Dimension(columns+50,rows));
            message_txt.setBackground(panelColor);
            message_txt.setForeground(yellowColor);
            message_txt.setBorder(new EmptyBorder(15,15,5,15));
            message_txt.setFont(new Font("Dialog", Font.BOLD,15));
            message_txt.setLineWrap(true);
            message_txt.setWrapStyleWord(true);
            message_txt.setEditable(false);
         JPanel button_pnl = new JPanel(new FlowLayout(FlowLayout.CENTER));
            button_pnl.setBackground(panelColor);
            ok_btn.setBackground(yellowColor);
            ok_btn.setFocusPainted(false);
            ok_btn.setPreferredSize(new Dimension(90,25));
            // OK both hides and disposes, so each message needs a new MyDialog.
            ok_btn.addActionListener(new ActionListener(){
               public void actionPerformed(ActionEvent e){
                  setVisible(false); 
                  dispose();
               }
            });
            ok_btn.addMouseListener(new MouseAdapter(){
               public void mouseEntered(MouseEvent e){
                  ok_btn.setBackground(mediumGreen);
               }
               public void mouseExited(MouseEvent e){
                  ok_btn.setBackground(yellowColor);
               }
            });
            button_pnl.add(ok_btn);
         getContentPane().add(message_txt,"Center");
         getContentPane().add(button_pnl, "South");
         
         pack();
         // theOwner stores the frame or dialog given to the constructor, so it is centred on
         // whichever type was passed.
         if(theOwner instanceof JFrame)
            setLocationRelativeTo((JFrame)theOwner);
         else
            setLocationRelativeTo((JDialog)theOwner);
         setVisible(true);
      }
   }//end MyDialog

   /**
    * Setup form and worker in one class. The form picks year, district, school and file. Its run
    * method does the load on a separate thread, while a Swing timer animates a progress bar and
    * restores the buttons when the thread ends.
    */
   class setupDialog extends JDialog implements ActionListener, MouseListener, Runnable {
      private JFrame owner;
      private JButton begin_btn = new JButton("Begin"); 
      private JPanel south_pnl = new JPanel(new FlowLayout(FlowLayout.CENTER,50,10));
         private JButton quit_btn = new JButton("Quit");
         private JButton browse_btn = new JButton("Browse");
      private JComboBox district_cbx, school_cbx, year_cbx;
      private JLabel district_lbl = new JLabel("District"),
                     school_lbl = new JLabel("School"),
                     year_lbl = new JLabel("Year");
      private JTextField path_txt = new JTextField();
      private Dimension dim = new Dimension(100,25); 
      private File theFile;
      //for progress bar
      private JProgressBar progressBar;
      /**
       * theThread is the single worker; it is set back to null by the timer when the worker ends
       * so Begin can start another.
       */
      private Thread theThread;
      private Timer atimer;
      /**
       * Used as the timer delay, so the progress text moves every 100 milliseconds.
       */
      private static final int ONE_SECOND = 100;
      /**
       * Start offset in scroll of the text shown next; it cycles from 0 to 47.
       */
      private int increment = 0;

      /**
       * setData must run before init because it creates the three combo boxes that init lays out.
       * The dialog is made modal before it is shown, so this constructor does not return until it
       * is hidden.
       */
      public setupDialog(JFrame frame){
         super(frame,"Load Lunch Codes Setup",false);
         getContentPane().setLayout(new BorderLayout());
         owner = frame;
         setData();
         init();
         pack();
         setLocationRelativeTo(owner);
         setModal(true);
         this.setVisible(true);
      }

      /**
       * Builds the year, district and school selectors in one row and the path field and Browse
       * button in a second row, with Begin and Quit below.
       */
      private void init(){
         //buttons
         begin_btn.setActionCommand("begin"); 
            begin_btn.setFocusPainted(false);
            begin_btn.setBackground(mediumGreen);
            begin_btn.setPreferredSize(dim);
            begin_btn.addActionListener(this);
            begin_btn.addMouseListener(this);
         quit_btn.setActionCommand("quit"); 
            quit_btn.setFocusPainted(false);
            quit_btn.setBackground(mediumGreen);
            quit_btn.setPreferredSize(dim);
            quit_btn.addActionListener(this);
            quit_btn.addMouseListener(this); 
         browse_btn.setActionCommand("browse"); 
            browse_btn.setFocusPainted(false);
            browse_btn.setBackground(mediumGreen);
            browse_btn.setPreferredSize(dim);
            browse_btn.addActionListener(this);
            browse_btn.addMouseListener(this); 
         
         //text
         path_txt.setPreferredSize(new Dimension(300,25));
         path_txt.setHorizontalAlignment(JTextField.CENTER);
         //panels
         JPanel center_pnl = new JPanel(new GridLayout(2,1));
            center_pnl.setBackground(yellowColor);
            JPanel one_pnl = new JPanel();
               one_pnl.setBackground(yellowColor);
               one_pnl.setLayout(new BoxLayout(one_pnl, BoxLayout.X_AXIS));
               one_pnl.setBorder(BorderFactory.createEmptyBorder(10,10,10,10));
            JPanel two_pnl = new JPanel(new FlowLayout(FlowLayout.CENTER,25,15));
               two_pnl.setBackground(yellowColor);
               //year
               year_lbl.setAlignmentX(RIGHT_ALIGNMENT);
               year_cbx.setAlignmentX(LEFT_ALIGNMENT);
               year_cbx.setBackground(Color.white);
               one_pnl.add(year_lbl); one_pnl.add(year_cbx);
               one_pnl.add(Box.createRigidArea(new Dimension(20,0)));
               
               //district
               district_lbl.setAlignmentX(RIGHT_ALIGNMENT);
               district_cbx.setAlignmentX(LEFT_ALIGNMENT);
               district_cbx.setBackground(Color.white);
               one_pnl.add(district_lbl); one_pnl.add(district_cbx);
               one_pnl.add(Box.createRigidArea(new Dimension(20,0)));
               
               //school
               school_lbl.setAlignmentX(RIGHT_ALIGNMENT);
               school_cbx.setAlignmentX(LEFT_ALIGNMENT);
               school_cbx.setBackground(Color.white);
               one_pnl.add(school_lbl); one_pnl.add(school_cbx);
            center_pnl.add(one_pnl);{
               two_pnl.add(path_txt);
               two_pnl.add(browse_btn);
            }
            center_pnl.add(two_pnl);
         getContentPane().add(center_pnl, "Center");
         
         //panel
         south_pnl.setBackground(yellowColor);
            south_pnl.add(begin_btn);
            south_pnl.add(quit_btn);
         getContentPane().add(south_pnl, "South");
      }//end init()
      /**
       * Starts the worker only if none is recorded, so a second Begin while one is running does
       * not start another.
       */
      public void start(){
         if(theThread == null){
            theThread = new Thread(this);
            theThread.start();
         }
      }
      /**
       * Each step runs only if the previous one left run true. After both steps, it swaps the new
       * vectors into the models, relabels the tabs, re-measures every table, sorts the suggestions
       * by name and writes the unique-ID counts to the status line.
       */
      public void run(){
         if(run) readLunchFile();
         if(run) performUpdate();
         if(!run) return;

         LU1_model.setDataVector(LU1_data,lunchHeadings);   
         LU2_model.setDataVector(LU2_data,lunchHeadings); 
         other_model.setDataVector(other_data,lunchHeadings); 
         onlySocials_model.setDataVector(onlySocials_data,onlySSNHeadings);
         noMatch_model.setDataVector(noMatch_data,noMatchHeadings);  
         dups_model.setDataVector(dups_data, noMatchHeadings);
         suggest_model.setDataVector(suggest_data,suggestHeadings);
         LU1_lbl.setText(LU1_data.size()+" Student Master Records Updated with LU1");
         LU2_lbl.setText(LU2_data.size()+" Student Master Records Updated with LU2");
         other_lbl.setText(other_data.size()+" Matched Student Master Records Without Lunch Codes");
         onlySocials_lbl.setText(onlySocials_data.size()+" Lunch Records that only matched Student ID");
         noMatch_lbl.setText(noMatch_data.size()+" Lunch file ID's without Student Master Matches.");
         dups_lbl.setText(dups_data.size()+" ID's duplicated within the Lunch file");
         
         // Column widths and renderers are set again against the new rows.
         setTable(LU1_tbl);     
         setTable(LU2_tbl);  
         setTable(other_tbl);      
         setTable(onlySocials_tbl);      
         setTable(noMatch_tbl);
         setTable(dups_tbl);
         setTable(suggest_tbl);      
         suggest_sorter.sortByColumn(2);
         // The total adds the LU1, LU2 and Other unique-ID counts; the ID-only count is shown but
         // not added.
         status_lbl.setText("Free(LU1): "+LU1_vtr.size()+"  Reduced(LU2): "+LU2_vtr.size()+" "+
                            "Other(Paid): "+other_vtr.size()+" Matched ID Only: "+onlySSN_vtr.size()+".  "+
                            "TOTAL: Updated "+(LU1_vtr.size()+LU2_vtr.size()+other_vtr.size())+" Unique Student ID's.");
      }//end run()
      
      /**
       * True only while the worker thread exists and is alive; the timer polls this to detect the
       * end of a run.
       */
      public boolean isRunning() {
         if(theThread == null) return false;
         return theThread.isAlive();
      }
      /**
       * Only clears the shared flag; the worker notices at its next loop check and, if it is in
       * the update phase, rolls back.
       */
      public void stop() {
         run = false;
      }
      /**
       * Begin saves the choices, swaps the buttons for a progress bar and Stop, sets run, and
       * starts the worker and timer. Quit closes the whole program window. Return and Stop change
       * only this dialog.
       */
      public void actionPerformed(ActionEvent e){
         String command = e.getActionCommand();
         if(command.equals("begin")){
            begin_btn.setBackground(mediumGreen); 
            quit_btn.setText("Return");
            quit_btn.setActionCommand("return");
            theYear = year_cbx.getSelectedItem().toString().trim();
            theDistrict = district_cbx.getSelectedItem().toString().trim();
            theSchool = school_cbx.getSelectedItem().toString().trim();
            thePath = path_txt.getText().trim(); 
            
            // Preferences are saved before the run starts, so the choices are remembered even if
            // the run is stopped or fails.
            try {
              Preference.setPreference("Year",theYear);
              Preference.setPreference("District",theDistrict); 
              Preference.setPreference("School",theSchool); 
              Preference.setPreference("File",thePath); 
            }catch(Exception ex){
               System.out.println("Problem saving the preferences.");
               ex.printStackTrace();
            } 
           // Nothing starts when the path field is empty; the button labels still change to
           // Return.
           if(!thePath.equals("") && thePath != null){
            progressBar = new JProgressBar(); 
               progressBar.setStringPainted(true);
               progressBar.setBackground(new Color(184,223,210));
            increment = 0;
            siBonAppetitX_2.scroll = "- - - - - - - - - - - Reading Input File - - - - - - - - - - -";
            // The south panel is rebuilt in place, so it must be revalidated and repainted to show
            // the progress bar and Stop.
            south_pnl.removeAll();
            south_pnl.invalidate();
               south_pnl.add(progressBar);
               JButton stop_btn = new JButton("Stop");
               stop_btn.setActionCommand("stop");
                  stop_btn.setFocusPainted(false);
                  stop_btn.setBackground(mediumGreen);
                  stop_btn.setPreferredSize(dim);
                  stop_btn.addActionListener(this);
                  stop_btn.addMouseListener(this);
               south_pnl.add(stop_btn);
            south_pnl.revalidate();
            south_pnl.repaint();
            
            // Each tick shows the next 15 characters of scroll. The timer then checks whether the
            // worker has finished.
            atimer = new Timer(ONE_SECOND, new ActionListener() {
                  public void actionPerformed(ActionEvent evt) {
                      progressBar.setString(siBonAppetitX_2.scroll.substring(increment,increment+15));
                      if( ++increment > 47)
                        increment = 0;
                      if (!isRunning()) {
                          Toolkit.getDefaultToolkit().beep();
                          atimer.stop();
                          // A run that ended with run still true finished normally, so the dialog
                          // is hidden to show the results. A stopped or failed run keeps the
                          // dialog open.
                          if(run) setupDialog.this.setVisible(false);
                          // Resetting run and theThread here lets the next Begin start a fresh
                          // worker.
                          siBonAppetitX_2.this.run = false;
                          theThread = null;
                          south_pnl.removeAll();
                          south_pnl.invalidate();
                          south_pnl.add(begin_btn);
                          south_pnl.add(quit_btn);
                          south_pnl.revalidate();
                      }
                  }
              });
              // run must be true before start, because the worker checks it at once.
              siBonAppetitX_2.this.run = true;
              start();
              atimer.start();
           }
          }else if(command.equals("quit")){
             // Quit hides and disposes the main frame as well as this dialog.
             setVisible(false);
             owner.setVisible(false);
             owner.dispose();
             this.dispose();
          }else if(command.equals("browse")){
             // A cancelled chooser returns null and leaves the path field unchanged.
             theFile = getPath();
             if(theFile != null) path_txt.setText(theFile.getAbsolutePath());
          }else if(command.equals("stop")){
            // The buttons are put back at once; the timer resets theThread and run when the worker
            // actually ends.
            stop();
            south_pnl.removeAll();
            south_pnl.invalidate();
               south_pnl.add(begin_btn);
               south_pnl.add(quit_btn);
            south_pnl.revalidate();
            south_pnl.repaint();
          }else if(command.equals("return")){
             setVisible(false);
          }
      }//end actionPerformed
   
      public void mouseEntered(MouseEvent e){
         JButton tmp = (JButton)e.getComponent();
         tmp.setBackground(darkBlue);
      }
      public void mouseExited(MouseEvent e){
         JButton tmp = (JButton)e.getComponent();
         tmp.setBackground(mediumGreen);
      }
      public void mouseReleased(MouseEvent e){}
      public void mousePressed(MouseEvent e){}
      public void mouseClicked(MouseEvent e){}
      /**
       * Fills the year, district and school combo boxes from stu0001, then selects the saved
       * preferences where they still exist. A query failure shows an SQL error dialog, and any
       * boxes not yet built stay unset.
       */
      private void setData(){
         ResultSet rsData = null;
         try{
            rsData = dlink.executeQuery( "select distinct btrim(styear) as year from stu0001 "+
                                 "where btrim(styear) != '' and styear is not null "+
                                 "order by year", false);
            
            // last and getRow give the row count to size the vector, which needs a scrollable
            // result set; beforeFirst rewinds for the read loop.
            rsData.last();
            Vector v1 = new Vector(rsData.getRow(),1);
            rsData.beforeFirst();
            while(rsData.next()){
               v1.add(rsData.getString("year"));
            }
            if(v1.size() < 1) System.out.println("Error getting setup Years");
            year_cbx = new JComboBox(v1);
            
            // Districts are ordered by student count, highest first, so the largest district is
            // the default when no preference matches.
            rsData = dlink.executeQuery("select count(stdistrict), btrim(stdistrict) as district from stu0001 "+
                                 "group by stdistrict order by count desc ",
                                 false);
            rsData.last();
            Vector v2 = new Vector(rsData.getRow(),1);
            rsData.beforeFirst();
            while(rsData.next()){
               v2.add(rsData.getString("district"));
            }
            if(v2.size() < 1) System.out.println("Error getting setup District");
            district_cbx = new JComboBox(v2);
   
            rsData = dlink.executeQuery("select distinct btrim(stschool) as school from stu0001 "+
                                      "where btrim(stschool) != '' and stschool is not null "+
                                      "order by school ",
                                      false);      
            rsData.last();
            Vector v3 = new Vector(rsData.getRow(),1);
             // "All Schools" comes first. Because it starts with "All", choosing it makes
             // performUpdate skip the school filter.
             v3.add("All Schools");
             rsData.beforeFirst();
             while(rsData.next())
               v3.add(rsData.getString("school"));
             if(v3.size() < 1) System.out.println("Error getting setup Schools");
             school_cbx = new JComboBox(v3);
             rsData.close();
         }catch(SQLException ex){
            new MyDialog(siBonAppetitX_2.this,"SQL ERROR","There was a SQL Error in Setup Method.\n"+ex,false);
         }
			// Restores the last saved choices; a missing preference is caught and only logged.
			try {
			   theYear = Preference.getPreference("Year").trim();
			   theDistrict = Preference.getPreference("District").trim();
            theSchool = Preference.getPreference("School").trim();
            thePath = Preference.getPreference("File").trim();
		    }catch(Exception Ex){
            System.out.println("Problem reading the preferences. They may need to be set.");
            Ex.printStackTrace();
         }
         System.out.println("district: "+theDistrict+", school: "+theSchool+", year: "+theYear+", path: "+thePath);
         // A saved value is selected only if it is still in the list; otherwise the first entry
         // stays selected.
         if(theYear != null && !theYear.equals("") && containsItem(year_cbx,theYear)) year_cbx.setSelectedItem(theYear);
         if(theDistrict != null && !theDistrict.equals("") && containsItem(district_cbx,theDistrict)) district_cbx.setSelectedItem(theDistrict);
         if(theSchool != null && !theSchool.equals("") && containsItem(school_cbx,theSchool)) school_cbx.setSelectedItem(theSchool);
         if(thePath != null) path_txt.setText(thePath);
     }//end setData()
      
     /**
      * Compares each item's trimmed text exactly with the given value, skipping null items.
      */
     private boolean containsItem(JComboBox jb, String item){
       for(int i = 0; i < jb.getItemCount(); i++){
         if(jb.getItemAt(i) != null && jb.getItemAt(i).toString().trim().equals(item)) return true;  
       }//end for
       return false;
     } 
   }//end setup dialog    
   
   /**
    * Builds the window title by inserting spaces at offset 42 until the text is 115 characters
    * long.
    */
   private String getVersion(){
      StringBuffer sb = new StringBuffer("Sampro...Software that Empowers Educators. siBonAppetitX_2 09.16.09.1 xyz");
      while(sb.length() < 115)
         sb.insert(42," ");
      return sb.toString();
   }   
}//end siBonAppetitX_2.java
