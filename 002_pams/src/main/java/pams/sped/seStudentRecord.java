/*
 * Looks up one student by SID, SSN or name after a password prompt and shows three stacked tables:
 * student master rows from stu0001, discipline rows from discipline, and special-education rows
 * from specialed. submit_action builds the three SELECT statements. executeSQL loads each result
 * into its DefaultTableModel through the shared DataLink, and init2 rebuilds the JTables from
 * those models. A right click on a master or discipline cell opens EditDialog. Its updates and
 * deletes start with a begin that stays open until Continue commits it or Undo rolls it back.
 * Connection settings and the discipline cut-off date are kept as per-user preferences through
 * miscPreferences.
 */
package pams.sped;

import PamsCoreLib.misc.miscPreferences;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.InputVerifier;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.PAMSFrame;
import pams.misc.TableSorter;
import pams.misc.manualReader;
import pams.misc.miscPrintJasperReport;
import pams.misc.secadd;

/**
 * The frame holds all state its inner dialogs share: the three models and tables, the DataLink,
 * the preference store, the search history and the password accepted at start-up. The inner
 * classes read and write these fields directly rather than receiving them as parameters, so
 * changing a field's meaning affects EditDialog, AccessDialog and sisPassword as well.
 */
public class seStudentRecord extends JFrame {

   private boolean debug = false;

   private static final String SET_UP_PATH = "jpams/siSelectStudent.txt";
   
   private Master master = null;
   private GridBagLayout bag = new GridBagLayout();
   private GridBagConstraints GBC = new GridBagConstraints();
   
   private JPanel north_pnl = new JPanel( bag );
   private JPanel center_pnl = new JPanel( new GridLayout(3,1) );
   private JPanel south_pnl = new JPanel();
   
   /**
    * Each model backs one table: model_1 the student master, model_2 discipline and model_3
    * special education. executeSQL replaces their whole data vectors and init2 wraps them in new
    * JTables, so the models outlive each table rebuild.
    */
   private DefaultTableModel model_1 = new DefaultTableModel();   
   private DefaultTableModel model_2 = new DefaultTableModel();   
   private DefaultTableModel model_3 = new DefaultTableModel();   
   
   /**
    * table1 to table3 stay null until init2 first runs after a submit. The tables made in init are
    * local placeholders and are not stored in these fields, yet the print buttons and EditDialog
    * read these fields.
    */
   private JTable table1;   
   private JScrollPane scrollPane1; 
   
   private JTable table2;   
   private JScrollPane scrollPane2; 
   
   private JTable table3;   
   private JScrollPane scrollPane3; 
   
   private TableSorter sorter;
   private TableColumn column;
   private DefaultTableCellRenderer renderYellowColor;
   private DefaultTableCellRenderer renderYellowLite;
   
   /**
    * init puts the three check boxes in one ButtonGroup, so only one search type is selected at a
    * time; SID starts selected.
    */
   private JCheckBox sid_cbx = new JCheckBox("SID Number",true);
   private JCheckBox ssn_cbx = new JCheckBox("SSN Number",false);
   private JCheckBox name_cbx = new JCheckBox("Name",false);
   private JButton submit_btn = new JButton("SUBMIT");
   private JButton clear_btn = new JButton("CLEAR");
   private JButton set_btn = new JButton("Set Access");
   private JButton quit_btn = new JButton("QUIT");
   private JButton printStuMaster_btn = new JButton("PRINT STUMASTER");
   private JButton printDiscipline_btn = new JButton("PRINT DISCIPLINE");
   private JButton printSpecialed_btn = new JButton("PRINT SPECIALED");
   /**
    * The editable combo box is both the search input and the list of up to 15 earlier searches,
    * kept in step with inputItems by submit_action.
    */
   private JComboBox input_cbx = new JComboBox();
   /**
    * Holds the discipline cut-off as mm/dd/yyyy. submit_action filters discipline by on-date only
    * when this text is exactly ten characters long; anything shorter, blank included, pulls every
    * year.
    */
   private JTextField discDate_txt = new JTextField(10);
   private JLabel discDate_lbl = new JLabel( "Gather Discipline where on-date greater than: ");
   
   private Color greenColor = new Color(59,204,206);
   private Color lightGreenColor = new Color(204, 255, 204);   
   private Color yellowColor = new Color(250,251,206);
   private Color darkBlue = new Color( 149, 181, 234 );
   
   private String global_dbName = "";
   private String global_url = "";
   private String global_site = "";
   /**
    * The cut-off read from the preferences in the constructor. init copies it into discDate_txt,
    * and the access dialog's OK button copies the field back here and saves it.
    */
   private String discDate = "";

   private Connection con;  
   /**
    * Created lazily by Set Access or by the first submit, then reused, so the name and URL typed
    * into it survive between openings.
    */
   private AccessDialog access_dlg;
   /**
    * Maps a search text to "1", "2" or "3" (SID, SSN, name), so picking the text again from the
    * history list reselects the matching check box. A repeated search overwrites the stored type.
    */
   private HashMap comboItems = new HashMap();
   /**
    * Maps each table header the user sees to the database column it came from. updateValue refuses
    * any header that is not a key here.
    */
   private HashMap columnNames_hmp = new HashMap();
   /**
    * Ordered search history with the oldest entry at index 0; that entry is dropped from here and
    * from comboItems when a sixteenth one is added.
    */
   private Vector inputItems = new Vector(15);
   
   /**
    * Only sisPassword sets this to false, after a matching entry. The constructor disposes the
    * frame if it is still true once the modal password dialog returns.
    */
   private boolean incorrectPassword = true;
   /**
    * The accepted password. It is passed to AccessDialog, whose constructor compares it to pick a
    * layout method.
    */
   private String PASSWORD = "";
   /**
    * One EditDialog serves both the master and discipline tables. The first right click builds it
    * and later ones refill it through resetParameters.
    */
   private EditDialog dia; 
   private manualReader mr = new manualReader();
   /**
    * Limits the "no connection" message in executeSQL to one showing for the life of the frame.
    */
   private boolean notAlreadyShown = true;
   private SimpleDateFormat dateFormat = new SimpleDateFormat( "MM/dd/yyyy" );
   /**
    * Decides in executeSQL whether the special-education query runs at all. When false, model_3
    * gets its header names and no rows.
    */
   private boolean isThereASpecialedTable = false;
   private boolean firstConnection = true;
   private DataLink dlink = null;
   miscPreferences Preference;
   Date Date = new Date();   
   String login = "";
   String createWho = "";
   String createTime = "";
   String createIp = "";
   String changeWho = "";
   String changeTime = "";
   String changeIp = "";   
   String origSchoolS = "";
   String saveYrS = "";   


   //Constructor
   public seStudentRecord( Master m ) {
      // The title comes from getVersion, which pads the text with spaces before a fixed position.
      setTitle(getVersion());
      this.master = m;
      dlink = new DataLink( master );
      
      if( master == null && debug ){
          System.out.println( "Master is null." );
      }else if( debug ){
          System.out.println( "Master is good." );
      }
      getContentPane().setLayout( new BorderLayout() );
      getContentPane().setBackground( greenColor );
      // secadd supplies the login, district and school. These values key the miscPreferences
      // store, so each user keeps separate saved settings for this program.
      secadd thisAdd = new secadd(m, "Specialed", "Check Student Record");
      login = thisAdd.login;
      String district = thisAdd.schoolDistrictS;
      String school = thisAdd.schoolNumberS;
      Preference = new miscPreferences(district, school, login, "seStudentRecord", Master.getConnection());
      Preference.checkTable();
      String dDate = "";
      // The saved cut-off is kept only if it parses strictly as MM/dd/yyyy. A value that fails to
      // parse is replaced by today's date. If reading the preference itself throws, discDate stays
      // empty and the date field starts blank.
      try {
          dDate = Preference.getPreference("discDate").trim();
          Date test = new Date();
          SimpleDateFormat Format = new SimpleDateFormat( "MM/dd/yyyy" );
          try {
              Format.setLenient( false );
              Format.parse( dDate );
              discDate = dDate;
          }catch ( java.text.ParseException pe ) {
              discDate = Format.format( test );
          }
      } catch (Exception e) {
          System.out.println(" the as of date wasn't good or the preferences need to be set");
          e.printStackTrace();
      }

      // init must run after discDate is settled, because it copies discDate into the date field.
      init();
      Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
      // The window takes 95% of the screen width and 85% of its height and is centred. For
      // example, a 1920x1080 screen gives a 1824x918 window placed at (48, 81).
      Dimension e = new Dimension( (int)(d.width * 0.95), (int)(d.height * 0.85) );
      this.setSize( e );  
      this.setLocation( (d.width - e.width)/2, (d.height - e.height)/2 );
      this.addWindowListener( new SeStudentRecordWindowListener( this ) );
      this.validate();
      // The password dialog is modal, so setVisible blocks here until the dialog is hidden after a
      // correct entry or the frame is closed after three wrong ones.
      sisPassword pass = new sisPassword( seStudentRecord.this );       
      pass.setLocationRelativeTo( this );
      
      pass.setVisible( true );

      // A wrong or abandoned password leaves incorrectPassword true, and the frame is disposed
      // without ever being shown.
      if( incorrectPassword == true ){
          close_action();
      }else{
          try{
              //Check for Specialed table
              ResultSet spedResult = dlink.executeQuery( "select recnum from specialed limit 1", true );
              // Getting here means the probe query did not throw. That alone is taken to mean the
              // table exists, even if it holds no rows.
              isThereASpecialedTable = true;
              spedResult.close();
          }catch( SQLException s ){
              System.out.println("There is no specialed table.\n"+s);
              isThereASpecialedTable = false;
          }
          setVisible( true );
          input_cbx.requestFocus();
      }
   }


   //Close seStudentRecord and dispose of the Class
   final void close_action(){
      // Called from the Quit button, after three wrong passwords and from the constructor when no
      // valid password was given. Only the JDBC connection held in con is closed here; the
      // DataLink connection is not touched.
      try {
          if( con != null ){
              con.close();
          }
      }catch( java.sql.SQLException e ){
          System.out.println( "Error closing connection and statement." );
      }
      this.setVisible( false );
      this.dispose();
   }


   //Returns a Statement to be used by anyone that has a Master
   private Statement getStatement(String URL, String dataBase, String theSite){

      String theURL = URL;
      String thedataBaseName = dataBase;
      String theSITE = theSite;
      if(theSITE.equals("")){
          theSITE = dataBase;
      }
      Statement statement = null;
      
      if(debug){
         System.out.println("theURL:"+theURL+", thedataBaseName:"+thedataBaseName+", theSITE:"+theSITE);
      }

      //using Master            
      if( master != null && firstConnection ){
          try{
              statement = PAMSFrame.getConnection().createStatement();
              PAMSFrame.getConnection().setAutoCommit(false);
              firstConnection = false;
          }catch( SQLException e ){
              JOptionPane.showMessageDialog( this, "Failed to create Statement!\n"+e, "SQL ERROR", JOptionPane.ERROR_MESSAGE );
          }

          JOptionPane.showMessageDialog(this, "You have a connection to "+theURL+":"+thedataBaseName+" : "+" Site:"+theSITE+"." ,"Connection Established",JOptionPane.INFORMATION_MESSAGE);
          setTitle("Connected to "+theSITE);
          try{            
              //Check for Specialed table
              ResultSet spedResult = dlink.executeQuery( "select recnum from specialed limit 1", true );
              if(spedResult.first()){
                 isThereASpecialedTable = true;
              }else{
                 isThereASpecialedTable = false;
              }
              spedResult.close();
          }catch( SQLException s ){
              System.out.println("There is no specialed table.\n"+s);
              isThereASpecialedTable = false;
          }

      }else if( !theURL.equals("") && !thedataBaseName.equals("") ){

          try{
             //Driver Postgres
             Class.forName("org.postgresql.Driver");
             System.out.println("Got Driver");

             String url = "jdbc:postgresql://"+theURL+"/"+thedataBaseName;
             String typename = "postgres";
             String pwd = "CHANGE_ME_DB_PASSWORD";

             if( con != null ){
               con.close();
             }

             //  Makes a connection to the database
             con = DriverManager.getConnection( url, typename, pwd );
             con.setAutoCommit( false );
             statement = con.createStatement();

             System.out.println("Have a connection to : "+url+" : theSITE -> "+theSITE);                 

             JOptionPane.showMessageDialog(this,"You have a connection to "+url+" database "+ theSITE+"." ,"Connection Established",JOptionPane.INFORMATION_MESSAGE);
             setTitle("Connected to url: "+url+", Site: "+theSITE );
             ResultSet spedResult = null;
             spedResult = dlink.executeQuery( "select recnum from specialed limit 1", true );
             isThereASpecialedTable = true;
             spedResult.close();

          }catch( ClassNotFoundException e ){  System.out.println("Driver Class not found: "+e);
          }catch( SQLException s ){
              System.out.println("There is no specialed table.\n"+s);
              isThereASpecialedTable = false;
          }catch( Exception e ){
             System.out.println("Error making connection!\n"+e);
             JOptionPane.showMessageDialog(this,  "Unable to make connection to\nDatabase: "+theSITE+"\nUsing URL: "+theURL+".\n"+e, "Database Connection Error", JOptionPane.ERROR_MESSAGE);
          }
      }
      return statement;
   }




