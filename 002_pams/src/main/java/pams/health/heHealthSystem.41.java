package pams.health;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.EventObject;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.DefaultCellEditor;
import javax.swing.DefaultListSelectionModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.CellEditorListener;
import javax.swing.event.PopupMenuListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableColumn;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.MiscFunctions;
import pams.misc.PrintPrep;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.seFrameLoader;

public class heHealthSystem extends JFrame implements MouseListener, PopupMenuListener, ItemListener {

	public String progN = "heHealthSystem";
	public boolean DEBUG20071231 = false;

	private DataLink dLink = null;
	private PreparedStatement updateEmgPS;
	private VOV2MDObjectArray objArray = new VOV2MDObjectArray();

	private Master master;
	private String setupSchoolNum = "";
	private String setupDistrict = "";

	private SimpleDateFormat pgf = new SimpleDateFormat("yyyy-MM-dd");
	private ResultSet stuRs = null;
	private String userLogin = "NOLOGIN";
	private String userIP = "";
	
	private JTextField GradeField = new JTextField();	
	
	class miscTable2 {

		private Color lightBlueColor = new Color(204,255,255);
		public Color panelbg = new Color(102,153,153);
		private Color yellowColor = new Color(250,251,206);

		// Tips on the columns
		public Vector tipsV = new Vector(1,1);
		
		// everythings colored the same in the default, but if a person wanted to
		//  create a JTable these can be overridden
		public int columnwidths [] = {150,50,50,50,50,50,50,50,50,50,50,50,50,50,50,50,50,50,50,50,50,50,50,50};
		public Color colors [] = {
			yellowColor,
			lightBlueColor,
			lightBlueColor,
			lightBlueColor,
			lightBlueColor,
			lightBlueColor,
			lightBlueColor,
			lightBlueColor,
			lightBlueColor,
			lightBlueColor,
			lightBlueColor,
			lightBlueColor,
			lightBlueColor,
			lightBlueColor,
			lightBlueColor,
			lightBlueColor,
			lightBlueColor,
			lightBlueColor,
			lightBlueColor };
		
		public JDialog selectDialog = null;
		public Vector headV = null;
		private defTableModel model = null;
		private TableSorter sorter = null;
		public JTable tempTable = null;
		public JScrollPane TableScroll = null;
		public String GlobalHelp = "miscTable";

		public miscTable2(){}

		public miscTable2(Vector tableData,Vector HeaderNamesV){
			headV = HeaderNamesV;
			tipsV = HeaderNamesV;
			SetTable(tableData);
		}

		private VOV2MDObjectArray objArray = new VOV2MDObjectArray();

