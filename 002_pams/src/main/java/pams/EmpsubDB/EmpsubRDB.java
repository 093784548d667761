package pams.EmpsubDB;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Vector;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.PAMSFrame;

public class EmpsubRDB
{
	private EmpsubRDB(){
            
            try{
                // The connection failure is only printed; dl stays null and later queries throw.
                dl = new DataLink(PAMSFrame.getConnection());
            } catch(Exception setdl){
                setdl.printStackTrace();
            }
        }
       
        public EmpsubRDB(Master m){
            master = m;
            try{
                dl = new DataLink(master);
            } catch(Exception setdl){
                setdl.printStackTrace();
            }
        }
        
	/* check if a field (column) exists in this table, and if so, it's index */
	
        public int inMetaData(String field){
		int a = -1;
		
		if(md == null){
			System.out.println("RDB: No valid table set.");
			return -1;
		}
		
		try{ a = md.getColumnCount(); }
		catch(Exception e){ return -1; }
		
		// Column indexes start at 1; index 0 throws and is skipped by the empty catch.
		for(int x = 0; x<=a; x++){
			try{
				if(md.getColumnName(x).equals(field)) return x;
			} catch(SQLException sqle){}
		}
		
		return -1;
	}
	
	
	
	/* set the source table, if non-existent return an error */
	
        public void setTable(String str){
            
		if(str == null) return;
		
		try{
			// Instead of using a scrollable result set, I'm just using the following query to insure the table exists.
			ResultSet res = dl.executeQuery("SELECT * FROM " + str + " LIMIT 1", true);
			md = res.getMetaData(); 
		}
		
		catch(Exception e){ System.out.println("RDB: setTable: " + e); return; }
		
		table = str;
	}
	
	/* extract a string from the current row of results for the specified field (column) */
	
	public String getString(String field){
		String str = null;
		
		if(field == null) return null;
		
		if(rs == null) return null;
		
		try{ str = rs.getString(field); }
		catch(Exception e){}
		// Missing columns and SQL nulls both come back as "", never null, unless the field or
		// result set is null.
		if(str == null) str = "";
		
		return str.trim();
	}
	
	/* query the specified table */
	
        public void query(String whereparms){
		query(whereparms, null);
	}
	
	public void query(String whereparms, String orderclause) {
		String rfield = null;
		String query = "SELECT ";
		int x = 0;
		
		// With no fields added, every column is selected.
		if(fields.size() == 0) query += "* ";
		else{
			Enumeration xenum = fields.elements();
			while(xenum.hasMoreElements()){
				rfield = (String)xenum.nextElement();
				// Field names and the where and order texts are inserted as is, so callers must
				// pass them already quoted.
				if(x != 0) query += "," + rfield;
				else query += rfield;
				x++;
			}
			
			query += " ";
		}
		query += "FROM " + table + " ";
		
		if(whereparms != null) query = query.trim() + " WHERE " + whereparms;
		if(orderclause != null) query = query.trim() + " ORDER BY " + orderclause;
		
		query = query.trim();
		try{
                    rs = dl.executeQuery(query, true);
		}
		catch(Exception e){
			System.out.println("RDB: Exception: " + e);
			// the rows of the previous query are closed, so a failed query reads as no rows
			try{ if(rs != null) rs.close(); }catch(SQLException sqle){}
			return;
		}
		
	}
	
	/* move to the next row of results */
	
	public boolean Next(){
		boolean n = false;
                
		// Without a prior query this selects every row of the table.
		if(rs == null) query(null, null);
		if(rs == null) return n;
		try{ n = rs.next(); }catch(SQLException sqle){}

		
		return n;
	}
	
        public boolean Previous(){

		boolean n = false;
		if(rs == null) query(null, null);
		try{ n = rs != null && rs.previous(); }catch(SQLException sqle){}

		
		return n;
	}
        
	public void Clear(){ 
            rs = null;
        }
	
         public void First(){
		if(rs == null) query(null, null);
		try{ if(rs != null) rs.first(); }catch(SQLException sqle){}
	}
	
	public void Last(){
		if(rs == null) query(null, null);
		try{ if(rs != null) rs.last(); }catch(SQLException sqle){}
	}
	
	/* adds a field for extraction by this RDB */
	
        public void addField(String field){
		
		if(field == null) return;
		if(fields.contains(field)) return;
		// Only columns found in the current table's metadata are kept, so setTable must come
		// before addField.
		if(inMetaData(field) == -1) return;
		
		fields.add(field);
	}
        public void removeField(String field){ fields.remove(field); }

	
	/* database connection of the RDB */
	
        public Connection getConnection(){

            try{
                // A closed or missing connection is replaced from Master; if that throws, null is
                // returned.
                if(con == null || con.isClosed()) con = Master.getConnection();
            } catch(Exception e){
                con = null;
            }

            return con;

        }

        public void setConnection(Connection c){
            con = c;
        }

	
	public pams.Master master=null;
        private String table=null;
        public ResultSet rs=null;
	private ResultSetMetaData md=null;
	private Vector fields=new Vector();
	private Connection con=null;
        
        DataLink dl=null;
	
}
