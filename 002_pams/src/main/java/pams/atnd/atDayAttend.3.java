package pams.atnd;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import pams.misc.DataLink;
import pams.misc.GetCurrYear;
import pams.misc.stButton;

public class atDayAttend {

  private String schoolNumberS = "";
  private String schoolDistrictS = "";
  private String userYear = "";
  boolean alpha ;
  boolean alphaGrade ;
  boolean alphaHR ;
  boolean skipCheckin ;
  JFrame mainFrame;
  private JDialog ProgDial;
  JCheckBox skipcheckinCB;
  JCheckBox noskipcheckinCB;
  JCheckBox alphaCB;
  JCheckBox gradealphaCB;
  JCheckBox hmrmalphaCB;
  JCheckBox StaffCB;
  JCheckBox HRCB;
  JCheckBox EmailCB;
  private JCheckBox getEmailListCB;
  JTextField SkipCodesTF;
  JTextField SkipCodesDTF;
  JTextField ToEmailTF;
  JComboBox districtCombo ;
  JComboBox schoolCombo;
  private      String comboTotalValue;
  private      String skipCode;
  private      String skipCodeSelect;
  private      String skipCode2;
  private      String skipCodeSelect2;
  private      String skipCode3;
  private      String skipCodeSelect3;
  private      String skipCode4;
  private      String skipCodeSelect4;
  private      String skipCode5;
  private      String skipCodeSelect5;
  private      String skip2Code;
  private      String skip2CodeSelect;
  private      String skip2Code2;
  private      String skip2CodeSelect2;
  private      String skip2Code3;
  private      String skip2CodeSelect3;
  private      String skip2Code4;
  private      String skip2CodeSelect4;
  private      String skip2Code5;
  private      String skip2CodeSelect5;

  private boolean skipcodesD = false;
  boolean HRB = false;
  boolean StaffB = true;
  boolean EmailB = false;
  private JProgressBar progressbar;
  private boolean proceed;
  JLabel processLabel ;
  private JPanel processPanel ;
  private JPanel processPanel2 ;
  private JPanel processPanel3 ;
  private stButton processStopB ;
  private DataLink dlink;


  /**
   * Create a district vector for the Districts combo box
   * @return the district numbers
   */
  private Vector getDistrictVector2()
  {

    Vector districtV = new Vector();
    // grab the districts from the sponsor file
    if((schoolDistrictS==null)||(schoolDistrictS=="")||(schoolDistrictS.equals("900")))
    {
      String sql = "SELECT DISTINCT spdistrict FROM sponsor ORDER BY spdistrict";
      try{
        ResultSet rs = dlink.executeQuery(sql,false);
        String value;
        // first() checks that there is at least one row; beforeFirst() then rewinds so the while
        // loop does not skip that first row.
        if(rs.first())
        {
          rs.beforeFirst();

          while(rs.next())
          {
            value = String.valueOf(rs.getString("spdistrict")).trim();
            // String.valueOf turns a null column into the text "null", so this drops rows whose
            // district is null.
            if(! value.equals("null"))
              districtV.addElement(value);

          }
        }
      } catch(SQLException sqle){
        sqle.printStackTrace();
      }
    }else
    {
      districtV.addElement(schoolDistrictS);
    }

    return districtV;
  }

  /**
   * Fill the school combo box with the schools of the selected district.
   */
  final void  getSchoolVector2(){ this.schoolCombo.removeAllItems();
  GetCurrYear getMyYear = new GetCurrYear();
  String schoolNum = "";

  // get the schools from the sponsor file
  if((schoolNumberS==null)||(schoolNumberS=="")||(schoolNumberS.equals("700"))){

    // The year and district values are placed straight into the SQL text, so a quote in the
    // selected district item would break the statement.
    String  sql = "SELECT DISTINCT spschool, spname FROM sponsor where spschool " +
                "is not null and spyear ='" +
                getMyYear.getDate().toString().trim() + "'" +
                " and spdistrict ='" + districtCombo.getSelectedItem().toString() + "'"
                + " ORDER BY spschool ";

    try{
      ResultSet results = dlink.executeQuery(sql,false);

      //for the number of rows in the result set
      //get the school number from the result set
      while(results.next()){

        schoolNum = String.valueOf(results.getString("spschool")).trim();

        if (!schoolNum.equals("null")){
          // Each combo item has the form "<school number> <name>", for example "012 Central".
          schoolNum = schoolNum + " " + String.valueOf(results.getString("spname"));
          //Add this item to the school combo box
          schoolCombo.addItem(schoolNum);
        }
      }

      results.close();
    } catch(SQLException sqle){
      System.err.println(sqle);
    }
  }
  else{
    String  sql = "select distinct spschool,spname from sponsor where spschool ='";
    sql = sql + schoolNumberS + "' and spyear ='" + getMyYear.getDate().toString().trim() ;
    sql = sql + "' and spdistrict ='" + districtCombo.getSelectedItem().toString() + "'";
    sql = sql + " ORDER BY spschool ";

    try{
      ResultSet rs = dlink.executeQuery(sql,false);

      // Only the first matching row is used, even if the school has several names.
      if(rs.first())
      {
        schoolNum = String.valueOf(rs.getString("spname")).trim();
        schoolNum = schoolNumberS + " " + schoolNum;
        this.schoolCombo.addItem(schoolNum);
      }

      rs.close();
    } catch(SQLException sqle){
      System.out.println("error at init_school " + sqle);
    }



  }
}


