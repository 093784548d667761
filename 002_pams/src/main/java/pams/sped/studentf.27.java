package pams.sped;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Observer;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import pams.misc.DataLink;
import pams.misc.DisplayMessage;
import pams.misc.miscHealthStats;

public class studentf extends JFrame implements ItemListener, MouseListener, Observer
{
    private String schoolNumberS;
    private String schoolDistrictS;

     private Color green = new Color ( 102, 153, 153 );
    private Connection con;
    DataLink dlink = null;
        private Connection conHealth;
    private Statement stmtHealth;
    private ResultSet rsSetup;
    private ResultSet rs;

    private String sequery;
    private String year = "";
    private String schoolyear = "";
    public SimpleDateFormat displayf = new SimpleDateFormat("MM/dd/yyyy");
    public SimpleDateFormat pgf = new SimpleDateFormat("yyyy-MM-dd");
    private PrintStream  ps;
    private JComboBox jcmbbxSchoolYear;
    private JComboBox jcmbbxSchoolDist;
    private JComboBox jcmbbxSchoolNumber;
    private JComboBox jcmbbxDatabase;
    private JDialog SetupDialog; // option data entry dialog
    private String schooldist   = "";
    private int ScreenWidth = 0;
    private int ScreenHeight = 0;
    private String sedistOption = "";
    private String stdistOption = "";
    private String distTitle = "";
    private HashMap schInit;
    private boolean multidistrict = false;
    private boolean singledistselect = true;
    private String schoolNumber = "700";    //School district default is 700, individual schools are three digits
    private String schoolName = "";
    private String presentDatabaseS = "CURRENT";
    private JTextField jtxtfldAsOfDate;
    private String ASOFDATE = "";
    private java.util.Date asofdateD ;
    private JRadioButton jrdbtnEmployee;
    private JRadioButton jrdbtnPersonel;
    private boolean empDatabase = true;
    private boolean perDatabase = false;
    private miscHealthStats mhs = null;
    private JRadioButton jHealthYes = new JRadioButton("Yes Health Installed");
    private JRadioButton jHealthNo = new JRadioButton("No Health Not Installed");

    private Thread startProgram2;

