package pams.sis;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.UIManager;
import javax.swing.WindowConstants;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.AboutDialogBox;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.SwingWorker;
import pams.misc.TableSorter;
import pams.misc.miscDoTerms;
import pams.misc.secadd;

/**
 * Viewer for SIS 110 class records that can write them to a fixed-width file.
 **/

public class siSIS110 extends JFrame
{
  //Class Variables
  private Master master = null;
  boolean packFrame = false;
  boolean debug = true;
  private myProgressBar sisprogressBar;

  private JPanel northPanel = new JPanel(new GridLayout(2,1));
  private JPanel northTopPanel = new JPanel(new FlowLayout());
  private JPanel northBtmPanel = new JPanel(new GridLayout(1,3));
  private JPanel centerPanel = new JPanel(new BorderLayout());
  private JPanel southPanel = new JPanel(new FlowLayout());

  private JButton exitBTN = new JButton("     EXIT     ");
  private JButton makeFileBTN = new JButton("Create SIS110");
  private JButton setupBTN = new JButton("    Setup    ");
  private JButton helpBTN = new JButton("     Help     ");
  private JButton termsBTN = new JButton("Terms of Use");
  private JComboBox yearCBX;
  private JComboBox districtCBX;
  private Connection conFrame = null;
  private Statement stmt = null;
  private siListModel model = null;
  private JTable table = null;
  private JScrollPane scrollPane = null;
  private Color yellowColor = new Color(250,251,206);
  private Color darkRedColor = new Color(204,0,51);
  private Color lightGreenColor = new Color(204,255,204);
  private Color greenColor =  new Color(102,153,153);
  private JLabel headerLabel = new JLabel("SIS 110 RECORD VIEWER");
  private JLabel sessionYrLabel = new JLabel();
  private JLabel districtLabel = new JLabel();
  private JLabel asOfLBL = new JLabel();
  private JLabel numberReadLBL = new JLabel();
  private String district = "Setup";
  private String year = "Setup";
  private String numberRead = "Setup";
  private String asOfDate = "Setup";
  private int recordsRead = 0;
  private Cursor dCURSOR = new Cursor(Cursor.DEFAULT_CURSOR);
  private Cursor wCURSOR = new Cursor(Cursor.WAIT_CURSOR);
  private miscDoTerms showTerms; 
  private setupDialog setupDLG;
  private JTextField asOfDateTXT;
  // SECURITY RELATED
  private boolean hasKP = false;
  private String Permit = "RW";
  private String schoolNumber = "";
  private String districtNumber = "";

  private String query= "";
  private BufferedWriter outPutFile;
  private JFileChooser chooser = new JFileChooser();

