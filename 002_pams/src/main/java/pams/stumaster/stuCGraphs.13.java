package pams.stumaster;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.RepaintManager;

import pams.Master;
import pams.misc.PAMSButton;
import pams.misc.PAMSLabel;
import pams.misc.TimeCounter;
import pams.misc.miscPrintStudentRoll;

public class stuCGraphs extends JPanel implements Runnable, Printable, ActionListener {
    public static Component c;
    private Master master;
    public Color panelbg;
    private Color yellowColor;
    private TimeCounter PrintCopies;
    private ResultSet CentralQuery, CentralQuery2;
    private int PageCount;
    private boolean passPrintSpot;
    private int slowLevel;
    private boolean continuePrinting;
    private JDialog printDialog;
    private String year1, year2;

    private JComboBox yearComboBox, yearComboBox2;
    private JCheckBox WhitesC, BlacksC, OtherC;
    private JCheckBox MaleC, FemaleC;
    private JCheckBox WhiteFemales, BlackFemales, WhiteMales, BlackMales, OtherFemales, OtherMales;
    private JCheckBox GenderEthnic;

    private int e2F,e3F,e4F,e9F;
    private Vector whiteF,blackF,OtherF;
    private Vector whiteF2,blackF2,OtherF2;

    private JCheckBox genderC;

    private JCheckBox gainsC;
    private JCheckBox EntryLeave, EntryC, LeaveC;
    private JCheckBox OSTCE, ISTCE, NonPubE, OTE;
    private JCheckBox OSTCL, ISTCL, VocCL, HomeCL, CORCL, OCL;
  
    private JCheckBox printNames, printCounts;
    private JCheckBox printYear1, printYear2;

    /** Builds the per-ethnic count columns for one grade from the first year's vectors. */
    private String BuildGradeF(String Grade){
        String returnS = "";
        // White and black counts are not added to any running total here, only the codes 2, 3, 4
        // and 9 are.
        int studentCount = CountEthnicInGrade(Grade, whiteF);
        int totalCount = studentCount;
        returnS = CutLineR(String.valueOf(studentCount), 5);
        studentCount = CountEthnicInGrade(Grade, blackF);
        totalCount += studentCount;
        returnS = returnS + CutLineR(String.valueOf(studentCount), 5);
        studentCount = CountOtherEthnicInGrade(Grade, "2", OtherF);
        totalCount += studentCount;
        // The e2F..e9F fields are running totals that keep growing over every call and are never
        // reset here, so the caller must zero them before building a new report.
        e2F += studentCount;
        returnS = returnS + CutLineR(String.valueOf(studentCount), 5);
        studentCount = CountOtherEthnicInGrade(Grade, "3", OtherF);
        totalCount += studentCount;
        e3F += studentCount;
        returnS = returnS + CutLineR(String.valueOf(studentCount), 5);
        studentCount = CountOtherEthnicInGrade(Grade, "4", OtherF);
        totalCount += studentCount;
        e4F += studentCount;
        returnS = returnS + CutLineR(String.valueOf(studentCount), 5);
        studentCount = CountOtherEthnicInGrade(Grade, "9", OtherF);
        totalCount += studentCount;
        e9F += studentCount;
        // Six 5-wide count columns plus a 7-wide total give a 37-character row, assuming CutLineR
        // pads or cuts to the given width.
        returnS = returnS + CutLineR(String.valueOf(studentCount), 5)
                + CutLineR(String.valueOf(totalCount), 7);
        return returnS;
    }

