/*
 * Builds a full-screen Swing window for composing an emergency message and choosing recipients by
 * year, district, schools, grade range, bus and military flag, then queues one messenger row per
 * matching student. The constructor resolves permissions and the user's district and school,
 * creates the data link, and then calls GetConnection to fill the pickers from the database before
 * SetupPanels lays them out. The fields schV and schoolV are shared state: schV holds "number
 * name" school entries read from sponsor, and schoolV holds the school numbers that runQuery turns
 * into its IN list. Pressing Send runs saveDefault, then runQuery, then Close, in that order.
 * runQuery depends on showProcessingMsg having created pbar and processDialog.
 */
package pams.misc;

import PamsCoreLib.misc.PCLDataLink;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;
import javax.swing.table.TableColumn;

import pams.Master;
import pams.ui.UIButton;

public class miscEmergency extends JFrame {
	private static final String VERSION="05.19.09.2 JM";
	private static final String CATEGORY="Telephony";
	private static String PROGRAM="Emergency Message Creator";
	private static final String SOURCE="miscEmergency";
	private static final boolean DEBUG=false;
	private String Permit="RW";
	private String SecSchool="";
	private String SecDistrict="";
	private String LOGIN="NOLOGIN";
	/**
	 * Static flag set true when the constructor starts and reset only by Close, so it is shared
	 * across all instances.
	 */
	public static boolean isRunning=false;
	private Color labelColor=new Color(0,0,0);
	private Color panelColor=new Color(102,153,153);
	private Color popupColor=new Color(250,251,206);
	private Master master=null;
	private int screenWidth=0;
	private JDialog processDialog;
	/**
	 * Entries of the form "number name" built by GetConnection and ReloadSch; SchoolTableDialog
	 * lists them.
	 */
	private Vector schV=new Vector();
	/**
	 * School numbers that runQuery places in its stschool IN list; when it is empty, runQuery
	 * falls back to SecSchool alone.
	 */
	private Vector schoolV=new Vector();
	JTable tab;
	JDialog setupDial;
	UIButton Select;
	private JProgressBar pbar;
	private JComboBox DistrictC=new JComboBox();
	private JTextField SchoolC=new JTextField();
	private JComboBox YearC=new JComboBox();
	/**
	 * "-1" sorts first and "12" last; runQuery treats the pair "-1" to "12" as no grade filter at
	 * all.
	 */
	private JComboBox GradesFromC=new JComboBox(new String[] {"-1","00","01","02","03","04","05","06","07","08","09","10","11","12"});
	private JComboBox GradesToC=new JComboBox(new String[] {"-1","00","01","02","03","04","05","06","07","08","09","10","11","12"});
	private JComboBox BusC=new JComboBox();
	private JComboBox BusTypeC=new JComboBox(new String[] {"All","Morning","Evening"});
	private JCheckBox MilitaryCB=new JCheckBox("Military Families Only");
	private JEditorPane messageText=new JEditorPane("text/plain","");
	private PCLDataLink dlink=null;
	/**
	 * Lets the anonymous mouse listener pass this frame as the owner of miscSchoolList.
	 */
	private JFrame me=null;
	public miscEmergency(Master m){
		super();
		me=this;
		this.isRunning=true;
		addWindowListener(new MiscEmergencyWindowListener(this));
		master=m;
		if (master.pk.equalsIgnoreCase("Y")){
			secadd thisAdd=new secadd(m,CATEGORY,PROGRAM);
			Permit=thisAdd.passType;
			SecSchool=thisAdd.schoolNumberS;
			SecDistrict=thisAdd.schoolDistrictS;
			LOGIN=thisAdd.login;
			String profile=thisAdd.useProfile;
			thisAdd=null;
			System.out.println("PROFILE:"+profile);
			// A non-RW permission is raised to RW only for profile AD at school "700", or for
			// profile PR or AP; every other profile sees the denial dialog.
			if (!Permit.equals("RW")){
				if (!((profile.equals("AD")&&SecSchool.equals("700"))|profile.equals("PR")|profile.equals("AP"))){
					JDialog messWindow=new JDialog();
					messWindow.setTitle("PERMISSIONS BLOCK");
					Container tempCon=messWindow.getContentPane();
					tempCon.setLayout(new GridLayout(1,1));
					tempCon.setBackground(new Color(102,153,153));
					PAMSLabel WarningMessage= new PAMSLabel("Permission Denied.   Please See Your Administrator If You Feel this is Incorrect.");
					WarningMessage.setForeground(new Color(250,251,206));
					tempCon.add(WarningMessage);
					messWindow.addWindowListener(new MiscEmergencyMessWindowListener(this));
					messWindow.setBounds(150,250,500,50);
					messWindow.setVisible(true);
					// Returning here skips creating dlink and showing the frame, so no query in
					// this class ever runs for a denied user.
					return;
				}else{
					Permit="RW";
				}
			}
		}else{
			getSchool gs=new getSchool();
			SecDistrict=gs.getDistNum();
			SecSchool=gs.getSchoolNum();
		}
		dlink=new PCLDataLink(master.getConnection());
		Toolkit tk= Toolkit.getDefaultToolkit();
		int screenHeight=(int)tk.getScreenSize().getHeight();
		screenWidth=(int)tk.getScreenSize().getWidth();
		// Leaves one twenty-fifth of the screen height free, e.g. a height of 1000 becomes 960.
		screenHeight=screenHeight-screenHeight/25;
		setSize(screenWidth,screenHeight);
		setTitle("Emergency Message Creator - "+SOURCE+" v"+Version());
		setBackground(panelColor);
		// The pickers are filled here, before SetupPanels attaches the district listener, so
		// adding the first district does not trigger ReloadSch.
		GetConnection();
		SetupPanels();
		setVisible(true);
	}
	public static String Version(){
		return VERSION;
	}
	/**
	 * Lays out a read-only HTML notice one third of the screen wide on the left, and on the right
	 * five option rows, the message editor and the Send and Cancel buttons.
	 */
	private void SetupPanels(){
		JPanel redboxPanel=new JPanel(new GridLayout(1,1));
		JEditorPane redbox=new JEditorPane();
		redbox.setBorder(BorderFactory.createCompoundBorder(
			BorderFactory.createLineBorder(labelColor),BorderFactory.createEmptyBorder(10,10,10,10)));
		redbox.setPreferredSize(new Dimension(screenWidth/3,0));
		redbox.setBackground(new Color(255,50,50));
		redbox.setContentType("text/html");
		redbox.setEditable(false);
		redbox.setText("<b>This program should be used to blast emergency phone messages and emails to student homes.</b><p>Calls and emails will be sent to home, mother, father and guardian; including cellphones.</p><p>You may call and email by total district, individual school, bus number or grade.</p><p><b>This system can be used for terrorist alerts, weather alerts, bus wrecks, pandemic announcements, etc.</b></p><p>Messages can be sent to military families only, that have the"+
			"military flag set in student master</p><p><b>You must fill in the full message!  The message is sent exactly as typed.</b></p><p><i>This message is sent as a call type of EV911.</i></p>");
		redboxPanel.add(redbox);
		JPanel rightPanel=new JPanel(new BorderLayout());
		rightPanel.setBackground(popupColor);
			JPanel optionPanel=new JPanel(new GridLayout(5,1));
			optionPanel.setBackground(panelColor);
			optionPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(labelColor),"Emergency Message Center",TitledBorder.CENTER, TitledBorder.BELOW_TOP));
				JPanel optionPanela=new JPanel(new FlowLayout(FlowLayout.CENTER));
				optionPanela.setOpaque(false);
					optionPanela.add(new JLabel("Year: "));
					optionPanela.add(YearC);
					optionPanela.add(new JLabel("District: "));
					optionPanela.add(DistrictC);
					// Changing the district rebuilds schV and clears SchoolC and schoolV, so any
					// earlier school choice is dropped.
					DistrictC.addActionListener(new ActionListener() {
						public void actionPerformed(ActionEvent e) {
							ReloadSch();
						}
					});
				optionPanel.add(optionPanela);
				JPanel optionPanelb=new JPanel(new FlowLayout(FlowLayout.CENTER));
				optionPanelb.setOpaque(false);
					optionPanelb.add(new JLabel("School: "));
					SchoolC.setPreferredSize(new Dimension(175,25));
					// Each click opens miscSchoolList for the current year and district; its text
					// replaces the field and its vector replaces schoolV outright.
					SchoolC.addMouseListener(new MouseAdapter() {
						public void mouseClicked(MouseEvent evt) {
							miscSchoolList msl=new miscSchoolList(master,me,YearC.getSelectedItem().toString(),DistrictC.getSelectedItem().toString(),false);
							SchoolC.setText(msl.getString());
							schoolV=msl.getVector();
						}
					});
					optionPanelb.add(SchoolC);
					SchoolC.setEditable(false);
					// For a user whose school is not "700", the field is prefilled and schoolV
					// seeded with that one school, so the send is limited to it by default.
					if (!SecSchool.equals("700")){
						SchoolC.setText(SecSchool);
						schoolV.add(SecSchool);
					}
				optionPanel.add(optionPanelb);
				JPanel optionPanelc=new JPanel(new FlowLayout(FlowLayout.CENTER));
				optionPanelc.setOpaque(false);
					optionPanelc.add(new JLabel("Grade Range: "));
					optionPanelc.add(GradesFromC);
					optionPanelc.add(new JLabel(" to "));
					optionPanelc.add(GradesToC);
				optionPanel.add(optionPanelc);
				JPanel optionPaneld=new JPanel(new FlowLayout(FlowLayout.CENTER));
				optionPaneld.setOpaque(false);
					optionPaneld.add(new JLabel("Bus: "));
					optionPaneld.add(BusC);
					optionPaneld.add(BusTypeC);
				optionPanel.add(optionPaneld);
				JPanel optionPanele=new JPanel(new FlowLayout(FlowLayout.CENTER));
				optionPanele.setOpaque(false);
					MilitaryCB.setOpaque(false);
					optionPanele.add(MilitaryCB);
				optionPanel.add(optionPanele);
		    JPanel messagePanel=new JPanel(new GridLayout(1,1,5,5));
			messagePanel.setOpaque(false);
		    messagePanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEmptyBorder(),"Enter your emergency message text here:", TitledBorder.LEFT, TitledBorder.ABOVE_TOP));
		    messageText.setBorder(BorderFactory.createLoweredBevelBorder());
			messagePanel.add(messageText);
		    JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		    buttonPanel.setOpaque(false);
			JPanel subButtonPanel=new JPanel(new GridLayout(1,2,20,0));
			subButtonPanel.setOpaque(false);
				UIButton okB=new UIButton("  Send Message  ",UIButton.SAVE_TYPE);
				UIButton quitB=new UIButton("  Cancel / Quit  ");
				okB.setBackground(subButtonPanel.getBackground());
				quitB.setBackground(subButtonPanel.getBackground());
			// These steps run on the event thread in this order, so the default message is stored
			// first and the frame closes only after every insert has been queued.
			okB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					saveDefault();
					runQuery();
					Close();
				}
			});
			quitB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				    Close();
				}
			});
			subButtonPanel.add(okB);
			subButtonPanel.add(quitB);
		    buttonPanel.add(subButtonPanel);
		rightPanel.add(optionPanel,BorderLayout.NORTH);
		rightPanel.add(messagePanel,BorderLayout.CENTER);
		rightPanel.add(buttonPanel,BorderLayout.SOUTH);
		Container conPane=getContentPane();
		conPane.setLayout(new BorderLayout());
		conPane.setBackground(panelColor);
		conPane.add(redboxPanel,BorderLayout.WEST);
		conPane.add(rightPanel,BorderLayout.CENTER);
	}
	/**
	 * Shows a modal dialog listing schV with a checkbox column; OK rewrites schoolV with the
	 * checked school numbers and shows them comma-joined in SchoolC.
	 */
	private void SchoolTableDialog(){
		setupDial=new JDialog(this,"School Selection Dialog", true);
		setupDial.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		setupDial.setBackground(panelColor);
		Container tempCon = setupDial.getContentPane();
		tempCon.setBackground(panelColor);
		tempCon.setLayout(new BorderLayout());
		setupDial.setBackground(panelColor);
		JPanel mid = new JPanel();mid.setBackground(panelColor);
		mid.setLayout(new BorderLayout());
		JPanel buttonP=new JPanel();buttonP.setBackground(panelColor);
		buttonP.setLayout(new FlowLayout());
		Vector head=new Vector();
			head.add("Select");
			head.add("School");
			Vector type=new Vector();
			String temp="";
			Vector row=new Vector();
		for (int i=0;i<schV.size();i++){
			row.add("false");
			temp=schV.elementAt(i).toString();
			row.add(temp);
			type.add(row);
			row=new Vector();
		}
		miscTableHide mod = new miscTableHide(type,head);
		TableSorter sort = new TableSorter(mod);
		tab = new JTable(sort) {
			public boolean isCellEditable(int row, int col) {
				if (col<1){
					return true;
				}else{
					return false;
				}
			}
		};
		// col is fixed at 0, so a click anywhere in a row flips the select cell of the currently
		// selected row between true and false.
		tab.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent evt) {
				int MRow = tab.getSelectedRow();
				int col = 0;
				String colN = tab.getColumnName(col);
				String cha = "";
				boolean test = true;
				String key = "";
				String who = "";
				Vector newV=new Vector();
				if (col<1){
					try {
						cha = tab.getModel().getValueAt(MRow, col).toString().trim();
						if (cha.equalsIgnoreCase("true")) {
							 tab.getModel().setValueAt(new Boolean(false), MRow, col);
						}else{
							 tab.getModel().setValueAt(new Boolean(true), MRow, col);
						}
					}catch(Exception e){e.printStackTrace();}
				}
			}
		});
		for (int i=0;i<tab.getRowCount();i++){ tab.setValueAt(new Boolean(false), i, 0); }
		TableColumn tc = tab.getColumnModel().getColumn(0);
			tc.setMinWidth(40);
			tc.setMaxWidth(80);
			tc.setPreferredWidth(45);
			tc.setWidth(45);
		JScrollPane scroll = new JScrollPane(tab, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		mid.add(scroll, BorderLayout.CENTER);
		Select=new UIButton("SELECT ALL","Select or Unselect all");
		Select.setBackground(panelColor);
		Select.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The button's own label records which action comes next, so each press flips
				// every row and then swaps the label.
				if (Select.getText().trim().equals("UNSELECT ALL")){
					for (int a=0;a<tab.getRowCount();a++){
						tab.getModel().setValueAt(new Boolean(false), a, 0);
					}
					Select.setText("SELECT ALL");
				}else{
					for (int a=0;a<tab.getRowCount();a++){
						tab.getModel().setValueAt(new Boolean(true), a, 0);
					}
					Select.setText("UNSELECT ALL");
				}
			}
		});
		UIButton ok=new UIButton("OK","Confirm selection of schools.");
		ok.setBackground(panelColor);
		ok.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				schoolV=new Vector();
				String temp="";
				String check="";
				int index=0;
				String text="";
				for (int f=0;f<tab.getRowCount();f++){
					check=tab.getValueAt(f,0).toString().trim();
					if (check.equals("true")||check.equals("TRUE")){
						temp=tab.getValueAt(f,1).toString().trim();
						// Keeps only the school number before the first space, e.g. "012 Central"
						// becomes "012".
						index=temp.indexOf(" ");
						if (index>0){
							temp=temp.substring(0,index);
						}
						schoolV.add(temp);
						text=text+temp+", ";
					}
				}
				// Drops the trailing comma and space, e.g. "012, 014, " becomes "012, 014".
				text=text.substring(0,text.length()-2);
				System.out.println(schoolV);
				SchoolC.setText(text);
				setupDial.setVisible(false);
				setupDial.dispose();
			}
		});
		buttonP.add(Select);
		buttonP.add(ok);
		tempCon.add(mid, BorderLayout.CENTER);
		tempCon.add(buttonP,BorderLayout.SOUTH);
		setupDial.setPreferredSize(new Dimension(400,300));
		setupDial.setSize(new Dimension(400,300));
		setupDial.setVisible(true);
	}
	final void Close(){
		this.isRunning=false;
		dispose();
	}
	/**
	 * Each lookup sits in its own try block, so a failure in one, such as the year query, still
	 * lets the bus, message and grade setup run.
	 */
	private void GetConnection(){
		GetCurrYear gcy=new GetCurrYear();
		String Query;String Year;String District;String Bus;String Message;String School;String SchoolName;ResultSet tmpRS;
		if (SecDistrict.equals("")){
		System.out.println("district : |"+SecDistrict+"| ");
		}
		try{
				// A district of "700" lists every non-blank district found in sponsor; any other
				// district offers only itself.
				if (SecDistrict.equals("700")){
				  String queryStr = "SELECT DISTINCT spdistrict FROM sponsor";
				  System.out.println(" the district query: "+queryStr);
					tmpRS = dlink.executeQuery(queryStr+" ORDER BY spdistrict",false);
					if (tmpRS.first()){
						System.out.println("there is a first district");
						do{
							District = tmpRS.getString("spdistrict");
							District=(District!=null)?District.trim():"";
							if (!District.equals("")){
								DistrictC.addItem(District);
							}
						}while (tmpRS.next());
					}
					// On a non-editable JComboBox, selecting a value that is not in the list
					// leaves the current selection unchanged.
					DistrictC.setSelectedItem(SecDistrict);
				}else{
					DistrictC.addItem(SecDistrict);
					DistrictC.setSelectedItem(SecDistrict);
				}
		}catch (Exception e){
		}
		try{
			schV=new Vector();schoolV=new Vector();Query="";
			// With school "700" every school of the district is listed; otherwise only the user's
			// own school is, each as "number name".
			if (SecSchool.equals("700")){
				Query="SELECT DISTINCT ON (spschool) spschool, spname FROM sponsor ";
				if (SecDistrict.equals("700")){Query+="WHERE spdistrict = '"+sqlQuote(SecDistrict)+"' "; }else{Query+="WHERE spdistrict = '"+sqlQuote(DistrictC.getSelectedItem().toString().trim())+"' "; }
				System.out.println(Query);
				tmpRS = dlink.executeQuery(Query+"ORDER BY spschool",false);
				if (tmpRS.first()){
					do{
						School = tmpRS.getString("spschool");School=(School!=null)?School.trim():"";
						if (!School.equals("")){
							SchoolName = tmpRS.getString("spname");SchoolName=(SchoolName!=null)?SchoolName.trim():"";
							schV.addElement(School+" "+SchoolName);
						}
					}while (tmpRS.next());
				}
			}else{
				Query="SELECT DISTINCT ON (spschool) spschool, spname FROM sponsor ";
				Query+="WHERE spschool = '"+sqlQuote(SecSchool)+"' ";
				tmpRS = dlink.executeQuery(Query+"ORDER BY spschool",false);
				if (tmpRS.first()){
					do{
						SchoolName = tmpRS.getString("spname");SchoolName=(SchoolName!=null)?SchoolName.trim():"";
						schV.addElement(SecSchool+" "+SchoolName);
					}while (tmpRS.next());
				}
			}
				System.out.println(schV);
		}catch (Exception e){
			System.out.println(e.toString());
			e.printStackTrace();
		}
		try{
			// spyear is compared as text against '8000'; the current year from GetCurrYear is then
			// selected if the list contains it.
			tmpRS = dlink.executeQuery("SELECT DISTINCT spyear FROM sponsor WHERE spyear <= '8000' ORDER BY spyear",false);
			if (tmpRS.first()){
				do{
					Year = tmpRS.getString("spyear");Year=(Year!=null)?Year.trim():"";
					if (!Year.equals("")){
						YearC.addItem(Year);
					}
				}while (tmpRS.next());
			}
			YearC.setSelectedItem(gcy.getDate());
		}catch (Exception e){
		}
		try{
			// "All" goes first, so the default choice applies no bus filter; the bus numbers come
			// only from stmorningbus for the current year.
			BusC.addItem("All");
			tmpRS = dlink.executeQuery("SELECT DISTINCT stmorningbus FROM stu0001 WHERE styear = '"+gcy.getDate()+"' ORDER BY stmorningbus",false);
			if (tmpRS.first()){
				do{
					Bus = tmpRS.getString("stmorningbus");Bus=(Bus!=null)?Bus.trim():"";
					if (!Bus.equals("")){
						BusC.addItem(Bus);
					}
				}while (tmpRS.next());
			}
		}catch (Exception e){e.printStackTrace();
		}
		try{
			Message="";
			// Matches rows for this district or a blank one, and school this one, "700" or blank;
			// the loop keeps the last row's text, so the row whose cmschool sorts last wins, e.g.
			// among '', '012' and '700' the '700' message is shown.
			tmpRS = dlink.executeQuery("SELECT * FROM coremessage WHERE cmdistrict IN ('"+sqlQuote(SecDistrict)+"', '') AND btrim(cmschool) IN ('"+sqlQuote(SecSchool)+"', '700', '') AND cmarena = 'EV' AND cmcode = '911' ORDER BY cmschool",false);
			if (tmpRS.first()){
				do{
					Message = tmpRS.getString("cmmessage");Message=(Message!=null)?Message.trim():"";
				}while (tmpRS.next());
			}
			messageText.setText(Message);
		}catch (Exception e){
		}
		// Sets the full range "-1" to "12", which runQuery skips as no grade filter.
		GradesFromC.setSelectedIndex(0);
		GradesToC.setSelectedIndex(GradesToC.getItemCount()-1);
	}
	/**
	 * Stores the typed text as a coremessage row for this district and school under EV 911, which
	 * GetConnection can offer next time; every exception is swallowed so runQuery still runs.
	 */
	private void saveDefault(){
		try{
			String Message=messageText.getText();
			dlink.executeUpdate("INSERT INTO coremessage (cmdistrict, cmschool, cmarena, cmcode, cmdescription, cmmessage) "+
				"VALUES ('"+sqlQuote(SecDistrict)+"', '"+sqlQuote(SecSchool)+"', 'EV', '911', 'Emergency Message', '"+sqlQuote(Message)+"') ",false);
		}catch (Exception ex){
			//ignore if error
		}
	}
	/**
	 * Rebuilds schV from sponsor for the chosen district, or for SecSchool, and clears SchoolC and
	 * schoolV so a later send falls back to SecSchool.
	 */
	private void ReloadSch(){
		try{
			System.out.println("inside the reload School function");
			SchoolC.setText("");
			schV=new Vector();schoolV=new Vector();String Query="";String School;String SchoolName;ResultSet tmpRS;
			if (SecSchool.equals("700")){
				Query="SELECT DISTINCT ON (spschool) spschool, spname FROM sponsor ";
				if (SecDistrict.equals("700")){Query+="WHERE spdistrict = '"+sqlQuote(SecDistrict)+"' "; }else{Query+="WHERE spdistrict = '"+sqlQuote(DistrictC.getSelectedItem().toString().trim())+"' "; }
				System.out.println(Query);
				tmpRS = dlink.executeQuery(Query+"ORDER BY spschool",false);
				if (tmpRS.first()){
					do{
						SchoolName = tmpRS.getString("spname");SchoolName=(SchoolName!=null)?SchoolName.trim():"";
						schV.addElement(SecSchool+" "+SchoolName);
					}while (tmpRS.next());
				}
			}else{
				Query="SELECT DISTINCT ON (spschool) spschool, spname FROM sponsor ";
				Query+="WHERE spschool = '"+sqlQuote(SecSchool)+"' ";
				tmpRS = dlink.executeQuery(Query+"ORDER BY spschool",false);
				if (tmpRS.first()){
					do{
						School = tmpRS.getString("spschool");School=(School!=null)?School.trim():"";
						if (!School.equals("")){
							SchoolName = tmpRS.getString("spname");SchoolName=(SchoolName!=null)?SchoolName.trim():"";
							schV.addElement(School+" "+SchoolName);
						}
					}while (tmpRS.next());
				}
			}
				System.out.println(schV);
		}catch (Exception ex){
			ex.printStackTrace();
		}
	}
	/**
	 * Builds one student query from the chosen filters, then adds one messenger insert per
	 * returned student to a JDBC batch.
	 */
	private void runQuery(){
		String DistrictNumber=DistrictC.getSelectedItem().toString();
		String SchoolNumber="";String Year=YearC.getSelectedItem().toString();int index=0;
		// Keeps only the text before the first space, e.g. "05 North" becomes "05".
		index=DistrictNumber.indexOf(" ");
		if (index>0){
		   DistrictNumber=DistrictNumber.substring(0,index);
		}
		String GradeFrom=GradesFromC.getSelectedItem().toString();
		String GradeTo=GradesToC.getSelectedItem().toString();
		String BusType=BusTypeC.getSelectedItem().toString();
		String BusNo=BusC.getSelectedItem().toString();
		showProcessingMsg("");
		String querystrSQL="SELECT stfname, stmidname, stlname, stsuffix, stsidno, stdistrict, stschool FROM stu0001 "+
			"WHERE styear = '"+sqlQuote(Year)+"' AND stdistrict = '"+sqlQuote(DistrictNumber)+"' ";
		// For schoolV ["012","014"] this appends "AND stschool IN ( '012',  '014') ".
		if (schoolV.size()>0){
			querystrSQL+="AND stschool IN (";
			for (int t=0;t<schoolV.size();t++){
				SchoolNumber=schoolV.elementAt(t).toString().trim();
				querystrSQL+=" '"+sqlQuote(SchoolNumber)+"'";
				if (t+1<schoolV.size()){
					querystrSQL+=", ";
				}
			}
			querystrSQL+=") ";
		}else{
			querystrSQL+="AND stschool IN ('"+sqlQuote(SecSchool)+"'";
			querystrSQL+=") ";
		}
		if (MilitaryCB.isSelected()){
			// Matches a student when any one of the three military columns holds 'Y'.
			querystrSQL+="AND 'Y' IN (stfmilitary, stmmilitary, stgmilitary) ";
		}
		// The filter is skipped only for the exact range "-1" to "12"; starting at "-1" keeps
		// grade -1 plus '00' up to GradeTo, while any other start compares the two-digit text,
		// e.g. "03" to "05" keeps '03', '04' and '05'.
		if (!GradeFrom.equals("-1")||!GradeTo.equals("12")){
			if (GradeFrom.equals("-1")){
				if (GradeTo.equals("-1")){
					querystrSQL+="AND stgrade = '-1' ";
				}else{
					querystrSQL+="AND (stgrade = '-1' OR (stgrade >= '00' AND stgrade <= '"+sqlQuote(GradeTo)+"')) ";
				}
			}else{
				querystrSQL+="AND stgrade >= '"+sqlQuote(GradeFrom)+"' AND stgrade <= '"+sqlQuote(GradeTo)+"' ";
			}
		}
		// A bus filter applies only when neither the type nor the number is "All"; Morning checks
		// stmorningbus and Evening checks steveningbus.
		if (!BusType.equalsIgnoreCase("All")&&!BusNo.equalsIgnoreCase("All")){
			if (BusType.equalsIgnoreCase("Morning")){ querystrSQL+="AND stmorningbus = '"+sqlQuote(BusNo)+"' "; }
			if (BusType.equalsIgnoreCase("Evening")){ querystrSQL+="AND steveningbus = '"+sqlQuote(BusNo)+"' "; }
		}
		// Leaves out students whose stldate is already past; a null stldate is kept.
		querystrSQL+="AND (stldate IS NULL OR stldate >= current_date) ORDER BY stlname";
		try {
		  System.out.println("[ miscEmergency.runQuery().Query ] \n"+querystrSQL+"\n");
		  String Sidno; String Name;
		  ResultSet rs=dlink.executeQuery(querystrSQL,false);
		  int maxRow=0;
		  // last, first and beforeFirst need a scrollable result set; the last row's number gives
		  // the progress bar maximum.
		  if (rs.last()){
			maxRow=rs.getRow();
		  }
		  pbar.setMaximum(maxRow);
		  if (rs.first()){
			// first proves that a row exists, then beforeFirst rewinds so the while loop starts at
			// row one.
			rs.beforeFirst();
			int count=0;
			boolean thou=false;
			boolean batchFailed=false;
			Statement stmt = dlink.createStatement();
			while (rs.next()){
			  pbar.setValue(pbar.getValue()+1);
			  // The work runs on the event thread, so the bar is painted directly; a normal
			  // repaint would not show until the method returns.
			  pbar.paint(pbar.getGraphics());
			  pbar.setStringPainted(true);
			  Sidno=rs.getString("stsidno");Sidno=trimData(Sidno);
			  // Joins only the non-blank name parts, e.g. "Ann", "", "Lee", "Jr" gives "Ann Lee
			  // Jr".
			  Name=rs.getString("stfname");Name=trimData(Name);
			  String tmp="";
			  tmp=rs.getString("stmidname");tmp=trimData(tmp);
			  if (!tmp.equals("")){
				Name=Name+" "+tmp;
			  }
			  tmp=rs.getString("stlname");tmp=trimData(tmp);
			  if (!tmp.equals("")){
				Name=Name+" "+tmp;
			  }
			  tmp=rs.getString("stsuffix");tmp=trimData(tmp);
			  if (!tmp.equals("")){
				Name=Name+" "+tmp;
			  }
			  String StuSch=rs.getString("stschool");StuSch=trimData(StuSch);
			  String StuDis=rs.getString("stdistrict");StuDis=trimData(StuDis);
			  count++;
			  String UpdateStr="INSERT INTO messenger (smdistrict, smschool, smyear, smsidno, smname, smarena, smcode, smmessage, smrecdate) ";
			  // The message is read from the editor and trimmed again for each student.
			  UpdateStr+="VALUES ('"+sqlQuote(StuDis)+"', '"+sqlQuote(StuSch)+"', '"+sqlQuote(Year)+"', '"+sqlQuote(Sidno)+"', '"+sqlQuote(Name)+"', 'EV', '911', '"+sqlQuote(messageText.getText().trim())+"', current_date) ";
				// inserts are queued and flushed every 1000 students
				try{
				  if (count%100==0){ System.out.print("."); }
				  stmt.addBatch(UpdateStr);
				  if (count%1000==0){
					System.out.println(count);
					stmt.executeBatch();
				  }
				}catch (Exception e){
				  e.printStackTrace();
				  batchFailed=true;
				}
			}
				try{
					System.out.println("Running off a batch");
					// Sends the remainder; rows.length counts only this final batch, not the
					// total.
					int[] rows=stmt.executeBatch();
					System.out.println("rows.length() = "+rows.length);
					System.out.println("Count = "+count);
				}catch (Exception ex){
					ex.printStackTrace();
					batchFailed=true;
				}
				rs.close();
				// Problems during the batch give one error dialog after all rows have been tried;
				// an empty result inserts nothing and shows no message.
				if (batchFailed){
					JOptionPane.showMessageDialog(this,"Some students could not be queued for the emergency message.","Emergency Message",JOptionPane.ERROR_MESSAGE);
				}
		  }
		  // The progress dialog is disposed on both the success path and the exception path.
		  processDialog.dispose();
		}catch (Exception a){
		 System.out.println("Error Processing Result Set "+a);
		 a.printStackTrace();
		 processDialog.dispose();
		 JOptionPane.showMessageDialog(this,"The emergency message could not be queued: "+a,"Emergency Message",JOptionPane.ERROR_MESSAGE);
		}
	}
	/**
	 * Inserts a single messenger row through executeUpdate and logs the statement when fewer than
	 * one row is reported.
	 */
	private void AddMessage(String District, String School, String Sidno, String Name, boolean process){
		  String Year=YearC.getSelectedItem().toString();
		  String UpdateStr="INSERT INTO messenger (smdistrict, smschool, smyear, smsidno, smname, smarena, smcode, smmessage, smrecdate) ";
		  UpdateStr+="VALUES ('"+sqlQuote(District)+"', '"+sqlQuote(School)+"', '"+sqlQuote(Year)+"', '"+sqlQuote(Sidno)+"', '"+sqlQuote(Name)+"', 'EV', '911', '"+sqlQuote(messageText.getText().trim())+"', current_date) ";
			try{
				  int Result = dlink.executeUpdate(UpdateStr,false);
				  if (Result<1){
					  System.out.println("[ERROR] Rows ("+Result+") Query: "+UpdateStr);
				  }
			}catch (Exception e){
				e.printStackTrace();
			}
	}
	private String trimData(String tmpData){
		// Maps null to an empty string, so name parts and codes can be compared with equals
		// without a null check.
		return (tmpData!=null)?tmpData.trim():"";
	}
	// doubles single quotes so the text can sit inside an SQL string literal
	private String sqlQuote(String value){
		// For example O'Brien becomes O''Brien; a null value is returned as null.
		return (value!=null)?value.replace("'","''"):value;
	}
	/**
	 * Creates the non-modal dialog and a fresh pbar; its maximum of 500 is replaced by the row
	 * count in runQuery.
	 */
	private void showProcessingMsg(String TitleMessage){
		processDialog = new JDialog(this,TitleMessage+" ... ",false);
		Container tempCon = processDialog.getContentPane();
		tempCon.setLayout(new BorderLayout());
		processDialog.setSize(300,50);
		Dimension frmSize = getSize();
		// Centers the dialog on the frame's size, e.g. a 1280 by 960 frame places it at 490, 430.
		processDialog.setLocation( (frmSize.width-300)/2,(frmSize.height-100)/2 );
		JPanel mainPanel = new JPanel(new BorderLayout());
		tempCon.add(mainPanel,BorderLayout.CENTER);
		JPanel processPanel = new JPanel(new GridLayout(1,1));
		pbar = new JProgressBar();
		pbar.setMinimum(0);
		pbar.setMaximum(500);
		JLabel processLabel = new JLabel();
		processLabel.setHorizontalTextPosition(JLabel.CENTER);
		processLabel.setHorizontalAlignment(JLabel.CENTER);
		processPanel.add(pbar);
		mainPanel.add(processPanel,BorderLayout.CENTER);
		processDialog.setResizable(false);
		// Applies to the main frame, not the dialog, so the frame ignores its close button from
		// this point on.
		setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		processDialog.setVisible(true);
		processDialog.show();

	}
}
