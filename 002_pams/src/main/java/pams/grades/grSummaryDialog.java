/*
 * Builds and shows a dialog that summarizes letter grades from a gradebook's tables as text lines
 * plus a JFreeChart bar, pie or line chart. The constructor uses reportType to pick one builder
 * method. Each builder reads cells from the gradebook's left, center or right table and reduces
 * each cell to a letter with grabLetterGrade. The bar and pie builders tally letters in a
 * Hashtable and order the tallies by a fixed letter list; every builder adds labels and a
 * ChartPanel to infoBox and returns a subject name for the titled border. The student and
 * single-assignment reports need a row or column selected in the gradebook before the dialog is
 * constructed, and the Close button's action disposes the dialog.
 */
package pams.grades;

import java.awt.Color;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DecimalFormat;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.labels.CategoryItemLabelGenerator;
import org.jfree.chart.labels.StandardCategoryItemLabelGenerator;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.renderer.category.CategoryItemRenderer;
import org.jfree.data.category.DefaultCategoryDataset;
import org.jfree.data.general.DefaultPieDataset;

import pams.ui.UIButton;

/**
 * The implicit superclass constructor JDialog() makes a modeless dialog with no owner. All
 * building, and showing the dialog, happens inside the constructor.
 */
public class grSummaryDialog extends JDialog implements ActionListener
{
	private static String title = "Grade Summary";

	/**
	 * Serves as the Close button's text and as the command that actionPerformed matches; the two
	 * must stay in step for the button to close the dialog.
	 */
	private String doneButtonName = "Close";

	/**
	 * Background of the content pane, set in the constructor.
	 */
	private Color yellowColor = new Color(250,251,206);

	/**
	 * Holds the content pane and hides JDialog's inherited rootPane field, so inside this class
	 * the name refers to the content pane, not the JRootPane.
	 */
	private Container rootPane;

	/**
	 * Source of the three tables the builders read: leftTable, centerTable and rightTable.
	 */
	private grJGradebook gradebook;

	/**
	 * Read only for the course name in the all-assignments reports, codes 9 to 12.
	 */
	private grContext context;

	/**
	 * Selects the builder in the constructor and, inside each builder, whether a 3D chart replaces
	 * the flat one.
	 */
	private int reportType;

	/**
	 * Panel that carries the titled border around infoBox.
	 */
	private JPanel infoPane;

	/**
	 * Vertical stack that the builders fill with one label per letter or assignment, followed by
	 * the chart panel.
	 */
	private Box infoBox;

	/**
	 * Two-decimal format for percentages in labels and dataset keys; for example, 1 of 3 formats
	 * as 33.33.
	 */
	private DecimalFormat dFormat = (new DecimalFormat("0.00"));

	/**
	 * Empty domain axis label passed to every bar and line chart.
	 */
	private String domainAxis = "";

