/*
 * Lays out a dialog of labels, check boxes and radio buttons in three pale-yellow rows. The top
 * row holds the exit exam check boxes and the path radio buttons, the middle row the honors GPA
 * labels and rank, and the bottom row the basic GPA labels. Four of the path button captions come
 * from constructor arguments.
 */
package pams.transcript;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

import pams.misc.PAMSLabel;

public class trStudentInfoDialog extends JDialog {
    JPanel panel1 = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    PAMSLabel frLabel = new PAMSLabel();
    PAMSLabel basicRetakeLabel = new PAMSLabel();
    JRadioButton coaRadioButton = new JRadioButton();
    JPanel jPanel3 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel1 = new JPanel();
    JCheckBox examMACheckBox = new JCheckBox();
    PAMSLabel CuELabel = new PAMSLabel();
    JRadioButton gedRadioButton = new JRadioButton();
    JCheckBox examSSCheckBox = new JCheckBox();
    PAMSLabel pAMSLabel10 = new PAMSLabel();
    PAMSLabel honIncLabel = new PAMSLabel();
    PAMSLabel honRetakeLabel = new PAMSLabel();
    PAMSLabel rankLabel = new PAMSLabel();
    PAMSLabel honRepLabel = new PAMSLabel();
    PAMSLabel pathLab = new PAMSLabel();
    GridLayout gridLayout4 = new GridLayout();
    GridLayout gridLayout3 = new GridLayout();
    GridLayout gridLayout2 = new GridLayout();
    PAMSLabel cuPLabel = new PAMSLabel();
    PAMSLabel basicIncLabel = new PAMSLabel();
    JRadioButton uniRadioButton = new JRadioButton();
    JCheckBox examWCCheckBox = new JCheckBox();
    JCheckBox examLACheckBox = new JCheckBox();
    PAMSLabel pAMSLabel3 = new PAMSLabel();
    PAMSLabel pAMSLabel2 = new PAMSLabel();
    PAMSLabel pAMSLabel1 = new PAMSLabel();
    PAMSLabel ofLabel = new PAMSLabel();
    PAMSLabel basicRepLabel = new PAMSLabel();
    JRadioButton vocRadioButton = new JRadioButton();
    GridLayout gridLayout1 = new GridLayout();
    TitledBorder titledBorder1;
    /**
     * Captions given to the constructor. Of these, only uni, ged and voc are used in jbInit, as
     * button captions.
     */
    String uni, arm, ged, cer, voc;

