package pams.sched;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.ResultSet;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import pams.misc.DataLink;
import pams.misc.showDialog;

public class scAlternateStuScheduler extends JFrame implements Runnable {
	
 DataLink dl;
  Thread myThread;
	int screenWidth;
	int screenHeight;
	JDialog processDialog;
	JPanel processPanel;
	JPanel processPanel2;
	JLabel processLabel;
	JProgressBar pbar;
 
	

	/**
	 * Makes sure altschedprd exists with the same columns as schedprd plus a sequence-backed
	 * recnum key. Returns true if the table already existed or its sequence was created, false on
	 * any reported failure.
	 */
	boolean createaltschedprddbase() {
		try {
	  ResultSet myschedRS = null;
		    boolean msgshownBool = false, schederrBool = true;
		    String cS = "";
		    //read an empty standard schedule dbase to get a list of field names and types.
		    //if there is an exception here, disallow creation of altschedprd tbl:

		    try {
		    	cS = "select * from schedprd limit 1";
					myschedRS = dl.executeQuery(cS, false);
					// Reached only if the schedprd probe succeeded; without it nothing below runs
					// and the method returns false.
					schederrBool = false;
		    }catch (Exception readexistingsched) {
		    	readexistingsched.printStackTrace();
		      System.out.println("in method 'createaltschedprddbase' of scAlternateStuScheduler.java");
		      System.out.println("exception readexistingsched is:  "+readexistingsched.toString());
		      new showDialog(this.getContentPane(),"Problem creating the 'altschedprd' database.\n\nContact JPAMS and report the following error:\n\nERROR:\n\n"+readexistingsched.toString(),true);
		  		
		    }
		    if (schederrBool == false) {
			    msgshownBool = false;
			    cS = "select * from altschedprd limit 1";
					ResultSet chgRS = null;
					try {
					 //if the altschedprd tbl exists, just return:
					 	chgRS = dl.executeQuery(cS, false);
					 //attempt to create the indexes.  An error will occur if they already exist.
					 	try {
						 	chgRS.close();
						 	chgRS = null;
					 	}
					 	catch (Exception closechgrs) {}
					  // Index creation is attempted every time the table is found, since each
					  // index statement fails quietly when the index already exists.
					  createaltschedindexes();
					 return true;
					 
					}
					catch (Exception checkforfile) {
					 //no altschedprd tbl exists. create the altschedprd tbl:
					 //make sure we got an error that says 'does not exist' rather than some other error:
					 	//which error msg was returned?:
						String saveerrmsgS = checkforfile.toString();
						if (saveerrmsgS == null) {saveerrmsgS = "";}
						saveerrmsgS = saveerrmsgS.trim();
					    // Only a "does not exist" message is taken to mean the table is missing;
					    // any other failure of the probe query is shown to the user and the table
					    // is not created.
					    if (saveerrmsgS.toString().indexOf("does not exist",0) > -1 ) {
					    	try {
						       //**first get field names from schedprd, so same field types and names can be used in altsched tbl:
						      int numFieldsI = myschedRS.getMetaData().getColumnCount();
						 			int nextColI = 0,colTypeI = -1;
						 			
						 			char quoteC = '"';
						 			// The column list is built by appending to this fixed recnum
						 			// prefix, so every copied column lands after recnum and a
						 			// recnum column in schedprd is skipped below rather than
						 			// defined twice.
						 			String csqlS = "create table altschedprd ("+quoteC+"recnum"+quoteC+" integer DEFAULT "+"nextval('altschedprd_recnum_seq'::text)"+" NOT NULL, ";
						 			 //must account for the system generated field, recnum:
						 			for (int nextFieldI = 1; nextFieldI <= numFieldsI; nextFieldI++) {
						 				String colnameS = myschedRS.getMetaData().getColumnName(nextFieldI);
						 				if (colnameS == null) {colnameS = "";}
						 				colnameS = colnameS.trim();
						 				colTypeI = myschedRS.getMetaData().getColumnType(nextFieldI);
						 				String coltypeS = "";
	              				coltypeS = myschedRS.getMetaData().getColumnTypeName(nextFieldI);
						 				if (coltypeS == null) {coltypeS = "";}
						 				coltypeS = coltypeS.trim();
						 				//fixed-length character columns come out as "bpchar" and need their length, account for this:
						 				int lenI = myschedRS.getMetaData().getColumnDisplaySize(nextFieldI);
                    String typeS = coltypeS;
                    if (! colnameS.equals("recnum") && ! colnameS.equals("")) {
                    	   // Type code 1 is java.sql.Types.CHAR; a bare "character" type would
                    	   // default to length 1, so the display size is appended, e.g. a 9-wide
                    	   // bpchar column becomes "character (9)".
                    	   if (coltypeS.equals("bpchar") || colTypeI == 1) {
                    		   coltypeS = "character";
                    		   typeS =  coltypeS+" "+"("+lenI+")";
                    	   }
                       csqlS = csqlS + myschedRS.getMetaData().getColumnName(nextFieldI);
						        csqlS = csqlS + " "+typeS;
                       // The closing primary key clause and ")" are only added when the last
                       // column is reached, so if the last schedprd column is recnum or has a
                       // blank name the statement is left unterminated and the create fails.
                       if (nextFieldI < numFieldsI) {csqlS = csqlS +",";}
						           else {
							         String pkeyS = ", Constraint " + quoteC+"altschedprd_pkey"+quoteC+" Primary Key (" + quoteC+"recnum"+quoteC + ")";
							         csqlS = csqlS + pkeyS + ")";
						        }
                    }
						 			}//end of for loop to get field names
						 			//make sure there is a valid string:
	                csqlS = (csqlS == null ? "" : csqlS); 
	                csqlS = csqlS.trim();
              
						 			System.out.println("*** In method 'createaltschedprddbase' query 'csqlS' to create new altschedprd dbase is:  "+csqlS);
						 			
						 			// A failed create table is reported but does not stop the
						 			// method; the sequence is still created next and can report
						 			// success.
						 			try {
						 			  dl.executeUpdate(csqlS, false);
						 			}catch (Exception createnewfileerr) {
						 				createnewfileerr.printStackTrace();
						 	      System.out.println("in method 'createaltschedprddbase' of scAlternateStuScheduler.java, exception createnewfileerr is:  "+createnewfileerr.toString());
						 	      new showDialog(this.getContentPane(),"** Problem creating the 'altschedprd' database.\n\nContact JPAMS and report the following error:\n\nERROR:\n\n"+createnewfileerr.toString(),true);
						 	    }
						 			//now create the recnum sequence:
							 	  csqlS = "create sequence altschedprd_recnum_seq start 1";
							 	  try {
							 			 dl.executeUpdate(csqlS, false);
							 			
					  	 			try {
					              chgRS.close();
					              chgRS = null;
					            } catch (Exception closechgRS){}
					            System.out.println("");
                      System.out.println("SUCCESSFULLY CREATED NEW DATABASE 'altschedprd'");
					  	 			System.out.println("");      
							 	   //attempt to create the indexes again:
							 		  createaltschedindexes();
							 			return true;
							 			
							 		}catch (Exception createnewseq) {
							 				createnewseq.printStackTrace();
							 	      System.out.println("in method 'createaltschedprddbase' of scAlternateStuScheduler.java, exception createnewseq is:  "+createnewseq.toString());
							 	      new showDialog(this.getContentPane(),"** Problem creating the recnum seq for the 'altschedprd' database.\n\nContact JPAMS and report the following error:\n\nERROR:\n\n"+createnewseq.toString(),true);
							 	   }
					    	}catch (Exception buildschchg) {
	                buildschchg.printStackTrace();
	                System.out.println("in method 'createaltschedprddbase' of scAlternateStuScheduler.java, exception buildschchg is:  "+buildschchg.toString());
	                new showDialog(this.getContentPane(),"* Problem creating the 'altschedprd' database.\n\nContact JPAMS and report the following error:\n\nERROR:\n\n"+buildschchg.toString(),true);
	             }
					    	           	
					      //we could not create altschedprd file:
					   }else {
						     //if did not get 'does not exist' back it means there could have been an error in the transaction:
						      //alert user that the file could not be modified for this process:
					   	  new showDialog(this.getContentPane(),"Problem verifying the 'altschedprd' database.\n\nContact JPAMS and report the following error:\n\nERROR:\n\n"+checkforfile.toString(),true);
					   	  //msg displayed. do not display another msg below:
					   	  msgshownBool = true;
					  }
				 	
			 	  }
				    try {
				    	chgRS.close();
				    	chgRS = null;
				    }catch (Exception closechgRS){}
		    }//end of schedprd exists check
		    try {
		    	myschedRS.close();
		      myschedRS = null;
		    }catch (Exception closemschedRS){}
		    return false;
		   
		} catch (Exception createaltschedprd) {
			createaltschedprd.printStackTrace();
      //something is wrong:
      System.out.println("in method 'createaltschedprddbase' of scAlternateStuScheduler.java");
      System.out.println("was trying to create dbase 'altschedprd' from schedprd");
      System.out.println("exception createaltschedprddbase is:  "+createaltschedprd.toString());
	    new showDialog(this.getContentPane(),"Unable to create the 'altschedprd' database.\n\nContact JPAMS and report the following error:\n\nERROR:\n\n"+createaltschedprd.toString(),true);
	    return false;
		}
	}
	
