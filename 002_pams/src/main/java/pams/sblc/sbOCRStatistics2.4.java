package pams.sblc;

import PamsCoreLib.misc.PamsColor;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.misc.miscPreferences;

import com.belbetec.PamsDataTypes.Types.PamsBucket;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Rectangle;
import java.awt.event.FocusListener;
import java.awt.event.MouseListener;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableColumn;
import pams.misc.GraphPaperLayout;

/**
 * This is a frame that hosts the school statistics form. Preferences are kept per school under
 * keys prefixed with the school id.
 */
public class sbOCRStatistics2 extends JFrame implements MouseListener {
	private miscPreferences Preference;
	
	/**
	 * This is a scrolling form for one school. It holds the section tables and entry fields, saves
	 * the button states to preferences, and builds the school's fixed-width export line.
	 */
	class tabData extends JScrollPane implements TableModelListener, FocusListener {
		private String _school = "";
		private String _name = "";
		private String _address = "";
		private String _city = "";
		private String _state = "";
		private String _zip = "";
		private String _grades = "";
		private JTextField altComment = new JTextField(50);
		private JTextField leaSchoolId = new JTextField(10);
		private JTextField AVG_TEACH_SALARY = new JTextField(10);

		private PamsBucket bucket = new PamsBucket();
		/**
		 * These are the yes/no buttons. Their states are saved by commit, and jrb[0] feeds the
		 * athletics flag in the export.
		 */
		private JRadioButton[] jrb = new JRadioButton[2];
		/**
		 * This holds one table per section, indexes 0 to 21. Each makeTableForSection method is
		 * expected to fill its slot before init reads that table's header.
		 */
		private JTable[] table = new JTable[22];

