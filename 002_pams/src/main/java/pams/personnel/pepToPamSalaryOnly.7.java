package pams.personnel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import pams.misc.DisplayMessage;
import pams.misc.miscTableHide;

public class pepToPamSalaryOnly
{
    private boolean debug = false;
    private String schoolYr = "";
    private JMenu columnsMenu;
    private miscTableHide dataTableModel;
    private Vector colNames = new Vector(new ArrayList(Arrays.asList(colsArray)));
    private boolean[] columnsVisible = new boolean[colNames.size()];
    private JFrame jframe = new JFrame(getVersion());
    private Vector dataV = new Vector();
    private Vector colsV = new Vector(1,1);
    private String ssnS = "";

    // refers to peptopameoy fields
    private String recnum;
    private String firstname;
    private String middlename;
    private String lastname;
    private String gensuffix;
    private String obj = "";
    private String func = "";

    // summed salary for each fund/salary type combination, to be split over the pesitpos rows
    private HashMap pepSalFundTypeHMP = new HashMap();
    private String hmpKey = "";
    private int hmpSal = 0;

    // defining prepared statements
    private PreparedStatement getPesitposForSsnObjFunc = null;
    private PreparedStatement updateOnePesitposSalary = null;
    private PreparedStatement updateAllPesitposSalaryObjFunc = null;  // sets sals for all rows, puts 0 in the unused ones
    private PreparedStatement insertIntoPeptopameoy = null;
    private PreparedStatement getPeptopameoyForSsnObjFunc = null;

    // result sets
    private ResultSet getPesitposRS = null;
    private ResultSet peptopameoyRS = null;
    private ResultSet peptopameoyForSsnObjFuncRS = null;

    // pesitpos records have 5 sets of salary, fund and salary type fields;
    // these hold the values used to update the pesitpos table. Max number is 5.
    private int sal1 = 0;
    private int sal2 = 0;
    private int sal3 = 0;
    private int sal4 = 0;
    private int sal5 = 0;
    private int sal1PlusRem = 0;
    private int sal2PlusRem = 0;
    private int sal3PlusRem = 0;
    private int sal4PlusRem = 0;
    private int sal5PlusRem = 0;
    private int mins =0;
    private int minsPlusRem = 0;
    private String fund1 = "";
    private String fund2 = "";
    private String fund3 = "";
    private String fund4 = "";
    private String fund5 = "";
    private String saltype1 = "";
    private String saltype2 = "";
    private String saltype3 = "";
    private String saltype4 = "";
    private String saltype5 = "";
    
    private DisplayMessage dm;
    