	/**
	 * Each index is created in its own try so that one already existing or failing index does not
	 * stop the others; all errors are ignored.
	 */
	void createaltschedindexes() {
	  String iS = "";
	  try {
	  	 try {
  	    iS = "create index altsc_yrdistcorgd_index on altschedprd (scyear,scdistrict,sccor,scgrade);";
  	    dl.execute(iS, false);
	     }catch (Exception cindex1) {}
	   	 try {
 	     iS = "create index altsc_yrdiststaff_index on altschedprd (scyear,scdistrict,scstaffnum);";
	   	 dl.execute(iS, false);
	     }catch (Exception cindex2) {}
	     try {
	     iS = "create index altsccocpgprmsec_index on altschedprd (scdistrict,scschool,scyear,sccor,scclsprd,scgrdprd,scclsrm,scsec);";
	     dl.execute(iS, false);
	     }catch (Exception cindex3) {}
	     try {
	     iS = "create index altsccorgpcp_index on altschedprd (scdistrict,scschool,scyear,sccor,scgrdprd,scclsprd);";
	     dl.execute(iS, false);
	     }catch (Exception cindex4) {}
	     try {
	     iS = "create index altsccortgpcp_index on altschedprd (scdistrict,scschool,scyear,sccor,sctea,scgrdprd,scclsprd);";
	     dl.execute(iS, false);
	     }catch (Exception cindex5) {}
	     try {
	     iS = "create index altscdis_index on altschedprd (scdistrict,scschool,scyear,scsidno);";
	     dl.execute(iS, false);
	     }catch (Exception cindex6) {}
	     try {
	     iS = "create index altscgpcpsec_index on altschedprd (scdistrict,scschool,scyear,scgrdprd,scclsprd,scsec);";
	     dl.execute(iS, false);
	     }catch (Exception cindex7) {}
	     try {
	     iS = "create index altscgrade_index on altschedprd (scdistrict,scschool,scyear,scgrade);";
	     dl.execute(iS, false);
	     }catch (Exception cindex8) {}
	     
	     try {
	     iS = "create index altsched_msis on altschedprd (scsidno,scyear,scgrdprd);";
	     dl.execute(iS, false);
	     }catch (Exception cindex9) {}
	     
	     try {
	     iS = "create index altsched_sidno on altschedprd (scsidno,scyear);";
	     dl.execute(iS, false);
	     }catch (Exception cindex10) {}
	     
	     try {
	     iS = "create index altscsec_index on altschedprd (scdistrict,scschool,scyear,scsec);";
	     dl.execute(iS, false);
	     }catch (Exception cindex11) {}
	     
	     try {
	     iS = "create index altscsidno_index on altschedprd (scsidno,scyear);";
	     dl.execute(iS, false);
	     }catch (Exception cindex12) {}
	     
	     try {
	     iS = "create index altscyrdiststaffnum_index on altschedprd (scyear,scdistrict,scstaffnum);";
	     dl.execute(iS, false);
	     }catch (Exception cindex13) {}
	     
	     try {
	     iS = "create index altstusched_index on altschedprd (scsec,scschool,scyear); ";
	     dl.execute(iS, false);
	     }catch (Exception cindex14) {}
	     
	  } catch (Exception createaltindexes) {
	      createaltindexes.printStackTrace();
        System.out.println("in method 'createaltschedindexes' of scAlternateStuScheduler.java");
        System.out.println("was trying to create indexes on the dbase 'altschedprd'");
        System.out.println("exception createaltindexes is:  "+createaltindexes.toString());
	    }
	}