    private void setupOpts()
    {
        // create the dialog box to display the setup options

        Color bgColor = green;
        SetupDialog = new JDialog(this, "Editor Setup");

        JPanel jpnlSetup = new JPanel (new BorderLayout());

        JPanel jpnlSetupCenter = new JPanel (new GridLayout(8,1));
        jpnlSetupCenter.setBackground(bgColor);


        double FrameHeight = 0.0;
        double FrameWidth = 0.0;
        int setFrameHeight = 0, setFrameWidth = 0;

        ScreenHeight = this.getHeight();
        ScreenWidth = this.getWidth();

        SetupDialog.setSize(new Dimension(400, 300));
        FrameHeight = SetupDialog.getSize().getHeight();
        FrameWidth = SetupDialog.getSize().getWidth();


        JLabel jlblSchoolYear = new JLabel ("Select school year:");
        jlblSchoolYear.setForeground(Color.black);
        jcmbbxSchoolYear = new JComboBox();
        jcmbbxSchoolYear.addMouseListener(this);

        getTableData("Select distinct spyear from sponsor", "spyear", jcmbbxSchoolYear);
       setComboBox2(year, jcmbbxSchoolYear);

        JPanel jpnla = new JPanel(new GridLayout(1,2) );
	jpnla.setBackground(bgColor);
	jpnla.add(jlblSchoolYear);
	jpnla.add(jcmbbxSchoolYear);



        JLabel jlblSchoolDist = new JLabel ("Select school district:");
        jlblSchoolDist.setForeground(Color.black);
        jcmbbxSchoolDist = new JComboBox();
        jcmbbxSchoolDist.addMouseListener(this);
        if(schoolDistrictS.equals("") || schoolDistrictS.equals("ALL"))
            getTableData("Select distinct spdistrict from sponsor", "spdistrict", jcmbbxSchoolDist);
        else
            jcmbbxSchoolDist.addItem(schoolDistrictS);


        int distCount = jcmbbxSchoolDist.getItemCount();
        if (distCount > 1)  //only a single district by default
        {
            jcmbbxSchoolDist.addItem("ALL");
            multidistrict = true;
        }

        JPanel jpnlb = new JPanel(new GridLayout(1,2) );
	jpnlb.setBackground(bgColor);
	jpnlb.add(jlblSchoolDist);
	jpnlb.add(jcmbbxSchoolDist);



        JLabel jlblDatabase = new JLabel ("Select JSPED database:");
        jlblDatabase.setForeground(Color.black);
        jcmbbxDatabase = new JComboBox();
        jcmbbxDatabase.addMouseListener(this);
        getTableData("Select distinct sedatabase from specialed", "sedatabase", jcmbbxDatabase);

        JPanel jpnlf = new JPanel(new GridLayout(1,2) );
	jpnlf.setBackground(bgColor);
	jpnlf.add(jlblDatabase);
	jpnlf.add(jcmbbxDatabase);

    jrdbtnEmployee = new JRadioButton ("Employee");
    jrdbtnPersonel = new JRadioButton ("Personnel");
    jrdbtnEmployee.addMouseListener(this);
    jrdbtnPersonel.addMouseListener(this);
    ButtonGroup bg = new ButtonGroup();
    bg.add(jrdbtnEmployee);
    bg.add(jrdbtnPersonel);

//color
    jrdbtnEmployee.setBackground(bgColor);   // radio buttons
    jrdbtnEmployee.setForeground(Color.black);

    jrdbtnPersonel.setBackground(bgColor);
    jrdbtnPersonel.setForeground(Color.black);


        JPanel jpnlg = new JPanel(new GridLayout(1,2) );
	jpnlg.add(jrdbtnEmployee);
	jpnlg.add(jrdbtnPersonel);

        jHealthYes = new JRadioButton ("Yes Health Installed");
        jHealthNo = new JRadioButton ("No Health Not Installed");
        jHealthYes.addMouseListener(this);
        jHealthNo.addMouseListener(this);
        ButtonGroup bgHealth = new ButtonGroup();
        bgHealth.add(jHealthYes);
        bgHealth.add(jHealthNo);

    //color
        jHealthYes.setBackground(bgColor);   // radio buttons
        jHealthYes.setForeground(Color.black);

        jHealthNo.setBackground(bgColor);
        jHealthNo.setForeground(Color.black);


            JPanel jpnlh = new JPanel(new GridLayout(1,2) );
            jpnlh.add(jHealthYes);
            jpnlh.add(jHealthNo);


        JLabel jlblSchoolNumber = new JLabel ("Select school number:");
        jlblSchoolNumber.setForeground(Color.black);
        jcmbbxSchoolNumber = new JComboBox();
        jcmbbxSchoolNumber.addMouseListener(this);
        if(schoolNumberS.equals("") || schoolNumberS.equals("700"))
            getTableData("Select distinct spschool from sponsor order by spschool", "spschool", jcmbbxSchoolNumber);
        else
            jcmbbxSchoolNumber.addItem(schoolNumberS);
        setComboBox2(schoolNumber, jcmbbxSchoolNumber);

        JLabel jlblAsOfDate = new JLabel ("Select as of date:");
        jlblAsOfDate.setForeground(Color.black);

        jtxtfldAsOfDate = new JTextField();
        jtxtfldAsOfDate.addMouseListener(this);
        jtxtfldAsOfDate.setText(getCurrentDate());
        JPanel jpnle = new JPanel(new GridLayout(1,2) );
	jpnle.setBackground(bgColor);
	jpnle.add(jlblAsOfDate);
	jpnle.add(jtxtfldAsOfDate);


        JPanel jpnld = new JPanel(new GridLayout(1,2) );
	jpnld.setBackground(bgColor);
	jpnld.add(jlblSchoolNumber);
	jpnld.add(jcmbbxSchoolNumber);

        JPanel jpnlc = new JPanel();
        JButton okB = new JButton("OK");
        loadSetup();
        okB.addActionListener(new ActionListener()
        {
             public void actionPerformed(ActionEvent e)
             {
                okB_SetupactionPerformed(e);
                SetupDialog.setModal(false);

             }
          });

        jpnlc.setBackground(bgColor);
        jpnlc.add(okB);


        jpnlSetupCenter.add(jpnla);
        jpnlSetupCenter.add(jpnlb);
        jpnlSetupCenter.add(jpnld);
        jpnlSetupCenter.add(jpnlf);
        jpnlSetupCenter.add(jpnle);
        jpnlSetupCenter.add(jpnlg);
        jpnlSetupCenter.add(jpnlh);
        jpnlSetupCenter.add(jpnlc);
        jpnlSetup.add(jpnlSetupCenter, BorderLayout.CENTER);
        SetupDialog.getContentPane().add(jpnlSetup);


          SetupDialog.addWindowListener(new WindowAdapter()
          {
             public void windowFirst(WindowEvent evt)
             {
                SetupDialog.setModal(false);
             }
          });


          SetupDialog.setLocation((ScreenWidth/2) - (int)FrameWidth/2 ,
                                         (ScreenHeight/2) - (int)FrameHeight/2);


          SetupDialog.setVisible(true);

        String testSQL;
        testSQL = "select seesypfreqd1 from specialed limit 1";
        ResultSet testRs = null;
        try
        {
            testRs = (ResultSet) dlink.executeQuery(testSQL, false);
            testRs.close();
            testRs = null;
        }
         catch(SQLException e)
        {
            System.out.println(e.getMessage());
            if(e.getMessage().indexOf("seesypfreqd1") >= 0)
            {
                try
                {
                    dlink.execute("alter table specialed add column seesypfreqd1 INT", false);
                    dlink.execute("alter table specialed add column seesypfreqd2 INT", false);
                    dlink.execute("alter table specialed add column seesypfreqd3 INT", false);
                    dlink.execute("alter table specialed add column seesypfreqd4 INT", false) ;
                    dlink.execute("alter table specialed add column seesypfreqd5 INT", false) ;
                    dlink.execute("alter table specialed add column seesypfreqd6 INT", false) ;

                    dlink.execute("alter table specialed add column seesypfreqm1 FLOAT", false) ;
                    dlink.execute("alter table specialed add column seesypfreqm2 FLOAT", false) ;
                    dlink.execute("alter table specialed add column seesypfreqm3 FLOAT", false) ;
                    dlink.execute("alter table specialed add column seesypfreqm4 FLOAT", false) ;
                    dlink.execute("alter table specialed add column seesypfreqm5 FLOAT", false) ;
                    dlink.execute("alter table specialed add column seesypfreqm6 FLOAT", false) ;
                }
                catch(SQLException sqle)
                {
                      sqle.printStackTrace();
                      JOptionPane.showMessageDialog(null,"Error " + sqle + " while trying to add esyp days and minutes into specialed" ,"Error" ,JOptionPane.ERROR_MESSAGE);
                }
            }
            else
                System.out.println(e.getMessage());
        }
        testSQL = "select seuserfield11 from specialed limit 1";
        testRs = null;
        try
        {
            testRs = (ResultSet) dlink.executeQuery(testSQL, false);
            testRs.close();
            testRs = null;
        }
         catch(SQLException e)
        {
            System.out.println(e.getMessage());
            if(e.getMessage().indexOf("seuserfield11") >= 0)
            {
                try
                {
                    dlink.execute("alter table specialed add column seuserfield11 CHAR(2)", false) ;
                    dlink.execute("alter table specialed add column seuserfield12 CHAR(2)", false) ;
                    dlink.execute("alter table specialed add column seuserfield13 CHAR(2)", false) ;
                    dlink.execute("alter table specialed add column seuserfield14 CHAR(2)", false) ;
                    dlink.execute("alter table specialed add column seuserfield15 CHAR(2)", false) ;
                    dlink.execute("alter table specialed add column seuserfield16 CHAR(2)", false) ;
                    dlink.execute("alter table specialed add column seuserfield17 CHAR(2)", false);
                    dlink.execute("alter table specialed add column seuserfield18 CHAR(2)", false);
                    dlink.execute("alter table specialed add column seuserfield19 CHAR(2)", false);
                    dlink.execute("alter table specialed add column seuserfield20 CHAR(2)", false);

                }
                catch(SQLException sqle)
                {
                  sqle.printStackTrace();
                  JOptionPane.showMessageDialog(null,"Error " + sqle + " while trying to add more userfields into specialed" ,"Error" ,JOptionPane.ERROR_MESSAGE);
                }
            }
            else
                System.out.println(e.getMessage());
        }
        testSQL = "select sescreenassttechdate from specialed limit 1";
        testRs = null;
        try
        {
            testRs = (ResultSet) dlink.executeQuery(testSQL, false);
            testRs.close();
            testRs = null;
        }
         catch(SQLException e)
        {
            System.out.println(e.getMessage());
            if(e.getMessage().indexOf("sescreenassttechdate") >= 0)
            {
                try
                {
                    dlink.execute("alter table specialed add column sescreenassttechrescode CHAR(1)", false) ;
                    dlink.execute("alter table specialed add column sescreenassttechdate DATE", false);
                   }
                catch(SQLException sqle)
                {
                      sqle.printStackTrace();
                      JOptionPane.showMessageDialog(null,"Error " + sqle + " while trying to add esyp days and minutes into specialed" ,"Error" ,JOptionPane.ERROR_MESSAGE);
                }
            }
            else
                System.out.println(e.getMessage());
        }

    testSQL = "select seihpdate from specialed limit 1";
    testRs = null;
    try
    {
        testRs = (ResultSet) dlink.executeQuery(testSQL, false);
        testRs.close();
        testRs = null;
    }
     catch(SQLException e)
    {
        System.out.println(e.getMessage());
        if(e.getMessage().indexOf("seihpdate") >= 0)
        {
            try
            {
                dlink.execute("alter table specialed add column seihpdate DATE", false);
                dlink.execute("alter table specialed add column sebehaviordate DATE", false);
               }
            catch(SQLException sqle)
            {
                  sqle.printStackTrace();
                  JOptionPane.showMessageDialog(null,"Error " + sqle + " while trying to add esyp days and minutes into specialed" ,"Error" ,JOptionPane.ERROR_MESSAGE);
            }
        }
        else
            System.out.println(e.getMessage());
    }

    }