    /**
     * Spreads the summed PEP salaries and minutes for the current ssn/obj/func (read from the
     * current peptopameoyRS row) evenly over countPesitpos pesitpos rows. Then it adds a result
     * row to dataV. If countPesitpos is 0, the division below throws ArithmeticException, which
     * the outer catch reports.
     */
    private void updatePesitposRecSalaryByObjFunc(int countPesitpos)
    {
        // The map is a field, so it must be emptied or sums from the previous employee or obj/func
        // would carry over.
        pepSalFundTypeHMP.clear();
        try
        {
// get all rows from peptopameoy for the ssn/obj/func to count up amounts for each fund type and fund number
            obj = peptopameoyRS.getString("pepobj");
            func = peptopameoyRS.getString("pepfunc");
            getPeptopameoyForSsnObjFunc.setString(1,ssnS);
            getPeptopameoyForSsnObjFunc.setString(2,obj);
            getPeptopameoyForSsnObjFunc.setString(3,func);
            peptopameoyForSsnObjFuncRS = getPeptopameoyForSsnObjFunc.executeQuery();
            // The cursor is reset so the loop below starts at the first row, even if the driver
            // reuses the result set.
            peptopameoyForSsnObjFuncRS.beforeFirst();
            // Minutes are summed across all matching peptopameoy rows, so they must start at zero
            // for each call.
            mins = 0;
            
// put combination of sal type and fund in hashmap and sum up salaries and minutes worked
            while (peptopameoyForSsnObjFuncRS.next())
            {
                for (int i=1;i<6;i++)
                {
                    // Slots with a blank fund are skipped, so an unused slot never becomes a map
                    // key.
                    if (!peptopameoyForSsnObjFuncRS.getString("pepfund"+i).trim().equals(""))
                    {
                        // The key is fund followed by salary type. Further down it is split with
                        // substring(0,2), so fund values are expected to be exactly two
                        // characters. For example, fund "12" plus type "R" gives key "12R", which
                        // splits back into "12" and "R".
                        hmpKey = peptopameoyForSsnObjFuncRS.getString("pepfund"+i) + peptopameoyForSsnObjFuncRS.getString("pepsaltype"+i);
                        if (pepSalFundTypeHMP.containsKey(hmpKey))
                            hmpSal = ((int[]) pepSalFundTypeHMP.get(hmpKey))[0];
                        else
                            hmpSal = 0;
                        // The value is a one-element int array holding the running salary total
                        // for that fund/type. The same fund/type found in different slots or rows
                        // adds into one total. A non-numeric pepsal throws NumberFormatException.
                        pepSalFundTypeHMP.put(hmpKey,new int[]{hmpSal + Integer.parseInt(peptopameoyForSsnObjFuncRS.getString("pepsal"+i))});
                    }
                } // end for
            
// now add up this person's minutes for this obj/func
                mins += Integer.parseInt(peptopameoyForSsnObjFuncRS.getString("pepminutes"));
            } // end while
        } // end try
        catch (SQLException sqlExc)
        {
            JOptionPane.showMessageDialog(jframe, "Unable to count records in the peptopameoy table for staff SSN " + ssnS +
                ", obj/func " + obj + func + ".  Error: " + sqlExc, "ERROR", JOptionPane.ERROR_MESSAGE);
            dm.toFront();
            System.out.println("sql error reading summary of PEP info for ssn " + ssnS + 
                ", obj/func " + obj + func + " for update. " +
                "Error: " + sqlExc);
        } // end catch
        
        // HashMap iteration order is not defined, so which fund/type lands in slot 1 through 5 is
        // arbitrary but consistent within this call.
        Set keySet = pepSalFundTypeHMP.keySet();
        Iterator keyIterator = keySet.iterator();
        hmpKey = "";

// take up to 5 salaries and fund numbers and salary types for each employee
        if (keySet.size() > 5)
        {
            JOptionPane.showMessageDialog(jframe, "There are too many fund account/salary type combinations for automatic update " +
                "of contracts for staff SSN " + ssnS + ", obj/func " + obj + func, "ERROR", JOptionPane.ERROR_MESSAGE);
                dm.toFront();
            System.out.println("too many fund acct/sal types for ssn " + ssnS + ", obj/func " + obj + func + " for pgm to update. ");
        }

        // Slots with no fund/type left are filled with salary 0, a two-space fund and a one-space
        // type. This overwrites whatever those pesitpos columns held before.
        if (keyIterator.hasNext())
        {
            hmpKey = keyIterator.next().toString();
            sal1 = ((int[]) pepSalFundTypeHMP.get(hmpKey))[0];
            fund1 = hmpKey.substring(0,2);
            saltype1 = hmpKey.substring(2);
        }
        else
        {
            sal1 = 0;
            fund1 = "  ";
            saltype1 = " ";
        }

        if (keyIterator.hasNext())
        {
            hmpKey = keyIterator.next().toString();
            sal2 = ((int[]) pepSalFundTypeHMP.get(hmpKey))[0];
            fund2 = hmpKey.substring(0,2);
            saltype2 = hmpKey.substring(2);
        }
        else
        {
            sal2 = 0;
            fund2 = "  ";
            saltype2 = " ";
        }

        if (keyIterator.hasNext())
        {
            hmpKey = keyIterator.next().toString();
            sal3 = ((int[]) pepSalFundTypeHMP.get(hmpKey))[0];
            fund3 = hmpKey.substring(0,2);
            saltype3 = hmpKey.substring(2);
        }
        else
        {
            sal3 = 0;
            fund3 = "  ";
            saltype3 = " ";
        }

        if (keyIterator.hasNext())
        {
            hmpKey = keyIterator.next().toString();
            sal4 = ((int[]) pepSalFundTypeHMP.get(hmpKey))[0];
            fund4 = hmpKey.substring(0,2);
            saltype4 = hmpKey.substring(2);
        }
        else
        {
            sal4 = 0;
            fund4 = "  ";
            saltype4 = " ";
        }

        if (keyIterator.hasNext())
        {
            hmpKey = keyIterator.next().toString();
            sal5 = ((int[]) pepSalFundTypeHMP.get(hmpKey))[0];
            fund5 = hmpKey.substring(0,2);
            saltype5 = hmpKey.substring(2);
        }
        else
        {
            sal5 = 0;
            fund5 = "  ";
            saltype5 = " ";
        }

        try
        {
// will set row pesitpos row to split in case a split occurs, and the first row gets any remainder left over (could then be all of the salary
// for a PEP employee)
            sal1PlusRem = (sal1/countPesitpos) + (sal1%countPesitpos);
            sal1 = (sal1/countPesitpos);
            sal2PlusRem = (sal2/countPesitpos) + (sal2%countPesitpos);
            sal2 = (sal2/countPesitpos);
            sal3PlusRem = (sal3/countPesitpos) + (sal3%countPesitpos);
            sal3 = (sal3/countPesitpos);
            sal4PlusRem = (sal4/countPesitpos) + (sal4%countPesitpos);
            sal4 = (sal4/countPesitpos);
            sal5PlusRem = (sal5/countPesitpos) + (sal5%countPesitpos);
            sal5 = (sal5/countPesitpos);
            
            // Minutes are split the same way, with the remainder going to the first row.
            minsPlusRem = (mins/countPesitpos) + (mins%countPesitpos);
            mins = (mins/countPesitpos);

// set all to the appropriate numbers (may be 0 for unused columns); the first pesitpos record is then set to the
// values including any remainders that didn't go into the others
            try
            {
                // The salaries and minutes are passed as strings because every parameter in this
                // statement is bound with setString.
                updateAllPesitposSalaryObjFunc.setString(1,Integer.toString(sal1));
                updateAllPesitposSalaryObjFunc.setString(2,Integer.toString(sal2));
                updateAllPesitposSalaryObjFunc.setString(3,Integer.toString(sal3));
                updateAllPesitposSalaryObjFunc.setString(4,Integer.toString(sal4));
                updateAllPesitposSalaryObjFunc.setString(5,Integer.toString(sal5));
                updateAllPesitposSalaryObjFunc.setString(6,fund1);
                updateAllPesitposSalaryObjFunc.setString(7,fund2);
                updateAllPesitposSalaryObjFunc.setString(8,fund3);
                updateAllPesitposSalaryObjFunc.setString(9,fund4);
                updateAllPesitposSalaryObjFunc.setString(10,fund5);
                updateAllPesitposSalaryObjFunc.setString(11,saltype1);
                updateAllPesitposSalaryObjFunc.setString(12,saltype2);
                updateAllPesitposSalaryObjFunc.setString(13,saltype3);
                updateAllPesitposSalaryObjFunc.setString(14,saltype4);
                updateAllPesitposSalaryObjFunc.setString(15,saltype5);
                updateAllPesitposSalaryObjFunc.setString(16,Integer.toString(mins));
                // Parameters 17 to 20 select every pesitpos row for this recnum, school year, obj
                // and func. This must match the selection used by getPesitposForSsnObjFunc, or the
                // remainder row could fall outside the set updated here.
                updateAllPesitposSalaryObjFunc.setString(17,recnum);
                updateAllPesitposSalaryObjFunc.setString(18,schoolYr);
                updateAllPesitposSalaryObjFunc.setString(19,obj);
                updateAllPesitposSalaryObjFunc.setString(20,func);
                // This runs before the single-row update, so the first row's remainder values
                // overwrite the even share written here.
                updateAllPesitposSalaryObjFunc.executeUpdate();
            }

            catch (SQLException sqlExc)
            {
                JOptionPane.showMessageDialog(jframe, "Unable to update all records on personalinfo table for staff SSN " + ssnS + ", obj/func " + obj + func + ".  Error: " + sqlExc, "ERROR", JOptionPane.ERROR_MESSAGE);
                dm.toFront();
                System.out.println("sql error updating all pesitpos for ssn " + ssnS + ", obj/func " + obj + func +
                ". " + "Error: " + sqlExc);
            }

// set first pesitpos row to remainders if any salary has a remainder
            if (sal1 != sal1PlusRem ||
                sal2 != sal2PlusRem ||
                sal3 != sal3PlusRem ||
                sal4 != sal4PlusRem ||
                sal5 != sal5PlusRem)
            {
                try
                {
                    getPesitposForSsnObjFunc.setString(1,recnum);
                    getPesitposForSsnObjFunc.setString(2,schoolYr);
                    getPesitposForSsnObjFunc.setString(3,obj);
                    getPesitposForSsnObjFunc.setString(4,func);
                    getPesitposRS = getPesitposForSsnObjFunc.executeQuery();
                    // "First" means the first row in the order the query returns. That row's
                    // recnum is then used as the key for the single-row update.
                    getPesitposRS.first();
                } // end try

                catch (SQLException sqlExc)
                {
                    JOptionPane.showMessageDialog(jframe, "Unable to get first record on pesitpos table for staff SSN " + ssnS + ".  Error: " + sqlExc, "ERROR", JOptionPane.ERROR_MESSAGE);
                    dm.toFront();
                    System.out.println("sql error reading first pesitpos for ssn " + ssnS + ", obj/func " + obj + func +
                    ". " + "Error: " + sqlExc);
                } // end catch

                try
                {
                    updateOnePesitposSalary.setString(1,Integer.toString(sal1PlusRem));
                    updateOnePesitposSalary.setString(2,Integer.toString(sal2PlusRem));
                    updateOnePesitposSalary.setString(3,Integer.toString(sal3PlusRem));
                    updateOnePesitposSalary.setString(4,Integer.toString(sal4PlusRem));
                    updateOnePesitposSalary.setString(5,Integer.toString(sal5PlusRem));
                    updateOnePesitposSalary.setString(6,fund1);
                    updateOnePesitposSalary.setString(7,fund2);
                    updateOnePesitposSalary.setString(8,fund3);
                    updateOnePesitposSalary.setString(9,fund4);
                    updateOnePesitposSalary.setString(10,fund5);
                    updateOnePesitposSalary.setString(11,saltype1);
                    updateOnePesitposSalary.setString(12,saltype2);
                    updateOnePesitposSalary.setString(13,saltype3);
                    updateOnePesitposSalary.setString(14,saltype4);
                    updateOnePesitposSalary.setString(15,saltype5);
                    updateOnePesitposSalary.setString(16,Integer.toString(minsPlusRem));
                    // If the select above failed, getPesitposRS may be null or stale. The error
                    // then surfaces as an exception in this try or in the outer catch.
                    updateOnePesitposSalary.setString(17,getPesitposRS.getString("recnum"));
                    updateOnePesitposSalary.executeUpdate();
                }
                catch (SQLException sqlExc)
                {
                    JOptionPane.showMessageDialog(jframe, "Unable to update record on pesitpos table for staff SSN " + ssnS + ".  Error: " + sqlExc, "ERROR", JOptionPane.ERROR_MESSAGE);
                    dm.toFront();
                    System.out.println("sql error updating one pesitpos for ssn " + ssnS + ", obj/func " + obj + func +
                        ". " + "Error: " + sqlExc);
                }
            }

            // The row added to dataV is built in column order: name, first, middle, SSN, an empty
            // fifth column, obj+func, and a status text.
            colsV = new Vector(1,1);
            colsV.add((lastname + " " + gensuffix).trim());
            colsV.add(firstname);
            colsV.add(middlename);
            colsV.add(ssnS);
            colsV.add("");
            colsV.add(obj + func); // pepobj and pepfunc fields
            colsV.add("Employee contract salary information updated in HR");
            dataV.add(colsV);
            
        } // end try
        catch (Exception exc)
        {
            JOptionPane.showMessageDialog(jframe, "Unable to update salary info for staff SSN " + ssnS + ", obj/func " + obj + func + ".  Error: " + exc, "ERROR", JOptionPane.ERROR_MESSAGE);
            dm.toFront();
            System.out.println("sql error updating salary info on pesitpos records for ssn " + ssnS + ", obj/func " + obj + func + 
                " for update. " +
                "Error: " + exc);
        } // end catch
    }

