package pams.health;

import PamsCoreLib.health.heStudent;
import PamsCoreLib.locale.Passport;
import PamsCoreLib.misc.PamsColor;
import PamsCoreLib.misc.is504;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.awt.event.MouseListener;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.PopupMenuListener;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.MiscFunctions;
import pams.misc.PamsColors;
import pams.misc.miscViewlet;
import pams.stumaster.stspedbutton;
import pams.ui.UIButton;

public class heHealthSystem extends JFrame implements MouseListener,PopupMenuListener,ItemListener {
    public String progN = "heHealthSystem";
    public boolean DEBUG20071231 = false;
    private String GLOBALUTDIMMREASON = "";
    private DataLink dLink = null;
    private Color black = Color.black;
    private Master master;
    private String setupYear = "";
    private String setupSchoolNum = "";
    private String setupDistrict = "";
    private int currec = 0;

    private heStudent CurrentStudent;
    private SimpleDateFormat displayf = new SimpleDateFormat("MM/dd/yyyy");
    private SimpleDateFormat pgf = new SimpleDateFormat("yyyy-MM-dd");
    private ResultSet stuRs = null;
    private boolean change = true;
    private Color panelbg = PamsColor.MAIN_PANEL2;
    private Color Titlebg = new Color(102, 153, 153);
    private Color butter = new Color(250, 251, 206);
    private Color SelectionColor = Color.red;
    private Color green = new Color(139, 229, 184);
    private Passport passport = null;

    boolean isSPED = false;
    private UIButton spedB = new UIButton("Sped");
    private UIButton st504B = new UIButton("504");
    private is504 Check504 = null;
    private UIButton Setup = new UIButton();
    private UIButton Last = new UIButton();
    private UIButton First = new UIButton();
    private UIButton Find2 = new UIButton();
    private UIButton Find1 = new UIButton();
    private UIButton Prev = new UIButton();
    private UIButton Help = new UIButton();
    private UIButton Next = new UIButton();
    private UIButton Save = new UIButton("Save", UIButton.SAVE_TYPE);
    private UIButton Letters = new UIButton();
    private UIButton Refresh = new UIButton();
    private String userLogin = "NOLOGIN";
    private String userIP = "";
    private JTabbedPane jTabbedPane1 = new JTabbedPane(JTabbedPane.BOTTOM,JTabbedPane.SCROLL_TAB_LAYOUT);
    private JTabbedPane HistoryTabPane = new JTabbedPane(JTabbedPane.TOP,JTabbedPane.SCROLL_TAB_LAYOUT);
    private JPanel HealthPanel = new JPanel();

    private JPanel buttonPanel = new JPanel();
    private JPanel bottomPanel = new JPanel();
    private JPanel centerPanel = new JPanel();

    private JPanel Demographic = new JPanel();

    // Asthma
    private JPanel AsthmaTab = new JPanel();
    private heAsthmaTab AsthmaClass = null;

    private JPanel SpaceHead = new JPanel();
    private JPanel headerPanel = new JPanel();
    private JPanel headerTextPanel = new JPanel();
    private JPanel Immune1Panel = new JPanel();
    private JLabel Name = new JLabel();
    private JLabel BirthDayHeader = new JLabel();
    private JLabel ImmuneDue = new JLabel();
    private JTextField StudentNameField = new JTextField();
    private JTextField GradeField = new JTextField();
    private JTextField SidnoField = new JTextField();
    private JTextField nextEffectiveDateField = new JTextField(8);

