/*
 * Builds a Swing form for editing one record whose fields fall into JPAMS, NCES, SER and
 * SPEEDE/ExPRESS sections, with each field bound to a named column through a datatabDB. When the
 * master's pk flag is "Y" the constructor first gets a permit from secadd and, on "NA", shows only
 * a denial dialog; otherwise it builds the panels, formats them and shows the frame. All
 * main-panel rows share one PoleLayout, numbered 1 to 18 across the four section builders. The
 * handbook number field opens a small dialog with three more bound fields, and DBChange joins
 * their values into that field.
 */
package pams.datatab;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.FocusEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.text.JTextComponent;

import pams.Master;
import pams.misc.DB;
import pams.misc.KeyWatcher;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSLabel;
import pams.misc.PAMSMouseAdapter;
import pams.misc.PoleLayout;
import pams.misc.datatabDB;
import pams.misc.secadd;

public class Datatab extends JFrame
{
	
	private boolean hasKP=false;
	private String schoolNumberS = "";
	private String schoolDistrictS = "";
	private String Permit="";
	/**
	 * The datatabDB assignment here survives because field initializers, which set datatabdb to
	 * null and conPane to the content pane, run before this body. The build calls after the access
	 * check must keep their order. formatComponents takes a snapshot of the main panel's children,
	 * so it must follow setMainPanel. setSectionColor must follow formatComponents, which turns
	 * every label black, including the section headings.
	 */
	public Datatab(Master m)
	{
		setTitle("NCES-SIF Integrator");
		datatabdb = new datatabDB(m);
		conPane.setLayout(new BorderLayout());
		// Only a master flag of "Y", in any case, triggers the permit lookup; any other value
		// grants "RW" without asking.
		if(m.pk.equalsIgnoreCase("Y"))//Keypass check
		{
			hasKP=true;
			secadd thisAdd = new secadd(m,"Maintenance","PAMS Integrator");
				Permit = thisAdd.passType;
				schoolNumberS=thisAdd.schoolNumberS;
				schoolDistrictS=thisAdd.schoolDistrictS;
			// On "NA" the frame is never laid out or shown. The dialog's listener calls the
			// enclosing frame's dispose, so closing the message releases this frame too.
			if(Permit.equals("NA"))
			{
				JDialog messWindow = new JDialog();
				Container tempCon = messWindow.getContentPane();
				tempCon.setLayout(new GridLayout(1,1));
				tempCon.setBackground(java.awt.Color.lightGray);						
													
				PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.","",true,false);
				tempCon.add(WarningMessage);
						
				messWindow.addWindowListener(new WindowAdapter() {public void windowClosing(WindowEvent we) {
				dispose();}});
				messWindow.setBounds(150,250,500,50);
				messWindow.show();
				return;							
			}
		}					
		else{Permit="RW";}//If no password then the access is permited!
		setTitlePanel();
		setMainPanel();
		setBottomPanel();
		formatComponents();
		addPanels();
		setSectionColor();
		setBounds(25,25,750,500);
		show();
		toFront();
	}
	
	public void setTitlePanel()
	{
		TitleLabelL = new JLabel("Datatab Editor");
		TitleLabelL.setFont(TITLE_FONT);
		titlePanel.add(TitleLabelL);
	}
	
	/**
	 * Each section builder adds its rows to the same mainPanel and PoleLayout, so they must run in
	 * this order to keep rows 1 to 18 in sequence. addRelations runs last because it reads the
	 * fields these builders create.
	 */
	public void setMainPanel()
	{
		setPAMS();
		setNCES();
		setSIF();
		setSPEEDEExPRESS();
		addRelations();
	}
	
