package pams.sched;
import PamsCoreLib.misc.PCLDataLink;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.TableColumn;
import pams.misc.TableSorter;
import pams.misc.stButton;

public class scSimSched extends JFrame {

    PCLDataLink dlink;
    private JPanel patPanel;
    private JScrollPane corScroll;
    private JScrollPane[] patScrolls;
    private JTable[] patTables;
    private String[][] corStringArray;
    private defTableModel corDtm;
    private JTable corTable;
    private String sidno;
    private String stuGrade;
    protected String schoolNumber;
    protected String schoolDistrict;
    private int semCount;
    private stButton undoButton;
    private TableSorter sorter;

    private Vector courseVector;
    private Vector resourceVector;

    private boolean initListenersAlready;

    boolean firstRun;
    boolean applied;

    private boolean scheduleCourse(int gp, int row, int col, String resection) {
        if (sidno.equals("")) {
            showOkDialog("Error", "No student is selected.", 300, JOptionPane.ERROR_MESSAGE);
            return false;
        }
        String text = patTables[gp].getValueAt(row, col).toString();
        if (text.trim().equals("")) {
            return (false);
        }

        // get local course number on the left most column of current row
        String cocorlocal = patTables[0].getValueAt(row, 0).toString();

        // go through the resources looking for desired course and section,
        // then set pointer to that resource available for processing below
        ResourceRecord resRec = null;
        int smallSectionIndex = 0;
        String s = "X";
        int smallest = 200;
        for (int i = 0; i < resourceVector.size(); i++) {
            resRec = (ResourceRecord) resourceVector.elementAt(i);
            int periodInt = 0;
            try {
                periodInt = Integer.parseInt(resRec.reperiod);
            } catch (NumberFormatException e) {
                System.out.println("Bad Number: " + resRec.reperiod + "\n" + e.getMessage());
            }
            // set up a toggle to indicate that the course is decremented only once,
            // must be in this order: 1st, 2nd, 3rd, 4th
            boolean alreadyDecremented[] = {false, false, false, false};
            if (resRec.recourse.equals(cocorlocal)) {
                if ((gp == 2 || gp == 4) && resRec.cosemesters.equals("2")) {
                    System.out.println("tried 2nd half of a 2sem course");
                    return false;
                }
                // decrement according to the appropriate semester indicator
                if (resRec.sched) {
                    if (resRec.resemester.equals("Y")) {
                        resRec.regp1--;
                    }
                    if (resRec.resemester2.equals("Y")) {
                        resRec.regp2--;
                    }
                    if (resRec.resemester3.equals("Y")) {
                        resRec.regp3--;
                    }
                    if (resRec.resemester4.equals("Y")) {
                        resRec.regp4--;
                    }
                    resRec.sched = false;
                }

                // first half of 2sem course must be scheduled in same period/section
                // as the 1st half was scheduled
                boolean properSemester = false;
                if (resRec.resection.equals(resection)) {
                    break;
                }
            }
        }

        // now schedule the desired section
        resRec.sched = true;
        switch (resRec.firstGp) {
            case 1:
                if (resRec.resemester.equals("Y")) {
                    resRec.regp1++;
                }
                if (resRec.cosemesters.equals("2")) {
                    if (resRec.resemester2.equals("Y")) {
                        resRec.regp2++;
                    }
                }
                break;
            case 2:
                if (resRec.resemester2.equals("Y")) {
                    resRec.regp2++;
                }
                break;
            case 3:
                if (resRec.resemester3.equals("Y")) {
                    resRec.regp3++;
                }
                if (resRec.cosemesters.equals("2")) {
                    if (resRec.resemester4.equals("Y")) {
                        resRec.regp4++;
                    }
                }
                break;
            default:
                if (resRec.resemester4.equals("Y")) {
                    resRec.regp4++;
                }
        }

        undoButton.setEnabled(true);
        applied = false;
        return true;
    }

