/*
 * Shows the certificate history (pecerthis rows) of the person whose pessn equals ssn, ordered by
 * validity date, in a modal table whose header sorts through TableSorter. The person's
 * personalinfo recnum is looked up first and used as the history ref. A click in column 0 copies
 * that row's certificate fields into the person's active certificate columns in personalinfo. A
 * click in column 1 deletes the history row by its recnum. Either change closes the dialog, and
 * both need Permit "RW". With no personalinfo row, a message is shown and the dialog is disposed.
 */
package pams.personnel;

import java.awt.BorderLayout;
import java.awt.Color;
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
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import pams.Master;
import pams.misc.MiscFunctions;
import pams.misc.TableSorter;

public class pePersonnelShowCertificateHistory extends JDialog
{
	private Color DataC = new Color(232, 240, 235);
	private Color DataFieldC = new Color(255, 255, 240);
	private Color FuncC = new Color(153, 145, 135);
	private Color GoldC = new Color(250, 251, 206);
	private Color greenColor = new Color(102, 153, 153);
	private Color LabelC = new Color(208, 225, 215);
	private Color myGreen = new Color(204,255,204);
	private Color RecordC = new Color(221, 160, 173);
	private Color SectionC = new Color(133, 177, 152);
	private Color WhiteC = Color.white;
	private JTable certTable;
	/**
	 * One non-editable field serves as the editor for every column, so no cell can be changed in
	 * place.
	 */
	private JTextField RidT = new JTextField("");
	private Statement coStmt;
	private String ssn = "";
	/**
	 * Replaced by the constructor argument; only "RW" allows activate and delete.
	 */
	private String Permit = "RW";

