package pams.disc;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.SetupValue;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.misc.isInCodeStore;
import PamsCoreLib.sped.isSped;

import com.belbetec.PamsDataTypes.Types.PamsData;

import java.awt.Toolkit;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;

import pams.Master;
import pams.misc.DisplayMessage;
import pams.misc.secadd;
import pams.sped.miscIsJsped;

public class discUtil{
    public static Master mMaster = null;
    public static PCLDataLink dlink = null;
	public discUtil(Master m){
        mMaster = m;
        dlink = new PCLDataLink(mMaster.getConnection());
    }
    /**
     * noNull; reads in a string from a suspected database query and returns
     * an empty string instead of a null object.
     *
     * @param   sSuspect; the suspect object
     * @return  sReturn; the new String
     */
    public static String noNull(String sSuspect){
        // A null input becomes the text "null", which the next check turns into "", so callers
        // always get a non-null, trimmed string.
        String sReturn = (sSuspect != null ? sSuspect.trim() : (sSuspect + ""));

        // A stored literal NULL in any case is also treated as empty.
        if(sReturn.equalsIgnoreCase("NULL")){
            sReturn = "";
        }//end 'if'

        return sReturn;
	}
    //doubles single quotes so a value can sit inside a quoted SQL literal
    private static String sqlQuote(String sValue){
        return (sValue == null ? null : sValue.replace("'", "''"));
    }//end 'sqlQuote(String) : String'
    /**
     * Returns the characters from nBegin up to nEnd, clamped so that it never throws for
     * out-of-range indexes: negatives become 0, and a start past the end becomes the end.
     */
    public static String getSubstring(String sSuspect, int nBegin, int nEnd){
        String sReturn = "";

        try{
            nEnd = (nEnd < 0 ? 0 : nEnd);
            nBegin = (nBegin < 0 ? 0 : nBegin);
            // For ("ABCDE", 4, 2) the start drops to 2, so the result is "".
            nBegin = (nBegin > nEnd ? nEnd : nBegin);

            sSuspect = (sSuspect == null ? "" : sSuspect);

            // If the string is shorter than nEnd, the whole string is returned rather than a
            // partial cut, so ("ABCDE", 3, 10) gives "ABCDE".
            if((sSuspect.length() >= nEnd)){
                sReturn = sSuspect.substring(nBegin, nEnd);
            }//end 'if'
            else{
                sReturn = sSuspect;
            }//end 'else'
            sReturn = (sReturn == null ? "" : sReturn);
        }//end 'try'
        catch(StringIndexOutOfBoundsException sioobe){
            printException("getSubstring", "StringIndexOutOfBoundsException", sioobe);
            sReturn = "";
        }//end 'catch'
        return sReturn;
    }//end 'getSubstring() : String'
    /**
     * Shows a wait dialog while the query runs and returns null when the query fails, so callers
     * must handle a null ResultSet.
     */
    public static ResultSet doQuery(String sQuery){
        ResultSet rsReturn = null;
        DisplayMessage dmTemp = new DisplayMessage("Accessing Database - Please Wait...",
                                                   diColor.cPanelGrape, diColor.cLightPink);
        dmTemp.show();
        dmTemp.repaint();

        try{
            System.out.println("Main Query is: " + sQuery);
            rsReturn = dlink.executeQuery(sQuery,false);
        }//end 'try'
        catch(SQLException sqle){
            printException("doQuery", "SQLException", sqle);
        }//end 'catch'
        // The dialog is disposed on both success and failure, because the SQLException is caught
        // above.
        dmTemp.dispose();
        return rsReturn;
    }//end 'doQuery(String) : ResultSet'
    /**
     * Works like doQuery but shows no wait dialog and does not print the query.
     */
    public static ResultSet doQQuery(String sQuery){
        ResultSet rsReturn = null;

        try{
            rsReturn = dlink.executeQuery(sQuery,false);
        }//end 'try'
        catch(SQLException sqle){
            printException("doQuery", "SQLException", sqle);
        }//end 'catch'
        return rsReturn;
    }//end 'doQQuery(String) : ResultSet'
    /**
     * Both values are passed through noNull first, so null, blank and "NULL" all compare equal to
     * each other.
     */
    public static boolean isStringEq(String sItem1, String sItem2, boolean bIgnoreCase){
        sItem1 = noNull(sItem1);
        sItem2 = noNull(sItem2);
        boolean bReturn = false;
        if(sItem1.equalsIgnoreCase(sItem2) && bIgnoreCase){
            bReturn = true;
        }//end 'if'
        else if(sItem1.equals(sItem2) && !bIgnoreCase){
            bReturn = true;
        }//end 'else if'
        return bReturn;
    }//end 'isStringEq(String, String, boolean) : boolean'
    public static boolean isBlank(String sSuspect){
        boolean bReturn = false;
        if(noNull(sSuspect).equalsIgnoreCase("")){
            bReturn = true;
        }//end 'if'
        return bReturn;
    }//end 'isBlank(String) : boolean'
    /**
     * A blank first value sorts before any non-blank second value; otherwise this is plain
     * String.compareTo ordering.
     */
    public static boolean isBefore(String sItem1, String sItem2){
        boolean bReturn = false;
        if(isBlank(sItem1) && !isBlank(sItem2)){
            bReturn = true;
        }//end 'if'
        else if(sItem1.compareTo(sItem2) < 0){
            bReturn = true;
        }//end 'else if'
        return bReturn;
    }//end 'isBefore(String, String) : boolean'
    public static void printException(String sMethod, String sError, Exception eError){
        sMethod = noNull(sMethod);
        sError = noNull(sError);

        System.out.println("Error " + sError + " in " + sMethod + ":");
        System.out.println("---------------------------------------------------");
        eError.printStackTrace();
        System.out.println("---------------------------------------------------");
    }//end 'printException(String, String, Exception) : void'
    public static int getHeight(){
        int nReturn = (int)(Toolkit.getDefaultToolkit().getScreenSize().getHeight());
        return nReturn;
    }//end 'getHeight() : int'
    public static int getWidth(){
        int nReturn = (int)(Toolkit.getDefaultToolkit().getScreenSize().getWidth());
        return nReturn;
    }//end 'getWidth() : int'
    /**
     * Lists the district column of every row that SetupValue returns; sDefault is not read. An
     * error leaves the list with whatever rows were read before it.
     */
    public static Vector getDistricts(String sDefault){
        boolean bHasKP = true;

        Vector vReturn = new Vector(1,1);
		PamsData pd = new PamsData();
		pd = SetupValue.getDistricts(dlink, mMaster.getSA());
		try{
			// first() detects an empty result, and beforeFirst() then rewinds so the loop below
			// also reads the first row.
			if (pd.first()){
				pd.beforeFirst();
				while (pd.next()){
					vReturn.add(pd.getString("district"));
				}
			}
		}catch (Exception e){
			System.out.println("error getting districts: "+e.toString());
			e.printStackTrace();
		}
        return vReturn;
	}//end 'getDistricts(String) : Vector'
    /**
     * The school list always comes from the current year and district of the session, not from
     * sYear; sDefault and bName are not read.
     */
    public static Vector getSchools(String sYear, String sDefault, boolean bName){
        Vector vReturn = new Vector(1,1);
		PamsData pd = new PamsData();
		pd = SetupValue.getSchools(dlink, mMaster.getSA(), mMaster.getSA().getCurrentYear(), mMaster.getSA().getDistrict());
		try{
			if (pd.first()){
				pd.beforeFirst();
				while (pd.next()){
					vReturn.add(pd.getString("schools"));
				}
			}
		}catch (Exception e){
			System.out.println("error getting districts: "+e.toString());
			e.printStackTrace();
		}

        return vReturn;
	}//end 'getSchools(String, String, boolean) : Vector'
    /**
     * The fixed grade codes, in this order, with "-1" first, then "00" to "12".
     */
    public static Vector getGrades(){
        Vector vReturn = new Vector(1,1);
        String sReturn[] = {"-1", "00", "01", "02", "03", "04", "05", "06",
                            "07", "08", "09", "10", "11", "12"};
        for(int i = 0; i < sReturn.length; i++){
            vReturn.addElement(sReturn[i]);
        }//end 'for'
        return vReturn;
    }//end 'getGrades() : Vector'
    /**
     * Returns the distinct non-blank courses for the period, school, district and year, sorted, or
     * a single placeholder entry.
     */
    public static Vector getClasses(String sPeriod ,String sSchool, String sDistrict,
                                     String sYear){
        Vector vReturn = new Vector(1,1);

        String sQuery = "SELECT DISTINCT sccor FROM schedprd "
                      + "WHERE scclsprd = '"+sqlQuote(sPeriod)+"' "
                      + "AND scschool = '"+sqlQuote(sSchool)+"' "
                      + "AND scdistrict = '"+sqlQuote(sDistrict)+"' "
                      + "AND scyear = '"+sqlQuote(sYear)+"' "
                      + "ORDER BY sccor";

        ResultSet rsTemp = doQuery(sQuery);

        try{
            // A failed query leaves rsTemp null; the NullPointerException this causes is caught
            // below, and the method then falls through to the placeholder.
            rsTemp.beforeFirst();

            while(rsTemp.next()){
                String sTemp = noNull(rsTemp.getString("sccor"));

                if(!isBlank(sTemp)){
                    vReturn.addElement(sTemp);
                }//end 'if'
            }//end 'while'
        }//end 'try'
        catch(SQLException sqle){
            printException("getClasses", "SQLException", sqle);
        }//end 'catch'
        catch(NullPointerException npe){
            printException("getClasses", "NullPointerException", npe);
        }//end 'catch'
        if(vReturn.size() < 1){
            vReturn.removeAllElements();
            vReturn.addElement("*NO COURSES FOUND*");
        }//end 'if'
        return vReturn;
    }//end 'getClasses( String, String, String, String ) : Vector'
   /**
    * Position 0 is always "ALL TEACHERS", so a list with fewer than two entries holds no real
    * homeroom.
    */
   public static Vector getHomeroom(String sYear, String sSchool,String district){
       Vector vReturn = new Vector(1,1);

       vReturn.addElement("ALL TEACHERS");

       String sQuery = "SELECT DISTINCT sthomeroom FROM stu0001 "
                     + "WHERE stdistrict = '" + sqlQuote(district) + "' and styear = '" + sqlQuote(sYear)
                     + "' AND stschool = '" + sqlQuote(sSchool) + "' AND sthomeroom IS "
                     + "NOT NULL ORDER BY sthomeroom";

       ResultSet rsTemp = doQuery(sQuery);

       try{
           rsTemp.beforeFirst();

           while(rsTemp.next()){
               String sTemp = noNull(rsTemp.getString("sthomeroom"));

               if(!isBlank(sTemp)){
                   vReturn.addElement(sTemp);
               }//end 'if'
           }//end 'while'
       }//end 'try'
       catch(SQLException sqle){
           printException("getHomeroom", "SQLException", sqle);
       }//end 'catch'
       if(vReturn.size() < 2){
           vReturn.removeAllElements();
           vReturn.addElement("*NO HOMEROOM RECORDS FOUND*");
       }//end 'if'

       return vReturn;
   }//end 'getHomeroom( String, String, String ) : Vector'
    /**
     * Pattern 1 gives yyyy-MM-dd; 0 and any other value give MM/dd/yyyy. A null date is not caught
     * here.
     */
    public static String formatDate(Date dTransform, int nPattern){
        String sReturn = "";
        SimpleDateFormat sdfPattern;
        switch(nPattern){
            case 0:
                sdfPattern = new SimpleDateFormat("MM/dd/yyyy");
                break;
            case 1:
                sdfPattern = new SimpleDateFormat("yyyy-MM-dd");
                break;
            default:
                sdfPattern = new SimpleDateFormat("MM/dd/yyyy");
                break;
        }//end 'switch'
        try{
            sReturn = sdfPattern.format(dTransform);
        }//end 'try'
        catch(IllegalArgumentException iae){
            printException("formatDate", "IllegalArgumentException", iae);
        }//end 'catch'
        return sReturn;
    }//end 'formatDate(Date, int) : String'
    public static void closeRS(ResultSet rs){
        try{
            rs.close();
        }//end 'try'
        catch(SQLException sqle){
            printException("closeRS", "SQLException", sqle);
        }//end 'catch'
    }//end 'closeRS(ResultSet) : void'
    /**
     * Returns the string as is when it fits within nMax; sSuspect must not be null.
     */
    public static String trimString(String sSuspect, int nMax){
        String sReturn = "";

        if(sSuspect.length() > nMax){
            sReturn = sSuspect.substring(0, nMax - 1) + "";
        }//end 'if'
        else{
            sReturn = sSuspect + "";
        }//end 'else'
        return sReturn;
    }//end 'trimString(String, int)'
    /**
     * Builds a new Vector. When bBlankLines is set, elements that are empty after noNull are
     * dropped, and when bTrim is set, the kept elements are stored as trimmed strings. Null
     * elements throw.
     */
    public static Vector cleanVector(Vector vSuspect, boolean bTrim, boolean bBlankLines){
        boolean bAdd = false;
        Vector vReturn = new Vector(0,1);
        for(int i = 0; i < vSuspect.size(); i++){
            bAdd = true;
            if(noNull(vSuspect.elementAt(i).toString()).equals("")
            && bBlankLines){
                bAdd = false;
            }//end 'if'
            if(bTrim && bAdd){
                vReturn.addElement(noNull(vSuspect.elementAt(i).toString()));
            }//end 'if'
            else if(bAdd){
                vReturn.addElement(vSuspect.elementAt(i));
            }//end 'else if'
        }//end 'for'
        return vReturn;
    }//end 'cleanVector(Vector, boolean, boolean) : Vector'
    /**
     * Defaults to " 7:30" and " 3:30". Times and school numbers with a one-digit hour get a
     * leading space, so " 7:30" lines up with "10:00".
     */
    public static String[] getBeginEndTime(String sYear, String sSchoolNumber,String dist){
        sYear = noNull(sYear);
        String sNumber = noNull(sSchoolNumber);
        if(sNumber.indexOf(":") == 1){
            sNumber = " " + sNumber;
        }//end 'if'

        String sReturn[] = new String[2];
        sReturn[0] = " 7:30";
        sReturn[1] = " 3:30";

        if(!isBlank(sYear) && !isBlank(sNumber)){
            String sQuery = "SELECT cldaybeginstime,cldayendstime,clschool ";
                   sQuery+= "FROM calendar ";
                   sQuery+= "WHERE cldistrict = '"+sqlQuote(dist)+"' and cltype = '10' ";
                   sQuery+= "AND clyear = '" + sqlQuote(sYear) + "' ";
                   sQuery+= "AND (clschool = '" + sqlQuote(sNumber) + "' ";
                   // Rows with no school act as district-wide defaults. The loop keeps overwriting
                   // the times with each row and stops after the first row whose school matches,
                   // so a school-specific row takes the place of the defaults read before it.
                   sQuery+= "OR clschool = '' ";
                   sQuery+= "OR clschool IS NULL) ";

            ResultSet rsTemp = doQQuery(sQuery);
            try{
                boolean bEnd = false;
                rsTemp.beforeFirst();
                while(rsTemp.next() && !bEnd){
                    sReturn[0] = noNull(rsTemp.getString("cldaybeginstime"));
                    sReturn[1] = noNull(rsTemp.getString("cldayendstime"));

                    String sSchool = noNull(rsTemp.getString("clschool"));

                    if(sReturn[0].indexOf(":") == 1){
                        sReturn[0] = " " + sReturn[0];
                    }//end if
                    if(sReturn[1].indexOf(":") == 1){
                        sReturn[1] = " " + sReturn[1];
                    }//end if
                    if(isStringEq(sSchool, sNumber, true)){
                        bEnd = true;
                    }//end 'if'
                }//end 'while'
            }//end 'try'
            catch(SQLException sqle){
                printException("getBeginEndTime", "SQLException", sqle);
            }//end 'catch'
            System.out.println("Query: "+sQuery);
        }//end 'if'
        System.out.println("School: "+sNumber+" Year: "+sYear);
        return sReturn;
    }//end 'getBeginEndTime(String, String, String) : String[]'
    /**
     * Security applies only when the master flag pk is "Y" in any case.
     */
    public static boolean hasSecurity(){
        boolean bReturn = false;
        if(mMaster.pk.equalsIgnoreCase("Y")){
            bReturn = true;
        }//end 'if'
        return bReturn;
    }//end 'hasSecurity() : boolean'
    /**
     * Returns pass type, profile, district, school number and login, in that order.
     */
    public static String[] loadSecurity(String sModule, String sProgram){
        String sReturn[] = new String[5];
        secadd saTemp = new secadd(mMaster,sModule, sProgram);

        sReturn[0] = noNull(saTemp.passType);
        sReturn[1] = noNull(saTemp.useProfile);
        sReturn[2] = noNull(saTemp.schoolDistrictS);
        sReturn[3] = noNull(saTemp.schoolNumberS);
        sReturn[4] = noNull(saTemp.login);
        saTemp = null;
        // Without security every user gets read-write access and school number 700.
        if(!hasSecurity()){
            sReturn[0] = "RW";
            sReturn[3] = "700";
        }//end 'if'
        return sReturn;
    }//end 'loadSecurity(String, String) : String[]'
    /**
	 *	getSpecial();
	 *	<br>Gets the special status of a passed student.
	 *	<br>* Uses the isInCodeStore.
	 *	<br>
	 *	@param		String SIDNO; The student identification number.
	 *	@param		String SCHOOL_YEAR; the current school year.
	 *	@param		miscIsJsped which contains the sped vector.
	 *	@return		String
	 **/
	public static String getSpecial(String sSIDNO, String sYear, miscIsJsped js,
									String dist){
		boolean isSped = false;
		boolean altSPED = false;

		String sReturn = "N";

		try{
			/*-----------------------------*/
			//Check Sped
			/*-----------------------------*/
			try{

				isInCodeStore inSped = null;;

				// Uses the utility connection when there is one, falling back to the master CO
				// connection. If neither is present, no codes are checked.
				if(dlink.getConnection() != null){
					inSped = new isInCodeStore(null,dlink.getConnection(),dist,"SPEC","");
				}else{
					if(mMaster != null){
						inSped = new isInCodeStore(null,mMaster.getCOConnection(),dist,"SPEC","");
					}
				}

				if(inSped != null){
					String specCodesS = inSped.getCodes(sSIDNO);
					StringTokenizer specT = new StringTokenizer(specCodesS,",");
					while(specT.hasMoreTokens()){
						String scodeS = StringUtil.scrub(specT.nextToken());

						if(!scodeS.equals("")){
							//check for alternate SPED or GT code
							if(scodeS.equalsIgnoreCase("SE")
							|| scodeS.equalsIgnoreCase("GT")
							|| scodeS.equalsIgnoreCase("RA")
							|| scodeS.equalsIgnoreCase("RC")
							|| scodeS.equalsIgnoreCase("RE")
							|| scodeS.equalsIgnoreCase("RI")
							|| scodeS.equalsIgnoreCase("RS")
							|| scodeS.equalsIgnoreCase("SE1")
							|| scodeS.equalsIgnoreCase("SE2")){
								altSPED = true;
							}
							//check for 504 (SPEC code starting with AD)
							scodeS = getSubstring(scodeS,0,2);
							if(isStringEq("AD",scodeS,true))
								sReturn = "5";
						}//end if
					}//end while
					specT = null;
				}//end if != null
				inSped = null;

			}catch (Exception e){
				e.printStackTrace();
			}

			if(js != null){
				isSped = js.isSpedStudent(sSIDNO);
			}else if(js == null && altSPED){
				isSped = true;
			}//end if

			// "S" is set only while the value is still "N", and "5" becomes "B", so a 504 result
			// is never lost.
			if(isSped && sReturn.equalsIgnoreCase("N")){
				sReturn = "S";
			}
			else if(isSped && sReturn.equalsIgnoreCase("5")){
				sReturn = "B";
			}
		}catch (Exception e){
			e.printStackTrace();
		}
		return sReturn;
	}//end 'getSpecial'

