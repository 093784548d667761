/*
 * Asks one question in a dialog with a label, a text field and an OK button, and returns the
 * answer through the package-visible sidnum field. OK copies the field text into sidnum and
 * disposes the dialog. Closing the window disposes it without touching sidnum, which stays "".
 * When the dialog is built with isdate true, a click on the text field runs showDate. showDate
 * passes the current text to GetADate, formats the result with FormatDate and writes back the
 * value from MiscFunctions.makeDate.
 */
package pams.sped;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JOptionPane;
import javax.swing.JTextField;

import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;

public class SidDialog extends javax.swing.JDialog implements MouseListener
{
    public static void main(String[] args) {}

    /** Creates new form SidDialog */
    public SidDialog(java.awt.Frame parent, boolean modal, String questionText)
    {
        super(parent, modal);
        initComponents();
        question = questionText;
        jlblIDNum.setText(question);
        pack();
    }
    /**
     * isdate only decides whether clicks on the text field open the date step; otherwise this
     * constructor matches the first one.
     */
    public SidDialog(java.awt.Frame parent, boolean modal, String questionText, boolean isdate)
    {
        super(parent, modal);
        initComponents();
        if (isdate)
        {
            jtxtfldIDNum.addMouseListener(this);
        }
        question = questionText;
        jlblIDNum.setText(question);
        pack();
    }
    public void mouseEntered(MouseEvent event) {}
    public void mouseExited(MouseEvent event) {}
    public void mouseReleased(MouseEvent event) {}
    public void mousePressed(MouseEvent event) {}
    public void mouseDragged(MouseEvent event) {}
    public void mouseClicked(MouseEvent event)
    {
        if ( (event.getSource() == jtxtfldIDNum))
        {
            showDate(jtxtfldIDNum);
        }
    }
    /**
     * A failure in either helper is reported in a message box and leaves that step's result "", so
     * the later steps still run with empty text. A null result from GetADate is also turned into
     * "".
     */
    public void showDate(JTextField datetxt)
    {
        String curDateStr = datetxt.getText();
        if (curDateStr != null) {curDateStr = curDateStr.trim();}
        String newDateStr = "";
        try
        {
            GetADate newDate = new GetADate(curDateStr);
            newDateStr = newDate.UsersInputDate;
        }
        catch (Exception e)
        {
            String message = "Could not find class GetADate";
            JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
        }
        if (newDateStr == null) {newDateStr = "";}
        String formDateStr = "";
        try
        {
            FormatDate fd = new FormatDate(newDateStr);
            formDateStr = fd.returnFormattedDate;
        }
        catch (Exception e)
        {
            String message = "Could not find class FormatDate";
            JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
        }
        // The text field is overwritten with whatever makeDate returns, including when the earlier
        // steps produced empty text.
        String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);
        datetxt.setText(finDateStr);
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents()
    {
        jPanel1 = new javax.swing.JPanel();
        jlblIDNum = new javax.swing.JLabel();
        jtxtfldIDNum = new javax.swing.JTextField();
        jPanel2 = new javax.swing.JPanel();
        jbtnOK = new javax.swing.JButton();

        addWindowListener(new java.awt.event.WindowAdapter()
        {
            public void windowClosing(java.awt.event.WindowEvent evt)
            {
                closeDialog(evt);
            }
        }
        );

        jPanel1.setLayout(new java.awt.GridLayout(1, 2));

        jPanel1.add(jlblIDNum);

        jPanel1.add(jtxtfldIDNum);

        getContentPane().add(jPanel1, java.awt.BorderLayout.CENTER);

        // setLabel replaces the text set just before it, so the button shows OK.
        jbtnOK.setText("jButton1");
        jbtnOK.setLabel("OK");
        jbtnOK.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                jbtnOKActionPerformed(evt);
            }
        }
        );

        jPanel2.add(jbtnOK);

        getContentPane().add(jPanel2, java.awt.BorderLayout.SOUTH);
    }

    private void jbtnOKActionPerformed(java.awt.event.ActionEvent evt)
    {
        // The text is stored untrimmed, so an empty field gives "", the same as closing the
        // window.
        sidnum = jtxtfldIDNum.getText();
        setVisible(false);
        dispose();
    }

    /** Closes the dialog */
    private void closeDialog(java.awt.event.WindowEvent evt)
    {
        setVisible(false);
        dispose();
    }

    /**
     * Result read by callers in the package after a modal show returns; it starts as "".
     */
    String sidnum = "";
    String question = "";
    private javax.swing.JPanel jPanel1;
    private javax.swing.JLabel jlblIDNum;
    private javax.swing.JTextField jtxtfldIDNum;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JButton jbtnOK;

}
