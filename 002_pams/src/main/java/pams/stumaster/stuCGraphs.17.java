package pams.stumaster;
import PamsCoreLib.stumaster.stuCGraphsLogic;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.print.Printable;
import java.sql.ResultSet;
import java.util.Vector;
import javax.swing.Box;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.PAMSButton;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.TimeCounter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.manualReader;

public class stuCGraphs extends JPanel implements  Runnable, Printable, ActionListener{


    /**
     * A one-element dash array gives equal 10-unit dashes and gaps, starting at phase 0.
     */
    static final BasicStroke thinStroke = new BasicStroke(.5f);
    static final BasicStroke stroke = new BasicStroke(1.0f);
    static final BasicStroke wideStroke = new BasicStroke(1.5f);
    static final float dash1[] = {10.0f};
    static final BasicStroke dashed =new BasicStroke(1.0f,
					       BasicStroke.CAP_BUTT,
					       BasicStroke.JOIN_MITER,
					       10.0f,
					       dash1,
					       0.0f);
    public static Component c;
    private String schoolNumberS;
    private String schoolName;
    private String schoolYear;
    private Master master;
    DataLink dlink;
    private Color lightBlueColor;
    public Color panelbg;
    private Color yellowColor;
    private stuCGraphsLogic GLogic;

    private TimeCounter PrintCopies;
    private int FirstDay;
    private ResultSet CentralQuery;
    private ResultSet CentralQuery2;
    private manualReader createCombo;
    private boolean doubleSpace;
    private int maxSize;
    private int PageCount;
    private int maxRow;
    private JDialog PrintSetup;
    private stuPieChart ac;
    private stuPieChart ac2;
    private stuBarChart bc;
    private stuBarChart bc2;
    private stuLineChart lc;
    private stuLineChart lc2;
    private int startRow;
    private int VectorSize;
    private int removeCount;
    private int PassCount;
    private int Record;
    private String schoolYearS;
    private JCheckBox genderC;
    private JCheckBox gainsC;
    private JCheckBox totalsC;
    private JCheckBox barC;
    private JCheckBox pieC;
    private JCheckBox lineC;
    JDialog blackLog;
    JDialog blackLog2;
    private Box infoBox;
    private Box buttonBox;
    private Box infoBox2;
    private Box buttonBox2;
    private JTextField asofT;
    private JTextField asofT2;
    private JTextField AsOfT2;
    private JTextField AsOfT;
    private JTextField fromDateT;
    private JTextField fromDateT2;
    private JTextField FromDateT;
    private JTextField FromDateT2;
    private PAMSButton typeButton;
    private PAMSButton typeButton2;
    private Color lightGreenColor;
    private Vector YearVector;
    private boolean showNumbers;
    private boolean showNumbers1;
    private boolean showNumbers2;
    private boolean fillAll;
    private PAMSButton percentButton;
    private PAMSButton percentButton2;
    private PAMSLabel AsOfLabel;
    private PAMSLabel AsOfLabel2;
    private String nowLast;
    private String nowDate;
    private String startLast;
    private String startNow;
    private String percentName;
    private String percentTip;
    private Vector entryV;
    private Vector leaveV;
    private Vector E2;
    private Vector E5;
    private Vector E7;
    private Vector L4;
    private Vector L3;
    private Vector L66;
    private Vector L65;
    private Vector L68;
    private Vector LO;
    private Vector EO;
    private Vector L64;
    private Vector whiteV;
    private Vector blackV;
    private Vector OtherS;
    private Vector maleV;
    private Vector femaleV;
    private Vector OtherRV;
    private Vector whiteF;
    private Vector whiteM;
    private Vector blackF;
    private Vector blackM;
    private Vector OtherF;
    private Vector OtherM;
    private Vector entryV2;
    private Vector leaveV2;
    private Vector E22;
    private Vector E52;
    private Vector E72;
    private Vector L42;
    private Vector L32;
    private Vector L662;
    private Vector L652;
    private Vector L682;
    private Vector LO2;
    private Vector EO2;
    private Vector L642;
    private JCheckBox EntryLeave;
    private JCheckBox EntryC;
    private JCheckBox LeaveC;
    private JCheckBox OSTCE;
    private JCheckBox ISTCE;
    private JCheckBox NonPubE;
    private JCheckBox OTE;
    private JCheckBox OSTCL;
    private JCheckBox ISTCL;
    private JCheckBox VocCL;
    private JCheckBox HomeCL;
    private JCheckBox CORCL;
    private JCheckBox OCL;
    private Vector whiteV2;
    private Vector blackV2;
    private Vector OtherS2;
    private Vector maleV2;
    private Vector femaleV2;
    private Vector OtherRV2;
    private Vector whiteF2;
    private Vector whiteM2;
    private Vector blackF2;
    private Vector blackM2;
    private Vector OtherF2;
    private Vector OtherM2;
    private JCheckBox GenderEthnic;
    private JCheckBox WhitesC;
    private JCheckBox BlacksC;
    private JCheckBox OtherC;
    private JCheckBox MaleC;
    private JCheckBox FemaleC;
    private JCheckBox WhiteFemales;
    private JCheckBox BlackFemales;
    private JCheckBox WhiteMales;
    private JCheckBox BlackMales;
    private JCheckBox OtherFemales;
    private JCheckBox OtherMales;
    private JComboBox yearComboBox;
    private JComboBox yearComboBox2;
    private JDialog listsDialog;
    private JDialog listsDialog2;
    private JList tempList;
    private JCheckBox printNames;
    private JCheckBox printCounts;
    private JCheckBox printYear1;
    private JCheckBox printYear2;
    private String year1;
    private String year2;
    private String schoolNameS;
    private int e2;//2
    private int e3;//3
    private int e4;//4
    private int e9;//9
    private int y;
    private int e2M;//(M)ale 2
    private int e3M;//(M)ale 3
    private int e4M;//(M)ale 4
    private int e9M;//(M)ale 9
    private int e2F;//(F)emale 2
    private int e3F;//(F)emale 3
    private int e4F;//(F)emale 4
    private int e9F;//(F)emale 9
    private int leftOff;
    private String HeadersArrayS;
    private String HeadersArrayS2;
    private String TotalsArrayS;
    private boolean totals;
    private Vector headers;
    private String[] HeadersArray;
    private String[] HeadersArray2;
    private String[] TotalsArray;
    private VOV2MDObjectArray objArray;
    private defTableModel model;
    private defTableModel totalModel;
    private defTableModel totalModel2;
    private TableSorter sorter;
    private TableSorter sorter2;
    private JTable listTable;
    private JTable totalTable;
    private JTable totalTable2;
    private JScrollPane TableScroll;
    private JScrollPane TotalScroll;
    private JScrollPane TotalScroll2;
    private boolean continuePrinting;
    private boolean finishedCode;
    private boolean Seconds;
    private JDialog selectDialog;
    private JComboBox districtC;
    private JComboBox schoolC;
    private int slowLevel;
    private int lastLeftOff;
    private int passCount;

