package pams.finance;

import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

/**
 * Swing table window for district sales; tryFill applies a pending cell edit from the static
 * TrueValue, and DO_FINAL_TOTAL writes grand totals into the last column of the totals table.
 */
public class DistrictSalesSchedule extends JFrame implements Runnable {
  
  private int lastRow = 0;
  private int lastColumn = 0;
  public static String TrueValue = null;
  public DefaultTableModel model = new DefaultTableModel( SpecifyingRow,
    1);
  public JTable DistrictSalesTable = new JTable( sorter );
  private DefaultTableModel model3 = new DefaultTableModel(TotalsObj, DistrictSalesSchedule.columnNames);
  private JTextField TotalsT = new JTextField();
  private JTextField TotalsT2 = new JTextField();
  private JTextField TotalsT3 = new JTextField();
  private int recordRow;
  private int recordColumn;
  public static boolean ReadyFill = false;
  
  private int PROJ = 23;
  
  /**
   * Rows 0 and 2 are summed into their last column, row 1 gets row 2 minus row 0, and rows 3 and 4
   * (payments and unpaid) are summed the same way.
   */
  public void DO_FINAL_TOTAL()
  {
    int cols = model3.getColumnCount()-1;
    float  TotalItems = 0, TotalTotals = 0;
    float temp = 0, temp2 = 0;
    // Columns 0 and 1 are skipped, and so is the last column because cols is already count minus
    // one, so the grand total never adds itself back in.
    for (int i=2; i < cols; i++)
    {
      temp = 0;
      temp2 = 0;
      if ( i > 27 )
      {
        int i1 = 0;
      }
      try
      {
		  // The cell is cast to String, so a non-String value throws ClassCastException, which
		  // this catch does not handle; an empty string counts as zero.
		  String data = (String)model3.getValueAt(0, i);
		  if (!data.equals(""))
	         temp = Float.parseFloat(model3.getValueAt(0,i).toString().trim());
	  }
	  catch (NumberFormatException nfe)
	  {
		  displayError( nfe );
	  } // end catch

      try
      {
		  String data = (String)model3.getValueAt(2, i);
		  if (!data.equals(""))
	         temp2 = Float.parseFloat(model3.getValueAt(2,i).toString().trim());
	  }
	  catch (NumberFormatException nfe)
	  {
		  displayError( nfe );
	  } // end catch
      
      TotalItems += temp;
      TotalTotals += temp2;
    }
    
      // The result column is always the last column of model3, whatever value PROJ held before.
      PROJ = model3.getColumnCount()-1;
      Float Converter = new Float(TotalItems);
      String FinalTotal = Converter.toString();
        // Float.toString of a value below one, such as 0.5, starts with "0" and is written without
        // FormatString; 12.5 is formatted.
        if (!FinalTotal.startsWith("0"))
          FinalTotal = FormatString(FinalTotal);
      model3.setValueAt(FinalTotal, 0, PROJ);
      TotalsT.setText(FinalTotal);
      Converter = new Float(TotalTotals);
      FinalTotal = Converter.toString();
        if (!FinalTotal.startsWith("0"))
          FinalTotal = FormatString(FinalTotal);
      model3.setValueAt(FinalTotal, 2, PROJ);
      TotalsT3.setText(FinalTotal);
      // Row 1 is derived, not read: with row 0 totalling 40.0 and row 2 totalling 100.0 it
      // receives 60.0.
      Converter = new Float(TotalTotals - TotalItems );
      FinalTotal = Converter.toString();
        if (!FinalTotal.startsWith("0"))
          FinalTotal = FormatString(FinalTotal);
      model3.setValueAt(FinalTotal, 1, PROJ);
      TotalsT2.setText(FinalTotal);
      
      // sum the Payments and Amt Unpaid rows
      
    	double totalPayments = 0;
    	double totalUnpaid = 0;
    	// Unlike the loop above, this one reaches the last column, so a number already sitting in
    	// PROJ for rows 3 or 4 is added into the new total.
    	for (int a=2; a<model3.getColumnCount(); a++) {
    		double catPayment = 0;
    		double catUnpaid = 0;
    		try {
    			// Any failure, whether null, non-String or unparsable, counts as zero, so bad
    			// cells never stop the sum.
    			catPayment = Double.parseDouble((String)model3.getValueAt(3,a));
           	}
    		catch (Exception e) { catPayment = 0; }
    		try {
    			catUnpaid = Double.parseDouble((String)model3.getValueAt(4,a));
    		}
    		catch (Exception e) { catUnpaid = 0; }
    			
    		totalPayments += catPayment;
    		totalUnpaid   += catUnpaid;
    	}  
    	System.out.println("totalPayments = "+totalPayments);
    	System.out.println("totalUnpaid   = "+totalUnpaid);
    	
    	String totalPaymentsS = FormatString(Double.toString(totalPayments));
    	String totalUnpaidS   = FormatString(Double.toString(totalUnpaid));
    	model3.setValueAt(totalPaymentsS,3,PROJ);
    	model3.setValueAt(totalUnpaidS,  4,PROJ);
    	
      
  }
  
