package pams.health;
import PamsCoreLib.misc.PamsColor;
import PamsCoreLib.misc.is504;

import com.belbetec.PamsDataTypes.Types.PamsData;
import com.belbetec.PamsDataTypes.Util.StringUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.InputStream;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.PopupMenuListener;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.data.JRTableModelDataSource;
import net.sf.jasperreports.view.JasperViewer;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.PAMSButton;
import pams.misc.manualReader;
import pams.misc.miscAgeCalc;
import pams.ui.UIButton;

import resource.ResourceManager;

/**
 * This class is the actual Health frame that is shown to users of PAMS.  It
 * contains several tab panes and panels. This class extends JFrame. It
 * implements a <code>MouseListener</code>.
 */
public class heHealthSystem extends JFrame implements MouseListener, PopupMenuListener, ItemListener
{
   //Used for debugging purposes.
   public String progN = "heHealthSystem";
   public boolean DEBUG20071231 = false;
   //This is used in controling the parrellel JCombobox of
   //emergency plans and emergency plan Vector
   private Vector EVECTOR;
   
   //Used to initialize our resource manager that will be used for the printing
   //of jasper reports.
   private ResourceManager rm;

   //This will link up to the database.
   private DataLink dLink = null;
   
   //This will house the permissions (read / write) of the Health system and
   //when we pass it to other classes we will need this in order to be able to 
   //control which components of the system they get to use.
   private String Permit = "";

   //Reference to the main program, passed on to the tabs and the data link.
   private Master master;

   //These strings will store the current year and district that
   //we are using for this run of PAMS..
   private String setupYear = "";
   private String setupDistrict = "";
   
   //This is the format of our date
   private SimpleDateFormat displayf = new SimpleDateFormat("MM/dd/yyyy");
   
//This will hold the data for some of the pieces of the demographics so that
//the same information can be reused instead of querying the tables again.
   private ResultSet stuRs = null;
   
//This just creates the default colors used in the panels and tables so we only
//have to put it in here once and then can just use the names of the colors 
//from then on.
   private Color panelbg = PamsColor.MAIN_PANEL2;
   private Color butter = new Color(250, 251, 206);
   private Color SelectionColor = Color.red;
   
//This is the master emergency plan string
   private String EPLANPLAN = "";
   private JComboBox jcmbbxEmergencyPlan = new JComboBox();
   
//What kind of student this is.
   boolean isSPED = false;
   private is504 Check504 = null;
   //This is just the generic delete button.
   private UIButton Delete = new UIButton("Delete", UIButton.DELETE_TYPE);
   
//These define what the panels and tab panes are that we are using through out
//the system.
   private JTabbedPane jTabbedPane1 = new JTabbedPane(JTabbedPane.BOTTOM, JTabbedPane.SCROLL_TAB_LAYOUT);
   private JTabbedPane HistoryTabPane = new JTabbedPane(JTabbedPane.TOP, JTabbedPane.SCROLL_TAB_LAYOUT);
   private JTabbedPane IHPTabPane = new JTabbedPane(JTabbedPane.TOP, JTabbedPane.SCROLL_TAB_LAYOUT);
   private JPanel Vision = new JPanel();
   private heIHPTab IHPClass = null;
   private heHomeMedTab HomeMedClass = null;
   
//These are the panels and fields used in the sections of the Health system
   private JPanel HealthHistory = new JPanel();
   private JPanel Emergency = new JPanel();
   private JLabel Name = new JLabel();
   private JTextArea EmergencyPlanField = new JTextArea();
   private JScrollPane EmergencyPlanScroll = null;
   private JTextField EmergencyField = new JTextField();
   private JTextField MotherField = new JTextField();
   private JTextField FatherField = new JTextField();
   private JTextField ResidesField = new JTextField();
   private JTextField GuardianField = new JTextField();
   private JTextField PhysicianPhoneField = new JTextField();
   private JTextField PhysicianField = new JTextField();
   private JTextField GradeField = new JTextField();
   private JTextField TransportationField = new JTextField();
   private JTextField BirthDateField = new JTextField();
   private JTextField SidnoField = new JTextField();
   private JTextField effectiveDateField = new JTextField(8); 
   private JTextField nextEffectiveDateField = new JTextField(8);

