/*
 * Serves a grid of grGrade cells under grAssignment column headers to a JTable. It decides which
 * cells can be edited and how each cell is coloured, and it handles a typed grade or a commit of
 * the grid. An edit goes through setValueAt to the public gradeManager, which must be assigned
 * before the first edit. It then goes to a lazily built GradeManager, which recomputes the marking
 * period average held in the row's final grade. Edited cells stay flagged by isModified until
 * commitGrades clears them; that is also when incomplete or failing grades create parent messages
 * through the context. The grade and assignment fields are scratch slots overwritten by most cell
 * methods, so they carry no meaning between calls.
 */
package pams.grades;

import PamsCoreLib.communications.cmMessage;
import PamsCoreLib.grades.GradeManager;

import com.belbetec.PamsDataTypes.Util.StringUtil;

import java.awt.Color;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.table.AbstractTableModel;

import pams.Master;
import pams.communications.cmMessageDialog;
import pams.misc.DisplayMessage;

public class grCenterModel extends AbstractTableModel
implements grCellAttributeModel {

	private grContext context;
	private grGrade grade;
	private grAssignment assignment;
	private grGrade[] grades;
	private grAssignment[] assigs;
	/**
	 * Must be assigned before setValueAt runs; its rmodel supplies the final grade from column 0
	 * of the same row.
	 */
	public grGradeManager gradeManager;
	private cmMessage theMessage;
	private grAttributeManager attributeManager;
	/**
	 * Maps trimmed category names to hex colour codes; it starts empty, so every category is white
	 * until setColumnHash supplies a table.
	 */
	private Hashtable info;
	private grJGradebook gradebook;
	private DisplayMessage dspMsg;
	private static final Color GREEN = new Color(102, 153, 153);
	private static final Color YELLOW = new Color(250,251,206);
	/**
	 * Built on the first edit and reused by later edits.
	 */
	private GradeManager gManager;

	public grCenterModel(Object[][] rowData,
	                     Object[] header,
	                     grAttributeManager attributeManager,
	                     grContext context) {
		super();
		theMessage = new cmMessage();
		info = new Hashtable();
		// The caller's array is stored as the same reference, so later changes the caller makes to
		// it show in the table.
		data = rowData;
		this.attributeManager = attributeManager;
		this.context = context;
		for(int i = 0; i<header.length; i++)
			headers.addElement( header[i] );
	} // end constructor

	public int getRowCount() { return data.length; }

	public int getColumnCount() { return headers.size(); }

	/**
	 * Reading a cell also stores it in the shared grade field; a null cell or one that is not a
	 * grGrade shows as an empty string, and any other failure is printed and also shows empty.
	 */
	public Object getValueAt(int row, int col) {
		try {
			grade = (grGrade)data[row][col];
			return grade.getAdjustedValue();
		} catch(NullPointerException npe) {
			return "";
		} catch(ClassCastException cce) {
			return "";
		} catch(Exception e) {
			System.out.println("grCenterModel.getValueAt("+row+","+col+")");
			e.printStackTrace(); return "";
		}
	} // end getValueAt

	public String getColumnName(int col) {
		return headers.elementAt(col).toString();
	} // end getColumnName

	/**
	 * A header that is not a grAssignment gives null, which isCellEditable relies on to refuse
	 * editing.
	 */
	public grAssignment getAssignment(int col) {
		try {
			return (grAssignment)headers.elementAt(col);
		} catch(ClassCastException cce) { }
		return null;
	} // end getAssignment()

	public grAssignment[] getAssignments() {
		int cols = getColumnCount();
		assigs = new grAssignment[cols];
		try {
			for(int i=0; i<cols; i++)
				assigs[i] = (grAssignment)headers.elementAt(i);
		} catch(ClassCastException cce) { }
		return assigs;
	} // end getAssignments

	/**
	 * Filling stops at the first cell that is not a grGrade, leaving the rest of the array null;
	 * getAssignments does the same with headers.
	 */
	public grGrade[] getGrades(int row) {
		int cols = getColumnCount();
		grades = new grGrade[cols];
		try {
			for(int i=0; i<cols; i++)
				grades[i] = (grGrade)data[row][i];
		} catch(ClassCastException cce) { }
		return grades;
	} // end getGrades

	/**
	 * Unlike getValueAt, a cell that is not a grGrade throws ClassCastException here.
	 */
	public grGrade getGrade(int row, int col) {
		return (grGrade)data[row][col];
	} // end getGrade()

	public Object getGradeObject(int row, int col) {
		return data[row][col];
	} // end getGradeObject()

	// JTable uses this method to determine the default renderer/
	// editor for each cell.
	public Class getColumnClass(int c) {
		// Row 0 stands for the whole column: a first cell that is empty or not a grade, or a table
		// with no rows, makes getValueAt return "", so the column is typed as String.
		return getValueAt(0, c).getClass();
	} // end getColumnClass

	/**
	 * Editing needs the "RW" permit, a grAssignment header that is not locked ("L") and a grade
	 * that is not dropped ("D"); a missing header or lock value counts as locked.
	 */
	public boolean isCellEditable(int row, int col) {
		if(!context.getPermit().equals("RW"))
			return false;
		assignment = getAssignment(col);
		// if locked, don't allow to edit
		try {
			if(assignment.getLocked().equals("L"))
				return false;
		} catch(NullPointerException npe) {
			return false;
		}
		// if dropped, don't allow to edit
		grade = (grGrade)data[row][col];
		if(grade.getDropped().equals("D"))
			return false;
		// else, allow edit!
		return true;
	} // end isCellEditable

	public void setValueAt(Object value, int row, int col) {
		// get references
		assignment = getAssignment(col);
		grade = (grGrade)data[row][col];
		// The typed value is cast to String, and gradeManager writes the new value into the grade.
		gradeManager.setAssignmentGrade(assignment, grade, (String)value);
		// gradeManager has set the value to the data matrix, but
		// did not save it preliminarily!
		if(grade.isModified)
			grade.commit();
		grade.isModified = true;
		// get the Final Grade for marking period
		grFinalGrade finalGrade =
			gradeManager.rmodel.getGrade(row,0);
		// Created once with the connection from Master and the context's district, school, year,
		// login and version.
		if(gManager==null) {
			context.getMaster();
			gManager = new GradeManager(
				Master.getConnection(),
				context.getDistrict(), context.getSchool(),
				context.getYear(), context.getLogin(), "(JG)",
				context.getVersion());
		} // end if
		// The context section can change between edits, so it is compared and updated on every
		// edit rather than fixed at creation.
		if(!gManager.getSection().equals(context.getSection()))
			gManager.setSection(context.getSection());
		
		// show calculation?
		gManager.setShowCalc(gradeManager.showCalc);
		String finalValue = gManager.getMarkingPeriodAverage(
			grade.getSidno(),
			context.getMarkingPeriod(),
			grade.getAssignmentName(),
			grade.getBaseValue(),
			grade.getAdjustedValue(),
			finalGrade.getAdjustedValue(),
			finalGrade.getWho());
		// On error the final grade is left as it was and only a dialog is shown.
		if(gManager.hasError()) {
			JOptionPane.showMessageDialog(null,
				gManager.getErrorMessage(),
				"Grade Manager Exception",
				JOptionPane.ERROR_MESSAGE);
		} else {
			// A final grade containing "!" is kept: "B!" stays even when the average comes back
			// "A", while "B" would become "A".
			if(( !finalGrade.getAdjustedValue().equals(finalValue) ) &&
			   ( !finalGrade.getAdjustedValue().contains("!") )) {
				finalGrade.setAdjustedValue(finalValue);
			} // end if
			if(gradeManager.showCalc)
				gradeManager.showCalcDisplay(gManager.getCalculation());
		} // end if
		// Only the edited cell is repainted here, because the final grade belongs to the other
		// model.
		fireTableCellUpdated(row, col);

	} // end setValueAt

	/**
	 * Visits every cell; each grade flagged as modified may create one message, then has its flag
	 * cleared and is repainted. No messages are made while context.massRecalc is set.
	 */
	public void commitGrades() {
		int rows = getRowCount();
		int cols = getColumnCount();
		try {
			// traverse the data matrix
			for(int row=0; row<rows; row++) {
				for(int col=0; col<cols; col++) {
					grade = (grGrade)data[row][col];
					if(grade.isModified) {
						// The incomplete test ("I" in the base value) runs first, so a grade
						// matching both tests yields only message 901, and dropped grades never
						// yield one; & does not short-circuit, so getDropped is called even when
						// the first test fails.
						if( !context.massRecalc ) {
							// check the assignment for incompletes
							if( grade.getBaseValue().indexOf("I")>-1 &
							    !grade.getDropped().equals("D") ) {
								// create a message
								assignment = getAssignment(col);
								String messageSidno = grade.getSidno();
								String course = context.removeAbbreviation(
									context.getCourseName());
								theMessage.setOpening("Hello. This is "+
									context.getSchoolName()+", "+
									"calling to inform you that ");
								theMessage.setBody(
									grade.getFirstName()+" has an Incomplete grade posted "+
									"to assignment, "+
									assignment.getName()+" for "+course+". "+
									"This assignment was due on "+
									StringUtil.formatDate(
										assignment.getDateDue())+". "+
									"Failure to complete this assignment will result in your "+
									"student not receiving a credit "+
									"for "+course+". ");
								// The closing comes from core message GR 901; an empty result
								// falls back to "Thank you.".
								String conclusion = context.getCoreMessage("GR","901");
								if(conclusion.length()<1)
									conclusion = "Thank you.";
								theMessage.setClose(conclusion);
								// With doSendMsg the user sees the text first, and the closing
								// they leave in the dialog replaces the stored one; otherwise the
								// message is stored as built.
								if(context.doSendMsg) { // Display message before saving
									cmMessageDialog dialog =
										new cmMessageDialog(
											theMessage.getOpening()+
											theMessage.getBody(),
											theMessage.getClose());
									conclusion = dialog.descriptionString;
									theMessage.setClose(conclusion);
									dialog.dispose();
									context.createMessage(messageSidno,
										"901",
										theMessage.getXML());
								} else { // Send message without asking
									context.createMessage(messageSidno,
										"901",
										theMessage.getXML());
								} // end if
							} else if( grade.getAdjustedValue().indexOf("F")>-1 &
							           !grade.getDropped().equals("D") ) {
								// create a message
								assignment = getAssignment(col);
								// NOTE: if assignment's Max Grd Val is ZERO, don't send message!
								String maxValue = assignment.getMaxGradeValue();
								// Only a positive maximum allows the failing-grade message: "100"
								// gives 100 and a message is made, while "0", "" or other
								// unparsable text leave 0 and no message.
								float mVal = 0;
								try{mVal=Float.parseFloat(maxValue);}catch(NumberFormatException nfe){}
								if(mVal>0) {
									String messageSidno = grade.getSidno();
									String course = context.removeAbbreviation(
										context.getCourseName());
									theMessage.setOpening("Hello. This is "+
										context.getSchoolName()+", "+
										"calling to inform you that ");
									theMessage.setBody(
										grade.getFirstName()+" has a failing grade of F posted "+
										"to assignment, "+
										assignment.getName()+" for "+course+". "+
										"This assignment was due on "+
										StringUtil.formatDate(
											assignment.getDateDue())+". ");
									// Same fallback as above, using core message GR 903.
									String conclusion = context.getCoreMessage("GR","903");
									if(conclusion.length()<1)
										conclusion = "Thank you.";
									theMessage.setClose(conclusion);
									if(context.doSendMsg) { // Display message before saving
										cmMessageDialog dialog =
											new cmMessageDialog(
												theMessage.getOpening()+
												theMessage.getBody(),
												theMessage.getClose());
										conclusion = dialog.descriptionString;
										theMessage.setClose(conclusion);
										dialog.dispose();
										context.createMessage(messageSidno,
											"903",
											theMessage.getXML());
									} else { // Send message without asking
										context.createMessage(messageSidno,
											"903",
											theMessage.getXML());
									} // end if
								} // end if
							} // end if
						} // end if
						// Cleared only after any message is made, so the cell keeps its changed
						// style until here.
						grade.isModified = false;
						fireTableCellUpdated(row,col);
					} // end if
				} // end for
			} // end for
		} catch(ClassCastException cce) { }
	} // end commitGrades

// setters and getters
	public void setAttributeManager(grAttributeManager attributeManager) {
		this.attributeManager = attributeManager;
	} // end setAttributeManager

	/**
	 * Prefixes "#" so Long.decode reads hex: "FF0000" becomes "#FF0000", 16711680, pure red; a
	 * missing or blank code gives white.
	 */
	private Color getCategoryColor(String name) {

		String colorCode = (String)info.get(name.trim());
		if (colorCode == null) {
			return Color.white;
		} else {
			if (colorCode.trim().equals(""))
				return Color.white;
			else
				return new Color(Long.decode("#"+colorCode).intValue());
		}

	} // end getCategoryColor

	/**
	 * Replaces the colour table as a whole; no table event is fired here.
	 */
	public void setColumnHash(Hashtable info){
		this.info = info;
	}

// these methods implement the grCellAttributeModel interface
	public grCellAttribute getAttributes(int row, int column) {
		// Starts from the normal style and switches to the changed or plain grade style by the
		// modified flag. Overrides then follow in order: locked column, dropped grade, and a blank
		// base value when highlighting is on.
		grCellAttribute ca = attributeManager.getNormal(); // default
		try {
			grade = (grGrade)data[row][column];
			if(grade.isModified) // grade has just been updated
				ca = attributeManager.getGradeChanged();
			else
				ca = attributeManager.getGrade(); // else, check for other conditions
		} catch(ClassCastException cce) { }
		 catch(Exception e) { e.printStackTrace(); }
		try {
			assignment = getAssignment(column);
			// The category colour goes onto the style chosen so far; the dropped and empty styles
			// replace that style and keep their own background.
			ca.setBackground(getCategoryColor(assignment.getAssign_Type_Name()));
			if(assignment.getLocked().equals("L")) {
				ca = attributeManager.getLocked();
				ca.setBackground(getCategoryColor(assignment.getAssign_Type_Name()));
			} else if(grade.getDropped().equals("D")) { // dropped
				ca = attributeManager.getDroppedGrade();
			} else if(context.getHighlight() & grade.getBaseValue().trim().equals("")) {
				ca = attributeManager.getEmptyGrade();
			}
		} catch(Exception e) { }
		return ca;
	} // end getAttributes

	/**
	 * Swaps in a whole new grid, replacing both headers and data, then fires a data-changed event.
	 */
	public void addRow(Object[][] rowData, Object[] header) {
		headers.removeAllElements();
		for(int i = 0; i<header.length; i++)
			headers.addElement( header[i] );
		data = rowData;
		fireTableDataChanged();
	} //end addRow

	/**
	 * Keeps the current headers, so rowData must have one column per header.
	 */
	public void removeRow(Object[][] rowData) {
		data = rowData;
		fireTableDataChanged();
	} // end removeRow

// class variables
	private Object[][] data = null;
	/**
	 * One element per column, normally grAssignment objects whose toString gives the column name.
	 */
	private Vector headers = new Vector();
}
