/*
 * Builds a setup dialog for a per-student detailed progress report, gathers filter and display
 * choices, then fills and shows a compiled JasperReports report. Construction checks permissions
 * first, which sets the district, school, login, profile and user id that the preference store and
 * the form rely on. Saved preferences are then loaded into the widgets, and they are written back
 * on Preview and Close. Preview fetches the matching student list, opens a progress dialog polled
 * by a one-second Swing timer, and starts a background worker whose ActualTask adds each chosen
 * student to a grJasperProgressReport and renders the result. The fields lengthOfTask and current
 * act as the progress counter shared by the dialog, the timer, Upload and ActualTask.
 */
package pams.grades;

import PamsCoreLib.grades.grJasperProgressReport;
import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.PamsColor;
import PamsCoreLib.misc.SetupValue;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.misc.miscPreferences;

import com.belbetec.PamsDataTypes.Types.PamsData;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.InputStream;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.border.BevelBorder;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRTableModelDataSource;
import net.sf.jasperreports.engine.util.JRLoader;

import pams.Master;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.GraphPaperLayout;
import pams.misc.MiscFunctions;
import pams.misc.PAMSLabel;
import pams.misc.miscDoTerms;
import pams.misc.miscHelpBox;
import pams.misc.secadd;
import pams.ui.UIButton;
import pams.ui.UIJasperViewer;
import pams.ui.UIListPicker;

import resource.ResourceManager;

/**
 * Dialog holding the whole setup form; its inner Upload and ActualTask classes read the form's
 * widgets directly when the report runs.
 */
