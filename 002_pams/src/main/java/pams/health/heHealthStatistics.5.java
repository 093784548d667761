package pams.health;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.SetupValue;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.misc.miscPreferences;

import com.belbetec.PamsDataTypes.Types.PamsData;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.NumberFormat;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import pams.Master;
import pams.misc.PAMSComboBox;
import pams.misc.stButton;

public class heHealthStatistics extends JFrame {

    private Master m;
    private String YEAR = "";
    private String DISTRICT = "";
    private String SCHOOLFROM;
    private String SCHOOLTO;
    private String DISTRICTFROM;
    private String DISTRICTTO;
    // setup menu item
    private JDialog SETUPBOX = null;
    private PCLDataLink dLink = null; // PCLDataLink object

    // vectors
    private Vector BLACK = new Vector();

    // colors
    private Color panelbg = new Color(102, 153, 153);
    private Color lgtyellow = new Color(250, 251, 206);
    // other misc items
    private Toolkit tk = Toolkit.getDefaultToolkit();

    private JTextField dateFromJTF;
    private JTextField dateToJTF;
    private PAMSComboBox yearPCB;
    private PAMSComboBox districtFromPCB;
    private PAMSComboBox schoolFromPCB;
    private PAMSComboBox schoolToPCB;
    private PAMSComboBox gradeFromPCB;
    private PAMSComboBox districtToPCB;
    private PAMSComboBox gradeToPCB;
    private stButton okayButton;
    private stButton cancelButton;
    miscPreferences Preference;

    /**
     * Each selection is stored under its own key. If any combo box has no selection, toString
     * throws, the exception is caught, and the keys after it are not written.
     */
    public void writeSetup() {
        try {
            Preference.setPreference("yearPCBS", yearPCB.getSelectedItem().toString().trim());
            Preference.setPreference("districtFromPCBS", districtFromPCB.getSelectedItem().toString().trim());
            Preference.setPreference("districtToPCBS", districtToPCB.getSelectedItem().toString().trim());
            Preference.setPreference("schoolFromPCBS", schoolFromPCB.getSelectedItem().toString().trim());
            Preference.setPreference("schoolToPCBS", schoolToPCB.getSelectedItem().toString().trim());
            Preference.setPreference("dateFromJTFS", dateFromJTF.getText());
            Preference.setPreference("dateToJTFS", dateToJTF.getText());
            Preference.setPreference("gradeFromPCBS", gradeFromPCB.getSelectedItem().toString().trim());
            Preference.setPreference("gradeToPCBS", gradeToPCB.getSelectedItem().toString().trim());

        }
        catch (Exception e) {
            System.out.println("preferences not set properly");
            e.printStackTrace();
        }
    }
    /**
     * Grabs the schools for the students we need to pull
     */

    private Vector grabSchools() {
        // Schools are matched by text comparison between SCHOOLFROM and SCHOOLTO, so the range
        // follows string order, not numeric order. Only DISTRICTFROM limits the district.
        String selectSchools = "SELECT DISTINCT spschool,spname FROM sponsor "+
                "WHERE spschool IS NOT NULL AND spyear = '"+getCurrentYear()+"' "+
                "AND (spschool >= '"+SCHOOLFROM+"' and spschool <= '"+SCHOOLTO+"') and spdistrict = '"+DISTRICTFROM+"' "+"ORDER BY spschool";
        System.out.println(selectSchools);
        Vector vec = new Vector();
        try {
            if (dLink == null)
                getConnection();
            ResultSet schoolsRS = dLink.executeQuery(selectSchools, true);
            // first() tells whether any row exists. The do/while then reads the current row before
            // advancing, so the first school is not skipped.
            if (schoolsRS.first()) {
                schoolsRS.first();
                do {
                    // A null school number is added as "" rather than dropped, so the vector keeps
                    // one entry per row.
                    String schoolNum = schoolsRS.getString("spschool") != null ? schoolsRS.getString("spschool").trim() : "";
                    vec.add(schoolNum);
                } while (schoolsRS.next());
                schoolsRS.close();
            }
        }
        catch (SQLException sqle) {
            System.out.println("SQLException: " + sqle);
        }
        return vec;
    }


    /**
     * Fills the combo box with the schools for the selected year and district
     */

