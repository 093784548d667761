/*
 * Copies school data from each school's own PostgreSQL database into the local database at the
 * central location, one table for each ticked checkbox. The constructor opens the local connection
 * and makes sure the vocational table has its six tracking columns. It then builds the window,
 * which refuses to open unless the local sysfile names school "700". Pressing Ok shows a progress
 * dialog and runs startCons through a SwingWorker. startCons looks up each school's site address
 * in the sponsor table and calls one pull method per ticked box. Each pull deletes the matching
 * local rows, re-reads them from the school, inserts them one by one as built SQL text, and
 * commits on the local connection.
 */
package pams.sis;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.GetYears;
import pams.misc.PAMSLabel;
import pams.misc.PamsColors;
import pams.misc.SwingWorker;
import pams.misc.miscButton;

/**
 * <p>Title: PAMS</p>
 * <p>Description: Consolidation Program</p>
 */

public class siStuCons extends JFrame
{

    /**
     * Each box enables one pull method in startCons: stuK pullSchool, attK pullAtt, graK
     * pullGrades, disK pullDis, resK pullReso, schK pullSch, couK pullCou, proK pullPro and vocK
     * pullVoc. The boxes are read again for every school, so their state while the run is going is
     * what counts.
     */
    JCheckBox stuK = new JCheckBox("Student Master");
    JCheckBox attK = new JCheckBox("Attendance");
    JCheckBox graK = new JCheckBox("Grades");
    JCheckBox disK = new JCheckBox("Discipline");
    JCheckBox resK = new JCheckBox("Master Schedule");
    JCheckBox schK = new JCheckBox("Student Schedules");
    JCheckBox couK = new JCheckBox("Courses");
    JCheckBox proK = new JCheckBox("Programs");
    JCheckBox vocK = new JCheckBox("Vocational");
    /**
     * Local connection taken from Master in getConnection. Every delete and insert goes here, and
     * each pull turns auto-commit off on it so a school's delete and inserts commit together.
     */
    Connection con = null;
    /**
     * Connection to the school currently being pulled. Each pull method overwrites it with a new
     * connection and closes it only after a successful commit.
     */
    Connection remote = null;
    JPanel titleP = new JPanel();
    JLabel titleL = new JLabel();
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel buttonP = new JPanel();
    miscButton okB = new miscButton("Ok");
    miscButton cancelB = new miscButton("Cancel");
    JPanel jPanel2 = new JPanel();
    JLabel versionL = new JLabel();
    BorderLayout borderLayout2 = new BorderLayout();
    GridLayout gridLayout1 = new GridLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel3 = new JPanel();
    JPanel jPanel4 = new JPanel();
    JPanel jPanel5 = new JPanel();
    JPanel jPanel6 = new JPanel();
    JPanel jPanel7 = new JPanel();
    JLabel yearL = new JLabel();
    /**
     * Replaced in jbInit by a combo filled from GetYears, and only that replacement gets the
     * listener. Its selected item, not the year field, is what getIp, getCoIp and every pull
     * method read.
     */
    JComboBox yearB = new JComboBox();
    BorderLayout borderLayout3 = new BorderLayout();
    JLabel schoolL = new JLabel();
    JComboBox schoolB = new JComboBox();
    BorderLayout borderLayout4 = new BorderLayout();
    /**
     * Supplies both the list of years and the default current year for the year picker.
     */
    GetYears gy = new GetYears();
    /**
     * Set once in jbInit to the current year and used only for the first school list; later year
     * changes are read straight from the combo.
     */
    String year = "";
    /**
     * Progress dialog shown while a consolidation runs. It holds pl for status text, the progress
     * bar pb and jobCancelB.
     */
    JDialog jd = new JDialog();
    /**
     * Status line in the progress dialog; each pull rewrites it as it connects, gathers, loads and
     * finishes.
     */
    PAMSLabel pl = new PAMSLabel();
    /**
     * Created fresh on each Ok press, so every pull method relies on okB_actionPerformed having
     * run before it.
     */
    JProgressBar pb = null;
    miscButton jobCancelB = new miscButton("Cancel", "Cancel Download",73, 27, "images/bluebutton.jpg", "images/bluebuttondown.jpg");
    /**
     * Set by the job cancel button. The school loop in startCons and the row loop of every pull
     * method check it and return at once, before any commit.
     */
    boolean stopdownload = false;
    boolean release = false;
    /**
     * Wraps con, and all local queries and updates go through it; rdlink wraps remote and is
     * rebuilt for every new remote connection.
     */
    DataLink dlink = null;
    DataLink rdlink = null;
    Master master = null;


    /**
     * Order matters here: getConnection must run first because checkElement and jbInit both query
     * through dlink. The column checks also run before the window is built. Any exception from
     * these steps is printed and not rethrown.
     */
    public siStuCons(Master m)
    {
          try
          {
            master = m;
            getConnection();
            // Six audit columns are ensured on vocational: two text "who" fields, two timestamps
            // and two text version fields. Each is added only if it is missing.
            checkElement("vowho", "vocational", "text");
            checkElement("vochangewho", "vocational", "text");
            checkElement("vocreatedate", "vocational", "timestamp");
            checkElement("vochangedate", "vocational", "timestamp");
            checkElement("vocreateversion", "vocational", "text");
            checkElement("vochangeversion", "vocational", "text");
            jbInit();
          }
          catch(Exception e)
          {
              e.printStackTrace();
          }
    }

    /**
     * If Master.getConnection fails, con and dlink stay null and the error is shown in a dialog.
     */
    private void getConnection()
    {
         try
         {
              con = Master.getConnection();
              dlink = new DataLink(con);
         }
         catch (Exception e)
         {
             displayError(e);
         }
     }

     // Adds the column to the table if selecting it fails because it does not exist
     private void checkElement(String element, String table, String type)
     {
         // Nothing is read from the result. The select only serves as a probe, because a missing
         // column makes it throw.
         ResultSet rs = null;

         try
         {
             // With element "vowho" and table "vocational" the probe is: select vowho from
             // vocational limit 1.
             String testSQL = "select " + element + " from " + table + " limit 1";
             rs = dlink.executeQuery(testSQL, false);
             rs.close();
             rs = null;
         }
         catch (Exception e)
         {
             // The column is added only when the error message contains the column name, which is
             // taken as a sign that the column does not exist. Any other error, such as a missing
             // table, is just printed. If the add itself fails, the user sees a dialog naming the
             // column and the table.
             if (e.getMessage().indexOf(element) >= 0)
             {
                 try
                 {
                     dlink.execute("alter table " + table + " add " + element + " " + type, false);
                 }
                 catch (SQLException sqle)
                 {
                     sqle.printStackTrace();
                     JOptionPane.showMessageDialog(null, "Error " + sqle + " while trying to add " + element + " into " + table + "", "Error", JOptionPane.ERROR_MESSAGE);
                 }
             }
             else
                 System.out.println(e.getMessage());
         }
     }

