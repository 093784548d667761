package pams.personnel;
import PamsCoreLib.misc.PCLDataLink;
import com.belbetec.PamsDataTypes.Util.StringUtil;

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
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import pams.misc.ExcelAdapter;
import pams.misc.GetCurrYear;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.manualReader;
import pams.misc.miscTableHide;
import pams.sblc.SWSJComponentCellEditor;

public class peEEOCreport extends javax.swing.JFrame {

	private PCLDataLink dlink;
	private String Year;
	private String origYearS;
	private String District;
	private String DateFrom;
	private String DateTo;
	private String School;
	private String schoolNumberS;
	private String schoolDistrictS;
	private Vector schoolV;
	private SteppedComboBox jComboSchool;
	private JComboBox jComboYear;
	private JComboBox jComboDistrict;
	private JTextField schoolsOperTF;
	private JTextField[] txtPosition;
	private Vector myTableVector2;

	private Dimension screenSize;
	private Color green;
	private Color yellow;
	private JTable myTable;
	private GetCurrYear getMyYear;
	private Vector functionV;
	private JScrollPane functionScroll;
	
	private JTable myTable2;
	private JRadioButton radioSuper;
	private JRadioButton radioTeacher;
	private JRadioButton radioCounsel;
	private JRadioButton radioSec;
	private JRadioButton radioAid;
	private JRadioButton radioService;
	private JRadioButton radioSkill;
	private JRadioButton radioOt;
	private JRadioButton radioOth;

	private JRadioButton[] subrbuttons;
	
	private VOV2MDObjectArray objArray;
	private miscTableHide model;
	
	private JScrollPane jScrollPane4;
	private Vector myHeaders4;
 	private Vector myTableVector4;
	private JTable myTable4;