	public pePersonnelShowCertificateHistory(Master m, String ssn, String Permit)
	{
		ResultSet rs;
		Vector headerV,rowV;
		String headerS[], query;
		TableSorter sorter;

		coStmt = pePersonnelFunctions.createCOStatement(pePersonnelFunctions.getCurrentYear());
		this.ssn = ssn;
		this.Permit = Permit;

		query = "SELECT recnum from personalinfo where pessn = ?";
		Vector dataV = new Vector(1,1);
		RidT.setEditable(false);
		try
		{
			// Prepared with coStmt's result set type and concurrency, so the cursor moves that
			// rs.first() and rs.beforeFirst() need behave as they would on coStmt.
			PreparedStatement ps = coStmt.getConnection().prepareStatement(query, coStmt.getResultSetType(), coStmt.getResultSetConcurrency());
			ps.setString(1, ssn);
			rs = ps.executeQuery();
			// first() is false when no personalinfo row has this ssn, which leads to the "No
			// Certification Information" branch.
			if (rs.first())
			{
				setTitle("Certification History Table           " + getVersion());

				setBackground(SectionC);
				setBounds(50, 300, 700, 200);
				headerS = new String[] {"Activate", "Delete", "Rec", "Type", "Number", "Suffix", "Area(s)", "Issue Date", "Expiration Date"};
				headerV = new Vector(1,1);

				// The personalinfo recnum is the key stored in pecerthis.ref.
				String refS = rs.getString(1).trim();
				ps.close();
				query = "SELECT recnum, certtype, certno, certsuffix, issuedate, validdate, certarea from pecerthis where ref = ? order by validdate";
				ps = coStmt.getConnection().prepareStatement(query, coStmt.getResultSetType(), coStmt.getResultSetConcurrency());
				ps.setString(1, refS);
				rs = ps.executeQuery();
				rs.beforeFirst();
				while (rs.next())
				{
					// Cells follow the header order: two blank action cells, recnum at index 2,
					// then type, number, suffix, area, issue date and expiration date. Area is
					// placed before the dates even though the query selects it last, and null
					// columns become "".
					rowV = new Vector(1,1);
					rowV.addElement("");
					rowV.addElement("");
					rowV.addElement(rs.getString("recnum") == null ? "" : rs.getString("recnum").trim());
					rowV.addElement(rs.getString("certtype") == null ? "" : rs.getString("certtype").trim());
					rowV.addElement(rs.getString("certno") == null ? "" : rs.getString("certno").trim());
					rowV.addElement(rs.getString("certsuffix") == null ? "" : rs.getString("certsuffix").trim());
					rowV.addElement(rs.getString("certarea") == null ? "" : rs.getString("certarea").trim());
					rowV.addElement(rs.getString("issuedate") == null ? "" : rs.getString("issuedate").trim());
					rowV.addElement(rs.getString("validdate") == null ? "" : rs.getString("validdate").trim());
					dataV.addElement(rowV);
				}
				for(int i = 0; i < headerS.length; i++)
					headerV.addElement(headerS[i]);

				DefaultTableModel dm = new DefaultTableModel(dataV, headerV);
				sorter = new TableSorter(dm);
				certTable = new JTable(sorter);
				certTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
				certTable.addMouseListener(new MouseAdapter()
				{
					public void mouseClicked(MouseEvent me)
					{
						certTableListener();
					}
				});

				DefaultTableCellRenderer[] renderer = new DefaultTableCellRenderer[certTable.getColumnCount()];
				TableColumn column = null;
				for(int i = 0; i < certTable.getColumnCount(); i++){
					renderer[i] = new DefaultTableCellRenderer();
					// Column 0 (Activate) is green and column 1 (Delete) red; after that, even
					// indexes are gold and odd ones light green. Widths are 50 for the action
					// columns, 82 for columns 2 to 7 and 96 for the expiration date.
					if      (i == 0) renderer[i].setBackground(Color.green);
					else if (i == 1) renderer[i].setBackground(Color.red);
					else if (i % 2 == 0) renderer[i].setBackground(GoldC);
					else                 renderer[i].setBackground(myGreen);
					column = certTable.getColumnModel().getColumn(i);
					if (i < 2)       column.setPreferredWidth(50);
					else if (i < 8)  column.setPreferredWidth(82);
					else             column.setPreferredWidth(96);
					column.setCellRenderer(renderer[i]);
					column.setCellEditor (new DefaultCellEditor (RidT));
				}
				sorter.addMouseListenerToHeaderInTable (certTable);

				getContentPane().add(new JScrollPane(certTable), BorderLayout.CENTER);

				// Being modal, setVisible blocks until the dialog closes, so the empty-table
				// reminder appears only after the user closes an empty table.
				setModal (true);
				setVisible (true);
				if (dataV.size() < 1)
				{
					setModal (false);
					JOptionPane.showMessageDialog (this, "<html><u>Please click the \"Save\" button in the Active Certification Information window if the Certification History Table is empty.</u></html>", "Reminder", JOptionPane.INFORMATION_MESSAGE);
					dispose ();
				}
			}
			else
			{
				JOptionPane.showMessageDialog(this, "No Certification Information Available!", "No Certification Information Available", JOptionPane.INFORMATION_MESSAGE);
				dispose();
			}
		}
		catch(Exception ex)
		{
			System.out.println ("An error occurred while displaying Certification History, in pePersonnelShowCertificateHistory() in pePersonnelShowCertificateHistory, SQL Query: " + query);
			ex.printStackTrace ();
			// Any SQL or table error is shown with its message, and the dialog is closed.
			JOptionPane.showMessageDialog(this, "An error occurred while displaying Certification History, in pePersonnelShowCertificateHistory() in pePersonnelShowCertificateHistory!", "Error: " + ex.getMessage(), JOptionPane.ERROR_MESSAGE);
			dispose();
		}
	}