	public void setPAMS()
	{
		JPanel p = mainPanel;
		p.setLayout(pl);
		p.addMouseListener(new PAMSMouseAdapter(datatabdb));
		
		// The row gets the POLE_ALIGNMENT array object itself, not a copy, so every row set this
		// way shares one array.
		int MainPoles1[] = POLE_ALIGNMENT;
		pl.setPoles(1,MainPoles1);
		
		PAMSLabelL = new JLabel("JPAMS                                                  ");
		PAMSLabelL.setFont(SECTION_FONT);
		p.add("row=1,pole=2",PAMSLabelL);
		// The record-number field is bound to "recnum" but is never added to the panel, so it is
		// not displayed.
		JTextField RecNumT = new JTextField(5);
		datatabdb.addRelation(RecNumT, "recnum");
		
		int MainPoles2[] = POLE_ALIGNMENT;
		pl.setPoles(2,MainPoles2);
		
		PAMSElementL = new JLabel("Element");
		p.add("row=2,pole=1", PAMSElementL);
		PAMSElementT = new JTextField(15);
		// Each pair adds its label at an explicit row and pole, then adds the matching field with
		// an empty constraint string.
		p.add("", PAMSElementT);
		
		PAMSManualCodeL = new JLabel("Bookmark");
		p.add("row=2,pole=3", PAMSManualCodeL);
		PAMSManualCodeT = new JTextField(15);
		p.add("", PAMSManualCodeT);
		
		int MainPoles3[] = POLE_ALIGNMENT;
		pl.setPoles(3,MainPoles3);
		
		PAMSDesc1L = new JLabel("Description");
		p.add("row=3,pole=1", PAMSDesc1L);
		PAMSDesc1T = new JTextField(20);
		p.add("", PAMSDesc1T);
		kw.addKeyCheck(PAMSDesc1T,-1,40);
		
		SecurityLevelL = new JLabel("Security Level");
		p.add("row=3,pole=3", SecurityLevelL);
		SecurityLevelC = new PAMSComboBox();
		p.add("", SecurityLevelC);
		
		int MainPoles4[] = POLE_ALIGNMENT;
		pl.setPoles(4,MainPoles4);
		
		PAMSDesc2L = new JLabel("");
		p.add("row=4,pole=1", PAMSDesc2L);
		PAMSDesc2T = new JTextField(20);
		p.add("", PAMSDesc2T);
		kw.addKeyCheck(PAMSDesc2T,-1,40);
	}
	
	
	
	
	public void setNCES()
	{
		JPanel p = mainPanel;
		
		int MainPoles5[] = POLE_ALIGNMENT;
		pl.setPoles(5,MainPoles5);
		NCESLabelL = new JLabel("NCES                                                   ");
		p.add("row=5,pole=2",NCESLabelL);
		NCESLabelL.setFont(SECTION_FONT);
		
		// Rows 6 to 9 get their own pole arrays instead of the shared POLE_ALIGNMENT. Each is a
		// separate array object.
		int MainPoles6[] = {15,49,93};
		pl.setPoles(6,MainPoles6);
		
		NCESSerialNumberL = new JLabel("Serial Number");
		p.add("row=6,pole=1", NCESSerialNumberL);
		NCESSerialNumberT = new JTextField(5);
		p.add("", NCESSerialNumberT);
		
		NCESEntityNumberL = new JLabel("Entity Number");
		mainPanel.add("pole=2", NCESEntityNumberL);
		NCESEntityNumberT = new JTextField(3);
		mainPanel.add("", NCESEntityNumberT);
		
		NCESDataElementNumberL = new JLabel("Data No.");
		mainPanel.add("pole=3", NCESDataElementNumberL);
		NCESDataElementNumberT = new JTextField(5);
		mainPanel.add("", NCESDataElementNumberT);
		
		int MainPoles7[] = {15,49,63};
		pl.setPoles(7,MainPoles7);
		
		NCESDesc1L = new JLabel("Description");
		p.add("row=7,pole=1", NCESDesc1L);
		NCESDesc1T = new JTextField(20);
		p.add("", NCESDesc1T);
		// The bookmark field is bound here where it is created, under "ncesmanualcode", rather
		// than in addRelations. The SER and SPEEDE/ExPRESS sections follow the same pattern.
		p.add("pole=3", new PAMSLabel("Bookmark"));
		JTextField bm1 = new JTextField(15);
		datatabdb.addRelation(bm1,"ncesmanualcode");
		p.add("", bm1);
		
		int MainPoles8[] = {15,49,63};
		pl.setPoles(8,MainPoles8);
		
		NCESDesc2L = new JLabel("");
		p.add("row=8,pole=1", NCESDesc2L);
		NCESDesc2T = new JTextField(20);
		p.add("", NCESDesc2T);
		
		int MainPoles9[] = {15,49,63};
		pl.setPoles(9,MainPoles9);
		
		NCESDataElementTypeL = new JLabel("Element Type");
		p.add("row=9,pole=1", NCESDataElementTypeL);
		NCESDataElementTypeT = new JTextField(3);
		p.add("", NCESDataElementTypeT);
		
		NCESFieldLengthL = new JLabel("Field Length");
		p.add("row=9,pole=2", NCESFieldLengthL);
		NCESFieldLengthT = new JTextField(3);
		p.add("", NCESFieldLengthT);
		
		NCESPageOnWhichDefinedL = new JLabel("Page");
		p.add("row=9,pole=3", NCESPageOnWhichDefinedL);
		NCESPageOnWhichDefinedT = new JTextField(3);
		p.add("", NCESPageOnWhichDefinedT);
		
	}
	
