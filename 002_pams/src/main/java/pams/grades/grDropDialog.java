/*
 * Shows a modal dialog for dropping one grade per student from a chosen set of assignment columns,
 * either the lowest or the highest. The constructor lists every column of grCenterModel as a
 * checkbox showing the assignment name and type, in column order. Apply copies the box states into
 * a boolean array indexed by column, and dropGrades scans each student row with isEdgeValue to
 * find the extreme usable grade. That grade is marked "D" and committed at once. Since isEdgeValue
 * skips grades already marked "D", applying again drops the next one.
 */
package pams.grades;

import PamsCoreLib.grades.GradeType;

import java.awt.Color;
import java.awt.Container;
import java.awt.ScrollPane;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;

public class grDropDialog extends JDialog implements ActionListener {

	private static String title = "Dropping Assignments...";

	private static final String selectButtonName = "Select All";
	private static final String applyButtonName = "Apply Drop";
	private static final String cancelButtonName = "Cancel";

	private static final String DROP_LOWEST = "Drop Lowest Grade";
	private static final String DROP_HIGHEST = "Drop Highest Grade";

	private final static Color YELLOW = new Color(250, 251, 206);
	private final static Color GREEN = new Color(102, 153, 153);
	private final static Color LTGREEN = new Color(139, 229, 184);

	private Container rootPane;

	private grCenterModel model;

	private grContext context;
	
	private grGradeManager gradeManager;

	/**
	 * Kept in model column order; applyDrop relies on index i here matching column i.
	 */
	private Vector buttonVector = new Vector();

	private JComboBox typeCombo;

	/**
	 * Toggle behind Select All: the first press checks every box and the next unchecks them all,
	 * whatever their individual states.
	 */
	private boolean isSelect = false;

	public grDropDialog(JFrame parent, grCenterModel model, grContext context, grGradeManager gradeManager) {
		
		super(parent, title, true);
		this.model = model;

		this.context = context;
		
		this.gradeManager = gradeManager;

		rootPane = getContentPane();
		rootPane.setBackground(GREEN);
		rootPane.setLayout(new BoxLayout(rootPane, BoxLayout.Y_AXIS));

		Box selBox = new Box(BoxLayout.Y_AXIS);
		Box topBox = new Box(BoxLayout.X_AXIS);

		ScrollPane selPane = new ScrollPane(ScrollPane.SCROLLBARS_AS_NEEDED);
		selPane.setBackground(YELLOW);

		int assigCount = model.getColumnCount();
		grAssignment assig;

		for (int i = 0; i < assigCount; i++) {
			assig = model.getAssignment(i);
			selBox.add(createJCheckBox(assig.getName(), assig.getAssign_Type_Name(), i));

		}

		selPane.add(selBox);
		selPane.setSize(225, 300);
		topBox.add(Box.createHorizontalStrut(10));
		topBox.add(selPane);

		topBox.add(Box.createHorizontalGlue());

		rootPane.add(topBox);
		
		Box typeBox = new Box(BoxLayout.X_AXIS);
		
		typeCombo = new JComboBox();
		
		typeCombo.addItem(DROP_LOWEST);
		typeCombo.addItem(DROP_HIGHEST);
		
		typeCombo.setBackground(Color.white);
		typeCombo.setForeground(Color.blue);
		
		typeBox.add(typeCombo);
		
		rootPane.add(typeBox);

		Box buttonBox = new Box(BoxLayout.X_AXIS);

		JButton selectButton = new JButton(selectButtonName);
		selectButton.setBackground(LTGREEN);
		selectButton.addActionListener(this);
		buttonBox.add(selectButton);

		JButton applyButton = new JButton(applyButtonName);
		applyButton.setBackground(LTGREEN);
		applyButton.addActionListener(this);
		buttonBox.add(applyButton);

		JButton cancelButton = new JButton(cancelButtonName);
		cancelButton.setBackground(LTGREEN);
		cancelButton.addActionListener(this);
		buttonBox.add(cancelButton);

		rootPane.add(buttonBox);

		pack();
		setVisible(true);

	}

