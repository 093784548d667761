package pams.atnd;

import PamsCoreLib.misc.miscPreferences;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.ButtonGroup;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;

import pams.Master;
import pams.communications.cmcreateDiscFile;
import pams.misc.ExcelAdapter;
import pams.misc.MiscFunctions;
import pams.misc.TableSorter;
import pams.misc.stButton;

public class atDayAttend
{   
    private Master master;

    private boolean    hasKP = false;
    private String     schoolNumberS="";
    private String     schoolDistrictS = "";
    private String userYear="";
    private Color greenColor = new Color(102,153,153);
    private Color yellowColor = new Color(250,251,206);  
    private String errormessage="";
    private String gradeF;
    private String gradeT;
    private String dateF = "";
    private String dateT = "";  
    JFrame mainFrame;
    private JDialog voicemsgDialog;
    private JPanel voicemsgButtonPanel;
    private JPanel voicemsgsubPanel;
    private JPanel voicemsgPanel;
    private stButton voicemsgOkButton;
    private stButton voicemsgCancelButton;    
    JTextField Filenamejtf;
    private Vector voicetableheaders = new Vector(1,1);
    private Vector voicesturows = new Vector(1,1);
    public String listVoiceTableHeaders = "Sidno,Lname,Fname,Phone,ExtPhone,Code";
    private String cd = "";
    
    private JTable stulistTable;
    private JTable voicestulistTable;
    private TableColumn column;
    private int totalAbsentStudents;
    private float totalFloatAbsentStudents=0;
    private String totalAbsentQuery;
    boolean cltFlag;
    boolean lstFlag;
    private boolean[] columnsVisible;
    private atDayAttendmiscTableHide stulisttableModel= null;
    miscPreferences myPreferences;
    private String LoginS;
    
