package pams.stumaster;

import java.awt.Container;
import java.awt.Dimension;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.TableColumn;
import pams.misc.DisplayMessage;
import pams.misc.showDialog;

public class stRenaissanceLearnMgmtDataInterface extends JFrame {
	/**
	 * file chooser whose selected file is the export file
	 */
	JFileChooser chooser;
	/**
	 * table that displays student or staff data
	 */
	JTable myTable = new JTable();
	/**
	* container used as the parent of the message dialogs
	*/
	Container thisPane;
    /**
     * panel whose preferred height is used to size the table
     */
    JPanel setupmidPanel;

    /**
     * purpose of set setups tables width and height is used to resize the width/height of the jtable
     * also works on jtable's scrollpane
     * @param inTbl JTable: jtable to work with
     * @param tablesPanel JPanel: panel on which the inscrollpane sits
     * @param inscrollPane JScrollPane: scrollpane which has object inTbl on it
     */
    void setSetupsTblsWidthHeight(JTable inTbl,JPanel tablesPanel,JScrollPane inscrollPane) {
    	try {
    		int ttlWI = 0;
    		try {
	       		if (inTbl.getModel().getColumnCount()>0) {
	       			for (int ctrI=0;ctrI<inTbl.getModel().getColumnCount();ctrI++) {
		            	TableColumn tblTC = inTbl.getColumnModel().getColumn(ctrI);
		            	int cwI = tblTC.getWidth();
		            	ttlWI = ttlWI +cwI;
	       			}
	       		}
       			else {
       				inTbl.setPreferredScrollableViewportSize(new Dimension(100,100));
       				tablesPanel.revalidate();
       				tablesPanel.repaint();
       				return;
       			}
    		}
    		catch (Exception compttltblwidth) {
    			System.out.println("in method 'setSetupsTblsWidthHeight', exception compttltblwidth is:  " +compttltblwidth.toString());
    			compttltblwidth.printStackTrace();
    		}
     		Dimension setupmidpanelDim = setupmidPanel.getPreferredSize();
    		int setupmidpanelHI = setupmidpanelDim.height;
    		setupmidpanelDim = null;
        	// The total column width is kept within the 100 to 300 range. A total above 300 is
        	// reset to 100, not clamped to 300.
        	if (ttlWI<100) {
        		ttlWI = 100;
        	}
        	if (ttlWI>300) {
        		ttlWI = 100;
        	}
    		// The height never drops below 400. It otherwise follows the preferred height of
    		// setupmidPanel, which must be set before this is called.
    		if (setupmidpanelHI<400) {
    			setupmidpanelHI = 400;
    		}
       		inTbl.setPreferredScrollableViewportSize(new Dimension(ttlWI,setupmidpanelHI));
       		tablesPanel.revalidate();
       		tablesPanel.repaint();
       		return;

    	}
    	catch (Exception setsetuptablestblwidthheight) {
    		System.out.println("in method 'setSetupsTblsWidthHeight', exception setsetuptablestblwidthheight is:  " +setsetuptablestblwidthheight.toString());
    		setsetuptablestblwidthheight.printStackTrace();
    		try {
           		inTbl.setPreferredScrollableViewportSize(new Dimension(100,100));	       		
           		tablesPanel.revalidate();
           		tablesPanel.repaint();
           		return;
    		}
    		catch (Exception seutptblsexcseterr) {
    			System.out.println("exception seutptblsexcseterr is:  " +seutptblsexcseterr.toString());
    			seutptblsexcseterr.printStackTrace();
    			return;
    		}
    	}
    }

	
    /** purpose of export table is to write the displayed table, pipe delimited, to the file picked in the chooser
     * @param fileselectedS String = selected file type, not used here
     */
    void exportTable(String fileselectedS) {
    	try {
    		// An empty model stops here, before any file is opened or the progress message is
    		// built.
    		if (myTable.getModel().getRowCount()<1) {
    			 new showDialog(thisPane,"No records found on the screen to export !!!",true);
    			 return;
       		}
       		else if (myTable.getModel().getRowCount()==1) {
       			boolean datavalidBool = false;
       			for (int col=0;col<myTable.getModel().getColumnCount();col++) {
           			Object cellO = myTable.getModel().getValueAt(0,col);
           			String valS = (cellO==null) ? null : cellO.toString();
         			if (valS==null) {
            			valS = "";
            		}
           			valS = valS.trim();
           			if (!valS.equals("")) {
           				datavalidBool = true;
           			}
       			}
       			if (!datavalidBool) {
	      			 new showDialog(thisPane,"No information found on the screen to export !!!",true);
	      			 return;
       			}
       		}
        	// The progress message stays up until every row is written. It is hidden before the
        	// writers are closed.
        	DisplayMessage dm = new DisplayMessage("Building the export file, please wait...");
     		int rowcntI = myTable.getModel().getRowCount();
			String fileName = chooser.getSelectedFile().getPath();
			if (fileName == null) {
				fileName = "";
			}
			fileName = fileName.trim();
			String fileNameWithSchoolS = "";
			// The FileWriter opens and truncates the chosen path before the isFile check below, so
			// an existing file is already emptied at this point.
			FileWriter myFile=new FileWriter(fileName);
			File outPut=new File(fileName);
			outPut.createNewFile();
			if(!outPut.isFile()) {
				System.out.println("**************************************************");
				System.out.println("UNABLE TO EXPORT THE DATA, UNABLE TO CREATE OUTPUTFILE");
				System.out.println("FILENAME WAS:  " +fileName);
				System.out.println("**************************************************");
				return;
			}
			PrintWriter pw = null;
			try {
				pw = new PrintWriter(myFile);
			}
			catch (Exception printWREx) {
				System.out.println("**************************************************");
				System.out.println("UNABLE TO EXPORT THE DATA, UNABLE TO WRITE TO OUTPUTFILE");
				System.out.println("FILENAME WAS:  " +fileName);
				System.out.println("**************************************************");
				return;
			}
			boolean emptyBool=true;
			for(int i=0;i<rowcntI;i++) {
	    		StringBuffer outS=new StringBuffer();
	    		emptyBool=true;
		       	for (int col=0;col<myTable.getModel().getColumnCount();col++) {
		    		Object cellO = myTable.getModel().getValueAt(i,col);
		    		String valS = (cellO==null) ? null : cellO.toString();
	               	if (valS==null) {
		    			valS = "";
	    			}
		        	valS = valS.trim();
		        	// strip the delimiter out of the cell value
		        	if (valS.indexOf("|",0)>-1) {
		        		// Every pipe is removed, not escaped, so "a|b|c" is written as "abc". This
		        		// keeps the column count of each exported line equal to the table's column
		        		// count.
		        		do {
		        			String e1S = "";
		        			String e2S = "";
		        			e1S = valS.substring(0,valS.indexOf("|",0));
		        			e2S = valS.substring(valS.indexOf("|",0)+1,valS.length());
		        			valS = e1S +e2S;
		        			e1S = null;
		        			e2S = null;
		 		    	}
		 		    	while (valS.indexOf("|",0)>-1);
	            	}
	               	// The flag puts a pipe only between values, never before the first one. Three
	               	// columns x, y, z give "x|y|z".
	               	if(!emptyBool) {
	            		 outS.append("|"+valS);
	            	}
	            	else {
	            		 emptyBool=false;
	               		 outS.append(valS);
	            	}
	    		}
		    	// Each record ends with a bare carriage return, not CR LF, so a reader of the file
		    	// must split lines on "\r".
		    	outS.append("\r");
		    	pw.print(outS);
	            outS = null;
			}   	
			/**	 	
			 * close progress dialog
			*/	 	
			try {
				dm.setVisible(false);
				dm = null;
			}	 	
			catch (Exception closedm) {	 	
			}
			/**
			 * close the file writers
			 */	 	
			try {
				// Flush before close so the buffered PrintWriter output reaches the FileWriter.
				// Each close has its own try, so one failure does not skip the others.
				pw.flush();	 	
				pw.close();
				pw = null;
			}	 	
			catch (Exception closeoldpw) {	 	
				System.out.println("in method 'exportTable()', exception closeoldpw is:  " +closeoldpw.toString());
				closeoldpw.printStackTrace();
			}	 	
			try {	 	
				myFile.close();
				myFile = null;
			}	 	
			catch (Exception closeoldmyFile) {	 	
				System.out.println("in method 'exportTable()', exception closeoldmyFile is:  " +closeoldmyFile.toString());
				closeoldmyFile.printStackTrace();
			}	 	
			try {	 	
				outPut = null;
			}	 	
			catch (Exception closeoldoutPut) {	 	
				System.out.println("in method 'exportTable()', exception closeoldoutPut is:  " +closeoldoutPut.toString());
				closeoldoutPut.printStackTrace();
			}	 	
			JOptionPane.showMessageDialog(this,"File(s) Have Been Created","Successfully Created The File(s)",JOptionPane.INFORMATION_MESSAGE);	 	
			fileName = null;
		}	 	
		catch (Exception allEx) {	 	
			allEx.printStackTrace();
			System.out.println("in 'exportTable()', exception allEx is:  " +allEx);	 	
			System.out.println("unable to create the export file");
			 new showDialog(getContentPane(),"No export file was created",true);
	 	}	 	
    }

