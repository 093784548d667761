package pams.sis;

import PamsCoreLib.locale.Passport;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;
import pams.misc.showDialog;
import pams.ui.UIButton;

public class siEagleUpload extends JFrame
{
	private JTextField stugradesT;
	private String selgradesS;
	private JDialog stugradesDial;
	private Passport passport;
	private Color panelbg, ltGreen;
	private JDialog setupDial;

	private void showStuGradeChooser()
	{
		try
		{
			Vector stugradesV = new Vector(1, 1);
			int nxtgdI = -1;
			// Builds one row per grade level from -1 to 12. Single-character values get a leading
			// zero, so 5 becomes "05" and 0 becomes "00", while -1 is already two characters and
			// stays "-1"; 10 to 12 stay as they are.
			for (nxtgdI = -1; nxtgdI < 13; nxtgdI++)
			{
				Vector gdcolsV = new Vector(1, 1);
				gdcolsV.addElement(new Boolean("false"));
				String tmpgdS = "";
				tmpgdS = String.valueOf(nxtgdI);
				if (tmpgdS.length() < 2)
				{
					tmpgdS = "0" + tmpgdS;
				}
				gdcolsV.addElement(tmpgdS);
				stugradesV.addElement(gdcolsV);
			}
			Vector gradesHV = new Vector(1, 1);
			gradesHV.addElement("SEL");
			gradesHV.addElement(passport.getString("scCorCatalog_col_GD"));
			try
			{
				// Any dialog left from an earlier call is hidden and disposed before a new one is
				// built, so only one chooser exists at a time.
				if (stugradesDial != null)
				{
					stugradesDial.setVisible(false);
					stugradesDial.dispose();
					stugradesDial = null;
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			// The dialog is modal to setupDial, so setVisible(true) at the end blocks until OK,
			// Cancel or the window close hides it. setupDial must be non-null before this call,
			// because its size and position are read here.
			stugradesDial = new JDialog(setupDial, "Student Grades", true);
			stugradesDial.setSize(new Dimension(setupDial.getWidth() - 80, setupDial.getHeight()));
			stugradesDial.setLocation(setupDial.getX(), setupDial.getY());
			stugradeModel cgm = new stugradeModel(stugradesV, gradesHV, stugradesV.size(), gradesHV.size());
			JTable stugradesTbl = new JTable(cgm);
			TableColumn selcol = stugradesTbl.getColumnModel().getColumn(0);
			selcol.setPreferredWidth(30);
			selcol.setWidth(30);
			selcol.setMinWidth(0);
			selcol.setMaxWidth(300);
			TableColumn gdcol = stugradesTbl.getColumnModel().getColumn(1);
			gdcol.setPreferredWidth(30);
			gdcol.setWidth(30);
			gdcol.setMinWidth(0);
			gdcol.setMaxWidth(300);
			JScrollPane stugdScroll = new JScrollPane(stugradesTbl, javax.swing.JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			stugradesTbl.setPreferredScrollableViewportSize(new Dimension(stugradesDial.getWidth() - 50, 200));
			stugdScroll.setBackground(panelbg);
			JPanel stugdmainP = new JPanel(new BorderLayout());
			JPanel stugdtopP = new JPanel();
			JLabel stugdLabel = new JLabel("Select All Student Grades To Report");
			stugdmainP.setBackground(ltGreen);
			stugdtopP.setBackground(ltGreen);
			stugdtopP.add(stugdLabel);
			JPanel stugdmidP = new JPanel(new GridLayout(1, 1));
			JPanel stugdbotP = new JPanel(new GridLayout(1, 3));
			stugdmidP.setBackground(ltGreen);
			stugdbotP.setBackground(ltGreen);
			stugdmidP.add(stugdScroll);
			stugdScroll.setBackground(ltGreen);
			TableColumn stugdcolumn = null;
			Component comp = null;
			int headerWidth = 0;
			int cellWidth = 0;
			int numcols = stugradesTbl.getModel().getColumnCount();
			// The grade column gets a preferred width of 150 after the fixed 30 given earlier; the
			// check on model index 1 holds while no columns are reordered.
			stugradesTbl.sizeColumnsToFit(0);
			stugdcolumn = stugradesTbl.getColumnModel().getColumn(1);
			if (stugdcolumn == null)
			{
				return;
			}
			if (stugdcolumn.getModelIndex() == 1)
			{
				stugdcolumn.setMinWidth(0);
				stugdcolumn.setMaxWidth(300);
				stugdcolumn.setPreferredWidth(150);
				stugdcolumn.setWidth(150);
			}
			try
			{
				// selgradesS holds the comma-joined grades from the last OK, such as "-1,05,12",
				// and a NullPointerException here is caught below, so the dialog still opens with
				// nothing ticked. Matching needs the same two-character form that the rows are
				// built with.
				if (!selgradesS.equals(""))
				{
					String[] gds = selgradesS.split(",");
					for (int g = 0; g < stugradesV.size(); g++)
					{
						Vector rowV = (Vector) stugradesV.elementAt(g);
						String gradeS = rowV.elementAt(1).toString().trim();
						for (int s = 0; s < gds.length; s++)
						{
							String selgdS = gds[s].trim();
							if (selgdS.equals(gradeS))
							{
								// tmpObj and selS are read but not used afterwards; only the grade
								// text val1S goes into the replacement row.
								Object tmpObj = stugradesTbl.getModel().getValueAt(g, 0);
								String selS = tmpObj.toString();
								selS = selS == null ? "" : selS.trim();
								String val1S = (String) stugradesTbl.getModel().getValueAt(g, 1);
								val1S = val1S == null ? "" : val1S.trim();
								Vector newValsV = new Vector(1, 1);
								newValsV.addElement(new Boolean(true));
								newValsV.addElement(val1S);
								// stugradeModel.setValueAt ignores the column and replaces the
								// whole row with the given Vector, so the new row must hold both
								// the Boolean and the grade text, or the grade column is lost.
								stugradesTbl.getModel().setValueAt(newValsV, g, 0);
								stugradesTbl.revalidate();
								stugradesTbl.repaint();
								break;
							}
						}
					}
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			stugradesTbl.addMouseListener(new MouseAdapter()
			{
				public void mousePressed(MouseEvent e)
				{
					try
					{
						int selectedRowI = stugradesTbl.getSelectedRow();
						int colClickedI = stugradesTbl.getSelectedColumn();
						if (selectedRowI > -1)
						{
							Object tmpObj = stugradesTbl.getModel().getValueAt(selectedRowI, 0);
							String selS = tmpObj.toString();
							selS = selS == null ? "" : selS;
							String val1S = (String) stugradesTbl.getModel().getValueAt(selectedRowI, 1);
							val1S = val1S == null ? "" : val1S;
							val1S = val1S.trim();
							Vector newValsV = new Vector(1, 1);
							// The cell holds a Boolean, so toString() yields "true" or "false";
							// any value other than "false" counts as selected and is switched off.
							if (selS.trim().equals("false"))
							{
								newValsV.addElement(new Boolean(true));
							}
							else
							{
								newValsV.addElement(new Boolean(false));
							}
							newValsV.addElement(val1S);
							// The clicked column is passed on, but stugradeModel.setValueAt
							// replaces the whole row either way, so clicking the grade text
							// toggles the row just as clicking the check box does.
							stugradesTbl.getModel().setValueAt(newValsV, selectedRowI, colClickedI);
							stugradesTbl.revalidate();
							stugradesTbl.repaint();
						}
					}
					catch (Exception valChEx)
					{
						valChEx.printStackTrace();
						System.out.println("unable to toggle the sel copiescolumn");
					}
				}
			});
			UIButton selB = new UIButton("SELECT ALL", "Click to select all grade levels");
			selB.setButtonSize(100, 22);
			selB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					for (int nxtsI = 0; nxtsI < stugradesTbl.getRowCount(); nxtsI++)
					{
						Object gdO = stugradesTbl.getModel().getValueAt(nxtsI, 1);
						String gdS = "";
						if (gdO == null)
						{
							gdS = "";
						}
						else
						{
							gdS = gdO.toString();
						}
						gdS = gdS == null ? "" : gdS;
						gdS = gdS.trim();
						if (gdS.equals(""))
						{
							System.out.println("in 'select' action, found an empty grade for row:  " + nxtsI);
						}
						Vector newValsV = new Vector(1, 1);
						newValsV.addElement(new Boolean(true));
						newValsV.addElement(gdS);
						stugradesTbl.getModel().setValueAt(newValsV, nxtsI, 0);
					}
					stugradesTbl.revalidate();
					stugradesTbl.repaint();
				}
			});
			UIButton unselB = new UIButton(passport.getString("scCorCatalog_UNSELECTButton"), passport.getString("scCorCatalog_UNSELECTButton_tip"));
			unselB.setButtonSize(100, 22);
			unselB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					for (int nxtsI = 0; nxtsI < stugradesTbl.getRowCount(); nxtsI++)
					{
						Object gdO = stugradesTbl.getModel().getValueAt(nxtsI, 1);
						String gdS = "";
						if (gdO == null)
						{
							gdS = "";
						}
						else
						{
							gdS = gdO.toString();
						}
						gdS = gdS == null ? "" : gdS;
						gdS = gdS.trim();

						if (gdS.equals(""))
						{
							System.out.println("in 'unselect' action, found an empty grade for row:  " + nxtsI);
						}
						Vector newValsV = new Vector(1, 1);
						newValsV.addElement(new Boolean(false));
						newValsV.addElement(gdS);
						stugradesTbl.getModel().setValueAt(newValsV, nxtsI, 0);
					}
					stugradesTbl.revalidate();
					stugradesTbl.repaint();
				}
			});
			UIButton stugdokB = new UIButton(passport.getString("ok_general_upper"), passport.getString("scCorCatalog_copyOKButton_tip"));
			stugdokB.setButtonSize(100, 22);
			stugdokB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					try
					{
						// Rebuilds the selection in row order as a comma list with no spaces, for
						// example "00,03,05". The same list is shown in stugradesT and read back
						// the next time the chooser opens.
						selgradesS = "";
						for (int nxtrowI = 0; nxtrowI < stugradesTbl.getRowCount(); nxtrowI++)
						{
							String selS = stugradesTbl.getValueAt(nxtrowI, 0).toString();
							selS = selS == null ? "" : selS.trim();
							if (selS.equals("true"))
							{
								String usergdS = stugradesTbl.getValueAt(nxtrowI, 1).toString();
								usergdS = usergdS == null ? "" : usergdS.trim();
								if (!selgradesS.equals(""))
								{
									selgradesS = selgradesS + ",";
								}
								selgradesS = selgradesS + usergdS;
							}
						}
						stugradesT.setText(selgradesS);
						stugradesDial.setVisible(false);
						// The field is set to null without dispose(); the next call finds it null
						// and skips the dispose step.
						stugradesDial = null;
						stugradesTbl.setVisible(false);
					}
					catch (Exception remcopyscrnexok)
					{
						System.out.println("exception remcopyscrnexok is:  " + remcopyscrnexok);
					}
				}
			});
			UIButton stugdcancelB = new UIButton(passport.getString("scCorCatalog_copyClOSEButton"), passport.getString("scCorCatalog_copyClOSEButton_tip"));
			stugdcancelB.setButtonSize(100, 22);
			stugdcancelB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					try
					{
						stugradesDial.setVisible(false);
						stugradesDial = null;
						stugradesTbl.setVisible(false);
					}
					catch (Exception remcopyscrnex)
					{
						System.out.println("exception remcopyscrnex is:  " + remcopyscrnex);
					}
				}
			});
			stugradesDial.addWindowListener(new WindowAdapter()
			{
				public void windowClosing(WindowEvent we)
				{
					try
					{
						stugradesDial.setVisible(false);
						stugradesDial = null;
						stugradesTbl.setVisible(false);
					}
					catch (Exception remcopycloseex)
					{
						System.out.println("exception remcopycloseex is:  " + remcopycloseex);
					}
				}
			});
			stugdbotP.add(stugdokB);
			stugdbotP.add(stugdcancelB);
			stugdbotP.add(selB);
			stugdbotP.add(unselB);
			stugradesDial.getContentPane().add(stugdmainP);
			stugdmainP.add(stugdtopP, "North");
			stugdmainP.add(stugdmidP, "Center");
			stugdmainP.add(stugdbotP, "South");
			stugdScroll.setVisible(true);
			stugradesTbl.setVisible(true);
			stugradesDial.repaint();
			stugdmidP.repaint();
			stugdmidP.revalidate();
			stugdmainP.repaint();
			stugdmainP.revalidate();
			stugradesDial.setVisible(true);
		}
		catch (Exception shownumcopiesex)
		{
			System.out.println("exception shownumcopiesex is:  " + shownumcopiesex);
			// Any failure while building the chooser is printed and shown to the user, and no
			// dialog opens.
			new showDialog(getContentPane(), (passport.getString("scCorCatalog_unab_show_copies_msg") + shownumcopiesex), true);
		}
	}

	/**
	 * A read-only model over a Vector of row Vectors. The row and column counts are fixed when it
	 * is built, so rows added to dataSource later are not shown.
	 */
	private class siEagleUploadTblModel extends AbstractTableModel
	{
		Vector obj = new Vector(1, 1), h = new Vector(1, 1);
		int numRowsI, numColsI;

		public siEagleUploadTblModel(Vector dataSource, Vector headers, int numTableRows, int numTableCols)
		{
			obj = dataSource;
			h = headers;
			numRowsI = numTableRows;
			numColsI = numTableCols;
		}

		public boolean isCellEditable(int row, int col)
		{
			return false;
		}

		public int getRowCount()
		{
			return numRowsI;
		}

		public int getColumnCount()
		{
			return numColsI;
		}

		public Object getValueAt(int row, int col)
		{
			return ((Vector) obj.elementAt(row)).elementAt(col);
		}

		/**
		 * Stores the value's trimmed toString() text in place of the object, so a Boolean put here
		 * is read back as the String "true" or "false". A null value is stored as "".
		 */
		public void setValueAt(Object tblObj, int myRowI, int myColI)
		{
			try
			{
				Object tmpObj = null;
				tmpObj = tblObj;
				String tmpS = "";
				if (tmpObj != null)
				{
					tmpS = tmpObj.toString();
				}
				else
				{
					tmpS = "";
				}
				tmpS = tmpS == null ? "" : tmpS;
				tmpS = tmpS.trim();
				tmpObj = tmpS;
				Vector tmpV = new Vector(1, 1);
				// The row Vector is changed in place, so the caller's dataSource list sees the
				// same change.
				tmpV = (Vector) obj.elementAt(myRowI);
				tmpV.setElementAt(tmpObj, myColI);
				obj.setElementAt(tmpV, myRowI);
				try
				{
					fireTableCellUpdated(myRowI, myColI);
				}
				catch (Exception e)
				{
					System.out.println(e);
					System.out.println("TO TABLE:  Exception in 'setValueAt' of 'siEagleUpload'. Unable to change table");
					return;
				}
			}
			catch (Exception setValueEx)
			{
				System.out.println("TO TABLE:  in method 'setValueAt' of model for table, exception setValueEx is:  " + setValueEx);
			}
		}

		public Class getColumnClass(int col)
		{
			Class returnClass = String.class;
			return returnClass;
		}

		public String getColumnName(int col)
		{
			String s = (String) h.get(col);
			s = s == null ? "" : s;
			s = s.trim();
			return s;
		}
	}

	/**
	 * The model behind the grade chooser. Column 0 reports Boolean so JTable draws a check box;
	 * since no cell is editable, selection changes come only through the mouse listener and the
	 * buttons.
	 */
	private class stugradeModel extends AbstractTableModel
	{
		Vector obj = new Vector(1, 1), h = new Vector(1, 1);
		int numRowsI, numColsI;

		public stugradeModel(Vector dataSource, Vector headers, int numTableRows, int numTableCols)
		{
			obj = dataSource;
			h = headers;
			numRowsI = numTableRows;
			numColsI = numTableCols;
		}

		public boolean isCellEditable(int row, int col)
		{
			return false;
		}

		public int getRowCount()
		{
			return numRowsI;
		}

		public int getColumnCount()
		{
			return numColsI;
		}

		public Object getValueAt(int row, int col)
		{
			return ((Vector) obj.elementAt(row)).elementAt(col);
		}

		/**
		 * myColI only marks which cell to redraw; the whole row at myRowI is replaced. A value
		 * that is not a Vector throws ClassCastException, which is caught and only printed,
		 * leaving the row unchanged.
		 */
		public void setValueAt(Object myRowVectorV, int myRowI, int myColI)
		{
			try
			{
				Vector myRowV = new Vector(1, 1);
				myRowV = (Vector) myRowVectorV;
				obj.setElementAt(myRowV, myRowI);
				try
				{
					// A TableModelEvent of type 0 is an UPDATE for myRowI and column myColI, so
					// the table redraws only that cell.
					fireTableChanged(new TableModelEvent(this, myRowI, myColI, myColI, 0));
				}
				catch (Exception e)
				{
					System.out.println(e);
					System.out.println("Exception in 'setValueAt' of 'scCorCatalog'. Unable to change table");
					return;
				}
			}
			catch (Exception setValueEx)
			{
				System.out.println("in method 'setValueAt' of model for tea table, exception setValueEx is:  " + setValueEx);
			}
		}

		public Class getColumnClass(int col)
		{
			Class returnClass = String.class;
			if (col == 0)
			{
				returnClass = Boolean.class;
			}
			else
			{
				returnClass = String.class;
			}
			return returnClass;
		}

		public String getColumnName(int col)
		{
			switch (col)
			{
				case 0:
					return "SEL";
				case 1:
					// Header text comes from Passport and must match the header Vector built in
					// showStuGradeChooser; other columns get no name.
					return passport.getString("scCorCatalog_col_GD");
				default:
					return null;
			}
		}
	}
}