    public void getTableData(String query, String element, JComboBox box1)
    {
        try
        {
            rs = (ResultSet) dlink.executeQuery(query, false);

            while(rs.next())
            {
                String str = rs.getString(element);
                if (str != null)
                {
                     str = str.trim();
                     if (str.length() > 0)
                        box1.addItem(str);
                 }
            }
        }
        catch(SQLException e)
        {
            for(SQLException ex = e; ex != null; ex = ex.getNextException())
            {
                 String message = "SQL Exception: " +  ex.getMessage();
               ps.println(message);
                JOptionPane.showMessageDialog(null,message ,"Error" ,JOptionPane.ERROR_MESSAGE);
              }
        }
    }
    // Steps through the combo box items and returns the index of the
    // first item whose text before its first space equals sval, or -1
    // if none matches.  Items without a space never match.
    private int setComboBox2(String sval, JComboBox boxname)
    {
       if(sval == null)
            return -1;

       int num = boxname.getItemCount();
       int slen = 0;

       for (int i = 0; i < num; i++)
       {
           boxname.setSelectedIndex(i);
           Object o = boxname.getSelectedItem(); //get combo item at index i


            String s = o.toString();
            if(s != null)
            {
                s = s.trim();
                slen = s.length();
                int sidx = s.indexOf(" ");
                if(sidx != -1)
                {
                    int  numCharsValue = sidx;
                    if(slen >  numCharsValue)
                    {
                        String sub = s.substring( 0,  numCharsValue);
                        if(sub.equals(sval))
                            return i;
                    }
                }
            }
       }

       return -1;
    } //setComboBox2