    /*
     * Counts the students absent on the selected day (both dates equal) that have no
     * check-in time, leaving out the attendance codes 03, 04, 09, 11 and 14.
     */
    public void getTotalAbsentAmount(){
        totalAbsentStudents = 0;
        totalFloatAbsentStudents=0;
        
        // Both dates are compared trimmed, so the same date with extra spaces still counts as one
        // day.
        if(dateF.trim().equals(dateT.trim())) {
            // Schools 650 and 700 are counted across the whole district. Every other school number
            // is filtered by stschool, which adds one bind parameter after the district. The
            // binding below depends on this flag.
            boolean bySchool = !(schoolNumberS.equals("650")||schoolNumberS.equals("700"));
            if(hasKP && (schoolNumberS.equals("650")||schoolNumberS.equals("700"))){
                // Every branch below sets totalAbsentQuery only when dateF and dateT name the same
                // day. The today and other-date variants carry the same SQL, so the bind order
                // below fits all of them.
                if((dateF.trim()).equals((this.getDate()).trim()) && (dateT.trim()).equals((this.getDate()).trim())){
                    //the total absent query is made for todays' date.
                    totalAbsentQuery =
                        "SELECT DISTINCT attendance.atrecdate, stu0001.stsidno, attendance.atcoe, attendance.atcocd " +
                        "FROM attendance, stu0001 " +
                        "WHERE stu0001.stold != 'Y' " +
                        "AND stu0001.stsidno = attendance.atsidno " +
                        "AND stdistrict = ? " +
                        "AND stdistrict = atdistrict " +
                        "AND (stu0001.stldate > ?  or stu0001.stldate is null) " +
                        "AND (stu0001.stedate <= ? or stu0001.stedate is null) " +
                        "AND attendance.atcocd <> '03' " +
                        "AND attendance.atcocd <> '09' " +
                        "AND attendance.atcocd <> '14' " +
                        "AND attendance.atcocd <> '04' " +
                        "AND attendance.atcocd <> '11' " +
                        "AND attendance.atrecdate = ? " +
                        "AND (atcihr is null AND atcimin is null) " +
                        "AND styear= ? "+
                        "AND to_number(stgrade,'00') >= ? " +
                        "AND to_number(stgrade,'00') <= ? ";
                }
                else if((dateF.trim()).equals((dateT.trim())) && !dateF.equals((getDate().trim()))){
                    //the total absent query is made for other date
                    totalAbsentQuery =
                        "SELECT DISTINCT attendance.atrecdate, stu0001.stsidno, attendance.atcoe, attendance.atcocd " +
                        "FROM attendance, stu0001 " +
                        "WHERE stu0001.stold != 'Y' " +
                        "AND stu0001.stsidno = attendance.atsidno " +
                        "AND stdistrict = ? " +
                        "AND stdistrict = atdistrict " +
                        "AND (stu0001.stldate > ?  or stu0001.stldate is null) " +
                        "AND (stu0001.stedate <= ? or stu0001.stedate is null) " +
                        "AND attendance.atcocd <> '03' " +
                        "AND attendance.atcocd <> '09' " +
                        "AND attendance.atcocd <> '14' " +
                        "AND attendance.atcocd <> '04' " +
                        "AND attendance.atcocd <> '11' " +
                        "AND attendance.atrecdate = ? " +
                        "AND (atcihr is null AND atcimin is null) " +
                        "AND styear= ? " +
                        "AND to_number(stgrade,'00') >= ? " +
                        "AND to_number(stgrade,'00') <= ? ";
                }//else if((dateF.trim()).equals((dateT.trim())) && !dateF.equals((getDate().trim())))
            }//if(hasKP && (schoolNumberS.equals("650")||schoolNumberS.equals("700"))).
            else if (!(hasKP) && (schoolNumberS.equals("650")||schoolNumberS.equals("700"))) {
                if((dateF.trim()).equals((this.getDate()).trim()) && (dateT.trim()).equals((this.getDate()).trim())) {
                    //the total absent query is made for todays' date.
                    totalAbsentQuery =
                        "SELECT DISTINCT attendance.atrecdate, stu0001.stsidno, attendance.atcoe, attendance.atcocd " +
                        "FROM attendance, stu0001 " +
                        "WHERE stu0001.stold != 'Y' " +
                        "AND stu0001.stsidno = attendance.atsidno " +
                        "AND stdistrict = ? " +
                        "AND stdistrict = atdistrict " +
                        "AND (stu0001.stldate > ?  or stu0001.stldate is null) " +
                        "AND (stu0001.stedate <= ? or stu0001.stedate is null) " +
                        "AND attendance.atcocd <> '03' " +
                        "AND attendance.atcocd <> '09' " +
                        "AND attendance.atcocd <> '14' " +
                        "AND attendance.atcocd <> '04' " +
                        "AND attendance.atcocd <> '11' " +
                        "AND attendance.atrecdate = ? " +
                        "AND (atcihr is null AND atcimin is null) " +
                        "AND styear= ? " +
                        "AND to_number(stgrade,'00') >= ? " +
                        "AND to_number(stgrade,'00') <= ? ";
                }
                else if((dateF.trim()).equals((dateT.trim())) && !dateF.equals((getDate().trim())))
                {
                    //the total absent query is made for other date
                    totalAbsentQuery =
                        "SELECT DISTINCT attendance.atrecdate, stu0001.stsidno, attendance.atcoe, attendance.atcocd " +
                        "FROM attendance, stu0001 " +
                        "WHERE stu0001.stold != 'Y' " +
                        "AND stu0001.stsidno = attendance.atsidno " +
                        "AND stdistrict = ? " +
                        "AND stdistrict = atdistrict " +
                        "AND (stu0001.stldate > ?  or stu0001.stldate is null) " +
                        "AND (stu0001.stedate <= ? or stu0001.stedate is null) " +
                        "AND attendance.atcocd <> '03' " +
                        "AND attendance.atcocd <> '09' " +
                        "AND attendance.atcocd <> '14' " +
                        "AND attendance.atcocd <> '04' " +
                        "AND attendance.atcocd <> '11' " +
                        "AND attendance.atrecdate = ? " +
                        "AND (atcihr is null AND atcimin is null) " +
                        "AND styear= ? " +
                        "AND to_number(stgrade,'00') >= ? " +
                        "AND to_number(stgrade,'00') <= ? ";
                }//else if((dateF.trim()).equals((dateT.trim())) && !dateF.equals((getDate().trim())))
            }//else if (!(hasKP) && (schoolNumberS.equals("650")||schoolNumberS.equals("700"))).
            else {
                // The school-filtered query puts stdistrict = ? before stschool = ?. The district
                // and school binds must stay in that order.
                if((dateF.trim()).equals((this.getDate()).trim()) && (dateT.trim()).equals((this.getDate()).trim()))
                {
                    //the total absent query is made for todays' date.
                    totalAbsentQuery =
                        "SELECT DISTINCT attendance.atrecdate, stu0001.stsidno, attendance.atcoe, attendance.atcocd " +
                        "FROM attendance, stu0001 " +
                        "WHERE stu0001.stold != 'Y' " +
                        "AND stu0001.stsidno = attendance.atsidno " +
                        "AND stdistrict = atdistrict " +
                        "AND stdistrict = ? " +
                        "AND stschool = ? " +
                        "AND (stu0001.stldate > ?  or stu0001.stldate is null) " +
                        "AND (stu0001.stedate <= ? or stu0001.stedate is null) " +
                        "AND attendance.atcocd <> '03' " +
                        "AND attendance.atcocd <> '09' " +
                        "AND attendance.atcocd <> '14' " +
                        "AND attendance.atcocd <> '04' " +
                        "AND attendance.atcocd <> '11' " +
                        "AND attendance.atrecdate = ? " +
                        "AND (atcihr is null AND atcimin is null) " +
                        "AND styear= ? " +
                        "AND to_number(stgrade,'00') >= ? " +
                        "AND to_number(stgrade,'00') <= ? ";
                }//if((dateF.trim()).equals((this.getDate()).trim()) && (dateT.trim()).equals((this.getDate()).trim()))
                else if((dateF.trim()).equals((dateT.trim())) && !dateF.equals((getDate().trim())))
                {
                    //the total absent query is made for other date
                    totalAbsentQuery =
                        "SELECT DISTINCT attendance.atrecdate, stu0001.stsidno, attendance.atcoe, attendance.atcocd " +
                        "FROM attendance, stu0001 " +
                        "WHERE stu0001.stold != 'Y' " +
                        "AND stu0001.stsidno = attendance.atsidno " +
                        "AND stdistrict = atdistrict " +
                        "AND stdistrict = ? " +
                        "AND stschool = ? " +
                        "AND (stu0001.stldate > ?  or stu0001.stldate is null) " +
                        "AND (stu0001.stedate <= ? or stu0001.stedate is null) " +
                        "AND attendance.atcocd <> '03' " +
                        "AND attendance.atcocd <> '09' " +
                        "AND attendance.atcocd <> '14' " +
                        "AND attendance.atcocd <> '04' " +
                        "AND attendance.atcocd <> '11' " +
                        "AND attendance.atrecdate = ? " +
                        "AND (atcihr is null AND atcimin is null) " +
                        "AND styear= ? " +
                        "AND to_number(stgrade,'00') >= ? " +
                        "AND to_number(stgrade,'00') <= ? ";
                }//else if((dateF.trim()).equals((dateT.trim())) && !dateF.equals((getDate().trim())))
            }//else
            
            try {
                /*
                 * Execute the total absent query.
                 */
                System.out.println("total Absent Query = " + totalAbsentQuery);
                   
                // A scroll-insensitive result set is needed so the cursor can jump to the last row
                // and read its number as the count. A forward-only cursor would reject rs.last().
                PreparedStatement ps = master.getConnection().prepareStatement(totalAbsentQuery,
                        ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
                // Placeholders are filled in query order: district, school (school-filtered query
                // only), leave date, enter date, record date, year, lowest grade, highest grade.
                // Adding a condition to any query means adding its bind at the matching position
                // here.
                int p = 1;
                ps.setString(p++, schoolDistrictS.trim());
                if (bySchool) {
                    ps.setString(p++, schoolNumberS);
                }
                // dateF is checked against stldate so students who left on or before that day drop
                // out. dateT is checked against stedate so students enrolled after it drop out.
                ps.setString(p++, dateF.trim());
                ps.setString(p++, dateT.trim());
                // The record date is dateF again. This branch only runs when dateF and dateT are
                // the same day.
                ps.setString(p++, dateF.trim());
                ps.setString(p++, userYear);
                // The grades are compared with to_number(stgrade,'00'), so gradeF and gradeT must
                // be numeric strings. For example, "03" and "08" cover grades 3 to 8.
                ps.setString(p++, gradeF);
                ps.setString(p++, gradeT);
                ResultSet rs = ps.executeQuery();
                // total absent students
                if(!rs.first()) {
                    System.out.println("rs.first() == false");
                    this.totalAbsentStudents = 0;
                }
                else if(rs == null){
                    String message1 = "Could not access \"Attendance Table\".";
                    System.out.println(message1);
                    this.totalAbsentStudents = 0;
                }
                else if(rs.first()){
                    // totalAbsentStudents update the total number of absent students.
                    // This variable is used to display the total absent students.
                    rs.first();//this move the cursor to the first row - it's already there
                    // With DISTINCT in the query, the last row number equals the number of
                    // distinct absence rows. For example, 27 rows gives a total of 27.
                    rs.last();//this one moves the cursor to the last row
                    totalAbsentStudents = rs.getRow();
                    totalFloatAbsentStudents=rs.getRow();
                }
                else{
                	this.totalAbsentStudents = 0;
                }
                // The result set and statement are only closed on the success path.
                rs.close();
                ps.close();
            }//try
            catch (Exception ex) {
                if (null != ex){
                    String message3 = "SQL Exception 6: " + ex.getMessage();
                    System.out.println(message3);
                    return;
                }//if
            }//catch
        }//if the user's reporting one day, no date range.
    }//public void getTotalAbsentAmount().
    
    
    private void getsendvoicemsgdetails()
    {
        JPanel FilenamePanel = new JPanel(new GridLayout(1,2));
        FilenamePanel.setBackground(greenColor);
        FilenamePanel.setForeground(yellowColor);
        
        JLabel FilenameLabel = new JLabel("CALL LIST NAME & FILE LOCATION: ");
        FilenameLabel.setBackground(greenColor);
        FilenameLabel.setForeground(yellowColor);
            
        String myFilePath="        ";
        
        // String.valueOf turns a null field into the text "null". That text is mapped back to an
        // empty string, so the preference key never contains "null".
        String securityDistrict= String.valueOf(schoolDistrictS).trim();
        if (securityDistrict.equals("null")) {
            securityDistrict="";
        }
        String securitySchool = String.valueOf(this.schoolNumberS).trim();
        if (securitySchool.equals("null")) {
            securitySchool="";
        }
        
        String securityLogin = String.valueOf(LoginS).trim();
        if (securityLogin.equals("null")) {
            securityLogin="";
        }
        
        // The path is kept as a per district, school and login preference under
        // "PhoneSystemFilePath".
        myPreferences = new miscPreferences(securityDistrict,securitySchool,securityLogin,"PhoneSystemFilePath",master.getConnection());
        try{
            myFilePath=myPreferences.getPreference("Path");
        }
        //if the path preference can't be read, take it from the text file and store it as the preference.
        catch(Exception prefError)
        {
              
            // Fallback: the first line of txt/PhoneSystemFilePath.txt, trimmed, is used and then
            // saved as the preference. An empty file gives eight spaces. A missing or unreadable
            // file keeps the eight-space default, without notice.
            try{
               String line = null;

               BufferedReader br = new BufferedReader(new FileReader("txt/PhoneSystemFilePath.txt"));
               
               line = br.readLine();

               myFilePath = line!=null ? line.trim() : "        ";
               br.close();
               
               try{
                   // If saving the preference fails, that is ignored; the path read from the file
                   // is still used for this dialog.
                   myPreferences.setPreference("Path",myFilePath);
               }
               catch(Exception pref){
               }

             }
            catch(FileNotFoundException fnfe){
            }
            catch(IOException ioe){
            }
        }
        
        //text field holding the selected path; the directory chooser lets the user pick a different one
            
        this.Filenamejtf = new JTextField(myFilePath);
        Filenamejtf.setToolTipText("Enter Path of File to store the call list names and details");
        // The chooser starts at the current path and returns only directories. The mouse listener
        // on the text field opens it.
        JFileChooser fc = new JFileChooser(myFilePath);
        //set the options so it only can select a directory
        fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        
        Filenamejtf.addMouseListener(new AtDayAttendClosure35(this, fc));
        FilenamePanel.add(FilenameLabel);
        FilenamePanel.add(Filenamejtf);
        
        JLabel file = new JLabel("Select FILE-TYPE:"); 
        file.setForeground(yellowColor);
        
        JRadioButton lst = new JRadioButton("LST    ");
        lst.setBackground(greenColor);
        lst.setToolTipText(
		        "<html><body>"+
		        "<table bgcolor=f1db21 border=1 width=100% height=100%><tr><td><b>"+
		        "Creates a fixed length call list file containing<br>"+
		        "student:"+
		        "<ul>"+
		        "<li>Phone(24)"+
		        "<li>Sidno(20)"+
		        "<li>Name(28)"+
		        "</ul></b></td></tr></table>"+
		        "</body></html>");
        
        // CLT is selected at the start. The listeners below set cltFlag and lstFlag, which are
        // passed to cmcreateDiscFile.
        JRadioButton clt = new JRadioButton("CLT     ",true);
        clt.setBackground(greenColor);
        clt.setToolTipText(
        "<html><body>"+
        "<table bgcolor=f1db21 border=1 width=100% height=100%><tr><td><b>"+
        "Creates a fixed length call list file containing<br>"+
        "student:"+
        "<ul>"+
        "<li>Phone(24)"+
        "<li>Sidno(20)"+
        "<li>Name(28)"+
        "<li>Message"+
        "</ul></b></td></tr></table>"+
  "</body></html>");
        
        JRadioButton lst2 = new JRadioButton("LST2     ");
        lst2.setBackground(greenColor);
        lst2.setToolTipText(
		        "<html><body>"+
		        "<table bgcolor=f1db21 border=1 width=100% height=100%><tr><td><b>"+
		        "Creates a fixed length call list file containing<br>"+
		        "student:"+
		        "<ul>"+
		        "<li>Phone(24)"+
		        "<li>Sidno(20)"+
		        "<li>Name(28)"+
		        "</ul></b></td></tr></table>"+
		        "</body></html>");
        // The button group keeps exactly one file type selected at a time.
        ButtonGroup radiogroup = new ButtonGroup();
        radiogroup.add(lst);
        radiogroup.add(clt);
        radiogroup.add(lst2);
        
        lst.addActionListener(new AtDayAttendClosure36(this));
        
        clt.addActionListener(new AtDayAttendClosure37(this));
        lst2.addActionListener(new AtDayAttendClosure38(this));
        
        JPanel radiobuttonpanel=new JPanel(new GridLayout(1,4));
        radiobuttonpanel.setBackground(greenColor);
        radiobuttonpanel.setForeground(yellowColor);
        radiobuttonpanel.add(file);
        radiobuttonpanel.add(lst);
        radiobuttonpanel.add(clt);
        radiobuttonpanel.add(lst2);
        
        voicemsgsubPanel = new JPanel(new GridLayout(2, 1));
        voicemsgsubPanel.add(FilenamePanel);
        voicemsgsubPanel.add(radiobuttonpanel);
                
        // A 1x2 grid holds the OK and Cancel buttons side by side.
        voicemsgButtonPanel = new JPanel(new GridLayout(1, 2));//doesn't yet have the OKButton and CancelButton.
        voicemsgButtonPanel.setBackground(this.greenColor);
        voicemsgOkButton = new stButton("OK", "Send Voice Message");
        voicemsgOkButton.addActionListener(new AtDayAttendClosure39(this));
        
        voicemsgCancelButton = new stButton("Cancel", "Cancel Voice Message");
        voicemsgCancelButton.addActionListener(new AtDayAttendClosure40(this));
        /*
         * Now that we have created the OKButton and CancelButton add them to the
         * "ButtonPanel" component.
         */
        voicemsgButtonPanel.add(voicemsgOkButton);
        voicemsgButtonPanel.add(voicemsgCancelButton);
        
        //this is the panel containing the labels a buttons.
        voicemsgPanel = new JPanel(new BorderLayout());
        voicemsgPanel.setBackground(this.greenColor);
        voicemsgPanel.add(voicemsgsubPanel, BorderLayout.CENTER);
        voicemsgPanel.add(voicemsgButtonPanel, BorderLayout.SOUTH);
        
        //show the options in a new dialog
        voicemsgDialog = new JDialog(mainFrame,"Enter Location and File Type for saving student information");
        
        // Closing the window disposes the dialog, the same as Cancel.
        voicemsgDialog.addWindowListener(new AtDayAttendClosure41(this));
       
        //x,y,width,height
        voicemsgDialog.setBounds(570-200,500-250,450,150);
        
        voicemsgDialog.getContentPane().add(voicemsgPanel);
        
        
    // The dialog is not modal, so this method returns as soon as it is shown.
    voicemsgDialog.setVisible(true);
        
}//private void getsendvoicemsgdetails()
    
    
    /**
     * Builds voicestulistTable from the checked rows, then writes the call list to the path typed
     * in the text field. Any exception is shown to the user, and the dialog is disposed either
     * way.
     */
    final void voicemsgOkButton_actionPerformed(ActionEvent aae)
    {
        try 
        {
            //creating vector to get other details of students from StuListTable JTable model
            getSelectedStudentsVoice();
            
            // The file is written to the trimmed text of the path field, using the flags set by
            // the file-type radio buttons.
            new cmcreateDiscFile(voicestulistTable,this.Filenamejtf.getText().trim(),cltFlag,lstFlag);
            String mes="Call List is created with the filename you just selected.";
            System.out.println(mes);
            JOptionPane.showMessageDialog(null,(mes),"Confirmation",JOptionPane.INFORMATION_MESSAGE);
            
        }//try 
        catch (Exception e) 
        {
            errormessage = "Not able to call cmcreateDiscFile in voicemsgOkButtonaction perfomed. Exception is " + e ;
            System.out.println(errormessage);
            JOptionPane.showMessageDialog(null,(errormessage),"Error",JOptionPane.ERROR_MESSAGE);
        }//catch (Exception e) 
        
        voicemsgDialog.dispose();
    }//when voiceMsgOkButton pressed
    
    /**
     * The null check covers a close event arriving before the dialog field is assigned.
     */
    final void voicemsgDialog_windowClosing(WindowEvent wee){
        if(this.voicemsgDialog!=null){
            voicemsgDialog.dispose();
        }
    }
    final void voicemsgCancelButton_actionPerformed(ActionEvent aae){
        voicemsgDialog.dispose();
    }
    
    public void createVoiceTableHeaders(){
        StringTokenizer tokenizer;
        int len;
        String header;
        // The headers come from the comma list, so the voice table has six columns in this order:
        // Sidno, Lname, Fname, Phone, ExtPhone, Code. Each call appends them again to
        // voicetableheaders.
        tokenizer = new StringTokenizer(listVoiceTableHeaders, ",");
        len = tokenizer.countTokens();
        for (int index = 0; index < len; index++) {
            header = (String)tokenizer.nextToken();
            if (MiscFunctions.isEmptyOrNull(header))
                header = "";
            else {
                header = header.trim();
            }
            this.voicetableheaders.addElement(header);
        }
    }
    
    /**
     * Sets min, max and preferred width to 0 for the first five columns of stulistTable, which
     * collapses them to zero width.
     */
    public void setVoiceColumnWidth(){
        int [] minArray = { 0, 0, 0, 0, 0, 0};
        int [] maxArray = { 0, 0, 0, 0, 0, 0};
        int [] prefArray = { 0, 0, 0, 0, 0, 0};

        for (int i = 0; i < 5; i++) {
            this.column = stulistTable.getColumnModel().getColumn(i);
            stulistTable.sizeColumnsToFit(0);
            column.setMinWidth(minArray[i]);
            column.setMaxWidth(maxArray[i]);
            column.setPreferredWidth(prefArray[i]);
        }
    }//setVoiceColumnWidth()
    
    
    /**
     * Collects the checked rows of stulistTable into voicesturows and builds voicestulistTable
     * from them.
     */
    private void getSelectedStudentsVoice()
    {
        int stuRow = 0;
        int stuCol=0;
        voicesturows = new Vector(1,1);
        String lname ="";
        String fname ="";
        String sidno = "";
        String phone1="";
        String phone2="";
        int StuRowCount;
        int StuColCount;
        
        // All 21 columns are made visible first, so the fixed indices used below refer to the same
        // model columns. The loop assumes columnsVisible holds at least 21 entries.
        for(int f=0;f<21;f++){
            columnsVisible[f] = true;
        }//for(int f=0;f<21;f++)
        
        stulisttableModel.updateColumnsVisible(columnsVisible);//set the column visibility
        ((AbstractTableModel)stulistTable.getModel()).fireTableStructureChanged();
        StuRowCount = stulistTable.getRowCount();
        StuColCount = stulistTable.getColumnCount();
        System.out.println("StuRowCount is "+ StuRowCount);
        System.out.println("StuColCount is "+ StuColCount);
       
        for (stuRow = 0; stuRow < StuRowCount; stuRow++)
        {
            // Column 0 holds the check mark. Only rows whose value equals Boolean.TRUE are taken;
            // empty or unchecked rows are skipped.
            if(stulistTable.getValueAt(stuRow, 0)!=null){
                if(stulistTable.getValueAt(stuRow, 0).equals(Boolean.TRUE))
                {
                    Vector voicerowdata= new Vector(1,1);
                    // Columns 2, 16, 17, 18, 19 and 20 must hold non-null Strings. A null cell in
                    // a checked row raises an exception, which the OK handler reports.
                    sidno = ((String) stulistTable.getValueAt(stuRow, 2)).trim();//create stsidno index
                    fname = ((String) stulistTable.getValueAt(stuRow, 17)).trim();
                    lname = ((String)stulistTable.getValueAt(stuRow, 16)).trim();
                    phone1= ((String)stulistTable.getValueAt(stuRow, 18)).trim();
                    phone2= ((String)stulistTable.getValueAt(stuRow, 19)).trim();
                    // The code value gets an "A" in front; for example, a code of "07" is stored
                    // as "A07".
                    this.cd= "A"+ (((String)stulistTable.getValueAt(stuRow, 20)).trim());
                    // The order of elements must match the header order from
                    // listVoiceTableHeaders.
                    voicerowdata.addElement(sidno);
                    voicerowdata.addElement(lname);
                    voicerowdata.addElement(fname);
                    voicerowdata.addElement(phone1);
                    voicerowdata.addElement(phone2);
                    voicerowdata.addElement(this.cd);
                    this.voicesturows.addElement(voicerowdata);
                }//if
            }//if(stulistTable.getValueAt(stuRow, 0)!=null)
        }//for
        System.out.println("VoiceStuRows " +voicesturows.size()+"  "+this.voicesturows);
        
        this.createVoiceTableHeaders();
        // The row and column counts passed in come from the vectors just built. The sorter wraps
        // the model, and ExcelAdapter is attached to the new table.
        atDayAttendReportsTableModel voicestutableModel = new atDayAttendReportsTableModel(this.voicesturows, this.voicetableheaders, this.voicesturows.size(),this.voicetableheaders.size());
        TableSorter voicesorter = new TableSorter(voicestutableModel);
        this.voicestulistTable = new JTable(voicesorter);
        new ExcelAdapter(voicestulistTable); 
        // When no row is checked, the error is shown and the method returns before the column view
        // is restored, so all 21 columns stay visible.
        if(voicesturows.size()==0)
        {
            errormessage="You have not selected any students to send message ";
            System.out.println(this.errormessage);
            JOptionPane.showMessageDialog(null,(errormessage),"Error",JOptionPane.ERROR_MESSAGE);
            return;
        }//if(voicesturows.size()==0)
        
        

             
        // Restores the normal view: columns 0 to 13 and column 15 are visible, while 14 and 16 to
        // 20 are hidden again.
        for(int f=0;f<21;f++)
        {
                columnsVisible[f] = true;
                if(f>13)
                   columnsVisible[f] = false;
                if(f==15)
                    columnsVisible[f] = true;
        }//for(int f=0;f<21;f++)
        stulisttableModel.updateColumnsVisible(columnsVisible);//set the column visibility
        ((AbstractTableModel)stulistTable.getModel()).fireTableStructureChanged();
    }//private void getSelectedStudentsVoice()

}//public class atDayAttend
