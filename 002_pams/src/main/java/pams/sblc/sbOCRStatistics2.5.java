package pams.sblc;
import com.belbetec.PamsDataTypes.Util.StringUtil;

import com.belbetec.PamsDataTypes.Types.PamsBucket;
import java.awt.event.FocusListener;
import java.awt.event.MouseListener;
import java.util.Arrays;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.TableModelListener;

public class sbOCRStatistics2 extends JFrame implements MouseListener
{
    class tabData extends JScrollPane implements TableModelListener, FocusListener
    {
        private String _grades = "";
        private PamsBucket bucket = new PamsBucket();
        private JRadioButton[] jrb = new JRadioButton[2]; 
        /**
         * Fixed at 22 slots. getTableData and getValue address slots 0 to 21 directly by number,
         * so changing this size or reordering the tables changes which rules apply to which table.
         */
        private JTable[] table = new JTable[22];
        /**
         * Last selected tab, row and column seen by process. Starting at -1 makes the first call
         * to process always report a change.
         */
        private int sTab = -1;
        private int sRow = -1;
        private int sCol = -1;

        @SuppressWarnings("unused")
        private String getTableData(int tableIndex)
        {
            StringBuffer tableBuffer = new StringBuffer("");
            // column is the first column written. Tables 7, 10 and 17 to 20 skip only column 0 and
            // start at 1. Every other table, including 21, skips columns 0 and 1, which the
            // section tables fill with Category and Gender.
            int rows = table[tableIndex].getRowCount(),
                cols = table[tableIndex].getColumnCount(),
                column = ((tableIndex == 7 ? 1 : 0) | (tableIndex == 10 ? 1 : 0) | ((tableIndex >= 17) && (tableIndex != 21) ? 1 : 0)) != 0 ? 1 : 2;
            // "0" is the default for tables whose applicability is not checked here: 8, 9 and 11
            // to 20. Those tables always emit "0" for empty cells.
            String sValue = "0";
            
            // Tables 0 to 5 are blanked out entirely when getValue finds their grades absent or
            // their Total column empty.
            if(tableIndex <= 5)
                sValue = getValue(tableIndex) ? "0" : " ";
            
            // Table 7 follows table 3's grade check, but only while the first radio button is
            // selected. Otherwise every cell of table 7 is written blank, even cells that hold
            // values.
            if((tableIndex == 7) && jrb[0].isSelected())
                sValue = getValue(3) ? "0" : " ";
            
            if((tableIndex == 7) && (jrb[0].isSelected() == false))
                sValue = " ";
            
            if(tableIndex == 21)
                sValue = getValue(tableIndex) ? "0" : " ";
            
            for(int rIndex=0;rIndex < rows;rIndex++) {            
                for(int cIndex=column;cIndex < cols;cIndex++) {            
                    String value = table[tableIndex].getValueAt(rIndex, cIndex).toString();
                    // Table 6 holds two rows per grade: rows 0-1 are grade "K", rows 2-3 are "01",
                    // and so on up to rows 24-25 for "12". Each pair is blanked when its grade is
                    // missing from _grades. Rows past 25 keep the sValue left by the previous row.
                    if (tableIndex == 6)
                    {
                        if (rIndex <= 1)
                        {
                            // indexOf is a substring test on _grades, so any occurrence of "K"
                            // counts. That includes the "K" in "PK".
                            sValue = _grades.indexOf("K") > -1 ? "0" : " ";
                            value = (value.isEmpty() | sValue.equals(" ")) ? StringUtil.lPad(sValue, 5) : StringUtil.lPad(value, 5);
                        }
                        else if (rIndex <= 3)
                        {
                            sValue = _grades.indexOf("01") > -1 ? "0" : " ";
                            value = (value.isEmpty() | sValue.equals(" ")) ? StringUtil.lPad(sValue, 5) : StringUtil.lPad(value, 5);
                        }
                        else if (rIndex <= 5)
                        {
                            sValue = _grades.indexOf("02") > -1 ? "0" : " ";
                            value = (value.isEmpty() | sValue.equals(" ")) ? StringUtil.lPad(sValue, 5) : StringUtil.lPad(value, 5);
                        }
                        else if (rIndex <= 7)
                        {
                            sValue = _grades.indexOf("03") > -1 ? "0" : " ";
                            value = (value.isEmpty() | sValue.equals(" ")) ? StringUtil.lPad(sValue, 5) : StringUtil.lPad(value, 5);
                        }
                        else if (rIndex <= 9)
                        {
                            sValue = _grades.indexOf("04") > -1 ? "0" : " ";
                            value = (value.isEmpty() | sValue.equals(" ")) ? StringUtil.lPad(sValue, 5) : StringUtil.lPad(value, 5);
                        }
                        else if (rIndex <= 11)
                        {
                            sValue = _grades.indexOf("05") > -1 ? "0" : " ";
                            value = (value.isEmpty() | sValue.equals(" ")) ? StringUtil.lPad(sValue, 5) : StringUtil.lPad(value, 5);
                        }
                        else if (rIndex <= 13)
                        {
                            sValue = _grades.indexOf("06") > -1 ? "0" : " ";
                            value = (value.isEmpty() | sValue.equals(" ")) ? StringUtil.lPad(sValue, 5) : StringUtil.lPad(value, 5);
                        }
                        else if (rIndex <= 15)
                        {
                            sValue = _grades.indexOf("07") > -1 ? "0" : " ";
                            value = (value.isEmpty() | sValue.equals(" ")) ? StringUtil.lPad(sValue, 5) : StringUtil.lPad(value, 5);
                        }
                        else if (rIndex <= 17)
                        {
                            sValue = _grades.indexOf("08") > -1 ? "0" : " ";
                            value = (value.isEmpty() | sValue.equals(" ")) ? StringUtil.lPad(sValue, 5) : StringUtil.lPad(value, 5);
                        }
                        else if (rIndex <= 19)
                        {
                            sValue = _grades.indexOf("09") > -1 ? "0" : " ";
                            value = (value.isEmpty() | sValue.equals(" ")) ? StringUtil.lPad(sValue, 5) : StringUtil.lPad(value, 5);
                        }
                        else if (rIndex <= 21)
                        {
                            sValue = _grades.indexOf("10") > -1 ? "0" : " ";
                            value = (value.isEmpty() | sValue.equals(" ")) ? StringUtil.lPad(sValue, 5) : StringUtil.lPad(value, 5);
                        }
                        else if (rIndex <= 23)
                        {
                            sValue = _grades.indexOf("11") > -1 ? "0" : " ";
                            value = (value.isEmpty() | sValue.equals(" ")) ? StringUtil.lPad(sValue, 5) : StringUtil.lPad(value, 5);
                        }
                        else if (rIndex <= 25)
                        {
                            sValue = _grades.indexOf("12") > -1 ? "0" : " ";
                            value = (value.isEmpty() | sValue.equals(" ")) ? StringUtil.lPad(sValue, 5) : StringUtil.lPad(value, 5);
                        }
                    }
                    else if((tableIndex > 17) && (tableIndex != 21))
                    {
                        if (tableIndex == 18)
                        {
                            value = (value.isEmpty() | sValue.equals(" ")) ? StringUtil.lPad(sValue, 8) : StringUtil.lPad(value, 8);
                        }
                        else if (tableIndex == 19)
                        {
                            value = (value.isEmpty() | sValue.equals(" ")) ? StringUtil.lPad(sValue, 9) : StringUtil.lPad(value, 9);
                        }
                        else if (tableIndex == 20)
                        {
                            // In table 20 the first written column (cIndex 1) is 9 wide and the
                            // rest are 8. For example, a row with three written columns produces 9
                            // + 8 + 8 = 25 characters.
                            value = (value.isEmpty() | sValue.equals(" ")) ? StringUtil.lPad(sValue, (cIndex == 1 ? 9 : 8)) : StringUtil.lPad(value, (cIndex == 1 ? 9 : 8));
                        }
                    }
                    else
                    {
                        // This path covers tables 0 to 5, 7 to 17 and 21. A 3-character value such
                        // as "123" becomes two pad characters plus "123".
                        value = (value.isEmpty() | sValue.equals(" ")) ? StringUtil.lPad(sValue, 5) : StringUtil.lPad(value, 5);
                    }
                    
                    tableBuffer.append(value);
                }
            }
            
            return tableBuffer.toString();
        }
        
