/*
 * Builds a panel of ten check boxes for picking transcript groups: one for all groups and one for
 * each of the nine numbered groups. The constructor can replace the default box widths and text
 * colours, then lays the boxes out in two rows and styles each one. Every box forwards its action
 * events to the listener passed in by the caller. The selectBox, unselectBox and isButtonSelected
 * methods let callers set or read a box by its code, which is "ALL" or a digit from "1" to "9".
 * Unselecting keeps at least one box checked by turning "ALL" back on when no numbered box remains
 * selected.
 */
package pams.sched;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

import pams.misc.PamsColors;

public class scTranscriptSelKeyboard extends JPanel {

    /**
     * Working reference reused by initGroupButtons for the box being styled on each pass of its
     * loop.
     */
    protected JCheckBox tbox;
    protected JCheckBox t1b = new JCheckBox(" 1 ENGL ");
    protected JCheckBox t2b = new JCheckBox(" 2 COMP ");
    protected JCheckBox t3b = new JCheckBox(" 3 MATH ");
    protected JCheckBox t4b = new JCheckBox(" 4 SOCS ");
    protected JCheckBox t5b = new JCheckBox(" 5 SCI ");
    protected JCheckBox t6b = new JCheckBox(" 6 H/PE ");
    protected JCheckBox t7b = new JCheckBox(" 7 F LANG ");
    protected JCheckBox t8b = new JCheckBox(" 8 VOC ED ");
    protected JCheckBox t9b = new JCheckBox(" 9 REG ED ");
    protected JCheckBox tallb = new JCheckBox(" ALL GRPS ");
    /**
     * The index order here lines up with boxTips, boxwidths and boxForeGroundColors, so entry 0 of
     * each belongs to the all-groups box.
     */
    protected Object[] buttons = {tallb, t1b, t2b, t3b, t4b, t5b, t6b, t7b, t8b, t9b};
    protected String[] boxTips = {"All transcript groups", "English transcript group", "Computer science transcript group", "Math transcript group", "Social Studies transcript group", "Science transcript group", "Health and PE transcript group", "Foreign language transcript group", "Vocational education transcript group", "Regular education transcript group"};
    protected int[] boxwidths = {90, 90, 90, 90, 90, 90, 90, 90, 90, 90};
    protected Color[] boxForeGroundColors = {PamsColors.gold, PamsColors.gold, PamsColors.gold, PamsColors.gold, PamsColors.gold, PamsColors.gold, PamsColors.gold, PamsColors.gold, PamsColors.gold, PamsColors.gold};
    /**
     * The top row holds the all-groups box and groups 1 to 4, and the bottom row holds groups 5 to
     * 9.
     */
    JPanel topbuttonP = new JPanel(new GridLayout(1, 5));
    JPanel botbuttonP = new JPanel(new GridLayout(1, 5));
    JPanel grpbuttonsP = new JPanel(new BorderLayout());

    public scTranscriptSelKeyboard(Color panelbg, ActionListener buttonAction, int[] inboxWidths, int boxHeightI, Color[] inboxForeGroundColors) {
        // A null or empty array keeps the defaults; a shorter non-empty array leads to an index
        // error during styling.
        if (inboxWidths != null && inboxWidths.length > 0) {
            this.boxwidths = inboxWidths;
        }
        if (inboxForeGroundColors != null && inboxForeGroundColors.length > 0) {
            this.boxForeGroundColors = inboxForeGroundColors;
        }
        tgroupKeyboard(panelbg, buttonAction, boxHeightI);
    }

    /**
     * The boxes are placed on the panels first and then styled and given listeners.
     */
    public void tgroupKeyboard(Color panelbg, ActionListener buttonAction, int boxHeightI) {
        initPanel(panelbg);
        initGroupButtons(buttonAction, boxHeightI, panelbg);
    }

    void initPanel(Color panelbg) {
        try {
            this.topbuttonP.setBackground(panelbg);
            this.botbuttonP.setBackground(panelbg);
            this.grpbuttonsP.setBackground(panelbg);
            setBackground(panelbg);
            this.topbuttonP.add(this.tallb);
            this.topbuttonP.add(this.t1b);
            this.topbuttonP.add(this.t2b);
            this.topbuttonP.add(this.t3b);
            this.topbuttonP.add(this.t4b);
            this.botbuttonP.add(this.t5b);
            this.botbuttonP.add(this.t6b);
            this.botbuttonP.add(this.t7b);
            this.botbuttonP.add(this.t8b);
            this.botbuttonP.add(this.t9b);
            this.grpbuttonsP.add(this.topbuttonP, "North");
            this.grpbuttonsP.add(this.botbuttonP, "South");
            // Only the combined two-row panel is added to this component.
            add(this.grpbuttonsP);
            setVisible(true);
        } catch (Exception ipanel) {
            ipanel.printStackTrace();
        }
    }

