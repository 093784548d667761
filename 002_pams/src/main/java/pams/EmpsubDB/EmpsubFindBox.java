/*
 * Builds a dialog listing rows of the EmpsubDB's current table, limited to one district and, for
 * an ordinary school on the empsub table, to a subset of that district's staff. The school and
 * district come first from the arguments, then from the secadd lookup when the master's pk flag is
 * "Y", then from the master itself. An empsDB location check chooses the central-office or local
 * connection for the RDB query. Each row becomes a text key in a sorted map. Double-clicking one
 * copies its values into the EmpsubDB's relation fields and calls its Find.
 */
package pams.EmpsubDB;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.ResultSet;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;

import pams.Master;
import pams.misc.Functions;
import pams.misc.KeyBoard;
import pams.misc.RDB;
import pams.misc.empsDB;
import pams.misc.secadd;
import pams.misc.showDialog;

public class EmpsubFindBox extends JDialog
{
   /**
    * Column names to display and return; when empty, every column of the default order is used
    * instead.
    */
   Vector orderelementsV= new Vector(1,1);
   String myschS = "";
   String mydistS = "";
   Master master = null;
   /**
     * Constructor.
     * @param dataBase the database
     * @param title the dialog's title
     * @param modal modality of dialog
     */
    
    public EmpsubFindBox(EmpsubDB dataBase, String title, boolean modal, String schS, String distS, Master inmaster, Vector inorderelementsV)
    {
      master = inmaster;
      String tmpschS = schS;
      String tmpdistS = distS;
      if (tmpschS == null)
      tmpschS = "";
      tmpschS = tmpschS.trim();
      if (tmpdistS == null)
      tmpdistS = "";
      tmpdistS = tmpdistS.trim();
     
      
      orderelementsV = inorderelementsV;
      if (orderelementsV == null)
         orderelementsV = new Vector(1,1);
      //GET THE secSchS / seDistS
      String secSchS = "";
      String secDistS = "";
      // Security-based values apply only when the master's pk flag is "Y"; a failure leaves both
      // blank so the later fallbacks still apply.
      if ( dataBase.getMaster() != null)
   {
       try
   {
       if (dataBase.getMaster().pk.equalsIgnoreCase("Y"))
   {
       secadd thisAdd = new secadd(dataBase.getMaster(), "Staff");
       secSchS = thisAdd.schoolNumberS;
       secDistS = thisAdd.schoolDistrictS;
   }
   }
       catch (Exception getschdis)
   {
       System.out.println("in 'EmpsubDB', method getControlPanel(), exception getschdis is:  "+ getschdis);
       System.out.println("will default to sch/dist from dataBase.getMaster() if possible");
       secSchS = "";
       secDistS = "";
   }
   }
      //GET THE secSchS / seDistS END
      
      
      if (secSchS == null)
      secSchS = "";
      secSchS = secSchS.trim();
      if (secDistS == null)
      secDistS = "";
      secDistS = secDistS.trim();
      
      
      
      
      if (tmpschS == null)
      tmpschS = "";
      tmpschS = tmpschS.trim();
      if (tmpdistS == null)
      tmpdistS = "";
      tmpdistS = tmpdistS.trim();
      
      
      
      // Arguments take priority and security values only fill a blank one, so a blank school
      // argument with a secadd school of "105" becomes "105".
      if ( tmpschS.equals("") && !secSchS.equals("") )
         tmpschS = secSchS;
      
      if ( tmpdistS.equals("") && !secDistS.equals("") )
         tmpdistS = secDistS;
      
      
      // Last fallback for each value is the master's own school or district.
      if ( tmpschS.equals("") )
      {
          try
        {
            if ( dataBase.getMaster() != null)
            tmpschS = dataBase.getMaster().getSchool();
        }
        catch (Exception getmsch)
        {
            System.out.println("in 'EmpsubDB', method getControlPanel(), exception getmsch is:  "+ getmsch);
        }
     
     
      }
      if ( tmpdistS.equals("") )
      {
          try
        {
            if ( dataBase.getMaster() != null)
            tmpdistS = dataBase.getMaster().getDistrict();
        }
        catch (Exception getmdist)
        {
            System.out.println("in 'EmpsubDB', method getControlPanel(), exception getmdist is:  "+ getmdist);
        }
     
     
      }
      
      
      if (tmpschS == null)
      tmpschS = "";
      tmpschS = tmpschS.trim();
      if (tmpdistS == null)
      tmpdistS = "";
      tmpdistS = tmpdistS.trim();
      
      if (!tmpdistS.equals(""))
      schoolDistS = tmpdistS;
      if (!tmpschS.equals(""))
      curSchool = tmpschS;
      // If either value is still blank both are cleared, so the query never pairs a known school
      // with an unknown district.
      if ( curSchool == null || curSchool.equals("") || schoolDistS==null || schoolDistS.equals(""))
      {
          System.out.println("Unable to extract school's information from the 'Master'");
          System.out.println("Using blank for district and school number...This will need to be fixed");
          curSchool = "";
          schoolDistS = "";
      }
      
      if (curSchool == null)
      curSchool = "";
      if (schoolDistS == null)
      schoolDistS = "";
      curSchool = curSchool.trim();
      schoolDistS = schoolDistS.trim();
      
      // The connection defaults to central office and stays so if the location lookup throws; only
      // a location other than exactly "Central Office" switches to local.
      boolean usecoconnBool= true;
      try
      {
         empsDB empsdb = new empsDB(master, curSchool, schoolDistS);
         String locationS = empsdb.readiploc();
         
         if (locationS == null)
         locationS = "";
         locationS = locationS.trim();
         
         
         if (!locationS.equals("Central Office"))
            usecoconnBool=false;
         else usecoconnBool=true;
      }
      catch (Exception connEx)
      {
         connEx.printStackTrace();
         System.out.println("Exception connEx is: "+ connEx.getMessage());
      }
      
      if (usecoconnBool)
         System.out.println("EmpSubFindBox: USING CENTRAL OFFICE FOR CONNECTION");
      else System.out.println("EmpSubFindBox: USING LOCAL FOR CONNECTION");
        
      setTitle(title);
      setModal(modal);
      
        
        
        db = dataBase;
        
        
        rdb = new RDB(db.getMaster());
        rdb.setDBaseLocation(usecoconnBool);
        
        
        String whereClauseS = "";
        /* a single school only sees its own subs and the central office subs,
           the central office sees every sub of the district */
        String mySchoolS =  curSchool;
        if (mySchoolS == null)
        mySchoolS = "";
        mySchoolS = mySchoolS.trim();
        
        // Central-office schools, and any table other than empsub, are filtered by district alone;
        // an empt0001 table uses its etdistrict column, and any other table gets an empty
        // condition.
        if ( centralOffice(mySchoolS) || !db.getTable().equals("empsub") )
        {
            if (db.getTable().equals("empsub"))
            whereClauseS = whereClauseS + " esdistct = '" + quoteLiteral(schoolDistS) + "'";
            else if (db.getTable().equals("empt0001"))
            whereClauseS = whereClauseS + " etdistrict = '" + quoteLiteral(schoolDistS) + "'";
        }
        else
        {
            // Because AND binds tighter than OR, a row passes when it is non-S staff of this
            // school, has school '000', or has code S or none, and in every case it must be in
            // this district.
            whereClauseS = " ((";
            whereClauseS = whereClauseS + " (esempcode <> 'S'  OR esempcode IS NULL)";
            whereClauseS = whereClauseS + " AND esschool = '" + quoteLiteral(mySchoolS) + "' OR esschool = '000')";
            whereClauseS = whereClauseS + " OR (esempcode = 'S' or esempcode IS NULL) )";
            whereClauseS = whereClauseS + " AND esdistct = '" + quoteLiteral(schoolDistS) + "'";
            System.out.println("WHERE CLAUSE is:  "+ whereClauseS);
        }
        
        map = new TreeMap();
        rdb.setConnection(db.getConnection());
        rdb.setTable(db.getTable());
        String [] ord = db.getDefaultOrder();
        
        for(int x = 0; x < ord.length; x++) rdb.addField(ord[x]);
        
      rdb.query(whereClauseS, Functions.implode(ord, ","));
      if (orderelementsV == null)
         orderelementsV = new Vector(1,1);
      
      while(rdb.Next())
      {
          
            
         String str = "";
         String [] sord;
         // With no requested elements the key joins every default-order column and the stored
         // array follows the default order; otherwise both follow orderelementsV. Each value is
         // preceded by a space, so columns "12" and "X" give the key " 12 X".
         if ( orderelementsV.size() < 1 )
         {
            sord = new String[ord.length];
            //lets just put in the whole thing
            for(int x = 0; x < ord.length; x++)
            {
                str = str + " " + rdb.getString(ord[x]).trim();
                sord[x] = rdb.getString(ord[x].trim());
            }
         }
         else
         {
            //just want a certain element
            sord = new String[orderelementsV.size()];
            for (int x=0; x<orderelementsV.size(); x++)
            {
               String elemS = orderelementsV.elementAt(x).toString();
                if (elemS == null)
                elemS = "";
                elemS = elemS.trim();
                str = str + " "+ rdb.getString(elemS).trim();
                sord[x] = rdb.getString(elemS);
                
            }
         }
         // Rows whose display text is identical share one key, so the later row replaces the
         // earlier one.
         map.put(str, sord);
      }
      
      // The list shows the map's keys, already in sorted order.
      list = new JList(map.keySet().toArray());
      kb = new KeyBoard(list);
      list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      list.setFont(new Font("", Font.PLAIN, 10));
      list.addMouseListener(new MouseAdapter()
         {
            public void mouseClicked(MouseEvent e)
            {
               list_mouseClicked(e);
            }
         });
      
      JScrollPane sp = new JScrollPane(list);
      
      
      enableEvents(AWTEvent.WINDOW_EVENT_MASK);
      setRootPane(createRootPane());
      setRootPaneCheckingEnabled(true);
      
      
      Container c = getContentPane();
      c.setLayout(new BorderLayout());
      c.add(kb, BorderLayout.NORTH);
      c.add(sp, BorderLayout.CENTER);
      
      
      setSize(FRAMESIZE);
      setLocation(566,364);
      setVisible(true);
   }
   
   
    /**
     * Prepares a value for a single-quoted SQL literal by doubling each backslash and then each
     * quote, so o'k becomes o''k; null gives the empty string.
     */
    private static String quoteLiteral(String value)
    {
        if (value == null)
        return "";
        return value.replace("\\", "\\\\").replace("'", "''");
    }
   
