/*
 * Builds a non-modal dialog that lists one student's conduct comments for a school year, with
 * Print, Close and Pie Chart buttons. Each non-empty comment slot of each GRADES record becomes
 * one table row. The constructor calls setTablePanel, which reads the sponsor name, builds the
 * rows through getDataRow and returns a "#id name" string. That string titles the panel and is
 * passed to the print and chart views. getDataRow counts comments starting with P or N into
 * positive and negative, and the chart shows those counts. Comment descriptions come from a combo
 * box that ComboLoader loads during field initialization, before the constructor body runs.
 */
package pams.grades;

import PamsCoreLib.misc.PamsColor;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.MiscFunctions;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.manualReader;
import pams.ui.UIButton;

public class grConductSummaryDialog extends JDialog implements ActionListener
{
		private static String title = "Conduct Grade Summary";
		private String closeButtonName = "Close";
		private String printButtonName = "Print";
		private String chartButtonName = "Pie Chart";
		/**
		 * Comma-separated column titles that createTableHeaders trims to seven headers; the width
		 * arrays in setColumnWidth and the print layout both expect these seven in this order.
		 */
		private String listTableHeaders	= " + , - ,TC,Description,MP,Course,Teacher";

		private VOV2MDObjectArray objArray       = new VOV2MDObjectArray();
		private Vector headers                   = new Vector(1, 1);
		private Vector rows                      = new Vector(1, 1);
		private Vector columns                   = new Vector(1, 1);
		/**
		 * Tallied by getDataRow as rows are built and not reset anywhere, so the chart shows the
		 * counts from the single table build in the constructor.
		 */
		private int positive = 0;
		private int negative = 0;
		private JScrollPane tableScroll			 = null;
		private JTable listTable;
		private TableColumn column;

		private Master master					 = null;
		/**
		 * rt, rp, tea and cor hold the current GRADES record's values while its comments become
		 * rows; getDataRow reads them, so they must be set before it is called.
		 */
		private String district, school, schoolName, year, sidno, rt,rp,tea,cor;
		private String summaryString;

		private grConductModel tableModel;
		/**
		 * As a field initializer this runs after the JDialog superclass constructor and before the
		 * constructor body reaches setTablePanel, which uses it through getDataRow.
		 */
		private JComboBox commentsC = ComboLoader("grade_comments");;
		private Container rootPane;
		private JComboBox typeChooser;
		private DataLink dLink;


		public grConductSummaryDialog(JFrame parent, Master m, String district, String school, String year, String sidno)
		{
				super(parent, title, false);

				master = m;
				dLink = new DataLink(master);
				rootPane = getContentPane();
				rootPane.setLayout(new BoxLayout(rootPane, BoxLayout.Y_AXIS));
				rootPane.setBackground(PamsColor.YELLOW);

				this.district = district;
				this.school = school;
				this.year = year;
				this.sidno = sidno;


				Box infoBox = new Box(BoxLayout.Y_AXIS);
				Box buttonBox = new Box(BoxLayout.X_AXIS);

				// Runs all queries and fills infoBox before the titled border is made, because the
				// returned student string becomes the border's title.
				summaryString = setTablePanel(infoBox);

				UIButton printButton = new UIButton(printButtonName);
				printButton.addActionListener(this);

				UIButton doneButton = new UIButton(closeButtonName);
				doneButton.addActionListener(this);

				UIButton chartButton = new UIButton(chartButtonName);
				chartButton.addActionListener(this);

				buttonBox.add(printButton);
				buttonBox.add(doneButton);
				buttonBox.add(chartButton);


				JPanel infoPane = new JPanel();
				infoPane.setBorder(new TitledBorder(new EtchedBorder(),summaryString,TitledBorder.LEADING,TitledBorder.TOP,new Font("Dialog",Font.BOLD,14), PamsColor.YELLOW));
				infoPane.setBackground(PamsColor.DK_PANEL);
				infoPane.add(infoBox);

				rootPane.add(infoPane);
				rootPane.add(buttonBox);

				pack();
				setVisible(true);
		}

		// double single quotes so a value cannot break out of its SQL literal
		private static String sqlEscape(String value)
		{
				return value == null ? null : value.replace("'", "''");
		}

