/*
 * Edits one student's vocational-education record in a Swing form made of yes/no flags, four
 * cluster/concentration/program/certification tracks, diploma endorsement codes, an IBC code and a
 * survey. Construction adds any missing vocational columns. loadStu then keeps the newest
 * non-blank row for the district and student in vors and copies it into the shared component
 * fields. Saving checks for a row by district, student and year and inserts a skeleton row when
 * none exists. It then runs an UPDATE whose SET list addItems3 and the addStr overloads build in
 * recshalf and datahalf. Combo choices are stored as two- or four-character prefixes, which
 * formatBox matches back to full entries.
 */
package pams.stumaster;

import PamsCoreLib.misc.manReader;
import PamsCoreLib.misc.miscJPAMSUtils;

import com.belbetec.PamsDataTypes.Types.PamsData;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.plaf.basic.BasicComboPopup;
import javax.swing.plaf.basic.ComboPopup;
import javax.swing.plaf.metal.MetalComboBoxUI;

import pams.misc.DataLink;
import pams.misc.GetCurrYear;
import pams.misc.PAMSCheckBox;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.PamsColors;
import pams.misc.PamsUtilities;
import pams.misc.manualReader;
import pams.misc.miscButton;
import pams.personnel.pePersonnelFunctions;
import pams.ui.UIListPicker;

/**
 * Extends JFrame so it can own the modal survey dialog, the endorsement picker and the message
 * boxes. The form itself is the JPanel that doVoc returns, built from the public component fields
 * declared at the end of the class.
 */
public class stVoc1Panel extends JFrame
{       
	/**
	 * With this constructor, district keeps its initial empty value. Callers must call setDistrict
	 * before loadStu, getVocInfo or update_diplomaField, because all of them filter on
	 * this.district.
	 */
	public stVoc1Panel()
	{
		// dlink has to exist before jbInit, because jbInit calls checkElements, which probes and
		// alters the table through dlink. Swapping these two lines would end in a
		// NullPointerException.
		dlink = new DataLink(PAMSFrame.getConnection());
		jbInit();
 	}
	
