/*
 * Builds a Swing status panel that shows the XML export settings and progress fields on a
 * PoleLayout grid of numbered rows and four poles. The constructor first gets a JDBC Statement
 * from SisMS's connection and places each label beside its field. It then queries msxmlspecs,
 * sysfile and sponsor and copies values into the fields: from the last row of the first two, and
 * from the first and last sponsor school for the current year. Nearly all text fields are public
 * static, so code outside the class can write progress into them without a reference to the panel.
 * Every instance shares those same components. Version numbers are rewritten through float
 * parsing, and the transaction sequence is zero-padded to five characters.
 */
package pams.msis;

import java.awt.Color;
import java.awt.Font;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;

import pams.misc.PAMSLabel;
import pams.misc.PoleLayout;

/**
 * Package-private, so only classes in pams.msis can construct it; the static fields are usable
 * wherever the class is visible.
 */
class mainPanel extends JPanel {
	
   //variables
	String sch_year = new String("");
   /**
    * No ORDER BY here, so with several rows, which one the constructor's last() lands on depends
    * on the database's return order.
    */
   String xmlstrSQL = "SELECT * from msxmlspecs";
   /**
    * Ordering by recnum makes last() land on the highest recnum row, which supplies the year,
    * banner and district.
    */
   String sysstrSQL = "SELECT * from sysfile order by recnum";
	Statement stmt;
	/**
	 * Left positioned on its final row by the constructor; all the xm* columns are read from that
	 * row.
	 */
	ResultSet xmlrs;
	ResultSet sysrs;
	/**
	 * Used only to pick the first and last spschool for the current year.
	 */
	ResultSet spors;
	/**
	 * Captured once at construction, so the date and time fields show when the panel was built and
	 * are not refreshed.
	 */
	Date date = new Date();
	SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
	/**
	 * hh is the 12-hour clock with no AM/PM marker, so 14:05:09 is shown as 02:05:09.
	 */
	SimpleDateFormat tdf = new SimpleDateFormat("hh:mm:ss");
	/**
	 * Same text as sy_dateT, formatted from the same instant.
	 */
	String strDate = new String(sdf.format(date));
	/**
	 * Holds the trimmed, zero-padded transaction sequence after loading.
	 */
	String tr_seq = new String("");	
	/**
	 * Filled with the spschool of the first sponsor row for the year, or left "" if that query
	 * fails.
	 */
	String beg_school = new String("");	
	String end_school = new String("");	

	//labels and text fields
	private PAMSLabel lnameL = new PAMSLabel("ISL Working On ");
	/**
	 * The 20 or 6 passed to each JTextField is its column count, which sets the preferred width,
	 * not a limit on text length.
	 */
	public static JTextField lnameT = new JTextField(20);	
	
	private PAMSLabel islrecsL = new PAMSLabel("ISL Records Built");
	public static JTextField islrecsT = new JTextField(6);

	private PAMSLabel mdtlabelL = new PAMSLabel("MDT Working On ");
	public static JTextField mdtlabelT = new JTextField(20);	
	
	private PAMSLabel mdtrecsL = new PAMSLabel("MDT Records Built");
	public static JTextField mdtrecsT = new JTextField(6);
	
	private PAMSLabel sdailyL = new PAMSLabel("DSD Working On ");
	public static JTextField sdailyT = new JTextField(20);	
	
	private PAMSLabel dsdrecsL = new PAMSLabel("DSD Records Built");
	public static JTextField dsdrecsT = new JTextField(6);
	
	private PAMSLabel msdlabelL = new PAMSLabel("MSD Working On ");
	public static JTextField msdlabelT = new JTextField(20);	
	
	private PAMSLabel msdrecsL = new PAMSLabel("MSD Records Built");
	public static JTextField msdrecsT = new JTextField(6);

	private PAMSLabel startL = new PAMSLabel("Started  ");
	public static JTextField startT = new JTextField(10);
	
	private PAMSLabel finishedL = new PAMSLabel("Finished ");
	public static JTextField finishedT = new JTextField(10);	
	
	private PAMSLabel imtlabelL = new PAMSLabel("IMT Working On ");
	public static JTextField imtlabelT = new JTextField(20);	
	