	public void setSIF()
	{
		JPanel p = mainPanel;
		
		int MainPoles10[] = POLE_ALIGNMENT;
		pl.setPoles(10,MainPoles10);
		
		SIFLabelL = new JLabel("SER                                                      ");
		p.add("row=10,pole=2", SIFLabelL);
		SIFLabelL.setFont(SECTION_FONT);
		// An empty label is placed after the SER heading. The other section headings have nothing
		// after them.
		JLabel tmp1 = new JLabel();
		p.add("", tmp1);
		
		int MainPoles11[] = POLE_ALIGNMENT;
		pl.setPoles(11,MainPoles11);
		
		SIFElementL = new JLabel("Element");
		p.add("row=11,pole=1", SIFElementL);
		SIFElementT = new JTextField(25);
		p.add("", SIFElementT);
		
		int MainPoles12[] = POLE_ALIGNMENT;
		pl.setPoles(12,MainPoles12);
		
		SIFAttribL = new JLabel("Attrib");
		p.add("row=12,pole=1", SIFAttribL);
		SIFAttribT = new JTextField(20);
		p.add("", SIFAttribT);
		
		SIFCharL = new JLabel("Char");
		p.add("row=12,pole=2", SIFCharL);
		SIFCharT = new JTextField(10);
		p.add("", SIFCharT);
		
		int MainPoles13[] = POLE_ALIGNMENT;
		pl.setPoles(13,MainPoles13);
		
		SIFDesc1L = new JLabel("Description");
		p.add("row=13,pole=1", SIFDesc1L);
		SIFDesc1T = new JTextField(20);
		p.add("", SIFDesc1T);
		p.add("pole=3", new PAMSLabel("Bookmark"));
		JTextField bm1 = new JTextField(15);
		datatabdb.addRelation(bm1,"sifmanualcode");
		p.add("", bm1);
		
		int MainPoles14[] = POLE_ALIGNMENT;
		pl.setPoles(14,MainPoles14);
		
		SIFDesc2L = new JLabel();
		p.add("row=14,pole=1", SIFDesc2L);
		SIFDesc2T = new JTextField(20);
		p.add("", SIFDesc2T);
		
		SIFTableL = new JLabel("Group");
		p.add("row=14,pole=3", SIFTableL);
		SIFTableT = new JTextField(20);
		p.add("", SIFTableT);
	}
	