	/**Constructor of Dialog Box*/
	public grSummaryDialog(grJGradebook gradebook, grContext context, int reportType)
	{
		this.gradebook = gradebook;
		this.context = context;
		this.reportType = reportType;
		// Keeps the content pane so every later add goes to it.
		rootPane = this.getContentPane();
		// Stacks infoPane, the print hint and the button row top to bottom, in the order they are
		// added.
		rootPane.setLayout(new BoxLayout(rootPane, BoxLayout.Y_AXIS));
		rootPane.setBackground(yellowColor);

		// Box for Info
		infoBox = new Box(BoxLayout.Y_AXIS);
		// printBox holds the print hint and buttonBox the Close button; both are added below
		// infoPane.
		Box printBox = new Box(BoxLayout.X_AXIS);
		Box buttonBox = new Box(BoxLayout.X_AXIS);
		String summaryString = "";

		// Odd codes of each chart pair are the 3D variants (line chart has none)
		switch(reportType)
		{
			// Codes come in pairs where the second code of each pair builds the 3D chart: 1, 3, 6,
			// 8, 10, 12, 14 and 16. Code 4, the line chart, stands alone.
			case 0: case 1:
			{
				summaryString = makeInfoOnStudentBar(infoBox, gradebook);
				break;
			}
			case 2: case 3:
			{ 
				summaryString = makeInfoOnStudentPie(infoBox, gradebook);
				break;
			}
			case 4:
			{
				summaryString = makeInfoOnStudentLine(infoBox, gradebook);
				break;
			}
			case 5: case 6:
			{ 
				summaryString = makeInfoOnAssignmentBar(infoBox, gradebook);
				break;
			}
			case 7: case 8:
			{ 
				summaryString = makeInfoOnAssignmentPie(infoBox, gradebook);
				break;
			}
			case 9: case 10:
			{ 
				summaryString = makeInfoOnAssignmentsBar(infoBox, context.getCourseName(), gradebook);
				break;
			}
			case 11: case 12:
			{ 
				summaryString = makeInfoOnAssignmentsPie(infoBox, context.getCourseName(), gradebook);
				break;
			}
			case 13: case 14:
			{ 
				summaryString = makeInfoOnFinalGradesBar(infoBox, gradebook);
				break;
			}
			case 15: case 16:
			{ 
				summaryString = makeInfoOnFinalGradesPie(infoBox, gradebook);
				break;
			}
			// An unknown code adds nothing to infoBox and leaves summaryString empty, so the
			// border shows only the fixed prefix.
			default:
			break;
		}

		// The builder must run before this line, because its return value (student, column name,
		// course or FINAL) completes the border title.
		summaryString = "Summary of grades for " + summaryString;

		// Build the Close Button
		UIButton doneButton = new UIButton(doneButtonName);
		doneButton.addActionListener(this);

		buttonBox.add(doneButton);

		// Panel for info
		infoPane = new JPanel();

		infoPane.setBorder(BorderFactory.createTitledBorder(summaryString));
		infoPane.add(infoBox);
		rootPane.add(infoPane);

		// ChartPanel's own right-click popup supplies the print options that this hint refers to.
		printBox.add(new JLabel("Right Mouse Click In The Chart To View Print Options"));
		rootPane.add(printBox);

		rootPane.add(buttonBox);

		// pack sizes the dialog to its labels and chart before it is shown.
		pack();
		this.setVisible(true);
	}

	/**
	 * Tallies letters over every cell of centerTable, covering all students and all assignments.
	 * Adds one label and one bar per letter found in alpha, and returns course for the border
	 * title.
	 */
	private String makeInfoOnAssignmentsBar(Box infoBox , String course , grJGradebook gradebook)
	{
		Hashtable info = new Hashtable();
		// Count percentage of grades for all assignments
		int num ,grandCount = 0;
		String grade, letter;
		int rowCount = gradebook.centerTable.getRowCount();
		int colCount = gradebook.centerTable.getColumnCount();
		// The denominator counts every cell, with empty cells counted as NP. For example, 10 rows
		// by 4 columns give 40, so 6 B grades show as 15.00%.
		grandCount = rowCount * colCount;
		for(int rowIndex = 0 ; rowIndex < rowCount; rowIndex++ )
		{
			for(int colIndex = 0 ; colIndex < colCount; colIndex++ )
			{
				// Every cell must be non-null, because toString is called on it without a check.
				grade = gradebook.centerTable.getValueAt(rowIndex, colIndex).toString();
				// The empty check has to come first, since grabLetterGrade would fail on an empty
				// string.
				if (grade.equals(""))
					letter = "NP";
				else
				{
					letter = grabLetterGrade(grade);
					// Skips a trailing asterisk: for "B*" the first call yields "*", so the letter
					// is taken from "B" instead.
					if (letter.indexOf("*") > -1)
						letter = grabLetterGrade(grade.substring(0, grade.length() - 1));
					else
	 					letter = letter.substring(letter.length() - 1);
				}
				// The first occurrence of a letter stores 1; each later one replaces the Integer
				// with one more.
				Object num1  = info.get(letter);
				if (num1 == null)
					info.put(letter, new Integer(1));
				else
				{
					info.put(letter, new Integer(((Integer)num1).intValue()+1));
				}
			}
		}
		// keys() and elements() of the unchanged Hashtable walk its entries in the same order,
		// which lets each count below pair with its letter.
		Enumeration letters = info.keys();
		Enumeration number = info.elements();

		// Fixed order for labels and bars. A letter not listed, such as "5" from a cell "85", is
		// left out of the output but still counts in grandCount.
		String alpha[] = {"A","B","C","D","F","I","R","O","S","N","U","X","NP"};		
		int [] total = new int [alpha.length];
		DefaultCategoryDataset dataset = new DefaultCategoryDataset();
		// Move clock wise from A to NP
		while(letters.hasMoreElements())
		{
			num = ((Integer)number.nextElement()).intValue();	
			letter = (String)letters.nextElement();
			letterCheck:
			for(int x = 0; x<alpha.length; x++)
			{
				if(alpha[x].equals(letter))
				{
					total[x] = num;
					break letterCheck;
				}
			}
		}
		float per;
		JLabel label;
		for(int x = 0; x<alpha.length; x++)
		{
			// A letter with no grades gets neither label nor bar, so an empty table shows no
			// labels and an empty chart, and no division takes place.
			if(total[x] > 0)
			{
				per = (float) (100.0 * total[x] / grandCount);
				label = new JLabel(total[x] + " grades (" + dFormat.format(per) + "%) with: " + alpha[x]);
				infoBox.add(label);
				// Each letter becomes its own series, keyed like "15.00% B", inside the one
				// category, so every bar gets its own color and legend entry.
				dataset.addValue(total[x], dFormat.format(per)+ "% " + alpha[x],
				"All Assignments For " + course);
			}
		}

		// Graph Stuff
		JFreeChart chart = ChartFactory.createBarChart("Grades for " + course,
					domainAxis, "Number of Grades", dataset, PlotOrientation.VERTICAL,
					true, true, false);

		// The flat chart is built first and replaced for code 10, the 3D member of the 9/10 pair.
		if (reportType == 10)
			chart = ChartFactory.createBarChart3D("Grades for " + course,
						domainAxis, "Number of Grades", dataset, PlotOrientation.VERTICAL,
						true, true, false);

		final CategoryPlot plot = chart.getCategoryPlot();
		final CategoryItemRenderer renderer = plot.getRenderer();
		// Pattern {2} labels each bar with its value, formatted with no decimals, which is the
		// grade count.
		final CategoryItemLabelGenerator generator =
            	new StandardCategoryItemLabelGenerator("{2}",
            	new DecimalFormat("0"));
        renderer.setItemLabelGenerator(generator);
		renderer.setItemLabelsVisible(true);

		ChartPanel chartP = new ChartPanel(chart);
		infoBox.add(chartP);
		return course;
	}

