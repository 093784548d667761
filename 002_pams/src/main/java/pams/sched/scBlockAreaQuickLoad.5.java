package pams.sched;
import PamsCoreLib.misc.miscJPAMSUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSLabel;
import pams.misc.TimeCounter;
import pams.misc.manualReader;
import pams.ui.UIButton;

public class scBlockAreaQuickLoad extends JFrame
{
    private DataLink dl;
    private miscJPAMSUtils mutil;
    private String lastSchoolNumber;
    private String schoolNumberS;
    private String schoolDistrictS;
    private scShowQuery thisQuery;
    private Vector teacherV;
    private Vector schoolV;
    private Vector districtV;
    private Master master;
    private manualReader createCombo;
    private JDialog newDialog;
    public Color panelbg;
    private Color yellowColor;
    private Color lightBlueColor;
    private Color lightGreenColor;
    private ResultSet CentralQuery;
    private String oblockGrade;
    private String blockNotesS;
    
    private PAMSComboBox gradeFieldC;
    private PAMSComboBox periodFieldC;
    private PAMSComboBox GPFieldC;
    
    private JCheckBox autoCarryOver;
    private JTextField NameField;
    private JTextField writerField;
    private JTextField hrteaidField;
    private JTextField roomField;
    private JTextField teaField;
    private JTextArea CommentsArea;
    private TimeCounter blockSizeTC;
    
    private String UniversalSchool;
    private String UniversalDistrict;
    private String UniversalYear;
    
    private boolean firstCourse;
    private String teacher;
    private String ChangingBlockNo;
    
    private String grade;
    private JCheckBox ChangeHeaderCB;
    
    private PAMSComboBox schoolC;
    private PAMSComboBox districtC;
  
    private String Permit;
    private String ChangeYear;
    private String ChangeSchool;
    private String ChangeDistrict;
    private String duperBlockNo;
    private JFrame parent;

    private boolean roomFilled;
    private Vector roomsV;

