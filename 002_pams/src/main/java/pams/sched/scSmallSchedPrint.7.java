package pams.sched;
import PamsCoreLib.misc.miscPreferences;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.awt.print.Pageable;
import java.awt.print.Printable;
import java.beans.PropertyChangeListener;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.TitledBorder;
import pams.misc.DataLink;
import pams.misc.PAMSCheckBox;
import pams.misc.miscComboBox;
import pams.misc.showDialog;

public class scSmallSchedPrint extends javax.swing.JFrame implements ActionListener, MouseListener, PropertyChangeListener, Printable, Pageable {
    miscPreferences mp;
    DataLink dlink;

    private String district;
    private String school;
    private String year;
    private String schoolName;
    private String districtName;
    private String gradeFrom;
    private String gradeTo;
    private String nameFrom;
    private String nameTo;
    private String order;
    private boolean includeLeaveCode;
    private boolean showUnsched;
    private boolean onlyUnsched;
    private boolean showLoad;
    private boolean hasSped;
    private boolean noGT_;
    private int spedType;
    private String asOfDate;

    private miscComboBox districtComboBox;
    private miscComboBox schoolComboBox;
    private miscComboBox yearComboBox;
    private miscComboBox gradeFromComboBox ;
    private miscComboBox gradeToComboBox;
    private miscComboBox nameFromComboBox;
    private miscComboBox nameToComboBox ;
    private miscComboBox orderComboBox;
    private miscComboBox sportsComboBox;
    private miscComboBox clubsComboBox;

    private javax.swing.JPanel spedPanel;
    private javax.swing.JRadioButton spedOnlyRadioButton;
    private javax.swing.JRadioButton nonSpedRadioButton;
    private javax.swing.JRadioButton allRadioButton;
    private javax.swing.ButtonGroup spedGroup;
    private javax.swing.JCheckBox spedCheckBox;
    private javax.swing.JCheckBox noGT;
    JPanel sportclubPanel;

    private pams.misc.PAMSCheckBox onlyUnschedBox;
    private pams.misc.PAMSCheckBox showLoadCountsBox;
    private pams.misc.PAMSCheckBox showUnschedCheckBox;

    String sidno;
    private String[] schedTypeAry;

    private static int lineSpacing = 5;
    private static int [] widths = {4,20,5, 8, 20, 6}; // col widths per value, not col label
    
