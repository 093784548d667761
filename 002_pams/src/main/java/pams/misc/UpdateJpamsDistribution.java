/*
 * Copies the updatejpams rows held in the local database out to the database at one or all school
 * sites, from a small Swing window. The constructor builds the form and a DataLink on the main
 * PAMS connection, and fills the school list from the sponsor table for the selected year. Ok
 * starts a background thread (run) that turns the chosen entry into school codes and calls
 * disToSchool for each one. disToSchool looks up the site address, opens a remote connection,
 * makes sure the remote table exists, then deletes and reinserts that school's rows in one
 * transaction. The year, rcon, remotedlink and cancel fields are shared between the UI handlers
 * and that thread.
 */
package pams.misc;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

public class UpdateJpamsDistribution extends JFrame implements Runnable{
  /**
   * dlink reads the local database; remotedlink is replaced with a link to each school's remote
   * connection inside disToSchool.
   */
  DataLink dlink,remotedlink;
  JPanel mainP = new JPanel();
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel northP = new JPanel();
  JPanel centerP = new JPanel();
  GridLayout gridLayout1 = new GridLayout();
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  JPanel jPanel3 = new JPanel();
  JPanel jPanel4 = new JPanel();
  JPanel jPanel5 = new JPanel();
  JPanel jPanel6 = new JPanel();
  JPanel jPanel7 = new JPanel();
  JLabel distL = new JLabel();
  JPanel southP = new JPanel();
  miscButton okB = new miscButton("Ok","Start Distribution",73, 27,"images/bluebutton.jpg", "images/bluebuttondown.jpg");
  miscButton cancelB = new miscButton("Cancel","Exit Distribution Program",73, 27,"images/bluebutton.jpg", "images/bluebuttondown.jpg");
  JLabel shcoolL = new JLabel();
  JComboBox schoolB = new JComboBox();
  GridLayout gridLayout2 = new GridLayout();
  JProgressBar totalBar = new JProgressBar();
  BorderLayout borderLayout2 = new BorderLayout();
  JProgressBar schoolBar = new JProgressBar();
  JLabel yearL = new JLabel();
  JComboBox yearB = new JComboBox();
  GridLayout gridLayout3 = new GridLayout();
  /**
   * Set by run before any school is processed; populateTables reads it to pick which sponsor rows
   * to seed.
   */
  String year=null;
  /**
   * Remote connection for the school being processed; disToSchool opens it, and its finally block
   * closes it and resets it to null.
   */
  Connection rcon = null;
  JLabel statusL= new JLabel();
  GridLayout gridLayout4 = new GridLayout();
  /**
   * Set by the Cancel button; the ALL loop in run checks it after each school and returns without
   * re-enabling Ok.
   */
  boolean cancel = false;

