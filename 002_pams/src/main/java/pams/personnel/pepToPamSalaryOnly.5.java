package pams.personnel;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import pams.misc.DisplayMessage;

/*
 * Copies PEP contract rows into the PESITPOS table and counts the matching PESITPOS rows for
 * a staff member, reporting any SQL errors to the user.
 */
public class pepToPamSalaryOnly {
	private String schoolYr = "";
	private JFrame jframe = new JFrame(getVersion());
	private Vector dataV = new Vector<>();        //used to hold all results
	private Vector colsV = new Vector<>(1,1);
	private String ssnS = "";
	private String recnum; //used to add recnum to inserted pesitpos records
	private String firstname;
	private String middlename;
	private String lastname;
	private String gensuffix;
	private String site = "";
	private String obj = "";
	private String func = "";

	private PreparedStatement countPesitposForObjfunc = null;
	private PreparedStatement countPesitposAll = null;
	private PreparedStatement insertIntoPesitpos = null;
	private PreparedStatement getPeptopameoyForSsnSiteObjFunc = null;
	private ResultSet countRS = null;
	private ResultSet peptopameoyRS = null;
	private ResultSet peptopameoyForSsnObjFuncRS = null;
	private DisplayMessage dm;

	/**
	 * For the current peptopameoyRS row, this finds every PEP row with the same ssn, site, obj and
	 * func and inserts each one into pesitpos under recnum and schoolYr, adding one display row to
	 * dataV per PEP row.
	 */
	private void addPesitposRec()  {
		// These are reset first so that the error messages never show values left over from the
		// previous record.
		obj = "";
		func = "";
		site = "";
		try  {
			obj = peptopameoyRS.getString("pepobj");
			func = peptopameoyRS.getString("pepfunc");
			site = peptopameoyRS.getString("pepsite");
			getPeptopameoyForSsnSiteObjFunc.setString(1, peptopameoyRS.getString("pepssn"));
			getPeptopameoyForSsnSiteObjFunc.setString(2, site);
			getPeptopameoyForSsnSiteObjFunc.setString(3, obj);
			getPeptopameoyForSsnSiteObjFunc.setString(4, func);
			peptopameoyForSsnObjFuncRS = getPeptopameoyForSsnSiteObjFunc.executeQuery();
		}
		catch (SQLException sqlExc)  {
			JOptionPane.showMessageDialog(jframe,  "Unable to get records from the peptopameoy table for staff SSN "+ssnS+", site "+site+", obj/func "+obj+func+".  Error: "+sqlExc, "ERROR", JOptionPane.ERROR_MESSAGE);
			dm.toFront();
			System.out.println("sql error reading PEP records for ssn: "+ssnS+", site "+site+", obj/func "+obj+func+".  Error:"+sqlExc);
		}
		// This loop still runs when the lookup above failed, so peptopameoyForSsnObjFuncRS is then
		// null, or left over from the previous call, and next() either throws or walks stale rows.
		try  {
			while (peptopameoyForSsnObjFuncRS.next())  {
				// A failed insert is reported and the loop moves on, yet the summary row below is
				// still added as "Employee contract added to HR" for that row.
				try  {
					// The parameter order must match the column order of the insert statement:
					// recnum, then school year, then the 22 PEP columns in this sequence.
					insertIntoPesitpos.setString(1, recnum);
					insertIntoPesitpos.setString(2, schoolYr);
					insertIntoPesitpos.setString(3, peptopameoyForSsnObjFuncRS.getString("pepsite"));
					insertIntoPesitpos.setString(4, peptopameoyForSsnObjFuncRS.getString("pepbegin"));
					insertIntoPesitpos.setString(5, peptopameoyForSsnObjFuncRS.getString("pepobj"));
					insertIntoPesitpos.setString(6, peptopameoyForSsnObjFuncRS.getString("pepfunc"));
					insertIntoPesitpos.setString(7, peptopameoyForSsnObjFuncRS.getString("pepend"));
					insertIntoPesitpos.setString(8, peptopameoyForSsnObjFuncRS.getString("pepminutes"));
					insertIntoPesitpos.setString(9, peptopameoyForSsnObjFuncRS.getString("pepsal1"));
					insertIntoPesitpos.setString(10, peptopameoyForSsnObjFuncRS.getString("pepfund1"));
					insertIntoPesitpos.setString(11, peptopameoyForSsnObjFuncRS.getString("pepsaltype1"));
					insertIntoPesitpos.setString(12, peptopameoyForSsnObjFuncRS.getString("pepsal2"));
					insertIntoPesitpos.setString(13, peptopameoyForSsnObjFuncRS.getString("pepfund2"));
					insertIntoPesitpos.setString(14, peptopameoyForSsnObjFuncRS.getString("pepsaltype2"));
					insertIntoPesitpos.setString(15, peptopameoyForSsnObjFuncRS.getString("pepsiteflag"));
					insertIntoPesitpos.setString(16, peptopameoyForSsnObjFuncRS.getString("pepsal3"));
					insertIntoPesitpos.setString(17, peptopameoyForSsnObjFuncRS.getString("pepsal4"));
					insertIntoPesitpos.setString(18, peptopameoyForSsnObjFuncRS.getString("pepsal5"));
					insertIntoPesitpos.setString(19, peptopameoyForSsnObjFuncRS.getString("pepfund3"));
					insertIntoPesitpos.setString(20, peptopameoyForSsnObjFuncRS.getString("pepfund4"));
					insertIntoPesitpos.setString(21, peptopameoyForSsnObjFuncRS.getString("pepfund5"));
					insertIntoPesitpos.setString(22, peptopameoyForSsnObjFuncRS.getString("pepsaltype3"));
					insertIntoPesitpos.setString(23, peptopameoyForSsnObjFuncRS.getString("pepsaltype4"));
					insertIntoPesitpos.setString(24, peptopameoyForSsnObjFuncRS.getString("pepsaltype5"));
					insertIntoPesitpos.executeUpdate();
				}
				catch (SQLException sqlExc)  {
					JOptionPane.showMessageDialog(jframe,  "Unable to add record to pesitpos table for staff SSN "+ssnS+".  Error: "+sqlExc, "ERROR", JOptionPane.ERROR_MESSAGE);
					dm.toFront();
					System.out.println("sql error inserting pesitpos record for ssn:"+ssnS+". "+"Error:"+sqlExc);
				}
				// A fresh vector is built for each inserted row, because dataV keeps a reference
				// to every colsV it holds, so reusing one instance would make all rows show the
				// last values.
				colsV = new Vector<>(1,1);
				// Trimming drops the trailing space when gensuffix is empty.
				colsV.add((lastname+" "+gensuffix).trim());
				colsV.add(firstname);
				colsV.add(middlename);
				colsV.add(ssnS);
				colsV.add(peptopameoyForSsnObjFuncRS.getString("pepsite"));
				// Obj and func are joined with no separator, so obj "1100" and func "2000" display
				// as "11002000".
				colsV.add(peptopameoyForSsnObjFuncRS.getString("pepobj")+peptopameoyForSsnObjFuncRS.getString("pepfunc"));
				colsV.add("Employee contract added to HR");
				dataV.add(colsV);
			} //end while recs
		}  //end try looping through peptopameoy recs for ssn/obj/func
		catch (SQLException sqlExc)  {
			JOptionPane.showMessageDialog(jframe,  "Error while adding records from the peptopameoy table for staff SSN "+ssnS+", site "+site+", obj/func "+obj+func+".  Error: "+sqlExc, "ERROR", JOptionPane.ERROR_MESSAGE);
			dm.toFront();
			System.out.println("sql error adding PEP pesitpos records for ssn: "+ssnS+". "+"Error:"+sqlExc);
		}
	} //end method addPesitposRec