    private void okB_SetupactionPerformed (ActionEvent e)
    {

        SetupDialog.setVisible(false);

        ASOFDATE = jtxtfldAsOfDate.getText().toString();
        System.out.println(asofdateD + ", " + ASOFDATE);
        try
        {
             ASOFDATE = checkDateStr(ASOFDATE);
            java.util.Date ndate = displayf.parse(ASOFDATE);
            ASOFDATE = pgf.format(ndate);
            asofdateD = pgf.parse(ASOFDATE);
            System.out.println(asofdateD + ", " + ASOFDATE);
        }
        catch(ParseException pe)
        {
           String message = "Parse Exception: (bad date)=" + asofdateD + " " + pe.getMessage();
           JOptionPane.showMessageDialog(null,message ,"Error" ,JOptionPane.ERROR_MESSAGE);
        }


        year = (String)jcmbbxSchoolYear.getSelectedItem();
        if (year != null)
            year = year.trim();
            schoolyear = year;

        schoolNumber = (String)jcmbbxSchoolNumber.getSelectedItem();

        if (schoolNumber != null)
            schoolNumber = schoolNumber.trim();

        schooldist = (String)jcmbbxSchoolDist.getSelectedItem();

        if(multidistrict)   //more than one district selection is possible
        {
             if((schooldist.equals("ALL")))
             {
                  System.out.println("all selected");
                  singledistselect = false;
                  sedistOption = "";
                  stdistOption = "";
                  distTitle  = "Dist: ALL ";
              }
             else
             {
                  sedistOption = " And sedistrict = '" + schooldist + "' ";
                  stdistOption = " And stdistrict = '" + schooldist + "' ";
                  distTitle  = " Dist: " + schooldist  + " ";
                  singledistselect = true;
              }
        }
        else
        {
              sedistOption = "";
              stdistOption = "";
              distTitle  = "";

        }
         presentDatabaseS = (String)jcmbbxDatabase.getSelectedItem();
         getDatabase();

         if(jrdbtnEmployee.isSelected())
         {
             empDatabase = true;
             perDatabase = false;
         }
         else
         {
             empDatabase = false;
             perDatabase = true;
         }

        if(jHealthYes.isSelected())
        {
            // create stmtHealth and the miscHealthStats object
            DisplayMessage dm = new DisplayMessage("Gathering list of Health Students...please wait.");

            try
            {
            if (con == null)
            {
              String message = "The connection to the database has been lost, restart application. Contact your system administrator if problem persists.";
              showMessage(message);
              ps.println(message);
            }
            stmtHealth = conHealth.createStatement();


            mhs = new miscHealthStats(stmtHealth);


            dm.dispose();

            }
            catch(Exception errore)
            {
                errore.printStackTrace();

            }
        }

        startProgram2 = null;
        startProgram2 = new Thread()
        {
            public void run()
            {
                saveSetup();
                getSchoolName();
                getSchInits();
                getSchools();
                getDistrict();
                getFirstDayofSchool();
                makeEmployeeList();
            }
        };
        startProgram2.start();
       
         try
         {
            seAuditCheck audit = new seAuditCheck(year, schooldist, studentf.this);
            audit.observable().addObserver(studentf.this);

         }
         catch(Exception ex)
         {
                System.out.println("Exception in studentf.okB_SetupactionPerformed(), calling seAuditCheck: " + ex);
         }


        String options = "";
        if(schoolNumber.equals("700"))
        {
            options = " WHERE sedistrict = '" + schooldist + "' AND sedatabase = '" + presentDatabaseS + "' ";
        }
        else
        {
            options = " WHERE seschool = '" + schoolNumber + "' "  + sedistOption + " AND sedatabase = '" + presentDatabaseS + "' ";
        }
        sequery = "Select sesidno, selname, sefname, semidname, sesuffix, sestateidnum, serefernum, recnum FROM specialed " + options +
            " ORDER BY selname, sefname, semidname, serefernum desc";
        exQuery(sequery);

    }
    

