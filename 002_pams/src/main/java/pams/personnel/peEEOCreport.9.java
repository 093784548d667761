package pams.personnel;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.misc.miscPreferences;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextField;
import pams.Master;
import pams.misc.showDialog;

public class peEEOCreport extends JFrame {

  private String VERSION;
  private JRadioButton [] subrbuttons;
  private Vector subobjcodesV;
  private pams.Master master;
  private String login;
  private StringBuffer captureFile;
  private String origDistS,origSchS,District,School;
  private JComboBox jComboYear;
  private JComboBox jComboDistrict;
  private SteppedComboBox jComboSchool;
  private JTextField txtDateFrom, txtDateTo,annexesTF,loginidTF;
  private JTextField certtitleTF,certnameTF,certphoneTF,certemailTF;
  private JCheckBox authchkYes,authchkNo;
  private JTextField [] txtPosition;
  private JTextField [] txtFunction;
  private Vector myTableVector2;
  private JTable myTable2;
  private Vector functionV;
  private JRadioButton radioSuper,radioTeacher,radioCounsel,radioSec,radioAid,radioService,radioSkill,radioOt,radioOth;
  private Vector objFuncV;
  private miscPreferences myPreferences;


  public void check_txtFunction(int numField) {
    Vector tokenV = new Vector();
    String value = StringUtil.scrub(String.valueOf(txtFunction[numField].getText()));
    // Commas and spaces both act as separators, so "1111111, 2222222" and "1111111 2222222" give
    // the same tokens.
    StringTokenizer tokenizer = new StringTokenizer(value, ", ");
    while (tokenizer.hasMoreTokens()) {
      String dammit = (StringUtil.scrub(String.valueOf(tokenizer.nextToken())));
      if (!dammit.equals("")){
        tokenV.addElement(dammit);
      }
    }
      if (!tokenV.isEmpty()) {
        for (int i = 0; i < tokenV.size(); i++) {
          String obj = tokenV.elementAt(i).toString();
          for (int row = 0; row < myTable2.getRowCount(); row++) {
            String tableObj = myTable2.getModel().getValueAt(row,1).toString();
            if (tableObj == null) tableObj = "";
            tableObj = tableObj.trim();
            // Table cells hold a code followed by a description. Only the first 7 characters are
            // compared, so a token ticks a row only when it equals the code exactly.
            if (tableObj.length()>=7) {
              tableObj = tableObj.substring(0,7);
            }
            if (tableObj.equals(obj)) {
              myTable2.getModel().setValueAt(new Boolean(true),row,0);
            }
          }
        }
    }
  }

  /**
   * Only codes from selected buttons are listed. After the table is rebuilt, rows matching the
   * codes already typed in the field are ticked again.
   */
  public void redraw_functionTable(int txtNum) {
    Vector objV = new Vector();
    if (radioSuper.isSelected()) {
      objV.addElement("111");
    }
    if (radioTeacher.isSelected()) {
      objV.addElement("112");
    }
    if (radioCounsel.isSelected()) {
      objV.addElement("113");
    }
    if (radioSec.isSelected()) {
      objV.addElement("114");
    }
    if (radioAid.isSelected()) {
      objV.addElement("115");
    }
    if (radioService.isSelected()) {
      objV.addElement("116");
    }
    if (radioSkill.isSelected()) {
      objV.addElement("117");
    }
    if (radioOt.isSelected()) {
      objV.addElement("118");
    }
    if (radioOth.isSelected()) {
      objV.addElement("119");
    }
    try {
      for (int s = 0; s < subrbuttons.length; s++) {
        if (subrbuttons[s].isSelected()) {
          String descS = subrbuttons[s].getText();
          if (descS == null) descS = "";
          descS = descS.trim();
          String scodeS = descS;
          // A button's code is its label text up to the first space. A label with no space is used
          // whole.
          if (descS.indexOf(" ",0) > -1) {
            scodeS = descS.substring(0,descS.indexOf(" ",0));
          }
          scodeS = scodeS.trim();
          objV.addElement(scodeS);
        }
      }
    } catch (Exception setsubs) {setsubs.printStackTrace();}
    // The table data is replaced, not merged, so earlier ticks are lost until check_txtFunction
    // reapplies them from the text field.
    myTableVector2 = new Vector();
    for (int i = 0; i < objV.size(); i++) {
      String obj = objV.elementAt(i).toString();
      // The loop starts at 1, so the first element of functionV is never listed. Every other
      // element must be at least 9 characters long, or substring throws.
      for (int s = 1; s < functionV.size(); s++) {
        if (functionV.elementAt(s).toString().substring(0,3).equals(obj)) {
          String line = functionV.elementAt(s).toString();
          // Each matching entry is stored without its ninth character (index 8). The first eight
          // characters and everything after index 8 are kept. The first seven characters stay the
          // code that check_txtFunction and update_objFuncV compare against.
          line = line.substring(0,8)+line.substring(9,line.length());          
          Vector lineV = new Vector();
          lineV.addElement(new Boolean(false));
          lineV.addElement(line);
          myTableVector2.addElement(lineV);
        }
      }
    }
    create_func_table(txtNum);
    check_txtFunction(txtNum);
  }

