/*
 * Shows a modal dialog listing sponsor-site choices as a single-select group of checkboxes; when
 * Find is pressed, it turns the chosen position into a row number stored in siSponsor.absoluteRow.
 * The constructor builds the window, wires the buttons and shows it, so it does not return until
 * Find or Cancel Find disposes the dialog. The position is shifted by one when the JDBC driver
 * reports a major version of 8 or more. The inner MyDialog shows a message box sized to its text,
 * used here for the no-selection error.
 */
package pams.sis;

import PamsCoreLib.misc.PCLDataLink;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.DatabaseMetaData;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.EmptyBorder;

import pams.misc.PAMSCheckBox;
import pams.misc.PAMSFrame;

public class siFindSponsor extends JDialog
{
PCLDataLink dlink;
/**
 * Holds the last error box so that a repeated failed Find closes the old one before opening a new
 * one.
 */
private MyDialog myDialog = null;
private JPanel top_pnl = new JPanel(new FlowLayout(FlowLayout.CENTER,30,5));
private JPanel button_pnl = new JPanel(new FlowLayout(FlowLayout.CENTER,25,10));

private JLabel heading_lbl;

private JButton find_btn = new JButton("Find");
private JButton cancel_btn = new JButton("Cancel Find");

/**
 * Filled in the same order as theChoices_vtr, so a checkbox's index here is the index of its
 * choice.
 */
private Vector jCheckBox_vtr = new Vector();
private Vector theChoices_vtr;

private ButtonGroup group = new ButtonGroup();

private Color panelColor = new Color(139,229,184);
private Color yellowColor = new Color(250,251,206);
private Color mediumGreen = new Color(108,255, 146);

public siFindSponsor(Frame owner, Vector choices_vtr)
{
    // Modal, so the final setVisible(true) blocks the caller until this dialog is disposed.
    super(owner, true);

    try{
        dlink = new PCLDataLink(PAMSFrame.getConnection());
    }catch(Exception e){e.printStackTrace();}

    setTitle(getVersion());
    getContentPane().setLayout(new BorderLayout());
    getContentPane().setBackground(panelColor);

    // With no choices the dialog is left unbuilt and never shown, and the constructor returns at
    // once.
    if(choices_vtr == null || choices_vtr.size() < 1)
    return;

    theChoices_vtr = choices_vtr;

    int rows = 0;

    // Rounds half the choice count up for a two-column grid, e.g. 5 choices give 5/2 + 1 = 3 rows
    // and 4 choices give 2.
    if((theChoices_vtr.size()%(2))==1)
    rows = (theChoices_vtr.size()/2) + 1;
    else rows = (theChoices_vtr.size()/2);

    JPanel center_pnl = new JPanel(new GridLayout(rows, 2, 15, 1));
    center_pnl.setBackground(panelColor);
    center_pnl.setBorder(BorderFactory.createEmptyBorder(10,20,10,20));

    for(int j = 0; j < theChoices_vtr.size(); j ++){
    jCheckBox_vtr.add(new PAMSCheckBox(theChoices_vtr.get(j).toString().trim(),
    "Select to jump to Sponsor/Switches data for this school.", true, Color.black, panelColor,Color.blue));
    // Adding every box to one ButtonGroup lets at most one be selected at a time.
    group.add((PAMSCheckBox)jCheckBox_vtr.get(j));
    center_pnl.add((PAMSCheckBox)jCheckBox_vtr.get(j));
    }

    JPanel bigger_pnl = new JPanel(new BorderLayout(5,5));
    bigger_pnl.setBackground(panelColor);
    JScrollPane jsp = new JScrollPane(center_pnl);
    bigger_pnl.add(jsp, BorderLayout.CENTER);
    getContentPane().add(bigger_pnl, BorderLayout.CENTER);

    top_pnl.setBorder(BorderFactory.createLoweredBevelBorder());
    top_pnl.setBackground(yellowColor);
    heading_lbl = new JLabel("Select Sponsor Site record to find from below.", JLabel.CENTER);
    heading_lbl.setFont(new Font("arial", Font.BOLD, 13));
    heading_lbl.setForeground(Color.blue);
    top_pnl.add(heading_lbl);
    getContentPane().add(top_pnl, BorderLayout.NORTH);


    //button_pnl, find_btn, and cancel_btn
    button_pnl.setBackground(yellowColor);
    button_pnl.setBorder(BorderFactory.createLoweredBevelBorder());
    find_btn.setFocusPainted(false);
    find_btn.setBackground(new Color(255,185,185));
    find_btn.setPreferredSize(new Dimension(145,25));

    cancel_btn.setFocusPainted(false);
    cancel_btn.setBackground(new Color(255,185,185));
    cancel_btn.setPreferredSize(new Dimension(145,25));

    find_btn.addMouseListener(new MouseAdapter(){
    public void mouseEntered(MouseEvent e){
        find_btn.setBackground(panelColor);
    }

    public void mouseExited(MouseEvent e){
        find_btn.setBackground(new Color(255,185,185));
    }
    });

    cancel_btn.addMouseListener(new MouseAdapter(){
    public void mouseEntered(MouseEvent e){
        cancel_btn.setBackground(panelColor);
    }

    public void mouseExited(MouseEvent e){
        cancel_btn.setBackground(new Color(255,185,185));
    }
    });

    find_btn.addActionListener(new ActionListener(){
        public void actionPerformed(ActionEvent e)
        {
            // Stays -1 when no box is selected; otherwise it is the zero-based index of the first
            // selected box, which with the ButtonGroup is the only one.
            int choice = -1;
            for(int i=0; i < jCheckBox_vtr.size(); i++){
                if(((JCheckBox)jCheckBox_vtr.get(i)).isSelected()){
                choice = i;
                break;
                }
            }

            // The error box is created non-modal, so the search dialog stays open for another try.
            if(choice < 0)
            {
                if(myDialog != null)
                {
                    myDialog.setVisible(false);
                    myDialog.dispose();
                }
                myDialog = new MyDialog(siFindSponsor.this,
                "Selection Error",
                "You did not select any sites.\n"+
                "Make a selection and try again.",
                false);

                return;
            }


            //The row offset depends on the JDBC driver's major version
            int versnumI = 0;

            try{
                DatabaseMetaData dmd = PAMSFrame.getConnection().getMetaData();
                String jdbc_version = dmd.getDriverVersion();
                if(jdbc_version == null) jdbc_version = "";
                jdbc_version = jdbc_version.trim();

                // Other driver strings have the word PostgreSQL removed and are cut just before
                // JD. Example: " 8.4 JDBC4" after removal becomes "8.4", whose first character
                // gives 8. Any exception in this parsing is printed and leaves versnumI at 0.
                if(!jdbc_version.equals("7.0"))
                {
                    jdbc_version = jdbc_version.replace("PostgreSQL","");
                    int i = jdbc_version.indexOf("JD");
                    jdbc_version = jdbc_version.substring(0,i);
                    if(jdbc_version == null) jdbc_version = "";
                    jdbc_version = jdbc_version.trim();
                    //The major version number is taken from the first character
                    versnumI = Integer.parseInt(jdbc_version.substring(0,1));
                }
                else versnumI = 7;

            }catch(Exception pe){pe.printStackTrace();}

            // Example: choosing the third box (choice 2) gives absoluteRow 3 with a version-8
            // driver and 2 otherwise, including when parsing failed.
            if(versnumI >= 8)
            siSponsor.absoluteRow = choice + 1;
            else siSponsor.absoluteRow = choice;

            setVisible(false);
            dispose();
        }
    });

    cancel_btn.addActionListener(new ActionListener(){
        public void actionPerformed(ActionEvent e)
        {
            setVisible(false);
            dispose();
        }
    });

    button_pnl.add(find_btn);
    button_pnl.add(cancel_btn);
    getContentPane().add(button_pnl, BorderLayout.SOUTH);


    pack();

    // The packed size is capped to 90% of the screen width or 80% of its height only when it
    // exceeds the screen, then centred. Example: a 1400-wide dialog on a 1280-wide screen becomes
    // 1152 wide at x = (1280 - 1152) / 2 = 64.
    Dimension s = Toolkit.getDefaultToolkit().getScreenSize();
    Dimension f = getSize();

    int width = (int)f.getWidth();
    int height = (int)f.getHeight();

    if(f.getWidth() > s.getWidth())
    width = (int)(s.getWidth() * .9);
    if(f.getHeight() > s.getHeight())
    height = (int)(s.getHeight() * .8);


    setBounds((s.width - width)/2, (s.height - height)/2, width, height);
    setVisible(true);
}

private class MyDialog extends JDialog
{
private JButton ok_btn = new JButton("OK");
/**
 * Kept so init can centre the box on whichever kind of owner it was given.
 */
private Object theOwner;

public MyDialog(JDialog owner, String title, String message, boolean modal)
    {
    super(owner, title, modal);
    theOwner = owner;
    init(message);
    }

public MyDialog(JFrame owner, String title, String message, boolean modal)
    {
    super(owner, title, modal);
    theOwner = owner;
    init(message);
    }

private void init(String theMessage)
    {
    // The window's close control does nothing, so the OK button is the only way to dismiss the
    // box.
    setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);

