package pams.sched;

import PamsCoreLib.locale.Passport;
import PamsCoreLib.sched.scCourseUtility;
import java.awt.Container;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import pams.Master;
import pams.misc.Functions;
import pams.misc.MiscFunctions;
import pams.misc.showDialog;

/**
 * Course catalog window whose course table rows are read into ValueS[] by header name; ValueS is
 * then used by the insert, delete, save and refresh buttons.
 */
public class scCorCatalog extends JFrame{
	
	private Master master = null;
	String lognameS = "";
	String logipS = "";
	String schoolNumberS = "";
	String schoolDistrictS = "";
	String origschoolS = "";
	
	Passport passport = null; // used for international text
	 
	  scCourseUtility cutil;
	
	/** Used by the buttons to insert, delete, save, and refresh values into
	 * the course table */
	String[] ValueS;
	
	/** Stores the list of headers used for the course table's columns. */
	Vector crsheadV = new Vector(1, 1);
	
	boolean saveSchAsDefBool = true;
	
	String userSchS = "";
	
	Container thisPane; 
	
	 int copygdI=-10; //default value
	 String copycrsS="";
	
	/** scCorCatalog's course table. */
	JTable courseTable = new JTable();

	/**
	 * Stores the values of the given row of the course table into ValueS[],
	 * looking up each column by its header name.
	 * @param myselrowI
	 */
	private void storecoursevalues( int myselrowI )
	{
		try
		{
		    // ValueS is sized to crsheadV.size() + 3, but this method writes fixed slots 0 through
		    // 24, so crsheadV must hold at least 22 headers or a slot write throws and the outer
		    // catch resets ValueS to an empty array of the same size.
		    ValueS = new String[ crsheadV.size() + 3 ];
		    copycrsS="";
		    // copycrsS and copygdI are cleared before the bounds check, so a failed or rejected
		    // row never leaves the previous row's course name and grade behind; -10 marks that no
		    // grade was stored.
		    copygdI = -10; // copygdI must be set here to (-10)
		    
		    // test to see if the row is within bounds
		    if( ( myselrowI >= 0) && ( myselrowI <= (courseTable.getModel().getRowCount()-1) ) )
		    {
		    	
		        // grade
		        String gdS = "";
		        String crsS="";
		        String credS="";
		        String honS="";
		        String stdS="";
		        String semS="";
		        String pdS="";
		        String stcdS="";
		        String stcrsS="";
		        String locnumS="";
		        String ptyS="";
		        String seqS="";
		        String preq3S="";
		        String preq4S="";
		        String vocS="";
		        String grpS="";
		        String schS="";
		        String objS="";
		        String pdfS="";
		        String fwghtS="";
		        String partS="";
		        String gdtypeS="";
		        String fiveptS="";
		        
		        // search for and insert grade value
		        try
		        {
		            // find column with course grade field by its header name
		            int gdcolI = this.getCrsColNumByHeadName( passport.getString( "scCorCatalog_col_GD" ) );
		            // Grade, course name, credits, semester, periods, ST CODE, GRP, PDF and FINAL
		            // WEIGHT are required columns: if any is missing a dialog is shown and the
		            // method returns. Missing optional columns leave their slot at its default
		            // instead.
		            if( gdcolI > -1 )
		            {
		                gdS = courseTable.getModel().getValueAt( myselrowI, gdcolI ).toString();
		            } else {
		                new showDialog( thisPane, passport.getString("scCorCatalog_gd_col_find_err"), true);
		                // This return skips the bounds-error dialog and the success message;
		                // ValueS keeps the fresh array from above with only nulls in it.
		                return;
		            }
		        }catch(Exception getgd)
		        {
		            // An exception while reading a cell is only logged, so the slot keeps the
		            // default set before the try and processing goes on with the next field.
		            System.out.println("exception getgd is:  " + getgd );
		        }
		            // A null cell becomes grade "0", while an empty cell stays "" and later makes
		            // Functions.atoi decide copygdI.
		            if( gdS == null ) gdS = "0";
		            gdS = gdS.trim();
		            ValueS[0]=gdS;
		            // grab the course
		            // find column with course name field
		            int crsnamecolI = this.getCrsColNumByHeadName( passport.getString( "scCorCatalog_col_COURSE NAME" ) );
		            try
		            {
		                if( crsnamecolI > -1 )
		                {
		                    crsS = courseTable.getModel().getValueAt( myselrowI, crsnamecolI ).toString();
		                } else
		                {
		                    new showDialog( thisPane, passport.getString( "scCorCatalog_unable_find_COURSENAME_reactivate" ), true );
		                    // Each required-column failure replaces ValueS with a fresh empty
		                    // array, so slots filled earlier in this call never reach the buttons
		                    // half-filled.
		                    ValueS = new String[ crsheadV.size()+3 ];
		                    return;
		                }
		            }catch(Exception getcrsS)
		            {
		                System.out.println( "exception getcrsS is:  " + getcrsS );
		            }
		            if( crsS == null) crsS = "";
		            crsS = crsS.trim();
		            ValueS[1]=crsS;
		            // grab the credits
		            // find column with credit field
		            try
		            {
		                int credcolI = this.getCrsColNumByHeadName( passport.getString( "scCorCatalog_col_CRE" ) );
		                if( credcolI > -1 )
		                {
		                    credS = courseTable.getModel().getValueAt( myselrowI, credcolI ).toString();
		                } else
		                {
		                    new showDialog( thisPane, passport.getString( "scCorCatalog_cred_col_find_err" ), true );
		                    ValueS = new String[ crsheadV.size()+3 ];
		                    return;
		                }
		            }catch(Exception getcredS)
		            {
		                System.out.println( "exception getcredS is:  " + getcredS );
		            }
		            if( credS==null) credS = "";
		            credS = credS.trim();
		            // A blank credit is stored as "0.00" rather than "", so checkNameRepetition
		            // compares it with the credit text in the database.
		            if( credS.equals("") )
		                credS = "0.00";
		            ValueS[2]=credS;
		            // grab the honors
		            honS="";
		            try
		            {
		                int honcolI = this.getCrsColNumByHeadName(passport.getString( "scCorCatalog_col_HONR" ) );
		                if( honcolI > -1 )
		                {
		                    honS = courseTable.getModel().getValueAt( myselrowI, honcolI ).toString();
		                }
		            }catch(Exception gethonS)
		            {
		                System.out.println("exception gethonS is:  " + gethonS );
		            }
		            if( honS == null) honS = "";
		            honS = honS.trim();
		            ValueS[3]=honS;
		            // grab the std
		            stdS="";
		            try
		            {
		                int stdcolI = this.getCrsColNumByHeadName( passport.getString( "scCorCatalog_col_ST" ) );
		                if( stdcolI > -1 )
		                {
		                    stdS = courseTable.getModel().getValueAt( myselrowI, stdcolI ).toString();
		                }
		            }catch(Exception getstdS)
		            {
		                System.out.println("exception getstdS is:  " + getstdS );
		            }
		            if( stdS == null) stdS = "";
		            stdS = stdS.trim();
		            ValueS[4]=stdS;
		            // grab semester value
		            semS="";
		            try
		            {
		                int semcolI = this.getCrsColNumByHeadName( passport.getString( "scCorCatalog_col_SE" ) );
		                if( semcolI > -1 )
		                {
		                    semS = courseTable.getModel().getValueAt( myselrowI, semcolI ).toString();
		                } else
		                {
		                    new showDialog( thisPane, passport.getString( "scCorCatalog_se_col_find_err" ), true );
		                    ValueS = new String[ crsheadV.size()+3 ];
		                    return;
		                }
		            }catch(Exception getsemS)
		            {
		                System.out.println( "exception getsemS is:  " + getsemS );
		            }
		            // The defaults on null differ per field: semester "2", periods "1", PT "0" and
		            // GRP "9". They only apply when toString returns null, not when the cell is
		            // blank.
		            if( semS == null ) semS = "2";
		            semS = semS.trim();
		            ValueS[5]=semS;
		            // grab periods value
		            pdS="";
		            try
		            {
		                int pdcolI = this.getCrsColNumByHeadName( passport.getString( "scCorCatalog_col_PD" ) );
		                if( pdcolI > -1 )
		                {
		                    pdS = courseTable.getModel().getValueAt( myselrowI, pdcolI ).toString();
		                } else
		                {
		                    new showDialog( thisPane, passport.getString( "scCorCatalog_pd_col_find_err" ), true );
		                    ValueS = new String[ crsheadV.size()+3 ];
		                    return;
		                }
		            }catch(Exception getpdS)
		            {
		                System.out.println( "exception getpdS is:  " + getpdS );
		            }
		            if( pdS == null ) pdS = "1";
		            pdS = pdS.trim();
		            ValueS[6]=pdS;
		        
		            // get ST CODE
		            try
		            {
		                int stcdcolI = this.getCrsColNumByHeadName( passport.getString( "scCorCatalog_col_ST CODE" ) );
		                if( stcdcolI > -1 )
		                {
		                    stcdS = courseTable.getModel().getValueAt( myselrowI, stcdcolI ).toString();
		                } else
		                {
		                    new showDialog( thisPane, passport.getString( "scCorCatalog_unable_find_STCODE_reactivate" ), true );
		                    ValueS = new String[ crsheadV.size()+3 ];
		                    return;
		                }
		            }catch(Exception getstcdS)
		            {
		                System.out.println( "exception getstcdS is:  " + getstcdS );
		            }
		            if( stcdS == null) stcdS = "";
		            stcdS = stcdS.trim();
		            ValueS[7]=stcdS;
		            // get ST COURSE
		            try
		            {
		                int stcrscolI = this.getCrsColNumByHeadName( passport.getString( "scCorCatalog_col_ST COURSE" ) );
		                if( stcrscolI > -1 )
		                {
		                    stcrsS = courseTable.getModel().getValueAt( myselrowI, stcrscolI ).toString();
		                }
		            }catch(Exception getstcrsS)
		            {
		                System.out.println( "exception getstcrsS is:  " + getstcrsS );
		            }
		            if( stcrsS == null) stcrsS = "";
		            stcrsS = stcrsS.trim();
		            ValueS[8]=stcrsS;
		            // get LNUM
		            locnumS="";
		            try
		            {
		                int locnumcolI = this.getCrsColNumByHeadName( passport.getString( "scCorCatalog_col_LNUM" ) );
		                if( locnumcolI > -1 )
		                {
		                    locnumS = courseTable.getModel().getValueAt( myselrowI, locnumcolI ).toString();
		                }
		            }catch(Exception getlocnumS)
		            {
		                System.out.println( "exception getlocnumS is:  " + getlocnumS );
		            }
		            if( locnumS == null) locnumS = "";
		            locnumS = locnumS.trim();
		            ValueS[9]=locnumS;
		            // get PT
		            try
		            {
		                int ptycolI = this.getCrsColNumByHeadName( passport.getString( "scCorCatalog_col_PT" ) );
		                if( ptycolI > -1 )
		                {
		                    ptyS = courseTable.getModel().getValueAt( myselrowI, ptycolI ).toString();
		                }
		            }catch(Exception getptyS)
		            {
		                System.out.println( "exception getptyS is:  " + getptyS );
		            }
		            if( ptyS == null) ptyS = "0";
		            ptyS = ptyS.trim();
		            ValueS[10]=ptyS;
		            // get SEQ 
		            try
		            {
		                int seqcolI = this.getCrsColNumByHeadName( passport.getString( "scCorCatalog_col_SEQ" ) );
		                if( seqcolI > -1 )
		                {
		                    seqS = courseTable.getModel().getValueAt( myselrowI, seqcolI ).toString();
		                }
		            }catch(Exception getseqS)
		            {
		                System.out.println( "exception getseqS is:  " + getseqS );
		            }
		            if( seqS == null) seqS = "";
		            seqS = seqS.trim();
		            ValueS[11]=seqS;
		            
		            // get VOC PRI
		            try
		            {
		                int voccolI = this.getCrsColNumByHeadName( passport.getString( "scCorCatalog_col_VOC PRI" ) );
		                if( voccolI > -1 )
		                {
		                    vocS = courseTable.getModel().getValueAt( myselrowI, voccolI ).toString();
		                }
		            }catch(Exception getvocS)
		            {
		                System.out.println( "exception getvocS is:  " + getvocS );
		            }
		            if( vocS == null) vocS = "";
		            vocS = vocS.trim();
		            ValueS[12]=vocS;
		            // get GRP
		            try
		            {
		                int grpcolI = this.getCrsColNumByHeadName( passport.getString( "scCorCatalog_col_GRP" ) );
		                if( grpcolI > -1 )
		                {
		                    grpS = courseTable.getModel().getValueAt( myselrowI, grpcolI ).toString();
		                } else
		                {
		                    new showDialog( thisPane, passport.getString( "scCorCatalog_unable_find_GRP_reactivate" ), true );
		                    ValueS = new String[ crsheadV.size()+3 ];
		                    return;
		                }
		            }catch(Exception getgrpS)
		            {
		                System.out.println( "exception getgrpS is:  " + getgrpS );
		            }
		            if( grpS == null) grpS = "9";
		            grpS = grpS.trim();
		            ValueS[13]=grpS;
		            // get SCH
		            try
		            {
		                int schcolI = this.getCrsColNumByHeadName( passport.getString( "scCorCatalog_col_SCH" ) );
		                if( schcolI > -1 )
		                {
		                    schS = courseTable.getModel().getValueAt( myselrowI, schcolI ).toString();
		                }
		            }catch(Exception getschS)
		            {
		                System.out.println( "exception getschS is:  " + getschS );
		            }
		            if( schS == null) schS = "";
		            schS = schS.trim();
		            // The school number is resolved in order: the row's SCH cell, then
		            // schoolNumberS or userSchS depending on saveSchAsDefBool, then
		            // master.getSchool(). If all three are blank, the row is rejected.
		            if( schS.equals("") )
		            {
		                if( saveSchAsDefBool )
		                    schS = schoolNumberS;
		                else
		                    schS = userSchS;
		            }
		            // The trim is repeated because the fallback values from fields and Master may
		            // themselves be null or padded.
		            if( schS == null) schS = "";
		            schS = schS.trim();
		            if( schS.equals("") )
		            {
		                schS = master.getSchool(); // gets from Master
		            }
		            if( schS == null) schS = "";
		            schS = schS.trim();
		            if( schS.equals("") )
		            {
		                // no school number could be found
		                new showDialog( getContentPane(), passport.getString("scCorCatalog_sch_num_gen_error"), true );
		                ValueS = new String[ crsheadV.size()+3 ];
		                return;
		            }
		            ValueS[14]=schS;
		            
		            // get OBJFUN
		            objS = ""; // default value
		            try
		            {
		                int objcolI = this.getCrsColNumByHeadName( passport.getString( "scCorCatalog_col_OBJFUN" ) );
		                if( objcolI > -1 )
		                {
		                    objS = courseTable.getModel().getValueAt( myselrowI, objcolI ).toString();
		                }
		            }catch(Exception getobjS)
		            {
		                System.out.println( "exception getobjS is:  " + getobjS );
		            }
		            if( objS == null) objS = "";
		            objS = objS.trim();
		            ValueS[15]=objS;
		            
		            // get DIST
		            String mdistS = schoolDistrictS;
		            if( mdistS == null) mdistS = "";
		            mdistS = mdistS.trim();
		            if( mdistS.equals("") )
		            {
		                mdistS = master.getDistrict(); // gets from Master
		            }
		            if( mdistS == null ) mdistS = "";
		            mdistS = mdistS.trim();
		            if( mdistS.equals("") )
		            {
		                // no school district number could be found
		                new showDialog( getContentPane(), passport.getString("scCorCatalog_gen_dist_number_errmsg"), true );
		            }
		            ValueS[16]=mdistS;
		        
		        // saving copygdI
		        copycrsS = crsS;
		            try
		            {
		                copygdI = Functions.atoi( gdS );
		            }catch(Exception convgdex)
		            {
		                System.out.println("exception convgdex is:  " + convgdex );
		                copygdI = -10;
		            }
		            
		            // 'PDF' is taken as is, according to the column header
		            int pdfcolI = this.getCrsColNumByHeadName( passport.getString( "scCorCatalog_col_PDF" ) );
		            try{
		                if( pdfcolI > -1 )
		                {
		                    pdfS = courseTable.getModel().getValueAt( myselrowI, pdfcolI ).toString();
		                } else
		                {
		                    new showDialog( thisPane, passport.getString( "scCorCatalog_unable_find_PDF_reactivate" ), true );
		                    ValueS = new String[ crsheadV.size()+3 ];
		                    return;
		                } // end column greater than -1
		            }
		            catch(Exception getpdfS)
		            {
		                System.out.println( "exception getpdfS is:  " + getpdfS.toString() );
		            } // end catch statement
		            if( pdfS == null) pdfS = "";
		            pdfS = pdfS.trim();
		            ValueS[17]=pdfS;
		            
		        // other fields related to author and administrative value
		            ValueS[18]=lognameS;
		            ValueS[19]=logipS;
		            ValueS[20]="scCorCatalog";
		            
		            // get FINAL WEIGHT
		            int wgtcolI = this.getCrsColNumByHeadName( passport.getString( "scCorCatalog_col_FINALWEIGHT" ) );
		            try{
		                if( wgtcolI > -1 )
		                {
		                    fwghtS = courseTable.getModel().getValueAt( myselrowI, wgtcolI ).toString();
		                } else
		                {
		                    new showDialog( thisPane, passport.getString( "scCorCatalog_unable_find_FWGT_reactivate" ), true );
		                    ValueS = new String[ crsheadV.size()+3 ];
		                    return;
		                } // end column greater than -1
		            }
		            catch(Exception getwght)
		            {
		                System.out.println( "exception getwght is:  " + getwght.toString() );
		            } // end catch statement for the above
		            if( fwghtS == null) fwghtS = "";
		            fwghtS = fwghtS.trim();
		            // add '.0' if the value has no decimal point
		            try{
		                // A whole-number weight gets ".0" appended, for example "3" becomes "3.0".
		                // A blank weight stays "" and any value already holding a dot is left as
		                // is.
		                if( !fwghtS.equals("") )
		                    if( !fwghtS.contains( ".") )
		                        fwghtS = fwghtS + ".0";
		            }catch(Exception formflt)
		            {
		                formflt.printStackTrace();
		            }
		            ValueS[21]=fwghtS;
		            
		            // get 'PART'
		            try{
		                // PART, GD TYPE and FIVE PT are looked up by fixed header text and not
		                // through passport, so these columns are only found when their headers
		                // match those literals exactly.
		                int partnumcolI = this.getCrsColNumByHeadName( "PART" );
		                if( partnumcolI > -1 )
		                    partS = courseTable.getModel().getValueAt( myselrowI, partnumcolI ).toString(); // part field exists in spreadsheet
		            } catch( Exception e)
		            {
		                System.out.println( "exception e is:  " + e.toString() );
		            }
		            if( partS == null) partS = "";
		            partS = partS.trim();
		            ValueS[22]=partS;
		            
		            // GET GD TYPE
		            try
		            {
		                int colI = this.getCrsColNumByHeadName( "GD TYPE" );
		                if( colI > -1 )
		                {
		                    gdtypeS = courseTable.getModel().getValueAt( myselrowI, colI ).toString();
		                }
		            }catch(Exception e)
		            {
		                e.printStackTrace();
		            }
		            if( gdtypeS == null) gdtypeS = "";
		            gdtypeS = gdtypeS.trim();
		            ValueS[23]=gdtypeS;
		            
		            // GET FIVE PT
		            try
		            {
		                int colI = this.getCrsColNumByHeadName( "FIVE PT" );
		                if( colI > -1 )
		                {
		                    fiveptS = courseTable.getModel().getValueAt( myselrowI, colI ).toString();
		                }
		            }catch(Exception e)
		            {
		                e.printStackTrace();
		            }
		            if( fiveptS == null) fiveptS = "";
		            fiveptS = fiveptS.trim();
		            ValueS[24]=fiveptS;
						
						try
						{
						    // replace invalid characters
							for(int nI=0; nI<ValueS.length; nI++)
							{
								String valS = ValueS[nI];
								try{
									valS = cutil.removeInvalidChars( valS, " " );
									ValueS[nI] = valS;
								} catch(Exception getval)
								{
									
								}
								
							}// end replacing values for loop
						}catch( Exception remosingquote) {
						System.out.println( "in method 'storecoursevalues', exception remosingquote is:  " + remosingquote.toString() );
						}
						
			System.out.println( "SUCCESSFULLY stored selected row into 'ValueS[]'" );
		        } else {
		            // row does not exist
		            new showDialog( getContentPane(), passport.getString("scCorCatalog_store_row_errormsg") + myselrowI, true );
		        }
		    } catch(Exception storevaluesallerr)
		    {
		        System.out.println("in method 'storecoursevalues', exception storevaluesallerr is:  " + storevaluesallerr.toString() );
		        new showDialog(getContentPane(), passport.getString("scCorCatalog_sel_row_store_errmsg") + storevaluesallerr.toString(), true);
		        ValueS = new String[ crsheadV.size()+3 ];
		    }
	    }
	
	
	/** Checks the courses table for an existing course with the same name, grade and credit.
	 *
	 * @return (true == passed check | false == failed check) */
	  private boolean checkNameRepetition( String[] Values, String indistS)
	  {
	    boolean passed = true;
	    ResultSet myRS8 = null;
	           // code for checking for course repetition in the same grade
		  try{
		     // If the query or the move to the first row throws, for example when there are no
		     // rows, the check counts as passed and the result set is closed.
		     myRS8 = cutil.checkNameRepetitionCrsGdCred( Values[1], origschoolS, Master.getConnection(), indistS ); // fields: Values[1]={coursename}, Values[2]={credit}, Values[0]={grade [from]}, origschoolS={school number}
		     myRS8.first();
		  } catch (Exception sqle)
		        {
                     try{
		        myRS8.close();
		        myRS8 = null;
                    } catch(Exception closers8){}
		        return true;
		        
		        } 
		  try{
			        try{
			        // A do-while is used because first() has already placed the cursor on a row.
			        // Every matching row shows its own warning dialog.
			        do{
				    String Grade ="";
				    String Credit ="";
				    try{
				        // If a column read fails, its value stays "" and cannot match a non-empty
				        // grade or credit.
				        Grade = myRS8.getString("cogdfrom");
				        Grade = Grade.trim();
				        }catch (SQLException sqle){}
				    try{
				        Credit = myRS8.getString("cocredit");
				        Credit = Credit.trim();
				        }catch (SQLException sqle){}
				    if ( ( Grade.equals( Values[0] ) ) && ( Credit.equals( Values[2] ) ) )
				    {
					passed = false;
					JOptionPane.showMessageDialog(this, passport.getString("scCorCatalog_crs_exists_msg"), passport.getString("scCorCatalog_crs_repitition_msg"), 
					JOptionPane.WARNING_MESSAGE);
				    }	    
				    } while (myRS8.next()); // end grade count loop 
				} catch (SQLException sqle)
				{}
			} catch (NullPointerException npe)
		{}
		          try{
		        myRS8.close();
		        myRS8 = null;
				        } catch(Exception closers8one){}  
		    return passed;
		  }

