/*
 * Recomputes special-education codes for the students of one school year. It first clears old
 * codes from the student master, then derives new codes from special-education records. Each
 * constructor runs the whole job in a fixed order: getFirstDayofSchool sets the year's start date
 * and the day after the previous year's end, removeSpecCodes blanks the known spec columns,
 * getData selects the students, and writeSpecCodes walks them, loading each student's current
 * record and passing it through processSpecCodes and getSpecCodes. These methods share state
 * through fields: the result sets rs and rsStu sit on the current rows, startD and edate hold
 * dates, and firstDay and lastDay are the strings getData puts into its query. Two non-modal
 * progress dialogs are shown while the work runs on the calling thread.
 */
package pams.sped;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.io.FileOutputStream;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;

import pams.misc.DataLink;
import pams.misc.Functions;

/**
 * Extends JDialog so the progress dialogs have an owner; none of the methods here make this dialog
 * itself visible.
 */
public class SpecUpdate extends JDialog{
    
    /**
     * Second connection; the second constructor builds dlink on it only when the primary
     * connection it receives is null.
     */
    Connection coConn=null;
    
    /**
     * Inclusive district and school ranges, set only by the second constructor; when either end of
     * a pair is empty, removeSpecCodes and getData add no filter for that pair.
     */
    String districtFS = "";
    String districtTS = "";
    String schoolFS = "";
    String schoolTS = "";
    /**
     * As-of date, compared as text with stedate and stldate in removeSpecCodes to pick the
     * students enrolled on that day.
     */
    String asofdateS = "";
    boolean stopThread = false;
    
    /**
     * Parent component for the error box shown when the removal query fails.
     */
    JDialog updatingDia;
    
    /**
     * Query helper over the chosen connection; every query and update in this class goes through
     * it.
     */
    private DataLink dlink = null;
    
    /**
     * Runs the job on one connection with no district or school limits; yearS is stored as given,
     * while the as-of date is trimmed and null becomes empty.
     */
    public SpecUpdate(Connection ncon, String ntable, String out, String yearS, String myasOfDateS){
        System.out.println("Testing " + ncon + " "  + ntable + " "  + out);
        con = ncon;
        dlink = new DataLink(con);
        
        schoolyear = yearS;
        asofdateS = myasOfDateS;
        if(asofdateS==null) asofdateS="";
        asofdateS = asofdateS.trim();
        
        if(con == null) System.out.println("Connection null");
        table = ntable;
        String path = out;
       
        String codes = path;
        String errors = path + ".err";
        today = new GregorianCalendar();
        // Order matters: getFirstDayofSchool must set startD, firstDay and lastDay before getData
        // builds its query and getSpecCodes compares dates, and old codes are removed before new
        // ones are written.
        getFirstDayofSchool();
        removeSpecCodes();
        // Each progress dialog is disposed here as well as inside its method; any exception, such
        // as one from a dialog that was never created, is ignored.
        try{
            removeprocDialog.dispose();
        }
        catch(Exception e){}
	getData();
        writeSpecCodes();
        try{
            processDialog.dispose();
        }
        catch(Exception e){}
    }
    
    /**
     * Same job with a second connection and optional district and school ranges; every text
     * argument is trimmed and null becomes empty before use.
     */
    public SpecUpdate(Connection ncon, String ntable, String out, String yearS, Connection coCon, 
					  String distFS, String distTS, String schFS,  String schTS, String myasOfDateS){
        System.out.println("Testing " + ncon + " "  + ntable + " "  + out);
        System.out.println("Testing " + coCon + " "  + ntable + " "  + out);
        con = ncon;
        coConn = coCon;
        if(con == null) System.out.println("Connection null");
		if(coConn==null) System.out.println("CO Connection null");
        // The primary connection wins; coCon is used only when ncon is null, and with both null
        // dlink stays null.
        if(con!=null)
			dlink = new DataLink(con);
		else if(coConn!=null)
			dlink = new DataLink(coConn);
        schoolyear = yearS;
        if(schoolyear==null) schoolyear="";
        schoolyear = schoolyear.trim();
		asofdateS = myasOfDateS;
        if(asofdateS==null) asofdateS="";
        asofdateS = asofdateS.trim();
		districtFS = distFS;
		if(districtFS==null)districtFS="";
		districtFS = districtFS.trim();
		districtTS = distTS;
		if(districtTS==null)districtTS="";
		districtTS = districtTS.trim();
		// Swaps the ends when they are given in descending numeric order, so "12" to "05" becomes
		// "05" to "12" for the range filters.
		try{
			if( Functions.atoi(districtFS) > Functions.atoi(districtTS) ){
				String tmpDistFS = districtFS;
				districtFS = districtTS;
				districtTS = tmpDistFS;
			}
		}
		catch(Exception e){
			System.out.println("Exception fixDistOrdEx is:  " + e);
			System.out.println("unable to swap district numbers in 'SpecUpdate.java'");
		}
		schoolFS = schFS;
		if(schoolFS==null)schoolFS="";
		schoolFS = schoolFS.trim();
		schoolTS = schTS;
		if(schoolTS==null)schoolTS="";
		schoolTS = schoolTS.trim();
		try{
			if( Functions.atoi(schoolFS) > Functions.atoi(schoolTS) ){
				String tmpSchFS = schoolFS;
				schoolFS = schoolTS;
				schoolTS = tmpSchFS;
			}
		}
		catch(Exception e){
			System.out.println("Exception fixSchOrdEx is:  " + e);
			System.out.println("unable to swap school numbers in 'SpecUpdate.java'");
		}	
        table = ntable;
        String path = out;
       
        String codes = path;
        String errors = path + ".err";
        // Opens the code file at out and an error file at out plus ".err"; FileOutputStream
        // creates each file, or empties an existing one.
        try {
            FileOutputStream cos = new FileOutputStream(codes);
            FileOutputStream eos = new FileOutputStream(errors);
        } catch (Exception ex) {
            System.out.println("Exception: " + ex);
        }  
        today = new GregorianCalendar();
        getFirstDayofSchool();
		
        removeSpecCodes();
        try{
            removeprocDialog.dispose();
        }
        catch(Exception e){} 
		getData();
        writeSpecCodes();	
        try{
            processDialog.dispose();
        }
        catch(Exception e){}        
    }
    
