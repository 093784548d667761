package pams.grades;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Vector;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import pams.misc.DataLink;
import pams.misc.DisplayMessage;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.manualReader;

public class grPossFail {

	  private JLabel startingL,
	  				 endingL;
	  private JComboBox startingC,
	  					endingC,
	  					tmpCombo;
	  private DataLink dLink = null;
	  private static ResultSet rs = null;
	  private static String schoolDistrictS = "";
	  private static String userYear;
	  private static Color greenColor = new Color(102,153,153);
	  private static Color yellowColor = new Color(250, 251, 206);
	  private static Cursor defCur = new Cursor(Cursor.DEFAULT_CURSOR);
	  private static Cursor waitCur = new Cursor(Cursor.WAIT_CURSOR);
	  private static JFrame mainFrame;
	  private static JFrame wordFrame;
	  private static JComboBox districtCombo,
	  						   schoolCombo,
	  						   orderC;
	  private static JTextField yearjtf,
								dateFromjtf,
								dateTojtf;
	  private static JComboBox gradeFromcb,
							   gradeTocb;
	  private static JTextField alphaFactorjtf,
								minimumCoursejtf,
								minimumTotaljtf;
	  private static JTextArea wordjta;
	  private static String returnValue = System.getProperties().getProperty("line.separator");
	  private static JFrame gradeBox;
	  
	  	  
	  /**
	   * Each ordering refills both boxes. The starting box begins with "" and the ending box with
	   * "ZZZ", so the default range covers every name that sorts between them.
	   */
	  void orderC_actionPerformed(ActionEvent e)
	  {
	  				  startingL.setText("Starting Teacher/Counselor");
				      endingL.setText("Ending Teacher/Counselor");
				      startingC.removeAllItems();
				      endingC.removeAllItems();
				      startingC.addItem("");
				      endingC.addItem("ZZZ");
				      // An order value matching none of these leaves only the two default entries,
				      // under the teacher/counselor labels.
				      if(orderC.getSelectedItem().equals("Counselor Order"))
				      {
				          loadCounselorBoxes();
				      }
				      else if(orderC.getSelectedItem().equals("Homeroom Order"))
				      {
				          loadHomeTeaBoxes();
				      }
				      else if(orderC.getSelectedItem().equals("Advisor Order"))
				      {
				          loadAdvisorBoxes();
				      }
				      else if(orderC.getSelectedItem().equals("Club/Sport"))
				      {
				          loadClubs_Sports();
				      }
	  }

	  /**
	   * Appends the distinct advisors of current students for the chosen district, school and
	   * year. The "" / "ZZZ" entries added by the caller stay first.
	   */
	  public void loadAdvisorBoxes()
      {
		  DisplayMessage dspMsg = new DisplayMessage("Status", "Please Wait, loading up data", greenColor, yellowColor);
          String teacher = "";
          String stuYear = yearjtf.getText().trim();
          String schFrom = (String)schoolCombo.getSelectedItem();
          String district = (String)districtCombo.getSelectedItem();
          try 
          {
        	  // Rows with stold = 'Y' are left out. The query sorts the names, so both boxes list
        	  // them in the same order.
        	  PreparedStatement pstmt = dLink.prepareStatement("select distinct stadvisor from stu0001 where stdistrict = ? AND stschool = ? AND stold <> 'Y' AND styear = ? order by stadvisor",false);
        	  pstmt.setString(1,district);
        	  pstmt.setString(2,schFrom);
        	  pstmt.setString(3,stuYear);
        	  rs = pstmt.executeQuery();
        	  while(rs.next()) 
        	  {
        		  teacher = rs.getString("stadvisor");
        		  // Null advisors are skipped. Names are trimmed so they match the other entries
        		  // in the box.
        		  if(teacher != null) 
        		  {
        			  teacher = teacher.trim();
        			  startingC.addItem(teacher);
        			  endingC.addItem(teacher);
        		  }
        	  }
        	  rs.close();
        	  rs = null;
        	  pstmt.close();
        	  pstmt = null;
          } 
          catch (SQLException e) 
          {
        	  // On a database error the boxes keep whatever was added before the failure. The
        	  // status window is still closed below.
        	  System.out.println("SQL Exception: " + e);
          }
          dspMsg.dispose();
      }

