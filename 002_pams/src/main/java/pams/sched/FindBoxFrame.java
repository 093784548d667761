/*
 * Shows a modal picker that lists the distinct values of one schedprd column, or of student names,
 * for a given year and school. It returns the chosen value by writing UsersSchedprdEditor's static
 * PrimaryLook, Searching and DidChange fields, then disposes itself. A background
 * FindBoxFillThread fills the table through FillChoices once at start. It fills again each time
 * the selection box sets RefillWanted and notifies it under the ListFill monitor. Typed keys and
 * the on-screen keys drive DoBottom, which keeps its progress in counter, FormerCheck and
 * StartLine and scrolls each match to the top of the list. ClickLast decides whether a
 * double-click or FIND returns the last typed match or the row the user selected.
 */
package pams.sched;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

import pams.SchedulerDB.SchedulerDB;
import pams.misc.PAMSButton;
import pams.misc.PAMSFrame;
import pams.misc.PAMSKeyButton;
import pams.misc.TableSorter;

/**
 * Holds the dialog's components, the typed-search state and the fill thread. SearchType, the table
 * model, myRS, TrueRowCount and maxRow are touched both from the Swing event thread and from the
 * fill thread running FillChoices.
 */
public class FindBoxFrame extends JDialog implements KeyListener{
  BorderLayout borderLayout1 = new BorderLayout();
private PAMSButton FinderB = new PAMSButton("FIND");

private Color panelbg = new Color(102,153,153);
private JPanel TopAlphaClick = new JPanel(new FlowLayout(FlowLayout.LEFT));
private JPanel BtmAlphaClick = new JPanel(new FlowLayout(FlowLayout.LEFT));
private JPanel SetupPanel = new JPanel( new BorderLayout());
private JPanel AlphaClick = new JPanel(new FlowLayout(FlowLayout.LEFT));
private JPanel ListPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
/**
 * Column name placed in the fill query, or KEYNAME for the combined last, first and middle name
 * columns; it is also copied to UsersSchedprdEditor.PrimaryLook when a value is returned or the
 * list is filled.
 */
private String SearchType = "KEYNAME";
private SchedulerDB dataBase = null;
/**
 * Prefix of the current match accepted so far, one character longer for each key that found a row;
 * CLR resets it to empty.
 */
private String FormerCheck = "";
/**
 * Number of filled rows DoBottom may search; rows at or beyond it are never compared.
 */
private int maxRow = 0;
private PAMSKeyButton A = new PAMSKeyButton("  A ");
private PAMSKeyButton B = new PAMSKeyButton(" B ");
private PAMSKeyButton C = new PAMSKeyButton(" C ");
private PAMSKeyButton D = new PAMSKeyButton(" D ");
private PAMSKeyButton E = new PAMSKeyButton(" E ");
private PAMSKeyButton F = new PAMSKeyButton(" F ");
private PAMSKeyButton G = new PAMSKeyButton(" G ");
private PAMSKeyButton H = new PAMSKeyButton(" H ");
private PAMSKeyButton I = new PAMSKeyButton("  I  ");
private PAMSKeyButton J = new PAMSKeyButton(" J ");
private PAMSKeyButton K = new PAMSKeyButton(" K ");
private PAMSKeyButton L = new PAMSKeyButton(" L ");
private PAMSKeyButton M = new PAMSKeyButton(" M ");
private PAMSKeyButton N = new PAMSKeyButton(" N ");
private PAMSKeyButton O = new PAMSKeyButton(" O ");
private PAMSKeyButton P = new PAMSKeyButton(" P ");
private PAMSKeyButton Q = new PAMSKeyButton(" Q ");
private PAMSKeyButton R = new PAMSKeyButton(" R ");
private PAMSKeyButton S = new PAMSKeyButton(" S ");
private PAMSKeyButton T = new PAMSKeyButton(" T ");
private PAMSKeyButton U = new PAMSKeyButton(" U ");
private PAMSKeyButton V = new PAMSKeyButton(" V ");
private PAMSKeyButton W = new PAMSKeyButton(" W ");
private PAMSKeyButton X = new PAMSKeyButton(" X ");
private PAMSKeyButton Y = new PAMSKeyButton(" Y ");
private PAMSKeyButton Z = new PAMSKeyButton(" Z ");
private PAMSKeyButton SPACE = new PAMSKeyButton("SPC");
private PAMSKeyButton CLEAR = new PAMSKeyButton("CLR");
private PAMSKeyButton N0 = new PAMSKeyButton(" 0 ");
private PAMSKeyButton N1 = new PAMSKeyButton(" 1 ");
private PAMSKeyButton N2 = new PAMSKeyButton(" 2 ");
private PAMSKeyButton N3 = new PAMSKeyButton(" 3 ");
private PAMSKeyButton N4 = new PAMSKeyButton(" 4 ");
private PAMSKeyButton N5 = new PAMSKeyButton(" 5 ");
private PAMSKeyButton N6 = new PAMSKeyButton(" 6 ");
private PAMSKeyButton N7 = new PAMSKeyButton(" 7 ");
private PAMSKeyButton N8 = new PAMSKeyButton(" 8 ");
private PAMSKeyButton N9 = new PAMSKeyButton(" 9 ");

/**
 * Row of the latest typed match and the row DoBottom starts scanning from; 0 before any match or
 * after CLR. FIND and double-click return this row's value while ClickLast is false.
 */
private int StartLine = 0;
private String[] SelectTypes = {"","Class Period","Classroom","Course","Grade",
                               "Grade Period","Section","Student ID No","Student","Teacher"};

/**
 * The empty first entry is the initial selection and maps to no column.
 */
private JComboBox SelectionC = new JComboBox(SelectTypes);

private String CurrentYear = "";
private String SchoolNum = "";
/**
 * Result of the latest query, written by QueryTime and read by FillChoices on the fill thread.
 */
private ResultSet myRS;
private Statement stmt;

public static Color yellowColor = new Color(250,251,206);
public Color lightGreenColor = new Color(204,255,204);
public Color lightBlueColor = new Color(204,255,255);

/**
 * Background filler; its monitor also guards RefillWanted for the wait and notify handshake with
 * the selection box.
 */
private FindBoxFillThread ListFill = new FindBoxFillThread();
/**
 * Set by the selection box listener and cleared by the fill thread, both while holding the
 * ListFill monitor.
 */
private boolean RefillWanted = false;
private Frame miscf = null;
public static boolean ListFillNotDone = true;
/**
 * True once the user selects a row in the table and false again after each typed match scrolls the
 * list; it chooses which row FIND and double-click return.
 */
private boolean ClickLast = false;

private JDialog myDialog;
private BorderLayout borderLayout2 = new BorderLayout();

private String[] StringSelection = { "Selection List"};
/**
 * One column and one placeholder row; TrueRowCount starts at 1 so the first fill removes this
 * placeholder.
 */
private DefaultTableModel model = new DefaultTableModel(StringSelection, 1);
private TableSorter sorter = new TableSorter(model);
private JTable NameList = new JTable(sorter);
private JScrollPane ListScroll = new JScrollPane(NameList);

/**
 * Index of the character the next key is compared with; -1 before any key, so the first key
 * compares position 0.
 */
private int counter = -1;
/**
 * Rows currently in model, starting at 1 for the placeholder; FillChoices removes this many rows
 * from the front before adding new values.
 */
private int TrueRowCount = 1;
  /** Creates a new instance of FindBoxFrame */
  public FindBoxFrame(Frame frame, String title, boolean modal, String Year, String SchoolNumber) {
    // The modal argument goes to the superclass, but setModal(true) below makes the dialog modal
    // whatever is passed.
    super(frame, title, modal);

    setModal(true);
    setResizable(true);
    setSize(new Dimension(190, 210));

    getContentPane().setLayout(borderLayout2);
    // Fixes the location at 75,75; pack at the end replaces this size with the preferred size of
    // the contents.
    setBounds(75, 75, 250, 300);

    NameList.setSelectionBackground(yellowColor);
    AlphaClick.setBackground(panelbg);
    TopAlphaClick.setBackground(panelbg);
    BtmAlphaClick.setBackground(panelbg);
    ListPanel.setBackground(panelbg);

    AlphaClick.setToolTipText("Click to Search ListView");
    TopAlphaClick.setToolTipText("Click to Search ListView");
    BtmAlphaClick.setToolTipText("Click to Search ListView");
    ListPanel.setToolTipText("Click to Select Name");
    NameList.setFont(new Font("",Font.PLAIN,10));
    NameList.setPreferredScrollableViewportSize(new Dimension(200, 200));

    NameList.setCellSelectionEnabled(true);

    NameList.setNextFocusableComponent(CLEAR);

/**
* Listen for double clicks on the list.
*/
      NameList.addMouseListener(new MouseListener() {
      public void mouseEntered(MouseEvent me) {}
      public void mouseClicked(MouseEvent me) {}
      public void mouseExited(MouseEvent me) {}
      // A double-click, counted on release, returns a value and closes the dialog. With ClickLast
      // false it returns the row at StartLine, which is row 0 if nothing was typed. With ClickLast
      // true it returns the selected row.
      public void mouseReleased(MouseEvent me) {
        if (me.getClickCount() > 1){
          UsersSchedprdEditor.PrimaryLook = SearchType;
          if(ClickLast == false)
            UsersSchedprdEditor.Searching = NameList.getValueAt(StartLine,0).toString();
          else
          {
            int Selected = NameList.getSelectedRow();
            UsersSchedprdEditor.Searching = NameList.getValueAt(Selected,0).toString();
          }
          UsersSchedprdEditor.DidChange = true;
          FindBoxFrame.this.dispose();
        }
      }

      public void mousePressed(MouseEvent me) {}
   });
   CurrentYear = Year;
   SchoolNum = SchoolNumber;
   // The fill runs on its own thread while the constructor keeps building the dialog. The
   // selection made below sets RefillWanted, so the thread fills the list a second time whether or
   // not it is already waiting by then.
   ListFill.start();

   AlphaLookGeneral();

   ListScroll.setBounds(75, 115, 200, 200);
   // Setting the initial choice fires the selection box listener only if that listener is already
   // registered. It is added in AlphaLookGeneral, called just above, so this selection also
   // wakes the fill thread.
   SelectionC.setSelectedItem("Student");

  ListSelectionModel rowSM2 = NameList.getSelectionModel();
  // A selection change that leaves a row selected records that row's value straight away and marks the selection as
  // user-made. Selection is single-row, so getSelectedRow names that row.
  rowSM2.addListSelectionListener(new ListSelectionListener() {
    public void valueChanged(ListSelectionEvent lse) {

      int Selected = NameList.getSelectedRow();
      if(Selected < 0)
        return;
      UsersSchedprdEditor.Searching = NameList.getValueAt(Selected,0).toString();
      ClickLast = true;
    }
  });
 rowSM2.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
  JTable table = NameList;
  JScrollPane pane = ListScroll;
  JScrollPane pane1 = ListScroll;

  // The table is moved into a new scroll pane with a permanent vertical bar. This pane, not the
  // one built in the field initialiser, is added to ListPanel, and its viewport becomes the table
  // parent that scrollRowToTop casts to JViewport.
  ListScroll = new JScrollPane(table, ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
                                     ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
  ListPanel.add(ListScroll);
    // Three stacked rows of keys: A to N, then O to Z with SPC and CLR, then the digits with the
    // selection box.
    JPanel MainPanel = new JPanel( new GridLayout(3,1));
    MainPanel.add(TopAlphaClick);
    MainPanel.add(AlphaClick);
    MainPanel.add(BtmAlphaClick);
    // Typed keys reach keyTyped through both the panel and the dialog itself.
    MainPanel.addKeyListener(this);
    ListPanel.add(FinderB);
    getContentPane().add(MainPanel, BorderLayout.NORTH);
    getContentPane().add(ListPanel, BorderLayout.CENTER);
    addKeyListener(this);

  // Any exception from pack is printed rather than thrown.
  try {
        this.pack();
    } catch (Exception sqle) {
       String message3 = "SQL Exception Supp Cost 1 myRS: " + sqle.getMessage();
       System.out.println(message3);
    }
  }

  /**
   * Builds only what the field initialisers create: no layout, listeners, year or school are set,
   * and the fill thread is created but not started.
   */
  public FindBoxFrame() {
  }

  /**
   * Wires every key button to HandleMultiples and chains keyboard focus from A through Z, SPC,
   * CLR, the digits, the selection box and FIND back to A. It then lays the keys out in the three
   * rows and registers the selection box listener.
   */
  private void AlphaLookGeneral(){

    A.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
       HandleMultiples(ae);
     }
    });
    A.setNextFocusableComponent(B);
    B.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
       HandleMultiples(ae);
     }
    });
    B.setNextFocusableComponent(C);
    C.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
       HandleMultiples(ae);
     }
    });
    C.setNextFocusableComponent(D);
    D.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
       HandleMultiples(ae);
     }
    });
    D.setNextFocusableComponent(E);
    E.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
       HandleMultiples(ae);
     }
    });
    E.setNextFocusableComponent(F);
    F.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
       HandleMultiples(ae);
     }
    });
    F.setNextFocusableComponent(G);
    G.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
       HandleMultiples(ae);
     }
    });
    G.setNextFocusableComponent(H);
    H.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
       HandleMultiples(ae);
     }
    });
    H.setNextFocusableComponent(I);
    I.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
       HandleMultiples(ae);
     }
    });
    I.setNextFocusableComponent(J);
    J.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
       HandleMultiples(ae);
     }
    });
    J.setNextFocusableComponent(K);
    K.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
       HandleMultiples(ae);
     }
    });
    K.setNextFocusableComponent(L);
    L.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
       HandleMultiples(ae);
     }
    });
    L.setNextFocusableComponent(M);
    M.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
       HandleMultiples(ae);
     }
    });
    M.setNextFocusableComponent(N);
    N.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
       HandleMultiples(ae);
     }
    });
    N.setNextFocusableComponent(O);
    O.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
       HandleMultiples(ae);
     }
    });
    O.setNextFocusableComponent(P);
    P.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
       HandleMultiples(ae);
     }
    });
    P.setNextFocusableComponent(Q);
    Q.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
       HandleMultiples(ae);
     }
    });
    Q.setNextFocusableComponent(R);
    R.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
       HandleMultiples(ae);
     }
    });
    R.setNextFocusableComponent(S);
    S.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
       HandleMultiples(ae);
     }
    });
    S.setNextFocusableComponent(T);
    T.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
       HandleMultiples(ae);
     }
    });
    T.setNextFocusableComponent(U);
    U.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
       HandleMultiples(ae);
     }
    });
    U.setNextFocusableComponent(V);
    V.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
       HandleMultiples(ae);
     }
    });
    V.setNextFocusableComponent(W);
    W.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
       HandleMultiples(ae);
     }
    });
    W.setNextFocusableComponent(X);
    X.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
       HandleMultiples(ae);
     }
    });
    X.setNextFocusableComponent(Y);
    Y.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
       HandleMultiples(ae);
     }
    });
    Y.setNextFocusableComponent(Z);
    Z.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
       HandleMultiples(ae);
     }
    });
    Z.setNextFocusableComponent(SPACE);
    SPACE.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
       HandleMultiples(ae);
     }
    });
    SPACE.setNextFocusableComponent(CLEAR);
    CLEAR.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
       HandleMultiples(ae);
     }
    });
    CLEAR.setNextFocusableComponent(N0);
    N0.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
       HandleMultiples(ae);
     }
    });
    N0.setNextFocusableComponent(N1);
    N1.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
       HandleMultiples(ae);
     }
    });
    N1.setNextFocusableComponent(N2);
    N2.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
        HandleMultiples(ae);
      }
    });

    N2.setNextFocusableComponent(N3);
    N3.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
       HandleMultiples(ae);
     }
    });
    N3.setNextFocusableComponent(N4);
    N4.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
       HandleMultiples(ae);
     }
    });
    N4.setNextFocusableComponent(N5);
    N5.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
       HandleMultiples(ae);
     }
    });
    N5.setNextFocusableComponent(N6);
    N6.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
       HandleMultiples(ae);
     }
    });
    N6.setNextFocusableComponent(N7);
    N7.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
       HandleMultiples(ae);
     }
    });
    N7.setNextFocusableComponent(N8);
    N8.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
       HandleMultiples(ae);
     }
    });
    N8.setNextFocusableComponent(N9);
    N9.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
       HandleMultiples(ae);
     }
    });
    N9.setNextFocusableComponent(SelectionC);
    SelectionC.setNextFocusableComponent(FinderB);
    FinderB.setNextFocusableComponent(A);
    // FIND returns a value the same way as a double-click on the list. It uses the StartLine row
    // unless a row selection happened after the last typed match, in which case it uses the
    // selected row, and then it closes the dialog.
    FinderB.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
        UsersSchedprdEditor.PrimaryLook = SearchType;
        if(ClickLast == false)
          UsersSchedprdEditor.Searching = NameList.getValueAt(StartLine,0).toString();
        else
        {
          int Selected = NameList.getSelectedRow();
          UsersSchedprdEditor.Searching = NameList.getValueAt(Selected,0).toString();
        }
        UsersSchedprdEditor.DidChange = true;
        FindBoxFrame.this.dispose();
      }
    });

    TopAlphaClick.add(A);
    A.setFont(new Font("Times", Font.BOLD, 11));
    A.setMargin(new Insets(0,0,0,0));
    TopAlphaClick.add(B);
    B.setFont(new Font("Times", Font.BOLD, 11));
    B.setMargin(new Insets(0,0,0,0));
    TopAlphaClick.add(C);
    C.setFont(new Font("Times", Font.BOLD, 11));
    C.setMargin(new Insets(0,0,0,0));
    TopAlphaClick.add(D);
    D.setFont(new Font("Times", Font.BOLD, 11));
    D.setMargin(new Insets(0,0,0,0));
    TopAlphaClick.add(E);
    E.setFont(new Font("Times", Font.BOLD, 11));
    E.setMargin(new Insets(0,0,0,0));
    TopAlphaClick.add(F);
    F.setFont(new Font("Times", Font.BOLD, 11));
    F.setMargin(new Insets(0,0,0,0));
    TopAlphaClick.add(G);
    G.setFont(new Font("Times", Font.BOLD, 11));
    G.setMargin(new Insets(0,0,0,0));
    TopAlphaClick.add(H);
    H.setFont(new Font("Times", Font.BOLD, 11));
    H.setMargin(new Insets(0,0,0,0));
    TopAlphaClick.add(I);
    I.setFont(new Font("Times", Font.BOLD, 11));
    I.setMargin(new Insets(0,0,0,0));
    TopAlphaClick.add(J);
    J.setFont(new Font("Times", Font.BOLD, 11));
    J.setMargin(new Insets(0,0,0,0));
    TopAlphaClick.add(K);
    K.setFont(new Font("Times", Font.BOLD, 11));
    K.setMargin(new Insets(0,0,0,0));
    TopAlphaClick.add(L);
    L.setFont(new Font("Times", Font.BOLD, 11));
    L.setMargin(new Insets(0,0,0,0));
    TopAlphaClick.add(M);
    M.setFont(new Font("Times", Font.BOLD, 11));
    M.setMargin(new Insets(0,0,0,0));
    TopAlphaClick.add(N);
    N.setFont(new Font("Times", Font.BOLD, 11));
    N.setMargin(new Insets(0,0,0,0));
    AlphaClick.add(O);
    O.setFont(new Font("Times", Font.BOLD, 11));
    O.setMargin(new Insets(0,0,0,0));
    AlphaClick.add(P);
    P.setFont(new Font("Times", Font.BOLD, 11));
    P.setMargin(new Insets(0,0,0,0));
    AlphaClick.add(Q);
    Q.setFont(new Font("Times", Font.BOLD, 11));
    Q.setMargin(new Insets(0,0,0,0));
    AlphaClick.add(R);
    R.setFont(new Font("Times", Font.BOLD, 11));
    R.setMargin(new Insets(0,0,0,0));
    AlphaClick.add(S);
    S.setFont(new Font("Times", Font.BOLD, 11));
    S.setMargin(new Insets(0,0,0,0));
    AlphaClick.add(T);
    T.setFont(new Font("Times", Font.BOLD, 11));
    T.setMargin(new Insets(0,0,0,0));
    AlphaClick.add(U);
    U.setFont(new Font("Times", Font.BOLD, 11));
    U.setMargin(new Insets(0,0,0,0));
    AlphaClick.add(V);
    V.setFont(new Font("Times", Font.BOLD, 11));
    V.setMargin(new Insets(0,0,0,0));
    AlphaClick.add(W);
    W.setFont(new Font("Times", Font.BOLD, 11));
    W.setMargin(new Insets(0,0,0,0));
    AlphaClick.add(X);
    X.setFont(new Font("Times", Font.BOLD, 11));
    X.setMargin(new Insets(0,0,0,0));
    AlphaClick.add(Y);
    Y.setFont(new Font("Times", Font.BOLD, 11));
    Y.setMargin(new Insets(0,0,0,0));
    AlphaClick.add(Z);
    Z.setFont(new Font("Times", Font.BOLD, 11));
    Z.setMargin(new Insets(0,0,0,0));
    BtmAlphaClick.add(N0);
    N0.setFont(new Font("Times", Font.BOLD, 11));
    N0.setMargin(new Insets(0,0,0,0));
    BtmAlphaClick.add(N1);
    N1.setFont(new Font("Times", Font.BOLD, 11));
    N1.setMargin(new Insets(0,0,0,0));
    BtmAlphaClick.add(N2);
    N2.setFont(new Font("Times", Font.BOLD, 11));
    N2.setMargin(new Insets(0,0,0,0));
    BtmAlphaClick.add(N3);
    N3.setFont(new Font("Times", Font.BOLD, 11));
    N3.setMargin(new Insets(0,0,0,0));
    BtmAlphaClick.add(N4);
    N4.setFont(new Font("Times", Font.BOLD, 11));
    N4.setMargin(new Insets(0,0,0,0));
    BtmAlphaClick.add(N5);
    N5.setFont(new Font("Times", Font.BOLD, 11));
    N5.setMargin(new Insets(0,0,0,0));
    BtmAlphaClick.add(N6);
    N6.setFont(new Font("Times", Font.BOLD, 11));
    N6.setMargin(new Insets(0,0,0,0));
    BtmAlphaClick.add(N7);
    N7.setFont(new Font("Times", Font.BOLD, 11));
    N7.setMargin(new Insets(0,0,0,0));
    BtmAlphaClick.add(N8);
    N8.setFont(new Font("Times", Font.BOLD, 11));
    N8.setMargin(new Insets(0,0,0,0));
    BtmAlphaClick.add(N9);
    N9.setFont(new Font("Times", Font.BOLD, 11));
    N9.setMargin(new Insets(0,0,0,0));
    AlphaClick.add(SPACE);
    SPACE.setFont(new Font("Times", Font.BOLD, 11));
    SPACE.setMargin(new Insets(0,0,0,0));
    AlphaClick.add(CLEAR);
    CLEAR.setFont(new Font("Times", Font.BOLD, 11));
    CLEAR.setMargin(new Insets(0,0,0,0));

    // Changing the selection type picks the column to list and wakes the fill thread
    SelectionC.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
        // The blank first entry matches no branch, so SearchType keeps its previous value and the
        // list is still refilled for it.
        String Type = SelectionC.getSelectedItem().toString();
           if(Type.equals("Classroom"))
            SearchType = "scclsrm";
          else if(Type.equals("Class Period"))
            SearchType = "scclsprd";
          else if(Type.equals("Course"))
            SearchType = "sccor";
          else if(Type.equals("Grade"))
            SearchType = "scgrade";
          else if(Type.equals("Grade Period"))
            SearchType = "scgrdprd";
          else if(Type.equals("Section"))
            SearchType = "scsec";
          else if(Type.equals("Student ID No"))
            SearchType = "scsidno";
          else if(Type.equals("Student"))
            SearchType = "KEYNAME";
          else if(Type.equals("Teacher"))
            SearchType = "sctea";
      // Notify requires holding the ListFill monitor, and setting the flag under that monitor
      // means the fill thread either sees the flag before it waits or is woken afterwards. A
      // request made while it is filling is kept for its next loop.
      synchronized(ListFill) {
        RefillWanted = true;
        ListFill.notify();
      }
      }
    });