        /**
         * Reports whether table index applies to the grades in _grades. For tables 0, 1, 2, 4 and
         * 5 it also requires a non-empty Total cell (column 9). Indexes not handled here return
         * false.
         */
        private boolean getValue(int index)
        {
            boolean valid = false;
            
            // Table 0 comes from makeTableForSection25 and covers grades 07/08. Its check looks at
            // the Total of the M row first, then the F row.
            if (index == 0)
            {
                if (_grades.indexOf("07") > -1)
                    valid = true;
                if (_grades.indexOf("08") > -1)
                    valid = true;
                
                if (valid)
                {
                    // Column 9 is "Total" in the section column list. If the table has fewer than
                    // 10 columns or fewer than 2 rows, getValueAt throws.
                    String value = table[index].getValueAt(0, 9).toString();
                    if (value.isEmpty())
                        value = table[index].getValueAt(1, 9).toString();
                    valid = (!value.isEmpty());
                }
            }
            
            // Table 1 comes from makeTableForSection26a and covers grades 09/10.
            if (index == 1)
            {
                if (_grades.indexOf("09") > -1)
                    valid = true;
                if (_grades.indexOf("10") > -1)
                    valid = true;
                
                if (valid)
                {
                    String value = table[index].getValueAt(0, 9).toString();
                    if (value.isEmpty())
                        value = table[index].getValueAt(1, 9).toString();
                    valid = (!value.isEmpty());
                }
            }
            
            // Table 2 comes from makeTableForSection26b and covers grades 11/12.
            if (index == 2)
            {
                if (_grades.indexOf("11") > -1)
                    valid = true;
                if (_grades.indexOf("12") > -1)
                    valid = true;
                
                if (valid)
                {
                    String value = table[index].getValueAt(0, 9).toString();
                    if (value.isEmpty())
                        value = table[index].getValueAt(1, 9).toString();
                    valid = (!value.isEmpty());
                }
            }
            
            // Table 3 is checked only against grades 09 to 12. Its cell contents are never
            // inspected.
            if (index == 3)
            {
                if (_grades.indexOf("09") > -1)
                    valid = true;
                if (_grades.indexOf("10") > -1)
                    valid = true;
                if (_grades.indexOf("11") > -1)
                    valid = true;
                if (_grades.indexOf("12") > -1)
                    valid = true;
            }
            
            // Tables 4 and 5 apply if any of rows 0 to 5 has a Total. They therefore need at least
            // 6 rows; with fewer, the scan throws once the earlier rows are empty.
            if (index == 4 | index == 5)
            {
                if (_grades.indexOf("09") > -1)
                    valid = true;
                if (_grades.indexOf("10") > -1)
                    valid = true;
                if (_grades.indexOf("11") > -1)
                    valid = true;
                if (_grades.indexOf("12") > -1)
                    valid = true;
                
                if (valid)
                {
                    String value = table[index].getValueAt(0, 9).toString();
                    if (value.isEmpty())
                        value = table[index].getValueAt(1, 9).toString();
                    if (value.isEmpty())
                        value = table[index].getValueAt(2, 9).toString();
                    if (value.isEmpty())
                        value = table[index].getValueAt(3, 9).toString();
                    if (value.isEmpty())
                        value = table[index].getValueAt(4, 9).toString();
                    if (value.isEmpty())
                        value = table[index].getValueAt(5, 9).toString();
                    
                    valid = (!value.isEmpty());
                }
            }
            
            // Table 21 depends only on "PK" appearing in _grades.
            if (index == 21)
            {
                if (_grades.indexOf("PK") > -1)
                    valid = true;
            }
            
            return valid;
        }
        
