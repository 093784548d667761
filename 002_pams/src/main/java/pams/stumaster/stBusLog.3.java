package pams.stumaster;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.SetupValue;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.stumaster.stBusLogLogic;

import com.belbetec.PamsDataTypes.Types.PamsData;
import com.belbetec.PamsDataTypes.Types.secAdd;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextField;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.PAMSButton;
import pams.misc.PAMSLabel;
import pams.misc.manualReader;

public class stBusLog extends JFrame
{

   private ButtonGroup      group;

   private JRadioButton      morningBtn, eveningBtn,allBusesBtn;

   DataLink dlink;
   stBusLogLogic BusLogic;
   Master        master;
   private String schoolNumberS;
   private manualReader   createCombo;

   private Color     yellowColor;
   private Color     panelbg;
   private defTableModel model;
   private JTable busTable;
   
   private String fromSchoolS;
   private String toSchoolS;

   private JComboBox districtC;
   private JComboBox schoolFromC;
   private JComboBox schoolToC;
   JComboBox toBusC;
   JComboBox fromBusC;
   private JComboBox gradefromC;
   private JComboBox gradetoC;

   JDialog      setupDial;

   JComboBox yearComboBox;
   JTextField   asofsetupT;
   JTextField   loadbusT;
   JCheckBox    busStuCheckYes;
   JCheckBox    busStuCheckNo;

   // used when the user wants to load a bus for each student when clicking

   JCheckBox          loadbusCheck;
   JCheckBox          autoLoadCheck;
   private JCheckBox chkJspedYes;
   private JCheckBox chkJspedNo;
   private JRadioButton chkSped;
   private JRadioButton chkNonSped;
   private JRadioButton chkBothSN;

   private int mornRow;
   private int mornCol;
   String busnumber;
   Vector busVector;
   boolean autobus;
   private String morningBus, eveningBus;

   // -------------------------------------------------------------------------------------