    /**
   * If the StaffCB is checked, set alphabetize by staff name
   * @param ae
   */
  final void StaffCB_actionPerformed(ActionEvent ae){

    // StaffCB and HRCB act as a pair of radio buttons: choosing one always unchecks the other, and
    // exactly one of StaffB or HRB is true.
    if(ae.getSource() == this.StaffCB){
      this.StaffCB.setSelected(true);
      this.HRCB.setSelected(false);
      StaffB = true;
      HRB = false;
      System.out.println("StafffB is "+StaffB);
      System.out.println("HRB is "+HRB);
    }
  }

  /**
   * If the HRCB is selected, alphabetize by HR
   * @param ae
   */
  final void HRCB_actionPerformed(ActionEvent ae){
    if(ae.getSource() == this.HRCB){
      this.StaffCB.setSelected(false);
      this.HRCB.setSelected(true);
      HRB = true;
      StaffB = false;
      System.out.println("StafffB is "+StaffB);
      System.out.println("HRB is "+HRB);
    }
  }

  //===========================================================================
  //Skip Checkin codes check boxes-------------------------------------------
  //---------------------------------------------------------------------------
  /**
   * This method when the check box to skip displaying codes in check in report is selected
   */
  final void skipcheckinCB_actionPerformed(ActionEvent ae){

    // The skip and no-skip boxes are kept mutually exclusive, and skipCheckin follows whichever
    // box was clicked last.
    if(ae.getSource() == this.skipcheckinCB){
      skipcheckinCB.setSelected(true);
      noskipcheckinCB.setSelected(false);
      skipCheckin = true;
    }
  }

  /**
   * This method when the check box to to display codes in check in report is selected
   */
  final void noskipcheckinCB_actionPerformed(ActionEvent ae){

    if(ae.getSource() == this.noskipcheckinCB){
      noskipcheckinCB.setSelected(true);
      skipcheckinCB.setSelected(false);
      skipCheckin = false;
    }
  }
  //===================================================================

  /**
   * This Method is when the check box for alphabetizing by last name is selected.
   * @param ae
   */
  final void alphaCB_actionPerformed(ActionEvent ae){
    // The three alphabetizing boxes are mutually exclusive, so exactly one of alpha, alphaGrade or
    // alphaHR is left true.
    if(ae.getSource() == this.alphaCB){
      alphaCB.setSelected(true);
      gradealphaCB.setSelected(false);
      hmrmalphaCB.setSelected(false);
      alpha = true;
      alphaGrade =false ;
      alphaHR = false;
    }
  }

  final void gradealphaCB_actionPerformed(ActionEvent ae){
    if(ae.getSource() == this.gradealphaCB){

      gradealphaCB.setSelected(true);
      alphaCB.setSelected(false);
      hmrmalphaCB.setSelected(false);
      alpha = false ;
      alphaGrade = true ;
      alphaHR = false;
    }
  }

  final void hmrmalphaCB_actionPerformed(ActionEvent ae){
    if(ae.getSource() == this.hmrmalphaCB){
      hmrmalphaCB.setSelected(true);
      gradealphaCB.setSelected(false);
      alphaCB.setSelected(false);
      alpha=false;
      alphaGrade=false;
      alphaHR = true ;
    }
  }


