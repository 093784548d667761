package pams.health;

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
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;
import javax.swing.event.PopupMenuListener;
import pams.misc.SingleRowTabbedPane;

/**
 * Frame holding the tabbed pane. makeBehaviorHistoryPanel adds the behavior and environmental
 * history tab to jTabbedPane1.
 */
public class test  extends JFrame implements MouseListener,
                                                     PopupMenuListener,
                                                     ItemListener {
  private Color black = Color.black;
  /**
   * Shared background for the history panel, its three sections and the behavior radio buttons.
   */
  private Color panelbg = new Color(102, 153, 153);
  SingleRowTabbedPane jTabbedPane1 = new SingleRowTabbedPane(4,4);

  //Behavior History
  JPanel BehaviorHistoryPanel = new JPanel();
  /**
   * Panel1 holds the behavior questions, Panel2 the environmental questions, and Panel3 the
   * free-text notes.
   */
  JPanel BehaviorPanel1 = new JPanel();
  JPanel BehaviorPanel2 = new JPanel();
  JPanel BehaviorPanel3 = new JPanel();
  JTextArea BehaviorDetails = new JTextArea();
  /**
   * Both scroll panes stay null until makeBehaviorHistoryPanel creates them.
   */
  JScrollPane BehaviorHistoryScroll = null;
  JScrollPane BehaviorScroll = null;
  //Yes/No/Unknown radio buttons
  JRadioButton jrdbtnPed21Yes = new JRadioButton("Yes");
  JRadioButton jrdbtnPed21No = new JRadioButton("No");
  JRadioButton jrdbtnPed21Unknown = new JRadioButton("Unknown");
  JRadioButton jrdbtnPed22Yes = new JRadioButton("Yes");
  JRadioButton jrdbtnPed22No = new JRadioButton("No");
  JRadioButton jrdbtnPed22Unknown = new JRadioButton("Unknown");
  JRadioButton jrdbtnPed23Yes = new JRadioButton("Yes");
  JRadioButton jrdbtnPed23No = new JRadioButton("No");
  JRadioButton jrdbtnPed23Unknown = new JRadioButton("Unknown");
  JRadioButton jrdbtnPed24Yes = new JRadioButton("Yes");
  JRadioButton jrdbtnPed24No = new JRadioButton("No");
  JRadioButton jrdbtnPed24Unknown = new JRadioButton("Unknown");
  JRadioButton jrdbtnPed25Yes = new JRadioButton("Yes");
  JRadioButton jrdbtnPed25No = new JRadioButton("No");
  JRadioButton jrdbtnPed25Unknown = new JRadioButton("Unknown");
  JRadioButton jrdbtnPed26Yes = new JRadioButton("Yes");
  JRadioButton jrdbtnPed26No = new JRadioButton("No");
  JRadioButton jrdbtnPed26Unknown = new JRadioButton("Unknown");
  JRadioButton jrdbtnbehav1Yes = new JRadioButton("Yes");
  JRadioButton jrdbtnbehav1No = new JRadioButton("No");
  JRadioButton jrdbtnbehav1Unknown = new JRadioButton("Unknown");
  JRadioButton jrdbtnbehav2Yes = new JRadioButton("Yes");
  JRadioButton jrdbtnbehav2No = new JRadioButton("No");
  JRadioButton jrdbtnbehav2Unknown = new JRadioButton("Unknown");
  JRadioButton jrdbtnbehav3Yes = new JRadioButton("Yes");
  JRadioButton jrdbtnbehav3No = new JRadioButton("No");
  JRadioButton jrdbtnbehav3Unknown = new JRadioButton("Unknown");
  JRadioButton jrdbtnbehav4Yes = new JRadioButton("Yes");
  JRadioButton jrdbtnbehav4No = new JRadioButton("No");
  JRadioButton jrdbtnbehav4Unknown = new JRadioButton("Unknown");
  JRadioButton jrdbtnbehav5Yes = new JRadioButton("Yes");
  JRadioButton jrdbtnbehav5No = new JRadioButton("No");
  JRadioButton jrdbtnbehav5Unknown = new JRadioButton("Unknown");

  //behavior answer text fields
  JTextField behav1field = new JTextField();
  JTextField behav2field = new JTextField();
  JTextField behav3field = new JTextField();
  JTextField behav4field = new JTextField();
  JTextField behav5field = new JTextField();

  //behavior questions
  JLabel behav1 = new JLabel("   1. Does your child dislike school?");
  JLabel behav2 = new JLabel("   2. Have problems getting along with other children?");
  JLabel behav3 = new JLabel("   3. Rebel against authority?");
  JLabel behav4 = new JLabel("   4. Is your child unusually shy or withdrawn?");
  JLabel behav5 = new JLabel("   5. Problems with short attention span?");

  //Environmental questions
  JLabel behav1a = new JLabel("   1. What type of heating system is in your home?");
  JLabel behav2a = new JLabel("   2. What type of water supply is in your home?");
  JLabel behav3a = new JLabel("   3. How many pets are there in the household?");
  JLabel behav4a = new JLabel("   4. How many smokers live in the household?");
  JLabel behav5a = new JLabel("   5. What type of sewer system is in your home?");
  JLabel behav6a = new JLabel("   6. What type of air conditioning is in your home?");
  JLabel behav7a = new JLabel("   7. How many people live in your household?");
  JLabel behav8a = new JLabel("   8. How many bedrooms are in your home?");

  //Envirnment Text fields
  JTextField envir1 = new JTextField();
  JTextField envir2 = new JTextField();
  JTextField envir3 = new JTextField();
  JTextField envir4 = new JTextField();
  JTextField envir5 = new JTextField();
  JTextField envir6 = new JTextField();
  JTextField envir7 = new JTextField();
  JTextField envir8 = new JTextField();

  //used for grid bag constraints
  void buildConstraints(GridBagConstraints gbc, int gx, int gy, int gw, int gh,
      double wx, double wy) {
    gbc.gridx = gx;
    gbc.gridy = gy;
    gbc.gridwidth = gw;
    gbc.gridheight = gh;
    gbc.weightx = wx;
    gbc.weighty = wy;
  }

  //builds the behavior / environmental history tab
  private void makeBehaviorHistoryPanel() {
    // Sizes come from the frame's current size, so this must run after the frame has been sized.
    // For an 800x600 frame, h = 2 * 725 / 3 = 483 (integer division) and w = 750. The three
    // sections then get heights 181, 241 and 96. Before the frame is sized both values are 0,
    // giving h = 83 and a width of -50.
    int h = getHeight() + 125;
    int w = getWidth();
    h = 2 * h / 3;
    w = w - 50;
    // Prints the computed size to standard output each time the tab is built.
    System.out.println(w + ", " + h);
    // Panel1 gets an extra 20 pixels over a third of h, which leaves room for its five rows of
    // buttons and fields.
    BehaviorPanel1.setPreferredSize(new Dimension(w, (h / 3) + 20));
    BehaviorPanel2.setPreferredSize(new Dimension(w, (h / 2)));
    BehaviorPanel3.setPreferredSize(new Dimension(w, (h / 5)));
    BehaviorHistoryPanel.setLayout(new BorderLayout());
    // The outer title is red and larger than the three section titles, which are black at 12
    // points.
    BehaviorHistoryPanel.setBorder(new TitledBorder(BorderFactory.
        createLineBorder(Color.black), "Behavior / Environmental Health History",
                          TitledBorder.DEFAULT_JUSTIFICATION,
                          TitledBorder.DEFAULT_POSITION,
                          new Font("Dialog", Font.BOLD, 16), Color.red));
    BehaviorHistoryPanel.setBackground(panelbg);
    BehaviorPanel1.setBackground(panelbg);
    BehaviorPanel2.setBackground(panelbg);
    BehaviorPanel3.setBackground(panelbg);
    BehaviorPanel1.setBorder(new TitledBorder(BorderFactory.
                                              createRaisedBevelBorder(),
                                              "Behavior Information",
                                              TitledBorder.DEFAULT_JUSTIFICATION,
                                              TitledBorder.DEFAULT_POSITION,
                                              new Font("Dialog", Font.BOLD, 12),
                                              Color.black));
    BehaviorPanel2.setBorder(new TitledBorder(BorderFactory.
                                              createRaisedBevelBorder(),
                                              "Environmental Information",
                                              TitledBorder.DEFAULT_JUSTIFICATION,
                                              TitledBorder.DEFAULT_POSITION,
                                              new Font("Dialog", Font.BOLD, 12),
                                              Color.black));
    BehaviorPanel3.setBorder(new TitledBorder(BorderFactory.
        createRaisedBevelBorder(), "Additonal Notes",
                          TitledBorder.DEFAULT_JUSTIFICATION,
                          TitledBorder.DEFAULT_POSITION,
                          new Font("Dialog", Font.BOLD, 12), Color.black));
    //forcing radio buttons into groups
    ButtonGroup bg1a = new ButtonGroup();
    // Each ButtonGroup lets only one of its three buttons be selected at a time. A button can
    // belong to only one group, so a button added to a second group leaves the first.
    bg1a.add(this.jrdbtnPed21Yes);
    bg1a.add(this.jrdbtnPed21No);
    bg1a.add(this.jrdbtnPed21Unknown);

    ButtonGroup bg2a = new ButtonGroup();
    bg2a.add(this.jrdbtnPed22Yes);
    bg2a.add(this.jrdbtnPed22No);
    bg2a.add(this.jrdbtnPed22Unknown);

    ButtonGroup bg3a = new ButtonGroup();
    bg3a.add(this.jrdbtnPed23Yes);
    bg3a.add(this.jrdbtnPed23No);
    bg3a.add(this.jrdbtnPed23Unknown);

    ButtonGroup bg4a = new ButtonGroup();
    bg4a.add(this.jrdbtnPed24Yes);
    bg4a.add(this.jrdbtnPed24No);
    bg4a.add(this.jrdbtnPed24Unknown);

    ButtonGroup bg5a = new ButtonGroup();
    bg5a.add(this.jrdbtnPed25Yes);
    bg5a.add(this.jrdbtnPed25No);
    bg5a.add(this.jrdbtnPed25Unknown);

    ButtonGroup bg6a = new ButtonGroup();
    bg6a.add(this.jrdbtnPed26Yes);
    bg6a.add(this.jrdbtnPed26No);
    bg6a.add(this.jrdbtnPed26Unknown);

    //adjusting the format of the radio buttons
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
    BehaviorPanel1.setLayout(bag1); //question answer set
    GridBagLayout bag2 = new GridBagLayout();
    GridBagConstraints con2 = new GridBagConstraints();
    BehaviorPanel2.setLayout(bag2); //answer box set

    behav1.setForeground(black);
    behav2.setForeground(black);
    behav3.setForeground(black);
    behav4.setForeground(black);
    behav5.setForeground(black);
    buildConstraints(con1, 0, 0, 1, 1, .25, .0);
    con1.fill = GridBagConstraints.HORIZONTAL;
    con1.anchor = GridBagConstraints.WEST;
    con1.insets = new Insets(5, 0, 0, 0);
    con1.ipady = 7;
    // GridBagLayout copies the constraints here, which is why con1 can be changed and reused for
    // the next component. The fill, anchor, insets and ipady set just above apply to every
    // component in this panel.
    bag1.setConstraints(behav1, con1);
    BehaviorPanel1.add(behav1);
    buildConstraints(con1, 0, 1, 1, 1, .25, .0); //row 2,1x,1y in panel
    bag1.setConstraints(behav2, con1);
    BehaviorPanel1.add(behav2);
    buildConstraints(con1, 0, 2, 1, 1, .25, .0); //row 3, 1x, 1y in panel
    bag1.setConstraints(behav3, con1);
    BehaviorPanel1.add(behav3);
    buildConstraints(con1, 0, 3, 1, 1, .25, .0); //row 4, 1x, 1y in panel
    bag1.setConstraints(behav4, con1);
    BehaviorPanel1.add(behav4);
    buildConstraints(con1, 0, 4, 1, 1, .25, .0); //row 5, 1x, 1y in panel
    bag1.setConstraints(behav5, con1);
    BehaviorPanel1.add(behav5);
    //setting up text fields
    buildConstraints(con1, 4, 0, 1, 1, 1, .0); //row 1, 1x, 1y in panel
    bag1.setConstraints(behav1field, con1);
    BehaviorPanel1.add(behav1field);
    buildConstraints(con1, 4, 1, 1, 1, 1, .0); //row 2, 1x, 1y in panel
    bag1.setConstraints(behav2field, con1);
    BehaviorPanel1.add(behav2field);
    buildConstraints(con1, 4, 2, 1, 1, 1, .0); //row 3, 1x, 1y in panel
    bag1.setConstraints(behav3field, con1);
    BehaviorPanel1.add(behav3field);
    buildConstraints(con1, 4, 3, 1, 1, 1, .0); //row 4, 1x, 1y in panel
    bag1.setConstraints(behav4field, con1);
    BehaviorPanel1.add(behav4field);
    buildConstraints(con1, 4, 4, 1, 1, 1, .0); //row 5, 1x, 1y in panel
    bag1.setConstraints(behav5field, con1);
    BehaviorPanel1.add(behav5field);
    //setting up radio buttons
    buildConstraints(con1, 1, 0, 1, 1, .0, .0); //row 1, 1x, 1y in panel
    bag1.setConstraints(jrdbtnbehav1Yes, con1);
    BehaviorPanel1.add(jrdbtnbehav1Yes);
    buildConstraints(con1, 2, 0, 1, 1, .0, .0); //row 1, 1x, 1y in panel
    bag1.setConstraints(jrdbtnbehav1No, con1);
    BehaviorPanel1.add(jrdbtnbehav1No);
    buildConstraints(con1, 3, 0, 1, 1, .0, .0); //row 1, 1x, 1y in panel
    bag1.setConstraints(jrdbtnbehav1Unknown, con1);
    BehaviorPanel1.add(jrdbtnbehav1Unknown);
    buildConstraints(con1, 1, 1, 1, 1, .0, .0); //row 2, 1x, 1y in panel
    bag1.setConstraints(jrdbtnbehav2Yes, con1);
    BehaviorPanel1.add(jrdbtnbehav2Yes);
    buildConstraints(con1, 2, 1, 1, 1, .0, .0); //row 2, 1x, 1y in panel
    bag1.setConstraints(jrdbtnbehav2No, con1);
    BehaviorPanel1.add(jrdbtnbehav2No);
    buildConstraints(con1, 3, 1, 1, 1, .0, .0); //row 2, 1x, 1y in panel
    bag1.setConstraints(jrdbtnbehav2Unknown, con1);
    BehaviorPanel1.add(jrdbtnbehav2Unknown);
    buildConstraints(con1, 1, 2, 1, 1, .0, .0); //row 3, 1x, 1y in panel
    bag1.setConstraints(jrdbtnbehav3Yes, con1);
    BehaviorPanel1.add(jrdbtnbehav3Yes);
    buildConstraints(con1, 2, 2, 1, 1, .0, .0); //row 3, 1x, 1y in panel
    bag1.setConstraints(jrdbtnbehav3No, con1);
    BehaviorPanel1.add(jrdbtnbehav3No);
    buildConstraints(con1, 3, 2, 1, 1, .0, .0); //row 3, 1x, 1y in panel
    bag1.setConstraints(jrdbtnbehav3Unknown, con1);
    BehaviorPanel1.add(jrdbtnbehav3Unknown);
    buildConstraints(con1, 1, 3, 1, 1, .0, .0); //row 4, 1x, 1y in panel
    bag1.setConstraints(jrdbtnbehav4Yes, con1);
    BehaviorPanel1.add(jrdbtnbehav4Yes);
    buildConstraints(con1, 2, 3, 1, 1, .0, .0); //row 4, 1x, 1y in panel
    bag1.setConstraints(jrdbtnbehav4No, con1);
    BehaviorPanel1.add(jrdbtnbehav4No);
    buildConstraints(con1, 3, 3, 1, 1, .0, .0); //row 4, 1x, 1y in panel
    bag1.setConstraints(jrdbtnbehav4Unknown, con1);
    BehaviorPanel1.add(jrdbtnbehav4Unknown);
    buildConstraints(con1, 1, 4, 1, 1, .0, .0); //row 5, 1x, 1y in panel
    bag1.setConstraints(jrdbtnbehav5Yes, con1);
    BehaviorPanel1.add(jrdbtnbehav5Yes);
    buildConstraints(con1, 2, 4, 1, 1, .0, .0); //row 5, 1x, 1y in panel
    bag1.setConstraints(jrdbtnbehav5No, con1);
    BehaviorPanel1.add(jrdbtnbehav5No);
    buildConstraints(con1, 3, 4, 1, 1, .0, .0); //row 5, 1x, 1y in panel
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
    // Same column scheme as the behavior section, with questions in column 0 and answers in column
    // 1. ipady is 9 here against 7 above, so these rows are slightly taller.
    buildConstraints(con2, 0, 0, 1, 1, .15, .0);
    // These settings must follow buildConstraints on con2, because they apply to all eight labels
    // and eight fields added after it.
    con2.fill = GridBagConstraints.HORIZONTAL;
    con2.anchor = GridBagConstraints.WEST;
    con2.insets = new Insets(5, 0, 0, 0);
    con2.ipady = 9;
    bag2.setConstraints(behav1a, con2);
    BehaviorPanel2.add(behav1a);
    buildConstraints(con2, 0, 1, 1, 1, .15, .0); //row 2,1x, 1y in panel
    bag2.setConstraints(behav2a, con2);
    BehaviorPanel2.add(behav2a);
    buildConstraints(con2, 0, 2, 1, 1, .15, .0); //row 3, 1x, 1y in panel
    bag2.setConstraints(behav3a, con2);
    BehaviorPanel2.add(behav3a);
    buildConstraints(con2, 0, 3, 1, 1, .15, .0); //row 4, 1x, 1y in panel
    bag2.setConstraints(behav4a, con2);
    BehaviorPanel2.add(behav4a);
    buildConstraints(con2, 0, 4, 1, 1, .15, .0); //row 5, 1x, 1y in panel
    bag2.setConstraints(behav5a, con2);
    BehaviorPanel2.add(behav5a);
    buildConstraints(con2, 0, 5, 1, 1, .15, .0); //row 6, 1x, 1y in panel
    bag2.setConstraints(behav6a, con2);
    BehaviorPanel2.add(behav6a);
    buildConstraints(con2, 0, 6, 1, 1, .15, .0); //row 7, 1x, 1y in panel
    bag2.setConstraints(behav7a, con2);
    BehaviorPanel2.add(behav7a);
    buildConstraints(con2, 0, 7, 1, 1, .15, .0); //row 8, 1x, 1y in panel
    bag2.setConstraints(behav8a, con2);
    BehaviorPanel2.add(behav8a);

    buildConstraints(con2, 1, 0, 1, 1, 1, .0); //row 1, 1x, 1y in panel
    bag2.setConstraints(envir1, con2);
    BehaviorPanel2.add(envir1);
    buildConstraints(con2, 1, 1, 1, 1, 1, .0); //row 2, 1x, 1y in panel
    bag2.setConstraints(envir2, con2);
    BehaviorPanel2.add(envir2);
    buildConstraints(con2, 1, 2, 1, 1, 1, .0); //row 3, 1x, 1y in panel
    bag2.setConstraints(envir3, con2);
    BehaviorPanel2.add(envir3);
    buildConstraints(con2, 1, 3, 1, 1, 1, .0); //row 4, 1x, 1y in panel
    bag2.setConstraints(envir4, con2);
    BehaviorPanel2.add(envir4);
    buildConstraints(con2, 1, 4, 1, 1, 1, .0); //row 5, 1x, 1y in panel
    bag2.setConstraints(envir5, con2);
    BehaviorPanel2.add(envir5);
    buildConstraints(con2, 1, 5, 1, 1, 1, .0); //row 6, 1x, 1y in panel
    bag2.setConstraints(envir6, con2);
    BehaviorPanel2.add(envir6);
    buildConstraints(con2, 1, 6, 1, 1, 1, .0); //row 7, 1x, 1y in panel
    bag2.setConstraints(envir7, con2);
    BehaviorPanel2.add(envir7);
    buildConstraints(con2, 1, 7, 1, 1, 1, .0); //row 8, 1x, 1y in panel
    bag2.setConstraints(envir8, con2);
    BehaviorPanel2.add(envir8);

    //sets behavior textarea scroll
    BehaviorScroll = new JScrollPane(BehaviorDetails,
                                     JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                                     JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    // Three rows sets the preferred height of the notes area. With line wrap on, long lines wrap
    // instead of widening the area, so the horizontal bar rarely shows.
    BehaviorDetails.setRows(3);
    BehaviorDetails.setLineWrap(true);
    BehaviorPanel3.setLayout(new BorderLayout());
    // CENTER lets the notes scroll pane fill all of Panel3.
    BehaviorPanel3.add(BehaviorScroll, BorderLayout.CENTER);
    //adding the three panels to the history panel
    BehaviorHistoryPanel.add(BehaviorPanel1, BorderLayout.NORTH);
    BehaviorHistoryPanel.add(BehaviorPanel2, BorderLayout.CENTER);
    BehaviorHistoryPanel.add(BehaviorPanel3, BorderLayout.SOUTH);
    //sets actual panel to scroll pane
    BehaviorHistoryScroll = new JScrollPane();
    // The scroll pane and the panel share the same preferred size of h + 225 (708 for an 800x600
    // frame). Scroll bars appear only when the tab area is smaller than that.
    BehaviorHistoryScroll.setPreferredSize(new Dimension(w, (h + 225)));
    BehaviorHistoryPanel.setPreferredSize(new Dimension(w, (h + 225)));
    // The panel must be the viewport view, not added directly, for it to scroll.
    BehaviorHistoryScroll.setViewportView(BehaviorHistoryPanel);
    // The tab title is abbreviated to keep the tab narrow.
    jTabbedPane1.add(BehaviorHistoryScroll, "Bhvr/Envr Hist");
  }
}
