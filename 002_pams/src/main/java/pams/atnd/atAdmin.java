/*
 * A Swing window for choosing, per district and school, whether teachers may post excuses, see
 * year-to-date attendance and change attendance already posted, plus a default first-period
 * checkout code. These settings are kept as rectype '05' rows of the grjgradebook table. The
 * constructor checks permissions and loads school lists into distSchools. datab then reads or
 * creates the rows and caches each site's settings in schoolOptions; makeChoices, makeScreen and
 * setScreenValues run only after that, because the combo boxes and check boxes read both maps.
 * Combo box actions refresh the check boxes from the cache, while Save writes the screen values to
 * the selected school and any schools chosen with Copy, updating both the table and the cache.
 */
package pams.atnd;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.SetupValue;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.misc.getCurrYear;
import PamsCoreLib.misc.manReader;

import com.belbetec.PamsDataTypes.Types.PamsData;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowStateListener;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.secadd;
import pams.ui.UIListPicker;

/**
 * One admin session: the districts the user may see, their schools and the cached options, all
 * filled before the screen is built.
 */
public class atAdmin extends JFrame {
    //some default items
    private static final String PROGRAM = "ADMINISTRATOR SETTINGS";
    private static final String VERSION = "07.30.11 KH";

    /**
     * Its getDate value is passed to SetupValue.getSchools, so the schools listed are those for
     * that date; the keyed constructor path replaces it with a fresh instance.
     */
    private getCurrYear gcy = new getCurrYear(Master.getConnection());
    //System Variables
    private Color panelColor = new Color(102,153,153);
    private Color yellowColor = new Color(250,251,206);
    private Color greenColor = new Color(139,229,184);
    private Color pinkColor = new Color(254,82,212);
    private Color redColor = new Color(255,0,0);

    private Cursor dCURSOR = new Cursor(Cursor.DEFAULT_CURSOR);
    private Cursor wCURSOR = new Cursor(Cursor.WAIT_CURSOR);

    private Master master = null;
    /**
     * Set when the master's pk flag is "Y", case ignored; it selects the permission-checked,
     * single-district path in the constructor.
     */
    private boolean hasKP = false;
    private String schoolNumberS = "";
    private String schoolDistrictS = "";
    private String Permit;
    private JPanel choices = new JPanel();
    /**
     * Replaced by each setSchools call, so it holds the school data of the last district loaded;
     * getSchoolsPD reads distSchools instead.
     */
    private PamsData schools = new PamsData();
    public static Statement stmt;

    //user variables
    private JCheckBox postAtnd;
    private JCheckBox seeYTD;
    private JCheckBox mkChange;
    private JComboBox schoolCB;
    private JComboBox distCB;
    private JTextField coCodeT;
    private String LoginS;
    private String PasswordS;
    /**
     * Comma-separated list from the Copy picker, read by Save and cleared after each save; empty
     * means only the selected school is written.
     */
    private String copyToSchs = "";
    /**
     * Backs the district combo box directly, so it must be filled before makeChoices.
     */
    private Vector districtV = new Vector();
    //Database vectors
    private HashMap schoolOptions = new HashMap();
    /**
     * Maps a district code to a HashMap holding "schoolNames" (labels "code name"), "schools"
     * (codes only, same order) and "schoolPD" (the source data).
     */
    private HashMap distSchools = new HashMap();
    private DataLink dlink;