	public void setSPEEDEExPRESS()
	{
		JPanel p = mainPanel;
		
		int MainPoles15[] = POLE_ALIGNMENT;
		pl.setPoles(15,MainPoles15);
		
		SPEEDEExPRESSL = new JLabel("SPEEDE/ExPRESS                               ");
		SPEEDEExPRESSL.setFont(SECTION_FONT);
		p.add("row=15,pole=2",SPEEDEExPRESSL);
		
		
		
		int MainPoles16[] = POLE_ALIGNMENT;
		pl.setPoles(16,MainPoles16);
		
		SEXPRESSElementL = new JLabel("Element");
		p.add("row=16,pole=1", SEXPRESSElementL);
		SEXPRESSElementT = new JTextField(25);
		p.add("", SEXPRESSElementT);
		
		SEXPRESSNumberL = new JLabel("Handbook Num.");
		p.add("row=16,pole=3", SEXPRESSNumberL);
		SEXPRESSNumberT = new JTextField(15);
		p.add("", SEXPRESSNumberT);
		
		// The handbook number field gets a different background from the other fields. Its value
		// is composed from the dialog fields below rather than typed directly.
		SEXPRESSNumberT.setBackground( datatabdb.master.getDefaultColor(1));
		
		// These fields are shown in the separate handbook number dialog
		SEXPRESSNumber1L = new JLabel("First SP/Ex ID");
		// These three fields are created here but added only to the SExPRESS dialog. They are left
		// out of the main panel's component snapshot, so formatComponents does not give them
		// borders.
		SEXPRESSNumber1T = new JTextField(6);
		SEXPRESSNumber2L = new JLabel("Second SP/Ex ID");
		SEXPRESSNumber2T = new JTextField(6);
	
		SEXPRESSCodeL = new JLabel("SP/Ex Code");
		SEXPRESSCodeT = new JTextField(5);
		
		
		int MainPoles17[] = POLE_ALIGNMENT;
		pl.setPoles(17,MainPoles17);

		SEXPRESSDesc1L = new JLabel("Description");
		p.add("row=17,pole=1", SEXPRESSDesc1L);
		SEXPRESSDesc1T = new JTextField(20);
		p.add("", SEXPRESSDesc1T);
		
		p.add("pole=3", new PAMSLabel("Bookmark"));
		JTextField bm1 = new JTextField(15);
		datatabdb.addRelation(bm1,"sexmanualcode");
		p.add("", bm1);
		
		int MainPoles18[] = POLE_ALIGNMENT;
		pl.setPoles(18,MainPoles18);
		
		SEXPRESSDesc2L = new JLabel("");
		p.add("row=18,pole=1", SEXPRESSDesc2L);
		SEXPRESSDesc2T = new JTextField(20);
		p.add("", SEXPRESSDesc2T);
		
		// The preferred size is set once, after the last section's rows are in place.
		pl.setpreferredLayoutSize(new Dimension(777,420));
	}
	
	/**
	 * Binds fields to column names in datatabdb. The three bookmark fields and the record number
	 * are bound where they are created instead. The handbook number field SEXPRESSNumberT is not
	 * bound here; its pieces are bound through sexnum1, sexnum2 and sexcode.
	 */
	public void addRelations()
	{
		DB db = datatabdb;
		//PAMS Section
		db.addRelation(PAMSElementT, "element");
		db.addRelation(PAMSLengthT, "length");
		db.addRelation(PAMSTableCodeT, "tablecode");
		db.addRelation(PAMSDataTypeT, "datatype");
		db.addRelation(PAMSManualCodeT, "manualcode");
		db.addRelation(PAMSDesc1T, "desc1");
		db.addRelation(SecurityLevelC, "securitylevel");
		db.addRelation(PAMSDesc2T, "desc2");
		
		//NCES Section
		db.addRelation(NCESSerialNumberT, "ncessnum");
		db.addRelation(NCESEntityNumberT, "ncesenum");
		db.addRelation(NCESDataElementNumberT, "ncesdenum");
		db.addRelation(NCESDataElementsT, "ncesdelements");
		db.addRelation(NCESDataElementTypeT, "ncesdetype");
		db.addRelation(NCESFieldLengthT, "nceslength");
		db.addRelation(NCESPageOnWhichDefinedT, "ncespage");
		db.addRelation(NCESDesc1T, "ncesdesc1");
		db.addRelation(NCESDesc2T, "ncesdesc2");
		
		//SIF Section
		db.addRelation(SIFElementT, "sifelement");
		db.addRelation(SIFAttribT, "sifattrib");
		db.addRelation(SIFCharT, "sifchar");
		db.addRelation(SIFDesc1T, "sifdesc1");
		db.addRelation(SIFDesc2T, "sifdesc2");
		
		
		//SPEEDE/ExPRESS Section
		db.addRelation(SEXPRESSNumber1T, "sexnum1");
		db.addRelation(SEXPRESSNumber2T, "sexnum2");
		db.addRelation(SEXPRESSElementT, "sexelement");
		db.addRelation(SEXPRESSEntitiesT, "sexentities");
		db.addRelation(SEXPRESSDesc1T, "sexdesc1");
		db.addRelation(SEXPRESSDesc2T, "sexdesc2");
		db.addRelation(SEXPRESSCodeT, "sexcode");
		db.addRelation(SIFTableT, "siftable");
	}
	