    // A null message is treated as empty, which still yields one line and a height of 44.
    String message_str = "";
    if(theMessage != null)
    message_str = theMessage;

    getContentPane().setLayout(new BorderLayout());
    getContentPane().setBackground(panelColor);

    String[] lines = message_str.split("\n");
    FontMetrics fontMetrics = getFontMetrics(new Font("Dialog", Font.BOLD, 15));
    // The height starts at 22 pixels and adds 22 per line. Example: the two-line
    // selection error gives 66.
    int rows = 22;
    // Width is that of the widest trimmed line in the same bold 15-point font used for the text,
    // and 50 pixels are added to it below.
    int columns = 0;

     for(String rawLine : lines){
     rows += 22;

     String line = rawLine.trim();
     if(columns < fontMetrics.stringWidth(line))
     columns = fontMetrics.stringWidth(line);
     }

    JTextArea message_txt = new JTextArea(message_str);
    message_txt.setPreferredSize(new Dimension(columns + 50, rows));
    message_txt.setBackground(panelColor);
    message_txt.setForeground(yellowColor);
    message_txt.setBorder(new EmptyBorder(15,15,5,15));
    message_txt.setFont(new Font("Dialog", Font.BOLD, 15));
    // Word wrapping keeps any line that is wider than the computed preferred width inside the box.
    message_txt.setLineWrap(true);
    message_txt.setWrapStyleWord(true);
    message_txt.setEditable(false);

