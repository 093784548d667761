/*
 * Lets a user pick one employee from a modal list of names and writes the pick into a caller's
 * text field. The user narrows the choice with an on-screen letter keyboard or with typed keys.
 * The constructors split each input entry into an SSN and a name, then build the list and the
 * keyboard. Button clicks and key releases both add to the shared search text and move the
 * selection forward to the first row that starts with it. A click on the list, or Enter, stores
 * the SSN in the public ssn field, fills the text field and hides the dialog.
 */
package pams.sped;

import java.awt.AWTEvent;
import java.awt.Container;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

public class seSSNList extends JDialog implements MouseListener, KeyListener, ActionListener
{
  /**
   * Uses only the first numEmps entries, each an 11-character SSN, one separator character and
   * then the name; an entry shorter than 12 characters, or numEmps above the array length, throws.
   * access stays empty here, so getEmpSSN writes the name.
   */
  public seSSNList(String[] empSSN, JTextField ssntxt, int numEmps, Frame parent)
  {
    super(parent, "Select SSN", true);

    jtxtfldssn = ssntxt;

    int size = empSSN.length;

    mySSN = new String[numEmps];
    empName = new Object[numEmps];
    for(int i = 0; i < numEmps; i++)
    {
      mySSN[i] = empSSN[i].substring(0,11);
      empName[i] = empSSN[i].substring(12);
      System.out.println("mySSN[" + i + "] = " + mySSN[i]);
      System.out.println("empName[" + i + "] = " + empName[i]);
    }
    // Initialize components of window
    initComponents();

    // Add mouse listener to list
    addMouseListeners();
  }
///////////////////////////////////////////////////
  // Use this constructor if you need an access param instead of the one above.
  public seSSNList(String[] empSSN, JTextField ssntxt, int numEmps, Frame parent, String permit)
  {
    super(parent, "Select SSN", true);
	// With a permit of RW, getEmpSSN writes the SSN into the text field; any other value writes
	// the name, and a null permit fails there.
	access = permit;
    jtxtfldssn = ssntxt;

    int size = empSSN.length;

    mySSN = new String[numEmps];
    empName = new Object[numEmps];
    for(int i = 0; i < numEmps; i++)
    {
      mySSN[i] = empSSN[i].substring(0,11);
      empName[i] = empSSN[i].substring(12);
      System.out.println("mySSN[" + i + "] = " + mySSN[i]);
      System.out.println("empName[" + i + "] = " + empName[i]);
    }
    // Initialize components of window
    initComponents();

    // Add mouse listener to list
    addMouseListeners();
  }

///////////////////////////////////////////////////

  private void initKeyboard(JList fb)
  {

    jlist = fb;

    jpnlkeyboard = new JPanel();
    // The 40 buttons added below (26 letters, 10 digits, two blanks, Spc and Clr) fill this 5 by 8
    // grid exactly.
    jpnlkeyboard.setLayout(new GridLayout(5,8,0,0));

    // 26 letters & 10 numbers & two blanks
    vec.add(new JButton("A"));
    vec.add(new JButton("B"));
    vec.add(new JButton("C"));
    vec.add(new JButton("D"));
    vec.add(new JButton("E"));
    vec.add(new JButton("F"));
    vec.add(new JButton("G"));
    vec.add(new JButton("H"));
    vec.add(new JButton("I"));
    vec.add(new JButton("J"));
    vec.add(new JButton("K"));
    vec.add(new JButton("L"));
    vec.add(new JButton("M"));
    vec.add(new JButton("N"));
    vec.add(new JButton("O"));
    vec.add(new JButton("P"));
    vec.add(new JButton("Q"));
    vec.add(new JButton("R"));
    vec.add(new JButton("S"));
    vec.add(new JButton("T"));
    vec.add(new JButton("U"));
    vec.add(new JButton("V"));
    vec.add(new JButton("W"));
    vec.add(new JButton("X"));
    vec.add(new JButton("Y"));
    vec.add(new JButton("Z"));
    vec.add(new JButton("0"));
    vec.add(new JButton("1"));
    vec.add(new JButton("2"));
    vec.add(new JButton("3"));
    vec.add(new JButton("4"));
    vec.add(new JButton("5"));
    vec.add(new JButton("6"));
    vec.add(new JButton("7"));
    vec.add(new JButton("8"));
    vec.add(new JButton("9"));
    spare1b = new JButton("");
    vec.add(spare1b);
    vec.add(new JButton(""));


    vec.add(new JButton("Spc"));
    vec.add(new JButton("Clr"));

    Insets is = new Insets(0,0,0,0);

    Enumeration enumE = vec.elements();
    while(enumE.hasMoreElements())
    {
      JButton ob = (JButton) enumE.nextElement();
      jpnlkeyboard.add(ob);
      // Each button sends its clicks to actionPerformed and, while focused, its key events to
      // keyPressed and keyReleased.
      ob.addActionListener(this);
      ob.setMargin(is);
      ob.addKeyListener(this);
    }
    jlist.setSelectedIndex(0);

  }

