package pams.health;

import PamsCoreLib.health.heStudent;
import java.awt.Color;
import java.awt.Image;
import java.awt.event.ItemListener;
import java.awt.event.MouseListener;
import java.io.File;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.PopupMenuListener;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.MiscFunctions;
import pams.misc.PictureTest;

import resource.ResourceManager;

public class heHealthSystem extends JFrame implements MouseListener, PopupMenuListener, ItemListener
{
	public String progN = "heHealthSystem";
	public boolean DEBUG20071231 = false;

	private ResourceManager rm;
	private DataLink dLink = null;
	private PictureTest pc;
	private boolean picLocal = true;


	private Icon pic = null;
	private Image picture;

	private Color white = new Color(255,255,255);
	private Color lgtyellow = new Color(250,251,206);
	private Color lgtgreen = new Color(204,255,204);  
        
	private Master master;
	private String setupDistrict = "";
	private heStudent CurrentStudent;

	private SimpleDateFormat displayf = new SimpleDateFormat("MM/dd/yyyy");

	private Color butter = new Color(250,251,206);

	private Color red = Color.red;
	private Color brightgreen = Color.green;

	private JPanel Immune2Panel = new JPanel();

	private JPanel FamilyPanel3Left = new JPanel();

	private JLabel ImmuneDue = new JLabel();

	private JButton picHolder = new JButton(pic);
	private JTextField SidnoField = new JTextField();
   
	class ComboString
	{
		String str;
		ComboString(String str)
		{
			this.str = str;
		}
		public String toString()
		{
			return str;
		}
	}

	private void picSetup()
	{
		String txt = SidnoField.getText();
		ImageIcon fileImage = null;
		Image img = null;

		if(picLocal)
		{
			if(txt == null || txt.equals("") || txt.length() <= 3)
			{
				picHolder.setText("Photo");
				picHolder.setIcon(null);
			}
			else
			{
				txt = txt.trim();
				Image newImage = null;
				try
				{
					System.out.println("about to test file");
					System.out.println(txt);

					File testFile = new File(txt);
					if(!testFile.exists())
					{
						txt = "images/" + txt + ".JPG";
					}	 

					fileImage = new ImageIcon(txt);
					img = fileImage.getImage();
				}
				catch(Exception e)
				{
					System.out.println(progN + "NO IMAGE FILE PRESENT");
					picHolder.setText("Photo");
					picHolder.setIcon(null);
					return;
				}

				newImage =img.getScaledInstance(150, -1,Image.SCALE_SMOOTH);
				picture = newImage;
				pic = new ImageIcon(newImage,"School Photo");
				picHolder.setText(null);
				picHolder.setIcon(pic);
			}
		}
		else
		{
			if (txt == null || txt.equals("") || txt.length() <= 3)
			{
				picHolder.setText("Photo");
				picHolder.setIcon(null);
			}
			else
			{
				txt = txt.trim(); //remove leading and trailing spaces

				pc.setPic(txt, 120);

				pic = null;

				Image newImage = null;
				rm = new ResourceManager(); 

				if ( pc.getImage() != null )
				{
					newImage = pc.getImage();
					pic = new ImageIcon(newImage,"School Photo");
				}
				picHolder.setText(null);
				picHolder.setIcon(pic);
			}
		}
		System.out.println(progN + " finished with pictures");
	}

	private String formatSSN(String toformat)
	{
		if(toformat != null)
		{
			String formatted = toformat.trim();
			int slen = formatted.length();
			if(slen == 9)
			{
				formatted = formatted.substring(0,3) + "-" + formatted.substring(3,5) + "-" + formatted.substring(5,9);
			}

			return formatted;
		}
		else
		{
			return toformat;
		}
	}


	private Vector createTableHeaders(String stHeaders, Vector headers)
	{
		StringTokenizer str = new StringTokenizer(stHeaders,",");	
		String s;
		int len = str.countTokens();
		int ii;
		for (ii = 0; ii < len; ii++)		
		{
			s = str.nextToken();

			if(MiscFunctions.isEmptyOrNull(s))
			{
				s = "";
			}
			else
			{
				s = s.trim();
			}

			headers.addElement(s);		
		}
		return headers;

	}

