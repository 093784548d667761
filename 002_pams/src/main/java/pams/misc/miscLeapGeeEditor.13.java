package pams.misc;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.SetupValue;
import PamsCoreLib.stumaster.stStudentRecord;

import com.belbetec.PamsDataTypes.Types.PamsData;
import java.awt.event.MouseListener;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;

import pams.Master;
import pams.grades.grScrollCombo;
import pams.grades.grTitlePanel;
import pams.ui.UISteppedComboList;

public class miscLeapGeeEditor extends JFrame implements MouseListener, TableModelListener {
	private Master master;
	private grTitlePanel titlePanel;
	private javax.swing.JDialog setupFrame;
	private JCheckBox showSSAN;
	private JCheckBox highScore;
	private boolean[] columnsVisible;
	private boolean singleStudentOnly;

	public grScrollCombo getTestCodes() {
    	grScrollCombo scrollCombo = new grScrollCombo();
    	scrollCombo.setUI(new UISteppedComboList());

    	// The combo's items come from the "sat-subj_test_codes" list that ComboLoader returns.
    	JComboBox cb = ComboLoader("sat-subj_test_codes");
    	
    	scrollCombo.setModel(cb.getModel());

    	return scrollCombo;
		}
	
	public grScrollCombo getEldaLevels() {

		
		grScrollCombo scrollCombo = new grScrollCombo();
    	scrollCombo.setUI(new UISteppedComboList());
    	
    	Vector vec = new Vector(1,1);
		
		// The blank first entry stands for no selection in each of these lists.
		vec.add("  ");
		vec.add("BEGINNING");
		vec.add("LOWER INTERMEDIATE");
		vec.add("UPPER INTERMEDIATE");
		vec.add("ADVANCED");
		vec.add("FULL ENGLISH PROFICIENCY");
		
		JComboBox cb = new JComboBox(vec);
    	
		scrollCombo.setModel(cb.getModel());
		
		return scrollCombo;
	}
	
 /**********getLanguage builds the language combo box*************/
	
	public grScrollCombo getLanguage() {

		
		grScrollCombo scrollCombo = new grScrollCombo();
    	scrollCombo.setUI(new UISteppedComboList());
    	
    	Vector vec = new Vector(1,1);
		
		vec.add("  ");
		vec.add("UNKNOWN");
		vec.add("ARABIC");
		vec.add("CHINESE");
		vec.add("FARSI");
		vec.add("FRENCH");
		vec.add("KOREAN");
		vec.add("LAOTHIAN");
		vec.add("PORTUGUESE");
		vec.add("SPANISH");
		vec.add("URDU");
		vec.add("VIETNAMESE");
		vec.add("OTHER");
		
		
		JComboBox cb = new JComboBox(vec);
    	
		scrollCombo.setModel(cb.getModel());
		
		return scrollCombo;

	}
	
public grScrollCombo getGrades() {

		
		grScrollCombo scrollCombo = new grScrollCombo();
    	scrollCombo.setUI(new UISteppedComboList());
    	
    	Vector vec = new Vector(1,1);
		
		vec.add("  ");
		vec.add("HS");
		vec.add("-1");
		vec.add("01");
		vec.add("02");
		vec.add("03");
		vec.add("04");
		vec.add("05");
		vec.add("06");
		vec.add("07");
		vec.add("08");
		vec.add("09");
		vec.add("10");
		vec.add("11");
		vec.add("12");
		
		JComboBox cb = new JComboBox(vec);
    	
		scrollCombo.setModel(cb.getModel());
		
		return scrollCombo;

	}
	

	/**********getMonths builds the month combo box*************/

	public grScrollCombo getMonths() {

    	grScrollCombo scrollCombo = new grScrollCombo();
    	scrollCombo.setUI(new UISteppedComboList());
    	
    	Vector vec = new Vector(1,1);
		
		vec.add("  ");
		vec.add("01 JANUARY");
		vec.add("02 FEBRUARY");
		vec.add("03 MARCH");
		vec.add("04 APRIL");
		vec.add("05 MAY");
		vec.add("06 JUNE");
		vec.add("07 JULY");
		vec.add("08 AUGUST");
		vec.add("09 SEPTEMBER");
		vec.add("10 OCTOBER");
		vec.add("11 NOVEMBER");
		vec.add("12 DECEMBER");
		
		JComboBox cb = new JComboBox(vec);
		    	
		scrollCombo.setModel(cb.getModel());
		
		return scrollCombo;
		
	}