	private void certTableListener()
	{
		int col = certTable.getSelectedColumn(), row = certTable.getSelectedRow(), response;
		// rec is read from column 2 of the selected row on every click, before the column is
		// checked.
		String rec = certTable.getValueAt(row,2).toString().trim(), query = "";

		if (col == 0 || col == 1)
		{
			if (!Permit.equals("RW"))
			{// no write permission
				JOptionPane.showMessageDialog(null, "Write permission denied! Please see your Local Administrator if " + "you feel this is incorrect!", "Permission Denied", JOptionPane.INFORMATION_MESSAGE);
				return;
			}

			try
			{
				if (col == 0)
				{
					// Only YES proceeds; NO and CANCEL leave everything unchanged.
					response = JOptionPane.showConfirmDialog(this, "Are you sure you want to use this Certificate as the Active Certificate?", "Activate Certificate Confirmation", JOptionPane.YES_NO_CANCEL_OPTION);
					if (response == JOptionPane.YES_OPTION)
					{
						Vector paramV = new Vector(1,1);
						// Placeholders and paramV grow in step. Blank issue or expiration dates
						// are written as a literal null instead of a parameter, so the count
						// varies from 5 to 7; for example, with both dates blank it is four
						// certificate fields plus ssn.
						query = "UPDATE personalinfo set pecerttype = ?, ";
						paramV.addElement(certTable.getValueAt(row,3).toString().trim());
						query += "pecertno = ?, ";
						paramV.addElement(certTable.getValueAt(row,4).toString().trim());
						query += "pecertsuffix = ?, ";
						paramV.addElement(certTable.getValueAt(row,5).toString().trim());
						query += "pecertarea = ?, ";
						paramV.addElement(certTable.getValueAt(row,6).toString().trim());
						if (MiscFunctions.isEmptyOrNull(certTable.getValueAt(row,7).toString()))
							query += "pecertissue = null, ";
						else
						{
							query += "pecertissue = ?, ";
							paramV.addElement(certTable.getValueAt(row,7).toString().trim());
						}
						if (MiscFunctions.isEmptyOrNull(certTable.getValueAt(row,8).toString()))
							query += "pecertvalid = null, ";
						else
						{
							query += "pecertvalid = ?, ";
							paramV.addElement(certTable.getValueAt(row,8).toString().trim());
						}
						// The exception column is cleared with a literal empty string, and ssn is
						// always bound last.
						query += "pecertexcept = '' where pessn = ?";
						paramV.addElement(ssn);
						System.out.println ("Activating Certificate, in certTableListener() in pePersonnelShowCertificateHistory, SQL Query: " + query);
						PreparedStatement ps = coStmt.getConnection().prepareStatement(query);
						for (int i = 0; i < paramV.size(); i++)
							ps.setString(i + 1, paramV.get(i).toString());
						ps.executeUpdate();
						ps.close();
						JOptionPane.showMessageDialog(this, "<html><p>Certificate was Activated Successfully!</p></html>", "Activate Confirmation",JOptionPane.INFORMATION_MESSAGE);
						// Closing after success means a reopened history shows fresh data.
						dispose ();
					}
				}
				else
				{
					response = JOptionPane.showConfirmDialog(this, "Are you sure you want to DELETE this Certificate from the Certification History Table?", "Delete Confirmation", JOptionPane.YES_NO_CANCEL_OPTION);
					if (response == JOptionPane.YES_OPTION)
					{
						query = "DELETE from pecerthis where recnum = ?";
						System.out.println ("In certTableListener() in pePersonnelShowCertificateHistory, Delete SQL Query: " + query);
						PreparedStatement ps = coStmt.getConnection().prepareStatement(query);
						ps.setString(1, rec);
						ps.executeUpdate();
						ps.close();
						JOptionPane.showMessageDialog(this, "Certificate has been deleted!", "Delete Confirmation", JOptionPane.INFORMATION_MESSAGE);
						// The deleted row is not removed from this table; the dialog closes
						// instead.
						dispose ();
					}
				}
			}
			catch (Exception ex)
			{
				System.out.println("An error occurred while Activating / Deleting Certificate, in certTableListener() in pePersonnelShowCertificateHistory, SQL Query: " + query);
				ex.printStackTrace ();
				JOptionPane.showMessageDialog(this, "An error occurred while Activating / Deleting Certificate, in certTableListener() in pePersonnelShowCertificateHistory: " + ex.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
			}
		}
	}

	/**
	 * Fixed text appended to the window title.
	 */
	String getVersion ()
	{
		return "08.03.2005  7:53 P.M. JD";
	}
}