	private void FamilySiblingSetup()
	{

		String stHeaders = "D, NAME, DOB, SEX, GEN HEALTH, S, RECNUM"  ;
		String stTooltip = "DELETE RECORD, SIBLING NAME, DATE OF BIRTH, SEX, GENERAL HEALTH, SAVE RECORD, RECNUM";

		//create the headers for the table
		Vector headerV = new Vector (1, 1);
		headerV = createTableHeaders(stHeaders,headerV);

		//create the headers for the tips of the table
		Vector tipsV = new Vector (1,1);
		tipsV = createTableHeaders(stTooltip, tipsV);

		int w = getWidth();
		int m = 7;
		if(w > 800) m = 9;

		int[] widths = {4*m, 18*m, 11*m, 5*m, 10*m, 4*m, 4*m};

		Color[] colors = {red, lgtyellow, white, white, lgtgreen, brightgreen,white};

		Vector dataV = new Vector (1, 1);
		ResultSet fsRs = null;
		String fsQuery;
		String deleteS,
		saveS,
		recnumS;

		Vector rowV;

		String nameS, 
		dobS,
		sexS,
		healthS;

		try
		{
			SidnoField.getText().toString().trim();
			fsQuery = "SELECT * FROM healthsibling where hesibsidno = '" + CurrentStudent.get("stsidno") + "' and hesibdistrict = '" + CurrentStudent.get("stdistrict") + "' ORDER BY hesibdob";
			if(dLink == null){ dLink = new DataLink(master);}
			fsRs = dLink.executeQuery(fsQuery, true);

			//creating first line 
			deleteS = "";
			nameS = "";
			dobS = "";
			sexS = "";
			healthS = "";
			saveS = "";
			recnumS = "";

			rowV = new Vector (1, 1);
			rowV.addElement(deleteS);
			rowV.addElement(nameS);
			rowV.addElement(dobS);
			rowV.addElement(new ComboString(sexS));
			rowV.addElement(new ComboString(healthS));
			rowV.addElement(saveS);
			rowV.addElement(recnumS);

			dataV.addElement(rowV);

			fsRs.beforeFirst(); 
			while(fsRs.next())
			{	

				nameS = makeString(fsRs.getString("hesibname"));

				java.util.Date tempDate = fsRs.getDate("hesibdob");
				if (tempDate != null)
					dobS = displayf.format(tempDate);
				else
					dobS = "";
				dobS = makeString(dobS);

				sexS = makeString(fsRs.getString("hesibsex"));

				healthS = makeString(fsRs.getString("hesibhealth"));

				recnumS = makeString(fsRs.getString("recnum"));

				rowV = new Vector (1, 1);
				rowV.addElement(deleteS);
				rowV.addElement(nameS);
				rowV.addElement(dobS);
				rowV.addElement(new ComboString(sexS));
				rowV.addElement(healthS);
				rowV.addElement(saveS);
				rowV.addElement(recnumS);
				dataV.addElement(rowV);	 

			}
			//done gathering data
			fsRs.close();		

		}
		catch (Exception a)
		{
			a.printStackTrace();
			if(DEBUG20071231) System.out.println(progN + "-Error in FamilySiblingSetup()");
			String message = "Exception in FamilySiblingSetup(): " + a.getMessage ();
			JOptionPane.showMessageDialog(null, message, "Error",JOptionPane.ERROR_MESSAGE);

		}

		BuildTable(dataV, headerV, tipsV, widths, colors, FamilyPanel3Left, "Family Sibling");

	}


