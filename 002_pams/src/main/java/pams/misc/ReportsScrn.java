/*
 * Builds a Swing window with up to 99 report buttons in three columns. The button labels come from
 * code entries looked up under the key passed to the constructor. Each entry's first value is read
 * as "label*class name*password". The label becomes the button text, and the last dotted segment
 * of the class name is looked up in the datatab table to build the tooltip. Pressing a button
 * re-reads the same entries to find the class and password for that label, asks for a password
 * unless the stored one is "passwd", and then creates the class by reflection through its
 * constructor that takes a Master. progPassword is shared state: getProgDetails sets it and
 * makeReport reads it straight after.
 */
package pams.misc;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.TreeMap;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import pams.Master;
import pams.stumaster.StuDialog;

/**
 * Frame holding the report buttons. Each instance makes itself visible at the end of its
 * constructor, so callers do not call setVisible themselves.
 */
public class ReportsScrn extends JFrame {
  /**
   * Takes the same steps as the two-argument constructor, except that no window title is set.
   */
  public ReportsScrn(Master m, String key, String other) {
    master = m;
    try{
      // A failure here is only printed and construction carries on, so dl keeps its null default
      // from the field declaration.
      dl = new DataLink(master);
    }
    catch ( Exception setdl ){
      setdl.printStackTrace();
    }
    // Must be set before initComponents, because getButtonNames reads helplookup to choose which
    // code entries become buttons.
    helplookup = key;
    tk = Toolkit.getDefaultToolkit();
    // Runs after master, dl and helplookup are assigned, because building the layout reads all
    // three: master for colours and codes, and dl for the tooltip queries.
    initComponents();
    setSize(800, 600);
    // panel is kept slightly narrower than the screen
    double ScreenHeight = 0.0;
    double ScreenWidth = 0.0;
    ScreenHeight = tk.getScreenSize().getHeight();
    ScreenWidth = tk.getScreenSize().getWidth();
    // Only the width follows the screen, while the height is fixed at 880. For example, on a
    // 1920-pixel-wide screen the preferred size is 1905 by 880. The frame itself is only 800 by
    // 600, so the scroll pane built in initComponents scrolls in both directions.
    Dimension size = new Dimension((int)ScreenWidth - 15, 880);
    reportjpnl.setPreferredSize(size);
    // Showing the frame is the last step, after the content, the frame size and the panel's
    // preferred size are all in place.
    setVisible(true);
  }
  public ReportsScrn(Master m, String key){
	// Only this constructor gives the window a title.
	setTitle("Generate Reports");
	master = m;
    try{
      dl = new DataLink(master);
    }
    catch (Exception setdl){
      setdl.printStackTrace();
    }
    helplookup = key;
    tk = Toolkit.getDefaultToolkit();
    initComponents();
    setSize(800, 600);
    // panel is kept slightly narrower than the screen
    double ScreenHeight = 0.0;
    double ScreenWidth = 0.0;
    ScreenHeight = tk.getScreenSize().getHeight();
    ScreenWidth = tk.getScreenSize().getWidth();
    Dimension size = new Dimension((int)ScreenWidth - 15, 880);
    reportjpnl.setPreferredSize(size);
    setVisible(true);
  }

