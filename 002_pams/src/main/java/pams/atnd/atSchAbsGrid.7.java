package pams.atnd;
import java.awt.Cursor;
import java.awt.event.KeyEvent;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import pams.Master;
import pams.misc.MiscFunctions;
import pams.misc.PAMSComboBox;

public class atSchAbsGrid
{
    //Application Variables
    private static Master master;
    /**
     * Default cursor used to restore the frame after a failed check.
     */
    private static Cursor defCur = new Cursor(Cursor.DEFAULT_CURSOR);

    //Frame variables
    private static JFrame mainFrame;

    //Combo Boxes and textfields
    private static PAMSComboBox absenceA;
    private static PAMSComboBox absenceB;
    private static PAMSComboBox absenceC;
    private static PAMSComboBox absenceD;
    private static PAMSComboBox absenceE;
    private static JTextField dateFromjtf;
    private static JTextField dateTojtf;
    private static JTextField yearjtf;
    private static JTextField gradeFromjtf;
    private static JTextField gradeTojtf;
    private static JTextField skipcodesTF;
    /**
     * Codes still shown after skip codes are removed. It is replaced on each call to
     * determineIgnoreCodes.
     */
    private static Vector staticCodeVector = new Vector();
    private static JDialog selectACodeDialog;
    private static JButton selectACodeButton;
    private static String skipCode;
    private static String skipCodeSelect;
    /**
     * Index-aligned with staticCodeVector: entry i is the tooltip for code i.
     */
    private static Vector tooltipCodesVector;
    private static String comboValue5;
    private static String comboValue4;
    private static String comboValue3;
    private static String comboValue2;
    private static String comboValue;
    /**
     * Space-separated single-character values from the five boxes, shown in skipcodesTF and
     * written to the skip code file.
     */
    private static String comboTotalValue;
    private static String hiddenComboValue5;
    private static String hiddenComboValue4;
    private static String hiddenComboValue3;
    private static String hiddenComboValue2;
    private static String hiddenComboValue;
    /**
     * Space-separated two-character codes from the five boxes, later extended by
     * determinecombototal.
     */
    private static String hiddenComboTotalValue = "";

    /**
     * Overwrites txt/<FileName>.txt relative to the working directory. An IOException is shown in
     * a dialog and not rethrown, so callers continue as if the write succeeded.
     */
    private void setFileText(String FileName, String input)
        {
                try
                {
                    PrintWriter printwrite = new PrintWriter(new FileWriter("txt/"+FileName+".txt"));
                    printwrite.print(input);
                    printwrite.close();
                }
                catch(IOException ioe)
                {
                    JOptionPane.showMessageDialog(null, "IO Exception: " + ioe, "Error", JOptionPane.ERROR_MESSAGE);
                }
        }