    public void getSchoolName()
    {
        String strdistrict = "";
       System.out.println("schoolNumber, schooldist " + schoolNumber + ", " + schooldist);
        if(multidistrict && !singledistselect)
         {
                strdistrict = "";
         }
        else
        {
                strdistrict = " AND spdistrict = '" + schooldist + "' ";
        }
        String schquery =  "SELECT spname from sponsor where spyear='" + year + "' AND spschool='" + schoolNumber+ "' " + strdistrict + " ORDER BY recnum";

        try {


          rsSetup = null;
           System.out.println(schquery);
          exQuerySetup(schquery);


          rsSetup.first();
          if(rsSetup == null)
          {
             String message = "The table 'sponsor' is empty. It provides the school name.\n Notify database administrator and continue with program.";
             showMessage(message);
             ps.println(message);
             return;
          }
          rsSetup.beforeFirst();
          if(!rsSetup.next())
          {
             String message = "Could not find school name in table 'sponsor' where year is " + year + " and school number is " + schoolNumber + " " + strdistrict + " " +
                "\n Notify database administrator and continue with program.";
             showMessage(message);
             ps.println(message);
             return;
          }
          rsSetup.last();
          schoolName = rsSetup.getString("spname");

    } catch (SQLException e) {
          for ( SQLException ex = e; ex != null; ex = ex.getNextException () )
          {
             String message = "SQL Exception: " +  ex.getMessage ();
             showMessage(message);
             ps.println(message);
          }
          ps.close();
       }
    }

