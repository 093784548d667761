/*
 * Builds a district immunization extract and the message builders for an HL7 v2.3.1 vaccination
 * exchange. The constructor resolves a default district and school and opens a modal dialog for
 * year, district and school. Pressing OK calls OKAction, which runs grabSchools and then
 * makeStudentVector; the student rows it returns go to getImmunizations. getImmunizations maps
 * each vaccine name to a code and writes one pipe-delimited line per qualifying dose under
 * commtxt. writeVXQ and writeVXU build query and update messages from HEADERVECTOR and IMMVECTOR,
 * take sequence numbers from counter files under txt, and save the finished message to a text
 * file.
 */
package pams.health;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.SetupValue;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.stumaster.PCLstuContactList;

import com.belbetec.PamsDataTypes.Types.PamsData;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import pams.Master;
import pams.misc.GetCurrYear;
import pams.misc.manualReader;
import pams.misc.secadd;
import pams.ui.UIButton;
import pams.ui.UIListPicker;

/**
 * Frame that is never shown itself: it owns the modal setup dialog and the shared selection state
 * (YEAR, DISTRICT, SCHOOL, DISTRICTNAME) that the query and file-writing methods read.
 */
public class heDTTRW extends JFrame{
	/**
	 * Set only in OKAction from the year combo, after scrubbing; makeStudentVector and
	 * grabSchoolMap pass it through quoteLiteral into their WHERE clauses.
	 */
	private String YEAR;					//year
	/**
	 * Both start from the Master defaults and may be replaced by secadd values. After OK, SCHOOL
	 * holds an IN-list body built from the school text field rather than a single number.
	 */
	private String DISTRICT, SCHOOL;						//district
	/**
	 * Filled by setDistrict from the sponsor row for school 700, or "XXX" when there is none;
	 * getImmunizations appends it to the output file name.
	 */
	private String DISTRICTNAME;//school district name
	/**
	 * Positional list: writeVXQ reads exactly 9 entries and writeVXU exactly 16, each at fixed
	 * indexes, and both refuse to build a message for any other size.
	 */
	private Vector HEADERVECTOR;		//header info
	/**
	 * Each element is a Vector whose positions 0, 1 and 2 writeVXU reads as vaccine name, vaccine
	 * code and date for one RXA segment.
	 */
	private Vector IMMVECTOR;				//vector of immunizations
	/**
	 * Platform line separator that ends each message segment in writeVXQ and writeVXU.
	 */
	private String returnValue = System.getProperties().getProperty("line.separator");
	private Master m;
	/**
	 * Stays null if the constructor cannot create it; the query methods that check for null then
	 * build their own from the Master connection.
	 */
	private PCLDataLink dLink=null;
		/**
		 * Shared palette; only panelbg and greenColor are applied in the setup dialog.
		 */
		Color panelbg= new Color(102,153,153);			//define background color
	    Color yellowColor= new Color(250,251,206);		//define backup color
	    Color greenColor= new Color(204,255,204);
	    Color ltBlueC= new Color(200,250,250);
	    Color pumpkin= new Color(254,135,62);
	    Color Red= new Color(239,16,10);
	    Color Golden= new Color(255, 231, 22);
	    /**
	     * Modal dialog built by BuildSetup; both button handlers hide it before the frame is
	     * disposed.
	     */
	    private JDialog setupDial;
	    Container TempCon, tempCon;
	    UIButton  OKButton = new UIButton("OK"), CancelButton= new UIButton("CANCEL");
	    PCLstuContactList PCLcontact;
	    /**
	     * Year and district choices; OKAction and the school-field click handler read their
	     * selected items as strings.
	     */
	    JComboBox yearCombo, DistCom;
		/**
		 * Holds the school filter as typed or as returned by the list picker; OKAction turns its
		 * text into the SCHOOL IN-list.
		 */
		JTextField schText= new JTextField();
		Vector distV = new Vector(1,1),
		schoolsV= new Vector(1,1),
		yearsV= new Vector(1,1),
		gradeV= new Vector(1,1);
		/**
		 * Current year from GetCurrYear. It preselects the year combo and seeds the contact list,
		 * the district list and the initial school list. It stays "" if GetCurrYear throws.
		 */
		private String saveYrS= "";
		
		/**
		 * The order of steps matters: the defaults, table check, data link and current year must
		 * exist before PCLcontact and setDistrict use them. BuildSetup comes last because the
		 * modal dialog blocks, so the constructor only returns after OK or Cancel closes the
		 * dialog.
		 */
		public heDTTRW(Master master){
			this.m= master;
			try{
				 DISTRICT = this.m.getDistrict();									//load default district
				SCHOOL = this.m.getSchool();										//load default school
				// Only when the Master's pk flag is "Y" do the secadd district and school override
				// the Master defaults. Any exception here is printed and the Master values remain.
				if (this.m.pk.equalsIgnoreCase("Y")){//get default district and school for HealthSys users only
					secadd thisAdd= new secadd(m, "Health", "Health System");
					DISTRICT = thisAdd.schoolDistrictS;					//load district
					SCHOOL = thisAdd.schoolNumberS;							//load school
				}
			}catch(Exception getdefdist){
				getdefdist.printStackTrace();
			}
			
			// Constructed with the Master before any query in this class runs; no reference to it
			// is kept.
			new heCheckTables(this.m);
			
			try{
				// If this fails, dLink stays null, and only the methods that test for null rebuild
				// it.
				dLink= new PCLDataLink(Master.getConnection());
			}catch(Exception setdl){
				setdl.printStackTrace();
			}
			
			try{
				// GetCurrYear supplies the year string; the object is dropped once the value is
				// copied to saveYrS.
				GetCurrYear cy = new GetCurrYear();//get the current year from the program parameters
				saveYrS=cy.getDate();
				cy=null;
			}catch(Exception getdists){
				getdists.printStackTrace();
				System.out.println("exception getting the current year is:  "+getdists.toString());
			}
			
			// An empty default school falls back to "700", the same school number setDistrict
			// looks up.
			if (SCHOOL.equals(""))	{SCHOOL="700";	}
			PCLcontact = new PCLstuContactList(this.m.getConnection());
			// Must run before getDists and getSchools, which BuildSetup and the click handler call
			// on this contact list.
			PCLcontact.SetDefaultData(saveYrS, DISTRICT, SCHOOL);
			// Called for its effect on DISTRICTNAME, which names the extract file later.
			setDistrict();
			BuildSetup();			//build initial JPAMS dialog
		}//end Constructor 
		