	private PAMSLabel imtrecsL = new PAMSLabel("IMT Records Built");
	public static JTextField imtrecsT = new JTextField(6);

	private PAMSLabel mshlabelL = new PAMSLabel("MSH Working On ");
	public static JTextField mshlabelT = new JTextField(20);	
	
	private PAMSLabel mshrecsL = new PAMSLabel("MSH Records Built");
	public static JTextField mshrecsT = new JTextField(6);

	private PAMSLabel ssdlabelL = new PAMSLabel("SSD Working On ");
	public static JTextField ssdlabelT = new JTextField(20);	
	
	private PAMSLabel ssdrecsL = new PAMSLabel("SSD Records Built");
	public static JTextField ssdrecsT = new JTextField(6);
	
	private PAMSLabel sch_yearL = new PAMSLabel("School Year");
	/**
	 * Receives the untrimmed syyear value at the end of loading, while sch_year holds the trimmed
	 * copy used in the sponsor query.
	 */
	public static JTextField sch_yearT = new JTextField(4);	
	
	private PAMSLabel sy_dateL = new PAMSLabel("Date     ");
	private PAMSLabel distL = new PAMSLabel("District#");
	private PAMSLabel encodeL = new PAMSLabel("Encoding ");
	private PAMSLabel pdL = new PAMSLabel("Report Pd");
	private PAMSLabel sy_timeL = new PAMSLabel("Time    ");
	private PAMSLabel sch_fromL = new PAMSLabel("Sch From");
	private PAMSLabel xml_verL = new PAMSLabel("XML Ver#");
	private PAMSLabel tr_seqL = new PAMSLabel("Tran Seq");
	private PAMSLabel bannerL = new PAMSLabel("Facility");
	private PAMSLabel sch_thruL = new PAMSLabel("Sch Thru");
	private PAMSLabel env_verL = new PAMSLabel("Env Ver ");

	private PAMSLabel isl_verL = new PAMSLabel("ISL Ver #");
	private PAMSLabel mdt_verL = new PAMSLabel("MDT Ver #");
	private PAMSLabel msd_verL = new PAMSLabel("MSD Ver #");
	private PAMSLabel msh_verL = new PAMSLabel("MSH Ver #");
	private PAMSLabel dsd_verL = new PAMSLabel("DSD Ver #");
	private PAMSLabel ssd_verL = new PAMSLabel("SSD Ver #");
	
	private PAMSLabel isl_typeL = new PAMSLabel("ISL Type");
	private PAMSLabel mdt_typeL = new PAMSLabel("MDT Type");
	private PAMSLabel msd_typeL = new PAMSLabel("MSD Type");
	private PAMSLabel msh_typeL = new PAMSLabel("MSH Type");
	private PAMSLabel dsd_typeL = new PAMSLabel("DSD Type");
	private PAMSLabel ssd_typeL = new PAMSLabel("SSD Type");
	
	private PAMSLabel isl_fileL = new PAMSLabel("ISL DTD ");
	private PAMSLabel mdt_fileL = new PAMSLabel("MDT DTD ");
	private PAMSLabel msd_fileL = new PAMSLabel("MSD DTD ");
	private PAMSLabel msh_fileL = new PAMSLabel("MSH DTD ");
	private PAMSLabel dsd_fileL = new PAMSLabel("DSD DTD ");
	private PAMSLabel ssd_fileL = new PAMSLabel("SSD DTD ");
	
	private PAMSLabel blankL = new PAMSLabel("        ");
	
	private PAMSLabel isl_sentL = new PAMSLabel("ISL Built");
	private PAMSLabel mdt_sentL = new PAMSLabel("MDT Built");
	private PAMSLabel msd_sentL = new PAMSLabel("MSD Built");
	private PAMSLabel msh_sentL = new PAMSLabel("MSH Built");
	private PAMSLabel dsd_sentL = new PAMSLabel("DSD Built");
	private PAMSLabel ssd_sentL = new PAMSLabel("SSD Built");	
	
