package pams.sched;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.DefaultCellEditor;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import pams.misc.DataLink;
import pams.misc.MiscFunctions;
import pams.misc.PAMSLabel;

public class scSeatsAudit extends JFrame {

   DataLink dl;

   // If true, we need to show the team name column
   boolean            useTeamsBool;

   // If true, we need to show the comments for this record
   boolean            showCommsBool;

   String             delCourseS, delGradeS;

   JTextField myYearT;
   String             schoolYearS;

   // Source values for delCourseS and delGradeS
   String             Course;
   String             CourseGd;
   
   JPanel        jinfoPanel1 ;
   JPanel        stuTablePanel;
   
   JPanel        jschedPanel1  ;
   JPanel        schedPanel;


   // Value from query
   ResultSet          CentralQuery;

   /**
    * The background colours group the columns: yellow for identity and entry fields, light blue
    * and light green for the other groups.
    */
   Color          yellowColor;       // informational
   Color          panelbg;           // panel color
   Color          lightBlueColor;
   Color          lightGreenColor;
   
   String             HeadersArrayS;
   String             infoArrayS;
   String             schedArrayS;
   Vector       headers;
   Vector       infoHeaders;
   Vector       schedHeaders;
   String[]           infoArray;
   String[]           schedArray;

   //******************************************************************
   //----------------------------------
   //  INFO PANEL ROUTINES
   //----------------------------------
   //**************************************************************************
   // This sets up the info table's columns: widths, non-editable editors,
   // tooltips and background colors