public class grProgressReportJasper extends JDialog
{

private Master       master;

private PCLDataLink  pcldLink;

/**
 * Filled by checkSecurity and blank until then; used as the default district selection and as part
 * of the preference scope.
 */
private String       _DISTRICT           = "";

private String       _SCHOOL             = "";

/**
 * Keeps this value when the master's pk flag is not Y, since only the secadd branch of
 * checkSecurity assigns a login.
 */
private String       _LOGIN              = "NOLOGIN";

/**
 * Profile "TE" locks the form to teacher order, with the selection fixed to _USEID.
 */
private String       _PROFILE            = "";

private String       _USEID              = "";

private JComboBox    districtCB;

private JComboBox    yearCB;

private JComboBox    orderCB;

private JComboBox    termCB;

private JComboBox    genderCB;

private JTextField   schoolsTF;

private JTextField   gradesTF;

private JTextField   specCodeTF;

private JTextField   ethnicTF;

private JTextField   selectionTF;

private JTextField   sectionsTF;

private JTextField   asOfDateTF;

private JTextField   reportDateTF;

private JTextField   studentsTF;

private JLabel       selectionL          = new JLabel("Selection(s):");

private JRadioButton staffRB;

private JRadioButton spedIncludeRB;

private JRadioButton spedExcludeRB;

private JRadioButton spedOnlyRB;

private JRadioButton gradeScalesRB;

private JRadioButton assignmentRB;

private JRadioButton categoryRB;

private JRadioButton conductRB;

private JRadioButton missingRB;

private JRadioButton attendanceRB;

private JRadioButton addressRB;

private JRadioButton signatureRB;

private JRadioButton homeroomRB;

private JRadioButton counselorRB;

private JRadioButton advisorRB;

private JRadioButton teamRB;

private miscDoTerms  showTerms;

/**
 * Created once, with this dialog as owner, and reused; staffMessageDialog lays it out and the set
 * button only shows it.
 */
private JDialog      staffMessage        = new JDialog(this);

private JTextArea    staffTA             = new JTextArea();

/**
 * Screen height less one twenty-fifth, set by setScreenSize and used to place the staff message
 * dialog.
 */
private int          screenHeight;

private int          screenWidth         = 0;

/**
 * Shared by getCurrentDate, which moves it forward on every call.
 */
private GregorianCalendar realDate       = new GregorianCalendar();

private SimpleDateFormat dateform        = new SimpleDateFormat();

private String       dateformat          = "MM/dd/yyyy";

private String       currdate            = null;

/**
 * Rows behind termCB, kept so getMarkingPeriodID can map the combo index back to a row; column 0
 * holds the id and column 1 holds the displayed name.
 */
private PamsData     termsPD             = new PamsData();

private miscPreferences Preference;

/**
 * Number of students expected in the run; together with current it forms the progress counter
 * shared by getData, the timer, Upload and ActualTask.
 */
private int          lengthOfTask        = 0;

/**
 * Students processed so far; Upload.go sets it back to 0 and Upload.stop raises it to
 * lengthOfTask.
 */
private int          current             = 0;

private Timer        timer;

private Upload       upload;

private JProgressBar pbar;

private JDialog      progressD;

private JLabel       countLP;

/**
 * Owned by the given frame; the other constructor leaves the dialog without an owner.
 */
public grProgressReportJasper(Master m, JFrame parent)
   {
   super(parent);
   master = m;
   init();
   }

public grProgressReportJasper(Master m)
   {
   master = m;
   init();
   }

public String getVersion()
   {
   return "01.29.14JM";
   }

private String getCategory()
   {
   return "JGradebook";
   }

private String getProgram()
   {
   return "Detailed Progress Report";
   }

private String getSource()
   {
   return "grProgressReportJasper";
   }

private void init()
   {
   // checkSecurity must run first because it sets _DISTRICT, _SCHOOL, _LOGIN, _PROFILE and _USEID.
   // On a denied permission, init returns before any connection, preference store or widget is
   // built.
   if (!checkSecurity())
      {
      return;
      }
   pcldLink = new PCLDataLink(master.getConnection());
   
   // Preference has to exist before makePanels, because getCenterPanel ends by calling
   // loadOptions, which reads from it.
   Preference = new miscPreferences(_DISTRICT, _SCHOOL, _LOGIN, getSource(), pcldLink);
   
   Container conPane = null;
   conPane = getContentPane();
   conPane.setBackground(PamsColor.DK_GREEN);
   conPane.add(makePanels(), null);

   // Runs before staffMessageDialog so screenWidth and screenHeight are set when that dialog's
   // bounds are computed; with both still zero the bounds would be negative.
   setScreenSize();
   
   staffMessageDialog();
   
   }

private void setScreenSize()
   {
   // find the screen height
   Toolkit tk = Toolkit.getDefaultToolkit();
   screenHeight = (int) tk.getScreenSize().getHeight();
   screenWidth = (int) tk.getScreenSize().getWidth();
   // Example: a screen 1080 pixels high gives 1080 / 25 = 43, so screenHeight becomes 1037.
   screenHeight = screenHeight - (screenHeight / 25);

   // Window Preferrences
   setTitle(getProgram() + " Setup v" + getVersion());
   // Fixed dialog size; the progress dialog in getData is positioned from this size.
   setSize(375, 630);
   setVisible(true);
   
   }

protected JPanel makePanels()
   {
   JPanel mainPanel = new JPanel(new BorderLayout());
   mainPanel.setBackground(PamsColor.DK_GREEN);
   mainPanel.add(getCenterPanel(), BorderLayout.CENTER);
   mainPanel.add(getSouthPanel(), BorderLayout.SOUTH);
   return mainPanel;
   }

private JPanel getCenterPanel()
   {
   // Four columns by 29 rows; each widget below is placed with a Rectangle giving column, row,
   // width and height in those cells.
   JPanel centerPanel = new JPanel(new GraphPaperLayout(new Dimension(4, 29)));
   centerPanel.setBackground(PamsColor.DK_GREEN);
   centerPanel.setOpaque(false);

   JLabel grYearL = new JLabel("Sch Year:");
   grYearL.setForeground(PamsColor.YELLOW);
   grYearL.setHorizontalAlignment(SwingConstants.LEFT);

   yearCB = getYears();
   yearCB.setEditable(true);
   // Changing the year reloads the term list, since marking periods depend on year, district and
   // schools.
   yearCB.addActionListener(new java.awt.event.ActionListener(){

      public void actionPerformed(ActionEvent e)
         {
         getMarkingPeriods();

         }

   });

   JLabel DistrictL = new JLabel("District:");
   DistrictL.setForeground(PamsColor.YELLOW);
   DistrictL.setHorizontalAlignment(SwingConstants.RIGHT);

   districtCB = getDistricts();
   districtCB.addActionListener(new java.awt.event.ActionListener(){

      public void actionPerformed(ActionEvent e)
         {
         getMarkingPeriods();

         }

   });

   JLabel SchoolL = new JLabel("School(s):");
   SchoolL.setForeground(PamsColor.YELLOW);
   SchoolL.setHorizontalAlignment(SwingConstants.LEFT);

   schoolsTF = new JTextField();
   schoolsTF.setText(_SCHOOL);
   // Pressing the field queries schools for the selected year and district under the user's
   // security, and replaces the text with the picked list. It then reloads the terms for the new
   // schools.
   schoolsTF.addMouseListener(new MouseAdapter()
      {

     public void mousePressed(MouseEvent me)
        {
        String selectDistrict = districtCB.getSelectedItem().toString();
        String selectYear     = yearCB.getSelectedItem().toString();

        SetupValue setupValue = new SetupValue();
        PamsData schools      = setupValue.getSchools(pcldLink, master.userSec, selectYear, selectDistrict);
        UIListPicker lp       = new UIListPicker(grProgressReportJasper.this, ("School Selection"), schools, false);
        schoolsTF.setText(lp.getString());
        getMarkingPeriods();
        }
     });

   JLabel GradeL = new JLabel("Grade(s):");
   GradeL.setForeground(PamsColor.YELLOW);
   GradeL.setHorizontalAlignment(SwingConstants.LEFT);

   gradesTF = new JTextField();
   gradesTF.addMouseListener(new MouseAdapter()
      {

      public void mousePressed(MouseEvent me)
         {
         SetupValue setupValue = new SetupValue();
         PamsData   grades     = setupValue.getGrades();
         UIListPicker lp       = new UIListPicker(grProgressReportJasper.this, ("Grade Selection"), grades, false, true);
         gradesTF.setText(lp.getString());
         }

   });

   JLabel specCodeL = new JLabel("Spec Code(s):");
   specCodeL.setForeground(PamsColor.YELLOW);
   specCodeL.setHorizontalAlignment(SwingConstants.LEFT);

   specCodeTF = new JTextField();
   specCodeTF.setToolTipText("If a special code is selected, only students having the special code will be printed.");
   specCodeTF.addMouseListener(new MouseAdapter()
      {

      public void mousePressed(MouseEvent me)
         {
         SetupValue setupValue        = new SetupValue();
         PamsData   codes             = setupValue.getSpecialCodes();
         HashMap    selected          = new HashMap();
         // Codes already in the field are passed to the picker as preselected entries, so "A, B"
         // gives the keys A and B; tokens equal to the text null are skipped.
         if(!specCodeTF.getText().isEmpty())
           {
           StringTokenizer stringTokenizer = new StringTokenizer(specCodeTF.getText(), ",");
           while(stringTokenizer.hasMoreTokens())
              {
              String token = String.valueOf(stringTokenizer.nextToken()).trim();
              if(!token.equals("null"))
                 selected.put(token, token);
              }
           }
         UIListPicker lp              = new UIListPicker(grProgressReportJasper.this, ("Special Code Selection"), codes, selected, false, true);
         specCodeTF.setText(lp.getString());
         }

   });

   JLabel GenderL = new JLabel("Gender:");
   GenderL.setForeground(PamsColor.YELLOW);
   GenderL.setHorizontalAlignment(SwingConstants.LEFT);

   // Index 0 sends no gender filter, and getStudentsData maps index 1 to F and index 2 to M, so
   // the item order must stay as it is.
   genderCB = new JComboBox(new Object[]
      {"Male and Female", "Female Only", "Male Only"});

   JLabel EthnicL = new JLabel("Ethnic:");
   EthnicL.setForeground(PamsColor.YELLOW);
   EthnicL.setHorizontalAlignment(SwingConstants.LEFT);

   ethnicTF = new JTextField();
   ethnicTF.addMouseListener(new MouseAdapter()
      {

      public void mousePressed(MouseEvent me)
         {
         SetupValue setupValue = new SetupValue();
         String     selectYear = yearCB.getSelectedItem().toString();
         PamsData   ethnic     = setupValue.getEthnic(selectYear);
         UIListPicker lp       = new UIListPicker(grProgressReportJasper.this, ("Ethnic Selection"), ethnic, false, true);
         ethnicTF.setText(lp.getString());
         }

   });

   JLabel OrderL = new JLabel("Order:");
   OrderL.setForeground(PamsColor.YELLOW);
   OrderL.setHorizontalAlignment(SwingConstants.LEFT);

   // getStudentsData, ActualTask and orderCB_actionPerformed compare against these exact strings,
   // and the selection picker switches on their positions 2 to 8.
   orderCB = new JComboBox(new Object[]
      {"Alpha Order", "Grade Order", "Teacher Order", "Homeroom Order", "Counselor Order", "Advisor Order", "Team Order", "Club Order", "Sport Order"});
   orderCB.addActionListener(new java.awt.event.ActionListener()
      {

        public void actionPerformed(ActionEvent e)
           {
           orderCB_actionPerformed(e);
           }

        });

   selectionL.setForeground(PamsColor.YELLOW);

   selectionTF = new JTextField();
   selectionTF.setEnabled(_PROFILE.equals("TE"));
   selectionTF.addMouseListener(new MouseAdapter()
      {

      public void mousePressed(MouseEvent me)
         {
         // TE users cannot change the selection, which stays fixed to their user id.
         if (_PROFILE.equals("TE")) { return; }
         SetupValue setupValue = new SetupValue();
         String     selectYear = yearCB.getSelectedItem().toString();
         String     selectDistrict = districtCB.getSelectedItem().toString();
         PamsData   data       = new PamsData();
         int index = orderCB.getSelectedIndex();
         // Cases follow the orderCB item positions. Alpha (0) and Grade (1) have no case, so data
         // stays an empty PamsData and the field is cleared below.
         switch(index)
           {
           case 2:
             //Teacher Order
             data = setupValue.getTeachers(pcldLink, master.userSec, selectYear, selectDistrict, schoolsTF.getText(), gradesTF.getText());
             break;
           case 3:
             //Homeroom Order
             data = setupValue.getHomeroomTeachers(pcldLink, master.userSec, selectYear, selectDistrict, schoolsTF.getText(), gradesTF.getText());
             break;
           case 4:
             //Counselor Order
             data = setupValue.getCounselor(pcldLink, master.userSec, selectYear, selectDistrict, schoolsTF.getText(), gradesTF.getText());
             break;
           case 5:
             //Advisor Order
             data = setupValue.getAdvisors(pcldLink, master.userSec, selectYear, selectDistrict, schoolsTF.getText(), gradesTF.getText());
             break;
           case 6:
             //Team Order
             data = setupValue.getTeams(pcldLink, master.userSec, selectYear, selectDistrict, schoolsTF.getText(), gradesTF.getText());
             break;
           case 7:
             //Club Order
             data = setupValue.getClubs();
             break;
           case 8:
             //Sport Order
             data = setupValue.getSports();
             break;
           }

         // An empty lookup clears the field instead of opening an empty picker.
         if (data.getRowCount() < 1)
            {
            selectionTF.setText("");
            }
         else
            {
            UIListPicker lp       = new UIListPicker(grProgressReportJasper.this, (orderCB.getSelectedItem().toString()
                  + " Selection"), data, false, true);
            selectionTF.setText(lp.getString());
            }
         }

   });

   JLabel sectionsL = new JLabel("Section(s):");
   sectionsL.setForeground(PamsColor.YELLOW);
   sectionsL.setHorizontalAlignment(SwingConstants.LEFT);

   sectionsTF = new JTextField();
   sectionsTF.setEnabled(false);
   sectionsTF.addMouseListener(new MouseAdapter()
      {

      public void mousePressed(MouseEvent me)
         {
         // The field is enabled only under Teacher Order. It lists sections for the teachers
         // already in selectionTF, filtered by year, district, schools and grades.
         if (!sectionsTF.isEnabled()) { return; }
         SetupValue setupValue = new SetupValue();
         String     selectYear = yearCB.getSelectedItem().toString();
         String     selectDistrict = districtCB.getSelectedItem().toString();
         PamsData   data = setupValue.getTeachersSections(pcldLink, master.userSec, selectYear, selectDistrict, schoolsTF.getText(), selectionTF.getText(), gradesTF.getText());
         UIListPicker lp = new UIListPicker(grProgressReportJasper.this, ("Section Selection"), data, false, true);
         sectionsTF.setText(lp.getString());
         }

   });

   // For the TE profile the order combo is replaced by one holding only Teacher Order. The
   // listener above was attached to the earlier combo and none is added to this one, so
   // orderCB_actionPerformed does not run for it.
   if (_PROFILE.equals("TE"))
      {
      orderCB = new JComboBox(new Object[]
         {"Teacher Order"});
      selectionTF.setText(_USEID);
      selectionTF.setEnabled(false);
      sectionsTF.setEnabled(true);
      }

   JLabel termL = new JLabel("Print Term:");
   termL.setForeground(PamsColor.YELLOW);
   termL.setHorizontalAlignment(SwingConstants.LEFT);

   termCB = new JComboBox();
   // termCB must exist before this call, since getMarkingPeriods clears and refills it; the year
   // and district listeners above fire only on later changes.
   getMarkingPeriods();

   JLabel asOfL = new JLabel("Omit Inactive Students As Of:");
   asOfL.setForeground(PamsColor.YELLOW);
   asOfL.setHorizontalAlignment(SwingConstants.LEFT);

   // Starts at today's date; the field is read-only, and a click opens the date prompt in
   // showDate.
   asOfDateTF = new JTextField(getCurrentDate());
   asOfDateTF.setEditable(false);
   asOfDateTF.addMouseListener(new java.awt.event.MouseAdapter()
      {

      public void mouseClicked(MouseEvent me)
         {
         showDate(asOfDateTF);
         }

   });

   JLabel spedL = new JLabel("Special Ed:");
   spedL.setForeground(PamsColor.YELLOW);
   spedL.setHorizontalAlignment(SwingConstants.LEFT);

   spedIncludeRB = makeRadioButton("Include");
   spedExcludeRB = makeRadioButton("Exclude");
   spedOnlyRB = makeRadioButton("Only");
   // The group keeps exactly one of the three special education choices selected; Include is the
   // default until saved preferences are applied.
   ButtonGroup buttonGroup = new ButtonGroup();
   buttonGroup.add(spedIncludeRB);
   buttonGroup.add(spedExcludeRB);
   buttonGroup.add(spedOnlyRB);
   spedIncludeRB.setSelected(true);

   JLabel studentsL = new JLabel("Student(s):");
   studentsL.setForeground(PamsColor.YELLOW);
   studentsL.setHorizontalAlignment(SwingConstants.LEFT);

   studentsTF = new JTextField();
   studentsTF.addMouseListener(new MouseAdapter()
      {

      public void mousePressed(MouseEvent me)
         {
         getStudents();
         }

   });

   JLabel reportDateL = new JLabel("Date Displayed On The Report:");
   reportDateL.setForeground(PamsColor.YELLOW);
   reportDateL.setHorizontalAlignment(SwingConstants.LEFT);

   reportDateTF = new JTextField(getCurrentDate());
   reportDateTF.setEditable(false);
   reportDateTF.addMouseListener(new java.awt.event.MouseAdapter()
      {

      public void mouseClicked(MouseEvent me)
         {
         showDate(reportDateTF);
         }

   });

   // The radio buttons from here on are not grouped, so each one toggles on and off independently.
   staffRB = makeRadioButton("Include Staff Message");

   UIButton staffB = new UIButton("set");
   staffB.setBackground(PamsColor.DK_GREEN);
   staffB.addActionListener(new ActionListener()
   {

       public void actionPerformed(ActionEvent e)
          {

          // Only shows the prepared dialog; that dialog's Close button then ticks staffRB when the
          // text is not empty.
          staffMessage.setVisible(true);

          }

    });

   gradeScalesRB = makeRadioButton("Include Grade Scales");

   homeroomRB = makeRadioButton("Display Homeroom");

   counselorRB = makeRadioButton("Display Counselor");

   advisorRB = makeRadioButton("Display Advisor");

   teamRB = makeRadioButton("Display Team");

   assignmentRB = makeRadioButton("Include Detailed Assignments");

    categoryRB = makeRadioButton("Include Category Summary");

    conductRB = makeRadioButton("Include Report Card Comments");

    attendanceRB = makeRadioButton("Include Absence Summary");

    addressRB = makeRadioButton("Include Mailing Address");

    signatureRB = makeRadioButton("Include Parent Signature");

   centerPanel.add(grYearL, new Rectangle(0, 0, 1, 1));
   centerPanel.add(yearCB, new Rectangle(1, 0, 1, 1));
   centerPanel.add(DistrictL, new Rectangle(2, 0, 1, 1));
   centerPanel.add(districtCB, new Rectangle(3, 0, 1, 1));
   centerPanel.add(SchoolL, new Rectangle(0, 1, 1, 1));
   centerPanel.add(schoolsTF, new Rectangle(1, 1, 3, 1));
   centerPanel.add(GradeL, new Rectangle(0, 2, 1, 1));
   centerPanel.add(gradesTF, new Rectangle(1, 2, 3, 1));
   centerPanel.add(specCodeL, new Rectangle(0, 3, 1, 1));
   centerPanel.add(specCodeTF, new Rectangle(1, 3, 3, 1));
   centerPanel.add(GenderL, new Rectangle(0, 4, 1, 1));
   centerPanel.add(genderCB, new Rectangle(1, 4, 3, 1));
   centerPanel.add(EthnicL, new Rectangle(0, 5, 1, 1));
   centerPanel.add(ethnicTF, new Rectangle(1, 5, 3, 1));
   centerPanel.add(OrderL, new Rectangle(0, 6, 1, 1));
   centerPanel.add(orderCB, new Rectangle(1, 6, 3, 1));
   centerPanel.add(selectionL, new Rectangle(0, 7, 1, 1));
   centerPanel.add(selectionTF, new Rectangle(1, 7, 3, 1));
   centerPanel.add(sectionsL, new Rectangle(0, 8, 1, 1));
   centerPanel.add(sectionsTF, new Rectangle(1, 8, 3, 1));
   centerPanel.add(termL, new Rectangle(0, 9, 1, 1));
   centerPanel.add(termCB, new Rectangle(1, 9, 3, 1));
   centerPanel.add(asOfL, new Rectangle(0, 10, 3, 1));
   centerPanel.add(asOfDateTF, new Rectangle(3, 10, 1, 1));
   centerPanel.add(spedL, new Rectangle(0, 11, 1, 1));
   centerPanel.add(spedIncludeRB, new Rectangle(1, 11, 1, 1));
   centerPanel.add(spedExcludeRB, new Rectangle(2, 11, 1, 1));
   centerPanel.add(spedOnlyRB, new Rectangle(3, 11, 1, 1));
   centerPanel.add(studentsL, new Rectangle(0, 12, 1, 1));
   centerPanel.add(studentsTF, new Rectangle(1, 12, 3, 1));
   centerPanel.add(reportDateL, new Rectangle(0, 13, 3, 1));
   centerPanel.add(reportDateTF, new Rectangle(3, 13, 1, 1));
   centerPanel.add(staffRB, new Rectangle(0, 15, 3, 1));
   centerPanel.add(staffB, new Rectangle(3, 15, 1, 1));
   centerPanel.add(gradeScalesRB, new Rectangle(0, 16, 4, 1));
   centerPanel.add(homeroomRB, new Rectangle(0, 17, 4, 1));
   centerPanel.add(counselorRB, new Rectangle(0, 18, 4, 1));
   centerPanel.add(advisorRB, new Rectangle(0, 19, 4, 1));
   centerPanel.add(teamRB, new Rectangle(0, 20, 4, 1));
   centerPanel.add(conductRB, new Rectangle(0, 21, 4, 1));
   centerPanel.add(assignmentRB, new Rectangle(0, 22, 4, 1));
   centerPanel.add(categoryRB, new Rectangle(0, 23, 4, 1));
   centerPanel.add(attendanceRB, new Rectangle(0, 24, 4, 1));
   centerPanel.add(addressRB, new Rectangle(0, 25, 4, 1));
   centerPanel.add(signatureRB, new Rectangle(0, 26, 4, 1));

   // Runs last so every widget it sets already exists; it overrides the defaults set above.
   loadOptions();

   return centerPanel;
   }

