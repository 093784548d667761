package pams.sched;

import java.awt.Color;
import java.awt.Component;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * Frame that holds the block-header, rescheduling, roster and resources tables, with fixed column
 * widths and header tooltips for each. The header vectors set how many columns each tooltip pass
 * visits.
 */
@SuppressWarnings("serial")
public class scBlockQuickLoad extends JFrame
  implements Runnable
{
//------------------------------TABLES&DATA ELEMENTS-----------------------------------
//rescheduling table

private Vector myreschedtableheadersV   ;         
private JTable reschedTbl         ;   

//------------------------------MORE TABS&DATA ELEMENTS--------------------------------
//block-headers table

private JTable blocksHTbl         ;  
/**
 * Its size is the loop bound in setblkHColumnTips. An entry past the last column of blocksHTbl
 * makes getColumn throw out of the tips method.
 */
private Vector myblockstableheadersV   ;  

//------------------------------MORE TABS&DATA ELEMENTS--------------------------------
//roster table for the block clicked on

private Vector myrostertableheadersV   ;         
private JTable rosterTbl          ;   

//------------------------------MORE TABS&DATA ELEMENTS--------------------------------
//resources table

private JTable resoTbl         ;   


/**
 * Background for the tooltip renderers of the columns whose tips say a click opens more detail. In
 * the block-header table that is BLK and LD; in the rescheduling table it is LD only.
 */
private Color greenColor;

   //=-===========================================================
   public void setblkHColumnSizes()
   {
   try {
      TableColumn column = null;
      Component comp     = null;
      int headerWidth    = 0;
      int cellWidth      = 0;

      // The bound comes from the model, but getColumn reads the view's column model. If the view
      // has fewer columns, getColumn throws, the catch below prints the message, and later columns
      // stay unsized.
      int n = blocksHTbl.getModel().getColumnCount();

      // fixed widths are set per column below
      blocksHTbl.sizeColumnsToFit(0);

      for (int ii = 0; ii < n; ii++) {
              column = blocksHTbl.getColumnModel().getColumn(ii);
              // Returns without an error message, so the remaining columns keep their current
              // widths.
              if(column==null) return;

              // Here the view position ii is matched against the lookup. The tooltip pass matches
              // getModelIndex() instead, so the two agree only while the columns stay in model
              // order.
              if( ii == gettablecolnumbyheadname("BLK",blocksHTbl) ) {
                 { column.setMinWidth(  0 ); column.setMaxWidth( 300 ); column.setPreferredWidth(  40 ); column.setWidth(   40 );}
              } else
              if( ii == gettablecolnumbyheadname("GD",blocksHTbl) ) {
                 { column.setMinWidth(  0 ); column.setMaxWidth( 300 ); column.setPreferredWidth(  30 ); column.setWidth(   30 );}
              } else
              if( ii == gettablecolnumbyheadname("LD",blocksHTbl) ) {
                 { column.setMinWidth(  0 ); column.setMaxWidth( 300 ); column.setPreferredWidth(  30 ); column.setWidth(   30 );}
              } else
              if( ii == gettablecolnumbyheadname("HMRM",blocksHTbl) ) {
                 { column.setMinWidth(  0 ); column.setMaxWidth( 300 ); column.setPreferredWidth( 130 ); column.setWidth(  130 );}
              } else
              if( ii == gettablecolnumbyheadname("BLK NAME",blocksHTbl) ) {
                 { column.setMinWidth(  0 ); column.setMaxWidth( 300 ); column.setPreferredWidth( 100 ); column.setWidth(  100 );}
              } else
              if( ii == gettablecolnumbyheadname("HRM #",blocksHTbl) ) {
                 { column.setMinWidth(  0 ); column.setMaxWidth( 300 ); column.setPreferredWidth(  90 ); column.setWidth(   90 );}
              } else
              if( ii == gettablecolnumbyheadname("BLOCK DESCRIPTION",blocksHTbl) ) {
                 { column.setMinWidth(  0 ); column.setMaxWidth( 300 ); column.setPreferredWidth( 150 ); column.setWidth(  150 );}
              } else
              if( ii == gettablecolnumbyheadname("DIST",blocksHTbl) ) {
                 { column.setMinWidth(  0 ); column.setMaxWidth( 300 ); column.setPreferredWidth(  40 ); column.setWidth(   40 );}
              } else
              if( ii == gettablecolnumbyheadname("SCH",blocksHTbl) ) {
                 { column.setMinWidth(  0 ); column.setMaxWidth( 300 ); column.setPreferredWidth(  40 ); column.setWidth(   40 );}
              } else
              if( ii == gettablecolnumbyheadname("TEAID",blocksHTbl) ) {
                 { column.setMinWidth(  0 ); column.setMaxWidth( 300 ); column.setPreferredWidth(  60 ); column.setWidth(   60 );}
              } else
                 { column.setMinWidth(  0 ); column.setMaxWidth( 300 ); column.setPreferredWidth(  30 ); column.setWidth(   30 );}

      }
   }
   catch (Exception e) {
   System.out.println("In 'setblkHColumnSizes' Exception e is:'"+e);
   System.out.println("Table's columns will NOT be sized");
   }
   }

   //====================
   public void setblkHColumnTips()
   {
   TableColumn column = null;
   for (int i = 0; i < myblockstableheadersV.size(); i++) {
       column = blocksHTbl.getColumnModel().getColumn(i);
       // Created for every column, even one that matches no header, so no two columns share a
       // renderer's tooltip or colour.
       DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

       if( column.getModelIndex() == gettablecolnumbyheadname("BLK",blocksHTbl)) {
          // HTML lets the tooltip run over several lines by using <br>.
          String blknotipS = 
                  "<html><body>" +
                  "Block Header Number - <br><br>" +
                  " Block number for this block.<br><br>" +
                  "Click on the number to show<br>" +
                  "the block detail screen to<br>" +
                  "modify the block detail. (blno)<br>" +
                  "</body></html>";
          renderer.setToolTipText(blknotipS);
          // Green marks this column as clickable, together with LD below.
          renderer.setBackground(greenColor);
          column.setCellRenderer(renderer);
       } else
       if( column.getModelIndex() == gettablecolnumbyheadname("GD",blocksHTbl)) {
          renderer.setToolTipText("Block grade (blhrgrade)");
          column.setCellRenderer(renderer);
       } else
       if( column.getModelIndex() == gettablecolnumbyheadname("LD",blocksHTbl)) {
          renderer.setToolTipText("Block student load count - click for student roster (blload)");
          renderer.setBackground(greenColor);
          column.setCellRenderer(renderer);
       } else
       if( column.getModelIndex() == gettablecolnumbyheadname("HMRM",blocksHTbl)) {
          renderer.setToolTipText("Block homeroom teacher (blhrtea)");
          column.setCellRenderer(renderer);
       } else
       if( column.getModelIndex() == gettablecolnumbyheadname("BLK NAME",blocksHTbl)) {
          renderer.setToolTipText("Block name and number (blname)");
          column.setCellRenderer(renderer);
       } else
       if( column.getModelIndex() == gettablecolnumbyheadname("HRM #",blocksHTbl)) {
          renderer.setToolTipText("Block homeroom number (blhroom)");
          column.setCellRenderer(renderer);
       } else
       if( column.getModelIndex() == gettablecolnumbyheadname("BLOCK DESCRIPTION",blocksHTbl)) {
          renderer.setToolTipText("Block description - describes this block (blnotes)");
          column.setCellRenderer(renderer);
       } else
       if( column.getModelIndex() == gettablecolnumbyheadname("DIST",blocksHTbl)) {
          renderer.setToolTipText("Block district number (bldistrict)");
          column.setCellRenderer(renderer);
       } else
       if( column.getModelIndex() == gettablecolnumbyheadname("SCH",blocksHTbl)) {
          renderer.setToolTipText("Block school number (blschool)");
          column.setCellRenderer(renderer);
       } else
       if( column.getModelIndex() == gettablecolnumbyheadname("TEAID",blocksHTbl)) {
          renderer.setToolTipText("Block homeroom teacher id (blchar0)");
          column.setCellRenderer(renderer);
       }
   }
   }

   //=-==============================================================================
   public void setreschedColumnSizes()
   {
   try {
      TableColumn column = null;
      Component comp     = null;
      int headerWidth    = 0;
      int cellWidth      = 0;

      // The model's column count is the bound, and the same out-of-range case as in the
      // block-header table ends in the catch.
      int n = reschedTbl.getModel().getColumnCount();

      // fixed widths are set per column below
      reschedTbl.sizeColumnsToFit(0);

      for (int ii = 0; ii < n; ii++) {
              column = reschedTbl.getColumnModel().getColumn(ii);
              // Returns early and silently, leaving the later columns as they were.
              if(column==null) return;

              // This is a view-position match, unlike the model-index match in
              // setreschedColumnTips.
              if( ii == gettablecolnumbyheadname("SEL",reschedTbl) ) {
                 { column.setMinWidth(  0 ); column.setMaxWidth( 300 ); column.setPreferredWidth(  40 ); column.setWidth(   40 );}
              } else
              if( ii == gettablecolnumbyheadname("BLK",reschedTbl) ) {
                 { column.setMinWidth(  0 ); column.setMaxWidth( 300 ); column.setPreferredWidth(  40 ); column.setWidth(   40 );}
              } else
              if( ii == gettablecolnumbyheadname("GD",reschedTbl) ) {
                 { column.setMinWidth(  0 ); column.setMaxWidth( 300 ); column.setPreferredWidth(  30 ); column.setWidth(   30 );}
              } else
              if( ii == gettablecolnumbyheadname("LD",reschedTbl) ) {
                 { column.setMinWidth(  0 ); column.setMaxWidth( 300 ); column.setPreferredWidth(  30 ); column.setWidth(   30 );}
              } else
              if( ii == gettablecolnumbyheadname("HMRM",reschedTbl) ) {
                 { column.setMinWidth(  0 ); column.setMaxWidth( 300 ); column.setPreferredWidth( 130 ); column.setWidth(  130 );}
              } else
              if( ii == gettablecolnumbyheadname("BLK NAME",reschedTbl) ) {
                 { column.setMinWidth(  0 ); column.setMaxWidth( 300 ); column.setPreferredWidth( 100 ); column.setWidth(  100 );}
              } else
              if( ii == gettablecolnumbyheadname("HRM #",reschedTbl) ) {
                 { column.setMinWidth(  0 ); column.setMaxWidth( 300 ); column.setPreferredWidth(  90 ); column.setWidth(   90 );}
              } else
              if( ii == gettablecolnumbyheadname("BLOCK DESCRIPTION",reschedTbl) ) {
                 { column.setMinWidth(  0 ); column.setMaxWidth( 300 ); column.setPreferredWidth( 150 ); column.setWidth(  150 );}
              } else
              if( ii == gettablecolnumbyheadname("DIST",reschedTbl) ) {
                 { column.setMinWidth(  0 ); column.setMaxWidth( 300 ); column.setPreferredWidth(  40 ); column.setWidth(   40 );}
              } else
              if( ii == gettablecolnumbyheadname("SCH",reschedTbl) ) {
                 { column.setMinWidth(  0 ); column.setMaxWidth( 300 ); column.setPreferredWidth(  40 ); column.setWidth(   40 );}
              } else
              if( ii == gettablecolnumbyheadname("TEAID",reschedTbl) ) {
                 { column.setMinWidth(  0 ); column.setMaxWidth( 300 ); column.setPreferredWidth(  80 ); column.setWidth(   80 );}
              } else
                 { column.setMinWidth(  0 ); column.setMaxWidth( 300 ); column.setPreferredWidth(  30 ); column.setWidth(   30 );}

      }
   }
   catch (Exception e) {
   System.out.println("In 'setreschedColumnSizes' Exception e is:'"+e);
   System.out.println("Table's columns will NOT be sized");
   }
   }

    //====================
    public void setreschedColumnTips()
    {
    TableColumn column = null;
    // The loop bound is myreschedtableheadersV, not the column model, so the two must stay the
    // same length.
    for (int i = 0; i < myreschedtableheadersV.size(); i++) {
        column = reschedTbl.getColumnModel().getColumn(i);
        DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

        if( column.getModelIndex() == gettablecolnumbyheadname("BLK",reschedTbl)) {
           renderer.setToolTipText("Block header number");
           column.setCellRenderer(renderer);
        } else
        if( column.getModelIndex() == gettablecolnumbyheadname("GD",reschedTbl)) {
           renderer.setToolTipText("Block grade");
           column.setCellRenderer(renderer);
        } else
        if( column.getModelIndex() == gettablecolnumbyheadname("LD",reschedTbl)) {
           renderer.setToolTipText("Block student load count - click for student roster");
           // LD is the only green column in this table, which matches its click-for-roster tip.
           renderer.setBackground(greenColor);
           column.setCellRenderer(renderer);
        } else
        if( column.getModelIndex() == gettablecolnumbyheadname("HMRM",reschedTbl)) {
           renderer.setToolTipText("Block homeroom teacher");
           column.setCellRenderer(renderer);
        } else
        if( column.getModelIndex() == gettablecolnumbyheadname("BLK NAME",reschedTbl)) {
           renderer.setToolTipText("Block name and number");
           column.setCellRenderer(renderer);
        } else
        if( column.getModelIndex() == gettablecolnumbyheadname("HRM #",reschedTbl)) {
           renderer.setToolTipText("Block homeroom number");
           column.setCellRenderer(renderer);
        } else
        if( column.getModelIndex() == gettablecolnumbyheadname("BLOCK DESCRIPTION",reschedTbl)) {
           renderer.setToolTipText("Block description - describes this block");
           column.setCellRenderer(renderer);
        } else
        if( column.getModelIndex() == gettablecolnumbyheadname("DIST",reschedTbl)) {
           renderer.setToolTipText("Block district number");
           column.setCellRenderer(renderer);
        } else
        if( column.getModelIndex() == gettablecolnumbyheadname("SCH",reschedTbl)) {
           renderer.setToolTipText("Block school number");
           column.setCellRenderer(renderer);
        } else
        if( column.getModelIndex() == gettablecolnumbyheadname("TEAID",reschedTbl)) {
           renderer.setToolTipText("Block homeroom teacher id (blchar0)");
           column.setCellRenderer(renderer);
        }
    }
    }

   //=-======================================================================
   public void setrosterColumnSizes()
   {
   try {
      TableColumn column = null;
      Component comp     = null;
      int headerWidth    = 0;
      int cellWidth      = 0;

      // The model's column count is the bound. A view with fewer columns ends in the catch below.
      int n = rosterTbl.getModel().getColumnCount();

      // fixed widths are set per column below
      rosterTbl.sizeColumnsToFit(0);

      for (int ii = 0; ii < n; ii++) {
              column = rosterTbl.getColumnModel().getColumn(ii);
              // Returns early with no message.
              if(column==null) return;

              if( ii == gettablecolnumbyheadname("SIDNO",rosterTbl) ) {
                 { column.setMinWidth(  0 ); column.setMaxWidth( 300 ); column.setPreferredWidth(  80 ); column.setWidth(   80 );}
              } else
              if( ii == gettablecolnumbyheadname("NAME",rosterTbl) ) {
                 { column.setMinWidth(  0 ); column.setMaxWidth( 300 ); column.setPreferredWidth( 250 ); column.setWidth(  250 );}
              } else
              if( ii == gettablecolnumbyheadname("GD",rosterTbl) ) {
                 { column.setMinWidth(  0 ); column.setMaxWidth( 300 ); column.setPreferredWidth(  30 ); column.setWidth(   30 );}
              } else
                 { column.setMinWidth(  0 ); column.setMaxWidth( 300 ); column.setPreferredWidth(  30 ); column.setWidth(   30 );}

      }
   }
   catch (Exception e) {
   System.out.println("In 'setrosterColumnSizes' Exception e is:'"+e);
   System.out.println("Table's columns will NOT be sized");
   }
   }

   //====================
   public void setrosterColumnTips()
   {
   TableColumn column = null;
   // The loop bound is the header vector's size, with no try, so a vector longer than the column
   // model throws to the caller.
   for (int i = 0; i < myrostertableheadersV.size(); i++) {
       column = rosterTbl.getColumnModel().getColumn(i);
       DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

       if( column.getModelIndex() == gettablecolnumbyheadname("SIDNO",rosterTbl)) {
          renderer.setToolTipText("Student's sidno");
          column.setCellRenderer(renderer);
       } else
       if( column.getModelIndex() == gettablecolnumbyheadname("NAME",rosterTbl)) {
          renderer.setToolTipText("Student's name");
          column.setCellRenderer(renderer);
       } else
       if( column.getModelIndex() == gettablecolnumbyheadname("GD",rosterTbl)) {
          renderer.setToolTipText("Student's grade");
          column.setCellRenderer(renderer);
       }
   }
   }

//=-======================================================================
public void setresoColumnSizes()
{
try {
   TableColumn column = null;
   Component comp     = null;
   int headerWidth    = 0;
   int cellWidth      = 0;

   // The model's column count is the bound. A view with fewer columns ends in the catch below.
   int n = resoTbl.getModel().getColumnCount();

   // fixed widths are set per column below
   resoTbl.sizeColumnsToFit(0);

   for (int ii = 0; ii < n; ii++) {
           column = resoTbl.getColumnModel().getColumn(ii);
           // Returns early with no message, leaving the later columns at their old widths.
           if(column==null) return;

           // Each step of the chain repeats the header lookup. A column that matches nothing is
           // compared with all 19 names before it gets the default width.
           if( ii == gettablecolnumbyheadname("TEACHER",resoTbl) ) {
              { column.setMinWidth(  0 ); column.setMaxWidth( 300 ); column.setPreferredWidth( 135 ); column.setWidth(  135 );}
           } else
           if( ii == gettablecolnumbyheadname("ID",resoTbl) ) {
              { column.setMinWidth(  0 ); column.setMaxWidth( 300 ); column.setPreferredWidth(  60 ); column.setWidth(   60 );}
           } else
           if( ii == gettablecolnumbyheadname("COURSE",resoTbl) ) {
              { column.setMinWidth(  0 ); column.setMaxWidth( 300 ); column.setPreferredWidth( 100 ); column.setWidth(  100 );}
           } else
           if( ii == gettablecolnumbyheadname("S1",resoTbl) ) {
              { column.setMinWidth(  0 ); column.setMaxWidth( 300 ); column.setPreferredWidth(  22 ); column.setWidth(   22 );}
           } else
           if( ii == gettablecolnumbyheadname("S2",resoTbl) ) {
              { column.setMinWidth(  0 ); column.setMaxWidth( 300 ); column.setPreferredWidth(  22 ); column.setWidth(   22 );}
           } else
           if( ii == gettablecolnumbyheadname("S3",resoTbl) ) {
              { column.setMinWidth(  0 ); column.setMaxWidth( 300 ); column.setPreferredWidth(  22 ); column.setWidth(   22 );}
           } else
           if( ii == gettablecolnumbyheadname("S4",resoTbl) ) {
              { column.setMinWidth(  0 ); column.setMaxWidth( 300 ); column.setPreferredWidth(  22 ); column.setWidth(   22 );}
           } else
           if( ii == gettablecolnumbyheadname("PD",resoTbl) ) {
              { column.setMinWidth(  0 ); column.setMaxWidth( 300 ); column.setPreferredWidth(  25 ); column.setWidth(   25 );}
           } else
           if( ii == gettablecolnumbyheadname("RM",resoTbl) ) {
              { column.setMinWidth(  0 ); column.setMaxWidth( 300 ); column.setPreferredWidth(  50 ); column.setWidth(   50 );}
           } else
           if( ii == gettablecolnumbyheadname("NP",resoTbl) ) {
              { column.setMinWidth(  0 ); column.setMaxWidth( 300 ); column.setPreferredWidth(  25 ); column.setWidth(   25 );}
           } else
           if( ii == gettablecolnumbyheadname("GD",resoTbl) ) {
              { column.setMinWidth(  0 ); column.setMaxWidth( 300 ); column.setPreferredWidth(  25 ); column.setWidth(   25 );}
           } else
           if( ii == gettablecolnumbyheadname("SECT",resoTbl) ) {
              { column.setMinWidth(  0 ); column.setMaxWidth( 300 ); column.setPreferredWidth(  60 ); column.setWidth(   60 );}
           } else
           if( ii == gettablecolnumbyheadname("C1",resoTbl) ) {
              { column.setMinWidth(  0 ); column.setMaxWidth( 300 ); column.setPreferredWidth(  22 ); column.setWidth(   22 );}
           } else
           if( ii == gettablecolnumbyheadname("C2",resoTbl) ) {
              { column.setMinWidth(  0 ); column.setMaxWidth( 300 ); column.setPreferredWidth(  22 ); column.setWidth(   22 );}
           } else
           if( ii == gettablecolnumbyheadname("C3",resoTbl) ) {
              { column.setMinWidth(  0 ); column.setMaxWidth( 300 ); column.setPreferredWidth(  22 ); column.setWidth(   22 );}
           } else
           if( ii == gettablecolnumbyheadname("C4",resoTbl) ) {
              { column.setMinWidth(  0 ); column.setMaxWidth( 300 ); column.setPreferredWidth(  22 ); column.setWidth(   22 );}
           } else
           if( ii == gettablecolnumbyheadname("OBJFUNC",resoTbl) ) {
              { column.setMinWidth(  0 ); column.setMaxWidth( 300 ); column.setPreferredWidth(  60 ); column.setWidth(   60 );}
           } else
           if( ii == gettablecolnumbyheadname("STD",resoTbl) ) {
              { column.setMinWidth(  0 ); column.setMaxWidth( 300 ); column.setPreferredWidth(  30 ); column.setWidth(   30 );}
           } else
              { column.setMinWidth(  0 ); column.setMaxWidth( 300 ); column.setPreferredWidth(  30 ); column.setWidth(   30 );}

   }
}
catch (Exception e) {
System.out.println("In 'setresoColumnSizes' Exception e is:'"+e);
System.out.println("Table's columns will NOT be sized");
}
}

}