	private JCheckBox createJCheckBox(String assig, String type, int num) {
		
		// A null name or type becomes empty, and an empty type is shown as "None"; for example,
		// "Quiz 1" with a null type becomes "Quiz 1 (None)".
		assig = assig == null ? "" : assig.trim();
		type = type == null ? "" : type.trim();
		
		type = type.equals("") ? "None" : type; 

		JCheckBox button = new JCheckBox(assig + " (" + type + ")");
		button.setBackground(YELLOW);
		button.setActionCommand("" + num);
		buttonVector.add(button);
		return button;
	}
	
	private void applyDrop() {
		int assigCount = model.getColumnCount();
		boolean[] assigsSelected = new boolean[assigCount];
		
		Enumeration enumE = buttonVector.elements();

		for (int i = 0; i < assigCount; i++) {
			// If there are fewer boxes than columns, nothing is dropped.
			if (!enumE.hasMoreElements())
				return;

			JCheckBox cb = (JCheckBox) enumE.nextElement();
			
			assigsSelected[i] = cb.isSelected();
				
		}
		
		// Comparing with == works because the combo returns the same String constant objects that
		// were added to it.
		if (typeCombo.getSelectedItem() == DROP_LOWEST) {
			dropLowestGrades(assigsSelected);
			
		}else {
			dropHighestGrades(assigsSelected);
			
		}
		
	}
	
	public void dropLowestGrades(boolean[] assigsSelected) {
		
		dropGrades(assigsSelected, true);
		
	}
	
	public void dropHighestGrades(boolean[] assigsSelected) {
		
		dropGrades(assigsSelected, false);
		
	}
	
	/**
	 * Runs row by row, keeping the best grade found so far in edgeGrade and edgeAssig. isEdgeValue
	 * answers whether the tested grade beats that reference, so each student gets at most one drop
	 * per Apply.
	 */
	private void dropGrades(boolean[] assigsSelected, boolean lowest) {
		for(int studentIndex = 0; studentIndex < model.getRowCount(); studentIndex++) {
			
			// edgeIndex stays -1 when no selected grade passes isEdgeValue; edgeCount counts the
			// selected columns, and edgeCountIndex holds the last one.
			int edgeIndex = -1;
			int edgeCount = 0;
			int edgeCountIndex = 0;
			
			grGrade edgeGrade = null;
			grAssignment edgeAssig = null;
			
			for(int assigIndex = 0; assigIndex < assigsSelected.length; assigIndex++) {
				
				if(assigsSelected[assigIndex]) {
					
					edgeCount++;
					edgeCountIndex = assigIndex;
				
					// While edgeGrade is still null, the first usable grade is accepted.
					if(isEdgeValue(model.getAssignment(assigIndex), model.getGrade(studentIndex, assigIndex), edgeAssig, edgeGrade, lowest)) {
						edgeGrade = model.getGrade(studentIndex, assigIndex);
						edgeAssig = model.getAssignment(assigIndex);
						edgeIndex = assigIndex;
						
					}
					
				}
				
			}
			
			// With only one selected assignment, drop it even if it was not usable for comparison.
			if(edgeIndex >= 0) {
				grGrade grade = model.getGrade(studentIndex, edgeIndex);
				// Each grade is committed as it is marked, so rows handled before a failure stay
				// dropped.
				grade.setDropped("D");
				grade.commit();
				
			}else if(edgeCount == 1) {
				// This grade may be blank, already marked "D" or carry one of the excluded
				// letters; it is still marked and committed.
				grGrade grade = model.getGrade(studentIndex, edgeCountIndex);
				grade.setDropped("D");
				grade.commit();
				
			}
			
		}
		
	}
	
