package pams.stumaster;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import pams.Master;
import pams.misc.DavTimer;
import pams.misc.PAMSButton;
import pams.misc.PAMSLabel;
import pams.misc.manualReader;

public class stGenericCounts extends JFrame
{
 
  private boolean hasKP = false;


  private Master master = null;
  private String schoolYearS = "";
  private String schoolNumberS = "";
  private String asofDate = "";

  private Dimension screen = null;
 
  private Container pane = null;

  //panels
  private JPanel titlePanel = new JPanel();
  private JPanel jPanel1 = new JPanel();

  
  private JPanel southPanel = new JPanel(new java.awt.BorderLayout());

  //timer thread, stopped when the window closes
  private DavTimer Timer;

  //object to create combos manually
  private manualReader createCombo = new manualReader();

  private ResultSet CentralQuery = null;

  private Color yellowColor = new Color(250, 251, 206);
  private Color panelbg = new Color(102, 153, 153);

  private Vector sites;
  private Vector districts;

  //default search parameters
  private String AsofS = this.getLDate();

  private JComboBox gradefromC = new JComboBox();
  private JComboBox gradetoC = new JComboBox();
  private JComboBox yearComboBox = new JComboBox();
  private JComboBox scFromC = new JComboBox();
  private JComboBox scToC = new JComboBox();
  private JComboBox distFromC = new JComboBox();
  private JComboBox distToC = new JComboBox();

  private int length1 = 0;
  private int length2 = 0;

  private JDialog setupDial = new JDialog(this, "Setup", false);
  private JDialog setupDial2 = new JDialog(this, "Detailed Count Summary Setup", false);

  private JTextField asofT = new JTextField();
  private JTextField asofsetupT = new JTextField();

  private JCheckBox jspedCheckYes = new JCheckBox("YES");
  private JCheckBox jspedCheckNo = new JCheckBox("NO");

  private int schoolYearIndex;
  private int fromGradeIndex;
  private int toGradeIndex;

  private boolean shownOnce = false;
  private boolean jSped = false;


  private void fillSites()
  {
    boolean pass = false;
    String site="";

	sites = new Vector(1,1);

    // The district value is joined straight into the SQL text; district "900" drops the filter and
    // lists the schools of every district.
    String selectSite = "SELECT DISTINCT spschool FROM sponsor WHERE spdistrict = '"+master.getSA().getDistrict()+"'";
    if (master.getSA().getDistrict().equals("900"))
      selectSite = "SELECT DISTINCT spschool FROM sponsor";

    try
    {
      Query(selectSite);
      // The do-while below reads the current row before calling next(), so an empty result still
      // runs getValue once and adds whatever it returns as a site.
      try{if (CentralQuery.first())
        CentralQuery.first();}catch(SQLException sqle){}

      // The loop ends when next() returns false; any SQLException goes to the outer catch, which
      // keeps the sites read up to that point.
      do
      {
        site = getValue("spschool");
        sites.addElement(site);

        pass = false;
        if(CentralQuery.next())
          pass=true;
      }while(pass);
      try
      {
        CentralQuery.close();
      }catch(SQLException sqle){}
     }
     catch(SQLException sqle)
     {
     }
  }

  private void fillDistricts()
  {
    boolean pass = false;
    String district="";
    districts = new Vector(1,1);


    // Only district "900" may pick from every district; every other user gets a one-item list
    // holding their own district.
    if (master.getSA().getDistrict().equals("900"))
    {
       String selectHm = "SELECT DISTINCT spdistrict FROM sponsor";
       try
       {
        Query(selectHm);
        try{if (CentralQuery.first())
            CentralQuery.first();}catch(SQLException sqle){}
        // Like fillSites, this reads a row before it checks next(), so an empty result still adds
        // one entry.
        do
        {
          district = getValue("spdistrict");
          districts.addElement(district);
          pass = false;
          if(CentralQuery.next())
            pass=true;
         } while (pass);
         try
         {
          CentralQuery.close();
         }catch(SQLException sqle){}
       } catch(SQLException sqle) { }
     }
     else
	  {districts.addElement(master.getSA().getDistrict());
     }
   }

