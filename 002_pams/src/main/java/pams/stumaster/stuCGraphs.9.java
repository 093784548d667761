package pams.stumaster;
import PamsCoreLib.stumaster.stuCGraphsLogic;
import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionListener;
import java.awt.print.Printable;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import javax.swing.Box;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.table.AbstractTableModel;
import pams.misc.MiscFunctions;

/**
 * Expandable class for making all the graph related functions
 */
//---------------------------------------
public class stuCGraphs extends JPanel
	implements Runnable, Printable, ActionListener {
	/** Color Array */
	private Color [] colorArray;
	/** GraphLogic class */
	private stuCGraphsLogic GLogic;
	/** component */
	public static Component c;
	/** Central query result set */
	private ResultSet CentralQuery;
	/** pie chart ac */
	private stuPieChart ac;
	/** pie chart ac2 */
	private stuPieChart ac2;
	/** bar chart bc */
	private stuBarChart bc;
	/** bar chart bc2 */
	private stuBarChart bc2;
	/** line chart lc */
	private stuLineChart lc;
	/** line chart lc2 */
	private stuLineChart lc2;

	/** checkbox to switch to bar graph */
	private JCheckBox barC;
	/** checkbox to switch to pie graph */
	private JCheckBox pieC;
	/** checkbox to switch to line graph */
	private JCheckBox lineC;

	/** box holding the first info panel */
	private Box infoBox;
	/** box holding the second info panel */
	private Box infoBox2;
	/** textfield for the date for the graphs */
	private JTextField AsOfT2;
	/** textfield in the query that is the from date that searches from */
	private JTextField fromDateT2;
	/** set from the checkbox to show actual numbers or percent */
	private boolean showNumbers;

	/** Entry and leave Vector with the names in it */
	private Vector entryV, leaveV;
	/** Second Entry Vector */
	private Vector E2;
	/** Fifth Entry Vector */
	private Vector E5;
	/** Seventh Entry Vector */
	private Vector E7;
	/** 4 Leave Vector */
	private Vector L4;
	/** 3 Leave Vector */
	private Vector L3;
	/** 66 Leave Vector */
	private Vector L66;
	/** 65 Leave Vector */
	private Vector L65;
	/** 68 Leave Vector */
	private Vector L68;
	/** O Leave Vector */
	private Vector LO;
	/** O Entry Vector */
	private Vector EO;
	/** 64 Leave Vector */
	private Vector L64;
	/**Vector of all the white students */
	private Vector whiteV2;
	/** Vector of all the black students */
	private Vector blackV2;
	/** Vector of students of Other races */
	private Vector OtherS2;
	/** Vector of all the male students */
	private Vector maleV2;
	/** Vector of all the female students */
	private Vector femaleV2;
	/** Vector of students of Other races for second graph */
	private Vector OtherRV2;
	/** Vector of all the white female students */
	private Vector whiteF2;
	/** Vector of all the white male students */
	private Vector whiteM2;
	/** Vector of all the black female students */
	private Vector blackF2;
	/** Vector of all the black male students */
	private Vector blackM2;
	/** Vector of students of Other races that are female */
	private Vector OtherF2;
	/** Vector of students of Other races that are male */
	private Vector OtherM2;
	/** headers passed up to create the tableModel */
	private Vector headers;
	/** Vector of all the students for the second graph */
	private Vector allVector2;


	/** fills the PieChart */
	//--------------------------
	private void FillGenderChart2(){

		whiteV2 = new Vector(1,1);
		blackV2 = new Vector(1,1);
		OtherS2 = new Vector(1,1);
		maleV2 = new Vector(1,1);
		femaleV2 = new Vector(1,1);
		OtherRV2 = new Vector(1,1);
		whiteF2 = new Vector(1,1);
		whiteM2 = new Vector(1,1);
		blackF2 = new Vector(1,1);
		blackM2 = new Vector(1,1);
		OtherF2 = new Vector(1,1);
		OtherM2 = new Vector(1,1);
		allVector2 = new Vector(1,1);

		int count = 0;
		// The result set is moved to its first row before the counts are gathered. A failed move
		// or a missing result set is ignored, and the counts still come from GLogic.
		try {
			CentralQuery.first();
		}
		catch(SQLException sqle){}
		catch(NullPointerException npe){}
		// Only one chart kind is filled per call, picked by the first selected checkbox in the
		// order bar, pie, line. If none is selected, no chart is built and the addItem branches do
		// nothing.
		int male = 0, female = 0, black = 0, white = 0, otherS = 0, otherR = 0, c = 0;
		int Mblack = 0, Mwhite = 0, Mother = 0, Fblack = 0, Fwhite = 0, Fother = 0;
		Vector temp = new Vector();
		// The twelve counts are taken off the front of this vector in a fixed order: male, female,
		// black, white, other, other race, then male and female black, white and other. That order
		// must match the order in which stuCGraphsLogic fills it.
		temp = GLogic.FillGenderChart2();
		male = Integer.parseInt(temp.remove(0).toString().trim());
		female = Integer.parseInt(temp.remove(0).toString().trim());
		black = Integer.parseInt(temp.remove(0).toString().trim());
		white = Integer.parseInt(temp.remove(0).toString().trim());
		otherS = Integer.parseInt(temp.remove(0).toString().trim());
		otherR = Integer.parseInt(temp.remove(0).toString().trim());
		Mblack = Integer.parseInt(temp.remove(0).toString().trim());
		Mwhite = Integer.parseInt(temp.remove(0).toString().trim());
		Mother = Integer.parseInt(temp.remove(0).toString().trim());
		Fblack = Integer.parseInt(temp.remove(0).toString().trim());
		Fwhite = Integer.parseInt(temp.remove(0).toString().trim());
		Fother = Integer.parseInt(temp.remove(0).toString().trim());
		whiteV2 = GLogic.getwhiteV2();
		blackV2 = GLogic.getblackV2();
		OtherS2 = GLogic.getOtherS2();
		maleV2 = GLogic.getmaleV2();
		femaleV2 = GLogic.getfemaleV2();
		OtherRV2 = GLogic.getOtherRV2();
		whiteF2 = GLogic.getwhiteF2();
		whiteM2 = GLogic.getwhiteM2();
		blackF2 = GLogic.getblackF2();
		blackM2 = GLogic.getblackM2();
		OtherF2 = GLogic.getOtherF2();
		OtherM2 = GLogic.getOtherM2();
		allVector2 = GLogic.getallVector2();
		// The chart total counts only the six gender/ethnic groups, so the percents below add up
		// to about 100 over those groups.
		count = Mwhite + Fwhite + Mblack + Fblack + Mother + Fother;
		if(barC.isSelected())
			bc = new stuBarChart("Gender/Ethnic",0,count);
		else if(pieC.isSelected())
			ac = new stuPieChart("Gender/Ethnic");
		else if(lineC.isSelected())
			lc = new stuLineChart("Gender/Ethnic",0,count);
		//header
		infoBox2.add(new JLabel("  Tot: "+count+"  M: "+male+"  F: "+female+"  W: "+white+"  B: "+black+"  O: "+otherR));
		//end header
		//start group1
		int OtherR = Mother + Fother;
		int num = Mwhite;
		// Percent is rounded half up by adding 0.5 before the int cast, e.g. 7 of 30 gives 23.83
		// and then 23. If count is 0 the division gives NaN for a zero num, which casts to 0, or
		// Infinity, which casts to Integer.MAX_VALUE.
		int percent = (int) (100.0*num/count + 0.5);
		String letterElement = "WM";
		String value = "";
		if(showNumbers)
			value = num + " "+letterElement;
		else
			value = percent + "% "+letterElement;
		if(barC.isSelected())
			bc.addItem(value,num,colorArray[c]);
		else if(pieC.isSelected())
			ac.addItem(value,num,colorArray[c]);
		else if(lineC.isSelected())
			lc.addItem(value,num,colorArray[c]);
		// The colour index wraps after 9, so colorArray must hold at least ten colours. This local
		// c hides the static Component c.
		if(++c > 9)
			c = 0;
		num = Fwhite;
		percent = (int) (100.0*num/count + 0.5);
		letterElement = "WF";
		if(showNumbers)
			value = num + " "+letterElement;
		else
			value = percent + "% "+letterElement;
		if(barC.isSelected())
			bc.addItem(value,num,colorArray[c]);
		else if(pieC.isSelected())
			ac.addItem(value,num,colorArray[c]);
		else if(lineC.isSelected())
			lc.addItem(value,num,colorArray[c]);
		if(++c > 9)
			c = 0;
		num = Mblack;
		percent = (int) (100.0*num/count + 0.5);
		letterElement = "BM";
		if(showNumbers)
			value = num + " "+letterElement;
		else
			value = percent + "% "+letterElement;
		if(barC.isSelected())
			bc.addItem(value,num,colorArray[c]);
		else if(pieC.isSelected())
			ac.addItem(value,num,colorArray[c]);
		else if(lineC.isSelected())
			lc.addItem(value,num,colorArray[c]);
		if(++c > 9)
			c = 0;
		num = Fblack;
		percent = (int) (100.0*num/count + 0.5);
		letterElement = "BF";
		if(showNumbers)
			value = num + " "+letterElement;
		else
			value = percent + "% "+letterElement;
		if(barC.isSelected())
			bc.addItem(value,num,colorArray[c]);
		else if(pieC.isSelected())
			ac.addItem(value,num,colorArray[c]);
		else if(lineC.isSelected())
			lc.addItem(value,num,colorArray[c]);
		if(++c > 9)
			c = 0;
		num = Mother;
		percent = (int) (100.0*num/count + 0.5);
		letterElement = "OthM";
		if(showNumbers)
			value = num + " "+letterElement;
		else
			value = percent + "% "+letterElement;
		if(barC.isSelected())
			bc.addItem(value,num,colorArray[c]);
		else if(pieC.isSelected())
			ac.addItem(value,num,colorArray[c]);
		else if(lineC.isSelected())
			lc.addItem(value,num,colorArray[c]);
		if(++c > 9)
			c = 0;
		num = Fother;
		percent = (int) (100.0*num/count + 0.5);
		letterElement = " Other FM";
		if(showNumbers)
			value = num + " "+letterElement;
		else
			value = percent + "% "+letterElement;
		if(barC.isSelected())
			bc.addItem(value,num,colorArray[c]);
		else if(pieC.isSelected())
			ac.addItem(value,num,colorArray[c]);
		else if(lineC.isSelected())
			lc.addItem(value,num,colorArray[c]);
		if(++c > 9)
			c = 0;
	}

	/** makes the other things for the Panel, info, averages, etc. */
	//--------------------------
	private void makeInfoOnLeaves(){
		// The logic data must be prepared before FillEntryChart reads its counts, and the charts
		// must be built there before they are added to the box.
		GLogic.makeInfoOnLeaves();
		FillEntryChart(true); //true for 1st infobox
		try{
			if(barC.isSelected()){
				infoBox.add(bc);
				infoBox.add(bc2);
			}
			else if(pieC.isSelected()){
				infoBox.add(ac);
				infoBox.add(ac2);
			}
			else if(lineC.isSelected()){
				infoBox.add(lc);
				infoBox.add(lc2);
			}
		}
		catch(NullPointerException npe){}
	}

	/** makes the other things for the Second Panel, info, averages, etc. */
	//--------------------------
	private void makeInfoOnLeaves2(){
		String asofdate = AsOfT2.getText().trim();
		String fromdate = fromDateT2.getText().trim();
		String year = "";
		// This runs in the same order as makeInfoOnLeaves but has no null catch, so a null chart
		// here throws out of the method.
		GLogic.makeInfoOnLeaves2();
		FillEntryChart(false); //false for 2nd info box
		if(barC.isSelected()){
			infoBox2.add(bc);
			infoBox2.add(bc2);
		}
		else if(pieC.isSelected()){
			infoBox2.add(ac);
			infoBox2.add(ac2);
		}
		else if(lineC.isSelected()){
			infoBox2.add(lc);
			infoBox2.add(lc2);
		}
	}

	/** The Default table Model for all the frames */
	//------------------------------
	class defTableModel extends AbstractTableModel{
		/** constructor stores the table data and the column headers */
		public defTableModel(Object [][] obj, Vector head){
			data = obj;
			headers = head;
		}
		/** returns the number of rows in the table */
		public int getRowCount(){
			int rowlength = 0;
			try{
				// A null data array counts as zero rows; the message is printed each time this
				// happens.
				rowlength = data.length;
			}
			catch(NullPointerException npe){
				System.out.println("Ran into a null pointer exception in getRowCount()");
			}
			return rowlength;
		}
		/** returns the number of columns in the table */
		public int getColumnCount(){
			return headers.size();
		}
		/** returns what is at a specific cell */
		public Object getValueAt(int row, int col){
			return data[row][col];
		}
		/** returns the column names */
		public String getColumnName(int col){
			String s = (String)headers.get(col);
			// An empty or null header is shown as a blank column name.
			if(MiscFunctions.isEmptyOrNull(s))
				s="";
			return s;
		}
		/** gets the class of the column */
		public Class getColumnClass(int c){
			// The column type is taken from row 0, so the table needs at least one row with no
			// null cells, or this call throws.
			return getValueAt(0,c).getClass();
		}

		/**
		 * No cell can be edited through the table; setValueAt below still changes cells when
		 * called from code.
		 */
		public boolean isCellEditable(int row, int col){ return false; }

		/** sets the value back in to the specific cell */
		public void setValueAt(Object value, int row, int col){
			data[row][col] = value;
			// Listeners are told about each single cell change so the view redraws only that cell.
			fireTableCellUpdated(row, col);
		}
		private Object [][] data = null;
		private Vector headers = null;
	}

	/** fills the EntryChart based on the Entry vector */
	//--------------------------
	private void FillEntryChart(boolean first){
		// The second info box is filled by FillEntryChart2, so the rest of this method runs only
		// for the first box.
		if(first == false){
			FillEntryChart2();
			return;
		}
		// These vectors are replaced with the ones from stuCGraphsLogic below, so the empty
		// vectors made here are only kept if an exception stops the method before that point.
		entryV = new Vector(1,1);
		leaveV = new Vector(1,1);
		E2 = new Vector(1,1);
		E5 = new Vector(1,1);
		E7 = new Vector(1,1);
		L4 = new Vector(1,1);
		L3 = new Vector(1,1);
		L66 = new Vector(1,1);
		L65 = new Vector(1,1);
		L68 = new Vector(1,1);
		L64 = new Vector(1,1);
		LO = new Vector(1,1);
		EO = new Vector(1,1);
		int count = 0, c = 0, c2 = 0;
		int leave4 = 0, leave3 = 0, OutSTL = 0, Correct = 0, InSTL = 0, NonPub = 0, VocT = 0, HomeT = 0, OtherGain = 0, OthL = 0, leave = 0, gain = 0, OthG = 0, OutSTG = 0, InSTG = 0, NonPubG = 0;
		Vector temp = new Vector();
		// The eighteen values are removed from the front in a fixed order, starting with the two
		// colour start indexes c and c2. This order must match what stuCGraphsLogic puts in the
		// vector.
		temp = GLogic.FillEntryChart(first);
		c = Integer.parseInt(temp.remove(0).toString().trim());
		c2 = Integer.parseInt(temp.remove(0).toString().trim());
		leave4 = Integer.parseInt(temp.remove(0).toString().trim());
		leave3 = Integer.parseInt(temp.remove(0).toString().trim());
		OutSTL = Integer.parseInt(temp.remove(0).toString().trim());
		Correct = Integer.parseInt(temp.remove(0).toString().trim());
		InSTL = Integer.parseInt(temp.remove(0).toString().trim());
		NonPub = Integer.parseInt(temp.remove(0).toString().trim());
		VocT = Integer.parseInt(temp.remove(0).toString().trim());
		HomeT = Integer.parseInt(temp.remove(0).toString().trim());
		OtherGain = Integer.parseInt(temp.remove(0).toString().trim());
		OthL = Integer.parseInt(temp.remove(0).toString().trim());
		leave = Integer.parseInt(temp.remove(0).toString().trim());
		gain = Integer.parseInt(temp.remove(0).toString().trim());
		OthG = Integer.parseInt(temp.remove(0).toString().trim());
		OutSTG = Integer.parseInt(temp.remove(0).toString().trim());
		InSTG = Integer.parseInt(temp.remove(0).toString().trim());
		NonPubG = Integer.parseInt(temp.remove(0).toString().trim());
		entryV = GLogic.getentryV();
		leaveV = GLogic.getleaveV();
		E2 = GLogic.getE2();
		E5 = GLogic.getE5();
		E7 = GLogic.getE7();
		L4 = GLogic.getL4();
		L3 = GLogic.getL3();
		L66 = GLogic.getL66();
		L65 = GLogic.getL65();
		L68 = GLogic.getL68();
		L64 = GLogic.getL64();
		LO = GLogic.getLO();
		EO = GLogic.getEO();
		// Leaves and gains are charted against their own totals, so each chart's percents are
		// shares of its own count.
		count = leave;
		int count2 = gain;
		if(barC.isSelected()){
			bc = new stuBarChart("Leaves",0,count);
			bc2 = new stuBarChart("Gains",0,count2);
		}
		else if(pieC.isSelected()){
			ac = new stuPieChart("Leaves");
			ac2 = new stuPieChart("Gains");
		}
		else if(lineC.isSelected()){
			lc = new stuLineChart("Leaves",0,count);
			lc2 = new stuLineChart("Gains",0,count);
		}

		if(first){
			infoBox.add(new JLabel(".....                     Leave:"+count+" OST:"+OutSTL+" IST:"+InSTL+" NP:"+NonPub+" Voc:"+VocT+" Home:"+HomeT+" Corr:"+Correct+" O:"+OthL));
			infoBox.add(new JLabel(".....                     Gains:"+count2+" OST:"+OutSTG+" IST:"+InSTG+" NP:"+NonPubG+" Oth:"+OthG));
		}
		else{
			infoBox2.add(new JLabel(".....                     Leave:"+count+" OST:"+OutSTL+" IST:"+InSTL+" NP:"+NonPub+" Voc:"+VocT+" Home:"+HomeT+" Corr:"+Correct+" O:"+OthL));
			infoBox2.add(new JLabel(".....                     Gains:"+count2+" OST:"+OutSTG+" IST:"+InSTG+" NP:"+NonPubG+" Oth:"+OthG));
		}

		int num = OutSTL;
		// Unlike the other entries, this percent is cut off rather than rounded, e.g. 7 of 30
		// gives 23 and 2 of 3 gives 66.
		int percent = (int) (100.0*num/count);
		String letterElement = "OST";
		String value = "";
		if(showNumbers)
			value = num + " "+letterElement;
		else
			value = percent + "% "+letterElement;
		if(barC.isSelected())
			bc.addItem(value,num,colorArray[c]);
		else if(pieC.isSelected())
			ac.addItem(value,num,colorArray[c]);
		else if(lineC.isSelected())
			lc.addItem(value,num,colorArray[c]);
		if(++c > 9)
			c = 0;
		num = InSTL;
		percent = (int) (100.0*num/count + 0.5);
		letterElement = "IST";
		if(showNumbers)
			value = num + " "+letterElement;
		else
			value = percent + "% "+letterElement;
		if(barC.isSelected())
			bc.addItem(value,num,colorArray[c]);
		else if(pieC.isSelected())
			ac.addItem(value,num,colorArray[c]);
		else if(lineC.isSelected())
			lc.addItem(value,num,colorArray[c]);
		if(++c > 9)
			c = 0;
		num = NonPub;
		percent = (int) (100.0*num/count + 0.5);
		letterElement = "NPub";
		if(showNumbers)
			value = num + " "+letterElement;
		else
			value = percent + "% "+letterElement;
		if(barC.isSelected())
			bc.addItem(value,num,colorArray[c]);
		else if(pieC.isSelected())
			ac.addItem(value,num,colorArray[c]);
		else if(lineC.isSelected())
			lc.addItem(value,num,colorArray[c]);
		if(++c > 9)
			c = 0;
		num = VocT;
		percent = (int) (100.0*num/count + 0.5);
		letterElement = "Voc";
		if(showNumbers)
			value = num + " "+letterElement;
		else
			value = percent + "% "+letterElement;
		if(barC.isSelected())
			bc.addItem(value,num,colorArray[c]);
		else if(pieC.isSelected())
			ac.addItem(value,num,colorArray[c]);
		else if(lineC.isSelected())
			lc.addItem(value,num,colorArray[c]);
		if(++c > 9)
			c = 0;
		num = HomeT;
		percent = (int) (100.0*num/count + 0.5);
		letterElement = "Home";
		if(showNumbers)
			value = num + " "+letterElement;
		else
			value = percent + "% "+letterElement;
		if(barC.isSelected())
			bc.addItem(value,num,colorArray[c]);
		else if(pieC.isSelected())
			ac.addItem(value,num,colorArray[c]);
		else if(lineC.isSelected())
			lc.addItem(value,num,colorArray[c]);
		if(++c > 9)
			c = 0;
		num = Correct;
		percent = (int) (100.0*num/count + 0.5);
		letterElement = "Corr";
		if(showNumbers)
			value = num + " "+letterElement;
		else
			value = percent + "% "+letterElement;
		if(barC.isSelected())
			bc.addItem(value,num,colorArray[c]);
		else if(pieC.isSelected())
			ac.addItem(value,num,colorArray[c]);
		else if(lineC.isSelected())
			lc.addItem(value,num,colorArray[c]);
		if(++c > 9)
			c = 0;
		num = OthL;
		percent = (int) (100.0*num/count + 0.5);
		letterElement = " Oth";
		if(showNumbers)
			value = num + " "+letterElement;
		else
			value = percent + "% "+letterElement;
		if(barC.isSelected())
			bc.addItem(value,num,colorArray[c]);
		else if(pieC.isSelected())
			ac.addItem(value,num,colorArray[c]);
		else if(lineC.isSelected())
			lc.addItem(value,num,colorArray[c]);

		// From here the percents are shares of the gain total, and the Gains chart uses its own
		// colour index c2, so its colours start again from the value read for c2.
		count = count2;
		num = OutSTG;
		percent = (int) (100.0*num/count + 0.5);
		letterElement = "OST";
		if(showNumbers)
			value = num + " "+letterElement;
		else
			value = percent + "% "+letterElement;
		if(barC.isSelected())
			bc2.addItem(value,num,colorArray[c2]);
		else if(pieC.isSelected())
			ac2.addItem(value,num,colorArray[c2]);
		else if(lineC.isSelected())
			lc2.addItem(value,num,colorArray[c2]);
		if(++c2 > 9)
			c2 = 0;
		num = InSTG;
		percent = (int) (100.0*num/count + 0.5);
		letterElement = "IST";
		if(showNumbers)
			value = num + " "+letterElement;
		else
			value = percent + "% "+letterElement;
		if(barC.isSelected())
			bc2.addItem(value,num,colorArray[c2]);
		else if(pieC.isSelected())
			ac2.addItem(value,num,colorArray[c2]);
		else if(lineC.isSelected())
			lc2.addItem(value,num,colorArray[c2]);
		if(++c2 > 9)
			c2 = 0;
		num = NonPubG;
		percent = (int) (100.0*num/count + 0.5);
		letterElement = "NPub";
		if(showNumbers)
			value = num + " "+letterElement;
		else
			value = percent + "% "+letterElement;
		if(barC.isSelected())
			bc2.addItem(value,num,colorArray[c2]);
		else if(pieC.isSelected())
			ac2.addItem(value,num,colorArray[c2]);
		else if(lineC.isSelected())
			lc2.addItem(value,num,colorArray[c2]);
		if(++c2 > 9)
			c2 = 0;
		num = OthG;
		percent = (int) (100.0*num/count + 0.5);
		letterElement = " Oth";
		if(showNumbers)
			value = num + " "+letterElement;
		else
			value = percent + "% "+letterElement;
		if(barC.isSelected())
			bc2.addItem(value,num,colorArray[c2]);
		else if(pieC.isSelected())
			ac2.addItem(value,num,colorArray[c2]);
		else if(lineC.isSelected())
			lc2.addItem(value,num,colorArray[c2]);
	}

}
