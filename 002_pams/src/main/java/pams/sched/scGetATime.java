package pams.sched;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

import pams.misc.PAMSComboBox;

/**
 * This class is used to ensure that the time in a given text field corresponds
 * to the military time scale. It creates a small dialog box containing the two
 * comboboxes in which it is possible to set an hour in the military time scale.
 * The time that is displayed in the numeric boxes is the time that was contained
 * in the limiting text field when the user clicked on the button adjacent to
 * that text field.
 */
public class scGetATime implements FocusListener {

    String hourMin;
    /**
     * optional dialog title
     */
    String intitleS = "";
    /**
     * output time
     */
    String timeOutput;
    /**
     * hour alone
     */
    String hourOnly;
    /**
     * minute alone
     */
    String minuteOnly;
    String schoolHour;
    /**
     * minute alone
     */
    String schoolMinute;
    /**
     * combo box used to select a valid minute
     */
    PAMSComboBox minBox;
    /**
     * combo box used to select a valid hour
     */
    PAMSComboBox hourBox;
    /**
     * label that regains the focus when the dialog closes
     */
    static JLabel lab;
    /**
     * ok button that is used to close this dialog box
     */
    JButton jbtn;
    /**
     * text field in which this time should be written
     */
    JTextField jtf;
    /**
     * selected hour
     */
    String selectedHour;
    /**
     * selected minutes
     */
    String selectedMin;
    /**
     * dialog containing the two comboboxes
     */
    static JDialog timeDialog;
    /**
     * green color
     */
    Color greenColor = new Color(102, 153, 153);
    /**
     * parent dialog box : null is used when the parent is a frame
     */
    JDialog parentDial = null;

    /**
     * constructor if used in the context of a dialog box parent
     */
    public scGetATime(String time, JTextField textField, JLabel label,
                      JDialog inDialog, String addtitleS) {
// keep the passed parameters - the exact name of each box and the
// parent dialog box

        if (time.trim().length() != 5) {
            // Any time whose trimmed length is not exactly five characters falls back to 09:00, so
            // the substring split in displayTimeRange always has at least five characters to work
            // on. A null time is not checked and throws here.
            time = "09:00";
        }

        // Kept before displayTimeRange runs because that method builds the dialog with this
        // parent. The frame constructor never sets it, so that dialog is built with a null owner.
        parentDial = inDialog;
        intitleS = addtitleS;
        // A null or blank title leaves the dialog with its default "Select Time" title.
        if (intitleS == null) {
            intitleS = "";
        }
        intitleS = intitleS.trim();



// construct the dialog box and comboboxes and set visible
        this.displayTimeRange(time, textField, label);

    }

    /**
     * constructor if used in the context of a frame o rnot dialog box parent
     */
    public scGetATime(String time, JTextField textField, JLabel label,
                      JFrame inFrame, String addtitleS) {

        // keep the passed parameters

        if (time.trim().length() != 5) {
            time = "09:00";
        }

        // The frame itself is not stored, and parentDial stays null.
        intitleS = addtitleS;
        if (intitleS == null) {
            intitleS = "";
        }
        intitleS = intitleS.trim();


        // construct the dialog box and comboboxes and set visible
        this.displayTimeRange(time, textField, label);

    }