	/**
	 * stVoc1Panel constructor for out-of-district access.
	 * 
	 * @param String for specific "district".
	 * @param String for specific student "sidno".
	 */
	public stVoc1Panel(String district, String sidno)
	{
		// district is stored before anything queries, since update_diplomaField and loadStu read
		// this.district rather than taking it as a parameter.
		this.district = district;        
		dlink = new DataLink(PAMSFrame.getConnection());
		jbInit();
		
		// Runs before loadStu so that an old single endorsement code for the current year has
		// already moved into vodiploma_end2 when loadStu copies that column into txtDiploma.
		update_diplomaField(sidno);
		loadStu(sidno);
 	}
	
	
	/**
	 * Creates the helper, adds missing columns, then builds the combo boxes from code lists read
	 * through manualReader. Each cluster box gets a listener that rebuilds its concentration box,
	 * which is why the concentration boxes start empty here.
	 */
	private void jbInit()
	{
		// mju must be set before checkElements, whose last step adds the voibc column through
		// mju.checkElement.
		mju = new miscJPAMSUtils(PAMSFrame.getConnection());
		checkElements();
		
		manualReader myManualReader = new manualReader();
		Vector tempV = new Vector();
		tempV = myManualReader.getVector("vocational_codes");
		// All four cluster boxes are built from the same vocational_codes list. Their
		// concentration boxes stay empty until the cluster box fires an action event.
		VocType1C = new JComboBox(tempV);
		VocType2C = new JComboBox(tempV);
		VocType3C = new JComboBox(tempV);
		VocType4C = new JComboBox(tempV);
		VocArea1C = new JComboBox();
		VocArea2C = new JComboBox();
		VocArea3C = new JComboBox();
		VocArea4C = new JComboBox();
		
		// Runs on any action on the first cluster box, including the events fired when loadStu,
		// quickSave, clearStu or formatBox pick an entry by setSelectedItem or setSelectedIndex.
		// It refills VocArea1C with a blank entry plus every concentration whose first two
		// characters equal the cluster's. Example: selecting "AB Sample" gives voctype "AB", so
		// "AB01 ..." is kept and "CD02 ..." is skipped.
		VocType1C.addActionListener(new ActionListener()
		{
		    public void actionPerformed(ActionEvent e)
		    {
		    	String voctype = (String)VocType1C.getSelectedItem();
		    	// A selection shorter than two characters, such as a blank entry, leaves the
		    	// concentration box as it was, old items included.
		    	if(voctype.length() >= 2)
		    	{	
			    	Vector loadV = new Vector();
			    	// The concentration list is read again on every action event, so each cluster
			    	// change costs one manualReader lookup.
			    	loadV = myManualReader.getVector("vocational_concentration");
			    	voctype = voctype.substring(0,2);
			    	// Clearing and then adding "" keeps index 0 as the blank choice. clearStu and
			    	// loadStu select index 0 to mean no concentration.
			    	VocArea1C.removeAllItems();
			    	VocArea1C.addItem("");
			    	for(int a = 0; a < loadV.size(); a++)
			    	{
			    		String teststr = "";
			    		teststr = (String)loadV.elementAt(a);
			    		// Concentration entries shorter than two characters can never match, so
			    		// they are left out.
			    		if(teststr.length() >= 2)
			    		{	
				    		if(teststr.substring(0,2).equals(voctype))
				    		{
				    			VocArea1C.addItem(loadV.elementAt(a));
				    		}
			    		}
			    	}
		    	}
		    }
		});
		
		// Same cascade as for track 1, driving VocArea2C from the second cluster box.
		VocType2C.addActionListener(new ActionListener()
		{
		    public void actionPerformed(ActionEvent e)
		    {		    	
		    	String voctype = (String)VocType2C.getSelectedItem();
		    	if(voctype.length() >= 2)
		    	{	
			    	Vector loadV = new Vector();
			    	loadV = myManualReader.getVector("vocational_concentration");
			    	voctype = voctype.substring(0,2);
			    	VocArea2C.removeAllItems();
			    	VocArea2C.addItem("");
			    	for(int a = 0; a < loadV.size(); a++)
			    	{
			    		String teststr = "";
			    		teststr = (String)loadV.elementAt(a);
			    		if(teststr.length() >= 2)
			    		{	
				    		if(teststr.substring(0,2).equals(voctype))
				    		{
				    			VocArea2C.addItem(loadV.elementAt(a));
				    		}
			    		}
			    	}
		    	}
		    }
		});
		
		// Same cascade, driving VocArea3C from the third cluster box.
		VocType3C.addActionListener(new ActionListener()
		{
		    public void actionPerformed(ActionEvent e)
		    {		    	
		       	String voctype = (String)VocType3C.getSelectedItem();
		    	if(voctype.length() >= 2)
		    	{	
			    	Vector loadV = new Vector();
			    	loadV = myManualReader.getVector("vocational_concentration");
			    	voctype = voctype.substring(0,2);
			    	VocArea3C.removeAllItems();
			    	VocArea3C.addItem("");
			    	for(int a = 0; a < loadV.size(); a++)
			    	{
			    		String teststr = "";
			    		teststr = (String)loadV.elementAt(a);
			    		if(teststr.length() >= 2)
			    		{	
				    		if(teststr.substring(0,2).equals(voctype))
				    		{
				    			VocArea3C.addItem(loadV.elementAt(a));
				    		}
			    		}
			    	}
		    	}
		    }
		});
		// Same cascade, driving VocArea4C from the fourth cluster box.
		VocType4C.addActionListener(new ActionListener()
		{
		    public void actionPerformed(ActionEvent e)
		    {		    	
		       	String voctype = (String)VocType4C.getSelectedItem();
		    	if(voctype.length() >= 2)
		    	{	
			    	Vector loadV = new Vector();
			    	loadV = myManualReader.getVector("vocational_concentration");
			    	voctype = voctype.substring(0,2);
			    	VocArea4C.removeAllItems();
			    	VocArea4C.addItem("");
			    	for(int a = 0; a < loadV.size(); a++)
			    	{
			    		String teststr = "";
			    		teststr = (String)loadV.elementAt(a);
			    		if(teststr.length() >= 2)
			    		{	
				    		if(teststr.substring(0,2).equals(voctype))
				    		{
				    			VocArea4C.addItem(loadV.elementAt(a));
				    		}
			    		}
			    	}
		    	}
		    }
		});
		// Program types for all four tracks come from one list. addItems3 stores only the first
		// two characters of the chosen entry.
		tempV = myManualReader.getVector("vocational_program");
		ProgType1C = new JComboBox(tempV);
		ProgType2C = new JComboBox(tempV);
		ProgType3C = new JComboBox(tempV);
		ProgType4C = new JComboBox(tempV);

		// Certification choices are likewise stored by their two-character prefix, in vocerttype1
		// to vocerttype4.
		tempV = myManualReader.getVector("vocational_certification");
		CertType1C = new JComboBox(tempV);
		CertType2C = new JComboBox(tempV);
		CertType3C = new JComboBox(tempV);
		CertType4C = new JComboBox(tempV);
		
			// build new field elements
		diplomaC = new JComboBox(myManualReader.getVector("diploma_endorsements"));
		// doVoc gives postSecC a fresh model from the same list, so any selection made between
		// here and doVoc is replaced.
		postSecC = new JComboBox(myManualReader.getVector("postsecondary_plans"));
		
		// These two lists feed the survey dialog. Their selections are saved as two-character
		// codes in vocareerint and vocareerhelp.
		careerIntC = new JComboBox(myManualReader.getVector("career_intention_id"));
		careerHelpC = new JComboBox(myManualReader.getVector("career_choice_help"));						
	}
	
	
	/**
	 * Runs on every construction and adds each vocational column the form reads or writes when it
	 * is missing. Each block probes one column with a one-row select. A column counts as missing
	 * only when the exception message contains its name; then an ALTER TABLE adds it. Blocks are
	 * independent: a failed ALTER shows an error box and the next column is still checked, while
	 * other probe errors are only printed.
	 */
	private void checkElements()
	{	
		try
		{
			// "limit 1" keeps the probe to at most one row. Only whether the statement fails
			// matters, not the data it returns.
			String testSQL = "select voprogtype1 from vocational limit 1";
			testRs = dlink.executeQuery(testSQL,false);
			// A probe that succeeds closes its result set at once. testRs is shared by every block
			// and holds nothing afterwards.
			testRs.close();
			testRs = null;
		}
		catch (Exception e)
		{
			// The decision rests on the database's error wording. A failure whose message does not
			// mention the column, such as a missing table, falls to the else branch, and nothing
			// is added.
			if (e.getMessage().indexOf("voprogtype1") >= 0)
			{
			   try
			   {
				   // Most flag and code columns are char(2), wide enough for a "Y"/"N" flag or a
				   // two-character code prefix.
				   dlink.execute("alter table vocational add voprogtype1 char(2)",false);
			   }
			   catch (SQLException sqle)
			     {
				   sqle.printStackTrace();
				   JOptionPane.showMessageDialog(null,"Error " + sqle + " while trying to add voprogtype1 into vocational","Error",JOptionPane.ERROR_MESSAGE); 
			     }
			}
			else
			   {
				 // Errors other than a missing column are printed, and construction carries on.
				 System.out.println(e.getMessage());
			   }
		}
		
		
		try
		{
			String testSQL = "select voprogtype2 from vocational limit 1";
			testRs = dlink.executeQuery(testSQL,false);
			testRs.close();
			testRs = null;
		}
		catch (Exception e)
		{
			if (e.getMessage().indexOf("voprogtype2") >= 0)
			{
			   try
			   {
				   dlink.execute("alter table vocational add voprogtype2 char(2)",false);
			   }
			   catch (SQLException sqle)
			     {
				   sqle.printStackTrace();
				   JOptionPane.showMessageDialog(null,"Error " + sqle + " while trying to add voprogtype2 into vocational","Error",JOptionPane.ERROR_MESSAGE); 
			     }
			}
			else
			   {
				 System.out.println(e.getMessage());
			   }
		}
		
		
		try
		{
			String testSQL = "select voprogtype3 from vocational limit 1";
			testRs = dlink.executeQuery(testSQL,false);
			testRs.close();
			testRs = null;
		}
		catch (Exception e)
		{
			if (e.getMessage().indexOf("voprogtype3") >= 0)
			{
			   try
			   {
				   dlink.execute("alter table vocational add voprogtype3 char(2)",false);
			   }
			   catch (SQLException sqle)
			     {
				   sqle.printStackTrace();
				   JOptionPane.showMessageDialog(null,"Error " + sqle + " while trying to add voprogtype3 into vocational","Error",JOptionPane.ERROR_MESSAGE); 
			     }
			}
			else
			   {
				 System.out.println(e.getMessage());
			   }
		}
		
		try
		{
			String testSQL = "select voprogtype4 from vocational limit 1";
			testRs = dlink.executeQuery(testSQL,false);
			testRs.close();
			testRs = null;
		}
		catch (Exception e)
		{
			if (e.getMessage().indexOf("voprogtype4") >= 0)
			{
			   try
			   {
				   dlink.execute("alter table vocational add voprogtype4 char(2)",false);
			   }
			   catch (SQLException sqle)
			     {
				   sqle.printStackTrace();
				   JOptionPane.showMessageDialog(null,"Error " + sqle + " while trying to add voprogtype4 into vocational","Error",JOptionPane.ERROR_MESSAGE); 
			     }
			}
			else
			   {
				 System.out.println(e.getMessage());
			   }
		}
		
		
		try
		{
			String testSQL = "select vocerttype1 from vocational limit 1";
			testRs = dlink.executeQuery(testSQL,false);
			testRs.close();
			testRs = null;
		}
		catch (Exception e)
		{
			if (e.getMessage().indexOf("vocerttype1") >= 0)
			{
			   try
			   {
				   dlink.execute("alter table vocational add vocerttype1 char(2)",false);
			   }
			   catch (SQLException sqle)
			     {
				   sqle.printStackTrace();
				   JOptionPane.showMessageDialog(null,"Error " + sqle + " while trying to add vocerttype1 into vocational","Error",JOptionPane.ERROR_MESSAGE); 
			     }
			}
			else
			   {
				 System.out.println(e.getMessage());
			   }
		}
		
		try
		{
			String testSQL = "select vocerttype2 from vocational limit 1";
			testRs = dlink.executeQuery(testSQL,false);
			testRs.close();
			testRs = null;
		}
		catch (Exception e)
		{
			if (e.getMessage().indexOf("vocerttype2") >= 0)
			{
			   try
			   {
				   dlink.execute("alter table vocational add vocerttype2 char(2)",false);
			   }
			   catch (SQLException sqle)
			     {
				   sqle.printStackTrace();
				   JOptionPane.showMessageDialog(null,"Error " + sqle + " while trying to add vocerttype2 into vocational","Error",JOptionPane.ERROR_MESSAGE); 
			     }
			}
			else
			   {
				 System.out.println(e.getMessage());
			   }
		}
		
		try
		{
			String testSQL = "select vocerttype3 from vocational limit 1";
			testRs = dlink.executeQuery(testSQL,false);
			testRs.close();
			testRs = null;
		}
		catch (Exception e)
		{
			if (e.getMessage().indexOf("vocerttype3") >= 0)
			{
			   try
			   {
				   dlink.execute("alter table vocational add vocerttype3 char(2)",false);
			   }
			   catch (SQLException sqle)
			     {
				   sqle.printStackTrace();
				   JOptionPane.showMessageDialog(null,"Error " + sqle + " while trying to add vocerttype3 into vocational","Error",JOptionPane.ERROR_MESSAGE); 
			     }
			}
			else
			   {
				 System.out.println(e.getMessage());
			   }
		}
		
		try
		{
			String testSQL = "select vocerttype4 from vocational limit 1";
			testRs = dlink.executeQuery(testSQL,false);
			testRs.close();
			testRs = null;
		}
		catch (Exception e)
		{
			if (e.getMessage().indexOf("vocerttype4") >= 0)
			{
			   try
			   {
				   dlink.execute("alter table vocational add vocerttype4 char(2)",false);
			   }
			   catch (SQLException sqle)
			     {
				   sqle.printStackTrace();
				   JOptionPane.showMessageDialog(null,"Error " + sqle + " while trying to add vocerttype4 into vocational","Error",JOptionPane.ERROR_MESSAGE); 
			     }
			}
			else
			   {
				 System.out.println(e.getMessage());
			   }
		}
		
		try
		{
			String testSQL = "select vovoportfolio from vocational limit 1";
			testRs = dlink.executeQuery(testSQL,false);
			testRs.close();
			testRs = null;
		}
		catch (Exception e)
		{
			if (e.getMessage().indexOf("vovoportfolio") >= 0)
			{
			   try
			   {
				   dlink.execute("alter table vocational add vovoportfolio char(2)",false);
			   }
			   catch (SQLException sqle)
			     {
				   sqle.printStackTrace();
				   JOptionPane.showMessageDialog(null,"Error " + sqle + " while trying to add vovoportfolio into vocational","Error",JOptionPane.ERROR_MESSAGE); 
			     }
			}
			else
			   {
				 System.out.println(e.getMessage());
			   }
		}
		
		try
		{
			String testSQL = "select vovocareeraware from vocational limit 1";
			testRs = dlink.executeQuery(testSQL,false);
			testRs.close();
			testRs = null;
		}
		catch (Exception e)
		{
			if (e.getMessage().indexOf("vovocareeraware") >= 0)
			{
			   try
			   {
				   dlink.execute("alter table vocational add vovocareeraware char(2)",false);
			   }
			   catch (SQLException sqle)
			     {
				   sqle.printStackTrace();
				   JOptionPane.showMessageDialog(null,"Error " + sqle + " while trying to add vovocareeraware into vocational","Error",JOptionPane.ERROR_MESSAGE); 
			     }
			}
			else
			   {
				 System.out.println(e.getMessage());
			   }
		}
		
		try
		{
			String testSQL = "select vovocreatedfiveyear from vocational limit 1";
			testRs = dlink.executeQuery(testSQL,false);
			testRs.close();
			testRs = null;
		}
		catch (Exception e)
		{
			if (e.getMessage().indexOf("vovocreatedfiveyear") >= 0)
			{
			   try
			   {
				   dlink.execute("alter table vocational add vovocreatedfiveyear char(2)",false);
			   }
			   catch (SQLException sqle)
			     {
				   sqle.printStackTrace();
				   JOptionPane.showMessageDialog(null,"Error " + sqle + " while trying to add vovocreatedfiveyear into vocational","Error",JOptionPane.ERROR_MESSAGE); 
			     }
			}
			else
			   {
				 System.out.println(e.getMessage());
			   }
		}
		
		try
		{
			String testSQL = "select vovoupdatedfiveyear from vocational limit 1";
			testRs = dlink.executeQuery(testSQL,false);
			testRs.close();
			testRs = null;
		}
		catch (Exception e)
		{
			if (e.getMessage().indexOf("vovoupdatedfiveyear") >= 0)
			{
			   try
			   {
				   dlink.execute("alter table vocational add vovoupdatedfiveyear char(2)",false);
			   }
			   catch (SQLException sqle)
			     {
				   sqle.printStackTrace();
				   JOptionPane.showMessageDialog(null,"Error " + sqle + " while trying to add vovoupdatedfiveyear into vocational","Error",JOptionPane.ERROR_MESSAGE); 
			     }
			}
			else
			   {
				 System.out.println(e.getMessage());
			   }
		}
		
		try
		{
			String testSQL = "select vodiploma_end from vocational limit 1";
			testRs = dlink.executeQuery(testSQL,false);
			testRs.close();
			testRs = null;
		}
		catch (Exception e)
		{
			if (e.getMessage().indexOf("vodiploma_end") >= 0)
			{
			   try
			   {
				   dlink.execute("alter table vocational add vodiploma_end char(2)",false);
			   }
			   catch (SQLException sqle)
			     {
				   sqle.printStackTrace();
				   JOptionPane.showMessageDialog(null,"Error " + sqle + " while trying to add vodiploma_end into vocational","Error",JOptionPane.ERROR_MESSAGE); 
			     }
			}
			else
			   {
				 System.out.println(e.getMessage());
			   }
		}
		
		try
		{
			String testSQL = "select vopostsec from vocational limit 1";
			testRs = dlink.executeQuery(testSQL,false);
			testRs.close();
			testRs = null;
		}
		catch (Exception e)
		{
			if (e.getMessage().indexOf("vopostsec") >= 0)
			{
			   try
			   {
				   dlink.execute("alter table vocational add vopostsec char(2)",false);
			   }
			   catch (SQLException sqle)
			     {
				   sqle.printStackTrace();
				   JOptionPane.showMessageDialog(null,"Error " + sqle + " while trying to add vopostsec into vocational","Error",JOptionPane.ERROR_MESSAGE); 
			     }
			}
			else
			   {
				 System.out.println(e.getMessage());
			   }
		}
		
		// build new fields
		
		try
		{
			String testSQL = "select vocareerint from vocational limit 1";
			testRs = dlink.executeQuery(testSQL,false);
			testRs.close();
			testRs = null;
		}
		catch (Exception e)
		{
			if (e.getMessage().indexOf("vocareerint") >= 0)
			{
			   try
			   {
				   dlink.execute("alter table vocational add vocareerint char(2)",false);
			   }
			   catch (SQLException sqle)
			     {
				   sqle.printStackTrace();
				   JOptionPane.showMessageDialog(null,"Error " + sqle + " while trying to add vocareerint into vocational","Error",JOptionPane.ERROR_MESSAGE); 
			     }
			}
			else
			   {
				 System.out.println(e.getMessage());
			   }
		}
		
		try
		{
			String testSQL = "select vocareerchoice from vocational limit 1";
			testRs = dlink.executeQuery(testSQL,false);
			testRs.close();
			testRs = null;
		}
		catch (Exception e)
		{
			if (e.getMessage().indexOf("vocareerchoice") >= 0)
			{
			   try
			   {
				   dlink.execute("alter table vocational add vocareerchoice char(2)",false);
			   }
			   catch (SQLException sqle)
			     {
				   sqle.printStackTrace();
				   JOptionPane.showMessageDialog(null,"Error " + sqle + " while trying to add vocareerchoice into vocational","Error",JOptionPane.ERROR_MESSAGE); 
			     }
			}
			else
			   {
				 System.out.println(e.getMessage());
			   }
		}
		
		try
		{
			String testSQL = "select vocareerhelp from vocational limit 1";
			testRs = dlink.executeQuery(testSQL,false);
			testRs.close();
			testRs = null;
		}
		catch (Exception e)
		{
			if (e.getMessage().indexOf("vocareerhelp") >= 0)
			{
			   try
			   {
				   dlink.execute("alter table vocational add vocareerhelp char(2)",false);
			   }
			   catch (SQLException sqle)
			     {
				   sqle.printStackTrace();
				   JOptionPane.showMessageDialog(null,"Error " + sqle + " while trying to add vocareerhelp into vocational","Error",JOptionPane.ERROR_MESSAGE); 
			     }
			}
			else
			   {
				 System.out.println(e.getMessage());
			   }
		}
		
		
		
		try
		{
			String testSQL = "select vorelhighcourse from vocational limit 1";
			testRs = dlink.executeQuery(testSQL,false);
			testRs.close();
			testRs = null;
		}
		catch (Exception e)
		{
			if (e.getMessage().indexOf("vorelhighcourse") >= 0)
			{
			   try
			   {
				   dlink.execute("alter table vocational add vorelhighcourse char(2)",false);
			   }
			   catch (SQLException sqle)
			     {
				   sqle.printStackTrace();
				   JOptionPane.showMessageDialog(null,"Error " + sqle + " while trying to add vorelhighcourse into vocational","Error",JOptionPane.ERROR_MESSAGE); 
			     }
			}
			else
			   {
				 System.out.println(e.getMessage());
			   }
		}
		
		try
		{
			String testSQL = "select voenroll from vocational limit 1";
			testRs = dlink.executeQuery(testSQL,false);
			testRs.close();
			testRs = null;
		}
		catch (Exception e)
		{
			if (e.getMessage().indexOf("voenroll") >= 0)
			{
			   try
			   {
				   dlink.execute("alter table vocational add voenroll char(2)",false);
			   }
			   catch (SQLException sqle)
			     {
				   sqle.printStackTrace();
				   JOptionPane.showMessageDialog(null,"Error " + sqle + " while trying to add voenroll into vocational","Error",JOptionPane.ERROR_MESSAGE); 
			     }
			}
			else
			   {
				 System.out.println(e.getMessage());
			   }
		}
		
		try
		{
			String testSQL = "select vomajorinf from vocational limit 1";
			testRs = dlink.executeQuery(testSQL,false);
			testRs.close();
			testRs = null;
		}
		catch (Exception e)
		{
			if (e.getMessage().indexOf("vomajorinf") >= 0)
			{
			   try
			   {
				   dlink.execute("alter table vocational add vomajorinf char(2)",false);
			   }
			   catch (SQLException sqle)
			     {
				   sqle.printStackTrace();
				   JOptionPane.showMessageDialog(null,"Error " + sqle + " while trying to add vomajorinf into vocational","Error",JOptionPane.ERROR_MESSAGE); 
			     }
			}
			else
			   {
				 System.out.println(e.getMessage());
			   }
		}
		
		try
		{
			String testSQL = "select vopaware from vocational limit 1";
			testRs = dlink.executeQuery(testSQL,false);
			testRs.close();
			testRs = null;
		}
		catch (Exception e)
		{
			if (e.getMessage().indexOf("vopaware") >= 0)
			{
			   try
			   {
				   dlink.execute("alter table vocational add vopaware char(2)",false);
			   }
			   catch (SQLException sqle)
			     {
				   sqle.printStackTrace();
				   JOptionPane.showMessageDialog(null,"Error " + sqle + " while trying to add vopaware into vocational","Error",JOptionPane.ERROR_MESSAGE); 
			     }
			}
			else
			   {
				 System.out.println(e.getMessage());
			   }
		}
		
		try
		{
			String testSQL = "select vopinvolved from vocational limit 1";
			testRs = dlink.executeQuery(testSQL,false);
			testRs.close();
			testRs = null;
		}
		catch (Exception e)
		{
			if (e.getMessage().indexOf("vopinvolved") >= 0)
			{
			   try
			   {
				   dlink.execute("alter table vocational add vopinvolved char(2)",false);
			   }
			   catch (SQLException sqle)
			     {
				   sqle.printStackTrace();
				   JOptionPane.showMessageDialog(null,"Error " + sqle + " while trying to add vopinvolved into vocational","Error",JOptionPane.ERROR_MESSAGE); 
			     }
			}
			else
			   {
				 System.out.println(e.getMessage());
			   }
		}
		
		try
		{
			String testSQL = "select voplearn from vocational limit 1";
			testRs = dlink.executeQuery(testSQL,false);
			testRs.close();
			testRs = null;
		}
		catch (Exception e)
		{
			if (e.getMessage().indexOf("voplearn") >= 0)
			{
			   try
			   {
				   dlink.execute("alter table vocational add voplearn char(2)",false);
			   }
			   catch (SQLException sqle)
			     {
				   sqle.printStackTrace();
				   JOptionPane.showMessageDialog(null,"Error " + sqle + " while trying to add voplearn into vocational","Error",JOptionPane.ERROR_MESSAGE); 
			     }
			}
			else
			   {
				 System.out.println(e.getMessage());
			   }
		}
		
		try
		{
			String testSQL = "select voplogical from vocational limit 1";
			testRs = dlink.executeQuery(testSQL,false);
			testRs.close();
			testRs = null;
		}
		catch (Exception e)
		{
			if (e.getMessage().indexOf("voplogical") >= 0)
			{
			   try
			   {
				   dlink.execute("alter table vocational add voplogical char(2)",false);
			   }
			   catch (SQLException sqle)
			     {
				   sqle.printStackTrace();
				   JOptionPane.showMessageDialog(null,"Error " + sqle + " while trying to add voplogical into vocational","Error",JOptionPane.ERROR_MESSAGE); 
			     }
			}
			else
			   {
				 System.out.println(e.getMessage());
			   }
		}
		
		try
		{
			String testSQL = "select vopcurriculum from vocational limit 1";
			testRs = dlink.executeQuery(testSQL,false);
			testRs.close();
			testRs = null;
		}
		catch (Exception e)
		{
			if (e.getMessage().indexOf("vopcurriculum") >= 0)
			{
			   try
			   {
				   dlink.execute("alter table vocational add vopcurriculum char(2)",false);
			   }
			   catch (SQLException sqle)
			     {
				   sqle.printStackTrace();
				   JOptionPane.showMessageDialog(null,"Error " + sqle + " while trying to add vopcurriculum into vocational","Error",JOptionPane.ERROR_MESSAGE); 
			     }
			}
			else
			   {
				 System.out.println(e.getMessage());
			   }
		}
		
		try
		{
			String testSQL = "select vocmajor from vocational limit 1";
			testRs = dlink.executeQuery(testSQL,false);
			testRs.close();
			testRs = null;
		}
		catch (Exception e)
		{
			if (e.getMessage().indexOf("vocmajor") >= 0)
			{
			   try
			   {
				   dlink.execute("alter table vocational add vocmajor char(2)",false);
			   }
			   catch (SQLException sqle)
			     {
				   sqle.printStackTrace();
				   JOptionPane.showMessageDialog(null,"Error " + sqle + " while trying to add vocmajor into vocational","Error",JOptionPane.ERROR_MESSAGE); 
			     }
			}
			else
			   {
				 System.out.println(e.getMessage());
			   }
		}
		
		try
		{
			String testSQL = "select vocadequate from vocational limit 1";
			testRs = dlink.executeQuery(testSQL,false);
			testRs.close();
			testRs = null;
		}
		catch (Exception e)
		{
			if (e.getMessage().indexOf("vocadequate") >= 0)
			{
			   try
			   {
				   dlink.execute("alter table vocational add vocadequate char(2)",false);
			   }
			   catch (SQLException sqle)
			     {
				   sqle.printStackTrace();
				   JOptionPane.showMessageDialog(null,"Error " + sqle + " while trying to add vocadequate into vocational","Error",JOptionPane.ERROR_MESSAGE); 
			     }
			}
			else
			   {
				 System.out.println(e.getMessage());
			   }
		}
		
		try
		{
			String testSQL = "select voctechprep from vocational limit 1";
			testRs = dlink.executeQuery(testSQL,false);
			testRs.close();
			testRs = null;
		}
		catch (Exception e)
		{
			if (e.getMessage().indexOf("voctechprep") >= 0)
			{
			   try
			   {
				   dlink.execute("alter table vocational add voctechprep char(2)",false);
			   }
			   catch (SQLException sqle)
			     {
				   sqle.printStackTrace();
				   JOptionPane.showMessageDialog(null,"Error " + sqle + " while trying to add voctechprep into vocational","Error",JOptionPane.ERROR_MESSAGE); 
			     }
			}
			else
			   {
				 System.out.println(e.getMessage());
			   }
		}
		
		try
		{
			String testSQL = "select vocworkbased from vocational limit 1";
			testRs = dlink.executeQuery(testSQL,false);
			testRs.close();
			testRs = null;
		}
		catch (Exception e)
		{
			if (e.getMessage().indexOf("vocworkbased") >= 0)
			{
			   try
			   {
				   dlink.execute("alter table vocational add vocworkbased char(2)",false);
			   }
			   catch (SQLException sqle)
			     {
				   sqle.printStackTrace();
				   JOptionPane.showMessageDialog(null,"Error " + sqle + " while trying to add vocworkbased into vocational","Error",JOptionPane.ERROR_MESSAGE); 
			     }
			}
			else
			   {
				 System.out.println(e.getMessage());
			   }
		}
		
		try
		{
			String testSQL = "select vodiploma_end2 from vocational limit 1";
			testRs = dlink.executeQuery(testSQL,false);
			testRs.close();
			testRs = null;
		}
		catch (Exception e)
		{
			if (e.getMessage().indexOf("vodiploma_end2") >= 0)
			{
			   try
			   {
				   // char(15) fits up to four two-character endorsement codes joined by ", " as
				   // build_diplomaBox writes them: 4 × 2 + 3 × 2 = 14 characters.
				   dlink.execute("alter table vocational add vodiploma_end2 char(15)",false);
			   }
			   catch (SQLException sqle)
			     {
				   sqle.printStackTrace();
				   JOptionPane.showMessageDialog(null,"Error " + sqle + " while trying to add vodiploma_end2 into vocational","Error",JOptionPane.ERROR_MESSAGE); 
			     }
			}
			else
			   {
				 System.out.println(e.getMessage());
			   }
		}
		
		try
		{
			String testSQL = "select vowho from vocational limit 1";
			testRs = dlink.executeQuery(testSQL,false);
			testRs.close();
			testRs = null;
		}
		catch (Exception e)
		{
			if (e.getMessage().indexOf("vowho") >= 0)
			{
			   try
			   {
				   // vowho and vochangewho receive the operating-system user name from the
				   // user.name property, in saveStuInsert and saveStuUpdate.
				   dlink.execute("alter table vocational add vowho text",false);
			   }
			   catch (SQLException sqle)
			     {
				   sqle.printStackTrace();
				   JOptionPane.showMessageDialog(null,"Error " + sqle + " while trying to add vowho into vocational","Error",JOptionPane.ERROR_MESSAGE); 
			     }
			}
			else
			   {
				 System.out.println(e.getMessage());
			   }
		}
		
		try
		{
			String testSQL = "select vochangewho from vocational limit 1";
			testRs = dlink.executeQuery(testSQL,false);
			testRs.close();
			testRs = null;
		}
		catch (Exception e)
		{
			if (e.getMessage().indexOf("vochangewho") >= 0)
			{
			   try
			   {
				   dlink.execute("alter table vocational add vochangewho text",false);
			   }
			   catch (SQLException sqle)
			     {
				   sqle.printStackTrace();
				   JOptionPane.showMessageDialog(null,"Error " + sqle + " while trying to add vochangewho into vocational","Error",JOptionPane.ERROR_MESSAGE); 
			     }
			}
			else
			   {
				 System.out.println(e.getMessage());
			   }
		}
		
		try
		{
			String testSQL = "select vocreatedate from vocational limit 1";
			testRs = dlink.executeQuery(testSQL,false);
			testRs.close();
			testRs = null;
		}
		catch (Exception e)
		{
			if (e.getMessage().indexOf("vocreatedate") >= 0)
			{
			   try
			   {
				   // The create and change date columns receive "yyyy-MM-dd HH:mm:ss" strings that
				   // the save methods write straight into the SQL text.
				   dlink.execute("alter table vocational add vocreatedate timestamp",false);
			   }
			   catch (SQLException sqle)
			     {
				   sqle.printStackTrace();
				   JOptionPane.showMessageDialog(null,"Error " + sqle + " while trying to add vocreatedate into vocational","Error",JOptionPane.ERROR_MESSAGE); 
			     }
			}
			else
			   {
				 System.out.println(e.getMessage());
			   }
		}
		
		try
		{
			String testSQL = "select vochangedate from vocational limit 1";
			testRs = dlink.executeQuery(testSQL,false);
			testRs.close();
			testRs = null;
		}
		catch (Exception e)
		{
			if (e.getMessage().indexOf("vochangedate") >= 0)
			{
			   try
			   {
				   dlink.execute("alter table vocational add vochangedate timestamp",false);
			   }
			   catch (SQLException sqle)
			     {
				   sqle.printStackTrace();
				   JOptionPane.showMessageDialog(null,"Error " + sqle + " while trying to add vochangedate into vocational","Error",JOptionPane.ERROR_MESSAGE); 
			     }
			}
			else
			   {
				 System.out.println(e.getMessage());
			   }
		}
		
		try
		{
			String testSQL = "select vocreateversion from vocational limit 1";
			testRs = dlink.executeQuery(testSQL,false);
			testRs.close();
			testRs = null;
		}
		catch (Exception e)
		{
			if (e.getMessage().indexOf("vocreateversion") >= 0)
			{
			   try
			   {
				   // The version columns receive the VERSION field on insert and on every update.
				   dlink.execute("alter table vocational add vocreateversion text",false);
			   }
			   catch (SQLException sqle)
			     {
				   sqle.printStackTrace();
				   JOptionPane.showMessageDialog(null,"Error " + sqle + " while trying to add vocreateversion into vocational","Error",JOptionPane.ERROR_MESSAGE); 
			     }
			}
			else
			   {
				 System.out.println(e.getMessage());
			   }
		}
		
		try
		{
			String testSQL = "select vochangeversion from vocational limit 1";
			testRs = dlink.executeQuery(testSQL,false);
			testRs.close();
			testRs = null;
		}
		catch (Exception e)
		{
			if (e.getMessage().indexOf("vochangeversion") >= 0)
			{
			   try
			   {
				   dlink.execute("alter table vocational add vochangeversion text",false);
			   }
			   catch (SQLException sqle)
			     {
				   sqle.printStackTrace();
				   JOptionPane.showMessageDialog(null,"Error " + sqle + " while trying to add vochangeversion into vocational","Error",JOptionPane.ERROR_MESSAGE); 
			     }
			}
			else
			   {
				 System.out.println(e.getMessage());
			   }
		}
		
		// voibc is added through mju.checkElement with a text type rather than through the probe
		// pattern above. Any failure there is shown in an error box.
		try {
			mju.checkElement("voibc", "vocational", "text");
		}catch (Exception e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(null,"Error " + e + " while trying to add voibc into vocational","Error",JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * Prepares sql on PAMSFrame's shared connection and binds values in order to placeholders 1,
	 * 2, 3 and so on, all as strings. The number of values must therefore equal the number of "?"
	 * marks. The scroll-insensitive type is what lets getVocationalRecord call first() and
	 * getVocInfo call beforeFirst(). The caller owns the returned statement and any result set it
	 * produces.
	 */
	private PreparedStatement prepare(String sql, String... values) throws SQLException
	{
		PreparedStatement ps = PAMSFrame.getConnection().prepareStatement(sql,
				ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
		for (int i = 0; i < values.length; i++)
			ps.setString(i + 1, values[i]);
		return ps;
	}

	/**
	 * Appends each element of dataV to tempBox after its current items, without clearing the box
	 * first.
	 */
	private void loadVector(JComboBox tempBox, Vector dataV)
	{
		for(int a = 0; a < dataV.size(); a++)
			tempBox.addItem(dataV.elementAt(a));
	
	}
	
	/**
	 * Resets the form: every flag and survey checkbox off and every combo box on its first entry.
	 * Cluster boxes are reset before concentration boxes so their listeners can refill the
	 * concentration lists before index 0 is chosen in them. setSelectedIndex(0) needs at least one
	 * item in a box. txtDiploma and ibcTF are not touched here.
	 */
	public void clearStu()
	{
		chk1.setSelected(false);
		chk2.setSelected(false);
		chk3.setSelected(false);
		chk4.setSelected(false);
		chk5.setSelected(false);
		chk6.setSelected(false);
		chk7.setSelected(false);
		chk8.setSelected(false);
		chk9.setSelected(false);
		chk10.setSelected(false);
		chk11.setSelected(false);
		chk12.setSelected(false);
		chk13.setSelected(false);
		chk14.setSelected(false);
		chk15.setSelected(false);
		chk16.setSelected(false);
		chk17.setSelected(false);
		chk18.setSelected(false);
		chk19.setSelected(false);
		chk20.setSelected(false);
		chk21.setSelected(false);
		chk22.setSelected(false);
		chk23.setSelected(false);
		chk24.setSelected(false);
		
		ssur1K.setSelected(false);
		ssur2K.setSelected(false);
		ssur3K.setSelected(false);
		ssur4K.setSelected(false);
		
		psur1K.setSelected(false);
		psur2K.setSelected(false);
		psur3K.setSelected(false);
		psur4K.setSelected(false);
		psur5K.setSelected(false);
		
		csur1K.setSelected(false);
		csur2K.setSelected(false);
		csur3K.setSelected(false);
		csur4K.setSelected(false);
		
		careerIntC.setSelectedIndex(0);
		careerHelpC.setSelectedIndex(0);
		
		
		VocType1C.setSelectedIndex(0);
		VocType2C.setSelectedIndex(0);
		VocType3C.setSelectedIndex(0);
		VocType4C.setSelectedIndex(0);
		VocArea1C.setSelectedIndex(0);
		VocArea2C.setSelectedIndex(0);
		VocArea3C.setSelectedIndex(0);
		VocArea4C.setSelectedIndex(0);
		ProgType1C.setSelectedIndex(0);
		ProgType2C.setSelectedIndex(0);
		ProgType3C.setSelectedIndex(0);
		ProgType4C.setSelectedIndex(0);
		CertType1C.setSelectedIndex(0);
		CertType2C.setSelectedIndex(0);
		CertType3C.setSelectedIndex(0);
		CertType4C.setSelectedIndex(0);
		
//		 clear New Fields
		diplomaC.setSelectedIndex(0);
		postSecC.setSelectedIndex(0);
	}
	
	/**
	 * Writes the current track selections and a few flags to txt/vocSettings.txt as a template
	 * that quickSave later applies to other students. The file has 27 lines in a fixed order: four
	 * clusters, four concentrations, four program types and four certifications. Then come the
	 * portfolio, five-year-created, five-year-updated and career-awareness flags, career
	 * intention, career help, the four student survey flags and the diploma text. quickSave reads
	 * the lines back in exactly this order, so both methods must change together.
	 */
	public void saveTxt()
	{
		// The relative path resolves against the process's working directory. If the txt folder is
		// absent, the FileWriter throws and the exception is only printed.
		File file = new File("txt/vocSettings.txt");
		try
		{
			FileWriter fw = new FileWriter(file);
			PrintWriter pw = new PrintWriter(fw);

			// Combo entries are written in full, not as code prefixes, so quickSave can select the
			// identical entry again.
			String cluster1 = VocType1C.getSelectedItem().toString();
			String cluster2 = VocType2C.getSelectedItem().toString();
			String cluster3 = VocType3C.getSelectedItem().toString();
			String cluster4 = VocType4C.getSelectedItem().toString();

			String concent1 = VocArea1C.getSelectedItem().toString();
			String concent2 = VocArea2C.getSelectedItem().toString();
			String concent3 = VocArea3C.getSelectedItem().toString();
			String concent4 = VocArea4C.getSelectedItem().toString();

			String prog1 = ProgType1C.getSelectedItem().toString();
			String prog2 = ProgType2C.getSelectedItem().toString();
			String prog3 = ProgType3C.getSelectedItem().toString();
			String prog4 = ProgType4C.getSelectedItem().toString();

			String local1 = CertType1C.getSelectedItem().toString();
			String local2 = CertType2C.getSelectedItem().toString();
			String local3 = CertType3C.getSelectedItem().toString();
			String local4 = CertType4C.getSelectedItem().toString();
			
			String carint = careerIntC.getSelectedItem().toString();
			String carhelp = careerHelpC.getSelectedItem().toString();
			
			
			String dipEnd = txtDiploma.getText().trim();
					
			boolean ssur1 = ssur1K.isSelected();
			boolean ssur2 = ssur2K.isSelected();
			boolean ssur3 = ssur3K.isSelected();
			boolean ssur4 = ssur4K.isSelected();
			// Booleans print as "true" or "false"; quickSave treats only the exact text "true" as
			// set.
			boolean hasPort = chk21.isSelected();
			boolean createdfiveyear = chk23.isSelected();
			boolean updatedfiveyear = chk24.isSelected();
			boolean careeraware = chk22.isSelected();
			
			pw.println(cluster1);
			pw.println(cluster2);
			pw.println(cluster3);
			pw.println(cluster4);
			
			pw.println(concent1);
			pw.println(concent2);
			pw.println(concent3);
			pw.println(concent4);
			
			pw.println(prog1);
			pw.println(prog2);
			pw.println(prog3);
			pw.println(prog4);
			
			pw.println(local1);
			pw.println(local2);
			pw.println(local3);
			pw.println(local4);
			
			pw.println(hasPort);
			pw.println(createdfiveyear);
			pw.println(updatedfiveyear);
			pw.println(careeraware);
			
			pw.println(carint);
			pw.println(carhelp);
			
			pw.println(ssur1);
			pw.println(ssur2);
			pw.println(ssur3);
			pw.println(ssur4);
			
			pw.println(dipEnd);
			// The whole file is rewritten on each call, since FileWriter(File) opens it without
			// append mode.
			pw.flush();
			pw.close();
			
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Applies the template saved by saveTxt to the form, then saves it for the given student
	 * through saveStuFL, which may ask before overwriting an existing record. clearStu runs first,
	 * so flags read as anything but "true" stay off. If the file is shorter than 27 lines,
	 * readLine returns null and the next equals call throws. The exception is printed and no save
	 * happens.
	 */
	public void quickSave(String year, String idnum, String school, String district)
	{
		File file = new File("txt/vocSettings.txt");
		try
		{
			FileReader fr = new FileReader(file);
			BufferedReader br = new BufferedReader(fr);
			
			clearStu();

			// Selecting each cluster fires its listener and refills the matching concentration
			// box, so the concentration lines read next can find their entries. A line that
			// matches no entry in a non-editable box leaves that box's selection unchanged.
			VocType1C.setSelectedItem(br.readLine());
			VocType2C.setSelectedItem(br.readLine());
			VocType3C.setSelectedItem(br.readLine());
			VocType4C.setSelectedItem(br.readLine());
			
			VocArea1C.setSelectedItem(br.readLine());
			VocArea2C.setSelectedItem(br.readLine());
			VocArea3C.setSelectedItem(br.readLine());
			VocArea4C.setSelectedItem(br.readLine());
			
			ProgType1C.setSelectedItem(br.readLine());
			ProgType2C.setSelectedItem(br.readLine());
			ProgType3C.setSelectedItem(br.readLine());
			ProgType4C.setSelectedItem(br.readLine());
			
			CertType1C.setSelectedItem(br.readLine());
			CertType2C.setSelectedItem(br.readLine());
			CertType3C.setSelectedItem(br.readLine());
			CertType4C.setSelectedItem(br.readLine());
			
			// Flag lines follow saveTxt's order: portfolio (chk21), five-year created (chk23),
			// five-year updated (chk24), career awareness (chk22).
			String test = br.readLine();
			
			if (test.equals("true"))
				chk21.setSelected(true);
			
			test = br.readLine();
			if (test.equals("true"))
				chk23.setSelected(true);
			
			test = br.readLine();
			if (test.equals("true"))
				chk24.setSelected(true);
			
			test = br.readLine();
			if (test.equals("true"))
				chk22.setSelected(true);
			
			careerIntC.setSelectedItem(br.readLine());
			careerHelpC.setSelectedItem(br.readLine());
			
			test = br.readLine();
			if (test.equals("true"))
				ssur1K.setSelected(true);
			
			test = br.readLine();
			if (test.equals("true"))
				ssur2K.setSelected(true);
			
			test = br.readLine();
			if (test.equals("true"))
				ssur3K.setSelected(true);
			
			test = br.readLine();
			if (test.equals("true"))
				ssur4K.setSelected(true);
			
			
			// The last line holds the endorsement codes as they were in txtDiploma. A missing line
			// leaves the field empty.
			txtDiploma.setText(br.readLine());
			
			// Saving uses the values now in the form. The outcome is reported only through
			// goodsave, not through a message box.
			saveStuFL(year, idnum, school, district);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}	
	}
	
	
	/**
	 * Gets the ResultSet, in this case, the vocational record.
	 * 
	 * @param String for student "sidno".
	 */
	public ResultSet getVocationalResultSet(String sidno)
	{
		// Loads the record for sidno and returns the shared vors cursor, positioned on the row
		// getVocationalRecord chose, or null when the student has no rows. The next load replaces
		// it.
		getVocationalRecord(sidno);
		return vors;
	}
	
	/**
	 * Gets the ResultSet, in this case, the vocational record.
	 * 
	 * @param String for student "sidno".
	 * @return String for student "voyear".
	 */
	public String getYearFromVocationalRecord(String sidno)
	{
		// Returns the voyear of the chosen row, or "" when the student has no vocational rows in
		// this district.
		String year = "";
		
		getVocationalRecord(sidno);
		
		if (vors != null)
			year = pePersonnelFunctions.getValue(vors,"voyear");
		
		return year;
	}
	
	/**
	 * Gets the vocational record, but does not return it.
	 * 
	 * @param String for student "sidno".
	 */
	public void getVocationalRecord(String sidno)
	{
			// Most recent year first.
		String query = "select * from vocational where vodistrict = ? and vosidno = ? order by voyear DESC";

			// Selects every row for this.district and sidno, newest voyear first. It leaves vors
			// on the first row that isVocationalRecordBlank judges not blank, so the form shows
			// the latest year that holds data. vocheck records whether any row exists, and
			// getVocCheck and loadStu depend on both fields.
			try
			{
				vors = prepare(query, this.district, sidno).executeQuery();
				
				// first() needs the scrollable statement that prepare creates. It returns false on
				// an empty result, which sends control to the else branch below.
				vocheck = vors.first();
				
				if (vocheck)
				{
				  // Example: the newest row has every inspected column blank or "N", and the next
				  // row has a "Y" flag. The loop skips the first row and returns with the cursor
				  // on the second.
				  do
				  {
					// Add check here for blank Vocational Record values.
					// If entire Vocational Record is blank, then skip over.
					// Will get the last year that has values in above SQL Query first,
					// but we need to make sure that the values are not blank.
					if (!isVocationalRecordBlank(vors))
					{
						// Exit if not blank.  These values will be used for the GUI portion of the Vocational page.
						return;
					}
				  } while (vors.next());
				  
				  // All records are blank, so fall back to the first row.
				  vors.first();
				}
				else
				    vors = null;
			}
			catch (Exception ex)
			{
				System.out.println("An error occurred while retrieving correct Vocational Record to use, in " +
								"loadStu() in stVoc1Panel, Student ID: '" + sidno + "', SQL Query: " +
								query);
				ex.printStackTrace();
			}
	}
	
	/**
	 * Check to see if the Vocational Record Values are "Blank".
	 * If a Vocational Record is "Blank", then do not list it on the
	 * GUI Vocational Tab.
	 * 
	 * @param ResultSet object with Vocational Record data.
	 * @return boolean set to "true" if the data is blank; "false" if it
	 *                  has data.
	 */
	private boolean isVocationalRecordBlank(ResultSet rs)
	{
		// Treats a row as blank when every inspected column is null, empty or "N" after trimming;
		// any other value, such as "Y" or a code, makes it non-blank. Columns are read by position
		// from 6 up to one before the last, so the first five columns and the final one are never
		// inspected. Adding a column at the end shifts which column goes unchecked. The loop ends
		// as soon as one non-blank value is found.
		boolean blankRecord = true;
		
		try
		{
			int columns = rs.getMetaData().getColumnCount();
			
			// Loop through the fields of the Vocational Record ResultSet, starting at column 6,
			// and check to see if values are blank.  This will be used to see if we can use a
			// year before the latest year found.
			for (int i = 6; i < columns && blankRecord; i++)
			{
				// Null is mapped to "" before trimming, so SQL nulls and empty strings count
				// alike.
				String data = (rs.getString(i) == null ? "" : rs.getString(i).trim());
				
				if (!(data.equals("") || data.equals("N")))
				{
					// Return "false" if one field is not blank.
					blankRecord = false;
				}
			}
		}
		catch (Exception ex)
		{
			System.out.println("An error occurred while checking to see if the " +
							   "Vocational Record is blank, in isVocationalRecordBlank() in stVoc1Panel!");
			ex.printStackTrace();
			
			// After an error the method still returns the current flag. That flag is true unless a
			// non-blank value was seen before the failure, so the caller moves on to the next row.
			JOptionPane.showMessageDialog(this,
					"An error occurred while checking to see if the Vocational Record is blank!",
					"Error",
					JOptionPane.ERROR_MESSAGE);
		}
		
		return blankRecord;
	}
	
	/**
	 * Set the district to look for in the vocational table.  Can be
	 * different for out-of-district querying.
	 *
	 * @param String for student's district.
	 */
	public void setDistrict(String district)
	{
		// The stored district drives getVocationalRecord, getVocInfo and update_diplomaField. The
		// save methods take their district as a parameter instead.
		this.district = district;
	}
	
	/**
	 * Loads the chosen vocational row for sidno and copies it into every form control. Flags come
	 * from getVocCheck, which returns false for every column when no row exists, so they clear on
	 * their own. Each combo takes index 0 for an empty stored value and otherwise the entry
	 * formatBox finds by prefix. Cluster boxes are set before concentration boxes because
	 * selecting a cluster refills its concentration list. The reverse order would look a
	 * concentration up in the wrong or empty list.
	 */
	public void loadStu(String sidno)
	{
		getVocationalRecord(sidno);
		
		chk1.setSelected(getVocCheck("vovodisabled"));
		chk2.setSelected(getVocCheck("vovodisadv"));
		chk3.setSelected(getVocCheck("vovonontrad"));
		chk4.setSelected(getVocCheck("vovosingleparent"));
		chk5.setSelected(getVocCheck("vovodisphome"));
		chk6.setSelected(getVocCheck("vovospecialpop"));
		chk7.setSelected(getVocCheck("vovogradelig"));
		chk8.setSelected(getVocCheck("vovoungraded"));
		chk9.setSelected(getVocCheck("vovocontedvocps"));
		chk10.setSelected(getVocCheck("vovocontedvoc"));
		chk11.setSelected(getVocCheck("vovocontedaca"));
		chk12.setSelected(getVocCheck("vovoempinfield"));
		chk13.setSelected(getVocCheck("vovoemployeed"));
		chk14.setSelected(getVocCheck("vovomilitary"));
		chk15.setSelected(getVocCheck("vovoempother"));
		chk16.setSelected(getVocCheck("vovofollowup"));
		chk17.setSelected(getVocCheck("vovoieppassed"));
		chk18.setSelected(getVocCheck("vovocapstone"));
		chk19.setSelected(getVocCheck("vovoacapassing"));
		chk20.setSelected(getVocCheck("vovoposttest"));
		chk21.setSelected(getVocCheck("vovoportfolio"));
		chk22.setSelected(getVocCheck("vovocareeraware"));
		chk23.setSelected(getVocCheck("vovocreatedfiveyear"));
		chk24.setSelected(getVocCheck("vovoupdatedfiveyear"));
		
		ssur1K.setSelected(getVocCheck("vocareerchoice"));
		ssur2K.setSelected(getVocCheck("vorelhighcourse"));
		ssur3K.setSelected(getVocCheck("voenroll"));
		ssur4K.setSelected(getVocCheck("vomajorinf"));
		
		psur1K.setSelected(getVocCheck("vopaware"));
		psur2K.setSelected(getVocCheck("vopinvolved"));
		psur3K.setSelected(getVocCheck("voplearn"));
		psur4K.setSelected(getVocCheck("voplogical"));
		psur5K.setSelected(getVocCheck("vopcurriculum"));
		
		csur1K.setSelected(getVocCheck("vocmajor"));
		csur2K.setSelected(getVocCheck("vocadequate"));
		csur3K.setSelected(getVocCheck("voctechprep"));
		csur4K.setSelected(getVocCheck("vocworkbased"));
						
		if(vocheck)
		{
			// Example: vovotype1 holds "AB". formatBox(2, ...) returns the entry starting "AB",
			// and selecting it refills VocArea1C. Later, vovoarea1 "AB01" is matched on four
			// characters among the refilled entries.
			if(pePersonnelFunctions.getValue(vors,"vovotype1").equals(""))
				VocType1C.setSelectedIndex(0);
			else
				VocType1C.setSelectedItem(formatBox(2, VocType1C, pePersonnelFunctions.getValue(vors,"vovotype1")));
			
			if(pePersonnelFunctions.getValue(vors,"vovotype2").equals(""))
				VocType2C.setSelectedIndex(0);
			else
				VocType2C.setSelectedItem(formatBox(2, VocType2C, pePersonnelFunctions.getValue(vors,"vovotype2")));
			
			if(pePersonnelFunctions.getValue(vors,"vovotype3").equals(""))
				VocType3C.setSelectedIndex(0);
			else
				VocType3C.setSelectedItem(formatBox(2, VocType3C, pePersonnelFunctions.getValue(vors,"vovotype3")));
			
			if(pePersonnelFunctions.getValue(vors,"vovotype4").equals(""))
				VocType4C.setSelectedIndex(0);
			else
				VocType4C.setSelectedItem(formatBox(2, VocType4C, pePersonnelFunctions.getValue(vors,"vovotype4")));

			if(pePersonnelFunctions.getValue(vors,"vovoarea1").equals(""))
				VocArea1C.setSelectedIndex(0);
			else
				VocArea1C.setSelectedItem(formatBox(4, VocArea1C, pePersonnelFunctions.getValue(vors,"vovoarea1")));
			
			if(pePersonnelFunctions.getValue(vors,"vovoarea2").equals(""))
				VocArea2C.setSelectedIndex(0);
			else
				VocArea2C.setSelectedItem(formatBox(4, VocArea2C, pePersonnelFunctions.getValue(vors,"vovoarea2")));
			
			if(pePersonnelFunctions.getValue(vors,"vovoarea3").equals(""))
				VocArea3C.setSelectedIndex(0);
			else
				VocArea3C.setSelectedItem(formatBox(4, VocArea3C, pePersonnelFunctions.getValue(vors,"vovoarea3")));
			
			if(pePersonnelFunctions.getValue(vors,"vovoarea4").equals(""))
				VocArea4C.setSelectedIndex(0);
			else
				VocArea4C.setSelectedItem(formatBox(4, VocArea4C, pePersonnelFunctions.getValue(vors,"vovoarea4")));

			if(pePersonnelFunctions.getValue(vors,"voprogtype1").equals(""))
				ProgType1C.setSelectedIndex(0);
			else
				ProgType1C.setSelectedItem(formatBox(2, ProgType1C, pePersonnelFunctions.getValue(vors,"voprogtype1")));
			
			if(pePersonnelFunctions.getValue(vors,"voprogtype2").equals(""))
				ProgType2C.setSelectedIndex(0);
			else
				ProgType2C.setSelectedItem(formatBox(2, ProgType2C, pePersonnelFunctions.getValue(vors,"voprogtype2")));
			
			if(pePersonnelFunctions.getValue(vors,"voprogtype3").equals(""))
				ProgType3C.setSelectedIndex(0);
			else
				ProgType3C.setSelectedItem(formatBox(2, ProgType3C, pePersonnelFunctions.getValue(vors,"voprogtype3")));
			
			if(pePersonnelFunctions.getValue(vors,"voprogtype4").equals(""))
				ProgType4C.setSelectedIndex(0);
			else
				ProgType4C.setSelectedItem(formatBox(2, ProgType4C, pePersonnelFunctions.getValue(vors,"voprogtype4")));
			
			if(pePersonnelFunctions.getValue(vors,"vocerttype1").equals(""))
				CertType1C.setSelectedIndex(0);
			else
				CertType1C.setSelectedItem(formatBox(2, CertType1C, pePersonnelFunctions.getValue(vors,"vocerttype1")));
			
			if(pePersonnelFunctions.getValue(vors,"vocerttype2").equals(""))
				CertType2C.setSelectedIndex(0);
			else
				CertType2C.setSelectedItem(formatBox(2, CertType2C, pePersonnelFunctions.getValue(vors,"vocerttype2")));
			
			if(pePersonnelFunctions.getValue(vors,"vocerttype3").equals(""))
				CertType3C.setSelectedIndex(0);
			else
				CertType3C.setSelectedItem(formatBox(2, CertType3C, pePersonnelFunctions.getValue(vors,"vocerttype3")));
			
			if(pePersonnelFunctions.getValue(vors,"vocerttype4").equals(""))
				CertType4C.setSelectedIndex(0);
			else
				CertType4C.setSelectedItem(formatBox(2, CertType4C, pePersonnelFunctions.getValue(vors,"vocerttype4")));
			
			// vodiploma_end2 holds the ", "-joined codes and goes into txtDiploma unchanged.
			if (pePersonnelFunctions.getValue(vors,"vodiploma_end2").equals(""))
				txtDiploma.setText("");
			else
				txtDiploma.setText(pePersonnelFunctions.getValue(vors,"vodiploma_end2"));	
			
			// Postsecondary plans, career intention and career help are also stored as
			// two-character prefixes and matched back the same way.
			if (pePersonnelFunctions.getValue(vors, "vopostsec").equals(""))
				postSecC.setSelectedIndex(0);
			else
				postSecC.setSelectedItem(formatBox(2, postSecC, pePersonnelFunctions.getValue(vors, "vopostsec")));
			
			// build new fields
			if (pePersonnelFunctions.getValue(vors, "vocareerint").equals(""))
				careerIntC.setSelectedIndex(0);
			else
				careerIntC.setSelectedItem(formatBox(2, careerIntC, pePersonnelFunctions.getValue(vors, "vocareerint")));
			
			if (pePersonnelFunctions.getValue(vors, "vocareerhelp").equals(""))
				careerHelpC.setSelectedIndex(0);
			else
				careerHelpC.setSelectedItem(formatBox(2, careerHelpC, pePersonnelFunctions.getValue(vors, "vocareerhelp")));
			
			// voibc is shown as stored. ibcPicker replaces it when the field is pressed.
			if(pePersonnelFunctions.getValue(vors, "voibc").equals(""))
				ibcTF.setText("");
			else
				ibcTF.setText(pePersonnelFunctions.getValue(vors, "voibc"));
			
		}
		else
		{
			// There is no row for this student, so every combo goes back to its first entry and
			// the endorsement text is emptied.
			VocType1C.setSelectedIndex(0);
			VocType2C.setSelectedIndex(0);
			VocType3C.setSelectedIndex(0);
			VocType4C.setSelectedIndex(0);
			VocArea1C.setSelectedIndex(0);
			VocArea2C.setSelectedIndex(0);
			VocArea3C.setSelectedIndex(0);
			VocArea4C.setSelectedIndex(0);
			ProgType1C.setSelectedIndex(0);
			ProgType2C.setSelectedIndex(0);
			ProgType3C.setSelectedIndex(0);
			ProgType4C.setSelectedIndex(0);
			CertType1C.setSelectedIndex(0);
			CertType2C.setSelectedIndex(0);
			CertType3C.setSelectedIndex(0);
			CertType4C.setSelectedIndex(0);
			
			// build new fields
			txtDiploma.setText("");
			postSecC.setSelectedIndex(0);
			careerIntC.setSelectedIndex(0);
			careerHelpC.setSelectedIndex(0);
		}
	}
	
	/**
	 * Turns a stored code into the full box entry that starts with it. data is trimmed and cut or
	 * padded to strlen characters. Each entry is then selected in turn, and the first whose first
	 * strlen characters are equal is returned. Example: with data "AB" and entries "" and "AB
	 * Sample", "" is shorter than 2 and skipped, and "AB Sample" matches. With no match, the box
	 * returns to index 0 and the trimmed data is returned; setSelectedItem cannot find that value,
	 * so index 0 stays.
	 */
	private String formatBox(int strlen, JComboBox tempBox, String data)
	{
		if(data == null) return "";
		if(data.equals("")) return data;
		
		data = data.trim();
		String str = "";
		String boxstr = "";
		String returninfo = data;
		// Padding appends strlen - datalen + 1 spaces. "A" with strlen 2 becomes "A  ", and
		// substring(0, 2) gives "A ", which matches only entries starting "A ".
		if(data.length() < strlen)
		{	
			int datalen = data.length();
			for(int a = 0; a <= (strlen - datalen); a++)
			{	
				data = data + " ";
			}
		}
		str = data.substring(0,strlen);
		
		
		// items is the last index. An empty box gives -1, so the loop and the final reset are both
		// skipped.
		int items = tempBox.getItemCount() - 1;
		
		for(int a = 0; a <= items; a++)
		{
			// Selecting each entry on the way fires the box's action listeners. For a cluster box,
			// every entry tried refills the concentration box, and the last selection made decides
			// its final contents.
			tempBox.setSelectedIndex(a);
			boxstr = (String)tempBox.getSelectedItem();
			if(boxstr.length() >= strlen)
			{
				if(boxstr.substring(0,strlen).equals(str))
					return boxstr;
		
			}
		}
		if(items >= 0) tempBox.setSelectedIndex(0);
		return returninfo;
	}
	
	/**
	 * Returns true only when a row is loaded and the named column equals "Y", ignoring case. "N",
	 * blank or any other value, and the no-row case, give false. It reads whichever row vors is
	 * on, so getVocationalRecord must run first.
	 */
	public boolean getVocCheck(String data)
	{
		boolean flag = false;
		if(vocheck)
		{
			String value = pePersonnelFunctions.getValue(vors,data);
			if(value.toUpperCase().equals("Y"))
			{	
				flag = true;
			}
			else if(value.toUpperCase().equals("N"))
			{	
				flag = false;
			}
		}	
		return flag;

	}
	/**
	 * Builds the form panel from the shared component fields. The top holds two twelve-row grids
	 * of flag rows, with the survey button beside the chk2 row. Below them is a three-column strip
	 * for diploma endorsements, postsecondary plans and IBC. At the bottom sit the header row and
	 * a four-column grid, one row per track.
	 */
	public JPanel doVoc()
	{
		JPanel jp = new JPanel(new BorderLayout());
		JPanel northP = new JPanel(new BorderLayout());
		JPanel southP = new JPanel(new BorderLayout());
		JPanel panel1 = new JPanel(new GridLayout(12,1));
		JPanel panel2 = new JPanel(new GridLayout(12,1));
		JPanel panel2a = new JPanel(new GridLayout(1, 3));
		JPanel panel3 = new JPanel(new GridLayout(5,1));

		JPanel voc1P = new JPanel(new BorderLayout());
		JPanel voc2P = new JPanel(new BorderLayout());
		JPanel voc3P = new JPanel(new BorderLayout());
		JPanel voc4P = new JPanel(new BorderLayout());
		JPanel voc5P = new JPanel(new BorderLayout());
		JPanel voc6P = new JPanel(new BorderLayout());
		JPanel voc7P = new JPanel(new BorderLayout());
		JPanel voc8P = new JPanel(new BorderLayout());
		JPanel voc9P = new JPanel(new BorderLayout());
		JPanel voc10P = new JPanel(new BorderLayout());
		JPanel voc11P = new JPanel(new BorderLayout());
		JPanel voc12P = new JPanel(new BorderLayout());
		JPanel voc13P = new JPanel(new BorderLayout());
		JPanel voc13Pb = new JPanel(new BorderLayout());
		JPanel voc14P = new JPanel(new BorderLayout());
		JPanel voc15P = new JPanel(new BorderLayout());
		JPanel voc16P = new JPanel(new BorderLayout());
		JPanel voc17P = new JPanel(new BorderLayout());
		JPanel voc18P = new JPanel(new BorderLayout());
		JPanel voc19P = new JPanel(new BorderLayout());
		JPanel voc20P = new JPanel(new BorderLayout());
		JPanel voc21P = new JPanel(new BorderLayout());
		JPanel voc22P = new JPanel(new BorderLayout());
		JPanel voc23P = new JPanel(new BorderLayout());
		JPanel voc24P = new JPanel(new BorderLayout());
		JPanel voc25P = new JPanel(new BorderLayout());
		JPanel voc26P = new JPanel(new BorderLayout());
		JPanel voc27P = new JPanel(new BorderLayout());
		
		JPanel labelP = new JPanel(new GridLayout(1,4));
		JPanel clusP = new JPanel(new GridLayout(5,1));
		JPanel clus1P = new JPanel(new GridLayout(1,4));
		JPanel clus2P = new JPanel(new GridLayout(1,4));
		JPanel clus3P = new JPanel(new GridLayout(1,4));
		JPanel clus4P = new JPanel(new GridLayout(1,4));
		
		JLabel vocClusL = new JLabel("Cluster");
		JLabel vocConL = new JLabel("Concentration");
		JLabel vocProgL = new JLabel("Program Type");
		JLabel vocLocalL = new JLabel("Local/Industrial");
		
		jp.setOpaque(false);
		northP.setOpaque(false);
		southP.setOpaque(false);
		panel1.setOpaque(false);
		panel2a.setOpaque(false);
		panel2.setOpaque(false);
		panel3.setOpaque(false);
		voc1P.setOpaque(false);
		voc2P.setOpaque(false);
		voc3P.setOpaque(false);
		voc4P.setOpaque(false);
		voc5P.setOpaque(false);
		voc6P.setOpaque(false);
		voc7P.setOpaque(false);
		voc8P.setOpaque(false);
		voc9P.setOpaque(false);
		voc10P.setOpaque(false);
		voc11P.setOpaque(false);
		voc12P.setOpaque(false);
		voc13P.setOpaque(false);
		voc13Pb.setOpaque(false);
		voc14P.setOpaque(false);
		voc15P.setOpaque(false);
		voc16P.setOpaque(false);
		voc17P.setOpaque(false);
		voc18P.setOpaque(false);
		voc19P.setOpaque(false);
		voc20P.setOpaque(false);
		voc21P.setOpaque(false);
		voc22P.setOpaque(false);
		voc23P.setOpaque(false);
		voc24P.setOpaque(false);
		voc25P.setOpaque(false);
		voc26P.setOpaque(false);
		voc27P.setOpaque(false);

		chk1.setOpaque(false);
		chk2.setOpaque(false);
		chk3.setOpaque(false);
		chk4.setOpaque(false);
		chk5.setOpaque(false);
		chk6.setOpaque(false);
		chk7.setOpaque(false);
		chk8.setOpaque(false);
		chk9.setOpaque(false);
		chk10.setOpaque(false);
		chk11.setOpaque(false);
		chk12.setOpaque(false);
		chk13.setOpaque(false);
		chk14.setOpaque(false);
		chk15.setOpaque(false);
		chk16.setOpaque(false);
		chk17.setOpaque(false);
		chk18.setOpaque(false);
		chk19.setOpaque(false);
		chk20.setOpaque(false);
		chk21.setOpaque(false);
		chk22.setOpaque(false);
		chk23.setOpaque(false);
		chk24.setOpaque(false);
		
		labelP.setOpaque(false);
		clusP.setOpaque(false);
		clus1P.setOpaque(false);
		clus2P.setOpaque(false);
		clus3P.setOpaque(false);
		clus4P.setOpaque(false);
		
		// Only the left grid gets a preferred size. Its 300 × 300 leaves the right grid, placed in
		// BorderLayout.CENTER, with the remaining width.
		panel1.setPreferredSize(new Dimension(300,300));
		
		voc1P.add(chk1,BorderLayout.WEST);
		voc1P.add(new PAMSLabel("Vocational Population disabled."),BorderLayout.CENTER);
		
		voc2P.add(chk3,BorderLayout.WEST);
		voc2P.add(new PAMSLabel("Vocational Population Non-Traditional."),BorderLayout.CENTER);
		
		voc3P.add(chk5,BorderLayout.WEST);
		voc3P.add(new PAMSLabel("Vocational Population Displaced Homemaker."),BorderLayout.CENTER);
		
		voc4P.add(chk7,BorderLayout.WEST);
		voc4P.add(new PAMSLabel("Vocational Student Graduation Eligible."),BorderLayout.CENTER);
		
		voc5P.add(chk8,BorderLayout.WEST);
		voc5P.add(new PAMSLabel("Vocational Student Ungraded."),BorderLayout.CENTER);
				
		voc6P.add(chk12,BorderLayout.WEST);
		voc6P.add(new PAMSLabel("Student employed in field trained."),BorderLayout.CENTER);
		
		voc7P.add(chk13,BorderLayout.WEST);
		voc7P.add(new PAMSLabel("Vocational Student Employed."),BorderLayout.CENTER);
		
		voc8P.add(chk15,BorderLayout.WEST);
		voc8P.add(new PAMSLabel("Vocational Student Deceased or Arrested."),BorderLayout.CENTER);
		
		voc9P.add(chk17,BorderLayout.WEST);
		voc9P.add(new PAMSLabel("Vocational Student IEP plan passed."),BorderLayout.CENTER);
		
		voc10P.add(chk19,BorderLayout.WEST);
		voc10P.add(new PAMSLabel("Vocational Student Passing Academic courses."),BorderLayout.CENTER);
		
		voc11P.add(chk21,BorderLayout.WEST);
		voc11P.add(new PAMSLabel("Has Portfolio."),BorderLayout.CENTER);
		
		voc12P.add(chk22,BorderLayout.WEST);
		voc12P.add(new PAMSLabel("Completed 6 or more Career Awareness Activities (CAA)."),BorderLayout.CENTER);
		
		voc13P.add(chk2,BorderLayout.WEST);
		voc13P.add(new PAMSLabel("Vocational Population disadvantaged."),BorderLayout.CENTER);
		voc13P.add(voc13Pb,BorderLayout.EAST);
		voc13Pb.add(surveyB,BorderLayout.CENTER);
		// The survey button opens the modal survey dialog, whose checkboxes and combos are the
		// same fields addItems3 saves.
		surveyB.addActionListener(new ActionListener()
		{
		  public void actionPerformed(ActionEvent e)
		  {
		      surveyButtonAction();
		  }
		});
		
	    voc14P.add(chk4,BorderLayout.WEST);
		voc14P.add(new PAMSLabel("Vocational Population Single Parent."),BorderLayout.CENTER);
		
		voc15P.add(chk6,BorderLayout.WEST);
		voc15P.add(new PAMSLabel("Receiving services from Special Population personnel."),BorderLayout.CENTER);
		
		voc16P.add(chk9,BorderLayout.WEST);
		voc16P.add(new PAMSLabel("Graduating Senior Continuing education in Vocational (Post Secondary)."),BorderLayout.CENTER);
		
		voc17P.add(chk10,BorderLayout.WEST);
		voc17P.add(new PAMSLabel("Student continuing education in Vocational program."),BorderLayout.CENTER);
		
		voc18P.add(chk11,BorderLayout.WEST);
		voc18P.add(new PAMSLabel("Student continuing education in Academic program."),BorderLayout.CENTER);
		
		voc19P.add(chk14,BorderLayout.WEST);
		voc19P.add(new PAMSLabel("Vocational Student enlisted in Military."),BorderLayout.CENTER);
		
		voc20P.add(chk16,BorderLayout.WEST);
		voc20P.add(new PAMSLabel("Student Passed course.  Follow up enrollment."),BorderLayout.CENTER);
		
		voc21P.add(chk18,BorderLayout.WEST);
		voc21P.add(new PAMSLabel("Completed 2 yr. Occupational program and has job in related field."),BorderLayout.CENTER);
		
		voc22P.add(chk20,BorderLayout.WEST);
		voc22P.add(new PAMSLabel("Demonstrated academic attainment on pre-test/post-test."),BorderLayout.CENTER);
		
		voc23P.add(chk23,BorderLayout.WEST);
		voc23P.add(new PAMSLabel("Created a 5-year Education Plan -- Only Grade 8 can do this."),BorderLayout.CENTER);
		
		voc24P.add(chk24,BorderLayout.WEST);
		voc24P.add(new PAMSLabel("Updated Five year Education Plan."),BorderLayout.CENTER);
		
		voc25P.add(new PAMSLabel("Diploma Endorsements"),BorderLayout.WEST);
		
		txtDiploma.setBackground(new Color(204,204,204));
		// Each mouse press opens a new endorsement dialog, whose selection replaces the field text
		// when that dialog is closed.
		txtDiploma.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				build_diplomaBox();
				System.out.println("Diploma box built!");
			}
		});
		voc25P.add(txtDiploma, BorderLayout.CENTER);
		
		voc26P.add(new PAMSLabel("Postsecondary Plans"),BorderLayout.WEST);
		manualReader myManualReader = new manualReader();
		// A fresh model from the postsecondary_plans list replaces the one jbInit set.
		// SteppedComboBoxUI lets the popup grow wider than the box for long entries.
		postSecC.setModel(new DefaultComboBoxModel(myManualReader.getVector("postsecondary_plans")));
		postSecC.setUI(new SteppedComboBoxUI());
		voc26P.add(postSecC, BorderLayout.CENTER);
		
		voc27P.add(new PAMSLabel("IBC"),BorderLayout.WEST);
		ibcTF.setBackground(new Color(204,204,204));
		ibcTF.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent me) {
				ibcPicker();
			}
		});
		voc27P.add(ibcTF, BorderLayout.CENTER);
		
	
		labelP.add(vocClusL);
		labelP.add(vocConL);
		labelP.add(vocProgL);
		labelP.add(vocLocalL);

		clus1P.add(VocType1C);
		clus2P.add(VocType2C);
		clus3P.add(VocType3C);
		clus4P.add(VocType4C);

		clus1P.add(VocArea1C);
		clus2P.add(VocArea2C);
		clus3P.add(VocArea3C);
		clus4P.add(VocArea4C);
		
		clus1P.add(ProgType1C);
		clus2P.add(ProgType2C);
		clus3P.add(ProgType3C);
		clus4P.add(ProgType4C);
		
		clus1P.add(CertType1C);
		clus2P.add(CertType2C);
		clus3P.add(CertType3C);
		clus4P.add(CertType4C);			

		clusP.add(clus1P);
		clusP.add(clus2P);
		clusP.add(clus3P);
		clusP.add(clus4P);
		
		panel1.add(voc1P);
		panel1.add(voc2P);
		panel1.add(voc3P);
		panel1.add(voc4P);
	    panel1.add(voc5P);
	    
	    panel1.add(voc6P);
	    panel1.add(voc7P);
	    panel1.add(voc8P);
	    panel1.add(voc9P);
	    panel1.add(voc10P);
	    panel1.add(voc11P);
	   panel1.add(voc12P); 
	   
	
	    
	   // voc25P is added here and again to panel2a below. Since a component has a single parent,
	   // it ends up only in panel2a. The same holds for voc26P, added to panel2 and then to
	   // panel2a.
	   panel1.add(voc25P);  
	   
	    panel2.add(voc13P);
	    panel2.add(voc14P);
	    panel2.add(voc15P);
	    panel2.add(voc16P);
	    panel2.add(voc17P);
	    panel2.add(voc18P);
	    panel2.add(voc19P);
	    panel2.add(voc20P);
	    panel2.add(voc21P);
	    panel2.add(voc22P);
	    panel2.add(voc23P);
	    panel2.add(voc24P);
	    panel2.add(voc26P);
	    
	    panel2a.add(voc25P);

	    panel2a.add(voc26P);
	    panel2a.add(voc27P);
	    
	    // labelP is also added to southP below, which becomes its only parent, so the header
	    // appears above the track grid.
	    panel3.add(labelP);
	
		northP.add(panel1, BorderLayout.WEST);
		northP.add(panel2, BorderLayout.CENTER);
		northP.add(panel2a, BorderLayout.SOUTH);
		
		southP.add(labelP, BorderLayout.NORTH);
	    southP.add(clusP,BorderLayout.CENTER);
		
		jp.add(northP, BorderLayout.NORTH);
		jp.add(southP, BorderLayout.CENTER);
		
		return jp;
	}
	