	/**
	 * Grades already dropped, empty, or whose adjusted value contains I, E, R or X never count.
	 * Both grades are turned into percentages with getPercentGrade, using the numeric base value
	 * and the parsed maximum. Because the comparisons are strict, a tie keeps the earlier column.
	 */
	public boolean isEdgeValue(grAssignment testAssig, grGrade testGrade, grAssignment refAssig, grGrade refGrade, boolean lowest) {
		
		if(testGrade.getDropped().equals("D")) 
			return false;
		
		if(testGrade.getAdjustedValue().indexOf("I") > -1) 
			return false;
		
		if(testGrade.getAdjustedValue().indexOf("E") > -1)
			return false;
		
		if(testGrade.getAdjustedValue().indexOf("R") > -1)
			return false;
		
		if(testGrade.getAdjustedValue().indexOf("X") > -1)
			return false;
		
		if(testGrade.getAdjustedValue().equals("")) return false;
		
		float testVal;
		float refVal;
		
		try {
			// An unparseable maximum throws NumberFormatException; the catch below then returns
			// false, so that grade is never chosen.
			testVal = gradeManager.getPercentGrade(getNumericValue(testGrade, testAssig), Float.parseFloat(testAssig.getMaxGradeValue()));
			
			if(refGrade == null) return true; //No reference yet, so this grade is the edge so far.
			
			refVal = gradeManager.getPercentGrade(getNumericValue(refGrade, refAssig), Float.parseFloat(refAssig.getMaxGradeValue()));
			
			if(!lowest) {
				
				return testVal > refVal ? true : false;
				
			}else {
				
				//When both percentages are below 1, use the maximum points as a secondary sort.
				if(testVal < 1 & refVal < 1) return Float.parseFloat(testAssig.getMaxGradeValue()) > Float.parseFloat(refAssig.getMaxGradeValue()) ? true : false;
				
				return testVal < refVal ? true : false;
				
			}
			
		}catch(Exception e) { System.err.println("validation failure"); return false; }
		
	}
	
	/**
	 * Works from the base value, not the adjusted one. The numeric types are parsed directly; a
	 * parse failure prints a stack trace and yields 0. Other types go through the grade manager's
	 * converters.
	 */
	public float getNumericValue(grGrade grade, grAssignment assig) {
		
		String value = grade.getBaseValue();
		
		if (value.indexOf("X") > -1)
		
			//Cut off the "X" and the character just before it.
			value = value.substring(0, value.indexOf("X") - 1);
		
		float numericValue = 0;
	
		if (assig.getGradeType() == GradeType.NUMERIC) {
	
			try {
	
				numericValue = Float.parseFloat(value);
	
			} catch (NumberFormatException nfe) {
	
				nfe.printStackTrace();
	
			}
	
		} else if (assig.getGradeType() == GradeType.SNUNUM) {
	
			try {
	
				numericValue = Float.parseFloat(value);
	
			} catch (NumberFormatException nfe) {
	
				nfe.printStackTrace();
			}
	
		} else if (assig.getGradeType() == GradeType.SNUALP) {
			numericValue = gradeManager.snualpToNumeric(value);
		} else {
			numericValue = gradeManager.alphaToNumeric(value);
		}
		 
		return numericValue;
	}

	public void actionPerformed(ActionEvent e) {

		String event = e.getActionCommand();
		
		// The button texts are also their action commands. Only Apply changes grades; Cancel
		// closes with nothing changed.
		if (event.equals(applyButtonName)) {
			
			applyDrop();
			
			setVisible(false);
			dispose();
			
		} else if (event.equals(cancelButtonName)) {
			setVisible(false);
			dispose();

		} else if (event.equals(selectButtonName)) {
			Enumeration enumE = buttonVector.elements();
			isSelect = !isSelect;

			while (enumE.hasMoreElements()) {

				JCheckBox cb = (JCheckBox) enumE.nextElement();
				cb.setSelected(isSelect);

			}

		}
	}

}