    /**
     * Builds an instance without a connection and without running the job.
     */
    public SpecUpdate(){
    }
    
    /**
     * Reads the school number, and the year when schoolyear is null, from sysfile. It then takes
     * the first type-10 calendar row for that year whose school is this school, any school
     * starting with 700, or blank. The row's start date goes to startD and to firstDay as
     * yyyyMMdd, and getLastDayofSchool is called only after that succeeds.
     */
    private void getFirstDayofSchool() {
        String yearquery = "select syschool, syyear from sysfile order by recnum";
        try{
            rs = dlink.executeQuery(yearquery, false);
		    // last() moves to the highest recnum, so the newest sysfile row decides; an empty
		    // table leaves schoolnumber and schoolyear as they were.
		    if(rs.last()){
			    if(schoolyear==null){
				    schoolyear = rs.getString("syyear");
				    if(schoolyear!=null)
					    schoolyear = schoolyear.trim();
			    }

	            schoolnumber = rs.getString("syschool");
                if(schoolnumber!=null)
                    schoolnumber = schoolnumber.trim();
		    }
        }
        catch(Exception e){
            String message = "Could not open table 'sysfile' to get school year.\nQuit application and notify database administrator.";
            try{
            processDialog.dispose();
            }
            catch (Exception e2){}
        }
		String schnum = " = '" + schoolnumber + "' ";
        String calquery = "Select clstart from calendar where (cltype like '10' and clyear like '" + schoolyear + "') and " +
                            "(clschool " + schnum + "or clschool like '700%' or clschool is null " +
                            "or clschool = '') order by clschool";
        postgsf= new SimpleDateFormat("yyyyMMdd");
        try{
            rs = dlink.executeQuery(yearquery, false);
            ResultSet rs = dlink.executeQuery(calquery, false);
			// With no matching calendar row the method returns before firstDay and lastDay are
			// set, and they keep their earlier values.
			if(!rs.first())
			{
				String message = "Could not find school start date for year " + schoolyear + " where calendar type is 10 using default \n" +
                                  "calendar (school is blank). Quit application and notify database administrator.";
					JOptionPane.showMessageDialog(null, message,"Error",JOptionPane.ERROR_MESSAGE);
					try{
					processDialog.dispose();
					}
                    catch (Exception e2){}
					return;
			}
			
			startD = rs.getDate("clstart");
            // A null start date also stops here, so getLastDayofSchool does not run and lastDay is
            // not set.
            if(startD==null)
                return;
			firstDay = postgsf.format(startD);   
            getLastDayofSchool();
        }
        catch (Exception e){
            String message = "Could not open table 'calendar' to get school calendar.\nQuit application and notify database administrator.";
            JOptionPane.showMessageDialog(null, message,"Error",JOptionPane.ERROR_MESSAGE);
            try{
                processDialog.dispose();
            }
            catch (Exception e2){}
        }
    }
    