   private void showSetup()
   {
      Container tempCon = setupDial.getContentPane();
      tempCon.setBackground(panelbg);
      tempCon.setLayout(new BorderLayout());

      setupDial.setBackground(panelbg);

      JPanel aPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
      JPanel bPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
      JPanel radioPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
      JPanel cPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
      JPanel dPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
      JPanel ePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
      JPanel e3Panel = new JPanel(new FlowLayout(FlowLayout.LEFT));
      JPanel fPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
      JPanel gPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
      JPanel hPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
      JPanel iPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
      JPanel jPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
      JPanel kPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));


      aPanel.setBackground(panelbg);
      bPanel.setBackground(panelbg);
      radioPanel.setBackground(panelbg);
      cPanel.setBackground(panelbg);
      dPanel.setBackground(panelbg);
      ePanel.setBackground(panelbg);
      e3Panel.setBackground(panelbg);
      fPanel.setBackground(panelbg);
      gPanel.setBackground(panelbg);
      hPanel.setBackground(panelbg);
      iPanel.setBackground(panelbg);
      jPanel.setBackground(panelbg);
      kPanel.setBackground(panelbg);

     PCLDataLink dLink = new PCLDataLink(Master.getConnection());
      districtC = new JComboBox(getDistricts( dLink, master.getSA()));
      districtC.setPreferredSize(new Dimension(65, 20));
      districtC.setSize(new Dimension(65,20));
      districtC.setSelectedIndex(0);


      schoolFromC = new JComboBox();
      schoolToC = new JComboBox();
      // getSchools reads the selected district, so districtC must be built and selected before
      // this call.
      getSchools();
      schoolFromC.setSelectedItem(fromSchoolS);
      schoolToC.setSelectedItem(toSchoolS);
      loadbusT = new JTextField();
      // The two grade boxes are created separately so each can take its own blank first entry.
      gradefromC = createCombo.getBox("coursegrades");
      gradefromC.insertItemAt("  ", 0);
      gradetoC = createCombo.getBox("coursegrades");
      gradetoC.insertItemAt("  ", 0);

      yearComboBox.setBackground(yellowColor);
      toBusC.setBackground(yellowColor);
      fromBusC.setBackground(yellowColor);


      morningBtn.setBackground(panelbg);
      eveningBtn.setBackground(panelbg);
      allBusesBtn.setBackground(panelbg);
      gradefromC.setEditable(true);
      gradetoC.setEditable(true);
      gradefromC.setBackground(yellowColor);
      gradetoC.setBackground(yellowColor);
      schoolFromC.setBackground(yellowColor);
      schoolToC.setBackground(yellowColor);
      districtC.setBackground(yellowColor);

      asofsetupT.setBackground(yellowColor);
      loadbusT.setBackground(yellowColor);


      PAMSLabel frombusLabel = new PAMSLabel("FROM:", "From this Bus", true, false);
      PAMSLabel fromgrLabel = new PAMSLabel("FROM:", "From this Grade Range", true, false);
      PAMSLabel fromscLabel = new PAMSLabel("FROM:", "From this School Range", true, false);
      PAMSLabel tobusLabel = new PAMSLabel("TO:", "To this Bus", true, false);
      PAMSLabel togrLabel = new PAMSLabel("TO:", "To this Grade Range", true, false);
      PAMSLabel toscLabel = new PAMSLabel("TO:", "To this School Range", true, false);
      PAMSLabel yearLabel = new PAMSLabel("YEAR:", "School Year", true, false);

      PAMSLabel busLabel = new PAMSLabel("BUS RANGE: ", "Bus Range for Listing", true, false);
      PAMSLabel gradeLabel = new PAMSLabel("GRADE RANGE:    ", "Grade Range for Listing", true, false);
      PAMSLabel scLabel = new PAMSLabel("SCHOOL RANGE:   ", "School Range for Listing", true, false);
      PAMSLabel distLabel = new PAMSLabel("DISTRICT: ", "District for Listing", true, false);
      PAMSLabel asofLabel = new PAMSLabel("AS OF DATE:   ", "Report as of a Date", true, false);
      PAMSLabel allLabel = new PAMSLabel("LIST STUDENTS:   ", "List Whole Student Body/Only Students Riding a Bus", true, false);
      PAMSLabel lblSped = new PAMSLabel("SHOW:  ", null, true, false);
      PAMSLabel lblJsped = new PAMSLabel("IS JSPED INSTALLED:", null, true, false);
      PAMSLabel loadbusnumLabel = new PAMSLabel("LOAD A BUS   ", "Click Bus Number Cell to Load a Bus Number", true, false);
      PAMSLabel autobusLabel = new PAMSLabel("AUTOMATIC", "Load a Bus by Just Clicking Student", true, false);

      yearComboBox.addActionListener(new StBusLogClosure7(this));
      districtC.addActionListener(new StBusLogClosure8(this));



      yearComboBox.setPreferredSize(new Dimension(90, 19));
      toBusC.setPreferredSize(new Dimension(90, 19));
      toBusC.setPreferredSize(new Dimension(90, 19));
      fromBusC.setPreferredSize(new Dimension(90, 19));
      gradefromC.setPreferredSize(new Dimension(90, 19));
      gradetoC.setPreferredSize(new Dimension(90, 19));
      schoolFromC.setPreferredSize(new Dimension(90, 19));
      schoolToC.setPreferredSize(new Dimension(90, 19));
      districtC.setPreferredSize(new Dimension(90, 19));
      asofsetupT.setPreferredSize(new Dimension(90, 19));
      loadbusT.setPreferredSize(new Dimension(90, 19));

      loadbusT.setEditable(false);

      // Defaults are applied before the colors and the button groups are set up below. The group
      // selections made after this point override anything setDefaults chose for those buttons.
      setDefaults();
      
      loadbusCheck.setBackground(panelbg);
      loadbusCheck.setForeground(yellowColor);
      autoLoadCheck.setBackground(panelbg);
      autoLoadCheck.setForeground(yellowColor);
      busStuCheckYes.setBackground(panelbg);
      busStuCheckNo.setBackground(panelbg);
      busStuCheckYes.setForeground(yellowColor);
      busStuCheckNo.setForeground(yellowColor);


      ButtonGroup BlueGroup = new ButtonGroup();
      BlueGroup.add(busStuCheckYes);
      BlueGroup.add(busStuCheckNo);
      chkSped.setBackground(panelbg);
      chkSped.setForeground(yellowColor);
      chkNonSped.setBackground(panelbg);
      chkNonSped.setForeground(yellowColor);
      chkBothSN.setBackground(panelbg);
      chkBothSN.setForeground(yellowColor);
      ButtonGroup spedGroup = new ButtonGroup();
      spedGroup.add(chkSped);
      spedGroup.add(chkNonSped);
      spedGroup.add(chkBothSN);
      chkBothSN.setSelected(true); // default the selection
      chkJspedYes.setBackground(panelbg);
      chkJspedYes.setForeground(yellowColor);
      chkJspedNo.setBackground(panelbg);
      chkJspedNo.setForeground(yellowColor);
      ButtonGroup jSpedGroup = new ButtonGroup();
      jSpedGroup.add(chkJspedYes);
      jSpedGroup.add(chkJspedNo);
      chkJspedNo.setSelected(true);// default the selection
      
      aPanel.add(yearLabel); 
      aPanel.add(yearComboBox);
      aPanel.add(distLabel);
      aPanel.add(districtC);
      bPanel.add(busLabel); 
      bPanel.add(frombusLabel);
      bPanel.add(fromBusC);
      bPanel.add(tobusLabel);
      bPanel.add(toBusC);
      cPanel.add(gradeLabel); 
      cPanel.add(fromgrLabel);
      cPanel.add(gradefromC);
      cPanel.add(togrLabel);
      cPanel.add(gradetoC);
      dPanel.add(scLabel); 
      dPanel.add(fromscLabel);
      dPanel.add(schoolFromC);
      dPanel.add(toscLabel);
      dPanel.add(schoolToC);
      ePanel.add(asofLabel); 
      ePanel.add(asofsetupT);

      e3Panel.add(loadbusnumLabel);
      loadbusCheck.setToolTipText("Standard Bus Number for Loading Process");
      e3Panel.add(loadbusCheck);
      loadbusT.setToolTipText("Standard Bus Number for Loading Process");
      e3Panel.add(loadbusT);
      e3Panel.add(autobusLabel);
      autoLoadCheck.setToolTipText("Click Student name to Load Bus Number Automatically");
      e3Panel.add(autoLoadCheck);

      fPanel.add(allLabel); 
      busStuCheckYes.setToolTipText("Load Whole Student Body");
      busStuCheckNo.setToolTipText("List Only Students Riding a Bus in the Selected Bus Range");
      gPanel.add(busStuCheckNo);

      iPanel.add(busStuCheckYes);
      jPanel.add(lblSped);
      jPanel.add(chkSped);
      jPanel.add(chkNonSped);
      jPanel.add(chkBothSN);
      kPanel.add(lblJsped);
      kPanel.add(chkJspedYes);
      kPanel.add(chkJspedNo);

      JPanel midPanel = new JPanel(new GridLayout(12,1));

      JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
      southPanel.setBackground(panelbg);

      group.add(morningBtn);
      group.add(eveningBtn);
      group.add(allBusesBtn);

      radioPanel.add(morningBtn);
      radioPanel.add(eveningBtn);
      radioPanel.add(allBusesBtn);

      // The morning option is selected before getBuses runs, so the first load matches the default
      // bus type.
      morningBtn.setSelected(true);
      getBuses();

      midPanel.add(aPanel);
      midPanel.add(bPanel);
      midPanel.add(radioPanel);
      midPanel.add(cPanel);
      midPanel.add(dPanel);
      midPanel.add(ePanel);
      midPanel.add(e3Panel);
      midPanel.add(fPanel);
      midPanel.add(gPanel);
      midPanel.add(iPanel);
      midPanel.add(kPanel);
      midPanel.add(jPanel);
      tempCon.add(midPanel, BorderLayout.CENTER);

      JLabel blankLabel = new JLabel("     ");
      blankLabel.setBackground(panelbg);
      blankLabel.setForeground(panelbg);

      PAMSButton okButton = new PAMSButton("    OK    ", "Save settings and close");
      PAMSButton cancelButton = new PAMSButton("  CANCEL  ", " Close without saving");

      southPanel.add(okButton);
      southPanel.add(blankLabel);
      southPanel.add(cancelButton);
      tempCon.add(southPanel, BorderLayout.SOUTH);
      tempCon.setBackground(panelbg);
      setupDial.setBounds(400, 190, 390, 390);
      // The listeners below are attached after show(). This only works if show() returns while the
      // dialog is still open, so a modal dialog would leave the OK and Cancel buttons without
      // listeners.
      setupDial.show();

      okButton.addActionListener(new StBusLogClosure9(this));

      asofsetupT.addMouseListener(new StBusLogClosure10(this));
		 cancelButton.addActionListener(new StBusLogClosure11(this));

      loadbusCheck.addActionListener(new StBusLogClosure12(this));
};