	/**
	 * Uses the same all-cell tally as makeInfoOnAssignmentsBar, including the asterisk handling
	 * and the rows-times-columns denominator, but fills a pie dataset; code 12 selects the 3D pie.
	 */
	private String makeInfoOnAssignmentsPie(Box infoBox , String course , grJGradebook gradebook)
	{
		Hashtable info = new Hashtable();
		// Count percentage of grades for all assignments
		int num ,grandCount = 0;
		String grade, letter;
		int rowCount = gradebook.centerTable.getRowCount();
		int colCount = gradebook.centerTable.getColumnCount();
		grandCount = rowCount * colCount;
		for(int rowIndex = 0 ; rowIndex < rowCount; rowIndex++ )
		{
			for(int colIndex = 0 ; colIndex < colCount; colIndex++ )
			{
				grade = gradebook.centerTable.getValueAt(rowIndex, colIndex).toString();
				if (grade.equals(""))
					letter = "NP";
				else
				{
					letter = grabLetterGrade(grade);
					if (letter.indexOf("*") > -1)
						letter = grabLetterGrade(grade.substring(0, grade.length() - 1));
					else
	 					letter = letter.substring(letter.length() - 1);
				}
				Object num1  = info.get(letter);
				if (num1 == null)
					info.put(letter, new Integer(1));
				else
				{
					info.put(letter, new Integer(((Integer)num1).intValue()+1));
				}
			}
		}
		Enumeration letters = info.keys();
		Enumeration number = info.elements();

		String alpha[] = {"A","B","C","D","F","I","R","O","S","N","U","X","NP"};		
		int [] total = new int [alpha.length];
		DefaultPieDataset dataset = new DefaultPieDataset();
		// Move clock wise from A to NP
		while(letters.hasMoreElements())
		{
			num = ((Integer)number.nextElement()).intValue();	
			letter = (String)letters.nextElement();
			letterCheck:
			for(int x = 0; x<alpha.length; x++)
			{
				if(alpha[x].equals(letter))
				{
					total[x] = num;
					break letterCheck;
				}
			}
		}
	
		float per;
		JLabel label;
		for(int x = 0; x<alpha.length; x++)
		{
			if(total[x] > 0)
			{
				per = (float) (100.0 * total[x] / grandCount);
				label = new JLabel(total[x] + " grades (" + dFormat.format(per) + "%) with: " + alpha[x]);
				infoBox.add(label);
				// Slice keys carry the letter and percentage, for example "A (25.00%)". The keys
				// stay unique because each letter appears once in alpha.
				dataset.setValue(alpha[x] + " (" + dFormat.format(per) + "%)",total[x]);
			}
		}

		// Graph Stuff
		JFreeChart chart = ChartFactory.createPieChart("Grades for " + course,
					dataset, true, true, false);

		if (reportType == 12)
			chart = ChartFactory.createPieChart3D("Grades for " + course,
						dataset, true, true, false);

		ChartPanel chartP = new ChartPanel(chart);
		infoBox.add(chartP);
		return course;
	}