    /**
     * Derives the previous school year by lowering each two-digit half of schoolyear by one and
     * wrapping 00 to 99: "2324" gives "2223" and "0001" gives "9900". schoolyear must start with
     * four digits, because substring and parseInt run before the try block.
     */
    private void getLastDayofSchool(){
		String year1 = schoolyear.substring(0, 2);
		String year2 = schoolyear.substring(2, 4);
		int iyear1 = 0;
		int iyear2 = 0;
		if(year1!=null) iyear1 = Integer.parseInt(year1);
		if(year2!=null) iyear2 = Integer.parseInt(year2);
		if(iyear1!=0) iyear1 = iyear1-1;
		else iyear1 = 99;
		if(iyear2!=0) iyear2 = iyear2-1;
		else iyear2 = 99;
		if(iyear1<10) year1 = "0" + iyear1;
		else year1 = "" + iyear1;
		
		if(iyear2<10) year2 = "0" + iyear2;
		else year2 = "" + iyear2;
				
		String lastYear = year1 + year2;
		// Looks for the previous year's type-10 calendar row for this school or with a null
		// school, and uses the first one.
		String calquery = "Select clend from calendar where (clyear = '" + lastYear + "' " +
		"and cltype='10') and ((clschool is null) OR (clschool='"+ schoolnumber + "') ) " +
						"order by clschool";		
		Calendar endC = new GregorianCalendar();
		Date endD = null;
		
		try{
           
            ResultSet rs = dlink.executeQuery(calquery, false);
		    // lastDay becomes the day after the previous year's end, so an end on the 31st of a
		    // 31-day month rolls to the 1st of the next month. With no row it falls back to 60
		    // days before startD, and a null clend leaves endC at the current date.
		    if(rs.first()){
			    endD = rs.getDate("clend");
			    if(endD!=null){
				    endC.setTime(endD);
				    endC.add(Calendar.DATE, 1);
            }
		    }
		    else{
                endC.setTime(startD);
                endC.add(Calendar.DATE, -60);
		    }

			
			// Builds yyyyMMdd by hand, adding 1 to the month because Calendar months start at 0
			// and zero-padding month and day. This matches the to_char text that getData compares
			// it with.
			int mon = endC.get(Calendar.MONTH) + 1;
			String lastDayM = "";
			if(mon<10)
			{
				lastDayM = "0" + mon;
			}
			else{
				lastDayM = "" + mon;
			}
			int day = endC.get(Calendar.DATE);
			String lastDayD = "";
			if(day<10)
				lastDayD = "0" + day;
			else 
				lastDayD = "" + day;
			lastDay = endC.get(Calendar.YEAR) + lastDayM + lastDayD;
		}
        catch (Exception e){
            String message = "Could not open table 'calendar' to get school calendar.\nQuit application and notify database administrator.";
            JOptionPane.showMessageDialog(null, message,"Error",JOptionPane.ERROR_MESSAGE);
            try{
                processDialog.dispose();
            }
            catch (Exception e2){}
        }
	}
    