	/**********getYears builds the year combo box around the school year (the current one if none is given)*************/
	
	public grScrollCombo getYears(String schoolYearS, int numprevYearsI, int numtotalYearsI) {
    	grScrollCombo scrollCombo = new grScrollCombo();
    	scrollCombo.setUI(new UISteppedComboList());
    	
    	Vector vec = new Vector(1,1);
    	  	
		// A blank school year means the current year is worked out from today's date.
		schoolYearS = formatData(schoolYearS, "");
		int syearI;
		
		try {
			if (schoolYearS.isEmpty())
			{
				SimpleDateFormat dateform = new SimpleDateFormat();
				String dateformat = "MM/dd/yyyy";
				String currdate = null;
				GregorianCalendar realDate = new GregorianCalendar();
				dateform.applyPattern(dateformat);
				currdate = dateform.format(realDate.getTime());
				if (currdate == null) currdate = "";
				currdate = currdate.trim();
				if (!(currdate.equals("")))
				{
					// Characters 8 onward of "MM/dd/yyyy" are the last two year digits. For
					// example, "03/15/2024" gives "24", and the next year is appended to make the
					// school year "2425".
					schoolYearS = currdate.substring(8);	
					if (!schoolYearS.isEmpty())
					{
						syearI = Integer.parseInt(schoolYearS);
						syearI++;
						String ayearS;
						ayearS = String.valueOf(syearI);
						if (ayearS == null) ayearS = "";
						ayearS = ayearS.trim();
						if (!(ayearS.equals(""))) {
							if(ayearS.length() < 2) ayearS = "0" + ayearS;
							schoolYearS = schoolYearS + ayearS;
						}
					}
				}
			}
					
			// The first two characters are the school year's starting year.
			int firstyr = Integer.parseInt(schoolYearS.substring(0,2));
	
			if (firstyr < 0) firstyr = firstyr + 100;
			// The list starts numprevYearsI years back and holds numtotalYearsI entries. For
			// example, with "2425", 2 and 5, it lists 2022 through 2026.
			firstyr = firstyr - numprevYearsI;
			for (int yearIndex=0;yearIndex < numtotalYearsI;yearIndex++) 
			{
				// Two-digit years below 50 are read as 20xx and the rest as 19xx.
				String calYear = (firstyr < 50 ? "20" : "19");
				if (firstyr >= 100) firstyr -= 100;
				String endYear = (firstyr < 10 ? "0" + String.valueOf(firstyr) : String.valueOf(firstyr));
				vec.addElement(calYear + endYear);
				firstyr++;
			}				
		} catch (Exception e) {
		  	e.printStackTrace();
		}
		
		JComboBox cb = new JComboBox(vec); 
		scrollCombo.setModel(cb.getModel());
		
		return scrollCombo;
	}

	/**********showDate grabs a user input date general format and puts it into the standard datetxt text field*************/
	
	public void showDate(JTextField datetxt) {
		String curDateStr;
		curDateStr = datetxt.getText();
		if (curDateStr != null) {
			curDateStr = curDateStr.trim();	
		}
		String newDateStr = "";
		try {
			GetADate newDate = new GetADate(curDateStr);
	 		newDateStr = newDate.UsersInputDate;
		} catch (Exception e) {
	 		// A parse error is shown to the user. The method then carries on with an empty string,
	 		// so the field ends up blank.
	 		JOptionPane.showMessageDialog (null, e, "Error", 0);
		}
		if (newDateStr == null) {
			newDateStr = "";
		}
		String formDateStr = "";
		try {
			FormatDate fd = new FormatDate(newDateStr);
	 		formDateStr = fd.returnFormattedDate;
		} catch (Exception e) {
	 		JOptionPane.showMessageDialog (null, e, "Error", 0);
		}
		// Arguments are passed to makeDate exactly as they stand, with "/" as the separator.
		String finDateStr = MiscFunctions.makeDate(formDateStr, "/",11, 8, 9);
		datetxt.setText(finDateStr);
	}
	
	
	
