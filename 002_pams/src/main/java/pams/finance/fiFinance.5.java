package pams.finance;
import java.awt.Color;
import java.awt.Font;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.print.Printable;
import java.sql.ResultSet;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.DefaultCellEditor;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.manualReader;

public class fiFinance extends JFrame 
  implements TableColumnModelListener, ListSelectionListener, 
             MouseListener, TableModelListener, KeyListener, Printable
{
  JTable           myTable = new JTable();
  JTable           myDetail = new JTable();
  private TableColumn column;
      
  String           dateFROM;
  
  Vector           accountVectorV;
  ResultSet        tmpRS;
  
  DataLink         dlink = null;
  Master           master;

  Color            greenColor = new Color(204,255,204);
  Color            yellowColor = new Color(250,251,206);
  Color	           blueColor = new Color(204,255,255);
  Color	           white = new Color(255,255,255);
  String           scTO = "";
  String           scFROM = "";
  String           DistrictTo;
  String           DistrictFrom;
  String           SchoolFrom;
  JTextField       posting;

  private class BlankCell extends DefaultTableCellRenderer {

    Color blueColor = new Color(204,255,255); 

    protected void setValue(Object value) {
      Font myFont = new Font(getName(), Font.PLAIN, 10);
      
      if ((value != null) && (value instanceof String)) {
        String str = (String)value;
        setFont(myFont);
        setHorizontalAlignment(DefaultTableCellRenderer.RIGHT);
        if (str.trim().equals("0.00")) 
          setText("");
        else
          setText(str);
      }
      else {
        setText("");
      }
    }

  }

  public void setColumnSizes7(int i) {
    try {
      TableColumn column = null;

      int numCols = myTable.getModel().getColumnCount();
      if (i == 2) {
    	numCols = myDetail.getModel().getColumnCount();
    	myDetail.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
      }
      else
        myTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
      Color[] color = new Color[] {yellowColor, greenColor, greenColor, 
        yellowColor, yellowColor, yellowColor, Color.white, blueColor, blueColor, 
        blueColor,blueColor, blueColor, greenColor};
      String[] toolTip = new String[] {"Vendor Number", "Account Number",
        "Description", "PostDate", "Voucher Number","Check Number", 
        "Beginning Balance", 
        "Monthly Revenue Adjustments (code 21, 40)", 
        "Monthly Revenue Deposits (code 30,31, 32 & 34)",
        "Monthly Expenses Adjustment (code 24,50,51)",
        "Monthly Expenses Expenses (code 10,11, & 12)",
        "Monthly Total","Ending Balance"};
      int[]   minArray = new int[] {15, 20, 15, 30, 30, 30, 35, 20, 15, 35, 20, 20, 20}; 
      int[]   maxArray = new int[] {240, 100, 230, 100, 100, 100, 100, 120, 120, 120, 120, 100, 100}; 
      int[]   preArray = new int[] {160, 62, 120, 90, 90, 90, 90, 90, 90, 90, 90, 90, 90}; 
           
      
      for (int j = 0; j<numCols; j++) {
    	  if (i == 2) 
              column = myDetail.getColumnModel().getColumn(j);
    	  else
    		  column = myTable.getColumnModel().getColumn(j);
    		  if (column == null) return;
             column.setMinWidth(minArray[j]);
             column.setMaxWidth(maxArray[j]);
             column.setPreferredWidth(preArray[j]); 
             column.setWidth(preArray[j]);
             if (j > 5) {
    	         BlankCell render = new BlankCell();
    	         render.setBackground(color[j]);
    	         render.setToolTipText(toolTip[j]);
    	         column.setCellRenderer(render);
             }
             else {
            	 DefaultTableCellRenderer render = new DefaultTableCellRenderer();
            	 render.setBackground(color[j]);
            	 render.setToolTipText(toolTip[j]);
            	 column.setCellRenderer(render);
             }
      }
    }
    catch (Exception e) {System.out.println("in setColumnSizes7 for myTable, Exception e is: "+e);}
    return;
  }
  public void setColumnSizes72(int i) {
	    try {
	      TableColumn column = null;
	      int numCols = myTable.getModel().getColumnCount();
	      myTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
	      Color[] color = new Color[] {greenColor, greenColor, Color.white, 
	        blueColor, blueColor, blueColor, 
	        blueColor,blueColor, greenColor};
	      String[] toolTip = new String[] {"Account Number","Description",
	        "Beginning Balance", 
	        "Monthly Revenue Adjustments (code 21, 40)", 
	        "Monthly Revenue Deposits (code 30,31, 32 & 34)",
	        "Monthly Expenses Adjustment (code 24,50,51)",
	        "Monthly Expenses Expenses (code 10,11, & 12)",
	        "Monthly Total","Ending Balance"};
	      int[]   minArray = new int[] {20, 15, 35, 20, 15, 35, 20, 20, 20}; 
	      int[]   maxArray = new int[] {100, 230, 120, 120, 120, 120, 120, 120, 120}; 
	      int[]   preArray = new int[] {62, 120, 80, 80, 80, 80, 80, 80, 80}; 
	           
	      for (int ii = 0; ii<numCols; ii++) {
    		  column = myTable.getColumnModel().getColumn(ii);
    		  if (ii > 1) {
	         	  BlankCell tcr = new BlankCell();
		     	  tcr.setBackground(color[ii]);
		     	  tcr.setToolTipText(toolTip[ii]); 
				  column.setCellRenderer(tcr);
    		  }
    		  else {
    			  DefaultTableCellRenderer render = new DefaultTableCellRenderer();
    			  render.setBackground(color[ii]);
    			  render.setToolTipText(toolTip[ii]);
    			  column.setCellRenderer(render);
    		  }
		  column.setMinWidth(minArray[ii]);
		  column.setMaxWidth(maxArray[ii]);
		  column.setPreferredWidth(preArray[ii]);
		  column.setWidth(preArray[ii]);
	      }
	    }
	    catch (Exception e) {System.out.println("in setColumnSizes72 for myTable, Exception e is: "+e);}
	  }

  public void setColumnSizes73(int i) {
    try {
      TableColumn column = null;
      int numCols = myTable.getModel().getColumnCount();
      myTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
      Color[] color = new Color[] {yellowColor, greenColor, greenColor, greenColor, 
        yellowColor, yellowColor, yellowColor, Color.white, blueColor, blueColor, 
        blueColor,blueColor, blueColor, greenColor};
      String[] toolTip = new String[] {"Vendor Number", "Account Number",
        "Description","Category", "PostDate", "Voucher Number","Check Number", 
        "Beginning Balance", 
        "Monthly Revenue Adjustments (code 21, 40)", 
        "Monthly Revenue Deposits (code 30,31, 32 & 34)",
        "Monthly Expenses Adjustment (code 24,50,51)",
        "Monthly Expenses Expenses (code 10,11, & 12)",
        "Monthly Total","Ending Balance"};
      int[]   minArray = new int[] {15, 20, 15, 30, 30, 30, 30, 35, 20, 15, 35, 20, 20, 20}; 
      int[]   maxArray = new int[] {240, 100, 230, 100, 100, 100, 100, 100, 120, 120, 120, 120, 100, 100}; 
      int[]   preArray = new int[] {120, 62, 120, 90, 40, 90, 90, 90, 90, 90, 90, 90, 90, 90}; 
           
      
      for (int j = 0; j<numCols; j++) {
    	  column = myTable.getColumnModel().getColumn(j);
    	  if (column == null) return;
          column.setMinWidth(minArray[j]);
          column.setMaxWidth(maxArray[j]);
          column.setPreferredWidth(preArray[j]);
          column.setWidth(preArray[j]);
          if (j > 5) {
    	      BlankCell render = new BlankCell();
    	      render.setBackground(color[j]);
    	      render.setToolTipText(toolTip[j]);
    	      column.setCellRenderer(render);
          }
          else {
        	  DefaultTableCellRenderer render = new DefaultTableCellRenderer();
        	  render.setBackground(color[j]);
        	  render.setToolTipText(toolTip[j]);
        	  column.setCellRenderer(render);
          }
      }
    }
    catch (Exception e) {System.out.println("in setColumnSizes73 for myTable, Exception e is: "+e);}
    return;
  }

  public void setColumnSizes8(int i) {
    try {
      TableColumn column = null;
      int numCols = myTable.getModel().getColumnCount();
      myTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
      for (int ii = 0; ii<numCols; ii++) {
        column = myTable.getColumnModel().getColumn(ii);
        if (column == null) return;
	Color[] color = new Color[] {Color.red, greenColor, yellowColor, yellowColor, 
	blueColor, blueColor,Color.white, greenColor, Color.green, Color.blue,Color.white};
	String[] toolTip = new String[] {"Delete", "PayDate", "Vendor Number", 
	"Vendor Reference Number","Account Number","Account Description",
	"Check Number", "Amount Posted", "Save Record","Show Info","Record Number"};
	int[] minArray = new int[] {15, 35,20,20,30,30,40,15,15,15,40,};
	int[] maxArray = new int[] {15, 200,120,200,100,200,100,100,15,15,80};
	int[] preArray = new int[] {15, 80,75,80,60,130,60,70,15,15,60};
        
        for (int j = 0; j < 11; j++) {
		DefaultTableCellRenderer render = new DefaultTableCellRenderer();
		render.setBackground(color[j]); 
		render.setAlignmentY(10.0F);
		javax.swing.ToolTipManager.sharedInstance().setInitialDelay(0);
		render.setToolTipText(toolTip[j]);
		switch (j) {
			case 5 : 	 
				render.setHorizontalAlignment (SwingConstants.LEFT);
				break;
			case 7 : 	 
				render.setHorizontalAlignment (SwingConstants.RIGHT);
				break;
			default : 	 
				render.setHorizontalAlignment (SwingConstants.CENTER);
		}
	  	column = myTable.getColumnModel().getColumn(j);
	
		column.setCellRenderer(render);
		column.setMinWidth(minArray[j]);
		column.setMaxWidth(maxArray[j]);
		column.setPreferredWidth(preArray[j]);
		column.setWidth(preArray[j]);
		if(j==1) {
			posting = new JTextField();	
			 posting.addMouseListener(new MouseAdapter() {
                          public void mouseReleased(MouseEvent e) {
                            int k = e.getClickCount();
                            if (k >= 0)
                              showDate(posting, 3);
                          }
                        });
			column.setCellEditor (new DefaultCellEditor(posting));
		}
	}	
      }
    } catch (Exception e) {System.out.println("in setColumnSizes8 for myTable, Exception e is: "+e);
	}
      }

  public void setColumnSizes9(int i) {
    try {
      TableColumn column = null;
      int numCols = myTable.getModel().getColumnCount();
      myTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
      for (int ii = 0; ii<numCols; ii++) {
		column = myTable.getColumnModel().getColumn(ii);
		if (column == null) return;
		DefaultTableCellRenderer render[] = new DefaultTableCellRenderer[8];
		Color[] color = new Color[] {greenColor,yellowColor, yellowColor, blueColor, 
		blueColor,Color.white, greenColor, greenColor};
		String[] toolTip = new String[] {"PayDate", "Vendor Number", "Vendor Reference Number",
		"Account Number","Account Description","PO No.", "Check Number", "Amount Posted"};

		for (int x = 0; x < 8; x ++) {	
			render[x] = new DefaultTableCellRenderer();
			render[x].setBackground(color[x]); 
			render[x].setAlignmentY(10.0F);
			javax.swing.ToolTipManager.sharedInstance().setInitialDelay(0);
			render[x].setToolTipText(toolTip[x]);
		}
		int[] minArray = new int[] {35,20,20,30,30,40,40,15};
		int[] maxArray = new int[] {200,120,200,100,200,100,100, 100};
		int[] preArray = new int[] {90,80,70,70,120,60,70,80};
	  	for (int j = 0; j < 8; j++) {
			column = myTable.getColumnModel().getColumn(j);
			column.setCellRenderer(render[j]);
			column.setMinWidth(minArray[j]);
			column.setMaxWidth(maxArray[j]);
			column.setPreferredWidth(preArray[j]);
			column.setWidth(preArray[j]);
		}		
      }
    } catch (Exception e) {System.out.println("in setColumnSizes9 for myTable, Exception e is: "	+e); 
	}
      }

  public void setColumnSizes98(int i) {
	    try {
	      TableColumn column = null;
	      int numCols = myDetail.getModel().getColumnCount();
	      myDetail.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
	      for (int ii = 0; ii<numCols; ii++) {
			column = myDetail.getColumnModel().getColumn(ii);
			if (column == null) return;
			DefaultTableCellRenderer render[] = new DefaultTableCellRenderer[14];
			Color[] color = new Color[] {yellowColor,greenColor, greenColor, yellowColor, 
			yellowColor,yellowColor, Color.white, blueColor, blueColor, blueColor,blueColor, blueColor, greenColor};
	        String[] toolTip = new String[] {"Vendor Number", "Account Number",
	                "Description", "PostDate", "Voucher Number","Check Number", 
	                "Beginning Balance", 
	                "Monthly Revenue Adjustments (code 21, 40)", 
	                "Monthly Revenue Deposits (code 30,31, 32 & 34)",
	                "Monthly Expenses Adjustment (code 24,50,51)",
	                "Monthly Expenses Expenses (code 10,11, & 12)",
	                "Monthly Total","Ending Balance"};
	
			for (int x = 0; x < 13; x ++) {	
				render[x] = new DefaultTableCellRenderer();
				render[x].setBackground(color[x]); 
				render[x].setToolTipText(toolTip[x]);
			}
			int[] minArray = new int[] {15, 20, 15, 30, 30, 30, 35, 20, 15, 35, 20, 20, 20}; 
		    int[] maxArray = new int[] {240, 100, 230, 100, 100, 100, 100, 120, 120, 120, 120, 100, 100};
			int[] preArray = new int[] {120,62,120,90,90,90,90,90,90,90,90,90,90};
		  	for (int j = 0; j < 13; j++) {
				column = myDetail.getColumnModel().getColumn(j);
				column.setCellRenderer(render[j]);
				column.setMinWidth(minArray[j]);
				column.setMaxWidth(maxArray[j]);
				column.setPreferredWidth(preArray[j]);
				column.setWidth(preArray[j]);
			}		
	      }
	    } catch (Exception e) {System.out.println("in setColumnSizes98 for myTable, Exception e is: "	+e); 
		}
  }


  public void getIntro(String code, JTextArea infoTxtArea, String code2) {
    StringBuffer info = new StringBuffer("");
    manualReader mReader = new manualReader();
    Vector vec = mReader.getVector(code, 1);
    Enumeration En = vec.elements();
    while (En.hasMoreElements()){
      info.append(En.nextElement().toString()+"\n");
    }
    infoTxtArea.setText(info.toString());
    infoTxtArea.setCaretPosition(0);
    Vector vec2 = mReader.getVector(code2, 1);
    Enumeration En1 = vec2.elements();
    while (En1.hasMoreElements()){
      info.append(En1.nextElement().toString()+"\n");
    }

    infoTxtArea.setText(info.toString());
    infoTxtArea.setCaretPosition(0);
  }

  public void getKeyData(String post, Object refno, String vendNo) {
    String queryS = "select gldistrict, glschool, glpostdate, glpaydate from gledger where ";
    queryS = queryS + "glvenno = '"+vendNo+"' and glrefno ='"+refno+"' and glpaydate ='"+post+"'";
    try {
      tmpRS = dlink.executeQuery(queryS, false);
      createKeyDataList(tmpRS);
    } catch (Exception io) {System.out.println(queryS); System.out.println("Error at : "+io); }  
  }

  public String getSite() {
    ResultSet tmpRS = null;
    String query, siteName;
    
    if (scFROM.equals(scTO)) {
      query = "SELECT spname FROM sponsor WHERE spschool = '"+scFROM+"' AND spyear = '"+master.getSysYear()+"'";
      try {
        tmpRS = dlink.executeQuery(query, false);
      } catch (Exception io) { System.out.println(query); System.out.println("Error at : "+io);}
      try {
        if (tmpRS.first()) {
          siteName = tmpRS.getString("spname");
          siteName = siteName.trim();
        }
        else
          siteName = scFROM; 
      } catch (Exception ei) {
        System.out.println("site name"); siteName = scFROM;}
    }
    else {
      if (scTO.equals("9999"))
        siteName = "CENTRAL OFFICE";
      else      
        siteName = scFROM+" - "+scTO;
    }

    return siteName;
  }
  public void Account (int i, int k, int type, String trans) {
	  String dateSTART = dateFROM;
    System.out.println("Account");
    
    
    try {
      StringTokenizer str = new StringTokenizer(dateFROM, "/");
      String mon = str.nextToken();
      String date = str.nextToken();
      String year = str.nextToken();
      dateFROM = year+"-"+mon+"-"+date;
	}
	catch (Exception io) {System.out.println("Date was already formatted");}

    try {
        StringTokenizer str = new StringTokenizer(dateFROM, "-");
        String year = str.nextToken();
        String mon = str.nextToken();
        int monI = Integer.parseInt(mon);
        int yearI = Integer.parseInt(year);
        if(monI < 7)
        	yearI--;
        dateSTART = String.valueOf(yearI)+"-07-01";
  	}
  	catch (Exception io) {System.out.println("Date was already formatted dateSTART");}
  	
    ResultSet rs = null ;
    String queryS = "SELECT DISTINCT ON (glaccount) glaccount, glacctdesc FROM gledger WHERE ";
    queryS = queryS + "(gldistrict >= '"+DistrictFrom+"' AND gldistrict <= '"+DistrictTo+"') ";
    queryS = queryS + "AND (btrim(glschool) IN ('"+SchoolFrom+"','700','') OR glschool is null)";
    queryS = queryS + "AND glaccount is not null AND glttype ='00' ";
    queryS = queryS + "AND glpostdate >= '" + dateSTART + "' ";
    queryS = queryS + "ORDER BY glaccount, glacctdesc, glpaydate DESC";
        
    try {
      System.out.println("Account query = "+queryS);
	rs = dlink.executeQuery(queryS, false);	
	} catch (Exception e){e.printStackTrace();}
    try {
        if(rs == null || !rs.first()) 
        {
                      queryS = "SELECT DISTINCT ON (glaccount) glaccount, glacctdesc FROM gledger WHERE ";
                      queryS = queryS + "(gldistrict >= '"+DistrictFrom+"' AND gldistrict <= '"+DistrictTo+"') ";
                      queryS = queryS + "AND glaccount is not null AND glttype ='00' ";
                      queryS = queryS + "AND glpostdate >= '" + dateSTART + "' ";
                      queryS = queryS + "ORDER BY glaccount, glacctdesc, glpaydate DESC";
                      System.out.println("Account query = "+queryS);
	              rs = dlink.executeQuery(queryS, false);
        }
        rs.beforeFirst();
	} catch (Exception e){e.printStackTrace();}
    //get the account vector
    accountVectorV = createAccountList(rs, i);
    if (i == 0 || i == 2){
      createAccountTable(accountVectorV, i, k, type, trans);
    }
  }

}