  private DefaultTableCellRenderer renderYellowColor = new DefaultTableCellRenderer();
  private DefaultTableCellRenderer renderYellowLite = new DefaultTableCellRenderer();
  private TableSorter sorter;
  private TableColumn column;

//Constructor
public siSIS110(Master master)
{
    this.master = master;
    if(master.pk.equalsIgnoreCase("Y"))
        {
        System.out.println("Security Mode Activated");
        hasKP = true;
        secadd thisAdd = new secadd(master,"SIS", "SIS 110");
        Permit = thisAdd.passType; //this is the permit RW, RO, NA
        schoolNumber = thisAdd.schoolNumberS;
        districtNumber = thisAdd.schoolDistrictS;
        // With an NA permit the constructor returns before init, so the frame is never built or
        // shown. Closing the message disposes of the frame.
        if (Permit.equals("NA"))
            {
            JDialog messWindow = new JDialog();
            messWindow.setTitle("PERMISSIONS BLOCK");
            Container tempCon = messWindow.getContentPane();
            tempCon.setLayout(new GridLayout(1,1));
            tempCon.setBackground(new Color(102,153,153));
            PAMSLabel WarningMessage = new PAMSLabel("Permission Denied.   Please See Your Administrator If You Feel this is Incorrect.");
            WarningMessage.setForeground(new Color(250,251,206));
            tempCon.add(WarningMessage);
            messWindow.addWindowListener(
                new WindowAdapter()
                {
                    public void windowClosing(WindowEvent we)
                    {
                        dispose();
                    }
                }
            );
            messWindow.setBounds(150,250,500,50);
            messWindow.show();
            return;
            }
        }
        else
        {
        // Without security mode, full read/write access is assumed.
        Permit = "RW";
        }
    System.out.println("schoolNumber: " + schoolNumber + ", districtNumber: " + districtNumber);
  try
    {
      stmt = PAMSFrame.getConnection().createStatement();
    }
  catch (SQLException e)
    {
      JOptionPane.showMessageDialog(null, "SQL ERROR","Failed to create Statement!",JOptionPane.ERROR_MESSAGE);
      // If the statement cannot be created, construction still continues with a null stmt.
      this.dispose();
    }

  try
    {
      UIManager.setLookAndFeel(
      UIManager.getSystemLookAndFeelClassName());
      }
       catch (Exception e)
      {
         e.printStackTrace();
      }

    init();

    //Center the window
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    Dimension frameSize = this.getSize();
    if (frameSize.height > screenSize.height)
      {
        frameSize.height = screenSize.height;
      }
    if (frameSize.width > screenSize.width)
      {
        frameSize.width = screenSize.width;
      }
    this.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
    this.doLayout();
    if (packFrame)
      {
        pack();
      }
    else
      {
        validate();
      }
      this.setVisible(true);
}

private void init(){
  Container contentPane = this.getContentPane();
  this.setSize(new Dimension(800,550));
  this.setTitle("SIS 110 RECORD VIEWER" + getVersion());
  contentPane.setBackground(lightGreenColor);
  northPanel.setBorder(BorderFactory.createEtchedBorder());
  southPanel.setBackground(greenColor);
  northTopPanel.setBackground(greenColor);
  northBtmPanel.setBackground(greenColor);
  headerLabel.setForeground(darkRedColor);
  helpBTN.setBackground(lightGreenColor);
  helpBTN.setFocusPainted(false);
  termsBTN.setBackground(lightGreenColor);
  termsBTN.setFocusPainted(false);
  exitBTN.setBackground(lightGreenColor);
  exitBTN.setFocusPainted(false);
  makeFileBTN.setBackground(lightGreenColor);
  makeFileBTN.setFocusPainted(false);
  setupBTN.setBackground(lightGreenColor);
  setupBTN.setFocusPainted(false);
  southPanel.add(helpBTN, 0);
  southPanel.add(termsBTN, 0);
  southPanel.add(exitBTN, 0);
  southPanel.add(makeFileBTN, 0);
  southPanel.add(setupBTN, 0);
  headerLabel.setFont(new Font("Arial", Font.BOLD, 20));
  northTopPanel.add(headerLabel, 0);
  sessionYrLabel.setHorizontalAlignment(SwingConstants.CENTER);
  districtLabel.setHorizontalAlignment(SwingConstants.CENTER);
  asOfLBL.setHorizontalAlignment(SwingConstants.CENTER);
  sessionYrLabel.setForeground(yellowColor);
  districtLabel.setForeground(yellowColor);
  asOfLBL.setForeground(yellowColor);
  numberReadLBL.setForeground(yellowColor);
  numberReadLBL.setFont(new Font("Arial", Font.BOLD, 14));
  sessionYrLabel.setFont(new Font("Arial", Font.BOLD, 14));
  districtLabel.setFont(new Font("Arial", Font.BOLD, 14));
  asOfLBL.setFont(new Font("Arial", Font.BOLD, 14));
  sessionYrLabel.setText("Session Year: SETUP");
  districtLabel.setText("District Code: SETUP");
  asOfLBL.setText("As-Of-Date: SETUP");
  numberReadLBL.setText("Records Read: SETUP");
  northBtmPanel.add(sessionYrLabel);
  northBtmPanel.add(districtLabel);
  northBtmPanel.add(numberReadLBL);
  northBtmPanel.add(asOfLBL);
  northPanel.add(northTopPanel);
  northPanel.add(northBtmPanel);
  contentPane.add(northPanel, "North");
  contentPane.add(southPanel, "South");

  model = new siListModel();
  // Make a TableSorter to use as the model.  They
  // sort the model.  Looks prettier.
  sorter =
  new TableSorter(model);

  table = new JTable(sorter);
  sorter.addMouseListenerToHeaderInTable(table);
  int colmns = model.getColumnCount();
  renderYellowColor.setBackground(yellowColor);
  renderYellowLite.setBackground(lightGreenColor);
  for (int i = 0; i < colmns; i++)
  {
    column = table.getColumnModel().getColumn(i);
    // Even and odd columns get different background renderers, so adjacent columns alternate in
    // colour.
    if ((i % 2) == 0)
    {
      column.setCellRenderer(renderYellowColor);
    }
    else
    {
      column.setCellRenderer(renderYellowLite);
    }
  }
  table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
  
  // These 14 widths follow the 14 columns of the query; a result with more columns than this would
  // go past the end of the array.
  int[] prefArray = {90,90,150,30,100,100,80,40,60,60,60,200,150,150};
  int times = table.getColumnCount();
  for(int j=0; j<times;j++)
{
  table.getColumnModel().getColumn(j).setPreferredWidth(prefArray[j]);
}
  table.setCellSelectionEnabled(true);
  scrollPane = new JScrollPane();
  scrollPane.getViewport().add(table);
  this.centerPanel.add(scrollPane, "Center");

  contentPane.add(centerPanel,"Center");
  //show the setup dialog when the window opens; cancel closes the viewer
  this.addWindowListener(
  new WindowAdapter()
  {
      public void windowOpened(WindowEvent ex)
      {
          // The dialog is modal, so setVisible does not return until Continue or Cancel hides it.
          if(setupDLG==null)setupDLG = new setupDialog();
          setupDLG.setVisible(true);
          // Cancel stores this same literal, so the reference comparison matches.
          if(district == "exit")
            {
            setupDLG.dispose();
            dispose();
            }
      }
  }
  );
  exitBTN.addActionListener(
      new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          exitBTN_actionPerformed(e);
        }
       }
       );
  makeFileBTN.addActionListener(
      new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          makeFileBTN_actionPerformed(e);
        }
       }
       );
  setupBTN.addActionListener(
      new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          setupBTN_actionPerformed(e);
        }
       }
       );
  helpBTN.addActionListener(
      new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          helpBTN_actionPerformed(e);
        }
       }
       );
  termsBTN.addActionListener(
      new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          termsBTN_actionPerformed(e);
        }
       }
       );

  }   //end Init

