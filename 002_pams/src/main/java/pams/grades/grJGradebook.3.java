package pams.grades;
import PamsCoreLib.misc.PamsColor;
import PamsCoreLib.sped.isSped;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JToolBar;

import pams.Master;
import pams.stumaster.stHealthButton;
import pams.stumaster.stspedbutton;
import pams.ui.UIButton;

/**
 * Gradebook window with three tables kept in step: the left table holds the student in model
 * column 2, the center table holds the grades, and the right table holds per-row totals. Keyboard
 * and header mouse events keep their scroll, selection and status bar aligned.
 */
public class grJGradebook
	extends JFrame
	implements ActionListener, MouseListener
{
	public grContext context;
	private isSped isSped;
	private JToolBar toolBar;
	private JButton aButton, bButton, cButton, dButton, lButton, eButton, fButton, gButton, jButton, mButton, kButton, hButton, iButton;
	private UIButton jspedB, jhealthB;
	private grStatistics stats;
	private grStudent student;
	private grAssignment assignment;
	private grGrade grade;
	private Master master;
	JScrollPane leftScrollPane, centerScrollPane, rightScrollPane;
	JTable leftTable, centerTable, rightTable;
	grCenterModel centerModel;
	Object[] column;

	// ############################################################
	// syncs the other tables after a key event in the center table
	// ############################################################
	protected void syncByCenterTable(KeyEvent keyEvent)
	{
		// Only up, down and enter move the scroll position. Delete blanks a grade. Every key then
		// re-aligns the selection and refreshes the status bar.
		int key = keyEvent.getKeyCode();
		// col is a model index because columns can be reordered in the view. When no column is
		// selected it is -1, and later calls that use it throw IllegalArgumentException, which is
		// caught at the end.
		int selectedRow = centerTable.getSelectedRow(),
				col = centerTable.convertColumnIndexToModel(centerTable.getSelectedColumn()), rowIndex =
				0, rowCount = 0;

		// ############################################################
		// line up the scroll positions of the other tables
		// ############################################################
		if (key == KeyEvent.VK_UP || key == KeyEvent.VK_DOWN || key == KeyEvent.VK_ENTER)
		{

			// Only the vertical position is copied from the center table. Each other table keeps
			// its own horizontal offset, so a sideways-scrolled table does not jump.
			Point location;

			// grab position from centertable
			location = centerScrollPane.getViewport().getViewPosition();

			// grab x position of right table
			location.x = rightScrollPane.getViewport().getViewPosition().x;

			// set position in right table
			rightScrollPane.getViewport().setViewPosition(location);

			// grab x position of left table
			location.x = leftScrollPane.getViewport().getViewPosition().x;

			// set position in left table
			leftScrollPane.getViewport().setViewPosition(location);

		}

		// ############################################################
		// Delete a grade
		// ############################################################

		if (key == KeyEvent.VK_DELETE)
		{
			int row = centerTable.getSelectedRow();
			// Guards against -1 when no column is selected. The model decides which cells may be
			// cleared.
			if (col >= 0)
				if (centerModel.isCellEditable(row, col))
				{
					// A single space is written, not an empty string, as the cleared grade value.
					centerModel.setValueAt(" ", row, col);
					// A structure change rebuilds the columns and loses their widths, so
					// setColumnWidth must run right after it.
					centerModel.fireTableStructureChanged();

					// because centermodel.setvalueat destroys the column
					// widths which we've so carefully set. So reset again
					setColumnWidth();
				}
		}

		// ############################################################
		// select the row in all tables and update the status bar
		// ############################################################
		try
		{

			// line selections up

			leftTable.setRowSelectionInterval(selectedRow,
					selectedRow);
			// The row must be selected in all three tables. A -1 or out-of-range row throws
			// IllegalArgumentException, which clears the status bar instead of showing stale data.
			centerTable.setRowSelectionInterval(selectedRow,
					selectedRow);
			centerTable.setColumnSelectionInterval(col, col);
			rightTable.setRowSelectionInterval(selectedRow,
					selectedRow);

			// check student for ok to view
			student = (grStudent) leftTable.getValueAt(selectedRow, 2);
			// Each newly selected student is checked with checkHealth.
			this.checkHealth(student.getSidno());

			// update status bar
			assignment = centerModel.getAssignment(col);
			// A column with no assignment object shows a prompt instead of statistics.
			if (assignment == null)
			{
				updateStatusBar("<html><PRE><FONT COLOR='blue'>No Assignment Created!</FONT><FONT COLOR='black'> Click the New Assignment button</FONT></PRE></html>", PamsColor.YELLOW);
			} else
			{

				// calculate mean etc for column
				rowCount = centerModel.getRowCount();
				// Accumulates every non-dropped grade in the column into stats. stats keeps its
				// data between calls, so it must be reset after each report.
				for (rowIndex = 0;rowIndex < rowCount;rowIndex++)
				{
					grade = centerModel.getGrade(rowIndex, col);
					// Grades flagged "D" are dropped and excluded from all statistics.
					if (grade.getDropped().equals("D"))
					{
					} else
					{
						String tmp = grade.getBaseValue();
						if (tmp.indexOf("A") > -1)
							tmp = "4";
						if (tmp.indexOf("B") > -1)
							tmp = "3";
						if (tmp.indexOf("C") > -1)
							tmp = "2";
						if (tmp.indexOf("D") > -1)
							tmp = "1";
						if (tmp.indexOf("F") > -1)
							tmp = "0";

						if (tmp.indexOf("O") > -1)
							tmp = "3";
						if (tmp.indexOf("S") > -1)
							tmp = "2";
						if (tmp.indexOf("N") > -1)
							tmp = "1";
						if (tmp.indexOf("U") > -1)
							tmp = "0";
						if (tmp.indexOf("I") > -1)
							tmp = "0";
						// strip bonus value from string
						if (tmp.indexOf("X") > -1)
							tmp = "" + parseFirstInt(tmp);

						// strip bonus value from string
						if (tmp.indexOf("*") > -1)
							tmp = "" + parseFirstInt(tmp);

						// Values with R, E, P or W, and empty values, are left out of the
						// statistics rather than counted as zero.
						if (tmp.indexOf("R") > -1 || tmp.indexOf("E") > -1 || tmp.indexOf("P") > -1 || tmp.indexOf("W") > -1 || tmp.equals(""))
						{

						} else
						{
							// Anything left must parse as a number. A NumberFormatException is an
							// IllegalArgumentException, so it lands in the catch below and clears
							// the status bar.
							stats.addDatum(Double.parseDouble(tmp));
						}
					}
				}

				// The mean percent divides by the assignment's max grade parsed as a float. A
				// non-numeric max also ends in the catch below.
				updateStatusBar("<html><PRE><FONT COLOR='blue'>" + assignment.getName() + "</FONT>" + "<FONT COLOR='black'> Points:</FONT>" + "<FONT COLOR='blue'>" + assignment.getMaxGradeValue() + "</FONT>"
						+ "<FONT COLOR='black'> Bonus:</FONT>" + "<FONT COLOR='blue'>" + assignment.getMaxBonusValue() + "</FONT>" + "<FONT COLOR='black'> High:</FONT>" + "<FONT COLOR='blue'>"
						+ stats.getMax() + "</FONT>" + "<FONT COLOR='black'> Low:</FONT>" + "<FONT COLOR='blue'>" + stats.getMin() + "</FONT>" + "<FONT COLOR='black'> Range:</FONT>"
						+ "<FONT COLOR='blue'>" + stats.getRange() + "</FONT>" + "<FONT COLOR='black'> Median:</FONT>" + "<FONT COLOR='blue'>" + stats.getMedian() + "</FONT>"
						+ "<FONT COLOR='black'> Mean:</FONT>" + "<FONT COLOR='blue'>" + stats.getMean() + "</FONT>" + "<FONT COLOR='black'> Mean Indicator:</FONT>" + "<FONT COLOR='blue'>"
						+ stats.getMeanPercent(Float.parseFloat(assignment.getMaxGradeValue())) + "%</FONT>" + "</PRE></html>", PamsColor.YELLOW);
				// Clears the accumulated values so the next column starts from an empty set.
				stats.reset();

			}

		}

		// ############################################################
		// invalid selection, clear the status bar
		// ############################################################

		catch (java.lang.IllegalArgumentException iae)
		{
			// A null message clears the status bar.
			updateStatusBar(null, PamsColor.YELLOW);
		}
	}

	// ############################################################
	// syncs the other tables after a key event in the right table
	// ############################################################
	protected void syncByRightTable(KeyEvent keyEvent)
	{
		// Same alignment as syncByCenterTable, driven by the right table, but it shows student
		// details instead of column statistics.
		int key = keyEvent.getKeyCode();

		// ############################################################
		// line up the scroll positions of the other tables
		// ############################################################
		if (key == KeyEvent.VK_UP || key == KeyEvent.VK_DOWN || key == KeyEvent.VK_ENTER)
		{

			Point location;

			// grab position from right table
			location = rightScrollPane.getViewport().getViewPosition();

			// grab x position of center table
			location.x = centerScrollPane.getViewport().getViewPosition().x;

			// set position in center table
			centerScrollPane.getViewport().setViewPosition(location);

			// grab x position of left table
			location.x = leftScrollPane.getViewport().getViewPosition().x;

			// set position in left table
			leftScrollPane.getViewport().setViewPosition(location);

		}

		try
		{
			// A selected row of -1 throws from setRowSelectionInterval and falls through to
			// clearing the status bar.
			int row = rightTable.getSelectedRow();
			centerTable.setRowSelectionInterval(row, row);
			leftTable.setRowSelectionInterval(row, row);

			// check student for ok to view
			student = (grStudent) leftTable.getValueAt(row, 2);
			this.checkHealth(student.getSidno());

			// show student details and points in the status bar
			updateStatusBar("<html><PRE>" +

					"<FONT COLOR='black'>Year:</FONT>" + "<FONT COLOR='blue'>" + context.getYear() + "</FONT>" + "<FONT COLOR='black'> District:</FONT>" + "<FONT COLOR='blue'>"
							+ student.getDistrict() + "<FONT COLOR='black'> School:</FONT>" + "<FONT COLOR='blue'>" + student.getSchool() + "</FONT>"

							+ "<FONT COLOR='black'> Student:</FONT>" + "<FONT COLOR='blue'>" + student.getSidno() + " " + student.getLegalName() + "</FONT>" + " " + getPoints(row) +

							"</PRE></html>", PamsColor.YELLOW);
		}

		// ############################################################
		// invalid selection, clear the status bar
		// ############################################################

		catch (java.lang.IllegalArgumentException iae)
		{
			updateStatusBar(null, PamsColor.YELLOW);
		}

	}

	// ############################################################
	// sets tooltip for column headers based on assignment status
	// ############################################################
	public void addToolTipListenerInHeader(JTable centertable)
	{

		// One listener on the center header handles column focus, whole-column statistics, order
		// checks and tooltips.
		MouseAdapter tooltipListener = new MouseAdapter()
		{

			@Override
			// This method is called when a mouse button
			// is pressed on the component.
			public void mousePressed(MouseEvent me)
			{
				// getColumnIndexAtX returns -1 past the last column, hence the guard.
				int column = centerTable.getColumnModel().getColumnIndexAtX(me.getPoint().x);
				if (column >= 0)
				{
					centerTable.setColumnSelectionInterval(column, column);
					// Moves keyboard focus to the header so header key bindings apply to the
					// chosen column.
					Action focusAction = centerTable.getActionMap().get("focusHeader");
					focusAction.actionPerformed(new ActionEvent(centerTable, 0, "focusHeader"));
				}

			}

			@Override
			// This method is called when the mouse button has been clicked (pressed
			// and released) on the same component.
			public void mouseClicked(MouseEvent me)
			{
				int rowIndex = 0, rowCount = 0;
				int col = centerTable.getColumnModel().getColumnIndexAtX(me.getX());
				centerTable.setColumnSelectionInterval(col, col);
				// A header click selects every row of the clicked column. A table with no rows
				// gives (0, -1).
				centerTable.setRowSelectionInterval(0, centerTable.getRowCount() - 1);

				// update status bar
				assignment = centerModel.getAssignment(col);
				if (assignment == null)
				{
					updateStatusBar("<html><PRE><FONT COLOR='blue'>No Assignment Created!</FONT><FONT COLOR='black'> Click the New Assignment button</FONT></PRE></html>", PamsColor.YELLOW);
				} else
				{

					// calculate mean etc for column
					rowCount = centerModel.getRowCount();
					for (rowIndex = 0;rowIndex < rowCount;rowIndex++)
					{
						grade = centerModel.getGrade(rowIndex, col);
						if (grade.getDropped().equals("D"))
						{
						} else
						{
							String tmp = grade.getBaseValue();
							// Here '*' is turned into a space before mapping, so the '*' branch
							// below finds nothing, and the number before the space is parsed as
							// the value.
							tmp = tmp.replace('*', ' ');
							if (tmp.indexOf("A") > -1)
								tmp = "4";
							if (tmp.indexOf("B") > -1)
								tmp = "3";
							if (tmp.indexOf("C") > -1)
								tmp = "2";
							if (tmp.indexOf("D") > -1)
								tmp = "1";
							if (tmp.indexOf("F") > -1)
								tmp = "0";

							if (tmp.indexOf("O") > -1)
								tmp = "3";
							if (tmp.indexOf("S") > -1)
								tmp = "2";
							if (tmp.indexOf("N") > -1)
								tmp = "1";
							if (tmp.indexOf("U") > -1)
								tmp = "0";
							if (tmp.indexOf("I") > -1)
								tmp = "0";
							// strip bonus value from string
							if (tmp.indexOf("X") > -1)
								tmp = "" + parseFirstInt(tmp);

							// strip bonus value from string
							if (tmp.indexOf("*") > -1)
								tmp = "" + parseFirstInt(tmp);

							if (tmp.indexOf("R") > -1 || tmp.indexOf("E") > -1 || tmp.indexOf("P") > -1 || tmp.indexOf("W") > -1 || tmp.equals(""))
							{

							} else
							{
								stats.addDatum(Double.parseDouble(tmp));
							}
						}
					}

					// Same report as the key handler, but with no catch, so a parse failure
					// propagates out of the listener.
					updateStatusBar("<html><PRE><FONT COLOR='blue'>" + assignment.getName() + "</FONT>" + "<FONT COLOR='black'> Points:</FONT>" + "<FONT COLOR='blue'>"
							+ assignment.getMaxGradeValue() + "</FONT>" + "<FONT COLOR='black'> Bonus:</FONT>" + "<FONT COLOR='blue'>" + assignment.getMaxBonusValue() + "</FONT>"
							+ "<FONT COLOR='black'> High:</FONT>" + "<FONT COLOR='blue'>" + stats.getMax() + "</FONT>" + "<FONT COLOR='black'> Low:</FONT>" + "<FONT COLOR='blue'>" + stats.getMin()
							+ "</FONT>" + "<FONT COLOR='black'> Range:</FONT>" + "<FONT COLOR='blue'>" + stats.getRange() + "</FONT>" + "<FONT COLOR='black'> Median:</FONT>" + "<FONT COLOR='blue'>"
							+ stats.getMedian() + "</FONT>" + "<FONT COLOR='black'> Mean:</FONT>" + "<FONT COLOR='blue'>" + stats.getMean() + "</FONT>"

							+ "<FONT COLOR='black'> Mean Indicator:</FONT>" + "<FONT COLOR='blue'>" + stats.getMeanPercent(Float.parseFloat(assignment.getMaxGradeValue())) + "%</FONT>" + "</PRE></html>", PamsColor.YELLOW);
					// Must follow the report so stats does not carry this column's values into the
					// next one.
					stats.reset();
				}
				// end updating status bar

			}

			@Override
			// This method is called when a mouse button is released on the component.
			public void mouseReleased(MouseEvent me)
			{
				// Runs after every mouse release on the header, including the end of a column
				// drag.
				checkAssignmentOrder();
			}

			@Override
			// This method is called when the mouse enters a component.
			public void mouseEntered(MouseEvent me)
			{
				// The tooltip is computed once, when the pointer enters the header, for the column
				// under it at that moment. Moving across columns without leaving the header keeps
				// that tip.
				int viewColumn = centerTable.getColumnModel().getColumnIndexAtX(me.getX());

				try
				{
					grAssignment assig = centerModel.getAssignment(viewColumn);

					// Shows "No Assignment" when the assignment has no name.
					String tipString = assig.getName() != null
							?
							// true
					"<html>" + "<em><b>" + assig.getName() + "</b></em>" + "<P>Assigned: " + assig.getDateAssigned() + "<P>Due Date: " + assig.getDateDue() + "<P>Category: " + assig.getAssign_Type_Name()
							+ "<P>Weight: " + assig.getWeight() + "<P>Max Possible: " + assig.getMaxGradeValue() + "<P>Bonus Value : " + assig.getMaxBonusValue() + "</html>"

							:

							// false
					"No Assignment";

					centerTable.getTableHeader().setToolTipText(tipString);
				} catch (Exception npe)
				{
					// Any failure, such as a null assignment or an invalid column index, falls
					// back to this text.
					centerTable.getTableHeader().setToolTipText("No Assignment Data");
				}
			}

		};

		// add the listener to the center table's header
		centerTable.getTableHeader().addMouseListener(tooltipListener);
	}

	// ############################################################
	// construct toolbar
	// ############################################################
	public void setToolBar()
	{

		// The action command strings are what actionPerformed in this class receives, so changing
		// one breaks that button unless the handler is changed to match.
		aButton.setActionCommand("Student Information");
		aButton.setToolTipText("<html><em><b>View Selected Student Information</em></b><P><FONT SIZE='+2'>C</FONT>ontains information such as important phone numbers.<LI TYPE=disc>Simply select a student from the roster below.<LI TYPE=disc>then click here to view information relevant to<P>the selected student.</html>");
		aButton.addActionListener(this);

		bButton.setActionCommand("New");
		bButton.setToolTipText("<html><em><b>Create A New Assignment</em></b><P><FONT SIZE='+2'>C</FONT>lick here to display the <b>Assignment Editor</b> and create<P>a <b><i>New Assignment</i></b> for this section.<P><P>You can then <b><i>copy</i></b> the new assignment to your other sections.</html>");
		bButton.addActionListener(this);

		cButton.setActionCommand("Duplicate Grade");
		cButton.setToolTipText("<html><em><b>Duplicate A Grade For Assignments</em></b><P><FONT SIZE='+2'>C</FONT>lick here to display the <b>Duplicate Grade Dialog</b> and mass<P>post a <b><i>single grade value</i></b> to students in this section for all<P>the selected assignments.</html>");
		cButton.addActionListener(this);

		dButton.setActionCommand("Drop/Restore Grade");
		dButton.setToolTipText("<html><em><b>Drop/Restore</em></b><P><FONT SIZE='+2'>A</FONT>llows You To Either Drop Or Restore Any Selected Grade.<P><b><i>Dropped</i></b> grades are <FONT COLOR='red'><U>not</U></FONT> computed in averages.and <b><i>cannot</i></b> be edited.<LI TYPE=disc>Select the grade cell to drop/restore.<LI TYPE=disc>Click here to restore/drop the grade.</html>");
		dButton.addActionListener(this);

		lButton.setActionCommand("Highlight Empty Grades");
		lButton.setToolTipText("<html><em><b>Highlighter</em></b><P><FONT SIZE='+2'>H</FONT>ighlight Assignment Grades Which Have No Posted Grades.<P>Click Here The First Time And All Non-Posted Assignment Grades Will Display A <P>Cyan Background. Click Here A Second Time To Return To Normal View.<LI TYPE=disc>JGradebook Will Remember This Setting <b><i>Only</i></b> For The Current Session.<LI TYPE=disc>Click Here To Highlight/UnHighlight Non-Posted Assignment Grades.</html>");
		lButton.addActionListener(this);

		eButton.setActionCommand("Recalc Assignment Grades");
		eButton.setToolTipText("<html><em><b>Recalculate Grades</em></b><P><FONT SIZE='+2'>R</FONT>ecalculates Assignment And Final Grades<P>For This Section & Marking Period.</html>");
		eButton.addActionListener(this);

		fButton.setActionCommand("Commit Grades");
		fButton.setToolTipText("<html><em><b>Save Edited Grades</em></b><P><FONT SIZE='+2'>S</FONT>aves New/Edited Assignment And Final Grades<P>For This Section & Marking Period.</html>");
		fButton.addActionListener(this);

		gButton.setActionCommand("Gradebook Report");
		gButton.setToolTipText("<html><em><b>Print Gradebook</em></b><P><FONT SIZE='+2'>P</FONT>rints Gradebook For This Section & Marking Period.</html>");
		gButton.addActionListener(this);

		jButton.setBackground(PamsColor.CYAN);
		jButton.setActionCommand("Post Attendance");
		jButton.setToolTipText("<html><em><b>Post Attendance</em></b><P><FONT SIZE='+2'>P</FONT>ost Attendance For This Section & Marking Period.</html>");
		jButton.addActionListener(this);

		mButton.setBackground(PamsColor.RED);
		mButton.setActionCommand("Post Discipline Referral");
		mButton.setToolTipText("<html><em><b>Post Discipline</em></b><P><FONT SIZE='+2'>P</FONT>ost Discipline For A Selected Student.</html>");
		mButton.addActionListener(this);

		kButton.setActionCommand("Seating Chart");
		kButton.setToolTipText("<html><em><b>Seating Chart</em></b><P><FONT SIZE='+2'>D</FONT>isplays Seating Chart For This Section & Marking Period.</html>");
		kButton.addActionListener(this);

		hButton.setActionCommand("Help Topics");
		hButton.setToolTipText("<html><em><b>JGradebook Help</em></b><P><FONT SIZE='+2'>D</FONT>isplays JGradebook Specific Help Which Is<P>Arranged By Topics For Quick & Easy Review.</html>");
		hButton.addActionListener(this);

		iButton.setActionCommand("JPAMS Calculator");
		iButton.setToolTipText("<html><em><b>JPAMS Calculator</em></b><P><FONT SIZE='+2'>D</FONT>isplays JPAMS Calculator Which Emulates<P>A Simplified Pocket Calculator.</html>");
		iButton.addActionListener(this);

		// The SPED and health buttons get their own listeners instead of this class's
		// actionPerformed. Both need a student selected in the left table.
		jspedB.setPreferredSize(new Dimension(62, 27));

		jspedB.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				int selectedRow = leftTable.getSelectedRow();
				// getSelectedRow returns -1 when nothing is selected.
				if (selectedRow < 0) // nothing selected
					showNoStudentSelectedDialog();
				else
				{
					try
					{
						grStudent stu = (grStudent) leftTable.getValueAt(selectedRow, 2);
						// Failures opening the SPED view are only printed, so the gradebook stays
						// usable.
						new stspedbutton(master, stu.getSidno(), stu.getSchool(), stu.getDistrict(), stu.getGrade(), stu.getYear());
					} catch (Exception e)
					{
						e.printStackTrace();
					}
				}
			}
		});

		jhealthB.setPreferredSize(new Dimension(62, 27));

		jhealthB.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				int selectedRow = leftTable.getSelectedRow();
				if (selectedRow < 0) // nothing selected
					showNoStudentSelectedDialog();
				else
				{
					try
					{
						grStudent stu = (grStudent) leftTable.getValueAt(selectedRow, 2);
						new stHealthButton(master, stu.getSidno(), stu.getSchool(), stu.getDistrict(), stu.getGrade(), stu.getYear());
					} catch (Exception e)
					{
						e.printStackTrace();
					}
				}
			}
		});

		// Toolbar order here is the on-screen order. The separators group the calculator and the
		// SPED and health buttons apart from the gradebook actions.
		toolBar.add(aButton);
		toolBar.addSeparator();
		toolBar.add(bButton);
		toolBar.add(cButton);
		toolBar.add(dButton);
		toolBar.add(lButton);
		toolBar.add(eButton);
		toolBar.add(fButton);
		toolBar.add(gButton);
		toolBar.add(jButton);
		toolBar.add(mButton);
		toolBar.add(kButton);
		toolBar.add(hButton);
		toolBar.addSeparator();
		toolBar.add(iButton);
		toolBar.addSeparator();
		toolBar.add(jspedB);

		toolBar.addSeparator();
		toolBar.add(jhealthB);

		toolBar.setBackground(PamsColor.YELLOW);
		toolBar.setFloatable(false);
		// A fixed height keeps the toolbar from growing with the window.
		toolBar.setPreferredSize(new Dimension(60, 45));

	}

	// ################################################################
	// colors the SPED button red for SPED students, green otherwise
	// ################################################################
	private void checkSPED(String SIDNO)
	{
		// Resets to green with black text first, so a red state from the previously selected
		// student never carries over.
		jspedB.setColor(PamsColor.COL_GREEN);
		jspedB.setForeground(PamsColor.BLACK);
		if (isSped.isSpedStudent(SIDNO))
		{
			jspedB.setForeground(PamsColor.WHITE);
			jspedB.setColor(PamsColor.RED);
		}
	}
}