    private Vector allVector;
    private Vector allVector2;
    private Vector totalVector;
    private JDialog totalsDialog;
    private JDialog totalsDialog2;
    private JDialog printDialog;
    private boolean passPrintSpot;
    private boolean keySet;
    private String globalKey;
    private String Directory;

    public String getVersion() {
	return  "Vers 08.29.11"+" GEG(KS)";
    }

    /**
     * Builds the gender/ethnic count summary for the first year selection, replacing any summary
     * dialog already open.
     */
    private void showCountSummary() {
	totalVector= new Vector(1,1);
	// Only one first-year summary dialog exists at a time, so the old one is disposed before the
	// new one is built.
	if (totalsDialog!=null) {
	    totalsDialog.dispose();
	}
	totalsDialog=new JDialog();
	// Seconds is false while this dialog has focus and true when it loses focus; the second-year
	// dialog sets it the opposite way, so Seconds marks which summary is active.
	totalsDialog.addWindowListener(new WindowAdapter() {
		public void windowActivated(WindowEvent we) {
		    Seconds=false;
		}
		public void windowDeactivated(WindowEvent we) {
		    Seconds=true;
		}
	    });
	String year="";
	// Only a NullPointerException from an empty selection is caught, and it falls back to
	// schoolYearS. If the year combo is empty, schoolNumberS keeps its previous value because its
	// assignment is skipped.
	try {
	    year=yearComboBox.getSelectedItem().toString().trim();
	    // Keeps the first three characters of the selected school entry as the school number.
	    schoolNumberS=schoolC.getSelectedItem().toString().substring(0,3);
	} catch (NullPointerException npe) {year=schoolYearS;}
	totalsDialog.setTitle("GENDER/ETHNIC COUNT SUMMARY FOR "+year+"         "+getVersion());
	Container tempCon=totalsDialog.getContentPane();
	tempCon.setLayout(new BorderLayout());
	JPanel northPanel=new JPanel(new GridLayout(2,1));
	JPanel centerPanel=new JPanel(new GridLayout(1,1));
	northPanel.setBackground(panelbg);
	tempCon.add(northPanel,BorderLayout.NORTH);
	tempCon.setBackground(panelbg);
	// The total is the sum of the three gender groups, e.g. 40 males + 35 females + 5 other = 80
	// students.
	int TotalSize=maleV.size()+femaleV.size()+OtherS.size();
	String Header="Total Students: "+TotalSize;
	PAMSLabel topLabel=new PAMSLabel(Header,"Total Student Count",true,false);
	northPanel.add(topLabel);
	Header=CutLineR("                    ALL STUDENTS (T:"+TotalSize+")",59)+
	    CutLineR("FEMALES(T:"+femaleV.size()+")",35)+"MALES(T:"+maleV.size()+")";
	PAMSLabel totalsLabel=new PAMSLabel(Header,"Totals For All Students, All Female Students, and All Male Students",true,false);
	northPanel.add(totalsLabel);

	totalVector=GLogic.BuildTotalGradesBody();

	centerPanel.setBackground(panelbg);
	// With false, SetTable2 fills TableScroll, which is the pane added below; the flag and the
	// pane must match.
	SetTable2(false,totalVector,10,10,600,200);
	centerPanel.add(TableScroll);

	tempCon.add(centerPanel, BorderLayout.CENTER);
	JPanel southPanel=new JPanel(new GridLayout(1,1));
	southPanel.setBackground(panelbg);
	Header="END OF REPORT WITH "+TotalSize+" STUDENTS COUNTED.";
	PAMSLabel totalStudentL=new PAMSLabel(Header,"Total Students On Report",true,false);
	southPanel.add(totalStudentL);
	tempCon.add(southPanel,BorderLayout.SOUTH);
	// The dialog is placed lower on screen than the second-year summary, so both can be open
	// without fully covering each other.
	totalsDialog.setBounds(150,300,600,200);
	totalsDialog.show();
    }