    /** Init the setup save file (If exists). */
    private void initSetupFile () {

        try {
            districtName = mp.getPreference("scSmallSchedPrint","districtName");
        } catch (Exception getpref) {
            if(mp == null) {getpref.printStackTrace();}
        }

        if (districtName == null) {districtName = "";}
        districtName = districtName.trim();
        if (districtName.equals("Invalid")) {districtName = "";}

        // Grade from - defaults to -1

        try {
            gradeFrom = mp.getPreference("scSmallSchedPrint","gradeFrom");
        } catch (Exception getpref) {
            if(mp == null) {getpref.printStackTrace();}
            gradeFrom = "-1";
        }
        if (gradeFrom == null) {gradeFrom = "";}
        gradeFrom = gradeFrom.trim();
        if (gradeFrom.equals("")) {gradeFrom = "-1";}
        try {
            gradeFromComboBox.setSelectedItem(gradeFrom);
        } catch (Exception setgdfcombo) {setgdfcombo.printStackTrace();}

        // Grade to - defaults to 12

        try {
            gradeTo = mp.getPreference("scSmallSchedPrint","gradeTo");
        } catch (Exception getpref) {
            if(mp == null) {getpref.printStackTrace();}
            gradeTo = "12";
        }
        if (gradeTo == null) {gradeTo = "";}
        gradeTo = gradeTo.trim();
        if (gradeTo.equals("")){gradeTo = "12";}

        try {
            gradeToComboBox.setSelectedItem(gradeTo);

        } catch (ArrayIndexOutOfBoundsException selerr) {
            selerr.printStackTrace();
        } catch (Exception setgdtocombo) {setgdtocombo.printStackTrace();}

        // Current name from

        try {
            int nfromsizeI = 0;
            try { nfromsizeI = nameFromComboBox.getComboModel().getSize();
            } catch (Exception getfboxsize) {getfboxsize.printStackTrace();}
            nameFromComboBox.setSelectedIndex(-1);
          if (nfromsizeI > 0) {nameFromComboBox.setSelectedIndex(0);} // top, yes
        } catch (Exception selfirstnameerr) {System.out.println("exception selfirstnameerr is:  " + selfirstnameerr.toString());}

        try {
            int ntosizeI = 0;
            try {ntosizeI = nameToComboBox.getComboModel().getSize();
            } catch (Exception gettboxsize) {}
            nameToComboBox.setSelectedIndex(-1);
          if (ntosizeI > 0){nameToComboBox.setSelectedIndex(ntosizeI - 1);} // bottom, yes
        } catch (Exception seltonameerr) {System.out.println("exception seltonameerr is:  " + seltonameerr.toString());}

        try {
            order = mp.getPreference("scSmallSchedPrint","order");
        } catch (Exception getpref) {
            if(mp == null) {getpref.printStackTrace();}
        }
        if (order == null) {order = "";}
        order = order.trim();
        orderComboBox.setSelectedItem(order);
        includeLeaveCode = true;

        try {
            showUnsched = (Boolean.parseBoolean(mp.getPreference("scSmallSchedPrint","showUnsched")));
        } catch (Exception getpref) {
            if(mp == null) {getpref.printStackTrace();}
            showUnsched = true;
        }
        showUnschedCheckBox.setSelected(showUnsched);
        try {
            onlyUnsched = (Boolean.parseBoolean(mp.getPreference("scSmallSchedPrint","onlyUnsched")));
        } catch (Exception getpref) {
            if(mp == null) {getpref.printStackTrace();}
            onlyUnsched = false;
        }
        onlyUnschedBox.setSelected(onlyUnsched);
        try {
            showLoad = (Boolean.parseBoolean(mp.getPreference("scSmallSchedPrint","showLoad")));
        } catch (Exception getpref) {
            if(mp == null) {getpref.printStackTrace();}
            showLoad = true;
        }
        showLoadCountsBox.setSelected(showLoad);
         try {
            hasSped = (Boolean.parseBoolean(mp.getPreference("scSmallSchedPrint","hasSped")));
        } catch (Exception getpref) {
            if(mp == null) {getpref.printStackTrace();}
            hasSped = true;
        }
        try {
            noGT_ = (Boolean.parseBoolean(mp.getPreference("scSmallSchedPrint","noGT")));
        } catch (Exception getpref) {
            if(mp == null) {getpref.printStackTrace();}
            noGT_ = false;
        }
        spedCheckBox.setSelected(hasSped);
        noGT.setSelected(noGT_);
        try {
          spedType = scUtility.parseInt(mp.getPreference("scSmallSchedPrint","spedType"));
        } catch (Exception getpref) {
            if(mp == null) {getpref.printStackTrace();}
            spedType = 3; // ALL
        }
        switch (spedType) {
            case 1: spedOnlyRadioButton.setSelected(true);
                break;
            case 2: nonSpedRadioButton.setSelected(true);
                break;
            default: allRadioButton.setSelected(true);
        }
        showLoadCountsBox.setSelected(showLoad);
     }
    /** Method: saveSetup
     * Public Parameters: none
     * Private Parameters: None
     * Returns: Nothing
     * Reads the selections made in the setup controls, stores them as preferences
     *  and then builds the schedule types for the selected district, school and year.
     */
    final void saveSetup(){

        districtName = "";
        schoolName = "";

        try {
            String distTemp = districtComboBox.getSelectedItem().toString();
            String schoolTemp = schoolComboBox.getSelectedItem().toString();


            //Parsing out the needed data
            district = scUtility.getToken(distTemp, " ", 0);
            int size = scUtility.countTokens(distTemp, " ");
            for (int i = 1; i < size; i++) {
                districtName = districtName + scUtility.getToken(distTemp, " ", i) + ' ';
            }

            school = scUtility.getToken( schoolTemp, " ", 0 );
            size = scUtility.countTokens( schoolTemp, " ");
            for ( int i = 1; i < size; i++ ) {
                schoolName = schoolName + scUtility.getToken( schoolTemp, " ", i ) + ' ';
            }

            year = yearComboBox.getSelectedItem().toString();
            gradeTo = gradeToComboBox.getSelectedItem().toString();
            gradeFrom = gradeFromComboBox.getSelectedItem().toString();
            nameTo = nameToComboBox.getSelectedItem().toString();
            nameFrom = nameFromComboBox.getSelectedItem().toString();
            order = orderComboBox.getSelectedItem().toString();

            //Kludge here, auto include leave code
            includeLeaveCode = true;
            showUnsched = showUnschedCheckBox.isSelected();
            onlyUnsched = onlyUnschedBox.isSelected();
            showLoad = showLoadCountsBox.isSelected();

            try {
                mp.setPreference("scSmallSchedPrint", "district", district);
                mp.setPreference("scSmallSchedPrint", "districtName", districtName);
                mp.setPreference("scSmallSchedPrint", "school", school);
                mp.setPreference("scSmallSchedPrint", "schoolName", schoolName);
                mp.setPreference("scSmallSchedPrint", "year", year);
                mp.setPreference("scSmallSchedPrint", "gradeFrom", gradeFrom);
                mp.setPreference("scSmallSchedPrint", "gradeTo", gradeTo);
                mp.setPreference("scSmallSchedPrint", "nameFrom", nameFrom);
                mp.setPreference("scSmallSchedPrint", "nameTo", nameTo);
                mp.setPreference("scSmallSchedPrint", "order", order);
                mp.setPreference("scSmallSchedPrint", "leavecode", String.valueOf(includeLeaveCode));
                mp.setPreference("scSmallSchedPrint", "showUnsched", String.valueOf(showUnsched));
                mp.setPreference("scSmallSchedPrint", "onlyUnsched", String.valueOf(onlyUnsched));
                mp.setPreference("scSmallSchedPrint", "showLoad", String.valueOf(showLoad));
            } catch (Exception setpref) {
                if(mp == null) {setpref.printStackTrace();}
            }

            if (spedOnlyRadioButton.isSelected()) {
                spedType = 1; // SPED ONLY 
            } else if (nonSpedRadioButton.isSelected()){
                spedType = 2; // No SPED
            } else {
                spedType = 3; // All
            }

            try {
                mp.setPreference("scSmallSchedPrint", "spedType", String.valueOf(spedType));
            } catch (Exception setpref) {
                if(mp == null) {setpref.printStackTrace();}
            }                   

            hasSped = spedCheckBox.isSelected();
            noGT_ = noGT.isSelected();
            
            try {
                mp.setPreference("scSmallSchedPrint", "hasSped", String.valueOf(hasSped));
            } catch (Exception setpref) {
                if(mp == null) {setpref.printStackTrace();}
            }
            try {
                mp.setPreference("scSmallSchedPrint", "noGT", String.valueOf(noGT_));
            } catch (Exception setpref) {
                if(mp == null) {setpref.printStackTrace();}
            }        

        }catch(NullPointerException e) {
            // Setup controls not available
            scUtility.out("Null Pointer - setup not saved.");
        }
        schedTypeAry = scUtility.createSchedTypes(district,school,year);
    }