 /**
  * All nine fixed groups are listed first in order 111 to 119, followed by every sub-object code,
  * whatever buttons are selected.
  */
 public void reorder_functionTable(int txtNum) {
    Vector objV = new Vector();
    objV.addElement("111");
    objV.addElement("112");
    objV.addElement("113");
    objV.addElement("114");
    objV.addElement("115");
    objV.addElement("116");
    objV.addElement("117");
    objV.addElement("118");
    objV.addElement("119");
    for (int s = 0; s < subobjcodesV.size(); s++) {
      objV.addElement(subobjcodesV.elementAt(s).toString());
    }
    myTableVector2 = new Vector();
    for (int i = 0; i < objV.size(); i++) {
      String obj = objV.elementAt(i).toString();
      for (int s = 1; s < functionV.size(); s++) {
        if (functionV.elementAt(s).toString().substring(0,3).equals(obj)) {
          String line = functionV.elementAt(s).toString();
          line = line.substring(0,8)+line.substring(9,line.length()); 
          Vector lineV = new Vector();
          lineV.addElement(new Boolean(false));
          lineV.addElement(line);
          myTableVector2.addElement(lineV);
        }
      }
    }
    create_func_table(txtNum);
    check_txtFunction(txtNum);
  }


  public void update_objFuncV(int txtNum) {
    objFuncV = new Vector();
    int rowCount = myTable2.getRowCount();
    for (int i = 0; i < rowCount; i++) {
      // Column 0 holds the Boolean check state, and toString of true is "true".
      if (myTable2.getModel().getValueAt(i,0).toString().equals("true")) {
        String value = myTable2.getModel().getValueAt(i,1).toString();
        try {
          // Values shorter than 7 characters are logged and then kept whole.
          value = value.substring(0,7);
        } catch (Exception upobjfuncVecErr) {
          System.out.println("in method 'update_objFuncV', exception 'upobjfuncVecErr' is:  "+upobjfuncVecErr.toString());
          System.out.println("tried to parse a value for 7 chars, but length of the 'value' ("+value+") is:  "+value.length());
        }
        objFuncV.addElement(value);
      }
    }
    if (objFuncV.isEmpty()) {
      txtFunction[txtNum].setText("");
      if (txtNum == 0) {
        // Field 0 is mirrored into field 20, and field 11 into field 23. The pair is cleared or
        // set together.
        txtFunction[20].setText("");
      }
      if (txtNum == 11) {
        txtFunction[23].setText("");
      }
      if (txtNum == 1 || txtNum == 2 || txtNum == 3) {
        String prin = String.valueOf(txtFunction[1].getText()).trim();
        String prin2 = String.valueOf(txtFunction[2].getText()).trim();
        String prin3 = String.valueOf(txtFunction[3].getText()).trim();
        String val21 = null;
        val21 += prin;
      }
    }
    else {
      String newValue = objFuncV.toString();
      // Vector.toString gives "[a, b]", and stripping the brackets leaves "a, b".
      // check_txtFunction splits on both comma and space, so this text reads back into the same
      // codes.
      newValue = newValue.substring(1,newValue.length()-1);
      txtFunction[txtNum].setText(newValue);
      if (txtNum == 0) {
        txtFunction[20].setText(newValue);
      }
      if (txtNum == 11) {
        txtFunction[23].setText(newValue);
      }
    }
  }