	/**
	 * Tallies the grade in column 0 of rightTable for each row, one final grade per row, and draws
	 * one bar per letter under the category FINAL; code 14 selects 3D.
	 */
	private String makeInfoOnFinalGradesBar(Box infoBox, grJGradebook gradebook)
	{
		String MarkingPeriod = "FINAL";
		Hashtable info = new Hashtable();
		String grade, letter;
		int i;
		// Count percentage of grades for the column
		int num;
		int count = gradebook.rightTable.getRowCount();
		for(i = 0 ; i< count; i++)
		{
			grade = gradebook.rightTable.getValueAt(i, 0).toString();
			if (grade.equals(""))
				letter = "NP";
			else
			{
				// A trailing asterisk is not stripped here, so a grade ending in "*" yields "*",
				// which is not in alpha and is not shown.
				letter = grabLetterGrade(grade);
			}
			Object num1  = info.get(letter);
			if (num1 == null)
				info.put(letter, new Integer(1));
			else
			{
				info.put(letter, new Integer(((Integer)num1).intValue()+1));
			}
		}
		Enumeration letters = info.keys();
		Enumeration number = info.elements();

		// This list has no X, so an X final grade is counted in count but never labeled or
		// charted.
		String alpha[] = {"A","B","C","D","F","I","R","O","S","N","U","NP"};		
		int [] total = new int [alpha.length];
		DefaultCategoryDataset dataset = new DefaultCategoryDataset();
		// Move clock wise from A to NP
		while(letters.hasMoreElements())
		{
			num = ((Integer)number.nextElement()).intValue();	
			letter = (String)letters.nextElement();
			letterCheck:
			for(int x = 0; x<alpha.length; x++)
			{
				if(alpha[x].equals(letter))
				{
					total[x] = num;
					break letterCheck;
				}
			}
		}
		float per;
		JLabel label;
		for(int x = 0; x<alpha.length; x++)
		{
			if(total[x] > 0)
			{
				// Divides by the row count; for example, 3 of 12 students gives 25.00%.
				per = (float) (100.0 * total[x] / count);
				label = new JLabel(total[x] + " students(" + dFormat.format(per) + "%) with: " + alpha[x]);
				infoBox.add(label);
				dataset.addValue(total[x], dFormat.format(per)+ "% " + alpha[x],
				MarkingPeriod);
			}
		}
		// Graph Stuff
		JFreeChart chart = ChartFactory.createBarChart("Grades for " + MarkingPeriod,
					domainAxis, "Number of Grades", dataset, PlotOrientation.VERTICAL,
					true, true, false);

		if (reportType == 14)
			chart = ChartFactory.createBarChart3D("Grades for " + MarkingPeriod,
						domainAxis, "Number of Grades", dataset, PlotOrientation.VERTICAL,
						true, true, false);

		final CategoryPlot plot = chart.getCategoryPlot();
		final CategoryItemRenderer renderer = plot.getRenderer();
		final CategoryItemLabelGenerator generator =
            	new StandardCategoryItemLabelGenerator("{2}",
            	new DecimalFormat("0"));
        renderer.setItemLabelGenerator(generator);
		renderer.setItemLabelsVisible(true);

		ChartPanel chartP = new ChartPanel(chart);
		infoBox.add(chartP);
		return MarkingPeriod;
	}

