/*
 * Shows one person's pestaff rows, newest school year first, in an editable modal table whose top
 * row is a blank entry row. Clicking a row's Delete or Save cell deletes or writes that row
 * through prepared statements on the connection behind coStmt. Row 0 is inserted as a new record,
 * and every other row is updated by the record number held in its last column. A successful insert
 * or delete rebuilds the table from the database through resetStaffTable, which reruns createTable
 * and swaps in a new scroll pane. A refused write also rebuilds it. Writing needs Permit to be
 * "RW".
 */
package pams.personnel;

import java.awt.Color;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import pams.Master;
import pams.misc.MiscFunctions;
import pams.misc.manualReader;

public class pePersonnelShowAddtlStaffInfo extends JDialog
{
	private JScrollPane scroll;
	private JTable staffTable;
	/**
	 * Personal record number: it selects the rows (personalrec) and is the first value of every
	 * insert.
	 */
	private long ref;
	private Master master;
	/**
	 * Statement for the current year; its connection also prepares the insert, update and delete
	 * statements.
	 */
	private Statement coStmt;
	/**
	 * Only "RW" allows save and delete; any other value shows a refusal and reloads the table.
	 */
	private String Permit = "";

	public pePersonnelShowAddtlStaffInfo (Master m, String Permit, long rec, String name, Point location, int width, int height)
	{
		master = m;
		this.Permit = Permit;
		ref = rec;
		setTitle("Additional PEP 100 Staff Demographic Info for: " + name);
		setLocation(location);
		setSize(width, height);
		setModal(true);
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

		// coStmt must exist before createTable runs its query, and staffTable must exist before
		// the scroll pane wraps it.
		coStmt = pePersonnelFunctions.createCOStatement(pePersonnelFunctions.getCurrentYear());

		createTable(ref);

		scroll = new JScrollPane(staffTable);

		getContentPane().add(scroll);

		// The dialog is modal, so this call blocks the constructor until the dialog is closed.
		this.setVisible(true);
	}

