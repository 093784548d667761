package pams.finance;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.print.Printable;
import java.sql.SQLException;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import pams.misc.DataLink;
import pams.misc.miscTableHide;

public class fiFinance extends JFrame implements TableColumnModelListener, ListSelectionListener, MouseListener, TableModelListener, KeyListener, Printable {

  // PANELS
  JPanel myProgNamePanel = new JPanel();
  JPanel myTablePanel = new JPanel();


  // TABLES AND SCROLLPANES
  JScrollPane myTblScroll = new JScrollPane();
  JTable myTable = new JTable();


  //Vector for table headers and to pass between 'datalink' and table
  // maker class.
  Vector bbTblHeadersV = new Vector(1, 1);


  // Explicit instantiations
  miscTableHide myTblModel;
  DataLink dlink = null;


  // STRINGS and other variables
  String currentName;
  String dateOut;
  fiTableSorter tableSorter;
  public boolean editable = false;
  JPanel alpha = new JPanel();
  boolean first;
  boolean catchflag = false;
  boolean existFlag;
  String[] month = {"01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12"};
  String DistFROM = "00";
  String scFROM = "";
  Object number = "";
  String glaccount = "";
  int colu;
  int row;
  int alter = 0;
  int colu2 = 5;


  void createEditableBalance(Vector tablesInfoV) {


    first = true;
    try {
      try {
        myTablePanel.remove(myTblScroll);
        myTablePanel.remove(alpha);
      } catch (Exception scrollRmEx) {
      }
      myTable.removeAll();

      myTablePanel.revalidate();
      myTablePanel.repaint();



      // set up a new editable, sortable beginning balance table.
      myTblModel = new miscTableHide(tablesInfoV, bbTblHeadersV);
      myTblModel.setCellEdit(true);

      tableSorter = new fiTableSorter(myTblModel);
      myTable = new JTable(tableSorter);

      myTable.getTableHeader().setReorderingAllowed(true);
      myTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
      tableSorter.addMouseListenerToHeaderInTable(myTable);
      currentName = getSite();


      setTitle("Funds Management System       Site: "+ currentName + "    Date: "+ dateOut +"   Ver:"+Version());
      JLabel nameL = new JLabel("Beginning Balance Master", SwingConstants.LEADING);
      nameL.setForeground(Color.red);
      myProgNamePanel.removeAll();
      myProgNamePanel.add(nameL);

      myTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);


      Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
      myTblScroll = new JScrollPane(myTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
      myTable.setPreferredScrollableViewportSize(new Dimension((screenSize.width) - 40, (screenSize.height) - 200));

      setColumnSizes3(0);
      myTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);


      myTable.addKeyListener(this);
      myTable.addMouseListener(new MouseAdapter() {
        public void mouseClicked(MouseEvent mev) {
          colu = myTable.getSelectedColumn();
          row = myTable.getSelectedRow();

          int i; // variables for transfering selected table cell information

          // values are read from the row last edited, not the clicked one
          i = alter;
          String dist = myTable.getValueAt(i, 1).toString();
          if (dist.equals("")) {
            dist = DistFROM;
          }
          String school = myTable.getValueAt(i, 2).toString();
          if (school.equals("")) {
            school = scFROM;
          }
          String tt = myTable.getValueAt(i, 3).toString();
          if (tt.equals("")) {
            tt = "01";
          }

          Object month = myTable.getValueAt(i, 5);
          String number = myTable.getValueAt(i, 4).toString();
          number = number.trim();
          Object dept = myTable.getValueAt(i, 7);
          if (dept.equals("")) {
            dept = "0";
          }
          Object cat = myTable.getValueAt(i, 6);
          if (cat.equals("")) {
            cat = "0";
          }
          Object entamt = myTable.getValueAt(i, 8);
          if (entamt.equals("")) {
            entamt = "0";
          }
          Object budget = myTable.getValueAt(i, 9);
          if (budget.equals("")) {
            budget = "0";
          }
          String post = myTable.getValueAt(i, 10).toString();
          if (post.equals("")) {
            post = getLDate().toString();
            StringTokenizer str1 = new StringTokenizer(post, "/");
            String m = str1.nextToken();
            m = m.trim();
            String d = str1.nextToken();
            d = d.trim();
            String y = str1.nextToken();
            y = y.trim();
            post = m + "-" + d + "-" + y;
            if ("".equals(month)) {
              month = m;
            }
          }


          Object age = myTable.getValueAt(i, 11);
          Object s = myTable.getValueAt(i, 12);
          if (s.equals("")) {
            s = "0";
          }
          Object s1 = myTable.getValueAt(i, 13);
          Object s2 = myTable.getValueAt(i, 14);
          if (s2.equals("")) {
            s2 = "0";
          }
          Object s22 = myTable.getValueAt(i, 15);
          Object s3 = myTable.getValueAt(i, 16);
          if (s3.equals("")) {
            s3 = "0";
          }
          Object s33 = myTable.getValueAt(i, 17);



          String rec = "SELECT recnum FROM gledger WHERE " + " gldistrict='" + dist + "' AND glschool='" + school + "' AND glttype='01' AND glaccount='" + number + "' AND glpostdate='" + post + "'";
          String queryS;
          String newQuery;


          if ((row != 0) && (!number.equals("")) && (colu == 18)) {
            queryS = "UPDATE gledger SET glaccount='" + number + "'," + "gldistrict = '" + dist + "'," + " glschool = '" + school + "'," + " glttype = '01'," + "glmonth = '" + month + "'," + " glcat = '" + cat + "'," + "gldept = '" + dept + "'," + " glentamt = '" + entamt + "'," + " glbudget = '" + budget + "'," + "glpostdate = '" + post + "', " + "glpaydate = '" + post + "'," + " glchar0 = '" + age + "'," + " glsubno = '" + s + "'," + " glsubname = '" + s1 + "'," + " glsubno2 = '" + s2 + "'," + " glsubname2 = '" + s22 + "'," + " glsubno3 = '" + s3 + "'," + " glsubname3 = '" + s33 + "'" + " WHERE  recnum IN (SELECT recnum FROM gledger WHERE  gldistrict='" + dist + "'" + " AND glschool='" + school + "'" + " AND glttype='01'" + " AND glaccount='" + number + "'" + " AND glpostdate='" + post + "')";
            try {
              dlink.executeUpdate(queryS, false);

              System.out.println(queryS);

              JOptionPane.showMessageDialog(fiFinance.this, "Record Saved", "Saved", JOptionPane.INFORMATION_MESSAGE);

            } catch (Exception rsEx) {
              System.out.println("Error 4: in 'getStusRS', rsEx is: " + rsEx);
              System.out.println("queryS is: " + queryS);
              JOptionPane.showMessageDialog(fiFinance.this, "Check vendor number " + number + " row. " + "\n Data in that row is not formatted right. " + "\n Changes can not be saved.", "Alter", JOptionPane.WARNING_MESSAGE);
            }

          }
          if ((row == 0) && (colu == 18)) {
            existFlag = Exist2(cat, number, school, dist, tt);



            if (number.equals("")) {
              existFlag = true;
            }

            if (existFlag) {
              catchflag = false;
              if (!number.equals("")) {
                JOptionPane.showMessageDialog(fiFinance.this, number + " already exists.  Please choose a different account number.", "Alter", JOptionPane.INFORMATION_MESSAGE);
              }
            } else {
              String upDateRecord = " INSERT into gledger (glttype, glaccount,";

              upDateRecord = upDateRecord + "glbudget, glpostdate, glpaydate, glcat, gldept, glmonth,";
              upDateRecord = upDateRecord + "glentamt, glschool,gldistrict,glsubno, glsubname,";
              upDateRecord = upDateRecord + "glsubno2, glsubname2, glsubno3, glsubname3, glchar0) ";

              upDateRecord = upDateRecord + "VALUES('" + tt + "'," + number + "," + budget + ",";

              upDateRecord = upDateRecord + "'" + post + "', '" + post + "', '" + cat + "','" + dept + "','" + month + "',";

              upDateRecord = upDateRecord + "" + entamt + ",'" + school + "', '" + dist + "'," + s + ",";

              upDateRecord = upDateRecord + " '" + s1 + "', " + s2 + ", " + "'" + s22 + "', " + s3 + " , " + "'" + s33 + "', " + "'" + age + "' )";


              newQuery = upDateRecord;
              try {
                dlink.executeUpdate(newQuery, false);
                JOptionPane.showMessageDialog(fiFinance.this, "Record Saved", "Saved", JOptionPane.INFORMATION_MESSAGE);

              } catch (SQLException rsEx) {
                System.out.println("in 'actionPerform', rsEx is: " + rsEx);
                System.out.println("queryS is: " + newQuery);
                catchflag = false;
                JOptionPane.showMessageDialog(fiFinance.this, number + " was not added.", "Alter", JOptionPane.INFORMATION_MESSAGE);
                alter = 0;
              }

            }

            BeginBalance(true, false);

          }



          if (row == 0) {
            number = myTable.getValueAt(row, 4).toString();
            number = number.trim();

            alter = 0;
            first = false;

          } else if (colu == 0 & row != 0) {
            first = false;
            int responce = JOptionPane.showConfirmDialog(null, "Do you really want to delete this record?", "Beginning Balance Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
            if (responce == JOptionPane.YES_OPTION) {
              colu = colu + 1;
              number = myTable.getValueAt(row, 4).toString();
              number = number.trim();
              dist = myTable.getValueAt(row, 1).toString();
              school = myTable.getValueAt(row, 2).toString();
              Object trant = myTable.getValueAt(row, 3).toString();

              queryS = "Delete from gledger where glaccount = '" + number;
              queryS = queryS + "' and gldistrict = '" + dist + "' and glschool ='" + school + "'";

              queryS = queryS + " and glttype = '" + trant + "'";
              newQuery = queryS;

              try {
                dlink.executeUpdate(newQuery, false);
                System.out.println("4this is my query: " + queryS);


              } catch (Exception rsEx) {
                System.out.println("in 'getStusRS', rsEx is: " + rsEx);
                System.out.println("queryS is: " + newQuery);
                catchflag = true;

                JOptionPane.showMessageDialog(fiFinance.this, number + " was not found.", "Alter", JOptionPane.INFORMATION_MESSAGE);
              }
              if (!catchflag) {
                editable = true;
                alter = 0;
                BeginBalance(editable, false);
              }

            }



          } else {
            try {

              myTable.setValueAt(myTable.getValueAt(row, colu), row, colu);

              alter = row;

              colu2 = colu;
              glaccount = myTable.getValueAt(row, 4).toString();
              glaccount = glaccount.trim();

              myTable.repaint();
              myTable.revalidate();

            } catch (Exception exi) {
            }
          }

        }
      });


      myTablePanel.add(myTblScroll);

      myTablePanel.revalidate();
      myTablePanel.repaint();

    } catch (Exception allEx) {
      System.out.println("in 'createScreensTable67', exception allEx is: " + allEx);
    }


  }
}
