/*
 * Builds a settings dialog where the user picks a session year, a school and district, a grade
 * range, a period range, two highlight options and a minimum count, and publishes the choices
 * through public static fields. The constructor fills the combo boxes (schools and districts from
 * the sponsor table for the session year, grades and periods from manualReader lists) and attaches
 * their listeners. It then lays out the rows, applies default selections and finally applies saved
 * choices read from txt/reResourceSetup.txt. Each combo listener turns its selection into static
 * strings: grade and period choices become two-digit exclusive bounds, the year becomes a
 * four-digit session code, and the school keeps its trailing three-character number. The OK and
 * Quit buttons and three check boxes belong to the caller, whose listener handles the button
 * clicks.
 */
package pams.resource;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowListener;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.LineNumberReader;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import pams.AppHelp.ApplicationHelpScreen;
import pams.misc.KeyWatcher;
import pams.misc.PAMSButton;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.SysFile;
import pams.misc.manualReader;

/**
 * Widgets live in instance fields, but the results are static fields, so every instance of the
 * dialog reads and writes the same selection values.
 */
public class reMastSchedSetup extends JDialog {

    //**CONSTRUCTORS***************************************************************

    public reMastSchedSetup(Frame frame, String title, boolean modal, WindowListener wh, ActionListener bh,
                            PAMSButton SetupOKButton, PAMSButton SetupQuitButton, JCheckBox SpecialRedYes,
                            JCheckBox SpecialBlueYes, JCheckBox FourByFourCB, String SessionYear, String SessionSchool,
                            String SessionDistrict) {


        // The caller's buttons and check boxes are placed in this dialog's rows but stay owned by
        // the caller.
        super(frame, title, modal);

        // Seeds the static school and district before any listener runs; the combo listeners and
        // the saved file overwrite them later.
        schoolNumberS = SessionSchool;
        schoolDistrictS = SessionDistrict;

        // stmt is an instance field that starts as null, so this branch runs for every new dialog;
        // on failure the exception chain is printed and stmt stays null, which only Query depends
        // on.
        if(  stmt == null  ) {
            try {
              stmt = PAMSFrame.getConnection().createStatement();
            } catch (SQLException e) {
                for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
                    String message3 = "SQL Exception: " + ex.getMessage();
                    System.out.println(message3);
                }
            }
        }

        // SetupBoxes must run before addListeners, because it creates the school, district, grade
        // and period combos that addListeners attaches to; those fields are null until then.
        SetupBoxes(SessionYear, SessionSchool, SessionDistrict) ;
        addListeners();

        JLabel blankLabel2 = new JLabel();
        JLabel blankLabel3 = new JLabel();

        blankLabel2.setForeground(panelbg);
        blankLabel2.setBackground(panelbg);
        blankLabel3.setForeground(panelbg);
        blankLabel3.setBackground(panelbg);


        SetupDescLabel.setFont(new Font("Dialog", Font.BOLD, 14));

        SetupPanel.add(SetupBlankPanelBottom, BorderLayout.SOUTH);
        SetupPanel.add(SetupCenterPanel, BorderLayout.CENTER);
        SetupPanel.setBackground(panelbg);

        FormTypePanel.setLayout(new FlowLayout(FlowLayout.LEFT));
        FormTypePanel.add(FormYearLabel);
        YearT.setPreferredSize(new Dimension(120, 27)) ;
        FormTypePanel.add(YearT);

        schoolDistPanel.setLayout(new FlowLayout(FlowLayout.LEFT)) ;
        schoolDistPanel.setBackground(panelbg) ;
        schoolDistPanel.add(schoolLabel) ;
        schoolNumC.setPreferredSize(new Dimension(200, 27));
        schoolDistPanel.add(schoolNumC) ;
        schoolDistPanel.add(districtLabel) ;
        schoolDistrictC.setPreferredSize(new Dimension(120, 27));
        schoolDistPanel.add(schoolDistrictC) ;

        SpecialRedNo.setBackground(panelbg);
        SpecialRedYes.setBackground(panelbg);
        SpecialBlueNo.setBackground(panelbg);
        SpecialBlueYes.setBackground(panelbg);
        TwoByEightCB.setBackground(panelbg);
        FourByFourCB.setBackground(panelbg);

        // Both highlight options start on Yes; getFileOptions may switch either pair to No
        // afterwards.
        SpecialRedYes.setSelected(true);
        SpecialBlueYes.setSelected(true);


        SetupCenterPanel.setBackground(panelbg);

        SetupDescPanel.setBackground(panelbg);
        SetupDescPanel.add(SetupDescLabel);
        SetupCenterPanel.add(SetupDescPanel);

        // The dialog holds no OK or Quit logic of its own; both clicks go to the caller's
        // listener.
        SetupOKButton.addActionListener(bh);
        SetupQuitButton.addActionListener(bh);


        JPanel AdjustPanel = new JPanel(new GridLayout(1, 3));
        JPanel AdjustPanel2 = new JPanel(new GridLayout(1, 3));

        JPanel blankLabel = new JPanel();
        blankLabel.setBackground(panelbg);
        SpecialRedPanel.add(SpecialRedLabel);
        // The red row is the label beside a three-column grid of spacer, Yes and No.
        SpecialRedPanel.add(AdjustPanel);

        //for formatioin per line
        blankLabel.setPreferredSize(new Dimension(50, 17));
        blankLabel2.setPreferredSize(new Dimension(50, 17));

        AdjustPanel.add(blankLabel);

        AdjustPanel.add(SpecialRedYes);

        AdjustPanel.add(SpecialRedNo);

        JPanel LeftBluePanel = new JPanel();