        /**
         * Records the given cell as the current selection and returns true only when it differs
         * from the previous one. This lets a repeated event for the same cell be ignored.
         */
        private boolean process(int tab, int row, int col)
        {
            boolean isValid = false;
            
            if (sTab != tab)
                isValid = true;
            if (sRow != row)
                isValid = true;
            if (sCol != col)
                isValid = true;
            
            if ( isValid )
            {
                sTab = tab;
                sRow = row;
                sCol = col;
            }
            
            return isValid;
        }
        
        /**
         * Builds table 0: two rows, M then F. Each count adds the grade 07 and grade 08 bucket
         * keys together.
         */
        private void makeTableForSection25()
        {
        	Vector<Vector<String>> rows = new Vector<Vector<String>>();
            Vector<String> data = new Vector<String>();
            // Twelve columns, and each data row must add exactly twelve values in this order. The
            // Total column (index 9) is what getValue reads.
            Vector<String>  columnNames = new Vector<String>(
                    Arrays.asList("Category","Gender","Hispanic","NA/AK","Asian","HA/PI","Black","White","Multi","Total","SE","LEP"));
            
            data.add("Students who Passed Algebra I in grade 7 or 8");
            data.add("M");
            // Key layout is "ALGEBRA I" + two-digit grade + optional race digit + gender +
            // optional "sped"/"lep" + "PASSED". The race digits map to the columns out of numeric
            // order: 2 Hispanic, 4 NA/AK, 3 Asian, 5 HA/PI, 1 Black, 0 White, 6 Multi.
            data.add(fixZeros(bucket.getCount("ALGEBRA I072MPASSED") + bucket.getCount("ALGEBRA I082MPASSED")));
            data.add(fixZeros(bucket.getCount("ALGEBRA I074MPASSED") + bucket.getCount("ALGEBRA I084MPASSED")));
            data.add(fixZeros(bucket.getCount("ALGEBRA I073MPASSED") + bucket.getCount("ALGEBRA I083MPASSED")));
            data.add(fixZeros(bucket.getCount("ALGEBRA I075MPASSED") + bucket.getCount("ALGEBRA I085MPASSED")));
            data.add(fixZeros(bucket.getCount("ALGEBRA I071MPASSED") + bucket.getCount("ALGEBRA I081MPASSED")));
            data.add(fixZeros(bucket.getCount("ALGEBRA I070MPASSED") + bucket.getCount("ALGEBRA I080MPASSED")));
            data.add(fixZeros(bucket.getCount("ALGEBRA I076MPASSED") + bucket.getCount("ALGEBRA I086MPASSED")));
            // Total uses the key without a race digit rather than summing the seven race columns.
            data.add(fixZeros(bucket.getCount("ALGEBRA I07MPASSED") + bucket.getCount("ALGEBRA I08MPASSED")));
            // SE and LEP use the "sped" and "lep" key variants. These are separate counts, not
            // parts of Total.
            data.add(fixZeros(bucket.getCount("ALGEBRA I07MspedPASSED") + bucket.getCount("ALGEBRA I08MspedPASSED")));
            data.add(fixZeros(bucket.getCount("ALGEBRA I07MlepPASSED") + bucket.getCount("ALGEBRA I08MlepPASSED")));
            rows.add(data);
            
            data = new Vector<String>();
            data.add("Students who Passed Algebra I in grade 7 or 8");
            data.add("F");
            data.add(fixZeros(bucket.getCount("ALGEBRA I072FPASSED") + bucket.getCount("ALGEBRA I082FPASSED")));
            data.add(fixZeros(bucket.getCount("ALGEBRA I074FPASSED") + bucket.getCount("ALGEBRA I084FPASSED")));
            data.add(fixZeros(bucket.getCount("ALGEBRA I073FPASSED") + bucket.getCount("ALGEBRA I083FPASSED")));
            data.add(fixZeros(bucket.getCount("ALGEBRA I075FPASSED") + bucket.getCount("ALGEBRA I085FPASSED")));
            data.add(fixZeros(bucket.getCount("ALGEBRA I071FPASSED") + bucket.getCount("ALGEBRA I081FPASSED")));
            data.add(fixZeros(bucket.getCount("ALGEBRA I070FPASSED") + bucket.getCount("ALGEBRA I080FPASSED")));
            data.add(fixZeros(bucket.getCount("ALGEBRA I076FPASSED") + bucket.getCount("ALGEBRA I086FPASSED")));
            data.add(fixZeros(bucket.getCount("ALGEBRA I07FPASSED") + bucket.getCount("ALGEBRA I08FPASSED")));
            data.add(fixZeros(bucket.getCount("ALGEBRA I07FspedPASSED") + bucket.getCount("ALGEBRA I08FspedPASSED")));
            data.add(fixZeros(bucket.getCount("ALGEBRA I07FlepPASSED") + bucket.getCount("ALGEBRA I08FlepPASSED")));
            rows.add(data);
            // Index 0 must match getValue(0), which gates this table on grades 07/08.
            makeTable(0, "Students who Passed Algebra I in grade 7 or 8", rows, columnNames);
           
        }
        
