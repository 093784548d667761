package pams.personnel;

import PamsCoreLib.misc.PCLDataLink;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.misc.getCurrYear;
import PamsCoreLib.misc.miscJPAMSUtils;
import PamsCoreLib.personnel.PCLPersonnelFunctions;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.io.BufferedWriter;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import pams.Master;
import pams.misc.ComboMenuBar;
import pams.misc.DisplayMessage;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.PamsColors;
import pams.misc.VOV2MDObjectArray;
import pams.misc.manualReader;
import pams.misc.miscSetUpObject;
import pams.misc.miscTableHide;
import pams.misc.secadd;

public class peImportPEPEOY extends JFrame
{
	private Master master;
	String logdistrictS = "";
	private boolean hasKP = false;
	private String login = "", secSchoolS = "", secDistrictS = "", Permit = "RW";
	private PCLDataLink dlink = null;
	private miscTableHide dataTableModel;
	miscJPAMSUtils mu = null;	
	private JScrollPane tableScroll = new JScrollPane();
	private JTable dataTable = new JTable();
	private JMenu columnsMenu;
	private String schoolYr = "";
	private String PEPFile = "", PEP300File = "";
	private JFrame jframeMsgs;	
	private DisplayMessage dm;	
		
	private JComboBox jcmbbxYear;
		
	// option to update the HR records
	private JComboBox jcmbxUpdateHR;
		
	private JComboBox jcmbxPayrollHasMultipleContracts;	
	
	private Thread qt;
	
	// setup file stuff
	private final String SET_UP_PATH = "jpams/peImportPEPEOY.txt";
	private miscSetUpObject setup_obj = new miscSetUpObject(SET_UP_PATH);
	private JPanel redBoxPanel;
	
	private JCheckBox chkDemo;
	private JCheckBox chkSalary;
	private JCheckBox chkHQ;
	private JCheckBox syncContCB;
	
	private JPanel buttonPanel;
	private JPanel recInfoPanel;
	private JPanel tablePanel;
	private JTextField PEPFileTxt;
	
	private Vector dataV = new Vector ( 1, 1 );
	private String firstname, lastname, middlename, gensuffix;
	private Vector eduLvlV = new manualReader().getVector("per_highestedu");
	private Vector ethnicV = new manualReader().getVector("per_race2010");
	private Vector hispanicV = new manualReader().getVector("per_ethnicity");
	HashMap ethnicHM = new HashMap();
	
	private JDialog setupBoxDialog;
	
	private String jobClass;
	
	private Vector errorV = new Vector ( 1, 1 );
	private Vector ssnAddedToHRV = new Vector ( 1, 1 );
	
	// set Table Colums and visible colums
	private String[] colsArray = { "Last Name", "First Name", "Middle Name", "SSN", "Site", "Obj/Func", "Action Taken" };
	private Vector colNames = new Vector( new ArrayList(Arrays.asList( colsArray ) ) );
	private boolean[] columnsVisible = new boolean[ colNames.size() ];

	// columns of the error list
	private String[] errorColsArray = { "Last Name", "First Name", "Middle Name" ,"SSN", "Site", "Obj/Func", "Error" };
	private Vector errorColNames = new Vector( new ArrayList(Arrays.asList( errorColsArray ) ) );
	
	private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
	private ComboMenuBar hideColBTN;
	
	// Error and Message Dialog 
	private MessagesDialog myErrorDialog = null;
	private BufferedWriter bw; 
	String subcodesListS = "";
	String currschyearS = "";
	private boolean debug = true, override = false, payrollHasMultipleContracts = false, syncBool = false, yrerrBool = false;
	private boolean accessDenied = false;

	// Prepared Statements for the querys in most of the methods of this class
	private PreparedStatement updatePesitposHmBaseN = null;
	private PreparedStatement updatePesitposHmBaseY = null;	
	private PreparedStatement insertIntoPesitpos = null;
	private PreparedStatement insertIntoPestaff = null;	
	private PreparedStatement countPesitpos1300 = null;
	private PreparedStatement getPestaff = null;
	private PreparedStatement updatePestaff = null;	
	private PreparedStatement getPesitposForSsn = null;
	private PreparedStatement getPesitposForSsnObjFunc = null;
	private PreparedStatement getPesitposForSsnSiteObjFuncBeginEnd = null;
	private PreparedStatement getPesitposBeginEndForSsn = null;
	private PreparedStatement countPesitposAll = null;
	private PreparedStatement countPesitposForObjfunc = null;
	private PreparedStatement updateAllPesitposSalary = null;
	private PreparedStatement updateAllPesitposSalaryObjFunc = null;	
	private PreparedStatement updateOnePesitposSalary = null;	
	private PreparedStatement updateDemographicsWithoutEduLvl = null;
	private PreparedStatement updateDemographics = null;	
	private PreparedStatement updateDemographics2WithoutEduLvl = null;
	private PreparedStatement updateDemographics2 = null;	
	
	private PreparedStatement removeContractsForSsnSiteObjFuncBeginEnd = null;
	private PreparedStatement insertIntoPepheader = null;
	private PreparedStatement insertIntoPeptopameoy = null;
	private PreparedStatement updatePEPHeader = null;
	private PreparedStatement clearContractSalaryInformation = null;
	
	private PreparedStatement getSiteFlagPS = null;
	
	private PreparedStatement getPeptopameoyForSsnSiteObjFuncBeginEnd = null;
	private PreparedStatement getPeptopameoyForSsn = null;
	private PreparedStatement getPeptopameoyForSsnObjFunc = null;
	private PreparedStatement getPeptopameoyForSsnBeginEnd = null;
	