    private int printOneSem (Graphics g, String schedType, int gp, Vector gps, int offset, int xoffset, String grade) {

        int [] widths = {4,20,5, 8, 20, 6};

        StringBuffer row = new StringBuffer();
        Vector sem = scUtility.getSemSched(gps,gp);    
        int gpSize = sem.size();

        String period;
        String room;
        String cor;
        String tea;
        String dow;
        String sec;
        String [] rec1;

        int numberPeriods = scUtility.numberPeriods;

        for (int k = 0; k < 4; k++) { // 4 terms
            row = new StringBuffer();
            for (int i = 1; i <= numberPeriods; i++) { // one term
                boolean courseFound = false;
                int j = 0;
                while (j < gpSize) {
                    rec1 = (String [])sem.elementAt(j);
                    period = rec1[0];
                    room = rec1[1];
                    cor = rec1[2];
                    tea = rec1[3];
                    dow = rec1[4];
                    sec = rec1[5];
                    int pd = scUtility.parseInt(period);
                    if (pd > i) {
                         j++;
                         continue;
                    }
                    String outpdS = String.valueOf(pd); // single period
                    outpdS = outpdS.trim();
                    if (outpdS.length() < 2) {outpdS = "0" + outpdS; } 
                    row = new StringBuffer();
                    row.append(scUtility.truncate(outpdS,widths[0]));
                    row.append(scUtility.truncate(cor,widths[1]));
                    row.append(scUtility.truncate(room,widths[2]));
                    row.append(scUtility.truncate(sec,widths[3]));
                    row.append(scUtility.truncate(tea,widths[4]));
                    row.append(scUtility.truncate(dow,widths[5]));
        
                    g.drawString(row.toString(),xoffset, offset);
                    offset += lineSpacing;
                    sem.removeElementAt(j);
                    gpSize --;
                    courseFound = true;
                    break;
                } //while j
                if (!courseFound) {
                    if (k == 0 && i < 9) {
                        String outpdS = String.valueOf(i); // single period
                        outpdS = outpdS.trim();
                        if (outpdS.length() < 2) {outpdS = "0" + outpdS; } 
                        row = new StringBuffer();
                        row.append(scUtility.truncate(outpdS,widths[0]));
                        row.append(scUtility.truncate("",widths[1]));
                        row.append(scUtility.truncate("",widths[2]));
                        row.append(scUtility.truncate("",widths[3]));
                        row.append(scUtility.truncate("",widths[4]));
                        row.append(scUtility.truncate("",widths[5]));
            
                        g.drawString(row.toString(),xoffset, offset);
                        offset += lineSpacing;
                    }
                }
            } //for i
        } //for k term
        offset += lineSpacing;
        g.drawString("",xoffset,offset);
        return offset;
    }

