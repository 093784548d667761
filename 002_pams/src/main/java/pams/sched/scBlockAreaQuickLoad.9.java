package pams.sched;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.MiscFunctions;
import pams.misc.VOV2MDObjectArray;
import pams.misc.miscStudList;
import pams.misc.showDialog;




public class scBlockAreaQuickLoad extends JFrame {

    private DataLink dl;
	private ResultSet rs;

    private boolean Insert;
    private boolean half;
    private boolean showcommentsBool;
    private boolean resetblknoBool;
    private boolean hasHeaderRecordBool;

    private String Course;
    private String htea;
    private String schoolNumberS;
    private String schoolDistrictS;
    private String origblocknoS;
    
    private Master master;
    scTeaGridQuickLoad resourceDialog;
    private miscStudList studList;
    
    private JTable schedTable1;
    private JTable schedTable2;
    private JTable schedTable3;
    private JTable schedTable4;

    private Vector schedRowDataV;
    private Vector extraRowsV;
	
    private ResultSet NoQuery;
    private ResultSet CentralQuery;
    private ResultSet CentralQuery2;
    
    private boolean justDeleted;
    private boolean InsertingRotation;

    private String oblockGrade;
    private String blname;
    private String blockGrade;
    private String HRTea;
    private String Order;
    private String oldSection;

    private int spot;
    private int row;
    private int schedrowCnt;
    private int lastPeriod;
    private int repeatCount;
    private int FinalRepeatCount;
    private int rotatingRow;
    private int ComparedSpot;
    private int smallHeight;
    
    private JCheckBox yesCopyGP1GP2CB;
    private JCheckBox yesShowOnlyGradeCB;
    private JCheckBox yesShowAnyGPCB;
    private JCheckBox yesSchoolCB;

    private String UniversalBlockNo;
    private String UniversalSchool;
    private String UniversalDistrict;
    private String UniversalYear;
    private JDialog blockDeDial;
    private String period;

    private boolean FirstAct;
    private boolean copyGP1GP2;
    private boolean onlyGradeMast;
    private boolean anyGPMast;
    private boolean yesSchoolCBBool;
    JCheckBox ChangeResourceCB;
	private VOV2MDObjectArray objArray;
	

    private schedTableModel schedModel1;
    private schedTableModel schedModel2;
    private schedTableModel schedModel3;
    private schedTableModel schedModel4;
	
	boolean finished;
    private boolean wasRotated;

    private String originalPeriod;
    private String Permit;
	private JFrame parent;
	public static int sortcol = 2;
	private boolean justRan;
	private boolean alreadyChecked;

  
	
	
	
	
	