	/**
	 * Clears each stspec column that holds one of the listed codes, for students enrolled on
	 * asofdateS in schoolyear and within the optional ranges. It sends one UPDATE per cleared
	 * column and shows progress as it goes.
	 */
	void removeSpecCodes(){
		try{
			ResultSet stuRemRS = null;
			String remSelS = "";
		
			remSelS = "select recnum, stspec0, stspec1, stspec2, stspec3, stspec4, stspec5, stspec6, stspec7, "
				+ "stspec8, stspec9 " 
			    + "from stu0001 " 
			    + "where (stedate is null or stedate <= '" + asofdateS + "') "
				+ "and (stldate is null or stldate > '" + asofdateS + "') ";
		
			if( !districtFS.equals("") && !districtTS.equals("") ){	
				remSelS += "and (stdistrict >= '" + districtFS + "' "
				  + "and stdistrict <= '" + districtTS + "') ";
			}
			if( !schoolFS.equals("") && !schoolTS.equals("") ){	
				remSelS += "and (stschool >= '" + schoolFS + "' "
					+ "and stschool <= '" + schoolTS + "') ";
			}
			remSelS += "and styear = '" + schoolyear + "' ";
		

			remSelS = remSelS.trim();
			System.out.println("in 'SpecUpdate.java' method removeSpecCodes(), remove sql remSelS is:  " + remSelS);

			System.out.println("about to query for students");
			try{
			   
                System.out.println("remSelS= " + remSelS);
			    stuRemRS = dlink.executeQuery(remSelS, false);
			} 
			catch (Exception getremovestuEx){
                System.out.println("in 'RemoveOldCodes' in SpecUpdate.java, exception getremovestuEx is:  " + getremovestuEx);
				System.out.println("unable to remove existing spec codes from student master file");
				System.out.println("query to remove the spec codes was:   " + remSelS);
				String message = "Unable to remove existing spec code from student master for year:  " + schoolyear;
				JOptionPane.showMessageDialog(( java.awt.Component)updatingDia, message,"Remove Spec Codes Error", JOptionPane.ERROR_MESSAGE);
				return;
			} 
 		    System.out.println("returned from fetch of query 'remSelS'");
		
    		if(stuRemRS == null){
				System.out.println("in SpecUpdate.java, no student records where selected to remove spec codes");
				System.out.println("select query was:  " + remSelS);
				return;
			}
			
			int ttlStusI=0;	

			try{
				stuRemRS.first();
			}
			catch(Exception remfirstEx){
				System.out.println("in 'RemoveOldCodes' in SpecUpdate.java, exception remfirstEx is:  " + remfirstEx);
				System.out.println("unable to go to first record in selected students to remove spec codes");
				return;
			}				

			// Counts rows by moving to the last one; if that fails, the total stays 0 and the
			// progress bar gets a maximum of 0.
			try{
				stuRemRS.last();
                ttlStusI = stuRemRS.getRow();
			}
			catch(Exception getcount){
			}				

			try{
				stuRemRS.first();
			}
			catch(Exception remfirstEx2){
				System.out.println("in 'RemoveOldCodes' in SpecUpdate.java, exception remfirstEx2 is:  " + remfirstEx2);
				System.out.println("unable to go to first record in selected students to remove spec codes");
				return;
			}				
            
            
            String RemoveQuery = "";
            int upOkI = -1;
			String recnumS="";
			// Holds the value read from each of the ten spec columns; it is created once for the
			// whole loop rather than per student.
			String[] stspec = new String[10];
			String specStrS="";
			int currI=0;
			
			showRemoveProcessingMsg(ttlStusI);
       
			// An empty result still enters the loop once: reading recnum fails, recnumS stays
			// empty, the row is skipped, and next() then ends the loop.
			while(true){
				currI++;
				removeprocessLabel.setText("Removing codes for " + currI  + " of " + ttlStusI);
				removeprocessPanel2.repaint();
				pbar.setValue(currI);
				// paint with getGraphics draws the panel at once, because repaint only queues a
				// request and this loop holds the calling thread.
				removeprocessPanel.paint(removeprocessPanel.getGraphics());
				pbar.setStringPainted(true);	
				
				
	    		try{
					recnumS = stuRemRS.getString("recnum");
				}
				catch(Exception getrecnumEx){
					System.out.println("in 'RemoveOldCodes' in SpecUpdate.java, exception getrecnumEx is:  " + getrecnumEx);
				}
		        if(recnumS==null)recnumS="";
		        recnumS = recnumS.trim();
			
				if(!recnumS.equals("")){
					for(int i=0; i<10; i++){
						try{
							specStrS = "stspec" + i;
							if(specStrS==null)specStrS="";
							specStrS = specStrS.trim();
							if(!specStrS.equals("stspec")){
								specStrS = stuRemRS.getString(specStrS);
								if(specStrS==null)specStrS="";
								specStrS = specStrS.trim();
								if(!specStrS.equals("")){
									stspec[i] = specStrS;
								}
							}
						}
						catch(Exception getSpecsEx){
							System.out.println("exception getSpecsEx is:  " + getSpecsEx);
						}
			
		   
						// The list holds every code part that processSpecCodes can pass on (RI,
						// RE, RC, RS, GT, SE, SE1, AS, HB) plus RA; other values in the columns
						// are left alone.
						if(stspec[i] != null && (stspec[i].equals("SE") ||
							stspec[i].equals("AS") ||
							stspec[i].equals("GT") ||
							stspec[i].equals("HB") ||
							stspec[i].equals("RC") ||
							stspec[i].equals("RE") ||
							stspec[i].equals("RI") ||
							stspec[i].equals("RS") ||
							stspec[i].equals("SE1") ||
							stspec[i].equals("RA")
						)){
							// recnum goes into the WHERE clause without quotes, so it is compared
							// as a number; an update count other than 1 is only logged.
							RemoveQuery = "UPDATE stu0001 set stspec" + i + " = '' "
							+ "where recnum = " + recnumS;
							upOkI = -1;
							
							try{
								 
								upOkI=dlink.executeUpdate(RemoveQuery, false);
								
								if(upOkI!=1){
									System.out.println("unalbe to remove spec code for code:  " + i + ", for recnum:  " + recnumS);
								}	
							}
							catch(Exception clearCodesEx){
								System.out.println("in 'removeOldCodes' of SpecUpdate.java, exception clearCodesEx is:  " + clearCodesEx);
								System.out.println("'RemoveQuery' was:  " + RemoveQuery);
							}		
						}
					}
				}				
				if(!stuRemRS.next())
					break;
			}  
			removeprocDialog.dispose();
		}
		catch(Exception removeCodesEx){
			System.out.println("in 'SpecUpdate', method removeOldCodes, exception removeCodesEx is:  " + removeCodesEx);
		}
	}
    