    private void initSpedPanel() {
        spedPanel = new javax.swing.JPanel( new java.awt.GridLayout(4,1));
        javax.swing.border.TitledBorder b  = 
                javax.swing.BorderFactory.createTitledBorder("SPED Options");
        b.setTitleColor(scUtility.yellowColor);
        spedOnlyRadioButton = new javax.swing.JRadioButton("SPED Only");
        nonSpedRadioButton = new javax.swing.JRadioButton("NON-SPED Only");
        allRadioButton   = new javax.swing.JRadioButton("ALL");
        spedCheckBox = new javax.swing.JCheckBox("Is JSPED installed?");
        noGT = new javax.swing.JCheckBox("Do not show GT(Applies if vieiwng sped only)");
        spedGroup = new javax.swing.ButtonGroup();
        spedCheckBox.setForeground(scUtility.yellowColor);
        noGT.setForeground(scUtility.yellowColor);
        spedOnlyRadioButton.setForeground(scUtility.yellowColor);
        nonSpedRadioButton.setForeground(scUtility.yellowColor);
        allRadioButton.setForeground(scUtility.yellowColor);
        spedOnlyRadioButton.setToolTipText("Select if only special ed is to be printed.");
        nonSpedRadioButton.setToolTipText("Select is only NON special ed is to be printed.");
        allRadioButton.setToolTipText("Select if BOTH student types are to be printed.");
        spedCheckBox.setToolTipText("Select if JSPED is installed on your system");
        noGT.setToolTipText("Select to hide GT when showing only SPED");

        spedPanel.add(noGT);
        spedPanel.add(spedCheckBox);
        spedPanel.add(spedOnlyRadioButton);
        spedPanel.add(nonSpedRadioButton);
        spedPanel.add(allRadioButton);
        spedGroup.add(spedOnlyRadioButton);
        spedGroup.add(nonSpedRadioButton);
        spedGroup.add(allRadioButton);
        spedOnlyRadioButton.setOpaque(false);
        nonSpedRadioButton.setOpaque(false);
        allRadioButton.setOpaque(false);
        spedCheckBox.setOpaque(false);
        noGT.setOpaque(false);
        spedPanel.setOpaque(false);
        spedPanel.setBorder(b);
    }
    void initSportsClubsPanel() {
        try {
            
            sportclubPanel = new javax.swing.JPanel(
                new java.awt.GridLayout(1,2));
            
            String scTitleS = "Print By Sport or Club - Select only one sport OR club";
            javax.swing.border.TitledBorder b  = 
                javax.swing.BorderFactory.createTitledBorder(scTitleS);
            b.setTitleColor(scUtility.yellowColor);
            sportsComboBox.getLabelObject().setForeground(scUtility.yellowColor);
            clubsComboBox.getLabelObject().setForeground(scUtility.yellowColor);
    
            sportclubPanel.add(sportsComboBox);
            sportclubPanel.add(clubsComboBox);
            sportsComboBox.setOpaque(false);
            clubsComboBox.setOpaque(false);
            sportclubPanel.setOpaque(false);
            sportclubPanel.setBorder(b);
        } catch (Exception initsportclubpanelerr) {
            System.out.println("exception initsportclubpanelerr is:  " + initsportclubpanelerr.toString());
            new showDialog(getContentPane(), 
                "Problem initializing the sports/clubs screen.\n\nERROR:\n\n" + 
                    initsportclubpanelerr.toString(), 
                true);            
        }
    }
    
