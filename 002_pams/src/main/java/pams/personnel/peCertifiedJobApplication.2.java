package pams.personnel;
import java.awt.event.MouseListener;
import java.sql.ResultSet;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import pams.misc.DataLink;

/**
 * <p>
 * Description: This class is created to edit certified Employee's Job
 * Application.
 * </p>
 */

public class peCertifiedJobApplication extends JFrame implements MouseListener {
  private DataLink dlink = null;

  private JTextField AppDateT; // certified Application Date

  private JTextField AppOtherT; // certified Application other

  private JRadioButton rb1;

  private JRadioButton rb2; // certified Application selection

  private JRadioButton rb3;

  private JTextField AppLastNameT; // certified Application last name

  private JTextField AppFirstNameT;

  private JTextField AppMiddleNameT;

  private JTextField AppPhone1T;

  private JTextField AppPhone2T;

  private JTextField AppEmailT; // certified App phone numbers and email

  // address

  private JTextField AppStreet1T;

  private JTextField AppCityT;

  private JTextField AppZipCodeT;

  private SteppedComboBox AppStatesC;

  private SteppedComboBox AppDifStatesC;

  private JTextField AppDifStreet1T;

  private JTextField AppDifCityT;

  private JTextField AppDifZipCodeT; // certified Application address.

  private JTextField RetiredSchoolT;

  private JTextField RetireDateT; // Certified Retire from

  private JTextField MailValidDateT; // certified Application email

  // validate

  private JTextField AppPos1T;

  private JTextField AppPos2T;

  private JTextField AppPos3T; // certified Application section 2

  private JTextField AppSpecAreaT; // certified Application Special and

                                   // vocation

  private JTextField AppVocAreaT;

  private JTextArea AppSportT;

  private JTextArea AppStuActT;

  private JTextArea AppTechT;

  private JRadioButton rb11;

  private JRadioButton rb13;

  private JRadioButton rb15;

  private JRadioButton rb17;

  private JRadioButton rb19;

  private JRadioButton rb1_11;

  private JRadioButton rb1_13;

  private JRadioButton rb1_15;

  private JRadioButton rb1_17;

  private JTextField[] InstNameT = new JTextField[4];

  private JTextField[] FromDateT = new JTextField[4];

  private JTextField[] ToDateT = new JTextField[4];

  private JTextField[] DegreeDateT = new JTextField[4];

  private JTextField[] GPAT = new JTextField[4];

  private SteppedComboBox[] FullPartC = new SteppedComboBox[4];

  private SteppedComboBox[] DegreeC = new SteppedComboBox[4];

  private SteppedComboBox[] MajorC = new SteppedComboBox[4];

  private JTextArea AppEduProblemT; // certified App in section 3

  // (education)....

  private JTextField[] InstStreet1T = new JTextField[4];

  private JTextField[] InstStreet2T = new JTextField[4];

  private JTextField[] InstCityT = new JTextField[4];

  private SteppedComboBox[] InstStateC = new SteppedComboBox[4];

  private JTextField[] InstZipCodeT = new JTextField[4];

  private SteppedComboBox[] InstCountryC = new SteppedComboBox[4];

  private JTextField[] Sec4FromDateT = new JTextField[4];

  private JTextField[] Sec4ToDateT = new JTextField[4];

  private JTextField[] Sec4SchoolT = new JTextField[4];

  private JTextField[] Sec4DistrictT = new JTextField[4];

  private JTextField[] Sec4CoNameT = new JTextField[4];

  private JTextField[] Sec4CoAddressT = new JTextField[4];

  private JTextField[] Sec4CoPhoneT = new JTextField[4];

  private JTextField[] Sec4SupNameT = new JTextField[4];

  private JTextField[] Sec4SupAddressT = new JTextField[4];

  private JTextField[] Sec4SupPhoneT = new JTextField[4];

  private JTextField[] Sec4Grad1T = new JTextField[4]; // certified String

  // Subject###########################

  private SteppedComboBox[] Sec4Sub1C = new SteppedComboBox[4];

  private JTextField[] Sec4Grad2T = new JTextField[4];

  private SteppedComboBox[] Sec4Sub2C = new SteppedComboBox[4];

  private JTextField[] Sec5FromDateT = new JTextField[4]; // certified

  // experiance##############################

  private JTextField[] Sec5ToDateT = new JTextField[4];

  private JTextField[] Sec5DistrictT = new JTextField[4];

  private JTextField[] Sec5DisAddressT = new JTextField[4];

  private JTextField[] Sec5DisPhoneT = new JTextField[4];

  private JTextField[] Sec5DisNameT = new JTextField[4];

  private JTextField[] Sec5Grad1T = new JTextField[4]; // certified String

  // Subject###########################

  private SteppedComboBox[] Sec5Sub1C = new SteppedComboBox[4];

  private JTextField[] Sec5Grad2T = new JTextField[4];

  private SteppedComboBox[] Sec5Sub2C = new SteppedComboBox[4];

  private SteppedComboBox[] Sec5ReasonC = new SteppedComboBox[4];

  private JTextField[] Sec6FromDateT = new JTextField[4]; // certified Non School

  // Position

  private JTextField[] Sec6ToDateT = new JTextField[4];

  private JTextField[] Sec6PosT = new JTextField[4];

  private JTextField[] Sec6AddressT = new JTextField[4]; // certificate