  /**
   * This For Calling Email List for teachers
   * @param ge
   */
  final void getEmailListCB_actionPerformed(ActionEvent ge)
  {
    // The email field is cleared and proceed is reset before the fetch begins, so a list from an
    // earlier run is never shown mixed with the new one.
    if(ge.getSource()==getEmailListCB)
    {
      ToEmailTF.setText("");
      proceed = true;
      showProcessingMsg();

      // getTeacherEmail runs on a worker thread. finished() closes the wait dialog and builds the
      // list afterwards, so the UI stays responsive while the fetch runs.
      pams.misc.SwingWorker worker = new pams.misc.SwingWorker()
      {
        public Object construct()
        {
          return getTeacherEmail();
        }

        public void finished()
        {
          System.out.println("Finished fetching Teacher Emails");
          ProgDial.dispose();
          getTeacherEmailListTable();
        }
      };
      worker.start();
    }
  }


  private void showProcessingMsg()
  {
    ProgDial = new JDialog(mainFrame, "Please wait...", false);
    Container tempCon = ProgDial.getContentPane();
    tempCon.setLayout(new BorderLayout());

    ProgDial.setSize(500, 150);
// Center the window
    Dimension frmSize = mainFrame.getSize();
    ProgDial.setLocation((frmSize.width - 500) / 2, (frmSize.height - 150) / 2);

    JPanel mainPanel = new JPanel(new BorderLayout());
    tempCon.add(mainPanel, "Center");

// Init panels
    processPanel = new JPanel(new GridLayout(1,1));
    processPanel2 = new JPanel(new BorderLayout());
    processPanel3 = new JPanel();

// init progressbar
    progressbar = new JProgressBar();
    progressbar.setMinimum(0);
    progressbar.setMaximum(500);

    processLabel = new JLabel();
    processLabel.setHorizontalTextPosition(SwingConstants.CENTER);
    processLabel.setHorizontalAlignment(SwingConstants.CENTER);
    String scroll = "......Fetching Teacher Emails.........";
    processLabel.setText(scroll);
    processLabel.setFont(new Font("Helvetica", Font.BOLD, 16));
    processPanel2.add(processLabel, "Center");

    processStopB = new stButton("Cancel", "Cancel Process");
    processStopB.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent ae)
      {
        // Cancel only clears proceed and closes the dialog. The worker thread keeps running unless
        // getTeacherEmail checks proceed itself.
        proceed = false;
        ProgDial.dispose();
        System.out.println("inside cancel button action performed of showprocessingmessage");
        JOptionPane.showMessageDialog(mainFrame, "Program Stopped!", "WARNING", JOptionPane.WARNING_MESSAGE);
      }
    });
    processPanel3.add(processStopB);
    processPanel.add(processPanel2);

// Load out components
    mainPanel.add(processPanel, "Center");

    ProgDial.setResizable(false);
    processPanel.paint(processPanel.getGraphics());

    progressbar.setStringPainted(true);

    // This overrides the earlier setSize and centered location, so the dialog always ends up at a
    // fixed 400x80 size at (250,200).
    ProgDial.setBounds(250, 200, 400, 80);
    ProgDial.setVisible(true);
    ProgDial.show();
    ProgDial.addWindowListener
    (
        new WindowAdapter()
        {
          public void windowClosing(WindowEvent e)
          {
            System.out.println("bye");
          }
        }
    );



  }


final void EmailCB_actionPerformed(ActionEvent em)
  {
    if(em.getSource()==EmailCB)
          {
            // EmailB is only ever set to true here; unchecking the box does not reset it.
            EmailB = true;
      }
    }


      void ToEmailTF_mouseClicked(MouseEvent me)
{
  if(me.getSource()==ToEmailTF)
  {
    // Moves the caret to the start so the beginning of a long address list is visible.
    ToEmailTF.setCaretPosition(0);
  } }


      void skipcodesTF_mouseClicked(MouseEvent me)
{
  if(me.getSource()==SkipCodesTF)
  {
    SkipCodesTF.setText("");
    // skipcodesD tells getSelectACode which field receives the chosen codes: false for
    // SkipCodesTF, true for SkipCodesDTF.
    skipcodesD = false;
    getSelectACode();
  }
}

  void skipcodesDTF_mouseClicked(MouseEvent me)
{
  if(me.getSource()==SkipCodesDTF)
  {
    SkipCodesDTF.setText("");
    skipcodesD = true;
    getSelectACode();
  }
}

  private Vector getDistrictVector()
{
  // Each row of the returned vector is read as [name, school number, district number].
  SchoolInfo si = new SchoolInfo(userYear);
  Vector workingVector = new Vector();
  workingVector = si.getVectorOfSchoolAndDistrictNumbers();

  Vector staticDistrictVector = new Vector();

  if(workingVector != null)
  {
    //District no. has all district values.. Defaulting it to 000 to get all the values
    staticDistrictVector.add("000");
    if(workingVector.size() > 0)
    {
      for(int i = 0; i < workingVector.size(); i++)
      {
        Vector tempVec = new Vector();
        tempVec = (Vector) workingVector.elementAt(i);

        String tempDis = tempVec.elementAt(2).toString();

        if(tempDis != null && !tempDis.equals(""))
        {
          staticDistrictVector.add(tempDis);
        }
        else
        {
          staticDistrictVector.add("CHECK SPONSOR FILE");
        }
      }
    }
    else
    {
      staticDistrictVector.add("CHECK SPONSOR FILE");
    }
  }
  else{staticDistrictVector.add("CHECK SPONSOR FILE");

  }

  // keep only the first and the last entry
  if(staticDistrictVector.size() > 0){
    // Keeps index 0 (the "000" all-districts entry) and the last entry, deleting everything
    // between from the back so indices stay valid. Example: [000, 10, 10, 20] becomes [000, 20].
    // With one or two entries the loop does not run.
    for(int q = staticDistrictVector.size()-2; q > 0; q--)
    {
      staticDistrictVector.removeElementAt(q);
    }

  }

  return staticDistrictVector;
}