    /**
     * Loads the students to process into rsStu. Students with a grade qualify if they have no
     * leave date or left on or after firstDay. Grade -1 students qualify if they have no leave
     * date or left on or after lastDay, the day after the previous year's end. Entry codes NR, EV,
     * PP and AE are excluded, distinct drops duplicate rows, and rows are ordered by last and
     * first name.
     */
    private void getData(){
        String stumastquery = 
		        "SELECT distinct stsidno, stldate, styear, stold, stlname, stfname, stbirthdate, stgrade, stedate from stu0001 "+
				"where (((stgrade != '-1') AND ((stldate is null) OR (to_char(stldate, 'YYYYMMDD') >= '" + firstDay + "')) ) " +
				"OR ((stgrade = '-1') AND ((stldate is null) OR (to_char(stldate, 'YYYYMMDD') >= '" + lastDay + "')) ) ) " +
				"AND (stecode is null OR (stecode != 'NR' AND stecode != 'EV' " +
				"AND stecode != 'PP' AND stecode != 'AE')) " +
				"AND styear ='" + schoolyear + "' ";
		if( !districtFS.equals("") && !districtTS.equals("") ){	
			stumastquery += "and (stdistrict >= '" + districtFS + "' "
			+ "and stdistrict <= '" + districtTS + "') ";
		}
		if( !schoolFS.equals("") && !schoolTS.equals("") ){	
			stumastquery += "and (stschool >= '" + schoolFS + "' "
			+ "and stschool <= '" + schoolTS + "') ";
		}	
		stumastquery += " ORDER BY stlname, stfname";        

		System.out.println("in method 'getData()' of SpecUpdate.java");
		System.out.println("query to get students 'stumastquery' is:  " + stumastquery);
        rsStu = null;
        try{
            rsStu = dlink.executeQuery(stumastquery, false);
            
            if(rsStu==null){
                String message =  "The stumaster data could not be found." +
                            " Exit program and verify data is available.";
			}
		}
        catch (SQLException e) {
            SQLException ex = e;
            
            // Walks the chain of SQL exceptions and prints each one; rsStu then stays null.
            while (ex != null) {
                String message = "SQL Exception: " +ex.getMessage();
                System.out.println(message);
                ex = ex.getNextException();
            }
		}
        catch (Exception ex) {
            String message = "Exception: " +ex.getMessage();
		}
    }
    
