package pams.sblc;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.PamsColor;
import PamsCoreLib.misc.miscPreferences;
import PamsCoreLib.sblc.sbOCRStatisticsLogic;
import com.belbetec.PamsDataTypes.Types.PamsData;
import com.belbetec.PamsDataTypes.Types.secAdd;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JViewport;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;

import pams.Master;
import pams.grades.grRowNumberColumnHeader;
import pams.grades.grSwingWorker;
import pams.ui.UIButton;

public class sbOCRStatistics2 extends JFrame implements MouseListener
{

  private Master master;
  private PCLDataLink pcldLink;
  private miscPreferences Preference;

  private UIButton closeB;
  private JCheckBox useSisSchool;

  private int    current         =  0;
  private int    lengthOfTask    =  1000;

  private PamsData mainPamsData;

  private sbOCRStatisticsLogic ocrLogic = new sbOCRStatisticsLogic();

  /**
   *  A scrollable tab of report tables.
   */
  class tabData extends JScrollPane implements TableModelListener,
                                               FocusListener
  {
    private String _school = "";

    private JTextField altComment = new JTextField(50);
    private JTextField leaSchoolId = new JTextField(10);

    private JTextField AVG_TEACH_SALARY = new JTextField(10);


    private JRadioButton[] jrb = new JRadioButton[2];

    private JTable table[] = new JTable[22];


 /**
	* Saves the text of the field that lost focus to the preferences.
	*/
    public void focusLost(FocusEvent e)
    {
        Object source = e.getSource();

        if (source == altComment){
            try{
                // Keys are prefixed with the school, so each school keeps its own comment. The
                // value is saved only when the field loses focus.
                Preference.setPreference(_school + "Part2Comment",altComment.getText());
            }
            catch (Exception ex) { ex.printStackTrace(); }
        }

        if (source == AVG_TEACH_SALARY){
            try{
                // Saved per school on focus loss, as typed, with no numeric check.
                Preference.setPreference(_school + "AVG_TEACH_SALARY",AVG_TEACH_SALARY.getText());
            }
            catch (Exception ex) { ex.printStackTrace(); }
        }

        if (source == leaSchoolId){
            try{
                Preference.setPreference(_school + "leaSchoolId",leaSchoolId.getText());
            }
            catch (Exception ex) { ex.printStackTrace(); }
        }
    }


  /**
	* Builds the table at the given index and passes selected cells to process().
	*/
    private void makeTable(int index, String title, Vector rows, Vector columnNames)
    {
        String[] columnToolTips = {
                     null,
                     null,
                     "Hispanic or Latino",
                     "American Indian/Alaskan Native",
                     "Asian",
                     "Native Hawaiian or Other Pacific Islander",
                     "Black",
                     "White",
                     "Multi-Race",

                     null,
                     null,
                     null,
                     null,
                     null,
                     null
              };

       // The new table is stored at this index, and the listeners and renderer below read it back
       // through the same index.
       table[index] = new JTable(rows,columnNames){

          public boolean isCellEditable(int row, int col){
              // Only rows 12 and 13, from column 2 on, of tables 8 and 9 can be edited; every
              // other cell of every table is read-only. ColorColumnRenderer repeats this rule and
              // must be kept in step with it.
              boolean isEditable = (     (index == 8 || index == 9) &&
                                         row >= 12 && row <= 13 && col > 1
                                   );
              return isEditable;
          }


          // CATEGORY HEADER TOOLTIPS.
          protected JTableHeader createDefaultTableHeader()
          {
              return new JTableHeader(columnModel)
              {
                   public String getToolTipText(MouseEvent e) 
                   {
                       String tip = null;
                       Point p = e.getPoint();
                       int index = columnModel.getColumnIndexAtX(p.x);
                       int realIndex =
                       columnModel.getColumn(index).getModelIndex();
                       // Tooltips are looked up by model index, so they follow a column when it is
                       // dragged elsewhere. The array has 15 entries, so a table with more than 15
                       // columns would throw here on hover.
                       return columnToolTips[realIndex];
                   }
              };
          }

       };

       table[index].setDefaultRenderer(Object.class,new ColorColumnRenderer(    index,
                                                                                PamsColor.YELLOW,
                                                                                PamsColor.BLACK
                                                                           )
                                      );

       // Single selection with cell selection on means one cell at a time is passed to process().
       table[index].setSelectionMode(ListSelectionModel.SINGLE_SELECTION); 
       table[index].setCellSelectionEnabled(true);
       table[index].setColumnSelectionAllowed(true);

       ListSelectionModel rowSM = table[index].getSelectionModel();
       rowSM.addListSelectionListener(new ListSelectionListener()
       {
           public void valueChanged(ListSelectionEvent e)
           {
               // Adjusting events are skipped so process() runs once per settled selection, not on
               // every drag step.
               if (e.getValueIsAdjusting()) return;

               ListSelectionModel lsm = (ListSelectionModel)e.getSource();
               if (!lsm.isSelectionEmpty()) {
                   int selectedRow = lsm.getMinSelectionIndex();

                   // The cell is handed to process() once a selection settles on a column past the
                   // first two; the empty body means only that call's side effects matter.
                   if(table[index].getSelectedColumn() > 1 & process(index,selectedRow,table[index].getSelectedColumn())){
                   }
               }
           }
       });

       // This second listener is needed because moving left or right within the same row changes
       // only the column selection, which the row listener never sees.
       ListSelectionModel colSM = table[index].getColumnModel().getSelectionModel();
       colSM.addListSelectionListener(new ListSelectionListener()
       {
           public void valueChanged(ListSelectionEvent e)
           {
               if (e.getValueIsAdjusting()) return;

               ListSelectionModel lsm = (ListSelectionModel)e.getSource();
               if (!lsm.isSelectionEmpty()){
                   int selectedColumn = lsm.getMinSelectionIndex();
         
                   // The row check guards against a column change arriving while no row is
                   // selected, when getSelectedRow() returns -1.
                   if(table[index].getSelectedRow() >= 0 & selectedColumn > 1 & process(index,table[index].getSelectedRow(),selectedColumn)){
                   }
               }
           }
       });


   }



    private String fixZeros(int value)
    {
        String data = String.valueOf(value);
        // A count of zero is shown as an empty string, so 0 gives "" and 7 gives "7".
        if(data.equals("0")){ data = ""; }
        return data;
    }





   /**
	* Generate a yellow label for a panel of the form.
	*/

    private JLabel setLabel(String value)
    {
        JLabel label = new JLabel(value);
        label.setForeground(PamsColor.YELLOW);
        return label;
    }



    /**
     * The button is kept in jrb, which has two slots, so index may only be 0 or 1.
     */
    private JRadioButton setRadioButton(String value,int index)
    {
        jrb[index] = new JRadioButton(value);
        jrb[index].setForeground(PamsColor.YELLOW);
        jrb[index].setBackground(PamsColor.DK_GREEN);
        jrb[index].addActionListener(
                            new ActionListener(){
                                    public void actionPerformed(ActionEvent e){
                                    try{
                                        // Stores "true" or "false" under school + "jrbP2" + index.
                                        // For school "A" and index 0 the key is "AjrbP20".
                                        Preference.setPreference(_school + "jrbP2" + index,(jrb[index].isSelected())?("true"):("false"));
                                    }
                                    catch(Exception ex){ ex.printStackTrace(); }
                               }
                            }
                            );

        return jrb[index];
    }


   /**
	* Builds a Yes/No radio button pair and restores the saved choice.
	*/
    private JPanel makeYesNoPanel(String value, int index)
    {
        JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        panel.setBackground(PamsColor.DK_GREEN);

        // The Yes and No buttons take index and index + 1, so with two slots in jrb this works
        // only for index 0.
        panel.add(setRadioButton("Yes",index));

        panel.add(setRadioButton("No",index + 1));

        ButtonGroup buttonGroup = new ButtonGroup();
        buttonGroup.add(jrb[index]);
        buttonGroup.add(jrb[index + 1]);
        boolean isSelected = false;
        try{
            // Only the Yes button's saved value is read. A missing preference throws, the
            // exception is swallowed, and No is selected by default.
            isSelected = Preference.getPreference(_school + "jrbP2" + index).equals("true");
        }
        catch(Exception ex){ }

        if(isSelected){
            jrb[index].setSelected(true);
        }
        else{
            jrb[index + 1].setSelected(true);
        }

        panel.add(setLabel(value));

        return panel;
    }


    private JPanel makePanel()
    {
        // School comment field, restored from the preferences.
        JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        panel.setBackground(PamsColor.DK_GREEN);

        // This overrides the 50 columns given when the field was created.
        altComment.setColumns(100);
        altComment.addFocusListener(this);

        panel.add(setLabel("School Form Comments:"));
        panel.add(altComment);

        try{
            String text = Preference.getPreference(_school + "Part2Comment");
            // A null preference shows as an empty field.
            altComment.setText((text != null)?(text):(""));
        }
        catch(Exception ex){ }

       
        return panel;
    }

    private JPanel makePanel2()
    {
        // Average teacher salary field, restored from the preferences.
        JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        panel.setBackground(PamsColor.DK_GREEN);

        AVG_TEACH_SALARY.setColumns(10);
        AVG_TEACH_SALARY.setBackground(PamsColor.YELLOW);
        AVG_TEACH_SALARY.addFocusListener(this);

        panel.add(setLabel("45. Average Teacher Salary:"));
        panel.add(AVG_TEACH_SALARY);

        try{
            String text = Preference.getPreference(_school + "AVG_TEACH_SALARY");
            AVG_TEACH_SALARY.setText((text != null)?(text):(""));
        }
        catch(Exception ex){ }
       
        return panel;
    }



  }












