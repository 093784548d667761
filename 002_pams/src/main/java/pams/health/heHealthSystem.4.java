package pams.health;
import PamsCoreLib.misc.PamsColor;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseListener;
import java.util.Vector;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.PopupMenuListener;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.PAMSComboBox;
import pams.misc.manualReader;
import pams.ui.UIButton;

public class heHealthSystem extends JFrame implements MouseListener, PopupMenuListener, ItemListener {

    public String progN = "heHealthSystem";
    public String verN = "07.31.2014 BES";
    public boolean DEBUG20071231 = false;

    //  imm utd
    private String GLOBALUTDIMMREASON = ""; // globally defined Immunization Reason
    private JDialog USERDIALOG;
    private JDialog IMMDIALOG;
    private JTextField immUTDReasonjtf = new JTextField();

    /* Global Colors */
    private Color lgtyellow = new Color(250, 251, 206);
    private Color panelbg = PamsColor.MAIN_PANEL2;
    private Color butter = new Color(250, 251, 206);

    //       buttons
    private UIButton Setup = new UIButton();
    private UIButton Last = new UIButton();
    private UIButton First = new UIButton();
    private UIButton Find2 = new UIButton();
    private UIButton Find1 = new UIButton();
    private UIButton Prev = new UIButton();
    private UIButton Help = new UIButton();
    private UIButton Next = new UIButton();
    private UIButton Delete = new UIButton("Delete", UIButton.DELETE_TYPE);
    private UIButton Save = new UIButton("Save", UIButton.SAVE_TYPE);
    private UIButton Letters = new UIButton();
    private UIButton Refresh = new UIButton();

    private JPopupMenu popupLog = null;
    private JPopupMenu popupImm = null;
    private JMenuItem addLog = null;
    private JMenuItem editLog = null;
    private JMenuItem closeLog = null;
    private JTabbedPane jTabbedPane1 = new JTabbedPane(JTabbedPane.BOTTOM, JTabbedPane.SCROLL_TAB_LAYOUT);
    private JTabbedPane IHPTabPane = new JTabbedPane(javax.swing.JTabbedPane.TOP, javax.swing.JTabbedPane.SCROLL_TAB_LAYOUT);
    private JPanel buttonPanel = new JPanel();
    private JPanel bottomPanel = new JPanel();
    private JPanel buttonTopPanel = new JPanel();
    private JPanel buttonLowPanel = new JPanel();
    private GridLayout gridLayout5 = new GridLayout();