    /**
     * Chooses a code from the specialed row in rs and the student row in rsStu. Status letters
     * come first and return at once: N for no evaluation date, C for exception 24 evaluated before
     * startD, D for no IEP date, E for an IEP more than a year old, O for an evaluation more than
     * three years old, X for an exit on or before entry, G for no grade, and SE1 for grade -1.
     * Otherwise a placement code is built and AS or HB is appended; for example grade "05",
     * assessment "01", exception 10 and placement 1 give RI.
     */
    public String getSpecCodes(){
        String specCodes="";
        Date iepD;
        Date evalD;
        String assessStr = "";
        int placement = 0;
        String slname = "";
        String sfname = "";
        int except=0;
        
        try {
            assessStr = rs.getString("seassesscode");
            placement = rs.getInt("seplacesrvdetermcode");
            except = 0;
            except = rs.getInt("seprimexceptcode");
            iepD = rs.getDate("separsignplcdate");
            
            Calendar oldIEP = new GregorianCalendar();
            evalD = rs.getDate("secomprptdisspvdate");
            Calendar oldeval = new GregorianCalendar();
            
            if(evalD==null) return "N";             // no comprehensive eval means no spec code

            if(except==24 && evalD.before(startD))
                return "C";
            
			if(iepD==null) return "D";  // no current iep
 
   			oldIEP.setTime(iepD);
			oldIEP.add(Calendar.YEAR, +1);
			
			// Sets the shared edate, which processSpecCodes reads after this returns. The expiry
			// checks measure from the later of startD and this entry date, so an IEP signed 13
			// months before that reference date still falls before it after adding a year, giving
			// E.
			edate = rsStu.getDate("stedate");
            
            Calendar calfdate = new GregorianCalendar();
			if((edate == null) || !edate.after(startD))
			    calfdate.setTime(startD);
			else{
			    calfdate.setTime(edate);
            }
            if(oldIEP.before(calfdate))
                return "E";                     // iep has expired
            
            oldeval.setTime(evalD);
			oldeval.add(Calendar.YEAR, +3);
            
            if(oldeval.before(calfdate))
                return "O";                     // eval has expired
                        
			Date prgExitD = rs.getDate("seprogexitdate");

			// An exit date before the entry date, or equal to it (startD when there is no entry
			// date), marks the student as exited.
			if(edate!=null && prgExitD!=null){
				if(prgExitD.before(edate))
					return "X";                  // student has exited
			}
			
			if(edate==null)
				edate = startD;
				
			if(prgExitD!=null && prgExitD.equals(edate))
				return "X";      // student has exited

			String curgrade = rsStu.getString("stgrade");
            
            if(curgrade==null)
                return "G";                    // no grade yet
            
            curgrade = curgrade.trim();
            slname = rs.getString("selname");
            if(slname!=null) slname=slname.trim();
            sfname = rs.getString("sefname");
            if(sfname!=null) sfname=sfname.trim();
            String sesidno = rs.getString("sesidno");
            if(curgrade.equals("-1"))
                return "SE1";                   // special edu student without grade
            
            // Grades 00 to 02 map more placements: 1 or 7 to RI, 2 or 12 to RE, 3 or 8 to RC, and
            // 11 to RS. Exceptions 27 and 32 to 34 give GT instead.
            if(curgrade.equals("00")||curgrade.equals("01")||curgrade.equals("02")){
                if((except != 27) && (except<=31 || except>=35)){
                    if((placement == 1) || (placement== 7)) specCodes = "RI";
					if((placement == 2) || (placement== 12)) specCodes = "RE";
					if((placement == 3) || (placement== 8)) specCodes = "RC";
					if(placement == 11) specCodes = "RS";
                    // For exceptions 28 to 31 the code becomes RS when the only active
                    // supplementary service has code 1. Indexes 15 to 25, stepping by 2, are
                    // sesupspservcode1 to 6 in writeSpecCodes' SELECT, each followed by its
                    // termination date. A service counts as active when its code is non-zero and
                    // its date is null, so with codes 1 and 4 both active the counter is 2 and the
                    // placement code stays.
                    if(except>27 && except<32){                        // speech-only services
						int servCounter = 0;
						boolean speech = false;
						for(int i=15; i<26; i+= 2){
							if(rs.getInt(i)==1&&rs.getDate(i+1)==null)
								speech = true;
							if(rs.getInt(i)!=0&&rs.getDate(i+1)==null)
								servCounter++;
						}
						if(speech&&servCounter==1)
							specCodes = "RS";
					}
                }
                else{
                    specCodes = "GT";
                }
                // AS for placement 4 or 9, and HB for 5, 6 or 10, is appended to whatever was
                // built, so placement 4 alone yields AS.
                if(placement==4 || placement==9) specCodes += "AS";
                if(placement==5 || placement==6 || placement==10) specCodes += "HB";
                return specCodes;
            }
            // Other grades depend on the assessment code: 02 gives SE, and 01 gives GT or, by
            // placement 1, 2 or 3 only, RI, RE or RC. A null or other assessment code leaves only
            // AS or HB possible.
            if(assessStr!=null){
                if(assessStr.equals("02"))
                    specCodes = "SE";
				if(assessStr.equals("01")){
                    if((except == 27) || (except>31 && except<35)){
                        specCodes = "GT";
                    }
                    else{                          // code *R ,for special education
                        if(placement==1) specCodes = "RI";
                        if(placement==2) specCodes = "RE";
                        if(placement==3) specCodes = "RC";
                        if(except>27 && except<32){                  // speech-only services
							int servCounter = 0;
							boolean speech = false;
							for(int i=15; i<26; i+= 2){
								if(rs.getInt(i)==1&&rs.getDate(i+1)==null)
									speech = true;
								if(rs.getInt(i)!=0&&rs.getDate(i+1)==null)
									servCounter++;
							}
							if(speech&&servCounter==1)
								specCodes = "RS";
                        }
                    }
				}
			}
            if(placement==4 || placement==9) specCodes += "AS";
			if(placement==5 || placement==6 || placement==10) specCodes += "HB";
			return specCodes;
        }
        catch (SQLException e) {
            SQLException ex = e;
            
            while (ex != null) {
                String message = "SQL Exception: " +ex.getMessage() + " for " + slname + ", " +sfname;
                ex = ex.getNextException();
            }
            return specCodes;
        }
    }
    