    /**
     * An index error from a short width or colour array is caught and printed, which leaves the
     * remaining boxes unstyled and without listeners.
     */
    void initGroupButtons(ActionListener buttonAction, int boxHeightI, Color panelbg) {
        try {
            for (int bI = 0; bI < this.buttons.length; bI++) {
                this.tbox = (JCheckBox) this.buttons[bI];
                this.tbox.setToolTipText(this.boxTips[bI]);
                this.tbox.setForeground(this.boxForeGroundColors[bI]);
                this.tbox.setBackground(panelbg);
                this.tbox.setFont(new Font("Times", Font.BOLD, 10));
                this.tbox.setPreferredSize(new Dimension(this.boxwidths[bI], boxHeightI));
                // All groups is the starting selection.
                if (this.tbox == this.tallb) {
                    this.tbox.setSelected(true);
                }
                // Each box gets its own wrapper, so the caller's listener receives the box as the
                // event source.
                this.tbox.addActionListener(new ActionListener() {

                    public void actionPerformed(ActionEvent ae) {
                        buttonAction.actionPerformed(ae);
                    }
                });
            }
        } catch (Exception ibuttons) {
            ibuttons.printStackTrace();
        }
    }

    /**
     * An unknown code does nothing, and a null code is caught and printed. Other boxes, including
     * all groups, keep their state, so this method never enforces a single choice.
     */
    public void selectBox(String groupS) {
        try {
            if (groupS.equals("ALL")) {
                this.tallb.setSelected(true);
            } else if (groupS.equals("1")) {
                this.t1b.setSelected(true);
            } else if (groupS.equals("2")) {
                this.t2b.setSelected(true);
            } else if (groupS.equals("3")) {
                this.t3b.setSelected(true);
            } else if (groupS.equals("4")) {
                this.t4b.setSelected(true);
            } else if (groupS.equals("5")) {
                this.t5b.setSelected(true);
            } else if (groupS.equals("6")) {
                this.t6b.setSelected(true);
            } else if (groupS.equals("7")) {
                this.t7b.setSelected(true);
            } else if (groupS.equals("8")) {
                this.t8b.setSelected(true);
            } else if (groupS.equals("9")) {
                this.t9b.setSelected(true);
            }
        } catch (Exception selbox) {
            selbox.printStackTrace();
        }
    }

    public void unselectBox(String groupS) {
        try {
            if (groupS.equals("ALL")) {
                this.tallb.setSelected(false);
            } else if (groupS.equals("1")) {
                this.t1b.setSelected(false);
            } else if (groupS.equals("2")) {
                this.t2b.setSelected(false);
            } else if (groupS.equals("3")) {
                this.t3b.setSelected(false);
            } else if (groupS.equals("4")) {
                this.t4b.setSelected(false);
            } else if (groupS.equals("5")) {
                this.t5b.setSelected(false);
            } else if (groupS.equals("6")) {
                this.t6b.setSelected(false);
            } else if (groupS.equals("7")) {
                this.t7b.setSelected(false);
            } else if (groupS.equals("8")) {
                this.t8b.setSelected(false);
            } else if (groupS.equals("9")) {
                this.t9b.setSelected(false);
            }
            // For example, if only group 3 is checked and "3" is unselected, all groups is checked
            // again. Unselecting "ALL" while no numbered box is checked therefore leaves it
            // checked.
            if (!this.t1b.isSelected() && !this.t2b.isSelected() && !this.t3b.isSelected() && !this.t4b.isSelected() && !this.t5b.isSelected() && !this.t6b.isSelected() && !this.t7b.isSelected() && !this.t8b.isSelected() && !this.t9b.isSelected()) {
                this.tallb.setSelected(true);
            }
        } catch (Exception selbox) {
            selbox.printStackTrace();
        }
    }

    /**
     * An unknown code returns false, and so does a null code, through the catch block.
     */
    public boolean isButtonSelected(String groupS) {
        try {
            if (groupS.equals("ALL")) {
                return this.tallb.isSelected();
            }
            if (groupS.equals("1")) {
                return this.t1b.isSelected();
            }
            if (groupS.equals("2")) {
                return this.t2b.isSelected();
            }
            if (groupS.equals("3")) {
                return this.t3b.isSelected();
            }
            if (groupS.equals("4")) {
                return this.t4b.isSelected();
            }
            if (groupS.equals("5")) {
                return this.t5b.isSelected();
            }
            if (groupS.equals("6")) {
                return this.t6b.isSelected();
            }
            if (groupS.equals("7")) {
                return this.t7b.isSelected();
            }
            if (groupS.equals("8")) {
                return this.t8b.isSelected();
            }
            if (!groupS.equals("9")) {
                return false;
            }
            return this.t9b.isSelected();
        } catch (Exception issel) {
            issel.printStackTrace();
            return false;
        }
    }
}
