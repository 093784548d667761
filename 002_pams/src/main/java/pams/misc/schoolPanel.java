/*
 * Builds a Swing panel that lists schools from the sponsor table in a three-column check table
 * (Sel, Sch, Name) and reports which of them the user has checked. The schoolPanel method stores
 * the district, year and colors, and creates the Select All and Unselect All buttons. It then
 * calls createSchseltable, which runs getSchools, turns each "number name" string into a row below
 * a leading " All Schools" row, and passes the rows to createScreensSchSelTable to build the
 * model, sorter, renderers and click handler. Because the table is kept in the static schTable,
 * the static getters read whichever table was built last. saveSetUpSchools and selectSetUpSchools
 * write the checked set to a comma-separated string and restore it from one.
 */
package pams.misc;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.ResultSet;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import pams.Master;
import pams.ui.UIButton;

import resource.ResourceManager;

/**
 * Holds one school-selection panel, but the table it builds is published through a static field
 * shared by every instance.
 */
public class schoolPanel {
//*********************************************************************************************	
	private DataLink dlink = null;
	/**
	 * Used only as an anchor to load the checkmark header image from the classpath.
	 */
	private ResourceManager rm = new ResourceManager();
	private boolean debug = false;
	private Master master = null;
	
	private JPanel rightPanel = new JPanel();
	
	/**
	 * Button labels, which double as component names and, with " Schools" appended, as action
	 * commands. Index 0 is wired to check every row and index 1 to clear every row.
	 */
	private String[] rightbuttons = { "Select All", "Unselect All" };
	public UIButton[] rightbutton_array = new UIButton[rightbuttons.length];
	private JPanel rightButtonPanel = new JPanel();
		
	private JPanel rightPanelTop = new JPanel();
	private JScrollPane rightPanelSP = new JScrollPane();
	/**
	 * Static so the static getters can reach it without an instance. createScreensSchSelTable
	 * replaces this reference on each rebuild.
	 */
	public static JTable schTable = new JTable();
	private JCheckBox checkHeaderChange = new JCheckBox();
	private TableSorter rightPanelTableSorter = new TableSorter();
	private schselModel schModel;
	/**
	 * Filled by getSchools with "number name" strings, for example "007 Main Street", which
	 * createSchseltable splits at the first space.
	 */
	private Vector schoolsV = new Vector(1,1);
	
	private Color panelBackground;
	private Color buttonBackgroundSel;
    private Color buttonBackgroundUnsel;
    private String district = "";
	private String year = "";
	
	/**
	 * Row data shared with the table model. Each element is a three-element Vector of Boolean
	 * check, school number and school name.
	 */
	Vector tmptableV = new Vector(1,1);
	private int colClickedI = 0;
//******************************************************************************************************************	
	