      /**
       * Same as loadAdvisorBoxes, but it lists homerooms.
       */
      public void loadHomeTeaBoxes()
      {
    	  DisplayMessage dspMsg = new DisplayMessage("Status", "Please Wait, loading up data", greenColor, yellowColor);
          String teacher = "";
          String stuYear = yearjtf.getText().trim();
          String schFrom = (String)schoolCombo.getSelectedItem();
          String district = (String)districtCombo.getSelectedItem();
          try 
          {
        	  PreparedStatement pstmt = dLink.prepareStatement("select distinct sthomeroom from stu0001 where stdistrict = ? AND stschool = ? AND stold <> 'Y' AND styear = ? order by sthomeroom",false);
        	  pstmt.setString(1,district);
        	  pstmt.setString(2,schFrom);
        	  pstmt.setString(3,stuYear);
        	  rs = pstmt.executeQuery();
        	  while(rs.next()) 
        	  {
        		  teacher = rs.getString("sthomeroom");
        		  if(teacher != null) 
        		  {
        			  teacher = teacher.trim();
        			  startingC.addItem(teacher);
        			  endingC.addItem(teacher);
        		  }
        	  }
        	  rs.close();
        	  rs = null;
        	  pstmt.close();
        	  pstmt = null;
          } 
          catch (SQLException e) 
          {
        	  System.out.println("SQL Exception: " + e);
          }
          dspMsg.dispose();
      }

      /**
       * Same as loadAdvisorBoxes, but it lists counselors.
       */
      public void loadCounselorBoxes()
      {
    	  DisplayMessage dspMsg = new DisplayMessage("Status", "Please Wait, loading up data", greenColor, yellowColor);
          String stuYear = yearjtf.getText().trim();
          String schFrom = (String)schoolCombo.getSelectedItem();
          String district = (String)districtCombo.getSelectedItem();
          String teacher = "";
          try 
          {
        	  PreparedStatement pstmt = dLink.prepareStatement("select distinct stcounselor from stu0001 where stdistrict = ? AND stschool = ? AND stold <> 'Y' AND styear = ? order by stcounselor",false);
        	  pstmt.setString(1,district);
        	  pstmt.setString(2,schFrom);
        	  pstmt.setString(3,stuYear);
        	  rs = pstmt.executeQuery();
        	  while(rs.next()) 
        	  {
        		  teacher = rs.getString("stcounselor");
        		  if(teacher != null) 
        		  {
        			  teacher = teacher.trim();
        			  startingC.addItem(teacher);
        			  endingC.addItem(teacher);
        		  }
        	  }
        	  rs.close();
        	  rs = null;
        	  pstmt.close();
        	  pstmt = null;
          } 
          catch (SQLException e) 
          {
        	  System.out.println("SQL Exception: " + e);
          }
          dspMsg.dispose();
      }

	  /**
	   * This mode relabels the boxes as clubs and sports and clears them without the "" / "ZZZ"
	   * entries. Each box gets its own manual list.
	   */
	  public void loadClubs_Sports()
	  {
		  DisplayMessage dspMsg = new DisplayMessage("Status", "Please Wait, loading up data", greenColor, yellowColor);
		  startingL.setText("School Clubs");
          endingL.setText("School Sports");
          startingC.removeAllItems();
    	  endingC.removeAllItems();
    	  // The club list's manual code comes from the datatab row "stclub0". If that row is
    	  // missing, the code is "".
    	  tmpCombo = ComboLoader(getDatatabBook("stclub0"));
    	  int x = tmpCombo.getItemCount();
    	  for(int i=0;i<x;i++)
    	  {
    		  startingC.addItem(tmpCombo.getItemAt(i));
    	  }
    	  // Selecting "" only takes effect if the loaded list holds an empty item. Otherwise the
    	  // selection is left as it was.
    	  startingC.setSelectedItem("");
    	  tmpCombo = ComboLoader(getDatatabBook("stsport0"));
    	  int xx = tmpCombo.getItemCount();
    	  for(int ii=0;ii<xx;ii++)
    	  {
    		  endingC.addItem(tmpCombo.getItemAt(ii));
    	  }
    	  endingC.setSelectedItem("");
    	  dspMsg.dispose();
	  }

	  /**
	   * Returns the box built by manualReader for the given manual code. The new box created first
	   * is replaced by it.
	   */
	  private JComboBox ComboLoader(String code)
      {
          JComboBox tempBox = new JComboBox();
          manualReader boxLoader = new manualReader();
          tempBox = boxLoader.getBox(code);

          boxLoader = null;
          return tempBox;
      }