    /**
     * Builds the whole window, but first checks that this database belongs to school "700". If the
     * first sysfile row by recnum holds anything else, it reports that this is not the Central
     * Office, disposes the frame and returns before any widget is laid out. If the check query
     * itself fails, the error is printed and the window is built anyway.
     */
    private void jbInit() throws Exception
    {

        String sysSql = "select syschool from sysfile order by recnum";
        try
        {
            ResultSet syRs = dlink.executeQuery(sysSql, false);
            // An empty sysfile skips the check entirely. A null syschool becomes "" and therefore
            // fails it.
            if (syRs.first())
            {
                String testSchool = syRs.getString("syschool");
                if (testSchool == null)
                    testSchool = "";
                testSchool = testSchool.trim();
                if (!testSchool.equals("700"))
                {
                     displayError("This is not the Central Office.  You cannot Consolidate to this location.");
                     closeProg();
                     return;
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        int width = 400;
        int height = 500;
        setSize(width, height);
        int screenwidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
        int screenheight = (int) Toolkit.getDefaultToolkit().
                getScreenSize().getHeight();
        // Centres the 400 by 500 frame; on a 1920 by 1080 screen it lands at (760, 290).
        setLocation((screenwidth-width)/2,(screenheight-height)/2);

        this.getContentPane().setBackground(PamsColors.panelbg);

        stuK.setOpaque(false);
        attK.setOpaque(false);
        graK.setOpaque(false);
        disK.setOpaque(false);
        resK.setOpaque(false);
        schK.setOpaque(false);
        couK.setOpaque(false);
        proK.setOpaque(false);
        vocK.setOpaque(false);

        // The top section has four rows: the title bar with the version, a spacer, the year row
        // and another spacer.
        JPanel topP = new JPanel(new GridLayout(4,1));
        topP.setOpaque(false);
        titleL.setText("              School Consolidation ");
        titleL.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 15));
        titleL.setForeground(PamsColors.butter);
        titleL.setHorizontalAlignment(SwingConstants.CENTER);
        titleL.setHorizontalTextPosition(SwingConstants.LEFT);
        titleP.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 15));

        titleP.setBorder(BorderFactory.createRaisedBevelBorder());
        titleP.setOpaque(false);
        titleP.setLayout(new BorderLayout());
        titleP.add(titleL, BorderLayout.CENTER);
        versionL.setHorizontalTextPosition(SwingConstants.LEFT);
        versionL.setForeground(PamsColors.butter);
        versionL.setText(getVersion());
        titleP.add(versionL, BorderLayout.EAST);
        topP.add(titleP);