   public void setinfoColumns(JTable tempTable)
      {
      TableColumn     column            = null;
      tempTable.setRowHeight(17);

      // all columns get a non-editable editor
      JTextField UneditableTextField = new JTextField();
      UneditableTextField.setEditable(false);
      tempTable.setCellSelectionEnabled(false);
      tempTable.setRowSelectionAllowed(true);

      // Used for determining column widths
      int lastSize = infoArray.length;
      int thin = 28;
      int small = 43   ;
      int normal = 60;
      int wide = 65;
      int extrawide = 120;

      // One pass per entry in infoArray, so infoArray.length must not exceed the table's column
      // count, or getColumn throws. Cases only cover indexes 0 to 18. Any later column keeps the
      // table's default width, editor and renderer.
      for (int i = 0; i < lastSize; i++)
         {
         column = tempTable.getColumnModel().getColumn(i);
         // Each column gets its own renderer so that its tooltip and background stay separate.
         // Sharing one renderer would give every column the last values set.
         DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
         switch (i)
            {
            case 0:
               column.setPreferredWidth( 25 );
               break;
         case 1:
            column.setPreferredWidth( thin + 2 );
            column.setCellEditor( new DefaultCellEditor(UneditableTextField) );
            renderer.setToolTipText(assignToolTip("stdistrict"));
            renderer.setBackground(lightBlueColor);
            column.setCellRenderer(renderer);
            break;

         case 2:
            column.setPreferredWidth( thin - 3 );
            column.setCellEditor( new DefaultCellEditor(UneditableTextField) );
            renderer.setToolTipText(assignToolTip("stschool"));
            renderer.setBackground(lightBlueColor);
            column.setCellRenderer(renderer);
            break;

         case 3:
            column.setPreferredWidth( extrawide );
            column.setCellEditor( new DefaultCellEditor(UneditableTextField) );
            renderer.setToolTipText("Student Name stlname and stfname");
            renderer.setBackground(yellowColor);
            column.setCellRenderer(renderer);
            break;

         case 4:
            column.setPreferredWidth( normal );
            column.setCellEditor( new DefaultCellEditor(UneditableTextField) );
            renderer.setToolTipText("Student Id" + assignToolTip("stsidno"));
            renderer.setBackground(yellowColor);
            column.setCellRenderer(renderer);
            break;

         case 5:
            column.setCellEditor( new DefaultCellEditor(UneditableTextField) );
            column.setPreferredWidth( thin - 8 );
            renderer.setBackground(lightGreenColor);
            renderer.setToolTipText(assignToolTip("stgrade"));
            column.setCellRenderer(renderer);
            break;

            // comments column, hidden unless comments are shown
         case 6:
            column.setCellEditor( new DefaultCellEditor(UneditableTextField) );

            // A column is hidden by forcing min, max, width and preferred width to 0. JTable
            // resizing would otherwise widen a column whose max is above 0. TableColumn keeps max
            // at or above min and clamps width and preferred width to max, so all four end at 0
            // after setMaxWidth(0).
            if (!showCommsBool)
               {
               // This sets the size of the editor field shared by all columns, not just this one.
               UneditableTextField.setPreferredSize(new Dimension(0, 0));
               column.setPreferredWidth(0);
               column.setWidth(0);
               column.setMinWidth(0);
               column.setMaxWidth(0);
               }
            else
               {
               column.setWidth( 90);
               column.setPreferredWidth( 90   );
               column.setMaxWidth(300);
               column.setMinWidth(0);
               }
            renderer.setBackground(lightGreenColor);
            renderer.setToolTipText("Schedule record's comments");
            column.setCellRenderer(renderer);
            break;

         case 7:
            column.setPreferredWidth( 115);
            column.setCellEditor( new DefaultCellEditor(UneditableTextField) );
            renderer.setToolTipText(assignToolTip("sthomeroom"));
            renderer.setBackground(lightGreenColor);
            column.setCellRenderer(renderer);
            break;

         case 8:
            column.setPreferredWidth( thin - 5 );
            column.setCellEditor( new DefaultCellEditor(UneditableTextField) );
            renderer.setToolTipText(assignToolTip("stethnic"));
            renderer.setBackground(lightBlueColor);
            column.setCellRenderer(renderer);
            break;

         case 9:
            column.setPreferredWidth( thin - 8 );
            column.setCellEditor( new DefaultCellEditor(UneditableTextField) );
            renderer.setToolTipText(assignToolTip("stgender"));
            renderer.setBackground(lightBlueColor);
            column.setCellRenderer(renderer);
            break;

         case 10:
            column.setPreferredWidth( thin + 6 );
            column.setCellEditor( new DefaultCellEditor(UneditableTextField) );
            renderer.setToolTipText(assignToolTip("stecode"));
            renderer.setBackground(yellowColor);
            column.setCellRenderer(renderer);
            break;

         case 11:
            column.setPreferredWidth( 70  );
            column.setCellEditor( new DefaultCellEditor(UneditableTextField) );
            renderer.setToolTipText(assignToolTip("stedate"));
            renderer.setBackground(yellowColor);
            column.setCellRenderer(renderer);
            break;

            // hidden
         case 12:
            column.setMinWidth(0);
            column.setMaxWidth(0);
            column.setPreferredWidth(0);
            column.setWidth(0);
            column.setCellEditor( new DefaultCellEditor(UneditableTextField) );
            renderer.setToolTipText(assignToolTip("stlcode"));
            renderer.setBackground(yellowColor);
            column.setCellRenderer(renderer);
            break;

            // hidden
         case 13:
            column.setMinWidth(0);
            column.setMaxWidth(0);
            column.setPreferredWidth(0);
            column.setWidth(0);
            column.setCellEditor( new DefaultCellEditor(UneditableTextField) );
            renderer.setToolTipText(assignToolTip("stldate"));
            renderer.setBackground(yellowColor);
            column.setCellRenderer(renderer);
            break;

         case 14:
            column.setPreferredWidth( thin - 5 );
            column.setCellEditor( new DefaultCellEditor(UneditableTextField) );
            renderer.setToolTipText(assignToolTip("scclsprd"));
            renderer.setBackground(lightGreenColor);
            column.setCellRenderer(renderer);
            break;

         case 15:
            column.setPreferredWidth( 35 );
            column.setCellEditor( new DefaultCellEditor(UneditableTextField) );
            renderer.setToolTipText(assignToolTip("scclsrm"));
            renderer.setBackground(lightGreenColor);
            column.setCellRenderer(renderer);
            break;

         case 16:
            column.setPreferredWidth( thin + 23 );
            column.setCellEditor( new DefaultCellEditor(UneditableTextField) );
            renderer.setToolTipText(assignToolTip("scsec"));
            renderer.setBackground(lightGreenColor);
            column.setCellRenderer(renderer);
            break;
            
         case 17:
            column.setPreferredWidth( thin );
            column.setCellEditor( new DefaultCellEditor(UneditableTextField) );
            renderer.setToolTipText("Student's Current GPA - from stugpa");
            renderer.setBackground(lightGreenColor);
            column.setCellRenderer(renderer);
            break;

         case 18:
            column.setPreferredWidth( thin+6);
            column.setCellEditor( new DefaultCellEditor(UneditableTextField) );
            renderer.setToolTipText("Student's Previous Year GPA - from stugpa");
            renderer.setBackground(lightGreenColor);
            column.setCellRenderer(renderer);
            break;
            }
         } // end of for loop
      }