    private void getSchools(PAMSComboBox tempBox) {
        // The box is emptied first so that changing the year or district replaces the list instead
        // of appending to it.
        tempBox.removeAllItems();
        String selectSchools = "SELECT DISTINCT spschool,spname FROM sponsor "+
                "WHERE spschool IS NOT NULL AND spyear = '"+YEAR+"' and spdistrict = '"+DISTRICTFROM+"' ORDER BY spschool";
        try {
            if (dLink == null)
                getConnection();
            // The list comes from SetupValue using the current year and district selections, not
            // from the query string built above. Only the first header column is kept, because
            // PullPD is called with valueOnly set.
            PamsData sch = SetupValue.getSchools(dLink,m.getSA(),yearPCB.getSelectedItem().toString(),districtFromPCB.getSelectedItem().toString());
            Vector schs = PullPD(sch,true);
            for (int i = 0;i < schs.size();i++) {
                tempBox.addItem(StringUtil.scrub(schs.elementAt(i).toString()));
            }
        }
        catch (Exception sqle) {
            System.out.println("SQLException: " + sqle);
        }
    }



    /**
     * Grabs the first school from the record set
     */

    private String getFirstSchool() {
        String returnString = "";
        String selectSchools = "SELECT DISTINCT spschool FROM sponsor "+
                "WHERE spschool IS NOT NULL AND spyear = '"+YEAR+"' and spdistrict = '"+DISTRICTFROM+"' "+"LIMIT 1";
        try {
            if (dLink == null)
                getConnection();
            ResultSet schoolsRS = dLink.executeQuery(selectSchools, true);
            if (schoolsRS.first()) {
                do {
                    String schoolNum = schoolsRS.getString("spschool") != null ? schoolsRS.getString("spschool").trim() : "";
                    returnString = makeString(schoolNum);
                } while (schoolsRS.next());
            }
            schoolsRS.close();
        }
        catch (SQLException sqle) {
            System.out.println("SQLException: " + sqle);
        }
        return returnString;
    }


    /**
     * Grabs the district of school 700 for the current year
     */
    private String setDistrict(){
    String returnString = "";
        // With LIMIT 1, at most one district is read. If school 700 has no row for the current
        // year, "" is returned.
        String selectDistrict = "select spdistrict, spschool from sponsor where spschool = '700' and spyear = '"+getCurrentYear()+"' order by spschool LIMIT 1";
        System.out.println(selectDistrict);
        Vector vec = new Vector();
        try {
            if (dLink == null)
                getConnection();
            ResultSet schoolsRS = dLink.executeQuery(selectDistrict, true);
            if (schoolsRS.first()) {
                schoolsRS.first();
                do {
                    returnString = schoolsRS.getString("spdistrict") != null ? schoolsRS.getString("spdistrict").trim() : "";
                } while (schoolsRS.next());
                schoolsRS.close();
            }
        }
        catch (SQLException sqle) {
            System.out.println("SQLException: " + sqle);
        }
        return returnString;
    }
    /**
     * Grab the districts in the DB for the current year
     */

    private PAMSComboBox getDistricts() {
        PAMSComboBox tmpBox = new PAMSComboBox();
        try {
            if (DISTRICT.equals("900") && DISTRICT.equals("")) {
                String qry = "SELECT DISTINCT spdistrict FROM sponsor "+
                        "WHERE spyear = '"+getCurrentYear()+"' "+
                        "ORDER BY spdistrict";
                if (dLink == null)
                    getConnection();
                ResultSet rs = dLink.executeQuery(qry,true);
                while (rs.next()) {
                    // A null district is shown as "000" so that every row still gives an entry.
                    String districtNumber = rs.getString("spdistrict") != null ? rs.getString("spdistrict").trim() : "000";
                    tmpBox.addItem(districtNumber);
                }
                rs.close();
            }
            else {
                // Otherwise the box holds only the value in DISTRICT.
                tmpBox.addItem(DISTRICT);
            }
        }
        catch (java.sql.SQLException ex) {
            System.out.println("heHealthStatistics/getDistricts(): SQL Error:" + ex.getMessage());
            ex.printStackTrace();
        }
        return tmpBox;
    }


    /**
     * Figure out what our current year is for the current date
     */

