/*
 * Modal dialog that lists schools from the sponsor table for the current school-year session,
 * optionally narrowed to one district. The constructor opens a DataLink and calls getList, which
 * queries the rows, builds the sortable table through setTable and setColumns, and shows the
 * dialog. Because the dialog is modal, setVisible(true) blocks until a double-click on a row
 * stores that row's number and name in SchoolNumber and SchoolName and hides the dialog. Callers
 * therefore read those public fields after the constructor returns; they stay empty if the dialog
 * is closed without a pick.
 */
package pams.disc;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import pams.misc.DataLink;
import pams.misc.MiscFunctions;
import pams.misc.PAMSFrame;
import pams.misc.TableSorter;
import pams.misc.miscTableHide;

public class discReportsPickSchool extends JDialog {
	private DataLink dlink = null;
	public String SchoolNumber= "";
	private String schoolDistrict = "";
	public String SchoolName = "";
	private JTable autoTable;
	private JScrollPane autoScroll;
	
	public discReportsPickSchool(String SchoolNumber, String schoolDistrict){
		dlink = new DataLink(PAMSFrame.getConnection());
		this.schoolDistrict = schoolDistrict;
		setModal(true);
		setTitle("Select School     v"+Version());
		getList();
	}
	public static String Version(){return "10.15.09 KPS";}
	/**
	 * Builds a four-digit session code from two two-digit years, and a new session starts in
	 * August: in 09/2009 the month 9 is over 7, so the result is "0910", while in 03/2010 it is
	 * "09" plus "10", also "0910".
	 */
	private String getCurrentYear(){
		String session = "";
		SimpleDateFormat df = new SimpleDateFormat("MM/yyyy");
		String date = df.format(new Date());
		String year = date.substring((date.indexOf("/")+1),date.length());
		String month = date.substring(0,date.indexOf("/"));
		if(Integer.parseInt(month) > 7){
			session = year.substring(2,4) + String.valueOf(Integer.parseInt(year)+1).substring(2, 4);
		}else{
			session = String.valueOf(Integer.parseInt(year)-1).substring(2,4) + year.substring(2,4);
		}
		return session;
	}
	public void getList(){
		Vector rowV = new Vector(1,1);
		// DISTINCT ON keeps the first row of each spschool group, and the ORDER BY added below,
		// with recnum DESC, makes that the row with the highest recnum; the ORDER BY must keep
		// spschool as its first key for DISTINCT ON to work.
		String stquery = "SELECT DISTINCT ON (spschool) spschool, spname FROM sponsor WHERE spyear = '"+getCurrentYear()+"' ";
		// A null district, the literal text "null", or a blank value skips the filter; single
		// quotes are doubled so the value stays inside the SQL string literal.
		if (schoolDistrict != null && !schoolDistrict.equals("null") && !schoolDistrict.trim().equals("")) {
			stquery = stquery + " and spdistrict = '"+schoolDistrict.replace("'", "''")+"' ";
		}
		stquery = stquery + " ORDER BY spschool, recnum DESC";
		try {
			Vector tempV = new Vector(1,1);
			System.out.println("Query: "+stquery);
			ResultSet rs = dlink.executeQuery(stquery, false);
			// With no matching rows the loop never runs, and an empty table is still shown.
			if(rs.first()){
				do{
					tempV.addElement(rs.getString("spschool").trim());
					String tempName = rs.getString("spname").trim();
					// Cuts the name at the first " Sch", so "Lincoln Middle School" is shown as
					// "Lincoln Middle".
					int indexSchool = tempName.indexOf(" Sch",0);
					if (indexSchool > -1) {
						tempName = tempName.substring(0, indexSchool);
					}
					tempV.addElement(tempName);
					rowV.addElement(tempV);
					// A new row vector is needed here because rowV keeps a reference to the one
					// just added.
					tempV = new Vector(1,1);
				}while(rs.next());
			}
		}catch(SQLException sqle){
			
		}
		// Any rows read before an SQLException are still shown.
		setTable(rowV, "#, School Name");
		Container c = getContentPane();
		c.setLayout(new BorderLayout());
		c.add(autoScroll,"Center");
		setBounds(360,300,300,250);
		// Blocks here, because the dialog is modal, until list_mouseClicked hides it.
		setVisible(true);
	}
	/**
	 * Column 0 holds the school number, 80 px wide, centred and green; column 1 holds the name,
	 * 200 px wide and left-aligned. Both use an editor built on a non-editable text field, so
	 * cells cannot be typed into.
	 */
	private void setColumns(JTable tempTable)
	{
		TableColumn column=null;

		tempTable.setRowHeight(17);
		JTextField UneditableTextField = new JTextField();
		UneditableTextField.setEditable(false);

		tempTable.setCellSelectionEnabled(false);
		tempTable.setRowSelectionAllowed(true);
		int lastSize = tempTable.getColumnCount();

		for (int i=0;i<lastSize;i++)
		{
			column = tempTable.getColumnModel().getColumn(i);

			DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

			switch (i)
			{
			case 0:
				column.setPreferredWidth(80);
				column.setCellEditor(new DefaultCellEditor(UneditableTextField));
				renderer.setBackground(Color.green);
				renderer.setHorizontalAlignment(SwingConstants.CENTER);
				column.setCellRenderer(renderer);
				break;
			case 1:
				column.setPreferredWidth(200);
				column.setCellEditor(new DefaultCellEditor(UneditableTextField));
				renderer.setHorizontalAlignment(SwingConstants.LEFT);
				column.setCellRenderer(renderer);
			break;
			}
		}
	}
	/**
	 * Wraps the model in a TableSorter with a header listener, then builds autoScroll, which
	 * getList adds to the content pane.
	 */
	private void setTable(Vector listVector, String schedHeadS){
		int TableStartLeft = 0;
		int TableStartTop = 0;
		int TableWidth = 200;
		int TableHeight = 200;
		try{
			Vector autoheaders = createAutoHeads(schedHeadS);
			miscTableHide automodel = new miscTableHide(listVector, autoheaders);
			TableSorter autosorter = new TableSorter(automodel);
			autoTable = new JTable(autosorter);
			autosorter.addMouseListenerToHeaderInTable(autoTable);
			autoTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			autoScroll = new JScrollPane(autoTable,ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
			autoScroll.setBounds(TableStartLeft,TableStartTop,TableWidth,TableHeight);
			autoTable.setPreferredScrollableViewportSize(new Dimension(TableWidth,TableHeight));
			autoTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			autoTable.setFont(new Font("Times", Font.PLAIN, 10));
			setColumns(autoTable);
			autoTable.addMouseListener(new MouseAdapter(){
				public void mousePressed(MouseEvent me){
					list_mouseClicked(me);
				}
			});
		}
		catch (java.lang.NullPointerException npe){
			
		}
	}
	/**
	 * Splits a comma list into trimmed header names, for example "#, School Name" becomes "#" and
	 * "School Name".
	 */
	private Vector createAutoHeads(String HeaderArrayStr){
		Vector autoheaders = new Vector(1,1);
		StringTokenizer str = new StringTokenizer(HeaderArrayStr,",");
		int len = str.countTokens();
		for(int ii = 0;ii<len;ii++){
			String s = str.nextToken();
			if (MiscFunctions.isEmptyOrNull(s)){s="";}
			else{s = s.trim();}
			autoheaders.addElement(s);
		}
		return autoheaders;
	}
	/**
	 * Reacts only to double-clicks, reading columns 0 and 1 of the selected view row; hiding the
	 * dialog ends the modal wait.
	 */
	private void list_mouseClicked(MouseEvent e){
		if (e.getClickCount()>1){
			int row= autoTable.getSelectedRow();
			SchoolNumber = autoTable.getValueAt(row, 0).toString();
			SchoolName = autoTable.getValueAt(row, 1).toString();
			setVisible(false);
		}
	}
}