   //Initialize the GUI
   private void init(){

      // Shared preferred size for the small buttons. The three print buttons get a wider size of
      // 245 pixels below.
      Dimension d = new Dimension( 105, 22 );
      // GBC is one constraint object reused for every component in the north panel. An anchor set
      // before one addComponent call carries over to the following calls until it is changed
      // again, so the order of these lines matters.
      GBC.insets = new Insets( 5, 5, 5, 5 );
      GBC.weightx = 1.0;
      GBC.weighty = 1.0;
      discDate_lbl.setFont( new Font("Arial", Font.BOLD, 12 ) );
      discDate_lbl.setForeground( Color.black );
      discDate_txt.setHorizontalAlignment( JTextField.CENTER );
      discDate_txt.setMinimumSize( new  Dimension( 75, 22 ) );
      discDate_txt.setText( discDate );
      // The verifier keeps focus in the field while the text is neither blank nor a strict
      // mm/dd/yyyy date.
      discDate_txt.setInputVerifier( new AsOfDateVerifier() );

      north_pnl.setBorder( new TitledBorder( new EtchedBorder(), " Select Student " ) );
      north_pnl.setBackground( greenColor );
      
      sid_cbx.setBackground( greenColor );
      sid_cbx.setFocusPainted( false );
      ssn_cbx.setBackground( greenColor );
      ssn_cbx.setFocusPainted( false );

      input_cbx.setPreferredSize( new Dimension( 150, 22 ) );
      input_cbx.setEditable( true );
      input_cbx.setBackground( Color.white );

      name_cbx.setBackground( greenColor );
      name_cbx.setFocusPainted( false );

      quit_btn.setFocusPainted( false );
      quit_btn.setPreferredSize( d );
      quit_btn.setBackground( lightGreenColor );

      submit_btn.setFocusPainted( false );
      submit_btn.setPreferredSize( d );
      submit_btn.setBackground( lightGreenColor );

      set_btn.setFocusPainted( false );
      set_btn.setBackground( lightGreenColor );
      set_btn.setPreferredSize( d );

      clear_btn.setFocusPainted( false );
      clear_btn.setPreferredSize( d );
      clear_btn.setBackground( lightGreenColor );

      printStuMaster_btn.setFocusPainted( false );
      printStuMaster_btn.setPreferredSize( new Dimension( 245, 22 ) );
      printStuMaster_btn.setBackground( lightGreenColor );

      printDiscipline_btn.setFocusPainted( false );
      printDiscipline_btn.setPreferredSize( new Dimension( 245, 22 ) );
      printDiscipline_btn.setBackground( lightGreenColor );
      
      printSpecialed_btn.setFocusPainted( false );
      printSpecialed_btn.setPreferredSize( new Dimension( 245, 22 ) );
      printSpecialed_btn.setBackground( lightGreenColor );   


      //Add the components to the grid
      addComponent( 0, 0, 1, 1, sid_cbx );
      // The arguments are row, column, height and width. The first row holds the three search
      // types, the input box and Submit and Clear. The second row holds the date label, which
      // spans three columns, then the date field, Set Access and Quit.
      addComponent( 0, 1, 1, 1, ssn_cbx );
      addComponent( 0, 2, 1, 1, name_cbx );
      GBC.anchor = GBC.WEST;
      addComponent( 0, 3, 1, 1, input_cbx );
      GBC.anchor = GBC.CENTER;
      addComponent( 0, 4, 1 ,1, submit_btn );
      addComponent( 0, 5, 1, 1, clear_btn );
      GBC.anchor = GBC.EAST;
      addComponent( 1, 0, 1, 3, discDate_lbl );
      GBC.anchor = GBC.WEST;
      addComponent( 1, 3, 1, 1, discDate_txt );
      GBC.anchor = GBC.CENTER;      
      addComponent( 1, 4, 1, 1, set_btn );
      addComponent( 1, 5, 1, 1, quit_btn );           

      // Grouping makes the boxes behave like radio buttons. Selecting one clears the others, so
      // the if/else chains in submit_action see a single search type.
      ButtonGroup button_grp = new ButtonGroup();

      button_grp.add( sid_cbx );
      button_grp.add( ssn_cbx );
      button_grp.add( name_cbx );


      //Add the North panel
      this.getContentPane().add( north_pnl, BorderLayout.NORTH );


      //Initialize the center panel
      JTable one_table = new JTable();
      // These tables are empty placeholders shown until the first submit. init2 then removes
      // everything from center_pnl and adds the real tables.
      one_table.setBackground( greenColor );
      JScrollPane one_sp = new JScrollPane();
      one_sp.setBackground( greenColor );
      one_sp.getViewport().setBackground( greenColor );
      one_sp.setBorder( new TitledBorder( new EtchedBorder(), " Student Master " ) );
      one_sp.getViewport().add( one_table );
      
      center_pnl.setBackground( greenColor );
      center_pnl.add( one_sp );
      
      JTable two_table = new JTable();
      two_table.setBackground( greenColor );
      JScrollPane two_sp = new JScrollPane();
      two_sp.setBackground( greenColor );
      two_sp.getViewport().setBackground( greenColor );
      two_sp.setBorder( new TitledBorder( new EtchedBorder(), " Discipline " ) );
      two_sp.getViewport().add( two_table );
      center_pnl.add( two_sp );

      JTable three_table = new JTable();
      three_table.setBackground( greenColor );
      JScrollPane three_sp = new JScrollPane();
      three_sp.setBackground( greenColor );
      three_sp.getViewport().setBackground( greenColor );
      three_sp.setBorder( new TitledBorder( new EtchedBorder(), " Special Education " ) );
      three_sp.getViewport().add( two_table);
      center_pnl.add( three_sp );  
      
      this.getContentPane().add( center_pnl, BorderLayout.CENTER );

      
      //Add the south panel
      south_pnl.setLayout( new GridLayout( 1, 3 ) );
      south_pnl.setBackground( greenColor );
      south_pnl.add( printStuMaster_btn );
      south_pnl.add( printDiscipline_btn );
      south_pnl.add( printSpecialed_btn );
      this.getContentPane().add( south_pnl, BorderLayout.SOUTH );
      
      
      //Add listeners
      sid_cbx.addItemListener( new ItemListener(){
         // Each search-type box hands focus back to the input box, so the user can type right
         // after choosing a type.
         public void itemStateChanged( ItemEvent e ){
            if( sid_cbx.isSelected() ){
               input_cbx.requestFocus();
            }
         }
      });
      
      ssn_cbx.addItemListener( new ItemListener(){
         public void itemStateChanged( ItemEvent e ){
            if( ssn_cbx.isSelected() ){
               input_cbx.requestFocus();
            }
         }
      });
      
      name_cbx.addItemListener( new ItemListener(){
         public void itemStateChanged( ItemEvent e ){
            if( name_cbx.isSelected() ){
               input_cbx.requestFocus();
            }
         }
      });
      
      // When a history entry is picked, the search type stored for it in comboItems is restored.
      // For example, an entry saved with "3" reselects the Name box. Text not in the map leaves
      // the boxes as they are.
      input_cbx.addItemListener(new ItemListener(){
         public void itemStateChanged( ItemEvent e ){
            if( debug ){
               System.out.println( "item:"+e.getItem().toString() );
            }
            if(
               input_cbx.getSelectedItem() != null &&
               comboItems.containsKey( input_cbx.getSelectedItem().toString().trim() )
            ){
               switch( Integer.parseInt( comboItems.get( ( input_cbx.getSelectedItem().toString().trim() ) ).toString() ) ){
                  case 1:
                     sid_cbx.setSelected(true);
                  break;
                  case 2:
                     ssn_cbx.setSelected(true);
                  break;
                  case 3:
                     name_cbx.setSelected(true);
                  break;
               }
            }
         }
      });
      
      // Clearing only blanks the text. The history list and comboItems keep their entries.
      clear_btn.addActionListener( new ActionListener(){
         public void actionPerformed( ActionEvent e ){
            input_cbx.setSelectedItem( "" );
            input_cbx.requestFocus();
         }
      });

      // Each print button sends one table to miscPrintJasperReport. The search text goes to the
      // top-left of the report header and the cut-off date to the bottom-left. The three listeners
      // differ only in the table passed and the subheader.
      printStuMaster_btn.addActionListener( new ActionListener(){
         public void actionPerformed( ActionEvent e ){  
            System.out.println( "print student master" );
            String upperLeft = input_cbx.getSelectedItem().toString();
            if(upperLeft == null){
               upperLeft = "";
            }else{
               upperLeft = upperLeft.trim();
            }
            String lowerLeft = discDate_txt.getText().toString();
            if(lowerLeft == null){
               lowerLeft = "";
            }else{
               lowerLeft = lowerLeft.trim();
            }            
            String HEADER = "STUDENT RECORD INFORMATION";
            String SUBHEADER = "FROM STUDENT MASTER";
            String HEADER_TOPLEFT = upperLeft;
            String HEADER_MIDDLELEFT = "";
            String HEADER_BOTTOMLEFT = lowerLeft;
            String HEADER_MIDDLERIGHT = "seStudentRecord";
            String HEADER_BOTTOMRIGHT = "";
            String FOOTER_TOPLEFT = "";
            String FOOTER_BOTTOMLEFT = "";
            String FOOTER_TOPRIGHT = "";
            miscPrintJasperReport playground = new miscPrintJasperReport( table1, 1, HEADER, SUBHEADER, HEADER_TOPLEFT, HEADER_MIDDLELEFT, HEADER_BOTTOMLEFT, HEADER_MIDDLERIGHT, HEADER_BOTTOMRIGHT, FOOTER_TOPLEFT, FOOTER_BOTTOMLEFT, FOOTER_TOPRIGHT, 7, 7 );
         }
      });

      printDiscipline_btn.addActionListener( new ActionListener(){
         public void actionPerformed( ActionEvent e ){  
            System.out.println( "print discipline" );
            String upperLeft = input_cbx.getSelectedItem().toString();
            if(upperLeft == null){
               upperLeft = "";
            }else{
               upperLeft = upperLeft.trim();
            }
            String lowerLeft = discDate_txt.getText().toString();
            if(lowerLeft == null){
               lowerLeft = "";
            }else{
               lowerLeft = lowerLeft.trim();
            }            
            String HEADER = "STUDENT RECORD INFORMATION";
            String SUBHEADER = "FROM DISCIPLINE";
            String HEADER_TOPLEFT = upperLeft;
            String HEADER_MIDDLELEFT = "";
            String HEADER_BOTTOMLEFT = lowerLeft;
            String HEADER_MIDDLERIGHT = "seStudentRecord";
            String HEADER_BOTTOMRIGHT = "";
            String FOOTER_TOPLEFT = "";
            String FOOTER_BOTTOMLEFT = "";
            String FOOTER_TOPRIGHT = "";
            miscPrintJasperReport playground = new miscPrintJasperReport( table2, 1, HEADER, SUBHEADER, HEADER_TOPLEFT, HEADER_MIDDLELEFT, HEADER_BOTTOMLEFT, HEADER_MIDDLERIGHT, HEADER_BOTTOMRIGHT, FOOTER_TOPLEFT, FOOTER_BOTTOMLEFT, FOOTER_TOPRIGHT, 7, 7 );  
         }
      });      

      printSpecialed_btn.addActionListener( new ActionListener(){
         public void actionPerformed( ActionEvent e ){  
            System.out.println( "print specialed" );
            String upperLeft = input_cbx.getSelectedItem().toString();
            if(upperLeft == null){
               upperLeft = "";
            }else{
               upperLeft = upperLeft.trim();
            }
            String lowerLeft = discDate_txt.getText().toString();
            if(lowerLeft == null){
               lowerLeft = "";
            }else{
               lowerLeft = lowerLeft.trim();
            }            
            String HEADER = "STUDENT RECORD INFORMATION";
            String SUBHEADER = "FROM SPECIALED";
            String HEADER_TOPLEFT = upperLeft;
            String HEADER_MIDDLELEFT = "";
            String HEADER_BOTTOMLEFT = lowerLeft;
            String HEADER_MIDDLERIGHT = "seStudentRecord";
            String HEADER_BOTTOMRIGHT = "";
            String FOOTER_TOPLEFT = "";
            String FOOTER_BOTTOMLEFT = "";
            String FOOTER_TOPRIGHT = "";
            miscPrintJasperReport playground = new miscPrintJasperReport( table3, 1, HEADER, SUBHEADER, HEADER_TOPLEFT, HEADER_MIDDLELEFT, HEADER_BOTTOMLEFT, HEADER_MIDDLERIGHT, HEADER_BOTTOMRIGHT, FOOTER_TOPLEFT, FOOTER_BOTTOMLEFT, FOOTER_TOPRIGHT, 7, 7 );  
         }
      });      
      
      // Blank or whitespace-only input is ignored, so no query runs without a search value.
      submit_btn.addActionListener( new ActionListener(){
         public void actionPerformed( ActionEvent e ){
            if( input_cbx.getSelectedItem() != null && !input_cbx.getSelectedItem().toString().trim().equals("") ){
               submit_action();
            }
         }
      });
      
      // The access dialog is modal, so establishConnection and submit_action run only after the
      // dialog is hidden by OK or Cancel. submit_action then repeats the last search with the new
      // settings.
      set_btn.addActionListener( new ActionListener(){
         public void actionPerformed( ActionEvent e ){
            if( access_dlg == null ){               
               access_dlg = new AccessDialog( seStudentRecord.this, PASSWORD );
               access_dlg.setLocationRelativeTo( seStudentRecord.this );
            }
            access_dlg.setVisible( true );
            establishConnection();
            submit_action();
         }        
      });
      
      // Enter released while the frame itself has focus applies the same blank check as the Submit
      // button before searching.
      this.addKeyListener( new KeyAdapter() {
         public void keyReleased( KeyEvent e ){
            if( e.getKeyCode() == KeyEvent.VK_ENTER ){
               if( input_cbx.getSelectedItem() != null && !input_cbx.getSelectedItem().toString().trim().equals("") ){
                  submit_action();
               }
            }
         }
      });
      
      quit_btn.addActionListener( new ActionListener(){
         public void actionPerformed( ActionEvent e){
            close_action();
         }
      });

      printStuMaster_btn.addMouseListener( new MouseAdapter(){
         public void mouseEntered( MouseEvent e ){
            printStuMaster_btn.setBackground( darkBlue );
         }
         public void mouseExited( MouseEvent e ){
            printStuMaster_btn.setBackground( lightGreenColor );
         }
      });
      
      printDiscipline_btn.addMouseListener( new MouseAdapter(){
         public void mouseEntered( MouseEvent e ){
            printDiscipline_btn.setBackground( darkBlue );
         }
         public void mouseExited( MouseEvent e){
            printDiscipline_btn.setBackground( lightGreenColor );
         }
      });

      printSpecialed_btn.addMouseListener( new MouseAdapter(){
         public void mouseEntered( MouseEvent e ){
            printSpecialed_btn.setBackground( darkBlue );
         }
         public void mouseExited( MouseEvent e ){
            printSpecialed_btn.setBackground( lightGreenColor );
         }
      });
      
      submit_btn.addMouseListener( new MouseAdapter(){
         public void mouseEntered( MouseEvent e ){
            submit_btn.setBackground( darkBlue );
         }
         public void mouseExited( MouseEvent e ){
            submit_btn.setBackground( lightGreenColor );
         }
      });
      
      clear_btn.addMouseListener( new MouseAdapter(){
         public void mouseEntered( MouseEvent e ){
            clear_btn.setBackground( darkBlue );
         }
         public void mouseExited( MouseEvent e ){
            clear_btn.setBackground( lightGreenColor );
         }
      });
      
      quit_btn.addMouseListener( new MouseAdapter(){
         public void mouseEntered( MouseEvent e ){
            quit_btn.setBackground( darkBlue );
         }
         public void mouseExited( MouseEvent e ){
            quit_btn.setBackground( lightGreenColor );
         }
      });
      
      set_btn.addMouseListener( new MouseAdapter(){
         public void mouseEntered( MouseEvent e ){
            set_btn.setBackground( darkBlue );
         }
         public void mouseExited( MouseEvent e ){
            set_btn.setBackground( lightGreenColor );
         }
      });
      // The header-to-column map must be filled before any edit reaches updateValue.
      setColumnNamesHMP();
   }


