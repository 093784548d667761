/*
 * Edits three values of one empt0001 row, the one whose recnum is recNum: a project number, a
 * stipend number and a location. The constructor stores the caller's master, table, record number,
 * new-record flag and EmpSubPost, then opens a DataLink and a utility object. Only after that does
 * it call jbInit, which builds the form, fills each field through getData and shows the dialog.
 * When OK is pressed on an existing record, the text is written back with a parameterised UPDATE.
 * For a new record, OK hands the text to EmpSubPost and writes nothing to the database.
 */
package pams.empsub;

import PamsCoreLib.misc.miscJPAMSUtils;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.MiscFunctions;
import pams.misc.PAMSFrame;

public class StipendDialog extends JDialog
{
    /**
     * Used by getData for reads and by the OK handler for the update; stays null if DataLink
     * cannot be built, and each later use then fails inside its own catch block.
     */
    DataLink dl = null;
    /**
     * Used only on the existing-record path of the OK handler, to fit each value to its column
     * size.
     */
    miscJPAMSUtils mutil = null;
    JPanel panel1 = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel3 = new JPanel();
    JButton OkB = new JButton();
    JButton CancelB = new JButton();
    GridLayout gridLayout1 = new GridLayout();
    JPanel jPanel4 = new JPanel();
    JPanel jPanel5 = new JPanel();
    JPanel jPanel6 = new JPanel();
    JPanel jPanel7 = new JPanel();
    JPanel jPanel8 = new JPanel();
    JPanel jPanel9 = new JPanel();
    JLabel ProjectNoL = new JLabel();
    JTextField ProjectNoT = new JTextField();
    JLabel StipendNoL = new JLabel();
    JTextField StipendNoT = new JTextField();
    JLabel LocationL = new JLabel();
    JTextField LocationT = new JTextField();
    BorderLayout borderLayout2 = new BorderLayout();
    BorderLayout borderLayout3 = new BorderLayout();
    BorderLayout borderLayout4 = new BorderLayout();
    BorderLayout borderLayout5 = new BorderLayout();
    BorderLayout borderLayout6 = new BorderLayout();
    BorderLayout borderLayout7 = new BorderLayout();
    JTable table;

    Master master;

    /**
     * Key of the row read in getData and updated in the OK handler; it is an int, so it goes into
     * the SQL text as plain digits.
     */
    int recNum = 0;

    Statement stmt;

    /**
     * When true, OK passes the typed values to empSubPost instead of writing them to empt0001.
     */
    boolean newRec = false;

    String projectNo = null;
    String stipendNo = null;
    String location = null;

    /**
     * Receives the three values on the new-record path of the OK handler.
     */
    EmpSubPost empSubPost;

    /**
     * Builds a modal dialog with no owner and an empty title.
     */
    public StipendDialog
        (JTable t, Master m, int rec, boolean nRec, EmpSubPost e)
    {
        this(null, "", true, t, m, rec, nRec, e);
    }

    /**
     * If master or table is null, the constructor returns before jbInit, so no components are
     * added and the dialog is never shown.
     */
    public StipendDialog
        (Frame frame, String title, boolean modal, JTable t, Master m, int rec, boolean nRec, EmpSubPost e)
    {
        super(frame, title, modal);

        try
        {
            newRec = nRec;

            master = m;

            if (master == null)
            {
                System.out.println("'master' is null");
                return;
            }

            table = t;

            if (table == null)
            {
                System.out.println("'table' is null");
                return;
            }

            // A failure here is only printed, and dl stays null.
            try
            {
                dl = new DataLink(master);  
            }

            catch (Exception setdl)
            {
                setdl.printStackTrace();
            }

            try
            {
                mutil = new miscJPAMSUtils(PAMSFrame.getConnection());
            }

            catch (Exception setmu)
            {
                setmu.printStackTrace();
            }

            empSubPost = e;

            recNum = rec;

            // Must come after recNum and dl are set, because jbInit loads the field values from
            // the database for this record.
            jbInit();

            pack();
        }

        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Because master is null, this stops at the master check and builds nothing.
     */
    public StipendDialog()
    {
        this(null, "", true, null, null, 0, false, null);
    }

    /**
     * Lays out a 3-row by 2-column grid in which each cell wraps one label or field in its own
     * BorderLayout panel, filled row by row as label then field.
     */
    void jbInit() throws Exception
    {
        try
        {
            panel1.setLayout(borderLayout1);
            jPanel1.setLayout(gridLayout1);
            OkB.setText("OK");
            OkB.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    OkB_actionPerformed(e);
                }
            });