	public JPanel schoolPanel(String district_, String year_, Color panelBackground_, Color buttonBackgroundUnsel_, Color buttonBackgroundSel_, Dimension buttonDim) {
		
		// A method rather than a constructor, since it declares a return type. Each call reopens
		// the data link and rebuilds the panel contents, so it can be called again with a
		// different district or year.
		dlink = new DataLink(PAMSFrame.getConnection());
		district = district_;
		year = year_;
		panelBackground = panelBackground_;
		buttonBackgroundUnsel = buttonBackgroundUnsel_;
		buttonBackgroundSel = buttonBackgroundSel_;
		
		// Each sub-panel is emptied first so that repeated calls replace the earlier buttons and
		// table instead of adding more.
		rightPanel.removeAll();
		rightPanel.setLayout(new BorderLayout());
		rightPanel.setBackground(panelBackground);
		
		rightPanelTop.removeAll();
		rightPanelTop.setLayout(new FlowLayout());
		rightPanelTop.setBackground(panelBackground);
		
		rightButtonPanel.removeAll();
		rightButtonPanel.setLayout(new FlowLayout());
		rightButtonPanel.setBackground(panelBackground);
		
		for (int i=0;i<rightbuttons.length;i++) {
			rightbutton_array[i] = new UIButton(rightbuttons[i]);
			rightbutton_array[i].setBackground(buttonBackgroundUnsel);
			rightbutton_array[i].setActionCommand(rightbuttons[i]+" Schools");
			rightbutton_array[i].setName(rightbuttons[i]);
			rightbutton_array[i].setFocusPainted(false);
			rightbutton_array[i].setPreferredSize(buttonDim);
			rightButtonPanel.add(rightbutton_array[i]);
		}
		// utilize mouse listeners to change the button colors.
		rightbutton_array[0].addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent e) {
				rightbutton_array[0].setBackground(buttonBackgroundSel);
			}
			public void mouseExited(MouseEvent e) {
				rightbutton_array[0].setBackground(buttonBackgroundUnsel);
			}
		});
		rightbutton_array[1].addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent e) {
				rightbutton_array[1].setBackground(buttonBackgroundSel);
			}
			public void mouseExited(MouseEvent e) {
				rightbutton_array[1].setBackground(buttonBackgroundUnsel);
			}
		});
		
		
		// Select All checks every row whose check cell reads "false", including the All Schools
		// row itself.
		rightbutton_array[0].addActionListener(
						new ActionListener() {
							public void actionPerformed(ActionEvent e) {
								Object tmpObj = null;
								// The loop goes through the JTable, so it uses view row indexes
								// and works whatever the current sort order.
								for (int i=0; i<schTable.getRowCount(); i++) {
									tmpObj = schTable.getValueAt(i, 0);
									String tmpS = "";
									if (tmpObj != null) {
										tmpS = tmpObj.toString();
									}
									if(tmpS.trim().equals("false")) {
										schTable.setValueAt(new Boolean(true), i, 0);
									}
								}
								schTable.repaint();
								schTable.revalidate();
							}
		});	
		// Unselect All clears every checked row, All Schools included, which leaves nothing
		// selected.
		rightbutton_array[1].addActionListener(
				new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						Object tmpObj = null;
						for (int i=0; i<schTable.getRowCount(); i++) {
							tmpObj = schTable.getValueAt(i, 0);
							String tmpS = "";
							if (tmpObj != null) {
								tmpS = tmpObj.toString();
							}
							if(tmpS.trim().equals("true")) {
								schTable.setValueAt(new Boolean(false), i, 0);
							}
						}
						schTable.repaint();
						schTable.revalidate();
					}
		});	
		
		rightPanel.add(rightButtonPanel,"South");
		// The table is built after the buttons, and the panel is returned only once
		// createSchseltable has added the scroll pane to the north area.
		createSchseltable();
		return rightPanel;
	}
//******************************************************************************************************************
	void createSchseltable() {
		
		try {
			// Starts a fresh row list on every rebuild so that earlier rows do not carry over.
			tmptableV = new Vector(1,1);	
			try {
				// Drops any previous scroll pane so a rebuild does not place a second table in the
				// top panel. An exception here is ignored.
				rightPanelTop.remove(rightPanelSP);
			} catch (Exception remteapanel) {
			}
			
			// The first row is always the synthetic " All Schools" entry, with an empty school
			// number. The selection logic elsewhere finds it by its name.
			Vector inscolsV = new Vector(1,1);
			inscolsV.addElement(new Boolean(false));
			inscolsV.addElement("");
			inscolsV.addElement(" All Schools");
			tmptableV.addElement(inscolsV);
			// Loads schoolsV after the synthetic row is in place, so the database rows always
			// follow it in model order.
			getSchools();
			
			for(int y=0;y<schoolsV.size(); y++){
				String tmpschS = "";
				String tmpnameS = ""; 
				String lineS = schoolsV.elementAt(y).toString();
				if(lineS==null)lineS = "";
				lineS = lineS.trim();
				// Splits at the first space only, so a name with spaces stays whole. For example,
				// "7 Main Street" gives number "7" and name "Main Street".
				int spclocI = lineS.indexOf(" ", 0);
				if (spclocI>-1) {
					try {
						tmpschS = lineS.substring(0, spclocI);
						tmpnameS = lineS.substring(spclocI+1, lineS.length());
					} catch (Exception getschnumname) {
						System.out.println("in method 'createSchseltable', exception getschnumname is:  "+getschnumname);
					}
					if(tmpschS==null)tmpschS = "";
					tmpschS = tmpschS.trim();
					// Left-pads the number with zeros to three digits: "7" becomes "007" and "42"
					// becomes "042". Longer numbers are left unchanged.
					if(tmpschS.length() < 3){
						do {
							tmpschS = "0"+tmpschS;
						} while (tmpschS.length()<3);
					}
					if(tmpnameS==null)tmpnameS = "";
					tmpnameS = tmpnameS.trim();
				}
				// A line with no space, such as the empty placeholder getSchools adds when no rows
				// come back, leaves the number empty and is skipped. In that case the table holds
				// only the All Schools row.
				if (!tmpschS.equals("")) {
					inscolsV = new Vector(1,1);
					inscolsV.addElement(new Boolean(false));
					inscolsV.addElement(tmpschS);
					inscolsV.addElement(tmpnameS);
					tmptableV.addElement(inscolsV);
				}
			}
			createScreensSchSelTable(tmptableV);
		} catch (Exception clearScnEx) {
			System.out.println("in 'createSchseltable()', Exception clearScnEx is:  "+clearScnEx);
		}
	}