      //*****************************************************************
   //----------------------------------
   //  SCHEDULE PANEL ROUTINES
   //----------------------------------
   //**************************************************************************
   // This sets up the schedule table's columns: widths, non-editable editors,
   // tooltips and background colors

   public void setschedColumns(JTable tempTable)
      {
      TableColumn     column            = null;
      tempTable.setRowHeight(17);

      // all columns get a non-editable editor
      JTextField UneditableTextField = new JTextField();
      UneditableTextField.setEditable(false);
      tempTable.setCellSelectionEnabled(false);
      tempTable.setRowSelectionAllowed(true);

      // Used for determining column widths
      int lastSize = schedArray.length;
      int thin = 28;
      int small = 43   ;
      int normal = 60;
      int wide = 65;
      int extrawide = 120;

      // Loops over schedArray entries, so the schedule table needs at least schedArray.length
      // columns. Cases cover indexes 0 to 14.
      for (int i = 0; i < lastSize; i++)
         {
         column = tempTable.getColumnModel().getColumn(i);
         // getColumn throws for an index out of range rather than returning null, so this check
         // only matters if the model hands back a null entry.
         if (column != null)
            {
            // A default range of 0 to 300 is set before the switch. The hidden cases below then
            // narrow it to 0, and the team and comments cases widen or reset it themselves.
            column.setMaxWidth( 300   );
            column.setMinWidth( 0     );
            DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
            switch (i)
               {
            case 0:
               column.setPreferredWidth( 40 );
               column.setCellEditor( new DefaultCellEditor(UneditableTextField) );
               renderer.setToolTipText("School number");
               renderer.setBackground(lightBlueColor);
               column.setCellRenderer(renderer);
               break;

            case 1:
               column.setPreferredWidth( extrawide );
               column.setCellEditor( new DefaultCellEditor(UneditableTextField) );
               renderer.setToolTipText(assignToolTip("recourse"));
               renderer.setBackground(lightBlueColor);
               column.setCellRenderer(renderer);
               break;
               
            case 2:
               column.setPreferredWidth( extrawide );
               column.setCellEditor( new DefaultCellEditor(UneditableTextField) );
               renderer.setToolTipText(assignToolTip("reteacher"));
               renderer.setBackground(lightBlueColor);
               column.setCellRenderer(renderer);
               break;

            case 3:
               column.setPreferredWidth( thin + 2);
               column.setCellEditor( new DefaultCellEditor(UneditableTextField) );
               renderer.setToolTipText(assignToolTip("regrade"));
               renderer.setBackground(lightBlueColor);
               column.setCellRenderer(renderer);
               break;
         
           case 4:
               column.setPreferredWidth( thin + 2 );
               column.setCellEditor( new DefaultCellEditor(UneditableTextField) );
               renderer.setToolTipText(assignToolTip("cogdfrom"));
               renderer.setBackground(lightBlueColor);
               column.setCellRenderer(renderer);
               break;
         
            // hidden
            case 5:
               column.setMinWidth(0);
               column.setMaxWidth(0);
               column.setPreferredWidth(0);
               column.setWidth(0);
               column.setCellEditor( new DefaultCellEditor(UneditableTextField) );
               renderer.setToolTipText(assignToolTip("resemester"));
               renderer.setBackground(lightBlueColor);
               column.setCellRenderer(renderer);
               break;

            case 6:
               column.setPreferredWidth( wide - 10 );
               column.setCellEditor( new DefaultCellEditor(UneditableTextField) );
               renderer.setToolTipText(assignToolTip("reperiod"));
               renderer.setBackground(yellowColor);
               column.setCellRenderer(renderer);
               break;

            case 7:
               column.setPreferredWidth( wide - 10 );
               column.setCellEditor( new DefaultCellEditor(UneditableTextField) );
               renderer.setToolTipText(assignToolTip("resection"));
               renderer.setBackground(yellowColor);
               column.setCellRenderer(renderer);
               break;
               
            case 8:
               column.setCellEditor( new DefaultCellEditor(UneditableTextField) );
               column.setPreferredWidth(wide - 10);
               renderer.setBackground(lightGreenColor);
               renderer.setToolTipText(assignToolTip("reroom"));
               column.setCellRenderer(renderer);
               break;
            
               // This is regp1
            case 9:
               column.setCellEditor( new DefaultCellEditor(UneditableTextField) );
               column.setPreferredWidth( thin + 2 );
               renderer.setBackground(lightGreenColor);
               renderer.setToolTipText("Number of students scheduled in Semester 1 - regp1");
               column.setCellRenderer(renderer);
               break;

               // This is regp2
            case 10:
               column.setCellEditor( new DefaultCellEditor(UneditableTextField) );
               column.setPreferredWidth( thin + 2 );
               renderer.setBackground(lightGreenColor);
               renderer.setToolTipText("Number of students scheduled in Semester 2 - regp2");
               column.setCellRenderer(renderer);
               break;
               
               // This is regp3
            case 11:
               column.setCellEditor( new DefaultCellEditor(UneditableTextField) );
               column.setPreferredWidth( thin + 2 );
               renderer.setBackground(lightGreenColor);
               renderer.setToolTipText("Number of students scheduled in Semester 3 - regp3");
               column.setCellRenderer(renderer);
               break;
               
               // This is regp4
            case 12:
               column.setCellEditor( new DefaultCellEditor(UneditableTextField) );
               column.setPreferredWidth( thin + 2 );
               renderer.setBackground(lightGreenColor);
               renderer.setToolTipText("Number of students scheduled in Semester 4 - regp4");
               column.setCellRenderer(renderer);
               break;

            // team name, hidden unless teams are used
            case 13:
               column.setCellEditor( new DefaultCellEditor(UneditableTextField) );
               if (useTeamsBool)
                  {
                  column.setPreferredWidth( wide );
                  column.setWidth( wide );
                  column.setMaxWidth( 300   );
                  column.setMinWidth( 0     );
                  }
               else
                  {
                  column.setPreferredWidth( 0 );
                  column.setWidth( 0 );
                  column.setMaxWidth( 0 );
                  column.setMinWidth( 0 );
                  }
               renderer.setBackground(lightBlueColor);
               renderer.setToolTipText("Team name assigned to master schedule - reteam");
               column.setCellRenderer(renderer);
               break;
               
               // comments, hidden unless comments are shown
            case 14:
               column.setCellEditor( new DefaultCellEditor(UneditableTextField) );
               if (showCommsBool)
                  {
                  column.setPreferredWidth( 100   );
                  column.setWidth( 100   );
                  column.setMaxWidth( 600   );
                  column.setMinWidth( 0     );
                  }
               else
                  {
                  column.setPreferredWidth( 0 );
                  column.setWidth( 0 );
                  column.setMaxWidth( 0 );
                  column.setMinWidth( 0 );
                  }
               renderer.setBackground(lightBlueColor);
               renderer.setToolTipText("Comments assigned to master schedule - recomments");
               column.setCellRenderer(renderer);
               break;
               }
            }
         } // end of for loop
      }