    /**
     * Builds the same summary from the second-year vectors, replacing any second-year summary
     * dialog already open.
     */
    private void showCountSummary2() {
	totalVector= new Vector(1,1);
	if (totalsDialog2!=null) {
	    totalsDialog2.dispose();
	}
	totalsDialog2=new JDialog();
	// This sets the reverse of the first dialog's listener, so Seconds is true while this dialog
	// is active.
	totalsDialog2.addWindowListener(new WindowAdapter() {
		public void windowActivated(WindowEvent we) {
		    Seconds=true;
		}
		public void windowDeactivated(WindowEvent we) {
		    Seconds=false;
		}
	    });
	String year="";
	// If the second year combo has no selection, the title falls back to schoolYearS.
	try {
	    year=yearComboBox2.getSelectedItem().toString().trim();
	} catch (NullPointerException npe) {year=schoolYearS;}
	totalsDialog2.setTitle("GENDER/ETHNIC COUNT SUMMARY FOR "+year+"            "+getVersion());
	Container tempCon=totalsDialog2.getContentPane();
	tempCon.setLayout(new BorderLayout());
	JPanel northPanel=new JPanel(new GridLayout(2,1));
	JPanel centerPanel=new JPanel(new GridLayout(1,1));
	northPanel.setBackground(panelbg);
	tempCon.add(northPanel,BorderLayout.NORTH);
	tempCon.setBackground(panelbg);
	// The total is built from the second-year vectors only, so the first-year counts are never
	// mixed in.
	int TotalSize=maleV2.size()+femaleV2.size()+OtherS2.size();
	String Header="Total Students: "+TotalSize;
	PAMSLabel topLabel=new PAMSLabel(Header,"Total Student Count",true,false);
	northPanel.add(topLabel);
	Header=CutLineR("     ALL STUDENTS (T:"+TotalSize+")",57)+
	    CutLineR("FEMALES(T:"+femaleV2.size()+")",20)+"MALES(T:"+maleV2.size()+")";
	PAMSLabel totalsLabel=new PAMSLabel(Header,"Totals For All Students, All Female Students, and All Male Students",true,false);
	northPanel.add(totalsLabel);

	totalVector=GLogic.BuildTotalGradesBody2();

	centerPanel.setBackground(panelbg);
	// With true, SetTable2 fills TotalScroll2, which is the pane added to this dialog.
	SetTable2(true,totalVector,10,10,600,200);
	centerPanel.add(TotalScroll2);

	tempCon.add(centerPanel, BorderLayout.CENTER);
	JPanel southPanel=new JPanel(new GridLayout(1,1));
	southPanel.setBackground(panelbg);
	Header="END OF REPORT WITH "+TotalSize+" STUDENTS COUNTED.";
	PAMSLabel totalStudentL=new PAMSLabel(Header,"Total Students On Report",true,false);
	southPanel.add(totalStudentL);
	tempCon.add(southPanel,BorderLayout.SOUTH);
	totalsDialog2.setBounds(150,100,600,200);
	totalsDialog2.show();
    }