    /**
     * Creates the dialog box and displays it visually to the user next to
     * the specified text box. The hour box offers the hours 00-23 while
     * the minute box offers the minutes 00-59.
     * @returns the combined hour and minute box and the ok button into a single
     * dialog box and makes it visible to the user
     */
    JDialog displayTimeRange(String currentMilitaryTime, JTextField textFieldForSettingNewTime, JLabel labelToGainFocus) {

        // see if the dialog box already exists.  If yes, dispose it
        // and reset to null
        if (timeDialog != null) {
            // timeDialog is static, so only one time picker is open at a time across all
            // instances. Opening a new one disposes whatever dialog the previous instance left
            // open.
            timeDialog.dispose();
            timeDialog = null;
        }

        // keep the passed parameters - the label and the target text field
        lab = labelToGainFocus;
        // A focus listener is added on every call, so a label that is reused gains one more
        // listener each time a picker opens.
        lab.addFocusListener(this);
        jtf = textFieldForSettingNewTime;

        // parse the piece which corresponds to the hour and minute
        // independently
        String parsedHour = currentMilitaryTime.trim().substring(0, 2);
        // Everything after the colon is kept as the minute, so "07:30" gives hour "07" and minute
        // "30". A five-character value with no colon in the middle, such as "12345", gives "12"
        // and "45".
        String parsedMin = currentMilitaryTime.trim().substring(3);

        // create the vector that will be used to display the hours of the day
        // in the hour combobox
        Vector hourVec = new Vector(1, 1);
        // The current hour is placed first so it shows as the initial selection. It also appears
        // again further down the list, for example "09" at index 0 and again after the blank.
        hourVec.addElement(parsedHour);
        // The blank entry lets the user clear the time, and the OK handler then empties the text
        // field.
        hourVec.addElement("");
        hourVec.addElement("00");
        hourVec.addElement("01");
        hourVec.addElement("02");
        hourVec.addElement("03");
        hourVec.addElement("04");
        hourVec.addElement("05");
        hourVec.addElement("06");
        hourVec.addElement("07");
        hourVec.addElement("08");
        hourVec.addElement("09");
        hourVec.addElement("10");
        hourVec.addElement("11");
        hourVec.addElement("12");
        hourVec.addElement("13");
        hourVec.addElement("14");
        hourVec.addElement("15");
        hourVec.addElement("16");
        hourVec.addElement("17");
        hourVec.addElement("18");
        hourVec.addElement("19");
        hourVec.addElement("20");
        hourVec.addElement("21");
        hourVec.addElement("22");
        hourVec.addElement("23");


        // create the hour combobox
        hourBox = new PAMSComboBox(hourVec);
        // add an itemlistener for this hour combobox
        hourBox.addItemListener(new java.awt.event.ItemListener() {

            public void itemStateChanged(ItemEvent ie) {
                hourBox_itemStateChanged(ie);
            }
        });


        // create the vector that will be used to display the minutes
        // in the min combobox
        Vector minVec = new Vector(1, 1);
        // As with hours, the current minute comes first so it is preselected, then a blank entry
        // follows to allow clearing.
        minVec.addElement(parsedMin);
        minVec.addElement("");
        minVec.addElement("00");
        minVec.addElement("01");
        minVec.addElement("02");
        minVec.addElement("03");
        minVec.addElement("04");
        minVec.addElement("05");
        minVec.addElement("06");
        minVec.addElement("07");
        minVec.addElement("08");
        minVec.addElement("09");
        minVec.addElement("10");
        minVec.addElement("11");
        minVec.addElement("12");
        minVec.addElement("13");
        minVec.addElement("14");
        minVec.addElement("15");
        minVec.addElement("16");
        minVec.addElement("17");
        minVec.addElement("18");
        minVec.addElement("19");
        minVec.addElement("20");
        minVec.addElement("21");
        minVec.addElement("22");
        minVec.addElement("23");
        minVec.addElement("24");
        minVec.addElement("25");
        minVec.addElement("26");
        minVec.addElement("27");
        minVec.addElement("28");
        minVec.addElement("29");
        minVec.addElement("30");
        minVec.addElement("31");
        minVec.addElement("32");
        minVec.addElement("33");
        minVec.addElement("34");
        minVec.addElement("35");
        minVec.addElement("36");
        minVec.addElement("37");
        minVec.addElement("38");
        minVec.addElement("39");
        minVec.addElement("40");
        minVec.addElement("41");
        minVec.addElement("42");
        minVec.addElement("43");
        minVec.addElement("44");
        minVec.addElement("45");
        minVec.addElement("46");
        minVec.addElement("47");
        minVec.addElement("48");
        minVec.addElement("49");
        minVec.addElement("50");
        minVec.addElement("51");
        minVec.addElement("52");
        minVec.addElement("53");
        minVec.addElement("54");
        minVec.addElement("55");
        minVec.addElement("56");
        minVec.addElement("57");
        minVec.addElement("58");
        minVec.addElement("59");

        // create the min combobox
        minBox = new PAMSComboBox(minVec);
        // add an itemlistener for this minute combobox
        minBox.addItemListener(new java.awt.event.ItemListener() {

            public void itemStateChanged(ItemEvent ie) {
                minBox_itemStateChanged(ie);
            }
        });


        // construct and house the 'ok' button
        jbtn = new JButton("OK");
        // The mnemonic 'K' lets Alt+K trigger OK, since 'O' would put the mnemonic on the first
        // letter.
        jbtn.setMnemonic('K');
        jbtn.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent ae) {
                jbtn_actionPerformed(ae);
            }
        });

        // add a keylistener for this button
        jbtn.addKeyListener(new KeyAdapter() {

            // Any key typed while the button has focus, not only Enter, applies the selection and
            // closes the dialog.
            public void keyTyped(KeyEvent ke) {
                jbtn_keyTyped(ke);
            }
        });

        // create a new dialog box that will contain the two comboboxes
        //  and the button
        timeDialog = new JDialog(parentDial, "Select Time", false);
        // A caller title replaces the default only when it is not blank after trimming.
        if (!intitleS.equals("")) {
            timeDialog.setTitle(intitleS);
        }


        // set the size of the new dialog
        timeDialog.setSize(170, 50);
        // add a window listener for when the window is closing
        timeDialog.addWindowListener(new WindowAdapter() {

            public void windowClosing(WindowEvent we) {
                timeDialog_windowClosing(we);
            }
        });

        // The dialog uses a single row of three cells: hour, minute and OK. The 170x50 size keeps
        // it compact beside the field.
        timeDialog.getContentPane().setLayout(new GridLayout(1, 3));
        timeDialog.getContentPane().add(hourBox);
        timeDialog.getContentPane().add(minBox);
        timeDialog.getContentPane().add(jbtn);

        // The dialog is centered on the target text field rather than on the parent window.
        timeDialog.setLocationRelativeTo(jtf);

        // The dialog is non-modal, so the constructor returns as soon as it is shown. The result
        // is written to jtf later, from the OK handlers.
        timeDialog.show();

        return timeDialog;
    }

    /**
     * reacts to the window's closing eevent.  Disposes the dialog and
     * sets the focus back on the label
     */
    static void timeDialog_windowClosing(WindowEvent me) {
        // Closing the window does not change the text field, so the previous value is kept. Focus
        // then moves to the label of whichever instance opened last, because lab is static.
        if (timeDialog != null) {
            timeDialog.dispose();
            lab.grabFocus();
        }
    }

    /**
     * reacts to changes of the items in the minute combobox
     */
    void minBox_itemStateChanged(ItemEvent ie) {

        if (ie.getSource() == minBox) {
            selectedMin = (String) minBox.getSelectedItem();
        }
    }

    /**
     * reacts to changes of the items in the hour combobox
     */
    void hourBox_itemStateChanged(ItemEvent ie) {

        if (ie.getSource() == hourBox) {
            selectedHour = (String) hourBox.getSelectedItem();
        }
    }

    /**
     * reacts to the ok button being pressed
     */
    void jbtn_actionPerformed(ActionEvent ae) {

        if (ae.getSource() == jbtn) {
            // get the selected hour and minute values
            selectedHour = (String) hourBox.getSelectedItem();
            selectedMin = (String) minBox.getSelectedItem();

            // if either value is blank - blank the text field  OTW
            // combine the hour and minute values into a colon separated jstring
            // and put it in the field specified earlier
            if ((selectedHour.equals("")) | (selectedMin.equals(""))) {
                // The non-short-circuit | still works here because neither operand can throw. If
                // either part is blank, the whole time is cleared, so a half-filled time is never
                // written.
                jtf.setText("");
            } else {
                jtf.setText(selectedHour + ":" + selectedMin);
            }

            // dispose the dialog box
            timeDialog.dispose();

            // Focus is moved off the text field to the label so that the field's own focus
            // handling does not reopen the picker.
            lab.grabFocus();

        }
    }

    /**
     * reacts to a key being typed on the ok button
     */
    void jbtn_keyTyped(KeyEvent ke) {

        if (ke.getSource() == jbtn) {
            // get the selected hour and minute values
            selectedHour = (String) hourBox.getSelectedItem();
            selectedMin = (String) minBox.getSelectedItem();

            // if either value is blank - blank the text field  OTW
            // combine the hour and minute values into a colon separated jstring
            // and put it in the field specified earlier
            if ((selectedHour.equals("")) | (selectedMin.equals(""))) {
                // Same rule as the OK action: a blank hour or minute clears the field.
                jtf.setText("");
            } else {
                jtf.setText(selectedHour + ":" + selectedMin);
            }

            // dispose the dialog box
            timeDialog.dispose();

            lab.grabFocus();

        }

    }

    void hourBox_keyTyped(KeyEvent ke) {

        if (ke.getSource() == hourBox) {
        }
    }

    /**
     * for the focus listener
     */
    @Override
    public void focusGained(FocusEvent fe) {
        Object ob = fe.getSource();
        if (ob == lab) {
        }
    }

    /**
     * for the focus listener
     */
    @Override
    public void focusLost(FocusEvent fe) {
        Object ob = fe.getSource();
        if (ob == lab) {
        }
    }
}