  /**
   * Reset is the only way the search returns to the top, because every search starts at the
   * current selection.
   */
  public void reset()
  {
    stringToFind = "";
    jlist.setSelectedIndex(0);
    jlist.ensureIndexIsVisible(0);
  }

  public void actionPerformed(ActionEvent e)
  {

      int x, g, a;
      String act = e.getActionCommand();
      // Button captions are already upper case; the blank buttons add nothing but still rerun the
      // search.
      if("Clr".equals(act))
        reset();
      else
      if("Spc".equals(act))
        stringToFind +=" ";
      else
        stringToFind += e.getActionCommand();

      javax.swing.ListModel lm = jlist.getModel();

      g = jlist.getSelectedIndex();
      x = g;

      // Scans forward from the selected row for the first non-blank row whose trimmed, upper-cased
      // text starts with the search text, and x counts past each miss. If the selected row already
      // matches, x equals g and nothing moves; if no row matches, x ends one past the last row.
      for(a = g; a < lm.getSize(); a++)
      {
        act = (String)lm.getElementAt(x);

        // if this row is an empty one we can skip it
        if(act != null && !"".equals(act = act.trim()))
          if(act.toUpperCase().startsWith(stringToFind))
            break;
        x++;

      }

      // If the case that g == x then there were no changes otherwise we need
      // to set the JList to x
      if(x == g) // no change
        return;

      // Scrolling to each of the next visible-row-count rows and then back to x shows the match
      // together with the rows after it, then selects it.
      for(a = 0; a < jlist.getVisibleRowCount(); a++)
      {
        jlist.ensureIndexIsVisible(x + a);
        jlist.ensureIndexIsVisible(x);
        jlist.setSelectedIndex(x);
      }
  }

  public void keyReleased(KeyEvent e)
  {
    char c = e.getKeyChar();
    int x, g, a;

    int code = e.getKeyCode();
    // Key code 10 is Enter and picks the selected row, and 32 is the space bar; control or
    // undefined characters return without searching.
    if(code == 10)
    {
      getEmpSSN();
      return;
    }
    else if(code == 32)
      stringToFind +=" ";
    else if(c == KeyEvent.CHAR_UNDEFINED || Character.isISOControl(c))
      return;
    else
      stringToFind += c;

    // Upper-casing the whole buffer lets lower-case typing match, since rows are compared in upper
    // case.
    stringToFind = stringToFind.toUpperCase();
    javax.swing.ListModel lm = jlist.getModel();

    g = jlist.getSelectedIndex();
    x = g;

    // Same forward scan and scrolling as in actionPerformed.
    for(a = g; a < lm.getSize(); a++)
    {
      String act = (String)lm.getElementAt(x);

      // if this row is an empty one we can skip it
      if(act != null && !"".equals(act = act.trim()))
      {
        if(act.toUpperCase().startsWith(stringToFind))
          break;
      }
      x++;

    }

    // If the case that g == x then there were no changes otherwise we need
    // to set the JList to x
    if(x == g) // no change
      return;

    for(a = 0; a < jlist.getVisibleRowCount(); a++)
    {
      jlist.ensureIndexIsVisible(x + a);
      jlist.ensureIndexIsVisible(x);
      jlist.setSelectedIndex(x);
    }
  }