            CancelB.setText("Cancel");
            CancelB.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    CancelB_actionPerformed(e);
                }
            });

            gridLayout1.setColumns(2);
            gridLayout1.setRows(3);
            ProjectNoL.setText("Project No:");
            ProjectNoT.setBorder(BorderFactory.createLoweredBevelBorder());
            ProjectNoT.setColumns(10);
            StipendNoL.setText("Stipend No:");
            StipendNoT.setBorder(BorderFactory.createLoweredBevelBorder());
            StipendNoT.setColumns(10);
            LocationL.setText("Location:");
            LocationT.setBorder(BorderFactory.createLoweredBevelBorder());
            LocationT.setColumns(10);
            jPanel9.setLayout(borderLayout2);
            jPanel7.setLayout(borderLayout3);
            jPanel5.setLayout(borderLayout4);
            jPanel8.setLayout(borderLayout5);
            jPanel6.setLayout(borderLayout6);
            jPanel4.setLayout(borderLayout7);
            panel1.addComponentListener(new ComponentAdapter()
            {
                public void componentResized(ComponentEvent e)
                {
                    panel1_componentResized(e);
                }
            });

            addComponentListener(new ComponentAdapter()
            {
                public void componentMoved(ComponentEvent e)
                {
                    this_componentMoved(e);
                }
            });

            getContentPane().add(panel1);
            panel1.add(jPanel1, BorderLayout.CENTER);
            jPanel1.add(jPanel9, null);
            jPanel9.add(ProjectNoL, BorderLayout.CENTER);
            jPanel1.add(jPanel8, null);
            jPanel8.add(ProjectNoT, BorderLayout.CENTER);
            jPanel1.add(jPanel7, null);
            jPanel7.add(StipendNoL, BorderLayout.CENTER);
            jPanel1.add(jPanel6, null);
            jPanel6.add(StipendNoT, BorderLayout.CENTER);
            jPanel1.add(jPanel5, null);
            jPanel5.add(LocationL, BorderLayout.CENTER);
            jPanel1.add(jPanel4, null);
            jPanel4.add(LocationT, BorderLayout.CENTER);
            panel1.add(jPanel2, BorderLayout.SOUTH);
            jPanel2.add(OkB, null);
            jPanel2.add(CancelB, null);
            panel1.add(jPanel3, BorderLayout.NORTH);

            // A null from getData (no row, failed query, or a value rejected by nullCheck) leaves
            // the field empty.
            ProjectNoT.setText(getData(ProjectNoT));
            StipendNoT.setText(getData(StipendNoT));
            LocationT.setText(getData(LocationT));

            setTitle("Stipend Information  " + getVersion());
            setSize(400,200);
            setLocation(232,189);
            // The dialog is modal, so this call blocks until OK or Cancel hides it, and the
            // constructor resumes only after that.
            setVisible(true);
        }

        catch(Exception e)
        {
            System.out.println(e);
        }
    }

    String getVersion()
    {
        return "v07.28.08.1 MLM";
    }

    void CancelB_actionPerformed(ActionEvent e)
    {
        setVisible(false);
    }

    /**
     * Only the existing-record branch touches the database; the new-record path skips trimming and
     * only hands the values on.
     */
    void OkB_actionPerformed(ActionEvent e)
    {
        String query = "";

        if (master == null)
        {
            System.out.println("Master is null 2");
            return;
        }

        query = query + "UPDATE empt0001 SET ";

        String s1 = "";
        String s2 = "";
        String s3 = "";

        s1 = s1 + ProjectNoT.getText();
        s2 = s2 + StipendNoT.getText();
        s3 = s3 + LocationT.getText();

        if (!newRec)
        {
            // Limits of 5, 12 and 25 are passed to trimData for the project, stipend and location
            // columns before the values are bound.
            s1 = mutil.trimData(s1,5);
            s2 = mutil.trimData(s2,12);
            s3 = mutil.trimData(s3,25);

            // the values are passed to the statement as bound parameters
            List<String> values = new ArrayList<String>();

            // Text accepted by nullCheck becomes a placeholder, and rejected text sets the column
            // to NULL. For example, with recNum 7 and only the stipend rejected, the query is
            // "UPDATE empt0001 SET  etprojectno = ?, etstipendno = NULL, etlocation = ? WHERE
            // recnum = 7" with two bound values.
            if (MiscFunctions.nullCheck(s1))
            {
                query = query + " etprojectno = ?, ";
                values.add(s1);
            }
            else
                query = query + "etprojectno = NULL, ";

            if (MiscFunctions.nullCheck(s2))
            {
                query = query + "etstipendno = ?, ";
                values.add(s2);
            }
            else
                query = query + "etstipendno = NULL, ";

            if (MiscFunctions.nullCheck(s3))
            {
                query = query + "etlocation = ? ";
                values.add(s3);
            }
            else
                query = query + "etlocation = NULL ";

            query = query + "WHERE recnum = " + recNum;
            query = query.trim();

            try
            {
                PreparedStatement ps = dl.prepareStatement(query, true);
                try
                {
                    // Placeholders are numbered from 1 in the order the values were added, which
                    // matches their order in the SQL, so the count always equals the number of
                    // question marks.
                    for (int i = 0; i < values.size(); i++)
                        ps.setString(i + 1, values.get(i));
                    ps.executeUpdate();
                }
                finally
                {
                    // Closing in finally releases the statement even when binding or the update
                    // throws.
                    ps.close();
                }
            }

            catch (Exception ee)
            {
                // On failure the dialog stays open and no confirmation is shown, so the user can
                // retry or cancel.
                System.out.println(ee);
                return;
            }

            setVisible(false);

            JOptionPane o = new JOptionPane("Record successfully updated.");
            JDialog d = o.createDialog(this, "Save Confirmation");
            d.setVisible(true);

            return;
        }

        // New record: the untrimmed text goes to EmpSubPost, and the database is written
        // elsewhere, if at all.
        empSubPost.setProjectNo(s1);
        empSubPost.setStipendNo(s2);
        empSubPost.setLocation(s3);
        setVisible(false);
    }

    void this_componentMoved(ComponentEvent e)
    {
    }

    void panel1_componentResized(ComponentEvent e)
    {

    }

    /**
     * Maps the field to its column and returns that column's trimmed value for recNum, or null
     * when there is no row, the query throws, or nullCheck rejects the value.
     */
    public String getData(JTextField jtc)
    {
        String str = "";
        String rd = "";

        if (jtc == ProjectNoT)
            str = str + "etprojectno";

        if (jtc == StipendNoT)
            str = str + "etstipendno";

        if (jtc == LocationT)
            str = str + "etlocation";

        String SQL = "SELECT " +
                     str +
                     " FROM empt0001 WHERE recnum = " +
                     recNum +
                     " LIMIT 1";

        try
        {
            ResultSet rs = dl.executeQuery(SQL, true);

            if (rs == null)
                return null;

            if (rs.first())
            {
                // Concatenating onto "" turns a SQL NULL into the text null before nullCheck sees
                // it.
                rd = rd + rs.getString(str);

                if (!MiscFunctions.nullCheck(rd))
                {
                    return null;
                }
                rd = rd.trim();

                return rd;
            }
        }

        catch (Exception e)
        {
            System.out.println(e);
            SQL = null;
            return null;
        }

        SQL = null;
        return null;
    }
}