private void init2()
{
  // The table and sorter are rebuilt because the column set only becomes known after the query has
  // run.
  centerPanel.removeAll();
  centerPanel.invalidate();

  sorter = new TableSorter(model);
  table = new JTable(sorter);
  sorter.addMouseListenerToHeaderInTable(table);

  int colmns = model.getColumnCount();
  for (int i = 0; i < colmns; i++)
  {
  column= table.getColumnModel().getColumn(i);
  if ((i % 2) == 0)
  {
  column.setCellRenderer(renderYellowColor );
   }
  else
  {
    column.setCellRenderer(renderYellowLite);
  }
 }
  table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

  int[] prefArray = {90,90,150,30,100,100,80,40,60,60,60,200,150,150};
  int times = table.getColumnCount();
  for(int j=0; j<times;j++)
    {table.getColumnModel().getColumn(j).setPreferredWidth(prefArray[j]);  }
  table.setCellSelectionEnabled(true);
  scrollPane = new JScrollPane();
  scrollPane.getViewport().add(table);

  this.centerPanel.add(scrollPane, "Center");
  // Without revalidate, the emptied panel would keep its old layout until the next resize.
  centerPanel.revalidate(); //re draws the screen without the sction the remove took out
  centerPanel.repaint();
  }

public void executeSQL() //use to get resultsets
{
String queryIS;
queryIS = query;
if (queryIS == null) return;
  // Have the siListModel run the query.

try
{
  // This runs from a worker thread started by the QUERY task, not from the event thread.
  model.setResultSet(stmt.executeQuery(queryIS));
}
catch( SQLException ex)
{
  System.out.println("Error in executeSQL: " + ex);
}

}

//Small window with a start button and a progress bar for a LongTask
public class myProgressBar extends JFrame
{
  public final static int ONE_SECOND = 1000;
  private JProgressBar progressBar;
  private Timer timer;
  private JButton startButton;
  private LongTask task;  //inner class defined below
  private String taskType;

