/*
 * Reads a fixed-width PEP text file chosen by the user and writes every line to a second chosen
 * file. For each record whose first six characters are PEP100, it rewrites the fourteen
 * one-character flags in columns 128 through 141 using HQ area codes from the personalinfo table.
 * The constructor checks permission and builds the window through jbInit. The two text fields open
 * file choosers that set targetFile and destinationFile, and OK runs extract_payroll_pep. That
 * method loads each line into the shared captureFile buffer, reads the SSN through getData and
 * fetches the codes through get_hq. Both files must be picked before OK, because the merge reads
 * those fields and not the text boxes.
 */
package pams.personnel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.GraphPaperLayout;
import pams.misc.PAMSLabel;
import pams.misc.secadd;
import pams.ui.UIButton;

public class peHQMerge extends javax.swing.JFrame
{
  /**
   * Supplies the pk flag checked in the constructor and is handed to secadd and DataLink.
   */
  private Master                master;

  /**
   * These are filled from the secadd lookup only when master.pk is Y. Permit holds its passType,
   * where NA stops the constructor, and it is set to RW when no lookup is made.
   */
  private boolean               hasKP;
  private String                Permit;
  private String                schoolNumberS;
  private String                schoolDistrictS;

  private GregorianCalendar     dateToday;
  private String                time;
  private String                dateYear;
  private String                dateMonth;
  private String                dateDay;
  /**
   * Holds the MM/DD/YYYY date built in jbInit and shown in the window title.
   */
  private String                dateCur;

  private JPanel                setupPanel;
  private Color                 green = new Color(102,153,153);

  private Color                 yellow = new Color(250,251,206);
  private Color                 ltGreen = new Color(139,229,184);
  private Color                 pink = new Color(254,82,212);

  private JTextField            txtTarget;
  private JTextField            txtDestination;

  private JPanel                setupButtonPanel;
  private UIButton              cmdOk;
  private UIButton              cmdCancel;


  private String                destinationFile;
  private String                targetFile;
  /**
   * Holds the line being processed. It is filled by append, edited in place at fixed column
   * offsets, written out, then emptied so the next line starts at index zero.
   */
  private StringBuffer          captureFile;
  private int pos=0;
  private int end=0;
	/**
	 * Created only after the permission check passes; get_hq issues its query through it.
	 */
	private DataLink dlink=null;
	private boolean debug=false;