   //Sets up the mapping between the database column names and the GUI aliases
   private void setColumnNamesHMP(){
      //set up HashMap to map the column aliases to their actual column names
      String[] columnNames = {
         "styear","stlname","stfname","stmidname","stsuffix","stdistrict","stschool","stgrade",
         "stecode","stedate","stlcode","stldate","stethnic","stgender","stbirthdate",
         "staytd","didistrict","dischool","direfno","dirdate","diondate","difromdate","ditodate",
         "disisaction","diadact1","diadact2","diadact3","diadact4","diexphdate","diexprdate",
         "diexpsystem","diexptransf","diofromdate","diotodate","disisincident","diwtype","dibus",
         "stspec0","stspec1","stspec2","stspec3","stspec4","stspec5","stspec6","stspec7","stspec8","stspec9","stlunch"
      };

      // Aliases pair with columnNames by index, so both arrays must keep the same length (48) and
      // order; for example, index 10 pairs "Leave Code" with stlcode. Keys are case sensitive, so
      // "District" maps to the master's stdistrict while "DISTRICT" maps to the discipline's
      // didistrict. Headers such as "Sidno", "Social", "recnum" and "AYTD Date" are not keys, so
      // updateValue refuses them.
      String[] columnAlias = {
         "Year","Last Name","First Name","Middle Name","Suffix","District","School","Grade",
         "Entry Code","Entry Date","Leave Code","Leave Date","Ethnic","Gender","Birthday",
         "AYTD","DISTRICT","SCHOOL","#","Referral Date","On Date","From Date","To Date",
         "SISAction","Admin1","Admin2","Admin3","Admin4","exphdate","exprdate",
         "Expel","Transfer","Out From","Out To","Incident","Weapon","Bus",
         "Sp1","Sp2","Sp3","Sp4","Sp5","Sp6","Sp7","Sp8","Sp9","Sp10","Lunch"
      };

      for( int i=0; i<columnNames.length; i++ ){
         columnNames_hmp.put( columnAlias[i], columnNames[i] );
      }
   }


   //Reads the connection settings chosen in the access dialog
   private void establishConnection(){
      String tempDB = access_dlg.getDBName();
      String tempURL = access_dlg.getURL();
      String tempSite = access_dlg.getSiteName();
      if( tempDB.equals( global_dbName ) && tempURL.equals( global_url ) && !tempSite.equals( global_site ) ){
      }
   }


   //Runs when submit button is pressed or clicked
   private void submit_action(){
      
      // A null selection ends the call before any dialog opens or any query runs.
      if( input_cbx.getSelectedItem() == null ){
         return;
      }
      // If Set Access was never used, the first submit opens the access dialog so connection
      // details are asked for once before the first query.
      if( access_dlg == null ){
         if( access_dlg == null ){             
             access_dlg = new AccessDialog( seStudentRecord.this, PASSWORD );
             access_dlg.setLocationRelativeTo( seStudentRecord.this );
         }
         access_dlg.setVisible( true );               
      }
      establishConnection();
      String selectedItem = input_cbx.getSelectedItem().toString().trim();
      
      //Get the checkbox setting and place them on the query vector, then put a 1 for sidno, 2 for ssn, and 3 for name
      int box = 0;
      if( sid_cbx.isSelected() ){
         box = 1;
      }else if( ssn_cbx.isSelected() ){
         box = 2;
      }else if( name_cbx.isSelected() ){
         box = 3;
      }
      
      // Storing the type under the trimmed text lets the combo box's item listener restore it when
      // the entry is picked later.
      comboItems.put( selectedItem, String.valueOf( box ) );

      //Make sure there aren't any duplicate names in the array, then add it
      if( !inputItems.contains( selectedItem ) ){
         inputItems.add( selectedItem );
      }

      //Make sure there are just 15 names on the list
      input_cbx.removeAllItems();
      // The text was copied into selectedItem before the list was emptied, because removing the
      // items also drops the current selection. The cap is 15: adding a sixteenth entry makes the
      // size 16, so index 0, the oldest entry, is removed from both the history and comboItems.
      if( inputItems.size() > 15 ){
         comboItems.remove( inputItems.get(0) );
         inputItems.remove(0);
      }

      //Put the ComboBox names on the selectable list
      for( int i=0; i<inputItems.size(); i++ ){
         input_cbx.addItem( inputItems.get(i).toString().trim() );
      }
      // Reselecting the current text fires the item listener. It finds the type just stored and
      // keeps the same check box selected.
      input_cbx.setSelectedItem( selectedItem );
      
      //Determine which selction was chosen from the JCheckBoxes and run the corresponding SQL
      String studentInsert = "";
      String disciplineInsert = "";
      String lastName = "";
      String firstName = "";
      String sidno = "";
      String ssn = "";

      // Each search type builds only the FROM, WHERE and ORDER BY tail; the shared column list is
      // put in front of it below. Typed values pass through sqlLiteral rather than being
      // concatenated as they are.
      if( sid_cbx.isSelected() ){
         studentInsert = "from stu0001 where stsidno = "+ sqlLiteral( selectedItem ) +" order by styear, stedate ";
         sidno = selectedItem;
         
      }else if( ssn_cbx.isSelected() ){
         studentInsert = "from stu0001 where stssn = "+ sqlLiteral( selectedItem ) +" order by styear, stedate ";
         ssn = selectedItem;

      }else if( name_cbx.isSelected() ){
         // Comma form "Last, First": "Doe, Jane" gives lastName DOE and firstName JANE. The query
         // then matches stlname like 'DOE%' and stfname like 'JANE%'. Both parts are prefixes.
         if( selectedItem.indexOf( "," ) > -1 ){
            lastName = selectedItem.substring( 0, selectedItem.indexOf( "," ) ).toUpperCase();
            firstName = selectedItem.substring( selectedItem.indexOf( "," )+1, selectedItem.length() ).trim().toUpperCase();
            studentInsert = "from stu0001 where stlname like "+ sqlLiteral( lastName+"%" ) +" and stfname like "+sqlLiteral( firstName+"%" )+" order by styear,stlname, "+
                             "stfname, stedate"
                  ;
         }else if( selectedItem.indexOf(" ") > -1 ){
            // Without a comma, the first space separates the first name from the rest. So "Jane
            // Doe" searches first names starting with JANE and last names starting with DOE.
            firstName = selectedItem.substring( 0, selectedItem.indexOf(" ") ).toUpperCase();
            lastName = selectedItem.substring( selectedItem.indexOf(" ")+1, selectedItem.length() ).trim().toUpperCase();
            studentInsert = "from stu0001 where stlname like "+ sqlLiteral( lastName+"%" ) +" and stfname like "+sqlLiteral( firstName+"%" )+" order by styear,stlname, "+
                             "stfname, stedate"
                  ;
         }else{
            // A single word is treated as a last-name prefix only. For example, "DO" matches every
            // last name beginning with DO, in name order rather than by year.
            studentInsert = "from stu0001 where stlname like "+ sqlLiteral( selectedItem.toUpperCase()+"%" ) +" order by stlname, stfname, stedate";
         }
      }
      if( debug ){
         System.out.println( "studentInsert:"+studentInsert );
      }

      // Each column is wrapped in a CASE, so nulls come back as empty strings and dates as
      // mm/dd/yyyy text. The quoted aliases become the table headers. They must match the names
      // findColumn uses below, the names init2's click handlers look for and the keys of
      // columnNames_hmp. recnum comes last and identifies the row when it is edited.
      String theQuery = 
         "select "+
         "case when styear is null then '' else styear end as \"Year\", "+
         "case when stsidno is null then '' else stsidno end as \"Sidno\", "+
         "case when stssn is null then '' else stssn end as \"Social\", "+
         "case when stlname is null then '' when btrim(stlname) = '' then '' else btrim(stlname) end as \"Last Name\", "+
         "case when stfname is null then '' when btrim(stfname) = '' then '' else btrim(stfname) end as \"First Name\", "+
         "case when stmidname is null then '' when btrim(stmidname) = '' then '' else btrim(stmidname) end as \"Middle Name\", "+
         "case when stsuffix is null then '' when btrim(stsuffix) = '' then '' else btrim(stsuffix) end as \"Suffix\", "+
         "case when stdistrict is null then '' else btrim(stdistrict) end as \"District\", "+
         "case when stschool is null then '' else btrim(stschool) end as \"School\", "+
         "case when stgrade is null then '' else stgrade end as \"Grade\", "+
         "case when stecode is null then '' else stecode end as \"Entry Code\", "+
         "case when stedate is null then '' else to_char(stedate,'mm/dd/yyyy') end as \"Entry Date\", "+
         "case when stlcode is null then '' else stlcode end as \"Leave Code\", "+
         "case when stldate is null then '' else to_char(stldate,'mm/dd/yyyy') end as \"Leave Date\", "+
         "case when stspec0 is null then '' when stspec0 like ' %' then '' else stspec0 end as \"Sp1\", "+
         "case when stspec1 is null then '' when stspec1 like ' %' then '' else stspec1 end as \"Sp2\", "+
         "case when stspec2 is null then '' when stspec2 like ' %' then '' else stspec2 end as \"Sp3\", "+
         "case when stspec3 is null then '' when stspec3 like ' %' then '' else stspec3 end as \"Sp4\", "+
         "case when stspec4 is null then '' when stspec4 like ' %' then '' else stspec4 end as \"Sp5\", "+
         "case when stspec5 is null then '' when stspec5 like ' %' then '' else stspec5 end as \"Sp6\", "+
         "case when stspec6 is null then '' when stspec6 like ' %' then '' else stspec6 end as \"Sp7\", "+
         "case when stspec7 is null then '' when stspec7 like ' %' then '' else stspec7 end as \"Sp8\", "+
         "case when stspec8 is null then '' when stspec8 like ' %' then '' else stspec8 end as \"Sp9\", "+
         "case when stspec9 is null then '' when stspec9 like ' %' then '' else stspec9 end as \"Sp10\", "+
         "case when stethnic is null then '' else stethnic end as \"Ethnic\", "+
         "case when stgender is null then '' else stgender end as \"Gender\", "+
         "case when stlunch is null then '' else stlunch end as \"Lunch\", "+
         "case when stbirthdate is null then '' else to_char(stbirthdate,'mm/dd/yyyy') end as \"Birthday\", "+
         "case when staytd is null then '' else staytd end as \"AYTD\", "+
         "case when staytddate is null then '' else to_char(staytddate,'mm/dd/yyyy') end as \"AYTD Date\", "+
         "recnum "+
         studentInsert
         ;

      executeSQL( theQuery, "model1" );
      // When the master query finds nothing, executeSQL is called for the other two models with an
      // empty query, the message is shown and the method returns. init2 is not called on this
      // path, so the tables on screen are not rebuilt.
      boolean firstResult = ( model_1.getRowCount() == 0 );
      //if matches were not found return.
      if( firstResult == true ){
         executeSQL( "", "model2" );
         executeSQL( "", "model3" );
         JOptionPane.showMessageDialog( this, "Your query did not return any Student Master matches.\nCheck the input box and try again.", "No Student Master Records Returned", JOptionPane.INFORMATION_MESSAGE);
         return;
      }
      //if matches were made take the sidno and social from the first record
      if( ( ssn_cbx.isSelected() || name_cbx.isSelected() ) && model_1.getRowCount() > 0 ){
         // For SSN and name searches, discipline is matched on the SID of the first master row
         // under the query's ORDER BY. A name that matches several students therefore brings in
         // discipline for only one of them.
         try{
            // The column is found by name in the table model. The value is taken from the first
            // master row only.
            sidno = model_1.getValueAt(0, model_1.findColumn("Sidno")).toString().trim();
         }catch( Exception e ){
            System.out.println("Error determining sidno.\n"+e);
         }
      }
      // For SID and name searches, the SSN used for special education also comes from the first
      // master row. For an SSN search, the typed value is used as it is.
      if( ( sid_cbx.isSelected() || name_cbx.isSelected() ) && model_1.getRowCount() > 0 ){
         try{
            ssn = model_1.getValueAt(0, model_1.findColumn("Social")).toString().trim();
         }catch( Exception e ){
            System.out.println("Error determining Social.\n"+e);
         }
      }
      
      if( firstResult == true ){
         disciplineInsert = "from discipline where recnum = '0' limit 0";
      }else if( discDate_txt.getText().length() < 10 ){
         // A cut-off shorter than ten characters, blank included, means discipline rows from all
         // years. disidno is matched as a prefix, the SID followed by %.
         disciplineInsert = 
              "from discipline where disidno like "+sqlLiteral( sidno+"%" )+" " +
              "order by disidno,diondate,direfno"
         ;
     
      }else{
         // With a full ten-character date, only referrals whose on-date is on or after it are
         // returned. The text goes in as a quoted literal for the database to compare with
         // diondate.
         disciplineInsert = 
              "from discipline where disidno like "+sqlLiteral( sidno+"%" )+" and " +
              "diondate >= "+sqlLiteral( discDate_txt.getText().trim() )+" " + 
              "order by disidno,diondate,direfno"
         ;
      }

      // The unquoted aliases exphdate and exprdate come back in lower case. They are used as they
      // are, both as headers and as keys of columnNames_hmp.
      theQuery = 
         "select "+
         "case when disidno is null then '' else btrim(disidno) end as \"Sidno\", "+
         "case when didistrict is null then '' else btrim(didistrict) end as \"DISTRICT\", "+
         "case when dischool is null then '' else btrim(dischool) end as \"SCHOOL\", "+
         "case when direfno is null then '' else direfno end as \"#\", "+
         "case when dirdate is null then '' else to_char(dirdate,'mm/dd/yyyy') end as \"Referral Date\", "+
         "case when diondate is null then '' else to_char(diondate,'mm/dd/yyyy') end as \"On Date\", "+
         "case when difromdate is null then '' else to_char(difromdate,'mm/dd/yyyy') end as \"From Date\", "+
         "case when ditodate is null then '' else to_char(ditodate,'mm/dd/yyyy') end as \"To Date\", "+
         "case when disisaction is null then '' else disisaction end as \"SISAction\", "+
         "case when diadact1 is null then '' else btrim(diadact1) end as \"Admin1\", "+
         "case when diadact2 is null then '' else btrim(diadact2) end as \"Admin2\", "+
         "case when diadact3 is null then '' else btrim(diadact3) end as \"Admin3\", "+
         "case when diadact4 is null then '' else btrim(diadact4) end as \"Admin4\", "+
         "case when diofromdate is null then '' else to_char(diofromdate,'mm/dd/yyyy') end as \"Out From\", "+
         "case when diotodate is null then '' else to_char(diotodate,'mm/dd/yyyy') end as \"Out To\", "+
         "case when diexpsystem is null then '' else diexpsystem end as \"Expel\", "+
         "case when diexptransf is null then '' else diexptransf end as \"Transfer\", "+
         "case when diexphdate is null then '' else to_char(diexphdate,'mm/dd/yyyy') end as exphdate, "+
         "case when diexprdate is null then '' else to_char(diexprdate,'mm/dd/yyyy') end as exprdate, "+
         "case when disisincident is null then '' else btrim(disisincident) end as \"Incident\", "+
         "case when diwtype is null then '' else diwtype end as \"Weapon\" , "+
         "case when dibus is null then '' else dibus end as \"Bus\", "+
         "recnum "+
         disciplineInsert
         ;

      executeSQL( theQuery, "model2" );
            
      
      String specialEdInsert = "";
      
      if( firstResult == true ){
         specialEdInsert = "from specialed where recnum = '0' limit 0";
      }else{
         // Special-education rows are matched on sestateidnum equal to the SSN found above, not on
         // the SID.
         specialEdInsert =
            "from specialed where sestateidnum = "+sqlLiteral( ssn )         ;
      }
      
      // The four name parts are joined as "LAST, FIRST MIDDLE SUFFIX" into one Student Name
      // column. Missing parts become empty, so the separators stay; a student without a middle
      // name or suffix shows as "LAST, FIRST" followed by two spaces.
      theQuery = 
         
         "select "+
         "case when selname is null then '' when btrim(selname) = '' then '' else btrim(selname) end || ', ' || "+
         "case when sefname is null then '' when btrim(sefname) = '' then '' else btrim(sefname) end || ' ' || "+
         "case when semidname is null then '' when btrim(semidname) = '' then '' else btrim(semidname) end || ' ' || "+
         "case when sesuffix is null then '' when btrim(sesuffix) = '' then '' else btrim(sesuffix) end as \"Student Name\", "+
         
         "case when seprimexceptcode is null then '' else seprimexceptcode end as \"Prime\", "+
         "case when separdeciepplccode is null then '' else separdeciepplccode end as \"Parent\", "+
         "case when seassesscode is null then '' else seassesscode end as \"Assess Code\", "+
         "case when sesidno is null then '' else btrim(sesidno) end as \"Sidno\", "+
         "case when sestateidnum is null then '' else sestateidnum end as \"SSN\", "+
         "case when securgrade is null then '' else securgrade end as \"Grade\", "+
         
         "case when seservstartdate is null then '' else to_char(seservstartdate,'mm/dd/yyyy') end as \"Start Date\", "+
         "case when seservtermdate is null then '' else to_char(seservtermdate,'mm/dd/yyyy') end as \"Term Date\", "+
         "case when sesupservstartdate1 is null then '' else to_char(sesupservstartdate1,'mm/dd/yyyy') end as \"Sup1 Start\", "+
         "case when sesupservtermdate1 is null then '' else to_char(sesupservtermdate1,'mm/dd/yyyy') end as \"Sup1 Term\", "+
         "case when sesupservstartdate2 is null then '' else to_char(sesupservstartdate2,'mm/dd/yyyy') end as \"Sup2 Start\", "+
         "case when sesupservtermdate2 is null then '' else to_char(sesupservtermdate2,'mm/dd/yyyy') end as \"Sup2 Term\", "+
         "case when sesupservstartdate3 is null then '' else to_char(sesupservstartdate3,'mm/dd/yyyy') end as \"Sup3 Start\", "+
         "case when sesupservtermdate3 is null then '' else to_char(sesupservtermdate3, 'mm/dd/yyyy') end as \"Sup3 Term\", "+
         "case when seprogexitdate is null then '' else to_char(seprogexitdate,'mm/dd/yyyy') end as \"Program Exit\", "+
         "case when seiepplccommeetdate is null then '' else to_char(seiepplccommeetdate,'mm/dd/yyyy') end as \"Committee Date\", "+
         "case when secbdate is null then '' else to_char(secbdate,'mm/dd/yyyy') end as \"Birthdate\" "+
         specialEdInsert
         ;
      
      // The special-education query runs only if the table was found. init2 then rebuilds all
      // three tables from the refreshed models.
      executeSQL( theQuery, "model3" );
      init2();
      // The reminder appears whenever the cut-off is not ten characters, which is exactly when
      // discipline for all years was pulled.
      if( discDate_txt.getText().trim().length() != 10 ){
         JOptionPane.showMessageDialog( this,
             "If you did not want to include ALL year's discipline records, you must\n"+
             "enter a date in the 'Gather Discipline where on-date greater than:' box!",
             "Discipline Start Date Message", JOptionPane.INFORMATION_MESSAGE );
      }
   }