    /** Builds the per-ethnic count columns for one grade from the second year's vectors. */
    private String BuildGradeF2(String Grade){
        String returnS = "";
        int studentCount = CountEthnicInGrade(Grade, whiteF2);
        int totalCount = studentCount;
        returnS = CutLineR(String.valueOf(studentCount), 5);
        studentCount = CountEthnicInGrade(Grade, blackF2);
        totalCount += studentCount;
        returnS = returnS + CutLineR(String.valueOf(studentCount), 5);
        studentCount = CountOtherEthnicInGrade(Grade, "2", OtherF2);
        totalCount += studentCount;
        // BuildGradeF and BuildGradeF2 add to the same e2F..e9F totals, so building both years in
        // one pass sums the two years into those fields.
        e2F += studentCount;
        returnS = returnS + CutLineR(String.valueOf(studentCount), 5);
        studentCount = CountOtherEthnicInGrade(Grade, "3", OtherF2);
        totalCount += studentCount;
        e3F += studentCount;
        returnS = returnS + CutLineR(String.valueOf(studentCount), 5);
        studentCount = CountOtherEthnicInGrade(Grade, "4", OtherF2);
        totalCount += studentCount;
        e4F += studentCount;
        returnS = returnS + CutLineR(String.valueOf(studentCount), 5);
        studentCount = CountOtherEthnicInGrade(Grade, "9", OtherF2);
        totalCount += studentCount;
        e9F += studentCount;
        returnS = returnS + CutLineR(String.valueOf(studentCount), 5)
                + CutLineR(String.valueOf(totalCount), 7);
        return returnS;
    }
    
    private String getValue(String Field){
        String temp = "";
        try {
            try{
              // A null column value makes trim() throw NullPointerException; both it and a
              // SQLException give back an empty string.
              temp = CentralQuery.getString(Field).trim();
            }catch(NullPointerException npe){
              temp = "";
            }
        
        }catch( SQLException sqle) {
            temp = "";
                    
        }
        return temp;
    
    }    
    private String getValue2(String Field){
        String temp = "";
        try {
            try{
              // Same as getValue but reads CentralQuery2; on null or SQL error the initial empty
              // string is returned.
              temp = CentralQuery2.getString(Field).trim();
            }catch(NullPointerException npe){
              
            }
        
        }catch( SQLException sqle) {
            
                    
        }
        return temp;
    
    }
    @Override
    public int print (Graphics g, PageFormat pf, int pi) throws PrinterException {
        // Only page index 0 is drawn; the first request past it sets passPrintSpot, which the
        // PRINT button loop reads to tell that a job has run through its single page.
        if (pi >= 1){
            System.out.println("PRINTING SECOND PAGE EXCEPTION"+pi);
            passPrintSpot = true;
            return Printable.NO_SUCH_PAGE;
        }
        Graphics2D g2d = (Graphics2D)g;
             
        drawShapes(g2d);
       
        return Printable.PAGE_EXISTS;
    
    }
    /** Disables double buffering globally. */
    public static void disableDoubleBuffering(Component c) {
        // RepaintManager is shared across components, so this turns double buffering off for the
        // whole application, not just for c.
        RepaintManager currentManager = RepaintManager.currentManager(c);
        currentManager.setDoubleBufferingEnabled(false);
    }

