/*
 * Shows a modal setup dialog that gathers the criteria for a contract rollover: source and target
 * year, district, school, object code, function code, job classes and a skip-if-exists flag. The
 * constructor checks permission, opens a central office connection, builds the form from lookup
 * queries on that connection, restores the last choices and then shows the dialog, which blocks
 * until OK or CANCEL disposes it. On OK the choices are copied into the public and protected
 * fields for a caller to read and saved as user preferences, or to a text file if preferences
 * throw. The school list depends on the chosen district, and only a starting school of "700" may
 * change district or school.
 */
package pams.personnel;

import PamsCoreLib.misc.getCurrYear;
import PamsCoreLib.misc.miscGetSponsorSchools;
import PamsCoreLib.misc.miscPreferences;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.Connection;
import java.sql.Statement;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.border.BevelBorder;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.GraphPaperLayout;
import pams.misc.PAMSLabel;
import pams.misc.getSchool;
import pams.misc.manualReader;
import pams.misc.seFrameLoader;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.misc.stButton;

public class peContractRolloverSetup extends JDialog implements ActionListener, MouseListener, ListSelectionListener
{

//
//getVersion:
//
//  The following method retrieves the current version of 'peContractRolloverSetup'
//

private String getVersion()
{
  return "05.16.11.1 KMP peContractRolloverSetup";
}

/**
 * Created lazily by refreshschcombo the first time the school list is rebuilt, then reused for
 * later district changes.
 */
miscGetSponsorSchools gss = null;

/**
 * Set true when the user presses CANCEL and also when the dialog could not open (permission denied
 * or no central office connection), so a caller can tell that the other fields hold no fresh
 * selection.
 */
public boolean CANCEL = false;

/**
 * Filled by getFromSetup with the first character of each chosen job class; it stays empty when
 * every job class is selected, which stands for no job filter.
 */
public Vector jobSelectionV;

/**
 * ROLLOVER mirrors the checkbox; YEAR and YEAR2 are the from and to years, and OBJ and FUNC the
 * chosen codes, all set only by getFromSetup on OK.
 */
protected boolean ROLLOVER = false;
protected String DISTRICT = "";
protected String SCHOOLNUM = "";
protected String SCHOOLNAME = "";
protected String YEAR = "";
protected String YEAR2 = "";
protected String OBJ = "";
protected String FUNC = "";
/**
 * Login from the security lookup; it stays empty when master.pk is not "Y", and it is part of the
 * preference key.
 */
protected String LOGIN = "";


/**
 * Current year from getCurrYear, used as the year argument whenever the school list is rebuilt for
 * a new district.
 */
protected String yearS = "";
/**
 * The school the user started with; "700" unlocks the district and school combos and adds an "ALL"
 * school entry.
 */
protected String origschoolS = "";

private boolean firstYearB = false;
/**
 * Opened by checkCOConnection; every lookup that fills the combos runs through coStmt on this
 * connection.
 */
private Connection coConnection = null;

  //components
private JCheckBox rolloverCkbx = new JCheckBox("Do Not Rollover Contract If A New Year Record Already Exists!");

  //comboboxes
private JComboBox districtCmbo = null;
private JComboBox objCmbo = null;
private JComboBox funcCmbo = null;
private JComboBox yearCmboF = null;
private JComboBox yearCmboT = null;

  //objects
private DataLink dlink = null;
private Master master;
private miscPreferences myPreferences;
private Statement coStmt = null;

  //stepped combo box
private SteppedComboBox schoolCmbo = null;