	/**
	 * Full save with feedback: writes the template file, saves the record with saveStu, then shows
	 * a success or error box based on goodsave. goodsave is cleared first so a success from an
	 * earlier save cannot show. It ends up reflecting the last statement saveStu ran.
	 */
	public void saveRec(String year, String idnum, String school, String district)
	{
		goodsave = false;

		saveTxt();
		saveStu(year, idnum, school, district);
		if(goodsave)
		{
			String message = "Record Saved";
			JOptionPane.showMessageDialog(this,message,"Record Saved",JOptionPane.INFORMATION_MESSAGE);
		}
		else
		{
			String message = "Error while saving record.";
			JOptionPane.showMessageDialog(this,message,"Error",JOptionPane.ERROR_MESSAGE);
		}
	}
	
	/**
	 * Reports whether a row exists for district, student and year. The parameter order here is
	 * (idnum, year, district), but the values are bound as district, idnum, year. An SQL error
	 * shows a box, clears goodsave and returns false, so saveStu then tries an insert.
	 */
	private boolean saveStuCheck(String idnum, String year, String district)
	{
		String query = "Select vosidno from vocational where vodistrict = ? and vosidno = ? and voyear = ?";
		try
		{
			return prepare(query, district, idnum, year).executeQuery().next();
		}catch(SQLException e)
		{
			e.printStackTrace();
			String message = "SQL Error: saveStuCheck in stVoc1Panel:" + e + "while trying to check this record";
			JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
			this.goodsave = false;
			return false;
		}
	}
	