    void selectACodeButton_keyTyped(KeyEvent ke)
        {
            // Only key events from the code selection button are handled.
            if (ke.getSource() == selectACodeButton)
            {
                System.out.println("inside selecta code keytyped ");
                // A code of "00" is treated the same as no selection.
                if (absenceA.getSelectedItem().toString().trim().substring(0, 2) != null && !(absenceA.getSelectedItem().toString().trim().substring(0, 2).equals("00") | absenceA.getSelectedItem().toString().trim().substring(0, 2).equals("")))
                {
                    // Each item must be at least four characters after trimming, or substring
                    // throws. Positions 0-1 hold the two-character code and position 3 holds a
                    // single-character value. For example, "05 P" gives hiddenComboValue "05" and
                    // comboValue "P".
                    comboValue = absenceA.getSelectedItem().toString().trim().substring(3, 4);
                    hiddenComboValue = absenceA.getSelectedItem().toString().trim().substring(0, 2);
                }
                else
                {
                    comboValue = "";
                    hiddenComboValue = "";
                }
                if (absenceB.getSelectedItem().toString().trim().substring(0, 2) != null && !(absenceB.getSelectedItem().toString().trim().substring(0, 2).equals("00") | absenceB.getSelectedItem().toString().trim().substring(0, 2).equals("")))
                {
                    // Boxes must be filled in order. A code in a later box is rejected unless
                    // every earlier box has one. The method then returns without writing the file
                    // or closing the dialog.
                    if (absenceA.getSelectedItem().toString().trim().substring(0, 2).equals("00") | absenceA.getSelectedItem().toString().trim().substring(0, 2) == null | absenceA.getSelectedItem().toString().trim().substring(0, 2).equals(""))
                    {
                        String message = "Please make sure the previous boxes have a selection.";
                        JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
                        return;
                    }
                    comboValue2 = absenceB.getSelectedItem().toString().trim().substring(3, 4);
                    hiddenComboValue2 = absenceB.getSelectedItem().toString().trim().substring(0, 2);
                }
                else
                {
                    comboValue2 = "";
                    hiddenComboValue2 = "";
                }
                if (absenceC.getSelectedItem().toString().trim().substring(0, 2) != null && !absenceC.getSelectedItem().toString().trim().substring(0, 2).equals("00") && !absenceC.getSelectedItem().toString().trim().substring(0, 2).equals(""))
                {
                    if (absenceA.getSelectedItem().toString().trim().substring(0, 2).equals("00") | absenceA.getSelectedItem().toString().trim().substring(0, 2) == null | absenceA.getSelectedItem().toString().trim().substring(0, 2).equals("") | absenceB.getSelectedItem().toString().trim().substring(0, 2).equals("00") | absenceB.getSelectedItem().toString().trim().substring(0, 2) == null | absenceB.getSelectedItem().toString().trim().substring(0, 2).equals(""))
                    {
                        String message = "Please make sure the previous boxes have a selection.";
                        JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
                        return;
                    }
                    comboValue3 = absenceC.getSelectedItem().toString().trim().substring(3, 4);
                    hiddenComboValue3 = absenceC.getSelectedItem().toString().trim().substring(0, 2);
                }
                else
                {
                    comboValue3 = "";
                    hiddenComboValue3 = "";
                }
                if (absenceD.getSelectedItem().toString().trim().substring(0, 2) != null && !absenceD.getSelectedItem().toString().trim().substring(0, 2).equals("00") && !absenceD.getSelectedItem().toString().trim().substring(0, 2).equals(""))
                {
                    if (absenceA.getSelectedItem().toString().trim().substring(0, 2).equals("00") | absenceA.getSelectedItem().toString().trim().substring(0, 2) == null | absenceA.getSelectedItem().toString().trim().substring(0, 2).equals("") | absenceB.getSelectedItem().toString().trim().substring(0, 2).equals("00") | absenceB.getSelectedItem().toString().trim().substring(0, 2) == null | absenceB.getSelectedItem().toString().trim().substring(0, 2).equals("") | absenceC.getSelectedItem().toString().trim().substring(0, 2).equals("00") | absenceC.getSelectedItem().toString().trim().substring(0, 2) == null | absenceC.getSelectedItem().toString().trim().substring(0, 2).equals(""))
                    {
                        String message = "Please make sure the previous boxes have a selection.";
                        JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
                        return;
                    }
                    comboValue4 = absenceD.getSelectedItem().toString().trim().substring(3, 4);
                    hiddenComboValue4 = absenceD.getSelectedItem().toString().trim().substring(0, 2);
                }
                else
                {
                    comboValue4 = "";
                    hiddenComboValue4 = "";
                }
                if (absenceE.getSelectedItem().toString().trim().substring(0, 2) != null && !absenceE.getSelectedItem().toString().trim().substring(0, 2).equals("00") && !absenceE.getSelectedItem().toString().trim().substring(0, 2).equals(""))
                {
                    if (absenceA.getSelectedItem().toString().trim().substring(0, 2).equals("00") | absenceA.getSelectedItem().toString().trim().substring(0, 2) == null | absenceA.getSelectedItem().toString().trim().substring(0, 2).equals("") | absenceB.getSelectedItem().toString().trim().substring(0, 2).equals("00") | absenceB.getSelectedItem().toString().trim().substring(0, 2) == null | absenceB.getSelectedItem().toString().trim().substring(0, 2).equals("") | absenceC.getSelectedItem().toString().trim().substring(0, 2).equals("00") | absenceC.getSelectedItem().toString().trim().substring(0, 2) == null | absenceC.getSelectedItem().toString().trim().substring(0, 2).equals("") | absenceD.getSelectedItem().toString().trim().substring(0, 2).equals("00") | absenceD.getSelectedItem().toString().trim().substring(0, 2) == null | absenceD.getSelectedItem().toString().trim().substring(0, 2).equals(""))
                    {
                        String message = "Please make sure the previous boxes have a selection.";
                        JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
                        return;
                    }
                    comboValue5 = absenceE.getSelectedItem().toString().trim().substring(3, 4);
                    hiddenComboValue5 = absenceE.getSelectedItem().toString().trim().substring(0, 2);
                }
                else
                {
                    comboValue5 = "";
                    hiddenComboValue5 = "";
                }
                // Duplicate check across all five boxes. Blank and "00" slots are skipped, so
                // several empty boxes never count as duplicates.
                if (!hiddenComboValue5.trim().equals("") && !hiddenComboValue5.trim().equals(null) && !hiddenComboValue5.trim().equals("00"))
                {
                    if (hiddenComboValue5.trim().equals(hiddenComboValue4.trim()) | hiddenComboValue5.trim().equals(hiddenComboValue3.trim()) | hiddenComboValue5.trim().equals(hiddenComboValue2.trim()) | hiddenComboValue5.trim().equals(hiddenComboValue.trim()))
                    {
                        String message = "Duplicate code selected!";
                        JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
                        return;
                    }
                }
                if (!hiddenComboValue4.trim().equals("") && !hiddenComboValue4.trim().equals(null) && !hiddenComboValue4.trim().equals("00"))
                {
                    if (hiddenComboValue4.trim().equals(hiddenComboValue5.trim()) | hiddenComboValue4.trim().equals(hiddenComboValue3.trim()) | hiddenComboValue4.trim().equals(hiddenComboValue2.trim()) | hiddenComboValue4.trim().equals(hiddenComboValue.trim()))
                    {
                        String message = "Duplicate code selected!";
                        JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
                        return;
                    }
                }
                if (!hiddenComboValue3.trim().equals("") && !hiddenComboValue3.trim().equals(null) && !hiddenComboValue3.trim().equals("00"))
                {
                    if (hiddenComboValue3.trim().equals(hiddenComboValue5.trim()) | hiddenComboValue3.trim().equals(hiddenComboValue4.trim()) | hiddenComboValue3.trim().equals(hiddenComboValue2.trim()) | hiddenComboValue3.trim().equals(hiddenComboValue.trim()))
                    {
                        String message = "Duplicate code selected!";
                        JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
                        return;
                    }
                }
                if (!hiddenComboValue2.trim().equals("") && !hiddenComboValue2.trim().equals(null) && !hiddenComboValue2.trim().equals("00"))
                {
                    if (hiddenComboValue2.trim().equals(hiddenComboValue5.trim()) | hiddenComboValue2.trim().equals(hiddenComboValue4.trim()) | hiddenComboValue2.trim().equals(hiddenComboValue3.trim()) | hiddenComboValue2.trim().equals(hiddenComboValue.trim()))
                    {
                        String message = "Duplicate code selected!";
                        JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
                        return;
                    }
                }
                if (!hiddenComboValue.trim().equals("") && !hiddenComboValue.trim().equals(null) && !hiddenComboValue.trim().equals("00"))
                {
                    if (hiddenComboValue.trim().equals(hiddenComboValue5.trim()) | hiddenComboValue.trim().equals(hiddenComboValue4.trim()) | hiddenComboValue.trim().equals(hiddenComboValue3.trim()) | hiddenComboValue.trim().equals(hiddenComboValue2.trim()))
                    {
                        String message = "Duplicate code selected!";
                        JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
                        return;
                    }
                }
                hiddenComboTotalValue = "";

                // Always five slots joined by single spaces, so blank boxes leave runs of spaces.
                // For example, "05 P" and "12 X" with three empty boxes give "05 12   " and "P X
                // ". StringTokenizer later skips the empty slots.
                hiddenComboTotalValue = hiddenComboValue.trim() + " " + hiddenComboValue2.trim() + " " + hiddenComboValue3.trim() + " " + hiddenComboValue4.trim() + " " + hiddenComboValue5.trim();
                comboTotalValue = "";
                comboTotalValue = comboValue.trim() + " " + comboValue2.trim() + " " + comboValue3.trim() + " " + comboValue4.trim() + " " + comboValue5.trim();

                // Show the selected codes in the skip code field and
                // save them to a text file.
                skipcodesTF.setText(comboTotalValue);
                //Write to atSchAbsGridSkipCodes file.
                setFileText("atSchAbsGridSkipCodes", comboTotalValue);
                System.out.println("hiddenCombototalvalue " + hiddenComboTotalValue);
                System.out.println("Combototalvalue " + comboTotalValue);
                // Adds the codes implied by any P or N value to the two-character codes. For
                // example, "05 12   " with a P becomes "05 12   03 04 11 ".
                hiddenComboTotalValue = atSchAbsGrid.determinecombototal(comboTotalValue, hiddenComboTotalValue);
                System.out.println("hiddenCombototalvalue after adding all P's and N's " + hiddenComboTotalValue);
                staticCodeVector = atSchAbsGrid.determineIgnoreCodes(hiddenComboTotalValue);
                System.out.println("Static Code vector  after removing2"+staticCodeVector);
                System.out.println("Tool tip vector after removing2 "+tooltipCodesVector);
                // Close the code selection dialog.
                selectACodeDialog.dispose();
            }
        }