  /**
   * Maps a digit or a letter to a one-character string, upper-casing letters; any other char gives
   * "" rather than null.
   */
  String TurnString(char key)
  {
    String returnedString = null;

    switch(key)
    {

      case '0':
        returnedString = "0";
        break;

      case '1':
        returnedString = "1";
        break;

      case '2':
        returnedString = "2";
        break;

      case '3':
        returnedString = "3";
        break;

      case '4':
        returnedString = "4";
        break;

      case '5':
        returnedString = "5";
        break;

      case '6':
        returnedString = "6";
        break;
      
      case '7':
        returnedString = "7";
        break;

      case '8':
        returnedString = "8";
        break;

      case '9':
        returnedString = "9";
        break;

      case 'A':
      case 'a':
        returnedString = "A";
        break;

      case 'B':
      case 'b':
        returnedString = "B";
        break;

      case 'C':
      case 'c':
        returnedString = "C";
        break;

      case 'D':
      case 'd':
        returnedString = "D";
        break;

      case 'E':
      case 'e':
        returnedString = "E";
        break;

      case 'F':
      case 'f':
        returnedString = "F";
        break;

      case 'G':
      case 'g':
        returnedString = "G";
        break;

      case 'H':
      case 'h':
        returnedString = "H";
        break;

      case 'I':
      case 'i':
        returnedString = "I";
        break;

      case 'J':
      case 'j':
        returnedString = "J";
        break;

      case 'K':
      case 'k':
        returnedString = "K";
        break;

      case 'L':
      case 'l':
        returnedString = "L";
        break;

      case 'M':
      case 'm':
        returnedString = "M";
        break;

      case 'N':
      case 'n':
        returnedString = "N";
        break;

      case 'O':
      case 'o':
        returnedString = "O";
        break;

      case 'P':
      case 'p':
        returnedString = "P";
        break;

      case 'Q':
      case 'q':
        returnedString = "Q";
        break;

      case 'R':
      case 'r':
        returnedString = "R";
        break;

      case 'S':
      case 's':
        returnedString = "S";
        break;

      case 'T':
      case 't':
        returnedString = "T";
        break;
      
      case 'U':
      case 'u':
        returnedString = "U";
        break;
        
      case 'V':
      case 'v':
        returnedString = "V";
        break;
        
      case 'W':
      case 'w':
        returnedString = "W";
        break;
        
      case 'X':
      case 'x':
        returnedString = "X";
        break;
        
      case 'Y':
      case 'y':
        returnedString = "Y";
        break;
      
      case 'Z':
      case 'z':
        returnedString = "Z";
        break;

      default:
        returnedString = "";
        break;
    }

    return returnedString;

    }
  
public void setProgramTitle()
{
      String titleS = "District Sales Schedule";
      String programS = "Program: DistrictSalesSchedule vers 1.0.6XYZ";

      String fullTitle = titleS + programS;

      setTitle("District Sales Schedule                                            Program: District Sales Schedule vers 1.0.6XYZ");
}
  