        LeftBluePanel.setBackground(panelbg);
        // With a null layout, the label and MinValue are placed by setBounds: the label at x 0
        // with width 200 and the field at x 200 on the same line.
        LeftBluePanel.setLayout(null);
        MinValue.setBounds(200, 7, 50, 17);
        LeftBluePanel.add(MinValue);
        MinValue.setBackground(yellowColor);
        kw.addKeyCheck(MinValue, 2);
        // currentMin is copied only on key release, so text set by code (the default 5 or the
        // saved value) reaches currentMin only after the user types in the field.
        MinValue.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent ke) {
                currentMin = MinValue.getText();
            }
        });

        // Grouping makes each Yes/No pair mutually exclusive, so selecting the No box in a pair
        // deselects its Yes box.
        ButtonGroup BlueGroup = new ButtonGroup();
        BlueGroup.add(SpecialBlueYes);

        BlueGroup.add(SpecialBlueNo);

        ButtonGroup RedGroup = new ButtonGroup();
        RedGroup.add(SpecialRedYes);

        RedGroup.add(SpecialRedNo);

        SpecialBlueLabel.setBounds(0, 7, 200, 17);
        LeftBluePanel.add(SpecialBlueLabel);
        JPanel AdjustPanel2b = new JPanel(new GridLayout(1, 2));
        AdjustPanel2b.add(blankLabel2);
        AdjustPanel2b.add(SpecialBlueYes);
        AdjustPanel2b.add(SpecialBlueNo);
        LeftBluePanel.setBackground(panelbg);
        AdjustPanel2b.setBackground(panelbg);
        SpecialBluePanel.add(LeftBluePanel);
        SpecialBluePanel.add(AdjustPanel2b);

        // Both range rows use fixed bounds: From label at x 5, its combo at x 135, To label at x
        // 279 and its combo at x 359, so the grade and period rows line up.
        GradeText1Panel.setLayout(null);
        PeriodText1Panel.setLayout(null);
        GradeText1Panel.setBackground(panelbg);
        FromGradeLabel.setBounds(5, 7, 120, 23);
        FromGradeC.setBounds(135, 7, 120, 23);
        ToGradeLabel.setBounds(279, 7, 80, 23);
        ToGradeC.setBounds(359, 7, 120, 23);

        PeriodText1Panel.setBackground(panelbg);
        FromPeriodLabel.setBounds(5, 7, 120, 23);
        FromPeriodC.setBounds(135, 7, 120, 23);
        ToPeriodLabel.setBounds(279, 7, 80, 23);
        ToPeriodC.setBounds(359, 7, 120, 23);

        GradeText1Panel.add(FromGradeLabel);
        GradeText1Panel.add(FromGradeC);
        GradeText1Panel.add(ToGradeLabel);
        GradeText1Panel.add(ToGradeC);

        PeriodText1Panel.add(FromPeriodLabel);
        PeriodText1Panel.add(FromPeriodC);
        PeriodText1Panel.add(ToPeriodLabel);
        PeriodText1Panel.add(ToPeriodC);

        FormTypePanel.setBackground(panelbg);
        SpecialRedPanel.setBackground(panelbg);
        SpecialBluePanel.setBackground(panelbg);
        formatPanel.setBackground(panelbg);

        SetupCenterPanel.setBackground(panelbg);
        // Rows go top to bottom in the one-column grid: title, year, school and district, grades,
        // periods, red option, blue option, format.
        SetupCenterPanel.add(FormTypePanel);
        SetupCenterPanel.add(schoolDistPanel);
        SetupCenterPanel.add(GradeText1Panel);
        SetupCenterPanel.add(PeriodText1Panel);

        SetupCenterPanel.add(SpecialRedPanel);
        SetupCenterPanel.add(SpecialBluePanel);

        SetupCenterPanel.add(formatPanel);
        formatPanel.setBackground(panelbg);





        // The button row spreads spacer, OK, spacer, Quit and spacer across five equal grid
        // columns.
        SetupButtonPanel.setBackground(panelbg);

        SetupButtonPanel.add(SetupMidOptionL1);
        SetupButtonPanel.add(SetupOKButton);

        SetupButtonPanel.add(SetupBlankPanel14);

        SetupButtonPanel.add(SetupQuitButton);

        SetupButtonPanel.add(SetupMidOptionL2);

        SetupBlankPanelBottom.add(SetupButtonPanel);
        SetupBlankPanelBottom.setBackground(panelbg);


        // Defaults are applied after addListeners, so the combo listeners see these selections.
        // The school goes to its last entry and the district to index 1, the first district after
        // the blank entry. Both To combos go to their second-to-last item.
        YearT.setSelectedItem(SessionYear);
        schoolNumC.setSelectedIndex(schoolNumC.getItemCount() - 1);
        schoolDistrictC.setSelectedIndex(1);
        ToGradeC.setSelectedIndex(ToGradeC.getItemCount() - 2);
        ToPeriodC.setSelectedIndex(ToPeriodC.getItemCount() - 2);

        // Saved options are applied last so that they override the defaults above; if the file is
        // missing or cut short, the defaults that were not overridden stay.
        getFileOptions(SpecialRedYes, SpecialBlueYes, FourByFourCB);
        //*END SETUP PANEL BOX*****************************************************

        try {
            // call local class function to build swing object
            jbInit();

            // force window to take up a computed amount of space
            pack();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    //empty constructor.
    public reMastSchedSetup() {
    }

    //END CONSTRUCTOR******************************************************************

    //************************************************************************

    //*METHODS**************************************************************

    //build specific boxes on screen
    private void SetupBoxes(String SessionYear, String SessionSchool, String SessionDistrict) {
        // School entries have the form name, space, school code, after a blank first entry; the
        // district list is a blank entry followed by the distinct districts for the year.
        schoolNumC = getSchools(SessionYear) ;
        schoolDistrictC = new PAMSComboBox( getDistricts(SessionYear) ) ;
        schoolNumC.setPreferredSize(new Dimension(250, 24)) ;
        schoolDistrictC.setPreferredSize(new Dimension(70, 24)) ;

        schoolDistrictC.setBackground(lightBlueColor) ;
        schoolNumC.setBackground(lightBlueColor);

        schoolNumC.setSelectedItem(SessionSchool) ;
        schoolDistrictC.setSelectedItem(SessionDistrict) ;


            /// for Form Selects
        Object FinalSelect = "";

        // Each From and To pair is built from the same manualReader list, so both have the same
        // items at the same indexes; the listeners rely on this when they compare indexes
        // directly.
        ToGradeC = createCombo.getBox("coursegrades");
        FromGradeC = createCombo.getBox("coursegrades");

        ToPeriodC = createCombo.getBox("classperiods");
        FromPeriodC = createCombo.getBox("classperiods");

        // Only the first two characters of SessionYear are used: for "0405", FullYearS is "2004"
        // and a is 2004. TurnInt throws NumberFormatException if they are not digits, and the
        // constructor does not catch it.
        String FullYearS = "20" + SessionYear.substring(0, 2);
        int a = TurnInt(FullYearS);

        // a blank entry followed by five school years around the session year
        String insertString = "";
        // With a = 2004 the items are "", "2002 - 2003", "2003 - 2004", "2004 - 2005", "2005 -
        // 2006" and "2006 - 2007". The session year therefore sits at index 3, the default of
        // yearTSet.
        YearT.addItem(insertString);
        int temp = a - 2;
        Integer tempInt = new Integer(temp);

        insertString = tempInt.toString();
        temp = a - 1;
        tempInt = new Integer(temp);
        insertString = insertString + " - " + tempInt.toString();
        YearT.addItem(insertString);

        // tempInt still holds a - 1 here, so this item runs from a - 1 to a.
        insertString = tempInt.toString() + " - " + FullYearS;
        YearT.addItem(insertString);

        temp = a + 1;
        tempInt = new Integer(temp);
        insertString = FullYearS + " - " + tempInt.toString();
        YearT.addItem(insertString);
        FinalSelect = insertString;

        temp = a + 2;
        // The start year is read from tempInt before tempInt advances, so each item begins where
        // the previous one ended.
        insertString = tempInt.toString();
        tempInt = new Integer(temp);
        insertString = insertString + " - " + tempInt.toString();
        YearT.addItem(insertString);

        temp = a + 3;
        insertString = tempInt.toString();
        tempInt = new Integer(temp);
        insertString = insertString + " - " + tempInt.toString();
        YearT.addItem(insertString);

        SessionYearS = SessionYear;

        Object Blank = "";
        // The blank at index 0 shifts every list item up by one; the index fields such as fromGSet
        // count from this blank.
        FromGradeC.insertItemAt(Blank, 0);
        ToGradeC.insertItemAt(Blank, 0);
        FromPeriodC.insertItemAt(Blank, 0);
        ToPeriodC.insertItemAt(Blank, 0);

        // Default minimum, matching the starting value of currentMin.
        MinValue.setText("5");

        ToGradeC.setBackground(lightGreenColor);
        ToPeriodC.setBackground(lightGreenColor);
        FromGradeC.setBackground(lightGreenColor);
        FromPeriodC.setBackground(lightGreenColor);

        YearT.setBackground(lightGreenColor);

    }

    private void addListeners() {
        // Turns the chosen "YYYY - YYYY" item back into a four-digit session code and also
        // refreshes the district, school number and school name. For "2004 - 2005": tempYearS
        // becomes "04", the dash is at index 5, the text from index 9 is "05", and SessionYearS
        // becomes "0405". The blank item leaves SessionYearS unchanged but still updates yearTSet.
        YearT.addActionListener(
                new ActionListener() {
                    public void actionPerformed(ActionEvent ae) {

                        String tempYearS = YearT.getSelectedItem().toString();
                        schoolDistrictS = schoolDistrictC.getSelectedItem().toString().trim();
                        schoolNumberS = schoolNumC.getSelectedItem().toString().trim();

                        // School items end in a three-character code: "LINCOLN 123" gives
                        // schoolNameS "LINCOLN " (with its trailing space) and schoolNumberS
                        // "123". Items of three characters or fewer leave schoolNameS as it was.
                        if (schoolNumberS.length() > 3) {
                            schoolNameS = schoolNumberS.substring(0, (schoolNumberS.length() - 3));
                            schoolNumberS = schoolNumberS.substring((schoolNumberS.length() - 3), schoolNumberS.length());
                        }

                        yearTSet = YearT.getSelectedIndex();

                        if (tempYearS != null) {
                            if (!tempYearS.trim().equals("")) {
                                SessionYearS = tempYearS.trim();

                                tempYearS = SessionYearS.substring(2, 4);

                                int indexDash = SessionYearS.indexOf('-', 0);
                                if (indexDash > 0) {
                                    SessionYearS = SessionYearS.substring(indexDash + 4, SessionYearS.length());
                                    SessionYearS = tempYearS + SessionYearS;
                                }

                                yearTSet = YearT.getSelectedIndex();

                            }
                        }
                    }
                }
        );


        // Turns the chosen grade into an exclusive upper bound: an item starting "08 " gives
        // toGrade 8 and ToGradeS "09". The blank item returns early; toGSet becomes 0 but ToGradeS
        // keeps its previous value.
        ToGradeC.addActionListener(
                new ActionListener() {
                    public void actionPerformed(ActionEvent ae) {
                        toGSet = ToGradeC.getSelectedIndex();
                        ToGradeS = ToGradeC.getSelectedItem().toString();

                        if (ToGradeS.length() < 1) {
                            return;
                        }

                        int indexSpace = ToGradeS.indexOf(' ', 0);

                        // An item with no space after its number leaves ToGradeS as the raw item
                        // text and skips both the bound and the From adjustment.
                        if (indexSpace > 0) {
                            ToGradeS = ToGradeS.substring(0, indexSpace);
                            if (ToGradeS.trim().charAt(0) == '0') {
                                ToGradeS = ToGradeS.substring(1, ToGradeS.length());
                            }
                            toGrade = Integer.parseInt(ToGradeS);

                            // Keeps From at or below To by index. The From listener then sees
                            // equal indexes and does not move To back, so the two listeners do not
                            // bounce between each other.
                            if (toGSet < fromGSet) {
                                FromGradeC.setSelectedIndex(toGSet);
                                fromGSet = toGSet;
                            }
                            toGrade++;
                            ToGradeS = new Integer(toGrade).toString();
                            // Pads single digits so the bound stays two characters, e.g. 9 becomes
                            // "09"; 10 and above are left as they are.
                            if (toGrade < 10) {
                                ToGradeS = "0" + ToGradeS;
                            }
                        }

                        return;
                    }
                }
        );

        // The same conversion as ToGradeC, for periods: "03 ..." gives ToPeriodS "04". Here the
        // item must contain a space, because the number is cut up to it without a check.
        ToPeriodC.addActionListener(
                new ActionListener() {
                    public void actionPerformed(ActionEvent ae) {
                        toPSet = ToPeriodC.getSelectedIndex();
                        ToPeriodS = ToPeriodC.getSelectedItem().toString();

                        if (ToPeriodS.length() < 1) {
                            return;
                        }

                        int indexSpace = ToPeriodS.indexOf(' ', 0);
                        ToPeriodS = ToPeriodS.substring(0, indexSpace);
                        if (ToPeriodS.trim().charAt(0) == '0') {
                            ToPeriodS = ToPeriodS.substring(1, ToPeriodS.length());
                        }
                        toPeriod = Integer.parseInt(ToPeriodS);

                        if (toPSet < fromPSet) {
                            FromPeriodC.setSelectedIndex(toPSet);
                            fromPSet = toPSet;
                        }
                        toPeriod++;
                        ToPeriodS = new Integer(toPeriod).toString();
                        if (toPeriod < 10) {
                            ToPeriodS = "0" + ToPeriodS;
                        }

                    }
                }
        );

        // Turns the chosen grade into an exclusive lower bound by subtracting one: "09 ..." gives
        // "08". Items starting "00 " or "0 " both reduce to 0 and give -1, left unpadded because
        // padding covers only 0 to 9; this is the same as the static default "-1".
        FromGradeC.addActionListener(
                new ActionListener() {
                    public void actionPerformed(ActionEvent ae) {
                        fromGSet = FromGradeC.getSelectedIndex();
                        FromGradeS = FromGradeC.getSelectedItem().toString();

                        if (FromGradeS.length() < 1) {
                            return;
                        }
                        int indexSpace = FromGradeS.indexOf(' ', 0);
                        FromGradeS = FromGradeS.substring(0, indexSpace);
                        if (FromGradeS.trim().charAt(0) == '0') {
                            FromGradeS = FromGradeS.substring(1, FromGradeS.length());
                        }
                        if (FromGradeS.trim().equals("")) {
                            FromGradeS = "00";
                        }
                        fromGrade = Integer.parseInt(FromGradeS);
                        // Mirrors the To rule: raising From above To raises To to the same index,
                        // and the To listener then sees equal indexes.
                        if (fromGSet > toGSet) {
                            ToGradeC.setSelectedIndex(fromGSet);
                            toGSet = fromGSet;
                        }
                        fromGrade--;

                        FromGradeS = new Integer(fromGrade).toString();
                        if (fromGrade < 10 && fromGrade > -1)

                        {
                            FromGradeS = "0" + FromGradeS;
                        }

                    }
                }
        );

        // The same conversion as FromGradeC, for periods: "05 ..." gives fromPeriod 4 and
        // FromPeriodS "04". The item must contain a space after its number.
        FromPeriodC.addActionListener(
                new ActionListener() {
                    public void actionPerformed(ActionEvent ae) {
                        fromPSet = FromPeriodC.getSelectedIndex();
                        FromPeriodS = FromPeriodC.getSelectedItem().toString();
                        if (FromPeriodS.length() < 1) {
                            return;
                        }
                        if (FromPeriodS.trim().equals("")) {
                            FromPeriodS = "00";
                        }
                        int indexSpace = FromPeriodS.indexOf(' ', 0);
                        FromPeriodS = FromPeriodS.substring(0, indexSpace);
                        if (FromPeriodS.trim().charAt(0) == '0') {
                            FromPeriodS = FromPeriodS.substring(1, FromPeriodS.length());
                        }
                        fromPeriod = Integer.parseInt(FromPeriodS);
                        if (fromPSet > toPSet) {
                            ToPeriodC.setSelectedIndex(fromPSet);
                            toPSet = fromPSet;
                        }
                        fromPeriod--;
                        FromPeriodS = new Integer(fromPeriod).toString();
                        if (fromPeriod < 10) {
                            FromPeriodS = "0" + FromPeriodS;
                        }

                    }
                }
        );

        // Keeps only the trailing three characters as the school number; unlike the year listener
        // it leaves schoolNameS untouched. A null selection's exception is swallowed, and
        // schoolNumberS keeps its value.
        schoolNumC.addActionListener(
                new ActionListener() {
                    public void actionPerformed(ActionEvent ae) {
                        try {
                            try {
                                schoolNumberS = schoolNumC.getSelectedItem().toString().trim();
                                if (schoolNumberS.length() > 3) {
                                    schoolNumberS = schoolNumberS.substring((schoolNumberS.length() - 3), schoolNumberS.length());
                                }
                            }
                            catch (ArrayIndexOutOfBoundsException aioobe) {
                            }
                        }
                        catch (NullPointerException npe) {
                        }
                    }
                }
        );

        // Stores the trimmed district; the three-space first entry becomes an empty string.
        schoolDistrictC.addActionListener(
                new ActionListener() {
                    public void actionPerformed(ActionEvent ae) {
                        try {
                            try {
                                schoolDistrictS = schoolDistrictC.getSelectedItem().toString().trim();
                            }
                            catch (ArrayIndexOutOfBoundsException aioobe) {
                            }
                        }
                        catch (NullPointerException npe) {
                        }
                    }
                }
        );

    }

    /**
     * Reads txt/reResourceSetup.txt, resolved against the working directory, one value per line in
     * this order: session code, school, district, from grade, to grade, from period, to period,
     * red flag, blue flag, 4x4 flag, minimum. A missing file leaves the constructor's defaults.
     * When the lines run out, readLine returns null and the next substring or length call throws;
     * that exception is swallowed and the settings applied so far stay.
     */
    private void getFileOptions(JCheckBox SpecialRedYes, JCheckBox SpecialBlueYes, JCheckBox FourByFourCB) {
        FileReader inFile;
        LineNumberReader inStream;
        String FileName = "txt/reResourceSetup.txt";
        String formattedText = "";
        try {
            try {

                inFile = new FileReader(new File(FileName));
                inStream = new LineNumberReader(inFile);
                String year = inStream.readLine();

                // The file year "0405" becomes "2004 - 2005". It is only selected if an identical
                // item exists in YearT.
                YearT.setSelectedItem("20" + year.substring(0, 2) + " - 20" + year.substring(2, 4));
                // The school and district lines go into the static fields even when no combo item
                // matches them.
                schoolNumberS = inStream .readLine() ;
                schoolDistrictS = inStream .readLine() ;

                schoolNumC.setSelectedItem(schoolNumberS) ;
                schoolDistrictC.setSelectedItem(schoolDistrictS) ;

                // A line is selected only if it equals a whole combo item, including any text
                // after the number.
                FromGradeC.setSelectedItem(inStream.readLine());
                ToGradeC.setSelectedItem(inStream.readLine());
                FromPeriodC.setSelectedItem(inStream.readLine());
                ToPeriodC.setSelectedItem(inStream.readLine());


                // A flag counts as true when it starts with T in either case, e.g. "true" or "T";
                // anything else, including an empty line, selects No.
                String truth = inStream.readLine();
                if (truth.length() > 0) {
                    truth = truth.toUpperCase();
                }

                if (truth.startsWith("T")) {
                    SpecialRedYes.setSelected(true);
                } else {
                    SpecialRedNo.setSelected(true);
                }

                truth = inStream.readLine();
                if (truth.length() > 0) {
                    truth = truth.toUpperCase();
                }
                if (truth.startsWith("T")) {
                    SpecialBlueYes.setSelected(true);
                } else {
                    SpecialBlueNo.setSelected(true);
                }

                truth = inStream.readLine();
                if (truth.length() > 0) {
                    truth = truth.toUpperCase();
                }
                // A true 4x4 flag checks the caller's FourByFourCB; otherwise FourByFourCB keeps
                // the state the caller gave it.
                if (truth.startsWith("T")) {
                    FourByFourCB.setSelected(true);
                } else {
                    TwoByEightCB.setSelected(false);
                }

                // The saved minimum goes into the field only; currentMin changes only when a key
                // is released in MinValue.
                MinValue.setText(inStream.readLine());


                inStream.close();
                inFile.close();

            }
            catch (FileNotFoundException fnfe) {
            }
        }
        catch (IOException ioe) {
        }
        catch (Exception exc) {
        }
    }

    //based upon selected session in form type get schooly year
    private String getBuiltYear(JComboBox thisCombo, int index) {
        // Does the same conversion as the year listener, but for the YearT item at index rather
        // than the current selection: "2005 - 2006" returns "0506". A null item returns the
        // previous SessionYearS. Refreshing district and school number here also overwrites those
        // static fields.
        Object tempYear = YearT.getItemAt(index);
        schoolDistrictS = schoolDistrictC.getSelectedItem().toString().trim();
        schoolNumberS = schoolNumC.getSelectedItem().toString().trim();

        if (schoolNumberS.length() > 3) {
            schoolNumberS = schoolNumberS.substring((schoolNumberS.length() - 3), schoolNumberS.length());
        }
        if (tempYear != null) {
            String tempYearS = tempYear.toString().trim();
            SessionYearS = tempYearS.trim();
            tempYearS = SessionYearS.substring(2, 4);

            int indexDash = SessionYearS.indexOf('-', 0);
            if (indexDash > 0) {
                SessionYearS = SessionYearS.substring(indexDash + 4, SessionYearS.length());
                SessionYearS = tempYearS + SessionYearS;
            }
        }
        return SessionYearS;

    }

    /**
     * SetupPanel is added only after all rows are built, so the pack() that follows can size the
     * dialog to them.
     */
    void jbInit() throws Exception {
        // add the setup panel to the dialog

        this.getContentPane().add(SetupPanel);
    }


    /**
     * Returns the number that leads the item at index, minus one when change is 1 and plus one
     * otherwise, padded to two digits below 10: item "07 ..." gives "06" or "08". A null item
     * returns "0". Leading text that is not a number throws NumberFormatException.
     */
    private String getComboItem(JComboBox thisCombo, int index, int change) {
        String returnS = "";
        Object set = thisCombo.getItemAt(index);

        int now = 0;
        if (set != null) {
            returnS = set.toString().trim();

            int indexSpace = returnS.indexOf(' ', 0);
            if (indexSpace > 0) {
                returnS = returnS.substring(0, indexSpace);
            }
            now = Integer.parseInt(returnS);
            if (change == 1) {
                now--;
            } else {
                now++;
            }
            returnS = new Integer(now).toString();
        }
        if (now < 10) {
            returnS = "0" + returnS;
        }
        return returnS;
    }

    /**
     * Recognises digits, letters and a fixed set of punctuation, returns true for them and stores
     * the character in addedString, with letters in upper case ('q' gives "Q"). For any other key
     * addedString keeps its previous value, and the check below reads that older value.
     */
    private boolean isChar(char key) {

        boolean ischar = false;
        switch (key) {
            case '0':
                ischar = true;
                addedString = "0";
                break;

            case '1':
                addedString = "1";
                ischar = true;
                break;

            case '2':
                addedString = "2";
                ischar = true;
                break;

            case '3':
                addedString = "3";
                ischar = true;
                break;

            case '4':
                addedString = "4";
                ischar = true;
                break;

            case '5':
                addedString = "5";
                ischar = true;
                break;

            case '6':
                addedString = "6";
                ischar = true;
                break;

            case '7':
                addedString = "7";
                ischar = true;
                break;

            case '8':
                addedString = "8";
                ischar = true;
                break;

            case '9':
                addedString = "9";
                ischar = true;
                break;
            case 'a':
            case 'A':
                addedString = "A";
                ischar = true;
                break;

            case 'b':
            case 'B':
                addedString = "B";
                ischar = true;
                break;

            case 'c':
            case 'C':
                addedString = "C";
                ischar = true;
                break;

            case 'd':
            case 'D':
                addedString = "D";
                ischar = true;
                break;

            case 'e':
            case 'E':
                addedString = "E";
                ischar = true;
                break;

            case 'f':
            case 'F':
                addedString = "F";
                ischar = true;
                break;

            case 'g':
            case 'G':
                addedString = "G";
                ischar = true;
                break;
            case 'h':
            case 'H':
                addedString = "H";
                ischar = true;
                break;

            case 'i':
            case 'I':
                addedString = "I";
                ischar = true;
                break;

            case 'j':
            case 'J':
                addedString = "J";
                ischar = true;
                break;

            case 'k':
            case 'K':
                addedString = "K";
                ischar = true;
                break;

            case 'l':
            case 'L':
                addedString = "L";
                ischar = true;
                break;

            case 'm':
            case 'M':
                addedString = "M";
                ischar = true;
                break;

            case 'n':
            case 'N':
                addedString = "N";
                ischar = true;
                break;

            case 'o':
            case 'O':
                addedString = "O";
                ischar = true;
                break;

            case 'p':
            case 'P':
                addedString = "P";
                ischar = true;
                break;

            case 'q':
            case 'Q':
                addedString = "Q";
                ischar = true;
                break;

            case 'r':
            case 'R':
                addedString = "R";
                ischar = true;
                break;

            case 's':
            case 'S':
                addedString = "S";
                ischar = true;
                break;

            case 't':
            case 'T':
                addedString = "T";
                ischar = true;
                break;

            case 'u':
            case 'U':
                addedString = "U";
                ischar = true;
                break;

            case 'v':
            case 'V':
                addedString = "V";
                ischar = true;
                break;

            case 'w':
            case 'W':
                addedString = "W";
                ischar = true;
                break;
            case 'x':
            case 'X':
                addedString = "X";
                ischar = true;
                break;
            case 'y':
            case 'Y':
                addedString = "Y";
                ischar = true;
                break;
            case 'z':
            case 'Z':
                addedString = "Z";
                ischar = true;
                break;

            case '.':
                addedString = ".";
                ischar = true;
                break;

            case ' ':
                addedString = " ";
                ischar = true;
                break;

            case '=':
                addedString = "=";
                ischar = true;
                break;

            case '!':
                addedString = "!";
                ischar = true;
                break;

            case '_':
                addedString = "_";
                ischar = true;
                break;

            case '~':
                addedString = "~";
                ischar = true;
                break;

            case '#':
                addedString = "#";
                ischar = true;
                break;

            case '*':
                addedString = "*";
                ischar = true;
                break;

            case '|':
                addedString = "|";
                ischar = true;
                break;

            case '+':
                addedString = "+";
                ischar = true;
                break;

            case '@':
                addedString = "@";
                ischar = true;
                break;

            case '[':
                addedString = "[";
                ischar = true;
                break;

            case ']':
                addedString = "]";
                ischar = true;
                break;

            case '{':
                addedString = "{";
                ischar = true;
                break;

            case '}':
                addedString = "}";
                ischar = true;
                break;

            case '&':
                addedString = "&";
                ischar = true;
                break;

            case ':':
                addedString = ":";
                ischar = true;
                break;

            case ';':
                addedString = ";";
                ischar = true;
                break;

            case '-':
                addedString = "-";
                ischar = true;
                break;

            case '(':
                addedString = "(";
                ischar = true;
                break;

            case ')':
                addedString = ")";
                ischar = true;
                break;

            default:
                break;
        }
        // Clears doubleSpace unless the character stored last is a space.
        if (!addedString.equals(" ")) {
            doubleSpace = false;
        }
        return ischar;
    }

    /**
     * Maps '0' to '9' onto 0 to 9 and any other character to -1, so a negative result marks a
     * non-digit.
     */
    private int TurnNumber(char Number) {
        int returnedNumber = 0;
        switch (Number) {
            case '0':
                returnedNumber = 0;
                break;

            case '1':
                returnedNumber = 1;
                break;

            case '2':
                returnedNumber = 2;
                break;

            case '3':
                returnedNumber = 3;
                break;

            case '4':
                returnedNumber = 4;
                break;

            case '5':
                returnedNumber = 5;
                break;

            case '6':
                returnedNumber = 6;
                break;

            case '7':
                returnedNumber = 7;
                break;

            case '8':
                returnedNumber = 8;
                break;

            case '9':
                returnedNumber = 9;
                break;

            default:
                returnedNumber = -1;
                break;
        }
        return returnedNumber;
    }

    /**
     * Shows the wait cursor while the help screen for HelperString is built, then restores the
     * default cursor.
     */
    void mouseAction(String HelperString) {
        setCursor(new Cursor(Cursor.WAIT_CURSOR));

        new ApplicationHelpScreen(HelperString);

        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

    }

    /**
     * Parses a decimal string; text such as "" or "2a" throws NumberFormatException to the caller.
     */
    public int TurnInt(String CurrentAmountS) {
        Integer temp = new Integer(CurrentAmountS);
        int returnedInt = Integer.parseInt(CurrentAmountS);
        return returnedInt;
    }

    /**
     * Builds the school combo for a session year: a two-space first entry, then one entry for each
     * sponsor row whose spschool differs from the previous row's. Each entry is the name cut to 20
     * characters, a space and the school code. Because rows are ordered by name and then school,
     * only adjacent repeats are dropped. For spname "Washington Elementary School" and spschool
     * "105", the item is "Washington Elementar 105".
     */
    private PAMSComboBox getSchools(String schoolYearS) {
        PAMSComboBox SchoolC = new PAMSComboBox();

        try {
            int grindex = 0;
            Object Space = "  ";
            SchoolC.insertItemAt(Space, grindex);
            grindex++;

            String SelectGrades = "SELECT spname, spschool FROM sponsor WHERE spyear = ? ORDER BY spname, spschool";
            QueryYear(SelectGrades, schoolYearS);

            boolean pass = false;
            String getSchool = "";
            String lastSchool = "";
            String getSchoolName = "";

            try {

                // If first() is refused, the cursor stays before the first row and the first pass
                // reads nothing; next() then moves to row one, so the loop still covers every row.
                CentralQuery.first();
            }
            catch (SQLException sqle) {
            }

            do {

                try {
                    getSchool = CentralQuery.getString("spschool");
                    if (getSchool != null) {
                        getSchool = getSchool.trim();

                        // A row with a null school leaves pass false and is skipped; pass is reset
                        // after each add so that one new school adds exactly one entry.
                        if (getSchool.equals(lastSchool)) {
                            pass = false;
                        }
                        else {
                            lastSchool = getSchool;
                            pass = true;
                        }

                    }
                }
                catch (SQLException sqle) {
                }

                if (pass) {
                    pass = false;
                    try {
                        getSchoolName = CentralQuery.getString("spname");
                        if (getSchoolName != null) {
                            getSchoolName = getSchoolName.trim();
                            if (getSchoolName.length() > 20) {
                                getSchoolName = getSchoolName.substring(0, 20);
                            }
                            // Names are cut to 20 characters, so the code is always the text after
                            // the last space; the listeners take its last three characters as the
                            // school number.
                            getSchool = getSchoolName + " " + getSchool;
                            SchoolC.insertItemAt(getSchool, grindex);
                            grindex++;
                        }
                        else {
                            SchoolC.insertItemAt(getSchool, grindex);
                            grindex++;
                        }
                        getSchool = "";
                    }
                    catch (SQLException sqle) {
                    }
                }

            }
            while (
                    CentralQuery.next());
        }
        catch (Exception exc) {
        }
        // Any other failure, for example CentralQuery being null after a failed query, ends the
        // loop early, and the entries added so far are returned.
        return SchoolC;
    }

    /**
     * Returns the district list for a year: three spaces first, then each distinct spdistrict in
     * order. A row whose read throws adds an empty string in its place; the constructor selects
     * index 1, the first entry after the blank.
     */
    private Vector getDistricts(String schoolYearS) {
        Vector distVector = new Vector(1, 1);

        try {
            distVector.addElement("   ");
            String SelectGrades = "SELECT DISTINCT spdistrict FROM sponsor WHERE spyear = ? ORDER BY spdistrict";
            QueryYear(SelectGrades, schoolYearS);

            try {
                CentralQuery.first();
            }
            catch (SQLException sqle) {
            }

            String value = "";

            do {

                try {
                    try {
                        value = CentralQuery.getString("spdistrict");
                    }
                    catch (NullPointerException npe) {
                        value = "";
                    }
                }
                catch (SQLException sqle) {
                    value = "";
                }

                distVector.addElement(value);

            }
            while (CentralQuery.next());


        }
        catch (Exception exc) {
        }
        return distVector;
    }


    /**
     * Runs a raw SQL string on the shared stmt and replaces CentralQuery; on failure the chained
     * exceptions are printed and CentralQuery keeps its previous result.
     */
    void Query(String Query) {

        try {
          CentralQuery = stmt.executeQuery(Query);

        } catch (SQLException e) {

            for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
                String message3 = "SQL Exception Actual Query Time(line 2277): " + ex.getMessage();
                System.out.println(message3);
            }

        }

    }

    // runs a query whose single parameter is the school year
    void QueryYear(String Query, String year) {

        // Binds year as the only parameter of a new PreparedStatement, so the caller's SQL must
        // hold exactly one placeholder. The result replaces CentralQuery, which getSchools and
        // getDistricts read next. On failure CentralQuery keeps its previous value, which is null
        // before the first successful query.
        try {
          PreparedStatement yearStmt = PAMSFrame.getConnection().prepareStatement(Query);
          yearStmt.setString(1, year);
          CentralQuery = yearStmt.executeQuery();

        } catch (SQLException e) {

            for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
                String message3 = "SQL Exception Actual Query Time(line 2277): " + ex.getMessage();
                System.out.println(message3);
            }

        }

    }

    //**END METHODS*********************************************************

    //************************************************************************

    //*ATTRIBUTES*******************************************************************
    BorderLayout borderLayout1 = new BorderLayout();


    /**
     * One background colour for panels, labels and check boxes, so that every row shares a single
     * colour.
     */
    private Color panelbg = new Color(102, 153, 153);
    private Color screenColor;
    private JPanel SetupPanel = new JPanel(new BorderLayout());
    private JPanel SetupCenterPanel = new JPanel(new GridLayout(9, 1));
    private JPanel SetupDescPanel = new JPanel();
    private JPanel SetupBlankPanelBottom = new JPanel();


    private PAMSLabel SetupDescLabel = new PAMSLabel("MASTER SCHEDULE SETUP OPTIONS", "", false, false);
    private PAMSLabel FormYearLabel = new PAMSLabel("         Session Year:", "Current School Year", true, false);
    private PAMSLabel schoolLabel = new PAMSLabel( " SCHOOL ", "School To Use Within The Discipline Reporting System", true, false);
    private PAMSLabel districtLabel = new PAMSLabel("DISTRICT", "District To Use Within The Discipline REporting System", true, false);
    private PAMSLabel FromGradeLabel = new PAMSLabel("          From Grade: ", "Grade Range From", true, false);
    private PAMSLabel ToGradeLabel = new PAMSLabel(" To Grade:", "Grade Range To", true, false);
    private PAMSLabel FromPeriodLabel = new PAMSLabel("          From Period: ", "Period Range From", true, false);
    private PAMSLabel ToPeriodLabel = new PAMSLabel("To Period:", "Period Range To", true, false);
    private PAMSLabel SpecialRedLabel = new PAMSLabel("           Set Cells Red if Scheduled > Max", "Set Cells Red if Enrolled Student Count Exceeds Max Capacity", true, false);
    private PAMSLabel SpecialBlueLabel = new PAMSLabel("           Set Cells Blue if Scheduled <", "Set Cells Blue if Enrolled Student Count is Less than Max", true, false);
    private JPanel FormTypePanel = new JPanel();
    private JPanel schoolDistPanel = new JPanel();

    private JPanel SetupButtonPanel = new JPanel(new GridLayout(1, 5));
    private JLabel SetupMidOptionL1 = new JLabel();
    private JPanel GradeText1Panel = new JPanel();
    private JPanel formatPanel = new JPanel(new GridLayout(1, 2));
    private JPanel PeriodText1Panel = new JPanel();
    private JPanel SpecialRedPanel = new JPanel(new GridLayout(1, 2));
    private JPanel SpecialBluePanel = new JPanel(new GridLayout(1, 2));
    private JCheckBox SpecialRedNo = new JCheckBox("No");
    private JCheckBox SpecialBlueNo = new JCheckBox("No");
    private JCheckBox TwoByEightCB = new JCheckBox("2x8");
    /**
     * Only YearT is created here; the other four stay null until SetupBoxes assigns them from
     * manualReader lists, so nothing may use them before that call.
     */
    private PAMSComboBox ToGradeC,
                         FromGradeC,
                         ToPeriodC,
                         FromPeriodC,
                         YearT = new PAMSComboBox();
    private JLabel SetupBlankPanel14 = new JLabel();
    private JLabel SetupMidOptionL2 = new JLabel();
    private JLabel SetupBlankPanel16 = new JLabel();
    private JLabel SetupBlankPanel17 = new JLabel();

    /**
     * Background of MinValue; static, so every instance shares it.
     */
    public static Color yellowColor = new Color(250, 251, 206);
    public Color brightBlueColor = new Color(104, 255, 255);
    /**
     * Public and static, so every instance shares them and they outlive the dialog. The defaults
     * use the listeners' exclusive-bound form: FromGradeS "-1" with ToGradeS "01" covers grade 0,
     * and FromPeriodS "00" with ToPeriodS "02" covers period 1.
     */
    public static String FromGradeS = "-1",
            ToGradeS = "01",
            SessionYearS = "",
            ToPeriodS = "02",
            FromPeriodS = "00";
    public Color lightGreenColor = new Color(204, 255, 204);

    private SysFile sysGet;
    private manualReader createCombo = new manualReader();
    private JTextField MinValue = new JTextField();
    private KeyWatcher kw = new KeyWatcher();

    /**
     * Mirrors MinValue only after a key is released in it, and starts at the same "5" as the
     * field's default text.
     */
    public static String currentMin = "5";
    /**
     * The last character isChar recognised; shared by all instances because it is static.
     */
    public static String addedString = "";
    private int fromGrade = 0,
            toGrade = 0,
            fromPeriod = 0,
            toPeriod = 0;

    /**
     * Selected indexes of YearT and the grade and period combos, counted from the blank at index
     * 0. The listeners compare fromGSet with toGSet, and fromPSet with toPSet, to keep From at or
     * below To. The default yearTSet of 3 is the session year's position in YearT.
     */
    public static int yearTSet = 3,
            fromGSet = 2,
            toGSet = 2,
            fromPSet = 1,
            toPSet = 1;
    private boolean doubleSpace = false;

    /**
     * Created in SetupBoxes from sponsor rows for the session year; null before that call.
     */
    private PAMSComboBox schoolNumC, schoolDistrictC;

    private Color lightBlueColor = new Color(204, 255, 255);

    /**
     * The latest result of Query or QueryYear. Each new query replaces it, so getSchools and
     * getDistricts must each finish reading before the next query runs.
     */
    private ResultSet CentralQuery;
    private Statement stmt;


    /**
     * schoolNumberS holds the last three characters of the school item and schoolNameS the text
     * before them. The constructor, the listeners, getBuiltYear and the saved file all write these
     * fields.
     */
    public static String schoolNumberS="", schoolDistrictS="", schoolNameS = "" ;

    //**END ATTRIBUTES*************************************************************************************
}