		/**
		 * Returns "#" + sidno followed by the student's name; for example sidno 123, last name
		 * Last, no suffix, first name First and no middle name give "#123 Last, First". It also
		 * sets schoolName, replaces rows and creates tableModel and listTable, which
		 * actionPerformed later prints. A failed query leaves its part empty and does not stop the
		 * dialog.
		 */
		private String setTablePanel(Box infoBox)
		{
				String studentInfo = "#" + sidno;

				rows = new Vector(1, 1);
				String c1, c2, c3, c4, c5;
				createTableHeaders();
				int colcount = headers.size();

				String schoolSQL= "SELECT spname FROM SPONSOR WHERE spdistrict = '" + sqlEscape(district) + "' AND " +
				"spschool = '" + sqlEscape(school) + "' " +
					"AND spyear = '" + sqlEscape(year) + "' ";
				try
				{
						ResultSet schoolRs = dLink.executeQuery(schoolSQL, false);
						// If several sponsor rows match, the last one's name is kept; an SQL
						// failure sets the name to empty.
						while(schoolRs.next())
						{
								schoolName = schoolRs.getString(1);
								if(schoolName != null) schoolName = schoolName.trim();
								else schoolName = "";
						}
				}
				catch(SQLException se)
				{
						schoolName = "";
				}

				String conductSQL= "SELECT grcomm1, grcomm2, grcomm3, grcomm4, grcomm5, grcorlocal, grrectype, " +
				                   "grrecperiod, grteacher FROM GRADES WHERE grsidno = '" + sqlEscape(sidno) + "' AND " +
							       "grdistrict = '" + sqlEscape(district) + "' " +
								   "AND grschyear = '" + sqlEscape(year) + "' ";
				try
				{
						ResultSet conductRs = dLink.executeQuery(conductSQL, false);
						// Each GRADES record holds up to five comment codes, and each non-empty
						// one becomes its own row; grcomm1 "P3", an empty grcomm2 and grcomm3 "N1"
						// yield two rows, one under + and one under -.
						while(conductRs.next())
						{
								c1 = conductRs.getString("grcomm1");
								c2 = conductRs.getString("grcomm2");
								c3 = conductRs.getString("grcomm3");
								c4 = conductRs.getString("grcomm4");
								c5 = conductRs.getString("grcomm5");
								rt = conductRs.getString("grrectype");
								rp = conductRs.getString("grrecperiod");
								tea= conductRs.getString("grteacher");
								cor= conductRs.getString("grcorlocal");

								// Trimming to empty lets the checks below skip blank slots and
								// ensures getDataRow never gets an empty string, so its charAt(0)
								// always has a character.
								if(c1 != null) c1 = c1.trim();
								else c1 = "";
								
								if(c2 != null) c2 = c2.trim();
								else c2 = "";
								
								if(c3 != null) c3 = c3.trim();
								else c3 = "";
								
								if(c4 != null) c4 = c4.trim();
								else c4 = "";
								
								if(c5 != null) c5 = c5.trim();
								else c5 = "";

								if(!c1.equals("")) rows.addElement(getDataRow(c1));
								if(!c2.equals("")) rows.addElement(getDataRow(c2));
								if(!c3.equals("")) rows.addElement(getDataRow(c3));
								if(!c4.equals("")) rows.addElement(getDataRow(c4));
								if(!c5.equals("")) rows.addElement(getDataRow(c5));
								
						}
				}
				catch(SQLException e){}

				// fixVector gets the row count and header count so it can shape the rows into the
				// two-dimensional array the model takes.
				Object [][] obj = objArray.fixVector(rows, rows.size(), headers.size());
				tableModel = new grConductModel(obj, headers);
				TableSorter sorter = new TableSorter(tableModel);
				// The table shows the sorter, so getValueAt returns rows in whatever order the
				// user has sorted, including when the table is printed.
				listTable = new JTable(sorter);
				sorter.addMouseListenerToHeaderInTable(listTable);
				JScrollPane tableScroll = new JScrollPane(listTable);
				tableScroll.repaint();
				listTable.setPreferredScrollableViewportSize(new Dimension(550, 350));
				listTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
				setColumnWidth();               //establish column widths

				infoBox.add(tableScroll);

				//now build the name and ID string of the student
				String studentSQL= "SELECT DISTINCT stlname,stsuffix,stfname,stmidname FROM STU0001 WHERE styear = '" + sqlEscape(year) + "' AND " +
						"stdistrict = '" + sqlEscape(district) + "' " +
					"AND stschool = '" + sqlEscape(school) + "' AND stsidno = '" + sqlEscape(sidno) + "'";

				try
				{
						ResultSet studentRs = dLink.executeQuery(studentSQL, false);
						String lname, suffix, fname, mname;
						// Each matching row appends its name parts to the string; DISTINCT keeps
						// identical rows from adding the name twice.
						while(studentRs.next())
						{
								lname = studentRs.getString(1);
								suffix = studentRs.getString(2);
								fname = studentRs.getString(3);
								mname = studentRs.getString(4);
								if(lname != null) studentInfo += " " + lname.trim();
								// The comma after the last name is added with or without a suffix,
								// so the first and middle names always follow ", ".
								if(suffix != null) studentInfo += " " + suffix.trim() + ", ";
								else studentInfo += ", ";
								if(fname != null) studentInfo += fname.trim();
								if(mname != null) studentInfo += " " + mname.trim();
						}
				}
				catch(SQLException ee){}

				return (studentInfo.trim());
		}