   //Quotes the passed text as a PostgreSQL escape string literal
   private String sqlLiteral( String value ){
      // Backslashes are doubled first, then each single quote is doubled, and the result is
      // wrapped as a PostgreSQL E'' escape string. For example, a'b\c becomes E'a''b\\c'. Doubling
      // backslashes first keeps the second step from adding backslashes that would be doubled
      // again.
      return "E'"+value.replace( "\\", "\\\\" ).replace( "'", "''" )+"'";
   }


   // US_DATE Class to verify that the set date has the propper format
   class AsOfDateVerifier extends InputVerifier{
      /**
       * Blank is accepted so the filter can be dropped. Any other text must be ten characters long
       * and parse under strict MM/dd/yyyy, so a day such as 02/30 fails. Returning false keeps
       * focus in the field. A wrong length, such as the eight characters of m/d/yyyy, is refused
       * without the error dialog, which appears only on a parse failure.
       */
      public boolean verify( JComponent input  ){
         JTextField tf = (JTextField)input;
         String pass = tf.getText().trim();
         if( pass.equals("" ) ) return true;                
         if( pass.length() != 10 ) return false;
         try{
           SimpleDateFormat dateFormat = new SimpleDateFormat( "MM/dd/yyyy" );
           dateFormat.setLenient( false );
           dateFormat.parse( pass );
           return true;
         }catch( ParseException pe){
           JOptionPane.showMessageDialog( seStudentRecord.this, "Must enter date in \"mm/dd/yyyy\" format.\n"+pe , "Discipline Date Error", JOptionPane.ERROR_MESSAGE );
           return false;
         }
      }
   }
   


   //Executes the passed SQL query for the passed Model
   private void executeSQL( String query, String theModel ){
      String queryIS = query;
      String model = theModel;

      if( debug ){
         System.out.println( "query:"+query+",\ntheModel:"+theModel+"\nisSPED:"+ isThereASpecialedTable );
      }
      // Only null skips everything. An empty query string still goes into the branch for its
      // model.
      if( queryIS == null ){
         return;
      }
      // model1 and model2 always query. model3 queries only when the special-education table was
      // found; otherwise the branch further down gives it headers alone.
      if( theModel.equals("model1") ){
         ResultSet model1_rs = null;
         try{
            model1_rs = dlink.executeQuery( queryIS, true );
            // Header names come from the result-set metadata, so the SQL aliases decide what the
            // table shows. Every value is read with getString, so the models hold Strings or nulls
            // and are 1-based on the JDBC side.
            Vector names_vtr = new Vector();
            for( int j=1; j<model1_rs.getMetaData().getColumnCount()+1; j++ ){
               names_vtr.add( model1_rs.getMetaData().getColumnName(j) );
            }     
            Vector tmpRows = new Vector();
            while( model1_rs.next() ){
               Vector tmpCols = new Vector();
               for( int i=1; i<model1_rs.getMetaData().getColumnCount()+1; i++ ){
                  tmpCols.add( model1_rs.getString( i ) );
               }
               tmpRows.add( tmpCols );
            }
            // setDataVector replaces all rows and columns at once, so nothing from the previous
            // student remains in the model.
            model_1.setDataVector( tmpRows, names_vtr );
         }catch( SQLException ex ){
            // On a query error the model gets the fixed header list and no rows. These names match
            // the query's aliases, so init2 and the edit handlers still find the columns they look
            // up.
            System.out.println("Error in stu0001 executeSQL: "+ex);
            model_1.setDataVector( new Vector(), new Vector( Arrays.asList(  new String[]{  "Year", "Sidno", "Social", "Last Name", "First Name", "Middle Name",
                  "Suffix", "District", "School", "Grade", "Entry Code", "Entry Date", "Leave Code", "Leave Date",
                  "Sp1", "Sp2", "Sp3", "Sp4", "Sp5", "Sp6", "Sp7", "Sp8", "Sp9", "Sp10", 
                  "Ethnic", "Gender", "Lunch","Birthday", "AYTD", "AYTD Date", "recnum" }) ) );
         }

      }else if( theModel.equals("model2") ){
         ResultSet model2_rs = null;
         try{
            model2_rs = dlink.executeQuery( queryIS, true );
            Vector names_vtr = new Vector();
            for( int j=1; j<model2_rs.getMetaData().getColumnCount()+1; j++ ){
               names_vtr.add( model2_rs.getMetaData().getColumnName(j) );
            }     
            Vector tmpRows = new Vector();
            while( model2_rs.next() ){
               Vector tmpCols = new Vector();
               for( int i=1; i<model2_rs.getMetaData().getColumnCount()+1; i++ ){
                  tmpCols.add( model2_rs.getString( i ) );
               }
               tmpRows.add( tmpCols );
            }
            model_2.setDataVector( tmpRows, names_vtr );
           
         }catch( SQLException ex ){
            System.out.println("Error in discipline executeSQL: "+ex);
            model_2.setDataVector( 
                new Vector(),
                new Vector(
                   Arrays.asList(
                      new String[]{
                         "Sidno","DISTRICT","SCHOOL","#","Referral Date","On Date","From Date","To Date",
                         "SISAction","Admin1","Admin2","Admin3","Admin4","Out From","Out To","Expel",
                         "Transfer","exphdate","exprdate","Incident","Weapon","Bus","recnum"
                      }
                   )
                )
            );
         }
               
      }else if( theModel.equals("model3") && isThereASpecialedTable ){
         ResultSet model3_rs = null;
         try{
            model3_rs = dlink.executeQuery( queryIS, true );
            Vector names_vtr = new Vector();
            for( int j=1; j<model3_rs.getMetaData().getColumnCount()+1; j++ ){
               names_vtr.add( model3_rs.getMetaData().getColumnName(j) );
            }     
            Vector tmpRows = new Vector();
            while( model3_rs.next() ){
               Vector tmpCols = new Vector();
               for( int i=1; i<model3_rs.getMetaData().getColumnCount()+1; i++ ){
                  tmpCols.add( model3_rs.getString( i ) );
               }
               tmpRows.add( tmpCols );
            }
            model_3.setDataVector( tmpRows, names_vtr );
         
         }catch( SQLException ex ){
            System.out.println("Error in specialed executeSQL: "+ex);
            model_3.setDataVector( new Vector(), new Vector( Arrays.asList(  new String[] {  "Student Name", "Prime", "Parent", "Assess Code", "Sidno", "SSN", "Grade",  
                  "Start Date", "Term Date", "Sup1 Start", "Sup1 Term", "Sup2 Start", "Sup2 Term",  
                  "Sup3 Start", "Sup3 Term", "Program Exit", "Committee Date", "Birthdate"
               } ) ) );
         }

      }else if( isThereASpecialedTable != true ){
         // Reached when the table is missing and the model is neither model1 nor model2. model3
         // then gets the same fixed headers and no rows.
         if( debug ) System.out.println( "In the last specialed 'else if'." );
         model_3.setDataVector( new Vector(), new Vector( Arrays.asList(  new String[] {  "Student Name", "Prime", "Parent", "Assess Code", "Sidno", "SSN", "Grade",  
                  "Start Date", "Term Date", "Sup1 Start", "Sup1 Term", "Sup2 Start", "Sup2 Term",  
                  "Sup3 Start", "Sup3 Term", "Program Exit", "Committee Date", "Birthdate"
         } ) ) );
      
      }else if( notAlreadyShown ){
          // Reached only for a model name other than the three known ones while the table exists.
          // The message is shown once, through notAlreadyShown.
          notAlreadyShown = false;
          System.out.println("You do not have a connection to a database.");
          JOptionPane.showMessageDialog( this, "You do not have a connection to a database.", "NO CONNECTION", JOptionPane.INFORMATION_MESSAGE );    
      }
   }