 class StudentRoster extends JDialog
 {

    private String _TITLE;
    private PamsData _PD;

    private JTable mainTable = null;
    private int _WIDTH  = 790;
    private int _HEIGHT = 550;




    public StudentRoster(JFrame parent,String title,PamsData pd)
    {
        super(parent);
        _TITLE     = title;
        _PD        = pd;

        init();
    }



    private void init()
    {
        this.setTitle(_TITLE);
        this.setPreferredSize(new Dimension(_WIDTH,_HEIGHT));
        this.setSize(new Dimension(_WIDTH,_HEIGHT));
        // The window's close box does nothing; only the Close button hides and disposes the
        // dialog.
        this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        this.setModal(true);

        final JPanel mainPanel   = new JPanel();
        final JPanel buttonPanel = new JPanel();


        mainPanel.setLayout(new BorderLayout());
        mainPanel.setBackground(PamsColor.LT_PANEL);

        mainTable = createTable();

        JScrollPane scroll = new JScrollPane(mainTable);
        //****************************
        // Left side numeric counter
        // for the rows in each table.
        //****************************
        JViewport jvp=new JViewport();
        // The row header shows a running row number beside each table row.
        jvp.setView(new grRowNumberColumnHeader(mainTable));
        scroll.setRowHeader(jvp);

        scroll.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        scroll.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);