  //stButtons
private stButton okButton = new stButton("OK");
private stButton cancelButton = new stButton("CANCEL");

//receive constraint selection from user
  //Jlist
private DefaultListModel jobModel = new DefaultListModel();
/**
 * Row 0 of jobModel is a toggle row reading "Select ALL" or "Unselect ALL"; job rows start at
 * index 1, so list index i matches jobV entry i - 1.
 */
private JList jobList = new JList();
private JScrollPane jobPane = new JScrollPane();
private Vector jobV = new Vector(1, 1);

private boolean hasKP = false;
private String Permit = "";


/**
 * Order matters here: defaults come from Master, checkSecurity may replace them and opens the
 * connection, and only with a connection is the form built, filled from saved settings and shown.
 * Because the dialog is modal, setVisible(true) returns only after OK or CANCEL disposes it.
 */
public peContractRolloverSetup(Frame parent, Master m)
{
  super(parent, true);

  this.master = m;

  SCHOOLNUM = this.master.getSchool();
  DISTRICT = this.master.getDistrict();
  SCHOOLNAME = this.master.getSchoolName();

  // Null values become empty strings so later equals and trim calls, and the "700" test on
  // origschoolS, cannot hit null.
  if (SCHOOLNUM == null) SCHOOLNUM = "";
  SCHOOLNUM = SCHOOLNUM.trim();

  if (DISTRICT == null) DISTRICT = "";
  DISTRICT = DISTRICT.trim();

  if (SCHOOLNAME == null) SCHOOLNAME = "";
  SCHOOLNAME = SCHOOLNAME.trim();

  origschoolS = SCHOOLNUM;


  // A failed year lookup is only printed; yearS then stays empty and the school refresh runs with
  // an empty year.
  try
  {
    getCurrYear gy = new getCurrYear(this.master.getConnection());
    yearS =  gy.getDate();
    gy = null;
  }
  catch(Exception getyr)
  {
    getyr.printStackTrace();
  }


  if (yearS == null) yearS = "";
  yearS = yearS.trim();

  dlink = new DataLink(m);

  System.out.println("I am running in peContractRolloverSetup() in peContractRolloverSetup!");

  setTitle("Setup Box     " + getVersion());
  addWindowListener(new PeContractRolloverSetupWindowListener(this));
  addWindowListener(new WindowAdapter()
  {
    public void windowClosed(WindowEvent we)
    {
      // coConnection is Master's shared central office connection, so it stays open.
      try
      {
        if (coStmt != null) coStmt.close();
      }
      catch(Exception closeex)
      {
        closeex.printStackTrace();
      }
      coStmt = null;
    }
  });
  checkSecurity();

  // checkSecurity leaves coConnection null on a denied permission or a failed connection; in that
  // case no components are built and CANCEL tells the caller nothing was chosen.
  if(coConnection != null)
    {
      createSetupBox();
      loadSetup();
      setVisible(true);
    }
  else
    CANCEL = true;
}

/**
 * When master.pk is "Y" the secadd lookup for the "HR Contract Rollover" area supplies the
 * permission, school, district and login, replacing the values from Master; otherwise the user
 * gets "RW" and keeps the Master values. Anything but "RW" shows a message window and returns
 * before the connection is opened.
 */
private void checkSecurity()
{
   getSchool gs = new getSchool();
  if(master.pk.equalsIgnoreCase("Y"))
    {
      hasKP = true;
      secadd thisAdd = new secadd(master,"Staff","HR Contract Rollover");
      Permit = thisAdd.passType;
      SCHOOLNUM = thisAdd.schoolNumberS;
      DISTRICT = thisAdd.schoolDistrictS;
      SCHOOLNAME = gs.getSchoolName(SCHOOLNUM);
      LOGIN = thisAdd.login;

    if(!(Permit.equals("RW") ))
      {    
      PAMSLabel WarningMessage = new PAMSLabel("Permission Denied! Please See Your Administrator If You Feel this is Incorrect.");
      WarningMessage.setForeground( new Color(250,251,206) );
      JDialog messWindow = new JDialog();
      messWindow.setTitle("PERMISSIONS BLOCK");
      messWindow.setBounds(150,250,500,50);
      messWindow.getContentPane().setLayout(new GridLayout(1,1));
      messWindow.getContentPane().setBackground(new Color(102,153,153));
      messWindow.getContentPane().add(WarningMessage);
      // Inside this anonymous adapter, dispose() resolves to the enclosing setup dialog's dispose,
      // since WindowAdapter has no such method.
      messWindow.addWindowListener(new WindowAdapter()
      {
        public void windowClosing(WindowEvent we) 
        {
          dispose();
        }
      }
      );
      messWindow.setVisible(true);
  
      return;
      }
    }
    else
    {
    Permit = "RW";
    }
  
  // Reset after the security lookup so the "700" checks use the school secadd returned rather than
  // the one from Master.
  origschoolS = SCHOOLNUM;  
  checkCOConnection();
}


/**
 * Opens a new connection and statement when either is missing. On any failure both fields are set
 * back to null, which the constructor reads as a reason to cancel, and an error dialog is shown.
 */
public void checkCOConnection()
{
  if (coConnection == null || coStmt == null)
    {
      //create connection
      coConnection = pePersonnelFunctions.createCOConnection(pePersonnelFunctions.getCurrentYear());

      if (coConnection == null)
        {
          System.out.println("An error occurred while establishing Central Office Connection, in checkCOConnection() in peContractRolloverSetup!");
          JOptionPane.showMessageDialog(null, "An error occurred while establishing Central Office Connection, in checkCOConnection() in peContractRolloverSetup!", "Central Office Connection Error", JOptionPane.ERROR_MESSAGE);

          coConnection = null;
          coStmt = null;
          return;
        }
      else
        {
          try
            {
              coStmt = coConnection.createStatement();
            }
          catch(Exception ex)
            {
              System.out.println("An error occurred while creating Central Office Statement, in checkCOConnection() in peContractRolloverSetup!");
              ex.printStackTrace();
              JOptionPane.showMessageDialog(null, "An error occurred while creating Central Office Statement, in checkCOConnection() in peContractRolloverSetup!", "Central Office Connection Error", JOptionPane.ERROR_MESSAGE);

              coConnection = null;
              coStmt = null;
              return;
            }
        }
    }
}


/**
 * Builds the form top to bottom: a help text area in the north, an 8 by 11 GraphPaperLayout grid
 * in the center and the OK and CANCEL buttons in the south. Each Rectangle is (column, row, width,
 * height) in grid cells, so labels take columns 1 and 2 and fields columns 3 to 6. Every combo is
 * filled through coStmt, so checkCOConnection must have succeeded first.
 */
private void createSetupBox()
{
  //program color selection
  final Color GREEN = new Color(102,153,153);
  final Color YELLOW = new Color(250,251,206);

  //get screen size
  Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();

  //setup box size and layout
  setSize(520, 550);
  // Centers the 520 by 550 dialog; on a 1280 by 1024 screen it lands at (380, 237).
  setLocation( ( (screenSize.width - getWidth()) / 2), ( (screenSize.height - getHeight()) / 2));
  getContentPane().setLayout(new BorderLayout());
  getContentPane().setBackground(GREEN);

  //text area constructions
  JPanel helpPanel = new JPanel(new BorderLayout());
  helpPanel.setBackground(GREEN);
  helpPanel.setBorder(new CompoundBorder(new EmptyBorder(25, 25, 25, 25), new BevelBorder(1)));
  JTextArea helpTxtArea = new JTextArea();
  helpTxtArea.setRows(10);
  helpTxtArea.setBackground(YELLOW);
  helpTxtArea.setFont(new Font("Courier New", Font.BOLD, 14));
  helpTxtArea.setWrapStyleWord(false);
  helpTxtArea.setEditable(false);

  getIntro("helppeContractRolloverSetup", helpTxtArea);

  JScrollPane scrollPane = new JScrollPane(helpTxtArea);
  helpPanel.add("Center", scrollPane);

  getContentPane().add("North", helpPanel);

  //make main panel
  JPanel centerPanel = new JPanel(new FlowLayout());
  centerPanel.setOpaque(false);
  centerPanel.setLayout(new GraphPaperLayout(new Dimension(8, 11)));

  //position components

  PAMSLabel yearLblF = new PAMSLabel("Year From:");
  yearLblF.setPreferredSize(new Dimension(40, 15));
  centerPanel.add(yearLblF, new Rectangle(1, 0, 2, 1));

  yearCmboF = pePersonnelFunctions.initializeJComboYearFromContracts(coStmt);
  yearCmboF.setPreferredSize(new Dimension(60, 20));
  yearCmboF.setToolTipText("Roll Over From This Year ONLY");

  // "ALL" is dropped from both year lists so a rollover always has one concrete source year and
  // one concrete target year.
  yearCmboF.removeItem("ALL");

  centerPanel.add(yearCmboF, new Rectangle(3, 0, 4, 1));


  PAMSLabel yearLblT = new PAMSLabel("Year To:");
  yearLblT.setPreferredSize(new Dimension(40, 15));
  centerPanel.add(yearLblT, new Rectangle(1, 1, 2, 1));

  // The target list comes from the variant that adds an extra year, so a year beyond the ones
  // already in contracts can be chosen as the target.
  yearCmboT = pePersonnelFunctions.initializeJComboYearFromContractsWithAdditionalYear(coStmt);
  yearCmboT.setPreferredSize(new Dimension(60, 20));
  yearCmboT.setToolTipText("Roll Over To This Year ONLY");

  yearCmboT.removeItem("ALL");

  centerPanel.add(yearCmboT, new Rectangle(3, 1, 4, 1));


  PAMSLabel districtLbl = new PAMSLabel("District:");
  districtLbl.setPreferredSize(new Dimension(72, 15));
  centerPanel.add(districtLbl, new Rectangle(1, 2, 2, 1));

  districtCmbo = pePersonnelFunctions.initializeJComboDistrict(coStmt);
  districtCmbo.setPreferredSize(new Dimension(75, 20));
  districtCmbo.setToolTipText("This District ONLY");

  try
    {
      districtCmbo.setSelectedItem(DISTRICT);
    }
  catch(Exception setdist)
    {
      setdist.printStackTrace();
    }
    
    // A user whose starting school is not "700" is fixed to their own district; the same rule
    // locks the school combo below.
    if (!(origschoolS.equals("700")))
      districtCmbo.setEnabled(false);
  
    
  // On a district change the school list is rebuilt for that district with the current year; an
  // empty selection shows a warning and leaves DISTRICT and the school list unchanged.
  districtCmbo.addActionListener(new java.awt.event.ActionListener()
  {
    public void actionPerformed(ActionEvent e)
    {
      String tmpdistS = "";
      try
        {
          tmpdistS = districtCmbo.getSelectedItem().toString();
          if (tmpdistS == null) tmpdistS = "";
          tmpdistS = tmpdistS.trim();
          if (tmpdistS.equals(""))
            {
              new showDialog(getContentPane(), "You must select a valid district number", true);
              return;
            }
          else
            {
              DISTRICT = tmpdistS;
              refreshschcombo(yearS, DISTRICT, schoolCmbo);
            }
        }
      catch (Exception getnewdistex)
        {
          getnewdistex.printStackTrace();
          System.out.println("exception getnewdistex is:  " + getnewdistex.toString());
        }
    }
  });

  centerPanel.add(districtCmbo, new Rectangle(3, 2, 4, 1));


  PAMSLabel schoolLbl = new PAMSLabel("School:");
  schoolLbl.setPreferredSize(new Dimension(70, 15));
  centerPanel.add(schoolLbl, new Rectangle(1, 3, 2, 1));

  // Filled for the current school year and the starting district; refreshschcombo later replaces
  // these items whenever the district changes.
  schoolCmbo = pePersonnelFunctions.initializeStpdCmbxSchool(DISTRICT, SCHOOLNUM, pePersonnelFunctions.formatSchoolYear(pePersonnelFunctions.getCurrentYear()), coStmt);
  schoolCmbo.setPreferredSize(new Dimension(180, 20));
  schoolCmbo.setToolTipText("This School ONLY");
  if (!(origschoolS.equals("700")))
    schoolCmbo.setEnabled(false);
  try
    {
      schoolCmbo.setSelectedItem(origschoolS);
    }
  catch(Exception setsch)
    {
      setsch.printStackTrace();
    }
  centerPanel.add(schoolCmbo, new Rectangle(3, 3, 4, 1));

  PAMSLabel objLbl = new PAMSLabel("Object Code:");
  objLbl.setPreferredSize(new Dimension(70, 15));
  centerPanel.add(objLbl, new Rectangle(1, 4, 2, 1));

  objCmbo = pePersonnelFunctions.initializeJComboObjectCodeFromContracts(coStmt);
  objCmbo.setPreferredSize(new Dimension(75, 20));
  objCmbo.setToolTipText("This Object Code ONLY");

  centerPanel.add(objCmbo, new Rectangle(3, 4, 4, 1));


  PAMSLabel funcLbl = new PAMSLabel("Function Code:");
  funcLbl.setPreferredSize(new Dimension(72, 15));
  centerPanel.add(funcLbl, new Rectangle(1, 5, 2, 1));

  funcCmbo = pePersonnelFunctions.initializeJComboFunctionCodeFromContracts(coStmt);
  funcCmbo.setPreferredSize(new Dimension(75, 20));
  funcCmbo.setToolTipText("This Function Code ONLY");

  centerPanel.add(funcCmbo, new Rectangle(3, 5, 4, 1));

  PAMSLabel jobLbl = new PAMSLabel("Job Class:");
  jobLbl.setPreferredSize(new Dimension(72, 15));
  centerPanel.add(jobLbl, new Rectangle(1, 6, 2, 1));

  // A "Select ALL" row is added before loading so the loaded job classes start at index 1; it is
  // then swapped for "Unselect ALL" because all job rows are selected right away.
  jobModel.addElement("Select ALL");
  seFrameLoader boxLoader = new seFrameLoader("Manual.txt");
  boxLoader.loadList(jobList, jobModel, "per_jobClass");
  boxLoader.loadVector(jobV, "per_jobClass");

  jobModel.removeElement("Select ALL");
  jobModel.insertElementAt("Unselect ALL", 0);

  // A new JList is created on the filled model, so the listener and selection settings have to be
  // applied to this instance, not to the field's first value.
  jobList = new JList(jobModel);
  jobList.addListSelectionListener(this);
  jobList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
  // Selects rows 1 through jobV.size(), so every job class starts selected and the toggle row at 0
  // does not; with 5 job classes that is rows 1 to 5.
  jobList.setSelectionInterval(1, jobV.size()); //select all initially when opening this program
  jobPane = new JScrollPane(jobList);
  jobPane.setViewportView(jobList);

  jobPane.setPreferredSize(new Dimension(75, 20));
  jobPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
  jobPane.setToolTipText("This Job ONLY");

  centerPanel.add(jobPane, new Rectangle(3, 6, 4, 3));


  rolloverCkbx.setToolTipText("Do Not Rollover Contract If A New Year Record Already Exists!");
  rolloverCkbx.setBackground(GREEN);
  rolloverCkbx.setForeground(Color.black);

  centerPanel.add(rolloverCkbx, new Rectangle(1, 9, 6, 1));


  getContentPane().add("Center", centerPanel);

  //make button panel
  JPanel buttonPanel = new JPanel(new FlowLayout());
  buttonPanel.setBackground(YELLOW);
  buttonPanel.setBorder(new BevelBorder(BevelBorder.RAISED));

  //position buttons
  okButton.setMnemonic('o');
  okButton.setPreferredSize(new Dimension(110, 25));
  okButton.addActionListener(this);
  buttonPanel.add(okButton);

  cancelButton.setMnemonic('c');
  cancelButton.setPreferredSize(new Dimension(110, 25));
  cancelButton.addActionListener(this);
  buttonPanel.add(cancelButton);

  getContentPane().add("South", buttonPanel);
}


/**
 * Reads the manual entry for the given code, appends each line with a newline and moves the caret
 * to 0 so the help text shows from its first line.
 */
private void getIntro(String code, JTextArea infoTxtArea)
{
  manualReader mReader = new manualReader();

  StringBuffer info = new StringBuffer("");
  Vector vec = mReader.getVector(code, 1);

  for (Enumeration enumerator = vec.elements(); enumerator.hasMoreElements(); )
    info.append(enumerator.nextElement().toString() + "\n");

  infoTxtArea.setText(info.toString());
  infoTxtArea.setCaretPosition(0);
}




/**
 * Restores the last choices saved for this district, school and login. Only the two years and the
 * object and function codes are read from preferences; if any preference call throws, the district
 * and school list are reset and the text file written by saveSetup is read instead.
 */
private void loadSetup()
{
  // String.valueOf turns a null field into the text "null", which is mapped back to an empty
  // string so the preference key never holds that word.
  String securityDistrict = String.valueOf(DISTRICT).trim();
  if (securityDistrict.equals("null"))
    {
      securityDistrict = "";
    }

  String securitySchool = String.valueOf(SCHOOLNUM).trim();
  if (securitySchool.equals("null"))
    {
      securitySchool = "";
    }

  String securityLogin = String.valueOf(LOGIN).trim();
  if (securityLogin.equals("null"))
    {
      securityLogin = "";
    }

  myPreferences = new miscPreferences(securityDistrict, securitySchool, securityLogin, "peContractRolloverSetup",this.master.getConnection());
  try
  {
      yearCmboF.setSelectedItem(myPreferences.getPreference("userYear"));
      yearCmboT.setSelectedItem(myPreferences.getPreference("userYear2"));
      
      objCmbo.setSelectedItem(myPreferences.getPreference("userObj"));
      funcCmbo.setSelectedItem(myPreferences.getPreference("userFunc"));
  }
  catch(Exception prefError)
  {
      //Try to 'grandfather in' the SchoolCmbo
      try
      {
         districtCmbo.setSelectedItem(DISTRICT);
      }
      catch(Exception setdist)
      {
         setdist.printStackTrace();
      }
      // Rebuilds the school list for the current district, which also selects its first entry.
      refreshschcombo(yearS, DISTRICT, schoolCmbo);

  //fall back to the text file written by saveSetup()
  BufferedReader br = null;
  FileReader fr = null;
  String textFile = "txt/peContractRolloverSetup.txt";

      try
      {
        fr = new FileReader(textFile);
        br = new BufferedReader(fr);
      }
      catch(FileNotFoundException fnfe)
      {
        System.out.println("File was not found, in loadSetup() in peContractRolloverSetup!");
        return;
      }

      try
          {
            String line = "";

            //skip the year, second year, district and school lines
            line = (line != null ? br.readLine().trim() : "");
            line = (line != null ? br.readLine().trim() : "");
            line = br.readLine();
            line = br.readLine();

            line = br.readLine();
            line = (line == null ? "" : line.trim());
            // Only the exact text "true" checks the box; a missing or other line clears it.
            if(line.equals("true"))
              rolloverCkbx.setSelected(true);
            else
              rolloverCkbx.setSelected(false);
              
            line = br.readLine();
            line = (line == null ? "" : line.trim());
            // setSelectedItem leaves the selection as it is when the saved value is not one of the
            // combo's items.
            objCmbo.setSelectedItem(line);

            line = br.readLine();
            line = (line == null ? "" : line.trim());
            funcCmbo.setSelectedItem(line);
          }
        catch (IOException ioe)
            {
              System.out.println("An I/O Exception occurred, in loadSetup() in peContractRolloverSetup!");
              ioe.printStackTrace();
            }
          finally
            {
              try
                {
                  if (fr != null)
                    fr.close();
                  fr = null;

                  if (br != null)
                    br.close();
                  br = null;
                  textFile = null;
                }
              catch (IOException ioe)
                  {
                    System.out.println("An I/O Exception occurred, in loadSetup() in peContractRolloverSetup!");
                    ioe.printStackTrace();
                  }
            }
    }            
}


/**
 * OK copies the form into the fields before saving them, since saveSetup writes those fields, then
 * disposes with CANCEL still false; CANCEL sets the flag and disposes without saving.
 */
public void actionPerformed(ActionEvent e)
{
    if (e.getSource().equals(okButton))
    {
      System.out.println("OK action performed, in actionPerformed() in peContractRolloverSetup!");
      getFromSetup();
      saveSetup();

      setModal(false);
      dispose();
    }
    else if (e.getSource().equals(cancelButton))
    {
      System.out.println("Cancel action performed, in actionPerformed() in peContractRolloverSetup!");

      CANCEL = true;
      setModal(false);
      dispose();
    }

}