  // work

  private JTextField[] Sec6PhoneT = new JTextField[4];

  private JTextField[] Sec6NameT = new JTextField[4];

  private SteppedComboBox[] Sec6ReasonC = new SteppedComboBox[4];

  private JRadioButton rb7_11;

  private JRadioButton rb7_12;

  private JRadioButton rb7_21;

  private JRadioButton rb7_31;

  private JRadioButton rb7_41;

  private JTextField Sec7LATypeT; // Certified App sec. 7

                                  // license-applied-for

  public void saveApp() {
    Vector AppFieldV = new Vector(1, 1);
    Vector AppDataV = new Vector(1, 1);
    String SQL = "";
    ResultSet rs = null;
    String ssn = SSN;
    boolean Update = false;
    if (ssn == null || ssn.trim().equals("")) {
      String response = JOptionPane.showInputDialog(null,
          "Enter your ssn (9 digit only):");
      System.out.println("response: " + response);
      if (response == null) {
        return;
      }
      if (!isValidSSN(response.trim())) {
        JOptionPane.showMessageDialog(null, "Invalid social security number",
            "Error", JOptionPane.ERROR_MESSAGE);
        return;
      }
      ssn = response.trim();
    }

    try {
      SQL = "select * from peapplicant where ssn = '" + ssn.replace("'", "''") + "'";
      rs = dlink.executeQuery(SQL, true);
      int col = rs.getMetaData().getColumnCount();
      for (int i = 1; i <= col; i++) {
        AppFieldV.addElement(rs.getMetaData().getColumnName(i));
      }
      System.out.println("AppFieldV: " + AppFieldV);

      if (rs.first()) {
        Update = true;
      }
    } catch (Exception ex) {
      ex.printStackTrace();
      System.out.println("SQL: " + SQL);
      JOptionPane.showMessageDialog(this, "Error: " + ex.getMessage(), "Error",
          JOptionPane.ERROR_MESSAGE);
      return;
    }

    // start to save section 1

    AppDataV.add(""); // for primary key id.
    AppDataV.add(AppFirstNameT.getText().trim());
    AppDataV.add(AppMiddleNameT.getText().trim());
    AppDataV.add(AppLastNameT.getText().trim());
    AppDataV.add(ssn);

    if (rb11.isSelected()) {
      AppDataV.add("1");
    } else {
      AppDataV.add("0");
    }

    if (rb13.isSelected()) {
      AppDataV.add("1");
    } else {
      AppDataV.add("0");
    }

    // address, phone, email
    AppDataV.add(AppPhone1T.getText().trim());
    AppDataV.add(AppPhone2T.getText().trim());
    AppDataV.add(AppEmailT.getText().trim());
    AppDataV.add(AppStreet1T.getText().trim());
    AppDataV.add(AppCityT.getText().trim());
    AppDataV.add(getCode(AppStatesC.getSelectedItem().toString()));
    AppDataV.add(AppZipCodeT.getText().trim());

    if (rb15.isSelected()) {
      AppDataV.add("1");
    } else {
      AppDataV.add("0");
    }

    AppDataV.add(MailValidDateT.getText().trim());

    AppDataV.add(AppDifStreet1T.getText().trim());
    AppDataV.add(AppDifCityT.getText().trim());
    AppDataV.add(getCode(AppDifStatesC.getSelectedItem().toString()));
    AppDataV.add(AppDifZipCodeT.getText().trim());

    if (rb17.isSelected()) {
      AppDataV.add("1");
    } else {
      AppDataV.add("0");
    }
    if (rb19.isSelected()) {
      AppDataV.add("1");
    } else {
      AppDataV.add("0");
    }

    if (rb1_11.isSelected()) {
      AppDataV.add("1");
    } else {
      AppDataV.add("0");
    }

    if (rb1_13.isSelected()) {
      AppDataV.add("1");
    } else {
      AppDataV.add("0");
    }
    AppDataV.add(RetiredSchoolT.getText().trim());
    AppDataV.add(RetireDateT.getText().trim());

    if (rb1_15.isSelected()) {
      AppDataV.add("1");
    } else if (rb1_17.isSelected()) {
      AppDataV.add("3");
    } else {
      AppDataV.add("2");
    }
    System.out.println("AppDataV: " + AppDataV);

    int col = AppDataV.size();
    System.out.println("Total element in Section1 is: " + col);
    try {
      if (Update) {
        int overWrite = JOptionPane.showConfirmDialog(null,
            "record already exists. Do you want to overwrite?",
            "Overwrite or Not?", JOptionPane.YES_NO_CANCEL_OPTION);
        if (overWrite != JOptionPane.YES_OPTION) {
          return;
        }
        SQL = "update peapplicant set ";
        for (int i = 1; i < col; i++) {
          if (i != 4) {
            if (i == 15 || i == 25) {
              if (AppDataV.get(i).toString().trim().equals("")) {
                SQL += AppFieldV.get(i).toString().trim() + " = null";
              } else {
                SQL += AppFieldV.get(i).toString().trim() + " = "
                    + "'" + AppDataV.get(i).toString().trim().replace("'", "''") + "'";
              }
            } else {
              SQL += AppFieldV.get(i).toString().trim() + " = "
                  + "'" + AppDataV.get(i).toString().trim().replace("'", "''") + "'";
            }
            if (i != col - 1) {
              SQL += ", ";
            } else {
              SQL += " where ssn = '" + ssn.replace("'", "''") + "'";
            }
          }
        }
        dlink.executeUpdate(SQL, true);
      } else {
        SQL = "insert into peapplicant (";
        for (int i = 1; i < col; i++) {
          SQL += AppFieldV.get(i).toString().trim();
          if (i != col - 1) {
            SQL += ", ";
          } else {
            SQL += ") values (";
          }
        }
        for (int i = 1; i < col; i++) {
          if (i == 15 || i == 25) {
            if (AppDataV.get(i).toString().trim().equals("")) {
              SQL += null;
            } else {
              SQL += "'" + AppDataV.get(i).toString().trim().replace("'", "''") + "'";
            }
          } else {
            SQL += "'" + AppDataV.get(i).toString().trim().replace("'", "''") + "'";
          }
          if (i != col - 1) {
            SQL += ", ";
          } else {
            SQL += ")";
          }
        }
      }
      dlink.execute(SQL, true);
    } catch (Exception ex) {
      System.out.println("SQL in save section1: " + SQL);
      JOptionPane.showMessageDialog(this, "Error in save: " + ex.getMessage(),
          "Error", JOptionPane.ERROR_MESSAGE);
      ex.printStackTrace();
      return;
    }
    for (int i = 0; i < col; i++) {
      AppFieldV.remove(0);
    }

    // Start Section 2 Data....
    AppDataV.removeAllElements();
    AppDataV.add(AppPos1T.getText().trim());
    AppDataV.add(AppPos2T.getText().trim());
    AppDataV.add(AppPos3T.getText().trim());
    AppDataV.add(AppSpecAreaT.getText().trim());
    AppDataV.add(AppVocAreaT.getText().trim());
    AppDataV.add(AppSportT.getText().trim());
    AppDataV.add(AppStuActT.getText().trim());
    AppDataV.add(AppTechT.getText().trim());

    col = AppDataV.size();

    SQL = "update peapplicant set ";
    for (int i = 0; i < col; i++) {
      SQL += AppFieldV.get(i).toString().trim() + " = "
          + "'" + AppDataV.get(i).toString().trim().replace("'", "''") + "'";
      if (i != col - 1) {
        SQL += ", ";
      } else {
        SQL += " where ssn = '" + ssn.replace("'", "''") + "'";
      }
    }
    try {
      dlink.executeUpdate(SQL, true);
    } catch (Exception ex) {
      ex.printStackTrace();
      JOptionPane.showMessageDialog(this,
          "Error in save Section2: " + ex.getMessage(),
          "Error", JOptionPane.ERROR_MESSAGE);
      System.out.println("Section2 SQL: " + SQL);
      return;
    }

    for (int i = 0; i < col; i++) {
      AppFieldV.remove(0);
    }
    System.out.println("remaining AppFieldV: " + AppFieldV);
    AppDataV.removeAllElements();
    String temp = "";
    for (int i = 0; i < 4; i++) {
      AppDataV.add(InstNameT[i].getText().trim());
      AppDataV.add(InstStreet1T[i].getText().trim());
      AppDataV.add(InstStreet2T[i].getText().trim());
      AppDataV.add(InstCityT[i].getText().trim());
      AppDataV.add(getCode(InstStateC[i].getSelectedItem().toString().trim()));
      AppDataV.add(InstZipCodeT[i].getText().trim());
      AppDataV.add(getCode(InstCountryC[i].getSelectedItem().toString().trim()));

      AppDataV.add(FromDateT[i].getText().trim());
      AppDataV.add(ToDateT[i].getText().trim());
      AppDataV.add(getCode(DegreeC[i].getSelectedItem().toString()));
      AppDataV.add(DegreeDateT[i].getText().trim());
      AppDataV.add(getCode(MajorC[i].getSelectedItem().toString().trim()));

      AppDataV.add(getCode(FullPartC[i].getSelectedItem().toString().trim()));

      temp = GPAT[i].getText().trim();
      if (temp.equals("")) {
        temp = "0";
      }
      AppDataV.add(temp);
    }

    AppDataV.add(AppEduProblemT.getText().trim());

    System.out.println("Section 3 AppDataV: " + AppDataV);
    System.out.println("AppFieldV: " + AppFieldV);
    col = AppDataV.size();
    System.out.println("Col is: " + col);
    SQL = "update peapplicant set ";
    for (int i = 0; i < col; i++) {
      if (i == 10 || i == 24 || i == 38 || i == 52) {
        if (AppDataV.get(i).toString().trim().equals("")) {
          SQL += AppFieldV.get(i).toString().trim() + " = null";
        } else {
          SQL += AppFieldV.get(i).toString().trim() + " = "
              + "'" + AppDataV.get(i).toString().trim().replace("'", "''") + "'";
        }
      } else {
        SQL += AppFieldV.get(i).toString().trim() + " = "
            + "'" + AppDataV.get(i).toString().trim().replace("'", "''") + "'";
      }
      if (i != col - 1) {
        SQL += ", ";
      } else {
        SQL += " where ssn = '" + ssn.replace("'", "''") + "'";
      }
    }

    try {
      dlink.executeUpdate(SQL, true);
    } catch (Exception ex) {
      ex.printStackTrace();
      JOptionPane.showMessageDialog(this,
          "Error in save Section3: " + ex.getMessage(),
          "Error", JOptionPane.ERROR_MESSAGE);
      System.out.println("Section3 SQL: " + SQL);
      return;
    }

    System.out.println("***************");
    for (int i = 0; i < col; i++) {
      AppFieldV.remove(0);
    }
    System.out.println("remaining AppFieldV: " + AppFieldV);

    AppDataV.removeAllElements();
    temp = "";

    for (int i = 0; i < 4; i++) {
      AppDataV.add(Sec4SchoolT[i].getText().trim());
      AppDataV.add(Sec4DistrictT[i].getText().trim());
      AppDataV.add(Sec4FromDateT[i].getText().trim());
      AppDataV.add(Sec4ToDateT[i].getText().trim());
      AppDataV.add(Sec4Grad1T[i].getText().trim());
      AppDataV.add(Sec4Sub1C[i].getSelectedItem().toString().trim());
      AppDataV.add(Sec4Grad2T[i].getText().trim());
      AppDataV.add(Sec4Sub2C[i].getSelectedItem().toString().trim());

      AppDataV.add(Sec4CoNameT[i].getText().trim());
      AppDataV.add(Sec4CoAddressT[i].getText().trim());
      AppDataV.add(Sec4CoPhoneT[i].getText().trim());
      AppDataV.add(Sec4SupNameT[i].getText().trim());
      AppDataV.add(Sec4SupAddressT[i].getText().trim());
      AppDataV.add(Sec4SupPhoneT[i].getText().trim());
    }

    System.out.println("Section 4 AppDataV: " + AppDataV);
    System.out.println("AppFieldV: " + AppFieldV);
    col = AppDataV.size();
    System.out.println("Col is: " + col);
    SQL = "update peapplicant set ";
    for (int i = 0; i < col; i++) {
      SQL += AppFieldV.get(i).toString().trim() + " = "
          + "'" + AppDataV.get(i).toString().trim().replace("'", "''") + "'";
      if (i != col - 1) {
        SQL += ", ";
      } else {
        SQL += " where ssn = '" + ssn.replace("'", "''") + "'";
      }
    }

    try {
      dlink.executeUpdate(SQL, true);
    } catch (Exception ex) {
      ex.printStackTrace();
      JOptionPane.showMessageDialog(this,
          "Error in save Section4: " + ex.getMessage(),
          "Error", JOptionPane.ERROR_MESSAGE);
      System.out.println("Section 4 SQL : " + SQL);
      return;
    }

    System.out.println("***************");
    for (int i = 0; i < col; i++) {
      AppFieldV.remove(0);
    }
    System.out.println("remaining AppFieldV: " + AppFieldV);
    AppDataV.removeAllElements();
    temp = "";

    for (int i = 0; i < 4; i++) {
      AppDataV.add(Sec5FromDateT[i].getText().trim());
      AppDataV.add(Sec5ToDateT[i].getText().trim());
      AppDataV.add(Sec5DistrictT[i].getText().trim());
      AppDataV.add(Sec5Grad1T[i].getText().trim());
      AppDataV.add(Sec5Sub1C[i].getSelectedItem().toString().trim());
      AppDataV.add(Sec5Grad2T[i].getText().trim());
      AppDataV.add(Sec5Sub2C[i].getSelectedItem().toString().trim());

      AppDataV.add(Sec5DisNameT[i].getText().trim());
      AppDataV.add(Sec5DisAddressT[i].getText().trim());
      AppDataV.add(Sec5DisPhoneT[i].getText().trim());
      AppDataV.add(Sec5ReasonC[i].getSelectedItem().toString().trim());
    }

    System.out.println("Section 5 AppDataV: " + AppDataV);
    System.out.println("AppFieldV: " + AppFieldV);
    col = AppDataV.size();
    System.out.println("Col is: " + col);
    SQL = "update peapplicant set ";
    for (int i = 0; i < col; i++) {
      SQL += AppFieldV.get(i).toString().trim() + " = "
          + "'" + AppDataV.get(i).toString().trim().replace("'", "''") + "'";
      if (i != col - 1) {
        SQL += ", ";
      } else {
        SQL += " where ssn = '" + ssn.replace("'", "''") + "'";
      }
    }

    try {
      dlink.executeUpdate(SQL, true);
    } catch (Exception ex) {
      ex.printStackTrace();
      JOptionPane.showMessageDialog(this,
          "Error in save Section5: " + ex.getMessage(),
          "Error", JOptionPane.ERROR_MESSAGE);
      System.out.println("Section 5 SQL : " + SQL);
      return;
    }

    System.out.println("***************");
    for (int i = 0; i < col; i++) {
      AppFieldV.remove(0);
    }
    System.out.println("remaining AppFieldV: " + AppFieldV);
    AppDataV.removeAllElements();
    temp = "";
    for (int i = 0; i < 4; i++) {
      AppDataV.add(Sec6FromDateT[i].getText().trim());
      AppDataV.add(Sec6ToDateT[i].getText().trim());
      AppDataV.add(Sec6PosT[i].getText().trim());
      AppDataV.add(Sec6NameT[i].getText().trim());
      AppDataV.add(Sec6AddressT[i].getText().trim());
      AppDataV.add(Sec6PhoneT[i].getText().trim());
      AppDataV.add(Sec6ReasonC[i].getSelectedItem().toString().trim());
    }

    System.out.println("Section 6 AppDataV: " + AppDataV);
    System.out.println("AppFieldV: " + AppFieldV);
    col = AppDataV.size();
    System.out.println("Col is: " + col);
    SQL = "update peapplicant set ";
    for (int i = 0; i < col; i++) {
      SQL += AppFieldV.get(i).toString().trim() + " = "
          + "'" + AppDataV.get(i).toString().trim().replace("'", "''") + "'";
      if (i != col - 1) {
        SQL += ", ";
      } else {
        SQL += " where ssn = '" + ssn.replace("'", "''") + "'";
      }
    }
    // save Section6
    try {
      dlink.executeUpdate(SQL, true);
    } catch (Exception ex) {
      ex.printStackTrace();
      JOptionPane.showMessageDialog(this,
          "Error in save Section6: " + ex.getMessage(),
          "Error", JOptionPane.ERROR_MESSAGE);
      System.out.println("Section 6 SQL : " + SQL);
      return;
    }

    System.out.println("***************");
    for (int i = 0; i < col; i++) {
      AppFieldV.remove(0);
    }
    System.out.println("remaining AppFieldV: " + AppFieldV);
    AppDataV.removeAllElements();
    temp = "";

    if (rb7_11.isSelected()) {
      AppDataV.add("1");
    } else if (rb7_12.isSelected()) {
      AppDataV.add("2");
    } else {
      AppDataV.add("0");
    }

    if (rb7_21.isSelected()) {
      AppDataV.add("1");
    } else {
      AppDataV.add("0");
    }

    AppDataV.add(Sec7LATypeT.getText().trim());
    AppDataV.add(Sec7LANoT.getText().trim());
    AppDataV.add(Sec7LADateT.getText().trim());
    AppDataV.add(Sec7LAAreaT.getText().trim());

    if (rb7_31.isSelected()) {
      AppDataV.add("1");
    } else {
      AppDataV.add("0");
    }
    temp = Sec7StateC.getSelectedItem().toString().trim();
    AppDataV.add(getCode(temp));

    AppDataV.add(Sec7TypeT.getText().trim());
    AppDataV.add(Sec7NoT.getText().trim());
    AppDataV.add(Sec7DateT.getText().trim());
    AppDataV.add(Sec7AreaT.getText().trim());

    if (rb7_41.isSelected()) {
      AppDataV.add("1");
    } else {
      AppDataV.add("0");
    }

    System.out.println("Section 7 AppDataV: " + AppDataV);
    System.out.println("AppFieldV: " + AppFieldV);
    col = AppDataV.size();
    System.out.println("Col is: " + col);
    SQL = "update peapplicant set ";
    for (int i = 0; i < col; i++) {
      if (i == 4 || i == 10) {
        if (AppDataV.get(i).toString().trim().equals("")) {
          SQL += AppFieldV.get(i).toString().trim() + " = null";
        } else {
          SQL += AppFieldV.get(i).toString().trim() + " = "
              + "'" + AppDataV.get(i).toString().trim().replace("'", "''") + "'";
        }
      } else {
        SQL += AppFieldV.get(i).toString().trim() + " = "
            + "'" + AppDataV.get(i).toString().trim().replace("'", "''") + "'";
      }
      if (i != col - 1) {
        SQL += ", ";
      } else {
        SQL += " where ssn = '" + ssn.replace("'", "''") + "'";
      }
    }
    try {
      dlink.executeUpdate(SQL, true);
    } catch (Exception ex) {
      ex.printStackTrace();
      JOptionPane.showMessageDialog(this,
          "Error in save Section7: " + ex.getMessage(),
          "Error", JOptionPane.ERROR_MESSAGE);
      System.out.println("Section 7 SQL : " + SQL);
      return;
    }

    System.out.println("***************");
    for (int i = 0; i < col; i++) {
      AppFieldV.remove(0);
    }
    System.out.println("remaining AppFieldV: " + AppFieldV);
    AppDataV.removeAllElements();
    temp = "";

    if (rb8_11.isSelected()) {
      AppDataV.add("1");
    } else {
      AppDataV.add("0");
    }
    AppDataV.add(NTEDateT.getText().trim());

    for (int i = 0; i < 4; i++) {
      temp = NTEScoreT[i].getText().trim();
      if (temp.equals("")) {
        temp = "0";
      }
      AppDataV.add(temp);
    }

    if (rb8_21.isSelected()) {
      AppDataV.add("1");
    } else {
      AppDataV.add("0");
    }

    for (int i = 0; i < 2; i++) {
      AppDataV.add(PRADateT[i].getText().trim());
    }

    for (int i = 0; i < 3; i++) {
      temp = PRAScore1T[i].getText().trim();
      if (temp.equals("")) {
        temp = "0";
      }
      AppDataV.add(temp);
    }

    for (int i = 0; i < 3; i++) {
      temp = PRAScore2T[i].getText().trim();
      if (temp.equals("")) {
        temp = "0";
      }
      AppDataV.add(temp);
    }

    for (int i = 0; i < 3; i++) {
      AppDataV.add(OtherT[i].getText().trim());
      AppDataV.add(TestCodeT[i].getText().trim());
      temp = OtherScoreT[i].getText().trim();
      if (temp.equals("")) {
        temp = "0";
      }
      AppDataV.add(temp);
      temp = PassScoreT[i].getText().trim();
      if (temp.equals("")) {
        temp = "0";
      }
      AppDataV.add(temp);
      AppDataV.add(TestDateT[i].getText().trim());
    }

    System.out.println("Section 8 AppDataV: " + AppDataV);
    System.out.println("AppFieldV: " + AppFieldV);
    col = AppDataV.size();
    System.out.println("Col is: " + col);
    SQL = "update peapplicant set ";
    for (int i = 0; i < col; i++) {
      if (i == 1 || i == 7 || i == 8 || i == 19 || i == 24 || i == 29) {
        if (AppDataV.get(i).toString().trim().equals("")) {
          SQL += AppFieldV.get(i).toString().trim() + " = null";
        } else {
          SQL += AppFieldV.get(i).toString().trim() + " = "
              + "'" + AppDataV.get(i).toString().trim().replace("'", "''") + "'";
        }
      } else {
        SQL += AppFieldV.get(i).toString().trim() + " = "
            + "'" + AppDataV.get(i).toString().trim().replace("'", "''") + "'";
      }
      if (i != col - 1) {
        SQL += ", ";
      } else {
        SQL += " where ssn = '" + ssn.replace("'", "''") + "'";
      }
    }
    try {
      System.out.println("save test SQL: " + SQL);
      dlink.executeUpdate(SQL, true);
    } catch (Exception ex) {
      ex.printStackTrace();
      JOptionPane.showMessageDialog(this,
          "Error in save Section8: " + ex.getMessage(),
          "Error", JOptionPane.ERROR_MESSAGE);
      System.out.println("Section 8 SQL : " + SQL);
      return;
    }

    System.out.println("***************");
    for (int i = 0; i < col; i++) {
      AppFieldV.remove(0);
    }
    System.out.println("remaining AppFieldV: " + AppFieldV);
    AppDataV.removeAllElements();
    temp = "";

    for (int i = 0; i < 4; i++) {
      AppDataV.add(Sec9OrgNameT[i].getText().trim());
      AppDataV.add(Sec9PosT[i].getText().trim());
      temp = Sec9YrT[i].getText().trim();
      if (temp.equals("")) {
        temp = "0";
      }
      AppDataV.add(temp);
      temp = Sec9HrT[i].getText().trim();
      if (temp.equals("")) {
        temp = "0";
      }
      AppDataV.add(temp);
      AppDataV.add(Sec9ActT[i].getText().trim());
    }

    System.out.println("Section 9 AppDataV: " + AppDataV);
    System.out.println("AppFieldV: " + AppFieldV);
    col = AppDataV.size();
    System.out.println("Col is: " + col);

    SQL = "update peapplicant set ";
    for (int i = 0; i < col; i++) {
      SQL += AppFieldV.get(i).toString().trim() + " = "
          + "'" + AppDataV.get(i).toString().trim().replace("'", "''") + "'";
      if (i != col - 1) {
        SQL += ", ";
      } else {
        SQL += " where ssn = '" + ssn.replace("'", "''") + "'";
      }
    }

    try {
      dlink.executeUpdate(SQL, true);
    } catch (Exception ex) {
      ex.printStackTrace();
      JOptionPane.showMessageDialog(this,
          "Error in save Section9: " + ex.getMessage(),
          "Error", JOptionPane.ERROR_MESSAGE);
      System.out.println("Section 9 SQL : " + SQL);
      return;
    }

    // save section 10
    System.out.println("***************");
    for (int i = 0; i < col; i++) {
      AppFieldV.remove(0);
    }
    System.out.println("remaining AppFieldV: " + AppFieldV);
    AppDataV.removeAllElements();
    temp = "";

    for (int i = 0; i < 4; i++) {
      AppDataV.add(Sec10NameT[i].getText().trim());
      AppDataV.add(Sec10PosT[i].getText().trim());
      AppDataV.add(Sec10SchoolT[i].getText().trim());
      AppDataV.add(Sec10DistrictT[i].getText().trim());
      AppDataV.add(Sec10MailT[i].getText().trim());
      AppDataV.add(Sec10PhoneT[i].getText().trim());
    }

    System.out.println("Section 10 AppDataV: " + AppDataV);
    System.out.println("AppFieldV: " + AppFieldV);
    col = AppDataV.size();
    System.out.println("Col is: " + col);

    SQL = "update peapplicant set ";
    for (int i = 0; i < col; i++) {
      SQL += AppFieldV.get(i).toString().trim() + " = "
          + "'" + AppDataV.get(i).toString().trim().replace("'", "''") + "'";
      if (i != col - 1) {
        SQL += ", ";
      } else {
        SQL += " where ssn = '" + ssn.replace("'", "''") + "'";
      }
    }

    try {
      dlink.executeUpdate(SQL, true);
    } catch (Exception ex) {
      ex.printStackTrace();
      JOptionPane.showMessageDialog(this,
          "Error in save Section10: " + ex.getMessage(),
          "Error", JOptionPane.ERROR_MESSAGE);
      System.out.println("Section 10 SQL : " + SQL);
      return;
    }

    // save section 11
    System.out.println("***************");
    for (int i = 0; i < col; i++) {
      AppFieldV.remove(0);
    }
    System.out.println("remaining AppFieldV: " + AppFieldV);
    AppDataV.removeAllElements();

    temp = "";

    AppDataV.add(Sec11DateT[0].getText().trim());

    if (rb11_01.isSelected()) {
      AppDataV.add("1");
    } else {
      AppDataV.add("0");
    }

    AppDataV.add(Sec11DateT[1].getText().trim());
    AppDataV.add(Sec11ContractLocT.getText().trim());

    if (rb11_11.isSelected()) {
      AppDataV.add("1");
    } else {
      AppDataV.add("0");
    }

    AppDataV.add(Sec11DateT[2].getText().trim());

    if (rb11_21.isSelected()) {
      AppDataV.add("Sabbatical");
    } else if (rb11_22.isSelected()) {
      AppDataV.add("Leave of Absence");
    } else {
      AppDataV.add(Sec11OtherT.getText().trim());
    }

    if (rb11_31.isSelected()) {
      AppDataV.add("1");
    } else {
      AppDataV.add("0");
    }

    for (int i = 0; i < 3; i++) {
      AppDataV.add(Sec11PosT[i].getText().trim());
      AppDataV.add(Sec11RelT[i].getText().trim());
    }

    if (rb11_41.isSelected()) {
      AppDataV.add("1");
    } else {
      AppDataV.add("0");
    }

    if (rb11_51.isSelected()) {
      AppDataV.add("1");
    } else {
      AppDataV.add("0");
    }

    if (rb11_61.isSelected()) {
      AppDataV.add("1");
    } else {
      AppDataV.add("0");
    }

    if (rb11_71.isSelected()) {
      AppDataV.add("1");
    } else {
      AppDataV.add("0");
    }
    AppDataV.add(Sec11ExpT.getText().trim());

    if (rb11_81.isSelected()) {
      AppDataV.add("1");
    } else {
      AppDataV.add("0");
    }
    AppDataV.add(Sec11WhenT.getText().trim());
    AppDataV.add(Sec11WhereT.getText().trim());

    if (rb11_91.isSelected()) {
      AppDataV.add("1");
    } else {
      AppDataV.add("0");
    }

    System.out.println("Section 11 AppDataV: " + AppDataV);
    System.out.println("AppFieldV: " + AppFieldV);
    col = AppDataV.size();
    System.out.println("Col is: " + col);

    SQL = "update peapplicant set ";
    for (int i = 0; i < col; i++) {

      if ((i == 0) || (i == 2) || (i == 5) || (i == 20)) {
        if (AppDataV.get(i).toString().trim().equals("")) {
          SQL += AppFieldV.get(i).toString().trim() + " = null";
        } else {
          SQL += AppFieldV.get(i).toString().trim() + " = "
              + "'" + AppDataV.get(i).toString().trim().replace("'", "''") + "'";
        }
      } else {
        SQL += AppFieldV.get(i).toString().trim() + " = "
            + "'" + AppDataV.get(i).toString().trim().replace("'", "''") + "'";
      }
      if (i != col - 1) {
        SQL += ", ";
      } else {
        SQL += " where ssn = '" + ssn.replace("'", "''") + "'";
      }
    }
    try {
      dlink.executeUpdate(SQL, true);
    } catch (Exception ex) {
      ex.printStackTrace();
      JOptionPane.showMessageDialog(this,
          "Error in save Section11: " + ex.getMessage(),
          "Error", JOptionPane.ERROR_MESSAGE);
      System.out.println("Section 11 SQL : " + SQL);
      return;
    }

    // save section 12
    System.out.println("***************");
    for (int i = 0; i < col; i++) {
      AppFieldV.remove(0);
    }
    System.out.println("remaining AppFieldV: " + AppFieldV);
    AppDataV.removeAllElements();
    temp = "";

    AppDataV.add(Sec12SigT.getText().trim());
    AppDataV.add(AppDateT.getText().trim());

    System.out.println("Section 12 AppDataV: " + AppDataV);
    System.out.println("AppFieldV: " + AppFieldV);
    col = AppDataV.size();
    System.out.println("Col is: " + col);

    SQL = "update peapplicant set ";
    for (int i = 0; i < col; i++) {
      if (i == 1) {
        if (AppDataV.get(i).toString().trim().equals("")) {
          SQL += AppFieldV.get(i).toString().trim() + " = null";
        } else {
          SQL += AppFieldV.get(i).toString().trim() + " = "
              + "'" + AppDataV.get(i).toString().trim().replace("'", "''") + "'";
        }
      } else {
        SQL += AppFieldV.get(i).toString().trim() + " = "
            + "'" + AppDataV.get(i).toString().trim().replace("'", "''") + "'";
      }
      if (i != col - 1) {
        SQL += ", ";
      } else {
        SQL += " where ssn = '" + ssn.replace("'", "''") + "'";
      }

    }
    try {
      dlink.executeUpdate(SQL, true);

    } catch (Exception ex) {
      ex.printStackTrace();
      JOptionPane.showMessageDialog(this,
          "Error in save Section12: " + ex.getMessage(),
          "Error", JOptionPane.ERROR_MESSAGE);
      System.out.println("Section 12 SQL : " + SQL);
      return;
    }

    // save section 13
    System.out.println("***************");
    for (int i = 0; i < col; i++) {
      AppFieldV.remove(0);
    }
    System.out.println("remaining AppFieldV: " + AppFieldV);
    AppDataV.removeAllElements();
    temp = "";
    if (Sec13Ethnic[0].isSelected()) {
      AppDataV.add("0");
    } else if (Sec13Ethnic[1].isSelected()) {
      AppDataV.add("1");
    } else if (Sec13Ethnic[2].isSelected()) {
      AppDataV.add("2");
    } else if (Sec13Ethnic[3].isSelected()) {
      AppDataV.add("3");
    } else if (Sec13Ethnic[4].isSelected()) {
      AppDataV.add("4");
    } else {
      AppDataV.add("5");
    }

    AppDataV.add(Sec13EthnicT.getText().trim());

    if (Sec13Medium[0].isSelected()) {
      AppDataV.add("0");
    } else if (Sec13Medium[1].isSelected()) {
      AppDataV.add("1");
    } else if (Sec13Medium[2].isSelected()) {
      AppDataV.add("2");
    } else if (Sec13Medium[3].isSelected()) {
      AppDataV.add("3");
    } else if (Sec13Medium[4].isSelected()) {
      AppDataV.add("4");
    } else if (Sec13Medium[5].isSelected()) {
      AppDataV.add("5");
    } else if (Sec13Medium[6].isSelected()) {
      AppDataV.add("6");
    } else if (Sec13Medium[7].isSelected()) {
      AppDataV.add("7");
    } else if (Sec13Medium[8].isSelected()) {
      AppDataV.add("8");
    } else {
      AppDataV.add("9");
    }

    AppDataV.add(Sec13NewsT.getText().trim());
    AppDataV.add(Sec13CareerT.getText().trim());
    AppDataV.add(Sec13RefT.getText().trim());
    AppDataV.add(Sec13EffortT.getText().trim());
    AppDataV.add(Sec13OtherWebT.getText().trim());
    AppDataV.add(Sec13OtherMediumT.getText().trim());
    AppDataV.add(getCode(Sec13GenderC.getSelectedItem().toString().trim()));
    AppDataV.add(Sec13DOBT.getText().trim());

    System.out.println("Section 11 AppDataV: " + AppDataV);
    System.out.println("AppFieldV: " + AppFieldV);
    col = AppDataV.size();
    System.out.println("Col is: " + col);
    SQL = "update peapplicant set ";
    for (int i = 0; i < col; i++) {
      if (i == 10) {
        if (AppDataV.get(i).toString().trim().equals("")) {
          SQL += AppFieldV.get(i).toString().trim() + " = null";
        } else {
          SQL += AppFieldV.get(i).toString().trim() + " = "
              + "'" + AppDataV.get(i).toString().trim().replace("'", "''") + "'";
        }
      } else {
        SQL += AppFieldV.get(i).toString().trim() + " = "
            + "'" + AppDataV.get(i).toString().trim().replace("'", "''") + "'";
      }

      if (i != col - 1) {
        SQL += ", ";
      } else {
        SQL += " where ssn = '" + ssn.replace("'", "''") + "'";
      }

    }
    try {
      dlink.executeUpdate(SQL, true);
      //save msg
      JOptionPane.showMessageDialog(this,
          "Application has saved",
          "Saved", JOptionPane.INFORMATION_MESSAGE);
    } catch (Exception ex) {
      ex.printStackTrace();
      JOptionPane.showMessageDialog(this,
          "Error in save Section13: " + ex.getMessage(),
          "Error", JOptionPane.ERROR_MESSAGE);
      System.out.println("Section 13 SQL : " + SQL);
      return;
    }

    // add extra information about first page
    System.out.println("***************");
    for (int i = 0; i < col; i++) {
      AppFieldV.remove(0);
    }
    System.out.println("remaining AppFieldV: " + AppFieldV);
    AppDataV.removeAllElements();
    temp = "";

    AppDataV.add("f");
    AppDataV.add(AppDateT.getText().trim());

    if (rb1.isSelected()) {
      AppDataV.add("1");
    } else if (rb2.isSelected()) {
      AppDataV.add("2");
    } else if (rb3.isSelected()) {
      AppDataV.add("3");
    } else {
      AppDataV.add("4");
    }

    AppDataV.add(AppOtherT.getText().trim());

    System.out.println("First Page AppDataV: " + AppDataV);
    System.out.println("AppFieldV: " + AppFieldV);
    col = AppDataV.size();
    System.out.println("Col is: " + col);
    SQL = "update peapplicant set ";
    for (int i = 0; i < col; i++) {
      if (i == 1) {
        if (AppDataV.get(i).toString().trim().equals("")) {
          SQL += AppFieldV.get(i).toString().trim() + " = null";
        } else {
          SQL += AppFieldV.get(i).toString().trim() + " = "
              + "'" + AppDataV.get(i).toString().trim().replace("'", "''") + "'";
        }
      } else {
        SQL += AppFieldV.get(i).toString().trim() + " = "
            + "'" + AppDataV.get(i).toString().trim().replace("'", "''") + "'";
      }

      if (i != col - 1) {
        SQL += ", ";
      } else {
        SQL += " where ssn = '" + ssn.replace("'", "''") + "'";
      }

    }
    try {
      dlink.executeUpdate(SQL, true);
    } catch (Exception ex) {
      ex.printStackTrace();
      JOptionPane.showMessageDialog(this,
          "Error in save First Page: " + ex.getMessage(),
          "Error", JOptionPane.ERROR_MESSAGE);
      System.out.println("First Page SQL : " + SQL);
      return;
    }
  }
}