	class stAlarmCodeListComponentCellRenderer implements TableCellRenderer
	{
		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
		   boolean hasFocus, int row, int column)
		{
			return (JComponent) value;
		}
	}
	
	
	void create_sub_table(){
		Vector blankRow = new Vector();
		//create vector of blanks for temp filler
		for (int i = 0; i < myHeaders4.size(); i++) {
			try {
				blankRow.addElement("");
			} catch (Exception io) {
				System.out.println("blankRow " + io);
			}
		}
		if (myTableVector4.isEmpty()) {
			myTableVector4.addElement((Vector)blankRow.clone());
		}
		blankRow = null;
		Object[][] obj = VOV2MDObjectArray.fixVector(myTableVector4, myTableVector4.size(), myHeaders4.size());
		model = new miscTableHide(obj, myHeaders4);
		TableSorter sorter = new TableSorter(model);
		sorter = new TableSorter(model);
	 
		myTable4 = new JTable(sorter) {
			public TableCellRenderer getCellRenderer(int row, int column) {
				TableColumn tableColumn = getColumnModel().getColumn(column);
				TableCellRenderer renderer = tableColumn.getCellRenderer();
				if (renderer == null) {
					Class c = getColumnClass(column);
					if (c.equals(Object.class)) {
						Object o = myTable4.getModel().getValueAt(row, column);
						if (o != null) {
							c = myTable4.getModel().getValueAt(row, column)
									.getClass();
						}
					}
					renderer = getDefaultRenderer(c);
				}
				return renderer;
			}

			public TableCellEditor getCellEditor(int row, int column) {
				TableColumn tableColumn = getColumnModel().getColumn(column);
				TableCellEditor editor = tableColumn.getCellEditor();
				if (editor == null) {
					Class c = getColumnClass(column);
					if (c.equals(Object.class)) {
						Object o = myTable4.getModel().getValueAt(row, column);
						if (o != null) {
							c = myTable4.getModel().getValueAt(row, column)
									.getClass();
						}
					}
					editor = getDefaultEditor(c);
				}
				return editor;
			}

		};

		new ExcelAdapter(myTable4);
		sorter.addMouseListenerToHeaderInTable(myTable4);
		myTable4.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		myTable4.setPreferredScrollableViewportSize(new Dimension(585, 330));
		jScrollPane4.getViewport().add(myTable4, BorderLayout.CENTER);
		myTable4.setDefaultRenderer(JComponent.class,new stAlarmCodeListComponentCellRenderer());
		myTable4.setDefaultEditor(JComponent.class,new SWSJComponentCellEditor());
		TableColumn column = null;
		DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[myHeaders4.size()];
		//set column widths
		int[] minArray = {90, 120, 120, 120, 40, 170, 80, 80, 40, 80};
		int[] maxArray = {90, 120, 120, 120, 40, 170, 80, 80, 40, 80};
		int[] prefArray = {90, 120, 120, 120, 40, 170, 80, 80, 40, 80};
		
		for (int j = 0; j < myHeaders4.size(); j++) {
			column = myTable4.getColumnModel().getColumn(j);
			column.setMinWidth(minArray[j]);
			column.setMaxWidth(maxArray[j]);
			column.setPreferredWidth(prefArray[j]);
		}
		myTable4.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
		myTable4.setCellSelectionEnabled(true);
		
		myTable4.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				int selectedRow = myTable4.getSelectedRow();
				int selectedCol = myTable4.getSelectedColumn();
				
			}
		});
}
	
	
	public void replace_zeros(Vector row){
		String value = null;
		for (int i = 0; i < row.size(); i++) {
			value = row.elementAt(i).toString();
			if(value.equals("0")){
				row.setElementAt("",i);
			}
		}
	}
	
	
	
	public void create_school_vector(){
		schoolV = new Vector();
		String sql = "select distinct spschool, spname from sponsor where spyear ='";
		 sql+=Year+"' and to_number(spschool,'000') >'000' and to_number(spschool,'000')";
		 sql+=" <='700' and spdistrict = '"+District+"' ";
		 	try{
		 		ResultSet rs = dlink.executeQuery(sql,true);
		 		String school="";
		 		if(rs.first()){
		 			rs.beforeFirst();
		 			while(rs.next()){
		 				school ="";
		 				school =StringUtil.scrub(rs.getString("spschool"));
		 				if(!school.equals("")){
		 					schoolV.addElement(school);
		 				}
		 			}
		 		}//end check for records
		 		rs.close();
		 	}catch(SQLException sqle){
		 		System.out.println("error at create_school_vector "+sqle);
		 	}
	}//end method
	
	
	public String get_setupInfo(){
		String value = "";
		value+="  Year: "+Year;
		value+="  District: "+District;
		value+="  School: "+School;
		value+="  Hire Date Span: "+DateFrom+" - "+DateTo;
		return value;
	}//end method get_setupInfo
	
	
	public String get_schoolName(){
		String schoolName = "";
		try{
			getMyYear = new GetCurrYear();
			String school = School;
			if(School.equals("ALL")){
				school ="700";
			}
			String sql = "select spname from sponsor where spdistrict ='"+District+"'";
			sql+=" and spschool ='"+school+"' and spyear ='"+getMyYear.getDate().toString().trim()+"'";
			
			ResultSet rs;
			try {
				rs = dlink.executeQuery(sql, true);
				rs.first();
				schoolName = StringUtil.scrub(rs.getString("spname"));
				rs.close();
			} catch (SQLException sqle) {
				System.out.println("get_schoolName "+sqle);
			}
		}catch(Exception getschnameerr){
		    System.out.println("in method get_schoolName, exception 'getschnameerr' is:  "+getschnameerr.toString());
		}
		return schoolName;
	}//end method get_schoolName
	
	
	public void initialize_jComboYear(){
		String year="";
		String sql ="select distinct case when to_number(substr(btrim(spyear),1,3),'99') >50";
		sql+=" then to_number(substr(btrim(spyear),1,3),'99')-100 else to_number";
		sql+="(substr(btrim(spyear),1,3),'99') end as value, spyear from sponsor";
		sql+=" order by value desc";
		try{
			ResultSet rs = dlink.executeQuery(sql, true);
			while(rs.next()){
			  year ="";
			  year =StringUtil.scrub(rs.getString("spyear"));
			  if(!year.equals("")){
			    jComboYear.addItem(year);
			  }
			}
			rs.close();
		}catch(SQLException sqle){
			System.out.println("initialize_jComboYear "+sqle);
		}		
	}
 
	
	public void initialize_jComboDistrict() {

		String sql = "SELECT DISTINCT spdistrict FROM sponsor ORDER BY spdistrict";

		try {
			jComboDistrict.removeAllItems();
		} catch (Exception rmoold) {
		}

		try {

			ResultSet results = dlink.executeQuery(sql, true);
			// populate dropdownlist
			while (results.next()) {
				jComboDistrict.addItem(results.getString("spdistrict"));
			}
			results.close();
		} catch (SQLException sqle) {
			System.out.println("initializeDistrict " + sqle);
		}

	}

	
	public void initialize_jComboSchool() {

		String tyearS = origYearS;
		try{
		  tyearS = jComboYear.getSelectedItem().toString();
		}catch (Exception getval){}
		
		if(tyearS == null){
			tyearS="";
		}
		tyearS = tyearS.trim();
		if(tyearS.equals("")){
			tyearS = origYearS;
		}
		

		String tdistS = schoolDistrictS;
		try{
		  tdistS = jComboDistrict.getSelectedItem().toString();
		}catch (Exception getdis){}
		
		if(tdistS == null){
			tdistS="";
		}
		tdistS = tdistS.trim();
		if(tdistS.equals("")){
			tdistS = schoolDistrictS;
		}
		
		

		try {
			jComboSchool.removeAllItems();
		} catch (Exception remoold) {
		}

		String sql = "";
		String schoolNum = "";
		boolean allAddedBool = false;
		if (schoolNumberS == null || schoolNumberS.equals("")
				|| schoolNumberS.equals("700")) {

			jComboSchool.addItem("ALL");
			allAddedBool = true;

			sql = "SELECT DISTINCT spschool, spname FROM sponsor where spschool is not null";
			sql += " and spyear ='" + tyearS + "' ";
			sql += "and spdistrict='" + tdistS + "' ORDER BY spschool ";
			try {

				ResultSet results = dlink.executeQuery(sql, false);
				// populate dropdownlist
				while (results.next()) {
					schoolNum = StringUtil.scrub(results
							.getString("spschool"));
					if (!schoolNum.equals("")) {
						schoolNum += " "
								+ StringUtil.scrub(results
										.getString("spname"));
						jComboSchool.addItem(schoolNum);
					}

				}
				results.close();
			} catch (SQLException sqle) {
				System.err.println(sqle);
			}

		} else {
			sql = "select distinct spname from sponsor where spschool ='";
			sql += schoolNumberS + "' and spyear ='" + tyearS + "' ";
			sql += "and spdistrict='" + tdistS + "' ORDER BY spname ";
			ResultSet rs;
			try {
				rs = dlink.executeQuery(sql, true);
				if (rs.first()) {
					schoolNum = StringUtil.scrub(rs.getString("spname"));
					schoolNum = schoolNumberS + " " + schoolNum;
				
					jComboSchool.addItem(schoolNum);
				}
				rs.close();
			} catch (SQLException sqle) {
				System.out.println("error at init_school " + sqle);
			}
		}
		try {
			int numschsI = jComboSchool.getItemCount();
			if (allAddedBool) {
				numschsI--;
			}
			if (numschsI < 0) {
				numschsI = 0;
			}
			schoolsOperTF.setText(String.valueOf(numschsI));
		} catch (Exception setsbox) {
			setsbox.printStackTrace();
		}
	}
	

	/*-------------------------------------------------------------------
	 * Function: show_objFunctionBox
	 * This function displays the box allowing the user to select the
	 * object and function codes.
	 * PARAMS:
	 * txtNum - pertains to the looping variable to determine which
	 * object - function variable needs updated.
	 *--------------------------------------------------------------------
	*/
		public void show_objFunctionBox(int txtNum){
		  
		   int mytxtNum = txtNum;
		   String posS ="";
		   String mtitleS = "Object - Function Codes";
		   
		   try{
		     posS = txtPosition[mytxtNum].getText();
		   }catch(Exception getpositionerr){
		     System.out.println("in method 'show_objFunctionBox', exception 'getpositionerr' is:  "+getpositionerr.toString());
		   }
		   if(posS == null){
		    posS = "";
		   }
		   posS = posS.trim();
		   if(!posS.equals("")){
		     mtitleS+=" For "+posS;
		   }
		   
		   // Load our sub-object buttons
		   subrbuttons = buildSubButtons(mytxtNum);
		   
		   final JDialog functionBox = new JDialog(this, mtitleS, false);
		   functionBox.setAlwaysOnTop(true);		  
		   functionBox.setModal(true);
		   functionBox.setSize(new Dimension(520, 400 + ((subrbuttons.length-1)*20))); 
		   functionBox.setLocation((int) screenSize.width / 2 - 260,(int) screenSize.height / 2 -240);
		   functionBox.setBackground(green);
		   functionBox.getContentPane().setLayout(new BorderLayout());
		   
		   
		   
		   JPanel objMain = new JPanel();
		   objMain.setBackground(green);
		   objMain.setLayout(new GridLayout(1,2,5,5));
		   
		   
		   //load object panel with codes
		   JPanel objectPanel = new JPanel();
		   objectPanel.setBackground(green);
		   objectPanel.setBorder(BorderFactory.createTitledBorder("Object Codes"));
		   JPanel superPanel = new JPanel(new GridLayout(1,1));
		 	 superPanel.setBackground(green);
		 	 radioSuper = new JRadioButton("111 Supervisor");
		 	 radioSuper.setBackground(green);
		 	 radioSuper.setForeground(yellow);
		 	 radioSuper.addActionListener(new ActionListener() {
		 			public void actionPerformed(ActionEvent e) {
		 				redraw_functionTable(mytxtNum); 				
		 				
		 			}  	
		 		});
		 	 
		 	 superPanel.add(radioSuper);
		 	 JPanel teacherPanel = new JPanel(new GridLayout(1,1));
		 	 teacherPanel.setBackground(green);
		 	 radioTeacher = new JRadioButton("112 Teacher");
		 	 radioTeacher.setBackground(green);
		 	 radioTeacher.setForeground(yellow);
		 	 radioTeacher.addActionListener(new ActionListener() {
		 			public void actionPerformed(ActionEvent e) {
		 				redraw_functionTable(mytxtNum); 				
		 				
		 			}  	
		 		});
		 	 
		 	 teacherPanel.add(radioTeacher);
		 	 
		 	 
		 	 JPanel counselPanel = new JPanel(new GridLayout(1,1));
		 	 counselPanel.setBackground(green);
		 	 radioCounsel = new JRadioButton("113 Therapist/Spec/Counselor");
		 	 radioCounsel.setBackground(green);
		 	 radioCounsel.setForeground(yellow);
		 	 radioCounsel.addActionListener(new ActionListener() {
		 			public void actionPerformed(ActionEvent e) {
		 				redraw_functionTable(mytxtNum); 				
		 				
		 			}  	
		 		});
		 	counselPanel.add(radioCounsel);
		 	 JPanel secPanel = new JPanel(new GridLayout(1,1));
		 	 secPanel.setBackground(green);
		 	 radioSec = new JRadioButton("114 Clerical/Secretarial");
		 	 radioSec.setBackground(green);
		 	 radioSec.setForeground(yellow);
		 	 radioSec.addActionListener(new ActionListener() {
		 			public void actionPerformed(ActionEvent e) {
		 				redraw_functionTable(mytxtNum); 				
		 				
		 			}  	
		 		});
		 	 	 secPanel.add(radioSec);
		 	 	 
		 	 	 JPanel aidPanel = new JPanel(new GridLayout(1,1));
		 	 	 aidPanel.setBackground(green);
		 	 	 radioAid = new JRadioButton("115 Teacher's Aide");
		 	 	 radioAid.setBackground(green);
		 	 	 radioAid.setForeground(yellow);
		 	 	 radioAid.addActionListener(new ActionListener() {
		 	 			public void actionPerformed(ActionEvent e) {
		 	 				redraw_functionTable(mytxtNum); 				
		 	 				
		 	 			}  	
		 	 		});
		 	 	aidPanel.add(radioAid);
		 	 	 JPanel servicePanel = new JPanel(new GridLayout(1,1));
		 	 	 servicePanel.setBackground(green);
		 	 	 radioService = new JRadioButton("116 Service Worker");
		 	 	 radioService.setBackground(green);
		 	 	 radioService.setForeground(yellow);
		 	 	 radioService.addActionListener(new ActionListener() {
		 	 			public void actionPerformed(ActionEvent e) {
		 	 				redraw_functionTable(mytxtNum); 				
		 	 				
		 	 			}  	
		 	 		});
		 	 	 servicePanel.add(radioService);
		 	 	 
		 	 	 JPanel skillPanel = new JPanel(new GridLayout(1,1));
		 	 	 skillPanel.setBackground(green);
		 	 	 radioSkill = new JRadioButton("117 Skilled Craftsman");
		 	 	 radioSkill.setBackground(green);
		 	 	 radioSkill.setForeground(yellow);
		 	 	 radioSkill.addActionListener(new ActionListener() {
		 	 			public void actionPerformed(ActionEvent e) {
		 	 				redraw_functionTable(mytxtNum); 				
		 	 				
		 	 			}  	
		 	 		});
		 	 	 skillPanel.add(radioSkill);
		 	 	 
		 	 	 JPanel otPanel = new JPanel(new GridLayout(1,1));
		 	 	 otPanel.setBackground(green);
		 	 	 radioOt = new JRadioButton("118 Other Personnel");
		 	 	 radioOt.setBackground(green);
		 	 	 radioOt.setForeground(yellow);
		 	 	 radioOt.addActionListener(new ActionListener() {
		 	 			public void actionPerformed(ActionEvent e) {
		 	 				redraw_functionTable(mytxtNum); 				
		 	 				
		 	 			}  	
		 	 		});
		 	 	 otPanel.add(radioOt);
		 	 	 
		 	 	 JPanel othPanel = new JPanel(new GridLayout(1,1));
		 	 	 othPanel.setBackground(green);
		 	 	 radioOth = new JRadioButton("119 Other Personnel");
		 	 	 radioOth.setBackground(green);
		 	 	 radioOth.setForeground(yellow);
		 	 	 radioOth.addActionListener(new ActionListener() {
		 	 			public void actionPerformed(ActionEvent e) {
		 	 				redraw_functionTable(mytxtNum); 				
		 	 				
		 	 			}  	
		 	 		});
		 	 	 othPanel.add(radioOth);
		 	 	 
		 	 	 objectPanel.setLayout(new GridLayout(9+subrbuttons.length,1));
		 	   objectPanel.add(superPanel);
		 	   objectPanel.add(teacherPanel);
		 	   objectPanel.add(counselPanel);
		 	   objectPanel.add(secPanel);
		 	   objectPanel.add(aidPanel);
		 	   objectPanel.add(servicePanel);
		 	   objectPanel.add(skillPanel);
		 	   objectPanel.add(otPanel);
		 	   objectPanel.add(othPanel);
		 	   
		 	   // Sub functions
		 	   JPanel subPanel = null;
		 	   try {
		 	     for(int r = 0; r < subrbuttons.length; r++) {
		 	       subPanel = new JPanel(new GridLayout(1,1));
		 	   	   subPanel.setBackground(green);
		 	   	   subPanel.add(subrbuttons[r]);
		 	   	   objectPanel.add(subPanel);
		 	     }
		 	   }catch(Exception setsbuttons) {
		 	     setsbuttons.printStackTrace();
		 	   }
		 	   
		 	   JPanel functionPanel = new JPanel();
		 	   functionPanel.setBackground(green);
		 	   
		 	   
		 	   
		 	   myTableVector2 = new Vector();
		 	   manualReader boxLoader = new manualReader();
		 	   functionV = new Vector();
		 	   functionV= boxLoader.getVector("obj_funct_class");
		 	   String value ="";
		 	   Vector lineV ;
		 	  
		 	   for (int i = 1; i < functionV.size(); i++) {
		 			value = StringUtil.scrub(functionV.elementAt(i).toString());
		 			if (!value.equals("")) {
		 				value = value.substring(0, 8) 
		 				+ value.substring(9, value.length());
		 					lineV = new Vector();
		 				    lineV.addElement(new Boolean(false));
		 					lineV.addElement(value);
		 					myTableVector2.addElement(lineV);
		 				}
		 		}
		 	  functionScroll = new JScrollPane();
		 	  functionScroll.setPreferredSize(new Dimension(250,330));
		 	  create_func_table(txtNum);
		 	  reorder_functionTable(txtNum);
		 	  JPanel buttonPanel = new JPanel(new GridLayout(1,2,5,5));
		 	  buttonPanel.setBackground(green);
		 	  JButton cmdAll = new JButton("Select All");
		 	  cmdAll.addActionListener(new ActionListener(){
		 	    public void actionPerformed(ActionEvent e) {
		 	      int rowCount = myTable2.getRowCount();
		 	      for(int i = 0; i < rowCount; i++) {
		 	        myTable2.getModel().setValueAt(new Boolean(true), i, 0);
		 	      }
		 	      myTable2.repaint();
		 	      myTable2.revalidate();
		 	      update_objFuncV(mytxtNum);
		 	    }
		 	  });
		 	  JButton cmdReset = new JButton("Reset");
		 	  cmdReset.addActionListener(new ActionListener(){
		 	    public void actionPerformed(ActionEvent e) {
		 	      int rowCount = myTable2.getRowCount();
		 	      for(int i = 0; i < rowCount; i++) {
		 	        myTable2.getModel().setValueAt(new Boolean(false), i, 0);
		 	      }
		 	      myTable2.repaint();
		 	      myTable2.revalidate();
		 	      update_objFuncV(mytxtNum);
		 	    }
		 	  });
		 	  buttonPanel.add(cmdAll);
		 	  buttonPanel.add(cmdReset);
		 	  
		 	  functionBox.addWindowListener(new WindowAdapter(){
		 	    public void windowClosing(WindowEvent e) {
		 	        update_objFuncV(mytxtNum);
		 	    }
		 	  });
		 	  functionPanel.add(functionScroll,BorderLayout.WEST);
		 	  functionPanel.add(buttonPanel,BorderLayout.SOUTH);
		 	  objMain.add(objectPanel);
		 	  objMain.add(functionPanel);
		 	  functionBox.getContentPane().add(objMain, BorderLayout.CENTER);
		  
		   functionBox.setVisible(true);
		   functionBox.toFront(); 
	 	
	}

}
