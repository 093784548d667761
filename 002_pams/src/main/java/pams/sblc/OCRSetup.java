package pams.sblc;

import PamsCoreLib.misc.miscPreferences;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.ParagraphLayout;
import pams.misc.datatabDB;
import pams.misc.secadd;
import pams.misc.stButton;
import pams.sched.scUtility;

public class OCRSetup extends JDialog implements ActionListener, MouseListener
{
    /** The SimpleDateFormat*/
    private SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");

    // the saved/loaded values of the setup dialog
    private String district = "";
    private String year = "";
    private String database = "";
    private String asOfDate = sdf.format(new Date());    //default it to today's date
    private String path;

    /** Response constant indicating OK option choosen. */
    public static final int OK = 0;
    /** Response constant indicating Cancel option choosen. */
    public static final int CANCEL = 1;


    // GUI components for setup dialog
    private JComboBox districtComboBox;
    private JComboBox yearComboBox;
    private JComboBox databaseComboBox;
    private JTextField asOfTextField;
    private JButton okButton;
    private JButton cancelButton;

    /** The hasKP flag given to the constructor. */
    private boolean hasKP;

    /** connection reference.*/
 	private Connection connection;

    /** Master reference to be used for connections and security.*/
    private Master master;

    /** Label for database combo.*/
    private JLabel dbLabel;

    /** Button option choosen by user.*/
    private int response = CANCEL;

    private DataLink dlink;
    miscPreferences Preference;
    Date Date = new Date();
    String login = "";  // this is the person logged into the system
    String createWho = ""; // this is the person making the initial entry
    String createTime = "";
    String createIp = "";
    String changeWho = ""; // this is the person making the last change
    String changeTime = "";
    String changeIp = "";
    String origSchoolS = "";  // this is the school# from which the maint dialog is pulled
    String saveYrS = "";

    //Component to build interface.
    private JPanel temp;

