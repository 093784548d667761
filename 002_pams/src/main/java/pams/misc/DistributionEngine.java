/*
 * Keeps one open JDBC statement per school so SQL can be sent to each school's database. The
 * constructor loads the PostgreSQL driver and fills schoolNames_vtr and ip_hmp from the sponsor
 * table for the current school year. start runs a thread that opens a statement for every school
 * in ip_hmp, and getSchoolStatement adds one on demand. executeUpdate and executeQuery find the
 * school's statement in statements_hmp and run the SQL on it, while killObject closes the
 * connections and drops all three collections.
 */
package pams.misc;

import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import pams.Master;

public class DistributionEngine implements Runnable{
    
    private boolean debug = false;
    private Master master = null;
    private HashMap statements_hmp;
    private Vector schoolNames_vtr = new Vector(50, 1);
    private HashMap ip_hmp = new HashMap(50, 1F);
    private Thread theThread;
    
    /**
     * A null Master returns before anything is loaded; a missing driver class is only printed, and
     * the school list is built either way.
     */
    public DistributionEngine(Master m){
        if(m == null) return;
        master = m;
        try{
            Class.forName("org.postgresql.Driver");
            System.out.println("Got Driver");
        }catch(ClassNotFoundException e){
            System.out.println("Driver Class not found: " + e);
        }
        
        if(!makeSchoolVector())
            return;
    }
    
    /**
     * Only a call made while theThread is null creates a thread; stop just clears that reference,
     * so a later start creates another.
     */
    public void start() {
        if (theThread == null) {
            theThread = new Thread (this);
            theThread.start();
        }
    }
    
    public void stop(){
        theThread = null;
    }
    
    public boolean isRunning(){
        return theThread.isAlive();
    }
        
    @Override
    public void run(){
        
        if(!makeStatements_hmp()){
            return;
        }
        
    }   
    
    private boolean makeStatements_hmp(){
        
        statements_hmp = new HashMap(ip_hmp.size(), .7F);
        String key, url;
        
        Iterator it = ip_hmp.keySet().iterator();
        
        while(it.hasNext()){
            key = it.next().toString().trim();
            url = "jdbc:postgresql://" + ip_hmp.get(key).toString().trim() + "/pams";
            try{
                statements_hmp.put(key, DriverManager.getConnection(url, "postgres", 
                "<DB_PASSWORD>").createStatement());
            }catch(SQLException ex){
                System.out.println("Error making statements hashmap: " + ex);
            }
            
        }
        
        if(debug){
            Iterator it2 = statements_hmp.keySet().iterator();
            while(it2.hasNext())
                System.out.print(it2.next().toString() + ", ");
            
            System.out.println();
        }
        
        return statements_hmp.size()>0;
    }
    
    /**
     * Returns at once for a school already in the map. "main*dbhost" connects to database main on
     * dbhost; a plain name uses its ip_hmp site with database pams.
     */
    private void addToStatementsHMP(String theSchool){
        
        if(statements_hmp == null)
            statements_hmp = new HashMap(ip_hmp.size(), .7F);
        else if(statements_hmp.containsKey(theSchool))
            return;
        
        // With no star and no known site the url stays empty, the connection fails and the school
        // is not added.
        String url = "";
        
        // "dbname*host" names a database directly, otherwise the school's site address is used
        if(theSchool.indexOf("*") > 0){
            // A star at position 0 does not count, so "*host" goes to the ip_hmp lookup instead.
            url = "jdbc:postgresql://" + theSchool.substring(theSchool.indexOf("*")+1, 
                theSchool.length()).toString().trim() + "/" + theSchool.substring(0, 
                theSchool.indexOf("*")).toString().trim();
        }else if(ip_hmp.containsKey(theSchool)){
            url = "jdbc:postgresql://" + ip_hmp.get(theSchool).toString().trim() + "/pams";
        }
        
        System.out.println("url: " + url + ", theSchool: " + theSchool);
        try{
            statements_hmp.put(theSchool, DriverManager.getConnection(url, "postgres", 
                "<DB_PASSWORD>").createStatement());
        }catch(SQLException ex){
            System.out.println("Error adding " + theSchool + " statement to hashmap:\n" + ex);
            try{
                statements_hmp.remove(theSchool);
            }catch(Exception e){
                System.out.println("Error removing theSchool from hashmap. " + e);
            }
        }
    }
    