	/**
	 * Shows sybanner from the sysfile row.
	 */
	public static JTextField bannerT = new JTextField(40);
	public static JTextField xml_verT = new JTextField(3);
	public static JTextField encodeT = new JTextField(5);
	public static JTextField env_verT = new JTextField(3);
	/**
	 * Set to "01" during construction rather than loaded from a table.
	 */
	public static JTextField pdT = new JTextField(2);

	public static JTextField isl_verT = new JTextField(3);
	public static JTextField mdt_verT = new JTextField(3);
	public static JTextField msd_verT = new JTextField(3);
	public static JTextField msh_verT = new JTextField(3);
	public static JTextField dsd_verT = new JTextField(3);
	public static JTextField ssd_verT = new JTextField(3);	
	
	public static JTextField isl_typeT = new JTextField(3);
	public static JTextField mdt_typeT = new JTextField(3);
	public static JTextField msd_typeT = new JTextField(3);
	public static JTextField msh_typeT = new JTextField(3);
	public static JTextField dsd_typeT = new JTextField(3);
	public static JTextField ssd_typeT = new JTextField(3);	
	
	public static JTextField isl_fileT = new JTextField(15);
	public static JTextField mdt_fileT = new JTextField(15);
	public static JTextField msd_fileT = new JTextField(15);
	public static JTextField msh_fileT = new JTextField(15);
	public static JTextField dsd_fileT = new JTextField(15);
	public static JTextField ssd_fileT = new JTextField(15);	
	
	/**
	 * Shows the padded sequence after loading, for example 00042.
	 */
	public static JTextField tr_seqT = new JTextField(5);
	
	public static JTextField distT = new JTextField(4);
	public static JTextField sch_fromT = new JTextField(4);
	public static JTextField sch_thruT = new JTextField(4);	
	
	public static JTextField isl_sentT = new JTextField(20);
	public static JTextField mdt_sentT = new JTextField(20);
	public static JTextField msd_sentT = new JTextField(20);
	public static JTextField msh_sentT = new JTextField(20);
	public static JTextField dsd_sentT = new JTextField(20);
	public static JTextField ssd_sentT = new JTextField(20);	

	/**
	 * Background colour applied to the whole panel in the constructor.
	 */
	public Color moss = new Color(102,153,153);

	/**
	 * Bold Courier New 12 is applied to every placed label by setFont.
	 */
	private Font labelFont = new Font("Courier New", Font.BOLD, 12);
	
	/**
	 * Not static, so unlike most fields it cannot be reached from outside an instance.
	 */
	private JTextField sy_dateT = new JTextField(sdf.format(date));
	private JTextField sy_timeT = new JTextField(tdf.format(date));