	/**
	 * Creates a row holding only the keys, the creating user from user.name, the current time,
	 * VERSION and the IBC text. saveStu and saveStuFL fill every other column with the
	 * saveStuUpdate call they make right after. goodsave becomes true on success and false on an
	 * SQL error.
	 */
	public void saveStuInsert(String year, String idnum, String school, String district)
	{
		try
		{
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Date tdate = new Date();
			// tday comes from SimpleDateFormat, so the literal placed in the SQL text holds only
			// digits, dashes, colons and a space.
			String tday = sdf.format(tdate);
		
		String createRec = "INSERT into vocational (voyear, voschool, vodistrict, vosidno, "+
				"vowho, vocreatedate, vocreateversion, voibc) values(?, ?, ?, ?, ?, " +
				"'" + tday + "', ?, ?)";
			
         PreparedStatement ps = prepare(createRec, year, school, district, idnum,
        		 System.getProperty("user.name"), this.VERSION, ibcTF.getText());
         ps.executeUpdate();
         ps.close();
         goodsave = true;
		

		}catch(SQLException e)
		{
			e.printStackTrace();
			String message = "SQL Error: saveStuInsert in stVoc1Panel:" + e + "while trying to save this record";
			JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
			this.goodsave = false;
		}
		
	}
	
	/**
	 * Rewrites the whole row from the form. With update set and insert cleared, addItems3 makes
	 * each addStr overload append "column = value, " to datahalf after the "UPDATE vocational SET
	 * " prefix in recshalf. Then the audit columns, voibc and vodistrict are appended with
	 * placeholders, and the row is matched by student, district and year. Bind order: user name,
	 * VERSION, IBC text and district for SET, then student, district and year for WHERE.
	 */
	public void saveStuUpdate(String year, String idnum, String district)
	{
		
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date tdate = new Date();
		String tday = sdf.format(tdate);
		recshalf = "UPDATE vocational SET ";
		datahalf = "";
		insert = false;
		update = true;

		addItems3(year);
		String updatestr = recshalf + datahalf;
		// Everything from the last comma on is cut. Example: "... vovotype1 = 'AB', voyear = 'X',
		// " becomes "... vovotype1 = 'AB', voyear = 'X'". The inx > 1 test skips the cut when no
		// comma is found.
		int inx = updatestr.lastIndexOf(",");
		if(inx > 1)
		{	
			updatestr = updatestr.substring(0, inx);
		}
		updatestr = updatestr + ", vochangewho = ?" + ", vochangedate ='" + tday + "'" + ", vochangeversion = ?" + ", voibc = ? " + ", vodistrict = ?";
		updatestr = updatestr + " where vosidno = ? and vodistrict = ? and voyear = ? ";

		try
		{
		
		// The printed SQL shows placeholders, not the bound values.
		System.out.println("vocational update = " + updatestr);
		PreparedStatement ps = prepare(updatestr, System.getProperty("user.name"), this.VERSION,
				this.ibcTF.getText(), district, idnum, district, year);
		ps.executeUpdate();
		ps.close();
		
		goodsave = true;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			String message = "SQL Error: saveStuUpdateAE in stVoc1Panel:" + e + "while trying to update  this record";
			JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
			this.goodsave = false;
		}
		
	}