		/**
		 * Lays out three centered rows (year, district, school) in a 3x1 grid, with OK and Cancel
		 * in an etched row below. Because the dialog is modal, the final setVisible(true) does not
		 * return until a button hides it.
		 */
		private void BuildSetup(){
//			build the dialog frame
			JLabel empty= new JLabel(" ");
			setupDial= new JDialog(this, "heDTTRW  v. 08.03.11", true);
			setupDial.setBackground(panelbg);
			tempCon = setupDial.getContentPane();
			tempCon.setBackground(panelbg);
			tempCon.setLayout(new BorderLayout());
			setupDial.setBackground(panelbg);
			System.out.println(" year = "+saveYrS+"   district = "+DISTRICT);
//			get the year drop down
			empty.setBackground(panelbg);
			empty.setForeground(panelbg);
			// Years come from SetupValue; pulldata falls back to the contact list's own years if
			// reading them throws.
			PamsData	test=SetupValue.getYears(dLink);
			yearsV=pulldata(test);
			yearCombo= new JComboBox(yearsV);
			// For this non-editable combo, a year that is not in the list leaves the first entry
			// selected.
			yearCombo.setSelectedItem(saveYrS);
			// get distict combobox
			distV = PCLcontact.getDists(saveYrS);
			DistCom= new JComboBox(distV);
			//get schools jtext
			schoolsV= PCLcontact.getSchools(saveYrS, DISTRICT);
			schText.setPreferredSize(new Dimension(100,20));
			schText.setText(SCHOOL);
			// A click on the school field opens a picker filled for the currently selected year
			// and district. Whatever string the picker returns replaces the field text, so the
			// user can pick instead of typing.
			schText.addMouseListener(new MouseAdapter(){
				public void mouseClicked(MouseEvent evt){
					schoolsV=PCLcontact.getSchools(yearCombo.getSelectedItem().toString().trim(),DistCom.getSelectedItem().toString().trim());	
					System.out.println(schoolsV);

					ReworkSchVector(schoolsV);
					UIListPicker ListPick=new UIListPicker(setupDial, "School Select", SetupValue.getSchools(dLink,  m.getSA(), yearCombo.getSelectedItem().toString(),DistCom.getSelectedItem().toString()), false, false);
					schText.setText(ListPick.getString());
				}
			});
			JPanel midPanel= new JPanel();
			// Three rows, one per selection: year, district, school, in that order.
			midPanel.setLayout(new GridLayout(3,1));
			midPanel.setBackground(panelbg);
			JPanel sPanel= new JPanel(new FlowLayout(FlowLayout.CENTER));
			JPanel dPanel= new JPanel(new FlowLayout(FlowLayout.CENTER,5,10));
			JPanel yPanel= new JPanel(new FlowLayout(FlowLayout.CENTER,5,10));
			sPanel.setBackground(panelbg);
			dPanel.setBackground(panelbg);
			yPanel.setBackground(panelbg);
			JLabel Sch= new JLabel("School: ");
			JLabel Dist= new JLabel("Select a District: ");
			JLabel Yr= new JLabel("Select the Year: ");
			yPanel.add(Yr);
			yPanel.add(empty);
			yPanel.add(yearCombo);
			dPanel.add(Dist);
			dPanel.add(empty);
			dPanel.add(DistCom);
			sPanel.add(Sch);
			sPanel.add(empty);
			sPanel.add(schText);
			midPanel.add(yPanel);
			midPanel.add(dPanel);
			midPanel.add(sPanel);
			JPanel SetUpRow= new JPanel(new FlowLayout(FlowLayout.CENTER,5,10));
			SetUpRow.setBackground(panelbg);
			OKButton.setBackground(panelbg);
			OKButton.setColor(greenColor);
			// OKAction runs on the event thread while the wait cursor shows, so the dialog stays
			// up until the whole extract has been written. The frame is disposed afterwards.
			OKButton.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e){
					setCursor(new Cursor(Cursor.WAIT_CURSOR));
					OKAction();
					setupDial.setVisible(false);
					setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
					dispose();
				}
			});
			OKButton.setPreferredSize(new Dimension(96,26));
			SetUpRow.add(OKButton);
			SetUpRow.add(empty);
			CancelButton.setBackground(panelbg);
			CancelButton.setColor(greenColor);
			// Cancel closes the dialog and frame without running any query or writing any file.
			CancelButton.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e){
					setupDial.setVisible(false);
					dispose();
				}
			});
			CancelButton.setPreferredSize(new Dimension(96,26));
			SetUpRow.add(CancelButton);
			SetUpRow.setBorder(BorderFactory.createEtchedBorder());
			tempCon.add(midPanel,BorderLayout.CENTER);
			tempCon.add(SetUpRow,BorderLayout.SOUTH);
			tempCon.setBackground(panelbg);
			// Fixed size and screen position. Always-on-top keeps the dialog in front while the
			// user works in the list picker.
			setupDial.setSize(400,175);
			setupDial.setLocation(400,250);
			setupDial.setAlwaysOnTop(true);
			setupDial.setVisible(true);
		}//end buildsetup
		
		/**
		 * Reads the three selections into the shared fields and then calls the stages in order.
		 * makeStudentVector must finish before getImmunizations, because each row it returns
		 * supplies the student id (index 13) and birth date (index 3) that getImmunizations needs.
		 */
		private void OKAction(){
			YEAR=StringUtil.scrub(yearCombo.getSelectedItem().toString());
			DISTRICT=StringUtil.scrub(DistCom.getSelectedItem().toString());
			// The text is scrubbed and quote-escaped, then turned into CSV form. makeStudentVector
			// treats the exact result '' as "no school filter" and otherwise splices SCHOOL into
			// an IN (...) clause.
			SCHOOL=StringUtil.formatCSV(quoteLiteral(StringUtil.scrub(schText.getText())));
			Vector schoolVec = new Vector();
			schoolVec = grabSchools();
			Vector studentVec = new Vector();
			studentVec = makeStudentVector();
			Vector immuneVec = new Vector();
			immuneVec = getImmunizations(studentVec);
		}
		
		/**
		 * first() tests for at least one row, and beforeFirst() rewinds so that the while(next())
		 * loop visits every row, including the first. An empty result yields an empty Vector. Any
		 * exception replaces whatever was gathered with PCLcontact.getYears().
		 */
		private Vector pulldata(PamsData test) {
			Vector row= new Vector();
			try {
				
				if(test.first()){
					test.beforeFirst();
					while(test.next()){
						row.addElement(StringUtil.scrub(test.getString("spyear")));
						System.out.println(StringUtil.scrub(test.getString("spyear")));
					}
				}
			} catch (Exception exception) {
				row=PCLcontact.getYears();
				exception.printStackTrace();
			}
				return row;
		}
		
		/**
		 * Turns entries such as "101 Central High" into rows ["101", "Central High"] under the
		 * headers Value and Description. The split happens at the first space. An entry with no
		 * space makes indexOf return -1, substring throws, and that entry is skipped after the
		 * stack trace prints.
		 */
		private PamsData ReworkSchVector(Vector sch){
			PamsData pd= new PamsData();
			Vector hVec= new Vector();
			hVec.add("Value");
			hVec.add("Description");	//sets headers
			Vector dVec= new Vector();	// holds rows
			Vector rVec= new Vector();
			for(int i=0;i<sch.size(); i++){
				String temp=sch.elementAt(i).toString().trim();
				String num= "";
				String name= "";
				int stop=0;
					try{
						stop=temp.indexOf(" ");
						num=temp.substring(0, stop).trim();
						name=temp.substring(stop).trim();
						rVec.addElement(num);
						rVec.addElement(name);
						dVec.addElement(rVec);
					}catch(Exception e){
						e.printStackTrace();
					}
					// A fresh row vector for each entry is needed because dVec holds rows by
					// reference; reusing one vector would make every row the same object.
					rVec= new Vector();
			}
			pd.set_HEADER(hVec);
			pd.set_ROWS(dVec);
			return pd;
		}	//rework schVec - reworks the school vector
		
		/**
		 * For each student row, fetches immunizations that have at least one non-null dose date,
		 * in imdatedue order. Each row's vaccine type is mapped to a code; a row with no code adds
		 * to blank and is skipped. Otherwise, each of up to six dose dates that is present and not
		 * before the birth date becomes a 15-field record. The record is written to the extract
		 * file and also returned.
		 */
		private Vector getImmunizations(Vector vec) {
			
			int blank = 0;
			FileWriter fw = null;
			BufferedWriter bw=null;
			try { 
//				 Create file 
				fw = new FileWriter("commtxt/JPAMSDTTFile"+DISTRICT+""+DISTRICTNAME+".txt");
					bw=new BufferedWriter(fw);
			}catch (IOException ioe){
				System.out.println(ioe);
			}
			Vector returnVec = new Vector();
			try{
				ResultSet immuneRS = null;
				// Rebuilt here because the constructor may have left dLink null.
				if(dLink==null){dLink= new PCLDataLink(m.getConnection());}
				for (int i =0; i<vec.size(); i++){
					Vector stu = (Vector) vec.elementAt(i);
					// Index 13 is stsidno in the 14-field layout built by makeStudentVector.
					String sidno = stu.elementAt(13).toString();
					// Both values go through quoteLiteral, so a quote inside them is doubled and
					// cannot close the SQL string early.
					String selectImmune =	"SELECT * FROM immunizations where imsidno = '"+quoteLiteral(sidno)+"' and imdistrict = '"+quoteLiteral(DISTRICT)+"' ";
					selectImmune += "AND (imdate1 is not null OR imdate2 is not null OR imdate3 is not null ";
					selectImmune += "OR imdate4 is not null OR imdate5 is not null OR imdate6 is not null) ";
					selectImmune += "ORDER BY imdatedue";
					immuneRS= dLink.executeQuery(selectImmune ,true);
					// first() both tests for rows and positions on row one, so the do/while below
					// handles the first row before calling next().
					if (immuneRS.first()) {
						System.out.println(stu.elementAt(1).toString()+" "+stu.elementAt(2).toString()+" "+immuneRS.getString("imvaccinetype"));
						immuneRS.first();
						do {
							// A null vaccine type becomes "", which determineCDCCode then searches
							// for like any other name.
							String vaccineS = (immuneRS.getString("imvaccinetype")!=null?immuneRS.getString("imvaccinetype").trim():"");

							vaccineS = determineCDCCode(vaccineS);
							// blank counts rows whose vaccine name has no code; it is printed when
							// the method ends.
							if (vaccineS.equals("")){
								System.out.println("no code for above");
								blank++;
							}
							else{
								String date1S = (immuneRS.getString("imdate1")!=null?immuneRS.getString("imdate1").trim():"");
								String date2S = (immuneRS.getString("imdate2")!=null?immuneRS.getString("imdate2").trim():"");
								String date3S = (immuneRS.getString("imdate3")!=null?immuneRS.getString("imdate3").trim():"");
								String date4S = (immuneRS.getString("imdate4")!=null?immuneRS.getString("imdate4").trim():"");
								String date5S = (immuneRS.getString("imdate5")!=null?immuneRS.getString("imdate5").trim():"");
								String date6S = (immuneRS.getString("imdate6")!=null?immuneRS.getString("imdate6").trim():"");
								// fixDate turns each "yyyy-MM-dd..." value into "MM/dd/yyyy", the
								// format compareDates parses. A missing or short value comes back
								// as "".
								date1S = fixDate(date1S);
								date2S = fixDate(date2S);
								date3S = fixDate(date3S);
								date4S = fixDate(date4S);
								date5S = fixDate(date5S);
								date6S = fixDate(date6S);
								// fixDate returns the "" literal for a missing or short date, and
								// that is the value this test screens out.
								if (date1S!=""){
									// Index 3 holds the birth date, already converted by fixDate.
									// A dose dated one day before birth makes compareDates return
									// false, and the record is dropped. A dose on the birth date
									// itself, or any date that fails to parse, is kept.
									if (compareDates(stu.elementAt(3).toString(),date1S)){
										// Record layout: student fields 0 to 12 unchanged (the
										// student id at 13 is not copied), then the vaccine code,
										// then this dose date, 15 fields in all.
										Vector anotherVec = new Vector();
										anotherVec.add(stu.elementAt(0).toString());
										anotherVec.add(stu.elementAt(1).toString());
										anotherVec.add(stu.elementAt(2).toString());
										anotherVec.add(stu.elementAt(3).toString());
										anotherVec.add(stu.elementAt(4).toString());
										anotherVec.add(stu.elementAt(5).toString());
										anotherVec.add(stu.elementAt(6).toString());
										anotherVec.add(stu.elementAt(7).toString());
										anotherVec.add(stu.elementAt(8).toString());
										anotherVec.add(stu.elementAt(9).toString());
										anotherVec.add(stu.elementAt(10).toString());
										anotherVec.add(stu.elementAt(11).toString());
										anotherVec.add(stu.elementAt(12).toString());
										anotherVec.add(vaccineS);
										anotherVec.add(date1S);
										try{
											// Puts a pipe after every field except the last and
											// then ends the line, so each record looks like
											// f0|f1|...|code|date.
											for (int m = 0; m<anotherVec.size(); m++){
												String temp = anotherVec.elementAt(m).toString();
																		if (m == anotherVec.size()-1){
													bw.write(temp);
												}
												else{
													bw.write(temp+"|");
												}		
												}
												bw.newLine();
										}
										catch (IOException oe){
											System.out.println(oe);
										}
										// The record is returned even if writing it failed; a
										// failed write only prints the exception.
										returnVec.add(anotherVec);
									}
								}
								// Same record shape for the second dose slot. One immunization row
								// can therefore give a student up to six records.
								if (date2S!=""){
									if (compareDates(stu.elementAt(3).toString(),date2S)){
										Vector anotherVec = new Vector();
										anotherVec.add(stu.elementAt(0).toString());
										anotherVec.add(stu.elementAt(1).toString());
										anotherVec.add(stu.elementAt(2).toString());
										anotherVec.add(stu.elementAt(3).toString());
										anotherVec.add(stu.elementAt(4).toString());
										anotherVec.add(stu.elementAt(5).toString());
										anotherVec.add(stu.elementAt(6).toString());
										anotherVec.add(stu.elementAt(7).toString());
										anotherVec.add(stu.elementAt(8).toString());
										anotherVec.add(stu.elementAt(9).toString());
										anotherVec.add(stu.elementAt(10).toString());
										anotherVec.add(stu.elementAt(11).toString());
										anotherVec.add(stu.elementAt(12).toString());
										anotherVec.add(vaccineS);
										anotherVec.add(date2S);
										try{
											for (int m = 0; m<anotherVec.size(); m++){
												String temp = anotherVec.elementAt(m).toString();
																		if (m == anotherVec.size()-1){
													bw.write(temp);
												}
												else{
													bw.write(temp+"|");
												}		
												}
												bw.newLine();
										}
										catch(IOException oe){
											System.out.println(oe);
										}
										returnVec.add(anotherVec);
									}
								}
								// Third dose slot, handled exactly like the first.
								if (date3S!=""){
									if (compareDates(stu.elementAt(3).toString(),date3S)){
										Vector anotherVec = new Vector();
										anotherVec.add(stu.elementAt(0).toString());
										anotherVec.add(stu.elementAt(1).toString());
										anotherVec.add(stu.elementAt(2).toString());
										anotherVec.add(stu.elementAt(3).toString());
										anotherVec.add(stu.elementAt(4).toString());
										anotherVec.add(stu.elementAt(5).toString());
										anotherVec.add(stu.elementAt(6).toString());
										anotherVec.add(stu.elementAt(7).toString());
										anotherVec.add(stu.elementAt(8).toString());
										anotherVec.add(stu.elementAt(9).toString());
										anotherVec.add(stu.elementAt(10).toString());
										anotherVec.add(stu.elementAt(11).toString());
										anotherVec.add(stu.elementAt(12).toString());
										anotherVec.add(vaccineS);
										anotherVec.add(date3S);
										try{
											for (int m = 0; m<anotherVec.size(); m++){
												String temp = anotherVec.elementAt(m).toString();
																		if (m == anotherVec.size()-1){
													bw.write(temp);
												}
												else{
													bw.write(temp+"|");
												}		
												}
												bw.newLine();
										}
										catch(IOException oe){
											System.out.println(oe);
										}
										returnVec.add(anotherVec);
									}
								}
								// Fourth dose slot, handled exactly like the first.
								if (date4S!=""){
									if (compareDates(stu.elementAt(3).toString(),date4S)){
										Vector anotherVec = new Vector();
										anotherVec.add(stu.elementAt(0).toString());
										anotherVec.add(stu.elementAt(1).toString());
										anotherVec.add(stu.elementAt(2).toString());
										anotherVec.add(stu.elementAt(3).toString());
										anotherVec.add(stu.elementAt(4).toString());
										anotherVec.add(stu.elementAt(5).toString());
										anotherVec.add(stu.elementAt(6).toString());
										anotherVec.add(stu.elementAt(7).toString());
										anotherVec.add(stu.elementAt(8).toString());
										anotherVec.add(stu.elementAt(9).toString());
										anotherVec.add(stu.elementAt(10).toString());
										anotherVec.add(stu.elementAt(11).toString());
										anotherVec.add(stu.elementAt(12).toString());
										anotherVec.add(vaccineS);
										anotherVec.add(date4S);
										try{
											for (int m = 0; m<anotherVec.size(); m++){
												String temp = anotherVec.elementAt(m).toString();
																		if (m == anotherVec.size()-1){
													bw.write(temp);
												}
												else{
													bw.write(temp+"|");
												}		
												}
												bw.newLine();
										}
										catch(IOException oe){
											System.out.println(oe);
										}
										returnVec.add(anotherVec);
									}
								}
								// Fifth dose slot, handled exactly like the first.
								if (date5S!=""){
									if (compareDates(stu.elementAt(3).toString(),date5S)){
										Vector anotherVec = new Vector();
										anotherVec.add(stu.elementAt(0).toString());
										anotherVec.add(stu.elementAt(1).toString());
										anotherVec.add(stu.elementAt(2).toString());
										anotherVec.add(stu.elementAt(3).toString());
										anotherVec.add(stu.elementAt(4).toString());
										anotherVec.add(stu.elementAt(5).toString());
										anotherVec.add(stu.elementAt(6).toString());
										anotherVec.add(stu.elementAt(7).toString());
										anotherVec.add(stu.elementAt(8).toString());
										anotherVec.add(stu.elementAt(9).toString());
										anotherVec.add(stu.elementAt(10).toString());
										anotherVec.add(stu.elementAt(11).toString());
										anotherVec.add(stu.elementAt(12).toString());
										anotherVec.add(vaccineS);
										anotherVec.add(date5S);
										try{
											for (int m = 0; m<anotherVec.size(); m++){
												String temp = anotherVec.elementAt(m).toString();
																		if (m == anotherVec.size()-1){
													bw.write(temp);
												}
												else{
													bw.write(temp+"|");
												}
												}
											bw.newLine();
										}
										catch (IOException oe){
											System.out.println(oe);
										}
										returnVec.add(anotherVec);
									}
								}
								// Sixth and last dose slot, handled exactly like the first.
								if (date6S!=""){
									if (compareDates(stu.elementAt(3).toString(),date6S)){
										Vector anotherVec = new Vector();
										anotherVec.add(stu.elementAt(0).toString());
										anotherVec.add(stu.elementAt(1).toString());
										anotherVec.add(stu.elementAt(2).toString());
										anotherVec.add(stu.elementAt(3).toString());
										anotherVec.add(stu.elementAt(4).toString());
										anotherVec.add(stu.elementAt(5).toString());
										anotherVec.add(stu.elementAt(6).toString());
										anotherVec.add(stu.elementAt(7).toString());
										anotherVec.add(stu.elementAt(8).toString());
										anotherVec.add(stu.elementAt(9).toString());
										anotherVec.add(stu.elementAt(10).toString());
										anotherVec.add(stu.elementAt(11).toString());
										anotherVec.add(stu.elementAt(12).toString());
										anotherVec.add(vaccineS);
										anotherVec.add(date6S);
										try{
											for (int m = 0; m<anotherVec.size(); m++){
												String temp = anotherVec.elementAt(m).toString();
												if (m == anotherVec.size()-1){
													bw.write(temp);
												}
												else{
													bw.write(temp+"|");
												}
											}
											bw.newLine();
										}
										catch (IOException oe){
											System.out.println(oe);
										}
										returnVec.add(anotherVec);
									}
								}
							}
						} while (immuneRS.next());
					}
				}
				// Still null when the student vector was empty, because no query ran.
				if (immuneRS != null){
					immuneRS.close();
				}
			}catch (SQLException sqle){
				System.out.println("SQLException: " + sqle);
			}finally{
				// Closing bw flushes its buffer into fw first; closing fw afterwards has no
				// further effect on the written data.
				try{
					if (bw!=null){
						bw.close();
					}bw=null;
					if (fw!=null){
						fw.close();
					}fw=null;
				}catch (IOException ioe){
					System.out.println("IOException: " + ioe);
				}
			}System.out.println("I am done and blank = "+blank);
			return returnVec;
		}
		
		/**
		 * Reads only the first ten characters as yyyy-MM-dd, so both "yyyy-MM-dd" and "yyyy-MM-dd
		 * hh:mm:ss" become "MM/dd/yyyy". For example, "2000-07-04" becomes "07/04/2000". Null or
		 * anything shorter than ten characters gives "".
		 */
		private String fixDate(String date){
			if (date == null){
				return "";
			}
			if (date.length()<10){
				return "";
			}
		 	String year = date.substring(0,4);
		 	String mon = date.substring(5,7);
		 	String day = date.substring(8,10);
		 	date = mon+"/"+day+"/"+year;		
		 	return date;
		}
		
		/**
		 * Reads the list "health_vaccines_CDC_codes" through manualReader on every call. Each
		 * entry has the form "name,code". The first entry whose name matches the argument,
		 * ignoring case, returns its trimmed code. For example, the entry "VAC-A, 123" with input
		 * "vac-a" returns "123". If the list is null or empty, the result is "" for every input.
		 */
		private String determineCDCCode(String vaccination){
			String returnString = "";
			manualReader mr = new manualReader();
			Vector vec = new Vector();
			vec = mr.getVector("health_vaccines_CDC_codes");
			String tempCode = ""; 
			String testVaccination = "";
			System.out.println(vaccination);
			if ((vec != null) && (vec.size()>0)){
			for (int v = 0; v<vec.size();v++){
				tempCode = vec.elementAt(v).toString();
				if (tempCode == null){
					tempCode = "";
				}
				tempCode = tempCode.trim();
				if (tempCode.equals("")){
				}
				if (tempCode != null){
					// st only checks that the entry holds a token; st2 re-reads the same entry
					// from the start to fetch the name and then the code.
					StringTokenizer st=new StringTokenizer(tempCode, ",");
					if (!st.hasMoreTokens()){
						tempCode = "";
					}
					else if (st.hasMoreTokens()){
					StringTokenizer st2=new StringTokenizer(tempCode, ",");			
					String testCode2 = st2.nextToken(",").trim();
					if (vaccination.equalsIgnoreCase(testCode2)){
						// A matching entry must carry a code after its comma, because this
						// nextToken() throws NoSuchElementException when none follows.
						returnString = st2.nextToken().trim();
						return returnString;
					}
				        
				    }else{
				    	System.out.println("out of tokens!");
					}
				}
		    	// These two fallbacks become the result only if the loop ends with no list entry
		    	// matching. Any list match returns from inside the loop before the fallback is
		    	// used.
		    	if (vaccination.equalsIgnoreCase("DTP")){
		    		returnString = "1";
		    	}
		    	else if (vaccination.equalsIgnoreCase("POLIO")){
		    		returnString = "89";
		    	}
	    	
			}
			}
			return returnString;
		}
		
		/**
		 * Expects birth as "yyyy-MM-dd" and splits the date from getToday() on "/". One year is
		 * taken off the year difference when the birth month, or the birth day within the same
		 * month, comes later than the compared one. The method returns birth unchanged when the
		 * result is 11, otherwise "".
		 */
		private String ageEleven(String birth){
			if (birth == null){
				return "";
			}
			StringTokenizer str = new StringTokenizer(getToday(),"/");
			String year = str.nextToken();
			String mon = str.nextToken();
			String day = str.nextToken();
			StringTokenizer str2 = new StringTokenizer(birth,"-");
			String byear = str2.nextToken();
			String bmon = str2.nextToken();
			String bday = str2.nextToken();
			int age;
			if (Integer.parseInt(bmon)>Integer.parseInt(mon)){
				age = Integer.parseInt(year)-Integer.parseInt(byear)-1;
			}else if (Integer.parseInt(bmon) == Integer.parseInt(mon)){
				if (Integer.parseInt(bday)>Integer.parseInt(day)){
					age = Integer.parseInt(year)-Integer.parseInt(byear)-1;
				}else{
					age = Integer.parseInt(year)-Integer.parseInt(byear);
				}
			}else{
				age = Integer.parseInt(year)-Integer.parseInt(byear);
			}
			String tempAgeString = String.valueOf(age);
			if (age==11){
				return birth;
			}else{
				return "";
			}
		}
		
		/**
		 * Selects the active students for YEAR, DISTRICT and the optional school list. Each row
		 * becomes a 14-field vector: 0 stssn, 1 first name, 2 last name, 3 birth date as
		 * MM/dd/yyyy, 4 address without commas, 5 city, 6 state, 7 zip, 8 phone, 9 stssn again, 10
		 * grade, 11 district+school, 12 school name, 13 stsidno.
		 */
		private Vector makeStudentVector() {
			int counter = 0;
			int counter2 = 0;
			int anotherCounter = 0;
			Vector returnVec = new Vector();
			try{
				if(dLink==null){dLink= new PCLDataLink(m.getConnection());}
				ResultSet studentRS = null;
				// School names for YEAR and DISTRICT, looked up below by the scrubbed stschool
				// value.
				HashMap schMap = grabSchoolMap();
				String sch = "";
				// '' is what OKAction produces from an empty school field; in that case every
				// school in the district is included.
				if (!SCHOOL.equals("''")){
					sch = "and stschool in ("+SCHOOL+") ";
				}
				String selectStudents = "SELECT DISTINCT * from stu0001 where styear = '"+quoteLiteral(YEAR)+"' and stdistrict = '"+quoteLiteral(DISTRICT)+"'  "+sch;
				// styear is filtered only by the chosen YEAR, and students marked old are left
				// out.
				selectStudents += "AND stold <> 'y' ";
				// PostgreSQL filters: a student is kept when the grade parses to a number no
				// greater than 6, or when the whole-year age from the birth date to today is 11.
				selectStudents += "AND (to_number(stgrade,'00') <= '0' or to_number(stgrade,'00') <= '6' ";
				selectStudents += "or date_part('year', AGE(CURRENT_DATE,stbirthdate)) = 11) ";
				// Keeps students with no leave date, or with a leave date after today. Rows are
				// sorted by last, first and middle name.
				selectStudents += "AND (stldate > '"+getToday()+"' OR stldate is null) order by stlname, stfname, stmidname";
				System.out.println(selectStudents);
				studentRS= dLink.executeQuery(selectStudents ,true);
				// first() positions on row one, so the do/while includes it before next() moves
				// on.
				if (studentRS.first()){
					studentRS.first();
					do{
						Vector anotherVec = new Vector();
						String ssnUsedAsMedRecord = (studentRS.getString("stssn")!=null?studentRS.getString("stssn").trim():"");
						anotherVec.add(ssnUsedAsMedRecord);
						String stuFName = (studentRS.getString("stfname")!=null?studentRS.getString("stfname").trim():"");
						anotherVec.add(stuFName);
						String stuLName = (studentRS.getString("stlname")!=null?studentRS.getString("stlname").trim():"");
						anotherVec.add(stuLName);
						String dob = (studentRS.getString("stbirthdate")!=null?studentRS.getString("stbirthdate").trim():"");
						dob = fixDate(dob);
						anotherVec.add(dob);
						String addy = (studentRS.getString("staddress1")!=null?studentRS.getString("staddress1").trim():"");
						// illegalCharCheck removes every comma from the street address.
						anotherVec.add(illegalCharCheck(addy));
						String city = (studentRS.getString("stcity")!=null?studentRS.getString("stcity").trim():"");
						anotherVec.add(city);
						String state = (studentRS.getString("ststate")!=null?studentRS.getString("ststate").trim():"");
						anotherVec.add(state);
						String zip = (studentRS.getString("stzip")!=null?studentRS.getString("stzip").trim():"");
						anotherVec.add(zip);
						String ac = (studentRS.getString("sthphone")!=null?studentRS.getString("sthphone").trim():"");
						String phone = (studentRS.getString("sthphone1")!= null?studentRS.getString("sthphone1").trim():"");
						// The area code and number are joined and kept only at exactly ten
						// characters. For example, "337" plus "5551234" gives "3375551234", while
						// "5551234" alone fails the length check and becomes "".
						String number = ac+phone;
						if (number.length() != 10){
							number = "";
						}
						String ssn = (studentRS.getString("stssn")!=null?studentRS.getString("stssn").trim():"");
						String grade =  (studentRS.getString("stgrade")!=null?studentRS.getString("stgrade").trim():"");
						String district = StringUtil.scrub(studentRS.getString("stdistrict"));
						String school = StringUtil.scrub(studentRS.getString("stschool"));
						String schoolName = "";
						// A school missing from the map gets an empty name rather than null.
						if (schMap.containsKey(school)){
							schoolName = StringUtil.scrub(schMap.get(school).toString());
						}
							anotherVec.add(number);
							anotherVec.add(ssn);
							anotherVec.add(grade);
							// The two codes are joined without a separator, so district "001" and
							// school "101" become "001101".
							anotherVec.add(district+""+school);
							anotherVec.add(schoolName);
							String sid = (studentRS.getString("stsidno")!=null?studentRS.getString("stsidno").trim():"");
							anotherVec.add(sid);
							returnVec.add(anotherVec);
						
						
					}while(studentRS.next());
					// Reached only when rows existed; an SQLException skips it, and the gathered
					// rows are still returned.
					studentRS.close();
				}
			}catch (SQLException sqle){
				System.out.println("SQLException: " + sqle);
			}
			System.out.println("made Student Vector");
				System.out.println("bad addy counter = "+counter);
			System.out.println("bad guardian info counter = " + counter2);
			System.out.println("both bad = "+ anotherCounter);
			System.out.println(returnVec);
			return returnVec;
		}//end makeStudentVector
		
		/**
		 * Upper-cases using the JVM's default locale.
		 */
		private String goUpper(String theString){
			String returnString = "";
			returnString = theString.toUpperCase();
			return returnString;
		}
		
		/**
		 * Fixed table of [name, number] pairs, searched from the top. The name of the first pair
		 * whose number equals the argument is returned, or "" if none matches. Several pairs hold
		 * "" as their number, so an empty argument returns the first of those, and a number listed
		 * twice returns its first name.
		 */
		private String mapSchool(String JPAMSNumber){
			String returnString = "";
			Vector STCVec = new Vector();
			Vector tempVec =  new Vector();
				tempVec.add(goUpper("Armstrong Middle School"));
				tempVec.add("001");
			STCVec.add(tempVec);
			tempVec =  new Vector();
				tempVec.add("BRANCH ELEMENTARY SCHOOL");
				tempVec.add("002");
			STCVec.add(tempVec);	
			tempVec =  new Vector();
				tempVec.add("CENTRAL RAYNE KINDERGARTEN");
				tempVec.add("003");
			STCVec.add(tempVec);
			tempVec =  new Vector();
				tempVec.add("CHURCH POINT ELEMENTARY SCHOOL");
				tempVec.add("004");
			STCVec.add(tempVec);
			tempVec =  new Vector();
				tempVec.add("CROWLEY KINDERGARTEN SCHOOL");
				tempVec.add("009");
			STCVec.add(tempVec);
			tempVec =  new Vector();
				tempVec.add("EGAN ELEMENTARY SCHOOL");
				tempVec.add("011");
			STCVec.add(tempVec);
			tempVec =  new Vector();
				tempVec.add("ESTHERWOOD ELEMENTARY SCHOOL");
				tempVec.add("012");
			STCVec.add(tempVec);
			tempVec =  new Vector();
				tempVec.add("EVANGELINE ELEMENTARY SCHOOL");
				tempVec.add("013");
			STCVec.add(tempVec);
			tempVec =  new Vector();
				tempVec.add("IOTA ELEMENTARY SCHOOL");
				tempVec.add("014");
			STCVec.add(tempVec);
			tempVec =  new Vector();
				tempVec.add("MARTIN PETITJEAN ELEMENTARY SC");
				tempVec.add("020");
			STCVec.add(tempVec);
			tempVec =  new Vector();
				tempVec.add("MIRE ELEMENTARY SCHOOL");
				tempVec.add("018");
			STCVec.add(tempVec);
			tempVec =  new Vector();
				tempVec.add("NORTH CROWLEY ELEMENTARY SCHOO");
				tempVec.add("010");
			STCVec.add(tempVec);
			tempVec =  new Vector();
				tempVec.add("NORTHSIDE CHRISTIAN SCHOOL");
				tempVec.add("");
			STCVec.add(tempVec);
			tempVec =  new Vector();
				tempVec.add("OUR MOTHER OF PEACE SCHOOL");
				tempVec.add("");
			STCVec.add(tempVec);
			tempVec =  new Vector();
				tempVec.add("RAYNE CATHOLIC ELEM SCHOOL");
				tempVec.add("");
			STCVec.add(tempVec);
			tempVec =  new Vector();
				tempVec.add("REDEMPTORIST CATHOLIC SCHOOL");
				tempVec.add("");
			STCVec.add(tempVec);
			tempVec =  new Vector();
				tempVec.add("RICHARD ELEMENTARY SCHOOL");
				tempVec.add("022");
			STCVec.add(tempVec);
			tempVec =  new Vector();
				tempVec.add("ROSS ELEMENTARY SCHOOL");
				tempVec.add("023");
			STCVec.add(tempVec);
			tempVec =  new Vector();
				tempVec.add("SOUTH CROWLEY ELEMENTARY SCHOO");
				tempVec.add("024");
			STCVec.add(tempVec);
			tempVec =  new Vector();
				tempVec.add("ST MICHAEL SCHOOL");
				tempVec.add("");
			STCVec.add(tempVec);
			tempVec =  new Vector();
				tempVec.add("ST. FRANCIS ELEM. SCHOOL");	
				tempVec.add("");
			STCVec.add(tempVec);

			tempVec =  new Vector();
				tempVec.add(goUpper("Church Point High School"));
				tempVec.add("005");
			STCVec.add(tempVec);
			tempVec =  new Vector();
				tempVec.add(goUpper("Church Point Middle School"));
				tempVec.add("006");
			STCVec.add(tempVec);
			tempVec =  new Vector();
				tempVec.add(goUpper("Crowley High School"));
				tempVec.add("007");
			STCVec.add(tempVec);
			tempVec =  new Vector();
				tempVec.add(goUpper("Crowley Middle School"));
				tempVec.add("008");
			STCVec.add(tempVec);
			tempVec =  new Vector();
				tempVec.add(goUpper("Crowley Kindergarten School"));
				tempVec.add("009");
			STCVec.add(tempVec);
			tempVec =  new Vector();
				tempVec.add(goUpper("Estherwood Head Start Center"));
				tempVec.add("035");
			STCVec.add(tempVec);
			tempVec =  new Vector();
				tempVec.add(goUpper("Iota High School"));
				tempVec.add("034");
			STCVec.add(tempVec);
			tempVec =  new Vector();
				tempVec.add(goUpper("Iota Middle School"));
				tempVec.add("015");
			STCVec.add(tempVec);
			tempVec =  new Vector();
				tempVec.add(goUpper("Mermentau Elementary School"));
				tempVec.add("016");
			STCVec.add(tempVec);
			tempVec =  new Vector();
				tempVec.add(goUpper("Midland High School"));
				tempVec.add("017");
			STCVec.add(tempVec);
			tempVec =  new Vector();
				tempVec.add(goUpper("Morse Elementary School"));
				tempVec.add("019");
			STCVec.add(tempVec);
			tempVec =  new Vector();
				tempVec.add(goUpper("Rayne Head Start Center"));
				tempVec.add("031");
			STCVec.add(tempVec);
			tempVec =  new Vector();
				tempVec.add(goUpper("Ross Head Start Center"));
				tempVec.add("032");
			STCVec.add(tempVec);
			tempVec =  new Vector();
				tempVec.add(goUpper("South Rayne Elementary School"));
				tempVec.add("025");
			STCVec.add(tempVec);
			tempVec =  new Vector();

			// Stops at the first match, so the order of the pairs decides duplicates.
			for (int i = 0; i<STCVec.size(); i++){
				Vector anotherVec = new Vector();
				anotherVec =(Vector) STCVec.elementAt(i);
				if (JPAMSNumber.equals(anotherVec.elementAt(1).toString())){
					returnString = anotherVec.elementAt(0).toString();
					break;
				}
			}
			return returnString;
		}
		
		/**
		 * A trimmed nine-character value becomes 3-2-4 groups, for example "123456789" becomes
		 * "123-45-6789". Other lengths come back trimmed but otherwise unchanged, and null comes
		 * back as null.
		 */
		private String formatSSN(String toformat){
			if (toformat!=null){
			String formatted = toformat.trim();
			int slen = formatted.length();
			if (slen==9){
				formatted = formatted.substring(0,3)+"-"+formatted.substring(3,5)+"-"+formatted.substring(5,9);
			}
			return formatted;
			}
			else		
				return toformat;
		}
		
		/**
		 * Looks up school 700 in sponsor for the current program year. The first row's spdistrict
		 * is returned and its spname goes to DISTRICTNAME. With no row, both become "XXX". An
		 * SQLException is printed and leaves DISTRICTNAME as it was.
		 */
		private String setDistrict(){
			String returnString= "";
			String selectSchools = "SELECT DISTINCT spschool,spname, spdistrict FROM sponsor " +
					"WHERE spschool IS NOT NULL AND spschool = '700' and spyear = '"+getCurrentYear()+"' " +
					"ORDER BY spschool";
			Vector vec = new Vector();
			try {
				if(dLink==null){dLink= new PCLDataLink(m.getConnection());}
				ResultSet schoolsRS= dLink.executeQuery(selectSchools ,true);
				if (schoolsRS.first()) {
					returnString = (schoolsRS.getString("spdistrict")!= null? schoolsRS.getString("spdistrict").trim():"");
					DISTRICTNAME = (schoolsRS.getString("spname")!= null? schoolsRS.getString("spname").trim():"");;
				}
				else{
					returnString = "XXX";
					DISTRICTNAME = "XXX";
				}
				schoolsRS.close();
			} catch (SQLException se) {
				System.out.println("in setDistrict and "+se);
			}
			return returnString;
		}
		
		/**
		 * Maps scrubbed school number to scrubbed name for YEAR and DISTRICT. A later row with the
		 * same number replaces the earlier one. Any exception is swallowed and leaves whatever was
		 * added before it, possibly nothing.
		 */
		private HashMap grabSchoolMap(){
			HashMap schMap = new HashMap();
			String selectSchools = "SELECT DISTINCT spschool,spname FROM sponsor " +
					"WHERE spschool IS NOT NULL AND spyear = '"+quoteLiteral(YEAR)+"' AND spdistrict = '"+quoteLiteral(DISTRICT)+"' " +
					"ORDER BY spschool";
			try {
				if(dLink==null){dLink= new PCLDataLink(m.getConnection());}
				ResultSet schoolsRS= dLink.executeQuery(selectSchools ,true);
				if (schoolsRS.first()) {
					// Rewinds after the emptiness test so that the while(next()) loop reads the
					// first row too.
					schoolsRS.beforeFirst();
					while (schoolsRS.next()){
						String schoolNum = StringUtil.scrub(schoolsRS.getString("spschool"));
						String schoolName = StringUtil.scrub(schoolsRS.getString("spname"));
						schMap.put(schoolNum, schoolName);
					}
					schoolsRS.close();
				}
			} catch (Exception e) {
			}
			return schMap;
		}
		
		/**
		 * Collects [number, name, district] for every district's sponsor schools in the current
		 * program year, not the year selected in the dialog.
		 */
		private Vector grabSchools(){
			String selectSchools = "SELECT DISTINCT spschool,spname, spdistrict FROM sponsor " +
					"WHERE spschool IS NOT NULL AND spyear = '"+getCurrentYear()+"' " +
					"ORDER BY spschool";
			System.out.println(selectSchools);
			Vector vec = new Vector();
			try {
				if(dLink==null){dLink= new PCLDataLink(m.getConnection());}
				ResultSet schoolsRS= dLink.executeQuery(selectSchools ,true);
				if (schoolsRS.first()) {
					schoolsRS.first();
					do{
						String schoolNum = (schoolsRS.getString("spschool")!= null? schoolsRS.getString("spschool").trim():"");
						String schoolName = (schoolsRS.getString("spname")!= null? schoolsRS.getString("spname").trim():"");
						String dis = (schoolsRS.getString("spdistrict")!= null? schoolsRS.getString("spdistrict").trim():"");
						Vector insideVec = new Vector();
						insideVec.add(schoolNum);
						insideVec.add(schoolName);
						insideVec.add(dis);
						vec.add(insideVec);
					}while (schoolsRS.next());
					schoolsRS.close();
				}	
			} catch (SQLException sqle) {
				System.out.println("SQLException: " + sqle);
			}
		return vec;	
		}
		
		/**
		 * Both strings must be MM/dd/yyyy. The result is false only when date2 is strictly earlier
		 * than dob; the same day counts as good. If either string fails to parse, the result stays
		 * true. SimpleDateFormat is lenient by default, so a month of 13 rolls into the next year
		 * instead of failing.
		 */
		private boolean compareDates(String dob, String date2){
			boolean goodDate = true;
			DateFormat df = new SimpleDateFormat("MM/dd/yyyy");
			try{
				Date d1 = df.parse(dob);
				Date d2 = df.parse(date2);
				
				if (d2.before(d1)){
					goodDate = false;
				}
				
			}catch (ParseException pe){
				;
			}
			return goodDate;
		}
	   
		/**
		 * Builds M/dd/yyyy: the day is zero-padded and the month is not, so month 3, day 5 gives
		 * "3/05/" followed by the four-digit year. Calendar months start at 0, hence the +1.
		 */
		private String getToday(){
	        	String returnDay= "";
	        	Calendar date = Calendar.getInstance();
	        	int Month = date.get(date.MONTH) + 1;
	     		int Day = date.get(date.DAY_OF_MONTH);
	     		int Year = date.get(date.YEAR);
	     		String stringDay = String.valueOf(Day);
	     		if (Day < 10){
	     			stringDay = "0"+String.valueOf(Day);
	     		}
	     		returnDay = Month+"/"+stringDay+"/"+Year;	
			return returnDay;		
	     }
		/**
		 * Creates a new GetCurrYear on each call, so every query that uses it sees the current
		 * program year value.
		 */
		private String getCurrentYear(){
		GetCurrYear gcy = new GetCurrYear();
		String curYear = gcy.getDate();
		return curYear;
		}
		
		/**
		 * Builds a VXQ^V01 query as three segments: MSH, QRD and QRF. It requires exactly 9
		 * HEADERVECTOR entries and otherwise shows an error and produces "". In both cases
		 * writeLINKSTransmit overwrites txt/LINKSTransmit.txt with the result. Each successful
		 * call advances the message counter and the query-ID counter once each.
		 */
		private String writeVXQ(){
			String returnString = "";			 
			if (HEADERVECTOR.size()==9){
//				create header segment
		    	returnString+="MSH|^~\\&|";
		    	returnString+="JPAMS|||LA0001|";
		    		Date today = new Date();
		    		// One timestamp, taken once, stamps the message time, the control ID and the
		    		// query ID, so all three match.
		    		SimpleDateFormat linksDate = new SimpleDateFormat("yyyyMMddHHmmss");
		    	returnString+=linksDate.format(today)+"||";		//date and time of msg
			    returnString+="VXQ^V01|";	//query with resposne
			    String incrementedNumber = "";
			    incrementedNumber = readInfo();
			    // If the counter file holds 41, readInfo returns "42". The control ID becomes the
			    // 14-digit timestamp followed by LA42, and writeNewNumber stores 42 for the next
			    // message.
			    returnString+=linksDate.format(today)+"LA"+incrementedNumber+"|";	//sequence num & date
			    	writeNewNumber(incrementedNumber);//write the new integer
			    returnString+="P|";			//msg format (d/b)
			    returnString+="2.3.1|||NE|AL||||"+returnValue;	///msg ver ID & trans acc
//				create query section
			    returnString+="QRD|";				//qry segement
			    	returnString+=linksDate.format(today)+"|R|I|";	//qry date/time, (Q)ueuric (R)esp immed,(D)emographics
			    	String incrementedNumber2 = "";
				    incrementedNumber2 = readLINKSQueryIDNumber();
			    	returnString+=linksDate.format(today)+"LA"+incrementedNumber2+"|";	//query ID
				    	writeQueryIDNumber(incrementedNumber2);
				returnString+="||25^RD|";			//priority & category
	//			Measure Patient Demographics
				String name = makeString(HEADERVECTOR.elementAt(0).toString());
				String ssn = makeString(HEADERVECTOR.elementAt(1).toString());
				String dob = makeString(HEADERVECTOR.elementAt(2).toString());
				String birthState = makeString(HEADERVECTOR.elementAt(3).toString());
				String motherName = makeString(HEADERVECTOR.elementAt(4).toString());
				String motherMaiden = makeString(HEADERVECTOR.elementAt(5).toString());
				String motherSocial = makeString(HEADERVECTOR.elementAt(6).toString());
				String fatherName = makeString(HEADERVECTOR.elementAt(7).toString());
				String fatherSocial = makeString(HEADERVECTOR.elementAt(8).toString());
				returnString+=name+"|";					//patient name
				returnString+="VXI^VACCINATION INFORMATION^HL70048|^SIIS|"+returnValue;
				System.out.println(returnString);
				returnString+="QRF|";				//where subject filter
				returnString+="LA0000|";				//where data qualifier
				returnString+="|||";					//when dates from and to& datetime same or later than
				// The values are joined with ~. The three tildes after birthState leave two empty
				// positions before the mother's name.
				returnString+=ssn+"~"+dob+"~"
					+birthState+"~~~"+motherName+"~"+motherMaiden+"~"
					+motherSocial+"~"+fatherName+"~"+fatherSocial+"|"+returnValue;	//what data domain
				System.out.println(returnString);
			}else{
			showErrorDlg("<html>heDTTRW/WriteVXQ - Cannot transmit to LINKS! <br>"+
					"- Header elements not all present!</html>");
			returnString = "";
			}
			writeLINKSTransmit(returnString);
			return returnString;
		}
		
		/**
		 * Builds a VXU^V04 update made of MSH, then PID, then one RXA segment per IMMVECTOR entry.
		 * It requires exactly 16 HEADERVECTOR entries and a non-empty IMMVECTOR. Otherwise it
		 * shows an error, and an empty string is both saved and returned. The message counter
		 * advances only when the header check passes.
		 */
		private String writeVXU(){
		
			String returnString = "";
			System.out.println("In writeVXU and HEADERVECTOR = "+HEADERVECTOR+ " size = " +HEADERVECTOR.size());
			if (HEADERVECTOR.size()==16){
				returnString+="MSH|^~\\&|";
				System.out.println(returnString);
				returnString+="JPAMS||||";
	    		Date today = new Date();
	    		SimpleDateFormat linksDate = new SimpleDateFormat("yyyyMMddHHmmss");
				returnString+=linksDate.format(today)+"||";				//datetime of msg
				returnString+="VXU^V04|";				//vacc entry
				String incrementedNumber = "";
			    incrementedNumber = readInfo();
			    returnString+=linksDate.format(today)+"LA"+incrementedNumber+"|";	//seq num & date
			    	writeNewNumber(incrementedNumber);//write new number
				returnString+="P|";					//processing id (d/b)
				returnString+="2.3.1|||NE|AL||||"+returnValue;

				// The header positions used from here are read below in index order 0 to 15; index
				// 1 (ssnPID) is read but does not appear in the segment.
				returnString+="PID|||";
				String name = makeString(HEADERVECTOR.elementAt(0).toString());
				String ssnPID = makeString(HEADERVECTOR.elementAt(1).toString());
				String motherMaiden = makeString(HEADERVECTOR.elementAt(2).toString());
				String medicalRecord = makeString(HEADERVECTOR.elementAt(3).toString());
				String addy = makeString(HEADERVECTOR.elementAt(4).toString());
				String city = makeString(HEADERVECTOR.elementAt(5).toString());
				String state = makeString(HEADERVECTOR.elementAt(6).toString());
				String zip = makeString(HEADERVECTOR.elementAt(7).toString());
				String areaCode = makeString(HEADERVECTOR.elementAt(8).toString());
				String phone = makeString(HEADERVECTOR.elementAt(9).toString());
				
				
				String dob = makeString(HEADERVECTOR.elementAt(10).toString());
				String fName = makeString(HEADERVECTOR.elementAt(11).toString());
				String lName = makeString(HEADERVECTOR.elementAt(12).toString());
				String midName = makeString(HEADERVECTOR.elementAt(13).toString());
				String suffixName = makeString(HEADERVECTOR.elementAt(14).toString());
				String ssn = makeString(HEADERVECTOR.elementAt(15).toString());
				
				// Two patient identifiers separated by the ~ repetition character: the medical
				// record number typed MR, then the SSN typed SS.
				returnString+=medicalRecord+"^^^^MR~"+ssn+"^^^^SS||";
				// Name components in the order last^first^middle^suffix.
				returnString+=lName+"^"+fName+"^"+midName+"^"+suffixName+"|";
				
				returnString+=motherMaiden+"|";
				returnString+=dob+"|";					//dob
				returnString+="|";					//sex
				System.out.println(returnString);
				returnString+="||";					//race & location
				// Address components street^^city^state^zip^^M. The empty positions keep city,
				// state and zip in their fixed component slots.
				returnString+=addy+"^^"+city+"^"+state+"^"+zip+"^^M|";
				returnString+="|";						//county
				// The phone is written as "(" + area code + ")" + number, for example
				// (337)5551234.
				returnString+="("+areaCode+")"+phone+"|"+returnValue;//phone
				if (IMMVECTOR!=null){
				if (IMMVECTOR.size()>0){
				for (int x =0; x<IMMVECTOR.size();x++){
					// One RXA segment per immunization. The same date fills both date fields, and
					// the code and name are written as code^name^CVX.
					returnString+="RXA|0|999|";
					Vector tempIMVec = new Vector();
					tempIMVec = (Vector)IMMVECTOR.elementAt(x);
					String tempVaccine = "";
					String tempCode = "";
					String tempDate = "";
					tempVaccine = tempIMVec.elementAt(0).toString();
					tempCode = tempIMVec.elementAt(1).toString();
					tempDate = tempIMVec.elementAt(2).toString();
					returnString += tempDate+"|";				//vacc date
					returnString += tempDate+"|";				//userDate
					returnString+=tempCode+"^"+tempVaccine+"^"+"CVX|";			//5vacc code
					returnString+="999|";				//6administered amt
					returnString+="||";					//unit & lot
					returnString+="01^^NIP00|";			//info source
					returnString+="|||||||||||A|";		//9 action flag
					String dateOfPosting = "";
					// dateOfPosting is always "" here, so the field is left empty before the
					// segment ends.
					returnString+=dateOfPosting+"|"+returnValue;
				}
				System.out.println(returnString);
				}else{
					showErrorDlg("<html>heDTTRW - Cannot transmit to LINKS! <br>"+
							"- No Immunizations present!</html>");
					returnString = "";
					}
				}else{
				showErrorDlg("<html>heDTTRW - Cannot transmit to LINKS! <br>"+
							"- No Immunizations present!</html>");
					returnString = "";
				}
			}else{
				showErrorDlg("<html>heDTTRW - Cannot transmit to LINKS! <br>"+
						"- Header elements not all present!</html>");
				returnString = "";
			}
			writeLINKSTransmit(returnString);
			return returnString;
		}	

	/**
	 * Reads the first line of txt/LINKSQueryIDNumber.txt, splits it on commas and adds one to each
	 * numeric token; the last numeric token wins. So "7" gives "8" and "3,9" gives "10". A
	 * non-numeric token is reported and skipped. The caller must store the result with
	 * writeQueryIDNumber for the counter to advance.
	 */
	private String readLINKSQueryIDNumber(){
		String returnString = "";
		try{
			BufferedReader br=new BufferedReader(new FileReader("txt/LINKSQueryIDNumber.txt"));
			String line = br.readLine();
			if (line != null){
				StringTokenizer st=new StringTokenizer(line, ",");
				do{
			       	String temp = st.nextToken();
			        if ((temp != null)||(!temp.trim().equals(""))){
			      		try{
			       			Integer.parseInt(temp);
					       	returnString = String.valueOf(Integer.parseInt(temp)+1);
			        	}
			        	catch (NumberFormatException nfe){
			        		System.out.println("In heDTTRW readLINKSQueryIDNumber- CANNOT INCREMENT INTEGER");
			        	}
			        }
		        }while(st.hasMoreTokens());
			}
			else{
	        	// A null first line means the file is empty; it is reset to "0" and read again.
	        	writeNonExistentQueryIDNumber();
				readLINKSQueryIDNumber();
			}
	   		br.close();	
		}
		catch(FileNotFoundException fnfe){
		System.out.println(fnfe+"The file, \"LINKSQueryIDNumber.txt,\" cannot be found.\n Writing a new File...");
		// A missing file is created holding "0" and then read again.
		writeNonExistentQueryIDNumber();
		readLINKSQueryIDNumber();
		}
		catch(IOException ioe){
			System.out.println(ioe);
			JOptionPane.showMessageDialog(null, "IO Exception in readInfo: "+ioe, "Error", JOptionPane.ERROR_MESSAGE);
		}
				return returnString;
		}

		
	/**
	 * Same counter logic as readLINKSQueryIDNumber, but for txt/LINKSTransmitInfo.txt, which holds
	 * the message sequence number; writeNewNumber stores the value afterwards.
	 */
	private String readInfo(){
		String returnString = "";
		try{
			BufferedReader br=new BufferedReader(new FileReader("txt/LINKSTransmitInfo.txt"));
			String line = br.readLine();
			if (line != null){
				StringTokenizer st=new StringTokenizer(line, ",");
				do{
			       	String temp = st.nextToken();
			        if ((temp != null)||(!temp.trim().equals(""))){
			      		try{
			       			Integer.parseInt(temp);
					       	returnString = String.valueOf(Integer.parseInt(temp)+1);
			        	}
			        	catch (NumberFormatException nfe){
			        		System.out.println("In heDTTRW readInfo - CANNOT INCREMENT INTEGER");
			        	}
			        }
		       }while(st.hasMoreTokens());
			}
			else{
	        	writeNonExistentReadInfo();
				readInfo();
			}
	   		br.close();	
		}
		catch(FileNotFoundException fnfe){
		System.out.println(fnfe+"The file, \"LINKSTransmitInfo.txt,\" cannot be found.\n Writing a new File...");
		writeNonExistentReadInfo();
		readInfo();
		}
		catch(IOException ioe){
			System.out.println(ioe);
			JOptionPane.showMessageDialog(null, "IO Exception in readInfo: "+ioe, "Error", JOptionPane.ERROR_MESSAGE);

		}
		return returnString;
	}