  /**
   * Expects TrueValue as "value:row:col". It clears ReadyFill first so one pending value is
   * applied only once.
   */
  public void tryFill() {
    System.out.println("ReadyFill:" + ReadyFill + "  TrueValue: " + TrueValue);
    ReadyFill = false;
    if(TrueValue != null) //fill in this data
    {
        String temp = TrueValue;
        int indexMark = 0, indexMark2 = 0;
        String TrueValueS = "";
        String recordRowS = "";
        String recordColS = "";
        
        indexMark = temp.indexOf(':', 0);
        if(indexMark > -1) {
          
          TrueValueS = temp.substring(0,indexMark);
          if(temp.length() > indexMark + 1) {
            // With no second ':' indexMark2 is -1 and substring throws
            // StringIndexOutOfBoundsException.
            indexMark2 = temp.indexOf(':', indexMark+1);
            recordRowS = temp.substring(indexMark+1,indexMark2);
          }
          
          if(temp.length() > indexMark2 + 1) {
            recordColS = temp.substring(indexMark2+1,temp.length());
            recordRow = Integer.parseInt(recordRowS);
            recordColumn = Integer.parseInt(recordColS);
            
            
	      // The column text is parsed into recordRow and the row text into recordColumn, undoing
	      // the direct parse above; a leading '$' is stripped and blank parts become 0.
	      String CurrentAmountS = recordColS;

	      if(CurrentAmountS != null) 
	      {
	        if(CurrentAmountS.equals("")) 
	        {
	          CurrentAmountS = "0";
	        } 
	        else 
	        {
	          if(CurrentAmountS.charAt(0) == '$') 
	          {
	            CurrentAmountS = CurrentAmountS.substring(1,CurrentAmountS.length());
	          }
	           CurrentAmountS = CurrentAmountS.trim();
	        }
	      } 
	      else 
	      {
	        CurrentAmountS = "0";
	      }
  
	      recordRow = Integer.parseInt(CurrentAmountS.trim());
	      
	      CurrentAmountS = recordRowS;

	      if(CurrentAmountS != null) 
	      {
	        if(CurrentAmountS.equals("")) 
	        {
	          CurrentAmountS = "0";
	        } 
	        else 
	        {
	          if(CurrentAmountS.charAt(0) == '$') 
	          {
	            CurrentAmountS = CurrentAmountS.substring(1,CurrentAmountS.length());
	          }
	           CurrentAmountS = CurrentAmountS.trim();
	        }
	      } 
	      else 
	      {
	        CurrentAmountS = "0";
	      }
  
	      recordColumn = Integer.parseInt(CurrentAmountS.trim());            
            
          }
        
        // TrueValueS is already exactly indexMark characters long, so this leaves it unchanged.
        if(indexMark > -1) {
          TrueValueS = TrueValueS.substring(0,indexMark);
        }
        
	      if(TrueValueS == null)
	        TrueValueS = "";
          
		  // The same value goes to both the model and the table view; with a sorter the view's row
		  // and column indexes may map to different model cells.
		  model.setValueAt(TrueValueS,recordRow,recordColumn);
		  DistrictSalesTable.setValueAt(TrueValueS,recordRow,recordColumn);
          
		  float totalamt = 0;
          // Sums row recordRow across columns 1 to count minus two, with non-numeric or empty
          // cells counted as zero, so the last column, the total, is left out.
          for(int a=1; a<DistrictSalesTable.getColumnCount()-1; a++)
          {
            String value = "";    
		    if( DistrictSalesTable.getValueAt(recordRow, a) != null)
                value = DistrictSalesTable.getValueAt(recordRow, a).toString();  //get the string
                System.out.println("Value = " + value);
                float amount = 0;
                try {
                  amount = Float.parseFloat(value);    //turn it into value
                }
                catch(NumberFormatException nfe) { amount = 0; }
                totalamt += amount;    //dump it into a single value
            }    //end of for
              
            int totalpos = 0;
            // If several columns are named "Totals" the last one wins; if none is, the sum lands
            // in column 0.
            for(int a=0; a<model.getColumnCount(); a++)    //find the Totals column
            {
              String columnName = model.getColumnName(a);
              if(columnName.equals("Totals"))
                totalpos = a;
            }
          
            model.setValueAt(totalamt,recordRow,totalpos);    
          
          // Reset so the same edit is not applied again; TrueValue becomes "" rather than null, so
          // a later call still takes the parsing branch.
          lastColumn = -1;
          lastRow = -1;
          TrueValue = "";
        }
        else {
          // A value with no ':' only blanks the cell at the previously recorded row and column.
          String tempValue = "";
          DistrictSalesTable.setValueAt(tempValue,recordRow,recordColumn);
        }
    } 
    else {
      Object tempValue = "";
      DistrictSalesTable.setValueAt(tempValue,recordRow,recordColumn);
    }
  }
}