	// Sync Staff prepared statement
	private PreparedStatement syncPesitposDelPS = null;
	
	private PreparedStatement getPersonalinfo = null;
	private PreparedStatement insertIntoPersonalinfo = null;
	
	public peImportPEPEOY(Master m)
	{
		this.master = m;
		dlink = new PCLDataLink(Master.getConnection());
		try
		{
			getCurrYear gy = new getCurrYear(dlink.getConnection());
			currschyearS = StringUtil.scrub(gy.getDate());
			gy = null;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		try
		{
			PCLPersonnelFunctions plogic = new PCLPersonnelFunctions(dlink.getConnection());
			subcodesListS = plogic.getsubobjectCodesList(dlink);
			plogic = null;
		}
		catch (Exception bsubs)
		{
			bsubs.printStackTrace();
		}
		if (subcodesListS == null)
		{
			subcodesListS = "";
		}
		subcodesListS = subcodesListS.trim();
		try
		{
			logdistrictS = StringUtil.scrub(this.master.getDistrict());
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		checkSecurityAndSalaryAccess();
		if (accessDenied)
		{
			return;
		}
		ethnicHM = createJPamsStateEthHMap();
		try
		{
			mu = new miscJPAMSUtils(PAMSFrame.getConnection());
		}
		catch (Exception setmu)
		{
			setmu.printStackTrace();
		}
		int response = JOptionPane.showConfirmDialog(null,
				"You should use this program only if \nyou are importing the PEP file.\n\nDo you wish to continue?",
				"Import PEP File", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
		if (response == JOptionPane.YES_OPTION)
		{
			if (createPreparedStatements())
			{
				Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
				setTitle("Import PEP File          " + getVersion());
				setSize(screenSize.width, screenSize.height - 30);
				getContentPane().setBackground(PamsColors.panelbg);
				setIconImage(Toolkit.getDefaultToolkit().getImage("gears_f09.gif"));
				addWindowListener(new PeImportPEPEOYClosure(this));
				// drop blank entries from the lookup lists
				for (int i = 0; i < ethnicV.size(); i++)
				{
					if (ethnicV.get(i).toString().trim().equals(""))
					{
						ethnicV.remove(i);
						i--;
					}
				}
				for (int i = 0; i < eduLvlV.size(); i++)
				{
					if (eduLvlV.get(i).toString().trim().equals(""))
					{
						eduLvlV.remove(i);
						i--;
					}
				}
				for (int i = 0; i < colNames.size(); i++)
				{
					columnsVisible[i] = true;
				}
				recInfoPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
				recInfoPanel.setBackground(PamsColors.panelbg);
				recInfoPanel.add(new JLabel("   ", JLabel.RIGHT));
				getContentPane().add(recInfoPanel, "North");
				tablePanel = new JPanel(new FlowLayout());
				tablePanel.setBackground(PamsColors.panelbg);
				createTable();
				getContentPane().add(tablePanel, "Center");
				setVisible(true);
				createSetupBox();
				loadSetupFile();
			}
			else
			{
				closeAction();
				dispose();
			}
		}
	}

	private void checkSecurityAndSalaryAccess()
	{
		System.out.println("I'm running in peImportPEPEOY.java!");
		if (master.pk.equalsIgnoreCase("Y"))
		{
			hasKP = true;
			secadd thisAdd = new secadd(master, "Staff", "PEP Station");
			Permit = thisAdd.passType;
			login = thisAdd.login;
			secSchoolS = thisAdd.schoolNumberS;
			secDistrictS = thisAdd.schoolDistrictS;
			logdistrictS = secDistrictS;
			System.out.println("Security Mode Activated, Login Type: " + login + ", Permissions: " + Permit
					+ ", District: " + secDistrictS + " and Security School: " + secSchoolS
					+ ", in checkSecurityAndSalaryAccess() in peImportPEPEOY!");
			if (!Permit.equals("RW"))
			{
				accessDenied = true;
				JDialog messWindow = new JDialog();
				messWindow.setTitle("PERMISSIONS BLOCK");
				messWindow.getContentPane().setLayout(new GridLayout(1, 1));
				messWindow.getContentPane().setBackground(new Color(102, 153, 153));
				messWindow.setBounds(150, 250, 500, 50);
				PAMSLabel WarningMessage = new PAMSLabel("Permission Denied! Please See Your Administrator If You Feel this is Incorrect.");
				WarningMessage.setForeground(new Color(250, 251, 206));
				messWindow.getContentPane().add(WarningMessage);
				messWindow.setVisible(true);
				return;
			}
		}
		try
		{
			if (peCheckSalaryAccess.hasSalaryAccess(login, logdistrictS, dlink.createStatement()))
			{
				return;
			}
			accessDenied = true;
			JDialog messWindow = new JDialog();
			messWindow.setTitle("PERMISSIONS BLOCK");
			messWindow.getContentPane().setLayout(new GridLayout(1, 1));
			messWindow.getContentPane().setBackground(new Color(102, 153, 153));
			messWindow.setBounds(150, 250, 500, 50);
			PAMSLabel WarningMessage = new PAMSLabel("Permission Denied! You do not have access to salary data. Please See Your Administrator If You Feel this is Incorrect.");
			WarningMessage.setForeground(new Color(250, 251, 206));
			messWindow.getContentPane().add(WarningMessage);
			messWindow.setVisible(true);
			return;
		}
		catch (Exception checkacc)
		{
			checkacc.printStackTrace();
			return;
		}
	}
}
