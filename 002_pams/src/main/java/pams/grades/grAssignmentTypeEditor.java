/*
 * A modal dialog that loads one teacher's assignment types from ASSIGN_TYPE into a six-column
 * table (name, grade type, default maximum, weight, color, record number) and lets the user add,
 * delete and save them. getAssignmentTypes fills the shared assigTypes vector and obj array, and
 * each button handler hands obj to grAssignmentTypeModel through addRow or removeRow before
 * calling pack. Save and New both run auditAssignmentTypes, which validates every row and then
 * calls commitAssignmentTypes to insert new rows and update stored ones. A reload must follow a
 * commit so that newly inserted rows pick up their record numbers. When the teacher has no stored
 * types, getAssignmentTypes seeds ASSIGN_TYPE from the type names already used in ASSIGN.
 */
package pams.grades;

import PamsCoreLib.grades.GradeType;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.misc.miscNumUtils;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultCellEditor;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListCellRenderer;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import pams.misc.VOV2MDObjectArray;

public class grAssignmentTypeEditor extends JDialog implements ActionListener{
    //Class variables
    private static String title = "Assignment Type Editor";
    /**
     * Serves both as the blank cell value and as the value that trimmed text is compared against.
     */
    private String EMPTY = "";
    /**
     * Label for a new row's color cell; once saved and reloaded it trims to length 0, so
     * getColoredObject turns it into white.
     */
    private String SPACE = "     "; //5 spaces
    private String newButtonName = "New";
    private String removeButtonName = "Delete Selected";
    private String okayButtonName = "Save";
    private String cancelButtonName = "Close";
    /**
     * Long.decode reads a leading "#" as a hexadecimal prefix, so getColor prepends it to the
     * stored color text.
     */
    private static String HEX_PREFIX = "#";
    private static final Color YELLOW   = new Color(250,251,206);
    private static final Color LTGREEN  = new Color(139,229,184);
    
    //Class Objects
    private GradeType defaultGradeType = GradeType.NUMERIC;
    private JScrollPane jsp;
    /**
     * fixVector's result for assigTypes, its row count and 6 columns becomes obj, the array the
     * table model shows.
     */
    private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
    private JTable assigTable;
    private grAssignmentTypeModel assigModel;
    /**
     * One Vector per row, in column order name, grade type, max, weight, ColoredObject, recnum;
     * getAssignmentTypes clears and refills it.
     */
    private Vector assigTypes = new Vector();
    /**
     * Latest row array; the model keeps this same reference, so cell edits land in it.
     */
    private Object[][] obj;
    private TableColumn column;
    private grContext context;
    
    /**
     * Choices for the color editor; each label is the hex text written to COLUMN_COLOR, which
     * getColor turns back into the matching Color.
     */
    Object[] colors = {new ColoredObject(new Color(255,255,255),"ffffffff"),
                       new ColoredObject(new Color(255,198,165),"ffffc6a5"),
                       new ColoredObject(new Color(255,225,225),"ffffe1e1"),
                       new ColoredObject(new Color(255,231,198),"ffffe7c6"),
                       new ColoredObject(new Color(247,255,206),"fff7ffce"),
                       new ColoredObject(new Color(225,255,225),"ffe1ffe1"),
                       new ColoredObject(new Color(222,243,189),"ffdef3bd"),
		       new ColoredObject(new Color(225,255,255),"ffe1ffff"),
                       new ColoredObject(new Color(255,225,255),"ffffe1ff"),
                       new ColoredObject(new Color(225,225,255),"ffe1e1ff")
		       };
	

    /**
     * Loads the types before the table is built, because the model derives each column's class
     * from the values in row 0, and the class-based editors and renderers below depend on that.
     */
    public grAssignmentTypeEditor (JFrame parent, grContext _context) throws Exception {
	super(parent, title, true);
	this.context = _context;
	assigModel = new grAssignmentTypeModel(getAssignmentTypes());
	assigTable = new JTable(assigModel);
	// Commits an edit in progress when focus moves, for example to Save, so the audit reads the
	// typed value and not the old one.
	assigTable.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);

	//Assignment type column widget (combo box)
	JComboBox gradeTypeChooser = new JComboBox();
	gradeTypeChooser.addItem(GradeType.ALPHA);
	gradeTypeChooser.addItem(GradeType.NUMERIC);
	gradeTypeChooser.addItem(GradeType.SNUALP);
	gradeTypeChooser.addItem(GradeType.SNUNUM);
	// Registered by class, so it applies to the grade type column, whose values are GradeType
	// objects.
	assigTable.setDefaultEditor(GradeType.class,
				    new DefaultCellEditor(gradeTypeChooser));
	// Combo box of the fixed color choices; its entries are painted as swatches by
	// ColoredRenderer.
	JComboBox bgColorBox = new JComboBox(colors);
	