	/**
	 *	getSpecial();
	 *	<br>Gets the special status of a passed student.
	 *	<br>* Uses the isInCodeStore.
	 *	<br>
	 *	@param		String SIDNO; The student identification number.
	 *	@param		String SCHOOL_YEAR; the current school year.
	 *	@param		isSped which contains the sped vector and all the utilities.
	 *	@return		String
	 **/
	public static String getSpecial(String sSIDNO, String sYear, isSped js,
									String dist){
		boolean isSped = false;
		boolean altSPED = false;

		String sReturn = "N";

		try{
			/*-----------------------------*/
			//Check Sped
			/*-----------------------------*/
			try{

				isInCodeStore inSped = null;;

				if(dlink.getConnection() != null){
					inSped = new isInCodeStore(null,dlink.getConnection(),dist,"SPEC","");
				}else{
					if(mMaster != null){
						inSped = new isInCodeStore(null,mMaster.getCOConnection(),dist,"SPEC","");
					}
				}

				if(inSped != null){
					String specCodesS = inSped.getCodes(sSIDNO);
					StringTokenizer specT = new StringTokenizer(specCodesS,",");
					while(specT.hasMoreTokens()){
						String scodeS = StringUtil.scrub(specT.nextToken());

						if(!scodeS.equals("")){
							//check for alternate SPED or GT code
							if(scodeS.equalsIgnoreCase("SE")
							|| scodeS.equalsIgnoreCase("GT")
							|| scodeS.equalsIgnoreCase("RA")
							|| scodeS.equalsIgnoreCase("RC")
							|| scodeS.equalsIgnoreCase("RE")
							|| scodeS.equalsIgnoreCase("RI")
							|| scodeS.equalsIgnoreCase("RS")
							|| scodeS.equalsIgnoreCase("SE1")
							|| scodeS.equalsIgnoreCase("SE2")){
								altSPED = true;
							}
							//check for 504 (SPEC code starting with AD)
							scodeS = getSubstring(scodeS,0,2);
							if(isStringEq("AD",scodeS,true))
								sReturn = "5";
						}//end if
					}//end while
					specT = null;
				}//end if != null
				inSped = null;

			}catch (Exception e){
				e.printStackTrace();
			}

			if(js != null){
				if(js.getSpedSize() > 0){
					isSped = js.isSpedStudent(sSIDNO);
					isSped = js.isActiveDisabled(sSIDNO);
				}

				if(altSPED){
					isSped = true;
				}//end if
			}else if(js == null && altSPED){
				isSped = true;
			}//end if

			if(isSped && sReturn.equalsIgnoreCase("N")){
				sReturn = "S";
			}
			else if(isSped && sReturn.equalsIgnoreCase("5")){
				sReturn = "B";
			}
		}catch (Exception e){
			e.printStackTrace();
		}
		return sReturn;
	}//end 'getSpecial'

