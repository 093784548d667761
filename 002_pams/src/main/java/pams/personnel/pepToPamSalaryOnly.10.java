package pams.personnel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import pams.Master;
import pams.misc.ComboMenuBar;
import pams.misc.ExcelAdapter;
import pams.misc.PamsColors;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.miscPrintFromTable;
import pams.misc.miscTableHide;
import pams.misc.stButton;

public class pepToPamSalaryOnly
{
	private Master			master;
	private String			sessionYr = "", schoolYr = "", PEPFile = "";
	private Thread			qt;
	private VOV2MDObjectArray	objArray = new VOV2MDObjectArray();

	private Vector			msgcolNames = new Vector(new ArrayList(Arrays.asList(msgcolsArray)));
	private boolean[]		columnsVisible = new boolean[colNames.size()];

	private JFrame			jframeMsgs = new JFrame(getVersion());

	private TableColumn		column;
	private DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

	private Vector			dataV = new Vector(), errorV = new Vector();

	private Vector			colsV = new Vector(1,1);
	private String			obj = "";

	private class MessagesDialog extends JDialog
	{
		private miscTableHide			errorTableModel;
		private TableSorter			errorTableSorter = new TableSorter();
		private JTable				errorTable = new JTable();
		private JScrollPane			errorTableSP = new JScrollPane();
		private boolean[]			msgcolumnsVisible = new boolean[msgcolNames.size()];

		private JLabel				erroryearLbl = new JLabel("Year: ",JLabel.RIGHT);
		private JLabel				erroryearJLbl = new JLabel();
		private JLabel				errorPEPFileLbl = new JLabel("PEP File: ",JLabel.RIGHT);
		private JLabel				errorPEPFileJLbl = new JLabel();

		private VOV2MDObjectArray       	errorobjArray = new VOV2MDObjectArray();

		private JPanel  resultPanel = new JPanel(new BorderLayout());
		private JPanel	infoPanel = new JPanel();
		private JPanel  buttonPanel = new JPanel();
		private stButton printBTN = new stButton("Print");
		private stButton quitBTN = new stButton("Quit");

		private JMenu			errorcolumnsMenu;
		private ComboMenuBar   	errorhideColBTN ;