    private void getSchInits()
    {
        String strdistrict = "";
        if(multidistrict && !singledistselect)
        {
                strdistrict = "";
        }
        else
        {
                strdistrict = " AND spdistrict = '" + schooldist + "' ";
        }
        String schquery =  "SELECT spschool, spname from sponsor where spyear='" + year + "' " + strdistrict + "  ORDER BY spschool";

        try {
               rsSetup = null;
               exQuerySetup(schquery);
               if(rsSetup == null)
              {
                 String message = "Could not find school names in 'sponsor' for your district and year.\n Notify database administrator and continue with program.";
                 showMessage(message);
                 ps.println(message);
                 return;
              }
              rsSetup.beforeFirst();
              if(!rsSetup.next())
              {
                 String message = "The table 'sponsor' is empty. It provides the school names.\nNotify database administrator and continue with program.";
                 showMessage(message);
                 ps.println(message);
                 return;
              }
              schInit = new HashMap();
              rsSetup.first();
              do
              {
                 String num = rsSetup.getString("spschool");
                 if(num != null)
                    num = num.trim();
                 String name = rsSetup.getString("spname");
                 String inits = "";
                 if(name != null)
                 {
                    name = name.trim();
                    int len = name.length();
                    if(len > 3)
                    {
                         inits = name.substring(0, 1);

                         int sindex = name.indexOf(" ");
                          if(sindex != -1)
                         {
                             name = name.substring(sindex + 1);
                             name = name.trim();
                             len = name.length();
                             if(len > 1)
                             {
                                     inits += name.substring(0,1);
                                     sindex = name.indexOf(" ");
                                     if(sindex != -1)
                                     {
                                       name = name.substring(sindex + 1);
                                       name = name.trim();
                                       inits +=  name.substring(0,1);
                                     }
                                     else inits += " ";              //just a two word name, so just got two characters
                             }
                         }

                    }
                    else
                    {
                       inits += name.substring(1,3);

                    }
                 }
                 schInit.put(num, inits);
              }while(rsSetup.next());

    } catch (SQLException e) {
        for ( SQLException ex = e; ex != null; ex = ex.getNextException () )
          {
             String message = "SQL Exception: " +  ex.getMessage ();
             showMessage(message);
             ps.println(message);
          }
    }
    }

}