	/**
	 * This returns how many pesitpos rows exist for recnum, schoolYr and the obj/func of the
	 * current peptopameoyRS row. On an SQL error it reports the error and returns 0, so callers
	 * cannot tell a failure from no matches.
	 */
	private int countPesitposRecObjFunc()  {
		int count = 0;
		String obj = "";
		String func = "";
		try   {
			obj = peptopameoyRS.getString("pepobj");
			func = peptopameoyRS.getString("pepfunc");
			countPesitposForObjfunc.setString(1, recnum);
			countPesitposForObjfunc.setString(2, schoolYr);
			countPesitposForObjfunc.setString(3, obj);
			countPesitposForObjfunc.setString(4, func);
			countRS = countPesitposForObjfunc.executeQuery();
			// A count query yields one row, so the result of next() is not checked; the count
			// comes back as a string and is parsed.
			countRS.next();
			count = Integer.parseInt(countRS.getString("count"));
		}
		catch (SQLException sqlExc)  {
			JOptionPane.showMessageDialog(jframe,  "Unable to count contract records in HR for staff SSN "+ssnS+", obj/func "+obj+func+".  Error: "+sqlExc, "ERROR", JOptionPane.ERROR_MESSAGE);
			dm.toFront();
			System.out.println("sql error counting pesitpos records for ssn: "+ssnS+", obj/func "+obj+func+". "+"Error: "+sqlExc);
		}
		return count;
	} //end of countPesitposRecObjFunc

	/**
	 * This counts every pesitpos row for recnum and schoolYr, whatever the obj/func. Like the
	 * method above, it returns 0 after an SQL error.
	 */
	private int countPesitposRecAll()  {
		int count = 0;
		try   {
			countPesitposAll.setString(1, recnum);
			countPesitposAll.setString(2, schoolYr);
			countRS = countPesitposAll.executeQuery();
			countRS.next();
			count = Integer.parseInt(countRS.getString("count"));
		}
		catch (SQLException sqlExc)   {
			JOptionPane.showMessageDialog(jframe,  "Unable to count contract records in HR for staff SSN "+ssnS+".  Error: "+sqlExc, "ERROR", JOptionPane.ERROR_MESSAGE);
			dm.toFront();
			System.out.println("sql error counting pesitpos records for ssn: "+ssnS+". "+"Error: "+sqlExc);
		}
		return count;
	} //end of countPesitposRecAll

}//end class
