package pams.personnel;
import PamsCoreLib.misc.PCLDataLink;
import com.belbetec.PamsDataTypes.Util.StringUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import pams.misc.DisplayMessage;

public class peEEOCreport extends JFrame
{
  private String subobjfunctS;

  private Dimension screenSize;
  private Color green;
  private Color yellow;

  private PCLDataLink dlink;

  private JTable     myTable;
  private String    Year;
  private String    District;
  private String    School;
  private String   DateFrom;
  private String     DateTo;

  private Vector myTableVector3;
  
  private int empCounter;

  
  private boolean useCoConn;
   
   private Vector otherV;
   
  JCheckBox inclSubschkNo;
  JCheckBox exclSabbaticalYes;
  private JTextField txtPosition[];
  private JTextField txtFunction[];

  // high obj determination
  private Vector exceptionV;

  private Vector myTableVector4;
  private JScrollPane jScrollPane4;
  private JDialog     subBox;
  private JPanel      subTablePanel;
  private JPanel      subButtonPanel;
  
  private JButton cmdPrint2;
  private JButton cmdClose;
  
   // returns the record number of the row with the most annual minutes
  public String determine_high_obj( String query )
  {
    String recordnumber = "";
    String ssn = "";  String obj = "";  String func = "";
    Vector rowV = null;
    ResultSet rs = null;

    try
    {
      if( useCoConn )
          rs = dlink.executeQuery( query, true );
        
      else
          rs = dlink.executeQuery( query, false );
        
      if( rs.first() )
      {
        rs.beforeFirst();
        
        String value = "";  int minutes = 0;

        while( rs.next() )
        {
          try
          {
            value = StringUtil.scrub( rs.getString( "annualminutes" ) );
          
            if( !value.equals( "" ) )
            {
              if( Integer.parseInt( value ) > minutes )
              {
                minutes = Integer.parseInt( value );
              
                recordnumber = StringUtil.scrub( rs.getString( 12 ) );
                
                ssn = StringUtil.scrub( rs.getString( "pessn" ) );
              
                obj = StringUtil.scrub( rs.getString( "obj" ) );
                func = StringUtil.scrub( rs.getString( "func" ) );
              }
            }
          }
          catch( Exception e )
          {
            e.printStackTrace();
          }
        }
      }

      rs.close();
    }
    catch( java.sql.SQLException sqle )
    {
      System.out.println( "error at determine_high_obj " +sqle );
    }

    rowV = new Vector();
    rowV.addElement( ssn );
    rowV.addElement( obj );
    rowV.addElement( func );

    exceptionV.addElement( rowV );

    return recordnumber;
  }

