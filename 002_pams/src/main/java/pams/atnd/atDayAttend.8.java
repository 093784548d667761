package pams.atnd;

import PamsCoreLib.communications.cmMessage;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.AbstractTableModel;
import pams.communications.cmSchoolMessenger;

/**
 * Swing-driven attendance messaging: reads checked rows from the student table, looks up a closing
 * message per absence code and queues one voice-message XML per student in the messenger table.
 * The parallel vectors studentV, studentsidV, stuabscodeV, outtimeV, schoolnumV and messageV must
 * stay index-aligned, because each index is one selected student.
 */
public class atDayAttend
{
    private String schoolNameS = "";
    private String schoolDistrictS = "";
    private String schoolPhoneS = "";
    private String userYear = "";

    private String errormessage = "";
    private Vector studentV = new Vector();
    private Vector studentsidV = new Vector();
    private Vector stuabscodeV = new Vector();
    private Vector messageV = new Vector();
    private Vector outtimeV = new Vector();
    private Vector schoolnumV = new Vector();
    private Vector finalmessageV = new Vector();

    private JTable stulistTable;
    private cmSchoolMessenger messenger = new cmSchoolMessenger();
    private boolean contin = false;
    private boolean[] columnsVisible;
    private atDayAttendmiscTableHide stulisttableModel = null;
    private JTextField PrincNameTF = null;