    /** Re-enables double buffering globally. */
    public static void enableDoubleBuffering(Component c) {
        RepaintManager currentManager = RepaintManager.currentManager(c);
        currentManager.setDoubleBufferingEnabled(true);
    }
    public static void main(String[] s) {
        WindowListener l = new WindowAdapter(){
            @Override
            public void windowClosing(WindowEvent e) {System.exit(0);}
            @Override
            public void windowClosed(WindowEvent e) {System.exit(0);}
        };

        JFrame f = new javax.swing.JFrame();
        f.addWindowListener(l);
              
        JPanel panel = new javax.swing.JPanel();
        f.getContentPane().add("South", panel);
        // c is a static field that is never assigned here, so it is passed as null unless set
        // elsewhere.
        f.getContentPane().add("Center", new miscPrintStudentRoll(c));
        f.setSize(580, 500);
        f.show();
  }
    private String getLDate(){
       String repdate = null;
       String reptime = null;
       SimpleDateFormat dateform = new SimpleDateFormat();   
       SimpleDateFormat timeform = new SimpleDateFormat();
       String dateformat, timeformat;
       dateformat = "MM/dd/yyyy";
       // "hh" is a 12-hour clock with no AM/PM marker, and the pattern carries its own leading and
       // trailing spaces.
       timeformat = " hh:mm:ss ";
       String currtime = null;
       String currdate = null;
       GregorianCalendar realDate = new GregorianCalendar();
       // The time is taken three seconds ahead of the clock; all three date helpers do this, so
       // stamps run slightly ahead of now.
       realDate.add(Calendar.SECOND, 3);
       dateform.applyPattern(dateformat);
       currdate = dateform.format(realDate.getTime());
       timeform.applyPattern(timeformat);
       currtime = timeform.format(realDate.getTime());
       repdate = currdate+" "+currtime;
       return repdate;
    }
    private String getSLDate(){
         String repdate = null;
       String reptime = null;
       SimpleDateFormat dateform = new SimpleDateFormat();   
       SimpleDateFormat timeform = new SimpleDateFormat();
       String dateformat, timeformat;
       dateformat = "MM/dd/yyyy";
       timeformat = " hh:mm:ss ";
       String currtime = null;
       String currdate = null;
       GregorianCalendar realDate = new GregorianCalendar();
       realDate.add(Calendar.SECOND, 3);
       dateform.applyPattern(dateformat);
       currdate = dateform.format(realDate.getTime());
       timeform.applyPattern(timeformat);
       currtime = timeform.format(realDate.getTime());
       repdate = currdate+" "+currtime;
       // Returns just the date part, e.g. "03/07/2024".
       return currdate;
    }
     private String getSLTime(){
         String repdate = null;
       String reptime = null;
       SimpleDateFormat dateform = new SimpleDateFormat();   
       SimpleDateFormat timeform = new SimpleDateFormat();
       String dateformat, timeformat;
       dateformat = "MM/dd/yyyy";
       timeformat = " hh:mm:ss ";
       String currtime = null;
       String currdate = null;
       GregorianCalendar realDate = new GregorianCalendar();
       realDate.add(Calendar.SECOND, 3);
       dateform.applyPattern(dateformat);
       currdate = dateform.format(realDate.getTime());
       timeform.applyPattern(timeformat);
       currtime = timeform.format(realDate.getTime());
       repdate = currdate+" "+currtime;
       // Returns just the time part, spaces from the pattern included.
       return currtime;
    
    }
    /**
     * Steps back one day at a time until Monday; on a Monday it returns today, and the time of day
     * is kept.
     */
    private Calendar getLastMonday(){
        Calendar today = new GregorianCalendar();
       for(int day = today.get(Calendar.DAY_OF_WEEK);day!=Calendar.MONDAY;day=today.get(Calendar.DAY_OF_WEEK)){
          today.add(Calendar.DATE,-1);
        }
        return today;
    
    }
    private JComboBox getDistricts(){
        JComboBox districtC = new JComboBox();
        // District "900" sees every sponsor district; any other user gets only their own district.
        if(master.getSA().getDistrict().equals("900")){
            try{
                String SelectGrades = "SELECT distinct spdistrict FROM sponsor ORDER BY spdistrict";
                Query(SelectGrades);
                if(CentralQuery.first()){
                    do{
                        // Null district values are skipped so the combo box never holds a null
                        // item.
                        if(CentralQuery.getString("spdistrict")!=null){
                          districtC.addItem(CentralQuery.getString("spdistrict").trim());
                        }
                    
                    }while(CentralQuery.next());
                
                }
            }catch(SQLException sqle){
                sqle.printStackTrace();
            
            }
        }else{
            districtC.addItem(master.getSA().getDistrict());
        
        }
        return districtC;
    
    
    }
    private JComboBox getSchools(){
        JComboBox SchoolC = new JComboBox();
        try{
                int grindex = 0; 
                Object Space = "  ";
                // Index 0 is a blank entry, so the list can show no school selected.
                SchoolC.insertItemAt(Space,grindex);
                grindex++;
                // The district value has single quotes doubled before it goes into the SQL
                // literal.
                String SelectGrades = "SELECT spname, spschool FROM sponsor WHERE spdistrict = '"+master.getSA().getDistrict().replace("'", "''")+"' ORDER BY spname, spschool";
                if(master.getSA().getDistrict().equals("900")){
                    SelectGrades = "SELECT spname, spschool FROM sponsor ORDER BY spname, spschool";
                
                }
                Query(SelectGrades);
                boolean pass = false;
                String getSchool = "";
                String lastSchool = "";
                String getSchoolName = "";
                try{
                    // If first() fails the loop still runs, and the next() error ends it in the
                    // outer catch.
                    CentralQuery.first();
                }catch(SQLException sqle){
                
                }
                try{
                    do{
                        try{
                            getSchool = CentralQuery.getString("spschool");
                            if(getSchool!=null){
                                getSchool=getSchool.trim();
                                // Rows come ordered by name then school, so this only drops a
                                // repeated school code when the duplicates are adjacent.
                                if(getSchool.equals(lastSchool)){
                                    pass=false;
                                }else{
                                    lastSchool=getSchool;
                                    pass =true;
                                }
                            }
                        }catch(SQLException sqle){
                        
                        }
                        // pass is cleared once used, so a null school code adds nothing.
                        if(pass){
                            pass = false;
                            try{
                                getSchoolName = CentralQuery.getString("spname");
                                if(getSchoolName!=null){
                                    getSchoolName = getSchoolName.trim();
                                    // School names are cut to 20 characters so entries stay short,
                                    // e.g. "1234 " followed by the 20-character name.
                                    if(getSchoolName.length()>20){
                                        getSchoolName=getSchoolName.substring(0,20);
                                    
                                    }
                                    getSchool=getSchool+" "+getSchoolName;
                                    SchoolC.insertItemAt(getSchool,grindex);
                                    grindex++;
                                }else{
                                    SchoolC.insertItemAt(getSchool,grindex);
                                    grindex++;
                                }
                                getSchool="";
                            }catch(SQLException sqle){
                            
                            }
                            
                        
                        }
                    }while(CentralQuery.next());
                    
                }catch(SQLException sqle){
                
                }
                }catch(Exception exc){
                
                    
                }
        return SchoolC;
    }
    private void FullPrintJob(boolean within){
        printDialog = new JDialog();
        printDialog.setTitle("PRINT SETUP               "+getVersion());
        Container tempCon = printDialog.getContentPane();
        tempCon.setBackground(panelbg);
        tempCon.setLayout(new BorderLayout());

        JPanel TopPanel = new JPanel (new FlowLayout(FlowLayout.LEFT));
        PAMSLabel PrintSelection = new PAMSLabel("PRINT SELECTION: ","Choose to print detailed listing of students, or count summary",true,false);
        TopPanel.setBackground(panelbg);
        ButtonGroup printsGroup = new ButtonGroup();
        printsGroup.add(printNames);
        printsGroup.add(printCounts);
        printNames.setSelected(true);
        SetCheck(printNames);
        SetCheck(printCounts);
        TopPanel.add(PrintSelection);
        TopPanel.add(printNames);
        TopPanel.add(printCounts);
        JPanel CopiesPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        CopiesPanel.setBackground(panelbg);
        PAMSLabel CopiesLabel = new PAMSLabel("COPIES: ","Choose The Number of Copies To Print",true,false);
        CopiesPanel.add(CopiesLabel);
        // The copy picker is a TimeCounter, started at one copy; its MinuteCount and HourCount are
        // set to match the "01" text.
        PrintCopies = new TimeCounter(0,30,false);
        PrintCopies.currentTextField.setText("01");
        PrintCopies.setPreferredSize(new Dimension(90,24));
        PrintCopies.MinuteCount = 1;
        PrintCopies.HourCount = 0;
        // Both year combo boxes must have a selection here, or toString() on null throws.
        year1 = yearComboBox.getSelectedItem().toString().trim();
        year2 = yearComboBox2.getSelectedItem().toString().trim();
        printYear1 = new JCheckBox (year1);
        printYear2 = new JCheckBox(year2);
        CopiesPanel.add(PrintCopies);
        PAMSLabel yearLabel = new PAMSLabel("     YEAR: ","Choose The Year You Wish To Print",true,false);
        CopiesPanel.add(yearLabel);
        SetCheck(printYear1);
        SetCheck(printYear2);

        ButtonGroup yearGroup = new ButtonGroup();
        yearGroup.add(printYear1);
        yearGroup.add(printYear2);
        // The second year is selected by default; the ButtonGroup keeps the two year boxes
        // exclusive.
        printYear2.setSelected(true);
        CopiesPanel.add(printYear1);
        CopiesPanel.add(printYear2);
        PAMSLabel titleLabel = new PAMSLabel("Please Choose the Selection(s) you wish to Print (For Name Listings Only)","Print Those Students Shown on The Graph",true,false);
        // The gains layout uses 7 rows because it adds 13 boxes plus a blank filler to fill a 7x2
        // grid; the gender grid holds 12 boxes in 6 rows.
        int rows = 6;
        if(gainsC.isSelected()){
            rows=7;
        }
        JPanel NorthPanel = new JPanel(new GridLayout(3,1));
        JPanel CenterPanel = new JPanel(new GridLayout(rows,2));
        JPanel SouthPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        NorthPanel.setBackground(panelbg);
        CenterPanel.setBackground(panelbg);
        SouthPanel.setBackground(panelbg);
        NorthPanel.add(TopPanel);
        NorthPanel.add(CopiesPanel);
        NorthPanel.add(titleLabel);
        if(genderC.isSelected()){
        // A listener is added each time the dialog opens, so repeated opens stack duplicate
        // listeners on the same shared check box.
        GenderEthnic.addMouseListener(new MouseAdapter(){
            @Override
            public void mouseReleased(MouseEvent me){
                // Releasing the master box copies its new state onto every gender and ethnic box.
                boolean select = false;
                if(GenderEthnic.isSelected()){
                select = true;
                }else{
                select = false;
                }
                WhitesC.setSelected(select);
                BlacksC.setSelected(select);
                OtherC.setSelected(select);

                MaleC.setSelected(select);
                FemaleC.setSelected(select);

                WhiteMales.setSelected(select);
                WhiteFemales.setSelected(select);

                BlackMales.setSelected(select);
                BlackFemales.setSelected(select);

                OtherMales.setSelected(select);
                OtherFemales.setSelected(select);

            }
        });
        SetCheck(GenderEthnic);
        SetCheck(WhitesC);
        SetCheck(BlacksC);
        SetCheck(OtherC);

        SetCheck(MaleC);
        SetCheck(FemaleC);

        SetCheck(BlackFemales);
        SetCheck(BlackMales);

        SetCheck(WhiteFemales);
        SetCheck(WhiteMales);

        SetCheck(OtherFemales);
        SetCheck(OtherMales);
        CenterPanel.add(GenderEthnic);
        CenterPanel.add(WhitesC);
        CenterPanel.add(BlacksC);
        CenterPanel.add(OtherC);
        CenterPanel.add(MaleC);
        CenterPanel.add(FemaleC);
        CenterPanel.add(BlackFemales);
        CenterPanel.add(BlackMales);
        CenterPanel.add(WhiteFemales);
        CenterPanel.add(WhiteMales);
        CenterPanel.add(OtherFemales);
        CenterPanel.add(OtherMales);
        }else if(gainsC.isSelected()){
            EntryLeave.addMouseListener(new MouseAdapter(){
                @Override
                public void mouseReleased(MouseEvent me){
                    // Releasing the master box copies its state onto every entry and leave box.
                    boolean select = false;
                    if(EntryLeave.isSelected()){
                        select = true;
                    }else{
                    select = false;
                    }
                    EntryC.setSelected(select);
                    OSTCE.setSelected(select);
                    ISTCE.setSelected(select);
                    NonPubE.setSelected(select);
                    OTE.setSelected(select);
                    LeaveC.setSelected(select);
                    OSTCL.setSelected(select);
                    ISTCL.setSelected(select);
                    VocCL.setSelected(select);
                    HomeCL.setSelected(select);
                    CORCL.setSelected(select);
                    OCL.setSelected(select);   
                }
            });
            SetCheck(EntryLeave);
            SetCheck(EntryC);
            SetCheck(OSTCE);
            SetCheck(ISTCE);
            SetCheck(NonPubE);
            SetCheck(OTE);
            SetCheck(LeaveC);
            SetCheck(OSTCL);
            SetCheck(ISTCL);
            SetCheck(VocCL);
            SetCheck(HomeCL);
            SetCheck(CORCL);
            SetCheck(OCL);
            CenterPanel.add(EntryLeave);
            CenterPanel.add(EntryC);
            CenterPanel.add(OSTCE);
            CenterPanel.add(ISTCE);
            CenterPanel.add(NonPubE);
            CenterPanel.add(OTE);
            CenterPanel.add(LeaveC);
            CenterPanel.add(OSTCL);
            CenterPanel.add(ISTCL);
            CenterPanel.add(VocCL);
            CenterPanel.add(HomeCL);
            CenterPanel.add(CORCL);
            CenterPanel.add(OCL);
            JLabel blankLabel = new JLabel("     ");
            blankLabel.setBackground(panelbg);
            // The filler label's text is drawn in the background colour so it stays invisible.
            blankLabel.setForeground(panelbg);
            CenterPanel.add(blankLabel);
        
        
        }
        PAMSButton CancelB = new PAMSButton("Cancel","Cancel Print Job");
        PAMSButton PRINTB = new PAMSButton("PRINT","Print According to Options Chosen Above");
        JLabel blank = new JLabel("     ");
        SouthPanel.add(CancelB);
        SouthPanel.add(PRINTB);
        CancelB.addActionListener(new ActionListener(){
            @Override
            public void actionPerformed(ActionEvent ae){
                printDialog.dispose();
            
            }
        });
        PRINTB.addActionListener(new ActionListener(){
            @Override
            public void actionPerformed(ActionEvent ae){
                int times = 2;
                String tempCopies = PrintCopies.currentTextField.getText().trim();

                try{
                  times = Integer.parseInt(tempCopies) + 1;

                }catch(NumberFormatException nfe){

                }

                PageCount = 1;
                continuePrinting = true;
                // times is copies plus one, so the loop runs once per requested copy, e.g. "03"
                // gives times 4 and copies 1, 2, 3; an unparsable field leaves times at 2, i.e.
                // one copy.
                for(int p = 1; p < times; p++){
                    // continuePrinting is never cleared in the code shown, so this loop keeps
                    // calling print() and sleeping; only passPrintSpot set by the page-1 request
                    // of print(Graphics, PageFormat, int) changes the second operand.
                    while ( continuePrinting || !passPrintSpot){
                        System.out.println("Continuing Print job "+continuePrinting+" "+passPrintSpot);
                                print();
                                try{
                                    // The wait between calls scales with slowLevel; when slowLevel
                                    // is 0 there is no pause at all.
                                    Thread.sleep(1500*slowLevel);
                                
                                }catch(Exception exc){

                                }
                    }
                    print();
                }
            
            }
        });
        tempCon.add(NorthPanel,BorderLayout.NORTH);
        tempCon.add(CenterPanel,BorderLayout.CENTER);
        tempCon.add(SouthPanel,BorderLayout.SOUTH);
        printDialog.setBounds(250,250,540,300);
        printDialog.show();
    }
    /**
     * Applies the dialog colours: panel background and yellow text.
     */
    private void SetCheck(JCheckBox tempC){
        tempC.setBackground(panelbg);
        tempC.setForeground(yellowColor);

    
    
    }
}