    private void TableAction(JTable localTable, int Table) {
	  spot = localTable.getSelectedColumn();
	  if (spot != 5)
	  {
		  justDeleted = false;
	  }
	  row = localTable.getSelectedRow();
	  if (row >= 0 && spot >= 0) {
		if (spot == 5) {
		  Object Course = localTable.getValueAt(row, 2);
		  Object oldSect = localTable.getValueAt(row, 5);

		  resetblknoBool = false;
		  String msgS = "Are You Sure You Wish To Delete This Record ?\n\n"
				         + Course.toString() + "  " + oldSect.toString();
		  if (isLastScheduledSection()) {
			if (origblocknoS.equals("")
			     || ( ! origblocknoS.equals("")
			           && ! hasHeaderRecordBool) ) {
			  msgS = msgS
				        + "\n\nYou are about to delete the last section for this"
				        + "\nblock.  If you delete these sections, and EXIT this"
				        + "\nmaintenance program, you will need to re-enter"
				        + "\nthe block which may result in the assignment of"
				        + "\na DIFFERENT BLOCK NUMBER which would require"
				        + "\nscheduling the students to the new block number."
				        + "\n\nAre you sure you wish to continue with the deletion?";
			  resetblknoBool = true;
			}
		  }
		  int n = JOptionPane.showConfirmDialog(this, msgS,
		                                        "Record Deletion",
		                                        JOptionPane.OK_CANCEL_OPTION);
		  if ( n == JOptionPane.YES_OPTION) {
			n = -2;
			String ExecuteS =
			"DELETE FROM blocks WHERE blyear='"
			+ UniversalYear
			+ "' and "
			+ "blresec = '"
			+ oldSect.toString()
			+ "' and blno = "
			+ UniversalBlockNo
			+" and blcorgp = '"
			+ Table
			+ "' "
			+ "and bldistrict='"
			+ UniversalDistrict
			+ "' and "
			+ "blschool = '"
			+UniversalSchool
			+"' "
			;

			int delI = Execute(ExecuteS);
			if (resetblknoBool) {
			  if (delI > 0) {
				if (HRTea.length() > 0) {
				  blockDeDial.setTitle("HRM:" + HRTea + "  GD:" + blockGrade
						+ "  BLK:" + "  "
						+ UniversalYear + "  scBlockAreaQuickLoad " + getVersion());
				}
				else {
				  blockDeDial.setTitle("BNM:" + htea +"  " + blname.trim()
								+"  GD:" + blockGrade
								+"  BLK:  "
								+ UniversalYear + "  scBlockAreaQuickLoad " + getVersion());

				}
			  }
			}
			int classPeriod = row + 1;
			if (classPeriod < 9) {
			  localTable.setValueAt("0" + classPeriod, row, 0);
			}
			else {
			  localTable.setValueAt("", row, 0);
			}
			localTable.setValueAt("", row, 1);
			localTable.setValueAt("", row, 2);
			localTable.setValueAt("", row, 3);
			localTable.setValueAt("", row, 4);
			localTable.setValueAt("", row, 5);
			localTable.setValueAt("", row, 6);

		  }
		}
		else {
		  if (spot > 3) {
			String titleCourse = "";
			String titleCount = "";
			String oldSection = "";
			Object Course = localTable.getValueAt(row, 2);
			Object oldSect = localTable.getValueAt(row, 5);
			if (oldSect != null) {
			  oldSection = oldSect.toString().trim();
			} else {
			  oldSection = "";
			}
			if (Course != null) {
			  if (Course.toString().trim().length() > 10) {
				titleCourse = Course.toString().trim().substring(0, 10);
			  } else {
				titleCourse = Course.toString().trim();
			  }
			} else {
			  titleCourse = "";
			}
			titleCourse = titleCourse.toLowerCase();
			titleCourse = titleCourse.substring(0, titleCourse.length() - 2);

			String Title = titleCourse + " SEC: " + oldSection;
			try {
			  if (studList != null) {
				studList.disposeDialogs();
			  }
			} catch (Exception closeslist) {
			  closeslist.printStackTrace();
			}
			studList = null;
			studList = new miscStudList(this, master, UniversalYear, schoolDistrictS,schoolNumberS);
			studList.fillStuds(oldSection, Title, UniversalYear,
						   new Integer(Table).toString(), schoolDistrictS,schoolNumberS);
		  } else {
			Order = "";
			Object oldSectObj = localTable.getValueAt(row, spot);
			if (oldSectObj != null) {
			  oldSection = oldSectObj.toString().trim();
			}

			int newrow = row + 1;
			if (oldSection.equals("")) {
			  spot = 0;
			  oldSection = "0" + newrow;
			}
				switch (spot) {
				case 0:
				  Order = "ORDER BY reperiod, recourse";
				  sortcol = 1;
				  break;
				case 1:
				  Order = "ORDER BY reroom, reperiod";
				  sortcol = 2;
				  break;
				case 2:
				  Order = "ORDER BY recourse, reperiod";
				  sortcol = 3;
				  break;
				case 3:
				  Order = "ORDER BY reteacher, reperiod";
				  sortcol = 4;
				  break;
                default:
                  Order = "ORDER BY recourse, reperiod";
                  break;
                }
				if (resourceDialog != null) {
				  try {
					resourceDialog.disposeDialogs();
					resourceDialog.dispose();
					resourceDialog = null;
				  } catch (Exception closeresodiaex3) {
					System.out.println("in scBlockAreaQuickLoad.java, exception closeresodiaex3 is:  " + closeresodiaex3.getMessage());
				  }
				}
              resourceDialog = new scTeaGridQuickLoad(parent, master,
                                                      ChangeResourceCB,                                                    
                                                      "Don't Load Table",
                                                      UniversalDistrict,
                                                      UniversalSchool,
                                                      UniversalYear,
                                                      showcommentsBool);
                onlyGradeMast = yesShowOnlyGradeCB.isSelected();
                anyGPMast = yesShowAnyGPCB.isSelected();
                copyGP1GP2 = yesCopyGP1GP2CB.isSelected();
                yesSchoolCBBool = yesSchoolCB.isSelected();


				if (FirstAct) {
				  FirstAct = false;
				  resourceDialog.MasterTable(oldSection,
											 Order, 
											 Table, 
											 sortcol,
											 oblockGrade, 
											 yesSchoolCBBool, 
											 onlyGradeMast, 
											 anyGPMast ,
                                             UniversalSchool, 
                                             UniversalYear);
				  resourceDialog.scrollToRow(oldSection,sortcol);
				  resourceDialog.show();
				  justRan = true;
				}
				else {
				  if ( !justRan) {
					  resourceDialog.MasterTable(oldSection,
							  Order,
							  Table,
							  sortcol,
							  oblockGrade,
                              yesSchoolCBBool, 
                              onlyGradeMast, 
                              anyGPMast ,
                              UniversalSchool, 
                              UniversalYear);
					  resourceDialog.scrollToRow(oldSection,sortcol);
					  resourceDialog.show();


				  }
				  else {
					localTable.getSelectionModel().clearSelection();



				  }
				}
		  }
            }
        }
    }


	
	
	
	
	
    private String getValue(String field) {
	  String value = "";
	  
        try {
            value = rs.getString(field).trim();
            if (value == null || value.equals("null")) {
                return "";
            }
            else {
              return value;
            }
        }
	  catch(NullPointerException npe) {
            return "";
        }
        catch (SQLException sqle) {
            return "";
        }


    }
	
	
    private String getCentralValue(String field) {
      String value = new String(" ");
	  

        try {
            value = CentralQuery.getString(field).trim();
            if (value == null || value.equals("null")) {
                return "";
            }
            else {
              return value;
            }
        }
	  catch(NullPointerException npe) {
            return "";
        }
        catch (SQLException sqle) {
            return "";
        }
    }
	
	
    private String getCentralValue2(String field) {
	  String value = "";

	  
        try {
            value = CentralQuery2.getString(field).trim();
            if (value == null || value.equals("null")) {
                return "";
            }
            else {
              return value;
            }
        }
	  catch(NullPointerException npe) {
            return "";
        }
        catch (SQLException sqle) {
      	  return "";
        }


    }
	