  public myProgressBar(String theTask)
  {
    taskType = theTask;
    super.setTitle(taskType +" Progress Bar");

    task = new LongTask(taskType);
    this.setSize(300,70);
    startButton = new JButton("  Start  ");
    startButton.setActionCommand("start");
    startButton.setFocusPainted(false);
    startButton.setBackground(lightGreenColor);
    startButton.addActionListener(new ButtonListener());
    progressBar = new JProgressBar(0, task.getLengthOfTask());
    progressBar.setValue(0);
    progressBar.setStringPainted(true);   //create a percent message on the bar
    Container contentPane = this.getContentPane();
    contentPane.setBackground(greenColor);
    contentPane.setLayout(new BorderLayout(25, 40));
    JPanel jp = new JPanel(new FlowLayout());
    jp.setBackground(greenColor);
    jp.add(startButton);
    jp.add(progressBar);
    contentPane.add(jp, "Center");
    //Center the window
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    Dimension frameSize = this.getSize();
    if (frameSize.height > screenSize.height)
    {
      frameSize.height = screenSize.height;
    }
    if (frameSize.width > screenSize.width)
    {
      frameSize.width = screenSize.width;
    }
    this.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
    contentPane.doLayout();
    setVisible(true);
    this.toFront();

    // The timer polls once a second and disposes of this window when the task reports done.
    timer = new Timer(ONE_SECOND, new ActionListener()
    {
      public void actionPerformed(ActionEvent evt)
      {
        progressBar.setValue(task.getCurrent());
        if (task.done())
        {
        Toolkit.getDefaultToolkit().beep();
        timer.stop();
        dispose();
       }
      }
    });
    }

    //The start button
    class ButtonListener implements ActionListener
  {
    public void actionPerformed(ActionEvent evt)
    {
      // Disabling Start keeps a second worker from running the same task.
      startButton.setEnabled(false);
      startButton.setText("Working");
      task.go();
      timer.start();
    }
  }
}
//This inner class runs the query or the file write and
//lets the progressBar know how far along it is
public class LongTask
{
  private int lengthOfTask;
  private int current = 0;
  private String taskType;


  LongTask(String Type)
  {
    taskType = Type;
    if(debug) {System.out.println("taskType is: " + taskType);}
   if (taskType.equals("QUERY")){
    try
    {
    //the length of the task is an estimate of how many records
    //are held for the chosen session

      ResultSet rslength = stmt.executeQuery("select count(scsidno) from schedprd where scyear = " +'\'' + year+ '\'' +" and scgrdprd like '1%'");
      if(rslength.next()){lengthOfTask=rslength.getInt(1);}
      if (debug) {System.out.println("rslength: " + lengthOfTask);}
      rslength.close();
    }
    catch (SQLException ex)
    {
      System.out.println("Set Task Length Error: " + ex);
    }
    } else //listening to other task
    {
        // For WRITE, the length is the model's full row count, the number of rows written.
        lengthOfTask=model.getRowCount();
    }
  }


  //Tell the SwingWorker to start the task
  void go()
  {
    current=0;
    final SwingWorker worker = new SwingWorker()
    {
      public Object construct()
      {
            return new ActualTask(taskType);
      }
    };
      worker.start();
  }


  //Called from the progress bar to find out how much work needs
  //to be done.
  int getLengthOfTask()
  {
    return lengthOfTask;
  }


  //Called from the progress bar to find out how much has been done.
  int getCurrent()
  {
    return current;
  }


  //Set the current count as rows are written
  int setCurrent(int val)
  {
    current = val;
    return val;
  }


  //Tell the task to stop early
  void stop()
  {
    current = lengthOfTask;
  }


  //Called from the progress bar to find out if the task has completed
  boolean done()
  {
    // A length of 0, such as an empty or failed count, reads as done on the first timer tick.
    if (current >= lengthOfTask)
    {
      return true;
    }
    else
    {
      return false;
    }
  }


  //Runs the query and reloads the table
  public class queryThread implements Runnable
  {
    public queryThread(){}
    public void run()
    {
      if (debug) { System.out.println("In thread"); }

      executeSQL();
      init2();
    }
  }


  //The task that actually performs the work of the progress bar
  class ActualTask
  {

