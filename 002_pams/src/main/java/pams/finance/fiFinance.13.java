package pams.finance;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.misc.miscPreferences;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.print.Printable;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import pams.Master;
import pams.misc.PAMSLabel;
import pams.misc.showDialog;
import pams.ui.UIButton;

public class fiFinance extends JFrame implements TableColumnModelListener,ListSelectionListener,MouseListener,TableModelListener,KeyListener, Printable
{
  boolean sumFlag = false;
  boolean onFlag;
  String cmd = "Posting Transaction";
  Container tempCon;
  boolean commentFlag = false;
  String dateToS = getLDate();
  String dateFromS = getLDate();
  String postdate = getLDate();
  String dateFROM;
  String dateTO;
  JComboBox distFromC;
  JComboBox distToC;
  JComboBox scFromC;
  JComboBox scToC;

  private miscPreferences myPreferences;

  Vector districtVectorV;
  Vector siteVectorV;
  Vector accountVectorV;
  Vector categoryVectorV;
  
  JDialog setupDial;

  String schoolNumberS = "";
  String schoolDistrictS = "";
  String securitySchool = "";
  
  private String login = "";

  String receiptNum = "";
  int menuSelect = 1;
  Color yellowColor = new Color(250, 251, 206);
  Color panelbg = new Color(102, 153, 153);
  String DistrictNo;
  String SchoolNo;
  showDialog myDialog;
  String DistTO = "00";
  String DistFROM = "00";
  String scTO = "";
  String scFROM = "";
  String accTO;
  String accFROM;
  String catFROM;
  String catTO;
  String DistrictTo;
  String DistrictFrom;
  String SchoolTo;
  String SchoolFrom;
  boolean hasKP = false;