      //*****************************************************************
   //----------------------------------
   //  INFO PANEL ROUTINES
   //----------------------------------
   //**************************************************************************
   // This builds the info panel: school year and course heading above the student table

   private void infoBuildLayout()
      {
      // delCourseS and delGradeS are always non-null and trimmed after these lines. A null Course
      // or CourseGd becomes "".
      delCourseS = Course;
      delGradeS = CourseGd;
      if (delCourseS == null) delCourseS = "";
      delCourseS = delCourseS.trim();
      if (delGradeS == null) delGradeS = "";
      delGradeS = delGradeS.trim();

      PAMSLabel     yearLabel  = new PAMSLabel("SESSION:  ", "The school year", true, false);
      // The heading uses the raw Course and CourseGd, not the trimmed copies. A null value shows
      // as "null" through string concatenation.
      PAMSLabel     courseLabel = new PAMSLabel("Course: " + Course + " ("+ CourseGd+")", 14, "", true, false, Color.black, panelbg);
      PAMSLabel     infoLabel = new PAMSLabel("Click Name for Review, ID for Schedule", 12, "", true, false, Color.black, panelbg);
      courseLabel.setFont(new Font("Times", Font.BOLD, 14));
      infoLabel.setFont(new Font("Times", Font.BOLD, 12));

      JTextField   yearT = new JTextField();
      yearT.setBackground(panelbg);
      yearT.setFont(new Font("Times", Font.PLAIN, 12));
      yearT.setForeground(yellowColor);
      yearT.setBorder( null );
      yearT.setEditable( false );


      PAMSLabel     dateLabel  = new PAMSLabel("As of Date:  ", "List as of this Date", true, false);

      yearLabel.setBounds(10, 10, 60, 19);

      courseLabel.setBounds(220, 10, 200, 19);
      infoLabel.setBounds(450, 10, 400, 19);
      yearT.setBounds(70, 10, 100, 19);
      yearT.setText(schoolYearS);

      jinfoPanel1.setBackground(panelbg);
      JPanel        infoPanel  = new JPanel();
      infoPanel.setBackground(panelbg);
      infoPanel.add(yearLabel);
      infoPanel.add(yearT);
      infoPanel.add(new JLabel("      "));
      infoPanel.add(courseLabel);
      infoPanel.add(infoLabel);
      // These add calls pass BorderLayout constraints, so jinfoPanel1 must use a BorderLayout.
      // stuTablePanel must be built before this method runs.
      jinfoPanel1.add(infoPanel, BorderLayout.NORTH);

      jinfoPanel1.add(stuTablePanel, BorderLayout.CENTER);
      }
      
