/*
 * Shows a modal pick list of each distinct value of one column of the audit table, every value
 * with a check box that starts ticked, and turns the user's choice into a SQL list fragment. The
 * constructor queries the column through DataLink and fills a Vector of check-state and value
 * rows. It wraps those rows in miscTableHide, TableSorter and a JTable, builds the panels and
 * buttons, and then waits in setVisible until the dialog is disposed. The caller reads the public
 * FieldList afterwards, where an empty string means no filter.
 */
package pams.misc;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import pams.Master;

import resource.ResourceManager;
import javax.swing.ListSelectionModel;

public class miscAuditFieldDialog extends JDialog {
  private DataLink dlink = null;
  private ResourceManager rm = new ResourceManager();
  public String currentSidno = "";
  private Color lightBlueColor = new Color(204,255,255);
  private Color lightGreenColor = new Color(204,255,204);
  private Color yellowColor = new Color(250,251,206);
  private Cursor defc = new Cursor(Cursor.DEFAULT_CURSOR);
  private Cursor waitc = new Cursor(Cursor.WAIT_CURSOR);
  private Dimension FRAMESIZE = new Dimension(370, 285);
  private JScrollPane listScroll = null;
  private JTable listTable = null;
  private TableSorter listSorter = null;
  private miscTableHide listModel = null;
  private Master m=null;
  private ResultSet rs=null;
  /**
   * Row data shared with listModel: each element is a two-item Vector holding the check state and
   * the trimmed column value.
   */
  private Vector listV=new Vector(1,1);
  private String Field;
  public String FieldList = ""; //formatted as 'VALUE 1', 'VALUE 2', ..., 'VALUE _'