    public void showChangeDialog(JCheckBox changingBox, String blno, String Year, String School, String District)
    {
        ChangeYear = Year; 
        ChangeSchool = School;
        ChangeDistrict = District;
        ChangeHeaderCB = changingBox;
        duperBlockNo = blno;
        
        if(newDialog != null) newDialog.dispose();

        newDialog = new JDialog(parent, "UPDATE BLOCK    Change All Fields You Wish to Update, then Click Save  " + "scBlockAreaQuickLoad" + " " + getVersion(), false);
        java.awt.Container tempCon = newDialog.getContentPane();
        tempCon.setLayout(new BorderLayout());    
        JPanel NorthPanel = new JPanel(new GridLayout(4, 1));
        JPanel SouthPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        NorthPanel.setBackground(panelbg);
        SouthPanel.setBackground(panelbg);
        tempCon.add(NorthPanel, BorderLayout.NORTH);
        tempCon.add(SouthPanel, BorderLayout.SOUTH);
        
        JPanel firstPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        JPanel secondPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        JPanel thirdPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        firstPanel.setBackground(panelbg);
        secondPanel.setBackground(panelbg);
        thirdPanel.setBackground(panelbg);
        NorthPanel.add(firstPanel);
        NorthPanel.add(secondPanel);
        NorthPanel.add(thirdPanel);
 
        PAMSLabel blockNameL = new PAMSLabel("BLOCK NAME: ", "Block Name: (blname)  A Block Number is automatically assigned to this block.", true, false);
        PAMSLabel blockGradeL = new PAMSLabel("GRADE: ", "Block Grade: (blhrgrade)", true, false);
        PAMSLabel blockGPL = new PAMSLabel("GP FROM: ", "Beginning Block Semester: (blhrcorpd)", true, false);
        PAMSLabel blockPeriod = new PAMSLabel("  TO: ", "Ending Block Semester: (blhrcorgp)", true, false);
        PAMSLabel blschool = new PAMSLabel("SCHOOL: ", "Block School", true, false);
        PAMSLabel bldistrict = new PAMSLabel("DISTRICT: ", "Block District", true, false);
        PAMSLabel blockTeacher = new PAMSLabel("HRMRM TEA: ", "Homeroom Teacher: (blhrtea)", true, false);
        PAMSLabel blockHRTeaID = new PAMSLabel("ID: ", "Homeroom Teacher ID: (blchar0)", true, false);
        PAMSLabel blroom = new PAMSLabel("ROOM NO: ", "Room Number: (blhroom)", true, false);
        PAMSLabel blockStandSizeL = new PAMSLabel("STANDARD CAPACITY: ", "Number of Students Normally Enrolled in this block", true, false);
        PAMSLabel blockWriterL = new PAMSLabel("  ENTRY: ", "Employee/Staff Who Created Block", true, false);
        
        blockSizeTC.setPreferredSize(new Dimension(60, 24));
        blockSizeTC.currentTextField.setBackground(yellowColor);
        blockSizeTC.currentTextField.setText("33");

            TimeCounter.HourCount = 3;
            TimeCounter.MinuteCount = 3;

        //row 1   
        //name
        firstPanel.add(blockNameL);
        NameField.setPreferredSize(new Dimension(175, 21));
        NameField.setBackground(lightGreenColor);
        firstPanel.add(NameField);
        //grade
        firstPanel.add(blockGradeL);
        Vector gradesV = new Vector(1,1);
        gradesV.addElement("-1");
        gradesV.addElement("00");
        gradesV.addElement("01");
        gradesV.addElement("02");
        gradesV.addElement("03");
        gradesV.addElement("04");
        gradesV.addElement("05");
        gradesV.addElement("06");
        gradesV.addElement("07");
        gradesV.addElement("08");    
        gradesV.addElement("09");
        gradesV.addElement("10");    
        gradesV.addElement("11");
        gradesV.addElement("12");
        gradesV.addElement("99");
        gradeFieldC = new PAMSComboBox(gradesV);
        gradeFieldC.setPreferredSize(new Dimension(105, 23));
        gradeFieldC.setBackground(lightGreenColor);
        gradeFieldC.setSelectedItem(oblockGrade);
        firstPanel.add(gradeFieldC);
        //period 
        firstPanel.add(blockGPL);

        GPFieldC = createCombo.getBox("gradingperiods");
        GPFieldC.setPreferredSize(new Dimension(110, 23));
        GPFieldC.setBackground(lightGreenColor);
        GPFieldC.setToolTipText("Beginning Semester Block Normally Scheduled (blhrcorpd)");
        firstPanel.add(GPFieldC);

        firstPanel.add(blockPeriod);

        periodFieldC = createCombo.getBox("gradingperiods");
        periodFieldC.setPreferredSize(new Dimension(110, 23));
        periodFieldC.setToolTipText("Ending Semester Block Normally Scheduled (blhrcorgp)");
        periodFieldC.setBackground(lightGreenColor);        
        firstPanel.add(periodFieldC);
        
        schoolC = new PAMSComboBox(schoolV);
        districtC = new PAMSComboBox(districtV);
        schoolC.setEditable(true);
        districtC.setEditable(true);
        schoolC.setBackground(lightGreenColor);
        districtC.setBackground(lightGreenColor);
        schoolC.setPreferredSize(new Dimension(300, 21));
        districtC.setPreferredSize(new Dimension(70, 21));
        schoolC.setSelectedItem(UniversalSchool);
        districtC.setSelectedItem(UniversalDistrict);

        if(scBlockQuickLoad.hasKP) { schoolC.setEnabled(false); districtC.setEnabled(false); }
        
        secondPanel.add(blschool);
        secondPanel.add(schoolC);
        secondPanel.add(bldistrict);
        secondPanel.add(districtC);
        //row 3
        //homeroom Teacher
        thirdPanel.add(blockTeacher);
        teaField.setPreferredSize(new Dimension(175, 21));
        teaField.setBackground(yellowColor);
        thirdPanel.add(teaField);
        
        hrteaidField.setPreferredSize(new Dimension(60, 21));
        hrteaidField.setBackground(yellowColor);
        hrteaidField.setEditable(false);
        thirdPanel.add(blockHRTeaID);
        thirdPanel.add(hrteaidField);
        
        //Room
        thirdPanel.add(blroom);
        roomField.setPreferredSize(new Dimension(75, 21));
        roomField.setBackground(yellowColor);
        thirdPanel.add(roomField);
        //Standard Size
        thirdPanel.add(blockStandSizeL);
        thirdPanel.add(blockSizeTC);  
        JPanel fourthPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        fourthPanel.setBackground(panelbg);
        autoCarryOver.setBackground(panelbg);
        autoCarryOver.setForeground(lightGreenColor);
        fourthPanel.add(autoCarryOver);
        NorthPanel.add(fourthPanel);
        //row for comments
        PAMSLabel blockComments = new PAMSLabel("COMMENTS: ", "Place any Special Comments about this block here.", true, false);
        JPanel blockCommentPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        blockCommentPanel.add(blockComments);
        blockCommentPanel.setBackground(panelbg);        
        CommentsArea.setLineWrap(true);
        CommentsArea.setWrapStyleWord(true);
        CommentsArea.setBackground(yellowColor);
        CommentsArea.setFont(new Font("Times", Font.PLAIN, 12));
        CommentsArea.setBackground(yellowColor);
        JPanel commentsPanel = new JPanel(new BorderLayout());
        commentsPanel.setBackground(panelbg);  
        commentsPanel.add(blockCommentPanel, BorderLayout.NORTH);
        commentsPanel.add(CommentsArea, BorderLayout.CENTER);
        commentsPanel.setBackground(panelbg);    
        tempCon.add(commentsPanel, BorderLayout.CENTER);
        
        //Bottom Butons
        UIButton saveButton = new UIButton("SAVE CHANGES", "Save Changes to Block Header Data");
        UIButton cancelButton = new UIButton("CANCEL CHANGING BLOCK HEADER", "Cancels Saving Block Header Data, leaves Schedule Area Open For Changes");
        saveButton.setBackground(panelbg);
        cancelButton.setBackground(panelbg);
        JLabel blankLabel = new JLabel("    ");
        JLabel blankLabel2 = new JLabel("     ");
        blankLabel.setBackground(panelbg);
        blankLabel2.setBackground(panelbg);
        blankLabel.setForeground(panelbg);
        blankLabel2.setForeground(panelbg);
        
        SouthPanel.add(saveButton);
        SouthPanel.add(blankLabel);
        SouthPanel.add(blankLabel2);
        SouthPanel.add(cancelButton);

        //LoadFields, set defaults etc
        if(UniversalSchool.length()>3) UniversalSchool = UniversalSchool.substring((UniversalSchool.length() - 3) , UniversalSchool.length());

        String SelectS = "SELECT blname, blhroom, blhrtea, blhrgrade, blhrload,  " +
                         "blhrcorpd, blhrcorgp, blyear, blwriter, blnotes, blbool1, blchar0 " +
                         " FROM blocks " +
                         "WHERE blyear='" + UniversalYear + 
                         "' and blno = " + blno + " and bldistrict = '" + 
                         UniversalDistrict + "' " +
                         "and blschool = '" + UniversalSchool + "' ";
                         
        ChangingBlockNo = blno;
        Query(SelectS);
        try{CentralQuery.first();} catch(SQLException sqle){}
        try
          {
            if(getCentralValue("blbool1").equalsIgnoreCase("y")) autoCarryOver.setSelected(true);
            else autoCarryOver.setSelected(false);
            //COMMENTS
            CommentsArea.setText(getCentralValue("blnotes"));
            //name
            NameField.setText(getCentralValue("blname"));
            try{ GPFieldC.setSelectedItem(getCentralValue("blhrcorpd")); } catch(Exception npe){}
            try{ periodFieldC.setSelectedItem(getCentralValue("blhrcorgp")); } catch(Exception npe){}
            try{gradeFieldC.setSelectedItem(getCentralValue("blhrgrade"));
                } catch(NullPointerException npe) { grade = ""; }
            //homeroom Teacher

            roomField.setText(getCentralValue("blhroom"));
            teaField.setText(getCentralValue("blhrtea"));
            hrteaidField.setText(getCentralValue("blchar0"));
            writerField.setText(getCentralValue("blwriter"));
          }catch(ArrayIndexOutOfBoundsException aioobe)
           {
              aioobe.printStackTrace();
              System.out.println("Array Index Exception CAUGHT");
           }

        NameField.addKeyListener(new KeyAdapter(){ public void keyReleased(KeyEvent ke)
            {
                String value = NameField.getText();
                if (value == null) value = "";
                if (value.length() > 25)
                {
                    try
                    {
                        value = value.substring(0, 25);
                        NameField.setText(value);
                    }catch(Exception resetnameboxmax) { System.out.println("in scBlockAreaQuickLoad, exception resetnameboxmax is:  " + resetnameboxmax.toString()); }            
                }
            }});

        NameField.addMouseListener(new MouseAdapter(){ public void mousePressed(MouseEvent me)
            {
                try
                {
                    schoolNumberS = schoolC.getSelectedItem().toString().trim();
                    schoolDistrictS = districtC.getSelectedItem().toString().trim();
                    //reduce schoolNumberS to reflect 3 digit number, incompatability between various school districts
                    if (schoolNumberS.length() > 3) schoolNumberS = schoolNumberS.substring(schoolNumberS.length() - 3, schoolNumberS.length());
                } catch (NullPointerException npe) {}//school number may not have been selected yet.
                if ((teacherV.size() < 1)||(!lastSchoolNumber.equals(schoolNumberS))) getTeachers();
                lastSchoolNumber = schoolNumberS;
                if(thisQuery != null)
                  {
                    try{thisQuery.dispose(); thisQuery = null; }catch(Exception closethisqueryex){}
                  }
                thisQuery = new scShowQuery(master,"Teacher Select ", "TEACHER, STAFF ID, ROOM", teacherV);
                thisQuery.left = 475;
                thisQuery.width = 320;
                thisQuery.height = 275;
                thisQuery.reccol = 0;
                thisQuery.savingNew = true;
                thisQuery.savingTable = "resource";
                thisQuery.schoolNumberS = schoolNumberS;
                thisQuery.schoolDistrictS = schoolDistrictS;
                thisQuery.columnwidths = new int[]{175,75,55};
                thisQuery.colors = new Color[]{lightBlueColor,lightGreenColor,lightBlueColor};
                thisQuery.getList();
                Vector answerV = thisQuery.currentAnswers;
                newDialog.toFront();
                if (answerV.size() > 0)
                  {
                    teaField.setText(answerV.elementAt(0).toString().trim());
                    hrteaidField.setText(answerV.elementAt(1).toString());
                    NameField.setText(answerV.elementAt(0).toString().trim());
                    roomField.setText(answerV.elementAt(2).toString().trim());
                    NameField.setCursor(new Cursor(Cursor.TEXT_CURSOR));                          
                    NameField.setCaretColor(Color.blue);
                    NameField.getCaret().setVisible(true);                                                     
                  }
              }});

        teaField.addKeyListener(new KeyAdapter(){ public void keyReleased(KeyEvent ke)
            {
                String value = teaField.getText();
                if (value == null) value = "";
                if (value.length() > 25)
                {
                    try
                    {
                        value = value.substring(0, 25);
                        teaField.setText(value);
                    }catch(Exception resetteaboxmax) { System.out.println("in scBlockArea, exception resetteaboxmax is:  " + resetteaboxmax.toString()); }
                }
            }});

        teaField.addMouseListener(new MouseAdapter(){ public void mousePressed(MouseEvent me)
            {
                try
                {
                    schoolNumberS = schoolC.getSelectedItem().toString().trim();
                    schoolDistrictS = districtC.getSelectedItem().toString().trim();
                    //reduce schoolNumberS to reflect 3 digit number, incompatability between various school districts
                    if (schoolNumberS.length() > 3) schoolNumberS = schoolNumberS.substring(schoolNumberS.length() - 3, schoolNumberS.length());
                } catch (NullPointerException npe) {}//school number may not have been selected yet.
                if ((teacherV.size() < 1)||(!lastSchoolNumber.equals(schoolNumberS))) getTeachers();
                lastSchoolNumber = schoolNumberS;
                if(thisQuery != null)
                  {
                    try{thisQuery.dispose(); thisQuery = null; }catch(Exception closethisqueryex){}
                  }
                thisQuery = new scShowQuery(master,"Teacher Select ", "TEACHER, STAFF ID,ROOM", teacherV);
                thisQuery.left = 475;
                thisQuery.width = 320;
                thisQuery.height = 275;
                thisQuery.reccol = 0;
                thisQuery.savingNew = true;
                thisQuery.schoolNumberS = schoolNumberS;
                thisQuery.schoolDistrictS = schoolDistrictS;
                thisQuery.columnwidths = new int[]{175,75,55};
                thisQuery.colors = new Color[]{lightBlueColor,lightGreenColor,lightBlueColor};
                thisQuery.getList();
                Vector answerV = thisQuery.currentAnswers;
                newDialog.toFront();
                if (answerV.size() > 0)
                  {
                    teaField.setText(answerV.elementAt(0).toString().trim());
                    hrteaidField.setText(answerV.elementAt(1).toString());                                                              
                  }
                teaField.setCursor(new Cursor(Cursor.TEXT_CURSOR));                        
              }});

            roomField.addKeyListener(new KeyAdapter(){ public void keyReleased(KeyEvent ke)
                    {
                        String value = roomField.getText();
                        if (value == null) value = "";
                        if (value.length() > 9)
                        {
                            try
                            {
                                value = value.substring(0, 9);
                                roomField.setText(value);
                            }catch(Exception resetroomboxmax) { System.out.println("in scBlockArea, exception resetroomboxmax is:  " + resetroomboxmax.toString()); }
                        }
                    }});

            roomField.addMouseListener(new MouseAdapter(){ public void mousePressed(MouseEvent me)
            {
                if (!roomFilled) getRooms();
                if(thisQuery != null)
                  {
                    try{thisQuery.dispose(); thisQuery = null; }catch(Exception closethisqueryex){}
                  }

                thisQuery = new scShowQuery(master,"Room Selection: reroom ", "ROOMS,TEACHERS", roomsV);
                thisQuery.left = 495;
                thisQuery.width = 300;
                thisQuery.height = 275;
                thisQuery.reccol = 0;
                thisQuery.savingNew = true;
                thisQuery.schoolNumberS = schoolNumberS;
                thisQuery.schoolDistrictS = schoolDistrictS;
                thisQuery.columnwidths = new int[]{175,125};
                thisQuery.colors = new Color[]{lightBlueColor,lightGreenColor};
                thisQuery.getList();
                Vector answerV = thisQuery.currentAnswers;
                newDialog.toFront();
                if (answerV.size() > 0)
                  {
                      try
                      {
                        roomField.setText(answerV.elementAt(0).toString().trim());
                      }catch(NullPointerException npe){ }catch(Exception exc){}
                    roomField.setCursor(new Cursor(Cursor.TEXT_CURSOR));
                  }                        
                //end of getting room field
                }});


        //SAVING BLOCK HEADER CHANGES
        saveButton.addActionListener(new ActionListener(){public void actionPerformed(ActionEvent ae)
           {
              if(!Permit.equals("RW"))
                {
                  JOptionPane.showMessageDialog(scBlockAreaQuickLoad.this, "Permission Denied. Contact your Administrator if you feel this is incorrect.", "ACCESS DENIED", JOptionPane.INFORMATION_MESSAGE);
                  return;                
                }
              firstCourse = true;
              try{
              String time = getLDate();
              String CarryOverS = "";
              boolean CarryOver = autoCarryOver.isSelected();
              if (CarryOver) CarryOverS = "Y";
              else CarryOverS = "N";
              
              blockNotesS = CommentsArea.getText();
              if (blockNotesS == null) blockNotesS = "";
              blockNotesS = blockNotesS.trim();
            
              String name = NameField.getText().trim();
              grade = "";
              String hperiod = "";
              String year = "";
              String gpperiod = "";
            
              year = UniversalYear;
              try{
              hperiod = GPFieldC.getSelectedItem().toString().trim();
              //keep only the text before the first space
              int indexSpace = hperiod.indexOf(32,0);
              if(hperiod.length() > indexSpace && indexSpace > 0) hperiod = hperiod.substring(0,indexSpace);
              } catch(NullPointerException npe){ hperiod = ""; }
            
              try{
              gpperiod = periodFieldC.getSelectedItem().toString().trim();
              //keep only the text before the first space
              int indexSpace = gpperiod.indexOf(32,0);
              if(gpperiod.length() > indexSpace && indexSpace > 0) gpperiod = gpperiod.substring(0,indexSpace);
              } catch(NullPointerException npe){ gpperiod = ""; }
            
              try{
              grade = gradeFieldC.getSelectedItem().toString().trim();
              //get grade
              if(grade.length() > 2) grade = grade.substring(0,2);
              } catch(NullPointerException npe){ grade = ""; }
            
              String blload = blockSizeTC.currentTextField.getText();
            //check for blank fields
              String problem = "";
              if(name.equals("")) problem = "', BLOCK NAME";
              if(grade.equals("")) problem += "', GRADE";
              if(hperiod.equals("")) problem += "', PERIOD";
              if(year.equals("")) problem += "', YEAR";
              if(problem.length() > 1)
                {
                  problem = problem.substring(2, problem.length());//eliminates initial comma
                  JOptionPane.showMessageDialog(parent, "PLEASE FILL IN THE FOLLOWING AREAS: " + problem, "INCOMPLETE BLOCK DATA", JOptionPane.INFORMATION_MESSAGE);
                  return;
                }
            //Validate Comments
              blockNotesS = validateComments(blockNotesS);
            //Save and trim to reflect database schema
              UniversalSchool = schoolC.getSelectedItem().toString().trim();
              if(UniversalSchool.length()>3) UniversalSchool = UniversalSchool.substring((UniversalSchool.length() - 3) , UniversalSchool.length());
              UniversalDistrict = districtC.getSelectedItem().toString().trim();
              UniversalYear = year;
              UniversalSchool = mutil.trimData(UniversalSchool,12);
              UniversalDistrict = mutil.trimData(UniversalDistrict,4);
              name = mutil.trimData(name, 25);
              String broomS = roomField.getText();
              broomS = mutil.trimData(broomS,9);
              grade = mutil.trimData(grade, 2);       
              teacher =  teaField.getText();
              String teacheridS = hrteaidField.getText();
                                if(teacheridS == null){teacheridS = "";}
                                teacheridS = teacheridS.trim();
                                teacheridS = mutil.trimData(teacheridS,9);
              teacher = mutil.trimData(teacher, 25);       
              hperiod = mutil.trimData(hperiod, 2); 
              gpperiod = mutil.trimData(gpperiod, 2); 
              year = mutil.trimData(year,4);
              String bwriterS = writerField.getText(); 
              if(bwriterS == null){bwriterS = "";}
              bwriterS = bwriterS.trim();
              time = mutil.trimData(time,22);
              CarryOverS = mutil.trimData(CarryOverS,1);
              String UpdateS = "UPDATE blocks " +
                             "SET blschool = ?, " +     //1
                             "bldistrict = ?, " +  //2
                             "blname = ?, " +             //3
                             "blhroom = ?, " +      //4
                             "blhrgrade = ?, " + //5
                             "blhrtea = ?, " +            //6
                             "blhrcorpd = ?, " +                  //7
                             "blhrcorgp = ?, " + //8
                             "blyear = ?, " +        //9
                             "blwriter = ?, " +       //10
                             "blhrload = ?, " +            //11
                             "blchange = ?, " +          //12
                             "blnotes = ?, " +    //13
                             "blbool1 = ?, " +      //14 
                             "blchar0 = ? " +         //15
                             "WHERE blyear = ? and blno = ? and blschool = ? and bldistrict = ?";
                    try {
                             PreparedStatement upB = dl.prepareStatement(UpdateS, false);
                             upB.setString(1, UniversalSchool);
                             upB.setString(2, UniversalDistrict);
                             upB.setString(3, name);
                             upB.setString(4, broomS);
                             upB.setString(5, grade);
                             upB.setString(6, teacher);
                             upB.setString(7, hperiod);
                             upB.setString(8, gpperiod);
                             upB.setString(9, year);
                             upB.setString(10, bwriterS);
                             upB.setInt(11, Integer.parseInt(blload.trim()));
                             upB.setString(12, time);
                             upB.setString(13, blockNotesS);
                             upB.setString(14, CarryOverS);
                             upB.setString(15, teacheridS);
                             upB.setString(16, UniversalYear);
                             upB.setInt(17, Integer.parseInt(ChangingBlockNo.trim()));
                             upB.setString(18, ChangeSchool);
                             upB.setString(19, ChangeDistrict);
                             upB.executeUpdate();
                          try{upB.close(); upB=null;}
                          catch(Exception e){}
                    }
                    catch(Exception e){e.printStackTrace();}
                             
                             // update homeroom teacher and SID in stu0001
                    try {
                        
                        
                             float blkflt = 0f;
                             String fltS = "14."+ChangingBlockNo;
                             try{blkflt = Float.parseFloat(fltS);}
                             catch(Exception e){e.printStackTrace();}
                             
                             
                             String upS = "update stu0001 set sthomeroom=?, sthomeroomsid=? where styear=? and stdistrict=? and stschool=? and stfloat8=? ";
                             PreparedStatement uPD = dl.prepareStatement(upS, false);
                                uPD.setString(1, teacher);
                                uPD.setString(2, teacheridS);
                                uPD.setString(3, UniversalYear);
                                uPD.setString(4, ChangeDistrict);
                                uPD.setString(5, ChangeSchool);
                                uPD.setFloat(6,blkflt);
                                uPD.executeUpdate();
                          try{uPD.close(); uPD=null;}
                          catch(Exception e){}		
                        
                    }
                    
                    catch(Exception e){e.printStackTrace();}            
                             
              ChangeHeaderCB.setSelected(true);
                }catch(NullPointerException npe){}
              newDialog.dispose();
            }});
            
        cancelButton.addActionListener(new ActionListener(){public void actionPerformed(ActionEvent ae){ newDialog.dispose(); }});

        newDialog.setBounds(20, 50, 775, 300);
        newDialog.setVisible(true);        
    }
}
