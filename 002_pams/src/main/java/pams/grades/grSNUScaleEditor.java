/*
 * Shows a modal dialog for editing one O/S/N/U grading-scale row of GRJGRADEBOOK, the one with
 * RECTYPE '02', for the district, school and year held by the grContext. init lays out a 4x4 grid
 * of text fields and a read-only record number, then loadTextFields fills them from the database.
 * Okay runs commit, which updates the row by RECNUM when a record number is shown and inserts a
 * new row otherwise, and then reloads. The textField grid is the shared state: its row is the
 * grade letter and its column the SQL column position, so the layout, the load and the commit all
 * depend on that one order. The first showing of the window also opens grSecurityDialog.
 */
package pams.grades;

import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.misc.miscNumUtils;

import java.awt.Color;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Serves as the ActionListener for both of its own buttons. actionPerformed tells them apart by
 * action command, which for these JButtons is their label text, so renaming okayButtonName or
 * cancelButtonName changes both the button and the match.
 */
public class grSNUScaleEditor extends JDialog implements ActionListener {

    //===constants===
    private static final String TITLE = "OSN/SNU Grading Scale";
    private static final String EMPTY = "";
    private static final String SPACE = " ";

    //colors
    private static final Color YELLOW = new Color(250, 251, 206);
    private static final Color LTGREEN = new Color(139, 229, 184);
    private static final Color BLACK = new Color(0, 0, 0);

    //labels
    private static final String oLabelName = " O = ";
    private static final String sLabelName = " S = ";
    private static final String nLabelName = " N = ";
    private static final String uLabelName = " U = ";
    private static final String recordLabelName = "Record 02:";

    //buttons
    private static final String okayButtonName = "Okay";
    private static final String cancelButtonName = "Close";

    //===data===

    private JLabel headerLabelA;
    private JLabel headerLabelB;
    private JTextField oTextField;
    private JTextField sTextField;
    private JTextField nTextField;
    private JTextField uTextField;
    private JTextField recordTextField;

    /**
     * Rows 0-3 are O, S, N and U in that order. Columns 0-3 are alpha from, alpha thru, numeric
     * from and numeric thru, matching the *_LOW_ALP, *_HIGH_ALP, *_LOW_NUM, *_HIGH_NUM order in
     * loadTextFields and commit. In this class only createLabeledTextField fills the cells, so
     * every cell is null until init has run.
     */
    JTextField[][] textField = new JTextField[4][4];

    //database access
    private grContext context;

    //Construct the dialog
    public grSNUScaleEditor(JFrame parent, grContext context) throws Exception {
        // The third argument makes the dialog modal, so the setVisible(true) at the end of init
        // blocks until the dialog is hidden, and the constructor returns only after the user
        // closes it.
        super(parent,TITLE,true);
        // The listener is added before init shows the dialog, so the windowOpened event of the
        // first showing reaches mainProgram_windowOpened.
        addWindowListener(new java.awt.event.WindowAdapter() {
            @Override
            public void windowOpened(WindowEvent we) {
                mainProgram_windowOpened(we);
            }
        });
        // context must be set before init, because loadTextFields reads the data link, district,
        // school and year from it.
        this.context = context;
        init();
    }

    //Private initialization function called by the constructor
    private void init() throws Exception {
        //setup and display
        Container rootPane = getContentPane();
        rootPane.setLayout(new BoxLayout(rootPane,BoxLayout.Y_AXIS));
        rootPane.setBackground(YELLOW);
        // Rows stack top to bottom in call order: two header rows, the O, S, N and U field rows,
        // then the record row, so reordering these calls reorders the dialog.
        headerLabelA = createLabeledHeader(0, rootPane);
        headerLabelB = createLabeledHeader(1, rootPane);
        // Each call fills row type of textField; the field it returns, kept in oTextField and the
        // others, is the fourth one of that row (numeric thru).
        oTextField = createLabeledTextField(0,oLabelName,5,rootPane);
        sTextField = createLabeledTextField(1,sLabelName,5,rootPane);
        nTextField = createLabeledTextField(2,nLabelName,5,rootPane);
        uTextField = createLabeledTextField(3,uLabelName,5,rootPane);
        recordTextField = createLabeledRecord(recordLabelName,5,rootPane);
        rootPane.add(Box.createVerticalStrut(5));
        Box buttonBox = new Box(BoxLayout.X_AXIS);
        JButton okayButton = new JButton(okayButtonName);
        okayButton.setBackground(LTGREEN);
        okayButton.addActionListener(this);
        buttonBox.add(okayButton);
        JButton cancelButton = new JButton(cancelButtonName);
        cancelButton.setBackground(LTGREEN);
        cancelButton.addActionListener(this);
        buttonBox.add(cancelButton);
        rootPane.add(buttonBox);

        // Loading must come after the field rows exist, since it writes straight into textField
        // and recordTextField.
        loadTextFields();

        this.pack();
        this.setVisible(true);
    }