		public void init() {
			Color bg = PamsColor.DK_GREEN;
			JPanel mainPanel;
			JPanel line_0 = new JPanel(new FlowLayout(FlowLayout.LEFT));
			JPanel line_2 = new JPanel(new BorderLayout());
			JPanel line_5 = new JPanel(new BorderLayout());
			JPanel line_8 = new JPanel(new BorderLayout());
			JPanel line_13 = new JPanel(new BorderLayout());
			JPanel line_16 = new JPanel(new BorderLayout());
			JPanel line_21 = new JPanel(new BorderLayout());
			JPanel line_26 = new JPanel(new BorderLayout());
			JPanel line_42 = new JPanel(new BorderLayout());
			JPanel line_32 = new JPanel(new BorderLayout());
			JPanel line_45 = new JPanel(new BorderLayout());
			JPanel line_55 = new JPanel(new BorderLayout());
			JPanel line_65 = new JPanel(new BorderLayout());
			JPanel line_68 = new JPanel(new BorderLayout());
			JPanel line_73 = new JPanel(new BorderLayout());
			JPanel line_78 = new JPanel(new BorderLayout());
			JPanel line_83 = new JPanel(new BorderLayout());
			JPanel line_87 = new JPanel(new BorderLayout());
			JPanel line_90 = new JPanel(new BorderLayout());
			JPanel line_93 = new JPanel(new BorderLayout());
			JPanel line_96 = new JPanel(new BorderLayout());
			JPanel line_99;
			JPanel line_100;
			int allCols = 4;
			// The grid is 4 columns by 77 rows. Every Rectangle placed below must fit inside rows
			// 0 to 76, so a taller section or a new one means raising 77 and shifting the rows
			// after it.
			mainPanel = new JPanel(new GraphPaperLayout(new Dimension(allCols, 77)));
			mainPanel.setBackground(bg);

// header
			line_0.setBackground(bg);
			line_0.add(setLabel("PART II SCHOOL FORM  5-Digit School Id:"));
			String fieldValue = "";
			try {
				// The preference key is prefixed with the school id so that each school keeps its
				// own value. setSchool must run before init, or the lookup uses the bare key
				// "leaSchoolId". Any failure leaves the field empty.
				fieldValue = Preference.getPreference(_school + "leaSchoolId");
			} catch (Exception ex) {
			}
			// This replaces the field created at declaration. Only this instance gets the focus
			// listener and is added to the panel, and getExportLine reads from it.
			leaSchoolId = new JTextField(fieldValue, 10);
			leaSchoolId.addFocusListener(this);
			line_0.add(leaSchoolId);


// Students Who Passed Algebra I in grade 7 or 8

			line_2.setBackground(bg);
			makeTableForSection25();
			JLabel label_2 = setLabel("24. Students Who Passed Algebra I in grade 7 or 8");
			JPanel jp_2 = new JPanel(new BorderLayout());
			jp_2.setBackground(bg);
			jp_2.add(label_2, BorderLayout.NORTH);
			jp_2.add(table[0].getTableHeader(), BorderLayout.CENTER);
			line_2.add(jp_2, BorderLayout.NORTH);
			line_2.add(table[0], BorderLayout.CENTER);

// Students Who Passed Algebra I in grade 9 - 10

			line_5.setBackground(bg);
			makeTableForSection26a();
			JLabel label_5 = setLabel("25a. Students Who Passed Algebra I in grade 9 - 10");
			JPanel jp_5 = new JPanel(new BorderLayout());
			jp_5.setBackground(bg);
			jp_5.add(label_5, BorderLayout.NORTH);
			jp_5.add(table[1].getTableHeader(), BorderLayout.CENTER);
			line_5.add(jp_5, BorderLayout.NORTH);
			line_5.add(table[1], BorderLayout.CENTER);

// Students Who Passed Algebra I in grade 11 - 12

			line_8.setBackground(bg);
			makeTableForSection26b();
			JLabel label_8 = setLabel("25b. Students Who Passed Algebra I in grade 11 - 12");
			JPanel jp_8 = new JPanel(new BorderLayout());
			jp_8.setBackground(bg);
			jp_8.add(label_8, BorderLayout.NORTH);
			jp_8.add(table[2].getTableHeader(), BorderLayout.CENTER);
			line_8.add(jp_8, BorderLayout.NORTH);
			line_8.add(table[2], BorderLayout.CENTER);

// SAT and ACT Test Participation

			line_13.setBackground(bg);
			makeTableForSection27b();
			JLabel label_13 = setLabel("26. SAT and ACT Test Participation");
			JPanel jp_13 = new JPanel(new BorderLayout());
			jp_13.setBackground(bg);
			jp_13.add(label_13, BorderLayout.NORTH);
			jp_13.add(table[3].getTableHeader(), BorderLayout.CENTER);
			line_13.add(jp_13, BorderLayout.NORTH);
			line_13.add(table[3], BorderLayout.CENTER);

// Advanced Placement Exam Taking

			line_16.setBackground(bg);
			makeTableForSection28();
			JLabel label_16 = setLabel("27. Advanced Placement (AP) Exam Taking");
			JPanel jp_16 = new JPanel(new BorderLayout());
			jp_16.setBackground(bg);
			jp_16.add(label_16, BorderLayout.NORTH);
			jp_16.add(table[4].getTableHeader(), BorderLayout.CENTER);
			line_16.add(jp_16, BorderLayout.NORTH);
			line_16.add(table[4], BorderLayout.CENTER);

// Advanced Placement Exam Passing

			line_21.setBackground(bg);
			makeTableForSection29();
			JLabel label_21 = setLabel("28. Advanced Placement (AP) Exam Passing");
			JPanel jp_21 = new JPanel(new BorderLayout());
			jp_21.setBackground(bg);
			jp_21.add(label_21, BorderLayout.NORTH);
			jp_21.add(table[5].getTableHeader(), BorderLayout.CENTER);
			line_21.add(jp_21, BorderLayout.NORTH);
			line_21.add(table[5], BorderLayout.CENTER);

// Retention of Students in Grades K-12

			line_26.setBackground(bg);
			makeTableForSection30();
			JLabel label_26 = setLabel("29. Retention of Students in Grades K-12");
			JPanel jp_26 = new JPanel(new BorderLayout());
			jp_26.setBackground(bg);
			jp_26.add(label_26, BorderLayout.NORTH);
			jp_26.add(table[6].getTableHeader(), BorderLayout.CENTER);
			line_26.add(jp_26, BorderLayout.NORTH);
			line_26.add(table[6], BorderLayout.CENTER);

// Interscholastic Athletics

			JLabel line_40 = setLabel("30.  Interscholastic Athletics");
			// This yes/no question is tied to button index 0, which the export reads for section
			// 30.
			JPanel line_41 = makeYesNoPanel("  Does this school have interscholastic athletics?", 0);

// Interscholastic Athletics Sports, Teams, and Participants

			line_42.setBackground(bg);
			makeTableForSection31();
			JLabel label_42 = setLabel("31. Interscholastic Athletics Sports, Teams, and Participants");
			JPanel jp_42 = new JPanel(new BorderLayout());
			jp_42.setBackground(bg);
			jp_42.add(label_42, BorderLayout.NORTH);
			jp_42.add(table[7].getTableHeader(), BorderLayout.CENTER);
			line_42.add(jp_42, BorderLayout.NORTH);
			line_42.add(table[7], BorderLayout.CENTER);

// Preschool Suspension and Expulsion

			line_32.setBackground(bg);
			makeTableForSection32();
			JLabel label_32 = setLabel("32. Preschool Suspension and Expulsion");
			JPanel jp_32 = new JPanel(new BorderLayout());
			jp_32.setBackground(bg);
			jp_32.add(label_32, BorderLayout.NORTH);
			jp_32.add(table[21].getTableHeader(), BorderLayout.CENTER);
			line_32.add(jp_32, BorderLayout.NORTH);
			line_32.add(table[21], BorderLayout.CENTER);

// Discipline of Students Without Disabilities

			line_45.setBackground(bg);
			makeTableForSection33();
			JLabel label_45 = setLabel("33. Discipline of Students Without Disabilities");
			JPanel jp_45 = new JPanel(new BorderLayout());
			jp_45.setBackground(bg);
			jp_45.add(label_45, BorderLayout.NORTH);
			jp_45.add(table[8].getTableHeader(), BorderLayout.CENTER);
			line_45.add(jp_45, BorderLayout.NORTH);
			line_45.add(table[8], BorderLayout.CENTER);

// Discipline of Students With Disabilities

			line_55.setBackground(bg);
			makeTableForSection34();
			JLabel label_55 = setLabel("34. Discipline of Students With Disabilities");
			JPanel jp_55 = new JPanel(new BorderLayout());
			jp_55.setBackground(bg);
			jp_55.add(label_55, BorderLayout.NORTH);
			jp_55.add(table[9].getTableHeader(), BorderLayout.CENTER);
			line_55.add(jp_55, BorderLayout.NORTH);
			line_55.add(table[9], BorderLayout.CENTER);

// Reported Allegations of Harassment or Bullying 

			line_65.setBackground(bg);
			makeTableForSection35();
			JLabel label_65 = setLabel("35. Reported Allegations of Harassment or Bullying");
			JPanel jp_65 = new JPanel(new BorderLayout());
			jp_65.setBackground(bg);
			jp_65.add(label_65, BorderLayout.NORTH);
			jp_65.add(table[10].getTableHeader(), BorderLayout.CENTER);
			line_65.add(jp_65, BorderLayout.NORTH);
			line_65.add(table[10], BorderLayout.CENTER);

// Students Reported to Have Been Harassed or Bullied
			
			line_68.setBackground(bg);
			makeTableForSection38();
			JLabel label_68 = setLabel("37. Students Reported to Have Been Harassed or Bullied");
			JPanel jp_68 = new JPanel(new BorderLayout());
			jp_68.setBackground(bg);
			jp_68.add(label_68, BorderLayout.NORTH);
			jp_68.add(table[13].getTableHeader(), BorderLayout.CENTER);
			line_68.add(jp_68, BorderLayout.NORTH);
			line_68.add(table[13], BorderLayout.CENTER);

// Students Disciplined for Harassment or Bullying
			
			line_73.setBackground(bg);
			makeTableForSection39();
			JLabel label_73 = setLabel("38. Students Disciplined for Harassment or Bullying");
			JPanel jp_73 = new JPanel(new BorderLayout());
			jp_73.setBackground(bg);
			jp_73.add(label_73, BorderLayout.NORTH);
			jp_73.add(table[14].getTableHeader(), BorderLayout.CENTER);
			line_73.add(jp_73, BorderLayout.NORTH);
			line_73.add(table[14], BorderLayout.CENTER);

// Non-IDEA Students Subjected to Restraint or Seclusion

			line_78.setBackground(bg);
			makeTableForSection40();
			JLabel label_78 = setLabel("39. Non-IDEA Students Subjected to Restraint or Seclusion");
			JPanel jp_78 = new JPanel(new BorderLayout());
			jp_78.setBackground(bg);
			jp_78.add(label_78, BorderLayout.NORTH);
			jp_78.add(table[15].getTableHeader(), BorderLayout.CENTER);
			line_78.add(jp_78, BorderLayout.NORTH);
			line_78.add(table[15], BorderLayout.CENTER);

// Students with disabilities (IDEA) Subjected to Restraint or Seclusion

			line_83.setBackground(bg);
			makeTableForSection41();
			JLabel label_83 = setLabel("40. Students with disabilities (IDEA) Subjected to Restraint or Seclusion");
			JPanel jp_83 = new JPanel(new BorderLayout());
			jp_83.setBackground(bg);
			jp_83.add(label_83, BorderLayout.NORTH);
			jp_83.add(table[16].getTableHeader(), BorderLayout.CENTER);
			line_83.add(jp_83, BorderLayout.NORTH);
			line_83.add(table[16], BorderLayout.CENTER);

// Instances of Restraint or Seclusion

			line_87.setBackground(bg);
			makeTableForSection42();
			JLabel label_87 = setLabel("41. Instances of Restraint or Seclusion");
			JPanel jp_87 = new JPanel(new BorderLayout());
			jp_87.setBackground(bg);
			jp_87.add(label_87, BorderLayout.NORTH);
			jp_87.add(table[17].getTableHeader(), BorderLayout.CENTER);
			line_87.add(jp_87, BorderLayout.NORTH);
			line_87.add(table[17], BorderLayout.CENTER);

// Teacher Absenteeism

			line_90.setBackground(bg);
			makeTableForSection43();
			JLabel label_90 = setLabel("42. Teacher Absenteeism");
			JPanel jp_90 = new JPanel(new BorderLayout());
			jp_90.setBackground(bg);
			jp_90.add(label_90, BorderLayout.NORTH);
			jp_90.add(table[18].getTableHeader(), BorderLayout.CENTER);
			line_90.add(jp_90, BorderLayout.NORTH);
			line_90.add(table[18], BorderLayout.CENTER);

// School Finance Data

			line_93.setBackground(bg);
			makeTableForSection44();
			JLabel label_93 = setLabel("43. School Finance Data");
			JPanel jp_93 = new JPanel(new BorderLayout());
			jp_93.setBackground(bg);
			jp_93.add(label_93, BorderLayout.NORTH);
			jp_93.add(table[19].getTableHeader(), BorderLayout.CENTER);
			line_93.add(jp_93, BorderLayout.NORTH);
			line_93.add(table[19], BorderLayout.CENTER);

// School Finance Data - Teacher Only

			line_96.setBackground(bg);
			makeTableForSection45();
			JLabel label_96 = setLabel("44. School Finance Data - Teacher Only");
			JPanel jp_96 = new JPanel(new BorderLayout());
			jp_96.setBackground(bg);
			jp_96.add(label_96, BorderLayout.NORTH);
			jp_96.add(table[20].getTableHeader(), BorderLayout.CENTER);
			line_96.add(jp_96, BorderLayout.NORTH);
			line_96.add(table[20], BorderLayout.CENTER);

			line_99 = makePanel2();
			line_100 = makePanel();

			// Each section starts one row past the end of the previous one. The skipped rows act
			// as vertical spacing, and a section's height here must cover its table's rows.
			mainPanel.add(line_0, new Rectangle(0, 0, allCols, 1));
			mainPanel.add(line_2, new Rectangle(0, 2, allCols, 1));
			mainPanel.add(line_5, new Rectangle(0, 4, allCols, 1));
			mainPanel.add(line_8, new Rectangle(0, 6, allCols, 1));
			mainPanel.add(line_13, new Rectangle(0, 8, allCols, 1));
			mainPanel.add(line_16, new Rectangle(0, 10, allCols, 2));
			mainPanel.add(line_21, new Rectangle(0, 13, allCols, 2));
			// Section 29 spans 8 grid rows, the tallest block, because its table has the most
			// rows.
			mainPanel.add(line_26, new Rectangle(0, 16, allCols, 8));
			mainPanel.add(line_40, new Rectangle(0, 25, allCols, 1));
			mainPanel.add(line_41, new Rectangle(0, 26, allCols, 1));
			mainPanel.add(line_42, new Rectangle(0, 28, allCols, 2));
			mainPanel.add(line_32, new Rectangle(0, 31, allCols, 2));
			mainPanel.add(line_45, new Rectangle(0, 34, allCols, 5));
			mainPanel.add(line_55, new Rectangle(0, 40, allCols, 5));
			mainPanel.add(line_65, new Rectangle(0, 48, allCols, 2));
			mainPanel.add(line_68, new Rectangle(0, 51, allCols, 2));
			mainPanel.add(line_73, new Rectangle(0, 54, allCols, 2));
			mainPanel.add(line_78, new Rectangle(0, 59, allCols, 2));
			mainPanel.add(line_83, new Rectangle(0, 62, allCols, 2));
			mainPanel.add(line_87, new Rectangle(0, 65, allCols, 2));
			mainPanel.add(line_90, new Rectangle(0, 68, allCols, 1));
			mainPanel.add(line_93, new Rectangle(0, 70, allCols, 2));
			mainPanel.add(line_96, new Rectangle(0, 73, allCols, 1));
			mainPanel.add(line_99, new Rectangle(0, 75, allCols, 1));
			mainPanel.add(line_100, new Rectangle(0, 76, allCols, 1));
			setViewportView(mainPanel);
		}