  /**
   * Prints the version banner, then either shows a denial dialog and stops, or creates the
   * DataLink and builds the window. Exceptions from jbInit are printed, not rethrown.
   */
  public peHQMerge(Master m)
  {
    System.out.println("--------------------");
    System.out.println(getVersion());
    System.out.println("--------------------");
    master = m;

    if (m.pk.equalsIgnoreCase("Y"))
    {
      hasKP = true;
      secadd thisAdd = new secadd(m,"Staff","Merge HQ Into Payroll Pep");
      Permit = thisAdd.passType;
      schoolNumberS = thisAdd.schoolNumberS;
      schoolDistrictS = thisAdd.schoolDistrictS;

      // On NA the constructor returns before dlink and jbInit run, so no window or connection
      // exists. Closing the dialog calls the frame's own dispose, because the anonymous
      // WindowAdapter has no dispose of its own.
      if (Permit.equals("NA"))
      {
        JDialog messWindow = new JDialog();
        Container tempCon = messWindow.getContentPane();
        tempCon.setLayout(new GridLayout(1,1));

        PAMSLabel WarningMessage = new PAMSLabel("Permission Denied.","",true,false);
        tempCon.add(WarningMessage);
        messWindow.addWindowListener(
            new WindowAdapter()
            {
               public void windowClosing(WindowEvent we)
               {
                 dispose();
               }
            }
          );

        messWindow.setBounds(150, 250, 500, 50);
        messWindow.setVisible(true);
        return;
      }
    }
    else
      Permit = "RW";

		dlink = new DataLink(master);

    try
    {
      jbInit();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception
  {
    dateToday = new GregorianCalendar();

    // HOUR is the 12-hour field and no part is zero-padded, so 3:07:09 PM gives "3:7:9".
    time = String.valueOf(dateToday.get(GregorianCalendar.HOUR));
    time += ":";
    time += String.valueOf(dateToday.get(GregorianCalendar.MINUTE));
    time += ":";
    time += String.valueOf(dateToday.get(GregorianCalendar.SECOND));

    dateYear = String.valueOf(dateToday.get(GregorianCalendar.YEAR));
    // MONTH is zero-based, so March gives 2, which becomes "3" and then "03" after padding.
    dateMonth = String.valueOf(dateToday.get(GregorianCalendar.MONTH)+1);

    if (dateMonth.length()<2)
        dateMonth = "0" + dateMonth;

    dateDay = String.valueOf(dateToday.get(GregorianCalendar.DAY_OF_MONTH));

    if (dateDay.length()<2)
        dateDay = "0" + dateDay;

    dateCur = dateMonth + "/" + dateDay + "/" + dateYear;

    this.setTitle("Merge HQ Into Payroll Pep    " + dateCur + "          Version:  " + getVersion());
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    this.setSize(360,120);
    // Centers the 360 by 120 window. On a 1024 by 768 screen it lands at x 512-180=332 and y
    // 384-60=324.
    this.setLocation((screenSize.width/2)-(360/2),(screenSize.height/2)-(120/2));
    this.getContentPane().setBackground(new Color(102,153,153));


    setupPanel = new JPanel();
    setupPanel.setBackground(green);

    JLabel lblTarget = new JLabel("PEP File From Payroll:");
    lblTarget.setForeground(yellow);
    JLabel lblDestination = new JLabel("Save Data To:");
    lblDestination.setForeground(yellow);

    txtTarget = new JTextField();
    txtTarget.setBackground(yellow);
    txtTarget.addMouseListener(new MouseAdapter()
      {
        public void mouseClicked(MouseEvent e)
        {
          txtTarget_mouseClicked(e);
        }
    });

    txtDestination = new JTextField();
    txtDestination.setBackground(yellow);
    txtDestination.addMouseListener(new MouseAdapter()
      {
        public void mouseClicked(MouseEvent e)
        {
          txtDestination_mouseClicked(e);
        }
    });

    // A 2 by 2 grid where each Rectangle is (column, row, width, height), so the labels sit in
    // column 0 and the fields in column 1.
    setupPanel.setLayout(new GraphPaperLayout(new Dimension(2,2)));
    setupPanel.add(lblTarget,new Rectangle(0,0,1,1));
    setupPanel.add(txtTarget,new Rectangle(1,0,1,1));
    setupPanel.add(lblDestination,new Rectangle(0,1,1,1));
    setupPanel.add(txtDestination,new Rectangle(1,1,1,1));

    setupButtonPanel = new JPanel();
    setupButtonPanel.setBackground(green);
    setupButtonPanel.setLayout(new GridLayout(1,2));

    cmdOk = new UIButton("OK");
    cmdOk.setBackground(green);
    cmdOk.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          cmdOk_actionPerformed(e);
        }
    });

    cmdCancel = new UIButton("Cancel");
    cmdCancel.setBackground(green);
    cmdCancel.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          cmdCancel_actionPerformed(e);
        }
    });

    setupButtonPanel.add(cmdOk);
    setupButtonPanel.add(cmdCancel);

    this.getContentPane().add(setupPanel,BorderLayout.CENTER);
    this.getContentPane().add(setupButtonPanel,BorderLayout.SOUTH);

    this.setVisible(true);
  }

  private String getVersion()
  {
    return "peHQMerge v01.05.15 XYZ";
  }

/**
 * Runs on a click rather than on typing, so text typed into the field never reaches targetFile.
 */
private void txtTarget_mouseClicked(MouseEvent e)
{
  if (debug) System.out.println("txtTarget actionPerformed");

  JFileChooser chooser = new JFileChooser();
  int option = chooser.showOpenDialog(this);

  // The marker "nothing" stands for a cancelled or empty choice, and the text box is then left
  // showing whatever it held before.
  if (option == JFileChooser.APPROVE_OPTION)
  {
    targetFile = (chooser.getSelectedFile() != null)
        ? (chooser.getSelectedFile().getPath().toString())
        : "nothing";
  }
  else
    targetFile = "nothing";

  if (!targetFile.equals("nothing"))
    txtTarget.setText(targetFile);
}

/**
 * Same flow as the target chooser but with a save dialog. The chosen file is only recorded here;
 * it is created later in extract_payroll_pep.
 */