        buttonPanel.setBackground(PamsColor.LT_PANEL);

        UIButton closeB = new UIButton("Close","Close Student Roster.");
        closeB.setBackground(PamsColor.LT_PANEL);
        closeB.addActionListener(new ActionListener()
        {
           public void actionPerformed(ActionEvent e)
           {
               setVisible(false);
               dispose();
           }
        });

        buttonPanel.add(closeB);

        mainPanel.add(scroll, BorderLayout.CENTER);

        mainPanel.add(buttonPanel, BorderLayout.SOUTH);

        setContentPane(mainPanel);
        // The dialog is modal, so this call blocks until it is closed. The constructor therefore
        // returns only after the roster is dismissed, and the content must be set before this
        // line.
        setVisible(true);

    }


////////////////////////////////////////////////////////////////////////
////////////////////////////////////////////////////////////////////////
////////////////////////////////////////////////////////////////////////

  private JTable createTable()
  {
      // Code to process Pams Data

      Vector header = _PD.get_HEADER();

       // v1 holds one vector of cell values per row of the PamsData.
       Vector v1 = new Vector();

       for(int i=0; i<_PD.get_ROWS().size();i++)
       {
           Vector row = new Vector();
           // getCell takes the column first, then the row. A cell that fails to read is logged and
           // shown as "".
           for(int x=0;x<_PD.getHeaderCount();x++){
               String dataItem = "";
               try{ dataItem = _PD.getCell(x,i); }
               catch(Exception e) { e.printStackTrace(); }
               row.add(dataItem);
           }
           v1.add(row);
       }

       // The roster is read-only; every cell reports not editable.
       JTable myTable = new JTable(v1,header)
                 {
                    public boolean isCellEditable(int row,int col)
                    {
                        return false;
                    }
                 } ;


       //**********************************************
       // Column width adjustment
       //**********************************************
       int[] minArray  = { //0   1    2    3    4
                                 30, 30,  60, 100, 100,
                                //  5   6    7
                                100, 25,  30,
                                // 8    9   10  11  12  13
                                 40,  25, 30, 60, 60, 30};
                                  

       int[] prefArray = { //0   1    2    3    4
                                 30, 30,  60, 100, 100,
                                //  5   6    7
                                100, 25,  30,
                                // 8    9   10  11  12  13
                                 40,  25, 30, 60, 60, 30
                                  };
       // Both width arrays hold 14 entries, so a header with more than 14 columns would throw
       // here. Index n of each array sets the minimum and preferred width of column n.
       int count = myTable.getColumnCount();
       for(int index=0;index<count;index++){
           myTable.getColumnModel().getColumn(index).setMinWidth(minArray[index]);
           myTable.getColumnModel().getColumn(index).setPreferredWidth(prefArray[index]);
       }
       return myTable;

  }




}








 class Upload
 {
    private secAdd sa;
    private String district;
    private String schools;
    private String year;
    private String date;



    Upload(PCLDataLink pcldLink,secAdd sa,String district,String schools,String year,String date)
    {
        this.sa       = sa;
        this.district = district;
        this.schools  = schools;
        this.year     = year;
        this.date     = date;
    }



    void go()
    {
        // Progress is reset before the worker starts, so done() starts out false.
        current = 0;
        grSwingWorker worker = new grSwingWorker(){

                    // The counting work runs inside the ActualTask constructor on the worker
                    // thread, not on the event thread.
                    public Object construct(){
                        return new ActualTask(  pcldLink,
                                                sa,
                                                district,
                                                schools,
                                                year,
                                                date
                                             );
                    }
        };

        worker.start();
    }



    /**
     * Each call refreshes lengthOfTask from the logic object's current maximum.
     */
    int getLengthOfTask(){
        lengthOfTask = ocrLogic.getStatusMax();
        return lengthOfTask;
    }



    /**
     * Each call refreshes current from the logic object, so done() sees new progress only after
     * this has been called.
     */
    int getCurrent(){
        current = ocrLogic.getStatusValue();
        return current;
    }



    /**
     * Setting current equal to the maximum makes done() report true, even though the worker itself
     * is not interrupted.
     */
    void stop(){
        lengthOfTask = ocrLogic.getStatusMax();
        current = lengthOfTask; 
    }



    /**
     * This compares against the last polled value of current, not a fresh reading.
     */
    boolean done(){
        lengthOfTask = ocrLogic.getStatusMax();
        if (current >= lengthOfTask){
            return true;
        }
        else{
            return false;
        }

    }

 }