  public void save_setup() {
    // String.valueOf(null) gives "null", which is mapped to the empty string below.
    String securityDistrict = String.valueOf(District).trim();
    if (securityDistrict.equals("null")) securityDistrict = "";
    String securitySchool = String.valueOf(School).trim();
    if (securitySchool.equals("null")) securitySchool = "";
    String securityLogin = String.valueOf(login).trim();
    if (securityLogin.equals("null")) securityLogin = "";

    String prefdistS = origDistS;
    String prefschS = origSchS;

    if (prefdistS == null) prefdistS = "";
    prefdistS = prefdistS.trim();
    // An empty original district or school falls back to the current district or school.
    if (prefdistS.equals("")) prefdistS = securityDistrict;
    if (prefschS == null) prefschS = "";
    prefschS = prefschS.trim();
    if (prefschS.equals("")) prefschS = securitySchool;

    myPreferences = new miscPreferences(prefdistS, prefschS, securityLogin, "peEEOCreport",master.getConnection());

  // If any preference call in this outer block throws, the whole setup is written to the text file
  // instead. The write order there must match the read order in load_setup_file.
  try {
      myPreferences.setPreference("userYear",jComboYear.getSelectedItem().toString());
      myPreferences.setPreference("userDistrict",jComboDistrict.getSelectedItem().toString());
      myPreferences.setPreference("userSchool",jComboSchool.getSelectedItem().toString());
      myPreferences.setPreference("userDateFrom",txtDateFrom.getText().toString());
      myPreferences.setPreference("userDateTo",txtDateTo.getText().toString());
      myPreferences.setPreference("numannexes",annexesTF.getText().toString());
      boolean awheldBool = false;
      try {
        if (authchkYes.isSelected()) awheldBool = true;
      } catch (Exception getauth) {getauth.printStackTrace();}
      try {
        myPreferences.setPreference("authoritywithheld",String.valueOf(awheldBool));
      } catch (Exception e){e.printStackTrace();}
      try {
        myPreferences.setPreference("eeocloginid",loginidTF.getText().toString());
      } catch (Exception e){e.printStackTrace();}
      try {
        myPreferences.setPreference("certtitle",StringUtil.scrub(certtitleTF.getText().toString()));
        myPreferences.setPreference("certname",StringUtil.scrub(certnameTF.getText().toString()));
        myPreferences.setPreference("certphone",StringUtil.scrub(certphoneTF.getText().toString()));
        myPreferences.setPreference("certemail",StringUtil.scrub(certemailTF.getText().toString()));
      } catch (Exception e) {e.printStackTrace();}
      String posobjsfS = "";
        //save the objfusc codes for each selected position
      try {
        if (txtPosition != null) {
          for (int t = 0; t < txtPosition.length; t++) {
            String positionS = StringUtil.scrub((txtPosition[t].getText()));
            if (!positionS.equals("")) {
              try {
                String poscodeS = "";
                // A position with no space yields an empty code and is skipped, so its functions
                // are not saved to preferences.
                if (positionS.indexOf(" ",0) > -1) {
                  poscodeS = positionS.substring(0,positionS.indexOf(" ",0)).trim();
                }
                if (!poscodeS.equals("")) {
                  String objfuncsS = StringUtil.scrub((txtFunction[t].getText()));
                  // The key uses only the position code, so two fields with the same code share
                  // one preference, and the later field wins.
                  myPreferences.setPreference("eeocposcd"+poscodeS,objfuncsS);
                }
              } catch (Exception e){e.printStackTrace();}
            }
          }
        }
      } catch (Exception e) {e.printStackTrace();}
    } catch (Exception prefError) {
      try {
        // FileWriter already creates or truncates the file. The createNewFile call after it
        // therefore finds the file present and changes nothing.
        FileWriter defaultFile = new FileWriter("txt/peEEOCreport.txt");
        File defaultOutPut = new File("txt/peEEOCreport.txt");
        defaultOutPut.createNewFile();

        PrintWriter pw = new PrintWriter(defaultFile);
        captureFile = new StringBuffer();
        captureFile.append(jComboYear.getSelectedItem().toString());
        pw.println(captureFile);

        captureFile = new StringBuffer();
        captureFile.append(jComboDistrict.getSelectedItem().toString());
        pw.println(captureFile);

        captureFile = new StringBuffer();
        captureFile.append(jComboSchool.getSelectedItem().toString());
        pw.println(captureFile);

        captureFile = new StringBuffer();
        captureFile.append(txtDateFrom.getText());
        pw.println(captureFile);

        captureFile = new StringBuffer();
        captureFile.append(txtDateTo.getText());
        pw.println(captureFile);

        // Exactly 25 position lines are written and then 25 function lines. This assumes both
        // arrays hold at least 25 fields, and load_setup_file reads the same counts.
        for (int i = 0; i < 25; i++) {
          captureFile = new StringBuffer();
          // A position containing the misspelled label is rewritten in the field itself before it
          // is saved. The field on screen changes too, not only the file.
          if (txtPosition[i].getText().indexOf("06 Seconary Teachers",0) > -1) {
            txtPosition[i].setText("06 Secondary Teachers");
          }
          captureFile.append(txtPosition[i].getText());
          pw.println(captureFile);
        }
        for (int i = 0; i < 25; i++) {
          captureFile = new StringBuffer();
          captureFile.append(txtFunction[i].getText());
          pw.println(captureFile);
          try {
            StringTokenizer stok = new StringTokenizer(captureFile.toString(),",");
            if (stok.countTokens() > 0) {
              do {
                String codeS = stok.nextToken();
                if (codeS == null) codeS = "";
                codeS = codeS.trim();
                // A code that is not exactly 7 characters shows a modal warning but is still
                // written. The save goes on for the remaining fields.
                if (!codeS.equals("") && codeS.length()!=7) {
                  String activityS = txtPosition[i].getText();
                  if (activityS == null) activityS = "";
                  activityS = activityS.trim();
                  if (activityS.equals("")) activityS = "UNKNOWN";
                  new showDialog(getContentPane(), "Found an invalid object function code.\n\n"
                   +"The following object function code length\nis not 7 characters:  "+codeS+"\n\n"
                   +"The object function was found for the\nposition:  "+activityS+"\n\n"
                   +"Please reselect the correct code.",true);
                }
              } while (stok.hasMoreTokens());
            }
          } catch (Exception testoutcodes) {
            System.out.println("in method 'save_setup', exception 'testoutcodes' is:  "+testoutcodes.toString());
            System.out.println("was testing length of obj function codes for the output file 'txt/peEEOCreport.txt'");
          }
        }

        captureFile = new StringBuffer();
        captureFile.append(annexesTF.getText());
        pw.println(captureFile);
        boolean awheldBool = false;
        try {
          if (authchkYes.isSelected()) awheldBool = true;
        } catch (Exception getauth) {getauth.printStackTrace();}
        captureFile = new StringBuffer();
        captureFile.append(String.valueOf(awheldBool));
        pw.println(captureFile);

        pw.close();
      } catch (FileNotFoundException fnfe) { System.err.println(fnfe); }
        catch (IOException ex) { System.err.println(ex); }
    }
  }