		private void createTableHeaders()
		{

			// Tokens with spaces, such as " + ", are trimmed to "+", the exact column name the
			// print layout matches.
			StringTokenizer tokenizer = new StringTokenizer(listTableHeaders, ",");
			String s;
			headers.removeAllElements();
			int len = tokenizer.countTokens();
			for(int ii=0;ii<len;ii++)
			{
				s = tokenizer.nextToken();
				if(MiscFunctions.isEmptyOrNull(s))
				{
					 s = "";
				}
				else s = s.trim();

				headers.addElement(s);
			}

		}

		private void setColumnWidth()
		{
				// Indexed by column position, one entry per header; a header added without
				// extending these arrays would index past their end.
				int [] minArray = {25, 25, 25, 175, 25, 150,150};
				int [] maxArray =  {25, 25, 25, 300, 25, 300,300};
				int [] prefArray = {25, 25, 25, 175, 25, 150,150};
				DefaultTableCellRenderer renderer[] = new DefaultTableCellRenderer[3];
				Color color[] = {Color.white, PamsColor.YELLOW, PamsColor.LT_GREEN};
				for (int x=0; x<3; x++)
				{
					renderer[x] = new DefaultTableCellRenderer();
					renderer[x].setBackground(color[x]);
				}
				for (int j=0, times=listTable.getColumnCount()-1; j<=times; j++)
				{
						column = listTable.getColumnModel().getColumn(j);
						listTable.sizeColumnsToFit(0);
						column.setMinWidth(minArray[j]);
						column.setMaxWidth(maxArray[j]);
						column.setPreferredWidth(prefArray[j]);
						// Columns 0 to 2 (+, -, TC) get the yellow renderer, column 4 (MP) the
						// light green one and columns 5 and up the white one. Column 3
						// (Description) keeps the table's default renderer.
						if ((j >= 0) & (j < 3 ))
							column.setCellRenderer(renderer[1]);
						else if (j == 4)
							column.setCellRenderer(renderer[2]);
						else if (j >= 5)
							column.setCellRenderer(renderer[0]);
				}
		}
	

	/**
	 * Builds one seven-cell row for comment code c, which the caller ensures is non-empty. The
	 * first letter picks the column: P goes under +, N under - and anything else under TC, and P
	 * or N also raises the positive or negative count.
	 */
	private Vector getDataRow(String c)
	{
		Vector data = new Vector(1,1);
		if(c.charAt(0)=='P') {
			data.addElement(c.trim());
			data.addElement("");
			data.addElement("");
			positive++;
		}
		else if(c.charAt(0)=='N'){
			data.addElement("");
			data.addElement(c.trim());
			data.addElement("");
			negative++;
		}
		else {
			data.addElement("");
			data.addElement("");
			data.addElement(c.trim());
		}
		// Scans the comment combo for the first item in which c appears past index 25, and uses
		// that item's first 24 characters, trimmed, as the description.
		String comm = "";
		int x = commentsC.getItemCount();
		for(int i = 0; i < x; i++)
		{
			comm = (String)commentsC.getItemAt(i);
			if(comm.indexOf(c)>25) 
			{
				comm = comm.substring(0,24).trim();
				break;
			}
		}
		data.addElement(comm);

		// MP joins the record type and the period, read from the fields setTablePanel set for the
		// current record.
		data.addElement(rt+rp);
		data.addElement(cor == null ? "" : cor.trim());
		data.addElement(tea == null ? "" : tea.trim());

		return data;
	}

	/**
	 * The empty combo made first is replaced by the box that manualReader builds for the given
	 * code.
	 */
	private JComboBox ComboLoader(String code)
	{
		JComboBox tempBox = new JComboBox();
		manualReader boxLoader = new manualReader();
		tempBox = boxLoader.getBox(code);

		return tempBox;
	}


	
					
		@Override
		public void actionPerformed(ActionEvent e)
		{
				// Chooses a branch by comparing the action command with the button labels, so
				// renaming a label changes which branch it reaches.
				String event = e.getActionCommand();
				if (event.equals(closeButtonName))
				{
						setVisible(false);
						dispose();
				}
			   
				else if (event.equals(printButtonName))
				{
						// Prints listTable in its current sorted order, with the student string
						// and the sponsor name as page headings.
						new grConductSummaryPrint(listTable,summaryString,schoolName);
				}
				else if(event.equals(chartButtonName))
				{
						// Each click opens a new chart dialog with the counts tallied when the
						// table was built.
						new grConductSummaryPie(this,positive,negative,summaryString);
				}
		}

}