   //Initializes the GUI with the new information from the executeSQL
   private void init2(){

      // The center panel is emptied and rebuilt on every submit. New JTables and new mouse
      // listeners replace the old ones, while the three models are reused.
      center_pnl.removeAll();
      center_pnl.invalidate();

      table1 = new JTable( model_1 );     
      table1.addMouseListener( new MouseAdapter(){
         public void mouseClicked( MouseEvent e ){
            if( debug ){
               System.out.println( "row:"+table1.getSelectedRow()+", col:"+table1.getSelectedColumn() );
            }
            if( table1.getSelectedRow() < 0 || table1.getSelectedColumn() < 0 ){
               return;
            }
            // getModifiers() == 4 matches InputEvent.BUTTON3_MASK, the right button alone. The
            // value 16 below matches BUTTON1_MASK, the left button alone. A held Shift or Ctrl
            // changes the value, so neither branch runs.
            if( e.getModifiers() == 4 ){
               //The right mouse was clicked so edit the cell
               //check to see that the cell is not sidno, social or recnum
               if(
                  model_1.getColumnName( table1.getSelectedColumn() ).trim().equals("Sidno") ||
                  model_1.getColumnName( table1.getSelectedColumn() ).trim().equals("Social") ||
                  model_1.getColumnName( table1.getSelectedColumn() ).trim().equals("recnum")
               ){
                          
                  JOptionPane.showMessageDialog( 
                     seStudentRecord.this,
                     "You cannot edit Social Security, Student ID numbers or record numbers.\n"+
                     "Use the Student Master for editing Social and Student ID numbers.", 
                     "Cannot Edit this field.",
                     JOptionPane.INFORMATION_MESSAGE 
                  );
                  return;               
               }            
               // The first right click creates the shared dialog, and later clicks on either table
               // reuse it through resetParameters. The recnum argument is a ready-made "recnum =
               // value" text; EditDialog trims it, and deleteRow and updateValue place it after
               // WHERE.
               if( dia == null ){
                  dia = new EditDialog(
                     seStudentRecord.this, 
                     "Editing:  "+model_1.getValueAt( table1.getSelectedRow(), table1.getColumnModel().getColumnIndex("Last Name") ),
                     "  recnum = "+model_1.getValueAt( table1.getSelectedRow(), table1.getColumnModel().getColumnIndex("recnum") ),
                     model_1.getColumnName( table1.getSelectedColumn() ),
                     model_1.getValueAt( table1.getSelectedRow(), table1.getSelectedColumn() ).toString().trim(),
                     "stu0001"
                  );
                  dia.setLocationRelativeTo( seStudentRecord.this );
               }else{
                  dia.resetParameters( 
                     "Editing:  "+model_1.getValueAt( table1.getSelectedRow(), table1.getColumnModel().getColumnIndex("Last Name") ),
                     "  recnum = "+model_1.getValueAt( table1.getSelectedRow(), table1.getColumnModel().getColumnIndex("recnum") ),
                     model_1.getColumnName( table1.getSelectedColumn() ),
                     model_1.getValueAt( table1.getSelectedRow(), table1.getSelectedColumn() ).toString().trim(),
                     "stu0001"
                  );
               }
               dia.setVisible( true );
         
            }else if( e.getModifiers() == 16 ){
               // A left click on Sidno, Social or Last Name copies that value into the search box
               // and selects the matching type. It does not run the search; the user still presses
               // Submit or Enter.
               String selectedRowName = table1.getModel().getColumnName(table1.getSelectedColumn()).trim();
               if(    
                  selectedRowName.equals("Sidno") ||
                  selectedRowName.equals("Social") ||
                  selectedRowName.equals("Last Name")
               ){                  
                  if( selectedRowName.equals("Sidno") ){
                     sid_cbx.setSelected( true );                     
                     input_cbx.addItem( table1.getValueAt( table1.getSelectedRow(), table1.getSelectedColumn() ).toString().trim() );
                     input_cbx.setSelectedItem( table1.getValueAt( table1.getSelectedRow(), table1.getSelectedColumn() ).toString().trim() );           
                     
                  }else if( selectedRowName.equals("Social") ){
                     ssn_cbx.setSelected( true );
                     input_cbx.addItem( table1.getValueAt( table1.getSelectedRow(), table1.getSelectedColumn() ).toString().trim() );
                     input_cbx.setSelectedItem( table1.getValueAt( table1.getSelectedRow(), table1.getSelectedColumn() ).toString().trim() );                     
                     
                  }else{
                     name_cbx.setSelected( true );
                     // For a name, "LAST, FIRST" is built from the clicked row, the comma form
                     // that submit_action parses. Removing it first keeps it from being listed
                     // twice.
                     String selected = table1.getModel().getValueAt( table1.getSelectedRow(), table1.getColumn( "Last Name" ).getModelIndex() )+", "+table1.getModel().getValueAt( table1.getSelectedRow(), table1.getColumn( "First Name" ).getModelIndex() );
                     input_cbx.removeItem( selected );                     
                     input_cbx.addItem( selected );
                     input_cbx.setSelectedItem( selected );
                  }                  
               }
            }
         }
      });
      scrollPane1 = new JScrollPane();
      scrollPane1.setBackground( greenColor );
      scrollPane1.getViewport().setBackground( greenColor );
      scrollPane1.setBorder( new TitledBorder( new EtchedBorder(), " Student Master " ) );
      scrollPane1.getViewport().add( table1 );
      table1.setAutoResizeMode( JTable.AUTO_RESIZE_OFF );
      // One preferred width per column, in query order. The array needs at least as many entries
      // as the master query has columns (31 here), or setPreferredWidth below indexes past its
      // end. Adding a column to the master query needs a width added here too.
      int[] prefArray = {
         45, 75, 75, 85, 85, 85, 35, 45, 45, 45, 85, 85, 85, 85, 35, 35, 35, 35,
         35, 35, 35, 35, 35, 35, 45, 45, 45, 85, 45,  85, 85
      };
      
      int colmns = table1.getColumnCount();
      
      // The two renderers are shared by all three tables and alternate by column index: even
      // columns are yellow and odd columns light green.
      renderYellowColor = new DefaultTableCellRenderer();
      renderYellowLite = new DefaultTableCellRenderer();
      renderYellowColor.setBackground( yellowColor );
      renderYellowLite.setBackground( lightGreenColor );

      for( int i=0; i<colmns; i++ ){
         column = table1.getColumnModel().getColumn(i);
         if( i % 2 == 0 ){
            column.setCellRenderer( renderYellowColor );
         }else {
            column.setCellRenderer( renderYellowLite );
         }
         table1.getColumnModel().getColumn(i).setPreferredWidth( prefArray[i] );
      }
      table1.setCellSelectionEnabled( false );
      
      center_pnl.setBackground( greenColor );
      center_pnl.add( scrollPane1 );
      
      table2 = new JTable( model_2 );      
      table2.addMouseListener( new MouseAdapter(){
         public void mouseClicked( MouseEvent e ){
            if( debug ){
               System.out.println( "row:"+table2.getSelectedRow()+", col:"+table2.getSelectedColumn() );
            }
            if( table2.getSelectedRow() < 0 || table2.getSelectedColumn() < 0 ){
               return;
            }
            // In the discipline table only recnum is blocked. The dialog heading shows the
            // referral number from the "#" column, and edits go to the discipline table.
            if( e.getModifiers() == 4 ){
               //the right mouse was clicked, so edit the Cell
               if( model_2.getColumnName( table2.getSelectedColumn() ).trim().equals("recnum") ){
                  JOptionPane.showMessageDialog( 
                     seStudentRecord.this, 
                     "You cannot edit record numbers.", 
                     "Cannot Edit this field.",
                     JOptionPane.INFORMATION_MESSAGE 
                  );
                  return;
               }
               if( dia == null ){
                  dia = new EditDialog(
                     seStudentRecord.this,
                     "Editing Referral #: "+model_2.getValueAt( table2.getSelectedRow(), table2.getColumnModel().getColumnIndex("#") ),
                     "  recnum = "+model_2.getValueAt( table2.getSelectedRow(), table2.getColumnModel().getColumnIndex("recnum") ),
                     model_2.getColumnName( table2.getSelectedColumn() ),
                     model_2.getValueAt( table2.getSelectedRow(), table2.getSelectedColumn() ).toString().trim(),
                     "discipline"
                  );
                  dia.setLocationRelativeTo( seStudentRecord.this );
               }else{
                  dia.resetParameters(
                     "Editing Referral #: "+model_2.getValueAt( table2.getSelectedRow(), table2.getColumnModel().getColumnIndex("#") ),
                     "  recnum = "+model_2.getValueAt( table2.getSelectedRow(), table2.getColumnModel().getColumnIndex("recnum") ),
                     model_2.getColumnName( table2.getSelectedColumn() ),
                     model_2.getValueAt( table2.getSelectedRow(), table2.getSelectedColumn() ).toString().trim(),
                     "discipline"
                  );
               }
               dia.setVisible( true );
            }
         }
      });
      scrollPane2 = new JScrollPane();
      scrollPane2.setBackground(greenColor);
      scrollPane2.getViewport().setBackground(greenColor);
      scrollPane2.setBorder( new TitledBorder( new EtchedBorder(), " Discipline " ) );
      scrollPane2.getViewport().add( table2 );
      table2.setAutoResizeMode( JTable.AUTO_RESIZE_OFF );

      // The loop reads only as many widths as the table has columns; the discipline query yields
      // 23, so the array must keep at least that many entries.
      int[] discPrefArray = {
         55, 58, 58, 20, 85, 85, 85, 85, 65, 55, 55, 55, 55, 85, 80, 60, 60,
         85, 85, 60, 60, 80, 80, 80, 80
      };
      
      colmns = table2.getColumnCount();
      
      for( int i=0; i<colmns; i++ ){
         column = table2.getColumnModel().getColumn(i);
         if( i % 2 == 0 ){
            column.setCellRenderer( renderYellowColor );
         }else {
            column.setCellRenderer( renderYellowLite );
         }
         table2.getColumnModel().getColumn(i).setPreferredWidth( discPrefArray[i] );
      }
      
      table2.setCellSelectionEnabled( false );
      
      center_pnl.add( scrollPane2 );
      
      // The special-education table gets no mouse listener, so its cells cannot be edited or
      // copied into the search from here.
      table3 = new JTable( model_3 );
      scrollPane3 = new JScrollPane();
      scrollPane3.setBackground( greenColor );
      scrollPane3.getViewport().setBackground( greenColor );
      scrollPane3.setBorder( new TitledBorder( new EtchedBorder(), " Special Education " ) );
      scrollPane3.getViewport().add( table3 );
      table3.setAutoResizeMode( JTable.AUTO_RESIZE_OFF );

      // Widths for the 18 special-education columns, the first wide enough for the joined Student
      // Name.
      int[] specialedPrefArray = {
         200, 55, 55, 85, 85, 85, 45, 85, 85, 85, 85, 85, 85, 85, 85, 85,
         95, 85, 85, 85, 85, 85
      };

      colmns = table3.getColumnCount();

      for( int i=0; i<colmns; i++ ){
         column = table3.getColumnModel().getColumn(i);
         if( i % 2 == 0 ){
            column.setCellRenderer( renderYellowColor );
         }else {
            column.setCellRenderer( renderYellowLite );
         }
         table3.getColumnModel().getColumn(i).setPreferredWidth( specialedPrefArray[i] );
      }
      
      table3.setCellSelectionEnabled( false );
      
      center_pnl.add( scrollPane3 );    
      
      // revalidate and repaint make the rebuilt panel lay out and draw the new scroll panes.
      center_pnl.revalidate();
      center_pnl.repaint();
   }


   //Adds a component to the GridBagLayout
   private void addComponent( int row, int col, int high, int wide, Component theComponent ){
      // Row and column go to gridy and gridx, and height and width to gridheight and gridwidth.
      // The rest of the shared GBC, such as anchor and insets, is whatever the caller last set.
      GBC.gridx = col;
      GBC.gridy = row;
      GBC.gridwidth = wide;
      GBC.gridheight = high;
      bag.setConstraints( theComponent, GBC );
      north_pnl.add( theComponent );
   }
   
   
   //Displays a new dialog to allow editing a cell
   class EditDialog extends JDialog{

      private Dimension d = new Dimension( 125, 25 );
      private JPanel value_pnl = new JPanel( new FlowLayout( FlowLayout.CENTER, 5, 5 ) );
      private JPanel button_pnl = new JPanel( new FlowLayout( FlowLayout.CENTER, 15, 5 ) );
      private JLabel heading_lbl, value_lbl;
      private JButton update_btn, delete_btn, doNothing_btn, continue_btn, undo_btn;
      private JComboBox lunch_cbx, specialCodes_cbx, ecodes_cbx, lcodes_cbx, gender_cbx, ethnic_cbx, admin_cbx, busAdmin_cbx, incident_cbx, weapon_cbx;
      private JTextField value_txt;
      /**
       * recnum holds the trimmed "recnum = value" text, dataBaseName the table name (stu0001 or
       * discipline) and column the header being edited. resetParameters replaces all three for
       * each new cell.
       */
      private String recnum = "";
      private String dataBaseName = "";
      private String column = "";
      private Font font = new Font("Arial", Font.BOLD, 16);


