package pams.sblc;

import java.awt.BorderLayout;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.sql.ResultSet;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;
import pams.Master;
import pams.atnd.AtPopupGrayBox;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.PAMSButton;
import pams.misc.TableSorter;
import pams.misc.miscButton;
import pams.misc.showDialog;

public class sbAtRisk extends JFrame implements TableColumnModelListener,TableModelListener, MouseListener,KeyListener {

	private boolean DEBUG = false; 
	JPanel codePanel2;
	Master master;
	JMenu stuMenu, discMenu, atndMenu, gradeMenu, counMenu;
	JPanel processPanel2;
	JPanel myProgNamePanel2;
	JPanel myProgNamePanel3;
	JPanel myTablePanel;
	JScrollPane myTblScroll;
	JScrollPane codeScroll;
	JTable myTable;
	JTable codeTable;
	JLabel processLabel;
	JProgressBar pbar;
	JDialog processDialog;
	JPanel processPanel;
	JPanel processPanel3;
	showDialog myDialog;
	PAMSButton setupB, quitB, helpB, termsB, printB;
	JDialog setupDial1;
	miscButton processStop;
	private int screenHeight;
	Color greenColor, panelbg, pinkColor;
	TableSorter tableSorter; 
	TableModel model;
	daTruancyTableModel myTblModel;
	String stuPrec, discPrec, atndPrec, gradePrec, counPrec, schoolYear,
	stuThres, gpaS, downS, scFROM, DistFROM, aperpoints, dperpoints,
	apoints, dpoints, SkipCodeNo;
	boolean stuInc, discInc, atndInc, gradeInc, counInc;
	private boolean ALLOW_COLUMN_SELECTION, ALLOW_ROW_SELECTION, proceed;
	Vector districtVectorV, siteVectorV, myTblHeadersV;
	Choice year;

	public void mouseEntered(MouseEvent me) {
		Object obj = me.getSource();

		if (obj == stuMenu) {
			stuMenu.setBackground(pinkColor);
		} else if (obj == discMenu) {
			discMenu.setBackground(pinkColor);
		} else if (obj == atndMenu) {
			atndMenu.setBackground(pinkColor);
		} else if (obj == counMenu) {
			counMenu.setBackground(pinkColor);
		} else if (obj == gradeMenu) {
			counMenu.setBackground(panelbg);
		} else if (obj == helpB) {
			helpB.setBackground(pinkColor);
		} else if (obj == printB) {
			printB.setBackground(pinkColor);
		} else if (obj == setupB) {
			setupB.setBackground(pinkColor);
		} else if (obj == quitB) {
			quitB.setBackground(pinkColor);
		} else if (obj == termsB) {
			termsB.setBackground(pinkColor);
		}
	}

	public void showDate(JTextField datetxt, int ss) {
		// ~~~~~~~~~~~~~Clean up Start Date~~~~~~~~~~~~~~~~
		String curDateStr = datetxt.getText();
		if (curDateStr.length() == 6) { // if 080101
			String month = curDateStr.substring(0, 2);
			String day = curDateStr.substring(2, 4);
			String year = curDateStr.substring(4, 6);
			curDateStr = year + "-" + month + "-" + day;
		}
		if (curDateStr.length() == 8) { // if 08012001
			String month = curDateStr.substring(0, 2);
			String day = curDateStr.substring(2, 4);
			String year = curDateStr.substring(4, 8);
			curDateStr = year + "-" + month + "-" + day;
		}
		if (curDateStr != null) {
			curDateStr = curDateStr.trim();
		}
		GetADate newDate = new GetADate(curDateStr);
		String newDateStr = newDate.UsersInputDate;
		if (newDateStr == null)
			newDateStr = "";
		FormatDate fd = new FormatDate(newDateStr);
		String formDateStr = fd.returnFormattedDate;
		// 1234567890
		// 2001-05-05
		// (in,"-",Startpoint, Endpoint, where to start in out-string )
		String finDateStr = MiscFunctions.makeDate(formDateStr, "-", 11, 8, 9);
		StringTokenizer datefix = new StringTokenizer(finDateStr, "/");
		String year = datefix.nextToken();
		String month = datefix.nextToken();
		String dates = year + "-" + month + "-" + datefix.nextToken();
		finDateStr = dates;
		datetxt.setText(finDateStr);
		// ~~~~~~~~~~~~~ End Date shown~~~~~~~~~~~~~~~~
	}