    ActualTask(String taskKind)
    {
      if (taskKind.equals("WRITE")) {
       //write the text SIS110 file
        if(writeSIS110())
          JOptionPane.showMessageDialog(null,
                "<html>SUCCESS - SIS 110 Class Records File has been created.</html>",
                "SUCCESS", JOptionPane.INFORMATION_MESSAGE);
      }
      else
      {
        // The progress shown while the query runs is simulated. Each half second adds a random
        // step of up to lengthOfTask/35, and the value wraps to 0 if it overshoots. For example,
        // 3500 records give steps of 0 to 99. Fewer than 35 records give a step of 0.
        Thread qt = new Thread(new queryThread());
        qt.start();
        int time = lengthOfTask/35;
        while(qt.isAlive())
         {
          try
          {
           Thread.sleep(500);
           current = current + (int) (Math.random()*time);
           if( current > lengthOfTask ) current = 0;
           }
          catch (InterruptedException e) {}
         }
        // This matches the rows that writeSIS110 will emit.
        numberReadLBL.setText("Records Read: " + model.getRowCount());
      }
      if (taskKind.equals("WRITE"))
      {
        numberReadLBL.setText("Records to File: " + model.getRowCount());
      }
      // Forcing current to the length lets the timer see done() and close the bar.
      current = lengthOfTask;
    }
  }
}


//Table Model - This model is to pass the table data and meta data
public class siListModel extends AbstractTableModel
{
    // Set the ResultSet produced from the SQL string.
    // Issue a fireTableChanged()
    // which tells all listeners (like the JTable) that
    // the contents of the table model has changed.
    // Also, keep a reference to the ResultSet's metaData
    // so we can give valuable information to
    // the JTable when asked for particulars.

    public void setResultSet( ResultSet aResultSet )
    {
      if (debug) { System.out.println( "In setResultSet."); }
      rs = aResultSet;
      try
      {
        rsmd = rs.getMetaData();
      }
      catch( SQLException e )
      {
        System.out.println( "MetaData Error " + e );
        return;
      }
      fireTableChanged(null);
    }

    public String Permit="RW";

    // The row count is found by moving the cursor to the last row.

    public int getRowCount()
    {
      try
      {
        ResultSet xx = getResultSet();
        if( xx == null )
        {
          return 0;
        }
        // last() needs a scrollable result set; an empty one gives 0 rows.
        if( xx.last() == false )
        {
          return 0;
        }
        return xx.getRow();
      }
      catch( SQLException e )
      {
        System.out.println( "getRowCount Error " + e );
        return 0;
      }
    }

    // To pull Object out, the ResultSet is used.
    // If col is bigger than the number of actual columns,
    // null is assumed.

    public Object getValueAt(int row, int col)
    {
      if (rs == null) return null;
      try
      {
        ResultSet rs = this.getResultSet();
        // absolute() moves the shared cursor and is false for an index at or past the row count,
        // which returns null.
        if( !rs.absolute( row+1 ) )	//DB rows start with 1, not 0
        {
          return null;
        }
        return rs.getObject( col+1 ); //DB columns start with 1, not 0
      }
      catch( SQLException e )
      {
        System.out.println( "getValueAt Error " + e );
        return null;
      }
    }

    // Cells are editable only with a read/write permit.
    public boolean isCellEditable( int row, int col )
    {
      // This reads the model's own Permit field, not the frame's security permit.
      if ( Permit.equals("RW") ){return true;}else {return false;}
    }


    // Return the database's column labels for our column headers
    public String getColumnName( int c )
    {
      try
      {
        return rsmd.getColumnName( c+1 );
      }
      catch( SQLException e )
      {
        System.out.println( "getColumnName Error " + e );
      }
      return "";
    }
    // Utility methods for siListModel

    protected ResultSet getResultSet()
    {
      return rs;
    }
    public int getColumnCount( )
    {
      try
      {
        if( rsmd == null ) { return 0; }
        return rsmd.getColumnCount();
      }
      catch( SQLException e )
      {
        System.out.println( "getColumnCount Error " + e );
      }
      return 0;
    }
    private ResultSet rs; //private means only available within this class
    private ResultSetMetaData rsmd;
 }//end siListModel inner Class