    /**
     * purpose of buildHeaderRow is to replace the table header name with the name needed for the export file
     * @param fileselectedS String = which type of file
     * @param delimS String = delimiter placed between the header names
     * @return buffer with header row to be written to the export file
     */
    StringBuffer buildHeaderRow(String fileselectedS,String delimS) {
    	StringBuffer rheadSBuff = new StringBuffer();
    	try {
     		if (fileselectedS==null) {
    			fileselectedS = "";
    		}
    		fileselectedS = fileselectedS.trim();
    		// A null or blank file type yields an empty buffer, so no header row is written.
    		if (!fileselectedS.equals("")) {
        		boolean emptyBool=true;
    	       	for (int col=0;col<myTable.getModel().getColumnCount();col++) {
	    			String hvalS = myTable.getColumnModel().getColumn(col).getHeaderValue().toString();
	               	if (hvalS==null) {
		    			hvalS = "";
	    			}
		        	hvalS = hvalS.trim();
		        	// Only the listed header names are renamed. Any other header passes through
		        	// unchanged, and the match is exact and case-sensitive after trimming.
		        	if (fileselectedS.equals("Student")) {
		        		if (hvalS.equals("PREV ID")) {
		        			hvalS = "SID";
		        		}
		        		else if (hvalS.equals("FNAME")) {
		        			hvalS = "SFIRST";
		        		}
		        		else if (hvalS.equals("MNAME")) {
		        			hvalS = "SMIDDLE";
		        		}
		        		else if (hvalS.equals("LNAME")) {
		        			hvalS = "SLAST";
		        		}
		        		else if (hvalS.equals("GENDER")) {
		        			hvalS = "SGENDER";
		        		}
		        		else if (hvalS.equals("GRADE")) {
		        			hvalS = "SGRADE";
		        		}
		        	}
		        	else if (fileselectedS.equals("Personnel")) {
		        		if (hvalS.equals("PREV ID")) {
		        			hvalS = "TID";
		        		}
		        		else if (hvalS.equals("FNAME")) {
		        			hvalS = "TFIRST";
		        		}
		        		else if (hvalS.equals("MNAME")) {
		        			hvalS = "TMIDDLE";
		        		}
		        		else if (hvalS.equals("LNAME")) {
		        			hvalS = "TLAST";
		        		}
		        		else if (hvalS.equals("POS ID")) {
		        			hvalS = "TPOSITION";
		        		}
		        	}
	               	if(!emptyBool) {
	            		 rheadSBuff.append(delimS +hvalS);
	            	}
	            	else {
	            		 emptyBool=false;
	               		 rheadSBuff.append(hvalS);
	            	}
	    		}
		    	// The terminator is added only when at least one column was written, so a table
		    	// with no columns returns an empty buffer.
		    	if (!emptyBool) {
		    		rheadSBuff.append("\r");
		    	}
    		}
    	}
    	catch (Exception buildheadererr) {
    		System.out.println("exception buildheadererr is:  " +buildheadererr.toString());
    	}
    	return rheadSBuff;
    }
    
}
