/*
 * Sets up and fills a database table named workingpep, matches its rows, and writes the unnamed
 * rows out as fixed-width PEP210 records to a file the user picks. The constructor opens one
 * shared Statement and two prepared updates on the Master connection, then builds the GUI on the
 * Swing event thread. createAndShowGUI fills the district list, reads the saved YEAR, LEA and
 * AS_OF from a setup file, and opens the setup dialog when any of them is missing. All state is
 * static, so the statements, the input fields and the year-based SQL strings are shared by every
 * method and by the nested WorkingPEPSetup dialog. setPAMSYear_pepFiscalYear must run before the
 * load strings are used, because they embed the derived years, and closeProgram releases the
 * statements and the windows.
 */
package pams.sis.workingPEP;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import pams.Master;
import pams.misc.miscDateTextField;
import pams.misc.miscSetUpObject;
import pams.sis.utilities.MyDialog;

/**
 * Every member is static, so constructing an instance sets up statements that all the static
 * methods then use, and a second construction replaces them.
 */
public class WorkingPEP
  {
    /**
     * Used only in the constructor to reach the database connection.
     */
    private Master master = null;
    /**
     * The one Statement behind every plain query and update in this class; closeProgram closes it.
     */
    protected static Statement statement = null;
    /**
     * Only switches the console messages in createPEP210file on or off.
     */
    private static boolean debug = false;
    protected static WorkingPEPFrame frame = null;
    /**
     * The same relative path is used to read the setup data at startup and to save it from the
     * setup dialog, in the 'KEY^value*' form.
     */
    public static final String SET_UP_PATH = "jpams/workingpep.txt";
    /**
     * displaySize is 85 percent of the screen, with 38 more pixels taken off the height; for a
     * 1920x1080 screen that is 1632 x 880 (918 - 38).
     */
    public static final Dimension
    screenSize = Toolkit.getDefaultToolkit ().getScreenSize (), displaySize = new Dimension (( 85 * screenSize.width / 100), ( 85 * screenSize.height / 100) - 38);
    /**
     * year_txt, asOf_txt and district_cbx are shared by the main class and the dialog:
     * createAndShowGUI fills them from the saved values and the dialog's OK handler reads them
     * back.
     */
    protected static JTextField year_txt = new JTextField ();
    protected static miscDateTextField asOf_txt = new miscDateTextField ();
    protected static JComboBox district_cbx = new JComboBox ();
    /**
     * Preferred size given to each input field and button in the setup dialog.
     */
    protected static Dimension dim = new Dimension (85, 25);
    /**
     * Set in createAndShowGUI and used again by the dialog's OK handler to save, so it must exist
     * before OK is pressed.
     */
    public static miscSetUpObject setup_obj;
    /**
     * Keys are the text before the last '^' of each saved token, and values are the text after it.
     */
    public static HashMap setup_values = new HashMap (5, 0.70f);
    /**
     * update_names_str takes six parameters: the new wphrid, wpssn and wpmsid, then a wpmsid to
     * match on rows with no last name, then a wpssn and wphrid pair to match on any row.
     * update_bulk_str takes six in the order doUpdateBulk passes them: SSN, start date, wpmsid,
     * district, school, and a text looked for case-insensitively inside wpresourcename. It changes
     * only rows with no last name.
     */
    protected static PreparedStatement update_names_prepared = null, update_bulk_prepared = null;
    /**
     * Each insert gives fourteen values in workingpep's column order, wpsection through
     * wp12hourflag. loadEMPSUB_str skips rows with an empty SSN, and it sets datestyle to sql only
     * around its own insert before going back to iso. The queries label a row 'resource name <MS>'
     * when wpresourcename is filled, 'no name' when wplname is empty, and 'last first <HR>'
     * otherwise. whatToFix_str keeps rows that lack wpmsid, wphrid or wpssn and whose object is
     * blank or 111, 112 or 113.
     */
    protected static String YEAR = "", LEA = "", AS_OF = "", pams_year = "", pep_fiscal_year = "", loadHR_str, loadMS_str,
      loadEMPSUB_str = "set datestyle to sql; " +
        "insert into workingpep select '', coalesce(esdistct,''), coalesce(esschool,''), coalesce(esstaffid,'')," +
        "'', coalesce(esssn,''), coalesce(eslname,''), coalesce(esfname,''), coalesce(esmidname,''), '', '', " +
        "'', case when esempstartdate1 is null then '' else substr(text(esempstartdate1),1,10) end," + //12-hour flag
        "'N' from empsub " +
        "where coalesce( btrim(esssn),'' ) != ''; " +
        "set datestyle to iso; ",
      whatToFix_str = "select distinct case when wpresourcename is not null and btrim(wpresourcename) != '' " +
        "then btrim(wpresourcename) || ' <MS>' when wplname is null or btrim(wplname) = '' then 'no name' " +
        "else btrim(wplname) || ' ' || btrim(wpfname) || ' <HR>' end as \"Name\" , wplname as \"PEP Last\", " +
        "wpfname as \"PEP First\", wpmidname as \"PEP Mid\", wpmsid as \"MS ID\", wphrid as \"PEP ID\", wpssn as \"PEP SSN\", " +
        "wpobject || wpfunction as \"OBJ/FUNC\", coalesce(btrim(wpdistrict),'') as \"District\", " +
        "coalesce(btrim(wpschool),'') as \"School\" from workingpep where ( btrim(wpmsid) = '' or " +
        "btrim(wphrid) = '' or btrim(wpssn) = '') and ( coalesce(btrim(wpobject),'') = '' or wpobject in " +
        "( '111','112','113') ) order by \"Name\" ", equalizeNames_str = "select distinct case when wpresourcename is not null and " +
        "btrim(wpresourcename) != '' then btrim(wpresourcename) || ' <MS>' when wplname is null or " +
        "btrim(wplname) = '' then 'no name' else btrim(wplname) || ' ' || btrim(wpfname) || ' <HR>' end " +
        "as \"Name\" , wplname as \"PEP Last\", wpfname as \"PEP First\", wpmidname as \"PEP Mid\", " +
        "wpmsid as \"MS ID\", wphrid as \"PEP ID\", wpssn as \"PEP SSN\", " +
        "coalesce(wpdistrict,'') as \"District\", coalesce(wpschool,'') as \"School\" from workingpep where " +
        "( coalesce(btrim(wplname),'') != '' or ( coalesce(btrim(wplname),'') = '' and coalesce(btrim(wpssn),'') = '' ) ) " +
        "order by \"Name\" ",
      equalizeNames_str2 = "select distinct coalesce(btrim(wplname), '' ) as wplname, coalesce(btrim(wpfname), '' ) as wpfname, " +
        "coalesce(btrim(wphrid), '' ) as wphrid, coalesce( btrim(wpssn), '' ) as wpssn, " +
        "coalesce(btrim(wpdistrict),'') as wpdistrict, coalesce( btrim(wpschool),'' ) as wpschool, " +
        "coalesce( btrim(wpempstartdate), '' ) as startdate from workingpep where coalesce( btrim(wplname),'' ) " +
        "!= '' and coalesce( btrim(wpssn),'' ) != '' ",
      update_names_str = "update workingpep set wphrid = ?, wpssn = ?, wpmsid = ? where ( wpmsid = ? and " +
        "( wplname is null or btrim(wplname) = '' ) ) or ( wpssn = ? and wphrid = ? ) ",
      update_names_str3 = "update workingpep set wphrid = one.wphrid, wpssn = one.wpssn, wpmsid = one.wphrid " +
        "from workingpep as one where ( workingpep.wpmsid = one.wphrid and coalesce(btrim(workingpep.wplname),'')='' ) " +
        "or ( workingpep.wpssn = one.wpssn and workingpep.wphrid = one.wphrid )",
      showAll_str = "select case when wpresourcename is not null and btrim(wpresourcename) != '' then " +
        "btrim(wpresourcename) || ' <MS>' when wplname is null or btrim(wplname) = '' then 'no name' " +
        "else btrim(wplname) || ' ' || btrim(wpfname) || ' <HR>' " +
        "end as \"Name\", coalesce(wpresourcename,'') as \"MS Name\", coalesce(wplname,'') as \"PEP Last\", " +
        "coalesce(wpfname,'') as \"PEP First\", coalesce(wpmidname,'') as \"PEP Mid\", " +
        "coalesce(wpmsid,'') as \"MS ID\", coalesce(wphrid,'') as \"PEP ID\", " +
        "coalesce(wpssn,'') as \"PEP SSN\", coalesce(wpdistrict,'') as \"District\", " +
        "coalesce(wpschool,'') as \"School\", coalesce(wpsection,'') as \"Section\", " +
        "coalesce(wpobject,'') || coalesce(wpfunction,'') as \"OBJ/FUNC\", coalesce(wpempstartdate,'') as \"Start Date\", " +
        "coalesce(wp12hourflag,'') as \"12HR\" " +
        "from workingpep order by \"Name\" ",
      clearTable_str = "truncate table workingpep", equalizeTable_str = "",
      update_bulk_str = "update workingpep set wpssn = ?, wpempstartdate = ? where wpmsid = ? and wpdistrict = ? and " +
        "wpschool = ? and position( upper( ? ) in upper(wpresourcename) ) > 0 and coalesce( btrim(wplname),'') = '' ",
      createPEP210_str,
      install_workingpep_table = "create table workingpep ( wpsection character(12), wpdistrict character(4), wpschool character(9), wphrid character(9), " +
        "wpmsid character(9), wpssn character(9), wplname character(15), wpfname character(15), " +
        "wpmidname character(15), wpresourcename character(18), wpobject character(3), wpfunction character(4), " +
        "wpempstartdate character(10), wp12hourflag character(1) default 'N' ) ",
      uninstall_workingpep_table = "drop table workingpep";
    /**
     * Created in createAndShowGUI with the frame as its owner; closeProgram hides and disposes it.
     */
    protected static WorkingPEPSetup setup = null;

    /**
     * Each statement is prepared in its own try, so the message names the one that failed. Any
     * failure returns before the GUI is scheduled, and on success the constructor returns before
     * any window appears.
     */
    public WorkingPEP (Master m)
        {
            // With a null Master, only an error dialog and a console line are produced, and no
            // statement or window is created.
            if (m != null)
                {
                    master = m;
                    try
                        {
                            statement = master.getConnection ().createStatement ();
                        } catch (SQLException e)
                                {
                                    new MyDialog (frame, "ERROR", "Error creating statement object...closing.", true);
                                    System.out.println ("Error creating statement.\n" + e);
                                    return;
                                }
                    try
                        {
                            update_names_prepared = master.getConnection ().prepareStatement (update_names_str);
                        } catch (SQLException e)
                                {
                                    new MyDialog (frame, "ERROR", "Error creating update_names prepared statement...closing.", true);
                                    System.out.println ("Error creating prepared statement.\n" + e);
                                    return;
                                }
                    try
                        {
                            update_bulk_prepared = master.getConnection ().prepareStatement (update_bulk_str);
                        } catch (SQLException e)
                                {
                                    new MyDialog (frame, "ERROR", "Error creating update_bulk prepared statement...closing.", true);
                                    System.out.println ("Error creating prepared statement.\n" + e);
                                    return;
                                }
                    // Scheduled only after all three statements exist, because createAndShowGUI
                    // queries through statement at once.
                    SwingUtilities.invokeLater (new Runnable ()
                        {
                            public void run ()
                                {
                                    WorkingPEP.createAndShowGUI ();
                                }
                        });
                } else
                    {
                        new MyDialog (frame, "ERROR", "Master parameter was null...closing", true);
                        System.out.println ("Master parameter was null...closing");
                    }
        }

    /**
     * Binds parameters[i] to placeholder i+1, so the array must match the count and order of
     * update_bulk_str's six markers. A failed bind or execute is printed to the console only, not
     * shown to the user.
     */
    protected static void updateBulk (String[] parameters)
        {
            try
                {
                    int count = 0;
                    for (int i = 0; i < parameters.length; i++)
                        {
                            count++;
                            update_bulk_prepared.setString (count, parameters[i]);
                        }
                    update_bulk_prepared.executeUpdate ();
                } catch (SQLException ex)
                        {
                            System.out.println ("Error with prepared statement updateBulk(): " + ex);
                        }
        }

    /**
     * For each distinct row that has both a last name and an SSN, copies that SSN and start date
     * onto the unnamed rows whose wpmsid equals its wphrid, whose district and school match, and
     * whose wpresourcename contains its last name. For example, a row Smith with wphrid 0042 at
     * district 001, school 0101 fills unnamed rows with wpmsid 0042 at 001/0101 whose resource
     * name contains 'SMITH' in any case.
     */
    public static void doUpdateBulk ()
        {
            ResultSet rs = null;
            try
                {
                    // The updates run on update_bulk_prepared instead of statement, because
                    // running another statement on the same Statement object would close this
                    // ResultSet while it is still being read.
                    rs = statement.executeQuery (equalizeNames_str2);
                    while (rs.next ())
                        WorkingPEP.updateBulk (new String[]
                                {
                                    rs.getString ("wpssn"), rs.getString ("startdate"), rs.getString ("wphrid"), rs.getString ("wpdistrict"),
                                    rs.getString ("wpschool"), rs.getString ("wplname")
                                });
                } catch (SQLException e)
                        {
                            System.out.println ("Error: " + e);
                        } finally
                            {
                                // If the query itself failed, rs is still null, and the empty
                                // catch absorbs the exception from closing it.
                                try
                                    {
                                        rs.close ();
                                    } catch (Exception ex)
                                        {
                                        }
                            }
        }

    /**
     * Fills the district list, applies the saved setup values, shows the frame, and then asks for
     * setup if any value is missing. This order matters, because the saved LEA is selected from
     * the list and the dialog centres on the frame.
     */
    private static void createAndShowGUI ()
        {
            ResultSet district_rs = null;
            try
                {
                    //set up district dropdown
                    district_rs = statement.executeQuery ("select distinct btrim(spdistrict) as district from sponsor " +
                            "where coalesce( btrim(spdistrict),'' ) != '' order by district ");
                    // The districts are loaded before the saved LEA is applied below, because
                    // setSelectedItem on this non-editable box selects only a value already in its
                    // list.
                    while (district_rs.next ())
                        {
                            district_cbx.addItem (district_rs.getString ("district") );
                        }

                } catch (SQLException ex)
                        {
                            System.out.println ("SQL Error loading district comboBox: " + ex);
                        } finally
                            {
                                try
                                    {
                                        district_rs.close ();
                                    } catch (Exception ex)
                                        {
                                        }
                            }
            //set up values
            setup_obj = new miscSetUpObject (SET_UP_PATH);
            // The saved text is split on '*' into tokens such as 'YEAR^2023', and each is stored
            // under the text before its last '^', here key 'YEAR' and value '2023'. When there is
            // no setup data there are no tokens, so the fields stay empty and the setup dialog
            // opens below.
            StringTokenizer tk = new StringTokenizer (setup_obj.getSetUpData (SET_UP_PATH) == null ? "" :
                    setup_obj.getSetUpData (SET_UP_PATH), "*");
            while (tk.hasMoreTokens () )
                {
                    String key = tk.nextToken ();
                    // Each token must contain '^'; without it, lastIndexOf gives -1 and
                    // substring(0, -1) throws.
                    setup_values.put (key.substring (0, key.lastIndexOf ("^") ), key.substring (key.lastIndexOf ("^") + 1, key.length () ) );
                    if (key.startsWith ("YEAR") )
                        {
                            String value = setup_values.get (key.substring (0, key.lastIndexOf ("^") ) ).toString ().trim ();
                            YEAR = value;
                            // Builds pams_year, pep_fiscal_year and both load strings from the
                            // saved year, so they are ready without opening the setup dialog.
                            setPAMSYear_pepFiscalYear (YEAR);
                            year_txt.setText (value);
                        } else if (key.startsWith ("AS_OF") )
                            {
                                // The saved as-of text goes straight into the date field; AS_OF
                                // itself is set only when OK is pressed.
                                asOf_txt.setText (setup_values.get (key.substring (0, key.lastIndexOf ("^") ) ).toString ().trim () );
                            } else if (key.startsWith ("LEA") )
                                {
                                    LEA = setup_values.get (key.substring (0, key.lastIndexOf ("^") ) ).toString ().trim ();
                                    district_cbx.setSelectedItem (setup_values.get (key.substring (0, key.lastIndexOf ("^") ) ).toString ().trim () );
                                }

                }

            // The frame is shown before the dialog is created, because the dialog takes it as its
            // owner and centres on it.
            frame = new WorkingPEPFrame ();
            frame.setVisible (true);
            setup = new WorkingPEPSetup (frame);
            // Checks the exact keys YEAR, LEA and AS_OF. The dialog is modal, so this event-thread
            // call waits inside setVisible until OK or Close hides it.
            if (setup_values.get ("YEAR") == null || setup_values.get ("YEAR").equals ("") ||
                    setup_values.get ("LEA") == null || setup_values.get ("LEA").equals ("") ||
                    setup_values.get ("AS_OF") == null || setup_values.get ("AS_OF").equals (""))
                setup.setVisible (true);
        }

    /**
     * Wraps text word by word: each word is added to the current line, and once the trimmed line
     * is longer than 80 characters it ends with a newline. A line can therefore run past 80 by its
     * last word; for example, 79 characters followed by ' table' give an 85-character line. Runs
     * of spaces collapse to one, and existing newlines stay inside their words.
     */
    public static String format (String s)
        {
            StringBuffer buffer = new StringBuffer (s),
            tmp = new StringBuffer (150);
            // Removes the copy of s made in the constructor call, so buffer starts empty.
            buffer.delete (0, buffer.toString ().length () );
            StringTokenizer tk = new StringTokenizer (s, " ");
            while (tk.hasMoreTokens () )
                {
                    tmp.append (" " + tk.nextToken () );
                    if (tmp.toString ().trim ().length () > 80)
                        {
                            buffer.append (tmp.toString ().trim () + "\n");
                            tmp.delete (0, tmp.toString ().length ());
                        }
                }
            buffer.append (tmp.toString ().trim () );
            return buffer.toString ().trim ();
        }

    /**
     * Empties workingpep with truncate. The frame is refreshed even after a failure, so the view
     * matches what the table then holds.
     */
    protected static void clearTable ()
        {
            try
                {
                    statement.execute (clearTable_str);
                } catch (SQLException e)
                        {
                            new MyDialog (frame, "ERROR", "Error clearing table Working PEP.\n" + format (e.getMessage ()), true);
                            System.out.println ("Error clearing table Working PEP.\n" + e);
                        }
            frame.refresh ();
        }

    /**
     * Runs whatever SQL equalizeTable_str holds and shows any failure with its message wrapped by
     * format, then refreshes the frame either way.
     */
    protected static void equalizeTable ()
        {
            try
                {
                    statement.execute (equalizeTable_str);
                } catch (SQLException e)
                        {
                            new MyDialog (frame, "ERROR", "Error equalizing Working PEP table.\n" + format (e.getMessage ()), true);
                            System.out.println ("Error equalizing Working PEP table.\n" + e);
                        }
            frame.refresh ();
        }

    /**
     * Returns the number of rows changed. It returns -1 for a null or blank string without
     * touching the database, and 0 after an SQL error.
     */
    protected static int executePEPupdate (String theUpdate)
        {
            int result = 0;
            if (theUpdate != null && !theUpdate.trim ().equals (""))
                {
                    try
                        {
                            result = statement.executeUpdate (theUpdate);
                        } catch (SQLException e)
                                {
                                    new MyDialog (frame, "SQL ERROR", "Error updating Working PEP table.\n" + format (
                                            "Update was: " + theUpdate + "\n") + format (e.getMessage ()), true);
                                    System.out.println ("SQL Error updating Working PEP table.\n" + e);
                                    result = 0;
                                }
                    // An SQL error also leaves result at 0, so a failed statement shows both the
                    // error dialog and this zero-update warning.
                    if (result < 1)
                        {
                            new MyDialog (frame, "WARNING", "Zero update on Working PEP table.\nVerify your selections and try again.", true);
                            System.out.println ("Zero updates on Working PEP table. Statement was:\n" + theUpdate);
                        }
                } else
                    result = -1;
            return result;
        }

    /**
     * Embeds pams_year at build time; setPAMSYear_pepFiscalYear rebuilds it whenever it sets
     * pams_year.
     */
    private static void set_loadMS_str ()
        {
            // Uses revocdistrict and revocschool when they are set and differ from redistrict and
            // reschool, and the plain ones otherwise. reobjfunct is split into wpobject
            // (characters 1-3) and wpfunction (from character 4, up to 8 characters). wpmsid takes
            // restaffnum, wpresourcename takes reteacher, and the name, SSN and wphrid columns
            // stay empty. For YEAR 2023 the filter is reyear = '2324'.
            loadMS_str = "insert into workingpep select resection, case when coalesce(btrim(revocdistrict),'') != '' " +
                    "and coalesce(btrim(redistrict),'') != coalesce(btrim(revocdistrict),'')  then coalesce(btrim(revocdistrict),'') else " +
                    "coalesce(btrim(redistrict),'') end, case when coalesce(btrim(revocschool),'') != '' and " +
                    "coalesce(btrim(reschool),'') != coalesce(btrim(revocschool),'')  then coalesce(btrim(revocschool),'') else " +
                    "coalesce(btrim(reschool),'') end, '', coalesce(restaffnum,''),'','','','',coalesce(reteacher,'')," +
                    "case when reobjfunct is not null and btrim(reobjfunct) != '' then substring( btrim(reobjfunct) from 1 for 3 ) else '' end, " +
                    "case when reobjfunct is not null and btrim(reobjfunct) != '' then substring( btrim(reobjfunct) from 4 for 8 ) else '' end," +
                    " '','N' from resource where reyear = '" + pams_year + "' and resection is not null and btrim(resection) != '' ";
        }

    /**
     * Embeds pep_fiscal_year at build time; setPAMSYear_pepFiscalYear rebuilds it whenever it
     * sets pep_fiscal_year.
     */
    private static void set_loadHR_str ()
        {
            // site is split into wpdistrict (first 3 characters) and wpschool (characters 4-10),
            // wphrid takes pesid, and wpmsid stays empty. personalinfo and pesitpos are joined on
            // recnum = ref. Only rows with a begindate after pep_fiscal_year pass, so for YEAR
            // 2023 the filter is begindate > '07/01/2023'.
            loadHR_str = "insert into workingpep select '', case when site is not null and btrim(site) != '' then " +
                    "substring( btrim(site) from 1 for 3" + ") else '' end, case when site is not null and btrim(site) != '' " +
                    "then substring( btrim(site) from 4 for 7 ) else '' end, coalesce(pesid,''),'',coalesce(pessn,''), " +
                    "coalesce(pelastname,''),coalesce(pefirstname,''), coalesce(pemiddlename,''),'', " +
                    "case when obj is not null and btrim(obj) != '' then obj else '' end, case when func " +
                    "is not null and btrim(func) != '' then func else '' end, to_char( begindate ,'MM/dd/yyyy'), 'N' from personalinfo, pesitpos where personalinfo.recnum = ref " +
                    "and begindate > '" + pep_fiscal_year + "' ";
        }

    /**
     * Builds one 160-character record for each distinct unnamed row. It holds 'PEP210', YEAR and
     * LEA, then district and school to 6 characters, SSN to 9, the start date with slashes removed
     * to 8, object to 3, function to 4, section padded right to 20 and the flag to 1. With a
     * 4-digit YEAR and a 3-character LEA the fields fill 64 characters, followed by 96 spaces.
     * lpad cuts longer values, so district '001' plus school '0101' becomes '001010'.
     */
    private static void set_createPEP210_str ()
        {
            // quotes are doubled so the user-entered values stay inside their SQL literals
            createPEP210_str = "select distinct rpad( 'PEP210' || '" + YEAR.replace ("'", "''") + "' || '" + LEA.replace ("'", "''") + "' || " +
                    "lpad( coalesce(btrim(wpdistrict),'') || coalesce(btrim(wpschool),''), 6 ) || lpad( coalesce(btrim(wpssn),''),9 ) || " +
                    "lpad( coalesce( translate(substr(text(btrim(wpempstartdate)),1,10),'/',''),''), 8) || lpad( coalesce( btrim(wpobject),''), 3 ) || " +
                    "lpad( coalesce( btrim(wpfunction),''), 4 ) || rpad( coalesce(btrim(wpsection),''), 20 ) || lpad( coalesce( wp12hourflag,''),1), 160 ) " +
                    "as row from workingpep where coalesce( btrim(wplname),'') = '' ";
        }

    /**
     * Asks where to save, then writes one line per record. It returns true once the file was
     * opened, even if the query or a row write failed, since those are only printed. It returns
     * false when the chooser is cancelled or the file cannot be opened.
     */
    public static boolean createPEP210file ()
        {
            JFileChooser chooser = new JFileChooser ();
            BufferedWriter outPutFile = null;

            String SET_UP_SAVE = "";

            ResultSet rs = null;
            if (SET_UP_SAVE == null || SET_UP_SAVE.equals (""))
                {
                    chooser.setDialogTitle ("Choose where to save pep210 file...");
                    chooser.setCurrentDirectory (new File ("defaultFile.exp"));
                    // The chooser suggests 'pep210' as the file name.
                    chooser.setSelectedFile (new File ("pep210") );
                } else
                    {
                        chooser.setDialogTitle ("This is your last save location...");
                        chooser.setSelectedFile (new File (SET_UP_SAVE) );
                    }

            chooser.setFileSelectionMode (JFileChooser.FILES_ONLY);
            int result = chooser.showSaveDialog (frame); //modal
            if (result == JFileChooser.APPROVE_OPTION)
                {
                    try
                        {
                            SET_UP_SAVE = chooser.getSelectedFile ().getPath ();
                            // FileWriter opens the file first, creating it or cutting it to zero
                            // length, so createNewFile then normally returns false, and the isFile
                            // check is what decides.
                            FileWriter myFile = new FileWriter (SET_UP_SAVE);
                            File outPut = new File (SET_UP_SAVE);
                            outPut.createNewFile ();
                            if (!outPut.isFile () )
                                {
                                    if (debug) System.out.println ("Alert...FILE EXPORT FAILED");
                                    JOptionPane.showMessageDialog (null, "Create New File Error", "Failed to create sis001 file!", JOptionPane.ERROR_MESSAGE);
                                    return false;
                                }
                            outPutFile = new BufferedWriter (myFile);
                        } catch (IOException ex)
                                {
                                    if (debug) System.out.println ("IOException: " + ex);
                                    JOptionPane.showMessageDialog (null, "Failed to open sis001 file!\n" + ex, "IO ERROR", JOptionPane.ERROR_MESSAGE);
                                    return false;
                                }
                } else
                    return false;  //saving was cancelled.

            if (outPutFile != null)
                {
                    set_createPEP210_str (); //must do after initialization of YEAR and LEA
                    try
                        {
                            //query to create the file here...
                            rs = statement.executeQuery (createPEP210_str);
                            // Each record ends with the platform line separator from newLine. A
                            // failed write is printed, and the loop moves on to the next row.
                            while (rs.next () )
                                try
                                    {
                                        outPutFile.write (rs.getString ("row"));
                                        outPutFile.newLine ();
                                    } catch (Exception ep)
                                            {
                                                System.out.println ("Error writing PEP210 to file: " + ep);
                                            }
                        } catch (SQLException e)
                                {
                                    System.out.println ("Error creating PEP210 file: " + e);
                                } finally
                                    {
                                        // Closing the writer here writes out the buffered records.
                                        try
                                        {
                                            rs.close ();
                                            outPutFile.flush ();
                                            outPutFile.close ();
                                        } catch (Exception ex)
                                            {
                                            }
                                    }
                    return true;
                }
            return false;
        }

    //sets up YEAR, LEA and AS_OF before user can do anything else
    public static class WorkingPEPSetup extends JDialog implements ActionListener, MouseListener
        {
            /**
             * Kept so the constructor can centre the dialog on its owner.
             */
            private JFrame theOwner = null;
            /**
             * yellowColor fills the panels, and the buttons switch between darkBlue and lightBlue
             * on hover.
             */
            private Color panelColor = new Color (102, 153, 153),
            yellowColor = new Color (250, 251, 206),
            mediumGreen = new Color (108, 255, 146),
            darkBlue = new Color (149, 181, 234),
            lightGreenColor = new Color (204, 255, 204),
            lightBlue = new Color (0, 223, 223);

            /**
             * owner must be a JFrame, since it is cast to one. super creates the dialog non-modal,
             * and setModal then makes it modal. Closing it from the window frame does nothing, so
             * only OK or Close hides it.
             */
            public WorkingPEPSetup (Object owner)
                {
                    super ( (JFrame) owner, "Working PEP Setup", false);
                    theOwner = (JFrame) owner;
                    init ();
                    setModal (true);
                    setDefaultCloseOperation (javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
                    setResizable (false);
                    pack ();
                    setLocationRelativeTo (theOwner);
                }

            /**
             * Places the shared static year_txt, asOf_txt and district_cbx fields in this dialog,
             * so the values createAndShowGUI put into them show here and OK reads the same
             * objects.
             */
            private void init ()
                {
                    JPanel main_pnl = new JPanel ();
                    main_pnl.setBackground (yellowColor);
                    main_pnl.setLayout (new BoxLayout (main_pnl, BoxLayout.Y_AXIS) );
                    main_pnl.setBorder (BorderFactory.createEmptyBorder (3, 15, 15, 1) );
                    JPanel  lbl_pnl = new JPanel (new FlowLayout (FlowLayout.CENTER, 3, 10));
                    lbl_pnl.setBackground (yellowColor);
                    JLabel label = new JLabel ("Working PEP Setup", JLabel.CENTER);
                    label.setForeground (Color.blue);
                    label.setFont (new Font ("arial", Font.BOLD, 18));
                    lbl_pnl.add (label);
                    main_pnl.add (lbl_pnl);
                    JPanel  row1 = new JPanel (new GridLayout (1, 1, 1, 10));
                    row1.setBackground (yellowColor);
                    JLabel year_lbl = new JLabel ("Year (YYYY) session began:", JLabel.RIGHT);
                    row1.add (year_lbl);
                    JPanel  row1b = new JPanel ();
                    row1b.setBackground (yellowColor);
                    year_txt.setPreferredSize (dim);
                    year_txt.setHorizontalAlignment (JTextField.CENTER);
                    row1b.add (year_txt);
                    row1.add (row1b);

                    JPanel  row2 = new JPanel (new GridLayout (1, 1, 1, 10));
                    row2.setBackground (yellowColor);
                    JLabel asOf_lbl = new JLabel ("As-of-date:", JLabel.RIGHT);
                    row2.add (asOf_lbl);
                    JPanel  row2b = new JPanel ();
                    row2b.setBackground (yellowColor);
                    asOf_txt.setPreferredSize (dim);
                    row2b.add (asOf_txt);
                    row2.add (row2b);
                    JPanel  row3 = new JPanel (new GridLayout (1, 1, 1, 10));
                    row3.setBackground (yellowColor);
                    JLabel district_lbl = new JLabel ("District:", JLabel.RIGHT);
                    row3.add (district_lbl);
                    JPanel  row3b = new JPanel ();
                    row3b.setBackground (yellowColor);
                    district_cbx.setPreferredSize (dim);
                    district_cbx.setBackground (Color.white);
                    row3b.add (district_cbx);
                    row3.add (row3b);
                    JPanel  row4 = new JPanel (new FlowLayout (FlowLayout.CENTER, 40, 10));
                    row4.setBackground (yellowColor);
                    JButton ok_btn = new JButton ("OK");
                    ok_btn.setBackground (darkBlue);
                    ok_btn.setFocusPainted (false);
                    ok_btn.setPreferredSize (dim);
                    ok_btn.setActionCommand ("OK");
                    ok_btn.addActionListener (this);
                    ok_btn.addMouseListener (this);
                    row4.add (ok_btn);
                    JButton close_btn = new JButton ("Close");
                    close_btn.setBackground (darkBlue);
                    close_btn.setFocusPainted (false);
                    close_btn.setActionCommand ("Close");
                    close_btn.setPreferredSize (dim);
                    close_btn.addActionListener (this);
                    close_btn.addMouseListener (this);
                    row4.add (close_btn);
                    main_pnl.add (row1);
                    main_pnl.add (row2);
                    main_pnl.add (row3);
                    main_pnl.add (row4);
                    setContentPane (main_pnl);
                }

            public void actionPerformed (ActionEvent e)
                {
                    String command = e.getActionCommand ();
                    // Empty district and as-of values are accepted and saved as they are; a
                    // missing district selection becomes an empty LEA.
                    if (command.equals ("OK"))
                        {
                            try
                                {
                                    // YEAR, LEA and AS_OF are overwritten before the year check.
                                    // After a rejected year they hold the new text, while
                                    // pams_year and the load strings keep the values built from
                                    // the previous year.
                                    YEAR = year_txt.getText ().trim ();
                                } catch (Exception ex)
                                        {
                                            YEAR = "";
                                        }
                            try
                                {
                                    LEA = district_cbx.getSelectedItem ().toString ().trim ();
                                } catch (Exception ex)
                                        {
                                            LEA = "";
                                        }
                            try
                                {
                                    AS_OF = asOf_txt.getText ().trim ();
                                } catch (Exception ex)
                                        {
                                            AS_OF = "";
                                        }
                            // A non-numeric or short YEAR is reported here, and the dialog stays
                            // open without saving.
                            try
                                {
                                    // Throws NumberFormatException for non-numeric text and
                                    // StringIndexOutOfBoundsException for fewer than four
                                    // characters; for example, '23' parses but substring(2, 4)
                                    // fails.
                                    setPAMSYear_pepFiscalYear (YEAR);
                                } catch (RuntimeException ex)
                                        {
                                            JOptionPane.showMessageDialog (this, "Please enter a four-digit year (YYYY).", "ERROR", JOptionPane.ERROR_MESSAGE);
                                            return;
                                        }
                            // Written in the same "KEY^value*" form that createAndShowGUI parses.
                            setup_obj.saveSetUpData (SET_UP_PATH, "YEAR^" + YEAR + "*LEA^" + LEA + "*AS_OF^" + AS_OF + "*");
                            // Hiding the modal dialog lets the setVisible call that opened it
                            // return.
                            this.setVisible (false);
                        } else if (command.equals ("Close"))
                            {
                                // Close hides the dialog without saving anything.
                                this.setVisible (false);
                            }

                }

            /**
             * Gives OK and Close a hover highlight; mouseExited sets it back to darkBlue.
             */
            public void mouseEntered (MouseEvent e)
                {
                    if (e.getComponent () instanceof JButton)
                        ( (JButton) e.getComponent () ).setBackground (lightBlue);

                }

            public void mouseExited (MouseEvent e)
                {
                    if (e.getComponent () instanceof JButton)
                        ( (JButton) e.getComponent () ).setBackground (darkBlue);
                }

            /**
             * Clicks are handled by actionPerformed, so this and the other remaining MouseListener
             * methods are empty.
             */
            public void mouseClicked (MouseEvent e)
                {
                }

            public void mousePressed (MouseEvent e)
                {

                }

            public void mouseReleased (MouseEvent e)
                {

                }

        }
    /**
     * Called both at startup from the saved setup data and when OK is pressed, so pams_year,
     * pep_fiscal_year and the load strings built from them always follow the last YEAR given.
     */
    private static void setPAMSYear_pepFiscalYear (String value)
        {
            // For example, '2023' gives next = 2024, pams_year '2324' and pep_fiscal_year
            // '07/01/2023'. '1999' gives '9900', since only the last two digits of 2000 are kept.
            // Text that is not an integer, or shorter than four characters, throws before any
            // field is changed.
            int next = Integer.parseInt (value);
            ++next;
            pams_year = value.substring (2, 4) + (String.valueOf (next).substring (2, 4));         //two-digit start year followed by two-digit next year
            pep_fiscal_year = "07/01/" + value; //July 1 of the year the session began
            // The load strings depend on pams_year and pep_fiscal_year, so they are rebuilt here.
            set_loadHR_str ();
            set_loadMS_str ();

        }

    /**
     * Each close has its own try, so one failure does not skip the rest. setup and frame must
     * already exist, which is the case once createAndShowGUI has run.
     */
    protected static void closeProgram ()
        {
            try
                {
                    statement.close ();
                } catch (Exception ex)
                    {
                    }
            try
                {
                    update_bulk_prepared.close ();
                } catch (Exception ex)
                    {
                    }
            try
                {
                    update_names_prepared.close ();
                } catch (Exception ex)
                    {
                    }
            setup.setVisible (false);
            setup.dispose ();
            frame.setVisible (false);
            frame.dispose ();
        }
}