	public void setSectionColor()
	{
		PAMSLabelL.setForeground(SECTION_COLOR);
		NCESLabelL.setForeground(SECTION_COLOR);
		SIFLabelL.setForeground(SECTION_COLOR);
		SPEEDEExPRESSL.setForeground(SECTION_COLOR);
	}
	
	/**
	 * Only the main and bottom panels go into the content pane, in the centre and south regions.
	 */
	public void addPanels()
	{
		getContentPane().add(mainPanel, BorderLayout.CENTER);
		getContentPane().add(bottomPanel, BorderLayout.SOUTH);
	}
	
	public void formatComponents()
	{
		// Takes the main panel's direct children as they are now. Components added to mainPanel
		// after this call are not formatted.
		comp = mainPanel.getComponents();
		setJTextComponentBorder();
		setJLabelTextFormat();
	}
	public void setJTextComponentBorder()
	{
		for(int ii = 0; ii < comp.length; ii++)
		{
			if(comp[ii] instanceof JTextComponent)
			{
				JTextComponent jtc = (JTextComponent)comp[ii];
				jtc.setBorder(new BevelBorder(BevelBorder.LOWERED));
			}
		}
	}
	public void setJLabelTextFormat()
	{
		for(int ii = 0; ii < comp.length; ii++)
		{
			if(comp[ii] instanceof JLabel)
			{
				JLabel jnk = (JLabel)comp[ii];
				jnk.setForeground(Color.black);
				jnk.setHorizontalAlignment(JLabel.LEFT);
			}
		}	
	}
	
	/**
	 * The bottom panel holds the control panel that datatabdb supplies, so record actions come
	 * from the DB helper rather than from this class.
	 */
	public void setBottomPanel()
	{
		bottomPanel.add(datatabdb.getControlPanel());
	}
	