	  /**
	   * Looks up the manual code stored for a datatab element. It returns "" when there is no row,
	   * when the code is null, or on an SQL error (after a dialog). A found code is trimmed.
	   */
	  private String getDatatabBook(String dtVarName)
      {
          String tt = "";
          String dtQuery = null;
          String queryString = "select element, manualcode from datatab where element = ? limit 1";

          try
          {
              PreparedStatement pstmt = dLink.prepareStatement(queryString, false);
              pstmt.setString(1, dtVarName);
              rs = pstmt.executeQuery();
              // With no rows, first() leaves no current row, so getRow() gives 0 and the empty
              // code is returned.
              rs.first();
              int rows = rs.getRow();
              if(rows == 0)
              {
                  return tt;
              }
              if(rs.getString("manualcode") != null)
              {
                  tt = rs.getString("manualcode").trim();
              }
              rs.close();
              rs = null;
              pstmt.close();
              pstmt = null;
              queryString = null;
          }
          catch(SQLException e)
          {
              String message = "SQL Error: " + e;
              JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
          }
          return tt;

      }
			 
	  /**
	   * Returns the letter file one line per element, without line separators. A missing or
	   * unreadable file gives the lines read so far, which may be none.
	   */
	  public Vector getFileText()	  
	  {	  		  		  		  		  		 
			  
		  Vector formattedText = new Vector();
		  try
          {
				  String filename = "txt/grPossFailLetter.dat";		
			  	  FileReader reader = new FileReader(filename);
		          BufferedReader in = new BufferedReader(reader);
		          String line;
		          while ((line = in.readLine()) != null)
				  {
	  	     	  		formattedText.addElement(line);
				  }	
	  	      in.close(); 		  
          }
		  catch (FileNotFoundException e2)
          {
		  		System.out.println("File not found");
          }
          catch (IOException e1)
          {
		  		System.out.println("IO");
          }	  
		  
		  return formattedText;
	  }

	  /**
	   * Returns the whole letter with the platform line separator after every line, the last one
	   * included. For example, the lines "A" and "B" become "A" + sep + "B" + sep. A missing file
	   * shows a dialog and gives "".
	   */
	  private String getLetterText()
	  {
		  String theText = "";		  		 		  		  		  
	  	  String line = null;
  		  BufferedReader br;			  
		
          try
          {
  	     	  br = new BufferedReader(new FileReader("txt/grPossFailLetter.dat"));
  	     	  Vector stringVec = new Vector();
  			  while ((line = br.readLine()) != null)
  			  {
  		 		stringVec.addElement(line);
  			  }
  			  br.close();
			  if(stringVec.size() < 0)
			  {
				  theText = "";
			  }
			  else
			  {
			      for(int i=0;i<stringVec.size();i++)
			      {
				    theText += stringVec.elementAt(i).toString()+returnValue;
			       }

			  }

          }
		  catch (FileNotFoundException fnfe)
          {
		  		System.out.println(fnfe);
				JOptionPane.showMessageDialog(null,"The file, \"grPossFailLetter.dat,\" cannot be found");
				theText = "";
          }
          catch (IOException ioe)
          {
		  		System.out.println(ioe);
          }

		  return theText;
	  }

	  /**
	   * Overwrites the letter file with the text area's contents exactly as typed. The editor
	   * window is closed only after a successful write, so on an error the text is still open to
	   * retry.
	   */
	  private void getAndSave()
	  {
		  String newText = "";
	      newText = wordjta.getText();
	      if(newText != null)
	      {
			   try { //Write text to file
			   		FileWriter fw = new FileWriter("txt/grPossFailLetter.dat");
					PrintWriter pw = new PrintWriter(fw);
					// PrintWriter.write does not add a separator, so the saved text ends as the
					// text area does.
					pw.write(newText);
					fw.flush();
					fw.close();
					pw.close();
  	       		} catch (FileNotFoundException fnfe) {
	   				System.out.println(fnfe);
					JOptionPane.showMessageDialog(null,"The file, \"grPossFailLetter.dat,\" cannot be found!");
					return;
	   			} catch (IOException ioe) {
					System.out.println(ioe);
					return;
	   			}
			   JOptionPane.showMessageDialog(null, "Letter saved!", "File Saved", JOptionPane.INFORMATION_MESSAGE);
			   wordFrame.dispose();
		  }

	  }