		/**
		 * This registers this pane as a listener on the table's model. It then gives the highlight
		 * colours to every column whose row-0 cell is editable, so editability is judged from the
		 * first row only.
		 */
		private void setEditColumnBackground(int index, JTable table) {
			table.getModel().addTableModelListener(this);
			Color fg = PamsColor.BLACK;
			Color bg = PamsColor.YELLOW;
			TableColumn tm;
			int columns = table.getColumnModel().getColumnCount();
			for (int i = 0; i < columns; i++) {
				if (table.isCellEditable(0, i)) {
					tm = table.getColumnModel().getColumn(i);
					tm.setCellRenderer(new ColorColumnRenderer(index, bg, fg));
				}
			}
		}

		public void setSchool(String school) {
			// A null school becomes an empty string, and any other value is trimmed. The result
			// forms the prefix of every preference key this pane reads or writes.
			_school = (school != null ? school.trim() : "");
		}

		/**
		 * This follows the same rule: null becomes an empty string, and other values are trimmed.
		 */
		public void setSchoolName(String name) {
			_name = (name != null ? name.trim() : "");
		}

		public void setSchoolAddress(String address) {
			_address = (address != null ? address.trim() : "");
		}

		public void setSchoolCity(String city) {
			_city = (city != null ? city.trim() : "");
		}