    /**
     * Builds the HTML rows of the attendance table for an email. Each inner vector is read by
     * fixed position (1 name, 3 grade, 4 date, 5 to 12 times, codes and reasons, 15 school), so it
     * needs at least 16 elements. An empty input gives "". The header row is emitted but no
     * opening <table>, while a closing </table></center> is appended, so the caller must write the
     * opening tags.
     */
    private static String getEmailVectorText(Vector text)
    {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String emailText = "";
        if (text.size() < 1) {
            emailText = "";
        } else {
            emailText = emailText +
                    "<tr><td align=center><font size = \"1\"><b>Name</b></font></td><td align=center><font size = \"1\"><b>Gd</b></font></td><td align=center><font size = \"1\"><b>Date</b></font></td><td align=center><font size = \"1\"><b>OTime</b></font></td><td align=center><font size = \"1\"><b>OCode</b></font></td><td align=center><font size = \"1\"><b>ITime</b></font></td><td align=center><font size = \"1\"><b>ICode</b></font></td><td align=center><font size = \"1\"><b>Dr Code</b></font></td><td align=center><font size = \"1\"><b>Dr Date</b></font></td><td align=center><font size = \"1\"><b>OutReason</b></font></td><td align=center><font size = \"1\"><b>In Reason</b></font></td><td align=center><font size = \"1\"><b>Sch#</b></font></td></tr>\r\n";
            for (int y = 0; y < text.size(); y++) {
                Vector temp = (Vector) text.elementAt(y);
                // toString() runs before the null check, so a null element throws here; the null
                // test below can never be true. Blank cells become &nbsp; so the HTML cell keeps
                // its height.
                String name = temp.elementAt(1).toString().trim();
                if (name == null || name.trim().equals("")) {
                    name = "&nbsp;";
                }
                String grade = temp.elementAt(3).toString().trim();
                if (grade == null || grade.trim().equals("")) {
                    grade = "&nbsp;";
                }
                String date = temp.elementAt(4).toString().trim();
                if (date == null || date.trim().equals("")) {
                    date = "&nbsp;";
                }
                // Only dashed dates are reformatted, e.g. "2024-03-05" becomes "3/05". If parsing
                // fails, the text is kept as is because the exception is swallowed.
                if (date.indexOf("-") >= 0) {
                    try {
                        // The pattern is reset every time because the shared formatter was left on
                        // "M/dd" by the previous conversion.
                        sdf.applyPattern("yyyy-MM-dd");
                        Date tmpD = sdf.parse(date);
                        sdf.applyPattern("M/dd");
                        date = sdf.format(tmpD);
                    } catch (Exception e) {}

                }
                String OTime = temp.elementAt(5).toString().trim();
                if (OTime == null || OTime.trim().equals("")) {
                    OTime = "&nbsp;";
                }
                String OCode = temp.elementAt(6).toString().trim();
                if (OCode == null || OCode.trim().equals("")) {
                    OCode = "&nbsp;";
                }
                String ITime = temp.elementAt(7).toString().trim();
                if (ITime == null || ITime.trim().equals("")) {
                    ITime = "&nbsp;";
                }
                String ICode = temp.elementAt(8).toString().trim();
                if (ICode == null || ICode.trim().equals("")) {
                    ICode = "&nbsp;";
                }
                String DRCode = temp.elementAt(9).toString().trim();
                if (DRCode == null || DRCode.trim().equals("")) {
                    DRCode = "&nbsp;";
                }
                String DrDate = temp.elementAt(10).toString().trim();
                if (DrDate == null || DrDate.trim().equals("")) {
                    DrDate = "&nbsp;";
                }
                if (DrDate.indexOf("-") >= 0) {
                    try {
                        sdf.applyPattern("yyyy-MM-dd");
                        Date tmpD = sdf.parse(DrDate);
                        sdf.applyPattern("M/dd");
                        DrDate = sdf.format(tmpD);
                    } catch (Exception e) {}

                }
                String Oreason = temp.elementAt(11).toString().trim();
                if (Oreason == null || Oreason.trim().equals("")) {
                    Oreason = "&nbsp;";
                }
                // Any reason containing "Note Needed" collapses to exactly that text, dropping the
                // rest.
                if(Oreason.indexOf("Note Needed")>=0){
                    Oreason="Note Needed";
                }
                // Removes the first "Checked" (7 characters) and capitalises what is left, e.g.
                // "Checked sick" becomes "Sick". Only the first occurrence is removed.
                if (Oreason.indexOf("Checked") > -1) {
                    try {
                        int chklocI = Oreason.indexOf("Checked", 0);
                        if (chklocI > -1) {
                            String fpS = "";
                            String spS = "";
                            fpS = Oreason.substring(0, chklocI);
                            spS = Oreason.substring(chklocI + 7, Oreason.length());
                            Oreason = fpS + spS;
                            Oreason = Oreason.trim();
                            if(!Oreason.equals("")){
                               Oreason = Oreason.substring(0, 1).toUpperCase()+Oreason.substring(1,Oreason.length());
                            }
                        }
                    } catch (Exception chgireacheck) {
                        System.out.println("in getEmailVectorText, exception 'chgireacheck' is:  " + chgireacheck.toString());
                    }
                }
                // The exact text "Received Note" is left alone; otherwise the first "Received" (8
                // characters) is cut out, e.g. "Received doctor" becomes "Doctor".
                if (!Oreason.equals("Received Note") && Oreason.indexOf("Received") > -1) {
                    try {
                        int chklocI = Oreason.indexOf("Received", 0);
                        if (chklocI > -1) {
                            String fpS = "";
                            String spS = "";
                            fpS = Oreason.substring(0, chklocI);
                            spS = Oreason.substring(chklocI + 8, Oreason.length());
                            Oreason = fpS + spS;
                            Oreason = Oreason.trim();
                            if(!Oreason.equals("")){
                               Oreason = Oreason.substring(0, 1).toUpperCase()+Oreason.substring(1,Oreason.length());
                            }
                        }
                    } catch (Exception chgireareceive) {
                        System.out.println("in getEmailVectorText, exception 'chgireareceive' is:  " + chgireareceive.toString());
                    }
                }
                String Ireason = temp.elementAt(12).toString().trim();
                if (Ireason == null || Ireason.trim().equals("")) {
                    Ireason = "&nbsp;";
                }
                // The match is case-sensitive on "Received note" and normalises to "Received
                // Note". That exact text is then exempt from the "Received" stripping below.
                if(Ireason.indexOf("Received note")>=0){
                    Ireason="Received Note";
                }
                if (Ireason.indexOf("Checked") > -1) {
                    try {
                        int chklocI = Ireason.indexOf("Checked", 0);
                        if (chklocI > -1) {
                            String fpS = "";
                            String spS = "";
                            fpS = Ireason.substring(0, chklocI);
                            spS = Ireason.substring(chklocI + 7, Ireason.length());
                            Ireason = fpS + spS;
                            Ireason = Ireason.trim();
                            if(!Ireason.equals("")){
                               Ireason = Ireason.substring(0, 1).toUpperCase()+Ireason.substring(1,Ireason.length());
                            }
                        }
                    } catch (Exception chgireacheck) {
                        System.out.println("in getEmailVetorText, exception 'chgireacheck' is:  " + chgireacheck.toString());
                    }
                }
                if (!Ireason.equals("Received Note") && Ireason.indexOf("Received") > -1) {
                    try {
                        int chklocI = Ireason.indexOf("Received", 0);
                        if (chklocI > -1) {
                            String fpS = "";
                            String spS = "";
                            fpS = Ireason.substring(0, chklocI);
                            spS = Ireason.substring(chklocI + 8, Ireason.length());
                            Ireason = fpS + spS;
                            Ireason = Ireason.trim();
                            if(!Ireason.equals("")){
                               Ireason = Ireason.substring(0, 1).toUpperCase()+Ireason.substring(1,Ireason.length());
                            }
                        }
                    } catch (Exception chgireareceive) {
                        System.out.println("in getEmailVetorText, exception 'chgireareceive' is:  " + chgireareceive.toString());
                    }
                }
                String school = temp.elementAt(15).toString().trim();
                if (school == null || school.trim().equals("")) {
                    school = "&nbsp;";
                }
                // Even rows (0, 2, ...) get a grey background and odd rows stay plain, so the
                // first data row is grey.
                if (y % 2 >= 1) {
                    emailText = emailText + "<tr>";
                } else {
                    emailText = emailText + "<tr bgcolor='#CCCCCC'>";
                }
                emailText = emailText + "<td><font size=\"1\">" + name + "</font></td>" +
                        "<td><small>" + grade + "</small></td>" +
                        "<td><small>" + date + "</small></td>" +
                        "<td><small>" + OTime + "</small></td>" +
                        "<td><small>" + OCode + "</small></td>" +
                        "<td><small>" + ITime + "</small></td>" +
                        "<td><small>" + ICode + "</small></td>" +
                        "<td><small>" + DRCode + "</small></td>" +
                        "<td><small>" + DrDate + "</small></td>" +
                        "<td><small>" + Oreason + "</small></td>" +
                        "<td><small>" + Ireason + "</small></td>" +
                        "<td><small>" + school + "</small></td>" +
                        "</tr>\r\n";
            }
            emailText = emailText + "</table></center>";
        }
        return (emailText);
    }