	private void ImmunizationsSetup()
	{

		String stHeaders = "D, VACCINE, EXEMPT, DATE1, DATE2, DATE3, DATE4, DATE5, DATE6, DUE DATE, COMPLETE, COMMENTS, S, ";
		String stTooltip = "DELETE RECORD, VACCINE, EXEMPT, DATE1, DATE2, DATE3, DATE4, DATE5, DATE6, DUE DATE, COMPLETE, COMMENTS, SAVE RECORD, ";

		//create the headers for the table
		Vector headerV = new Vector (1, 1);
		headerV = createTableHeaders(stHeaders,headerV);

		//create the headers for the tips of the table
		Vector tipsV = new Vector (1,1);
		tipsV = createTableHeaders(stTooltip, tipsV);

		int w = getWidth();
		int m = 7;
		if(w > 800) m = 9;

		int[] widths = {4*m,       6*m,   6*m,      9*m,   9*m,   9*m,   9*m,   9*m,   9*m,   9*m,       7*m,     15*m,              4*m,   0};

		Color[] colors = {red,    lgtyellow, white, lgtgreen,  lgtgreen,  lgtgreen,   lgtgreen, lgtgreen,  lgtgreen,  lgtyellow, white,    lgtgreen, brightgreen, white};

		Vector dataV = new Vector (1, 1);
		ResultSet imRs = null;
		String imQuery;
		String deleteS,
		vaccineS,
		exemptS,
		date1S,
		date2S,
		date3S,
		date4S,
		date5S,
		date6S,
		duedateS,
		completeS,
		commentsS,
		saveS,
		recnumS;

		Vector rowV;

		try
		{
			//gets the immunization due date, on top of panel
			SidnoField.getText().toString().trim();
			String immuneDueS;
			String imdueQuery = "SELECT imdatedue FROM immunizations where imsidno = '" + CurrentStudent.get("stsidno") + "' and imdistrict = '" + setupDistrict + "' and imcomplete != 'Y' ORDER BY imdatedue";
			if(dLink == null){ dLink = new DataLink(master);}
			imRs = dLink.executeQuery(imdueQuery, true);
			immuneDueS = "";
			ImmuneDue.setText("No Immunization Due");
			ImmuneDue.setForeground(butter);
			if(imRs.first()) 
			{
				immuneDueS = imRs.getString("imdatedue");
				if(immuneDueS == null)
				{
					immuneDueS = "";
					ImmuneDue.setText("No Immunization Due");
					ImmuneDue.setForeground(butter);
				}
				else
				{
					immuneDueS = immuneDueS.trim();
					ImmuneDue.setText("Immunization Due:  " + immuneDueS + "  ");
					ImmuneDue.setForeground(Color.red);
				}
			}

			imQuery = "SELECT * FROM immunizations where imsidno = '" + CurrentStudent.get("stsidno") + "' and imdistrict = '" + setupDistrict + "' ORDER BY imdatedue";
			if(dLink == null){ dLink = new DataLink(master);}
			imRs = dLink.executeQuery(imQuery, true);

			//creating first line 
			deleteS = "";
			vaccineS = "";
			exemptS = "";
			date1S = "";
			date2S = "";
			date3S = "";
			date4S = "";
			date5S = "";
			date6S = "";
			duedateS = "";
			completeS = "";
			commentsS = "";
			saveS = "";
			recnumS = "";

			rowV = new Vector (1, 1);
			rowV.addElement(deleteS);
			rowV.addElement(new ComboString(vaccineS));
			rowV.addElement(new Boolean(false));
			rowV.addElement(date1S);
			rowV.addElement(date2S);
			rowV.addElement(date3S);
			rowV.addElement(date4S);
			rowV.addElement(date5S);
			rowV.addElement(date6S);
			rowV.addElement(duedateS);
			rowV.addElement(new Boolean(false));
			rowV.addElement(commentsS);
			rowV.addElement(saveS);
			rowV.addElement(recnumS);

			dataV.addElement(rowV);

			imRs.beforeFirst(); 
			while(imRs.next())
			{	

				vaccineS = makeString(imRs.getString("imvaccinetype"));

				exemptS = makeString(imRs.getString("imexempt"));

				java.util.Date tempDate = imRs.getDate("imdate1");
				if (tempDate != null)
					date1S = displayf.format(tempDate);
				else
					date1S = "";
				date1S = makeString(date1S);

				tempDate = imRs.getDate("imdate2");
				if (tempDate != null)
					date2S = displayf.format(tempDate);
				else
					date2S = "";
				date2S = makeString(date2S);

				tempDate = imRs.getDate("imdate3");
				if (tempDate != null)
					date3S = displayf.format(tempDate);
				else
					date3S = "";
				date3S = makeString(date3S);

				tempDate = imRs.getDate("imdate4");
				if (tempDate != null)
					date4S = displayf.format(tempDate);
				else
					date4S = "";
				date4S = makeString(date4S);

				tempDate = imRs.getDate("imdate5");
				if (tempDate != null)
					date5S = displayf.format(tempDate);
				else
					date5S = "";
				date5S = makeString(date5S);

				tempDate = imRs.getDate("imdate6");
				if (tempDate != null)
					date6S = displayf.format(tempDate);
				else
					date6S = "";
				date6S = makeString(date6S);

				tempDate = imRs.getDate("imdatedue");
				if (tempDate != null)
					duedateS = displayf.format(tempDate);
				else
					duedateS = "";
				duedateS = makeString(duedateS);

				completeS = makeString(imRs.getString("imcomplete"));
				commentsS = makeString(imRs.getString("imcomments"));
				commentsS = commentsS.replace('\'', '`');
				recnumS = makeString(imRs.getString("recnum"));

				rowV = new Vector (1, 1);
				rowV.addElement(deleteS);
				rowV.addElement(new ComboString(vaccineS));
				if(exemptS.equals("Y"))
					rowV.addElement(new Boolean(true));
				else
					rowV.addElement(new Boolean(false));
				rowV.addElement(date1S);
				rowV.addElement(date2S);
				rowV.addElement(date3S);
				rowV.addElement(date4S);
				rowV.addElement(date5S);
				rowV.addElement(date6S);
				rowV.addElement(duedateS);
				if(completeS.equals("Y"))
					rowV.addElement(new Boolean(true));
				else
					rowV.addElement(new Boolean(false));


				rowV.addElement(commentsS);
				rowV.addElement(saveS);
				rowV.addElement(recnumS);
				dataV.addElement(rowV);	 

			}
			//done gathering data
			imRs.close();		

		}
		catch (Exception a)
		{
			a.printStackTrace();
			System.out.println(progN + "Error in ImmunizationsSetup()");
			String message = "Exception in ImmunizationsSetup(): " + a.getMessage ();
			JOptionPane.showMessageDialog(null, message, "Error",JOptionPane.ERROR_MESSAGE);

		}

		BuildTable(dataV, headerV, tipsV, widths, colors, Immune2Panel, "Immunizations");
	}

}
