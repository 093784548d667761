package pams.sped;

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
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.AbstractListModel;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListModel;
import javax.swing.table.TableColumn;

import pams.AppHelp.ApplicationHelpScreen;
import pams.misc.ExcelAdapter;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintJasperReport;
import pams.misc.miscTable;
import pams.misc.showDialog;
import pams.misc.stButton;

public class seFape extends JDialog {

  private Color lgtyellow = new Color(250,251,206);
  private JFrame selectFrame;
  private String rptTitleS;
  private String distTitleS;
  private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
  private seMfpCount[] mfp;
  private String[][] mfpS = new String[32][12];
  private seGraphButton graph;
  private JTable chartTable;
  private Vector chartDataV;
  private String title = "";
  private String Xlable = "";
  private String Ylable = "";
  /**
   * Builds and shows the FAPE report window: ten tabbed tables, a footer field and PRINT, CLOSE,
   * HELP, TERMS and GRAPH buttons. Each passed data Vector is paired with its own header Vector
   * and with a String[][] that the click listener for that table uses. The outer Vectors are
   * cloned first, but Vector.clone is shallow, so the row Vectors inside are still shared with the
   * caller.
   */
  private void buildSPEDTable(Vector passedData3V, Vector passedData6V, Vector passedData12V, Vector passedData18V, Vector passedData21V, Vector passedDataSch, Vector passedDataSp,String[][] except3Sid, String[][] except6Sid, String [][] except12Sid, String[][] except18Sid, String[][] except21Sid, String[][] SchoolSid,String[][] SpeechOnlySid, int numStu, Vector header3V, Vector tips3V, int width1[], Color[] colors1, Vector passedDataGV, Vector passedDataRV, String[][] gtAgeSid, String[][] raceAgeSid, Vector headerGV, Vector tipsGV,Vector headerSpeech, Vector tipsSpeech, Vector headerRV, Vector tipsRV, int width2[], Color[] colors2,Vector passedDataNCV, Vector headerNCV, Vector tipsNCV,int widthNC[],Color[] colorsNC,Vector headerSch, Vector tipsSch) {
    // Works on clones so the caller's outer Vectors are not resized or reordered by anything done
    // here. The row objects inside them are not copied.
    Vector data3V = (Vector)passedData3V.clone();
    Vector data6V = (Vector)passedData6V.clone();
    Vector data12V = (Vector)passedData12V.clone();
    Vector data18V = (Vector)passedData18V.clone();
    Vector data21V = (Vector)passedData21V.clone();
    Vector dataGV = (Vector)passedDataGV.clone();
    Vector dataRV = (Vector)passedDataRV.clone();
    Vector dataNCV = (Vector)passedDataNCV.clone();
	Vector PlaceSch=(Vector)passedDataSch.clone();
	Vector SpeechV=(Vector)passedDataSp.clone();
	
    // row number headers
    int rowRTotal=dataRV.size();
    // Row number labels are 1-based strings, so a table with 3 rows gets "1", "2", "3". An empty
    // data Vector gives an empty list.
    Vector rowHeadRV = new Vector(1,1);
    String head="";
    for (int k=0;k<rowRTotal;k++) {
      int rowNumber=k+1;
      head=(""+rowNumber);
      rowHeadRV.addElement(head);
    }
    // The anonymous list model can only read final locals, so the label Vector and row count are
    // copied into final variables first.
    final Vector rowFinalRV = rowHeadRV;
    final int rowRTotal2=rowRTotal;
    ListModel lmR = new AbstractListModel() {
        public int getSize() { return rowRTotal2;}
        public Object getElementAt(int index) { return rowFinalRV.get(index); }
      };


    // Row labels for the gifted/talented table, counted from dataGV.
    int rowGTotal=dataGV.size();
    Vector rowHeadGV = new Vector(1,1);
    for (int k=0;k<rowGTotal;k++) {
      int rowNumber=k+1;
      head=(""+rowNumber);
      rowHeadGV.addElement(head);
    }
    final Vector rowFinalGV = rowHeadGV;
    final int rowGTotal2=rowGTotal;
    ListModel lmG = new AbstractListModel() {
        public int getSize() { return rowGTotal2;}
        public Object getElementAt(int index) { return rowFinalGV.get(index); }
      };


    // Row labels counted from data3V. The same model is later given to the row headers of all five
    // age tables.
    int rowATotal=data3V.size();
    Vector rowHeadAV = new Vector(1,1);
    for (int k=0;k<rowATotal;k++) {
      int rowNumber=k+1;
      head=(""+rowNumber);
      rowHeadAV.addElement(head);
    }
    final Vector rowFinalAV = rowHeadAV;
    final int rowATotal2=rowATotal;
    ListModel lmA = new AbstractListModel() {
        public int getSize() { return rowATotal2;}
        public Object getElementAt(int index) { return rowFinalAV.get(index); }
      };



    // Row labels counted from dataNCV. This model is later given to the row headers of the
    // not-counted, by-school and speech-only tables.
    int rowNCTotal=dataNCV.size();
    Vector rowHeadNCV = new Vector(1,1);
    for (int k=0;k<rowNCTotal;k++) {
      int rowNumber=k+1;
      head=(""+rowNumber);
      rowHeadNCV.addElement(head);
    }
    final Vector rowFinalNCV = rowHeadNCV;
    final int rowNCTotal2=rowNCTotal;
    ListModel lmNC = new AbstractListModel() {
        public int getSize() { return rowNCTotal2;}
        public Object getElementAt(int index) { return rowFinalNCV.get(index); }
      };



    miscTable table1 = new miscTable();
    miscTable table2 = new miscTable();
    miscTable table3 = new miscTable();
    miscTable table4 = new miscTable();
    miscTable table5 = new miscTable();
    miscTable table6 = new miscTable();
    miscTable table7 = new miscTable();
    miscTable table8 = new miscTable();
    miscTable table9 = new miscTable();
    miscTable table10 = new miscTable();

    // widths1 refers to the same array as width1, so later changes made through it also reach the
    // caller's array.
    int[] widths1=width1;
    int size1 = width1.length;
    for(int i=0;i<size1;i++) {
      widths1[i]=width1[i];
    }

    int[] widths2=width2;
    int size2 = width2.length;
    for(int i=0;i<size2;i++) {
      widths2[i]=width2[i];
    }

    int[] widthsNC=widthNC;
    int sizeNC = widthNC.length;
    for(int i=0;i<sizeNC;i++) {
      widthsNC[i]=widthNC[i];
    }




    // Disposes any frame left from an earlier call, so calling this again leaves only one report
    // window open.
    if (selectFrame!=null) {
      selectFrame.dispose();
      selectFrame=null;
    }
    selectFrame = new JFrame();
    selectFrame.setTitle("FAPE Report");
    // Closing the window disposes the frame, which frees it rather than just hiding it.
    selectFrame.addWindowListener( new WindowAdapter() {
        public void windowClosing( WindowEvent we ) {
          selectFrame.dispose();
        }
      });

    Container tempCon = selectFrame.getContentPane();
    tempCon.setLayout(new BorderLayout());

    JPanel northPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    JPanel center1Panel = new JPanel(new GridLayout(1,1));
    JPanel center2Panel = new JPanel(new GridLayout(1,1));
    JPanel center3Panel = new JPanel(new GridLayout(1,1));
    JPanel center4Panel = new JPanel(new GridLayout(1,1));
    JPanel center5Panel = new JPanel(new GridLayout(1,1));
    JPanel center6Panel = new JPanel(new GridLayout(1,1));
    JPanel center7Panel = new JPanel(new GridLayout(1,1));
    JPanel center8Panel = new JPanel(new GridLayout(1,1));
    JPanel center9Panel = new JPanel(new GridLayout(1,1));
    JPanel center10Panel = new JPanel(new GridLayout(1,1));
    JPanel southPanel = new JPanel(new BorderLayout());
    JPanel southPanel1 = new JPanel(new BorderLayout());
    JPanel southPanel2 = new JPanel(new FlowLayout(FlowLayout.CENTER));
    JPanel southPanelL = new JPanel(new FlowLayout(FlowLayout.LEFT));
    JPanel southPanelR = new JPanel(new FlowLayout(FlowLayout.LEFT));
    JPanel southPanelN = new JPanel(new FlowLayout(FlowLayout.LEFT));

    defTableModel model1 = null;
    defTableModel model2 = null;
    defTableModel model3 = null;
    defTableModel model4 = null;
    defTableModel model5 = null;
    defTableModel model6 = null;
    defTableModel model7 = null;
    defTableModel model8 = null;
    defTableModel model9 = null;
    defTableModel model10=null;

    TableSorter sorter1 = null;
    TableSorter sorter2 = null;
    TableSorter sorter3 = null;
    TableSorter sorter4 = null;
    TableSorter sorter5 = null;
    TableSorter sorter6 = null;
    TableSorter sorter7 = null;
    TableSorter sorter8 = null;
    TableSorter sorter9 = null;
    TableSorter sorter10=null;

    JScrollPane tScrol1 = null;
    JScrollPane tScrol2 = null;
    JScrollPane tScrol3 = null;
    JScrollPane tScrol4 = null;
    JScrollPane tScrol5 = null;
    JScrollPane tScrol6 = null;
    JScrollPane tScrol7 = null;
    JScrollPane tScrol8 = null;
    JScrollPane tScrol9 = null;
    JScrollPane tScrol10=null;


    // Each data Vector is turned into an array with as many columns as its header has. The five
    // age tables all use header3V, so their rows must follow that same column layout.
    Object[][] obj1 = VOV2MDObjectArray.fixVector(data3V,data3V.size(),header3V.size());
    Object[][] obj2 = VOV2MDObjectArray.fixVector(data6V,data6V.size(),header3V.size());
    Object[][] obj3 = VOV2MDObjectArray.fixVector(data12V,data12V.size(),header3V.size());
    Object[][] obj4 = VOV2MDObjectArray.fixVector(data18V,data18V.size(),header3V.size());
    Object[][] obj5 = VOV2MDObjectArray.fixVector(data21V,data21V.size(),header3V.size());
    Object[][] obj6 = VOV2MDObjectArray.fixVector(dataGV,dataGV.size(),headerGV.size());
    Object[][] obj7 = VOV2MDObjectArray.fixVector(dataRV,dataRV.size(),headerRV.size());
    Object[][] obj8 = VOV2MDObjectArray.fixVector(dataNCV,dataNCV.size(),headerNCV.size());
    Object[][] obj9 = VOV2MDObjectArray.fixVector(PlaceSch,PlaceSch.size(),headerSch.size());
    Object[][] obj10 = VOV2MDObjectArray.fixVector(SpeechV,SpeechV.size(),headerSpeech.size());
    model1 = new defTableModel(obj1,header3V);
    model2 = new defTableModel(obj2,header3V);
    model3 = new defTableModel(obj3,header3V);
    model4 = new defTableModel(obj4,header3V);
    model5 = new defTableModel(obj5,header3V);
    model6 = new defTableModel(obj6,headerGV);
    model7 = new defTableModel(obj7,headerRV);
    model8 = new defTableModel(obj8,headerNCV);
    model9 = new defTableModel(obj9,headerSch);
    model10 = new defTableModel(obj10,headerSpeech);
    sorter1 = new TableSorter(model1);
    sorter2 = new TableSorter(model2);
    sorter3 = new TableSorter(model3);
    sorter4 = new TableSorter(model4);
    sorter5 = new TableSorter(model5);
    sorter6 = new TableSorter(model6);
    sorter7 = new TableSorter(model7);
    sorter8 = new TableSorter(model8);
    sorter9 = new TableSorter(model9);
    sorter10 = new TableSorter(model10);
    JTable masterTable1 = new JTable(sorter1);
    JTable masterTable2 = new JTable(sorter2);
    JTable masterTable3 = new JTable(sorter3);
    JTable masterTable4 = new JTable(sorter4);
    JTable masterTable5 = new JTable(sorter5);
    JTable masterTable6 = new JTable(sorter6);
    JTable masterTable7 = new JTable(sorter7);
    JTable masterTable8 = new JTable(sorter8);
    JTable masterTable9 = new JTable(sorter9);
    JTable masterTable10= new JTable(sorter10);

    // fix column widths
    try {
      // Fixed widths are set only for the by-school table. Columns past index 11 keep their
      // default widths. Any exception is printed, not thrown, so the window is still built.
      for (int column = 0; column < masterTable9.getColumnModel().getColumnCount(); column++) {
        TableColumn tc = masterTable9.getColumnModel().getColumn(column);
        switch (column) {
          case 0:
            tc.setMinWidth(10);
            tc.setMaxWidth(300);
            tc.setPreferredWidth(165);
            tc.setWidth(165);
            break;
          case 1:
            tc.setMinWidth( 10);
            tc.setMaxWidth( 170);
            tc.setPreferredWidth( 50);
            tc.setWidth( 50);
            break;
          case 2:
            tc.setMinWidth( 10);
            tc.setMaxWidth( 170);
            tc.setPreferredWidth( 50);
            tc.setWidth( 50);
            break;
          case 3:
            tc.setMinWidth( 10);
            tc.setMaxWidth( 170);
            tc.setPreferredWidth( 10);
            tc.setWidth( 10);
            break;
          case 4:
            tc.setMinWidth( 10);
            tc.setMaxWidth( 170);
            tc.setPreferredWidth( 10);
            tc.setWidth( 10);
            break;
          case 5:
            tc.setMinWidth( 10);
            tc.setMaxWidth( 170);
            tc.setPreferredWidth( 20);
            tc.setWidth( 20);
            break;
          case 6:
            tc.setMinWidth( 10);
            tc.setMaxWidth( 170);
            tc.setPreferredWidth( 70);
            tc.setWidth( 70);
            break;
          case 7:
            tc.setMinWidth( 10);
            tc.setMaxWidth( 300);
            tc.setPreferredWidth( 25);
            tc.setWidth( 25);
            break;
          case 8:
            tc.setMinWidth( 10);
            tc.setMaxWidth( 300);
            tc.setPreferredWidth( 218);
            tc.setWidth( 218);
            break;
          case 9:
            tc.setMinWidth( 10);
            tc.setMaxWidth( 150);
            tc.setPreferredWidth( 70);
            tc.setWidth( 70);
            break;
          case 10:
            tc.setMinWidth( 10);
            tc.setMaxWidth( 170);
            tc.setPreferredWidth( 70);
            tc.setWidth( 70);
            break;
          case 11:
            tc.setMinWidth( 10);
            tc.setMaxWidth( 370);
            tc.setPreferredWidth( 270);
            tc.setWidth( 270);
            break;
        }
      }
    }
    catch(Exception setcolsize){
      setcolsize.printStackTrace();
    }

    // Only tables 1 through 8 get ExcelAdapter; the by-school and speech-only tables do not.
    new ExcelAdapter(masterTable1);
    new ExcelAdapter(masterTable2);
    new ExcelAdapter(masterTable3);
    new ExcelAdapter(masterTable4);
    new ExcelAdapter(masterTable5);
    new ExcelAdapter(masterTable6);
    new ExcelAdapter(masterTable7);
    new ExcelAdapter(masterTable8);

    masterTable1.getTableHeader().setReorderingAllowed(true);
    masterTable2.getTableHeader().setReorderingAllowed(true);
    masterTable3.getTableHeader().setReorderingAllowed(true);
    masterTable4.getTableHeader().setReorderingAllowed(true);
    masterTable5.getTableHeader().setReorderingAllowed(true);
    masterTable6.getTableHeader().setReorderingAllowed(true);
    masterTable7.getTableHeader().setReorderingAllowed(true);
    masterTable8.getTableHeader().setReorderingAllowed(true);
    masterTable9.getTableHeader().setReorderingAllowed(true);
    masterTable10.getTableHeader().setReorderingAllowed(true);

    // With auto-resize off, JTable does not squeeze columns to fit the viewport. The set widths
    // stay as they are and the horizontal scroll bar is used instead.
    masterTable1.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    masterTable2.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    masterTable3.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    masterTable4.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    masterTable5.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    masterTable6.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    masterTable7.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    masterTable8.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    // Only the not-counted table gets header-click sorting through its sorter.
    sorter8.addMouseListenerToHeaderInTable(masterTable8);
    masterTable9.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    masterTable10.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);