BtmAlphaClick.add(SelectionC);
 AlphaClick.show();
  }
/**
 * Maps the pressed key button to its character and passes it to DoBottom; SPC searches for a
 * blank.
 */
private void HandleMultiples(ActionEvent e){
     String Letter = "";
     char TargetLetter = ' ';
     char TargetNumber = ' ';
    if (e.getSource() == A){
      Letter = "A";
      TargetLetter = 'A';
    }
  else if (e.getSource() == B){
      Letter = "B";
      TargetLetter = 'B';
  }
  else if (e.getSource() == C){
      Letter = "C";
      TargetLetter = 'C';
  }
  else if (e.getSource() == D) {
      Letter = "D";
      TargetLetter = 'D';
  }
  else if (e.getSource() == E) {
      Letter = "E";
      TargetLetter = 'E';
  }
  else if (e.getSource() == F){
      Letter = "F";
      TargetLetter = 'F';
  }
  else if (e.getSource() == G){
      Letter = "G";
      TargetLetter = 'G';
  }
  else if (e.getSource() == H){
      Letter = "H";
      TargetLetter = 'H';
  }
  else if (e.getSource() == I){
      Letter = "I";
      TargetLetter = 'I';
  }
  else if (e.getSource() == J){
      Letter = "J";
      TargetLetter = 'J';
  }
  else if (e.getSource() == K){
      Letter = "K";
      TargetLetter = 'K';
  }
  else if (e.getSource() == L){
      Letter = "L";
      TargetLetter = 'L';
  }
  else if (e.getSource() == M){
      Letter = "M";
      TargetLetter = 'M';
  }
  else if (e.getSource() == N){
      Letter = "N";
      TargetLetter = 'N';
  }
  else if (e.getSource() == O){
      Letter = "O";
      TargetLetter = 'O';
  }
  else if (e.getSource() == P){
      Letter = "P";
      TargetLetter = 'P';
  }
  else if (e.getSource() == Q){
      Letter = "Q";
      TargetLetter = 'Q';
  }
  else if (e.getSource() == R){
      Letter = "R";
      TargetLetter = 'R';
  }
  else if (e.getSource() == S){
      Letter = "S";
      TargetLetter = 'S';
  }
  else if (e.getSource() == T){
      Letter = "T";
      TargetLetter = 'T';
  }
  else if (e.getSource() == U){
      Letter = "U";
      TargetLetter = 'U';
  }
  else if (e.getSource() == V){
      Letter = "V";
      TargetLetter = 'V';
  }
  else if (e.getSource() == W){
      Letter = "W";
      TargetLetter = 'W';
  }
  else if (e.getSource() == X){
      Letter = "X";
      TargetLetter = 'X';
  }
  else if (e.getSource() == Y){
      Letter = "Y";
      TargetLetter = 'Y';
  }
  else if (e.getSource() == Z){
      Letter = "Z";
      TargetLetter = 'Z';
  }
  else if (e.getSource() == SPACE){
      Letter = " ";
      TargetLetter = ' ';
  }
  else if (e.getSource() == N0){
     Letter = "0";
     TargetLetter = '0';
  }
  else if (e.getSource() == N1){
     Letter = "1";
     TargetLetter = '1';
  }
  else if (e.getSource() == N2){
     Letter = "2";
     TargetLetter = '2';
  }
  else if (e.getSource() == N3){
     Letter = "3";
     TargetLetter = '3';
  }
  else if (e.getSource() == N4){
     Letter = "4";
     TargetLetter = '4';
  }
  else if (e.getSource() == N5){
     Letter = "5";
     TargetLetter = '5';
  }
  else if (e.getSource() == N6){
     Letter = "6";
     TargetLetter = '6';
  }
  else if (e.getSource() == N7){
     Letter = "7";
     TargetLetter = '7';
  }
  else if (e.getSource() == N8){
     Letter = "8";
     TargetLetter = '8';
  }
  else if (e.getSource() == N9){
     Letter = "9";
     TargetLetter = '9';
  }
  // CLR never reaches DoBottom; it only resets the search, so the next key compares position 0
  // starting from row 0.
  if(e.getSource() == CLEAR)
  {
    counter = -1;
    StartLine = 0;
    FormerCheck = "";
  }
 else
  DoBottom(Letter, TargetLetter);
}
 /**
  * Extends the typed prefix by one character and moves to the first row, from StartLine on, whose
  * value starts with that prefix. Rows are read through the sorter in the table's view order. For
  * example, with rows ADAMS, BAKER and BROWN, B gives counter 0: row 0 fails, and row 1 matches
  * the empty prefix, so FormerCheck becomes B and StartLine 1. R then gives counter 1: BAKER has A
  * there, but BROWN has R and starts with B, so FormerCheck becomes BR and StartLine 2.
  */
 public void DoBottom(String Letter, char TargetLetter){
           char Compared = ' ';
           String Compare = "";
           boolean checked = false;

           // counter advances on every key, matched or not. If a key finds no row, FormerCheck
           // stays one character shorter than counter, and no later key can match until CLR resets
           // both.
           counter ++;

     for(int i = StartLine; i < maxRow; i++){

       Compare = NameList.getValueAt(i,0).toString();
       // Values too short to have a character at counter are skipped instead of throwing.
       if(Compare.length() <= counter)
         continue;
       Compared = Compare.charAt(counter);

       // The comparison is exact, and every caller passes an upper-case letter, a digit or a
       // blank, so lower-case letters in the values never match.
       if( Compared == TargetLetter){
        if(StartLine >= 0){
         // A row matches only when its first counter characters equal FormerCheck. Once a row is
         // accepted, FormerCheck is one character longer than counter, so every later row in this
         // scan fails the test and only the first match is kept, though the loop still runs to
         // maxRow.
         if(FormerCheck.equals(Compare.substring(0,counter))){
          // Scrolling also clears ClickLast, and Searching takes the matched value straight away.
          scrollRowToTop(NameList, i);
          UsersSchedprdEditor.Searching = Compare;
          FormerCheck = FormerCheck + Letter;
          StartLine = i;
         }
        }
        else{
          scrollRowToTop(NameList, i);
          UsersSchedprdEditor.Searching = Compare;
          FormerCheck = Letter;
          StartLine = i;
        }
       }
     }
  }
  /**
   * Runs a plain SQL string on a new statement from the shared PAMSFrame connection and leaves the
   * result in myRS. Every SQLException in the chain is printed rather than thrown, so after a
   * failed query myRS still holds the previous result.
   */
  void QueryTime(String Query){
   try
   {
    stmt = PAMSFrame.getConnection().createStatement();
   }
   catch (SQLException e)
   {
    SQLException ex = e;
    while (ex != null)
     {
      String message3 = "SQL Exception Query Time: " + ex.getMessage();
      ex = ex.getNextException();
      System.out.println(message3);
    }
   }
    try
    {
     myRS=stmt.executeQuery(Query);
    }
    catch (SQLException e)
    {
     SQLException ex = e;
     while (ex != null)
      {
       String message3 = "SQL Exception Actual Query Time: " + ex.getMessage();
       ex = ex.getNextException();
       System.out.println(message3);
      }
    }
}
  // Runs a query whose two placeholders take the year and the school number
  void QueryTime(String Query, String Year, String SchoolNumber){
   // Prepares the query, binds Year and SchoolNumber to the first and second placeholders, and
   // leaves the result in myRS, with stmt pointing at the same statement. SQLExceptions are
   // printed, not thrown, as in the other overload.
   PreparedStatement pstmt = null;
   try
   {
    pstmt = PAMSFrame.getConnection().prepareStatement(Query);
    stmt = pstmt;
    pstmt.setString(1, Year);
    pstmt.setString(2, SchoolNumber);
   }
   catch (SQLException e)
   {
    SQLException ex = e;
    while (ex != null)
     {
      String message3 = "SQL Exception Query Time: " + ex.getMessage();
      ex = ex.getNextException();
      System.out.println(message3);
    }
   }
    try
    {
     myRS=pstmt.executeQuery();
    }
    catch (SQLException e)
    {
     SQLException ex = e;
     while (ex != null)
      {
       String message3 = "SQL Exception Actual Query Time: " + ex.getMessage();
       ex = ex.getNextException();
       System.out.println(message3);
      }
    }
}
  /**
   * Brings row to the top of the viewport by first scrolling to a row further down and then back
   * up to row. scrollRectToVisible scrolls only as far as needed, so the second call stops with
   * row at the top edge when enough rows follow it. visRows holds the viewport height in pixels,
   * so r is capped at the last row whenever the list has fewer rows than that height. For example,
   * with row 5, a height of 200 and 40 rows, 5 + 199 exceeds 40, so r is 39; scrolling to 39 and
   * then to 5 leaves row 5 at the top.
   */
  private void scrollRowToTop(JTable table, int row) {
    // A typed match overrides an earlier selection, so FIND and double-click return the StartLine
    // row again.
    ClickLast = false;
    int rowsInTable = table.getRowCount();
    int r = row;
    // The table's parent is the viewport of the scroll pane built in the constructor, and this
    // cast needs the table to stay inside a scroll pane.
    JViewport vp = (JViewport)NameList.getParent();
    int visRows = vp.getHeight();
    if ( row + (visRows-1) > rowsInTable ) {
      r = rowsInTable-1;
   }
   else {
      r = row + (visRows-1);
    }

    makeRowVisible(table, r);
    makeRowVisible(table, row);
  }

  // Helper method
  private void makeRowVisible(JTable table, int row) {
    // Passing true includes the intercell spacing, so the whole row height is scrolled into view.
    Rectangle cellRect = table.getCellRect(row, 0, true);
    if (cellRect != null) {
      table.scrollRectToVisible(cellRect);
    }
  }
  /**
   * Maps a typed letter in either case to its upper-case form, or a blank or digit to itself, and
   * runs DoBottom. Any other key does nothing, and no typed key acts as CLR. The table is disabled
   * during the search and enabled again afterwards.
   */
  public void keyTyped(KeyEvent ke)
  {

   NameList.disable();
   if(ke.getKeyChar() == 'a' || ke.getKeyChar() == 'A'){
        char TargetLetter = 'A';
       String Letter = "A";
        DoBottom(Letter, TargetLetter);
       }
   else if(ke.getKeyChar() == 'b' || ke.getKeyChar() == 'B'){
       char TargetLetter = 'B';
       String Letter = "B";
        DoBottom(Letter, TargetLetter);
       }
   else if(ke.getKeyChar() == 'c' || ke.getKeyChar() == 'C'){
        char TargetLetter = 'C';
       String Letter = "C";
        DoBottom(Letter, TargetLetter);
       }
   else if(ke.getKeyChar() == 'd' || ke.getKeyChar() == 'D'){
        char TargetLetter = 'D';
       String Letter = "D";
        DoBottom(Letter, TargetLetter);
       }
   else if(ke.getKeyChar() == 'e' || ke.getKeyChar() == 'E'){
        char TargetLetter = 'E';
       String Letter = "E";
        DoBottom(Letter, TargetLetter);
       }
   else if(ke.getKeyChar() == 'f' || ke.getKeyChar() == 'F'){
        char TargetLetter = 'F';
       String Letter = "F";
        DoBottom(Letter, TargetLetter);
       }
   else if(ke.getKeyChar() == 'g' || ke.getKeyChar() == 'G'){
        char TargetLetter = 'G';
       String Letter = "G";
        DoBottom(Letter, TargetLetter);
       }
   else if(ke.getKeyChar() == 'h' || ke.getKeyChar() == 'H'){
        char TargetLetter = 'H';
       String Letter = "H";
        DoBottom(Letter, TargetLetter);
       }
   else if(ke.getKeyChar() == 'i' || ke.getKeyChar() == 'I'){
        char TargetLetter = 'I';
       String Letter = "I";
        DoBottom(Letter, TargetLetter);
       }
   else if(ke.getKeyChar() == 'j' || ke.getKeyChar() == 'J'){
        char TargetLetter = 'J';
       String Letter = "J";
        DoBottom(Letter, TargetLetter);
       }
   else if(ke.getKeyChar() == 'k' || ke.getKeyChar() == 'K'){
        char TargetLetter = 'K';
       String Letter = "K";
        DoBottom(Letter, TargetLetter);
       }
   else if(ke.getKeyChar() == 'l' || ke.getKeyChar() == 'L'){
        char TargetLetter = 'L';
       String Letter = "L";
        DoBottom(Letter, TargetLetter);
       }
   else if(ke.getKeyChar() == 'm' || ke.getKeyChar() == 'M'){
        char TargetLetter = 'M';
       String Letter = "M";
        DoBottom(Letter, TargetLetter);
       }
   else if(ke.getKeyChar() == 'n' || ke.getKeyChar() == 'N'){
        char TargetLetter = 'N';
       String Letter = "N";
        DoBottom(Letter, TargetLetter);
       }
   else if(ke.getKeyChar() == 'o' || ke.getKeyChar() == 'O'){
        char TargetLetter = 'O';
       String Letter = "O";
        DoBottom(Letter, TargetLetter);
       }
   else if(ke.getKeyChar() == 'p' || ke.getKeyChar() == 'P'){
        char TargetLetter = 'P';
       String Letter = "P";
        DoBottom(Letter, TargetLetter);
       }
   else if(ke.getKeyChar() == 'q' || ke.getKeyChar() == 'Q'){
        char TargetLetter = 'Q';
       String Letter = "Q";
        DoBottom(Letter, TargetLetter);
       }
   else if(ke.getKeyChar() == 'r' || ke.getKeyChar() == 'R'){
        char TargetLetter = 'R';
       String Letter = "R";
        DoBottom(Letter, TargetLetter);
       }
   else if(ke.getKeyChar() == 's' || ke.getKeyChar() == 'S'){
        char TargetLetter = 'S';
       String Letter = "S";
        DoBottom(Letter, TargetLetter);
       }
   else if(ke.getKeyChar() == 't' || ke.getKeyChar() == 'T'){
        char TargetLetter = 'T';
       String Letter = "T";
        DoBottom(Letter, TargetLetter);
       }
   else if(ke.getKeyChar() == 'u' || ke.getKeyChar() == 'U'){
        char TargetLetter = 'U';
       String Letter = "U";
        DoBottom(Letter, TargetLetter);
       }
   else if(ke.getKeyChar() == 'v' || ke.getKeyChar() == 'V'){
        char TargetLetter = 'V';
       String Letter = "V";
        DoBottom(Letter, TargetLetter);
       }
   else if(ke.getKeyChar() == 'w' || ke.getKeyChar() == 'W'){
        char TargetLetter = 'W';
       String Letter = "W";
        DoBottom(Letter, TargetLetter);
       }
   else if(ke.getKeyChar() == 'x' || ke.getKeyChar() == 'X'){
        char TargetLetter = 'X';
       String Letter = "X";
        DoBottom(Letter, TargetLetter);
       }
   else if(ke.getKeyChar() == 'y' || ke.getKeyChar() == 'Y'){
        char TargetLetter = 'Y';
       String Letter = "Y";
        DoBottom(Letter, TargetLetter);
       }
   else if(ke.getKeyChar() == 'z' || ke.getKeyChar() == 'Z'){
        char TargetLetter = 'Z';
       String Letter = "Z";
        DoBottom(Letter, TargetLetter);
       }

   else if (ke.getKeyChar() == ' '){
        char TargetLetter = ' ';
       String Letter = " ";
        DoBottom(Letter, TargetLetter);
     }
   else if (ke.getKeyChar() == '0'){
         char TargetLetter = '0';
        String Letter = "0";
         DoBottom(Letter, TargetLetter);
    }
  else if (ke.getKeyChar() == '1'){
        char TargetLetter = '1';
       String Letter = "1";
        DoBottom(Letter, TargetLetter);
   }
  else if (ke.getKeyChar() == '2'){
        char TargetLetter = '2';
       String Letter = "2";
        DoBottom(Letter, TargetLetter);
  }
  else if (ke.getKeyChar() == '3'){
        char TargetLetter = '3';
       String Letter = "3";
        DoBottom(Letter, TargetLetter);
  }
  else if (ke.getKeyChar() == '4'){
       char TargetLetter = '4';
      String Letter = "4";
       DoBottom(Letter, TargetLetter);
  }
  else if (ke.getKeyChar() == '5'){
       char TargetLetter = '5';
      String Letter = "5";
       DoBottom(Letter, TargetLetter);
  }
  else if (ke.getKeyChar() == '6'){
       char TargetLetter = '6';
      String Letter = "6";
       DoBottom(Letter, TargetLetter);
  }
  else if (ke.getKeyChar() == '7'){
       char TargetLetter = '7';
      String Letter = "7";
       DoBottom(Letter, TargetLetter);
  }
  else if (ke.getKeyChar() == '8'){
       char TargetLetter = '8';
      String Letter = "8";
       DoBottom(Letter, TargetLetter);
  }
  else if (ke.getKeyChar() == '9'){
       char TargetLetter = '9';
      String Letter = "9";
       DoBottom(Letter, TargetLetter);
  }

  NameList.enable(true);

  }
