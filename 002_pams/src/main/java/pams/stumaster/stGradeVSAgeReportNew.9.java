package pams.stumaster;
import java.awt.Color;
import java.awt.Toolkit;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import pams.grades.grJTableHeaderToolTips;
import pams.misc.DataLink;
import pams.misc.GetCurrYear;
import pams.misc.MiscFunctions;
import pams.misc.manualReader;
import pams.personnel.SteppedComboBox;

import resource.ResourceManager;

public class stGradeVSAgeReportNew extends JFrame
                implements MouseListener, ActionListener {

                private ResourceManager rm = new ResourceManager();

                // Colors;
                private static final Color WHITE = new Color(255,255,255);

                private myTableModel tableModel;
                private mySchoolTableModel schoolTableModel;

                private JTable stuTable = new JTable();
                private JTable schoolTable = new JTable();
                private JTable printSelectedTable = new JTable();

                private Vector headers = new Vector(1,1);
                private Vector schoolheaders = new Vector(1,1);
                private Vector SchoolRoster = new Vector();
                private Vector SchoolRosterData = new Vector();

                private ResultSet rs;
                private ResultSet results;

                private Toolkit tk = Toolkit.getDefaultToolkit();
                public String listSchoolTableHeaders = "SCH,SCHOOL NAME,-1,K,1,2,3,4,5,6,7,8,9,10,11,12,TOT";
                private String district = new String();

                private String secSchoolNumberS;
                private String secSchoolDistrictS;

                String schoolName = new String();
                String myDistrictName = new String();
                String schoolDistrict = new String();

                private boolean[] columnsVisible;
                private boolean[] stucolumnsVisible;
                int numberOfSchools = 0;

                private TableColumn column;

                private GetCurrYear getMyYear;

                JComboBox jComboYear;
                private JComboBox jComboDist;
                private JComboBox jComboSchool;
                JComboBox jComboGradeTo;
                JComboBox jComboGradeFrom;
                private SteppedComboBox jComboSchoolFrom;
                private SteppedComboBox jComboSchoolTo;

                public void initialize_jComboSchool() {
                                jComboSchool.removeAllItems();
                                jComboSchoolFrom.removeAllItems();
                                jComboSchoolTo.removeAllItems();
                                getMyYear = new GetCurrYear();

                                String schoolNum = "";

                                SchoolRoster = new Vector();
                                SchoolRosterData = new Vector();

                                if ( secSchoolNumberS != null && !secSchoolNumberS.equals("") &&  !secSchoolNumberS.equals("700")){
                                                String sql = "select distinct spschool,spname,spdistrict from sponsor where spschool ='";
                                                sql = sql + secSchoolNumberS + "' and spyear ='" +  jComboYear.getSelectedItem();
                                                sql = sql + "' and spdistrict = '" + jComboDist.getSelectedItem();
                                                sql = sql + "' ORDER BY spschool " ;

                                                try {
                                                                ResultSet rs = dlink.executeQuery(sql,false);

                                                                while (rs.next()) {
                                                                                schoolNum = String.valueOf(rs.getString("spschool")).trim();

                                                                                if (!schoolNum.equals("null")) {
                                                                                                schoolNum = schoolNum + " " + String.valueOf(rs.getString("spname").trim());
                                                                                                jComboSchool.addItem(schoolNum);
                                                                                                jComboSchoolFrom.addItem(schoolNum);
                                                                                                jComboSchoolTo.addItem(schoolNum);

                                                                                                schoolName = rs.getString("spname").trim();
                                                                                                district = rs.getString("spdistrict").trim();
                                                                                }
                                                                                SchoolRosterData.addElement(rs.getString("spschool").trim() + " " + rs.getString("spname").trim() );
                                                                }
                                                                jComboSchoolFrom.setSelectedItem( schoolNum );
                                                                jComboSchoolTo.setSelectedItem( schoolNum );
                                                                jComboSchoolFrom.setEnabled(false);
                                                                jComboSchoolTo.setEnabled(false);

                                                                SchoolRoster.addElement(SchoolRosterData);
                                                                numberOfSchools = SchoolRosterData.size();
                                                }
                                                catch (SQLException sqle) {
                                                                System.out.println("error at init_school "  + sqle );
                                   }

                                } else {

                                                String sql =  "SELECT DISTINCT spschool, spname, spdistrict FROM sponsor where spschool is not null";
                                                sql = sql + " and spyear ='" +  jComboYear.getSelectedItem() + "' and spdistrict = '" + jComboDist.getSelectedItem() + "' ORDER BY spschool ";

                                                try {
                                                                ResultSet results = dlink.executeQuery(sql,false);

                                                                jComboSchoolFrom.addItem( "");
                                                                jComboSchoolFrom.setSelectedItem( "" );

                                                                while (results.next()) {
                                                                                schoolNum = String.valueOf(results.getString("spschool")).trim();

                                                                                if (!schoolNum.equals("null")) {
                                                                                                schoolNum = schoolNum + " " + String.valueOf(results.getString("spname").trim());
                                                                                                jComboSchool.addItem(schoolNum);
                                                                                                jComboSchoolFrom.addItem(schoolNum);
                                                                                                jComboSchoolTo.addItem(schoolNum);

                                                                                                schoolName= results.getString("spname").trim();
                                                                                                district = results.getString("spdistrict").trim();
                                                                                }
                                                                                SchoolRosterData.addElement(results.getString("spschool").trim() + " " + results.getString("spname").trim());
                                                                }
                                                                jComboSchoolTo.addItem( "999" );
                                                                jComboSchoolTo.setSelectedItem( "999" );
                                                                SchoolRoster.addElement(SchoolRosterData);
                                                                numberOfSchools = SchoolRosterData.size();

                                                                results.close();
                                                }
                                                catch (SQLException sqle) {
                                                                System.err.println(sqle);
                                                }
                                }
                }

                public void initialize_GradeCombos(){
                                jComboGradeFrom.addItem("-1");
                                jComboGradeFrom.addItem("00");
                                jComboGradeFrom.addItem("01");
                                jComboGradeFrom.addItem("02");
                                jComboGradeFrom.addItem("03");
                                jComboGradeFrom.addItem("04");
                                jComboGradeFrom.addItem("05");
                                jComboGradeFrom.addItem("06");
                                jComboGradeFrom.addItem("07");
                                jComboGradeFrom.addItem("08");
                                jComboGradeFrom.addItem("09");
                                jComboGradeFrom.addItem("10");
                                jComboGradeFrom.addItem("11");
                                jComboGradeFrom.addItem("12");

                                jComboGradeTo.addItem("-1");
                                jComboGradeTo.addItem("00");
                                jComboGradeTo.addItem("01");
                                jComboGradeTo.addItem("02");
                                jComboGradeTo.addItem("03");
                                jComboGradeTo.addItem("04");
                                jComboGradeTo.addItem("05");
                                jComboGradeTo.addItem("06");
                                jComboGradeTo.addItem("07");
                                jComboGradeTo.addItem("08");
                                jComboGradeTo.addItem("09");
                                jComboGradeTo.addItem("10");
                                jComboGradeTo.addItem("11");
                                jComboGradeTo.addItem("12");
                                jComboGradeTo.setSelectedItem("12");
                }

                public void initialize_District(){
                                System.out.println("Getting the School District Name...");

                                manualReader districtName = new manualReader();
                                Vector districtVector = districtName.getVector("districts_SchoolBoard_Parish");
                                for (int i=1; i< districtVector.size();i++) {
                                                myDistrictName= ((districtVector.elementAt(i).toString()));
                                                if (myDistrictName.substring(0,3).equals(secSchoolDistrictS)) {
                                                                schoolDistrict = myDistrictName.substring(3,myDistrictName.length());
                                                }
                                }
                }

                private DataLink dlink = null;

                void closeAll() {

                }

                public void setProgramTitle() {
                                this.setIconImage(tk.getImage(rm.getClass().getResource("/images/gears_f09.gif")));
                                this.setTitle("Over Age Student Report           stGradeVSAgeReportNew.java              v04.01.11 JTR");
                }
                /***************************************************************************
                 * List Table Headers
                 ****************************************************************************/
                public String listTableHeaders  = "SCH,GR,STUDENT'S NAME,BDATE,G,E,SIDNO,AGE,COUNT";


                public void createTableHeaders() {
                                StringTokenizer tokenizer = null;
                                headers.removeAllElements();

                                tokenizer = new StringTokenizer(listTableHeaders,",");
                                int len = tokenizer.countTokens();
                                stucolumnsVisible = new boolean[len+1];

                                for (int index=0; index < len; index++) {
                                                          String s = tokenizer.nextToken();
                                                          if ( MiscFunctions.isEmptyOrNull( s ) ) {
                                                                          s = "";
                                                          } else {
                                                                          s = s.trim();
                                                          }
                                                          headers.addElement(s);
                                                          stucolumnsVisible[index] = true;
                                }
                }
                public void createSchoolTableHeaders() {
                                StringTokenizer tokenizer = null;
                                schoolheaders.removeAllElements();

                                tokenizer = new StringTokenizer(listSchoolTableHeaders,",");
                                int len = tokenizer.countTokens();
                                columnsVisible = new boolean[len+1];

                                for (int index=0; index < len; index++) {
                                                          String s = tokenizer.nextToken();
                                                          if ( MiscFunctions.isEmptyOrNull( s ) ) {
                                                                          s = "";
                                                          } else {
                                                                          s = s.trim();
                                                          }
                                                          schoolheaders.addElement(s);
                                                          columnsVisible[index] = true;
                                }
                }

                public void addHeaderListener() {
                    schoolTable.getTableHeader().addMouseListener(new MouseAdapter() {
                      public void mousePressed(MouseEvent event) {

                                                JTableHeader header = (JTableHeader)event.getSource();
                                                int index = header.columnAtPoint(event.getPoint());
                                                index = schoolTable.convertColumnIndexToModel(index);
                                                schoolTable.setColumnSelectionInterval( index, index );
                    }
                    });
                }
                public void addStudentHeaderListener() {
                                stuTable.getTableHeader().addMouseListener(new MouseAdapter() {
                                  public void mousePressed(MouseEvent event) {

                                                                JTableHeader header = (JTableHeader)event.getSource();
                                                                int index = header.columnAtPoint(event.getPoint());
                                                                index = stuTable.convertColumnIndexToModel(index);
                                                                stuTable.setColumnSelectionInterval( index, index );
                                  }
                                });
                }

                private grJTableHeaderToolTips jthtt;

                protected String[] loadHeaderTooltips() {
                               String[] tmp = {
                                                          "<html><b>S</b>chool</html>",
                                                          "<html><b>G</b>rade</html>",
                                                          "<html><b>S</b>tudent's Name</html>",
                                                          "<html><b>B</b>irthdate</html>",
                                                          "<html><b>G</b>ender</html>",
                                                          "<html><b>E</b>thnicity</html>",
                                                          "<html><b>S</b>tudent's SIDNO</html>",
                                                          "<html><b>A</b>ge</html>",
                                                          "<html><b>C</b>ount</html>"
                                };

                               return tmp;
                }
                protected String[] loadSchoolHeaderTooltips() {
                               String[] tmp = {
                                                          "<html><b>S</b>chool</html>",
                                                          "<html><b>S</b>chool Name</html>",
                                                          "<html><b>P</b>re-K</html>",
                                                          "<html><b>K</b>indergarten</html>",
                                                          "<html><b>F</b>irst Grade</html>",
                                                          "<html><b>S</b>econd Grade</html>",
                                                          "<html><b>T</b>hird Grade</html>",
                                                          "<html><b>F</b>ourth Grade</html>",
                                                          "<html><b>F</b>ifth Grade</html>",
                                                          "<html><b>S</b>ixth Grade</html>",
                                                          "<html><b>S</b>eventh Grade</html>",
                                                          "<html><b>E</b>ighth Grade</html>",
                                                          "<html><b>N</b>inth Grade</html>",
                                                          "<html><b>T</b>enth Grade</html>",
                                                          "<html><b>E</b>leventh Grade</html>",
                                                          "<html><b>T</b>welfth Grade</html>"
                                };

                               return tmp;
                }

                private void updateHeaderTooltips() {
                    String[] reload = loadHeaderTooltips();
                    int  rCount = reload.length;
                    String[] newHeaderTooltips = new String[ rCount ];
                    int nIndex = 0;
                    for( int rIndex = 0; rIndex < rCount; rIndex++ ) {
                                                if ( stucolumnsVisible[rIndex]) {
                                                                newHeaderTooltips[nIndex] = reload[rIndex];
                                                                nIndex++;
                                                }
                    }
                    jthtt.setToolTips(newHeaderTooltips);
                }
                private void updateSchoolHeaderTooltips() {
                    String[] reload = loadSchoolHeaderTooltips();
                    int  rCount = reload.length;
                    String[] newHeaderTooltips = new String[ rCount ];
                    int nIndex = 0;
                    for( int rIndex = 0; rIndex < rCount; rIndex++ ) {
                                                if ( columnsVisible[rIndex]) {
                                                                newHeaderTooltips[nIndex] = reload[rIndex];
                                                                nIndex++;
                                                }
                    }
                    jthtt.setToolTips(newHeaderTooltips);
                }

                protected TableCellRenderer tableCellRenderer;

                public void setMyColumnWidth(JTable aTable) {
                                aTable = stuTable;
                System.out.println("Setting Student Column Width!");
                                int columnCount = headers.size();
                                int[] minArray = {40,20,200,85,20,20,60,30,40};
                                int[] maxArray = {40,20,250,100,20,20,60,30,45};
                                int[] prefArray = {40,20,200,85,20,20,60,30,40};

                                Color[] BACKGROUND  = {WHITE,WHITE,WHITE,WHITE,WHITE,WHITE,WHITE,WHITE,WHITE};
                                DefaultTableCellRenderer[] defaultRenderer = new DefaultTableCellRenderer[columnCount];


                                for( int x = 0; x < columnCount; x++ ) {
                                                                defaultRenderer[x] = new DefaultTableCellRenderer();
                                                                defaultRenderer[x].setBackground( BACKGROUND[x]);
                                                                if ( x < 2 && x > 2) {
                                                                                defaultRenderer[x].setHorizontalAlignment(SwingConstants.CENTER);
                                                                }
                                }

                                for (int j = 0; j < columnCount; j++) {
                                                try {
                                                                int col = tableModel.getNumber(j);
                                                                column = aTable.getColumnModel().getColumn( j );
                                                                aTable.sizeColumnsToFit(0);
                                                                column.setMinWidth(minArray[col]);
                                                                column.setMaxWidth(maxArray[col]);
                                                                column.setPreferredWidth(prefArray[col]);
                                                            column.setCellRenderer(defaultRenderer[col]);
                                                            column.setHeaderRenderer( tableCellRenderer );
                                                }
                                                catch (Exception e) {
                                                                System.out.println("Warning:stGradeVSAgeReport.setMyColumnWidth:" + e.getMessage());
                                                }
                                }
                }

                public void setMyColumnWidthPrintSel(JTable table) {
                System.out.println("Setting Student Column Width for Print Selected!");
                                printSelectedTable = table;
                                int columnCount = headers.size();
                                int[] minArray = {40,20,200,85,20,20,60,30,40};
                                int[] maxArray = {40,20,250,100,20,20,60,30,45};
                                int[] prefArray = {40,20,200,85,20,20,60,30,40};

                                Color[] BACKGROUND  = {WHITE,WHITE,WHITE,WHITE,WHITE,WHITE,WHITE,WHITE,WHITE};
                                DefaultTableCellRenderer[] defaultRenderer = new DefaultTableCellRenderer[columnCount];


                                for( int x = 0; x < columnCount; x++ ) {
                                                                defaultRenderer[x] = new DefaultTableCellRenderer();
                                                                defaultRenderer[x].setBackground( BACKGROUND[x]);
                                                                if ( x < 2 && x > 2) {
                                                                                defaultRenderer[x].setHorizontalAlignment(SwingConstants.CENTER);
                                                                }
                                }

                                for (int j = 0; j < columnCount; j++) {
                                                try {
                                                                int col = tableModel.getNumber(j);
                                                                column = printSelectedTable.getColumnModel().getColumn( j );
                                                                printSelectedTable.sizeColumnsToFit(0);
                                                                column.setMinWidth(minArray[col]);
                                                                column.setMaxWidth(maxArray[col]);
                                                                column.setPreferredWidth(prefArray[col]);
                                                            column.setCellRenderer(defaultRenderer[col]);
                                                            column.setHeaderRenderer( tableCellRenderer );
                                                }
                                                catch (Exception e) {
                                                                System.out.println("Warning:stGradeVSAgeReport.setMyColumnWidthPrintSel:" + e.getMessage());
                                                }
                                }
                }

                public void setMySchoolColumnWidth(JTable aTable) {
System.out.println("Setting School Table column width!");
                                aTable = schoolTable;
                                aTable.getRowCount();
                                int columnCount = schoolheaders.size();
                                int[] minArray = {40,200,30,30,30,30,30,30,30,30,30,30,30,30,30,30,40};
                                int[] maxArray = {40,300,30,30,30,30,30,30,30,30,30,30,30,30,30,30,40};
                                int[] prefArray = {40,300,30,30,30,30,30,30,30,30,30,30,30,30,30,30,40};

                                Color[] BACKGROUND  = {WHITE,WHITE,WHITE,WHITE,WHITE,WHITE,WHITE,WHITE,WHITE,WHITE,WHITE,WHITE,WHITE,WHITE,WHITE,WHITE,WHITE};
                                DefaultTableCellRenderer[] defaultRenderer = new DefaultTableCellRenderer[columnCount];



                                for( int x = 0; x < columnCount; x++ ) {
                                                                defaultRenderer[x] = new DefaultTableCellRenderer();
                                                                defaultRenderer[x].setBackground( BACKGROUND[x]);
                                                                if ( x < 2 && x > 2) {
                                                                                defaultRenderer[x].setHorizontalAlignment(SwingConstants.CENTER);
                                                                }
                                }

                                for (int j = 0; j < columnCount; j++) {
                                                try {
                                                                int col = schoolTableModel.getNumber(j);
                                                                column = aTable.getColumnModel().getColumn( j );
                                                                aTable.sizeColumnsToFit(0);
                                                                column.setMinWidth(minArray[col]);
                                                                column.setMaxWidth(maxArray[col]);
                                                                column.setPreferredWidth(prefArray[col]);
                                                            column.setCellRenderer(defaultRenderer[col]);
                                                            column.setHeaderRenderer( tableCellRenderer );
                                                }
                                                catch (Exception e) {
                                                                System.out.println("Warning:stGradeVSAgeReport.setMySchoolColumnWidth:" + e.getMessage());
                                                }
                                }


                }


}