     /**
	 *	get504();
	 *	<br>Checks whether any of the passed special codes starts with AD (504).
	 *	<br>
	 *	@param		String[] which contains the special codes.
	 *	@return		boolean
	 **/
	public static boolean get504(String sSTSPEC[]){
		boolean bReturn = false;

		for(int i = 0; i < sSTSPEC.length; i++){
			if(sSTSPEC[i].length() >= 2
			&& isStringEq("AD", sSTSPEC[i].substring(0,2), true)){
				bReturn = true;
			}//end 'if'
		}//end 'for'
		return bReturn;
	}//end 'get504(String[]) : boolean'

	/**
	 *	getSPED();
	 *	<br>Checks whether the passed student is a SPED student.
	 *	<br>
	 *	@param		miscIsJsped mijTemp; the object the sped info is stored in
	 *	@param		String sSIDNO; The student identification number.
	 *	@param		String sYear; the current school year.
	 *	@return		boolean
	 **/
	public static boolean getSPED(miscIsJsped mijTemp, String sSIDNO, String sYear){
		boolean bReturn = false;

		if(mijTemp.isSpedStudent(sSIDNO)){
			bReturn = true;
		}//end 'if'

		//Clean up
		mijTemp = null;

		return bReturn;
	}//end 'getSPED(miscIsJsped, String, String) : boolean'

	/**
		loadProSize - scales the proportions to widths summing to about nWidth;
		uses 800 when nWidth is smaller than the number of entries.
	*/
	public static int[] loadProSize(int[] nProportions,int nWidth){
		int nTotal = 0;
		int nLength = nProportions.length;

		int[] nReturn = new int[nLength];

		for(int i = 0; i < nLength; i++){
			nTotal += nProportions[i];
		}//end 'for'
		if(nWidth < nLength){
			nWidth = 800;
		}//end 'if'

		for(int i = 0; i < nLength; i++){
			nReturn[i] = ((nProportions[i] * nWidth) / nTotal);
		}//end 'for'
		return nReturn;
	}//end 'loadProSize'
}//end 'discUtil'