	/**
	 * Pie form of makeInfoOnFinalGradesBar over the same column 0 of rightTable, with the same
	 * alpha list lacking X; code 16 selects the 3D pie.
	 */
	private String makeInfoOnFinalGradesPie(Box infoBox, grJGradebook gradebook)
	{
		String MarkingPeriod = "FINAL";
		Hashtable info = new Hashtable();
		String grade, letter;
		int i;
		// Count percentage of grades for the column
		int num;
		int count = gradebook.rightTable.getRowCount();
		for(i = 0 ; i< count; i++)
		{
			grade = gradebook.rightTable.getValueAt(i, 0).toString();
			if (grade.equals(""))
				letter = "NP";
			else
			{
				letter = grabLetterGrade(grade);
			}
			Object num1  = info.get(letter);
			if (num1 == null)
				info.put(letter, new Integer(1));
			else
			{
				info.put(letter, new Integer(((Integer)num1).intValue()+1));
			}
		}
		Enumeration letters = info.keys();
		Enumeration number = info.elements();

		String alpha[] = {"A","B","C","D","F","I","R","O","S","N","U","NP"};		
		int [] total = new int [alpha.length];
		DefaultPieDataset dataset = new DefaultPieDataset();
	
		while(letters.hasMoreElements())
		{
			num = ((Integer)number.nextElement()).intValue();	
			letter = (String)letters.nextElement();
			letterCheck:
			for(int x = 0; x<alpha.length; x++)
			{
				if(alpha[x].equals(letter))
				{
					total[x] = num;
					break letterCheck;
				}
			}
		}

		float per;
		JLabel label;
		for(int x = 0; x<alpha.length; x++)
		{
			if(total[x] > 0)
			{
				per = (float) (100.0 * total[x] / count);
				label = new JLabel(total[x] + " students(" + dFormat.format(per) + "%) with: " + alpha[x]);
				infoBox.add(label);
				dataset.setValue(alpha[x] + " (" + dFormat.format(per) + "%)",total[x]);
			}
		}

		// Graph Stuff
		JFreeChart chart = ChartFactory.createPieChart("Grades for " + MarkingPeriod,
					dataset, true, true, false);

		if (reportType == 16)
			chart = ChartFactory.createPieChart3D("Grades for " + MarkingPeriod,
						dataset, true, true, false);

		ChartPanel chartP = new ChartPanel(chart);
		infoBox.add(chartP);
		return MarkingPeriod;
	}

	/**
	 * Charts the letters in the selected centerTable column, one per row. A column must be
	 * selected, because the index from getSelectedColumn goes straight to getColumnName and
	 * getValueAt. Returns the column name for the border.
	 */
	private String makeInfoOnAssignmentBar(Box infoBox, grJGradebook gradebook)
	{
		// Grab column name from Center Table
		// which is assignment
		int col = gradebook.centerTable.getSelectedColumn();
		String MarkingPeriod = gradebook.centerTable.getColumnName(col);
		Hashtable info = new Hashtable();
		// Count percentage of grades for the column
		int num;
		String grade, letter;
		int count = gradebook.centerTable.getRowCount();
		for(int i = 0 ; i< count; i++)
		{
			// Go down each row and only grab the grades from the column selected.
			grade = gradebook.centerTable.getValueAt(i, col).toString();
			if (grade.equals(""))
				letter = "NP";
			else
			{
				// As in the other single-column builders, a trailing asterisk yields "*", which
				// matches nothing in alpha.
				letter = grabLetterGrade(grade);
			}
			Object num1  = info.get(letter);
			if (num1 == null)
				info.put(letter, new Integer(1));
			else
			{
				info.put(letter, new Integer(((Integer)num1).intValue()+1));
			}
		}
		Enumeration letters = info.keys();
		Enumeration number = info.elements();

		String alpha[] = {"A","B","C","D","F","I","R","O","S","N","U","X","NP"};		
		int [] total = new int [alpha.length];
		DefaultCategoryDataset dataset = new DefaultCategoryDataset();
		// Move clock wise from A to NP
		while(letters.hasMoreElements())
		{
			num = ((Integer)number.nextElement()).intValue();	
			letter = (String)letters.nextElement();
			letterCheck:
			for(int x = 0; x<alpha.length; x++)
			{
				if(alpha[x].equals(letter))
				{
					total[x] = num;
					break letterCheck;
				}
			}
		}
		float per;
		JLabel label;
		for(int x = 0; x<alpha.length; x++)
		{
			if(total[x] > 0)
			{
				// Percent of rows, with empty cells counted as NP; for example, 2 of 8 rows gives
				// 25.00%.
				per = (float) (100.0 * total[x] / count);
				label = new JLabel(total[x] + " students(" + dFormat.format(per) + "%) with: " + alpha[x]);
				infoBox.add(label);
				dataset.addValue(total[x], dFormat.format(per) + "% " + alpha[x],
				MarkingPeriod);
			}
		}

		// Graph Stuff
		JFreeChart chart = ChartFactory.createBarChart("Grades for " + MarkingPeriod,
					domainAxis, "Number of Grades", dataset, PlotOrientation.VERTICAL,
					true, true, false);

		// Code 6 is the 3D member of the 5/6 pair.
		if (reportType == 6)
			chart = ChartFactory.createBarChart3D("Grades for " + MarkingPeriod,
						domainAxis, "Number of Grades", dataset, PlotOrientation.VERTICAL,
						true, true, false);

		final CategoryPlot plot = chart.getCategoryPlot();
		final CategoryItemRenderer renderer = plot.getRenderer();
		final CategoryItemLabelGenerator generator =
            	new StandardCategoryItemLabelGenerator("{2}",
            	new DecimalFormat("0"));
        renderer.setItemLabelGenerator(generator);
		renderer.setItemLabelsVisible(true);

		ChartPanel chartP = new ChartPanel(chart);
		infoBox.add(chartP);
		return MarkingPeriod;
	}

