/*
 * Copies a district's course records from one school's database to one or every other school of
 * the same district, and may only be run at the central office level. jbInit checks permissions,
 * requires school number 700, opens the local DataLink and builds a frame whose year, source and
 * destination combos are filled from the sponsor table. On OK, getData looks up the source
 * school's site address in sponsor, connects to that school's PostgreSQL database and leaves its
 * courses that have no O in cocomm in courseRs. disToSchool then looks up each destination's
 * address, and sendData replaces that school's courses without O with copies of those rows.
 * courseRs and remote are shared fields, so getData must run before any sendData call, and each
 * new connection overwrites remote.
 */
package pams.sched;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.miscGetConnectionURL;
import PamsCoreLib.sched.scCourseUtility;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.net.InetAddress;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.DisplayMessage;
import pams.misc.GetCurrYear;
import pams.misc.GetYears;
import pams.misc.PAMSFrame;
import pams.misc.PamsColors;
import pams.misc.miscButton;
import pams.misc.secadd;
import pams.misc.showDialog;

/*
   This is the program that duplicates the course file from one database
   to another, for schools owned by the same district.

   The user is allowed to do the following:

   select the school year to work with.
       Once the year is chosen the schools of the district for that year
       are displayed in the respective combo boxes.

   select the 'from' school which is the school that course
          information is being copied from (the source).

   select the 'to' school which is the school that course
          information is being copied to (the destination), or ALL.
*/