		void SetTable(Vector listVector) {

			int TableStartLeft = 10;
			int TableStartTop = 10;
			int TableWidth = 700;
			int TableHeight = 400;

			try {
				Object [][] obj = VOV2MDObjectArray.fixVector(listVector,listVector.size(),headV.size());

				model = new defTableModel(obj,headV);
				sorter = new TableSorter(model);
				tempTable = new JTable(sorter);
				sorter.addMouseListenerToHeaderInTable(tempTable);
				tempTable.setSelectionBackground(lightBlueColor);
				tempTable.setSelectionMode(DefaultListSelectionModel.SINGLE_SELECTION);

				TableScroll = new JScrollPane(tempTable,
					ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
					ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
				TableScroll.setBounds(TableStartLeft,TableStartTop,TableWidth,TableHeight);

				tempTable.setPreferredScrollableViewportSize(new Dimension(TableWidth,TableHeight));
				tempTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

				tempTable.setFont(new Font("Times",Font.PLAIN,10));

				// Double-clicking the header scrolls back to the first row
				tempTable.getTableHeader().addMouseListener(new MouseAdapter() {
					public void mousePressed(MouseEvent me) {
						if (me.getClickCount() > 1) {
							scrollRowToTop(tempTable,0);
						}
					}
				});

				tempTable.addMouseListener(new MouseAdapter() {
					public void mouseReleased(MouseEvent me) {
					}
				});

			} catch (ArrayIndexOutOfBoundsException aioobe) {
			}
			setColumns(tempTable);
			sorter.sortByColumn(1);
			scrollRowToTop(tempTable,0);
		}

		Vector widths = new Vector(1,1);
		public void setColumns(JTable tempTable) {

			try {
				TableColumn column = null;
				tempTable.setRowHeight(17);

				JTextField UneditableTextField = new JTextField();
				UneditableTextField.setEditable(false);
				tempTable.setCellSelectionEnabled(false);
				tempTable.setRowSelectionAllowed(true);

				int lastSize = tempTable.getColumnCount();

				widths = new Vector(1,1);

				for (int i = 0; i < lastSize; i++) {
					try {
						column = tempTable.getColumnModel().getColumn(i);
						DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

						try {
							widths.addElement(new Integer(columnwidths[i]));
						} catch (ArrayIndexOutOfBoundsException aioobe) {
						}

						try {
							column.setPreferredWidth(columnwidths[i]);
						} catch (ArrayIndexOutOfBoundsException aioobe) {
						}

						column.setCellEditor( new DefaultCellEditor(UneditableTextField));

						try {
							renderer.setToolTipText(tipsV.elementAt(i).toString().trim());
						} catch (ArrayIndexOutOfBoundsException aioobe) {
						}

						try {
							renderer.setBackground(colors[i]);
						} catch (ArrayIndexOutOfBoundsException aioobe) {
						}

						column.setCellRenderer(renderer);
					} catch (ArrayIndexOutOfBoundsException aioobe) {
					}
				}
			} catch (NullPointerException npe) {
			}
			return;
		}	// end setColumns

		public void setColumns(JTable tempTable,Vector tipsV,int [] widths2,Color colors []) {
			try {
				TableColumn column = null;
				tempTable.setRowHeight(17);

				JTextField EditableTextField = new JTextField();
				EditableTextField.setEditable(true);

				tempTable.setCellSelectionEnabled(false);
				tempTable.setRowSelectionAllowed(true);

				int lastSize = tempTable.getColumnCount();

				widths = new Vector(1,1);

				for (int i = 0; i < lastSize; i++) {
					try {
						column = tempTable.getColumnModel().getColumn(i);
						DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

						try {
							widths.addElement(new Integer(widths2[i]));
						} catch (ArrayIndexOutOfBoundsException aioobe) {
						}

						try {
							column.setPreferredWidth(widths2[i]);
						} catch (ArrayIndexOutOfBoundsException aioobe) {
						}

						column.setCellEditor( new DefaultCellEditor(EditableTextField));

						try {
							renderer.setToolTipText(tipsV.elementAt(i).toString().trim());
						} catch (ArrayIndexOutOfBoundsException aioobe) {
						}

						try {
							renderer.setBackground(colors[i]);
						} catch (ArrayIndexOutOfBoundsException aioobe) {
						}

						column.setCellRenderer(renderer);
					} catch (ArrayIndexOutOfBoundsException aioobe) {
					}
				}
			} catch (NullPointerException npe) {
			}
			return;
		}	// end setColumns

		public String assignToolTip(String dtVarName){

			String tt ="";
			String dtQuery = null;

			dtQuery = "select element,desc1,desc2 from datatab where element = ? limit 1";
			try {

				if (dLink == null) {
					dLink = new DataLink(master);
				}
				PreparedStatement dtPS = dLink.prepareStatement(dtQuery,true);
				dtPS.setString(1,dtVarName);
				ResultSet dtrs = null;
				dtrs = dtPS.executeQuery();

				if (!dtrs.next()) {
					return tt;
				}

				if (dtrs.getString("desc1") != null) {
					tt = dtrs.getString("desc1").trim();
				}
				if (dtrs.getString("desc2") != null) {
					tt = tt + " " + dtrs.getString("desc2").trim();
				}
				if (dtrs.getString("element") != null) {
					tt = tt + " - " + dtrs.getString("element").trim();
				}
				dtrs.close();

			} catch(SQLException e) {
				String message = "SQL Error: " + e;
				JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
				return tt;
			}
			return tt;
		}	// end assign Tool Tip

		Vector headers = new Vector(1,1);
		public void createTableHeaders(String HeadersArrayS) {
			headers = new Vector(1,1);
			StringTokenizer str = new StringTokenizer(HeadersArrayS,",");
			int len = str.countTokens();
			for (int ii = 0; ii < len; ii++) {
				String s = str.nextToken();
				if (MiscFunctions.isEmptyOrNull(s)) s = "";
				else s = s.trim();
				headers.addElement(s);
			}
		}

		class defTableModel extends AbstractTableModel {
			public defTableModel(Object [][] obj, Vector head) {
				data = obj;
				headers = head;
			}

			public int getRowCount() {
				int rowlength = 0;
				try {
					rowlength = data.length;
				} catch (NullPointerException npe) {
					if (DEBUG20071231 == true) {
						System.out.println(progN +"-Ran into a null pointer exception in getRowCount()");
					}
				}
				return rowlength;
			}

			public int getColumnCount() { return headers.size(); }
			public Object getValueAt(int row, int col) { return data[row][col]; }

			public String getColumnName(int col){
				String s = (String) headers.get(col);
				if (MiscFunctions.isEmptyOrNull(s)) s = "";
				return s;
			}

			public Class getColumnClass(int c) { return getValueAt(0, c).getClass(); }
			public boolean isCellEditable(int row, int col) { return true; }
			public void setValueAt(Object value, int row, int col) {
				data[row][col] = value;
				fireTableCellUpdated(row, col);
			}
			private Object [][] data = null;
			private Vector headers = null;
		} // end default Table Model

		private void scrollRowToTop(JTable finalAtTable,int row) {
			int r = row;
			int maxRow = finalAtTable.getRowCount();

			if ((row + 17) > maxRow) {
				r = maxRow-1;
			} else {
				r = row + 17;
			}
			try {
				makeRowVisible(finalAtTable,r);
			} catch (Exception exc) {
				System.out.println (progN + "Scroll Row To Top: make row visible 1");
			}

			try {
				makeRowVisible(finalAtTable,row);
			} catch (Exception exc) {
				System.out.println (progN + "Scroll Row To Top: make row visible 2");
			}
		}	// end ScrollRowToTop

		private void makeRowVisible(JTable table,int row) {
			int elementSort = sorter.getSortColNum();
			Rectangle cellRect = table.getCellRect(row,elementSort,true);
			if (cellRect != null) {
				table.scrollRectToVisible(cellRect);
			}
		}	// end Make Row Visible

		private void doHelpDialog() {
			new ApplicationHelpScreen(GlobalHelp);
		}	// end Help Link

		private String CutLineR(String Field,int width) {
			String value = Field;
			try {
				value = value.trim();
				int i = 0;
				while (value.length() < width) {
					value = value + " ";
					i++;
				}
				if (value.length() > width) {
					value = value.substring(0,width);
				}
			} catch (NullPointerException npe) {
				value = "";
			}
			return value;
		}

		private void printTable(JTable tempTable, String Header) {

			String Message = "";
			String temp = "";
			int max = tempTable.getColumnCount();

			// Character width of each column, taken from its pixel width
			int widthSize = widths.size();
			int [] width = new int[widthSize];
			for (int a = 0; a < widthSize; a++) {
				try {
					try {
						width[a] = Integer.parseInt(widths.elementAt(a).toString())/7;
						// Format the headers for the file to print
						Header = Header + CutLineR(tempTable.getColumnName(a),width[a]) +"|";
					} catch (NumberFormatException nfe) {
						// Sometimes someone loads a bad width
					}
				} catch (ArrayIndexOutOfBoundsException aioobe) {
					// Too many widths, no problem, more less
				}
			}
			int maxRow = tempTable.getRowCount();

			// For each row print the variable
			int last = maxRow;
			int rowcount = 0;
			int widthi = 5;
			if (maxRow > 45)
				last = 45;

			do {
				for (int j = 0; j < last; j++) {
					if (rowcount == maxRow)
						j = last;
					rowcount++;

					// Get the String if it is there
					for (int k = 0; k < max; k++) {
						temp = " ";

						// If the String is not there catch the exception
						try {
							try {
								try {
									temp = tempTable.getValueAt(j,k).toString().trim();
								} catch  (NullPointerException npe) {

								}
							} catch (ArrayIndexOutOfBoundsException aioobee) {
							}
							widthi =width[k];
							Message = Message + CutLineR(temp,widthi) + "|";
						} catch (ArrayIndexOutOfBoundsException aioobe) {
							Message = Message + CutLineR(temp,widthi) + "|";
						}
					}
					Message = Message + "\n";
				}

				// Start the output
				Message = "\n" + Message;

				// Print using the Print Preps method.
				try {
					String layout = "l";
					PrintPrep printPreps = new PrintPrep(Header+Message,(maxRow+10),Header,layout,8);
					Message = "";
					printPreps.dispose();
				} catch (Exception se) {
					String message3 = "An Error Occurred While Trying to Print: " + se.getMessage();
					System.out.println (message3);
				}
			} while (rowcount < maxRow);
		}	// end Print Table

	} // end miscTable2

