package pams.sis;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.PamsColor;
import PamsCoreLib.misc.SetupValue;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.GraphPaperLayout;
import pams.misc.MiscFunctions;
import pams.misc.miscDateTextField;
import pams.misc.miscSetUpObject;
import pams.ui.UIButton;
import pams.ui.UIListPicker;

public class siSISState extends JFrame implements Runnable{
  private boolean debug       = false;
  private boolean exit        = false;
  private Master m            = null;

  private JComboBox spedDB;
  private setupDialog setupDLG;
  private JComboBox districtCBX,yearCBX;
  private JTextField schoolTXT = new JTextField("700"), gradeTXT = new JTextField("");

  private String
    district          = "Setup",
    year              = "Setup",
    prevyear          = "Setup",
    asOfDate          = "Setup",
    asOfDate_noSlashes = "",
    class_asOfDate    = "",
    SSNasOfDate="";

  private JPanel instructionPNL       = new JPanel(new BorderLayout());
  private JLabel
    districtLBL     = new JLabel("District Code: Setup"),
    yearLBL       = new JLabel("Session: Setup"),
    asOfLBL       = new JLabel("As-Of-Date: Setup"),
    recordsRunLBL   = new JLabel("Enter Setup Information.");

  private Color yellowColor = new Color(250, 251, 206);
  private Color mediumGreen = new Color(108, 255, 146);

  private boolean SET_UP_SEND_VOC   = false;
  private String SET_UP_CLASS_ASOF = "",
  SET_UP_ASOF       = "",
    SET_UP_SSN_ASOF       = "",
    SET_UP_YEAR       = "",
    SET_UP_DISTRICT = "",
    SET_UP_JSPED    = "true",
    SET_UP_WEB      = "true",
    SET_UP_110      = "",
    SET_UP_SAVE     = "",
    SET_UP_SPED_DB  = "",
    SET_UP_USE_SCHOOLS="",
    SET_UP_SKIP14  ="true";

  public JComboBox sisWebCBX = new JComboBox(subFormat);

  private JCheckBox
                createEventCBX,
                classRecordsCBX,
                reassignSSNCBX,
                includeAddressCBX,
                enableDebug,
                includeDisciplineCBX,
    useSisSchool,
    createSeperateFiles,
    breakFilesCBX;
    private JTextField numRecordsTF=new JTextField("80000");
  private JCheckBox E12C4CBX;
  private JCheckBox sendVoc;
  private JCheckBox homelessCBX;
  JCheckBox useOrigResoCB;
  JCheckBox useOctResoCB;
  ButtonGroup resoToUseGB = new ButtonGroup();


  private LongTask task;
  private boolean includeDiscipline = true;
  private boolean changeSSN = false;
  private miscSetUpObject setup_obj = new miscSetUpObject(SET_UP_PATH);
  private int parseInt              = 0;
  private String action             = "";
  private Connection _Connection    = null;
  private Vector lunch_homelessV    = new Vector();

  private DataLink dlink = null;


  private HashMap calendarMap = new HashMap();

