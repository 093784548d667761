package pams.sched;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.Printable;
import java.util.Vector;
import javax.swing.DefaultCellEditor;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import pams.misc.TableSorter;
import pams.misc.miscButton;
import pams.misc.showDialog;

/**
 * Holds a non-modal student-detail dialog with a sortable table and print/close buttons; Printable
 * and Runnable members are declared on the class but their bodies are not in this file.
 */
public class scIowaTestBlockScheduler implements Runnable
 ,Printable
{
  JFrame parentF = null;
  JDialog parentD = null;
  Container studetCont = null;
  String detprinttitleS = "";
  JTable studetTbl = new JTable();
  int PageCount = 0;
  int lastRowPrintedI = -1;
  TableSorter studetsorter;
  JDialog studetDial;
  studetailIowaTestTblModel studettblM;
  JScrollPane studetScroll = new JScrollPane();
  JPanel studetTblPanel = new JPanel();
  JDialog schedStatsDial2 = null;
  Color panelbg = new Color(102, 153, 153);
  Color lightGreenColor = new Color(204, 255, 204);
  Color yellowColor = new Color(250, 251, 206);

  private void showstudetail(Vector studetailV, String mtitleS)
  {
    try {
      // Only one detail dialog is kept; a previous one is hidden and disposed first, and any error
      // while closing it is ignored so the new listing still opens.
      if (this.studetDial != null)
        try {
          this.studetDial.setVisible(false);
          this.studetDial.dispose();
          this.studetDial = null;
        }
        catch (Exception closeolddetail) {
        }
      // Both fields are cleared before the rebuild so a failure part way through leaves no stale
      // panel or table from the previous listing.
      this.studetTblPanel = null;
      this.studetTbl = null;

      if (this.parentF != null)
        this.studetDial = new JDialog(this.parentF, false);
      else if (this.parentD != null)
        this.studetDial = new JDialog(this.parentD, false);
      else {
        // When neither parent is set, a throwaway frame is stored in parentF, but the dialog below
        // is still built from parentD, which is null here, so it gets no owner; later calls find
        // parentF set and use it.
        this.parentF = new JFrame();
        this.parentF.setSize(100, 100);
        this.studetDial = new JDialog(this.parentD, false);
      }

      this.detprinttitleS = mtitleS;
      this.studetDial.setTitle(mtitleS + "  " + getVersion());
      this.studetDial.setSize(new Dimension(750, 500));
      this.studetDial.setLocation(20, 20);

      miscButton detprintB = new miscButton("PRINT");
      detprintB.setToolTipText("click to print the student listing");
      detprintB.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent ae)
        {
          try
          {
            System.out.println("****** printing stu detail");
            // Paging state is reset before every print so a second print starts again at page zero
            // and row zero (lastRowPrintedI of -1 means no row printed yet).
            scIowaTestBlockScheduler.this.PageCount = 0;
            scIowaTestBlockScheduler.this.lastRowPrintedI = -1;
            // The content pane is captured at click time because the dialog is rebuilt on each
            // showstudetail call.
            scIowaTestBlockScheduler.this.studetCont = scIowaTestBlockScheduler.this.studetDial.getContentPane();
            scIowaTestBlockScheduler.this.studetPrintJob();
          }
          catch (Exception printstudetdial)
          {
            System.out.println("exception printstudetdial is:  " + printstudetdial);
          }
        }
      });
      miscButton detcloseB = new miscButton("CLOSE");
      detcloseB.setToolTipText("click to close this dialog screen");
      detcloseB.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent ae)
        {
          try
          {
            scIowaTestBlockScheduler.this.studetDial.setVisible(false);
            scIowaTestBlockScheduler.this.studetDial.dispose();
            scIowaTestBlockScheduler.this.studetDial = null;
          }
          catch (Exception closestudetdial)
          {
            System.out.println("exception closestudetdial is:  " + closestudetdial);
          }
        }
      });
      this.studetTblPanel = new JPanel();
      this.studetTblPanel.add(this.studetScroll, null);

      JPanel studetmainP = new JPanel();
      JPanel studetbuttonP = new JPanel(new GridLayout(1, 4));
      studetmainP.setBackground(this.panelbg);
      this.studetTblPanel.setBackground(this.panelbg);
      studetbuttonP.setBackground(this.panelbg);

      studetbuttonP.setBorder(new BevelBorder(1));
      studetbuttonP.add(new JLabel(""));
      studetbuttonP.add(detprintB);
      studetbuttonP.add(detcloseB);
      studetbuttonP.add(new JLabel(""));
      // This adds the table that exists at this moment, which is null after the reset above;
      // createstudetTable then replaces studetScroll with a new pane around the real table.
      this.studetScroll.getViewport().add(this.studetTbl, null);

      this.studetDial.getContentPane().add(studetmainP);
      studetmainP.add(this.studetTblPanel, "North");
      studetmainP.add(studetbuttonP, "South");
      // The table is built after the dialog layout so it can replace the placeholder scroll pane
      // inside studetTblPanel.
      createstudetTable(studetailV);
      this.studetDial.setVisible(true);
    }
    catch (Exception showstudetailAll)
    {
      System.out.println("in method 'showstudetail', exception showstudetailAll is:  " + showstudetailAll);
      // Error reporting relies on schedStatsDial2 being set; while it is null this line itself
      // throws out of the catch.
      showDialog showerrdial = new showDialog(this.schedStatsDial2.getContentPane(),
        "Problem found while attempting to show\nthe student detail information.\n\nERROR:\n\n" +
        showstudetailAll, true);
    }
  }

  private void createstudetTable(Vector tablesInfoV)
  {
    try {
      try {
        // Each cleanup step is wrapped on its own because studetTbl or studetScroll may be null on
        // first use; a failure in one must not stop the rest.
        this.studetTblPanel.remove(this.studetScroll);
      }
      catch (Exception scrollRmEx) {
      }
      try {
        this.studetTbl.removeAll();
      }
      catch (Exception remoolddettbl) {
      }
      try {
        this.studetTblPanel.revalidate();
        this.studetTblPanel.repaint();
      }
      catch (Exception reprevdetpanel)
      {
      }

      Vector theadersV = new Vector(1, 1);
      theadersV.addElement("STUDENT NAME");
      theadersV.addElement("SIDNO");
      theadersV.addElement("GD");
      theadersV.addElement("HMRM TEA");
      theadersV.addElement("SCORE");
      theadersV.addElement("E");
      theadersV.addElement("G");

      // Row and column counts are taken from the vectors, so an empty tablesInfoV gives a table
      // with headers and no rows.
      this.studettblM = new studetailIowaTestTblModel(tablesInfoV, theadersV, tablesInfoV.size(), theadersV.size());
      // The sorter wraps the model, so view row order may differ from model order after a header
      // click.
      this.studetsorter = new TableSorter(this.studettblM);
      this.studetTbl = new JTable(this.studetsorter);
      this.studetsorter.addMouseListenerToHeaderInTable(this.studetTbl);
      this.studetTbl.getTableHeader().setReorderingAllowed(false);
      // Mode 1 is ListSelectionModel.SINGLE_INTERVAL_SELECTION.
      this.studetTbl.getSelectionModel().setSelectionMode(1);

      this.studetTbl.getColumnModel();
      this.studetTbl.getSelectionModel();
      this.studetTbl.getSelectionModel();
      // Mode 0 is AUTO_RESIZE_OFF, so the widths set below hold and the horizontal scrollbar takes
      // any overflow.
      this.studetTbl.setAutoResizeMode(0);

      // 20 and 30 are VERTICAL_SCROLLBAR_AS_NEEDED and HORIZONTAL_SCROLLBAR_AS_NEEDED.
      this.studetScroll = new JScrollPane(this.studetTbl, 20, 30);
      this.studetTbl.setPreferredScrollableViewportSize(new Dimension(645, 375));
      // Sizes and tips must be set after studetTbl is replaced, since both read columns from the
      // current table.
      setStuDetTblSizes();
      setStuDetTblTips(theadersV);

      this.studetTblPanel.add(this.studetScroll);
      this.studetTblPanel.revalidate();
      this.studetTblPanel.repaint();
    }
    catch (Exception allEx)
    {
      System.out.println("in 'createstudetTable', exception allEx is: " + allEx);
      showDialog showerrdial = new showDialog(this.schedStatsDial2.getContentPane(),
        "Unable to show the class roster table", true);
    }
  }

  public void setStuDetTblSizes()
  {
    try
    {
      TableColumn column = null;
      Component comp = null;
      int headerWidth = 0;
      int cellWidth = 0;
      int numCols = this.studetTbl.getModel().getColumnCount();
      // With auto-resize off, this call leaves the widths alone; the loop below sets each one
      // explicitly.
      this.studetTbl.sizeColumnsToFit(0);

      for (int ii = 0; ii < numCols; ii++) {
        column = this.studetTbl.getColumnModel().getColumn(ii);
        // A null column stops sizing for every column after it.
        if (column == null) {
          return;
        }

        // Columns are matched by header name, not by position, so reordering theadersV keeps each
        // width with its heading. Example: SIDNO at model index 1 gets 80 pixels.
        if (column.getModelIndex() == getstudetheaders("STUDENT NAME")) {
          column.setMinWidth(0);
          column.setMaxWidth(300);
          column.setPreferredWidth(250);
          column.setWidth(250);
        }
        else if (column.getModelIndex() == getstudetheaders("SIDNO")) {
          column.setMinWidth(0);
          column.setMaxWidth(300);
          column.setPreferredWidth(80);
          column.setWidth(80);
        }
        else if (column.getModelIndex() == getstudetheaders("GD")) {
          column.setMinWidth(0);
          column.setMaxWidth(300);
          column.setPreferredWidth(30);
          column.setWidth(30);
        }
        else if (column.getModelIndex() == getstudetheaders("HMRM TEA")) {
          column.setMinWidth(0);
          column.setMaxWidth(300);
          column.setPreferredWidth(150);
          column.setWidth(150);
        }
        else if (column.getModelIndex() == getstudetheaders("SCORE")) {
          column.setMinWidth(0);
          column.setMaxWidth(300);
          column.setPreferredWidth(80);
          column.setWidth(80);
        }
        else if (column.getModelIndex() == getstudetheaders("E")) {
          column.setMinWidth(0);
          column.setMaxWidth(300);
          column.setPreferredWidth(25);
          column.setWidth(25);
        }
        else if (column.getModelIndex() == getstudetheaders("G")) {
          column.setMinWidth(0);
          column.setMaxWidth(300);
          column.setPreferredWidth(25);
          column.setWidth(25);
        }
        else {
          column.setMinWidth(0);
          column.setMaxWidth(300);
          column.setPreferredWidth(5);
          column.setWidth(5);
        }

      }

      return;
    }
    catch (Exception e)
    {
      System.out.println("In 'setStuDetTblSizes' Exception e is:'" + e);
      System.out.println("Table's columns will NOT be sized");
    }
  }

  public void setStuDetTblTips(Vector inheadV)
  {
    TableColumn column = null;
    // This assumes the column model has at least as many columns as inheadV; getColumn throws if
    // it has fewer, and the caller's catch reports it.
    for (int i = 0; i < inheadV.size(); ++i) {
      column = this.studetTbl.getColumnModel().getColumn(i);

      DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

      // Here the view index i is compared, unlike the model index used in setStuDetTblSizes; the
      // two agree because header reordering is turned off.
      if (i == getstudetheaders("STUDENT NAME")) {
        renderer.setToolTipText("Student's name");
        column.setCellRenderer(renderer);
      }
      else if (i == getstudetheaders("SIDNO")) {
        renderer.setToolTipText("Student's identification number");
        column.setCellRenderer(renderer);
      }
      else if (i == getstudetheaders("GD")) {
        renderer.setToolTipText("Student's grade level");
        column.setCellRenderer(renderer);
      }
      else if (i == getstudetheaders("HMRM TEA")) {
        renderer.setToolTipText("Homeroom teacher assign to the student");
        column.setCellRenderer(renderer);
      }
      else if (i == getstudetheaders("SCORE")) {
        renderer.setToolTipText("Student's IOWA test score");
        column.setCellRenderer(renderer);
      }
      else if (i == getstudetheaders("E")) {
        renderer.setToolTipText("Student's ethnic code");
        column.setCellRenderer(renderer);
      }
      else if (i == getstudetheaders("G")) {
        renderer.setToolTipText("Student's gender");
        column.setCellRenderer(renderer);
      }
      else {
        renderer.setToolTipText("Unknown column");

        column.setCellRenderer(renderer);
      }
    }
  }

  /**
   * Returns the view index of the column whose trimmed name equals the trimmed headerS, or -1 for
   * null or blank input, an empty table, no match or any error.
   */
  private int getstudetheaders(String headerS)
  {
    try {
      if (headerS == null) {
        headerS = "";
      }
      headerS = headerS.trim();
      if (!(headerS.equals(""))) {
        try
        {
          if (this.studetTbl.getColumnCount() > 0) {
            for (int nextCol = 0; nextCol < this.studetTbl.getColumnCount(); ++nextCol) {
              String nextHeaderS = this.studetTbl.getColumnName(nextCol);
              if (nextHeaderS == null) {
                nextHeaderS = "";
              }
              nextHeaderS = nextHeaderS.trim();
              // If names repeat, the first match wins.
              if (!(nextHeaderS.equals(headerS))) {
                continue;
              }
              return nextCol;
            }

            System.out.println("No matching column was found in method 'getstudetheaders' of 'scIowaTestBlockScheduler', returning -1:");
            System.out.println("headerS was:  " + headerS);
            return -1;
          }

          return -1;
        }
        catch (Exception ee1) {
          System.out.println("Unable to process the HeaderTable in method 'getstudetheaders' of 'scIowaTestBlockScheduler', returning -1:\n exception is: \n" + ee1);

          System.out.println("headerS was:  " + headerS);

          return -1;
        }
      }

      return -1;
    }
    catch (Exception ee) {
      System.out.println("Unable to get the column number in method 'getstudetheaders' of 'scIowaTestBlockScheduler', returning -1:\n exception is: \n" + ee);

      System.out.println("headerS was:  " + headerS);

      return -1;
    }
  }

  /**
   * Applies fixed positional widths, colours and read-only editors to any table; column meaning is
   * taken by index, so the first four columns must be name, sidno, grade and homeroom.
   */
  private void setAutoColumns(JTable tempTable)
  {
    try {
      TableColumn column = null;
      tempTable.setRowHeight(17);
      // One non-editable text field is shared by every column's editor, so cells show as read-only
      // when editing is triggered.
      JTextField UneditableTextField = new JTextField();
      UneditableTextField.setEditable(false);
      tempTable.setCellSelectionEnabled(false);

      tempTable.setRowSelectionAllowed(true);

      int lastSize = tempTable.getColumnCount();
      // Pixel widths; columns 4 and up all fall to the default case and use small (43).
      int thin = 30;
      int small = 43;
      int normal = 60;
      int wide = 65;
      int extrawide = 120;
      for (int i = 0; i < lastSize; ++i) {
        column = tempTable.getColumnModel().getColumn(i);
        DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

        switch (i)
        {
        case 0:
          column.setPreferredWidth(extrawide);
          column.setCellEditor(new DefaultCellEditor(UneditableTextField));

          renderer.setToolTipText("Students Full Name (stlname, stfname stmidname)");
          // Only the name column is yellow, so it stands out from the light green data columns.
          renderer.setBackground(this.yellowColor);
          column.setCellRenderer(renderer);
          break;
        case 1:
          column.setPreferredWidth(normal);
          column.setCellEditor(new DefaultCellEditor(UneditableTextField));

          renderer.setToolTipText("Student's sidno - stsidno");
          renderer.setBackground(this.lightGreenColor);
          column.setCellRenderer(renderer);
          break;
        case 2:
          column.setPreferredWidth(thin);
          column.setCellEditor(new DefaultCellEditor(UneditableTextField));

          renderer.setToolTipText("Student's grade - stgrade");
          renderer.setBackground(this.lightGreenColor);
          column.setCellRenderer(renderer);
          break;
        case 3:
          column.setPreferredWidth(extrawide);
          column.setCellEditor(new DefaultCellEditor(UneditableTextField));

          renderer.setToolTipText("Student's homeroom teacher - sthomeroom");
          renderer.setBackground(this.lightGreenColor);
          column.setCellRenderer(renderer);
          break;
        default:
          column.setPreferredWidth(small);
          column.setCellEditor(new DefaultCellEditor(UneditableTextField));

          renderer.setToolTipText("UNKNOWN COLUMN");
          renderer.setBackground(this.lightGreenColor);
          column.setCellRenderer(renderer);
          break;
        }
      }
    }
    catch (Exception setstucol)
    {
      System.out.println("exception setstucol is:  " + setstucol);
    }
  }
}