	class ComboString {
		String str;
		ComboString(String str) {
			this.str = str;
		}

		public String toString() {
			return str;
		}
	}

	class MultiRenderer extends DefaultTableCellRenderer {

		JCheckBox checkBox = new JCheckBox();
		JComboBox comboBox = new JComboBox();

		public Component getTableCellRendererComponent(JTable table, Object value,boolean isSelected,boolean hasFocus,int row,int column) {

			String colName = table.getColumnName(column);
			if (value instanceof Boolean) {

				if (colName.equals("RF")) {
					checkBox.setToolTipText("REFERRED TO PHYSICIAN");
				} else if (colName.equals("KM")) {
					checkBox.setToolTipText("KID MED");
				} else if (colName.equals("PI")) {
					checkBox.setToolTipText("PROJECT INSIGHT");
				} else if (colName.equals("M")) {
					checkBox.setToolTipText("MONDAY");
				} else if (colName.equals("T")) {
					checkBox.setToolTipText("TUESDAY");
				} else if (colName.equals("W")) {
					checkBox.setToolTipText("WEDNESDAY");
				} else if (colName.equals("TH")) {
					checkBox.setToolTipText("THURSDAY");
				} else if (colName.equals("F")) {
					checkBox.setToolTipText("FRIDAY");
				} else if (colName.equals("EXEMPT")) {
					checkBox.setToolTipText("EXEMPT");
				} else if (colName.equals("COMPLETE")) {
					checkBox.setToolTipText("IMMUNIZATION COMPLETE");
				} else if (colName.equals("GL")) {
					checkBox.setToolTipText("GLASSES");
				} else if (colName.equals("PASS")) {
					checkBox.setToolTipText("PASS");
				}

				checkBox.setSelected(((Boolean)value).booleanValue());
				checkBox.setHorizontalAlignment(JLabel.CENTER);
				checkBox.setBackground(Color.white);
				return checkBox;
			}

			if (colName.equals("VACCINE")) {
				setToolTipText(colName);
			} else if (colName.equals("GRADE")) {
				setToolTipText(colName);
			} else if (colName.equals("GR")) {
				setToolTipText("GRADE");
			} else if (colName.equals("SEX")) {
				setToolTipText(colName);
			}

			String str = (value == null) ? "" : value.toString();
			return super.getTableCellRendererComponent(table, str, isSelected, hasFocus, row, column);
		}	// end getTableCellRendererComponent
	}	// end MultiRenderer Class