    private void jbInit() throws Exception {
        makeDemoPanel();

        int h = (int)(Toolkit.getDefaultToolkit().getScreenSize().getHeight() - 40);
        int w = (int)(Toolkit.getDefaultToolkit().getScreenSize().getWidth());

        AsthmaClass = new heAsthmaTab(true);
        AsthmaClass.SetPanelColor(panelbg);
        AsthmaClass.SetSelectColor(SelectionColor);
        AsthmaTab = AsthmaClass.makeAsthmaPanel(w, h);
        JPanel AsthmaTab2 = new JPanel();
        AsthmaTab2.setBackground(panelbg);
        AsthmaTab2.setToolTipText("Asthma Tab");
        FlowLayout flow3 = new FlowLayout();
        flow3.setAlignment(FlowLayout.LEFT);
        AsthmaTab2.setLayout(flow3);
        AsthmaTab2.add(AsthmaTab);

        jTabbedPane1.addTab("Asthma", AsthmaTab2);

        makeIHPPanel(w,h);

        makeConsultationPanel();
        makeHealthHistoryPanel();
        makeLogPanel();
        makeAddressPanel();

        if(DEBUG20071231) System.out.println(progN+"-Before log panel");
        if(DEBUG20071231) System.out.println(progN+"-After log and before emergencyPanel");

        if(DEBUG20071231) System.out.println(progN+"-After makeEmergencyPanel");

        buttonSetup();
        initRelations();
        Name.setBackground(Titlebg);
        Name.setFont(new java.awt.Font("Dialog", 1, 20));
        Name.setMaximumSize(new Dimension(200, 27));
        Name.setPreferredSize(new Dimension(200, 27));
        Name.setText("Name:");
        Name.setForeground(Color.black);
        Name.setToolTipText("Black - Actively Enrolled   Yellow - Absent   Red - Not Actively Enrolled");

        BirthDayHeader.setBackground(Titlebg);
        BirthDayHeader.setFont(new java.awt.Font("Dialog", 1, 16));
        BirthDayHeader.setMaximumSize(new Dimension(250, 27));
        BirthDayHeader.setPreferredSize(new Dimension(250, 27));
        BirthDayHeader.setText("DOB");
        BirthDayHeader.setForeground(Color.black);

        JPanel ButtonTypeP = new JPanel();
        ButtonTypeP.setBackground(Titlebg);
        FlowLayout ButtonFlow = new FlowLayout();
        ButtonFlow.setAlignment(FlowLayout.CENTER);
        ButtonTypeP.setLayout(ButtonFlow);

        spedB = new UIButton(passport.getString("stumaster.demoPanel.SpedButton"), green);
        spedB.setBackground(PamsColors.panelbg);
        spedB.setPreferredSize(new Dimension(62, 27));
        spedB.setForeground(Color.black);
        spedB.setToolTipText(passport.getString("stumaster.demoPanel.tooltip.spedButton"));

        st504B = new UIButton("504", green);
        st504B.setToolTipText("Red - Active 504 Student.");
        st504B.setBackground(PamsColors.panelbg);

        ButtonTypeP.add(spedB);
        ButtonTypeP.add(st504B);

        spedB.addActionListener(new ActionListener()
                                {
                                    public void actionPerformed(ActionEvent e)
        {
            String sid = makeString(SidnoField.getText());
            String school = setupSchoolNum;
            String district = setupDistrict;
            String grade = makeString(GradeField.getText());
            String year = setupYear;

            new stspedbutton(master, sid, school,
                             district, grade, year);
        }
        });

        SpaceHead.setPreferredSize(new Dimension(200, 30));
        SpaceHead.setBackground(panelbg);
        Immune1Panel.setBackground(Titlebg);
        Immune1Panel.setLayout(new BorderLayout());
        ImmuneDue.setBackground(Titlebg);
        ImmuneDue.setText("Immunization Due:  ");
        ImmuneDue.setForeground(butter);
        Immune1Panel.add(ImmuneDue, BorderLayout.CENTER);

        headerPanel.setBackground(Titlebg);
        headerPanel.setForeground(Color.black);
        headerPanel.setMinimumSize(new Dimension(800, 30));
        headerPanel.setPreferredSize(new Dimension(800, 30));
        headerPanel.setLayout(new BorderLayout());

        headerTextPanel.setLayout(new BoxLayout(headerTextPanel, BoxLayout.X_AXIS));
        headerTextPanel.add(Box.createHorizontalStrut(15));
        headerTextPanel.add(Name);
        headerTextPanel.add(BirthDayHeader);
        headerTextPanel.add(ButtonTypeP);

        headerTextPanel.setBackground(Titlebg);

        headerPanel.add(headerTextPanel, BorderLayout.WEST);
        headerPanel.add(Immune1Panel, BorderLayout.EAST);

        centerPanel.setBackground(panelbg);
        centerPanel.setLayout(new BorderLayout());
        centerPanel.add(jTabbedPane1, BorderLayout.CENTER);
        buttonPanel.add(new miscViewlet("health", butter), null);
        buttonPanel.add(First, null);
        buttonPanel.add(Prev, null);
        buttonPanel.add(Next, null);
        buttonPanel.add(Last, null);
        buttonPanel.add(Help, null);
        buttonPanel.add(Setup, null);
        buttonPanel.add(Save, null);
        buttonPanel.add(Refresh, null);
        buttonPanel.add(Find1, null);
        buttonPanel.add(Find2, null);
        buttonPanel.add(Letters, null);
        HealthPanel.setLayout(new BorderLayout());
        HealthPanel.setBackground(panelbg);
        HealthPanel.setMinimumSize(new Dimension(800, 570));
        HealthPanel.setPreferredSize(new Dimension(800, 570));
        HealthPanel.add(headerPanel, BorderLayout.NORTH);
        HealthPanel.add(centerPanel, BorderLayout.CENTER);
        HealthPanel.add(bottomPanel, BorderLayout.SOUTH);

        jTabbedPane1.setBackground(panelbg);
        jTabbedPane1.setTabPlacement(JTabbedPane.BOTTOM);
        jTabbedPane1.setSelectedComponent(Demographic);
        jTabbedPane1.revalidate();
        jTabbedPane1.repaint();

        HistoryTabPane.revalidate();
        HistoryTabPane.repaint();

    }
    private void checkSPED(String StuSIDNO)
    {
      isSPED = false;
      String query1 = "select * from specialed where specialed.sesidno = '" + StuSIDNO +
              "' and sedatabase='CURRENT' and sedistrict = '" +setupDistrict +
              "' order by serefernum desc";
      String query2 = "select * from specialedeval where specialedeval.sesidno = '" + StuSIDNO +"'";
      String query3 = "select * from specialediep where specialediep.sesidno = '" + StuSIDNO + "'";


      ResultSet rs = null;


      try
      {
         System.out.println("checkSPED query: " + query1);
         rs =dLink.executeQuery(query1, true);
      }
      catch (Exception e)
      {
         e.printStackTrace();
      }

      //reset the button colors
      spedB.setColor(green);
      spedB.setForeground(Color.black);

      try
      {
         boolean curServices = false;  //determines if student gets services
         boolean curEval = false; //determines if student has a current eval not in services
         boolean curStu = false;  //determines if student is current

         if (rs != null && rs.first())
         {
            curStu = true;
         }

         if (!curStu)
         {
           //turn off the button
           spedB.setColor(green);
           spedB.setForeground(Color.black);
           return;
         }

         Date currentDate = new java.util.Date();
         Date sTDate = rs.getDate("seprogexitdate");
         String except = rs.getString("seextendedprimeexcept");
         if (except == null)
         {
           except = "";
         }
         except = except.trim();

         if( (isCurrentSped(rs.getDate("seservstartdate"), rs.getDate("seservtermdate")))
            || (isCurrentSped(rs.getDate("sesupservstartdate1"), rs.getDate("sesupservtermdate1")))
            || (isCurrentSped(rs.getDate("sesupservstartdate2"), rs.getDate("sesupservtermdate2")))
            || (isCurrentSped(rs.getDate("sesupservstartdate3"), rs.getDate("sesupservtermdate3")))
            || (isCurrentSped(rs.getDate("sesupservstartdate4"), rs.getDate("sesupservtermdate4")))
            || (isCurrentSped(rs.getDate("sesupservstartdate5"), rs.getDate("sesupservtermdate5")))
            || (isCurrentSped(rs.getDate("sesupservstartdate6"), rs.getDate("sesupservtermdate6"))) )
         {
           curServices = true;
         }

         //an exception code other than 24 or 99 means a current evaluation
         if (!except.startsWith("24") && !except.startsWith("99")  && !except.equals(""))
         {
           curEval = true;
         }

         //if there is an exception code 24 or 99 make sure to reset it
         if (except.startsWith("24") || except.startsWith("99"))
         {
            spedB.setColor(green);
            spedB.setForeground(Color.black);
            return;
         }

         //now check the action
         if (curServices)
         {
            spedB.setColor(Color.red);
            spedB.setForeground(Color.white);
            isSPED = true;

            if (except.startsWith("27") || except.startsWith("32"))
            {
               spedB.setColor(Color.white);
               spedB.setForeground(Color.black);
               isSPED = true;
            }
         }//end if cur services
         else if (curEval)
         {
            spedB.setColor(Color.orange);
            spedB.setForeground(Color.white);
         }
         else if (curStu)
         {
            spedB.setColor(Color.blue);
            spedB.setForeground(Color.white);
         }

      } //end try
      catch (Exception sperr)
      {

      }
    }