	/**
	 * Fills the staffTable field, which the constructor and resetStaffTable read directly rather
	 * than using the return value.
	 */
	private JTable createTable(long ref)
	{
		// colors, widths and headers are indexed by column and hold 12 entries each; adding a
		// column needs an entry in all three or the renderer loop below overruns.
		Color colors[] =
		{   Color.red,new Color(204,255,255),new Color(255,255,255),new Color(250,251,206),
			new Color(204,255,255),new Color(255,255,255),new Color(250,251,206),new Color(204,255,255),
			new Color(255,255,255),new Color(250,251,206),Color.green,new Color(255,255,255)
		};
		int widths[] = {40,40,150,100,110,115,100,95,110,130,40,30};
		manualReader boxLoader = new manualReader();
		Vector v;
		ResultSet rs = null;
		// Sorted by school year descending, so row 1 is the latest saved year.
		String SQL = "SELECT * from pestaff where personalrec = '" + ref + "' order by schoolyr desc";
		String headers[] =  {"Delete","Year","Years Count for Salary","Sabbatical Status","PIP Salary Amount",
						"Total Salary Amount","Salary Reduction","Employee Type","Contract Day Count", "Workday Minute Count","Save","Rec"};
		// Tooltips share the header array, so each column's tooltip is its own title.
		String tooltips[] = headers;
		Vector dataV = new Vector(1,1);
		Vector headerV = new Vector(1,1);
		Vector rowV = new Vector(1,1);

		// Row 0 is a blank string per column; saveStaff inserts it as a new record and
		// deleteStaffRecord refuses it.
		for(int i = 0; i < headers.length; i++){
			 headerV.addElement(headers[i]);
			 rowV.add("");
		}
		dataV.addElement(rowV);

		System.out.println("SQL Query in createTable() in pePersonnelShowAddtlStaffInfo: " + SQL);
		try
		{
			rs = coStmt.executeQuery(SQL);
			rs.beforeFirst();
			while (rs.next()){
				// Cells follow header order: blank Delete cell, nine data fields from Year to
				// Workday Minute Count, blank Save cell, then recnum under "Rec".
				rowV = new Vector(1,1);
				rowV.addElement("");
				rowV.add(rs.getString("schoolyr"));
				rowV.add(rs.getString("expyr"));
				rowV.add(rs.getString("sabbatical"));
				rowV.add(rs.getString("pip"));
				rowV.add(rs.getString("totalsalary"));
				rowV.add(rs.getString("salaryreductcode"));
				rowV.add(rs.getString("emptype"));
				rowV.add(rs.getString("contractday"));
				rowV.add(rs.getString("minute"));
				rowV.add("");
				// recnum in the last column is the key that update and delete use.
				rowV.addElement(rs.getString("recnum"));
				dataV.addElement(rowV);
			}
		}
		catch(Exception ex)
		{
			// On failure the table is still built from the entry row plus any rows read before the
			// error.
			System.out.println("An error occurred while creating the Staff Table, in createTable() in pePersonnelShowAddtlStaffInfo!");
			ex.printStackTrace();
			JOptionPane.showMessageDialog(this,"An error occurred while creating the Staff Table, in createTable() in pePersonnelShowAddtlStaffInfo: " + ex.getMessage(),"Error while creating Table",JOptionPane.ERROR_MESSAGE);
		}

		// A JTable built from Vectors uses a DefaultTableModel, which reports every cell as
		// editable.
		staffTable = new JTable(dataV, headerV);
		// Auto-resize is off so the preferred widths below hold and a horizontal scroll bar
		// appears instead.
		staffTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

		// add cell editor for column 3		
		v = boxLoader.getVector ("pep_sabbatical");
		// Combo choices come from the manualReader lists; saveStaff turns the chosen text into its
		// code with getCode.
		SteppedComboBox SabbaticalC = new SteppedComboBox(v);
		SabbaticalC.setPopupWidth(250);

		// add cell editor for column 6
		v = boxLoader.getVector ("pep_reduction");
		SteppedComboBox ReductC = new SteppedComboBox(v);
		ReductC.setPopupWidth(300);
		
		// add cell editor for column 7
		v = boxLoader.getVector ("pep_employeeType");
		SteppedComboBox EmpTypeC = new SteppedComboBox(v);
		EmpTypeC.setPopupWidth(150);

		// add cell editor for column 11
		JTextField RecT = new JTextField();
		// A non-editable field as the Rec editor keeps the record number from being typed over.
		RecT.setEditable(false);
		TableColumn column = null;

		DefaultTableCellRenderer[] renderer = new DefaultTableCellRenderer[staffTable.getColumnCount()];
		for(int i = 0; i < staffTable.getColumnCount(); i++){
			renderer[i] = new DefaultTableCellRenderer();
			renderer[i].setBackground(colors[i]);
			renderer[i].setToolTipText(tooltips[i]);
			column = staffTable.getColumnModel().getColumn(i);
			column.setPreferredWidth(widths[i]);
			column.setCellRenderer(renderer[i]);

			// Editors are matched by column title, so renaming a header means changing these tests
			// and the ones in saveStaff.
			if (staffTable.getColumnName(i).equals ("Sabbatical Status"))
				column.setCellEditor (new DefaultCellEditor (SabbaticalC));
			else if (staffTable.getColumnName(i).equals ("Salary Reduction"))
				column.setCellEditor (new DefaultCellEditor (ReductC));
			else if (staffTable.getColumnName(i).equals ("Employee Type"))
				column.setCellEditor (new DefaultCellEditor (EmpTypeC));
			else if (staffTable.getColumnName(i).equals ("Rec"))
				column.setCellEditor (new DefaultCellEditor (RecT));
		}

		// Dispatches on the title of the selected column; clicks in other columns do nothing.
		staffTable.addMouseListener(new MouseAdapter()
		{
			public void mouseClicked(MouseEvent me)
			{
				if (staffTable.getColumnName(staffTable.getSelectedColumn()).equals("Delete"))
					deleteStaffRecord(staffTable.getSelectedRow());
				else if (staffTable.getColumnName(staffTable.getSelectedColumn()).equals("Save"))
					saveStaff(staffTable.getSelectedRow());
			}
		});

		return staffTable;
	}