private Vector getSchoolVector()
{

  SchoolInfo si = new SchoolInfo(userYear);
  Vector workingVector = new Vector();
  workingVector = si.getVectorOfSchoolAndDistrictNumbers();

  Vector staticSchoolVector = new Vector();

  if(workingVector != null)
  {
    //School no. has all School values.. Defaulting it to 000 to get all the values
    staticSchoolVector.add("000");
    if(workingVector.size() > 0)
    {
      for(int i = 0; i < workingVector.size(); i++)
      {
        Vector tempVec = new Vector();
        tempVec = (Vector) workingVector.elementAt(i);

        String tempDis = tempVec.elementAt(1).toString();
        String tempName = tempVec.elementAt(0).toString();

        if(tempDis != null && !tempDis.equals(""))
        {
          staticSchoolVector.addElement(tempDis + " " + tempName);
        }
        else
        {
          staticSchoolVector.add("CHECK SPONSOR FILE");
        }
      }
    }
    else
    {
      staticSchoolVector.add("CHECK SPONSOR FILE");
    }
  }
  else
  {
    staticSchoolVector.add("CHECK SPONSOR FILE");
  }

  return staticSchoolVector;
}


/**
 * Doubles every single quote so the value can sit inside a single-quoted SQL literal. Only quotes
 * are changed, and a null value throws.
 */
private static String escapeLiteral(String value)
{
  return value.replaceAll("'", "''");
}


void parseSkipCodes(){

  // An empty or blank skip-code field clears all five select fragments, so no attendance code is
  // excluded from the query. The null test after trim() can never be true once equals() has run.
  if (this.SkipCodesTF.getText().toString().trim().equals("") || this.SkipCodesTF.getText().toString().trim() == null) {
    this.skipCodeSelect="";
    skipCodeSelect2 = "";
    skipCodeSelect3 = "";
    skipCodeSelect4 = "";
    skipCodeSelect5 = "";
  }
  if (!this.SkipCodesTF.getText().toString().trim().equals("") && this.SkipCodesTF.getText().toString().trim() != null) {

    this.comboTotalValue = this.SkipCodesTF.getText().toString().trim();

    if (comboTotalValue.trim().equals("")) {
      skipCodeSelect = "";
      skipCodeSelect2 = "";
      skipCodeSelect3 = "";
      skipCodeSelect4 = "";
      skipCodeSelect5 = "";
    }

    if (!comboTotalValue.trim().equals("")) {
      // Codes are separated by spaces and at most the first five are used; any further tokens are
      // ignored. Example: "A T X" gives three exclusion clauses and leaves fragments 4 and 5
      // empty.
      StringTokenizer st = new StringTokenizer(comboTotalValue, " ");

      if (!st.hasMoreTokens()) {
        skipCode = "";
        skipCodeSelect = "";
      }else if (st.hasMoreTokens()) {

        skipCode = st.nextToken().trim();
        // Each fragment is meant to be appended to a WHERE clause, so it starts with " and ". The
        // quotes inside the code are doubled before it is placed between single quotes, so a code
        // like O'K becomes 'O''K'.
        skipCodeSelect = " and attendance.atcoe != '" + escapeLiteral(skipCode.trim()) + "' ";
      }

      // Once the tokens run out, the later fragments are reset to empty, so codes from an earlier,
      // longer entry do not carry over into this query.
      if (!st.hasMoreTokens()) {
        skipCode2 ="";
        skipCodeSelect2 ="";
      } else if (st.hasMoreTokens()) {
        skipCode2 = st.nextToken().trim();
        skipCodeSelect2 = " and  attendance.atcoe != '" + escapeLiteral(skipCode2.trim()) + "' ";
      }

      if (!st.hasMoreTokens()) {
        skipCode3 ="";
        skipCodeSelect3 ="";
      } else if (st.hasMoreTokens()) {

        skipCode3 = st.nextToken().trim();
        skipCodeSelect3 = " and attendance.atcoe != '" + escapeLiteral(skipCode3.trim()) + "' ";
      }

      if (!st.hasMoreTokens()) {
        skipCode4 ="";
        skipCodeSelect4 ="";
      } else if (st.hasMoreTokens()) {

        skipCode4 = st.nextToken().trim();
        skipCodeSelect4 = " and attendance.atcoe != '" + escapeLiteral(skipCode4.trim()) + "' ";
      }

      if (!st.hasMoreTokens()) {
        skipCode5 = "";
        skipCodeSelect5 = "";
      } else if (st.hasMoreTokens()) {

        skipCode5 = st.nextToken().trim();
        skipCodeSelect5 = " and attendance.atcoe != '" + escapeLiteral(skipCode5.trim()) + "' ";
      }
    }
  }

}


