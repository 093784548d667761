package pams.health;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ItemListener;
import java.awt.event.MouseListener;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.event.PopupMenuListener;
import pams.misc.GraphPaperLayout;
import pams.misc.SingleRowTabbedPane;

/**
 * Frame whose tabbed pane receives a "Demo" tab built by makeDemoPanel.
 */
public class test extends JFrame implements MouseListener, PopupMenuListener, ItemListener
{
  /**
   * Background shared by the panels and every label on the Demo tab. Change it here to recolor the
   * whole tab.
   */
  private Color panelbg = new Color(102, 153, 153);
  private Color butter = new Color(250, 251, 206);

  // single row tabbed panel
  SingleRowTabbedPane jTabbedPane1 = new SingleRowTabbedPane(4, 4);

// Demo Tab variable declarations
  JPanel Demographic = new JPanel();

  JPanel column1Panel = new JPanel();

  JLabel Father = new JLabel();
  JLabel Mother = new JLabel();
  JLabel Clubs = new JLabel();
  JLabel Emerg = new JLabel();
  JLabel StudentName = new JLabel();
  JLabel Resides = new JLabel();
  JLabel Counselor = new JLabel();
  JLabel Guardian = new JLabel();
  JLabel Alarm = new JLabel();
  JLabel SpecCodes = new JLabel();
  JLabel Homeroom = new JLabel();
  JLabel SBLC = new JLabel();
  JLabel USEntry = new JLabel();
  JLabel EntryDate = new JLabel();
  JLabel LeaveDate = new JLabel();
  JLabel SchoolID = new JLabel();
  JLabel Year = new JLabel();
  JLabel DistrictID = new JLabel();
  JLabel Comments = new JLabel();
  JLabel Sidno = new JLabel();
  JLabel Transportation = new JLabel();
  JLabel Physician = new JLabel();
  JLabel MedicalCard = new JLabel();
  JLabel IHPDate = new JLabel();
  JLabel BseTse = new JLabel();
  JLabel Gender = new JLabel();
  JLabel PhysicianPhone = new JLabel();
  JLabel BirthDate = new JLabel();
  JLabel Ssn = new JLabel();
  JLabel Race = new JLabel();
  JLabel Grade = new JLabel();
  JLabel ChangeDateLabel = new JLabel();
  JLabel ChangeDate = new JLabel();

  JTextArea CommentsField = new JTextArea();
  JScrollPane CommentsFieldScroll = null;

  JButton picHolder = new JButton(pic);

  JTextField EntryDateField = new JTextField();
  JTextField LeaveDateField = new JTextField();
  JTextField SBLCField = new JTextField();
  JTextField SchoolIDField = new JTextField();
  JTextField USEntryField = new JTextField();
  JTextField YearField = new JTextField();
  JTextField DistrictIDField = new JTextField();

  JTextField StudentNameField = new JTextField();
  JTextField EmergencyField = new JTextField();
  JTextField ClubsField = new JTextField();
  JTextField SpecCodesField = new JTextField();
  JTextField MotherField = new JTextField();
  JTextField FatherField = new JTextField();
  JTextField ResidesField = new JTextField();
  JTextField CounselorField = new JTextField();
  JTextField HomeroomField = new JTextField();
  JTextField GuardianField = new JTextField();
  JTextField AlarmField = new JTextField();
  JTextField IHPDateField = new JTextField();
  JTextField BseTseField = new JTextField();
  JTextField MedicalCardField = new JTextField();
  JTextField RaceField = new JTextField();
  JTextField SSNField = new JTextField();
  JTextField PhysicianPhoneField = new JTextField();
  JTextField PhysicianField = new JTextField();
  JTextField GradeField = new JTextField();
  JTextField TransportationField = new JTextField();
  JTextField BirthDateField = new JTextField();
  JTextField SidnoField = new JTextField();
  JTextField GenderField = new JTextField();

  // *****************************************************************
  // Demographic panel init
  // *****************************************************************