    /**
     * Lists the rows whose grade field, element 2, equals Grade, and puts the match count in the
     * dialog title.
     */
    private void DrawInGrade(String Grade,String Title, Vector temp) {
	Vector tableVector=new Vector(1,1);
	for (int a=0;a<temp.size();a++) {
	    Vector tempV=(Vector)temp.elementAt(a);
	    // Each row must have at least three elements and a non-null grade, or this comparison
	    // throws.
	    if (tempV.elementAt(2).equals(Grade)) {
		tableVector.addElement(tempV);
	    }
	}
	showDialog(Title+" IN THE "+Grade+" GRADE  Total:"+tableVector.size(),tableVector);
    }

    /**
     * Used for the TOTALS row, where rows are filtered by ethnic code, element 5, across every
     * grade.
     */
    private void DrawOtherEthnic(String Grade,String Title, String matchEthnic, Vector temp) {
	Vector tableVector=new Vector(1,1);
	for (int a=0;a<temp.size();a++) {
	    Vector tempV=(Vector)temp.elementAt(a);
	    if (tempV.elementAt(5).equals(matchEthnic)) {
		tableVector.addElement(tempV);
	    }
	}
	showDialog(Title+" IN THE "+Grade+" GRADE  Total:"+tableVector.size(),tableVector);
    }

    /**
     * Maps a clicked summary-table cell to a filtered student list. Columns come in three groups
     * seven apart (3, 10 and 17, and so on), and the same offset in each group means the same
     * ethnic code.
     */
    private void DisplayVector(String Grade, String Title, int col, Vector thisVector) {
 	// In the TOTALS row only the ethnic columns open a list. Any other column returns without
 	// showing a dialog.
 	if (Grade.equals("TOTALS:")) {
 	    if (col==3||col==10||col==17) {
		DrawOtherEthnic(Grade,Title,"2",thisVector);
 	    } else if (col==4||col==11||col==18) {
		DrawOtherEthnic(Grade,Title,"3",thisVector);
 	    } else if (col==5||col==12||col==19) {
		DrawOtherEthnic(Grade,Title,"4",thisVector);
 	    } else if (col==6||col==13||col==20) {
		DrawOtherEthnic(Grade,Title,"9",thisVector);
 	    }

	    return;
 	}
	// In a grade row, ethnic columns filter by both grade and code. Every other column filters by
	// grade alone.
	switch (col) {
	case 3:
	case 10:
	case 17:DrawOtherEthnicInGrade(Grade,Title,"2",thisVector);
	    break;
	case 4:
	case 11:
	case 18:DrawOtherEthnicInGrade(Grade,Title,"3",thisVector);
	    break;
	case 5:
	case 12:
	case 19:DrawOtherEthnicInGrade(Grade,Title,"4",thisVector);
	    break;
	case 6:
	case 13:
	case 20:DrawOtherEthnicInGrade(Grade,Title,"9",thisVector);
	    break;
	default: DrawInGrade(Grade,Title,thisVector);
	    break;
	}
    }


    /**
     * Lists the rows matching both grade (element 2) and ethnic code (element 5). Rows must have
     * at least six elements.
     */
    private void DrawOtherEthnicInGrade(String Grade,String Title, String matchEthnic, Vector temp) {
	int count=0;
	Vector tableVector=new Vector(1,1);
	for (int a=0;a<temp.size();a++) {
	    Vector tempV=(Vector)temp.elementAt(a);
	    if (tempV.elementAt(2).equals(Grade)&&
		tempV.elementAt(5).equals(matchEthnic)) {
		tableVector.addElement(tempV);
	    }
	}
	// The title total is the number of rows that matched, so it can be zero when the dialog opens
	// empty.
	showDialog(Title+" IN THE "+Grade+" GRADE  Total:"+tableVector.size(),tableVector);
    }

}