private void showAboutDialog()
{
  AboutDialogBox adb = new AboutDialogBox(this,"SIS 110 Rollup", "siSIS110" , getVersion());
  Dimension adbSize = adb.getPreferredSize();
  Dimension frmSize = this.getSize();
  Point loc = this.getLocation();
  adb.setLocation((frmSize.width - adbSize.width) / 2 + loc.x, (frmSize.height - adbSize.height) / 2 + loc.y);
  adb.setModal(true);
  adb.show();
}
//this method writes the table rows to the SIS110 file and returns true on success
private boolean writeSIS110() {
  // Every row of the model is written.
  int rows = model.getRowCount();
  String[] usEthnicCodes = {"0","1","2","3","4"};
  String[] themEthnicCodes = {"5","3","4","2","1","X"};
  //if rows is 0 then it was an empty list
  int i = 0;
  // The year is a four-character code whose halves become two full years, e.g. "0203" gives the
  // session "20022003"; a year shorter than four characters throws here.
  String session = "20" + year.substring(0,2) + "20" + year.substring(2,4);
  int rowsAdded = 0;
  // The template record starts with "SIS", the district and " 110"; the rest of it is padded
  // below.
  String blank = "SIS" + district + " 110";
    //Lets make blank fill - this makes a String = 500 characters
  while (blank.length() < 500) {
    if (blank.length() == 114) { // session goes at position 114
      blank = blank + session;
    }
    else if (blank.length() == 125) // district goes at position 125
    {
      blank = blank + district;
    }
    else
    {
      blank = blank + " ";
    }
  }
  StringBuffer blanks = new StringBuffer(blank);
  //start positions of the first 11 table columns in each record
  int[] offset = {10,27,45,65,68,83,98,106,107,128,131};
  try {
    for (int p=0;p<rows;p++){
      // An end index past the buffer's length is clamped, so this resets the whole buffer to the
      // template before each row.
      blanks.replace(0,501,blank);
      for (int j=0;j<11;j++){
        if(offset[j] == 107)
        {
          //we need to alter the ethnic code - iterate over usEthnicCodes find match and
          //insert item in the same position of themEthnicCodes
          for (i=0;i<5;i++)
          {
            if(usEthnicCodes[i].equals(model.getValueAt(p,j).toString()))
            {
              break;
            }
          }
          blanks.replace(offset[j],offset[j] + 1,themEthnicCodes[i]);
        }
        else
        {
          // Each value overwrites exactly its own length, so the record keeps its length unless a
          // value runs past position 500.
          blanks.replace(offset[j],offset[j] + model.getValueAt(p,j).toString().length(),model.getValueAt(p,j).toString());
        }
      }
      // A value that extends the record aborts the whole write, leaving the file partly written
      // and not closed.
      if (blanks.length() != 500){System.out.println("rs110 Length Error."); return false;}
      outPutFile.write(blanks.toString() + "\n");
      //update progress bar
      sisprogressBar.task.setCurrent(++rowsAdded);
    }
    // The writer is closed only after every row has been written, and only on this path.
    outPutFile.close();
    } //end of try
  catch (IOException e) {System.out.println("Write Error in SIS110: " + e); return false;}
  return true;
  }


//doubles backslashes and quotes so a value stays inside its SQL literal
private static String escapeSql(String value)
{
  if (value == null) return null;
  // Backslashes are doubled before quotes, so the backslashes added for quoting are not doubled
  // again.
  return value.replace("\\", "\\\\").replace("'", "''");
}


private void setQuery() //builds the SIS 110 query from the setup values
{
  if(debug){System.out.println("In setQuery, district: " + district + ", year: " + year + ", as-of-date: " + asOfDate);}
// The date style is switched for this statement so that text(stbirthdate) has the form of the sql
// style, and the slashes stripped by translate leave only digits. The style is switched back to
// iso at the end of the query.
query = " set datestyle to sql; " +
" select distinct " +
" case when stsidno is null then ' ' else stsidno end as \"STATE ID\", " +  //1
" case when stssn is null then ' ' else stssn end as \"SOCIAL\", " + //2
" case when stlname is null then ' ' else substr(stlname,1,20) end as \"LAST NAME\", " + //3
" case when stsuffix is null then ' ' else substr(stsuffix,1,3) end as \"SFX\", " + //4
" case when stfname is null then ' ' else substr(stfname,1,15) end as \"FIRST NAME\", " + //5
" case when stmidname is null then ' ' else substr(stmidname,1,15) end as \"MIDDLE\", " + //6
" case when stbirthdate is null then ' ' else translate(substr(text(stbirthdate),1,10),'/','') end as \"BIRTHDATE\", " + //7
" case when stgender is null then ' ' else substr(stgender,1,1) end as \"SEX\", " + //8 SHOULD BE CAP F OR M
" case when stethnic is null then ' ' else substr(stethnic,1,1) end as \"ETHNIC\", " + //9  MUST BE 0,1,2,3,4
" case when stschool is null then ' ' else substr(stschool,1,3) end as \"SCHOOL\", " + //10
" case when scsec is null then ' ' else btrim(scsec) end as \"SECTION\", " + //11
" case when sccor is null then ' ' else btrim(sccor) end as \"COURSE NAME\"," + //12
" case when scgrdprd is null then ' ' else btrim(scgrdprd) end as \"GRADING PERIOD\"," + //13
" case when sccorcode is null then ' ' else btrim(sccorcode) end as \"COURSE CODE\" " + //14
" from stu0001, schedprd where" +
" stsidno = scsidno and stdistrict = '"+ escapeSql(district) + "' " +  //<---District Code
"and styear = '" + escapeSql(year) + "' and scyear = '" + escapeSql(year) + "' and " + //<--Year
"( stldate > to_date('" + escapeSql(asOfDate) + "','MM/DD/YYYY') or stldate is null ) " +   //<--AsOf Date
"and scgrdprd like '1%' order by \"LAST NAME\"; " +
"set datestyle to iso" ;

}//end setQuery