    public atAdmin(Master m){
        master = m;
        dlink = new DataLink(master);
        if(m.pk.equalsIgnoreCase("Y"))
            hasKP = true;
        // Permission type, district and login come from secadd; without the school key the
        // permission check is skipped and Permit is set to "RW".
        secadd thisAdd = new secadd(m, "Attendance", "atAdmin");
        Permit = thisAdd.passType;
        schoolNumberS = thisAdd.schoolNumberS;
        schoolDistrictS = thisAdd.schoolDistrictS;
        LoginS = thisAdd.login;
        PasswordS = thisAdd.password;

        System.out.println("Login USer Name is "+LoginS);
        System.out.println("Login District is "+schoolDistrictS);
        //school key present: check permissions first.
        if(hasKP){
            // With the school key present, only a user whose permission is "RW" and whose master
            // school is "700" gets through; anyone else sees the dialog, and the constructor
            // returns before any screen is built, so the frame is never shown.
            if(!Permit.equals("RW") || !master.schoolS.equals("700")){
                dispose();
                JOptionPane.showMessageDialog(this,
                                         "Permission Denied. Please Contact Your Administrator If You Believe This Is Incorrect.",
                                         "PERMISSIONS BLOCK",
                                         JOptionPane.INFORMATION_MESSAGE);
                return;
            }else{
                Permit = "RW";
                master = m;
                System.out.println("I got to the constructor.");
                try{
                    gcy = new getCurrYear(Master.getConnection());
                    // Only the user's own district is loaded on this path; a failure is printed
                    // and construction goes on with whatever was loaded.
                    setSchools(schoolDistrictS, SetupValue.getSchools(new PCLDataLink(Master.getConnection()),master.userSec, gcy.getDate(), schoolDistrictS));
                    getDistrictV().add(schoolDistrictS);

                }catch(Exception e){e.printStackTrace();}
                // datab takes a list of districts, so the single district is wrapped in a Vector.
                Vector temp = new Vector();
                temp.add(schoolDistrictS);
                datab(temp);
                makeChoices();
                makeScreen();
                // Combo labels are "code name", so the first space-separated token is the school
                // code; e.g. "101 North High" gives "101".
                setScreenValues(distCB.getSelectedItem().toString(), schoolCB.getSelectedItem().toString().split(" ")[0]);
                setBackground(panelColor);
                setVisible(true);
            }
        }else{
            Permit = "RW";
            master = m;
            System.out.println("No Security Enabled.");
            // Without the key, every district the user's security allows is loaded, each with its
            // schools.
            get_district();
            datab(getDistrictV());
            makeChoices();
            makeScreen();
            setScreenValues(distCB.getSelectedItem().toString(), schoolCB.getSelectedItem().toString().split(" ")[0]);
            setBackground(panelColor);
            setVisible(true);
        }
    }