 public void load_setup_file() {
   String securityDistrict = String.valueOf(District).trim();
   if (securityDistrict.equals("null")) securityDistrict = "";
   String securitySchool = String.valueOf(School).trim();
   if (securitySchool.equals("null")) securitySchool = "";
   String securityLogin = String.valueOf(login).trim();
   if (securityLogin.equals("null")) securityLogin = "";

   String prefdistS = origDistS;
   String prefschS = origSchS;
   if (prefdistS == null) prefdistS = "";
   prefdistS = prefdistS.trim();
   if (prefdistS.equals("")) prefdistS = securityDistrict;
   if (prefschS == null) prefschS = "";
   prefschS = prefschS.trim();
   if (prefschS.equals("")) prefschS = securitySchool;
   myPreferences = new miscPreferences(prefdistS, prefschS, securityLogin, "peEEOCreport",master.getConnection());

   try {
    jComboYear.setSelectedItem(myPreferences.getPreference("userYear"));
    txtDateFrom.setText(myPreferences.getPreference("userDateFrom"));
    txtDateTo.setText(myPreferences.getPreference("userDateTo"));
    try {
    String annexS = (myPreferences.getPreference("numannexes"));
    if (annexS == null) annexS = "";
    annexS = annexS.trim();
    annexesTF.setText(annexS);
    } catch (Exception getannx){}
    try {
      String authS = (myPreferences.getPreference("authoritywithheld"));
      if (authS == null) authS = "";
      authS = authS.trim();
      // Only the exact text "true" selects Yes. Empty, missing or any other value selects No.
      if (authS.equals("true")) authchkYes.setSelected(true);
      else authchkNo.setSelected(true);
    } catch (Exception setauth){setauth.printStackTrace();}
    try {
      String idS = (myPreferences.getPreference("eeocloginid"));
      if (idS == null) idS = "";
      idS = idS.trim();
      loginidTF.setText(idS);
    } catch (Exception getid){}
        try {
          if (txtPosition != null) {
            for (int t = 0; t < txtPosition.length; t++) {
              String positionS = StringUtil.scrub((txtPosition[t].getText()));
              if (!positionS.equals("")) {
                try {
                  String poscodeS = "";
                  if (positionS.indexOf(" ",0) > -1) {
                    poscodeS = positionS.substring(0,positionS.indexOf(" ",0)).trim();
                  }
                  if (!poscodeS.equals("")) {
                    // Function codes are stored per position code, the text before the first
                    // space. Fields with no space, or an empty code, are not restored.
                    String tobjfuncS = StringUtil.scrub((myPreferences.getPreference("eeocposcd"+poscodeS)));
                    txtFunction[t].setText(tobjfuncS);
                  }
                } catch (Exception e){}
              }
            }
          }
        } catch (Exception e) {e.printStackTrace();}
      try {
        certtitleTF.setText(StringUtil.scrub(myPreferences.getPreference("certtitle")));
      } catch (Exception e) {e.printStackTrace();}
      try {
        certnameTF.setText(StringUtil.scrub(myPreferences.getPreference("certname")));
      } catch (Exception e) {e.printStackTrace();}
      try {
        certphoneTF.setText(StringUtil.scrub(myPreferences.getPreference("certphone")));
      } catch (Exception e) {e.printStackTrace();}
      try {
        certemailTF.setText(StringUtil.scrub(myPreferences.getPreference("certemail")));
      } catch (Exception e) {e.printStackTrace();}
    } catch (Exception prefError) {
    try {
      captureFile = new StringBuffer();
      File defaultFile = new File("txt/peEEOCreport.txt");
      if (defaultFile.exists()) {
        FileReader input = new FileReader(defaultFile);
        BufferedReader input2 = new BufferedReader(input);

        // readLine returns null at end of file, and StringBuffer.append(null) adds the text
        // "null". A short file therefore fills fields with "null" instead of failing.
        captureFile.append(input2.readLine());
        jComboYear.setSelectedItem(captureFile.toString());
        // district and school lines are read but not applied
        captureFile = new StringBuffer();
        captureFile.append(input2.readLine());
        captureFile = new StringBuffer();
        captureFile.append(input2.readLine());
        captureFile = new StringBuffer();
        captureFile.append(input2.readLine());
        txtDateFrom.setText(captureFile.toString());
        captureFile = new StringBuffer();
        captureFile.append(input2.readLine());
        txtDateTo.setText(captureFile.toString());

        // The position lines are read in the same order and count as save_setup writes them.
        for (int i = 0; i < 25; i++) {
          captureFile = new StringBuffer();
          captureFile.append(input2.readLine());
          if(captureFile.indexOf("06 Seconary Teachers",0) > -1) {
            txtPosition[i].setText("06 Secondary Teachers");
          }
          else {
            txtPosition[i].setText(captureFile.toString());
          }
        }
        for (int i = 0; i < 25; i++) {
          captureFile = new StringBuffer();
          captureFile.append(input2.readLine());
          txtFunction[i].setText(captureFile.toString());
          try {
            StringTokenizer stok = new StringTokenizer(captureFile.toString(),",");
            if (stok.countTokens() > 0) {
              do {
                String codeS = stok.nextToken();
                if (codeS == null) codeS = "";
                codeS = codeS.trim();
                // Codes loaded from the file are checked the same way as on save. A bad length
                // only warns, and the text stays in the field.
                if (!codeS.equals("") && codeS.length()!=7) {
                  String activityS = txtPosition[i].getText();
                  if (activityS == null) activityS = "";
                  activityS = activityS.trim();
                  if (activityS.equals("")) activityS = "UNKNOWN";
                  new showDialog(getContentPane(), "Found an invalid object function code.\n\n"
                   +"The following object function code length\nis not 7 characters:  "+codeS+"\n\n"
                   +"The object function was found for the\nposition:  "+activityS+"\n\n"
                   +"Please reselect the correct code.",true);
                }
              } while (stok.hasMoreTokens());
            }
          } catch (Exception testincodes) {
            System.out.println("in method 'load_setup_file', exception 'testincodes' is:  "+testincodes.toString());
            System.out.println("was testing length of obj function codes from input file 'txt/peEEOCreport.txt'");
          }
        }

        captureFile = new StringBuffer();
        captureFile.append(input2.readLine());
        annexesTF.setText(captureFile.toString());

        captureFile = new StringBuffer();
        captureFile.append(input2.readLine());
        String authS = captureFile.toString();
        // authS comes from a StringBuffer, so it is never null here. A missing line reads as
        // "null" and selects No.
        if (authS == null) authS = "";
        authS = authS.trim();
        if (authS.equals("true")) authchkYes.setSelected(true);
        else authchkNo.setSelected(true);

        // The readers are closed only when every read succeeds. An IOException partway leaves them
        // open.
        input.close();
        input2.close();
      }
    } catch (FileNotFoundException fnfe) { System.err.println(fnfe); }
      catch (IOException ex) { System.err.println(ex); }
    }
  }

  public String format_year(String year) {
    int year2 = 0;
    String value = "";
    // Only the first two characters are parsed. If they are not digits, year2 stays 0 and the
    // result is "2000". Under 50 maps to 20xx and otherwise to 19xx, so "07" gives "2007", "23"
    // gives "2023" and "85" gives "1985". A null or one-character year throws, because that
    // exception is not caught.
    try {year2 = Integer.parseInt(year.substring(0,2));}
    catch (NumberFormatException nfe) {System.out.println("no value for year2 " + nfe); }
    if (year2 < 50) {
      // The "200" prefix adds the missing leading zero: 7 gives "2007" instead of "207".
      if (year2 < 10) value = "200"+year2;
      else value = "20"+year2;
    }
    else value = "19"+year2;
    return value;
  }

  public String getVersion() {
    return VERSION;
  }
}