	// make a blank table, with just column headers (i.e., no data rows)
	// (you must do this because sorting is only with TabelSorter Class
	// and it can only be used after you add new rows of data.)
	void createBlankTable(int i) {
		try {
			Vector colsV = new Vector(1, 1);
			Vector cols2V = new Vector(1, 1);
			Vector blankTableV = new Vector(1, 1);
			// put rows & columns together
			colsV = new Vector(1, 1);
			if (i == 0) {
				for (int y = 0; y < myTblHeadersV.size(); y++) {
					colsV.addElement("");
					cols2V.addElement("");
				}
			}
			blankTableV.addElement(colsV);
			blankTableV.addElement(cols2V);
			if (i == 0) {
				createEditableTable(blankTableV);
			}
		} catch (Exception clearScnEx) {
			System.out.println("Error createBlankTable():\n"
					+ clearScnEx);
		}
	} // end-createBlankTable( )

	void createEditableTable(Vector tablesInfoV) {
		try {
			try {
				myTablePanel.remove(myTblScroll);
			} catch (Exception scrollRmEx) {
			}

			myTable.removeAll();
			myTablePanel.revalidate();

			myTablePanel.repaint();
			myTblModel = new daTruancyTableModel(tablesInfoV, myTblHeadersV);
			tableSorter = new TableSorter(myTblModel);
			myTable = new JTable(tableSorter);
			myTable.getTableHeader().setReorderingAllowed(true);
			myTable.getSelectionModel().setSelectionMode(
					ListSelectionModel.SINGLE_INTERVAL_SELECTION);
			tableSorter.addMouseListenerToHeaderInTable(myTable);
			setColumnSizes(0); // set column widths
			String currentName = getSite();
			if (DEBUG)
				System.out.println(currentName);
			try {
				JLabel nameL = new JLabel(getTitle(), JLabel.LEADING);
				JLabel name2 = new JLabel(getSubTitle(), JLabel.LEADING);
				myProgNamePanel2.removeAll();
				myProgNamePanel3.removeAll();
				myProgNamePanel2.add(nameL);
				myProgNamePanel3.add(name2);
			} catch (Exception noTitle) {
				System.out.println("Possible title missing. Error 56  "
						+ noTitle);
			}

			setTitle("Early At Risk Detection          Site: " + currentName
					+ "      Date: " + getLDate() + " sbAtRisk" + "  Version:"
					+ version());

			myTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			// add the new scrollpane
			myTblScroll = new JScrollPane(myTable,
					JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
					JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			screenHeight = (int) Toolkit.getDefaultToolkit().getScreenSize()
					.getHeight();
			int newHeight = 0;
			if (screenHeight < 601) {
				newHeight = 380;
			}
			if (screenHeight > 600) {
				newHeight = (int) (screenHeight * .75); // adjust to screen size
			}
			myTable.setPreferredScrollableViewportSize(new Dimension(750,
					newHeight));

			myTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			if (ALLOW_ROW_SELECTION) {
				model = myTable.getModel();
				model.addTableModelListener(this);
				ListSelectionModel rowSM = myTable.getSelectionModel();
				rowSM.addListSelectionListener(new ListSelectionListener() {
					public void valueChanged(ListSelectionEvent e) {
						if (e.getValueIsAdjusting())
							return;
						ListSelectionModel lsm = (ListSelectionModel) e
								.getSource();
						if (lsm.isSelectionEmpty()) {
							System.out.println("No rows are selected.");
						} else {
							// open the student's details for the selected row
							int row = myTable.getSelectedRow();
							String sidno = myTable.getValueAt(row, 1).toString();
							sidno = sidno.trim();
							String name = myTable.getValueAt(row, 0).toString();
							String grade = myTable.getValueAt(row, 2).toString();
							try {
								new AtPopupGrayBox(
										name, sidno, grade, schoolYear, false,
										false, master, DistFROM, scFROM);
							} catch (Exception io) {
								System.out.println("Fail to open GrayBox");
							}
						}
					}
				});
			}
			
			if (ALLOW_COLUMN_SELECTION) {
				ListSelectionModel colSM = myTable.getColumnModel()
						.getSelectionModel();
				colSM.addListSelectionListener(new ListSelectionListener() {
					public void valueChanged(ListSelectionEvent e) {
						if (e.getValueIsAdjusting())
							return;

						ListSelectionModel lsm = (ListSelectionModel) e
								.getSource();
						if (lsm.isSelectionEmpty()) {
							if (DEBUG)
								System.out.println("No columns are selected.");
						}
					}
				});
			}
			if (DEBUG) { 
				myTable.addMouseListener(new MouseAdapter() {
					public void mouseClicked(MouseEvent e) {
						
					}
				});
			}

			myTablePanel.add(myTblScroll);
			myTablePanel.revalidate();
			myTablePanel.repaint();
			if (DEBUG) {
				System.out.println("Do i repaint this thing");
			}
		} catch (Exception allEx) {
			allEx.printStackTrace();
			System.out.println("Error in createEditableTable() :\n " + allEx);
		}
	}

	private String getFirstDayofSchool() {
		String firstDay = getLDate();
		String startD = "";
		String calquery = "Select clstart from calendar where cltype like '10' "
			+ "and clyear like '"
			+ schoolYear
			+ "' and "
			+ "(clschool ='"
			+ scFROM
			+ "' or clschool is null or clschool = '' "
			+ " or clschool = '700') order by clschool";

		try {
			ResultSet DisQuery = getStus(calquery);
			if (DEBUG)
				System.out.println("get 2: " + calquery);
			if (DisQuery.first()) {
				startD = DisQuery.getString("clstart");
				if (startD != null) {
					firstDay = startD;
				}
			}
			DisQuery = null;
		} catch (Exception e) {
			System.out.println("Error in getFirstDayofSchool():\n " + e);
		} // end try/catch
		return firstDay;
	}

	private void showProcessingMsg() {
		// This is for a separate window
		processDialog = new JDialog(this, "Records", false);
		Container tempCon = processDialog.getContentPane();
		tempCon.setLayout(new BorderLayout());
		processDialog.setSize(300, 100);
		Dimension frmSize = getSize();
		// (get parent's location and add part of size)
		processDialog.setLocation((frmSize.width - 300) / 2,
				(frmSize.height - 100) / 2);
		JPanel mainPanel = new JPanel(new BorderLayout());
		tempCon.add(mainPanel, BorderLayout.CENTER);
		processPanel = new JPanel(new GridLayout(3, 1));
		processPanel2 = new JPanel(new GridLayout(1, 4));
		processPanel3 = new JPanel();
		pbar = new JProgressBar();
		pbar.setMinimum(0);
		pbar.setMaximum(500);
		processLabel = new JLabel();
		processLabel.setHorizontalTextPosition(SwingConstants.CENTER);
		processLabel.setHorizontalAlignment(SwingConstants.CENTER);
		processPanel2.add(processLabel);
		processStop = new miscButton("Cancel");
		processStop.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				proceed = false;
			}
		});
		processPanel3.add(processStop);
		processPanel.add(processPanel2);
		processPanel.add(pbar);
		processPanel.add(processPanel3);
		mainPanel.add(processPanel, BorderLayout.CENTER);
		processDialog.setResizable(false);
		processDialog.setBounds(200, 300, 400, 130);
		processDialog.setVisible(true);
		processDialog.show();
		processDialog.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				if (DEBUG)
					System.out.println("Finished Processing");
			}
		});
	}
	