    public void getSched(int TCount) {
      try {
        this.extraRowsV = new Vector(1, 1);
        rotatingRow = 7;
        repeatCount = 0;
        FinalRepeatCount = 0;
        InsertingRotation = false;
        String Group = "";
        String SectionNumber = "";
        String lastSectionNumber = "";
        switch (TCount) {
        case 1:
          Group = "regp1";
          break;
        case 2:
          Group = "regp2";
          break;
        case 3:
          Group = "regp3";
          break;
        case 4:
          Group = "regp4";
          break;
        default:
          Group = "regp1";
          break;
        }
        String schedQuery = "";
        schedQuery = "SELECT blcorpd, blroom, blcor, bltea, blload,  blresec, bldow FROM blocks WHERE blyear='"
                     + UniversalYear
                     + "' and blcorgp = '" + new Integer(TCount).toString()
                     + "' AND blno = " + UniversalBlockNo
                     + " AND blschool = '" + UniversalSchool
                     + "' AND bldistrict = '" + UniversalDistrict
                     + "' ORDER BY blcorpd, blresec";
        try {
          ComparedSpot = 0;
          schedrowCnt = 0;
          lastPeriod = 0;
          int schedmyCol = 0;
          int schedmyRow = 0;
          rs = dl.executeQuery(schedQuery, false);
          if (rs == null) {
            String message1 = "Please check the \"Student Master\" and \"schedprd\" tables.";
            JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
            return;
          }
          if (!rs.first()) {
            if (TCount > 2) {
              smallHeight = 50;
            }
            return;
          }
        }
        catch (SQLException sqle) {}

        schedrowCnt = 0;
        // sections sharing a period already shown are collected here and appended after the period rows
        Vector extraRowsV = new Vector(1, 1);
        int periodi = 1;
        int lastPeriodi = 0;
        int southExtras = 8;
        try {
          try {
            schedRowDataV = new Vector(1, 1);
            Vector tempV = new Vector(1, 1);
            do {
              tempV = new Vector(1, 1);
              boolean pass = true;
              String period = getValue("blcorpd");
              try {
                periodi = Integer.parseInt(period);
              }
              catch (NumberFormatException nfe) {}
              // fill in empty rows for periods with no scheduled section
              while (lastPeriodi + 1 < periodi && lastPeriodi + 1 < 9) {
                lastPeriodi++;
                String pdS = String.valueOf(lastPeriodi);
                if (pdS == null) {
                  pdS = "";
                }
                pdS = pdS.trim();
                if (!pdS.equals("") && pdS.length() < 2) {
                  pdS = "0" + pdS;
                }
                tempV.addElement(pdS);
                tempV.addElement("");
                tempV.addElement("");
                tempV.addElement("");
                tempV.addElement("");
                tempV.addElement("");
                tempV.addElement("");
                tempV.addElement("");
                schedRowDataV.addElement(tempV);
                schedrowCnt++;
                tempV = new Vector(1, 1);
              }
              String msectionS = getValue("blresec");
              if (msectionS == null) {
                msectionS = "";
              }
              msectionS = msectionS.trim();
              String loadcntS = getResoLoad(UniversalYear, UniversalDistrict, UniversalSchool, msectionS, Group);
              if (loadcntS == null) {
                loadcntS = "";
              }
              loadcntS = loadcntS.trim();
              if (loadcntS.equals("")) {
                loadcntS = "0";
              }
              String pdS = String.valueOf(periodi);
              if (pdS == null) {
                pdS = "";
              }
              pdS = pdS.trim();
              if (!pdS.equals("") && pdS.length() < 2) {
                pdS = "0" + pdS;
              }
              tempV.addElement(pdS);
              tempV.addElement(getValue("blroom"));
              tempV.addElement(getValue("blcor"));
              tempV.addElement(getValue("bltea"));
              tempV.addElement(loadcntS);
              tempV.addElement(msectionS);
              tempV.addElement(getValue("bldow"));
              if (lastPeriodi == periodi) {
                extraRowsV.addElement(tempV);
              }
              else {
                lastPeriodi = periodi;
                schedRowDataV.addElement(tempV);
              }
              schedrowCnt++;
            } while (rs.next());
          }
          catch (SQLException ex) {}
        }
        catch (NullPointerException npe) {}

        // empty rows for the remaining periods up to 8
        Vector emptyVP = new Vector(1, 1);
        lastPeriodi++;
        while (lastPeriodi < 9) {
          emptyVP = new Vector(1, 1);
          for (int i = 0; i < 7; i++) {
            if (i == 0) {
              emptyVP.addElement("0" + lastPeriodi);
            }
            else {
              emptyVP.addElement("");
            }
          }
          lastPeriodi++;
          schedRowDataV.addElement(emptyVP);
          schedrowCnt++;
        }
        for (int j = 0; j < extraRowsV.size(); j++) {
          schedRowDataV.addElement((Vector) extraRowsV.elementAt(j));
          schedrowCnt++;
        }
        // pad the table to 25 rows
        Vector emptyV = new Vector(1, 1);
        for (int i = 0; i < 7; i++) {
          emptyV.addElement("");
        }
        if (schedrowCnt > 0) {
          while (schedrowCnt < 25) {
            schedRowDataV.addElement(emptyV);
            schedrowCnt++;
          }
        }
      }
      catch (Exception getschedex) {
        System.out.println("in method getSched(), exception getschedex is:  " + getschedex);
        showDialog getschedexshowdialog = new showDialog(getContentPane(),
                                                         "Problem getting schedule\n\nERROR:\n\n" + getschedex.getMessage(), true);
      }
      catch (OutOfMemoryError err) {
        System.err.println("in scBlockAreaQuickLoad.java, method getSched(), exception OutOfMemoryError - err is:  " + err);
      }
    }

	
    private void Query(String Query) {
        try {
          try {
            CentralQuery = dl.executeQuery(Query, false);
          }
          catch (SQLException e) {
            SQLException ex = e;
            for ( ; ex != null; ex = ex.getNextException()) {
              String message3 = "SQL Exception Actual Query Time(line 2277): " +
                  ex.getMessage();
            }
            return;
          }
		}
		catch(Exception queryex) {
		  queryex.printStackTrace();
		  System.out.println("in scBlockAreaQuickLoad.java, method Query(), exception queryex is:  " + queryex);
		  showDialog queryexshowdialog = new showDialog(getContentPane(), 
														"Query error:\n\n" + queryex.getMessage()+
														"\n\nQuery was:\n\n" + Query, true);			
		}
		catch(OutOfMemoryError err) {
		  err.printStackTrace();
		  System.err.println("in scBlockAreaQuickLoad.java, method Query(), exception OutOfMemoryError - err is:  " + err);
		}
	}

	
    private void Query2(String Query) {
		try {
		  System.out.println("****** inside Query2(String Query), Query is:  " + Query);
          try {
            CentralQuery2 = dl.executeQuery(Query, false);
          }
          catch (SQLException e) {
            SQLException ex = e;
            for ( ; ex != null; ex = ex.getNextException()) {
              String message3 = "SQL Exception Actual Query Time(line 2277): " +
                  ex.getMessage();
            }
            return;
          }
		}

		catch(Exception query2ex) {
		  System.out.println("in scBlockAreaQuickLoad.java, method Query2(), exception query2ex is:  " + query2ex);
		  showDialog query2exshowdialog = new showDialog(getContentPane(), 
														 "Query2 error:\n\n" + query2ex.getMessage()+
														 "\n\nQuery was:\n\n" + Query, true);			
		}
		catch(OutOfMemoryError err) {
		  System.err.println("in scBlockAreaQuickLoad.java, method Query2(), exception OutOfMemoryError - err is:  " + err);
		}
    }
	
	
    private void NoQuery(String Query) {
	  try {
        try {
          NoQuery = dl.executeQuery(Query, false);
        }
        catch (SQLException e) {
          SQLException ex = e;
          for ( ; ex != null; ex = ex.getNextException()) {
            String message3 = "SQL Exception Actual Query Time(line 2277): " +
                ex.getMessage();
          }
          return;
        }
      }
	  
      catch(Exception noqueryex) {
		System.out.println("in scBlockAreaQuickLoad.java, method NoQuery(), exception noqueryex is:  " + noqueryex);
        showDialog noqueryexshowdialog = new showDialog(getContentPane(), 
														"NoQuery error:\n\n" + noqueryex.getMessage()+
														"\n\nQuery was:\n\n" + Query, true);

      }
	  
      catch(OutOfMemoryError err) {
		System.err.println("in scBlockAreaQuickLoad.java, method NoQuery(), exception OutOfMemoryError - err is:  " + err);
      }
	}
	
	
    private int Execute(String Exe) {
      int rowCount = 0;
	  
	  try {
		if ( ! Permit.equals("RW") ) {
		  JOptionPane.showMessageDialog(this,
		  "Permission Denied. Contact your Administrator if you feel this is incorrect.",
										"ACCESS DENIED", JOptionPane.INFORMATION_MESSAGE);
		  return 0;
		}
	  
		try {
		  rowCount = dl.executeUpdate(Exe, false);
		}
		catch(Exception exeerrorex) {
		  exeerrorex.printStackTrace();
		  System.out.println("in Execute, exception exeerrorex is:  " + exeerrorex.getMessage());
        showDialog exeerrorexshowdialog = new showDialog(getContentPane(), "DBase Execute error:\n\n" + exeerrorex.getMessage(), true);

		}
	  }
      catch(Exception Executeex) {
		System.out.println("in scBlockAreaQuickLoad.java, method Execute(), exception Executeex is:  " + Executeex.getMessage());
        showDialog Executeexshowdialog = new showDialog(getContentPane(), 
														"Execute error:\n\n" + Executeex.getMessage()+
														"\n\n'Exe' was:\n\n" + Exe, true);
      }
	  
      catch(OutOfMemoryError err) {
		System.err.println("in scBlockAreaQuickLoad.java, method Execute(), exception OutOfMemoryError - err is:  " + err);
      }
      return rowCount;
    }
	