  private class setupDialog extends JDialog {
    private ResultSet resultset = null;
    private JTextField  asOfDateTXT;
    private miscDateTextField class_asOfDateTXT;
    private String query;
    private JLabel ssnLBL = new JLabel("Re-Assign SSN's After: ");
    private JLabel spedDB_lbl = new JLabel("Select SPED database ");
    private miscDateTextField SSNasOfDateTXT;
    public setupDialog(JFrame owner, Master _MASTER) {
      super(owner, "SIS Transmission Setup");
      String setup_data = setup_obj.getSetUpData();
      // Setup data is a "*"-separated list of "key,value" tokens. Each key is matched by prefix,
      // so order matters for overlapping prefixes: "SSNasof" is checked after "asof" and never
      // clashes only because prefixes are case-sensitive. A token without a comma yields the whole
      // token as its value, since indexOf gives -1 and the substring starts at 0.
      StringTokenizer tk = new StringTokenizer(setup_data,"*");
      // The list is reset each time the dialog is built, so a reopened dialog does not carry
      // entries over from before.
      lunch_homelessV = new Vector();
      while(tk.hasMoreTokens()){
        String token = tk.nextToken();
        if (token.startsWith("year"))
          SET_UP_YEAR = token.substring(token.indexOf(",")+1, token.length());
        else if (token.startsWith("district"))
          SET_UP_DISTRICT = token.substring(token.indexOf(",")+1, token.length());
        else if (token.startsWith("jsped"))
          SET_UP_JSPED = token.substring(token.indexOf(",")+1, token.length());
        else if (token.startsWith("110")) {
          SET_UP_110 = token.substring(token.indexOf(",")+1, token.length());
        }
        else if (token.startsWith("path"))
          SET_UP_SAVE = token.substring(token.indexOf(",")+1, token.length());
        else if (token.startsWith("asof")){
          SimpleDateFormat displayf = new SimpleDateFormat("MM/dd/yyyy");
          SET_UP_ASOF = displayf.format(new Date());
        }else if (token.startsWith("spedDB"))
          SET_UP_SPED_DB = token.substring(token.indexOf(",")+1, token.length());
        else if (token.startsWith("useSchools")) {
            SET_UP_USE_SCHOOLS=token.substring(token.indexOf(",")+1, token.length());
        }else if (token.startsWith("classAsof")) {
            SET_UP_CLASS_ASOF=token.substring(token.indexOf(",")+1, token.length());
        }
        else if (token.startsWith("skip14")) {
          SET_UP_SKIP14= token.substring(token.indexOf(",")+1, token.length());
        }
        else if (token.startsWith("SSNasof"))
        SET_UP_SSN_ASOF = token.substring(token.indexOf(",")+1, token.length());
      }


      // The close box does nothing, so the dialog is dismissed only by Continue or Cancel. That
      // way action or exit is always set before the caller resumes.
      setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
      setResizable(false);

      JPanel
        dialog_pnl    = new JPanel();
       dialog_pnl.setLayout(new BoxLayout(dialog_pnl, BoxLayout.Y_AXIS));
       dialog_pnl.setBorder(new EmptyBorder(15,20,15,20));
       dialog_pnl.setBackground(yellowColor);

      Dimension dim = new Dimension(95, 26); // Size of buttons

      JPanel
        panel_1     = new JPanel(new FlowLayout()),
        panel_2     = new JPanel(new FlowLayout()),
        panel_2b    = new JPanel(new GridLayout(1,1,15,1)),
        panel_2c    = new JPanel(new FlowLayout()),
            panel_2d    = new JPanel(new GridLayout(2,1)),
        panel_3     = new JPanel(new GridLayout(4,1,15,1)),
        panel_4     = new JPanel(new GridLayout(1,1,15,1)),
        panel_4a    = new JPanel(new GraphPaperLayout(new Dimension(2,1))),
        panel_5     = new JPanel(new GridLayout(2,1)),
        panel_6     = new JPanel(new FlowLayout()),
        panel_7     = new JPanel(new GridLayout(5,1,15,1)),
        panel_8     = new JPanel(new GridLayout(1,2));

      panel_6.setBorder(new EmptyBorder(15,1,10,1));
      Border etchedR = BorderFactory.createEtchedBorder(EtchedBorder.RAISED);
      panel_2d.setBorder(etchedR);
        panel_5.setBorder(etchedR);

      panel_1.setBackground(yellowColor);
      panel_2.setBackground(yellowColor);
      panel_2b.setBackground(yellowColor);
      panel_2c.setBackground(yellowColor);
      panel_2d.setBackground(PamsColor.MAIN_PANEL2);
      panel_3.setBackground(yellowColor);
      panel_4.setBackground(yellowColor);
      panel_4a.setBackground(yellowColor);
      panel_5.setBackground(PamsColor.PUMPKIN);
      panel_6.setBackground(yellowColor);
      panel_7.setBackground(yellowColor);
      panel_8.setBackground(yellowColor);

        JLabel dstrctLBL      = new JLabel("District"),
         yrLBL         = new JLabel("Year"),
         schLBL        = new JLabel("School"),
         grdLBL        = new JLabel("Grade"),
         asLBL         = new JLabel("Stu As-Of-Date"),
         webLBL        = new JLabel("Select Submission Format");

      webLBL.setHorizontalAlignment(SwingConstants.CENTER);
      webLBL.setFont(new Font("Dialog",Font.BOLD,15));

      reassignSSNCBX = new JCheckBox("Re-Assign Student SSN ");
            reassignSSNCBX.setBackground(yellowColor);
            reassignSSNCBX.setHorizontalAlignment(SwingConstants.LEFT);
      reassignSSNCBX.setFocusPainted(false);
      ssnLBL      = new JLabel("Re-Assign SSN's After: ");
            ssnLBL.setForeground(yellowColor);
            ssnLBL.setAlignmentX(JLabel.LEFT_ALIGNMENT);

      SSNasOfDateTXT = new miscDateTextField(10);
            SSNasOfDateTXT.setVisible(false);
      SSNasOfDateTXT.setHorizontalAlignment(SwingConstants.CENTER);



      JLabel asClass = new JLabel("Classes As-Of-Date:");
      asClass.setAlignmentX(JLabel.LEFT_ALIGNMENT);
      asClass.setForeground(Color.blue);

      spedDB_lbl.setAlignmentX(JLabel.LEFT_ALIGNMENT);
      spedDB_lbl.setForeground(yellowColor);

      classRecordsCBX = new JCheckBox("Check to include 110 Class Records.");
      sendVoc = new JCheckBox("Send Vocational after 10/1");
      includeAddressCBX = new JCheckBox("Include Address Records");
      enableDebug = new JCheckBox("Enable Debugging (slower)");
      includeDisciplineCBX = new JCheckBox("Include Discipline records (090)");
      homelessCBX = new JCheckBox("Send Homeless, Migrant Students as LU1");
      useOrigResoCB = new JCheckBox("Use Active Master Schedule",true);
        useOctResoCB = new JCheckBox("Use October Master Schedule",false);
      createEventCBX = new JCheckBox("Create Event Records (007,091,092,093,094)");
      useSisSchool = new JCheckBox("Use SIS school for reporting");
      createSeperateFiles = new JCheckBox("Create separate files for 91/92 & 110 records");
      breakFilesCBX = new JCheckBox("New SIS File every");
      E12C4CBX=new JCheckBox("Send E1 as C4");
      resoToUseGB=new ButtonGroup();

      // Both branches set the same blue colour, so toggling class records has no visible effect on
      // the label.
      classRecordsCBX.addItemListener(new ItemListener(){
        public void itemStateChanged(ItemEvent e) {
          if (classRecordsCBX.isSelected())
            asClass.setForeground(Color.blue);
          else  asClass.setForeground(Color.blue);
        }
      });

      // The SSN date label and field are shown only while re-assignment is checked. Hiding is done
      // by painting the label in the background colour.
      reassignSSNCBX.addItemListener(new ItemListener(){
        public void itemStateChanged(ItemEvent e) {
          if (reassignSSNCBX.isSelected()){
            ssnLBL.setForeground(Color.blue);
            SSNasOfDateTXT.setVisible(true);
          }
          else {
            ssnLBL.setForeground(yellowColor);
            SSNasOfDateTXT.setVisible(false);
          }

        }
      });


      spedDB = new JComboBox();
      spedDB.setBackground(Color.white);

      classRecordsCBX.setBackground(yellowColor);
      classRecordsCBX.setFocusPainted(false);


      sendVoc.setToolTipText("Send Vocational Courses regarless of when they were scheduled");
      sendVoc.setBackground(yellowColor);
      includeDisciplineCBX.setBackground(yellowColor);
      includeDisciplineCBX.setFocusPainted(false);
      includeDisciplineCBX.setToolTipText("Send 090 discipline records in the SIS file.");
      homelessCBX.setBackground(yellowColor);
      homelessCBX.setFocusPainted(false);
      homelessCBX.setSelected(true);
      homelessCBX.setToolTipText("Send the Homeless/LEP students as LU1 in the SIS file.");
      includeAddressCBX.setBackground(yellowColor);
      includeAddressCBX.setFocusPainted(false);
      includeAddressCBX.setSelected(false);
      includeAddressCBX.setToolTipText("Send address records in SIS file. All type 2 charters must do this.");
      createEventCBX.setBackground(yellowColor);
      createEventCBX.setFocusPainted(false);
      createEventCBX.setSelected(true);
      createEventCBX.setToolTipText("Send discipline event records and create Event file.");

      createSeperateFiles.setBackground(yellowColor);
      createSeperateFiles.setFocusPainted(false);
      createSeperateFiles.setToolTipText("Create sperate files for the 91/92 & 110 records in addition to the SIS File.");

      useSisSchool.setBackground(yellowColor);
      useSisSchool.setToolTipText("Make use of the SIS school field to send a different school for a student's enrollment record.");

      breakFilesCBX.setBackground(yellowColor);
      breakFilesCBX.setToolTipText("Create a new file after processing the specified number of records(Within 100 records, breaks on student).");

      E12C4CBX.setBackground(yellowColor);
      E12C4CBX.setToolTipText("Send E1 as C4. This is for schools whose district number has changed.");

      enableDebug.setBackground(yellowColor);
      enableDebug.setFocusPainted(false);
      enableDebug.setSelected(false);
      enableDebug.setToolTipText("Enable background debugging information for troubleshooting purposes");
      asOfDateTXT = new JTextField();
      asOfDateTXT.setColumns(10);
      asOfDateTXT.setHorizontalAlignment(SwingConstants.CENTER);
      // Picking the student as-of date also copies it into the class as-of date, so the two start
      // out equal. The user can then change the class date on its own.
      asOfDateTXT.addMouseListener(new MouseListener(){
        public void mousePressed (MouseEvent e) {
          showDate(asOfDateTXT);
          class_asOfDateTXT.setText(asOfDateTXT.getText());
        }
        public void mouseExited  (MouseEvent e) {}
        public void mouseEntered (MouseEvent e) {}
        public void mouseReleased(MouseEvent e) {}
        public void mouseClicked(MouseEvent e) {}
      });
      class_asOfDateTXT = new miscDateTextField(10);
     class_asOfDateTXT.setHorizontalAlignment(SwingConstants.CENTER);



      districtCBX  = new JComboBox();
      districtCBX.setBackground(Color.white);
      yearCBX   = new JComboBox();
      yearCBX.setBackground(Color.white);

      final UIButton
        continueBTN = new UIButton("Continue", PamsColor.REQUIRED),
        cancelBTN   = new UIButton(" Cancel ", PamsColor.REQUIRED);

      continueBTN.setFocusPainted(false);
      continueBTN.setPreferredSize(dim);
      continueBTN.setBackground(panel_6.getBackground());
      continueBTN.addMouseListener(new MouseAdapter(){
        public void mouseEntered(MouseEvent e) {
          continueBTN.setColor(mediumGreen);
          continueBTN.setBackground(yellowColor);
        }
        public void mouseExited(MouseEvent e) {
          continueBTN.setColor(PamsColor.REQUIRED);
          continueBTN.setBackground(yellowColor);
        }
      });

      cancelBTN.setFocusPainted(false);
      cancelBTN.setBackground(panel_6.getBackground());
      cancelBTN.setPreferredSize(dim);
      cancelBTN.addMouseListener(new MouseAdapter(){
        public void mouseEntered(MouseEvent e) {
          cancelBTN.setColor(mediumGreen);
          cancelBTN.setBackground(yellowColor);
        }
        public void mouseExited(MouseEvent e) {
          cancelBTN.setColor(PamsColor.REQUIRED);
          cancelBTN.setBackground(yellowColor);
        }
      });

      sisWebCBX.setToolTipText("Select format to build file for Leads Portal");
      sisWebCBX.setBackground(Color.white);

      useOrigResoCB.setToolTipText("select to use your normal master schedule");
      useOctResoCB.setToolTipText("select to use your saved OCTOBER master schedule");
            useOrigResoCB.setBackground(PamsColor.MAIN_PANEL2);
            useOctResoCB.setBackground(PamsColor.MAIN_PANEL2);
            resoToUseGB.add(useOrigResoCB);
            resoToUseGB.add(useOctResoCB);

      schoolTXT.setColumns(5);
      schoolTXT.setToolTipText("<html><p>Select a school send only students active in the school or not transferred within district.<p>Choose school 700 to send all students in the district.");
      schoolTXT.setEditable(false);

      gradeTXT.setColumns(5);
      gradeTXT.setToolTipText("<html><p>Select a grade to send only students enrolled in that grade<p>Choose school blank to send all students.");
      gradeTXT.setEditable(false);

      panel_1.add(dstrctLBL);
      panel_1.add(districtCBX);
      panel_1.add(yrLBL);
      panel_1.add(yearCBX);

      panel_2.add(schLBL);
      panel_2.add(schoolTXT);
      panel_2.add(grdLBL);
      panel_2.add(gradeTXT);
      panel_2.add(asLBL);
      panel_2.add(asOfDateTXT);


      panel_2b.add(classRecordsCBX);
      panel_2c.add(asClass);
      panel_2c.add(class_asOfDateTXT);
      panel_2c.add(sendVoc);

            panel_2d.add(useOrigResoCB);
            panel_2d.add(useOctResoCB);

      panel_3.add(includeDisciplineCBX);
      panel_3.add(createEventCBX);
      panel_3.add(createSeperateFiles);
      panel_3.add(homelessCBX);


      panel_4.add(reassignSSNCBX);
      panel_4a.add(ssnLBL, new Rectangle(0,0,1,1));
      panel_4a.add(SSNasOfDateTXT, new Rectangle(1,0,1,1));



      panel_5.add(webLBL);
      panel_5.add(sisWebCBX);

      panel_6.add(continueBTN);
      panel_6.add(cancelBTN);



      panel_7.add(includeAddressCBX);
      panel_7.add(enableDebug);
      panel_7.add(useSisSchool);
      panel_8.add(breakFilesCBX);
      panel_8.add(numRecordsTF);

      panel_7.add(panel_8);

      panel_7.add(E12C4CBX);

      dialog_pnl.add(panel_1);
      dialog_pnl.add(panel_2);
      dialog_pnl.add(panel_2b);
      dialog_pnl.add(panel_2c);
            dialog_pnl.add(panel_2d);
      dialog_pnl.add(panel_3);
        dialog_pnl.add(panel_7);
      dialog_pnl.add(panel_4);
      dialog_pnl.add(panel_4a);
      dialog_pnl.add(panel_5);
      dialog_pnl.add(panel_6);

      try{
        String disC = _MASTER.getSA().getDistrict();
        System.out.println("USER DISTRICT: " +disC);
        // District "900" is treated as able to see every district, so the list comes from the
        // sponsor table. Any other user sees only their own district.
        if(!disC.equals("900")) {
          districtCBX.addItem(disC);
        }else{
          query = "select distinct (spdistrict) from sponsor where spdistrict not like ' %' or spdistrict is not null order by spdistrict";
          resultset  = dlink.executeQuery(query,false);
          resultset.beforeFirst();
          while(resultset.next())
            districtCBX.addItem(resultset.getString("spdistrict").trim());
        }

        query = "select distinct (spyear) from sponsor where spyear not like ' %' or spyear is not null order by spyear DESC";
        resultset  = dlink.executeQuery(query,false);
        resultset.beforeFirst();
        while(resultset.next()){
          yearCBX.addItem(resultset.getString("spyear").trim());
        }

        // get the SPED database names this will determine if JSPED is installed
        try{
          query = "select distinct sedatabase from specialed where sedatabase is not null and btrim(sedatabase) != '' ";
          ResultSet rs = dlink.executeQuery(query, false);
          rs.beforeFirst();
          while (rs.next()){
            spedDB.addItem(rs.getString("sedatabase").trim());
          }
          rs.close();
        }catch(SQLException ex){
          System.out.println("SQL Error loading spedDB comboBox: "+ex);
          spedDB.addItem("JSPED is not installed");
        }
        resultset.close();
      }catch(SQLException ex){
        task.setMessage("Setup SQL Error:\n"+ex);
        JOptionPane.showMessageDialog(null, "<html>SQL Error in Setup method!</html>",
         "SQL ERROR",JOptionPane.ERROR_MESSAGE);
      }

      // Saved selections are applied only after the lists are filled. A saved value that is not in
      // the list is ignored by setSelectedItem.
      if(!SET_UP_DISTRICT.equals(""))
        districtCBX.setSelectedItem(SET_UP_DISTRICT);

      if(!SET_UP_YEAR.equals("")){
        yearCBX.setSelectedItem(SET_UP_YEAR);
      }

      schoolTXT.addMouseListener(new MouseAdapter(){
        public void mouseClicked(MouseEvent evt) {
          System.out.println("<IN School Click>");
          // The school picker uses the current year and district selections. Both must be
          // non-null, or toString throws.
          PCLDataLink myLink = new PCLDataLink(_Connection);
          UIListPicker schList = new UIListPicker(siSISState.this, "Select School",
            SetupValue.getSchools(myLink, m.getSA(), (yearCBX.getSelectedItem()).toString(),
            (districtCBX.getSelectedItem()).toString()), true);

          schoolTXT.setText(schList.getString());
          myLink = null;
          schList = null;
        }
      });

      gradeTXT.addMouseListener(new MouseAdapter(){
        public void mouseClicked(MouseEvent evt) {
          PCLDataLink myLink = new PCLDataLink(_Connection);
          UIListPicker grdList = new UIListPicker(siSISState.this, "Select Grade",
            SetupValue.getGrades(), true);

          gradeTXT.setText(grdList.getString());
          myLink = null;
          grdList = null;
        }
      });

      // Only a stored "true" (any case) selects class records. Any other non-empty value clears
      // the box, and an empty value leaves the default.
      if(!SET_UP_110.equals("")){
        if (SET_UP_110.equalsIgnoreCase("true"))
          classRecordsCBX.setSelected(true);
          else classRecordsCBX.setSelected(false);
      }

      if (SET_UP_ASOF.equals("")) {
        SimpleDateFormat displayf = new SimpleDateFormat("MM/dd/yyyy");
        Date date = new Date();
        asOfDateTXT.setText(displayf.format(date));
      }
      else{
        asOfDateTXT.setText(SET_UP_ASOF);
      }


      // With no saved class date, it defaults to whatever the student as-of field holds at this
      // point.
      if (SET_UP_CLASS_ASOF.equals("")) {
        GregorianCalendar.getInstance();
        class_asOfDateTXT.setText(asOfDateTXT.getText());
      }
      else{
        class_asOfDateTXT.setText(SET_UP_CLASS_ASOF);
      }

      if(!SET_UP_SSN_ASOF.equals("")){
        SSNasOfDateTXT.setText(SET_UP_SSN_ASOF);
      }
      else{
         // Builds today's date as zero-padded MM/dd/yyyy. Calendar.MONTH is zero-based, hence the
         // +1, e.g. March 5 -> "03/05/2024".
         GregorianCalendar  dateToday = new GregorianCalendar();
         String dateYear=String.valueOf(dateToday.get(Calendar.YEAR));
         String dateMonth= String.valueOf(dateToday.get(Calendar.MONTH)+1);
         if(dateMonth.length()<2)
          dateMonth="0"+dateMonth;

         String dateDay=String.valueOf(dateToday.get(Calendar.DAY_OF_MONTH));
         if(dateDay.length()<2)
          dateDay="0"+dateDay;

         String dateCur=dateMonth+"/"+dateDay+"/"+dateYear;
         SSNasOfDateTXT.setText(String.valueOf(dateCur));
      }

      if(!SET_UP_SPED_DB.equals(""))
        spedDB.setSelectedItem(SET_UP_SPED_DB);


      continueBTN.addActionListener(new ActionListener(){
        public void actionPerformed(ActionEvent theEvent){
          // The dialog is hidden first so the modal show returns. The fields below are still
          // readable after hiding.
          setupDialog.this.setVisible(false);
          action = "GATHER";
          if(enableDebug.isSelected()){
            debug = true;
            System.out.println("------DEBUG ON------");
          }else{
            debug = false;
            System.out.println("------DEBUG OFF------");
          }

          recordsRunLBL.setForeground(Color.yellow);
          recordsRunLBL.setText("Gathering student information...please wait.");


          // Only the first four characters of the selected session are used. An item shorter than
          // four characters makes substring throw. With no item selected, getSelectedItem() is
          // null and the call fails.
          year      = yearCBX.getSelectedItem().toString().substring(0,4);

          // "9900" is special-cased because 9900 - 101 would give 9799, not the expected prior
          // session "9899". The second half rolls over from 00 to 99.
          if (year.equals("9900")){
            prevyear = "9899";
          }
          else{
            // Session codes hold two 2-digit years, so subtracting 101 steps both halves back by
            // one, e.g. "2324" - 101 = 2223. A result under 1000 loses its leading zero ("0102"
            // parses to 102, minus 101 gives 1), and the pad adds back only one zero.
            prevyear  = Integer.toString(Integer.parseInt(year) -  101);
            if(prevyear.length() < 4)
              prevyear = "0" + prevyear;
          }

          // The district code is taken as the first three characters of the selected entry. The
          // same length and null rules as the session apply.
          district  = districtCBX.getSelectedItem().toString().substring(0,3);
          asOfDate  = asOfDateTXT.getText().replace('-','/');
          class_asOfDate  = class_asOfDateTXT.getText().replace('-','/');
          SSNasOfDate=SSNasOfDateTXT.getText().replace('-','/');
          // Rebuilds the date as MMddyyyy by dropping the first and last slash, e.g. "09/15/2023"
          // -> "09152023". It assumes at least one slash. Text without a slash makes indexOf
          // return -1, and substring then throws before any setup value below is saved.
          asOfDate_noSlashes = asOfDate.substring(0,asOfDate.indexOf("/"))+asOfDate.substring(asOfDate.indexOf("/")+1,asOfDate.lastIndexOf("/"))+asOfDate.substring(asOfDate.lastIndexOf("/")+1,asOfDate.length());

          districtLBL.setText("District Code: " + district+" "+getDistricts());


          asOfLBL.setText("As-Of-Date: " + asOfDate);
          yearLBL.setText("Session: " + year);

          SET_UP_YEAR = year;
          SET_UP_DISTRICT = district;
          SET_UP_WEB = String.valueOf(true);
          SET_UP_110 = String.valueOf(classRecordsCBX.isSelected());

          SET_UP_ASOF = asOfDate;
          SET_UP_CLASS_ASOF = class_asOfDate;
          SET_UP_SEND_VOC = sendVoc.isSelected();
          SET_UP_SSN_ASOF=SSNasOfDate;

          if(spedDB.getSelectedItem() != null)
            SET_UP_SPED_DB = spedDB.getSelectedItem().toString().trim();

          includeDiscipline=includeDisciplineCBX.isSelected();
          changeSSN = reassignSSNCBX.isSelected();

          // send a message dialog to the user if the date is not within the school year date span
          // obtain the As-Of-Date from the Setup Dialog
          String asOfdateString = asOfDateTXT.getText();

          // obtain the start and end date of the school year
          SET_UP_YEAR.substring(0,2);
          SET_UP_YEAR.substring(2,4);
          String dateSpanFrom = "";
          String dateSpanTo = "";
          // Builds the school-year window as MMddyyyy strings from the session halves. Sessions
          // above 7000 are treated as 1900s years, e.g. "9798" -> 08011997 to 07301998. "9900"
          // spans the century, giving 08011999 to 07302000. Any other session is treated as 2000s,
          // e.g. "2324" -> 08012023 to 07302024.
          if(SET_UP_YEAR.equals("9900")){
            dateSpanFrom = "080119" + SET_UP_YEAR.substring(0,2);
            dateSpanTo   = "073020" + SET_UP_YEAR.substring(2,4);
          }
          else if(Integer.parseInt(SET_UP_YEAR) > 7000 && !SET_UP_YEAR.equals("9900")){
            dateSpanFrom = "080119" + SET_UP_YEAR.substring(0,2);
            dateSpanTo   = "073019" + SET_UP_YEAR.substring(2,4);
          }
          else {
            dateSpanFrom = "080120" + SET_UP_YEAR.substring(0,2);
            dateSpanTo   = "073020" + SET_UP_YEAR.substring(2,4);
          }

          // Pulls MM, dd and yyyy out of fixed positions in the typed as-of date, so the text must
          // be at least ten characters in MM/dd/yyyy form. A shorter entry throws here. This uses
          // the raw field text, not the slash-normalised asOfDate.
          String compareAsOfdate = asOfdateString.substring(0,2) + asOfdateString.substring(3,5) + asOfdateString.substring(6,10);

          // compare the dates (MMDDYYYY)
          if(dateCompare(compareAsOfdate,dateSpanFrom) < 0 || dateCompare(compareAsOfdate,dateSpanTo) > 0){
            int response = JOptionPane.showConfirmDialog(null,
              "The Set-Up As-Of-Date '"+asOfdateString+"' not within the specified Year '"+SET_UP_YEAR+"' !\n"+
              "Click 'OK' to continue the Build Process\nClick 'CANCEL' to return to Set-Up",
              "Setup Notification",2);
            // Cancel re-shows the modal setup dialog, but the fields, labels and action were
            // already updated above. Those values stay in place until the user presses Continue
            // again.
            if(response == JOptionPane.CANCEL_OPTION){
              setupDLG.setVisible(true);
            }
          } // END iF for DATE COMPARE


         // The calendar map is refreshed only after a successful Continue, so it always matches
         // the district and session just chosen.
         calendarMap = getCalendar10Recs();
        }
      });

      cancelBTN.addActionListener(new ActionListener(){
        public void actionPerformed(ActionEvent anEvent){
          // Cancel only sets the exit flag and hides the dialog. The caller is expected to check
          // exit after the modal call returns.
          exit=true;
          setupDialog.this.setVisible(false);
        }
      });

      // Modal, so whoever shows this dialog blocks until Continue or Cancel hides it.
      setModal(true);
      setContentPane(dialog_pnl);
      pack();
      setLocationRelativeTo(instructionPNL);

    }