	/**
	 * Updates only vodiploma_end2 from txtDiploma plus the audit columns and vodistrict, leaving
	 * flags, tracks and voibc as they are. saveStuFL uses it for its first option. Its bind list
	 * has six values: user name, VERSION and district, then student, district and year.
	 */
	public void saveStuUpdateAE(String year, String idnum, String district)
	{
		
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date tdate = new Date();
		String tday = sdf.format(tdate);
		recshalf = "UPDATE vocational SET ";
		datahalf = "";

		insert = false;
		update = true;
		// The current text length is passed as the limit, so the endorsement text is never
		// shortened here.
		addStr(txtDiploma.getText().length(),txtDiploma, "vodiploma_end2");
		String updatestr = recshalf + datahalf;
		int inx = updatestr.lastIndexOf(",");
		if(inx > 1)
		{	
			updatestr = updatestr.substring(0, inx);
		}
		updatestr = updatestr + ", vochangewho = ?" + ", vochangedate ='" + tday + "'" + ", vochangeversion = ?"+ ", vodistrict = ?";
		updatestr = updatestr + " where vosidno = ? and vodistrict = ? and voyear = ? ";

		try
		{
		
		System.out.println("vocational Academic Endorsement update = " + updatestr);
		PreparedStatement ps = prepare(updatestr, System.getProperty("user.name"), this.VERSION,
				district, idnum, district, year);
		ps.executeUpdate();
		ps.close();
		
		goodsave = true;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			String message = "SQL Error: saveStuUpdateAE in stVoc1Panel:" + e + "while trying to update the Academic Endorsement in this record";
			JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
			this.goodsave = false;
		}
		System.out.println("Inside saveStuUpdate, sql: "+updatestr);
	}
	
	
	/**
	 * Updates the row when one exists. Otherwise it inserts a skeleton row and fills it with the
	 * same full update, so goodsave ends with the result of the update.
	 */
	public void saveStu(String year, String idnum, String school, String district)
	{
		goodsave = false;
		if(saveStuCheck(idnum, year, district))
		{
			saveStuUpdate(year, idnum, district);
		}
		else
		{
			saveStuInsert(year, idnum, school, district);
			saveStuUpdate(year, idnum, district);
		}
		
		
		
	}
	
	
	/**
	 * Reads a summary of an existing row for the notice in saveStuFL. It joins stu0001 with
	 * vocational on district, student and year, taking the district from this.district. Slots 0 to
	 * 5 hold "last,first", the portfolio, five-year created, five-year updated and
	 * career-awareness flags, and the endorsement text. Slots 6 to 9 hold one track each. All
	 * slots stay null when no row matches or an error occurs.
	 */
	public String[] getVocInfo(String year, String idnum)
	{
		String[] result = new String[10]; 
		String query = "Select stlname, stfname, vovoportfolio, vovocreatedfiveyear, vovoupdatedfiveyear," + 
						" vovocareeraware, vodiploma_end2, vovotype1, vovoarea1, voprogtype1, vocerttype1," + 
						" vovotype2, vovoarea2, voprogtype2, vocerttype2," +
						" vovotype3, vovoarea3, voprogtype3, vocerttype3," +
						" vovotype4, vovoarea4, voprogtype4, vocerttype4 " +
						" from stu0001, vocational " + 
						"where stdistrict = ?" +
						" and stdistrict = vodistrict "  +
						" and stsidno = ? " +
						" and stsidno = vosidno"+ 
						" and styear = ? " +
						" and styear = voyear order by styear";
		
		try
		{
			
			ResultSet rs = prepare(query, this.district, idnum, year).executeQuery();
			// The statement is scrollable, so beforeFirst is allowed; a fresh result set already
			// sits before its first row.
			rs.beforeFirst();
			if(rs.next())
			{
				System.out.println(rs.toString());
				result[0] = (rs.getString(1))+","+(rs.getString(2));  //name
				result[1] = (rs.getString(3));  //portfolio
				result[2] = rs.getString(4);  //created 5 year
				result[3] = rs.getString(5);  //updated 5 year
				result[4] = rs.getString(6); //career aware
				result[5] = rs.getString(7);  //diploma_endorsement
				// the four cluster/concentration/program/certification tracks
				for(int i=8, j=2;i<21;i=i+4){
					// Index math: i = 8, j = 2 fills result[6] from columns 8 to 11, and i = 12, j
					// = 5 fills result[7] from 12 to 15. i = 16, j = 8 fills result[8], and i =
					// 20, j = 11 fills result[9] from 20 to 23. A track is joined as
					// "cluster-concentration-program-certification", or "NONE" when its cluster
					// column is null.
					if(rs.getString(i)!=null){
						result[i-j] = (rs.getString(i)+"-"+rs.getString(i+1)+"-"+rs.getString(i+2)+"-"+rs.getString(i+3));
					}else{
						result[i-j] = ("NONE");
					}
					j=j+3;
				}
				
			}
			
		}catch(Exception e)
		{
			e.printStackTrace();
			String message = "SQL Error: getVocInfo in stVoc1Panel:" + e + "while trying to access this record";
			JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
			this.goodsave = false;
		}
		
		
		return result;
	}
	