  private void createScreen()
  {
    this.setSize(800,600);

    pane = this.getContentPane();
    pane.setLayout(new java.awt.BorderLayout(0,0));
    pane.setBackground(panelbg);

    setTitlePanel();
    //jPanel1 object used for all other visual components
    jPanel1.setLayout(null);

    //screens smaller than 800x600 get everything inside a scroll pane
    double ScreenHeight = 0.0;
    double ScreenWidth = 0.0;

    Toolkit tk = Toolkit.getDefaultToolkit();
    screen = tk.getScreenSize();
    // The window takes the whole screen, less 30 pixels of height, replacing the 800x600 set at
    // the start of this method.
    this.setSize(screen.width, screen.height-30);

    ScreenHeight = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
    ScreenWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();

    JPanel allPanel = new JPanel(new java.awt.BorderLayout());
    // Only screens smaller than 800x600 wrap the title, body and south panels in a scroll pane;
    // larger screens lay them out directly.
    if ((ScreenHeight >= 600)&&(ScreenWidth >= 800))
    {
      pane.add(jPanel1,java.awt.BorderLayout.CENTER);
      pane.add(titlePanel,java.awt.BorderLayout.NORTH);
      pane.add(southPanel,java.awt.BorderLayout.SOUTH);
    }
    else
    {
      allPanel.add(titlePanel,java.awt.BorderLayout.NORTH);
      allPanel.add(jPanel1,java.awt.BorderLayout.CENTER);
      allPanel.add(southPanel,java.awt.BorderLayout.SOUTH);

      JScrollPane busScreenScroll = new JScrollPane();
      busScreenScroll.setBackground(panelbg);
      busScreenScroll.getViewport().add(allPanel);

      pane.add(busScreenScroll, java.awt.BorderLayout.CENTER);
    }
    this.setVisible(true);

    //on window close stop the timer
    this.addWindowListener(new WindowAdapter()
    {
      public void windowClosing(WindowEvent we)
      {
        try
        {
          // Timer is never assigned in this class, so the catch also absorbs the
          // NullPointerException when no timer was started.
          Timer.stoprun(); //kills timer thread
        }
        catch(Exception exc){}

      }
    });
  }