  /**
   * Builds the content pane: the label at the top, a scrollable three-column grid of report
   * buttons in the centre, and a QUIT button at the bottom. Labels and tooltips are filled from
   * getButtonNames before the buttons are placed, and click handling is attached per column by
   * allignButtonTxt.
   */
  public void initComponents(){
    pane = this.getContentPane();
    pane.setLayout(new BorderLayout(0,0));
    pane.setBackground(master.getDefaultColor(3));
    String [][] bArray = new String [99][2];
    // The freshly allocated array is replaced by the one getButtonNames returns, which is also 99
    // by 2. Rows it did not fill stay null. In Swing, null text gives a blank button and a null
    // tooltip shows no tooltip.
    bArray = getButtonNames();
    JScrollPane reportsclpn = new JScrollPane();
    reportjpnl = new JPanel();
    JPanel reportoutjpnl = new JPanel();
    reportoutjpnl.setLayout(new BorderLayout());
    // One row of three equal cells, one for each column panel below.
    reportjpnl.setLayout(new GridLayout(1,3));
    JPanel report1jpnl = new JPanel();
    JPanel report2jpnl = new JPanel();
    JPanel report3jpnl = new JPanel();
    // Each column panel has 33 rows. Three columns of 33 give exactly the 99 button slots.
    report1jpnl.setLayout(new GridLayout(33,1));
    report2jpnl.setLayout(new GridLayout(33,1));
    report3jpnl.setLayout(new GridLayout(33,1));

    // The titles are empty, so the etched borders only frame each column.
    report1jpnl.setBorder(new TitledBorder(new EtchedBorder(),"",TitledBorder.LEFT,
    		      TitledBorder.TOP,new Font("Dialog",Font.PLAIN,11),Color.black));
    report2jpnl.setBorder(new TitledBorder(new EtchedBorder(),"",TitledBorder.LEFT,
  		      TitledBorder.TOP,new Font("Dialog",Font.PLAIN,11),Color.black));
    report3jpnl.setBorder(new TitledBorder(new EtchedBorder(),"",TitledBorder.LEFT,
  		      TitledBorder.TOP,new Font("Dialog",Font.PLAIN,11),Color.black));
    // All 99 buttons are created whatever the number of code entries, and unused ones appear
    // blank.
    report1B = new JButton();
    report2B = new JButton();
    report3B = new JButton();
    report4B = new JButton();
    report5B = new JButton();
    report6B = new JButton();
    report7B = new JButton();
    report8B = new JButton();
    report9B = new JButton();
    report10B = new JButton();
    report11B = new JButton();
    report12B = new JButton();
    report13B = new JButton();
    report14B = new JButton();
    report15B = new JButton();
    report16B = new JButton();
    report17B = new JButton();
    report18B = new JButton();
    report19B = new JButton();
    report20B = new JButton();
    report21B = new JButton();
    report22B = new JButton();
    report23B = new JButton();
    report24B = new JButton();
    report25B = new JButton();
    report26B = new JButton();
    report27B = new JButton();
    report28B = new JButton();
    report29B = new JButton();
    report30B = new JButton();
    report31B = new JButton();
    report32B = new JButton();
    report33B = new JButton();
    report34B = new JButton();
    report35B = new JButton();
    report36B = new JButton();
    report37B = new JButton();
    report38B = new JButton();
    report39B = new JButton();
    report40B = new JButton();
    report41B = new JButton();
    report42B = new JButton();
    report43B = new JButton();
    report44B = new JButton();
    report45B = new JButton();
    report46B = new JButton();
    report47B = new JButton();
    report48B = new JButton();
    report49B = new JButton();
    report50B = new JButton();
    report51B = new JButton();
    report52B = new JButton();
    report53B = new JButton();
    report54B = new JButton();
    report55B = new JButton();
    report56B = new JButton();
    report57B = new JButton();
    report58B = new JButton();
    report59B = new JButton();
    report60B = new JButton();
    report61B = new JButton();
    report62B = new JButton();
    report63B = new JButton();
    report64B = new JButton();
    report65B = new JButton();
    report66B = new JButton();
    report67B = new JButton();
    report68B = new JButton();
    report69B = new JButton();
    report70B = new JButton();
    report71B = new JButton();
    report72B = new JButton();
    report73B = new JButton();
    report74B = new JButton();
    report75B = new JButton();
    report76B = new JButton();
    report77B = new JButton();
    report78B = new JButton();
    report79B = new JButton();
    report80B = new JButton();
    report81B = new JButton();
    report82B = new JButton();
    report83B = new JButton();
    report84B = new JButton();
    report85B = new JButton();
    report86B = new JButton();
    report87B = new JButton();
    report88B = new JButton();
    report89B = new JButton();
    report90B = new JButton();
    report91B = new JButton();
    report92B = new JButton();
    report93B = new JButton();
    report94B = new JButton();
    report95B = new JButton();
    report96B = new JButton();
    report97B = new JButton();
    report98B = new JButton();
    report99B = new JButton();
    JLabel reportoutL = new JLabel();
    JLabel headingL = new JLabel();
    reportoutL.setText("Select report:");
    reportoutL.setForeground(Color.black);

    // Row n-1 of bArray holds the label for button n in column 0.
    report1B.setText(bArray[0][0]);
    report2B.setText(bArray[1][0]);
    report3B.setText(bArray[2][0]);
    report4B.setText(bArray[3][0]);
    report5B.setText(bArray[4][0]);
    report6B.setText(bArray[5][0]);
    report7B.setText(bArray[6][0]);
    report8B.setText(bArray[7][0]);
    report9B.setText(bArray[8][0]);
    report10B.setText(bArray[9][0]);
    report11B.setText(bArray[10][0]);
    report12B.setText(bArray[11][0]);
    report13B.setText(bArray[12][0]);
    report14B.setText(bArray[13][0]);
    report15B.setText(bArray[14][0]);
    report16B.setText(bArray[15][0]);
    report17B.setText(bArray[16][0]);
    report18B.setText(bArray[17][0]);
    report19B.setText(bArray[18][0]);
    report20B.setText(bArray[19][0]);
    report21B.setText(bArray[20][0]);
    report22B.setText(bArray[21][0]);
    report23B.setText(bArray[22][0]);
    report24B.setText(bArray[23][0]);
    report25B.setText(bArray[24][0]);
    report26B.setText(bArray[25][0]);
    report27B.setText(bArray[26][0]);
    report28B.setText(bArray[27][0]);
    report29B.setText(bArray[28][0]);
    report30B.setText(bArray[29][0]);
    report31B.setText(bArray[30][0]);
    report32B.setText(bArray[31][0]);
    report33B.setText(bArray[32][0]);
    report34B.setText(bArray[33][0]);
    report35B.setText(bArray[34][0]);
    report36B.setText(bArray[35][0]);
    report37B.setText(bArray[36][0]);
    report38B.setText(bArray[37][0]);
    report39B.setText(bArray[38][0]);
    report40B.setText(bArray[39][0]);
    report41B.setText(bArray[40][0]);
    report42B.setText(bArray[41][0]);
    report43B.setText(bArray[42][0]);
    report44B.setText(bArray[43][0]);
    report45B.setText(bArray[44][0]);
    report46B.setText(bArray[45][0]);
    report47B.setText(bArray[46][0]);
    report48B.setText(bArray[47][0]);
    report49B.setText(bArray[48][0]);
    report50B.setText(bArray[49][0]);
    report51B.setText(bArray[50][0]);
    report52B.setText(bArray[51][0]);
    report53B.setText(bArray[52][0]);
    report54B.setText(bArray[53][0]);
    report55B.setText(bArray[54][0]);
    report56B.setText(bArray[55][0]);
    report57B.setText(bArray[56][0]);
    report58B.setText(bArray[57][0]);
    report59B.setText(bArray[58][0]);
    report60B.setText(bArray[59][0]);
    report61B.setText(bArray[60][0]);
    report62B.setText(bArray[61][0]);
    report63B.setText(bArray[62][0]);
    report64B.setText(bArray[63][0]);
    report65B.setText(bArray[64][0]);
    report66B.setText(bArray[65][0]);
    report67B.setText(bArray[66][0]);
    report68B.setText(bArray[67][0]);
    report69B.setText(bArray[68][0]);
    report70B.setText(bArray[69][0]);
    report71B.setText(bArray[70][0]);
    report72B.setText(bArray[71][0]);
    report73B.setText(bArray[72][0]);
    report74B.setText(bArray[73][0]);
    report75B.setText(bArray[74][0]);
    report76B.setText(bArray[75][0]);
    report77B.setText(bArray[76][0]);
    report78B.setText(bArray[77][0]);
    report79B.setText(bArray[78][0]);
    report80B.setText(bArray[79][0]);
    report81B.setText(bArray[80][0]);
    report82B.setText(bArray[81][0]);
    report83B.setText(bArray[82][0]);
    report84B.setText(bArray[83][0]);
    report85B.setText(bArray[84][0]);
    report86B.setText(bArray[85][0]);
    report87B.setText(bArray[86][0]);
    report88B.setText(bArray[87][0]);
    report89B.setText(bArray[88][0]);
    report90B.setText(bArray[89][0]);
    report91B.setText(bArray[90][0]);
    report92B.setText(bArray[91][0]);
    report93B.setText(bArray[92][0]);
    report94B.setText(bArray[93][0]);
    report95B.setText(bArray[94][0]);
    report96B.setText(bArray[95][0]);
    report97B.setText(bArray[96][0]);
    report98B.setText(bArray[97][0]);
    report99B.setText(bArray[98][0]);
    // Column 1 holds the tooltip, which stays null when an entry had no second '*' or datatab had
    // no matching row.
    report1B.setToolTipText(bArray[0][1]);
    report2B.setToolTipText(bArray[1][1]);
    report3B.setToolTipText(bArray[2][1]);
    report4B.setToolTipText(bArray[3][1]);
    report5B.setToolTipText(bArray[4][1]);
    report6B.setToolTipText(bArray[5][1]);
    report7B.setToolTipText(bArray[6][1]);
    report8B.setToolTipText(bArray[7][1]);
    report9B.setToolTipText(bArray[8][1]);
    report10B.setToolTipText(bArray[9][1]);
    report11B.setToolTipText(bArray[10][1]);
    report12B.setToolTipText(bArray[11][1]);
    report13B.setToolTipText(bArray[12][1]);
    report14B.setToolTipText(bArray[13][1]);
    report15B.setToolTipText(bArray[14][1]);
    report16B.setToolTipText(bArray[15][1]);
    report17B.setToolTipText(bArray[16][1]);
    report18B.setToolTipText(bArray[17][1]);
    report19B.setToolTipText(bArray[18][1]);
    report20B.setToolTipText(bArray[19][1]);
    report21B.setToolTipText(bArray[20][1]);
    report22B.setToolTipText(bArray[21][1]);
    report23B.setToolTipText(bArray[22][1]);
    report24B.setToolTipText(bArray[23][1]);
    report25B.setToolTipText(bArray[24][1]);
    report26B.setToolTipText(bArray[25][1]);
    report27B.setToolTipText(bArray[26][1]);
    report28B.setToolTipText(bArray[27][1]);
    report29B.setToolTipText(bArray[28][1]);
    report30B.setToolTipText(bArray[29][1]);
    report31B.setToolTipText(bArray[30][1]);
    report32B.setToolTipText(bArray[31][1]);
    report33B.setToolTipText(bArray[32][1]);
    report34B.setToolTipText(bArray[33][1]);
    report35B.setToolTipText(bArray[34][1]);
    report36B.setToolTipText(bArray[35][1]);
    report37B.setToolTipText(bArray[36][1]);
    report38B.setToolTipText(bArray[37][1]);
    report39B.setToolTipText(bArray[38][1]);
    report40B.setToolTipText(bArray[39][1]);
    report41B.setToolTipText(bArray[40][1]);
    report42B.setToolTipText(bArray[41][1]);
    report43B.setToolTipText(bArray[42][1]);
    report44B.setToolTipText(bArray[43][1]);
    report45B.setToolTipText(bArray[44][1]);
    report46B.setToolTipText(bArray[45][1]);
    report47B.setToolTipText(bArray[46][1]);
    report48B.setToolTipText(bArray[47][1]);
    report49B.setToolTipText(bArray[48][1]);
    report50B.setToolTipText(bArray[49][1]);
    report51B.setToolTipText(bArray[50][1]);
    report52B.setToolTipText(bArray[51][1]);
    report53B.setToolTipText(bArray[52][1]);
    report54B.setToolTipText(bArray[53][1]);
    report55B.setToolTipText(bArray[54][1]);
    report56B.setToolTipText(bArray[55][1]);
    report57B.setToolTipText(bArray[56][1]);
    report58B.setToolTipText(bArray[57][1]);
    report59B.setToolTipText(bArray[58][1]);
    report60B.setToolTipText(bArray[59][1]);
    report61B.setToolTipText(bArray[60][1]);
    report62B.setToolTipText(bArray[61][1]);
    report63B.setToolTipText(bArray[62][1]);
    report64B.setToolTipText(bArray[63][1]);
    report65B.setToolTipText(bArray[64][1]);
    report66B.setToolTipText(bArray[65][1]);
    report67B.setToolTipText(bArray[66][1]);
    report68B.setToolTipText(bArray[67][1]);
    report69B.setToolTipText(bArray[68][1]);
    report70B.setToolTipText(bArray[69][1]);
    report71B.setToolTipText(bArray[70][1]);
    report72B.setToolTipText(bArray[71][1]);
    report73B.setToolTipText(bArray[72][1]);
    report74B.setToolTipText(bArray[73][1]);
    report75B.setToolTipText(bArray[74][1]);
    report76B.setToolTipText(bArray[75][1]);
    report77B.setToolTipText(bArray[76][1]);
    report78B.setToolTipText(bArray[77][1]);
    report79B.setToolTipText(bArray[78][1]);
    report80B.setToolTipText(bArray[79][1]);
    report81B.setToolTipText(bArray[80][1]);
    report82B.setToolTipText(bArray[81][1]);
    report83B.setToolTipText(bArray[82][1]);
    report84B.setToolTipText(bArray[83][1]);
    report85B.setToolTipText(bArray[84][1]);
    report86B.setToolTipText(bArray[85][1]);
    report87B.setToolTipText(bArray[86][1]);
    report88B.setToolTipText(bArray[87][1]);
    report89B.setToolTipText(bArray[88][1]);
    report90B.setToolTipText(bArray[89][1]);
    report91B.setToolTipText(bArray[90][1]);
    report92B.setToolTipText(bArray[91][1]);
    report93B.setToolTipText(bArray[92][1]);
    report94B.setToolTipText(bArray[93][1]);
    report95B.setToolTipText(bArray[94][1]);
    report96B.setToolTipText(bArray[95][1]);
    report97B.setToolTipText(bArray[96][1]);
    report98B.setToolTipText(bArray[97][1]);
    report99B.setToolTipText(bArray[98][1]);


    // Buttons are dealt across the columns in turn, so button n goes to column ((n-1) mod 3) + 1.
    // For example, button 4 is row 2 of column 1 and button 5 is row 2 of column 2. Reading left
    // to right, row by row, therefore follows the sorted entry order.
    report1jpnl.add(report1B);report2jpnl.add(report2B);report3jpnl.add(report3B);
    report1jpnl.add(report4B);report2jpnl.add(report5B);report3jpnl.add(report6B);
    report1jpnl.add(report7B);report2jpnl.add(report8B);report3jpnl.add(report9B);
    report1jpnl.add(report10B);report2jpnl.add(report11B);report3jpnl.add(report12B);
    report1jpnl.add(report13B);report2jpnl.add(report14B);report3jpnl.add(report15B);
    report1jpnl.add(report16B);report2jpnl.add(report17B);report3jpnl.add(report18B);
    report1jpnl.add(report19B);report2jpnl.add(report20B);report3jpnl.add(report21B);
    report1jpnl.add(report22B);report2jpnl.add(report23B);report3jpnl.add(report24B);
    report1jpnl.add(report25B);report2jpnl.add(report26B);report3jpnl.add(report27B);
    report1jpnl.add(report28B);report2jpnl.add(report29B);report3jpnl.add(report30B);
    report1jpnl.add(report31B);report2jpnl.add(report32B);report3jpnl.add(report33B);
    report1jpnl.add(report34B);report2jpnl.add(report35B);report3jpnl.add(report36B);
    report1jpnl.add(report37B);report2jpnl.add(report38B);report3jpnl.add(report39B);
    report1jpnl.add(report40B);report2jpnl.add(report41B);report3jpnl.add(report42B);
    report1jpnl.add(report43B);report2jpnl.add(report44B);report3jpnl.add(report45B);
    report1jpnl.add(report46B);report2jpnl.add(report47B);report3jpnl.add(report48B);
    report1jpnl.add(report49B);report2jpnl.add(report50B);report3jpnl.add(report51B);
    report1jpnl.add(report52B);report2jpnl.add(report53B);report3jpnl.add(report54B);
    report1jpnl.add(report55B);report2jpnl.add(report56B);report3jpnl.add(report57B);
    report1jpnl.add(report58B);report2jpnl.add(report59B);report3jpnl.add(report60B);
    report1jpnl.add(report61B);report2jpnl.add(report62B);report3jpnl.add(report63B);
    report1jpnl.add(report64B);report2jpnl.add(report65B);report3jpnl.add(report66B);
    report1jpnl.add(report67B);report2jpnl.add(report68B);report3jpnl.add(report69B);
    report1jpnl.add(report70B);report2jpnl.add(report71B);report3jpnl.add(report72B);
    report1jpnl.add(report73B);report2jpnl.add(report74B);report3jpnl.add(report75B);
    report1jpnl.add(report76B);report2jpnl.add(report77B);report3jpnl.add(report78B);
    report1jpnl.add(report79B);report2jpnl.add(report80B);report3jpnl.add(report81B);
    report1jpnl.add(report82B);report2jpnl.add(report83B);report3jpnl.add(report84B);
    report1jpnl.add(report85B);report2jpnl.add(report86B);report3jpnl.add(report87B);
    report1jpnl.add(report88B);report2jpnl.add(report89B);report3jpnl.add(report90B);
    report1jpnl.add(report91B);report2jpnl.add(report92B);report3jpnl.add(report93B);
    report1jpnl.add(report94B);report2jpnl.add(report95B);report3jpnl.add(report96B);
    report1jpnl.add(report97B);report2jpnl.add(report98B);report3jpnl.add(report99B);

    // format buttons so text is alligned left
    this.allignButtonTxt(report1jpnl);
    // Each call also wires every button in that column to makeReport. A button added to a column
    // after these calls would not respond, and calling it twice on one panel would run makeReport
    // twice per click.
    this.allignButtonTxt(report2jpnl);
    this.allignButtonTxt(report3jpnl);

    reportjpnl.add(report1jpnl);reportjpnl.add(report2jpnl);reportjpnl.add(report3jpnl);
    // reportjpnl is the scroll view, and the preferred size set by the constructors decides how
    // far it scrolls.
    reportsclpn.setViewportView(reportjpnl);
    // Every panel here uses the same colour, index 3 from master, so the grid matches the content
    // pane background set at the start.
    reportjpnl.setBackground(master.getDefaultColor(3));
    report1jpnl.setBackground(master.getDefaultColor(3));
    report2jpnl.setBackground(master.getDefaultColor(3));
    report3jpnl.setBackground(master.getDefaultColor(3));
    reportoutjpnl.setBackground(master.getDefaultColor(3));
    reportsclpn.setBackground(master.getDefaultColor(3));
    reportoutjpnl.add(reportsclpn, BorderLayout.CENTER);
    reportoutjpnl.add(reportoutL, BorderLayout.NORTH);
    pane.add(reportoutjpnl, BorderLayout.CENTER);
    JPanel reportcontrols = new JPanel();
    QuitB = new javax.swing.JButton();
    QuitB.setText("QUIT");
    // The QUIT tooltip goes through the same datatab lookup as the report buttons, using the
    // element "genquit".
    QuitB.setToolTipText(toolTipQuery("genquit"));
    QuitB.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent e) { QuitB_actionPerformed(e);}
    });

    reportcontrols.add(QuitB);
    pane.add(reportcontrols,BorderLayout.SOUTH);
  }
  /**
   * Hides the frame rather than disposing of it, so it can be shown again with setVisible(true).
   */
  private void QuitB_actionPerformed(ActionEvent e){
    setVisible(false);
  }
  /**
   * Returns a 99 by 2 array of label and tooltip. Rows are filled one after another in the sorted
   * key order of the code entries. For example, the value "Totals*a.b.Totals*xyz" has its first
   * '*' at index 6, giving the label "Totals". The rest, "a.b.Totals*xyz", has its '*' at 10,
   * giving "a.b.Totals", whose tooltip is looked up for "Totals".
   */
  private String [][] getButtonNames(){
    if(master == null){
      System.out.println("no master");
    }
    String [][] butArray = new String[99][2];
    TreeMap t = new TreeMap();
    // The empty TreeMap created above is replaced by the one returned for helplookup.
    t = master.getCodeReader().getCodes(helplookup);
    // With no entries, the returned array is all null, so every button is blank.
    if(t == null || t.isEmpty()){
      System.out.println("tree is null");
      return butArray;
    }
    int size = t.size();
    Iterator it = null;
    int bvalsCounter = 0;
    it = t.keySet().iterator();
    // A TreeMap iterates its keys in ascending order, which fixes the order in which the buttons
    // are placed.
    while (it.hasNext()){
      Object obj = it.next();
      String s = "";
      s = MiscFunctions.ObjectToString(obj);
      if(s != null){
        s = s.trim();
      }
      String [] array= null;
      // The value is fetched again using the trimmed string form of the key, and only its first
      // element is read.
      array = (String []) t.get(s);
      String values = "";
      values = array[0];
      if(values != null){
        values = values.trim();
        int index = values.indexOf("*");
        // The first '*' must be at index 2 or later, so a label has at least two characters.
        // Entries with no '*', or with one at index 0 or 1, are skipped without using a row, so
        // the filled rows stay contiguous.
        if(index > 1){
          String label = values.substring(0,index);
          // The label is stored untrimmed. makeReport trims the button text before matching it in
          // getProgDetails.
          butArray[bvalsCounter][0] = label;
          String prog = values.substring(index + 1);
          if(prog != null){
            prog = prog.trim();
          }
          int index2 = prog.indexOf("*");
          // If the second '*' is missing or sits at index 0 or 1, the button keeps its label but
          // gets no tooltip.
          if(index2 > 1){
            prog = prog.substring(0,index2);
            prog = prog.trim();
            String tooltip = getToolTip(prog);
            butArray[bvalsCounter][1] = tooltip;
          }
          // The counter advances only for accepted entries, so it equals the number of filled
          // rows.
          bvalsCounter++;
        }
      }
      // The array and the button set both hold 99, so entries beyond the 99th are ignored.
      if(bvalsCounter >= 99){
        break;
      }
    }
    return butArray;
  }
  /**
   * Drops any package prefix before the tooltip lookup. For example, "a.b.Totals" has its last '.'
   * at 3, which leaves "Totals". A name with no '.', or with its last '.' at index 0 or 1, is
   * passed whole. A null element returns "".
   */
  private String getToolTip(String element){
    String str = "";
    String prog = element;
    if(element != null){
      int idx = prog.lastIndexOf(".");
      if(idx > 1){
        prog = prog.substring(idx + 1);
      }
      str = toolTipQuery(prog);
    }
    return str;
  }
  /**
   * Builds the text "desc1 desc2-element" from the first matching datatab row. For example, desc1
   * "Class", desc2 "totals" and element "Totals" give "Class totals-Totals". It returns null when
   * no row matches. On an SQLException it prints the message and returns whatever str held at that
   * point, which is "" if the query itself failed.
   */
  private String toolTipQuery(String element){
    String str = "";
    // quotes are doubled so the value stays inside the SQL literal
    String prog = element == null ? null : element.replace("'", "''");
    try{
      String pquery = "Select desc1, desc2 from datatab where element = '"+prog+"'";
      ResultSet rs = dl.executeQuery(pquery, false);
      if(rs.first()){
        str = rs.getString("desc1");
        if(str != null){
          str = str.trim();
        }
        // desc2 is added after a single space only when it is not null. Both parts are trimmed
        // first, so padded columns leave no extra spaces.
        String part2 = rs.getString("desc2");
        if(part2 != null){
          part2 = part2.trim();
          str = str+" "+part2;
        }
        // The suffix is the original argument, not the quote-doubled copy used in the query.
        str = str+"-"+element;
      }
      else{
    	  // A null here makes the caller's setToolTipText show no tooltip for that button.
    	  str  = null;
      }
      return str;
    }
    catch(SQLException ex) {
      System.out.println("SQL Exception: " + ex.getMessage());
    }
    return str;
  }
  /**
   * Finds the class name for a button label by re-reading the same code entries as getButtonNames.
   * It compares each trimmed label with bName, case-sensitively, in key order. On the first match
   * that has a second '*' at index 2 or later, it returns the trimmed text before that '*' and
   * stores any text after it in progPassword. For example, "Totals*a.b.Totals*xyz" returns
   * "a.b.Totals" and sets progPassword to "xyz". It returns "" when nothing matches.
   */
  private String getProgDetails(String bName){
    String prog = "";
    TreeMap t = new TreeMap();
    // The entries are read again on every click instead of being kept from the layout pass, so the
    // lookup reflects what the code reader returns at click time.
    t = master.getCodeReader().getCodes(helplookup);
    if(t == null || t.isEmpty()){
      System.out.println("tree is null");
      return prog;
    }
    int size = t.size();
    Iterator it = null;
    it = t.keySet().iterator();
    while (it.hasNext()){
      Object obj = it.next();
      String s = "";
      s = MiscFunctions.ObjectToString(obj);
      if(s != null){
        s = s.trim();
      }
      String [] array= null;
      array = (String []) t.get(s);
      String values = "";
      values = array[0];
      if(values != null){
        values = values.trim();
        int index = values.indexOf("*");
        if(index > 1){
          String label = values.substring(0,index);
          if(label != null){
            label = label.trim();
          }
          if(label.equals(bName)){
            // If this match has no usable second '*', prog keeps the rest of the value and the
            // loop carries on. A later matching entry can then replace it, and otherwise it is
            // returned at the end.
            prog = values.substring(index + 1);
            if(prog != null){
              prog = prog.trim();
            }
            int index2 = prog.indexOf("*");
            if(index2 > 1){
              int len = prog.length();
              // progPassword is only assigned when text follows the second '*'. Otherwise it keeps
              // whatever an earlier click left in it.
              if(len > index2 + 1){
                progPassword = prog.substring(index2 + 1);
                progPassword = progPassword.trim();
              }
              prog = prog.substring(0,index2);
              prog = prog.trim();
              return prog;
            }
          }
        }
      }
    }
    return prog;
  }
  /**
   * For each JButton in the panel, sets left-aligned text and a plain 12-point Courier New font,
   * and attaches the makeReport listener. Other component types are skipped.
   */
  private void allignButtonTxt(JPanel pan){
    int numButtons = pan.getComponentCount();
    Component [] bcomps = new Component[numButtons];
    bcomps = pan.getComponents();
    for (int j = 0; j < numButtons ; j++){
      if(bcomps[j] instanceof JButton){
        JButton button = new JButton();
        button = (JButton)bcomps[j];
        button.setHorizontalAlignment(SwingConstants.LEFT);
        button.setFont(new Font("Courier New",Font.PLAIN,12));
        button.addActionListener(new java.awt.event.ActionListener() {
          public void actionPerformed(java.awt.event.ActionEvent e) { makeReport(e);}
        });
      }
    }
  }
  /**
   * Handles a click on any report button. It takes the button's trimmed text, resolves the class
   * name and password through getProgDetails, checks the password, and creates the report object
   * through its public constructor that takes a Master. The new object is not kept, so anything
   * the report does has to start in that constructor.
   */
  public void makeReport(ActionEvent e){
   Object obj = e.getSource();
   if(obj instanceof JButton){
     JButton button = new JButton();
     button = (JButton)obj;
     String buttonName = button.getText();
     if(buttonName != null){
       buttonName = buttonName.trim();
       // Must run before the password check, because this call is what sets progPassword for the
       // clicked label.
       String progName = getProgDetails(buttonName);
      // A stored password of "passwd", in any letter case, means the report opens without a
      // prompt.
      if(! progPassword.equalsIgnoreCase("passwd")){
         // password not equal to passwd so ask for actual password
        StuDialog sd = new StuDialog(true);
        String userPassword = sd.password;
        // The typed value must equal the stored password exactly, including case. On a mismatch,
        // an error box is shown and nothing is created.
        if(!userPassword.equals(progPassword)){
          String message = "Incorrect Password";
          JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
          return;
        }
      }
      // getConstructor finds only a public constructor whose single parameter is exactly Master.
      Class[] initArgsClass = {Master.class};
      Object[] initargs = {master};
      try{
        Class myclass = Class.forName(progName);
        Constructor initArgsConstructor = myclass.getConstructor(initArgsClass);
        // Any exception thrown inside the report's constructor arrives wrapped as an
        // InvocationTargetException and is only printed below.
        Object myinstance = initArgsConstructor.newInstance(initargs);
        // This is reached only after construction succeeds, and it logs a line to standard output.
        if(myclass.isInstance(myinstance)){
          System.out.println("myclass is instance");
        }
      }
      catch(InstantiationException ex){
          System.out.println("InstantiationException: " + ex.getMessage());
      }
      catch(ClassNotFoundException ex){
          System.out.println("ClassNotFoundException: " + ex.getMessage());
      }
      catch(IllegalAccessException ex){
          System.out.println("IllegalAccessException: " + ex.getMessage());
      }
      catch (IllegalArgumentException ex){
          System.out.println("IllegalArguementException: " + ex.getMessage());
      }
      catch(InvocationTargetException ex){
          System.out.println("InvocationTargetException: " + ex.getMessage());
      }
      catch(NoSuchMethodException ex){
          System.out.println("NoSuchMethodException: " + ex.getMessage());
      }
     }
   }
  }

  /**
   * The frame's content pane, assigned at the start of initComponents.
   */
  private Container pane = null;
  private Master master;
  /**
   * The code key passed to the constructor. It is read both when the buttons are laid out and on
   * every click.
   */
  private String helplookup;
  private javax.swing.JButton QuitB;
  /**
   * Button n shows row n-1 of the array returned by getButtonNames, and its column follows the
   * round-robin placement in initComponents.
   */
  private javax.swing.JButton report1B;
  private javax.swing.JButton report2B;
  private javax.swing.JButton report3B;
  private javax.swing.JButton report4B;
  private javax.swing.JButton report5B;
  private javax.swing.JButton report6B;
  private javax.swing.JButton report7B;
  private javax.swing.JButton report8B;
  private javax.swing.JButton report9B;
  private javax.swing.JButton report10B;
  private javax.swing.JButton report11B;
  private javax.swing.JButton report12B;
  private javax.swing.JButton report13B;
  private javax.swing.JButton report14B;
  private javax.swing.JButton report15B;
  private javax.swing.JButton report16B;
  private javax.swing.JButton report17B;
  private javax.swing.JButton report18B;
  private javax.swing.JButton report19B;
  private javax.swing.JButton report20B;
  private javax.swing.JButton report21B;
  private javax.swing.JButton report22B;
  private javax.swing.JButton report23B;
  private javax.swing.JButton report24B;
  private javax.swing.JButton report25B;
  private javax.swing.JButton report26B;
  private javax.swing.JButton report27B;
  private javax.swing.JButton report28B;
  private javax.swing.JButton report29B;
  private javax.swing.JButton report30B;
  private javax.swing.JButton report31B;
  private javax.swing.JButton report32B;
  private javax.swing.JButton report33B;
  private javax.swing.JButton report34B;
  private javax.swing.JButton report35B;
  private javax.swing.JButton report36B;
  private javax.swing.JButton report37B;
  private javax.swing.JButton report38B;
  private javax.swing.JButton report39B;
  private javax.swing.JButton report40B;
  private javax.swing.JButton report41B;
  private javax.swing.JButton report42B;
  private javax.swing.JButton report43B;
  private javax.swing.JButton report44B;
  private javax.swing.JButton report45B;
  private javax.swing.JButton report46B;
  private javax.swing.JButton report47B;
  private javax.swing.JButton report48B;
  private javax.swing.JButton report49B;
  private javax.swing.JButton report50B;
  private javax.swing.JButton report51B;
  private javax.swing.JButton report52B;
  private javax.swing.JButton report53B;
  private javax.swing.JButton report54B;
  private javax.swing.JButton report55B;
  private javax.swing.JButton report56B;
  private javax.swing.JButton report57B;
  private javax.swing.JButton report58B;
  private javax.swing.JButton report59B;
  private javax.swing.JButton report60B;
  private javax.swing.JButton report61B;
  private javax.swing.JButton report62B;
  private javax.swing.JButton report63B;
  private javax.swing.JButton report64B;
  private javax.swing.JButton report65B;
  private javax.swing.JButton report66B;
  private javax.swing.JButton report67B;
  private javax.swing.JButton report68B;
  private javax.swing.JButton report69B;
  private javax.swing.JButton report70B;
  private javax.swing.JButton report71B;
  private javax.swing.JButton report72B;
  private javax.swing.JButton report73B;
  private javax.swing.JButton report74B;
  private javax.swing.JButton report75B;
  private javax.swing.JButton report76B;
  private javax.swing.JButton report77B;
  private javax.swing.JButton report78B;
  private javax.swing.JButton report79B;
  private javax.swing.JButton report80B;
  private javax.swing.JButton report81B;
  private javax.swing.JButton report82B;
  private javax.swing.JButton report83B;
  private javax.swing.JButton report84B;
  private javax.swing.JButton report85B;
  private javax.swing.JButton report86B;
  private javax.swing.JButton report87B;
  private javax.swing.JButton report88B;
  private javax.swing.JButton report89B;
  private javax.swing.JButton report90B;
  private javax.swing.JButton report91B;
  private javax.swing.JButton report92B;
  private javax.swing.JButton report93B;
  private javax.swing.JButton report94B;
  private javax.swing.JButton report95B;
  private javax.swing.JButton report96B;
  private javax.swing.JButton report97B;
  private javax.swing.JButton report98B;
  private javax.swing.JButton report99B;
  /**
   * The three-column grid shown inside the scroll pane. Both constructors set its preferred size
   * after initComponents creates it.
   */
  private javax.swing.JPanel reportjpnl;
  /**
   * Written by getProgDetails and read by makeReport straight after. It is null until a click
   * finds an entry with text after its second '*'.
   */
  private String progPassword;
  /**
   * The default toolkit, used only by the constructors to read the screen size.
   */
  private Toolkit tk;
  /**
   * Package-visible and assigned in the constructors. It is null if the DataLink could not be
   * created, and toolTipQuery runs every tooltip query through it.
   */
  DataLink dl = null;

}