//use inner class for setupDialog, use jdialog for setupDialog
private class setupDialog extends JDialog{
  ResultSet resultset = null;

public setupDialog()
{
  super.setTitle("SIS 110 Setup");
  setModal(true);
  setSize(200,150);
  Container dialogCNT = this.getContentPane();
  dialogCNT.setLayout(new GridLayout(3,1));
  // Only Continue or Cancel can hide the dialog, so the flow in windowOpened always gets a choice.
  this.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
  JPanel northPNL = new JPanel(new FlowLayout());
  JPanel centerPNL = new JPanel(new FlowLayout());
  JPanel southPNL = new JPanel(new FlowLayout());
  northPNL.setBackground(lightGreenColor);
  centerPNL.setBackground(lightGreenColor);
  southPNL.setBackground(lightGreenColor);
  JLabel districtLBL = new JLabel("District");
  JLabel yearLBL = new JLabel("Year");
  JLabel asOfLabel = new JLabel("As-Of-Date");
  asOfDateTXT = new JTextField(10);
  asOfDateTXT.setHorizontalAlignment(SwingConstants.CENTER);
  districtCBX = new JComboBox();
  yearCBX = new JComboBox();
  JButton continueBTN = new JButton("Continue");
  JButton cancelBTN = new JButton("  Cancel  ");
  continueBTN.setForeground(yellowColor);
  cancelBTN.setForeground(yellowColor);
  continueBTN.setBackground(greenColor);
  cancelBTN.setBackground(greenColor);
//Setup window to add the panels etc.
  dialogCNT.add(northPNL);
  dialogCNT.add(centerPNL);
  dialogCNT.add(southPNL);
  northPNL.add(districtLBL);
  northPNL.add(districtCBX);
  northPNL.add(yearLBL);
  northPNL.add(yearCBX);
  centerPNL.add(asOfLabel);
  centerPNL.add(asOfDateTXT);
  southPNL.add(continueBTN);
  southPNL.add(cancelBTN);

//Populate the combo Boxes
try
  {
    // The district and year lists come from distinct values in the student table, and the years
    // are listed newest first.
    String query = "select distinct (stdistrict) from stu0001 " +
                   "where stdistrict not like '  %' or stdistrict is not null " +
                   "order by stdistrict";
    resultset = stmt.executeQuery(query);
    resultset.beforeFirst();

    while(resultset.next())
     {
        districtCBX.addItem(resultset.getString("stdistrict").trim());
     }
    query = "select distinct (styear) from stu0001 where styear not like '  %' or styear is not null order by styear DESC";
    resultset = stmt.executeQuery(query);
    resultset.beforeFirst();
    while(resultset.next()) { yearCBX.addItem(resultset.getString("styear").trim()); }
    resultset.close();
  }
  catch (SQLException ex)
  {
    System.out.println("Setup SQL Error: " + ex);
  }

  SimpleDateFormat displayf = new SimpleDateFormat("MM/dd/yyyy");
  Date date = new Date();
  // Today's date is prefilled in the MM/dd/yyyy form that the query expects.
  asOfDateTXT.setText(displayf.format(date));
   //Show the result of the date as MM/DD/YYYY

    //Center the window
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    Dimension frameSize = this.getSize();
    if (frameSize.height > screenSize.height)
    {
      frameSize.height = screenSize.height;
    }
    if (frameSize.width > screenSize.width)
    {
      frameSize.width = screenSize.width;
    }
    this.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);