	bgColorBox.setRenderer(new ColoredRenderer());
	assigTable.setDefaultEditor(ColoredObject.class,
				    new DefaultCellEditor(bgColorBox));

		// set default cell renderer
	assigTable.setDefaultRenderer(Object.class,
					new grAttributiveCellRenderer());

	// Color cells show their label in the cell's own color on a background of that color.
	assigTable.setDefaultRenderer(ColoredObject.class,
				      new ComboTableCellRenderer());

    	jsp = new JScrollPane(assigTable);
    	Box buttonBox = new Box(BoxLayout.X_AXIS);
        JButton newButton = new JButton(newButtonName);
	newButton.setBackground(LTGREEN);
	newButton.addActionListener(this);
	buttonBox.add(newButton);
        JButton removeButton = new JButton(removeButtonName);
	removeButton.setBackground(LTGREEN);
	removeButton.addActionListener(this);
	buttonBox.add(removeButton);
	buttonBox.add(Box.createHorizontalStrut(2));
        JButton okayButton = new JButton(okayButtonName);
	okayButton.setBackground(LTGREEN);
	okayButton.addActionListener(this);
	buttonBox.add(okayButton);
	JButton cancelButton = new JButton(cancelButtonName);
	cancelButton.setBackground(LTGREEN);
	cancelButton.addActionListener(this);
	buttonBox.add(cancelButton);

	//create root pane
	Container rootPane = getContentPane();
	rootPane.setLayout( new BoxLayout(rootPane, BoxLayout.Y_AXIS) );
	rootPane.setBackground(YELLOW);
	
	//add the components
	rootPane.add(jsp);
	rootPane.add(buttonBox);
	