      /**
       * Builds the modal edit dialog. DO_NOTHING_ON_CLOSE makes the window's close button do
       * nothing, so after Update or Delete the dialog can only be left through Continue or Undo.
       */
      public EditDialog( JFrame owner, String name, String theRecnum, String theColumn, String value, String dataBase ){
         super( owner, "Editing Values", true );

         this.setDefaultCloseOperation( JDialog.DO_NOTHING_ON_CLOSE );
         this.getContentPane().setLayout( new BoxLayout( this.getContentPane(), BoxLayout.Y_AXIS ) );
         button_pnl.setBorder( BorderFactory.createEmptyBorder( 5, 15, 15, 15 ) );
         this.getContentPane().setBackground( greenColor );

         // Each code list is read from manualReader under the given key. Items are expected as
         // "CODE description", since setSelected and the Update handler both take the text before
         // the first space as the code.
         lcodes_cbx = new JComboBox( mr.getVector("leave_codes") );
         ecodes_cbx= new JComboBox( mr.getVector("entry_codes") );
         gender_cbx = new JComboBox( mr.getVector("gender") );
         ethnic_cbx = new JComboBox( mr.getVector("ethnic") );
         admin_cbx = new JComboBox( mr.getVector("admin_actions") );
         busAdmin_cbx = new JComboBox( mr.getVector("bus_admin_actions") );
         incident_cbx = new JComboBox( mr.getVector("incident_code") );
         weapon_cbx = new JComboBox( mr.getVector("weapons_type") );
         specialCodes_cbx = new JComboBox( mr.getVector("sped1") );
         lunch_cbx = new JComboBox( mr.getVector("lunch_code") );

         lunch_cbx.setBackground( Color.white );
         specialCodes_cbx.setBackground( Color.white );
         lcodes_cbx.setBackground( Color.white );
         ecodes_cbx.setBackground( Color.white );
         gender_cbx.setBackground( Color.white );
         ethnic_cbx.setBackground( Color.white );
         admin_cbx.setBackground( Color.white );
         busAdmin_cbx.setBackground( Color.white );
         incident_cbx.setBackground( Color.white );
         weapon_cbx.setBackground( Color.white );
         lunch_cbx.setEditable( false );
         specialCodes_cbx.setEditable( false );
         lcodes_cbx.setEditable( false );
         ecodes_cbx.setEditable( false );
         gender_cbx.setEditable( false );
         ethnic_cbx.setEditable( false );
         admin_cbx.setEditable( false );
         busAdmin_cbx.setEditable( false );
         incident_cbx.setEditable( false );
         weapon_cbx.setEditable( false );
         weapon_cbx.setPreferredSize( new Dimension( 400, 23 ) );

         this.recnum = theRecnum.trim();
         this.dataBaseName = dataBase.trim();
         this.column = theColumn;

         heading_lbl = new JLabel( name.trim()+"   "+recnum.trim() );
         heading_lbl.setFont( font );
         
         value_lbl = new JLabel( "Change "+this.column.trim()+" to: ", JLabel.CENTER );         
         value_lbl.setFont( font );
         value_pnl.setBackground( greenColor );

         value_txt = new JTextField();
         value_txt.setPreferredSize( new Dimension( 175, 22 ) );
         value_txt.setHorizontalAlignment( JTextField.CENTER );
         
         // The header picks the editor. Coded columns get their list with the current code
         // preselected through setSelected; any other column gets a text field holding the current
         // value. For example, "Leave Code" shows lcodes_cbx.
         if( column.equalsIgnoreCase("Leave Code") ){
             lcodes_cbx.setSelectedIndex( setSelected( value.trim(), "lcodes" ) );
             value_pnl.add( lcodes_cbx );
         }else if( column.equalsIgnoreCase("Entry Code") ){
             ecodes_cbx.setSelectedIndex( setSelected( value.trim(), "ecodes" ) );
             value_pnl.add( ecodes_cbx );   
         }else if( column.equalsIgnoreCase("Gender") ){
             gender_cbx.setSelectedIndex( setSelected( value.trim(), "Gender" ) );
             value_pnl.add( gender_cbx );
         }else if( column.equalsIgnoreCase("Ethnic") ){
             ethnic_cbx.setSelectedIndex( setSelected( value.trim(), "Ethnic" ) );
             value_pnl.add( ethnic_cbx );
         }else if( column.startsWith("Admin") ){
             // For Admin columns, the Bus value of the discipline row picks the list: "Y", in any
             // case, uses the bus list and anything else the general list. It reads the selected
             // row of table2, so it depends on the click having come from the discipline table.
             if( model_2.getValueAt( table2.getSelectedRow(), table2.getColumnModel().getColumnIndex("Bus") ).toString().equalsIgnoreCase("Y") ){
                 busAdmin_cbx.setSelectedIndex( setSelected( value.trim(), "busAdmin" ) );
                 value_pnl.add( busAdmin_cbx );
             }else{                 
                 admin_cbx.setSelectedIndex( setSelected( value.trim(), "Admin" ) );                 
                 value_pnl.add( admin_cbx );
             }
         }else if( column.startsWith("Incident") ){
             incident_cbx.setSelectedIndex( setSelected( value.trim(), "Incident" ) );
             value_pnl.add( incident_cbx );
         }else if( column.startsWith("Weapon") ){
             weapon_cbx.setSelectedIndex( setSelected( value.trim(), "Weapon" ) );
             value_pnl.add( weapon_cbx );
         }else if( "Sp1Sp2Sp3Sp4Sp5Sp6Sp7Sp8Sp9Sp10".indexOf( column ) > -1 ){
             specialCodes_cbx.setSelectedIndex( setSelected( value.trim(), "SpecialCodes" ) );
             value_pnl.add( specialCodes_cbx );
         }else if( column.startsWith("Lunch") ){
             lunch_cbx.setSelectedIndex( setSelected( value.trim(), "Lunch" ) );
             value_pnl.add( lunch_cbx );        
         }else{
             value_txt.setText( value.trim() );
             value_pnl.add( value_txt );
         }

         update_btn = new JButton("Update Now");
         update_btn.setBackground( lightGreenColor );
         update_btn.setFocusPainted( false );
         update_btn.setPreferredSize( d );

         delete_btn = new JButton("Delete This Row");
         delete_btn.setBackground( lightGreenColor );
         delete_btn.setFocusPainted( false );
         delete_btn.setPreferredSize( d );

         doNothing_btn = new JButton("Do Nothing");
         doNothing_btn.setBackground( lightGreenColor );
         doNothing_btn.setFocusPainted( false );
         doNothing_btn.setPreferredSize( d );

         continue_btn = new JButton("Continue");
         continue_btn.setBackground( lightGreenColor );
         continue_btn.setFocusPainted( false );
         continue_btn.setPreferredSize( d );

         undo_btn = new JButton("Undo");
         undo_btn.setBackground( lightGreenColor );
         undo_btn.setFocusPainted( false );
         undo_btn.setPreferredSize( d );

         button_pnl.setBackground( greenColor );
         // The dialog starts with Update, Delete and Do Nothing. After Update or Delete these
         // three are replaced by Continue and Undo.
         button_pnl.add( update_btn );
         button_pnl.add( delete_btn );
         button_pnl.add( doNothing_btn );

         heading_lbl.setAlignmentX( JDialog.CENTER_ALIGNMENT );
         value_lbl.setAlignmentX( JDialog.CENTER_ALIGNMENT );

         this.getContentPane().add( heading_lbl );
         this.getContentPane().add( Box.createRigidArea( new Dimension( 0, 5 ) ) );
         this.getContentPane().add( value_lbl );
         this.getContentPane().add( Box.createRigidArea( new Dimension( 0, 5 ) ) );
         this.getContentPane().add( value_pnl );
         this.getContentPane().add( Box.createRigidArea( new Dimension( 0, 5 ) ) );
         this.getContentPane().add( button_pnl );

         this.setSize( 560, 175 );
         this.doLayout();
         this.validate();

         update_btn.addActionListener( new ActionListener(){
            public void actionPerformed( ActionEvent e){

               // The panels are cleared first so that the result label and the Continue/Undo pair
               // can take their place at the end.
               JLabel done_lbl = new JLabel("", JLabel.CENTER );               
               value_pnl.removeAll();
               value_pnl.invalidate();
               button_pnl.removeAll();
               button_pnl.invalidate();

               String theValue = "";
               // Code columns store only the text before the first space of the chosen item; for
               // example, an item "07 description" stores 07. When a blank item is chosen, the
               // chain skips to the final branch, which reads the text field instead.
               if( column.equalsIgnoreCase("Leave Code") && !lcodes_cbx.getSelectedItem().toString().trim().equals("") ){
                   theValue = lcodes_cbx.getSelectedItem().toString().trim().substring( 0, lcodes_cbx.getSelectedItem().toString().trim().indexOf(" ") );
                   
               }else if( column.equalsIgnoreCase("Entry Code") && !ecodes_cbx.getSelectedItem().toString().trim().equals("") ){
                   theValue = ecodes_cbx.getSelectedItem().toString().trim().substring( 0, ecodes_cbx.getSelectedItem().toString().trim().indexOf(" ") );
                   
               }else if( column.equalsIgnoreCase("Gender") && !gender_cbx.getSelectedItem().toString().trim().equals("") ){
                   theValue = gender_cbx.getSelectedItem().toString().trim().substring( 0, gender_cbx.getSelectedItem().toString().trim().indexOf(" ") );
                   
               }else if( column.equalsIgnoreCase("Ethnic") && !ethnic_cbx.getSelectedItem().toString().trim().equals("") ){
                   theValue = ethnic_cbx.getSelectedItem().toString().trim().substring( 0, ethnic_cbx.getSelectedItem().toString().trim().indexOf(" ") );
                   
               }else if( column.startsWith("Admin") ){
                   if(
                       model_2.getValueAt( table2.getSelectedRow(), table2.getColumnModel().getColumnIndex("Bus") ).toString().equalsIgnoreCase("Y") &&
                       !busAdmin_cbx.getSelectedItem().toString().trim().equals("")
                    ){
                       theValue = busAdmin_cbx.getSelectedItem().toString().trim().substring( 0, busAdmin_cbx.getSelectedItem().toString().trim().indexOf(" ") );
                       
                   }else if( !admin_cbx.getSelectedItem().toString().trim().equals("") ){
                       theValue = admin_cbx.getSelectedItem().toString().trim().substring( 0, admin_cbx.getSelectedItem().toString().trim().indexOf(" ") );
                       
                   }
               }else if( column.startsWith("Incident") && !incident_cbx.getSelectedItem().toString().trim().equals("") ){
                   theValue = incident_cbx.getSelectedItem().toString().trim().substring( 0, incident_cbx.getSelectedItem().toString().trim().indexOf(" ") );
                   
               }else if( column.startsWith("Weapon") && !weapon_cbx.getSelectedItem().toString().trim().equals("") ){
                   theValue = weapon_cbx.getSelectedItem().toString().trim().substring( 0, weapon_cbx.getSelectedItem().toString().trim().indexOf(" ") );
                   
               }else if( "Sp1Sp2Sp3Sp4Sp5Sp6Sp7Sp8Sp9Sp10".indexOf( column ) > -1 && !specialCodes_cbx.getSelectedItem().toString().trim().equals("") ){
                   theValue = specialCodes_cbx.getSelectedItem().toString().trim().substring( 0, specialCodes_cbx.getSelectedItem().toString().trim().indexOf(" ") );
                   
               }else if( column.startsWith("Lunch") && !lunch_cbx.getSelectedItem().toString().trim().equals("") ){
                   theValue = lunch_cbx.getSelectedItem().toString().trim().substring( 0, lunch_cbx.getSelectedItem().toString().trim().indexOf(" ") );
                   
               }else{
                   // Free text is upper-cased. A blank value for one of the listed date columns
                   // becomes the word null, which updateValue writes as SQL NULL instead of a
                   // quoted empty string.
                   theValue = value_txt.getText().trim().toUpperCase();
                   if(
                       theValue.equals("") &&
                       (
                         column.equalsIgnoreCase("Entry Date")  ||
                         column.equalsIgnoreCase("Leave Date")  ||
                         column.equalsIgnoreCase("Birthday")    ||
                         column.equalsIgnoreCase("From Date")   ||
                         column.equalsIgnoreCase("To Date")     ||
                         column.equalsIgnoreCase("Out From")    ||
                         column.equalsIgnoreCase("Out To")      ||
                         column.equalsIgnoreCase("exphdate")    ||
                         column.equalsIgnoreCase("exprdate")    ||
                         column.equalsIgnoreCase("Referral Date") ||
                         column.equalsIgnoreCase("On Date")
                       )
                    ){
                     theValue = "null";
                   }
                   value_txt.setText( "" );                 
               }
               
               // A blank On Date is refused here, before updateValue is called and before any
               // transaction begins.
               if( theValue.equalsIgnoreCase("null") && column.equalsIgnoreCase("On Date") ){                   
                   done_lbl.setText("On-Date cannot be blank...UPDATE FAILED");
                   done_lbl.setForeground( Color.red );
               }else if( updateValue( theValue, column, recnum, dataBaseName ) > 0 ){
                   // After a successful update the tables are refreshed through submit_action
                   // while the change is still uncommitted. Continue commits it and Undo rolls it
                   // back. A null value is shown to the user as BLANK.
                   if( theValue.trim().equals("null") ){                       
                      theValue = "BLANK";
                   }
                   value_lbl.setText( column.trim()+" = "+theValue );
                   done_lbl.setText("UPDATED SUCCESSFULLY");
                   done_lbl.setForeground( Color.green );

                   submit_action();
               }else{
                   done_lbl.setText("UPDATE FAILED");
                   done_lbl.setForeground( Color.red );
               }

               // The result label and the Continue/Undo pair replace the panels cleared at the
               // start of the handler.
               value_pnl.add( done_lbl );
               button_pnl.add( continue_btn );
               button_pnl.add( undo_btn );
               done_lbl.setFont( new Font( "Arial", Font.BOLD, 18 ) );
               button_pnl.validate();
               button_pnl.repaint();
               value_pnl.validate();
               value_pnl.repaint();               
            }
         });

         delete_btn.addActionListener( new ActionListener(){
            public void actionPerformed( ActionEvent e ){

               value_txt.setText( "" );
               JLabel done_lbl = new JLabel( "", JLabel.CENTER );
               value_pnl.removeAll();
               value_pnl.invalidate();
               button_pnl.removeAll();
               button_pnl.invalidate();

               // Delete also runs after a begin. For a master row with recnum 42 the statement is
               // "delete from stu0001 where recnum = 42". The tables refresh at once, and Continue
               // or Undo decides whether the delete stays.
               if( deleteRow( recnum, dataBaseName ) > 0 ){
                  done_lbl.setText("ROW DELETED SUCCESSFULLY");
                  submit_action();
               }else{
                  done_lbl.setText("DELETION FAILED");
               }
               
               value_pnl.add( done_lbl );
               button_pnl.add( continue_btn );
               button_pnl.add( undo_btn );
               done_lbl.setFont( new Font( "Arial", Font.BOLD, 20 ) );
               button_pnl.validate();
               button_pnl.repaint();
               value_pnl.validate();
               value_pnl.repaint();               
            }
         });

         // Do Nothing is shown only before Update or Delete, so hiding the dialog here leaves no
         // begun transaction open.
         doNothing_btn.addActionListener( new ActionListener(){
            public void actionPerformed( ActionEvent e ){
               value_txt.setText( "" );
               setVisible(false);
            }
         });

         // Continue commits whatever the last Update or Delete began, then hides the dialog.
         continue_btn.addActionListener( new ActionListener(){
            public void actionPerformed( ActionEvent e ){
                commitValue();
                value_txt.setText( "" );
                setVisible(false);
            }
         });

         // Undo tries a rollback. If that fails it warns and commits instead, so the transaction
         // is closed either way, then refreshes the tables to show what stayed.
         undo_btn.addActionListener( new ActionListener(){
            public void actionPerformed( ActionEvent e ){
                if( !rollbackValue() ){
                    JOptionPane.showMessageDialog( seStudentRecord.this, "Sorry, unable to rollback this change.", "Rollback Warning", JOptionPane.WARNING_MESSAGE );
                    commitValue();
                }
                value_txt.setText( "" );
                setVisible(false);
                submit_action();
            }
         });
      }