/**
 * Same parsing as parseSkipCodes, but it reads SkipCodesDTF and fills the skip2 fields, so the two
 * code lists stay independent of each other.
 */
void parseSkipCodes2(){

  if (this.SkipCodesDTF.getText().toString().trim().equals("") || this.SkipCodesDTF.getText().toString().trim() == null) {
    this.skip2CodeSelect="";
    skip2CodeSelect2 = "";
    skip2CodeSelect3 = "";
    skip2CodeSelect4 = "";
    skip2CodeSelect5 = "";
  }
  if (!this.SkipCodesDTF.getText().toString().trim().equals("") && this.SkipCodesDTF.getText().toString().trim() != null) {

    this.comboTotalValue = this.SkipCodesDTF.getText().toString().trim();

    if (comboTotalValue.trim().equals("")) {
      skip2CodeSelect = "";
      skip2CodeSelect2 = "";
      skip2CodeSelect3 = "";
      skip2CodeSelect4 = "";
      skip2CodeSelect5 = "";
    }

    if (!comboTotalValue.trim().equals("")) {
      StringTokenizer st = new StringTokenizer(comboTotalValue, " ");

      if (!st.hasMoreTokens()) {
        skip2Code = "";
        skip2CodeSelect = "";
      }else if (st.hasMoreTokens()) {

        skip2Code = st.nextToken().trim();
        skip2CodeSelect = " and attendance.atcoe != '" + escapeLiteral(skip2Code.trim()) + "' ";
      }

      if (!st.hasMoreTokens()) {
        skip2Code2 ="";
        skip2CodeSelect2 ="";
      } else if (st.hasMoreTokens()) {
        skip2Code2 = st.nextToken().trim();
        skip2CodeSelect2 = " and  attendance.atcoe != '" + escapeLiteral(skip2Code2.trim()) + "' ";
      }

      if (!st.hasMoreTokens()) {
        skip2Code3 ="";
        skip2CodeSelect3 ="";
      } else if (st.hasMoreTokens()) {

        skip2Code3 = st.nextToken().trim();
        skip2CodeSelect3 = " and attendance.atcoe != '" + escapeLiteral(skip2Code3.trim()) + "' ";
      }

      if (!st.hasMoreTokens()) {
        skip2Code4 ="";
        skip2CodeSelect4 ="";
      } else if (st.hasMoreTokens()) {

        skip2Code4 = st.nextToken().trim();
        skip2CodeSelect4 = " and attendance.atcoe != '" + escapeLiteral(skip2Code4.trim()) + "' ";
      }

      if (!st.hasMoreTokens()) {
        skip2Code5 = "";
        skip2CodeSelect5 = "";
      } else if (st.hasMoreTokens()) {

        skip2Code5 = st.nextToken().trim();
        skip2CodeSelect5 = " and attendance.atcoe != '" + escapeLiteral(skip2Code5.trim()) + "' ";
      }
    }
  }

}
}