	private void saveStaff (int row)
	{
		// A refusal rebuilds the table, which discards unsaved edits.
		if (!Permit.equals("RW"))
		{// no write permission
			JOptionPane.showMessageDialog(null, "Write permission denied! Please contact your Local Administrator if " + "you feel this is incorrect!", "Permission Denied", JOptionPane.INFORMATION_MESSAGE);
			resetStaffTable();
			return;
		}
		// The Year cell (column 1) is required for both insert and update.
		if (MiscFunctions.isEmptyOrNull(staffTable.getValueAt(row,1).toString()))
			JOptionPane.showMessageDialog(null, "School Year cannot be empty! Please enter" + " the correct school year before saving record!", "Required Fields Cannot Be Empty", JOptionPane.INFORMATION_MESSAGE);
		else
		{
			String SQL = "";
			// values bound to the statement's placeholders, in order
			Vector paramV = new Vector(1,1);
			if (row == 0)
			{
				// personalrec comes first and dataV starts with ref, so field index i lines up
				// with dataV index i: for example, fieldS[1] schoolyr pairs with the Year cell.
				String fieldS[] = {"personalrec","schoolyr","expyr", "sabbatical", "pip", "totalsalary", "salaryreductcode", "emptype", "contractday", "minute"};
				Vector dataV = new Vector(1,1);
				dataV.addElement(ref + "");
				// With 12 columns i runs from 1 to 9, covering Year through Workday Minute Count
				// and skipping Save and Rec.
				for (int i = 1; i < staffTable.getColumnCount() - 2; i++)
				{
					String temp = staffTable.getValueAt(row,i).toString();
					if (!MiscFunctions.isEmptyOrNull(temp))
					{
						temp = temp.trim();
						// The three combo columns are stored as codes, and the contract day count
						// passes through truncateString with length 5 and pad "0".
						if ((staffTable.getColumnName(i).equals ("Sabbatical Status")) || (staffTable.getColumnName(i).equals ("Employee Type")) || (staffTable.getColumnName(i).equals ("Salary Reduction")))
							dataV.addElement (pePersonnelFunctions.getCode (temp));
						else if (staffTable.getColumnName(i).equals ("Contract Day Count"))
							dataV.addElement (pePersonnelFunctions.truncateString (temp, 5, "0", false, false));
						else
							dataV.addElement(temp);
					}
					else if (staffTable.getColumnName(i).equals ("Years Count for Salary") || (staffTable.getColumnName(i).equals ("PIP Salary Amount")) || (staffTable.getColumnName(i).equals ("Total Salary Amount")) || (staffTable.getColumnName(i).equals ("Workday Minute Count")))
						dataV.addElement ("0");
					else if (staffTable.getColumnName(i).equals ("Contract Day Count"))
						dataV.addElement ("00000");
					else
						dataV.addElement (temp);
				}
				// Builds "INSERT into pestaff (personalrec, schoolyr, ..., minute) values (?, ...,
				// ?)" with ten placeholders and one paramV entry for each.
				SQL = "INSERT into pestaff (";
				for (int i = 0; i < fieldS.length; i++){
					SQL += fieldS[i];
					if (i != fieldS.length - 1) SQL += ", ";
					else SQL += ") values (";
				}
				for (int i = 0; i < fieldS.length; i++){
					SQL += "?";
					paramV.addElement(dataV.get(i).toString());
					if (i != fieldS.length - 1) SQL += ", ";
					else SQL += ")";
				}
			}
			else
			{
				// The update leaves personalrec unchanged, so here dataV index 0 is the Year cell.
				String fieldS[] = {"schoolyr","expyr", "sabbatical", "pip", "totalsalary", "salaryreductcode", "emptype", "contractday", "minute"};
				Vector dataV = new Vector(1,1);
				for (int i = 1; i < staffTable.getColumnCount() - 2; i++)
				{
					String temp = (String)staffTable.getValueAt(row,i);
					// A null cell becomes "" so the trim and the default rules below apply as for
					// a blank cell.
					if (temp == null)
						temp = "";
					if (!MiscFunctions.isEmptyOrNull(temp))
					{
						temp = temp.trim();
						if ((staffTable.getColumnName(i).equals ("Sabbatical Status")) || (staffTable.getColumnName(i).equals ("Employee Type")) || (staffTable.getColumnName(i).equals ("Salary Reduction")))
							dataV.addElement (pePersonnelFunctions.getCode (temp));
						else if (staffTable.getColumnName(i).equals ("Contract Day Count"))
							dataV.addElement (pePersonnelFunctions.truncateString (temp, 5, "0", false, false));
						else
							dataV.addElement(temp);
					}
					else if (staffTable.getColumnName(i).equals ("Years Count for Salary") || (staffTable.getColumnName(i).equals ("PIP Salary Amount")) || (staffTable.getColumnName(i).equals ("Total Salary Amount")) || (staffTable.getColumnName(i).equals ("Workday Minute Count")))
						dataV.addElement ("0");
					else if (staffTable.getColumnName(i).equals ("Contract Day Count"))
						dataV.addElement ("00000");
					else
						dataV.addElement (temp);
				}
				// Builds "UPDATE pestaff set schoolyr = ?, ..., minute = ? where recnum = ?", with
				// ten parameters in all; the last is the row's Rec cell.
				SQL = "UPDATE pestaff set ";
				for (int i = 0; i < fieldS.length;i++)
				{
					SQL += fieldS[i] + " = ?";
					paramV.addElement(dataV.get(i).toString().trim());
					if (i != fieldS.length - 1) SQL += ", ";
				}
				SQL += " where recnum = ?";
				paramV.addElement(staffTable.getValueAt(row,staffTable.getColumnCount() - 1).toString());
			}

			System.out.println("SQL Query in saveStaff() in pePersonnelShowAddtlStaffInfo: " + SQL);
			try
			{
				PreparedStatement ps = coStmt.getConnection().prepareStatement(SQL);
				// Every value is bound as a string in paramV order; JDBC parameter positions start
				// at 1, hence i + 1.
				for (int i = 0; i < paramV.size(); i++)
					ps.setString(i + 1, paramV.get(i).toString());
				ps.executeUpdate();
				ps.close();

				// After an insert the table is reloaded so the new row shows its recnum and a
				// fresh blank entry row returns; an updated row already shows its values.
				if (row == 0)
				{
					resetStaffTable();
					JOptionPane.showMessageDialog(this, "Data has been saved!", "Save Confirmation!",JOptionPane.INFORMATION_MESSAGE);
				}
				else
					JOptionPane.showMessageDialog(this, "Data has been updated!", "Update Confirmation!",JOptionPane.INFORMATION_MESSAGE);
			}
			catch (Exception ex)
			{
				System.out.println("An error occurred while saving Staff Record, in saveStaff() in pePersonnelShowAddtlStaffInfo!");
				ex.printStackTrace();
				JOptionPane.showMessageDialog(this, "An error occurred while saving Staff Record, in saveStaff() in pePersonnelShowAddtlStaffInfo: " + ex.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
			}
		}
	}

	private void deleteStaffRecord(int row)
	{
		String SQL = "";
		int response;

		if (!Permit.equals("RW"))
		{// no write permission
			JOptionPane.showMessageDialog(null, "Write permission denied! Please contact your Local Administrator if " + "you feel this is incorrect!", "Permission Denied", JOptionPane.INFORMATION_MESSAGE);
			resetStaffTable();
			return;
		}
		// Row 0 is the entry row and has no recnum in the database.
		if (row == 0)
			JOptionPane.showMessageDialog(this,"The data you are trying to delete is not currently stored in database!","Warning",JOptionPane.INFORMATION_MESSAGE);
		else
		{
			response = JOptionPane.showConfirmDialog(null, "Are you sure you want to permanently delete this record?", "Delete Additional PEP 100 Staff Demographic Info Record",JOptionPane.YES_NO_OPTION);
			// 0 is JOptionPane.YES_OPTION; any other answer leaves the record.
			if (response == 0)
			{
				SQL = "DELETE from pestaff where recnum = ?";
				System.out.println("SQL Query in deleteStaffRecord() in pePersonnelShowAddtlStaffInfo: " + SQL);
				try
				{
					PreparedStatement ps = coStmt.getConnection().prepareStatement(SQL);
					// The key is the trimmed Rec cell of the clicked row.
					ps.setString(1, staffTable.getValueAt(row,staffTable.getColumnCount() - 1).toString().trim());
					ps.executeUpdate();
					ps.close();
					// Reloading drops the deleted row from view.
					resetStaffTable();
					JOptionPane.showMessageDialog(this,"Data has been deleted!","Delete Confirmation",JOptionPane.INFORMATION_MESSAGE);
				}
				catch (Exception ex)
				{
					System.out.println("An error occurred while deleting the Staff Record, in deleteStaffRecord() in pePersonnelShowAddtlStaffInfo!");
					ex.printStackTrace();
					JOptionPane.showMessageDialog(this,"An error occurred while deleting the Staff Record, in deleteStaffRecord() in pePersonnelShowAddtlStaffInfo","Deletion Error",JOptionPane.ERROR_MESSAGE);
				}
			}
		}
	}

	/**
	 * Rebuilds the view from the database: createTable replaces the staffTable field, the old
	 * scroll pane is removed and a new one wraps the new table.
	 */
	private void resetStaffTable()
	{
		staffTable.removeAll ();
		scroll.removeAll ();

		getContentPane().remove(scroll);

		createTable(ref);

		staffTable.revalidate ();
		staffTable.repaint ();

		scroll = new JScrollPane (staffTable);
		scroll.revalidate ();
		scroll.repaint ();

		getContentPane().add(scroll);
		getContentPane().repaint ();

		// The repaints and show() make the replaced scroll pane appear in the dialog.
		repaint ();
		show ();
	}
}