        topP.add(new PAMSLabel());
        yearL.setText("Year to Use");
        yearL.setForeground(PamsColors.butter);
        // The listener is added after setSelectedItem, so picking the initial year does not reload
        // schools; getSchools below loads them once instead.
        yearB = new JComboBox(gy.getYears());
        yearB.setSelectedItem(gy.getCurrYear());
        yearB.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                yearB_actionPerformed(e);
            }
        });
        year = gy.getCurrYear();
        yearB.setPreferredSize(new Dimension(210,21));
        JPanel yearP = new JPanel(new BorderLayout());
        yearP.setOpaque(false);
        yearP.add(yearL, BorderLayout.CENTER);
        yearP.add(yearB, BorderLayout.EAST);

        topP.add(yearP);

        topP.add(new PAMSLabel());

        JPanel centerP = new JPanel(new BorderLayout());

        JLabel dataL = new JLabel("Data to Consolidate");
        JPanel dataP = new JPanel();
        centerP.setOpaque(false);
        dataP.setOpaque(false);
        dataP.add(dataL);

        JPanel typeP = new JPanel(new BorderLayout());
        // Two five-row grids hold the nine boxes, five on the left and four on the right, which
        // leaves the last right-hand cell empty.
        JPanel type1P = new JPanel(new GridLayout(5,1));
        JPanel type2P = new JPanel(new GridLayout(5,1));
        typeP.setOpaque(false);
        type1P.setOpaque(false);
        type2P.setOpaque(false);
        type1P.add(stuK);
        type1P.add(attK);
        type1P.add(graK);
        type1P.add(disK);
        type1P.add(resK);
        type2P.add(schK);
        type2P.add(couK);
        type2P.add(proK);
        type2P.add(vocK);
        typeP.add(type1P, BorderLayout.WEST);
        typeP.add(type2P, BorderLayout.EAST);



        centerP.add(dataP, BorderLayout.NORTH);
        centerP.add(typeP, BorderLayout.CENTER);

        // The bottom section has four rows: a spacer, the school picker, a spacer, and the Ok and
        // Cancel buttons.
        JPanel bottomP = new JPanel(new GridLayout(4,1));
        JPanel schoolP = new JPanel();
        JPanel buttonP = new JPanel();
        schoolP.setOpaque(false);
        buttonP.setOpaque(false);
        bottomP.setOpaque(false);
        bottomP.add(new PAMSLabel());
        // Must run after yearB is set up and before schoolB is shown, so the picker opens with the
        // current year's schools.
        getSchools(year);
        schoolL.setText("School to Consolidate");
        schoolL.setForeground(PamsColors.butter);

        schoolB.setPreferredSize(new Dimension(210,21));
        schoolP.add(schoolL, BorderLayout.CENTER);
        schoolP.add(schoolB, BorderLayout.EAST);
        bottomP.add(schoolP);

        bottomP.add(new PAMSLabel());
        cancelB.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                cancelB_actionPerformed(e);
            }
        });
        // Ok starts a consolidation with whatever year, school and boxes are selected at that
        // moment.
        okB.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                okB_actionPerformed(e);
            }
        });
        buttonP.add(okB, null);
        buttonP.add(cancelB, null);
        bottomP.add(buttonP);

        this.getContentPane().setLayout(new BorderLayout());
        this.getContentPane().add(topP, BorderLayout.NORTH);
        this.getContentPane().add(centerP, BorderLayout.CENTER);
        this.getContentPane().add(bottomP, BorderLayout.SOUTH);

    }

    /**
     * Reloads the school picker from sponsor rows for the given year, sorted by school code and
     * then name. Each entry is the trimmed code, a space and the trimmed name: "101" and " North
     * High " give "101 North High". startCons later keeps only the first three characters as the
     * school code.
     */
    void getSchools(String year)
    {
        String sql = "select * from sponsor where spyear = '" + year + "' order by spschool,spname";
        try
        {
            System.out.println(sql);
            ResultSet rs = dlink.executeQuery(sql, false);
            // The list is cleared only after the query succeeds, so a failed query leaves the old
            // list in place.
            schoolB.removeAllItems();
            while (rs.next())
            {
                String line = "";
                line = rs.getString("spschool");
                if (line == null)
                    line = "";
                line = line.trim();
                String name = rs.getString("spname");
                if (name == null)
                    name = "";
                name = name.trim();
                line = line + " " + name;
                schoolB.addItem(line);
            }
            // "ALL" goes last and is added only when at least one row was found, because rs.last()
            // returns false on an empty result.
            if (rs.last())
                schoolB.addItem("ALL");
        }
        catch (Exception e)
        {
            displayError(e);
        }

    }

    /**
     * Cancel on the main window closes it without running anything.
     */
    void cancelB_actionPerformed(ActionEvent e)
    {
        closeProg();
    }

    /**
     * Restores auto-commit on the local connection before disposing the frame, because the pull
     * methods leave it off. Under JDBC, turning auto-commit back on while a transaction is open
     * commits that transaction.
     */
    void closeProg()
    {
        try
        {

          con.setAutoCommit(true);
          this.dispose();
        }
        catch (Exception e)
        {
            displayError(e);
        }

    }

    /**
     * Resets the cancel flag, then builds and shows the 300 by 120 progress dialog centred on
     * screen. It then hands startCons to a SwingWorker whose finished step closes the dialog. A
     * new progress bar is made on every run, while pl and jobCancelB are shared fields added again
     * to the same dialog.
     */
    void okB_actionPerformed(ActionEvent e)
    {
        stopdownload = false;
        int screenheight = (int) Toolkit.getDefaultToolkit().
                       getScreenSize().getHeight();
        int screenwidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
        int width = 300;
        int height = 120;
        jd.setSize(width, height);
        jd.setLocation((screenwidth-width)/2,(screenheight-height)/2);
        Container jc = jd.getContentPane();
        jc.setLayout(new BorderLayout());
        jc.add(pl, BorderLayout.NORTH);
        pb = new JProgressBar();
        jc.add(pb, BorderLayout.CENTER);
        JPanel jp = new JPanel();
        jp.add(jobCancelB);
        // The job cancel button only raises stopdownload and closes the dialog. The running pull
        // notices the flag at its next row, or startCons at its next school, and returns.
        jobCancelB.addActionListener(new java.awt.event.ActionListener(){
                public void actionPerformed(ActionEvent e)
                {
                    stopdownload = true;
                    jd.dispose();
                }
        });

        jc.add(jp, BorderLayout.SOUTH);

        jd.setVisible(true);
        // construct runs the whole consolidation and its "done" result is not used; finished
        // disposes the dialog even if a pull has already disposed it.
        SwingWorker sw = new SwingWorker()
        {
            public Object construct()
            {
                startCons();
                return "done";
            }
            public void finished()
            {
                jd.dispose();
            }
        };
        sw.start();

    }

    /**
     * Changing the year rebuilds the school list from that year's sponsor rows.
     */
    void yearB_actionPerformed(ActionEvent e)
    {
       getSchools((String) yearB.getSelectedItem());
    }

    /**
     * Runs every ticked pull for one school or, when "ALL" is picked, for each listed school in
     * turn. A school is identified by the first three characters of its picker entry, and each
     * pull looks up its own address again through getIp.
     */
    private void startCons()
    {
        if (schoolB.getSelectedItem().toString().equals("ALL"))
        {
            // The count is read once and entries are then read by index, including the trailing
            // "ALL" entry, which is passed over.
            int count = schoolB.getItemCount();

            for (int a = 0; a < count; a++)
            {
                if (stopdownload)
                    return;
                String school = (String)schoolB.getItemAt(a);
                if (school.equals("700") || school.equals("ALL"))
                    continue;
                // "101 North High" gives "101"; an entry shorter than three characters would make
                // substring throw.
                school = school.substring(0, 3);
                // A school is skipped here only when its address and the "700" address are both
                // empty. In every other case, including a school whose own address alone is empty,
                // the pulls run and report the empty address themselves.
                String ip = getIp(school);
                String coIp = getCoIp();
                if (ip == null)
                    ip = "";
                if (coIp == null)
                    coIp = "";
                if (ip.equals(coIp))
                    if (ip.equals(""))
                        continue;
                // Pulls run in this fixed order, and each opens its own connection to the school,
                // so ticking all nine boxes connects to one school nine times.
                if (stuK.isSelected())
                    pullSchool(school);
                if (attK.isSelected())
                    pullAtt(school);
                if (graK.isSelected())
                    pullGrades(school);
                if (disK.isSelected())
                    pullDis(school);
                if (resK.isSelected())
                    pullReso(school);
                if (schK.isSelected())
                    pullSch(school);
                if (couK.isSelected())
                    pullCou(school);
                if (proK.isSelected())
                    pullPro(school);
                if (vocK.isSelected())
                    pullVoc(school);
            }
        }
        else
        {
            // When a single school is chosen, nothing is pulled if its sponsor address equals the
            // "700" address, which keeps the central office from copying from itself.
            String school = (String)schoolB.getSelectedItem();
            school = school.substring(0, 3);
            String ip = getIp(school);
            String coIp = getCoIp();
            if (ip.equals(coIp))
                return;
            if (stuK.isSelected())
                pullSchool(school);
            if (attK.isSelected())
                pullAtt(school);
            if (graK.isSelected())
                pullGrades(school);
            if (disK.isSelected())
                pullDis(school);
            if (resK.isSelected())
                pullReso(school);
            if (schK.isSelected())
                pullSch(school);
            if (couK.isSelected())
                pullCou(school);
            if (proK.isSelected())
                pullPro(school);
            if (vocK.isSelected())
                pullVoc(school);
        }

    }
    /**
     * Replaces this year's student master rows for the school: connect to the school's database,
     * delete the local rows, copy the remote rows, then commit. Unlike the other pulls, it leaves
     * null columns out of each insert, so the local table's defaults fill those columns.
     */
    private void pullSchool(String school)
    {
        pb.setValue(0);
        pb.setStringPainted(true);
        pb.setString("Records Loaded: 0");
        // This is the only pull that also guards against a null address. An empty address stops
        // the pull with a message and closes the progress dialog, but startCons still goes on to
        // the next ticked box.
        String ip = getIp(school);
        if (ip == null)
            ip = "";
        // The year is read from the combo on each call, not passed in, so every pull in one run
        // uses whatever year is selected at that moment.
        String year = (String)yearB.getSelectedItem();

        if (ip.equals(""))
        {
            displayError("Invalid IP address in sponsor site file");
            jd.dispose();
            return;
        }
        System.out.println(school);
        pl.setText("Building connection to school " + school);
        pb.setValue(0);


        boolean goodconnection = false;
        try {
            // Loads the PostgreSQL driver and opens a connection to the pams database on the
            // school's host. Any failure is folded into goodconnection, so a single message covers
            // them all.
            Class.forName("org.postgresql.Driver");

            String url = "jdbc:postgresql://"+ip+"/pams";
            remote = DriverManager.getConnection(url, "postgres","<password>");
            rdlink = new DataLink(remote);
            goodconnection = true;
        }
        catch (Exception e)
        {
            goodconnection = false;
        }
        if (goodconnection == false)
        {
            displayError("Cannot connect to school "+school+".");
            jd.dispose();
            return;
        }

        // Rows whose school code is null or empty are removed together with the school's own rows
        // for the year.
        String delSql = "DELETE from stu0001 where (stschool = '"+school+"' or stschool is null or stschool = '') " +
                "and styear = '" + year + "'";
        try
        {
            // Auto-commit goes off before the delete, so the delete and all inserts form one
            // transaction that is committed only after the last row. A failed delete is reported,
            // but the copy still runs.
            con.setAutoCommit(false);
            dlink.executeUpdate(delSql, false);
        }
        catch (Exception e)
        {
            displayError(e);
        }


        // Only rows carrying this exact school code and year are read back, so the null-code rows
        // deleted above are not restored.
        String pullData = "select * from stu0001 where stschool = '"+school+"' and styear = '"+year+"'";
        String line = "";
        try
        {
            pl.setText("Gathering Students for school "+school);
            ResultSet rs = rdlink.executeQuery(pullData, false);
            // Counts the rows by moving to the last one and reading its number, then rewinds so
            // the loop starts at row 1. An empty result gives a maximum of 0 and no inserts. This
            // needs a scrollable result set from rdlink, since last() is not allowed on a
            // forward-only one.
            rs.last();
            int max = rs.getRow();
            rs.beforeFirst();
            pb.setMaximum(max);
            pl.setText("Loading Student Records for school "+school);
            while(rs.next())
            {
                // Returning here skips the commit, so the delete and the inserts made so far stay
                // uncommitted on con.
                if (stopdownload)
                    return;
                pb.setValue(rs.getRow());
                pb.setString("Records Loaded:"+rs.getRow());
                String insert = "INSERT INTO stu0001 (";
                String values = ") VALUES (";
                // Builds one INSERT per row, with column names quoted by quoteColumn and values by
                // fixData. Column 1 is never copied, so the local table supplies its own value for
                // it. For columns 2 to 4 named a, b and c holding "x", null and "y", the text is
                // INSERT INTO stu0001 ("a","c") VALUES (E'x',E'y').
                int columns =rs.getMetaData().getColumnCount();
                String column = rs.getMetaData().getColumnName(2);
                String data = rs.getString(2);
                insert+=quoteColumn(column);
                values+=fixData(data);
                for (int a = 3; a <= columns; a++)
                {
                    column = rs.getMetaData().getColumnName(a);
                    data = rs.getString(a);
                    // Column 2 is always included; a null there comes back from fixData as null
                    // and is concatenated into the text as the keyword null.
                    if (data == null)
                        continue;
                    insert+=","+quoteColumn(column);
                    values+=","+fixData(data);
                }
                line = insert.toString() + values.toString() + ")";
                dlink.executeUpdate(line, false);
                // Prints total and free JVM memory to the console after every insert.
                System.out.print("Total Memory: "+Runtime.getRuntime().totalMemory());
                System.out.println("      Free Memory: "+Runtime.getRuntime().freeMemory());
                insert = null;
                values = null;
                column = null;
                data = null;
            }
            // Commits the school's delete and inserts on the local connection, then closes the
            // remote result and connection. An exception anywhere above prints the last statement
            // built and shows the error without committing.
            con.commit();
            rs.close();
            rs = null;
            remote.close();
            remote = null;
        }
        catch (Exception e)
        {
            System.out.println(line);
            displayError(e);
        }
        pl.setText("Done");
    }

    /**
     * Replaces attendance for the school over one school year, matched on record date instead of a
     * year column. Unlike pullSchool, it keeps null columns in each insert as the SQL keyword
     * null.
     */
    private void pullAtt(String school)
    {
        pb.setValue(0);
        pb.setStringPainted(true);
        pb.setString("Records Loaded: 0");
        String ip = getIp(school);
        // getIp never returns null, because its starting value is "" and a null column is replaced
        // by "", so only the empty check is needed.
        String year = (String)yearB.getSelectedItem();

        if (ip.equals(""))
        {
            displayError("Invalid IP address in sponsor site file");
            jd.dispose();
            return;
        }
        System.out.println(school);
        pl.setText("Building connection to school " + school);
        pb.setValue(0);


        boolean goodconnection = false;
        try {
            Class.forName("org.postgresql.Driver");

            String url = "jdbc:postgresql://"+ip+"/pams";
            remote = DriverManager.getConnection(url, "postgres","<password>");
            rdlink = new DataLink(remote);
            goodconnection = true;
        }
        catch (Exception e)
        {
            goodconnection = false;
        }
        if (goodconnection == false)
        {
            displayError("Cannot connect to school "+school+".");
            jd.dispose();
            return;
        }

        // The year is treated as two two-digit halves: for "1112", begdate is "08/01/2011" and
        // enddate "06/15/2012", and both bounds are inclusive. A year shorter than four characters
        // makes substring throw outside any try block.
        String begdate = "08/01/20" + year.substring(0, 2);
        String enddate = "06/15/20" + year.substring(2, 4);

        // Attendance rows in the date window with a null or empty school code are deleted along
        // with the school's own.
        String delSql = "DELETE from attendance where (atschool = '"+school+"' or atschool is null or atschool = '') " +
                "and atrecdate >= '" + begdate + "' and atrecdate <= '" + enddate + "'";
        try
        {
            con.setAutoCommit(false);
            dlink.executeUpdate(delSql, false);
        }
        catch (Exception e)
        {
            displayError(e);
        }

        // The remote select uses the same window but only the exact school code.
        String pullData = "select * from attendance where atschool = '"+school+"' and atrecdate >= '" +
                begdate + "' and atrecdate <= '" + enddate + "'";
        String line = "";
        try
        {
            pl.setText("Gathering Attendance for school "+school);
            ResultSet rs = rdlink.executeQuery(pullData, false);
            rs.last();
            int max = rs.getRow();
            rs.beforeFirst();
            pb.setMaximum(max);
            pl.setText("Loading Attendance Records for school "+school);
            while(rs.next())
            {
                if (stopdownload)
                    return;
                pb.setValue(rs.getRow());
                pb.setString("Records Loaded:"+rs.getRow());
                String insert = "INSERT INTO attendance (";
                String values = ") VALUES (";
                int columns =rs.getMetaData().getColumnCount();
                String column = rs.getMetaData().getColumnName(2);
                String data = rs.getString(2);
                insert+=quoteColumn(column);
                values+=fixData(data);
                for (int a = 3; a <= columns; a++)
                {
                    column = rs.getMetaData().getColumnName(a);
                    data = rs.getString(a);
                    // Every column from 2 on is added. A null value passes through fixData as null
                    // and is written into the text as the keyword null, so the local column gets
                    // NULL.
                    insert+=","+quoteColumn(column);
                    values+=","+fixData(data);
                }
                line = insert.toString() + values.toString() + ")";
                dlink.executeUpdate(line, false);
                System.out.print("Total Memory: "+Runtime.getRuntime().totalMemory());
                System.out.println("      Free Memory: "+Runtime.getRuntime().freeMemory());
                insert = null;
                values = null;
                column = null;
                data = null;
            }
            // The commit covers the delete and every insert for this school.
            con.commit();
            rs.close();
            rs = null;
            remote.close();
            remote = null;
        }
        catch (Exception e)
        {
            System.out.println(line);
            displayError(e);
        }
        pl.setText("Done");
    }

    /**
     * Replaces discipline for the school over the same date window as attendance, filtered on
     * dirdate. The steps match pullAtt.
     */
    private void pullDis(String school)
    {
        pb.setValue(0);
        pb.setStringPainted(true);
        pb.setString("Records Loaded: 0");
        String ip = getIp(school);
        String year = (String)yearB.getSelectedItem();

        if (ip.equals(""))
        {
            displayError("Invalid IP address in sponsor site file");
            jd.dispose();
            return;
        }
        System.out.println(school);
        pl.setText("Building connection to school " + school);
        pb.setValue(0);


        boolean goodconnection = false;
        try {
            Class.forName("org.postgresql.Driver");

            String url = "jdbc:postgresql://"+ip+"/pams";
            remote = DriverManager.getConnection(url, "postgres","<password>");
            rdlink = new DataLink(remote);
            goodconnection = true;
        }
        catch (Exception e)
        {
            goodconnection = false;
        }
        if (goodconnection == false)
        {
            displayError("Cannot connect to school "+school+".");
            jd.dispose();
            return;
        }

        // Same derivation as in pullAtt: "1112" gives 08/01/2011 through 06/15/2012.
        String begdate = "08/01/20" + year.substring(0, 2);
        String enddate = "06/15/20" + year.substring(2, 4);

        // Rows in the window with a null or empty school code are cleared too.
        String delSql = "DELETE from discipline where (dischool = '"+school+"' or dischool is null or dischool = '') " +
                "and dirdate >= '" + begdate + "' and dirdate <= '" + enddate + "'";
        try
        {
            con.setAutoCommit(false);
            dlink.executeUpdate(delSql, false);
        }
        catch (Exception e)
        {
            displayError(e);
        }


        String pullData = "select * from discipline where dischool = '"+school+"' and dirdate >= '" +
                begdate + "' and dirdate <= '" + enddate + "'";
        String line = "";
        try
        {
            pl.setText("Gathering Discipline for school "+school);
            // The row count, cancel check, insert building and commit follow the same steps as
            // pullAtt.
            ResultSet rs = rdlink.executeQuery(pullData, false);
            rs.last();
            int max = rs.getRow();
            rs.beforeFirst();
            pb.setMaximum(max);
            pl.setText("Loading Discipline Records for school "+school);
            while(rs.next())
            {
                if (stopdownload)
                    return;
                pb.setValue(rs.getRow());
                pb.setString("Records Loaded:"+rs.getRow());
                String insert = "INSERT INTO discipline (";
                String values = ") VALUES (";
                int columns =rs.getMetaData().getColumnCount();
                String column = rs.getMetaData().getColumnName(2);
                String data = rs.getString(2);
                insert+=quoteColumn(column);
                values+=fixData(data);
                for (int a = 3; a <= columns; a++)
                {
                    column = rs.getMetaData().getColumnName(a);
                    data = rs.getString(a);
                    insert+=","+quoteColumn(column);
                    values+=","+fixData(data);
                }
                line = insert.toString() + values.toString() + ")";
                dlink.executeUpdate(line, false);
                System.out.print("Total Memory: "+Runtime.getRuntime().totalMemory());
                System.out.println("      Free Memory: "+Runtime.getRuntime().freeMemory());
                insert = null;
                values = null;
                column = null;
                data = null;
            }
            con.commit();
            rs.close();
            rs = null;
            remote.close();
            remote = null;
        }
        catch (Exception e)
        {
            System.out.println(line);
            displayError(e);
        }
        pl.setText("Done");
    }

    /**
     * Replaces the school's grades for the selected year, matched on grschyear. Apart from that
     * filter, the steps match pullAtt.
     */
    private void pullGrades(String school)
    {
        pb.setValue(0);
        pb.setStringPainted(true);
        pb.setString("Records Loaded: 0");
        String ip = getIp(school);
        String year = (String)yearB.getSelectedItem();

        if (ip.equals(""))
        {
            displayError("Invalid IP address in sponsor site file");
            jd.dispose();
            return;
        }
        System.out.println(school);
        pl.setText("Building connection to school " + school);
        pb.setValue(0);


        boolean goodconnection = false;
        try {
            Class.forName("org.postgresql.Driver");

            String url = "jdbc:postgresql://"+ip+"/pams";
            remote = DriverManager.getConnection(url, "postgres","<password>");
            rdlink = new DataLink(remote);
            goodconnection = true;
        }
        catch (Exception e)
        {
            goodconnection = false;
        }
        if (goodconnection == false)
        {
            displayError("Cannot connect to school "+school+".");
            jd.dispose();
            return;
        }

        // Grade rows for the year with a null or empty school code are deleted as well.
        String delSql = "DELETE from grades where (grschool = '"+school+"' or grschool is null or grschool = '') " +
                "and grschyear = '" + year + "'";
        try
        {
            con.setAutoCommit(false);
            dlink.executeUpdate(delSql, false);
        }
        catch (Exception e)
        {
            displayError(e);
        }

        String pullData = "select * from grades where grschool = '"+school+"' and grschyear = '"+year+"'";
        String line = "";
        try
        {
            pl.setText("Gathering Grades for school "+school);
            // Each remote grade row becomes one local insert, with columns from 2 on and nulls
            // written as the keyword null.
            ResultSet rs = rdlink.executeQuery(pullData, false);
            rs.last();
            int max = rs.getRow();
            rs.beforeFirst();
            pb.setMaximum(max);
            pl.setText("Loading Grades Records for school "+school);
            while(rs.next())
            {
                if (stopdownload)
                    return;
                pb.setValue(rs.getRow());
                pb.setString("Records Loaded:"+rs.getRow());
                String insert = "INSERT INTO grades (";
                String values = ") VALUES (";
                int columns =rs.getMetaData().getColumnCount();
                String column = rs.getMetaData().getColumnName(2);
                String data = rs.getString(2);
                insert+=quoteColumn(column);
                values+=fixData(data);
                for (int a = 3; a <= columns; a++)
                {
                    column = rs.getMetaData().getColumnName(a);
                    data = rs.getString(a);
                    insert+=","+quoteColumn(column);
                    values+=","+fixData(data);
                }
                line = insert.toString() + values.toString() + ")";
                dlink.executeUpdate(line, false);
                System.out.print("Total Memory: "+Runtime.getRuntime().totalMemory());
                System.out.println("      Free Memory: "+Runtime.getRuntime().freeMemory());
                insert = null;
                values = null;
                column = null;
                data = null;
            }
            con.commit();
            rs.close();
            rs = null;
            remote.close();
            remote = null;
        }
        catch (Exception e)
        {
            System.out.println(line);
            displayError(e);
        }
        pl.setText("Done");
    }

    /**
     * Replaces the master schedule rows, held in table resource, for the school and year matched
     * on reyear.
     */
    private void pullReso(String school)
    {
        pb.setValue(0);
        pb.setStringPainted(true);
        pb.setString("Records Loaded: 0");
        String ip = getIp(school);
        String year = (String)yearB.getSelectedItem();

        if (ip.equals(""))
        {
            displayError("Invalid IP address in sponsor site file");
            jd.dispose();
            return;
        }
        System.out.println(school);
        pl.setText("Building connection to school " + school);
        pb.setValue(0);


        boolean goodconnection = false;
        try {
            Class.forName("org.postgresql.Driver");

            String url = "jdbc:postgresql://" + ip + "/pams";
            remote = DriverManager.getConnection(url, "postgres", "<password>");
            rdlink = new DataLink(remote);
            goodconnection = true;
        }
        catch (Exception e)
        {
            goodconnection = false;
        }
        if (goodconnection == false)
        {
            displayError("Cannot connect to school " + school + ".");
            jd.dispose();
            return;
        }

        // Resource rows for the year with a null or empty school code are deleted as well.
        String delSql = "DELETE from resource where (reschool = '"+school+"' or reschool is null or reschool = '') " +
                "and reyear = '" + year + "'";
        try
        {
            con.setAutoCommit(false);
            dlink.executeUpdate(delSql, false);
        }
        catch (Exception e)
        {
            displayError(e);
        }

        String pullData = "select * from resource where reschool = '"+school+"' and reyear = '"+year+"'";
        String line = "";
        try
        {
            pl.setText("Gathering Master Schedule for school "+school);
            // The progress bar maximum is the remote row count, and the value tracks the current
            // row number.
            ResultSet rs = rdlink.executeQuery(pullData, false);
            rs.last();
            int max = rs.getRow();
            rs.beforeFirst();
            pb.setMaximum(max);
            pl.setText("Loading Master Schedule Records for school "+school);
            while(rs.next())
            {
                if (stopdownload)
                    return;
                pb.setValue(rs.getRow());
                pb.setString("Records Loaded:"+rs.getRow());
                String insert = "INSERT INTO resource (";
                String values = ") VALUES (";
                int columns =rs.getMetaData().getColumnCount();
                String column = rs.getMetaData().getColumnName(2);
                String data = rs.getString(2);
                insert+=quoteColumn(column);
                values+=fixData(data);
                for (int a = 3; a <= columns; a++)
                {
                    column = rs.getMetaData().getColumnName(a);
                    data = rs.getString(a);
                    insert+=","+quoteColumn(column);
                    values+=","+fixData(data);
                }
                line = insert.toString() + values.toString() + ")";
                dlink.executeUpdate(line, false);
                System.out.print("Total Memory: "+Runtime.getRuntime().totalMemory());
                System.out.println("      Free Memory: "+Runtime.getRuntime().freeMemory());
                insert = null;
                values = null;
                column = null;
                data = null;
            }
            con.commit();
            rs.close();
            rs = null;
            remote.close();
            remote = null;
        }
        catch (Exception e)
        {
            System.out.println(line);
            displayError(e);
        }
        pl.setText("Done");
    }

    /**
     * Replaces student schedule rows, held in table schedprd, for the school and year matched on
     * scyear.
     */
    private void pullSch(String school)
    {
        pb.setValue(0);
        pb.setStringPainted(true);
        pb.setString("Records Loaded: 0");
        String ip = getIp(school);
        String year = (String)yearB.getSelectedItem();

        if (ip.equals(""))
        {
            displayError("Invalid IP address in sponsor site file");
            jd.dispose();
            return;
        }
        System.out.println(school);
        pl.setText("Building connection to school " + school);
        pb.setValue(0);


        boolean goodconnection = false;
        try {
            Class.forName("org.postgresql.Driver");

            String url = "jdbc:postgresql://" + ip + "/pams";
            remote = DriverManager.getConnection(url, "postgres", "<password>");
            rdlink = new DataLink(remote);
            goodconnection = true;
        }
        catch (Exception e)
        {
            goodconnection = false;
        }
        if (goodconnection == false)
        {
            displayError("Cannot connect to school " + school + ".");
            jd.dispose();
            return;
        }

        // Schedule rows for the year with a null or empty school code are deleted as well.
        String delSql = "DELETE from schedprd where (scschool = '"+school+"' or scschool is null or scschool = '') " +
                "and scyear = '" + year + "'";
        try
        {
            con.setAutoCommit(false);
            dlink.executeUpdate(delSql, false);
        }
        catch (Exception e)
        {
            displayError(e);
        }

        String pullData = "select * from schedprd where scschool = '"+school+"' and scyear = '"+year+"'";
        String line = "";
        try
        {
            pl.setText("Gathering Schedules for school "+school);
            // Each remote schedule row becomes one local insert; a failure on any row stops the
            // loop, prints that statement and skips the commit.
            ResultSet rs = rdlink.executeQuery(pullData, false);
            rs.last();
            int max = rs.getRow();
            rs.beforeFirst();
            pb.setMaximum(max);
            pl.setText("Loading Schedule Records for school "+school);
            while(rs.next())
            {
                if (stopdownload)
                    return;
                pb.setValue(rs.getRow());
                pb.setString("Records Loaded:"+rs.getRow());
                String insert = "INSERT INTO schedprd (";
                String values = ") VALUES (";
                int columns =rs.getMetaData().getColumnCount();
                String column = rs.getMetaData().getColumnName(2);
                String data = rs.getString(2);
                insert+=quoteColumn(column);
                values+=fixData(data);
                for (int a = 3; a <= columns; a++)
                {
                    column = rs.getMetaData().getColumnName(a);
                    data = rs.getString(a);
                    insert+=","+quoteColumn(column);
                    values+=","+fixData(data);
                }
                line = insert.toString() + values.toString() + ")";
                dlink.executeUpdate(line, false);
                System.out.print("Total Memory: "+Runtime.getRuntime().totalMemory());
                System.out.println("      Free Memory: "+Runtime.getRuntime().freeMemory());
                insert = null;
                values = null;
                column = null;
                data = null;
            }
            con.commit();
            rs.close();
            rs = null;
            remote.close();
            remote = null;
        }
        catch (Exception e)
        {
            System.out.println(line);
            displayError(e);
        }
        pl.setText("Done");
    }

    /**
     * Replaces the school's courses with no year filter in either the delete or the select, so all
     * of the school's course rows are reloaded whatever year is picked.
     */
    private void pullCou(String school) {
        pb.setValue(0);
        pb.setStringPainted(true);
        pb.setString("Records Loaded: 0");
        String ip = getIp(school);
        String year = (String) yearB.getSelectedItem();

        if (ip.equals("")) {
            displayError("Invalid IP address in sponsor site file");
            jd.dispose();
            return;
        }
        System.out.println(school);
        pl.setText("Building connection to school " + school);
        pb.setValue(0);

        boolean goodconnection = false;
        try {
            Class.forName("org.postgresql.Driver");

            String url = "jdbc:postgresql://" + ip + "/pams";
            remote = DriverManager.getConnection(url, "postgres", "<password>");
            rdlink = new DataLink(remote);
            goodconnection = true;
        } catch (Exception e) {
            goodconnection = false;
        }
        if (goodconnection == false) {
            displayError("Cannot connect to school " + school + ".");
            jd.dispose();
            return;
        }

        // Course rows with a null or empty school code are deleted too, whatever their year.
        String delSql = "DELETE from courses where (coschool = '" + school + "' or coschool is null or coschool = '')";
        try {
            con.setAutoCommit(false);
            dlink.executeUpdate(delSql, false);
        } catch (Exception e) {
            displayError(e);
        }

        String pullData = "select * from courses where coschool = '" + school + "'";
        String line = "";
        try {
            pl.setText("Gathering Courses for school " + school);
            ResultSet rs = rdlink.executeQuery(pullData, false);
            rs.last();
            int max = rs.getRow();
            rs.beforeFirst();
            pb.setMaximum(max);
            pl.setText("Loading Course Records for school " + school);
            while (rs.next()) {
                if (stopdownload) {
                    return;
                }
                pb.setValue(rs.getRow());
                pb.setString("Records Loaded:" + rs.getRow());
                String insert = "INSERT INTO courses (";
                String values = ") VALUES (";
                int columns = rs.getMetaData().getColumnCount();
                String column = rs.getMetaData().getColumnName(2);
                String data = rs.getString(2);
                insert += quoteColumn(column);
                values += fixData(data);
                for (int a = 3; a <= columns; a++) {
                    column = rs.getMetaData().getColumnName(a);
                    data = rs.getString(a);
                    insert += "," + quoteColumn(column);
                    values += "," + fixData(data);
                }
                line = insert.toString() + values.toString() + ")";
                dlink.executeUpdate(line, false);
                System.out.print("Total Memory: " + Runtime.getRuntime().totalMemory());
                System.out.println("      Free Memory: " + Runtime.getRuntime().freeMemory());
                insert = null;
                values = null;
                column = null;
                data = null;
            }
            con.commit();
            rs.close();
            rs = null;
            remote.close();
            remote = null;
        } catch (Exception e) {
            System.out.println(line);
            displayError(e);
        }
        pl.setText("Done");
    }

    /**
     * Replaces the school's programs from the school's database.
     */
    private void pullPro(String school) {
        pb.setValue(0);
        pb.setStringPainted(true);
        pb.setString("Records Loaded: 0");
        String ip = getIp(school);
        String year = (String) yearB.getSelectedItem();

        if (ip.equals("")) {
            displayError("Invalid IP address in sponsor site file");
            jd.dispose();
            return;
        }
        System.out.println(school);
        pl.setText("Building connection to school " + school);
        pb.setValue(0);

        boolean goodconnection = false;
        try {
            Class.forName("org.postgresql.Driver");

            String url = "jdbc:postgresql://" + ip + "/pams";
            remote = DriverManager.getConnection(url, "postgres", "<password>");
            rdlink = new DataLink(remote);
            goodconnection = true;
        } catch (Exception e) {
            goodconnection = false;
        }
        if (goodconnection == false) {
            displayError("Cannot connect to school " + school + ".");
            jd.dispose();
            return;
        }

        // The delete matches on school code only, and includes rows whose code is null or empty.
        String delSql = "DELETE from programs where (prschool = '" + school + "' or prschool is null or prschool = '')";
        try {
            con.setAutoCommit(false);
            dlink.executeUpdate(delSql, false);
        } catch (Exception e) {
            displayError(e);
        }

        // The remote select is limited to the selected year through pryear.
        String pullData = "select * from programs where prschool = '" + school + "' and pryear = '" +
                 year + "'";
        String line = "";
        try {
            pl.setText("Gathering Programs for school " + school);
            ResultSet rs = rdlink.executeQuery(pullData, false);
            rs.last();
            int max = rs.getRow();
            rs.beforeFirst();
            pb.setMaximum(max);
            pl.setText("Loading Program Records for school " + school);
            while (rs.next()) {
                if (stopdownload) {
                    return;
                }
                pb.setValue(rs.getRow());
                pb.setString("Records Loaded:" + rs.getRow());
                String insert = "INSERT INTO programs (";
                String values = ") VALUES (";
                int columns = rs.getMetaData().getColumnCount();
                String column = rs.getMetaData().getColumnName(2);
                String data = rs.getString(2);
                insert += quoteColumn(column);
                values += fixData(data);
                for (int a = 3; a <= columns; a++) {
                    column = rs.getMetaData().getColumnName(a);
                    data = rs.getString(a);
                    insert += "," + quoteColumn(column);
                    values += "," + fixData(data);
                }
                line = insert.toString() + values.toString() + ")";
                dlink.executeUpdate(line, false);
                System.out.print("Total Memory: " + Runtime.getRuntime().totalMemory());
                System.out.println("      Free Memory: " + Runtime.getRuntime().freeMemory());
                insert = null;
                values = null;
                column = null;
                data = null;
            }
            con.commit();
            rs.close();
            rs = null;
            remote.close();
            remote = null;
        } catch (Exception e) {
            System.out.println(line);
            displayError(e);
        }
        pl.setText("Done");
    }

    /**
     * Replaces vocational rows for the school and year, matched on voyear.
     */
    private void pullVoc(String school) {
        pb.setValue(0);
        pb.setStringPainted(true);
        pb.setString("Records Loaded: 0");
        String ip = getIp(school);
        String year = (String) yearB.getSelectedItem();

        if (ip.equals("")) {
            displayError("Invalid IP address in sponsor site file");
            jd.dispose();
            return;
        }
        System.out.println(school);
        pl.setText("Building connection to school " + school);
        pb.setValue(0);

        boolean goodconnection = false;
        try {
            Class.forName("org.postgresql.Driver");

            String url = "jdbc:postgresql://" + ip + "/pams";
            remote = DriverManager.getConnection(url, "postgres", "<password>");
            rdlink = new DataLink(remote);
            goodconnection = true;
        } catch (Exception e) {
            goodconnection = false;
        }
        if (goodconnection == false) {
            displayError("Cannot connect to school " + school + ".");
            jd.dispose();
            return;
        }

        // Vocational rows for the year with a null or empty school code are deleted as well.
        String delSql = "DELETE from vocational where (voschool = '" + school + "' or voschool is null or voschool = '') and voyear = '" + year + "'";
        try {
            con.setAutoCommit(false);
            dlink.executeUpdate(delSql, false);
        } catch (Exception e) {
            displayError(e);
        }

        String pullData = "select * from vocational where voschool = '" + school + "' and voyear = '" + year + "'";
        String line = "";
        try {
            pl.setText("Gathering Vocational for school " + school);
            // Each remote vocational row becomes one local insert, with every column from 2 on and
            // nulls written as the keyword null.
            ResultSet rs = rdlink.executeQuery(pullData, false);
            rs.last();
            int max = rs.getRow();
            rs.beforeFirst();
            pb.setMaximum(max);
            pl.setText("Loading Vocational Records for school " + school);
            while (rs.next()) {
                if (stopdownload)
                    return;
                pb.setValue(rs.getRow());
                pb.setString("Records Loaded:" + rs.getRow());
                String insert = "INSERT INTO vocational (";
                String values = ") VALUES (";
                int columns = rs.getMetaData().getColumnCount();
                String column = rs.getMetaData().getColumnName(2);
                String data = rs.getString(2);
                insert += quoteColumn(column);
                values += fixData(data);
                for (int a = 3; a <= columns; a++) {
                    column = rs.getMetaData().getColumnName(a);
                    data = rs.getString(a);
                    insert += "," + quoteColumn(column);
                    values += "," + fixData(data);
                }
                line = insert.toString() + values.toString() + ")";
                dlink.executeUpdate(line, false);
                System.out.print("Total Memory: " + Runtime.getRuntime().totalMemory());
                System.out.println("      Free Memory: " + Runtime.getRuntime().freeMemory());
                insert = null;
                values = null;
                column = null;
                data = null;
            }
            con.commit();
            rs.close();
            rs = null;
            remote.close();
            remote = null;
        } catch (Exception e) {
            System.out.println(line);
            displayError(e);
        }
        pl.setText("Done");
    }

    // Quotes a value for SQL, turning single quotes into backticks
    private String fixData(String data)
    {
        // A null value stays null, and callers concatenate it into the statement as the keyword
        // null.
        if (data == null)
            return null;
        data = data.trim();
        data = data.replace('\'','`');
        data = data.replace("\\", "\\\\");
        // Trims, turns single quotes into backticks and doubles every backslash, then wraps the
        // result in PostgreSQL's E'...' escape-string form. For " it's a\b " the result is E'it`s
        // a\\b', which the server reads back as it`s a\b.
        data = "E'"+data+"'";
        return data;
    }

    // Quotes a column name as an SQL identifier
    private String quoteColumn(String column)
    {
        // Wraps the name in double quotes and doubles any embedded double quote, so a column named
        // ab"c becomes "ab""c". Quoting also keeps mixed-case and reserved names exactly as the
        // remote metadata reports them.
        return "\"" + column.replace("\"", "\"\"") + "\"";
    }

    /**
     * Looks up the school's sppamsisite value for the selected year and trims it. It returns ""
     * rather than null when the value is null, when the query fails, or when no row matches and
     * reading with no current row fails; the last two cases also show an error dialog.
     */
    private String getIp(String school)
    {
        String year = (String)yearB.getSelectedItem();
        year = year.trim();
        String sql = "select * from sponsor where spyear = '"+year+"' and spschool = '"+school+"'";
        String ip = "";
        try
        {
            System.out.println(sql);
            ResultSet rs = dlink.executeQuery(sql, false);
            // Only the first matching sponsor row is used if several share the year and school.
            rs.first();
            ip = rs.getString("sppamsisite");
            if (ip == null)
                ip = "";
            ip = ip.trim();
        }
        catch (Exception e)
        {
            displayError(e);
        }
        return ip;
    }

    /**
     * Same lookup as getIp, fixed to school "700"; startCons compares each school's address
     * against it.
     */
    private String getCoIp()
    {
        String year = (String)yearB.getSelectedItem();
        year = year.trim();
        String sql = "select * from sponsor where spyear = '"+year+"' and spschool = '700'";
        String ip = "";
        try
        {
            System.out.println(sql);
            ResultSet rs = dlink.executeQuery(sql, false);
            rs.first();
            ip = rs.getString("sppamsisite");
            if (ip == null)
                ip = "";
            ip = ip.trim();
        }
        catch (Exception e)
        {
            displayError(e);
        }
        return ip;
    }

    /**
     * Prints the stack trace and shows the exception's text in a modal dialog centred on this
     * frame.
     */
    private void displayError(Exception e)
    {
         e.printStackTrace();
         JOptionPane.showMessageDialog(this, e+"", "Error", JOptionPane.ERROR_MESSAGE);
    }

    /**
     * Shows only the message; nothing is printed to the console.
     */
    private void displayError(String message)
    {
         JOptionPane.showMessageDialog(this, message, "Error", JOptionPane.ERROR_MESSAGE);
    }

    /**
     * Returns the fixed label shown at the right of the title bar.
     */
    private String getVersion() {
        String version = "v.06.21.11 AB";
        return version.toString();
    }
}