        /**
         * Builds table 1 with the same layout as section 25, summing grades 09 and 10.
         */
        private void makeTableForSection26a()
        {
        	Vector<Vector<String>> rows = new Vector<Vector<String>>();
            Vector<String> data = new Vector<String>();
            Vector<String> columnNames = new Vector<String>(
                    Arrays.asList("Category","Gender","Hispanic","NA/AK","Asian","HA/PI","Black","White","Multi","Total","SE","LEP"));
            
            data.add("Students who Passed Algebra I in grade 9 or 10");
            data.add("M");
            data.add(fixZeros(bucket.getCount("ALGEBRA I092MPASSED") + bucket.getCount("ALGEBRA I102MPASSED")));
            data.add(fixZeros(bucket.getCount("ALGEBRA I094MPASSED") + bucket.getCount("ALGEBRA I104MPASSED")));
            data.add(fixZeros(bucket.getCount("ALGEBRA I093MPASSED") + bucket.getCount("ALGEBRA I103MPASSED")));
            data.add(fixZeros(bucket.getCount("ALGEBRA I095MPASSED") + bucket.getCount("ALGEBRA I105MPASSED")));
            data.add(fixZeros(bucket.getCount("ALGEBRA I091MPASSED") + bucket.getCount("ALGEBRA I101MPASSED")));
            data.add(fixZeros(bucket.getCount("ALGEBRA I090MPASSED") + bucket.getCount("ALGEBRA I100MPASSED")));
            data.add(fixZeros(bucket.getCount("ALGEBRA I096MPASSED") + bucket.getCount("ALGEBRA I106MPASSED")));
            data.add(fixZeros(bucket.getCount("ALGEBRA I09MPASSED") + bucket.getCount("ALGEBRA I10MPASSED")));
            data.add(fixZeros(bucket.getCount("ALGEBRA I09MspedPASSED") + bucket.getCount("ALGEBRA I10MspedPASSED")));
            data.add(fixZeros(bucket.getCount("ALGEBRA I09MlepPASSED") + bucket.getCount("ALGEBRA I10MlepPASSED")));
            rows.add(data);
            
            data = new Vector<String>();
            data.add("Students who Passed Algebra I in grade 9 or 10");
            data.add("F");
            data.add(fixZeros(bucket.getCount("ALGEBRA I092FPASSED") + bucket.getCount("ALGEBRA I102FPASSED")));
            data.add(fixZeros(bucket.getCount("ALGEBRA I094FPASSED") + bucket.getCount("ALGEBRA I104FPASSED")));
            data.add(fixZeros(bucket.getCount("ALGEBRA I093FPASSED") + bucket.getCount("ALGEBRA I103FPASSED")));
            data.add(fixZeros(bucket.getCount("ALGEBRA I095FPASSED") + bucket.getCount("ALGEBRA I105FPASSED")));
            data.add(fixZeros(bucket.getCount("ALGEBRA I091FPASSED") + bucket.getCount("ALGEBRA I101FPASSED")));
            data.add(fixZeros(bucket.getCount("ALGEBRA I090FPASSED") + bucket.getCount("ALGEBRA I100FPASSED")));
            data.add(fixZeros(bucket.getCount("ALGEBRA I096FPASSED") + bucket.getCount("ALGEBRA I106FPASSED")));
            data.add(fixZeros(bucket.getCount("ALGEBRA I09FPASSED") + bucket.getCount("ALGEBRA I10FPASSED")));
            data.add(fixZeros(bucket.getCount("ALGEBRA I09FspedPASSED") + bucket.getCount("ALGEBRA I10FspedPASSED")));
            data.add(fixZeros(bucket.getCount("ALGEBRA I09FlepPASSED") + bucket.getCount("ALGEBRA I10FlepPASSED")));
            rows.add(data);
            // Index 1 must match getValue(1), which gates this table on grades 09/10.
            makeTable(1, "Students who Passed Algebra I in grade 9 or 10", rows, columnNames);
           
        }