	/**
	 * The save quickSave uses, which asks first when a row already exists for the year. The notice
	 * shows the existing row from getVocInfo and offers three buttons, and showOptionDialog
	 * returns the chosen button's index. 0 (YES_OPTION) updates only the endorsements and 1
	 * (NO_OPTION) rewrites the whole row. 2, or closing the dialog, saves nothing and leaves
	 * goodsave false. Without a row, it inserts a skeleton and fills it the way saveStu does.
	 */
	public void saveStuFL(String year, String idnum, String school, String district)
	{
		goodsave = false;
		if(saveStuCheck(idnum, year, district))
		{
			String[] info = getVocInfo(year, idnum);
			
			
			String noticeMsg = 	"<html><center><h1><b>Notice</b></h1></center><br> The following student has vocational information for " +
								"the current year (" + year + ")" + 
								"<hr>"+
								"<table>"+
								"<tr><td>Name          </td><td>:</td><td> "+info[0]+"</td></tr>"+
								"<tr><td>idnum         </td><td>:</td><td> "+idnum+"</td></tr>"+
								"<tr><td>Has Portfolio </td><td>:</td><td> "+info[1]+"</td></tr>"+
								"<tr><td>5 Year Plan   </td><td>:</td><td> "+info[2]+"</td></tr>"+
								"<tr><td>Updated 5 year</td><td>:</td><td> "+info[3]+"</td></tr>"+
								"<tr><td>Career Aware  </td><td>:</td><td> "+info[4]+"</td></tr>"+
								"<tr><td>Endorsements  </td><td>:</td><td> "+info[5]+"</td></tr>";
								for(int i=0;i<4;i++){
									// Tracks marked "NONE" or left null are not listed.
									if(info[6+i] != null && !info[6+i].equalsIgnoreCase("none")){
										noticeMsg+="<tr><td>Track:"+info[6+i]+"</td></tr>";
									}
								}
								noticeMsg+="</table>"+
								"<hr></html>"+
								"<hr>Do you wish to update or skip this record?<br>";

			Object[] options = {"Update Academic Endorsement","Update Entire Record","Skip Record"};
			int n = JOptionPane.showOptionDialog(this, noticeMsg, "Record Overlay Notification",
											     JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE,
											     null, options, options[0]);
			if(n == JOptionPane.YES_OPTION)
			{
				saveStuUpdateAE(year, idnum, district);
			}
			else
			if(n == JOptionPane.NO_OPTION)
			{
				saveStuUpdate(year, idnum, district);
			}

			
		}
		else
		{
			saveStuInsert(year, idnum, school, district);
			saveStuUpdate(year, idnum, district);
		}
		
		
		
	}
	/**
	 * Appends every saved column to the SET list in a fixed order: flags, the four tracks,
	 * endorsements, postsecondary plans, the survey answers, and voyear last. voyear is rewritten
	 * with the same year the WHERE clause matches. An exception shows an error box, and whatever
	 * was already appended stays in datahalf.
	 */
	private void addItems3(String year)
	{
		try 
		{
			addStr(chk1, "vovodisabled");
			addStr(chk2, "vovodisadv");
			addStr(chk3, "vovonontrad");
			addStr(chk4, "vovosingleparent");
			addStr(chk5, "vovodisphome");
			addStr(chk6, "vovospecialpop");
			addStr(chk7, "vovogradelig");
			addStr(chk8, "vovoungraded");
			addStr(chk9, "vovocontedvocps");
			addStr(chk10, "vovocontedvoc");
			addStr(chk11, "vovocontedaca");
			addStr(chk12, "vovoempinfield");
			addStr(chk13, "vovoemployeed");
			addStr(chk14, "vovomilitary");
			addStr(chk15, "vovoempother");
			addStr(chk16, "vovofollowup");
			addStr(chk17, "vovoieppassed");
			addStr(chk18, "vovocapstone");
			addStr(chk19, "vovoacapassing");
			addStr(chk20, "vovoposttest");
			addStr(chk21, "vovoportfolio");
			addStr(chk22, "vovocareeraware");
			addStr(chk23, "vovocreatedfiveyear");
			addStr(chk24, "vovoupdatedfiveyear");
			
			// Prefix lengths must agree with loadStu's formatBox calls: two characters for
			// clusters, programs and certifications, four for concentrations.
			addStr(2, VocType1C, "vovotype1");
			addStr(2, VocType2C, "vovotype2");
			addStr(2, VocType3C, "vovotype3");
			addStr(2, VocType4C, "vovotype4");
			
			addStr(4, VocArea1C, "vovoarea1");
			addStr(4, VocArea2C, "vovoarea2");
			addStr(4, VocArea3C, "vovoarea3");
			addStr(4, VocArea4C, "vovoarea4");
						
			addStr(2, ProgType1C, "voprogtype1");
			addStr(2, ProgType2C, "voprogtype2");
			addStr(2, ProgType3C, "voprogtype3");
			addStr(2, ProgType4C, "voprogtype4");
			
			addStr(2, CertType1C, "vocerttype1");
			addStr(2, CertType2C, "vocerttype2");
			addStr(2, CertType3C, "vocerttype3");
			addStr(2, CertType4C, "vocerttype4");
			
			addStr(txtDiploma.getText().length(), txtDiploma, "vodiploma_end2");

			addStr(2, postSecC, "vopostsec");
			
			// Survey fields
			addStr(2, careerIntC, "vocareerint");
			// The survey columns alternate between combos and flags. Only the column names tie
			// each control to its column, so the order here has no meaning for the SQL.
			addStr(ssur1K, "vocareerchoice");
			addStr(2, careerHelpC, "vocareerhelp");
			addStr(ssur2K, "vorelhighcourse");
			addStr(ssur3K, "voenroll");
			addStr(ssur4K, "vomajorinf");
			addStr(psur1K, "vopaware");
			addStr(psur2K, "vopinvolved");
			addStr(psur3K, "voplearn");
			addStr(psur4K, "voplogical");
			addStr(psur5K, "vopcurriculum");
			addStr(csur1K, "vocmajor");
			addStr(csur2K, "vocadequate");
			addStr(csur3K, "voctechprep");
			addStr(csur4K, "vocworkbased");
			
			// voyear comes last, so its trailing ", " is the one saveStuUpdate cuts off.
			addStr(year, "voyear");

		}
		catch (Exception e)
		{
			e.printStackTrace();
			String message = "Error: " + e + " while in addItems3()";
			JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);

		}
	}
	
	/**
	 * Appends one text-area value to the SQL being built. Single quotes become backticks before
	 * the value is put inside quotes, and surrounding space is trimmed; an empty value becomes a
	 * bare SQL null. In insert mode the column name goes to recshalf and the value to datahalf. In
	 * update mode, "column = value, " goes to datahalf. The overloads below follow this pattern
	 * and differ only in where the value comes from.
	 */
	private void addStr(JTextArea temparea, String variable)
	{
		String str = "";
		str = temparea.getText();
		str = str.replace('\'', '`');
		str = str.trim();
		if(str.length() == 0) str = null;

		if(insert)
		{
			recshalf = recshalf + variable + ",";
			if(str != null)	datahalf = datahalf + "'" + str + "',";
			// In insert mode the null case appends "null, " while a value appends "'x',"; both end
			// in a comma.
			if(str == null)	datahalf = datahalf + str + ", ";
		}	
		if(update)
		{	
			if(str != null)  datahalf = datahalf + variable + " = " + "'" + str + "', ";
			if(str == null) datahalf = datahalf + variable + " = " + str + ", ";
		}
	}
	
	/**
	 * Same as the text-area form, reading a text field.
	 */
	private void addStr(JTextField tempfield, String variable)
	{
		String str = "";
		str = tempfield.getText();
		str = str.replace('\'', '`');
		str = str.trim();
		if(str.length() == 0) str = null;

		if(insert)
		{
			recshalf = recshalf + variable + ",";
			if(str != null)	datahalf = datahalf + "'" + str + "',";
			if(str == null)	datahalf = datahalf + str + ", ";
		}	
		if(update)
		{	
			if(str != null)  datahalf = datahalf + variable + " = " + "'" + str + "', ";
			if(str == null) datahalf = datahalf + variable + " = " + str + ", ";
		}
	}
	
	/**
	 * Like the text-field form, but cut to length characters after trimming: "ABCDE" with length 2
	 * is stored as 'AB'.
	 */
	private void addStr(int length, JTextField tempfield, String variable)
	{
		String str = "";
		str = tempfield.getText();
		str = str.replace('\'', '`');
		str = str.trim();
		if(str.length() > length) str = str.substring(0,length);
		if(str.length() == 0) str = null;

		if(insert)
		{
			recshalf = recshalf + variable + ",";
			if(str != null)	datahalf = datahalf + "'" + str + "',";
			if(str == null)	datahalf = datahalf + str + ", ";
		}	
		
		if(update)
		{	
			if(str != null)  datahalf = datahalf + variable + " = " + "'" + str + "', ";
			if(str == null) datahalf = datahalf + variable + " = " + str + ", ";
		}
	}
	
	/**
	 * Stores the first code characters of the selected combo entry. Example: "AB Sample" with code
	 * 2 becomes 'AB'. An entry shorter than code, such as "A", is kept whole, and no selection or
	 * a blank entry becomes SQL null.
	 */
	private void addStr(int code, JComboBox tempbox, String variable)
	{
		String str = "";
		if((String)tempbox.getSelectedItem() != null) str = (String)tempbox.getSelectedItem();
		
		str = str.replace('\'', '`');
		str = str.trim();
		if(str.length() >= code) str = str.substring(0, code); 
		if(str.length() == 0) str = null;

		if(insert)
		{
			recshalf = recshalf + variable + ",";
			if(str != null)	datahalf = datahalf + "'" + str + "',";
			if(str == null)	datahalf = datahalf + str + ", ";
		}	
		if(update)
		{	
			if(str != null)  datahalf = datahalf + variable + " = " + "'" + str + "', ";
			if(str == null) datahalf = datahalf + variable + " = " + str + ", ";
		}
		
	}
	
	/**
	 * A checkbox always gives 'Y' or 'N', never null, and getVocCheck and isVocationalRecordBlank
	 * read those letters back.
	 */
	private void addStr(JCheckBox tempbox, String variable)
	{
		String str = "N";	
		if(tempbox.isSelected()) str = "Y";
		str = str.trim();

		if(insert)
		{
			recshalf = recshalf + variable + ",";
			datahalf = datahalf + "'" + str + "',";
		}	
		if(update)
		{	
			datahalf = datahalf + variable + " = " + "'" + str + "', ";
		}
	}
	
	/**
	 * Writes the Java boolean text, 'true' or 'false', instead of Y/N.
	 */
	private void addStr(JCheckBox tempbox, String variable, boolean bol)
	{
		boolean tempbol = false;	
		if(tempbox.isSelected()) tempbol = true;

		if(insert)
		{
			recshalf = recshalf + variable + ",";
			datahalf = datahalf + "'" + tempbol + "',";
		}	
		if(update)
		{	
			datahalf = datahalf + variable + " = " + "'" + tempbol + "', ";
		}
	}
	
	/**
	 * Same pattern for a plain string. addItems3 uses it for voyear.
	 */
	private void addStr(String tempstr, String variable)
	{
		String str = "";
		str = tempstr;
		str = str.replace('\'', '`');
		str = str.trim();
		if(str.length() == 0) str = null;

		if(insert)
		{
			recshalf = recshalf + variable + ",";
			if(str != null)	datahalf = datahalf + "'" + str + "',";
			if(str == null)	datahalf = datahalf + str + ", ";
		}	
		if(update)
		{	
			if(str != null)  datahalf = datahalf + variable + " = " + "'" + str + "', ";
			if(str == null) datahalf = datahalf + variable + " = " + str + ", ";
		}
	}
	
	/**
	 * Combines two checkboxes into a two-character code, first box first: selected then unselected
	 * gives "YN". The string always has two characters, so the null branches are never taken.
	 */
	private void addStr(PAMSCheckBox pck1, PAMSCheckBox pck2, String variable)
	{
		String str = "";
		if(pck1.isSelected()) str = str + 'Y';
		else str = str + 'N';
		if(pck2.isSelected()) str = str + "Y";
		else str = str + "N";
		str = str.trim();
		if(str.length() == 0) str = null;

		if(insert)
		{
			recshalf = recshalf + variable + ",";
			if(str != null)	datahalf = datahalf + "'" + str + "',";
			if(str == null)	datahalf = datahalf + str + ", ";
		}	
		if(update)
		{	
			if(str != null)  datahalf = datahalf + variable + " = " + "'" + str + "', ";
			if(str == null) datahalf = datahalf + variable + " = " + str + ", ";
		}
	}
	
	/**
	 * Same pattern, reading a label's text.
	 */
	private void addStr(JLabel tempfield, String variable)
	{
		String str = "";
		str = tempfield.getText();
		str = str.replace('\'', '`');
		str = str.trim();
		if(str.length() == 0) str = null;

		if(insert)
		{
			recshalf = recshalf + variable + ",";
			if(str != null)	datahalf = datahalf + "'" + str + "',";
			if(str == null)	datahalf = datahalf + str + ", ";
		}	
		if(update)
		{	
			if(str != null)  datahalf = datahalf + variable + " = " + "'" + str + "', ";
			if(str == null) datahalf = datahalf + variable + " = " + str + ", ";
		}
	}
	
	
	/**
	 * Shows the student, parent and community survey in a modal 800 × 550 dialog placed at screen
	 * position 0,0. Its controls are the shared survey fields, so changes go straight into the
	 * state addItems3 saves, and nothing is stored when the dialog closes. setVisible blocks until
	 * Close disposes the dialog or the user closes the window.
	 */
	private void surveyButtonAction()
	{
		System.out.println("careerIntC item count = " + careerIntC.getItemCount());
		
		JDialog jd = new JDialog(this, true);
		Container jcon = jd.getContentPane();
		jd.setBackground(PamsColors.gold);
		jcon.setBackground(PamsColors.gold);
		jcon.setLayout(new BorderLayout());
		jd.setSize(800,550);
		jd.setLocation(0,0);
		
		JPanel centerP = new JPanel(new BorderLayout());
		// Grid sizes match the question counts: six rows for the student survey including its two
		// combos, five for parents, four for the community.
		JPanel center1P = new JPanel(new GridLayout(6,1));
		JPanel center2P = new JPanel(new GridLayout(5,1));
		JPanel center3P = new JPanel(new GridLayout(4,1));
		
		JPanel buttonP = new JPanel();
		
		miscButton closeB = new miscButton("Close","Press to close the Survey Screen",67,27,"images/bluebutton.jpg","images/bluebuttondown.jpg");
		buttonP.add(closeB);
		closeB.addActionListener(new ActionListener()
		{
		  public void actionPerformed(ActionEvent e)
		  {
			  jd.dispose();
		  }
		});
		
		JPanel cP1 = new JPanel(new BorderLayout());
		JPanel cP2 = new JPanel(new BorderLayout());
		JPanel cP3 = new JPanel(new BorderLayout());
		JPanel cP4 = new JPanel(new BorderLayout());
		JPanel cP5 = new JPanel(new BorderLayout());
		JPanel cP6 = new JPanel(new BorderLayout());
		
		JPanel cP7 = new JPanel(new BorderLayout());
		JPanel cP8 = new JPanel(new BorderLayout());
		JPanel cP9 = new JPanel(new BorderLayout());
		JPanel cP10 = new JPanel(new BorderLayout());
		JPanel cP11 = new JPanel(new BorderLayout());
		
		JPanel cP12 = new JPanel(new BorderLayout());
		JPanel cP13 = new JPanel(new BorderLayout());
		JPanel cP14 = new JPanel(new BorderLayout());
		JPanel cP15 = new JPanel(new BorderLayout());
		
		centerP.setBackground(PamsColors.gold);
		buttonP.setBackground(PamsColors.gold);
		
		center1P.setOpaque(false);
		center2P.setOpaque(false);
		center3P.setOpaque(false);
		
		cP1.setOpaque(false);
		cP2.setOpaque(false);
		cP3.setOpaque(false);
		cP4.setOpaque(false);
		cP5.setOpaque(false);
		cP6.setOpaque(false);
		cP7.setOpaque(false);
		cP8.setOpaque(false);
		cP9.setOpaque(false);
		cP10.setOpaque(false);
		cP11.setOpaque(false);
		cP12.setOpaque(false);
		cP13.setOpaque(false);
		cP14.setOpaque(false);
		cP15.setOpaque(false);
		
		ssur1K.setOpaque(false);
		ssur2K.setOpaque(false);
		ssur3K.setOpaque(false);
		ssur4K.setOpaque(false);
		
		psur1K.setOpaque(false);
		psur2K.setOpaque(false);
		psur3K.setOpaque(false);
		psur4K.setOpaque(false);
		psur5K.setOpaque(false);
		
		csur1K.setOpaque(false);
		csur2K.setOpaque(false);
		csur3K.setOpaque(false);
		csur4K.setOpaque(false);
		
		center1P.setBorder(new TitledBorder(new EtchedBorder(), "Student Survey", TitledBorder.LEADING, TitledBorder.TOP, new Font("Dialog",Font.PLAIN,11), Color.black));
		center2P.setBorder(new TitledBorder(new EtchedBorder(), "Parent Survey", TitledBorder.LEADING, TitledBorder.TOP, new Font("Dialog",Font.PLAIN,11), Color.black));
		center3P.setBorder(new TitledBorder(new EtchedBorder(), "Community Survey", TitledBorder.LEADING, TitledBorder.TOP, new Font("Dialog",Font.PLAIN,11), Color.black));
		
		center1P.add(cP1);
		center1P.add(cP2);
		center1P.add(cP3);
		center1P.add(cP4);
		center1P.add(cP5);
		center1P.add(cP6);
		
		center2P.add(cP7);
		center2P.add(cP8);
		center2P.add(cP9);
		center2P.add(cP10);
		center2P.add(cP11);
		
		center3P.add(cP12);
		center3P.add(cP13);
		center3P.add(cP14);
		center3P.add(cP15);
		
		// Four visible rows keep the career-intention dropdown short inside the dialog.
		careerIntC.setMaximumRowCount(4);
		cP1.add(new PAMSLabel("Career Intention ID"),BorderLayout.WEST);
		cP1.add(careerIntC,BorderLayout.CENTER);
		
		cP2.add(new PAMSLabel("Have you made a career choice?"),BorderLayout.CENTER);
		cP2.add(ssur1K,BorderLayout.WEST);
		
		cP3.add(new PAMSLabel("What has helped you make that choice?"),BorderLayout.WEST);
		cP3.add(careerHelpC,BorderLayout.CENTER);
		
		cP4.add(new PAMSLabel("Are your high school courses relevant to your future plans?"),BorderLayout.CENTER);
		cP4.add(ssur2K,BorderLayout.WEST);
		
		cP5.add(new PAMSLabel("Are you enrolled in courses in your career major?"),BorderLayout.CENTER);
		cP5.add(ssur3K,BorderLayout.WEST);
		
		cP6.add(new PAMSLabel("Did your career major influence your course selection?"),BorderLayout.CENTER);
		cP6.add(ssur4K,BorderLayout.WEST);
		
		cP7.add(new PAMSLabel("I am aware of the career major program(s) offered at the high school my child attends."),BorderLayout.CENTER);
		cP7.add(psur1K,BorderLayout.WEST);
		
		cP8.add(new PAMSLabel("I am involved with the scheduling of my child's classes"),BorderLayout.CENTER);
		cP8.add(psur2K,BorderLayout.WEST);
		
		cP9.add(new PAMSLabel("What my child learns in school is important to his/her future"),BorderLayout.CENTER);
		cP9.add(psur3K,BorderLayout.WEST);
		
		cP10.add(new PAMSLabel("Courses in the school are offered in a logical order"),BorderLayout.CENTER);
		cP10.add(psur4K,BorderLayout.WEST);
		
		cP11.add(new PAMSLabel("The school curriculum teaches what I think is important"),BorderLayout.CENTER);
		cP11.add(psur5K,BorderLayout.WEST);
		
		cP12.add(new PAMSLabel("Are you aware of the career major program(s) offered at the high school in your area?"),BorderLayout.CENTER);
		cP12.add(csur1K,BorderLayout.WEST);
		
		cP13.add(new PAMSLabel("Do you feel schools are doing an adequate job in preparing our students to succeed after high school?"),BorderLayout.CENTER);
		cP13.add(csur2K,BorderLayout.WEST);
		
		cP14.add(new PAMSLabel("Are you aware of the Tech Prep program in our state and the educational opportunities that this program offers?"),BorderLayout.CENTER);
		cP14.add(csur3K,BorderLayout.WEST);
		
		cP15.add(new PAMSLabel("Are you familiar with the work-based learning activities that take place at schools in your area?"),BorderLayout.CENTER);
		cP15.add(csur4K,BorderLayout.WEST);

		centerP.add(center1P,BorderLayout.NORTH);
		centerP.add(center2P,BorderLayout.CENTER);
		centerP.add(center3P,BorderLayout.SOUTH);
		
		jcon.add(centerP, BorderLayout.CENTER);
		jcon.add(buttonP,BorderLayout.SOUTH);
		jd.setVisible(true);

		
	}
	
	/**
	 * Opens a non-modal list of diploma endorsements that allows multiple selection. When the
	 * window is closed, the first two characters of each selected entry are joined with ", " and
	 * replace the text in txtDiploma. Selecting "AB Sample" and "CD Sample" gives "AB, CD", and
	 * closing with nothing selected empties the field. The dialog opens at the text field's right
	 * edge, 300 pixels below its top.
	 */
	public void build_diplomaBox(){
		// create new diploma endorsements popup box
		
		
		JDialog diplomaBox = new JDialog(this, "Diploma Endorsements", false);
		int x = txtDiploma.getX() + txtDiploma.getWidth();
		int y = txtDiploma.getY() + 300;
		diplomaBox.setSize(450, 200);
		diplomaBox.setLocation(x, y);
		diplomaBox.setBackground(new Color(102, 153, 153));
		diplomaBox.getContentPane().setLayout(new BorderLayout());
		
		JPanel diplomaPnl = new JPanel();
		diplomaPnl.setBackground(new Color(102, 153, 153));
		diplomaPnl.setLayout(new BorderLayout());
		
		manualReader myManualReader = new manualReader();
		Vector diplomaV = myManualReader.getVector("diploma_endorsements");
		// Add values to list via Vector
		JList diplomaList = new JList(diplomaV);
		diplomaList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		diplomaList.setVisibleRowCount(10);
		
		// Create the scroll pane, add the JList to it.
		JScrollPane diplomaScroller = new JScrollPane(diplomaList);
		diplomaScroller.setPreferredSize(new Dimension(60, 100));
				
		diplomaPnl.add(diplomaScroller, BorderLayout.CENTER);

		diplomaBox.getContentPane().add(diplomaPnl, BorderLayout.CENTER);
		
		diplomaBox.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				// add changes made and update T.F. with new values
				
				Object[] objDiploma = diplomaList.getSelectedValues();
				StringBuffer codes = new StringBuffer();
								
				// The ", " separator goes before every code except the first.
				for (int i = 0; i < objDiploma.length; i++) {
					if (codes.length() > 0)
						codes.append(", ");
					
					String value = (String)objDiploma[i];
					value = value.substring(0,2);
					
					codes.append(value);
				}
				txtDiploma.setText(codes.toString());		// update diploma field
				diplomaBox.dispose();						// closes/disposes of box when "x" hit
			}
		});
		
		diplomaBox.setVisible(true);
	}
	
	/**
	 * Moves an old single endorsement code into the multi-code column for the current year. It
	 * reads the first matching row for this.district, the year from GetCurrYear and the student.
	 * When vodiploma_end2 is empty and vodiploma_end is not, it copies the old code across and
	 * sets vodiploma_end to null, matching the row by recnum. SQL errors are printed and leave the
	 * row as it was.
	 */
	public void update_diplomaField(String idnum){
	// old field needs to be converted to new multi-code storage.
		GetCurrYear year = new GetCurrYear();
		String sql = "select vodiploma_end,vodiploma_end2,recnum from vocational where vodistrict = ? and voyear = ? and vosidno = ? limit 1";
		
		try{
			ResultSet rs = prepare(sql, this.district, year.getDate().toString(), idnum).executeQuery();
			if(rs.first()){
				// String.valueOf turns a SQL null into the text "null", which the next line maps
				// back to "".
				String orig = String.valueOf(rs.getString("vodiploma_end")).trim();	// old diploma field w/ one code
				if(orig.equals("null")) orig="";
				
				String newDiploma = String.valueOf(rs.getString("vodiploma_end2")).trim();	// new multi-code diploma field
				if(newDiploma.equals("null")) newDiploma="";
				
				String recnum = String.valueOf(rs.getString("recnum")).trim();
				if(recnum.equals("null")) recnum="";
				
				if(newDiploma.equals("") && !orig.equals("")){
					// move the old single code into the empty multi-code field
					PreparedStatement ps = prepare("update vocational set vodiploma_end = null, vodiploma_end2 = ?" +
							" where recnum ='" + recnum.replace("'", "''") +"'", orig);
					ps.executeUpdate();
					ps.close();
				}
				
			}
			rs.close();
			
		}catch(SQLException sqle){System.out.println("error at update_diplomaField " + sqle);} 
	}

	/**
	 * Lets the user pick an IBC code through UIListPicker from the ibc_cert list, shown with Code
	 * and Description columns. The picker's getString() result is then written into ibcTF.
	 */
	public void ibcPicker(){
		manReader manualLoader = new manReader();
		Vector headerV = new Vector();
		headerV.add("Code");
		headerV.add("Description");
		PamsData codes = manualLoader.getPamsData("ibc_cert");
		
		//add header to data vector
		codes.set_HEADER(headerV);
		
		UIListPicker lp = new UIListPicker(this,"IBC Selection",codes,false,true);
		ibcTF.setText(lp.getString());
	}
	
	/**
	 * chk1 to chk24 map one to one onto the vovo* flag columns in loadStu and addItems3, for
	 * example chk1 to vovodisabled and chk21 to vovoportfolio. Their screen order in doVoc differs
	 * from the numbering.
	 */
	public JCheckBox chk1 = new JCheckBox();
	public JCheckBox chk2 = new JCheckBox();
	public JCheckBox chk3 = new JCheckBox();
	public JCheckBox chk4 = new JCheckBox();
	public JCheckBox chk5 = new JCheckBox();
	public JCheckBox chk6 = new JCheckBox();

	public JCheckBox chk7= new JCheckBox();
	public JCheckBox chk8= new JCheckBox();
	public JCheckBox chk9 = new JCheckBox();
	public JCheckBox chk10 = new JCheckBox();
	public JCheckBox chk11 = new JCheckBox();
	public JCheckBox chk12 = new JCheckBox();
	public JCheckBox chk13 = new JCheckBox();
	public JCheckBox chk14 = new JCheckBox();

	public JCheckBox chk15 = new JCheckBox();
	public JCheckBox chk16 = new JCheckBox();
	public JCheckBox chk17 = new JCheckBox();
	public JCheckBox chk18 = new JCheckBox();
	public JCheckBox chk19 = new JCheckBox();
	public JCheckBox chk20 = new JCheckBox();
	public JCheckBox chk21 = new JCheckBox();
	public JCheckBox chk22 = new JCheckBox();
	public JCheckBox chk23 = new JCheckBox();
	public JCheckBox chk24 = new JCheckBox();
			
	/**
	 * Field initializers run before the constructor body, and jbInit replaces these combo boxes
	 * with ones built from the code lists. These first instances are therefore never placed on the
	 * form.
	 */
	public JComboBox VocType1C = new JComboBox();
	public JComboBox VocType2C = new JComboBox();
	public JComboBox VocType3C = new JComboBox();
	public JComboBox VocType4C = new JComboBox();

	public JComboBox ProgType1C = new JComboBox();
	public JComboBox ProgType2C = new JComboBox();
	public JComboBox ProgType3C = new JComboBox();
	public JComboBox ProgType4C = new JComboBox();
	
	public JComboBox CertType1C = new JComboBox();
	public JComboBox CertType2C = new JComboBox();
	public JComboBox CertType3C = new JComboBox();
	public JComboBox CertType4C = new JComboBox();

	public JComboBox VocArea1C = new JComboBox();
	public JComboBox VocArea2C = new JComboBox();
	public JComboBox VocArea3C = new JComboBox();
	public JComboBox VocArea4C = new JComboBox();
	
	/**
	 * Holds the diploma_endorsements list built in jbInit and is reset by clearStu; endorsement
	 * codes themselves are edited through txtDiploma.
	 */
	public JComboBox diplomaC = new JComboBox();
	public JComboBox postSecC = new JComboBox();
	
	// Student Survey
	public JComboBox careerIntC = new JComboBox();	// Do you have a career intention ID?
	public JComboBox careerHelpC = new JComboBox();	// What has helped you make this choice
	
	
	// Questions (Student Survey)
	public JCheckBox ssur1K = new JCheckBox();	// Have you made a career choice?
	public JCheckBox ssur2K = new JCheckBox();	// Are your high school courses relevant to your future plans?
	public JCheckBox ssur3K = new JCheckBox();	// Are you enrolled in courses in your career major?
	public JCheckBox ssur4K = new JCheckBox();	// Did your career major influence your course selection?
	
	// Questions (Parent Survey)
	public JCheckBox psur1K = new JCheckBox();	// I am aware of the career major program(s) offered at the high school my child attends
	public JCheckBox psur2K = new JCheckBox();	// I am involved with the scheduling of my child's classes
	public JCheckBox psur3K = new JCheckBox();	// What my child learns in school is important to his/her future
	public JCheckBox psur4K = new JCheckBox(); 	// Courses in the school are offered in a logical order
	public JCheckBox psur5K = new JCheckBox(); 	// The school curriculum teaches what I think is important
	
	// Questions (Community Survey)
	public JCheckBox csur1K = new JCheckBox(); 	// Are you aware of the career major program(s) offered at the high school in your area?
	public JCheckBox csur2K = new JCheckBox(); 	// Do you feel schools are doing an adequate job in preparing our students to succeed after high school?
	public JCheckBox csur3K = new JCheckBox(); 	// Are you aware of the Tech Prep program in our state and the educational opportunities that this program offers?
	public JCheckBox csur4K = new JCheckBox(); 	// Are you familiar with the work-based learning activities that take place at schools in your area?
	
	private Statement stmt = null; 
	/**
	 * Cursor on the row loadStu shows, set by getVocationalRecord; null when the student has no
	 * rows.
	 */
	private ResultSet vors = null;
	/**
	 * True when the last lookup found at least one row. When it is false, getVocCheck returns
	 * false and loadStu resets the combos.
	 */
	private boolean vocheck = false;
	private JOptionPane opt = null;
	private JDialog msg = null;
	/**
	 * recshalf holds the statement start and datahalf the growing SET or value list. Each update
	 * method resets both, and addStr fills them.
	 */
	private String recshalf;
	private String datahalf;
	private String insertstmt;
	/**
	 * These two flags select which text addStr appends. The update methods set update and clear
	 * insert before calling addStr.
	 */
	private boolean insert = false;
	private boolean update = false;
	/**
	 * Result of the last save step, read by saveRec. quickSave shows no message, so this public
	 * flag is how its outcome is seen.
	 */
	public boolean goodsave = false;
	/**
	 * Shared holder for checkElements' probe result sets.
	 */
	private ResultSet testRs = null;
	private PamsUtilities pamsu = new PamsUtilities(this);
	
	private miscButton surveyB = new miscButton("Survey", "Press to Enter Student/Parent/Community Survey Data", 67, 20,
			"images/bluebutton.jpg", "images/bluebuttondown.jpg");
	
	/**
	 * Holds the ", "-joined two-character endorsement codes written by build_diplomaBox and saved
	 * to vodiploma_end2.
	 */
	private JTextField txtDiploma = new JTextField();
	/**
	 * IBC text, saved to voibc on insert and on every full update.
	 */
	private JTextField ibcTF = new JTextField();
	
	private DataLink dlink = null;
	
	/**
	 * Starts empty. getVocationalRecord, getVocInfo and update_diplomaField filter vodistrict on
	 * it.
	 */
	String district = "";
	
	/**
	 * Written into vocreateversion and vochangeversion by the save methods.
	 */
	private String VERSION = "stVoc1Panel v.08.29.11";
	
	/**
	 * Created in jbInit and used by checkElements to add voibc.
	 */
	miscJPAMSUtils mju = null;
	
	/**
	 * Metal combo UI whose popup can be wider than the box; doVoc installs it on the postsecondary
	 * plans box.
	 */
	public class SteppedComboBoxUI extends MetalComboBoxUI
	{
		protected ComboPopup createPopup()
		{
			BasicComboPopup popup = new BasicComboPopup(comboBox)
			{
				// Width is the box width plus 100 pixels, capped at 800: a 300-pixel box gets a
				// 400-pixel popup, a 750-pixel box an 800-pixel one. Height fits the box's maximum
				// row count. The popup opens just below the box with the current selection
				// highlighted and scrolled into view, or with no selection when the index is -1.
				public void show()
				{
					Dimension popupSize = comboBox.getSize();
					
					int width = popupSize.width + 100;
					
					if (width > 800)
						width = 800;
					
					popupSize.setSize(width, getPopupHeightForRowCount(comboBox
					   .getMaximumRowCount()));
					Rectangle popupBounds = computePopupBounds(0, comboBox.getBounds().height,
					   popupSize.width, popupSize.height);
					// Minimum, preferred and maximum size are all set, so the scroller takes
					// exactly the computed bounds.
					scroller.setMaximumSize(popupBounds.getSize());
					scroller.setPreferredSize(popupBounds.getSize());
					scroller.setMinimumSize(popupBounds.getSize());
					list.invalidate();
					int selectedIndex = comboBox.getSelectedIndex();
					if (selectedIndex == -1)
					{
						list.clearSelection();
					}
					else
					{
						list.setSelectedIndex(selectedIndex);
					}
					list.ensureIndexIsVisible(list.getSelectedIndex());
					setLightWeightPopupEnabled(comboBox.isLightWeightPopupEnabled());
					
					show(comboBox, popupBounds.x, popupBounds.y);
				}
			};
			popup.getAccessibleContext().setAccessibleParent(comboBox);
			return popup;
		}
	}
	
}
