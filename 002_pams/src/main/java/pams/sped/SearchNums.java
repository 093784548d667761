/*
 * Shows a list of entries in a dialog with an on-screen keyboard of letters, digits, space and
 * clear, and lets the user jump to the first entry, from the current selection onward, whose
 * trimmed upper-cased text starts with the typed prefix. Button presses go through
 * actionPerformed, and physical keys go through keyReleased, reaching it via whichever keyboard
 * button has focus; both grow the shared stringToFind and move the selection of jlist, which is
 * the same JList as searchlst. Enter or a click on the list runs getStuInfo, which splits the
 * selected row at "# " into chosen and referralnum and then hides and disposes the dialog, so
 * callers read those public fields after a modal show returns.
 */
package pams.sped;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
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
import javax.swing.ListModel;

public class SearchNums extends JDialog implements MouseListener,
                                                   KeyListener,
                                                   ActionListener
{
   /**
    * Takes a shallow copy of mylist, so later changes to the caller's array do not alter the rows.
    * initComponents must run before addmouselisteners because it creates searchlst.
    */
   public SearchNums(Frame parent, boolean modal, Object[] mylist)
   {
      super(parent, modal);

      int size = mylist.length;
      list = new Object[size];
      for (int i = 0; i < size; i++)
      {
         list[i] = mylist[i];
      }
      initComponents();
      addmouselisteners();

      pack();
   }

   private void initKeyboard(JList keyList)
   {
      jlist = keyList;
      jpnlkeyboard = new JPanel();
      // Five rows of eight cells hold exactly the 40 buttons added below: 26 letters, 10 digits,
      // two blank buttons, Spc and Clr.
      jpnlkeyboard.setLayout(new GridLayout(5, 8, 0, 0));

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

      // The two blank buttons carry an empty action command, so pressing one appends nothing and
      // just reruns the search with the current prefix.
      vec.add(new JButton(""));
      vec.add(new JButton(""));


      vec.add(new JButton("Spc"));
      vec.add(new JButton("Clr"));
      Insets margin = new Insets(0, 0, 0, 0);
      Enumeration enumE = vec.elements();
      while (enumE.hasMoreElements())
      {
         JButton button = (JButton) enumE.nextElement();
         jpnlkeyboard.add(button);
         // Each button reports clicks to actionPerformed and, while it holds focus, key releases
         // to keyReleased, which is how typing on the physical keyboard reaches the search.
         button.addActionListener(this);
         button.setMargin(margin);
         button.addKeyListener(this);
      }
      // Starts at the first row so the first forward search covers the whole list.
      jlist.setSelectedIndex(0);
   }

   /**
    * Empties the prefix and goes back to row 0, so the next search again starts from the top of
    * the list.
    */
   public void reset() {
     stringToFind = "";
     jlist.setSelectedIndex(0);
     jlist.ensureIndexIsVisible(0);
   }

   /**
    * Letters and digits are appended as they are; they are already upper case, matching the
    * upper-cased row text in the comparison. After Clr the search still runs with an empty prefix,
    * which any non-empty row 0 matches, so the selection stays at row 0.
    */
   public void actionPerformed(ActionEvent e) {
     String act = e.getActionCommand();
     if ("Clr".equals(act)) {
        reset();
     } else if ("Spc".equals(act)) {
        stringToFind = stringToFind + " ";
     } else {
        stringToFind = stringToFind + e.getActionCommand();
     }
     ListModel lm = jlist.getModel();
     int startIndex = jlist.getSelectedIndex();
     int matchIndex = startIndex;

     // Search forward from current selection.
     // Search forward to end of list
     for(int probe = startIndex; probe < lm.getSize(); ++probe) {
        act = (String)lm.getElementAt(matchIndex);
        if(act != null && (!"".equals(act =act.trim())))
        {
            if( act.toUpperCase().startsWith(stringToFind) ) {break;}
            else {matchIndex++;}
        }
     }
     // Nothing changes when the current row already matches, so extending a prefix that still fits
     // keeps the selection where it is.
     if (matchIndex == startIndex) return;
     // Scrolling to each of the following visible-row-count rows pushes the match toward the top
     // of the viewport; the match itself is then kept in view and selected.
     for (int row = 0; row < jlist.getVisibleRowCount(); ++row) {
        jlist.ensureIndexIsVisible(matchIndex+row);
        jlist.ensureIndexIsVisible(matchIndex);
        jlist.setSelectedIndex(matchIndex);
     }
   }

   public void keyReleased(KeyEvent e) {
      char keyChar = e.getKeyChar();
      int code = e.getKeyCode();
      // Enter commits the current selection instead of extending the prefix.
      if (code == KeyEvent.VK_ENTER)
      {
         getStuInfo();
         return;
      }

      // The released key's character is appended without filtering, then the whole prefix is
      // upper-cased so it compares against upper-cased row text.
      stringToFind = stringToFind + keyChar;
      stringToFind = stringToFind.toUpperCase();
      ListModel lm = jlist.getModel();
      int startIndex = jlist.getSelectedIndex();
      int matchIndex = startIndex;

      // Search forward from current selection.
      // Search forward to end of list
      for(int probe = startIndex; probe < lm.getSize(); ++probe) {
         String act = (String)lm.getElementAt(matchIndex);
         if(act != null && (!"".equals(act =act.trim())))
         {
             if( act.toUpperCase().startsWith(stringToFind) ) {break;}
             else {matchIndex++;}
         }
      }
      if (matchIndex == startIndex) return;
      for (int row = 0; row < jlist.getVisibleRowCount(); ++row) {
         jlist.ensureIndexIsVisible(matchIndex+row);
         jlist.ensureIndexIsVisible(matchIndex);
         jlist.setSelectedIndex(matchIndex);
      }
   }

   public void keyPressed(KeyEvent e) { }
   public void keyTyped(KeyEvent e) { }

   private void initComponents()
   {
      // The list must exist before initKeyboard, which stores it in jlist and selects row 0.
      searchlst = new JList(list);
      initKeyboard(searchlst);
      JScrollPane sp = new JScrollPane(searchlst);
      enableEvents(AWTEvent.WINDOW_EVENT_MASK);
      setRootPane(createRootPane());
      setRootPaneCheckingEnabled(true);
      Container c = getContentPane();
      c.setLayout(new BorderLayout());
      c.add(jpnlkeyboard, BorderLayout.NORTH);
      c.add(sp, BorderLayout.CENTER);
      setSize(FRAMESIZE);
      setLocation(0, 0);
   }

   private void addmouselisteners()
   {
      searchlst.addMouseListener(this);
   }

   public void mouseReleased(MouseEvent event)
   {}

   public void mousePressed(MouseEvent event)
   {}

   public void mouseDragged(MouseEvent event)
   {}

   public void mouseEntered(MouseEvent event)
   {}

   public void mouseExited(MouseEvent event)
   {}

   /**
    * A click on the list commits whichever row is selected and closes the dialog.
    */
   public void mouseClicked(MouseEvent event)
   {
      if ((event.getSource() == searchlst))
      {
         getStuInfo();
      }
   }

   private void getStuInfo()
   {
      // With no selection the dialog just closes, leaving chosen null and referralnum 0.
      if (searchlst.getSelectedIndex() != -1)
      {
         setCursor(waitc);
         String found = ( (String) searchlst.getSelectedValue()).trim();
         System.out.println(found);
         // Rows are expected to hold text, then "# ", then an integer. Example: "SMITH JOHN  # 12"
         // gives rindex 12, chosen "SMITH JOHN" (characters 0 to 10, trimmed) and referralnum 12.
         // When "# " sits at index 0 or 1, chosen stays null. Integer.parseInt throws
         // NumberFormatException when the text after "# " is not a plain integer.
         int rindex = found.indexOf("# ");
         if (rindex > 1)
         {
            chosen = found.substring(0, rindex - 1);
            chosen = chosen.trim();
         }
         String referral = found.substring(rindex + 2);
         referral = referral.trim();
         referralnum = Integer.parseInt(referral);

      }
      // The dialog is hidden and disposed in both paths, which ends a modal show so the caller can
      // read chosen and referralnum.
      setVisible(false);
      setCursor(defc);
      dispose();
   }

   private final Dimension FRAMESIZE = new Dimension(217, 204);
   private JList searchlst;
   public Object[] list;
   public String chosen = null;
   public int referralnum;
   private int lindex;
   private Cursor defc = new Cursor(Cursor.DEFAULT_CURSOR);
   private Cursor waitc = new Cursor(Cursor.WAIT_CURSOR);
   private Vector vec = new Vector();
   private JButton Clear = null;
   private boolean entryFound = false;
   private JList jlist = null;
   private String stringToFind = "";
   private JPanel jpnlkeyboard;
   private JScrollPane jscrlpnsearchStu;
   public JList jlstsearchStu;
   private JPanel jpnlAddTop;
   private JLabel jlblAddTop;
   private JPanel jPanel1;
}