    class schedTableModel extends AbstractTableModel {
        public schedTableModel(Vector listVector, Vector head) {
              	data = objArray.fixVector(listVector, listVector.size(), head.size());
            	headers = head;
        }
        public int getRowCount() {
            int rowlength=0;
            try {
                rowlength = data.length;

            } catch (NullPointerException npe) {
				System.out.println("Ran into a null pointer exception in getRowCount()");
            }
            return rowlength;
        }
        public int getColumnCount() { return headers.size(); }
        public Object getValueAt(int row,int col) {
            if (row > getRowCount() || col > getColumnCount()) {
                return "";
            }
            else {
            	Object value = data[row][col];
				return value;

            }
        }
        public String getColumnName(int col) { 
        	String s = (String)headers.get(col);
            if (MiscFunctions.isEmptyOrNull(s)) {
            	s = "";
            }
            return s; 
        }
        public Class getColumnClass(int c) { return getValueAt(0,c).getClass(); }
        public boolean isCellEditable(int row, int col) { return false;}


        public void setValueAt(Object value, int row, int col) {
            if (row > getRowCount() || col > getColumnCount()) {

            }
            else {
                data[row][col] = value;
                fireTableCellUpdated(row,col);
            }
        }
        private Object[][] data = null;
        private Vector headers = null;
    }
	
	
	