  private void showSetup()
  {
    //first fill in any districts and sites if appropriate
    fillSites();
    fillDistricts();
    Container tempCon = setupDial.getContentPane();

    tempCon.setBackground (panelbg);
    tempCon.setLayout(new java.awt.BorderLayout() );
    setupDial.setBackground (panelbg);

    JPanel aPanel = new JPanel(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));
    JPanel bPanel = new JPanel(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));
    JPanel cPanel = new JPanel(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));
    JPanel dPanel = new JPanel(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));
    JPanel ePanel = new JPanel(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));
    JPanel fPanel = new JPanel(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

    aPanel.setBackground(panelbg);
    bPanel.setBackground(panelbg);
    cPanel.setBackground(panelbg);
    dPanel.setBackground(panelbg);
    ePanel.setBackground(panelbg);
    fPanel.setBackground(panelbg);

    // capacity() is the allocated size of the Vector, not the number of sites, and for a Vector
    // built with capacity 1 and increment 1 it equals the size only while each add grows it by
    // exactly one, so this bound depends on that growth pattern.
    length1 = sites.capacity();

    for (int j = 0; j < length1; j++)
    {
      scFromC.addItem(sites.elementAt(j));
      scToC.addItem(sites.elementAt(j));
    }
    scFromC.insertItemAt("00000",0);
    // Inserting at length1 puts "99999" after the last site, which is why the default "to"
    // selection and the cancel reset both use length1 as the index of the upper bound.
    scToC.insertItemAt("99999",length1);
    scFromC.setEditable(true);
    scToC.setEditable(true);

    // A user with hasKP is locked to their own school unless the school number is "700", in which
    // case the full site range stays available.
    if (hasKP && !schoolNumberS.equals("700"))
    {
      scFromC.removeAllItems();
      scToC.removeAllItems();
      scFromC.addItem(schoolNumberS);
      scToC.addItem(schoolNumberS);
      scFromC.setSelectedItem(schoolNumberS);
      scToC.setSelectedItem(schoolNumberS);
      // With the list cut down to this one school, length1 becomes 0 so that the default and
      // cancel selections of scToC still land on a valid index.
      length1 = 0;
      scFromC.setEditable(false);
      scToC.setEditable(false);
    }

    length2 = districts.capacity();

    for (int k = 0; k < length2; k++)
    {
      distFromC.addItem(districts.elementAt(k));
      distToC.addItem(districts.elementAt(k));
    }

    gradefromC = createCombo.getBox("coursegrades");
    gradefromC.insertItemAt("  ",0);
    gradetoC = createCombo.getBox("coursegrades");
    gradetoC.insertItemAt("  ",0);

    yearComboBox.setBackground(yellowColor);

    gradefromC.setEditable(true);
    gradetoC.setEditable(true);

    gradefromC.setBackground(yellowColor);
    gradetoC.setBackground(yellowColor);
    scFromC.setBackground(yellowColor);
    scToC.setBackground(yellowColor);
    distFromC.setBackground(yellowColor);
    distToC.setBackground(yellowColor);
    asofsetupT.setBackground(yellowColor);

    PAMSLabel fromgrLabel = new PAMSLabel("FROM:","From this Grade Range",true,false);

    PAMSLabel fromscLabel = new PAMSLabel("FROM:","From this School Range",true,false);
    PAMSLabel fromdistLabel = new PAMSLabel("FROM:","From this District Range",true,false);


    PAMSLabel togrLabel = new PAMSLabel("TO:","To this Grade Range",true,false);
    PAMSLabel toscLabel = new PAMSLabel("TO:","To this School Range",true,false);
    PAMSLabel todistLabel = new PAMSLabel("TO:","To this District Range",true,false);

    PAMSLabel yearLabel = new PAMSLabel("SESSION:","School Year",true,false);
    PAMSLabel gradeLabel = new PAMSLabel("GRADE RANGE:     ","Grade Range for Listing",true,false);
    PAMSLabel scLabel = new PAMSLabel("SCHOOL RANGE:  ","School Range for Listing",true,false);
    PAMSLabel distLabel = new PAMSLabel("DISTRICT RANGE: ","District Range for Listing",true,false);
    PAMSLabel asofLabel = new PAMSLabel("AS OF DATE:   ","Report as of a Date",true,false);
    PAMSLabel jspedLabel = new PAMSLabel("IS JSPED INSTALLED?   ","Is JSped installed on this machine?",true,false);

    //Fill School Year Box
    Integer YearInt = new Integer(schoolYearS);

    // Expects schoolYearS to have at least three characters, with the two after the first two
    // being the year of the second half, e.g. "0405" gives initialYear "2005".
    String initialYear = "20" + (schoolYearS.substring(2,schoolYearS.length()));

    Integer integer = YearInt;

    int getRange = Integer.parseInt(initialYear);

    // The list covers five years back to two years ahead; with getRange 2005 the loop runs
    // 2000..2007 and adds "9900" through "0607".
    int earlyYear = getRange - 5;
    int lateYear  =  getRange + 2;

    int nextYear = getRange + 1;
    Integer nextYearInt = new Integer(nextYear);

    Integer finalYearInt = new Integer(nextYear + 1);

    //add a blank item
    Object Space = " ";
    yearComboBox.addItem(Space);

    // Seeding with the year before earlyYear lets the first entry pair that year with earlyYear,
    // e.g. 1999 and 2000 give "9900".
    Integer LastYearInt = new Integer(earlyYear-1);
    String firstYear =  (LastYearInt).toString();

    for (int i = earlyYear; i < (lateYear+1); i++)
    {
      YearInt = new Integer(i);
      String secondYear =  (YearInt).toString();
      //session is the last two digits of the previous year followed by the last two of this year
      yearComboBox.addItem(firstYear.substring((firstYear.length()-2),firstYear.length()) +
      secondYear.substring((secondYear.length()-2),secondYear.length()));
      firstYear = secondYear;
    }

    // Selection only succeeds when schoolYearS matches an entry exactly in the same four-digit
    // form; otherwise the previous selection is kept.
    yearComboBox.setSelectedItem(schoolYearS);
    yearComboBox.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent ae)
      {
        schoolYearS = yearComboBox.getSelectedItem().toString().trim();
      }
    });

    //set preferred sizes of all selector combos, buttons will take default size
    yearComboBox.setPreferredSize(new Dimension(90,19));
    gradefromC.setPreferredSize(new Dimension(90,19));
    gradetoC.setPreferredSize(new Dimension(90,19));
    scFromC.setPreferredSize(new Dimension(90,19));
    scToC.setPreferredSize(new Dimension(90,19));
    distFromC.setPreferredSize(new Dimension(90,19));
    distToC.setPreferredSize(new Dimension(90,19));
    asofsetupT.setPreferredSize(new Dimension(90,19));



    //set default selections
    gradefromC.setSelectedIndex(1);
    gradetoC.setSelectedIndex(14);
    scFromC.setSelectedIndex(0);
    scToC.setSelectedIndex(length1);
    distFromC.setSelectedIndex(0);
    distToC.setSelectedIndex(0);

    schoolYearIndex = yearComboBox.getSelectedIndex();
    // The cancel reset restores the "from" grade to 0, the blank item, not to the default index 1
    // chosen above.
    fromGradeIndex = 0;
    toGradeIndex = 14;

    jspedCheckYes.setBackground(panelbg);
    jspedCheckNo.setBackground(panelbg);
    jspedCheckYes.setForeground(yellowColor);
    jspedCheckNo.setForeground(yellowColor);

    ButtonGroup BlueGroup = new ButtonGroup();
    BlueGroup.add(jspedCheckYes);
    BlueGroup.add(jspedCheckNo);
    jspedCheckNo.setSelected(true);


    //add all components to their row panels
    aPanel.add(yearLabel);
    aPanel.add(yearComboBox);
    bPanel.add(gradeLabel);
    bPanel.add(fromgrLabel);
    bPanel.add(gradefromC);
    bPanel.add(togrLabel);
    bPanel.add(gradetoC);
    cPanel.add(scLabel);
    cPanel.add(fromscLabel);
    cPanel.add(scFromC);
    cPanel.add(toscLabel);
    cPanel.add(scToC);
    dPanel.add(distLabel);
    dPanel.add(fromdistLabel);
    dPanel.add(distFromC);
    dPanel.add(todistLabel);
    dPanel.add(distToC);
    ePanel.add(asofLabel);
    ePanel.add(asofsetupT);
    fPanel.add(jspedLabel);
    fPanel.add(jspedCheckYes);
    fPanel.add(jspedCheckNo);

    JPanel midPanel = new JPanel(new java.awt.GridLayout(6,1));
    // This local southPanel hides the field of the same name; the buttons go to the dialog, not to
    // the frame's south panel.
    JPanel southPanel = new JPanel(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER));
    southPanel.setBackground(panelbg);
    
    midPanel.add(aPanel);
    midPanel.add(bPanel);
    midPanel.add(cPanel);
    midPanel.add(dPanel);
    midPanel.add(ePanel);
    midPanel.add(fPanel);

    tempCon.add(midPanel, java.awt.BorderLayout.CENTER);

    JLabel blankLabel = new JLabel("     ");
    blankLabel.setBackground(panelbg);
    blankLabel.setForeground(panelbg);

    PAMSButton okButton = new PAMSButton("    OK     ","Save settings and close");
    PAMSButton cancelButton = new PAMSButton("  CANCEL  "," Close without saving");

    southPanel.add(okButton);
    southPanel.add(blankLabel);
    southPanel.add(cancelButton);

    tempCon.add(southPanel, java.awt.BorderLayout.SOUTH);

    tempCon.setBackground(panelbg);

    setupDial.setBounds(400, 190, 390, 260);
    // Listeners are attached after show(), and the dialog is not modal, so show() returns at once
    // and the buttons are wired before the user can press them.
    setupDial.show();

    okButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        try
        {
          schoolYearS = yearComboBox.getSelectedItem().toString().trim();

          AsofS = asofsetupT.getText();
          asofT.setText(AsofS);

          try
          {
            asofDate = asofsetupT.getText().trim();
          }
          catch(NullPointerException npe)
          {
            asofDate = AsofS.toString().trim();
          }
        }
        catch(NullPointerException mp)
        {
        }
        if (jspedCheckYes.isSelected())
        {
          jSped = true;
        }
        else
        {
          jSped = false;
        }
        setupDial.dispose();

        // The second dialog is built only on the first OK; later presses reshow the same instance
        // so its settings are kept.
        if(!shownOnce)
        {
          shownOnce = true;
          showSetup2();
        }
        else
          setupDial2.show();

        setupDial2.toFront();
      }
    });
    // Pressing the as-of field opens a date picker that fills the field instead of relying on
    // typed input.
    asofsetupT.addMouseListener(new MouseAdapter()
    {
      public void mousePressed(MouseEvent e)
      {
        showDate(asofsetupT);
      }
    });
    cancelButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        setupDial.dispose();
        try
        {
          yearComboBox.setSelectedIndex(schoolYearIndex);
          gradefromC.setSelectedIndex(fromGradeIndex);
          gradetoC.setSelectedIndex(toGradeIndex);
          scFromC.setSelectedIndex(0);
          scToC.setSelectedIndex(length1);
          distFromC.setSelectedIndex(0);
          // distToC holds exactly length2 items, so index length2 is out of range; the
          // IllegalArgumentException is not a NullPointerException, so it escapes this catch and
          // asofsetupT is not reset.
          distToC.setSelectedIndex(length2);
          asofsetupT.setText(AsofS);
        }
        catch(NullPointerException npe)
        {
        }
      }
    });
  }  //end showSetup()

}
