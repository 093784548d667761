package pams.sched;
import java.util.HashMap;
import java.util.Vector;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * Frame holding the course table and the selected-course table. It applies per-column width limits
 * and, for the selected table, per-column tooltip renderers.
 */
public class scCorReq extends javax.swing.JFrame implements Runnable {

	   Vector courseTableHeadersV;
	   private Vector selcourseTableHeadersV;
	   JTable courseTable;
	   private JTable selCourseTable;
	   boolean showcommsBool;

	   // sizes the course table columns, using saved widths when any are given
	   void setCourseColumnSizes(HashMap widthsHM)
	   {
		  try {
			 TableColumn column = null;
			 java.awt.Component comp = null;
			 int headerWidth = 0;
			 int cellWidth = 0;
			 int prevcolwI = 0;
			 // The loop runs over the model's column count but fetches columns by view index. If
			 // the view has fewer columns than the model, getColumn throws, and the catch ends
			 // sizing for the remaining columns. Matching uses getModelIndex, so reordered view
			 // columns still get their own widths.
			 int numCols = courseTable.getModel().getColumnCount();
			 // This runs before the per-column widths, so the widths set in the loop are the ones
			 // left in place.
			 courseTable.sizeColumnsToFit(0);
			 for (int ii=0; ii < numCols; ii++)
			 {
				column = courseTable.getColumnModel().getColumn(ii);
				 if(column != null) {
					if(column.getModelIndex() == getCourseTableColNumber(true, "GD", courseTable, courseTableHeadersV))
					{
					   // A non-empty widthsHM must hold every key looked up below. A missing key
					   // makes get return null, and toString then throws. A value that is not an
					   // integer makes parseInt throw. Either exception jumps to the catch at the
					   // end, so every column after this one keeps its old width. Only an empty
					   // map selects the built-in defaults.
					   if ( ! widthsHM.isEmpty() ) prevcolwI = Integer.parseInt(widthsHM.get("GD").toString());
					   else {prevcolwI = 25;}
					   // Order matters: setPreferredWidth and setWidth are clamped into the
					   // min..max range. Bounds must be set first, or a saved width of 120 would
					   // be cut to the previous maximum.
					   column.setMinWidth(0);
					   column.setMaxWidth(100);
					   // A saved width larger than the maximum is clamped. For example, a saved GD
					   // width of 250 becomes 100.
					   column.setPreferredWidth(prevcolwI);
					   column.setWidth(prevcolwI);
					}
					else if(column.getModelIndex() == getCourseTableColNumber(true, "COMMENTS", courseTable, courseTableHeadersV)) {
					   if( ! widthsHM.isEmpty() ) prevcolwI = Integer.parseInt(widthsHM.get("COMMENTS").toString());
					   else {prevcolwI = 100;}
					   // When comments are off, the column is kept but squeezed to zero width.
					   // Setting max to 0 before preferred and actual width keeps the user from
					   // dragging it open. The saved width is still read above, so a non-empty map
					   // without a COMMENTS key fails even when the column is hidden.
					   if ( showcommsBool ) {
					   column.setMinWidth(0);
					   column.setMaxWidth(300);
					   column.setPreferredWidth(prevcolwI);
					   column.setWidth(prevcolwI);
					   }
								 else {
					   column.setMinWidth(0);
					   // Max goes to 0 first so the 0 preferred width and width are not clamped
					   // back up by an older limit.
					   column.setMaxWidth(0);
					   column.setPreferredWidth(0);
					   column.setWidth(0);
					   }
					}

					else if(column.getModelIndex() == getCourseTableColNumber(true, "COURSE NAME", courseTable, courseTableHeadersV)) {
								   // The same rule applies to each named column: a non-empty map
								   // must hold this key, and an empty map gives the fixed default.
								   if( ! widthsHM.isEmpty() ) {
					   prevcolwI = Integer.parseInt(widthsHM.get("COURSE NAME").toString());
					   }
					   else {prevcolwI = 100;}
					   column.setMinWidth(0);
					   column.setMaxWidth(300);
					   column.setPreferredWidth(prevcolwI);
					   column.setWidth(prevcolwI);
					}
					else if(column.getModelIndex() == getCourseTableColNumber(true, "CR", courseTable, courseTableHeadersV)) {
								  if( ! widthsHM.isEmpty() ) {
					   prevcolwI = Integer.parseInt(widthsHM.get("CR").toString());
					   }
					   else {prevcolwI = 25;}
					   column.setMinWidth(0);
					   column.setMaxWidth(100);
					   column.setPreferredWidth(prevcolwI);
					   column.setWidth(prevcolwI);
					}
					else if(column.getModelIndex() == getCourseTableColNumber(true, "HON", courseTable, courseTableHeadersV)) {
								   if( ! widthsHM.isEmpty() ) {
					   prevcolwI = Integer.parseInt(widthsHM.get("HON").toString());
					   }
					   else {prevcolwI = 50;}
					   column.setMinWidth(0);
					   column.setMaxWidth(150);
					   column.setPreferredWidth(prevcolwI);
					   column.setWidth(prevcolwI);
					}
					else if(column.getModelIndex() == getCourseTableColNumber(true, "STD", courseTable, courseTableHeadersV)) {
					   if( ! widthsHM.isEmpty() ) {
					   prevcolwI = Integer.parseInt(widthsHM.get("STD").toString());
					   }
					   else {prevcolwI = 30;}
					   column.setMinWidth(0);
					   column.setMaxWidth(100);
					   column.setPreferredWidth(prevcolwI);
					   column.setWidth(prevcolwI);
					}
					else if(column.getModelIndex() == getCourseTableColNumber(true, "SEM", courseTable, courseTableHeadersV)) {
								   if( ! widthsHM.isEmpty() ) prevcolwI = Integer.parseInt(widthsHM.get("SEM").toString());
								   else {prevcolwI = 30;}
								   column.setMinWidth(0);
								   column.setMaxWidth(100);
								   column.setPreferredWidth(prevcolwI);
								   column.setWidth(prevcolwI);
					}
					else if(column.getModelIndex() == getCourseTableColNumber(true, "PDS", courseTable, courseTableHeadersV)) {
								   if( ! widthsHM.isEmpty() ) prevcolwI = Integer.parseInt(widthsHM.get("PDS").toString());
								   else {prevcolwI = 30;}
								   column.setMinWidth(0);
								   column.setMaxWidth(100);
								   column.setPreferredWidth(prevcolwI);
								   column.setWidth(prevcolwI);
					}
					else if(column.getModelIndex() == getCourseTableColNumber(true, "PRI", courseTable, courseTableHeadersV)) {
								   if( ! widthsHM.isEmpty() ) prevcolwI = Integer.parseInt(widthsHM.get("PRI").toString());
								   else {prevcolwI = 30;}
								   column.setMinWidth(0);
								   column.setMaxWidth(100);
								   column.setPreferredWidth(prevcolwI);
								   column.setWidth(prevcolwI);
					}
					else if(column.getModelIndex() == getCourseTableColNumber(true, "SEQ", courseTable, courseTableHeadersV)) {
								   if( ! widthsHM.isEmpty() ) prevcolwI = Integer.parseInt(widthsHM.get("SEQ").toString());
								   else {prevcolwI = 30;}
								   column.setMinWidth(0);
								   column.setMaxWidth(100);
								   column.setPreferredWidth(prevcolwI);
								   column.setWidth(prevcolwI);
					}
					else if(column.getModelIndex() == getCourseTableColNumber(true, "PR3", courseTable, courseTableHeadersV)) {
								  if( ! widthsHM.isEmpty() ) prevcolwI = Integer.parseInt(widthsHM.get("PR3").toString());
								  else {prevcolwI = 30;}
								  column.setMinWidth(0);
								  column.setMaxWidth(100);
								  column.setPreferredWidth(prevcolwI);
								  column.setWidth(prevcolwI);
					}
					else if(column.getModelIndex() == getCourseTableColNumber(true, "PR4", courseTable, courseTableHeadersV)) {
								  if( ! widthsHM.isEmpty() ) prevcolwI = Integer.parseInt(widthsHM.get("PR4").toString());
								  else {prevcolwI = 30;}
								  column.setMinWidth(0);
								  column.setMaxWidth(100);
								  column.setPreferredWidth(prevcolwI);
								  column.setWidth(prevcolwI);
					}
					else if(column.getModelIndex() == getCourseTableColNumber(true, "VC", courseTable, courseTableHeadersV)) {
								   if( ! widthsHM.isEmpty() ) prevcolwI = Integer.parseInt(widthsHM.get("VC").toString());
								   else {prevcolwI = 25;}
								   column.setMinWidth(0);
								   column.setMaxWidth(100);
								   column.setPreferredWidth(prevcolwI);
								   column.setWidth(prevcolwI);
					}
					else if(column.getModelIndex() == getCourseTableColNumber(true, "GRP", courseTable, courseTableHeadersV)) {
								   if( ! widthsHM.isEmpty() ) prevcolwI = Integer.parseInt(widthsHM.get("GRP").toString());
								   else {prevcolwI = 30;}
								   column.setMinWidth(0);
								   column.setMaxWidth(100);
								   column.setPreferredWidth(prevcolwI);
								   column.setWidth(prevcolwI);
					}
					else if(column.getModelIndex() == getCourseTableColNumber(true, "ST CD", courseTable, courseTableHeadersV)) {
								   if( ! widthsHM.isEmpty() ) prevcolwI = Integer.parseInt(widthsHM.get("ST CD").toString());
								   else {prevcolwI = 30;}
								   column.setMinWidth(0);
								   column.setMaxWidth(150);
								   column.setPreferredWidth(prevcolwI);
								   column.setWidth(prevcolwI);
					}
					else if(column.getModelIndex() == getCourseTableColNumber(true, "STATE COURSE", courseTable, courseTableHeadersV)) {
								   if( ! widthsHM.isEmpty() ) prevcolwI = Integer.parseInt(widthsHM.get("STATE COURSE").toString());
								   else {prevcolwI = 150;}
								   column.setMinWidth(0);
								   column.setMaxWidth(300);
								   column.setPreferredWidth(prevcolwI);
								   column.setWidth(prevcolwI);
					}
					else if(column.getModelIndex() == getCourseTableColNumber(true, "LOC NO", courseTable, courseTableHeadersV)) {
								   if( ! widthsHM.isEmpty() ) prevcolwI = Integer.parseInt(widthsHM.get("LOC NO").toString());
								   else {prevcolwI = 50;}
								   column.setMinWidth(0);
								   column.setMaxWidth(150);
								   column.setPreferredWidth(prevcolwI);
								   column.setWidth(prevcolwI);
					}
					else if(column.getModelIndex() == getCourseTableColNumber(true, "SCH", courseTable, courseTableHeadersV)) {
								   if( ! widthsHM.isEmpty() ) prevcolwI = Integer.parseInt(widthsHM.get("SCH").toString());
								   else {prevcolwI = 30;}
								   column.setMinWidth(0);
								   column.setMaxWidth(100);
								   column.setPreferredWidth(prevcolwI);
								   column.setWidth(prevcolwI);
					}
					else
					{
					   // Any model column not matched by name gets 30 of at most 100. This also
					   // covers columns added to the headers later without a case here.
					   column.setMinWidth(0);
					   column.setMaxWidth(100);
					   column.setPreferredWidth(30);
					   column.setWidth(30);
					}
				 }

			  } // end for

		  }
		  catch(Exception e){System.out.println("in 'setCourseColumnSizes' for courseTable, Exception e is: " + e); }

	   } // end setCourseColumnSizes()