public void keyReleased(KeyEvent ke)
{
  NameList.enable(true);
}
/**
 * The table stays disabled from the key press until keyReleased enables it again.
 */
public void keyPressed(KeyEvent ke)
{
  NameList.disable();
}
/**
 * Rebuilds the table from the database for the current SearchType, year and school, running on the
 * fill thread. Rows come sorted by the listed columns, so equal values are adjacent and only the
 * first of each run is added. For example, the values ADAMS, ADAMS, BAKER give count 2, three loop
 * passes and two rows: ADAMS and BAKER.
 */
private void FillChoices(String Year, String SchoolNumber)
{
    String QueryS = "";
    int m = 0;
    // Removes the rows of the previous fill, or the placeholder row on the first fill.
    // TrueRowCount must not exceed the rows present, since removeRow(0) on an empty model throws.
    for(m = 0; m < TrueRowCount; m++)
      model.removeRow(0);

    // SearchType is set only from the selection box's fixed column names or its initial KEYNAME,
    // so it is joined into the SQL text, while year and school are bound as parameters.
    if(SearchType.equals("KEYNAME"))
      QueryS = "SELECT sclname, scfsname, scmidname FROM schedprd WHERE scyear = ?" +
             " and "+ "scschool = ?" + " ORDER BY " +
             "sclname, scfsname, scmidname, scsidno";
    else
      QueryS =  "SELECT " + SearchType + " FROM schedprd WHERE scyear = ?" +
             " and "+ "scschool = ?" + " ORDER BY " + SearchType;
    QueryTime(QueryS, Year, SchoolNumber);

    SelectionC.getSelectedItem().toString();

     try
      {

        // The first row is read before the loop, so each pass below adds the value already read
        // and then reads the next one.
        myRS.first();
        String teacher = "";
        String last = "";
        String mid = "";
        String first = "";

        // PrimaryLook is set as soon as the query returns, before any value is chosen.
        UsersSchedprdEditor.PrimaryLook = SearchType;
        if(SearchType.equals("KEYNAME")){
          try {
            last = myRS.getString("sclname");
             } catch (SQLException sqle) {
             String message3 = "SQL Exception Supp Cost 1 myRS: " + sqle.getMessage();
             System.out.println(message3);
          }

          try {
           mid = myRS.getString("scmidname");
          } catch (SQLException sqle) {
           String message3 = "SQL Exception Supp Cost 1 myRS: " + sqle.getMessage();
           System.out.println(message3);
          }
          try {
           first = myRS.getString("scfsname");
          } catch (SQLException sqle) {
           String message3 = "SQL Exception Supp Cost 1 myRS: " + sqle.getMessage();
          System.out.println(message3);
          }
          if(last != null)
            last = last.trim();
          if(first != null)
            first = first.trim();
          if(mid != null)
            mid = mid.trim();
          // The first name is built as last, first and middle joined by single spaces.
          teacher = last + " " + first + " " + mid;
        }
        else
        {
          teacher = myRS.getString(SearchType);
        }

        // count is the number of rows after the first, because next() starts from the first row;
        // first() then returns the cursor there. With 3 rows, next() succeeds twice, so count is 2
        // and the loop below runs for i = 1 to 3.
        TrueRowCount = 0;
        int count = 0;
        while(myRS.next())
        {
          count ++;
        }
        myRS.first();
        // maxRow is the number of rows added to the list so far, kept equal to TrueRowCount.
        // DoBottom uses maxRow as its search bound.
        maxRow = TrueRowCount;

        String lastTeacher = "";

        String [] TeacherArray = {" "};
        // Runs count + 1 times, once per row. On the last pass next() moves past the end, so the
        // reads that follow fail. For KEYNAME each failed read is caught and printed. For other
        // types the outer catch ends the method after the last row has already been added.
        for(int i = 1; i < count + 2; i++)
        {
          if(teacher != null)
          {
            // Skips a value equal to the previous row's, which after the ORDER BY leaves one row
            // per distinct value; null values are never added.
            if(teacher.equals(lastTeacher) == false)
            {
              TeacherArray[0] = teacher;
              model.addRow(TeacherArray);
              TrueRowCount = TrueRowCount + 1;
              // maxRow follows each added row, so a search typed while the list fills covers only
              // the rows added so far.
              maxRow = TrueRowCount;
            }
            else
              teacher = lastTeacher;
          }

          try {
                 myRS.next();
          }catch (SQLException sqle) {
             String message3 = "SQL Exception Supp Cost 1 myRS: " + sqle.getMessage();
            System.out.println(message3);
          }

           lastTeacher = teacher;
           teacher = "";
           if(SearchType.equals("KEYNAME"))
           {
             try {
            last = myRS.getString("sclname");
            } catch (SQLException sqle) {
             String message3 = "SQL Exception Supp Cost 1 myRS: " + sqle.getMessage();
             System.out.println(message3);
            }
            try {
              mid = myRS.getString("scmidname");
             } catch (SQLException sqle) {
             String message3 = "SQL Exception Supp Cost 1 myRS: " + sqle.getMessage();
             System.out.println(message3);
            }
            try {
              first = myRS.getString("scfsname");
            } catch (SQLException sqle) {
             String message3 = "SQL Exception Supp Cost 1 myRS: " + sqle.getMessage();
            System.out.println(message3);
            }
            // Later names are built differently from the first: last and first are joined only
            // when both are present, and the middle name is appended whenever it is present.
            if(last != null) {
              last = last.trim();
              if(first != null) {
                first = first.trim();
                teacher = last + " " + first;
              }
            }
            if(mid != null)
            {
              mid = mid.trim();

              teacher += " " + mid;
            }
           }
           else
            teacher = myRS.getString(SearchType);
        }
    }catch (SQLException sqle) {
             String message3 = "SQL Exception Supp Cost 1 myRS: " + sqle.getMessage();
             System.out.println(message3);
    }
}
  void jbInit() throws Exception {
  }
  /**
   * Fill worker for the dialog. Its loop ends only when ListFillNotDone is false or when an
   * exception, including an interrupt while waiting, is caught and printed, after which no further
   * refills happen.
   */
  public class FindBoxFillThread extends Thread{
  public void run() {
     try {
        // Fills the list once for the year and school given to the constructor. The loop below
        // then parks the thread until the selection box wakes it.
        FillChoices(CurrentYear, SchoolNum);
        // Sleeps until the selection type changes, then refills the list
        while(ListFillNotDone)
        {
          // Blocks here until the selection box's listener asks for a refill. Each wake-up rebuilds the
          // list once for the current SearchType, then the thread parks again. ListFillNotDone is
          // static, so it is shared by every open finder.
          synchronized(ListFill) {
            // Looping on the flag, rather than calling wait once, covers spurious wake-ups and a
            // request that arrived before the thread began waiting.
            while(!RefillWanted)
              ListFill.wait();
            // Clearing the flag before the fill lets a request made during the fill trigger one
            // more pass.
            RefillWanted = false;
          }
          FillChoices(CurrentYear, SchoolNum);
        }
     } catch (Exception ex) {
       String message3 = "SQL Exception Supp Cost 1 myRS: " + ex.getMessage();
       System.out.println(message3);
   }

  }
}
}