    /**
     * Parses one fixed-position input line and inserts it as a peptopameoy row. The line must be
     * at least 103 characters long. A shorter line throws StringIndexOutOfBoundsException, which
     * the SQLException catch does not handle.
     */
    private void insertIntoPeptopameoy(String line)
    {
        // Declared but not read anywhere in this method.
        String zeroes = "000000";

        try
        {
            // The offsets are zero-based and end-exclusive: ssn is positions 19 to 27 (nine
            // characters), and obj plus func is positions 36 to 42.
            insertIntoPeptopameoy.setString(1,line.substring(19,28)); // ssn
            insertIntoPeptopameoy.setString(2,line.substring(13,19)); // tc
            insertIntoPeptopameoy.setString(3,line.substring(28,36)); // begdate
            insertIntoPeptopameoy.setString(4,line.substring(43,51)); // enddate
            insertIntoPeptopameoy.setString(5,line.substring(36,39)); // obj
            insertIntoPeptopameoy.setString(6,line.substring(39,43)); // func
            insertIntoPeptopameoy.setString(7,line.substring(51,57)); // minutes

            // Each salary slot is a six-character amount, then a two-character fund, then a
            // one-character type. This matches the two-character fund split used in
            // updatePesitposRecSalaryByObjFunc.
            try
            {
                // A blank or non-numeric amount throws NumberFormatException. The slot is then
                // stored as salary "0" with an empty fund and type, and the summing step skips it.
                // When the amount does parse, the untrimmed text is what gets stored.
                sal1 = Integer.parseInt(line.substring(57,63).trim());
                insertIntoPeptopameoy.setString(8,line.substring(57,63)); // sal1
                insertIntoPeptopameoy.setString(9,line.substring(63,65)); // fund1
                insertIntoPeptopameoy.setString(10,line.substring(65,66)); // saltype1
            }
            catch (NumberFormatException numE)
            {
                sal1 = 0;
                insertIntoPeptopameoy.setString(8,"0"); // sal1
                insertIntoPeptopameoy.setString(9,""); // fund1
                insertIntoPeptopameoy.setString(10,""); // saltype1
            }

            try
            {
                sal2 = Integer.parseInt(line.substring(66,72).trim());
                insertIntoPeptopameoy.setString(11,line.substring(66,72)); // sal2
                insertIntoPeptopameoy.setString(12,line.substring(72,74)); // fund2
                insertIntoPeptopameoy.setString(13,line.substring(74,75)); // saltype2
            }
            catch (NumberFormatException numE)
            {
                sal2 = 0;
                insertIntoPeptopameoy.setString(11,"0"); // sal2
                insertIntoPeptopameoy.setString(12,""); // fund2
                insertIntoPeptopameoy.setString(13,""); // saltype2
            }

            try
            {
                sal3 = Integer.parseInt(line.substring(75,81).trim());
                insertIntoPeptopameoy.setString(14,line.substring(75,81)); // sal3
                insertIntoPeptopameoy.setString(15,line.substring(81,83)); // fund3
                insertIntoPeptopameoy.setString(16,line.substring(83,84)); // saltype3
            }
            catch (NumberFormatException numE)
            {
                sal3 = 0;
                insertIntoPeptopameoy.setString(14,"0"); // sal3
                insertIntoPeptopameoy.setString(15,""); // fund3
                insertIntoPeptopameoy.setString(16,""); // saltype3
            }

            try
            {
                sal4 = Integer.parseInt(line.substring(84,90).trim());
                insertIntoPeptopameoy.setString(17,line.substring(84,90)); // sal4
                insertIntoPeptopameoy.setString(18,line.substring(90,92)); // fund4
                insertIntoPeptopameoy.setString(19,line.substring(92,93)); // saltype4
            }
            catch (NumberFormatException numE)
            {
                sal4 = 0;
                insertIntoPeptopameoy.setString(17,"0"); // sal4
                insertIntoPeptopameoy.setString(18,""); // fund4
                insertIntoPeptopameoy.setString(19,""); // saltype4
            }

            try
            {
                sal5 = Integer.parseInt(line.substring(93,99).trim());
                insertIntoPeptopameoy.setString(20,line.substring(93,99)); // sal5
                insertIntoPeptopameoy.setString(21,line.substring(99,101)); // fund5
                insertIntoPeptopameoy.setString(22,line.substring(101,102)); // saltype5
            }
            catch (NumberFormatException numE)
            {
                sal5 = 0;
                insertIntoPeptopameoy.setString(20,"0"); // sal5
                insertIntoPeptopameoy.setString(21,""); // fund5
                insertIntoPeptopameoy.setString(22,""); // saltype5
            }

            // A single flag character at position 102.
            insertIntoPeptopameoy.setString(23,line.substring(102,103)); // summer

            insertIntoPeptopameoy.executeUpdate();
        } // end try

        catch (SQLException sqlExc)
        {
            System.out.println("sql error inserting peptopameoy for ssn:" + ssnS + ". Error:" + sqlExc);
            System.out.println("sql:" + insertIntoPeptopameoy.toString());
            // The SSN and obj/func shown here are taken from the line rather than from ssnS, which
            // may belong to a different record.
            JOptionPane.showMessageDialog(jframe, "Unable to insert records into the peptopameoy table for staff SSN " +
                line.substring(19,28) + ", obj/func " + line.substring(36,43) + ".  Error: " + sqlExc, "ERROR", JOptionPane.ERROR_MESSAGE);
            dm.toFront();
            
        } // end catch
    } // end insertIntoPeptopameoy

