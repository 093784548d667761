/*
 * Builds a popup menu with an exit item and four print items for the students ticked in a shared
 * table, and turns the choice into either a JasperReports preview or batches of file-folder
 * labels. The constructor stores the table, the as-of date and the district in fields, opens a
 * DataLink and shows the menu. actionPerformed then fills the Head column list and asks whether a
 * blank form is wanted. It calls one of the PrintAction methods, whose row vectors must follow
 * Head's order, and feeds those rows through a throwaway JTable model into a compiled report
 * loaded from the classpath. Filled vision/hearing and emergency forms also query the vision,
 * hearing and emergency tables by student id and District, and ParsePlan splits emergency plan
 * text into sections.
 */
package pams.health;

import com.belbetec.PamsDataTypes.Util.StringUtil;

import java.awt.Container;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.io.InputStream;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.KeyStroke;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.data.JRTableModelDataSource;
import net.sf.jasperreports.view.JasperViewer;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.getSchool;

import resource.ResourceManager;

public class hePrintPopup extends JPopupMenu implements ActionListener {

    /**
     * Class name and version tag, printed to standard out each time a popup is constructed.
     */
    private String _CLASS = "hePrintPopup";
    private String _VERSION = " 8.7.2013";
    public JMenuItem healthVisionCard;
    public JMenuItem exit;
    public JMenuItem nurseConsultationForm;
    public JMenuItem emergencyPlanForm;
    public JMenuItem fileLabel;
    public JMenuItem test;
    /**
     * When true, the constructor, PrintActionEmergency and getPlanFromEmgTable print extra trace
     * output to standard out.
     */
    boolean debug = false;
    /**
     * These are static, so all instances share them and each new popup overwrites what the
     * previous one stored. The print methods read ATABLE and ASOFDATE from here rather than taking
     * them as parameters.
     */
    public static JTable ATABLE;
    public static int[] ROWSTOPRINT;
    public static boolean ROW;
    public static int CHECKBOXROW;
    public static String ASOFDATE;
    /**
     * District code bound into every vision, hearing and emergency query. It stays empty until the
     * constructor sets it.
     */
    public String District="";
    public static hePrintVisionHearing card;
    public static hePrintNurseConsultationForm form;
    public static hePrintEmergencyPlan plan;
    public static hePrintNurseConsultationForm form2;
    /**
     * Holds the most recent hePrintLabel. When labels go out in several batches, each new batch
     * replaces the reference to the one before.
     */
    public static hePrintLabel label;
    /**
     * Column names for the report being built. actionPerformed and PrintActionVisionHearing append
     * to it, and row padding reads its size, so it has to be reset between prints.
     */
    Vector Head;
    public static Master master;
    /**
     * Built in the constructor from master. getPlanFromEmgTable builds one from
     * Master.getConnection() if this is still null.
     */
    DataLink dlink = null;
    private ResourceManager rm=new ResourceManager();
    StringUtil stringFormater = new StringUtil();
    /**
     * Screening dates come back from the database as yyyy-MM-dd text. dataBaseDate parses that
     * text and displayDate formats it as MM/dd/yyyy for the report.
     */
    public SimpleDateFormat displayDate = new SimpleDateFormat("MM/dd/yyyy");
    public SimpleDateFormat dataBaseDate = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Stores the caller's table and settings, then builds and shows the menu straight away. The
     * table must hold a checkbox in column 0 and student data in the fixed column positions the
     * print methods read. rowsToPrint, row and checkBoxRow are kept in the static fields.
     */
    public hePrintPopup(JTable aTable, int[] rowsToPrint, boolean row, int checkBoxRow, String asofdate, Master m,String district) {

        System.out.println(_CLASS + " Version = " + _VERSION);
        if (debug) {
            System.out.println("lines to print: " + rowsToPrint.length + " : " + rowsToPrint.toString());
            if (row) {
                System.out.println("row is true");
            } else {
                System.out.println("row is false");
            }
            System.out.println("asofdate: " + asofdate);
        }
        District=district;
        ATABLE = aTable;
        ROWSTOPRINT = rowsToPrint;
        ROW = row;
        ASOFDATE = asofdate;
        CHECKBOXROW = checkBoxRow;
        master = m;



        // Filled forms run their vision, hearing and emergency queries through this link.
        dlink = new DataLink(master);
        rm = new ResourceManager();
        Head = new Vector();
        // Building the items also makes the popup visible, so construction alone puts the menu on
        // screen.
        setMenuItems();
    }

