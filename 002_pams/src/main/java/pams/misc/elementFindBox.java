/*
 * Modal picker that runs a caller-supplied SQL query, shows each result row as one line built from
 * the named columns, and returns the raw column values of the row the user clicks. getList drives
 * it: it opens a Statement, fills rowV with display lines and dataV with values, builds the list
 * inside a KeyBoard panel and shows the dialog. The dialog blocks until list_mouseClicked copies
 * the chosen row into returnV and hides it. rowV, dataV and returnV are never cleared, so a second
 * getList call appends to the first call's results.
 */
package pams.misc;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Date;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

import pams.Master;

public class elementFindBox extends JDialog
{

  /**
   * elementsVector holds the column names read from each row, in order; its size sets how many
   * values each row adds to dataV and to the returned vector.
   */
  public elementFindBox(Master m, String titleString, String queryString, Vector elementsVector)
  {
    this.setModal(true);
    this.setTitle(titleString);
    this.master = m;
    this.eQuery = queryString;
    this.elemV = elementsVector;
  }

  /**
 *   Run the query, show the results and return the selected row's values
 */
  public Vector getList()
  {
    getConnection();
    try
    {
      // The query text and the start and end times of the query and of the row loop go to standard
      // output.
      System.out.println(this.eQuery);
      System.out.print ("Starting Query: "); System.out.println(new java.util.Date());
      this.rs = this.stmt.executeQuery(this.eQuery);
      System.out.print ("Ending Query: "); System.out.println(new java.util.Date());
      System.out.print ("Starting Processing: "); System.out.println(new java.util.Date());

      int count = 0;
      while (this.rs.next())
      {
        String line = "";
        String elem = "";
        String data = "";
        for (int i = 0; i < this.elemV.size(); i++)
        {
          elem = (String)this.elemV.elementAt(i);
          data = rs.getString(elem);
          if (data != null) line += data.trim() + " ";
          // A null column adds only a space to the display line but is still stored as null in
          // dataV, so each row keeps exactly elemV.size() entries and the index arithmetic in
          // list_mouseClicked stays aligned.
          if (data == null) line += " ";
          this.dataV.addElement(data);
        }
        this.rowV.addElement(line);
      }
      System.out.print ("Ending Processing: "); System.out.println(new java.util.Date());
    }
    catch (SQLException sqle)
    {
       String message = "SQL Error: " + sqle;
      JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
    }
      // fill list thru key board
      list = new JList(rowV);
      kb = new KeyBoard(list);
      list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      list.setFont(new Font("", Font.PLAIN, 10));
      list.addMouseListener(new MouseAdapter()
      {
        public void mouseClicked(MouseEvent e)
        {
          list_mouseClicked(e);
        }
      });
      JScrollPane sp = new JScrollPane(list);
      enableEvents(AWTEvent.WINDOW_EVENT_MASK);
      setRootPane(createRootPane());
      setRootPaneCheckingEnabled(true);
      Container c = this.getContentPane();
      c.setLayout(new BorderLayout());
      c.add(kb, BorderLayout.NORTH);
      c.add(sp, BorderLayout.CENTER);
      setSize(FRAMESIZE);
      this.setLocation(566,264);

      // Because the dialog is modal, this call blocks until list_mouseClicked hides it or the user
      // closes the window, in which case returnV comes back empty.
      this.setVisible(true);

      return returnV;
  }


  private void list_mouseClicked(MouseEvent e)
  {
    Object sel = list.getSelectedValue();
    // A click that leaves no row selected is ignored and the dialog stays open.
    if (sel == null) return;
    int index = list.getSelectedIndex();
    int loopmax = this.elemV.size();
    for (int i=0; i<loopmax; i++)
    {
      // dataV holds loopmax values per row
      int location = (index*loopmax) + i;
      this.returnstr = (String)this.dataV.elementAt(location);
      this.returnV.addElement(this.returnstr);
    }
    this.setVisible(false);
  }

 /**
 *   Get connection to PAMS database
 *   Connections are activated from the PAMSFRAME Bar
 */
  void getConnection()
  {
    try
    {
      // The Statement comes from PAMSFrame's shared connection; if that fails, only an error
      // dialog is shown.
      this.stmt = PAMSFrame.getConnection().createStatement();
    }
    catch (SQLException e)
    {
      String message = "SQL Error: " + e;
      JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
    }
  }



  public void reset()
  {
    // Does nothing until getList has created the KeyBoard.
    if (this.kb != null) this.kb.reset();
  }


  private final Dimension FRAMESIZE = new Dimension(217,304);

  private KeyBoard kb = null;
  private DB db = null;
  private RDB rdb = null;
  private JList list = null;
  private TreeMap map = null;
  private Cursor defc = new Cursor(Cursor.DEFAULT_CURSOR);
  private Cursor waitc = new Cursor(Cursor.WAIT_CURSOR);
  private Statement stmt = null;       // Statement
  private int rec;
  private String sidno = "0";
  private Master master = null;
  private ResultSet rs = null;                       // Result from Querie

  private Vector rowV = new Vector(1,1);          // Vector of Query Results (Strings)
  private String curryear;                          // system curryear
  private String schoolnum;                         // school number
  private String schooldis;                         // school district code

  private String eQuery;                            // Query string
  private Vector elemV = null;                      // Elements in select statement
  private Vector returnV = new Vector(1,1);          // Vector to return to calling program
  private Vector dataV = new Vector(1,1);          // Vector of dataValues in same order as returnV & elementV
  private String record;                            // Just a temp variable
  String returnstr;



} // elementFindBox public class
