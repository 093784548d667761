package pams.sched;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ScrollPaneConstants;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class scErrorScan extends javax.swing.JFrame implements java.awt.event.ActionListener,
		java.awt.event.MouseListener, java.awt.event.AdjustmentListener {

	pams.misc.DataLink dl = null;
	boolean debugBool = true;
	String teamlistS = ""; // force and obey the list of team users
	String userstugdFromS = "-1";
	String userstugdToS = "12";
	String userasofdateS = "";

	JCheckBox activeCB = new JCheckBox("Active Only", true);

	private String district;
	private String school;
	private String year;

	private boolean isProcessing = false;
	private int critVal = 0; // passed to the renderer to color conflict cells

	// column headers of the conflict table
	Object[] topCorHeadArray;

	Vector topCorHead = new Vector(1, 1);
	Vector topCorData = new Vector(1, 1);

	private JTable courseTable = new JTable();
	private JTable topCorTable = null;
	// kept global so the initConflict procedure can use these
	private JScrollPane topCorScroll = new JScrollPane(topCorTable, ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
			ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
	private JScrollBar scrollBar = topCorScroll.getVerticalScrollBar();
	private JScrollBar scrollBar2 = courseScroll.getVerticalScrollBar();

	private int[] topCorWidths = new int[5];

	private java.sql.PreparedStatement getIntersectPS = null;

	/////////////////////////////////////////////////////////////////
	/**
	 * Shows the students that request both courses of the clicked cell.
	 *
	 *@param e mouse event that identifies the clicked cell
	 *
	 */
	public void showStudents(java.awt.event.MouseEvent e) {
		setCursor(scUtility.wCursor);
		initStmts();
		javax.swing.table.TableColumnModel tcm = this.topCorTable.getColumnModel();
		int row = e.getY() / courseTable.getRowHeight();  // right
		int col = tcm.getColumnIndexAtX(e.getX()); // down

		int count = 0;
		String cor1 = courseTable.getModel().getValueAt(row, 0).toString();
		String cor2 = courseTable.getModel().getValueAt(col, 0).toString();
		/////////////////////////////////////////////////////
		// use the course query to list the students requesting both

		String sidno = "";
		Vector data = new Vector();
		Vector dataRow = null;
		String[] stuInfo = null;

		String gdfromS = "-1";
		String gdtoS = "12";

		if (userstugdFromS == null)
			userstugdFromS = "";
		userstugdFromS = userstugdFromS.trim();
		if (userstugdFromS.equals(""))
			userstugdFromS = "-1";

		if (userstugdToS == null)
			userstugdToS = "";
		userstugdToS = userstugdToS.trim();
		if (userstugdToS.equals(""))
			userstugdToS = "12";

		try {
			int gdfromI = pams.misc.Functions.atoi(userstugdFromS);
			gdfromI--; // need to subtract '1' from record
			gdfromS = "";
			gdfromS = gdfromS + gdfromI;
		} catch (Exception parsegdfrom) {
		}

		try {
			int gdtoI = pams.misc.Functions.atoi(userstugdToS);
			gdtoI++; // need to increment response by '1' for correct value
			gdtoS = "";
			gdtoS = gdtoS + gdtoI;
		} catch (Exception parsegdto) {
		}

		try {
			getIntersectPS.setString(1, year);
			getIntersectPS.setString(2, district);
			getIntersectPS.setString(3, school);
			getIntersectPS.setString(4, cor1);
			getIntersectPS.setString(5, year);
			getIntersectPS.setString(6, district);
			getIntersectPS.setString(7, school);
			getIntersectPS.setString(8, gdfromS);
			getIntersectPS.setString(9, gdtoS);
			int ndxI = 10;
			
			if (activeCB.isSelected() && !userasofdateS.equals("")) {
				getIntersectPS.setString(ndxI, userasofdateS);
				ndxI++;
			}
			
			getIntersectPS.setString(ndxI, year);
			ndxI++;
			getIntersectPS.setString(ndxI, district);
			ndxI++;
			getIntersectPS.setString(ndxI, school);
			ndxI++;
			getIntersectPS.setString(ndxI, cor2);
			ndxI++;
			getIntersectPS.setString(ndxI, year);
			ndxI++;
			getIntersectPS.setString(ndxI, district);
			ndxI++;
			getIntersectPS.setString(ndxI, school);
			ndxI++;
			getIntersectPS.setString(ndxI, gdfromS);
			ndxI++;
			getIntersectPS.setString(ndxI, gdtoS);
			ndxI++;
			if (activeCB.isSelected() && !userasofdateS.equals("")) {
				getIntersectPS.setString(ndxI, userasofdateS);
				ndxI++;
			}
			
			if (debugBool) {
				System.out
						.println("in method 'showStudents', query to count students is:  " + getIntersectPS.toString());
			}

			java.sql.ResultSet rs = getIntersectPS.executeQuery();
			rs.last();
			count = rs.getRow();
			rs.beforeFirst();

			while (rs.next()) {
				sidno = rs.getString("scsidno");
				if (sidno != null)
					sidno = sidno.trim();
				else
					sidno = "";
				stuInfo = scUtility.getStuInfoBySchool(district, school, year, sidno);
				dataRow = new Vector();
				dataRow.addElement(sidno);
				dataRow.addElement(stuInfo[1]);
				dataRow.addElement(stuInfo[2]);
				dataRow.addElement(stuInfo[3]);
				dataRow.addElement(stuInfo[4]);
				dataRow.addElement(stuInfo[5]);
				data.addElement(dataRow);
			}

		} catch (Exception e1) {
			scUtility.error(e1);
		}

		int[] widths = new int[] { 60, 100, 100, 100, 60, 50 };
		java.awt.Color[] colors = new java.awt.Color[] { scUtility.yellowColor, java.awt.Color.white,
				java.awt.Color.white, java.awt.Color.white, java.awt.Color.white, scUtility.ltBlue };
		String[] toolTips = new String[] { "Student ID", "Last Name", "First Name", "Middle Name", "Grade Level",
				"Suffix" };

		Vector head = new Vector();
		head.addElement("SIDNO");
		head.addElement("LAST");
		head.addElement("FIRST");
		head.addElement("MIDDLE");
		head.addElement("SUFFIX");
		head.addElement("GRADE");

		scUtility.tablePane(this, data, head, widths, colors, toolTips, 500,
				"Students requesting " + cor1 + " and " + cor2 + "(" + count + ")",
				this.district, this.school, this.year, null, 1, true);
		setCursor(scUtility.dCursor);
	}

	/**
	 * Highlights the conflict table column of the released course row
	 * and scrolls the conflict table to it.
	 *
	 *@param e mouse released event identifies the row that was clicked
	 *
	 */
	public void courseTable_mouseReleased(MouseEvent e) {
		scUtility.applyFormat(topCorWidths, null, null, topCorTable, new scUtility.Renderer1(courseTable, critVal));
		TableColumnModel tcm = courseTable.getColumnModel();
		int row = e.getY() / courseTable.getRowHeight();
		int col = tcm.getColumnIndexAtX(e.getX());
		int xPos = 0;
		String code = courseTable.getModel().getValueAt(row, 1).toString();
		topCorTable.getTableHeader();
		int size = topCorTable.getColumnCount();
		tcm = topCorTable.getColumnModel();

		for (int i = 0; i < size; i++) {
			TableColumn tc = tcm.getColumn(i);
			xPos += tc.getWidth();
			String srchCd = topCorTable.getColumnName(i);
			if (srchCd.equalsIgnoreCase(code)) {
				scUtility.Renderer1 tempRend = new scUtility.Renderer1(courseTable, critVal);
				tempRend.setBackground(scUtility.lightGreen);
				tc.setCellRenderer(tempRend);
				break;
			}
		}

		int x = xPos;
		int y = (int) topCorScroll.getViewport().getViewPosition().getY();
		int width = topCorScroll.getWidth();
		int height = topCorScroll.getHeight();
		Rectangle rect = new Rectangle(x, y, width, height);
		Point scrollPoint = new Point(x - 30, y);
		System.out.println("Point:" + scrollPoint.toString());
		topCorScroll.getViewport().setViewPosition(scrollPoint);
		topCorScroll.repaint();
		topCorTable.repaint();
	}

	private int getConflictValue(String corlocal1, String corlocal2) {
		return 0;
	}

	/**
	 * Runs 'initConflict' on its own thread.
	 */
	class InitConflictThread extends Thread {
		public void run() {
			initConflict();
		}
	}

	///////////////////////////////////////////////////////////////////
	/**
	 * Counts the students requesting each pair of courses and fills
	 * the conflict table with the counts.
	 */
	void initConflict() {
		
		int size = this.courseTable.getRowCount();
		int size2 = topCorHeadArray.length;

		int count = 0;

		isProcessing = true;

		String[] toolTips = new String[size];
		java.awt.Color[] colors = new java.awt.Color[size];
		final int pad = 30; // column width

		boolean foundRecsBool = true;

		if (size > 0) {
			String testheadS = "";
			try {
				// first need to see if the 'corhead' is a dummy value used for
				// clearing the table; with any other value we can
				// proceed with rebuilding the data table
				testheadS = this.topCorHead.elementAt(0).toString();
			} catch (Exception getcorheader) {
			}
			
			if (testheadS == null) {
				testheadS = "";
			}

			testheadS = testheadS.trim();
			if (size == 1 && topCorHead.size() == 1 && testheadS.equals("000000")) {
				foundRecsBool = false;
			}

		} else {
			foundRecsBool = false;
		}

		String msgS = "Selecting courses, please wait...";
		scUtility.ProgressDialog dlg = new scUtility.ProgressDialog(this, size, msgS);
		dlg.setMaximum(size);
		dlg.setVisible(true);

		topCorData.clear();
		Object[][] array = new Object[size][size];
		int ttlinnercntI = 0;

		String gdfromS = "-1";
		String gdtoS = "12";

		if (userstugdFromS == null)
			userstugdFromS = "";
		userstugdFromS = userstugdFromS.trim();
		if (userstugdFromS.equals(""))
			userstugdFromS = "-1";

		if (userstugdToS == null)
			userstugdToS = "";
		userstugdToS = userstugdToS.trim();
		if (userstugdToS.equals(""))
			userstugdToS = "12";

		try {
			int gdfromI = pams.misc.Functions.atoi(userstugdFromS);
			gdfromI--; // need to subtract '1' from record
			gdfromS = "";
			gdfromS = gdfromS + gdfromI;
		} catch (Exception parsegdfrom) {
		}

		try {
			int gdtoI = pams.misc.Functions.atoi(userstugdToS);
			gdtoI++; // need to increment response by '1' for correct value
			gdtoS = "";
			gdtoS = gdtoS + gdtoI;
		} catch (Exception parsegdto) {
		}
		
		
		initStmts();
		
		if (foundRecsBool) {

		for (int i = 0; i < size; i++) {
			System.out.println("in method 'initConflict' processing loop (i) is:  " + i + " to max (size):  " + size);
			Vector rowV = new Vector();
			Vector rowVectors = new Vector();

			int counter = 0;
			ttlinnercntI++;
			dlg.setValue(i); // value must match the maximum & stay in bounds
			dlg.setText("Records Processed: " + i);

			for (int j = i; j < size2; j++) {
				counter = 0;

				if (topCorHeadArray[j] != null) {
					String code2 = topCorHeadArray[j].toString();
					if (dlg == null) {
						isProcessing = false;
						break;
					}

					String cor1 = courseTable.getModel().getValueAt(i, 0).toString();
					String cor2 = getCourse(code2);

					toolTips[i] = "Course: " + cor1;

					try {
						// ///////////////////////////////////
						// count the # of students requesting
						// the intersection of cor1 and cor2
						// /////////////////////////////////////

						java.sql.ResultSet rs = null;
						
						getIntersectPS.setString(1, district);
						getIntersectPS.setString(2, year);
						getIntersectPS.setString(3, cor1);
						getIntersectPS.setString(4, school);
						getIntersectPS.setString(5, district);
						getIntersectPS.setString(6, year);
						getIntersectPS.setString(7, cor2);
						getIntersectPS.setString(8, school);	

						boolean asofaddedBool=false;
						if (activeCB.isSelected() && !userasofdateS.equals("")) {
							asofaddedBool=true;
							getIntersectPS.setString(9, year);
							getIntersectPS.setString(10, district);
							getIntersectPS.setString(11, school);							
							getIntersectPS.setString(12, userasofdateS);
							getIntersectPS.setString(13, gdfromS);
							getIntersectPS.setString(14, gdtoS);
						}
						
						if (!asofaddedBool) {
							getIntersectPS.setString(9, year);
							getIntersectPS.setString(10, district);
						getIntersectPS.setString(11, school);							
						getIntersectPS.setString(12, gdfromS);
						getIntersectPS.setString(13, gdtoS);
						}		

						if (debugBool) {
							System.out.println("in method 'initConflict', query to count students is:  " + getIntersectPS.toString());
						}

						rs = getIntersectPS.executeQuery();

						count = 0;
						if (rs != null && rs.first()) {
							rs.last();
							count = rs.getRow();
						}
						if (count != 0) {
							array[i][j] = new Integer(count);
							array[j][i] = new Integer(count);
						} else {
							array[i][j] = "";
							array[j][i] = "";
						}
						

					} catch (SQLException e) {
						scUtility.error(e.toString());
					}

				}
			}
		}
		// -----------------------------------------------------------------
		} else {  //not found records, so reset the tables if applicable

			try {
			if (courseTable != null) {
			for (int nrowI=0; nrowI < courseTable.getRowCount(); nrowI++) {        
			for (int ncolI=0; ncolI < courseTable.getRowCount(); ncolI++) {
			              if (ncolI==1) {
			              courseTable.getModel().setValueAt("000000", nrowI, ncolI);
			              } else {
			              courseTable.getModel().setValueAt("", nrowI, ncolI);
			              }
			}
			}
			}
			courseTable.repaint();
			courseTable.revalidate();
			
			} catch (Exception resetcrstbl) {
			System.out.println("in method 'initConflict', exception 'resetcrstbl' is:  " + resetcrstbl.toString());
			}			
			
			try {
			if (topCorTable != null) {
			for (int nrowI=0; nrowI < topCorTable.getRowCount(); nrowI++) {        
			for (int ncolI=0; ncolI < topCorTable.getRowCount(); ncolI++) {
				topCorTable.getModel().setValueAt("", nrowI, ncolI);
			              }
			}
			}
			topCorTable.repaint();
			topCorTable.revalidate();
			
			} catch (Exception resetcrstbl) {
			System.out.println("in method 'initConflict', exception 'resetcrstbl' is:  " + resetcrstbl.toString());
			}


			// "000000" is the dummy value that marks an empty table
			array = new Object[1][1];
			array[0][0] = new Integer(0);
			
			// put a dummy element in to prevent errors from occuring in the code
			topCorHead = null;
			topCorHead = new Vector(1,1);
			topCorHead.addElement("000000");

			topCorHeadArray = new Object[1];
			topCorHeadArray[0] = "000000";

			Vector tV = new Vector(1,1);
			tV.addElement("");
			topCorData = new Vector(1,1);
			topCorData.addElement(tV);  // this is the dummy empty vector
			tV = null;
			
		}

		try {
			dlg.setVisible(false); // if the resize event closes the dialog, this
		} // will fix error when trying to 'hide' the non-existent dialog
		catch (Exception hidedlg) {
		}

		// ------------------------------------------------------------------

		javax.swing.table.DefaultTableModel tm2 = new javax.swing.table.DefaultTableModel(array, topCorHeadArray);

		int rowHeight = this.topCorTable.getRowHeight();

		this.topCorTable.setPreferredSize(new java.awt.Dimension(topCorHeadArray.length * pad, size * rowHeight));
		this.topCorTable.setModel(tm2);

		int[] widths = new int[size];
		for (int i = 0; i < size; i++) {
			widths[i] = pad;
			colors[i] = java.awt.Color.white;
		}

		// this is to highlight columns depending on the scope of the column
		// values.
		scUtility.applyFormat(widths, colors, toolTips, this.topCorTable, new scUtility.Renderer1(courseTable, critVal));

		isProcessing = false;
	}


	// table-based method, uses the local course to get the mcor code
	private String getCode(String corlocal) {
		int size = this.courseTable.getRowCount();
		String srch = "";

		for (int i = 0; i < size; i++) {
			try {
				srch = courseTable.getModel().getValueAt(i, 0).toString();
			} catch (NullPointerException e) {
				continue;
			} catch (ArrayIndexOutOfBoundsException e) {
				continue;
			}
			if (srch.equalsIgnoreCase(corlocal))
				return courseTable.getModel().getValueAt(i, 1).toString();
		}
		return null;
	}

	// this table based method uses the mcor code to get the local code
	private String getCourse(String code) {
		int size = this.courseTable.getRowCount();
		String srch = "";
		
		for (int i = 0; i < size; i++) {
			try {
				srch = courseTable.getModel().getValueAt(i, 1).toString();
			} catch (NullPointerException e) {
				continue;
			} catch (ArrayIndexOutOfBoundsException e) {
				continue;
			}
			if (srch.equalsIgnoreCase(code))
				return courseTable.getModel().getValueAt(i, 0).toString();
		}
		return null;
	}

	
	
	private void initStmts() {
		try {
		// students that request both courses

		String sql = "select distinct scsidno from schedprd, stu0001 ";
			sql += "where scyear=? ";
			sql += "and scdistrict = ? ";
			sql += "and scschool=? "; 
			sql += "and sccor=? ";
			sql += "and styear=? ";
			sql += "and stdistrict=? ";
			sql += "and stschool=? ";
			sql += "and stsidno = scsidno ";
			sql += "and (to_number(stgrade,'00')>? and to_number(stgrade,'00')<?) ";
			boolean asofadded1Bool=false;
			if (activeCB.isSelected() &&	(!userasofdateS.equals(""))) {
				sql += "and (stldate is null or stldate>to_date(?,'MM/DD/YYYY')) "; 
				asofadded1Bool=true;
			} 

			// this is where to setup the team users
			// ---------------------------------------------------------------------
			sql += "and stteam in (" + this.teamlistS + ") ";
			// ---------------------------------------------------------------------

		sql += " intersect ";

		sql += "select distinct scsidno from schedprd, stu0001 ";
			sql += "where scyear=? ";
			sql += "and scdistrict = ? ";
			sql += "and scschool=? ";
			sql += "and sccor=? ";
			sql += "and styear=? ";
			sql += "and stdistrict=? ";
			sql += "and stschool=? ";
			sql += "and stsidno = scsidno ";
			sql += "and (to_number(stgrade,'00')>? and to_number(stgrade,'00')<?) ";
			boolean asofadded2Bool=false;
			if (activeCB.isSelected() &&	(!userasofdateS.equals(""))) {
				sql += "and (stldate is null or stldate>to_date(?,'MM/DD/YYYY')) "; 
				asofadded2Bool=true;
			} 

			// this is where to setup the team users
			// ---------------------------------------------------------------------
			sql += "and stteam in (" + this.teamlistS + ") ";
			// ---------------------------------------------------------------------

		getIntersectPS = dl.prepareStatement(sql, false);

		} catch (SQLException e) {
			scUtility.out(e);
		}

	}

	
	//added to process scroll bars 
	public void adjustmentValueChanged(java.awt.event.AdjustmentEvent e) {

		Object o = e.getSource();

		// if both scroll bars are present then
		// scroll both tables in sync
		if (o == scrollBar || o == scrollBar2) {
			int val = e.getValue();
			scrollBar.setValue(val);
			scrollBar2.setValue(val);
		}
	}
}