    /**
     * Builds six grid rows: district, school, three check boxes and the checkout code. The first
     * district and its first school supply the initial values, so districtV, distSchools and
     * schoolOptions must already be filled.
     */
    public void makeChoices(){
        choices.setLayout(new GridLayout(6, 1));

        //Make District Choice Box
        distCB = new JComboBox(getDistrictV());
        // Passing an empty school makes setScreenValues look up the district default key
        // "district-" and then refill the school box for the new district.
        distCB.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e) {
                System.out.println("In the district action");
                String dist = ((JComboBox)e.getSource()).getSelectedItem().toString();
                atAdmin.this.setScreenValues(dist, "");
            }
        });
        JPanel distP = new JPanel();
        FlowLayout flow1 = new FlowLayout();
        flow1.setAlignment(FlowLayout.LEFT);
        flow1.setAlignOnBaseline(true);
        distP.setLayout(flow1);
        distP.setBackground(redColor);
        JLabel distLBL = new JLabel("District");
        distP.add(distLBL);
        distP.add(distCB);

        //Make School choice box
        schoolCB = new JComboBox(getSchools(distCB.getSelectedItem().toString(), true));
        schoolCB.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent ev) {
                System.out.println("In the school action");
                String dist = distCB.getSelectedItem().toString();
                atAdmin.this.setScreenValues(dist, ((JComboBox)ev.getSource()).getSelectedItem().toString().split(" ")[0]);
            }
        });
        JPanel schoolP = new JPanel();
        FlowLayout flow2 = new FlowLayout();
        flow2.setAlignment(FlowLayout.LEFT);
        flow2.setAlignOnBaseline(true);
        schoolP.setLayout(flow2);
        schoolP.setBackground(redColor);
        JLabel schoolLBL = new JLabel("School");
        schoolP.add(schoolLBL);
        schoolP.add(schoolCB);

        //Make Post attendance choice box.
        Vector options = getOptions(distCB.getSelectedItem().toString() + "-" + schoolCB.getSelectedItem().toString().split(" ")[0]);
        postAtnd = new JCheckBox("Allow teachers to post EXCUSES");
        postAtnd.setBackground(redColor);
        postAtnd.setSelected((Boolean)options.elementAt(0));
        mkChange = new JCheckBox("Allow the teachers to make changes to attendance previously posted");
        mkChange.setBackground(redColor);
        mkChange.setSelected((Boolean)options.elementAt(2));
        seeYTD = new JCheckBox("The teachers may see year to date attendance");
        seeYTD.setBackground(redColor);
        seeYTD.setSelected((Boolean)options.elementAt(1));

        // Not editable by typing: a mouse press opens the code picker, which fills the field.
        coCodeT = new JTextField();
        coCodeT.setText((String)options.elementAt(3));
        coCodeT.setEditable(false);
        coCodeT.addMouseListener(new MouseAdapter(){
            public void mousePressed(MouseEvent e){
                atAdmin.this.atndCodePicker();
            }
        });
        JPanel coCodeP = new JPanel();
        coCodeP.setBackground(redColor);
        JLabel coCodeL = new JLabel("Default 1st Period Checkout Code:");
        coCodeP.add(coCodeL);
        coCodeP.add(coCodeT);

        // These three listeners keep the rule that posting excuses or changing posted attendance
        // implies seeing year-to-date attendance. Ticking either box forces YTD on, and clearing
        // YTD clears both. They react only to user clicks; setSelected calls from setScreenValues
        // do not fire them.
        postAtnd.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent ae) {
                if(postAtnd.isSelected())
                    seeYTD.setSelected(true);
            }
        });
        mkChange.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent ae) {
                if(mkChange.isSelected())
                    seeYTD.setSelected(true);
            }
        });
        seeYTD.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent ae) {
                if(!seeYTD.isSelected()) {
                    mkChange.setSelected(false);
                    postAtnd.setSelected(false);
                }
            }
        });
        choices.add(distP);
        choices.add(schoolP);
        choices.add(postAtnd);
        choices.add(mkChange);
        choices.add(seeYTD);
        choices.add(coCodeP);
    }

    /**
     * Places Save and Copy under the choices panel, so makeChoices must run first or the centre
     * shows an empty panel.
     */
    public void makeScreen(){
        JPanel buttons = new JPanel();
        JButton saveBtn = new JButton("Save");
        saveBtn.setToolTipText("Save the current setting to the current school and any schools selected by the 'Copy' button.");
        saveBtn.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent ae) {
                // The district is read at click time and the copy list is the one set by the last
                // Copy; save always adds the selected school itself.
                atAdmin.this.save(atAdmin.this.distCB.getSelectedItem().toString().trim(), atAdmin.this.getCopyToSchools());
            }
        });
        JButton copyBtn = new JButton("Copy");
        copyBtn.setToolTipText("Copy the current settings to multiple schools.");
        copyBtn.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent ae) {
                schoolPicker();
            }
        });

        buttons.add(saveBtn);
        buttons.add(copyBtn);
        Container screen = null;
        screen = getContentPane();
        screen.setLayout(new BorderLayout());
        screen.add(choices, BorderLayout.CENTER);
        screen.add(buttons, BorderLayout.SOUTH);
        this.setBackground(yellowColor);
        this.setSize(500,335);
        this.setTitle(PROGRAM+"   Program: atAdmin    "+VERSION);
    }

    /**
     * For each district, loads or creates its rectype '05' rows and caches their options. Missing
     * atcocode or option columns are added on the fly, detected by the column name appearing in
     * the error text.
     */
    public void datab(Vector district){
        String dist;
        String qry = "";
        ResultSet rs = null;
        try{
            //Check to add atcocode column

            PreparedStatement pstmt = dlink.prepareStatement("select atcocode from grjgradebook limit 1",false);

            // Probe: if selecting atcocode fails with a message naming it, the column is added as
            // CHAR(2); any other error is only printed and loading goes on.
            ResultSet resultSet = pstmt.executeQuery();
            resultSet.close();
            resultSet = null;
            pstmt.close();
            pstmt = null;
        }catch(SQLException e){
            if(e.toString().indexOf("atcocode")>=0){
                try{
                    PreparedStatement pstmt = dlink.prepareStatement("alter table grjgradebook add column atcocode CHAR(2)",false);
                    pstmt.execute();
                    pstmt.close();
                    pstmt = null;
                }catch(SQLException sqle){ sqle.printStackTrace(); }
            }
            else
                System.out.println(e.getMessage());
            }
        for (int d=0; d<district.size();d++){
            dist = district.elementAt(d).toString();

            try{
                System.out.println("Doing queries");
                //check for new columns and add if need be
                    qry = "Select ytd from grjgradebook limit 1";
                    // Probe for the ytd column; when it is absent this query throws and the catch
                    // below adds the option columns.
                    rs = dlink.executeQuery(qry,false);
                //load up the data
                    qry = "Select * from grjgradebook where rectype = '05' and district = ? order by school";
                    PreparedStatement selectStmt = dlink.prepareStatement(qry,false);
                    selectStmt.setString(1, dist);
                    rs = selectStmt.executeQuery();
                    // last() both tests for rows and leaves the cursor on the final row, whose
                    // values become the district default in the branch below.
                    if(!rs.last()){
                        // With no rows at all, a district row with no school and one row per
                        // school are inserted, all false with code 05, and each is cached.
                        setOptions(dist+"-", false, false, false, "05");
                        qry = "insert into grjgradebook (rectype, district, postEx, ytd, changes, atcocode) values ('05',?,'"+false+"','"+false+"','"+false+"','"+"05"+"')";
                        runUpdate(qry, dist);
                        for(int s=0; s<getSchools(dist, false).size(); s++){
                            String school = getSchools(dist, false).elementAt(s).toString();
                            qry = "insert into grjgradebook (rectype, district, school, postEx, ytd, changes, atcocode) values ('05',?,?,'"+false+"','"+false+"','"+false+"','"+"05"+"')";
                            runUpdate(qry, dist, school);
                            setOptions(dist+"-"+school, false, false, false, "05");
                        }
                        System.out.println("No ResultSet");
                    }else{
                    //There are some records - hopefully enough for each school.
                    boolean changePrev = rs.getBoolean("changes");
                    boolean postDr = rs.getBoolean("postEx");
                    boolean ytd = rs.getBoolean("ytd");
                    String coCodeS = rs.getString("atcocode")!=null?rs.getString("atcocode").trim():"05";
                    setOptions(dist+"-", postDr, ytd, changePrev, coCodeS);
                    // A single row is taken as the district row alone, so one row per school is
                    // inserted carrying its values. E.g. district D1 with true,false,false,07 and
                    // schools 101 and 102 gets two new rows with those values.
                    if(rs.getRow()==1){

                        for(int s=0; s<getSchools(dist, false).size(); s++){

                            String school = getSchools(dist, false).elementAt(s).toString();
                            qry = "insert into grjgradebook (rectype, district, school, postEx, ytd, changes, atcocode) values ('05',?,?,'"+postDr+"','"+ytd+"','"+changePrev+"',?)";
                            runUpdate(qry, dist, school, coCodeS);
                            setOptions(dist+"-"+school, postDr, ytd, changePrev, coCodeS);
                        }
                    }
                    System.out.println("Options Set - rows = "+rs.getRow());
                }
                // The cursor is rewound so every fetched row is walked, including the one read at
                // the end; rows inserted above are not in this result set, but they were cached
                // when inserted.
                rs.beforeFirst();
                while(rs.next()){
                    //get the data
                    String code = checkRS(rs,"atcocode");
                    // An empty or null code falls back to 05.
                    if(code.equals(""))
                        code = "05";
                    String sch = checkRS(rs, "school");
                    String postEx = checkRS(rs, "postEx");
                    String YTD = checkRS(rs, "ytd");
                    String changes= checkRS(rs,"changes");

                    // Rows without a school are district rows and are skipped; a boolean counts as
                    // true only when its text is exactly "t".
                    if(sch!=null && !sch.equals("")){
                        setOptions((dist+"-"+sch), postEx.equals("t"), YTD.equals("t"), changes.equals("t"), code);

                    }
                }
            }catch(Exception ex){
                try{
                    // A failure that mentions ytd is taken to mean the option columns do not exist
                    // yet; they are added and a district default row and one row per school are
                    // inserted from whatever options are already cached for the district, or all
                    // false with code 05.
                    if(ex.toString().indexOf("ytd")>=0){
                        qry = "alter table grjgradebook add column postEx Boolean";
                        boolean added = dlink.execute(qry,false);
                        qry = "alter table grjgradebook add column ytd Boolean";
                        added = dlink.execute(qry,false);
                        qry = "alter table grjgradebook add column changes Boolean";
                        added = dlink.execute(qry,false);
                        Vector options = new Vector();
                        //add the district default options to the new columns.
                        boolean postDr = false;
                        boolean ytd = false;
                        boolean changes = false;
                        String coCode = "05";
                      // If the district has no cached default, getOptions returns an empty Vector
                      // and the first elementAt throws, so the false/05 defaults above are kept.
                      try{
                        options = getOptions(dist+"-");
                        postDr = (Boolean)options.elementAt(0);
                        ytd = (Boolean)options.elementAt(1);
                        changes = (Boolean)options.elementAt(2);
                        coCode = (String)options.elementAt(3);
                      } catch(Exception e){e.printStackTrace();}
                        qry = "insert into grjgradebook (rectype, district, postEx, ytd, changes, atcocode) values ('05',?,'"+postDr+"','"+ytd+"','"+changes+"',?)";
                        runUpdate(qry, dist, coCode);
                        setOptions(dist+"-", postDr, ytd, changes, coCode);
                        for(int s=0; s<getSchools(dist, false).size(); s++){
                            String school = getSchools(dist, false).elementAt(s).toString();
                            qry = "insert into grjgradebook (rectype, district, school, postEx, ytd, changes, atcocode) values ('05',?,?,'"+postDr+"','"+ytd+"','"+changes+"',?)";
                            runUpdate(qry, dist, school, coCode);
                            setOptions(dist+"-"+school, postDr, ytd, changes, coCode);
                        }
                        System.out.println("Created new columns");
                    }
                }catch(Exception exe){System.out.println("Error creating cloumns: "+exe);}

            }
        }
    }
    /**
     * Builds the list of schools to write from the copy list plus the selected school, writes each
     * one, and reports success if at least one school was written.
     */
    public void save(String district, String schools){

        //update the HashMap and database
        try{
            String selectedSchool = schoolCB.getSelectedItem().toString().split(" ")[0];
            System.out.println("SelectedSchool = '"+selectedSchool+"'");
            // A blank copy list means only the selected school; otherwise the selected school is
            // appended when the list text does not already contain it. E.g. copy "101 North, 102
            // South" with 103 selected becomes "101 North, 102 South, 103".
            schools = schools.trim()!=null && !schools.trim().equals("")?schools:selectedSchool;
            if(!schools.trim().contains(selectedSchool))
                schools = schools+", "+selectedSchool;
            String[] schs = schools.split(",");
            boolean successful = false;
            for(int s=0; s<schs.length; s++){
              try{
                String tempSchool = schs[s].trim();
                // Each entry may be a "code name" label or a bare code; the first token is the
                // code.
                String school = tempSchool.split(" ")[0];
                // A school with no cached entry gets the district default values; a school already
                // cached gets the values on screen.
                boolean useDefault = !getOptions().containsKey(district+"-"+school);
                //if the option is not currently set in HashMap, use the default options
                if(useDefault){
                    System.out.println("Using Default values in the update");
                    if(updateSchool(district, school, false))
                        successful = true;
                }else{
                    //set to currently selected options - the user has made a change
                    System.out.println("Using user generated values in the update.");
                    if(updateSchool(district, school, true))
                        successful = true;
                    }
              }
              catch(Exception e){ e.printStackTrace(); }
            }
            // One success is enough for the success message, even if other schools failed.
            if(successful)
                JOptionPane.showMessageDialog(this,"Settings were succesfully saved to schools "+schools+" at district "+district+".");
            else
                JOptionPane.showMessageDialog(this,"There was an error in [atAdmin.addSchool] while saving these settings to schools "+schools+" at district "+district+". ");
            // The copy list is cleared either way, so the next Save writes only the selected
            // school unless Copy is used again.
            setCopyToSchools("");
        }
        catch(Exception ex){
           System.out.println("Update not complete: "+ex);
        }
    }
    /**
     * Starts from the district default "district-". If that key is not cached, elementAt throws
     * before the try, and the exception goes back to save, which prints it and moves on to the
     * next school.
     */
    private boolean updateSchool(String district, String school, boolean userOptions){
        //update the options
        Vector options = getOptions(district+"-");
        boolean tempPost = (Boolean)options.elementAt(0);
        boolean tempYTD = (Boolean)options.elementAt(1);
        boolean tempChange = (Boolean)options.elementAt(2);
        String tempCoCode = (String)options.elementAt(3);
        if(userOptions){
            tempPost = postAtnd.isSelected();
            tempYTD = seeYTD.isSelected();
            tempChange = mkChange.isSelected();
            tempCoCode = coCodeT.getText();
        }

        // Booleans are written as the text 'true' or 'false', the way the inserts in datab write
        // them; a row that already exists for the school is changed, and when none matches a
        // new row is inserted for the school.
        String updateQuery = "update grjgradebook set postEx = '"+tempPost+"', ytd = '"+tempYTD+"', changes = '"
                +tempChange+"', atcocode = ?, school = ? where recType = '05' and district = ? and school = ?";
        try{
                System.out.println("Update query: "+updateQuery);
                // Placeholders are bound as code, new school, district, school in that order.
                if(runUpdate(updateQuery, tempCoCode, school, district, school)==0)
                    runUpdate("insert into grjgradebook (rectype, district, school, postEx, ytd, changes, atcocode) values ('05',?,?,'"+tempPost+"','"+tempYTD+"','"+tempChange+"',?)", district, school, tempCoCode);
                // The cache changes only after the database write succeeded, so a failed write
                // leaves the cached values as they were.
                setOptions(district+"-"+school, tempPost, tempYTD, tempChange, tempCoCode);
                return true;
        }catch(Exception ex){
            System.out.println("Update is not complete: "+ex);
            return false;
        }
    }
    /**
     * Every value is bound as a string, in order, to the placeholders, and the statement is closed
     * even when execute fails. Answers the number of rows changed.
     */
    private int runUpdate(String qry, String... values) throws SQLException {
        PreparedStatement pstmt = dlink.prepareStatement(qry,false);
        try{
            // JDBC placeholders are numbered from 1, hence i+1; the number of values must match
            // the placeholders in qry.
            for(int i=0; i<values.length; i++)
                pstmt.setString(i+1, values[i]);
            return pstmt.executeUpdate();
        }finally{
            pstmt.close();
        }
    }
    //Some setter methods
    private void setOptions(String site, boolean postEx, boolean YTD, boolean change, String coCode){
        // Booleans become "true"/"false" text that getOptions and setScreenValues parse back; e.g.
        // ("D1-101", true, true, false, "05") stores "true,true,false,05".
        String optionKey = String.valueOf(postEx)+","+String.valueOf(YTD)+","+String.valueOf(change)+","+coCode;
        System.out.println("site = '"+site+"' optionKey = '"+optionKey+"'");
        schoolOptions.put(site, optionKey);
    }
    /**
     * Expects column 0 to hold the school code and column 1 the name. A row that fails to read is
     * left out of both vectors, so names and codes stay in the same order.
     */
    private void setSchools(String district, PamsData pd){
        Vector schoolsV = new Vector();
        Vector schoolNamesV = new Vector();
        schools = pd;
        for (int r = 0; r < pd.getRowCount(); r++) {
            try {
                schoolNamesV.add(pd.getCell(0, r) + " " + pd.getCell(1, r));
                schoolsV.add(pd.getCell(0, r));
            }
            catch (Exception e) { e.printStackTrace(); }
        }
        HashMap sch = new HashMap();
        sch.put("schoolNames", schoolNamesV);
        sch.put("schools", schoolsV);
        sch.put("schoolPD", pd);
        distSchools.put(district, sch);
    }
    /**
     * Does nothing when the site is not cached. An empty school means a district change: the
     * school box is refilled with that district's labels and its first school's options are shown.
     */
    private void setScreenValues(String dist, String school){
        //this sets the screen after combobox actions.
        System.out.println("site = '"+dist+"-"+school+"'");
        if(schoolOptions.containsKey(dist.trim()+"-"+school.trim()))
        {
            try{
                if(school.equals("")){
                   schoolCB.setModel(new DefaultComboBoxModel(getSchools(dist, true)));
                   school = schoolCB.getSelectedItem().toString().split(" ")[0];
                }
                // If that school has no cached entry, key is null and the split throws; the
                // exception is printed and the boxes keep their previous state.
                String key = (String)schoolOptions.get(dist.trim()+"-"+school.trim());
                String[] options = key.split(",");
                postAtnd.setSelected(options[0].equals("true")?true:false);
                seeYTD.setSelected(options[1].equals("true")?true:false);
                mkChange.setSelected(options[2].equals("true")?true:false);
                coCodeT.setText(options[3]);
            } catch(Exception e){ e.printStackTrace(); }
        }
    }
    private void setCopyToSchools(String copySchs){
        copyToSchs = copySchs;
    }
    //Some Getter Methods
    private Vector getOptions(String site){
        Vector optionsV = new Vector();
        try{
            System.out.println("site = '"+site+"'");
            String key = (String)schoolOptions.get(site);
            System.out.println("key = '"+key+"'");
            String[] options = key.split(",");
            for(int op=0; op<options.length; op++){
                String value = options[op].trim();
                optionsV.add(!value.equals("true") && !value.equals("false")?value:(value.equals("true")?true:false));
            }
            return optionsV;
        } catch(Exception e){
            e.printStackTrace();
            return optionsV;
        }
    }
    /**
     * Returns the live map, so callers read and change the same cache.
     */
    private HashMap getOptions(){
        return schoolOptions;
    }
    private String getCopyToSchools(){
        return copyToSchs;
    }
    /**
     * Looks up the school data of the district now selected, after StringUtil.scrub; that district
     * must have been loaded through setSchools or the lookup throws.
     */
    private PamsData getSchoolsPD(){
        String district = StringUtil.scrub((String)distCB.getSelectedItem());
        return (PamsData)((HashMap)distSchools.get(district)).get("schoolPD");
    }
    /**
     * The district must have been loaded by setSchools, else the map lookup throws; the stored
     * Vector itself is returned.
     */
    private Vector getSchools(String district, boolean withNames){
        if(withNames)
            return (Vector)((HashMap)distSchools.get(district)).get("schoolNames");
        else //without names it returns only the school codes.
            return (Vector)((HashMap)distSchools.get(district)).get("schools");

    }
    /**
     * Loads every district the user's security allows, with its schools for the gcy date; if one
     * fails, the error is printed and the districts already loaded stay.
     */
    private void get_district(){
        try{
            PamsData distPD = SetupValue.getDistricts(new PCLDataLink(Master.getConnection()),master.userSec);
            String value;
            for (int d = 0; d < distPD.getRowCount(); d++) {
                value = distPD.getCell(0, d);
                setSchools(value, SetupValue.getSchools(new PCLDataLink(Master.getConnection()), master.userSec, gcy.getDate(), value));
                getDistrictV().add(value);
            }
        }catch(Exception e){e.printStackTrace();}
    }
    private Vector getDistrictV(){
        return districtV;
    }

    //Misc methods
    public void schoolPicker() {
        final UIListPicker lp = new UIListPicker(this, "School Selection", getSchoolsPD(), false, true, false);
        // The picker is disposed when its window state changes.
        lp.addWindowStateListener(new WindowStateListener(){
            public void windowStateChanged(WindowEvent e) {
                lp.dispose();
            }
        });
        //Check to see if cancelled choices.
        if(lp.getString().equals(""))
            setCopyToSchools("");
        else if(lp.getString().startsWith(",")){
            setCopyToSchools(lp.getString().substring(2));
        }else{
            setCopyToSchools(lp.getString());
        }
    }
    /**
     * Loads the absence codes into a picker with Code and Description headers and puts the picked
     * text straight into the checkout code field, so whatever the picker returns is what Save
     * writes.
     */
    public void atndCodePicker() {
        manReader manualLoader = new manReader();
        Vector headerV = new Vector();
        headerV.add("Code");
        headerV.add("Description");
        PamsData codes = manualLoader.getPamsData("stuabsensecodes");
        codes.set_HEADER(headerV);
        final UIListPicker lp = new UIListPicker(this,"Attendance Code Selection", codes, true, false, true);
        lp.addWindowStateListener(new WindowStateListener(){
            public void windowStateChanged(WindowEvent e) {
                lp.dispose();
            }
        });
        coCodeT.setText(lp.getString());
    }
    /**
     * Returns the trimmed text of the column, or "" when the value is null (getString gives null,
     * so trim throws and the catch applies), when it reads "null", or when the column cannot be
     * read.
     */
    private static String checkRS(ResultSet rs, String data) {
        String temp = "";
        try{
            temp = rs.getString(data).trim();
            if (temp==null || temp.equals("null"))
                temp = "";
        }catch(Exception ex){ temp = "";  }
        return temp;
    }

}
