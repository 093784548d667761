package pams.stumaster;

import PamsCoreLib.misc.PCLDataLink;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.ToolTipManager;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import pams.misc.TableSorter;
import pams.misc.manualReader;
import pams.misc.miscButton;
import pams.misc.showDialog;
import pams.sched.scTableSorter;

public class stAimsWebInterface extends JFrame implements Runnable { //--------start class, instant variables
Thread myThread;
JDialog setupDial, setupDial1;
String schoolYearS, schoolDistrictS, schoolNumberS, schoolNameS,
PermitS, saveYrS, origSchoolS, stugdFromS,stugdToS,
fileselectedS,schinlistS,tempCode,tempCode1;
JRadioButton activeCB;
JTextField asOfDateT;
ResultSet stu0001RS;
ToolTipManager toolTipManager;
JPanel setupmidPanel,setupschselTablePanel,spedSelP,
spedCodesTblP,spedCodesButtonP;
Vector schoolsV, spedcodeselV;
JTable schselTable;
stAimswebSchNumSelTableModel staimwebTM;
JScrollPane selSchTblScroll;
Vector stuRptinfoV;
JScrollPane myTblScroll;
JTable myTable;
stAimsWebInterfaceTblModel aimwebLearnTM;
TableSorter aimsTblSorter;
JCheckBox tscriptTblSelCBox;
Container thisPane;
Color panelbg,yellowColor,greenColor, ltBlueC;
JFileChooser chooser;
String titleinfoS;
JLabel mainscrnPanelInfoLabel;
miscButton setupB, helpB, termsB,quitB,exportB;
showDialog myDialog;
JPanel mainPanel,topPanel,myTablePanel,
botPanel,mainButtonPanel,mainscrnsetupPanel;
JDialog processDialog;
JPanel processPanel, processPanel2;
JLabel processLabel;
JProgressBar pbar;
private PCLDataLink dlink;

//sped code selection dialog
void spedtable(){
setupDial1 = new JDialog (this, "SPED SELECTION  ", true);
setupDial1.setBounds(300, 200, 400, 380);
spedSelP = new JPanel();
spedCodesTblP = new JPanel(new GridLayout(1,1));
spedCodesButtonP = new JPanel();

Vector spedCodesHeadersV = new Vector(1,1);
// The code list comes from the "sped2" manual entries; when there are none it holds one row of
// three empty strings, which shows as one blank unchecked row.
Vector spedSelCodesV = getspedcodesVector(setupDial.getContentPane());
spedCodesHeadersV.addElement("Sel");
spedCodesHeadersV.addElement("Code");
spedCodesHeadersV.addElement("Des");
Vector jcodesV = new Vector(1,1);

//mark the codes that were selected before
for (int cI=0; cI < spedSelCodesV.size(); cI++){

	Vector lnV = (Vector)spedSelCodesV.elementAt(cI);
	String typecdS = lnV.elementAt(0).toString();
	String descS = lnV.elementAt(1).toString();
	lnV = null;

	if (typecdS==null) typecdS="";typecdS=typecdS.trim();
	if (descS==null) descS="";descS=descS.trim();

  Vector colsV = new Vector(1,1);
	boolean selitBool = false;
	try{
		//check if this code was previously selected
		if (spedcodeselV!=null && spedcodeselV.size() >0){
			// Matching is by exact trimmed code, so a code that differs only in case or padding
			// from the remembered one is not rechecked.
			if (spedcodeselV.contains(typecdS)) selitBool = true;
		}

	}catch (Exception getprevsel){
		getprevsel.printStackTrace();
	}
	colsV.addElement(new Boolean(selitBool));
	colsV.addElement(typecdS);
	colsV.addElement(descS);
	jcodesV.addElement(colsV);
	colsV = null;
}

		stAimsInterfaceCodesSelModel spedSelModel =
		new stAimsInterfaceCodesSelModel
		(jcodesV,
		spedCodesHeadersV,
		jcodesV.size(),
		spedCodesHeadersV.size()
		);
		scTableSorter grHonorSelTblSorter = new scTableSorter(spedSelModel);
		JTable spedCodesSelTbl = new JTable(grHonorSelTblSorter);
		grHonorSelTblSorter.setTableHeader(spedCodesSelTbl.getTableHeader());
		spedCodesSelTbl.getTableHeader().setReorderingAllowed(false);
		JTableHeader spedcdsTblHeader = grHonorSelTblSorter.getTableHeader();
		spedcdsTblHeader.addMouseListener(new MouseAdapter(){
			public void mouseReleased(MouseEvent me){
				Point curpoint = me.getPoint();
				int rosterselcolselI = grHonorSelTblSorter.getTableHeader().columnAtPoint(curpoint);
				if (rosterselcolselI==0){
					// The editing flag is raised around the status change so clicking the check
					// column header resets its sort without the sorter treating it as a normal
					// sort.
					grHonorSelTblSorter.editing = true;
					grHonorSelTblSorter.setSortingStatus(0,0);
					grHonorSelTblSorter.editing = false;
				}
			}
		});

		JScrollPane spedcodesSP = new JScrollPane(spedCodesSelTbl,
		ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
		ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		spedCodesTblP.add(spedcodesSP,null);
		spedcodesSP.getViewport().add(spedCodesSelTbl,null);

		spedCodesSelTbl.setCellSelectionEnabled(true);
	 	spedCodesSelTbl.getSelectionModel().setSelectionMode(1); //1 is single interval
	  spedCodesSelTbl.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		spedcodesSP.setBackground(panelbg);

		spedCodesSelTbl.setPreferredScrollableViewportSize(new Dimension(350, 250));

		try{
			for (int i=0; i < spedCodesHeadersV.size(); i ++){
				TableColumn column = spedCodesSelTbl.getColumnModel().getColumn(i);
				if (column!=null){
					DefaultTableCellRenderer renderer =  new DefaultTableCellRenderer();
					switch(i){
						case 0 : 	column.setPreferredWidth(45);column.setWidth(35);
						break;
						case 1 :
							column.setPreferredWidth(60);column.setWidth(40);
							renderer.setToolTipText("sped code");
							column.setCellRenderer(renderer);
						break;

						case 2 :
							column.setPreferredWidth(275);column.setWidth(275);
							renderer.setToolTipText("sped code description");
							column.setCellRenderer(renderer);
						break;
						default :break;
					}
					column.setMinWidth(5);column.setMaxWidth(300);
				}
			}
		}catch(Exception setseltblcols){}

		//look at contents of each cell so can change to toggle
		spedCodesSelTbl.addMouseListener(new MouseAdapter(){
			public void mousePressed(MouseEvent e){
				try{
					int selRowI = spedCodesSelTbl.getSelectedRow();
					int selColI = spedCodesSelTbl.getSelectedColumn();
					if ((selRowI > -1 ) && (selColI > -1)){
						// The row index is a view index but is used on the model, so after sorting
						// it can flip a different row than the one shown under the pointer.
						String tmpS = spedCodesSelTbl.getModel().getValueAt(selRowI,0).toString();
						if (tmpS==null)tmpS="";tmpS = tmpS.trim();
						if (tmpS.trim().equals("false")) {
							spedCodesSelTbl.getModel().setValueAt(new Boolean(true),selRowI,0);
						}	else {
							spedCodesSelTbl.getModel().setValueAt(new Boolean(false),selRowI,0);
						}
					}
				}catch (Exception valChEx){}
			}
		});

		JButton selB = new JButton ("SELECT");
		selB.setToolTipText("click to select all sped codes");
		JButton unselB = new JButton("UNSELECT");
		unselB.setToolTipText("click to unselect all sped codes");
		JButton sokB = new JButton ("OK");
		sokB.setToolTipText("");
		JButton scanB = new JButton ("CANCEL");
		scanB.setToolTipText("");
		spedCodesButtonP.add(selB);
		spedCodesButtonP.add(unselB);
		spedCodesButtonP.add(sokB);
		spedCodesButtonP.add(scanB);

		selB.addActionListener(new ActionListener(){
		  public void actionPerformed(ActionEvent ae){
				if (spedCodesSelTbl.getModel().getRowCount()>0){
					for (int mrowI=0;mrowI <spedCodesSelTbl.getModel().getRowCount(); mrowI ++){
						spedCodesSelTbl.getModel().setValueAt(new Boolean(true),mrowI,0);
					}
					spedCodesSelTbl.repaint();//need when click a check box
					spedCodesSelTbl.revalidate();
				}
		  }
		}) ;

		unselB.addActionListener(new ActionListener(){
		  public void actionPerformed(ActionEvent ae){
				if (spedCodesSelTbl.getModel().getRowCount()>0){
					for (int mrowI=0;mrowI <spedCodesSelTbl.getModel().getRowCount(); mrowI ++){
						spedCodesSelTbl.getModel().setValueAt(new Boolean(false),mrowI,0);
					}
					spedCodesSelTbl.repaint();//need when click a check box
					spedCodesSelTbl.revalidate();
				}
		  }
		}) ;

		scanB.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
			  setupDial1.setVisible(false);
			  setupDial1.dispose();
			}
		});


		sokB.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				//collect the selected codes as a comma separated list
				tempCode = "";
				try{
					if (spedCodesSelTbl!=null && spedCodesSelTbl.getRowCount()>0){
						for (int tI=0; tI < spedCodesSelTbl.getModel().getRowCount(); tI++){
							String selS =  spedCodesSelTbl.getModel().getValueAt(tI,0).toString();//==should be boolean
							if (selS==null)selS="";selS=selS.trim();
				 	     if (selS.equals("true")) {
	       			    String codeS = spedCodesSelTbl.getModel().getValueAt(tI,1).toString();//==sped code
	     				    if (codeS==null)codeS="";codeS=codeS.trim();
				  	      if (!codeS.equals("")){
				  				// Codes are joined with commas without spaces, for example rows
				  				// "A01" and "B02" checked give "A01,B02".
				  				if (!tempCode.equals(""))tempCode += ","+codeS+"";
				  				else tempCode = "" + codeS + "";
				      	}
				     }
						}
					}
			  }catch (Exception ae){
			 }


	       //remember the selections, adding only the selected codes
	       spedcodeselV = new Vector(1,1);
	       for (int si=0;si < spedCodesSelTbl.getRowCount(); si ++){
					 String sels = spedCodesSelTbl.getValueAt(si,0).toString();
					 if (sels==null) sels="";sels=sels.trim();
					 if (sels.equals("true")){
					 	String code = spedCodesSelTbl.getValueAt(si,1).toString();
						if (code==null) sels="";code=code.trim();
						if (!code.equals("")){
					 	  spedcodeselV.addElement(code);
						}
					 }
        }

	      if (tempCode==null) tempCode = "";tempCode=tempCode.trim();

				// The dialog is only hidden, not disposed, on OK; each call to spedtable builds a
				// new dialog.
				setupDial1.setVisible(false);
			}
		});
		spedSelP.add(spedCodesTblP,"North");
		spedSelP.add(spedCodesButtonP,"South");
		spedSelP.setBackground(panelbg);
		spedCodesTblP.setBackground(panelbg);
		spedCodesButtonP.setBackground(panelbg);
		setupDial1.getContentPane().add(spedSelP);
	// The dialog is modal, so this call returns only after OK or CANCEL closes it.
	setupDial1.setVisible(true);
}

	//=====================================================================================
	//reads sped codes from spedManual.txt: first three characters are the code, the rest the description
	Vector getjspedcodesVector(Container panel) {
		Vector turnV = new Vector();
		Vector jspeccodesV = new Vector(); new Vector();
		pams.misc.seFrameLoader sefl = new pams.misc.seFrameLoader("spedManual.txt");
    jspeccodesV = sefl.loadVector(jspeccodesV,"exception");
		sefl=null;
		if (jspeccodesV != null && (jspeccodesV.size()>0)) {
		    boolean errshownBool = false;
	      for (int v = 0; v < jspeccodesV.size(); v++) {
	        // This writes the shared field tempCode1 as a scratch variable.
	        tempCode1 = jspeccodesV.elementAt(v).toString();
	        if (tempCode1==null) tempCode1 = "";
	        tempCode1 = tempCode1.trim();
					if (!tempCode1.equals("")){
						// Each non-empty line must have at least three characters after trimming;
						// a shorter line throws here and ends the whole read.
						String type = tempCode1.substring(0, 3);
	     			String desc = tempCode1.substring(3, tempCode1.length());
	     			type  = type.trim();
	     			desc  = desc.trim();
		      	Vector bV = new Vector(1,1);
		      	bV.addElement(type);
		      	bV.addElement(desc);
		      	turnV.addElement(bV);
		      	bV = null;
			}

	      }
		}
		// An empty result still gives one row of three empty strings, so callers can always read
		// elements 0 and 1 of the first row.
		if (turnV==null || turnV.size()<1){
		         		turnV = new Vector(1,1);
					      Vector fV = new Vector(1,1);
  		        fV.addElement("");fV.addElement("");fV.addElement("");
  		        turnV.addElement(fV);
  		        fV=null;
		}
		return turnV;
  }