  /**
   * Clears the selection and section fields whenever the order changes, then relabels the
   * selection field. Only Teacher Order enables the sections field. Alpha and Grade orders disable
   * the selection field because they take no selection, and for the TE profile the user id is put
   * back into the selection.
   */
  void orderCB_actionPerformed(ActionEvent e)
     {
     String order = orderCB.getSelectedItem().toString();
     selectionTF.setText("");
     selectionTF.setEnabled(!_PROFILE.equals("TE"));
     sectionsTF.setEnabled(false);
     sectionsTF.setText("");
     if (order.equals("Alpha Order"))
        {
        selectionL.setText("Selection(s):");
        selectionTF.setEnabled(false);
        System.out.println(getSize());
        }
     else if (order.equals("Grade Order"))
        {
        selectionL.setText("Selection(s):");
        selectionTF.setEnabled(false);
        }
     else if (order.equals("Teacher Order"))
        {
        selectionL.setText("Teacher(s):");
        sectionsTF.setEnabled(true);

        if (_PROFILE.equals("TE"))
           {
           selectionTF.setText(_USEID);
           }
        }
     else if (order.equals("Homeroom Order"))
        {
        selectionL.setText("Homeroom(s):");
        }
     else if (order.equals("Counselor Order"))
        {
        selectionL.setText("Counselor(s):");
        }
     else if (order.equals("Advisor Order"))
        {
        selectionL.setText("Advisor(s):");
        }
     else if (order.equals("Team Order"))
        {
        selectionL.setText("Team(s):");
        }
     else if (order.equals("Club Order"))
        {
        selectionL.setText("Club(s):");
        }
     else if (order.equals("Sport Order"))
        {
        selectionL.setText("Sport(s)");
        }
     }

/**
 * Builds the button bar; Preview saves the options before running, so a run's choices come back
 * next time even if the run fails.
 */
private JPanel getSouthPanel()
   {
   JPanel southPanel = new JPanel(new FlowLayout());
   southPanel.setBackground(PamsColor.YELLOW);
   southPanel.setBorder(new BevelBorder(javax.swing.border.BevelBorder.RAISED));

   UIButton previewB = new UIButton("Preview");
   previewB.setBackground(PamsColor.YELLOW);
   previewB.addActionListener(new ActionListener()
   {

      public void actionPerformed(ActionEvent e)
         {
         // The wait cursor covers saveOptions and the setup in getData. The report itself is built
         // on the worker thread started there, so the cursor returns before the report finishes.
         setCursor(new Cursor(Cursor.WAIT_CURSOR));
         saveOptions();
         getData();
         setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
         }

   });

   UIButton termsB = new UIButton("Terms of Use");
   termsB.setBackground(PamsColor.YELLOW);
   termsB.addActionListener(new ActionListener()
   {

      public void actionPerformed(ActionEvent e)
         {

         // Each click creates a new miscDoTerms and keeps only the latest one in showTerms, which
         // cleanup disposes.
         showTerms = new miscDoTerms();

         }

   });

   UIButton helpB = new UIButton("Help");
   helpB.setBackground(PamsColor.YELLOW);
   helpB.addActionListener(new ActionListener()
      {

      public void actionPerformed(ActionEvent e)
         {
         new miscHelpBox(grProgressReportJasper.this, getProgram(), "[helpgrDetailProgressReport]", "grDetailProgressReport.txt", true);
         }

      });

   UIButton closeB = new UIButton("Close");
   closeB.setBackground(PamsColor.YELLOW);
   closeB.addActionListener(new ActionListener()
   {

      public void actionPerformed(ActionEvent e)
         {
         // Options are saved before cleanup disposes the terms and staff message dialogs.
         saveOptions();
         cleanup();
         dispose();
         }

   });

   southPanel.add(previewB);
   southPanel.add(termsB);
   southPanel.add(helpB);
   southPanel.add(closeB);

   return southPanel;

   }