  public void create_other_list() 
  {  
    String sql = "";        String sidno = "";  String lname = "";
    String fname = "";      String mid = "";

    String race1 = "";      String race2 = "";  String race3 = "";
    String race4 = "";      String race5 = "";  String race = "";
    String gender = "";     

    Vector rowV = null;     ResultSet rs = null;

    String year = format_year( Year );
    
    if(otherV.isEmpty())
    {
        return; 
    }

    for(int i = 0; i < otherV.size(); i++) 
    {
        sql = "select distinct on (pessn) pessn, pelastname, pefirstname, pemiddlename,";
        sql +=" site, perace1, perace2, perace3, perace4, perace5, pesex,";
        sql +=" pehiredate, obj, func, annualminutes from personalinfo, pesitpos where personalinfo.recnum";
        sql +=" = pesitpos.ref and pedistrict ='" +District +"' and schoolyr ='";
        sql +=year +"' and pessn ='"+otherV.elementAt(i).toString()+"'";
      
        if( !School.equals("ALL") ) 
            sql +=" and site ='" +District +School +"' and siteflag ='Y'";
        else
            sql +=" and substr(site,1," +District.length() +") = '" +District +"' ";
      
        if( inclSubschkNo.isSelected() )
            sql +=" and (obj||func <> '" +subobjfunctS +"') ";

        sql +=" and ((peleavedate is null) and (peleavereason is null";
        sql +=" or peleavereason ='')" +")";

        sql +=" and (obj <>'111' and func <>'2311')";

        if( exclSabbaticalYes.isSelected() ) 
            sql +=" and personalinfo.recnum NOT in (select distinct personalrec from pestaff where sabbatical is not null and sabbatical <> '') ";

   
   
   sql +=" order by pessn, pesex, perace1, perace2, perace3, perace4, perace5,";
   sql +=" pelastname, pefirstname, pemiddlename, annualminutes desc, obj asc, func asc";
   
        rs = null;
        try 
        {
            if( useCoConn )
                rs = dlink.executeQuery( sql, true );
            else
                rs = dlink.executeQuery( sql, false );

            if( rs.first()) 
            {
                empCounter++;
                sidno = StringUtil.scrub( rs.getString( "pessn" ) );
                lname = StringUtil.scrub( rs.getString( "pelastname" ) );
                fname = StringUtil.scrub( rs.getString( "pefirstname" ) );
                mid = StringUtil.scrub( rs.getString( "pemiddlename" ) );
                String school = StringUtil.scrub( rs.getString( "site" ) );
                // strip the district prefix from the site
                try 
                {
                    school = school.substring( District.length() );
                }
                catch( Exception getsch ) {	getsch.printStackTrace();  }
            
                race1 = StringUtil.scrub( rs.getString( "perace1" ) );
                race2 = StringUtil.scrub( rs.getString( "perace2" ) );
                race3 = StringUtil.scrub( rs.getString( "perace3" ) );
                race4 = StringUtil.scrub( rs.getString( "perace4" ) );
                race5 = StringUtil.scrub( rs.getString( "perace5" ) );
                gender = StringUtil.scrub( rs.getString( "pesex" ) );

                String hiredate = StringUtil.scrub(rs.getString( "pehiredate" ) );
            
                String object = StringUtil.scrub( rs.getString( "obj" ) );
                String function = StringUtil.scrub( rs.getString( "func" ) );

                race = race1;
                if( race.equals("") ) 
                    race = race2;
                if( race.equals("") ) 
                    race = race3;
                if( race.equals("") ) 
                    race = race4;
                if( race.equals("") ) 
                    race = race5;

               rowV = new Vector();
                rowV.addElement( sidno );
                rowV.addElement( lname );
                rowV.addElement( fname );  
                rowV.addElement( mid );            
                rowV.addElement( school );

                rowV.addElement( txtPosition[19].getText() );
                
                rowV.addElement( object +function );

                rowV.addElement( race );
                rowV.addElement( gender );
                rowV.addElement( hiredate );

                myTableVector3.addElement( rowV );
            }
            rs.close();
        }
        catch( SQLException sqle ) 
        {
            System.out.println( "error at create_other_list " +sqle );
        }
    }

    rowV = new Vector();
    rowV.addElement( "" );
    rowV.addElement( "" );
    rowV.addElement( "" );
    rowV.addElement( "" );
    rowV.addElement( "" );
    rowV.addElement( "" );
    rowV.addElement( "" );
    rowV.addElement( "" );
    rowV.addElement( "" );
    rowV.addElement( "" );
    myTableVector3.addElement( rowV );
  } 

  
  public void create_detail_vector()
  {
    // reset this so rows are not added twice
    myTableVector3 = new Vector();

    
    String year = format_year(Year);

    String obj = "";
    String func = "";
    String sql = "";  String sidno = "";  String lname = "";
    String mid = "";
    String fname = "";  String school = "";  String object = "";
    String function = "";  String race1 = "";  String race2 = "";
    String race3 = "";  String race4 = "";  String race5 = "";
    String race = "";  String gender = "";
    String hiredate = "";

    Vector rowV = null;
    
    empCounter = 0;

    
    /** Build Vector to load objfunc for tokenizing */
    Vector testV = new Vector();
    for(int i =0; i<25; i++) 
    {
      Vector myVector = new Vector();
      String value = StringUtil.scrub( String.valueOf( txtFunction[ i ].getText() ));
      StringTokenizer str = new StringTokenizer( value, ", " );
      while( str.hasMoreTokens() )
      {
        String dammit = StringUtil.scrub( String.valueOf( str.nextToken() ) );
        if(!dammit.equals( "" )) 
        {
          myVector.addElement(dammit);
        }
      }
      testV.addElement( myVector );
    }

   
    for(int i =0; i<25; i++) 
    {
      // text field #19 has other staff
      if( i==19 ) 
         create_other_list();
      else 
      {
        rowV = new Vector();
        Vector objfunc = (Vector)testV.get( i );
        if(objfunc.isEmpty()) 
          continue; 
        else 
        {      
          obj = "";
          func = "";

          sql = "select distinct on (pessn) pesitpos.recnum, pessn, pelastname, pefirstname, pemiddlename, site,";
          sql +=" perace1, perace2, perace3, perace4, perace5, pesex, pehiredate, obj, func, annualminutes from";
          sql +=" personalinfo, pesitpos where personalinfo.recnum = pesitpos.ref and";
          sql +=" pedistrict ='" +District +"' and schoolyr ='" +year +"'";
          sql +=" and peemployeestatuscode ='01'";
          if( !School.equals( "ALL" ) ) 
            sql +=" and site ='" +District +School +"' and siteflag ='Y'";
          else
            sql +=" and substr(site,1," +District.length() +") = '" +District +"' ";
          
          if( inclSubschkNo.isSelected() ) 
            sql +=" and (obj||func <> '" +subobjfunctS +"') ";
          
          sql +=" and ((peleavedate is null) and (peleavereason is null or peleavereason =''))";        
          
          // if date field is used for certain records in grid
          if(i>=20) 
          {
            sql +=" and pehiredate>=to_date('" +DateFrom +"','yyyy-MM-dd')";
            sql +=" and pehiredate<=to_date('" +DateTo +"','yyyy-MM-dd') ";
          }
          // load obj
          obj = objfunc.elementAt(0).toString();
          if(obj==null) 
            obj = "";
          
          obj = obj.trim();  
          if(obj.length()==7) 
          {
            obj  = obj.substring( 0, 3 );
            func = objfunc.elementAt(0).toString().trim();  
            func = func.substring( 3, 7 );
          }
          else 
          {
            obj  = "";
            func = "";
          }    
          
          sql +=" and ((obj ='" +obj +"' and func ='" +func +"')";
          if(objfunc.size()>1) 
          {
            for(int a =0; a<objfunc.size()-1; a++) 
            {
              // load objfunc
              obj = objfunc.elementAt(a).toString();
              if(obj==null) 
                obj = "";
              
              obj = obj.trim();
              if(obj.length()==7) 
              {
                obj  = obj.substring( 0, 3 );
                func = objfunc.elementAt(a).toString().trim();
                func = func.substring( 3, 7 );
              } 
              else 
              {
                obj  = "";
                func = "";
              }
              
              sql +=" or (obj ='" +obj +"' and func ='" +func +"')";
            }
            // load last objfunc of Vector
            obj = objfunc.elementAt(objfunc.size()-1).toString().trim();
            if(obj.length()==7) 
            {
              obj  = obj.substring( 0, 3 );
              func = objfunc.elementAt(objfunc.size()-1).toString().trim(); 
              func = func.substring( 3, 7 );
            } 
            else 
            {
              obj  = "";
              func = "";
            }
            sql +=" or (obj ='" +obj +"' and func ='" +func +"'))";
          } 
          else 
            sql +=")";
          
          if( exclSabbaticalYes.isSelected() ) 
            sql +=" and personalinfo.recnum NOT in (select distinct personalrec from pestaff where sabbatical is not null and sabbatical <> '' and schoolyr ='" +year +"') ";

          sql +=" order by pessn, pesex, perace1, perace2, perace3, perace4, perace5,";
          sql +=" pelastname, pefirstname, pemiddlename, annualminutes desc, obj asc, func asc";
          
         ResultSet rs = null;
          try 
          {
            if( useCoConn )
              rs = dlink.executeQuery( sql, true );
            else
              rs = dlink.executeQuery( sql, false );
            
            if( rs.first()) 
            {
              rs.beforeFirst();
              while(rs.next()) 
              {
                sidno = StringUtil.scrub( rs.getString( "pessn" ) );
                lname = StringUtil.scrub( rs.getString( "pelastname" ) );
                fname = StringUtil.scrub( rs.getString( "pefirstname" ) );
                mid = StringUtil.scrub( rs.getString( "pemiddlename" ) );
                school = StringUtil.scrub( rs.getString( "site" ) );
                // convert school so it shows less chars
                try 
                {
                    school = school.substring( District.length() );
                }
                catch( Exception getsch ) {	getsch.printStackTrace();  }
                
                race1 = StringUtil.scrub( rs.getString( "perace1" ) );
                race2 = StringUtil.scrub( rs.getString( "perace2" ) );
                race3 = StringUtil.scrub( rs.getString( "perace3" ) );
                race4 = StringUtil.scrub( rs.getString( "perace4" ) );
                race5 = StringUtil.scrub( rs.getString( "perace5" ) );
                gender = StringUtil.scrub( rs.getString( "pesex" ) );
                hiredate = StringUtil.scrub( rs.getString( "pehiredate" ) );

                StringUtil.scrub( rs.getString( 1 ) );
                object = StringUtil.scrub( rs.getString( "obj" ) );
                function = StringUtil.scrub( rs.getString( "func" ) );

                race = race1;
                if(race.equals("")) 
                  race = race2;
                if(race.equals("")) 
                  race = race3;
                if(race.equals("")) 
                  race = race4;
                if(race.equals("")) 
                  race = race5;
                  
                  
                /** apply the determine high object algorithm */
                boolean dupObj = false;
                if(!exceptionV.isEmpty() ) 
                {
                  for(int c =0; c<exceptionV.size(); c++) 
                  {
                    Vector row = (Vector)exceptionV.get( c );
                    if(row.elementAt( 0 ).toString().equals( sidno ) && 
                        ( !row.elementAt( 1 ).toString().equals( object ) ||
                            !row.elementAt( 2 ).toString().equals( function ) ) )
                    { 
                      dupObj = true;
                    }
                  }
                }
                // just making sure ssn and obj / func have only one record per ssn in detail table
                if( dupObj ) 
                  continue;
                else 
                {
                   // main number for employee detail table
                  empCounter++;
                
                  rowV = new Vector(); 
                  rowV.addElement( sidno );
                  rowV.addElement( lname );
                  rowV.addElement( fname );  
                  rowV.addElement( mid );            
                  rowV.addElement( school );
                  rowV.addElement( txtPosition[i].getText() );
                  rowV.addElement( object +function );
                  rowV.addElement( race );
                  rowV.addElement( gender );
                  rowV.addElement( hiredate );
                  myTableVector3.addElement( rowV );
                }
              }
              
              rowV = new Vector();
              rowV.addElement( "" );            rowV.addElement( "" );
              rowV.addElement( "" );            rowV.addElement( "" );
              rowV.addElement( "" );            rowV.addElement( "" );
              rowV.addElement( "" );            rowV.addElement( "" );
              rowV.addElement( "" );            rowV.addElement( "" );

              myTableVector3.addElement( rowV );
            }
            rs.close();
          }
          catch( java.sql.SQLException sqle )
          {
            System.out.println( "error at create_detail_vector " +sqle );
          }
        }
      }   
    }
    create_detail_table();
  }

  
 // sub detail list
  
