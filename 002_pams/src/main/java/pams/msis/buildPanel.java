/*
 * Provides the button bar along the bottom of the SIS window, with seven buttons that each start a
 * build job on the shared mainPanel. The panel is its own MouseListener and ActionListener. The
 * hover handlers swap each button's background between moss and light grey. actionPerformed
 * matches the event source to choose which Connection object to create and start, passing it the
 * panel given to the constructor, cast to mainPanel.
 */
package pams.msis;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.border.BevelBorder;

class buildPanel extends JPanel implements
MouseListener, ActionListener
{
  /**
   * jp must be a mainPanel. It is stored as a JPanel but cast to mainPanel in actionPerformed, so
   * any other panel type throws a ClassCastException on the first button press.
   */
  public buildPanel(JPanel jp)
  {
    mp = jp;
    setBackground(butter);
    setBorder(new BevelBorder(BevelBorder.RAISED));
    setLayout(new FlowLayout());

    ISLbutton = new JButton("Build ISL");
    ISLbutton.addActionListener(this);
    // actionPerformed dispatches on getSource, so the action command strings set here do not
    // affect which job runs.
    ISLbutton.setActionCommand("ISL");
    ISLbutton.setToolTipText("Build Initial Student Load");
    add(ISLbutton);
    ISLbutton.addMouseListener(this);
    // Light grey is the resting color, and mouseExited restores it after a hover.
    ISLbutton.setBackground(Color.lightGray);

    MDTbutton = new JButton("Build MDT");
    MDTbutton.addActionListener(this);
    MDTbutton.setActionCommand("");
    MDTbutton.setToolTipText("Build Monthly Days Taught");
    add(MDTbutton);
    MDTbutton.addMouseListener(this);
    MDTbutton.setBackground(Color.lightGray);

    MSDbutton = new JButton("Build MSD");
    MSDbutton.addActionListener(this);
    MSDbutton.setActionCommand("");
    MSDbutton.setToolTipText("Build Monthly Student Data");
    add(MSDbutton);
    MSDbutton.addMouseListener(this);
    MSDbutton.setBackground(Color.lightGray);

    MSHbutton = new JButton("Build MSH");
    MSHbutton.addActionListener(this);
    MSHbutton.setActionCommand("");
    MSHbutton.setToolTipText("Build Monthly Student Historical Data");
    add(MSHbutton);
    MSHbutton.addMouseListener(this);
    MSHbutton.setBackground(Color.lightGray);

    DSDbutton = new JButton("Build DSD");
    DSDbutton.addActionListener(this);
    DSDbutton.setActionCommand("");
    DSDbutton.setToolTipText("Build Daily Student Data");
    add(DSDbutton);
    DSDbutton.addMouseListener(this);
    DSDbutton.setBackground(Color.lightGray);

    SSDbutton = new JButton("Build SSD");
    SSDbutton.addActionListener(this);
    SSDbutton.setActionCommand("");
    SSDbutton.setToolTipText("Build Summer School Data");
    add(SSDbutton);
    SSDbutton.addMouseListener(this);
    SSDbutton.setBackground(Color.lightGray);

    IMTbutton = new JButton("Assign IMT");
    IMTbutton.addActionListener(this);
    IMTbutton.setActionCommand("");
    IMTbutton.setToolTipText("Assign MS State ID Numbers");
    add(IMTbutton);
    IMTbutton.addMouseListener(this);
    IMTbutton.setBackground(Color.lightGray);
  }

  /**
   * Each check compares the event source by identity with one button field. Only these buttons
   * register this listener, so exactly one branch fires per event.
   */
  public void mouseEntered (MouseEvent event)
  {
    if ( event.getSource() == ISLbutton )
    {
      ISLbutton.setBackground(moss);
    }
    if ( event.getSource() == MDTbutton )
    {
      MDTbutton.setBackground(moss);
    }
    if ( event.getSource() == MSDbutton )
    {
      MSDbutton.setBackground(moss);
    }
    if ( event.getSource() == MSHbutton )
    {
      MSHbutton.setBackground(moss);
    }
    if ( event.getSource() == DSDbutton )
    {
      DSDbutton.setBackground(moss);
    }
    if ( event.getSource() == SSDbutton )
    {
      SSDbutton.setBackground(moss);
    }
    if ( event.getSource() == IMTbutton )
    {
      IMTbutton.setBackground(moss);
    }
  }

  /**
   * Mirrors mouseEntered and returns the button that was left to the light grey it was given in
   * the constructor.
   */
  public void mouseExited (MouseEvent event)
  {
    if ( event.getSource() == ISLbutton )
    {
      ISLbutton.setBackground(Color.lightGray);
    }
    if ( event.getSource() == MDTbutton )
    {
      MDTbutton.setBackground(Color.lightGray);
    }
    if ( event.getSource() == MSDbutton )
    {
      MSDbutton.setBackground(Color.lightGray);
    }
    if ( event.getSource() == MSHbutton )
    {
      MSHbutton.setBackground(Color.lightGray);
    }
    if ( event.getSource() == DSDbutton )
    {
      DSDbutton.setBackground(Color.lightGray);
    }
    if ( event.getSource() == SSDbutton )
    {
      SSDbutton.setBackground(Color.lightGray);
    }
    if ( event.getSource() == IMTbutton )
    {
      IMTbutton.setBackground(Color.lightGray);
    }
  }

  public void mouseReleased(MouseEvent event) {}
  public void mouseClicked(MouseEvent event) {}
  public void mousePressed(MouseEvent event) {}

  /**
   * A new job object is built on every press, so pressing the same button twice creates and starts
   * two separate jobs on the same mainPanel.
   */
  public void actionPerformed(ActionEvent e)
  {
    if (e.getSource() == ISLbutton)
    {
      // For example, pressing Build ISL creates a ConnectionISL bound to the center mainPanel and
      // calls start on it.
      ConnectionISL islTest = new ConnectionISL ((mainPanel) mp);
      islTest.start();
    }

    if (e.getSource() == MDTbutton)
    {
      ConnectionMDT mdtTest = new ConnectionMDT ((mainPanel) mp);
      mdtTest.start();
    }

    if (e.getSource() == MSDbutton)
    {
      ConnectionMSD msdTest = new ConnectionMSD ((mainPanel) mp);
      msdTest.start();
    }

    if (e.getSource() == MSHbutton)
    {
    }

    if (e.getSource() == DSDbutton)
    {
      ConnectionDSD dsdTest = new ConnectionDSD ((mainPanel) mp);
      dsdTest.start();
    }

    if (e.getSource() == SSDbutton)
    {
    }

    if (e.getSource() == IMTbutton){
       	ConnectionIMT imtTest = new ConnectionIMT ((mainPanel) mp);
      	imtTest.start();
    }
  }


  private JButton ISLbutton;
  private JButton MDTbutton;
  private JButton MSDbutton;
  private JButton MSHbutton;
  private JButton DSDbutton;
  private JButton SSDbutton;
  private JButton IMTbutton;

  /**
   * The same panel that SisMS places in the center of the window. It is held as a JPanel and cast
   * when a job is created.
   */
  private JPanel mp = null;

  /**
   * Highlight color applied by mouseEntered while the pointer is over a button.
   */
  public Color moss = new Color (102,153,153); //grey-green
  /**
   * Background of the bar itself, set once in the constructor.
   */
  public Color butter = new Color (250,251,206); //butter-yellow
}