  /**  Set up the form for the category reports  */
  void CategorySetup()
  {
      // Any date range not set yet starts at today's date.
      String dateNow = getLDate();
      if(dateFROM == null)
          dateFROM = dateNow;
      if(dateTO == null)
          dateTO = dateNow;
      if(postdate == null)
         postdate = dateNow;
      sumFlag = false;

        onFlag = true;
        // Runs before the combo boxes below are filled from the district, site, account and
        // category vectors.
        Category();
        try
        {
            // The dialog is modal, so show() at the end blocks until OK or CANCEL disposes it.
            setupDial = new JDialog(this,cmd+" Setup",true);
            setupDial.setBackground(panelbg);
            // This local hides the field of the same name, so every panel below goes into the
            // dialog's content pane, not the field.
            Container tempCon = setupDial.getContentPane();
            tempCon.setBackground(panelbg);
            tempCon.setLayout(new BorderLayout());
            setupDial.setBackground(panelbg);
                // FlowLayout(0) is FlowLayout.LEFT, so every row lines up on the left.
                JPanel bPanel = new JPanel(new FlowLayout(0));
                JPanel  cPanel = new JPanel(new FlowLayout(0));
                JPanel  dPanel = new JPanel(new FlowLayout(0));
                JPanel  fPanel = new JPanel(new FlowLayout(0));
                JPanel  ePanel = new JPanel(new FlowLayout(0));
                JPanel  scPanel = new JPanel(new FlowLayout(0));
                JPanel choicePanel = new JPanel(new FlowLayout(0));
                JPanel  gPanel = new JPanel(new FlowLayout(0));
                bPanel.setBackground(panelbg);
                cPanel.setBackground(panelbg);
                dPanel.setBackground(panelbg);
                ePanel.setBackground(panelbg);
                fPanel.setBackground(panelbg);
                gPanel.setBackground(panelbg);
                scPanel.setBackground(panelbg);
                choicePanel.setBackground(panelbg);
                scPanel.setForeground(yellowColor);
            
                District();
                Site();
                Account(1,0,1,"0");
                
                scFromC = new JComboBox();
                scToC = new JComboBox();               
                distFromC = new JComboBox();
                distToC = new JComboBox();
                JComboBox accToC = new JComboBox();
                JComboBox accFromC = new JComboBox();
                JComboBox catToC = new JComboBox();
                JComboBox catFromC = new JComboBox();
                JTextField dateFromC = new JTextField();
                JTextField dateToC = new JTextField();
                dateFromC.setText(dateFromS);
                dateToC.setText(dateToS);
                
                JRadioButton detailButton = new JRadioButton("Detail");
                JRadioButton sumButton = new JRadioButton("Summary");
                detailButton.setSelected(true);
                sumFlag = true;
                ButtonGroup group = new ButtonGroup();
                group.add(detailButton);
                group.add(sumButton);
                sumButton.setBackground(panelbg);
                sumButton.setForeground(yellowColor);
                sumButton.addActionListener(new java.awt.event.ActionListener()
                {
                    public void actionPerformed(ActionEvent e)
                    {
                        sumFlag = true;
                    }
                });
                detailButton.setBackground(panelbg);
                detailButton.setForeground(yellowColor);
                detailButton.addActionListener(new java.awt.event.ActionListener()
                {
                    public void actionPerformed(ActionEvent e)
                    {
                        sumFlag = false;
                    }
                });
                
                // Starts false to match Vendors, the button selected by default.
                commentFlag = false;
                JRadioButton commentButton = new JRadioButton("Comments");
                JRadioButton vendorButton = new JRadioButton("Vendors");
                vendorButton.setSelected(true);
                ButtonGroup group2 = new ButtonGroup();
                group2.add(commentButton);
                group2.add(vendorButton);
                commentButton.setBackground(panelbg);
                commentButton.setForeground(yellowColor);
                commentButton.addActionListener(new java.awt.event.ActionListener()
                {
                    public void actionPerformed(ActionEvent e)
                    {
                        commentFlag = true;
                    }
                });
                vendorButton.setBackground(panelbg);
                vendorButton.setForeground(yellowColor);
                vendorButton.addActionListener(new java.awt.event.ActionListener()
                {
                    public void actionPerformed(ActionEvent e)
                    {
                        commentFlag = false;
                    }
                });
                
         // Replaces the dateFromS/dateToS text set above with the current range fields.
         dateFromC.setText(dateFROM);
         dateToC.setText(dateTO);
         String u = " ";
         // Only a user with no school number gets a blank first entry in the district-from list.
         if(schoolNumberS.equals(""))
             distFromC.addItem(u);
         // Both branches make the loop cover every element: size 1 gives bound 0, size 3 gives
         // bound 2 (indices 0 to 2). An empty vector gives bound -1, so nothing is added.
         int lenght;
         if(districtVectorV.size() == 1)
                 lenght = 0;
         else
         lenght = districtVectorV.size()-1;
         for(int i = 0; i<= lenght; i++)
         {
            String d = districtVectorV.elementAt(i).toString();
             // With one token, text after "[" loses everything from the first "]": "[12]" becomes
             // "12". With two tokens only the first is kept, so "[12][34]" becomes "12]". Zero or
             // three and more tokens leave the string as it is.
             StringTokenizer str = new StringTokenizer(d,"[");
             int len = str.countTokens();
             if(len == 1 || len == 2)
             {
                d = str.nextToken();
                StringTokenizer str2 = new StringTokenizer(d,"]");
                if(len == 1)
                    d = str2.nextToken();
             }
             distToC.addItem(d);
             distFromC.addItem(d);
         }
         
         {
            // "999" is the top of the district range and is selected as the default upper bound.
            distToC.addItem("999");
            distToC.setSelectedItem("999");
            scFromC.addItem(u);
            for(int j = 0; j< siteVectorV.size(); j++)
            {
                 StringUtil.scrub((String) siteVectorV.elementAt(j));
            }
            // "700" in both school lists stands for every school; OK turns it into the range "" to
            // "9999".
            scFromC.addItem("700");
            scToC.addItem("700");
            scToC.setSelectedItem("700");
            // A user whose school is not "700" gets their own district and school added and
            // selected in all four boxes.
            if(!schoolNumberS.equals("700"))
            {
                if(hasKP)
                {
                   distToC.removeAll();
                   distFromC.removeAll();
                   scFromC.removeAll();
                   scToC.removeAll();
                }
                distToC.addItem(schoolDistrictS);
                distToC.setSelectedItem(schoolDistrictS);
                distFromC.addItem(schoolDistrictS);
                distFromC.setSelectedItem(schoolDistrictS);
                scToC.addItem(schoolNumberS);
                scToC.setSelectedItem(schoolNumberS);
                scFromC.addItem(schoolNumberS);
                scFromC.setSelectedItem(schoolNumberS);
            }
        }
        
        if(accountVectorV.size() == 1)
                 lenght = 0;
         else
         lenght = accountVectorV.size()-1;
         for(int i = 0; i<= lenght; i++)
         {
            String d = accountVectorV.elementAt(i).toString();
             StringTokenizer str = new StringTokenizer(d,"[");
             int len = str.countTokens();
             if(len == 1 || len == 2)
             {
                d = str.nextToken();
                StringTokenizer str2 = new StringTokenizer(d,"]");
                if(len == 1)
                   d = str2.nextToken();
             }
             accToC.addItem(d);
             accFromC.addItem(d);
             // The first account is the default lower bound. Each later account replaces the upper
             // bound, so the last one ends up selected. With a single account, accTO stays as it
             // was until OK reads it from the box.
             if(i == 0)
             {
                accFROM = d;
                accFromC.setSelectedItem(d);
             }
             else
             {
                accTO     = d;
                accToC.setSelectedItem(d);
             }
        }
        // "0" and "99999" below frame the category list as its lowest and highest bounds.
        catFromC.addItem("0");
        catFROM = "0";
        System.out.println("cat "+categoryVectorV.size()+" "+categoryVectorV);
        if(categoryVectorV.size() == 1)
                 lenght = 0;
         else
           lenght = categoryVectorV.size()-1;
         for(int i = 0; i<= lenght; i++)
         {
            String d = categoryVectorV.elementAt(i).toString();
             StringTokenizer str = new StringTokenizer(d,"[");
             int len = str.countTokens();
             if(len == 1 || len == 2)
             {
                d = str.nextToken();
                StringTokenizer str2 = new StringTokenizer(d,"]");
                if(len == 1)
                d = str2.nextToken();
             }
             catToC.addItem(d);
             catFromC.addItem(d);
        } 
        catToC.addItem("99999");
        catTO = "99999";
        catToC.setSelectedItem("99999");
       
        // String.valueOf on a null field gives "null", so a missing district, school or login
        // becomes "" before the preferences are looked up.
        String securityDistrict = String.valueOf(schoolDistrictS).trim();
           if (securityDistrict.equals("null"))
           {
               securityDistrict = "";
           }
          String securitySchool = String.valueOf(schoolNumberS).trim();
           if (securitySchool.equals("null"))
           {
               securitySchool = "";
           }
           String securityLogin = String.valueOf(login).trim();
           if (securityLogin.equals("null"))
           {
               securityLogin = "";
           }
          myPreferences = new miscPreferences(securityDistrict,securitySchool,securityLogin,"fiFinance",Master.getConnection());
         try
         {    
            // A saved value that is not in a non-editable combo box's list leaves the current
            // selection unchanged. Any exception here switches to the local file instead.
            distToC.setSelectedItem(myPreferences.getPreference("userDistrictTo"));
                                
            distFromC.setSelectedItem(myPreferences.getPreference("userDistrictFrom"));
                
            scToC.setSelectedItem(myPreferences.getPreference("userSchoolTo"));
                    
            scFromC.setSelectedItem(myPreferences.getPreference("userSchoolFrom"));
                
            dateFromC.setText(myPreferences.getPreference("userDateFrom"));
            dateToC.setText(myPreferences.getPreference("userDateTo"));
        }
        catch(Exception prefError)
        {
            // fall back to the settings saved in the local file
            try
            {
                // The file holds six lines in the order OK writes them: district to, district
                // from, school to, school from, date from, date to. A short file makes readLine
                // return null, and the equals call then throws into the catch below, leaving the
                // later fields unchanged.
                BufferedReader in = new BufferedReader (new FileReader ("FundsManagement.doc"));
            
                        DistTO =    in.readLine();
                        distToC.setSelectedItem(DistTO);
                        DistFROM =    in.readLine();
                        distFromC.setSelectedItem(DistFROM);
                        scTO =    in.readLine();
                        scToC.setSelectedItem(scTO);
                        scFROM =    in.readLine();
                        scFromC.setSelectedItem(scFROM);
                        String test = in.readLine();
                        // The literal "null" is what gets written when the date field was null, so
                        // it counts as no saved date.
                        if(test.equals("null"))
                            dateFromC.setText(dateFROM);
                        else
                        {
                            dateFROM = test;
                            dateFromC.setText(dateFROM);
                        }
                        test = in.readLine();
                        // Menu selection 4 always keeps the current to-date instead of the saved
                        // one.
                        if(test.equals("null") || menuSelect == 4)
                        {
                            dateToC.setText(dateTO);
                        }
                        else
                        {
                            dateTO = test;
                            dateToC.setText(dateTO);
                        }
                        in.close();
            }
            catch(Exception ie)
            {
                System.out.println("File did convert date right");
                receiptNum = "";
            }
       }
       // After either restore path, the to-date is always reset to today.
       dateToC.setText(dateNow);
       dateTO = dateNow;
       dateFromC.setBackground(yellowColor);
       dateToC.setBackground(yellowColor);
       accToC.setBackground(yellowColor);
       accFromC.setBackground(yellowColor);
       dateFromC.addMouseListener(new java.awt.event.MouseAdapter() {
          public void mousePressed(MouseEvent e) {
              showDate(dateFromC,2);
       }});
       dateToC.addMouseListener(new java.awt.event.MouseAdapter() {
          public void mousePressed(MouseEvent e) {
              showDate(dateToC,1);
          }});
       // These fields track the boxes while the dialog is open. OK reads the district, school and
       // account boxes again, but the category range reaches catReport only through catFROM and
       // catTO, which these listeners set.
       scFromC.addItemListener(new java.awt.event.ItemListener()
       {
           public void itemStateChanged(java.awt.event.ItemEvent e)
           {
               scFROM = e.getItem().toString();
           }
       });
       scToC.addItemListener(new java.awt.event.ItemListener()
       {
           public void itemStateChanged(java.awt.event.ItemEvent e)
           {
               scTO = e.getItem().toString();
           }
       });
       distFromC.addItemListener(new java.awt.event.ItemListener()
       {
           public void itemStateChanged(java.awt.event.ItemEvent e)
           {
               DistFROM = e.getItem().toString();
           }
       });
       distToC.addItemListener(new java.awt.event.ItemListener()
       {
           public void itemStateChanged(java.awt.event.ItemEvent e)
           {
               DistTO = e.getItem().toString();
           }
       });
       accFromC.addItemListener(new java.awt.event.ItemListener()
       {
           public void itemStateChanged(java.awt.event.ItemEvent e)
           {
               accFROM = e.getItem().toString();
           }
       });
       accToC.addItemListener(new java.awt.event.ItemListener()
       {
           public void itemStateChanged(java.awt.event.ItemEvent e)
           {
               accTO = e.getItem().toString();
           }
       });
       catFromC.addItemListener(new java.awt.event.ItemListener()
       {
           public void itemStateChanged(java.awt.event.ItemEvent e)
           {
               catFROM = e.getItem().toString();
           }
       });
       catToC.addItemListener(new java.awt.event.ItemListener()
       {
           public void itemStateChanged(java.awt.event.ItemEvent e)
           {
               catTO = e.getItem().toString();
           }
       });
       scFromC.setBackground(yellowColor);
       scToC.setBackground(yellowColor);
       distFromC.setBackground(yellowColor);
       distToC.setBackground(yellowColor);
       PAMSLabel toscLabel = new PAMSLabel("    TO:","To this School Range",
           true, false);
       PAMSLabel todistLabel = new PAMSLabel("    TO:","To this District Range",
           true, false);
       PAMSLabel scLabel = new PAMSLabel("SCHOOL RANGE: ","School Range for Listing",
           true, false);
       PAMSLabel distLabel = new PAMSLabel("DISTRICT RANGE:","District Range for Listing",
           true, false);
       PAMSLabel todtLabel = new PAMSLabel("    TO:","To this Date Range",
           true, false);
       PAMSLabel dateLabel = new PAMSLabel("DATE RANGE:  ","Date Range for Listing",
           true, false);
       dateLabel.setPreferredSize(new Dimension(100,27));
       dateFromC.setBounds(150, 10, 150,27);
       todtLabel.setPreferredSize(new Dimension(100,27));
       dateToC.setBounds(150,10, 150,27);
       bPanel.add(dateLabel);
       bPanel.add(dateFromC);
       bPanel.add(todtLabel);
       bPanel.add(dateToC);
       PAMSLabel typeReport = new PAMSLabel("   THIS REPORT GIVES A YTD DETAIL REPORT OF EACH SUB CATEGORY","DETAIL REPORT",
                        true, false);
       ePanel.add(typeReport);
       PAMSLabel reportLabel2 = new PAMSLabel("SHOW:    ","Type of Report to be generated",
                        true, false);
       reportLabel2.setPreferredSize(new Dimension(100,15));
       choicePanel.add(reportLabel2);
       commentButton.setPreferredSize(new Dimension(100,15));
       vendorButton.setPreferredSize(new Dimension(80,15));
       choicePanel.add(commentButton);
       choicePanel.add(vendorButton);
       PAMSLabel accLabel = new PAMSLabel("ACCOUNT SPAN: ","Account Span for Listing",
                        true, false);
       PAMSLabel acctoLabel = new PAMSLabel("    TO:", "To this Account Range",
                        true, false);
       accLabel.setPreferredSize(new Dimension(100,15));
       fPanel.add(accLabel);
       accFromC.setBounds(150, 10, 150,15);
       acctoLabel.setPreferredSize(new Dimension(60,15));
       accToC.setBounds(150,10, 150,15);
       fPanel.add(accFromC);
       fPanel.add(acctoLabel);
       fPanel.add(accToC);
       PAMSLabel catLabel = new PAMSLabel("CATEGORY SPAN:","Account Span for Listing",
                        true, false);
       PAMSLabel cattoLabel = new PAMSLabel("   TO:", "To this Account Range",
                        true, false);
       catLabel.setPreferredSize(new Dimension(100,15));
       catFromC.setBounds(150, 10, 150,15);
       cattoLabel.setPreferredSize(new Dimension(60,15));
       catToC.setBounds(150,10, 150,15);
       gPanel.add(catLabel);
       catFromC.setBackground(yellowColor);
       catToC.setBackground(yellowColor);
       gPanel.add(catFromC);
       gPanel.add(cattoLabel);
       gPanel.add(catToC);
       scLabel.setPreferredSize(new Dimension(100,15));
       scFromC.setBounds(150, 10, 150,15);
       toscLabel.setPreferredSize(new Dimension(60,15));
       scToC.setBounds(150,10, 150,15);
       cPanel.add(scLabel);
       cPanel.add(new Label(""));
       cPanel.add(scFromC);
       cPanel.add(toscLabel);
       cPanel.add(scToC);
       
       distLabel.setPreferredSize(new Dimension(100,15));
       distFromC.setBounds(150, 10, 150,15);
       todistLabel.setPreferredSize(new Dimension(60,15));
       distToC.setBounds(150,10, 150,15);
       dPanel.add(distLabel);
       dPanel.add(new Label(""));
       dPanel.add(distFromC);
       dPanel.add(todistLabel);
       dPanel.add(distToC);
       JPanel midPanel = new JPanel();
       // Seven rows, one for each panel added below: report type, show choice, accounts,
       // categories, dates, schools, districts.
       midPanel.setLayout(new GridLayout(7,1));
       midPanel.add(ePanel);
       midPanel.add(choicePanel);
       midPanel.add(fPanel);
       midPanel.add(gPanel);
       midPanel.add(bPanel);
       midPanel.setBackground(panelbg);
       
       JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
       southPanel.setBackground(panelbg);
       midPanel.add(cPanel);
       midPanel.add(dPanel);
       tempCon.add(midPanel,BorderLayout.CENTER);
       JLabel blankLabel = new JLabel("     ");
       blankLabel.setBackground(panelbg);
       blankLabel.setForeground(panelbg);
       UIButton okButton = new UIButton("    OK     ","Save settings and close");
       UIButton cancelButton = new UIButton("  CANCEL  "," Close without saving");
       okButton.setBackground(panelbg);
       cancelButton.setBackground(panelbg);
       southPanel.add(okButton);
       southPanel.add(blankLabel);
       southPanel.add(cancelButton);
       tempCon.add(southPanel, BorderLayout.SOUTH);
       tempCon.setBackground(panelbg);
       setupDial.setBounds(300,190,440,260);
       okButton.addActionListener(new java.awt.event.ActionListener() 
       {
           public void actionPerformed(ActionEvent e)
           {
               // Selections are passed through StringUtil.scrub before they are used or saved.
               DistTO = StringUtil.scrub((String) distToC.getSelectedItem());
               DistFROM = StringUtil.scrub((String) distFromC.getSelectedItem());
               DistrictTo = DistTO;
               DistrictFrom = DistFROM;
               DistrictNo = DistFROM;
               accTO = StringUtil.scrub((String) accToC.getSelectedItem());
               accFROM = StringUtil.scrub((String) accFromC.getSelectedItem());
               scFROM = StringUtil.scrub((String) scFromC.getSelectedItem());
               scTO = StringUtil.scrub((String) scToC.getSelectedItem());
               // School "700" means all schools, so the range widens to "" through "9999".
               if(scTO.equals("700"))
               {
                   scFROM = "";
                   scTO = "9999";
               }
               SchoolTo = scTO;
               SchoolFrom = scFROM;
               SchoolNo = scFROM;
               dateFROM = dateFromC.getText().trim();
               dateTO = dateToC.getText().trim();
               String securityDistrict = String.valueOf(schoolDistrictS).trim();
               if (securityDistrict.equals("null"))
               {
                   securityDistrict = "";
               }
              String securitySchool = String.valueOf(schoolNumberS).trim();
               if (securitySchool.equals("null"))
               {
                   securitySchool = "";
               }
               String securityLogin = String.valueOf(login).trim();
               if (securityLogin.equals("null"))
               {
                   securityLogin = "";
               }
              myPreferences = new miscPreferences(securityDistrict,securitySchool,securityLogin,"fiFinance",Master.getConnection());
              try
              {    
                // Preferences store the scrubbed selections before the "700" widening, so
                // reopening the dialog selects "700" again. Dates are stored as typed, without
                // trimming.
                myPreferences.setPreference("userDistrictTo",StringUtil.scrub((String) distToC.getSelectedItem()));
                                    
                myPreferences.setPreference("userDistrictFrom",StringUtil.scrub((String) distFromC.getSelectedItem()));
                    
                myPreferences.setPreference("userSchoolTo",StringUtil.scrub((String) scToC.getSelectedItem()));
                        
                myPreferences.setPreference("userSchoolFrom",StringUtil.scrub((String) scFromC.getSelectedItem()));
                    
                myPreferences.setPreference("userDateFrom",dateFromC.getText().toString());
                myPreferences.setPreference("userDateTo",dateToC.getText().toString());
              }
              catch(Exception prefError)
              {
              // fall back to saving the settings in the local file
              try
              {
                // Used only when saving the preferences fails. The file is overwritten with six
                // lines, and the school values are written after the "700" widening. The last line
                // has no trailing newline.
                DataOutputStream out = new DataOutputStream(new FileOutputStream("FundsManagement.doc"));
                 out.writeBytes(DistTO+"\n"+DistFROM+"\n");
                 out.writeBytes(scTO+"\n"+scFROM+"\n");
                 out.writeBytes(dateFROM+"\n"+dateTO);
                
                out.close();
              }
              catch(Exception e1)
              {
                System.out.println("File did not save");
              }
              }
               // The report runs whether the settings were saved to preferences, to the file, or
               // not at all.
               catReport(dateFROM,dateTO);
               setupDial.dispose();
           }
       });
       // cancel button action
       cancelButton.addActionListener(new java.awt.event.ActionListener() 
       {
           public void actionPerformed(ActionEvent e)
           {
               setupDial.dispose();
           }
       });
       setupDial.show();
       }
       catch(Exception setupEx)
       {
             System.out.println("in 'showSetupDialog', exception setupEx is:  " + setupEx);
             System.out.println("Unable to show the setup dialog screen");
             myDialog = new showDialog(getContentPane()," 15Error: " + setupEx+"\n Check Sponsor file", true);
       }
  }
}
