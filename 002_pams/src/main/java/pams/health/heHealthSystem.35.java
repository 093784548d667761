package pams.health;
import PamsCoreLib.misc.PamsColor;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemListener;
import java.awt.event.MouseListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;
import javax.swing.event.PopupMenuListener;

public class heHealthSystem extends JFrame
    implements MouseListener, PopupMenuListener, ItemListener {

  private Color black = Color.black;
  private Color panelbg = PamsColor.MAIN_PANEL2;

  //Components Used to create Tabbed Pane in Main Window
  private JTabbedPane jTabbedPane1 = new JTabbedPane(JTabbedPane.BOTTOM, JTabbedPane.
                                                     SCROLL_TAB_LAYOUT);

  // ===================================================================
  // ============== Behavior/Environmental Health History Windows ======

  // Behavior/Environmental Health History Panels
  private JPanel BehaviorHistoryPanel = new JPanel();
  private JPanel BehaviorPanel1 = new JPanel();
  private JPanel BehaviorPanel2 = new JPanel();
  private JPanel BehaviorPanel3 = new JPanel();
  private JTextArea BehaviorDetails = new JTextArea();
  private JScrollPane BehaviorHistoryScroll = null;
  private JScrollPane BehaviorScroll = null;

  private JRadioButton jrdbtnPed21Yes = new JRadioButton("Yes");
  private JRadioButton jrdbtnPed21No = new JRadioButton("No");
  private JRadioButton jrdbtnPed21Unknown = new JRadioButton("Unknown");
  private JRadioButton jrdbtnPed22Yes = new JRadioButton("Yes");
  private JRadioButton jrdbtnPed22No = new JRadioButton("No");
  private JRadioButton jrdbtnPed22Unknown = new JRadioButton("Unknown");
  private JRadioButton jrdbtnPed23Yes = new JRadioButton("Yes");
  private JRadioButton jrdbtnPed23No = new JRadioButton("No");
  private JRadioButton jrdbtnPed23Unknown = new JRadioButton("Unknown");
  private JRadioButton jrdbtnPed24Yes = new JRadioButton("Yes");
  private JRadioButton jrdbtnPed24No = new JRadioButton("No");
  private JRadioButton jrdbtnPed24Unknown = new JRadioButton("Unknown");
  private JRadioButton jrdbtnPed25Yes = new JRadioButton("Yes");
  private JRadioButton jrdbtnPed25No = new JRadioButton("No");
  private JRadioButton jrdbtnPed25Unknown = new JRadioButton("Unknown");
  private JRadioButton jrdbtnPed26Yes = new JRadioButton("Yes");
  private JRadioButton jrdbtnPed26No = new JRadioButton("No");
  private JRadioButton jrdbtnPed26Unknown = new JRadioButton("Unknown");
  private JRadioButton jrdbtnbehav1Yes = new JRadioButton("Yes");
  private JRadioButton jrdbtnbehav1No = new JRadioButton("No");
  private JRadioButton jrdbtnbehav1Unknown = new JRadioButton("Unknown");
  private JRadioButton jrdbtnbehav2Yes = new JRadioButton("Yes");
  private JRadioButton jrdbtnbehav2No = new JRadioButton("No");
  private JRadioButton jrdbtnbehav2Unknown = new JRadioButton("Unknown");
  private JRadioButton jrdbtnbehav3Yes = new JRadioButton("Yes");
  private JRadioButton jrdbtnbehav3No = new JRadioButton("No");
  private JRadioButton jrdbtnbehav3Unknown = new JRadioButton("Unknown");
  private JRadioButton jrdbtnbehav4Yes = new JRadioButton("Yes");
  private JRadioButton jrdbtnbehav4No = new JRadioButton("No");
  private JRadioButton jrdbtnbehav4Unknown = new JRadioButton("Unknown");
  private JRadioButton jrdbtnbehav5Yes = new JRadioButton("Yes");
  private JRadioButton jrdbtnbehav5No = new JRadioButton("No");
  private JRadioButton jrdbtnbehav5Unknown = new JRadioButton("Unknown");

  private JTextField behav1field = new JTextField();
  private JTextField behav2field = new JTextField();
  private JTextField behav3field = new JTextField();
  private JTextField behav4field = new JTextField();
  private JTextField behav5field = new JTextField();

  private JLabel behav1 = new JLabel("   1. Does your child dislike school?");
  private JLabel behav2 = new JLabel(
      "   2. Have problems getting along with other children?");
  private JLabel behav3 = new JLabel("   3. Rebel against authority?");
  private JLabel behav4 = new JLabel(
      "   4. Is your child unusually shy or withdrawn?");
  private JLabel behav5 = new JLabel(
      "   5. Problems with short attention span?");

  private JLabel behav1a = new JLabel(
      "   1. What type of heating system is in your home?");
  private JLabel behav2a = new JLabel("   2. What type of water supply is in your home?");
  private JLabel behav3a = new JLabel(
      "   3. How many pets are there in the household?");
  private JLabel behav4a = new JLabel(
      "   4. How many smokers live in the household?");
  private JLabel behav5a = new JLabel(
      "   5. What type of sewer system is in your home?");
  private JLabel behav6a = new JLabel(
      "   6. What type of air conditioning is in your home?");
  private JLabel behav7a = new JLabel(
      "   7. How many people live in your household?");
  private JLabel behav8a = new JLabel(
      "   8. How many bedrooms are in your home?");
  private JTextField envir1 = new JTextField();
  private JTextField envir2 = new JTextField();
  private JTextField envir3 = new JTextField();
  private JTextField envir4 = new JTextField();
  private JTextField envir5 = new JTextField();
  private JTextField envir6 = new JTextField();

  //========================================================================
  //============================Layout Management Tools =====================
  //========================================================================

  private void buildConstraints(GridBagConstraints gbc, int gx, int gy, int gw,
                                int gh, double wx, double wy) {
    gbc.gridx = gx;
    gbc.gridy = gy;
    gbc.gridwidth = gw;
    gbc.gridheight = gh;
    gbc.weightx = wx;
    gbc.weighty = wy;
  }

//========================================================================
//=====================Screen Methods for Tabbed Pane Selections =========
//========================================================================

  // Build the Behavior/Environmental Health History Panel Components and add them as a tab
  private void makeBehaviorHistoryPanel() {
    int h = getHeight() + 125;
    int w = getWidth();
    h = (2 * h) / 3;
    w = w - 50;
    System.out.println(w + ", " + h);
    BehaviorPanel1.setPreferredSize(new Dimension(w, (h / 3) + 20));
    BehaviorPanel2.setPreferredSize(new Dimension(w, h / 2));
    BehaviorPanel3.setPreferredSize(new Dimension(w, h / 5));
    BehaviorHistoryPanel.setLayout(new BorderLayout());
    BehaviorHistoryPanel.setBorder(new TitledBorder(BorderFactory.
        createLineBorder(Color.black),
        "Behavior / Environmental Health History",
        TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
                                                    new Font("Dialog",
        Font.BOLD, 16), Color.red));
    BehaviorHistoryPanel.setBackground(panelbg);
    BehaviorPanel1.setBackground(panelbg);
    BehaviorPanel2.setBackground(panelbg);
    BehaviorPanel3.setBackground(panelbg);
    BehaviorPanel1.setBorder(new TitledBorder(BorderFactory.createRaisedBevelBorder(),
        "Behavior Information",
        TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
                                                    new Font("Dialog",
        Font.BOLD, 12), Color.black));
    BehaviorPanel2.setBorder(new TitledBorder(BorderFactory.createRaisedBevelBorder(),
        "Environmental Information",
        TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
                                                    new Font("Dialog",
        Font.BOLD, 12), Color.black));
    BehaviorPanel3.setBorder(new TitledBorder(BorderFactory.createRaisedBevelBorder(),
        "Additonal Notes",
        TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
                                                    new Font("Dialog",
        Font.BOLD, 12), Color.black));

    ButtonGroup bg1a = new ButtonGroup();
    bg1a.add(jrdbtnPed21Yes);
    bg1a.add(jrdbtnPed21No);
    bg1a.add(jrdbtnPed21Unknown);

    ButtonGroup bg2a = new ButtonGroup();
    bg2a.add(jrdbtnPed22Yes);
    bg2a.add(jrdbtnPed22No);
    bg2a.add(jrdbtnPed22Unknown);

    ButtonGroup bg3a = new ButtonGroup();
    bg3a.add(jrdbtnPed23Yes);
    bg3a.add(jrdbtnPed23No);
    bg3a.add(jrdbtnPed23Unknown);

    ButtonGroup bg4a = new ButtonGroup();
    bg4a.add(jrdbtnPed24Yes);
    bg4a.add(jrdbtnPed24No);
    bg4a.add(jrdbtnPed24Unknown);

    ButtonGroup bg5a = new ButtonGroup();
    bg5a.add(jrdbtnPed25Yes);
    bg5a.add(jrdbtnPed25No);
    bg5a.add(jrdbtnPed25Unknown);

    ButtonGroup bg6a = new ButtonGroup();
    bg6a.add(jrdbtnPed26Yes);
    bg6a.add(jrdbtnPed26No);
    bg6a.add(jrdbtnPed26Unknown);

    jrdbtnbehav1Yes.setBackground(panelbg);
    jrdbtnbehav1No.setBackground(panelbg);
    jrdbtnbehav1Unknown.setBackground(panelbg);
    jrdbtnbehav2Yes.setBackground(panelbg);
    jrdbtnbehav2No.setBackground(panelbg);
    jrdbtnbehav2Unknown.setBackground(panelbg);
    jrdbtnbehav3Yes.setBackground(panelbg);
    jrdbtnbehav3No.setBackground(panelbg);
    jrdbtnbehav3Unknown.setBackground(panelbg);
    jrdbtnbehav4Yes.setBackground(panelbg);
    jrdbtnbehav4No.setBackground(panelbg);
    jrdbtnbehav4Unknown.setBackground(panelbg);
    jrdbtnbehav5Yes.setBackground(panelbg);
    jrdbtnbehav5No.setBackground(panelbg);
    jrdbtnbehav5Unknown.setBackground(panelbg);

    GridBagLayout bag1 = new GridBagLayout();
    GridBagConstraints con1 = new GridBagConstraints();
    BehaviorPanel1.setLayout(bag1);

    GridBagLayout bag2 = new GridBagLayout();
    GridBagConstraints con2 = new GridBagConstraints();
    BehaviorPanel2.setLayout(bag2);

    behav1.setForeground(black);
    behav2.setForeground(black);
    behav3.setForeground(black);
    behav4.setForeground(black);
    behav5.setForeground(black);

    buildConstraints(con1, 0, 0, 1, 1, .25, 0);
    con1.fill = GridBagConstraints.HORIZONTAL;
    con1.anchor = GridBagConstraints.WEST;
    con1.insets = new Insets(5, 0, 0, 0);
    con1.ipady = 7;
    bag1.setConstraints(behav1, con1);
    BehaviorPanel1.add(behav1);
    buildConstraints(con1, 0, 1, 1, 1, .25, 0);
    bag1.setConstraints(behav2, con1);
    BehaviorPanel1.add(behav2);
    buildConstraints(con1, 0, 2, 1, 1, .25, 0);
    bag1.setConstraints(behav3, con1);
    BehaviorPanel1.add(behav3);
    buildConstraints(con1, 0, 3, 1, 1, .25, 0);
    bag1.setConstraints(behav4, con1);
    BehaviorPanel1.add(behav4);
    buildConstraints(con1, 0, 4, 1, 1, .25, 0);
    bag1.setConstraints(behav5, con1);
    BehaviorPanel1.add(behav5);

    buildConstraints(con1, 4, 0, 1, 1, 1, 0);
    bag1.setConstraints(behav1field, con1);
    BehaviorPanel1.add(behav1field);
    buildConstraints(con1, 4, 1, 1, 1, 1, 0);
    bag1.setConstraints(behav2field, con1);
    BehaviorPanel1.add(behav2field);
    buildConstraints(con1, 4, 2, 1, 1, 1, 0);
    bag1.setConstraints(behav3field, con1);
    BehaviorPanel1.add(behav3field);
    buildConstraints(con1, 4, 3, 1, 1, 1, 0);
    bag1.setConstraints(behav4field, con1);
    BehaviorPanel1.add(behav4field);
    buildConstraints(con1, 4, 4, 1, 1, 1, 0);
    bag1.setConstraints(behav5field, con1);
    BehaviorPanel1.add(behav5field);

    buildConstraints(con1, 1, 0, 1, 1, 0, 0);
    bag1.setConstraints(jrdbtnbehav1Yes, con1);
    BehaviorPanel1.add(jrdbtnbehav1Yes);
    buildConstraints(con1, 2, 0, 1, 1, 0, 0);
    bag1.setConstraints(jrdbtnbehav1No, con1);
    BehaviorPanel1.add(jrdbtnbehav1No);
    buildConstraints(con1, 3, 0, 1, 1, 0, 0);
    bag1.setConstraints(jrdbtnbehav1Unknown, con1);
    BehaviorPanel1.add(jrdbtnbehav1Unknown);
    buildConstraints(con1, 1, 1, 1, 1, 0, 0);
    bag1.setConstraints(jrdbtnbehav2Yes, con1);
    BehaviorPanel1.add(jrdbtnbehav2Yes);
    buildConstraints(con1, 2, 1, 1, 1, 0, 0);
    bag1.setConstraints(jrdbtnbehav2No, con1);
    BehaviorPanel1.add(jrdbtnbehav2No);
    buildConstraints(con1, 3, 1, 1, 1, 0, 0);
    bag1.setConstraints(jrdbtnbehav2Unknown, con1);
    BehaviorPanel1.add(jrdbtnbehav2Unknown);
    buildConstraints(con1, 1, 2, 1, 1, 0, 0);
    bag1.setConstraints(jrdbtnbehav3Yes, con1);
    BehaviorPanel1.add(jrdbtnbehav3Yes);
    buildConstraints(con1, 2, 2, 1, 1, 0, 0);
    bag1.setConstraints(jrdbtnbehav3No, con1);
    BehaviorPanel1.add(jrdbtnbehav3No);
    buildConstraints(con1, 3, 2, 1, 1, 0, 0);
    bag1.setConstraints(jrdbtnbehav3Unknown, con1);
    BehaviorPanel1.add(jrdbtnbehav3Unknown);
    buildConstraints(con1, 1, 3, 1, 1, 0, 0);
    bag1.setConstraints(jrdbtnbehav4Yes, con1);
    BehaviorPanel1.add(jrdbtnbehav4Yes);
    buildConstraints(con1, 2, 3, 1, 1, 0, 0);
    bag1.setConstraints(jrdbtnbehav4No, con1);
    BehaviorPanel1.add(jrdbtnbehav4No);
    buildConstraints(con1, 3, 3, 1, 1, 0, 0);
    bag1.setConstraints(jrdbtnbehav4Unknown, con1);
    BehaviorPanel1.add(jrdbtnbehav4Unknown);
    buildConstraints(con1, 1, 4, 1, 1, 0, 0);
    bag1.setConstraints(jrdbtnbehav5Yes, con1);
    BehaviorPanel1.add(jrdbtnbehav5Yes);
    buildConstraints(con1, 2, 4, 1, 1, 0, 0);
    bag1.setConstraints(jrdbtnbehav5No, con1);
    BehaviorPanel1.add(jrdbtnbehav5No);
    buildConstraints(con1, 3, 4, 1, 1, 0, 0);
    bag1.setConstraints(jrdbtnbehav5Unknown, con1);
    BehaviorPanel1.add(jrdbtnbehav5Unknown);

    behav1a.setForeground(black);
    behav2a.setForeground(black);
    behav3a.setForeground(black);
    behav4a.setForeground(black);
    behav5a.setForeground(black);
    behav6a.setForeground(black);
    behav7a.setForeground(black);
    behav8a.setForeground(black);

    buildConstraints(con2, 0, 0, 1, 1, .15, 0);
    con2.fill = GridBagConstraints.HORIZONTAL;
    con2.anchor = GridBagConstraints.WEST;
    con2.insets = new Insets(5, 0, 0, 0);
    con2.ipady = 9;
    bag2.setConstraints(behav1a, con2);
    BehaviorPanel2.add(behav1a);
    buildConstraints(con2, 0, 1, 1, 1, .15, 0);
    bag2.setConstraints(behav2a, con2);
    BehaviorPanel2.add(behav2a);
    buildConstraints(con2, 0, 2, 1, 1, .15, 0);
    bag2.setConstraints(behav3a, con2);
    BehaviorPanel2.add(behav3a);
    buildConstraints(con2, 0, 3, 1, 1, .15, 0);
    bag2.setConstraints(behav4a, con2);
    BehaviorPanel2.add(behav4a);
    buildConstraints(con2, 0, 4, 1, 1, .15, 0);
    bag2.setConstraints(behav5a, con2);
    BehaviorPanel2.add(behav5a);
    buildConstraints(con2, 0, 5, 1, 1, .15, 0);
    bag2.setConstraints(behav6a, con2);
    BehaviorPanel2.add(behav6a);
    buildConstraints(con2, 0, 6, 1, 1, .15, 0);
    bag2.setConstraints(behav7a, con2);
    BehaviorPanel2.add(behav7a);
    buildConstraints(con2, 0, 7, 1, 1, .15, 0);
    bag2.setConstraints(behav8a, con2);
    BehaviorPanel2.add(behav8a);

    buildConstraints(con2, 1, 0, 1, 1, 1, 0);
    bag2.setConstraints(envir1, con2);
    BehaviorPanel2.add(envir1);
    buildConstraints(con2, 1, 1, 1, 1, 1, 0);
    bag2.setConstraints(envir2, con2);
    BehaviorPanel2.add(envir2);
    buildConstraints(con2, 1, 2, 1, 1, 1, 0);
    bag2.setConstraints(envir3, con2);
    BehaviorPanel2.add(envir3);
    buildConstraints(con2, 1, 3, 1, 1, 1, 0);
    bag2.setConstraints(envir4, con2);
    BehaviorPanel2.add(envir4);
    buildConstraints(con2, 1, 4, 1, 1, 1, 0);
    bag2.setConstraints(envir5, con2);
    BehaviorPanel2.add(envir5);
    buildConstraints(con2, 1, 5, 1, 1, 1, 0);
    bag2.setConstraints(envir6, con2);
    BehaviorPanel2.add(envir6);
    buildConstraints(con2, 1, 6, 1, 1, 1, 0);
    bag2.setConstraints(envir7, con2);
    BehaviorPanel2.add(envir7);
    buildConstraints(con2, 1, 7, 1, 1, 1, 0);
    bag2.setConstraints(envir8, con2);
    BehaviorPanel2.add(envir8);
     BehaviorScroll = new JScrollPane(BehaviorDetails, JScrollPane.
                                     VERTICAL_SCROLLBAR_AS_NEEDED,
                                     JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

     BehaviorDetails.setRows(3);
     BehaviorDetails.setLineWrap(true);
     BehaviorPanel3.setLayout(new BorderLayout());
     BehaviorPanel3.add(BehaviorScroll, BorderLayout.CENTER);

     BehaviorHistoryPanel.add(BehaviorPanel1, BorderLayout.NORTH);
     BehaviorHistoryPanel.add(BehaviorPanel2, BorderLayout.CENTER);
     BehaviorHistoryPanel.add(BehaviorPanel3, BorderLayout.SOUTH);
     BehaviorHistoryScroll = new JScrollPane();
     BehaviorHistoryScroll.setPreferredSize(new Dimension(w, h + 225));
     BehaviorHistoryPanel.setPreferredSize(new Dimension(w, h + 225));
     BehaviorHistoryScroll.setViewportView(BehaviorHistoryPanel);
     jTabbedPane1.add(BehaviorHistoryScroll, "Bhvr/Envr Hist");
   }

  }