    /**
     * Adds one checkbox per column name after a leading plain item. That leading item occupies
     * menu index 0, which is why the listener below reads index c+1.
     */
    private void createMenus(JTable myTable)
    {
        columnsMenu = new JMenu("     Hide Columns     ");
        columnsMenu.add("Hide Columns");
        for (int i=0;i<colNames.size();i++)
            columnsMenu.add(createCheckboxMenuItem(colNames.get(i).toString(),i,myTable,columnsMenu,columnsVisible));
    }

    /**
     * Every column starts visible. The listener finds its column by matching the action command,
     * which is the checkbox label by default, against colNames. Duplicate column names would
     * therefore toggle every column with that name.
     */
    private JCheckBox createCheckboxMenuItem(String name, int col, JTable myTable, 
        JMenu columnsMenu, boolean[] columnsVisible)
    {
        JCheckBox checkboxMenuItem = new JCheckBox(name);
        checkboxMenuItem.setSelected(true);
        columnsVisible[col] = true;
        checkboxMenuItem.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                try
                {
                    String event = e.getActionCommand();
                    if (debug) System.out.println("Hide/Unhide " + event + " column.");
                    for (int c=0;c<colNames.size();c++)
                    {
                        String colName = colNames.get(c).toString();
                        if (event.equals(colName))
                        {
                            // The offset of 1 skips the "Hide Columns" item added first in
                            // createMenus.
                            JCheckBox check = (JCheckBox)columnsMenu.getMenuComponent(c+1);
                            columnsVisible[c] = check.isSelected();
                            // The visibility array is shared with the model. Firing a structure
                            // change makes the table rebuild its columns, which resets widths, so
                            // setColumnWidthColor is run again afterwards.
                            dataTableModel.updateColumnsVisible(columnsVisible);
                            ((AbstractTableModel)myTable.getModel()).fireTableStructureChanged();
                            setColumnWidthColor();
                        } // end if
                    } // end for
                } // end try
                catch (Exception eio)
                {
                    if (debug) System.out.println("createCheckboxMenuItem:actionPerformed " + eio.getMessage());
                    eio.printStackTrace();
                }
            } // end actionPerformed
        }); // end ActionListener
        return checkboxMenuItem;
    } // end createCheckboxMenuItem
} // end pepToPamSalaryOnly class
