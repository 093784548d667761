package pams.stumaster;

import PamsCoreLib.misc.PCLDataLink;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collections;
import java.util.Comparator;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.DefaultListSelectionModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import pams.Master;
import pams.misc.ExcelAdapter;
import pams.misc.TableSorter;
import pams.misc.miscTableHide;
import pams.misc.showDialog;
import pams.sched.scUtility;
import pams.ui.UIButton;

@SuppressWarnings("unchecked")

public class stOptionsReport extends javax.swing.JFrame{
    
    String PermitS, schoolDistrictS, schoolNumberS, schoolYearS;
    String asofdateS;
    miscTableHide stuRosterTblHideModel;
    boolean columnsVisible[];
    Master master;
    PCLDataLink pcldlink;
    boolean firstSetBool;
    Color panelbg, yellowColor, greenColor, ltBlueC;
    scUtility scu;
    
    int screenHeight,screenWidth;
    
    Vector districtsV;
    Vector yearsV;

    private JTextField asofdatejTextField;
    private JPanel botPanel;
    private JComboBox districtCombo;
    private JLabel districtLabel;
    private UIButton helpB;
    private JTable loadSchoolTable;
    private JPanel mainPanel;
    private JPanel midPanel;
    private UIButton printB;
    private UIButton quitB;
    private JScrollPane rosterDisplayPersonnelScrollPane;
    private JTable rosterDisplayPersonnelTable;
    private JPanel rosterDisplayTablePersonnelPanel;
    private UIButton setupB;
    private JPanel setupBottomPanel;
    private JPanel setupButtonPanel;
    private JDialog setupDial;
    private JPanel setupMainPanel;
    private UIButton setupOkButton;
    private JPanel setupTopPanel;
    private JLabel topInfoLabel;
    private JPanel topPanel;
    private JComboBox yearCombo;
    private JPanel yearDistPanel;
    private JLabel yearLabel;

    /**
     * Builds the column-hiding menu in groups of 15. Columns 0-14 go in the top menu, 15-29 in
     * "Continued >>", and 30-44 in "Continued More >>". Any column from 45 up gets no checkbox.
     */
    private JMenu createMenus(final JTable myTable, final Vector headers){
        JMenu columnsMenu = new JMenu("Hide Columns");
        columnsMenu.setHorizontalAlignment(JMenu.LEFT);
        columnsMenu.add("Hide Columns");
        final int colCount = headers.size();
        //seperate the headers  
        JMenu subMenuA = new JMenu("Continued >>");
        subMenuA.add("Hide Columns");
        JMenu subMenuB = new JMenu("Continued More >>");
        subMenuB.add("Hide Columns");
        Vector tmpHeaders = new Vector(1,1);
        // Passed to each checkbox so its listener can turn a position within a group back into the
        // flat column index.
        int headerNumber = 0;    //determines which subMenu to place this header under
             
        for(int c=0;c<colCount;c++){
            if(c < 15){
                columnsMenu.add(createCheckboxMenuItem(headers.get(c).toString(), c, myTable,columnsMenu,headers, headerNumber));
            } else {               
                if(c<30){      
                    // The header slice for a group is built once, when its first column is
                    // reached. The slice stops at colCount, so a group with fewer than 15 columns
                    // at the end is handled correctly.
                    if((c % 15)==0){
                        tmpHeaders = new Vector(1,1);
                        headerNumber++;
                        int max = c+15;
                        if(max > colCount){
                            max = colCount;
                        }	
                        for(int h=c; h < max; h++){	  
                            tmpHeaders.add(headers.get(h));	
                        } 
                    }
                    subMenuA.add(createCheckboxMenuItem(headers.get(c).toString(), c, myTable,subMenuA,tmpHeaders, headerNumber));
                } else if(c<45){
                    if((c % 15)==0){
                        tmpHeaders = new Vector(1,1);
                        headerNumber++;
                        int max = c+15;
                        if(max > colCount){
                            max = colCount;
                        }	
                        for(int h=c; h < max; h++){	  
                            tmpHeaders.add(headers.get(h));	
                        } 
                    }
                    subMenuB.add(createCheckboxMenuItem(headers.get(c).toString(), c, myTable,subMenuB,tmpHeaders, headerNumber));
                    // The third menu is attached under the second only after its last column is
                    // added. With 30 columns or fewer it is never attached.
                    if((c+1)==colCount){
                        subMenuA.add(subMenuB);
                    }
                }
            }     
        }
        
        //setup the submenus
        if(colCount > 15){
            columnsMenu.add(subMenuA);
        }
        
        return columnsMenu;
    }
  