    /**
     * True when the school number contains "700" anywhere, so "0700" and "7001" both count as
     * central office.
     */
    private boolean centralOffice(String schoolNum)
    {
        if (schoolNum == null)
        schoolNum = "";
        schoolNum = schoolNum.trim();
        
        int sevenHundI = schoolNum.indexOf("700", 0);
        if (sevenHundI > -1)
        return true;
        else return false;
    }
   /**
    * Acts only on a double click with a row selected; the wait cursor is put back on each normal
    * return.
    */
   private void list_mouseClicked(MouseEvent e)
   {
      if(e.getClickCount() != 2) return;
         setCursor(waitc);
      Object sel = list.getSelectedValue();
      if(sel == null) { setCursor(defc); return; }
      // The database order is reset to its default before any field is filled.
      String [] def = db.getDefaultOrder();
      db.setOrder(def);
      
      // The values line up by position with the requested order elements, or with the default
      // order when none were requested.
      String [] vals = (String [])map.get(sel);
      
      JTextField tf = null;
      for(int a = 0; a < vals.length; a++){
         // Each value goes into the relation field of the column it was read from; blank values
         // are written as null so they clear that field.
         tf = (JTextField)db.getRelation(orderelementsV.size() < 1 ? def[a] : orderelementsV.elementAt(a).toString().trim());
         if(tf != null)
         {
            if(vals[a] == null || "".equals(vals[a].trim()))
               vals[a] = null;
               tf.setText(vals[a]);
               }
            }
            // Find is called once, after every field is filled, and the dialog then hides.
            db.Find();
            setVisible(false);
            setCursor(defc);
   }
   
   public void reset()
   {
      if(kb != null) kb.reset();
   }
   
   /////// data members //////////
   private final Dimension FRAMESIZE = new Dimension(217, 204);
   private KeyBoard kb = null;
   private EmpsubDB db = null;
   private RDB rdb = null;
   private JList list = null;
   /**
    * Display text mapped to the row's values, filled once by the constructor and read on a double
    * click.
    */
   private TreeMap map = null;
   private Cursor defc = new Cursor(Cursor.DEFAULT_CURSOR);
   private Cursor waitc = new Cursor(Cursor.WAIT_CURSOR);
    private EmpsubRDB empsRDB = null;
    private ResultSet rdbRS = null;
    private String curSchool;
    /**
     * District used in every where clause; blank whenever the school or the district could not be
     * resolved.
     */
    String schoolDistS;
   
    String schoolInfoPathS = "txt/schoolInfo.txt";
    showDialog myDialog;
   ///////////////////////////////
}
