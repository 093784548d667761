package pams.atnd;
import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import pams.misc.PAMSComboBox;

/**
 * All fields are static, so every instance shares one set of combo boxes, one dialog, one text
 * field and one set of selected codes.
 */
public class atSchAbsGrid {
    //~ Static fields/initializers ---------------------------------------------

    // selection combo boxes
    private static PAMSComboBox absenceA;
    private static PAMSComboBox absenceB;
    private static PAMSComboBox absenceC;
    private static PAMSComboBox absenceD;
    private static PAMSComboBox absenceE;

    private static JTextField skipcodesTF;
    /**
     * Starts as an empty Vector and is replaced with a new result, not added to, each time a
     * selection passes every check.
     */
    private static Vector staticCodeVector = new Vector();
    private static JDialog selectACodeDialog;
    private static JButton selectACodeButton;
    private static Vector tooltipCodesVector;

    private static String comboValue5;
    private static String comboValue4;
    private static String comboValue3;
    private static String comboValue2;
    private static String comboValue;
    private static String comboTotalValue;
    private static String hiddenComboValue5;
    private static String hiddenComboValue4;
    private static String hiddenComboValue3;
    private static String hiddenComboValue2;
    private static String hiddenComboValue;
    /**
     * Starts as "", while the per-box strings stay null until this handler first runs.
     */
    private static String hiddenComboTotalValue = "";