  public void show_sub_dialog(int row, int col)
  {
    String titleS = "Detail List";
    String gendraceS = "";
    String activityS = "";
    
    try {      
      activityS = myTable.getModel().getValueAt(row, 0).toString();
      gendraceS = myTable.getModel().getColumnName( col ).toString();
    }
     
    catch(Exception getactive) {
        System.out.println("in show_sub_dialog, exception 'getactive' is:  " +getactive.toString());
    }
   
    if(activityS==null) activityS = ""; 
    if(activityS.equals("null")) activityS = "";
    if(gendraceS==null) gendraceS = "";
    if(gendraceS.equals("null")) gendraceS = "";
      
    subBox = new JDialog( this, activityS +"  " +titleS +"  " +gendraceS, false );
    subBox.setSize( new Dimension( 600, 300) );
    subBox.setLocation( screenSize.width/2-260, screenSize.height/2-200 );
    subBox.setBackground( green );
    subBox.getContentPane().setLayout( new BorderLayout() );
    
    subTablePanel = new JPanel();
    subTablePanel.setBackground( green );
    subTablePanel.setLayout( new BorderLayout() );
    
    myTableVector4 = new Vector();
    jScrollPane4 = new JScrollPane();
    jScrollPane4.setPreferredSize( new Dimension( 585, 230 ) );
    
    DisplayMessage dm = new DisplayMessage( "Selecting the records, please wait..." );
    create_sub_vector( row, col );
    dm.setVisible( false );
    
    try {
      if( myTableVector4 == null || myTableVector4.size() < 0 || myTableVector4.isEmpty() ) 
      {
        subBox = null;
        subTablePanel = null;
        jScrollPane4 = null;
        return;
      }
    }
    
    catch(Exception testvec) {
        System.out.println("in method 'create_sub_table()', exception testvec is:  " +testvec.toString());
    }
    
    create_sub_table();
                           
    subButtonPanel = new JPanel();
    subButtonPanel.setBackground( yellow );
    subButtonPanel.setLayout( new GridLayout( 1, 2 ) );

    cmdPrint2 = new JButton( "Print" );
    cmdPrint2.addActionListener( new ActionListener()
    {
      public void actionPerformed( ActionEvent e )
      {
        cmdPrint2_actionPerformed( e );
      }
    });
    cmdClose = new JButton( "Close" );
    cmdClose.addActionListener( new ActionListener()
    {
      public void actionPerformed( ActionEvent e )
      {
        cmdClose_actionPerformed( e );
      }
    });
    
    subButtonPanel.add( cmdPrint2 );
    subButtonPanel.add( cmdClose );
                              
    subTablePanel.add( jScrollPane4, BorderLayout.WEST );

    subBox.getContentPane().add( subTablePanel, BorderLayout.CENTER );
    subBox.getContentPane().add( subButtonPanel, BorderLayout.SOUTH );
    
    subBox.setVisible( true );
  }
}