      //Sets the select item on a cbx to the appopriate value.
      private int setSelected( String theValue, String comboType ){

          // Returns the index of the first item whose code, the text before its first space,
          // equals theValue ignoring case. Blank items are skipped. When nothing matches, or
          // comboType names no list, 0 is returned and the first item is preselected. The branches
          // differ only in which combo box they scan.
          int index = 0;

          if( comboType.equals( "lcodes" ) ){
              for( int i=0; i<lcodes_cbx.getItemCount(); i++ ){
                  if(
                      !lcodes_cbx.getItemAt( i ).toString().trim().equals("") &&
                      theValue.equalsIgnoreCase( lcodes_cbx.getItemAt( i ).toString().trim().substring( 0, lcodes_cbx.getItemAt( i ).toString().trim().indexOf(" ") ) )
                  ){
                      index = i;
                      break;
                  }
              }

          }else if( comboType.equals( "ecodes" ) ){
              for( int i=0; i<ecodes_cbx.getItemCount(); i++ ){
                  if(
                      !ecodes_cbx.getItemAt( i ).toString().trim().equals("") &&
                      theValue.equalsIgnoreCase( ecodes_cbx.getItemAt( i ).toString().trim().substring( 0, ecodes_cbx.getItemAt( i ).toString().trim().indexOf(" ") ) )
                  ){
                      index = i;
                      break;
                  }
              }                

          }else if( comboType.equals( "Gender" ) ){
              for( int i=0; i<gender_cbx.getItemCount(); i++ ){
                  if(
                      !gender_cbx.getItemAt( i ).toString().trim().equals("") &&
                      theValue.equalsIgnoreCase( gender_cbx.getItemAt( i ).toString().trim().substring( 0, gender_cbx.getItemAt( i ).toString().trim().indexOf(" ") ) )
                  ){
                      index = i;
                      break;
                  }
              }                

          }else if( comboType.equals( "Ethnic" ) ){
              for( int i=0; i<ethnic_cbx.getItemCount(); i++ ){
                  if(
                      !ethnic_cbx.getItemAt( i ).toString().trim().equals("") &&
                      theValue.equalsIgnoreCase( ethnic_cbx.getItemAt( i ).toString().trim().substring( 0, ethnic_cbx.getItemAt( i ).toString().trim().indexOf(" ") ) )
                  ){
                      index = i;
                      break;
                  }
              }                

          }else if( comboType.equals( "Admin" ) ){
              for( int i=0; i<admin_cbx.getItemCount(); i++ ){
                  if(
                      !admin_cbx.getItemAt( i ).toString().trim().equals("") &&
                      theValue.equalsIgnoreCase( admin_cbx.getItemAt( i ).toString().trim().substring( 0, admin_cbx.getItemAt( i ).toString().trim().indexOf(" ") ) )
                  ){
                      index = i;
                      break;
                  }
              }                

          }else if( comboType.equals( "busAdmin" ) ){
              for( int i=0; i<busAdmin_cbx.getItemCount(); i++ ){
                  if(
                      !busAdmin_cbx.getItemAt( i ).toString().trim().equals("") &&
                      theValue.equalsIgnoreCase( busAdmin_cbx.getItemAt( i ).toString().trim().substring( 0, busAdmin_cbx.getItemAt( i ).toString().trim().indexOf(" ") ) )
                  ){
                      index = i;
                      break;
                  }
              }                

          }else if( comboType.equals( "Incident" ) ){
              for( int i=0; i<incident_cbx.getItemCount(); i++ ){
                  if(
                      !incident_cbx.getItemAt( i ).toString().trim().equals("") &&
                      theValue.equalsIgnoreCase( incident_cbx.getItemAt( i ).toString().trim().substring( 0, incident_cbx.getItemAt( i ).toString().trim().indexOf(" ") ) )
                  ){
                      index = i;
                      break;
                  }
              }                

          }else if( comboType.equals( "Weapon" ) ){
              for( int i=0; i<weapon_cbx.getItemCount(); i++ ){
                  if(
                      !weapon_cbx.getItemAt( i ).toString().trim().equals("") &&
                      theValue.equalsIgnoreCase( weapon_cbx.getItemAt( i ).toString().trim().substring( 0, weapon_cbx.getItemAt( i ).toString().trim().indexOf(" ") ) )
                  ){
                      index = i;
                      break;
                  }
              }                

          }else if( comboType.equals( "SpecialCodes" ) ){
              for( int i=0; i<specialCodes_cbx.getItemCount(); i++ ){
                  if(
                      !specialCodes_cbx.getItemAt( i ).toString().trim().equals("") &&
                      theValue.equalsIgnoreCase( specialCodes_cbx.getItemAt( i ).toString().trim().substring( 0, specialCodes_cbx.getItemAt( i ).toString().trim().indexOf(" ") ) )
                  ){
                      index = i;
                      break;
                  }
              }

          }else if( comboType.equals( "Lunch" ) ){
              for( int i=0; i<lunch_cbx.getItemCount(); i++ ){
                  if(
                      !lunch_cbx.getItemAt( i ).toString().trim().equals("") &&
                      theValue.equalsIgnoreCase( lunch_cbx.getItemAt( i ).toString().trim().substring( 0, lunch_cbx.getItemAt( i ).toString().trim().indexOf(" ") ) )
                  ){
                      index = i;
                      break;
                  }
              }                
          }
          return index;
      }


      /**
       * Refits the dialog for another cell, choosing the editor as the constructor does. The
       * button panel goes back to Update, Delete and Do Nothing, clearing any Continue/Undo left
       * from the previous edit.
       */
      public void resetParameters( String name, String theRecnum, String theColumn, String value, String dataBase ){
         this.dataBaseName = dataBase;
         this.recnum = theRecnum.trim();
         this.column = theColumn;

         value_pnl.removeAll();
         value_pnl.invalidate();
         button_pnl.removeAll();
         button_pnl.invalidate();

         heading_lbl.setText( name.trim()+"   "+recnum.trim() );
         value_lbl.setText( "Change "+this.column.trim()+" to:" );

         if( column.equalsIgnoreCase("Leave Code") ){
             lcodes_cbx.setSelectedIndex( setSelected( value.trim(), "lcodes" ) );
             value_pnl.add( lcodes_cbx );
         }else if( column.equalsIgnoreCase("Entry Code") ){
             ecodes_cbx.setSelectedIndex( setSelected( value.trim(), "ecodes" ) );
             value_pnl.add( ecodes_cbx );           
         }else if( column.equalsIgnoreCase("Gender") ){
             gender_cbx.setSelectedIndex( setSelected( value.trim(), "Gender" ) );
             value_pnl.add( gender_cbx );
         
         }else if( column.equalsIgnoreCase("Ethnic") ){
             ethnic_cbx.setSelectedIndex( setSelected( value.trim(), "Ethnic" ) );
             value_pnl.add( ethnic_cbx );
         }else if( column.startsWith("Admin") ){
             if( model_2.getValueAt( table2.getSelectedRow(), table2.getColumnModel().getColumnIndex("Bus") ).toString().equalsIgnoreCase("Y") ){
                 busAdmin_cbx.setSelectedIndex( setSelected( value.trim(), "busAdmin" ) );
                 value_pnl.add( busAdmin_cbx );
             }else{
                 admin_cbx.setSelectedIndex( setSelected( value.trim(), "Admin" ) );
                 value_pnl.add( admin_cbx );
             }
         }else if( column.startsWith("Incident") ){
             incident_cbx.setSelectedIndex( setSelected( value.trim(), "Incident" ) );
             value_pnl.add( incident_cbx );
         }else if( column.startsWith("Weapon") ){
             weapon_cbx.setSelectedIndex( setSelected( value.trim(), "Weapon" ) );
             value_pnl.add( weapon_cbx );
         }else if( "Sp1Sp2Sp3Sp4Sp5Sp6Sp7Sp8Sp9Sp10".indexOf( column ) > -1 ){
             specialCodes_cbx.setSelectedIndex( setSelected( value.trim(), "SpecialCodes" ) );
             value_pnl.add( specialCodes_cbx );
         }else if( column.startsWith("Lunch") ){
             lunch_cbx.setSelectedIndex( setSelected( value.trim(), "Lunch" ) );
             value_pnl.add( lunch_cbx );                
         }else{
            value_txt.setText( value.trim() );
            value_pnl.add( value_txt );
         }
         
         button_pnl.add( update_btn );
         button_pnl.add( delete_btn );
         button_pnl.add( doNothing_btn );
         button_pnl.validate();
         button_pnl.repaint();
         value_pnl.validate();
         value_pnl.repaint();
      }
   }


   //Sets up a new JDialog to get the database connection information
   private class AccessDialog extends JDialog{
      
      private GridBagLayout theBag = new GridBagLayout();
      private GridBagConstraints theGBC = new GridBagConstraints();
      private JComboBox setup_cbx;
      private JButton ok_btn = new JButton("OK");
      private JButton cancel_btn = new JButton("Cancel");
      private JTextField name_txt = new JTextField(15);
      private JTextField url_txt = new JTextField(15);
      /**
       * Defaults kept when the saved preferences cannot be read.
       */
      private String dbName = "Pams";
      private String urlString = "";
      private String siteName = "";
      private Font font = new Font("Arial", Font.BOLD, 14 );
      private HashMap theIPs_hmp;
      private final String pass;
      private JComboBox ip_cbx;