   /**
    * This creates the panel of for the Emergency Plan tab.
    *
    * This section of code is for initializing and creating the Emergency Plan
    * Panel display and creation.
    */
   private void makeEmergencyPanel()
   {
      //Main panels and setup.
      Emergency.setBackground(panelbg);
      Emergency.setToolTipText("Emergency Plan");
      Emergency.setLayout(new BorderLayout());
      
//This is the master panel, used to contain the smaller panels.     
      JPanel topPanel = new JPanel(new BorderLayout());
      
//These are the left, right and center parts of the top panel.
      JPanel topPanel1 = new JPanel(new FlowLayout(FlowLayout.LEFT));
      JPanel topPanel2 = new JPanel(new FlowLayout(FlowLayout.RIGHT));
      JPanel topPanel3 = new JPanel(new FlowLayout(FlowLayout.CENTER));
      
      topPanel.setBackground(panelbg);

//Just needed it to be transparent so that we could see the color from
//the main panel through the sub panels.
      topPanel1.setOpaque(false);
//Just needed it to be transparent so that we could see the color from
//the main panel through the sub panels.
      topPanel2.setOpaque(false);
//Just needed it to be transparent so that we could see the color from
//the main panel through the sub panels.
      topPanel3.setOpaque(false);
      
// *** This section make the top left area       
      //Filling the Emergency Plan Vector.
     EVECTOR = fillEmergencyPlanVector("");
     if(DEBUG20071231)
     {
        System.out.println(progN + "-In makeEmergencyPanel and EVECTOR = " + EVECTOR);
     }//End if debug.
      
      topPanel1.add(jcmbbxEmergencyPlan);
      manualReader mr = new manualReader();
      Vector types = mr.getVector("health_emergency_plan");
      JPopupMenu newPlanMenu = new JPopupMenu();
      JMenuItem newPlanMenuItem;
      String temp;
      //Loop for the menu.
      for(int i = 0; i < types.size(); i++)
      {
         temp = types.get(i).toString();
         temp = temp != null ? temp.trim() : "";
         if (!temp.equals(""))
         {
            newPlanMenuItem = new JMenuItem(temp);
            newPlanMenuItem.addActionListener(new ActionListener()
            {
               public void actionPerformed(ActionEvent ae)
               {
                  String selection = ((JMenuItem) ae.getSource()).getText();
                  String planText = getDefaultEmergencyPlan(selection);
                  
                  //Keeping the chosen plan text.
                  EPLANPLAN = planText;
                  //Displaying the new default plan to the user.
                  EmergencyPlanField.setText(planText);
                  //Setting the default date.
                  Date theDate = new Date();
                  effectiveDateField.setText(displayf.format(theDate));
                  
                  //The next effective date is one year later.
                  theDate.setYear(theDate.getYear() + 1);
                  nextEffectiveDateField.setText(displayf.format(theDate));
               }
            });//End of Action Listener for the Emergency Menus.
            newPlanMenu.add(newPlanMenuItem);
         }//End if there is a menu item.
      }//End for loop of setting up menu.

      PAMSButton newEmergencyPlan = new PAMSButton("New Plan");
      newEmergencyPlan.addMouseListener(new MouseAdapter()
      {
         public void mousePressed(MouseEvent e)
         {
            newPlanMenu.show(e.getComponent(), e.getX(), e.getY());
         }//End mousePressed.

         public void mouseReleased(MouseEvent e)
         {
            newPlanMenu.show(e.getComponent(), e.getX(), e.getY());
         }//End mouseReleased.
      });
      topPanel1.add(newEmergencyPlan);
      topPanel.add(topPanel1, BorderLayout.WEST);
      topPanel3.add(Delete);
      topPanel.add(topPanel3, BorderLayout.CENTER);
      JLabel effectiveDateLabel = new JLabel("Effective Date  ");
      effectiveDateLabel.setBackground(panelbg);
      effectiveDateLabel.setHorizontalAlignment(JTextField.RIGHT);
      topPanel2.add(effectiveDateLabel);
      topPanel2.add(effectiveDateField);
      JLabel nextEffectiveDateLabel =  new JLabel("Next Effective Date  ");
      nextEffectiveDateLabel.setBackground(panelbg);
      nextEffectiveDateLabel.setHorizontalAlignment(JTextField.RIGHT);
      topPanel2.add(nextEffectiveDateLabel);
      nextEffectiveDateField.setEditable(true);
      topPanel2.add(nextEffectiveDateField);
      topPanel.add(topPanel2, BorderLayout.EAST);

      Emergency.add(topPanel, BorderLayout.NORTH);
//**** This next section is for the finishing of the main Emergency Plan panel.
      //The field where the user types the plan into is now initialized and
      //the scroll panel for it being turned on.
      EmergencyPlanField.setRows(10);
      EmergencyPlanField.setColumns(10);
      EmergencyPlanField.setWrapStyleWord(true);
      EmergencyPlanField.setLineWrap(true);
      EmergencyPlanField.setToolTipText("Emergency Plan");
      EmergencyPlanField.setBackground(butter);
      EmergencyPlanScroll = new JScrollPane(EmergencyPlanField, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
      EmergencyPlanField.setCaretPosition(0);
      Emergency.add(EmergencyPlanScroll, BorderLayout.CENTER);
   }//End makeEmergencyPanel.
   
   /**
    * This makes the Health History Tab
    */
   private void makeHealthHistoryPanel()
   {
      HealthHistory.setBackground(panelbg);      
      HealthHistory.setToolTipText("Health History");
      HealthHistory.setLayout(new BorderLayout());

      //The history tabs are all held in HistoryTabPane.
      HealthHistory.add(HistoryTabPane, BorderLayout.CENTER);
      makeVisionPanel();
      makeHearingPanel();
      makeImmunePanel();
      makeScoliosisPanel();
      makeWeightPanel();
      makeDentalPanel();
      makeHistoryInfo1Panel();
      makeHistoryInfo2Panel();
      makeHomeMedPanel();
      makeFamilyHistoryPanel();

//This sets up the panel so that everything we add from here on out is ready
      //for viewing      
      HistoryTabPane.setBackground(panelbg);
      //This sets the tab placing to be at the top.
      HistoryTabPane.setTabPlacement(JTabbedPane.TOP);
      //This will select the vision tab.
      HistoryTabPane.setSelectedComponent(Vision);
      //This is the  finishing and assembling of the main HealthHistory panel.
      jTabbedPane1.add(HealthHistory, "History");
   }//End makeHealthHistoryPanel
   
   private void makeIHPPanel(int w, int h)
   {
      //The IHP tabs are all held in IHPTabPane.
      JPanel tempIHP = new JPanel();
      tempIHP.setBackground(panelbg);
      tempIHP.setLayout(new BorderLayout());
      tempIHP.add(IHPTabPane, BorderLayout.CENTER);
      //These ae the promissions that we pass to other classes that need to know
      //if there need to have control of input options.  If the user is readonly
      //then they shouldn't be allowed to perform data inputing or changing, right?
      boolean editPerms = false;
      if(Permit.equals("RW"))
      {
         editPerms = true;
      }//End if user has perms.
      
      IHPClass = new heIHPTab(editPerms, master);
      IHPClass.SetParent(this);
      IHPClass.SetPanelColor(panelbg);
      IHPClass.SetSelectColor(SelectionColor);

      FlowLayout flow3 = new FlowLayout();
      flow3.setAlignment(FlowLayout.LEFT);
      //These are the two tabs
      //Main cover form page. 
      JPanel tempTab = new JPanel();
      tempTab.setBackground(panelbg);
      tempTab.setLayout(flow3);
      tempTab.add(IHPClass.makeIHPPanel(w, h));

      //This will be the main plan page.
      JPanel tempTab2 = new JPanel();
      tempTab2.setBackground(panelbg);
      tempTab2.setLayout(flow3);
      tempTab2.add(IHPClass.makePlanPanel(w, h));
      //Setting the defaults for the Plan and cover.
      IHPClass.setDefault();
      //Adding the tabs to tab pian they next to each other.
      IHPTabPane.add("Cover Form", tempTab);
      IHPTabPane.add("Care Plan", tempTab2);
      IHPTabPane.setBackground(panelbg);
      IHPTabPane.setTabPlacement(JTabbedPane.TOP);
      
      //Making Sure the Cover is the one displayed.
      IHPTabPane.setSelectedComponent(tempTab);
      jTabbedPane1.addTab("IHP", tempIHP);
      //This sets up the Emergency Tab Panel.
       makeEmergencyPanel();
      
      //This is what assembles the last tab on the tab pane, the 
      //emergency plan tab.
      IHPTabPane.add(Emergency, "Emergency");
   }
   
   private void makeHomeMedPanel()
   {
      //The home medication page uses two thirds of the frame height and
      //nearly its full width.
      int h = getHeight();
      h = 2 * h / 3;
      int w = getWidth();
      w = w - 50;
      //These ae the promissions that we pass to other classes that need to know
      //if there need to have control of input options.  If the user is readonly
      //then they shouldn't be allowed to perform data inputing or changing, right?
      boolean editPerms = false;
      if(Permit.equals("RW"))
      {
         editPerms = true;
      }//End if user has perms.
      
      HomeMedClass = new heHomeMedTab(editPerms, master);
      HomeMedClass.SetPanelColor(panelbg);
      HomeMedClass.SetSelectColor(SelectionColor);

      FlowLayout flow3 = new FlowLayout();
      flow3.setAlignment(FlowLayout.LEFT);
      //Home medication page.
      JPanel tempTab = new JPanel();
      tempTab.setBackground(panelbg);
      tempTab.setLayout(flow3);
      tempTab.add(HomeMedClass.makeHomeMed(w, h));
      
      //Outting the whole thing togather.
      HistoryTabPane.add(tempTab, "Home Medication");
   }
   /**
    * This creates and initializes the IHP printing feature
    *
    * Fills the report parameters with the student information and prints
    * the IHP cover form and care plan.
    */
   private void PrintIHP()
   {
      //Makes it to look like the program is thinking, lets users know that something
      //more is happening.
      setCursor(new Cursor(Cursor.WAIT_CURSOR));
      //Gets all of the data from each of the fields and sets it up and ready
      //to be used just like a table.
      PamsData pd = IHPClass.gatherPrintData();
      HashMap map = new HashMap(); 

         try
         {
            //All of the data field for the HashMap to be generated out of.
            String name = Name.getText();
            String grade = fieldString(GradeField);
            String sidno = fieldString(SidnoField);
            String birth = fieldString(BirthDateField);
            String school = makeString(stuRs.getString("stschool"));
            String guardian = fieldString(GuardianField);
            String father = fieldString(FatherField);
            String mother = fieldString(MotherField);
            String emergency = fieldString(EmergencyField);
            String resideswith = fieldString(ResidesField);
            String physician = fieldString(PhysicianField);
            String physicianphone = fieldString(PhysicianPhoneField);
            String Transport = fieldString(TransportationField);
            String parent = "";
            String parentHome = "";
            String parentWork = "";
            String EmergencyPhone = "";
            String age = "";
            miscAgeCalc ager = null;
            
            //This gets the age of the student for printing.
            try
            {
               ager = new miscAgeCalc(displayf.parse(BirthDateField.getText()), displayf.parse(getToday()));
            }//End try.
            catch (ParseException pe)
            {
               System.out.println(pe);
            }//End catch ParseException
            
            if (ager != null)
            {
               int theage = ager.getAge();
		age = String.valueOf(theage);
            }//End if the age could be calculated.
            //The first listed contact is used for the parent fields.
            if(!guardian.equals(""))
            {
               parent = guardian;
               parentHome = StringUtil.formatPhone(StringUtil.scrub(stuRs.getString("stghomeph")) + StringUtil.scrub(stuRs.getString("stghomeph1")));
               parentWork = StringUtil.formatPhone(StringUtil.scrub(stuRs.getString("stgworkph")) + StringUtil.scrub(stuRs.getString("stgworkph1")));
            }//End if there is a guardian listed.
            else if(!father.equals(""))
            {
               parent = father;
               parentHome = StringUtil.formatPhone(StringUtil.scrub(stuRs.getString("stfhomeph")) + StringUtil.scrub(stuRs.getString("stfhomeph1")));
               parentWork = StringUtil.formatPhone(StringUtil.scrub(stuRs.getString("stfworkph")) + StringUtil.scrub(stuRs.getString("stfworkph1")));
            }//End if there is a father listed.
            else if(!mother.equals(""))
            {
               parent = mother;
               parentHome = StringUtil.formatPhone(StringUtil.scrub(stuRs.getString("stmhomeph")) + StringUtil.scrub(stuRs.getString("stmhomeph1")));
               parentWork = StringUtil.formatPhone(StringUtil.scrub(stuRs.getString("stmworkph")) + StringUtil.scrub(stuRs.getString("stmworkph1")));
            }//End if the mother is listed as a contact.
            else if(!resideswith.equals(""))
            {
                parent = resideswith;
                parentHome = "";
                parentWork = "";
            }//End if they reside with someone I.e. grandparents and foster parents.
            
            //The emergency phone is the first of the home, cell and work
            //numbers that is filled in.
            if(!StringUtil.scrub(stuRs.getString("stehomeph1")).equals(""))
            {
               EmergencyPhone = StringUtil.formatPhone(StringUtil.scrub(stuRs.getString("stehomeph")) + StringUtil.scrub(stuRs.getString("stehomeph1")));
            }//End if they have a first home phone number.
            else if(!StringUtil.scrub(stuRs.getString("stecellph1")).equals(""))
            {
               EmergencyPhone = StringUtil.formatPhone(StringUtil.scrub(stuRs.getString("stecellph")) + StringUtil.scrub(stuRs.getString("stecellph1")));
            }//End if they have a first cell phone number.
            else if(!StringUtil.scrub(stuRs.getString("steworkph1")).equals(""))
            {
               EmergencyPhone = StringUtil.formatPhone(StringUtil.scrub(stuRs.getString("steworkph")) + StringUtil.scrub(stuRs.getString("steworkph1")));
            }//End if they have a first work phone number.
            else
            {
               EmergencyPhone = "";
            }//End no phone number figurt out yet.
            
            if(school == null)
            {
               school = "";
            }//End if there is not value in the database for the school.
            else
            {
               school = school.trim();
               try
               {
                  //Initlizing the results set that we will use for the database.
                  String schQuery = "SELECT spname from sponsor where spschool = '" + school.replace("'", "''") + 
                        "' and spdistrict = '" + setupDistrict.replace("'", "''") + "' and spyear = '" + setupYear.replace("'", "''") +
                        "' limit 1";

                  //Connecting to the master database and getting the data results for it all.
                  if (dLink == null)
                  {
                     dLink = new DataLink(master);
                  }
                  ResultSet schRs = dLink.executeQuery(schQuery, true);
                  System.out.println(schQuery);
                  //There is no such data atall reported or triped.
                  if (schRs == null)
                  {
                     System.out.println("Sponsor Error while trying to get school name- schQuery");
                     
                  }//End if schRs is null.
                  schRs.first();

                  //Using the sponsor name as the school name.
                  school = schRs.getString("spname");
                  school = school.trim();
               }//End try.
               catch (SQLException se)
               {
                  se.printStackTrace();
                  String message = "SQL Error: " + se + "while trying to get school name";
                  
                  JOptionPane.showMessageDialog(this, message, "Error", JOptionPane.ERROR_MESSAGE);
               }//End catch.
            }//End if there is a school.
            
            map.put("Name", name);
            map.put("grade", grade);
            map.put("school", school);
            map.put("sidno", sidno);
            map.put("birthdate", birth);
            if(Check504.is504(sidno))
            {
               map.put("st504", "504");
            }
            else
            {
               map.put("st504", "");
            }
            
            if(isSPED)
            {
               map.put("sped", "Sped");
            }
            else
            {
               map.put("sped", "");
            }
            if (pd.first())
            {
               //This is the actual IHP Cover Form data to be printed.
               PamsData Cover = (PamsData) pd.getObject("cover");
               try
               {
                  //Creating our resource manager so that we can find the report
                  //file that we want to upload.
                  rm = new ResourceManager();
                  //Getting the data from the table model.
                  JTable jasperTable = new JTable(Cover.get_ROWS(), Cover.get_HEADER());
                  InputStream reportFile = rm.getClass().getResourceAsStream("/jasper/IHPCoverForm.jasper");
                  JasperPrint jasperPrint = JasperFillManager.fillReport(reportFile, map, new JRTableModelDataSource(jasperTable.getModel()));
                  JasperViewer.viewReport(jasperPrint, false);
               }
               catch (JRException jRE)
               {
                  System.out.println("Error during the demographic print.");
                  jRE.printStackTrace();
               }//End catch.
               //This is the actual IHP Plan Form data to be printed.
               PamsData Plan = (PamsData)pd.getObject("plan");
               
               map.put("age", age);
               map.put("parent", parent);
               map.put("Phome", parentHome);
               map.put("Pwork", parentWork);
               map.put("Econtact", emergency);
               map.put("EPhone", EmergencyPhone);
               map.put("physician", physician);
               map.put("DrPhone", physicianphone);
               //Have not created a field for this yet.
               map.put("DrFax", "");
               //Have not created a field for this yet.
               map.put("Hospital", "");
               map.put("Transportation", Transport);
               
               String title = StringUtil.scrub((String)IHPClass.jcmbbxIHPPlan.getSelectedItem());
               map.put("Title", title);
               
               //Making the sub-report or plan to be printed.
               try
               {
                  //Creating our resource manager so that we can find the report
                  //file that we want to upload.
                  rm = new ResourceManager();
                  //Getting the data from the table model.
                  JTable jasperTable = new JTable(Plan.get_ROWS(), Plan.get_HEADER());
                  InputStream reportFile = rm.getClass().getResourceAsStream("/jasper/IHPPlanForm.jasper");
                  JasperPrint jasperPrint = JasperFillManager.fillReport(reportFile, map, new JRTableModelDataSource(jasperTable.getModel()));
                  JasperViewer.viewReport(jasperPrint, false);
               }
               catch (JRException jRE)
               {
                  System.out.println("Error during the demographic print.");
                  jRE.printStackTrace();
               }//End catch.
               //Telling our user, well actually developers that there may not
               //have been any content in the table.
            }//Enf if there is somehting in the demographic feilds.
            else
            {
               System.out.println(" the print data has no first element");
            }
         }//End try.
         catch (Exception exception)
         {
            exception.printStackTrace();
         }//End catch.
      setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
   }//End PrintIHP.
}