	/**
	 * Constraint strings passed to add name a row and pole; the four poles' x positions are set
	 * once in the constructor.
	 */
	private PoleLayout pl = new PoleLayout();

	
   /**
    * Builds the layout before loading any data, so the fields exist even if later queries fail.
    */
   public mainPanel() {
      //where the GUI is created:

      try {
         //get a statement
         stmt = SisMS.getConnection().createStatement();
      } //end of try
      catch (SQLException e) {
         // Construction carries on after this, with stmt still null.
         System.out.println("Error creating statement.");
      }

      // This try spans both the layout and the data loading, but it catches only SQLException; a
      // NumberFormatException or NullPointerException from the loading code leaves the
      // constructor.
      try {

      // Set before any add call so the row and pole constraint strings reach PoleLayout.
      setLayout(pl);  // finalize the row pole layout
        
      setBackground(moss);
      setForeground(Color.black);                           

      // fill in absolute pole x-pos, use first row for labels
      pl.setPoles(1, new int[]{10, 28, 45, 77});

       //add labels, text fields and set colors / borders, "" to add second part to grid.

      add("row=1,pole=1", sy_dateL);	//row 1
      // Each field is added straight after its label with an empty constraint, so both share the
      // label's cell, as the existing comment on the block says.
      add("", sy_dateT);
      sy_dateL.setFont(labelFont);
      sy_dateT.setBorder(new BevelBorder(BevelBorder.LOWERED));
	  add("row=1,pole=2", sy_timeL);                                     
      add("", sy_timeT);
      sy_timeL.setFont(labelFont);
      sy_timeT.setBorder(new BevelBorder(BevelBorder.LOWERED));
	  add("row=1,pole=3", bannerL); 	                                  
      add("", bannerT);
      bannerL.setFont(labelFont);
      bannerT.setBorder(new BevelBorder(BevelBorder.LOWERED));

      add("row=2,pole=1", distL);	// row 2
      add("", distT);
      distL.setFont(labelFont);
      distT.setBorder(new BevelBorder(BevelBorder.LOWERED));
      add("row=2,pole=2", sch_fromL); 	                                
      add("", sch_fromT);
      sch_fromL.setFont(labelFont);
      sch_fromT.setBorder(new BevelBorder(BevelBorder.LOWERED));
      add("row=2,pole=3", sch_thruL); 	                                  
      add("", sch_thruT);
      sch_thruL.setFont(labelFont);
      sch_thruT.setBorder(new BevelBorder(BevelBorder.LOWERED));
      add("row=2,pole=4", sch_yearL);
      add("", sch_yearT);
      sch_yearL.setFont(labelFont);
      sch_yearT.setBorder(new BevelBorder(BevelBorder.LOWERED));
      
      add("row=3,pole=1", encodeL);			// row 3
      add("", encodeT);
      encodeL.setFont(labelFont);
      encodeT.setBorder(new BevelBorder(BevelBorder.LOWERED));
  	  add("row=3,pole=2", xml_verL); 	                                  
      add("", xml_verT);
      xml_verL.setFont(labelFont);
      xml_verT.setBorder(new BevelBorder(BevelBorder.LOWERED));
      add("row=3,pole=3", env_verL); 	                                  
      add("", env_verT);
      env_verL.setFont(labelFont);
      env_verT.setBorder(new BevelBorder(BevelBorder.LOWERED));

      add("row=4,pole=1", pdL);	 // row 4
      add("", pdT);
      pdL.setFont(labelFont);
      pdT.setBorder(new BevelBorder(BevelBorder.LOWERED));
      // Default shown for the report period.
      pdT.setText("01");
	  add("row=4,pole=2", tr_seqL); 	                                  
      add("", tr_seqT);
      tr_seqL.setFont(labelFont);
      tr_seqT.setBorder(new BevelBorder(BevelBorder.LOWERED));
      
      // Rows 6 to 11 each hold one file kind across poles 1 to 4: version, type, DTD and built. No
      // component is added with row=5.
      add("row=6,pole=1", isl_verL);           	// row 6, ISL
      add("", isl_verT);
      isl_verL.setFont(labelFont);
      isl_verT.setBorder(new BevelBorder(BevelBorder.LOWERED));
 
      add("row=7,pole=1", mdt_verL);           	// row 7, MDT
      add("", mdt_verT);       
      mdt_verL.setFont(labelFont);
      mdt_verT.setBorder(new BevelBorder(BevelBorder.LOWERED));

      add("row=8,pole=1", msd_verL);           	// row 8, MSD
      add("", msd_verT);
      msd_verL.setFont(labelFont);
      msd_verT.setBorder(new BevelBorder(BevelBorder.LOWERED));

      add("row=9,pole=1", msh_verL);           	// row 9, MSH
      add("", msh_verT);
      msh_verL.setFont(labelFont);
      msh_verT.setBorder(new BevelBorder(BevelBorder.LOWERED));
                                                                                                                  
      add("row=10,pole=1", dsd_verL);           // row 10, DSD
      add("", dsd_verT);
      dsd_verL.setFont(labelFont);
      dsd_verT.setBorder(new BevelBorder(BevelBorder.LOWERED));

      add("row=11,pole=1", ssd_verL);           // row 11, SSD
      add("", ssd_verT);
      ssd_verL.setFont(labelFont);
      ssd_verT.setBorder(new BevelBorder(BevelBorder.LOWERED));

  
      // ************ Panel 2, right side **************
      //    fields for current reading
      //
      add("row=12,pole=2", sdailyL);			// row 12, DSD
      // Rows 12 to 19 use pole 2 for the "Working On" name and pole 4 for the "Records Built"
      // count of each kind.
      add("", sdailyT);
      sdailyL.setFont(labelFont);
      sdailyT.setBorder(new BevelBorder(BevelBorder.LOWERED));
      
      add("row=12,pole=4", dsdrecsL);					// row 12, DSD
      add("", dsdrecsT);
      dsdrecsL.setFont(labelFont);
      dsdrecsT.setBorder(new BevelBorder(BevelBorder.LOWERED));
      
      add("row=13,pole=2", msdlabelL);			// row 13, MSD
      add("", msdlabelT);
      msdlabelL.setFont(labelFont);
      msdlabelT.setBorder(new BevelBorder(BevelBorder.LOWERED));
      
      add("row=13,pole=4", msdrecsL);					// row 13, MSD
      add("", msdrecsT);
      msdrecsL.setFont(labelFont);
      msdrecsT.setBorder(new BevelBorder(BevelBorder.LOWERED));

      add("row=14,pole=2", mshlabelL);			// row 14, MSH
      add("", mshlabelT);
      mshlabelL.setFont(labelFont);
      mshlabelT.setBorder(new BevelBorder(BevelBorder.LOWERED));

      add("row=14,pole=4", mshrecsL);					// row 14, MSH
      add("", mshrecsT);
      mshrecsL.setFont(labelFont);
      mshrecsT.setBorder(new BevelBorder(BevelBorder.LOWERED));
      
      add("row=15,pole=2", ssdlabelL);			// row 15, SSD
      add("", ssdlabelT);
      ssdlabelL.setFont(labelFont);
      ssdlabelT.setBorder(new BevelBorder(BevelBorder.LOWERED));

      add("row=15,pole=4", ssdrecsL);					// row 15, SSD
      add("", ssdrecsT);
      ssdrecsL.setFont(labelFont);
      ssdrecsT.setBorder(new BevelBorder(BevelBorder.LOWERED));
      
      add("row=16,pole=2", lnameL);			// row 16, ISL
      add("", lnameT);
      lnameL.setFont(labelFont);
      lnameT.setBorder(new BevelBorder(BevelBorder.LOWERED));

      add("row=16,pole=4", islrecsL);					// row 16, ISL
      add("", islrecsT);
      islrecsL.setFont(labelFont);
      islrecsT.setBorder(new BevelBorder(BevelBorder.LOWERED));

      add("row=17,pole=2", imtlabelL);			// row 17, IMT
      add("", imtlabelT);
      imtlabelL.setFont(labelFont);
      imtlabelT.setBorder(new BevelBorder(BevelBorder.LOWERED));
      
      add("row=17,pole=4", imtrecsL);					// row 17, IMT
      add("", imtrecsT);
      imtrecsL.setFont(labelFont);
      imtrecsT.setBorder(new BevelBorder(BevelBorder.LOWERED));
      
      add("row=18,pole=2", mdtlabelL);				// row 18, MDT
      add("", mdtlabelT);
      mdtlabelL.setFont(labelFont);
      mdtlabelT.setBorder(new BevelBorder(BevelBorder.LOWERED));
      
      add("row=18,pole=4", mdtrecsL);					// row 18, MDT
      add("", mdtrecsT);
      mdtrecsL.setFont(labelFont);
      mdtrecsT.setBorder(new BevelBorder(BevelBorder.LOWERED));	
      
      add("row=19,pole=2", mdtlabelL);				// row 19, MDT
      add("", mdtlabelT);
      mdtlabelL.setFont(labelFont);
      mdtlabelT.setBorder(new BevelBorder(BevelBorder.LOWERED));
      
      add("row=19,pole=4", mdtrecsL);				// row 19, MDT
      add("", mdtrecsT);
      mdtrecsL.setFont(labelFont);
      mdtrecsT.setBorder(new BevelBorder(BevelBorder.LOWERED));	
   
      add("row=12,pole=1", startL);
      // Label and field get separate rows here rather than an empty constraint, so the started
      // time sits under its label in pole 1.
      add("row=13,pole=1", startT);
      startL.setFont(labelFont);
      startT.setBorder(new BevelBorder(BevelBorder.LOWERED));
      
      add("row=14,pole=1", finishedL);
      // Same arrangement as the started time: label on row 14, field on row 15.
      add("row=15,pole=1", finishedT);
      finishedL.setFont(labelFont);
      finishedT.setBorder(new BevelBorder(BevelBorder.LOWERED));
      
      add("row=6,pole=2", isl_typeL);
      // Pole 2 of rows 6 to 11 holds the type extension for each kind, loaded from the xm*TypeExt
      // columns.
      add("", isl_typeT);
      isl_typeL.setFont(labelFont);
      isl_typeT.setBorder(new BevelBorder(BevelBorder.LOWERED));

      add("row=7,pole=2", mdt_typeL);
      add("", mdt_typeT);
      mdt_typeL.setFont(labelFont);
      mdt_typeT.setBorder(new BevelBorder(BevelBorder.LOWERED));

      add("row=8,pole=2", msd_typeL);
      add("", msd_typeT);
      msd_typeL.setFont(labelFont);
      msd_typeT.setBorder(new BevelBorder(BevelBorder.LOWERED));

      add("row=9,pole=2", msh_typeL);
      add("", msh_typeT);
      msh_typeL.setFont(labelFont);
      msh_typeT.setBorder(new BevelBorder(BevelBorder.LOWERED));

      add("row=10,pole=2", dsd_typeL);
      add("", dsd_typeT);
      dsd_typeL.setFont(labelFont);
      dsd_typeT.setBorder(new BevelBorder(BevelBorder.LOWERED));

      add("row=11,pole=2", ssd_typeL);
      add("", ssd_typeT);
      ssd_typeL.setFont(labelFont);
      ssd_typeT.setBorder(new BevelBorder(BevelBorder.LOWERED));

      // pole 3
      
      add("row=6,pole=3", isl_fileL);
      // Pole 3 holds each kind's DTD name from the xm*dtdName columns.
      add("", isl_fileT);
      isl_fileL.setFont(labelFont);
      isl_fileT.setBorder(new BevelBorder(BevelBorder.LOWERED));    
      
      add("row=7,pole=3", mdt_fileL);
      add("", mdt_fileT);
      mdt_fileL.setFont(labelFont);
      mdt_fileT.setBorder(new BevelBorder(BevelBorder.LOWERED));

      add("row=8,pole=3", msd_fileL);
      add("", msd_fileT);
      msd_fileL.setFont(labelFont);
      msd_fileT.setBorder(new BevelBorder(BevelBorder.LOWERED));

      add("row=9,pole=3", msh_fileL);
      add("", msh_fileT);
      msh_fileL.setFont(labelFont);
      msh_fileT.setBorder(new BevelBorder(BevelBorder.LOWERED));
      
      add("row=10,pole=3", dsd_fileL);
      add("", dsd_fileT);
      dsd_fileL.setFont(labelFont);
      dsd_fileT.setBorder(new BevelBorder(BevelBorder.LOWERED));
      
      add("row=11,pole=3", ssd_fileL);
      add("", ssd_fileT);
      ssd_fileL.setFont(labelFont);
      ssd_fileT.setBorder(new BevelBorder(BevelBorder.LOWERED));
      
      // pole 4 
      
      add("row=6,pole=4", isl_sentL);
      // Pole 4 holds each kind's built value from the xm*Built columns.
      add("", isl_sentT);
      isl_sentL.setFont(labelFont);
      isl_sentT.setBorder(new BevelBorder(BevelBorder.LOWERED));

      add("row=7,pole=4", mdt_sentL);
      add("", mdt_sentT);
      mdt_sentL.setFont(labelFont);
      mdt_sentT.setBorder(new BevelBorder(BevelBorder.LOWERED));

      add("row=8,pole=4", msd_sentL);
      add("", msd_sentT);
      msd_sentL.setFont(labelFont);
      msd_sentT.setBorder(new BevelBorder(BevelBorder.LOWERED));

      add("row=9,pole=4", msh_sentL);
      add("", msh_sentT);
      msh_sentL.setFont(labelFont);
      msh_sentT.setBorder(new BevelBorder(BevelBorder.LOWERED));

      add("row=10,pole=4", dsd_sentL);
      add("", dsd_sentT);
      dsd_sentL.setFont(labelFont);
      dsd_sentT.setBorder(new BevelBorder(BevelBorder.LOWERED));

      add("row=11,pole=4", ssd_sentL);
      add("", ssd_sentT);
      ssd_sentL.setFont(labelFont);
      ssd_sentT.setBorder(new BevelBorder(BevelBorder.LOWERED));

  		//Loading values from various tables.
  		//Execute a query with the MSXMLSPECS table.  This table has the 
  		//variables needed for the XML files.
  		
  		try {
  			System.out.println("Beginning Querys XML");
		  	// Uses the constructor's Statement; this result set stays tied to stmt.
		  	xmlrs = stmt.executeQuery(xmlstrSQL);
		  	// The later getString calls read whichever row this leaves current.
		  	xmlrs.last();
  			System.out.println("Beg Sysfile Query");
		   	// A fresh Statement is needed because running another query on stmt would close xmlrs,
		   	// which is still read below.
		   	sysrs = SisMS.getConnection().createStatement().executeQuery(sysstrSQL);
		  	sysrs.last();
			// Trimmed before binding, so spaces padding the column value are not part of the
			// sponsor query's year parameter.
			sch_year = sysrs.getString("syyear");
			sch_year = sch_year.trim();
			System.out.println("Beg Sponsor for Year : " + sch_year);
			// The year is bound as a parameter, not concatenated into the SQL; ordering by
			// spschool makes the first row the lowest school and the last the highest.
			String spostrSQL = "SELECT * from sponsor where spyear = ? order by spschool";
			PreparedStatement spostmt = SisMS.getConnection().prepareStatement(spostrSQL);
			spostmt.setString(1, sch_year);
			spors = spostmt.executeQuery();
			// With schools 0010, 0020 and 0150, beg_school becomes 0010 and end_school 0150. With
			// no rows for the year, first() returns false and getString throws, which jumps to the
			// catch and leaves both as "".
			spors.first();
			beg_school = spors.getString("spschool");
			spors.last();			
			end_school = spors.getString("spschool");			
		 	System.out.println("Finished Querys");
		} //end of try
		catch (SQLException e) {
			// Any failure in this block is only printed; loading then continues with whatever
			// result sets were already positioned.
			System.out.println("SQL Exception: " + e);
        }

		System.out.println("Loading Values");

		//	Pull the version fields from the XML specs table.	
		String env_ver = new String(xmlrs.getString("xmenvVer"));                                       
		String isl_ver = new String(xmlrs.getString("xmislVer"));
		String mdt_ver = new String(xmlrs.getString("xmmdtVer"));
		String dsd_ver = new String(xmlrs.getString("xmdsdVer"));
		String msd_ver = new String(xmlrs.getString("xmmsdVer"));
		String msh_ver = new String(xmlrs.getString("xmmshVer"));
		String ssd_ver = new String(xmlrs.getString("xmssdVer"));
		String xml_ver = new String(xmlrs.getString("xmxmlVer"));

		// zero-pad the transaction sequence to five digits
		tr_seqT.setText(xmlrs.getString("xmtrSeq"));
		tr_seq = tr_seqT.getText();
		tr_seq = tr_seq.trim();
		// Length is taken after trimming, so surrounding spaces are not counted. For example, "42"
		// has length 2 and becomes "00042". An empty value, or one of five or more characters, is
		// left unchanged.
		int seqLength = tr_seq.length();
		if(seqLength == 1){tr_seq = "0000" + tr_seq;}
		if(seqLength == 2){tr_seq = "000" + tr_seq;}
		if(seqLength == 3){tr_seq = "00" + tr_seq;}
		if(seqLength == 4){tr_seq = "0" + tr_seq;}
		tr_seqT.setText(tr_seq);
		
		// Parsing and reprinting normalises the text: "1" is shown as 1.0 and "2.10" as 2.1. Text
		// that is not a number throws a NumberFormatException, which the SQLException catch does
		// not handle.
		Float temp_xml_ver = new Float(xml_ver);
		float xml_verf = temp_xml_ver;
		xml_ver = Float.toString(xml_verf);
		xml_verT.setText(xml_ver);
		
		// Each of the version blocks below follows the same parse-and-reprint step as xml_ver.
		Float temp_env_ver = new Float(env_ver);
		float env_verf = temp_env_ver;
		env_ver = Float.toString(env_verf);
		env_verT.setText(env_ver);
		
		Float temp_isl_ver = new Float(isl_ver);
		float isl_verf = temp_isl_ver;
		isl_ver = Float.toString(isl_verf);
		isl_verT.setText(isl_ver);

		Float temp_mdt_ver = new Float(mdt_ver);
		float mdt_verf = temp_mdt_ver;
		mdt_ver = Float.toString(mdt_verf);
		mdt_verT.setText(mdt_ver);
		
		Float temp_msd_ver = new Float(msd_ver);
		float msd_verf = temp_msd_ver;
		msd_ver = Float.toString(msd_verf);
		msd_verT.setText(msd_ver);
      
		Float temp_msh_ver = new Float(msh_ver);
		float msh_verf = temp_msh_ver;
		msh_ver = Float.toString(msh_verf);
		msh_verT.setText(msh_ver);
      
		Float temp_dsd_ver = new Float(dsd_ver);
		float dsd_verf = temp_dsd_ver;
		dsd_ver = Float.toString(dsd_verf);
		dsd_verT.setText(dsd_ver);
      
		Float temp_ssd_ver = new Float(ssd_ver);
		float ssd_verf = temp_ssd_ver;
		ssd_ver = Float.toString(ssd_verf);
		ssd_verT.setText(ssd_ver);
	
		//Pull the fields from the sysfile table
		bannerT.setText(sysrs.getString("sybanner"));
      distT.setText(sysrs.getString("sydistrict"));
		// Both show "" when the sponsor query found no rows or failed.
		sch_fromT.setText(beg_school);
		sch_thruT.setText(end_school);	
		
		// encoding, type, DTD and build fields from the XML specs table
		encodeT.setText(xmlrs.getString("xmencoding"));
		isl_typeT.setText(xmlrs.getString("xmislTypeExt"));
 		mdt_typeT.setText(xmlrs.getString("xmmdtTypeExt"));
 		msd_typeT.setText(xmlrs.getString("xmmsdTypeExt"));
 		msh_typeT.setText(xmlrs.getString("xmmshTypeExt"));
 		dsd_typeT.setText(xmlrs.getString("xmdsdTypeExt"));
 		ssd_typeT.setText(xmlrs.getString("xmssdTypeExt"));
 		
 		// The set order differs from the layout order, but each field is matched to its own
 		// column, so the order does not matter.
 		isl_fileT.setText(xmlrs.getString("xmisldtdName"));
 		mdt_fileT.setText(xmlrs.getString("xmmdtdtdName"));
 		msd_fileT.setText(xmlrs.getString("xmmsddtdName"));
 		dsd_fileT.setText(xmlrs.getString("xmdsddtdName"));
 		msh_fileT.setText(xmlrs.getString("xmmshdtdName"));
 		ssd_fileT.setText(xmlrs.getString("xmssddtdName"));
 		
 		isl_sentT.setText(xmlrs.getString("xmislBuilt"));
 		mdt_sentT.setText(xmlrs.getString("xmmdtBuilt"));
 		msd_sentT.setText(xmlrs.getString("xmmsdBuilt"));
 		msh_sentT.setText(xmlrs.getString("xmmshBuilt"));
 		dsd_sentT.setText(xmlrs.getString("xmdsdBuilt"));
 		ssd_sentT.setText(xmlrs.getString("xmssdBuilt"));

 		// Read again from sysrs rather than taken from sch_year, so any surrounding spaces are
 		// kept.
 		sch_yearT.setText(sysrs.getString("syyear"));

		} //end of try
		catch (SQLException e) {
			// Reached only for SQLException; by then some fields may already hold loaded values
			// while later ones are still empty.
			System.out.println("SQL Exception : " + e);
        }
      
	}//end of public mainPanel()


	}  //end of class mainPanel