      //**************************************************************************
   //**************************************************************************
   //  SCHEDULE PANEL
   //**************************************************************************
   //**************************************************************************
   private void schedBuildLayout()
      {
      PAMSLabel     yearLabel  = new PAMSLabel("SESSION:  ", "The school year", true, false);
      JTextField   yearT = new JTextField();
      yearT.setBackground(panelbg);
      yearT.setFont(new Font("Times", Font.PLAIN, 12));
      yearT.setForeground(yellowColor);
      yearT.setBorder( null );
      yearT.setEditable( false );


      PAMSLabel     dateLabel  = new PAMSLabel("As of Date:  ", "List as of this Date", true, false);

      yearLabel.setBounds(10, 10, 60, 19);
      yearT.setBounds(70, 10, 100, 19);
      yearT.setText(schoolYearS);

      JPanel schedInfoPanel = new JPanel();
      
      schedInfoPanel.setBackground(panelbg);
      jschedPanel1.setBackground(panelbg);
      schedInfoPanel.add(yearLabel);
      schedInfoPanel.add(yearT);
      
      // jschedPanel1 must also use a BorderLayout, and schedPanel must exist before this call.
      jschedPanel1.add(schedInfoPanel, BorderLayout.NORTH);
      jschedPanel1.add(schedPanel, BorderLayout.CENTER);
      
      }
   