	/**
	 * Pie form of makeInfoOnAssignmentBar over the same selected column and row-count denominator;
	 * code 8 selects the 3D pie.
	 */
	private String makeInfoOnAssignmentPie(Box infoBox, grJGradebook gradebook)
	{
		// Grab column name from Center Table
		// which is assignment
		int col = gradebook.centerTable.getSelectedColumn();
		String MarkingPeriod = gradebook.centerTable.getColumnName(col);
		Hashtable info = new Hashtable();
		// Count percentage of grades for the column
		int num;
		String grade, letter;
		int count = gradebook.centerTable.getRowCount();
		for(int i = 0 ; i< count; i++)
		{
			// Go down each row and only grab the grades from the column selected.
			grade = gradebook.centerTable.getValueAt(i, col).toString();
			if (grade.equals(""))
				letter = "NP";
			else
			{
				letter = grabLetterGrade(grade);
			}
			Object num1  = info.get(letter);
			if (num1 == null)
				info.put(letter, new Integer(1));
			else
			{
				info.put(letter, new Integer(((Integer)num1).intValue()+1));
			}
		}
		Enumeration letters = info.keys();
		Enumeration number = info.elements();

		String alpha[] = {"A","B","C","D","F","I","R","O","S","N","U","X","NP"};		
		int [] total = new int [alpha.length];
		DefaultPieDataset dataset = new DefaultPieDataset();
	
		while(letters.hasMoreElements())
		{
			num = ((Integer)number.nextElement()).intValue();	
			letter = (String)letters.nextElement();
			letterCheck:
			for(int x = 0; x<alpha.length; x++)
			{
				if(alpha[x].equals(letter))
				{
					total[x] = num;
					break letterCheck;
				}
			}
		}

		float per;
		JLabel label;
		for(int x = 0; x<alpha.length; x++)
		{
			if(total[x] > 0)
			{
				per = (float) (100.0 * total[x] / count);
				label = new JLabel(total[x] + " students(" + dFormat.format(per) + "%) with: " + alpha[x]);
				infoBox.add(label);
				// One slice per letter present, keyed with letter and percentage, for example "C
				// (12.50%)".
				dataset.setValue(alpha[x] + " (" + dFormat.format(per) + "%)",total[x]);
			}
		}

		// Graph Stuff
		JFreeChart chart = ChartFactory.createPieChart("Grades for " + MarkingPeriod,
					dataset, true, true, false);

		if (reportType == 8)
			chart = ChartFactory.createPieChart3D("Grades for " + MarkingPeriod,
						dataset, true, true, false);

		ChartPanel chartP = new ChartPanel(chart);
		infoBox.add(chartP);
		return MarkingPeriod;
	}