    /**
     * Builds tooltipCodesVector from the "stuabsensecodes" codes. Blank and null entries are
     * dropped, and the list is then padded with a placeholder label up to 28 entries.
     */
    public static void fillToolTipsVector()
        {
            TreeMap codeTree = new TreeMap();

            Vector codeVector = new Vector();

            // The returned map may be null or empty. Both cases are tested before parsing.
            codeTree = master.getCodeReader().getCodes("stuabsensecodes");

            if (codeTree==null || codeTree.isEmpty())
            {
                codeVector.addElement("");
            }
            codeVector = MiscFunctions.codeReaderParser(codeTree);

            if (codeVector.size()>0)
            {
                String tempCode = "";
                for (int v=0; v<codeVector.size(); v++)
                {
                    tempCode = codeVector.elementAt(v).toString();
                    if (tempCode==null)
                    {
                        tempCode = "";
                    }
                    else
                    {
                        tempCode = tempCode.trim();
                    }
                    if (tempCode.equals(""))
                    {
                        // Stepping v back after a removal makes the element that shifted into this
                        // slot get checked too.
                        codeVector.removeElementAt(v);
                        v--;
                    }
                }
            }
            tooltipCodesVector = new Vector();

            tooltipCodesVector = codeVector;
            // Pad to 28 entries so the list lines up index for index with the 28 codes built in
            // determineIgnoreCodes. A list longer than 28 is left as is.
            if (tooltipCodesVector.size()!=28)
            {
                for (int i = tooltipCodesVector.size(); i < 28; i++)
                {
                    tooltipCodesVector.addElement("No Code For This Column");
                }
            }
    }