 /**
  * Lays out the staff message editor once; the set button shows it, and its text is saved with the
  * other preferences.
  */
 public void staffMessageDialog()
    {
    staffMessage.setTitle("Staff Message");
    // Anchored near the bottom right of the screen. On a 1920 by 1080 screen, screenHeight is
    // 1037, giving x = 1920 - 775 = 1145 and y = 1037 - 555 = 482.
    staffMessage.setBounds((screenWidth - 750 - 25), (screenHeight - 500 - 55), 750, 500);
    JPanel pPanel = new JPanel();
    pPanel.setBackground(PamsColor.DK_GREEN);
    staffTA.setLineWrap(true);
    staffTA.setBorder(new BevelBorder(javax.swing.border.BevelBorder.LOWERED));

    UIButton closeB = new UIButton("Close");
    closeB.setBackground(PamsColor.DK_GREEN);
    closeB.addActionListener(new ActionListener()
    {

        public void actionPerformed(ActionEvent e)
           {
           staffMessage.setVisible(false);
           // Closing the editor ticks Include Staff Message when text was entered, and unticks it
           // when the text is empty.
           staffRB.setSelected(!staffTA.getText().isEmpty());
           }

     });

    JScrollPane scrollPane = new JScrollPane();
    scrollPane.setPreferredSize(new Dimension(700, 430));
    scrollPane.setViewportView(staffTA);

    pPanel.add(scrollPane);
    pPanel.add(closeB);

    Container pConPane = staffMessage.getContentPane();
    pConPane.add(pPanel, null);
    }

/**
 * Fetches the filtered student list, sizes the run, and starts the background report with a
 * progress dialog.
 */
private void getData()
   {
   PamsData pd = getStudentsData();
   // With no students chosen, the run covers every row returned. Otherwise it counts the
   // comma-separated ids, so "100, 200, 300" gives 3.
   if (studentsTF.getText().isEmpty())
      {
      try
      {
      lengthOfTask = pd.getRowCount();
      }
      catch(Exception e)
      {
      e.printStackTrace();
      }
      }
   else
      {
      StringTokenizer str = new StringTokenizer(studentsTF.getText(), ",");
      lengthOfTask = str.countTokens();
      
      }
   // With a count of zero, no dialog or worker is started and no report is produced.
   if (lengthOfTask > 0)
     {
     progressD = new JDialog(this, "Processing ...");
     Container pcon = progressD.getContentPane();
     pcon.setLayout(new BorderLayout());
     progressD.setSize(400, 120);
     Dimension frmSize = getSize();
     // The location is taken from this dialog's 375 by 630 size and applied as screen coordinates:
     // (375 - 400) / 2 = -12 and (630 - 120) / 2 = 255.
     progressD.setLocation(((frmSize.width-400)/2), ((frmSize.height-120)/2));
     JPanel mainP = new JPanel(new BorderLayout());
     pcon.add(mainP, BorderLayout.CENTER);

     JPanel countP = new JPanel(new GridLayout(3, 1));
     JPanel count1P = new JPanel(new GridLayout(1, 4));
     JPanel count2P = new JPanel(new GridLayout(1, 3));
     countP.setBackground(PamsColor.YELLOW);
     count1P.setBackground(PamsColor.YELLOW);
     count2P.setBackground(PamsColor.YELLOW);

     pbar = new JProgressBar();
     pbar.setBackground(PamsColor.WHITE);
     upload = new Upload(pd);

     pbar.setMinimum(0);
     pbar.setMaximum(lengthOfTask);
     countLP = new JLabel();
     JLabel totalL = new JLabel(""+lengthOfTask);
     count1P.add(new JLabel("Student:"));
     count1P.add(countLP);
     count1P.add(new JLabel("Total:"));
     count1P.add(totalL);
     countP.add(pbar);

     UIButton cancelB = new UIButton("Cancel");
     cancelB.setActionCommand("cancel");
     cancelB.addActionListener(new ActionListener()
       {
       public void actionPerformed(ActionEvent e)
          {
          // Cancel only raises current to lengthOfTask. The worker stops at its next student, and
          // the timer then sees done and closes the dialog.
          upload.stop();
          }
       });
     count2P.add(new JLabel());
     count2P.add(cancelB);
     count2P.add(new JLabel());
     countP.add(count1P);
     countP.add(count2P);
     mainP.add(countP, BorderLayout.CENTER);
     progressD.setVisible(true);

     // Polls the shared counter once a second on the Swing thread; when done, it stops itself and
     // disposes the progress dialog.
     timer = new Timer(1000, new ActionListener()
       {
       public void actionPerformed(ActionEvent evt)
          {
          pbar.setValue(upload.getCurrent());
          pbar.setStringPainted(true);
          if (upload.done())
             {
             timer.stop();
             upload.stop();
             progressD.dispose();
             }
          }
       });
     // The worker is started before the timer, and go resets current to 0 first.
     upload.go();
     timer.start();
     }
   System.out.println("getData():::" + studentsTF.getText());
   if (studentsTF.getText().isEmpty())
      {
      System.out.println("No Students To Report");
      return;
      }
   }

/**
 * Loads the saved choices for this program into the form, falling back to the defaults below for
 * any key that is missing. Flags are stored as the strings true and false.
 */
private void loadOptions()
   {
   ResultSet rs = null;
   String schoolsTFS     = _SCHOOL;
   String gradesTFS      = "";
   String specCodeTFS    = "";
   String genderCBS      = "Male and Female";
   String ethnicTFS      = "";
   String orderCBS       = "Alpha Order";
   String selectionTFS   = "";
   String sectionsTFS    = "";
   String termCBS        = "";
   String spedIncludeRBS = "true";
   String spedExcludeRBS = "false";
   String spedOnlyRBS    = "false";
   String staffRBS       = "false";
   String staffTAS       = "";
   String gradeScalesRBS = "true";
   String homeroomRBS    = "true";
   String counselorRBS   = "true";
   String advisorRBS     = "true";
   String teamRBS        = "true";
   String conductRBS     = "false";
   String assignmentRBS  = "true";
   String categoryRBS    = "false";
   String attendanceRBS  = "false";
   String addressRBS     = "true";
   String signatureRBS   = "true";
   try {
     // Each row holds a key in column 1 and its value in column 2, both trimmed; unknown keys are
     // ignored.
     rs = Preference.getAllPreference(getSource());
     while (rs.next()) {
       String keyCode = rs.getString(1) != null ? rs.getString(1).trim() : "";
       String keyValue = rs.getString(2) != null ? rs.getString(2).trim() : "";
       if (keyCode.equals("schoolsTFS")) {
         schoolsTFS =  keyValue;
       } else if (keyCode.equals("gradesTFS")) {
         gradesTFS = keyValue;
       } else if (keyCode.equals("specCodeTFS")) {
         specCodeTFS = keyValue;
       } else if (keyCode.equals("genderCBS")) {
         genderCBS = keyValue;
       } else if (keyCode.equals("ethnicTFS")) {
         ethnicTFS  = keyValue;
       } else if (keyCode.equals("orderCBS")) {
         orderCBS = keyValue;
       } else if (keyCode.equals("selectionTFS")) {
         selectionTFS = keyValue;
       } else if (keyCode.equals("sectionsTFS")) {
         sectionsTFS = keyValue;
       } else if (keyCode.equals("termCBS")) {
         termCBS =  keyValue;
       } else if (keyCode.equals("spedIncludeRBS")) {
         spedIncludeRBS = keyValue;
       } else if (keyCode.equals("spedExcludeRBS")) {
         spedExcludeRBS = keyValue;
       } else if (keyCode.equals("spedOnlyRBS")) {
         spedOnlyRBS = keyValue;
       } else if (keyCode.equals("staffRBS")) {
         staffRBS = keyValue;
       } else if (keyCode.equals("staffTAS")) {
         staffTAS = keyValue;
       } else if (keyCode.equals("gradeScalesRBS")) {
         gradeScalesRBS = keyValue;
       } else if (keyCode.equals("homeroomRBS")) {
         homeroomRBS = keyValue;
       } else if (keyCode.equals("counselorRBS")) {
         counselorRBS = keyValue;
       } else if (keyCode.equals("advisorRBS")) {
         advisorRBS  = keyValue;
       } else if (keyCode.equals("teamRBS")) {
         teamRBS = keyValue;
       } else if (keyCode.equals("conductRBS")) {
         conductRBS = keyValue;
       } else if (keyCode.equals("assignmentRBS")) {
         assignmentRBS = keyValue;
       } else if (keyCode.equals("categoryRBS")) {
         categoryRBS = keyValue;
       } else if (keyCode.equals("attendanceRBS")) {
         attendanceRBS = keyValue;
       } else if (keyCode.equals("addressRBS")) {
         addressRBS = keyValue;
       } else if (keyCode.equals("signatureRBS")) {
         signatureRBS = keyValue;
       }
     }
     }
   catch (SQLException sqle) {
     // After a SQL error the remaining keys keep their defaults, but the values read so far are
     // still applied below.
     sqle.printStackTrace();
   }

   schoolsTF.setText(schoolsTFS);
   gradesTF.setText(gradesTFS);
   specCodeTF.setText(specCodeTFS);
   // For a non-editable combo, setSelectedItem ignores a value that is not in the list, so a stale
   // saved gender, order or term leaves the current choice.
   genderCB.setSelectedItem(genderCBS);
   ethnicTF.setText(ethnicTFS);
   // Setting the order fires orderCB_actionPerformed, which clears the selection and section
   // fields; that is why those two are filled only after this line.
   orderCB.setSelectedItem(orderCBS);
   // TE users always get their own id, whatever was saved.
   selectionTF.setText(_PROFILE.equals("TE") ? _USEID : selectionTFS);
   sectionsTF.setText(sectionsTFS);
   termCB.setSelectedItem(termCBS);
   // Within a button group, setSelected(false) has no effect and setSelected(true) clears the
   // others. So the last of these three stored as true wins, and if none is true, Include stays
   // selected from setup.
   spedIncludeRB.setSelected(spedIncludeRBS.equals("true"));
   spedExcludeRB.setSelected(spedExcludeRBS.equals("true"));
   spedOnlyRB.setSelected(spedOnlyRBS.equals("true"));
   staffRB.setSelected(staffRBS.equals("true"));
   staffTA.setText(staffTAS);
   gradeScalesRB.setSelected(gradeScalesRBS.equals("true"));
   homeroomRB.setSelected(homeroomRBS.equals("true"));
   counselorRB.setSelected(counselorRBS.equals("true"));
   advisorRB.setSelected(advisorRBS.equals("true"));
   teamRB.setSelected(teamRBS.equals("true"));
   conductRB.setSelected(conductRBS.equals("true"));
   assignmentRB.setSelected(assignmentRBS.equals("true"));
   categoryRB.setSelected(categoryRBS.equals("true"));
   attendanceRB.setSelected(attendanceRBS.equals("true"));
   addressRB.setSelected(addressRBS.equals("true"));
   signatureRB.setSelected(signatureRBS.equals("true"));
   }

/**
 * Writes each widget's current value back under the keys loadOptions reads; check boxes become the
 * strings true or false.
 */
private void saveOptions()
{
  try
    {
      Preference.setPreference("schoolsTFS", schoolsTF.getText());
      Preference.setPreference("gradesTFS", gradesTF.getText());
      Preference.setPreference("specCodeTFS", specCodeTF.getText());
      Preference.setPreference("genderCBS", genderCB.getSelectedItem().toString());
      Preference.setPreference("ethnicTFS", ethnicTF.getText());
      Preference.setPreference("orderCBS", orderCB.getSelectedItem().toString().trim());
      Preference.setPreference("selectionTFS", selectionTF.getText());
      Preference.setPreference("sectionsTFS", sectionsTF.getText());
      // termCB may hold no item when no terms were found. If any call here throws, the keys after
      // it are not written on this pass.
      Preference.setPreference("termCBS", termCB.getSelectedItem().toString().trim());
      Preference.setPreference("spedIncludeRBS", spedIncludeRB.isSelected() ? "true" : "false");
      Preference.setPreference("spedExcludeRBS", spedExcludeRB.isSelected() ? "true" : "false");
      Preference.setPreference("spedOnlyRBS", spedOnlyRB.isSelected() ? "true" : "false");
      Preference.setPreference("staffRBS", staffRB.isSelected() ? "true" : "false");
      // The staff message is passed through StringUtil.scrub before it is stored.
      Preference.setPreference("staffTAS", StringUtil.scrub(staffTA.getText()));
      Preference.setPreference("gradeScalesRBS", gradeScalesRB.isSelected() ? "true" : "false");
      Preference.setPreference("homeroomRBS", homeroomRB.isSelected() ? "true" : "false");
      Preference.setPreference("counselorRBS", counselorRB.isSelected() ? "true" : "false");
      Preference.setPreference("advisorRBS", advisorRB.isSelected() ? "true" : "false");
      Preference.setPreference("teamRBS", teamRB.isSelected() ? "true" : "false");
      Preference.setPreference("conductRBS", conductRB.isSelected() ? "true" : "false");
      Preference.setPreference("assignmentRBS", assignmentRB.isSelected() ? "true" : "false");
      Preference.setPreference("categoryRBS", categoryRB.isSelected() ? "true" : "false");
      Preference.setPreference("attendanceRBS", attendanceRB.isSelected() ? "true" : "false");
      Preference.setPreference("addressRBS", addressRB.isSelected() ? "true" : "false");
      Preference.setPreference("signatureRBS", signatureRB.isSelected() ? "true" : "false");
     }
  catch(Exception e)
    {
    System.out.println("preferences not set properly");
    e.printStackTrace();
    }
  }

/**
 * Opens a multi-select picker over the filtered student list and writes the chosen ids into
 * studentsTF.
 */
private void getStudents()
   {
   PamsData data = getStudentsData();
   // The first row of the list is removed before the list is offered in the picker.
   data.get_ROWS().removeElementAt(0);
   UIListPicker lp = new UIListPicker(this, ("Student Selection"), data, false, true);
   studentsTF.setText(lp.getString());
   }

/**
 * Builds the filter map for SetupValue.getStuList from the form. It holds district, schools, year,
 * as-of date, grades, special codes, ethnic codes, gender, order-specific keys, the sort clause
 * and the special education mode.
 */
private PamsData getStudentsData()
   {
   PamsData pd = new PamsData();
   SetupValue setupValue = new SetupValue();
   HashMap hm = new HashMap();
   hm.put("district", districtCB.getSelectedItem().toString());
   hm.put("school", schoolsTF.getText());
   hm.put("year", yearCB.getSelectedItem().toString());
   hm.put("asOfDate", asOfDateTF.getText());

   hm.put("grade", gradesTF.getText());
   hm.put("spec", specCodeTF.getText());
   hm.put("ethnic", ethnicTF.getText());
   if(genderCB.getSelectedIndex() > 0)
      hm.put("gender", ((genderCB.getSelectedIndex() == 1) ? "F" : "M"));
   // The sort clause is passed as column names; Alpha, Teacher, Club and Sport orders keep this
   // name order.
   String order = "stlname, stfname, stmidname, stsidno";
   // For Grade Order, stgrade is converted with to_number so grades sort numerically rather than
   // as text.
   if(orderCB.getSelectedItem().equals("Grade Order"))
      order = "to_number(stgrade,'00'), stlname, stfname, stmidname, stsidno";
   else if(orderCB.getSelectedItem().equals("Teacher Order"))
     {
     hm.put("teacherid", selectionTF.getText());
     hm.put("sectionid", sectionsTF.getText());
     }
   else if(orderCB.getSelectedItem().equals("Homeroom Order"))
     {
     order = "sthomeroom, stlname, stfname, stmidname, stsidno";
     String tmpS = selectionTF.getText();
     // Removes the space after each comma, so "101, 102" becomes "101,102". Teacher, Club and
     // Sport selections are passed unchanged.
     tmpS = tmpS.replaceAll(", ", ",");
     hm.put("homeroom", tmpS);
     }
   else if(orderCB.getSelectedItem().equals("Counselor Order"))
     {
     order = "stcounselor, stlname, stfname, stmidname, stsidno";
     String tmpS = selectionTF.getText();
     tmpS = tmpS.replaceAll(", ", ",");
     hm.put("counselor", tmpS);
     }
   else if(orderCB.getSelectedItem().equals("Advisor Order"))
     {
     order = "stadvisor, stlname, stfname, stmidname, stsidno";
     String tmpS = selectionTF.getText();
     tmpS = tmpS.replaceAll(", ", ",");
     hm.put("advisor", tmpS);
     }
   else if(orderCB.getSelectedItem().equals("Team Order"))
     {
     order = "stteam, stlname, stfname, stmidname, stsidno";
     String tmpS = selectionTF.getText();
     tmpS = tmpS.replaceAll(", ", ",");
     hm.put("team", tmpS);
     }
   else if(orderCB.getSelectedItem().equals("Club Order"))
     {
     hm.put("club", selectionTF.getText());
     }
   else if(orderCB.getSelectedItem().equals("Sport Order"))
     {
     hm.put("sport", selectionTF.getText());
     }
   hm.put("orderBy", order);
   hm.put("stlcode", true);
   // Include sends no checkSped key; only Exclude and Only add one.
   if(spedExcludeRB.isSelected())
     hm.put("checkSped", "exclude");
   else if(spedOnlyRB.isSelected())
     hm.put("checkSped", "only");
   hm.put("showRemote", true);

   pd = setupValue.getStuList(pcldLink, hm, master.userSec);
   return pd;
   }

/**
 * Builds the year combo from the year list and preselects the current school year, taken as the
 * first four characters of GetCurrYear's date.
 */
private JComboBox getYears()
   {
   JComboBox tmpBox = new JComboBox();
   GetCurrYear getCurrYear = new GetCurrYear();
   String schoolYear = StringUtil.truncate(getCurrYear.getDate(), 4);
   try
     {
      SetupValue setupValue = new SetupValue();
      PamsData years = setupValue.getYears(new PCLDataLink(master.getConnection()));
      // find current year availbe in list
      Vector yearV = new Vector();

      years.beforeFirst();
      while (years.next())
         {
         yearV.add(years.getRow().elementAt(0));
         }
      tmpBox = new JComboBox(yearV);
      // If the current year is not in the list, the combo keeps its first item, since it is not
      // editable yet.
      tmpBox.setSelectedItem(schoolYear);
      }
   catch (Exception e)
      {
      // If loading fails, the combo holds only the current year.
      e.printStackTrace();
      tmpBox.addItem(schoolYear);
      tmpBox.setSelectedItem(schoolYear);
      }
   return tmpBox;
   }

/**
 * Same pattern for districts: preselects _DISTRICT and falls back to a one-item combo holding it.
 */
private JComboBox getDistricts()
   {
   JComboBox tmpBox = new JComboBox();
   try
      {
      SetupValue setupValue = new SetupValue();
      PamsData districts = setupValue.getDistricts(new PCLDataLink(master.getConnection()), master.userSec);
      Vector districtsV = new Vector();

      districts.beforeFirst();
      while (districts.next())
         {
         districtsV.add(districts.getRow().elementAt(0));
         }
      tmpBox = new JComboBox(districtsV);
      tmpBox.setSelectedItem(_DISTRICT);
      }
   catch (Exception e)
      {
      e.printStackTrace();
      tmpBox.addItem(_DISTRICT);
      tmpBox.setSelectedItem(_DISTRICT);
      }
   return tmpBox;
   }

/**
 * Refills termCB for the selected year, district and schools, and keeps the full rows in termsPD.
 * Combo positions match row positions, which getMarkingPeriodID relies on.
 */
private JComboBox getMarkingPeriods()
   {
   // Cleared first, so a failed lookup leaves an empty list instead of the previous terms.
   termCB.removeAllItems();
   String selectYear     = yearCB.getSelectedItem().toString();
   String selectDistrict = districtCB.getSelectedItem().toString();
   try
   {
   SetupValue setupValue = new SetupValue();
   HashMap hm = new HashMap();
   hm.put("year", selectYear);
   hm.put("district", selectDistrict);
   hm.put("school", schoolsTF.getText());
   termsPD     = setupValue.getMarkingPeriods(pcldLink, hm, master.userSec);
   termsPD.beforeFirst();
   while (termsPD.next())
      {
      termCB.addItem(termsPD.getRow().elementAt(1));
      }
   }
   catch (Exception e)
      {
      e.printStackTrace();
      }
   return termCB;
   }

/**
 * Maps the selected term name back to its id through the same index in termsPD. If that lookup
 * throws, for example when nothing is selected, the initial value is returned.
 */
private String getMarkingPeriodID()
   {
   String mp = "P111";
   int index = termCB.getSelectedIndex();
   try
   {
   mp = termsPD.getRow(index).elementAt(0).toString();
   }
   catch (Exception e)
   {
   e.printStackTrace();
   }
   return mp;
   }

private JRadioButton makeRadioButton(String value)
   {
   JRadioButton rb = new JRadioButton(value);
   rb.setForeground(PamsColor.YELLOW);
   rb.setBackground(PamsColor.DK_GREEN);
   return rb;
   }

/**
 * Returns false only when pk is Y and secadd reports the permission NA. In that case a message
 * window is shown, and closing it disposes this dialog too.
 */
private boolean checkSecurity()
   {
   if(master.pk.equalsIgnoreCase("Y"))
     {
     secadd thisAdd = new secadd(master, getCategory(), getProgram());

     String _PERMIT      = thisAdd.passType;

     _SCHOOL   = thisAdd.schoolNumberS;

     _DISTRICT = thisAdd.schoolDistrictS;

     _LOGIN    = thisAdd.login;

     _PROFILE  = thisAdd.useProfile;

     _USEID    = thisAdd.userID;

     if (_PERMIT.equals("NA"))
       {
       JDialog messWindow = new JDialog();

       messWindow.setTitle("PERMISSIONS BLOCK");

       Container tempCon = messWindow.getContentPane();

       tempCon.setLayout(new GridLayout(1, 1));

       tempCon.setBackground(PamsColor.DK_PANEL);

       PAMSLabel WarningMessage = new PAMSLabel("Permission Denied.   Please See Your Administrator If You Feel this is Incorrect.");

       WarningMessage.setForeground(PamsColor.YELLOW);

       tempCon.add(WarningMessage);

       messWindow.addWindowListener(new WindowAdapter()
          {
          public void windowClosing(WindowEvent we)
             {
             cleanup();
             dispose();
             }
          });

       messWindow.setBounds(150, 250, 500, 50);

       messWindow.setVisible(true);

       return false;
       }
    }
  else
    {
    // Without the pk check, only district and school are taken from master; login, profile and
    // user id keep their defaults.
    _DISTRICT = master.getDistrict();
    _SCHOOL   = master.getSchool();
    }
  return true;
  }

/**
 * Formats the shared calendar as MM/dd/yyyy. Each call first moves the calendar forward three
 * seconds, and the shift accumulates across calls.
 */
private String getCurrentDate()
   {
   realDate.add(Calendar.SECOND, 3);
   dateform.applyPattern(dateformat);
   currdate = dateform.format(realDate.getTime());
   return currdate;
   }

/**
 * Prompts for a date starting from the field's current text, then formats it and writes it back. A
 * failure in either step is shown in an error dialog, and processing continues with an empty
 * string.
 */
public void showDate(JTextField datetxt)
   {
   String curDateStr = datetxt.getText();
   if (curDateStr != null)
     {
     curDateStr = curDateStr.trim();
     }
   String newDateStr = "";
   try
   {
   GetADate newDate = new GetADate(curDateStr);
   newDateStr = newDate.UsersInputDate;
   }
   catch (Exception e)
   {
   JOptionPane.showMessageDialog(null, e, "Error", JOptionPane.ERROR_MESSAGE);
   }
   if (newDateStr == null)
   {
   newDateStr = "";
   }
   String formDateStr = "";
   try
   {
   FormatDate fd = new FormatDate(newDateStr);
   formDateStr = fd.returnFormattedDate;
   }
   catch (Exception e)
   {
   JOptionPane.showMessageDialog(null, e, "Error", JOptionPane.ERROR_MESSAGE);
   }
   String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);
   datetxt.setText(finDateStr);
   }