    private void check504(String StuSidno)
    {
        st504B.setColor(green);
        st504B.setForeground(Color.black);

        if(Check504.is504(StuSidno))
        {
            st504B.setColor(Color.red);
            st504B.setForeground(Color.white);
        }
        else
        {
            st504B.setColor(green);
            st504B.setForeground(Color.black);
        }
    }

    private String replaceAll(String origstr, String strtoreplace,
                              String strtoreplacewith)
    {
        if (strtoreplace == null)
            strtoreplace = "";
        try
        {
            int startofstring = 0;

            while (origstr.indexOf(strtoreplace) != -1)
            {
                startofstring = origstr.indexOf(strtoreplace);
                if(DEBUG20071231) System.out.println(progN + "-startofstring= " + startofstring + "\n");
                origstr = origstr.substring(0, startofstring) + strtoreplacewith +
                        origstr.substring(startofstring + strtoreplace.length(),
                                        origstr.length());
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

      return origstr;
    }

    private String checkDateStr2(String st)
    {
      SimpleDateFormat twodigityear = new SimpleDateFormat(
                "MM/dd/yy");
        SimpleDateFormat fourdigityear = new SimpleDateFormat(
                "MM/dd/yyyy");
        SimpleDateFormat hyphtwoyear = new SimpleDateFormat(
                "MM-dd-yy");
        SimpleDateFormat hyphfourdigityear = new SimpleDateFormat(
                "MM-dd-yyyy");
        try
        {
            String s = st;
            s = s.trim();
            if(DEBUG20071231) System.out.println(progN + "-checkDateStr2(): Starting with - " + s);


        if(s!=null && !s.equals(""))
        { Date temp = null;
          if(s.indexOf("/") != -1)
          {
              if(s.indexOf("/", s.indexOf("/")+1) == s.length()-3)
                    temp = twodigityear.parse(s);
              else if(s.indexOf("/", s.indexOf("/")+1) == s.length()-5)
                    temp = fourdigityear.parse(s);
              else
              {
                    String message =
                    "You have entered this date incorrectly.  The correct format is dd / MM / yyyy (Day/Month/4-digit Year).";
                    JOptionPane.showMessageDialog(null, message, "Error",
                                                  JOptionPane.ERROR_MESSAGE);
              }
          }
          else if(s.indexOf("-") != -1)
          {
              if(s.indexOf("-", s.indexOf("-")+1) == s.length()-3)
                    temp = hyphtwoyear.parse(s);
              else if(s.indexOf("-", s.indexOf("-")+1) == s.length()-5)
                    temp = hyphfourdigityear.parse(s);
              else
              {
                    String message =
                    "You have entered this date incorrectly.  The correct format is dd / MM / yyyy (Day/Month/4-digit Year).";
                    JOptionPane.showMessageDialog(null, message, "Error",
                                                  JOptionPane.ERROR_MESSAGE);
              }
          }
          else
          {
              String message =
                "You have entered this date incorrectly.  The correct format is dd / MM / yyyy (Day/Month/4-digit Year).";
                    JOptionPane.showMessageDialog(null, message, "Error",
                                                  JOptionPane.ERROR_MESSAGE);
          }

          if(DEBUG20071231) System.out.println(progN + "-CheckDateStr2-test.java -- ended with: " +
                             displayf.format(temp));

          return displayf.format(temp);
        }
        else
        {
          if(DEBUG20071231) System.out.println(progN+"-CheckDateStr2-test.java -- ended with: NULL");
          return "";
        }
        }
        catch(Exception e)
        {
            e.printStackTrace();
            return "";
        }


    }
    private String makeLINKSDate(String st)
    {
      String s = st;

      if(s==null || s.equals("") || s.length()!=10)
        return s;

      //MM/dd/yyyy becomes yyyyMMdd
      s = s.substring(6)+s.substring(0,2)+s.substring(3,5);
      return s;
    }
    private String checkDateStr(String st)
    { if(DEBUG20071231) System.out.println(progN+"-Checked Date but string date is = "+st);

      String s = st;
      if(s==null || s.equals(""))
      {
        if(DEBUG20071231) System.out.println(progN+"-date is equal to "+st);
        return "";
      }
      else
      { if(DEBUG20071231) System.out.println(progN+"-s != null");

        s=s.trim();
        //check for dashes and take'em out
        int idx = s.indexOf('-');
        while(idx != -1)
        {
          s = s.substring(0,idx)+s.substring(idx+1);
          idx = s.indexOf('-');
        }

        //put in slash if missing
        idx = s.indexOf('/');
        String str2 = s.substring(3);
        int idx2 = str2.indexOf('/');
        if(idx != 2 && idx2 != 2)
        {
          s = s.substring(0,2)+"/"+s.substring(2,4)+"/"+s.substring(4);
        }

        //add century
        int len = s.length();
        if(DEBUG20071231) System.out.println(progN+"-length is "+s.length());
        if(len == 8)
        { if(DEBUG20071231) System.out.println(progN+"-length = 8");
          String syear = s.substring(6);
          try
          {
            int dyear = Integer.parseInt(syear);
            if(dyear>49)
              s = s.substring(0,6)+"19"+s.substring(6);
            else
              s = s.substring(0,6)+"20"+s.substring(6);

          }
          catch (Exception e)
          {
            String message =
                "NumberFormatException: " + e.getMessage();
            JOptionPane.showMessageDialog(null, message, "Error",
                                          JOptionPane.ERROR_MESSAGE);
          }
        }
        return s;
      }

    }

    private String saveDate(JTextField tname, String dbfield, String update)
    {
        String sdate = tname.getText();

        if(sdate != null)
        {
            sdate = sdate.trim();
            if(sdate.equals(""))
            { update += ", " + dbfield + " = NULL";
              return update;
            }

            try
            {
              sdate = checkDateStr(sdate);
              Date ndate = displayf.parse(sdate);
              String strndate = pgf.format(ndate);
              Date mydate = pgf.parse(strndate);
              update = update + ", " + dbfield + " = '" + mydate + "'";

              Date nextEffdate = pgf.parse(strndate);
              int yyyy = (int)(nextEffdate.getYear());
              yyyy += 1;
              nextEffdate.setYear(yyyy);
              nextEffectiveDateField.setText(displayf.format(nextEffdate));

              return update;
            }
            catch (ParseException pe)
            {
                String message =
                        "Parse Exception: (bad date)=" + sdate + " " +
                        pe.getMessage();
                JOptionPane.showMessageDialog(null, message, "Error",
                                              JOptionPane.ERROR_MESSAGE);
            }

        }

        update += ", " + dbfield + " = NULL";
        return update;
    }

    private String saveString(JTextField tname, String dbfield, String update, int maxChar)
    {
        String temp = tname.getText();

        if (temp == null)
            temp = "";
        else
            temp.trim();
        temp = replaceAll(temp, "'", "`");
        MiscFunctions.truncate(temp, maxChar);

        update = update + ", " + dbfield + " = '" + temp + "'";
        return update;
    }

    private String saveTextArea(JTextArea tname, String dbfield, String update)
    {
        String temp = tname.getText();

        if (temp == null)
            temp = "";
        else
            temp.trim();
        temp = replaceAll(temp, "'", "`");

        update = update + ", " + dbfield + " = '" + temp + "'";
        return update;
    }

    /*
     Save Information for Immunization Status Documented Reason
    */
    private void saveimmUTDReason(){
        String query = "update health ";
        query = query + "set heimmuptodatereason = '" + GLOBALUTDIMMREASON + "', ";
        query = query + "hechangedate = '" + new Date() + "', ";
        query = query + "hechangewho = '" +
                userLogin + "', ";
        query += "hechangeip = '" + userIP + "' ";
        query = query + "where hesidno = '" + CurrentStudent.get("stsidno") + "' and hedistrict = '" + setupDistrict + "'";

        System.out.println("saving immUTDREason " + query);
        if (dLink == null)
            dLink = new DataLink(master);
        ResultSet immRS = null;
        try {
            dLink.executeUpdate(query, true);
            if (stuRs == null) {
                System.out.println("Unable to update immunization reason.");
                showErrorDlg("Unable to update immunization reason.");
            }
        }
        catch (SQLException e) {
            System.out.println(e);
            JOptionPane.showMessageDialog(null, e, "Error",
                                              JOptionPane.ERROR_MESSAGE);
        }

    }

    //Save the immunization up-to-date status
    private void saveimmUTD(String iutd){
    checkHealthRecord();
    String query = "update health ";
    query = query + "set heimmuptodate = '" + iutd + "', ";
    query = query + "hechangedate = '" + new Date() + "', ";
    query = query + "hechangewho = '" +
                userLogin + "', ";
    query += "hechangeip = '" + userIP + "' ";
    query = query + "where hesidno = '" + CurrentStudent.get("stsidno") + "' and hedistrict = '" + setupDistrict + "'";

    System.out.println("saving immUTD " + query);
    if (dLink == null)
            dLink = new DataLink(master);
    ResultSet immRS = null;
    try {
            dLink.executeUpdate(query, true);
            if (stuRs == null) {
                System.out.println("Unable to update immunization status.");
                showErrorDlg("Unable to update immunization status.");
            }
    }
    catch (SQLException e) {
            System.out.println(e);
    }


}

    private String saveCKBox(JCheckBox tname, String dbfield, String update){

        if(tname.isSelected())
            update = update+ ", "+dbfield+ "= 'Y'";
        else
            update = update+ ", "+dbfield+ "= null";


    return update;

    }

    private String saveComboBox(JComboBox tname, String dbfield,String update){

        int count = tname.getSelectedIndex();
        if(DEBUG20071231) System.out.println(progN+"-index count from saving combo = "+count);
        if(count > 0){
            String selection = tname.getSelectedItem().toString();
            update = update+ ", "+dbfield+ "= '"+selection+ "'";
        }

    return update;

    }

    private String saveRadio(String answer,String dbfield ,String update){

        update = update+ ", "+dbfield+ "= '"+answer+ "' ";
        return update;

    }


    public void refresh_actionPerformed() {
        refresh_actionPerformed(null);
    }

    private void refresh_actionPerformed(ActionEvent e)
    {
        if(StudentNameField.getText().equals(""))
            return;
        setFields();
        getQueryHealth();
        if(DEBUG20071231) System.out.println(progN+"-change, currec= "+change+", "+currec);
        if (change)
            resetRs();
        pointCurrRec();
    }
}