    /**
     * Returns hiddenComboTotal with extra codes appended for each P or N token in comboTotal. Each
     * P adds "03 04 11 " and each N adds "06 07 10 16 17 ". Repeated letters append the codes
     * again, which is harmless because a code already removed is simply not found. A blank
     * comboTotal returns hiddenComboTotal unchanged.
     */
    public static String determinecombototal(String comboTotal, String hiddenComboTotal) // We need combo total because we are trying to find out what codes were used
    { //AND hidden combo total because we are trying to add what value each P&N code represents
        Vector ignoreVec = new Vector(1, 1);
        String tem = "";
        String HidComboTot = hiddenComboTotal;
        if (!comboTotal.trim().equals(""))
        {
            StringTokenizer st = new StringTokenizer(comboTotal, " ");
            // The do-while is safe here because a non-blank string holds at least one token.
            do
            {
                tem = "";


                tem = st.nextToken().trim();
                if (tem.equals("P"))
                {
                    System.out.println("There is a code P in combo total");
                    HidComboTot = HidComboTot + "03 04 11 "; //P may stand for any of 03, 04, 11, so ignore them all
                }
                else if (tem.equals("N"))
                {
                    System.out.println("There is a code N in combo total");
                    HidComboTot = HidComboTot + "06 07 10 16 17 ";
                }
            }
            while (st.hasMoreTokens());
        }
        return HidComboTot;
    }