//=====================================================================================
//reads the "sped2" manual entries: first three characters are the code, the rest the description
Vector getspedcodesVector(Container pane) {

	Vector returnV = new Vector();

  manualReader mr = new manualReader();
  Vector spedcdsV = mr.getVector("sped2");
  mr = null;

  if(spedcdsV != null && (spedcdsV.size()>0)){
    boolean errshownBool = false;
      for(int v = 0; v < spedcdsV.size(); v++){
        // This uses the shared field tempCode as scratch, so calling this method overwrites the
        // comma list built by the OK button.
        tempCode = spedcdsV.elementAt(v).toString();
        if (tempCode==null) tempCode = "";
        tempCode = tempCode.trim();

				if (!tempCode.equals("")){
					// Codes are the first three characters; a trimmed line shorter than three
					// characters throws and stops the dialog from opening.
					String typeS = tempCode.substring(0, 3);
     			String descS = tempCode.substring(3, tempCode.length());
     			typeS  = typeS.trim();
     			descS  = descS.trim();

          Vector cV = new Vector(1,1);
      		cV.addElement(typeS);
      		cV.addElement(descS);

      		returnV.addElement(cV);
      		cV = null;
				}
      }
	}

  // When no entries are read, one blank row is returned so the selection table is never empty.
  if (returnV==null || returnV.size()<1){
			returnV = new Vector(1,1);
        Vector cV = new Vector(1,1);
  		  cV.addElement("");cV.addElement("");cV.addElement("");
  		  returnV.addElement(cV);
  		  cV=null;
  }

  return returnV;
}
class stAimsInterfaceCodesSelModel extends AbstractTableModel {
	public stAimsInterfaceCodesSelModel (Vector dataSource, Vector headers,
 		int numTableRows, int numTableCols){
  	// The row count is fixed here, so rows added to dataSource later are not shown; the caller
  	// passes jcodesV.size() to keep them in step.
  	obj = dataSource;h = headers;numRowsI=numTableRows;numColsI=numTableCols;
	}
	/**
	 * Nothing is editable, so the check column changes only through the mouse listener and the
	 * SELECT/UNSELECT buttons calling setValueAt directly.
	 */
	public boolean isCellEditable(int row, int col){return false;}
	public int getRowCount(){return numRowsI;}
	public int getColumnCount(){return numColsI;}
	public Object getValueAt(int row, int col){
  	// Column 0 comes back as a Boolean built from the stored value's text, so a stored Boolean or
  	// the string "true" reads as checked and anything else reads as unchecked.
  	if (col > 0)return ((Vector) obj.elementAt(row)).elementAt(col);
    else {
    	String value = ((Vector) obj.elementAt(row)).elementAt(col).toString();
			return new Boolean(value);
		}
	}
	public void setValueAt(Object tblObj, int myRowI, int myColI) {
		try{
    	Object tmpObj=null;tmpObj=tblObj;
    	String tmpS = "";
    	if (tmpObj!=null)tmpS=tmpObj.toString();
    	else tmpS="";
    	if (tmpS==null)tmpS="";tmpS=tmpS.trim();
    	if (myColI == 0){
				// Any column 0 value other than "true" (null, empty, "yes") is stored as Boolean
				// false, so the check column only ever holds Boolean objects after a set.
				if (!tmpS.equals("true")) tmpS="false";
    		if (tmpS.equals("false")) tmpObj=new Boolean(false);
         	else tmpObj=new Boolean(true);
    	}
    	Vector tmpV = new Vector(1,1);
    	tmpV = (Vector)obj.elementAt(myRowI);
    	tmpV.setElementAt(tmpObj,myColI);
   		obj.setElementAt(tmpV,myRowI);
    	try{
	   		fireTableCellUpdated(myRowI, myColI);
    	}catch(Exception e) {
      	System.out.println(e);
         	System.out.println("  "+e.toString());
         	e.printStackTrace();
      		return;
     }
    }catch (Exception setValueEx) {
        System.out.println("  "+setValueEx.toString());
        setValueEx.printStackTrace();
   	}
	}
	public Class getColumnClass(int col) {
	  if (col > 0) return String.class; else return Boolean.class;
	}
	public String getColumnName(int col) {return h.elementAt(col).toString();}
	Vector obj = new Vector(1,1);
  Vector h = new Vector(1,1);
	int numRowsI;
	int numColsI;
}