  private void makeDemoPanel()
  {
    // getHeight is the frame's current height, so the computed size depends on whether the frame
    // was sized before this method runs.
    int h = getHeight();
    // Frames taller than 600 get two thirds of their height, and anything else gets a fixed 400.
    // For example, 900 gives 600, and 601 gives 400 after integer division, so the result is never
    // below 400. A frame that has not been sized yet reports 0 and also gets 400.
    if (h > 600) h = 2 * h / 3;
    else h = 400;
    System.out.println("demo height = " + h);

    //Tab 1
    Demographic.setBackground(panelbg);
    // Same sizes as column1Panel, so the grid panel fills the center of the tab at the computed
    // height.
    Demographic.setMinimumSize(new Dimension(800, h));
    Demographic.setPreferredSize(new Dimension(800, h));
    Demographic.setToolTipText("Demographic");
    Demographic.setLayout(new BorderLayout());

    // comments
    CommentsField.setRows(3);
    CommentsField.setLineWrap(true);
    // Line wrap is on, so long text wraps instead of scrolling sideways. The vertical bar is
    // always shown, even when the three rows are not full.
    CommentsFieldScroll = new JScrollPane(CommentsField,
        JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
        JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

    // panel 1 = column 1
    column1Panel.setBackground(panelbg);
    column1Panel.setMinimumSize(new Dimension(800, h));
    column1Panel.setPreferredSize(new Dimension(800, h));
    // The grid is 19 cells wide and 102 cells tall. Every Rectangle passed to add below is x, y,
    // width, height in these cells, so a new widget must stay inside columns 0-18 and rows 0-101.
    column1Panel.setLayout(new GraphPaperLayout(new Dimension(19, 102)));

    // Father
    Father.setBackground(panelbg);
    Father.setMinimumSize(new Dimension(20, 17));
    Father.setPreferredSize(new Dimension(20, 17));
    // Labels placed in column 0 start with two spaces, which keeps their text off the panel's left
    // edge. Labels in the other columns have no leading spaces.
    Father.setText("  Father");
    Father.setForeground(Color.black);
    // The label and its field carry the same tooltip, with a different name after the dash for
    // each field. Both setToolTipText calls must change together to stay matched.
    Father.setToolTipText("Father - stfname");
    FatherField.setToolTipText("Father - stfname");

    // Mother
    Mother.setBackground(panelbg);
    Mother.setMinimumSize(new Dimension(20, 17));
    Mother.setPreferredSize(new Dimension(20, 17));
    Mother.setText("  Mother");
    Mother.setForeground(Color.black);
    Mother.setToolTipText("Mother - stmname");
    MotherField.setToolTipText("Mother - stmname");

    // Clubs
    Clubs.setBackground(panelbg);
    Clubs.setMinimumSize(new Dimension(20, 17));
    Clubs.setPreferredSize(new Dimension(20, 17));
    Clubs.setText("  School Clubs");
    Clubs.setForeground(Color.black);
    Clubs.setToolTipText("School Clubs - stclubs 0-9");
    ClubsField.setToolTipText("School Clubs - stclubs 0-9");

    // Emergency
    Emerg.setBackground(panelbg);
    Emerg.setMinimumSize(new Dimension(20, 17));
    Emerg.setPreferredSize(new Dimension(20, 17));
    Emerg.setText("  Emergency");
    Emerg.setForeground(Color.black);
    Emerg.setToolTipText("Emergency - stename");
    EmergencyField.setToolTipText("Emergency - stename");

    // Student Name
    StudentName.setBackground(panelbg);
    StudentName.setMinimumSize(new Dimension(20, 17));
    StudentName.setPreferredSize(new Dimension(20, 17));
    StudentName.setText("  Student Name");
    StudentName.setForeground(Color.black);
    StudentName.setToolTipText("Student Name - stname");
    StudentNameField.setToolTipText("Student Name - stname");

    // Resides With
    Resides.setBackground(panelbg);
    Resides.setMinimumSize(new Dimension(20, 17));
    Resides.setPreferredSize(new Dimension(20, 17));
    Resides.setText("  Resides With");
    Resides.setForeground(Color.black);
    Resides.setToolTipText("Resides With - stresideswith");
    ResidesField.setToolTipText("Resides With - stresideswith");

    // Counselor
    Counselor.setBackground(panelbg);
    Counselor.setMinimumSize(new Dimension(20, 17));
    Counselor.setPreferredSize(new Dimension(20, 17));
    Counselor.setText("  Counselor");
    Counselor.setForeground(Color.black);
    Counselor.setToolTipText("Counselor - stcounselor");
    CounselorField.setToolTipText("Counselor - stcounselor");

    // Guardian
    Guardian.setBackground(panelbg);
    Guardian.setMinimumSize(new Dimension(20, 17));
    Guardian.setPreferredSize(new Dimension(20, 17));
    Guardian.setText("  Guardian");
    Guardian.setForeground(Color.black);
    Guardian.setToolTipText("Guardian - stgname");
    GuardianField.setToolTipText("Guardian - stgname");

    // Alarm
    Alarm.setBackground(panelbg);
    Alarm.setMinimumSize(new Dimension(20, 17));
    Alarm.setPreferredSize(new Dimension(20, 17));
    Alarm.setText("  Alarm Codes");
    Alarm.setForeground(Color.black);
    Alarm.setToolTipText("Alarm Codes - stalarm 0-9");
    AlarmField.setToolTipText("Alarm Codes - stalarm 0-9");

    // Special Codes
    SpecCodes.setBackground(panelbg);
    SpecCodes.setMinimumSize(new Dimension(20, 17));
    SpecCodes.setPreferredSize(new Dimension(20, 17));
    SpecCodes.setText("  Special Codes");
    SpecCodes.setForeground(Color.black);
    SpecCodes.setToolTipText("Special Codes - stspec 0-9");
    SpecCodesField.setToolTipText("Special Codes - stspec 0-9");

    // Homeroom
    Homeroom.setBackground(panelbg);
    Homeroom.setMinimumSize(new Dimension(20, 17));
    Homeroom.setPreferredSize(new Dimension(20, 17));
    Homeroom.setText("  Homeroom");
    Homeroom.setForeground(Color.black);
    Homeroom.setToolTipText("Homeroom - sthomeroom");
    HomeroomField.setToolTipText("Homeroom - sthomeroom");

    // Date health record was last changed
    ChangeDateLabel.setForeground(Color.black);
    ChangeDateLabel.setBackground(panelbg);
    ChangeDateLabel.setMinimumSize(new Dimension(20, 17));
    ChangeDateLabel.setPreferredSize(new Dimension(20, 17));
    // The trailing spaces pad the text. The date itself is shown by the separate ChangeDate label
    // in the field column.
    ChangeDateLabel.setText("  Changed on:  ");
    ChangeDateLabel.setForeground(Color.black);
    ChangeDateLabel.setToolTipText("Date Health Record was Last Changed - hechangedate");
    ChangeDate.setForeground(Color.black);
    ChangeDate.setBackground(panelbg);
    ChangeDate.setMinimumSize(new Dimension(20, 17));
    ChangeDate.setPreferredSize(new Dimension(20, 17));
    // Starts empty, so nothing shows beside "Changed on:" until text is set on this label.
    ChangeDate.setText("");
    ChangeDate.setForeground(Color.black);
    ChangeDate.setToolTipText("Date Health Record was Last Changed - hechangedate");

    // Picture
    picHolder.setBackground(Color.lightGray);
    // The photo button can shrink to 120 square, but it prefers 150 square and is capped at that
    // size.
    picHolder.setMaximumSize(new Dimension(150, 150));
    picHolder.setMinimumSize(new Dimension(120, 120));
    picHolder.setPreferredSize(new Dimension(150, 150));
    picHolder.setToolTipText("Student's Photo");
    picHolder.setText("Photo");
    picHolder.setBorder(new BevelBorder(BevelBorder.LOWERED));

    // Leave Date
    LeaveDate.setBackground(panelbg);
    LeaveDate.setText("Leave");
    LeaveDate.setForeground(Color.black);
    LeaveDate.setToolTipText("Leave Date - stldate");
    LeaveDateField.setToolTipText("Leave Date - stldate");

    // SBLC
    SBLC.setBackground(panelbg);
    SBLC.setText("SBLC");
    SBLC.setForeground(Color.black);
    SBLC.setToolTipText("SBLC Code - stfcode");
    SBLCField.setToolTipText("SBLC Code - stfcode");

    // US Entry
    USEntry.setBackground(panelbg);
    USEntry.setText("US Entry");
    USEntry.setForeground(Color.black);
    USEntry.setToolTipText("US Entry - stusentrydate");
    USEntryField.setToolTipText("US Entry - stusentrydate");

    // Entry Date
    EntryDate.setBackground(panelbg);
    EntryDate.setText("Entry");
    EntryDate.setForeground(Color.black);
    EntryDate.setToolTipText("Entry Date - stedate");
    EntryDateField.setToolTipText("Entry Date - stedate");

    // School
    SchoolID.setBackground(panelbg);
    SchoolID.setForeground(Color.black);
    SchoolID.setText("School");
    SchoolID.setToolTipText("School - stschool");
    SchoolIDField.setToolTipText("School - stschool");

    // Year
    Year.setBackground(panelbg);
    Year.setForeground(Color.black);
    Year.setText("Year");
    Year.setToolTipText("Year - styear");
    YearField.setToolTipText("Year - styear");

    // District
    DistrictID.setBackground(panelbg);
    DistrictID.setForeground(Color.black);
    DistrictID.setText("District");
    DistrictID.setToolTipText("District - stdistrict");
    DistrictIDField.setToolTipText("District - stdistrict");

    // comments
    Comments.setBackground(panelbg);
    Comments.setForeground(Color.black);
    Comments.setText("  Comments");
    Comments.setToolTipText("Comments - hecomments");
    CommentsField.setToolTipText("Comments - hecomments");

    StudentNameField.setSelectionEnd(10);

    // Only these five fields get the butter background: IHP date, BSE / TSE, physician phone,
    // medical card and physician. All other fields keep their default color.
    IHPDateField.setBackground(butter);
    BseTseField.setBackground(butter);
    PhysicianPhoneField.setBackground(butter);
    MedicalCardField.setBackground(butter);
    PhysicianField.setBackground(butter);

    // Student id
    Sidno.setBackground(panelbg);
    Sidno.setMinimumSize(new Dimension(20, 17));
    Sidno.setPreferredSize(new Dimension(20, 17));
    Sidno.setText("Student ID");
    Sidno.setForeground(Color.black);
    Sidno.setToolTipText("Student ID Number - stsidno");
    SidnoField.setToolTipText("Student ID Number - stsidno");

    // Transportation
    Transportation.setBackground(panelbg);
    Transportation.setMinimumSize(new Dimension(20, 17));
    Transportation.setPreferredSize(new Dimension(20, 17));
    Transportation.setText("Transportation");
    Transportation.setForeground(Color.black);
    Transportation.setToolTipText("Transportation");
    TransportationField.setToolTipText("Transportation");

    // Physician
    Physician.setBackground(panelbg);
    Physician.setMinimumSize(new Dimension(20, 17));
    Physician.setPreferredSize(new Dimension(20, 17));
    Physician.setText("Physician Name");
    Physician.setForeground(Color.black);
    Physician.setToolTipText("Physician Name - hephysician");
    PhysicianField.setToolTipText("Physician Name - hephysician");

    // medicalcardnumber
    MedicalCard.setBackground(panelbg);
    MedicalCard.setMinimumSize(new Dimension(20, 17));
    MedicalCard.setPreferredSize(new Dimension(20, 17));
    MedicalCard.setText("Medical Card");
    MedicalCard.setForeground(Color.black);
    MedicalCard.setToolTipText("Medical Card - hemedicalcardnumber");
    MedicalCardField.setToolTipText("Medical Card - hemedicalcardnumber");

    // IHPdate
    IHPDate.setBackground(panelbg);
    IHPDate.setMinimumSize(new Dimension(20, 17));
    IHPDate.setPreferredSize(new Dimension(20, 17));
    IHPDate.setText("IHP Date");
    IHPDate.setForeground(Color.black);
    IHPDate.setToolTipText("IHP Date - heihpdate");
    IHPDateField.setToolTipText("IHP Date - heihpdate");

    // BSE / TSE
    BseTse.setBackground(panelbg);
    BseTse.setForeground(Color.black);
    BseTse.setMinimumSize(new Dimension(20, 17));
    BseTse.setPreferredSize(new Dimension(20, 17));
    BseTse.setText("BSE / TSE");
    BseTse.setToolTipText("BSE / TSE Date - hebsetsedate");
    BseTseField.setToolTipText("BSE / TSE Date - hebsetsedate");

    // Gender
    Gender.setBackground(panelbg);
    Gender.setForeground(Color.black);
    Gender.setMinimumSize(new Dimension(20, 17));
    Gender.setPreferredSize(new Dimension(20, 17));
    Gender.setText("Gender");
    Gender.setToolTipText("Gender - stgender");
    GenderField.setToolTipText("Gender - stgender");

    // Physician Phone
    PhysicianPhone.setBackground(panelbg);
    PhysicianPhone.setForeground(Color.black);
    PhysicianPhone.setMinimumSize(new Dimension(20, 17));
    PhysicianPhone.setPreferredSize(new Dimension(20, 17));
    PhysicianPhone.setText("Physician Phone");
    PhysicianPhone.setToolTipText("Physician Phone - hephysicianphone");
    PhysicianPhoneField.setToolTipText("Physician Phone - hephysicianphone");

    // Birth Date
    BirthDate.setBackground(panelbg);
    BirthDate.setForeground(Color.black);
    BirthDate.setMinimumSize(new Dimension(20, 17));
    BirthDate.setPreferredSize(new Dimension(20, 17));
    BirthDate.setText("Birth Date");
    BirthDate.setToolTipText("Birth Date - stbirthdate");
    BirthDateField.setToolTipText("Birth Date - stbirthdate");

    // SSN
    Ssn.setBackground(panelbg);
    Ssn.setForeground(Color.black);
    Ssn.setMinimumSize(new Dimension(20, 17));
    Ssn.setPreferredSize(new Dimension(20, 17));
    Ssn.setText("SS Number");
    Ssn.setToolTipText("Social Security Number - stssn");
    SSNField.setToolTipText("Social Security Number - stssn");

    // Race
    Race.setBackground(panelbg);
    Race.setForeground(Color.black);
    Race.setMinimumSize(new Dimension(20, 17));
    Race.setPreferredSize(new Dimension(20, 17));
    Race.setText("Race");
    Race.setToolTipText("Race - stethnic");
    RaceField.setToolTipText("Race - stethnic");

    // Grade
    Grade.setBackground(panelbg);
    Grade.setForeground(Color.black);
    Grade.setMinimumSize(new Dimension(20, 17));
    Grade.setPreferredSize(new Dimension(20, 17));
    Grade.setText("Grade");
    Grade.setToolTipText("Grade - stgrade");
    GradeField.setToolTipText("Grade - stgrade");

    // Assemble everything together
    column1Panel.add(StudentName, new Rectangle(0, 2, 2, 6));
    column1Panel.add(Guardian, new Rectangle(0, 9, 2, 6));
    column1Panel.add(Father, new Rectangle(0, 16, 2, 6));
    column1Panel.add(Mother, new Rectangle(0, 23, 2, 6));
    column1Panel.add(Emerg, new Rectangle(0, 30, 2, 6));
    column1Panel.add(Resides, new Rectangle(0, 37, 2, 6));
    column1Panel.add(Homeroom, new Rectangle(0, 44, 2, 6));
    column1Panel.add(Counselor, new Rectangle(0, 51, 2, 6));
    column1Panel.add(SpecCodes, new Rectangle(0, 58, 2, 6));
    column1Panel.add(Clubs, new Rectangle(0, 65, 2, 6));
    column1Panel.add(Alarm, new Rectangle(0, 72, 2, 6));
    column1Panel.add(ChangeDateLabel, new Rectangle(0, 79, 2, 6));

    // Each field uses its label's y and height and starts where the label's 2-cell width ends, so
    // moving a label to another row means moving its field as well.
    column1Panel.add(StudentNameField, new Rectangle(2, 2, 5, 6));
    column1Panel.add(GuardianField, new Rectangle(2, 9, 5, 6));
    column1Panel.add(FatherField, new Rectangle(2, 16, 5, 6));
    column1Panel.add(MotherField, new Rectangle(2, 23, 5, 6));
    column1Panel.add(EmergencyField, new Rectangle(2, 30, 5, 6));
    column1Panel.add(ResidesField, new Rectangle(2, 37, 5, 6));
    column1Panel.add(HomeroomField, new Rectangle(2, 44, 5, 6));
    column1Panel.add(CounselorField, new Rectangle(2, 51, 5, 6));
    column1Panel.add(SpecCodesField, new Rectangle(2, 58, 5, 6));
    column1Panel.add(ClubsField, new Rectangle(2, 65, 5, 6));
    column1Panel.add(AlarmField, new Rectangle(2, 72, 5, 6));
    column1Panel.add(ChangeDate, new Rectangle(2, 79, 5, 6));

    // Second block: labels in cells 8-9 and fields in cells 10-13. Column 7 stays empty as a gap
    // after the first block's fields, which fill columns 2-6.
    column1Panel.add(Sidno, new Rectangle(8, 2, 2, 6));
    column1Panel.add(Ssn, new Rectangle(8, 9, 2, 6));
    column1Panel.add(Gender, new Rectangle(8, 16, 2, 6));
    column1Panel.add(Grade, new Rectangle(8, 23, 2, 6));
    column1Panel.add(Race, new Rectangle(8, 30, 2, 6));
    column1Panel.add(BirthDate, new Rectangle(8, 37, 2, 6));
    column1Panel.add(Transportation, new Rectangle(8, 44, 2, 6));
    column1Panel.add(Physician, new Rectangle(8, 51, 2, 6));
    column1Panel.add(PhysicianPhone, new Rectangle(8, 58, 2, 6));
    column1Panel.add(IHPDate, new Rectangle(8, 65, 2, 6));
    column1Panel.add(BseTse, new Rectangle(8, 72, 2, 6));
    column1Panel.add(MedicalCard, new Rectangle(8, 79, 2, 6));

    column1Panel.add(SidnoField, new Rectangle(10, 2, 4, 6));
    column1Panel.add(SSNField, new Rectangle(10, 9, 4, 6));
    column1Panel.add(GenderField, new Rectangle(10, 16, 4, 6));
    column1Panel.add(GradeField, new Rectangle(10, 23, 4, 6));
    column1Panel.add(RaceField, new Rectangle(10, 30, 4, 6));
    column1Panel.add(BirthDateField, new Rectangle(10, 37, 4, 6));
    column1Panel.add(TransportationField, new Rectangle(10, 44, 4, 6));
    column1Panel.add(PhysicianField, new Rectangle(10, 51, 4, 6));
    column1Panel.add(PhysicianPhoneField, new Rectangle(10, 58, 4, 6));
    column1Panel.add(IHPDateField, new Rectangle(10, 65, 4, 6));
    column1Panel.add(BseTseField, new Rectangle(10, 72, 4, 6));
    column1Panel.add(MedicalCardField, new Rectangle(10, 79, 4, 6));

    // The photo spans columns 16-18 and rows 2-31, above the date and code fields that begin at
    // row 37 in the same columns. The one-cell labels for those fields sit in column 15.
    column1Panel.add(picHolder, new Rectangle(16, 2, 3, 30));
    column1Panel.add(EntryDate, new Rectangle(15, 37, 1, 6));
    column1Panel.add(EntryDateField, new Rectangle(16, 37, 3, 6));
    column1Panel.add(LeaveDate, new Rectangle(15, 44, 1, 6));
    column1Panel.add(LeaveDateField, new Rectangle(16, 44, 3, 6));
    column1Panel.add(USEntry, new Rectangle(15, 51, 1, 6));
    column1Panel.add(USEntryField, new Rectangle(16, 51, 3, 6));
    column1Panel.add(SBLC, new Rectangle(15, 58, 1, 6));
    column1Panel.add(SBLCField, new Rectangle(16, 58, 3, 6));
    column1Panel.add(SchoolID, new Rectangle(15, 65, 1, 6));
    column1Panel.add(SchoolIDField, new Rectangle(16, 65, 3, 6));
    column1Panel.add(DistrictID, new Rectangle(15, 72, 1, 6));
    column1Panel.add(DistrictIDField, new Rectangle(16, 72, 3, 6));
    column1Panel.add(Year, new Rectangle(15, 79, 1, 6));
    column1Panel.add(YearField, new Rectangle(16, 79, 3, 6));

    column1Panel.add(Comments, new Rectangle(0, 90, 2, 6));
    // The scroll pane runs from column 2 to the right edge (2 + 17 = 19) and covers rows 87-98.
    // The label at row 90 sits beside it, near its middle. This line adds the pane built near the
    // top of the method, so that construction must stay ahead of this line.
    column1Panel.add(CommentsFieldScroll, new Rectangle(2, 87, 17, 12));

    Demographic.add(column1Panel, BorderLayout.CENTER);
    // Adds the Demographic panel to the tabbed pane as a tab titled "Demo".
    jTabbedPane1.add(Demographic, "Demo");
  } // end of makeDemoPanel

  /**
   * Returns "" for null and the trimmed text otherwise, so the result is never null and never has
   * leading or trailing whitespace. An all-blank string also comes back as "".
   */
  private String makeString(String temp)
  {
    if (temp == null)
    {
      temp = "";
    }
    else
    {
      temp = temp.trim();
    }
    return temp;
  }

} // end of test class
