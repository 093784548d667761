package pams.empsub;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.FocusListener;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableColumn;
import javax.swing.text.JTextComponent;

import pams.EmpsubDB.EmpsubDB;
import pams.EmpsubDB.EmpsubDBListener;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.FormatDate;
import pams.misc.Functions;
import pams.misc.KeyWatcher;
import pams.misc.MiscFunctions;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSLabel;
import pams.misc.empsDB;
import pams.misc.showDialog;

public class EmpSub extends JFrame implements FocusListener, EmpsubDBListener, TableModelListener,
										      TableColumnModelListener, ListSelectionListener {
	boolean eduJustSetBool = false;
	JTextField objfunctT = new JTextField();
	private PAMSLabel picPathL;
	private JTextField DistrictT;
	private JTextField SchoolT;
	private JTextField LNameT;
	private JTextField NameT;
	private JTextField FNameT;
	private JTextField MidNameT;
	private JTextField SpouseT;
	private JTextField SpFirstT;
	private JTextField SpLastT;
	private JTextField EmpEndDateT;
	private JTextField picPathT;
	private PAMSComboBox SuffixC;
	private PAMSComboBox EmpCodeC;
	private PAMSComboBox EthnicC;
	private PAMSComboBox SexC;
	private PAMSComboBox InterviewRequestC;
	private PAMSComboBox InterviewGrantedC;
	private PAMSComboBox MaritalC;
	private PAMSComboBox EdLevelC;
	private PAMSComboBox SpouseTitleC;
	private PAMSComboBox SpouseGenC;
	private JTabbedPane tabPane = new JTabbedPane(JTabbedPane.BOTTOM);
	public JPanel commentPanel;
	private PAMSLabel titleLabelL;
	private static empsDB empsdb = null;
	private boolean dialogOpen = false;
	private ImageIcon picI = null;
	private JButton picHolderB = new JButton(picI);
	private KeyWatcher kw = new KeyWatcher();
	private JTable EducationTable = null;
	private HashMap educationTableMap = new HashMap();
	private TreeMap institutionCodes = new TreeMap();
	private Color DialogColor = null;
	private boolean exit = false;
	private PAMSComboBox EmpClassC = null;
	private PAMSComboBox personalEmpClassC = null;
	private PAMSComboBox personalEmpObjFunctClassC = null; //objfunctT(text field)
	private static showDialog myDialog;
	private static Master myMaster = null;
	PAMSComboBox MilStatC = new PAMSComboBox();
	PAMSComboBox LeaveCodeC = new PAMSComboBox();
	PAMSComboBox LeaveReasonC = new PAMSComboBox();
	PAMSComboBox StaffValDocC = new PAMSComboBox();
	static String schoolNumS = "000";
	static String schoolDistS = "000";
    String Permit = "";
	
    /**
     * Returns true only when a record is loaded, the permit string contains "W" and the user
     * answers Yes. No, Cancel and closing the dialog all refuse the delete.
     */
    public boolean DBDelete(EmpsubDB db){
    	if (!empsdb.recordLoaded()){return false;}
    	if(Permit.indexOf("W") < 0){
			myDialog = new showDialog(getContentPane(), "You are NOT permitted to delete records", true);
			return false;
		}

		int selectedValue = JOptionPane.showConfirmDialog(this,
            "Are you sure you want to delete this record for \'" + NameT.getText() + "\'?",
            "Prompt", JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);

		switch(selectedValue){
			case 0: return true;
			case 1: return false;
			case 2: return false;
			default: return false;
	    }
    }
	
	/**
	 * Resets every field to an empty state. School and district go back to the static defaults
	 * before initializeDistrictAndSchool runs. The education table is cleared last.
	 */
	public void DBClear(EmpsubDB db){
		System.out.println("in DBClear, about to clear objfunctT text and");
		System.out.println("personalEmpObjFunctClassC selected to -1");

		objfunctT.setText("");
		personalEmpObjFunctClassC.getEditor().setItem("");
		try{
			objfunctT.repaint();
			objfunctT.revalidate();
			personalEmpObjFunctClassC.repaint();
			personalEmpObjFunctClassC.revalidate();
		}catch(Exception repobjfunct1){
			System.out.println("exceptrepobjfunct1 is:  "+repobjfunct1);
		}
		titleLabelL.setText(" ");
		NameT.setText("");
		SpouseT.setText("");
		EthnicC.setSelectedIndex(-1);
		SexC.setSelectedIndex(-1);
		EdLevelC.setSelectedIndex(-1);
		EmpCodeC.setSelectedIndex(-1);
		MilStatC.setSelectedIndex(-1);
		MaritalC.setSelectedIndex(-1);
		InterviewRequestC.setSelectedIndex(-1);
		InterviewGrantedC.setSelectedIndex(-1);
		LeaveCodeC.setSelectedIndex(-1);
		LeaveReasonC.setSelectedIndex(-1);
		StaffValDocC.setSelectedIndex(-1);
		EmpClassC.setSelectedIndex(-1);
		personalEmpClassC.setSelectedIndex(-1);
		SchoolT.setText(schoolNumS);
		DistrictT.setText(schoolDistS);
		EmpEndDateT.setBackground(Color.white);
		initializeDistrictAndSchool();
		clearTable(EducationTable);
	}
	/**
	 * Selecting tab 6 asks for the comments password and sends the user back to tab 0 if it fails.
	 * Selecting tab 7 runs the staff ID generator. All other tabs only change dialogOpen, which is
	 * set when tab 0 is chosen.
	 */
	private void tabPane_stateChanged(ChangeEvent e){
		int pane=0;
		pane=tabPane.getSelectedIndex();
		if(pane==0){
			dialogOpen = true;
		}

		if(pane != 7 && pane != 6){  // and no other tab
			return;
		}

        switch(pane){
			case 6:	boolean passWordOKB = doCommentSecurity();
					if( !passWordOKB ){
						tabPane.setSelectedIndex(0);
					}
			break;
			case 7: try{doStaffIDGenerator();}
					catch(Exception ee){System.out.println(ee);}
			break;
		}
	}
	private void spitErrors(String error){
    	EmpSubErrorDialog.spitError("error", this);
	}
	private boolean continueProcessing(){
		if(exit) return true;
		else return false;
	}
	/**
	 * Shrinks each combo box by 4 pixels in height and gives text components a lowered bevel
	 * border. Other component types are left unchanged.
	 */
	private void formatComponents(Component[] comp){
		for(int ii=0; ii < comp.length; ii++){
			if(comp[ii] instanceof PAMSComboBox){
				PAMSComboBox pcb = (PAMSComboBox)comp[ii];
				pcb.setPreferredSize(new Dimension(pcb.getPreferredSize().width,
												   pcb.getPreferredSize().height - 4));
			}else if(comp[ii] instanceof JTextComponent){
				JTextComponent jtc = (JTextComponent)comp[ii];
				jtc.setBorder(new BevelBorder(BevelBorder.LOWERED));
			}
		}
	}
	private void doBeep(){
		System.out.println("\007");
	}
	private void picHolderB_actionPerformed(ActionEvent e){
		if(e.getSource() == picHolderB){
			JDialog d = new JDialog(myMaster.getMasterFrame(), "Chooser", true);
			Container c = d.getContentPane();
			c.add(picPathL);c.add(picPathT);
			picPathT.setBorder(new BevelBorder(BevelBorder.LOWERED));
			c.setLayout(new FlowLayout());
			c.setBackground(DialogColor);
			d.setBounds(400,475,400,75);
			d.setVisible(true);
		}
	}
	/**
	 * Reports whether an empsub row with this SSN exists in the current district (schoolDistS).
	 * Types 0 and 1 run the same query. Any other type, an empty SSN, a query exception or a null
	 * result returns false.
	 */
	public static boolean validSSN(String ssn, int type){
		ResultSet rs = null;
		if(MiscFunctions.isEmptyOrNull(ssn)) {return false;}
		ssn = ssn.trim();
		// escape quotes so the value cannot break out of the SQL literal
		String safeSsn = ssn.replace("\\", "\\\\").replace("'", "''");
		DataLink staticdl = null;
		try{
			staticdl = new DataLink(myMaster);
		}catch(Exception setstatdl){
			setstatdl.printStackTrace();
		}
		switch(type){
			case 0: try{
						rs = staticdl.executeQuery("SELECT recnum FROM empsub " +
												   "WHERE esssn = '" + safeSsn + "' " +
												   "and esdistct='" + schoolDistS + "' LIMIT 1", true);
					}catch(Exception e){
						System.out.println(e);
						return false;
					}
			break;//	get recnum where esssn = ssn
			case 1: try{
						rs = staticdl.executeQuery("SELECT recnum FROM empsub " +
												   "WHERE esssn = '" + safeSsn + "' " +
												   "and esdistct='" + schoolDistS + "' LIMIT 1", true);
					}catch(Exception e){
						System.out.println(e);
						return false;
					}
			break;
			default: return false;
	    }
		if(rs == null) {return false;}
		try{
			if(rs.next()) {return true;}
	        else {return false;}
		}catch(Exception e){
			System.out.println(e);
			return false;
		}
    }
	private void updatePic(){
		String path = picPathT.getText();
		if (!MiscFunctions.nullCheck(path)){
			picHolderB.setText("Photo");picHolderB.setIcon(null);return;
		}
		path = path.trim();
		String url = path.substring(0, 3);
		picI = new ImageIcon (url,"Photo");
		picHolderB.setText(null);picHolderB.setIcon(picI);
    }
	/**
	 * Builds the display name as "Last Suffix First Middle". Example: Smith, suffix "Jr.
	 * something", John, Lee gives "Smith Jr. John Lee". With no last name the name field is
	 * cleared and nothing else is added.
	 */
	private void doFormattedName(){
		String Name="";
		String Suffix="";
		String First="";
		String Middle="";
		// {LastName Suffix FirstName MiddleName}
		if(	(LNameT==null)	||
			(LNameT.getText().trim().equals(""))){
			NameT.setText(null);
			return;
		}
		Name+=LNameT.getText().trim();
		Name = Name.trim();
		if(	(SuffixC.getSelectedItem()==null)||
			(SuffixC.getSelectedIndex()==0)){
			Name+=" ";
		}else{
			Name+=" ";
		}
		if(	(SuffixC.getSelectedItem()==null)||
			(SuffixC.getSelectedIndex()==0)){
			Name+="";
		}else{
			Suffix+=(String)SuffixC.getSelectedItem();
			Suffix = Suffix.trim();
			StringTokenizer st = new StringTokenizer(Suffix, " ");
			// Only the first word of the suffix entry is kept.
			Suffix = st.nextToken().toString();
			Name+=Suffix+" ";
		}
		if(	(FNameT==null)||
			(FNameT.getText().trim().equals(""))){
			Name+="";
		}else{
			First=FNameT.getText().trim();
			Name+=First;
		}
		if(	(MidNameT==null)||
			(MidNameT.getText().trim().equals(""))){
			Name+="";
		}else{
			Name+=" ";
			Middle=MidNameT.getText().trim();
		}

		if(	(MidNameT==null)||
			(MidNameT.getText().trim().equals(""))){
			Name+="";
		}else{
			Name+=Middle;
		}
		NameT.setText(Name.trim());
		setNameText();

	}
	/**
	 * Mirrors the name into the title label. An empty name shows a single space.
	 */
	private void setNameText(){
		String s=NameT.getText();
		if(!MiscFunctions.nullCheck(s)){
			titleLabelL.setText(" ");
		}
		else{
			titleLabelL.setText(s);
		}
	}
	/**
	 * Builds the spouse line as "Title Last Suffix First", keeping only the first word of the
	 * title and suffix entries. Index 0 in either box means none. Example: "Mr", "Doe", "Sr",
	 * "Jim" gives "Mr Doe Sr Jim".
	 */
	private void doFormattedSpouseName(){
		String Spouse="";
		String Title="";
		String Suffix="";
		if(	(SpouseTitleC.getSelectedItem()!=null)&&
			(SpouseTitleC.getSelectedIndex()!=0)){
			Title+=(String)SpouseTitleC.getSelectedItem();
			Title = Title.trim();
			StringTokenizer st = new StringTokenizer(Title, " ");
			Title = st.nextToken().toString();
			Spouse+=Title+" ";
		}
		if(	(SpLastT!=null)&&
			(!SpLastT.getText().trim().equals(""))){
			Spouse+=SpLastT.getText().trim();
		}
		if(	(SpouseGenC.getSelectedItem()!=null)&&
			(SpouseGenC.getSelectedIndex()!=0)){
			Suffix+=(String)SpouseGenC.getSelectedItem();
			Suffix = Suffix.trim();
			StringTokenizer st = new StringTokenizer(Suffix, " ");
			Suffix = st.nextToken().toString();
			// Avoids a leading space when neither a title nor a last name came before the suffix.
			if(Spouse.length()>0){
				Spouse+=" "+Suffix;
			}else{
				Spouse=Suffix;
			}
		}
		if(	(SpFirstT!=null)&&
			(!SpFirstT.getText().trim().equals(""))){
			Spouse+=" "+SpFirstT.getText().trim();
		}
		SpouseT.setText(Spouse.trim());
	}

	/**
	 * Only the education table is handled; any other table passed in is ignored. Each cell failure
	 * is logged and skipped, so one bad cell does not stop the rest being blanked.
	 */
	private void clearTable(JTable j){
		if(j != EducationTable) return;
		try{
			for(int ii=0; ii < EducationTable.getRowCount(); ii++){
				for(int jj=0; jj < EducationTable.getColumnCount(); jj++){
					try{EducationTable.setValueAt("", ii, jj);}catch(Exception e){System.out.println(e);}
				}
			}
			try{EducationTable.repaint();
				int edColI = EducationTable.getEditingColumn();
				int edRowI = EducationTable.getEditingRow();
				// An open editor would keep its old text and write it back once editing ends.
				// Cancelling it keeps the cleared state.
				if(edRowI > -1 && edColI > -1){
					TableCellEditor celEd = EducationTable.getCellEditor(edRowI, edColI);
					celEd.cancelCellEditing();
				}
			}catch(Exception clrRefEx){
				System.out.println("Exception clrRefEx is: " + clrRefEx + " - Unable to " +
								   "repaint the education table after clearing it");
			}
		}catch(Exception clrTblEx){
			System.out.println("Exception clrTblEx is: " + clrTblEx + " - in \'clearTable\'");
			System.out.println("Unable to clear the education table");
		}
	}

	/**
	 * Copies an edited education cell back into its bound text field, trimmed to the column's
	 * width. Only runs while a record is loaded, because the bound fields have nothing to write to
	 * otherwise.
	 */
	private void EducationTable_tableChanged(TableModelEvent e){
		if(!empsdb.recordLoaded()) return;	// if no record is loaded, just go back and wait.
		// Writing the trimmed value back into the model below fires this listener again. The flag
		// makes that second event return at once and clears itself, so one edit triggers exactly
		// one pass.
		if(eduJustSetBool){
			eduJustSetBool = false;
			return;
        }
		int r=0;
		int c=0;
		// Holds the maximum length per column, indexed by column number. "date" columns are not
		// trimmed. This list must keep one entry per table column, or elementAt(c) throws and the
		// edit is only logged.
		Vector elemsizesV = new Vector(1, 1);
		elemsizesV.addElement("20");
		elemsizesV.addElement("15");
		elemsizesV.addElement("35");
		elemsizesV.addElement("35");
		elemsizesV.addElement("35");
		elemsizesV.addElement("25");
		elemsizesV.addElement("date");
		elemsizesV.addElement("20");
		elemsizesV.addElement("date");
		elemsizesV.addElement("12");
		try{
			r = e.getFirstRow();
			c = e.getColumn();
			Iterator it = null;
			// Keys have the form "row=N,column=M". Each key is split on the comma and then on "="
			// to find the text field behind the changed cell.
			it = educationTableMap.keySet().iterator();		// get all keys
			while(it.hasNext()){
				String s = (String)it.next();
				StringTokenizer par = new StringTokenizer(s, ",");
				int tint1 = getRow( par.nextToken() );
				int tint2 = getColumn( par.nextToken() );
				if(tint1 == r && tint2 == c){	// found which cell changed
					JTextComponent jtc = (JTextComponent)educationTableMap.get(s);
					String sizeS = elemsizesV.elementAt(c).toString();
					if(sizeS == null){sizeS = "";}
					sizeS = sizeS.trim();
					String valueS = (String)EducationTable.getValueAt(r, c);
					if(valueS == null){valueS = "";}
					if(!sizeS.equals("date")){
						// Example: a 40-character value in column 2 (limit 35) is cut to its first
						// 35 characters before it is shown and stored.
						if( valueS.length() > Integer.parseInt(sizeS) )
							valueS = valueS.substring(0, Integer.parseInt(sizeS));
					}
					jtc.setText(valueS);						// display new value
					// Set before the model write so the event that write raises is ignored.
					eduJustSetBool = true;
					EducationTable.getModel().setValueAt(valueS, r, c);	// replace old value
					break;
				}
			}
		}catch(Exception ee){
			ee.printStackTrace();
			System.out.println(ee);
		}
	}
	/**
	 * Takes one half of a position key such as "row=3" and returns the number after "=". Throws if
	 * there is no "=" or the text after it is not an integer.
	 */
	private int getRow(String s){
		StringTokenizer st = new StringTokenizer(s, "=");
		st.nextToken();
		Integer i = new Integer(st.nextToken());
		return i.intValue();
	}
	private int getColumn(String s){
		StringTokenizer st = new StringTokenizer(s, "=");
		st.nextToken();
		Integer i = new Integer(st.nextToken());
		return i.intValue();
	}
	/**
	 * Used for education table fields: binds the field to a database column, adds a key check with
	 * no limits (-1, -1) and records its cell position. The position string must follow the
	 * "row=N,column=M" form that getRow, getColumn and updateEducationTable parse.
	 */
	private void register(JTextComponent jtc, String fieldName, String position){
		empsdb.addRelation(jtc, fieldName);
		kw.addKeyCheck(jtc, -1, -1);
		educationTableMap.put(position, jtc);
	}
	private void register(JTextComponent jtc, String fieldName, int keyVal1, int keyVal2){
		empsdb.addRelation(jtc, fieldName);
		kw.addKeyCheck(jtc, keyVal1, keyVal2);
	}
	/**
	 * Rebuilds every cell from the registered text fields. Cells with no registered field are left
	 * blank by the clearTable call that runs first.
	 */
	private void updateEducationTable(){
		// display all the information in the map to the user, row by row
		//   and column by column
		try{
			clearTable(EducationTable);
			String colHeaderS = "";
			String formattedDateS = "";
			String tempDateS = "";
			for(int ii=0; ii < EducationTable.getRowCount(); ii++){
				for(int jj=0; jj < EducationTable.getColumnCount(); jj++){
					String row = "row=" + ii;
					String column = "column=" + jj;
					String cell = row + "," + column;
					String text = "";
					Iterator it = null;
					it = educationTableMap.keySet().iterator();
					while(it.hasNext()){
						String location = (String)it.next();
						if(!cell.equals(location)){continue;}
						JTextComponent jtc = (JTextComponent)educationTableMap.get(cell);
						text = jtc.getText();
						try{colHeaderS = EducationTable.getColumnName(jj);}
						catch(Exception headEx){colHeaderS = "";}
						if(colHeaderS == null){colHeaderS = "";}
						colHeaderS = colHeaderS.trim();
						// Dates in these two columns go through FormatDate and makeDate before
						// display. Any parse failure shows an empty cell rather than raw text.
						if(colHeaderS.equals("ComDate") || colHeaderS.equals("ConfDate")){
							if(text == null){text = "";}
							try{
								FormatDate formatDate = new FormatDate(text);
								formattedDateS = formatDate.returnFormattedDate;
								text = MiscFunctions.makeDate(formattedDateS, "/", 11, 8, 9);
							}catch(Exception dateEx){
								text = "";
							}
						}
						// Blank or null text is written as an empty string, so a cell never shows
						// null.
						if(!MiscFunctions.nullCheck(text)){
							EducationTable.setValueAt("", ii, jj);
							break;
						}
						EducationTable.setValueAt(text, ii, jj);
						break;
					} // end while
				} // end for jj;
			} // end for ii
		}catch(Exception e){System.out.println(e);}
	}
	private void doIDSystemColumn(TableColumn column){
		Vector vec = new Vector(1, 1);
	}
	/**
	 * Fills the column's combo editor from the institution codes map. getInstitutionCodes must run
	 * first, or the list is empty.
	 */
	private void doInstitutionCodeColumn(TableColumn column){
		Vector vec = new Vector(1, 1);
		EducationTableBox jcb = null;
		vec = MiscFunctions.codeReaderParser(institutionCodes);
		jcb = new EducationTableBox();
		jcb.setPreferredSize(new Dimension(20, 20));
		jcb.setMaximumSize(new Dimension(30,20));
		String[] aArr = Functions.vectorToArray(vec);
		for(int i = 0; i < aArr.length; i++){
			jcb.addItem(aArr[i]);
		}
		column.setCellEditor(new DefaultCellEditor(jcb));
	}
	private void getInstitutionCodes(){
		institutionCodes.put("01", new String[]{"01 University of Florida"});
		institutionCodes.put("02", new String[]{"02 The Florida State University"});
		institutionCodes.put("03", new String[]{"03 Northwestern State University"});

		if(institutionCodes == null || institutionCodes.isEmpty()){
			System.out.println("The institution codes were not found in the manual");
		}
	}
	/**
	 * Hiding does not repaint; showing repaints each component so it appears at once.
	 */
	public void setCommentPanelVisible(boolean visible){
		Component[] comp = commentPanel.getComponents();
		for(int ii=0; ii < comp.length; ii++){
			if(visible){
				comp[ii].setVisible(true);
				comp[ii].repaint();
			}else{
				comp[ii].setVisible(false);
			}
		}
	}
	/**
	 * Returns true only if the modal password dialog closes with passwordOK set. Any exception
	 * shows a message and returns false, so the comments tab stays locked.
	 */
	private boolean doCommentSecurity(){
		boolean testPassB = false;
		try{
			try{
				empsubPasswordDialog myPassD = new empsubPasswordDialog(this, "Comments Password", true);
				myPassD.setVisible(true);
				testPassB = myPassD.passwordOK;
			}catch(Exception passEx){
				myDialog = new showDialog(getContentPane(), "Unable to process the class named 'empsubPasswordDialog'\n" +
									  "You will not be able to enter the comments page!!!\n" +
									  "Contact PAMS",true);
				System.out.println("Exception passEx is: " + passEx + " - in \'doCommentSecurity\'");
				System.out.println("Returning false to not allow users to enter comments");
			}
		}catch(Exception passAllEx){
			myDialog = new showDialog(getContentPane(), "Unable to process the class named 'empsubPasswordDialog'\n" +
								  "You will not be able to enter the comments page!!!\n" +
								  "Contact PAMS - catch all exception",true);
			System.out.println("Exception passAllEx is: " + passAllEx + " - in \'doCommentSecurity\'");
			System.out.println("Returning false to not allow users to enter comments");
		}
		return testPassB;
	}
}