	class MultiEditor implements TableCellEditor {

		private static final int COMBO = 0;
		private static final int BOOLEAN = 1;
		private static final int STRING = 2;
		private static final int NUM_EDITOR = 3;

		seFrameLoader boxLoader = new seFrameLoader("Manual.txt");
		DefaultCellEditor [] cellEditors = new DefaultCellEditor[NUM_EDITOR];
		JComboBox comboBox = new JComboBox();
		int flg;

		public MultiEditor(String columnName) {
			comboBox.setToolTipText(columnName);

			if (columnName.equals("VACCINE")) {
				boxLoader.loadBox(comboBox,"health_vaccines");
				comboBox.setToolTipText(columnName);
				comboBox.setEditable(true);
			} else if (columnName.equals("GRADE")) {

				String grade = GradeField.getText();
				grade = setGrade(grade);
				boxLoader.loadBox(comboBox,"health_grades");
				comboBox.setSelectedItem(grade);
				comboBox.setToolTipText(columnName);

			} else if (columnName.equals("GR2")) {
				boxLoader.loadBox(comboBox,"health_grades");
				comboBox.setToolTipText("GRADE");
				String temp = GradeField.getText().toString();
				if (DEBUG20071231 == true) {
					System.out.println(progN +"-temp = " + temp);
				}
				if (!(temp.equals(""))) {
					comboBox.setSelectedItem(temp);
				}
			} else if (columnName.equals("GR")) {
				boxLoader.loadBox(comboBox,"health_grades");
				comboBox.setToolTipText("GRADE");
				String temp = GradeField.getText().toString();
				if (!(temp.equals(""))) {
					comboBox.setSelectedItem(temp);
				}
			} else if (columnName.equals("SEX")) {
				boxLoader.loadBox(comboBox,"health_sex");
				comboBox.setToolTipText(columnName);
			}

			cellEditors[COMBO] = new DefaultCellEditor(comboBox);

			JCheckBox checkBox = new JCheckBox();
			checkBox.setHorizontalAlignment(JLabel.CENTER);
			cellEditors[BOOLEAN] = new DefaultCellEditor(checkBox);

			JTextField textField = new JTextField();
			cellEditors[STRING] = new DefaultCellEditor(textField);
			flg = NUM_EDITOR;
		}

