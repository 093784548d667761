package pams.sched;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.PCLPamsTokenizer;
import PamsCoreLib.misc.StringUtil;
import PamsCoreLib.misc.miscJPAMSUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.Printable;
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
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import pams.Master;
import pams.misc.PAMSButton;
import pams.misc.PAMSCheckBox;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSLabel;
import pams.misc.manualReader;
import pams.misc.showDialog;

public class scBlockSched extends JFrame implements Runnable, Printable{
    private boolean isafterfirstdayBool;
    private PCLDataLink dlink;
    private miscJPAMSUtils mutil;
    private manualReader mr;
    private String hrtea;
    private String startdateS;
    private String lognameS;
    private String title;
    private String schoolYearS;
    private JTextField asofsetupT;
    private JCheckBox activeCB;
    public static PAMSButton initloadB;
    private boolean testBool;
    private boolean myupcntsB;
    private static String EMPTY_STRING = "";
    private static String BLANK_STRING = " ";
    private boolean debug;
    private Master master;
    private JPanel southPanel;

    public Color panelbg;

    private Color lightGreenColor;
    private ResultSet CentralQuery;
    private PAMSComboBox yearC,districtC,schoolC,gradesC;
    public static String blno = EMPTY_STRING;
    public static String school = EMPTY_STRING;
    public static String name = EMPTY_STRING;
    private PAMSCheckBox clearStudentC,maintStudentC,manSchedCB;
    private Vector teaVector,stuAlphaVector,blockVector,SidnosVector,alphaSidnosVector;
    private String AutoGrade,AutoYear,AutoSchool,FullAutoSchool,AutoDistrict,FormerTitle;
    private JDialog schedStatsDial;
    private int AutoTeacherCount;
    private int AutoStuAlphaCount;
    private boolean alters,seqs;
    private boolean caps;
    public static boolean hasKP = false;
    public static String Permit = EMPTY_STRING;
    private Vector spotBlocks;

