/*
 * Builds a pick-list of people from a JDBC ResultSet and shows it in a dialog with an on-screen
 * keyboard and a forward prefix search. findStu reads every row into list as "last first middle  #
 * refnum   id", initComponents wraps that array in searchlst, and setStu selects the first row.
 * Buttons feed actionPerformed, physical keys reach keyReleased through whichever keyboard button
 * has focus, and Enter or a click on the list runs getStuName. That method parses the chosen row
 * back into lname, fname, midname, referralnum and selectID, then disposes the dialog, so callers
 * read those public fields after a modal show returns.
 */
package pams.sped;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListModel;

public class SearchStu extends JDialog implements MouseListener,
                                                  KeyListener,
                                                  ActionListener
{
  public DefaultListModel lstmdlsearchStu;
  public String fname;
  public String lname;


   /**
    * findStu must run before initComponents because the JList is created from the list array it
    * fills. The focus request sends typed keys to the blank spare1b button, whose key listener is
    * this dialog.
    */
   public SearchStu(Frame parent, boolean modal, ResultSet rs, String name)
   {
      super(parent, modal);

      rsID = rs;
      searchName = name;
      findStu();

      initComponents();
      setStu();
      addmouselisteners();

      pack();
      spare1b.requestFocus();
      jscrlpnsearchStu.setFont(new Font("Courier New", Font.PLAIN, 10));
   }
   /**
    * Uses the caller's column names for last, first and middle name and ID, but fixes the
    * reference-number column to "sbrefernum" in place of the default.
    */
   public SearchStu(Frame parent, boolean modal, ResultSet rs, String dbfname, String dblname,
   String dbmidname, String dbsidno)
   {
      super(parent, modal);

      rsID = rs;
      searchName = "";
      lnamefld = dblname;
      fnamefld = dbfname;
      midnamefld = dbmidname;
      sidnofld = dbsidno;
      refnumfld = "sbrefernum";
      findStu();

      initComponents();
      setStu();
      addmouselisteners();

      pack();

   }

   /**
    * last() followed by getRow() gives the row count, which needs a scrollable ResultSet; an empty
    * result gives 0 and an empty list. The cursor then returns to first(), and next() is called
    * once per row.
    */
   private void findStu()
   {
      try
      {
         rsID.last();
         int rows = rsID.getRow();
         list = new Object[rows];
         rsID.first();
         boolean notlast = true;
         int index = 0;
         lindex = 0;
         boolean indexFound = false;
         int i = 0;
         for (i = 0; i < rows; i++)
         {
            String stuID = rsID.getString(sidnofld);
            if (stuID != null) { stuID = stuID.trim(); }
            String midname = rsID.getString(midnamefld);
            String lname = rsID.getString(lnamefld);
            int refnum = rsID.getInt(refnumfld);
            if (lname != null) { lname = lname.trim(); }
            String fname = rsID.getString(fnamefld);
            if (fname != null) { fname = fname.trim(); }
            if (midname == null) {midname = "";}
            // A null last or first name is concatenated as the text "null". A missing middle name
            // becomes "", and the trim drops the trailing space. Example: SMITH, JOHN, no middle
            // name, refnum 3, id 12345 gives "SMITH JOHN  # 3   12345".
            String stuInfo = lname + " " + fname + " " + midname;
            stuInfo = stuInfo.trim();
            stuInfo = stuInfo + "  # " + refnum + "   " + stuID;
            list[i] = stuInfo;
            rsID.next();
         }
      }
      catch (SQLException e)
      {for (SQLException ex = e; ex != null; ex = ex.getNextException())
      {
         String message = "SQL Exception: " + ex.getMessage();
         JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
      }
      }
   }

   private void initKeyboard(JList keyList)
   {
      jlist = keyList;
      jpnlkeyboard = new JPanel();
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

      // spare1b is a blank button that holds focus so physical typing reaches keyReleased; its
      // empty command appends nothing when it is clicked.
      spare1b = new JButton("");
      vec.add(spare1b);
      vec.add(new JButton(""));


      vec.add(new JButton("Spc"));
      vec.add(new JButton("Clr"));
      Insets margin = new Insets(0, 0, 0, 0);
      Enumeration enumE = vec.elements();
      while (enumE.hasMoreElements())
      {
         JButton button = (JButton) enumE.nextElement();
         jpnlkeyboard.add(button);
         button.addActionListener(this);
         button.setMargin(margin);
         button.addKeyListener(this);
      }
      jlist.setSelectedIndex(0);
   }

   public void reset() {
     stringToFind = "";
     jlist.setSelectedIndex(0);
     jlist.ensureIndexIsVisible(0);
   }

   /**
    * Runs the same forward search as keyReleased but is driven by the on-screen buttons. Clr
    * returns to row 0, and a blank button's empty command just reruns the search.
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
        if(act != null && (!"".equals(act =act.trim())) )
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

   public void keyReleased(KeyEvent e) {
      char keyChar = e.getKeyChar();
      int code = e.getKeyCode();
      if (code == KeyEvent.VK_ENTER)
      {
         getStuName();
         return;
      }
      // Space is added once through VK_SPACE. Any other key adds its character only when that
      // character is defined and is not a control character, so Shift or the arrow keys leave the
      // prefix unchanged.
      if (code == KeyEvent.VK_SPACE) {stringToFind = stringToFind + " ";}
      else if (keyChar != KeyEvent.CHAR_UNDEFINED && !Character.isISOControl(keyChar)) {stringToFind = stringToFind + keyChar;}
      stringToFind = stringToFind.toUpperCase();
      ListModel lm = jlist.getModel();
      int startIndex = jlist.getSelectedIndex();
      int matchIndex = startIndex;

      // Search forward from current selection.
      // Search forward to end of list
      for(int probe = startIndex; probe < lm.getSize(); ++probe) {
         String act = (String)lm.getElementAt(matchIndex);
         if(act != null && (!"".equals(act =act.trim())) )
         {
             if( act.toUpperCase().startsWith(stringToFind) ) {break;}
             else {matchIndex++;}
         }
      }
      // Nothing changes when the current row already fits the prefix; otherwise the following rows
      // are scrolled into view so the match sits near the top before it is selected.
      if (matchIndex == startIndex) return;
      for (int row = 0; row < jlist.getVisibleRowCount(); ++row) {
         jlist.ensureIndexIsVisible(matchIndex+row);
         jlist.ensureIndexIsVisible(matchIndex);
         jlist.setSelectedIndex(matchIndex);
      }
   }

   /**
    * Each key press pulls focus back to spare1b, so later keys keep arriving at this listener even
    * after an on-screen button was clicked.
    */
   public void keyPressed(KeyEvent e) {spare1b.requestFocus();}
   public void keyTyped(KeyEvent e) { }

   private void initComponents()
   {
      searchlst = new JList(list);
      initKeyboard(searchlst);
      jscrlpnsearchStu = new JScrollPane(searchlst);
      enableEvents(AWTEvent.WINDOW_EVENT_MASK);
      setRootPane(createRootPane());
      setRootPaneCheckingEnabled(true);
      Container c = getContentPane();
      c.setLayout(new BorderLayout());
      c.add(jpnlkeyboard, BorderLayout.NORTH);
      c.add(jscrlpnsearchStu, BorderLayout.CENTER);
      setSize(FRAMESIZE);
      setLocation(0, 0);
   }

   /**
    * findStu sets lindex to 0, so the dialog opens with the first row selected and visible.
    */
   private void setStu()
   {
     searchlst.setSelectedIndex(lindex);
     searchlst.ensureIndexIsVisible(lindex);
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

   public void mouseClicked(MouseEvent event)
   {
      if ((event.getSource() == searchlst))
      {
         getStuName();
      }
   }

   private void getStuName()
   {
      int commaInd;
      // With no selection the dialog closes with lname and fname null, midname "" and referralnum
      // 1.
      if (searchlst.getSelectedIndex() != -1)
      {
         setCursor(waitc);
         String sval = ( (String) searchlst.getSelectedValue()).trim();
         // Parses the row format built by findStu. Example: "SMITH JOHN A  # 3   12345" gives
         // lname "SMITH" (up to the first space), endString "JOHN A", fname "JOHN", and midname "
         // A" with its leading space kept.
         commaInd = sval.indexOf(' ');
         lname = sval.substring(0, commaInd);
         String endString = sval.substring(commaInd + 1, sval.indexOf("# ")).trim();
         int spaceInd = endString.indexOf(' ');
         if (spaceInd == -1) {fname = endString;}
         else
         {
            fname = endString.substring(0, spaceInd);
            midname = endString.substring(spaceInd);
         }
         int rindex = sval.indexOf("# ");
         // Only the two characters after "# " are read, so this parsing fits reference numbers of
         // one or two digits, and the ID starts right after them. In the example, "3 " trims to 3,
         // and selectID becomes "12345" after the trim.
         String referral = sval.substring(rindex + 2,rindex + 4);
         referral = referral.trim();
         referralnum = Integer.parseInt(referral);
         selectID = sval.substring(rindex + 4);
         if (selectID != null) { selectID = selectID.trim(); }
      }
      // The dialog is hidden and disposed in every path, which lets a modal show return to the
      // caller.
      setVisible(false);
      setCursor(defc);
      dispose();
   }

   private void jbtnCancelStuActionPerformed(ActionEvent evt)
   {
      setVisible(false);
      dispose();
   }

   public String midname = "";
   /**
    * Stays 1 when the dialog closes with nothing selected.
    */
   public int referralnum = 1;
   public String selectID;

   /**
    * Default column labels read by findStu; the second constructor replaces all five.
    */
   private String lnamefld = "selname";
   private String fnamefld = "sefname";
   private String midnamefld = "semidname";
   private String sidnofld = "sesidno";
   private String refnumfld = "serefernum";
   private ResultSet rsID;
   private String searchName;
   private final Dimension FRAMESIZE = new Dimension(217, 204);
   private JList searchlst;
   public Object[] list;
   private int lindex;
   private Cursor defc = new Cursor(Cursor.DEFAULT_CURSOR);
   private Cursor waitc = new Cursor(Cursor.WAIT_CURSOR);
   private Vector vec = new Vector();
   private JButton Clear = null;
   private boolean entryFound = false;
   private JList jlist = null;
   private String stringToFind = "";
   private JPanel jpnlkeyboard;
   private JButton spare1b;
   private JScrollPane jscrlpnsearchStu;
   public JList jlstsearchStu;
   private JPanel jpnlAddTop;
   private JLabel jlblAddTop;
   private JPanel jPanel1;
   private JButton jbtnAddStu;
   private JButton jbtnCancelStu;
}