//=====================================================================================

void closeall(){
try{

	myThread = null;
	processDialog = null;
	processPanel = null;
	processPanel2 = null;
	processLabel = null;
	pbar = null;
	tscriptTblSelCBox = null;

	schoolYearS  = null;
	schoolDistrictS = null;
	schoolNumberS = null;
	schoolNameS = null;
	origSchoolS = null;
	PermitS = null;
	saveYrS = null;
	stugdFromS = null;
	stugdToS = null;
	fileselectedS= null;
	schinlistS = null;

	activeCB = null;
	asOfDateT = null;
	stu0001RS = null;
	toolTipManager = null;

	setupmidPanel = null;
	setupschselTablePanel = null;
	schoolsV = null;
	schselTable = null;
	staimwebTM = null;
	selSchTblScroll = null;
	stuRptinfoV = null;
	myTblScroll = null;
	myTable = null;
	aimwebLearnTM = null;
	thisPane = null;
	panelbg = null;
	yellowColor = null;
	greenColor= null;
	ltBlueC = null;
	chooser = null;
	titleinfoS = null;
	mainscrnPanelInfoLabel = null;
	setupB = null; helpB = null; termsB = null;quitB = null;exportB = null;
	myDialog = null;
	mainPanel = null;;
	topPanel = null;
	myTablePanel = null;
	botPanel = null;
	mainButtonPanel = null;
	mainscrnsetupPanel = null;
	aimsTblSorter = null;

}catch(Exception closeallerr){
	System.out.println("in method 'closeall', exception closeallerr is:  "+ closeallerr.toString());
	closeallerr.printStackTrace();
}
}//----------method 'closeall'
//-------------------------------------------