    /**
     * Saves the 16 grid values as one row. A non-empty record field means a row was loaded, so
     * that row is updated by RECNUM; an empty field means none was found, so a new row is
     * inserted. An SQLException is only logged at debug level 2, and the user sees no error.
     */
    private void commit() {
        String record = recordTextField.getText();
        if (record.length() > 0) {
            try {
                //prepare statement
                PreparedStatement pstmt = context.getDataLink().prepareStatement("UPDATE GRJGRADEBOOK "
                                                                                     + "SET "
                                                                                     + "O_LOW_ALP = ?, O_HIGH_ALP = ?, O_LOW_NUM = ?, O_HIGH_NUM = ?,"
                                                                                     + "S_LOW_ALP = ?, S_HIGH_ALP = ?, S_LOW_NUM = ?, S_HIGH_NUM = ?,"
                                                                                     + "N_LOW_ALP = ?, N_HIGH_ALP = ?, N_LOW_NUM = ?, N_HIGH_NUM = ?,"
                                                                                     + "U_LOW_ALP = ?, U_HIGH_ALP = ?, U_LOW_NUM = ?, U_HIGH_NUM = ? "
                                                                                     + "WHERE RECNUM = ?",false);
                // Parameter n+1 takes textField[n/4][n%4], following the SET list; for example,
                // parameter 7 is textField[1][2], the S numeric from value.
                pstmt.setString(1,StringUtil.truncate(textField[0][0].getText(),6));
                pstmt.setString(2,StringUtil.truncate(textField[0][1].getText(),6));
                pstmt.setString(3,StringUtil.truncate(textField[0][2].getText(),6));
                pstmt.setString(4,StringUtil.truncate(textField[0][3].getText(),6));
                pstmt.setString(5,StringUtil.truncate(textField[1][0].getText(),6));
                pstmt.setString(6,StringUtil.truncate(textField[1][1].getText(),6));
                pstmt.setString(7,StringUtil.truncate(textField[1][2].getText(),6));
                pstmt.setString(8,StringUtil.truncate(textField[1][3].getText(),6));
                pstmt.setString(9,StringUtil.truncate(textField[2][0].getText(),6));
                pstmt.setString(10,StringUtil.truncate(textField[2][1].getText(),6));
                pstmt.setString(11,StringUtil.truncate(textField[2][2].getText(),6));
                pstmt.setString(12,StringUtil.truncate(textField[2][3].getText(),6));
                pstmt.setString(13,StringUtil.truncate(textField[3][0].getText(),6));
                pstmt.setString(14,StringUtil.truncate(textField[3][1].getText(),6));
                pstmt.setString(15,StringUtil.truncate(textField[3][2].getText(),6));
                pstmt.setString(16,StringUtil.truncate(textField[3][3].getText(),6));
                // The record field cannot be edited and is set only from RECNUM in loadTextFields,
                // so this key is a number read back from the table.
                pstmt.setInt(17,miscNumUtils.parseInt(record));

                //execute command
                grContext.debug(pstmt.toString(),1);
                pstmt.executeUpdate();
            } catch (SQLException e) {
                grContext.debug(e.getMessage(), 2);
            }

        } else {
            try {
                //prepare statement
                PreparedStatement pstmt = context.getDataLink().prepareStatement("INSERT INTO GRJGRADEBOOK "
                                                                                     + "(DISTRICT, SCHOOL, YEAR, RECTYPE, "
                                                                                     + "O_LOW_ALP, O_HIGH_ALP, O_LOW_NUM, O_HIGH_NUM,"
                                                                                     + "S_LOW_ALP, S_HIGH_ALP, S_LOW_NUM, S_HIGH_NUM,"
                                                                                     + "N_LOW_ALP, N_HIGH_ALP, N_LOW_NUM, N_HIGH_NUM,"
                                                                                     + "U_LOW_ALP, U_HIGH_ALP, U_LOW_NUM, U_HIGH_NUM) "
                                                                                     + "VALUES (?,?,?,'02',?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",false);
                // The new row is keyed by the same district, school and year that loadTextFields
                // filters on, so the reload after Okay finds it.
                pstmt.setString(1,context.getDistrict());
                pstmt.setString(2,context.getSchool());
                pstmt.setString(3,context.getYear());
                // Every value is cut to 6 characters, the same width as in the update statement.
                pstmt.setString(4,StringUtil.truncate(textField[0][0].getText(),6));
                pstmt.setString(5,StringUtil.truncate(textField[0][1].getText(),6));
                pstmt.setString(6,StringUtil.truncate(textField[0][2].getText(),6));
                pstmt.setString(7,StringUtil.truncate(textField[0][3].getText(),6));
                // Here the grid starts at parameter 4, so parameter n+4 takes textField[n/4][n%4];
                // parameter 12 is textField[2][0], the N alpha from value.
                pstmt.setString(8,StringUtil.truncate(textField[1][0].getText(),6));
                pstmt.setString(9,StringUtil.truncate(textField[1][1].getText(),6));
                pstmt.setString(10,StringUtil.truncate(textField[1][2].getText(),6));
                pstmt.setString(11,StringUtil.truncate(textField[1][3].getText(),6));
                pstmt.setString(12,StringUtil.truncate(textField[2][0].getText(),6));
                pstmt.setString(13,StringUtil.truncate(textField[2][1].getText(),6));
                pstmt.setString(14,StringUtil.truncate(textField[2][2].getText(),6));
                pstmt.setString(15,StringUtil.truncate(textField[2][3].getText(),6));
                pstmt.setString(16,StringUtil.truncate(textField[3][0].getText(),6));
                pstmt.setString(17,StringUtil.truncate(textField[3][1].getText(),6));
                pstmt.setString(18,StringUtil.truncate(textField[3][2].getText(),6));
                pstmt.setString(19,StringUtil.truncate(textField[3][3].getText(),6));

                //execute command
                grContext.debug(pstmt.toString(),1);
                pstmt.executeUpdate();
            } catch (SQLException e) {
                grContext.debug(e.getMessage(), 2);
            }
        }
    }