  public miscAuditFieldDialog(Master master, String Field_DB_Name) {
    setModal(true);
    setTitle("Audit Picklist v"+Version());

    m=master;
    dlink = new DataLink(m);
    Field = Field_DB_Name;

    String dbField = "";
    dbField = Field_DB_Name;

    try {
      // The column name goes straight into the query text, so Field_DB_Name must be a real column
      // of audit; DISTINCT with ORDER BY gives each value once, in sorted order.
      rs = dlink.executeQuery("SELECT DISTINCT " +  dbField + " FROM audit ORDER BY " + dbField, false);
      Vector tempV = null;

      rs.first();
      do {
        tempV=new Vector(1,1);    
        // Every row starts checked, so pressing Okay without changes selects everything and leaves
        // FieldList empty.
        tempV.addElement(new Boolean(true));   
        tempV.addElement(getValue(Field));   

        listV.addElement(tempV);
      }while(rs.next());
    }
    catch (Exception e){
      // A query or read failure is printed and shown, and the dialog still opens with the rows
      // read before it.
      e.printStackTrace();
      JOptionPane.showMessageDialog(null,e,"Error",JOptionPane.ERROR_MESSAGE);
    }

    Vector headers = new Vector(Arrays.asList(new String[] { "", "Value" }));
    listModel=new miscTableHide(listV,headers);
    listModel.setCellEdit(true);
    listSorter=new TableSorter(listModel);
    listTable=new JTable(listSorter);
    listSorter.addMouseListenerToHeaderInTable(listTable);
    listTable.setSelectionBackground(lightBlueColor);
    listTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    listScroll=new JScrollPane(listTable,ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);

    listTable.setPreferredScrollableViewportSize(new Dimension(300,150));
    // With auto resize off, the widths from setColumns hold as given: 30 plus 328 fits inside the
    // 370 pixel wide dialog.
    listTable.setAutoResizeMode(listTable.AUTO_RESIZE_OFF);
    listTable.setFont(new Font("Times",Font.PLAIN,10));

    setColumns(listTable);

    JPanel topPanel= new JPanel(new GridLayout(3,6));
    scKeyboard keys=new scKeyboard(topPanel,listTable,listSorter,true,true,true);

    JPanel listPanel=new JPanel();
    listPanel.setLayout(new BorderLayout());
    listPanel.add(topPanel,"North");
    listPanel.add(listScroll,"Center");

    JPanel menuPanel=new JPanel(new BorderLayout());
    JPanel menuPanela=new JPanel(new GridLayout(2,1));
    JPanel menuPanelb=new JPanel(new GridLayout(1,3));

    menuPanel.setBackground(new Color(102,153,153));
    menuPanela.setOpaque(false);
    menuPanelb.setOpaque(false);

    JButton CheckButton=new JButton("Select All");
    JButton UncheckButton=new JButton("Unselect All");
    PAMSButton okButton=new PAMSButton("   Okay   ");

    CheckButton.setBorder(BorderFactory.createEmptyBorder());
    CheckButton.setHorizontalAlignment(SwingConstants.LEFT);
    CheckButton.setBackground(new Color(102,153,153));
    UncheckButton.setBorder(BorderFactory.createEmptyBorder());
    UncheckButton.setHorizontalAlignment(SwingConstants.LEFT);
    UncheckButton.setBackground(new Color(102,153,153));

    menuPanela.add(CheckButton);
    menuPanela.add(UncheckButton);
    menuPanelb.add(new JLabel());
    menuPanelb.add(okButton);
    menuPanelb.add(new JLabel());
    menuPanel.add(menuPanela, BorderLayout.WEST);
    menuPanel.add(menuPanelb, BorderLayout.CENTER);

    CheckButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // Writes go through the JTable and its sorter, so every visible row is set whatever the
        // current sort order.
        for(int i = 0; i < listTable.getRowCount(); i++) {
          listTable.setValueAt(new Boolean(true), i, 0);
        }
        listTable.repaint();        
      }
    });

    UncheckButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        for(int i = 0; i < listTable.getRowCount(); i++) {
          listTable.setValueAt(new Boolean(false), i, 0);
        }
        listTable.repaint();        
      }
    });

    okButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // Disposing ends the modal wait in the constructor; the rest of this handler still runs
        // and fills FieldList.
        dispose();

        int FalseCount = 0;

        FieldList = "";
        for(int i = 0; i < listTable.getRowCount(); i++) {
          // Rows are read in displayed order and each quote inside a value is doubled. Example:
          // checked A, unchecked B, checked O'Neil gives 'A', 'O''Neil' with FalseCount 1.
          if(listTable.getValueAt(i,0).toString().equals("true")) {
            if(FieldList.equals("")) {
              FieldList = "'" + listTable.getValueAt(i,1).toString().replace("'", "''") + "'";
            } else {
              FieldList = FieldList + ", '" + listTable.getValueAt(i,1).toString().replace("'", "''") + "'";        
            }
          } else {
            FalseCount++;
          }
        }

        // everything selected means no filter
        if(FalseCount == 0) {
          FieldList = "";
        }
      }
    });

    enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    setRootPane(createRootPane());
    setRootPaneCheckingEnabled(true);

    Container c=getContentPane();
    c.setLayout(new BorderLayout());
    c.add(topPanel,BorderLayout.NORTH);
    c.add(listPanel,BorderLayout.CENTER);
    c.add(menuPanel,BorderLayout.SOUTH);

    setSize(FRAMESIZE);
    setLocation(360,300);
    // The window close control does nothing, so the dialog is closed through the Okay button,
    // which also sets FieldList.
    setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
    // Because the dialog is modal, this call does not return until the dialog is disposed, so the
    // constructor finishes only after that.
    setVisible(true);
  }

  public static String Version() {
    return "11.06.08 KPS";
  }

  /**
   * Sets the check column to 30 pixels and the value column to 328 pixels with a left-aligned
   * renderer that carries a tooltip; any other column index is left alone.
   */
  private void setColumns(JTable tempTable) {
    TableColumn column=null;
    for(int i = 0; i < tempTable.getColumnCount(); i++) {
      column=tempTable.getColumnModel().getColumn(i);
      switch(i) {
        case 0 : {
          column.setPreferredWidth(30);
          break;
        }
        case 1 : {
          DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
          column.setPreferredWidth(328);
          renderer.setToolTipText("Text of the value");
          renderer.setHorizontalAlignment(SwingConstants.LEFT);
          column.setCellRenderer(renderer);          
          break;
        }
      }
    }    
  }

  /**
   * Reads the named column of the current row of rs and trims it; any exception, including a null
   * value whose trim fails, yields an empty string.
   */
  private String getValue(String Field) {
     try{
       return rs.getString(Field).trim();
     }catch(Exception npe){
       return "";
     }
   }

}