//=====================================================================================
//maps last name + first name to an e-mail address, preferring addresses of type "02"
HashMap getPinfoEmail(){
	HashMap rHM = new HashMap();
	try{
		// Single quotes are doubled so a district value containing a quote stays inside the SQL
		// string literal.
		String districtS = (schoolDistrictS==null) ? null : schoolDistrictS.replace("'","''");
		String selS = "select distinct pelastname,pefirstname,peemailtype1,peemail1,peemailtype2,peemail2,peemailtype3,peemail3 from personalinfo where pedistrict='"+districtS+"' ";
		ResultSet pRS = dlink.executeQuery(selS,true);
		// The cursor must be scrollable because first() is used; a null or empty result leaves the
		// map empty.
		if (pRS!=null && pRS.first()){
			do{
				String lnameS = pRS.getString("pelastname");
				String fnameS = pRS.getString("pefirstname");
				String mtype1S = pRS.getString("peemailtype1");
				String mail1S = pRS.getString("peemail1");
				String mtype2S = pRS.getString("peemailtype2");
				String mail2S = pRS.getString("peemail2");
				String mtype3S = pRS.getString("peemailtype3");
				String mail3S = pRS.getString("peemail3");

				if (lnameS==null){lnameS="";}lnameS=lnameS.trim();
				if (fnameS==null){fnameS="";}fnameS=fnameS.trim();
				if (mail1S==null){mail1S="";}mail1S=mail1S.trim();
				if (mail2S==null){mail2S="";}mail2S=mail2S.trim();
				if (mail3S==null){mail3S="";}mail3S=mail3S.trim();
				if (mtype1S==null){mtype1S="";}mtype1S=mtype1S.trim();
				if (mtype2S==null){mtype2S="";}mtype2S=mtype2S.trim();
				if (mtype3S==null){mtype3S="";}mtype3S=mtype3S.trim();

				//first address of type "02"
				String emailS="";
				try{
					// Type "02" addresses take priority, checked in slot order 1, 2, 3; the first
					// non-empty one wins.
					if (mtype1S.equals("02")) {
						emailS = mail1S;
					}
					if (emailS==null)emailS="";emailS=emailS.trim();
					if (emailS.equals("")){
						if (mtype2S.equals("02")) {
							emailS = mail2S;
						}
						if (emailS==null)emailS="";emailS=emailS.trim();
						if (emailS.equals("")){
							if (mtype3S.equals("02")) {
								emailS = mail3S;
							}
							if (emailS==null)emailS="";emailS=emailS.trim();
						}
					}
					//grab any if not
					if (emailS.equals("")){
						if (!mail1S.equals("")) emailS = mail1S;
						if (emailS==null)emailS="";emailS=emailS.trim();
						if (emailS.equals("")){
							emailS = mail2S;
							if (emailS==null)emailS="";emailS=emailS.trim();
							if (emailS.equals("")){
								emailS = mail3S;
							}
						}
						if (emailS==null)emailS="";emailS=emailS.trim();
					}
				}catch(Exception getmail){
					getmail.printStackTrace();
				}
      	// The key is last name and first name joined with no separator, so later rows with the
      	// same names replace earlier ones and the value may be an empty string.
      	rHM.put((lnameS+fnameS),emailS);

			}while(pRS.next());
		}
	}catch(Exception getempemails){
		getempemails.printStackTrace();
	}

	return rHM;

}

String getVersion(){
	return "v07.07.2014 DEV";
}
} //-----end class