	/**
	 * Creates a new dialog on each call but reuses the same two ID fields, the code field and
	 * their labels. Because a Swing component has only one parent, each call moves them into the
	 * newest dialog, and typed values persist between openings for DBChange to read. Borders are
	 * applied after the dialog is shown, and only to the dialog's text fields.
	 */
	public void SExPRESS()
	{
		JDialog d = new JDialog(this, "SPEEDE/ExPRESS Handbook Number");
		Container c = d.getContentPane();
		PoleLayout poleLayout = new PoleLayout();
		c.setLayout(poleLayout);
		
		final int[] SEXPRESS_POLE_ALIGNMENT = {50};
		
		int Poles1[] = SEXPRESS_POLE_ALIGNMENT;
		poleLayout.setPoles(1,Poles1);
		c.add("row=1,pole=1", SEXPRESSNumber1L);
		c.add("", SEXPRESSNumber1T);
		
		int Poles2[] = SEXPRESS_POLE_ALIGNMENT;
		poleLayout.setPoles(2,Poles2);
		c.add("row=2,pole=1",SEXPRESSNumber2L);
		c.add("", SEXPRESSNumber2T);
		
		int Poles3[] = SEXPRESS_POLE_ALIGNMENT;
		poleLayout.setPoles(3,Poles3);
		c.add("row=3,pole=1", SEXPRESSCodeL);
		c.add("", SEXPRESSCodeT);
		
		d.setBounds(480, 160, 300, 150);
		d.setVisible(true);
		
		Component[] com = c.getComponents();
		for(int ii = 0; ii < com.length; ii++)
		{
			if(com[ii] instanceof JTextComponent)
			{
				JTextComponent jnk = (JTextComponent)com[ii];
				jnk.setBorder(new BevelBorder(BevelBorder.LOWERED));
			}
		}	
	}
	// Builds the handbook number as "first-second,code" from the dialog fields
	public void DBChange(DB db)
	{
		// The first and second IDs are each trimmed, or the text built so far is trimmed after
		// they are appended. They are joined by "-" whenever either is non-empty, and ",code" is
		// appended when the code is non-empty. Examples: "12", "34", "A" gives "12-34,A"; "",
		// "34", "" gives "-34"; "12", "", "A" gives "12-,A". When both IDs are empty the field is
		// set to null even if a code is present.
		String SEXPRESS = "";
		if((!SEXPRESSNumber1T.getText().equals("")&&SEXPRESSNumber1T.getText()!=null&&SEXPRESSNumber1T!=null)||
		(!SEXPRESSNumber2T.getText().equals("")&&SEXPRESSNumber2T.getText()!=null&&SEXPRESSNumber2T!=null))
		{
			if((!SEXPRESSNumber1T.getText().equals("")&&SEXPRESSNumber1T.getText()!=null&&SEXPRESSNumber1T!=null))
			{
				SEXPRESS = SEXPRESSNumber1T.getText();
				SEXPRESS = SEXPRESS.trim();
				SEXPRESS = SEXPRESS + "-";
				if((!SEXPRESSNumber2T.getText().equals("")&&SEXPRESSNumber2T.getText()!=null&&SEXPRESSNumber2T!=null))
				{
					SEXPRESS = SEXPRESS + SEXPRESSNumber2T.getText();
					SEXPRESS = SEXPRESS.trim();
				}
				else
				{
					SEXPRESS = SEXPRESS + "";
					SEXPRESS = SEXPRESS.trim();
				}
			}
			else
			{
				SEXPRESS = SEXPRESS + "-";
				SEXPRESS = SEXPRESS.trim();
				if((!SEXPRESSNumber2T.getText().equals("")&&SEXPRESSNumber2T.getText()!=null&&SEXPRESSNumber2T!=null))
				{
					SEXPRESS = SEXPRESS + SEXPRESSNumber2T.getText();
					SEXPRESS = SEXPRESS.trim();
				}
				else
				{
					SEXPRESS = SEXPRESS + "";
					SEXPRESS = SEXPRESS.trim();
				}
			}
			if((!SEXPRESSCodeT.getText().equals("")&&SEXPRESSCodeT.getText()!=null&&SEXPRESSCodeT!=null))
			{
				SEXPRESS = SEXPRESS + ",";
			}
			else
			{
				SEXPRESS = SEXPRESS + "";
				SEXPRESS = SEXPRESS.trim();
			}
			if((!SEXPRESSCodeT.getText().equals("")&&SEXPRESSCodeT.getText()!=null&&SEXPRESSCodeT!=null))
			{
				SEXPRESS = SEXPRESS + SEXPRESSCodeT.getText();
				SEXPRESS = SEXPRESS.trim();
			}
			else
			{
				SEXPRESS = SEXPRESS + "";
				SEXPRESS = SEXPRESS.trim();
			}
			SEXPRESSNumberT.setText(SEXPRESS);
		}
		else
			SEXPRESSNumberT.setText(null);
	}
	/**
	 * Returns true without inspecting db. DBDelete below does the same, and DBClear does nothing.
	 */
	public boolean DBSave(DB db)
	{
		return true;
	}
	public boolean DBDelete(DB db)
	{
		return true;
	}
	public void DBClear(DB db)
	{
		
	}
	
	/**
	 * dialogOpen alternates on each focus event. The first event sets it to true and opens the
	 * handbook dialog only if the source is SEXPRESSNumberT. The next event resets it to false and
	 * moves focus on from the content pane instead of opening anything. Any focus event therefore
	 * consumes a turn, whatever its source.
	 */
	public void focusGained(FocusEvent e)
	{
		if(!dialogOpen)
		{
			dialogOpen = true;
			Object obj = e.getSource();
			if(obj == SEXPRESSNumberT)
				SExPRESS();
		}
		else
		{
			dialogOpen = false;
			conPane.transferFocus();
		}
	}
	
