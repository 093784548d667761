package pams.grades;

import PamsCoreLib.grades.ArrangeType;
import PamsCoreLib.grades.GradeManager;
import PamsCoreLib.misc.PamsColor;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.text.ParseException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Vector;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.Timer;
import javax.swing.table.AbstractTableModel;

import pams.Master;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.miscCDate;
import pams.ui.UIButton;

@SuppressWarnings("serial")
public class grJGradebook extends JFrame implements ActionListener, MouseListener
{	
	public grContext context;

	private Font FONT_16;
	private Font defaultFONT;
	private static final String commitGrades = "Commit Grades";

	private grStudent student;
	private grGrade grade;
	private grGradeAssistant gradeAssistant;
	private Cursor dCURSOR;
	private Cursor wCURSOR;
	
	private JLabel statusBar;

	private Master master;
	
	private Integer[] assigOrder;
	private ArrangeType arrangeType;
	private TableSorter lastSorterUsed;
	private boolean needsReordering;
	private boolean reordering;
	
	JTable leftTable;
	JTable centerTable;
	JTable rightTable;
	grLeftModel leftModel;
	grCenterModel centerModel;
	grRightModel rightModel;
	
	Object[][] objArray;
	Object[] column;
	
	VOV2MDObjectArray vovArray;
	JPanel statusBarPanel;
	
	String HELP;
	JComboBox teacherCB;
	grScrollCombo sectionCB;
	
	private int lengthOfTask;
	private Timer timer;
	private Upload2 upload2;
	private JProgressBar pbarA;
	private JProgressBar pbarB;
	private JProgressBar pbarC;
	private JDialog progressD;
	private JLabel countL;
	
	/**
	 * Set by code outside this section; when true, saveAssignmentOrder and commitGrades return
	 * without writing anything.
	 */
	private boolean isMassPrint;

	class Upload2
	{
		void go()
		{
			current = 0;
			grSwingWorker worker = new grSwingWorker() {
				public Object construct() {
					return new ActualTask2();
				}
			};
			worker.start();
		}

		int getLengthOfTask() {
			return lengthOfTask;
		}

		int getCurrent() {
			return current;
		}

		void stop() {
			current = lengthOfTask;
		}

		boolean done() {	
			if (current >= lengthOfTask) {
				return true;
			}
			return false;
		}
	}