        /**
         * Builds table 2 with the same layout as section 25, summing grades 11 and 12.
         */
        private void makeTableForSection26b()
        {
        	Vector<Vector<String>> rows = new Vector<Vector<String>>();
            Vector<String> data = new Vector<String>();
            Vector<String> columnNames = new Vector<String>(
                    Arrays.asList("Category","Gender","Hispanic","NA/AK","Asian","HA/PI","Black","White","Multi","Total","SE","LEP"));
            
            // The Vector created at declaration is replaced here before use, so only the new one
            // reaches rows.
            data = new Vector<String>();
            data.add("Students who Passed Algebra I in grade 11 or 12");
            data.add("M");
            data.add(fixZeros(bucket.getCount("ALGEBRA I112MPASSED") + bucket.getCount("ALGEBRA I122MPASSED")));
            data.add(fixZeros(bucket.getCount("ALGEBRA I114MPASSED") + bucket.getCount("ALGEBRA I124MPASSED")));
            data.add(fixZeros(bucket.getCount("ALGEBRA I113MPASSED") + bucket.getCount("ALGEBRA I123MPASSED")));
            data.add(fixZeros(bucket.getCount("ALGEBRA I115MPASSED") + bucket.getCount("ALGEBRA I125MPASSED")));
            data.add(fixZeros(bucket.getCount("ALGEBRA I111MPASSED") + bucket.getCount("ALGEBRA I121MPASSED")));
            data.add(fixZeros(bucket.getCount("ALGEBRA I110MPASSED") + bucket.getCount("ALGEBRA I120MPASSED")));
            data.add(fixZeros(bucket.getCount("ALGEBRA I116MPASSED") + bucket.getCount("ALGEBRA I126MPASSED")));
            data.add(fixZeros(bucket.getCount("ALGEBRA I11MPASSED") + bucket.getCount("ALGEBRA I12MPASSED")));
            data.add(fixZeros(bucket.getCount("ALGEBRA I11MspedPASSED") + bucket.getCount("ALGEBRA I12MspedPASSED")));
            data.add(fixZeros(bucket.getCount("ALGEBRA I11MlepPASSED") + bucket.getCount("ALGEBRA I12MlepPASSED")));
            rows.add(data);
            
            data = new Vector<String>();
            data.add("Students who Passed Algebra I in grade 11 or 12");
            data.add("F");
            data.add(fixZeros(bucket.getCount("ALGEBRA I112FPASSED") + bucket.getCount("ALGEBRA I122FPASSED")));
            data.add(fixZeros(bucket.getCount("ALGEBRA I114FPASSED") + bucket.getCount("ALGEBRA I124FPASSED")));
            data.add(fixZeros(bucket.getCount("ALGEBRA I113FPASSED") + bucket.getCount("ALGEBRA I123FPASSED")));
            data.add(fixZeros(bucket.getCount("ALGEBRA I115FPASSED") + bucket.getCount("ALGEBRA I125FPASSED")));
            data.add(fixZeros(bucket.getCount("ALGEBRA I111FPASSED") + bucket.getCount("ALGEBRA I121FPASSED")));
            data.add(fixZeros(bucket.getCount("ALGEBRA I110FPASSED") + bucket.getCount("ALGEBRA I120FPASSED")));
            data.add(fixZeros(bucket.getCount("ALGEBRA I116FPASSED") + bucket.getCount("ALGEBRA I126FPASSED")));
            data.add(fixZeros(bucket.getCount("ALGEBRA I11FPASSED") + bucket.getCount("ALGEBRA I12FPASSED")));
            data.add(fixZeros(bucket.getCount("ALGEBRA I11FspedPASSED") + bucket.getCount("ALGEBRA I12FspedPASSED")));
            data.add(fixZeros(bucket.getCount("ALGEBRA I11FlepPASSED") + bucket.getCount("ALGEBRA I12FlepPASSED")));
            rows.add(data);
            // Index 2 must match getValue(2), which gates this table on grades 11/12.
            makeTable(2, "Students who Passed Algebra I in grade 11 or 12", rows, columnNames);
           
        }
    }
}