	public void focusLost(FocusEvent e)
	{
		
	}
	
	public void setSectionLabel(JLabel lbl, String str)
	{
		String tstr = "";
		char string[] = str.toCharArray();
		JLabel jlbl = lbl;
		for(int ii = (string.length - 1); ii < 100; ii++)
		{
			lbl.getX();
			getX();
			if(lbl.getX() == getX())
				break;
			string[ii] = ' ';
		}
		
		tstr = tstr + string;
						
		jlbl.setText(tstr);
	}
	
	
	
	private Container conPane = getContentPane();
	private JPanel titlePanel = new JPanel();
	private JPanel mainPanel = new JPanel();
	private JPanel bottomPanel = new JPanel();
	private datatabDB datatabdb = null;
	private PoleLayout pl = new PoleLayout();
		
	private JLabel TitleLabelL;
	private JLabel PAMSElementL, PAMSTableCodeL, PAMSDataTypeL,
			  PAMSLengthL, PAMSDesc1L, PAMSDesc2L, PAMSManualCodeL;
	private JLabel NCESSerialNumberL, NCESEntityNumberL, NCESDataElementNumberL,
			  NCESDataElementsL, NCESDataElementTypeL, NCESFieldLengthL,
			  NCESPageOnWhichDefinedL, NCESDesc1L, NCESDesc2L;
	private JLabel SEXPRESSNumberL, SEXPRESSNumber1L, SEXPRESSNumber2L, SEXPRESSElementL,
			  SEXPRESSCodeL, SEXPRESSEntitiesL, SEXPRESSDesc1L, SEXPRESSDesc2L;
	private JLabel SIFElementL, SIFObjectL, SIFAttribL, SIFCharL, SIFDesc1L, SIFDesc2L, SIFTableL;
	private JLabel PAMSLabelL, NCESLabelL, SIFLabelL, SPEEDEExPRESSL;
	private JLabel SecurityLevelL;
	
	
	private JTextField PAMSElementT, PAMSTableCodeT, PAMSDataTypeT,
			  PAMSLengthT, PAMSDesc1T, PAMSDesc2T, PAMSManualCodeT;
	private JTextField NCESSerialNumberT, NCESEntityNumberT, NCESDataElementNumberT,
			  NCESDataElementsT, NCESDataElementTypeT, NCESFieldLengthT,
			  NCESPageOnWhichDefinedT, NCESDesc1T, NCESDesc2T;
	private JTextField SEXPRESSNumberT, SEXPRESSNumber1T, SEXPRESSNumber2T, SEXPRESSElementT,
			  SEXPRESSCodeT, SEXPRESSEntitiesT, SEXPRESSDesc1T, SEXPRESSDesc2T;
	private JTextField SIFElementT, SIFObjectT, SIFAttribT, SIFCharT, SIFDesc1T, SIFDesc2T, SIFTableT;
	private JComboBox SecurityLevelC;
	
	
	/**
	 * This holds the snapshot filled by formatComponents. It stays null until that call, so the
	 * two formatting loops must not run before it.
	 */
	private Component[] comp;
	
	/**
	 * This flag is toggled only by focusGained. It starts as false, so the first focus event is
	 * the one that can open the dialog.
	 */
	private boolean dialogOpen = false;
	
	private final Font TITLE_FONT = new java.awt.Font("Sans Serif", java.awt.Font.BOLD, 30);
	private final Font SECTION_FONT = new java.awt.Font("Sans Serif", java.awt.Font.BOLD, 20);
	/**
	 * Every main-panel row except 6 to 9 receives this same array instance.
	 */
	private final int[] POLE_ALIGNMENT = {15,49,66,80};
	private final java.awt.Color SECTION_COLOR = new java.awt.Color(204,64,99);
	private final int PADDING = 49;
	
	/**
	 * This single KeyWatcher is shared by the description fields registered in setPAMS.
	 */
	private KeyWatcher kw = new KeyWatcher();
}