    /**
     * Gets the code for the current rows. When it is two to five letters long, it splits it into
     * at most two parts and passes them to SpecUpdateStu with the student's names, id, the year
     * and the ranges. Single-letter status codes and empty results are passed to nothing.
     */
    private void processSpecCodes(){
        SimpleDateFormat pamsf = new SimpleDateFormat("MM/dd/yyyy");
        try{
            String spec="";
            spec = getSpecCodes();
            String ssn = rs.getString("sestateidnum");
            if(ssn!=null)
                ssn = ssn.trim();
            String lname = rs.getString("selname");
            if(lname!=null) lname=lname.trim();
            String fname = rs.getString("sefname");
            if(fname!=null) fname=fname.trim();
            String id = rs.getString("sesidno");
			String midname = rs.getString("semidname");
			if(midname!=null) midname=midname.trim();
			String suffix = rs.getString("sesuffix");
			if(suffix!=null) suffix=suffix.trim();
   
            String sedate = "";
            
            if(edate!=null){
                sedate = pamsf.format(edate);
            }
   
            int len=0;
            if(spec.equals(""))
                len = 0;
            else
                len = spec.length();
    
            // Lengths 2 and 3 are one code, such as RI or SE1; length 4 splits into 2 and 2
            // ("RIAS" gives RI and AS); length 5 splits into 3 and 2.
            if(len > 1){
                String spec0 = "";
                String spec1  = "";
                
                if(len==2)
                    spec0 = spec.substring(0, 2);
                if(len==3)
                    spec0 = spec.substring(0, 3);
                if(len==4){
                    spec0 = spec.substring(0, 2);
                    spec1 = spec.substring(2, 4);
                }
                if(len==5){
                    spec0 = spec.substring(0, 3);
                    spec1 = spec.substring(3, 5);
                }
                
                SpecUpdateStu firstStu = new SpecUpdateStu(con, spec0, spec1, lname, fname,
                    id, schoolyear, 
					districtFS, districtTS, schoolFS, schoolTS, ssn);
            }
            else{
                if(spec.equals(""))
                {
                
                }
                if(spec.equals("D"))
                {
                    int servCounter = 0;
					for(int i=15; i<26; i+= 2){
						if(rs.getInt(i)!=0&&rs.getDate(i+1)==null)
							servCounter++;
					}
                }
            }
        }
        catch (SQLException e) {
            SQLException ex = e;
            
            while (ex != null) {
                String message = "SQL Exception: " +ex.getMessage();
                ex = ex.getNextException();
            }
        }
    }
    
    /**
     * Walks rsStu from first row to last. For each student with an id, it loads that student's
     * CURRENT records from table that have no program exit date, ordered by serefernum, and
     * processes only the first one.
     */
    private void writeSpecCodes(){
        showProcessingMsg();
        try{
            // Counts rows by moving to the last one, then sets the progress bar maximum so the bar
            // runs from 1 to rows.
            rsStu.last();
            rows = rsStu.getRow();
            pbar.setMaximum(rows);
            procCounter = 1;
            rsStu.first();
            if(rsStu.first()){
                while(true){
                    processLabel.setText(" Updating record " + procCounter  + " of " + rows);
                    processPanel2.repaint();
                    pbar.setValue(procCounter);
                    processPanel.paint(processPanel.getGraphics());
                    pbar.setStringPainted(true);
					procCounter++;
					
					String sidno = rsStu.getString("stsidno");
					if(sidno!=null){
						sidno = sidno.trim();
					
						// The column order here fixes the numeric indexes 15 to 26 that
						// getSpecCodes reads, so reordering these columns changes the speech-only
						// check.
						String query = "SELECT selname, sefname, semidname, sesuffix, sesidno, securgrade, seassesscode, "+ 
								" seprimexceptcode, sesecexceptcode1, seplacesrvdetermcode, sespecservmodelcode, seservtermdate, "+
								" separsignplcdate, secomprptdisspvdate, sesupspservcode1, sesupservtermdate1, sesupspservcode2, sesupservtermdate2,"+ 
								" sesupspservcode3, sesupservtermdate3, sesupspservcode4, sesupservtermdate4, sesupspservcode5, sesupservtermdate5, "+
								" sesupspservcode6, sesupservtermdate6, seprogexitdate, sestateidnum FROM " + table +
							" WHERE  sedatabase = 'CURRENT' and (seprogexitdate is null) AND sesidno='" + sidno + "' ORDER BY serefernum";
					
						rs = null;
						rs = dlink.executeQuery(query, false);
						if(rs.next())
	                    processSpecCodes();
					}
					
					if(!rsStu.next())
						break;
                }
            processDialog.dispose();
            }
        }
        catch (SQLException e) {
            // Any SQL error ends the walk for all remaining students; each chained message is
            // printed.
            SQLException ex = e;
            
            while (ex != null) {
                String message = "SQL Exception: " +ex.getMessage();
                System.out.println(message);
                ex = ex.getNextException();
                try{
                    processDialog.dispose();
                }
                catch(Exception ee){}
            }
        }
	}
    