    /**
     * Reads the matching grading-scale rows and fills the grid from one of them. Null columns
     * become empty text and the rest are trimmed, so padded database values show without blanks.
     * When no row matches, every field keeps its current text; on first load that leaves the
     * record field empty, which makes commit insert.
     */
    private void loadTextFields() {
        try {
            //create result set
            PreparedStatement pstmt = context.getDataLink().prepareStatement("SELECT O_LOW_ALP, O_HIGH_ALP, O_LOW_NUM, O_HIGH_NUM, S_LOW_ALP, S_HIGH_ALP, S_LOW_NUM, S_HIGH_NUM, N_LOW_ALP, N_HIGH_ALP, N_LOW_NUM, N_HIGH_NUM, U_LOW_ALP, U_HIGH_ALP, U_LOW_NUM, U_HIGH_NUM, RECNUM FROM GRJGRADEBOOK WHERE DISTRICT = ? AND SCHOOL = ? AND YEAR = ? AND RECTYPE = '02'",false);
            pstmt.setString(1,context.getDistrict());
            pstmt.setString(2,context.getSchool());
            pstmt.setString(3,context.getYear());

            //execute query
            grContext.debug(pstmt.toString(),1);
            ResultSet rs = pstmt.executeQuery();

            //populate textfields
            if (rs.last()) {
                //populate
                textField[0][0].setText((rs.getString(1) != null ? rs.getString(1).trim() : EMPTY));
                textField[0][1].setText((rs.getString(2) != null ? rs.getString(2).trim() : EMPTY));
                textField[0][2].setText((rs.getString(3) != null ? rs.getString(3).trim() : EMPTY));
                textField[0][3].setText((rs.getString(4) != null ? rs.getString(4).trim() : EMPTY));
                textField[1][0].setText((rs.getString(5) != null ? rs.getString(5).trim() : EMPTY));
                textField[1][1].setText((rs.getString(6) != null ? rs.getString(6).trim() : EMPTY));
                textField[1][2].setText((rs.getString(7) != null ? rs.getString(7).trim() : EMPTY));
                textField[1][3].setText((rs.getString(8) != null ? rs.getString(8).trim() : EMPTY));
                textField[2][0].setText((rs.getString(9) != null ? rs.getString(9).trim() : EMPTY));
                textField[2][1].setText((rs.getString(10) != null ? rs.getString(10).trim() : EMPTY));
                textField[2][2].setText((rs.getString(11) != null ? rs.getString(11).trim() : EMPTY));
                textField[2][3].setText((rs.getString(12) != null ? rs.getString(12).trim() : EMPTY));
                textField[3][0].setText((rs.getString(13) != null ? rs.getString(13).trim() : EMPTY));
                textField[3][1].setText((rs.getString(14) != null ? rs.getString(14).trim() : EMPTY));
                textField[3][2].setText((rs.getString(15) != null ? rs.getString(15).trim() : EMPTY));
                textField[3][3].setText((rs.getString(16) != null ? rs.getString(16).trim() : EMPTY));
                // Filling the record field here is what switches the next commit from INSERT to
                // UPDATE.
                recordTextField.setText((rs.getString(17) != null ? rs.getString(17).trim() : EMPTY));
            }

            //cleanup
            rs.close();
            rs = null;
            pstmt.close();
            pstmt = null;
        } catch (SQLException e) {
            grContext.debug(e.getMessage(), 2);
        }
    }