    /** Method: getSidnoVector
     *  Parameters: district, school, year, grade range, last name range, as-of date and sort order.
     *  Returns: A Vector with all the SIDNO's of the selected students
     *
     *  Queries the database using the parameters retrieved from the Setup Dialog
     *
     */
    public Vector getSidnoVector(String district, String school, String year, String gdFrom, String gdTo, String nmFrom, String nmTo, String asOf, String order) {
        Vector vec = new Vector();

        gdFrom = (gdFrom.trim().length() == 0) ? "-1" : gdFrom;
        gdTo = (gdTo.trim().length() == 0) ? "12" : gdTo;
        nmFrom = (nmFrom.trim().length() == 0) ? "aa" : nmFrom;
        nmTo = (nmTo.trim().length() == 0) ? "ZZ" : nmTo;
        // quotes in names must be doubled inside SQL literals
        nmFrom = nmFrom.replace("'", "''");
        nmTo = nmTo.replace("'", "''");

        String sql = "SELECT stsidno FROM stu0001 where stdistrict='" + district + "' ";

        if (!school.equals("700")) {
            sql += " and stschool='" + school + "' ";
        }
        sql += " and styear='" + year + "' and to_number(stgrade,'00') >=" + gdFrom + " and to_number(stgrade,'00') <=" + gdTo + " " +
                " and stlname >='" + nmFrom + "' and stlname <='" + nmTo + "' ";

        if (asOfDate != null && asOfDate.length() != 0) {
            sql += " and (stldate is null  or stldate > to_date( '" + asOfDate + "', 'MM/dd/yyyy') ) ";

            //Added checker in case stedate is null
            sql += " and ( stedate is null or stedate <= to_date( '" + asOfDate + "', 'MM/dd/yyyy' ) )";
        }
        if (order.equalsIgnoreCase("by last name")) {    // Last Name

            sql += "  order by stlname, stfname, stgrade";

        } else if (order.equalsIgnoreCase("by homeroom")) {    // Homeroom

            sql += "  order by sthomeroom, stgrade, stlname, stfname";

        } else if (order.equalsIgnoreCase("BY TEAM")) {    // By team

            sql += "  order by stteam, stgrade, stlname, stfname";

        } else if (order.equalsIgnoreCase("by grade")) {     // By grade

            sql += "  order by stgrade, stlname, stfname";
        } else {
            sql += "  " + order;
        }

        try {
            ResultSet rs = dlink.executeQuery(sql, false);
            rs.beforeFirst();
            while (rs.next()) {
                String sidno = rs.getString("stsidno");
                if (sidno == null) {
                    sidno = "";
                }
                sidno = sidno.trim();
                vec.addElement(sidno);
            }
            rs.close();
        } catch (SQLException e) {
            scUtility.error("scUtility.getSidnoVector-" + e.toString());
            scUtility.out(e.toString());

        }

        return vec;
    }
    /** Method: getSidnoVectorByElement
     *  Parameters: as getSidnoVector, plus the column fetchElemeS and the value elemValueS it must match.
     *  Returns: A Vector with all the SIDNO's of the selected students
     * Input: elemValueS - sport/club selected on sports screen     
     *
     *  Queries the database using the parameters retrieved from the Setup Dialog
     *
     */
    public Vector getSidnoVectorByElement( String district, String school, String year, String gdFrom, String gdTo, String nmFrom,
        String nmTo, String asOf, String order, String elemValueS, String fetchElemeS ) {
        Vector vec = new Vector();

        gdFrom = (gdFrom.trim().length() == 0) ? "-1" : gdFrom;
        gdTo = (gdTo.trim().length() == 0) ? "12" : gdTo;
        nmFrom = (nmFrom.trim().length() == 0) ? "aa" : nmFrom;
        nmTo = (nmTo.trim().length() == 0) ? "ZZ" : nmTo;
        // quotes in names must be doubled inside SQL literals
        nmFrom = nmFrom.replace("'", "''");
        nmTo = nmTo.replace("'", "''");
        elemValueS = String.valueOf(elemValueS).replace("'", "''");

        String sql = "SELECT stsidno FROM stu0001 where stdistrict='" + district + "' ";

        if (!school.equals("700")) {
            sql += " and stschool='" + school + "' ";
        }
        sql += " and styear='" + year + "' and to_number(stgrade,'00') >=" + gdFrom + " and to_number(stgrade,'00') <=" + gdTo + " " +
                " and stlname >='" + nmFrom + "' and stlname <='" + nmTo + "' and " + fetchElemeS + 
                    " = '" + elemValueS + "' ";

        if (asOfDate != null && asOfDate.length() != 0) {
            sql += " and (stldate is null  or stldate > to_date( '" + asOfDate + "', 'MM/dd/yyyy') ) ";
        }
        if (order.equalsIgnoreCase("by last name")) {    // Last Name

            sql += "  order by stlname, stfname, stgrade";

        } else {
            sql += "  order by stgrade, stlname, stfname";
        }

        try {
            ResultSet rs = dlink.executeQuery(sql, false);
            rs.beforeFirst();
            while (rs.next()) {
                String sidno = rs.getString("stsidno");
                if (sidno == null) {
                    sidno = "";
                }
                sidno = sidno.trim();
                vec.addElement(sidno);
            }
            rs.close();
        } catch (SQLException e) {
            scUtility.error("scUtility.getSidnoVector-" + e.toString());
            scUtility.out(e.toString());
        }
        return vec;
    }

}