      /**
       * The dialog is modal, so callers continue only after OK or Cancel hides it. The saved
       * dbName and urlString preferences fill the fields before they are shown.
       */
      public AccessDialog( JFrame p, String password ){
         super( p, "DataBase Connection Information", true );
         
         super.setResizable( false );

         pass = password;
         this.getContentPane().setLayout( theBag );
         this.getContentPane().setBackground( greenColor );
         
         theGBC.insets = new Insets( 5, 5, 5, 5 );
         theGBC.weightx = 1.0;
         theGBC.weighty = 1.0;
         
         try {
             dbName = Preference.getPreference("dbName").trim();
             urlString = Preference.getPreference("urlString").trim();
         }catch ( Exception sQLE ) {
             System.out.println(" unable to get the rest of the preferences (database name and url string)");
             sQLE.printStackTrace();
         }
         url_txt.setText( urlString );
         name_txt.setText( dbName );
         
         ok_btn.setPreferredSize( new Dimension( 80, 25 ) );
         ok_btn.setFocusPainted( false );
         ok_btn.setBackground( lightGreenColor );

         cancel_btn.setPreferredSize( new Dimension( 80, 25 ) );
         cancel_btn.setFocusPainted( false );
         cancel_btn.setBackground( lightGreenColor );
         
         ok_btn.addMouseListener( new MouseAdapter(){
            public void mouseEntered( MouseEvent e){
               ok_btn.setBackground( darkBlue );
            }
            public void mouseExited( MouseEvent e ){
               ok_btn.setBackground( lightGreenColor );
            }
         });
         
         // Cancel hides the dialog and keeps the previous dbName and urlString.
         cancel_btn.addActionListener( new ActionListener(){
            public void actionPerformed( ActionEvent e ){                
                setVisible(false);
            }
         });
         
         cancel_btn.addMouseListener( new MouseAdapter(){
            public void mouseEntered( MouseEvent e ){
               cancel_btn.setBackground( darkBlue );
            }
            public void mouseExited( MouseEvent e ){
               cancel_btn.setBackground( lightGreenColor );
            }
         });
         
         // Both branches end in initAdmin, so the same name and URL form is built for every
         // password.
         if( pass.equals("CHANGE_ME_PASSWORD_1") || pass.equals("CHANGE_ME_ADMIN_PASSWORD") ){
             initAdmin();
         }else{
             initClient();
         }
         this.pack();
      }
      
      
      /**
       * These getters return the values last accepted with OK, or those loaded from the
       * preferences if OK was never pressed.
       */
      public String getDBName(){
         return dbName;
      }
      
      
      public String getURL(){
         return urlString;
      }
      
      
      public String getSiteName(){
         return siteName;
      }
      
      
      public void setDBName( String thedb ){
         dbName = thedb;
         name_txt.setText( dbName );
         if( !dbName.equals("pams") && ip_cbx != null ){
            ip_cbx.setSelectedItem( dbName );
         }
      }
      
      
      public void setURL( String theurl ){
         urlString = theurl;
         url_txt.setText( theurl );
      }
      
      
      public void setSiteName( String theSite ){
         siteName = theSite;
         if( !siteName.equals("pams") && ip_cbx != null ){
            ip_cbx.setSelectedItem( siteName );
         }
      }
           
      
      /**
       * Same grid helper as the frame's, using this dialog's own bag and constraints.
       */
      private void addComponent( int row, int col, int high, int wide, Component theComponent ){
         theGBC.gridx = col;
         theGBC.gridy = row;
         theGBC.gridwidth = wide;
         theGBC.gridheight = high;
         
         theBag.setConstraints( theComponent, theGBC );
         this.getContentPane().add( theComponent );
      }
      
      
      private void initClient(){
         JLabel heading_lbl = new JLabel("Select Connection Site");
         heading_lbl.setFont( font );
         heading_lbl.setForeground( Color.blue );                 
         initAdmin();
      }
      
      
      private void initAdmin(){
         name_txt.setHorizontalAlignment( JTextField.CENTER );
         url_txt.setHorizontalAlignment( JTextField.CENTER );
         JLabel name_lbl = new JLabel("DataBase Name: ");
         JLabel url_lbl = new JLabel("URL: ");

         // OK copies both fields into dbName and urlString and also saves the frame's current
         // cut-off date, so all three preferences are stored together. A failed save is only
         // printed, and the dialog still closes with the new values in memory.
         ok_btn.addActionListener( new ActionListener(){
            public void actionPerformed( ActionEvent e ){               
               dbName = name_txt.getText().trim();
               urlString = url_txt.getText().trim();
               discDate = discDate_txt.getText().trim();
               try {
                  Preference.setPreference("discDate", discDate );
                  Preference.setPreference("urlString", urlString );
                  Preference.setPreference("dbName", dbName );
               }catch ( Exception exception ) {
                  System.out.println(" unable to save preferences");
                  exception.printStackTrace();
               }                  
               setVisible(false);
            }
         });                           
         
         // GBC.EAST and the like are static GridBagConstraints constants read through the frame's
         // field; they change theGBC, not GBC. fill BOTH lets each text field stretch across its
         // two columns, and NONE keeps the labels and buttons at their natural size.
         theGBC.anchor = GBC.EAST;
         addComponent( 0, 0, 1, 1, name_lbl );
         theGBC.anchor = GBC.CENTER;
         theGBC.fill = GBC.BOTH;
         addComponent( 0, 1, 1, 2, name_txt );
         theGBC.anchor = GBC.EAST;
         theGBC.fill = GBC.NONE;
         addComponent( 1, 0, 1, 1, url_lbl );
         theGBC.anchor = GBC.CENTER;
         theGBC.fill = GBC.BOTH;
         addComponent( 1, 1, 1, 2, url_txt );
         theGBC.fill = GBC.NONE;
         theGBC.anchor = GBC.EAST;        
         addComponent( 2, 0, 1, 1, ok_btn );         
         theGBC.anchor = GBC.WEST;
         addComponent( 2, 1, 1, 1, cancel_btn );         
      }
      
      
      private HashMap getIPs( Statement stmt ){
         ResultSet rsIP = null;
         HashMap tmp = new HashMap();
         String query =
            "select distinct on ( spschool ) btrim(spschool) || ' ' || btrim( spname ) as name, btrim(sppamsisite) as ip from sponsor " +
            "where spyear = '"+makeSession()+"' and " +
            "( spschool is not null or btrim(spschool) != '' ) and " +
            "( spname is not null or btrim(spname) != '' ) and " +
            "( sppamsisite is not null or btrim(sppamsisite) != '' ) " +
            "order by spschool";
         try{
            rsIP = dlink.executeQuery( query, true );
         }catch( SQLException e ){
            System.out.println("IP query failed.\n"+e);
         }
         try{
            rsIP.beforeFirst();
            while( rsIP.next() ){
                tmp.put( rsIP.getString("name").trim(), rsIP.getString("ip").trim() );
            }
         }catch( SQLException ex ){
            System.out.println("Setup of IP's failed");
         }         
        return tmp;
      }
   }
   
   
   //Commits any changes to the database
   private boolean commitValue(){
       // Sends a plain commit through the DataLink, returning true on success and false if the
       // statement throws.
       try{
           dlink.execute( "commit", true );
           return true;
       }catch( SQLException ex ){
           System.out.println("Commit didn't work\n"+ex);
           return false;
       }
   }
   
   
   //Reverse any changes made to the database on the table currently being used.
   private boolean rollbackValue(){       
       // Any failure returns false, so Undo can fall back to a commit.
       try{
           // The rollback goes through the same data link that ran the begin.
           dlink.execute( "rollback", true );
           return true;
       }catch( SQLException ex ){
           System.out.println("Abort didn't work\n"+ex);
           return false;
       }catch( Exception e ){
           System.out.println("Abort didn't work\n"+e);
           return false;
       }
   }
   
   
   //Deletes the row you are editing from database
   private int deleteRow( String recnum, String thedatabase ){        
      // Opens a transaction with begin and leaves it open for Continue or Undo to finish.
      // thedatabase is the table name and recnum a full "recnum = value" condition, both placed
      // into the statement as they are. A row count of zero or less, or any SQL error, gives 0.
      try{
         dlink.execute("begin", true );
         int result = dlink.executeUpdate("delete from "+thedatabase+" where "+recnum, true );
         if( result <= 0 ){
            return 0;
         }
         return result;
         
      }catch( SQLException e ){
         System.out.println( "deleteRow Error "+e );
         return 0;
      }
   }
   
   
   //Updates the database, using a passed in column and table
   private int updateValue( Object value, String column, String recnum, String theTableName ){

      // The header is first mapped to its column; for example, "Leave Code" gives stlcode.
      // Unmapped headers are refused before any transaction starts.
      if( columnNames_hmp.get( column.trim() ) == null ){
         JOptionPane.showMessageDialog( this, "The "+column.trim()+" column cannot be edited.", "Notice", JOptionPane.INFORMATION_MESSAGE );
         return 0;
      }

      // A failed begin is only printed, and the update still runs.
      try{
         dlink.execute( "begin", true );
      }catch ( SQLException ex ) {
         System.out.println( "Error beginning transaction.\n"+ex);
      }

      // Changing AYTD also sets staytddate to today's date, formatted MM/dd/yyyy by the shared
      // dateFormat.
      if( columnNames_hmp.get( column.trim() ).toString().equals( "staytd" ) ){
         try{
            String text = value.toString().trim();
            String newValue = sqlLiteral( text );
            // The word null, in any case, is written as SQL NULL; every other value goes through
            // sqlLiteral.
            if( text.equalsIgnoreCase( "null" ) ){
                newValue = "null";
            }
            int result = dlink.executeUpdate(
                "update "+theTableName+
                " set "+columnNames_hmp.get( column.trim() ).toString()+" = "+
                newValue+", staytddate = '"+
                dateFormat.format( new Date() )+"' where "+
                recnum,
                true
            );
            if( result <= 0 ){
               return 0;
            }
            return result;

         }catch( SQLException e ){
            System.out.println( "getValueAt Error "+e );
            return 0;
         }
      }
      try{
         // General path. For example, setting Gender to F on master row 42 sends "update stu0001
         // set stgender = E'F' where recnum = 42".
         String text = value.toString().trim();
         String newValue = sqlLiteral( text );
         if( text.equalsIgnoreCase( "null" ) ){
            newValue = "null";
         }         
         int result = dlink.executeUpdate(
             "update "+theTableName+
             " set "+columnNames_hmp.get( column.trim() ).toString()+" = "+
             newValue+" where "+
             recnum,
             true
         );
         if( result <= 0 ){
            return 0;
         }
         return result;

      }catch( SQLException e ){
         System.out.println( "getValueAt Error "+e );
         return 0;
      }
   }
   
   
   //Returns the current school year.  July is the start of the school year.
   private String makeSession(){
      // Builds a four-digit school-year code from two two-digit years, with July starting the new
      // year. In September of a year ending in 24 the result is 2425; in March of that year it is
      // 2324.
      String session = "";
      SimpleDateFormat df = new SimpleDateFormat("MM/yyyy");      
      String date = df.format(new Date());     
      String year = date.substring(date.indexOf("/")+1,date.length());
      String month = date.substring(0,date.indexOf("/"));        
      if(Integer.parseInt(month) > 6){
         session = year.substring(2, 4)+String.valueOf(Integer.parseInt(year)+1).substring(2, 4);
      }else{
         session = String.valueOf(Integer.parseInt(year)-1).substring(2, 4)+year.substring(2, 4);
      }
      return session;
   }


   //Returns the first day of school.  August 1st is the default and is used unless the calendar has a first day of school on the table.
   private String getDiscOnDate(){
      String onDate = "";
      try{
         ResultSet rsCal =
            dlink.executeQuery(
               "select to_char( min( clstart ), 'mm/dd/yyyy' ) as start "+
               "from calendar where "+
               "cltype = '10' and "+ 
               "clyear = '"+makeSession()+"' and "+
               "clcode not like '999%' "+
               "and clstart is not null"
               , true
            );

         if( rsCal.first() ){
            onDate = rsCal.getString( "start" );
         }
         rsCal.close();

      }catch( SQLException ex ){
         System.out.println("SQL Error in getOnDate().\n"+ex);
         onDate = "";
      }
      if( onDate.equals("") ){
         SimpleDateFormat df = new SimpleDateFormat("MM/yyyy");
         String date = df.format(new Date());
         String year = date.substring(date.indexOf("/")+1,date.length());
         String month = date.substring(0,date.indexOf("/"));
         if( Integer.parseInt(month) > 7 ){
            onDate = "08/01/"+String.valueOf( Integer.parseInt( year )+1 );
         }else{
            onDate = "08/01/"+String.valueOf( Integer.parseInt( year ) );
         }
      }
      if( debug ){
          System.out.println( "onDate: "+onDate );
      }     
      return onDate;      
   }

   
   //Sets the title of the main gui
   private String getVersion(){
     // Spaces are inserted at position 42 until the text is 125 characters long, pushing
     // everything after that point to the right of the title bar.
     StringBuffer sb = new StringBuffer( "BelbeTec...Software that Empowers Educators. seStudentRecord 03.14.2009 qrs" );
     while( sb.length() < 125 ){
       sb.insert( 42, " " );
     }
     return sb.toString();
   }


   //Sets up a password to allow program running
   class sisPassword extends JDialog implements ActionListener {
      private JPasswordField jpf;
      /**
       * Tries left, counted down before each check, so three entries are allowed.
       */
      private int count = 3;
      private Vector passwords = new Vector( 
         Arrays.asList(
            new String[]{ "CHANGE_ME_PASSWORD_1", "CHANGE_ME_PASSWORD_2", "CHANGE_ME_PASSWORD_3", "CHANGE_ME_PASSWORD_4", "CHANGE_ME_PASSWORD_5", "CHANGE_ME_PASSWORD_6" }
         )
      );
      private JLabel label = new JLabel( "Requires Password", JLabel.CENTER );
      
      public sisPassword( JFrame frame ){
         super( frame, "Secure Program", true );
         this.getContentPane().setLayout(new GridLayout(2, 1));
         this.getContentPane().setBackground( Color.magenta );
         label.setFont( new Font( "Arial", Font.BOLD, 15 ) );
         label.setForeground( Color.green );
         jpf = new JPasswordField(15);
         jpf.addActionListener(this);  
         JPanel p1 = new JPanel();
         p1.setBackground( Color.magenta );
         p1.setLayout(new FlowLayout(FlowLayout.CENTER, 20, 5));
         p1.add(jpf);
         this.getContentPane().add( label );
         this.getContentPane().add(p1);
         this.setSize(300, 100);
         this.doLayout();
      }
      
      /**
       * First wrong entry: count 2, "2 more guesses". Second: count 1, "one last guess". Third:
       * count 0, and the frame is closed. A match stores the password for AccessDialog and clears
       * incorrectPassword, which the constructor checks once this modal dialog returns.
       */
      public void actionPerformed( ActionEvent ae ){
         String entrdpwd = new String(jpf.getPassword());
         count--;
         if( passwords.contains( entrdpwd ) ){
            incorrectPassword = false;
            PASSWORD = entrdpwd;
            setVisible( false );
            dispose();
         
         }else if( count < 1 ){
            close_action();
        
         }else{
            if( count == 1 ){
                label.setText( "Incorrect! You have one last guess." );
            }else{
                label.setText( "Incorrect! You have " + count + " more guesses." );
            }
            jpf.setText( "" );
         }
      }
   }
}