	/**
	 * Tallies letters across one student's row of centerTable. The selected leftTable row is used
	 * as the centerTable row index, so the rows of the two tables must line up. Column 2 of
	 * leftTable gives the text for the chart title and for the return value.
	 */
	private String makeInfoOnStudentPie(Box infoBox, grJGradebook gradebook)
	{
		// A row must be selected, since this index is used directly in both tables.
		int row = gradebook.leftTable.getSelectedRow();
		String student = gradebook.leftTable.getValueAt(row, 2).toString();
		Hashtable info = new Hashtable();
		// Count percentage of grades for the selected student
		int num;
		String grade, letter;
		int count = gradebook.centerTable.getColumnCount();
		for(int i = 0 ; i< count; i++)
		{
			grade = gradebook.centerTable.getValueAt(row, i).toString();
			if (grade.equals(""))
				letter = "NP";
			else
			{
				letter = grabLetterGrade(grade);
			}
			Object num1  = info.get(letter);
			if (num1 == null)
				info.put(letter, new Integer(1));
			else
			{
				info.put(letter, new Integer(((Integer)num1).intValue()+1));
			}
		}
		Enumeration letters = info.keys();
		Enumeration number = info.elements();

		String alpha[] = {"A","B","C","D","F","I","R","O","S","N","U","X","NP"};		
		int [] total = new int [alpha.length];
		DefaultPieDataset dataset = new DefaultPieDataset();

		while(letters.hasMoreElements())
		{
			num = ((Integer)number.nextElement()).intValue();	
			letter = (String)letters.nextElement();
			letterCheck:
			for(int x = 0; x<alpha.length; x++)
			{
				if(alpha[x].equals(letter))
				{
					total[x] = num;
					break letterCheck;
				}
			}
		}
		float per;
		JLabel label;
		for(int x = 0; x<alpha.length; x++)
		{
			if(total[x] > 0)
			{
				// Divides by the number of assignment columns; for example, 2 A grades among 5
				// columns give 40.00%.
				per = (float) (100.0 * total[x] / count);
				label = new JLabel(total[x] + " Grades(" + dFormat.format(per) + "%) with: " + alpha[x]);
				infoBox.add(label);
				dataset.setValue(alpha[x] + " (" + dFormat.format(per) + "%)", total[x]);
			}
		}
		
		JFreeChart chart = ChartFactory.createPieChart("Grades for " + student,
					dataset, true, true, false);

		// Code 3 is the 3D member of the 2/3 pair.
		if (reportType == 3)
			chart = ChartFactory.createPieChart3D("Grades for " + student,
						dataset, true, true, false);

		ChartPanel chartP = new ChartPanel(chart);

		infoBox.add(chartP);
		return student;
	}

	/**
	 * Bar form of makeInfoOnStudentPie: one series per letter in a single category named after the
	 * student; code 1 selects 3D.
	 */
	private String makeInfoOnStudentBar(Box infoBox, grJGradebook gradebook)
	{

		int row = gradebook.leftTable.getSelectedRow();
		String student = gradebook.leftTable.getValueAt(row, 2).toString();
		Hashtable info = new Hashtable();
		// Count percentage of grades for the selected student
		int num;
		String grade, letter;
		int count = gradebook.centerTable.getColumnCount();
		for(int i = 0 ; i< count; i++)
		{
			grade = gradebook.centerTable.getValueAt(row, i).toString();
			if (grade.equals(""))
				letter = "NP";
			else
			{
				letter = grabLetterGrade(grade);
			}
			Object num1  = info.get(letter);
			if (num1 == null)
				info.put(letter, new Integer(1));
			else
			{
				info.put(letter, new Integer(((Integer)num1).intValue()+1));
			}
		}
		Enumeration letters = info.keys();
		Enumeration number = info.elements();

		String alpha[] = {"A","B","C","D","F","I","R","O","S","N","U","X","NP"};
		int [] total = new int [alpha.length];
		DefaultCategoryDataset dataset = new DefaultCategoryDataset();

		while(letters.hasMoreElements())
		{
			num = ((Integer)number.nextElement()).intValue();	
			letter = (String)letters.nextElement();
			letterCheck:
			for(int x = 0; x<alpha.length; x++)
			{
				if(alpha[x].equals(letter))
				{
					total[x] = num;
					break letterCheck;
				}
			}
		}

		float per;
		JLabel label;
		for(int x = 0; x<alpha.length; x++)
		{
			if(total[x] > 0)
			{
				per = (float) (100.0 * total[x] / count);
				label = new JLabel(total[x] + " Grades(" + dFormat.format(per) + "%) with: " + alpha[x]);
				infoBox.add(label);
				// The series key joins the percentage and letter, for example "40.00% A", with the
				// student as the only category.
				dataset.addValue(total[x], dFormat.format(per) + "% " + alpha[x], student);
			}
		}

		// Graph Stuff

		JFreeChart chart = ChartFactory.createBarChart("Grades for " + student,
					domainAxis, "Quality Points", dataset, PlotOrientation.VERTICAL,
					true, true, false);

		if (reportType == 1)
			chart = ChartFactory.createBarChart3D("Grades for " + student,
						domainAxis, "Quality Points", dataset, PlotOrientation.VERTICAL,
						true, true, false);

		final CategoryPlot plot = chart.getCategoryPlot();
		final CategoryItemRenderer renderer = plot.getRenderer();
		final CategoryItemLabelGenerator generator =
            	new StandardCategoryItemLabelGenerator("{2}",
            	new DecimalFormat("0"));
        renderer.setItemLabelGenerator(generator);
		renderer.setItemLabelsVisible(true);

		ChartPanel chartP = new ChartPanel(chart);

		infoBox.add(chartP);

		return student;
	}

