package pams.sched;
import PamsCoreLib.misc.miscJPAMSUtils;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.event.TableModelListener;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.GetCurrYear;
import pams.misc.getDistricts;
import pams.misc.showDialog;

@SuppressWarnings("serial")
public class scTeamUpdate extends JFrame
implements ActionListener, MouseListener, KeyListener, TableModelListener {

	DataLink dl;

	miscJPAMSUtils mutil;

	/**
	 * Makes sure the lists table exists with at least six characters for lsdistrict and lsschool,
	 * then adds any missing lists columns and the team columns on stu0001 and resource. Each step
	 * catches its own failure, so one bad step does not stop the later checks.
	 */
	private void alterDatabase()	{
		boolean distlenOkBool = false;
		boolean schlenOkBool = false;
		boolean tableCreatedBool = false;
		ResultSet eRS = null;

		try	{
			String eS = "select * from lists";
			// The query result is kept in eRS so the column widths of an existing table can be
			// read below; if the query throws, eRS stays null and the width check is skipped.
			eRS = dl.executeQuery(eS, false);

		}	catch (Exception testexistingtbl)	{
			System.out.println("in method 'alterDatabase' of scTeamUpdate, exception testexistingtbl is:  " + testexistingtbl.toString());

			// A missing table is recognised only by the words in the exception text. Any other
			// failure leaves tableCreatedBool false and eRS null, so the code goes straight on to
			// the single-column checks.
			if (testexistingtbl.toString().indexOf("does not exist") > -1
					|| testexistingtbl.toString().indexOf("not found") > -1)	{

				try	{
					String createS = "CREATE TABLE lists (lsdistrict character(6),lsschool character(6),lsname character(10),lsfloat1 float,lschar1 character(30),lsrectype character(20))";
					dl.executeUpdate(createS, false);

					tableCreatedBool = true;

					// A freshly created table already has the six-character widths, so the width
					// check and rebuild are skipped for it.
					distlenOkBool = true;
					schlenOkBool = true;

					createS = null;

				}	catch (Exception createlists)	{
					createlists.printStackTrace();

					distlenOkBool = false;
					tableCreatedBool = false;
					schlenOkBool = false;

					System.out.println("in method 'alterDatabase' of scTeamUpdate, exception createlists is:  " + createlists.toString());
					new showDialog(getContentPane(), "PROBLEM CREATING THE DATABASE 'lists' TO STORE\n"
							+ "THE TEAM INFORMATION.\n\n"
							+ "ERROR:\n\n" + createlists.toString(), true);

				}	//	end try/catch to try and initially create the table
			}	//	end of	if (testexistingtbl.toString().indexOf(does not exist) > -1

		}	//	end of try/catch to check for existing table records

		// This runs both for an existing table and after a failed create. Without a result set
		// only the column-existence checks below take place.
		if (tableCreatedBool == false)	{
			try	{
				if (eRS != null)	{
					for (int tI = 1; tI <= eRS.getMetaData().getColumnCount(); tI++)	{
						String enameS = eRS.getMetaData().getColumnLabel(tI);
						if (enameS == null)
							enameS = "";
						enameS = enameS.trim();

						if (enameS.equals("lsdistrict"))	{
							// The display size stands for the declared character length here, e.g.
							// a character(4) lsdistrict gives 4 and triggers the rebuild.
							int lenI = eRS.getMetaData().getColumnDisplaySize(tI);
							if (lenI < 6)
								distlenOkBool = false;
							else
								distlenOkBool = true;

						}	else if (enameS.equals("lsschool"))	{
							int lenI = eRS.getMetaData().getColumnDisplaySize(tI);
							if (lenI < 6)
								schlenOkBool = false;
							else
								schlenOkBool = true;
						}	//	end of 	if (enameS.equals(lsdistrict), else if (enameS.equals(lsschool))

					}	//	end of	for (int tI = 1; tI <= eRS.getMetaData().getColumnCount(); tI++)

					// If either column is too short, the table is rebuilt: copy to lists_temp,
					// drop lists, create it at the new widths, then copy the rows back. If a step
					// fails after the drop, lists may be missing or empty until the next run.
					if (distlenOkBool == false || schlenOkBool == false)	{
						try	{
							String deltmpS = "drop table lists_temp";
							// A lists_temp left over from an earlier run would make the
							// select-into fail, so it is dropped first and a failure here is
							// ignored.
							try	{
								dl.executeUpdate(deltmpS, false);
							}	catch (Exception dropoldtmp)	{}

							String rS = "select * into lists_temp from lists";
							dl.executeUpdate(rS, false);

							rS = "drop table lists";
							dl.executeUpdate(rS, false);

							String ncreateS = "CREATE TABLE lists (lsdistrict character(6),lsschool character(6),lsname character(10),lsfloat1 float,lschar1 character(30),lsrectype character(20))";
							dl.executeUpdate(ncreateS, false);

							// Holds the column names of the new lists table, so only columns that
							// still exist are copied back from lists_temp. The stored type values
							// are never read.
							Map listsHM = new HashMap();
							rS = "select * from lists";
							ResultSet tmpRS = dl.executeQuery(rS, false);

							if (tmpRS != null)	{
								for (int cI = 1; cI <= tmpRS.getMetaData().getColumnCount(); cI++)	{
									String tcolnameS = tmpRS.getMetaData().getColumnLabel(cI);
									if (tcolnameS == null)
										tcolnameS = "";
									tcolnameS = tcolnameS.trim();
									
									if (tcolnameS.equals("") == false)	{
										int typeI = tmpRS.getMetaData().getColumnType(cI);
										listsHM.put(tcolnameS, String.valueOf(typeI));
										
									}	//	end of	if (tcolnameS.equals("") == false)
									
								}	//	end of	for (int cI = 1, cI...
								
							}	//	end of	if (tmpRS != null)
							tmpRS = null;

							rS = "select * from lists_temp";
							ResultSet lRS = dl.executeQuery(rS, false);
							// first() needs a scrollable result set. When lists_temp has no rows
							// nothing is inserted, and the new table stays empty.
							if (lRS != null	&& lRS.first())	{
								String insS = "";
								String elementsS = "";
								String questionsS = "";
								int colcntI = lRS.getMetaData().getColumnCount();

								String usersStateS = master.getCurState();
								if (usersStateS == null)
									usersStateS = "";
								usersStateS = usersStateS.trim();

								GetCurrYear gcy = new GetCurrYear();
								String cyrS = gcy.getDate();
								gcy = null;
								if (cyrS == null)
									cyrS = "";
								cyrS = cyrS.trim();
								
								// The first non-blank district for the current year replaces every
								// copied lsdistrict for users whose state is MS. If none is found,
								// tdistS stays an empty string.
								getDistricts md = new getDistricts(cyrS);
								Vector dV = md.getDistricts();
								md = null;
								String tdistS = "";
								if (dV != null && dV.size() > 0)	{
									for (int dI = 0; dI < dV.size(); dI++)	{
										String mdistS = dV.elementAt(dI).toString();
										if (mdistS == null)
											mdistS = "";
										mdistS = mdistS.trim();
										
										if (mdistS.equals("") == false)	{
											tdistS = mdistS;
											break;
										}	//	end of	if (mdistS.equals("") == false)
										
									}	//	end of	for
								}	//	end of if (dV != null && dV.size() > 0)
								if (tdistS == null)
									tdistS = "";
								tdistS = tdistS.trim();
								// Cut to six characters so it fits the rebuilt lsdistrict column.
								tdistS = mutil.trimData(tdistS, 6);

								for (int cI = 1; cI <= colcntI; cI++)	{
									String colnameS = lRS.getMetaData().getColumnLabel(cI);
									if (colnameS == null)
										colnameS = "";
									colnameS = colnameS.trim();

									// Builds the column list and the matching "?" list in
									// lists_temp order. For example, columns lsdistrict and lsname
									// give "insert into lists (lsdistrict,lsname) values (?,?)".
									if (colnameS.equals("") == false && listsHM.containsKey(colnameS))	{
										if (elementsS.equals("") == false)
											elementsS = elementsS + "," + colnameS;
										else
											elementsS = colnameS;

										if (questionsS.equals("") == false)
											questionsS = questionsS + ",?";
										else
											questionsS = "?";
										
									}	//	end of	if (colnameS.equals("") == false)
									
								}	//	end of	for (int cI = 1; cI <= colcntI; cI++)

								insS = "insert into lists (" + elementsS + ") values (" + questionsS + ")";

								// With no matching columns the statement would have an empty
								// column list, so the insert is skipped.
								if (insS.indexOf("?", 0) > -1)	{
									PreparedStatement rPS = dl.prepareStatement(insS, false);

									do	{
										// Parameters are bound by the lists_temp column position
										// cI. This only lines up with the placeholders when every
										// lists_temp column was also kept in elementsS.
										for (int cI = 1; cI <= colcntI; cI++)	{
											String curcolnameS = lRS.getMetaData().getColumnLabel(cI);
											if (curcolnameS == null)
												curcolnameS = "";
											curcolnameS = curcolnameS.trim();

											String valS = lRS.getString(cI);
											//	for users in MS the district is replaced by the first listed district
											if (curcolnameS.equals("lsdistrict") && usersStateS.equals("MS"))
												valS = tdistS;
											
											// A null stays null instead of being trimmed, so empty
											// database values are kept as nulls.
											if (valS == null)
												rPS.setString(cI, null);
											else	{
												valS = valS.trim();
												rPS.setString(cI, valS);
											}

										}	//	end of	for (int cI = 1; cI...

										rPS.executeUpdate();

									}	while (lRS.next());

								}	//	end of	if (insS.indexOf("?", 0) > -1)

							}	//	end of	if (lRS != null	&& lRS.first())
							listsHM = null;

							// Removes the copy only after the rows are back in lists. A failure
							// here is ignored, and the next rebuild drops it anyway.
							try	{
								dl.executeUpdate(deltmpS, false);
							}	catch (Exception dropoldtmp)	{}

						}	catch (Exception recreatelists)	{
							System.out.println("in method 'alterDatabase' of scTeamUpdate, exception recreatelists is:  " + recreatelists.toString());
							new showDialog(getContentPane(), "PROBLEM CHANGING THE DATABASE 'lists' LENGTHS TO THE\n"
									+ "NEW LENGTHS.\n\n"
									+ "ERROR:\n\n" + recreatelists.toString(), true);

						}	//	end of try/catch to recreate the lists table

					}	//	end of	if (distlenOkBool == false || schlenOkBool == false)

				}	//	end of	if (eRS != null)

				// Each of the next six blocks probes one column with a one-row select and adds it
				// only when the error text says it is missing. The same check is used for
				// lsdistrict, lsschool, lsfloat1, lschar1, lsname and lsrectype.
				try	{
					String lsdistrictselS = "select lsdistrict from lists limit 1";
					try	{
						dl.executeQuery(lsdistrictselS, false);

					}	catch (SQLException test4dist)	{
						// Only SQLException is matched here; other exceptions go to the outer
						// catch and the column is left unchanged.
						if (test4dist.toString().indexOf("not found") > -1
								|| test4dist.toString().indexOf("does not exist") > -1)	{

							try	{
								String altsqlS = "alter table lists add column lsdistrict character(6)";
								dl.executeUpdate(altsqlS, false);

							}	catch (Exception listdistalter)	{
								System.out.println("in method 'alterDatabase' of scTeamUpdate, exception listdistalter is:  " + listdistalter.toString());
								new showDialog(getContentPane(), "PROBLEM CREATING THE TEAM DATABASE ELEMENT\n"
										+ "'lsdistrict' USED TO STORE THE DISTRICT.\n", true);
							}	//	end of	try/catch to create element

						}	//	end of	if (test4dist.toString(). ...
					}	//	end of	try
				}	catch (Exception fixlsdistrict)	{
					System.out.println("in method 'alterDatabase' of scTeamUpdate, exception fixlsdistrict is:  " + fixlsdistrict.toString());

				}	//	end of	try/catch to check for existence of lsdistrict field

				try	{
					String lsschoolselS = "select lsschool from lists limit 1";
					try	{
						dl.executeQuery(lsschoolselS, false);

					}	catch (SQLException test4dsch)	{
						if (test4dsch.toString().indexOf("not found") > -1
								|| test4dsch.toString().indexOf("does not exist") > -1)	{

							try	{
								String altsqlS = "alter table lists add column lsschool character(6)";
								dl.executeUpdate(altsqlS, false);

							}	catch (Exception listschalter)	{
								System.out.println("in method 'alterDatabase' of scTeamUpdate, exception listschalter is:  " + listschalter.toString());
								new showDialog(getContentPane(), "PROBLEM CREATING THE TEAM DATABASE ELEMENT\n"
										+ "'lsschool' USED TO STORE THE SCHOOL NUMBER.\n", true);
							}	//	end of	try/catch to create element

						}	//	end of	if (test4dsch.toString(). ...
					}	//	end of	try
				}	catch (Exception fixlsschool)	{
					System.out.println("in method 'alterDatabase' of scTeamUpdate, exception fixlsschool is:  " + fixlsschool.toString());

				}	//	end of	try/catch to check for existence of lsschool field

				try	{
					String lsfloatselS = "select lsfloat1 from lists limit 1";
					try	{
						dl.executeQuery(lsfloatselS, false);	

					}	catch (SQLException test4float1)	{
						if (test4float1.toString().indexOf("not found") > -1
								|| test4float1.toString().indexOf("does not exist") > -1)	{

							try	{
								String altsqlS = "alter table lists add column lsfloat1 float";
								dl.executeUpdate(altsqlS, false);

							}	catch (Exception listalt1alter)	{
								System.out.println("in method 'alterDatabase' of scTeamUpdate, exception listalt1alter is:  " + listalt1alter.toString());
								new showDialog(getContentPane(), "PROBLEM CREATING THE TEAM DATABASE ELEMENT\n"
										+ "'lsfloat1'.\n", true);
							}	//	end of	try/catch to create element

						}	//	end of	if (test4float1.toString(). ...
					}	//	end of	try
				}	catch (Exception fixlsfloat1)	{
					System.out.println("in method 'alterDatabase' of scTeamUpdate, exception fixlsfloat1 is:  " + fixlsfloat1.toString());

				}	//	end of	try/catch to check for existence of lsfloat field

				try	{
					String lsc1selS = "select lschar1 from lists limit 1";
					try	{
						dl.executeQuery(lsc1selS, false);

					}	catch (SQLException test4c1)	{
						if (test4c1.toString().indexOf("not found") > -1
								|| test4c1.toString().indexOf("does not exist") > -1)	{

							try	{
								String altsqlS = "alter table lists add column lschar1 character(30)";
								dl.executeUpdate(altsqlS, false);

							}	catch (Exception listchar1alter)	{
								System.out.println("in method 'alterDatabase' of scTeamUpdate, exception listchar1alter is:  " + listchar1alter.toString());
								new showDialog(getContentPane(), "PROBLEM CREATING THE TEAM DATABASE ELEMENT\n"
										+ "'lschar1'.\n", true);
							}	//	end of	try/catch to create element

						}	//	end of	if (test4c1.toString(). ...
					}	//	end of	try
				}	catch (Exception fixlschar1)	{
					System.out.println("in method 'alterDatabase' of scTeamUpdate, exception fixlschar1 is:  " + fixlschar1.toString());

				}	//	end of	try/catch to check for existence of lschar1 field

				try	{
					String lsnameselS = "select lsname from lists limit 1";
					try	{
						dl.executeQuery(lsnameselS, false);

					}	catch (SQLException test4lname)	{
						if (test4lname.toString().indexOf("not found") > -1
								|| test4lname.toString().indexOf("does not exist") > -1)	{

							try	{
								String altsqlS = "alter table lists add column lsname character(10)";
								dl.executeUpdate(altsqlS, false);

							}	catch (Exception listnamealter)	{
								System.out.println("in method 'alterDatabase' of scTeamUpdate, exception listnamealter is:  " + listnamealter.toString());
								new showDialog(getContentPane(), "PROBLEM CREATING THE TEAM DATABASE ELEMENT\n"
										+ "'lsname' USED TO STORE THE TEAM NAME.\n", true);
							}	//	end of	try/catch to create element

						}	//	end of	if (test4lname.toString(). ...
					}	//	end of	try
				}	catch (Exception fixlsname)	{
					System.out.println("in method 'alterDatabase' of scTeamUpdate, exception fixlsname is:  " + fixlsname.toString());

				}	//	end of	try/catch to check for lsname field

				try	{
					String lsrectypeselS = "select lsrectype from lists limit 1";
					try	{
						dl.executeQuery(lsrectypeselS, false);

					}	catch (SQLException test4lname)	{
						if (test4lname.toString().indexOf("not found") > -1
								|| test4lname.toString().indexOf("does not exist") > -1)	{

							try	{
								String altsqlS = "alter table lists add column lsrectype character(20)";
								dl.executeUpdate(altsqlS, false);

							}	catch (Exception listtypealter)	{
								System.out.println("in method 'alterDatabase' of scTeamUpdate, exception listtypealter is:  " + listtypealter.toString());
								new showDialog(getContentPane(), "PROBLEM CREATING THE TEAM DATABASE ELEMENT\n"
										+ "'lsrectype' USED TO STORE THE ELEMENT TYPE.\n", true);
							}	//	end of	try/catch to create element

						}	//	end of	if (test4lname.toString(). ...
					}	//	end of	try
				}	catch (Exception fixlsrectype)	{
					System.out.println("in method 'alterDatabase' of scTeamUpdate, exception fixlsrectype is:  " + fixlsrectype.toString());

				}	//	end of	try/catch to check for lsrectype field
			}	catch (Exception updatelists)	{
				System.out.println("in method 'alterDatabase' of scTeamUpdate, exception updatelists is:  " + updatelists.toString());
			}	//	end of	try/catch to alter existing lists table
		}	//	end of	if (tableCreatedBool == false)

		// Each statement runs only when its probe query below throws an SQLException. The third
		// one creates lists again if it still cannot be read after all of the above.
		String[] sql={"alter  table stu0001  add column stteam char(10);",
				"alter  table resource add column reteam char(10);",
				"create table lists ( lsdistrict char(6), lsschool char(6),   lsname char(10), lsfloat1 float, lschar1 char(30), lsrectype char(20) );"
		};
		try{
			String s = "select stteam from stu0001 limit 1";
			dl.executeQuery(s, false);
		}
		catch(SQLException e){
			System.out.println(e.getMessage());
			// Any SQLException counts as the column being missing, not only a "not found" message.
			scUtility.update(sql[0]);
		}
		try{
			String s = "select reteam from resource limit 1";
			dl.executeQuery(s, false);
		}
		catch(SQLException e){
			System.out.println(e.getMessage());
			scUtility.update(sql[1]);
		}
		try{
			String s = "select * from lists limit 1";
			dl.executeQuery(s, false);
		}
		catch(SQLException e){
			System.out.println(e.getMessage());
			scUtility.update(sql[2]);
		}
	}

	private JTable teamTable;
	private Master master;

	/**
	 * Opens the automatic assignment dialog only when at least one team is ticked in column 4 of
	 * the team table.
	 */
	private void autoButton_actionPerformed()	{
		System.out.println("Auto button clicked.");

		try	{
			//	make sure the user selects at least one team for any
			//	auto assignment
			boolean selBool = false;
			if (teamTable != null)	{
				for (int i = 0; i < teamTable.getRowCount(); i++)	{
					// Column 4 holds the selection flag; its string form must be exactly "true"
					// for the row to count.
					String selS = teamTable.getModel().getValueAt(i,4).toString();
					if (selS == null)
						selS = "";
					selS = selS.trim();

					if (selS.equals("true"))	{
						selBool = true;
						break;
					}	//	end of	if (selS.equals("true"))
				}	//	end of	for (int i = 0; i < teamTable.getRowCount(); i++)
			}	//	end of	if (teamTable != null)

			if (selBool == false)	{
				new showDialog(getContentPane(), "You must select at least one team in the\n"
						+ "team table on the right before attempting\n"
						+ "to make the team assignments.", true);
				// Nothing is opened until a team is selected.
				return;
			}	//	end of	if (selBool == false)
		}	catch (Exception testforselteams)	{
			// If checking the selection throws, the warning is skipped and the dialog still opens.
			System.out.println("in autoButton_actionPerformed, exception 'testforselteams is:  " + testforselteams.toString());
		}

		new AutoDialog().setVisible(true);
	}	//	end of	autoButton_actionPerformed

	/**
	 * Same selection check as autoButton_actionPerformed, but it opens AutoDialog2 instead.
	 */
	private void autoButton2_actionPerformed()	{
		System.out.println("Auto button2 clicked.");

		try	{
			//	make sure the user selects at least one team for any
			//	auto assignment
			boolean selBool = false;
			if (teamTable != null)	{
				for (int i = 0; i < teamTable.getRowCount(); i++)	{
					String selS = teamTable.getModel().getValueAt(i,4).toString();
					if (selS == null)
						selS = "";
					selS = selS.trim();

					if (selS.equals("true"))	{
						selBool = true;
						break;
					}	//	end of	if (selS.equals("true"))
				}	//	end of	for (int i = 0; i < teamTable.getRowCount(); i++)
			}	//	end of	if (teamTable != null)

			if (selBool == false)	{
				new showDialog(getContentPane(), "You must select at least one team in the\n"
						+ "team table on the right before attempting\n"
						+ "to make the team assignments.", true);
				return;
			}	//	end of	if (selBool == false)
		}	catch (Exception testforselteams)	{
			System.out.println("in autoButton_actionPerformed, exception 'testforselteams is:  " + testforselteams.toString());
		}

		new AutoDialog2().setVisible(true);
	}
	
	/**
	 * Same selection check as autoButton_actionPerformed, but it opens GpaAssignmentDialog
	 * instead.
	 */
	private void gpaButton_actionPerformed()	{
		System.out.println("Auto button clicked.");

		try	{
			//	make sure the user selects at least one team for any
			//	auto assignment
			boolean selBool = false;
			if (teamTable != null)	{
				for (int i = 0; i < teamTable.getRowCount(); i++)	{
					String selS = teamTable.getModel().getValueAt(i,4).toString();
					if (selS == null)
						selS = "";
					selS = selS.trim();

					if (selS.equals("true"))	{
						selBool = true;
						break;
					}	//	end of	if (selS.equals("true"))
				}	//	end of	for (int i = 0; i < teamTable.getRowCount(); i++)
			}	//	end of	if (teamTable != null)

			if (selBool == false)	{
				new showDialog(getContentPane(), "You must select at least one team in the\n"
						+ "team table on the right before attempting\n"
						+ "to make the team assignments.", true);
				return;
			}	//	end of	if (selBool == false)
		}	catch (Exception testforselteams)	{
			System.out.println("in autoButton_actionPerformed, exception 'testforselteams is:  " + testforselteams.toString());
		}

		new GpaAssignmentDialog().setVisible(true);
	}	//	end of	gpaButton_actionPerformed

	/**
	 * showSetupBox runs on a new thread, not on the Swing event thread, so the button handler
	 * returns at once. Anything it does to Swing components runs off that thread.
	 */
	private void setupButton_actionPerformed(ActionEvent e) {
		Runnable r=new Runnable(){
			@Override
			public void run(){
                if (!showSetupBox()) return;

			}
		};
		new Thread(r).start();
	}
}