   /**
    * Appends one header per comma-separated token of infoArrayS to the existing infoHeaders
    * vector. The vector must already exist and is not cleared, so a second call adds every header
    * again. StringTokenizer skips empty tokens, so "a,,b" gives two headers, not three.
    */
   public void createinfoTableHeaders()
      {
      StringTokenizer        st;
      st          = new StringTokenizer(infoArrayS, ",");
      int len     = st.countTokens();
      int ii      = 0;
      while (ii < len)
         {
         String          s = st.nextToken();
         if (MiscFunctions.isEmptyOrNull(s))
            {
            s = "";
            }
         else
            {
            s = s.trim();
            }
         infoHeaders.addElement(s);
         ii++;
         }
      }
   
   
    /**
     * Same rules as createinfoTableHeaders, for schedArrayS into schedHeaders. The header count
     * must line up with schedArray so the column setup loop indexes the right columns.
     */
    public void createschedTableHeaders() 
      {
      StringTokenizer        st;
      st          = new StringTokenizer(schedArrayS, ",");
      int len     = st.countTokens();
      int ii      = 0;
      while (ii < len)
         {
         String          s = st.nextToken();
         if (MiscFunctions.isEmptyOrNull(s))
            {
            s = "";
            }
         else
            {
            s = s.trim();
            }
         schedHeaders.addElement(s);
         ii++;
         }
      }
      
   //**************************************************************************
   // This reads a field from the query and trims it so that the returned object is
   // always a String to be set in a table column; null and errors give ""
   private String getValue(String Field)
      {
      String    temp       = "";
      try
         {
         // The inner try catches only the NullPointerException thrown when CentralQuery is still
         // null. The outer try takes SQLException from getString, such as an unknown column name
         // or no current row.
         try
            {
            temp = CentralQuery.getString(Field);
            }
         catch (NullPointerException  e)
            {
            }
         }
      catch (SQLException  se)
         {
         }
      // getString returns null for SQL NULL, so this guard must run before trim().
      if (temp == null) temp = "";
      temp = temp.trim();
      return temp;
      }

   //**************************************************************************
   // This sets up the read-only school year field

   private void buildLayout()
      {
      myYearT.setBackground(panelbg);
      myYearT.setFont(new Font("Times", Font.PLAIN, 12));
      myYearT.setForeground(yellowColor);
      myYearT.setBorder( null );
      myYearT.setEditable( false );
      // Shows schoolYearS as read-only text in panel colours. A null schoolYearS leaves the field
      // empty.
      myYearT.setText(schoolYearS);
     }
      //*****************************************************************

   //  U P D A T E
   //**************************************************************************
   //**************************************************************************
   // This runs the given SQL update statement

   private void Update(String UpdateS)
      {
      PreparedStatement ps       = null;
      String            s        = "";
      try
         {
         System.out.println("in 'Update(String UpdateS)' UpdateS is:  " + UpdateS);
         // The second argument to prepareStatement is passed as false. The statement text is used
         // exactly as given, with no parameters bound.
         ps       = dl.prepareStatement( UpdateS, false );
         ps.executeUpdate();
         }
      catch (Exception  ex)
         {
         s += "Error in cleanupBlanks(), exception ex is:  " + ex;
         System.out.println(s);
         ex.printStackTrace();
         }
      }
   //**************************************************************************
   // This creates table headers from the comma-separated HeadersArrayS

   public void createTableHeaders()
      {
      StringTokenizer        st;
      st          = new StringTokenizer(HeadersArrayS, ",");
      int len     = st.countTokens();
      int ii      = 0;
      headers          = new Vector(1, 1);         // Holds column headers
      while (ii < len)
         {
         String          s = st.nextToken();
         if (MiscFunctions.isEmptyOrNull(s))
            {
            s = "";
            }
         else
            {
            s = s.trim();
            }
         headers.addElement(s);
         ii++;
         }
      }

   }