    /**
     * Builds the record row. The field cannot be edited, so its text comes only from
     * loadTextFields. Capping its maximum at the preferred size keeps BoxLayout from stretching it
     * across the dialog.
     */
    private JTextField createLabeledRecord(String labelName, int size, Container parent) {
        Box box = new Box(BoxLayout.X_AXIS);
        JLabel label = new JLabel(labelName);
        label.setForeground(BLACK);
        box.add(label);
        JTextField recordField = new JTextField(size);
        recordField.setMaximumSize(recordField.getPreferredSize());
        recordField.setEditable(false);
        box.add(recordField);
        parent.add(box);
        return recordField;
    }

    //use this method for creating header labels
    private JLabel createLabeledHeader(int type, Container parent) {
        JLabel alphaLabel = new JLabel();
        JLabel numLabel = new JLabel();

        switch (type) {
            case 0:
                alphaLabel.setText("             Alpha Scale      ");
                numLabel.setText("     Numeric Scale");
                break;
            case 1:
                alphaLabel.setText("        From        Thru      ");
                numLabel.setText("      From        Thru");
                break;
            default:
        }

        Box box = new Box(BoxLayout.X_AXIS);

        //add Labels
        alphaLabel.setForeground(BLACK);
        alphaLabel.setHorizontalAlignment(SwingConstants.CENTER);
        numLabel.setForeground(BLACK);
        numLabel.setHorizontalAlignment(SwingConstants.CENTER);
        box.add(alphaLabel);
        box.add(numLabel);

        //add box
        parent.add(box);
        return alphaLabel;
    }

    //use this method for creating text field labels
    private JTextField createLabeledTextField(int type, String labelName, int size, Container parent) {
        Box box = new Box(BoxLayout.X_AXIS);

        //create first column of labels
        JLabel label = new JLabel(labelName);
        label.setForeground(BLACK);
        box.add(label);
        //add the first text field
        textField[type][0] = new JTextField(size);
        // Capping the maximum at the preferred size keeps each field size columns wide instead of
        // letting the horizontal BoxLayout stretch it.
        textField[type][0].setMaximumSize(textField[type][0].getPreferredSize());
        box.add(textField[type][0]);
        //add the second text field
        textField[type][1] = new JTextField(size);
        textField[type][1].setMaximumSize(textField[type][1].getPreferredSize());
        box.add(textField[type][1]);
        //add middle column label
        label = new JLabel(SPACE);
        box.add(label);
        //add the third text field
        textField[type][2] = new JTextField(size);
        textField[type][2].setMaximumSize(textField[type][2].getPreferredSize());
        box.add(textField[type][2]);
        //add the fourth text field
        textField[type][3] = new JTextField(size);
        textField[type][3].setMaximumSize(textField[type][3].getPreferredSize());
        box.add(textField[type][3]);
        //add box
        parent.add(box);

        //return
        return textField[type][3];
    }

    //Button event handler
    @Override
    public void actionPerformed(ActionEvent e) {
        // Okay saves and then reloads while the dialog stays open, so after a first insert the
        // record field picks up the new RECNUM and later presses update that row. Close hides and
        // disposes the dialog, which ends the modal block in init.
        String event = e.getActionCommand();
        if (event.equals(okayButtonName)) {
            commit();
            loadTextFields();
        } else if (event.equals(cancelButtonName)) {
            setVisible(false);
            dispose();
        }
    }

    /**
     * When the dialog is opened the security dialog is shown.
     * @param we
     */
    void mainProgram_windowOpened(WindowEvent we) {
        // Runs when the dialog is first shown and passes it to grSecurityDialog as owner. Any
        // exception is only printed, and the editor stays open.
        try {//open security dialog
            new grSecurityDialog(this, context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
