package pams.sched;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.plaf.basic.BasicComboPopup;
import javax.swing.plaf.basic.ComboPopup;
import javax.swing.plaf.metal.MetalComboBoxUI;
import pams.misc.DataLink;
import pams.misc.PAMSKeyButton;

public class scCorReq extends JFrame 
implements Runnable 
{

    private String VERSION;

    private DataLink dlink;
    
    Color panelbg;

    Vector courseTableHeadersV;

    JTable courseTable;

    Vector coursesV;
    
    /**
     * Returns true unless a first-day date is found and today is before it. A missing calendar
     * row, an empty current date or any error all leave the answer true, so callers treat
     * "unknown" as already after the first day. Null arguments are treated as empty strings and
     * all arguments are trimmed.
     */
    boolean isAfterFirstDay(String inyrS, String indistS, String inschS) {
        boolean isAfterBool = true;
        try {
            if (inyrS == null) inyrS = "";
            inyrS=inyrS.trim();
            if (indistS == null) indistS = "";
            indistS=indistS.trim();
            if (inschS == null) inschS = "";
            inschS=inschS.trim();
            String tcurrDateS = "";
            // Formatted in the default time zone so that "today" matches the local school day
            // rather than UTC.
            try { // trying to get current system date
                Calendar cal = Calendar.getInstance(TimeZone.getDefault());
                SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
                sdf.setTimeZone(TimeZone.getDefault());
                tcurrDateS = sdf.format (cal.getTime());
            } catch (Exception getcurdateerr){ 
                getcurdateerr.printStackTrace();
                System.out.println("exception getcurdateerr is:  " + getcurdateerr);
                System.out.println("was trying to get current system date in method 'isAfterFirstDay'");
            }
            if (tcurrDateS == null)
                tcurrDateS = "";
            tcurrDateS = tcurrDateS.trim();
            PreparedStatement calPS = null;
            ResultSet calRS = null;
            boolean calFoundB = false;
            try {
                // A school-specific calendar row, a '700' row or a row with no school all count as
                // the start date; cltype '10' limits the match to one kind of calendar entry.
                String calqS = "SELECT distinct clstart,clschool from calendar " +
                    "where clyear = ? and cldistrict = ? " +
                    "and (clschool = ? or clschool = '700' or clschool is null or clschool = '') " + 
                    "and cltype = '10' " ;
                calPS = dlink.prepareStatement(calqS,false); 
                calPS.setString(1,inyrS) ;
                calPS.setString(2,indistS) ;
                calPS.setString(3,inschS) ;
                calRS = calPS.executeQuery();
            } catch (Exception getcalfday) {
                System.out.println("in method 'isAfterFirstDay', of scOneStu.java, exception getcalfday is:  " + getcalfday.getMessage());
            }

            String calsdateS = "";
            try {
                // Only the first row is used, even though the query can match the school's own
                // row, the '700' row and blank-school rows, and no ORDER BY picks which of them
                // comes first.
                if (calRS != null && calRS.first()) {
                    calsdateS = calRS.getString("clstart");
                    if (calsdateS == null) 
                        calsdateS = "";
                    calsdateS = calsdateS.trim();
                    String calschS = calRS.getString("clschool");
                    if (calschS == null) 
                        calschS = "";
                    calschS = calschS.trim();
                } // end found calendar
            }catch (Exception getsdate) {
                System.out.println("in method 'isAfterFirstDay', of scOneStu.java, exception getsdate is:  " + getsdate);
            }
            
            // A failed query leaves calRS null, so the close throws and is silently ignored here.
            try { // trying to close last calendar result set
                calRS.close();
                calRS = null;
            } catch (Exception closecalRS){ } // trying to close last calendar result set
                        
            // Both dates must be present; otherwise the comparison is skipped and true is
            // returned.
            if (!calsdateS.equals("") && !tcurrDateS.equals("")) { // found start date and cur date
                GregorianCalendar startC = null;
                GregorianCalendar currdateC = null;


                    try { // trying to create current GregCal object
                        try{
                            // The current date was formatted as MM/dd/yyyy, so this yyyy-mm-dd
                            // attempt throws on "MM/d" and the mm/dd/yyyy branch below builds it,
                            // e.g. "09/05/2024" gives year 2024, month 8, day 5.
                            currdateC = new GregorianCalendar(
                                Integer.parseInt(tcurrDateS.trim().substring(0,4)),
                                Integer.parseInt(tcurrDateS.trim().substring(5,7))-1,
                                Integer.parseInt(tcurrDateS.trim().substring(8)));
                        }catch (Exception createStartcalEx) {
                            // Months are zero-based in GregorianCalendar, hence the minus one on
                            // the month field.
                            currdateC = new GregorianCalendar(
                                Integer.parseInt(tcurrDateS.trim().substring(6)),
                                Integer.parseInt(tcurrDateS.trim().substring(0,2))-1,
                                Integer.parseInt(tcurrDateS.trim().substring(3,5)));
                        } // trying to create current GregCal object
                    } catch (Exception createcurrdate) {
                        System.out.println("isAfterFirstDay, exception createcurrdate is:  " + createcurrdate);
                    }
                    try { // trying to create start GregCal object
                        try{
                            // The stored start date may come back as yyyy-mm-dd, e.g. "2024-08-26"
                            // gives year 2024, month 7, day 26; anything else falls through to the
                            // mm/dd/yyyy parse.
                            startC = new GregorianCalendar(
                                Integer.parseInt(calsdateS.trim().substring(0,4)),
                                Integer.parseInt(calsdateS.trim().substring(5,7))-1,
                                Integer.parseInt(calsdateS.trim().substring(8)));
                                //if any then calsdateS will have fields in yyyy-mm-dd format
                        }catch (Exception createStartcalEx) {
                            startC = new GregorianCalendar(
                                Integer.parseInt(calsdateS.trim().substring(6)),
                                Integer.parseInt(calsdateS.trim().substring(0,2))-1,
                                Integer.parseInt(calsdateS.trim().substring(3,5)));
                                //if any then calsdateS will have fields in mm/dd/yyyy format
                        } // trying to create start GregCal object
                    } catch (Exception createStartcalEx2) {
                        System.out.println("isAfterFirstDay, exception createStartcalEx2 is:  " + createStartcalEx2);
                    }

                    // If either date failed to parse, a null calendar makes this line throw; the
                    // outer catch then leaves the result true, so only a parsed current date
                    // before a parsed start date gives false.
                    if (currdateC.before(startC)) isAfterBool = false;

            } // found start date and cur date

        } catch (Exception afterfirst) {
            afterfirst.printStackTrace();
        }
        return isAfterBool;
    } // end method isAfterFirstDay

    /**
     * A combo box UI whose popup can be wider than the box itself, so that long entries are not
     * cut off.
     */
    public class scCorReqSteppedComboBoxUI extends MetalComboBoxUI {
        int widthI = 100;
        public scCorReqSteppedComboBoxUI (int inwidthI ) { //constructor 
            widthI = inwidthI;
        } // end constructor for scCorReqSteppedComboBoxUI

        protected ComboPopup createPopup() {
            BasicComboPopup popup = new BasicComboPopup( comboBox ) {
                public void show() {
                    Dimension popupSize = comboBox.getSize();
                    // The popup is the box width plus widthI, capped at 800 pixels; e.g. a
                    // 750-pixel box plus 100 gives 800, not 850.
                    popupSize.width+=widthI;
                    if (popupSize.width > 800) { 
                        popupSize.width = 800;
                    }

                    popupSize.setSize( popupSize.width,
                        getPopupHeightForRowCount( comboBox.getMaximumRowCount() ) );
                    Rectangle popupBounds = computePopupBounds( 
                        0, comboBox.getBounds().height, popupSize.width, popupSize.height);
                    // Minimum, preferred and maximum sizes are all pinned to the computed bounds
                    // so the scroller cannot grow back to the list's own width.
                    scroller.setMaximumSize( popupBounds.getSize() );
                    scroller.setPreferredSize( popupBounds.getSize() );
                    scroller.setMinimumSize( popupBounds.getSize() );
                    list.invalidate();
                    int selectedIndex = comboBox.getSelectedIndex();
                    // No selection (-1) clears the list instead of passing -1 to setSelectedIndex.
                    if ( selectedIndex == -1 ) {
                        list.clearSelection();
                    } else {
                        list.setSelectedIndex( selectedIndex );
                    }
                    list.ensureIndexIsVisible( list.getSelectedIndex() );
                    // Follows the combo box's own lightweight setting so the popup draws correctly
                    // over heavyweight components.
                    setLightWeightPopupEnabled( comboBox.isLightWeightPopupEnabled() );
                    show( comboBox, popupBounds.x, popupBounds.y );
                } // end show method
            }; // end anonymous popup class
            // Sets the combo box as accessible parent so assistive tools see the popup as part of
            // it.
            popup.getAccessibleContext().setAccessibleParent(comboBox);
            return popup;
        } // end createPopup method
    } // end main inner class scCorReqSteppedComboBoxUI

    /**
     * A two-row panel of course-group buttons; each button reloads the course table filtered to
     * its group.
     */
    class tgroupKeyboard extends JPanel {
        PAMSKeyButton t1b = new PAMSKeyButton(" 1 ENGL "),
        t2b = new PAMSKeyButton(" 2 COMP "),
        t3b = new PAMSKeyButton(" 3 MATH "),
        t4b = new PAMSKeyButton(" 4 SOCS "),
        t5b = new PAMSKeyButton(" 5 SCI "),
        t6b = new PAMSKeyButton(" 6 H/PE "),
        t7b = new PAMSKeyButton(" 7 F LANG "),
        t8b = new PAMSKeyButton(" 8 VOC ED "),
        t9b = new PAMSKeyButton(" 9 REG ED "),
        tallb = new PAMSKeyButton(" ALL GRPS ");
        
        JPanel topbuttonP = new JPanel(new FlowLayout(FlowLayout.CENTER)),
        botbuttonP = new JPanel(new FlowLayout(FlowLayout.CENTER)),
        grpbuttonsP = new JPanel(new BorderLayout());

        public tgroupKeyboard (Color panelbg) {
            initPanel(panelbg);
            initGroupButtons();
        } // end constructor tgroupKeyboard

        void initPanel (Color panelbg) {
            try {
                topbuttonP.setBackground(panelbg);
                botbuttonP.setBackground(panelbg);
                grpbuttonsP.setBackground(panelbg);
                this.setBackground(panelbg);
                // The top row holds ALL plus groups 1 to 4, the bottom row groups 5 to 9.
                topbuttonP.add(tallb); 
                topbuttonP.add(t1b); 
                topbuttonP.add(t2b); 
                topbuttonP.add(t3b); 
                topbuttonP.add(t4b); 
                
                botbuttonP.add(t5b); 
                botbuttonP.add(t6b); 
                botbuttonP.add(t7b); 
                botbuttonP.add(t8b); 
                botbuttonP.add(t9b); 


                grpbuttonsP.add(topbuttonP,BorderLayout.NORTH);
                grpbuttonsP.add(botbuttonP,BorderLayout.SOUTH);
                this.add(grpbuttonsP);
                this.setVisible(true);
            } catch (Exception ipanel) {
                ipanel.printStackTrace();
            }
        } // end initPanel method

        void initGroupButtons () {
            try {
                // This array must list every button; any button left out gets no tooltip, size or
                // listener.
                Object[] buttons = { tallb, t1b, t2b, t3b, t4b, 
                    t5b, t6b, t7b, t8b, t9b} ;
                for ( int bI = 0 ; bI < buttons.length ; bI++ ) {
                    // Declared final so the anonymous listener can capture it and compare it with
                    // each group button.
                    final PAMSKeyButton tbutton = 
                        (PAMSKeyButton) buttons[bI];
                    tbutton.setToolTipText(
                        "Click to limit course listing by this group");
                    tbutton.setPreferredSize(new Dimension(70,20));
                    tbutton.addActionListener(
                        new ActionListener () {
                            public void actionPerformed(ActionEvent ae) {
                                // Any button not matched below, which is only tallb, asks for all
                                // groups.
                                String tgrpS = "ALL";
                                if (tbutton == t1b) 
                                    tgrpS = "1";
                                else if (tbutton == t2b) 
                                    tgrpS = "2";
                                else if (tbutton == t3b) 
                                    tgrpS = "3";
                                else if (tbutton == t4b) 
                                    tgrpS = "4";
                                else if (tbutton == t5b) 
                                    tgrpS = "5";
                                else if (tbutton == t6b) 
                                    tgrpS = "6";
                                else if (tbutton == t7b) 
                                    tgrpS = "7";
                                else if (tbutton == t8b) 
                                    tgrpS = "8";
                                else if (tbutton == t9b) 
                                    tgrpS = "9";
                                // This local Vector hides the outer coursesV field, which is not
                                // updated here.
                                Vector coursesV = 
                                    getCourses("",false,true,tgrpS,false,false,
                                        courseTable,courseTableHeadersV);
                                // An empty or null result leaves the current table as it is
                                // instead of showing an empty table.
                                if (coursesV != null && coursesV.size() > 0)
                                    createCourseTable(coursesV);
                            } // end actionPerformed method for ActionListener for button
                        } // end ActionListener subclass for tbutton
                    );
                } // end for each button
            } catch (Exception ibuttons) {
                ibuttons.printStackTrace();
            }
        } // end initGroupButtons method
    } // end class tgroupKeyboard

    public String getVersion() {
        return VERSION;
    }
}