//	 write a new file if it does not exist	
	public static void writeNonExistentReadInfo(){
	try{
			FileWriter fw = new FileWriter("txt/LINKSTransmitInfo.txt");
	       		PrintWriter pw = new PrintWriter(fw);
			pw.print("0");
			// fw is flushed and closed before pw; anything printed through pw reaches fw before fw
			// is flushed.
			fw.flush();
	      		fw.close();
	      		pw.close();	
		}
		catch(FileNotFoundException fnfe){
		System.out.println(fnfe);
		JOptionPane.showMessageDialog(null, "The file, \"LINKSTransmitInfo.txt,\" cannot be found!");
	 	return;
		}
		catch(IOException ioe){
			System.out.println(ioe);
			JOptionPane.showMessageDialog(null, "IO Exception in writeNonExistentReadInfo: "+ioe, "Error", JOptionPane.ERROR_MESSAGE);
		}
	}

	//write a new file with the vaccine info
	public static void writeLINKSTransmit(String message){
	try{
         	FileWriter fw = new FileWriter("txt/LINKSTransmit.txt");
		PrintWriter pw = new PrintWriter(fw);
	        pw.print(message);
		fw.flush();
		fw.close();
		pw.close();
	      } catch (FileNotFoundException fnfe){
		System.out.println(fnfe);
		JOptionPane.showMessageDialog(null, "The file, \"LINKSTransmit.txt,\" cannot be found!");
		return;
	    } catch (IOException ioe) {
		System.out.println(ioe);
		JOptionPane.showMessageDialog(null, "IO Exception in writeLINKSTransmit: "+ioe, "Error", JOptionPane.ERROR_MESSAGE);
	    }
	}

	//write a new file with the query message
	public static void writeLINKSQuery(String message){
	try{
        	FileWriter fw = new FileWriter("txt/LINKSQuery.txt");
		PrintWriter pw = new PrintWriter(fw);
		pw.print(message);
		fw.flush();
		fw.close();
		pw.close();
	      } catch (FileNotFoundException fnfe){
		System.out.println(fnfe);
		JOptionPane.showMessageDialog(null, "The file, \"LINKSQueryt.txt,\" cannot be found!");
		return;
	    } catch (IOException ioe) {
		System.out.println(ioe);
		JOptionPane.showMessageDialog(null, "IO Exception in writeLINKSQuery: "+ioe, "Error", JOptionPane.ERROR_MESSAGE);
	    }
	}
