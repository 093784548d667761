package pams.stumaster;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.SetupValue;

import java.awt.BorderLayout;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.IOException;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import pams.misc.GetCurrYear;
import pams.misc.PAMSButton;
import pams.misc.manualReader;
import pams.misc.showDialog;

/**
 * Frame for the enrollment trend report; setup() builds the modal filter dialog and
 * setColumnSizes2/3 style the result table in myDetail.
 */
public class stEnrollTrend extends JFrame implements
      TableColumnModelListener, TableModelListener, MouseListener  {

   Color blueColor, yellowColor, panelbg, greenColor;

   JTextField dateToC;
   JTable myDetail;
   JComboBox enthn, sped;
   JList attdL;
   showDialog myDialog;
   Choice year;                                      //years
   String schoolYear;
   boolean maleFlag, femaleFlag, spedFlag, nonFlag;
   JDialog setupDial, setupDial1, setupDial2;
   private PCLDataLink dlink;
   private manualReader manualLoader;
   String scFROM, scTO;
   String DistFROM, DistTO, dateFROM, dateTO;
   Vector districtVectorV, siteVectorV;

   /**
    * Styles the first LEN columns of myDetail: LEN is 3 when colu is 3, otherwise 6. The table
    * must have at least LEN columns, or getColumn throws and the catch below only prints the
    * exception. The parameter i is not read.
    */
   public void setColumnSizes2(int i, int colu) {
          try { TableColumn column = null;
         Component comp = null;
         int headerWidth = 0;
         int cellWidth = 0;
         int LEN = 0;

         // With LEN 3 only School Number, Sidno Number and Student Name get renderers; columns
         // past the third keep their defaults.
         if (colu == 3)
            LEN = 3;
         else
            LEN = 6;

         int numCols = myDetail.getModel().getColumnCount();
         // Auto-resize is switched off before the fixed widths below are applied.
         myDetail.sizeColumnsToFit(0);
         for (int ii=0; ii < numCols; ii++)
          {  column = myDetail.getColumnModel().getColumn(ii);
             // Stops at the first null column, so no column after it is styled.
             if (column == null)
                return;

            // The renderer arrays line up by index with color, toolTip and the three width arrays.
            // Any new column needs an entry in all of them.
            DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[6];
            Color[] color = new Color[] { blueColor, blueColor,greenColor, greenColor,yellowColor, yellowColor };
            String[] toolTip = new String[] { "School Number", "Sidno Number", "Student Name", "RefNo",
                "Suspension Start Date", "Suspension End Date"};
            for (int x = 0; x < LEN; x++) {
                render[x] = new DefaultTableCellRenderer();
                render[x].setBackground(color[x]);
                render[x].setToolTipText(toolTip[x]);
            }
            // Widths are in pixels. The preferred width must lie between min and max. For example,
            // column 2 has min 10, preferred 190 and max 200.
            int[] minArray = { 10, 10, 10, 20, 20, 20 };
            int[] maxArray = { 100, 300, 200, 200, 200, 200 };
            int[] preArray = { 40, 60, 190, 40, 60, 60 };
            for (int j = 0; j < LEN; j++) {
                column = myDetail.getColumnModel().getColumn(j);
                column.setCellRenderer(render[j]);
                column.setMinWidth(minArray[j]);
                column.setMaxWidth(maxArray[j]);
                column.setPreferredWidth(preArray[j]);
                column.setWidth(preArray[j]);
            }
         } //end for
     }
     catch (Exception e)
    {
          System.out.println("in setColumnSizes for myTable, Exception e is: " + e);
    } //end catch


    }


    /**
     * Styles exactly four columns, so the table must have at least four. The tooltips for the last
     * two depend on type: 4 gives absence, 5 gives referral, and any other value keeps the drop
     * labels. The parameter i is not read.
     */
    public void setColumnSizes3(int i, int type) {
          try { TableColumn column = null;
         Component comp = null;
         int headerWidth = 0;
         int cellWidth = 0;

         int numCols = myDetail.getModel().getColumnCount();
         myDetail.sizeColumnsToFit(0);
         for (int ii=0; ii < numCols; ii++)
          {  column = myDetail.getColumnModel().getColumn(ii);
             if (column == null)
                return;

            DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[4];
            Color[] color = new Color[] { blueColor, blueColor,greenColor, greenColor };
            String[] toolTip = new String[] { "Sidno", "Student Name", "Drop Date", "Drop Code" };
            // Only tooltips 2 and 3 change by type. Colors and widths stay the same for every
            // report type.
            if (type == 4) {
               toolTip[2] =  "Absence Date";
               toolTip[3] =  "Absence Code";
            }
            else
            if (type == 5) {
               toolTip[2] =  "Referral Incident Date";
               toolTip[3] =  "Primary Incident Code";
            }
            for (int x = 0; x < 4; x++) {
                render[x] = new DefaultTableCellRenderer();
                render[x].setBackground(color[x]);
                render[x].setToolTipText(toolTip[x]);
            }
            int[] minArray = { 10, 10, 10, 20 };
            int[] maxArray = { 200, 300, 200, 200 };
            int[] preArray = { 60, 180, 80, 40 };
            for (int j = 0; j < 4; j++) {
                column = myDetail.getColumnModel().getColumn(j);
                column.setCellRenderer(render[j]);
                column.setMinWidth(minArray[j]);
                column.setMaxWidth(maxArray[j]);
                column.setPreferredWidth(preArray[j]);
                column.setWidth(preArray[j]);
            }
         } //end for
     }
     catch (Exception e)
    {
          System.out.println("in setColumnSizes for myTable, Exception e is: " + e);
    } //end catch


    }

    /**
     * Builds and shows the modal setup dialog. setVisible at the end blocks until Ok or Cancel
     * disposes it. Any exception during the build is reported in an error dialog and nothing is
     * rethrown, so IOException never reaches the caller from this body.
     */
    void setup() throws IOException {
      try {

         setupDial = new JDialog(this, "Setup Box", true);
         setupDial.setBackground(panelbg);
         new JLabel("          ");
         Container tempCon = setupDial.getContentPane();
         tempCon.setBackground(panelbg);
         setupDial.setBackground(panelbg);
         // The flags are reset on every opening so they match the ALL radio buttons, which start
         // selected.
         maleFlag = false;
         femaleFlag = false;
         nonFlag = false;
         spedFlag = false;
         // District() fills districtVectorV and getLDate() runs before any list is built. The
         // choices below read districtVectorV.
         District();
         getLDate();

         JPanel panel1 = new JPanel();
         panel1.setBackground(panelbg);

         JPanel panel2 = new JPanel();
         panel2.setBackground(panelbg);

         JPanel panel3 = new JPanel();
         panel3.setBackground(panelbg);

         JPanel panel4 = new JPanel();
         panel4.setBackground(panelbg);

         JPanel panel5 = new JPanel();
         panel5.setBackground(panelbg);

         JPanel panel6 = new JPanel();
         panel6.setBackground(panelbg);

         JPanel panel7 = new JPanel();
         panel7.setBackground(panelbg);

         JPanel panel8 = new JPanel();
         panel8.setBackground(panelbg);

         JPanel panel9 = new JPanel();
         panel9.setBackground(panelbg);

         JPanel panel10 = new JPanel();
         panel10.setBackground(panelbg);

         JPanel panel11 = new JPanel();
         panel11.setBackground(panelbg);


         year = new Choice();
         Vector ye = SetupValue.getYears(dlink).get_ROWS();
         Vector reasons = new Vector(1,1);
         for (int i  = 0; i < ye.size(); i ++) {
            Vector holding = new Vector(1,1);
            holding.add(ye.elementAt(i).toString());
            reasons.add(holding);
         }

         //load values into the year choice
         for (int i = 0; i <= reasons.size() -1; i ++) {
            // Each row is a one-element Vector, so toString gives a bracketed text. Splitting
            // "[A1]" on "[" leaves one token "A1]", and splitting that on "]" leaves "A1".
            String d = (reasons.elementAt(i)).toString();
            StringTokenizer str = new StringTokenizer(d, "[");
            int len = str.countTokens();
            // With two tokens only the first is kept, without stripping "]". Any other count adds
            // the whole text unchanged.
            if (len == 1 || len == 2) {
               d = str.nextToken();
               StringTokenizer str2 = new StringTokenizer(d, "]");
               if (len == 1)
                  d = str2.nextToken();
            }
            year.add(d);
         } //end for
         GetCurrYear gcy = new GetCurrYear();
         // Preselects the item equal to the current year text. If no item matches, the first year
         // stays selected.
         year.select(gcy.getDate());
         year.setBackground(yellowColor);

         //lists of districts
         Choice distFromC = new Choice();
         distFromC.setBackground(yellowColor);

         Choice distToC = new Choice();
         distToC.setBackground(yellowColor);

         int lenght;
         // Both branches give the last index, size - 1, so every district is added. An empty
         // vector gives -1 and adds nothing. Then getItem(0) below throws and the outer catch
         // shows the error dialog.
         if (districtVectorV.size() == 1)
            lenght = 0;
         else
            lenght = districtVectorV.size()-1;
         for (int i = 0; i <= lenght; i ++) {
            String d = (districtVectorV.elementAt(i)).toString();
            StringTokenizer str = new StringTokenizer(d, "[");
            int len = str.countTokens();
            if (len == 1 || len == 2) {
               d = str.nextToken();
               StringTokenizer str2 = new StringTokenizer(d, "]");
               if (len == 1)
                  d = str2.nextToken();
            }
            distToC.add(d);
            distFromC.add(d);
         }

         //get the site numbers
         Site(distFromC.getItem(0).toString());

         //lists of sites to attach
         final Choice scFromC = new Choice();
         scFromC.setBackground(yellowColor);
         final Choice scToC = new Choice();
         scToC.setBackground(yellowColor);

         // A new "from" district forces the "to" district to match and reloads both school lists
         // from that district's sites. Both lists are cleared first so sites are not appended to
         // the old ones.
         distFromC.addItemListener(new ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent itemEvent) {
               distToC.select(distFromC.getSelectedItem());
               Site(distFromC.getSelectedItem());
               scFromC.removeAll();
               scToC.removeAll();
                for (int j = 0; j < siteVectorV.size(); j ++) {
                   String p = (siteVectorV.elementAt(j)).toString();
                      StringTokenizer str3 = new StringTokenizer(p, "[");
                      int len = str3.countTokens();
                      // Site rows are stripped only when splitting on "[" yields exactly one
                      // token. Other rows are added as they are.
                      if (len == 1 ) {
                         p = str3.nextToken();
                         StringTokenizer str4 = new StringTokenizer(p, "]");
                         if (len == 1)
                            p= str4.nextToken();
                      }
                   scToC.add(p);
                   scFromC.add(p);
                }

               }
          } );

         for (int j = 0; j < siteVectorV.size(); j ++) {
            String p = (siteVectorV.elementAt(j)).toString();
            StringTokenizer str3 = new StringTokenizer(p, "[");
            int len = str3.countTokens();
            if (len == 1 ) {
               p = str3.nextToken();
               StringTokenizer str4 = new StringTokenizer(p, "]");
               if (len == 1)
                  p= str4.nextToken();
            }
            scToC.add(p);
            scFromC.add(p);
         }

          // The next four listeners keep scFROM, scTO, DistFROM and DistTO only after a user
          // selection. Until then these fields keep whatever they held before. The Ok handler also
          // receives the choice components themselves.
          scFromC.addItemListener(new ItemListener()
          {
             public void itemStateChanged(ItemEvent e) {
                scFROM = e.getItem().toString();
          } } ) ;

          scToC.addItemListener(new ItemListener()
          {
             public void itemStateChanged(ItemEvent e) {
                scTO = e.getItem().toString();
          } } ) ;
         // This is a second listener on distFromC. It runs in addition to the sync listener above.
         distFromC.addItemListener(new ItemListener()
          {
             public void itemStateChanged(ItemEvent e) {
                DistFROM = e.getItem().toString();
          } } ) ;
          // Selecting a "to" district does not reload the school lists. Only the "from" district
          // does.
          distToC.addItemListener(new ItemListener()
          {
             public void itemStateChanged(ItemEvent e) {
                DistTO = e.getItem().toString();
          } } ) ;



         JLabel dis = new JLabel("DISTRICT FROM:          ");
         dis.setForeground(yellowColor);
         panel3.add(dis);
         panel3.add(distFromC);
         JLabel to = new JLabel("     TO:     ");
         to.setForeground(yellowColor);

         panel3.add(to);
         panel3.add(distToC);
         panel3.add(new JLabel("      "));

         JLabel school = new JLabel("SCHOOL FROM:           ");
         school.setForeground(yellowColor);

         panel4.add(school);
         panel4.add(scFromC);

         JLabel to2 = new JLabel("     TO:     ");
         to2.setForeground(yellowColor);

         panel4.add(to2);
         panel4.add(scToC);
         panel4.add(new JLabel("      "));

         JLabel grad = new JLabel("INCLUDE GRADES:          ");
         grad.setForeground(yellowColor);
         panel2.add(grad);
         // The blank first entry allows no grade. "-1" is the lowest real grade, and the default
         // range runs from "-1" to "12". The two boxes are not checked against each other here.
         String[] trans = {"", "-1","00","01","02","03","04","05","06","07","08","09","10","11","12"};
         final JComboBox gradeFrom = new JComboBox();
         gradeFrom.setBackground(yellowColor);
         for (int s = 0; s < trans.length; s++)
           gradeFrom.addItem(trans[s]);
         gradeFrom.setSelectedItem("-1");

         final JComboBox gradeTo = new JComboBox();
         for (int s = 0; s < trans.length; s++)
           gradeTo.addItem(trans[s]);
         gradeTo.setSelectedItem("12");
         gradeTo.setBackground(yellowColor);

         panel2.add(gradeFrom);
         JLabel to7 = new JLabel("     TO:      ");
         to7.setForeground(yellowColor);

         panel2.add(to7);
         panel2.add(gradeTo);
         panel2.add(new Label("   "));

         // getStart() must run before dateTO and dateFROM are read into the text fields below. The
         // year listener calls it again for the same reason.
         getStart();
         JLabel date = new JLabel("DATE FROM:     ");
         date.setForeground(yellowColor);
         JLabel todate = new JLabel("  TO:   ");
         todate.setForeground(yellowColor);
         panel5.add(date);

         dateToC = new JTextField(dateTO);
         dateToC.setBackground(yellowColor);
         // Clicking opens the date picker. The second argument tells the picker which field it
         // fills: 1 for "to", 2 for "from".
         dateToC.addMouseListener(new MouseAdapter () {
               public void mousePressed(MouseEvent e) {
               showDate(dateToC, 1);
            }
           });

        final JTextField dateFromC = new JTextField(dateFROM);
        dateFromC.setBackground(yellowColor);
         dateFromC.addMouseListener(new MouseAdapter () {
               public void mousePressed(MouseEvent e) {
               showDate(dateFromC, 2);
             }
           });

        panel5.add(dateFromC);
        panel5.add(todate);
        panel5.add(dateToC);
         panel5.add(new JLabel("          "));

        // Changing the year sets schoolYear, recomputes the start and end dates, and overwrites
        // any dates typed into the fields. schoolYear stays unset until the year is changed.
        year.addItemListener(new ItemListener()
        {
           public void itemStateChanged(ItemEvent e) {
              schoolYear = e.getItem().toString();
              getStart();
              dateFromC.setText(dateFROM);
              dateToC.setText(dateTO);
        } } ) ;

        JLabel yeare = new JLabel("SCHOOL YEAR:            ");
        yeare.setForeground(yellowColor);
        panel8.add(yeare);
        panel8.add(year);
        panel8.add(new Label("                                 "));


        JLabel show4 = new JLabel("SHOW :    ");
        show4.setForeground(yellowColor);
        final JRadioButton all2 = new JRadioButton("  ALL  ", true);
        all2.setBackground(panelbg);

        final JRadioButton sped = new JRadioButton("  SPED  ");
        sped.setBackground(panelbg);
        final JRadioButton nonsped = new JRadioButton("  NON-SPED  ");
        nonsped.setBackground(panelbg);

        ButtonGroup group7 = new ButtonGroup();
        group7.add(all2);
          group7.add(sped);
          group7.add(nonsped);

        // The SPED buttons are in one group, so at most one of spedFlag and nonFlag is true. Both
        // false means all.
        sped.addActionListener(new ActionListener() {
                      public void actionPerformed(ActionEvent e) {
                         spedFlag = true;
                         nonFlag = false;
        } } );
        nonsped.addActionListener(new ActionListener() {
                      public void actionPerformed(ActionEvent e) {
                         nonFlag = true;
                         spedFlag = false;
        } } );
        all2.addActionListener(new ActionListener() {
                      public void actionPerformed(ActionEvent e) {
                         spedFlag = false;
                         nonFlag = false;
        } } );


        JLabel show3 = new JLabel("SHOW :       ");
        show3.setForeground(yellowColor);
        final JRadioButton all = new JRadioButton("  ALL  ", true);
        all.setBackground(panelbg);
        final JRadioButton male = new JRadioButton("  MALE  ");
        male.setBackground(panelbg);
        final JRadioButton female = new JRadioButton("  FEMALE  ");
        female.setBackground(panelbg);

        ButtonGroup group2 = new ButtonGroup();
        group2.add(all);
          group2.add(male);
          group2.add(female);

        // The same rule applies to maleFlag and femaleFlag. Both false means all.
        female.addActionListener(new ActionListener() {
                      public void actionPerformed(ActionEvent e) {
                         maleFlag = false;
                         femaleFlag = true;
        } } );
        male.addActionListener(new ActionListener() {
                      public void actionPerformed(ActionEvent e) {
                         maleFlag = true;
                         femaleFlag = false;
        } } );
        all.addActionListener(new ActionListener() {
                      public void actionPerformed(ActionEvent e) {
                         maleFlag = false;
                         femaleFlag = false;
        } } );
        JPanel radio5 = new JPanel();
        radio5.setBackground(panelbg);
        radio5.add(show3);
        radio5.add(all);
        radio5.add(male);
        radio5.add(female);

        JLabel enthnic = new JLabel("BY ETHNIC: ");
        enthnic.setForeground(yellowColor);
        enthn = new JComboBox();
        enthn.setBackground(yellowColor);
        // enthn is replaced by the box that ComboLoader returns. The box created two lines above
        // is never added to a panel.
        enthn = ComboLoader("ethnic");
        JPanel ent = new JPanel();

        ent.setBackground(panelbg);
        ent.add(enthnic);
        ent.add(enthn);
        panel1.add(show4);
        panel1.add(all2);
        panel1.add(nonsped);
        panel1.add(sped);

        //attendance codes
        Vector attdV = manualLoader.getVector("stuabsensecodes");
        attdL = new JList(attdV);
        JScrollPane scroll3 = new JScrollPane(attdL, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        attdL.setBackground(yellowColor);
        // Several attendance codes can be selected at once. The selection is read from attdL
        // later.
        attdL.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        JPanel panel77 = new JPanel();
        panel77.setLayout(new BorderLayout());
        panel77.setBackground(panelbg);
        JLabel titl3 = new JLabel("ATTENDANCE CODES");
        titl3.setForeground(yellowColor);
        panel77.add(titl3, "North");
        panel77.add(new JLabel(""), "West");
        panel77.add(scroll3, "Center");

        PAMSButton okay = new PAMSButton("Ok");
        PAMSButton cancel = new PAMSButton("Cancel");

        // Ok passes the grade, district, school and date-from components to the closure, which
        // reads them after the user has made changes. dateToC is a field, so it is reached through
        // this.
        okay.addActionListener(new StEnrollTrendClosure40(this, gradeTo, gradeFrom, distFromC,
           distToC, scToC, scFromC, dateFromC));
        // Cancel disposes all three setup dialogs. setupDial1 and setupDial2 are not created in
        // this method.
        cancel.addActionListener(new ActionListener() {
                      public void actionPerformed(ActionEvent e) {
                         setupDial.dispose();
                         setupDial1.dispose();
                      setupDial2.dispose();
        } } );


        JPanel southPanel = new JPanel();
        southPanel.setBackground(panelbg);
        southPanel.add(okay);
        southPanel.add(cancel);

        JPanel hold = new JPanel();
        // The three-row grids stack the year, district and school rows first, then grade, date and
        // ethnic, then the gender and SPED rows. panel6 is an empty filler.
        hold.setLayout(new GridLayout(3,1));
        hold.setBackground(panelbg);
        hold.add(panel8);
        hold.add(panel3);
        hold.add(panel4);

        JPanel hold2 = new JPanel();
        hold2.setLayout(new GridLayout(3,1));
        hold2.setBackground(panelbg);
        hold2.add(panel2);
        hold2.add(panel5);
        hold2.add(ent);

        JPanel hold3 = new JPanel();
        hold3.setLayout(new GridLayout(3,1));
        hold3.setBackground(panelbg);
        hold3.add(radio5);

        hold3.add(panel1);
        hold3.add(panel6);

        JPanel hold4 = new JPanel();
        hold4.setLayout(new GridLayout(4,1));
        hold4.setBackground(panelbg);
        hold4.add(hold);
        hold4.add(hold2);
        hold4.add(hold3);
        hold4.add(panel77);

        tempCon.add(hold4, "Center");
        tempCon.add(southPanel, "South");
        tempCon.setBackground(panelbg);
        // Fixed position and size in pixels. The dialog is modal, so this call returns only after
        // it is disposed.
        setupDial.setBounds(420,70, 340 , 500);
        setupDial.setVisible(true);
      }catch(Exception setupEx) {
        System.out.println("in 'SetupDialog', exception setupEx is:  " + setupEx);
        System.out.println("Unable to show the setup dialog screen");
        setupEx.printStackTrace();
       myDialog = new showDialog(getContentPane(), "Unable to show the setup screen. \n 23Error: " + setupEx,  true);
      }
    }


}