public Vector getDistricts( PCLDataLink dlink, secAdd sa)
   {
      // Each district is taken from column 0 of its row. Any failure is printed, and whatever was
      // gathered up to that point is returned.
      Vector vec = new Vector(1,1);
      PamsData districts = SetupValue.getDistricts( dlink, sa);
      try
      {
         districts.beforeFirst();
         while( districts.next() )
            vec.addElement( (String) districts.getRow().elementAt(0) );
      }catch(Exception e){e.printStackTrace();}
      return vec;
   }
public void getSchools()
{
   String year = (String)yearComboBox.getSelectedItem();
   String districtNum = (String)districtC.getSelectedItem();

   // gets the schools from the sponsor table
   String schoolNum = "";
   // a user tied to one school gets only that school in the list
   if ( (schoolNumberS != null) && !schoolNumberS.isEmpty() &&
         !(schoolNumberS.equals("700") ) )
   {
      schoolFromC.addItem(schoolNumberS);
      schoolToC.addItem(schoolNumberS);
   }
   else { // this user can see all schools

      // Both lists are cleared here because this method runs again whenever the year or district
      // changes.
      schoolFromC.removeAllItems();
      schoolToC.removeAllItems();

      // Single quotes are doubled so the year and district values cannot end the SQL string
      // literal early.
      String sql = "SELECT DISTINCT spschool FROM sponsor where spdistrict = '"+String.valueOf(districtNum).replace("'", "''")+"' and spschool is not null "+
         "and spyear ='"+String.valueOf(year).replace("'", "''")+"' ORDER BY spschool ";
      try {
         java.sql.ResultSet results = dlink.executeQuery(sql, false);
         while(results.next()){
            schoolNum = String.valueOf(results.getString("spschool")).trim();
            // String.valueOf turns a null column into the text "null", which is skipped here.
            if(!schoolNum.equals("null")){
               schoolFromC.addItem(schoolNum);
               schoolToC.addItem(schoolNum);
            }
         }
         results.close();

      }
      catch (SQLException sqle) {
         System.err.println(sqle);
      }

   }
}
	private void busTableListens(JTable tempTable) {
		tempTable.addMouseListener(new java.awt.event.MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent me) {
				
				String busValue = "";
				String busStop = "";
				mornCol = busTable.getSelectedColumn();
				mornRow = busTable.getSelectedRow();

				// with automatic loading on, clicking the bus number cell
				// sets the student's buses to the selected bus number
				if (autobus) {
					// Automatic loading only reacts to column 1. That column's click stores
					// busnumber as both the morning and the evening bus.
					switch (mornCol) {
						case 1 :
							busValue = busnumber;
							altermorn(busnumber);
							alterevening(busnumber);
							break;
						default :
							break;
					}
				}

				// Check first to see if they clicked on 'morning' or 'evening'
				// and pop up proper edit screen
				switch (mornCol) {
					// Columns 11 and 12 are the morning bus and stop, and columns 13 and 14 are
					// the evening pair. Whichever cell of a pair is clicked, both values are read,
					// and the last argument says which of the two was clicked, 0 for the bus and 1
					// for the stop.
					case 11 :
						busValue = getSlotValue(model, mornRow, mornCol);
						busStop = getSlotValue(model, mornRow, mornCol + 1);
						showMornAlterSetup(busValue, busStop, 0);
						break;
					case 12 :
						busValue = getSlotValue(model, mornRow, mornCol -1);
						busStop = getSlotValue(model, mornRow, mornCol);
						showMornAlterSetup(busValue, busStop, 1);
						break;
					case 13 :
						busValue = getSlotValue(model, mornRow, mornCol);
						busStop = getSlotValue(model, mornRow, mornCol + 1);
						showEveningAlterSetup(busValue, busStop, 0);
						break;
					case 14 :
						busValue = getSlotValue(model, mornRow, mornCol -1);
						busStop = getSlotValue(model, mornRow, mornCol);
						showEveningAlterSetup(busValue, busStop, 1);
						break;
					default :
						break;
				}
			}
		});
	}