//	writes the new integer to the file
	public static void writeNewNumber(String number){
		if (number!=null){
		if (!number.equals("")){
	    	try{
         	FileWriter fw = new FileWriter("txt/LINKSTransmitInfo.txt");
		PrintWriter pw = new PrintWriter(fw);
	        pw.print(number);
		fw.flush();
		fw.close();
		pw.close();
	      } catch (FileNotFoundException fnfe){
		System.out.println(fnfe);
		JOptionPane.showMessageDialog(null, "The file, \"LINKSTransmitInfo.txt,\" cannot be found!");
		return;
	    } catch (IOException ioe) {
		System.out.println(ioe);
		JOptionPane.showMessageDialog(null, "IO Exception in writeNewNumber: "+ioe, "Error", JOptionPane.ERROR_MESSAGE);
	    }}
		else {
			number = "0";
			writeNewNumber(number);
		}
		}
		}

//	writes the new integer to the file
	public static void writeQueryIDNumber(String number){
		if (number!=null){
		if (!number.equals("")){
	    	try{
         	FileWriter fw = new FileWriter("txt/LINKSQueryIDNumber.txt");
		PrintWriter pw = new PrintWriter(fw);
	        pw.print(number);
		fw.flush();
		fw.close();
		pw.close();
	      } catch (FileNotFoundException fnfe){
		System.out.println(fnfe);
		JOptionPane.showMessageDialog(null, "The file, \"LINKSQueryIDNumber.txt,\" cannot be found!");
		return;
	    } catch (IOException ioe) {
		System.out.println(ioe);
		JOptionPane.showMessageDialog(null, "IO Exception in writeQueryIDNumber: "+ioe, "Error", JOptionPane.ERROR_MESSAGE);
	    }}
		else {
			number = "0";
			writeQueryIDNumber(number);
		}}
		}
		
	/**
	 * Creates or overwrites the query-ID counter file with "0", which readLINKSQueryIDNumber then
	 * turns into "1".
	 */
	public static void writeNonExistentQueryIDNumber(){
	try{
         	FileWriter fw = new FileWriter("txt/LINKSQueryIDNumber.txt");
		PrintWriter pw = new PrintWriter(fw);
	        pw.print("0");
		fw.flush();
		fw.close();
		pw.close();
	      } catch (FileNotFoundException fnfe){
		System.out.println(fnfe);
		JOptionPane.showMessageDialog(null, "The file, \"LINKSQueryIDNumber.txt,\" cannot be found!");
		return;
	    } catch (IOException ioe) {
		System.out.println(ioe);
		JOptionPane.showMessageDialog(null, "IO Exception in writeNonExistentQueryIDNumber: "+ioe, "Error", JOptionPane.ERROR_MESSAGE);
	    }
	}
	
	/**
	 * Takes out one comma per pass, for up to as many passes as the string has characters, which
	 * is enough to remove every comma. For example, "12, Main St," becomes "12 Main St".
	 */
	private String illegalCharCheck(String temp){
		String newST = temp;
		int charIndex = 0;
		int howManyTimes = temp.length();
		for (int a = 0; a<howManyTimes;a++){
			charIndex = temp.indexOf(",");
			if (charIndex>=0){
				newST = temp.substring(0,charIndex)+""+temp.substring(charIndex+1);
				temp = newST;
			}
		}
		return newST;
	}
	
	/**
	 * Doubles each backslash and each single quote so the value can sit inside a '...' SQL
	 * literal; for example O'Neil becomes O''Neil. Null becomes "".
	 */
	private String quoteLiteral(String value){
		if (value == null){
			return "";
		}
		return value.replace("\\", "\\\\").replace("'", "''");
	}
	
	/**
	 * Null becomes "" and anything else is trimmed, so the message builders never print null into
	 * a field.
	 */
	private String makeString(String temp){
		if (temp == null){
			temp = "";
		}else if (temp.length() == 0){
			temp = "";
		}else{
			temp = temp.trim();
		}
		return temp;
	}
	
	/**
	 * With a null parent, the error box is not tied to any window.
	 */
	public void showErrorDlg(String msg){
		JOptionPane.showMessageDialog(null, msg, "Error", JOptionPane.ERROR_MESSAGE);
	}
	
	/**
	 * Works on its own copy of the string reference: null, empty, or values within maxLength pass
	 * through untouched, and longer ones are cut to the first maxLength characters.
	 */
	public void checkForMax(String stringToCheck, int maxLength){
		if ((stringToCheck!= null)&&(stringToCheck.length()!=0)){
			if (stringToCheck.length()>maxLength){
				stringToCheck = stringToCheck.substring(0,maxLength);
			}
		}
	}
	

}//end heDTTRW Class