void createSkipTable(Vector tablesInfoV, int type, JPanel panelP) {
    try {
    	 try{
           panelP.remove(codeScroll);
           }
           catch (Exception scroll){
               System.out.println("Code error: "+scroll);
           }
        Vector codesHeadersV = new Vector(1, 1);

        String[] headers = {"Absentee Codes"};

        for (int i = 0; i < headers.length; i++) {
            codesHeadersV.addElement(headers[i]);
        }
       
        daTruancyTableModel codeModel = new daTruancyTableModel(tablesInfoV, codesHeadersV);
        tableSorter = new TableSorter(codeModel);
        codeTable = new JTable(tableSorter);
        codeTable.getTableHeader().setReorderingAllowed(true);
        codeTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        tableSorter.addMouseListenerToHeaderInTable(codeTable);
        codeTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        codeScroll = new JScrollPane(codeTable,
                JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        codeTable.setPreferredScrollableViewportSize(new Dimension(300, 200));
        
        setColumnSizes2(); // set column widths: it's the column size, not the table size!
        codeTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        if (ALLOW_ROW_SELECTION) {
            model = codeTable.getModel();
            model.addTableModelListener(this);
            ListSelectionModel rowSM = codeTable.getSelectionModel();

            rowSM.addListSelectionListener(new ListSelectionListener() {
                public void valueChanged(ListSelectionEvent e) {
                    ListSelectionModel lsm = (ListSelectionModel) e.getSource();

                   if (lsm.isSelectionEmpty()) {
                        System.out.println("No row selected");
                    } else {
                        //row selected?
                        int acolu = codeTable.getSelectedColumn();
						int arow = codeTable.getSelectedRow();
						if(acolu == 0 && arow >=0 && type == 2 ){
							SkipCodeNo = codeTable.getValueAt(arow, 0).toString();
							SkipCodeNo = SkipCodeNo.substring(0,2);
							setupDial1.dispose();
							setupDial1.dispose();
						}
                    }

                }
            });
        }

        if (ALLOW_COLUMN_SELECTION) {
            ListSelectionModel colSM = codeTable.getColumnModel().getSelectionModel();
           
            colSM.addListSelectionListener(new ListSelectionListener() {
                public void valueChanged(ListSelectionEvent e) {
                    ListSelectionModel lsm = (ListSelectionModel) e.getSource();
                  if (lsm.isSelectionEmpty()) {
                        System.out.println("No row selected");
                    } else {
                       //col selected
						
                        int acolu = codeTable.getSelectedColumn();
						int arow = codeTable.getSelectedRow();
						
						if(acolu == 0 && arow >=0 && type == 2 ){
							SkipCodeNo = codeTable.getValueAt(arow, 0).toString();
							SkipCodeNo = SkipCodeNo.substring(0,2);
							setupDial1.dispose();
							setupDial1.dispose();
						}
						
                    }

                }
            });
        }
        

        panelP.add(codeScroll);
        panelP.setBackground(panelbg);
       panelP.repaint();
    } catch (Exception e) {
    System.out.println("SkipTable Error" + e);
    }
}
	
	public String getTitle() {

		String label = "Master: (";
		if (stuInc) {
			label += "Y) " + stuPrec + "%";
		} else {
			label += "N) " + stuPrec + "%";
		}
		label += "         Disc: (";
		if (discInc) {
			label += "Y) " + discPrec + "%";
		} else {
			label += "N) " + discPrec + "%";
		}
		label += "         Atnd: (";
		if (atndInc) {
			label += "Y) " + atndPrec + "%";
		} else {
			label += "N) " + atndPrec + "%";
		}
		label += "         Grades: (";
		if (gradeInc) {
			label += "Y) " + gradePrec + "%";
		} else {
			label += "N) " + gradePrec + "%";
		}
		label += "         Counsel: (";
		if (counInc) {
			label += "Y) " + counPrec + "%";
		} else {
			label += "N) " + counPrec + "%";
		}
		return label;

	}

	public String getSubTitle() {

		System.out.println(aperpoints + "/" + apoints);
		String label = ">= " + stuThres + "             ";
		label += "                 " + dperpoints + "/" + dpoints + " ";
		label += "                           " + aperpoints + "/" + apoints
				+ " ";
		label += "                           <= " + gpaS + " D " + downS
				+ " ";
		label += "                                           ";

		return label;

	}
	

	void skipCodes(Vector codes) throws IOException {
		try {
			setupDial1 = new JDialog(this, "Absentee Codes", true);
			setupDial1.setBackground(panelbg);
			Container tempCon = setupDial1.getContentPane();
			tempCon.setBackground(panelbg);
			tempCon.setLayout(new BorderLayout());
			setupDial1.setBackground(panelbg);
			if (DEBUG) System.out.println("Codes: " + codes);
			createSkipTable(codes, 2, codePanel2);
			tempCon.add(codePanel2, BorderLayout.CENTER);
			tempCon.setBackground(panelbg);
			setupDial1.setBounds(300, 200, 350, 280);
			setupDial1.show();
		} catch (Exception setupEx) {
			System.out.println("in 'SpecialCode', exception setupEx is:  "
					+ setupEx);
			System.out.println("Unable to show the skip code dialog screen");
			myDialog = new showDialog(getContentPane(),
					"Unable to show the special code screen. \n 31Error: "
							+ setupEx, true);
		}
	}

	public void setColumnSizes2() { // for the codes table only
		try {
			TableColumn column = null;
			int numCols = codeTable.getModel().getColumnCount();

			codeTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
			for (int ii = 0; ii < numCols; ii++) {
				column = codeTable.getColumnModel().getColumn(ii);
				// If you run off the query, then stop
				if (column == null) {
					return;
				}

				DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[2];
				Color[] color = { greenColor };
				String[] toolTip = { "Incident Code" };
				for (int x = 0; x < 1; x++) {
					render[x] = new DefaultTableCellRenderer();
					render[x].setBackground(color[x]);
					render[x].setToolTipText(toolTip[x]);
				}

				int[] minArray = { 20 };
				int[] maxArray = { 380 };
				int[] preArray = { 350 };
				for (int j = 0; j < 1; j++) {
					column = codeTable.getColumnModel().getColumn(j);
					column.setCellRenderer(render[j]);
					column.setMinWidth(minArray[j]);
					column.setMaxWidth(maxArray[j]);
					column.setPreferredWidth(preArray[j]);
					column.setWidth(preArray[j]);
				}
			}
		} catch (Exception e) {
			System.out
					.println("in setColumnSizes for skipcode, Exception e is: " + e);
		}

	}
	public void District() {
		String queryS = "select distinct spdistrict from sponsor";
		ResultSet tmpRS = getStus(queryS);
		districtVectorV = createDistrictList(tmpRS);// returns vector from result
	}

	public void Site() {
		String queryS = "select distinct spschool from sponsor";
		ResultSet tmpRS = getStus(queryS);
		siteVectorV = createSiteList(tmpRS);// returns vector from result
	}

	Vector createDistrictList(ResultSet stusRS) { // create list of districts
		Vector returnV = new Vector(1, 1); // blank in case exception occurs
		try {
			if (stusRS == null) {
				return returnV;
			} else {
				try {
					stusRS.first();

				} catch (Exception convertFirstEx) {
					System.out
							.println("Error 31: in 'createDistrictList', "
									+ "exception convertFirstEx is:  "
									+ convertFirstEx);
					return returnV; // nothing returned
				}
				if (stusRS.first()) {
					do {
						Vector colsV = new Vector(1, 1);
						String dist = stusRS.getString("spdistrict");
						if (dist == null) {
							dist = "";
						}
						dist = dist.trim();
						colsV = new Vector(1, 1);
						colsV.addElement(dist);
						returnV.addElement(colsV);
					} while (stusRS.next()); // end do-while

					return returnV;
				} else {
					return returnV; // nothing returned
				}
			}
		} catch (Exception convertRSEx) {
			System.out.println("Error 87: in 'createList', "
					+ "exception convertRSEx is:  " + convertRSEx);
			myDialog = new showDialog(getContentPane(),
					"Unable to convert districts numbers. 4Error: "
							+ convertRSEx, true);
		}
		return returnV;
	}

}
