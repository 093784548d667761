/*
 * Renames the datatab row 'seprimeexecptcode' to 'seextendedprimeexcept' and sets its describing
 * columns, once on the local database and once on the central office database for the current
 * year. All the work runs in the constructor: local connection first, then central office. Each
 * database is first queried for the new element name and updated only if no row has it yet.
 * Running it again therefore changes nothing, and a failure on one database does not stop the
 * other.
 */
package pams.sped;

import java.sql.ResultSet;

import pams.Master;
import pams.misc.DataLink;
import pams.personnel.pePersonnelFunctions;

public class seUpdateDataElements {
    /**
     * Two separate links: codlink reaches the central office database for the current year, and
     * lodlink reaches the local one through Master.
     */
    DataLink codlink = null;
    DataLink lodlink = null;
    
    public seUpdateDataElements(Master m)
    {
        System.out.println("I am running in seUpdateDataElements() in seUpdateDataElements!");
        // This connection is opened outside any try, so an exception here ends the constructor
        // before either database is updated.
        codlink = new DataLink(pePersonnelFunctions.createCOConnection(pePersonnelFunctions.getCurrentYear()));
        ResultSet rs = null;
        // One statement serves both databases. It matches on the old element name, so it finds
        // nothing to change once the row has been renamed.
        String SQL = "UPDATE datatab set element = 'seextendedprimeexcept', datatype = 'char', length = '60', sifattrib = 'char', sifchar = '60', sifelement = 'Extended Primary Exceptionality', sifdesc1 = 'Extended Primary Exceptionality', sifdesc2 = 'Extended Primary Exceptionality', siftable = 'EvaluationExceptionality', desc1 = 'Extended Primary Exceptionality', desc2 = 'Extended Primary Exceptionality',  manualcode = '', tablecode = '', tablename = '', ncessnum = '', ncesenum = '', ncesdenum = '', ncesdelements = '', ncesdetype = '', nceslength = '', ncespage = '', ncesdesc1 = '', ncesdesc2 = '', ncesmanualcode = '', sifmanualcode = '', sexnum1 = '', sexnum2 = '',  sexelement = '', sexentities = '', sexdesc1 = '', sexdesc2 = '', sexcode = '', sexmanualcode = '', securitylevel = '' where element = 'seprimeexecptcode'";
        int i = 0;
        
        // add changes for local dbs
        try{
            // A failed local connection is only logged. lodlink then stays null and only the
            // central office update runs.
            lodlink = new DataLink(m);
        }catch(Exception ex){
            System.out.println("Failed to establish local connection, in "+
                "seUpdateDataElements(Master) in seUpdateDataElements!");
            ex.printStackTrace();
        }
        if(lodlink != null){
            try{
                // An existing 'seextendedprimeexcept' row means the rename has already been done,
                // and the update is skipped.
                rs = lodlink.executeQuery("select * from datatab where element = 'seextendedprimeexcept'", false);
                if(!rs.first()){
                    try{
                        // i is the number of rows the update changed, 0 when no
                        // 'seprimeexecptcode' row exists.
                        i = lodlink.executeUpdate(SQL, false);
                        System.out.println("Updated '"+i+"' record(s) where datatab element = 'seprimeexecptcode' at Local Connection, "+
                            "in seUpdateDataElements(Master) in seUpdateDataElements!");
                    }catch(Exception ex){
                        System.out.println("Failed to update datatab element = 'seprimeexecptcode' at Local Connection, "+
                            "in seUpdateDataElements(Master) in seUpdateDataElements: "+SQL);
                        ex.printStackTrace();
                    }
                }
            }catch(Exception ex){
                System.out.println("An error occurred while checking for existing "+
                    "datatab element = 'seprimeexecptcode' at Local Connection, in "+
                    "seUpdateDataElements(Master) in seUpdateDataElements!");
                ex.printStackTrace();
            }
        }   // end if lodlink is not null
        // add changes for central office dbs
        if(codlink != null){
            // Same check-then-update as for the local database, so each database is only renamed
            // while it still lacks the new element.
            try{
                rs = codlink.executeQuery("select * from datatab where element = 'seextendedprimeexcept'", false);
                if(!rs.first()){
                    try{
                        i = codlink.executeUpdate(SQL, false);   
                        System.out.println("Updated '"+i+"' record(s) where datatab element = 'seprimeexecptcode' at Central Office, "+
                            "in seUpdateDataElements(Master) in seUpdateDataElements!");
                    }catch(Exception ex){
                        System.out.println("Failed to update datatab element = 'seprimeexecptcode' at Central Office, "+
                            "in seUpdateDataElements(Master) in seUpdateDataElements: "+SQL);
                        ex.printStackTrace();
                    }
                }
            }catch(Exception ex){
                System.out.println("An error occurred while checking for existing "+
                    "datatab element = 'seprimeexecptcode' at Central Office, in "+
                    "seUpdateDataElements(Master) in seUpdateDataElements!");
                ex.printStackTrace();
            }
        }// end codlink is not null
    }   // end constructor
}
