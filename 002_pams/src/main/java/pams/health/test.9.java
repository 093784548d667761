package pams.health;
import java.awt.event.ItemListener;
import java.awt.event.MouseListener;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.PopupMenuListener;

public class test extends JFrame implements MouseListener, PopupMenuListener, ItemListener 
{
	
	    private String LAST="";
	    private String FIRST="";
	    private String MIDDLE="";
	    private String SUFFIX="";
	    private String SSN="";
	    private String SCHOOL="";
	    private Connection mycoconn = null; 
		public SimpleDateFormat pgf = new SimpleDateFormat("yyyy-MM-dd");
		private ResultSet stuRs = null;
	
	    int alterV = 0;
		int colu2V = 5;
		private boolean ALLOW_COLUMN_SELECTION = true;
	    private boolean ALLOW_ROW_SELECTION = true;
	    private javax.swing.JTable tTableV = null;
	    JPanel Vision2Panel = new JPanel();
	    JTextField SidnoField = new JTextField();

	    
	    private void TableListenUpdateVision(JTable masterTable)
	    {
	    	final JTable masterTable2 = masterTable;
	        try
	        {
	            tTableV = new JTable();
	            tTableV = masterTable2;
	            tTableV.getSelectionModel().setSelectionMode(javax.swing.ListSelectionModel.SINGLE_INTERVAL_SELECTION);
	            tTableV.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	            tTableV.setCellSelectionEnabled(true);

	            if (ALLOW_ROW_SELECTION) 
	            { 

	                // We allow row selection
	                ListSelectionModel rowSM = tTableV.getSelectionModel();
	                rowSM.addListSelectionListener(new ListSelectionListener() 
	                {
	                    public void valueChanged(ListSelectionEvent e) 
	                    {
	                        // Ignore extra messages.
	                        if (e.getValueIsAdjusting()) return;
	                        ListSelectionModel lsm = (ListSelectionModel)e.getSource();
	                        if (lsm.isSelectionEmpty()) 
	                        {
	                            System.out.println("No rows are selected");
	                        } else 
	                        {
	                            int selectedRow = lsm.getMinSelectionIndex();
	                            System.out.println("Row " + selectedRow + " is now selected");
	                            tTableV.setRowSelectionAllowed(true);
	                            
	                            int col=tTableV.getSelectedColumn();
	                            int row=tTableV.getSelectedRow();
	                            tTableV.setEditingRow(row);
	                            int i = alterV;
	                            System.out.println("row, col= "+row+","+col);
	                            String grade = tTableV.getValueAt(i,1).toString();
	                            
	                            String date1 = "";
	                            date1 = tTableV.getValueAt(i,2).toString();
	                            if (!date1.equals(""))
	        		  			{
	        		  				Date sdate = new Date(checkDateStr2(date1));
	        		  				date1 = pgf.format(sdate).toString();
	        		  			}
	                            
	                            String gl = tTableV.getValueAt(i,3).toString();
	                            String right = tTableV.getValueAt(i,4).toString();
	                            String left = tTableV.getValueAt(i,5).toString();
	                            String both= tTableV.getValueAt(i,6).toString();
	                            String pl= tTableV.getValueAt(i,7).toString().toUpperCase();
	                            String mb= tTableV.getValueAt(i,8).toString().toUpperCase();
	                            String cv= tTableV.getValueAt(i,9).toString().toUpperCase();
	                            String rf= tTableV.getValueAt(i,10).toString();
	                            String km= tTableV.getValueAt(i,11).toString();
	                            String pi= tTableV.getValueAt(i,12).toString();
	                            
	                            if (gl.equals("true")){gl="Y";}else{gl="N";}
	                            if (rf.equals("true")){rf="Y";}else{rf="N";}
	                            if (km.equals("true")){km="Y";}else{km="N";}
	                            if (pi.equals("true")){pi="Y";}else{pi="N";}
	                            
	                            String fdate1=tTableV.getValueAt(i,13).toString();
	                            if (!fdate1.equals(""))
	        		  			{
	        		  				Date sdate = new Date(checkDateStr2(fdate1));
	        		  				fdate1 = pgf.format(sdate).toString();
	        		  			}
	                            
	                            String fdate2=tTableV.getValueAt(i,14).toString();
	                            if (!fdate2.equals(""))
	        		  			{
	        		  				Date sdate = new Date(checkDateStr2(fdate2));
	        		  				fdate2 = pgf.format(sdate).toString();
	        		  			}
	                            
	                            String comments=tTableV.getValueAt(i,15).toString();
	                            comments = replaceAll(comments,"'","`");
	                            
	                            String recnumS=tTableV.getValueAt(i, 17).toString();
	                            if (row != 0 )
	                            {
		                            if (col == 1) // Grade
		                            {
		                            	String queryS = "UPDATE vision set vigrade = '"+grade+"' where ";
		                                queryS += "recnum = '"+recnumS+"'";
		                                try {Update(queryS);} catch (Exception exc){}
		                            }else if (col == 2) // Date 1
		                            {
		                    	 		String myDateS="";
		                    	 	  	if (date1.equals("")) {myDateS = null;} else {myDateS = "'"+date1+"'";}
		                            	String queryS = "UPDATE vision set viscreendate = "+myDateS+" where ";
		                                queryS+="recnum = '"+recnumS+"'";
		                                try {Update(queryS);
		                                if (myDateS != null)	{displayFormattedDate(i,col,tTableV);}
		                                } catch (Exception exc){}
		                    	 		
		                            }else if (col == 3) // Glasses y/n
		                            {
		                            	String queryS = "UPDATE vision set viglasses = '"+gl+"' where ";
		                                queryS+="recnum = '"+recnumS+"'";
		                                try {Update(queryS); } catch (Exception exc){}
		                            }else if (col == 4) // Right
		                            {
		                            	String queryS = "UPDATE vision set viright = '"+right+"' where ";
		                                queryS+="recnum = '"+recnumS+"'";
		                                try {Update(queryS); } catch (Exception exc){}
		                            }else if (col == 5) // Left
		                            {
		                            	String queryS = "UPDATE vision set vileft = '"+left+"' where ";
		                                queryS+="recnum = '"+recnumS+"'";
		                                try {Update(queryS);} catch (Exception exc){}
		                            }else if (col == 6) // Both
		                            {
		                            	String queryS = "UPDATE vision set viboth = '"+both+"' where ";
		                                queryS+="recnum = '"+recnumS+"'";
		                                try {Update(queryS); } catch (Exception exc){}
		                            }else if (col == 7) // PL
		                            {
		                            	String queryS = "UPDATE vision set vipl = '"+pl+"' where ";
		                                queryS+="recnum = '"+recnumS+"'";
		                                try {Update(queryS); } catch (Exception exc){}
		                            }else if (col == 8) // MB
		                            {
		                            	String queryS = "UPDATE vision set vimb = '"+mb+"' where ";
		                                queryS+="recnum = '"+recnumS+"'";
		                                try {Update(queryS); } catch (Exception exc){}
		                            }else if (col == 9) // CV
		                            {
		                            	String queryS = "UPDATE vision set vicv = '"+cv+"' where ";
		                                queryS+="recnum = '"+recnumS+"'";
		                                try {Update(queryS); } catch (Exception exc){}
		                            }else if (col == 10) // RF y/n
		                            {
		                            	String queryS = "UPDATE vision set virf = '"+rf+"' where ";
		                                queryS+="recnum = '"+recnumS+"'";
		                                try {Update(queryS); } catch (Exception exc){}
		                            }else if (col == 11) // KM y/n
		                            {
		                            	String queryS = "UPDATE vision set vikm = '"+km+"' where ";
		                                queryS+="recnum = '"+recnumS+"'";
		                                try {Update(queryS); } catch (Exception exc){}
		                            }else if (col == 12) // PI y/n
		                            {
		                            	String queryS = "UPDATE vision set vipi = '"+pi+"' where ";
		                                queryS+="recnum = '"+recnumS+"'";
		                                try {Update(queryS); } catch (Exception exc){}
		                            }else if (col == 13) // Followup Date 1
		                            {
		                    	 		String myDateS="";
		                    	 	  	if (fdate1.equals("")) {myDateS = null;} else {myDateS = "'"+fdate1+"'";}
		                            	String queryS = "UPDATE vision set vifollowdate1 = "+myDateS+" where ";
		                                queryS+="recnum = '"+recnumS+"'";
		                                try {Update(queryS);
		                                if (myDateS != null){displayFormattedDate(i,col,tTableV);}
		                                } catch (Exception exc){}
		                            }else if (col == 14) // Followup Date 2
		                            {
		                    	 		String myDateS="";
		                    	 	  	if (fdate2.equals("")) {myDateS = null;} else {myDateS = "'"+fdate2+"'";}
		                            	String queryS = "UPDATE vision set vifollowdate2 = "+myDateS+" where ";
		                                queryS+="recnum = '"+recnumS+"'";
		                                try {Update(queryS);
		                                if (myDateS != null){displayFormattedDate(i,col,tTableV);}
		                                } catch (Exception exc){}
		                            }else if (col == 15) // Comments
		                            {
		                            	String queryS = "UPDATE vision set vicomments = '"+comments+"' where ";
		                                queryS+="recnum = '"+recnumS+"'";
		                                try {Update(queryS); } catch (Exception exc){}
		                            }else if (col == 16) // Save Button
	                            	{
	                            		System.out.println("SAVE action here");
	                            	}
		                            else if (col == 17) //recnum number
		                            {
		                            	System.out.println("Do not update recnum");
		                            }
	                            }
	                           
	                            if (row==0 && col== 16) //Save Button//Add New Record
	                            {	
	                            	// add new table record and db record
	                                String imsidno = SidnoField.getText().toString();
	                                Date today = new Date();
	                            	String healthCheck="SELECT hesidno from health where hesidno = '"+imsidno+"'";
	                                ResultSet sidRs = null;    			    	
	                                try
	                            	{
	                                    if (mycoconn == null ) {getConnection();}
	                                    sidRs = mycoconn.createStatement().executeQuery(healthCheck);
	                                    if (!sidRs.first()) // does not exist in health record 
	                                    {
	                                    	//insert health record
	                                    	
	                                    	String districtS = stuRs.getString("stdistrict").trim();
	                                    	String schoolS = stuRs.getString("stschool").trim();	                                    				                                    	
	                            			String updateHealth = "INSERT INTO health (hesidno, heoldsidno, helname, "+ 
					                    	"hefname, hemidname, hesuffix, heschool, hedistrict, hessn, hechangedate) "+
					                    	" VALUES('"+imsidno+"', '"+imsidno+"', '"+LAST+"', " + "'"+FIRST+
					                    	"', '"+MIDDLE+"', '"+SUFFIX+"', '"+schoolS+"', '"+districtS+"', '"+SSN+"', '"+
					                                today+"')";
	                        				if (mycoconn == null ) {getConnection();}
	                        				mycoconn.createStatement().executeUpdate(updateHealth);
	                        				System.out.println("insert health record");
	                                    }
	                            	}catch (Exception healthEx)
			                    	{
			                    		healthEx.printStackTrace();
			                    		System.out.println("Error in TableListenUpdateVision"); 
		                        	}	                            	
		                            
	                               	String myDateS="";
	                	 		  	if (date1.equals("")) {myDateS = null;} else {myDateS = "'"+date1+"'";}
		                            
	                               	String myDateS1="";
	                	 		  	if (fdate1.equals("")) {myDateS1 = null;} else {myDateS1 = "'"+fdate1+"'";}
	                	 		  	
	                	 		  	String myDateS2="";
		                	 		if (fdate2.equals("")) {myDateS2 = null;} else {myDateS2 = "'"+fdate2+"'";}
	                                
	                                String updateRecord = "INSERT INTO vision (visidno, vilname, vifname, vimidname, visuffix, "+
	                    					"vissn, vischool, vigrade, viscreendate, viglasses, viboth, viright, vileft, vipl, vimb, "+
	                    					"vicv, virf, vikm, vipi, vifollowdate1, vifollowdate2, vicomments, vichangedate) VALUES"+
	                    					"('"+imsidno+"', '"+LAST+"', '"+FIRST+"', '"+MIDDLE+"', '"+SUFFIX+"', '"+SSN+"', '"+SCHOOL+"', '"+
	                    					grade+"', "+myDateS+", '"+gl+"', '"+both+"', "+"'"+right+"', '"+left+"', '"+pl+"', "+
	                    					"'"+mb+"', '"+cv+"', '"+rf+"', '"+km+"', '"+pi+"', "+myDateS1+", "+myDateS2+", '"+comments+"', '"+
	                    					today+"')";	                                
	                                try 	                                
	                                { 
	                                	System.out.println(updateRecord);
		                                if (mycoconn == null ) {getConnection();}
		                                mycoconn.createStatement().executeUpdate(updateRecord);
		                                javax.swing.JOptionPane.showMessageDialog(test.this,"Vision Record Saved.","Vision Saved", JOptionPane.INFORMATION_MESSAGE);
		                                Vision2Panel.remove(0);
		                                Vision2Panel.repaint();
		                                VisionSetup();
	                                }
	                                catch (SQLException ex) 
									{
	                                	System.out.println("exception in saving new record");
	                                    javax.swing.JOptionPane.showMessageDialog(test.this,"Visoin Record was not Saved. "+ex,"Alter", JOptionPane.INFORMATION_MESSAGE);
	                                    alterV = 0;
	                                }
	                            }
	                         
	                          
	                            if (row==0)
	                            {
	                            	alterV = 0;
	                            } 
	                            else if (col==0 && row != 0)
	                            {
	                            	int response = JOptionPane.showConfirmDialog(null,"Do you really want to delete this vision record?","Vision Information",JOptionPane.YES_NO_OPTION,3);
	                            	if (response == 0)
	                                {
	                            		col ++;
	                            		String recnum = tTableV.getValueAt(row,17).toString();
	    	                            String deleteQuery = "DELETE FROM vision where recnum = "+recnum;
	    	                            try 
	    	                            { 
	    		                            if (mycoconn == null ) {getConnection();}
	    		                            mycoconn.createStatement().executeUpdate(deleteQuery);
	    		                            javax.swing.JOptionPane.showMessageDialog(test.this,"Vision Record Deleted.","Vision Delete", JOptionPane.INFORMATION_MESSAGE);
	    		                            Vision2Panel.remove(0);
	    		                            Vision2Panel.repaint();
	    		                            VisionSetup();
	    	                            }
	    	                            catch (SQLException ex) 
										{
	    	                            	System.out.println("exception in saving new record");
	    	                                javax.swing.JOptionPane.showMessageDialog(test.this,"Vision Record was not found. "+ex,"Alter", JOptionPane.INFORMATION_MESSAGE);
	    	                                alterV = 0;
	    	                            }
	                                }
	                            }
	                            else if (row >= 0 && col >= 0)
	                            {
	                                tTableV.setValueAt(tTableV.getValueAt(row,col),row,col);
	                                alterV = row;
	                                colu2V = col;
	                            }
	                        } // if (lsm.isSelectionEmpty/else ) loop
	                    } // handler
	                }); // method addListSelectionListener
	  
	            } // if ALLOW_ROW_SELECTION

	            
	            if (ALLOW_COLUMN_SELECTION) 
	            { // must want col selection
	              
	                if (ALLOW_ROW_SELECTION) 
	                {
	                  // both row and column selection are allowed
	                }

	                ListSelectionModel colSM =
	                   tTableV.getColumnModel().getSelectionModel();
	                
	                colSM.addListSelectionListener(new ListSelectionListener() {
	                    public void valueChanged(ListSelectionEvent e) {

	                        // Ignore extra messages.
	                        if (e.getValueIsAdjusting()){ return;}
	                        
	                        ListSelectionModel lsm = (ListSelectionModel)e.getSource();
	                        if (lsm.isSelectionEmpty()) 
	                        {
	                            System.out.println("No columns are selected.");
	                        } else 
	                        {
	                            lsm.getMinSelectionIndex();
	                            int col2=tTableV.getSelectedColumn();
	                            int row2=tTableV.getSelectedRow();
	                            int i = alterV;
	                            System.out.println("row, col= "+row2+","+col2);
	                            String grade = tTableV.getValueAt(i,1).toString();
	                            
	                            String date1="";
	                            date1 = tTableV.getValueAt(i,2).toString();
	                            if (!date1.equals(""))
	        		  			{
	        		  				Date sdate = new Date(checkDateStr2(date1));
	        		  				date1 = pgf.format(sdate).toString();
	        		  			}
	                            
	                            String gl = tTableV.getValueAt(i,3).toString();
	                            String right = tTableV.getValueAt(i,4).toString();
	                            String left = tTableV.getValueAt(i,5).toString();
	                            String both= tTableV.getValueAt(i,6).toString();
	                            String pl= tTableV.getValueAt(i,7).toString().toUpperCase();
	                            String mb= tTableV.getValueAt(i,8).toString().toUpperCase();
	                            String cv= tTableV.getValueAt(i,9).toString().toUpperCase();
	                            String rf= tTableV.getValueAt(i,10).toString();
	                            String km= tTableV.getValueAt(i,11).toString();
	                            String pi= tTableV.getValueAt(i,12).toString();
	                            
	                            if (gl.equals("true")){gl="Y";}else{gl="N";}
	                            if (rf.equals("true")){rf="Y";}else{rf="N";}
	                            if (km.equals("true")){km="Y";}else{km="N";}
	                            if (pi.equals("true")){pi="Y";}else{pi="N";}
	                            
	                            String fdate1=tTableV.getValueAt(i,13).toString();
	                            if (!fdate1.equals(""))
	        		  			{
	        		  				Date sdate = new Date(checkDateStr2(fdate1));
	        		  				fdate1 = pgf.format(sdate).toString();
	        		  			}
	                            
	                            String fdate2=tTableV.getValueAt(i,14).toString();
	                            if (!fdate2.equals(""))
	        		  			{
	        		  				Date sdate = new Date(checkDateStr2(fdate2));
	        		  				fdate2 = pgf.format(sdate).toString();
	        		  			}                            
	                            
	                            String comments=tTableV.getValueAt(i,15).toString();
	                            comments = replaceAll(comments,"'","`");
	                            
	                            String recnumS=tTableV.getValueAt(i, 17).toString();
	                            
	                            if (row2 != 0 )
	                            {
		                            if (colu2V == 1) // Grade
		                            {
		                            	String queryS = "UPDATE vision set vigrade = '"+grade+"' where ";
		                                queryS+="recnum = '"+recnumS+"'";
		                                try {Update(queryS); } catch (Exception exc){}
		                            }else if (colu2V == 2)// Date 1
		                            {
		                            	String myDateS="";
		                	 		  	if (date1.equals("")) {myDateS = null;} else {myDateS = "'"+date1+"'";}
		                            	String queryS = "UPDATE vision set viscreendate = "+myDateS+" where ";
		                                queryS+="recnum = '"+recnumS+"'";
		                                try {Update(queryS); 
		                                if (myDateS != null)
		                                {displayFormattedDate(i,colu2V,tTableV);}
		                                } catch (Exception exc){}
		                            }else if (colu2V == 3) // Glasses y/n
		                            {
		                            	String queryS = "UPDATE vision set viglasses = '"+gl+"' where ";
		                                queryS+="recnum = '"+recnumS+"'";
		                                try {Update(queryS); } catch (Exception exc){}
		                            }else if (colu2V == 4) // Right
		                            {
		                            	String queryS = "UPDATE vision set viright = '"+right+"' where ";
		                                queryS+="recnum = '"+recnumS+"'";
		                                try {Update(queryS); } catch (Exception exc){}
		                            }else if (colu2V == 5) // Left
		                            {
		                            	String queryS = "UPDATE vision set vileft = '"+left+"' where ";
		                                queryS+="recnum = '"+recnumS+"'";
		                                try {Update(queryS); } catch (Exception exc){}
		                            }else if (colu2V == 6) // Both
		                            {
		                            	String queryS = "UPDATE vision set viboth = '"+both+"' where ";
		                                queryS+="recnum = '"+recnumS+"'";
		                                try {Update(queryS); } catch (Exception exc){}
		                            }else if (colu2V == 7) // PL
		                            {
		                            	String queryS = "UPDATE vision set vipl = '"+pl+"' where ";
		                                queryS+="recnum = '"+recnumS+"'";
		                                try {Update(queryS); } catch (Exception exc){}
		                            }else if (colu2V == 8) // MB
		                            {
		                            	String queryS = "UPDATE vision set vimb = '"+mb+"' where ";
		                                queryS+="recnum = '"+recnumS+"'";
		                                try {Update(queryS); } catch (Exception exc){}
		                            }else if (colu2V == 9) // CV
		                            {
		                            	String queryS = "UPDATE vision set vicv = '"+cv+"' where ";
		                                queryS+="recnum = '"+recnumS+"'";
		                                try {Update(queryS); } catch (Exception exc){}
		                            }else if (colu2V == 10) // RF y/n
		                            {
		                            	String queryS = "UPDATE vision set virf = '"+rf+"' where ";
		                                queryS+="recnum = '"+recnumS+"'";
		                                try {Update(queryS); } catch (Exception exc){}
		                            }else if (colu2V == 11) // KM y/n
		                            {
		                            	String queryS = "UPDATE vision set vikm = '"+km+"' where ";
		                                queryS+="recnum = '"+recnumS+"'";
		                                try {Update(queryS); } catch (Exception exc){}
		                            }else if (colu2V == 12) // PI y/n
		                            {
		                            	String queryS = "UPDATE vision set vipi = '"+pi+"' where ";
		                                queryS+="recnum = '"+recnumS+"'";
		                                try {Update(queryS); } catch (Exception exc){}
		                            }else if (colu2V == 13) // Followup Date 1
		                            {
		                    	 		String myDateS="";
		                    	 	  	if (fdate1.equals("")) {myDateS = null;} else {myDateS = "'"+fdate1+"'";}
		                    	 	  	
		                            	String queryS = "UPDATE vision set vifollowdate1 = "+myDateS+" where ";
		                                queryS+="recnum = '"+recnumS+"'";
		                                try {Update(queryS);
		                                if (myDateS != null)
		                                {displayFormattedDate(i,colu2V,tTableV);}
		                                } catch (Exception exc){}
		                            }else if (colu2V == 14) // Followup Date 2
		                            {
		                    	 		String myDateS="";
		                    	 	  	if (fdate2.equals("")) {myDateS = null;} else {myDateS = "'"+fdate2+"'";}
		                            	String queryS = "UPDATE vision set vifollowdate2 = "+myDateS+" where ";
		                                queryS+="recnum = '"+recnumS+"'";
		                                try {Update(queryS);
		                                if (myDateS != null)
		                                {displayFormattedDate(i,colu2V,tTableV);}
		                                } catch (Exception exc){}
		                            }else if (colu2V == 15) // Comments
		                            {
		                            	String queryS = "UPDATE vision set vicomments = '"+comments+"' where ";
		                                queryS+="recnum = '"+recnumS+"'";
		                                try {Update(queryS); } catch (Exception exc){}
		                            }else if (colu2V == 16) // Save Button
	                            	{
	                            		System.out.println("SAVE action here");
	                            	}
		                            else if (colu2V == 17) //recnum number
		                            {
		                            	System.out.println("Do not update recnum");
		                            }
	                            }
	                           
	                            if (row2==0 && col2== 16) //Save Button//Add New Record
	                            {	
	                            	// add new table record and db record
	                                String imsidno = SidnoField.getText().toString();
	                                Date today = new Date();
	                            	String healthCheck="SELECT hesidno from health where hesidno = '"+imsidno+"'";
	                                ResultSet sidRs = null;    			    	
	                                try
	                            	{
	                                    if (mycoconn == null ) {getConnection();}
	                                    sidRs = mycoconn.createStatement().executeQuery(healthCheck);
	                                    if (!sidRs.first()) // does not exist in health record 
	                                    {
	                                    	//insert health record                                    	
	                                    	String districtS = stuRs.getString("stdistrict").trim();
	                                    	String schoolS = stuRs.getString("stschool").trim();	                                    				                                    	
	                            			String updateHealth = "INSERT INTO health (hesidno, heoldsidno, helname, "+ 
					                    	"hefname, hemidname, hesuffix, heschool, hedistrict, hessn, hechangedate) "+
					                    	" VALUES('"+imsidno+"', '"+imsidno+"', '"+LAST+"', " + "'"+FIRST+
					                    	"', '"+MIDDLE+"', '"+SUFFIX+"', '"+schoolS+"', '"+districtS+"', '"+SSN+"', '"+
					                                today+"')";
	                        				if (mycoconn == null ) {getConnection();}
	                        				mycoconn.createStatement().executeUpdate(updateHealth);
	                        				System.out.println("insert health record");
	                                    }
	                            	}catch (Exception healthEx)
			                    	{
			                    		healthEx.printStackTrace();
			                    		System.out.println("Error in TableListenUpdateVision"); 
		                        	}
	                            	
	                            	String myDateS="";
	                	 		  	if (date1.equals("")) {myDateS = null;} else {myDateS = "'"+date1+"'";}
	                            	
	                            	String myDateS1="";
	                	 		  	if (fdate1.equals("")) {myDateS1 = null;} else {myDateS1 = "'"+fdate1+"'";}
	                	 		  	
	                	 		  	String myDateS2="";
		                	 		if (fdate2.equals("")) {myDateS2 = null;} else {myDateS2 = "'"+fdate2+"'";}
	                                
		                	 		String updateRecord = "INSERT INTO vision (visidno, vilname, vifname, vimidname, visuffix, "+
                    					"vissn, vischool, vigrade, viscreendate, viglasses, viboth, viright, vileft, vipl, vimb, "+
                    					"vicv, virf, vikm, vipi, vifollowdate1, vifollowdate2, vicomments, vichangedate) VALUES"+
                    					"('"+imsidno+"', '"+LAST+"', '"+FIRST+"', '"+MIDDLE+"', '"+SUFFIX+"', '"+SSN+"', '"+SCHOOL+"', '"+
                    					grade+"', "+myDateS+", '"+gl+"', '"+both+"', "+"'"+right+"', '"+left+"', '"+pl+"', "+
                    					"'"+mb+"', '"+cv+"', '"+rf+"', '"+km+"', '"+pi+"', "+myDateS1+", "+myDateS2+", '"+comments+"', '"+
                    					today+"')";	                      	                                
	                                try 	                                
	                                { 
	                                	System.out.println(updateRecord);
		                                if (mycoconn == null ) {getConnection();}
		                                mycoconn.createStatement().executeUpdate(updateRecord);
		                                javax.swing.JOptionPane.showMessageDialog(test.this,"Vision Record Saved.","Vision Saved", JOptionPane.INFORMATION_MESSAGE);
		                                Vision2Panel.remove(0);
		                                Vision2Panel.repaint();
		                                VisionSetup();
	                                }
	                                catch (SQLException ex) 
									{
	                                	System.out.println("exception in saving new record");
	                                    javax.swing.JOptionPane.showMessageDialog(test.this,"Vision Record was not Saved. "+ex,"Alter", JOptionPane.INFORMATION_MESSAGE);
	                                    alterV = 0;
	                                }
	                            }
	                         
	                          
	                            if (row2==0)
	                            {
	                            	alterV = 0;
	                            } 
	                            else if (col2==0 && row2 != 0)
	                            {
	                            	//delete table record and db record
	                            	int response = JOptionPane.showConfirmDialog(null,"Do you really want to delete this vision record?","Vision Information",JOptionPane.YES_NO_OPTION,3);
	                            	if (response == 0)
	                                {
	                            		col2 ++;
	                            		String recnum = tTableV.getValueAt(row2,17).toString();
	    	                            String deleteQuery = "DELETE FROM vision where recnum = "+recnum;
	    	                            try 
	    	                            { 
	    		                            if (mycoconn == null ) {getConnection();}
	    		                            mycoconn.createStatement().executeUpdate(deleteQuery);
	    		                            javax.swing.JOptionPane.showMessageDialog(test.this,"Record Deleted.","Delete", JOptionPane.INFORMATION_MESSAGE);
	    		                            Vision2Panel.remove(0);
	    		                            Vision2Panel.repaint();
	    		                            VisionSetup();
	    	                            }
	    	                            catch (SQLException ex) 
										{
	    	                            	System.out.println("exception in saving new record");
	    	                                javax.swing.JOptionPane.showMessageDialog(test.this,"Vision Record was not found. "+ex,"Alter", JOptionPane.INFORMATION_MESSAGE);
	    	                                alterV = 0;
	    	                            }
	                                }
	                            }
	                            else if (row2 >= 0 && col2 >= 0)
	                            {
	                                tTableV.setValueAt(tTableV.getValueAt(row2,col2),row2,col2);
	                                alterV = row2;
	                                colu2V = col2;
	                            }
	                        } //if (lsm.isSelectionEmpty() {...} else {...
	                    } //valueChanged()
	                }); //ListSelectionListener() {...
	            } //if (ALLOW_COLUMN_SELECTION) {...
	        } //try {...
	        catch (Exception allEx) {
	            System.out.println("in 'TableListenUpdateVision', exception allEx is: "+allEx);
	        }
	    }
	}
