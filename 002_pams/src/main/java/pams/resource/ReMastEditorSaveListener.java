/*
 * Validates and saves the new record held in row 0 of the editor's resource table model when the
 * action fires. Each cell is found by header name through owner.getresoColNumber and read as
 * trimmed text, and each missing value sets its own flag. All the flags are tested together after
 * the section step. On success the steps run in a fixed order: the optional SE placement prompt
 * through a scShowQuery list, then owner.testSemesterValue, owner.SaveNewData and, if that returns
 * true, owner.showSaveCopies. State passes through owner fields such as trueSelRow, copyCount,
 * currentCourse, rlogic and thisQuery, which this listener both sets and reads.
 */
package pams.resource;

import PamsCoreLib.sched.reMastEditorLogic;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JOptionPane;

import pams.misc.DisplayMessage;
import pams.misc.showDialog;
import pams.sched.scShowQuery;
import pams.sched.scUtility;

/**
 * Save action for a new row in the resource table: checks the required fields, fills in a missing
 * section number, asks for an SE placement code when the course needs one, then saves.
 */
class ReMastEditorSaveListener implements ActionListener 
{
	
	/**
	 * The editor whose table, header vector, permission fields and query window this listener
	 * reads and changes; it is set once at construction.
	 */
	final reMastEditor owner;
	