public class coDistribution
    extends JFrame
{


  /**
   * Login name written into cocreatewho of every inserted course; it comes from secadd, or becomes
   * a fixed label when empty.
   */
  String lognameS = "";
  /**
   * Local host text written into cocreateip of every inserted course.
   */
  String logipS = "";

  /**
   * Permission type from secadd; when the security check runs, anything other than "RW" stops
   * setup.
   */
  String permitS = "";
  /**
   * After trimming this must equal "700", or setup stops with a denial dialog.
   */
  String schoolNumberS = "";
  /**
   * District code that filters every sponsor lookup and every courses query, delete and insert at
   * the schools.
   */
  String schoolDistrictS = "";
  /**
   * Null when built through the no-argument constructor, which skips both the district and school
   * lookup and the security check.
   */
  Master master = null;

  /**
   * Connection to the local database from PAMSFrame, used for all sponsor lookups; if building it
   * fails it stays null, and the later sponsor queries throw into their catch blocks.
   */
  DataLink dl = null;


  BorderLayout borderLayout1 = new BorderLayout();
  JPanel mainP = new JPanel();
  BorderLayout borderLayout2 = new BorderLayout();
  JPanel northP = new JPanel();
  JPanel centerP = new JPanel();
  JLabel progLabel = new JLabel();
  /**
   * Eight rows, one for each panel added to centerP at the end of jbInit.
   */
  GridLayout gridLayout1 = new GridLayout();
  JPanel coP1 = new JPanel();
  JPanel coP2 = new JPanel();
  JPanel coP3 = new JPanel();
  JPanel coP4 = new JPanel();
  JPanel coP5 = new JPanel();
  JPanel coP6 = new JPanel();
  JLabel fromL = new JLabel();
  JComboBox fromB = new JComboBox();
  BorderLayout borderLayout3 = new BorderLayout();
  JLabel toL = new JLabel();
  JComboBox toB = new JComboBox();
  BorderLayout borderLayout4 = new BorderLayout();
  miscButton okB = new miscButton("Ok");
  miscButton cancelB = new miscButton("Cancel");
  BorderLayout borderLayout5 = new BorderLayout();
  JLabel verL = new JLabel();

  /**
   * Any exception from jbInit is only printed, so a partly built frame is still returned to the
   * caller.
   */
  public coDistribution(Master m)
  {
      try
      {
          master = m;
          jbInit();
      }
      catch (Exception e)
      {
          e.printStackTrace();
      }
  }

    /**
     * With master null, schoolNumberS stays empty, so jbInit shows the 700-level denial and
     * returns before building the layout.
     */
    public coDistribution()
    {
      try
      {
        jbInit();
      }
      catch(Exception e)
      {
        e.printStackTrace();
      }
    }

    /**
     * Runs the no-argument constructor, which ends at the 700-level denial.
     */
    public static void main(String[] args)
    {
        new coDistribution();
    }

    /**
     * Does all setup in a fixed order: security, the 700 check, login and host values, course
     * table maintenance, the local DataLink, the help screen, then layout and listeners. Each
     * early return leaves the frame without components. jPanel1, jPanel2, yearL, yearB and gy are
     * declared after this method, but as instance initializers they already exist when it runs.
     */
    private void jbInit() throws Exception {

        if(master != null)
        {
            schoolDistrictS = master.getDistrict();
            schoolNumberS = master.getSchool();

            // The secadd check runs only when master.pk is "Y"; otherwise district and school come
            // straight from master, and permitS stays empty without being tested.
            if(master.pk.equalsIgnoreCase("Y"))
            {
              // Check for acceptable database permissions ...
              secadd thisAdd = new secadd(master,"Schedule","Course File Distribution");

              // pick up the security information!
              schoolDistrictS = thisAdd.schoolDistrictS;
              schoolNumberS = thisAdd.schoolNumberS;

              permitS = thisAdd.passType;
              lognameS = thisAdd.login;

              // Only read-write access may distribute; the message window is shown and setup stops
              // before any connection is made.
              if(!permitS.equals("RW"))
              {
                  // no permissions!
                  JDialog messWindow = new JDialog();
                  Container tempCon = messWindow.getContentPane();
                  tempCon.setLayout(new GridLayout(1,1));
                  tempCon.setBackground(PamsColors.panelbg);
                  JLabel WarningMessage = new JLabel("Permission Denied.");
                  tempCon.add(WarningMessage);
                  messWindow.setBounds(150,250,500,50);
                  messWindow.setVisible(true);
                  return;
              }
            }
        }


        // Null or padded values from master or secadd are normalized so the equals tests below
        // compare plain text.
        if(schoolDistrictS == null) schoolDistrictS = "";
        schoolDistrictS = schoolDistrictS.trim();

        if(schoolNumberS == null) schoolNumberS = "";
        schoolNumberS = schoolNumberS.trim();

        // Only the central office (school 700) may copy courses between schools; every other
        // school number ends setup here.
        if(!schoolNumberS.equals("700"))
        {
            showDialog sd = new showDialog(null,"You do not have 700 level " +
                                           "permission to run this program.\n" +
                                           "\nPermission denied.\n",true);
            sd = null;
            return;
        }

        if(lognameS == null) lognameS = "";
        lognameS = lognameS.trim();
        if(lognameS.equals(""))
        {
          // Past the 700 check this test always holds, so an empty login becomes CENTRAL OFFICE.
          if(schoolNumberS.equals("700"))
          {
            lognameS = "CENTRAL OFFICE";
          }else
          {
            lognameS = "LOCAL SCHOOL LOGIN";
          }
        }

        try
        {
          // InetAddress.toString yields "hostname/address", and that whole text goes into
          // cocreateip; on failure logipS stays empty.
          logipS = InetAddress.getLocalHost().toString();
        }catch(Exception getlocip)
        {
          getlocip.printStackTrace();
        }
        if(logipS == null) logipS = "";
        logipS = logipS.trim();

        // The course utility runs against the local connection before anything is read; a failure
        // is only printed and setup continues.
        scCourseUtility cutil = new scCourseUtility();

        try
        {
          PCLDataLink link = new PCLDataLink(Master.getConnection());
          cutil.addNewElements(false, link,Master.getConnection());
        }catch(Exception altercourses)
        {
          altercourses.printStackTrace();
        }
        cutil = null;

        try
        {
          // If this fails, dl stays null and each later sponsor query throws, which the catch
          // blocks report.
          dl = new DataLink(PAMSFrame.getConnection());
        }catch(Exception setdl)
        {
          setdl.printStackTrace();
        }


        scUtility scu = new scUtility();
        try
        {
          // Shows the help screen before the frame is laid out; a failure only produces a notice
          // dialog, not a stop.
          scu.showRedBox(this, scu.readFile("[helpcoDistribution]"), "Courses File Distribution  04/27/2004", 475, 400, true, true);
        }
        catch (Exception showseplaceredboxex)
        {
          System.out.println("exception showseplaceredboxex is:  " + showseplaceredboxex);
          showDialog sd = new showDialog(this.getContentPane(),
                                         "Unable to show the 'red box' help screen.",
                                         true);
        }

        try
        {
          scu = null;
        }
        catch (Exception closescu)
        {}


        // Current year from GetCurrYear, used for the first fill of the school combos before the
        // year combo is built.
        GetCurrYear gcy         = new GetCurrYear();
        String      year = gcy.getDate();
        if(year == null) year = "";
        year = year.trim();


        int height = 365;
        int width  = 400;
        this.setSize(width,height);
        // Centers the frame: on a 1280x1024 screen it goes to x=(1280-400)/2=440,
        // y=(1024-365)/2=329.
        int screenwidth = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();
        int screenheight = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
        this.setLocation((screenwidth - width) /2, (screenheight - height) /2);
        this.getContentPane().setLayout(borderLayout1);

        this.setBackground(PamsColors.panelbg);
        this.getContentPane().setBackground(PamsColors.panelbg);

        mainP.setLayout(borderLayout2);
        progLabel.setText("         Course File Distribution ");
        verL.setText(this.getVersion());
        verL.setForeground(PamsColors.butter);
        progLabel.setForeground(PamsColors.butter);
        progLabel.setHorizontalAlignment(SwingConstants.CENTER);
        centerP.setLayout(gridLayout1);
        gridLayout1.setRows(8);
        gridLayout1.setColumns(1);
        gridLayout1.setHgap(10);
        gridLayout1.setVgap(10);
        fromL.setText("Retrieve Course Data From: ");
        coP2.setLayout(borderLayout3);
        borderLayout3.setHgap(10);
        borderLayout3.setVgap(10);
        toL.setText("Distribute Course Data To");
        coP4.setLayout(borderLayout4);
        borderLayout4.setHgap(10);
        fromB.setPreferredSize(new Dimension(200, 21));
        toB.setPreferredSize(new Dimension(200, 21));
        this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        this.setTitle("Course File Distribution          " + this.getVersion());

        okB.addActionListener( new CoDistributionOkListener(this) );
        cancelB.addActionListener( new CoDistributionCancelListener(this) );

        // Fills fromB and toB for the current year; it must come after dl is set, since it queries
        // sponsor through dl.
        getSchools(year);

        // Replaces the empty yearB from the field declaration with one listing gy's years and
        // preselects gy's current year. The listener is added only after setSelectedItem, so this
        // preselection does not trigger a second school load.
        yearB = new JComboBox(gy.getYears());
        yearB.setSelectedItem(gy.getCurrYear());


        northP.setOpaque(false);
        northP.setLayout(borderLayout5);
        coP1.setOpaque(false);
        coP2.setOpaque(false);
        coP3.setOpaque(false);
        coP4.setOpaque(false);
        coP5.setOpaque(false);
        coP6.setOpaque(false);
        mainP.setOpaque(false);
        centerP.setOpaque(false);
        jPanel2.setOpaque(false);
        jPanel2.setLayout(borderLayout6);
        jPanel1.setOpaque(false);
        yearL.setText("Year to Use");
        yearL.setForeground(PamsColors.butter);
        yearB.setPreferredSize(new Dimension(200, 21));
        // Editable, so a typed year also fires the listener and reloads the schools for that year.
        yearB.setEditable(true);
        yearB.addActionListener(new CoDistributionYearListener(this));

        this.getContentPane().add(mainP, BorderLayout.CENTER);
        mainP.add(northP, BorderLayout.NORTH);
        northP.add(progLabel, BorderLayout.CENTER);
        northP.add(verL, BorderLayout.EAST);
        mainP.add(centerP, BorderLayout.CENTER);
        // The eight panels fill the eight grid rows in this order: blank, year, blank, from,
        // blank, to, blank, buttons.
        centerP.add(coP1, null);
        centerP.add(jPanel2, null);
        jPanel2.add(yearL, BorderLayout.CENTER);
        jPanel2.add(yearB, BorderLayout.EAST);
        centerP.add(jPanel1, null);
        centerP.add(coP2, null);
        coP2.add(fromL, BorderLayout.WEST);
        fromL.setForeground(PamsColors.butter);
        coP2.add(fromB, BorderLayout.EAST);
        centerP.add(coP3, null);
        centerP.add(coP4, null);
        coP4.add(toL, BorderLayout.WEST);
        toL.setForeground(PamsColors.butter);
        coP4.add(toB, BorderLayout.EAST);
        centerP.add(coP5, null);
        centerP.add(coP6, null);
        coP6.add(okB, null);
        coP6.add(cancelB, null);

    }// end init


    /**
     * Prints the bounds and closes only this frame; nothing is written.
     */
    void cancelB_actionPerformed(ActionEvent e)
    {
      System.out.println(this.getBounds());
      this.dispose();
    }

    /**
     * Reads the two combo entries, whose text is "school name" as built by getSchools, and keeps
     * the first four characters, trimmed, as the school code: "700 Central" becomes "700 " and
     * then "700". getData must fill courseRs first; if it stays null, no school is touched.
     */
    void okB_actionPerformed(ActionEvent e)
    {
      System.out.println(this.getBounds());
      String school = (String)this.toB.getSelectedItem();
      String from = (String)this.fromB.getSelectedItem();
      // Four blanks keep substring(0, 4) in range when nothing is selected; the result then trims
      // to empty.
      if(school == null) school = "    ";
      if(from == null) from = "    ";
      from = from.substring(0, 4);

      school = school.trim();
      from = from.trim();
      this.getData(from);
      if(this.courseRs != null)
      {
        // ALL walks every entry of toB and skips ALL itself, the source school and 700, so the
        // source is never overwritten and the central office never receives courses. Each other
        // school runs disToSchool in list order with the same courseRs.
        if(school.equals("ALL"))
        {
          int loops = this.toB.getItemCount();
          for(int a = 0; a < loops; a++)
          {
            school = (String)this.toB.getItemAt(a);
            if(school == null) school = "    ";
            if(!school.equals("ALL")) school = school.substring(0, 4);
            school = school.trim();
            if(!school.equals("ALL") && !school.equals(from) &&
                !school.equals("700"))
            {
              this.disToSchool(school);
            }
          }
        }
        else
        {
          // A single chosen destination is sent even when it equals the source school.
          school = school.substring(0, 4);
          this.disToSchool(school);
        }
      }
    }

    /**
     * Course rows read from the source school by getData; each sendData call rereads them from the
     * start.
     */
    ResultSet courseRs = null;
    /**
     * Latest remote connection; getData stores the source connection here and each sendData call
     * overwrites it with the destination's.
     */
    Connection remote = null;

    /**
     * Finds the source school's site address in sponsor for the chosen year and district, connects
     * to it and stores that school's courses without O in cocomm in courseRs. If there is no
     * matching sponsor row, courseRs stays null silently. A failed connection also leaves it null,
     * but shows a dialog telling the user that nothing was copied.
     */
    void getData(String from)
    {
      // Cleared first, so a previous run's rows are never reused when this lookup fails.
      this.courseRs = null;
      String ip = "";
      String sql = null;

      if(from == null) from = "";
      from = from.trim();
      // The year comes from yearB, not from the GetCurrYear value used at startup.
      String year = (String)this.yearB.getSelectedItem();
      if(year == null) year = "";
      year = year.trim();

      sql = "select * from sponsor where spyear = ? " +
            "and spdistrict=? and " +
            "spschool = ?";
      try
      {
        PreparedStatement ps = this.dl.prepareStatement(sql, false);
        ps.setString(1, year);
        ps.setString(2, this.schoolDistrictS);
        ps.setString(3, from);
        ResultSet rs = ps.executeQuery();
        if(rs != null)
        {
          if(rs.next())
          {
            ip = rs.getString("sppamsisite");
            if(ip == null) ip = "";
            ip = ip.trim();

            // read from source school -- write to destination school

            try
            {
              // attempt to establish a connection to this school so that
              // the school's course file can be read ...


              System.out.println("BUILDING FROM school connection using ip:  " + ip);

              DisplayMessage dm = new DisplayMessage("Build connection to originating school, please wait...");
              dm.setVisible(true);

              // An empty sppamsisite makes getASchoolConnection look the address up in sponsor
              // again; that returns the same empty value, so the connection comes back null.
              this.remote = this.getASchoolConnection(from, year, ip);
              try
              {
                dm.setVisible(false);
                dm.dispose();
              }catch(Exception closedm){}

              if(remote != null)
              {

                  DataLink tdl = new DataLink(remote);

                  // Courses whose cocomm contains an O are left out here; sendData keeps those at
                  // the destination.
                  sql = "select * from courses where (cocomm not like " +
                      "'%O%' or cocomm is null) and " +
                      "codistrict='" + this.schoolDistrictS + "' ";
                  this.courseRs = tdl.executeQuery(sql, false);
              }else // remote was null
              {
                showDialog sd = new showDialog(this.getContentPane(),
                                               "Unable to establish a connection " +
                                               "to originating school: " + from + "\n" +
                                               "using ip:  " + ip + " " +
                                               "from the sponsor file for year:  " + year + "\n\n" +
                                               "Contact your central office to verify " +
                                               "this is the correct" +
                                               "\nip address for this school.\n\n" +
                                               "This program can not read the sending course file" +
                                               "\nrecords from this school.  No records were copied.",
                                               true);
              }// end if remote was null else ...
            }
            catch (Exception cone)
            {
              displayError(cone);
            }
          }
        }// end if rs not null ...
      }
      catch (Exception e)
      {
        displayError(e);
      }
    }// end getData

    /**
     * Looks up the destination school's site address in sponsor for the selected year and district
     * and passes it to sendData. A school with no sponsor row is skipped without a message; a
     * query failure goes to displayError.
     */
    void disToSchool(String school)
    {
      String ip  = "";
      String sql = null;

      if(school == null) school = "";
      school = school.trim();
      // Not trimmed here; sendData trims its own copy, but the sponsor query below uses the value
      // as selected.
      String year = (String) this.yearB.getSelectedItem();

      sql = "select * from sponsor where spyear = ? " +
          "and spdistrict=? and " +
          "spschool = ?";
      DisplayMessage dm = null;
      try
      {
        PreparedStatement ps = this.dl.prepareStatement(sql, false);
        ps.setString(1, String.valueOf(year));
        ps.setString(2, this.schoolDistrictS);
        ps.setString(3, school);
        ResultSet rs = ps.executeQuery();
        if(rs != null)
        {
          if(rs.next())
          {
            ip = rs.getString("sppamsisite");
            if(ip == null) ip = "";
            ip = ip.trim();

            System.out.println("school = " + school + "    ip = " + ip);
            // Disposed once sendData returns, or in the catch block if the lookup throws.
            dm = new DisplayMessage("Building Connection to school " + school + ".");

            this.sendData(ip, school, year);



            dm.dispose();
          }
        }
      }
      catch (Exception e)
      {
        displayError(e);
        if(dm != null) dm.dispose();
      }
    }


    /**
     * Connects to the destination school and deletes the district's courses there that have no O.
     * It then removes any O-marked course that a copied course matches on cocorlocal, cogdfrom and
     * cocredit, and inserts one row for each courseRs row. A failed connection shows a dialog and
     * returns before anything is deleted. Any later exception stops the copy at the current row
     * through displayError, and rows already deleted or inserted stay as they are.
     */
    void sendData(String ip, String school, String year)
    {
        try
        {

          if(ip == null) ip = "";
          ip = ip.trim();
          if(school == null) school = "";
          school = school.trim();
          if(year == null) year = "";
          year = year.trim();


          System.out.println("BUILDING RECEIVING school connection using ip:  " + ip);

          DisplayMessage dm = new DisplayMessage("Build connection to receiving school:  " + school + ", please wait...");
          dm.setVisible(true);

          // Overwrites remote, which held the source connection; courseRs is still read
          // afterwards.
          this.remote = this.getASchoolConnection(school, year, ip);
          try
          {
            dm.setVisible(false);
            dm.dispose();
          }catch(Exception closedm){}

          if(this.remote == null)
          {
            showDialog sd = new showDialog(this.getContentPane(),
                                             "Unable to establish a connection " +
                                             "to receiving school: " + school + "\n" +
                                             "using ip:  " + ip + " " +
                                             "from the sponsor file for year:  " + year + "\n\n" +
                                             "Contact your central office to verify " +
                                             "this is the correct" +
                                             "\nip address for this school.\n\n" +
                                             "This program can not distribute the course file" +
                                             "\nrecords to this school.",
                                             true);
              return;
          }// end if remote was null

          DataLink tdl = new DataLink(this.remote);

          // All courses without O for the district at the destination are removed before
          // inserting, so the destination's list ends up as a copy of the source's rather than a
          // merge.
          String delSql = "delete from courses where " +
              "(cocomm not like '%O%' or cocomm is null) and " +
              "codistrict='" + this.schoolDistrictS + "' ";
          tdl.executeUpdate(delSql,false);

          // fetch the obsolete courses of the destination school
          ResultSet obsRS = null;
          // The destination's O-marked courses, read once and compared with every source course
          // below; a failed read leaves obsRS null and the comparison is skipped for all rows.
          String mqS = "select cocorlocal,cogdfrom,cocredit,cocomm " +
            "from courses where " +
            "cocomm like '%O%' and " +
            "codistrict='" + this.schoolDistrictS + "' ";
          try
          {
            System.out.println("query 'mqS' to fetch obsolete courses from the");
            System.out.println("destination school is:  " + mqS);
            obsRS = tdl.executeQuery(mqS,false);
          }catch(Exception readcrses)
          {
            System.out.println("exception readcrses is:  " + readcrses);
          }
          mqS = null;

          String insert;
          String values;
          String element;
          String data;
          // Rewinds courseRs so each destination in the ALL loop reads every course from the first
          // row; this needs a scrollable result set, since beforeFirst throws on a forward-only
          // one.
          this.courseRs.beforeFirst();


          while(this.courseRs.next())
          {
            // check to see if this course is already in the obs file and
            // if it is remove it ...
            if((obsRS != null) && obsRS.first())
            {
              String cnameS = "";
              String cgdS = "";
              String ccrS = "";

              try
              {
                int fldI = 0;
                String colnameS = "";
                // Scans the column names for the three match keys and stops once all three are
                // found by setting nI to the column count.
                for(int nI = 1; nI <= this.courseRs.getMetaData().getColumnCount(); nI++)
                {
                  colnameS = this.courseRs.getMetaData().getColumnName(nI);
                  if(colnameS == null) colnameS = "";
                  colnameS = colnameS.trim();
                  if(colnameS.equals("cocorlocal"))
                  {
                    cnameS = this.courseRs.getString("cocorlocal");
                    fldI++;
                  }else if(colnameS.equals("cogdfrom"))
                  {
                    cgdS = this.courseRs.getString("cogdfrom");
                    // Pads a one-character grade to two digits, so "9" becomes "09" and matches a
                    // stored "09"; an empty value stays empty. A null cogdfrom throws here, and
                    // the catch clears all three keys, so that course skips the check.
                    if(!cgdS.equals("") && cgdS.length() < 2)
                    {
                      do
                      {
                        cgdS = "0" + cgdS;
                      }while(cgdS.length() < 2);
                    }
                    fldI++;
                  }else if(colnameS.equals("cocredit"))
                  {
                    ccrS = this.courseRs.getString("cocredit");
                    fldI++;
                  }

                  if(fldI > 2)
                  {
                      nI = this.courseRs.getMetaData().getColumnCount();
                  }
                }
                colnameS = null;

              }
              catch (Exception getcrsdelinfo)
              {
                System.out.println("exception getcrsdelinfo is:  " + getcrsdelinfo);
                System.out.println("was unable to get course information for obs deletions");
                cnameS = "";
                cgdS = "";
                ccrS = "";
              }


              if(cnameS == null) cnameS = "";
              cnameS = cnameS.trim();
              if(cgdS == null) cgdS = "";
              cgdS = cgdS.trim();
              if(ccrS == null) ccrS = "";
              ccrS = ccrS.trim();


              // All three keys must be present; a course missing any of them is inserted without
              // touching the O-marked list.
              if(!cnameS.equals("") && !cgdS.equals("") && !ccrS.equals(""))
              {
                try
                {

                  String tcrsS = "";
                  String tcgdS = "";
                  String tcreditS = "";
                  boolean notDoneBool = true;
                  // Walks the O-marked rows from the first until a match is found or the rows run
                  // out. The grade gets the same two-digit padding as the source, so "9" and "09"
                  // match.
                  do
                  {
                    tcrsS = "";
                    tcgdS = "";
                    tcreditS = "";

                    tcrsS = obsRS.getString("cocorlocal");
                    if(tcrsS == null) tcrsS = "";
                    tcrsS = tcrsS.trim();

                    tcgdS = obsRS.getString("cogdfrom");
                    if(tcgdS == null) tcgdS = "";
                    tcgdS = tcgdS.trim();
                    if(!tcgdS.equals("") && tcgdS.length() < 2)
                    {
                      do
                      {
                        tcgdS = "0" + tcgdS;
                      }while(tcgdS.length() < 2);
                    }

                    tcreditS = obsRS.getString("cocredit");
                    if(tcreditS == null) tcreditS = "";
                    tcreditS = tcreditS.trim();

                    if(tcrsS.equals(cnameS) &&
                      tcgdS.equals(cgdS) &&
                      tcreditS.equals(ccrS))
                    {
                      notDoneBool = false;
                      // Deletes every O-marked row in the district with the same three keys, not
                      // just the one found; a failure is printed and the insert still goes ahead.
                      String delqS = "delete from courses where " +
                        "codistrict=? and " +
                        "cocorlocal = ? and " +
                        "cogdfrom = ? and " +
                        "cocredit = ? and " +
                        "cocomm like '%O%'";

                      try
                      {
                        PreparedStatement dPS = tdl.prepareStatement(delqS,false);
                        dPS.setString(1,this.schoolDistrictS);
                        dPS.setString(2,tcrsS);
                        dPS.setString(3,tcgdS);
                        dPS.setString(4,tcreditS);

                        System.out.println("query to delete a duplicate obs course at");
                        System.out.println("the destination school is:  " + dPS.toString());

                        dPS.executeUpdate();
                      }catch(Exception delobserr)
                      {
                        System.out.println("exception delobserr is:  " + delobserr);
                        System.out.println("was trying to delete obs course:");
                        System.out.println(cnameS + ", grade:  " + cgdS + ", credit: " + ccrS);
                      }
                      delqS = null;

                    }
                  }while(obsRS.next() && notDoneBool);
                }catch(Exception delalldupobs)
                {
                  System.out.println("exception delalldupobs is:  " + delalldupobs);
                }
              }

            }


            // -------------------------------------------
            insert = "INSERT INTO courses (";
            values = ") VALUES (";
            // Column 1 is never copied. The list starts at column 2, so each later column adds a
            // leading comma. Values are trimmed and single quotes doubled, so O'Neil becomes
            // 'O''Neil', and SQL null stays null.
            int numelements = this.courseRs.getMetaData().getColumnCount();
            element = this.courseRs.getMetaData().getColumnName(2);
            data = this.courseRs.getString(2);
            element = element.trim();
            insert += element + "";
            if(data == null)
            {
              values += "null";
            }else
            {
              data = data.trim();
              values += "'" + data.replace("'", "''") + "'";
            }

            for(int a = 3; a <= numelements; a++)
            {
              element = this.courseRs.getMetaData().getColumnName(a);
              data = this.courseRs.getString(a);
              element = element.trim();
              insert += "," + element;

              // The four create columns take this run's values instead of the source's:
              // cocreatedate gets the SQL keyword current_date, left unquoted below; cocreatewho
              // gets the login, cocreateip the host text and cocreateprog the program name.
              if(element.equals("cocreatedate"))
              {
                  data = "current_date";
              }else if(element.equals("cocreatewho"))
              {
                data = this.lognameS;
              }else if(element.equals("cocreateip"))
              {
                data = this.logipS;
              }else if(element.equals("cocreateprog"))
              {
                data = "coDistribution";
              }


              if(data == null)
              {
                values += ",null";
              }else
              {
                data = data.trim();
                if(!element.equals("cocreatedate"))
                {
                    values += ",'" + data.replace("'", "''") + "'";
                }else // date field, no single quotes
                {
                    values += "," + data + "";
                }
              }
            }
            // Example: columns (c1, cocorlocal, cogdfrom, cocreatedate) with the row (1, ENG1, 09,
            // any date) give INSERT INTO courses (cocorlocal,cogdfrom,cocreatedate) VALUES
            // ('ENG1','09',current_date).
            insert += values + ")";
            tdl.executeUpdate(insert,false);
          }

          // Shown once for each destination school, so ALL gives one dialog per school copied.
          showDialog sd = new showDialog(this.getContentPane(),
                                         "Finished distributing the courses",
                                         true);
        }
        catch (Exception e)
        {
          displayError(e);
        }
    }

    /**
     * Reloads both school combos with one "school name" entry for each sponsor row of the year and
     * district, sorted by school and then name; toB also gets a trailing ALL when any row exists.
     * The combos are cleared only after the query runs, so a failed query leaves the previous
     * lists in place.
     */
    void getSchools(String year)
    {
       String sql = "select * from sponsor where spyear = ? " +
           "and spdistrict=? order by spschool,spname";
       try
       {
         System.out.println(sql);
         PreparedStatement ps = this.dl.prepareStatement(sql, false);
         ps.setString(1, String.valueOf(year));
         ps.setString(2, this.schoolDistrictS);
         ResultSet rs = ps.executeQuery();
         this.fromB.removeAllItems();
         this.toB.removeAllItems();
         String line = null;
         boolean anyRowBool = false;
         while(rs.next())
         {
           anyRowBool = true;
           line = "";
           line = rs.getString("spschool");
           if(line == null) line = "";
           line = line.trim();
           String name = rs.getString("spname");
           if(name == null) name = "";
           name = name.trim();
           line += " " + name;
           this.fromB.addItem(line);
           this.toB.addItem(line);
         }
         if(anyRowBool) this.toB.addItem("ALL");
       }
       catch (Exception e)
       {
         displayError(e);
         return;
       }
    }

    /**
     * Prints the stack trace and shows the exception text in an error dialog over this frame; the
     * caller's work has already stopped by then.
     */
    private void displayError(Exception e)
    {
        e.printStackTrace();
        JOptionPane.showMessageDialog(this, e + "", "Error",
                JOptionPane.ERROR_MESSAGE);
    }

    /**
     * Reloads the school lists whenever the year combo fires, including for a typed year.
     */
    void yearB_actionPerformed(ActionEvent e)
    {
      this.getSchools(this.yearB.getSelectedItem().toString());
    }

    /**
     * Returns the database name of the local connection, which becomes the database part of every
     * remote URL. Only an exception falls back to "pams"; a null name from the driver becomes an
     * empty string.
     */
    String getdbase()
    {
      String dbasenameS = "pams";

      try
      {
        miscGetConnectionURL gurl = new miscGetConnectionURL(PAMSFrame.getConnection());

        dbasenameS = gurl.getDbaseName();
        gurl = null;
        if(dbasenameS == null) dbasenameS = "";
        dbasenameS = dbasenameS.trim();
      }
      catch (Exception getdbasenameex)
      {
        dbasenameS = "pams";
        System.out.println("exception getdbasenameex is:  " + getdbasenameex);
        showDialog sd = new showDialog(this.getContentPane(),
            "Unable to get dbase name from driver,\ndefaulting to 'pams'",
            true);
      }

      if(dbasenameS == null) dbasenameS = "pams";
      dbasenameS = dbasenameS.trim();

      return dbasenameS;
    }// end getdbase



    /**
     * Opens a PostgreSQL connection to a school's database at the given address; when no address
     * is passed, it looks one up in sponsor by year, district and school. Returns null when no
     * sponsor row or address is found, or when any step throws; callers treat null as failure and
     * show a dialog.
     */
    Connection getASchoolConnection(String schoolID, String inyrS, String ip)
    {
      try
      {
        /*
        Return a connection to the given school's database.

        If no IP address is passed in, the IP address assigned to the school
        is looked up in the sponsor file.  If none can be found, null is
        returned.
        */

        if(ip == null) ip = "";
        ip = ip.trim();
        if(ip.equals(""))
        {
          if(schoolID == null) schoolID = "";
          schoolID = schoolID.trim();

          if(inyrS == null) inyrS = "";
          inyrS = inyrS.trim();

          String SelectS = "SELECT sppamsisite FROM sponsor WHERE " +
              "spyear=? and " +
              "spdistrict=? and " +
              "spschool=?";

          System.out.println("---> in method 'getASchoolConnection', select query is:  " + SelectS);


          ResultSet cqueryRS = null;
          try
          {
            PreparedStatement cqueryPS = this.dl.prepareStatement(SelectS,false);
            cqueryPS.setString(1,inyrS);
            cqueryPS.setString(2,this.schoolDistrictS);
            cqueryPS.setString(3,schoolID);
            cqueryRS = cqueryPS.executeQuery();
          }catch(Exception getschip)
          {
            getschip.printStackTrace();
          }

          try
          {
            if(cqueryRS != null)
            {
              if(cqueryRS.next())
              {
                try
                {
                  ip = cqueryRS.getString("sppamsisite");
                }catch(Exception getsiteconnexc)
                {
                  System.out.println("in method 'getASchoolConnection', exception 'getsiteconnexc' is:  " + getsiteconnexc.toString());
                  return null;
                }
              }else // nothing fetched from cquery
              {
                return null;
              }
            }else // cqueryRS was null
            {
              return null;
            }
          }catch(Exception testaschconnerr)
          {
            System.out.println("in method 'getASchoolConnection', exception 'testaschconnerr' is:  " + testaschconnerr.toString());
            return null;
          }
        }

        if(ip == null) ip = "";
        ip = ip.trim();

        Connection returnconn = null;

        // An empty address, whether passed in or found, returns null without trying to connect.
        if(!ip.equals(""))
        {
          // attempt to make a connection...
          String driverdbaseS = "";

          // get the database name from the current connection ...
          driverdbaseS = this.getdbase();
          if(driverdbaseS == null) driverdbaseS = "";
          driverdbaseS = driverdbaseS.trim();

          Class.forName("org.postgresql.Driver");
          String url = "jdbc:postgresql://" + ip + "/" + driverdbaseS;
          returnconn = Master.connect(url);

        }

        return returnconn;
      }
      catch(Exception exc)
      {
        System.out.println("in 'getConnection' of scFeeder, exception exc is:  " + exc.toString());
        System.out.println("problem connecting");

        String emsgS = "GETSCHCONN:  Problem generating a connection:\n\n";
        return null;
      }

    }//end of getASchoolConnection



    /**
     * Version text shown in the header label and the window title.
     */
    String getVersion()
    {
      return "05.08.10.1 RM";
    }

    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JLabel yearL = new JLabel();
    JComboBox yearB = new JComboBox();
    BorderLayout borderLayout6 = new BorderLayout();
    /**
     * Year source for yearB's list and its initial selection.
     */
    GetYears gy = new GetYears();
}