public void getBuses()
   {
    System.out.println("loading the bus combo boxes");
    try{
        Vector temp1;
        Vector temp2;
        int size1=0; 
        int size2=0;
        
        
        // The district has to be set on BusLogic before LoadBus runs, because it is not passed to
        // that call.
        BusLogic.setDistrict(StringUtil.scrub((String)districtC.getSelectedItem()));
        String year = StringUtil.scrub((String)yearComboBox.getSelectedItem());
        // When no year is selected, the current year from the security settings is used instead.
        if(year.equals("")){
            busVector = BusLogic.LoadBus(master.getSA().getCurrentYear());
        }
        else {
            busVector = BusLogic.LoadBus(year);
        }
        temp1 = BusLogic.GetFromCBX();
        temp2 = BusLogic.GetToCBX();

        fromBusC.removeAllItems();
        toBusC.removeAllItems();

        size1 = temp1.size();
        size2 = temp2.size();
        for (int i=0; i<size1; i++) {
            // Items are taken from the front of the list one by one, so the counts were saved
            // first. The vectors returned by BusLogic end up empty after this.
            fromBusC.addItem(temp1.remove(0).toString().trim());
        }
        for (int j=0; j<size2; j++) {
            toBusC.addItem(temp2.remove(0).toString().trim());
        }
        
        System.out.println(" fromBusC: "+fromBusC.getItemCount() );
        this.validate();
    }
    catch (Exception e) {
        e.printStackTrace();
    }
   
} // getBuses

    /**
     * Builds the full bus list for a year as the sorted union of morning and evening bus numbers
     * with no duplicates. It clears both combo boxes and refills them with the same items as the
     * returned Vector. Index 0 is always a single-space entry used as a blank choice.
     */
    public Vector LoadBus(String year, JComboBox fromCBX, JComboBox toCBX) {
        fromCBX.removeAllItems();
        toCBX.removeAllItems();
        Vector mBusVector = new Vector(25,1);
        Vector eBusVector = new Vector(25,1);
        Vector busVector = new Vector(25,1);
        busVector.add(" ");
        fromCBX.addItem(" ");
        toCBX.addItem(" ");
        String q = "";
        ResultSet rs = null;

        try {
            //add non null morning bus numbers
            q = "SELECT distinct stmorningbus FROM stu0001 WHERE (stmorningbus is not null and btrim(stmorningbus) != '') and styear = '" + String.valueOf(year).replace("'", "''") + "' " +
                "ORDER BY stmorningbus";
            rs =  dlink.executeQuery(q, false);
            while (rs.next()) {
                // The query already leaves out blank values. This trim check also drops strings
                // that btrim would keep, such as ones made only of tabs.
                if(! rs.getString("stmorningbus").trim().equals("")){
                    mBusVector.add(rs.getString("stmorningbus"));

                }
            } //end while
        }
        catch (SQLException e) {
            System.out.println("SQL Exception: " + e);
        }
        finally {
            try {
                // rs is still null if executeQuery threw. The empty catch swallows the
                // NullPointerException from that, so a failed query only leaves this list empty.
                rs.close();
            }
            catch (Exception e) {
            }
        }

        //end step 1

        try {
            //add non null evening bus numbers
            q = "SELECT distinct steveningbus FROM stu0001 WHERE (steveningbus is not null and btrim(steveningbus) != '')   and styear = '" + String.valueOf(year).replace("'", "''") + "' " +
                "ORDER BY steveningbus ";

            rs = dlink.executeQuery(q, false);
            while (rs.next()) {
                if(! rs.getString("steveningbus").trim().equals("")){
                    eBusVector.add(rs.getString("steveningbus"));
                }
            } //end while
        }
        catch (SQLException e) {
            System.out.println("SQL Exception: " + e);
        }
        finally {
            try {
                rs.close();
            }
            catch (Exception e) {
            }
        }
        //end step 2

        // step 3: merge the sorted morning and evening bus lists
        int e = 0;
        int m = 0;
        int eveningStart = 0;
        morningBus = "";
        eveningBus = "";
        // Merges the two lists that the queries returned already sorted. Comparisons ignore case,
        // but the ORDER BY uses the database collation, so the two orderings must agree or the
        // merged list drifts out of order.
        for(m = 0;m < mBusVector.size(); m++){
            morningBus = mBusVector.get(m).toString();
            if(eveningStart < eBusVector.size()){
            for(e = eveningStart; e < eBusVector.size(); e++){
                eveningBus = eBusVector.get(e).toString();
                if (morningBus.compareToIgnoreCase(eveningBus) == 0) {
                    //both morning and evening are the same
                    busVector.add(morningBus);

                    fromCBX.addItem(morningBus);
                    toCBX.addItem(morningBus);
                    // The matching evening bus is skipped from now on, so a bus used both morning
                    // and evening shows only once. For example, morning {"10","12"} and evening
                    // {"10","11"} give " ","10","11","12".
                    eveningStart = e + 1;
                    break;
                }

                if (morningBus.compareToIgnoreCase(eveningBus) < 0) {
                    //morning is less than evening
                    // add the morning but do not start the evening at the next record
                    busVector.add(morningBus);

                    fromCBX.addItem(morningBus);
                    toCBX.addItem(morningBus);
                    // eveningStart is left on this evening bus, not moved past it, because it has
                    // not been added yet and must be compared again with the next morning bus.
                    eveningStart = e;
                    break;
                }

                if (morningBus.compareToIgnoreCase(eveningBus) > 0) {
                    //morning is greater than evening
                    //add the evening and keep looking for one that is equal or greater than the morning
                    busVector.add(eveningBus);

                    fromCBX.addItem(eveningBus);
                    toCBX.addItem(eveningBus);
                    // The lower evening bus is added and passed over. The loop keeps going until
                    // it finds an evening bus equal to or above the current morning bus.
                    eveningStart = e + 1;
                }
            } //end for e
            // Reached only when the inner loop ran to the end without a break, meaning every
            // remaining evening bus sorted below this morning bus. The morning bus is then added
            // after them so the merged list stays ordered.
            if (e == eBusVector.size()) {
                // every remaining evening bus was lower, so the morning bus comes last
                busVector.add(morningBus);
                fromCBX.addItem(morningBus);
                toCBX.addItem(morningBus);
            }
        } // end if!=0
        else{
         // Once the evening list is used up, each remaining morning bus goes straight onto the
         // end.
         busVector.add(morningBus);
         fromCBX.addItem(morningBus);
         toCBX.addItem(morningBus);
        } // end if==0
        } //end for m
        // Evening buses above the last morning bus are still waiting after the merge loop and are
        // appended here in their existing order.
        if(eveningStart < eBusVector.size()){
           for(e = eveningStart; e < eBusVector.size(); e++){
                  eveningBus = eBusVector.get(e).toString();
                  busVector.add(eveningBus);
                  fromCBX.addItem(eveningBus);
                  toCBX.addItem(eveningBus);
           }
        }
        return (busVector);
    }
}