    //Button actions
  continueBTN.addActionListener(new ActionListener()
  {
    public void actionPerformed(ActionEvent theEvent)
    {
      setupDialog.this.setVisible(false);
//IMPORTANT STUFF HERE - the feed of what we are working with
      year = yearCBX.getSelectedItem().toString(); //session
      district = districtCBX.getSelectedItem().toString(); //district
      asOfDate = asOfDateTXT.getText(); //asOfDate
      //now pass setup args to display labels
      sessionYrLabel.setText("Session Year: " + year);
      districtLabel.setText("District Code: " + district);
      asOfLBL.setText("As-Of-Date: " + asOfDate);
     // build the SQL query string here with set's above
      setQuery();
      // Building the bar runs the count query, but the data query waits until Start is pressed.
      sisprogressBar = new myProgressBar("QUERY");  //the query runs when Start is pressed
    }  //END outter continueActionPerformed
  });
  cancelBTN.addActionListener(new ActionListener(){
  public void actionPerformed(ActionEvent anEvent){
    district = "exit";
    setupDialog.this.setVisible(false);
      }
    }); //end of Action Listener   //end anonymous Inner

  }    //end setupPanel
}
 //end setupDialog

//methods to call on clicks
@Override protected void processWindowEvent(WindowEvent e)
  {
    super.processWindowEvent(e);
    if (e.getID() == WindowEvent.WINDOW_CLOSING)
    {
      // setupDLG is set when the window opens; closing before that would hit null here.
      setupDLG.dispose();
      try
      {
        stmt.close();
      }
      catch (SQLException ep)
      {
        System.out.println("Statement didn't close: " + ep);
      }
      this.dispose();
    }
  }

  protected void exitBTN_actionPerformed(ActionEvent e)
  {
    setupDLG.dispose();
    try
    {
      stmt.close();
    }
    catch (SQLException ep)
    {
    System.out.println("Statement didn't close: " + ep);
    }
    this.dispose();
  }

  protected void setupBTN_actionPerformed(ActionEvent e)
  {
    String priorDistrict = district;
    setupDLG.setVisible(true);
    if(district == "exit") district = priorDistrict;
  }

  protected void makeFileBTN_actionPerformed(ActionEvent e)
  {

    chooser.setCurrentDirectory(new File("defaultFile.exp"));
    chooser.setSelectedFile(new File("sis110"));
    chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
    chooser.setDialogTitle("Choose where to save SIS110 file...");
    int result = chooser.showSaveDialog(this);
    if (result == JFileChooser.APPROVE_OPTION)
    {
      try
      {
        String fileName = chooser.getSelectedFile().getPath();
        // FileWriter already creates or truncates the file, so createNewFile is only a fallback.
        FileWriter myFile = new FileWriter(fileName);
        File outPut= new File(fileName);
        outPut.createNewFile();
        if (!outPut.isFile())
        {
          System.out.println("Alert...FILE EXPORT FAILED");
        }
        else
        {
         // outPutFile keeps its earlier writer if the file check fails, but the WRITE bar is still
         // opened.
         outPutFile = new BufferedWriter(myFile);
        }
      } //end try
      catch (IOException ex)
      {
        System.out.println("IOException: " + ex);
      }
      //put the progress bar here
      sisprogressBar = new myProgressBar("WRITE");
     } //end of if result = Approve
  }

  protected void helpBTN_actionPerformed(ActionEvent e)
  {
    setCursor(wCURSOR);
    ApplicationHelpScreen ahs =  new ApplicationHelpScreen("helpsiSIS110");
    setCursor(dCURSOR);
  }

  protected void termsBTN_actionPerformed(ActionEvent e)
  {
    setCursor(wCURSOR);
    showTerms = new miscDoTerms();
    setCursor(dCURSOR);
  }

  private String  getVersion()
  {
    String title ="V1.0-09.12.2002-ABC";
    // The title is padded on the left to 125 characters, which pushes the version toward the right
    // of the title bar.
    while( title.length() < 125 ) {
      title = ' ' + title;
      }
  return title;
  }

}  // end of class siSIS110