//******************************************************************************************************************
	void createScreensSchSelTable(Vector tablesInfoV) {

		try {
			try {
				rightPanelTop.remove(rightPanelSP);
			} catch (Exception scrollRmEx) {
			}

			// Clears child components from the old table before the reference is replaced by a new
			// table on the sorter.
			schTable.removeAll();
			Vector selSchHeadersV = new Vector(1,1);
			selSchHeadersV.addElement("Sel");
			selSchHeadersV.addElement("Sch");
			selSchHeadersV.addElement("Name");
			
			// The row count is fixed here from the Vector size. The model does not notice rows
			// added later unless the table is rebuilt.
			schModel = new schselModel(tablesInfoV,selSchHeadersV,tablesInfoV.size(),selSchHeadersV.size());
			rightPanelTableSorter = new TableSorter(schModel);
			schTable = new JTable(rightPanelTableSorter);
			// Column 0 shows a checkmark icon instead of the "Sel" text, because the header value
			// is an IconOnly that iconHeaderRenderer draws as an icon.
			schTable.getTableHeader().getColumnModel().getColumn(0).setHeaderRenderer(iconHeaderRenderer);
			schTable.getColumnModel().getColumn(0).setHeaderValue(new IconOnly(new ImageIcon(rm.getClass().getResource("/images/checkmark.gif"))));
			// The sorter listens for header clicks to reorder rows, which is why the selection
			// code finds rows by name and not by fixed position.
			rightPanelTableSorter.addMouseListenerToHeaderInTable(schTable);
			schTable.getTableHeader().setReorderingAllowed(false);
			schTable.setCellSelectionEnabled(true);
			schTable.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);

			// With auto-resize off, the fixed widths set below (20 + 30 + 268 = 318) exactly fill
			// the 318-pixel-wide viewport.
			schTable.setAutoResizeMode(schTable.AUTO_RESIZE_OFF);

			rightPanelSP = new JScrollPane(schTable);
			rightPanelSP.setBackground(panelBackground);
			schTable.setPreferredScrollableViewportSize(new Dimension(318, 125));

			// Cells are not editable, so this handler is what toggles checks. It acts on release
			// and uses the row the click has just selected.
			schTable.addMouseListener(new MouseAdapter() {
				public void mouseReleased(MouseEvent e) {
					String tmpS = "";
					String tmpSch = "";
					Object tmpObj = null;
					boolean allSchoolsSelected = true;
					
					int selectedRowCount = 0;
					int rowCount = schTable.getRowCount();
					int selectedRowI = schTable.getSelectedRow();
					System.out.println(selectedRowI);
					// A release with no selected row, for example outside any row, shows an error
					// and changes nothing.
					if (selectedRowI < 0) {
						javax.swing.JOptionPane.showMessageDialog(null,"Unable to toggle selection check box","ERROR",javax.swing.JOptionPane.ERROR_MESSAGE);
					}
					else {
						try {
							//*********************** check if "All Schools" was selected
							tmpObj = null;
							// Reads the name column and trims it, so the stored " All Schools"
							// compares equal to "All Schools".
							tmpObj = schTable.getValueAt(selectedRowI, 2);
							tmpSch = "";
							tmpSch = tmpObj.toString().trim();
							
							if(tmpSch.equals("All Schools")) {
								tmpObj = null;
								tmpObj = schTable.getValueAt(selectedRowI, 0);
								tmpS = tmpObj.toString();
								// Toggles the All Schools check. A result of true stands for
								// "every school".
								if(tmpS.trim().equals("false")) {
									schTable.setValueAt(new Boolean(true), selectedRowI, 0);
									allSchoolsSelected = true;
								}
								else {
									schTable.setValueAt(new Boolean(false), selectedRowI, 0);
									allSchoolsSelected = false;
								}
								
								//************************** all selections for other schools must be removed
								schTable.getSelectionModel().clearSelection();
								tmpObj = schTable.getValueAt(selectedRowI, 0);
								tmpS = tmpObj.toString();
								// When All Schools has just been checked, every other checked row
								// is cleared, so the two kinds of choice are never both checked
								// after this path.
								if(tmpS.trim().equals("true")) {
									tmpObj = null;
									for (int i=0; i<schTable.getRowCount(); i++) {
										tmpObj = schTable.getValueAt(i, 0);
										tmpS = "";
										if (tmpObj != null) {
											tmpS = tmpObj.toString();
										}
										if(tmpS.trim().equals("true") && i != selectedRowI) {
											schTable.setValueAt(new Boolean(false), i, 0);
										}
									}
									selectedRowCount = 1;
									allSchoolsSelected = true;
								}
								// Recounts the checked rows for the final check at the end of the
								// handler.
								if(tmpS.trim().equals("false")) {
									selectedRowCount = 0;
									for (int i=0; i<rowCount; i++) {
										tmpObj = schTable.getValueAt(i, 0);
										tmpS = "";
										tmpS = tmpObj.toString();
										if(tmpS.trim().equals("true")) {
											selectedRowCount++;
										}
									}
								}
							}//*********************** end if the 1st school selected = " All Schools" selected
							
							if (!tmpSch.equals("All Schools")) {
								try {
									// Highlights the clicked row. A failure here is ignored
									// because only the check value matters.
									schTable.setRowSelectionInterval(selectedRowI, selectedRowI);
								} catch (Exception selrowEx) {
								}
								tmpObj = null;
								tmpObj = schTable.getValueAt(selectedRowI, 0);
								tmpS = "";
								if(tmpObj != null) {
									tmpS = tmpObj.toString();
									
									// Checking an individual school unchecks the All Schools row,
									// found by name since sorting may have moved it.
									if(tmpS.trim().equals("false")) {
										schTable.setValueAt(new Boolean(true), selectedRowI, 0);
										for (int i=0; i<rowCount; i++) {
											tmpObj = schTable.getValueAt(i, 2);
											tmpSch = "";
											tmpSch = tmpObj.toString();
											if(tmpSch.trim().equals("All Schools")) {
												schTable.setValueAt(new Boolean(false), i, 0);
												break;
											}
										}
										allSchoolsSelected = false;
									}
									else {
										// Unchecking a school leaves All Schools unchanged, so it
										// is possible for no row to be checked.
										schTable.setValueAt(new Boolean(false), selectedRowI, 0);
									}
									schTable.getSelectionModel().clearSelection();
									selectedRowCount = 0;
									// Counts the checked rows after the toggle. The count is used
									// only by the guard below.
									for (int i=0; i<rowCount; i++) {
										tmpObj = schTable.getValueAt(i, 0);
										tmpS = "";
										tmpS = tmpObj.toString();
										if(tmpS.trim().equals("true")) {
											selectedRowCount++;
										}
									}
								}
								else {
									System.out.println("tmpObj was null when selected in schselTable mouse listener");
								}
								
							}
							// Final guard: if any row is checked and the result is not All
							// Schools, the All Schools check is cleared again.
							if (selectedRowCount!=0 && !allSchoolsSelected) {
								for (int i=0; i<rowCount; i++) {
									tmpObj = schTable.getValueAt(i, 2);
									tmpS = "";
									tmpS = tmpObj.toString();
									if(tmpS.trim().equals("All Schools")) {
										schTable.setValueAt(new Boolean(false), i, 0);
										break;
									}
								}
							}
						} catch (Exception valChEx) {
							System.out.println("in 'valueChanged' for schselTable, Exception valChEx is:  "+valChEx);
							System.out.println("unable to toggle the tea sel column");
						}
					}
				}
			});
			// Set first column (the check) to be very narrow
	        TableColumn column = schTable.getColumnModel().getColumn(0);
	        // Create check box renderer
	        MultiRenderer checkRenderer = new MultiRenderer();
	        // Column 0 uses MultiRenderer so that its Boolean values are drawn as checkboxes
	        // instead of the text "true" or "false".
	        column.setCellRenderer(checkRenderer);
	        column.setMinWidth(0);
	        column.setMaxWidth(300);
	        column.setPreferredWidth(20);
	        column.setWidth(20);
	        
	        // The same renderer object is reused for columns 1 and 2, so the second setToolTipText
	        // call replaces the first and both columns show the name tooltip.
	        column = schTable.getColumnModel().getColumn(1);
	        DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
	        renderer.setToolTipText("school number from sponsor file"); 
	        column.setCellRenderer(renderer);
	        column.setMinWidth(0);
	        column.setMaxWidth(300);
	        column.setPreferredWidth(30);
	        column.setWidth(30);
	        
	        column = schTable.getColumnModel().getColumn(2);
	        renderer.setToolTipText("school name from sponsor file"); 
	        column.setCellRenderer(renderer);
	        column.setMinWidth(0);
	        column.setMaxWidth(500);
	        column.setPreferredWidth(268);
	        column.setWidth(268);
	        
	        // Adds the top panel each time it is rebuilt. BorderLayout keeps one component per
	        // region, so this replaces whatever was in the north area.
	        rightPanel.add(rightPanelTop,"North");
			try {
				rightPanelTop.add(rightPanelSP);
			} catch (Exception addscrollRmEx) {
				System.out.println("in 'createScreensSchSelTable', exception addscrollRmEx is:  "+addscrollRmEx);
			}
			// revalidate and repaint are needed because components were removed and added after
			// the panel may already be showing.
			rightPanel.revalidate();
			rightPanel.repaint();
		}
		catch(Exception allEx) {
			System.out.println("in 'createScreensSchSelTable', exception allEx is: "+allEx);
			// Any failure while building the table is logged and reported in a dialog, and the
			// panel is left without the new table.
			javax.swing.JOptionPane.showMessageDialog(null,"Unable to show the 'TO' table","ERROR",javax.swing.JOptionPane.ERROR_MESSAGE);
		}
	}
	/**
	 * A single JCheckBox is reused for every Boolean cell, as renderers only paint; its state is
	 * reset on each call.
	 */
	private class MultiRenderer extends DefaultTableCellRenderer {
		JCheckBox checkBox;

	     public MultiRenderer() {
	        super();
	        checkBox = new JCheckBox();
	     }

	     public Component getTableCellRendererComponent(
	        JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {

	        // Handle check box cells
	        if (value instanceof Boolean) {
	           checkBox.setSelected(((Boolean) value).booleanValue());
	           // The white background is fixed, so a checked cell does not show the row's
	           // selection highlight.
	           checkBox.setBackground(Color.white);
	           checkBox.setHorizontalAlignment(CENTER);
	           return checkBox;
	        }

	        // Handle everything else as text
	        String str = (value == null) ? "" : value.toString();
	        return super.getTableCellRendererComponent(
	           table, str, isSelected, hasFocus, row, column);
	     }
	  }

//******************************************************************************************************************
	void getSchools(){
			
			
		// Replaced on each call, so schools from an earlier district or year are dropped.
		schoolsV = new Vector(1,1);
		try {
			System.out.println("in schoolPanel.getSchools() method...");
			
			// lpad pads the school number to three digits in the query as well, and rows with a
			// blank number or name are excluded.
			String queryS = "select distinct lpad(spschool,3,'0') as spschool, spname from sponsor where "
					+ "spschool is not null and btrim(spschool) != '' "
					+ " and spname is not null and btrim(spname) != ''";
			
			if (!district.equals("")) {
				// Doubles any single quote so that a quote in the district or year stays inside
				// the SQL string literal.
				queryS += "  and spdistrict = '"+district.replace("'", "''")+"' ";
			}
			if (!year.equals("")) {
				queryS += " and spyear = '"+year.replace("'", "''")+"' ";
			}
			// Keeps only sponsors with no closing date or one that is still in the future.
			queryS += " and (spclosed is null or spclosed > current_date) ";
			queryS += " order by spschool";
			
			ResultSet resSponsorRdbRS = null;
			try {
				System.out.println("query to get schools for schoolcombo is:  "+queryS);
				// If this fails, the result set stays null, first() below throws, and the second
				// error dialog is shown as well.
				resSponsorRdbRS = dlink.executeQuery(queryS, false);
			} catch (Exception rsEx) {
				System.out.println("rsEx is: "+rsEx+" - in 'getSchools'");
				System.out.println("queryS is: "+queryS);
				javax.swing.JOptionPane.showMessageDialog(null,"Unable to get schools from sponsor file.\nContact your system administrator !!!","ERROR", javax.swing.JOptionPane.ERROR_MESSAGE);
			}
			String nextSchNumS = "";
			String nextSchNameS = "";
			try{
				// Calling first() moves the cursor back to the start, which requires a result set
				// that can scroll.
				resSponsorRdbRS.first();
				if(resSponsorRdbRS.first()) {
					do {
						nextSchNumS = resSponsorRdbRS.getString("spschool");
						if(nextSchNumS==null)nextSchNumS="";
						nextSchNumS = nextSchNumS.trim();
						nextSchNameS = resSponsorRdbRS.getString("spname");
						if(nextSchNameS==null)nextSchNameS="";
						nextSchNameS = nextSchNameS.trim();
				
						// Each kept row becomes "number name". The single space between them is
						// what createSchseltable splits on.
						if(!nextSchNumS.equals("")) {
							schoolsV.addElement(nextSchNumS+" "+nextSchNameS);
						}
					} while(resSponsorRdbRS.next());
				}
			} catch (Exception processRSEx) {
				javax.swing.JOptionPane.showMessageDialog(null,"Unable to get schools for selection.\nContact your system administrator !!!","SQL ERROR",javax.swing.JOptionPane.ERROR_MESSAGE);
				System.out.println("processRSEx is: "+processRSEx+" - in 'getSchools'");
			}
		} catch (Exception e) {
			javax.swing.JOptionPane.showMessageDialog(null,"Unable to get school numbers.\nContact your system administrator !!!","SQL ERROR",javax.swing.JOptionPane.ERROR_MESSAGE);
			System.out.println("Exception e is: "+e+" in - getSchools");
		}
		// An empty result leaves one blank entry, which createSchseltable then skips.
		if (schoolsV==null || schoolsV.size()<1) {
			schoolsV.addElement("");
		}
		
	}
//***********************************************************************************************************************
class schselModel extends AbstractTableModel {
	Vector obj = new Vector(1,1);
	Vector h = new Vector(1,1);
	int numRowsI;
	int numColsI;
	
	public schselModel(Vector dataSource, Vector headers, int numTableRows, int numTableCols)
	{
		obj = dataSource;
		h = headers;
		numRowsI = numTableRows;
		numColsI = numTableCols;
	}
	/**
	 * Every cell reports not editable, so check changes come only from the button listeners and
	 * the mouse handler calling setValueAt.
	 */
	public boolean isCellEditable(int row, int col)
	{
		return false;
	}
	public int  getRowCount()
	{
		return numRowsI;
	}
	public int  getColumnCount()
	{
		return numColsI;
	}
	public Object getValueAt(int row, int col)
	{
		return ((Vector) obj.elementAt(row)).elementAt(col);
	}
	/**
	 * Writes into the enclosing panel's tmptableV, which createSchseltable passed in as obj, so
	 * reads and writes share the same row Vectors.
	 */
	public void setValueAt(Object tblObj, int myRowI, int myColI) {
		Vector tmp = (Vector) tmptableV.get(myRowI);
		tmp.set(myColI,tblObj);
	}

	public Class getColumnClass(int col)
	{
		Class returnClass = String.class;
    	if(col==0) {
    		returnClass = Boolean.class;
    	}
		return returnClass;
	}
	public String getColumnName(int col)
	{
		return h.elementAt(col).toString();
	}
}//***********************************************************************************************************************
	private String getVersion(){
		// Pads the label on the left with spaces to a total length of 110 characters.
		String title = "schoolPanel"+".v04.19.08 JQD";
		while(title.length()<110)title = " "+title;
		return title;
	}
//**********************************************************************************************************************

	  private static int findAllSchoolsRow() {
		for (int i=0; i<schTable.getRowCount(); i++) {
			Object o = schTable.getValueAt(i, 2);
			if (o != null && o.toString().trim().equals("All Schools")) {
				return i;
			}
		}
		return 0;
	  }

	  /**
	   * Returns "All" when the All Schools row is checked. Otherwise it returns the checked
	   * numbers, each quoted and with a trailing space. For example, checking 007 and 012 gives
	   * "'007' , '012' ".
	   */
	  public static String getSelectedSchools(){
		

		String inschlistS = "";
		boolean allSchoolsSelected = true;
		
		int schcntI = 0;
		try {
			if(schTable.getRowCount() > 0) {
				// These methods find the " All Schools" row by its name. Because the table sits
				// behind a TableSorter, sorting by a header click can move a different row into
				// position 0.
				String tselS = schTable.getValueAt(findAllSchoolsRow(),0).toString();
					if (tselS==null) {
						tselS = "";
					}
					tselS = tselS.trim();
					if(tselS.equals("true")) {
						inschlistS = "All";
						allSchoolsSelected = true;
					}
					else {
						allSchoolsSelected = false;
						// Visits rows in display order, so the order of the list follows the
						// current sort.
						for(int nxtI=0;nxtI<schTable.getRowCount();nxtI++) {
							tselS = schTable.getValueAt(nxtI,0).toString();
							if(tselS==null) {
								tselS="";
							}
							tselS=tselS.trim();
							String tschS = schTable.getValueAt(nxtI,1).toString();
							if(tschS==null) {
								tschS="";
							}
							tschS=tschS.trim();
							if(tselS.equals("true")) {
								schcntI++;
								if(schcntI>1) {
									inschlistS+=", '"+tschS+"' ";
								}
								else {
									inschlistS = "'"+tschS+"' ";
								}
							}
						}
					}
			}
		}
		catch(Exception validschsel) {
			// On an exception the flag stays true, so no dialog is shown and an empty string is
			// returned.
			System.out.println("Exception validschsel is:  "+validschsel);
		}
		// Warns when nothing is checked and returns "", so callers must treat an empty result as
		// "no selection".
		if (inschlistS.equals("") && !allSchoolsSelected) {
			javax.swing.JOptionPane.showMessageDialog(null,"You must select 'All Schools' or the individual schools you wish to process","ERROR", javax.swing.JOptionPane.ERROR_MESSAGE);
		}

		return inschlistS;
	  }
//*********************************************************************************************************************
	  public static Vector getSelectedSchoolsV(){
			
		  Vector inschlistV = new Vector(1,1);

		  boolean allSchoolsSelected = true;
		
		try {
			if(schTable.getRowCount() > 0) {
				String tselS = schTable.getValueAt(findAllSchoolsRow(),0).toString();
					if (tselS==null) {
						tselS = "";
					}
					tselS = tselS.trim();
					if(tselS.equals("true")) {
						allSchoolsSelected = true;
					}
					else {
						allSchoolsSelected = false;
					}
					for(int nxtI=0;nxtI<schTable.getRowCount();nxtI++) {
						tselS = schTable.getValueAt(nxtI,0).toString();
						if(tselS==null) {
							tselS="";
						}
						tselS=tselS.trim();
						String tschS = schTable.getValueAt(nxtI,1).toString();
						if(tschS==null) {
							tschS="";
						}
						tschS=tschS.trim();
						// The All Schools flag is tested for every row, so when it is set, each
						// row is added whether or not its own check is set.
						if(tselS.equals("true") || allSchoolsSelected) {
							inschlistV.add(tschS);
						}
					}
			}
		}
		catch(Exception validschsel) {
			System.out.println("Exception validschsel is:  "+validschsel);
		}
		if (inschlistV.size() == 0 && !allSchoolsSelected) {
			javax.swing.JOptionPane.showMessageDialog(null,"You must select 'All Schools' or the individual schools you wish to process","ERROR", javax.swing.JOptionPane.ERROR_MESSAGE);
		}

		return inschlistV;
	  }
//*********************************************************************************************************************	 
	public String saveSetUpSchools(){
		Object tmpObj = null;
		String setUpSchools = "";
		String school = "";
	// "All Schools" selected
		String tmpS = "";
		// This reads the All Schools row with no row-count check. An empty table makes this throw.
		tmpObj = schTable.getValueAt(findAllSchoolsRow(), 0);
		if (tmpObj != null) {
			tmpS = tmpObj.toString();
			}
		if(tmpS.trim().equals("true")) {
			setUpSchools = "All";
		}
		else {
			for (int i=0; i<schTable.getRowCount(); i++) {
				tmpObj = schTable.getValueAt(i, 0);
				tmpS = "";
				if (tmpObj != null) {
					tmpS = tmpObj.toString();
					}
				if(tmpS.trim().equals("true")) {
					school = schTable.getValueAt(i, 1).toString();
					if (!setUpSchools.trim().equals("")) {
						setUpSchools = setUpSchools+",";
						}
					setUpSchools = setUpSchools+ school;
				}
			}
		}
		return setUpSchools;
	}
//*********************************************************************************************************************
	
	public void selectSetUpSchools(String setUpSchools){
		// Expects a non-null string. An exact "All" checks only the All Schools row and leaves the
		// others unchanged.
		if (setUpSchools.equals("All")) {
			schTable.setValueAt(new Boolean (true), findAllSchoolsRow(), 0);
			return;
			}
		Object tmpObj = null;
		String tmpS = "";
		Vector schools = new Vector(1,1);
		// Splits on commas and trims each token, so "007, 012" and "007,012" restore the same
		// rows.
		StringTokenizer tk = new StringTokenizer(setUpSchools, ",");
		while (tk.hasMoreTokens() ) {
			schools.add(tk.nextToken().trim());
		}
		int rowCount = schTable.getRowCount();
		
		for (int i=0; i<rowCount; i++) {
			tmpObj = schTable.getValueAt(i, 1);
			tmpS = "";
			if (tmpObj != null) {
				tmpS = tmpObj.toString();
			}
			// Matching is against the padded three-digit number in column 1, so a saved "7" would
			// not match "007". Rows not in the list are left as they are, not cleared.
			if (schools.contains(tmpS)) {
				schTable.setValueAt(new Boolean (true), i, 0);
			}
		}
	}

//**********************************************************************************************	
	class IconOnly {

		Icon icon;

		IconOnly(Icon icon) {
			this.icon = icon;
		}
	}

	/**
	 * Header renderer that copies the header's colors, font and border so that the icon column
	 * looks like the other headers. Values that are not IconOnly get no icon, and no text is set.
	 */
	TableCellRenderer iconHeaderRenderer = new DefaultTableCellRenderer() {

		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
			if (table != null) {
				JTableHeader header = table.getTableHeader();
				if (header != null) {
					setForeground(header.getForeground());
					setBackground(header.getBackground());
					setFont(header.getFont());
				}
			}

			if (value instanceof IconOnly) {
				setIcon(((IconOnly) value).icon);
			} else {
				setIcon(null);
			}

			setBorder(UIManager.getBorder("TableHeader.cellBorder"));
			setHorizontalAlignment(SwingConstants.CENTER);
			return this;
		}
	};
	
}//********************** END CLASS