  //Create the altresourcesetup table if not existing.
  boolean createaltresourcesetupdbase() {
		try {
		    boolean msgshownBool = false;
		    String cS = "";
		    
		    msgshownBool = false;
		    cS = "select * from altresourcesetup limit 1";
				ResultSet chgRS = null;
			  try {
			 	   chgRS = dl.executeQuery(cS, false);
			 	   try {
					   chgRS.close();
					   chgRS = null;
				   }catch (Exception closechgrs) {}
			     createaltresourcesetupindexes();
			     return true;
			 	   }catch (Exception checkforfile) {
			 	        //no altresourcesetup tbl exists. create it:
			 	        //make sure we got an error that says 'does not exist' rather than some other error:
			 	        //which error msg was returned?:
			 	        String saveerrmsgS = checkforfile.toString();
			 	        if (saveerrmsgS == null) {saveerrmsgS = "";}
			 	        saveerrmsgS = saveerrmsgS.trim();
			    	   // As with altschedprd, only a "does not exist" error leads to creating the
			    	   // table.
			    	   if (saveerrmsgS.toString().indexOf("does not exist",0) > -1 ) {
			 	             try {
                           char quoteC = '"';
                           // The recnum default refers to altresourcesetup_recnum_seq, which is
                           // only created after this table.
                           String csqlS = "create table altresourcesetup ("+quoteC + "recnum" + quoteC + " integer DEFAULT "+ "nextval('altresourcesetup_recnum_seq'::text)" + " NOT NULL, ";
				           csqlS = csqlS + "altredistrict char(6),altreschool char(9),altresection char(12),";   
                           csqlS = csqlS + "altreacceptstus bool default true,";
                           csqlS = csqlS + "altrelockstus bool default false,";
			    	       csqlS = csqlS + "PRIMARY KEY (" + quoteC + "recnum" + quoteC + "));";
						              
						     //make sure there is a valid string:
	                 csqlS = (csqlS == null ? "" : csqlS); 
	                 csqlS = csqlS.trim();
              
						     System.out.println("*** In method 'createaltresourcesetupdbase' query 'csqlS' to create new altresourcesetup dbase is:  "+csqlS);
						 			
						     try {
						       dl.executeUpdate(csqlS, false);
						 			  
						     }catch (Exception createnewfileerr) {
						 		 createnewfileerr.printStackTrace();
						 	      System.out.println("in method 'createaltresourcesetupdbase' of scAlternateStuScheduler.java, exception createnewfileerr is:  "+createnewfileerr.toString());
						 	      new showDialog(this.getContentPane(),"** Problem creating the 'altresourcesetup' database.\n\nContact JPAMS and report the following error:\n\nERROR:\n\n"+createnewfileerr.toString(),true);
						     }
						 			//now create the recnum sequence:
							 	 csqlS = "create sequence altresourcesetup_recnum_seq start 1";
							 	 try {
							 			 dl.executeUpdate(csqlS, false);
					  	 			try {
					                  chgRS.close();
					                  chgRS = null;
					            }catch (Exception closechgRS){}
					            System.out.println("");
                      System.out.println("SUCCESSFULLY CREATED NEW DATABASE 'altresourcesetup'");
					  	 			System.out.println("");      
							 	        //attempt to create the indexes:
							 		    createaltresourcesetupindexes();
							 			return true;
							 			
							 		}catch (Exception createnewseq) {
							 				createnewseq.printStackTrace();
							 	      System.out.println("in method 'createaltresourcesetupdbase' of scAlternateStuScheduler.java, exception createnewseq is:  "+createnewseq.toString());
							 	      new showDialog(this.getContentPane(),"** Problem creating the recnum seq for the 'altresourcesetup' database.\n\nContact JPAMS and report the following error:\n\nERROR:\n\n"+createnewseq.toString(),true);
							 	   }
					    	}catch (Exception buildschchg) {
	                buildschchg.printStackTrace();
	                System.out.println("in method 'createaltresourcesetupdbase' of scAlternateStuScheduler.java, exception buildschchg is:  "+buildschchg.toString());
	                new showDialog(this.getContentPane(),"* Problem creating the 'altresourcesetup' database.\n\nContact JPAMS and report the following error:\n\nERROR:\n\n"+buildschchg.toString(),true);
	             }
					    	           	
					      //we could not create altresourcesetup file:
					   }else {
					     //if did not get 'does not exist' back it means there could have been an error in the transaction:
					      //alert user that the file could not be modified for this process:
					   	  new showDialog(this.getContentPane(),"Problem verifying the 'altresourcesetup' database.\n\nContact JPAMS and report the following error:\n\nERROR:\n\n"+checkforfile.toString(),true);
					   	  //msg displayed. do not display another msg below:
					   	  msgshownBool = true;
					   }
				   }
				    try {
				    	chgRS.close();
				    	chgRS = null;
				    }catch (Exception closechgRS){}
		       return false;
	} catch (Exception createaltschedprd) {
			createaltschedprd.printStackTrace();
      //something is wrong:
      System.out.println("in method 'createaltresourcesetupdbase' of scAlternateStuScheduler.java");
      System.out.println("was trying to create dbase 'altresourcesetup'");
      System.out.println("exception createaltresourcesetupdbase is:  "+createaltschedprd.toString());
	    new showDialog(this.getContentPane(),"Unable to create the 'altresourcesetup' database.\n\nContact JPAMS and report the following error:\n\nERROR:\n\n"+createaltschedprd.toString(),true);
	    return false;
		}
  }
	