class ActualTask
 {

    public ActualTask(PCLDataLink pcldLink,secAdd sa,
                      String district,
                      String schools,
                      String year,
                      String date)
    {

        // The result replaces the frame's mainPamsData. The SIS school checkbox is read at the
        // moment the task runs, not when the upload is created.
        mainPamsData = ocrLogic.getCounts(pcldLink,master.userSec,district,schools,year,date,useSisSchool.isSelected());

    }


 }







      //*******************************************
      //  Colors the cells of a report table;
      //  rows 12-13 of tables 8 and 9 are the
      //  editable ones.
      //*******************************************
      class ColorColumnRenderer extends DefaultTableCellRenderer
      {
          Color bkgndColor, fgndColor;
          int tableIndex = 0;

          public ColorColumnRenderer(int index,Color bkgnd, Color foregnd)
          {
              super();
              tableIndex = index;
              bkgndColor = bkgnd;
              fgndColor = foregnd;
          }


        @Override
        public Component getTableCellRendererComponent(JTable table, 
                                                       Object value, 
                                                       boolean isSelected, 
                                                       boolean hasFocus, 
                                                       int row, 
                                                       int column) 
        {

            Component cell = super.getTableCellRendererComponent(table, 
                                                                 value, 
                                                                 isSelected, 
                                                                 hasFocus, 
                                                                 row, 
                                                                 column
                                                                );

                 // The same rule as isCellEditable in makeTable; if one changes, the other must
                 // too, or editable cells lose their highlight.
                 boolean isEditable = (     (tableIndex == 8 || tableIndex == 9) &&
                                            row >= 12 && row <= 13 && column > 1
                                      );

                 if(isEditable){

                            cell.setBackground(bkgndColor);
                            cell.setForeground(fgndColor);

                 }
                 else
                 {
                 
                    // The remaining cells of tables 8 and 9, including columns 0 and 1 of rows 12
                    // and 13, are forced to white on black.
                    if( (tableIndex == 8 || tableIndex == 9) &&
                       (row < 12 || row > 13 || column < 2)
                      )
                    {
                        cell.setBackground(Color.WHITE);
                        cell.setForeground(Color.BLACK);

                    }
                    else{

                        // Cells of other tables take the highlight colours only when the table
                        // reports them editable.
                        if (table.isCellEditable(row, column)) {
                             cell.setBackground(bkgndColor);
                             cell.setForeground(fgndColor);
                        }

                    }

                  }

             return cell;
         }
      }




}