/**
 * Disposes the dialogs this form opened; the progress dialog is disposed by the timer instead.
 */
public void cleanup()
   {
   if(showTerms != null)
     {
     showTerms.dispose();
     }
   if(staffMessage != null)
     staffMessage.dispose();
   }

/**
 * Links the polling timer to the background run through the outer current and lengthOfTask fields,
 * and holds the student list for ActualTask.
 */
class Upload
   {
   PamsData pd;
   
   Upload(PamsData pd)
     {
     this.pd = pd;
     }

   /**
    * construct builds an ActualTask, whose constructor performs the whole report run.
    */
   void go()
      {
      current = 0;
      grSwingWorker worker = new grSwingWorker()
      {
      public Object construct()
        {
        return new ActualTask(pd);
        }
      };
      worker.start();
      }

   int getLengthOfTask()
      {
      return lengthOfTask;
      }

   int getCurrent()
      {
      return current;
      }

   /**
    * Marks the run finished by raising current. ActualTask sees current pass lengthOfTask on its
    * next increment and stops adding students.
    */
   void stop()
      {
      current = lengthOfTask;
      }

   /**
    * True once current reaches lengthOfTask, either because every student was processed or because
    * stop was called.
    */
   boolean done()
      {
      if (current >= lengthOfTask)
        return true;
      else
        return false;
   }
}

