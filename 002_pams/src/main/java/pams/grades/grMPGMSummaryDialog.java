/*
 * Builds a non-modal dialog that summarises grades read from a JTable as text labels plus a
 * JFreeChart chart. The constructor picks one of three views from the row and column it is given:
 * the whole section, one marking-period column, or one student's row. Each builder fills the
 * shared infoBox and returns the name used in the border title. Every non-empty cell is reduced to
 * a letter by grabLetterGrade before it is counted or scored.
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
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.labels.CategoryItemLabelGenerator;
import org.jfree.chart.labels.StandardCategoryItemLabelGenerator;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.renderer.category.CategoryItemRenderer;
import org.jfree.data.category.DefaultCategoryDataset;

import pams.ui.UIButton;

public class grMPGMSummaryDialog extends JDialog implements ActionListener {

	static private String title = "Grade Summary";
	private String doneButtonName = "Okay";

	private Color[] colorArray = new Color[10];
	private Color yellowColor = new Color( 250, 251, 206 );

	private Container rootPane;
	private JComboBox typeChooser;
	private JTextField amountTextField;

	private DecimalFormat dFormat = new DecimalFormat( "0.00" );

	private String domainAxis = "";

	public grMPGMSummaryDialog( JFrame parent, String course, JTable listTable, int row, int col, String domainAxis ) {

		// Passing false makes the dialog non-modal, so setVisible at the end of the constructor
		// returns at once instead of blocking the caller.
		super( parent, title, false );

		rootPane = getContentPane();
		rootPane.setLayout( new BoxLayout( rootPane, BoxLayout.Y_AXIS ) );
		rootPane.setBackground( yellowColor );

		this.domainAxis = domainAxis;

		Box infoBox = new Box( BoxLayout.Y_AXIS );
		Box buttonBox = new Box( BoxLayout.X_AXIS );
		String summaryString;
		// Row and column both -1 selects the section view; otherwise a column above 1 selects that
		// grade column, and column 0 or 1 selects the student in the given row.
		if( ( (row == -1) & (col == -1) ) )
			summaryString = makeInfoOnSection( infoBox, course, listTable );
		else
			if( col > 1 )
				summaryString = makeInfoOnMarkingPeriod( infoBox, listTable, col, course );
			else
				summaryString = makeInfoOnStudent( infoBox, listTable, row, course );

		// Each builder returns the course, column name or student name, so the border reads
		// "Grades for " followed by that name.
		summaryString = "Grades for " + summaryString;

		UIButton doneButton = new UIButton( doneButtonName );
		doneButton.addActionListener( this );
		buttonBox.add( doneButton );

		JPanel infoPane = new JPanel();
		infoPane.setBorder( BorderFactory.createTitledBorder( summaryString ) );
		infoPane.add( infoBox );

		rootPane.add( infoPane );
		rootPane.add( buttonBox );
		// Packing must follow all the adds so the window is sized to the finished labels and
		// chart.
		this.pack();
		this.setVisible( true );

	}

	private String makeInfoOnSection( Box infoBox, String course, JTable listTable ) {

		Hashtable info = new Hashtable();
		int num;

		int count = listTable.getRowCount();
		// Columns 0 and 1 and the last four columns are skipped, so grade columns run from 2 to
		// colCount-1; with 10 rows and 12 columns that is columns 2 to 7, giving grandCount 60.
		int colCount = ( listTable.getColumnCount() ) - 4;
		int grandCount = count * ( colCount - 2 );

		for( int i=0; i<count; i++ )
			for( int col=2; col<colCount; col++ ) {

				String grade = listTable.getValueAt( i, col ).toString();
				String letter;

				// An empty cell is tallied under "NP" instead of being passed to grabLetterGrade,
				// which needs at least one character.
				if(grade.equals("") )
					letter = "NP";
				else
					letter = grabLetterGrade( grade );

				Object obj = info.get( letter );

				if( obj == null )
					info.put( letter, new Integer( 1 ) );
				else {
					num = ( ( Integer ) obj ).intValue();
					info.put( letter, new Integer( ++num ) );
				}
			}

		// For a Hashtable that is not changed in between, keys() and elements() walk the entries
		// in the same order, which is what lets the two enumerations be read in step.
		Enumeration letters = info.keys();
		Enumeration number = info.elements();

		int[] total = new int[14];

		String[] alpha = new String[]{"A", "B", "C", "D", "F", "I", "R", "O", "S+", "S", "S-", "N", "U", "NP"};
		String letterElement;
		DefaultCategoryDataset dataset = new DefaultCategoryDataset();

		while( letters.hasMoreElements() ) {

			num = ((Integer) number.nextElement()).intValue();
			letterElement = ( String ) letters.nextElement();

			// A letter missing from alpha is left out of total but still counted in grandCount, so
			// the shown percentages can add up to less than 100.
			for( int x=0; x<14; x++ )
				if( alpha[x].equals(letterElement) ) {
					total[x] = num;
					break;
				}

		}

		// Output follows the fixed alpha order, not hash order; 15 of 60 cells gives 100.0 * 15 /
		// 60 = 25.00%.
		for( int x=0; x<14; x++ )
			if( total[x] > 0 ) {
				float per = ( float )( ( 100.0 * total[x] ) / grandCount );
				infoBox.add( new JLabel( total[x] + " grades (" + dFormat.format( per ) + "%) with: " + alpha[x]  ) );
				// Each letter becomes its own series named with its percentage, such as "25.00%
				// A", so the legend carries the percentages while all bars share the single course
				// category.
				dataset.addValue( total[x], dFormat.format( per ) + "% " + alpha[x], course );
			}

		JFreeChart chart = ChartFactory.createBarChart3D( "Grades for " + course, domainAxis, "Number of Grades", dataset, PlotOrientation.VERTICAL, true,true,false );
		CategoryPlot plot = chart.getCategoryPlot();
		CategoryItemRenderer renderer = plot.getRenderer();
		// The "{2}" pattern labels each bar with its value, formatted with no decimals.
		CategoryItemLabelGenerator generator = new StandardCategoryItemLabelGenerator("{2}", new DecimalFormat("0") );
		renderer.setItemLabelGenerator( generator );
		renderer.setItemLabelsVisible( true );

		ChartPanel chartP = new ChartPanel( chart );
		infoBox.add( chartP );

		return( course );

	}

	private String makeInfoOnMarkingPeriod( Box infoBox, JTable listTable, int col, String course ) {

		String MarkingPeriod = listTable.getColumnName( col );
		Hashtable info = new Hashtable();
		int num;

		int count = listTable.getRowCount();

		for( int i=0; i<count; i++ ) {

			String grade = listTable.getValueAt( i, col ).toString();
			String letter;

			if(grade.equals("") )
				letter = "NP";
			else
				letter = grabLetterGrade( grade );

			Object obj = info.get( letter );

			if( obj == null )
				info.put( letter, new Integer( 1 ) );
			else {
				num = ( ( Integer ) obj ).intValue();
				info.put( letter, new Integer( ++num ) );
			}
		}

		Enumeration letters = info.keys();
		Enumeration number = info.elements();

		int[] total = new int[14];

		String[] alpha = new String[]{"A", "B", "C", "D", "F", "I", "R", "O", "S+", "S", "S-", "N", "U", "NP"};
		String letterElement;
		DefaultCategoryDataset dataset = new DefaultCategoryDataset();

		while( letters.hasMoreElements() ) {

			num = ((Integer) number.nextElement()).intValue();
			letterElement = ( String ) letters.nextElement();

			for( int x=0; x<14; x++ )
				if( alpha[x].equals(letterElement) ) {
					total[x] = num;
					break;
				}

		}

		for( int x=0; x<14; x++ )
			if( total[x] > 0 ) {
				// Percentages here are over the number of rows, one grade per student; 6 of 30
				// students gives 20.00%.
				float per = ( float )( ( 100.0 * total[x] ) / count );
				infoBox.add( new JLabel( total[x] + " students(" + dFormat.format( per ) + "%) with: " + alpha[x]  ) );
				dataset.addValue( total[x], dFormat.format( per ) + "% " + alpha[x], course );
			}

		JFreeChart chart = ChartFactory.createBarChart3D( "Grades for Marking Period " + MarkingPeriod, domainAxis, "Number of Grades", dataset, PlotOrientation.VERTICAL, true,true,false );
		CategoryPlot plot = chart.getCategoryPlot();
		CategoryItemRenderer renderer = plot.getRenderer();
		CategoryItemLabelGenerator generator = new StandardCategoryItemLabelGenerator("{2}", new DecimalFormat("0") );
		renderer.setItemLabelGenerator( generator );
		renderer.setItemLabelsVisible( true );

		ChartPanel chartP = new ChartPanel( chart );
		infoBox.add( chartP );

		return( MarkingPeriod );

	}

	private String makeInfoOnStudent( Box infoBox, JTable listTable, int row, String course ) {

		// Column 1 is read as the student's name, which titles the chart and border.
		String student = listTable.getValueAt( row, 1 ).toString();
		Hashtable info = new Hashtable();

		int count = listTable.getColumnCount() - 2;
		DefaultCategoryDataset dataset = new DefaultCategoryDataset();

		int c = 0;

		// This reads columns 2 through columnCount-3, and columns with an empty cell add neither a
		// label nor a point.
		for( int i=2; i<count; i++ ) {

			String grade = listTable.getValueAt( row, i ).toString();
			String headerName = listTable.getColumnName( i );

			if(!grade.equals("") ) {

				String letter = grabLetterGrade( grade );
				int total = 0;

				// Letters map to points from 4 down to 0, so letter grades and the S-scale share
				// one axis; for example S+ and A both score 4, and O and S both score 3.
				if( letter.equalsIgnoreCase( "A" ) )
					total = 4;
				else if( letter.equalsIgnoreCase( "B" ) )
					total = 3;
				else if( letter.equalsIgnoreCase( "C" ) )
					total = 2;
				else if( letter.equalsIgnoreCase( "D" ) )
					total = 1;
				else if( letter.equalsIgnoreCase( "S+" ) )
					total = 4;
				else if( letter.equalsIgnoreCase( "O" ) )
					total = 3;
				else if( letter.equalsIgnoreCase( "S" ) )
					total = 3;
				else if( letter.equalsIgnoreCase( "S-" ) )
					total = 2;
				else if( letter.equalsIgnoreCase( "N" ) )
					total = 1;
				else
					total = 0; // F, I, R, U and any other letter

				infoBox.add( new JLabel( "Marking Period " + headerName + " : " + letter ) );
				// Every point goes into one series named for the course, with each column header
				// as a category, so the line joins the marking periods in column order.
				dataset.addValue( total, course, headerName );

			}

		}

		JFreeChart chart = ChartFactory.createLineChart( "Grades for " + student, domainAxis, "Number of Grades", dataset, PlotOrientation.VERTICAL, true,true,false );
		CategoryPlot plot = chart.getCategoryPlot();
		CategoryItemRenderer renderer = plot.getRenderer();
		CategoryItemLabelGenerator generator = new StandardCategoryItemLabelGenerator("{2}", new DecimalFormat("0") );
		renderer.setItemLabelGenerator( generator );
		renderer.setItemLabelsVisible( true );

		ChartPanel chartP = new ChartPanel( chart );
		infoBox.add( chartP );

		return( student );
	}

	public String grabLetterGrade( String grade ) {

		// A '*', '#' or '@' anywhere in the grade forces "F" before any other parsing.
		boolean hasOverride = ((grade.indexOf("*") > -1) | (grade.indexOf("#") > -1) | (grade.indexOf("@") > -1));

		if( hasOverride )
			return("F");

		// The grade must be non-empty; every caller checks for the empty string before calling.
		String last = grade.substring(grade.length()-1).toUpperCase();

		// A trailing sign keeps only the letter before it, except that S keeps its sign: "b-"
		// gives "B" and "s+" gives "S+". A lone "+" has nothing before it and is returned as is.
		if( ( last.equals("+") | last.equals("-") ) & grade.length() > 1 ) {
			String letter = grade.substring(grade.length()-2, grade.length()-1).toUpperCase();
			if( letter.equals("S") )
				return( letter + last );
			return( letter );
		}

		// Without a sign, the last character is the letter, so "92a" gives "A".
		return( last );

	}

	public void actionPerformed( ActionEvent e ) {

		String event = e.getActionCommand();

		// Only the command equal to the done button's label closes the dialog; dispose releases
		// its window resources after it is hidden.
		if( event.equals( doneButtonName ) ) {
			setVisible( false );
			dispose();
		}

	}

}