    /**
     * Dialog which establishes setup options for the OCR Processing.
     *
     * @param parent The parent that this dialog is launched from.
     * @param filename The name of the file selected to be process
     * @param hasKP The hasKP flag.
     * @param m The Master reference.
     */
    public OCRSetup(JFrame parent, String filename, boolean hasKP, Master m)
    {
        super(parent, "Setup", true);
        path = filename;
        master = m;
        dlink = new DataLink(master);
        this.hasKP = hasKP;
        try {
            init();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dialog which establishes setup options for the application.
     *
     * @param filename The name of the file selected to be process
     * @param district The default district selection to show.
     * @param year The default year selection to show.
     * @param asOfDate The default date selection to show.
     * @param database The default database selection to show.
     * @param hasKP The hasKP flag.
     * @param m The Master reference.
     */
    public OCRSetup(String filename, String district, String year, Date asOfDate, String database, boolean hasKP, Master m)
    {
        path = filename;
        master = m;
        dlink = new DataLink(master);
        try {
            init();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    private void init() throws Exception
    {
        Container c = getContentPane();

        setSize(300,240);
        setLocation(500, 330);

        secadd thisAdd = new secadd(master,"SBLC","SBLC System");
        login = thisAdd.login;
        String dist = thisAdd.schoolDistrictS;
        String school = thisAdd.schoolNumberS;

        // The preference store must exist before readSetup runs at line 233, so the combo boxes
        // are built and checkTable is called first.
        Preference = new miscPreferences(dist, school, login, "OCRSetup", Master.getConnection());
        Preference.checkTable();   // this will ensure this table exists in the district

        districtComboBox = new JComboBox(scUtility.getAllDistricts());
        yearComboBox = new JComboBox(scUtility.getYears());
        databaseComboBox = createDBCombo();
        asOfTextField = new JTextField();
        asOfTextField.addMouseListener(this);
        asOfTextField.setPreferredSize(new Dimension(80,20));

        //Load the saved preferences into the fields.
        readSetup();

        //Set the textfield background
        districtComboBox.setBackground(scUtility.yellowColor);
        yearComboBox.setBackground(scUtility.yellowColor);
        databaseComboBox.setBackground(scUtility.yellowColor);
        asOfTextField.setBackground(scUtility.yellowColor);
        datatabDB d = new datatabDB(master);
        try {
            districtComboBox.setToolTipText(d.getToolTip("stdistrict"));
            yearComboBox.setToolTipText(d.getToolTip("styear"));
            databaseComboBox.setToolTipText(d.getToolTip("sedatabase"));
            asOfTextField.setToolTipText("Student must be enrolled and receiving services on this date.");
        }
        catch (NullPointerException e) {
            e.printStackTrace();
        }
        
        c.setLayout(new BorderLayout());
        temp = new JPanel(new ParagraphLayout());
        temp.add(new JLabel("District: "), ParagraphLayout.NEW_PARAGRAPH);
        temp.add(districtComboBox);
        temp.add(new JLabel("Year: "), ParagraphLayout.NEW_PARAGRAPH);
        temp.add(yearComboBox);
        temp.add(new JLabel("As Of: "), ParagraphLayout.NEW_PARAGRAPH);
        temp.add(asOfTextField);
        dbLabel = new JLabel("Database: ");
        temp.add(dbLabel, ParagraphLayout.NEW_PARAGRAPH);
        temp.add(databaseComboBox);
        c.add(temp, BorderLayout.CENTER);
        temp.setBorder(scUtility.toolbarBorder);
        temp.setBackground(scUtility.lightGreen2);

        okButton = new stButton ("OK","Click to accept setup options.");
        cancelButton = new stButton ("Cancel","Click to dismiss setup.");

        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));


        buttonPanel.add(okButton);
        buttonPanel.add(cancelButton);
        buttonPanel.setBackground(scUtility.lightGreen2);

        okButton.addActionListener(this);
        cancelButton.addActionListener(this);

        c.add(buttonPanel, BorderLayout.SOUTH);
    }

    public JPanel getCenterPanel()
    {
        return temp;
    }

    public void setSpedVisible(boolean b)
    {
        // The label is always hidden, whatever b is; only the combo box follows b.
        dbLabel.setVisible(false);
        databaseComboBox.setVisible(b);
    }
    /**
     * This method does nothing.
     */
    public void setSchoolVisible(boolean b)
    {
    }

    /* Create the combo box used for the "database" entry. */
    private JComboBox createDBCombo() throws SQLException
    {
        JComboBox b = new JComboBox();

        String sql = "select distinct sedatabase "+
                            "from specialed " +
                            "order by sedatabase";
        // The result set is walked with first() and beforeFirst(), so it must be scrollable. When
        // it is empty the combo box stays empty and nothing is selected.
        ResultSet rs = dlink.executeQuery(sql, true);
        if(rs.first()) {
            rs.beforeFirst();
			while(rs.next()) {
				String val = rs.getString("sedatabase");
				// A null database name is added as an empty item, so the list can hold one blank
				// entry.
				val = (val == null) ? "" : val.trim();
				b.addItem(val);
		    }
	    }
	    return b;
    }

    private void readSetup()
    {
        Properties props = new Properties();

        try {
            // All four values are read inside one try block. If one getPreference call fails, the
            // fields after it keep their earlier values and their widgets are left unset. asOfDate
            // then keeps today's date as its default.
            district = Preference.getPreference("district").trim();
            year = Preference.getPreference("year").trim();
            asOfDate = Preference.getPreference("asOfDate").trim();
            database = Preference.getPreference("database").trim();
            // setSelectedItem on a value that is not in the list leaves the current selection
            // unchanged, because the combo boxes are not editable.
            districtComboBox.setSelectedItem(district);
            yearComboBox.setSelectedItem(year);
            asOfTextField.setText(asOfDate);
            databaseComboBox.setSelectedItem(database);


        } catch (Exception e) {
            System.out.println("problem loading preferences, they may not be "+
                "set yet (OCRSetup in sped)");
            e.printStackTrace();
        }
    }

    private void saveSetup() throws IOException
    {
        Properties props = new Properties();

        try {
            district = (String)districtComboBox.getSelectedItem();
            year      = (String)yearComboBox.getSelectedItem();
            asOfDate   = asOfTextField.getText();
            database = (String)databaseComboBox.getSelectedItem();

            Preference.setPreference("district", district);
            Preference.setPreference("year", year);
            Preference.setPreference("asOfDate", asOfDate);
            Preference.setPreference("database", database);

            // The full combo text is what gets saved. Only the in-memory district is cut to its
            // first space-separated token, for example "12 North" becomes "12".
            district = scUtility.getToken(district," ", 0);
        }
        catch (Exception e) {
            System.out.println("problem saving preferences (OCRSetup in sped)");
            e.printStackTrace();
        }
    }

    public String getAsOfDate()
    {
        return asOfDate;
    }

    public int getResponse()
    {
        return response;
    }

    public void setAsOfDate(String asOfDate)
    {
        this.asOfDate = asOfDate;
    }


    public String getDatabase()
    {
        return database;
    }

    public Date getAsOfDateObject() throws ParseException
    {
        // This throws ParseException unless asOfDate matches MM/dd/yyyy, for example "09/01/2020".
        // Typed text is never validated before it is stored.
        java.util.Date d = sdf.parse(asOfDate);
        return d;
    }

    public void setDatabase(String database)
    {
        this.database = database;
    }

    public String getDistrict()
    {
        return district;
    }

    public void setDistrict(String district)
    {
        this.district = district;
    }

    public String getYear()
    {
        return year;
    }

    public void setYear(String year)
    {
        this.year = year;
    }

    public void actionPerformed(ActionEvent e)
    {
        try {
            Object o = e.getSource();
            if(o == okButton) {okButton_actionPerformed();}
            else if(o == cancelButton) {cancelButton_actionPerformed();}
        }
        catch(Exception e2) {
            e2.printStackTrace();
        }
    }

    public void okButton_actionPerformed() throws Exception
    {
        System.out.println("OK button action performed.");
        saveSetup();
        // The fields are set again after saveSetup, so they hold the chosen values even if saving
        // failed part way. The district is reduced to its first token here in the same way.
        district = scUtility.getToken((String)districtComboBox.getSelectedItem()," ", 0);
        year      = (String)yearComboBox.getSelectedItem();
        asOfDate   = asOfTextField.getText();
        database = (String)databaseComboBox.getSelectedItem();

        // response starts as CANCEL. If the dialog is closed without pressing a
        // button, getResponse returns CANCEL.
        response = OK;


        dispose();
    }

    public void cancelButton_actionPerformed()
    {
        System.out.println("Cancel button action performed.");
        response = CANCEL;
        dispose();
    }

    public void mouseClicked(MouseEvent e) {}
	public void mouseEntered(MouseEvent e) {}
	public void mouseExited(MouseEvent e) {}
	public void mousePressed(MouseEvent e) {}

    public void mouseReleased(MouseEvent e)
    {
        Object o = e.getSource();
        if(o == asOfTextField) {asOfTextField_mouseReleased();}
    }

    /**
     * This opens the date picker on mouse release, writing into the text field in the same
     * MM/dd/yyyy pattern that sdf parses.
     */
    private void asOfTextField_mouseReleased()
    {
        System.out.println("asOfTextField_mouseReleased");
        scUtility.showDate(this, asOfTextField, "MM/dd/yyyy");
    }

}