	/** Returns the courses table field name for the given column number, or an empty string. */
	private String getColumnName(int col)
	{
		String name = "";
		switch(col)
		{
			case 1:
				name = "cogdfrom";
				break;
			case 2:
				name = "cocorlocal";
				break;
			case 3:
				name = "cocredit";
				break;
			case 4:
				name = "cocomm";
				break;
			case 5:
				name = "costd";
				break;
			case 6:
				name = "cosemesters";
				break;
			case 7:
				name = "coperiods";
				break;
			case 8:
				name = "cocorcode";
				break;
			case 9:
				name = "cocorstate";
				break;
			case 10:
				name = "cocorlocalnum";
				break;
			case 11:
				name = "coprereq1";
				break;
			case 12:
				name = "coprereq2";
				break;
			case 13:
				name = "covocational";
				break;
			case 14:
				name = "cogroup";
				break;
			case 15:
				name = "recnum";
				break;
			case 16:
				name = "coschool";
				break;
			case 17:
				name = "coobjfunct";
				break;
			case 18:
				name = "copdf";
				break;
			case 19:
				name = "cofinalweight";
				break;
			default:
				break;
		}
		return name;
	}

	/**
	 * Read-only table model backed by a row array and a header Vector. Its column count comes from
	 * the headers, so every data row must have at least headers.size() entries.
	 */
	private class defTableModel extends AbstractTableModel {