	//pack the dialog
	pack();
	// A modal dialog blocks here, so the constructor returns only after the dialog has been
	// closed.
	setVisible(true);
    }
  
  /**
   * Runs setColumnWidth, then sizes the scroll pane to the table plus its header plus 3 pixels, so
   * the dialog grows to show every row; handlers call it after each row change.
   */
  public void pack(){
      setColumnWidth();
    	jsp.setPreferredSize(new Dimension(assigTable.getPreferredSize().width,
        	assigTable.getPreferredSize().height +
        	assigTable.getTableHeader().getPreferredSize().height + 3));
    	super.pack();
    }
  
    /**
     * Dispatches on the action command, which is the button text, so the same name fields serve
     * both as labels and as keys.
     */
    public void actionPerformed(ActionEvent e){

	String event = e.getActionCommand();

	if(event.equals(newButtonName)){
	    // Only the "RW" permit may change data; any other value gets an error and nothing happens.
	    if (!context.getPermit().equals("RW")) {
		showErrorDialog("Permission Denied!", "Your Security Profile Is Read Only.\nPlease See Your Administrator If You Feel This Is Incorrect.");
		return;
	    }
	    // A failed audit blocks the new row; a passed audit has already saved the rows, and the
	    // reload picks up their record numbers.
	    if(!auditAssignmentTypes()) return;
	    Vector data = null;
	    getAssignmentTypes();
	    try {
		// Blank row defaulting to NUMERIC and white; its empty recnum makes commitAssignmentTypes
		// insert it rather than update it.
		data = new Vector();
		data.add(EMPTY);
		data.add(GradeType.NUMERIC);
		data.add(EMPTY);
		data.add(EMPTY);
		data.add(new ColoredObject(Color.white, SPACE));
		data.add(EMPTY);
		assigTypes.add(data);
		obj = objArray.fixVector(assigTypes,assigTypes.size(),6);
		assigModel.addRow(obj);
		((AbstractTableModel) assigTable.getModel()).fireTableStructureChanged();
		pack();
	    }catch(Exception ex){ex.printStackTrace();}
	}
    	else if(event.equals(removeButtonName)){
	    if (!context.getPermit().equals("RW")) {
		showErrorDialog("Permission Denied!", "Your Security Profile Is Read Only.\nPlease See Your Administrator If You Feel This Is Incorrect.");
		return;
	    }
            // -1 when no row is selected, in which case nothing happens.
            int selectedRow = assigTable.getSelectedRow();
            if(selectedRow >= 0){
                int response = JOptionPane.showConfirmDialog(this,
						     "Do you really want to remove the assignment category: " +
						     assigTable.getValueAt(selectedRow,0).toString().trim() + "?\n" +
						     "If you do, all assignments that use it will have no category.",
						     "Warning: Category in use by assignments!",
						     JOptionPane.YES_NO_OPTION,
						     JOptionPane.WARNING_MESSAGE);
                if(response != JOptionPane.YES_OPTION)
                    return; // do nothing
		// Delete the assignment type from assigTable.
		String recnum = assigTable.getValueAt(selectedRow,5).toString().trim();
		String name = assigTable.getValueAt(selectedRow,0).toString().trim();
		if(!recnum.equals(""))
		    deleteAssignmentTypes(recnum, name, selectedRow);
		else{
		    // Reloads the stored types and shows them, so a row that has no record leaves the
		    // table together with any other unsaved edits.
		    getAssignmentTypes();
		    assigModel.addRow(obj);
		    ((AbstractTableModel) assigTable.getModel()).fireTableStructureChanged();
		    pack();
		}
	    }
    	}
        else if(event.equals(okayButtonName)){
	    if (!context.getPermit().equals("RW")) {
		showErrorDialog("Permission Denied!", "Your Security Profile Is Read Only.\nPlease See Your Administrator If You Feel This Is Incorrect.");
		return;
	    }
	    // The audit commits on success; the reload then shows the stored state, including record
	    // numbers for inserted rows.
	    if(auditAssignmentTypes()){
		getAssignmentTypes();
		assigModel.addRow(obj);
		((AbstractTableModel) assigTable.getModel()).fireTableStructureChanged();
		pack();
	    }
	}
        else if(event.equals(cancelButtonName)){
	    // Closes without saving anything.
	    setVisible(false);
	    dispose();
	}
    }
    
    public void setColumnWidth(){
    	// Index i of each array refers to model column i; column 1 has equal minimum and maximum,
    	// so it stays at 120.
    	int[] minArray = {100, 120, 100, 60, 40, 60};
		int[] maxArray = {200, 120, 150, 100, 60, 90};
		int[] prefArray = {100, 120, 100, 60, 40, 60};

		for (int i = 0; i < prefArray.length; i++){
    		column = assigTable.getColumnModel().getColumn(i);
			assigTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
			column.setMinWidth(minArray[i]);
			column.setMaxWidth(maxArray[i]);
			column.setPreferredWidth(prefArray[i]);
    	}
    }
    
    /**
     * Refuses the delete while any assignment in one of the context's sections still uses this
     * type name; otherwise removes the row from the table, then from ASSIGN_TYPE.
     */
    private void deleteAssignmentTypes(String recnum, String name, int selectedRow){
	String TMP_SECTION = "";
	boolean isValid = true;
	int sectionIndex = context.getSectionVector().size();
	for(int i = 0; i < sectionIndex; i++){	    
	    TMP_SECTION = context.getSectionVector().elementAt(i).toString();
	    // Keeps the trimmed text between the first "[" and "]", so a section string "Math [ 12 ]"
	    // gives "12".
	    TMP_SECTION = (TMP_SECTION != null) ? TMP_SECTION.substring(TMP_SECTION.indexOf("[") + 1,TMP_SECTION.indexOf("]")).trim() : "";
	    try{
		PreparedStatement pstmt = context.getDataLink().prepareStatement("SELECT * FROM ASSIGN WHERE DISTRICT = ? AND SCHOOL = ? AND YEAR = ? AND SECTION = ? AND ASSIGN_TYPE_NAME = ?",false);
		pstmt.setString(1, context.getDistrict());
		pstmt.setString(2, context.getSchool());
		pstmt.setString(3, context.getYear());
		pstmt.setString(4, TMP_SECTION);
		pstmt.setString(5, name);
		context.debug(pstmt.toString(),1);
		ResultSet rs = pstmt.executeQuery();
		// The first matching assignment is named in the dialog, and the search stops there.
		if(rs.first()){
		    String assignName = rs.getString("name");
		    assignName = (assignName != null) ? assignName.trim() : "";
		    showErrorDialog("Assignment Type Is Currently In Use","Assignment Type '" + name + "' Is Currently Assigned To Section " + TMP_SECTION + ".\nFor Assignment '" + assignName + "'.\n\nPlease Change The Assignment Type For This Assignment Before Deleting.");
		    isValid = false;
		    break;
		}
		rs.close();
		rs = null;
		pstmt.close();
		pstmt = null;
	    }catch(SQLException e){isValid = false;e.printStackTrace();}
	}	    
        if(!isValid) return;
	// Uses the selected view index on the vector, which matches because obj is built from
	// assigTypes in order and the shown code installs no sorter.
	assigTypes.removeElementAt(selectedRow);
	obj = objArray.fixVector(assigTypes,assigTypes.size(),6);
	assigModel.removeRow(obj);
	((AbstractTableModel) assigTable.getModel()).fireTableStructureChanged();
	pack();
	// Set after the table has changed, as commitAssignmentTypes also does.
	context.needUpdate = true;
	try{
	    // Runs after the table has already dropped the row; a failure here is only printed.
	    PreparedStatement pstmt = context.getDataLink().prepareStatement("DELETE FROM assign_type WHERE RECNUM = ?",false);
	    pstmt.setInt(1, miscNumUtils.parseInt(recnum));
	    context.debug(pstmt.toString(),1);
	    pstmt.executeUpdate();
	    pstmt.close();
	    pstmt = null;
	}catch(SQLException e){
	    e.printStackTrace();
	}
    }
    
    /**
     * Validates rows in order, stops at the first problem with a single error dialog, and returns
     * false; if every row passes, it commits them all before returning true.
     */
    private boolean auditAssignmentTypes(){
	int rows = assigTable.getRowCount();
        boolean isValid = true;
        String Name = EMPTY;
        for(int rowsIndex = 0; rowsIndex < rows && isValid; rowsIndex++) {
	    Name = assigTable.getValueAt(rowsIndex, 0).toString().trim();
	    // An empty name fails the audit.
	    if(Name.equals(EMPTY)){
		showErrorDialog("Missing Assignment Type Description", "Assignment Types Must Have A Unique Assignment Type Description.\nOne Or More Assignment Types Were Found To Have No Description Assigned.\nPlease Enter A Unique Assignment Type Description.");
		isValid = false;
		break;
	    }
	    // replace swaps every apostrophe for a backquote at once, so the body runs at most once
	    // per row and the cleaned name is written back to the cell.
	    while(Name.indexOf("'") > -1){
		Name = Name.replace('\'', '`');
		assigTable.setValueAt(Name, rowsIndex, 0);
	    }
	    // Only NUMERIC and SNUNUM need a typed maximum; commitAssignmentTypes fixes the maximum
	    // for the alpha types.
	    if(assigTable.getValueAt(rowsIndex, 1).equals(GradeType.NUMERIC)|
	       assigTable.getValueAt(rowsIndex, 1).equals(GradeType.SNUNUM)) {
		try {
		    // Must parse as an int and be at most 4 characters: "100" passes, "12345" fails the
		    // length check, and "1.5" throws and is reported.
		    Integer.parseInt(assigTable.getValueAt(rowsIndex, 2).toString().trim());
		    if(assigTable.getValueAt(rowsIndex, 2).toString().trim().length() > 4){
			showErrorDialog("Invalid Default Maximum Points Set", "Must Enter A Valid Numerical Maximum Value For This Assignment! \nA Maximum Of Up To Four Digits Are Allowed.");
			isValid = false;
			break;
		    }
		}catch (NumberFormatException nfe) {
		    showErrorDialog("Invalid Default Maximum Points Set", "Assignment Types Must Have A Default Maximum Points Value.\nAssignment Type On Row " + (rowsIndex + 1) + " Was Found To Have An Invalid Maximum Points Assigned.\nValid Entries Are Whole Numbers Zero(0) And Above.\nPlease Enter A Valid Default Maximum Points Value.");
		    isValid = false;
		    break;
		}
	    }
	    // A blank weight means the type is not weighted and is skipped.
	    if(!assigTable.getValueAt(rowsIndex, 3).toString().trim().equals(EMPTY)){
		try {
		    float wgtValue = Float.parseFloat(assigTable.getValueAt(rowsIndex, 3).toString().trim());
		    // Fractions are read as shares of 100: "0.25" becomes 25.0, stored back as "25.0",
		    // while "30" becomes "30.0".
		    if(wgtValue < 1)
			wgtValue = wgtValue * 100;
		    assigTable.setValueAt(""+wgtValue,
						rowsIndex, 3);
		} catch (NumberFormatException nfe) {
		    // Blanks the bad weight before reporting it.
		    assigTable.setValueAt(EMPTY,
						rowsIndex, 3);
		    showErrorDialog("Invalid Default Weight Set", "Assignment Type On Row " + (rowsIndex + 1) + " Was Found To Have An Invalid Weight Assigned.\nValid Entries Are Blanks For Non-Weighted Or Numerics For Weighted.\nPlease Enter A Valid Default Weight Value.");
		    isValid = false;
		    break;
		}
	    }
	    // Compares the current name, ignoring case, with every other row, so "Quiz" and "quiz"
	    // count as duplicates.
	    for(int nameIndex = 0; nameIndex < rows; nameIndex++){
		String testName = assigTable.getValueAt(nameIndex, 0).toString().trim();
		if(testName.equalsIgnoreCase(Name) & nameIndex !=rowsIndex){
		    showErrorDialog("Duplicate Assignment Type Description Not Allowed", "Assignment Types Must Have A Unique Assignment Type Description.\n'" + testName + "' Was Assigned To More Than One Assignment Type.\nPlease Enter Another Unique Assignment Type Description.");
		    isValid = false;
		    break;
		}
	    }
        }
        if(isValid)
	    commitAssignmentTypes();
        return isValid;
    }

    /**
     * Writes every table row: a row with an empty recnum is inserted, and any other row is updated
     * by its recnum. Each row has its own try, so an SQL failure is printed and the loop moves on.
     */
    private void commitAssignmentTypes(){
	context.needUpdate = true;
	int rows = assigTable.getRowCount();
	String GRADE_TYPE = "";
	String MAX_DEFAULT = "";
	for(int row = 0; row < rows; row++){
	    if((assigTable.getValueAt(row, 5).toString()).equals("")){ // we have a new assignment type to create.
		try{
		    PreparedStatement pstmt = context.getDataLink().prepareStatement("insert into assign_type(district,school,year,teacher_id,name,grade_type,max_default,weight_default,column_color,TEACHER_NAME, CREATEDATETIME, CREATEBY, CREATEIP, CHANGEDATETIME, CHANGEBY, CHANGEIP) values (?,?,?,?,?,?,?,?,?,?,(SELECT CURRENT_TIMESTAMP),?,?,(SELECT CURRENT_TIMESTAMP),?,?)",false);
		    pstmt.setString(1, context.getDistrict());
		    pstmt.setString(2, context.getSchool());
		    pstmt.setString(3, context.getYear());
		    pstmt.setString(4, context.getTeacherID());
		    pstmt.setString(5, StringUtil.truncate(assigTable.getValueAt(row, 0).toString(),32));
		    // Grade type codes: ALPHA "A", SNUALP "S", SNUNUM "U", and "N" for anything else.
		    GRADE_TYPE = "N";
		    if(assigTable.getValueAt(row, 1).equals(GradeType.ALPHA)) GRADE_TYPE = "A";
		    else if(assigTable.getValueAt(row, 1).equals(GradeType.SNUALP)) GRADE_TYPE = "S";
		    else if(assigTable.getValueAt(row, 1).equals(GradeType.SNUNUM)) GRADE_TYPE = "U";
		    pstmt.setString(6, GRADE_TYPE);
		    MAX_DEFAULT = assigTable.getValueAt(row, 2).toString().trim();
		    // The alpha types ignore the cell: ALPHA stores 4 and SNUALP stores 2.
		    if(assigTable.getValueAt(row, 1).equals(GradeType.ALPHA)) MAX_DEFAULT = "4";
		    else if(assigTable.getValueAt(row, 1).equals(GradeType.SNUALP)) MAX_DEFAULT = "2";
		    pstmt.setString(7, StringUtil.truncate(MAX_DEFAULT,4));
		    pstmt.setString(8, StringUtil.truncate(assigTable.getValueAt(row, 3).toString(),5));
		    // The ColoredObject's toString is its hex label, and that label is what gets stored as
		    // the color.
		    pstmt.setString(9, StringUtil.truncate(assigTable.getValueAt(row, 4).toString(),8));
		    pstmt.setString(10, StringUtil.truncate(context.getTeacherName(),25));
			// Creator and changer are recorded as the login prefixed with "(JG)", together with
			// the user's IP address.
			pstmt.setString(11, "(JG)" + context.getLogin() );
			pstmt.setString(12, context.getUserIP() );
			pstmt.setString(13, "(JG)" + context.getLogin() );
			pstmt.setString(14, context.getUserIP() );
		    context.debug(pstmt.toString(),1);
		    pstmt.executeUpdate();
		}catch(SQLException e){
		    e.printStackTrace();
		}
	    }
	    else{
		try{
			String oldName = EMPTY;
			// Reads the name stored before this save; if several rows came back, the loop would
			// keep the last.
			PreparedStatement pstmt = context.getDataLink().prepareStatement("SELECT NAME FROM ASSIGN_TYPE WHERE RECNUM = ?",false);
			pstmt.setInt(1, miscNumUtils.parseInt(assigTable.getValueAt(row, 5).toString()));
			context.debug(pstmt.toString(),1);
			ResultSet rs = pstmt.executeQuery();
			while(rs.next())
				oldName = rs.getString(1);
			oldName = (oldName != null) ? oldName.trim() : EMPTY;

			// Overwrites every editable field and the scoping columns, whether or not anything
			// changed.
			pstmt = context.getDataLink().prepareStatement("update assign_type set district = ?,school = ?,year = ?,teacher_id = ?,name = ?,grade_type = ?,max_default = ?,weight_default = ?, column_color = ? WHERE RECNUM = ?",false);
			pstmt.setString(1, context.getDistrict());
			pstmt.setString(2, context.getSchool());
			pstmt.setString(3, context.getYear());
			pstmt.setString(4, context.getTeacherID());
			pstmt.setString(5, StringUtil.truncate(assigTable.getValueAt(row, 0).toString(),32));
			GRADE_TYPE = "N";
			if(assigTable.getValueAt(row, 1).equals(GradeType.ALPHA)) GRADE_TYPE = "A";
			else if(assigTable.getValueAt(row, 1).equals(GradeType.SNUALP)) GRADE_TYPE = "S";
			else if(assigTable.getValueAt(row, 1).equals(GradeType.SNUNUM)) GRADE_TYPE = "U";
			pstmt.setString(6, GRADE_TYPE);
			MAX_DEFAULT = assigTable.getValueAt(row, 2).toString().trim();
			if(assigTable.getValueAt(row, 1).equals(GradeType.ALPHA)) MAX_DEFAULT = "4";
			else if(assigTable.getValueAt(row, 1).equals(GradeType.SNUALP)) MAX_DEFAULT = "2";
			pstmt.setString(7, StringUtil.truncate(MAX_DEFAULT,4));
			pstmt.setString(8, StringUtil.truncate(assigTable.getValueAt(row, 3).toString(),5));
			pstmt.setString(9, StringUtil.truncate(assigTable.getValueAt(row, 4).toString(),8));
			pstmt.setInt(10, miscNumUtils.parseInt(assigTable.getValueAt(row, 5).toString()));
			context.debug(pstmt.toString(),1);
			pstmt.executeUpdate();
		    
			int sectionIndex = context.getSectionVector().size();
			String TMP_SECTION = "";
			// ASSIGN refers to a type by name, so each section's assignments under the old name
			// are moved to the current name, grade type and weight.
			if(!oldName.isEmpty())
				for(int i = 0; i < sectionIndex; i++){	    
					TMP_SECTION = context.getSectionVector().elementAt(i).toString();
					TMP_SECTION = (TMP_SECTION != null) ? TMP_SECTION.substring(TMP_SECTION.indexOf("[") + 1,TMP_SECTION.indexOf("]")).trim() : "";
					pstmt = context.getDataLink().prepareStatement("UPDATE ASSIGN SET ASSIGN_TYPE_NAME = ?, GRADE_TYPE = ?, WEIGHT_VALUE = ?, changedate = ?, changedby = ?, changeversion = ? WHERE DISTRICT = ? AND SCHOOL = ? AND YEAR = ? AND SECTION = ? AND ASSIGN_TYPE_NAME = ? ",false);
					pstmt.setString(1, StringUtil.truncate(assigTable.getValueAt(row, 0).toString(),32));
					pstmt.setString(2, GRADE_TYPE);
					// The weight is limited to 4 characters here, against 5 in ASSIGN_TYPE.
					pstmt.setString(3, StringUtil.truncate(assigTable.getValueAt(row, 3).toString(),4));
					// Change date comes from the context's current-date text, parsed with the
					// pattern MM/dd/yyyy.
					pstmt.setDate(4, StringUtil.parseSqlDate( context.getCurrentDate(), "MM/dd/yyyy" ));
					pstmt.setString(5, context.getUser());
					pstmt.setString(6, context.getVersion());
					pstmt.setString(7, context.getDistrict());
					pstmt.setString(8, context.getSchool());
					pstmt.setString(9, context.getYear());
					pstmt.setString(10, TMP_SECTION);
					pstmt.setString(11, oldName);
					context.debug(pstmt.toString(),1);
					pstmt.executeUpdate();
				}
			pstmt.close();
			pstmt = null;			
		}catch(SQLException e){e.printStackTrace();}
	    }
	}
    }

    private void showErrorDialog(String title, String message){
	JOptionPane.showMessageDialog(this, message, title, JOptionPane.ERROR_MESSAGE);
    }

    private Color getColor(String s){
	// "ffffffff" decodes to 4294967295, whose intValue is -1; new Color(-1) is opaque white
	// because Color(int) drops the alpha byte.
	return new Color(Long.decode(HEX_PREFIX + s).intValue());
    }

    private String getColorString(Color c){
	// Gives the ARGB value as 8 hex digits for an opaque color, so white yields "ffffffff".
	return Integer.toHexString(c.getRGB());
    }
    
    private String toHtmlString(Color c) {
	// Masks off alpha and pads to six digits: pure blue gives "ff", which becomes "0000ff" and
	// then "#0000ff".
	String s = Integer.toHexString(c.getRGB() & 0xFFFFFF);
	if (s.length() < 6) {
	    s = "000000".substring(0, 6 - s.length()) + s;
	}
	return '#'+s;
    }

    /**
     * Null text, or text shorter than 8 characters once trimmed, becomes white labelled
     * "ffffffff"; anything longer is decoded as is.
     */
    private ColoredObject getColoredObject(String value){
	if(value == null) return new ColoredObject(Color.white, getColorString(Color.white));
	if(value.trim().length() < 8) 
	    return new ColoredObject(Color.white, getColorString(Color.white));
	else
	    return new ColoredObject(getColor(value), value);
    }
    
    /**
     * Rebuilds assigTypes and obj from ASSIGN_TYPE for the context's district, school, year and
     * teacher, and returns obj. The vocational school replaces the school whenever it is
     * non-empty.
     */
    private Object[][] getAssignmentTypes(){
	assigTypes.removeAllElements();
	Vector data = new Vector();
	try{
	    PreparedStatement pstmt = context.getDataLink().prepareStatement("SELECT NAME, GRADE_TYPE, MAX_DEFAULT, WEIGHT_DEFAULT, COLUMN_COLOR, RECNUM FROM ASSIGN_TYPE WHERE DISTRICT = ? AND SCHOOL = ? AND YEAR = ? AND TEACHER_ID = ?",false);
	    pstmt.setString(1, context.getDistrict());
	    pstmt.setString(2, (context.getVocSchool().isEmpty())?context.getSchool():context.getVocSchool());
	    pstmt.setString(3, context.getYear());
	    pstmt.setString(4, context.getTeacherID());
	    ResultSet rs = pstmt.executeQuery();
	    while(rs.next()){
		data = new Vector();
		data.add(rs.getString(1).trim());
		data.add(GradeType.parseValue(rs.getString(2)));
		data.add(rs.getString(3));
		data.add(rs.getString(4));
		data.add(getColoredObject(rs.getString(5)));
		data.add(rs.getString(6));
		assigTypes.add(data);
	    }
	    // Reached when the first query found no row for this teacher; each distinct non-blank type
	    // name found in ASSIGN for the teacher's sections is then inserted as a new type.
	    if(!rs.last()){
			pstmt = context.getDataLink().prepareStatement("SELECT DISTINCT ASSIGN_TYPE_NAME, GRADE_TYPE, WEIGHT_VALUE FROM ASSIGN WHERE DISTRICT = ? AND SCHOOL = ? AND YEAR = ? AND SECTION IN (SELECT DISTINCT RESECTION FROM RESOURCE WHERE REDISTRICT = DISTRICT AND RESCHOOL = SCHOOL AND REYEAR = YEAR AND RESTAFFNUM = ?)",false);
			pstmt.setString(1, context.getDistrict());
			pstmt.setString(2, (context.getVocSchool().isEmpty())?context.getSchool():context.getVocSchool());
			pstmt.setString(3, context.getYear());
			pstmt.setString(4, context.getTeacherID());
			rs = pstmt.executeQuery();
			String NAME, GRADE_TYPE, MAX_DEFAULT, WGT_DEFAULT, COL_COLOR = "";
			while(rs.next()){
				NAME = (rs.getString("ASSIGN_TYPE_NAME") != null) ? rs.getString("ASSIGN_TYPE_NAME").trim() : "";
				if(NAME.isEmpty()) continue;
				GRADE_TYPE = (rs.getString("GRADE_TYPE") != null) ? rs.getString("GRADE_TYPE").trim() : "";
				// Seed maximum is 100, or 4 for "A" and 2 for "S", matching the values
				// commitAssignmentTypes forces; the color is always white.
				MAX_DEFAULT = "100";
				if(GRADE_TYPE.equals("A")) MAX_DEFAULT = "4";
				else if(GRADE_TYPE.equals("S")) MAX_DEFAULT = "2";
				WGT_DEFAULT = (rs.getString("WEIGHT_VALUE") != null) ? rs.getString("WEIGHT_VALUE").trim() : "";
				COL_COLOR = "ffffffff";

				pstmt = context.getDataLink().prepareStatement("INSERT INTO ASSIGN_TYPE (DISTRICT,SCHOOL,YEAR,TEACHER_ID,NAME,GRADE_TYPE, MAX_DEFAULT,WEIGHT_DEFAULT,COLUMN_COLOR,TEACHER_NAME, CREATEDATETIME, CREATEBY, CREATEIP, CHANGEDATETIME, CHANGEBY, CHANGEIP) VALUES (?,?,?,?,?,?,?,?,?,?,(SELECT CURRENT_TIMESTAMP),?,?,(SELECT CURRENT_TIMESTAMP),?,?)",false);
				pstmt.setString(1, context.getDistrict());
				pstmt.setString(2, (context.getVocSchool().isEmpty())?context.getSchool():context.getVocSchool());
				pstmt.setString(3, context.getYear());
				pstmt.setString(4, context.getTeacherID());
				pstmt.setString(5, NAME);
				pstmt.setString(6, GRADE_TYPE);
				pstmt.setString(7, MAX_DEFAULT);
				pstmt.setString(8, WGT_DEFAULT);
				pstmt.setString(9, COL_COLOR);
				pstmt.setString(10, StringUtil.truncate(context.getTeacherName(),25));
				pstmt.setString(11, "(JG)" + context.getLogin() );
				pstmt.setString(12, context.getUserIP() );
				pstmt.setString(13, "(JG)" + context.getLogin() );
				pstmt.setString(14, context.getUserIP() );
				System.out.println(pstmt.toString());
				// The seeded rows are not added to assigTypes, so they appear only at the next
				// reload.
				pstmt.executeUpdate();
				}
			}
	    rs.close();
	    rs = null;
	}catch(SQLException ee){ee.printStackTrace();}
	// Runs even after an SQL error, so obj then holds whatever rows were read before the failure.
	obj = objArray.fixVector(assigTypes,assigTypes.size(),6);
	return obj;
    }

    /*
      Table model for the assignment types table of this dialog.
    */
    private class grAssignmentTypeModel extends AbstractTableModel{
	/**
	 * Replaced as a whole by addRow and removeRow; setValueAt writes into it in place.
	 */
	private Object[][] data = null;
	private Vector headers = new Vector();

	public grAssignmentTypeModel(Object[][] obj){
	    // Six names, matching the column indexes 0 to 5 used throughout the dialog.
	    String[] header = {"AssignmentType","Grade Type","Default Max Value","Weight","Color","Recnum"};
	    data = obj;
	    for(int i = 0; i < 6; i++)
		headers.addElement(header[i]);
	}
	public int getRowCount(){return data.length;}

	public int getColumnCount(){return headers.size();}

	public Object getValueAt(int row, int col){return data[row][col];}

	public String getColumnName(int col){ return headers.elementAt(col).toString();}

	/**
	 * Reads row 0, so every row must keep the same class in each column for the editors to line
	 * up.
	 */
	public Class getColumnClass(int c){ return getValueAt(0,c).getClass();}

	/**
	 * Column 5 is never editable; column 2 is locked for ALPHA and SNUALP rows, whose maximum is
	 * fixed on save. The type is read on every call, so a changed grade type changes editability
	 * at once.
	 */
	public boolean isCellEditable(int row,int col){
	    GradeType type = (GradeType)data[row][1];
	    if((col == 2) && type.equals(GradeType.ALPHA)|type.equals(GradeType.SNUALP))
		return false;
	    else if(col == 5) return false;
	    else return true;
	}

	public void setValueAt(Object value, int row, int col){
	    data[row][col] = value;
	    fireTableCellUpdated(row, col);
	}

	/**
	 * Swaps in a whole new array and repaints; removeRow does exactly the same.
	 */
	public void addRow(Object[][] obj){
	    data = obj;
	    fireTableDataChanged();
	}

	public void removeRow(Object[][] obj){
	    data = obj;
	    fireTableDataChanged();
	}
    }// class grAssignmentTypeModel

    /**
     * Pairs a display color with a label; toString returns the label, which cells show and
     * commitAssignmentTypes stores.
     */
    class ColoredObject{
	Color color;
	Object object;

	public ColoredObject(Color color, Object object){
	    this.color = color;
	    this.object = object;
	}

	public Object getObject(){return object;}

	public Color getColor(){return color;}

	public String toString(){ return object.toString();}
    }
  
    /**
     * Sets both the background and the text to the item's color, so each unselected entry shows as
     * a solid swatch; selected entries get the same colors through the list's selection colors.
     */
    class ColoredRenderer extends DefaultListCellRenderer{
	public Component getListCellRendererComponent(JList list,Object value, int index,boolean isSelected, boolean hasFocus){
	    if(value instanceof ColoredObject){
		list.setSelectionBackground(((ColoredObject)value).getColor());
		list.setSelectionForeground(((ColoredObject)value).getColor());
	    }
	    Component c = super.getListCellRendererComponent(list,value,index,isSelected,hasFocus);
	    if(!isSelected && !hasFocus && value instanceof ColoredObject){
		c.setBackground(((ColoredObject)value).getColor());
		c.setForeground(((ColoredObject)value).getColor());
	    }
	    return c;
	}
    }
  
    /**
     * Reuses one list label and one table label for every cell, filling them in through
     * configureRenderer.
     */
    class ComboTableCellRenderer implements ListCellRenderer, TableCellRenderer{
	DefaultListCellRenderer listRenderer = new DefaultListCellRenderer();
	DefaultTableCellRenderer tableRenderer = new DefaultTableCellRenderer();
	
	private void configureRenderer(JLabel renderer, Object value){
	    // Text and background share the color, so the cell looks like a plain color block.
	    if(value != null && value instanceof ColoredObject){
		ColoredObject obj = (ColoredObject)value;
		renderer.setText(obj.toString());
		renderer.setBackground(obj.getColor());
		renderer.setForeground(obj.getColor());
	    }
	    else if(value != null && value instanceof GradeType)
		renderer.setText(value.toString());
	    else
		renderer.setText((String)value);
	}
	
	public Component getListCellRendererComponent(JList list,Object value, int index,boolean isSelected,boolean cellHasFocus){
	    listRenderer = (DefaultListCellRenderer)listRenderer.getListCellRendererComponent(list,value,index,isSelected,cellHasFocus);
	    configureRenderer(listRenderer,value);
	    return listRenderer;
	}
	
	public Component getTableCellRendererComponent(JTable table, Object value,boolean isSelected, boolean hasFocus,int row, int column){
	    tableRenderer = (DefaultTableCellRenderer)tableRenderer.getTableCellRendererComponent(table,value,isSelected,hasFocus,row,column);
	    configureRenderer(tableRenderer,value);
	    return tableRenderer;
	}
    }
}