	/**
	 * Plots one point per graded assignment of the selected student, the value being quality
	 * points from the letter. This report has no tally and no 3D variant.
	 */
	private String makeInfoOnStudentLine(Box infoBox, grJGradebook gradebook)
	{

		int row = gradebook.leftTable.getSelectedRow();
		String student = gradebook.leftTable.getValueAt(row, 2).toString();
		Hashtable info = new Hashtable();
		// Quality points of each graded assignment for the selected student
		int total = 0;
		String grade, letter;
		String headerName;
		int count = gradebook.centerTable.getColumnCount();
		DefaultCategoryDataset dataset = new DefaultCategoryDataset();
		for(int i = 0 ; i< count; i++)
		{
			grade = gradebook.centerTable.getValueAt(row, i).toString();
			headerName = gradebook.centerTable.getColumnName(i);
			// Breaking out of this labeled block skips an empty cell entirely, so it gets neither
			// a label nor a point rather than a zero.
			grade:
			{
				if (grade.equals(""))
					break grade;
				else
				{	
					letter = grabLetterGrade(grade);
					// Mapping: A and O give 4, B and S give 3, C and N give 2, D gives 1, and
					// every other letter gives 0, including "*" from a grade such as "B*".
					total = 0;
					letterCheck:
					{
						if(letter.equalsIgnoreCase("A"))
							total = 4;
						else if(letter.equalsIgnoreCase("B"))
							total = 3;
						else if(letter.equalsIgnoreCase("C"))
							total = 2;
						else if(letter.equalsIgnoreCase("D"))
							total = 1;
						else if(letter.equalsIgnoreCase("O"))
							total = 4;
						else if(letter.equalsIgnoreCase("S"))
							total = 3;
						else if(letter.equalsIgnoreCase("N"))
							total = 2;
						else if(letter.equalsIgnoreCase("U"))
							total = 0;
						else if(letter.equalsIgnoreCase("I"))
							total = 0;
						else if(letter.equalsIgnoreCase("X"))
							total = 0;
						else if(letter.equalsIgnoreCase("NP"))
							total = 0;
						else
							total = 0;
					}
					// The number is the column position, so if column 2 is empty the third column
					// still reads "Assignment 3".
					infoBox.add(new JLabel("Assignment " + (i+1) + " " + headerName + " : " + letter));
					// One series named after the student and one category per column header, so
					// the points follow column order.
					dataset.addValue(total, student, headerName);
				}
			}
		}

		JFreeChart chart = ChartFactory.createLineChart("Grades for " + student,
					domainAxis, "Quality Points", dataset, PlotOrientation.VERTICAL,
					true, true, false);

		final CategoryPlot plot = chart.getCategoryPlot();
		final CategoryItemRenderer renderer = plot.getRenderer();
		final CategoryItemLabelGenerator generator =
            	new StandardCategoryItemLabelGenerator("{2}",
            	new DecimalFormat("0"));
        renderer.setItemLabelGenerator(generator);
		renderer.setItemLabelsVisible(true);

		ChartPanel chartP = new ChartPanel(chart);

		infoBox.add(chartP);

		return student;
	}

	/**
	 * Returns the last character in upper case; for example, "87b" gives "B". The grade must be
	 * non-empty or substring throws, which is why callers test for the empty string first. A
	 * multi-letter entry keeps only its last letter, so a cell holding "NP" becomes "P".
	 */
	public String grabLetterGrade(String grade)
	{
		String lastLetter = grade.substring(grade.length() -1);
		lastLetter = lastLetter.toUpperCase();
		return lastLetter;
	}

	/**
	 * Hides the dialog and then disposes it, releasing its native window resources. Commands other
	 * than doneButtonName are ignored.
	 */
	public void actionPerformed(ActionEvent e)
	{
		String event = e.getActionCommand();
		if (event.equals(doneButtonName))
		{
			this.setVisible(false);
			this.dispose();
		}
	}
}