    /**
     * Validates the selected absence codes and stores them as the skip codes.
     *
     * @param ae the action event
     */
    void selectACodeButton_actionPerformed(ActionEvent ae) {
        // Compares references, so only events from selectACodeButton are handled and any other
        // source is ignored. All five combos must have a selected item, because
        // getSelectedItem().toString() is called on each one without a null test.
        if (ae.getSource() == selectACodeButton) {
            System.out.println("inside selecta code button action performed ");

            //idea here is to allow users to create their maximum of 5 codes

            //check next combo. if selection made then force the filling of
            //each previous box
            if ((absenceA.getSelectedItem().toString().trim().substring(0, 2) != null) && 
                    !((absenceA.getSelectedItem().toString().trim().substring(0,
                            2).equals("00") |
                        absenceA.getSelectedItem().toString().trim()
                                .substring(0, 2).equals("")))) {
                // The trimmed item text is read by position. Characters 0 and 1 are the code kept
                // in the hidden values, and character 3 is the single character shown in the
                // skip-codes field. The text must trim to at least four characters, or substring
                // throws StringIndexOutOfBoundsException.
                comboValue = absenceA.getSelectedItem().toString().trim()
                                     .substring(3, 4);
                hiddenComboValue = absenceA.getSelectedItem().toString().trim()
                                           .substring(0, 2);
            } else {
                // A prefix of "00" or blank counts as no selection. The box then gives empty
                // strings, which the duplicate checks skip and the joins below turn into extra
                // spaces.
                comboValue = "";
                hiddenComboValue = "";
            }

            // From box B on, a selection is accepted only when every earlier box holds a real
            // code. Box A has no such check. As a result, codes must fill the boxes from A onward
            // with no gaps.
            if ((absenceB.getSelectedItem().toString().trim().substring(0, 2) != null) && 
                    !((absenceB.getSelectedItem().toString().trim().substring(0,
                            2).equals("00") |
                        absenceB.getSelectedItem().toString().trim()
                                .substring(0, 2).equals("")))) {
                // check previous code box
                if (absenceA.getSelectedItem().toString().trim().substring(0, 2)
                                .equals("00") ||
                        absenceA.getSelectedItem().toString().trim()
                                    .substring(0, 2) == null ||
                        absenceA.getSelectedItem().toString().trim()
                                    .substring(0, 2).equals("")) {
                    String message1 = "Please make sure the previous boxes have a selection.";
                    JOptionPane.showMessageDialog(null, message1, "Error",
                        JOptionPane.ERROR_MESSAGE);

                    // Returning here leaves the dialog open so the user can correct the boxes.
                    // Values already stored for earlier boxes in this call stay in the static
                    // fields.
                    return;
                } else {
                    //  previous box has value

                    comboValue2 = absenceB.getSelectedItem().toString().trim()
                                          .substring(3, 4);
                    hiddenComboValue2 = absenceB.getSelectedItem().toString()
                                                .trim().substring(0, 2);
                }
            } else {
                //  second combo box not selected
                comboValue2 = "";
                hiddenComboValue2 = "";
            }

            //      check next combo. if selection made then force the filling of
            //      each previous box
            if ((absenceC.getSelectedItem().toString().trim().substring(0, 2) != null) && 
                    !(absenceC.getSelectedItem().toString().trim().substring(0,
                         2).equals("00")) &&
                    !absenceC.getSelectedItem().toString().trim().substring(0, 2)
                                 .equals("")) {
                // check previous code box
                if (absenceA.getSelectedItem().toString().trim().substring(0, 2)
                                .equals("00") ||
                        absenceA.getSelectedItem().toString().trim()
                                    .substring(0, 2) == null ||
                        absenceA.getSelectedItem().toString().trim()
                                    .substring(0, 2).equals("") ||
                        absenceB.getSelectedItem().toString().trim()
                                    .substring(0, 2).equals("00") ||
                        absenceB.getSelectedItem().toString().trim()
                                    .substring(0, 2) == null ||
                        absenceB.getSelectedItem().toString().trim()
                                    .substring(0, 2).equals("")) {
                    String message1 = "Please make sure the previous boxes have a selection.";
                    JOptionPane.showMessageDialog(null, message1, "Error",
                        JOptionPane.ERROR_MESSAGE);

                    // Same rule as box B, now covering both A and B.
                    return;
                } else {
                    //  previous box has value

                    comboValue3 = absenceC.getSelectedItem().toString().trim()
                                          .substring(3, 4);
                    hiddenComboValue3 = absenceC.getSelectedItem().toString()
                                                .trim().substring(0, 2);
                }
            } else {
                //  third combo box not selected
                comboValue3 = "";
                hiddenComboValue3 = "";
            }

            //  check next combo. if selection made then force the filling of
            //  each previous box
            if ((absenceD.getSelectedItem().toString().trim().substring(0, 2) != null) && 
                    !(absenceD.getSelectedItem().toString().trim().substring(0,
                         2).equals("00")) &&
                    !(absenceD.getSelectedItem().toString().trim().substring(0,
                         2).equals(""))) {
                // check previous code box
                if (absenceA.getSelectedItem().toString().trim().substring(0, 2)
                                .equals("00") ||
                        absenceA.getSelectedItem().toString().trim()
                                    .substring(0, 2) == null |
                        absenceA.getSelectedItem().toString().trim()
                                    .substring(0, 2).equals("") |
                        absenceB.getSelectedItem().toString().trim()
                                    .substring(0, 2).equals("00") ||
                        absenceB.getSelectedItem().toString().trim()
                                    .substring(0, 2) == null ||
                        absenceB.getSelectedItem().toString().trim()
                                    .substring(0, 2).equals("") |
                        absenceC.getSelectedItem().toString().trim()
                                    .substring(0, 2).equals("00") ||
                        absenceC.getSelectedItem().toString().trim()
                                    .substring(0, 2) == null ||
                        absenceC.getSelectedItem().toString().trim()
                                    .substring(0, 2).equals("")) {
                    String message1 = "Please make sure the previous boxes have a selection.";
                    JOptionPane.showMessageDialog(null, message1, "Error",
                        JOptionPane.ERROR_MESSAGE);

                    // Same rule, covering A through C.
                    return;
                } else {
                    //  previous box has value

                    comboValue4 = absenceD.getSelectedItem().toString().trim()
                                          .substring(3, 4);
                    hiddenComboValue4 = absenceD.getSelectedItem().toString()
                                                .trim().substring(0, 2);
                }
            } else {
                //  fourth combo box not selected
                comboValue4 = "";
                hiddenComboValue4 = "";
            }

            //  check next combo. if selection made then force the filling of
            //  each previous box
            if ((absenceE.getSelectedItem().toString().trim().substring(0, 2) != null) && 
                    !(absenceE.getSelectedItem().toString().trim().substring(0,
                         2).equals("00")) &&
                    !(absenceE.getSelectedItem().toString().trim().substring(0,
                         2).equals(""))) {
                // check previous code box
                if (absenceA.getSelectedItem().toString().trim().substring(0, 2)
                                .equals("00") ||
                        absenceA.getSelectedItem().toString().trim()
                                    .substring(0, 2) == null ||
                        absenceA.getSelectedItem().toString().trim()
                                    .substring(0, 2).equals("") |
                        absenceB.getSelectedItem().toString().trim()
                                    .substring(0, 2).equals("00") ||
                        absenceB.getSelectedItem().toString().trim()
                                    .substring(0, 2) == null ||
                        absenceB.getSelectedItem().toString().trim()
                                    .substring(0, 2).equals("") |
                        absenceC.getSelectedItem().toString().trim()
                                    .substring(0, 2).equals("00") ||
                        absenceC.getSelectedItem().toString().trim()
                                    .substring(0, 2) == null ||
                        absenceC.getSelectedItem().toString().trim()
                                    .substring(0, 2).equals("") |
                        absenceD.getSelectedItem().toString().trim()
                                    .substring(0, 2).equals("00") ||
                        absenceD.getSelectedItem().toString().trim()
                                    .substring(0, 2) == null ||
                        absenceD.getSelectedItem().toString().trim()
                                    .substring(0, 2).equals("")) {
                    String message1 = "Please make sure the previous boxes have a selection.";
                    JOptionPane.showMessageDialog(null, message1, "Error",
                        JOptionPane.ERROR_MESSAGE);

                    // Same rule, covering A through D.
                    return;
                } else {
                    //  previous box has value

                    comboValue5 = absenceE.getSelectedItem().toString().trim()
                                          .substring(3, 4);
                    hiddenComboValue5 = absenceE.getSelectedItem().toString()
                                                .trim().substring(0, 2);
                }
            } else {
                //  fifth combo box not selected
                comboValue5 = "";
                hiddenComboValue5 = "";
            }

            //check duplicates
            if (!(hiddenComboValue5.trim().equals("") |
                    hiddenComboValue5.trim().equals(null) |
                    hiddenComboValue5.trim().equals("00")) &&
                    (hiddenComboValue5.trim().equals(hiddenComboValue4.trim()) |
                        hiddenComboValue5.trim().equals(hiddenComboValue3.trim()) |
                        hiddenComboValue5.trim().equals(hiddenComboValue2.trim()) |
                        hiddenComboValue5.trim().equals(hiddenComboValue.trim()))) {
                // Codes are compared by their two-character prefix, not by the shown character.
                // Two items that share the shown character but have different codes therefore
                // pass. Blank or "00" values are left out, so several empty boxes do not count as
                // duplicates.
                String message1 = "Duplicate code selected!";
                JOptionPane.showMessageDialog(null, message1, "Error",
                    JOptionPane.ERROR_MESSAGE);

                return;
            }

            // All five hidden values are assigned by this point, because every path above either
            // sets them or returns. The trim() calls here therefore never run on null.
            if (!(hiddenComboValue4.trim().equals("") |
                    hiddenComboValue4.trim().equals(null) |
                    hiddenComboValue4.trim().equals("00")) &&
                    (hiddenComboValue4.trim().equals(hiddenComboValue5.trim()) |
                        hiddenComboValue4.trim().equals(hiddenComboValue3.trim()) |
                        hiddenComboValue4.trim().equals(hiddenComboValue2.trim()) |
                        hiddenComboValue4.trim().equals(hiddenComboValue.trim()))) {
                String message1 = "Duplicate code selected!";
                JOptionPane.showMessageDialog(null, message1, "Error",
                    JOptionPane.ERROR_MESSAGE);

                return;
            }

            if (!(hiddenComboValue3.trim().equals("") |
                    hiddenComboValue3.trim().equals(null) |
                    hiddenComboValue3.trim().equals("00")) &&
                    (hiddenComboValue3.trim().equals(hiddenComboValue5.trim()) |
                        hiddenComboValue3.trim().equals(hiddenComboValue4.trim()) |
                        hiddenComboValue3.trim().equals(hiddenComboValue2.trim()) |
                        hiddenComboValue3.trim().equals(hiddenComboValue.trim()))) {
                String message1 = "Duplicate code selected!";
                JOptionPane.showMessageDialog(null, message1, "Error",
                    JOptionPane.ERROR_MESSAGE);

                return;
            }

            if (!(hiddenComboValue2.trim().equals("") |
                    hiddenComboValue2.trim().equals(null) |
                    hiddenComboValue2.trim().equals("00")) &&
                    (hiddenComboValue2.trim().equals(hiddenComboValue5.trim()) |
                        hiddenComboValue2.trim().equals(hiddenComboValue4.trim()) |
                        hiddenComboValue2.trim().equals(hiddenComboValue3.trim()) |
                        hiddenComboValue2.trim().equals(hiddenComboValue.trim()))) {
                String message1 = "Duplicate code selected!";
                JOptionPane.showMessageDialog(null, message1, "Error",
                    JOptionPane.ERROR_MESSAGE);

                return;
            }

            if (!(hiddenComboValue.trim().equals("") |
                    hiddenComboValue.trim().equals(null) |
                    hiddenComboValue.trim().equals("00")) &&
                    (hiddenComboValue.trim().equals(hiddenComboValue5.trim()) |
                        hiddenComboValue.trim().equals(hiddenComboValue4.trim()) |
                        hiddenComboValue.trim().equals(hiddenComboValue3.trim()) |
                        hiddenComboValue.trim().equals(hiddenComboValue2.trim()))) {
                String message1 = "Duplicate code selected!";
                JOptionPane.showMessageDialog(null, message1, "Error",
                    JOptionPane.ERROR_MESSAGE);

                return;
            }

            //all checks ok
            hiddenComboTotalValue = "";
            // Empty slots are still joined with single spaces, so the length of the result is
            // fixed by the slot count. With only the first two boxes set, the result is the two
            // codes followed by three spaces.
            hiddenComboTotalValue = hiddenComboValue.trim() + " " +
                hiddenComboValue2.trim() + " " + hiddenComboValue3.trim() + " " +
                hiddenComboValue4.trim() + " " + hiddenComboValue5.trim();
            comboTotalValue = "";
            // Same five-slot layout, built from the shown characters. This string, not the code
            // string, is what the user sees and what is saved.
            comboTotalValue = comboValue.trim() + " " +
                comboValue2.trim() + " " + comboValue3.trim() + " " +
                comboValue4.trim() + " " + comboValue5.trim();
            skipcodesTF.setText(comboTotalValue);
            // Saved before determinecombototal runs, so the stored text is the plain, untrimmed
            // joined display string.
            setFileText("atSchAbsGridSkipCodes", comboTotalValue);

            System.out.println("hiddenCombototalvalue " + hiddenComboTotalValue);
            System.out.println("Combototalvalue " + comboTotalValue);

            // comboTotalValue must be built before this call because it is passed in. The result
            // replaces the joined code string, so everything below uses determinecombototal's
            // output rather than the plain join.
            hiddenComboTotalValue = determinecombototal(comboTotalValue,
                    hiddenComboTotalValue);

            System.out.println("hiddenCombototalvalue after adding all P's and N's " +
                hiddenComboTotalValue);

            // The ignore codes come from the adjusted code string, which is why this step must
            // follow determinecombototal.
            staticCodeVector = determineIgnoreCodes(hiddenComboTotalValue);
            System.out.println(
                "Static Code vector  after removing2" + staticCodeVector);
            System.out.println("Tool tip vector after removing2 " +
                tooltipCodesVector);
            // Reached only when every order and duplicate check has passed. Each error path
            // returns earlier and leaves the dialog showing.
            selectACodeDialog.dispose();
        }
    }
}