    private String getCurrentYear() {
        String curDate = getToday();
        NumberFormat nf = NumberFormat.getInstance();
        // Two minimum integer digits keep a value such as 5 as "05", so both halves of the year
        // code stay two characters wide.
        nf.setMinimumIntegerDigits(2);
        String yearVal = "";
        // The month is read from the first two characters and the year from index 8 onward, so the
        // text from getToday must keep that layout or parseInt throws.
        String.valueOf(nf.format(Integer.parseInt(curDate.trim().substring(3,5))));
        // A school year is split at July. For "09/15/2023" the month 9 is not below 7, so yearVal
        // is 24 and the result is "2324". For "03/10/2024" the month 3 is below 7, so yearVal is
        // 23 and the result is "2324" as well.
        if ((Integer.parseInt(curDate.trim().substring(0,2))) < 7) {
            yearVal = String.valueOf(nf.format(Integer.parseInt(curDate.trim().substring(8))-1));
        }
        else {
            yearVal = String.valueOf(nf.format(Integer.parseInt(curDate.trim().substring(8))+1));
        }
        // Adding one to "99" gives "100", which is wrapped back to "00" so the result keeps four
        // digits.
        if (yearVal.trim().equals("100")) {
            yearVal = "00";
        }
        String curYear = "";
        // The earlier year always comes first. Before July the previous year leads and the date's
        // year follows; from July on the date's year leads and the next year follows.
        if (Integer.parseInt(curDate.trim().substring(0,2)) < 7) {
            curYear = yearVal+""+curDate.trim().substring(8);
        }
        else {
            curYear = curDate.trim().substring(8)+""+yearVal;
        }
        return curYear;
    }

    /**
     * Trims a string; a null string comes back as ""
     */
    private String makeString(String temp) {
        temp = temp != null ? temp.trim() : "";
        return temp;
    }

/**
  * This method will build our GUI -- interface is built here
  * Controls Layout & setup - Module
*/

