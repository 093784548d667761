package pams.sped;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseListener;
import java.io.PrintStream;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Observer;
import javax.swing.DefaultListModel;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import pams.Master;
import pams.atnd.AtPopupGrayBox;
import pams.misc.DataLink;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;

public
class studentf
    extends JFrame
    implements ItemListener, MouseListener, Observer
{

    private String Permit;
    DataLink dlink = null;
    private HashMap ttext = null;
    private HashMap tboxes = null;
    private HashMap tlists = null;
    private boolean clearBox = false;
    private boolean noMaster = false;
    private Master master;
    private boolean justSaved = false;
    private String fullName = "";
    private String searchStr = "";
    private String beforeRec = "" ;
    public SimpleDateFormat displayf =
                                new SimpleDateFormat("MM/dd/yyyy");
    public SimpleDateFormat pgf =
                                new SimpleDateFormat("yyyy-MM-dd");
    private EditList el;
    private PrintStream ps;
    private JTextField jtxtfldStudentID;
    private JTextField jtxtfldHomeSchool;
    private JTextField jtxtfldGrade;
    private JTextField jtxtfldStuYear;
    private JTextField jtxtfldInstrServiceStartDate;
    private JTextField jtxtfldInstrServiceEndedDate;
    private JTextField jtxtfldSupServStartDate1;
    private JTextField jtxtfldSupServEndDate1;
    private JTextField jtxtfldSupServStartDate2;
    private JTextField jtxtfldSupServEndDate2;
    private JTextField jtxtfldSupServStartDate3;
    private JTextField jtxtfldSupServEndDate3;
    private JTextField jtxtfldSupServStartDate4;
    private JTextField jtxtfldSupServEndDate4;
    private JTextField jtxtfldSupServStartDate5;
    private JTextField jtxtfldSupServEndDate5;
    private JTextField jtxtfldSupServStartDate6;
    private JTextField jtxtfldSupServEndDate6;
    private String schooldist = "";
    private String newSSN = "";
    private boolean empDatabase = true;


    private String getAllValues() {
        Iterator it = null;
        String all = "";

        it = ttext.keySet().iterator();
        while (it.hasNext()) {
            Object obj = it.next();
            JTextField jtxtfld = (JTextField)obj;
            all = all + jtxtfld.getText() + ",";
        }

        it = tboxes.keySet().iterator();
        while (it.hasNext()) {
            Object obj = it.next();
            JComboBox jcmbbx = (JComboBox)obj;
            all = all + jcmbbx.getSelectedIndex() + ",";
        }

        it = tlists.keySet().iterator();
        while (it.hasNext()) {
            Object obj = it.next();
            JList jlst = (JList)obj;
            int [] ind = jlst.getSelectedIndices();
            int num = ind.length;
            for(int i=0; i<num; i++) {
                all = all + ind[i] + ",";
            }
        }
        return all;
    }


    private
    void greyPopup()
    {
        if (!noMaster) {
            String sidno = jtxtfldStudentID.getText();
            String stuGrade = jtxtfldGrade.getText();
            String stuSchool = jtxtfldHomeSchool.getText();
            String stuYear = jtxtfldStuYear.getText();
            if(stuSchool.length() > 3) {
              stuSchool = stuSchool.substring(0,3);
            }
            System.out.println(stuSchool + ", " + sidno  + ", " + stuGrade + ", " + stuYear);
            AtPopupGrayBox atPop = new AtPopupGrayBox(
                                fullName,
                                sidno,
                                stuGrade,
                                stuYear,
                                false,
                                false,
                                master,
                                schooldist,
                                stuSchool);
        }
        else {
            String message = "Information is not available for this student.";
            JOptionPane.showMessageDialog(null, message);
        }
    }


    private
    void checkRelease() {
        String servStart = jtxtfldInstrServiceStartDate.getText().toString();
        String supServStart1 = jtxtfldSupServStartDate1.getText().toString();
        String supServStart2 = jtxtfldSupServStartDate2.getText().toString();
        String supServStart3 = jtxtfldSupServStartDate3.getText().toString();
        String supServStart4 = jtxtfldSupServStartDate4.getText().toString();
        String supServStart5 = jtxtfldSupServStartDate5.getText().toString();
        String supServStart6 = jtxtfldSupServStartDate6.getText().toString();
        String servEnd = jtxtfldInstrServiceEndedDate.getText().toString();
        String supServEnd1 = jtxtfldSupServEndDate1.getText().toString();
        String supServEnd2 = jtxtfldSupServEndDate2.getText().toString();
        String supServEnd3 = jtxtfldSupServEndDate3.getText().toString();
        String supServEnd4 = jtxtfldSupServEndDate4.getText().toString();
        String supServEnd5 = jtxtfldSupServEndDate5.getText().toString();
        String supServEnd6 = jtxtfldSupServEndDate6.getText().toString();

        StringBuffer errorMessageRelease = new StringBuffer("");
        if(!(servStart.equals("")) && servEnd.equals(""))
          errorMessageRelease.append("WARNING: Please Terminate Instructional Service Before Releasing Jurisdiction.\n");
        if(!(supServStart1.equals("")) && supServEnd1.equals(""))
          errorMessageRelease.append("WARNING: Please Terminate 1st Supplemental Service Before Releasing Jurisdiction.\n");
        if(!(supServStart2.equals("")) && supServEnd2.equals(""))
          errorMessageRelease.append("WARNING: Please Terminate 2nd Supplemental Service Before Releasing Jurisdiction.\n");
        if(!(supServStart3.equals("")) && supServEnd3.equals(""))
          errorMessageRelease.append("WARNING: Please Terminate 3rd Supplemental Service Before Releasing Jurisdiction.\n");
        if(!(supServStart4.equals("")) && supServEnd4.equals(""))
          errorMessageRelease.append("WARNING: Please Terminate 4th Supplemental Service Before Releasing Jurisdiction.\n");
        if(!(supServStart5.equals("")) && supServEnd5.equals(""))
          errorMessageRelease.append("WARNING: Please Terminate 5th Supplemental Service Before Releasing Jurisdiction.\n");
        if(!(supServStart6.equals("")) && supServEnd6.equals(""))
          errorMessageRelease.append("WARNING: Please Terminate 6th Supplemental Service Before Releasing Jurisdiction.\n");

        System.out.println("errorMessageRelease = " + errorMessageRelease + ".");
        if (!errorMessageRelease.toString().equals("")) {
          JOptionPane.showMessageDialog(null, errorMessageRelease.toString(), "WARNING", JOptionPane.INFORMATION_MESSAGE); }
    }


    private
    void checkForChanges(ActionEvent evt)
    {
        if (!justSaved) {
            String afterRec = getAllValues();
            if(beforeRec.equals("") || (beforeRec == null))
                         return;
            if (beforeRec.compareTo(afterRec) != 0) {
        String message = "This record may have changed, would you like to " +
                "save changes before moving to the next record?";
                int choice = -1;
                choice = JOptionPane.showConfirmDialog(null, message,
                            "Save Record", JOptionPane.YES_NO_OPTION);
                if(choice == JOptionPane.YES_OPTION)
                    jbtnStudentSaveActionPerformed(evt);
            }
        }
        justSaved = false;
    }


    private
    void searchSetup(JTextField jtxtfld)
    {
        Iterator it = null;
        String val = jtxtfld.getText();
        if (val != null) val = val.trim();

        int len = val.length();
        if (len == 10) {
            int idx = val.indexOf("/");
            if (idx == 3) {
                try {
                java.util.Date ndate = displayf.parse(val);
                String strndate = pgf.format(ndate);
                java.util.Date mydate = pgf.parse(strndate);
                val = ""+mydate;
                }
                catch (ParseException pe) {
                    String message =
                        "Parse Exception: (bad date in search)=" + val + " " +
                        pe.getMessage();
                    JOptionPane.showMessageDialog(null, message, "Error",
                                                    JOptionPane.ERROR_MESSAGE);
                    ps.println(message);
                }
            }
        }
        if (len == 11) {
            int idx1 = val.indexOf("-");
            int idx2 = val.lastIndexOf("-");
            if (idx1 == 3 && idx2 == 6) {
                String temp = "";
                for(int i=0; i<len; i++) {
                    char c = val.charAt(i);
                    String str = ""+c;
                    if(!str.equals("-")) {
                        temp = temp + str;
                    }
                }
                val = temp;
            }
        }

        // quotes in the typed value are doubled so they stay inside the SQL literal
        val = val.replace("'", "''");

        it = ttext.keySet().iterator();
        while (it.hasNext()) {
            Object obj = it.next();
            if (obj.equals(jtxtfld)) {
                String s = (String)ttext.get(obj);
                searchStr = searchStr + "AND "+s+"= '"+val+"' ";
                break;
            }
        }
    }


    private
    void searchSetup(JComboBox boxname)
    {
        Iterator it = null;
        String sub = null;
        Object o = boxname.getSelectedItem();
        String sval = o.toString();
        if (sval != null) {
            sval = sval.trim();
            int slen = sval.length();
            int idx = sval.indexOf(" ");
            if (slen > 0 && slen > idx)
                sub = sval.substring(0, idx);
        }

        it = tboxes.keySet().iterator();
        while (it.hasNext()) {
            Object obj = it.next();
            if (obj.equals(boxname)) {
                String s = (String)tboxes.get(obj);
                if (sub != null)
                    sub = sub.replace("'", "''");
                searchStr = searchStr + "AND "+s+"= '"+sub+"' ";
                break;
            }
        }
    }


    private
    void searchSetup(JList boxname)
    {
        Iterator it = null;
        String sub = null;
        Object o = boxname.getSelectedValue();
        String sval = o.toString();
        if (sval != null) {
            sval = sval.trim();
            int slen = sval.length();
            int idx = sval.indexOf(" ");
            if (slen > 0 && slen > idx)
                sub = sval.substring(0, idx);
        }
        it = tlists.keySet().iterator();
        while (it.hasNext()) {
            Object obj = it.next();
            if (obj.equals(boxname)) {
                String s = (String)tlists.get(obj);
                if (sub != null)
                    sub = sub.replace("'", "''");
                searchStr = searchStr + "AND "+s+"= '"+sub+"' ";
                break;
            }
        }
    }


    public
    void clearCombo(JComboBox boxname)
    {
        if (clearBox)
            boxname.setSelectedIndex(-1);
        clearBox = false;
    }


    public
    void clearList(JList boxname)
    {
        if (clearBox)
            boxname.clearSelection();
        clearBox = false;
    }


    public
    void clearText(JTextField boxname)
    {
        if (clearBox)
            boxname.setText("");
        clearBox = false;
    }


    public
    void exposeList(JList jlst, DefaultListModel lstmdl, JLabel jlbl)
    {
        el = new EditList(jlst);

        int size = lstmdl.getSize();
        Point num2 = jlbl.getLocationOnScreen();
        int x = num2.x;
        int y = num2.y+50;
        int ht = 222;
        int width = 267;

        if (y > ht)
            y = y - ht;
        else {
            ht = y;
            y = 0;
        }

        Rectangle myrec = new Rectangle(x, y, width, ht);
        el.setBounds(myrec);
        el.show();

        for(int i=0; i<size; i++) {
            Object obj = lstmdl.getElementAt(i);
            el.lstmdlNewList.addElement(obj);
        }

        int [] myarray = jlst.getSelectedIndices();
        el.jlstNewList.setSelectedIndices(myarray);
    }


    private
    String makeString(String temp)
    {
        if (temp==null)
            temp = "";
        else
            temp = temp.trim();
        return temp;
    }


    public
    void pickSSN(JTextField fldname)
    {
      if(empDatabase) {
        String empquery = "SELECT distinct esssn, eslname, esfname, esmidname, "
                + "essuffix from empsub WHERE esssn is not null AND eslname is not "
                + "null AND esfname is not null ORDER BY eslname, esfname";
        String ssn;
        String ssndashes;
        String midname;
        String fname;
        String lname;
        String suffix;
        String lastssn;
        int len;
        int empCounter = 0;
        ResultSet rsEmp = null;
        String [] empSSN = null;
        boolean EmpSub = false;  // true: found table/ false: did not

        try {
              rsEmp = dlink.executeQuery(empquery, false);
              if(rsEmp == null) {
                String message = "The table 'empsub' not found."
                                +" Contact database administrator.";
                ps.println(message);
                showMessage(message);
                return;
              }
              else if(!rsEmp.next()) {
                String message =
                                "The table 'empsub' is empty."
                                +" Contact database administrator.";
                showMessage(message);
                ps.println(message);
                return;
              }
              rsEmp.last();
              int numRows = rsEmp.getRow();
              lastssn = "";
              EmpSub = true;
              rsEmp.first();
              empSSN = new String[numRows];
              for(int i=0; i<numRows; i++) {
                ssn = rsEmp.getString("esssn");
                ssndashes = "000000000";
                if(ssn!=null) {
                  ssn = ssn.trim();
                  len = ssn.length();
                  if(ssn.equals(lastssn) || len < 9) {
                    lastssn = ssn;
                    rsEmp.next();
                    continue;
                  }
                  ssndashes = ssn.substring(0,3)+"-"+
        	          ssn.substring(3,5)+"-"+ssn.substring(5,9);
                  midname = makeString(rsEmp.getString("esmidname"));
                  suffix = makeString(rsEmp.getString("essuffix"));
                  fname = makeString(rsEmp.getString("esfname"));
        	  lname = makeString(rsEmp.getString("eslname"));
                  empSSN[empCounter] = ssndashes+" "+lname+" "+
                                          fname+" "+midname+" "+suffix;
                  lastssn = ssn;
                  empCounter++;
                  rsEmp.next();
                }
              }
        }
        catch(SQLException e) {
            for (SQLException ex = e; ex != null;
                ex = ex.getNextException())
            {
                String message =
                "SQL Exception: " + ex.getMessage();
                showMessage(message);
                ps.println(message);
            }
        }
        catch(Exception e) {
            String message =
            "Exception: " + e.getMessage();
            showMessage(message);
        }
        if(EmpSub==false) {
           String message = "Could not find employee database, "
                            +"you will need to enter Social Security Numbers manually";
           JOptionPane.showMessageDialog(null, message, "Warning",
                                      JOptionPane.WARNING_MESSAGE);
           ps.println(message);
           return;
        }
        else {
          seSSNList ssnPick =  new seSSNList( empSSN, fldname, empCounter,this,Permit);
          ssnPick.setSize(400,300);
          ssnPick.show();
          newSSN = unformatSSN(ssnPick.ssn);
        }
      }
      else {
        String empquery = "SELECT distinct pelastname, pefirstname, pemiddlename, "
                + "pessn from personalinfo WHERE pessn is not null AND pelastname is not "
                + "null AND pefirstname is not null ORDER BY pelastname, pefirstname, pemiddlename";
        String ssn;
        String ssndashes;
        String midname;
        String fname;
        String lname;
        String lastssn;
        int len;
        int empCounter = 0;
        ResultSet rsEmp = null;
        String [] empSSN = null;
        boolean EmpSub = false;  // true: found table/ false: did not
        try {
              rsEmp = dlink.executeQuery(empquery, false);
              if(rsEmp == null)
              {
                String message =
                                "The table 'personalinfo' not found."
                                +" Contact database administrator.";
                ps.println(message);
                showMessage(message);
                return;
              }
              else if(!rsEmp.next())
              {
                String message =
                                "The table 'personalinfo' is empty."
                                +" Contact database administrator.";
                showMessage(message);
                ps.println(message);
                return;
              }
              rsEmp.last();
              int numRows = rsEmp.getRow();
              lastssn = "";
              EmpSub = true;
              rsEmp.first();
              empSSN = new String[numRows];
              for(int i=0; i<numRows; i++) {
                ssn = rsEmp.getString("pessn");
                ssndashes = "000000000";
                if(ssn!=null) {
                  ssn = ssn.trim();
                  len = ssn.length();
                  if(ssn.equals(lastssn) || len < 9) {
                    lastssn = ssn;
                    rsEmp.next();
                    continue;
                  }
                  ssndashes = ssn.substring(0,3)+"-"+
        	          ssn.substring(3,5)+"-"+ssn.substring(5,9);
                  midname = makeString(rsEmp.getString("pemiddlename"));
                  fname = makeString(rsEmp.getString("pefirstname"));
        	  lname = makeString(rsEmp.getString("pelastname"));
                  empSSN[empCounter] = ssndashes+" "+lname+" "+
                                          fname+" "+midname;
                  lastssn = ssn;
                  empCounter++;
                  rsEmp.next();
                }
              }
        }
        catch(SQLException e) {
            for (SQLException ex = e; ex != null;
                ex = ex.getNextException())
            {
                String message =
                "SQL Exception: " + ex.getMessage();
                showMessage(message);
                ps.println(message);
            }
        }
        catch(Exception e) {
            String message =
            "Exception: " + e.getMessage();
            showMessage(message);
        }
        if(EmpSub==false)
        {
           String message = "Could not find personnel database, "
                            +"you will need to enter Social Security Numbers manually";
           JOptionPane.showMessageDialog(null, message, "Warning",
                                      JOptionPane.WARNING_MESSAGE);
           ps.println(message);
           return;
        }
        else
        {
          seSSNList ssnPick =  new seSSNList( empSSN, fldname, empCounter,this,Permit);
          ssnPick.setSize(400,300);
          ssnPick.show();
          newSSN = unformatSSN(ssnPick.ssn);
        }
      }
    }

    public
    void pickSSN2(JTextField fldname)
    {

    }

    public
    void showDate(JTextField datetxt)
    {
        String curDateStr = datetxt.getText();
        if (curDateStr!=null)
            curDateStr = curDateStr.trim();
        String newDateStr = "";
        GetADate newDate;
        try {
            newDate = new GetADate(curDateStr);
            newDateStr = newDate.UsersInputDate;
        }
        catch (Exception e) {
            String message = "Could not find class GetADate";
            JOptionPane.showMessageDialog(null, message, "Error",
                                            JOptionPane.ERROR_MESSAGE);
        }
        if(newDateStr==null)
          newDateStr = "";
        FormatDate fd;
        String formDateStr = "";
        try {
          fd = new FormatDate(newDateStr);
          formDateStr = fd.returnFormattedDate;
        }
        catch (Exception e) {
          String message = "Could not find class FormatDate";
          JOptionPane.showMessageDialog(null, message, "Error",
                                          JOptionPane.ERROR_MESSAGE);
        }
        String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11,8,9);
        datetxt.setText(finDateStr);
    }


}