  public UpdateJpamsDistribution() {
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }
  /**
   * If the DataLink cannot be built, dlink stays null; the later query in getSchools then throws,
   * and displayError catches and shows it.
   */
  private void jbInit() throws Exception {
    try {
      dlink = new DataLink(PAMSFrame.getConnection());
    }
    catch (Exception setdlink){
      setdlink.printStackTrace();
    }
    this.setTitle("Update JPAMS Distribution   UpdateJpamsDistribution  " + this.getVersion());
    int height = 335;
    int width = 540;
    // Centres the window, e.g. a 1920x1080 screen gives x = (1920-540)/2 = 690 and y =
    // (1080-335)/2 = 372.
    int screenWidth = (int) (Toolkit.getDefaultToolkit().getScreenSize().getWidth());
    int screenHeight = (int) (Toolkit.getDefaultToolkit().getScreenSize().getHeight());
    int centerWidth = (screenWidth - width) / 2;
    int centerHeight = (screenHeight - height) / 2;
    this.setSize(width, height);
    this.setLocation(centerWidth,centerHeight);
    // yearB is replaced with a combo built from GetYears' list and preset to the current year, so
    // the school list is filled for that year.
    GetYears gy = new GetYears();
    yearB = new JComboBox(gy.getYears());
    yearB.setSelectedItem(gy.getCurrYear());
    this.getSchools(yearB.getSelectedItem().toString());
    shcoolL.setForeground(new Color(0,0 , 1));

    mainP.setLayout(borderLayout1);
    centerP.setLayout(gridLayout1);
    // Seven rows, one for each of jPanel1 to jPanel7 added below; odd panels are empty spacers.
    gridLayout1.setRows(7);
    distL.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 24));
    distL.setForeground(Color.white);
    distL.setText("Update Jpams Distribution");
    northP.setBackground(new Color(15, 132, 132));
    northP.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 24));
    northP.setBorder(BorderFactory.createRaisedBevelBorder());
    okB.setPreferredSize(new Dimension(73, 27));
    okB.setText("Ok");
    okB.addActionListener(new java.awt.event.ActionListener()   {public void actionPerformed(ActionEvent e) {okB_actionPerformed(e);}});
    cancelB.setText("Cancel");
    cancelB.addActionListener(new java.awt.event.ActionListener()    {public void actionPerformed(ActionEvent e) {cancelB_actionPerformed(e);}});
    mainP.setBackground(new Color(15, 132, 132));
    jPanel1.setOpaque(false);
    jPanel2.setOpaque(false);
    jPanel2.setLayout(gridLayout3);
    jPanel3.setOpaque(false);
    jPanel4.setOpaque(false);
    jPanel4.setLayout(gridLayout2);
    jPanel5.setOpaque(false);
    jPanel6.setOpaque(false);
    jPanel6.setLayout(gridLayout4);
    jPanel7.setOpaque(false);
    jPanel7.setLayout(borderLayout2);
    centerP.setBorder(BorderFactory.createRaisedBevelBorder());
    southP.setBorder(BorderFactory.createRaisedBevelBorder());
    shcoolL.setText("School to Distribute to:");
    borderLayout2.setVgap(5);
    yearL.setText("Year to Use:");
    yearL.setForeground(Color.black);
    statusL.setToolTipText("");
    statusL.setForeground(Color.black);
    this.getContentPane().add(mainP, BorderLayout.CENTER);
    mainP.add(northP, BorderLayout.NORTH);
    northP.add(distL, null);
    mainP.add(centerP, BorderLayout.CENTER);
    centerP.add(jPanel1, null);
    centerP.add(jPanel2, null);
    jPanel2.add(yearL, null);
    jPanel2.add(yearB, null);
    centerP.add(jPanel3, null);
    centerP.add(jPanel4, null);
    jPanel4.add(shcoolL, null);
    jPanel4.add(schoolB, null);
    centerP.add(jPanel5, null);
    centerP.add(jPanel6, null);
    jPanel6.add(statusL, null);
    centerP.add(jPanel7, null);
    jPanel7.add(totalBar, BorderLayout.SOUTH);
    jPanel7.add(schoolBar, BorderLayout.NORTH);
    mainP.add(southP, BorderLayout.SOUTH);
    southP.add(okB, null);
    southP.add(cancelB, null);
    centerP.setBackground(PamsColors.panelbg);
    southP.setBackground(PamsColors.gold);
  }


  /**
   * A distribution already running on its own thread finishes the current school, then the ALL
   * loop sees cancel and stops.
   */
  void cancelB_actionPerformed(ActionEvent e) {
    this.dispose();
    cancel= true;
    this.remotedlink= null;
    this.dlink=null;
  }

  void okB_actionPerformed(ActionEvent e) {
    startDistribution();
  }
  /**
   * Builds entries of the form "code name" from sponsor rows for the year, skipping code 700, e.g.
   * spschool "101 " and spname "North" give "101 North". run later cuts the code back out at the
   * first space.
   */
  void getSchools(String year){
    String sql="select * from sponsor where spyear = '" + year +"' order by spschool,spname";
    try{
      System.out.println(sql);
      ResultSet rs = dlink.executeQuery(sql,false);
      schoolB.removeAllItems();
      while (rs.next()){
        String line ="";
        line = rs.getString("spschool");
        if (line == null) line = "";
        line = line.trim();
        if (!line.equals("700")){
          String name = rs.getString("spname");
          if (name == null) name="";
          name = name.trim();
          line = line + " " + name;
          schoolB.addItem(line);
        }
      }
      // last() is true when the query returned at least one row, so ALL is added even if every row
      // was the skipped 700.
      if (rs.last()){
        schoolB.addItem("ALL");
      }
    }
    catch (Exception e){
      displayError(e);
    }
  }
  private void displayError(Exception e){
    e.printStackTrace();
    JOptionPane.showMessageDialog(this, e, "Error", JOptionPane.ERROR_MESSAGE);
  }
  /**
   * Runs the distribution on a separate thread so the window keeps repainting while remote sites
   * are contacted.
   */
  private void startDistribution(){
    Thread t = new Thread(this);
    t.start();
  }
  /**
   * Distributes to every listed school when ALL is chosen, otherwise to the selected one, updating
   * totalBar per school and statusL at the end.
   */
  public void run(){
    year = yearB.getSelectedItem().toString();
    if (year==null) year="";
    year= year.trim();
    String school = schoolB.getSelectedItem().toString();
    if (school==null) school="";
    if (school.equals("ALL")){
      // The count includes the ALL entry itself, so totalBar's maximum is one more than the number
      // of schools and reaches it when the last item is passed.
      int schoolcount = schoolB.getItemCount();
      totalBar.setMaximum(schoolcount);
      okB.setEnabled(false);
      for(int a=0;a<schoolcount;a++){
        String disSchool = schoolB.getItemAt(a).toString();
        if (disSchool==null) disSchool=disSchool.trim();
        // "ALL" has length 3 and is skipped here; "101 North" has its first space at index 3 and
        // yields "101".
        if (disSchool.length()>3){
          int pos = disSchool.indexOf(" ");
          disSchool= disSchool.substring(0,pos);
          // Code 700 is already kept out of the list by getSchools; this check repeats that rule.
          if (!disSchool.equals("700")) disToSchool(year,disSchool);
          if (cancel) return;
        }
        totalBar.setValue(a+1);
      }
      statusL.setText("Done.");
      okB.setEnabled(true);
    }
    else{
      okB.setEnabled(false);
      // Same code extraction as the ALL branch, applied to the single selected entry.
      String disSchool = schoolB.getSelectedItem().toString();
      if (disSchool==null) disSchool=disSchool.trim();
      if (disSchool.length()>3){
        int pos = disSchool.indexOf(" ");
        disSchool= disSchool.substring(0,pos);
        if (!disSchool.equals("700")) disToSchool(year,disSchool);
      }
      okB.setEnabled(true);
      statusL.setText("Done.");
    }
  }
  /**
   * Copies this school's local updatejpams rows to the site whose address is in
   * sponsor.sppamsisite. If no sponsor row matches or GetConnection returns null, nothing is
   * written. schoolBar steps to 1 after the table check, 2 after the delete, and 3 once any row is
   * being copied.
   */
  public void disToSchool(String year,String school){
    String ipSql = "select sppamsisite from sponsor where spyear = '" + year +"' and spschool = '" + school +"'";
    System.out.println(ipSql);
    try{
      ResultSet rs = dlink.executeQuery(ipSql, false);
      if (rs.first()){
        String ip = rs.getString("sppamsisite");
        if (ip==null) ip = "";
        ip = ip.trim();
        System.out.println(ip);
        statusL.setText("Connecting to " + ip);
        GetConnection gc = new GetConnection();
        schoolBar.setMaximum(3);
        rcon = gc.getConnection(ip);
        if (rcon!=null){
          remotedlink = new DataLink(rcon);
          // Runs before auto-commit is turned off here, so the create and seed steps are not part
          // of the transaction that follows.
          createRemoteTables();
          schoolBar.setValue(1);
          rcon.setAutoCommit(false);
          String sql= "select * from updatejpams where ujschool = '" + school +"'";
          // Local rows are read before the remote delete, so the copy below reinserts a full set
          // for this school.
          ResultSet ujrs = dlink.executeQuery(sql, false);
          // Removes this school's remote rows, including any seeded by populateTables, so the site
          // ends up holding exactly the local rows for this school.
          String delSql = "delete from updatejpams where ujschool = '" + school +"'";
          remotedlink.executeUpdate(delSql,false);
          schoolBar.setValue(2);
          statusL.setText("Distributing to " + ip);
          // copy every local row for this school, skipping the recnum column
          while (ujrs.next()){
            schoolBar.setValue(3);
            String insertSql = "insert into updatejpams (";
            String values = ") VALUES (";
            // The first copied column is written without a leading comma; single quotes are
            // doubled for the SQL literal, e.g. O'Neil becomes 'O''Neil'. This first value is not
            // trimmed, while later ones are.
            String element = ujrs.getMetaData().getColumnName(2);
            String data = ujrs.getString(2);
            insertSql = insertSql + element;
            // A null column becomes the unquoted SQL keyword null; any other value, numeric
            // columns included, is sent as a quoted string.
            if (data == null) values = values + "null";
            if (data != null) values = values + "'" + data.replace("'", "''") + "'";
            int columncount = ujrs.getMetaData().getColumnCount();
            // Column names come from the local result set's metadata, so the local and remote
            // tables must share these column names.
            for(int a=3;a<= columncount;a++){
              element = ujrs.getMetaData().getColumnName(a);
              data = ujrs.getString(a);
              insertSql = insertSql + "," + element;
              if(data == null) values = values + ",null";
              if (data != null){
                data = data.trim();
                values = values + ", '" + data.replace("'", "''") + "'";
              }
            }
            System.out.println(insertSql + values +")");
            remotedlink.executeUpdate(insertSql + values +")",false);
          }
          // Commit makes the delete and all inserts visible together.
          rcon.commit();
        }
      }
    }
    catch (Exception e){
      displayError(e);
    }
    finally{
      if (rcon!=null){
        try{
          // After a successful commit the rollback discards nothing; after an exception it undoes
          // the uncommitted delete and inserts.
          if (!rcon.getAutoCommit()) rcon.rollback();
        }
        catch (Exception rb){
          rb.printStackTrace();
        }
        try{
          rcon.close();
        }
        catch (Exception cl){
          cl.printStackTrace();
        }
        rcon = null;
      }
    }
  }
  /**
   * Creates the remote updatejpams table; only when the create succeeds is it seeded by
   * populateTables, so seeding happens once per site.
   */
  private void createRemoteTables(){
    try{
      String table = "create table updatejpams (" +
          "recnum SERIAL PRIMARY KEY," +
          "ujschool CHAR (6)," +
          "ujdistrict CHAR (6)," +
          "ujlocation CHAR (255)," +
          "ujsuncheck CHAR (1)," +
          "ujsuntime1 CHAR (5)," +
          "ujsuntime2 CHAR (5)," +
          "ujsunask CHAR (1)," +
          "ujsunauto CHAR (1)," +
          "ujmoncheck CHAR (1)," +
          "ujmontime1 CHAR (5)," +
          "ujmontime2 CHAR (5)," +
          "ujmonask CHAR (1)," +
          "ujmonauto CHAR (1)," +
          "ujtuecheck CHAR (1)," +
          "ujtuetime1 CHAR (5)," +
          "ujtuetime2 CHAR (5)," +
          "ujtueask CHAR (1)," +
          "ujtueauto CHAR (1)," +
          "ujwedcheck CHAR (1)," +
          "ujwedtime1 CHAR (5)," +
          "ujwedtime2 CHAR (5)," +
          "ujwedask CHAR (1)," +
          "ujwedauto CHAR (1)," +
          "ujthucheck CHAR (1)," +
          "ujthutime1 CHAR (5)," +
          "ujthutime2 CHAR (5)," +
          "ujthuask CHAR (1)," +
          "ujthuauto CHAR (1)," +
          "ujfricheck CHAR (1)," +
          "ujfritime1 CHAR (5)," +
          "ujfritime2 CHAR (5)," +
          "ujfriask CHAR (1)," +
          "ujfriauto CHAR (1)," +
          "ujsatcheck CHAR (1)," +
          "ujsattime1 CHAR (5)," +
          "ujsattime2 CHAR (5)," +
          "ujsatask CHAR (1)," +
          "ujsatauto CHAR (1)," +
          "ujchar0 CHAR(10)," +
          "ujchar1 CHAR(10)," +
          "ujchar2 CHAR(10)," +
          "ujchar3 CHAR(10)," +
          "ujchar4 CHAR(10)," +
          "ujchar5 CHAR(10)," +
          "ujchar6 CHAR(10)," +
          "ujchar7 CHAR(10)," +
          "ujchar8 CHAR(10)," +
          "ujchar9 CHAR(10)," +
          "ujfloat0 float8," +
          "ujfloat1 float8," +
          "ujfloat2 float8," +
          "ujfloat3 float8," +
          "ujfloat4 float8," +
          "ujfloat5 float8," +
          "ujfloat6 float8," +
          "ujfloat7 float8," +
          "ujfloat8 float8," +
          "ujfloat9 float8" +
          ")";
      remotedlink.execute(table,false);
      populateTables();
    }
    catch (Exception e){
      // an existing table on the remote site is expected; report only other errors
      String message = e+"";
      // Errors whose text mentions updatejpams are silenced, others printed; nothing is rethrown,
      // so disToSchool goes on to the delete and copy either way.
      if (message.indexOf("updatejpams")<0)
        e.printStackTrace();
    }
  }
  /**
   * Seeds the new remote table with one default schedule row per sponsor row for the year. It
   * reads sponsor from the remote database, not the local one. Every day is checked, time1 is
   * 14:30, time2 is null, ask is T and auto is F, all with a fixed update location. The ujchar and
   * ujfloat columns are left out of the insert.
   */
  private void populateTables(){
    String  sql  = "select spschool,spname,spdistrict from sponsor where spyear = '" + year +"'";
    try{
      ResultSet rs = remotedlink.executeQuery(sql,false);
      String elements ="ujschool," +
          "ujdistrict," +
          "ujlocation," +
          "ujsuncheck," +
          "ujsuntime1," +
          "ujsuntime2," +
          "ujsunask," +
          "ujsunauto," +
          "ujmoncheck," +
          "ujmontime1," +
          "ujmontime2," +
          "ujmonask," +
          "ujmonauto," +
          "ujtuecheck," +
          "ujtuetime1," +
          "ujtuetime2," +
          "ujtueask," +
          "ujtueauto," +
          "ujwedcheck," +
          "ujwedtime1," +
          "ujwedtime2," +
          "ujwedask," +
          "ujwedauto," +
          "ujthucheck," +
          "ujthutime1," +
          "ujthutime2," +
          "ujthuask," +
          "ujthuauto," +
          "ujfricheck," +
          "ujfritime1," +
          "ujfritime2," +
          "ujfriask," +
          "ujfriauto," +
          "ujsatcheck," +
          "ujsattime1," +
          "ujsattime2," +
          "ujsatask," +
          "ujsatauto";
      // 38 placeholders, one for each column in elements; the setString indexes 1 to 38 below
      // follow the same order.
      String marks = "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?";
      String insertsql ="INSERT INTO updatejpams (" + elements + ") VALUES ( " + marks + " )";
      PreparedStatement pstmt = remotedlink.prepareStatement(insertsql,false);
      while(rs.next()) {
        String school = rs.getString("spschool");
        String district = rs.getString("spdistrict");
        String location = "http://203.0.113.10/jpams/updates/";
        String suncheck = "T";
        String moncheck = "T";
        String tuecheck = "T";
        String wedcheck = "T";
        String thucheck = "T";
        String fricheck = "T";
        String satcheck = "T";
        String suntime1 = "14:30";
        String montime1 = "14:30";
        String tuetime1 = "14:30";
        String wedtime1 = "14:30";
        String thutime1 = "14:30";
        String fritime1 = "14:30";
        String sattime1 = "14:30";
        String suntime2 = null;
        String montime2 = null;
        String tuetime2 = null;
        String wedtime2 = null;
        String thutime2 = null;
        String fritime2 = null;
        String sattime2 = null;
        String sunask = "T";
        String monask = "T";
        String tueask = "T";
        String wedask = "T";
        String thuask = "T";
        String friask = "T";
        String satask = "T";
        String sunauto = "F";
        String monauto = "F";
        String tueauto = "F";
        String wedauto = "F";
        String thuauto = "F";
        String friauto = "F";
        String satauto = "F";
        pstmt.setString(1,school);
        pstmt.setString(2,district);
        pstmt.setString(3,location);
        pstmt.setString(4,suncheck);
        pstmt.setString(5,suntime1);
        pstmt.setString(6,suntime2);
        pstmt.setString(7,sunask);
        pstmt.setString(8,sunauto);
        pstmt.setString(9,moncheck);
        pstmt.setString(10,montime1);
        pstmt.setString(11,montime2);
        pstmt.setString(12,monask);
        pstmt.setString(13,monauto);
        pstmt.setString(14,tuecheck);
        pstmt.setString(15,tuetime1);
        pstmt.setString(16,tuetime2);
        pstmt.setString(17,tueask);
        pstmt.setString(18,tueauto);
        pstmt.setString(19,wedcheck);
        pstmt.setString(20,wedtime1);
        pstmt.setString(21,wedtime2);
        pstmt.setString(22,wedask);
        pstmt.setString(23,wedauto);
        pstmt.setString(24,thucheck);
        pstmt.setString(25,thutime1);
        pstmt.setString(26,thutime2);
        pstmt.setString(27,thuask);
        pstmt.setString(28,thuauto);
        pstmt.setString(29,fricheck);
        pstmt.setString(30,fritime1);
        pstmt.setString(31,fritime2);
        pstmt.setString(32,friask);
        pstmt.setString(33,friauto);
        pstmt.setString(34,satcheck);
        pstmt.setString(35,sattime1);
        pstmt.setString(36,sattime2);
        pstmt.setString(37,satask);
        pstmt.setString(38,satauto);
        pstmt.executeUpdate();
      }
    }
    catch (Exception e){
       e.printStackTrace();
    }
 }

  /**
   * Shown in the window title set in jbInit.
   */
  String getVersion(){
    return "v03.24.09.1";
  }
}
