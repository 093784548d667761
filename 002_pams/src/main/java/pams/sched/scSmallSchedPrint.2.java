package pams.sched;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.print.Pageable;
import java.awt.print.Printable;
import java.beans.PropertyChangeListener;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import pams.misc.GetCurrYear;
import pams.misc.GraphPaperLayout;
import pams.misc.PAMSCheckBox;
import pams.misc.manualReader;
import pams.misc.miscComboBox;

// This is a print utility class to print all or some student schedules.

public class scSmallSchedPrint extends JFrame implements ActionListener, MouseListener, 
                                                         PropertyChangeListener, Printable, Pageable {

    boolean sprtclbrelBool = false;
    private boolean hasJSped = false;
    private String district;
    private String school;
    private String year;
    private boolean showUnsched;
    private String asOfDate;
    private miscComboBox districtComboBox;
    private miscComboBox schoolComboBox;
    private miscComboBox yearComboBox;
    private miscComboBox gradeFromComboBox;
    private miscComboBox gradeToComboBox;
    private miscComboBox nameFromComboBox;
    private miscComboBox nameToComboBox;
    private miscComboBox orderComboBox;
    private miscComboBox perPageComboBox;
    private miscComboBox sportsComboBox;
    private miscComboBox clubsComboBox;
    private miscComboBox termToPrintComboBox;
    private JPanel spedPanel;
    JPanel sportclubPanel;
    private JTextField asOfTextField;
    private PAMSCheckBox includeLeaveCheckBox;
    private PAMSCheckBox onlyUnschedBox;
    private PAMSCheckBox showUnschedCheckBox;
    scUtility.scButton printButton;
    scUtility.scButton cancelButton;
    JButton selectButton;
    private boolean isTrueEvent;

    private void initDisplay() {
        Container c = getContentPane();
        setSize(450,500);
        setLocation(400,0);
        c.setBackground(scUtility.panelbg);
        // The grid is 4 columns by 20 rows, and every component below is placed by a Rectangle of
        // column, row, width and height in those cells. Row 19 holds Print and Cancel. Rows 9 to
        // 12 hold the sped panel, rows 13 and 14 the sports and clubs panel, and row 15 the select
        // button.
        c.setLayout(new GraphPaperLayout(new Dimension(4,20)));
        // build out sped panel
        initSpedPanel();
        // add controls to dialog
        initCombos();
        initSportsClubsPanel();
        // The as-of date starts as today in MM/dd/yyyy. The same pattern is passed to the date
        // picker so the text stays parseable.
        SimpleDateFormat s = new SimpleDateFormat("MM/dd/yyyy");
        asOfDate = s.format(new Date());
        asOfTextField = new JTextField(asOfDate);
        asOfTextField.addMouseListener(new MouseAdapter() {
             public void mouseReleased(MouseEvent e) {
                 scUtility.showDate(scSmallSchedPrint.this, asOfTextField, "MM/dd/yyyy");
                 // This is read back after the picker closes so asOfDate follows the field. Typing
                 // directly into the field does not update it.
                 asOfDate = asOfTextField.getText();
             }
        });
        JPanel p = new JPanel(new FlowLayout());
        p.setOpaque(false);
        JLabel l = new JLabel("As of: ");
        l.setForeground(scUtility.yellowColor);
        p.add(l);
        p.add(asOfTextField);
        c.add(printButton,new Rectangle(0,19,2,1));
        c.add(cancelButton,new Rectangle(2,19,2,1));
        // printButton, cancelButton and selectButton are not created here, so they must exist
        // before initDisplay runs or these calls fail.
        printButton.addActionListener(this);
        cancelButton.addActionListener(this);
        selectButton.addActionListener(this);
        c.add(districtComboBox, new Rectangle(0,0,4,1));
        c.add(schoolComboBox, new Rectangle(0,1,4,1));
        c.add(yearComboBox, new Rectangle(0, 2, 4,1));
        c.add(gradeFromComboBox, new Rectangle(0, 3, 2, 1));
        c.add(gradeToComboBox, new Rectangle(2, 3, 2,  1));
        c.add(nameFromComboBox, new Rectangle(0, 4, 2, 1));
        c.add(nameToComboBox, new Rectangle(2, 4, 2, 1));
        c.add(perPageComboBox, new Rectangle(0, 5, 2, 1));
        c.add(termToPrintComboBox, new Rectangle(2, 5, 2, 1));
        c.add(orderComboBox, new Rectangle(0, 6, 2, 1));
        c.add(selectButton, new Rectangle(0, 15, 2, 1));
        c.add(p, new Rectangle(2, 6, 2, 1));
        c.add(showUnschedCheckBox, new Rectangle(0, 7, 4, 1));
        c.add(onlyUnschedBox, new Rectangle(0, 8, 4, 1));
        c.add(spedPanel, new Rectangle(0, 9, 4, 4));
        c.add(sportclubPanel, new Rectangle(0, 13, 4, 2));
        // This is evaluated last, after all panels are built.
        hasJSped = hasJSped_();
    }
    
    private void initCombos() {
        Vector distVec = scUtility.getAllDistricts();
        // This runs before the try blocks below set year and district, so on first build it
        // receives whatever the fields hold then, null unless set earlier.
        Vector schVec = getschools(year, district);
        Vector yrVec = scUtility.getYears();
        Vector gdVec = scUtility.getGrades(false);
        districtComboBox = new miscComboBox("District", distVec, "District Number", 
                                       "District Number");
        schoolComboBox = new miscComboBox("School", schVec, "School Number", 
                                       "School Number");
        yearComboBox = new miscComboBox("Year", yrVec, "Current School Year", 
                                       "Current School Year");
        yearComboBox.getCombo().setEditable(true);
        gradeFromComboBox = new miscComboBox("Grade From", gdVec, "Grade Range From", "Grade Range From", 0.5f);
        gradeToComboBox = new miscComboBox("Grade To", gdVec, "Grade Range To", "Grade Range To", 0.5f);
        nameToComboBox = new miscComboBox("Name To", null, "Name Range To", "Name Range To", 2.0f);
        
        nameFromComboBox = new miscComboBox("Name From", null, "Name Range From", "Name Range From", 2.0f);
        
        orderComboBox = new miscComboBox("Order", null, 
            "Order, either Alphabetical, By Grade, Homeroom, or Team", 
            "Order, By Grade, Homeroom, or Team", 2f);
        perPageComboBox = new miscComboBox("Per Page", null, 
            "Number of students to be printed on each page.  The fewer the students the bigger the font.", 
            "Number of students to be printed on each page.  The fewer the students the bigger the font.", 2f);
        // Choosing the year from GetCurrYear comes before the school lookup below, which needs the
        // year. A null year becomes blank and leaves the combo's default choice alone.
        try {
            GetCurrYear gc = new GetCurrYear();
            year = gc.getDate();
            gc = null;
            if (year == null) year = "";
            year = year.trim();
            if (!year.equals("")) {
                yearComboBox.setSelectedItem(year);
            }
        } catch (Exception setyrcombo) {
            setyrcombo.printStackTrace();
            System.out.println("exception setyrcombo is:  "+setyrcombo.toString());
        }
        // A null district is turned into blank before it is selected, so the selection call never
        // receives null.
        try {
            if (district == null) district = "";
            district = district.trim();
            districtComboBox.setSelectedItem(district);
        } catch (Exception setdstcombo) {
            setdstcombo.printStackTrace();
            System.out.println("exception setdstcombo is:  "+setdstcombo.toString());
        }
        try {
            if (school == null) school = "";
            school = school.trim();
            String schnameS = getschoolname(year, district, school);
            if (schnameS == null) schnameS = "";
            schnameS = schnameS.trim();
            // School items appear as the number, a space and the trimmed name, so the selection is
            // built in that same form. With no name found, this gives the number followed by a
            // space.
            schoolComboBox.setSelectedItem(school + " " + schnameS);
        } catch (Exception setschcombo) {
            setschcombo.printStackTrace();
            System.out.println("exception setschcombo is:  "+setschcombo.toString());
        }
        Vector termVec = new Vector(1,1);
        termVec.addElement("USE SPONSOR");
        termVec.addElement("2 SEMESTERS");
        termVec.addElement("4 SEMESTERS");
        termToPrintComboBox = new miscComboBox("No. Semes", termVec, 
            "Select the terms you would like to print schedules for", 
            "Select the terms you would like to print schedules for");
        termVec = null;
        // Index 0 is "USE SPONSOR", which is the default.
        termToPrintComboBox.setSelectedIndex(0);
        perPageComboBox.addItem(new Integer(1));
        perPageComboBox.addItem(new Integer(2));
        perPageComboBox.addItem(new Integer(4));
        perPageComboBox.addItem(new Integer(5));
        perPageComboBox.addItem(new Integer(6));
        perPageComboBox.addItem(new Integer(7));
        perPageComboBox.addItem(new Integer(8));
        // The list is 1, 2, 4 through 8, with no 3. 8 is the default. Fewer students per page
        // means a bigger font, as the tooltip says.
        perPageComboBox.setSelectedItem(new Integer(8));
        orderComboBox.addItem("BY LAST NAME");
        orderComboBox.addItem("BY GRADE");
        orderComboBox.addItem("BY HOMEROOM");
        orderComboBox.addItem("BY TEAM");

        manualReader mr = new manualReader();
        Vector sportsV = new Vector(1,1);
        try {
            sportsV = mr.getVector("sports");
        } catch (Exception getsports) {
            System.out.println("exception \'getsports\' is:  "+getsports.toString());
        }
        if (sportsV == null) sportsV = new Vector(1,1);
        // The blank entry added here is dropped again by sortvector, which skips blank names. The
        // insertElementAt after sorting is what puts a single blank choice at index 0.
        sportsV.addElement("");
        Vector clubsV = new Vector(1,1);
        clubsV.addElement("");
        try {
            // This assignment replaces the Vector that already holds the blank, so that earlier
            // blank never reaches the list.
            clubsV = mr.getVector("clubs");
        } catch (Exception getclubs) {
            System.out.println("exception \'getclubs\' is:  "+getclubs.toString());
        }
        // getVector may return null or throw; either way an empty list is used, so the combo still
        // gets the blank first choice.
        if (clubsV == null) clubsV = new Vector(1,1);
        clubsV.addElement("");
        sportsV = sortvector(sportsV, false);
        try {
            sportsV.insertElementAt("", 0);
        } catch (Exception insblanksprt) {
            System.out.println("exception insblanksprt is:  "+insblanksprt.toString());
        }
        clubsV = sortvector(clubsV, false);
        try {
            clubsV.insertElementAt("", 0);
        } catch (Exception insblankclub) {
            System.out.println("exception insblankclub is:  "+insblankclub.toString());
        }
        sportsComboBox = new miscComboBox("Sports", sportsV, "Select a sport to print", 
            "Select a sport to print");
        clubsComboBox = new miscComboBox("     Clubs", clubsV, "Select a club to print", 
            "Select a club to print");
        sportsV = null;
        clubsV = null;
        mr = null;
        // Sports and clubs are mutually exclusive. Choosing a non-blank sport clears the club
        // choice. The flag is set around that clear so the club listener does not clear the sport
        // in return. The flag is already false again when the test below runs, so the name combos
        // are reset on every selection.
        sportsComboBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                try {
                    String sportS = sportsComboBox.getSelectedItem().toString();
                    if (sportS == null) sportS ="";
                    sportS = sportS.trim();
                    if (!sportS.equals("")) {
                        sprtclbrelBool = true;
                        clubsComboBox.setSelectedItem("");
                        sprtclbrelBool = false;
                    }
                    if (!sprtclbrelBool) {
                        showUnsched = showUnschedCheckBox.isSelected();
                        resetNameCombos();
                        isTrueEvent = true;
                    }
                } catch (Exception sportselaction) {
                    System.out.println("exception sportselaction is:  "+sportselaction.toString());
                    System.out.println("user selected new item in the sports combobox");
                }
                // The flag is reset even after an exception, so a failure cannot leave the other
                // combo's listener switched off.
                sprtclbrelBool = false;
            }
        });
        // This mirrors the sports listener: a non-blank club clears the sport, guarded by the same
        // flag.
        clubsComboBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                try {
                    String clubS = clubsComboBox.getSelectedItem().toString();
                    if (clubS == null) clubS ="";
                    clubS = clubS.trim();
                    if (!clubS.equals("")) {
                        sprtclbrelBool = true;
                        sportsComboBox.setSelectedItem("");
                        sprtclbrelBool = false;
                    }
                    if (!sprtclbrelBool) {
                        showUnsched = showUnschedCheckBox.isSelected();
                        resetNameCombos();
                        isTrueEvent = true;
                    }
                } catch (Exception clubselaction) {
                    System.out.println("exception clubselaction is:  "+clubselaction.toString());
                    System.out.println("user selected new item in the clubs combobox");
                }
                sprtclbrelBool = false;
            }
        });
        districtComboBox.addActionListener(this);
        schoolComboBox.addActionListener(this);
        yearComboBox.addActionListener(this);
        gradeFromComboBox.addActionListener(this);
        // includeLeaveCheckBox must already exist at this point. It is not created here or in
        // initDisplay before this call.
        includeLeaveCheckBox.addActionListener(this);
        gradeToComboBox.addActionListener(this);
        nameToComboBox.addActionListener(this);
        nameFromComboBox.addActionListener(this);
        perPageComboBox.addActionListener(this);
        termToPrintComboBox.addActionListener(this);
        orderComboBox.addActionListener(this);
        districtComboBox.getLabelObject().setForeground(scUtility.yellowColor);
        schoolComboBox.getLabelObject().setForeground(scUtility.yellowColor);
        yearComboBox.getLabelObject().setForeground(scUtility.yellowColor);
        gradeFromComboBox.getLabelObject().setForeground(scUtility.yellowColor);
        gradeToComboBox.getLabelObject().setForeground(scUtility.yellowColor);
        includeLeaveCheckBox.setForeground(scUtility.yellowColor);
        nameFromComboBox.getLabelObject().setForeground(scUtility.yellowColor);
        nameToComboBox.getLabelObject().setForeground(scUtility.yellowColor);
        perPageComboBox.getLabelObject().setForeground(scUtility.yellowColor);
        orderComboBox.getLabelObject().setForeground(scUtility.yellowColor);
        termToPrintComboBox.getLabelObject().setForeground(scUtility.yellowColor);
    }
    
    /**
     * Insertion sort that builds a new Vector instead of reordering the argument. Blank names
     * (after trim) are dropped, and an entry whose name equals one already placed replaces it, so
     * duplicates collapse to one. For example, ["b","","a","b"] gives ["a","b"]. In the dbl form
     * each entry is rebuilt as a new two-element Vector of trimmed element 0 and element 1, so
     * element 1 must exist. Any exception returns the original Vector unsorted.
     */
    Vector sortvector(Vector mytmpV, boolean dblvectorBool) {
        // dblvectorBool means a vector of Vectors is passed, sorted on element 0 of each Vector
        if (mytmpV.size() < 2) return mytmpV;
        Vector newV = new Vector(1,1);
        try {
            int insertndxI = 0;
            for (int myndxI=0; myndxI < mytmpV.size(); myndxI++) {
                String myinsnameS = "";
                String mysidnoS = "";
                if (!dblvectorBool) myinsnameS = mytmpV.elementAt(myndxI).toString();
                else {
                    Vector tV = new Vector(1,1);
                    tV = (Vector)(mytmpV.elementAt(myndxI));
                    myinsnameS = tV.elementAt(0).toString();
                    mysidnoS = tV.elementAt(1).toString();
                    tV = null;
                }
                if (myinsnameS == null) myinsnameS = null;
                myinsnameS = myinsnameS.trim();
                if (mysidnoS == null) mysidnoS = "";
                mysidnoS = mysidnoS.trim();
                // build the dblvectorBool vector to insert in newV if necessary
                Vector tnsV = new Vector(1,1);
                if (dblvectorBool) {
                    tnsV.addElement(myinsnameS);
                    tnsV.addElement(mysidnoS);
                }
                if (!myinsnameS.equals("")) {
                    // check if first record to be processed
                    if (newV.size() > 0) {
                        int newndxI = 0;
                        while (newndxI < newV.size()) {
                            String mycompnameS = "";
                            String mycompsidnoS = "";
                            if (!dblvectorBool) mycompnameS = newV.elementAt(newndxI).toString();
                            else {
                                Vector uV = new Vector(1,1);
                                uV = (Vector)(newV.elementAt(newndxI));
                                mycompnameS = uV.elementAt(0).toString();
                                mycompsidnoS = uV.elementAt(1).toString();
                                uV = null;
                            }
                            if (mycompnameS == null) mycompnameS = "";
                            mycompnameS = mycompnameS.trim();
                            if (mycompsidnoS == null) mycompsidnoS = "";
                            mycompsidnoS = mycompsidnoS.trim();
                            // The candidate sorts before the entry at newndxI, so it goes in at
                            // that index. Both branches insert at the same place, since newndxI
                            // equals 0 in the else branch.
                            if (mycompnameS.compareTo(myinsnameS) > 0) {
                                // insert item in vector, check to the left of current position
                                if (!dblvectorBool) {
                                    if (newndxI-1 > -1) {
                                        newV.insertElementAt(myinsnameS, newndxI);
                                        break;
                                    } else {
                                        newV.insertElementAt(myinsnameS, 0);
                                        break;
                                    }
                                } else {
                                    if (newndxI-1 > -1) {
                                        newV.insertElementAt(tnsV, newndxI);
                                        break;
                                    } else {
                                        newV.insertElementAt(tnsV, 0);
                                        break;
                                    }
                                }
                            } else if (mycompnameS.compareTo(myinsnameS) < 0) {
                                // With one placed entry that sorts first, the candidate is simply
                                // appended.
                                if (newV.size() > 1) {
                                    String nextstuS = "";
                                    try {
                                        // Reaching the last placed entry without finding a larger
                                        // one means the candidate sorts after everything, so it is
                                        // appended.
                                        if (newndxI + 1 >= newV.size()) {
                                            if (!dblvectorBool) newV.addElement(myinsnameS);
                                            else newV.addElement(tnsV);
                                            break;
                                        }
                                        // This reads the entry at newndxI, the same one just
                                        // compared, not the one after it, and it has already
                                        // tested smaller. The check below therefore never inserts,
                                        // and the loop goes on advancing until an entry compares
                                        // greater or the end is reached.
                                        if (!dblvectorBool) nextstuS = newV.elementAt(newndxI).toString();
                                        else {
                                            Vector compnewV = new Vector(1,1);
                                            compnewV = (Vector)(newV.elementAt(newndxI));
                                            nextstuS = compnewV.elementAt(0).toString();
                                            compnewV = null;
                                        }
                                        if (nextstuS == null) nextstuS = "";
                                        nextstuS = nextstuS.trim();
                                        if (!nextstuS.equals("")) {
                                            if (nextstuS.compareTo(myinsnameS) > 0) {
                                                if (!dblvectorBool) newV.insertElementAt(myinsnameS, newndxI + 1);
                                                else newV.insertElementAt(tnsV, newndxI + 1);
                                                break;
                                            }
                                        }
                                    } catch (Exception getnextteaex) {
                                        System.out.println("exception getnextteaex is:  "+getnextteaex);
                                    }
                                    newndxI++;
                                } else {
                                    if (!dblvectorBool) newV.addElement(myinsnameS);
                                    else newV.addElement(tnsV);
                                    break;
                                }
                            } else {
                                if (!dblvectorBool) newV.setElementAt(myinsnameS, newndxI); 
                                else newV.setElementAt(tnsV, newndxI);
                                break;
                            }
                        }
                    } else {
                        // this is first instance
                        if (!dblvectorBool) newV.addElement(myinsnameS);
                        else newV.addElement(tnsV);
                    }
                }
            }
            return newV;
        } catch (Exception sortvex) {
            System.out.println("exception sortvex is:  "+sortvex);
            return mytmpV;
        }
    }
    
    /**
     * These are the fixed two-letter codes that drive the sped panel, in display order.
     */
    private static String[] spedAry = {"SE","GT","HB","RA","RC","RE","RI","RS"};
    
    public Font headFont2, headFont, bodyFont;
}