	/**
	 * When schoolDistrictS is "900", every district with a sponsor row for userYear is listed.
	 * Otherwise the box holds only the user's own district.
	 */
	private JComboBox getDistricts() 
	{
		  JComboBox tempBox = new JComboBox();
		  if(schoolDistrictS.equals("900")) 
		  {
			  try 
				{
					// The local rs here hides the shared static one, so this lookup does not
					// disturb other users of it.
					PreparedStatement pstmt = dLink.prepareStatement("SELECT DISTINCT spdistrict FROM sponsor WHERE spdistrict IS NOT NULL AND spyear = ? ORDER BY spdistrict",false);
				  	pstmt.setString(1,userYear);
				  	ResultSet rs = pstmt.executeQuery();
					String tstr;
				
				  	if(rs.first())
				  	{
				  		do 
				  		{
							// A null district becomes "", so the box can hold an empty entry.
							tstr = (rs.getString("spdistrict") != null ? rs.getString("spdistrict").trim() : "");
							tempBox.addItem(tstr);
					
				  		} while(rs.next());
				  	}
					rs.close();
					rs = null;
					pstmt.close();
					pstmt = null;
				} catch (SQLException sqle) {
		
				}
		  }
		  else 
		  {
			  tempBox.addItem(schoolDistrictS);
		  }
		  return tempBox;
	 }

	/**
	 * Lists the schools for userYear, limited to the user's district unless schoolDistrictS is
	 * "900".
	 */
	private JComboBox getSchools() 
	{
		JComboBox tempBox = new JComboBox();
		try 
		{
			String sql = "SELECT DISTINCT spschool FROM sponsor WHERE spschool IS NOT NULL AND spyear = ? AND spdistrict = ? ORDER BY spschool";
			boolean allDistricts = schoolDistrictS.equals("900");
		  	if(allDistricts) 
		  	{
		  		sql = "SELECT DISTINCT spschool FROM sponsor WHERE spschool IS NOT NULL AND spyear = ? ORDER BY spschool";
		 	}
			PreparedStatement pstmt = dLink.prepareStatement(sql,false);
		  	pstmt.setString(1,userYear);
		  	// Parameter 2 exists only in the district-limited query, so it must be bound only in
		  	// that case.
		  	if(!allDistricts)
		  	{
		  		pstmt.setString(2,schoolDistrictS);
		  	}
		  	ResultSet rs = pstmt.executeQuery();
			String tstr;
			if(rs.first())
			{
            	do 
            	{	
	                tstr = (rs.getString("spschool") != null ? rs.getString("spschool").trim() : "");
					tempBox.addItem(tstr);
	            } while(rs.next());
        	}
			rs.close();
			rs = null;
			pstmt.close();
			pstmt = null;
		} 
    	catch (SQLException sqle) 
    	{
              
        }
		return tempBox;
	}

	
	/**
	 * Normalises a typed date into the field. For example, 6 digits "031524" becomes "03/15/24",
	 * and 8 digits "03152024" becomes "03/15/2024".
	 */
	public void showDate(JTextField datetxt)
	{
		String newDateStr = "", finDateStr = "";
		String curDateStr = datetxt.getText();

		if(curDateStr.length() == 6)
		{
			String month = curDateStr.substring(0,2);
  			String day = curDateStr.substring(2,4);
  			String year = curDateStr.substring(4,6);
  			curDateStr = month + "/" + day + "/" + year;
		}
		else if(curDateStr.length() == 8)
		{
			String month = curDateStr.substring(0,2);
  			String day = curDateStr.substring(2,4);
  			String year = curDateStr.substring(4,8);
  			curDateStr = month + "/" + day + "/" + year;
		}
		// An 8-digit input has become 10 characters by now and passes through here too, unchanged.
		// Any other 10-character input must have its separators at positions 2 and 5, so
		// "03-15-2024" becomes "03/15/2024".
		if(curDateStr.length() == 10)
		{
			String month = curDateStr.substring(0,2);
  			String day = curDateStr.substring(3,5);
  			String year = curDateStr.substring(6);
  			curDateStr = month + "/" + day + "/" + year;
		}
        if(curDateStr != null)
        {
            curDateStr = curDateStr.trim();
        }
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
        SimpleDateFormat mysqlFormat = new SimpleDateFormat("yyyy-MM-dd");
        GetADate newDate = new GetADate((String)curDateStr);
        newDateStr = newDate.UsersInputDate;
		// A null parse result becomes "" so FormatDate always receives a string.
		if(newDateStr == null)
		{
			newDateStr = "";
		}
      	FormatDate fd =  new FormatDate(newDateStr);
      	String formDateStr =  fd.returnFormattedDate;
      	finDateStr =  MiscFunctions.makeDate(formDateStr,"/",11,8,9);
		datetxt.setText(finDateStr);

	}
	