    /**
     * Creates the exit item and the four print items, each with a Ctrl accelerator, and registers
     * this object as their listener. It then adds them to the popup and shows it near the
     * bottom-left corner of the screen.
     */
    public void setMenuItems() {
        exit = new JMenuItem("Exit Menu");
        exit.setToolTipText("Exit This Popup Menu.");
        // Ctrl+X closes the menu; the print items use Ctrl+C, Ctrl+N, Ctrl+E and Ctrl+F.
        exit.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_X, ActionEvent.CTRL_MASK, false));


        //Health and Vision Card
        healthVisionCard = new JMenuItem("Print Health/Vision Card");
        healthVisionCard.setToolTipText("Print a Health and Vision Card for the Students Selected on the Table");
        healthVisionCard.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C, ActionEvent.CTRL_MASK, false));
        //nurseConsultationForm
        nurseConsultationForm = new JMenuItem("Print Nurse Consultation Form");
        nurseConsultationForm.setToolTipText("Print a Nurse Consultation Form for the Students Selected on the Table");
        nurseConsultationForm.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_N, ActionEvent.CTRL_MASK, false));
        //emergency
        emergencyPlanForm = new JMenuItem("Print Emergency Plan");
        emergencyPlanForm.setToolTipText("Print an Emergency Plan for the Students Selected on the Table");
        emergencyPlanForm.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_E, ActionEvent.CTRL_MASK, false));
        // fileLabel
        fileLabel = new JMenuItem("Print File Folder Label");
        fileLabel.setToolTipText("Print a File Folder Label for the Students Selected on the Table");
        fileLabel.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F, ActionEvent.CTRL_MASK, false));


        // Every item reports to actionPerformed, which tells them apart by comparing the event
        // source with these fields.
        exit.addActionListener(this);

        healthVisionCard.addActionListener(this);
        nurseConsultationForm.addActionListener(this);
        emergencyPlanForm.addActionListener(this);
        fileLabel.addActionListener(this);
        //-----------------------------------------------------
        add(exit);
        addSeparator();
        add(healthVisionCard);
        add(nurseConsultationForm);
        add(emergencyPlanForm);
        add(fileLabel);

        //determine where you should set the screen
        int x = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
        System.out.println("x = " + x);
        int y = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
        x = x - 200;
        y = y - 200;
        // x - x is always 0, so the popup opens at the left edge and 200 pixels above the bottom
        // of the screen; on a 1080-pixel-high screen that is (0, 880).
        setLocation(x - x, y);

        setVisible(true);
        requestFocus();

    }

    /**
     * Dispatches on the clicked item. Each form branch hides the menu, fills Head with that
     * report's base columns, then asks "Print blank form?": Yes builds a blank form, No a filled
     * one, and Cancel or closing the dialog prints nothing. Rows from a PrintAction method become
     * a throwaway JTable whose model is the report's data source, and the filled report opens in a
     * JasperViewer.
     */
    public void actionPerformed(ActionEvent ae) {
        // Starts every action with an empty column list so headers from an earlier print never
        // carry over.
        Head = new Vector();
        Object theSource = ae.getSource();

        if (theSource == exit) {
            // The popup is disabled and hidden before any dialog or report window opens.
            disable();
            setVisible(false);
        } else if (theSource == healthVisionCard) {
            disable();
            setVisible(false);
            // Base columns in the exact order PrintActionVisionHearing adds table values. That
            // method then appends 30 screening columns, giving 41 in all.
            Head.add("school");
            Head.add("stuName");
            
            Head.add("sidno");
            Head.add("address1");
            Head.add("address2");
            Head.add("citystatezip");
            Head.add("phone");
            Head.add("dob");
            Head.add("grade");
            Head.add("age");
            Head.add("physician");

            // The popup is the dialog's parent, so the question appears relative to the menu.
            Container c=healthVisionCard.getParent();
            int choice = JOptionPane.showConfirmDialog(c, "Print blank form?", "Print", JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
            //Blank Form
            if(choice==JOptionPane.YES_OPTION){
                // The row loops skip row 0, so at least two rows are needed before any student can
                // be printed. This checks only the row count, not whether any box is ticked.
                if(ATABLE.getRowCount()>1){
                    // This call must follow the base columns above, because it appends to Head and
                    // pads each row to Head's size.
                    Vector data =PrintActionVisionHearing(true);
                     try {

                            HashMap map =new HashMap();
                            // The report is loaded from the classpath root. A missing resource or
                            // any fill error lands in the catch below, which prints a stack trace,
                            // and no report is shown.
                            InputStream reportFile =rm.getClass().getResourceAsStream("/jasper/VisionHearingScreen.jasper");
                            // The JTable only carries data: its model wraps the row vectors, and
                            // Head's names become the column names that JRTableModelDataSource
                            // matches against the report's field names.
                            JTable table = new JTable(data, Head);
                            JasperPrint jasperPrint;

                           jasperPrint = JasperFillManager.fillReport(
                                reportFile, map, new JRTableModelDataSource(
                                   table.getModel()));

                 // Passing false keeps the application running when the viewer window is closed.
                 JasperViewer.viewReport(jasperPrint,false);
                               } catch (Exception jRE) {
                       jRE.printStackTrace();
                         }
                }else{
                    showErrorDlg("There are no students to print!");
                }
               
            }else if(choice==JOptionPane.NO_OPTION){
                //Filled Form
                Vector data =PrintActionVisionHearing(false);
                // The filled path has no row-count check; with nothing ticked, the report is
                // filled from an empty model.
                try {

                            HashMap map =new HashMap();
                            InputStream reportFile =rm.getClass().getResourceAsStream("/jasper/VisionHearingScreen.jasper");
                            JTable table = new JTable(data, Head);
                            JasperPrint jasperPrint;

                           jasperPrint = JasperFillManager.fillReport(
                                reportFile, map, new JRTableModelDataSource(
                                   table.getModel()));

                 JasperViewer.viewReport(jasperPrint,false);
                               } catch (Exception jRE) {
                       jRE.printStackTrace();
                         }
            }
            Head = new Vector();

        } else if (theSource==nurseConsultationForm) {
            disable();
            setVisible(false);

            // Nurse form base columns; these 12 are all the columns this form has. eth receives
            // the gender/ethnicity pair that PrintActionConsultation builds.
            Head.add("school");
            Head.add("stuName");

            Head.add("sidno");
            Head.add("address1");
            Head.add("address2");

            Head.add("citystatezip");
            Head.add("phone");
            Head.add("dob");
            Head.add("grade");
            Head.add("eth");
            Head.add("age");
            Head.add("physician");
             Container c=nurseConsultationForm.getParent();
             int choice = JOptionPane.showConfirmDialog(c, "Print blank form?", "Print", JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
           //Blank form
             if(choice==JOptionPane.YES_OPTION){
                 if(ATABLE.getRowCount()>1){
                    // PrintActionConsultation takes no blank flag, so Yes and No produce the same
                    // rows. Yes differs only by the row-count check.
                    Vector data=PrintActionConsultation();
                    try {
                            HashMap map =new HashMap();
                            InputStream reportFile =rm.getClass().getResourceAsStream("/jasper/NurseConsultationForm.jasper");
                            JTable table = new JTable(data, Head);
                            JasperPrint jasperPrint;

                           jasperPrint = JasperFillManager.fillReport(
                                reportFile, map, new JRTableModelDataSource(
                                   table.getModel()));

                 JasperViewer.viewReport(jasperPrint,false);
                               } catch (Exception jRE) {
                       jRE.printStackTrace();
                         }

                }else{
                     showErrorDlg("There are no students to print!");
                }
               
             }else if(choice==JOptionPane.NO_OPTION){
            //Filled Form
                 Vector data =PrintActionConsultation();
                try {
                            HashMap map =new HashMap();
                            InputStream reportFile =rm.getClass().getResourceAsStream("/jasper/NurseConsultationForm.jasper");
                            JTable table = new JTable(data, Head);
                            JasperPrint jasperPrint;

                           jasperPrint = JasperFillManager.fillReport(
                                reportFile, map, new JRTableModelDataSource(
                                   table.getModel()));

                 JasperViewer.viewReport(jasperPrint,false);
                               } catch (Exception jRE) {
                       jRE.printStackTrace();
                         }
             }

            Head = new Vector();

        } else if (theSource==emergencyPlanForm) {
            disable();
            setVisible(false);

            // Fifteen student columns, then five plan columns. PrintActionEmergency fills the
            // first 15 from the table and the last five with blanks or with one parsed plan
            // section.
            Head.add("school");
            Head.add("stuName");

            Head.add("sidno");
            Head.add("grade");
            Head.add("parent");
            Head.add("address1");
            Head.add("address2");
            Head.add("citystatezip");
            Head.add("Hphone");
            Head.add("Wphone");
            Head.add("Acontact");
            Head.add("AHphone");
            Head.add("AWphone");
            Head.add("physician");
            Head.add("Pphone");

            Head.add("erecnum");
            Head.add("effectDate");
            Head.add("EType");
            Head.add("Eplanhead");
            Head.add("Eplanthis");

            Container c=emergencyPlanForm.getParent();
             int choice = JOptionPane.showConfirmDialog(c, "Print blank form?", "Print", JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
           //Blank form
             if(choice==JOptionPane.YES_OPTION){
                 if(ATABLE.getRowCount()>1){
                   // Blank emergency rows get five empty plan cells for each ticked student.
                   Vector data =PrintActionEmergency(true);
                   try {

                            HashMap map =new HashMap();
                            InputStream reportFile =rm.getClass().getResourceAsStream("/jasper/EmergencyPlan.jasper");
                            JTable table = new JTable(data, Head);
                            JasperPrint jasperPrint;

                           jasperPrint = JasperFillManager.fillReport(
                                reportFile, map, new JRTableModelDataSource(
                                   table.getModel()));

                 JasperViewer.viewReport(jasperPrint,false);
                               } catch (Exception jRE) {
                       jRE.printStackTrace();
                         }
                }else{
                    showErrorDlg("There are no students to print!");
                }
               
             }else if(choice==JOptionPane.NO_OPTION){
            //Filled Form
                 Vector data =PrintActionEmergency(false);
                // Filled emergency rows come one per plan section, so a student can take several
                // rows of this report.
                try {
                            HashMap map =new HashMap();
                            InputStream reportFile =rm.getClass().getResourceAsStream("/jasper/EmergencyPlan.jasper");
                            JTable table = new JTable(data, Head);
                            JasperPrint jasperPrint;

                           jasperPrint = JasperFillManager.fillReport(
                                reportFile, map, new JRTableModelDataSource(
                                   table.getModel()));

                 JasperViewer.viewReport(jasperPrint,false);
                               } catch (Exception jRE) {
                       jRE.printStackTrace();
                         }
             }


            Head = new Vector();
        } else if(theSource==fileLabel){
            disable();
            setVisible(false);
            Vector vectorFromTable = new Vector();

            // Row 0 is skipped as in the other print paths. Every listed cell is converted with
            // toString before the checkbox test, so those cells must be non-null even on unticked
            // rows.
            if(ATABLE!=null){
                for(int k=0;k<ATABLE.getRowCount();k++){
                    if(k!=0){
                        Vector tempVec = new Vector();
                            // Values go in this order: name, column 7, gender, school id, grade,
                            // column 13; hePrintLabel receives them in that order.
                            tempVec.add(ATABLE.getValueAt(k, 1).toString()); //name
                            tempVec.add(ATABLE.getValueAt(k, 7).toString());
                            tempVec.add(ATABLE.getValueAt(k, 5).toString()); //gender
                            tempVec.add(ATABLE.getValueAt(k, 3).toString());    //sch id
                            tempVec.add(ATABLE.getValueAt(k, 4).toString());    //grade
                            tempVec.add(ATABLE.getValueAt(k, 13).toString());
                            if(ATABLE.getValueAt(k, 0).toString().equalsIgnoreCase("true")){
                                vectorFromTable.add(tempVec);
                            }

                    }
                }
            }
            //split the selected rows into groups of 30 labels
            int howManyTimes=0;
            // Fewer than 30 labels go out as one batch. This includes zero, which still creates a
            // hePrintLabel with an empty vector.
            if(vectorFromTable.size()<30){
                Vector newVec=new Vector();
                
                for(int a=0;a<vectorFromTable.size();a++){
                    newVec.addElement(vectorFromTable.elementAt(a));
                }
                System.out.println("newVec = "+ newVec);
                label=new hePrintLabel(newVec);
            }else{
                int whatsLeft=0;
                // Example: 75 labels give howManyTimes 2 and whatsLeft 15, so batches of 30, 30
                // and 15. Exactly 30 gives one batch and whatsLeft stays 0, because the remainder
                // is computed only from 31 up.
                howManyTimes=vectorFromTable.size()/30;
                System.out.println("howmanytimes = "+howManyTimes);
                if(vectorFromTable.size()>=31){
                    whatsLeft=vectorFromTable.size()-(30*howManyTimes);
                }
                // locale is the index of the next label not yet batched; the full-batch loop and
                // the remainder loop below both advance it.
                int locale=0;
                for(int b=locale;b<howManyTimes;b++){
                    Vector newVec2=new Vector();
                    if((vectorFromTable.size()-locale)<30){
                        for(int j=0;j<(vectorFromTable.size()-locale);j++){
                            newVec2.addElement(vectorFromTable.elementAt(locale));
                            System.out.println("<30 newvec2 locale = "+locale);
                            locale++;
                        }
                    }else{
                        for(int d=0;d<30;d++){
                            newVec2.addElement(vectorFromTable.elementAt(locale));
                            System.out.println(" >0 newVec2 locale = "+locale);
                            locale++;
                        }
                    }
                    //make the label
                    label = new hePrintLabel(newVec2);
                }
                // The remainder batch starts where the full batches stopped and takes everything
                // left.
                if(whatsLeft!=0){
                    Vector newVec3=new Vector();
                    for(int e=locale;e<vectorFromTable.size();e++){
                         newVec3.addElement(vectorFromTable.elementAt(e));
                         System.out.println("newVec3 locale = "+locale);
                         System.out.println(newVec3);
                         locale++;
                     }
                    //make the label
                     label=new hePrintLabel(newVec3);
                }

            }

            
        }
    }

    /**
     * Error dialog parented on the popup; the blank-form paths show it when the table has too few
     * rows.
     */
    public void showErrorDlg(String msg){
        JOptionPane.showMessageDialog(this,msg, "Error", JOptionPane.ERROR_MESSAGE);
    }

     /**
      * Information dialog parented on the popup, titled "Info!".
      */
     public void showMessageDlg(String msg){
        JOptionPane.showMessageDialog(this, msg, "Info!", JOptionPane.INFORMATION_MESSAGE);
    }

    /**
     * Appends 30 screening columns to Head (11 vision, 11 retest, 8 hearing) and returns one row
     * vector per ticked table row from row 1 on. Blank rows carry the 11 student values plus
     * padding. Filled rows add the latest vision and hearing screening for the student's id and
     * District, and their retest cells are left blank. Any exception while building a row is
     * printed, and the partly built row is still added.
     */
    public Vector PrintActionVisionHearing(boolean Empty) {
            Vector Data = new Vector();
            Vector row = new Vector();
            Head.add("VSDate");
            Head.add("glass");
            Head.add("AFright");
            Head.add("AFleft");
            Head.add("ANright");
            Head.add("ANleft");
            Head.add("PLright");
            Head.add("PLleft");

            Head.add("MBfar");
            Head.add("MBnear");


            Head.add("color");

            //retest************
            
            Head.add("RVSDate");
            Head.add("Rglass");
            Head.add("RAFright");
            Head.add("RAFleft");
            Head.add("RANright");
            Head.add("RANleft");
            Head.add("RPLright");
            Head.add("RPLleft");

            Head.add("RMBfar");
            Head.add("RMBnear");

            Head.add("Rcolor");
            //*************
            
            Head.add("HR1");
            Head.add("HR2");
            Head.add("HR4");
            Head.add("HL1");
            Head.add("HL2");
            Head.add("HL4");
            Head.add("HSDate");
            Head.add("RHSDate");
           
            // Starting at 1 means row 0 is never printed. Column 0 is the checkbox, and its text
            // must read true in any case.
            for (int y = 1; y < ATABLE.getRowCount(); y++) {
                if (makeString(ATABLE.getValueAt(y, 0).toString()).equalsIgnoreCase("true")) {

                    if (Empty) {
                        System.out.println(" in empty");
                        try {
                            //distrct + school
                            String dist =makeString( ATABLE.getValueAt(y, 2).toString());
                            String school =makeString( ATABLE.getValueAt(y, 3).toString());
                            String schid=school.substring(0, 3);
                            getSchool gs=new getSchool();
                            String schoolName=gs.getSchoolName(schid);
                            school=schid+ " "+schoolName;
                            row.add(dist + school);

                            // In Head order: stuName from column 1, sidno from 16, address1,
                            // address2, citystatezip and phone from 9 to 12, dob from 7, grade
                            // from 4, age from 8 and physician from 27.
                            row.add(makeString(ATABLE.getValueAt(y, 1).toString()));
                            row.add(makeString(ATABLE.getValueAt(y, 16).toString()));
                            row.add(makeString(ATABLE.getValueAt(y, 9).toString()));
                            row.add(makeString(ATABLE.getValueAt(y, 10).toString()));
                            row.add(makeString(ATABLE.getValueAt(y, 11).toString()));
                            row.add(makeString(ATABLE.getValueAt(y, 12).toString()));
                            row.add(makeString(ATABLE.getValueAt(y, 7).toString()));
                            row.add(makeString(ATABLE.getValueAt(y, 4).toString()));
                            row.add(makeString(ATABLE.getValueAt(y, 8).toString()));
                            row.add(makeString(ATABLE.getValueAt(y, 27).toString()));
                            // Pads with blanks from the current size through Head.size(), so every
                            // screening column gets a cell.
                            for (int I = row.size(); I <= Head.size(); I++) {
                                row.add("");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                    //distrct + school
                    String dist =makeString( ATABLE.getValueAt(y, 2).toString());
                    String school =makeString( ATABLE.getValueAt(y, 3).toString());
                    String schid=school.substring(0, 3);
                    getSchool gs=new getSchool();
                    String schoolName=gs.getSchoolName(schid);
                    school=schid+ " "+schoolName;
                    row.add(dist+school);

                    row.add(makeString(ATABLE.getValueAt(y, 1).toString()));
                    // Trimmed student id, bound as the first parameter of both screening queries.
                    String sidno=makeString(ATABLE.getValueAt(y, 16).toString());
                    row.add(ATABLE.getValueAt(y, 16).toString().trim());
                    row.add(ATABLE.getValueAt(y, 9).toString().trim());
                    row.add(ATABLE.getValueAt(y, 10).toString().trim());
                    row.add(ATABLE.getValueAt(y, 11).toString().trim());
                    row.add(ATABLE.getValueAt(y, 12).toString().trim());
                    row.add(ATABLE.getValueAt(y, 7).toString().trim());
                    row.add(ATABLE.getValueAt(y, 4).toString().trim());
                    row.add(ATABLE.getValueAt(y, 8).toString().trim());
                    row.add(ATABLE.getValueAt(y, 27).toString().trim());

                    String query="select * from vision " +
                            "where visidno = ? and "+
                            "vidistrict = ? order by viscreendate";
                    // Results are ordered by screening date so that rs.last() lands on the most
                    // recent one. last() needs a scrollable result set; without one, JDBC throws
                    // and the row ends in the catch.
                    PreparedStatement visionPS=dlink.prepareStatement(query, false);
                    visionPS.setString(1, sidno);
                    visionPS.setString(2, District);
                    ResultSet rs=visionPS.executeQuery();
                        //use the most recent screening
                        if(rs.last()){
                            //populate
                            String screen=rs.getString("viscreendate");
                            screen=makeString(screen);
                            Date date=dataBaseDate.parse(screen);
                            screen=displayDate.format(date);
                            System.out.println(" inside the rs screen date: "+screen);
                            row.add(screen);
                            row.add(makeString( rs.getString("viglasses")));
                            
                            String temp="";
                            String temp1="";
                            String temp2="";
                            // The same two acuity codes fill both the AF and the AN pairs, and
                            // vipl fills both PL cells below.
                            temp1=makeString(rs.getString("viacr"));
                            row.add(this.translateVision(temp1));
                            temp2=makeString(rs.getString("viacl"));
                            row.add(this.translateVision(temp2));
                            row.add(this.translateVision(temp1));
                            row.add(this.translateVision(temp2));

                            temp=makeString(rs.getString("vipl"));
                            row.add(temp);
                            row.add(temp);
                            // vimb holds one code for the MBfar/MBnear pair: 1 gives P/P, 2 gives
                            // F/F, 3 gives P/F and 4 gives F/P. Any other value goes through
                            // translateVision into both cells.
                            temp=makeString(rs.getString("vimb"));
                            if(temp.equals("1")){//pass pass
                                row.add("P");
                                row.add("P");
                            }else if(temp.equals("2")){//fail fail
                                row.add("F");
                                row.add("F");
                            }else if(temp.equals("3")){//pass fail
                                row.add("P");
                                row.add("F");
                            }else if(temp.equals("4")){//fail pass
                                row.add("F");
                                row.add("P");
                            }else {
                                row.add(this.translateVision(temp));
                                row.add(this.translateVision(temp));
                            }
                            row.add(makeString(rs.getString("vicv")));
                        }else{
                            //add empty string
                            for(int i=0;i<11;i++){
                                row.add("");
                            }
                        }
                            //retest columns stay empty
                            for(int i=0;i<11;i++){
                            row.add("");
                        }
                        //hearing
                        String query2="select * from hearing "+
                                "where hrsidno = ? and "+
                                "hrdistrict = ? order by hrscreendate";
                        PreparedStatement hearingPS=dlink.prepareStatement(query2, false);
                        hearingPS.setString(1, sidno);
                        hearingPS.setString(2, District);
                        ResultSet rs2=hearingPS.executeQuery();
                        String temp="";
                        if(rs2.last()){
                            //populate
                            temp=makeString(rs2.getString("hrr1"));
                            row.add(translateHearing(temp));
                            temp=makeString(rs2.getString("hrr2"));
                            row.add(translateHearing(temp));
                            temp=makeString(rs2.getString("hrr4"));
                            row.add(translateHearing(temp));

                            temp=makeString(rs2.getString("hrl1"));
                            row.add(translateHearing(temp));
                            temp=makeString(rs2.getString("hrl2"));
                            row.add(translateHearing(temp));
                            temp=makeString(rs2.getString("hrl4"));
                            row.add(translateHearing(temp));

                            String screen=makeString(rs2.getString("hrscreendate"));
                            Date date=dataBaseDate.parse(screen);
                            screen=displayDate.format(date);
                            row.add(screen);
                            row.add("");//no retest date
                        }else{
                            // No hearing record: pads the rest of the row through Head.size().
                            for(int I=row.size();I<=Head.size();I++){
                                row.add("");
                            }
                        }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                    }
                    // The row is added even when the try failed, so a failing student still
                    // appears with whatever cells were filled. A fresh vector then starts the next
                    // student.
                    Data.add(row);
                    row = new Vector();
                }
            }
            return Data;
    }

    /**
     * Builds one 12-value row per ticked table row from row 1 on, using table data only. There is
     * no database lookup and no blank variant.
     */
    public Vector PrintActionConsultation() {
        Vector data=new Vector();
        Vector row=new Vector();
        for(int y=1; y<ATABLE.getRowCount();y++){
            if (makeString(ATABLE.getValueAt(y, 0).toString()).equalsIgnoreCase("true")) {
                try {
                    //distrct + school
                    String dist =makeString( ATABLE.getValueAt(y, 2).toString());
                    String school =makeString( ATABLE.getValueAt(y, 3).toString());
                    String schid=school.substring(0, 3);
                    getSchool gs=new getSchool();
                    String schoolName=gs.getSchoolName(schid);
                    school=schid+ " "+schoolName;
                    row.add(dist+school);
                    row.add(makeString(ATABLE.getValueAt(y, 1).toString()));
                    row.add(makeString(ATABLE.getValueAt(y, 16).toString()));
                    row.add(makeString(ATABLE.getValueAt(y, 9).toString()));
                    row.add(makeString(ATABLE.getValueAt(y, 10).toString()));
                    row.add(makeString(ATABLE.getValueAt(y, 11).toString()));
                    row.add(makeString(ATABLE.getValueAt(y, 12).toString()));
                    row.add(makeString(ATABLE.getValueAt(y, 7).toString()));
                    row.add(makeString(ATABLE.getValueAt(y, 4).toString()));
                    // Gender (column 5) and ethnicity (column 6) are joined with a slash into the
                    // single eth column: F and H give F/H.
                    String gen=makeString(ATABLE.getValueAt(y, 5).toString());
                    String eth=makeString(ATABLE.getValueAt(y, 6).toString());
                    row.add(gen+"/"+eth);
                    row.add(makeString(ATABLE.getValueAt(y, 8).toString()));
                    row.add(makeString(ATABLE.getValueAt(y, 27).toString()));
                    for (int I = row.size(); I <= Head.size(); I++) {

                        row.add("");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                data.add(row);
                row = new Vector();
            }
        }
        return data;
    }
    
    /**
     * Unlike the other two builders, this loop starts at row 0. Each ticked row yields 15 table
     * values. Blank forms, and students whose column 29 is N, get one row with five empty plan
     * cells. Other students get one row per parsed plan section, each a copy of the 15 values plus
     * that section's five. A student whose plan lookup yields no sections gets no row.
     */
    public Vector PrintActionEmergency(boolean Empty) {
        Vector data=new Vector();
        Vector row=new Vector();
        // Declared outside the loop, so it keeps the last id read; that is the id the plan lookup
        // uses.
        String sidno="";
        for(int y=0;y<ATABLE.getRowCount();y++){
            if (makeString(ATABLE.getValueAt(y, 0).toString()).equalsIgnoreCase("true")) {

                if (debug) {
                    System.out.println(" value is true");
                }
                try {
                    //distrct + school
                    String dist =makeString( ATABLE.getValueAt(y, 2).toString());
                    String school =makeString( ATABLE.getValueAt(y, 3).toString());
                    String schid=school.substring(0, 3);
                    getSchool gs=new getSchool();
                    String schoolName=gs.getSchoolName(schid);
                    school=schid+ " "+schoolName;
                    row.add(dist+school);
                    row.add(makeString(ATABLE.getValueAt(y, 1).toString()));
                    row.add(makeString(ATABLE.getValueAt(y, 16).toString()));
                    sidno=makeString(ATABLE.getValueAt(y, 16).toString());
                    if (debug) {
                        System.out.println(" " + sidno + " " + makeString(ATABLE.getValueAt(y, 1).toString()));
                    }
                    row.add(makeString(ATABLE.getValueAt(y, 4).toString()));
                    // Columns 18 to 28 fill parent through Pphone in Head order.
                    row.add(makeString(ATABLE.getValueAt(y, 18).toString()));
                    row.add(makeString(ATABLE.getValueAt(y, 19).toString()));
                    row.add(makeString(ATABLE.getValueAt(y, 20).toString()));
                    row.add(makeString(ATABLE.getValueAt(y, 21).toString()));
                    row.add(makeString(ATABLE.getValueAt(y, 22).toString()));
                    row.add(makeString(ATABLE.getValueAt(y, 23).toString()));
                    row.add(makeString(ATABLE.getValueAt(y, 24).toString()));
                    row.add(makeString(ATABLE.getValueAt(y, 25).toString()));
                    row.add(makeString(ATABLE.getValueAt(y, 26).toString()));
                    row.add(makeString(ATABLE.getValueAt(y, 27).toString()));
                    row.add(makeString(ATABLE.getValueAt(y, 28).toString()));

                } catch (Exception e) {
                    e.printStackTrace();
                }
                if(Empty){
                    if (debug) {
                        System.out.println(" try the empty string");
                    }
                    row.add("");
                    row.add("");
                    row.add("");
                    row.add("");
                    row.add("");
                    data.add(row);
                }else{

                    // Column 29 is the plan indicator. Only N skips the lookup; any other value,
                    // including blank, queries the emergency table.
                    String indicator = makeString(ATABLE.getValueAt(y, 29).toString());
                    if (indicator.equalsIgnoreCase("N")) {
                        if (debug) {
                            System.out.println("ignore for there is no plan");
                        }
                        row.add("");
                        row.add("");
                        row.add("");
                        row.add("");
                        row.add("");
                        data.add(row);
                    } else {
                        //parse the plan and add one row per plan section

                        try {
                            /**
                             *  vector of vectors with 5 elements each -> recnum, effective date, type, label, plan text
                             */
                            Vector placeHold=new Vector();
                            Vector tempV = new Vector();
                            // Each element is a five-value vector: record number, effective date,
                            // type, section label and section text.
                            tempV = getPlanFromEmgTable(sidno, ASOFDATE);
                            if (tempV.size() >= 1) {
                                // Each section gets its own clone of the student row, so the 15
                                // shared values repeat on every section row; a plan parsed into
                                // four sections yields four report rows.
                                placeHold=(Vector)row.clone();
                                Vector temp = new Vector();
                                int I = tempV.size();
                                for (int i = 0; i < I; i++) {
                                    // remove(0) drains tempV front to back, so sections keep their
                                    // plan order.
                                    temp = (Vector) tempV.remove(0);
                                    placeHold.add(makeString( temp.elementAt(0).toString()));//erecnum
                                    placeHold.add( makeString(temp.elementAt(1).toString()));//effectDate
                                    placeHold.add( makeString(temp.elementAt(2).toString()));//EType
                                    placeHold.add( makeString(temp.elementAt(3).toString()));//Eplanhead
                                    placeHold.add( makeString(temp.elementAt(4).toString()));//Eplanthis
                                    data.add(placeHold);
                                    placeHold=new Vector();
                                    temp = new Vector();
                                    placeHold=(Vector)row.clone();
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                   }
                    
                }
                // Starts a new row vector for the next student; rows already added keep their own
                // vectors.
                row = new Vector();

            } else {
                if(debug){System.out.println(" value is false");
            }

            }
        }
        return data;
    }

    /**
     * Maps a stored acuity code to display text. Codes longer than three characters are matched
     * against ten fixed codes: P2025 gives "25 - Pass" and F2200 gives "200 - Fail". Shorter codes
     * P, F, A and N map to pass, fail, attempted and not-tested text. Anything unmatched,
     * including an empty string, returns empty.
     */
    private String translateVision(String temp){
        String result="";
        if(temp.length()>3){
            if(temp.equals("F0025")){
                result="25 - Fail";
            }else if(temp.equals("F0030")){
                result="30 - Fail";
            }else if(temp.equals("F0040")){
                result="40 - Fail";
            }else if(temp.equals("F0050")){
                result="50 - Fail";
            }else if(temp.equals("F0070")){
                result="70 - Fail";
            }else if(temp.equals("F0100")){
                result="100 - Fail";
            }else if(temp.equals("F2200")){
                result="200 - Fail";
            }else if(temp.equals("P2020")){
                result="20 - Pass";
            }else if(temp.equals("P2025")){
                result="25 - Pass";
            }else if(temp.equals("P2030")){
                result="30 - Pass";
            }
        }else{
            if(temp.equals("P")){
                result=" - Pass";
            }else if(temp.equals("F")){
                result=" - Fail";
            }else if(temp.equals("A")){
                result="- Attempted";
            }else if(temp.equals("N")){
                result="- Not Tested";
            }
        }
        return result;
    }

    /**
     * Maps P, F, A, N and F25 through F80 in steps of 5 to text; F40 gives "Fail - 40db". Unlike
     * translateVision, an unknown code is returned unchanged instead of blank.
     */
    private String translateHearing(String temp){
        String result="";
        if(temp.equals("P")){
            result="Pass";
        }else if( temp.equals("F")){
            result="Fail";
        }else if(temp.equals("A")){
            result="Attempted";
        }else if(temp.equals("N")){
            result="Not Tested";
        }else if(temp.equals("F25")){
            result="Fail - 25db";
        }else if(temp.equals("F30")){
            result="Fail - 30db";
        }else if(temp.equals("F35")){
            result="Fail - 35db";
        }else if(temp.equals("F40")){
            result="Fail - 40db";
        }else if(temp.equals("F45")){
            result="Fail - 45db";
        }else if(temp.equals("F50")){
            result="Fail - 50db";
        }else if(temp.equals("F55")){
            result="Fail - 55db";
        }else if(temp.equals("F60")){
            result="Fail - 60db";
        }else if(temp.equals("F65")){
            result="Fail - 65db";
        }else if(temp.equals("F70")){
            result="Fail - 70db";
        }else if(temp.equals("F75")){
            result="Fail - 75db";
        }else if(temp.equals("F80")){
            result="Fail - 80db";
        }else{
            result=temp;
        }
        return result;
    }

    /**
     * Collects the plan sections for one student from emergency records in District that have no
     * expiry date or expire on or after asOfDate. asOfDate must be yyyy-mm-dd text for
     * java.sql.Date.valueOf. If it is not, or the query fails before planV is created, the
     * exception is printed and null is returned, which makes the caller's size() call throw into
     * its own catch.
     */
    private Vector getPlanFromEmgTable(String sidno, String asOfDate){
        Vector planV=null;
        PreparedStatement emergencyEmgPS=null;
        ResultSet rs=null;
        try{

            // The statement is a local that starts null, so it is prepared again on every call.
            if(emergencyEmgPS==null){
                String sql="select * from emergency where emsidno = ? and (emexpiredate is null or emexpiredate >= ?) "
                        + "and emdistrict = ?";
                if (dlink == null) {
                    dlink = new DataLink(Master.getConnection());
                }
                emergencyEmgPS = dlink.prepareStatement(sql,false);

            }
            emergencyEmgPS.setString(1, sidno);
            emergencyEmgPS.setDate(2, java.sql.Date.valueOf(asOfDate));     //asOfDate
            emergencyEmgPS.setString(3, District);  //District
                System.out.println(emergencyEmgPS);
                rs = emergencyEmgPS.executeQuery();
            if(debug){
                    if(rs.first()){
                        System.out.println("found a first element");
                    }else{
                        System.out.println(" no first element found");
                    }
                }
                // Rewinds after the debug-only first() so the loop sees every record. This also
                // needs a scrollable result set.
                rs.beforeFirst();
                planV = new Vector();
                while(rs.next()){
                String emplan="";
                Vector tempVec=new Vector();
                emplan=makeString(rs.getString("emplan"));
                int recnum=rs.getInt("recnum");
                String erecnum=makeString(String.valueOf(recnum));
                String type=makeString(rs.getString("emtype"));
                String  effective=makeString(rs.getString("emeffdate"));
                makeString(rs.getString("emexpiredate"));
                if(debug){
                    System.out.println(" type: "+type+" - "+effective);
                }
                // Each record's plan text becomes a sequence of section vectors, moved one by one
                // into planV so records appear in query order.
                tempVec=this.ParsePlan(erecnum, type, effective, emplan);
                int i=0;
                int I=tempVec.size();
                Vector temp=new Vector();
                    for (int x = 0; x < I; x++) {
                        //will pull the vectors
                        temp = (Vector) tempVec.remove(0);
                        planV.add(temp);
                    }

                }
                rs.close();
        }catch(Exception sQLE){
                 sQLE.printStackTrace();
            }
        System.out.println();
        System.out.println(planV);
        System.out.println("--------------------------------------");
        return planV;
    }

    /**
     * Splits a plan into "IF THIS HAPPENS:" / "DO THIS:" sections.
     * @param plan
     */
    public Vector ParsePlan(String recnum,String Type, String effectiveDate, String plan) {
        Vector thisPlan = new Vector();
        Vector temp = new Vector();
        Vector temp2 = new Vector();
        try {

            // Walks the plan one section at a time. i is the section start; tempDo is the DO THIS:
            // position, or the next IF THIS HAPPENS: or the text end when the section has none;
            // end is the next IF THIS HAPPENS: after tempDo. Each pass adds two five-value
            // vectors: the text before DO THIS: and the text after it.
            int i = 0;
            int end = 0;
            // Example: "IF THIS HAPPENS: wheeze DO THIS: inhaler IF THIS HAPPENS: faint DO THIS:
            // call" gives four vectors, with label/text pairs IF THIS HAPPENS:/wheeze, DO
            // THIS:/inhaler, IF THIS HAPPENS:/faint and DO THIS:/call. An empty plan gives none.
            while (i < plan.length()) {
                int tempDo = 0;
                int firstlabel = 0;
                int secondlabel = i;
                // A "DO THIS:" counts only if it lies within the current section, before the
                // next "IF THIS HAPPENS:".
                tempDo = plan.indexOf("DO THIS:", i);
                int nextIf = plan.indexOf("IF THIS HAPPENS:", i + 1);
                if (tempDo >= 0 && (nextIf < 0 || tempDo < nextIf)) {
                    firstlabel = tempDo;
                } else {
                    // No DO THIS: in this section: the whole section, including any IF THIS
                    // HAPPENS: text, goes into the first vector with an empty label, and the
                    // second vector gets empty text.
                    tempDo = (nextIf < 0) ? plan.length() : nextIf;
                    firstlabel = -1;
                }
                //the end of the record
                end = plan.indexOf("IF THIS HAPPENS:", tempDo);
                if (end < 0) {
                    //now we must find the end of the plan
                    end = plan.length();
                    secondlabel = -1;
                }

                String labelA = "";
                String first = "";
                String labelB = "";
                String second = "";

                if (firstlabel >= 0) {//if there is a do this
                    // labelA runs from i through the first colon, so a section opening with IF
                    // THIS HAPPENS: gets that label, and i moves past it.
                    labelA = plan.substring(i, plan.indexOf(":", i) + 1);
                    i = plan.indexOf(":", i) + 1;
                    first = plan.substring(i, tempDo);
                } else {
                    labelA = "";
                    first = plan.substring(i, tempDo);
                }

                if (firstlabel >= 0) {
                    labelB = plan.substring(tempDo, plan.indexOf(":", tempDo) + 1);
                    tempDo = plan.indexOf(":", tempDo) + 1;
                    second = plan.substring(tempDo, end);
                } else {
                    labelB = "";
                    second = plan.substring(tempDo, end);
                }

                // Both vectors share recnum, effective date and type, matching erecnum, effectDate
                // and EType; label and text then fill Eplanhead and Eplanthis.
                temp.add(recnum);
                temp.add(effectiveDate);
                temp.add(Type);
                temp.addElement(labelA);
                temp.add(makeString(first));
                thisPlan.add(temp);
                temp2 = new Vector();
                temp2.add(recnum);
                temp2.add(effectiveDate);
                temp2.add(Type);
                temp2.addElement(labelB);
                temp2.add(makeString(second));
                thisPlan.add(temp2);

                // end lies beyond the section start, so each pass moves forward, and the loop
                // stops once end reaches the text length.
                i = end;
                temp = new Vector();
            }
        } catch (Exception e) {
            // Text whose positions break a substring call, such as a plan beginning with DO THIS:,
            // lands here, and the sections parsed so far are returned.
            e.printStackTrace();
        }
        return thisPlan;
    }

     /**
      * Null becomes an empty string and anything else is trimmed, so callers can compare and
      * concatenate without null checks.
      */
     private String makeString(String temp) {

        temp = (temp != null) ? temp.trim() : "";
        return temp;
    }
}