  /**
   * Acts only while the selection is still adjusting, as during a mouse press. getSelectedValue
   * returns the lowest selected row, so the toggle row decides when it is part of the selection:
   * "Select ALL" becomes "Unselect ALL" and selects rows 1 to jobV.size(), and "Unselect ALL"
   * becomes "Select ALL" and clears the selection.
   */
  public void valueChanged(ListSelectionEvent ev)
{
  try
  {
    if(ev.getValueIsAdjusting())
    {
      // first is the index where the toggle row is put back; last is only printed.
      int first = 0, last = 21;
      if (ev.getFirstIndex() == -1) return;
      String check = "";
      if(jobList.getSelectedValue() != null)
      {
        check = jobList.getSelectedValue().toString();
      }
      String listValue = "";
      System.out.println("First: '" + first + "', Check: '" + check + "', Last: '" + last + "', in valueChanged() in peContractRolloverSetup!");

      jobList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
      if(check.equals("Select ALL"))
      {
        jobModel.removeElement("Select ALL");
        jobModel.insertElementAt("Unselect ALL", first);
        jobList.setSelectionInterval(1, jobV.size());
      }
      else if(check.equals("Unselect ALL"))
      {
        jobModel.removeElement("Unselect ALL");
        jobModel.insertElementAt("Select ALL", first);
        jobList.clearSelection();
      }
    }
  }
  catch(Exception ex)
  {
    System.out.println("An error occurred, in valueChanged() in peContractRolloverSetup!");
    ex.printStackTrace();
  }
}


/**
 * Reads every control into the fields that a caller uses for the rollover. For a school item "123
 * Some School" the number is "123" and the name is the text from index 4 on; the "ALL" item gives
 * the number "ALL" and an empty name.
 */
private void getFromSetup()
{
  //Get values from GUI
  YEAR = yearCmboF.getSelectedItem().toString().trim();
  YEAR2 = yearCmboT.getSelectedItem().toString().trim();
  SCHOOLNUM = schoolCmbo.getSelectedItem().toString().substring(0,3).trim();//need number only here!
  if (!SCHOOLNUM.equals("ALL"))
  {
      try
      {
        // A failure while reading the name is ignored, leaving SCHOOLNAME with its earlier value.
        SCHOOLNAME = schoolCmbo.getSelectedItem().toString().substring(4).trim();//rest of string for name here!
      }
        catch(Exception getname)
        {
        }
  }
  else
  {
    SCHOOLNAME = "";
  }
  DISTRICT = districtCmbo.getSelectedItem().toString().trim();

  OBJ = objCmbo.getSelectedItem().toString().trim();


  FUNC = funcCmbo.getSelectedItem().toString().trim();

  if (rolloverCkbx.isSelected())
    ROLLOVER = true;
  else
    ROLLOVER = false;

  int[] indices = jobList.getSelectedIndices();
  jobSelectionV = new Vector(1, 1);
  System.out.println("Size of jobV = '" + jobV.size() + "', jobV = '" + jobV + "', in getFromSetup() in peContractRolloverSetup!");
  System.out.println("Length of indices = '" + indices.length + "', in getFromSetup() in peContractRolloverSetup!");
  //Get values from GUI listboxes
  if (jobV.size() != indices.length) //don't get selections if select all button was used
  {
    for (int i = 0; i < indices.length; i++)
    {
      String number = (jobV.get(indices[i] - 1)).toString();
      number = (number == null ? "" : number.trim());
      // Only the first character of the job class entry is kept as its code.
      if (number.length() > 1)
      {
        number = number.substring(0, 1);
      }
      if (!number.equals(""))
      jobSelectionV.addElement(number);
    }
  }

  System.out.println(YEAR + ", " + YEAR2 + ", " + SCHOOLNUM + ", " + SCHOOLNAME + ", " + DISTRICT + ", " + ROLLOVER + ", " + CANCEL + ", in getFromSetup() in peContractRolloverSetup!");
}


/**
 * Stores all seven choices under the same district, school and login key that loadSetup reads. If
 * any preference call throws, the same values are written one per line to the text file, in the
 * order loadSetup expects.
 */
private void saveSetup()
{
  String securityDistrict = String.valueOf(DISTRICT).trim();
  if (securityDistrict.equals("null"))
    {
      securityDistrict = "";
    }

  String securitySchool = String.valueOf(SCHOOLNUM).trim();
  if (securitySchool.equals("null"))
    {
      securitySchool = "";
    }

  String securityLogin = String.valueOf(LOGIN).trim();
  if (securityLogin.equals("null"))
    {
      securityLogin = "";
    }

  myPreferences = new miscPreferences(securityDistrict, securitySchool, securityLogin, "peContractRolloverSetup",this.master.getConnection());
  try
  {
      myPreferences.setPreference("userYear", YEAR);
      myPreferences.setPreference("userYear2", YEAR2);
      myPreferences.setPreference("userDistrict", DISTRICT);
      // The school is stored as "number name", matching the combo item form.
      myPreferences.setPreference("userSchool", SCHOOLNUM + " " + SCHOOLNAME);
      myPreferences.setPreference("userRollover",ROLLOVER+"");
      myPreferences.setPreference("userObj", OBJ);
      myPreferences.setPreference("userFunc", FUNC);
  }
  catch(Exception prefError)
  {
  //fall back to a text file
  FileWriter fw = null;
  BufferedWriter bw = null;
  String textFile = "txt/peContractRolloverSetup.txt";

    try
    {
      fw = new FileWriter(textFile);
      bw = new BufferedWriter(fw);

      bw.write(YEAR);
      bw.newLine();

      bw.write(YEAR2);
      bw.newLine();

      bw.write(DISTRICT);
      bw.newLine();

      bw.write(SCHOOLNUM+" "+SCHOOLNAME);
      bw.newLine();

      bw.write(ROLLOVER+"");
      bw.newLine();

      bw.write(OBJ);
      bw.newLine();

      bw.write(FUNC);
      bw.newLine();

      bw.flush();
    }
    catch (IOException ioe)
    {
      System.out.println("Unable to create file because an I/O Exception occurred, in saveSetup() in peContractRolloverSetup!");
      JOptionPane.showMessageDialog(null, "Unable to create file because an I/O Exception occurred, in saveSetup() in peContractRolloverSetup!", "Warning", JOptionPane.WARNING_MESSAGE);
      return;
    }
  finally
  {
    try
      {
        if (fw != null)
          fw.close();
        fw = null;

        if (bw != null)
          bw.close();
        bw = null;
        textFile = null;
      }
    catch (IOException ioe)
      {
        System.out.println("An I/O Exception occurred, in saveSetup() in peContractRolloverSetup!");
        ioe.printStackTrace();
      }
  }
}
}


/**
 * Replaces the school combo items with the sponsor schools of the given year and district. For
 * starting school "700" the list is "ALL" followed by every school; for any other starting school
 * only the row whose number matches it is kept. With schools 101 and 102 that gives "ALL", "101
 * ...", "102 ..." for "700" and just "101 ..." for "101".
 */
void refreshschcombo(String myyrS,String mydistS, SteppedComboBox schoolCB)
{
    try
{

  if (gss == null)
    gss = new miscGetSponsorSchools();

  if (myyrS == null)
    myyrS = "";
  myyrS = myyrS.trim();

  if (mydistS == null)
    mydistS = "";
  mydistS = mydistS.trim();

  Vector tschsV = gss.readSponsorSchoolNumbers(this.master.getConnection(), myyrS, mydistS, " order by spschool,spname ");

  if (tschsV == null)
    tschsV = new Vector(1, 1);

  Vector schsV = new Vector(1, 1);

  if (origschoolS.equals("700"))
    schsV.addElement("ALL");
 
  try{
  for (int tI = 0; tI < tschsV.size(); tI++)
    {
      // Each row is read with element 1 as the school number and element 2 as its name; rows with
      // an empty number are skipped.
      Vector tV = (Vector) tschsV.elementAt(tI);
      if (tV == null)
        tV = new Vector(1, 1);
      String schnoS = tV.elementAt(1).toString();//school number
      String schnameS=tV.elementAt(2).toString();//school name
      if (schnoS == null)
        schnoS = "";
      schnoS = schnoS.trim();
      
      if (!(schnoS.equals("")))
      {

	      if((origschoolS.equals("700"))||((!origschoolS.equals("700"))&&(schnoS.equals(origschoolS))))
          {
    
		      if (schnameS == null)
		        schnameS = "";
		      schnameS = schnameS.trim();
		  
		      schsV.addElement(schnoS + " " + schnameS);
  
          }//if
  
      }//if
    
    }//for
  }catch(Exception blist){blist.printStackTrace();}

  //Before updating schsV with the results of the above query, clear the school combobox list, to prevent duplicates from occurring.
  try
    {
        // The old items are removed first so a repeated refresh does not add the same schools
        // twice.
        schoolCB.removeAllItems();
    }
  catch(Exception clearoldboxlist)
    {
      System.out.println("in method 'refreshschcombo()', exception clearoldboxlist is:  " + clearoldboxlist.toString());
      System.out.println("was trying to remove all school combobox list items");
    }

  for (int tI = 0; tI < schsV.size(); tI++)
    {
      String schS = schsV.elementAt(tI).toString();

      if (schS == null)
        schS = "";
      schS = schS.trim();

      if (!schS.equals(""))
      {
        schoolCB.addItem(schS);
      }
    }

  //preselect the first item in the school list
  try
    {
      // Selecting index 0 makes "ALL" the default for a "700" user and the only school otherwise;
      // with no items the resulting exception is only printed.
      schoolCB.setSelectedIndex(0);
    }
  catch(Exception seldefnewgd)
    {
      System.out.println("in method 'refreshschcombo(), exception seldefnewgd is:  " + seldefnewgd.toString());
    }

  schoolCB.repaint();
  schoolCB.revalidate();
}//try
catch (Exception refresh)
{ refresh.printStackTrace();}


}//method



  /**
   * The MouseListener methods take no action; selection handling is done in valueChanged and the
   * buttons in actionPerformed.
   */
  public void mouseClicked(MouseEvent me)
  {

  }


  public void mouseEntered(MouseEvent me)
  {
  }


  public void mouseExited(MouseEvent me)
  {
  }


  public void mousePressed(MouseEvent me)
  {
  }


  public void mouseReleased(MouseEvent me)
  {
  }
} //class