    /**
     * Builds the components through jbInit and sizes the dialog with pack. Any exception during
     * layout is printed, and the dialog is still returned.
     */
    public trStudentInfoDialog(Frame frame, String title, boolean modal, String uni, String arm, String ged, String cer, String voc) {
        super(frame, title, modal);
        this.uni = uni;
        this.ged = ged;
        this.arm = arm;
        this.cer = cer;
        this.voc = voc;
        try {
            jbInit();
            pack();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public trStudentInfoDialog() {
        // Arguments are matched by position to uni, arm, ged, cer and voc. So the uni button reads
        // "VOC", the ged button "UNI" and the voc button "ARM".
        this(null, "", false, "VOC", "GED", "UNI", "CER", "ARM");
    }
    /**
     * Sets the texts and styles, then adds each panel to panel1 and each control to its panel.
     * Order of adding decides the left-to-right order within each grid row.
     */
    void jbInit() throws Exception {
        titledBorder1 = new TitledBorder("");
        panel1.setLayout(borderLayout1);
        frLabel.setText("FR:");
        basicRetakeLabel.setText("Retakes:");
        coaRadioButton.setText("Coa");
        coaRadioButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                coaRadioButton_actionPerformed(e);
            }
        });
        // Non-opaque buttons and check boxes let the panel's yellow background show behind them.
        coaRadioButton.setOpaque(false);
        jPanel3.setBackground(new Color(251, 251, 206));
        // All three panels share one border object with an empty title.
        jPanel3.setBorder(titledBorder1);
        jPanel3.setPreferredSize(new Dimension(800, 35));
        jPanel3.setLayout(gridLayout2);
        jPanel2.setBackground(new Color(251, 251, 206));
        jPanel2.setBorder(titledBorder1);
        jPanel2.setPreferredSize(new Dimension(800, 35));
        jPanel2.setLayout(gridLayout3);
        jPanel1.setBackground(new Color(251, 251, 206));
        jPanel1.setBorder(titledBorder1);
        jPanel1.setPreferredSize(new Dimension(800, 35));
        jPanel1.setLayout(gridLayout4);
        examMACheckBox.setText("MA");
        examMACheckBox.setOpaque(false);
        CuELabel.setToolTipText("");
        CuELabel.setText("CuE:");
        gedRadioButton.setText(ged);
        gedRadioButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                gedRadioButton_actionPerformed(e);
            }
        });
        gedRadioButton.setOpaque(false);
        examSSCheckBox.setText("SS");
        examSSCheckBox.setOpaque(false);
        honIncLabel.setText("Inc:");
        honRetakeLabel.setText("Retakes:");
        rankLabel.setText("Rank:");
        honRepLabel.setText("Rep:");
        pathLab.setText("PATH");
        // Rows stay at the default of one, and GridLayout ignores the column count when rows is
        // non-zero, so each row's components share one line.
        gridLayout3.setColumns(11);
        gridLayout2.setColumns(11);
        cuPLabel.setText("CuP:");
        basicIncLabel.setText("Inc:");
        uniRadioButton.setOpaque(false);
        uniRadioButton.setText(uni);
        uniRadioButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                uniRadioButton_actionPerformed(e);
            }
        });
        examWCCheckBox.setText("WC");
        examWCCheckBox.setOpaque(false);
        examLACheckBox.setText("ELA");
        examLACheckBox.setOpaque(false);
        pAMSLabel3.setText("GPA HON/ADJ");
        pAMSLabel2.setPreferredSize(new Dimension(200, 17));
        pAMSLabel2.setText("Exit Exam ");
        pAMSLabel1.setHorizontalAlignment(SwingConstants.LEFT);
        pAMSLabel1.setText("GPA BASIC");
        ofLabel.setToolTipText("");
        ofLabel.setText("of:");
        basicRepLabel.setText("Rep:");
        vocRadioButton.setText(voc);
        vocRadioButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                vocRadioButton_actionPerformed(e);
            }
        });
        vocRadioButton.setOpaque(false);
        // The content pane reserves three equal rows, but only panel1 is added, so it fills the
        // top row.
        getContentPane().setLayout(gridLayout1);
        gridLayout1.setRows(3);
        gridLayout1.setColumns(1);
        getContentPane().add(panel1, null);
        panel1.add(jPanel3, BorderLayout.SOUTH);
        jPanel3.add(pAMSLabel1, null);
        jPanel3.add(basicRetakeLabel, null);
        jPanel3.add(basicIncLabel, null);
        jPanel3.add(basicRepLabel, null);
        jPanel3.add(frLabel, null);
        jPanel3.add(cuPLabel, null);
        jPanel3.add(CuELabel, null);
        panel1.add(jPanel2, BorderLayout.CENTER);
        jPanel2.add(pAMSLabel3, null);
        jPanel2.add(honRetakeLabel, null);
        jPanel2.add(honIncLabel, null);
        jPanel2.add(honRepLabel, null);
        // pAMSLabel10 has no text and only takes up a grid cell between Rep and Rank.
        jPanel2.add(pAMSLabel10, null);
        jPanel2.add(rankLabel, null);
        jPanel2.add(ofLabel, null);
        // With BorderLayout, jPanel1 sits on top, jPanel2 in the middle and jPanel3 at the bottom.
        panel1.add(jPanel1, BorderLayout.NORTH);
        jPanel1.add(pAMSLabel2, null);
        jPanel1.add(examLACheckBox, null);
        jPanel1.add(examMACheckBox, null);
        jPanel1.add(examSSCheckBox, null);
        jPanel1.add(pathLab, null);
        jPanel1.add(uniRadioButton, null);
        jPanel1.add(vocRadioButton, null);
        jPanel1.add(coaRadioButton, null);
        jPanel1.add(gedRadioButton, null);
    }

    void coaRadioButton_actionPerformed(ActionEvent e) {

    }

    void gedRadioButton_actionPerformed(ActionEvent e) {

    }

    void uniRadioButton_actionPerformed(ActionEvent e) {

    }

    void vocRadioButton_actionPerformed(ActionEvent e) {

    }
}