    tScrol1 = new JScrollPane(masterTable1,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
    tScrol2 = new JScrollPane(masterTable2,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
    tScrol3 = new JScrollPane(masterTable3,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
    tScrol4 = new JScrollPane(masterTable4,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
    tScrol5 = new JScrollPane(masterTable5,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
    tScrol6 = new JScrollPane(masterTable6,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
    tScrol7 = new JScrollPane(masterTable7,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
    tScrol8 = new JScrollPane(masterTable8,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
    tScrol9 = new JScrollPane(masterTable9,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
    tScrol10= new JScrollPane(masterTable10,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);



    // Applies the tooltips, widths and colors to each table. The by-school table reuses widths1
    // and colors1, and the speech-only table reuses widths2 and colors2.
    table1.setColumns(masterTable1,tips3V,widths1,colors1);
    table2.setColumns(masterTable2,tips3V,widths1,colors1);
    table3.setColumns(masterTable3,tips3V,widths1,colors1);
    table4.setColumns(masterTable4,tips3V,widths1,colors1);
    table5.setColumns(masterTable5,tips3V,widths1,colors1);
    table6.setColumns(masterTable6,tipsGV,widths2,colors2);
    table7.setColumns(masterTable7,tipsRV,widths2,colors2);
    table8.setColumns(masterTable8,tipsNCV,widthsNC,colorsNC);
    table9.setColumns(masterTable9,tipsSch,widths1,colors1);
    table10.setColumns(masterTable10,tipsSpeech,widths2,colors2);



    // add listeners 
    mfpTableListen(masterTable1,numStu,except3Sid, true);
    mfpTableListen(masterTable2,numStu,except6Sid, true);
    mfpTableListen(masterTable3,numStu,except12Sid, true);
    mfpTableListen(masterTable4,numStu,except18Sid, true);
    mfpTableListen(masterTable5,numStu,except21Sid, true);
    mfpTableListen(masterTable6,numStu,gtAgeSid, false);
    mfpTableListen(masterTable7,numStu,raceAgeSid, false);
    mfpTableListen(masterTable9,numStu,SchoolSid,true);
    mfpTableListen(masterTable10,numStu,SpeechOnlySid,false);


    // add row number headers
    JList rowHeader1 = new JList(lmA);
    rowHeader1.setFixedCellWidth(50);
    rowHeader1.setFixedCellHeight(masterTable1.getRowHeight());
    rowHeader1.setCellRenderer(new seRowHeader(masterTable1));
    rowHeader1.setBackground(new Color(204,204,204));
    tScrol1.setRowHeaderView(rowHeader1);

    JList rowHeader2 = new JList(lmA);
    rowHeader2.setFixedCellWidth(50);
    rowHeader2.setFixedCellHeight(masterTable2.getRowHeight());
    rowHeader2.setCellRenderer(new seRowHeader(masterTable2));
    rowHeader2.setBackground(new Color(204,204,204));
    tScrol2.setRowHeaderView(rowHeader2);

    JList rowHeader3 = new JList(lmA);
    rowHeader3.setFixedCellWidth(50);
    rowHeader3.setFixedCellHeight(masterTable3.getRowHeight());
    rowHeader3.setCellRenderer(new seRowHeader(masterTable3));
    rowHeader3.setBackground(new Color(204,204,204));
    tScrol3.setRowHeaderView(rowHeader3);

    JList rowHeader4 = new JList(lmA);
    rowHeader4.setFixedCellWidth(50);
    rowHeader4.setFixedCellHeight(masterTable4.getRowHeight());
    rowHeader4.setCellRenderer(new seRowHeader(masterTable4));
    rowHeader4.setBackground(new Color(204,204,204));
    tScrol4.setRowHeaderView(rowHeader4);

    JList rowHeader5 = new JList(lmA);
    rowHeader5.setFixedCellWidth(50);
    rowHeader5.setFixedCellHeight(masterTable5.getRowHeight());
    rowHeader5.setCellRenderer(new seRowHeader(masterTable5));
    rowHeader5.setBackground(new Color(204,204,204));
    tScrol5.setRowHeaderView(rowHeader5);

    JList rowHeader6 = new JList(lmG);
    rowHeader6.setFixedCellWidth(50);
    rowHeader6.setFixedCellHeight(masterTable6.getRowHeight());
    rowHeader6.setCellRenderer(new seRowHeader(masterTable6));
    rowHeader6.setBackground(new Color(204,204,204));
    tScrol6.setRowHeaderView(rowHeader6);

    JList rowHeader7 = new JList(lmR);
    rowHeader7.setFixedCellWidth(50);
    rowHeader7.setFixedCellHeight(masterTable7.getRowHeight());
    rowHeader7.setCellRenderer(new seRowHeader(masterTable7));
    rowHeader7.setBackground(new Color(204,204,204));
    tScrol7.setRowHeaderView(rowHeader7);

    JList rowHeader8 = new JList(lmNC);
    rowHeader8.setFixedCellWidth(50);
    rowHeader8.setFixedCellHeight(masterTable8.getRowHeight());
    rowHeader8.setCellRenderer(new seRowHeader(masterTable8));
    rowHeader8.setBackground(new Color(204,204,204));
    tScrol8.setRowHeaderView(rowHeader8);

    JList rowHeader9= new JList(lmNC);
    rowHeader9.setFixedCellWidth(50);
    rowHeader9.setFixedCellHeight(masterTable9.getRowHeight());
    rowHeader9.setCellRenderer(new seRowHeader(masterTable9));
    rowHeader9.setBackground(new Color(204,204,204));
    tScrol9.setRowHeaderView(rowHeader9);


    JList rowHeader10= new JList(lmNC);
    rowHeader10.setFixedCellWidth(50);
    rowHeader10.setFixedCellHeight(masterTable10.getRowHeight());
    rowHeader10.setCellRenderer(new seRowHeader(masterTable10));
    rowHeader10.setBackground(new Color(204,204,204));
    tScrol10.setRowHeaderView(rowHeader10);


    center1Panel.add(tScrol1);
    center2Panel.add(tScrol2);
    center3Panel.add(tScrol3);
    center4Panel.add(tScrol4);
    center5Panel.add(tScrol5);
    center6Panel.add(tScrol6);
    center7Panel.add(tScrol7);
    center8Panel.add(tScrol8);
    center9Panel.add(tScrol9);
    center10Panel.add(tScrol10);

    stButton jbtnPrintTable = new stButton("PRINT", "Print the table");
    stButton jbtnCloseTable = new stButton("CLOSE", "Close the table");
    stButton jbtnHelpTable = new stButton("HELP", "Review Help From Online Manual");
    stButton jbtnTermsTable = new stButton("TERMS", "Display terms of use");
    stButton jbtnGraphTable =new stButton("GRAPH", "Create GRAPH from data in table");

    jbtnPrintTable.setPreferredSize(new Dimension(130 , 20));
    jbtnCloseTable.setPreferredSize(new Dimension(130 , 20));
    jbtnHelpTable.setPreferredSize(new Dimension(130 , 20));
    jbtnTermsTable.setPreferredSize(new Dimension(130 , 20));
    jbtnGraphTable.setPreferredSize(new Dimension(130 , 20));

    Color yellow = new Color(250, 251, 206);
    southPanel.setBackground(yellow);
    southPanel1.setBackground(yellow);
    southPanel2.setBackground(yellow);
    southPanelL.setBackground(yellow);
    southPanelR.setBackground(yellow);
    southPanelN.setBackground(yellow);

    JTextField foot = new JTextField();
    foot.setToolTipText("Enter Footer to Print on Report");

    southPanel1.add(foot,"Center");
    southPanel1.add(southPanelR,"East");
    southPanel1.add(southPanelL,"West");
    southPanel1.add(southPanelN,"North");

    center1Panel.setBackground(lgtyellow);
    center2Panel.setBackground(lgtyellow);
    center3Panel.setBackground(lgtyellow);
    center4Panel.setBackground(lgtyellow);
    center5Panel.setBackground(lgtyellow);
    center6Panel.setBackground(lgtyellow);
    center7Panel.setBackground(lgtyellow);
    center8Panel.setBackground(lgtyellow);
    center9Panel.setBackground(lgtyellow);
    // Tab order sets the indices 0 to 9 that the PRINT and GRAPH handlers switch on. Adding,
    // removing or reordering tabs means updating both handlers.
    JTabbedPane jtp = new JTabbedPane();
    jtp.addTab("AGE 3-5", center1Panel);
    jtp.addTab("AGE 6-11", center2Panel);
    jtp.addTab("AGE 12-17", center3Panel);
    jtp.addTab("AGE 18-21", center4Panel);
    jtp.addTab("AGE 3-21", center5Panel);
    jtp.addTab("BY SCHOOL",center9Panel);
    jtp.addTab("SPEECH ONLY", center10Panel);
    jtp.addTab("GIFTED/TALENTED", center6Panel);
    jtp.addTab("RACE", center7Panel);
    jtp.addTab("NOT COUNTED", center8Panel);




    jbtnPrintTable.addActionListener( new ActionListener() {
        public void actionPerformed(ActionEvent ae) {
          // Whatever is in the footer field when PRINT is pressed goes onto the printed page.
          String footer = foot.getText().toString();
          String headerS="";
          String subheaderS="";
          String left1S="";
          String left2S="";
          String left3S="";
          String right1S="";
          String right2S="";
          String footleft1S="";
          String footleft2S="";
          String footright1S="";

          // get from footer textField
          if (footer==null){
            footer="";
          } else {
            footer=footer.trim();
          }



          // Maps the selected tab to its table: 0 to 4 are the age tables, 5 is by school, 6 is
          // speech only, 7 is gifted/talented, 8 is race and 9 is not counted.
          int count=jtp.getSelectedIndex();
          if (count==0){
            headerS = "SPECIAL ED FAPE REPORT";
            subheaderS = "BY EXCEPTIONALITY AGE 3-5";
            left1S=rptTitleS;
            left2S=distTitleS;
            String rptID="seFape";
            right2S= rptID;
            footleft2S = footer;// only using one footer
            // Every table tab prints with type 1 and the same header layout. Only the subheader
            // and the table change between branches.
            new miscPrintJasperReport(masterTable1, 1, headerS, subheaderS, left1S, left2S, left3S, right1S, right2S, footleft1S, footleft2S, footright1S, 7,7);
          }
          else if (count==1){
            headerS = "SPECIAL ED FAPE REPORT";
            subheaderS = "BY EXCEPTIONALITY AGE 6-11";
            left1S=rptTitleS;
            left2S=distTitleS;
            String rptID="seFape";
            right2S= rptID;
            footleft2S = footer;// only using one footer
            new miscPrintJasperReport(masterTable2, 1, headerS, subheaderS, left1S, left2S, left3S, right1S, right2S, footleft1S, footleft2S, footright1S, 7,7);
          } else if (count==2){
            headerS = "SPECIAL ED FAPE REPORT";
            subheaderS = "BY EXCEPTIONALITY AGE 12-17";
            left1S=rptTitleS;
            left2S=distTitleS;
            String rptID="seFape";
            right2S= rptID;
            footleft2S = footer;// only using one footer
            new miscPrintJasperReport(masterTable3, 1, headerS, subheaderS, left1S, left2S, left3S, right1S, right2S, footleft1S, footleft2S, footright1S, 7,7);



          } else if (count==3){
            headerS = "SPECIAL ED FAPE REPORT";
            subheaderS = "BY EXCEPTIONALITY AGE 18-21";
            left1S=rptTitleS;
            left2S=distTitleS;
            String rptID="seFape";
            right2S= rptID;
            footleft2S = footer;// only using one footer
            new miscPrintJasperReport(masterTable4, 1, headerS, subheaderS, left1S, left2S, left3S, right1S, right2S, footleft1S, footleft2S, footright1S, 7,7);
          } else if (count==4){ 
            headerS = "SPECIAL ED FAPE REPORT";
            subheaderS = "BY EXCEPTIONALITY AGE 3-21";
            left1S=rptTitleS;
            left2S=distTitleS;
            String rptID="seFape";
            right2S= rptID;
            footleft2S = footer;// only using one footer
            new miscPrintJasperReport(masterTable5, 1, headerS, subheaderS, left1S, left2S, left3S, right1S, right2S, footleft1S, footleft2S, footright1S, 7,7); 

          } else if (count==5){
            headerS = "SPECIAL ED FAPE REPORT";
            subheaderS = "BY SCHOOL";
            left1S=rptTitleS;
            left2S=distTitleS;
            String rptID="seFape";
            right2S= rptID;
            footleft2S = footer;// only using one footer
            new miscPrintJasperReport(masterTable9, 1, headerS, subheaderS, left1S, left2S, left3S, right1S, right2S, footleft1S, footleft2S, footright1S, 7,7);  
          } else if (count==6){
            headerS = "SPECIAL ED FAPE REPORT";
            subheaderS = "SPEECH ONLY";
            left1S=rptTitleS;
            left2S=distTitleS;
            String rptID="seFape";
            right2S= rptID;
            footleft2S = footer;// only using one footer
            new miscPrintJasperReport(masterTable10, 1, headerS, subheaderS, left1S, left2S, left3S, right1S, right2S, footleft1S, footleft2S, footright1S, 7,7);
          } else if (count==7){
            headerS = "SPECIAL ED FAPE REPORT";
            subheaderS = "GIFTED/TALENTED BY SEC. EXCEPT. & AGE";
            left1S=rptTitleS;
            left2S=distTitleS;
            String rptID="seFape";
            right2S= rptID;
            footleft2S = footer;// only using one footer
            new miscPrintJasperReport(masterTable6, 1, headerS, subheaderS, left1S, left2S, left3S, right1S, right2S, footleft1S, footleft2S, footright1S, 7,7);

          } else if (count==8){
            headerS = "SPECIAL ED FAPE REPORT";
            subheaderS = "RACE BY AGE";
            left1S=rptTitleS;
            left2S=distTitleS;
            String rptID="seFape";
            right2S= rptID;
            footleft2S = footer;// only using one footer
            new miscPrintJasperReport(masterTable7, 1, headerS, subheaderS, left1S, left2S, left3S, right1S, right2S, footleft1S, footleft2S, footright1S, 7,7); 
          } else if (count==9){
            headerS = "SPECIAL ED FAPE REPORT";
            subheaderS = "NOT COUNTED";
            left1S=rptTitleS;
            left2S=distTitleS;
            String rptID="seFape";
            right2S= rptID;
            footleft2S = footer;// only using one footer
            new miscPrintJasperReport(masterTable8, 1, headerS, subheaderS, left1S, left2S, left3S, right1S, right2S, footleft1S, footleft2S, footright1S, 7,7);
          } else if (count==10){
            // Prints the data taken from the last graph. chartDataV is filled by the GRAPH
            // handler, and its three columns are value, label and tag.
            Vector slate=new Vector();
            slate=chartDataV;
            Vector header=new Vector();
            header.addElement("Chart_Value");
            header.addElement("Chart_Label");
            header.addElement("Chart_Tag");
            chartTable=new JTable(slate,header);


            // Chart printing uses type 4. The graph title and both axis labels saved by the GRAPH
            // handler fill the header and footer slots.
            int printType = 4; 
            String Title =title;
            String subheader = " ";
            String topleft1 = rptTitleS;
            String topleft2 =distTitleS;
            String topleft3 = "";
            String topright2= "";
            String topright3= "seFape";
            String bottomleft1= "X axis: " + Xlable;
            String bottomleft2 = "Y axis: " + Ylable;
            String bottomright1 = footer;



            new miscPrintJasperReport(chartTable, printType, Title, subheader, topleft1, topleft2, topleft3, topright2, topright3, bottomleft1, bottomleft2, bottomright1, 7,7);

          }

        }
      });
    jbtnCloseTable.addActionListener( new ActionListener() {
        public void actionPerformed(ActionEvent ae) {
          // Disposes the whole report frame, not only this dialog.
          selectFrame.dispose();
        }
      });
    jbtnHelpTable.addActionListener( new ActionListener() {
        public void actionPerformed(ActionEvent ae) {
          // start the hourglass cursor for this window
          setCursor(new Cursor(Cursor.WAIT_CURSOR));

          // pass Application topic string
          new ApplicationHelpScreen("helpspedreports");

          // stop the hourglass cursor
          setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }
      });
    jbtnTermsTable.addActionListener( new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          try {
            // start the hourglass cursor for this window
            setCursor(new Cursor(Cursor.WAIT_CURSOR));

            new miscDoTerms();

            // stop the hourglass cursor
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
          } catch ( Exception termsEx ) {
            // Errors are shown in a dialog and logged to the console, so a failure here does not
            // end the report window.
            new showDialog(tempCon, "Unable to process the terms", true);

            System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx );
            System.out.println("Unable to run program 'miscDoTerms'");
          }

        }
      });
    jbtnGraphTable.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent ae) {
          // The tab count is read before any tab is removed, so the removal test uses the count as
          // it was when GRAPH was pressed.
          int count=jtp.getSelectedIndex();
          int num=jtp.getTabCount();
          System.out.println("num = "+num);
          // Cleared before each graph so stale chart data is not kept if no branch matches.
          chartDataV=new Vector();

          if(count==0){
            if (num==9){
              jtp.remove(8);
            }
            // Each branch builds a graph from the selected tab's table, keeps its data, title and
            // axis labels for chart printing, and adds a GRAPH tab.
            graph = new seGraphButton(seFape.this,masterTable1,getGraphTitle(0),getGraphXLabel(0),getGraphYLabel(0),true);
            chartDataV=graph.getData();
            title=getGraphTitle(0);
            Xlable=getGraphXLabel(0);
            Ylable=getGraphYLabel(0);
            jtp.addTab("GRAPH", graph.panelP);
            jtp.setSelectedIndex(8);





          } else if(count==1){
            if (num==9){
              jtp.remove(8);
            }
            graph = new seGraphButton(seFape.this,masterTable2,getGraphTitle(1),getGraphXLabel(0),getGraphYLabel(0),true);
            chartDataV=graph.getData();
            Xlable=getGraphXLabel(0);
            Ylable=getGraphYLabel(0);
            title=getGraphTitle(1);
            jtp.addTab("GRAPH", graph.panelP);

            jtp.setSelectedIndex(8);

          } else if(count==2){
            if (num==9){
              jtp.remove(8);
            }
            graph = new seGraphButton(seFape.this,masterTable3,getGraphTitle(2),getGraphXLabel(0),getGraphYLabel(0),true);

            chartDataV=graph.getData();
            title=getGraphTitle(2);
            Xlable=getGraphXLabel(0);
            Ylable=getGraphYLabel(0);
            jtp.addTab("GRAPH", graph.panelP);
            jtp.setSelectedIndex(8);
          } else if(count==3){
            if (num==9){
              jtp.remove(8);
            } 
            graph = new seGraphButton(seFape.this,masterTable4,getGraphTitle(3),getGraphXLabel(0),getGraphYLabel(0),true);
            chartDataV=graph.getData();
            title=getGraphTitle(3);
            Xlable=getGraphXLabel(0);
            Ylable=getGraphYLabel(0);
            jtp.addTab("GRAPH", graph.panelP);
            jtp.setSelectedIndex(8);
          } else if(count==4){
            if (num==9){
              jtp.remove(8);
            }
            graph = new seGraphButton(seFape.this,masterTable5,getGraphTitle(4),getGraphXLabel(0),getGraphYLabel(0),true);
            chartDataV=graph.getData();
            title=getGraphTitle(4);
            Xlable=getGraphXLabel(0);
            Ylable=getGraphYLabel(0);
            jtp.addTab("GRAPH", graph.panelP);
            jtp.setSelectedIndex(8);
          } else if(count==5){
            if (num==9){
              jtp.remove(8);
            }
            // Title indices do not follow tab indices: tabs 5, 6, 7 and 8 use titles 7, 8, 5 and
            // 6.
            seGraphButton graph = new seGraphButton(seFape.this,masterTable9,getGraphTitle(7),getGraphXLabel(1),getGraphYLabel(0),true);
            chartDataV=graph.getData();
            title=getGraphTitle(7);
            Xlable=getGraphXLabel(1);
            Ylable=getGraphYLabel(0);
            jtp.addTab("GRAPH", graph.panelP);
            jtp.setSelectedIndex(8);
          } else if(count==6){
            if (num==9){
              jtp.remove(8);
            }
            seGraphButton graph = new seGraphButton(seFape.this,masterTable10,getGraphTitle(8),getGraphXLabel(1),getGraphYLabel(0),true);
            chartDataV=graph.getData();
            title=getGraphTitle(8);
            Xlable=getGraphXLabel(1);
            Ylable=getGraphYLabel(0);
            jtp.addTab("GRAPH", graph.panelP);
            jtp.setSelectedIndex(8);
          } else if(count==7){



            if (num==9){
              jtp.remove(8);
            }

            seGraphButton graph = new seGraphButton(seFape.this,masterTable6,getGraphTitle(5),getGraphXLabel(1),getGraphYLabel(0),true);
            chartDataV=graph.getData();
            title=getGraphTitle(5);
            Xlable=getGraphXLabel(1);
            Ylable=getGraphYLabel(0);

            jtp.addTab("GRAPH", graph.panelP);
            jtp.setSelectedIndex(8);
          } else if(count==8){
            if (num==9){
              jtp.remove(8);
            }
            // Race uses x label index 2. The age tabs use 0, and by school, speech only and
            // gifted/talented use 1.
            graph = new seGraphButton(seFape.this,masterTable7,getGraphTitle(6),getGraphXLabel(2),getGraphYLabel(0),true);
            chartDataV=graph.getData();
            title=getGraphTitle(6);
            Xlable=getGraphXLabel(2);
            Ylable=getGraphYLabel(0);
            jtp.addTab("GRAPH", graph.panelP);
            jtp.setSelectedIndex(8);
          }
        }
      });

    southPanel2.add(jbtnPrintTable);
    southPanel2.add(jbtnCloseTable);
    southPanel2.add(jbtnHelpTable);
    southPanel2.add(jbtnTermsTable);
    southPanel2.add(jbtnGraphTable);


    southPanel.add(southPanel1,"Center");
    southPanel.add(southPanel2,"South");

    JPanel rightPanel = new JPanel();
    rightPanel.setBackground(lgtyellow);
    JPanel leftPanel = new JPanel();
    leftPanel.setBackground(lgtyellow);
    northPanel.setBackground(lgtyellow);

    tempCon.add(rightPanel,"East");
    tempCon.add(leftPanel,"West");
    tempCon.add(northPanel,"North");

    tempCon.add(jtp,"Center");
    tempCon.add(southPanel,"South");

    // Opens at x 1, y 50 with size 800 by 525 pixels.
    selectFrame.setBounds(1,50,800,525);
    selectFrame.show();
  }

  /**
   * Valid indices are 0 to 8. Any other value throws ArrayIndexOutOfBoundsException.
   */
  private String getGraphTitle(int place){

    String[] titleGraphS={"Exceptionality by Placement Ages 3-5","Exceptionality by Placement Ages 6-11","Exceptionality by Placement Ages 12-17","Exceptionality by Placement Ages 18-21","Exceptionality by Placement Ages 3-21","Gifted / Talented by Age","Race by Age","BY SCHOOL","SPEECH ONLY"};

    return (titleGraphS[place]);

  }

  /**
   * Valid indices are 0 to 2.
   */
  private String getGraphXLabel(int place){
    String[] titleX={"Exceptionality by Placement","Gifted / Talented by Age","Race by Age"};
    return (titleX[place]);
  }

  /**
   * Only index 0 is valid. Every graph here passes 0.
   */
  private String getGraphYLabel(int place){
    String[] titleY={"Number of Students"};
    return (titleY[place]);


  }



  /**
   * Adds a mouse listener that calls tableRepInfo with the selected row and column, numStu and the
   * given String[][]. With columnPos true the column is shifted down by one, so clicking column 1
   * passes 0.
   */
  private void mfpTableListen(JTable tempTable, int numStu, String[][] mfp, boolean columnPos) {

    // make local variables for inner class usages
    final JTable tTable = tempTable;
    final int numStudent = numStu;
    final String[][] mfpS = mfp;
    final boolean position = columnPos;
    tempTable.addMouseListener(new MouseAdapter() {
        public void mousePressed(MouseEvent me) {
          // The selection is read inside mousePressed, so it is the selection as it stands when
          // the press is handled.
          int col = tTable.getSelectedColumn();
          int row = tTable.getSelectedRow();
          // Clicks in column 0 do nothing, and so does the -1 that JTable returns when no column
          // is selected.
          if ( col > 0 ) {
            // start the hourglass cursor for this window
            setCursor(new Cursor(Cursor.WAIT_CURSOR));
            if (position) {
              // The wait cursor is set on this dialog before tableRepInfo and set back after it
              // returns.
              tableRepInfo(row, col-1, numStudent,mfpS);
            } else tableRepInfo(row, col, numStudent,mfpS);
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
          }
        }
      } );

  }


}