    private void showDate(JTextField datetxt) {
        String curDateStr = datetxt.getText();
        if (curDateStr != null) {
            curDateStr = curDateStr.trim();
        }

        String newDateStr = "";
        try {
            GetADate newDate = new GetADate(curDateStr);
            newDateStr = newDate.UsersInputDate;
        } catch (Exception e) {
            String message = "Could not find class GetADate";
            JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
        }
        if (newDateStr == null) {
            newDateStr = "";
        }

        String formDateStr = "";
        try {
            FormatDate fd = new FormatDate(newDateStr);
            formDateStr = fd.returnFormattedDate;
        } catch (Exception e) {
            String message = "Could not find class FormatDate";
            JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
        }
        String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);
        datetxt.setText(finDateStr);
    }// end showDate

    private void getUserPopup(final JTable aTable, final int theRow, final int theCol, final String previousComments) {
        final JTable theTable = aTable;
        final int row = theRow;
        final int col = theCol;
        if (USERDIALOG != null) {
            USERDIALOG.dispose();
        }
        USERDIALOG = new JDialog(this, "Comments:", false);
        JPanel jp = new JPanel(new GridLayout(3, 1));

        int width = 375;
        int height = 125;

        jp.setBackground(panelbg);
        jp.setForeground(lgtyellow);

        final JTextField userJTF = new JTextField(previousComments + " ");
        userJTF.setToolTipText("Enter comments regarding this screening");

        JLabel dummyLabel = new JLabel("");
        dummyLabel.setBackground(panelbg);
        dummyLabel.setForeground(lgtyellow);

        jp.add(dummyLabel);
        jp.add(userJTF);

        JPanel userButtonPanel = new JPanel(new GridLayout(1, 2));
        userButtonPanel.setBackground(panelbg);
        userButtonPanel.setForeground(lgtyellow);

        UIButton userCancelButton = new UIButton("Cancel");
        userCancelButton.setToolTipText("Cancel");
        userCancelButton.setMnemonic('C');
        userCancelButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent ae) {
                if (USERDIALOG != null) {
                    USERDIALOG.dispose();
                }
            }
        });
        userCancelButton.addKeyListener(new KeyAdapter() {

            public void keyTyped(KeyEvent ke) {
                if (USERDIALOG != null) {
                    USERDIALOG.dispose();
                }
            }
        });
        UIButton userOkayButton = new UIButton("OK");
        userOkayButton.setToolTipText("Okay");
        userOkayButton.setMnemonic('K');
        userOkayButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent ae) {
                String valueString = makeString(userJTF.getText().toString());
                theTable.getModel().setValueAt(valueString, row, col);
                theTable.validate();
                USERDIALOG.dispose();
            }
        });
        userOkayButton.addKeyListener(new KeyAdapter() {

            public void keyTyped(KeyEvent ke) {
                String valueString = makeString(userJTF.getText().toString());
                theTable.getModel().setValueAt(valueString, row, col);
                theTable.validate();
                USERDIALOG.dispose();
            }
        });
        userButtonPanel.add(userOkayButton);
        userButtonPanel.add(userCancelButton);

        JPanel main = new JPanel(new BorderLayout());
        main.add(jp, BorderLayout.CENTER);
        main.add(userButtonPanel, BorderLayout.SOUTH);
        USERDIALOG.getContentPane().add(main);
        USERDIALOG.setSize(width, height);

        Toolkit tk = Toolkit.getDefaultToolkit();
        int ScreenHeight = (int) tk.getScreenSize().getHeight();
        int ScreenWidth = (int) tk.getScreenSize().getWidth();

        USERDIALOG.setLocation(ScreenWidth / 2 - USERDIALOG.getWidth() / 2, ScreenHeight / 2 - USERDIALOG.getHeight() / 2);

        USERDIALOG.setVisible(true);
    }   //	end getUserPopup

    private void getImmPopup() {
        if (IMMDIALOG != null) {
            IMMDIALOG.dispose();
        }
        IMMDIALOG = new JDialog(this, "Please select reason for non-completion:", false);
        JPanel jp = new JPanel(new GridLayout(3, 1));

        int width = 375;
        int height = 125;

        jp.setBackground(panelbg);
        jp.setForeground(lgtyellow);

        manualReader manualLoader = new manualReader();
        Vector vec = manualLoader.getVector("kidmed_immunization_reasons");

        final JComboBox immPCB = new PAMSComboBox(vec);
        immPCB.setSelectedIndex(1);

        JLabel dummyLabel = new JLabel("");
        dummyLabel.setBackground(panelbg);
        dummyLabel.setForeground(lgtyellow);

        jp.add(dummyLabel);
        jp.add(immPCB);

        JPanel userButtonPanel = new JPanel(new GridLayout(1, 2));
        userButtonPanel.setBackground(panelbg);
        userButtonPanel.setForeground(lgtyellow);

        UIButton userCancelButton = new UIButton("Cancel");
        userCancelButton.setToolTipText("Cancel");
        userCancelButton.setMnemonic('C');
        userCancelButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent ae) {
                GLOBALUTDIMMREASON = "";
                if (IMMDIALOG != null) {
                    IMMDIALOG.dispose();
                }
            }
        });
        userCancelButton.addKeyListener(new KeyAdapter() {

            public void keyTyped(KeyEvent ke) {
                GLOBALUTDIMMREASON = "";
                if (IMMDIALOG != null) {
                    IMMDIALOG.dispose();
                }
            }
        });
        UIButton userOkayButton = new UIButton("OK");
        userOkayButton.setToolTipText("Okay");
        userOkayButton.setMnemonic('K');
        userOkayButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent ae) {
                String valueString = makeString(immPCB.getSelectedItem().toString());
                GLOBALUTDIMMREASON = valueString.substring(0, 1); // set value
                saveimmUTD("N");
                saveimmUTDReason();
                immUTDReasonjtf.setText(""); // clear
                immUTDReasonjtf.setText(GLOBALUTDIMMREASON);
                if (IMMDIALOG != null) {
                    IMMDIALOG.dispose();
                }
            }   // end public action
        });
        userOkayButton.addKeyListener(new KeyAdapter() {

            public void keyTyped(KeyEvent ke) {

                String valueString = makeString(immPCB.getSelectedItem().toString());
                GLOBALUTDIMMREASON = valueString.substring(0, 1); // set value
                saveimmUTD("N");
                saveimmUTDReason();
                immUTDReasonjtf.setText(""); // clear
                immUTDReasonjtf.setText(GLOBALUTDIMMREASON);
                if (IMMDIALOG != null) {
                    IMMDIALOG.dispose();
                }
            }
        });
        userButtonPanel.add(userOkayButton);
        userButtonPanel.add(userCancelButton);

        JPanel main = new JPanel(new BorderLayout());
        main.add(jp, BorderLayout.CENTER);
        main.add(userButtonPanel, BorderLayout.SOUTH);
        IMMDIALOG.getContentPane().add(main);
        IMMDIALOG.setSize(width, height);

        Toolkit tk = Toolkit.getDefaultToolkit();
        int ScreenHeight = (int) tk.getScreenSize().getHeight();
        int ScreenWidth = (int) tk.getScreenSize().getWidth();

        IMMDIALOG.setVisible(true);
        IMMDIALOG.setLocation(ScreenWidth / 2 - IMMDIALOG.getWidth() / 2, ScreenHeight / 2 - IMMDIALOG.getHeight() / 2);
    }   // end getImmPopup

    private void makeTitle(String school) {
        this.setTitle("Health System - " + school + "           " + verN);
    }

    private void buttonSetup() {

        Letters.setText("Letters");
        Letters.setMnemonic('L');
        Letters.setToolTipText("Print Letters for Student");
        Letters.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent e) {
                Letter_actionPerformed(e);
            }
        });

        Setup.setColor(PamsColor.YELLOW);
        Setup.setToolTipText("Setup Box");
        Setup.setActionCommand("Setup");
        Setup.setMnemonic('U');
        Setup.setText("Setup");
        Setup.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent e) {
                Setup_actionPerformed(e);

            }
        });

        Last.setToolTipText("Last Record");
        Last.setMnemonic('L');
        Last.setText("Last >>");
        Last.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent e) {
                LaUIButton_actionPerformed(e);

            }
        });

        First.setToolTipText("First Record");
        First.setMnemonic('F');
        First.setText("<< First");
        First.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent e) {
                FirUIButton_actionPerformed(e);

            }
        });

        Find2.setToolTipText("Find Student by Typing");
        Find2.setMnemonic('2');
        Find2.setText("Find2");

        Find1.setToolTipText("Find Student From List");
        Find1.setMnemonic('1');
        Find1.setText("Find1");
        Find1.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent e) {
                Find1Button_actionPerformed(e);
            }
        });

        Prev.setToolTipText("Previous Record");
        Prev.setMnemonic('P');
        Prev.setText("< Prev");
        Prev.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent e) {
                PrevButton_actionPerformed(e);

            }
        });

        Help.setToolTipText("Help");
        Help.setMnemonic('H');
        Help.setText("Help");
        Help.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent e) {
                HelpButton_actionPerformed(e);
            }
        });

        Next.setToolTipText("Next Record");
        Next.setMnemonic('N');
        Next.setText("Next >");
        Next.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent e) {
                NextButton_actionPerformed(e);
            }
        });

        Delete.setToolTipText("Deletes the selected Emergency Plan");
        Delete.setMnemonic('0');
        Delete.setText("Delete");
        Delete.setBackground(panelbg);
        Delete.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent e) {
                String TabTitle = jTabbedPane1.getTitleAt(jTabbedPane1.getSelectedIndex());

                if (TabTitle.equalsIgnoreCase("IHP")) {
                    TabTitle = IHPTabPane.getTitleAt(IHPTabPane.getSelectedIndex());
                    if (TabTitle.equalsIgnoreCase("Emergency")) {
                        deleteEmergencyPlan();
                    }
                }
            }
        });

        Save.setToolTipText("Saves Demographic Information");
        Save.setMnemonic('S');
        Save.setText("DM Save");
        Save.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent e) {
                Save_actionPerformed(e);
            }
        });

        Refresh.setToolTipText("Refresh Student Record");
        Refresh.setMnemonic('R');
        Refresh.setText("Refresh");
        Refresh.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent ae) {
                refresh_actionPerformed(ae);
            }
        });

        bottomPanel.setBackground(butter);
        bottomPanel.setPreferredSize(new Dimension(800, 40));

        buttonTopPanel.setBackground(butter);
        buttonTopPanel.setPreferredSize(new Dimension(800, 5));

        buttonLowPanel.setBackground(butter);
        buttonLowPanel.setPreferredSize(new Dimension(800, 10));

        buttonPanel.setBackground(butter);
        FlowLayout flow1 = new FlowLayout();
        flow1.setAlignment(FlowLayout.CENTER);
        flow1.setHgap(3);
        flow1.setVgap(3);

        buttonPanel.setLayout(flow1);
        gridLayout5.setColumns(13);
        gridLayout5.setHgap(3);
        gridLayout5.setVgap(3);

        bottomPanel.add(buttonPanel);
    }// end buttonSetup

    private void popupSetup() {
        popupLog = new JPopupMenu();
        addLog = new JMenuItem("Add New Log Entry");
        editLog = new JMenuItem("Edit Existing Log Entry");
        closeLog = new JMenuItem("Close");
        popupLog.addPopupMenuListener(this);
        popupLog.add(addLog);
        popupLog.addSeparator();
        popupLog.add(closeLog);

        addLog.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                addLog_actionPerformed(e);
                if (DEBUG20071231) {
                    System.out.println(progN + "-add selected");
                }
            }
        });

        closeLog.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                if (DEBUG20071231) {
                    System.out.println(progN + "-close selected");
                }
                popupLog.setVisible(false);
            }
        });
    } //end popup

    private void popupImmReasons() {

        popupImm = new JPopupMenu();
        JMenuItem medCon = new JMenuItem("Not complete due to medical contraindication");
        JMenuItem parentGuard = new JMenuItem("Parent/Guardian(s) refuse to permit immunizations");
        JMenuItem offSchedule = new JMenuItem("Off Schedule");
        JMenuItem closeThis = new JMenuItem("Close");

        popupImm.addPopupMenuListener(this);
        popupImm.add(medCon);
        popupImm.add(parentGuard);
        popupImm.add(offSchedule);
        popupImm.add(closeThis);
        GLOBALUTDIMMREASON = "";

        medCon.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                GLOBALUTDIMMREASON = "A";
                saveimmUTDReason();
                popupImm.setVisible(false);

            }
        });

        parentGuard.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                GLOBALUTDIMMREASON = "B";
                saveimmUTDReason();
                popupImm.setVisible(false);
            }
        });

        offSchedule.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                GLOBALUTDIMMREASON = "C";
                saveimmUTDReason();
                popupImm.setVisible(false);
            }
        });

        closeThis.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                GLOBALUTDIMMREASON = "";
                popupImm.setVisible(false);
            }
        });
        GLOBALUTDIMMREASON = "";

    } // end popupImmReasons


}	 //	end of class heHealthSystem