	    public defTableModel(Object[][] obj, Vector head) {
	        data = obj;
	        headers = head;
	    }

	    /** Returns number of rows in this table model */
	    public int getRowCount() {
	    	// A null data array reports zero rows instead of throwing.
	    	int rowlength = 0;
	    	try
	    	{
	    		rowlength=data.length;
	    	}catch(NullPointerException npe)
	    	{
	    		System.out.println("Ran into a null pointer exception in getRowCount()");
	    	}
	    	return rowlength;
	    }

	    /** Returns number of columns in this table model */
	    public int getColumnCount() { return headers.size(); }

	    /** Returns an object at the given cell position */
	    public Object getValueAt(int row, int col) { return data[row][col]; }

	    /** Returns the name of the specified column from the headers Vector, or an empty string if it has none */
	    public String getColumnName(int col) {
	    	// A null or empty header is shown as "". This lookup is what
	    	// getCrsColNumByHeadName-style matching sees for that column.
	    	String s = (String)headers.get(col);
	    	if( MiscFunctions.isEmptyOrNull( s ) )
	    		s = "";

	        return s;
	    }

	    /**
	     * The column class is taken from row 0, so this throws on an empty table or when the first
	     * row's cell is null.
	     */
	    public Class getColumnClass(int c) { return getValueAt(0,c).getClass(); }

	    /** No cell is editable */
	    public boolean isCellEditable(int row, int col) { 
	        return false;
	    }

	    /** Sets cell data to the specified value. */
	    public void setValueAt(Object value, int row, int col) {
		// setValueAt still changes data and notifies listeners even though isCellEditable is
		// false, so only code can change cells, not the user.
		data[row][col] = value;
		fireTableCellUpdated(row, col);
	    }

	    private Object data[][] = null;
	    private Vector headers = null;
	} // End Class definition for defTableModel

		    int lastTimerCol = -1;
	
}