	   // sizes the selected-course table columns and gives each a tooltip renderer
	   void setselCourseColumnSizesTips()
	   {
		  try {
			 TableColumn column = null;
			 java.awt.Component comp = null;
			 int headerWidth = 0;
			 int cellWidth = 0;
			 // As in setCourseColumnSizes, a view with fewer columns than the model throws in
			 // getColumn. The catch then stops the loop, so later columns keep their old renderer
			 // and width.
			 int numCols = selCourseTable.getModel().getColumnCount();
			 selCourseTable.sizeColumnsToFit(0);
			 for (int ii=0; ii < numCols; ii++)
			 {
				column = selCourseTable.getColumnModel().getColumn(ii);
				 if(column != null) {
					// A fresh renderer per column is needed because the tooltip belongs to the
					// renderer instance. One shared renderer would show the last tooltip set in
					// every column.
					DefaultTableCellRenderer rend = new DefaultTableCellRenderer();
					if(column.getModelIndex() == getCourseTableColNumber(false, "SEL", selCourseTable, selcourseTableHeadersV))
					{
					   column.setMinWidth(0);
					   column.setMaxWidth(100);
					   column.setPreferredWidth(25);
					   column.setWidth(25);
					   rend.setToolTipText("click to add course to mass loader");
					   column.setCellRenderer(rend);
					}
					else if(column.getModelIndex() == getCourseTableColNumber(false, "GD", selCourseTable, selcourseTableHeadersV))
					{
					   column.setMinWidth(0);
					   column.setMaxWidth(100);
					   column.setPreferredWidth(25);
					   column.setWidth(25);
					   rend.setToolTipText("course grade - cogdfrom");
					   column.setCellRenderer(rend);
					}
										else if(column.getModelIndex() == getCourseTableColNumber(false, "COMMENTS", selCourseTable, selcourseTableHeadersV)) {
										   // With comments shown, the preferred width 150 exceeds
										   // the max of 100, so the column opens at 100, not 150.
										   if ( showcommsBool ) {
					   column.setMinWidth(0);
					   column.setMaxWidth(100);
					   column.setPreferredWidth(150);
					   column.setWidth(150);
					   }
										else
										{
						   // Hidden the same way as in the course table, with max 0 set before the
						   // widths. The tooltip renderer below is still attached, even when the
						   // width is 0.
						   column.setMinWidth(0);
						   column.setMaxWidth(0);
						   column.setPreferredWidth(0);
						   column.setWidth(0);
						}
					   rend.setToolTipText("comments from the master schedule");
					   column.setCellRenderer(rend);
					}

					else if(column.getModelIndex() == getCourseTableColNumber(false, "COURSE NAME", selCourseTable, selcourseTableHeadersV)) {
					   column.setMinWidth(0);
					   column.setMaxWidth(300);
					   column.setPreferredWidth(150);
					   column.setWidth(150);
					   rend.setToolTipText("course name - cocorlocal");
					   column.setCellRenderer(rend);
					}
					else if(column.getModelIndex() == getCourseTableColNumber(false, "CR", selCourseTable, selcourseTableHeadersV)) {
					   column.setMinWidth(0);
					   column.setMaxWidth(100);
					   column.setPreferredWidth(25);
					   column.setWidth(25);
					   rend.setToolTipText("course credit - cocredit");
					   column.setCellRenderer(rend);
					}
					else if(column.getModelIndex() == getCourseTableColNumber(false, "HON", selCourseTable, selcourseTableHeadersV)) {
					   column.setMinWidth(0);
					   column.setMaxWidth(150);
					   column.setPreferredWidth(50);
					   column.setWidth(50);
					   rend.setToolTipText("course honors/comm - cocomm");
					   column.setCellRenderer(rend);
					}
					else if(column.getModelIndex() == getCourseTableColNumber(false, "STD", selCourseTable, selcourseTableHeadersV)) {
					   column.setMinWidth(0);
					   column.setMaxWidth(100);
					   column.setPreferredWidth(30);
					   column.setWidth(30);
					   rend.setToolTipText("course standard field - costd");
					   column.setCellRenderer(rend);
					}
					else if(column.getModelIndex() == getCourseTableColNumber(false, "SEM", selCourseTable, selcourseTableHeadersV)) {
					   column.setMinWidth(0);
					   column.setMaxWidth(100);
					   column.setPreferredWidth(30);
					   column.setWidth(30);
					   rend.setToolTipText("course number of semesters - cosemesters");
					   column.setCellRenderer(rend);
					}
					else if(column.getModelIndex() == getCourseTableColNumber(false, "PDS", selCourseTable, selcourseTableHeadersV)) {
					   column.setMinWidth(0);
					   column.setMaxWidth(100);
					   column.setPreferredWidth(30);
					   column.setWidth(30);
					   rend.setToolTipText("course number of periods - coperiods");
					   column.setCellRenderer(rend);
					}
					else if(column.getModelIndex() == getCourseTableColNumber(false, "GRP", selCourseTable, selcourseTableHeadersV)) {
					   column.setMinWidth(0);
					   column.setMaxWidth(100);
					   column.setPreferredWidth(30);
					   column.setWidth(30);
					   rend.setToolTipText("course group code - cogroup");
					   column.setCellRenderer(rend);
					}

					else if(column.getModelIndex() == getCourseTableColNumber(false, "PRI", selCourseTable, selcourseTableHeadersV)) {
					   column.setMinWidth(0);
					   column.setMaxWidth(100);
					   column.setPreferredWidth(30);
					   column.setWidth(30);
					   rend.setToolTipText("course priority code - coprereq1");
					   column.setCellRenderer(rend);
					}
					else if(column.getModelIndex() == getCourseTableColNumber(false, "SEQ", selCourseTable, selcourseTableHeadersV)) {
					   column.setMinWidth(0);
					   column.setMaxWidth(100);
					   column.setPreferredWidth(30);
					   column.setWidth(30);
					   rend.setToolTipText("course sequence code - coprereq2");
					   column.setCellRenderer(rend);
					}
					else if(column.getModelIndex() == getCourseTableColNumber(false, "PR3", selCourseTable, selcourseTableHeadersV)) {
					   column.setMinWidth(0);
					   column.setMaxWidth(100);
					   column.setPreferredWidth(30);
					   column.setWidth(30);
					   rend.setToolTipText("course prerequisite 3 - coprereq3");
					   column.setCellRenderer(rend);
					}
					else if(column.getModelIndex() == getCourseTableColNumber(false, "PR4", selCourseTable, selcourseTableHeadersV)) {
					   column.setMinWidth(0);
					   column.setMaxWidth(100);
					   column.setPreferredWidth(30);
					   column.setWidth(30);
					   rend.setToolTipText("course prerequisite 4 - coprereq4");
					   column.setCellRenderer(rend);
					}
					else if(column.getModelIndex() == getCourseTableColNumber(false, "VC", selCourseTable, selcourseTableHeadersV)) {
					   column.setMinWidth(0);
					   column.setMaxWidth(100);
					   column.setPreferredWidth(25);
					   column.setWidth(25);
					   rend.setToolTipText("course category - cocategory");
					   column.setCellRenderer(rend);
					}

					else if(column.getModelIndex() == getCourseTableColNumber(false, "ST CD", selCourseTable, selcourseTableHeadersV)) {
					   column.setMinWidth(0);
					   column.setMaxWidth(150);
					   column.setPreferredWidth(50);
					   column.setWidth(50);
					   rend.setToolTipText("course state code - cocorcode");
					   column.setCellRenderer(rend);
					}
					else if(column.getModelIndex() == getCourseTableColNumber(false, "STATE COURSE", selCourseTable, selcourseTableHeadersV)) {
					   column.setMinWidth(0);
					   column.setMaxWidth(300);
					   column.setPreferredWidth(150);
					   column.setWidth(150);
					   rend.setToolTipText("course state course name - cocorstate");
					   column.setCellRenderer(rend);
					}
					else if(column.getModelIndex() == getCourseTableColNumber(false, "LOC NO", selCourseTable, selcourseTableHeadersV)) {
					   column.setMinWidth(0);
					   column.setMaxWidth(150);
					   column.setPreferredWidth(50);
					   column.setWidth(50);
					   rend.setToolTipText("course local number - cocorlocalnum");
					   column.setCellRenderer(rend);
					}
					else if(column.getModelIndex() == getCourseTableColNumber(false, "SCH", selCourseTable, selcourseTableHeadersV)) {
					   column.setMinWidth(0);
					   column.setMaxWidth(100);
					   column.setPreferredWidth(30);
					   column.setWidth(30);
					   rend.setToolTipText("course school number - coschool");
					   column.setCellRenderer(rend);
					}
					else
					{
					   // Unmatched columns still get a renderer, so every column shows some
					   // tooltip.
					   column.setMinWidth(0);
					   column.setMaxWidth(100);
					   column.setPreferredWidth(30);
					   column.setWidth(30);
					   rend.setToolTipText("undefined column");
					   column.setCellRenderer(rend);
					}
				 }

			  } // end for

		  }
		  catch(Exception e){System.out.println("in 'setselCourseColumnSizesTips' for selCourseTable, Exception e is: " + e); }

	   } // end setselCourseColumnSizesTips()

}