  public void keyPressed(KeyEvent e)
  {
    // put the focus on spare1b
    spare1b.requestFocus();
  }

  public void keyTyped(KeyEvent e)
  {
   }


  /**
   * This method initializes this
   */
  private void initComponents()
  {
    // The list shows names only, and its row indexes line up with mySSN, which getEmpSSN relies
    // on. initKeyboard must run before the content pane is filled, because it creates
    // jpnlkeyboard.
    jlstEmp = new JList<>(empName);
    initKeyboard(jlstEmp);
    jscrlpnEmpSSN = new javax.swing.JScrollPane(jlstEmp);
    jlblEmpSSN = new javax.swing.JLabel();
    jlblEmpSSN.setText("Select one employee from list to add:");
    enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    setRootPane(createRootPane());
    setRootPaneCheckingEnabled(true);
        Container c = getContentPane();
        c.setLayout(new java.awt.BorderLayout());
        c.add(jpnlkeyboard, java.awt.BorderLayout.NORTH);
        c.add(jscrlpnEmpSSN, java.awt.BorderLayout.CENTER);
        c.add(jlblEmpSSN, java.awt.BorderLayout.SOUTH);
    setSize(FRAMESIZE);
    setLocation(0,0);


  }


  /**
   * These methods add mouse listeners to the various components.
   * This only needs to be done once when the window is set up.
   */
  private void addMouseListeners()
  {
    jlstEmp.addMouseListener(this);
  }


  /**
   * Mouse listener methods
   */

  // Other mouse listener methods are stubbed out since they are not being used
  public void mouseReleased(MouseEvent event)
  {
  }
  public void mousePressed(MouseEvent event)
  {
  }
  public void mouseDragged(MouseEvent event)
  {
  }
  public void mouseEntered(MouseEvent event)
  {
  }
  public void mouseExited(MouseEvent event)
  {
  }
  public void mouseClicked(MouseEvent event)
  {
    if(event.getSource() == jlstEmp)
    {
      getEmpSSN();
    }
  }

  private void getEmpSSN()
  {
    // With no selection nothing is written and ssn keeps its earlier value, but the dialog still
    // hides below.
    if(jlstEmp.getSelectedIndex() != -1)
    {
      int index = jlstEmp.getSelectedIndex();
      ssn = mySSN[index];
      // read/write access shows the SSN, otherwise only the name
      String name =(String)empName[index];
      if(access.equals("RW"))
      	jtxtfldssn.setText(ssn);
      else
      	jtxtfldssn.setText(name);
      // Hiding ends the modal show and returns control to the caller, which can then read ssn.
      this.setVisible(false);
      this.setModal(false);
    }
    hide();

  }
  private void jbtnCancelSSNActionPerformed(java.awt.event.ActionEvent evt)
  {
    hide();
  }
  public String ssn = null;
  private String access = "";
  public String [] mySSN   ;
  public Object []empName   ;


  public JTextField jtxtfldssn       = null;
  private final java.awt.Dimension FRAMESIZE = new java.awt.Dimension(217,204);
  private Vector vec                 = new Vector();
  private JButton Clear              = null;
  private boolean entryFound         = false;

  private JList jlist                = null;
  /**
   * Search prefix shared by button and key input, cleared only by reset.
   */
  private String stringToFind        = "";
  private JPanel jpnlkeyboard;
  private JButton spare1b;
  private JScrollPane jscrlpnEmpSSN;
  private JList jlstEmp;
  private JPanel jpnlAddTop;
  private JLabel jlblEmpSSN;
  private JPanel jPanel1;
  private JButton jbtnAddSSN;
  private JButton jbtnCancelSSN;
  // End of variables declaration

}