    /**
     * Takes one sponsor row per school for the current session, skipping blank school, name or
     * site, and stores a "school ~ name" display entry plus a school-to-site entry. Returns false
     * on a query error or when no school qualifies.
     */
    private boolean makeSchoolVector(){
        
        ResultSet rs = null;
        
        try{
            rs = PAMSFrame.getConnection().createStatement().executeQuery(
                "select distinct on ( spschool ) btrim(spschool) as school, btrim(spname) as " +
                "name, btrim(sppamsisite) as ip from sponsor where spschool is not null and " +
                "btrim(spschool) != '' and spyear = '" + makeSession() + "' " +
                "and spname is not null and btrim(spname) != '' " +
                "and sppamsisite is not null and btrim(sppamsisite) != '' " +
                "order by spschool");
            
        }catch(SQLException ex){
            System.out.println("SQL Error getting school's resultset: " + ex);
            return false;
        }
        
        // setting up the vector an the hashmap
        try{
            // Clearing first keeps a repeat call from holding schools of an earlier load.
            schoolNames_vtr.clear();
            ip_hmp.clear();
            // The query succeeded here, so rs is not null.
            while(rs.next()){
                schoolNames_vtr.add(rs.getString("school") + " ~ " + rs.getString("name"));
                ip_hmp.put(rs.getString("school"), rs.getString("ip"));
            }
            
            rs.close();
            
        }catch(SQLException ex){
            System.out.println("SQL Error setting up school's vector: " + ex);
        }
        
        if(debug){
            for(int i=0; i< schoolNames_vtr.size(); i++)
                System.out.println(schoolNames_vtr.get(i).toString());
        }
        
        return (schoolNames_vtr.size() > 0);
    }
    
    /**
     * The copy lets callers change the list without affecting schoolNames_vtr.
     */
    public Vector getSchoolsVector(){
        return (Vector)schoolNames_vtr.clone();
    }
    
    /**
     * Returns -1 for an unknown school or a failed update, otherwise the row count. statements_hmp
     * must already exist, from run or getSchoolStatement.
     */
    public int executeUpdate(String theSchool, String theSQL){
        
        if(statements_hmp.size() < 1)
            return -1;
        
        int updated = -1;
        
        if(statements_hmp.get(theSchool) == null)
            return -1;
        
        try{
            updated = ((Statement)statements_hmp.get(theSchool)).executeUpdate(theSQL);
        }catch(SQLException ex){
            System.out.println("Error updating: " + ex);
        }
        
        return updated;
    }
    
    /**
     * Returns null for an unknown school or a failed query. Each school has one shared Statement,
     * so a new query on it closes the previous result set.
     */
    public ResultSet executeQuery(String theSchool, String theQuery){
        
        if(statements_hmp.size() < 1)
            return null;
        
        ResultSet rs = null;
        
        if(statements_hmp.get(theSchool) == null)
            return null;
        
        try{
            rs = ((Statement)statements_hmp.get(theSchool)).executeQuery(theQuery);
            
        }catch(SQLException ex){
            System.out.println("Error executing Query: " + ex);
        }
        
        return rs;
    }

    /**
     * Collections are cleared and nulled only when at least one statement existed; after that the
     * other methods must not be called.
     */
    public void killObject(){
        if(statements_hmp != null){
            if(statements_hmp.size() > 0){
                Iterator it = statements_hmp.keySet().iterator();
                while(it.hasNext()){
                    try{
                        ((Statement)statements_hmp.get(it.next())).getConnection().close();
                    }catch(SQLException ex){
                        System.out.println("Error closing statements: " + ex);
                    }
                }
                statements_hmp.clear();
                statements_hmp = null;
                ip_hmp.clear();
                ip_hmp = null;
                schoolNames_vtr.clear();
                schoolNames_vtr = null;
            }
        }
        
    }
    
    /**
     * Opens the school's statement if needed, then returns it, or null when the connection could
     * not be made.
     */
    public Statement getSchoolStatement(String school){
        addToStatementsHMP(school);
        if(statements_hmp.containsKey(school)){
            if(statements_hmp.get(school) != null)
                return (Statement)statements_hmp.get(school);
        }
        
        return null;
    } 
        
    public String getSchoolIP(String school){
        if(ip_hmp.containsKey(school))
            return ip_hmp.get(school).toString().trim();

        return "";
    }
    
    // school year code, e.g. "2324" for a date between July 2023 and June 2024
    private String makeSession(){
        String session = "";
        SimpleDateFormat df = new SimpleDateFormat("MM/yyyy");
        String date = df.format(new Date());
        String year = date.substring(date.indexOf("/")+1, date.length());
        String month = date.substring(0, date.indexOf("/"));
        
        // Months 07 to 12 pair this year with the next and months 01 to 06 pair last year with
        // this one, so 03/2025 gives "2425".
        if(Integer.parseInt(month) > 6){
            session = year.substring(2, 4) + String.valueOf(Integer.parseInt(year)+1).substring(2, 4);
        }else{
            session = String.valueOf(Integer.parseInt(year)-1).substring(2, 4) + year.substring(2, 4);
        }
        
        return session;
    }
    
}