    /**
     * Builds the non-modal removal progress dialog at a fixed position, only once because of
     * removebusy; the shared pbar is scaled to the student count.
     */
    private void showRemoveProcessingMsg(int maxsizeI)
    {
        if(!removebusy) 
        {   
            removebusy = true;
            removeprocDialog = new JDialog(this,"Removing Old Spec Codes",false);
           Container tempCon = removeprocDialog.getContentPane();
            tempCon.setLayout(new BorderLayout());
            removeprocDialog.setSize(300,100);
            Dimension frmSize = getSize();
            removeprocDialog.setLocation(275, 195);
            
            JPanel mainPanel = new JPanel(new BorderLayout());
            tempCon.add(mainPanel, BorderLayout.CENTER);
        
            removeprocessPanel = new JPanel(new GridLayout(2,1));
        
            removeprocessPanel2 = new JPanel(new GridLayout(1,4));
            pbar = new JProgressBar();
            pbar.setMinimum(0);
            pbar.setMaximum(maxsizeI);  
            
            removeprocessLabel = new JLabel();
            removeprocessLabel.setHorizontalTextPosition(SwingConstants.CENTER);
            removeprocessLabel.setHorizontalAlignment(SwingConstants.CENTER);
        
            removeprocessPanel2.add(removeprocessLabel);                
            removeprocessPanel.add(removeprocessPanel2);
            removeprocessPanel.add(pbar);
            mainPanel.add(removeprocessPanel, BorderLayout.CENTER);
            removeprocDialog.setResizable(false);
            // This sets the close behaviour of the enclosing SpecUpdate dialog, not of the
            // progress dialog.
            setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
            removeprocDialog.setVisible(true);
            removeprocDialog.show();
        }
    }
    
    /**
     * Builds the update progress dialog, only once because of busy; the starting maximum of 500 is
     * replaced by the row count in writeSpecCodes.
     */
    private void showProcessingMsg()
    {
        if(!busy) 
        {   
            busy = true;
            processDialog = new JDialog(this,"Updating Spec Codes",false);
            Container tempCon = processDialog.getContentPane();
            tempCon.setLayout(new BorderLayout());
            processDialog.setSize(300,100);
            Dimension frmSize = getSize();
            processDialog.setLocation((frmSize.width-300)/2, (frmSize.height-100)/2);
                        JPanel mainPanel = new JPanel(new BorderLayout());
            tempCon.add(mainPanel, BorderLayout.CENTER);
        
            processPanel = new JPanel(new GridLayout(2,1));
        
            processPanel2 = new JPanel(new GridLayout(1,4));
            pbar = new JProgressBar();
            pbar.setMinimum(0);
            pbar.setMaximum(500);  
            
            processLabel = new JLabel();
            processLabel.setHorizontalTextPosition(SwingConstants.CENTER);
            processLabel.setHorizontalAlignment(SwingConstants.CENTER);
        
            processPanel2.add(processLabel);                
            processPanel.add(processPanel2);
            processPanel.add(pbar);
            mainPanel.add(processPanel, BorderLayout.CENTER);
            processDialog.setResizable(false);
            // setBounds replaces the centred location and size set above: with the default 800 by
            // 600 values the dialog sits at 500, 500 and is 400 by 100.
            processDialog.setBounds((int)ScreenWidth-300,(int)ScreenHeight-100,400,100);
            setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
            processDialog.setVisible(true);
            processDialog.show();
        }
    }
    
    /**
     * Assumed screen size, used only to place the update dialog.
     */
    private double ScreenHeight = 600;
    private double ScreenWidth = 800;
    
    private JDialog processDialog = null;
    JDialog removeprocDialog = null;
    
    private JPanel processPanel;
    JPanel removeprocessPanel;
    
    private JPanel processPanel2;
    JPanel removeprocessPanel2;
    private JLabel processLabel;
    
    JLabel removeprocessLabel;
    

    /**
     * 1-based number of the student whose record is being updated, shown in the label.
     */
    private int procCounter = 1;
    private int rows = 0;
    private boolean busy = false;
    boolean removebusy = false;
    /**
     * Shared by both progress dialogs; showProcessingMsg replaces the bar created for the removal
     * dialog.
     */
    private JProgressBar pbar;
    
    private Connection con=null;
    private Calendar todayC;
    /**
     * Entry date of the current student; getSpecCodes sets it and processSpecCodes reads it.
     */
    private Date edate=null;
    /**
     * First day of the school year; it is the reference for IEP and evaluation expiry unless the
     * entry date is later.
     */
    private Date startD = null;
	private GregorianCalendar today ;
    /**
     * rs holds the current specialed row and is also reused in getFirstDayofSchool; rsStu holds
     * the student list from getData. Both are moved with last(), first() and getRow(), which need
     * scrollable result sets.
     */
    public  ResultSet rs = null;
    public  ResultSet rsStu = null;
    private SimpleDateFormat postgsf;
    /**
     * yyyyMMdd strings compared with to_char(stldate) in getData.
     */
    private String firstDay = "";
    private String lastDay = "";
    private String schoolnumber = "";
    /**
     * Table of special-education records read by writeSpecCodes; both running constructors replace
     * it with ntable.
     */
    private String table = "specialed";
	private String schoolyear = "";
    private String year = "0001";
}