		public void setSchoolState(String state) {
			_state = (state != null ? state.trim() : "");
		}

		public void setSchoolZip(String zip) {
			_zip = (zip != null ? zip.trim() : "");
		}

		public void setGradesOffered(String grades) {
			_grades = (grades != null ? grades.trim() : "");
		}

		/**
		 * This keeps the given bucket as is, replacing the one created at construction.
		 */
		public void setBucket(PamsBucket bucket) {
			this.bucket = bucket;
		}

		public PamsBucket getBucket() {
			return bucket;
		}

		public String getSchool() {
			return _school;
		}

		public String getSchoolName() {
			return _name;
		}

		public void commit() {
			for (int index = 0; index < jrb.length; index++) {
				try {
					// Each button's state is saved under the school id plus "jrb" plus its index,
					// as "true" or "false". A failure on one button is printed, and the loop still
					// goes on to the rest. Every jrb entry must have been created before commit
					// runs.
					Preference.setPreference(_school + "jrb" + index, jrb[index].isSelected() ? "true" : "false");
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		}

		public String getExportLine(String leaid) {
			StringBuffer exportLine = new StringBuffer("");
			// The export is a fixed-width record, so each field's position comes only from the
			// order and padded widths of these appends. It starts with "B2 ", the leaid padded to
			// 7 and the school id padded to 5. Reordering, dropping or resizing any append shifts
			// every field after it.
			exportLine.append("B2 " + StringUtil.lPad(leaid, 7) + StringUtil.lPad(leaSchoolId.getText(), 5));
			// The school name is upper-cased before padding to 120, so the record never carries
			// the name's original case.
			exportLine.append(StringUtil.rPad(_name.toUpperCase(), 120));
			// This is a run of 187 blanks that keeps the table data at its fixed starting column.
			exportLine.append(StringUtil.rPad(" ", 187));
			exportLine.append(getTableData(0));
			exportLine.append(getTableData(1));
			exportLine.append(getTableData(2));
			exportLine.append(" ");
			exportLine.append(getTableData(3));
			exportLine.append(getTableData(4));
			exportLine.append(getTableData(5));
			exportLine.append(getTableData(6));
			// This is a single character: "1" when jrb[0] is selected, otherwise "0" when
			// getValue(3) holds, otherwise a blank.
			exportLine.append(jrb[0].isSelected() ? "1" : getValue(3) ? "0" : " ");
			exportLine.append(getTableData(7));
			exportLine.append(getTableData(8));
			exportLine.append(getTableData(9));
			exportLine.append(getTableData(10));
			// Tables go out in this exact sequence, and indexes 11 and 12 are not part of the
			// record.
			exportLine.append(getTableData(13));
			exportLine.append(getTableData(14));
			exportLine.append(getTableData(15));
			exportLine.append(getTableData(16));
			exportLine.append(getTableData(17));
			exportLine.append(getTableData(18));
			exportLine.append(getTableData(19));
			exportLine.append(getTableData(20));
			// The alternate comment takes a fixed 200 columns in the record.
			exportLine.append(StringUtil.rPad(altComment.getText(), 200));
			// table[21] holds section 32, which the screen shows between sections 31 and 33. In
			// the record it is written after the 200-wide comment, not beside the other sections,
			// so the table index gives its screen slot, not its export slot.
			exportLine.append(getTableData(21));
			// This is the last field of the record, padded to 9.
			exportLine.append(StringUtil.rPad(AVG_TEACH_SALARY.getText(), 9));
			return exportLine.toString();
		}
	}
}