	void createaltresourcesetupindexes() {
	  try {
  	    String iS = "create index altresosetup_disschsecretnoac on altresourcesetup (altredistrict,altreschool,altresection,altreacceptstus,altrelockstus);";
  	    dl.execute(iS, false);
	  } catch (Exception createaltindexes) {
	      try {
	      // The message is printed only when the exception text contains "createaltindexes", so in
	      // practice index errors here, including an existing index, are silent.
	      if (createaltindexes.toString().indexOf("createaltindexes",0) > -1) {
	           System.out.println("in method 'createaltresourcesetupindexes' of scAlternateStuScheduler.java");
             System.out.println("was trying to create indexes on the dbase 'altresourcesetup'");
             System.out.println("exception createaltindexes is:  "+createaltindexes.toString());
	           }
	      }catch (Exception showcreateresondx) {}
	    }
	}

	/**
	 * Builds a new non-modal progress dialog each call; closeprogobjects runs first so an earlier
	 * dialog is disposed rather than left open.
	 */
	void showProcessingMsg() {
  	   try {
             //first remove any old objects so they don't hang around:
	         closeprogobjects();
           //show a progress monitor:
           processDialog = new JDialog(this,"Computing results...please wait",false);
           // Closing the dialog window ends the run through stopselection.
           processDialog.addWindowListener(new WindowAdapter() {
              @Override
              public void windowClosing(WindowEvent e) {
                    stopselection();
                }
           });
           Container tempCon = (Container)processDialog.getContentPane();
	       tempCon.setLayout(new BorderLayout());
           JPanel mainPanel = new JPanel(new BorderLayout());
           tempCon.add(mainPanel,BorderLayout.CENTER);

           processPanel = new JPanel(new GridLayout(2, 1));
           processPanel2 = new JPanel(new GridLayout(1, 4));
           pbar = new JProgressBar();
           pbar.setMinimum(0);
           // The bar ranges 0 to 500; callers setting progress must use that scale.
           pbar.setMaximum(500); 
           //add label
           processLabel = new JLabel();
           processLabel.setHorizontalTextPosition(JLabel.CENTER);
           processLabel.setHorizontalAlignment(JLabel.CENTER);

           processPanel2.add(processLabel);
           processPanel.add(processPanel2);
           processPanel.add(pbar);

           mainPanel.add(processPanel, BorderLayout.CENTER);

           processDialog.setResizable(false);
           // Placed relative to screenWidth and screenHeight, which must be set before this is
           // called or the dialog lands at negative coordinates.
           processDialog.setBounds((screenWidth-600), (screenHeight-400), 400, 75);
           // This applies to the frame, not the dialog, so closing the frame does nothing while
           // this is in effect.
           this.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
           processDialog.setVisible(true);
	    }catch (Exception showprogress) {
	           showprogress.printStackTrace();
             System.out.println("in method showProcessingMsg, exception showprogressex is:  "+showprogress.toString());
	    }
  }
  //closes the progress objects:
  void closeprogobjects() {
    try {
      if (processDialog != null) {processDialog.setVisible(false);
                                  processDialog.dispose();
                                  processDialog = null;
      }
      if (processPanel != null) {processPanel.setVisible(false); 
                                 processPanel = null;
      }	 
      if (processPanel2 != null) {processPanel2.setVisible(false);
                                  processPanel2 = null;
      }
      if (pbar != null) {pbar.setVisible(false);
                        pbar = null;   
      }
      if (processLabel != null) {processLabel.setVisible(false); 	  	
                                 processLabel = null;
      }
            	
    }catch (Exception closeprog) {
	     closeprog.printStackTrace();
       System.out.println("exception closeprog is:  "+closeprog.toString());
    }
  }
    	
// start the scheduling thread.
  public void startscheduling() {
	  try
		{
	    //drop the reference to any current thread and start a new one:
	    if (myThread != null) {
	       try {
      	     // Clearing the field only drops the reference; an earlier thread keeps running
      	     // alongside the new one.
      	     myThread = null;
	          }catch (Exception stopoldthreadex) {}
      }
      myThread = new Thread(this);
      myThread.start();
		}
		catch (Exception threadStartEx)
		{
			threadStartEx.printStackTrace();
			System.out.println("in 'start()', exception threadStartEx is:  "+threadStartEx);
    }
  }

	
// stop the thread and close the progress objects.
  public void stopselection() {
    try
		{
      myThread = null;
      closeprogobjects();
   }
	 catch (Exception threadStopEx)
   {
			threadStopEx.printStackTrace();
			System.out.println("in 'stopselection()', exception threadStopEx is:  "+threadStopEx);
			System.out.println("possible that the thread is still active");
	 }
  }

  @Override
  public void run() {
  	try {
  		  schedulestus();
  		  
 	    repaint();
        	
    }catch (Exception selandprocex) {
         selandprocex.printStackTrace();
  	     System.out.println("exception selandprocex is:  "+selandprocex.toString());
  	     new showDialog(this.getContentPane(),"Problem processing.\n\nERROR:\n\n"+selandprocex,true);
  	     
    }
    // Called after both normal completion and an error so the progress dialog is always closed.
    stopselection();
  }
  
 
}