         /**
          * Entry point for auto scheduling, with two paths. When testBool is set it resolves the
          * school from schoolC, presses initloadB and hands off to scIowaTestBlockScheduler.
          * Otherwise it builds a non-modal dialog in which the user confirms year, grade, district
          * and school before block and student statistics are gathered.
          */
         private void autoSchedStudents(String title,final String iniGrade,
            final String iniYear,final String iniSchool,final String iniDist) {

            if(testBool){

                    String sschS=EMPTY_STRING;
                    try{
                        sschS=StringUtil.scrub(schoolC.getSelectedItem().toString());

                        if(!(sschS.equals(EMPTY_STRING)))
                        {
                            // keep only the last space-separated token (the school number)
                            if(sschS.contains(" "))
                            {
                                // The loop overwrites sschS with each token in turn, so only the
                                // final token survives. For "Central High 042" the result is
                                // "042".
                                PCLPamsTokenizer ptok=new PCLPamsTokenizer(sschS," ");
                                while(ptok.hasMoreTokens())
                                {
                                    sschS=ptok.nextToken();
                                }
                            }
                            sschS=sschS.trim();
                        }
                    }
                    catch(Exception getschnumblk){
                        System.out.println("exception getschnumblk in showMasterStudentsList is:  "+getschnumblk);
                    }
            // If the selection is null or scrub throws, sschS stays empty, so school is set to the
            // empty string rather than left at its previous value.
            school=sschS;

            if(school==null){school=EMPTY_STRING;}
            school=school.trim();

            String asofdateS=EMPTY_STRING;
            // The as-of date is used only when activeCB is checked; otherwise an empty date is
            // passed on to the scheduler.
            if(activeCB.isSelected())
            {
                    asofdateS=asofsetupT.getText();
            }
            if(asofdateS==null){asofdateS=EMPTY_STRING;}
            asofdateS=asofdateS.trim();

            try{
                    // initloadB is static and is clicked before the test scheduler is constructed.
                    // Any exception it throws is logged and scheduling still proceeds.
                    initloadB.doClick();
            }
            catch(Exception uptestblkcnts){
                    uptestblkcnts.printStackTrace();
                    System.out.println("exception \'uptestblkcnts\' is:  "+uptestblkcnts.toString());
            }

            new scIowaTestBlockScheduler(master,iniYear,iniDist,school,
            scBlockSched.this.getContentPane(),scBlockSched.this,null,title,iniGrade,hasKP,iniSchool,iniDist,
            Permit,manSchedCB.isSelected(),asofdateS,isafterfirstdayBool,lognameS,startdateS,dlink);

        }
        else{

            // The title is stored so that the no-blocks branch can reopen this dialog with the
            // same title.
            FormerTitle=title;

            // Only one statistics dialog is kept; a previous one is disposed before it is
            // replaced.
            if(schedStatsDial!=null){schedStatsDial.dispose();}
            schedStatsDial=new JDialog(this,false);
            schedStatsDial.setTitle(title+"   "+schoolYearS+"   "+getVersion());
            final Container tempCon=schedStatsDial.getContentPane();
            PAMSLabel headLabel=new PAMSLabel("PLEASE ENSURE THE FOLLOWING ARE CORRECT BEFORE CONTINUING TO VIEW STATISTICS",
                "Scheduling is Based on These Variables",true,false);
            PAMSLabel yearLabel=new PAMSLabel("       YEAR: ","Year to Use Throughout Block Scheduling System",true,false);
            PAMSLabel gradesLabel=new PAMSLabel("       GRADE: ","Grade to Use In Loading Students/Blank for All Students",true,false);
            PAMSLabel schoolLabel=new PAMSLabel("       SCHOOL: ","Year to Use Throughout Block Scheduling System",true,false);
            PAMSLabel districtLabel=new PAMSLabel("       DISTRICT: ","Year to Use Throughout Block Scheduling System",true,false);
            tempCon.setLayout(new BorderLayout());
            JPanel northPanel=new JPanel(new FlowLayout(FlowLayout.CENTER));
            JPanel centerPanel=new JPanel(new GridLayout(3,1));
            JPanel southPanel=new JPanel(new FlowLayout(FlowLayout.CENTER));
            northPanel.setBackground(panelbg);
            northPanel.add(headLabel);
            centerPanel.setBackground(panelbg);
            southPanel.setBackground(panelbg);
            centerPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

            JPanel divPanel=new JPanel(new FlowLayout(FlowLayout.LEFT));
            JPanel divPanel2=new JPanel(new FlowLayout(FlowLayout.LEFT));
            JPanel divPanel3=new JPanel(new FlowLayout(FlowLayout.LEFT));
            divPanel.setBackground(panelbg);
            divPanel2.setBackground(panelbg);
            divPanel3.setBackground(panelbg);

            divPanel.add(yearLabel);
            divPanel.add(yearC);
            divPanel.add(gradesLabel);
            // gradesC is rebuilt each time the dialog opens, so the preselection below has to run
            // after this assignment.
            gradesC=mr.getBox("coursegrades");
            gradesC.setBackground(lightGreenColor);
            divPanel.add(gradesC);
            centerPanel.add(divPanel);

            divPanel2.add(districtLabel);
            districtC.setPreferredSize(new Dimension(90,21));
            divPanel2.add(districtC);
            divPanel2.add(schoolLabel);
            schoolC.setPreferredSize(new Dimension(195,21));
            divPanel2.add(schoolC);
            centerPanel.add(divPanel2);

            divPanel3.add(clearStudentC);
            divPanel3.add(maintStudentC);
            centerPanel.add(divPanel3);

            JLabel blankLabel=new JLabel("     ");
            blankLabel.setBackground(panelbg);
            blankLabel.setForeground(panelbg);

            PAMSButton scheduleB=new PAMSButton("START AUTO SCHEDULE","Begin: Collect Statistics For Auto Scheduling By Grade");
            PAMSButton cancelB=new PAMSButton("CANCEL AUTO SCHED",
                "Cancel Automatic Scheduling and Close This Dialog");

            cancelB.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent ae) {
                    schedStatsDial.dispose();
                }
            });
            // Preselection is best effort. A null combo or value is ignored and the user picks the
            // value instead.
            try{gradesC.setSelectedItem(iniGrade);}
            catch(NullPointerException npe){}
            try{schoolC.setSelectedItem(iniSchool);}
            catch(NullPointerException npe){}
            try{yearC.setSelectedItem(iniYear);}
            catch(NullPointerException npe){}
            try{districtC.setSelectedItem(iniDist);}
            catch(NullPointerException npe){}

            southPanel.add(scheduleB);
            southPanel.add(blankLabel);
            southPanel.add(cancelB);
            tempCon.add(northPanel,"North");
            tempCon.add(centerPanel,"Center");
            tempCon.add(southPanel,"South");
            schedStatsDial.setBounds(220,320,570,250);
            schedStatsDial.setVisible(true);

            scheduleB.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent ae) {

                // This flag is set as soon as START is pressed, even if a later validation check
                // returns early.
                myupcntsB=true;

                    try{
                        // A null selection surfaces here as a NullPointerException from toString.
                        // It is reported to the user, and the handler stops.
                        AutoYear=yearC.getSelectedItem().toString().trim();
                    }
                    catch(NullPointerException npe){
                        JOptionPane.showMessageDialog(scBlockSched.this,"Choose A Year to Continue With Auto Scheduling",
                        "AUTO SCHEDULE DATA CHECKS",JOptionPane.INFORMATION_MESSAGE);
                        return;
                    }
                try{

                    AutoSchool=schoolC.getSelectedItem().toString().trim();
                    // the school code is the last three characters of the selection
                    if(AutoSchool.length()>3){
                         FullAutoSchool=AutoSchool;
                         AutoSchool=AutoSchool.substring(AutoSchool.length()-3,AutoSchool.length());
                    }

                }
                catch(NullPointerException npe){
                    JOptionPane.showMessageDialog(scBlockSched.this,"Choose A School to Continue With Auto Scheduling",
                    "AUTO SCHEDULE DATA CHECKS",JOptionPane.INFORMATION_MESSAGE);
                    return;
                }

                try{
                    AutoDistrict=districtC.getSelectedItem().toString().trim();
                }
                catch(NullPointerException npe){
                    JOptionPane.showMessageDialog(scBlockSched.this,"Choose A District to Continue With Auto Scheduling",
                    "AUTO SCHEDULE DATA CHECKS",JOptionPane.INFORMATION_MESSAGE);
                   return;
                }

                try{
                    AutoGrade=gradesC.getSelectedItem().toString().trim();
                    // Only the first two characters of the grade are kept; "09 - Ninth" becomes
                    // "09".
                    if(AutoGrade.length()>2){
                        AutoGrade=AutoGrade.substring(0,2);
                    }

                }
                catch(NullPointerException npe){
                    JOptionPane.showMessageDialog(scBlockSched.this,"Choose A Grade to Continue With Auto Scheduling",
                    "AUTO SCHEDULE DATA CHECKS",JOptionPane.INFORMATION_MESSAGE);
                    return;
                }

                String problem=EMPTY_STRING;
                if(AutoYear.length()<1){problem=" Year";}
                if(AutoSchool.length()<1){
                    if(problem.length()>0){problem+=" and ";}
                    problem+=" School";
                }
                if(AutoDistrict.length()<1){
                    if(problem.length()>0){problem+=" and ";}
                    problem+=" District";
                }
                if(AutoGrade.length()<1){
                    if(problem.length()>0){problem+=" and ";}
                    problem+=" Grade";
                }
                // Each missing item adds at least " Year" to the text, so a trimmed length above 3
                // means at least one field is empty.
                if(problem.trim().length()>3){
                    JOptionPane.showMessageDialog(scBlockSched.this,"Choose A "+problem+" to Continue With Auto Scheduling",
                    "AUTO SCHEDULE DATA CHECKS",JOptionPane.INFORMATION_MESSAGE);
                    return;
                }

                // The chosen year becomes the year shown in later dialog titles.
                schoolYearS=AutoYear;
                getActiveBlocks();
                // When no usable blocks are found, the dialog is rebuilt with the values just
                // entered so the user can correct them and try again.
                if(AutoTeacherCount<1){
                    JOptionPane.showMessageDialog(scBlockSched.this,
                    "No Blocks In Table For Parameters Specified. Please Enter NEWBLK or OK to Continue.",
                    "AUTO SCHEDULE DATA CHECKS: No Blocks Found Matching Criteria",JOptionPane.INFORMATION_MESSAGE);
                    // This call recurses, and the new dialog disposes the current one through
                    // schedStatsDial.
                    autoSchedStudents(FormerTitle,AutoGrade,AutoYear,AutoSchool,AutoDistrict);
                    return;
                }
                // The mode flags are checked in order, so only the first one set takes effect. If
                // none is set, only the dialog is closed.
                if(alters){
                    getActiveStudents();
                    scBlockSched.this.title="Continue Alternating Students Into Blocks";
                    showAlters(scBlockSched.this.title);
                }
                else if(seqs){
                    getActiveStudentsAlpha();
                    scBlockSched.this.title="Continue Scheduling Alphabetically Into Blocks";
                    showAlters(scBlockSched.this.title);
                }
                else if(caps){
                    getCapableStudents();
                    scBlockSched.this.title="Continue Scheduling Students By Capability Factors Into Blocks";
                    showCaps(scBlockSched.this.title);
                }

                // The dialog is closed only after the selected mode's follow-up screen has been
                // opened.
                schedStatsDial.dispose();
                } });
            }
        }

    /**
     * Rotates backup tags in schedprd for the selected grade, year, school and district. The order
     * matters. Rows still tagged "BU"+getKeyDate() are retagged with getKeyDate2() first. Then
     * every matching row is tagged with getLDate(), so the second update overwrites the first for
     * all those rows.
     */
    private void backupCurrents(){

        // The tag is built as a quoted SQL literal and trimmed to 10 characters with trimData
        // before being concatenated into the statement. Only the four filters are bound
        // parameters.
        String bustuffS=" 'BU"+getKeyDate2()+"' ";
        bustuffS=mutil.trimData(bustuffS,10);
        String UpdateS="UPDATE schedprd SET scchar8 = "+bustuffS+" WHERE scchar8 = 'BU"+getKeyDate()+"' and scgrade = ? "+
        "and scyear = ? and scschool = ? and scdistrict = ?";
        executeBoundUpdate(UpdateS,new String[]{AutoGrade,AutoYear,AutoSchool,AutoDistrict});

        bustuffS=" 'BU"+getLDate()+"' ";
        bustuffS=mutil.trimData(bustuffS,10);
        UpdateS="UPDATE schedprd SET scchar8 = "+bustuffS+" WHERE scgrade = ? "+
        "and scyear = ? and scschool = ? and scdistrict = ?";
        executeBoundUpdate(UpdateS,new String[]{AutoGrade,AutoYear,AutoSchool,AutoDistrict});
    }

    /**
     * Binds every parameter as a string, in array order, to placeholders 1..n. The array length
     * must match the number of "?" in sqlS.
     */
    private PreparedStatement prepareBound(String sqlS,String[] params) throws Exception{
        PreparedStatement ps=dlink.prepareStatement(sqlS,true);
        for(int i=0;i<params.length;i++){
            ps.setString(i+1,params[i]);
        }
        return ps;
    }

    /**
     * Failures are swallowed; the SQL text is printed only when debug is on. Callers therefore
     * cannot tell whether the update ran.
     */
    private void executeBoundUpdate(String sqlS,String[] params){
        try{
            PreparedStatement ps=prepareBound(sqlS,params);
            ps.executeUpdate();
            ps.close();
        }
        catch(Exception e){if(debug){System.out.println("ERR:"+sqlS);}}
    }

    /**
     * Loads the blocks for the chosen year, grade, district and school into teaVector, spotBlocks
     * and blockVector. AutoTeacherCount is set to the number of blocks kept.
     */
    private void getActiveBlocks(){

        teaVector=new Vector(1,1);
        spotBlocks=new Vector(1,1);
        blockVector=new Vector(1,1);

        // blload is reset to 0 for every matching block before the blocks are read back.
        String ClearS="UPDATE blocks SET blload = 0 WHERE blyear=? and blhrgrade  = ? "+
        "and bldistrict = ? and blschool = ?";

        executeBoundUpdate(ClearS,new String[]{AutoYear,AutoGrade,AutoDistrict,AutoSchool});

        // Blocks without a homeroom teacher or grade, and those with blno of 0 or less, are
        // excluded. Ordering by blno lets the loop skip duplicate rows by comparing each one with
        // the previous block number.
        String SelectS = "SELECT DISTINCT blno, blhrtea, blhrload, blload, blname, blhroom, blnotes, blchar0 "+
                                         " FROM blocks WHERE blyear=? and blhrgrade  "+
                                         "= ? and bldistrict = ? and "+
                                         "blschool = ? " +
                                         "and (blhrtea IS NOT NULL and blhrtea != '') and blno > 0 "+
                                         "and (blhrgrade is not null and blhrgrade <> '') "+
                                         "order by blno";

        // If preparing or running the query fails, CentralQuery keeps its old value. The next try
        // block then fails and is silently ignored, leaving the vectors empty.
        try{
            PreparedStatement sPS=prepareBound(SelectS,new String[]{AutoYear,AutoGrade,AutoDistrict,AutoSchool});
            CentralQuery=sPS.executeQuery();
        }
        catch(Exception e){if(debug){System.out.println("ERR:"+SelectS);}}

        try{
            CentralQuery.first();
            AutoTeacherCount=0;
            Vector rowV=new Vector(1,1);
            String blno=EMPTY_STRING;
            String lastblockno=EMPTY_STRING;
            PreparedStatement bPS=null;
            try{
                String bsqlS="select count(recnum) as cnt from blocks "+
                "where blyear=? and bldistrict=? "+
                "and blschool=? and blno=? "+
                "and (blresec is not null and blresec <> '' and blresec <> '0') ";
                // If this statement cannot be prepared, bPS stays null and every block is accepted
                // without the count check.
                bPS=dlink.prepareStatement(bsqlS,true);}catch(Exception createpserr){
                System.out.println("in method 'getActiveBlocks' of scBlockSched, "+
                "exception \'createpserr\' is:  "+createpserr.toString());
            }
            do{
                blno=getValue("blno");
                if(!(blno.equals(lastblockno))){

                    // a block is usable only if master schedule records are assigned to it
                    boolean addBlockBool=true;
                    try{
                        if(bPS!=null){

                            bPS.setString(1,AutoYear);
                            bPS.setString(2,AutoDistrict);
                            bPS.setString(3,AutoSchool);
                            // blno is bound as an int here, so a non-numeric blno throws. That
                            // exception is caught below and the block is kept.
                            bPS.setInt(4,Integer.parseInt(blno));
                            ResultSet bRS=bPS.executeQuery();

                            if((bRS!=null)&&bRS.first()){
                                String cntS=bRS.getString("cnt");

                                if(cntS==null){cntS="";}
                                cntS=cntS.trim();
                                // A null or blank count is treated as 0, which rejects the block.
                                if(cntS.equals("")){cntS="0";}

                                int cntI=Integer.parseInt(cntS);
                                if(cntI<1){addBlockBool=false;}

                            }
                            bRS=null;
                        }

                    }catch(Exception findvalidblk){
                        System.out.println("in method 'getActiveBlocks' of scBlockSched, "+
                        "exception \'findvalidblk\' is:  "+findvalidblk.toString());
                    }

                    lastblockno=blno;

                    if(addBlockBool)
                    {

                            // Each teaVector row holds, in order: blno, blload, teacher, blhrload,
                            // name, room, notes, blchar0. Readers of teaVector depend on this
                            // order.
                            AutoTeacherCount++;
                            rowV.addElement(blno);
                            rowV.addElement(getValue("blload"));
                            String hrtea=getValue("blhrtea");
                            String hrm=getValue("blhroom");
                            String name=getValue("blname");
                            if(hrtea==null){hrtea=EMPTY_STRING;}
                            hrtea=hrtea.trim();
                            if(hrm==null){hrm=EMPTY_STRING;}
                            hrm=hrm.trim();
                            if(name==null){name=EMPTY_STRING;}
                            name=name.trim();
                            rowV.addElement(hrtea);
                            rowV.addElement(getValue("blhrload"));
                            // Each spotBlocks entry has the form "blno teacher name room",
                            // separated by single spaces.
                            spotBlocks.addElement(blno+BLANK_STRING+hrtea+BLANK_STRING+name+BLANK_STRING+hrm);
                            rowV.addElement(name);
                            rowV.addElement(hrm);
                            rowV.addElement(getValue("blnotes"));
                            rowV.addElement(getValue("blchar0"));
                            teaVector.addElement(rowV);
                            blockVector.addElement(blno);
                    }
                    else
                    {
                        // A block with no master schedule records is reported to the user and left
                        // out of every vector.
                        new showDialog(getContentPane(),"No master schedule records were assigned\nto block number "+
                        blno+"\n\nThis block can NOT be used for scheduling.\n\nPlease create a schedule for this block.\n",true);
                    }

                    rowV=new Vector(1,1);
                }
            }while(CentralQuery.next());
            CentralQuery.close(); CentralQuery=null;
        }
        catch(SQLException sqle){}
        catch(Exception exc){}
    }

    /**
     * Loads the students of the chosen district, school, year and grade, in name order. Each row
     * of stuAlphaVector holds the name as "last, first middle", then the sidno, grade and
     * homeroom.
     */
    private void getActiveStudents(){

        stuAlphaVector=new Vector(1,1);
        SidnosVector=new Vector(1,1);
        alphaSidnosVector=new Vector(1,1);
        String SelectS="SELECT stsidno, stlname, stfname, stmidname, stgrade, sthomeroom FROM stu0001 "+
        "WHERE stdistrict = ?";
        SelectS+=" and stschool = ?";
        SelectS+=" and styear = ? and stgrade = ? ";

        String asofdateS=EMPTY_STRING;
        if(activeCB.isSelected())
        {
                asofdateS=asofsetupT.getText();
        }
        if(asofdateS==null){asofdateS=EMPTY_STRING;}
        asofdateS=asofdateS.trim();

        String[] params=new String[]{AutoDistrict,AutoSchool,AutoYear,AutoGrade};
        // With an as-of date, only students who entered on or before it and had not left by it are
        // included. The date must be in MM/dd/yyyy form, and it fills both of the last two
        // placeholders.
        if(!(asofdateS.equals(EMPTY_STRING))){
            SelectS+=" and (stedate is null or stedate <= to_date(?,'MM/dd/yyyy')) and "+
            "(stldate is null or stldate>to_date(?,'MM/dd/yyyy')) ";
            params=new String[]{AutoDistrict,AutoSchool,AutoYear,AutoGrade,asofdateS,asofdateS};}

        SelectS+=" ORDER BY stlname, stfname, stmidname, stsidno";
        try{
            PreparedStatement sPS=prepareBound(SelectS,params);
            CentralQuery=sPS.executeQuery();
        }
        catch(Exception e){if(debug){System.out.println("ERR:"+SelectS);}}

        try{

            // The count is taken from the last row number before iterating. Repeated rows for the
            // same sidno then reduce it, so it ends up as the number of distinct students kept.
            CentralQuery.last();
            AutoStuAlphaCount=CentralQuery.getRow();
            CentralQuery.first();

            Vector rowV=new Vector(1,1);
            String lastSidno=EMPTY_STRING;
            String Sidno=EMPTY_STRING;

            do{
                Sidno=getValue("stsidno");
                // Duplicates are detected only when they sit next to the previous row. The sort
                // ends with stsidno, but rows are grouped by sidno only where the names match.
                if(!(lastSidno.equals(Sidno))){
                lastSidno=Sidno;
                rowV.addElement(getValue("stlname")+", "+getValue("stfname")+BLANK_STRING+getValue("stmidname"));
                rowV.addElement(Sidno);
                rowV.addElement(getValue("stgrade"));
                rowV.addElement(getValue("sthomeroom"));
                stuAlphaVector.addElement(rowV);
                SidnosVector.addElement(Sidno);
                alphaSidnosVector.addElement(Sidno);
                rowV=new Vector(1,1);

                }
                else{
                AutoStuAlphaCount--;
                }
            }while(CentralQuery.next());
            CentralQuery.close(); CentralQuery=null;
        }
        catch(SQLException sqle){}
        catch(Exception exc){}
    }
}