	/**
	 * populate the tables from the vectors
	 * 
	 * @param stu - included student information
	 * @param grade - included student grade information
	 * @param finalV - included student final grade information
	 * @param numAssign - number of assignment columns
	 */
	private void processArray(Vector stu, Vector grade, Vector finalV, int numAssign)
	{
		try
		{
			objArray = vovArray.fixVector(stu, stu.size(), 4);
			leftModel.addRow(objArray);

			objArray = vovArray.fixVector(grade, grade.size(), numAssign);
			centerModel.addRow(objArray, column);

			objArray = vovArray.fixVector(finalV, finalV.size(), 1);
			rightModel.addRow(objArray);

			((AbstractTableModel)leftTable.getModel()).fireTableStructureChanged();
			((AbstractTableModel)centerTable.getModel()).fireTableStructureChanged();
			((AbstractTableModel)rightTable.getModel()).fireTableStructureChanged();

			// set the dimensions of the tables
			setColumnWidth();

			this.pack();
			
			checkAssignmentOrder();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		if (context.isTermLocked())
		{
			showLockedTermDialog();
		}
	}
	
	/**
	 * get the marking period based on the current date & the marking period end dates.
	 * 
	 * @return int
	 */
	public int getDefaultMarkingPeriod(String endDate[])
	{
		int value = 0;
		try
		{
			miscCDate aDate = new miscCDate(gradeAssistant.getCurrentDate("MM/dd/yyyy"));
			miscCDate bDate = null;	
			// Walks at most eight marking period end dates in order and stops at the first that is
			// today or later; an empty entry ends the list early.
			for (int i = 0; i < 8; i++)
			{
				if (!endDate[i].equals(""))
				{
					// Dashes become slashes so that miscCDate parses both separator styles the
					// same way.
					endDate[i] = endDate[i].replace('-','/');
					bDate = new miscCDate(endDate[i]);
					
					// Records the index before the date test, so a date after every end date
					// leaves the last non-empty period. With no end dates set, the result stays at
					// period 0.
					value = i;
					
					if (aDate.before(bDate) || aDate.equals(bDate))
					{
						break;
					}		
				}
				else
				{
					break;
				}
			}
		}
		catch (ParseException pe)
		{
			this.showErrorDialog("Parse Exception", pe.getMessage());
		}
		
		return value;
		
	}	
	
	public void orderAssignments(ArrangeType type)
	{
		
		if (type == null) // User wants to sort by last sort option
		{
			sortAssignments(lastSorterUsed);
		}
		else if (type.equals(ArrangeType.USER_SELECTION))
		{
			int assigCount = centerModel.getColumnCount();
						
			/* Some order index may be skipped */
			for (int i = 0; i < assigCount; i++)
			{
				// An order index that is negative or past the last column falls back to the
				// column's own model index, so every column still gets a slot in assigOrder.
				int b = centerModel.getAssignment(i).getOrderIndex();
				if (b < 0 || b >= assigCount)
				{
					b = i;
				}
				// Two assignments that share an order index land in the same slot, and the later
				// one wins. The slot left empty stays null and is skipped by
				// reorderAssignments(Integer[]).
				assigOrder[b] = new Integer(i);
			}
		}
		else // Not sorting by user selections
		{
			sortAssignments(type);
		}
		
		reorderAssignments();	// Reorder the assignments
		
		// Stored after reordering, so a later rebuild through reorderAssignments replays the same
		// arrangement.
		arrangeType = type;
	}

	private void sortAssignments(ArrangeType type)
	{
		int columnCount = centerModel.getColumnCount();
		
		Comparator comp = new grAssignmentComparator(centerModel,type);
		
		// Starts from the identity order 0..n-1 and sorts model indexes, so assigOrder[i] is the
		// model column that should appear at view position i.
		assigOrder = new Integer[columnCount];
		for (int i = 0; i < columnCount; i++)
		{
			assigOrder[i] = new Integer(i);
		}
		Arrays.sort(assigOrder, comp);
	}
	
	private void sortAssignments(TableSorter sorter)
	{
	}
	
	private void reorderAssignments()
	{
		if (needsReordering)
		{
			// The array is resized to the current column count before it is filled again, because
			// columns may have been added since the last ordering. needsReordering is cleared
			// first so that the nested orderAssignments call does not come back here and recurse.
			assigOrder = new Integer[centerModel.getColumnCount()];
			needsReordering = false;
			orderAssignments(arrangeType);
		}
		else
		{
			reorderAssignments(assigOrder);
		}
	}
	
	private void reorderAssignments(int[] order)
	{
		reordering = true;
		for (int i = 0; i < order.length; i++)
		{
			centerTable.moveColumn(centerTable.convertColumnIndexToView(order[i]), i);
		}
		reordering = false;
	}
	
	/**
	 * Moves each model column in turn to view position i. Earlier moves shift later columns, so
	 * the view index is looked up again before every move.
	 */
	private void reorderAssignments(Integer[] order)
	{
		// The flag is raised while columns move programmatically, so other code can tell these
		// moves apart from moves the user makes.
		reordering = true;
		for (int i = 0; i < order.length; i++)
		{
			if (order[i] != null) 
			{
				int pos = centerTable.convertColumnIndexToView(order[i]);
				centerTable.moveColumn(pos, i);
			}
		}
		reordering = false;
	}
	
	public void saveAssignmentOrder()
	{
		// Only a read/write permit on an unlocked term, outside mass print, may store the order.
		if (context.getPermit().equals("RW") && !context.isTermLocked() && !isMassPrint)
		{
			if (context.massRecalc == false)
				this.updateStatusBar("Processing... Please Wait, saving assignment order", PamsColor.RED );
			
			for (int i = 0; i < this.centerTable.getColumnCount(); i++)
			{
				grAssignment assig = this.centerModel.getAssignment(i);
				
				// The view position of model column i becomes the stored order index, so the saved
				// order matches what the user sees.
				int to = this.centerTable.convertColumnIndexToView(i);
				
				try
	    		{		    			
					// Only changed assignments are written, which keeps the number of
					// updateAssignment calls down.
					if (assig.getOrderIndex() != to)
					{
		    			assig.setOrderIndex(to);
						assig.updateAssignment();
					}
	    		}
	    		catch (NullPointerException npe)
	    		{
	    			this.updateStatusBar(null, PamsColor.YELLOW);
	    		}
			}

	    	this.updateStatusBar(null, PamsColor.YELLOW);
		}
	}
	
	private void checkAssignmentOrder()
	{
		if (context.isTermLocked())
		{
	    	return;
		}
		
		if (isAssignmentOrderChanged())
		{
			saveAssignmentOrder();
		}

	}
	
	public boolean isAssignmentOrderChanged()
	{
		boolean orderChanged = false;
		for (int i = 0; i < this.centerTable.getColumnCount(); i++)
		{
			grAssignment assig = this.centerModel.getAssignment(i);
			// A null assignment is taken as the end of the real columns, so any columns after it
			// are not compared.
			if (assig == null) break;
			
			if (assig.getOrderIndex() != this.centerTable.convertColumnIndexToView(i))
			{
				orderChanged = true;
				break;
			}
		}
		
		return orderChanged;
	}
	
	public int getStudentRow(grStudent student)
	{
		int rows = leftTable.getRowCount();
		
		// When no row matches, the result equals the row count, which is not a valid row index, so
		// callers must check it. Column 2 of the left table holds the grStudent.
		int row = 0;
		for (row = 0; row < rows; row++)
		{
			if (leftTable.getValueAt(row,2).equals(student))
			{
				break;
			}	
		}
		
		return row;
	}
	
	public void updateStatusBar(String msg, Color color)
	{
		String defaultMessage = "<html><PRE><B><I><FONT SIZE='+1' COLOR='blue'>ED</FONT><FONT COLOR='red'>GEAR</FONT></I><FONT COLOR='black'>" +
			    " - Software that Empowers Educators.</FONT></B><FONT COLOR='blue'>";
		
		if (msg != null)
		{
			this.statusBar.setText(msg);
		}
		else
		{	
			this.statusBar.setText(defaultMessage + " " + " " + HELP + "</FONT><FONT COLOR='black'>" + " " + " " + (String)sectionCB.getSelectedItem() + "</FONT></PRE></html>");
		}
		this.statusBarPanel.setBackground(color);
		// Red status uses white text and the larger font to mark work in progress. The test
		// compares references, so only the PamsColor.RED constant itself triggers it.
		this.statusBar.setForeground(color == PamsColor.RED? PamsColor.WHITE : PamsColor.BLACK);
		this.statusBar.setFont(color == PamsColor.RED? FONT_16 : defaultFONT);
	}
	
	/**
	 * get the total points
	 * @param selectedRow
	 * @return
	 */
	public String getPoints(int selectedRow)
	{
		String TOTAL = "<FONT COLOR='black'>Total Points:</FONT><FONT COLOR='blue'>";
		String SLASH = "</FONT><FONT COLOR='black'>/</FONT><FONT COLOR='blue'>";
		String value = "0.0/0.0";
		try
		{
			GradeManager gManager = new GradeManager(
				Master.getConnection(),
				context.getDistrict(),
				context.getSchool(),
				context.getYear(),
				context.getUser(),
				"(JG)",
				context.getVersion());
			gManager.setSection(context.getSection());
			
			student = (grStudent)this.leftTable.getValueAt(selectedRow, 2);
		
			value = gManager.getPoints(student.getSidno(), this.context.getMarkingPeriod());
			// The comma between earned and possible points becomes a styled slash; for example
			// "45.0,50.0" is shown as 45.0 / 50.0 in blue with a black slash.
			value = value != null ? value.replaceAll(",", SLASH) : "0.0/0.0";
		} 
		catch (Exception e)
		{
			grContext.debug(e.getMessage(), 2);
		}
		return TOTAL + value + "</FONT>"; 
	}

	/**
	 * get the Points Possible
	 * @param selectedRow
	 * @return
	 */
	public String getPointsPossible(int selectedRow)
	{
		String value = "0.0/0.0";
		try
		{
			GradeManager gManager = new GradeManager(
				Master.getConnection(),
				context.getDistrict(),
				context.getSchool(),
				context.getYear(),
				context.getUser(),
				"(JG)",
				context.getVersion());
			gManager.setSection(context.getSection());
			
			student = (grStudent)this.leftTable.getValueAt(selectedRow, 2);
		
			// This reads the same points string as getPoints and differs only in using a plain
			// slash, for example "45.0/50.0".
			value = gManager.getPoints(student.getSidno(), this.context.getMarkingPeriod());
			value = value != null ? value.replaceAll(",", "/") : "0.0/0.0";
		} 
		catch (Exception e)
		{
			grContext.debug(e.getMessage(), 2);
		}
		return	value; 
	}
	

	// parse the first integer occurring in an input string
	public int parseFirstInt(String intString) throws NumberFormatException {
		// '*' and '@' are replaced so that they can never count as digits. Only the first run of
		// digits is parsed: "ab12c34" gives 12. A run too long for an int throws
		// NumberFormatException from parseInt.
		intString = intString.replace('*', 'X');
		intString = intString.replace('@', 'X');
		char[] chars = intString.toCharArray();
		int start = -1;
		int end = -1;
		for (int j = 0; j < chars.length; j++) {
			if (start < 0) {
				if (Character.isDigit(chars[j])) {
					start = j;
				}
			} else { // (start >= 0)
				if (!Character.isDigit(chars[j])) {
					end = j;
					break;
				}
			}
		}
		if (start < 0) {
			// no digits could be found
			throw new NumberFormatException();
		}
		if (end < 0) {
			end = chars.length;
		}

		return Integer.parseInt(intString.substring(start, end));
	}

	public boolean commitGrades(String value)
	{
		// This stays true on every path except a user declining the failure warning, so callers
		// cannot tell a skipped commit from a saved one.
		boolean needToUpdate = true;
		
		if (this.context.isTermLocked())
		{
			System.out.println("context.isTermLocked() = " + context.isTermLocked());
			return needToUpdate;
		}
		
		if (isMassPrint)
		{
			System.out.println("isMassPrint = " + isMassPrint);
			return needToUpdate;
		}
		
		if (!context.getPermit().equals("RW"))
		{
			System.out.println("context.getPermit() = " + context.getPermit());
			return needToUpdate;
		}
		
		System.out.println("commitGrades() is called by " + value);
		
		grContext.debug("commitGrades() is called by " + value, 0);
		
		// Mass recalculation skips the failure-rate check, so no confirmation dialog appears
		// during batch work.
		if (context.massRecalc == false)
		{
			setCursor(wCURSOR);
			// check the data for error conditions before saving
			int rows = centerTable.getRowCount();
			int cols = centerTable.getColumnCount();

			for (int col = 0; col < cols; col++)
			{
				grAssignment tmpAssignment = centerModel.getAssignment(col);

				if (tmpAssignment == null)
				{
					break;
				}

				this.updateStatusBar("Processing... Please Wait, checking data for " + tmpAssignment.getName(), PamsColor.RED);
				boolean doMath = false;
				int studentCount = 0;
				int failures = 0;
				for (int row = 0; row < rows; row++)
				{
					try
					{
						grGrade tmpGrade = (grGrade)centerModel.getGradeObject(row, col);
						// Dropped grades are left out of both the student count and the failure
						// count.
						if (!tmpGrade.getDropped().equals("D")) // is not dropped
						{
							studentCount++;
							if (tmpGrade.getAdjustedValue().indexOf("F") > -1)
							{
								failures++;
							}
							
							if (!tmpGrade.getAdjustedValue().isEmpty() && tmpGrade.isModified)
							{
								doMath = true;
							}
						}
					}
					catch (Exception cce)
					{
						// a grade that cannot be read counts as a failure
					  failures++;	
					}
				}
			
				// Integer division: with 5 students, 5 / 2 = 2, so a warning needs at least 3
				// failures. It also needs at least one modified, non-empty grade in the column.
				// For example, 3 of 5 shows as 60%.
				if (doMath && failures > studentCount / 2)  /** more than half of the students failed the assignment **/
				{
					float f = failures;
					float t = studentCount;

					int response = JOptionPane.showConfirmDialog(this,
							"The Failure Rate For " + tmpAssignment.getName() +
							"\nIs " + failures + " of " + studentCount + 
							" ( " + Math.round(f/t * 100) + "% ) Students." +
							"\n\nAssignment Max Possible: " + tmpAssignment.getMaxGradeValue() + 
							"\n\nDo You Really Want To Save These Grades?",
							"High Failure Rate", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
					if (response == JOptionPane.NO_OPTION)
					{
						// The cursor is restored before the early return; otherwise it would stay
						// busy after a cancel.
						setCursor(dCURSOR);
						return false;

					}
				}
			}

			setCursor(dCURSOR);
		}
	
		// commit the grades
		this.updateStatusBar( "Processing... Please Wait, saving assignment grades.", PamsColor.RED );
		
		// Assignment grades are committed before finals, so the right model stores its values
		// after the center grades are saved.
		centerModel.commitGrades();
		rightModel.commitGrades();
		
		
		this.updateStatusBar(null, PamsColor.YELLOW);
		
		System.out.println("needToUpdate = " + needToUpdate);
		return needToUpdate;
	}
	
	public void recalculateFinals()
	{
		setCursor(wCURSOR);
		// Without braces, only the status update depends on this condition; everything below it
		// always runs.
		if (context.massRecalc == false)
			this.updateStatusBar( "Processing... Please Wait, calculating table data", PamsColor.RED);
								
			int rows = centerTable.getRowCount();
			int cols = centerTable.getColumnCount();
			
			for (int row = 0; row < rows; row++)
			{
				for (int col = 0; col < cols; col++)
				{
					try
					{
						// The loop runs over view columns, so the model index is looked up to read
						// the matching grade.
						grade = (grGrade)centerModel.getGradeObject(row,
								centerTable.convertColumnIndexToModel(col));
						if (!grade.getDropped().equals("D")) // is not dropped
						{
							if (!grade.getBaseValue().isEmpty())
							{
								// Writing the base value back through the table makes the model
								// recompute that cell.
								centerTable.setValueAt(grade.getBaseValue(), row, col);
							
							}
						}
					}
					catch (Exception cce)
					{
						this.updateStatusBar(null, PamsColor.YELLOW);
					}
				}
			}
			
			this.updateStatusBar(null, PamsColor.YELLOW);
			
			// save the updated finals
			boolean tmp = context.doSendMsg;
			// Messaging is turned off and massRecalc forced on so that the commit skips the
			// failure prompt. Both flags are restored afterwards to the values they had before.
			context.doSendMsg = false;
			boolean tmp2 = context.massRecalc;
			context.massRecalc = true;
			commitGrades("recalculateFinals()");
			context.doSendMsg = tmp;
			context.massRecalc = tmp2;
			
			checkAssignmentOrder();
			
			rightTable.revalidate();
			rightTable.repaint();
			
		setCursor(dCURSOR);
	}
	
	public void getStartDate()
	{
		JDialog jd = new JDialog(this, "Select Start Date For Log", true);
		Container jcon = jd.getContentPane();
		jcon.setLayout(new BorderLayout());
		jd.setSize(300, 90);
		Dimension frmSize = this.getSize();
		// Centers the dialog within the frame's own size, using coordinates relative to the screen
		// origin.
		jd.setLocation((frmSize.width - 300) / 2, (frmSize.height - 90) / 2);
		JPanel mainP = new JPanel(new BorderLayout());
		final JTextField tf = new JTextField(context.getCurrentDate());
		tf.addMouseListener(new MouseAdapter()
		{
			public void mousePressed(MouseEvent me)
			{
				showDate(tf);
			}
		});
		mainP.add(tf, BorderLayout.CENTER);		
		UIButton goJob = new UIButton("Okay");
		goJob.setActionCommand("okay");
		goJob.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				context.setStartDate(tf.getText());
				jd.dispose();
			}
		});
		mainP.add(goJob, BorderLayout.SOUTH);
		jcon.add(mainP, BorderLayout.CENTER);
		jd.setVisible(true);
	}
	
	public void showDate(JTextField datetxt)
	{
	String newDateStr;
	String curDateStr = datetxt.getText();

	// 6 digits with a 2 digit year: insert the missing slashes.
	if(curDateStr.length()==6){
		String month =curDateStr.substring(0,2);
		String day=curDateStr.substring(2,4);
		String year=curDateStr.substring(4,6);
		curDateStr=month+"/"+day+"/"+year;
	}
	
	// 8 digits with a 4 digit year: insert the missing slashes.
	if(curDateStr.length()==8){
		String month =curDateStr.substring(0,2);
		String day=curDateStr.substring(2,4);
		String year=curDateStr.substring(4,8);
		curDateStr=month+"/"+day+"/"+year;
	}
	
	// This check comes after curDateStr has already been used above, so it cannot stop a null
	// there.
	if(curDateStr!=null){
		curDateStr = curDateStr.trim();
	 }
	
	// show a dialog to the user for entering a date
	GetADate newDate = new GetADate(curDateStr);
	newDateStr = newDate.UsersInputDate;
	
	if (newDateStr == null)
	{
	  newDateStr = "";
	}
	
	// get an instance of FormatDate to help format the date
	FormatDate fd = new FormatDate(newDateStr);
	String formDateStr = fd.returnFormattedDate;
	String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);
	
	datetxt.setText(finDateStr);
	}
	
	public void reTranslateGrades()
	{
		progressD = new JDialog(this, "Processing ...");
		Container pcon = progressD.getContentPane();
		pcon.setLayout(new BorderLayout());
		progressD.setSize(400, 130);
		Dimension frmSize = this.getSize();
		progressD.setLocation((frmSize.width - 400) / 2, (frmSize.height - 130) / 2);
		
		JPanel mainP = new JPanel(new BorderLayout());
		pcon.add(mainP, BorderLayout.CENTER);
		
		JPanel countP = new JPanel(new GridLayout(5, 1));
		JPanel count1P = new JPanel(new GridLayout(1, 4));
		
		pbarA = new JProgressBar();
		pbarB = new JProgressBar();
		pbarC = new JProgressBar();
		
		pbarA.setBackground(PamsColor.WHITE);
		pbarB.setBackground(PamsColor.WHITE);
		pbarC.setBackground(PamsColor.WHITE);
		pbarB.setForeground(PamsColor.LT_GREEN);
		pbarC.setForeground(Color.orange);
		
		
		
		// One task unit per teacher in the combo box; all three bars share this maximum.
		lengthOfTask = this.teacherCB.getItemCount();
		upload2  = new Upload2();
		
		pbarA.setMinimum(0);
		pbarA.setMaximum(lengthOfTask);
		
		pbarB.setMinimum(0);
		pbarB.setMaximum(lengthOfTask);
		
		pbarC.setMinimum(0);
		pbarC.setMaximum(lengthOfTask);
		
		
		countL = new JLabel();
		JLabel totalL = new JLabel("" + lengthOfTask);
		
		count1P.add(new JLabel("Teacher:"));
		count1P.add(countL);
		count1P.add(new JLabel("Total:"));
		count1P.add(totalL);
		
		countP.add(pbarC);
		countP.add(pbarB);
		countP.add(pbarA);
		countP.add(count1P);
		
		UIButton cancelJob = new UIButton("Cancel");
		cancelJob.setActionCommand("cancel");
		cancelJob.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				cancelJob_actionPerformed(e);
			}
		});
		countP.add(cancelJob);
		
		mainP.add(countP, BorderLayout.CENTER);

		progressD.setVisible(true);
		
		// Polls the worker once a second and closes the dialog once the current count reaches
		// lengthOfTask. Stopping sets current to the end so that later polls also report done.
		timer = new Timer(1000, new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				pbarA.setValue(upload2.getCurrent());
				pbarA.setStringPainted(true);
								
				if (upload2.done())
				{
					timer.stop();
	        	    upload2.stop();
	        	    progressD.dispose();
				}
			}
		});
		
		// The worker starts before the timer, so the first tick already sees current reset to 0.
		upload2.go();
		timer.start();	
		
	}
}