    JPanel button_pnl = new JPanel(new FlowLayout(FlowLayout.CENTER));
    button_pnl.setBackground(panelColor);

    ok_btn.setBackground(yellowColor);
    ok_btn.setFocusPainted(false);
    ok_btn.setPreferredSize(new Dimension(90,25));

    ok_btn.addActionListener(new ActionListener(){
        public void actionPerformed(ActionEvent e)
        {
        setVisible(false);
        dispose();
        }
    });

    ok_btn.addMouseListener(new MouseAdapter(){
    public void mouseEntered(MouseEvent e){
        ok_btn.setBackground(mediumGreen);
    }

    public void mouseExited(MouseEvent e){
        ok_btn.setBackground(yellowColor);
    }
    });

    button_pnl.add(ok_btn);

    getContentPane().add(message_txt, BorderLayout.CENTER);
    getContentPane().add(button_pnl, BorderLayout.SOUTH);

    pack();

    // The owner is cast back to its real type so the box is centred over it.
    if(theOwner instanceof JFrame)
    setLocationRelativeTo((JFrame)theOwner);
    else setLocationRelativeTo((JDialog)theOwner);
    // For a non-modal box this returns at once; for a modal one it blocks until OK is pressed.
    setVisible(true);
    }
}

private String getVersion()
{
  // Spaces are inserted at index 26, just after the leading label, until the title is 100
  // characters long; the 52-character text gets 48 spaces, pushing the rest of the text to the
  // right in the title bar.
  StringBuffer sb = new StringBuffer("Find Sponsor Site Utility siFindSponsor 01.29.09 XQZ");
  while(sb.length() < 100)
  sb.insert(26," ");

  return sb.toString();
}
}