		public MessagesDialog()
		{
			jframeMsgs.setTitle(getVersion());

			infoPanel.setBackground(PamsColors.panelbg);
			buttonPanel.setBackground(PamsColors.panelbg);
			resultPanel.setBackground(PamsColors.panelbg);

			erroryearJLbl = new JLabel(sessionYr);
			infoPanel.add(erroryearLbl);
			infoPanel.add(erroryearJLbl);
			errorPEPFileJLbl = new JLabel(PEPFile);
			infoPanel.add(errorPEPFileLbl);
			infoPanel.add(errorPEPFileJLbl);

			// Builds the table data from errorV sized to msgcolNames, so each message row must
			// carry one value per message column, in the order of msgcolsArray.
			Object[][] obj = objArray.fixVector(errorV, errorV.size(), msgcolNames.size());
			errorTableModel = new miscTableHide(obj, msgcolNames);
			errorTableSorter = new TableSorter(errorTableModel);
			errorTable = new JTable(errorTableSorter);
			errorTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			errorTableSorter.addMouseListenerToHeaderInTable(errorTable);
			errorTableSP = new JScrollPane(errorTable);
			new ExcelAdapter(errorTable);
			errorTable.getTableHeader().setBackground(master.getDefaultColor(3));
			setErrorColumnWidthColor();
			createErrorMenus(errorTable);
			errorhideColBTN = new ComboMenuBar(errorcolumnsMenu);

			buttonPanel.add(printBTN);
			buttonPanel.add(errorhideColBTN);
			buttonPanel.add(quitBTN);

			printBTN.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent anEvent)
				{
					SimpleDateFormat displayf = new SimpleDateFormat("MM/dd/yyyy");
					Date date = new Date();
					String asOfDateTXT = displayf.format(date);
		
					String type = "PEP File " + PEPFile;
					String opt1 = "", opt2 = "";
		
					// Only one print job runs at a time; a click while the previous print thread
					// is still alive is ignored rather than queued.
					if(qt == null || !qt.isAlive())
					{
						// These locals shadow the outer dataV and colsV fields, so printing never
						// touches the audit data held by the enclosing class.
						Vector colsV = new Vector(1,1);
						Vector dataV = new Vector(1,1);
		
						// Print the selected rows, or every row when nothing is selected
						if(errorTable.getSelectedRows().length > 0)
						{
							// Rows are read through errorTable, so after a header-click sort they
							// are printed in the order shown, not the model order.
							int[] selectedRows = errorTable.getSelectedRows();
							colsV = new Vector();
							for(int i = 0; i < selectedRows.length; i++)
							{
								for(int j = 0; j < errorTable.getColumnCount(); j++)
								{
									colsV.add(errorTable.getValueAt(selectedRows[i],j));
								}
								// The row vector is cloned before it is cleared and reused; adding
								// colsV itself would leave every printed row pointing at one
								// emptied vector.
								dataV.add(colsV.clone());
								colsV.removeAllElements();
							}
						}
						else 
						{
							colsV = new Vector();
							for(int i = 0; i < errorTable.getRowCount(); i++)
							{
								for(int j = 0; j < errorTable.getColumnCount(); j++)
								{
									colsV.add(errorTable.getValueAt(i,j));
								}
								dataV.add(colsV.clone());
								colsV.removeAllElements();
							}
						}
		
						// Headings come from the table's current column names so the printout
						// matches what the dialog displays.
						colsV = new Vector(1,1);
						for(int col = 0; col < errorTable.getColumnCount(); col++)
						{
							colsV.add(errorTable.getColumnName(col));
						}
						Vector headingsV = new Vector(colsV);
						DefaultTableModel dft = new DefaultTableModel(dataV, headingsV);
		
						// Printing runs on its own thread so the dialog stays responsive; qt keeps
						// the reference used by the busy check above.
						qt = new Thread(new miscPrintFromTable(dft, asOfDateTXT, schoolYr, type, "JPAMS PEP File to HR System Audit - Messages", opt1, opt2, 0,"LANDSCAPE"));
						qt.start();
					}
				}
			});

			quitBTN.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent anEvent)
				{
					// Quit only hides the shared frame, so its content stays attached; building
					// another dialog adds a second result panel to the same frame.
					jframeMsgs.setVisible(false);
				}
			});

			resultPanel.add(infoPanel, BorderLayout.NORTH);
			resultPanel.add(errorTableSP, BorderLayout.CENTER);
			resultPanel.add(buttonPanel, BorderLayout.SOUTH);

			jframeMsgs.getContentPane().add(resultPanel);
			jframeMsgs.setSize(916,565);
			jframeMsgs.doLayout();

			Dimension s = Toolkit.getDefaultToolkit().getScreenSize();
			Dimension f = jframeMsgs.getSize();
			// Centers the frame on screen; with the 916 by 565 size on a 1920 by 1080 screen it
			// lands at (502, 257).
			jframeMsgs.setLocation((s.width - f.width)/2, (s.height - f.height)/2);
			jframeMsgs.setVisible(true);

		}

		public void setErrorColumnWidthColor()
		{
			// Walks every message column by model index, so this must run before any column is
			// hidden or moved, or getColumn(i) can go out of range.
			for(int i = 0; i < msgcolNames.size(); i++)
			{
				column = errorTable.getColumnModel().getColumn(i);
				column.setCellRenderer(renderer);

				// Widths are matched by header text, so renaming a heading in msgcolsArray
				// silently drops its width back to the default.
				if(column.getHeaderValue().equals("Last Name"))
					column.setPreferredWidth(150);
				if(column.getHeaderValue().equals("First Name"))
					column.setPreferredWidth(150);
				if(column.getHeaderValue().equals("Middle Name"))
					column.setPreferredWidth(150);
				if(column.getHeaderValue().equals("SSN"))
					column.setPreferredWidth(80);
				if(column.getHeaderValue().equals("Site"))
					column.setPreferredWidth(60);
				if(column.getHeaderValue().equals("Obj/Func"))
					column.setPreferredWidth(60);
				if(column.getHeaderValue().equals("Message"))
					column.setPreferredWidth(400);
			}
		}

		public void createErrorMenus(JTable myTable)
		{
			errorcolumnsMenu = new JMenu("     Hide Columns     ");
			errorcolumnsMenu.add("Hide Columns");

			for(int i = 0; i < msgcolNames.size(); i++)
				errorcolumnsMenu.add(createCheckboxMenuItem(msgcolNames.get(i).toString(), i, myTable, errorcolumnsMenu, columnsVisible));
		}
	}

}
