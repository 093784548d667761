package pams.health;

import PamsCoreLib.misc.PamsColor;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.awt.event.MouseListener;
import java.util.Vector;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.event.PopupMenuListener;
import pams.misc.seFrameLoader;

public class heHealthSystem extends JFrame implements MouseListener, PopupMenuListener, ItemListener {

    private JDialog popupDialog;
    private Color panelbg = PamsColor.MAIN_PANEL2;

    /*
     * Builds the popup dialog that lets the user pick a value for a table cell;
     * the choices offered depend on the column type in whichOne.
     */
    private JDialog buildPopup(JTable thetable, String whichOne, int therow, int thecol, String title) {
        final Vector tempVec = new Vector();
        seFrameLoader boxLoader = new seFrameLoader("Manual.txt");
        final JPanel returnPanel = new JPanel();
        returnPanel.setBackground(panelbg);
        final int row = therow;
        final int col = thecol;
        final JTable table = thetable;

        if (popupDialog != null) {
            popupDialog.dispose();
        }
        popupDialog = new JDialog();

        JComboBox jcb;

        if (whichOne.equals("ACR")) {
            tempVec.add("");
            tempVec.add("Pass");
            tempVec.add("Fail");
            tempVec.add("Fail - 25");
            tempVec.add("Fail - 30");
            tempVec.add("Fail - 40");
            tempVec.add("Fail - 50");
            tempVec.add("Fail - 60");
            tempVec.add("Fail - 70");
            tempVec.add("Fail - 80");
            tempVec.add("Fail - 100");
            tempVec.add("Fail - 200");
            tempVec.add("Pass - 20");
            tempVec.add("Pass - 25");
            tempVec.add("Pass - 30");
            tempVec.add("Attempted");
            tempVec.add("Not Tested");

            jcb = new JComboBox(tempVec);
            jcb.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    if (jcb.getSelectedIndex() > 0) {
                        String valueString = makeString(jcb.getSelectedItem().toString());
                        table.getModel().setValueAt(valueString, row, col);
                        table.validate();
                    }
                    popupDialog.dispose();
                }
            });
        } else if (whichOne.equals("MB")) {
            tempVec.add("");
            tempVec.add("Pass");
            tempVec.add("Fail");
            tempVec.add("Attempted");
            tempVec.add("Near Pass / Far Fail");
            tempVec.add("Far Pass / Near Fail");
            tempVec.add("Not Tested");
            jcb = new JComboBox(tempVec);
            jcb.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    if (jcb.getSelectedIndex() > 0) {
                        String valueString = makeString(jcb.getSelectedItem().toString());
                        table.getModel().setValueAt(valueString, row, col);
                        table.validate();
                    }
                    popupDialog.dispose();
                }
            });
        } else if (whichOne.equals("PF")) {
            tempVec.add("");
            tempVec.add("Pass");
            tempVec.add("Fail");
            tempVec.add("Attempted");
            tempVec.add("Not Tested");
            jcb = new JComboBox(tempVec);
            jcb.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    if (jcb.getSelectedIndex() > 0) {
                        String valueString = makeString(jcb.getSelectedItem().toString());
                        table.getModel().setValueAt(valueString, row, col);
                        table.validate();
                    }
                    popupDialog.dispose();
                }
            });
        } else if (whichOne.equals("YN")) {
            tempVec.add("");
            tempVec.add("No");
            tempVec.add("Yes");
            tempVec.add("Not Tested");
            jcb = new JComboBox(tempVec);
            jcb.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    if (jcb.getSelectedIndex() > 0) {
                        String valueString = makeString(jcb.getSelectedItem().toString());
                        table.getModel().setValueAt(valueString, row, col);
                        table.validate();
                    }
                    popupDialog.dispose();
                }
            });
        } else if (whichOne.equals("TOOL")) {
            jcb = new JComboBox();
            boxLoader.loadBox(jcb, "vision_screen_tools");
            jcb.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    if (jcb.getSelectedIndex() > 0) {
                        String valueString = makeString(jcb.getSelectedItem().toString());
                        table.getModel().setValueAt(valueString.substring(3), row, col);
                        table.validate();
                    }
                    popupDialog.dispose();
                }
            });
        } else if (whichOne.equals("HR")) {
            tempVec.add("");
            tempVec.add("Pass");
            tempVec.add("Fail");
            tempVec.add("Fail - 25db");
            tempVec.add("Fail - 30db");
            tempVec.add("Fail - 35db");
            tempVec.add("Fail - 40db");
            tempVec.add("Fail - 45db");
            tempVec.add("Fail - 50db");
            tempVec.add("Fail - 55db");
            tempVec.add("Fail - 60db");
            tempVec.add("Fail - 65db");
            tempVec.add("Fail - 70db");
            tempVec.add("Fail - 80db");
            tempVec.add("Attempted");
            tempVec.add("Not Tested");

            jcb = new JComboBox(tempVec);
            jcb.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    if (jcb.getSelectedIndex() > 0) {
                        String valueString = makeString(jcb.getSelectedItem().toString());
                        table.getModel().setValueAt(valueString, row, col);
                        table.validate();
                    }
                    popupDialog.dispose();
                }
            });
        } else if (whichOne.equals("MED")) {
            tempVec.add("");
            tempVec.add("*");
            tempVec.add(" ");
            jcb = new JComboBox(tempVec);
            jcb.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    if (jcb.getSelectedIndex() > 0) {
                        String valueString = makeString(jcb.getSelectedItem().toString());
                        table.getModel().setValueAt(valueString, row, col);
                        table.validate();
                    }
                    popupDialog.dispose();
                }
            });
        } else if (whichOne.equals("NUM")) {
            tempVec.add("");
            tempVec.add("1");
            tempVec.add("2");
            tempVec.add("3");
            tempVec.add("4");
            tempVec.add("5");
            tempVec.add("6");
            tempVec.add("7");
            tempVec.add("8");
            tempVec.add("9");
            tempVec.add("10");
            tempVec.add("11");
            tempVec.add("12");
            tempVec.add("13");
            tempVec.add("14");
            tempVec.add("15");
            tempVec.add("16");
            tempVec.add("17");
            tempVec.add("18");
            tempVec.add("19");
            tempVec.add("20");
            tempVec.add("21");
            tempVec.add("22");
            tempVec.add("23");
            tempVec.add("24");
            tempVec.add("25");
            jcb = new JComboBox(tempVec);
            jcb.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    if (jcb.getSelectedIndex() > 0) {
                        String valueString = makeString(jcb.getSelectedItem().toString());
                        table.getModel().setValueAt(valueString, row, col);
                        table.validate();
                    }
                    popupDialog.dispose();
                }
            });
        } else if (whichOne.contains("TREAT")) {
            tempVec.add("");
            tempVec.add("No Obvious Problem");
            tempVec.add("Early Dental Care");
            tempVec.add("Urgent Care");
            jcb = new JComboBox(tempVec);
            jcb.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    String valueString = makeString(jcb.getSelectedItem().toString());
                    table.setValueAt(valueString, row, col);
                    table.validate();
                    popupDialog.dispose();
                }
            });
        } else if (whichOne.equals("GRA")) {
            tempVec.add("");
            tempVec.add("-1");
            tempVec.add("00");
            tempVec.add("01");
            tempVec.add("02");
            tempVec.add("03");
            tempVec.add("04");
            tempVec.add("05");
            tempVec.add("06");
            tempVec.add("07");
            tempVec.add("08");
            tempVec.add("09");
            tempVec.add("10");
            tempVec.add("11");
            tempVec.add("12");
            jcb = new JComboBox(tempVec);
            jcb.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    if (jcb.getSelectedIndex() > 0) {
                        String valueString = makeString(jcb.getSelectedItem().toString());
                        table.getModel().setValueAt(valueString, row, col);
                        table.validate();
                    }
                    popupDialog.dispose();
                }
            });
        } else if (whichOne.equals("DX")) {
            jcb = new JComboBox();
            boxLoader.loadBox(jcb, "medicaid_diagnosis_codes");
            jcb.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    if (jcb.getSelectedIndex() > 0) {
                        String valueString = makeString(jcb.getSelectedItem().toString());
                        System.out.println(valueString);
                        table.getModel().setValueAt(makeString(valueString.substring(0, 8)), row, col);
                        table.getModel().setValueAt(valueString.substring(8), row, 6);
                        table.validate();
                    }
                    popupDialog.dispose();
                }
            });
        } else {
            tempVec.add("");
            jcb = new JComboBox(tempVec);
            jcb.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    String valueString = makeString(jcb.getSelectedItem().toString());
                    table.setValueAt(valueString, row, col);
                    table.validate();
                    popupDialog.dispose();
                }
            });
        }
        returnPanel.add(jcb);
        returnPanel.setSize(200, 70);

        popupDialog.getContentPane().add(returnPanel);
        popupDialog.setTitle(title);
        popupDialog.setSize(200, 70);
        int w = getWidth();
        int h = getHeight();
        popupDialog.setLocation(w / 2, h / 4);
        popupDialog.setVisible(true);
        return popupDialog;
    }


    private String choosePhoneNumber(String one, String two, String three) {
        String returnString = "";

        if (one.length() > 3) {
            returnString = one;
        } else if (two.length() > 3) {
            returnString = two;
        } else if (three.length() > 3) {
            returnString = three;
        } else {
            returnString = "0000000000";
        }
        return returnString;
    }
}