	 /**********initilizeJComboMonth builds the month filter combo box*************/

	private JComboBox initilizeJComboMonth() {
		
		Vector vec = new Vector(1,1);
		// "ALL" comes first so the filter can be left off.
		vec.add("ALL");
		vec.add("01");
		vec.add("02");
		vec.add("03");
		vec.add("04");
		vec.add("05");
		vec.add("06");
		vec.add("07");
		vec.add("08");
		vec.add("09");
		vec.add("10");
		vec.add("11");
		vec.add("12");
		
		return new JComboBox(vec);
	}
	
	
	
 /**********initializeJComboYearFromTests loads the year combo box from the setup calendar years*************/
	
	private JComboBox initializeJComboYearFromTests() {	

		ResultSet rs = null;
		JComboBox temp = new JComboBox();
		temp.addItem("ALL");

		// The year filter lists "ALL" and then each calendar year from setup, in the order they
		// are returned.
		PamsData pd = SetupValue.getCalYears(new PCLDataLink(Master.getConnection()));
		
		try {
			pd.beforeFirst();
			while(pd.next())
				temp.addItem((String) pd.getRow().elementAt(0));
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return temp;
  
	}
    
	
/**********getCurrentDate will grab todays date and return it to the calling function*************/	

	private String getCurrentDate() {
		SimpleDateFormat dateform = new SimpleDateFormat();
		String dateformat = "MM/dd/yyyy";
		String currdate = null;
		GregorianCalendar realDate = new GregorianCalendar();
		// The clock is moved three seconds ahead, so just before midnight this returns the next
		// day's date.
		realDate.add(Calendar.SECOND, 3);
		dateform.applyPattern(dateformat);
		currdate = dateform.format(realDate.getTime());
		return currdate;
	}
	
	private String currentSystemDate() {
		SimpleDateFormat dateform = new SimpleDateFormat();
		String dateformat = "yyyy-MM-dd";
		String currdate = null;
		GregorianCalendar realDate = new GregorianCalendar();
		// Same three-second lead as getCurrentDate, but in yyyy-MM-dd form.
		realDate.add(Calendar.SECOND, 3);
		dateform.applyPattern(dateformat);
		currdate = dateform.format(realDate.getTime());
		return currdate;
	}
	
	
	final void cleanup() {
		// titlePanel must have been set before cleanup runs. setupFrame may be null.
		titlePanel.cleanup();
		if ((setupFrame != null)){
			setupFrame.dispose();
		}
	}
	
	class ReportModel extends javax.swing.table.AbstractTableModel {
	    private Object[][] data;
	    private Vector headers;
	    private boolean[] columnsVisible;
	    private boolean isEditable;

	    public ReportModel(Object[][] obj, Vector head, boolean singleStudentOnly) {
	      data   = null;
	      headers = null;
	      isEditable = true;

	      data    = (Object[][])obj;
	      headers = head;
		  // A single-student view makes the editable cells read-only.
		  isEditable = !singleStudentOnly;
	      
	      // Visibility is decided once, from header names, when the model is built. showSSAN must
	      // already exist at that point. SSAN and DEL are hidden for a single student, and Record
	      // is always hidden.
	      columnsVisible = new boolean[headers.size()];
	      
	      for (int i = 0; i < headers.size();i++)
	      {
		      	if (headers.elementAt(i).toString().equals("SSAN"))
	    	  {
	      		columnsVisible[i] = (showSSAN.isSelected() && !singleStudentOnly);
	    	  } 
              else if (headers.elementAt(i).toString().equals("DEL")) {
                columnsVisible[i] = (!singleStudentOnly);
              }
	      		else if (headers.elementAt(i).toString().equals("Record"))
	      		{
		      		columnsVisible[i] = false;
		  		}
	      		else
	      		{
	      		columnsVisible[i] = true;
	      		}
	      }
	      }

	    public int getRowCount() {
	    		
	    		int rowlength = 0;
	    	
	    	try {
	    		// A null data array counts as zero rows instead of failing.
	    		rowlength = data.length; 
	    	}catch (NullPointerException npe) {
	    		System.out.println("Ran into a null pointer exception in getRowCount()");
	    	}
	    	
	    	return rowlength;
	    	
	      }
	      // maps a visible column index to its index in the data, skipping hidden columns
	      public int getNumber(int col) {
		      	// Maps a view column to its data column by stepping over hidden columns. For
		      	// example, with visibility [T,F,T,T], view column 1 maps to data column 2.
		      	int n = col;
		      	int i = 0;
		      	do {
		      		if (!columnsVisible[i]) n++;
		      		i++;
		      	} while (i < n);
		      	while (!columnsVisible[n]) n++;
		      	return n;
	      
	      }
	      
	      public void updateColumnsVisible(boolean[] columnsVisible) {
	      	this.columnsVisible = columnsVisible;
	      	}

	      public int getColumnCount() {
	      	int n = 0;
	        for (int i = 0; i < headers.size(); i++)
	        	if (columnsVisible[i]) n++;
	        	return n;
	      }
	      
	      public Object getValueAt(int row, int col) {
	        // getValueAt switches on the data column, not the view column, so these checks stay
	        // correct whatever columns are hidden.
	        if (getNumber(col) == 3) {
	        	stStudentRecord student = null; 
	        	try {
	        		// Data column 3 normally holds a stStudentRecord, shown by its toString. A
	        		// value of another type makes the cast fail and is returned as it is, and a
	        		// null cell shows as an empty string.
	        		student = (stStudentRecord) data[row][getNumber(col)];
	        		}
	        	catch(ClassCastException cce) {
	        		return data[row][getNumber(col)];
	        	}
	        	return (student != null ? student.toString() : "");
	        } else if (getNumber(col) == 8) {
	        	// Data column 8 is cut to its first two characters for display. The cell must hold
	        	// a non-null String, or this line throws.
	        	String str = (String)data[row][getNumber(col)];
	        	return (str.length() > 2 ? str.substring(0,2) : data[row][getNumber(col)]);
	        } else if (!highScore.isSelected() && (getTestValue(row).toString().equals("SAT-SUBJ")) && getNumber(col) == 11) {
	        	// if highScore is not checked, and the test is SAT-SUBJ, then we want to truncate the letters on scores
	        	String str = (String)data[row][getNumber(col)];
	        	return (str.length() > 2 ? str.substring(0,2) : data[row][getNumber(col)]);
	        } else {
	        	return data[row][getNumber(col)];
	        }
	      }
	        
	      public Object getDataValue(int row, int col)
	        {
	        return data[row][col];
	        }


	      
	      public Object getTestValue(int row) {
	    	  // Data column 7 holds the test name. String.valueOf turns a null into "null" instead
	    	  // of throwing.
	    	  return String.valueOf(data[row][7]);
	      }
	      
  public Object getRecnumValue(int row) {
    // The record number always sits in the last data column, which is the hidden "Record" header.
    return data[row][headers.size() - 1];
  }

  public void setRecnumValue(Object value, int row) {
   data[row][headers.size() - 1] = value;
  }
	      
	      public String getColumnName(int col) {
	    	return headers.elementAt(getNumber(col)).toString();
	      }
	      
	      public String getColumnNameValue(int col)
	      {
	        return headers.elementAt(col).toString();
        }

          public Class getColumnClass(int c) {
		// the type of the first row's value stands for the whole column
	    Class myClass = getValueAt(0,c).getClass();
	    return myClass;
	}

	public boolean isCellEditable(int row, int col) {
            // col here is a view index and is not mapped through getNumber. View columns 1 and 2
            // are always read-only, and the rest follow isEditable.
            if (col >= 1 && col <= 2) {
	        return false;
            } else {
                return isEditable;
            }
	}

	       public void setValueAt(Object value, int row, int col) {
	         // Writes and update events both use the data column index, so they match what
	         // getValueAt reads.
	         data[row][getNumber(col)] = value;
	         fireTableCellUpdated(row, getNumber(col));
	       }

	     public void addRow(Object[][] obj) {
	 	    // The whole array is replaced, not appended to, and every listener is told the entire
	 	    // table changed.
	 	    data = (Object[][])obj;
	 	    fireTableDataChanged();
	     }
	     
	     public void removeRow(Object[][] obj) {
		 data = (Object[][])obj;
		 fireTableDataChanged();
	     }
	     
	   }
	}