    /**
     * Returns the current local time as "HH:mm" in 24-hour form, e.g. "14:05". The hour-only and
     * minute-only formatters are built but never used.
     */
    public String getTime()
    {
        String currentMin = "mm";
        String currentHour = "HH";
        SimpleDateFormat day = new SimpleDateFormat(currentHour);
        SimpleDateFormat day1 = new SimpleDateFormat(currentMin);
        SimpleDateFormat timeFormatter = new SimpleDateFormat(currentHour + ":" + currentMin);
        Date HourMin = new Date();
        String timeOutput = timeFormatter.format(HourMin);
        return timeOutput;
    }

    /**
     * Collects the checked rows (column 0 == true) into the parallel vectors. All 21 columns are
     * made visible first so that getValueAt can reach the model columns read below, such as 14 and
     * 15. columnsVisible must have at least 21 entries. Note that this method fails with an error
     * dialog but does not tell the caller about it.
     */
    private void getSelectedStudents()
    {
        int StuRowCount = stulistTable.getRowCount();
        int StuColmCount = stulistTable.getColumnCount();
        int stuRow = 0;
        int stuCol = 0;
        studentV = new Vector(1, 1);
        studentsidV = new Vector(1, 1);
        stuabscodeV = new Vector(1, 1);
        outtimeV = new Vector(1, 1);
        schoolnumV = new Vector(1, 1);
        for (int f = 0; f < 21; f++) {
            columnsVisible[f] = true;
        }
        stulisttableModel.updateColumnsVisible(columnsVisible);
        ((AbstractTableModel) stulistTable.getModel()).fireTableStructureChanged();
        for (stuRow = 0; stuRow < StuRowCount; stuRow++) {
            if (!(stulistTable.getValueAt(stuRow, 0) == null)) {
                if (stulistTable.getValueAt(stuRow, 0).equals(true)) {
                    //Name
                    studentV.addElement(((String) (String) stulistTable.getValueAt(stuRow, 14)).trim());
                    //StuID
                    studentsidV.addElement(((String) (String) stulistTable.getValueAt(stuRow, 2)).trim());
                    //stores the Actual ABS Code
                    String stuCodeToCheck2K8 = stulistTable.getValueAt(stuRow, 6).toString().trim();
                    // Codes shorter than 3 characters are replaced by "14U"; longer ones are cut
                    // to their first 3 characters. Every selected row therefore adds exactly one
                    // code, which keeps the vectors aligned.
                    if(stuCodeToCheck2K8.length()<3){
                       stuCodeToCheck2K8="14U";
                    }else{
                       stuCodeToCheck2K8 = stuCodeToCheck2K8.substring(0,3);
                    }
                    stuabscodeV.addElement(stuCodeToCheck2K8);
                    //OutTime
                    outtimeV.addElement(((String) (String) stulistTable.getValueAt(stuRow, 5)).trim());
                    //School Number
                    schoolnumV.addElement(((String) (String) stulistTable.getValueAt(stuRow, 15)).trim());
                }
            }
        }
        // After a successful selection, only columns 0 to 13 plus the school column 15 stay
        // visible.
        if(!(studentV.size() == 0 || studentsidV.size() == 0 || stuabscodeV.size() == 0)){
            for (int f = 0; f < 21; f++) {
                columnsVisible[f] = true;
                if(f>13){
                   columnsVisible[f] = false;
                }
                if(f==15){ //Sch Column
                   columnsVisible[f] = true;
                }
            }
            stulisttableModel.updateColumnsVisible(columnsVisible);
            ((AbstractTableModel) stulistTable.getModel()).fireTableStructureChanged();
        }else{
            errormessage = "You have not selected any students to send message ";
            System.out.println(errormessage);
            JOptionPane.showMessageDialog(null, errormessage, "Error",
                    JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Adds exactly one message per code so that messageV lines up index-for-index with the other
     * vectors, then sends. Codes get a leading "0" prefix to match the cmcode format, e.g. "14U"
     * becomes "014U". A school-specific row is preferred; next is the general row with blank
     * district and school; if neither exists, a default handbook text is used.
     */
    private void getCoreMessage()
    {
        String query = " ";
        String query2 = "";
        String query3 = "";
        messageV = new Vector(1, 1);
        String stuabscode = "";
        String missingmessagecodes = "";
        String missingstunames = "";
        String missingstusids = "";
        String Message = "";
        String shlnum = "";
        boolean missing = false;
        try {
            for (int g = 0; g < stuabscodeV.size(); g++) {
                stuabscode = "0" + ((String) stuabscodeV.elementAt(g)).trim();
                shlnum = ((String) schoolnumV.elementAt(g)).trim();
                // Searches for the school specific message from Core Message table
                query = "Select * from coremessage where cmdistrict= '" + schoolDistrictS.replace("'", "''") + "' and ";
                query = query + "cmschool = '" + shlnum.replace("'", "''") + "' and cmarena = 'AT' and cmcode = '" + stuabscode.replace("'", "''") + "' ";
                ResultSet tmpRS = getqueryresultRS(query);
                // A null result set is treated as "not found", so the lookup falls through to the
                // general message.
                if (tmpRS == null || !tmpRS.first()) {
                    // If not found, searches for the General message in Core Message table
                    query2 = "Select * from coremessage where btrim(cmdistrict)= '' and ";
                    query2 = query2 + "btrim(cmschool) = '' and cmarena = 'AT' and cmcode = '" + stuabscode.replace("'", "''") + "' ";
                    ResultSet tmpRS2 = getqueryresultRS(query2);
                    if (tmpRS2 == null || !tmpRS2.first()) {
                        // No message found: fall back to a default text
                        missing = true;
                        // Called before building the default text, presumably to refresh
                        // schoolPhoneS for this school. The "missing" flag is set but never read.
                        getSponsor(shlnum);
                        Message = "Our district attendance policy for failure can be ";
                        Message = Message + " obtained from the school handbook.Please call " + schoolPhoneS + " if you need a handbook.";
                        Message = Message + "Thank you.";
                        messageV.addElement(Message);
                        continue;
                    } else {
                        // End of getting general message from Core Message table
                        if (tmpRS2.first()) {
                            Message = tmpRS2.getString("cmmessage").trim();
                            // "Thank you." is appended directly, without a space, to the stored
                            // message.
                            Message = Message + "Thank you.";
                            messageV.addElement(Message);
                            continue;
                        }
                    }
                    // End of  If General message exists in the Core message Table
                }
                // This if is to check if school specific message exists.
                if (tmpRS.first()) {
                    Message = tmpRS.getString("cmmessage").trim();
                    Message = Message + "Thank you.";
                    messageV.addElement(Message);
                }
                //end of if tmpRS.first()
            }
            //end of for loop
            sendMessage();
        } catch (Exception e) {
            errormessage = "Exception in selecting the message from file for the code " + stuabscode + "  is " + e;
            System.out.println(errormessage);
            JOptionPane.showMessageDialog(null, errormessage, "Error",
                    JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Builds one cmMessage per selected student and saves it through the messenger. Only index 0
     * is checked for a duplicate. The answer sets contin for the whole batch, so declining skips
     * all students, not just the first. contin is a field, so its value carries over between calls
     * until f == 0 resets it.
     */
    private void sendMessage()
    {
        try {
            boolean nomessage = true;
            finalmessageV = new Vector(1, 1);
            if (studentV.size() > 0) {
                for (int f = 0; f < studentsidV.size(); f++) {
                    String message = "";
                    String finalmessage = "";
                    String stusid = "";
                    String studentname = "";
                    String starter = "";
                    String stuabscode = "";
                    String outtime = "";
                    String schoolnum = "";
                    //This is the student Abs code List and is used below to make confirmation before setting message in Messenger table
                    stuabscode = "0" + ((String) stuabscodeV.elementAt(f)).trim();
                    stusid = ((String) studentsidV.elementAt(f)).trim();
                    studentname = ((String) studentV.elementAt(f)).trim();
                    message = ((String) messageV.elementAt(f)).trim();
                    outtime = ((String) outtimeV.elementAt(f)).trim();
                    schoolnum = ((String) schoolnumV.elementAt(f)).trim();
                    // Called per student before the opening line is built; the opening line reads
                    // schoolNameS and the principal field, so the order matters.
                    getSponsor(schoolnum);
                    cmMessage cm = new cmMessage();
                    cm.setOpening("Hello.This is " + PrincNameTF.getText().trim() + " calling from " + schoolNameS + "." +
                            "This is to inform you that ");
                    cm.setBody("your child " + studentname +
                            " has an absentee record for " +
                            getDate() + " at " + outtime + ". ");
                    cm.setClose(message);
                    finalmessageV.addElement(cm.getXML());
                    finalmessage = cm.getXML();
                    // Only the first message is checked against the messages already saved
                    if (f == 0) {
                        nomessage = checkmessageexists(schoolnum, schoolDistrictS, finalmessage,stuabscode);
                        if (nomessage) {
                            contin = true;
                        } else {
                            errormessage = "Message could already be in 'To-be-Sent File'. Do you want to continue?";
                            System.out.println(errormessage);
                            int value = JOptionPane.showConfirmDialog(null, errormessage, "Continue",
                                    JOptionPane.YES_NO_OPTION);
                            // showConfirmDialog returns 0 for Yes; No (1) and closing the dialog
                            // (-1) both stop the save.
                            if (value == 0) {
                                contin = true;
                            } else if (value == 1) {
                                contin = false;
                            } else {
                                contin = false;
                            }
                        }
                    }
                    if (contin) {
                        messenger.setMessage(schoolDistrictS, schoolnum, userYear, stusid, "AT", stuabscode, finalmessage);
                    }
                }
                if (contin) {
                    errormessage = "Saved available messages in 'To-be-Sent File'";
                    System.out.println(errormessage);
                    // This is a success notice, although it is shown with the ERROR_MESSAGE icon.
                    JOptionPane.showMessageDialog(null, errormessage, "Saved Message",
                            JOptionPane.ERROR_MESSAGE);
                }
            }
        } catch (Exception e) {
            errormessage = "Not able to set saved message in Messenger table. Exception is " + e;
            System.out.println(errormessage);
            JOptionPane.showMessageDialog(null, errormessage, "Error",
                    JOptionPane.ERROR_MESSAGE);
        }
    }
    /**
     * Returns false only when the messenger table already has a row for today's date with the same
     * school, district, trimmed message text, arena AT and code. A null result, an empty result or
     * any exception returns true, so errors let the save go ahead.
     */
    public boolean checkmessageexists(String sch,String dis,String mess,String code){
        boolean temp=true;
        try{
           String checkquery ="";
           checkquery = "Select smrecdate,smname,smschool,smdistrict from messenger where ";
           checkquery = checkquery+" smschool='"+sch.replace("'", "''")+"' and smdistrict ='"+dis.replace("'", "''")+"' and smmessage ='"+mess.trim().replace("'", "''")+"' and ";
           checkquery = checkquery+" smrecdate ='"+getDate()+"' and smarena='AT' and smcode='"+code.replace("'", "''")+"' ";
           System.out.println("checkquery "+checkquery);
           ResultSet rs = getqueryresultRS(checkquery);
           if(rs != null && rs.first()){
             if(rs.first()){
                System.out.println("Similiar records in messenger table");
                temp=false;
             }
           }else{
              System.out.println("No similiar records in messenger table");
              temp=true;
           }
        }
        catch(Exception exce){
          System.out.println("Error in checkmessageexists "+exce);
        } 
        return temp;
    }
    
}