		public Component getTableCellEditorComponent(JTable table,Object value,boolean isSelected,int row,int column) {

			if (value instanceof ComboString) {
				flg = COMBO;
				String str = (value == null) ? "" : value.toString();
				return cellEditors[flg].getTableCellEditorComponent(table, str, isSelected,row,column);
			}

			if (value instanceof Boolean) {
				flg = BOOLEAN;
				return cellEditors[flg].getTableCellEditorComponent(table,value,isSelected,row,column);
			}

			if (value instanceof String) {
				flg = STRING;
				return cellEditors[flg].getTableCellEditorComponent(table,value,isSelected,row,column);
			}

			return null;
		}

		public Object getCellEditorValue() {
			switch (flg) {
			case COMBO:
				String str = (String)comboBox.getSelectedItem();
				return new ComboString(str);
			case BOOLEAN:
			case STRING:
				return cellEditors[flg].getCellEditorValue();
			default:
				return null;
			}
		}

		public Component getComponent() {
			return cellEditors[flg].getComponent();
		}

		public boolean stopCellEditing() {
			return cellEditors[flg].stopCellEditing();
		}

		public void cancelCellEditing() {
			cellEditors[flg].cancelCellEditing();
		}

		public boolean isCellEditable(EventObject anEvent) {
			return true;
		}

		public boolean shouldSelectCell(EventObject anEvent) {
			return cellEditors[flg].shouldSelectCell(anEvent);
		}

		public void addCellEditorListener(CellEditorListener l) {
			cellEditors[flg].addCellEditorListener(l);
		}

		public void removeCellEditorListener(CellEditorListener l) {
			cellEditors[flg].removeCellEditorListener(l);
		}

		public void setClickCountToStart(int n) {
			cellEditors[flg].setClickCountToStart(n);
		}

		public int getClickCountToStart() {
			return cellEditors[flg].getClickCountToStart();
		}
	}	// end MultiEditor Class

	private void checkOtherDatabases() {
	}

	private void testEmergency() {
	}

	private void updateEmergencyRec(Date changeDate, String plan, Date effdate, Date expiredate,String recNum) throws SQLException {
		if (updateEmgPS == null) {
			String sql =
				"update emergency set emplan = ?, emschool = ?, emdistrict = ?, "
				+ "emeffdate = ?, emexpiredate = ?, emchangedate = ?, "
				+ "emchangewho = ?, emchangeip = ? where recnum = ?";

			if (dLink == null) {
				dLink = new DataLink(master);
			}

			updateEmgPS = dLink.prepareStatement(sql,true);

			if (DEBUG20071231 == true) {
				System.out.println(progN + "-In updateemergencyrec and query = " + sql);
			}
		}

		String schoolS = setupSchoolNum;
		try {
			schoolS = stuRs.getString("stschool").trim();
		} catch (Exception ex) {
			schoolS = setupSchoolNum;
		}

		updateEmgPS.setString(1, plan);
		updateEmgPS.setString(2, schoolS);
		updateEmgPS.setString(3, setupDistrict);
		updateEmgPS.setDate(4, java.sql.Date.valueOf(pgf.format(effdate).toString()));
		updateEmgPS.setDate(5, java.sql.Date.valueOf(pgf.format(expiredate).toString()));
		updateEmgPS.setString(6, new Date().toString());
		updateEmgPS.setString(7, userLogin);
		updateEmgPS.setString(8, userIP);
		updateEmgPS.setInt(9, Integer.parseInt(recNum));

		updateEmgPS.executeUpdate();
	}	// end updateEmergencyRec

}	// end heHealthSystem.java