private void txtDestination_mouseClicked(MouseEvent e)
{
  JFileChooser chooser = new JFileChooser();

  int option = chooser.showSaveDialog(this);

  if (option == JFileChooser.APPROVE_OPTION)
  {
    destinationFile = (chooser.getSelectedFile() != null)
        ? (chooser.getSelectedFile().getPath().toString())
        : "nothing";
  }
  else
    destinationFile = "nothing";

  if (!destinationFile.equals("nothing"))
    txtDestination.setText(destinationFile);
}

  private void cmdOk_actionPerformed(ActionEvent e)
  {
    extract_payroll_pep();
  }

  private void cmdCancel_actionPerformed(ActionEvent e)
  {
    dispose();
  }

  /**
   * Streams the input line by line into captureFile, patches the flag columns of PEP100 records,
   * and prints each line to the output. It ends with a success or failure dialog.
   */
  private void extract_payroll_pep()
  {
    try
    {
      captureFile = new StringBuffer();
      File inputFile = new File(targetFile);
      // The destination is opened, and so created or emptied, before the input file is checked for
      // existence.
      FileWriter fileWriter = new FileWriter(destinationFile);
      File outputFile = new File(destinationFile);
    	outputFile.createNewFile();
      PrintWriter pw = new PrintWriter(fileWriter);

      // When the input is missing, the message goes only to the console and the output stays
      // empty.
      if (inputFile.exists())
      {
      FileReader fileReader = new FileReader(inputFile);
      BufferedReader bufferedReader = new BufferedReader(fileReader);
	      String type,ssn,data;

      	try
        {
	        Vector hqV;
        	// Reading stops at the first line of ten characters or fewer. At end of input readLine
        	// gives null, and append adds the four characters "null", which also ends the loop.
        	while (captureFile.append(bufferedReader.readLine()).length() > 10)
	        {
          	// Takes the first six characters as the record type. Lines that are not PEP100 skip
          	// the block and are written out unchanged.
          	type = getData(captureFile, 6);
	          if (debug) System.out.println("TYPE : "+type);
            if(type.equals("PEP100"))
	        	{
 	         	// Padding to 142 keeps substring(0,142) and every flag replacement in range.
 	         	// Characters beyond 142 in longer lines stay in the buffer and are written out.
 	         	while(captureFile.length()<142)
		  			    captureFile.append(" ");

      	  		// data is a copy with quotes turned into backticks and commas into spaces. The
      	  		// buffer that gets written keeps its original characters except in the flag
      	  		// columns.
      	  		data = getData(captureFile,142);
              // The SSN is the nine characters at indexes 19 to 27 of the record.
              ssn = data.substring(19,28);
              // Fourteen trimmed codes, with empty strings where the table has none or no row
              // matches.
              hqV = get_hq(ssn);
              System.out.println("Processing: "+ssn+" HQ: "+hqV);

	  		      // Each column keeps a Y already present; otherwise it becomes Y if hqV holds the
	  		      // matching code and N if not. For example, hqV [EL, MM, "", ...] turns an N at
	  		      // 128 into Y, a blank at 129 into N, and leaves a Y at 131 as Y.
	  		      while(captureFile.length()<142)
		  			    captureFile.append(" ");
      	  		// contains compares whole elements, so the code must equal a stored area exactly
      	  		// after trim; EL does not match ELX.
      	  		if(!data.substring(128,129).equals("Y")){
  	    	  			if (hqV.contains("EL"))  captureFile.replace(128,129,"Y"); else captureFile.replace(128,129,"N");
              }else{
         	  			captureFile.replace(128,129,"Y") ;
              }

	  		      while(captureFile.length()<142)
		  			    captureFile.append(" ");
              if(!data.substring(129,130).equals("Y")){
                	if (hqV.contains("EFL"))  captureFile.replace(129,130,"Y"); else captureFile.replace(129,130,"N");
              }else{
         	  			captureFile.replace(129,130,"Y");
              }

	  		      while(captureFile.length()<142)
		  			    captureFile.append(" ");
              if(!data.substring(130,131).equals("Y")){
                	if (hqV.contains("ME"))  captureFile.replace(130,131,"Y"); else captureFile.replace(130,131,"N");
              }else{
         	  			captureFile.replace(130,131,"Y");
              }

	  		      while(captureFile.length()<142)
		  			    captureFile.append(" ");
              if(!data.substring(131,132).equals("Y")){
                	if (hqV.contains("MM"))  captureFile.replace(131,132,"Y"); else captureFile.replace(131,132,"N");
              }else{
         	  			captureFile.replace(131,132,"Y");
              }

	  		      while(captureFile.length()<142)
		  			    captureFile.append(" ");
              if(!data.substring(132,133).equals("Y")){
                	if (hqV.contains("MSC"))  captureFile.replace(132,133,"Y"); else captureFile.replace(132,133,"N");
              }else{
         	  			captureFile.replace(132,133,"Y");
              }

	  		      while(captureFile.length()<142)
		  			    captureFile.append(" ");
              if(!data.substring(133,134).equals("Y")){
                	if (hqV.contains("MSS"))  captureFile.replace(133,134,"Y"); else captureFile.replace(133,134,"N");
              }else{
         	  			captureFile.replace(133,134,"Y");
              }

	  		      while(captureFile.length()<142)
		  			    captureFile.append(" ");
              if(!data.substring(134,135).equals("Y")){
                	if (hqV.contains("MFL"))  captureFile.replace(134,135,"Y"); else captureFile.replace(134,135,"N");
              }else{
         	  			captureFile.replace(134,135,"Y");
              }

	  		      while(captureFile.length()<142)
		  			    captureFile.append(" ");
              if(!data.substring(135,136).equals("Y")){
                	if (hqV.contains("HE"))  captureFile.replace(135,136,"Y"); else captureFile.replace(135,136,"N");
              }else{
         	  			captureFile.replace(135,136,"Y");
              }

	  		      while(captureFile.length()<142)
		  			    captureFile.append(" ");
              if(!data.substring(136,137).equals("Y")){
                	if (hqV.contains("HM"))  captureFile.replace(136,137,"Y"); else captureFile.replace(136,137,"N");
              }else{
         	  			captureFile.replace(136,137,"Y");
              }

	  		      while(captureFile.length()<142)
		  			    captureFile.append(" ");
              if(!data.substring(137,138).equals("Y")){
                	if (hqV.contains("HSC"))  captureFile.replace(137,138,"Y"); else captureFile.replace(137,138,"N");
              }else{
         	  			captureFile.replace(137,138,"Y");
              }

	  		      while(captureFile.length()<142)
		  			    captureFile.append(" ");
              if(!data.substring(138,139).equals("Y")){
                	if (hqV.contains("HSS"))  captureFile.replace(138,139,"Y"); else captureFile.replace(138,139,"N");
              }else{
         	  			captureFile.replace(138,139,"Y");
              }

	  		      while(captureFile.length()<142)
		  			    captureFile.append(" ");
              if(!data.substring(139,140).equals("Y")){
                	if (hqV.contains("HFL"))  captureFile.replace(139,140,"Y"); else captureFile.replace(139,140,"N");
              }else{
         	  			captureFile.replace(139,140,"Y");
              }

	  		      while(captureFile.length()<142)
		  			    captureFile.append(" ");
              if(!data.substring(140,141).equals("Y")){
                	if (hqV.contains("HA"))  captureFile.replace(140,141,"Y"); else captureFile.replace(140,141,"N");
              }else{
         	  			captureFile.replace(140,141,"Y");
              }

	  		      while(captureFile.length()<142)
		  			    captureFile.append(" ");
              if(!data.substring(141,142).equals("Y")){
                	if (hqV.contains("PAR"))  captureFile.replace(141,142,"Y"); else captureFile.replace(141,142,"N");
              }else{
         	  			captureFile.replace(141,142,"Y");
              }

              if (debug)  System.out.println(ssn+" "+hqV+" "+captureFile.toString());
            }

            // Every line that passed the loop test is written, modified or not, in input order.
            pw.println(captureFile.toString());
            pos = 0;
            end = 0;
            // Emptying the buffer is required because the loop condition appends the next line to
            // it.
            captureFile.delete(0,captureFile.length());
      	  }//while

        }catch(Exception ee){
         // On any error during the loop, the output is closed with the lines written so far and
         // the user is told it is incomplete.
         System.out.println(captureFile.length()+" "+captureFile.toString());
         ee.printStackTrace();
         pw.close();
         javax.swing.JOptionPane.showMessageDialog(null,"Save failed.\n" + destinationFile + " is incomplete.","", javax.swing.JOptionPane.ERROR_MESSAGE);
         return;
        }

        pw.close();

        // Reached only after the loop ends normally.
        String message = "Save complete.\n" + destinationFile + " created.";
        javax.swing.JOptionPane.showMessageDialog(null,message,"", javax.swing.JOptionPane.INFORMATION_MESSAGE);
      } else
        System.out.println("file not found");
    } catch (FileNotFoundException fnfe)
    {
      System.err.println(fnfe);
      fnfe.printStackTrace();
    } catch (Exception ex)
    {
      System.err.println(ex);
      ex.printStackTrace();
    }
  }

  /**
   * Returns the first length characters with single quotes turned into backticks and commas into
   * spaces. The caller must ensure sb holds at least length characters, or substring throws.
   */
  private String getData(StringBuffer sb,int length)
  {
    String data="";
      data = sb.substring(0,length);
      data=data.replace('\'','`');
      data=data.replace(',',' ');
    return data;
  }



	/**
	 * Returns a 14-element Vector in pehqarea1 to pehqarea14 order, where each slot is the trimmed
	 * column value or an empty string.
	 */
	private Vector get_hq(String ssn)
	{
  	Vector hqV = new Vector();
    // The placeholders keep the size fixed at fourteen, so setElementAt by index works, and
    // missing areas match no code.
    hqV.addElement("");
    hqV.addElement("");
    hqV.addElement("");
    hqV.addElement("");
    hqV.addElement("");
    hqV.addElement("");
    hqV.addElement("");
    hqV.addElement("");
    hqV.addElement("");
    hqV.addElement("");
    hqV.addElement("");
    hqV.addElement("");
    hqV.addElement("");
    hqV.addElement("");

		// Selects by pessn, using the SSN taken from the PEP record.
		String sql="select pehqarea1,pehqarea2,pehqarea3,pehqarea4,pehqarea5,pehqarea6,pehqarea7,pehqarea8,pehqarea9, pehqarea10,pehqarea11,pehqarea12,pehqarea13,pehqarea14 from personalinfo where pessn ='"+ssn+"'";
    try{
      ResultSet rs = dlink.executeQuery(sql,true);
      // With no matching row, all fourteen slots stay empty and every non-Y flag becomes N.
      if(!rs.first()) return hqV;
      // String.valueOf turns a SQL NULL into the text "null", and that text is filtered out so the
      // slot stays empty.
      String hq1 =String.valueOf(rs.getString("pehqarea1")).trim();
      if(!hq1.equals("null")) hqV.setElementAt(hq1,0);
      String hq2 =String.valueOf(rs.getString("pehqarea2")).trim();
      if(!hq2.equals("null")) hqV.setElementAt(hq2,1);
      String hq3 =String.valueOf(rs.getString("pehqarea3")).trim();
      if(!hq3.equals("null")) hqV.setElementAt(hq3,2);
      String hq4 =String.valueOf(rs.getString("pehqarea4")).trim();
      if(!hq4.equals("null")) hqV.setElementAt(hq4,3);
      String hq5 =String.valueOf(rs.getString("pehqarea5")).trim();
      if(!hq5.equals("null")) hqV.setElementAt(hq5,4);
      String hq6 =String.valueOf(rs.getString("pehqarea6")).trim();
      if(!hq6.equals("null")) hqV.setElementAt(hq6,5);
      String hq7 =String.valueOf(rs.getString("pehqarea7")).trim();
      if(!hq7.equals("null")) hqV.setElementAt(hq7,6);
      String hq8 =String.valueOf(rs.getString("pehqarea8")).trim();
      if(!hq8.equals("null")) hqV.setElementAt(hq8,7);
      String hq9 =String.valueOf(rs.getString("pehqarea9")).trim();
      if(!hq9.equals("null")) hqV.setElementAt(hq9,8);
      String hq10 =String.valueOf(rs.getString("pehqarea10")).trim();
      if(!hq10.equals("null")) hqV.setElementAt(hq10,9);
      String hq11 =String.valueOf(rs.getString("pehqarea11")).trim();
      if(!hq11.equals("null")) hqV.setElementAt(hq11,10);
      String hq12 =String.valueOf(rs.getString("pehqarea12")).trim();
      if(!hq12.equals("null")) hqV.setElementAt(hq12,11);
      String hq13 =String.valueOf(rs.getString("pehqarea13")).trim();
      if(!hq13.equals("null")) hqV.setElementAt(hq13,12);
      String hq14 =String.valueOf(rs.getString("pehqarea14")).trim();
      if(!hq14.equals("null")) hqV.setElementAt(hq14,13);
      if (debug) {
	      System.out.println("--------------------");
        System.out.println(sql);
        System.out.println(hqV);
	      System.out.println("--------------------");
      }
    }catch(SQLException sqle){
      System.out.println("error at pams.personnel.peHQMerge.get_hq() "+sql);
      sqle.printStackTrace();

    }
        return hqV;
	}
}
