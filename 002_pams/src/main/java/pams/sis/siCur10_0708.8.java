package pams.sis;

import PamsCoreLib.misc.PCLDataLink;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Observer;
import java.util.Vector;
import javax.swing.JFrame;

public class siCur10_0708 extends JFrame implements Runnable, Observer, ActionListener, MouseListener {
    private boolean debug;
    PCLDataLink dl;
    private String district;
    private String year;
    private HashMap startEnd_hmp;
    

        private void createStartEndDates ( ) {
        ResultSet startEnd_rs = null;
        try{
            String sql =  " select distinct " + 
                          "case when swgp1fromdate is not null then 1 else 0 end  + " +
                          "case when swgp2fromdate is not null then 1 else 0 end  + " +
                          "case when swgp3fromdate is not null then 1 else 0 end  + " + 
                          "case when swgp4fromdate is not null then 1 else 0 end  + " + 
                          "case when swgp5fromdate is not null then 1 else 0 end  + " +
                          "case when swgp6fromdate is not null then 1 else 0 end  + " + 
                          "case when swgp7fromdate is not null then 1 else 0 end  + " +  
                          "case when swgp8fromdate is not null then 1 else 0 end as numperiods, " +
                          "btrim(swschool) as swschool, swgpschedtype, swgpgdfrom, swgpgdthru, " +
                          "case when swgp1fromdate is null then '' else to_char(swgp1fromdate,'mmddyyyy') end as gp1start, " + 
                          "case when swgp1thrudate is null then '' else to_char(swgp1thrudate,'mmddyyyy') end as gp1end, " + 
                          "case when swgp2fromdate is null then '' else to_char(swgp2fromdate,'mmddyyyy') end as gp2start, " +            
                          "case when swgp2thrudate is null then '' else to_char(swgp2thrudate,'mmddyyyy') end as gp2end, " + 
                          "case when swgp3fromdate is null then '' else to_char(swgp3fromdate,'mmddyyyy') end as gp3start, " +
                          "case when swgp3thrudate is null then '' else to_char(swgp3thrudate,'mmddyyyy') end as gp3end, " + 
                          "case when swgp4fromdate is null then '' else to_char(swgp4fromdate,'mmddyyyy') end as gp4start, " + 
                          "case when swgp4thrudate is null then '' else to_char(swgp4thrudate,'mmddyyyy') end as gp4end, " +            
                          "case when swgp5fromdate is null then '' else to_char(swgp5fromdate,'mmddyyyy') end as gp5start, " +
                          "case when swgp5thrudate is null then '' else to_char(swgp5thrudate,'mmddyyyy') end as gp5end, " + 
                          "case when swgp6fromdate is null then '' else to_char(swgp6fromdate,'mmddyyyy') end as gp6start, " +            
                          "case when swgp6thrudate is null then '' else to_char(swgp6thrudate,'mmddyyyy') end as gp6end, " + 
                          "case when swgp7fromdate is null then '' else to_char(swgp7fromdate,'mmddyyyy') end as gp7start, " + 
                          "case when swgp7thrudate is null then '' else to_char(swgp7thrudate,'mmddyyyy') end as gp7end, " +            
                          "case when swgp8fromdate is null then '' else to_char(swgp8fromdate,'mmddyyyy') end as gp8start, " + 
                          "case when swgp8thrudate is null then '' else to_char(swgp8thrudate,'mmddyyyy') end as gp8end, " + 
                          "swdistrict " + 
                          "from switches,sponsor where swrectype = '03' and swyear = '" + year + "' and " + 
                          "swdistrict like '" + district + "%' and swschool is not null and btrim(swschool) != '' and " +
                          "swgpschedtype is not null and btrim(swgpschedtype) != '' and " +
                          "swgpgdfrom is not null and btrim(swgpgdfrom) != '' and " +
                          "swgpgdthru is not null and btrim(swgpgdthru) != '' and " +
                          "swdistrict=spdistrict and swschool=spschool and swyear=spyear and spclosed is null" + 
                          " order by swdistrict,swschool,swgpschedtype,swgpgdfrom" 
                          ;
            if (debug) System.out.println(sql);
            startEnd_rs = dl.executeQuery(sql, false);
        } catch(SQLException e) {
            System.out.println("SQL Error in createStartEndDates(): " + e);
        } // trycatch
        
        try {
            while( startEnd_rs.next() ){
        
                /*
                * Add keys to the hash map for each grade level between the from and thru grades for the grouping:
                *   district + school + grade + period ordinal -> {start date, end date}
                */
                Vector v = new Vector(14,1);											//used to hold all of the grade levels of the grouping
                String[] intervals = new String[]	{"gp1start", "gp1end", "gp2start", "gp2end", "gp3start", "gp3end", "gp4start", 
                                                 "gp4end", "gp5start", "gp5end", "gp6start", "gp6end", "gp7start", "gp7end", "gp8start", "gp8end"}; 
                Vector grades_vtr = new Vector( new ArrayList( Arrays.asList( new String[]{"-1","00","01","02","03","04","05","06","07","08","09","10","11","12","40"} )));
                
                v.clear();																//reset the grade list
                v.add(startEnd_rs.getString("swgpgdfrom").trim());
                for (int i=grades_vtr.indexOf( (startEnd_rs.getString("swgpgdfrom").trim()) ); ( i < (grades_vtr.size() - 1) ) && (getInt(grades_vtr.get(i+1).toString().trim() ) <= getInt(startEnd_rs.getString("swgpgdthru").trim())); i++) {
                    v.add(grades_vtr.get( i + 1 ));								//add all grade levels between the from and thru grade
                } // for
            
                if(startEnd_rs.getString("swgpschedtype").trim().startsWith("6") || startEnd_rs.getString("swgpschedtype").trim().startsWith("9")) {	//determine if split or standard grade shcedule
                    // the two halves are located in the interval column list by the number of periods
                    for(int  j = 0; j < v.size() ; j++) {
                        startEnd_hmp.put(district + startEnd_rs.getString("swschool").trim() + v.get( j ).toString().trim() + "one", new String[] {startEnd_rs.getString("gp1start").trim(), startEnd_rs.getString( intervals[ startEnd_rs.getInt("numperiods") - 1 ]).trim() } );
                        startEnd_hmp.put(district + startEnd_rs.getString("swschool").trim() + v.get( j ).toString().trim() + "two", new String[] {startEnd_rs.getString( intervals[ startEnd_rs.getInt("numperiods") ]).trim(), startEnd_rs.getString( intervals[ (startEnd_rs.getInt("numperiods") * 2) - 1 ]).trim()} );
                    } // for
                } else if(startEnd_rs.getString("swgpschedtype").trim().startsWith("4")) {				//determine if quad grade shcedule
                    for(int  j = 0; j < v.size() ; j++) {
                        startEnd_hmp.put(district + startEnd_rs.getString("swschool").trim() + v.get( j ).toString().trim() + "one", new String[] {startEnd_rs.getString("gp1start").trim(), startEnd_rs.getString("gp1end").trim()} );
                        startEnd_hmp.put(district + startEnd_rs.getString("swschool").trim() + v.get( j ).toString().trim() + "two", new String[] {startEnd_rs.getString("gp2start").trim(), startEnd_rs.getString("gp2end").trim()} );
                        startEnd_hmp.put(district + startEnd_rs.getString("swschool").trim() + v.get( j ).toString().trim() + "three", new String[] {startEnd_rs.getString("gp3start").trim(), startEnd_rs.getString("gp3end").trim()} );
                        startEnd_hmp.put(district + startEnd_rs.getString("swschool").trim() + v.get( j ).toString().trim() + "four", new String[] {startEnd_rs.getString("gp4start").trim(), startEnd_rs.getString("gp4end").trim()} );
                    } // for
                } else if(startEnd_rs.getString("swgpschedtype").trim().startsWith("8")) {				//determine if octa grade shcedule
                    for(int  j = 0; j < v.size() ; j++) {
                        startEnd_hmp.put(district + startEnd_rs.getString("swschool").trim() + v.get( j ).toString().trim() + "one", new String[] {startEnd_rs.getString("gp1start").trim(), startEnd_rs.getString("gp2end").trim()} );
                        startEnd_hmp.put(district + startEnd_rs.getString("swschool").trim() + v.get( j ).toString().trim() + "two", new String[] {startEnd_rs.getString("gp3start").trim(), startEnd_rs.getString("gp4end").trim()} );
                        startEnd_hmp.put(district + startEnd_rs.getString("swschool").trim() + v.get( j ).toString().trim() + "three", new String[] {startEnd_rs.getString("gp5start").trim(), startEnd_rs.getString("gp6end").trim()} );
                        startEnd_hmp.put(district + startEnd_rs.getString("swschool").trim() + v.get( j ).toString().trim() + "four", new String[] {startEnd_rs.getString("gp7start").trim(), startEnd_rs.getString("gp8end").trim()} );
                    } // for
                } // if
        
            } // while
        } catch(SQLException ex) {
            System.out.println("SQL Error processing data for createStartEndDates(): " + ex);
        } finally {
            try {startEnd_rs.close();} catch (Exception e) {}
        }
   
        Iterator it = startEnd_hmp.keySet().iterator();
        while(it.hasNext()){
            String key = it.next().toString().trim();
            String[] values = (String[]) startEnd_hmp.get(key);
            if(debug) System.out.println("key:" + key + ", values - start:" + values[0] + ", end:" + values[1]);
        } // while
    } // createStartEndDates

}

/* end:  siCur10_0708.java CLASS */