    /**
     * Returns the codes "01" to "27" plus "OTH", minus every code named in comboTotal.
     * tooltipCodesVector loses the same indices so labels stay paired with codes. A blank
     * comboTotal returns all 28 codes.
     */
    public static Vector determineIgnoreCodes(String comboTotal)
    {

        Vector ignoreVec = new Vector(1, 1);


        // The code list is rebuilt on every call, so earlier removals never carry over. The size
        // check below is therefore always true.
        staticCodeVector = new Vector();
        if (staticCodeVector.size()==0)
        {
            staticCodeVector.addElement("01");
            staticCodeVector.addElement("02");
            staticCodeVector.addElement("03");
            staticCodeVector.addElement("04");
            staticCodeVector.addElement("05");
            staticCodeVector.addElement("06");
            staticCodeVector.addElement("07");
            staticCodeVector.addElement("08");
            staticCodeVector.addElement("09");
            staticCodeVector.addElement("10");
            staticCodeVector.addElement("11");
            staticCodeVector.addElement("12");
            staticCodeVector.addElement("13");
            staticCodeVector.addElement("14");
            staticCodeVector.addElement("15");
            staticCodeVector.addElement("16");
            staticCodeVector.addElement("17");
            staticCodeVector.addElement("18");
            staticCodeVector.addElement("19");
            staticCodeVector.addElement("20");
            staticCodeVector.addElement("21");
            staticCodeVector.addElement("22");
            staticCodeVector.addElement("23");
            staticCodeVector.addElement("24");
            staticCodeVector.addElement("25");
            staticCodeVector.addElement("26");
            staticCodeVector.addElement("27");
            staticCodeVector.addElement("OTH");
        }

        // The tooltips are refilled at the same point so both lists start aligned before any
        // removal.
        fillToolTipsVector();
        // count starts at 27, so the loop only compares indices 0 to 26. The last entry, "OTH", is
        // never matched and always stays in the returned list.
        int count = staticCodeVector.size()-1;
        int c = 0;
        if (!comboTotal.trim().equals(""))
        {
            StringTokenizer st = new StringTokenizer(comboTotal, " ");

            do
            {
                skipCode = "";
                skipCodeSelect = "";
                skipCode = st.nextToken().trim();

                skipCodeSelect = skipCode.trim();

                System.out.println("skipcode " + skipCodeSelect);
                System.out.println("staticcodevector size " + staticCodeVector.size());
                System.out.println("staticcodevector " + staticCodeVector);
                System.out.println("tooltipCodesVector size " + tooltipCodesVector.size());
                System.out.println("tooltipCodesVector " + tooltipCodesVector);
                for (c=0; c<count; c++)
                {
                    if (staticCodeVector.elementAt(c).toString().trim().equals(skipCodeSelect))
                    {
                        System.out.println("There is match found in static code vector at "+c);
                        // Removing at the same index from both vectors keeps each tooltip paired
                        // with its code. This needs tooltipCodesVector to hold at least as many
                        // entries as staticCodeVector, which the padding to 28 provides.
                        staticCodeVector.removeElementAt(c);
                        tooltipCodesVector.removeElementAt(c);
                        System.out.println("staticcodevector after removing " + staticCodeVector);
                        System.out.println("tooltipCodesVector after removing " + tooltipCodesVector);
                        // The next element has shifted into slot c, so step back to test it, and
                        // shrink the bound to match the shorter vector.
                        c--;
                        count--;
                    }
                }
                // ignoreVec collects every token read, matched or not, but is only printed.
                ignoreVec.addElement(skipCodeSelect);
            }
            while (st.hasMoreTokens())
            ;
        }

        System.out.println("IgnoreVec is " + ignoreVec);
        return staticCodeVector;
    }

    /**
     * Returns 1 when all five fields are non-empty, otherwise 0. Only the first empty field, in
     * the order checked, is reported. Only emptiness is tested, so text of spaces or non-numbers
     * passes.
     */
    private int checkIntegrity()
        { int tempInt = 1;
            if (yearjtf.getText().toString().equals("")) {
                String message = "Please enter a number for the year field.";
                JOptionPane.showMessageDialog(null, message, "Error",JOptionPane.ERROR_MESSAGE);
                // Resets the frame cursor to default before returning the failure.
                mainFrame.setCursor(defCur);
                tempInt= 0;
        } else if (dateFromjtf.getText().toString().equals("")) {
                String message = "Please enter a date in the beginning date field.";
                JOptionPane.showMessageDialog(null, message, "Error",JOptionPane.ERROR_MESSAGE);
                mainFrame.setCursor(defCur);
                tempInt= 0;
        }  else if (dateTojtf.getText().toString().equals("")) {
                String message = "Please enter a date in the end date field.";
                JOptionPane.showMessageDialog(null, message, "Error",JOptionPane.ERROR_MESSAGE);
                mainFrame.setCursor(defCur);
                tempInt= 0;
        }  else if (gradeFromjtf.getText().toString().equals("")) {
                String message = "Please enter a grade in the beginning grade field.";
                JOptionPane.showMessageDialog(null, message, "Error",JOptionPane.ERROR_MESSAGE);
                mainFrame.setCursor(defCur);
                tempInt= 0;
        }  else if (gradeTojtf.getText().toString().equals("")) {
                String message = "Please enter a grade in the end grade field.";
                JOptionPane.showMessageDialog(null, message, "Error",JOptionPane.ERROR_MESSAGE);
                mainFrame.setCursor(defCur);
                tempInt= 0;
        }

    return tempInt;
    }
}