  private void buildSetup() {
     // Any earlier setup dialog is disposed first, so at most one stays open.
     if (SETUPBOX != null)
      SETUPBOX.dispose();
      // The dialog is not modal, so the main frame stays usable while it is open.
      SETUPBOX = new JDialog(this,"Setup:",false);
      JPanel jp = new JPanel(new GridLayout(7,1));
      // set the new bounds
      int width = 455;
      int height = 255;
      jp.setSize(width,height);
      jp.setBackground(panelbg);
      jp.setForeground(lgtyellow);
            // let's lay out row 1 (the year)
            JLabel yearLabel = new JLabel(" Year:");
            yearLabel.setPreferredSize(new Dimension(100,20));
            JPanel yearPanel = new JPanel(new GridLayout(1,2));
            yearLabel.setBackground(panelbg);
            yearLabel.setForeground(Color.BLACK);
            yearLabel.setToolTipText("Year");
            yearPanel.setBackground(panelbg);
            yearPanel.setForeground(lgtyellow);
        // yearPCB info
        yearPCB = new PAMSComboBox();
        // The box created on the line above is replaced by the one getYears returns, so listeners
        // must be added after this line.
        yearPCB = getYears();
        yearPCB.setToolTipText("Year");
        yearPCB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                // Changing the year reloads both school lists so they match the new year.
                YEAR = makeString(yearPCB.getSelectedItem().toString());
                getSchools(schoolFromPCB);
                getSchools(schoolToPCB);
            }
        });
            yearPanel.add(yearLabel);
            yearPanel.add(yearPCB);
            // let's lay out row 2 (the district)
            JLabel districtLabel = new JLabel(" District:");
            JPanel districtPanel = new JPanel(new GridLayout(1,2));
            districtLabel.setBackground(panelbg);
            districtLabel.setForeground(Color.BLACK);
            districtLabel.setToolTipText("District");
        districtFromPCB = new PAMSComboBox(PullPD(SetupValue.getDistricts(dLink,m.getSA()),true));
        districtFromPCB.setToolTipText("District From");
        districtFromPCB.addActionListener(new java.awt.event.ActionListener() {
          public void actionPerformed(ActionEvent ae) {
                // Changing the lower district reloads both school lists, because the school
                // queries filter on DISTRICTFROM.
                DISTRICTFROM = makeString(districtFromPCB.getSelectedItem().toString());
                getSchools(schoolFromPCB);
                getSchools(schoolToPCB);
          }
        });

        districtToPCB = new PAMSComboBox();
        districtToPCB.setToolTipText("District To");
        districtToPCB.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent ae) {
                DISTRICTTO = makeString(districtToPCB.getSelectedItem().toString());
          }
        });

        JPanel districtPanel2 = new JPanel();
        districtPanel2.setBackground(panelbg);
        districtPanel2.setForeground(Color.BLACK);
        districtPanel2.add(districtFromPCB);
        districtPanel2.add(districtToPCB);
        districtPanel.setBackground(panelbg);
        districtPanel.setForeground(Color.BLACK);
        districtPanel.add(districtLabel);
        districtPanel.add(districtFromPCB);
            // let's lay out row 3 (the school)
            JLabel schoolLabel = new JLabel(" School:");
            JPanel schoolPanel = new JPanel(new GridLayout(1,2));
            schoolLabel.setBackground(panelbg);
            schoolLabel.setForeground(Color.BLACK);
            schoolLabel.setToolTipText("School");
        schoolFromPCB = new PAMSComboBox();
        // Filled once here. Later refreshes come from the year and district listeners.
        getSchools(schoolFromPCB);
        schoolFromPCB.setToolTipText("School From");
        schoolFromPCB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                // Only the first three characters are kept, matching the width of the spschool
                // values used in the queries.
                SCHOOLFROM = makeString(schoolFromPCB.getSelectedItem().toString());
                // chop for spschool field
                if (SCHOOLFROM.length() > 3)
                    SCHOOLFROM = SCHOOLFROM.substring(0,3);
            }
        });

        schoolToPCB = new PAMSComboBox();
        getSchools(schoolToPCB);
        schoolToPCB.setToolTipText("School To");
                    schoolToPCB.addActionListener(new java.awt.event.ActionListener() {
                        public void actionPerformed(ActionEvent ae) {
                            // Cut to three characters, the same as the lower bound, so both ends
                            // compare alike.
                            SCHOOLTO = makeString(schoolToPCB.getSelectedItem().toString());
                            if (SCHOOLTO.length() > 3)
                                SCHOOLTO = SCHOOLTO.substring(0,3);
                        }
                    });

            JPanel schoolPanel2 = new JPanel();
      schoolPanel2.setLayout(new GridLayout(1,2));
            schoolPanel2.setBackground(panelbg);
            schoolPanel2.setForeground(Color.BLACK);
            schoolPanel2.add(schoolFromPCB);
            schoolPanel2.add(schoolToPCB);
            schoolPanel.setBackground(panelbg);
            schoolPanel.setForeground(Color.BLACK);
            schoolPanel.add(schoolLabel);
            schoolPanel.add(schoolPanel2);
            // let's lay out row 4 (date range, start date)
            JLabel dateFromLabel = new JLabel(" Date From:");
            dateFromLabel.setToolTipText("Starting date of report");
            dateFromLabel.setBackground(panelbg);
            dateFromLabel.setForeground(Color.BLACK);
            dateFromJTF = new JTextField();
            dateFromJTF.setToolTipText("Starting date of report");
            dateFromJTF.addMouseListener(new MouseAdapter() {
                public void mousePressed(MouseEvent me){
                // Clicking the field opens the date picker for that field.
                showDate(dateFromJTF);
                }
            });
            JPanel dateFromPanel = new JPanel(new GridLayout(1,2));
            dateFromPanel.setBackground(panelbg);
            dateFromPanel.setForeground(Color.BLACK);
            dateFromPanel.add(dateFromLabel);
            dateFromPanel.add(dateFromJTF);
      // let's lay out row 5 (date range, end date)
            JLabel dateToLabel = new JLabel(" Date To:");
            dateToLabel.setToolTipText("Ending date of report");
            dateToLabel.setBackground(panelbg);
            dateToLabel.setForeground(Color.BLACK);
            dateToJTF = new JTextField();
            dateToJTF.setToolTipText("Ending date of report");
            dateToJTF.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent me){
            showDate(dateToJTF);
            }
         });
            JPanel dateToPanel = new JPanel(new GridLayout(1,2));
            dateToPanel.setBackground(panelbg);
            dateToPanel.setForeground(lgtyellow);
            dateToPanel.add(dateToLabel);
            dateToPanel.add(dateToJTF);
            // let's lay out row 6 (grade range)
            JLabel gradeLabel = new JLabel(" Grades:");
            gradeLabel.setToolTipText("Grades");
            gradeLabel.setBackground(panelbg);
            gradeLabel.setForeground(Color.BLACK);
            gradeFromPCB = getGrades();
            gradeFromPCB.setToolTipText("Select Grade Range From");
                        gradeFromPCB.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent ae) {
                    // Keeps the upper grade at or above the lower one. Raising the lower grade
                    // past the upper one pulls the upper one up with it.
                    if (gradeToPCB.getSelectedIndex() < gradeFromPCB.getSelectedIndex()) {
            gradeToPCB.setSelectedIndex(gradeFromPCB.getSelectedIndex());
            }
          }
        });
      gradeToPCB = getGrades();
            gradeToPCB.setToolTipText("Select Grade Range To");
            // The upper grade starts at the last entry, so the default range covers every grade.
            gradeToPCB.setSelectedIndex(gradeToPCB.getItemCount() -1);
            gradeToPCB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                // This mirrors the rule above from the other side: lowering the upper grade below
                // the lower one pulls the lower one down.
                if (gradeFromPCB.getSelectedIndex() > gradeToPCB.getSelectedIndex()) {
                    gradeFromPCB.setSelectedIndex(gradeToPCB.getSelectedIndex());
                }
                    }
          });
            JPanel jpGradez = new JPanel(new GridLayout(1,2));
            jpGradez.setBackground(panelbg);
            jpGradez.setForeground(Color.BLACK);
            jpGradez.add(gradeFromPCB);
            jpGradez.add(gradeToPCB);
            JPanel gradePanel = new JPanel(new GridLayout(1,2));
      gradePanel.setBackground(panelbg);
      gradePanel.setForeground(lgtyellow);
      gradePanel.add(gradeLabel);
      gradePanel.add(jpGradez);
      // let's lay out some buttons
      JPanel setupButtonPanel = new JPanel(new GridLayout(1,2));
      setupButtonPanel.setBackground(panelbg);
            setupButtonPanel.setForeground(lgtyellow);
            cancelButton = new stButton("Cancel");
            cancelButton.setToolTipText("Cancel");
            cancelButton.setMnemonic('C');
            okayButton = new stButton("OK");
            okayButton.setToolTipText("Filter students based on choices made on this screen.");
            okayButton.setMnemonic('K');
            cancelButton.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(ActionEvent ae) {
                    closeAll();
                }
            });
            cancelButton.addKeyListener(new KeyAdapter() {
                // Any key typed while Cancel has focus closes the window, not only Enter or Space.
                public void keyTyped(KeyEvent ke){
                    closeAll();
                }
            });
            okayButton.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(ActionEvent ae) {
                    okayButton_actionPerformed(ae);
                }
            });
            okayButton.addKeyListener(new KeyAdapter() {
                public void keyTyped(KeyEvent ke) {
                    okayButton_keyTyped(ke);
                }
            });
            // This runs after every combo box and text field exists, since the saved setup is
            // applied to them.
            readSetup();
            setupButtonPanel.add(okayButton);
            setupButtonPanel.add(cancelButton);
            // now let's build our final display
            jp.add(yearPanel);
            jp.add(districtPanel);
            jp.add(schoolPanel);
            jp.add(dateFromPanel);
            jp.add(dateToPanel);
            jp.add(gradePanel);
            jp.add(setupButtonPanel);
            int ScreenHeight = (int)tk.getScreenSize().getHeight();
            int ScreenWidth = (int)tk.getScreenSize().getWidth();
            SETUPBOX.getContentPane().add(jp);
            SETUPBOX.setSize(width,height);
            // The dialog is placed in the lower-right corner, 20 pixels from the right edge and 40
            // from the bottom, to clear the screen edge and taskbar.
            SETUPBOX.setLocation(ScreenWidth - (width+20),ScreenHeight - (height+40));
      SETUPBOX.setVisible(true);
    }
    /**
     * Turns PamsData rows into strings taken from the first header column. If valueOnly is false,
     * the second column is appended after a space. No rows or any exception give an empty vector.
     */
    private Vector PullPD(PamsData test,boolean valueOnly) {
        Vector data = new Vector();
        try {
            if (test.first()) {
                Vector head = test.get_HEADER();
                String head1 = "";
                String head2 = "";
                head1 = StringUtil.scrub(head.elementAt(0).toString());
                if (!valueOnly) {
                    head2 = StringUtil.scrub(head.elementAt(1).toString());
                }
                // Rewinds after the first() check so that the while/next loop starts at the first
                // row.
                test.beforeFirst();
                while(test.next()) {
                    String temp = "";
                    temp = StringUtil.scrub(test.getString(head1));
                    if (!valueOnly)
                        temp+=" "+StringUtil.scrub(test.getString(head2));
                    data.addElement(temp);
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return data;
    }


}