	ReMastEditorSaveListener(reMastEditor owner)
	{
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent e) 
	{
		try
		{
			// Only a file opened with a key and a permit other than "RW" is refused; without a key
			// the save goes ahead whatever the permit.
			if((owner.hasKP)&&(!owner.Permit.equals("RW")))
			{
				// The dialog is modal, so this line waits until it is closed; the reference is
				// then dropped straight away.
				owner.myDialog=new showDialog(owner.thisFrame.getContentPane(),"You do not have permission to change this file",true);
				owner.myDialog=null;
				// Returning here leaves the table, trueSelRow and copyCount untouched.
				return;
			}
			// The new record is always read from model row 0, not from the selected view row, so
			// sorting or selection does not change which row is saved.
			owner.trueSelRow=0;
			// copyCount is set back to zero on every attempt, before any field is checked, so a
			// save that is later refused still resets it.
			owner.copyCount=0;
			String check="";
			// Each flag starts false and is only ever set to true, so the combined test below sees
			// every missing field found in this pass.
			boolean staffNameBoolErr=false;
			boolean courseNameBoolErr=false;
			boolean cperiodBoolErr=false;
			boolean gradeBoolErr=false;
			boolean sectNumBoolErr=false;
			boolean maxBoolErr=false;
			boolean distBoolErr=false;
			boolean schBoolErr=false;
			boolean objfunctBoolErr=false;
			boolean semeBoolErr=false;
			// The trimmed course name and grade are kept for the course lookup made before the
			// placement prompt.
			String mycrsS="";
			String mygdS="";
			// Calling toString() on a null cell throws a NullPointerException before the null
			// check below runs; the outer catch reports that to the user and nothing is
			// saved.
			check=(owner.resourceTable.getModel().getValueAt(owner.trueSelRow,owner.getresoColNumber(true,"STAFF",owner.resourceTable,owner.headV))).toString();
			if (check==null){check="";}
			check=check.trim();
			if (check.equals("")){staffNameBoolErr=true;}
			check=(owner.resourceTable.getModel().getValueAt(owner.trueSelRow,owner.getresoColNumber(true,"COURSE NAME",owner.resourceTable,owner.headV))).toString();
			if (check==null){check="";}
			check=check.trim();
			mycrsS=check;
			if (check.equals("")){courseNameBoolErr=true;}
			
			String tmps1S="";
			String tmps2S="";
			String tmps3S="";
			String tmps4S="";
			// The four semester cells are compared as text, so a Boolean cell holding true reaches
			// the test as the string "true" through toString.
			tmps1S=(owner.resourceTable.getModel().getValueAt(owner.trueSelRow, owner.getresoColNumber(true,"S1",owner.resourceTable,owner.headV))).toString();
			if (tmps1S==null){tmps1S="";}
			tmps1S=tmps1S.trim();
			tmps2S=(owner.resourceTable.getModel().getValueAt(owner.trueSelRow, owner.getresoColNumber(true,"S2",owner.resourceTable,owner.headV))).toString();
			if (tmps2S==null){tmps2S="";}
			tmps2S=tmps2S.trim();
			tmps3S=(owner.resourceTable.getModel().getValueAt(owner.trueSelRow, owner.getresoColNumber(true,"S3",owner.resourceTable,owner.headV))).toString();
			if (tmps3S==null){tmps3S="";}
			tmps3S=tmps3S.trim();
			tmps4S=(owner.resourceTable.getModel().getValueAt(owner.trueSelRow, owner.getresoColNumber(true,"S4",owner.resourceTable,owner.headV))).toString();
			if (tmps4S==null){tmps4S="";}
			tmps4S=tmps4S.trim();
			// Only the exact text "true" counts as checked, so at least one of S1 to S4 must hold
			// it.
			if ((!tmps1S.equals("true"))&&(!tmps2S.equals("true"))&&(!tmps3S.equals("true"))&&(!tmps4S.equals("true"))){semeBoolErr=true;}
			
			check=(owner.resourceTable.getModel().getValueAt(owner.trueSelRow,owner.getresoColNumber(true,"PD",owner.resourceTable,owner.headV))).toString();
			if (check==null){check="";}
			check=check.trim();
			if (check.equals("")){cperiodBoolErr=true;}
			check=(owner.resourceTable.getModel().getValueAt(owner.trueSelRow,owner.getresoColNumber(true,"GD",owner.resourceTable,owner.headV))).toString();
			if (check==null){check="";}
			check=check.trim();
			mygdS=check;
			if (check.equals("")){gradeBoolErr=true;}

			check=(owner.resourceTable.getModel().getValueAt(owner.trueSelRow,owner.getresoColNumber(true,"SECT",owner.resourceTable,owner.headV))).toString();
			if (check==null){check="";}
			check=check.trim();
			
			// An empty section is not reported as missing; a new number is made first and an error
			// is raised only if that fails.
			if (check.equals(""))
			{
				// This message window stays open while the section number is made and is closed
				// afterwards, even if closing it throws.
				DisplayMessage dm=new DisplayMessage("Installing new section number, please wait...");
				//need a section: get district and school
				String cdistS="";
				String cschS="";
				// District and school are read again here to pass to InstallSectionNumber; their
				// own empty checks come later, after the number has been requested.
				cdistS=(owner.resourceTable.getModel().getValueAt(owner.trueSelRow, owner.getresoColNumber(true,"DIS",owner.resourceTable,owner.headV))).toString();
				if (cdistS==null){cdistS="";}
				cdistS=cdistS.trim();
				cschS=(owner.resourceTable.getModel().getValueAt(owner.trueSelRow, owner.getresoColNumber(true,"SCH",owner.resourceTable,owner.headV))).toString();
				if (cschS==null){cschS="";}
				cschS=cschS.trim();
				String remoteS=(owner.resourceTable.getModel().getValueAt(owner.trueSelRow, owner.getresoColNumber(true,"REM",owner.resourceTable,owner.headV))).toString();
				if (remoteS==null){remoteS="";}
				remoteS=remoteS.trim();
				// Any value other than "true" becomes "false", so parseBoolean always receives one
				// of the two words.
				if (!remoteS.equals("true")){remoteS="false";}
				// This runs before the district and school checks below, so a number may be
				// requested with an empty district or school.
				String newsectnumS=owner.InstallSectionNumber(owner.trueSelRow,true,cdistS,cschS,Boolean.parseBoolean(remoteS));
				try
				{
					dm.setVisible(false);
					dm.dispose();
					dm=null;
				}catch(Exception remdm){}
				// A null or blank result counts as failure; the returned number itself is not
				// written to the table by this method.
				if (newsectnumS==null){newsectnumS="";}
				newsectnumS=newsectnumS.trim();
				if (newsectnumS.equals(""))
				{
					// This dialog comes before the combined missing-field message, so a failed
					// section step shows two messages in a row.
					JOptionPane.showMessageDialog(owner,"Unable to automatically create a section number","UNABLE TO CREATE NEW SECTION NUMBER",JOptionPane.INFORMATION_MESSAGE);
					sectNumBoolErr=true;
				}
			}
			// Max seats, school, district and object function are checked after the section step,
			// so their results do not affect whether a number is requested.
			check=(owner.resourceTable.getModel().getValueAt(owner.trueSelRow,owner.getresoColNumber(true,"MAX",owner.resourceTable,owner.headV))).toString();
			if (check==null){check="";}
			check=check.trim();
			if (check.equals("")){maxBoolErr=true;}
			check=(owner.resourceTable.getModel().getValueAt(owner.trueSelRow,owner.getresoColNumber(true,"SCH",owner.resourceTable,owner.headV))).toString();
			if (check==null){check="";}
			check=check.trim();
			if (check.equals("")){schBoolErr=true;}
			check=(owner.resourceTable.getModel().getValueAt(owner.trueSelRow,owner.getresoColNumber(true,"DIS",owner.resourceTable,owner.headV))).toString();
			if (check==null){check="";}
			check=check.trim();
			if (check.equals("")){distBoolErr=true;}
			check=(owner.resourceTable.getModel().getValueAt(owner.trueSelRow,owner.getresoColNumber(true,"OBJFUNC",owner.resourceTable,owner.headV))).toString();
			if (check==null){check="";}
			check=check.trim();
			if (check.equals("")){objfunctBoolErr=true;}
			// Any single missing field blocks the save, and every missing field is listed together
			// in one message.
			if ((gradeBoolErr)||(cperiodBoolErr)||(courseNameBoolErr)||(staffNameBoolErr)||(sectNumBoolErr)||(maxBoolErr)||(distBoolErr)||(schBoolErr)||(objfunctBoolErr)||(semeBoolErr))
			{
				try
				{
					// The section cell is cleared on every failed check, including a number made
					// automatically above, so the next attempt makes a new one.
					owner.resourceTable.getModel().setValueAt("",owner.trueSelRow,owner.getresoColNumber(true,"SECT",owner.resourceTable,owner.headV));
					owner.resourceTable.repaint();
					owner.resourceTable.revalidate();
				}catch(Exception reftbl){}
				// Example: with staff name and max seats missing, the text is "Fill in
				// following:", a blank line, then "Staff Name" and "Max Seats" each on its own
				// line. Any school or district guidance always comes before the short field names.
				String msg="Fill in following:\n\n";
				if (schBoolErr){msg=msg+"Please select your school from the school\nbox on the setup screen, or contact your\nSystem Administrator if there are none to select\n\n";}
				if (distBoolErr){msg=msg+"Please select your district from the district\nbox on the setup screen, or contact your\nSystem Administrator if there are none to select\n\n";}
				if (staffNameBoolErr){msg+="Staff Name\n";}
				if (courseNameBoolErr){msg+="Course Name\n";}
				if (semeBoolErr){msg+="Check Off a Semester\n";}
				if (cperiodBoolErr){msg+="Class Period\n";}
				if (gradeBoolErr){msg+="Grade (from course master)\n";}
				if (sectNumBoolErr){msg+="Section\n";}
				if (maxBoolErr){msg+="Max Seats\n";}
				if (objfunctBoolErr){msg+="Object Function\n";}
				// Nothing is saved on this path; the method ends once the dialog is closed.
				JOptionPane.showMessageDialog(owner,msg,"NEW SAVE DATA MISSING",JOptionPane.INFORMATION_MESSAGE);
			}
			else
			{
				String testseplcS="";
				// The SE PSC cell is read only after every required field has passed.
				testseplcS=(owner.resourceTable.getModel().getValueAt(owner.trueSelRow, owner.getresoColNumber(true,"SE PSC",owner.resourceTable,owner.headV))).toString();
				if (testseplcS==null){testseplcS="";}
				testseplcS=testseplcS.trim();
				// The placement prompt appears only while the SE PSC cell is empty; a code already
				// entered is kept and the prompt is skipped.
				if (testseplcS.equals(""))
				{
					String honorsFlagS="";
					String stcatS="";
					Vector currentAnswers=new Vector(1,1);
					String mcurrschS="";
					try
					{
						// A failure reading the school or district here is printed and leaves an
						// empty string, so it does not stop the save.
						mcurrschS=(owner.resourceTable.getModel().getValueAt(owner.trueSelRow, owner.getresoColNumber(true,"SCH",owner.resourceTable,owner.headV))).toString();
					}catch(Exception getrecschnum){System.out.println("exception getrecschnum is:  "+getrecschnum.toString());}
					if (mcurrschS==null){mcurrschS="";}
					mcurrschS=mcurrschS.trim();
					String mcurrdistS="";
 					try
 					{
 						mcurrdistS=(owner.resourceTable.getModel().getValueAt(owner.trueSelRow, owner.getresoColNumber(true,"DIS",owner.resourceTable,owner.headV))).toString();
 					}catch(Exception getrecdistnum){System.out.println("exception getrecdistnum is:  "+getrecdistnum.toString());}
					if (mcurrdistS==null){mcurrdistS="";}
					mcurrdistS=mcurrdistS.trim();
					// The course is found by name and grade within the row's school and district;
					// if none is found both the honors flag and the course code fall back to
					// empty.
					owner.currentCourse=owner.rlogic.getCourseInfo(mycrsS,mygdS,mcurrschS,true,owner.currentCourse,owner.inclobsR.isSelected(),mcurrdistS,owner.dlink,false,"");
					honorsFlagS="";
					// The course's comments supply the honors flag text, and its course code is
					// used to look up the base category.
					if (owner.currentCourse!=null){honorsFlagS=owner.currentCourse.getComments();}
					String cdbasestcodeS="";
					if (owner.currentCourse!=null){cdbasestcodeS=owner.currentCourse.getCourseCode();}
					if (cdbasestcodeS==null){cdbasestcodeS="";}
					cdbasestcodeS=cdbasestcodeS.trim();
					try
					{
						try
						{
							// rlogic is built lazily; getCourseInfo above already uses it, so a
							// null here would have thrown there first.
							if (owner.rlogic==null)
		    				{
								owner.rlogic=new reMastEditorLogic(owner.master.getConnection());
		    				}
						}catch(Exception setlogic){setlogic.printStackTrace();}
	    				// If the category lookup throws, stcatS stays empty, so only the honors
	    				// flag can then make a placement code compulsory.
	    				stcatS=owner.getcoursesteatedbaseCategory(cdbasestcodeS);
					}catch(Exception getcat){getcat.printStackTrace();}
					if (honorsFlagS==null){honorsFlagS="";}
					honorsFlagS=honorsFlagS.trim();
					if (stcatS==null){stcatS="";}
					stcatS=stcatS.trim();
					// A "1" anywhere in the course comments, or a base category of SPCE or SPED,
					// makes an SE placement code compulsory.
					if ((honorsFlagS.indexOf("1",0)>-1)||(stcatS.equals("SPCE"))||(stcatS.equals("SPED")))
					{
						String tmpvalue="";
						//keep asking until an SE placement setting code is chosen
						do
						{
							// A new scUtility is made on each pass, and closeAll is called on that
							// same instance at the end of the pass.
							scUtility ut=new scUtility();
							try
							{
		 						// The help text is read by its bracketed key and shown in a red
		 						// box. If this fails, a modal message says so and the prompt still
		 						// goes ahead.
		 						String msg=ut.readFile("[reso_seplace_info]");
		 						ut.showRedBox(owner.thisQuery,msg,"SE Placement Requirement  11/04/2003",250,250,false,true);
							}catch(Exception showseplaceredboxex){System.out.println("exception showseplaceredboxex is:  "+showseplaceredboxex);showseplaceredboxex.printStackTrace();new showDialog(owner.thisFrame.getContentPane(),"Unable to show the 'red box' help screen\nSE placement setting code.",true);}
							// The placement list comes from the owner and is converted by rlogic
							// for display; if the conversion throws, the unconverted list is shown
							// instead.
							Vector seplaceV=owner.getseplacement();
	 						try
	 						{
	 							try
	 							{
	 								if (owner.rlogic==null)
	 			    				{
	 									owner.rlogic=new reMastEditorLogic(owner.master.getConnection());
	 			    				}
	 							}catch(Exception setlogic){setlogic.printStackTrace();}
	 							seplaceV=owner.rlogic.createPlaceSettingVectorForDisplay(seplaceV);
	 						}catch(Exception cpls){}
	 				    	// The list is rebuilt on every pass and the window listener is
	 				    	// attached to this closure each time.
	 				    	owner.thisQuery = new scShowQuery(owner.master,"Select SE Placement Setting Code ","SE Placement Setting Code,",seplaceV,owner);
	 				    	// The closing listener is given this save listener, not the editor.
	 				    	owner.thisQuery.addWindowListener(new ReMastEditorSaveQueryWindowListener(this));
							tmpvalue=(owner.resourceTable.getModel().getValueAt(owner.trueSelRow, owner.getresoColNumber(true,"SE PSC",owner.resourceTable,owner.headV))).toString().trim();
							// Size, position, reccol, and the school and district for the lookup
							// are all set on the query before getList is called.
							owner.thisQuery.left=525;
							owner.thisQuery.height=400;
							owner.thisQuery.width=250;
							owner.thisQuery.top=175;
							owner.thisQuery.reccol=0;
							owner.thisQuery.schoolNumberS=mcurrschS;
							owner.thisQuery.schoolDistrictS=mcurrdistS;
							//width of columns
						 int[] cols={225,0};
						 // Two widths and two colours are given, one for each column.
						 owner.thisQuery.columnwidths=cols;
						 final Color[] colors=new Color[]{owner.ltBlue,owner.ltGreen};
						 owner.thisQuery.colors = colors;
	 						// getList() is expected to block until the list closes, because
	 						// currentAnswers is read right after it; the selection is taken from
	 						// the first element.
	 						owner.thisQuery.getList();
	 						Vector myV=new Vector(1,1);
	 						myV=owner.thisQuery.currentAnswers;
							// The owner's query reference is dropped as soon as the answers are
							// copied out, so a later pass or handler does not reuse this list.
							owner.thisQuery=null;
							tmpvalue="";
			 				try
			 				{
			 					// An empty or null answer list throws here and is treated as no
			 					// choice, which keeps the loop going.
			 					tmpvalue=myV.elementAt(0).toString();
			 				}catch(Exception getseEx)
			 				{
			 					//not assigned
			 					System.out.println("getseEx is:  "+getseEx);
								System.out.println("unable to get placement code from selection, or user did not enter one");
			 					tmpvalue="";
			 				}
							if (tmpvalue==null){tmpvalue="";}
							tmpvalue=tmpvalue.trim();
							// Only the text before the first space is kept; for example "22
							// Resource room" becomes "22".
							int spclocI=tmpvalue.indexOf(" ",0);
							if (spclocI>-1)
							{
								tmpvalue=tmpvalue.substring(0,spclocI);
							}
							if (tmpvalue==null){tmpvalue="";}
							tmpvalue=tmpvalue.trim();
	 						try
	 						{
	 							// The help box is closed on every pass, so each new prompt opens a
	 							// fresh one.
	 							ut.closeAll();
	 						}catch(Exception closereboxex){System.out.println("exception closereboxex is:  "+closereboxex.toString());}
							}while(tmpvalue.equals(""));
							// The loop ends only with a non-empty code, so this write never stores
							// a blank value; closing the list without a choice just asks again.
							owner.resourceTable.getModel().setValueAt(tmpvalue,owner.trueSelRow,owner.getresoColNumber(true,"SE PSC",owner.resourceTable,owner.headV));
							try
							{
								String thrS="";
								// The 12 HR cell is set to "Y" or "N": anything other than "Y",
								// including blank, is stored as "N".
								thrS=(owner.resourceTable.getModel().getValueAt(owner.trueSelRow, owner.getresoColNumber(true,"12 HR",owner.resourceTable,owner.headV))).toString();
	 							// Any failure in this 12 HR step is printed and ignored, so it
	 							// never stops the save.
	 							if (thrS==null){thrS="N";}
								thrS=thrS.trim();
								if (!thrS.equals("Y")){thrS="N";}
								owner.resourceTable.getModel().setValueAt(thrS,owner.trueSelRow,owner.getresoColNumber(true,"12 HR",owner.resourceTable,owner.headV));
							}catch(Exception savenew12hrerr){System.out.println("exception savenew12hrerr is:  "+savenew12hrerr.toString());savenew12hrerr.printStackTrace();}
						}
				}
				
				// The semester check runs on the same row just before the save.
				owner.testSemesterValue(owner.trueSelRow,"",owner.getContentPane());
				// Saved copies are shown only when SaveNewData reports success.
				if(owner.SaveNewData())
				{
					//saved records
					owner.showSaveCopies();
				}
			}
		}catch(java.lang.NullPointerException npe)
		{
			// NullPointerException is caught before the general handler, so a null table cell
			// gives this fixed message instead of the exception text.
			npe.printStackTrace();
			JOptionPane.showMessageDialog(null,"Unable to save the new data: a required value is missing","Error",JOptionPane.ERROR_MESSAGE);
		}
		catch(Exception exc)
		{
			// Any other failure ends the attempt here, including one thrown by SaveNewData or by
			// the prompt. Values already written to the table, such as an SE PSC code, stay in
			// place.
			exc.printStackTrace();
			String message=exc.getMessage();
			// Any other failure is shown to the user with its message and also printed to the
			// console.
			JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
			System.out.println("Saving New Data "+exc.getMessage());
    	}
	}
	
}
