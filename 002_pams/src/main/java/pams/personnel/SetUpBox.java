/*
 * Collects a district, school and year in a small dialog, filling the fields from a
 * comma-separated setup file through miscSetUpObject and writing them back in the same order when
 * OK is pressed. The constructor builds the field grid and the buttons, loads the stored values
 * with populateSetUpBox and then shows the dialog. Because the dialog is not modal, the
 * constructor returns before the user answers, so OK and the public school, district and year
 * fields hold the entry only after the OK click is handled. Cancel closes the owning frame as well
 * as the dialog.
 */
package pams.personnel;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextField;

import pams.misc.PAMSLabel;
import pams.misc.miscSetUpObject;

public class SetUpBox extends JDialog implements ActionListener {

    /**
     * Becomes true only when OK is clicked; Cancel leaves it false.
     */
    boolean OK = false;
    MyButton OKB, CancelB;
    public String school = "", district = "", year = "";
    /**
     * The same path goes to the miscSetUpObject constructor and to each read and save, so the
     * dialog reads and writes one file.
     */
    private final static String SET_UP_PATH = "jpams/pep_setup.txt";
    private JTextField districtT, schoolT, yearT;
    private java.awt.Color DataC = new java.awt.Color(232, 240, 235),
            DataFieldC = new java.awt.Color(255, 255, 240),
            FuncC = new java.awt.Color(153, 145, 135),
            GoldC = new java.awt.Color(250, 251, 206),
            greenColor = new java.awt.Color(102, 153, 153),
            LabelC = new java.awt.Color(208, 225, 215),
            lightGreenColor = new java.awt.Color(204, 255, 204),
            RecordC = new java.awt.Color(221, 160, 173),
            SectionC = new java.awt.Color(133, 177, 152),
            WhiteC = java.awt.Color.white;
    private Frame owner;
    private miscSetUpObject pep_setup = new miscSetUpObject(SET_UP_PATH);

    public SetUpBox(Frame frame) {
        super(frame, "Setup Box");
        owner = frame;
        setBounds(500, 300, 200, 200);
        setBackground(SectionC);
        // The window's close button is ignored, so the dialog can only be left through OK or
        // Cancel.
        setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);

        JPanel mainPanel = new JPanel(new BorderLayout(5, 8));
        mainPanel.setBackground(SectionC);
        // setUp area
        JPanel setupPanel = new JPanel();
        setupPanel.setLayout(new GridLayout(3, 2, 5, 8));
        setupPanel.setBackground(SectionC);
        // district
        districtT = new JTextField("", 4);
        districtT.setBackground(GoldC);
        districtT.transferFocus();
        setupPanel.add(new PAMSLabel("District: "));
        setupPanel.add(districtT);
        // school
        schoolT = new JTextField("700", 4);
        schoolT.setBackground(GoldC);
        setupPanel.add(new PAMSLabel("School: "));
        setupPanel.add(schoolT);

        // year
        yearT = new JTextField("", 4);
        yearT.setBackground(GoldC);
        setupPanel.add(new PAMSLabel("Year(YYYY): "));
        setupPanel.add(yearT);

        mainPanel.add(setupPanel, BorderLayout.CENTER);
        //OK and Cancel buttons
        JPanel buttonPanel = new JPanel();
        buttonPanel.setBackground(GoldC);
        OKB = new MyButton("OK");
        OKB.addActionListener(this);
        buttonPanel.add(OKB);
        CancelB = new MyButton("Cancel");
        CancelB.addActionListener(this);
        buttonPanel.add(CancelB);

        mainPanel.add(buttonPanel, BorderLayout.SOUTH);

        setContentPane(mainPanel);
        pack();
        // Called after pack(), so the loaded text does not change the packed size; the fields keep
        // their four-column width.
        populateSetUpBox();
        setVisible(true);
    }

    public void populateSetUpBox() {
        // Populate all Boxes with the information stored
        // in the file: pep_setup.txt
        String temp = pep_setup.getSetUpData(SET_UP_PATH);
        // Empty tokens are kept, so a stored ",700,2004" leaves District empty.
        String[] token = temp.split(",", -1);
        // A field is filled only when its token exists, so a stored line with fewer than three
        // parts leaves the later fields at their defaults.
        if (token.length > 0) {
            districtT.setText(token[0].trim());
            districtT.revalidate();
            districtT.repaint();
        }
        if (token.length > 1) {
            schoolT.setText(token[1].trim());
            schoolT.revalidate();
            schoolT.repaint();
        }
        if (token.length > 2) {
            yearT.setText(token[2].trim());
            yearT.revalidate();
            yearT.repaint();
        }
    }

    public void actionPerformed(ActionEvent ae) {
        if (ae.getSource() == OKB) {
            // The values are trimmed and then joined with commas, matching the split in
            // populateSetUpBox; a comma typed inside a field would add an extra token on the next
            // load.
            district = districtT.getText().trim();
            school = schoolT.getText().trim();
            year = yearT.getText().trim();
            OK = true;
            setVisible(false);
            pep_setup.saveSetUpData(SET_UP_PATH, (district + "," + school + "," + year));
            System.out.println("Setup Box Information: '" + pep_setup.getSetUpData() + "' in actionPerformed() in SetUpBox!");
        } else if (ae.getSource() == CancelB) {
            setVisible(false);
            // Cancel disposes the owner frame too, not just this dialog.
            owner.dispose();
        }
    }
}