    private boolean scheduleCourse(int gp) {
        if (sidno.equals("")) {
            showOkDialog("Error", "No student is selected.", 300, JOptionPane.ERROR_MESSAGE);
            return false;
        }
        int row = patTables[gp].getSelectedRow();
        int col = patTables[gp].getSelectedColumn();
        String text = patTables[gp].getValueAt(row, col).toString();
        if (text.trim().equals("")) {
            return (false);
        }

        // a cell containing 'S' is already scheduled
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == 'S') {
                return false;
            }
        }

        // get local course number on the left most column of current row
        String cocorlocal = patTables[0].getValueAt(row, 0).toString();

        // go through the resources looking for desired course and section with lowest
        // section count; if we find one, then set pointer to that resource available for
        // processing below after the loop is completed
        ResourceRecord resRec = null;
        int smallSectionIndex = 0;
        String s = "X";
        int smallest = 200;
        for (int i = 0; i < resourceVector.size(); i++) {
            resRec = (ResourceRecord) resourceVector.elementAt(i);
            int periodInt = 0;
            try {
                periodInt = Integer.parseInt(resRec.reperiod);
            } catch (NumberFormatException e) {
                System.out.println("Bad Number: " + resRec.reperiod + "\n" + e.getMessage());
            }
            // set up a toggle to indicate that the course is decremented only once,
            // must be in this order: 1st, 2nd, 3rd, 4th
            boolean alreadyDecremented[] = {false, false, false, false};
            if (resRec.recourse.equals(cocorlocal)) {
                if ((gp == 2 || gp == 4) && resRec.cosemesters.equals("2")) {
                    System.out.println("tried 2nd half of a 2sem course");
                    return false;
                }
                // decrement according to the appropriate semester indicator
                if (resRec.sched) {
                    if (resRec.resemester.equals("Y")) {
                        resRec.regp1--;
                    }
                    if (resRec.resemester2.equals("Y")) {
                        resRec.regp2--;
                    }
                    if (resRec.resemester3.equals("Y")) {
                        resRec.regp3--;
                    }
                    if (resRec.resemester4.equals("Y")) {
                        resRec.regp4--;
                    }
                    resRec.sched = false;
                }

                // first half of 2sem course must be scheduled in same period/section
                // as the 1st half was scheduled
                boolean properSemester = false;

                if (col == periodInt - 1 && resRec.firstGp == gp) {
                    switch (gp) {
                        case 1:
                            if (resRec.regp1 < smallest) {
                                smallest = resRec.regp1;
                                smallSectionIndex = i;
                                s = resRec.resection;
                            }
                            break;
                        case 2:
                            if (resRec.regp2 < smallest) {
                                smallest = resRec.regp2;
                                smallSectionIndex = i;
                            }
                            break;
                        case 3:
                            if (resRec.regp3 < smallest) {
                                smallest = resRec.regp3;
                                smallSectionIndex = i;
                            }
                            break;
                        case 4:
                            if (resRec.regp4 < smallest) {
                                smallest = resRec.regp4;
                                smallSectionIndex = i;
                            }
                            break;
                    }
                }
            }
        }

        // now schedule smallest section found
        resRec = (ResourceRecord) resourceVector.elementAt(smallSectionIndex);
        resRec.sched = true;
        switch (resRec.firstGp) {
            case 1:
                if (resRec.resemester.equals("Y")) {
                    resRec.regp1++;
                }
                if (resRec.cosemesters.equals("2")) {
                    if (resRec.resemester2.equals("Y")) {
                        resRec.regp2++;
                    }
                }
                break;
            case 2:
                if (resRec.resemester2.equals("Y")) {
                    resRec.regp2++;
                }
                break;
            case 3:
                if (resRec.resemester3.equals("Y")) {
                    resRec.regp3++;
                }
                if (resRec.cosemesters.equals("2")) {
                    if (resRec.resemester4.equals("Y")) {
                        resRec.regp4++;
                    }
                }
                break;
            default:
                if (resRec.resemester4.equals("Y")) {
                    resRec.regp4++;
                }
        }

        undoButton.setEnabled(true);
        applied = false;
        return true;
    }

    private void showOkDialog(String title, String message, int width, int messageType) {

        JOptionPane.showConfirmDialog(this,
                message,
                title,
                JOptionPane.DEFAULT_OPTION,
                messageType);
    }

    private void addRequest(String cocorlocal, String cosemesters, boolean clearVectorsB) {
        ResourceRecord resRec = null;
        for (int i = 0; i < resourceVector.size(); i++) {
            resRec = (ResourceRecord) resourceVector.elementAt(i);
            if (resRec.recourse.equals(cocorlocal)) {
                showOkDialog("Error", "'" + cocorlocal + "' is already requested.", 300, JOptionPane.ERROR_MESSAGE);
                return;
            }
        }

        if (!loadOneResource(cocorlocal, "", "0", cosemesters, "0")) {
            showOkDialog("Error", "This course not presently offered", 300, JOptionPane.ERROR_MESSAGE);
        } else {
            setupPatternTables();
            loadResources(clearVectorsB);
        }
    }

    private void delRequest(String cocorlocal) {
        System.out.println("CALLED");
        Course course = null;
        ResourceRecord resRec = null;

        System.out.println("COURSES SIZE:   " + courseVector.size());

        Vector objectV = new Vector(1, 1);
        for (int i = 0; i < resourceVector.size(); ++i) {
            if (i < courseVector.size()) {
                course = (Course) courseVector.elementAt(i);
                if (course.cocorlocal.equals(cocorlocal)) {
                    courseVector.removeElementAt(i);
                }
            }
            resRec = null;
            resRec = (ResourceRecord) resourceVector.elementAt(i);

            if (resRec.recourse.equals(cocorlocal)) {
                if (resRec.sched) {
                    if (resRec.resemester.equals("Y")) {
                        resRec.regp1--;
                    } else if (resRec.resemester2.equals("Y")) {
                        resRec.regp2--;
                    } else if (resRec.resemester3.equals("Y")) {
                        resRec.regp3--;
                    } else if (resRec.resemester4.equals("Y")) {
                        resRec.regp4--;
                    }

                    if (applied) {
                        //Enable for undo
                        createUndoVector();
                        updateOneResourceCount(resRec);
                        undoButton.setEnabled(true);
                        applied = false;
                    }
                }
                objectV.add(resourceVector.elementAt(i));
            }
        }

        for (int i = 0; i < objectV.size(); ++i) {
            resourceVector.remove(objectV.elementAt(i));
        }
        setupPatternTables();
    }

    // not yet implemented, but should return formatted string containing information
    // specific to the selected course
    private String getExtendedCellInfo(Component sender, int row, int col) {
        return ("");
    }

    /**
     * Fills corTable with courses from COURSES table for student grade,
     * ignoring any entries not belonging to current district and current school.
     */
    private void initCoursesTable() {
        ResultSet genericResult = null;
        schoolNumber = schoolNumber.trim();
        schoolDistrict = schoolDistrict.trim();
        if (stuGrade.length() == 1) {
            stuGrade = "0" + stuGrade;
        }

        int i = 0;

        String qry = "select distinct cocorlocal, cogdfrom, cocredit,cosemesters from courses ";
        qry += " where (codistrict is null or codistrict='' or codistrict = '" + schoolDistrict.trim() + "') "
                + "and (coschool is null or coschool='' or coschool='700' or coschool = '" + schoolNumber.trim() + "') "
                + "and (cocomm is null or cocomm not like '%O%') ";

        int stugdI = -2;
        try {
            stugdI = Integer.parseInt(stuGrade);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (stugdI < 9) {
            qry += " and cogdfrom = " + stuGrade + " ";
        } else if (!stuGrade.equals("")) {
            qry += " and cogdfrom >= 9 ";
        }

        if (stuGrade.equals("")) {
            qry += " and cogdfrom >= 0 ";
        }

        qry += " order by cocorlocal, cogdfrom, cocredit";
        int numCor = 0;
        try {
            genericResult = dlink.executeQuery(qry);

            System.out.println("INIT COR-1: " + qry);
            genericResult.last();
            numCor = genericResult.getRow();
            genericResult.first();

            corStringArray = new String[numCor][4];
            Vector headV = new Vector(4, 1);
            headV.add("Course Name");
            headV.add("GD");
            headV.add("CR");
            headV.add("SEM");
            TableColumn column;
            String gd;

            do {
                try {
                    gd = genericResult.getString(2);
                } catch (NullPointerException e) {
                    gd = "00";
                }
                if (gd.length() == 1) {
                    gd = "0" + gd;
                }
                corStringArray[i][0] = genericResult.getString(1);
                corStringArray[i][1] = gd;
                corStringArray[i][2] = genericResult.getString(3);
                corStringArray[i][3] = genericResult.getString(4);
                i++;
            } while (genericResult.next());

            genericResult.close();
            genericResult = null;

            corDtm = new defTableModel(corStringArray, headV);
            sorter = new TableSorter(corDtm);
            if (firstRun) {
                corTable = new JTable(sorter);
            } else {
                corTable.setModel(sorter);
            }
            sorter.addMouseListenerToHeaderInTable(corTable);
            column = corTable.getColumnModel().getColumn(0);
            column.setPreferredWidth(155);
            column.setMaxWidth(200);
            if (firstRun) {
                patPanel.remove(corScroll);
                corScroll = new JScrollPane(corTable);
                patPanel.add(corScroll,
                        new GridBagConstraints(0, 4, 1, 1, 1.0, 1.0
                                , GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
                firstRun = false;
            }
        } catch (SQLException e) {
            System.out.println(e.getMessage());
        }
    }

    /**
     * The patTable[0] should have a mouseListener to catch clicks for any corresponding
     * row and act accordingly.
     * The vertical scrollbar of patScroll[0] should have an adjustmentListener
     * that changes the position of the vertical scrollbars belonging to
     * the other patScrolls to the position of patScroll[0]
     * Then patTables 1-4 should each have their own MouseListener to catch clicks
     * and schedule the attempt accordingly.
     */
    private void initPatternTableListeners() {
        try {
            // avoid multiple initializations of listeners
            if (initListenersAlready) {
            	return;
            }

            JScrollBar reqScrollBar = patScrolls[0].getVerticalScrollBar();
            reqScrollBar.addAdjustmentListener(new AdjustmentListener() {
                public void adjustmentValueChanged(AdjustmentEvent e) {
                    for (int i = 0; i < semCount + 1; ++i) {
                        JScrollBar tempScrollBar = patScrolls[i].getVerticalScrollBar();
                        tempScrollBar.setValue(e.getValue());
                    }
                }
            });
            patTables[0].addMouseListener(new MouseAdapter() {
                public void mouseReleased(MouseEvent e) {
                    if (patTables[0].getSelectedColumn() == 1) {
                        int row = patTables[0].getSelectedRow();
                        String corName = "";
                        if (row >= 0) {
                            corName = ((String) patTables[0].getValueAt(row, 0)).trim();
                        }
                        delRequest(corName);
                    }
                }
            });
            patTables[1].addMouseListener(new MouseAdapter() {
                public void mouseReleased(MouseEvent e) {
                	
                  	//for use for popup menu to select section for class
                    if (e.isAltDown()) { //if alt key pressed
            			JPopupMenu popMenu = new JPopupMenu("Sections");
                        int col = patTables[1].getSelectedColumn();
                        int row = patTables[1].getSelectedRow();
                        String cocorlocal = (String) patTables[0].getValueAt(row, 0);
                        int reperiod = col + 1;
                		ResourceRecord resRec = null;
                	    int j = 0;
                        
            			for (int i = 0; i < resourceVector.size(); i++) {
            				resRec = (ResourceRecord)resourceVector.elementAt(i);
            				if (resRec.recourse.equals(cocorlocal) && (Integer.parseInt(resRec.reperiod) == reperiod) && resRec.resemester.equals("Y")) {
            					
            					String sched = "A:";
            					if (resRec.sched == true) {
            						sched = "S:";
            					}
            					final String text = sched+resRec.regp1+" "+resRec.recourse+" "+resRec.reteacher+"*"+resRec.resection;	
            					JMenuItem mnuItem = new JMenuItem(text, j);
	        					popMenu.add(mnuItem, j);
	        					mnuItem.addActionListener(
	        					              new java.awt.event.ActionListener() {
	        					                  public void actionPerformed(java.awt.event.ActionEvent e) {
	        					                      scheduleFromPopup(1,text, row, col);
	        					                  }
	        					              }
	        					          );
	        					j++;        					
            				}          				
            			}   			            			
                        popMenu.addSeparator();
        				popMenu.add("Cancel");
        				popMenu.show(patTables[1], e.getX(), e.getY());	
        				
                    } else {
                    	if (scheduleCourse(1)) {
                        setupPatternTables();
                    } 
                    }
                }
            });
            patTables[2].addMouseListener(new MouseAdapter() {
                public void mouseReleased(MouseEvent e) {
                	                	
                    if (e.isAltDown()) { //if alt key pressed
            			JPopupMenu popMenu = new JPopupMenu("Sections");
                        int col = patTables[2].getSelectedColumn();
                        int row = patTables[2].getSelectedRow();
                        String cocorlocal = (String) patTables[0].getValueAt(row, 0);
                        int reperiod = col + 1;
                		ResourceRecord resRec = null;
                	    int j = 0;
                        
            			for (int i = 0; i < resourceVector.size(); i++) {
            				resRec = (ResourceRecord)resourceVector.elementAt(i);
            				if (resRec.recourse.equals(cocorlocal) && (Integer.parseInt(resRec.reperiod) == reperiod) && resRec.resemester2.equals("Y")) {
            					
            					String sched = "A:";
            					if (resRec.sched == true) {
            						sched = "S:";
            					}
            					final String text = sched+resRec.regp2+" "+resRec.recourse+" "+resRec.reteacher+"*"+resRec.resection;	
            					JMenuItem mnuItem = new JMenuItem(text, j);
	        					popMenu.add(mnuItem, j);
	        					mnuItem.addActionListener(
	        					              new java.awt.event.ActionListener() {
	        					                  public void actionPerformed(java.awt.event.ActionEvent e) {
	        					                      scheduleFromPopup(2,text, row, col);
	        					                  }
	        					              }
	        					          );
	        					j++;        					
            				}          				
            			}   			            			
                        popMenu.addSeparator();
        				popMenu.add("Cancel");
        				popMenu.show(patTables[2], e.getX(), e.getY());	
        				
        			}else {
                    	if (scheduleCourse(2)) {
                        setupPatternTables();
                    } 
                    }
                }
            });
            if (semCount > 2) {
                patTables[3].addMouseListener(new MouseAdapter() {
                    public void mouseReleased(MouseEvent e) {
                    	
                    	 if (e.isAltDown()) { //if alt key pressed
                 			JPopupMenu popMenu = new JPopupMenu("Sections");
                             int col = patTables[3].getSelectedColumn();
                             int row = patTables[3].getSelectedRow();
                             String cocorlocal = (String) patTables[0].getValueAt(row, 0);
                             int reperiod = col + 1;
                     		ResourceRecord resRec = null;
                     	    int j = 0;
                             
                 			for (int i = 0; i < resourceVector.size(); i++) {
                 				resRec = (ResourceRecord)resourceVector.elementAt(i);
                 				if (resRec.recourse.equals(cocorlocal) && (Integer.parseInt(resRec.reperiod) == reperiod) && resRec.resemester3.equals("Y")) {
                 					
                 					String sched = "A:";
                 					if (resRec.sched == true) {
                 						sched = "S:";
                 					}
                 					final String text = sched+resRec.regp3+" "+resRec.recourse+" "+resRec.reteacher+"*"+resRec.resection;	
                 					JMenuItem mnuItem = new JMenuItem(text, j);
        	        					popMenu.add(mnuItem, j);
        	        					mnuItem.addActionListener(
        	        					              new java.awt.event.ActionListener() {
        	        					                  public void actionPerformed(java.awt.event.ActionEvent e) {
        	        					                      scheduleFromPopup(3,text, row, col);
        	        					                  }
        	        					              }
        	        					          );
        	        					j++;        					
                 				}          				
                 			}   			            			
                             popMenu.addSeparator();
                 				popMenu.add("Cancel");
                 				popMenu.show(patTables[3], e.getX(), e.getY());	
                 				
                    }else {
                        if (scheduleCourse(3)) {
                            setupPatternTables();
                        }
                    }
                    }
                });
                patTables[4].addMouseListener(new MouseAdapter() {
                    public void mouseReleased(MouseEvent e) {
                	
                	 if (e.isAltDown()) { //if alt key pressed
             			JPopupMenu popMenu = new JPopupMenu("Sections");
                         int col = patTables[4].getSelectedColumn();
                         int row = patTables[4].getSelectedRow();
                         String cocorlocal = (String) patTables[0].getValueAt(row, 0);
                         int reperiod = col + 1;
                 		ResourceRecord resRec = null;
                 	    int j = 0;
                         
             			for (int i = 0; i < resourceVector.size(); i++) {
             				resRec = (ResourceRecord)resourceVector.elementAt(i);
             				if (resRec.recourse.equals(cocorlocal) && (Integer.parseInt(resRec.reperiod) == reperiod) && resRec.resemester4.equals("Y")) {
             					
             					String sched = "A:";
             					if (resRec.sched == true) {
             						sched = "S:";
             					}
             					final String text = sched+resRec.regp4+" "+resRec.recourse+" "+resRec.reteacher+"*"+resRec.resection;	
             					JMenuItem mnuItem = new JMenuItem(text, j);
    	        					popMenu.add(mnuItem, j);
    	        					mnuItem.addActionListener(
    	        					              new java.awt.event.ActionListener() {
    	        					                  public void actionPerformed(java.awt.event.ActionEvent e) {
    	        					                      scheduleFromPopup(4,text, row, col);
    	        					                  }
    	        					              }
    	        					          );
    	        					j++;        					
             				}          				
             			}   			            			
                         popMenu.addSeparator();
             				popMenu.add("Cancel");
             				popMenu.show(patTables[4], e.getX(), e.getY());	
             				
                	}else {                	
                        if (scheduleCourse(4)) {
                            setupPatternTables();
                        }
                    }
                    }
                });
            }
            initListenersAlready = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    private void scheduleFromPopup(int gp, String courseInfo, int row, int col) {
        //	extract section info from string to call scheduleCourse
        System.out.println("ADRIAN");
        System.out.println(courseInfo);
    	StringTokenizer st = new StringTokenizer(courseInfo, "*");
    	String section = "";
    	st.nextToken();
    	section = st.nextToken();
    	if (scheduleCourse(gp,row, col, section)) {
            setupPatternTables();
        }
    }

}