/**
 * Performs the whole report run in its constructor. It builds the report parameters from the form,
 * adds each chosen student to a grJasperProgressReport, then fills and views the compiled report.
 */
class ActualTask
   {
   public ActualTask(PamsData pd)
      {
      HashMap hm = new HashMap();
      hm.put("title", getProgram());
      // The id comes from termsPD through the selected index, while term_name is the text shown in
      // termCB.
      hm.put("term", getMarkingPeriodID());
      hm.put("term_name", termCB.getSelectedItem().toString());
      hm.put("year", yearCB.getSelectedItem().toString());
      hm.put("district", districtCB.getSelectedItem().toString());
      hm.put("asofdate", asOfDateTF.getText().trim());
      hm.put("reportdate", reportDateTF.getText().trim());
      hm.put("show_school", true);
      hm.put("show_scales", gradeScalesRB.isSelected());
      hm.put("message", staffRB.isSelected() ? staffTA.getText() : "");
      hm.put("show_highlight", true);
      hm.put("show_address", addressRB.isSelected());
      // Blank when the option is not selected, so no signature line text is passed.
      hm.put("signature", signatureRB.isSelected() ? "PARENT OR GUARDIAN SIGNATURE" : "");
      hm.put("show_homeroom", homeroomRB.isSelected());
      hm.put("show_counselor", counselorRB.isSelected());
      hm.put("show_advisor", advisorRB.isSelected());
      hm.put("show_team", teamRB.isSelected());
      hm.put("show_assignment", assignmentRB.isSelected());
      hm.put("show_category", categoryRB.isSelected());
      hm.put("show_conduct", conductRB.isSelected());
      hm.put("show_absenceSummary", attendanceRB.isSelected());
      // Teacher and section filters are passed to the report only under Teacher Order.
      if (orderCB.getSelectedItem().equals("Teacher Order"))
         {
         hm.put("teacherid", selectionTF.getText());
         hm.put("sectionid", sectionsTF.getText());
         }
      grJasperProgressReport jpr = new grJasperProgressReport(master.getConnection(), hm, master.getSA());
      // Chosen-ids path: each token is matched against column 0 of the student list, and the
      // school from column 2 is passed with it. An id not in the list is skipped but still counts
      // toward progress.
      if (!studentsTF.getText().isEmpty())
        {
       StringTokenizer str = new StringTokenizer(studentsTF.getText(), ",");
       int len = str.countTokens();
       for (int ii = 0; ii < len; ii++)
          {
          current++;
          countLP.setText(Integer.toString(current));
          pbar.setValue(current);
          pbar.setStringPainted(true);
          // After Cancel, current equals lengthOfTask, so the next increment passes it and the
          // loop stops. With 3 students, cancelling after the first sets current to 3; the next
          // pass makes it 4 and breaks.
          if (current > lengthOfTask)
             {
             break;
             }
          String s = str.nextToken();
          s = (s != null) ? s.trim() : "";
          try
             {
             String sidno = "";
             String school = "";
             pd.beforeFirst();
             while (pd.next())
                {
                sidno = pd.getRow().elementAt(0).toString();
                school = pd.getRow().elementAt(2).toString();
                  if (sidno.equals(s))
                       {
                       jpr.addData(school, sidno);
                       break;
                       }
                 }
             }
         catch (Exception e)
             {
             e.printStackTrace();
             }
           }
       }
     else
       {
       // No ids chosen: every row with a non-empty id and school is added, and the ids are
       // collected for the field.
       try
          {
          String sidnos = "";
          String sidno = "";
          String school = "";
          pd.beforeFirst();
          while (pd.next())
             {
             current++;
             countLP.setText(Integer.toString(current));
             pbar.setValue(current);
             pbar.setStringPainted(true);
             if (current > lengthOfTask)
                {
                break;
                }
             sidno = pd.getRow().elementAt(0).toString();
             school = pd.getRow().elementAt(2).toString();
             if (!sidno.isEmpty() && !school.isEmpty())
                {
                sidnos += sidno + ", ";
                jpr.addData(school, sidno);
                }
             }
          if (sidnos.length() > 2)
             {
             // Drops the trailing ", ", so "100, 200, " becomes "100, 200". Writing that into
             // studentsTF means the next Preview takes the chosen-ids path.
             sidnos = sidnos.substring(0, sidnos.length() - 2);
             }
          else
             {
             sidnos = "";
             }
          studentsTF.setText(sidnos);
          }
      catch (Exception e)
          {
          e.printStackTrace();
          }
        }
     try
        {
        ResourceManager resourceManager = new ResourceManager();
        // The compiled report is read from the classpath through ResourceManager's class.
        InputStream reportFile = resourceManager.getClass().getResourceAsStream("/jasper/grProgressReportMain.jasper");
        JasperReport jasperReport = (JasperReport)JRLoader.loadObject(reportFile);
        // The report's rows and column headers are wrapped in a JTable so its model can serve as
        // the data source.
        JTable jasperTable = new JTable(jpr.getDataVector(), jpr.getHeaderVector());
        // Parameters from grJasperProgressReport are merged last and replace any form value with
        // the same key.
        hm.putAll(jpr.getParameters());
        JasperPrint jasperPrint = JasperFillManager.fillReport(jasperReport, hm, new JRTableModelDataSource(jasperTable.getModel()));
        // Shows the filled report; a JRException from loading or filling is printed and no viewer
        // opens.
        UIJasperViewer.viewReport(jasperPrint, false);
        }
      catch(JRException jre)
        {
        jre.printStackTrace();
        }
      }
  }
}