	/**
	 * Handles a single click only. Column 1 holds the student name and column 2 the id, and only a
	 * click in the name column opens that student's grades.
	 */
	public void mainTable_mousePressed(MouseEvent me, JTable table)
      {
		  String sid, student, test;
		  if(me.getClickCount() == 1)
          {
			  // The previous grade window is closed first, so at most one stays open from these
			  // clicks.
			  if (gradeBox != null) 
			  {
				  gradeBox.dispose();
			  }
        	  table.setCursor(waitCur);
        	  int myCol = table.getSelectedColumn();
              int myRow = table.getSelectedRow();
              test = table.getValueAt(myRow,1).toString();
              // A blank name marks an empty row, which is ignored.
              if(test.equals(""))
              {
            	  table.setCursor(defCur);
            	  return;
              }
              else
              {
                  if(myCol == 1)
                  {
                	  student = table.getValueAt(myRow,1).toString();
                	  sid = table.getValueAt(myRow,2).toString();
                  	  getGradeTable(student,sid);
				  }
              }
              table.setCursor(defCur);
          }

      }
	  
	  
	  /**
	   * Returns 1 when the form passes and 0 otherwise. Every failure shows a dialog and resets
	   * the main cursor.
	   */
	  private int checkIntegrity()
	  {
		  int tempInt = 1;
		  String message1 = "";
		  try
          {
			  // Both grade checks always run, so two bad grades show two dialogs.
			  Integer.parseInt(gradeTocb.getSelectedItem().toString());
		  }
		  catch (NumberFormatException nfe)
		  {
			  message1 = "Please enter a number for the grade field.";
			  JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
        	  mainFrame.setCursor(grPossFail.defCur);
	  		  tempInt = 0;
		  }
		  // Because an empty grade fails the number check, its "number" message appears before the
		  // empty-grade message further down.
		  try
          {
			  Integer.parseInt(gradeFromcb.getSelectedItem().toString());
		  }
		  catch (NumberFormatException nfe)
		  {
			  message1 = "Please enter a number for the grade field.";
			  JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
        	  mainFrame.setCursor(grPossFail.defCur);
	  		  tempInt = 0;
		  }

		  // From here on only the first empty field in this order is reported.
		  if(yearjtf.getText().toString().equals(""))
		  {
			  message1 = "Please enter a number for the year field.";
        	  JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
        	  mainFrame.setCursor(grPossFail.defCur);
			  tempInt = 0;
		  }
		  else if(dateFromjtf.getText().toString().equals(""))
		  {
			  message1 = "Please enter a date in the beginning date field.";
			  JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
        	  mainFrame.setCursor(grPossFail.defCur);
	  		  tempInt = 0;
		  }
		  else if(dateTojtf.getText().toString().equals(""))
		  {
			  message1 = "Please enter a date in the ending date field.";
			  JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
        	  mainFrame.setCursor(grPossFail.defCur);
	  		  tempInt = 0;
		  }

		  else if(gradeFromcb.getSelectedItem().toString().equals(""))
    	  {
        	  message1 = "Please enter a grade in the beginning grade field.";
			  JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
        	  mainFrame.setCursor(grPossFail.defCur);
	  		  tempInt = 0;
    	  }
		  else if(gradeTocb.getSelectedItem().toString().equals(""))
    	  {
        	  message1 = "Please enter a grade in the end grade field.";
			  JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
        	  mainFrame.setCursor(grPossFail.defCur);
	  		  tempInt = 0;
    	  }
	  	  else if(alphaFactorjtf.getText().toString().equals(""))
    	  {
        	  message1 = "Please enter a factor.";
			  JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
        	  mainFrame.setCursor(grPossFail.defCur);
	  		  tempInt = 0;
    	  }
		  else if(minimumCoursejtf.getText().toString().equals(""))
    	  {
        	  message1 = "Please enter a minimum for the course field.";
			  JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
        	  mainFrame.setCursor(grPossFail.defCur);
	  		  tempInt = 0;
    	  }
		  else if(minimumTotaljtf.getText().toString().equals(""))
    	  {
        	  message1 = "Please enter a minimum for the total field.";
			  JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
        	  mainFrame.setCursor(grPossFail.defCur);
	  		  tempInt = 0;
    	  }
		  return tempInt;
	  }

}