    /**
     * Runs the field's text through GetADate and then FormatDate. A failure in either step is only
     * logged and leaves an empty string to format. makeDate then produces the xx/xx/xxxx text
     * written back to the field.
     */
    private void showDate(JTextField datetxt) {
      String curDateStr = datetxt.getText();
      //if curDateStr is null then there is nothing to format throw it to GetADate
      if (curDateStr != null)
        curDateStr = curDateStr.trim();

      String newDateStr = "";
      try {
        GetADate newDate = new GetADate(curDateStr);
        //get the date
        newDateStr = newDate.UsersInputDate;
      } catch (Exception e) {
        System.out.println("Couldn't get misc.GetADate class.\n" + e);
      }

      // GetADate may leave the date null (for example when the user cancels). An empty string
      // keeps FormatDate from receiving null.
      if (newDateStr == null)
        newDateStr = "";

      String formDateStr = "";
      try {
        FormatDate fd = new FormatDate(newDateStr);
        formDateStr = fd.returnFormattedDate;
      } catch (Exception e) {
        System.out.println("Could not find class FormatDate.\n" + e);
      }

      //the format now needs to be "xx/xx/xxxx so call makeDate()
      String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);
      datetxt.setText(finDateStr);
    }

  } // END INNER CLASS -- setupDialog
}