    /**
     * The returned checkbox starts selected. Toggling it updates columnsVisible, pushes the array
     * to the hide model, rebuilds the table structure and reapplies the column widths.
     */
    private JCheckBox createCheckboxMenuItem(String name, final int col,
	final JTable myTable, final JMenu columnsMenu, final Vector headerV, final int headerNumber) {
	JCheckBox checkboxMenuItem = new JCheckBox(name);
	checkboxMenuItem.setSelected(true);
 	// Every column starts visible. columnsVisible must already be allocated with at least as many
 	// entries as there are headers, or this throws.
 	columnsVisible[col] = true;
	checkboxMenuItem.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		try{
		    JCheckBox tmpB = (JCheckBox)e.getSource();
		    String event = tmpB.getText();
		    int c;
		    // The clicked box is found by matching its text against this group's headers. If two
		    // headers share a name, the loop also updates each later match.
		    int num = headerV.size();
		    for(c=0;c<num;c++){
			String colName = (headerV.get(c)).toString();
			if(event.equals(colName)){
			    // Item 0 of each menu is the plain "Hide Columns" label added when the menu was
			    // built, so checkbox c sits at menu position c+1. Adding any other item ahead of
			    // the checkboxes would toggle the wrong column.
			    JCheckBox check = (JCheckBox)columnsMenu.getMenuComponent(c+1);
			    if(headerNumber>0){
				// Rebuilds the flat column index from the group-local index. Group 1 holds columns
				// 15-29 and group 2 holds 30-44, so c=2 in group 1 gives pos 17. This relies on
				// every group after the first starting at a multiple of 15.
				int pos = (c)+(headerNumber*15);
				columnsVisible[pos] = check.isSelected();
			    } else {
				columnsVisible[c] = check.isSelected();
			    }
			    stuRosterTblHideModel.updateColumnsVisible(columnsVisible);
			    ((AbstractTableModel)myTable.getModel()).fireTableStructureChanged();
			    setColumnWidth();
			}
		    }
		} catch (Exception eio){
		    System.out.println("createCheckboxMenuItem:actionPerformed " + eio.getMessage()); 
		    eio.printStackTrace();
		}
	    }
	
	});
	return checkboxMenuItem; 
    }
    
    /**
     * Rebuilds the roster table from rows of row vectors. Each row is read as 0=school, 2=last
     * name and 3=first name, matching the headers from createDisplayPersonnelTableHeader. The
     * whole table, scroll pane and sorter are replaced on every call.
     */
    void createRosterDisplayPersonnelTable(Vector tblrowsV, final Container inpane){
        try{
            Vector persHeadersV = createDisplayPersonnelTableHeader();
            if(persHeadersV==null){
                persHeadersV = new Vector(1,1);
            }
            
            try{
                if(tblrowsV==null){
                    tblrowsV = new Vector(1,1);
                }
                // With no rows, a single row of blank strings, one per header, is added so the
                // table still shows its columns.
                if(tblrowsV.size()<1){
                    Vector colsV = new Vector(1,1);
                    for(int hI=0;hI<persHeadersV.size();hI++){
                        colsV.addElement("");
                    }
                    tblrowsV.addElement(colsV);
                    colsV = null;
                } else {
                    //sort the Vector accordingly
                    try{            
                        //sort by school, last name, first name; the sorts are stable,
                        //so the least significant column is sorted first
                        Collections.sort(tblrowsV, new Comparator(){		
                            public int compare(Object o1, Object o2){
                                Vector v1 = (Vector)o1;
                                Vector v2 = (Vector)o2;
                                // toString() runs before the null check, so a null cell throws
                                // here. The exception is caught below and the rows are left in
                                // whatever order the sorts reached.
                                String val1S = v1.elementAt(3).toString(); //first name
                                String val2S = v2.elementAt(3).toString(); //first name
                                if(val1S==null){
                                    val1S = ""; 
                                }
                                val1S = val1S.trim();
                                if(val2S==null){
                                    val2S = ""; 
                                }
                                val2S = val2S.trim();
                                return val1S.compareTo(val2S);
                            }
                        });
                        // Collections.sort is stable, so sorting by last name after first name
                        // keeps first-name order among equal last names.
                        Collections.sort(tblrowsV, new Comparator(){		
                            public int compare(Object o1, Object o2){
                                Vector v1 = (Vector)o1;
                                Vector v2 = (Vector)o2;
                                String val1S = v1.elementAt(2).toString(); //last name
                                String val2S = v2.elementAt(2).toString(); //last name
                                if(val1S==null){
                                    val1S = ""; 
                                }
                                val1S = val1S.trim();
                                if(val2S==null){
                                    val2S = ""; 
                                }
                                val2S = val2S.trim();
                                return val1S.compareTo(val2S);
                            }
                        });
                        //last sort by school number
                        Collections.sort(tblrowsV, new Comparator(){		
                            public int compare(Object o1, Object o2){
                                Vector v1 = (Vector)o1;
                                Vector v2 = (Vector)o2;
                                String val1S = v1.elementAt(0).toString(); 
                                String val2S = v2.elementAt(0).toString(); 
                                if(val1S==null){
                                    val1S = ""; 
                                }
                                val1S = val1S.trim();
                                if(val2S==null){
                                    val2S = ""; 
                                }
                                val2S = val2S.trim();
                                return val1S.compareTo(val2S);
                            }
                        });
                        
                    } catch (Exception sortv){
                        sortv.printStackTrace();
                    }
                }
                
            } catch (Exception validaterows){
                validaterows.printStackTrace();
            }
            try{
                // The old scroll pane may be absent on the first call, so a failed remove is
                // ignored.
                rosterDisplayTablePersonnelPanel.remove(rosterDisplayPersonnelScrollPane);
            } catch (Exception scrollRmEx){};
            
            rosterDisplayPersonnelTable.removeAll();
            rosterDisplayTablePersonnelPanel.revalidate();
            rosterDisplayTablePersonnelPanel.repaint();
            
            // The header click listener is attached to the new table, so clicking a header
            // re-sorts after the initial ordering above.
            TableSorter stuTblSorter = new TableSorter(new DefaultTableModel(tblrowsV, persHeadersV));
            rosterDisplayPersonnelTable = new JTable(stuTblSorter);
            stuTblSorter.addMouseListenerToHeaderInTable(rosterDisplayPersonnelTable);	
            	    
            try{
                new ExcelAdapter(rosterDisplayPersonnelTable); //attach the Excel clipboard adapter to the table
            } catch (Exception setexceladapter){
                System.out.println("exception setexceladapter is:  " + setexceladapter);
		new showDialog(inpane, "Unable to attach the Excel Adapter to the\nroster table.\n\nERROR:\n\n"+setexceladapter.toString(), true);	
            }            
             
            rosterDisplayPersonnelTable.getTableHeader();
            rosterDisplayPersonnelTable.getSelectionModel().setSelectionMode(DefaultListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
            rosterDisplayPersonnelTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF); //NOTE: causes use of horizontal scrollpane
            
            // 20 and 30 are the Swing constants for VERTICAL_SCROLLBAR_AS_NEEDED and
            // HORIZONTAL_SCROLLBAR_AS_NEEDED, passed as raw ints.
            int h = 20;  //JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED;
            int v = 30;  //JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED;
            
            rosterDisplayPersonnelScrollPane = new JScrollPane(rosterDisplayPersonnelTable, h, v);       
            
            // Must run after the new table exists and before the pane is shown. It sizes the
            // columns and sets their tooltips.
            setPersonnelColumns();
            rosterDisplayTablePersonnelPanel.add(rosterDisplayPersonnelScrollPane);
            rosterDisplayTablePersonnelPanel.revalidate();
            rosterDisplayTablePersonnelPanel.repaint();   
           	  	    
        } catch (Exception createtbl){
            createtbl.printStackTrace();
            System.out.println("in 'createRosterDisplayPersonnelTable', exception createrentblallerr is: " + createtbl.toString());
            new showDialog(inpane, "Unable to show the personnel roster.\n\nERROR:\n\n"+createtbl.toString(), true);	
        }
    }
    
    Vector createDisplayPersonnelTableHeader(){
        String s;
        Vector persHeadersV = new Vector(1,1);
        StringTokenizer tokenizer;
        
        // The order of these names sets the column order, and each name must match a label checked
        // in setPersonnelColumns for its width and tooltip.
        tokenizer = new StringTokenizer("Sch,StaffID,Last Name,First Name,LDate,CertNum,CertFromDate,CertToDate", ",");
        int len = tokenizer.countTokens();
        for(int ii = 0; ii < len; ii++){
            s = tokenizer.nextToken();
            if(s==null){
                s = ""; 
            }
            s = s.trim();
            persHeadersV.addElement(s);
        }
        tokenizer = null;
        return persHeadersV;
    }
    
    /**
     * Widths and tooltips are picked by header text. An unmatched header gets 30 pixels and no
     * tooltip. A fresh renderer per column keeps each column's tooltip separate.
     */
    void setPersonnelColumns(){
        int widthI = 0;
        String headerS;
        DefaultTableCellRenderer renderer;
        for(int cI = 0; cI < rosterDisplayPersonnelTable.getColumnCount(); cI++){
            headerS = rosterDisplayPersonnelTable.getColumnModel().getColumn(cI).getHeaderValue().toString();
            if(headerS==null){
                headerS = "";
            }
            headerS = headerS.trim();
            renderer = new DefaultTableCellRenderer();
            
            TableColumn column = rosterDisplayPersonnelTable.getColumnModel().getColumn(cI);
            // With a minimum width of 0 a column can be dragged shut. No column can be widened
            // past 600 pixels.
            column.setMinWidth(0);
            column.setMaxWidth(600);
            widthI = 30; //default
            if(headerS.equals("Sch")){
                widthI = 30;
                renderer.setToolTipText("School number");
            } else if(headerS.equals("StaffID")){
                widthI = 60;
                renderer.setToolTipText("JPAMS identification number");
            } else if(headerS.equals("Last Name")){
                widthI = 100;
                renderer.setToolTipText("Employee's last name");
            } else if(headerS.equals("First Name")){
                widthI = 100;
                renderer.setToolTipText("Employee's first name");
            } else if(headerS.equals("LDate")){
                widthI = 80;
                renderer.setToolTipText("Employee's leave date");
            } else if(headerS.equals("CertNum")){
                widthI = 80;
                renderer.setToolTipText("Employee's certification number");
            } else if(headerS.equals("CertFromDate")){
                widthI = 80;
                renderer.setToolTipText("Employee's certification start date");
            } else if(headerS.equals("CertToDate")){
                widthI = 80;
                renderer.setToolTipText("Employee's certification end date");
            }
            
            column.setPreferredWidth(widthI);
            column.setCellRenderer(renderer);
        }
    }
    
    /**
     * Every cell value must itself be a JComponent, or the cast throws while painting.
     */
    class stOptionsReportCompCellRenderer implements  TableCellRenderer{
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
        boolean hasFocus, int row, int column) {
            return (JComponent)value;
        }
    }
        
    String getVersion(){
        return "v02.07.11.1 MLM";
    }
    
    /**
     * Drops references to the frame's data and components. It does not dispose the frame or reset
     * rosterDisplayPersonnelTable, the hide model or columnsVisible.
     */
    void closeall(){

        try{
            
            PermitS = null;
            schoolDistrictS = null;
            schoolNumberS = null;
            schoolYearS = null;
            asofdateS = null;
            master = null;
            pcldlink = null;
            // Set to true here, so any later use starts from the first-set state again.
            firstSetBool = true;
            panelbg= null;
            yellowColor = null;
            greenColor = null;
            ltBlueC = null;
            scu = null;

            // Puts back default sizes, not the screen dimensions.
            screenHeight = 600;
            screenWidth = 800;

            districtsV = null;
            yearsV = null;

            asofdatejTextField = null;
            botPanel = null;
            districtCombo = null;
            districtLabel = null;
            helpB = null;
            mainPanel = null;
            midPanel = null;
            printB = null;
            quitB = null;
            loadSchoolTable = null;
            setupB = null;
            setupBottomPanel = null;
            setupButtonPanel = null;
            setupDial = null;
            setupMainPanel = null;
            setupTopPanel = null;
            setupOkButton = null;
            topInfoLabel = null;
            topPanel = null;
            yearCombo = null;
            yearDistPanel = null;
            yearLabel = null;
            
        } catch (Exception closeerr){
            closeerr.printStackTrace();
        }
        
    }
    
}