    private void displaySavedSchedule(int table, int row, String classCount,
									  String Period, String Teacher,
									  String Room, String Course, String Section, String Dow)
    {
        originalPeriod = Period;
		alreadyChecked = false;
        finished = false;
        wasRotated = false;
		
        Insert = false;
        switch (table) {
        case 1:
            insertCourse(schedModel1, table, row, Section, classCount, Teacher, Course, Room, Period, Dow);

            if (copyGP1GP2 && !wasRotated && !half) {
                insertCourse(schedModel2, table + 1, row, Section, classCount, Teacher, Course, Room, Period, Dow);
            }
            break;
        case 2:
            insertCourse(schedModel2, table, row, Section, classCount, Teacher, Course, Room, Period, Dow);
            break;
        case 3:
            insertCourse(schedModel3, table, row, Section, classCount, Teacher, Course, Room, Period, Dow);
            if (copyGP1GP2 && !wasRotated && !half) {
                insertCourse(schedModel4, table + 1, row, Section, classCount, Teacher, Course, Room, Period, Dow);

            }
            break;
        case 4:
            insertCourse(schedModel4, table, row, Section, classCount, Teacher, Course, Room, Period, Dow);
            break;
        }
    }

	
	
    private Object getTableValue(int table, int row, int col) {
      Object retValue = "";
      try {
        try {
          switch (table) {
            case 1:
            retValue = schedTable1.getValueAt(row, col);
            break;
            case 2:
            retValue = schedTable2.getValueAt(row, col);
            break;
            case 3:
            retValue = schedTable3.getValueAt(row, col);
            break;
            case 4:
            retValue = schedTable4.getValueAt(row, col);
            break;
            default:
            break;
          }
        }
        catch (NullPointerException npe) {
        }
      }
      catch (ArrayIndexOutOfBoundsException aioobe) {}
      catch(Exception exc) {

      }
      return retValue;
    }
	

}
